/*
 * Mutable two-slot holder that ValueCallback reuses for its getValue arguments.
 */
package app.animation;

public final class ValuePair {
	public Object first;
	public Object second;

	public ValuePair() {
	}
}
