/*
 * Pairs a ShipmentListBinding with the QualityParamSelectAdapter that owns it, and hands the
 * binding's constraint root to RecyclerView as the item view.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ShipmentListBinding;

/**
 * A container for a view and its binding.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
	public static final int viewType = 0;
	public final QualityParamSelectAdapter listener;
	public final ShipmentListBinding binding;
	public BindingViewHolder(QualityParamSelectAdapter adapter, ShipmentListBinding binding) {
		super(binding.getConstraintRoot());
		this.listener = adapter;
		this.binding = binding;
	}
}
