/*
 * Returns the names for view-type codes 1 and 2; any other code throws NullPointerException.
 */
package app.community.model;

public final class ViewType {
    public static String toString(int i) {
        if (i == 1) {
            return "WEB_VIEW";
        }
        if (i == 2) {
            return "VK_APP";
        }
        throw null;
    }
}
