/*
 * Empty abstract base class with no members, serving only as a type.
 */
package com.sybelix.qc.ui.addBusinessUnit;

public abstract class AddBusinessUnitStateEvent {
}
