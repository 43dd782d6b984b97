/*
 * Drives BillingModule and RatingModule through AppExampleTest.call with no store app present, so
 * every request ends with a fixed failure code or rejection, and checks the JSON that
 * PurchaseMapper builds from purchases and product details parsed from raw JSON. billingField
 * reads private fields of the running BillingModule by reflection to reach its client and its
 * purchase listener. Each test first launches a fresh app, so the module starts uninitialized.
 */
package com.fenrifen.trackit;

import static com.fenrifen.trackit.AppExampleTest.call;
import static com.fenrifen.trackit.AppExampleTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.react.bridge.ReactContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/** Jobs 14 and 15 on the real Play libraries, without the Play Store app, and PurchaseMapper. */
@RunWith(RobolectricTestRunner.class)
public class BillingRatingTest {
  /**
   * One purchase in the JSON form that Purchase and PurchaseHistoryRecord parse; its purchaseState
   * 0 comes out as 1 in the mapped result below.
   */
  private static final String PURCHASE = "{\"packageName\":\"com.fenrifen.trackit\",\"productIds\":[\"monthly\",\"yearly\"],"
      + "\"purchaseState\":0,\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok\",\"acknowledged\":true,\"autoRenewing\":false}";
  private ReactContext context;

  @Before
  public void startApp() throws Exception {
    context = AppExampleTest.startApp();
  }

  private String js(String method, String args) throws Exception {
    return call(context, method, args).toString();
  }

  /**
   * Reads the named private field from the module instance the running context holds, not from a
   * new one.
   */
  private Object billingField(String name) throws Exception {
    Field field = BillingModule.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(context.getNativeModule("BillingModule"));
  }

  @Test
  public void subscriptionsWithoutThePlayStore() throws Exception {
    // Before initializeAsync the module has no client, so even a request rejects.
    assertEquals("reject CLIENT_NOT_INITIALIZED: Client not initialized", js("BillingModule.getPurchasesAsync", "[]"));
    assertEquals("resolve null", js("BillingModule.initializeAsync", "[]"));
    Object client = billingField("billingClient");
    // A second initializeAsync keeps the first client, checked by identity.
    assertEquals("resolve null", js("BillingModule.initializeAsync", "[]"));
    assertSame(client, billingField("billingClient"));
    // connectAsync resolves with the failing response code instead of rejecting, and each later
    // request without a connection resolves with code -1.
    assertEquals("resolve {\"responseCode\":3}", js("BillingModule.connectAsync", "[]"));
    assertEquals("resolve {\"responseCode\":-1}", js("BillingModule.getProductsAsync", "[[\"a\", \"b\"]]"));
    assertEquals("resolve {\"responseCode\":-1}", js("BillingModule.getPurchasesAsync", "[]"));
    assertEquals("resolve {\"responseCode\":-1}", js("BillingModule.getPurchaseHistoryAsync", "[]"));
    assertEquals("resolve {\"responseCode\":-1}", js("BillingModule.acknowledgePurchaseAsync", "[\"tok\"]"));
    // No product details were ever loaded, because getProductsAsync failed above.
    assertEquals("reject NO_SKU_DETAILS: No details about purchasable items",
        js("BillingModule.launchBillingFlow", "[0, 0, \"account\"]"));
    assertEquals("resolve null", js("BillingModule.disconnectAsync", "[]"));
    // After onHostPause the module rejects as if no activity existed.
    context.onHostPause(context.getCurrentActivity());
    // With no activity the same call rejects for the activity although details are still missing,
    // so the activity check comes first.
    assertEquals("reject ACTIVITY_DOES_NOT_EXIST: Current activity does not exist",
        js("BillingModule.launchBillingFlow", "[0, 0, \"account\"]"));
  }

  @Test
  public void purchaseUpdatesAreEmitted() throws Exception {
    // Calls the module's own listener directly, skipping the billing client.
    PurchasesUpdatedListener listener = (PurchasesUpdatedListener) billingField("purchasesUpdatedListener");
    listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), List.of(new Purchase(PURCHASE, "sig")));
    // A nonzero code with a null purchase list is emitted with responseCode only.
    listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(), null);
    List<Object[]> events = context.getEmittedEvents();
    // Each update emits exactly one event, in call order.
    assertEquals(2, events.size());
    // productIds are renamed subscriptionIds and acknowledged isAcknowledged, and index is the
    // purchase's position in the list.
    assertEquals("{\"responseCode\":0,\"results\":[{\"index\":0,\"packageName\":\"com.fenrifen.trackit\",\"purchaseState\":1,"
        + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok\",\"subscriptionIds\":[\"monthly\",\"yearly\"],"
        + "\"isAcknowledged\":true,\"isAutoRenewing\":false}]}", json(events.get(0)[1]));
    assertEquals("{\"responseCode\":1}", json(events.get(1)[1]));
  }

  @Test
  public void mapperKeepsIndexAndOfferOrder() throws Exception {
    PurchaseHistoryRecord record = new PurchaseHistoryRecord(PURCHASE, "sig");
    // The same record twice gives index 0 and then 1 with otherwise equal fields.
    assertEquals("[{\"index\":0,\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok\",\"subscriptionIds\":[\"monthly\",\"yearly\"]},"
            + "{\"index\":1,\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok\",\"subscriptionIds\":[\"monthly\",\"yearly\"]}]",
        json(PurchaseMapper.purchaseHistoryToArray(List.of(record, record))));
    // Template for one pricing phase; String.format fills price text, micros, billing cycle count
    // and recurrence mode.
    String phase = "{\"formattedPrice\":\"%s\",\"priceAmountMicros\":%d,\"priceCurrencyCode\":\"EUR\","
        + "\"billingPeriod\":\"P1M\",\"billingCycleCount\":%d,\"recurrenceMode\":%d}";
    String offer = "{\"offerIdToken\":\"%s\",\"basePlanId\":\"base\",\"offerTags\":[],\"pricingPhases\":[" + phase + "]}";
    // ProductDetails has a non-public String constructor, opened by reflection to build instances
    // from raw JSON.
    Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
    constructor.setAccessible(true);
    ProductDetails subscription = constructor.newInstance("{\"productId\":\"monthly\",\"type\":\"subs\",\"title\":\"Monthly\","
        + "\"name\":\"Monthly\",\"description\":\"Track\",\"skuDetailsToken\":\"t\",\"subscriptionOfferDetails\":["
        + String.format(offer, "o1", "0,00 €", 0, 1, 2) + "," + String.format(offer, "o2", "1,99 €", 1990000, 0, 1) + "]}");
    ProductDetails inApp = constructor.newInstance("{\"productId\":\"coins\",\"type\":\"inapp\",\"title\":\"Coins\","
        + "\"name\":\"Coins\",\"description\":\"Gold\",\"skuDetailsToken\":\"t\"}");
    // Offers keep their order as offerIndex 0 and 1, priceAmountMicros passes unchanged as value
    // and billingPeriod as subscriptionPeriod; the in-app product without offers gets index 1 and
    // an empty subscriptionOffer.
    assertEquals("[{\"id\":\"monthly\",\"index\":0,\"title\":\"Monthly\",\"description\":\"Track\",\"subscriptionOffer\":["
        + "{\"offerIndex\":0,\"offerDetails\":[{\"price\":\"0,00 €\",\"currency\":\"EUR\",\"value\":0,\"subscriptionPeriod\":\"P1M\","
        + "\"billingCycleCount\":1,\"recurrenceMode\":2}]},"
        + "{\"offerIndex\":1,\"offerDetails\":[{\"price\":\"1,99 €\",\"currency\":\"EUR\",\"value\":1990000,\"subscriptionPeriod\":\"P1M\","
        + "\"billingCycleCount\":0,\"recurrenceMode\":1}]}]},"
        + "{\"id\":\"coins\",\"index\":1,\"title\":\"Coins\",\"description\":\"Gold\",\"subscriptionOffer\":[]}]",
        json(PurchaseMapper.productDetailsListToArray(List.of(subscription, inApp))));
  }

  @Test
  public void ratingWithoutThePlayStore() throws Exception {
    // The review info request fails first; after onHostPause the same call rejects for the missing
    // activity instead.
    assertEquals("reject FAILED_TO_REQUEST_RATING: Requesting Info Failed", js("RatingModule.requestRating", "[]"));
    context.onHostPause(context.getCurrentActivity());
    assertEquals("reject ACTIVITY_DOES_NOT_EXIST: Current activity does not exist", js("RatingModule.requestRating", "[]"));
  }
}
