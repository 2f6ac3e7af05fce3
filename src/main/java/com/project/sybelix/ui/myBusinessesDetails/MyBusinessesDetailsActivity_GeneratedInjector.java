/*
 * Declares the one method that injects dependencies into a MyBusinessesDetailsActivity.
 */
package com.project.sybelix.ui.myBusinessesDetails;

public interface MyBusinessesDetailsActivity_GeneratedInjector {
    void injectMyBusinessesDetailsActivity(MyBusinessesDetailsActivity myBusinessesDetailsActivity);
}
