package adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.QualityParamSelectItemBinding

/**
 * Row holder of QualityParamSelectAdapter; keeps its adapter so the row click can reach the shared
 * checked states.
 */
class AcceptRequestEvent(val adapter: QualityParamSelectAdapter, val binding: QualityParamSelectItemBinding) :
    RecyclerView.ViewHolder(binding.root)
