/*
 * Serves as a single binding type for several unrelated layouts, telling them apart by the variant
 * number each constructor records. Every view slot is an Object field, so one field can hold a
 * different widget, or even another binding, depending on the layout; callers must check variant
 * and cast. The two static bind methods look up each required child by resource ID and fail with a
 * NullPointerException naming the first ID not found. Otherwise they hand the views to a
 * constructor: bindPaymentSummary produces variant 5 and bindTopUpSummary variant 6. getRoot and
 * getConstraintRoot then cast rootView back according to variant.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.BusinessUnitsBinding;
import app.databinding.QualityStandardItemBinding;
import com.project.sybelix.R;
import app.ui.binding.CardTextBinding;

public final class PaymentSummaryBinding implements ViewBinding {
  /**
   * Values in use: 1 and 5 are card-rooted, 2 and 3 are constraint-rooted, 4 is scroll-rooted, 6
   * comes from bindTopUpSummary through the first constructor.
   */
  public int variant;
  public Object imageUri;
  public Object settings;
  /**
   * Its runtime type must agree with variant, since getRoot and getConstraintRoot cast it purely
   * by that number. Both fields are public and mutable, so reassigning one without the other makes
   * those casts throw ClassCastException.
   */
  public Object rootView;
  public Object mediaMetadata;
  public Object timing;
  public Object title;
  public Object drmConfig;
  public Object items;
  public Object key;
  public Object tags;
  public Object extra;
  public Object description;
  public Object playbackState;

  /**
   * The only constructor that takes variant from the caller; the others fix their own number. The
   * root passed must match the getRoot case for the chosen number: 0 needs a CoordinatorLayout, 4
   * a NestedScrollView, and 6, as bindTopUpSummary passes, a ConstraintLayout.
   */
  public PaymentSummaryBinding(
      @NonNull ViewGroup rootView,
      @NonNull View imageUri,
      @NonNull View title,
      @NonNull View settings,
      @NonNull ViewGroup drmConfig,
      @NonNull View items,
      @NonNull View description,
      @NonNull View tags,
      @NonNull TextView key,
      @NonNull TextView extra,
      @NonNull TextView mediaMetadata,
      @NonNull View timing,
      @NonNull View playbackState, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageUri = imageUri;
    this.title = title;
    this.settings = settings;
    this.drmConfig = drmConfig;
    this.items = items;
    this.description = description;
    this.tags = tags;
    this.key = key;
    this.extra = extra;
    this.mediaMetadata = mediaMetadata;
    this.timing = timing;
    this.playbackState = playbackState;
  }

  /**
   * Variant 2. Three arguments are stored under fields of other names: the items text view goes to
   * key, the key progress indicator to tags and the tags ProgressBar to items. Readers of this
   * variant therefore find the CircularProgressIndicator in tags and the ProgressBar in items.
   * settings holds a nested BusinessUnitsBinding rather than a view.
   */
  public PaymentSummaryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton imageUri,
      @NonNull MaterialCardView title,
      @NonNull BusinessUnitsBinding settings,
      @NonNull MaterialCardView drmConfig,
      @NonNull MaterialTextView items,
      @NonNull CircularProgressIndicator key,
      @NonNull ProgressBar tags,
      @NonNull MaterialTextView extra,
      @NonNull RecyclerView description,
      @NonNull MaterialTextView mediaMetadata,
      @NonNull MaterialTextView timing,
      @NonNull MaterialTextView playbackState) {
    this.variant = 2;
    this.rootView = rootView;
    this.imageUri = imageUri;
    this.title = title;
    this.settings = settings;
    this.drmConfig = drmConfig;
    this.key = items;
    this.tags = key;
    this.items = tags;
    this.extra = extra;
    this.description = description;
    this.mediaMetadata = mediaMetadata;
    this.timing = timing;
    this.playbackState = playbackState;
  }

  /**
   * Variant 3. Four slots hold bindings rather than views: settings a QualityStandardItemBinding,
   * items and playbackState each a CardTextBinding, and description another PaymentSummaryBinding,
   * whose own variant decides how its root is read.
   */
  public PaymentSummaryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView key,
      @NonNull MaterialButton imageUri,
      @NonNull MaterialCheckBox title,
      @NonNull LinearLayout drmConfig,
      @NonNull MaterialTextView extra,
      @NonNull QualityStandardItemBinding settings,
      @NonNull CardTextBinding items,
      @NonNull MaterialTextView mediaMetadata,
      @NonNull CircularProgressIndicator tags,
      @NonNull PaymentSummaryBinding description,
      @NonNull CardTextBinding playbackState,
      @NonNull MaterialTextView timing) {
    this.variant = 3;
    this.rootView = rootView;
    this.key = key;
    this.imageUri = imageUri;
    this.title = title;
    this.drmConfig = drmConfig;
    this.extra = extra;
    this.settings = settings;
    this.items = items;
    this.mediaMetadata = mediaMetadata;
    this.tags = tags;
    this.description = description;
    this.playbackState = playbackState;
    this.timing = timing;
  }

  /**
   * Variant 4, rooted in a NestedScrollView; here settings is a RecyclerView and items a plain
   * View.
   */
  public PaymentSummaryBinding(
      @NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView imageUri,
      @NonNull MaterialTextView key,
      @NonNull MaterialTextView extra,
      @NonNull MaterialCardView title,
      @NonNull MaterialTextView mediaMetadata,
      @NonNull MaterialTextView timing,
      @NonNull CircularProgressIndicator tags,
      @NonNull RecyclerView settings,
      @NonNull MaterialTextView drmConfig,
      @NonNull View items,
      @NonNull ShapeableImageView description,
      @NonNull MaterialTextView playbackState) {
    this.variant = 4;
    this.rootView = rootView;
    this.imageUri = imageUri;
    this.key = key;
    this.extra = extra;
    this.title = title;
    this.mediaMetadata = mediaMetadata;
    this.timing = timing;
    this.tags = tags;
    this.settings = settings;
    this.drmConfig = drmConfig;
    this.items = items;
    this.description = description;
    this.playbackState = playbackState;
  }

  /**
   * Variant 1. Its Guideline second parameter is what separates it from the variant 5 constructor
   * in overload resolution: a call passing a MaterialTextView second, as bindPaymentSummary does,
   * selects variant 5 instead.
   */
  public PaymentSummaryBinding(
      @NonNull MaterialCardView rootView,
      @NonNull Guideline imageUri,
      @NonNull MaterialTextView key,
      @NonNull MaterialTextView extra,
      @NonNull MaterialTextView mediaMetadata,
      @NonNull MaterialTextView timing,
      @NonNull ShapeableImageView title,
      @NonNull MaterialTextView settings,
      @NonNull MaterialTextView drmConfig,
      @NonNull MaterialTextView items,
      @NonNull MaterialTextView description,
      @NonNull MaterialTextView tags,
      @NonNull View playbackState) {
    this.variant = 1;
    this.rootView = rootView;
    this.imageUri = imageUri;
    this.key = key;
    this.extra = extra;
    this.mediaMetadata = mediaMetadata;
    this.timing = timing;
    this.title = title;
    this.settings = settings;
    this.drmConfig = drmConfig;
    this.items = items;
    this.description = description;
    this.tags = tags;
    this.playbackState = playbackState;
  }

  /**
   * Variant 5: every slot except the root and playbackState is a MaterialTextView. Views land by
   * argument position, not by name, so from bindPaymentSummary key holds amount_paid_balance_tv,
   * imageUri holds emd_required_amount_tv and playbackState holds the view with ID view.
   */
  public PaymentSummaryBinding(
      @NonNull MaterialCardView rootView,
      @NonNull MaterialTextView key,
      @NonNull MaterialTextView extra,
      @NonNull MaterialTextView mediaMetadata,
      @NonNull MaterialTextView timing,
      @NonNull MaterialTextView imageUri,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView settings,
      @NonNull MaterialTextView drmConfig,
      @NonNull MaterialTextView items,
      @NonNull MaterialTextView description,
      @NonNull MaterialTextView tags,
      @NonNull View playbackState) {
    this.variant = 5;
    this.rootView = rootView;
    this.key = key;
    this.extra = extra;
    this.mediaMetadata = mediaMetadata;
    this.timing = timing;
    this.imageUri = imageUri;
    this.title = title;
    this.settings = settings;
    this.drmConfig = drmConfig;
    this.items = items;
    this.description = description;
    this.tags = tags;
    this.playbackState = playbackState;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Cases 2, 3 and the default delegate to getConstraintRoot, and the others cast directly.
    // Nothing checks these casts, so a root whose type disagrees with variant surfaces here as a
    // ClassCastException.
    switch(this.variant) {
      case 0:
      return (CoordinatorLayout) rootView;
      case 1:
      return (MaterialCardView) rootView;
      case 2:
      return getConstraintRoot();
      case 3:
      return getConstraintRoot();
      case 4:
      return (NestedScrollView) rootView;
      case 5:
      return (MaterialCardView) rootView;
      default:
      // Variant 6 falls through to a ConstraintLayout cast.
      return getConstraintRoot();
    }
  }

  /**
   * Every branch casts to ConstraintLayout, so the switch does not change the result. It succeeds
   * for the roots built as variants 2, 3 and 6 and throws ClassCastException for the card and
   * scroll roots.
   */
  public ConstraintLayout getConstraintRoot() {
    switch(this.variant) {
      case 2:
      return (ConstraintLayout) rootView;
      case 3:
      return (ConstraintLayout) rootView;
      default:
      return (ConstraintLayout) rootView;
    }
  }

  /**
   * Binds the views of the payment summary layout.
   */
  @NonNull
  public static PaymentSummaryBinding bindPaymentSummary(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if
    // amount_paid_balance_tv is present but amount_paid_tv is not, the block breaks with id =
    // R.id.amount_paid_tv and no later ID is checked.
    missingId: {
      id = R.id.amount_paid_balance_tv;
      MaterialTextView amountPaidBalance = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidBalance == null) {
        break missingId;
      }
      id = R.id.amount_paid_tv;
      MaterialTextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }
      id = R.id.amount_to_pay_balance_tv;
      MaterialTextView amountToPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (amountToPayBalance == null) {
        break missingId;
      }
      id = R.id.amount_to_pay_tv;
      MaterialTextView amountToPay = ViewBindings.findChildViewById(rootView, id);
      if (amountToPay == null) {
        break missingId;
      }
      id = R.id.emd_required_amount_tv;
      MaterialTextView emdRequiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (emdRequiredAmount == null) {
        break missingId;
      }
      id = R.id.emd_required_tv;
      MaterialTextView emdRequired = ViewBindings.findChildViewById(rootView, id);
      if (emdRequired == null) {
        break missingId;
      }
      id = R.id.emd_title_tv;
      MaterialTextView emdTitle = ViewBindings.findChildViewById(rootView, id);
      if (emdTitle == null) {
        break missingId;
      }
      id = R.id.from_cash_wallet_amount_tv;
      MaterialTextView fromCashWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (fromCashWalletAmount == null) {
        break missingId;
      }
      id = R.id.from_cash_wallet_tv;
      MaterialTextView fromCashWallet = ViewBindings.findChildViewById(rootView, id);
      if (fromCashWallet == null) {
        break missingId;
      }
      id = R.id.from_lein_wallet_amount_tv;
      MaterialTextView fromLeinWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (fromLeinWalletAmount == null) {
        break missingId;
      }
      id = R.id.from_lein_wallet_tv;
      MaterialTextView fromLeinWallet = ViewBindings.findChildViewById(rootView, id);
      if (fromLeinWallet == null) {
        break missingId;
      }
      id = R.id.view;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException even
      // though every lookup succeeded.
      return new PaymentSummaryBinding((MaterialCardView) rootView, amountPaidBalance, amountPaid,
          amountToPayBalance, amountToPay, emdRequiredAmount, emdRequired, emdTitle,
          fromCashWalletAmount, fromCashWallet, fromLeinWalletAmount, fromLeinWallet, view1);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message ends
    // with something like id/amount_paid_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds the views of the layout with three circle images.
   */
  @NonNull
  public static PaymentSummaryBinding bindTopUpSummary(@NonNull View rootView) {
    int id;
    // Same first-miss scheme as bindPaymentSummary over twelve IDs: three CircleImageViews, one
    // ConstraintLayout, three FrameLayouts, three TextViews and two plain Views.
    missingId: {
      id = R.id.cimage_one;
      CircleImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }
      id = R.id.cimage_three;
      CircleImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }
      id = R.id.cimage_two;
      CircleImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }
      id = R.id.circle_line;
      // The generic result is cast to the declared type at this assignment, so a view with this ID
      // but another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout circleLine = ViewBindings.findChildViewById(rootView, id);
      if (circleLine == null) {
        break missingId;
      }
      id = R.id.fl_one;
      FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }
      id = R.id.fl_three;
      FrameLayout flThree = ViewBindings.findChildViewById(rootView, id);
      if (flThree == null) {
        break missingId;
      }
      id = R.id.fl_two;
      FrameLayout flTwo = ViewBindings.findChildViewById(rootView, id);
      if (flTwo == null) {
        break missingId;
      }
      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }
      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }
      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }
      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Passing 6 selects the first constructor, and the arguments follow its positions:
      // imageThree is stored in title, imageTwo in settings, flOne in items, textOne in key and
      // viewTwo in playbackState. The root must be a ConstraintLayout for both this cast and the
      // later getRoot to succeed.
      return new PaymentSummaryBinding((ConstraintLayout) rootView, imageOne, imageThree, imageTwo,
          circleLine, flOne, flThree, flTwo, textOne, textThree, textTwo, viewOne, viewTwo, 6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
