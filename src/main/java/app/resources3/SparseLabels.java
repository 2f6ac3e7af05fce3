/*
 * Builds, once at class load, a SparseArray with a single entry mapping key 0 to "_all".
 */
package app.resources3;

import android.util.SparseArray;

public abstract class SparseLabels {

    public static final SparseArray keys;

    static {
        SparseArray sparseArray = new SparseArray(1);
        keys = sparseArray;
        sparseArray.put(0, "_all");
    }
}
