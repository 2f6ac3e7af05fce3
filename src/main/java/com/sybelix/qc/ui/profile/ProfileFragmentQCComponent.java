/*
 * Interface with no members that the profile fragment casts its component to.
 */
package com.sybelix.qc.ui.profile;

public interface ProfileFragmentQCComponent {}
