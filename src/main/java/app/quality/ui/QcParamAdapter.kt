/*
 * Shows QcParam entries as RecyclerView rows, each with the parameter name and a base-to-rejection
 * range on a button.
 */
package app.quality.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R.layout as LayoutRes
import com.sybelix.trading.business.domain.model.torneToList.QcParam

class QcParamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before getItemCount is first called, and every element must be a QcParam or
     * binding throws ClassCastException.
     */
    lateinit var items : ArrayList<Any>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ParameterViewHolder
        val parameter = items[position] as QcParam
        viewHolder.parameterName.text = parameter.name
        // Example: baseValue 5 and rejectionValue 8 show as "5 - 8".
        viewHolder.parameterValue.text = "${parameter.baseValue} - ${parameter.rejectionValue}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.list_item_quality_parameters,parent,false)
        return ParameterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
