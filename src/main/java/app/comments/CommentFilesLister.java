package app.comments;

import android.net.Uri;

import java.io.File;

import q8.w0_2;

/**
 * Lists files under a file-scheme directory Uri; any other Uri fails with
 * IllegalArgumentException.
 */
@qc.e_2(c = "ru.nordetia.vkhelper.ui.main.comments.CommentsFileHandler$takeAllCommentsFiles$2", f = "CommentsFileHandler.kt", l = {}, m = "invokeSuspend")
public final class CommentFilesLister extends qc.i_2 implements vc.p_2 {
    public final Uri $this_takeAllCommentsFiles;

    public CommentFilesLister(Uri uri, oc.d_2<? super CommentFilesLister> continuation) {
        super(2, (oc.d_2) continuation);
        this.$this_takeAllCommentsFiles = uri;
    }

    @Override
    public final oc.d_2<lc.l_2> c(Object obj, oc.d_2<?> continuation) {
        return (oc.d_2<lc.l_2>) (oc.d_2) new CommentFilesLister(this.$this_takeAllCommentsFiles, (oc.d_2) continuation);
    }

    @Override
    public Object U(Object obj, Object obj2) {
        return ((CommentFilesLister) c(obj, (oc.d_2<?>) obj2)).g(lc.l_2.a);
    }

    @Override
    public final Object g(Object obj) {
        e.h_2.j(obj);
        Uri uri = this.$this_takeAllCommentsFiles;
        w0_2.e(uri, "<this>");
        // Content or other schemes are rejected because the Uri is read as a plain filesystem
        // path.
        if (w0_2.a(uri.getScheme(), "file")) {
            String path = uri.getPath();
            if (path != null) {
                File file = new File(path);
                if (file.isDirectory()) {
                    // A comments subdirectory is preferred when it exists; otherwise the directory
                    // itself is listed. If comments exists but is not a directory, listFiles
                    // returns null and the call fails below.
                    File file2 = new File(file.getPath() + "/comments/");
                    if (file2.exists()) {
                        file = file2;
                    }
                    File[] listFiles = file.listFiles(ra.i_2.c);
                    if (listFiles != null) {
                        return listFiles;
                    }
                    // listFiles returns null on I/O error or non-directory, so that becomes an
                    // exception instead of a null array.
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                throw new IllegalArgumentException("`directory` argument isn't a directory.".toString());
            }
            throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
        }
        throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
    }
}
