/*
 * Tells the paging diff that two records are the same row when their ids match, and unchanged only
 * when the records are equal.
 */
package app.member

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.common.datasource.network.models.members.members.ResultItem

class MemberDiffCallback : DiffUtil.ItemCallback<ResultItem>() {
    override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem) =
        oldItem == newItem
}
