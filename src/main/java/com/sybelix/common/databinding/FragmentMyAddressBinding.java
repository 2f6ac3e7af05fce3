/*
 * Gives typed access to the saved-address screen: the address list, a search input, two
 * empty-state containers, a progress indicator and a button. inflate builds fragment_my_address
 * and passes the root to bind. bind checks seven children in a fixed order and throws on the first
 * absent one, naming its id. All three of the list and the two empty containers are bound at once,
 * so the caller decides which of them is visible.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sybelix.common.R;

/** View binding of layout/fragment_my_address.xml: saved addresses with search */
public final class FragmentMyAddressBinding implements ViewBinding {
    /**
     * bind casts the passed root to ConstraintLayout, so this layout's top element must be that
     * type.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView addressRv;
    /**
     * Bound as a TextInputLayout found under R.id.edt_referral_code, not as an edit text.
     */
    public final TextInputLayout edtReferralCode;
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final TextInputEditText inputSearchQuery;
    public final CircularProgressIndicator progressBar;
    public final MaterialButton useNewAddressBtn;

    /**
     * Public, unlike the private constructors of the other bindings. Code can therefore build an
     * instance directly with any views, including null ones that bind would reject.
     */
    public FragmentMyAddressBinding(ConstraintLayout rootView, RecyclerView addressRv, TextInputLayout edtReferralCode, FrameLayout emptyView, FrameLayout emptyViewSearch, TextInputEditText inputSearchQuery, CircularProgressIndicator progressBar, MaterialButton useNewAddressBtn) {
        this.rootView = rootView;
        this.addressRv = addressRv;
        this.edtReferralCode = edtReferralCode;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.useNewAddressBtn = useNewAddressBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for building a standalone view tree: no parent supplies layout params and nothing
     * is attached.
     */
    public static FragmentMyAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent and false gives the root layout params sized for that parent
        // while still returning the root itself, which bind needs.
        View root = inflater.inflate(R.layout.fragment_my_address, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyAddressBinding bind(View rootView) {
        int id;
        missingId: {
            // The order of these checks decides which missing view is reported. For example, if
            // both empty_view and progressBar are absent, the message names only empty_view,
            // because it is checked third and progressBar sixth.
            id = R.id.address_rv;
            RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
            if (addressRv == null) {
                break missingId;
            }
            id = R.id.edt_referral_code;
            TextInputLayout edtReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (edtReferralCode == null) {
                break missingId;
            }
            id = R.id.empty_view;
            FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.empty_view_search;
            FrameLayout emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewSearch == null) {
                break missingId;
            }
            id = R.id.input_search_query;
            TextInputEditText inputSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (inputSearchQuery == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.use_new_address_btn;
            MaterialButton useNewAddressBtn = ViewBindings.findChildViewById(rootView, id);
            if (useNewAddressBtn == null) {
                break missingId;
            }
            // Reached only when all seven views are non-null. A root of another type fails here
            // with a ClassCastException.
            return new FragmentMyAddressBinding((ConstraintLayout) rootView, addressRv, edtReferralCode, emptyView, emptyViewSearch, inputSearchQuery, progressBar, useNewAddressBtn);
        }
        // id still holds the lookup that broke out, so the message names exactly that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
