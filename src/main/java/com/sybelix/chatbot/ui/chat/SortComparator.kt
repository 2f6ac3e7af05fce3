/*
 * A single Comparator<Any> whose kind chooses both the cast and the sort key, so callers must pass
 * elements of the type that kind expects or compare throws ClassCastException. Most kinds sort
 * ascending by one property through compareValuesBy, which puts null before any value, while kinds
 * 3 to 6 swap the arguments to sort descending. Kind 20 compares strings from index 4 onward, and
 * any kind outside 0 to 20 falls back to okio's internal ZipEntry, which the file-level Suppress
 * lets this code reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybelix.chatbot.ui.chat

import android.os.Message
import android.util.Size

import app.commodity.AllModel
import app.referral.PointEntryPresentation
import app.support.MessageDataModel

import com.google.android.gms.common.api.Scope

import markets.MarketItem
import com.sybelix.chatbot.datasource.network.models.MessageData
import shipment.ShipmentPlanItem
import wallet.WalletDetail

import kotlin.math.min

class SortComparator(val kind: Int) : Comparator<Any> {
  override fun compare(first: Any, second: Any): kotlin.Int {
    return when (kind) {
      1 -> compareValuesBy((first as MessageData), (second as MessageData)) { it.createdAt }
      0 -> compareValuesBy((first as MessageData), (second as MessageData)) { it.createdAt }
      // Width times height is computed as Long because 50000 by 50000 gives 2,500,000,000, which
      // is past Int.MAX_VALUE.
      2 -> compareValuesBy((first as Size), (second as Size)) { it.width.toLong(
      ) * it.height }
      // With the arguments swapped, the newer updatedAt comes first and nulls go last.
      3 -> compareValuesBy((second as MessageDataModel), (first as MessageDataModel)) { it.updatedAt }
      4 -> compareValuesBy((second as PointEntryPresentation), (first as PointEntryPresentation)) { it.createdAt }
      5 -> compareValuesBy((second as PointEntryPresentation), (first as PointEntryPresentation)) { it.createdAt }
      6 -> compareValuesBy((second as WalletDetail), (first as WalletDetail)) { it.updatedAt }
      7 -> compareValuesBy((first as MarketItem), (second as MarketItem)) { it.name }
      8 -> compareValuesBy((first as AllModel), (second as AllModel)) { it.nameTranslated }
      9 -> compareValuesBy((first as ShipmentPlanItem), (second as ShipmentPlanItem)) { it.position }
      10 -> compareValuesBy((first as ShipmentPlanItem), (second as ShipmentPlanItem)) { it.position }
      11 -> compareValuesBy((first as MarketItem), (second as MarketItem)) { it.name }
      12 -> compareValuesBy((first as ShipmentPlanItem), (second as ShipmentPlanItem)) { it.position }
      13 -> compareValuesBy((first as ShipmentPlanItem), (second as ShipmentPlanItem)) { it.position }
      14 -> (first as Comparable<Any>).compareTo(other = second)
      // Sizes are never negative, so the difference cannot overflow, and the shorter array sorts
      // first.
      15 -> (first as ByteArray).size - (second as ByteArray).size
      16 -> (first as Scope).scopeUri.compareTo((second as Scope).scopeUri)
      17 -> compareValues(first as Long, second as Long)
      18 -> compareValuesBy((first as Message), (second as Message)) { it.`when` }
      19 -> (first as Comparable<Any>).compareTo(other = second)
      20 -> {
        val s1 = (first as String)
        val s2 = (second as String)
        // Characters before index 4 are ignored
        val startIndex = 4
        val minSize = min(s1.length, s2.length)
        // If the shorter string has at most four characters, nothing is compared and length alone
        // decides. For example, "abcdX" against "wxyzA" gives 1 because 'X' is greater than 'A',
        // while "ab" against "abcdef" gives -1.
        for (i in startIndex until minSize) {
          val c1: Char = s1[i]
          val c2: Char = s2[i]
          if (c1 != c2) {
            // Return 1 or -1 based on the first differing character
            return if (c1 < c2) -1 else 1
          }
        }
        when {
          s1.length == s2.length -> 0  // Same length and same compared characters
          s1.length < s2.length -> -1  // s1 is shorter than s2
          else -> 1  // s1 is longer than s2
        }
      }
      else -> compareValuesBy((first as okio.internal.ZipEntry), (second as okio.internal.ZipEntry)) { it.canonicalPath }
    }
  }
}
