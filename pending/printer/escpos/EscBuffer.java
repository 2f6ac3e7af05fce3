package printer.escpos;

import com.google.android.gms.internal.measurement.s4_2;

import java.util.Arrays;

import app.printer.EscPosWriter;

import device.EscPosPrinter;
import device.PrinterSettings;

/**
 * A growable byte buffer of printer commands
 *
 * It can also hold raster image data shifted to match a requested alignment
 */
public class EscBuffer implements EscCommand {
    public byte[] buffer;
    public int position;

    /**
     * Starts at 64 bytes and grows on demand.
     */
    public EscBuffer() {
        this.kind = 2;
        this.buffer = new byte[64];
    }

    @Override
    public final EscCommand applyTo(EscPosPrinter printer) {
        byte[] buffer = kind == 2 ? Arrays.copyOf(this.buffer, position) : this.buffer;
        EscPosWriter socket = printer.connection;
        if (socket.isConnected()) {
            socket.appendBuffer(buffer);
            socket.flushBuffer(0);
        }
        return this;
    }

    @Override
    public final int length() {
        return position;
    }

    /** Ensures that the next write operation will succeed */
    public final void ensureCapacity(int length) {
        // Grows to double the size or to exactly what is needed, whichever is larger; e.g. 64
        // bytes at position 60 plus 10 becomes 128. Only the first position bytes are copied.
        byte[] currentValue = buffer;
        int newCapacity = currentValue.length * 2;
        if (newCapacity < (position + length)) newCapacity = position + length;
        byte[] newValue = new byte[newCapacity];
        System.arraycopy(currentValue, 0, newValue, 0, position);
        buffer = newValue;
    }

    public final void writeByte(int temp) {
        int newIndex = position + 1;
        if (newIndex > buffer.length) ensureCapacity(1);
        buffer[position++] = (byte) temp;
    }

    public final void writeBytes(byte[] temp, int offset, int length) {
        final int newCount = position + length;
        if (newCount > buffer.length) ensureCapacity(length);
        // A null source still advances position, leaving those bytes unwritten.
        if (temp != null) System.arraycopy(temp, offset, buffer, position, length);
        position += length;
    }

    /** Writes a 16-bit integer in big-endian order */
    public final void writeShort(int temp) {
        int count = position + 2;
        if (count > buffer.length) ensureCapacity(2);
        // e.g. 0x1234 writes 0x12 then 0x34.
        buffer[position] = (byte) (temp >>> 8);
        buffer[position + 1] = (byte) temp;
        position = count;
    }

    public final void writeTwoBytes(int temp1, int temp2) {
        int count = position + 2;
        if (count > buffer.length) ensureCapacity(2);
        buffer[position] = (byte) temp1;
        buffer[position + 1] = (byte) temp2;
        position = count;
    }

    /**
     * One byte, then the low 16 bits of temp2 in big-endian order.
     */
    public final void writeThreeBytes(int temp1, int temp2) {
        int count = position + 3;
        if (count > buffer.length) ensureCapacity(3);
        buffer[position++] = (byte) temp1;
        buffer[position++] = (byte) (temp2 >>> 8);
        buffer[position++] = (byte) temp2;
        position = count;
    }

    public final void writeInt(int temp) {
        int count = position + 4;
        if (count > buffer.length) ensureCapacity(4);
        buffer[position++] = (byte) (temp >>> 24);
        buffer[position++] = (byte) (temp >>> 16);
        buffer[position++] = (byte) (temp >>> 8);
        buffer[position++] = (byte) temp;
        position = count;
    }

    public final void writeLong(long temp) {
        int count = position + 8;
        if (count > buffer.length) ensureCapacity(8);

        // High 32 bits first, so the whole value is big-endian.
        int i = (int)(temp >>> 32);
        buffer[position++] = (byte)(i >>> 24);
        buffer[position++] = (byte)(i >>> 16);
        buffer[position++] = (byte)(i >>> 8);
        buffer[position++] = (byte) i;

        i = (int) temp;
        buffer[position++] = (byte)(i >>> 24);
        buffer[position++] = (byte)(i >>> 16);
        buffer[position++] = (byte)(i >>> 8);
        buffer[position++] = (byte) i;

        position = count;
    }

    /**
     * Writes the string from the given char offset in a modified form of UTF-8:
     *
     *  1. NUL characters are encoded as the two-byte sequence 0xC0 0x80
     *  2. characters above U+07FF, surrogates included, take three bytes each
     *
     * If the two bytes before the write position (less the offset) exist, the encoded length
     * is stored there as a big-endian u16
     */
    public final void writeLengthPrefixedString(int offset, int length, String string) {
        int strlen = string.length();
        int utflen = offset; /* use offset as initial length */
        // utflen starts at offset, so the stored length counts the skipped chars as one byte each.
        // e.g. "aé€" counts 1 + 2 + 3 = 6.
        int c, count = offset;

        while (count < strlen) if ((c = string.charAt(count++)) >= '\001' && c <= '\177') utflen++;
        else if (c > '\u07FF') utflen += 3;
        else utflen += 2;

        // Throws before writing anything, so a string that is too long leaves the buffer
        // unchanged.
        if (utflen > length) throw new IllegalArgumentException();

        count = position;

        // if there is a prefixed length u16 then store the encoded length in it
        if ((count - offset - 2) >= 0) {
            buffer[count - offset - 2] = (byte) (utflen >>> 8);
            buffer[count - offset - 1] = (byte) utflen;
        }

        if ((count + utflen - offset) > buffer.length) ensureCapacity(utflen - offset);

        count = position;
        int i;
        // Leading ASCII run copied one byte per char before the general loop.
        for (i = offset; i < strlen; i++) {
            c = string.charAt(i);
            if (!(c >= '\001' && c <= '\177')) break;
            buffer[count++] = (byte) c;
        }
        for (; i < strlen; i++) {
            c = string.charAt(i);
            if (c >= '\001' && c <= '\177')
                buffer[count++] = (byte) c;
            else {
                if (c > '\u07FF') {
                    buffer[count++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                    buffer[count++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                    buffer[count++] = (byte) (0x80 | ((c) & 0x3F));
                } else {
                    buffer[count++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                    buffer[count++] = (byte) (0x80 | ((c) & 0x3F));
                }
            }
        }

        position = count;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                // a count byte at position followed by two-byte steps
                byte stepCount = buffer[position];
                StringBuffer result = new StringBuffer(stepCount * 2);
                for (int i = 0; i < stepCount; i++) {
                    int stepOffset = i * 2 + position;
                    switch (buffer[stepOffset + 1]) {
                        case 0: result.append('['); break;
                        case 1: result.append('.'); break;
                        case 2: result.append('*'); break;
                        case 3: result.append(buffer[stepOffset + 2]).append(';'); break;
                        default: result.append('_'); break;
                    }
                }
                return result.toString();
            }
            default:
                return super.toString();
        }
    }

    public int kind;

    /**
     * Uses the given array as is; writing starts at offset.
     */
    public EscBuffer(byte[] buffer, int offset, int kind) {
        this.kind = kind;
        this.buffer = buffer;
        this.position = offset;
    }

    /**
     * Starting size only; writes still grow the array.
     */
    public EscBuffer(int length) {
        this.kind = 2;
        this.buffer = new byte[length];
    }

    /**
     * Returns a new image command from a hex-encoded raster payload
     *
     * @param bytes the raster data as pairs of hex digits
     */
    public EscBuffer(s4_2 parser, String alignment, String bytes) {
        this(parser, alignment, decodeHex(bytes));
    }

    /**
     * An odd-length string drops its last digit; a non-hex pair throws NumberFormatException.
     */
    private static byte[] decodeHex(String hex) {
        int length = hex.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int index = i * 2;
            result[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
        }
        return result;
    }

    /**
     * Returns a new image command whose rows are shifted right to match the alignment ("C" or "R")
     * within the printable width
     *
     * @param bytes the raster data; bytes 4-5 hold the width and bytes 6-7 the height, little-endian
     */
    public EscBuffer(s4_2 parser, String alignment, byte[] bytes) {
        this.kind = 0;

        PrinterSettings dotmatrix = ((ParseCursor) parser.d).state.state;
        int rasterHeader = 8;
        // Little-endian: bytes 0x10 0x00 give 16; width is in bytes of 8 dots.
        int
                width = (((int)bytes[4] & 0xFF) + (((int)bytes[5] & 0xFF) << 8)),
                height = (((int)bytes[6] & 0xFF) + (((int)bytes[7] & 0xFF) << 8));

        // Free width in bytes; e.g. printableWidth 384 and width 32 give (384 - 256) / 8 = 16. An
        // image wider than the page gives negative slack and is not shifted.
        int blankSpaceSlack = (int) Math.floor(((dotmatrix.printableWidth) - (width * 8)) / 8f);
        int alignmentOffset = 0;
        switch (alignment) {
            // Half the slack with halves rounded up: 16 gives 8, 15 gives 8.
            case "C": alignmentOffset = Math.round(blankSpaceSlack/2f); break;
            case "R": alignmentOffset = blankSpaceSlack; break;
            // L and unknown values keep offset 0.
            case "L":
            default:
        }

        if (alignmentOffset > 0) {
            // Each row widens by alignmentOffset bytes, and this loop leaves the leading bytes as
            // createRasterBuffer made them. Source rows sit width bytes apart after the 8-byte
            // header.
            byte[] updated = EscPosPrinter.createRasterBuffer(width + alignmentOffset, height);

            // copy a row of image data one at a time
            for (int row = 0; row < height; row++)
                System.arraycopy(bytes, (row * width) + rasterHeader, updated, (row * (width + alignmentOffset)) + alignmentOffset + rasterHeader, width);

            this.buffer = updated;
        } else this.buffer = bytes;
        // Image width in characters, rounded up; e.g. 32 bytes is 256 dots, and a charWidth of 12
        // gives 22.
        this.position = (int) Math.ceil((width * 8f) / dotmatrix.charWidth);
    }

}
