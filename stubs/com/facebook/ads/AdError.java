// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is served by no
// registry here: only the members this app calls, and no ad network is ever reached.
package com.facebook.ads;

/**
 * Carries no error code, unlike the SDK's AdError, which also answers getErrorCode.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
