package remote

import app.api.ApiClientFactory
import com.google.gson.annotations.SerializedName
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.nordetia.vkhelper.app_config.data.model.AppRemoteConfigData

/**
 * The app's own config backend. Its address is not in the tree: it is reached through the API
 * base-URL setting, as method app.getConfig.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("app.getConfig")
    suspend fun getConfig(@Field("access_token") token: String?): RemoteConfigResponse

    class RemoteConfigResponse(@SerializedName("response") val response: AppRemoteConfigData?)

    companion object {
        @JvmStatic
        fun create(): ApiService = Retrofit.Builder()
            .baseUrl(System.getProperty(ApiClientFactory.BASE_URL_SETTING, "https://api.vk.com/method/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
