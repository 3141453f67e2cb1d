/*
 * Single-method contract for passing a CommentsFragment to an implementation through bind.
 */
package app.comments;

import ru.nordetia.vkhelper.ui.main.comments.CommentsFragment;

public interface CommentsFragmentBinder {

    void bind(CommentsFragment fragment);
}
