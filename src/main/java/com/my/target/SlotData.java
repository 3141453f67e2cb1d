/*
 * Holds a key and a config object fixed at construction, plus a list of items, each with label,
 * value and url strings and an enabled flag.
 */
package com.my.target;

import java.util.List;

public class SlotData {

    public final String key;
    public final media.ImageData config;
    /**
     * The constructor leaves this null until it is assigned.
     */
    public List<Item> items;

    public SlotData(media.ImageData config, String key) {
        this.config = config;
        this.key = key;
    }

    public static class Item {
        public final String label;
        public final String value;
        public final String url;
        public final boolean enabled;

        public Item(String label, String value, String url, boolean enabled) {
            this.label = label;
            this.value = value;
            this.url = url;
            this.enabled = enabled;
        }
    }
}
