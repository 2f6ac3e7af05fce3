/*
 * Routes three Android callback interfaces through one class: activity results, image loads and
 * TabLayoutMediator tab setup. The constructor's tag picks which branch runs, and owner is cast to
 * the concrete screen or adapter that branch expects. Inside each branch, with() makes the owner
 * the receiver, so bare names such as binding, viewModel, intent, setResult and finish act on that
 * owner. A tag with no explicit branch falls to the method's else branch, so the owner must match
 * that branch's type or the cast throws ClassCastException.
 */
package com.sybelix.listing.ui.profile

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsViewModel
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity
import com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerActivity
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsActivity
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsActivity
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.addEditQualityStandard.QualityStandardSpecAdapter
import com.sybelix.qc.ui.home.QcHomeFragment
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.profile.ProfileFragmentQC
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsActivity
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.home.TradingHomeFragment
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.BidRecieveRequestDetailFragment
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragment
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.shipments.ShipmentAdapter
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.EmdDialogClickListener
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusEMDPayment
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentDetailsAdapter
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusFragment
import com.sybelix.trading.ui.profile.ProfileFragmentTrading
import com.sybelix.trading.ui.selloffer.bankacdetails.BankAcDetailsFragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import app.image.ImageCallback
import logging.Logger
import com.google.android.gms.maps.CameraUpdateFactory
import java.io.File
import com.sybelix.listing.R

/**
 * Shared callback for activity results, image loading and tab configuration. [owner] is the
 * screen or adapter the callback acts on and [tag] selects which body runs.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CallbackRouter(val owner: Any, val tag: Int) :
    ActivityResultCallback<ActivityResult>,
    ImageCallback,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Each branch compares value.resultCode with fixed integers and then updates the owner's
     * views, view model or fields, forwards a code to the owner's own caller, or opens another
     * screen. Codes a branch does not test are ignored.
     */
    override fun onActivityResult(value: ActivityResult) {
        // Tags 0 to 18, 24 and 28 have their own branches. Any other tag, such as 19 or 30,
        // reaches the final else and casts owner to BankAcDetailsFragment.
        when (tag) {
            0 -> with(owner as ProfileFragmentListing) {
                val it = value
                // Only resultCode 6060 has an effect here, and it calls logOut on the fragment's
                // view model. Tags 14 and 28 repeat the same check for their own profile
                // fragments.
                if(it.resultCode == 6060){
                    viewModel.logOut()
                }
            }
            // On resultCode 500 the delivery-acceptance button is hidden before the reload, so it
            // stays hidden even when no reload happens.
            1 -> with(owner as PurchaseOrderDetailsActivity) {
                val it = value
                if(it.resultCode == 500){
                    binding.btnDeliveryAcceptance.visibility = View.GONE

                    // intent here is the owner activity's launching intent, not the result's data.
                    // If it has no "_id" extra, the button is still hidden but setStateEventList
                    // is not called.
                    val id = intent.getStringExtra("_id")
                    if(id != null){
                        viewModel.setStateEventList(id)
                    }
                }
            }

            2 -> with(owner as QuoteNegotiationBuyerActivity) {
                val it = value

                // resultCode 78 carries an Address parcel plus an int "ComponentId" that names
                // which EditText on this screen receives the text. The !! throws
                // NullPointerException when data exists but has no "address" extra.
                if (it.resultCode == 78) {
                    val data = it.data

                    if (data != null) {
                        address = data.getParcelableExtra<Address>("address")!!
                        val textInputLayout =
                            findViewById<EditText>(data.getIntExtra("ComponentId", 0))
                        // editText holds the owner's address property, read before the local val
                        // address below shadows that name for the rest of the block.
                        val editText = address
                        // For line1 "Plot 4", area "East", city "Springfield", state "XY" and
                        // pincode "123456", the text is "Plot 4,\nEast,\nSpringfield,XY - 123456",
                        // with no space after the city's comma.
                        val address =
                            "${editText.line1},\n${editText.area},\n${editText.city},${editText.state} - ${editText.pincode}"
                        textInputLayout.setText(address)
                        // Clearing error removes any earlier validation message once a picked
                        // address fills the field.
                        textInputLayout.error = null
                    }
                }
            }

            // Works the same as tag 2, for the seller negotiation screen; here the owner's address
            // is unwrapped with !! before it is formatted.
            3 -> with(owner as QuoteNegotiationSellerActivity) {
                val it = value

                if (it.resultCode == 78) {
                    val data = it.data

                    if (data != null) {
                        address = data.getParcelableExtra<Address>("address")!!
                        val textInputLayout =
                            findViewById<EditText>(data.getIntExtra("ComponentId", 0))
                        val editText = address!!
                        val address =
                            "${editText.line1},\n${editText.area},\n${editText.city},${editText.state} - ${editText.pincode}"
                        textInputLayout.setText(address)
                        textInputLayout.error = null
                    }
                }
            }

            4 -> with(owner as QuoteReceivedDetailsActivity) {
                val it = value
                // Code 100 passes 100 on to this activity's caller, 200 opens MyRFQActivity, and
                // 500 only hides buttonThree while the screen stays open.
                when (it.resultCode) {
                    100 -> setResult(100, Intent())
                    200 -> startActivity(Intent(this, MyRFQActivity::class.java))
                    500 -> binding.buttonThree.visibility = View.GONE
                }
                // finish runs after the when, so setResult or startActivity has already been
                // issued when the activity closes for codes 100 and 200.
                if (it.resultCode == 100 || it.resultCode == 200) {
                    finish()
                }
            }

            5 -> with(owner as RfqReceivedDetailsActivity) {
                val it = value
                // Both handled codes hide the action buttons that no longer apply and open
                // MyQuotesActivity. For any other code the else returns from onActivityResult
                // itself, which skips finish.
                when (it.resultCode) {
                    100 -> {
                        binding.secondaryButton.visibility = View.GONE
                        startActivity(Intent(this, MyQuotesActivity::class.java))
                    }
                    200 -> {
                        binding.tertiaryButton.visibility = View.GONE
                        binding.primaryButton.visibility = View.GONE
                        startActivity(Intent(this, MyQuotesActivity::class.java))
                    }
                    else -> return
                }
                finish()
            }

            // resultCode 1000 hides btnMore and buttonEmd, then reloads through
            // fetchPurchaseOrderDetails using the "_id" extra of this activity's own intent.
            // Without that extra, only the buttons change.
            6 -> with(owner as SalesOrderDetailsActivity) {
                val it = value
                if(it.resultCode == 1000){
                    binding.btnMore.visibility = View.GONE
                    binding.buttonEmd.visibility = View.GONE

                    val id = intent.getStringExtra("_id")
                    if(id != null){
                        viewModel.fetchPurchaseOrderDetails(id)
                    }
                }
            }

            // resultCode 1000 is passed on unchanged to this activity's caller with an empty
            // Intent, and the screen closes.
            7 -> with(owner as SellerEMDActivity) {
                val it = value
                if (it.resultCode == 1000) {
                    setResult(1000, Intent())
                    finish()
                }
            }

            8 -> with(owner as AddBusinessUnitActivity) {
                val it = value
                // resultCode 78 returns a picked contact address, which is stored and shown
                // through setDefaultAddress. resultCode 79 returns map coordinates. Any other code
                // does nothing.
                if(it.resultCode == 78){
                    val data = it.data
                    if(data != null){
                        contactAddress = data.getParcelableExtra<Address>("address")!!
                        setDefaultAddress(contactAddress!!)
                    }
                }else if(it.resultCode == 79){
                    val data = it.data
                    if(data != null){
                        // A missing extra falls back to 0.0. The values are kept as strings, for
                        // example 18.5 becomes "18.5", and are parsed back to doubles for the
                        // marker below.
                        latitude = data.getDoubleExtra("Latitude", 0.0).toString()
                        longitude = data.getDoubleExtra("Longitude", 0.0).toString()
                        Logger.log()
                        // The marker work runs only when the map object exists; otherwise the
                        // coordinates are stored and nothing is drawn. clear() first removes
                        // earlier markers, so a single marker remains.
                        mMap?.let { it2 ->
                            it2.clear()
                            val latLng = LatLng(latitude!!.toDouble(), longitude!!.toDouble())
                            mMap?.addMarker(
                                MarkerOptions()
                                    .position(latLng)
                                    .title("Your Location")
                            )
                            // moveCamera recentres on the new point at once, without animation.
                            mMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                        }
                    }
                }
            }

            9 -> with(owner as AddBusinessUnitDetailsActivity) {
                val it = value
                // resultCode 100 is passed on to this activity's caller, and the screen closes.
                if(it.resultCode == 100){
                    setResult(100, Intent())

                    finish()
                }
            }

            10 -> with(owner as AddEditQualityStandardActivity) {
                val it = value
                // resultCode 5000 comes from a commodity pick. data must be present, because the
                // !! throws NullPointerException otherwise.
                if(it.resultCode == 5000){
                    val data = it.data!!

                    val id = data.getStringExtra("KEY_COMMODITY_ID")
                    val name = data.getStringExtra("KEY_COMMODITY_NAME_TRANSLATED")
                    val variant = data.getStringExtra("KEY_COMMODITY_VARIANT_NAME_TRANSLATED")
                    val minWeight = data.getIntExtra("KEY_COMMODITY_MIN_WEIGHT", 100)
                    commodityVariantId = data.getStringExtra("KEY_COMMODITY_VARIANT_ID")
                    val c = data.getSerializableExtra("KEY_COMMODITY_PARAMS")
                    // The serializable extra is cast without checking its elements; the
                    // class-level suppression silences the unchecked-cast warning.
                    params = c as List<QcParamsModel>

                    // Kotlin templates print a null extra as "null", so a name "Wheat" with no
                    // variant label shows "Wheat null".
                    binding.secondaryButton.text = "$name $variant"
                    // The specification list is emptied before a new adapter is built over the
                    // same list, so the spec screen restarts empty for the newly chosen commodity.
                    specifications.clear()
                    (binding.recyclerView as RecyclerView).adapter = QualityStandardSpecAdapter(specifications, this)
                }
            }

            11 -> with(owner as QcHomeFragment) {
                val it = value
                // Only resultCode 1100 triggers a new fetch of QC reports.
                if (it.resultCode == 1100) qcHomeViewModel.getQcReports()
            }

            12 -> with(owner as InwardCommodityDetailsActivity) {
                val it = value
                // resultCode 100 is passed on to this activity's caller, and the screen closes.
                if(it.resultCode == 100){
                    setResult(100, Intent())
                    finish()
                }
            }

            13 -> with(owner as ManualQCActivity) {
                // This branch is the only one that reads value as a permission-result map of name
                // to Boolean; the router takes ActivityResult values, so this cast fails (no caller
                // registers tag 13; ManualQCActivity handles its permission result itself).
                val it = value as Map<*, *>
                // The same full permission and Bluetooth check reruns for every entry of the map;
                // the entry's key and Boolean do not change what happens.
                it.forEach { (key, value) ->
                    val isGranted = value as Boolean
                    val permissions = arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // Collects the Bluetooth and fine-location permissions that ContextCompat
                    // reports as not granted. If any is missing, nothing else in this branch runs.
                    val missingPermissions = permissions.filterNot { permission ->
                        ContextCompat.checkSelfPermission(
                            this,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (missingPermissions.isEmpty()) {
                        if (!bluetoothManager.isBluetoothEnabled()) {
                            // From Android 12 (API 31) the system enable dialog is launched as a
                            // new task; older versions switch the adapter on directly.
                            // requestEnable is called after either path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                enableBtIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(enableBtIntent)
                            } else {
                                BluetoothAdapter.getDefaultAdapter().enable()
                            }
                            com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState.requestEnable(this)
                        } else {
                            // bluetoothReady is set only when every listed permission is granted
                            // and Bluetooth is already on.
                            bluetoothReady = true
                        }
                    }
                }
            }

            14 -> with(owner as ProfileFragmentQC) {
                val it = value
                if (it.resultCode == 6060) {
                    viewModel.logOut()
                }
            }

            15 -> with(owner as QualityStandardDetailsActivity) {
                val it = value
                // resultCode 7000 returns an edited QcStandard as a serializable extra. It is
                // bound to the views first and then stored in standard. A missing data Intent or
                // wrong extra type throws.
                if (it.resultCode == 7000) {
                    val data = it.data!!
                    val c = data.getSerializableExtra("UPDATED_STANDARD")
                    val std = c as QcStandard
                    std.specification.toString()
                    bindStandard(std)
                    standard = std
                }
            }

            16 -> with(owner as RoutineCommodityDetailsActivity) {
                val it = value
                // resultCode 100 is passed on to this activity's caller, and the screen closes.
                if (it.resultCode == 100) {
                    setResult(100, Intent())
                    finish()
                }
            }

            17 -> with(owner as QcUploadSLCMFragment) {
                val it = value
                // Code 100 clears stored media and returns to QC home, 200 refreshes the view
                // model, and 6000 applies a chosen quality standard. Other codes do nothing.
                when (it.resultCode) {
                    100 -> {
                        // The toast is skipped if the fragment has no activity, but requireContext
                        // on the next line throws IllegalStateException when the fragment is not
                        // attached.
                        activity?.let { CommonUtils.showShortToast(it, "QC Successfull") }

                        val context = requireContext()
                        val appContext = context.applicationContext
                        // Media go to the first external media directory under "SybeLix",
                        // falling back to internal filesDir when none is available or it could not
                        // be created.
                        val directory =
                            context.externalMediaDirs.firstOrNull()?.let {
                                // The result of mkdirs is ignored; the exists() check below
                                // decides whether this directory or filesDir is used.
                                File(it, "SybeLix").apply {
                                    mkdirs()
                                }
                            }

                        val mediaDir =
                            if (directory != null && directory.exists())
                                directory
                            else
                                appContext.filesDir
                        val images = File(mediaDir.absolutePath)
                        // listFiles returns null when the path is not a readable directory, and
                        // the !! then throws. File.delete is not recursive, so a non-empty
                        // subdirectory stays in place.
                        for (image in images.listFiles()!!) {
                            image.name
                            image.absolutePath
                            image.delete()
                        }

                        // Navigation to QC home happens only after the media files are removed.
                        findNavController().navigate(R.id.nav_qc_home)
                    }
                    200 -> {
                        viewModel.refresh()
                    }
                    6000 -> {
                        // Code 6000 needs both data and "KEY_STANDARD_ID", because the !! throws
                        // without them. The name only labels the button, while the id goes into
                        // the inspection model.
                        val data = it.data!!
                        val standardName = data.getStringExtra("KEY_STANDARD_NAME")
                        val standardId = data.getStringExtra("KEY_STANDARD_ID")
                        binding.qualityStandardButton.text = standardName
                        viewModel.qcInspection.qualityStandardId = standardId!!
                    }
                    else -> { /* no-op for unhandled codes */ }
                }
            }

            18 -> with(owner as TradingHomeFragment) {
                val it = value
                // resultCode 5001 is a commodity pick. The id and translated name are both
                // required by the !!, and they are pushed into the view model before
                // BuySellActivity opens with the name as "commodityName".
                if (it.resultCode == 5001) {
                    val name = it.data?.getStringExtra("KEY_COMMODITY_NAME_TRANSLATED")
                    val id = it.data?.getStringExtra("KEY_COMMODITY_ID")

                    getViewModel().updateCommodityId(id!!)
                    getViewModel().updateCommodityVariant(name!!)
                    startActivity(
                        Intent(context, BuySellActivity::class.java).putExtra(
                            "commodityName",
                            name
                        )
                    )
                } else if (it.resultCode == 601) {
                    val data = it.data
                    val tradeType = data?.getStringExtra("TRADETYPE")
                    if (tradeType != null) {
                        verifyBusiness(tradeType)
                    }
                }
            }

            24 -> with(owner as TradeStatusEMDPayment) {
                val it = value
                // The three checks are separate ifs, but a result has one code, so at most one of
                // them runs.
                if (it.resultCode == 80) {
                    val data = it.data
                    // The !! throws NullPointerException when data is null or has no
                    // "Bank_Account_Selected" parcel.
                    val data1 = data?.getParcelableExtra<BankAccountListResponse.Data>("Bank_Account_Selected")!!
                    accountDetails = data1
                    // For holder "A", bank "B", number "123" and IFSC "X0", the field shows
                    // "A,\nB,\n123,\nX0", one value per line.
                    val address =
                        "${data1.accountHolderName},\n${data1.bankName},\n${data1.accountNumber},\n${data1.ifsc}"
                    binding.emailInput.setText(address)
                    binding.emailInput.error = null
                    // bankDetails is read after accountDetails is assigned, so it holds the
                    // selected account's _id.
                    bankDetails = accountDetails._id
                }
                // resultCode 1000 shows a success dialog that cannot be cancelled by back or
                // outside touch; its only way out is the button with EmdDialogClickListener.
                if (it.resultCode == 1000) {
                    val msg = getString(R.string.your_payment_is)
                    val builder = MaterialAlertDialogBuilder(
                        this,
                        R.style.MaterialAlertDialog_Rounded
                    )
                    builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false))
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    // The lookups come after show(), once the dialog's inflated layout is
                    // attached; the !! would throw if a view id were missing from dialog_success.
                    dialog.show()
                    dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!.setText(msg)
                    val btnCancel =
                        dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    btnCancel.text = getString(R.string.text_done)
                    btnCancel.setOnClickListener(EmdDialogClickListener(dialog, this))
                }
                // resultCode 999 reuses the success layout but swaps in the rejection icon, the
                // failure title and the "ERROR" message, which must be present because of the !!.
                if (it.resultCode == 999) {
                    val error = it.data?.getStringExtra("ERROR")!!
                    val builder = MaterialAlertDialogBuilder(
                        this,
                        R.style.MaterialAlertDialog_Rounded
                    )
                    builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false))
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                    dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.ic_rejection,
                                null
                            )
                        )
                    dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                        .setText(getString(R.string.payment_failed))
                    dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                        .setText(error)
                    val btnCancel =
                        dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    btnCancel.text = getString(R.string.btn_ok)
                    btnCancel.setOnClickListener(
                        DismissDialogClickListener(
                            dialog,
                            16
                        )
                    )
                }
            }

            28 -> with(owner as ProfileFragmentTrading) {
                val it = value
                // As in tags 0 and 14, only resultCode 6060 logs the user out.
                if(it.resultCode == 6060){
                    viewModel.logOut()
                }
            }

            else -> with(owner as BankAcDetailsFragment) {
                // Every tag not listed above lands here. resultCode 80 stores the selected bank
                // account, which must be present because of the !!, and then calls
                // bindAccountDetails after the field is set.
                val it = value
                if (it.resultCode == 80) {
                    val data = it.data?.getParcelableExtra<BankAccountListResponse.Data>("Bank_Account_Selected")
                    accountDetails = data!!
                    bindAccountDetails()
                }
            }
        }
    }

    /**
     * Each branch loads url into view with Glide, using a context taken from the owner. A null
     * view throws through the !! in every branch. Tags 19, 20, 21, 23, 25 and 26 are explicit, and
     * any other tag casts owner to SellerTradeStatusFragment.
     */
    override fun showImage(view: ImageView?, url: Any?) {
        when (tag) {
            19 -> with(owner as BidRecieveRequestDetailFragment) {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // image request arrives.
                Glide.with(requireContext()).load(url).into(view!!)
            }

            // Adapter owners supply their own context property instead of a fragment's
            // requireContext.
            20 -> with(owner as CommodityImageAdapter) {
                Glide.with(context).load(url).into(view!!)
            }

            21 -> with(owner as OfferDetailsFragment) {
                Glide.with(requireContext()).load(url).into(view!!)
            }

            23 -> with(owner as ShipmentAdapter) {
                Glide.with(context).load(url).into(view!!)
            }

            25 -> with(owner as TradeStatusFragment) {
                Glide.with(requireContext()).load(url).into(view!!)
            }

            26 -> with(owner as ShipmentDetailsAdapter) {
                Glide.with(context).load(url).into(view!!)
            }

            else -> with(owner as SellerTradeStatusFragment) {
                Glide.with(requireContext()).load(url).into(view!!)
            }
        }
    }

    /**
     * Every tag casts owner to BuyerDetailedActivity, since the when has only an else. Positions
     * 0, 1 and 2 get the trade status, shipment and transaction labels; any other position throws
     * Resources.NotFoundException, so the attached pager must have at most three pages.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (tag) {
            else -> with(owner as BuyerDetailedActivity) {
                tab.text = when (position) {
                    0 -> resources.getString(R.string.trade_status)
                    1 -> resources.getString(R.string.shipment)
                    2 -> resources.getString(R.string.transaction)
                    else -> throw Resources.NotFoundException(getString(R.string.position_not_found))
                }
            }
        }
    }
}
