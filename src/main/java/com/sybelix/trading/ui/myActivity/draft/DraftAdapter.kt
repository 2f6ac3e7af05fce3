/*
 * Shows a fixed list of drafts in a RecyclerView, inflating each row from list_item_draft into a
 * DraftViewHolder; DraftFragment creates a new adapter each time new data arrives.
 */
package com.sybelix.trading.ui.myActivity.draft

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.R

class DraftAdapter(
    private val dataSet: List<Any>,
    val context:Context,
    val fragment:DraftFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_draft,
            parent, false
        )
        return DraftViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DraftViewHolder).let {
            val item = dataSet[position]
            context.getString(R.string.id_)
        }
    }

    override fun getItemCount() = dataSet.size

}
