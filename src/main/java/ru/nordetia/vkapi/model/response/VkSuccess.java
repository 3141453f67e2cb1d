/*
 * Wraps a single int keyed success and compares and hashes objects by that value alone.
 */
package ru.nordetia.vkapi.model.response;

import x8.b_2;

public final class VkSuccess {

    @b_2("success")
    private int success;

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VkSuccess)) return false;

        final VkSuccess that = (VkSuccess) other;
        if (this.success != that.success) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the value itself, so success 1 hashes to 1, and equal objects always hash
        // alike.
        int result = this.success;
        return result;
    }

    @Override
    public String toString() {
        return "VkSuccess("
                + "success=" + this.success
                + ')';
    }
}
