/*
 * Abstract base for profile events such as LoadProfile, IsSLCMUser and ShowMyTeamMenu.
 */
package com.sybelix.qc.ui.profile;

public abstract class ProfileEvent {}
