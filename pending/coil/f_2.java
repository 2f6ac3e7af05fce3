/*
 * Collects what is needed to build an i: the application context, a default from coil.util.e_2.c,
 * an optional c and a fresh coil.util.h. Calling a passes these along with three builder
 * callbacks, each wrapped by kotlin.a.b.
 */
package coil;

import android.content.Context;

import kotlin.collections.EmptyList;

public final class f_2 {

    public final Context a_2;

    public final coil.request.b_2 b;

    public final coil.util.h d;

    public c c;

    public f_2(Context context) {
        // The application context is stored rather than the one passed in, so the builder does not
        // keep the caller's context.
        this.a_2 = context.getApplicationContext();
        this.b = coil.util.e_2.c;
        this.c = null;
        this.d = new coil.util.h();
    }

    public final i a() {
        c components = this.c;
        // c is null unless it was set after construction, and in that case a registry of five
        // empty lists is used instead.
        if (components == null) {
            components = new c(EmptyList.INSTANCE,
                    EmptyList.INSTANCE,
                    EmptyList.INSTANCE,
                    EmptyList.INSTANCE,
                    EmptyList.INSTANCE);
        }
        return new i(this.a_2, this.b,
                kotlin.a.b(new ImageLoader$Builder$build$1(this)),
                kotlin.a.b(new ImageLoader$Builder$build$2(this)),
                kotlin.a.b(ImageLoader$Builder$build$3.INSTANCE),
                components, this.d);
    }
}
