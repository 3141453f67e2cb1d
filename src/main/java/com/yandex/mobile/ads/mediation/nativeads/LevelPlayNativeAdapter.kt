/*
 * Loads native ads from the LevelPlay network for the mediation SDK. loadAd parses local and
 * server extras, applies privacy settings, and builds a loader. If n0_2 already holds both a
 * request and a handle, the loader gets them directly. Otherwise the network is initialized with
 * the app key, and a controller load for the instance id starts in the callback. prefetchAd
 * creates the prefetcher before calling loadAd, so the new loader captures it. onInvalidate clears
 * both references, so a later init callback finds no loader and does nothing.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.d_2
import com.yandex.mobile.ads.mediation.ironsource.i1_2
import com.yandex.mobile.ads.mediation.ironsource.isp
import com.yandex.mobile.ads.mediation.ironsource.j1_2
import com.yandex.mobile.ads.mediation.ironsource.k1_2
import com.yandex.mobile.ads.mediation.ironsource.n0_2
import com.yandex.mobile.ads.mediation.ironsource.n1_2
import com.yandex.mobile.ads.mediation.ironsource.o0_2
import com.yandex.mobile.ads.mediation.ironsource.o1_2
import com.yandex.mobile.ads.mediation.ironsource.p1_2
import com.yandex.mobile.ads.mediation.ironsource.q0_2
import com.yandex.mobile.ads.mediation.ironsource.q_2
import com.yandex.mobile.ads.mediation.ironsource.y0_2
import com.yandex.mobile.ads.mediation.ironsource.y_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An adapter of IronSource SDK to load ads through Yandex Mobile Ads SDK
 *
 * The adapter is able to load native ads from the IronSource.
 */
class LevelPlayNativeAdapter(
    private val errorFactory: d_2,
    private val adapterInfoProvider: o0_2,
    private val initializer: y0_2,
    private val privacySettingsConfigurator: y_2,
    private val nativeController: o1_2,
    private val assetsCreator: q0_2,
    private val mediatedNativeAdFactory: i1_2,
) : MediatedNativeAdapter(), MediatedAdapterPrefetcher {

    private val prefetchRequested = AtomicBoolean(false)

    /**
     * Set only by prefetchAd and read once when a loader is built, so a loader created earlier
     * keeps the old value.
     */
    private var prefetcher: p1_2? = null
    /**
     * Replaced on every loadAd call; the init callback reads this field when it fires, so it uses
     * whichever loader is current then.
     */
    private var adLoader: n1_2? = null

    /**
     * No-argument constructor that builds some dependencies fresh and takes the others from q_2.
     */
    constructor() : this(
        errorFactory = d_2(),
        adapterInfoProvider = o0_2(),
        initializer = q_2.q(),
        privacySettingsConfigurator = q_2.u(),
        nativeController = q_2.s(),
        assetsCreator = q0_2(),
        mediatedNativeAdFactory = i1_2()
    )

    override fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion("8.7.0.0")
        .setNetworkName("levelplay")
        .setNetworkSdkVersion("8.7.0.0")
        .build()

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any Throwable, whether from parsing, privacy setup or starting the load, becomes an
        // onAdFailedToLoad carrying its message, which may be null.
        try {
            val extrasParser = k1_2(localExtras, serverExtras)
            val nativeAdConfig = extrasParser.b()
            // Privacy settings are applied before the config check, so they take effect even when
            // the load then fails for missing parameters.
            privacySettingsConfigurator.a(context, extrasParser.g(), extrasParser.a())

            // A missing app key or instance id fails the load before any loader is created.
            if (nativeAdConfig == null) {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    d_2.a("IronSource SDK requires appKey/instanceId parameter to initialize")
                )
                return
            }

            val appKey = nativeAdConfig.a()
            val instanceId = nativeAdConfig.b()
            // The loader receives the current prefetcher, which is null for an ordinary load
            // unless a prefetch set it and nothing invalidated it since.
            adLoader = n1_2(
                mediatedNativeAdapterListener,
                assetsCreator,
                mediatedNativeAdFactory,
                errorFactory,
                prefetcher
            )

            val nativeAdHandle = n0_2.a()
            val nativeAdRequest = n0_2.b()

            // Both values must be present to skip initialization; if either is null, the full init
            // path runs.
            if (nativeAdRequest != null && nativeAdHandle != null) {
                adLoader?.a(nativeAdRequest, nativeAdHandle)
            } else {
                initializer.a(context, appKey) {
                    // If onInvalidate ran before initialization finished, adLoader is null and no
                    // controller load starts.
                    adLoader?.let {
                        val handle = nativeController.a(instanceId, it)
                        nativeController.a(handle)
                    }
                }
            }
        } catch (throwable: Throwable) {
            mediatedNativeAdapterListener.onAdFailedToLoad(d_2.a(throwable.message))
        }
    }

    override fun onInvalidate() {
        prefetcher = null
        adLoader = null
    }

    override fun prefetchAd(context: Context, extras: Map<String, String>, listener: MediatedAdapterPrefetchListener) {
        prefetchRequested.set(true)
        prefetcher = p1_2(listener, j1_2())
        // Reuses the normal load path, with isp() as the listener, empty local extras and the
        // prefetch extras as server extras.
        loadAd(context, isp(), mapOf(), extras)
    }
}
