/*
 * Forwards each log message to the current Platform's log method, after rejecting a null message.
 */
package logging;

import intrinsics.Intrinsics;

import tls.Platform;

public final class LogPrinter implements Logging.Printer {
    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform.Companion companion = Platform.Companion;
        Platform.log$default(Platform.platform, message, 0, null, 6, null);
    }
}
