/*
 * Checks which Play in-app update flow AppUpdateHelper starts: the immediate flow when an update
 * allows it, the flexible flow's confirmation dialog when only flexible is allowed, and nothing
 * when no update exists. Each test sets the fake's state first; check then builds the helper,
 * registers it and drains the main looper before the fake is read.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Play Store is not here: Play's own FakeAppUpdateManager stands behind AppUpdateManagerFactory. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppUpdateHelperTest.ShadowFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
public class AppUpdateHelperTest {

    /**
     * Replaces the static factory method so the helper receives this test's fake;
     * instrumentedPackages in the config lets Robolectric shadow this Play class.
     */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowFactory {
        /**
         * Static because create is static; setUp refills it for every test, before any helper is
         * built.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowFactory.fake = new FakeAppUpdateManager(activity);
    }

    private void check() {
        new AppUpdateHelper(activity).registerUpdateListener();
        // Listeners that the helper attached to the fake's tasks run on the main looper, so idling
        // lets them finish before the flow state is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsTheImmediateFlowWhenAllowed() {
        // Given only an available version code, the fake allows both immediate and flexible
        // updates.
        ShadowFactory.fake.setUpdateAvailable(2);
        check();
        assertTrue(ShadowFactory.fake.isImmediateFlowVisible());
        assertFalse(ShadowFactory.fake.isConfirmationDialogVisible());
    }

    @Test
    public void startsTheFlexibleFlowWhenOnlyItIsAllowed() {
        ShadowFactory.fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        check();
        assertTrue(ShadowFactory.fake.isConfirmationDialogVisible());
        assertFalse(ShadowFactory.fake.isImmediateFlowVisible());
    }

    @Test
    public void doesNothingWithoutAnUpdate() {
        ShadowFactory.fake.setUpdateNotAvailable();
        check();
        assertFalse(ShadowFactory.fake.isImmediateFlowVisible() || ShadowFactory.fake.isConfirmationDialogVisible());
    }
}
