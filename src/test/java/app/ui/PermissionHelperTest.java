/*
 * Checks which permission requestStoragePermission asks for at each Android level and how
 * onStoragePermissionResult reports refusals. At the SDK level the tests run on, notifications are
 * asked for only while they are not granted. At 29 nothing is asked, and at 28 read and write
 * storage are asked together, always under request code 1456. A result logs an error under the
 * "PermissionHelper" tag only for that code and only when the grant is missing.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private Activity activity;
    private PermissionHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new PermissionHelper(activity);
    }

    @After
    public void restoreSdk() {
        // Two tests overwrite the static SDK_INT, so it is set back to 35 after each test to keep
        // the next test at that level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void asksForNotificationsOnAndroid13UntilGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        helper.requestStoragePermission();
        // A permission that is already granted leads to no request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        helper.requestStoragePermission();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1456, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
    }

    @Test
    public void asksForStorageOnlyBelowAndroid10() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        helper.requestStoragePermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        helper.requestStoragePermission();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1456, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }

    @Test
    public void logsADenialOnlyForItsOwnRequest() {
        helper.onStoragePermissionResult(7, new int[]{PackageManager.PERMISSION_DENIED});
        helper.onStoragePermissionResult(1456, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, denials());
        helper.onStoragePermissionResult(1456, new int[]{PackageManager.PERMISSION_DENIED});
        // An empty result array also counts as a denial, so the count is 2: one denied result and
        // one empty one. Code 7 and the granted result add none.
        helper.onStoragePermissionResult(1456, new int[0]);
        assertEquals(2, denials());
    }

    private static long denials() {
        // Counts only ERROR entries, so other log levels under the tag don't affect the
        // assertions.
        return ShadowLog.getLogsForTag("PermissionHelper").stream().filter(log -> log.type == Log.ERROR).count();
    }
}
