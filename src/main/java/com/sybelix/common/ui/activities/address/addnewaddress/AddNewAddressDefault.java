/*
 * Empty subclass of AddNewAddressBase that exposes one shared object through instance.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

public final class AddNewAddressDefault extends AddNewAddressBase {
    public static final AddNewAddressDefault instance = new AddNewAddressDefault();
}
