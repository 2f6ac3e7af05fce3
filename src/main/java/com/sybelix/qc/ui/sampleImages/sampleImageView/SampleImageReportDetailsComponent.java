/*
 * Empty component type that the report details activity casts its generated component to.
 */
package com.sybelix.qc.ui.sampleImages.sampleImageView;

public interface SampleImageReportDetailsComponent {
}
