/*
 * One-method contract; ComposerImpl meets it by forwarding to its parent.
 */
package app.compose.runtime;

public interface Invalidatable {
    void invalidate();
}
