/*
 * Keeps one team member row's view binding together with the MemberAdapter that created it.
 */
package app.member;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemTeamMemberBinding;

/**
 * Holds one team member row of MemberAdapter.
 */
public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final MemberAdapter adapter;
    public final ListItemTeamMemberBinding binding;

    public MemberViewHolder(MemberAdapter adapter, ListItemTeamMemberBinding binding) {
        // The binding's root becomes itemView, the view RecyclerView lays out and recycles for
        // this row.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
