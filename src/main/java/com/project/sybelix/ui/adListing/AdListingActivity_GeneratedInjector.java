/*
 * Hilt_AdListingActivity casts its component to this interface to inject AdListingActivity's
 * fields.
 */
package com.project.sybelix.ui.adListing;

public interface AdListingActivity_GeneratedInjector {
    void injectAdListingActivity(AdListingActivity adListingActivity);
}
