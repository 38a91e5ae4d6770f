// Stand-in for the Google Mobile Ads SDK, which is not served; an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Lacks the real class's onAdShowedFullScreenContent, onAdImpression and onAdClicked callbacks.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
