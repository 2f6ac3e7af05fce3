package com.sybelix.trading.ui.myActivity;

/**
 * Empty interface; HiltMyActivityBottomSheet casts its component to this type.
 */
public interface MyActivityBottomSheetComponent {
}
