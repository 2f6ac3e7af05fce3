/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.sybelix.trading.ui.myActivity;

public abstract class MyActivityBaseHolder { }
