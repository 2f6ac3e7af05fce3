/*
 * Forwards a click to one of seven static MobileFragment handlers, chosen by a selector fixed at
 * construction, so one listener class can serve several views of the fragment.
 */
package com.project.sybelix.ui.login.mobile;

import android.view.View;

public final class MobileClickListener implements View.OnClickListener {
    public final int selector;
    public final MobileFragment fragment;

    public MobileClickListener(MobileFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to country code, 1 to continue, 2 to terms, 3 to privacy policy, 4 to
        // back and 5 to language. Any other value, such as 6 or -1, opens help.
        switch (selector) {
            case 0:
                MobileFragment.onCountryCodeClicked(fragment, view);
                break;
            case 1:
                MobileFragment.onContinueClicked(fragment, view);
                break;
            case 2:
                MobileFragment.onTermsClicked(fragment, view);
                break;
            case 3:
                MobileFragment.onPrivacyPolicyClicked(fragment, view);
                break;
            case 4:
                MobileFragment.onBackClicked(fragment, view);
                break;
            case 5:
                MobileFragment.onLanguageClicked(fragment, view);
                break;
            default:
                MobileFragment.onHelpClicked(fragment, view);
        }
    }
}
