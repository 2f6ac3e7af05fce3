/*
 * Abstract supertype with no members for BackPressed, ExitPage and SetBusinessUser.
 */
package com.sybelix.qc.ui.businessUnitDetails;

public abstract class BusinessUnitDetailsEvent {}
