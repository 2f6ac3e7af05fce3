/*
 * Keeps one shared key provider instance, which the details key factory's create() returns.
 */
package com.project.sybelix.ui.myBusinessesDetails;

public abstract class MyBusinessesDetailsKeyProviderHolder {

    public static final MyBusinessesDetailsViewModel_HiltModules_KeyModule_ProvideFactory provider = new MyBusinessesDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
}
