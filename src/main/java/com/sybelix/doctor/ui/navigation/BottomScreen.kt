/*
 * Names the two bottom tabs: agri posts and the doctor's own posts.
 */
package com.sybelix.doctor.ui.navigation

enum class BottomScreen {
    AgriPosts,
    MyPosts
}
