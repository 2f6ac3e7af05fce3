/*
 * Contract the activity component fulfils to inject fields into PayTopUpActivity.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

public interface PayTopUpActivity_GeneratedInjector {
    void injectPayTopUpActivity(
            PayTopUpActivity payTopUpActivity);
}
