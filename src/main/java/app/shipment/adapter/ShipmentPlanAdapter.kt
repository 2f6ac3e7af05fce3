/*
 * Lists shipment plans in a RecyclerView, one row per plan, built from the shipment list item
 * layout. Each row shows a title, a timing text and the quantity in the given measurement unit.
 * The holder is created as BaseFragment2 and cast back to it when bound.
 */
package app.shipment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain

class ShipmentPlanAdapter(private val measurementUnit: String, val plans: ArrayList<TradeShipmentPlanDomain>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = plans.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as BaseFragment2
        val plan = plans[position]
        // Example: shipmentNumber 2 shows the text_shipment string, a space, then 2.
        view.textTitle.text = view.itemView.context.getString(StringIds.text_shipment) + ' ' + plan.shipmentNumber
        view.textDetails.text =
            "${view.itemView.context.getString(StringIds.t)}+ ${plan.duration} ${plan.durationType}"
        // Example: qty 5 with unit "kg" gives "5 kg ", trailing space included.
        view.textQuantity.text = "${plan.qty} $measurementUnit "
        // INVISIBLE hides the divider but keeps its space in the row layout.
        view.divider.visibility = View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseFragment2(
            LayoutInflater.from(parent.context).inflate(LayoutRes.list_item_shipment, parent, false)
        )
    }
}
