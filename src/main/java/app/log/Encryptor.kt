/*
 * Encrypts text with AES in CBC mode under a key taken from an email address, and returns Base64
 * of a random IV followed by the cipher text. emailHashPrefix supplies the key material, and
 * encryptWithEmailKey hashes it with MD5 into 16 bytes, which gives an AES-128 key. The result is
 * passed to logDebug before it is returned.
 */
package app.log

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Encryptor {

    private fun emailHashPrefix(email: String): String {
        return "${email.substring(startIndex = 0, endIndex = 2).lowercase(Locale.getDefault())}ha"
    }

    fun encryptWithEmailKey(plaintext: String, email: String): String {

        val digest = MessageDigest.getInstance("MD5")
        val md5Key = emailHashPrefix(email)
        val keyBytes = digest.digest(md5Key.toByteArray(StandardCharsets.UTF_8))
        // A fresh 16-byte IV, the AES block size, on each call, so the same input encrypts
        // differently each time.
        val ivBytes = ByteArray(16)

        SecureRandom().nextBytes(ivBytes)
        val ivSpec = IvParameterSpec(ivBytes)

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val skeySpec = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)

        val encryptedTextBytes: ByteArray = cipher.doFinal(plaintext.toByteArray(StandardCharsets.UTF_8))
        // The output is 16 IV bytes and then the cipher text; decrypting needs the split at byte
        // 16.
        val encryptedData = ByteArray(ivBytes.size + encryptedTextBytes.size)

        // The random IV is put in front of the cipher text.
        System.arraycopy(ivBytes, 0, encryptedData, 0, ivBytes.size)
        System.arraycopy(encryptedTextBytes, 0, encryptedData, ivBytes.size, encryptedTextBytes.size)

        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline.
        val text = String(Base64.encode(encryptedData, Base64.DEFAULT), StandardCharsets.UTF_8)

        logDebug("encrypt with email : $email result: $text ")

        return text
    }
}
