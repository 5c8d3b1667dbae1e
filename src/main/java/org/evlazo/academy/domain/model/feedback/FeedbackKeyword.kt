/*
 * Carries a feedback keyword and its selection state across Android Parcels: writeToParcel writes
 * the fields in a fixed order, and CREATOR rebuilds them through the private constructor, which
 * reads them back in that same order.
 */
package org.evlazo.academy.domain.model.feedback

import android.os.Parcel
import android.os.Parcelable

open class FeedbackKeyword(
    val keyword: Int,
    val isSelected: Boolean,
    val selectedKeywordString: String = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order; any nonzero flag int comes back as selected.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keyword)
        // The Boolean travels as 1 or 0.
        if (isSelected)
            parcel.writeInt(1)
        else
            parcel.writeInt(0)
        parcel.writeString(selectedKeywordString)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackKeyword> {
        override fun createFromParcel(parcel: Parcel): FeedbackKeyword {
            return FeedbackKeyword(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackKeyword?> {
            return arrayOfNulls(size)
        }
    }
}
