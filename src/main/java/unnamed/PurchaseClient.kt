package unnamed

import android.app.Activity
import android.content.Context

/**
 * The billing connection of a screen (also named PremiumPresenter): its [callbacks] hold the
 * listeners; the stored premium state follows the "lifetime" purchase.
 */
class PurchaseClient(context: Context, premiumDb: PremiumDB) {
    @JvmField
    val callbacks = BillingService(context, premiumDb)

    init {
        callbacks.init(listOf("lifetime"))
    }

    fun purchase(activity: Activity, sku: String) = callbacks.buy(activity, sku)

    fun release() = callbacks.release()
}
