/*
 * Serves two roles chosen by variant. Variants 0 through 9 hold the views of one of several
 * layouts in ten untyped Object slots. Variant 10, from the no-argument constructor, acts as a
 * builder that collects TransportEvent properties in those same slots. As a binding, each
 * constructor fixes its own mapping of views to slots, inflateTradeStatus creates the
 * list_item_trade_status row as variant 9, and getRoot picks the root's slot by variant. As a
 * builder, callers set the fields or use setEncodedPayload, add entries through addMetadata once
 * autoMetadata holds a Map, and then call build, which rejects missing required properties.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.sybelix.R;
import transport.TransportEvent;
import com.google.android.datatransport.runtime.EncodedPayload;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.sybelix.common.ui.customviews.otpView.OtpTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.Map;

public final class TradeStatusItemBinding implements ViewBinding {
  /**
   * In builder use this slot carries the transport name, which build() casts to String and reports
   * as transportName when null; in bindings it usually holds the root, but variants 1 through 6
   * keep their root in another slot.
   */
  public Object rootView;

  /**
   * build() casts encodedPayload to EncodedPayload, eventMillis and uptimeMillis to Long,
   * autoMetadata to Map, secondaryView and productId to Integer, label to String, and sourceBytes
   * and extraBytes to byte[]; in bindings every slot holds a view instead.
   */
  public Object secondaryView;

  public Object encodedPayload;

  public Object eventMillis;

  public Object uptimeMillis;

  public Object autoMetadata;

  public Object productId;

  public Object label;

  public Object sourceBytes;

  public Object extraBytes;

  // Selects which layout (or the event builder) this instance holds
  public final int variant;

  // Event builder form; the fields are filled in before build()
  public TradeStatusItemBinding() {
    // Every slot starts null, so calling build() right away fails with "Missing required
    // properties: transportName encodedPayload eventMillis uptimeMillis autoMetadata".
    this.variant = 10;
  }

  /**
   * General form used by inflateTradeStatus: the ten views fill rootView, secondaryView,
   * encodedPayload, eventMillis, uptimeMillis, autoMetadata, productId, label, sourceBytes and
   * extraBytes in parameter order, whatever the parameter names say, and the caller picks the
   * variant.
   */
  public TradeStatusItemBinding(ViewGroup productInfoCard, View timeMediaSeparator, ViewGroup timeChipContainer, View serviceChipContainer, View vehicleChipContainer, View priceTypeChip, MaterialTextView weightValue, MaterialTextView weightUnit, MaterialTextView quickActionAccept, View locationInfo, int variant) {
    this.variant = variant;
    this.rootView = productInfoCard;
    this.secondaryView = timeMediaSeparator;
    this.encodedPayload = timeChipContainer;
    this.eventMillis = serviceChipContainer;
    this.uptimeMillis = vehicleChipContainer;
    this.autoMetadata = priceTypeChip;
    this.productId = weightValue;
    this.label = weightUnit;
    this.sourceBytes = quickActionAccept;
    this.extraBytes = locationInfo;
  }

  /**
   * Variant 0 keeps its FrameLayout root in rootView, which getRoot returns directly.
   */
  public TradeStatusItemBinding(FrameLayout root, MaterialButton button, RecyclerView recyclerView,
      TextInputLayout inputLayout, FrameLayout firstFrame, FrameLayout secondFrame,
      TextInputEditText editText, FrameLayout thirdFrame,
      CircularProgressIndicator progressIndicator, Toolbar toolbar) {
    this.variant = 0;
    this.rootView = root;
    this.uptimeMillis = button;
    this.autoMetadata = recyclerView;
    this.productId = inputLayout;
    this.secondaryView = firstFrame;
    this.encodedPayload = secondFrame;
    this.label = editText;
    this.eventMillis = thirdFrame;
    this.sourceBytes = progressIndicator;
    this.extraBytes = toolbar;
  }

  /**
   * Variant 3 keeps its LinearLayout root in secondaryView and a FrameLayout in rootView;
   * getLinearLayoutRoot reads secondaryView for variant 3 to match.
   */
  public TradeStatusItemBinding(LinearLayout root, LinearLayout contentLayout, MaterialButton button,
      TextInputEditText editText, MaterialTextView titleText, CircleImageView avatar,
      TextInputLayout inputLayout, FrameLayout frame, CircularProgressIndicator progressIndicator,
      MaterialTextView footerText) {
    this.variant = 3;
    this.secondaryView = root;
    this.encodedPayload = contentLayout;
    this.uptimeMillis = button;
    this.label = editText;
    this.eventMillis = titleText;
    this.autoMetadata = avatar;
    this.productId = inputLayout;
    this.rootView = frame;
    this.sourceBytes = progressIndicator;
    this.extraBytes = footerText;
  }

  /**
   * Variant 4 likewise keeps its ConstraintLayout root in secondaryView, which getRoot's case 4
   * reads, and the OtpTextView sits in eventMillis.
   */
  public TradeStatusItemBinding(ConstraintLayout root, LinearLayout contentLayout,
      MaterialButton button, OtpTextView otpView, MaterialTextView titleText,
      CircleImageView avatar, FrameLayout frame, CircularProgressIndicator progressIndicator,
      MaterialTextView messageText, MaterialTextView footerText) {
    this.variant = 4;
    this.secondaryView = root;
    this.encodedPayload = contentLayout;
    this.uptimeMillis = button;
    this.eventMillis = otpView;
    this.autoMetadata = titleText;
    this.productId = avatar;
    this.rootView = frame;
    this.sourceBytes = progressIndicator;
    this.label = messageText;
    this.extraBytes = footerText;
  }

  /**
   * Variant 2 stores its root in encodedPayload, where getCoordinatorLayoutRoot looks for variants
   * 2 and 6.
   */
  public TradeStatusItemBinding(CoordinatorLayout root, View divider, FrameLayout firstFrame,
      FrameLayout secondFrame, TextInputEditText editText,
      CircularProgressIndicator progressIndicator, RecyclerView firstList, RecyclerView secondList,
      MaterialTextView text, Toolbar toolbar) {
    this.variant = 2;
    this.encodedPayload = root;
    this.eventMillis = divider;
    this.rootView = firstFrame;
    this.secondaryView = secondFrame;
    this.label = editText;
    this.sourceBytes = progressIndicator;
    this.autoMetadata = firstList;
    this.uptimeMillis = secondList;
    this.productId = text;
    this.extraBytes = toolbar;
  }

  /**
   * Variant 5 stores its root in eventMillis, matching getCoordinatorLayoutRoot's branch for
   * variants 1 and 5.
   */
  public TradeStatusItemBinding(CoordinatorLayout root, LinearLayout contentLayout,
      FrameLayout firstFrame, FrameLayout secondFrame, ImageView image, TextInputEditText editText,
      FrameLayout thirdFrame, CircularProgressIndicator progressIndicator,
      RecyclerView recyclerView, TextInputLayout inputLayout) {
    this.variant = 5;
    this.eventMillis = root;
    this.uptimeMillis = contentLayout;
    this.rootView = firstFrame;
    this.secondaryView = secondFrame;
    this.extraBytes = image;
    this.label = editText;
    this.encodedPayload = thirdFrame;
    this.sourceBytes = progressIndicator;
    this.autoMetadata = recyclerView;
    this.productId = inputLayout;
  }

  /**
   * Variant 6 keeps its root in encodedPayload, the ImageView in uptimeMillis and a LinearLayout
   * in extraBytes.
   */
  public TradeStatusItemBinding(CoordinatorLayout root, ConstraintLayout contentLayout,
      FrameLayout firstFrame, TextInputEditText editText, ImageView image, FrameLayout secondFrame,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
      LinearLayout linearLayout, TextInputLayout inputLayout) {
    this.variant = 6;
    this.encodedPayload = root;
    this.eventMillis = contentLayout;
    this.rootView = firstFrame;
    this.label = editText;
    this.uptimeMillis = image;
    this.secondaryView = secondFrame;
    this.sourceBytes = progressIndicator;
    this.autoMetadata = recyclerView;
    this.extraBytes = linearLayout;
    this.productId = inputLayout;
  }

  /**
   * Variant 1 keeps its root in eventMillis and the Toolbar in extraBytes.
   */
  public TradeStatusItemBinding(CoordinatorLayout root, MaterialButton button,
      FrameLayout firstFrame, FrameLayout secondFrame, TextInputEditText editText,
      FrameLayout thirdFrame, CircularProgressIndicator progressIndicator,
      RecyclerView recyclerView, TextInputLayout inputLayout, Toolbar toolbar) {
    this.variant = 1;
    this.eventMillis = root;
    this.uptimeMillis = button;
    this.rootView = firstFrame;
    this.secondaryView = secondFrame;
    this.label = editText;
    this.encodedPayload = thirdFrame;
    this.sourceBytes = progressIndicator;
    this.autoMetadata = recyclerView;
    this.productId = inputLayout;
    this.extraBytes = toolbar;
  }

  /**
   * Among the CoordinatorLayout constructors, only variant 8 keeps its root in rootView, which
   * getCoordinatorLayoutRoot reaches through its final branch.
   */
  public TradeStatusItemBinding(CoordinatorLayout root, MaterialTextView firstText,
      TextInputLayout firstLayout, MaterialTextView secondText, TextInputLayout secondLayout,
      MaterialButton button, TextInputEditText firstInput, TextInputEditText secondInput,
      Toolbar toolbar, MaterialTextView thirdText) {
    this.variant = 8;
    this.rootView = root;
    this.secondaryView = firstText;
    this.productId = firstLayout;
    this.encodedPayload = secondText;
    this.eventMillis = secondLayout;
    this.uptimeMillis = button;
    this.label = firstInput;
    this.autoMetadata = secondInput;
    this.extraBytes = toolbar;
    this.sourceBytes = thirdText;
  }

  /**
   * Inflates list_item_trade_status without attaching it to parent and checks nine children in
   * order; id tracks the lookup in progress, so the exception below names the first one missing.
   */
  public static TradeStatusItemBinding inflateTradeStatus(LayoutInflater layoutInflater,
      ViewGroup parent) {
    View view = layoutInflater.inflate(R.layout.list_item_trade_status, parent, false);
    int id = R.id.bottom_line_view;
    View bottomLineView = ViewBindings.findChildViewById(view, id);
    if (bottomLineView != null) {
      id = R.id.card_sell;
      MaterialCardView cardSell = ViewBindings.findChildViewById(view, id);
      if (cardSell != null) {
        id = R.id.check_button;
        MaterialRadioButton checkButton = ViewBindings.findChildViewById(view, id);
        if (checkButton != null) {
          id = R.id.delivery_date;
          MaterialTextView deliveryDate = ViewBindings.findChildViewById(view, id);
          if (deliveryDate != null) {
            id = R.id.delivery_status;
            MaterialTextView deliveryStatus = ViewBindings.findChildViewById(view, id);
            if (deliveryStatus != null) {
              id = R.id.payment_amount;
              MaterialTextView paymentAmount = ViewBindings.findChildViewById(view, id);
              if (paymentAmount != null) {
                id = R.id.payment_title;
                MaterialTextView paymentTitle = ViewBindings.findChildViewById(view, id);
                if (paymentTitle != null) {
                  id = R.id.status;
                  MaterialTextView status = ViewBindings.findChildViewById(view, id);
                  if (status != null) {
                    id = R.id.top_line_view;
                    View topLineView = ViewBindings.findChildViewById(view, id);
                    if (topLineView != null) {
                      // Builds variant 9 with a ConstraintLayout root, giving
                      // secondaryView=bottom_line_view, encodedPayload=card_sell,
                      // eventMillis=check_button, uptimeMillis=delivery_date,
                      // autoMetadata=delivery_status, productId=payment_amount,
                      // label=payment_title, sourceBytes=status and extraBytes=top_line_view; the
                      // typed getters at the end of the class rely on this mapping.
                      return new TradeStatusItemBinding((ConstraintLayout) view, bottomLineView, cardSell, checkButton, deliveryDate, deliveryStatus, paymentAmount, paymentTitle, status, topLineView, 9)
;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, a row lacking payment_title fails here with the full resource name of
    // R.id.payment_title in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Builder-only: autoMetadata must already hold a Map, since this method adds to it rather than
   * creating one; putting the same key twice keeps the later value under the usual Map contract.
   */
  public final void addMetadata(String key, String value) {
    Map result = (Map) this.autoMetadata;
    if (result != null) {
      result.put(key, value);
    } else {
      throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }
  }

  public final TransportEvent build() {
    String missing;
    // Every absent required property is gathered before any failure, so one exception lists them
    // all; with only rootView and uptimeMillis set, the message is "Missing required properties:
    // encodedPayload eventMillis autoMetadata".
    if (this.rootView == null) {
      missing = " transportName";
    } else {
      missing = "";
    }
    if (this.encodedPayload == null) {
      missing = missing.concat(" encodedPayload");
    }
    if (this.eventMillis == null) {
      missing = missing.concat(" eventMillis");
    }
    if (this.uptimeMillis == null) {
      missing = missing.concat(" uptimeMillis");
    }
    if (this.autoMetadata == null) {
      missing = missing.concat(" autoMetadata");
    }
    // Only these five slots are checked; secondaryView, productId, label, sourceBytes and
    // extraBytes may stay null.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    // Each slot is cast to its event type here, so a non-null slot of the wrong type fails with
    // ClassCastException rather than a missing-property message.
    return new TransportEvent((String) this.rootView, (Integer) this.secondaryView,
        (EncodedPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis,
        (Map) this.autoMetadata, (Integer) this.productId, (String) this.label,
        (byte[]) this.sourceBytes, (byte[]) this.extraBytes);
  }

  /**
   * Variant 3 is read from secondaryView and every other variant from rootView; getRoot calls this
   * for variants 3 and 7.
   */
  public final LinearLayout getLinearLayoutRoot() {
    int currentVariant = this.variant;
    if (currentVariant != 0) {
      if (currentVariant != 3) {
        return (LinearLayout) this.rootView;
      }
      return (LinearLayout) this.secondaryView;
    }
    return (LinearLayout) this.rootView;
  }

  /**
   * Returns the slot where each CoordinatorLayout variant stored its root: eventMillis for 1 and
   * 5, encodedPayload for 2 and 6, and rootView otherwise, which covers variant 8.
   */
  public final CoordinatorLayout getCoordinatorLayoutRoot() {
    int currentVariant = this.variant;
    if (currentVariant != 1) {
      if (currentVariant != 2) {
        if (currentVariant != 5) {
          if (currentVariant != 6) {
            return (CoordinatorLayout) this.rootView;
          }
          return (CoordinatorLayout) this.encodedPayload;
        }
        return (CoordinatorLayout) this.eventMillis;
      }
      return (CoordinatorLayout) this.encodedPayload;
    }
    return (CoordinatorLayout) this.eventMillis;
  }

  /**
   * Builder setter that, unlike writing the public field directly, rejects null with a
   * NullPointerException.
   */
  public final void setEncodedPayload(EncodedPayload encodedPayload) {
    if (encodedPayload == null) {
      throw new NullPointerException("Null encodedPayload");
    } else {
      this.encodedPayload = encodedPayload;
    }
  }

  @Override
  public final View getRoot() {
    // Variants 0 and 4 are read directly from rootView and secondaryView; 1, 2, 5, 6 and 8 go
    // through getCoordinatorLayoutRoot, 3 and 7 through getLinearLayoutRoot, and 9 or any other
    // value casts rootView to ConstraintLayout, matching inflateTradeStatus.
    int currentVariant = this.variant;
    switch (currentVariant) {
      case 0:
        return (FrameLayout) this.rootView;
      case 1:
        return getCoordinatorLayoutRoot();
      case 2:
        return getCoordinatorLayoutRoot();
      case 3:
        return getLinearLayoutRoot();
      case 4:
        return (ConstraintLayout) this.secondaryView;
      case 5:
        return getCoordinatorLayoutRoot();
      case 6:
        return getCoordinatorLayoutRoot();
      case 7:
        return getLinearLayoutRoot();
      case 8:
        return getCoordinatorLayoutRoot();
      default:
        return (ConstraintLayout) this.rootView;
    }
  }

  // Typed views of the list_item_trade_status row (variant 9), under the names the buyer's and the
  // seller's shipment adapters read them by.
  public final View getGroupSecondary() { return (View) extraBytes; }
  /**
   * Each pair of getters reads the same slot, so both names return one view: getGroupSecondary and
   * getStatusLine give top_line_view, and getConnectorLine gives bottom_line_view; on other
   * variants the casts throw ClassCastException when a slot holds another type.
   */
  public final View getStatusLine() { return (View) extraBytes; }
  /**
   * Both return check_button.
   */
  public final MaterialRadioButton getRadioButton() { return (MaterialRadioButton) eventMillis; }
  public final MaterialRadioButton getIndicator() { return (MaterialRadioButton) eventMillis; }
  /**
   * Both return payment_title.
   */
  public final MaterialTextView getShipmentTaskLvl() { return (MaterialTextView) label; }
  public final MaterialTextView getShipmentLabel() { return (MaterialTextView) label; }
  /**
   * Both return the status text.
   */
  public final MaterialTextView getShipmentTaskStatusValue() { return (MaterialTextView) sourceBytes; }
  public final MaterialTextView getStatusValue() { return (MaterialTextView) sourceBytes; }
  /**
   * Both return delivery_date.
   */
  public final MaterialTextView getShipmentExpectedValue() { return (MaterialTextView) uptimeMillis; }
  public final MaterialTextView getDateValue() { return (MaterialTextView) uptimeMillis; }
  /**
   * Both return payment_amount.
   */
  public final MaterialTextView getShipmentTimeValue() { return (MaterialTextView) productId; }
  public final MaterialTextView getQuantityValue() { return (MaterialTextView) productId; }
  /**
   * Both return delivery_status.
   */
  public final MaterialTextView getShipmentAutomationValue() { return (MaterialTextView) autoMetadata; }
  public final MaterialTextView getDeliveryStatus() { return (MaterialTextView) autoMetadata; }
  /**
   * Both return card_sell.
   */
  public final MaterialCardView getCvShipment() { return (MaterialCardView) encodedPayload; }
  public final MaterialCardView getCardShipment() { return (MaterialCardView) encodedPayload; }
  public final View getConnectorLine() { return (View) secondaryView; }
}
