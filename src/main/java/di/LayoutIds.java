package di;

import java.util.HashMap;

import com.project.sybelix.R;

/**
 * Maps the app's data-binding layout tags, as "layout/<name>_0", to their layout resource ids.
 */
public abstract class LayoutIds {
  public static final HashMap<String, Integer> keys = new HashMap<>(2);

  static {
    keys.put("layout/force_update_layout_0", R.layout.force_update_layout);
    keys.put("layout/list_item_country_0", R.layout.list_item_country);
  }
}
