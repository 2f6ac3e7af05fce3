/*
 * Collects ESC/POS bytes in buffer and sends them in one write when flushBuffer is called.
 * Subclasses supply isConnected and must set outputStream and a non-null buffer before use.
 */
package app.printer;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class EscPosWriter {

	public OutputStream outputStream;

	public byte[] buffer;

	public EscPosWriter() {
	}

	public abstract boolean isConnected();

	public final void flushBuffer(int delayMs) throws EscPosConnectionException {
		if (isConnected()) {
			try {
				this.outputStream.write(this.buffer);
				this.outputStream.flush();
				// Waits an extra millisecond for every 16 bytes sent: 160 bytes with delayMs 0
				// sleeps 10 ms. The buffer is cleared only after a successful write and flush.
				delayMs = delayMs + (this.buffer.length / 16);
				this.buffer = new byte[0];
				if (delayMs > 0) {
					Thread.sleep(delayMs);
				}
			} catch (IOException | InterruptedException exception) {
				exception.printStackTrace();
				throw new EscPosConnectionException(exception.getMessage());
			}
		} else {
			throw new EscPosConnectionException("Unable to send data to device.");
		}
	}

	public final void appendBuffer(byte[] data) {
		// Copies the old and new bytes into a fresh array on each call.
		ByteBuffer byteBuffer = ByteBuffer.allocate(data.length + this.buffer.length);
		byteBuffer.put(this.buffer);
		byteBuffer.put(data);
		this.buffer = byteBuffer.array();
	}
}
