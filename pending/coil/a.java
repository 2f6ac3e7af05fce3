/*
 * Holds one shared instance and a static field b that starts as null.
 */
package coil;

public final class a {

    public static final a a = new a();
    public static i b;

}
