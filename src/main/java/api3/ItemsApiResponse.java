/*
 * Response envelope whose payload is a PagedItems page; it adds only a no-argument constructor.
 */
package api3;

public final class ItemsApiResponse<T> extends ApiResponse<PagedItems<T>> {
    public ItemsApiResponse() {
        super(null, null, null, 7);
    }
}
