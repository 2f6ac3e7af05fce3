/*
 * Wraps one Source; loading the class constructs and discards a c.
 */
package guards;

import md.c;

public final class ConstantsHolder {
    public final Source source;

    static {
        new c(29);
    }

    public ConstantsHolder(Source source) {
        this.source = source;
    }
}
