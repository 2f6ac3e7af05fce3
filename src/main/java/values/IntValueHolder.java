/*
 * Immutable Tagged value wrapping a single int set at construction.
 */
package values;

public final class IntValueHolder implements Tagged {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
