/*
 * Empty component type that the image selection activity casts its generated component to.
 */
package com.sybelix.qc.ui.upload.imageSelection;

public interface ImageSelectionComponent {
}
