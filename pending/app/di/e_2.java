/*
 * Encodes a session-configuration object of type i into a d_2 encoder, writing its three fields
 * under the keys performance, crashlytics and sessionSamplingRate in that order; one shared
 * instance is kept in a.
 */
package app.di;

import java.io.IOException;

import zd.b_2;
import zd.c;
import zd.d_2;

public final class e_2 implements c {

    public static final e_2 a = new e_2();
    public static final b_2 b = b_2.a("performance");
    public static final b_2 c = b_2.a("crashlytics");
    public static final b_2 d = b_2.a("sessionSamplingRate");

    @Override
    public final void a(Object value, Object next) throws IOException {
        // Callers must pass an i and a d_2, because any other types fail these casts with
        // ClassCastException.
        i sessionConfigs = (i) value;
        d_2 encoder = (d_2) next;

        DataCollectionState performanceConfig = sessionConfigs.a_2;
        encoder.g(b, performanceConfig);
        encoder.g(c, sessionConfigs.b);
        encoder.a(d, sessionConfigs.c);
    }
}
