/*
 * Memberless interface that the bulletin board component is cast to.
 */
package com.sybelix.listing.ui.bulletinBoard;

public interface BulletinBoardComponent {
}
