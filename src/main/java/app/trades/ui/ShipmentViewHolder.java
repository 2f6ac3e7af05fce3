package app.trades.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TradeStatusItemBinding;

/**
 * Holds one timeline row of ShipmentAdapter; the bind code reaches the adapter through it.
 */
public final class ShipmentViewHolder extends RecyclerView.ViewHolder {
    public final ShipmentAdapter adapter;
    public final TradeStatusItemBinding binding;

    public ShipmentViewHolder(ShipmentAdapter adapter, TradeStatusItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
