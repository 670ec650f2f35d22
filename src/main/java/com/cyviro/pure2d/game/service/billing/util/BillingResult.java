package com.cyviro.pure2d.game.service.billing.util;

/**
 * The outcome of a billing operation: a response code (0 is success; Google Play's codes are 1 to
 * 8, the helper's own are -1001 to -1010) and a message.
 */
public final class BillingResult {

    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        // A null or blank message becomes the code's description. Otherwise the description is
        // appended, e.g. "Setup successful. (response: 0:OK)".
        this.message = message == null || message.trim().isEmpty() ? BillingHelper.getResponseDesc(response)
                : message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
