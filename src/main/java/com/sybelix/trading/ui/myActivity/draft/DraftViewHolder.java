/*
 * RecyclerView row holder for a draft entry. Its constructor looks up nine TextViews and one
 * Button by resource id.
 */
package com.sybelix.trading.ui.myActivity.draft;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.R;

public final class DraftViewHolder extends RecyclerView.ViewHolder {

    public DraftViewHolder(View view) {
        super(view);
        // findViewById returns null when the layout has no such id. A view of another type under
        // that id makes the cast throw ClassCastException.
        TextView id_tv = (TextView) view.findViewById(R.id.id_tv);
        TextView label_tv = (TextView) view.findViewById(R.id.label_tv);
        TextView location_tv = (TextView) view.findViewById(R.id.location_tv);
        Button btn_bid_type = (Button) view.findViewById(R.id.btn_bid_type);
        TextView quantity_dtl_tv = (TextView) view.findViewById(R.id.quantity_dtl_tv);
        TextView draft_status_tv = (TextView) view.findViewById(R.id.draft_status_tv);
        TextView updated_time_tv = (TextView) view.findViewById(R.id.updated_time_tv);
        TextView company_tv = (TextView) view.findViewById(R.id.company_tv);
        TextView quantity_tv = (TextView) view.findViewById(R.id.quantity_tv);
        TextView total_price_tv = (TextView) view.findViewById(R.id.total_price_tv);
    }
}
