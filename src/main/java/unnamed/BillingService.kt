/*
 * Wraps the Play Billing client for one-time in-app products. init connects, loads ProductDetails
 * for the given ids into skuDetailsMap, then restores owned purchases. buy launches the purchase
 * flow for an id whose details are loaded. Purchases from onPurchasesUpdated and from the restore
 * query both go through processPurchases, which checks the signature when publicKey is set, posts
 * PremiumUpdateTask for in-app products and acknowledges purchased items not yet acknowledged.
 * Failures and rejected purchases are posted to the main looper as PurchaseNotifyTask. The fields
 * are typed Any? and cast at each use, so each must hold the type its readers cast it to:
 * ArrayList, LinkedHashMap, BillingClient, String or PremiumDB.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.app.Activity
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class BillingService : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Holds PremiumStateListener entries. The connection callbacks in init cast every element, so
     * any other object here throws ClassCastException on connect or disconnect.
     */
    @JvmField
    val premiumStateListeners: Any?

    @JvmField
    val context: Any?

    @JvmField
    val config: Any?

    @JvmField
    val listener: Any?

    @JvmField
    val productListeners: Any?

    lateinit var mBillingClient: Any

    /**
     * Set true in the constructor and read in this class only by logDebug, where it gates debug
     * logging. It does not follow the state of the billing connection.
     */
    @JvmField
    var connected: Boolean = false

    /**
     * Read by isSkuReady, buy and processPurchases as a map from product id to ProductDetails.
     */
    @JvmField
    var skuDetailsMap: Any? = null

    /**
     * Expected to be a Base64 X.509 RSA public key string. While it is null, processPurchases
     * treats every signature as valid.
     */
    @JvmField
    var publicKey: Any? = null

    companion object {
        /**
         * Builds PurchaseInfo mostly from the parsed originalJson rather than from the Purchase
         * getters. A missing "acknowledged" counts as true, an empty orderId becomes null, and the
         * token is read from "token" with "purchaseToken" as the fallback. Only the first product
         * id is kept, so an empty products list throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun toPurchase(ep: Purchase): PurchaseInfo {
            val purchaseState = ep.purchaseState
            val jObject = JSONObject(ep.originalJson)
            val developerPayload = jObject.optString("developerPayload")
            val isAcknowledged = jObject.optBoolean("acknowledged", true)
            val isAutoRenew = jObject.optBoolean("autoRenewing")
            val orderId = jObject.optString("orderId").takeIf { it.isNotEmpty() }
            val originalJson = ep.originalJson
            val packageName = jObject.optString("packageName")
            val purchaseTime = jObject.optLong("purchaseTime")
            val purchaseToken = jObject.optString("token", jObject.optString("purchaseToken"))
            val signature = ep.signature
            val sku = ep.products[0]
            val obfuscatedAccountId = jObject.optString("obfuscatedAccountId")
            val obfuscatedProfileId = jObject.optString("obfuscatedProfileId")
            val accountIdentifiers = if (obfuscatedAccountId != null || obfuscatedProfileId != null) {
                ep.accountIdentifiers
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

    /**
     * The collections are created before the client is built, and setListener(this) routes
     * purchase updates to onPurchasesUpdated. Building does not connect, so init must run before
     * queryProductDetails can do anything.
     */
    constructor(context: Context, listener: PremiumDB) {
        this.premiumStateListeners = ArrayList<Any?>()
        this.productListeners = ArrayList<Any?>()
        this.config = ArrayList<Any?>()
        this.context = context
        this.listener = listener
        this.connected = true
        this.skuDetailsMap = LinkedHashMap<String, Any?>()
        this.mBillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    }

    /**
     * Posting to the main looper means listeners run on the UI thread, whichever billing or IO
     * thread produced the result. Both arguments may be null, as when Play returns an error with
     * no purchase list.
     */
    fun notifyListener(purchase: PurchaseInfo? = null, responseCode: Int? = null) {
        Handler(Looper.getMainLooper()).post(PurchaseNotifyTask(this, purchase, responseCode))
    }

    /**
     * True only when the id has a non-null ProductDetails entry. buy and processPurchases both
     * depend on this check.
     */
    fun isSkuReady(sku: String): Boolean {
        val skuDetails = skuDetailsMap as LinkedHashMap<String, Any?>
        return skuDetails.containsKey(sku) && skuDetails[sku] != null
    }

    fun logDebug(message: String) {
        if (connected) {
            Log.d("GoogleBillingService", message)
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        logDebug("onAcknowledgePurchaseResponse: billingResult: $billingResult")
        val responseCode = billingResult.responseCode
        // Code 0 is BillingResponseCode.OK. Only a failed acknowledgement reaches the listener,
        // carrying its code.
        if (responseCode == 0) {
            return
        }
        notifyListener(responseCode = responseCode)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logDebug("onPurchasesUpdated: responseCode:$responseCode debugMessage: $debugMessage")

        // For any non-OK result, each returned purchase is posted with the code, or a bare
        // notification is posted when the list is null. The when below still runs, so the same
        // code is also logged, and code 7 also triggers a restore.
        if (billingResult.responseCode != 0) {
            val purchaseInfos = purchases?.map { toPurchase(it) }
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
            // Code 7 is ITEM_ALREADY_OWNED. The restore runs on the IO dispatcher, so the owned
            // item goes through processPurchases with isRestore set to true.
            7 -> {
                logDebug("onPurchasesUpdated: The user already owns this item")
                CoroutineScope(Dispatchers.IO).launch {
                    restorePurchases()
                }
            }
        }
    }

    /**
     * Accepts purchases in state 1 (PURCHASED) or 2 (PENDING) whose product details are loaded.
     * Every other purchase is reported through notifyListener. A null or empty list only calls
     * update(false) on the PremiumDB listener, which also happens when a restore finds nothing
     * owned.
     */
    fun processPurchases(purchases: List<*>?, isRestore: Boolean) {
        if (purchases != null && !purchases.isEmpty()) {
            logDebug("processPurchases: ${purchases.size} purchase(s)")
            for (item in purchases) {
                val purchase = item as Purchase
                val purchaseState = purchase.purchaseState
                val json = JSONObject(purchase.originalJson)
                if (purchaseState == 1 || purchase.purchaseState == 2) {
                    if (isSkuReady(purchase.products[0])) {
                        val key = publicKey as String?
                        val isSignatureValid = if (key != null) {
                            try {
                                verifyPurchase(key, purchase.originalJson, purchase.signature)
                            } catch (e: Exception) {
                                false
                            }
                        } else {
                            true
                        }
                        // A signature that fails to verify, or that makes verifyPurchase throw, is
                        // reported and skipped. The purchase is then neither passed to
                        // PremiumUpdateTask nor acknowledged.
                        if (!isSignatureValid) {
                            logDebug("processPurchases. Signature is not valid for: $purchase")
                            notifyListener(toPurchase(purchase))
                            continue
                        }

                        val productDetails = (skuDetailsMap as LinkedHashMap<String, Any?>)[purchase.products[0]] as ProductDetails?
                        purchase.products[0]
                        val productType = productDetails?.productType
                        // "inapp" is the value of BillingClient.ProductType.INAPP. The update is
                        // posted for both accepted states, and isRestore tells the task whether
                        // the purchase came from a restore.
                        if (productType == "inapp") {
                            val purchaseInfo = toPurchase(purchase)
                            Handler(Looper.getMainLooper()).post(PremiumUpdateTask(this, purchaseInfo, isRestore))
                        }

                        // Acknowledge purchased items that were not acknowledged yet
                        if (!json.optBoolean("acknowledged", true) && purchase.purchaseState == 1) {
                            // Uses the same token lookup as toPurchase. The outcome arrives in
                            // onAcknowledgePurchaseResponse, which reports only failures.
                            val token = json.optString("token", json.optString("purchaseToken"))
                            if (token != null) {
                                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                                (mBillingClient as BillingClient).acknowledgePurchase(params, this)
                                continue
                            }
                            throw IllegalArgumentException("Purchase token must be set")
                            return
                        }
                        continue
                    }
                }
                // Reached when the state is neither 1 nor 2 or the product details are not loaded.
                // For example, a purchase that arrives before queryProductDetails fills the map is
                // reported instead of processed.
                val state = purchase.purchaseState
                val skuReady = isSkuReady(purchase.products[0])
                logDebug("processPurchases failed. purchase: $purchase purchaseState: $state isSkuReady: $skuReady")
                notifyListener(toPurchase(purchase))
            }
            return
        }
        (listener as PremiumDB).update(false)
        logDebug("processPurchases: with no purchases")
    }

    /**
     * Calls callback directly only when the client is not ready or skuList is empty. Otherwise
     * ProductDetailsCallback receives it together with the async query. Every entry must be a
     * String and is queried as INAPP, so for example ["a", "b"] becomes two Product entries in one
     * query.
     */
    fun queryProductDetails(skuList: List<*>, callback: () -> Unit) {
        val client = if (::mBillingClient.isInitialized) mBillingClient as BillingClient else null
        if (client != null && client.isReady) {
            if (skuList.isEmpty()) {
                logDebug("queryProductDetails. Sku list is empty.")
                callback.invoke()
                return
            }

            val productList = ArrayList<Any?>()
            for (sku in skuList) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku as String)
                    .setProductType(BillingClient.ProductType.INAPP)
                productList.add(product.build())
            }

            val params = QueryProductDetailsParams.newBuilder()
            params.setProductList(productList as List<QueryProductDetailsParams.Product>)

            val billingClient = mBillingClient as BillingClient
            if (productList.isNotEmpty()) {
                billingClient.queryProductDetailsAsync(params.build(), ProductDetailsCallback(this, callback))
                return
            }
            throw IllegalArgumentException("Product list must be set to a non empty list.")
            return
        }
        logDebug("queryProductDetails. Google billing service is not ready yet.")
        callback.invoke()
    }

    /**
     * Turns the async listener into a suspend call through a CompletableDeferred, suspending until
     * Play answers. The BillingResult is ignored, so processPurchases receives whatever list
     * arrives, and an empty list leads to update(false).
     */
    suspend fun restorePurchases() {
        val billingClient = mBillingClient as BillingClient
        val deferred = CompletableDeferred<List<Purchase>>()
        val resultListener = PurchasesResponseListener { _, purchases -> deferred.complete(purchases) }
        // Query the owned in-app purchases
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), resultListener)
        val purchasesResult = deferred.await()
        processPurchases(purchasesResult, true)
    }

    /**
     * Every state listener hears about both success and failure, with the response code. A
     * disconnect reports -1 and nothing here reconnects.
     */
    fun init(productIds: List<String>) {
        (mBillingClient as BillingClient).startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logDebug("onBillingSetupFinished: billingResult: $billingResult")
                val isOk = billingResult.responseCode == 0
                for (stateListener in premiumStateListeners as ArrayList<*>) {
                    (stateListener as PremiumStateListener).onConnected(isOk, billingResult.responseCode)
                }
                if (isOk) {
                    // Details are loaded before the restore so that restored purchases pass
                    // isSkuReady in processPurchases instead of being reported as failed.
                    queryProductDetails(productIds) {
                        CoroutineScope(Dispatchers.IO).launch {
                            restorePurchases()
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                logDebug("onBillingServiceDisconnected")
                for (stateListener in premiumStateListeners as ArrayList<*>) {
                    (stateListener as PremiumStateListener).onConnected(false, -1)
                }
            }
        })
    }

    /**
     * Returns without notifying anyone when the details are not loaded. The result of a launched
     * flow arrives later in onPurchasesUpdated.
     */
    fun buy(activity: Activity, sku: String) {
        if (!isSkuReady(sku)) {
            logDebug("buy. Google billing service is not ready yet.(SKU is not ready yet -1)")
            return
        }
        val productDetails = (skuDetailsMap as LinkedHashMap<String, Any?>)[sku] as ProductDetails
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        ).build()
        (mBillingClient as BillingClient).launchBillingFlow(activity, params)
    }

    /**
     * After endConnection the same client is not reconnected here, so queries and buy need a new
     * instance.
     */
    fun release() {
        (mBillingClient as BillingClient).endConnection()
    }

    /**
     * Decodes the key as an X.509 SubjectPublicKeyInfo and checks a SHA1withRSA signature over the
     * UTF-8 bytes of signedData. Malformed Base64 or a bad key throws, and processPurchases treats
     * that as an invalid signature.
     */
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        val keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(publicKey)
        verifier.update(signedData.toByteArray())
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
    }
}
