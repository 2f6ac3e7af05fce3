/*
 * Builds and holds bindings for several layouts in five untyped slots, and also serves as a
 * parameter holder for ClientSettings. bind wraps an already inflated view, while inflate inflates
 * a report-specification row. Both look up each required child in order, throw
 * NullPointerException naming the first missing id, and store the views through the all-Object
 * constructor with viewType 1 or 7. getRoot maps viewType to the cast or typed getter for its
 * root. build reads the slots back with fixed casts once a caller has filled the public fields.
 */
package app.databinding;

import android.accounts.Account;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.gms.common.internal.ClientSettings;
import com.project.sybelix.R;
import com.google.android.gms.signin.SignInOptions;

/**
 * One shared holder for many layouts. viewType picks which kind of root the untyped fields carry,
 * and the meaning of first to fourth changes with it. A value of 17 turns the object into a
 * builder for the sign-in ClientSettings instead of a view binding.
 */
public final class MultiLayoutBinding implements ViewBinding {
  public final int viewType;

  public Object fourth;

  public Object root;

  public Object first;

  public Object second;

  public Object third;

  /**
   * Leaves root and all four slots null, and only for kind 17 is fourth prefilled; the slots stay
   * writable so that build can run after a caller sets them.
   */
  public MultiLayoutBinding(int kind) {
    viewType = kind;
    if (kind != 17) {
      return;
    }
    // kind 17 collects request parameters and starts with the default session
    fourth = SignInOptions.zaa;
  }

  /**
   * Slots for viewType 1: root is the LinearLayout, first the search layout, second its edit text,
   * third the filter icon and fourth the RecyclerView.
   */
  public static MultiLayoutBinding bind(View view) {
    int id = R.id.edt_search;
    TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
    if (searchLayout != null) {
      id = R.id.input_search_query;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (searchInput != null) {
        id = R.id.iv_filter_bulletinboard;
        AppCompatImageView filterIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (filterIcon != null) {
          id = R.id.memberRecyclerView;
          RecyclerView memberRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
          if (memberRecyclerView != null) {
            return new MultiLayoutBinding((LinearLayout) view, searchLayout, searchInput, filterIcon,
                memberRecyclerView, 1);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Slots for viewType 7: the divider as a plain View, then the status image, count text and name
   * text; the inflated root must be a LinearLayout.
   */
  public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup group) {
    View view = inflater.inflate(R.layout.list_item_report_specifications, group, false);
    int id = R.id.divider;
    View divider = ViewBindings.findChildViewById(view, id);
    if (divider != null) {
      id = R.id.img_status;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (statusImage != null) {
        id = R.id.txt_count;
        MaterialTextView countText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (countText != null) {
          id = R.id.txt_specification_name;
          MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
          if (nameText != null) {
            return new MultiLayoutBinding((LinearLayout) view, divider, statusImage, countText, nameText, 7);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The casts fix the slot contract: root is an Account, first an ArraySet, second and third are
   * Strings, and fourth is the SignInOptions. A view-backed instance makes this throw
   * ClassCastException, while null slots pass through the casts as null.
   */
  public final ClientSettings build() {
    return new ClientSettings((Account) root, (ArraySet) first, null, 0, null, (String) second, (String) third,
        (SignInOptions) fourth);
  }

  /**
   * All branches cast identically, so this works only when root really is a ConstraintLayout;
   * getRoot sends viewType 3, 10 and 12 here.
   */
  public final ConstraintLayout getConstraintRoot() {
    switch (viewType) {
      case 3:
        return (ConstraintLayout) root;
      case 10:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  public final CoordinatorLayout getCoordinatorRoot() {
    switch (viewType) {
      case 0:
        return (CoordinatorLayout) root;
      case 2:
        return (CoordinatorLayout) root;
      case 5:
        return (CoordinatorLayout) root;
      case 8:
        return (CoordinatorLayout) root;
      default:
        return (CoordinatorLayout) root;
    }
  }

  public final MaterialCardView getCardRoot() {
    switch (viewType) {
      case 4:
        return (MaterialCardView) root;
      default:
        return (MaterialCardView) root;
    }
  }

  @Override
  public final View getRoot() {
    // Types 1 and 7 cast to LinearLayout, and 6 and 11 to FrameLayout. Any unlisted value, 17
    // included, falls to RelativeLayout, so a kind 17 holder with an Account in root throws
    // ClassCastException here.
    switch (viewType) {
      case 0: return getCoordinatorRoot();
      case 1: return (LinearLayout) root;
      case 2: return getCoordinatorRoot();
      case 3: return getConstraintRoot();
      case 4: return getCardRoot();
      case 5: return getCoordinatorRoot();
      case 6: return (FrameLayout) root;
      case 7: return (LinearLayout) root;
      case 8: return getCoordinatorRoot();
      case 9: return getCoordinatorRoot();
      case 10: return getConstraintRoot();
      case 11: return (FrameLayout) root;
      case 12: return getConstraintRoot();
      case 13: return getCardRoot();
      default: return (RelativeLayout) root;
    }
  }

  /**
   * The progress indicator lands in fourth and the toolbar in third, the reverse of their
   * parameter order.
   */
  public MultiLayoutBinding(CoordinatorLayout root, View first, Object second, CircularProgressIndicator progress,
      Toolbar toolbar, int viewType) {
    this.viewType = viewType;
    this.root = root;
    this.first = first;
    this.second = second;
    this.fourth = progress;
    this.third = toolbar;
  }

  /**
   * Used by bind and inflate; stores each argument in the slot of the same name without checks.
   */
  public MultiLayoutBinding(Object root, Object first, Object second, Object third, Object fourth, int viewType) {
    this.viewType = viewType;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
