/*
 * Handles the billing library's product details answer: on success each product goes into the
 * service's map under its ID, and the callback runs either way.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/** Keeps the queried products in BillingService.skuDetailsMap, then goes on with [callback]. */
class ProductDetailsCallback(private val service: BillingService, private val callback: () -> Unit) :
    ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // Response code 0 is the billing library's OK; any other code leaves the map as it was and
        // is only logged.
        if (billingResult.responseCode == 0) {
            @Suppress("UNCHECKED_CAST")
            val skuDetails = service.skuDetailsMap as LinkedHashMap<String, Any?>
            for (details in productDetailsList) {
                // Details for an ID already present replace the older entry.
                skuDetails[details.productId] = details
            }
        } else {
            service.logDebug("queryProductDetails: responseCode: ${billingResult.responseCode}")
        }
        callback.invoke()
    }
}
