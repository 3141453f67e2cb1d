/*
 * Lifecycle states reported to ad listeners, from loading through to the display outcome.
 */
package app.ads2;

public enum AdState {
    EMPTY,
    LOADING,
    LOADING_FAILED,
    READY,
    SHOW_FAILED,
    SHOWN,
}
