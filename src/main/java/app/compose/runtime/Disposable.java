/*
 * Release contract; ComposeStateHolder calls dispose when c clears its composition.
 */
package app.compose.runtime;

public interface Disposable {
    void dispose();
}
