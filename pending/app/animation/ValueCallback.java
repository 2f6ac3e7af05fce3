/*
 * Supplies an animation value, by default the fixed one given at construction. getValueInternal
 * loads both arguments into one reused ValuePair before calling the overridable getValue.
 */
package app.animation;

import lottie.CallbackValue;

public class ValueCallback {
	public final Object value;
	public final ValuePair pair = new ValuePair();

	public Object getValue(ValuePair valuePair) {
		return this.value;
	}

	public final Object getValueInternal(Object first, Object second) {
		ValuePair valuePair = this.pair;
		valuePair.first = first;
		valuePair.second = second;
		return getValue(valuePair);
	}

	public ValueCallback(CallbackValue value) {
		this.value = value;
	}

	public ValueCallback() {
		this.value = null;
	}
}
