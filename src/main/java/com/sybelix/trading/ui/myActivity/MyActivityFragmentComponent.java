package com.sybelix.trading.ui.myActivity;

/**
 * Empty interface; HiltMyActivityFragment casts its component to this type.
 */
public interface MyActivityFragmentComponent {
}
