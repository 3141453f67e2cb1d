/*
 * Declares read access to a gd2 data value and a Config.
 */
package session;

import app.ads.gd2;

public interface Provider {
    gd2 getData();

    Config getConfig();
}
