/*
 * When the timeout fires, closes its socket so that I/O blocked on it is aborted. Timeouts are
 * reported as SocketTimeoutException, carrying the triggering cause when there is one.
 */
package buffer;

import errors.AssertionErrors;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * A timeout that closes its socket when it fires.
 */
public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // A null cause leaves the exception without a cause.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override public void timedOut() {
        // Close failures are logged rather than propagated, so firing the timeout does not itself
        // throw for them.
        try {
            socket.close();
        } catch (Exception e) {
            SocketLogs.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Recognized socket assertion errors are only logged; any other assertion error is
            // rethrown.
            if (AssertionErrors.isSocketAssertion(e)) {
                // Only recognized socket assertion errors are logged; any other one is rethrown.
                SocketLogs.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }
}
