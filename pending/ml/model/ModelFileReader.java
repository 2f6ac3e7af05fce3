/*
 * Reads little-endian ints and shorts from a BufferChannel through small reusable ByteBuffers, and
 * can skip forward with an end-of-data check. Each read rewinds its buffer, fills it from the
 * channel, flips it and decodes the value. skip, readInt and readShort cast channel to
 * BufferChannel, so they need an object built by the first constructor.
 */
package ml.model;

import seekable.BufferChannel;

public final class ModelFileReader {
	
	public final java.lang.Comparable longBuffer;
	public final AutoCloseable channel;
	public final Object shortBuffer;
	public final java.nio.ByteBuffer buffer;
	
	/**
	 * Each buffer is sized to exactly one value (8, 4 and 2 bytes). Little-endian order means the
	 * bytes 01 00 00 00 decode as 1.
	 */
	public ModelFileReader(final BufferChannel channel) {
		this.longBuffer = java.nio.ByteBuffer
				.allocate(8)
		.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		buffer = java.nio.ByteBuffer
				.allocate(4)
		.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.shortBuffer = java.nio.ByteBuffer
				.allocate(2)
		.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.channel = channel;
	}
	
	// Model file name together with its mapped contents.
	public ModelFileReader(final java.nio.MappedByteBuffer buffer, final org.tensorflow.lite.b_2 channel, final CloseableSource shortBuffer) {
		this.longBuffer = "SLCMV10.tflite";
		this.buffer = buffer;
		this.channel = channel;
		this.shortBuffer = shortBuffer;
	}
	
	/**
	 * Computes the target as the channel buffer's position plus count, in long arithmetic. At
	 * position 10 with limit 12, skip(3) gives 13 and throws EOFException without moving, while
	 * skip(2) lands exactly on the limit and is allowed.
	 */
	public final void skip(final int count) throws java.io.EOFException {
		final BufferChannel reader;
		final long     nextPosition;
		nextPosition = (long) (reader = (BufferChannel) channel)
				. buffer. position()
				+ count;
		if (nextPosition >  reader.buffer.limit()) {
			throw new java.io.EOFException();
		}
		reader.seek(nextPosition);
	}
	
	/**
	 * Rewinding first makes the bytes land at index 0 whatever an earlier call left behind. If
	 * fewer than 4 bytes arrive, getInt throws BufferUnderflowException.
	 */
	public final int readInt() {
		final java.nio.ByteBuffer   buffer;
		((java.nio.Buffer) (buffer  = this.buffer)). rewind();
		((BufferChannel)   channel).read ( buffer);
		((java.nio.Buffer)  buffer). flip();
		return      buffer.getInt();
	}
	
	/**
	 * The signed 16-bit value is widened to int, so the bytes FF FF return -1.
	 */
	public final int readShort() {
		final java.nio.ByteBuffer   buffer;
		( (java.nio.Buffer) (buffer  = (java.nio.ByteBuffer) shortBuffer)). rewind();
		((BufferChannel)   channel).read ( buffer);
		((java.nio.Buffer)  buffer).  flip();
		return        buffer.getShort();
	}
	
}
