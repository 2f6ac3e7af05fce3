/*
 * A ProfileMenuAction singleton with no data, for the profile screen.
 */
package com.sybelix.listing.ui.profile

object HideMyTeamMenu : ProfileMenuAction()
