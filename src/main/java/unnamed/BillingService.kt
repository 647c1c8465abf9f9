package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingService : BillingApi {

    @JvmField
    val versionInfo: Any?

    @JvmField
    val context: Any?

    @JvmField
    val config: Any?

    @JvmField
    val listener: Any?

    @JvmField
    val dispatcher: Any?

    lateinit var mBillingClient: Any

    @JvmField
    var connected: Boolean = false

    @JvmField
    var skuDetailsMap: Any? = null

    @JvmField
    var publicKey: Any? = null

    companion object {
        @JvmStatic
        fun toPurchase(ep: ep1): PurchaseInfo {
            val purchaseState = ep.a()
            val jObject = ep.c
            val developerPayload = jObject.optString("developerPayload")
            val isAcknowledged = jObject.optBoolean("acknowledged", true)
            val isAutoRenew = jObject.optBoolean("autoRenewing")
            val orderId = jObject.optString("orderId").takeIf { it.isNotEmpty() }
            val originalJson = ep.a
            val packageName = jObject.optString("packageName")
            val purchaseTime = jObject.optLong("purchaseTime")
            val purchaseToken = jObject.optString("token", jObject.optString("purchaseToken"))
            val signature = ep.b
            val sku = ep.b()[0] as String
            val obfuscatedAccountId = jObject.optString("obfuscatedAccountId")
            val obfuscatedProfileId = jObject.optString("obfuscatedProfileId")
            val accountIdentifiers = if (obfuscatedAccountId != null || obfuscatedProfileId != null) {
                zk0()
            } else null
            return PurchaseInfo(
                purchaseState,
                developerPayload,
                isAcknowledged,
                isAutoRenew,
                orderId,
                originalJson,
                packageName,
                purchaseTime,
                purchaseToken,
                signature,
                sku,
                accountIdentifiers
            )
        }
    }

    constructor(context: Context, listener: BillingListener) {
        this.versionInfo = ArrayList<Any?>()
        this.dispatcher = ArrayList<Any?>()
        this.config = ArrayList<Any?>()
        this.context = context
        this.listener = listener
        this.connected = true
        this.skuDetailsMap = LinkedHashMap<String, Any?>()
    }

    constructor(context: Context, config: ij5, intent: Intent) {
        this.versionInfo = ArrayList<Any?>()
        this.context = context
        this.config = config
        this.listener = intent
        this.dispatcher = kq0.r(gz4(3))
        this.mBillingClient = rf3(1, this)
    }

    // Holds the state needed to present an app open ad overlay
    constructor(
        versionInfo: gi2?,
        dispatcher: qw3,
        config: wu4,
        context: ez3,
        listener: gv4,
        connected: Boolean,
        mBillingClient: pm3,
        publicKey: hl4?,
        skuDetailsMap: dh4?
    ) {
        this.versionInfo = versionInfo
        this.dispatcher = dispatcher
        this.config = config
        this.context = context
        this.listener = listener
        this.connected = connected
        this.mBillingClient = mBillingClient
        this.publicKey = publicKey
        this.skuDetailsMap = skuDetailsMap
    }

    fun notifyListener(purchase: PurchaseInfo? = null, responseCode: Int? = null) {
        Handler(Looper.getMainLooper()).post(PurchaseNotifyTask(this, purchase, responseCode))
    }

    fun isSkuReady(sku: String): Boolean {
        val skuDetails = skuDetailsMap as LinkedHashMap<String, Any?>
        return skuDetails.containsKey(sku) && skuDetails[sku] != null
    }

    fun logDebug(message: String) {
        if (connected) {
            Log.d("GoogleBillingService", message)
        }
    }

    override fun getConfig(): wu4 {
        return config as wu4
    }

    override fun startOverlayActivity(immersive: Boolean, context: Context, overlayListener: d84?) {
        val adTargeting = listener as gv4
        val audioState = mBillingClient as pm3
        val adComponent = gm5.B(dispatcher as qw3) as e14
        val adWebView = this.context as ez3

        adWebView.c1(true)

        val checkAudio = connected
        val isMuted = if (checkAudio) audioState.b(true) else true
        var isVolumeSet = false
        if (checkAudio) {
            synchronized(audioState) {
                isVolumeSet = audioState.b
            }
        }
        val volume = if (checkAudio) audioState.c() else 0.0f

        val adConfig = config as wu4
        val overlayParams = g86(isMuted, true, isVolumeSet, volume, immersive, adConfig.O, false)
        overlayListener?.h2()

        tl6.B.b
        AdOverlayInfoParcel.CREATOR
        val adListener = adComponent.B.d() as ib4

        // Fall back to the targeting orientation when the ad config has none
        var orientation = adConfig.Q
        if (orientation == -1) {
            val targetingOrientation = adTargeting.k
            if (targetingOrientation != null) {
                val orientationType = targetingOrientation.p
                if (orientationType == 1) {
                    orientation = 7
                } else if (orientationType == 2) {
                    orientation = 6
                } else {
                    wg4.b
                    wg4.d("Error setting app open orientation; no targeting orientation available.")
                }
            } else {
                wg4.b
                wg4.d("Error setting app open orientation; no targeting orientation available.")
            }
        }

        val overlayUrl = adConfig.B
        val adInfo = adConfig.s
        val adInfoB = adInfo.b
        val adInfoA = adInfo.a
        val handler = if (adConfig.b()) publicKey as hl4? else null
        val targetingId = adTargeting.g
        val webViewData = adWebView.n()
        cu5.c(
            context,
            AdOverlayInfoParcel(
                adListener,
                adWebView,
                orientation,
                versionInfo as gi2?,
                overlayUrl,
                overlayParams,
                adInfoB,
                adInfoA,
                targetingId,
                overlayListener,
                handler,
                webViewData
            ),
            true,
            skuDetailsMap as dh4?
        )
    }

    fun onAcknowledgePurchaseResponse(billingResult: ri) {
        logDebug("onAcknowledgePurchaseResponse: billingResult: $billingResult")
        val responseCode = billingResult.a
        if (responseCode == 0) {
            return
        }
        notifyListener(responseCode = responseCode)
    }

    fun onPurchasesUpdated(billingResult: ri, purchases: List<*>?) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.c
        logDebug("onPurchasesUpdated: responseCode:$responseCode debugMessage: $debugMessage")

        if (billingResult.a != 0) {
            val purchaseInfos = purchases?.map { toPurchase(it as ep1) }
            if (purchaseInfos != null) {
                for (purchaseInfo in purchaseInfos) {
                    Handler(Looper.getMainLooper()).post(PurchaseNotifyTask(this, purchaseInfo, responseCode))
                }
            } else {
                notifyListener()
            }
        }

        when (responseCode) {
            0 -> {
                logDebug("onPurchasesUpdated. purchase: $purchases")
                processPurchases(purchases, false)
            }
            1 -> logDebug("onPurchasesUpdated: User canceled the purchase")
            5 -> logDebug("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.")
            7 -> {
                logDebug("onPurchasesUpdated: The user already owns this item")
                CoroutineScope(Dispatchers.IO).launch {
                    restorePurchases()
                }
            }
        }
    }

    fun processPurchases(purchases: List<*>?, isRestore: Boolean) {
        if (purchases != null && !purchases.isEmpty()) {
            logDebug("processPurchases: ${purchases.size} purchase(s)")
            for (item in purchases) {
                val purchase = item as ep1
                val purchaseState = purchase.a()
                val json = purchase.c
                if (purchaseState == 1 || purchase.a() == 2) {
                    if (isSkuReady(purchase.b()[0] as String)) {
                        val key = publicKey as String?
                        val isSignatureValid = if (key != null) {
                            try {
                                nq0.o(key, purchase.a, purchase.b)
                            } catch (e: Exception) {
                                false
                            }
                        } else {
                            true
                        }
                        if (!isSignatureValid) {
                            logDebug("processPurchases. Signature is not valid for: $purchase")
                            notifyListener(toPurchase(purchase))
                            continue
                        }

                        val productDetails = (skuDetailsMap as LinkedHashMap<String, Any?>)[purchase.b()[0]] as ho1?
                        purchase.b()[0]
                        val productType = productDetails?.d
                        if (productType == "inapp") {
                            val purchaseInfo = toPurchase(purchase)
                            Handler(Looper.getMainLooper()).post(InAppPurchaseTask(this, purchaseInfo, isRestore))
                        }

                        // Acknowledge purchased items that were not acknowledged yet
                        if (!json.optBoolean("acknowledged", true) && purchase.a() == 1) {
                            val token = json.optString("token", json.optString("purchaseToken"))
                            if (token != null) {
                                val params = oi5(3)
                                params.q = token
                                (mBillingClient as mi).a(params, this)
                                continue
                            }
                            br1.k("Purchase token must be set")
                            return
                        }
                        continue
                    }
                }
                val state = purchase.a()
                val skuReady = isSkuReady(purchase.b()[0] as String)
                logDebug("processPurchases failed. purchase: $purchase purchaseState: $state isSkuReady: $skuReady")
                notifyListener(toPurchase(purchase))
            }
            return
        }
        (listener as BillingListener).setPurchased(false)
        logDebug("processPurchases: with no purchases")
    }

    fun queryProductDetails(skuList: List<*>, callback: () -> Unit) {
        val client = if (::mBillingClient.isInitialized) mBillingClient as mi else null
        if (client != null && (client.z || client.H())) {
            if (skuList.isEmpty()) {
                logDebug("queryProductDetails. Sku list is empty.")
                callback.invoke()
                return
            }

            val productList = ArrayList<Any?>()
            for (sku in skuList) {
                val product = np1()
                product.p = sku as String
                product.q = "inapp"
                productList.add(product.a())
            }

            val paramsBuilder = ok2(12, false)
            paramsBuilder.i(productList)

            val billingClient = mBillingClient as mi
            if ((paramsBuilder.q as us3?) != null) {
                billingClient.d(lb3(paramsBuilder), ProductDetailsCallback(1, this, callback))
                return
            }
            br1.k("Product list must be set to a non empty list.")
            return
        }
        logDebug("queryProductDetails. Google billing service is not ready yet.")
        callback.invoke()
    }

    suspend fun restorePurchases() {
        val billingClient = mBillingClient as mi
        val deferred = gm5.a()
        val resultListener = rx1()
        resultListener.p = deferred
        // Query purchases with a 30 second timeout
        if (mi.g(
                w93(billingClient, resultListener),
                30000L,
                b84(11, billingClient, resultListener),
                billingClient.h(),
                billingClient.f()
            ) == null
        ) {
            val billingResult = billingClient.k()
            billingClient.u(25, 9, billingResult)
            us3.q
            resultListener.t(billingResult, wx3.t)
        }
        val purchasesResult = deferred.v() as fp1
        processPurchases(purchasesResult.b, true)
    }

    fun postToHandler(runnable: Runnable) {
        ((dispatcher as pb5).a_4() as Handler).post(jl4(9, this, runnable))
    }
}
