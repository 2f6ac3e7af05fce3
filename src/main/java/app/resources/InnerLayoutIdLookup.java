package app.resources;

import java.util.HashMap;

import com.sybelix.qc.R;

/**
 * Maps the quality-control module's data-binding layout tag, as "layout/<name>_0", to its layout resource id.
 */
public abstract class InnerLayoutIdLookup {
  public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

  static {
    sKeys.put("layout/force_update_layout_0", R.layout.force_update_layout);
  }
}
