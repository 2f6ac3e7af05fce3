/*
 * Turns an index into a key by passing it together with its list item.
 */
package com.sybelix.doctor.ui.home

import app.support.CardRecord

public class AgriPostItemKey(
  private val key: (Int, @kotlin.ParameterName(name = "item") CardRecord) -> Any,
  private val agriPosts: List<CardRecord>,
) : Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any {
    // An index outside agriPosts makes the get call throw.
    val item: CardRecord = agriPosts[index]
    return key(index, item)
  }
}
