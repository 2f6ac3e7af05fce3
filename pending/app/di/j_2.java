/*
 * Each send fetches a transport from the stored provider, builds a send channel named
 * FIREBASE_APPQUALITY_SESSION with JSON encoding and a transformer built from this object, then
 * passes it the session wrapped with DEFAULT priority.
 */
package app.di;

import com.google.android.datatransport.Priority;

/** Sends session events through a JSON-encoded transport. */
public final class j_2 implements k_2 {

    public final ge.c a;

    public j_2(ge.c transportProvider) {
        a = transportProvider;
    }

    public final void a(y_2 session) {
        // The provider is queried on every call, not once in the constructor.
        h9.f_2 transport = (h9.f_2) a.get();

        h9.c encoding = new h9.c("json");
        com.google.android.material.navigation.a transformer = new com.google.android.material.navigation.a(this, 7);

        ((k9.t_2) transport).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .a(new h9.a(session, Priority.DEFAULT, null), new androidx.compose.foundation.gestures.snapping.a(17));
    }
}
