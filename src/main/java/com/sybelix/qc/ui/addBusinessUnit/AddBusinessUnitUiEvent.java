/*
 * Empty abstract base type; BackNavigationEvent is one subtype that extends it.
 */
package com.sybelix.qc.ui.addBusinessUnit;

public abstract class AddBusinessUnitUiEvent {
}
