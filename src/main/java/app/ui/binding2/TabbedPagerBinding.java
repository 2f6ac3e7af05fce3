/*
 * Binds the subscriptions screen: bind looks up cards, texts, two linear progress bars, a circular
 * loading indicator, a list, a tab strip, an action button and a pager under a constraint root,
 * and the constructor stores each in a public final field. getRoot returns that root. Nothing here
 * connects tabLayout to viewPager or sets the list's adapter.
 */
package app.ui.binding2;

import android.view.View;

import com.project.sybelix.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TabbedPagerBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final LinearProgressIndicator progressBar;

  public final AppCompatImageView iconImage;

  /**
   * titleText and subtitleText are AppCompatTextView, while firstText through fourthText are
   * MaterialTextView.
   */
  public final AppCompatTextView titleText;

  public final CircularProgressIndicator loadingIndicator;

  public final RecyclerView recyclerView;

  public final AppCompatTextView subtitleText;

  public final TabLayout tabLayout;

  public final MaterialTextView thirdText;

  public final LinearProgressIndicator secondProgress;

  public final MaterialTextView fourthText;

  public final MaterialButton actionButton;

  /**
   * The androidx.viewpager ViewPager, not the ViewPager2 used in DashboardBinding; their adapter
   * APIs differ (PagerAdapter versus a RecyclerView adapter).
   */
  public final ViewPager viewPager;

  /**
   * Stores each argument unchanged, nulls included; parameters of the same type (four
   * MaterialTextView, two AppCompatTextView, two cards, two linear indicators) can be swapped
   * without a compile error.
   */
  public TabbedPagerBinding(ConstraintLayout rootLayout, MaterialTextView firstText,
      MaterialTextView secondText, MaterialCardView firstCard, MaterialCardView secondCard,
      LinearProgressIndicator progressBar, AppCompatImageView iconImage,
      AppCompatTextView titleText, CircularProgressIndicator loadingIndicator,
      RecyclerView recyclerView, AppCompatTextView subtitleText, TabLayout tabLayout,
      MaterialTextView thirdText, LinearProgressIndicator secondProgress,
      MaterialTextView fourthText, MaterialButton actionButton, ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.thirdText = thirdText;
    this.secondProgress = secondProgress;
    this.fourthText = fourthText;
    this.actionButton = actionButton;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * Binds {@code layout/fragment_subscription.xml} (the subscriptions screen).
   */
  public static TabbedPagerBinding bind(View root) {
    // Throws ClassCastException if root is not a ConstraintLayout or a found view's class does not
    // fit its parameter; an id absent from the layout yields null. The view under progress_bar
    // must be a LinearProgressIndicator here, while DashboardBinding expects a
    // CircularProgressIndicator under the same id, so the two layouts cannot share that view.
    return new TabbedPagerBinding(
        (ConstraintLayout) root, root.findViewById(R.id.first_text),
        root.findViewById(R.id.second_text), root.findViewById(R.id.first_card),
        root.findViewById(R.id.second_card), root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.icon_image), root.findViewById(R.id.title_text),
        root.findViewById(R.id.loading_indicator), root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.subtitle_text), root.findViewById(R.id.tab_layout),
        root.findViewById(R.id.third_text), root.findViewById(R.id.second_progress),
        root.findViewById(R.id.fourth_text), root.findViewById(R.id.action_button),
        root.findViewById(R.id.view_pager));
  }
}
