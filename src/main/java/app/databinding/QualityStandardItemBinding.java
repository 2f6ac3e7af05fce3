/*
 * Stores the views of several different layouts in nine untyped Object slots, with variant
 * recording which layout filled them and so which concrete type each slot holds. Each constructor
 * fixes one variant and its own mapping of views to slots, so one slot can hold a button in one
 * variant and a text view or list in another. Two static factories inflate the quality-standard
 * and custom-standard list rows, check each required child, and return variant 9 or variant 8
 * instances. getRoot dispatches on variant to pick the slot and the cast for that layout's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.sybelix.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class QualityStandardItemBinding implements ViewBinding {
  /**
   * Usually the root view, except in variant 4, which keeps its root in imageContainer and a
   * LinearLayout here; readers must know the variant before casting any slot.
   */
  public Object rootView;

  public Object actionView;

  public Object contentView;

  public Object imageContainer;

  public Object detailView;

  public Object priceView;

  public Object progressView;

  public Object listView;

  public Object footerView;

  // Selects which layout this binding holds
  public final int variant;

  /**
   * Creates an instance tagged variant 13 with every slot null; the slots are public and mutable,
   * and getRoot sends variant 13 to its default branch, which casts rootView to ConstraintLayout.
   */
  public QualityStandardItemBinding() {
    this.variant = 13;
  }

  /**
   * Variant 7, CoordinatorLayout root: slots follow the assignments, not the parameter names, so
   * the RecyclerView passed as iconViewDetails ends in listView and the Toolbar passed as btnView
   * ends in footerView.
   */
  public QualityStandardItemBinding(CoordinatorLayout rootView, View btnSelect,
      CircularProgressIndicator detailsContainer, RecyclerView iconViewDetails,
      MaterialTextView dividerView, Toolbar btnView, MaterialTextView divider,
      MaterialTextView iconView, MaterialTextView containerLayout) {
    this.variant = 7;
    this.rootView = rootView;
    this.actionView = btnSelect;
    this.progressView = detailsContainer;
    this.listView = iconViewDetails;
    this.contentView = dividerView;
    this.footerView = btnView;
    this.imageContainer = divider;
    this.detailView = iconView;
    this.priceView = containerLayout;
  }

  /**
   * Variant 1, CoordinatorLayout root: here listView holds a WebView and detailView a
   * MaterialCheckBox.
   */
  public QualityStandardItemBinding(CoordinatorLayout rootView, TextView dividerView,
      MaterialButton containerLayout, MaterialCheckBox detailsContainer, FrameLayout divider,
      CircularProgressIndicator iconView, Toolbar standardNameView, MaterialTextView variantNameView,
      WebView detailView) {
    this.variant = 1;
    this.rootView = rootView;
    this.contentView = dividerView;
    this.actionView = containerLayout;
    this.detailView = detailsContainer;
    this.imageContainer = divider;
    this.progressView = iconView;
    this.footerView = standardNameView;
    this.priceView = variantNameView;
    this.listView = detailView;
  }

  /**
   * General form used by both inflate factories: the caller sets the variant, and the nine views
   * fill rootView, actionView, contentView, imageContainer, detailView, priceView, progressView,
   * listView and footerView in parameter order, unchecked until something casts them.
   */
  public QualityStandardItemBinding(ViewGroup containerLayout, View detailsContainer,
      View dividerView, View iconView, View btnView, View divider, View iconViewDetails,
      View standardNameView, View variantNameView, int variant) {
    this.variant = variant;
    this.rootView = containerLayout;
    this.actionView = detailsContainer;
    this.contentView = dividerView;
    this.imageContainer = iconView;
    this.detailView = btnView;
    this.priceView = divider;
    this.progressView = iconViewDetails;
    this.listView = standardNameView;
    this.footerView = variantNameView;
  }

  /**
   * Of the fixed-variant constructors, only variant 4 puts its root FrameLayout into
   * imageContainer; getRoot's case 4 reads that slot, so the two must change together.
   */
  public QualityStandardItemBinding(FrameLayout root, LinearLayout contentLayout,
      FrameLayout firstFrame, TextInputEditText editText, ImageView image, FrameLayout secondFrame,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
      TextInputLayout inputLayout) {
    this.variant = 4;
    this.imageContainer = root;
    this.rootView = contentLayout;
    this.detailView = firstFrame;
    this.priceView = editText;
    this.actionView = image;
    this.footerView = secondFrame;
    this.progressView = progressIndicator;
    this.listView = recyclerView;
    this.contentView = inputLayout;
  }

  /**
   * Variant 12, ConstraintLayout root: four MaterialCardViews in contentView, detailView,
   * priceView and footerView, and the RecyclerView in listView.
   */
  public QualityStandardItemBinding(ConstraintLayout root, MaterialTextView firstText,
      MaterialCardView firstCard, RecyclerView recyclerView, MaterialTextView secondText,
      MaterialCardView secondCard, MaterialCardView thirdCard, MaterialTextView thirdText,
      MaterialCardView fourthCard) {
    this.variant = 12;
    this.rootView = root;
    this.actionView = firstText;
    this.contentView = firstCard;
    this.listView = recyclerView;
    this.imageContainer = secondText;
    this.detailView = secondCard;
    this.priceView = thirdCard;
    this.progressView = thirdText;
    this.footerView = fourthCard;
  }

  /**
   * Variant 11 puts a nested IncludedContentBinding, not a View, into progressView and a
   * NestedScrollView into listView.
   */
  public QualityStandardItemBinding(ConstraintLayout root, MaterialTextView firstText,
      MaterialCardView card, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialButton button, IncludedContentBinding includedContent, NestedScrollView scrollView,
      MaterialTextView fourthText) {
    this.variant = 11;
    this.rootView = root;
    this.contentView = firstText;
    this.imageContainer = card;
    this.detailView = secondText;
    this.priceView = thirdText;
    this.actionView = button;
    this.progressView = includedContent;
    this.listView = scrollView;
    this.footerView = fourthText;
  }

  /**
   * Variant 3, CoordinatorLayout root: FrameLayouts in imageContainer, detailView and contentView,
   * the edit text in priceView and the Toolbar in footerView.
   */
  public QualityStandardItemBinding(CoordinatorLayout root, MaterialButton button,
      FrameLayout firstFrame, FrameLayout secondFrame, TextInputEditText editText,
      FrameLayout thirdFrame, CircularProgressIndicator progressIndicator,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.variant = 3;
    this.rootView = root;
    this.actionView = button;
    this.imageContainer = firstFrame;
    this.detailView = secondFrame;
    this.priceView = editText;
    this.contentView = thirdFrame;
    this.progressView = progressIndicator;
    this.listView = recyclerView;
    this.footerView = toolbar;
  }

  /**
   * Variant 5, CoordinatorLayout root: the NestedScrollView is in priceView, while listView and
   * footerView hold MaterialTextViews.
   */
  public QualityStandardItemBinding(CoordinatorLayout root, MaterialButton button,
      MaterialCheckBox checkBox, LinearLayout firstLayout, LinearLayout secondLayout,
      CircularProgressIndicator progressIndicator, NestedScrollView scrollView,
      MaterialTextView firstText, MaterialTextView secondText) {
    this.variant = 5;
    this.rootView = root;
    this.actionView = button;
    this.contentView = checkBox;
    this.imageContainer = firstLayout;
    this.detailView = secondLayout;
    this.progressView = progressIndicator;
    this.priceView = scrollView;
    this.listView = firstText;
    this.footerView = secondText;
  }

  /**
   * Inflates the quality-standard row without attaching it to parent, which only supplies layout
   * parameters, then looks up eight children in a fixed order and stops at the first null lookup.
   */
  public static QualityStandardItemBinding inflateQualityStandard(LayoutInflater layoutInflater,
      ViewGroup parent) {
    View view = layoutInflater.inflate(R.layout.list_item_quality_standard, parent, false);
    // id always names the lookup in progress, so after a null result it identifies the missing
    // child for the exception below.
    int id = R.id.btnSelect;
    MaterialButton btnSelect = ViewBindings.findChildViewById(view, id);
    if (btnSelect != null) {
      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(view, id);
      if (btnView != null) {
        id = R.id.container;
        LinearLayoutCompat container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
          id = R.id.details_container;
          LinearLayoutCompat detailsContainer = ViewBindings.findChildViewById(view, id);
          if (detailsContainer != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
              id = R.id.icon_view_details;
              ShapeableImageView iconViewDetails = ViewBindings.findChildViewById(view, id);
              if (iconViewDetails != null) {
                id = R.id.txt_standard_name;
                MaterialTextView standardNameView = ViewBindings.findChildViewById(view, id);
                if (standardNameView != null) {
                  id = R.id.txt_variant_name;
                  MaterialTextView variantNameView = ViewBindings.findChildViewById(view, id);
                  if (variantNameView != null) {
                    // Builds variant 9 through the general constructor; the cast needs the layout
                    // root to be a MaterialCardView, which getRoot recovers through getCardView.
                    // btnSelect lands in actionView, btnView in contentView, container in
                    // imageContainer, details_container in detailView, divider in priceView, the
                    // icon in progressView, and the two name texts in listView and footerView.
                    return new QualityStandardItemBinding((MaterialCardView) view, btnSelect, btnView, container, detailsContainer, divider, iconViewDetails, standardNameView, variantNameView, 9)
;
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if txt_standard_name is absent, id still equals R.id.txt_standard_name and the
    // message carries that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Same lookup chain for the custom standard row, checking eight children from asterisk through
   * txt_tolerance.
   */
  public static QualityStandardItemBinding inflateCustomStandard(LayoutInflater layoutInflater,
      ViewGroup parent) {
    View view = layoutInflater.inflate(R.layout.list_item_custom_qc_standard, parent, false);
    int id = R.id.asterisk;
    TextView asterisk = ViewBindings.findChildViewById(view, id);
    if (asterisk != null) {
      id = R.id.std_delete;
      ShapeableImageView stdDelete = ViewBindings.findChildViewById(view, id);
      if (stdDelete != null) {
        id = R.id.std_edit;
        ShapeableImageView stdEdit = ViewBindings.findChildViewById(view, id);
        if (stdEdit != null) {
          id = R.id.txt_discount;
          MaterialTextView txtDiscount = ViewBindings.findChildViewById(view, id);
          if (txtDiscount != null) {
            id = R.id.txt_maxMin;
            MaterialTextView txtMaxMin = ViewBindings.findChildViewById(view, id);
            if (txtMaxMin != null) {
              id = R.id.txt_required;
              MaterialTextView txtRequired = ViewBindings.findChildViewById(view, id);
              if (txtRequired != null) {
                id = R.id.txt_title;
                MaterialTextView txtTitle = ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                  id = R.id.txt_tolerance;
                  MaterialTextView txtTolerance = ViewBindings.findChildViewById(view, id);
                  if (txtTolerance != null) {
                    // Builds variant 8 with the card in rootView, asterisk in actionView, the
                    // delete and edit images in contentView and imageContainer, and the discount,
                    // txtMaxMin, required, title and tolerance texts in detailView, priceView,
                    // progressView, listView and footerView.
                    return new QualityStandardItemBinding((MaterialCardView) view, asterisk, stdDelete, stdEdit, txtDiscount, txtMaxMin, txtRequired, txtTitle, txtTolerance, 8)
;
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Every branch casts the same rootView, so the variant tests never change the result: a rootView
   * of another type throws ClassCastException and a null one returns null. getRoot uses it for
   * variants 0, 1, 3, 5 and 7.
   */
  public final CoordinatorLayout getCoordinatorLayout() {
    int currentVariant = this.variant;
    if (currentVariant != 0) {
      if (currentVariant != 1) {
        if (currentVariant != 3) {
          if (currentVariant != 5) {
            return (CoordinatorLayout) this.rootView;
          }
        }
        return (CoordinatorLayout) this.rootView;
      }
      return (CoordinatorLayout) this.rootView;
    }
    return (CoordinatorLayout) this.rootView;
  }

  /**
   * Likewise every path casts rootView, here to MaterialCardView; getRoot uses it for variants 2,
   * 6, 8, 9 and 10, and both factories put the card in rootView.
   */
  public final MaterialCardView getCardView() {
    int currentVariant = this.variant;
    if (currentVariant != 2) {
      if (currentVariant != 6) {
        if (currentVariant != 8) {
          if (currentVariant != 9) {
            return (MaterialCardView) this.rootView;
          }
        }
        return (MaterialCardView) this.rootView;
      }
    }
    return (MaterialCardView) this.rootView;
  }

  @Override
  public final View getRoot() {
    // Variants 0, 1, 3, 5 and 7 yield a CoordinatorLayout, 2, 6, 8, 9 and 10 a MaterialCardView, 4
    // the FrameLayout in imageContainer, and 11, 12 or any other value rootView as a
    // ConstraintLayout.
    int currentVariant = this.variant;
    switch (currentVariant) {
      case 0:
        return getCoordinatorLayout();
      case 1:
        return getCoordinatorLayout();
      case 2:
        return getCardView();
      case 3:
        return getCoordinatorLayout();
      case 4:
        return (FrameLayout)this.imageContainer;
      case 6:
        return getCardView();
      case 8:
        return getCardView();
      case 9:
        return getCardView();
      case 5:
        return getCoordinatorLayout();
      case 7:
        return getCoordinatorLayout();
      default:
        // Case 11 shares the default branch, so unknown values such as 13 also cast rootView to
        // ConstraintLayout.
        switch (currentVariant) {
          case 10:
            return getCardView();
          case 11:
          default:
            return (ConstraintLayout)this.rootView;
          case 12:
            return (ConstraintLayout)this.rootView;
        }
    }
  }
}
