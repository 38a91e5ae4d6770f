/*
 * Exercises MarketInstaller through Robolectric's recorded activity starts and dialogs. A trusted
 * package name opens the market details page, trimmed of spaces, and falls back to the web store
 * when no app handles the market link. An untrusted URI first shows a warning, then a steps
 * dialog, and only after both are accepted is the URI viewed. parseJsonToMap turns JSON into a map
 * of strings.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MarketInstallerTest {

    private Activity activity;
    private MarketInstaller installer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same activity is passed for both constructor arguments.
        installer = new MarketInstaller(activity, activity);
    }

    @Test
    public void trustedSourceOpensTheStore() {
        installer.installApp(" some.pkg ", true);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=some.pkg"), market.getData());
    }

    @Test
    public void trustedSourceFallsBackToTheWebStore() {
        // With activity checks on, starting an intent that nothing resolves fails, so the market
        // link fails and only the web link, registered below with a browser, can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=some.pkg"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        installer.installApp("some.pkg", true);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void untrustedSourceWarnsThenOpensTheUri() {
        installer.installApp("https://example.org/app.apk", false);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A fresh call shows a new warning; accepting it leads to the steps dialog rather than
        // straight to the URI.
        installer.installApp("https://example.org/app.apk", false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog steps = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(steps).getMessage().toString().startsWith("Step 1"));
        steps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/app.apk"), opened.getData());
    }

    @Test
    public void jsonValuesBecomeStringsAndInvalidJsonGivesNone() {
        Map<?, ?> map = installer.parseJsonToMap("{\"n\": 3, \"ok\": true, \"s\": \"x\"}");
        // Numbers and booleans come back as their string forms, for example 3 as "3".
        assertEquals(Map.of("n", "3", "ok", "true", "s", "x"), map);
        // Truncated JSON yields an empty map, not an exception.
        assertTrue(installer.parseJsonToMap("{\"n\": ").isEmpty());
    }
}
