/*
 * Interface with no members, declared only to give a named type.
 */
package com.sybelix.qc.ui.businessUnits;

public interface BusinessUnitsListener {}
