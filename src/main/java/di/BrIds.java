package di;

import android.util.SparseArray;

/**
 * Maps the app's data-binding variable ids to their names (list_item_country binds item = 1, listener = 2).
 */
public abstract class BrIds {
  public static final SparseArray<String> keys = new SparseArray<>(3);

  static {
    keys.put(0, "_all");
    keys.put(1, "item");
    keys.put(2, "listener");
  }
}
