/*
 * Empty component type that the settings fragment casts its generated component to.
 */
package com.sybelix.qc.ui.settings;

public interface SettingsComponent {
}
