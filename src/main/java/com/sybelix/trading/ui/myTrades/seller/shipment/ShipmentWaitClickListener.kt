package com.sybelix.trading.ui.myTrades.seller.shipment

import android.view.View
import com.sybelix.trading.R

/**
 * Upload tapped while the shipment does not take documents yet: tells the user to wait; type 0
 * is the e-way bill, any other value the invoice.
 */
class ShipmentWaitClickListener(
    private val adapter: ShipmentDetailsAdapter,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.showErrorDialog(
            adapter.context.getString(
                if (type == 0) R.string.text_eway_bill_not_yet else R.string.text_invoice_not_yet
            )
        )
    }
}
