/*
 * Empty marker type; the activity base casts its generated component to it.
 */
package com.sybelix.trading.ui.successScreen;

public interface SuccessScreenMarker {
}
