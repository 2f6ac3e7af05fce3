/*
 * Empty abstract base type for the home screen's states; declares nothing.
 */
package com.sybelix.doctor.ui.home;

public abstract class HomeScreenState {
}
