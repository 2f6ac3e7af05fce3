/*
 * Holds a shared SparseArray mapping key 0 to the string "_all".
 */
package app.resources5;

import android.util.SparseArray;

public abstract class ScopeNames {
	
	public static final SparseArray scopeNames;
	
	static {
		scopeNames
		= new SparseArray(1);
		scopeNames.put(
		0, "_all");
	}
	
}
