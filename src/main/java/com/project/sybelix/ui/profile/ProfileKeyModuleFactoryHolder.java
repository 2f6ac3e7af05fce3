package com.project.sybelix.ui.profile;

/** Holds the shared key module factory returned by its {@code create()}. */
public abstract class ProfileKeyModuleFactoryHolder {

    /**
     * Eagerly created singleton shared by every create() call.
     */
    public static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory factory =
            new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
}
