package adapters;

/**
 * Listener for picture selection events.
 */
public interface QualityPictureListener {

	/**
	 * Called when the checked state of the items changes
	 */
	void onSelectionChanged(boolean[] isChecked);

	/**
	 * Called to dismiss
	 */
	void onDismiss();
}
