/*
 * Empty interface: no methods or constants are declared in it.
 */
package com.sybelix.common.ui.activities.address.myaddress;

public interface MyAddressCallbacks {
}
