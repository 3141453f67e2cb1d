/*
 * Lists the comment files under a directory given as a file-scheme Uri and returns them as a File
 * array. It runs as a suspend lambda recreated through create and invoke with the same Uri. The
 * path is validated step by step, and each failed check throws IllegalArgumentException with its
 * own message. When a comments subfolder exists it is searched instead of the given folder, and
 * entries are selected by CommentFilesFilter.
 */
package app.comments;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.nordetia.vkhelper.ui.main.comments.CommentsFileHandler$takeAllCommentsFiles$2", f = "CommentsFileHandler.kt", l = {}, m = "invokeSuspend")
public final class CommentFilesLister extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Uri $this_takeAllCommentsFiles;

    public CommentFilesLister(Uri uri, kotlin.coroutines.Continuation<? super CommentFilesLister> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$this_takeAllCommentsFiles = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CommentFilesLister(this.$this_takeAllCommentsFiles, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CommentFilesLister) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation<?>) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Uri uri = this.$this_takeAllCommentsFiles;
        Intrinsics.checkNotNullParameter(uri, "<this>");
        // Only file Uris carry a local path that File can open, so content and other schemes are
        // refused here.
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            String path = uri.getPath();
            if (path != null) {
                File file = new File(path);
                if (file.isDirectory()) {
                    // The search folder is replaced only when comments/ exists; otherwise files
                    // are listed directly in the given folder.
                    File file2 = new File(file.getPath() + "/comments/");
                    if (file2.exists()) {
                        file = file2;
                    }
                    File[] listFiles = file.listFiles(CommentFilesFilter.INSTANCE);
                    // listFiles returns null when the folder is not a directory or cannot be read,
                    // for example when comments exists as a plain file.
                    if (listFiles != null) {
                        return listFiles;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                throw new IllegalArgumentException("`directory` argument isn't a directory.".toString());
            }
            throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
        }
        throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
    }
}
