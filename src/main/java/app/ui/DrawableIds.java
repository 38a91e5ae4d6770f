/*
 * Drawable resource IDs as reassignable static ints; ViewFactory.createButton falls back to
 * defaultButtonBackground.
 */
package app.ui;

public abstract class DrawableIds {

    public static int logoImage = 0x7f07007c;
	public static int defaultButtonBackground = 0x7f070085;
	public static int placeholderImage = 0x7f0700c1;
	public static int emptyImage = 0x7f070101;
}
