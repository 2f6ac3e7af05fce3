/*
 * Sealed set of request events: two carry a string argument (a city, a data string) and two are
 * argument-free singletons.
 */
package com.project.sybelix.ui.home

sealed class UserSubscriptionEvent {
    data class getWeather(val city: String) : UserSubscriptionEvent()
    object getfeedback : UserSubscriptionEvent()
    data class getActiveSubscription(val data: String) : UserSubscriptionEvent()

    object getProfilepercentage : UserSubscriptionEvent()
}
