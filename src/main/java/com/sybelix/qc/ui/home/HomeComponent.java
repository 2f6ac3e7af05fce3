/*
 * Empty marker interface that Hilt_QcHomeFragment casts its generated component to.
 */
package com.sybelix.qc.ui.home;

public interface HomeComponent {

}
