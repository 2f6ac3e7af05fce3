package coil.disk;

import java.io.Closeable;

/**
 * Closeable, so holders must close it, for example with try-with-resources.
 */
public interface a extends Closeable {
}
