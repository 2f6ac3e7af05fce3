/*
 * Serves three unrelated jobs from one class, chosen by the constructor's kind: an extractor
 * output, a flag reader behind zza, and a mapper from network lists to item lists. Only kind 0
 * works as an extractor output. It hands out dummy tracks and ignores the end and seek calls,
 * while every other kind throws from those three methods. zza sends kinds 0 to 28 each to a fixed
 * flag holder and any other value to a default branch. kind never changes after construction, so
 * one instance always takes the same branch in each method.
 */
package com.google.common.reflect

import address.AddressRequest
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.CommodityVariantDetailModel
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.datasource.network.models.addAddress.AddNewAddressNetworkRequest
import com.sybelix.common.datasource.network.models.address.Addres
import com.sybelix.common.datasource.network.models.commodities.CommodityVariantDetail
import com.sybelix.common.datasource.network.models.commodities.Data
import com.sybelix.common.datasource.network.models.favoritePicker.DataFavoritePicker
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.android.gms.internal.measurement.s9_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.android.gms.internal.measurement.t8
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.android.gms.internal.measurement.z9_2
import com.google.android.gms.measurement.internal.y_2
import app.commodity.AllModel
import app.commodity.Commodities
import extractor.DummyTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import com.sybelix.common.datasource.network.models.faq.Faq as FaqData
import com.sybelix.common.datasource.network.models.faq.Data as FaqItemData
import favorite.FavoritePickerItem
import logging.Logger as Logger2
import app.model.OtpResponse
import app.model.OtpVerifyRequest

/**
 * kind is the only state and each method switches on it separately, so one value means different
 * things per method: 18, for example, selects FAQ mapping in toListModels but the w8_2 flag in
 * zza.
 */
class r_2(@JvmField val kind: Int) : ExtractorOutput, y_2 {

    /**
     * Kind 0 takes the end-of-tracks signal silently and any other kind throws
     * UnsupportedOperationException, so only kind 0 instances can be handed to an extractor.
     */
    override fun endTracks() {
        when (kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * For kind 0 each call returns a new DummyTrackOutput whatever id and trackType are, so sample
     * data written to it is discarded and a repeated id simply gets another dummy.
     */
    override fun track(id: Int, trackType: Int): TrackOutput {
        return when (kind) {
            0 -> DummyTrackOutput()
            else -> throw UnsupportedOperationException()
        }
    }

    // Kind 18 maps FAQ entities; any other kind maps favorite picker entities.
    @Suppress("UNCHECKED_CAST")
    fun toListModels(list: List<*>): ArrayList<*> {
        // The list casts are unchecked: a list with the wrong element type passes them and only
        // throws ClassCastException inside the mapping lambda when the first element is read. An
        // empty list yields an empty result for either kind. The final ArrayList cast holds
        // because Kotlin's map collects into an ArrayList.
        return when (kind) {
            18 -> {
                (list as List<com.sybelix.common.datasource.network.models.faq.Data>).map {
                    // Builds a new item per entry, keeping its id and rebuilding each nested faq
                    // entry from its answer and question.
                    FaqItemData(
                        faq = it.faq.map { faq ->
                            FaqData(answer = faq.answer, question = faq.question)
                        },
                        id = it.id
                    )
                } as ArrayList<*>
            }

            else -> {
                (list as List<DataFavoritePicker>).map {
                    // isActive and isDeleted are carried into active and deleted, and the other
                    // fields are copied under the same names.
                    FavoritePickerItem(
                        id = it.id,
                        description = it.description,
                        image = it.image,
                        active = it.isActive,
                        deleted = it.isDeleted,
                        name = it.name
                    )
                } as ArrayList<*>
            }
        }
    }

    /**
     * As in endTracks, kind 0 drops the seek map and any other kind rejects it.
     */
    override fun seekMap(seekMap: SeekMap) {
        when (kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    // Reads the measurement flag selected by kind.
    override fun zza(): Any {
        // Each branch first fetches the holder's d instance and casts it through two types. This
        // throws ClassCastException before any flag is read if the instance has another type. The
        // flag then comes from a static member of the last type and is returned boxed as Any.
        return when (kind) {
            0 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.G.a() as Long
            }
            // Kinds 1, 9, 12 and 20 narrow a Long to Int with toInt, which keeps only the low 32
            // bits: 4294967297L becomes 1 and 2147483648L becomes -2147483648.
            1 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                (n7_2.r.a() as Long).toInt()
            }
            2 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                // Kinds 2 to 6 and 16 return a String, 0 and 7 a Long, the narrowed kinds an Int
                // and the rest a Boolean, so callers must cast the Any result to match the kind
                // they built with.
                n7_2.F.a() as String
            }
            3 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.f.a() as String
            }
            4 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.D.a() as String
            }
            5 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.v.a() as String
            }
            6 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.i.a() as String
            }
            7 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.C.a() as Long
            }
            // Kinds 8 and 10 read two flags from the same q8_2 holder. Likewise, kinds 14, 15 and
            // 17 share ba_2, and kinds 21 to 24 share u9_2.
            8 -> {
                (o8_2.d.get() as n8_2 as q8_2).javaClass
                q8_2.b.a() as Boolean
            }
            9 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                (n7_2.Q.a() as Long).toInt()
            }
            10 -> {
                (o8_2.d.get() as n8_2 as q8_2).javaClass
                q8_2.c.a() as Boolean
            }
            11 -> {
                (ea_2.d.get() as da_2 as ga_2).javaClass
                ga_2.a.a() as Boolean
            }
            12 -> {
                (r7_2.d.get() as u7_2 as t7_2).javaClass
                (t7_2.a.a() as Long).toInt()
            }
            13 -> {
                (i8_2.d.get() as h8_2 as k8_2).javaClass
                k8_2.b.a() as Boolean
            }
            14 -> {
                (z9_2.d.get() as ca_2 as ba_2).javaClass
                ba_2.c.a() as Boolean
            }
            15 -> {
                (z9_2.d.get() as ca_2 as ba_2).javaClass
                ba_2.b.a() as Boolean
            }
            16 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                n7_2.z.a() as String
            }
            17 -> {
                (z9_2.d.get() as ca_2 as ba_2).javaClass
                ba_2.a.a() as Boolean
            }
            18 -> {
                (u8_2.d.get() as t8 as w8_2).javaClass
                w8_2.a.a() as Boolean
            }
            19 -> {
                (g9_2.d.get() as f9_2 as i9_2).javaClass
                i9_2.b.a() as Boolean
            }
            20 -> {
                (l7_2.d.get() as o7_2 as n7_2).javaClass
                (n7_2.R.a() as Long).toInt()
            }
            21 -> {
                (s9_2.d.get() as r9_2 as u9_2).javaClass
                u9_2.g.a() as Boolean
            }
            22 -> {
                (s9_2.d.get() as r9_2 as u9_2).javaClass
                u9_2.f.a() as Boolean
            }
            23 -> {
                (s9_2.d.get() as r9_2 as u9_2).javaClass
                u9_2.d.a() as Boolean
            }
            24 -> {
                (s9_2.d.get() as r9_2 as u9_2).javaClass
                u9_2.h.a() as Boolean
            }
            25 -> {
                (y9_2.d.get() as x9_2 as aa_2).javaClass
                aa_2.b.a() as Boolean
            }
            26 -> {
                (d8_2.d.get() as g8_2 as f8_2).javaClass
                f8_2.b.a() as Boolean
            }
            27 -> {
                (x7_2.d.get() as a8_2 as z7_2).javaClass
                z7_2.a.a() as Boolean
            }
            28 -> {
                (v8_2.d.get() as y8_2 as x8_2).javaClass
                x8_2.a.a() as Boolean
            }
            else -> {
                (b9_2.d.get() as e9_2 as d9_2).javaClass
                // Any kind outside 0 to 28, including negatives, ends up here, so an unknown kind
                // reads d9_2.a instead of failing.
                d9_2.a.a() as Boolean
            }
        }
    }

}
