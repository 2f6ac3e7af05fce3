/*
 * Writes the three fields of a y_2 event to a d_2 encoder under the keys eventType, sessionData
 * and applicationInfo, each passed to the encoder's g method as it stands. One shared instance
 * sits in a.
 */
package app.di;

import java.io.IOException;

import zd.b_2;
import zd.c;
import zd.d_2;

/** Encodes a session event: its type, session data and application info. */
public final class g_2 implements c {

    public static final g_2 a = new g_2();
    public static final b_2 b = b_2.a("eventType");
    public static final b_2 c = b_2.a("sessionData");
    public static final b_2 d = b_2.a("applicationInfo");

    @Override
    public final void a(Object value, Object next) throws IOException {
        // Any value that is not a y_2 fails this cast with ClassCastException.
        y_2 sessionEvent = (y_2) value;
        d_2 encoder = (d_2) next;

        EventType eventType = sessionEvent.a;
        encoder.g(b, eventType);
        encoder.g(c, sessionEvent.b);
        encoder.g(d, sessionEvent.c);
    }
}
