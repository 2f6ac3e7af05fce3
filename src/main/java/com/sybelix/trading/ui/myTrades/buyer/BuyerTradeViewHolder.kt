/*
 * Holds the views of one buyer trade row, looking each one up once when the holder is created so
 * that binding does not repeat findViewById. Every field has a non-null type, so the row layout
 * must contain every id used here or construction fails. BuyerTradeAdapter writes into these
 * fields on each bind.
 */
package com.sybelix.trading.ui.myTrades.buyer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.sybelix.trading.R.id as IdResources

class BuyerTradeViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The row container that BuyerTradeAdapter gives its click listener.
     */
    val buyerContainer: ConstraintLayout = itemView.findViewById(IdResources.buyer_cl)
    /**
     * BuyerTradeAdapter puts the seller name here, not a company name.
     */
    val companyText2: MaterialTextView = itemView.findViewById(IdResources.company_tv2)
    val labelText2: MaterialTextView = itemView.findViewById(IdResources.label_tv2)
    val idText3: MaterialTextView = itemView.findViewById(IdResources.id_tv3)
    /**
     * BuyerTradeAdapter writes the local creation time here, not seller data.
     */
    val sellerText4: MaterialTextView = itemView.findViewById(IdResources.seller_tv4)
    /**
     * BuyerTradeAdapter puts the buyer name here.
     */
    val companyText4: MaterialTextView = itemView.findViewById(IdResources.company_tv4)
    val quantityText3: MaterialTextView = itemView.findViewById(IdResources.quantity_tv3)
    /**
     * BuyerTradeAdapter puts the shipping address here.
     */
    val companyText5: MaterialTextView = itemView.findViewById(IdResources.company_tv5)
    /**
     * BuyerTradeAdapter writes the rupee price per unit here.
     */
    val companyText6: MaterialTextView = itemView.findViewById(IdResources.company_tv6)

    /**
     * BuyerTradeAdapter writes the commodity location here.
     */
    val companyText3: MaterialTextView = itemView.findViewById(IdResources.company_tv3)


    val totalCommodityPriceText: MaterialTextView = itemView.findViewById(IdResources.total_commodity_price)
    val emdText: MaterialTextView = itemView.findViewById(IdResources.emd_tv)

    /**
     * BuyerTradeAdapter sets both the text and the text color of this view.
     */
    val statusText: MaterialTextView = itemView.findViewById(IdResources.status)

    /**
     * view and itemView refer to the same object, because RecyclerView.ViewHolder stores the
     * constructor view as itemView.
     */
    val deliverToImage: ShapeableImageView =
        view.findViewById(IdResources.right_arrow_iv2)

}
