package ru.nordetia.vkhelper.app_config.data.model

import com.google.gson.annotations.SerializedName

/** The app's remote config, from its own backend: whether ads show, and which network serves them. */
class AppRemoteConfigData(
    @SerializedName("ads_enabled") val adsEnabled: Boolean,
    @SerializedName("ad_label") val adLabel: String?
)
