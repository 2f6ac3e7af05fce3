/*
 * Click listener for single-choice dialogs that writes the tapped index into an IntRef shared with
 * whoever built the listener. The caseIndex fixed at construction picks the branch. Cases 0
 * through 25 store the index directly. Some of them first take a static of another class as an
 * apply receiver, but that receiver is never used in the block. Case 26, case 27 and every other
 * value hand the ref, the dialog and the index to a static handler on another class instead.
 */
package com.sybelix.common.ui.activities.kyc.document

import android.content.DialogInterface
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity
import com.sybelix.qc.ui.settings.QcSettingsFragment
import com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsFragment
import com.sybelix.trading.ui.profile.ProfileFragmentTrading
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsFragment
import com.sybelix.trading.ui.settings.TradingSettingsFragment
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.profile.ProfileFragment
import com.project.sybelix.ui.transaction.TransactionFragment
import kotlin.jvm.internal.Ref

/**
 * The position field is the shared holder that the caller keeps a reference to. caseIndex never
 * changes after construction, so one listener always takes the same branch.
 */
class SingleChoicePositionListener(private val position: Ref.IntRef, private val caseIndex: Int) :
    DialogInterface.OnClickListener {
    /**
     * The position parameter shadows the field of the same name. That is why every store below
     * uses the labelled this to reach the field; a bare position would refer to the parameter.
     * anInterface may be null and is only passed on in the delegating cases.
     */
    override fun onClick(anInterface: DialogInterface?, position: Int) {
        // Most cases touch a static of the dialog's host class, then store the chosen index.
        when (caseIndex) {
            // Inside apply, this means INITIAL_VALUE, so the label is needed to reach the
            // listener. For example, tapping the third item stores 2 in the shared ref.
            0 -> DocumentVerificationFragment.INITIAL_VALUE.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            // Cases 1 to 3 store the tapped index with no receiver at all, which has the same
            // effect as case 0.
            1 -> this@SingleChoicePositionListener.position.element = position
            2 -> this@SingleChoicePositionListener.position.element = position
            3 -> this@SingleChoicePositionListener.position.element = position
            // Same pattern as case 0: the receiver is ignored and only the store matters.
            4 -> BusinessDetailsFragment.DEFAULT_INDEX.apply{
                this@SingleChoicePositionListener.position.element = position
            }
            5 -> this@SingleChoicePositionListener.position.element = position
            6 -> this@SingleChoicePositionListener.position.element = position
            7 -> this@SingleChoicePositionListener.position.element = position
            8 -> AddBusinessUnitDetailsActivity.DEFAULT_VALUE.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            9 -> AddEditQualityStandardActivity.DEFAULT_INDEX.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            10 -> InwardCommodityDetailsActivity.DEFAULT_POSITION.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            // Cases 10 and 11 use the same receiver and do exactly the same thing.
            11 -> InwardCommodityDetailsActivity.DEFAULT_POSITION.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            // LOCATION_PERMISSIONS is used here only as an apply receiver; no permission is
            // requested or checked in this branch.
            12 -> QcMainActivity.LOCATION_PERMISSIONS.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            13 -> this@SingleChoicePositionListener.position.element = position
            14 -> this@SingleChoicePositionListener.position.element = position
            // Cases 15 and 16 are identical, just as cases 10 and 11 are.
            15 -> RoutineCommodityDetailsActivity.REQUEST_CODE_NONE.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            16 -> RoutineCommodityDetailsActivity.REQUEST_CODE_NONE.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            // The receiver here is requestCode, a lower-case static, but the effect is still only
            // the store into the shared ref.
            17 -> QcSettingsFragment.requestCode.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            18 -> this@SingleChoicePositionListener.position.element = position
            19 -> this@SingleChoicePositionListener.position.element = position
            20 -> this@SingleChoicePositionListener.position.element = position
            21 -> CommodityDetailsFragment.DEFAULT_INDEX.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            22 -> this@SingleChoicePositionListener.position.element = position
            23 -> ProfileFragmentTrading.DEFAULT_INT.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            24 -> SellCommodityDetailsFragment.DEFAULT_INDEX.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            25 -> TradingSettingsFragment.DEFAULT_INDEX.apply {
                this@SingleChoicePositionListener.position.element = position
            }
            // From this case on the listener stores nothing itself. Whether the ref changes
            // depends on the called handler, which receives the ref, the possibly null dialog and
            // the index.
            26 -> LaunchpadActivity.onSingleChoiceSelected(
                this@SingleChoicePositionListener.position,
                anInterface,
                position
            )
            // This goes to the language handler. Any caseIndex not matched above, including
            // negative values and values above 27, falls through to TransactionFragment's handler.
            27 -> ProfileFragment.onLanguageSelected(
                this@SingleChoicePositionListener.position,
                anInterface,
                position
            )
            else -> TransactionFragment.onSingleChoiceSelected(
                this@SingleChoicePositionListener.position,
                anInterface,
                position
            )
        }
    }

}
