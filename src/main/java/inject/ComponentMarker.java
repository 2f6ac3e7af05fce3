package inject;

/**
 * Marker interface with no members; implementers are recognised by their type alone.
 */
public interface ComponentMarker {
}
