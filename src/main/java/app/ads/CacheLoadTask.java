/*
 * Hands the owner's current resource to a listener when one is present, and reports a failed
 * delivery back to the owner under the key.
 */
package app.ads;

/** Runnable that delivers a non-null cached resource to a listener. */
public final class CacheLoadTask implements Runnable {

  public final CacheOwner loader;
  public final CacheListener listener;
  public final String key;

  public CacheLoadTask(CacheOwner loader, CacheListener listener, String key) {
    this.loader = loader;
    this.listener = listener;
    this.key = key;
  }

  @Override
  public final void run() {
    // A null resource ends the run with no delivery and no report.
    if (loader.resource.get() == null) {
      return;
    }
    try {
      listener.deliver(loader.resource.get());
    } catch (Exception e) {
      loader.report(key, false);
    }
  }
}
