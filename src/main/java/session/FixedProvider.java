/*
 * Implements Provider with values fixed at construction. getConfig and getData return the stored
 * config and data, while timeoutMillis and options are exposed as public final fields.
 */
package session;

import app.ads.gd2;

public class FixedProvider implements Provider {

    public final long timeoutMillis;
    public final Options options;
    public final gd2 data;
    public final Config config;

    public FixedProvider(long timeoutMillis, Options options, gd2 data, Config config, int unusedFirst, int unusedSecond) {
        this.timeoutMillis = timeoutMillis;
        this.options = options;
        this.data = data;
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public gd2 getData() {
        return data;
    }
}
