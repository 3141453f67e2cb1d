/*
 * Turns ad server JSON into a banner AdResponse, either from one banner object passed in directly
 * (createAd) or from a full response body (loadBanner). loadBanner stores the response-level
 * "mraid.js" script in the mraidJs field, picks the section matching the slot format and hands its
 * first banner to buildBanner. If no section matches and mediation is enabled, it falls back to
 * MediationParser, with this adapter as the callback. buildBanner fills BannerAdData through
 * BannerParser and accepts only "html" banners that have a source. Because buildBanner reads the
 * mraidJs field, createAd uses whatever script the most recent loadBanner call stored.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.ui.AdError;
import ad.ui.AdRequestInfo;
import ad.ui.AdResponse;
import ad.ui.AdSlotConfig;
import ad.ui.BannerAdData;
import ad.ui.MediationAd;
import model.AdResult;

public class BannerAdapter extends AdParserBase implements MediationParser.MediationCallback {
    /**
     * Shared between loadBanner and buildBanner; stays null until the first loadBanner call with a
     * parsable body.
     */
    public String mraidJs;

    @Override
    public AdResult createAd(JSONObject bannerObj, AdRequestInfo adRequestInfo, AdSlotConfig adSlotConfig, Context context) {
        JSONArray arrayBanners = new JSONArray();
        arrayBanners.put(bannerObj);

        // Any failure while wrapping the banner under the slot format ends the call with null
        // before the banner is parsed.
        try {
            JSONObject jsonObjectStandart = new JSONObject();
            jsonObjectStandart.put("banners", arrayBanners);
            JSONObject jsonObjectStandart1 = new JSONObject();
            jsonObjectStandart1.put(adSlotConfig.format, jsonObjectStandart);
        } catch (Throwable ignore) {
            return null;
        }

        AdResponse response = new AdResponse();

        // 解析单条数据
        BannerAdData bannerAdData = buildBanner(bannerObj, adRequestInfo, adSlotConfig, context);
        // buildBanner returns null for a non-html banner or one without a source.
        if (null == bannerAdData) {
            // 推广所需信息不完整，不展示广告
            return null;
        } else {
            response.banner = bannerAdData;
            return response;
        }
    }

    @Override
    public AdResult loadBanner(String orginBody, AdRequestInfo requestInfo, AdResult result, AdSlotConfig adSlotConfig, AdLoadContext.AdLoadListener loadListener, AdLoadContext adLoadContext, List params, Context context) {
        AdResponse response = (AdResponse) result;
        // A null result from parseResponse skips everything below and ends at the final return
        // null.
        JSONObject jsonAd = AdParserBase.parseResponse(orginBody, loadListener, adLoadContext, params);
        if (null != jsonAd) {
            if (response == null) {
                response = new AdResponse();
            }
            // optString gives an empty string when the key is missing, so buildBanner's isEmpty
            // check then skips MRAID injection.
            mraidJs = jsonAd.optString("mraid.js");

            JSONObject source = null;

            // Sized formats try the generic "standard" section first, then their own size;
            // "standard" tries all three in turn. For example, format "standard_320x50" with only
            // a "standard_728x90" section finds nothing.
            switch (adSlotConfig.format) {
                case "standard":
                    source = jsonAd.optJSONObject("standard");
                    if (source == null) {
                        source = jsonAd.optJSONObject("standard_320x50");
                    }
                    if (source == null) {
                        source = jsonAd.optJSONObject("standard_728x90");
                    }
                    break;
                case "standard_320x50":
                    source = jsonAd.optJSONObject("standard");
                    if (source == null) {
                        source = jsonAd.optJSONObject("standard_320x50");
                    }
                    break;
                case "standard_728x90":
                    source = jsonAd.optJSONObject("standard");
                    if (source == null) {
                        source = jsonAd.optJSONObject("standard_728x90");
                    }
                    break;
                default:
                    source = jsonAd.optJSONObject(adSlotConfig.format);
                    break;
            }

            // With no matching section, a response is returned only when mediation is enabled, a
            // "mediation" object exists and MediationParser yields an ad; otherwise control
            // reaches the final null.
            if (source == null) {
                if (adSlotConfig.mediationEnabled) {
                    //如果没有对应格式的节点，尝试按照聚合方案解析
                    JSONObject mediationJson = jsonAd.optJSONObject("mediation");
                    if (mediationJson != null) {
                        // Passes this adapter as the MediationCallback.
                        MediationAd adSingle = new MediationParser(this, requestInfo, adSlotConfig, context).parse(mediationJson);
                        if (adSingle != null) {
                            response.mediationAd = adSingle;
                            return response;
                        }
                    }
                }
            } else {
                // 解析广告数据
                JSONArray arrayBanners = source.optJSONArray("banners");
                // Only the first entry of a non-empty "banners" array is used.
                if (arrayBanners != null && arrayBanners.length() > 0) {
                    JSONObject settingsObj = source.optJSONObject("settings");
                    if (settingsObj != null) {
                        // The current flag is the default, so a response passed in keeps its value
                        // when the key is absent.
                        response.hasAdditionalAds = settingsObj.optBoolean("hasAdditionalAds", response.hasAdditionalAds);
                    }
                    // 获取第一条数据
                    if (arrayBanners.length() > 0) {
                        JSONObject bannerObj = arrayBanners.optJSONObject(0);
                        if (bannerObj != null) {
                            BannerAdData bannerAdData = buildBanner(bannerObj, requestInfo, adSlotConfig, context);
                            // A rejected first banner ends the load with null; later entries are
                            // not tried.
                            if (null == bannerAdData) {
                                return null;
                            } else {
                                response.banner = bannerAdData;
                                return response;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public final BannerAdData buildBanner(JSONObject jsonObject, AdRequestInfo requestInfo, AdSlotConfig adSlotConfig, Context context) {
        BannerParser bannerParser = new BannerParser(requestInfo, adSlotConfig, context);

        // Takes the value stored by the last loadBanner call, so a direct createAd call depends on
        // that earlier call.
        String mraidJs = this.mraidJs;

        BannerAdData bannerAdData = new BannerAdData();
        bannerParser.parse(jsonObject, bannerAdData);
        boolean loggingEnabled = bannerAdData.loggingEnabled;

        boolean result = true;
        // Any type other than "html" drops to result = false and the banner is rejected.
        if ("html".equals(bannerAdData.type)) {
            if (jsonObject.has("timeout")) {
                int timeout = jsonObject.optInt("timeout");
                // A timeout below 5 is not applied, and the banner is still accepted. For example,
                // 3 keeps the parser's value and, if logging is on, reports "Wrong banner timeout:
                // 3".
                if (timeout >= 5) {
                    bannerAdData.timeout = timeout;
                } else {
                    String message = "Wrong banner timeout: " + timeout;
                    String adSourceName = bannerAdData.adSourceName;
                    if (loggingEnabled) {
                        String slot = requestInfo.primaryId;
                        AdError error = AdError.create("Required field");
                        error.message = message;
                        error.slotId = adSlotConfig.slotId;
                        error.adSourceName = adSourceName;
                        // primaryId identifies the request, with fallbackId used only when
                        // primaryId is null.
                        error.requestId = slot == null ? requestInfo.fallbackId : slot;
                        error.send(context);
                    }
                }
            }
            String source = BannerParser.getSource(jsonObject);
            if (!TextUtils.isEmpty(source)) {
                if (!TextUtils.isEmpty(mraidJs)) {
                    bannerAdData.mraidJs = mraidJs;
                    // If injection returns null, the type stays "html" and the original source is
                    // used.
                    String mraidString = BannerParser.injectMraid(mraidJs, source);
                    if (mraidString != null) {
                        bannerAdData.source = mraidString;
                        bannerAdData.type = "mraid";
                        source = mraidString;
                    }
                }
                // This overwrites the source set above, encoding the final markup (with or without
                // injected script) whenever contentEncoding is set.
                bannerAdData.source = bannerAdData.contentEncoding != null ? ContentEncoder.encode(source) : source;
            } else {
                String message = "Banner has no source field";
                String adSourceName = bannerAdData.adSourceName;
                if (loggingEnabled) {
                    String slot = requestInfo.primaryId;
                    AdError error = AdError.create("Required field");
                    error.message = message;
                    error.slotId = adSlotConfig.slotId;
                    error.adSourceName = adSourceName;
                    error.requestId = slot == null ? requestInfo.fallbackId : slot;
                    error.send(context);
                }
                // A banner without a source is rejected and buildBanner returns null.
                result = false;
            }
        } else {
            result = false;
        }
        if (!result) {
            // 推广所需信息不完整，不展示广告
            return null;
        } else {
            return bannerAdData;
        }
    }
}
