/*
 * Holds a fixed list of three subscription plans whose fees and starter amounts are strings and
 * whose listing value is the same for all, available as sample plan data.
 */
package com.project.sybelix.ui.home.adapter

import com.project.sybelix.business.domain.model.subscription.SubscriptionPlans

object DummyPlans {

    val subscriptionPlans = listOf(
        SubscriptionPlans(
            planName="Premium",
            monthlyFee="10000",
            listing = "Light",
            starterPlan = "3000"
        ),

        SubscriptionPlans(
            planName="Gold Premium",
            monthlyFee="30000",
            listing = "Light",
            starterPlan = "6000"
        ),

        SubscriptionPlans(
            planName="Diamond Premium",
            monthlyFee="40000",
            listing = "Light",
            starterPlan = "9000"
        )
    )
}
