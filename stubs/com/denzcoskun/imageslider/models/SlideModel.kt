// Stand-in for the image slider library's slide (com.denzcoskun:ImageSlideshow, served by no registry here).
package com.denzcoskun.imageslider.models

import com.denzcoskun.imageslider.constants.ScaleTypes

class SlideModel(
    var imageUrl: String? = null,
    var title: String? = null,
    var scaleType: ScaleTypes? = null,
) {
    var resourceId: Int? = null
}
