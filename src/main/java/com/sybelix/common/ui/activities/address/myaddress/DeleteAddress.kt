/*
 * Event in the MyAddressRoot family that carries the id of one address to delete.
 */
package com.sybelix.common.ui.activities.address.myaddress

data class DeleteAddress(
    val id : String
) : MyAddressRoot()
