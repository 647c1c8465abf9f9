package unnamed

import com.android.billingclient.api.AccountIdentifiers

/** A purchase as BillingService hands it to its listeners (made by [BillingService.toPurchase]). */
class PurchaseInfo(
    @JvmField val purchaseState: Int,
    @JvmField val developerPayload: String,
    @JvmField val isAcknowledged: Boolean,
    @JvmField val isAutoRenewing: Boolean,
    @JvmField val orderId: String?,
    @JvmField val originalJson: String,
    @JvmField val packageName: String,
    @JvmField val purchaseTime: Long,
    @JvmField val purchaseToken: String,
    @JvmField val signature: String,
    @JvmField val sku: String,
    @JvmField val accountIdentifiers: AccountIdentifiers?
)
