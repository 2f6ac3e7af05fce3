/*
 * A Runnable that acts on target by mode: mode 0 casts it to YouTubePlayerSeekBar and empties r's
 * text, while any other mode casts it to f_2 and loads pauseVideo() as a JavaScript URL.
 */
package app.youtube

import android.view.ViewGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar

class ViewActionTask(val target:ViewGroup, val mode: Int):Runnable{
    override fun run() {
        when(mode){
            0->{
                //seekbar
                target as YouTubePlayerSeekBar
                target.r.text = ""
            }
            else -> {
                //player
                target as f_2
                target.loadUrl("javascript:pauseVideo()")
            }
        }
    }

}
