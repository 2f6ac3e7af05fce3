package com.sybelix.trading.ui.myActivity;

/**
 * Empty abstract base extended by the window and sheet singleton classes.
 */
public abstract class MyActivitySingletonBase { }
