/*
 * A callback that reports a row position and whether that row is now checked.
 */
package app.groups;

public interface OnGroupCheckedListener {
    void onItemCheckChanged(int position, boolean checked);
}
