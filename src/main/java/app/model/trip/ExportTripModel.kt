package app.model.trip

import java.io.InputStream

data class ExportTripModel(
    val dataStream: InputStream?,
    val fileName: String?
) {
    // The file name is hashed first, before the data stream.
    override fun hashCode(): Int {
        // A null file name or stream adds 0, so either may be null without throwing.
        return (fileName?.hashCode() ?: 0) * 31 + (dataStream?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ExportTripModel(fileName=$fileName, dataStream=$dataStream)"
    }
}
