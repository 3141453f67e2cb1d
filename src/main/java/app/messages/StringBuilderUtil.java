/*
 * Starts a builder holding a number, so callers can append unit labels.
 */
package app.messages;

public final class StringBuilderUtil {
    public static StringBuilder newBuilder(long amount) {
        StringBuilder sb = new StringBuilder();
        sb.append(amount);
        return sb;
    }
}
