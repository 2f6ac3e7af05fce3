/*
 * An ArrayAdapter for shipment type strings, where each row shows a title-cased label next to a
 * radio button. Only the first row is set checked.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.project.sybelix.R.id as IdResources
import com.project.sybelix.R.layout as LayoutRes
import java.util.Locale

class ShipmentTypeAdapter (private val activity: FragmentActivity, private val types:ArrayList<String> ) : ArrayAdapter<String>(activity,LayoutRes.list_item_shipment_type,types) {




    /**
     * convertView is not used; every call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val myLayout =  LayoutInflater.from(activity)
        val view = myLayout.inflate(LayoutRes.list_item_shipment_type,parent,false)

        val title = view.findViewById<TextView>(IdResources.tv_qc_parameters)
        val seller = view.findViewById<RadioButton>(IdResources.rb_qc_parameters)

        // Rows other than the first keep the checked state the layout gives them.
        if(position == 0){
            seller.isChecked = true
        }
        // "road" becomes "Road" in the default locale.
        val strParam = types[position].replaceFirstChar { if(it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        title.text = strParam

        return view
    }
}
