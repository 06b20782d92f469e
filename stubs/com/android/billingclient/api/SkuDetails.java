// Stand-in for Play Billing 1.x (see BillingClient). A product is described only when a price for it is set locally:
// system property "billingclient.price.<sku>", else "billingclient.price" for every SKU; with neither the store
// knows no product (an empty answer), as Play does for SKUs it does not sell.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    static String localPrice(String sku) {
        return System.getProperty("billingclient.price." + sku, System.getProperty("billingclient.price"));
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
