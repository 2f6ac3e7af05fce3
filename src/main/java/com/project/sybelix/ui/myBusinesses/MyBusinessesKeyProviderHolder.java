/*
 * Holds one shared key provider instance, which the key factory's create() returns.
 */
package com.project.sybelix.ui.myBusinesses;

public abstract class MyBusinessesKeyProviderHolder {

    public static final MyBusinessesViewModel_HiltModules_KeyModule_ProvideFactory provider = new MyBusinessesViewModel_HiltModules_KeyModule_ProvideFactory();
}
