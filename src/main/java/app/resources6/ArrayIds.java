/*
 * Integer ids for array resources. The values rise by one in the order the fields are declared,
 * from array_client_type up to unit_of_measure.
 */
package app.resources6;

public abstract class ArrayIds {
  public static final int array_client_type = 2130903040;

  public static final int array_package_type = 2130903041;

  public static final int array_platform_type = 2130903042;

  public static final int com_google_android_gms_fonts_certs = 2130903043;

  public static final int com_google_android_gms_fonts_certs_dev = 2130903044;

  public static final int com_google_android_gms_fonts_certs_prod = 2130903045;

  public static final int document_names = 2130903046;

  public static final int exo_controls_playback_speeds = 2130903047;

  public static final int preloaded_fonts = 2130903048;

  /**
   * This is a blank final, so it is assigned only in the static block below. It is therefore not a
   * compile-time constant: other classes read it at runtime instead of inlining it, and it cannot
   * serve as a switch case label.
   */
  public static final int string_array_language;

  public static final int string_array_qc_type = 2130903050;

  public static final int string_array_qc_type_SLCM = 2130903051;

  public static final int string_array_theme = 2130903052;

  public static final int trading_array_package_type = 2130903053;

  public static final int trading_unit_of_measure = 2130903054;

  public static final int unit_of_measure = 2130903055;

  static {
    string_array_language = 2130903049;
  }
}
