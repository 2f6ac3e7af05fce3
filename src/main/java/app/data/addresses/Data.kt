/*
 * Holds a string _id alongside its list of AddressDataModel entries.
 */
package app.data.addresses

import app.models.business.AddressDataModel

data class Data(val _id: String, val address: List<AddressDataModel>)
