/*
 * Runs inject once the activity's context becomes available. Inject sets the injected flag first,
 * then casts the component to BankAccountListComponent and the activity to
 * BankAccountListActivity.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_BankAccountListActivity extends BaseActivity {
    /**
     * Stops repeat injection if inject is called again.
     */
    public boolean injected = false;

    public Hilt_BankAccountListActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            BankAccountListComponent component = (BankAccountListComponent) generatedComponent();
            BankAccountListActivity activity = (BankAccountListActivity) this;
            // The generated injector has no members to inject.
            component.getClass();
        }
    }
}
