/*
 * Holds a nullable ads flag and a label, and both are null after construction.
 */
package ui.profile;

public final class ProfileSettings {
    public Boolean adsEnabled = null;
    public String label = null;

    public ProfileSettings() {
        this(null, null, 3);
    }

    public ProfileSettings(Boolean bool, String str, int mask) {
    }
}
