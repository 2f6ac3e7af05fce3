/*
 * Packs the views of several different layouts into one class. Each constructor records a
 * bindingType and stores one layout's root plus thirteen child views into the same fourteen Object
 * slots, in an order that differs per constructor, so what a slot holds depends on bindingType.
 * The static bind and inflate methods look up each required child by resource ID in turn and build
 * a binding of type 6 or type 3; they throw at the first ID that is absent. getRoot then switches
 * on bindingType to cast root back to a CoordinatorLayout, MaterialCardView or FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

/**
 * Shared holder: depending on {@code bindingType} the slots hold the views of a layout
 * binding.
 */
public final class BusinessUnitsBinding implements ViewBinding {
  /**
   * Tells which layout's view set the slots hold, and getRoot switches on it. Five constructors
   * fix it at 0, 2, 3, 4 or 5; the generic constructor takes it as a parameter, and bind passes 6.
   */
  public final int bindingType;
  /**
   * The bound layout's root, stored as Object. The getters cast it, so its real class must match
   * the cast that bindingType selects, or a ClassCastException follows.
   */
  public final Object root;
  /**
   * root and these four slots are final and set by every constructor; the nine slots below are not
   * final. All slots are typed Object, so callers must cast each one to the view class the active
   * constructor stored.
   */
  public final Object skewMatrix1;
  public final Object skewMatrix2;
  public final Object skewMatrix3;
  public final Object skewValues;
  /**
   * Its content varies by constructor: for example, a MaterialButton for type 0, a
   * NestedScrollView for type 2 and a FrameLayout for type 4.
   */
  public Object anchorPoint;
  public Object position;
  public Object scale;
  public Object rotation;
  public Object opacity;
  public Object skew;
  public Object skewAngle;
  public Object startOpacity;
  public Object endOpacity;

  /**
   * Generic form: stores its fourteen views in field declaration order, the first in root and the
   * last in endOpacity. It takes bindingType from the caller instead of fixing it. bind calls it
   * with a MaterialCardView root, which fits the FrameLayout parameter because MaterialCardView is
   * a FrameLayout subclass.
   */
  public BusinessUnitsBinding(FrameLayout root, MaterialButton matrixLabelBtn,
      TextView matrixLabelRotate, View matrixLabelSkew, View matrixLabelCombined,
      ImageView containerPosition, View containerAnchorPoint, View containerRotation,
      View containerScale, View containerOpacity, View containerSkew, View containerSkewAxis,
      View circularIndicator, View toolbarContainer, int bindingType) {
    this.bindingType = bindingType;

    this.root = root;
    this.skewMatrix1 = matrixLabelBtn;
    this.skewMatrix2 = matrixLabelRotate;
    this.skewMatrix3 = matrixLabelSkew;
    this.skewValues = matrixLabelCombined;
    this.anchorPoint = containerPosition;
    this.position = containerAnchorPoint;
    this.scale = containerRotation;
    this.rotation = containerScale;
    this.opacity = containerOpacity;
    this.skew = containerSkew;
    this.skewAngle = containerSkewAxis;
    this.startOpacity = circularIndicator;
    this.endOpacity = toolbarContainer;
  }

  /**
   * Type 0, with a CoordinatorLayout root. Slot order differs from parameter order: the
   * TextInputLayout goes to opacity, and the last LinearLayout goes to rotation.
   */
  public BusinessUnitsBinding(CoordinatorLayout rootView, MaterialButton qtyGroupMinusIc,
      MaterialButton tvMarkup, MaterialButton itemPast, MaterialButton tvTitle,
      MaterialButton tvTotalPriceLabel, LinearLayout tvCreatedDate, LinearLayout qtyInputText,
      TextInputLayout imgContainer, TextInputEditText tvDescLocationLabel,
      TextInputEditText deliveryView, CircularProgressIndicator btnPrice,
      LinearLayout tvExpectedDelLabel, Toolbar pastBidRv) {
    this.bindingType = 0;
    this.root = rootView;
    this.skewMatrix1 = qtyGroupMinusIc;
    this.skewMatrix2 = tvMarkup;
    this.skewMatrix3 = itemPast;
    this.skewValues = tvTitle;
    this.anchorPoint = tvTotalPriceLabel;
    this.position = tvCreatedDate;
    this.scale = qtyInputText;
    this.opacity = imgContainer;
    this.skew = tvDescLocationLabel;
    this.skewAngle = deliveryView;
    this.startOpacity = btnPrice;
    this.rotation = tvExpectedDelLabel;
    this.endOpacity = pastBidRv;
  }

  /**
   * Type 4, with a CoordinatorLayout root. The RecyclerView lands in opacity, the CardView in
   * skewAngle, and the avatar in rotation.
   */
  public BusinessUnitsBinding(CoordinatorLayout rootView, MaterialButton button,
      MaterialButton secondButton, MaterialTextView textView, View divider,
      FrameLayout firstFrame, FrameLayout secondFrame, CircleImageView avatar,
      TextInputEditText editText, LinearLayout layout,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
      CardView cardView, Toolbar toolbar) {
    this.bindingType = 4;
    this.root = rootView;
    this.skewMatrix1 = button;
    this.skewMatrix2 = secondButton;
    this.skewMatrix3 = textView;
    this.skewValues = divider;
    this.anchorPoint = firstFrame;
    this.scale = secondFrame;
    this.rotation = avatar;
    this.skew = editText;
    this.position = layout;
    this.startOpacity = progressIndicator;
    this.opacity = recyclerView;
    this.skewAngle = cardView;
    this.endOpacity = toolbar;
  }

  /**
   * Type 2, with a CoordinatorLayout root. The MaterialCardView goes to skewValues, and the
   * NestedScrollView goes to anchorPoint.
   */
  public BusinessUnitsBinding(CoordinatorLayout rootView, MaterialButton button,
      MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, MaterialCardView cardView,
      CircularProgressIndicator progressIndicator, NestedScrollView scrollView,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialTextView fourthText) {
    this.bindingType = 2;
    this.root = rootView;
    this.skewMatrix1 = button;
    this.skewMatrix2 = firstCheckBox;
    this.skewMatrix3 = secondCheckBox;
    this.position = firstLayout;
    this.scale = secondLayout;
    this.rotation = thirdLayout;
    this.skewValues = cardView;
    this.startOpacity = progressIndicator;
    this.anchorPoint = scrollView;
    this.opacity = firstText;
    this.skew = secondText;
    this.skewAngle = thirdText;
    this.endOpacity = fourthText;
  }

  /**
   * Type 3, the form that inflate produces. The root is a MaterialCardView; the company name
   * container goes to position, while the company name text takes skewMatrix1.
   */
  public BusinessUnitsBinding(MaterialCardView rootView, LinearLayout companyNameContainer,
      MaterialTextView companyNameTv, LinearLayoutCompat container, ShapeableImageView imageView,
      MaterialTextView textDeliveryDays, MaterialTextView textId, MaterialTextView textName,
      MaterialTextView textPrice, MaterialTextView textRfqDate, MaterialTextView textRfqType,
      MaterialTextView textSellerLocation, MaterialTextView tvItemQuote,
      MaterialTextView tvQuotedQuantity) {
    this.bindingType = 3;
    this.root = rootView;
    this.position = companyNameContainer;
    this.skewMatrix1 = companyNameTv;
    this.skewMatrix2 = container;
    this.skewMatrix3 = imageView;
    this.skewValues = textDeliveryDays;
    this.anchorPoint = textId;
    this.scale = textName;
    this.rotation = textPrice;
    this.opacity = textRfqDate;
    this.skew = textRfqType;
    this.skewAngle = textSellerLocation;
    this.startOpacity = tvItemQuote;
    this.endOpacity = tvQuotedQuantity;
  }

  /**
   * Type 5, with a MaterialCardView root. content and button are swapped relative to parameter
   * order, so the ConstraintLayout ends up in skewMatrix2 and the MaterialButton in skewMatrix1.
   */
  public BusinessUnitsBinding(MaterialCardView rootView, ConstraintLayout content,
      MaterialButton button, MaterialCardView firstCard, MaterialTextView titleText,
      ShapeableImageView firstImage, ShapeableImageView secondImage, MaterialCardView secondCard,
      MaterialCardView thirdCard, MaterialTextView firstText, MaterialTextView secondText,
      MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText) {
    this.bindingType = 5;
    this.root = rootView;
    this.skewMatrix2 = content;
    this.skewMatrix1 = button;
    this.skewMatrix3 = firstCard;
    this.skewValues = titleText;
    this.anchorPoint = firstImage;
    this.position = secondImage;
    this.scale = secondCard;
    this.rotation = thirdCard;
    this.opacity = firstText;
    this.skew = secondText;
    this.skewAngle = thirdText;
    this.startOpacity = fourthText;
    this.endOpacity = fifthText;
  }


  /**
   * Binds an existing view by finding thirteen children in a fixed order. Each step stores its ID
   * in id before the lookup, so a null result falls through every nested if and the exception
   * names that ID. For example, if company_tv is absent, id holds company_tv and the message ends
   * with its resource name. The view itself must be a MaterialCardView, or the final cast throws.
   */
  public static BusinessUnitsBinding bind(View view) {
    int id = R.id.buy_request_view;
    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
    if (materialButton != null) {
      id = R.id.company_tv;
      MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (materialTextView != null) {
        id = R.id.id_tv;
        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (materialTextView2 != null) {
          id = R.id.label_tv;
          MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
          if (materialTextView3 != null) {
            id = R.id.location_iv;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (shapeableImageView != null) {
              id = R.id.location_name_tv;
              MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
              if (materialTextView4 != null) {
                id = R.id.quantity_dtl_tv;
                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView5 != null) {
                  id = R.id.quantity_tv;
                  MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                  if (materialTextView6 != null) {
                    id = R.id.status_tv;
                    MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView7 != null) {
                      id = R.id.total_price_tv;
                      MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                      if (materialTextView8 != null) {
                        id = R.id.tv_datetime;
                        MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView9 != null) {
                          id = R.id.tv_request;
                          MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                          if (materialTextView10 != null) {
                            id = R.id.view;
                            // Kept as a plain View with no cast, so a view of any class with this
                            // ID is accepted; it becomes endOpacity.
                            View dividerView = ViewBindings.findChildViewById(view, id);
                            if (dividerView != null) {
                              // Fourteen views plus an int select the generic constructor. Type 6
                              // is not a case in getRoot, so the default branch returns this root
                              // as a MaterialCardView.
                              return new BusinessUnitsBinding((MaterialCardView) view, materialButton,
                                  materialTextView, materialTextView2, materialTextView3, shapeableImageView,
                                  materialTextView4, materialTextView5, materialTextView6, materialTextView7,
                                  materialTextView8, materialTextView9, materialTextView10, dividerView, 6);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Inflates list_item_quote without attaching it to parent, which only supplies layout
   * parameters. It then checks thirteen children the same way bind does and builds a type 3
   * binding. The inflated root must be a MaterialCardView for the final cast.
   */
  public static BusinessUnitsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.list_item_quote, parent, false);
    int id = R.id.company_name_container;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (linearLayout != null) {
      id = R.id.company_name_tv;
      MaterialTextView companyNameTv = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (companyNameTv != null) {
        id = R.id.container;
        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (container != null) {
          id = R.id.ivDetailQuoteReceive;
          ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
          if (imageView != null) {
            id = R.id.text_delivery_days;
            MaterialTextView textDeliveryDays = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (textDeliveryDays != null) {
              id = R.id.text_id;
              MaterialTextView textId = (MaterialTextView) ViewBindings.findChildViewById(view, id);
              if (textId != null) {
                id = R.id.text_name;
                MaterialTextView textName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (textName != null) {
                  id = R.id.text_price;
                  MaterialTextView textPrice = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                  if (textPrice != null) {
                    id = R.id.text_rfq_date;
                    MaterialTextView textRfqDate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (textRfqDate != null) {
                      id = R.id.text_rfq_type;
                      MaterialTextView textRfqType = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                      if (textRfqType != null) {
                        id = R.id.text_seller_location;
                        MaterialTextView textSellerLocation = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (textSellerLocation != null) {
                          id = R.id.tvItemQuote;
                          MaterialTextView tvItemQuote = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                          if (tvItemQuote != null) {
                            id = R.id.tvQuotedQuantity;
                            MaterialTextView tvQuotedQuantity = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (tvQuotedQuantity != null) {
                              // Fourteen views with no trailing int select the type 3 constructor
                              // rather than the generic one.
                              return new BusinessUnitsBinding((MaterialCardView) view, linearLayout,
                                  companyNameTv, container, imageView, textDeliveryDays, textId,
                                  textName, textPrice, textRfqDate, textRfqType, textSellerLocation,
                                  tvItemQuote, tvQuotedQuantity);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // As in bind, id still holds the ID of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }



  /**
   * Types 0, 2 and 4 return the coordinator root, and 3 and 5 return the card root. Type 1 casts
   * root to FrameLayout. Any other value, including 6 from bind, falls to the card root.
   */
  @Override
  public final View getRoot() {
    switch (bindingType) {
      case 0:
        return getCoordinatorRoot();
      case 1:
        return (FrameLayout) root;
      case 2:
        return getCoordinatorRoot();
      case 3:
        return getCardRoot();
      case 4:
        return getCoordinatorRoot();
      case 5:
        return getCardRoot();
      default:
        return getCardRoot();
    }
  }

  /**
   * Every branch performs the same cast, so the result depends only on root's class. It works for
   * coordinator-rooted types 0, 2 and 4 and throws ClassCastException for a card-rooted binding.
   */
  public final CoordinatorLayout getCoordinatorRoot() {
    switch (bindingType) {
      case 0: {
        return (CoordinatorLayout) root;
      }
      case 2: {
        return (CoordinatorLayout) root;
      }
      default: {
        return (CoordinatorLayout) root;
      }
    }
  }

  /**
   * All branches cast root to MaterialCardView. This fits types 3 and 5 and bindings from bind,
   * whose roots are cards, and throws ClassCastException for coordinator-rooted types.
   */
  public final MaterialCardView getCardRoot() {
    switch (bindingType) {
      case 3: {
        return (MaterialCardView) root;
      }
      case 5: {
        return (MaterialCardView) root;
      }
      default: {
        return (MaterialCardView) root;
      }
    }
  }
}
