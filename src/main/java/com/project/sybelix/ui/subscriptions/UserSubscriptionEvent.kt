/*
 * A sealed set of subscription actions; the object cases carry no data, and the two data classes
 * carry an amount or a data string.
 */
package com.project.sybelix.ui.subscriptions

sealed class UserSubscriptionEvent {

    object getSubscription : UserSubscriptionEvent()

    object getTopup: UserSubscriptionEvent()

    object cancelSubscription : UserSubscriptionEvent()

    object CheckRenewStatus : UserSubscriptionEvent()

    data class subscribeToWallet(val amount: String) : UserSubscriptionEvent()


    data class getActiveSubscription(val data: String) : UserSubscriptionEvent()
}
