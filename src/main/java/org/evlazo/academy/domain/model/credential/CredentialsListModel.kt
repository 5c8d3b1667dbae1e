/*
 * Pairs a course key string with its display name and makes the pair Parcelable. The Parcel
 * constructor reads the two strings in the same order writeToParcel writes them.
 */
package org.evlazo.academy.domain.model.credential

import android.os.Parcel
import android.os.Parcelable

data class CredentialsListModel(val courseKeyString: String, val displayName: String) : Parcelable {
    /**
     * A null string read back fails the !! check and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseKeyString)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialsListModel> {
        override fun createFromParcel(parcel: Parcel): CredentialsListModel {
            return CredentialsListModel(parcel)
        }

        override fun newArray(size: Int): Array<CredentialsListModel?> {
            return arrayOfNulls(size)
        }
    }
}
