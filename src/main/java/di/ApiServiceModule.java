package di;

import remote.ApiService;

/**
 * The module whose instance the DI component holds to build the app's own backend service (the
 * remote config that AppConfig reads).
 */
public final class ApiServiceModule {
    public ApiService provideApiService() {
        return ApiService.Companion.create();
    }
}
