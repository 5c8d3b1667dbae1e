/*
 * Describes one micro-credential and makes it Parcelable, both on its own and nested inside
 * AchievementsDetailModel. Writes and reads follow the same field order, which must stay in step.
 */
package org.evlazo.academy.domain.model.credential

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class MicroCredentialModel(
    val id: Int,
    val title: String,
    val createdAt: Date,
    val key: String
) : Parcelable {
    /**
     * The Date comes back through readSerializable and must cast to Date; either string read back
     * as null throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readString()!!
    )

    /**
     * AchievementsDetailModel calls this directly for each list entry, so this layout is also part
     * of that class's parcel format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeSerializable(createdAt)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MicroCredentialModel> {
        override fun createFromParcel(parcel: Parcel): MicroCredentialModel {
            return MicroCredentialModel(parcel)
        }

        override fun newArray(size: Int): Array<MicroCredentialModel?> {
            return arrayOfNulls(size)
        }
    }
}
