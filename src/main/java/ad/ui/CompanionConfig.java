/*
 * AdBanner subclass whose constructor sets type to "companion" and adds two text fields.
 */
package ad.ui;

public class CompanionConfig extends AdBanner {

    public String primaryText;
    public String secondaryText;

    public CompanionConfig() {
        type = "companion";
    }
}
