/*
 * Encodes a q_2 process-details object into a d_2 encoder, writing its name, pid, importance and
 * defaultProcess values in that order under the keys held in b through e. The name goes through g,
 * the pid and importance through e, and the last value through f.
 */
package app.di;

import java.io.IOException;

import zd.b_2;
import zd.c;
import zd.d_2;

public final class f_2 implements c {

    public static final f_2 a = new f_2();
    public static final b_2 b = b_2.a("processName");
    public static final b_2 c = b_2.a("pid");
    public static final b_2 d = b_2.a("importance");
    public static final b_2 e = b_2.a("defaultProcess");

    @Override
    public final void a(Object value, Object next) throws IOException {
        q_2 processDetails = (q_2) value;
        d_2 encoder = (d_2) next;

        String processName = processDetails.a_2;
        encoder.g(b, processName);
        encoder.e(c, processDetails.b);
        encoder.e(d, processDetails.c);
        encoder.f(e, processDetails.d);
    }
}
