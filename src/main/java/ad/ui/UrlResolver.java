/*
 * Follows an HTTP redirect chain one request at a time and leaves the last URL reached in result.
 * perform resets redirectCount and calls resolveUrl, which sends a GET with cookies from a lazily
 * built shared CookieHolder and, on 301, 302 or 303, resolves Location and calls itself with it.
 * The count is a field, so it accumulates across the recursion.
 */
package ad.ui;

import android.content.Context;
import android.os.Build;

import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Resolves a URL by following up to 10 redirects manually.
 */
public class UrlResolver extends NetworkRequest {

    public int redirectCount;


    @Override
    public Object perform(String url, String text, Map headers, Context context) {
        redirectCount = 0;
        resolveUrl(url, context);
        return result;
    }

    public final void resolveUrl(String url, Context context) {
        // Set before any request so an error, a non-redirect status or a stopped chain leaves
        // result at the URL last tried.
        result = url;

        CookieHolder cookieHolder = CookieHolder.instance;
        // Double-checked creation: the first caller builds a CookieManager over a
        // PersistentCookieStore on the application context, and later resolves reuse that holder.
        if (cookieHolder == null) {
            synchronized (CookieHolder.class) {
                cookieHolder = CookieHolder.instance;
                if (cookieHolder == null) {
                    PersistentCookieStore store = new PersistentCookieStore(context.getApplicationContext());
                    CookieManager manager = new CookieManager(store, null);
                    cookieHolder = new CookieHolder(manager);
                    CookieHolder.instance = cookieHolder;
                }
            }
        }
        HttpURLConnection connection = null;
        String newUrl = null;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();

            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            connection.addRequestProperty("User-Agent", System.getProperty("http.agent"));
            // Redirects are handled by hand below so each hop can be counted and checked.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("connection", "close");

            cookieHolder.applyCookies(connection);

            responseCode = connection.getResponseCode();

            InputStream is = connection.getInputStream();
            if (is != null) {
                is.close();
            }

            if (responseCode == 200 || responseCode == 204 || responseCode == 404 || responseCode == 403) {

                Map<String, List<String>> headers = connection.getHeaderFields();
                URI uri = URI.create(connection.getURL().toString());
                try {
                    // A failure while storing cookies is swallowed so it does not mark the resolve
                    // as failed.
                    cookieHolder.cookieManager.put(uri, headers);
                } catch (Throwable th) {
                    th.getMessage();
                }
            } else if (responseCode == 302 || responseCode == 301 || responseCode == 303) {
                redirectCount++;
                // The first request runs with the count at 0, so ten redirects are followed and
                // the eleventh, raising it to 11, ends the chain with result at the current URL.
                if (redirectCount <= 10) {
                    String locationUrl = connection.getHeaderField("Location");
                    boolean resolved;
                    try {
                        URI uri1 = new URI(locationUrl);
                        // A relative Location such as ../next is resolved against the current URL;
                        // a missing or malformed one leaves result unchanged.
                        URI uri2 = connection.getURL().toURI().resolve(uri1);
                        locationUrl = uri2.toString();
                        resolved = true;
                    } catch (Throwable th) {
                        resolved = false;
                    }

                    if (resolved) {
                        boolean isSafe = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            isSafe = UrlChecks.isSecure(locationUrl);
                        }
                        // Below Android P every target counts as secure; a terminal or insecure
                        // target is stored in result and never requested.
                        if (!UrlChecks.isTerminal(locationUrl) && isSafe) {
                            newUrl = locationUrl;
                        } else {
                            result = locationUrl;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            success = false;
            errorMessage = t.getMessage();
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Recursing only after disconnect keeps at most one connection open per chain.
        if (newUrl != null) {
            resolveUrl(newUrl, context);
        }
    }

}
