// Stand-in for Play Billing 1.x (see BillingClient). A product is described only when a price for it is set locally:
// system property "billingclient.price.<sku>", else "billingclient.price" for every SKU, else the app's asset
// billing-prices.properties; with none the store knows no product (an empty answer), as Play does for SKUs it does
// not sell.
package com.android.billingclient.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    static String localPrice(Context context, String sku) {
        String price = System.getProperty("billingclient.price." + sku, System.getProperty("billingclient.price"));
        if (price != null) return price;
        Properties prices = new Properties();
        try (InputStream in = context.getAssets().open("billing-prices.properties")) {
            prices.load(in);
        } catch (IOException e) {
            return null;
        }
        return prices.getProperty(sku);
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
