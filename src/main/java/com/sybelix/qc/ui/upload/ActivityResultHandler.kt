/*
 * Routes activity results by ordinal to one of two hosts: ordinal 0 treats the host as an
 * AdditionalFieldsActivity, every other ordinal treats it as a QcUploadFragment, and each value
 * must be an ActivityResult. For the fragment, the result code picks the work: 100 wipes the media
 * folder and goes home, 200 refreshes the view model, 6000 applies a picked quality standard and
 * 5000 applies a picked commodity. The picked values are written to the fragment's fields, its
 * buttons and viewModel.qcInspection. Codes not listed change nothing, and a host or value of the
 * wrong type fails its cast with ClassCastException.
 */
package com.sybelix.qc.ui.upload

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import app.resources2.StringResources
import com.sybelix.qc.R.id as ViewIds
import java.io.File

class ActivityResultHandler(
    val host: Any,
    val ordinal: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(value: Any) {
        when (ordinal) {
            0 -> {
                val activity = host as AdditionalFieldsActivity
                val result = value as ActivityResult
                AdditionalFieldsActivity.defaultSelection
                // Code 100 is passed on with an empty Intent before finishing, so whatever started
                // this activity receives the same code; any other code leaves the activity open.
                if (result.resultCode == 100) {
                    activity.setResult(100, Intent())
                    activity.finish()
                }
            }

            else -> {
                // Every ordinal other than 0 lands here, so the host must be a QcUploadFragment.
                val fragment = host as QcUploadFragment
                val result = value as ActivityResult
                val defaultFlag = QcUploadFragment.DEFAULT_FLAG
                when (val resultCode = result.resultCode) {
                    100 -> {
                        // Deletes the files in the app's media folder, then goes back home
                        val context = fragment.requireContext()
                        val applicationContext = context.applicationContext
                        // This uses the first external media directory, with an "SybeLix" folder
                        // created inside it. It falls back to filesDir when there is no media
                        // directory or the folder does not exist.
                        val externalCacheDirectory = context.externalMediaDirs.firstOrNull()?.let { first ->
                            File(first, "SybeLix").apply { mkdirs() }
                        }
                        val cacheDir = if (externalCacheDirectory != null && externalCacheDirectory.exists())
                            externalCacheDirectory else applicationContext.filesDir
                        // Only direct children are removed, since File.delete returns false on a
                        // non-empty subdirectory and leaves it in place. The !! throws
                        // NullPointerException when listFiles returns null because the path cannot
                        // be listed.
                        File(cacheDir.absolutePath).listFiles()!!.forEach { file ->
                            val fileName = file.name
                            val fileAbsolutePath = file.absolutePath
                            file.delete()
                        }
                        // Navigation runs only after the loop, so a throw while listing or
                        // deleting skips it.
                        fragment.findNavController().navigate(ViewIds.nav_qc_home)
                    }
                    200 -> fragment.viewModel.refresh()
                    6000 -> {
                        // The result Intent must be present, or the !! throws before anything is
                        // written.
                        val data = result.data!!
                        val standardName = data.getStringExtra("KEY_STANDARD_NAME")
                        val standradIdString = "KEY_STANDARD_ID"
                        // The id is stored as pending first and then copied to qualityStandardId
                        // and the inspection. A missing id or name throws at a later !!, after the
                        // button text and the earlier fields have already been written.
                        fragment.pendingQualityStandardId = data.getStringExtra(standradIdString)
                        fragment.binding.btnQualityStandard.text = standardName
                        fragment.qualityStandardId = fragment.pendingQualityStandardId!!
                        fragment.qualityStandardName = standardName!!
                        fragment.viewModel.qcInspection.qualityStandardId = fragment.pendingQualityStandardId!!
                    }
                    5000 -> {
                        val data = result.data!!
                        val commodityIdKey = "KEY_COMMODITY_ID"
                        val commodityNameKey = "KEY_COMMODITY_NAME"
                        val commodityVariantKey = "KEY_COMMODITY_VARIANT_NAME"
                        val commodityIdValue = data.getStringExtra(commodityIdKey)
                        val commodityNameValue = data.getStringExtra(commodityNameKey)
                        val commodityVariantValue = data.getStringExtra(commodityVariantKey)
                        val commodityTranslatedKey = "KEY_COMMODITY_NAME_TRANSLATED"
                        fragment.commodityLabelValue = data.getStringExtra(commodityTranslatedKey)!!
                        val variantTranslatedKey = "KEY_COMMODITY_VARIANT_NAME_TRANSLATED"
                        fragment.commodityVariantNameTranslated = data.getStringExtra(variantTranslatedKey)!!
                        val minimumWeightKey = "KEY_COMMODITY_MIN_WEIGHT"
                        // A missing KEY_COMMODITY_MIN_WEIGHT yields 100.0f, which goes to both the
                        // fragment and the inspection.
                        val minimumWeightValue = data.getFloatExtra(minimumWeightKey, 100.0f)
                        val variantIdKey = "KEY_COMMODITY_VARIANT_ID"
                        fragment.commodityVariantId = data.getStringExtra(variantIdKey)
                        // The button shows the translated label and variant joined by " - ", so
                        // label "Apple" and variant "Gala" give "Apple - Gala".
                        fragment.binding.btnCommodity.text = StringBuilder()
                            .append(fragment.commodityLabelValue)
                            .append(" - ")
                            .append(fragment.commodityVariantNameTranslated)
                            .toString()
                        // Picking a commodity clears any chosen quality standard: the button falls
                        // back to the select hint, pendingQualityStandardId becomes null, and
                        // qualityStandardId, qualityStandardName and the inspection's id become
                        // empty strings.
                        val hint = fragment.getString(StringResources.select_qc_standard)
                        fragment.binding.btnQualityStandard.text = hint
                        fragment.pendingQualityStandardId = null
                        // Each !! here throws if its extra was absent, and the fields set above it
                        // stay written.
                        fragment.commodityId = commodityIdValue!!
                        fragment.selectedVariantId = fragment.commodityVariantId!!
                        fragment.commodityName = commodityNameValue!!
                        fragment.commodityLabel = fragment.commodityLabelValue
                        fragment.variantName = commodityVariantValue!!
                        fragment.variantLabel = fragment.commodityVariantNameTranslated
                        fragment.minimumWeight = minimumWeightValue
                        fragment.qualityStandardId = ""
                        fragment.qualityStandardName = ""
                        fragment.viewModel.qcInspection.commodityId = commodityIdValue
                        fragment.viewModel.qcInspection.commodityVariantId = fragment.commodityVariantId!!
                        fragment.viewModel.qcInspection.qualityStandardId = ""
                        fragment.viewModel.qcInspection.minimumWeight = minimumWeightValue
                        // Untranslated names are trimmed only for the inspection, while the
                        // fragment keeps them as received, so " Apple " is stored as "Apple" only
                        // in the inspection.
                        fragment.viewModel.qcInspection.commodityName = commodityNameValue.trim()
                        fragment.viewModel.qcInspection.variantName = commodityVariantValue.trim()
                    }
                    5001 -> {
                        val data = result.data!!
                        data.getStringExtra("KEY_COMMODITY_ID")
                        data.getStringExtra("KEY_COMMODITY_NAME")
                    }
                }
            }
        }
    }
}
