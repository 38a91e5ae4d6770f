package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {

    @Before
    public void resetSingleton() {
        // Without clearing the static instance, an ad loaded in one test would carry into the
        // next.
        ReflectionHelpers.setStaticField(AppOpenAdManager.class, "instance", null);
    }

    @Test
    public void showsAnAdOnFirstResumeThenLoadsTheNextAndWaitsTenMinutes() {
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertNotNull(ReflectionHelpers.getField(manager, "appOpenAd"));
        assertSame(ad, ShadowDialog.getLatestDialog());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ad, ShadowDialog.getLatestDialog());
    }
}
