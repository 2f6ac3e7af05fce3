/*
 * Holds the single key-provider instance that the KeyModule provide factory's create() returns on
 * every call.
 */
package com.project.sybelix.ui.adListing;

public abstract class AdListingProvideFactoryHolder {
    public static final AdListingViewModel_HiltModules_KeyModule_ProvideFactory factory = new AdListingViewModel_HiltModules_KeyModule_ProvideFactory();
}
