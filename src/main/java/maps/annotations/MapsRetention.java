package maps.annotations;

/**
 * Marker annotation with no members and default class retention.
 */
public @interface MapsRetention {
}
