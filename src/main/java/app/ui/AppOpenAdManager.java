package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
private static AppOpenAdManager instance;
private AppOpenAd appOpenAd;
private boolean firstAdShown = false;
private boolean isShowingAd = false;
private Activity currentActivity;
private long lastShownTime = 0;

public static synchronized AppOpenAdManager getInstance() {
	if (instance == null) {
		instance = new AppOpenAdManager();
	}
	return instance;
}

public void init(Application application) {
	application.registerActivityLifecycleCallbacks(this);
	loadAd();
}

private void loadAd() {
	// The load is skipped until some activity has resumed, since currentActivity is set only in
	// onActivityResumed and cleared when that activity is destroyed. For that reason the call
	// from init does nothing if no activity has resumed yet.
	if (appOpenAd != null || currentActivity == null) {
		return;
	}

	AdRequest request = new AdRequest.Builder().build();
	AppOpenAd.load(currentActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new AppOpenAd.AppOpenAdLoadCallback() {
		@Override
		public void onAdLoaded(AppOpenAd ad) {
			handleAd(ad);
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			// After a failure nothing retries here. The next attempt comes from a later
			// showAdIfAvailable call.
			appOpenAd = null;
		}

		public void handleAd(AppOpenAd ad) {
			appOpenAd = ad;
			
			// Show the first loaded ad right away
			if (!firstAdShown && currentActivity != null) {
				// firstAdShown is never cleared, so this automatic show happens at most once per
				// instance.
				firstAdShown = true;
				showAdIfAvailable(currentActivity, null);
			}
		}
	});
}

public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
	// isShowingAd is true while an ad is on screen, which stops a second show until the first is
	// dismissed or fails.
	if (appOpenAd == null || isShowingAd) {
		loadAd(); // Preload next ad
		return;
	}

	isShowingAd = true;
	appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
		@Override
		public void onAdDismissedFullScreenContent() {
			appOpenAd = null;
			isShowingAd = false;
			loadAd(); // Load next ad in background
		}

		@Override
		public void onAdFailedToShowFullScreenContent(AdError error) {
			// After a failed show, appOpenAd stays set, so the same ad is tried again on the next
			// call.
			isShowingAd = false;
		}
	});
	appOpenAd.show(activity);
}

@Override
public void onActivityResumed(Activity activity) {
	currentActivity = activity;
	long currentTime = System.currentTimeMillis();
	// The interval is 600,000 ms, and the first resume always passes because lastShownTime starts
	// at 0. lastShownTime is updated even when no ad is ready, so the next attempt waits a further
	// ten minutes.
	if (currentTime - lastShownTime > 10 * 60 * 1000) { // Show every 10 minutes
		lastShownTime = currentTime;
		showAdIfAvailable(activity, null);
	}
}

@Override public void onActivityCreated(Activity a, Bundle b) {}
@Override public void onActivityStarted(Activity a) {}
@Override public void onActivityPaused(Activity a) {}
@Override public void onActivityStopped(Activity a) {}
@Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
@Override public void onActivityDestroyed(Activity a) {
	// Drop the destroyed activity so this singleton does not keep it alive.
	if (currentActivity == a) {
		currentActivity = null;
	}
}
}
