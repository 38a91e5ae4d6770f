/*
 * Asks the Google Play in-app update API whether a newer version exists and, if one does, starts
 * the update flow on the held activity, preferring an immediate update over a flexible one. The
 * constructor builds the update manager from the activity, registerUpdateListener starts the
 * asynchronous query, and handleUpdateResult runs once the query succeeds.
 */
package app.ui;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateHelper {

	private final Activity activity;
	private final AppUpdateManager updateManager;

	public AppUpdateHelper(Activity activity) {
		this.activity = activity;
		this.updateManager = AppUpdateManagerFactory.create(activity);
	}

	// Method to register the update listener
	public void registerUpdateListener() {
		Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
		// Only success is handled, so a failed query starts no update flow.
		appUpdateInfoTask.addOnSuccessListener(result -> handleUpdateResult(result));
	}

	// Method to handle the update result
	private void handleUpdateResult(AppUpdateInfo result) {
		if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
			// When neither type is allowed, no flow starts.
			if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
				updateManager.startUpdateFlow(result, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
			} else if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
				updateManager.startUpdateFlow(result, activity, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
			}
		}
	}
}
