/*
 * Checks what ViewFactory builds from its arguments, inspecting each view through Robolectric
 * shadows after it is created. Text given with the HTML flag set is rendered with its tags
 * dropped. Colour arguments are resource ids resolved to colours. Optional arguments left null or
 * zero are skipped or replaced by defaults. The image test attaches its views to the activity and
 * polls the main looper, because the bitmap may be applied after creation.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewFactoryTest {

    private Activity activity;
    private ViewFactory factory;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        factory = new ViewFactory(activity);
    }

    @Test
    public void dialogBuilderSetsWhatIsGiven() {
        List<Integer> clicked = new ArrayList<>();
        View custom = new View(activity);
        AlertDialog dialog = factory.createDialogBuilder("Title", null, "Message", android.R.drawable.ic_dialog_info,
                (d, which) -> clicked.add(which), new CharSequence[]{"red", "green"}, custom, "Apply", true).show();
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        assertSame(custom, shadowOf(dialog).getView());
        assertEquals("Apply", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Clicking the second item passes index 1 to the listener.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(List.of(1), clicked);

        // With title, message, icon, listener and view all null or zero, neither the items nor the
        // Apply button end up on the dialog, even though both are passed.
        AlertDialog bare = factory.createDialogBuilder(null, null, null, 0, null, new CharSequence[]{"red"}, null, "Apply", true).show();
        assertNull(bare.getListView());
        assertEquals(View.GONE, bare.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void buttonUsesDefaultBackgroundUnlessAColourIsGiven() {
        List<View> clicks = new ArrayList<>();
        // A background of 0 selects the default state-list drawable, and the true flag renders the
        // HTML, as the raw text of the false call below shows.
        Button button = factory.createButton("<b>Go</b>", 16, android.R.color.white, 0, null, true, "go", clicks::add);
        assertEquals("Go", button.getText().toString());
        assertEquals(16f, button.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        assertTrue(button.getBackground() instanceof StateListDrawable);
        assertEquals("default_button_background", activity.getResources().getResourceEntryName(DrawableIds.defaultButtonBackground));
        assertEquals("go", button.getTag());
        button.performClick();
        // The click listener receives the clicked button itself.
        assertEquals(List.of(button), clicks);

        Button flat = factory.createButton("<b>Go</b>", 0, 0, android.R.color.black, null, false, null, null);
        assertEquals("<b>Go</b>", flat.getText().toString());
        // A non-zero background colour id gives a flat ColorDrawable of that colour instead.
        assertEquals(Color.BLACK, ((ColorDrawable) flat.getBackground()).getColor());
    }

    @Test
    public void imageViewLoadsABitmapAndSurvivesABadUrl() throws InterruptedException {
        ColorDrawable background = new ColorDrawable(Color.BLUE);
        ImageView image = factory.createImageView(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), background, null, null);
        image.setLayoutParams(factory.createLayoutParams(20, 20));
        activity.setContentView(image);
        ImageView broken = factory.createImageView(null, null, null, "http://127.0.0.1:9/none.png");
        broken.setLayoutParams(factory.createLayoutParams(20, 20));
        activity.addContentView(broken, broken.getLayoutParams());
        // Polls up to 100 times with 50 ms sleeps, about 5 s in all, idling the main looper each
        // time so work posted there can run.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // The given background drawable is set as is, not copied.
        assertSame(background, image.getBackground());
        // The URL that cannot load leaves the view without a drawable instead of throwing.
        assertNull(broken.getDrawable());
    }

    @Test
    public void textViewAppliesHtmlColoursGravityAndPadding() {
        TextView text = factory.createTextView("<i>Hi</i>", android.R.color.white, android.R.color.black, Gravity.CENTER,
                1, 2, 3, 4, true, null);
        assertEquals("Hi", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(Gravity.CENTER, text.getGravity());
        // Padding arguments are applied in left, top, right, bottom order.
        assertEquals(List.of(1, 2, 3, 4), List.of(text.getPaddingLeft(), text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom()));
    }

    @Test
    public void layoutParamsTakeMarginsOnlyInFours() {
        LinearLayout.LayoutParams four = factory.createLayoutParams(10, 20, 1, 2, 3, 4);
        assertEquals(List.of(10, 20, 1, 2, 3, 4), List.of(four.width, four.height, four.leftMargin, four.topMargin, four.rightMargin, four.bottomMargin));
        // Margins are applied only when exactly four follow width and height; with three, all
        // margins stay 0.
        LinearLayout.LayoutParams three = factory.createLayoutParams(10, 20, 1, 2, 3);
        assertEquals(List.of(0, 0, 0, 0), List.of(three.leftMargin, three.topMargin, three.rightMargin, three.bottomMargin));
        assertEquals(LinearLayout.VERTICAL, factory.createLinearLayout(LinearLayout.VERTICAL).getOrientation());
    }
}
