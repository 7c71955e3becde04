/*
 * Immutable parcelable address whose equality rests only on street, house number and addition,
 * while the other fields just travel along. Parcelling writes all thirteen constructor fields in
 * constructor order, with the address type turned into a name by AddressTypeConverter. CREATOR
 * reads them back in that same order and converts the name back. The transient label and
 * postalCode fields copy id and zip at construction.
 */
package com.symelix.achmea.business.domain.user

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.o
import conversion.AddressTypeConverter

data class AddressModel(@JvmField val id: String?,
                        val street: String,
                        val houseNumber: String,
                        val houseNumberAdd: String,
                        val zip: String,
                        @JvmField
                        val city: String,
                        val countryCode: String,
                        val municipality: String,
                        val line1: String?,
                        val line2: String?,
                        val line3: String?,
                        val line4: String?,
                        @JvmField
                        val addressType: Int) :
    Parcelable {
    init {
        // Checks that an address type was given
        o.d(addressType, "addressType")
    }

    /** The place name shown above the street, read by the bindings as label. */
    @Transient
    @JvmField
    val label: String? = id

    /** The zip code, read by the bindings as postalCode. */
    @Transient
    @JvmField
    val postalCode: String = zip

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so null or any other type returns false before the cast
        // below.
        if (other?.javaClass != AddressModel::class.java) {
            return false
        }
        other as AddressModel
        if (street != other.street) {
            return false
        }
        if (houseNumber != other.houseNumber) {
            return false
        }
        if (houseNumberAdd != other.houseNumberAdd) {
            return false
        }
        // Zip, city, id and the rest are ignored, so two records with the same street, number and
        // addition but different zips compare equal.
        return true
    }

    /**
     * Mixes only the three fields that equals compares, so equal addresses always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + houseNumber.hashCode()
        result = 31 * result + houseNumberAdd.hashCode()
        return result
    }

    /**
     * Shows only the street, so two addresses on the same street print alike.
     */
    override fun toString(): String {
        return street
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(street)
        out.writeString(houseNumber)
        out.writeString(houseNumberAdd)
        out.writeString(zip)
        out.writeString(city)
        out.writeString(countryCode)
        out.writeString(municipality)
        out.writeString(line1)
        out.writeString(line2)
        out.writeString(line3)
        out.writeString(line4)
        // Stored as the converter's name string, so createFromParcel must read it last and pass it
        // through fromName.
        out.writeString(AddressTypeConverter.toName(addressType))
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            // Reads in writeToParcel's order, and a null in any of the seven non-null strings
            // throws NullPointerException through the !! operator.
            return AddressModel(parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                AddressTypeConverter.fromName(parcel.readString()))
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
