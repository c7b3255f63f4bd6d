/*
 * Constants for the app's style resource IDs, one per name, with consecutive values. Each follows
 * Android's 0xPPTTEEEE layout: 2131886080 is 0x7F120000, which is package 0x7F, type 0x12 and
 * entry 0. Each following name adds one, up to entry 13 for progressDialog.
 */
package app.ui.ids;

/**
 * Style numbers (type 0x12), in ASCII order of the names, pinned in res/values/public.xml.
 */
public final class StyleIds {
    public static final int AnimationPopup = 2131886080;
    public static final int BottomSheetEdit = 2131886081;
    public static final int BottomSheet_Dialog = 2131886082;
    public static final int ButtomDialogStyle = 2131886083;
    public static final int ButtonDialogAnim = 2131886084;
    public static final int CityPickerStyle = 2131886085;
    public static final int DefaultCityPickerAnimation = 2131886086;
    public static final int DialogFullScreen = 2131886087;
    public static final int coom_DialogStyle = 2131886088;
    public static final int dialog = 2131886089;
    public static final int dialogAnim = 2131886090;
    public static final int dialogDim = 2131886091;
    public static final int dialogWindowAnim = 2131886092;
    public static final int progressDialog = 2131886093;
}
