/*
 * MainEvent subtype with no members, used through the shared INSTANCE.
 */
package com.sybelix.qc.ui.main;

public final class MainEventReset extends MainEvent{

    public final static MainEventReset INSTANCE = new MainEventReset();
}
