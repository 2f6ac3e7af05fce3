package app.data.addresses

import com.sybelix.common.business.domain.model.address.Address

/** The user's saved addresses as the address list call returns them: the book's id and its entries. */
data class AddressBook(val _id: String, val address: List<Address>)
