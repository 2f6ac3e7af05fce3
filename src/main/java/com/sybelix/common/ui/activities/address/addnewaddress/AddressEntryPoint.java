/*
 * Empty interface; AddNewAddressFragmentBase casts its generated component to it.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

public interface AddressEntryPoint {
}
