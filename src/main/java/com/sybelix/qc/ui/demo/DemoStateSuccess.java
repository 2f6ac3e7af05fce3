package com.sybelix.qc.ui.demo;

/**
 * Stateless marker asking for the saved users; the single shared INSTANCE is the only value needed.
 */
public final class DemoStateSuccess extends DemoState {

    public final static DemoStateSuccess INSTANCE = new DemoStateSuccess();
}
