/*
 * String resource IDs held as static ints that code may reassign.
 */
package app.ui;

public abstract class StringIds {

    public static int stringAppName = 0x7f110035;
	public static int stringInstallMessage = 0x7f11005a;
}
