/*
 * Declares the single method that injects dependencies into a MyBusinessesActivity.
 */
package com.project.sybelix.ui.myBusinesses;

public interface MyBusinessesActivity_GeneratedInjector {
    void injectMyBusinessesActivity(MyBusinessesActivity myBusinessesActivity);
}
