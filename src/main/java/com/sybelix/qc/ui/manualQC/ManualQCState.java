/*
 * Abstract base type with no members, so only subclasses have instances.
 */
package com.sybelix.qc.ui.manualQC;

public abstract class ManualQCState {}
