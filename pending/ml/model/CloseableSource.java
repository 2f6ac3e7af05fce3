/*
 * Wraps a single object that is both a HandleSource and a Closeable, and forwards getHandle and
 * close to it.
 */
package ml.model;

import java.io.Closeable;
import java.io.IOException;

import handle.HandleSource;

public final class CloseableSource implements HandleSource, Closeable {
	
	public final Closeable closeable;
	public final HandleSource source;
	
	/**
	 * Both casts throw ClassCastException unless the argument implements both interfaces. A null
	 * argument passes both casts and fails only when first used.
	 */
	public CloseableSource(final Object source) {
		this.closeable = (Closeable) source;
		this.source = (HandleSource) source;
	}
	
	@Override
	public final long getHandle() {
		return source.getHandle();
	}
	
	@Override
	public final void close() {
		try {
			closeable.close();
		} catch(final IOException e) {
			// Failures while closing are ignored.
		}
	}
	
}
