/*
 * Maps the ids 0, 1 and 2 to binding names in a SparseArray filled once at class initialization.
 */
package app.resources6;

import android.util.SparseArray;

public abstract class ViewIdRegistry {
  public static final SparseArray<String> idToName;

  static {
    final SparseArray<String> result = new SparseArray<>(3);
    idToName = result;
    result.put(0, "_all");
    result.put(1, "country");
    result.put(2, "itemClickListener");
  }
}
