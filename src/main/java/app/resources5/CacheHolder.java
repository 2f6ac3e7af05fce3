/*
 * Holds one raw-typed HashMap shared program-wide, created empty at class initialization.
 */
package app.resources5;

import java.util.HashMap;

public abstract class CacheHolder {
	
	public static final HashMap cache;
	
	static {
		cache = new HashMap(0);
	}
	
}
