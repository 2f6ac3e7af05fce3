/*
 * Opens SelectCommodityActivity once, with the COMMODITY_ONLY and AI_MODEL_ONLY extras set to
 * true, and copies the chosen commodity's name and id into MutableState objects the caller owns.
 * After any result, the launcher callback sets openCommodityActivity to false, so the caller can
 * stop showing the picker.
 */
package com.sybelix.doctor.ui.utils

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity

@Composable
public fun PickCommodity(openCommodityActivity: MutableState<Boolean>, selectedCommodity:
    MutableState<String>, selectedCommodityId: MutableState<String>) {
  // rememberLauncherForActivityResult keeps one launcher registered across recompositions, so the
  // result callback writes into the states passed on the first composition.
  val launcher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
      onResult = {result:ActivityResult->
    if (result.resultCode == 5001) {
      val intent: Intent? = result.data
      // If the extra or the result intent is missing, the state is set to an empty string rather
      // than null.
      val selectedCommodityName: String = intent?.getStringExtra("KEY_COMMODITY_NAME") ?: ""
      selectedCommodity.value = selectedCommodityName
      val selectedCommodityName2: String = intent?.getStringExtra("KEY_COMMODITY_ID") ?: ""
      selectedCommodityId.value = selectedCommodityName2
      val commodityId: String? = intent!!.getStringExtra("KEY_COMMODITY_ID")
      val commodityName: String? = intent.getStringExtra("KEY_COMMODITY_NAME")
      val variantName: String? = intent.getStringExtra("KEY_COMMODITY_VARIANT_NAME")
    }
    openCommodityActivity.value = false
  })
  val context: Context = LocalContext.current
  val intent: Intent = Intent(context, SelectCommodityActivity::class.java).apply {
    putExtra("COMMODITY_ONLY", true)
    putExtra("AI_MODEL_ONLY", true)
  }
  // LaunchedEffect runs once when the picker enters composition, so recompositions do not launch
  // it again.
  LaunchedEffect(Unit) {
    launcher.launch(intent)
  }
}
