package com.sybelix.trading.ui.myTorneToDetail.sentRequests;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdResources;

/**
 * Caches row views once per holder; each id must exist in the item layout or the field stays null.
 */
public final class SentRequestViewHolder extends RecyclerView.ViewHolder {
    public final TextView mTxtShipment,mTxtDays,mTxtLots;
    public final ImageButton mImgBtnDelete;

    public SentRequestViewHolder(View itemView) {
        super(itemView);
        mTxtShipment = itemView.findViewById(IdResources.txt_shipment);
        mTxtDays = itemView.findViewById(IdResources.txt_days);
        mTxtLots = itemView.findViewById(IdResources.txt_lots);
        // Null if the row layout lacks this id.
        mImgBtnDelete =  itemView.findViewById(IdResources.img_btn_delete);
    }
}
