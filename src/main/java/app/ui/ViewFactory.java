package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

public class ViewFactory {

	private final Context context;

	// Constructor to initialize with a specific context
	public ViewFactory(Context context) {
		this.context = context;
	}

/**
* Creates an AlertDialog.Builder based on the provided parameters.
* 
* @param title The title of the dialog.
* @param originalIcon The original drawable icon.
* @param message The message of the dialog.
* @param iconResId The resource ID of the icon to be used.
* @param onClickListener The OnClickListener for item and button clicks.
* @param items Items to list in the dialog.
* @param customView Custom view for the dialog.
* @param customButtonText The text for the custom button.
* @param showCustomButton Whether to show the custom button.
* @return The created AlertDialog.Builder.
*/
public AlertDialog.Builder createDialogBuilder(String title, Drawable originalIcon, String message, int iconResId, DialogInterface.OnClickListener onClickListener, CharSequence[] items, View customView, CharSequence customButtonText, boolean showCustomButton) {
	// Initialize AlertDialog.Builder with the context
	AlertDialog.Builder builder = new AlertDialog.Builder(context);

	// Set the dialog title if provided
	if (title != null) {
		builder.setTitle(title);
	}

	// Set the dialog icon using the provided drawable if available
	if (originalIcon != null) {
		builder.setIcon(originalIcon);
	}

	// Set the dialog icon using the provided resource ID if available
	if (iconResId != 0) {
		// This runs after the drawable icon, so a nonzero iconResId replaces originalIcon when
		// both are given.
		builder.setIcon(iconResId);
	}

	// Set the dialog message if provided
	if (message != null) {
		builder.setMessage(message);
	}

	// Set the dialog items and their click listeners if provided
	if (items != null && items.length > 0 && onClickListener != null) {
		builder.setItems(items, onClickListener);
	}

	// Set the custom view if provided
	if (customView != null) {
		builder.setView(customView);
	}

	// Set the custom button if enabled and provided
	if (showCustomButton && customButtonText != null && onClickListener != null) {
		builder.setPositiveButton(customButtonText, onClickListener);
	}

	// Return the configured AlertDialog.Builder instance
	return builder;
}

/**
* Creates a customizable button with the given parameters.
* 
* @param buttonText The text to display on the button.
* @param textSizeSp The text size in sp (used if not 0).
* @param textColorResId The resource ID for the text color (used if not 0).
* @param bgColorResId The resource ID for the background color (used if not 0).
* @param drawableBg The drawable background (used if provided).
* @param useHtmlFormatting Whether to interpret buttonText as HTML.
* @param tag A tag to associate with the button.
* @param clickListener The click listener for the button.
* @return The created Button.
*/
public Button createButton(String buttonText, int textSizeSp, int textColorResId, int bgColorResId, Drawable drawableBg, boolean useHtmlFormatting, String tag, View.OnClickListener clickListener) {
	// Initialize button with the context
	Button button = new Button(context);

	// Set button text with HTML formatting if needed
	button.setText(useHtmlFormatting ? Html.fromHtml(buttonText, Html.FROM_HTML_MODE_LEGACY) : buttonText);

	// Set text size if textSizeSp is not 0
	if (textSizeSp != 0) {
		// The value is used directly as a size in sp, not looked up as a resource. For example, 16
		// gives 16sp text.
		button.setTextSize(textSizeSp);
	}

	// Set text color if textColorResId is not 0
	if (textColorResId != 0) {
		button.setTextColor(ContextCompat.getColor(context, textColorResId));
	}

	// Set drawable background if provided or use the default button background
	button.setBackground(drawableBg != null ? drawableBg : ContextCompat.getDrawable(context, DrawableIds.defaultButtonBackground));

	// Set background color if bgColorResId is not 0
	if (bgColorResId != 0) {
		// This runs after setBackground, so a nonzero bgColorResId replaces any drawable
		// background with a flat color.
		button.setBackgroundColor(ContextCompat.getColor(context, bgColorResId));
	}

	// Set the tag if provided
	if (tag != null) {
		button.setTag(tag);
	}

	// Set the click listener for the button
	if (clickListener != null) {
		button.setOnClickListener(clickListener);
	}

	// Return the configured button
	return button;
}

/**
* Creates an ImageView with the given parameters.
* 
* @param bitmap The bitmap for the image.
* @param drawable The drawable background.
* @param imageSource Any image source Glide can load.
* @param imageUrl The URL of the image.
* @return The created ImageView.
*/
public ImageView createImageView(Bitmap bitmap, Drawable drawable, Object imageSource, String imageUrl) {
	// Initialize ImageView with the context
	ImageView imageView = new ImageView(context);

	// Load the bitmap into the ImageView if available
	if (bitmap != null) {
	// Every Glide load below targets the same view. Glide cancels the earlier request on a view
	// when a new one starts, so the last non-null source wins: imageUrl, then imageSource, then
	// bitmap.
	Glide.with(context)
	.asBitmap()
	.load(bitmap)
	.into(imageView);
	}

	// Set the drawable background if available
	if (drawable != null) {
		imageView.setBackground(drawable);
	}

	// Load the image source using Glide if provided
	if (imageSource != null) {
	Glide.with(context)
	.load(imageSource)
	.into(imageView);
	}

	// Load the image from the URL using Glide if provided
	if (imageUrl != null) {
	Glide.with(context)
	.load(imageUrl)
	.into(imageView);
	}

	// Return the configured ImageView
	return imageView;
}

/**
* Creates a TextView with the given parameters.
* 
* @param textContent The content to display in the TextView.
* @param textColorResId The resource ID for the text color (used if not 0).
* @param bgColorResId The resource ID for the background color (used if not 0).
* @param gravity The gravity flags (used if not 0).
* @param paddingLeft The left padding in pixels.
* @param paddingTop The top padding in pixels.
* @param paddingRight The right padding in pixels.
* @param paddingBottom The bottom padding in pixels.
* @param useHtmlFormatting Whether to interpret textContent as HTML.
* @param drawableBackground The drawable background (used if provided).
* @return The created TextView.
*/
public TextView createTextView(String textContent, int textColorResId, int bgColorResId, int gravity, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, boolean useHtmlFormatting, Drawable drawableBackground) {
	// Initialize TextView with the context
	TextView textView = new TextView(context);

	// Set TextView content with HTML formatting if needed
	textView.setText(useHtmlFormatting ? Html.fromHtml(textContent, Html.FROM_HTML_MODE_LEGACY) : textContent);

	// Set text color if textColorResId is not 0
	if (textColorResId != 0) {
		// Color IDs are resolved through ContextCompat, so an invalid nonzero ID throws rather
		// than being ignored.
		textView.setTextColor(ContextCompat.getColor(context, textColorResId));
	}

	// Set background color if bgColorResId is not 0
	if (bgColorResId != 0) {
		textView.setBackgroundColor(ContextCompat.getColor(context, bgColorResId));
	}

	// Set padding
	textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

	// Set gravity if gravity is not 0
	if (gravity != 0) {
		// gravity holds raw Gravity flags, such as Gravity.CENTER, not a resource ID.
		textView.setGravity(gravity);
	}

	// Set the drawable background if provided
	if (drawableBackground != null) {
		// This runs after the color background, so a non-null drawable replaces bgColorResId's
		// color.
		textView.setBackground(drawableBackground);
	}

	// Return the configured TextView
	return textView;
}

// Method to create LayoutParams for margins and dimensions
public LinearLayout.LayoutParams createLayoutParams(int width, int height, int... margins) {
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
	// Margins apply only when exactly four values are given, in the order left, top, right,
	// bottom. For example, (MATCH_PARENT, WRAP_CONTENT, 8, 0, 8, 0) adds 8px side margins. Any
	// other count is ignored.
	if (margins.length == 4) {
		params.setMargins(margins[0], margins[1], margins[2], margins[3]);
	}
	return params;
}

// Method to create a LinearLayout with specified orientation
public LinearLayout createLinearLayout(int orientation) {
	LinearLayout layout = new LinearLayout(context);
	layout.setOrientation(orientation);
	return layout;
}
}
