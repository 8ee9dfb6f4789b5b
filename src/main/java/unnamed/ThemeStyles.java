/*
 * Defines int style resource identifiers as public static final fields, so they can be looked up
 * by name. Seven of them are assigned in the static block rather than at their declaration, which
 * changes how other code sees them.
 */
package unnamed;

public final class ThemeStyles {

	/**
	 * Fields without an initializer here are blank finals, assigned exactly once in the static
	 * block below; Java rejects the class if any is left unassigned or assigned twice.
	 */
	public static final int BottomSheet;
	public static final int BottomSheet_Button_TextAppearance;
	/**
	 * Fields initialized at declaration with a literal are compile-time constants, so code
	 * compiled against this class copies their values and can use them as switch case labels.
	 */
	public static final int BottomSheet_Button_TextAppearance_Dark = 2131820716;
	public static final int BottomSheet_Dark = 2131820717;
	public static final int BottomSheet_GridItem = 2131820718;
	public static final int BottomSheet_GridItem_TextAppearance;
	public static final int BottomSheet_GridItem_TextAppearance_Dark = 2131820720;
	public static final int BottomSheet_ListItem = 2131820721;
	public static final int BottomSheet_ListItem_TextAppearance;
	public static final int BottomSheet_ListItem_TextAppearance_Dark = 2131820723;
	public static final int BottomSheet_Message = 2131820724;
	public static final int BottomSheet_Message_TextAppearance;
	public static final int BottomSheet_Message_TextAppearance_Dark = 2131820726;
	public static final int BottomSheet_Message_Title = 2131820727;
	public static final int BottomSheet_Message_Title_TextAppearance;
	public static final int BottomSheet_Message_Title_TextAppearance_Dark = 2131820729;
	public static final int BottomSheet_TextAppearance_Medium = 2131820730;
	public static final int BottomSheet_Title = 2131820731;
	public static final int BottomSheet_Title_TextAppearance;
	public static final int BottomSheet_Title_TextAppearance_Dark = 2131820733;
	public static final int BottomSheetActionButton = 2131820734;
	public static final int TextAppearance_Compat_Notification = 2131820837;
	public static final int TextAppearance_Compat_Notification_Info = 2131820838;
	public static final int TextAppearance_Compat_Notification_Info_Media = 2131820839;
	public static final int TextAppearance_Compat_Notification_Line2 = 2131820840;
	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820841;
	public static final int TextAppearance_Compat_Notification_Media = 2131820842;
	public static final int TextAppearance_Compat_Notification_Time = 2131820843;
	public static final int TextAppearance_Compat_Notification_Time_Media = 2131820844;
	public static final int TextAppearance_Compat_Notification_Title = 2131820845;
	public static final int TextAppearance_Compat_Notification_Title_Media = 2131820846;
	public static final int Widget_Compat_NotificationActionContainer = 2131820966;
	public static final int Widget_Compat_NotificationActionText = 2131820967;
	public static final int Widget_Support_CoordinatorLayout = 2131820987;

	static {
		BottomSheet = 2131820714;
		BottomSheet_Button_TextAppearance = 2131820715;
		BottomSheet_GridItem_TextAppearance = 2131820719;
		BottomSheet_ListItem_TextAppearance = 2131820722;
		BottomSheet_Message_TextAppearance = 2131820725;
		BottomSheet_Message_Title_TextAppearance = 2131820728;
		BottomSheet_Title_TextAppearance = 2131820732;
	}
}
