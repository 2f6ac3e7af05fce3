/*
 * Holds fixed integer identifiers for navigation graph resources, one compile-time constant per
 * graph.
 */
package app.res2;

public abstract class NavGraphIds {
  public static final int camera_nav_graph = 2131820551;

  public static final int kyc_navigation = 2131820553;

  public static final int my_address_navigation = 2131820557;

  public static final int personal_details_navigation = 2131820558;
}
