/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

public abstract class AddNewAddressBase {
}
