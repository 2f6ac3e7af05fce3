/*
 * When invoked with an address id, this action stores the id on the adapter, reads the address at
 * the bound position and navigates from the adapter's onItemClickListener to the editor with that
 * address.
 */
package com.sybelix.common.ui.activities.address.myaddress

import androidx.navigation.fragment.findNavController

// Opens the address editor for the address at the bound position.
internal class EditAddressAction(
  private val owner: AddressListAdapter,
  private val position: Int
) : Function1<Long, Unit> {
  public override fun invoke(addressId: Long) {
    owner.addressId = addressId
    val address = owner.visibleAddresses[position]
    val currentPosition = owner.onItemClickListener
    val direction = MyAddressFragmentToAddNewAddressDirections(address)
    currentPosition.findNavController().navigate(direction)
  }
}
