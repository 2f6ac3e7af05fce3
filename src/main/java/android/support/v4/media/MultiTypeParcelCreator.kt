/*
 * Rebuilds objects from a Parcel for a fixed set of classes, choosing the class by the integer
 * type code given to the constructor: codes 0 to 28 each map to one class, and every other code
 * falls through to Records. createFromParcel reads fields strictly in sequence. Kotlin evaluates
 * constructor arguments left to right, so the order of the read calls in each branch is the layout
 * the writer must have followed. Nested objects are read in place through their own creators, so
 * one branch can consume several objects' worth of data. newArray uses the same code-to-class
 * mapping to allocate typed arrays.
 */
package android.support.v4.media

import android.media.MediaDescription
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.os.ResultReceiver

import coil.memory.MemoryCache
import kotlinx.parcelize.parcelableCreator

import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarResponse
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyData
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.appGallary.ImageDataItem
import com.sybelix.common.business.domain.model.bankAccount.IfscDetailsResponse
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.BusinessListingDetails1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetailsData1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.RfqDetails1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.SellerDetailsData
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.TaxDetail1
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BuyerDetailsModel
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.DetailData
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.RfqDetails
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.datasource.network.models.quotes.SentQuotesRequest
import com.sybelix.trading.business.domain.model.bidRecievedDetails.BidRecievedDetailsData
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.business.domain.model.bidRecievedDetails.ShipmentPlan
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Total

/*
 * A multi-type Parcelable.Creator that can create different types of Parcelables based on a type parameter.
 */
class MultiTypeParcelCreator(val type: Int) : android.os.Parcelable.Creator<Any?> {



    /**
     * Encoding rules shared by the branches: a Boolean is an int where any nonzero value is true.
     * A nullable field is preceded by an int flag, where 0 means null with nothing else written
     * and any other value means the value follows. A list is an int count followed by that many
     * elements. Each !! throws NullPointerException when the parcel held a null string at that
     * spot, and in every branch except 1 and 4 a null source throws at its first !!.
     */
    override fun createFromParcel(source: Parcel?): Any? {
        return when (type) {
            // Types 0 and 2 hand the parcel to their class's Parcel constructor, so the layout is
            // whatever that constructor reads.
            0 -> MediaBrowserCompat.MediaItem(source!!)
            // Type 1 decodes a platform MediaDescription with the framework creator, then copies
            // its fields into a MediaDescriptionCompat. The let runs only when that creator
            // returns non-null; otherwise this branch yields null.
            1 -> MediaDescription.CREATOR.createFromParcel(source)?.let { mediaDescription ->
                val mediaId = mediaDescription.mediaId
                val title = mediaDescription.title
                val subtitle = mediaDescription.subtitle
                val description = mediaDescription.description
                val iconBitmap = mediaDescription.iconBitmap
                val iconUri = mediaDescription.iconUri
                var extras: Bundle? = mediaDescription.extras
                if (extras != null) {
                    // The class loader is set before anything touches the bundle, so that
                    // parcelables stored in the extras resolve against the app's classes when the
                    // bundle is unpacked.
                    extras.classLoader = MediaSessionCompat::class.java.classLoader
                    try {
                        // Reading isEmpty forces the bundle to unpack now. If an entry cannot be
                        // recreated, the BadParcelableException is caught here and the extras drop
                        // to null, instead of failing at some later access.
                        extras.isEmpty
                    } catch (e: BadParcelableException) {
                        extras = null
                    }
                }
                // A media URI stored in the extras takes precedence and is stripped from them
                var mediaUri: Uri? = null
                if (extras != null) {
                    mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    if (mediaUri != null) {
                        // When the only two keys are the URI and the null-bundle flag, the extras
                        // become null. For example, {MEDIA_URI, NULL_BUNDLE_FLAG} gives null
                        // extras, while {MEDIA_URI, "a"} keeps a bundle holding only "a" once both
                        // marker keys are removed.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                }
                // The description's own mediaUri is used only when the extras supplied none.
                MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras,
                    mediaUri ?: mediaDescription.mediaUri)
            }
            2 -> MediaMetadataCompat(source!!)
            // Type 3 reads an int, then a float, and passes them to RatingCompat in that order.
            3 -> RatingCompat(source!!.readInt(), source.readFloat())
            // Type 4 delegates wholly to ResultReceiver's own creator.
            4 -> ResultReceiver.CREATOR.createFromParcel(source)
            5 -> {
                // Type 5 layout: the key string, an entry count, then count pairs of name and
                // value strings.
                val key = source!!.readString()!!
                val extrasSize = source.readInt()
                // LinkedHashMap keeps entries in read order. A repeated name overwrites the
                // earlier value, so the map can end up smaller than the count; for example, pairs
                // (a,1),(a,2) give the single entry a=2.
                MemoryCache.Key(key, LinkedHashMap<String, String>(extrasSize)
                    .apply {
                        (0 until extrasSize).forEach {
                            // Both strings of a pair are read inside one put call, name before
                            // value, because arguments are evaluated left to right.
                            put(source.readString()!!, source.readString()!!)
                        }
                    })
            }

            6 ->{
                // Two strings and an int precede the nested VerifyData, which is read in place
                // with no null flag, so it must always have been written.
                VerifyAadhaarResponse(source!!.readString()!!,source.readString()!!,source.readInt(),VerifyData.CREATOR.createFromParcel(source))

            }
            // Type 7: one required string followed by three int-encoded Booleans.
            7 -> VerifyData(source!!.readString()!!,source.readInt()!=0,source.readInt()!=0,source.readInt()!=0)

            // Type 8 mixes nullable and required strings: only the first and fourth string reads
            // may be null. The seventh field is a nullable int, written as a flag then the value.
            // The ninth is a nullable Boolean that takes two ints: flag 0 gives null, flag 1 then
            // 0 gives false, and flag 1 then 5 gives true.
            8 -> Address(source!!.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt()==0) null else  source.readInt(),
                source.readString()!!,
                if(source.readInt()==0) null else source.readInt()!=0,
                source.readString()!!
                )

            // Type 9 is nine required strings in a row, and a null at any of them throws.
            9 -> ImageDataItem(source!!.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!)

            // Type 10: seven required strings, an int-encoded Boolean, then one more required
            // string.
            10 -> IfscDetailsResponse(source!!.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!,source.readInt()!=0,source.readString()!!)

            // Type 11: thirteen required strings, two string lists read by createStringArrayList
            // with their own length prefixes, then a final required string.
            11 -> DataModel(source!!.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.readString()!!
            )

            // Type 12 starts with four strings, then a nullable Address list whose null flag comes
            // before the count, so an empty but present list is written as flag 1 then count 0.
            // Later come two more Address fields, each behind its own flag. Every Address is
            // consumed in place by Address.CREATOR, so its layout is whatever that creator reads.
            12 -> user(source!!.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if(source.readInt()==0)null else source.readInt().let { count ->
                    ArrayList<Address>(count).apply {
                        (0 until count).forEach {
                            add(Address.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readInt(),
                source.readString()!!,
                source.readInt()!=0,
                source.readString()!!,
                source.readInt()!=0,
                source.readInt()!=0,
                source.readString()!!,
                if(source.readInt()==0)null else Address.CREATOR.createFromParcel(source),
                if(source.readInt()==0)null else Address.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt()!=0,
                source.readInt()!=0,
                source.readInt()!=0

            )

            // Type 13: three strings, any of which may be null since none is forced.
            13 -> CatalogueList.Data(source!!.readString(),source.readString(),source.readString())

            // Type 14: four strings, a string list, an int-encoded Boolean, then two more strings,
            // with no field forced non-null.
            14 -> ViewDetailsModel(source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readInt()!=0,
                source.readString(),
                source.readString()

                )


            // Type 15: five strings, all allowed to be null.
            15 -> BusinessListingDetails1(source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()

            )

            // Type 16: six strings, an int-encoded Boolean, then three strings.
            16 -> QuoteDetails1(source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt()!=0,
                source.readString(),
                source.readString(),
                source.readString())

            // Type 17 nests five objects. The listing details, quote details and RFQ details are
            // read in place with no flag, while the tax detail and the seller details each sit
            // behind a null flag. The loose strings and the Boolean must stay interleaved exactly
            // as the writer placed them.
            17 ->QuoteDetailsData1(source!!.readString(),
            parcelableCreator<BusinessListingDetails1>().createFromParcel(source),
                source.readString(),
                source.readString(),
            parcelableCreator<QuoteDetails1>().createFromParcel(source),
            parcelableCreator<RfqDetails1>().createFromParcel(source),
                if(source.readInt()==0)null else parcelableCreator<TaxDetail1>().createFromParcel(source),
                source.readString(),
                source.readInt()!=0,
                if(source.readInt()==0)null else parcelableCreator<SellerDetailsData>().createFromParcel(source)
                )

            18 -> {
                // The two leading strings precede the list in the parcel
                val first = source!!.readString()
                val second = source.readString()
                // After the two strings comes a count, then that many ViewDetailsModel entries,
                // then three trailing strings.
                RfqDetails1(first, second, source.readInt().let { count ->
                    ArrayList<ViewDetailsModel>(count).apply {
                        (0 until count).forEach {
                            add(parcelableCreator<ViewDetailsModel>().createFromParcel(source))
                        }
                    }
                },
                    source.readString(),
                    source.readString(),
                    source.readString()
                    )
            }
            // Type 19: four strings, none forced non-null.
            19 ->  SellerDetailsData(source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString())

            // Type 20 is four nullable floats, each behind its own flag, then a string. For
            // example, the sequence 1, 2.5f, 0, 1, 3f, 0, "x" yields 2.5, null, 3.0, null and "x".
            20 -> TaxDetail1(if (source!!.readInt()==0) null else source.readFloat(),
                if (source.readInt()==0) null else source.readFloat(),
                if (source.readInt()==0) null else source.readFloat(),
                if (source.readInt()==0) null else source.readFloat(),
                source.readString()
                )

            // Type 21: five strings followed by an int-encoded Boolean.
            21 -> BusinessListingDetails(source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt()!=0
                )
            // Type 22: three strings, none forced non-null.
            22 -> BuyerDetailsModel(source!!.readString(),
                source.readString(),
                source.readString())

            // Type 23: three strings, two nested objects read in place without flags, two strings,
            // a flagged BuyerDetailsModel, then a nullable Boolean that takes a flag and then a
            // value int.
            23 -> DetailData(source!!.readString(),
                    source.readString(),
                    source.readString(),
                    parcelableCreator<BusinessListingDetails>().createFromParcel(source),
                    parcelableCreator<RfqDetails>().createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    if(source.readInt()==0)null else    parcelableCreator<BuyerDetailsModel>().createFromParcel(source),
                    if(source.readInt()==0)null else source.readInt()!=0
                )

            // Type 24 opens with an int-encoded Boolean, followed by ten strings.
            24 ->  ReceivedRfqData(source!!.readInt()!=0, source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

            // Type 25: seven strings, a Boolean, a string, a counted ViewDetailsModel list, a
            // string, two nullable doubles each behind a flag, and a final string.
            25 -> RfqDetails(
                source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readInt().let { count ->
                    ArrayList<ViewDetailsModel>(count).apply {
                        (0 until count).forEach {
                            add(parcelableCreator<ViewDetailsModel>().createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                if(source.readInt()==0) null else    source.readDouble(),
                if(source.readInt()==0) null else source.readDouble(),
                source.readString()
            )

            // Type 26 is nine strings in a row.
            26 -> SentRFQData(source!!.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),source.readString())

            // Type 27 is two strings.
            27 -> SentQuotesRequest(source!!.readString(),source.readString())
            // Type 28 holds two lists back to back, so the Total count sits directly after the
            // last Records element.
            28 -> BidRecievedDetailsData(source!!.readInt().let { count ->
                ArrayList<Records>(count).apply {
                    (0 until count).forEach {
                        add(parcelableCreator<Records>().createFromParcel(source))
                    }
                }
            },
                source!!.readInt().let { count ->
                    ArrayList<Total>(count).apply {
                        (0 until count).forEach {
                            add(parcelableCreator<Total>().createFromParcel(source))
                        }
                    }
                }
                )
            else -> Records(source!!.readString(),source!!.readString(),source.readInt(), source.readDouble(),
                source.readInt().let { count ->
                    ArrayList<ShipmentPlan>(count).apply {
                        (0 until count).forEach {
                            // This loop fills the ShipmentPlan list of the fallback branch, which
                            // every type code outside 0 to 28 reaches, negatives included. That
                            // branch reads two strings, an int, a double, this counted list, nine
                            // strings, a double, three strings, a double and a final string.
                            add(parcelableCreator<ShipmentPlan>().createFromParcel(source))
                        }
                    }
                },
                source!!.readString(),source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readDouble(),
                source!!.readString(),
                source!!.readString(),source!!.readString(),
                source!!.readDouble(),
                source!!.readString()
            )
        }
    }

    /**
     * Allocates an array whose runtime element type is the matched class, then casts it to
     * Array<Any?>. JVM arrays are covariant, so the unchecked cast succeeds at runtime. Type codes
     * map exactly as in createFromParcel, with the else case again giving Records, so adding a
     * code means editing both when blocks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?>{
        return (when (type) {
            0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            1 -> arrayOfNulls<MediaDescriptionCompat>(size)
            2 -> arrayOfNulls<MediaMetadataCompat>(size)
            3 -> arrayOfNulls<RatingCompat>(size)
            4 -> arrayOfNulls<ResultReceiver>(size)
            5 -> arrayOfNulls<MemoryCache.Key>(size)
            6 -> arrayOfNulls<VerifyAadhaarResponse>(size)
            7 -> arrayOfNulls<VerifyData>(size)
            8 -> arrayOfNulls<Address>(size)
            9 ->  arrayOfNulls<ImageDataItem>(size)
            10 -> arrayOfNulls<IfscDetailsResponse>(size)
            11 -> arrayOfNulls<DataModel>(size)
            12 -> arrayOfNulls<user>(size)
            13 -> arrayOfNulls<CatalogueList.Data>(size)
            14 -> arrayOfNulls<ViewDetailsModel>(size)
            15 -> arrayOfNulls<BusinessListingDetails1>(size)
            16 -> arrayOfNulls<QuoteDetails1>(size)
            17 -> arrayOfNulls<QuoteDetailsData1>(size)
            18 -> arrayOfNulls<RfqDetails1>(size)
            19 -> arrayOfNulls<SellerDetailsData>(size)
            20 -> arrayOfNulls<TaxDetail1>(size)
            21 -> arrayOfNulls<BusinessListingDetails>(size)
            22 -> arrayOfNulls<BuyerDetailsModel>(size)
            23 -> arrayOfNulls<DetailData>(size)
            24 -> arrayOfNulls<ReceivedRfqData>(size)
            25 -> arrayOfNulls<RfqDetails>(size)
            26 -> arrayOfNulls<SentRFQData>(size)
            27 -> arrayOfNulls<SentQuotesRequest>(size)
            28 -> arrayOfNulls<BidRecievedDetailsData>(size)
            else -> arrayOfNulls<Records>(size)
        }) as Array<Any?>
    }
}
