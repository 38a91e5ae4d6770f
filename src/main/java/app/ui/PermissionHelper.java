package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests the permissions needed for the running Android version.
     * - Android 13+: Requests POST_NOTIFICATIONS if not granted.
     * - Android 10 to 12: Requests nothing (Scoped Storage).
     * - Android 9 and below: Requests READ/WRITE storage permissions.
     */
    public void requestStoragePermission() {
        // The Android 13+ branch asks for notification permission rather than storage. All
        // branches share request code 1456, which onStoragePermissionResult matches on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            Log.d("PermissionHelper", "No storage permission needed.");

            // Request POST_NOTIFICATIONS if not granted
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                // The request is asynchronous. The result reaches the activity's
                // onRequestPermissionsResult with code 1456, and no dialog appears if the
                // permission is already granted.
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1456
                );
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
            Log.d("PermissionHelper", "No storage permission needed for Scoped Storage. Use SAF.");
        } else {
            // Request READ/WRITE permissions for Android 9 and below
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    1456
                );
            }
        }
    }
	
	/**
	 * Only the first grant result is inspected. An empty array, which the platform sends when the
	 * request is interrupted, counts as denied.
	 */
	public void onStoragePermissionResult(int requestCode, int[] grantResults) {
		if (requestCode == 1456) { // Ensure this is the correct request code
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Log.e("PermissionHelper", "Permission denied! Cannot access storage.");
			}
		}
	}
}
