/*
 * Shows a list of commodity models as RecyclerView rows, each with an image loaded through Glide
 * and a name. Each row is built by inflating the item layout and binding its two child views by
 * hand, then wrapping them in a TradingHomeViewHolder that gets the adapter itself. The list
 * passed in is stored, not copied, and the row count reads it directly, so a change to it only
 * shows after the adapter is notified.
 */
package com.sybelix.trading.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.RequestManager
import com.google.android.material.textview.MaterialTextView
import app.commodity.AllModel
import com.sybelix.trading.databinding.ListItemCommoditiesHomeBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import java.util.Locale

class CommoditiesHomeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    override fun getItemCount() = commodities.size

    internal val commodities: ArrayList<AllModel>
    /**
     * The constructor takes a TradingHomeFragment, so the fragment is what fills this callbacks
     * field.
     */
    internal val listener: TradingHomeCallbacks
    private val glide: RequestManager

    constructor(
        nodes: ArrayList<AllModel>,
        listener: TradingHomeFragment,
        manager: RequestManager
    ) {
        this.commodities = nodes
        this.listener = listener
        this.glide = manager
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes TradingHomeViewHolder, so this cast holds for every holder
        // this adapter creates.
        holder as TradingHomeViewHolder
        commodities[position].let{
            holder.apply {
                // The placeholder drawable shows while the image loads and also stays if loading
                // fails.
                glide.load(it.image)
                    .error(DrawableIds.ic_placeholder)
                    .placeholder(DrawableIds.ic_placeholder)
                    .into(binding.commodityIv)

                // Capitalise the first letter of the name
                binding.titleTv.text = if (it.nameTranslated.isNotEmpty()) buildString {
                    // For example, "wheat" becomes "Wheat", a name starting with a capital or a
                    // non-letter is kept as it is, and an empty name skips this block so index 0
                    // is never read.
                    append(
                        if(it.nameTranslated[0].isLowerCase())
                        it.nameTranslated[0].titlecase(Locale.ROOT)
                        else it.nameTranslated[0])
                    append(it.nameTranslated.substring(1))
                } else it.nameTranslated
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.context.let { LayoutInflater.from(it) }
            .inflate(LayoutRes.list_item_commodities_home, parent, false)
        // id is reassigned before each lookup so that the exception below names the view that was
        // not found.
        var id = IdResources.commodity_iv
        val commodityIv = ViewBindings.findChildViewById<CircleImageView>(view, id)
        if (commodityIv != null) {
            // The root is cast to ConstraintLayout and passed twice to the binding constructor.
            val layout = view as ConstraintLayout
            id = IdResources.title_tv
            val titleTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (titleTv != null) {
                return TradingHomeViewHolder(
                    this,
                    ListItemCommoditiesHomeBinding(layout, commodityIv, layout, titleTv)
                )
            }
        }
        // Reached only when a child lookup returned null, with id still holding that lookup's
        // resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
