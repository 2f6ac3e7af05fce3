/*
 * Builds five mutable lists from the five lists of a given registry, then lets callers append
 * pairs that tie a component to its class.
 */
package coil;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.j_2;

import values.IntValueHolder;

public final class b_2 {

    public final ArrayList a;

    public final ArrayList b;

    public final ArrayList c;

    public final ArrayList d;

    public final ArrayList e;

    /**
     * Appends to list d, so the pair lands after every entry copied from the registry.
     */
    public final void a(coil.fetch.f_2 fetcherFactory, Class cls) {
        this.d.add(new Pair(fetcherFactory, cls));
    }

    /**
     * Appends to list b, after the entries copied from the registry.
     */
    public final void b(IntValueHolder intValueHolder, Class cls) {
        this.b.add(new Pair(intValueHolder, cls));
    }

    /**
     * Fields a to e are filled from the registry's a to e in the same order.
     */
    public b_2(c componentRegistry) {
        this.a = j_2.z0((Collection) componentRegistry.a);
        this.b = j_2.z0((Collection) componentRegistry.b);
        this.c = j_2.z0((Collection) componentRegistry.c);
        this.d = j_2.z0((Collection) componentRegistry.d);
        this.e = j_2.z0((Collection) componentRegistry.e);
    }
}
