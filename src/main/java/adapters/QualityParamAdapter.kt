/*
 * Shows quality-control parameter types as cards, each with the parameter's name (first letter
 * title-cased) and an acceptance-range line built from its base and rejection values. Taps on a
 * card go to an OrderActionClickListener that gets the code 27, this adapter and the card's model,
 * so click handling stays outside the adapter. Binding reads only the items list; selectedParams
 * is there for that shared listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R.id as IdResources
import com.project.sybelix.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.google.android.material.card.MaterialCardView
import java.util.LinkedHashSet
import java.util.Locale

class QualityParamAdapter (val items: ArrayList<QCParamType>,
                           internal val context: Context,_data:LinkedHashSet<QCParamType>,val listener:QualityParamListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The caller's LinkedHashSet itself: changes the caller makes still show here, and the shared
     * click listener removes a dropped parameter from it.
     */
    val selectedParams:MutableSet<QCParamType> = _data

    /**
     * The row count follows items, so items must not change without the adapter being notified.
     */
    override fun getItemCount(): Int = items.size
    class QualityParamViewHolder(view: View) : RecyclerView.ViewHolder(view){

        val title:AppCompatTextView = view.findViewById(IdResources.tv_title)
        val subtitle:AppCompatTextView = view.findViewById(IdResources.tv_subtitle)
        val container:MaterialCardView = view.findViewById(IdResources.qc_params_container)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder as QualityParamViewHolder
        val model = items[position]

        // A null name leaves the title empty; "moisture" becomes "Moisture", and a name that
        // already starts upper-case is kept as it is.
        val strParam = model.name?.replaceFirstChar { if(it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        view.title.text = strParam
        // With base 10 and rejection 15 this reads as the localized range label followed by "10 -
        // 15".
        view.subtitle.text = "${context.getString(StringIds.acceptance_range_)} ${model.baseValue} - ${model.rejectionValue}"

        // A new listener is built on each bind, so a recycled card always acts on the model now at
        // its position.
        view.container.setOnClickListener(OrderActionClickListener(27, this, model))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Not attached to the parent here, because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.list_item_quality_params,parent,false)
        return QualityParamViewHolder(view)
    }
}
