/*
 * Holds the views of one bank account card so binding doesn't search the layout again for each
 * row.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.R

/**
 * Each view is looked up once, when the holder is created from list_item_bank_account, and is
 * reused whenever RecyclerView recycles the card.
 */
class BankAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardView: MaterialCardView = itemView.findViewById(R.id.mc_container)
    val bankNameText: MaterialTextView = itemView.findViewById(R.id.bank_account_tv)
    val detailsText: MaterialTextView = itemView.findViewById(R.id.address_body_tv)
    val statusButton: MaterialButton = itemView.findViewById(R.id.btn_status)
    val deleteButton: ImageButton = itemView.findViewById(R.id.btn_delete)

}
