/*
 * Calls inject once the context is available, and the injected flag stops repeat runs. The single
 * run casts the component to FAQComponent and this to FAQActivity.
 */
package com.sybelix.common.ui.activities.faq;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_FAQActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_FAQActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            FAQComponent component = (FAQComponent) generatedComponent();
            FAQActivity activity = (FAQActivity) this;
            // The generated injector has no members to inject.
            component.getClass();
        }
    }
}
