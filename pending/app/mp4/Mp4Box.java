/*
 * Box type whose constructor hands all eight values to its base, plus a helper that reads four
 * bytes as an int.
 */
package app.mp4;

import app.otp.handler.AadhaarVerifiedDirection;
import app.otp.handler.AddressListAdapter;
import app.otp.handler.BankAccountNetworkDataSourceImpl;

public final class Mp4Box extends BankAccountNetworkDataSourceImpl {
    // big-endian 32-bit value starting at index
    public static int readInt(int index, byte[] data) {
        // Bytes 00 00 01 02 give 258. The & 255 stops sign extension, and index+3 must lie within
        // the array.
        return ((data[(3 + index)] & 255)) | ((data[index] & 255) << 24) | ((data[(1 + index)] & 255) << 16) | ((data[(2 + index)] & 255) << 8);
    }

    public Mp4Box(AadhaarVerifiedDirection position, AddressListAdapter map, long length, long width, long height, long duration, long timescale, int sphericalStereoMode) {
        super(position, map, length, width, height, duration, timescale, sphericalStereoMode);
    }
}
