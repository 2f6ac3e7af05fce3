/*
 * Dispatches clicks on the profile screen to one of eighteen static ProfileFragment handlers,
 * selected by a fixed action code and given the fragment and the clicked view.
 */
package com.project.sybelix.ui.profile;

import android.view.View;

/**
 * Routes a click to the {@link ProfileFragment} handler selected by {@code action}.
 */
public final class ProfileClickListener implements View.OnClickListener {
  /**
   * Set once per listener: codes 0 to 16 map in order to the cases below, and any other value
   * opens My Team.
   */
  public final int action;

  public final ProfileFragment fragment;

  public ProfileClickListener(ProfileFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // A new target needs its own case before default, because any unlisted code, negative ones
    // included, already reaches openMyTeam.
    switch (action) {
      case 0:
        ProfileFragment.openPersonalDetails(fragment, view);
        break;
      case 1:
        ProfileFragment.openReferAndEarn(fragment, view);
        break;
      case 2:
        ProfileFragment.onAdListingClicked(fragment, view);
        break;
      case 3:
        ProfileFragment.openFavoriteCommodities(fragment, view);
        break;
      case 4:
        ProfileFragment.openPrivacyPolicy(fragment, view);
        break;
      case 5:
        ProfileFragment.openFaq(fragment, view);
        break;
      case 6:
        ProfileFragment.openHelpAndSupport(fragment, view);
        break;
      case 7:
        ProfileFragment.openChatBot(fragment, view);
        break;
      case 8:
        ProfileFragment.openCompanyOverview(fragment, view);
        break;
      case 9:
        ProfileFragment.openWallet(fragment, view);
        break;
      case 10:
        ProfileFragment.openAddresses(fragment, view);
        break;
      case 11:
        ProfileFragment.openNotifications(fragment, view);
        break;
      case 12:
        ProfileFragment.openMyBusinesses(fragment, view);
        break;
      case 13:
        ProfileFragment.openBankAccounts(fragment, view);
        break;
      case 14:
        ProfileFragment.onLanguageRowClicked(fragment, view);
        break;
      case 15:
        ProfileFragment.onThemeToggle(fragment, view);
        break;
      case 16:
        ProfileFragment.onLogoutClicked(fragment, view);
        break;
      default:
        ProfileFragment.openMyTeam(fragment, view);
        break;
    }
  }
}
