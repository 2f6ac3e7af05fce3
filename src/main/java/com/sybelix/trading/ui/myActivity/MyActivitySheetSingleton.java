/*
 * Holds one eagerly created instance in a static field; adds no members.
 */
package com.sybelix.trading.ui.myActivity;

public final class MyActivitySheetSingleton extends MyActivitySingletonBase {

    public static final MyActivitySheetSingleton instance = new MyActivitySheetSingleton();
}
