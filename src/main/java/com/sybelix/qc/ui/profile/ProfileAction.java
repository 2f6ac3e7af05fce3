/*
 * Abstract base for profile actions; RefreshProfile extends it, and it declares nothing itself.
 */
package com.sybelix.qc.ui.profile;

public abstract class ProfileAction {}
