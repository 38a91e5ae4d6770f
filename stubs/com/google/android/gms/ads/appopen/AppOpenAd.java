// Stand-in for the Google Mobile Ads SDK, which is not served; an ad service is not rebuilt here.
// Every load answers on the main looper with a new ad, and showing one puts up a plain dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        // Always succeeds and ignores context, ad unit and request; the real SDK fetches an ad and
        // may call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Closing the dialog reports the ad as dismissed. */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Stand-in for an app-open ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                })
                .show();
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
