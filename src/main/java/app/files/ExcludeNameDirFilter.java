package app.files;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories whose name differs from the excluded name.
 */
public final class ExcludeNameDirFilter implements FileFilter {
    public final String excludedName;

    public ExcludeNameDirFilter(String excludedName) {
        this.excludedName = excludedName;
    }

    @Override
    public final boolean accept(File file) {
        // Exact, case-sensitive match; non-directories are always rejected, and a null
        // excludedName accepts every directory.
        return file.isDirectory() && !file.getName().equals(this.excludedName);
    }
}
