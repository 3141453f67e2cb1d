/*
 * Gson envelope for an API reply, holding the payload under response, a single error and any
 * execute_errors. Every field starts null and is filled by Gson from the matching key, since
 * neither constructor assigns them.
 */
package api3;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("response")
    private final T response = null;
    @SerializedName("error")
    private final ApiException error = null;
    @SerializedName("execute_errors")
    private final ApiException[] executeErrors = null;

    public ApiResponse() {
        // Mask 7 marks all three arguments as defaults.
        this(null, null, null, 7);
    }

    // Default-arguments constructor; the fields keep their null defaults.
    public ApiResponse(Object response, ApiException error, ApiException[] executeErrors, int mask) {
    }

    public final ApiException getError() {
        return this.error;
    }

    public final ApiException[] getExecuteErrors() {
        return this.executeErrors;
    }

    public final T getResponse() {
        return this.response;
    }


}
