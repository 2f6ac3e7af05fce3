/*
 * Implements a by closing the wrapped handle when it is itself closed.
 */
package coil.disk;

public final class j_2 implements a {

    public final e_2 c;

    public j_2(e_2 snapshot) {
        this.c = snapshot;
    }

    @Override
    public final void close() {
        this.c.close();
    }
}
