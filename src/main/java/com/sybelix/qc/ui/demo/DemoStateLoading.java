/*
 * DemoState subtype with no members, used through the shared INSTANCE.
 */
package com.sybelix.qc.ui.demo;

public final class DemoStateLoading extends DemoState {

    public final static DemoStateLoading INSTANCE = new DemoStateLoading();
}
