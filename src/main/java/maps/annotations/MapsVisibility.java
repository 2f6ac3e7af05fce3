package maps.annotations;

/**
 * Marker annotation with no members, kept only in class files.
 */
public @interface MapsVisibility {
}
