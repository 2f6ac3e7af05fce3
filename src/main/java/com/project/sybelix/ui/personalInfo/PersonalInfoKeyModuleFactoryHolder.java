package com.project.sybelix.ui.personalInfo;

/** Holds the shared key module factory returned by its {@code create()}. */
public abstract class PersonalInfoKeyModuleFactoryHolder {

    /**
     * Created once when the class loads and shared by every create() call.
     */
    public static final PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory factory =
            new PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory();
}
