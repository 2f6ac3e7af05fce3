/*
 * A ViewTorneToState carrying the fromFcm string; equals and hashCode compare only that string,
 * and toString prints it under the lowercase name navigateToNextScreen.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

class NavigateToNextScreen(val fromFcm: String): ViewTorneToState() {
    override fun toString(): String {
        return "navigateToNextScreen(fromFcm=$fromFcm)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToNextScreen) return false

        if (fromFcm != other.fromFcm) return false

        return true
    }

    override fun hashCode(): Int {
        return fromFcm.hashCode()
    }
}
