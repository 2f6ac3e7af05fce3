package maps.annotations;

/**
 * Marker annotation with no members; it declares no target restriction.
 */
public @interface MapsTarget {
}
