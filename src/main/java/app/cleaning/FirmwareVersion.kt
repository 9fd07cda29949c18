/*
 * Holds a device's hardware number and a software version split into major and minor text parts.
 * The two-argument constructor takes a dotted version string and splits it with
 * parseSoftwareVersion. getVersionString renders the parts zero-padded for display, while toString
 * joins all three raw fields with dots. Equality and hashing use the same three fields, so equal
 * versions hash alike.
 */
package app.cleaning

import android.text.TextUtils
import java.util.StringTokenizer

class FirmwareVersion(
    private var hardwareNumber: String = "",
    private var softwareVersionMajor: String = "",
    private var softwareVersionMinor: String = ""
) {
    /**
     * Delegates to the primary constructor with all parts empty, so an empty software version
     * leaves major and minor as "".
     */
    constructor(
        hardwareNumber: String,
        softwareVersion: String
    ) : this() {
        this.hardwareNumber = hardwareNumber
        parseSoftwareVersion(softwareVersion = softwareVersion)
    }

    private fun padVersionPart(version: String): String {
        // Only one-character parts are padded: "7" becomes "07", while "" and "123" are returned
        // unchanged.
        return if (version.length == 1) "0$version" else version
    }

    private fun separatorFor(version: String): String {
        return if (version.isNotEmpty()) {
            "."
        } else {
            ""
        }
    }

    fun getVersionString(): String {
        // With major "1" and minor "5" this gives "01.05"; an empty minor drops the dot, so only
        // major remains.
        return padVersionPart(softwareVersionMajor) + separatorFor(softwareVersionMinor) + padVersionPart(softwareVersionMinor)
    }

    /**
     * Only the first two dot-separated tokens are kept: "2.10.3" sets major "2" and minor "10" and
     * drops "3". StringTokenizer skips empty tokens, so "..5" sets only major to "5". With a
     * single token, any earlier minor is kept.
     */
    fun parseSoftwareVersion(softwareVersion: String) {
        if (TextUtils.isEmpty(softwareVersion)) return
        val tokenizer = StringTokenizer(softwareVersion, ".")
        when (tokenizer.countTokens()) {
            // Reached when the string holds only separators, such as "...".
            0 -> Unit
            1 -> softwareVersionMajor = tokenizer.nextToken()
            else -> {
                softwareVersionMajor = tokenizer.nextToken()
                softwareVersionMinor = tokenizer.nextToken()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareVersion) return false
        if (hardwareNumber != other.hardwareNumber) return false
        if (softwareVersionMajor != other.softwareVersionMajor) return false
        if (softwareVersionMinor != other.softwareVersionMinor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hardwareNumber.hashCode()
        result = 31 * result + softwareVersionMajor.hashCode()
        result = 31 * result + softwareVersionMinor.hashCode()
        return result
    }

    /**
     * Unpadded and always two dots, so an empty minor gives a trailing dot, as in "H1.2.".
     */
    override fun toString(): String {
        return "$hardwareNumber.$softwareVersionMajor.$softwareVersionMinor"
    }
}
