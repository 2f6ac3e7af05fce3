/*
 * Holds the cell's image view, looked up once per holder so that binding does not repeat
 * findViewById.
 */
package com.sybelix.common.ui.activities.appGallery

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R

class GalleryImageViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val image: AppCompatImageView = view.findViewById(R.id.img_App_Gallery)
}
