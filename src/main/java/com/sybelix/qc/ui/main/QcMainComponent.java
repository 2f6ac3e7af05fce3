/*
 * Empty marker interface that Hilt_QcMainActivity casts its generated component to.
 */
package com.sybelix.qc.ui.main;

public interface QcMainComponent {

}
