/*
 * Empty interface; HiltDraftFragment casts its component object to this type.
 */
package com.sybelix.trading.ui.myActivity.draft;

public interface DraftFragmentComponent {
}
