/*
 * Holds two byte arrays in final fields, keeping the references passed to the constructor as they
 * are.
 */
package app.codec;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
