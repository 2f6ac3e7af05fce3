/*
 * Holds one c, set once when the object is built.
 */
package coil.disk;

public final class i {

    public final c a;

    public i(c cache) {
        this.a = cache;
    }
}
