// Stand-in for the Google Mobile Ads SDK, which is not served; an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Carries no response info, unlike the real LoadAdError.
 */
public class LoadAdError extends AdError {
}
