/*
 * Response envelope whose payload is a list of T; it adds only a no-argument constructor.
 */
package api3;

import java.util.List;

public final class ListApiResponse<T> extends ApiResponse<List<? extends T>> {
    public ListApiResponse() {
        super(null, null, null, 7);
    }
}
