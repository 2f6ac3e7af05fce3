/*
 * Holds the two child views of one received-request row, found once by id so the adapter can bind
 * without searching again.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.R;

public final class ReceivedRequestViewHolder extends RecyclerView.ViewHolder {
    public final TextView parameter;
    public final Button parameterValue;

    /**
     * findViewById returns null for an id missing from the inflated row layout, so both fields may
     * be null.
     */
    public ReceivedRequestViewHolder(View view) {
        super(view);
        this.parameter = view.findViewById(R.id.tv_parameter);
        this.parameterValue = view.findViewById(R.id.tv_parameter_value);
    }
}
