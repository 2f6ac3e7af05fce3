/*
 * Contract the activity component implements to inject fields into the imported
 * PaySubscriptionActivity class.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity;
public interface PaySubscriptionActivity_GeneratedInjector {
    void injectPaySubscriptionActivity(
            PaySubscriptionActivity paySubscriptionActivity);
}
