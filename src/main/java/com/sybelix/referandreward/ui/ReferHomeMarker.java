package com.sybelix.referandreward.ui;

/**
 * Declares an empty interface with no members, usable only as a type.
 */
public interface ReferHomeMarker {

}
