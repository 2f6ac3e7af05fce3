package com.sybelix.trading.ui.buySell.torneToList

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData

/**
 * A [DiffUtil.ItemCallback] implementation for comparing [TorneToListData] items in the adapter.
 *
 * This class determines whether items have changed their content or identity.
 */
class TorneToDiffCallback : DiffUtil.ItemCallback<TorneToListData>() {

    /**
     * Determines if the contents of the old and new items are the same.
     *
     * This method is called when the two items in the list are identical in terms of ID.
     * It compares the entire object to check if they have the same content.
     *
     * @param oldItem The item from the old list.
     * @param newItem The item from the new list.
     * @return True if the items have the same content, false otherwise.
     */
    override fun areContentsTheSame(oldItem: TorneToListData, newItem: TorneToListData): Boolean {
        // Compare the contents of the old and new items.
        return oldItem == newItem
    }

    /**
     * Determines if the two items represent the same object.
     *
     * This method is used to check if two items are the same based on a unique identifier, such as the `documentId`.
     *
     * @param oldItem The item from the old list.
     * @param newItem The item from the new list.
     * @return True if the two items represent the same object, false otherwise.
     */
    override fun areItemsTheSame(oldItem: TorneToListData, newItem: TorneToListData): Boolean {
        // Compare the documentId to check if two items represent the same object.
        return oldItem.documentId == newItem.documentId
    }
}
