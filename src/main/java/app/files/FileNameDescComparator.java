/*
 * Comparator singleton ordering files by name in reverse String order, which is lexical, not
 * numeric: "event9" sorts before "event10", since '9' is greater than '1'.
 */
package app.files;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * Orders files by name in descending order.
 */
public final class FileNameDescComparator implements Comparator<File> {
    public static final FileNameDescComparator INSTANCE = new FileNameDescComparator();

    @Override
    public final int compare(File first, File second) {
        Charset charset = EventFileStore.CHARSET;
        return second.getName().compareTo(first.getName());
    }
}
