/*
 * Collects request settings in public fields and turns them into a RequestConfig on build; both
 * timeouts default to 8000 milliseconds.
 */
package app.ads;

/** Builds a {@link RequestConfig}. */
public final class RequestConfigBuilder implements ConfigSupplier {
  public RequestListener listener;
  public String url;
  public boolean followRedirects;
  public final HeaderMap headers = new HeaderMap();
  public int connectTimeoutMs = 8000;
  public int readTimeoutMs = 8000;

  @Override
  public final RequestConfig build() {
    RequestConfig config =
        new RequestConfig(
            url, connectTimeoutMs, readTimeoutMs, followRedirects, headers, null);
    RequestListener listener = this.listener;
    // A null listener is skipped, so a config can be built with no listener attached.
    if (listener != null) {
      config.addListener(listener);
    }
    return config;
  }
}
