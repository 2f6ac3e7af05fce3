/*
 * Exposes the views of one subscription history row: a LinearLayout root with a plan name text, a
 * subscription container with amount and duration texts, a top-up container with amount and count
 * texts, and a date text. inflate inflates list_item_subscription_plan_history unattached,
 * optionally adds it to the parent, and calls bind. bind looks up the eight ids in a loop, then
 * casts each found view into its constructor slot by array index.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;

/** View binding of layout/list_item_subscription_plan_history.xml. */
public final class ListItemSubscriptionPlanHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialTextView plansNameTv;
    public final LinearLayout containerSubscription;
    public final MaterialTextView amountTv;
    public final MaterialTextView tvDuration;
    public final LinearLayout containerTopUp;
    public final MaterialTextView amountTvTopup;
    public final MaterialTextView tvCountTopup;
    public final MaterialTextView tvDate;

    private ListItemSubscriptionPlanHistoryBinding(LinearLayout rootView, MaterialTextView plansNameTv, LinearLayout containerSubscription, MaterialTextView amountTv, MaterialTextView tvDuration, LinearLayout containerTopUp, MaterialTextView amountTvTopup, MaterialTextView tvCountTopup, MaterialTextView tvDate) {
        this.rootView = rootView;
        this.plansNameTv = plansNameTv;
        this.containerSubscription = containerSubscription;
        this.amountTv = amountTv;
        this.tvDuration = tvDuration;
        this.containerTopUp = containerTopUp;
        this.amountTvTopup = amountTvTopup;
        this.tvCountTopup = tvCountTopup;
        this.tvDate = tvDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here; attachToParent true needs a non-null parent for
     * addView.
     */
    public static ListItemSubscriptionPlanHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_plan_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemSubscriptionPlanHistoryBinding bind(View rootView) {
        // Array positions match the constructor's argument order: index 0 is plans_name_tv, 1
        // container_subscription and so on up to 7 tv_date. Reordering ids without changing the
        // casts below gives views to the wrong fields or throws ClassCastException, for example if
        // container_top_up left index 4.
        int[] ids = {R.id.plans_name_tv, R.id.container_subscription, R.id.amount_tv, R.id.tv_duration,
                R.id.container_top_up, R.id.amount_tv_topup, R.id.tv_count_topup, R.id.tv_date};
        View[] views = new View[ids.length];
        // Stops at the first id whose view is absent and throws with its full resource name; later
        // ids are not looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The views were stored as plain View, so their types are checked only by these casts at
        // run time.
        return new ListItemSubscriptionPlanHistoryBinding((LinearLayout) rootView, (MaterialTextView) views[0],
                (LinearLayout) views[1], (MaterialTextView) views[2], (MaterialTextView) views[3], (LinearLayout) views[4],
                (MaterialTextView) views[5], (MaterialTextView) views[6], (MaterialTextView) views[7]);
    }
}
