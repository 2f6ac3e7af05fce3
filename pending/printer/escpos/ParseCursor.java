/*
 * Holds one parse node's start and end offsets, size, style state and child nodes as plain public
 * fields.
 */
package printer.escpos;

import com.google.android.gms.internal.measurement.s4_2;

public final class ParseCursor {
    public int endOffset;
    public int height;
    public PrintStyleState state;
    public s4_2[] children;
    public int startOffset;
    public int width;
}
