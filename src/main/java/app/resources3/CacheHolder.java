/*
 * Shares one HashMap, created empty, through the static field entries.
 */
package app.resources3;

import java.util.HashMap;

public abstract class CacheHolder {

    public static final HashMap entries = new HashMap(0);
}
