package com.sybelix.listing.ui.profile;

/**
 * Entry point used to inject dependencies into {@link ProfileFragmentListing}.
 **/
public interface ProfileFragmentEntryPoint {
    /**
     * Called once per fragment instance, from the base class inject step.
     */
    void injectProfileFragmentListing(ProfileFragmentListing profileFragment);
}
