/*
 * Interface with no members, so implementing it adds no methods.
 */
package com.sybelix.listing.ui.businessDetails;

public interface BusinessDetailsContract {

}
