/*
 * Icon resource IDs kept as numbered, reassignable static ints.
 */
package app.ui;

/**
 * The class is abstract and has only static fields, so it cannot be instantiated itself and its
 * IDs are read through the class name.
 */
public abstract class IconIds {

	/**
	 * Each value is a literal int, so it must match the resource table of the built app for a
	 * lookup to reach the intended icon.
	 */
	public static int icon1 = 0x7f080005;
	public static int icon2 = 0x7f080007;
	public static int icon3 = 0x7f080008;
	public static int icon4 = 0x7f080046;
	public static int icon5 = 0x7f080047;
	public static int icon6 = 0x7f080065;
	public static int icon7 = 0x7f080076;
	public static int icon8 = 0x7f080077;
	public static int icon9 = 0x7f08009c;
	public static int icon10 = 0x7f0800a3;
	public static int icon11 = 0x7f0800b5;
	public static int icon12 = 0x7f0800b6;
	public static int icon13 = 0x7f0800b7;
	public static int icon14 = 0x7f0800b9;
	public static int icon15 = 0x7f0800e9;
	public static int icon16 = 0x7f0800f9;
	public static int icon17 = 0x7f080109;
	public static int icon18 = 0x7f08012e;
	public static int icon19 = 0x7f080148;
	public static int icon20 = 0x7f080176;
	public static int icon21 = 0x7f080180;
	public static int icon22 = 0x7f0801dd;
}
