/*
 * Handles a tap on a standard row by reading the standard at the holder's current adapter position
 * and acting on it through the list activity. Actions 0 and 1, and any value other than 2, open
 * the standard's details. Action 2 instead returns the standard's name and id to the calling
 * screen and closes the list.
 */
package com.sybelix.qc.ui.qualityStandardList

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listener for a quality standard row; [action] selects what a click does.
 */
class StandardClickListener(private val adapter: QualityStandardAdapter, private val holder:QualityStandardListHolder,private val action:Int):View.OnClickListener {

    override fun onClick(view: View) {
        // A row whose position is pending after a filter or data change has nothing to open.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return

        when(action){

            0->{
                // The position indexes filteredStandards, the same list the adapter binds rows
                // from.
                val standard = adapter.filteredStandards[holder.adapterPosition]
                (adapter.listener as QualityStandardListActivity).openStandardDetails(standard)
            }

            1->{
                val standard = adapter.filteredStandards[holder.adapterPosition]
                (adapter.listener as QualityStandardListActivity).openStandardDetails(standard)
            }

            2->{
                val standard = adapter.filteredStandards[holder.adapterPosition]
                val activity = (adapter.listener as QualityStandardListActivity)
                activity.apply {
                    val intent = Intent()
                    intent.putExtra("KEY_STANDARD_NAME",standard.name)
                    intent.putExtra("KEY_STANDARD_ID",standard._id)
                    // The caller receives result code 6000 with these two extras before finish()
                    // closes this screen.
                    setResult(6000,intent)
                    finish()
                }
            }
            else->{
                val standard = adapter.filteredStandards[holder.adapterPosition]
                (adapter.listener as QualityStandardListActivity).openStandardDetails(standard)
            }
        }
    }
}
