/*
 * Holds the name TextView and the value Button of one parameter row, looked up once when the
 * holder is created.
 */
package app.quality.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R.id as IdResources

class ParameterViewHolder (view : View):RecyclerView.ViewHolder(view) {
    val parameterName : TextView = view.findViewById(IdResources.tv_parameter)
    val parameterValue : Button = view.findViewById(IdResources.tv_parameter_value)
}
