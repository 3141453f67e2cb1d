package di;

/**
 * The network module whose instance the DI component holds and hands to
 * app.api.ApiClientFactory.createVkApi, the one place that builds the VkApi client.
 */
public final class NetworkModule {
}
