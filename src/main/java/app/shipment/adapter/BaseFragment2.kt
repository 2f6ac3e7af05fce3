package app.shipment.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R

/**
 * Row holder of ShipmentPlanAdapter (list_item_shipment): shipment number, period, quantity and the
 * row's delete button, which the read-only plan list hides.
 */
class BaseFragment2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textTitle: TextView = itemView.findViewById(R.id.txt_shipment)
    val textDetails: TextView = itemView.findViewById(R.id.txt_days)
    val textQuantity: TextView = itemView.findViewById(R.id.txt_lots)
    val divider: View = itemView.findViewById(R.id.img_btn_delete)
}
