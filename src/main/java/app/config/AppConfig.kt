package app.config

import remote.ApiService
import ru.nordetia.vkhelper.app_config.data.model.AppRemoteConfigData

class AppConfig(private val apiService: ApiService) {

    private var remoteConfig: AppRemoteConfigData? = null

    // The remote config is requested only while no ads provider is cached
    suspend fun getAdsProvider(token: String): String? {
        val remoteAdsProvider = remoteConfig?.a()?.a()
        return remoteAdsProvider ?: apiService.a(token).let {
            // The whole response is kept, so later calls answer from memory unless its provider is
            // null.
            this.remoteConfig = it.a()
            it.a().a().a()
        }
    }
}
