package com.fenrifen.trackit;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Play Billing client for JavaScript. Every async method stores its promise in a single
 * field, and each call replaces it. Only the most recent call's promise can be settled; an earlier
 * one left pending gets no result from the module.
 */
public class BillingModule extends ReactContextBaseJavaModule {
    private static final String PURCHASE_UPDATE_EVENT_NAME = "Listener#c2VVcGRhdGVMUHVyY2hh";
    private static final String MODULE_NAME = "BillingModule";
    private static final String E_NOT_CONNECTED = "NOT_CONNECTED";
    private static final String E_NO_SKU_DETAILS = "NO_SKU_DETAILS";
    private static final String E_CLIENT_NOT_READY = "CLIENT_NOT_READY";
    private static final String E_CLIENT_NOT_INITIALIZED = "CLIENT_NOT_INITIALIZED";
    private static final String E_FAILED_TO_CONNECT = "FAILED_TO_CONNECT";
    private static final String E_FAILED_TO_ACKNOWLEDGE = "FAILED_TO_ACKNOWLEDGE";
    private static final String E_FAILED_TO_GET_PRODUCTS = "FAILED_TO_GET_PRODUCTS";
    private static final String E_FAILED_TO_GET_B_FLOW = "FAILED_TO_GET_B_FLOW";
    private static final String E_FAILED_TO_GET_PH = "FAILED_TO_GET_PH";
    private static final String E_FAILED_TO_GET_P = "FAILED_TO_GET_P";
    private static final String E_ACTIVITY_DOES_NOT_EXIST = "ACTIVITY_DOES_NOT_EXIST";
    private static final String KEY_ERROR_CODE = "errorCode";
    private static final String KEY_RESPONSE_CODE = "responseCode";
    private static final String KEY_RESULTS = "results";
    private List<ProductDetails> availableProductList;
    private static boolean connected = false;
    private BillingClient billingClient;
    private Promise promise;
    /**
     * Purchase results reach JavaScript through an emitted event, not through a promise. A results
     * array is sent only when the code is OK and the list is non-null. Any other outcome sends
     * just the response code. Exceptions are swallowed so the listener never throws back into the
     * billing client.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            try {
                WritableMap eventData = (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) ?
                        getEventDataMap(BillingClient.BillingResponseCode.OK, PurchaseMapper.purchasesToArray(purchases)) :
                        getEventDataMap(billingResult.getResponseCode());
                sendEvent(getReactApplicationContext(), PURCHASE_UPDATE_EVENT_NAME, eventData);
            } catch (Exception e) {
                String MSG = "Exception: onPurchasesUpdated Listener " + e.getMessage();
            }
        }
    };
    BillingModule(ReactApplicationContext context) {
        super(context);
    }
    @Override
    public String getName() {
        return MODULE_NAME;
    }
    /**
     * Returns true when there is no client, after rejecting the pending promise. Callers must
     * return at once when it is true.
     */
    private boolean checkForClient() {
        if (billingClient == null) {
            sendError(E_CLIENT_NOT_INITIALIZED, "Client not initialized");
            return true;
        }
        return false;
    }
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap results) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, results);
    }
    /**
     * The field is cleared before resolving, so a promise settles at most once. Any later resolve
     * or reject call finds null and does nothing.
     */
    private void resolvePromise() {
        if (promise != null) {
            Promise finalPromise = promise;
            promise = null;
            finalPromise.resolve(null);
        }
    }
    private void resolvePromise(int responseCode, WritableArray results) {
        if (promise != null) {
            Promise finalPromise = promise;
            promise = null;
            WritableMap response = Arguments.createMap();
            response.putInt(KEY_RESPONSE_CODE, responseCode);
            response.putArray(KEY_RESULTS, results);
            finalPromise.resolve(response);
        }
    }
    private void resolvePromise(int responseCode, WritableMap results) {
        if (promise != null) {
            Promise finalPromise = promise;
            promise = null;
            WritableMap response = Arguments.createMap();
            response.putInt(KEY_RESPONSE_CODE, responseCode);
            response.putMap(KEY_RESULTS, results);
            finalPromise.resolve(response);
        }
    }
    private void resolvePromise(int responseCode) {
        if (promise != null) {
            Promise finalPromise = promise;
            promise = null;
            WritableMap response = Arguments.createMap();
            response.putInt(KEY_RESPONSE_CODE, responseCode);
            finalPromise.resolve(response);
        }
    }
    private void sendError(String errorCode, String message, Exception e) {
        if (promise != null) {
            Promise finalPromise = promise;
            promise = null;
            finalPromise.reject(errorCode, message, e);
        }
    }
    private void sendError(String errorCode, String message) {
        sendError(errorCode, message, null);
    }
    /**
     * These build the event payload and use the same key strings as the promise responses, so both
     * paths look alike to JavaScript.
     */
    private WritableMap getEventDataMap(int responseCode, WritableArray results) {
        WritableMap resultMap = Arguments.createMap();
        resultMap.putInt(KEY_RESPONSE_CODE, responseCode);
        resultMap.putArray(KEY_RESULTS, results);
        return resultMap;
    }
    private WritableMap getEventDataMap(int responseCode, WritableMap results) {
        WritableMap resultMap = Arguments.createMap();
        resultMap.putInt(KEY_RESPONSE_CODE, responseCode);
        resultMap.putMap(KEY_RESULTS, results);
        return resultMap;
    }
    private WritableMap getEventDataMap(int responseCode) {
        WritableMap resultMap = Arguments.createMap();
        resultMap.putInt(KEY_RESPONSE_CODE, responseCode);
        return resultMap;
    }
    private WritableMap getEventDataMapError(String errorCode) {
        WritableMap resultMap = Arguments.createMap();
        resultMap.putString(KEY_ERROR_CODE, errorCode);
        return resultMap;
    }
    @ReactMethod
    private void disconnectAsync(final Promise promise) {
        this.promise = promise;
        try {
            // Reports CLIENT_NOT_INITIALIZED when initializeAsync has not run. Otherwise it marks
            // the module disconnected before ending the connection.
            if (checkForClient()) { return; }
            connected = false;
            billingClient.endConnection();
            resolvePromise();
        } catch (Exception e) {
            String MSG = "Exception: disconnectAsync " + e.getMessage();
            sendError(E_FAILED_TO_ACKNOWLEDGE, e.getMessage());
        }
    }
    @ReactMethod
    public void launchBillingFlow(int productId, int offerId, String accountId, final Promise promise) {
        this.promise = promise;
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity == null) {
                sendError(E_ACTIVITY_DOES_NOT_EXIST, "Current activity does not exist");
                return;
            }
            if (checkForClient()) { return; }
            // Fails when getProductsAsync has not yet succeeded, or returned no products.
            if (availableProductList == null || availableProductList.size() == 0) {
                sendError(E_NO_SKU_DETAILS, "No details about purchasable items");
                return;
            }
            ProductDetails selectedProduct = availableProductList.get(productId);
            // Non-subscription products have no offer details, so they cannot be launched here.
            if (selectedProduct.getSubscriptionOfferDetails() == null) {
                sendError(E_NO_SKU_DETAILS, "No details about purchasable items");
                return;
            }
            String token = selectedProduct.getSubscriptionOfferDetails().get(offerId).getOfferToken();
            List<BillingFlowParams.ProductDetailsParams> productParams = Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(selectedProduct)
                            .setOfferToken(token)
                            .build()});
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).setObfuscatedAccountId(accountId).build();
            BillingResult billingResult = billingClient.launchBillingFlow(currentActivity, flowParams);
            // Resolves with the launch response code only. Whether the purchase completed arrives
            // later through the purchase update event.
            resolvePromise(billingResult.getResponseCode());
        } catch (Exception e) {
            String MSG = "Exception: launchBillingFlow " + e.getMessage();
            sendError(E_FAILED_TO_GET_B_FLOW, e.getMessage());
        }
    }
    @ReactMethod
    public void acknowledgePurchaseAsync(String token, final Promise promise) {
        this.promise = promise;
        try {
            if (checkForClient()) { return; }
            AcknowledgePurchaseParams ackPurchase = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
            // The promise settles in the callback. On a thrown exception it is rejected right away
            // instead.
            billingClient.acknowledgePurchase(ackPurchase, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    resolvePromise(billingResult.getResponseCode());
                }
            });
        } catch (Exception e) {
            String MSG = "Exception: acknowledgePurchaseAsync " + e.getMessage();
            sendError(E_FAILED_TO_ACKNOWLEDGE, e.getMessage());
        }
    }
    @ReactMethod
    public void connectAsync(final Promise promise) {
        this.promise = promise;
        try {
            if (checkForClient()) { return; }
            // The promise resolves once setup finishes, with its response code, and is not
            // rejected when the code is not OK. A later service disconnect only clears the
            // connected flag; it does not touch a promise.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    String msg = "BillingResult RSC:" + billingResult.getResponseCode();
                    // Only an OK setup result marks the module as connected.
                    connected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                    resolvePromise(billingResult.getResponseCode());
                }
                @Override
                public void onBillingServiceDisconnected() {
                    connected = false;
                }
            });
        } catch (Exception e) {
            String MSG = "Exception: connectAsync " + e.getMessage();
            sendError(E_FAILED_TO_CONNECT, e.getMessage());
        }
    }
    @ReactMethod
    public void getProductsAsync(ReadableArray ids, final Promise promise) {
        this.promise = promise;
        try {
            if (checkForClient()) { return; }
            // Every requested id is queried as a subscription ("subs"). Ids of other product types
            // return no details.
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (int i = 0; i < ids.size(); ++i) {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(ids.getString(i))
                        .setProductType("subs")
                        .build();
                products.add(product);
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(products)
                    .build();
            billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    String MSG = "getProductsAsync onSkuDetailsResponse C: " + billingResult.getResponseCode();
                    String MSG2 = "getProductsAsync onSkuDetailsResponse LS: " + productDetailsList.size();
                    // The stored product list is replaced only on an OK response. Its order
                    // defines the productId indexes used by launchBillingFlow.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        availableProductList = productDetailsList;
                        resolvePromise(BillingClient.BillingResponseCode.OK, PurchaseMapper.productDetailsListToArray(productDetailsList));
                    } else {
                        resolvePromise(billingResult.getResponseCode());
                    }
                }
            });
        } catch (Exception e) {
            String MSG = "Exception: getProductsAsync " + e.getMessage();
            sendError(E_FAILED_TO_GET_PRODUCTS, e.getMessage());
        }
    }
    @ReactMethod
    public void initializeAsync(Promise promise) {
        this.promise = promise;
        try {
            // The client is built once and reused. Repeated calls resolve at once without
            // rebuilding it or changing its listener.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(getReactApplicationContext())
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build();
            }
            resolvePromise();
        } catch (Exception e) {
            String MSG = "Exception: initializeAsync " + e.getMessage();
            sendError(E_CLIENT_NOT_INITIALIZED, e.getMessage());
        }
    }
    /**
     * These are empty on purpose: React Native's NativeEventEmitter calls them when JavaScript
     * subscribes or unsubscribes, and event emission does not depend on them.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }
    @ReactMethod
    public void removeListeners(Integer count) {
    }
    @ReactMethod
    public void getPurchaseHistoryAsync(final Promise promise) {
        this.promise = promise;
        try {
            if (checkForClient()) { return; }
            QueryPurchaseHistoryParams params = QueryPurchaseHistoryParams.newBuilder()
                    .setProductType("subs")
                    .build();
            billingClient.queryPurchaseHistoryAsync(params, new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An OK response with null records resolves with only a response code and
                        // no results key.
                        if (records != null) {
                            resolvePromise(BillingClient.BillingResponseCode.OK, PurchaseMapper.purchaseHistoryToArray(records));
                        } else {
                            resolvePromise(BillingClient.BillingResponseCode.OK);
                        }
                    } else {
                        resolvePromise(billingResult.getResponseCode());
                    }
                }
            });
        } catch (Exception e) {
            String MSG = "Exception: getPurchaseHistoryAsync " + e.getMessage();
            sendError(E_FAILED_TO_GET_PH, e.getMessage());
        }
    }
    @ReactMethod
    public void getPurchasesAsync(final Promise promise) {
        this.promise = promise;
        try {
            if (checkForClient()) { return; }
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType("subs")
                    .build();
            billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        resolvePromise(BillingClient.BillingResponseCode.OK, PurchaseMapper.purchasesToArray(purchases));
                    } else {
                        resolvePromise(billingResult.getResponseCode());
                    }
                }
            });
        } catch (Exception e) {
            String MSG = "Exception: getPurchasesAsync " + e.getMessage();
            sendError(E_FAILED_TO_GET_P, e.getMessage());
        }
    }
}
