/*
 * Looks up the group name view and two image views once per inflated row, so each bind reuses them
 * instead of searching the layout again.
 */
package app.sampleimages

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R.id as ViewIds
import com.google.android.material.textview.MaterialTextView

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val groupNameView:MaterialTextView = itemView.findViewById(ViewIds.sample_group_name)
    val image1View:AppCompatImageView = itemView.findViewById(ViewIds.image_1)
    val image2View:AppCompatImageView = itemView.findViewById(ViewIds.image_2)
}
