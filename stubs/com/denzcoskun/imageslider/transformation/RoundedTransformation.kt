// Stand-in for the image slider library's corner rounding (com.denzcoskun:ImageSlideshow, served by no
// registry here): only the corner types that the app names.
package com.denzcoskun.imageslider.transformation

class RoundedTransformation {
    enum class CornerType { ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT }
}
