/*
 * Holds one list row's views, looked up once by id in the constructor so binding code can reuse
 * them without repeated findViewById calls.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.R;

public final class SentRequestViewHolder extends RecyclerView.ViewHolder {
    public final TextView mTxtShipment,mTxtDays,mTxtLots;
    public final ImageButton mImgBtnDelete;

    public SentRequestViewHolder(View itemView) {
        // Each lookup returns null if the row layout lacks that id, leaving the matching field
        // null.
        super(itemView);
        mTxtShipment = itemView.findViewById(R.id.txt_shipment);
        mTxtDays = itemView.findViewById(R.id.txt_days);
        mTxtLots = itemView.findViewById(R.id.txt_lots);
        mImgBtnDelete =  itemView.findViewById(R.id.img_btn_delete);
    }
}
