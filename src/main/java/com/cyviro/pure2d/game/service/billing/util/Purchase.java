package com.cyviro.pure2d.game.service.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Google Play returns it: its JSON (productId, purchaseToken, ...).
 */
public final class Purchase {

    private final String itemType;
    private final String sku;
    private final String token;
    private final String originalJson;

    /**
     * @param itemType "inapp" or "subs"
     * @throws JSONException if the purchase data is not a JSON object
     */
    public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        final JSONObject o = new JSONObject(jsonPurchaseInfo);
        this.sku = o.optString("productId");
        this.token = o.optString("purchaseToken");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "):" + originalJson;
    }
}
