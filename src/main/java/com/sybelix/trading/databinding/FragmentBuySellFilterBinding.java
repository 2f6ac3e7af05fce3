/*
 * Wraps the filter sheet's views after they are found under an existing root; bind is the only
 * entry point, as the constructor is private and there is no inflate, so the caller must inflate
 * the layout first.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.sybelix.trading.R;

/** Binding of fragment_buy_sell_filter: the sort, state, market and variant pickers, close, clear and show result buttons. */
public final class FragmentBuySellFilterBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Named view but bound to R.id.filter_show_result, typed only as View.
     */
    public final View view;
    public final ImageView close;
    public final MaterialAutoCompleteTextView inputSortBy;
    /**
     * errorState is bound to R.id.til_filter_state and marketEdt to R.id.til_filter_market, both
     * TextInputLayouts.
     */
    public final TextInputLayout errorState;
    public final MaterialAutoCompleteTextView inputState;
    public final TextInputLayout marketEdt;
    public final MaterialAutoCompleteTextView inputMarket;
    public final MaterialAutoCompleteTextView inputVariant;
    public final MaterialButton btnClearFilter;
    public final ProgressBar progressBar;

    private FragmentBuySellFilterBinding(LinearLayout root, View view, ImageView close,
            MaterialAutoCompleteTextView inputSortBy, TextInputLayout errorState, MaterialAutoCompleteTextView inputState,
            TextInputLayout marketEdt, MaterialAutoCompleteTextView inputMarket, MaterialAutoCompleteTextView inputVariant,
            MaterialButton btnClearFilter, ProgressBar progressBar) {
        this.root = root;
        this.view = view;
        this.close = close;
        this.inputSortBy = inputSortBy;
        this.errorState = errorState;
        this.inputState = inputState;
        this.marketEdt = marketEdt;
        this.inputMarket = inputMarket;
        this.inputVariant = inputVariant;
        this.btnClearFilter = btnClearFilter;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up every view with findViewById on root and passes them in constructor order; a view
     * of the wrong class at an id fails with ClassCastException when it is passed, and root itself
     * must be a LinearLayout.
     */
    public static FragmentBuySellFilterBinding bind(View root) {
        // Argument order is the only link between an id and its field: swapping two ids of the
        // same type would compile and bind the wrong views.
        return new FragmentBuySellFilterBinding((LinearLayout) root, root.findViewById(R.id.filter_show_result),
                root.findViewById(R.id.filter_close), root.findViewById(R.id.input_sort_by),
                root.findViewById(R.id.til_filter_state), root.findViewById(R.id.input_filter_state),
                root.findViewById(R.id.til_filter_market), root.findViewById(R.id.input_filter_market),
                root.findViewById(R.id.input_filter_variant), root.findViewById(R.id.btn_clear_filter),
                root.findViewById(R.id.progressBar));
    }
}
