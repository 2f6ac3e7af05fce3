/*
 * Holds the one shared key provider that the key factory's create() returns.
 */
package com.project.sybelix.ui.referralCode;

public abstract class ReferralCodeKeyFactoryHolder {
  public static final ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory();
}
