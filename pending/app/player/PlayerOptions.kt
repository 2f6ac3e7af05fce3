/*
 * Wraps player settings held as JSON; toString gives that JSON's text.
 */
package app.player

import org.json.JSONObject

class PlayerOptions(private val playerOptions: JSONObject) {
    override fun toString(): String = playerOptions.toString()

    companion object {
        // Built once with the companion object and shared by every caller.
        val DEFAULT: PlayerOptions = PlayerOptions(
                PlayerOptionsBuilder()
                        .apply {
                            addOption(1, "controls")
                        }
                        .build()
        )
    }
}
