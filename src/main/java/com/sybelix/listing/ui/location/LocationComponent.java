/*
 * Declares an empty component interface with no members to implement.
 */
package com.sybelix.listing.ui.location;

public interface LocationComponent {
}
