package com.sybelix.listing.ui.home

/**
 * Base of the listing home screen's states (HomeStateLoading/Content/Empty/Error, SetCatalogList,
 * SubscriptionWarning).
 */
abstract class HomeState
