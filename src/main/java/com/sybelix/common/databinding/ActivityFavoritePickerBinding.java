/*
 * Gives the favourite picker screen typed access to its views. Both inflate methods hand the
 * inflated root to bind, which is also public for roots inflated elsewhere. bind looks up eight
 * child views one by one and throws on the first absent id; otherwise it passes them all to the
 * constructor. getRoot returns the CoordinatorLayout at the top of the layout.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sybelix.common.R;

/** View binding of layout/activity_favorite_picker.xml: commodities to pick as favourites */
public final class ActivityFavoritePickerBinding implements ViewBinding {
    /**
     * bind casts the supplied root to CoordinatorLayout, so the layout must keep that type as its
     * top view.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton btnUpdateFavorite;
    /**
     * Holds a TextInputLayout, not an edit text, so reading the typed text goes through this
     * layout's edit text rather than through this field directly.
     */
    public final TextInputLayout edtReferralCode;
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final TextInputEditText inputSearchQuery;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerViewCommodities;
    /**
     * Bound from R.id.toolbarrv, not R.id.toolbar, so the field name differs from the other
     * screens' bindings.
     */
    public final Toolbar toolbarrv;

    /**
     * Public and unchecked: fields take whatever values are passed, nulls included.
     */
    public ActivityFavoritePickerBinding(CoordinatorLayout rootView, MaterialButton btnUpdateFavorite, TextInputLayout edtReferralCode, FrameLayout emptyView, FrameLayout emptyViewSearch, TextInputEditText inputSearchQuery, CircularProgressIndicator progressBar, RecyclerView recyclerViewCommodities, Toolbar toolbarrv) {
        this.rootView = rootView;
        this.btnUpdateFavorite = btnUpdateFavorite;
        this.edtReferralCode = edtReferralCode;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.recyclerViewCommodities = recyclerViewCommodities;
        this.toolbarrv = toolbarrv;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityFavoritePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFavoritePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed for attachToRoot, so the inflated root is returned even when
        // parent is given. Attaching is done separately on the next lines.
        View root = inflater.inflate(R.layout.activity_favorite_picker, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id, so a break leaves id naming exactly the view that was not
     * found. Lookup order decides which id is reported when several are absent.
     */
    public static ActivityFavoritePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_update_favorite;
            MaterialButton btnUpdateFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateFavorite == null) {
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
            id = R.id.recycler_view_commodities;
            RecyclerView recyclerViewCommodities = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCommodities == null) {
                break missingId;
            }
            id = R.id.toolbarrv;
            Toolbar toolbarrv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarrv == null) {
                break missingId;
            }
            return new ActivityFavoritePickerBinding((CoordinatorLayout) rootView, btnUpdateFavorite, edtReferralCode, emptyView, emptyViewSearch, inputSearchQuery, progressBar, recyclerViewCommodities, toolbarrv);
        }
        // For example, if every view up to recycler_view_commodities is found but toolbarrv is
        // not, id still holds R.id.toolbarrv. The resource name lookup turns it into the readable
        // name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
