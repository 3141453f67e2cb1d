/*
 * Loads the remote app config through ApiService on first need and keeps it in remoteConfig, so
 * later reads of the ad label and the ads flag reuse it. Both fetch helpers pass the token from
 * AppState.
 */
package app.config

import app.state.AppState
import remote.ApiService
import ru.nordetia.vkhelper.app_config.data.model.AppRemoteConfigData

class AppConfig(private val apiService: ApiService) {

    private var remoteConfig: AppRemoteConfigData? = null

    // The remote config is requested only while no ads provider is cached
    suspend fun getAdsProvider(token: String?): String? {
        val remoteAdsProvider = remoteConfig?.adLabel
        // A cached config whose adLabel is null does not count as cached, so every call fetches
        // again.
        return remoteAdsProvider ?: apiService.getConfig(token).let {
            this.remoteConfig = it.response
            it.response?.adLabel
        }
    }

    suspend fun fetchAdLabel(): String? = getAdsProvider(AppState.accessToken)

    suspend fun fetchAdsEnabled(): Boolean {
        getAdsProvider(AppState.accessToken)
        // getAdsProvider runs only to fill remoteConfig, and a null config or a null flag both
        // give false.
        return remoteConfig?.adsEnabled == true
    }
}
