package values;

/**
 * Marker for small value holders such as {@link IntValueHolder}.
 */
public interface Tagged {
}
