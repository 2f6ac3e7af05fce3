/*
 * Binds feedback entries to list rows showing date, review text, user name and one attachment. The
 * attachment picks the media view: a URL ending in .mp4 or .avi loads into a per-holder ExoPlayer
 * that is prepared but not started, any other non-empty URL loads into the image view through
 * Glide, and a null or empty one shows a bundled logo. Each holder owns at most one player, reused
 * across video binds and released when the row switches to non-video content or is recycled.
 */
package com.project.sybelix.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.feedback.FeedbackData
import com.sybelix.common.business.domain.utils.CommonUtils

class FeedbackAdapter(val context: Context, val dataList: List<FeedbackData>) :
    RecyclerView.Adapter<FeedbackAdapter.MyViewHolder>() {


    /**
     * Case-sensitive suffix check only, so ".MP4" or a URL with a query string after the extension
     * goes down the image branch.
     */
    private fun isVideoUrl(url: String): Boolean {
        return url.endsWith(".mp4") || url.endsWith(".avi")
    }

    /**
     * Detaches the player from the view before releasing it; nulling the field makes the next
     * video bind build a fresh player. With no player, only the view's player reference is
     * cleared.
     */
    private fun releasePlayer(holder: MyViewHolder) {
        holder.playerView.player = null
        holder.exoPlayer?.release()
        holder.exoPlayer = null
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var reviewdecription: TextView = itemView.findViewById(R.id.tv_title)
        var userName: TextView = itemView.findViewById(R.id.tv_user_name)
        var reviewDate: TextView = itemView.findViewById(R.id.review_date)
        var playerView: PlayerView = itemView.findViewById(R.id.player_view)
        var imageView: ImageView = itemView.findViewById(R.id.iv_image)

        /**
         * Null until the first video bind; owned by this holder and released only through
         * releasePlayer.
         */
        var exoPlayer: ExoPlayer? = null
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]
        holder.reviewDate.text = CommonUtils.formatDate(
            currentItem.createdAt
        )
        holder.reviewdecription.text = currentItem.review
        holder.userName.text = currentItem.userName

        // A null or empty attachment falls to the logo branch.
        if (!currentItem.attachment.isNullOrEmpty()) {
            if (isVideoUrl(currentItem.attachment)) {
                holder.imageView.visibility = View.GONE
                holder.playerView.visibility = View.VISIBLE

                val mediaItem = MediaItem.fromUri(currentItem.attachment)

                // Initialize ExoPlayer
                val player = holder.exoPlayer ?: ExoPlayer.Builder(context).build()
                holder.exoPlayer = player

                player.apply {
                    // Replacing the media items means a reused player drops whatever video an
                    // earlier row had loaded.
                    setMediaItems(ImmutableList.of(mediaItem))
                    prepare()
                    // Rows only buffer; playback waits for the user to start it.
                    playWhenReady = false
                }

                holder.playerView.player = player
            } else {
                // The image branch hides the player and releases it.
                releasePlayer(holder)
                holder.playerView.visibility = View.GONE
                holder.imageView.visibility = View.VISIBLE
                Glide.with(holder.itemView.context)
                    .load(currentItem.attachment)
                    .into(holder.imageView)
            }
        } else {
            releasePlayer(holder)
            holder.playerView.visibility = View.GONE
            holder.imageView.visibility = View.VISIBLE
            // Clearing cancels any pending Glide load on this view, so a late image from an
            // earlier row cannot overwrite the logo.
            Glide.with(holder.itemView.context).clear(holder.imageView)
            holder.imageView.setImageResource(R.drawable.agri_reach_logo)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_feedback, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onViewRecycled(holder: MyViewHolder) {
        super.onViewRecycled(holder)
        // Frees the player when the row leaves the screen; a later video bind on this holder
        // builds a new one.
        releasePlayer(holder)
    }

    companion object {
        /** Shared listener's fallback for click types no row passes; feedback rows have no click action. */
        @JvmStatic
        fun handleClick(view: View) {}
    }
}
