package coil.disk;

import okio.b0_2;
import okio.h0_2;
import okio.p_2;
import okio.w;

public final class f_2 extends p_2 {
    public f_2(w delegate) {
        super(delegate);
    }

    @Override
    public final h0_2 n(b0_2 file) {
        // Create the parent directory before delegating.
        b0_2 parent = file.c();
        // A path with no parent skips the directory step.
        if (parent != null) {
            c(parent);
        }
        return b.n(file);
    }
}
