/*
 * Extracts a zip archive into the directory that contains it and returns that directory as a file
 * Uri. It runs as a suspend lambda: create and invoke build a fresh instance bound to the same
 * archive, and invokeSuspend does the work. Each entry's canonical path is checked against the
 * target directory before anything is written, directories are created as needed, and file entries
 * are streamed out. Any failure, including checked I/O errors, propagates unchanged through
 * sneakyThrow.
 */
package app.comments;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.nordetia.vkhelper.ui.main.comments.CommentsFileHandler$unzipArchive$2", f = "CommentsFileHandler.kt", l = {}, m = "invokeSuspend")
public final class ArchiveUnzipper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $archive;

    public ArchiveUnzipper(File file, kotlin.coroutines.Continuation<? super ArchiveUnzipper> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$archive = file;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ArchiveUnzipper(this.$archive, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ArchiveUnzipper) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation<?>) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows a failure handed in by a resumed continuation before any file is touched.
            kotlin.ResultKt.throwOnFailure(obj);
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(this.$archive));
            // The archive's own folder is the extraction target; a bare file name with no parent
            // reaches the IllegalArgumentException below.
            File parentFile = this.$archive.getParentFile();
            if (parentFile != null) {
                String basePath = parentFile.getCanonicalPath();
                // The trailing separator stops sibling folders from passing the prefix test: with
                // basePath /d/x, the path /d/xy/f starts with /d/x but not with /d/x/.
                String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry != null) {
                        File file2 = new File(parentFile, nextEntry.getName());
                        String entryPath = file2.getCanonicalPath();
                        // Canonical paths resolve .. segments and links, so under /d/x an entry
                        // named ../f becomes /d/f and is rejected, while a/f becomes /d/x/a/f and
                        // passes; a path equal to basePath is allowed for an entry naming the
                        // folder itself.
                        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                            throw new IllegalStateException(("Entry is outside of the target directory: " + nextEntry.getName()).toString());
                        }
                        // A directory entry needs itself created, a file entry only its parent;
                        // isDirectory is checked first so that an existing folder is not treated
                        // as a failure of mkdirs.
                        File parentFile2 = nextEntry.isDirectory() ? file2 : file2.getParentFile();
                        if (parentFile2.isDirectory() || parentFile2.mkdirs()) {
                            if (!nextEntry.isDirectory()) {
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                try {
                                    // Copies only the current entry, because ZipInputStream
                                    // reports end of stream at each entry boundary; it uses an
                                    // 8192-byte buffer.
                                    kotlin.io.ByteStreamsKt.copyTo(zipInputStream, fileOutputStream, 8192);
                                    zipInputStream.closeEntry();
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                                    }
                                }
                                kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                            }
                        } else {
                            throw new IllegalStateException(("Failed to ensure directory: " + parentFile2.getAbsolutePath()).toString());
                        }
                    } else {
                        // Reached only after getNextEntry returns null, once every entry has been
                        // processed.
                        zipInputStream.close();
                        Uri fromFile = Uri.fromFile(parentFile);
                        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                        return fromFile;
                    }
                }
            } else {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked I/O errors, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
