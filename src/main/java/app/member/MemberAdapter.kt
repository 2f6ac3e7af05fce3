/*
 * Binds paged team-member records into list rows for the one member status chosen at construction.
 * Paging hands items to onBindViewHolder, which turns the raw role string into a Role label and
 * fills the name and mobile views by member type. Row taps go to the supplied
 * MemberActionListener, and MemberDiffCallback decides which rows changed.
 */
package app.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.databinding.ListItemTeamMemberBinding
import logging.Logger
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import com.sybelix.common.ui.activities.addMember.Role
import com.sybelix.common.ui.activities.myTeam.TeamMemberAdapter

class MemberAdapter(
    private val memberType: TeamMemberAdapter.MemberType,
    private val listener: MemberActionListener
) :
    PagingDataAdapter<ResultItem, MemberViewHolder>(diffCallback) {
    companion object {
        /**
         * A single callback instance serves every adapter, since MemberDiffCallback holds no
         * state.
         */
        private val diffCallback = MemberDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MemberViewHolder {
        val binding = ListItemTeamMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MemberViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: MemberViewHolder, position: Int
    ) {
        // getItem returns null for a placeholder slot that has not loaded yet, and such a row is
        // left unbound.
        getItem(position)?.let { member ->
            member.role
            Logger.log()
            // Only the eight listed role strings, matched exactly and case-sensitively, map to a
            // label; any other value gives an empty role.
            val role = when (member.role) {
                "TradingManager" -> Role.TradingManager.label
                "QcAnalyst" -> Role.QcAnalyst.label
                "SlcmQcApprover" -> Role.SlcmQcApprover.label
                "QcManager" -> Role.QcManager.label
                "OperationManager" -> Role.OperationManager.label
                "ListingManager" -> Role.ListingManager.label
                "Agent" -> Role.Agent.label
                "Trader" -> Role.Trader.label
                else -> ""
            }
            holder.apply {
                // A tap on the row opens the member through the screen that listens for it.
                itemView.setOnClickListener { listener.onMemberClicked(member) }
                binding.apply {
                    // The label is prefixed with a space, so an unknown role shows as a single
                    // space.
                    textRole.text = " $role"
                    when (memberType) {
                        TeamMemberAdapter.MemberType.Active -> {
                            // Only when both name parts are null or empty does the mobile number
                            // stand in as the name, with the separate mobile line hidden.
                            if (member.userData!!.firstName.isNullOrEmpty() && member.userData!!.lastName.isNullOrEmpty()) {
                                textName.text = "+91 ${member.mobile}"
                                textMobile.visibility = View.GONE
                            } else {
                                ("${member.userData!!.firstName ?: ""} ${member.userData!!.lastName ?: ""}").let {
                                    textName.text = it
                                }
                                textMobile.visibility = View.VISIBLE
                            }
                            textMobile.text = "+91 ${member.mobile}"
                        }
                        // Every non-active status shows only the prefixed mobile number in the
                        // name slot.
                        TeamMemberAdapter.MemberType.Invited,
                        TeamMemberAdapter.MemberType.ApprovalPending,
                        TeamMemberAdapter.MemberType.Inactive,
                        TeamMemberAdapter.MemberType.Rejected -> {
                            textName.text = "+91 ${member.mobile}"
                            textMobile.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
