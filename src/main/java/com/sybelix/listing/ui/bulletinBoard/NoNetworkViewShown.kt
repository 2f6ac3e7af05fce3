/*
 * Stateless NoNetworkViewState singleton with no fields; every use shares one instance.
 */
package com.sybelix.listing.ui.bulletinBoard

object NoNetworkViewShown : NoNetworkViewState()
