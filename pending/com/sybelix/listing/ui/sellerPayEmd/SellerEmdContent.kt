/*
 * Base for the seller EMD requests that SellerEMDViewModel picks between.
 */
package com.sybelix.listing.ui.sellerPayEmd

sealed class SellerEmdContent {
}
