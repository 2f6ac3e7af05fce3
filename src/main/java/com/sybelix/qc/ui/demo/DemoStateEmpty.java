/*
 * DemoState subtype with no members, used through the shared INSTANCE.
 */
package com.sybelix.qc.ui.demo;

public final class DemoStateEmpty extends DemoState {

    public final static DemoStateEmpty INSTANCE = new DemoStateEmpty();
}
