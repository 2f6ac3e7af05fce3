/*
 * Describes one animated segment: its start and end values, the frames where it begins and ends,
 * and optional interpolators (one shared interpolator, or separate x and y ones for points).
 * getStartProgress and getEndProgress turn frames into fractions of the composition's frame range.
 * They cache the results in startProgress and endProgress, with Float.MIN_VALUE marking a value
 * not yet computed. A keyframe built from a single value has no composition, so it reports
 * progress 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import lottie.LottieComposition;

public class Keyframe {
	public final LottieComposition composition;
	public final Object startValue;
	public Object endValue;
	public final Interpolator interpolator;
	public final Interpolator xInterpolator;
	public final Interpolator yInterpolator;
	public final float startFrame;
	public Float endFrame;
	/**
	 * Marker values meaning the float and int copies of the start and end values have not been
	 * filled in yet.
	 */
	public float startValueFloat = -3987645.8f;
	public float endValueFloat = -3987645.8f;
	public int startValueInt = 784923401;
	public int endValueInt = 784923401;
	public float startProgress = Float.MIN_VALUE;
	public float endProgress = Float.MIN_VALUE;

	public PointF cachedStartPoint = null;
	public PointF cachedEndPoint = null;

	public final float getEndProgress() {
		if (composition == null) {
			return 1.0f;
		}
		// Example: a composition spanning frames 0 to 100, with startFrame 20 and endFrame 50,
		// gives 0.2 + (50 - 20) / 100 = 0.5. A null endFrame makes the segment run to the end, so
		// the result is 1.0.
		if (this.endProgress == Float.MIN_VALUE) {
			Float f = this.endFrame;
			if (f == null) {
				this.endProgress = 1.0f;
			} else {
				this.endProgress = ((f.floatValue() - this.startFrame) / (this.composition.endFrame - this.composition.startFrame)) + getStartProgress();
			}
		}
		return this.endProgress;
	}

	public final float getStartProgress() {
		// Without a composition nothing is cached, and 0 is returned on every call.
		if (composition == null) {
			return 0.0f;
		}
		if (this.startProgress == Float.MIN_VALUE) {
			this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
		}
		return this.startProgress;
	}

	/**
	 * True for the single-value constructor, whose three interpolators are all null.
	 */
	public final boolean isStatic() {
		return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
	}

	public final String toString() {
		return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
	}

	public Keyframe(Object value) {
		this.composition = null;
		this.startValue = value;
		this.endValue = value;
		this.interpolator = null;
		this.xInterpolator = null;
		this.yInterpolator = null;
		// The frame range runs from Float.MIN_VALUE to Float.MAX_VALUE, but progress still comes
		// out as 0 and 1 because there is no composition.
		this.startFrame = Float.MIN_VALUE;
		this.endFrame = Float.MAX_VALUE;
	}

	public Keyframe(LottieComposition lottieComposition, PointF startPoint, PointF endPoint, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
		this.composition = lottieComposition;
		this.startValue = startPoint;
		this.endValue = endPoint;
		this.interpolator = interpolator;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	public Keyframe(LottieComposition lottieComposition, Object startVal, Object endVal, Interpolator interpolator, float startFrame, Float endFrame) {
		this.composition = lottieComposition;
		this.startValue = startVal;
		this.endValue = endVal;
		this.interpolator = interpolator;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	public Keyframe(LottieComposition lottieComposition, Object startVal, Object endVal, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
		this.composition = lottieComposition;
		this.startValue = startVal;
		this.endValue = endVal;
		this.interpolator = null;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = null;
	}
}
