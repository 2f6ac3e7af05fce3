/*
 * Holds the item view's image_iv ImageView, which is looked up once per holder instead of on every
 * bind.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.R.id as IdResources

class CommodityImageViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
    val imageView:ImageView = itemView.findViewById(IdResources.image_iv)
}
