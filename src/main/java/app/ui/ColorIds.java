/*
 * Color resource IDs held as static ints that any code may reassign.
 */
package app.ui;

public abstract class ColorIds {

	public static int colorPrimary = 0x7f0b001c;
	public static int colorAccent = 0x7f0b001d;
	public static int colorText = 0x7f0b006a;
	public static int colorBackground = 0x7f0b0075;
}
