package com.sybelix.trading.ui.myActivity

/**
 * Root of the lists MyActivityViewModel sends to the filter sheet (commodities, states, markets
 * near by, commodity variants).
 */
abstract class BaseStateEvent
