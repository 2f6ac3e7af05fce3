package printer.escpos;

import device.EscPosPrinter;

/**
 * A printer command that writes its bytes to a printer
 * and returns itself to allow chaining
 */
public interface EscCommand {
    EscCommand applyTo(EscPosPrinter printer);
    /**
     * Meaning depends on the implementation; EscBuffer returns the bytes written so far.
     */
    int length();
}
