/*
 * Carries a tag number, a checked flag and a selected-tags string across Android Parcels; CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package org.evlazo.academy.domain.model.learningspace

import android.os.Parcel
import android.os.Parcelable

open class PartnerCourseTags(
    val tags: Int,
    val isChecked: Boolean,
    val selectedTagsString: String = ""
) :
    Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; any non-zero int becomes true,
     * and a null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(tags)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(selectedTagsString)
    }

    companion object CREATOR : Parcelable.Creator<PartnerCourseTags> {
        override fun createFromParcel(parcel: Parcel): PartnerCourseTags {
            return PartnerCourseTags(parcel)
        }

        override fun newArray(size: Int): Array<PartnerCourseTags?> {
            return arrayOfNulls(size)
        }
    }
}
