/*
 * Holds one eagerly created instance in a static field; adds no members.
 */
package com.sybelix.trading.ui.myActivity;

public final class MyActivityWindowSingleton extends MyActivitySingletonBase {

    public static final MyActivityWindowSingleton instance = new MyActivityWindowSingleton();
}
