/*
 * Empty abstract base class that declares no members or behavior.
 */
package com.sybelix.listing.ui.home;

public abstract class HomeSection {
}
