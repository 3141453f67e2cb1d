package app.ads;

/**
 * Delivers a RenderResult for a resource manifest when it lists at least one
 * renderer name and every listed name contains "FirstPartyRenderer".
 */
public final class FirstPartyRendererSelector implements RenderHandler {

  public final RendererState state;
  public final ResultSink responder;

  /**
   * @param rendererFactory - unused
   * @param state - receives the manifest
   * @param responder - used to deliver the success case
   */
  public FirstPartyRendererSelector(RendererFactory rendererFactory,
      RendererState state, ResultSink responder) {
    this.state = state;
    this.responder = responder;
  }

  @Override
  public RenderResult selectRenderer(Object options) {
    RendererState state = this.state;
    ResultSink responder = this.responder;

    ResourceManifest manifest = (ResourceManifest) options;
    // The manifest is stored before any check, so it stays recorded even when an empty result is
    // returned.
    state.manifest = manifest;

    boolean found = false;
    for(ResourceGroup group : manifest.container.groups) {
      for(String name : group.names) {
        // A single non-matching name rejects the whole manifest at once.
        if(!name.contains("FirstPartyRenderer")) {
          return RenderResults.of(null);
        }
        found = true;
      }
    }
    // A manifest with no groups, or only empty groups, returns an empty result instead of
    // delivering.
    if(found) {
      return responder.deliver(RenderResults.of(manifest));
    }
    return RenderResults.of(null);
  }
}
