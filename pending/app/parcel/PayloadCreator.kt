/*
 * Turns parcel data back into objects, and the kind given at construction picks the type. Kinds 0
 * to 5 read a tagged format. The end offset comes from the object header, then the code reads one
 * field header at a time, routes known field ids into local variables, skips unknown ids and
 * checks that reading stopped at the end. Only then is the object built. Any other kind reads an
 * ImagePickerConfig as a fixed sequence of plain parcel values with no tags. newArray uses the
 * same kind-to-type mapping, so the creator's two methods agree on the element type.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.safeparcel.TaskUtils
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentMethodToken
import com.google.android.gms.wallet.callback.CallbackOutput
import com.google.android.gms.wallet.callback.IntermediatePaymentData
import com.google.firebase.messaging.RemoteMessage
import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.model.RootDirectory

@Suppress("UNCHECKED_CAST")
class PayloadCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Any kind outside 0 to 5 gives an ImagePickerConfig array, matching the else branch of
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<CallbackOutput?>(size) as Array<Any?>
            1 -> arrayOfNulls<IntermediatePaymentData?>(size) as Array<Any?>
            2 -> arrayOfNulls<CardInfo?>(size) as Array<Any?>
            3 -> arrayOfNulls<PaymentData?>(size) as Array<Any?>
            4 -> arrayOfNulls<PaymentMethodToken?>(size) as Array<Any?>
            5 -> arrayOfNulls<RemoteMessage?>(size) as Array<Any?>
            else -> arrayOfNulls<ImagePickerConfig?>(size) as Array<Any?>
        }

    }

    override fun createFromParcel(parcel: Parcel): Any? {
        // These two are declared outside the when because several branches fill them. Each call
        // gets fresh values, so nothing carries over between parcels.
        var str: String? = null
        var extras: Bundle? = null
        return when (kind) {
            0 -> {
                // The returned value is the position where this object's data ends, and the loop
                // below reads field headers until dataPosition reaches it.
                val validateObjectHeader2 = TaskUtils.validateObjectHeader(parcel)
                var bytes: ByteArray? = null
                var i = 0
                var i2 = 0
                while (parcel.dataPosition() < validateObjectHeader2) {
                    val readInt = parcel.readInt()
                    // The low 16 bits of the header are the field id. A header of 0x00100003 gives
                    // id 3. The whole header goes on to the TaskUtils reader for that field.
                    when ((readInt and 65535).toChar()) {
                        '\u0001' -> {
                            i = TaskUtils.readInt(parcel, readInt)
                        }
                        '\u0002' -> i2 = TaskUtils.readInt(parcel, readInt)
                        '\u0003' -> {
                            val size = TaskUtils.readSize(parcel, readInt)
                            val dataPosition = parcel.dataPosition()
                            // A zero size leaves bytes null. Otherwise the cursor is moved to the
                            // field's start plus its size, so the next header is read where this
                            // field ends, whatever createByteArray consumed.
                            if (size == 0) {
                                bytes = null
                            } else {
                                bytes = parcel.createByteArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        '\u0004' -> str = TaskUtils.createString(parcel, readInt)
                        else -> TaskUtils.skipUnknownField(parcel, readInt)
                    }
                }
                // Runs after the loop and before the object is built, so the result is never built
                // from data that overran its end offset.
                TaskUtils.ensureAtEnd(parcel, validateObjectHeader2)
                // A field id that never appeared leaves its default here, 0 for the ints and null
                // for the bytes and string.
                CallbackOutput(0).apply {
                    this.c = i
                    this.d = i2
                    this.f = bytes
                    this.g = str
                }
            }

            1 -> {
                val validateObjectHeader3 = TaskUtils.validateObjectHeader(parcel)
                while (parcel.dataPosition() < validateObjectHeader3) {
                    val readInt2 = parcel.readInt()
                    when ((readInt2 and 65535).toChar()) {
                        '\u0001' -> {
                            str = TaskUtils.createString(parcel, readInt2)
                        }
                        '\u0002' -> extras = TaskUtils.createBundle(parcel, readInt2)
                        else -> TaskUtils.skipUnknownField(parcel, readInt2)
                    }
                }
                TaskUtils.ensureAtEnd(parcel, validateObjectHeader3)
                IntermediatePaymentData().apply {
                    this.c = str
                    this.d = extras
                }
            }

            // Ids 1 to 3 are strings and id 4 is an int. Id 5 is a nested UserAddress read through
            // that class's own CREATOR.
            2 -> {
                val validateObjectHeader4 = TaskUtils.validateObjectHeader(parcel)
                var i3: Int = 0
                var address: UserAddress? = null
                var str2: String? = null
                var str3: String? = null
                while (parcel.dataPosition() < validateObjectHeader4) {
                    val readInt3 = parcel.readInt()
                    when ((readInt3 and 65535).toChar()) {
                        '\u0001' -> {
                            str = TaskUtils.createString(parcel, readInt3)
                        }
                        '\u0002' -> str2 = TaskUtils.createString(parcel, readInt3)
                        '\u0003' -> str3 = TaskUtils.createString(parcel, readInt3)
                        '\u0004' -> i3 = TaskUtils.readInt(parcel, readInt3)
                        '\u0005' -> address = TaskUtils.createParcelable(parcel, readInt3, UserAddress.CREATOR) as UserAddress?

                        else -> TaskUtils.skipUnknownField(parcel, readInt3)
                    }
                }
                TaskUtils.ensureAtEnd(parcel, validateObjectHeader4)
                CardInfo().apply {
                    this.c = str
                    this.d = str2
                    this.f = str3
                    this.g = i3
                    this.p = address
                }
            }

            // Ids 2 to 4 are nested objects, each read by its own class's CREATOR, so a CardInfo
            // here goes through that class's CREATOR rather than back through this creator.
            3 -> {
                val validateObjectHeader5 = TaskUtils.validateObjectHeader(parcel)
                var info: CardInfo? = null
                var address: UserAddress? = null
                var token: PaymentMethodToken? = null
                var str2: String? = null
                var extras2: Bundle? = null
                var str3: String? = null
                var extras3: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader5) {
                    val readInt4 = parcel.readInt()
                    // The '\b' case is id 8, the second Bundle. Ids 5 and 7 are strings and 6 and
                    // 8 are Bundles.
                    when ((readInt4 and 65535).toChar()) {
                        '\u0001' -> {
                            str = TaskUtils.createString(parcel, readInt4)
                        }
                        '\u0002' -> info = TaskUtils.createParcelable(parcel, readInt4, CardInfo.CREATOR) as CardInfo?

                        '\u0003' -> address = TaskUtils.createParcelable(parcel, readInt4, UserAddress.CREATOR) as UserAddress?

                        '\u0004' -> token = TaskUtils.createParcelable(parcel, readInt4, PaymentMethodToken.CREATOR) as PaymentMethodToken?

                        '\u0005' -> str2 = TaskUtils.createString(parcel, readInt4)
                        '\u0006' -> extras2 = TaskUtils.createBundle(parcel, readInt4)
                        '\u0007' -> str3 = TaskUtils.createString(parcel, readInt4)
                        '\b' -> extras3 = TaskUtils.createBundle(parcel, readInt4)
                        else -> TaskUtils.skipUnknownField(parcel, readInt4)
                    }
                }
                TaskUtils.ensureAtEnd(parcel, validateObjectHeader5)
                PaymentData().apply {
                    this.c = str
                    this.d = info
                    this.f = address
                    this.g = token
                    this.p = str2
                    this.r = extras2
                    this.v = str3
                    this.w = extras3
                }
            }

            4 -> {
                val validateObjectHeader6 = TaskUtils.validateObjectHeader(parcel)
                var i4: Int = 0
                while (parcel.dataPosition() < validateObjectHeader6) {
                    val readInt5 = parcel.readInt()
                    when ((readInt5 and 65535).toChar()) {
                        '\u0002' -> i4 = TaskUtils.readInt(parcel, readInt5)
                        '\u0003' -> str = TaskUtils.createString(parcel, readInt5)
                        else -> TaskUtils.skipUnknownField(parcel, readInt5)
                    }
                }
                TaskUtils.ensureAtEnd(parcel, validateObjectHeader6)
                PaymentMethodToken().apply {
                    this.c = i4
                    this.d = str
                }
            }

            5 -> {
                val validateObjectHeader7 = TaskUtils.validateObjectHeader(parcel)
                var extras4: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader7) {
                    val readInt6 = parcel.readInt()
                    when ((readInt6 and 65535).toChar()) {
                        '\u0002' -> extras4 = TaskUtils.createBundle(parcel, readInt6)
                        else -> {
                            TaskUtils.skipUnknownField(parcel, readInt6)
                        }
                    }
                }
                TaskUtils.ensureAtEnd(parcel, validateObjectHeader7)
                // The Bundle is passed to the constructor as read, and it is null if id 2 never
                // appeared.
                RemoteMessage(extras4)
            }

            else -> {
                // This format has no field ids and no skipping, so each read must come in exactly
                // the order the values were written. One read out of place shifts every value
                // after it.
                val statusBarColor = parcel.readString()
                val isFolderMode = parcel.readInt() != 0
                val toolbarColor = parcel.readString()
                val toolbarTextColor = parcel.readString()
                val toolbarIconColor = parcel.readString()
                val backgroundColor = parcel.readString()
                val progressIndicatorColor = parcel.readString()
                val selectedIndicatorColor = parcel.readString()
                val isIncludeVideo = parcel.readInt() != 0
                val isOnlyVideo = parcel.readInt() != 0
                val isShowNumberIndicator = parcel.readInt() != 0
                val isSelectedMode = parcel.readInt() != 0
                val isCameraOnly = parcel.readInt() != 0
                val maxSize = parcel.readInt()
                // Nested values are created with ImagePickerConfig's class loader, so their
                // classes must be visible to it.
                val folderGridCount = parcel.readParcelable<GridCount>(ImagePickerConfig::class.java.classLoader)
                val imageGridCount = parcel.readParcelable<GridCount>(ImagePickerConfig::class.java.classLoader)
                val folderTitle = parcel.readString()
                val doneTitle = parcel.readString()
                val limitMessage = parcel.readString()
                val emptyMessage = parcel.readString()
                // The string must exactly match the name of a RootDirectory constant, or valueOf
                // throws. A null string fails at the non-null assertion first.
                val rootDirectory = RootDirectory.valueOf(parcel.readString()!!)
                val subDirectory = parcel.readString()
                val isOptionEnabled = parcel.readInt() != 0
                // A count comes first, followed by that many parcelables, and each of them may be
                // null. A count of 0 gives an empty list.
                val size = parcel.readInt()
                val arrayList = ArrayList<Parcelable?>(size)
                for (i5 in 0 until size) {
                    arrayList.add(parcel.readParcelable<Parcelable>(ImagePickerConfig::class.java.classLoader))
                }
                ImagePickerConfig().apply {
                    // The non-null assertions make a null in any colour string or grid count
                    // throw. The titles, messages and subDirectory are stored even when null.
                    this.c = statusBarColor!!
                    this.d = isFolderMode
                    this.f = toolbarColor!!
                    this.g = toolbarTextColor!!
                    this.p = toolbarIconColor!!
                    this.r = backgroundColor!!
                    this.v = progressIndicatorColor!!
                    this.w = selectedIndicatorColor!!
                    this.x = isIncludeVideo
                    this.y = isOnlyVideo
                    this.z = isShowNumberIndicator
                    this.A = isSelectedMode
                    this.B = isCameraOnly
                    this.C = maxSize
                    this.H = folderGridCount!!
                    this.L = imageGridCount!!
                    this.M = folderTitle
                    this.O = doneTitle
                    this.P = limitMessage
                    this.Q = emptyMessage
                    this.R = rootDirectory
                    this.S = subDirectory
                    this.T = isOptionEnabled
                    this.U = arrayList
                }
            }
        }
    }

}
