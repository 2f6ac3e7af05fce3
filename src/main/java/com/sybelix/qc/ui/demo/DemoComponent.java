/*
 * Empty marker interface that Hilt_QcDemoFragment casts its generated component to.
 */
package com.sybelix.qc.ui.demo;

public interface DemoComponent {

}
