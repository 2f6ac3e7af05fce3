/*
 * Empty subclass of MyAddressBase; one shared object lives in instance.
 */
package com.sybelix.common.ui.activities.address.myaddress;

public final class MyAddressDefault extends MyAddressBase {
    public static final MyAddressDefault instance = new MyAddressDefault();
}
