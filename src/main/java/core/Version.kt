package core

/**
 * Represents a version.
 * [major] - first component of the version
 * [minor] - second component of the version
 * [patch] - third component of the version
 */
class Version : Comparable<Version> {

    val major: Int = 1
    val minor: Int = 7
    val patch: Int = 20

    private val code: Int

    init {
        // Each component must fit in 8 bits so packed codes stay unique and ordered.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // Version 1.7.20 packs to 65536 + 1792 + 20 = 67348.
        code = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int {
        // Subtraction cannot overflow, since codes stay below 2^24.
        return this.code - other.code
    }

    override fun equals(other: Any?): Boolean {
        val otherVersion = other as? Version
        return otherVersion != null && this.code == otherVersion.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {

        /**
         * Shared instance of this version.
         */
        @JvmField
        val CURRENT: Version = Version()

    }
}
