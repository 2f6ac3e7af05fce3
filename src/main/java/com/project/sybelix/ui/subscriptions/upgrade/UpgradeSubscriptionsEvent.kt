/*
 * Events the upgrade plan screen sends, each carrying the requested type.
 */
package com.project.sybelix.ui.subscriptions.upgrade

sealed class UpgradeSubscriptionsEvent {
    data class GetUpgradePlans(val type:String): UpgradeSubscriptionsEvent()
}
