package app.comments;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps the pages of the data archive's comments folder: files with the html extension.
 */
public final class CommentFilesFilter implements FilenameFilter {
    public static final CommentFilesFilter INSTANCE = new CommentFilesFilter();

    @Override
    public boolean accept(File dir, String name) {
        return "html".equals(new FileInfo(name).extension);
    }
}
