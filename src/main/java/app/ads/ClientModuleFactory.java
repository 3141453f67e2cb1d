/*
 * Builds a ClientModule from ten instance providers. The constructor only stores them, and each
 * get call asks every provider for a value and passes the ten results, in provider order, to the
 * ClientModule constructor.
 */
package app.ads;

/** This class supplies dependencies to {@link ClientModule} */
public final class ClientModuleFactory implements ClientModuleSource {
  public final InstanceProvider<AdProvider> provider1;
  public final InstanceProvider<BannerProvider> provider2;
  public final InstanceProvider<InterstitialProvider> provider3;
  public final InstanceProvider<NativeProvider> provider4;
  public final InstanceProvider<AppOpenProvider> provider5;
  public final InstanceProvider<RewardProvider> provider6;
  public final InstanceProvider<ConfigProvider> provider7;
  public final InstanceProvider<ScarProvider> provider8;
  public final InstanceProvider<SignalProvider> provider9;
  public final InstanceProvider<ServiceProvider> provider10;

  /**
   * No provider is called here, so resolving the dependencies waits until get.
   */
  public ClientModuleFactory(
      InstanceProvider<AdProvider> provider1,
      InstanceProvider<BannerProvider> provider2,
      InstanceProvider<InterstitialProvider> provider3,
      InstanceProvider<NativeProvider> provider4,
      InstanceProvider<AppOpenProvider> provider5,
      InstanceProvider<RewardProvider> provider6,
      InstanceProvider<ConfigProvider> provider7,
      InstanceProvider<ScarProvider> provider8,
      InstanceProvider<SignalProvider> provider9,
      InstanceProvider<ServiceProvider> provider10) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
    this.provider9 = provider9;
    this.provider10 = provider10;
  }

  /**
   * Each call builds a new ClientModule; whether its dependencies are new as well depends on what
   * each provider's get returns. The results go in provider1 to provider10 order, which must match
   * ClientModule's parameter order.
   */
  @Override
  public final Object get() {
    return new ClientModule(
        provider1.get(),
        provider2.get(),
        provider3.get(),
        provider4.get(),
        provider5.get(),
        provider6.get(),
        provider7.get(),
        provider8.get(),
        provider9.get(),
        provider10.get());
  }
}
