/*
 * An interface extending coil.request.h that exposes one shared d_2 instance as a constant.
 */
package coil;

public interface e_2 extends coil.request.h {
    public static final d_2 a = new d_2();
}
