/*
 * Empty interface that SettingsFragmentBase casts its generated component to.
 */
package com.sybelix.trading.ui.settings;

public interface SettingsEntryPoint {
}
