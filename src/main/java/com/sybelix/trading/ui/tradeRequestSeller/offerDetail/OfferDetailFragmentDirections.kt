/*
 * Builds the action from the offer detail screen to the image preview dialog; imageUrl goes into a
 * fresh Bundle under "IMAGE_URL" each time arguments is read.
 */
package com.sybelix.trading.ui.tradeRequestSeller.offerDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.trading.R

public class OfferDetailFragmentDirections private constructor() {
  private data class ActionOfferDetailFragmentToImagePreviewDialog(
    public val imageUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_offerDetailFragment_to_imagePreviewDialog

    public override val arguments: Bundle
      get() = Bundle().apply { putString("IMAGE_URL", imageUrl) }
  }

  public companion object {
    public fun actionOfferDetailFragmentToImagePreviewDialog(imageUrl: String): NavDirections =
        ActionOfferDetailFragmentToImagePreviewDialog(imageUrl)
  }
}
