package ru.nordetia.vkapi.model.response;

import x8.b_2;

/**
 * Wrapper of an API response: the data, an error or the errors of an execute call.
 */
public class VkResponse<T> {

    /**
     * Data, error and execute errors each stay null unless deserialization sets them, so callers
     * must check for null.
     */
    public final T getResponse() {
        return response;
    }

    @b_2("response")
    private final T response = null;

    public final VkApiError getError() {
        return error;
    }

    @b_2("error")
    private final VkApiError error = null;

    public final VkApiError[] getExecuteErrors() {
        return executeErrors;
    }

    @b_2("execute_errors")
    private final VkApiError[] executeErrors = null;

    public VkResponse() {
        // The other constructor ignores every argument, so this leaves all three fields null and
        // the 7 has no effect.
        this(null, null, null, 7);
    }

    // The fields are filled in by deserialization; the arguments are not stored.
    public VkResponse(final Object response,
                      final VkApiError error, VkApiError[] executeErrors, final int defaultsMask) {
    }
}
