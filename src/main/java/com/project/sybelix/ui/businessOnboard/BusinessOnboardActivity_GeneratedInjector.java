/*
 * Hilt_BusinessOnboardActivity casts its component to this interface to inject
 * BusinessOnboardActivity's fields.
 */
package com.project.sybelix.ui.businessOnboard;

public interface BusinessOnboardActivity_GeneratedInjector {
    void injectBusinessOnboardActivity(BusinessOnboardActivity businessOnboardActivity);
}
