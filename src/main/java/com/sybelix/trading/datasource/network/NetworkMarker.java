/*
 * Empty interface with no members for implementers to provide.
 */
package com.sybelix.trading.datasource.network;

public interface NetworkMarker {}
