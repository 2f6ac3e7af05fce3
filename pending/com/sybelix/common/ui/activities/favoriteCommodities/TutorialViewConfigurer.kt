/*
 * Configures a k_2 view by calling its b method with true in i.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import f9.k_2
import q9.c

class TutorialViewConfigurer : c() {
    override fun i(view: k_2) {
        view.b(true)
        view.b(true)
    }
}
