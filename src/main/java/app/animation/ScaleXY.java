/*
 * Mutable x and y scale factors, 1 each by default; toString prints them as, for example, 1.0x1.0.
 */
package app.animation;

/**
 * Helper class to track scale.
 */
public final class ScaleXY {
	public float scaleX;
	public float scaleY;

	public ScaleXY() {
		this(1.0f, 1.0f);
	}

	public ScaleXY(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public final String toString() {
		return this.scaleX + "x" + this.scaleY;
	}
}
