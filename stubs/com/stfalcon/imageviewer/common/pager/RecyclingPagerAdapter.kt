// Stand-in for the image viewer library's pager adapter base (com.github.stfalcon-studio:StfalconImageViewer,
// served by no registry here): the app's ViewerPagerAdapter hands its data source to this constructor.
package com.stfalcon.imageviewer.common.pager

open class RecyclingPagerAdapter(val source: Any?)
