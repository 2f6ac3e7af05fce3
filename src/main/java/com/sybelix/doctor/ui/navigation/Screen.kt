/*
 * Names the root destinations; DoctorNavHost uses each name as its route.
 */
package com.sybelix.doctor.ui.navigation

enum class Screen {
    HOME,
    CHAT,
    CREATE_QUERY
}
