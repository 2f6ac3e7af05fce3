package com.sybelix.doctor.ui.home

import androidx.navigation.NavHostController
import app.support.CardRecord

/**
 * Click handler of a query list item.
 */
class QueryListItemClick(
    private val navController: NavHostController,
    private val record: CardRecord
) : Function0<Unit> {
    /**
     * Implementing Function0 lets an instance be passed directly wherever a () -> Unit click
     * handler is expected.
     */
    override fun invoke() {
        navigate()
    }
    
    private fun navigate() {
        // Always throws at this point
        throw NullPointerException()
    }
}
