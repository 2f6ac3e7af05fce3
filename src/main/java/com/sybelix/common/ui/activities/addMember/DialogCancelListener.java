/*
 * One DialogInterface.OnClickListener class serves the dialogs of many screens, and the kind set
 * at construction picks the branch. Every branch closes the dialog and then returns: kind 18 calls
 * dismiss, and every other kind, matched or not, calls cancel. Nothing is kept between clicks,
 * since kind is the only field and it is final.
 */
package com.sybelix.common.ui.activities.addMember;

import android.content.DialogInterface;

import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationFragment;
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity;
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsActivity;
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment;
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity;
import com.sybelix.listing.ui.main.ListingMainActivity;
import com.sybelix.listing.ui.profile.ProfileFragmentListing;
import com.sybelix.qc.business.domain.model.qcReportDetails.Image;
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity;
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity;
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity;
import com.sybelix.qc.ui.main.QcMainActivity;
import com.sybelix.qc.ui.manualQC.BluetoothDialogFragment;
import com.sybelix.qc.ui.profile.ProfileFragmentQC;
import com.sybelix.qc.ui.reports.QcReportsFragment;
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity;
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsActivity;
import com.sybelix.qc.ui.settings.QcSettingsFragment;
import com.sybelix.qc.ui.upload.AdditionalFieldsActivity;
import com.sybelix.qc.ui.upload.QcUploadFragment;

import kotlin.reflect.KProperty;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is never read, so every button of a dialog gives the same result for
        // a given kind.
        switch (this.kind) {
            case 0: {
                int value = AddNewMemberActivity.DEFAULT_INDEX;
                // Unlike dismiss, cancel also reports the dialog as cancelled to any cancel
                // listener set on it before closing it.
                dialogInterface.cancel();
                return;
            }
            case 1: {
                int value = AddNewMemberActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 2: {
                int value = AddNewMemberActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 3: {
                int value = AddNewMemberActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 4: {
                int value = DocumentVerificationFragment.INITIAL_VALUE;
                dialogInterface.cancel();
                return;
            }
            case 5: {
                int value = DocumentVerificationFragment.INITIAL_VALUE;
                dialogInterface.cancel();
                return;
            }
            case 6: {
                String memberId = MemberDetailsActivity.memberId;
                dialogInterface.cancel();
                return;
            }
            // Kind 7 is the only branch that does nothing besides cancelling.
            case 7:
                dialogInterface.cancel();
                return;
            case 8: {
                int value = BuyLeadsDetailsActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            }
            case 9: {
                int value = BusinessDetailsFragment.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 10: {
                KProperty[] properties = CreateQuoteActivity.delegatedProperties;
                dialogInterface.cancel();
                return;
            }
            case 11: {
                KProperty[] properties = ListingMainActivity.navigationIdProperties;
                dialogInterface.cancel();
                return;
            }
            case 12: {
                int value = ProfileFragmentListing.DEFAULT_ARG;
                dialogInterface.cancel();
                return;
            }
            case 13: {
                int value = AddBusinessUnitDetailsActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            }
            case 14: {
                int value = AddEditQualityStandardActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 15: {
                int value = InwardCommodityDetailsActivity.DEFAULT_POSITION;
                dialogInterface.cancel();
                return;
            }
            case 16: {
                int value = InwardCommodityDetailsActivity.DEFAULT_POSITION;
                dialogInterface.cancel();
                return;
            }
            case 17: {
                String[] permissions = QcMainActivity.LOCATION_PERMISSIONS;
                dialogInterface.cancel();
                return;
            }
            case 18: {
                int value = BluetoothDialogFragment.DEFAULT_FLAG;
                // Kind 18 is the only branch that dismisses instead of cancelling, so a cancel
                // listener set on that dialog is not run.
                dialogInterface.dismiss();
                return;
            }
            case 19: {
                int value = ProfileFragmentQC.REQUEST_CODE;
                dialogInterface.cancel();
                return;
            }
            case 20: {
                int value = QcReportsFragment.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 21: {
                int value = RoutineCommodityDetailsActivity.REQUEST_CODE_NONE;
                dialogInterface.cancel();
                return;
            }
            case 22: {
                int value = RoutineCommodityDetailsActivity.REQUEST_CODE_NONE;
                dialogInterface.cancel();
                return;
            }
            case 23: {
                Image image = SampleImageReportDetailsActivity.currentImage;
                dialogInterface.cancel();
                return;
            }
            case 24: {
                int value = QcSettingsFragment.requestCode;
                dialogInterface.cancel();
                return;
            }
            case 25: {
                int value = QcSettingsFragment.requestCode;
                dialogInterface.cancel();
                return;
            }
            case 26: {
                int value = AdditionalFieldsActivity.defaultSelection;
                dialogInterface.cancel();
                return;
            }
            case 27: {
                int value = AdditionalFieldsActivity.defaultSelection;
                dialogInterface.cancel();
                return;
            }
            case 28: {
                int value = AdditionalFieldsActivity.defaultSelection;
                dialogInterface.cancel();
                return;
            }
            // Handles kind 29 and every other value not matched above, negative ones included, and
            // cancels like most other kinds.
            default: {
                int value = QcUploadFragment.DEFAULT_FLAG;
                dialogInterface.cancel();
                return;
            }
        }
    }
}
