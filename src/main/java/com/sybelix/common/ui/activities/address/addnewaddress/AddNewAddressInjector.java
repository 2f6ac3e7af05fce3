package com.sybelix.common.ui.activities.address.addnewaddress;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface AddNewAddressInjector {
}
