/*
 * Binds the profile screen: bind takes a NestedScrollView root, finds each button, card, image,
 * switch and text by id, and the constructor keeps them in public final fields for screen code to
 * read. getRoot returns the scroll view itself, not a child inside it.
 */
package app.ui.binding2;

import android.view.View;

import com.project.sybelix.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsScrollBinding implements ViewBinding {

  /**
   * The root view; a NestedScrollView hosts only one direct child, so the buttons and texts sit
   * deeper in the tree.
   */
  public final NestedScrollView rootScroll;

  /**
   * First of sixteen MaterialButton fields from btnAbout to btnWallet, listed in the same order in
   * the constructor and in bind.
   */
  public final MaterialButton btnAbout;

  public final MaterialButton btnAdListing;

  public final MaterialButton btnAddresses;

  public final MaterialButton btnBankAccounts;

  public final MaterialButton btnBusinesses;

  public final MaterialButton btnChatBot;

  public final MaterialButton btnCommodities;

  public final MaterialButton btnFaq;

  public final MaterialButton btnHelp;

  public final MaterialButton btnLogout;

  public final MaterialButton btnNotifications;

  public final MaterialButton btnPersonalInfo;

  public final MaterialButton btnPrivacy;

  public final MaterialButton btnReferAndEarn;

  public final MaterialButton btnTeam;

  public final MaterialButton btnWallet;

  public final MaterialCardView cardDarkTheme;

  public final MaterialCardView cardLanguage;

  /**
   * The verified icon and txtBusinessVerified are separate views, and nothing here keeps them in
   * step.
   */
  public final ShapeableImageView iconVerified;

  public final CircleImageView imgProfilePic;

  /**
   * Circular indicator, and the only progress view in this binding.
   */
  public final CircularProgressIndicator progressBar;

  /**
   * SwitchMaterial is a checkable view; its checked state lives in the widget, not in this
   * binding.
   */
  public final SwitchMaterial switchTheme;

  public final MaterialTextView txtAppVersion;

  public final MaterialTextView txtBusinessVerified;

  public final MaterialTextView txtLanguage;

  /**
   * txtTheme is an AppCompatTextView while the other texts are MaterialTextView, so its type
   * differs when declared or cast.
   */
  public final AppCompatTextView txtTheme;

  public final MaterialTextView txtUserContact;

  public final MaterialTextView txtUserEmail;

  public final MaterialTextView txtUserName;

  /**
   * Stores every argument unchanged. Sixteen MaterialButton parameters in a row, plus several
   * MaterialTextView ones, mean a swapped pair compiles silently, so keep the call in bind in the
   * same order.
   */
  public SettingsScrollBinding(NestedScrollView rootScroll, MaterialButton btnAbout,
      MaterialButton btnAdListing, MaterialButton btnAddresses, MaterialButton btnBankAccounts,
      MaterialButton btnBusinesses, MaterialButton btnChatBot, MaterialButton btnCommodities,
      MaterialButton btnFaq, MaterialButton btnHelp, MaterialButton btnLogout,
      MaterialButton btnNotifications, MaterialButton btnPersonalInfo, MaterialButton btnPrivacy,
      MaterialButton btnReferAndEarn, MaterialButton btnTeam,
      MaterialButton btnWallet, MaterialCardView cardDarkTheme, MaterialCardView cardLanguage,
      ShapeableImageView iconVerified, CircleImageView imgProfilePic,
      CircularProgressIndicator progressBar, SwitchMaterial switchTheme,
      MaterialTextView txtAppVersion, MaterialTextView txtBusinessVerified, MaterialTextView txtLanguage,
      AppCompatTextView txtTheme, MaterialTextView txtUserContact, MaterialTextView txtUserEmail,
      MaterialTextView txtUserName) {
    this.rootScroll = rootScroll;
    this.btnAbout = btnAbout;
    this.btnAdListing = btnAdListing;
    this.btnAddresses = btnAddresses;
    this.btnBankAccounts = btnBankAccounts;
    this.btnBusinesses = btnBusinesses;
    this.btnChatBot = btnChatBot;
    this.btnCommodities = btnCommodities;
    this.btnFaq = btnFaq;
    this.btnHelp = btnHelp;
    this.btnLogout = btnLogout;
    this.btnNotifications = btnNotifications;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnPrivacy = btnPrivacy;
    this.btnReferAndEarn = btnReferAndEarn;
    this.btnTeam = btnTeam;
    this.btnWallet = btnWallet;
    this.cardDarkTheme = cardDarkTheme;
    this.cardLanguage = cardLanguage;
    this.iconVerified = iconVerified;
    this.imgProfilePic = imgProfilePic;
    this.progressBar = progressBar;
    this.switchTheme = switchTheme;
    this.txtAppVersion = txtAppVersion;
    this.txtBusinessVerified = txtBusinessVerified;
    this.txtLanguage = txtLanguage;
    this.txtTheme = txtTheme;
    this.txtUserContact = txtUserContact;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
  }

  @Override
  public final View getRoot() {
    // Returns rootScroll, the same object passed to bind.
    return this.rootScroll;
  }

  /**
   * Binds {@code layout/fragment_profile.xml} (the profile screen).
   */
  public static SettingsScrollBinding bind(View root) {
    // Casting root to NestedScrollView throws ClassCastException for any other root type. Each
    // found view is cast to its parameter type, so a layout that uses, say, a plain TextView for
    // txt_user_name fails here, while a missing id only leaves that field null and shows up as a
    // NullPointerException when first dereferenced. progress_bar is the same id name
    // DashboardBinding looks up, but each bind searches only its own root.
    return new SettingsScrollBinding((NestedScrollView) root, root.findViewById(R.id.btn_about),
        root.findViewById(R.id.btn_ad_listing), root.findViewById(R.id.btn_addresses),
        root.findViewById(R.id.btn_bank_accounts), root.findViewById(R.id.btn_businesses),
        root.findViewById(R.id.btn_chat_bot), root.findViewById(R.id.btn_commodities),
        root.findViewById(R.id.btn_faq), root.findViewById(R.id.btn_help),
        root.findViewById(R.id.btn_logout), root.findViewById(R.id.btn_notifications),
        root.findViewById(R.id.btn_personal_info), root.findViewById(R.id.btn_privacy),
        root.findViewById(R.id.btn_refer_and_earn), root.findViewById(R.id.btn_team),
        root.findViewById(R.id.btn_wallet), root.findViewById(R.id.card_dark_theme),
        root.findViewById(R.id.card_language), root.findViewById(R.id.icon_verified),
        root.findViewById(R.id.img_profile_pic), root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.switch_theme), root.findViewById(R.id.txt_app_version),
        root.findViewById(R.id.txt_business_verified), root.findViewById(R.id.txt_language),
        root.findViewById(R.id.txt_theme), root.findViewById(R.id.txt_user_contact),
        root.findViewById(R.id.txt_user_email), root.findViewById(R.id.txt_user_name));
  }
}
