/*
 * Stateless implementation of k0_2 with no members of its own, shared through a.
 */
package app.di;

public final class l0_2 implements k0_2 {

    public static final l0_2 a = new l0_2();
}
