/*
 * Layout resource IDs stored as static ints that any code may reassign.
 */
package app.ui;

public abstract class LayoutIds {

	public static int layoutMain = 0x7f050071;
	public static int layoutDialog = 0x7f050318;
}
