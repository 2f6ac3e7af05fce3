/*
 * Abstract class with no members, so it holds no state and defines no behaviour.
 */
package com.sybelix.qc.ui.upload.imageSelection;

public abstract class ImageSelectionMarker {
}
