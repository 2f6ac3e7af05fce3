/*
 * Abstract base type that declares no members of its own.
 */
package com.sybelix.qc.ui.manualQC;

public abstract class ManualQCEvent {}
