/*
 * Base for navigation entries, each an immutable pair of route and display label.
 */
package com.sybelix.doctor.ui.navigation;

public abstract class NavItem
{
    public final String route;
    public final String label;

    public NavItem(String route, String label) {
        this.route = route;
        this.label = label;
    }
}
