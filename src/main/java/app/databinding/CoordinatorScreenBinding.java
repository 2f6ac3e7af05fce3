/*
 * Binds one of three screen layouts under a CoordinatorLayout, using one shared set of fields for
 * all of them. Each constructor fixes viewType at 0, 1 or 2 and fills every field, but the
 * concrete class behind a field depends on which constructor ran. For example, contentContainer is
 * a LinearLayout for 0, a MaterialCardView for 1 and a ConstraintLayout for 2. A field should be
 * cast to its concrete type only after checking viewType. getRoot and getRootLayout return
 * rootLayout for every type.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import sections.PanelBinding;
import sections.SectionBinding;

public final class CoordinatorScreenBinding implements ViewBinding {
  /**
   * Set only by the constructors, to 0, 1 or 2, and records which of the three parameter layouts
   * filled the fields below.
   */
  public final int viewType;

  public final CoordinatorLayout rootLayout;

  public final MaterialButton actionButton;

  /**
   * A LinearLayout for viewType 0, a MaterialCardView for 1 and a ConstraintLayout for 2; all
   * three are ViewGroups, so the field is typed only that far.
   */
  public final ViewGroup contentContainer;

  public final View secondaryView;

  /**
   * Typed Object because viewType 2 stores a SectionBinding here, which is a binding and not a
   * view; types 0 and 1 store a LinearLayout and a TextInputLayout.
   */
  public final Object headerItem;

  public final View detailView;

  public final ViewGroup bodyGroup;

  public final ViewGroup footerGroup;

  public final View badgeView;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final MaterialTextView valueView;

  /**
   * Typed Object for the same reason as headerItem: it holds a PanelBinding for viewType 2 and a
   * MaterialTextView otherwise.
   */
  public final Object extraView;

  public final View noteView;

  public final View statusView;

  /**
   * Holds a MaterialTextView for viewType 0, a MaterialAutoCompleteTextView for 1 and a plain View
   * for 2.
   */
  public final Object optionItem;

  public final View summaryView;

  public final Toolbar toolbar;

  /**
   * viewType 0 layout: text views and buttons inside linear groups, with badgeView as a
   * CircleImageView and detailView as an untyped View.
   */
  public CoordinatorScreenBinding(CoordinatorLayout rootLayout, MaterialButton actionButton,
      LinearLayout contentContainer, MaterialButton secondaryView, LinearLayout headerItem,
      View detailView, LinearLayout bodyGroup, LinearLayoutCompat footerGroup, CircleImageView badgeView,
      CircularProgressIndicator progressIndicator, MaterialTextView titleView,
      MaterialTextView subtitleView, MaterialTextView valueView, MaterialTextView extraView,
      MaterialTextView noteView, MaterialTextView statusView, MaterialTextView optionItem,
      MaterialTextView summaryView, Toolbar toolbar) {
    this.viewType = 0;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.secondaryView = secondaryView;
    this.headerItem = headerItem;
    this.detailView = detailView;
    this.bodyGroup = bodyGroup;
    this.footerGroup = footerGroup;
    this.badgeView = badgeView;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.extraView = extraView;
    this.noteView = noteView;
    this.statusView = statusView;
    this.optionItem = optionItem;
    this.summaryView = summaryView;
    this.toolbar = toolbar;
  }

  /**
   * Typed getter for the root that needs no cast and works for any viewType.
   */
  public final CoordinatorLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns rootLayout whatever viewType holds, since all three constructors take a
   * CoordinatorLayout root.
   */
  @Override
  public final View getRoot() {
    int viewType = this.viewType;
    return rootLayout;
  }

  /**
   * viewType 1 layout: a form whose header, body, detail, footer and badge slots are
   * TextInputLayouts, and whose note, status and summary slots are the edit fields.
   */
  public CoordinatorScreenBinding(CoordinatorLayout rootLayout, MaterialAutoCompleteTextView secondaryView,
      MaterialButton actionButton, MaterialCardView contentContainer, TextInputLayout headerItem,
      TextInputLayout bodyGroup, TextInputLayout detailView, TextInputLayout footerGroup,
      TextInputLayout badgeView, TextInputEditText noteView, TextInputEditText statusView,
      MaterialAutoCompleteTextView optionItem, TextInputEditText summaryView,
      CircularProgressIndicator progressIndicator, MaterialTextView titleView, MaterialTextView subtitleView,
      MaterialTextView valueView, MaterialTextView extraView, Toolbar toolbar) {
    this.viewType = 1;
    this.rootLayout = rootLayout;
    this.secondaryView = secondaryView;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.headerItem = headerItem;
    this.bodyGroup = bodyGroup;
    this.detailView = detailView;
    this.footerGroup = footerGroup;
    this.badgeView = badgeView;
    this.noteView = noteView;
    this.statusView = statusView;
    this.optionItem = optionItem;
    this.summaryView = summaryView;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.extraView = extraView;
    this.toolbar = toolbar;
  }

  /**
   * viewType 2 layout: constraint-based groups and image views, with nested bindings in headerItem
   * and extraView.
   */
  public CoordinatorScreenBinding(CoordinatorLayout rootLayout, MaterialTextView titleView,
      MaterialButton actionButton, AppCompatImageView secondaryView, ConstraintLayout contentContainer,
      SectionBinding headerItem, MaterialTextView subtitleView, ConstraintLayout bodyGroup,
      AppCompatImageView detailView, ConstraintLayout footerGroup, ConstraintLayout badgeView,
      PanelBinding extraView, AppCompatImageView noteView, ConstraintLayout statusView,
      View optionItem, MaterialTextView valueView, ConstraintLayout summaryView,
      CircularProgressIndicator progressIndicator, Toolbar toolbar) {
    // Here optionItem receives its view argument unchanged. A cast on optionItem is only valid when
    // viewType is 2.
    this.viewType = 2;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.secondaryView = secondaryView;
    this.contentContainer = contentContainer;
    this.headerItem = headerItem;
    this.subtitleView = subtitleView;
    this.bodyGroup = bodyGroup;
    this.detailView = detailView;
    this.footerGroup = footerGroup;
    this.badgeView = badgeView;
    this.extraView = extraView;
    this.noteView = noteView;
    this.statusView = statusView;
    this.optionItem = optionItem;
    this.valueView = valueView;
    this.summaryView = summaryView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }
}
