/*
 * Empty final class with no fields or methods; it carries no state.
 */
package com.sybelix.qc.ui;

public final class UiMarker {
}
