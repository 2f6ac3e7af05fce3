/*
 * Reads child tables and a version number from one ByteBuffer. Each getter passes a fixed constant
 * to c and returns null (or 0 for the version) when c gives 0. Otherwise it builds a new FlatTable
 * of a fixed kind and points it at a position inside the same buffer b. All instances share the
 * single x_2 kept in the static x_2.d.
 */
package app.flatbuffers;

import com.google.android.gms.measurement.internal.x_2;

import java.nio.ByteBuffer;

public final class FlatTable extends com.google.flatbuffers.a {
    // Which table type this instance reads
    public final int kind;

    public FlatTable(int i) {
        this.kind = i;
        if (x_2.d == null) {
            x_2.d = new x_2();
        }
        this.e = x_2.d;
    }

    public final void assign(int i, ByteBuffer byteBuffer) {
        int i2 = this.kind;
        // Both branches make the same call, so kind does not change what assign does.
        if (i2 != 0) {
            d(i, byteBuffer);
            return;
        }
        d(i, byteBuffer);
    }

    public final FlatTable getItem(int i) {
        FlatTable flatTable = new FlatTable(4);
        int c = c(4);
        if (c != 0) {
            // The index is scaled by 4 before f(c) is added, so item 2 is read through b(8 +
            // f(c)).
            flatTable.assign(b(i * 4 + f(c)), this.b);
        } else {
            flatTable = null;
        }
        return flatTable;
    }

    public final FlatTable getMeta() {
        FlatTable flatTable = new FlatTable(3);
        int c = c(8);
        if (c != 0) {
            flatTable.assign(b(f(c)), this.b);
        } else {
            flatTable = null;
        }
        return flatTable;
    }

    public final FlatTable getNested() {
        FlatTable flatTable = new FlatTable(6);
        int c = c(10);
        if (c != 0) {
            flatTable.assign(b(f(c)), this.b);
        } else {
            flatTable = null;
        }
        return flatTable;
    }

    public final int getVersion() {
        int c = c(16);
        if (c != 0) {
            return g(c);
        }
        return 0;
    }
}
