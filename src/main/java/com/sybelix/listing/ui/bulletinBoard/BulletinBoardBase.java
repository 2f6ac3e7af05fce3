/*
 * Empty abstract base class with no members or behavior.
 */
package com.sybelix.listing.ui.bulletinBoard;

public abstract class BulletinBoardBase {

}
