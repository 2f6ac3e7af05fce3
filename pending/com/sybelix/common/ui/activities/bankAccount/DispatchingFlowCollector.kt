/*
 * Hands each value a flow emits to one of several view models, chosen by an integer code fixed at
 * construction. emit casts the value to the type that code expects and calls emitUserRole,
 * emitPreferences or emitFlag, and that helper switches on the same code again to cast target and
 * update it. Code 6 drops the value, code 12 writes it into a field of target, and any code
 * outside 0 to 13 adds it to target as a mutable collection. target and which must be paired to
 * match, or the first emit throws ClassCastException.
 */
package com.sybelix.common.ui.activities.bankAccount

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.sybelix.common.ui.activities.memberDetails.GetBusinessUnitList
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsViewModel
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsViewModel
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel
import com.sybelix.listing.ui.createBusinessListing.SetBusinessName
import com.sybelix.listing.ui.createRFQ.CreateRFQViewModel
import com.sybelix.listing.ui.home.ListingHomeViewModel
import com.sybelix.listing.ui.profile.ProfileFragmentListingViewModel
import com.sybelix.listing.ui.profile.ShowMyTeamMenu
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitViewModel
import com.sybelix.qc.ui.demo.QcDemoViewModel
import com.sybelix.qc.ui.profile.ProfileFragmentQCViewModel
import com.sybelix.trading.ui.profile.ProfileFragmentTradingViewModel
import com.google.firebase.sessions.m_2
import com.google.firebase.sessions.w
import com.project.sybelix.ui.launchpad.LaunchpadViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes flow values to a view model chosen by which; target must be the type its branch casts to,
 * and the value the type emit casts it to.
 */
class DispatchingFlowCollector(
    @JvmField val target: Any,
    @JvmField val which: Int,
) : FlowCollector<Any?> {

    /**
     * Codes outside 1, 3 and 8 fall to the LaunchpadViewModel branch, so 13 lands there too.
     */
    suspend fun emitPreferences(value: BusinessPreferences) {
        // emit calls this only for codes 1, 3, 8 and 13, so only these four branches are reached.
        when (which) {
            1 -> {
                with(target as MemberDetailsViewModel) {
                    // Only businessId is passed on and the rest of the preferences object is not
                    // used.
                    setStateEvent(GetBusinessUnitList(value.businessId))
                }
            }

            3 -> {
                // If the channel is full, send suspends, but by then both fields already hold the
                // new business.
                with(target as CreateBusinessListingViewModel) {
                    businessName = value.businessName
                    submitListingRequest.business = value.businessId
                    // businessName and submitListingRequest are set before the event is sent, so a
                    // handler reading them sees the new business.
                    eventChannel.send(SetBusinessName(value.businessName, value.businessId))
                }
            }

            8 -> {
                with(target as AddBusinessUnitViewModel) {
                    // The whole preferences object is posted, not just its id, unlike the other
                    // branches.
                    unitLiveData.postValue(value)
                }
            }

            else -> {
                with(target as LaunchpadViewModel) {
                    // postValue hands the id to LiveData observers later on the main thread, so
                    // this returns before they see it.
                    _selectedBusinessId.postValue(value.businessId)
                }
            }
        }
    }

    /**
     * Codes other than 0, 7, 9 and 10 reach the trading profile branch, which is where 11 goes.
     */
    suspend fun emitUserRole(value: String) {
        // Reached from emit for codes 0, 7, 9, 10 and 11.
        when (which) {
            0 -> {
                with(target as BankAccountViewModel) {
                    eventChannel.send(GetUserRole(value))
                }
            }

            7 -> {
                with(target as ProfileFragmentListingViewModel) {
                    // The flag is a case-insensitive substring test, so "Store Manager" lowercases
                    // to "store manager" and gives true, "Co-Owner" also gives true, and "Staff"
                    // gives false.
                    stateEventChannel.send(
                        ShowMyTeamMenu(
                            value.lowercase().contains("manager") || value.lowercase().contains("owner")
                        )
                    )
                }
            }

            9 -> {
                with(target as QcDemoViewModel) {
                    // userId is posted asynchronously while the query is submitted at once, so the
                    // submit can run before observers see the new id.
                    userId.postValue(value)
                    with(queryFlow) { submit(value) }
                }
            }

            10 -> {
                with(target as ProfileFragmentQCViewModel) {
                    // Same manager/owner rule, but it builds the qc package's ShowMyTeamMenu, a
                    // different type from the listing one.
                    eventChannel.send(
                        com.sybelix.qc.ui.profile.ShowMyTeamMenu(
                            value.lowercase().contains("manager") || value.lowercase().contains("owner")
                        )
                    )
                }
            }

            else -> {
                with(target as ProfileFragmentTradingViewModel) {
                    // Same rule again, using the trading package's ShowMyTeamMenu.
                    eventChannel.send(
                        com.sybelix.trading.ui.profile.ShowMyTeamMenu(
                            value.lowercase().contains("manager") || value.lowercase().contains("owner")
                        )
                    )
                }
            }
        }
    }

    /**
     * Code 5 falls to the else branch and so updates ListingHomeViewModel.
     */
    fun emitFlag(value: Boolean) {
        // Not suspending, since each branch only posts to LiveData. emit reaches it for codes 2, 4
        // and 5.
        when (which) {
            2 -> {
                with(target as BuyLeadsDetailsViewModel) {
                     // The boolean is posted unchanged.
                     extraStateLiveData.postValue(value)
                }

            }
            4 -> {
                // The boolean is posted unchanged as the RFQ message state.
                with(target as CreateRFQViewModel) {
                    rfqMessageLiveData.postValue(value)
                }

            }
            else -> {
                with(target as ListingHomeViewModel) {
                    // The flag is posted straight into catalogList.
                    catalogList.postValue(value)
                }

            }
        }
    }

    /**
     * The cast here decides which helper runs, so a value of the wrong type throws
     * ClassCastException before any helper is reached.
     */
    override suspend fun emit(value: Any?) {
        // Each code fixes both the value's expected type and the helper. Several codes share a
        // helper, which then picks the view model by the same code.
        when (which) {
            0 -> emitUserRole(value as String)
            1 -> emitPreferences(value as BusinessPreferences)
            2 -> emitFlag(value as Boolean)
            3 -> emitPreferences(value as BusinessPreferences)
            4 -> emitFlag(value as Boolean)
            5 -> emitFlag(value as Boolean)
            // Home state updates are ignored
            6 -> Unit
            7 -> emitUserRole(value as String)
            8 -> emitPreferences(value as BusinessPreferences)
            9 -> emitUserRole(value as String)
            10 -> emitUserRole(value as String)
            11 -> emitUserRole(value as String)
            // Both target and value are cast, so a mismatch on either throws before the set.
            12 -> {
                (target as w).c.set(value as m_2)
            }
            // Routed like codes 1, 3 and 8, but the helper has no case for 13, so its fallback
            // branch runs.
            13 -> emitPreferences(value as BusinessPreferences)

            else -> (target as MutableCollection<Any?>).add(value)
        }
    }
}
