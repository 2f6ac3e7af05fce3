// Stand-in for the image slider library's scale types (com.denzcoskun:ImageSlideshow, served by no registry here).
package com.denzcoskun.imageslider.constants

enum class ScaleTypes { CENTER_CROP, CENTER_INSIDE, FIT }
