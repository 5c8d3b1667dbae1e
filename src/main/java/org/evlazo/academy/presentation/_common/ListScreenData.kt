/*
 * Carries an id, a title and a validity flag for list screens, and implements Parcelable by hand
 * so instances can be put into bundles.
 */
package org.evlazo.academy.presentation._common

import android.os.Parcel
import android.os.Parcelable

open class ListScreenData(open val id: String, open val title: String, open val isValid: Boolean = false) :
    Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, and the boolean is
     * written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeInt(if (isValid) 1 else 0)
    }

    class Creator : Parcelable.Creator<ListScreenData> {
        override fun createFromParcel(parcel: Parcel): ListScreenData {
            // Both strings are asserted non-null, so a null string in the parcel throws
            // NullPointerException; any nonzero int reads as true.
            return ListScreenData(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        }

        override fun newArray(size: Int): Array<ListScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListScreenData> = Creator()
    }
}
