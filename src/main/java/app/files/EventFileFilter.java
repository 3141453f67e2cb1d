/*
 * FilenameFilter singleton accepting any name beginning with "event", including ones ending in
 * "_", which the completed-event filter rejects.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Accepts files whose name starts with "event".
 */
public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        Charset charset = EventFileStore.CHARSET;
        return name.startsWith("event");
    }
}
