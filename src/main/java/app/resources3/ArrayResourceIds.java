/*
 * Holds integer ids for Android array resources, one consecutive value per name from 2130903040 to
 * 2130903055. Each name must keep its exact value so lookups return the matching resource.
 */
package app.resources3;

public abstract class ArrayResourceIds {
    public static final int array_client_type = 2130903040;
    public static final int array_package_type = 2130903041;
    public static final int array_platform_type = 2130903042;
    public static final int com_google_android_gms_fonts_certs = 2130903043;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903044;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903045;
    public static final int document_names = 2130903046;
    public static final int exo_controls_playback_speeds = 2130903047;
    public static final int preloaded_fonts = 2130903048;
    public static final int string_array_language;
    public static final int string_array_qc_type = 2130903050;
    public static final int string_array_qc_type_SLCM = 2130903051;
    public static final int string_array_theme;
    public static final int trading_array_package_type = 2130903053;
    public static final int trading_unit_of_measure = 2130903054;
    public static final int unit_of_measure = 2130903055;

    static {
        // These two are assigned here instead of inline, so they are not compile-time constants
        // and other classes read them at run time.
        string_array_language = 2130903049;
        string_array_theme = 2130903052;
    }
}
