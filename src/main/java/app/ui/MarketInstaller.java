/*
 * Sends the user to an app listing or an install link. installApp either opens the Play Store
 * listing, falling back to the web page when no app handles the market URI, or shows a warning
 * dialog. That dialog's confirm button opens a second dialog, and its OK button opens the trimmed
 * id string itself as a URI. The ViewFactory field is set in installApp and read by the dialog
 * callbacks, so installApp must run before them. parseJsonToMap stands apart and copies a JSON
 * object's top-level values into a map as strings.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketInstaller {

	private final Context context;
	private final Activity activity;
	public ViewFactory viewFactory;

	public MarketInstaller(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void installApp(String packageId, boolean trustedSource) {
		viewFactory = new ViewFactory(context);
		// The trimmed value feeds both the store queries and the raw URI that openInstallerUrl
		// opens.
		String packageName = packageId.trim();

		if (trustedSource) {
			Uri marketUri = Uri.parse("market://details?id=" + packageName);
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			// NO_HISTORY drops the store screen from the back stack once the user leaves it, and
			// NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

			try {
				activity.startActivity(marketIntent);
			} catch (ActivityNotFoundException e) {
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
				activity.startActivity(webIntent);
			}
		} else {
			AlertDialog.Builder builder = viewFactory.createDialogBuilder("नागराज and others : कॉमिक्स (Un-Official)", null,
				"This is un-official comic app where you can read hindi comics of Nagraj, dhruv, doga, bhediya and anthony, login and install with package manager!",
				0, null, null, null, null, false);
			builder.setPositiveButton("✔ Install anyway", (dialog, which) -> showInstallerDialog(packageName, dialog, which));
			builder.setNegativeButton("✘ Don't install", MarketInstaller::dismissDialog);
			builder.create().show();
		}
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void showInstallerDialog(String packageName, DialogInterface dialog, int which) {
		AlertDialog.Builder builder = viewFactory.createDialogBuilder("Select an account to login and install", null,
			"Step 1 - Login with email id\n Step 2- Open with 'Package Installer'",
			0, null, null, null, null, false);
		builder.setPositiveButton("OK", (d, w) -> openInstallerUrl(packageName, d, w));
		builder.create().show();
	}

	// Opens the given string itself as a URI
	private void openInstallerUrl(String packageName, DialogInterface dialog, int which) {
		Uri installerUri = Uri.parse(packageName);
		Intent installerIntent = new Intent(Intent.ACTION_VIEW, installerUri);
		activity.startActivity(installerIntent);
	}

	public HashMap parseJsonToMap(String jsonString) {
	HashMap map = new HashMap();
	try {
		// A parse failure throws here before any key is read, so malformed input returns an empty
		// map.
		JSONObject jsonObject = new JSONObject(jsonString);
		Iterator<String> keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			String value = jsonObject.getString(key);
			map.put(key, value);
		}
	} catch (JSONException e) {
		// Invalid JSON yields the entries read so far
	}
	return map;
}
}
