/*
 * Binds list-item and screen layouts of six kinds through one class whose view fields are all
 * typed Object. Each constructor sets kind to a value from 0 to 5 and puts a different set of view
 * classes into the same fields. getRoot uses kind to choose which cast or typed root getter to
 * apply. inflateOrder and inflateRfq inflate a card layout and look up every required child by id
 * in a fixed order. They then build a kind 1 or kind 2 binding, or throw NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.sybelix.common.ui.customviews.otpView.OtpTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

public final class ListItemBinding implements ViewBinding {
    /**
     * Fixed by the constructor that ran: 0 for a frame root, 1 and 2 for card roots, and 3 to 5
     * for coordinator roots. getRoot and the typed root getters rely on it matching rootView's
     * real class.
     */
    public final int kind;

    /**
     * Holds a FrameLayout for kind 0, a MaterialCardView for 1 and 2, and a CoordinatorLayout for
     * 3 to 5.
     */
    public final Object rootView;

    /**
     * Holds a MaterialButton, except in kinds 1 and 2, where the order and RFQ cards put their
     * LinearLayoutCompat container here.
     */
    public final Object primaryButton;

    /**
     * Holds unrelated classes per kind: an OtpTextView for 0, a MaterialTextView for 1 and 2, a
     * MaterialCardView for 3 and 4, and a TextInputLayout for 5.
     */
    public final Object cardView;

    /**
     * Holds a CircleImageView for kind 0, a MaterialTextView for 1 and 2, a TextInputLayout for 3
     * and 5, and a MaterialButton for 4.
     */
    public final Object file;

    /**
     * Holds a progress indicator for kinds 0, 3 and 4, a MaterialTextView for 1 and 2, and a
     * TextInputEditText for 5.
     */
    public final Object progress;

    public final Object layoutExtra;

    public final Object textFirst;

    public final Object textSecond;

    public final Object textThird;

    public final Object textFourth;

    public final Object textFifth;

    /**
     * Holds a Toolbar except in kinds 1 and 2, where it carries the last text view of the card.
     */
    public final Object toolbarView;

    /**
     * kind 0: a FrameLayout root with an OtpTextView in cardView and a CircleImageView in file.
     */
    public ListItemBinding(FrameLayout rootView, MaterialButton primaryButton,
                           OtpTextView cardView, CircleImageView file, CircularProgressIndicator progress, LinearLayout layoutExtra, MaterialTextView textFirst,
                           MaterialTextView textSecond, MaterialTextView textThird, MaterialTextView textFourth, MaterialTextView textFifth,
                           Toolbar toolbarView) {
        this.kind=0;
        this.rootView = rootView;

        this.primaryButton = primaryButton;
        this.cardView = cardView;
        this.file = file;
        this.progress = progress;

        this.toolbarView = toolbarView;

        this.layoutExtra = layoutExtra;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textFifth = textFifth;

        this.textFourth = textFourth;

        this.textThird = textThird;
    }

    /**
     * Inflates list_item_order without attaching it to group, which only supplies layout
     * parameters, and builds a kind 1 binding. The container goes to primaryButton. Delivery days,
     * id, name, order date and status go to textFirst through textFifth. Price goes to cardView,
     * quantity to file, seller location to progress, seller name to layoutExtra and total amount
     * to toolbarView.
     */
    public static ListItemBinding inflateOrder(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.list_item_order, group, false);
        int id = R.id.container;
        // Each lookup first overwrites id, so when a check fails, id still names the missing view;
        // for example, a missing text_name leaves id at R.id.text_name for the message below.
        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.text_delivery_days;
            MaterialTextView deliveryDaysText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (deliveryDaysText != null) {
                id = R.id.text_id;
                MaterialTextView idText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (idText != null) {
                    id = R.id.text_name;
                    MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (nameText != null) {
                        id = R.id.text_order_date;
                        MaterialTextView orderDateText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (orderDateText != null) {
                            id = R.id.text_order_status;
                            MaterialTextView orderStatusText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (orderStatusText != null) {
                                id = R.id.text_price;
                                MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (priceText != null) {
                                    id = R.id.text_quantity;
                                    MaterialTextView quantityText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (quantityText != null) {
                                        id = R.id.text_seller_location;
                                        MaterialTextView sellerLocationText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (sellerLocationText != null) {
                                            id = R.id.text_seller_name;
                                            MaterialTextView sellerNameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (sellerNameText != null) {
                                                id = R.id.text_total_amount;
                                                MaterialTextView totalAmountText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (totalAmountText != null) {
                                                    // The cast requires the layout's top view to be a
                                                    // MaterialCardView; the argument types select the
                                                    // kind 1 constructor.
                                                    return new ListItemBinding((MaterialCardView) view, container,
                                                            deliveryDaysText, idText, nameText, orderDateText,
                                                            orderStatusText, priceText, quantityText,
                                                            sellerLocationText, sellerNameText, totalAmountText);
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
        // Reached only when some lookup returned null; that id's resource name goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the same lookup scheme for list_item_rfq and produces kind 2. The company name
     * container goes to layoutExtra, the company name to textFirst and the container to
     * primaryButton. Expected price, location, product name and required quantity go to textSecond
     * through textFifth. RFQ date goes to cardView, RFQ id to file, person name to progress and
     * RFQ type to toolbarView.
     */
    public static ListItemBinding inflateRfq(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.list_item_rfq, group, false);
        int id = R.id.company_name_container;
        LinearLayout companyNameContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (companyNameContainer != null) {
            id = R.id.company_name_tv;
            MaterialTextView companyNameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (companyNameText != null) {
                id = R.id.container;
                LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.expected_price_tv;
                    MaterialTextView expectedPriceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (expectedPriceText != null) {
                        id = R.id.location_tv;
                        MaterialTextView locationText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (locationText != null) {
                            id = R.id.product_name_tv;
                            MaterialTextView productNameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (productNameText != null) {
                                id = R.id.required_quantity_tv;
                                MaterialTextView requiredQuantityText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (requiredQuantityText != null) {
                                    id = R.id.rfq_date_tv;
                                    MaterialTextView rfqDateText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (rfqDateText != null) {
                                        id = R.id.rfq_id_tv;
                                        MaterialTextView rfqIdText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (rfqIdText != null) {
                                            id = R.id.text_person_name;
                                            MaterialTextView personNameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (personNameText != null) {
                                                id = R.id.text_rfq_type;
                                                MaterialTextView rfqTypeText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (rfqTypeText != null) {
                                                    // A LinearLayout followed later by a
                                                    // LinearLayoutCompat is what selects the kind 2
                                                    // constructor rather than kind 1.
                                                    return new ListItemBinding((MaterialCardView) view,
                                                            companyNameContainer, companyNameText, container,
                                                            expectedPriceText, locationText, productNameText,
                                                            requiredQuantityText, rfqDateText, rfqIdText,
                                                            personNameText, rfqTypeText);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch applies the same cast, so the result is valid only for kinds 3, 4 and 5; for
     * kinds 0 to 2 it throws ClassCastException.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        switch ( kind)
        {
            case 3: return (CoordinatorLayout) rootView;
            case 4: return (CoordinatorLayout) rootView;
            default: return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Valid only for kinds 1 and 2, whose roots are MaterialCardViews; any other kind throws
     * ClassCastException here.
     */
    public final MaterialCardView getCardRoot() {
        switch ( kind){
            case 1: return  (MaterialCardView) rootView;
            default: return  (MaterialCardView) rootView;
        }
    }

    /**
     * kind 0 casts to FrameLayout directly, 1 and 2 go through getCardRoot, and 3, 4 and the
     * default branch, where kind 5 lands, go through getCoordinatorRoot.
     */
    @Override
    public final View getRoot() {
        switch ( kind){
            case 0: return (FrameLayout) rootView;
            case 1: return getCardRoot();
            case 2: return getCardRoot();
            case 3: return getCoordinatorRoot();
            case 4: return getCoordinatorRoot();
            default: return getCoordinatorRoot();
        }
    }

    /**
     * kind 4: a coordinator screen with a card, where file carries a MaterialButton and
     * layoutExtra a LinearLayout.
     */
    public ListItemBinding(CoordinatorLayout rootView, LinearLayout layoutExtra, MaterialButton primaryButton,
                           MaterialCardView cardView, CircularProgressIndicator progress, MaterialTextView textFirst,
                           MaterialTextView textSecond, Toolbar toolbarView, MaterialButton file,
                           MaterialTextView textThird, MaterialTextView textFourth, MaterialTextView textFifth) {
        this.kind = 4;
        this.rootView = rootView;
        this.layoutExtra = layoutExtra;
        this.primaryButton = primaryButton;
        this.cardView = cardView;
        this.progress = progress;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.toolbarView = toolbarView;
        this.file = file;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    /**
     * kind 3: a coordinator form where file and layoutExtra are TextInputLayouts, textFourth is an
     * edit field and textFifth is a dropdown text view.
     */
    public ListItemBinding(CoordinatorLayout rootView, MaterialButton primaryButton, MaterialCardView cardView,
                           TextInputLayout file, TextInputLayout layoutExtra, TextInputEditText textFourth,
                           MaterialAutoCompleteTextView textFifth, CircularProgressIndicator progress,
                           MaterialTextView textFirst, MaterialTextView textSecond, MaterialTextView textThird,
                           Toolbar toolbarView) {
        this.kind = 3;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.cardView = cardView;
        this.file = file;
        this.layoutExtra = layoutExtra;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.progress = progress;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.toolbarView = toolbarView;
    }

    /**
     * kind 5: a coordinator form whose cardView, file and textFifth are TextInputLayouts, with
     * edit fields in progress, layoutExtra and textFourth; getRoot reaches it through its default
     * branch.
     */
    public ListItemBinding(CoordinatorLayout rootView, TextInputLayout cardView, MaterialTextView textFirst,
                           MaterialTextView textSecond, TextInputLayout file, MaterialButton primaryButton,
                           TextInputEditText progress, TextInputEditText layoutExtra, TextInputEditText textFourth,
                           TextInputLayout textFifth, MaterialTextView textThird, Toolbar toolbarView) {
        this.kind = 5;
        this.rootView = rootView;
        this.cardView = cardView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.file = file;
        this.primaryButton = primaryButton;
        this.progress = progress;
        this.layoutExtra = layoutExtra;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textThird = textThird;
        this.toolbarView = toolbarView;
    }

    /**
     * kind 2, used by inflateRfq: a card root with two container layouts and eight text views.
     */
    public ListItemBinding(MaterialCardView rootView, LinearLayout layoutExtra, MaterialTextView textFirst,
                           LinearLayoutCompat primaryButton, MaterialTextView textSecond, MaterialTextView textThird,
                           MaterialTextView textFourth, MaterialTextView textFifth, MaterialTextView cardView,
                           MaterialTextView file, MaterialTextView progress, MaterialTextView toolbarView) {
        this.kind = 2;
        this.rootView = rootView;
        this.layoutExtra = layoutExtra;
        this.textFirst = textFirst;
        this.primaryButton = primaryButton;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.cardView = cardView;
        this.file = file;
        this.progress = progress;
        this.toolbarView = toolbarView;
    }

    /**
     * kind 1, used by inflateOrder: a card root, one LinearLayoutCompat in primaryButton and
     * MaterialTextViews in the ten remaining fields, toolbarView included.
     */
    public ListItemBinding(MaterialCardView rootView, LinearLayoutCompat primaryButton, MaterialTextView textFirst,
                           MaterialTextView textSecond, MaterialTextView textThird, MaterialTextView textFourth,
                           MaterialTextView textFifth, MaterialTextView cardView, MaterialTextView file,
                           MaterialTextView progress, MaterialTextView layoutExtra, MaterialTextView toolbarView) {
        this.kind = 1;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.cardView = cardView;
        this.file = file;
        this.progress = progress;
        this.layoutExtra = layoutExtra;
        this.toolbarView = toolbarView;
    }
}
