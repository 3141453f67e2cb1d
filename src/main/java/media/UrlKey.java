/*
 * Wraps a bare URL string as a b3_2 with no extra fields.
 */
package media;

import ad.ui.b3_2;

public final class UrlKey extends b3_2<String> {

    public UrlKey(String url) {
        super(url);
    }
}
