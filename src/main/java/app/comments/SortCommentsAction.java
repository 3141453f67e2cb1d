package app.comments;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import q8.w0_2;

import ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel;

/**
 * Reverses the current comment order in place rather than sorting by any field.
 */
@qc.e_2(c = "ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel$onChangeSort$1", f = "CommentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SortCommentsAction extends qc.i_2 implements vc.p_2 {
    public final CommentsViewModel this$0;

    public SortCommentsAction(CommentsViewModel commentsViewModel, oc.d_2<? super SortCommentsAction> continuation) {
        super(2, (oc.d_2) continuation);
        this.this$0 = commentsViewModel;
    }

    @Override
    public final oc.d_2<lc.l_2> c(Object obj, oc.d_2<?> continuation) {
        return (oc.d_2<lc.l_2>) (oc.d_2) new SortCommentsAction(this.this$0, (oc.d_2) continuation);
    }

    // The result of g is discarded; callers always get lc.l_2.a.
    @Override
    public Object U(Object obj, Object obj2) {
        ((SortCommentsAction) c(obj, (oc.d_2<?>) obj2)).g(lc.l_2.a);
        return lc.l_2.a;
    }

    @Override
    public final Object g(Object obj) {
        e.h_2.j(obj);
        // Processing stays true if anything below throws, since nothing resets it on failure.
        CommentsViewModel.setProcessing(this.this$0, true);
        CommentsViewModel commentsViewModel = this.this$0;
        Collection collection = commentsViewModel.comments;
        w0_2.e(collection, "<this>");
        List list;
        // Zero or one comments are copied unchanged; longer lists are reversed, e.g. [a, b, c]
        // becomes [c, b, a].
        if (collection.size() <= 1) {
            list = mc.n_2.J0(collection);
        } else {
            List mutableList = mc.n_2.K0(collection);
            Collections.reverse(mutableList);
            list = mutableList;
        }
        // The reordered copy is built before clearing, since clearing first would empty the source
        // being copied.
        commentsViewModel.comments.clear();
        commentsViewModel.comments.addAll(list);
        CommentsViewModel.setProcessing(this.this$0, false);
        return lc.l_2.a;
    }
}
