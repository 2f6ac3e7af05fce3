/*
 * Observes values as strings: it casts each value to String and reads the settings fragment's
 * static request code.
 */
package com.sybelix.qc.ui.settings;

import androidx.lifecycle.Observer;

public final class SettingsStringObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        int requestCode = QcSettingsFragment.requestCode;
    }
}
