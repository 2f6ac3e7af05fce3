/*
 * Declares a final class with no members, usable only as a type.
 */
package app.marker;

public final class EmptyMarker {
	
}
