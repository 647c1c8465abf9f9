// Stand-in for Google Play Billing (not served): it answers unpaid. The connection is made at once, product
// queries return the products asked for with a plain price text, the purchase flow ends with USER_CANCELED
// and no purchase, and the owned purchases are none. Results come on the main looper. Only a test's own
// call to setPurchaseForTest makes it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final String PRICE_TEXT = "$4.99";

    private static String testPurchaseProductId;
    private static boolean testPurchaseAcknowledged;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only; nothing in the program calls it. From now on the store holds a purchase of this
     * product for the user: the purchase flow reports it as bought and the owned-purchases query returns
     * it. Null goes back to unpaid.
     */
    public static synchronized void setPurchaseForTest(String productId) {
        testPurchaseProductId = productId;
        testPurchaseAcknowledged = false;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED),
                    new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType, PRICE_TEXT));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // The flow's params are ignored here: whichever product was asked for, the purchase
        // reported is the one set by setPurchaseForTest. Play Billing reports the product that the
        // flow bought.
        Purchase purchase = testPurchase();
        mainHandler.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK),
                        Collections.singletonList(purchase));
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED),
                    new ArrayList<>()));
            return;
        }
        // The params' product type is ignored in this stub, unlike Play Billing, which returns
        // only purchases of the requested type.
        Purchase purchase = testPurchase();
        List<Purchase> purchases = new ArrayList<>();
        if (purchase != null) {
            purchases.add(purchase);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            if (testPurchaseProductId != null && params.getPurchaseToken().equals(testToken(testPurchaseProductId))) {
                testPurchaseAcknowledged = true;
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private Purchase testPurchase() {
        String productId;
        boolean acknowledged;
        synchronized (BillingClient.class) {
            productId = testPurchaseProductId;
            acknowledged = testPurchaseAcknowledged;
        }
        if (productId == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.TEST-" + productId)
                    .put("packageName", context.getPackageName())
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", testToken(productId))
                    .put("acknowledged", acknowledged);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String testToken(String productId) {
        return "test-token-" + productId;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub, and build() never checks that it was called. The Play Billing
         * builder refuses to build unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }
}
