/*
 * Holds the result of a cache decision: the request still to send over the network and the cached
 * response to use, either of which the caller may receive. isCacheable decides whether a response
 * may be stored at all.
 */
package httpcache;

import http.Request;
import http.Response;
import jvm.Intrinsics;

public final class CacheStrategy {
    public final Response cacheResponse;
    public final Request networkRequest;

    public CacheStrategy(Request request, Response cacheResponse) {
        this.networkRequest = request;
        this.cacheResponse = cacheResponse;
    }

    /**
     * A response is storable only for the listed status codes, and only when neither the
     * response's nor the request's cache control carries no-store.
     */
    public static final boolean isCacheable(Response response, Request request) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(request, "request");
        boolean cacheable;
        switch (response.code) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                if (response.cacheControl().noStore || request.cacheControl().noStore) {
                    cacheable = false;
                } else {
                    cacheable = true;
                }
                return cacheable;
            case 302:
            case 307:
                // 302 and 307 need explicit freshness first: an Expires header, a max-age other
                // than -1, or a public or private directive; for example, a 302 carrying only a
                // Location header returns false.
                if (response.header("Expires", null) == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false;
                }
                if (response.cacheControl().noStore || request.cacheControl().noStore) {
                    cacheable = false;
                } else {
                    cacheable = true;
                }
                return cacheable;
            // Any other status, such as 201 or 500, is never stored.
            default:
                return false;
        }
    }
}
