/*
 * Empty subclass of MyAddressRoot that holds a single shared instance field.
 */
package com.sybelix.common.ui.activities.address.myaddress;

public final class MyAddressNoOp extends MyAddressRoot {
    public static final MyAddressNoOp instance = new MyAddressNoOp();
}
