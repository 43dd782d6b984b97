/*
 * Converts Google Play Billing objects (purchases, purchase-history records and product details)
 * into React Native bridge maps and arrays that can be handed to JavaScript. Each list method
 * walks its input in order and passes each element's position to a per-item method, which stores
 * it under "index". The per-item methods copy selected getters into string-keyed entries. They use
 * stringListToArray for the product-id arrays they embed. Product details are the deepest
 * structure: product, then its subscription offers, then each offer's pricing phases.
 */
package com.fenrifen.trackit;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

public class PurchaseMapper {


    public static WritableMap purchaseToMap(Purchase result, int index) {
        WritableMap response = Arguments.createMap();
        response.putInt("index", index);
        response.putString("packageName", result.getPackageName());
        response.putInt("purchaseState", result.getPurchaseState());
        // The bridge map has no long setter, so the millisecond timestamp is widened to double;
        // epoch-millisecond values are far below 2^53, so no precision is lost.
        response.putDouble("purchaseTime", result.getPurchaseTime());
        response.putString("purchaseToken", result.getPurchaseToken());
        // Filled from getProducts(), so one purchase can carry several product ids under this key.
        response.putArray("subscriptionIds", stringListToArray(result.getProducts()));
        response.putBoolean("isAcknowledged", result.isAcknowledged());
        response.putBoolean("isAutoRenewing", result.isAutoRenewing());
        return response;
    }

    public static WritableMap purchaseHistoryRecordToMap(PurchaseHistoryRecord record, int index) {
        WritableMap response = Arguments.createMap();
        response.putInt("index", index);
        // History records expose fewer fields than Purchase, so only the index, time, token and
        // product ids are mapped.
        response.putDouble("purchaseTime", record.getPurchaseTime());
        response.putString("purchaseToken", record.getPurchaseToken());
        response.putArray("subscriptionIds", stringListToArray(record.getProducts()));
        return response;
    }

    public static WritableArray purchaseHistoryToArray(List<PurchaseHistoryRecord> purchaseList) {
        WritableArray response = Arguments.createArray();
        // The index handed to purchaseHistoryRecordToMap is the record's position in the list,
        // e.g. the third record gets index 2.
        for(int i=0; i<purchaseList.size(); i++) {
            response.pushMap(purchaseHistoryRecordToMap(purchaseList.get(i), i));
        }
        return response;
    }


    public static WritableArray purchasesToArray(List<Purchase> purchases) {
        WritableArray response = Arguments.createArray();
        for(int i=0; i<purchases.size(); i++) {
            response.pushMap(purchaseToMap(purchases.get(i), i));
        }
        return response;
    }

    public static WritableMap productDetailsToMap(ProductDetails productDetails, int index) {
        WritableMap response = Arguments.createMap();
        response.putString("id", productDetails.getProductId());
        response.putInt("index", index);
        response.putString("title", productDetails.getTitle());
        response.putString("description", productDetails.getDescription());

        // The Billing library returns null here for products that are not subscriptions.
        List<ProductDetails.SubscriptionOfferDetails> offerList = productDetails.getSubscriptionOfferDetails();
        WritableArray responseOfferList = Arguments.createArray();
        // A null offer list still yields an empty "subscriptionOffer" array, so JavaScript always
        // finds the key.
        if(offerList != null) {
            // Counts offers within this one product; the product's own position comes from the
            // caller's index parameter.
            int i=0;
            for(ProductDetails.SubscriptionOfferDetails offer : offerList) {
                WritableMap responseOffer = Arguments.createMap();

                WritableArray pricingPhaseList = Arguments.createArray();
                for (ProductDetails.PricingPhase pricingPhase : offer.getPricingPhases().getPricingPhaseList()) {
                    WritableMap pricingPhaseResponse = Arguments.createMap();
                    pricingPhaseResponse.putString("price", pricingPhase.getFormattedPrice());
                    pricingPhaseResponse.putString("currency", pricingPhase.getPriceCurrencyCode());
                    // Price in micros passed as double, e.g. a price of 4.99 arrives as 4990000.
                    pricingPhaseResponse.putDouble("value", pricingPhase.getPriceAmountMicros());
                    pricingPhaseResponse.putString("subscriptionPeriod", pricingPhase.getBillingPeriod());
                    pricingPhaseResponse.putInt("billingCycleCount", pricingPhase.getBillingCycleCount());
                    pricingPhaseResponse.putInt("recurrenceMode", pricingPhase.getRecurrenceMode());
                    pricingPhaseList.pushMap(pricingPhaseResponse);
                }
                // offerIndex is the offer's position in getSubscriptionOfferDetails(), so the
                // first offer gets 0.
                responseOffer.putInt("offerIndex", i);
                responseOffer.putArray("offerDetails", pricingPhaseList);
                responseOfferList.pushMap(responseOffer);
                i++;
            }
        }
        response.putArray("subscriptionOffer", responseOfferList);
        return response;
    }

    public static WritableArray productDetailsListToArray(List<ProductDetails> productDetailsList) {
        WritableArray response = Arguments.createArray();
        // The list must be non-null; each product's position becomes its "index" entry.
        for (int i=0; i<productDetailsList.size(); i++) {
            response.pushMap(productDetailsToMap(productDetailsList.get(i), i));
        }
        return response;
    }

    /**
     * The list must be non-null; ids are pushed in iteration order, and an empty list gives an
     * empty array.
     */
    public static WritableArray stringListToArray(List<String> subscriptionsIds) {
        WritableArray responseSubscriptionIds = Arguments.createArray();
        for(String id : subscriptionsIds) {
            responseSubscriptionIds.pushString(id);
        }
        return responseSubscriptionIds;
    }


}
