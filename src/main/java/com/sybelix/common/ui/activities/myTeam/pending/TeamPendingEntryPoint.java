package com.sybelix.common.ui.activities.myTeam.pending;

/**
 * Entry point type that inject() casts the generated component to.
 */
public interface TeamPendingEntryPoint {
}
