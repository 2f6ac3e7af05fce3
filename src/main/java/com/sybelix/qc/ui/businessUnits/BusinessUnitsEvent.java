/*
 * Abstract supertype with no members for the business units screen's events.
 */
package com.sybelix.qc.ui.businessUnits;

public abstract class BusinessUnitsEvent {}
