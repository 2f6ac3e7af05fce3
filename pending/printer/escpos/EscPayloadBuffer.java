/*
 * Builds an aligned raster image command by handing all arguments straight to the EscBuffer
 * constructor.
 */
package printer.escpos;

import com.google.android.gms.internal.measurement.s4_2;

public final class EscPayloadBuffer extends EscBuffer {
    public EscPayloadBuffer(s4_2 parser, String alignment, byte[] bytes) {
        super(parser, alignment, bytes);
    }
}
