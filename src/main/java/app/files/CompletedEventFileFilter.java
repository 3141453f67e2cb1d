/*
 * FilenameFilter singleton accepting names that start with "event" and do not end with "_":
 * "event12" passes, while "event12_" and "log12" are rejected.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Accepts "event" files whose name does not end with "_".
 */
public final class CompletedEventFileFilter implements FilenameFilter {
    public static final CompletedEventFileFilter INSTANCE = new CompletedEventFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        Charset charset = EventFileStore.CHARSET;
        return name.startsWith("event") && !name.endsWith("_");
    }
}
