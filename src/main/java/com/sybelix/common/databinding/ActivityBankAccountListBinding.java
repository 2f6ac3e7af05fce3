/*
 * Gives typed access to the bank-account list screen: toolbar, search field, account RecyclerView,
 * three FrameLayout states, progress indicator and add button. inflate inflates the layout, and
 * bind resolves all eight children in field order, so an instance either carries a full set or is
 * not made. The binding sets no visibility on the list, empty, empty-search or no-network views.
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
import com.sybelix.common.R;

/** View binding of layout/activity_bank_account_list.xml: bank accounts with search */
public final class ActivityBankAccountListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it unchanged.
     */
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    public final TextInputEditText inputSearchQueryBank;
    public final RecyclerView bankAccountRv;
    /**
     * emptyView, emptyViewSearch and noNetworkView are all FrameLayouts; bind requires each to
     * exist whether or not it is visible.
     */
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final FrameLayout noNetworkView;
    public final CircularProgressIndicator progressBar;
    public final MaterialButton addNewBankAccount;

    /**
     * Private: bind is the only path that builds an instance, and it passes no null.
     */
    private ActivityBankAccountListBinding(CoordinatorLayout rootView, Toolbar toolbar, TextInputEditText inputSearchQueryBank, RecyclerView bankAccountRv, FrameLayout emptyView, FrameLayout emptyViewSearch, FrameLayout noNetworkView, CircularProgressIndicator progressBar, MaterialButton addNewBankAccount) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputSearchQueryBank = inputSearchQueryBank;
        this.bankAccountRv = bankAccountRv;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.noNetworkView = noNetworkView;
        this.progressBar = progressBar;
        this.addNewBankAccount = addNewBankAccount;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBankAccountListBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no layout params come from a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityBankAccountListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false to get the root back for bind; when attaching is
        // asked, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_bank_account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBankAccountListBinding bind(View rootView) {
        // Set before each lookup so the exception below can name the id that failed.
        int id;
        // A break from any check skips the constructor call and lands on the throw.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.input_search_query_bank;
            TextInputEditText inputSearchQueryBank = ViewBindings.findChildViewById(rootView, id);
            if (inputSearchQueryBank == null) {
                break missingId;
            }
            id = R.id.bank_account_rv;
            RecyclerView bankAccountRv = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountRv == null) {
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
            id = R.id.no_network_view;
            FrameLayout noNetworkView = ViewBindings.findChildViewById(rootView, id);
            if (noNetworkView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Last lookup: its failure is reported only when all seven earlier views were found.
            id = R.id.add_new_bank_account;
            MaterialButton addNewBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (addNewBankAccount == null) {
                break missingId;
            }
            // Fails with ClassCastException rather than the missing-view error if the layout root
            // is not a CoordinatorLayout.
            return new ActivityBankAccountListBinding((CoordinatorLayout) rootView, toolbar, inputSearchQueryBank, bankAccountRv, emptyView, emptyViewSearch, noNetworkView, progressBar, addNewBankAccount);
        }
        // getResourceName gives the id's full resource name, so the message identifies the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
