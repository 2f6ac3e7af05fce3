/*
 * Turns a list of ClientListModel entries into rows that show each client's name, and hands
 * filtering to ListFilter. getView, getCount and getItem all read filteredClients, not the list
 * given to the base class, so filteredClients decides what is shown. allClients keeps its own copy
 * of the starting list.
 */
package com.sybelix.qc.ui.addClientDetails

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import client.ClientListModel
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.sybelix.qc.R.id as ViewIds

class ClientListAdapter(
    mContext: AppCompatActivity,
    private val layoutResId: Int,
    clients: List<ClientListModel>
) : ArrayAdapter<ClientListModel>(mContext, layoutResId, clients) {
    /**
     * Both lists are separate copies, so changing one leaves the other and the caller's list as
     * they were.
     */
    val filteredClients: ArrayList<ClientListModel> = ArrayList(clients)
    val allClients: ArrayList<ClientListModel> = ArrayList(clients)
    private val context: Context = mContext

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A recycled row is reused. Otherwise a row is inflated from layoutResId, and the cast
        // holds because the constructor takes an AppCompatActivity.
        if (view == null) view = (context as Activity).layoutInflater.inflate(layoutResId, parent, false)
        // If the lookup or binding fails, the error is printed and the row is still returned
        // unchanged.
        try {
            val client = filteredClients[position]
            val textView = view!!.findViewById<TextView>(ViewIds.autoText)
            textView.text = client.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view!!
    }

    /**
     * The count follows filteredClients, so every position passed to getView and getItem indexes
     * that list.
     */
    override fun getCount(): Int {
        return filteredClients.size
    }

    override fun getItem(position: Int): ClientListModel? {
        return filteredClients[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return ListFilter(this, 7)
    }

}
