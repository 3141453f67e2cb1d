package app.ads2;

/** Banner events are not handled */
public final class BannerAdListener implements xb.d_2.b_2 {

    /**
     * Left empty, so banner events never reach any stateListener.
     */
    @Override
    public void d(final xb.d_2 banner) {

    }

    @Override
    public void c(final xb.d_2 banner) {

    }

    @Override
    public void b(final String ignored, final xb.d_2 banner) {

    }

    @Override
    public void a(final xb.d_2 banner) {

    }
}
