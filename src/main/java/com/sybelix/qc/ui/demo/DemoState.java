/*
 * Abstract base with no members for demo screen state objects.
 */
package com.sybelix.qc.ui.demo;

public abstract class DemoState {
}
