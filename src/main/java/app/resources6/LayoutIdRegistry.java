/*
 * Maps layout tag strings to layout resource ids in a HashMap filled once at class initialization.
 * The capacity is 2 for its two entries.
 */
package app.resources6;

import java.util.HashMap;

import com.sybelix.listing.R;

public abstract class LayoutIdRegistry {
  public static final HashMap<String, Integer> layoutIdByTag;

  static {
    final HashMap<String, Integer> result = new HashMap<>(2);
    layoutIdByTag = result;
    result.put("layout/force_update_layout_0", R.layout.force_update_layout);
    result.put("layout/list_item_country_listing_0", R.layout.list_item_country_listing);
  }
}
