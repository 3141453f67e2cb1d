/*
 * File-system operations behind one interface, with a shared default implementation in INSTANCE
 * for code that does not take its own.
 */
package file;

import buffer.BufferedSink;
import buffer.BufferedSource;

import java.io.File;
import java.io.FileNotFoundException;

public interface FileOps {

    FileOps INSTANCE = new FileOpsImpl();

    /**
     * Throws FileNotFoundException when the file cannot be opened for reading.
     */
    public BufferedSource
    open(File file)
            throws FileNotFoundException;

    public BufferedSink read(File file);

    public void mkdirs(File dir);

    public boolean exists(File file);

    public void copy(File src, File dst);

    public void delete(File file);

    public BufferedSink write(File file);

    public long length(File file);

}
