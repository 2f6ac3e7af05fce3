/*
 * Empty interface; MyAddressFragmentBase casts its generated component to it on attach.
 */
package com.sybelix.common.ui.activities.address.myaddress;

public interface MyAddressEntryPoint {
}
