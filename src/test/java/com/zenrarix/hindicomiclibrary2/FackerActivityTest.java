package com.zenrarix.hindicomiclibrary2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FackerActivityTest {

    @After
    public void clearDatabaseFile() {
        // Clearing the property sends later tests back to the default sample file.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void greetsShowsTheStoryAndCloses() throws Exception {
        File db = File.createTempFile("story", ".json");
        db.deleteOnExit();
        Files.write(db.toPath(), "{\"story\": \"<h1>The Lamp</h1><p>It kept the <b>path</b> bright.</p>\"}".getBytes("UTF-8"));
        System.setProperty("firebase.database.file", db.getPath());

        FackerActivity activity = Robolectric.buildActivity(FackerActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Daily new story : Motivational, Comedy etc !", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("\u0925\u0948\u0902\u0915\u094d\u0938"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        String story = ((TextView) activity.findViewById(R.id.textViewFacker)).getText().toString();
        // The heading becomes its own line ending in a newline and the inline bold tags vanish, so
        // no "<" is left.
        assertTrue(story, story.startsWith("The Lamp\n") && story.contains("It kept the path bright."));
        assertFalse(story.contains("<"));

        activity.findViewById(R.id.fabClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingDatabaseOrStoryLeavesTheTextEmpty() throws Exception {
        File db = File.createTempFile("story", ".json");
        db.deleteOnExit();
        Files.write(db.toPath(), "{}".getBytes("UTF-8"));
        // The first path does not exist, so the read fails and onCancelled is called; the second
        // file holds no "story", so the value is null.
        for (String file : new String[]{"target/no-such-database.json", db.getPath()}) {
            System.setProperty("firebase.database.file", file);
            FackerActivity activity = Robolectric.buildActivity(FackerActivity.class).setup().get();
            // Idling delivers the posted database callback before the text is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", ((TextView) activity.findViewById(R.id.textViewFacker)).getText().toString());
        }
    }
}
