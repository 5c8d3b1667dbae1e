/*
 * Holds one course achievement with its micro-credentials and carries it across Android Parcel
 * boundaries. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so changing either side alone breaks restoring. The list is stored as a count followed by each
 * MicroCredentialModel written inline, with no type marker.
 */
package org.evlazo.academy.domain.model.credential

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AchievementsDetailModel(
    val allCredentialsAwarded: Boolean,
    val courseId: String,
    val title: String,
    val createdDate: Date,
    val org: String,
    val shareUrlCertificate: String,
    val shareUrlConsolidated: String,
    val downloadUrlCertificate: String,
    val downloadUrlConsolidated: String,
    val microCredentialsList: List<MicroCredentialModel>
) : Parcelable {
    /**
     * Each readString()!! throws if the string read back is null, so every string field must be
     * written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            List(size) { MicroCredentialModel.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Boolean stored as an int: the constructor treats any nonzero value as true.
        parcel.writeInt(if (allCredentialsAwarded) 1 else 0)
        parcel.writeString(courseId)
        parcel.writeString(title)
        // Date goes through Java serialization, matched by the readSerializable cast in the
        // constructor.
        parcel.writeSerializable(createdDate)
        parcel.writeString(org)
        parcel.writeString(shareUrlCertificate)
        parcel.writeString(shareUrlConsolidated)
        parcel.writeString(downloadUrlCertificate)
        parcel.writeString(downloadUrlConsolidated)
        // Size prefix tells the constructor how many entries to read; an empty list writes 0 and
        // restores as empty.
        parcel.writeInt(microCredentialsList.size)
        microCredentialsList.forEach { it.writeToParcel(parcel, flags) } // Write each MicroCredentialModel
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AchievementsDetailModel> {
        override fun createFromParcel(parcel: Parcel): AchievementsDetailModel {
            return AchievementsDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<AchievementsDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
