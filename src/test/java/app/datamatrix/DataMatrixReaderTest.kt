/*
 * Draws ZXing Data Matrix encodings into luminance bitmaps with a white border, then checks that
 * DataMatrixReader decodes them both with the PURE_BARCODE hint and by locating the code itself.
 * Also checks the charset names CharsetDetector gives for the same word in two encodings.
 */
package app.datamatrix

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.datamatrix.DataMatrixWriter
import imaging.common.CharsetDetector
import imaging.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Test

class DataMatrixReaderTest {
    /** A Data Matrix of the text, 6 pixels a module, with a white border. */
    private fun image(text: String): BinaryBitmap {
        // A width and height of 0 let the writer choose the smallest symbol, one matrix cell per
        // module.
        val code = DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0)
        val scale = 6
        val border = 24
        val width = code.width * scale + 2 * border
        val height = code.height * scale + 2 * border
        // Pixel i sits at (i % width, i / width). Taking away the border and floor-dividing by 6
        // maps each 6x6 block to one module. floorDiv keeps border pixels negative, for example (5
        // - 24) floorDiv 6 = -4, so they fail the range check and stay white.
        val pixels = IntArray(width * height) { i ->
            val x = (i % width - border).floorDiv(scale)
            val y = (i / width - border).floorDiv(scale)
            val black = x in 0 until code.width && y in 0 until code.height && code.get(x, y)
            if (black) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        return BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
    }

    @Test
    fun decodesPureAndDetectedCodesAndNamesTheirEncoding() {
        val pure = DataMatrixReader().decode(image("AB12345X pool"), mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals("AB12345X pool", pure.text)
        assertEquals(BarcodeFormat.DATA_MATRIX, pure.barcodeFormat)
        // With no hint the reader has to find the code in the image, and it reports four result
        // points.
        val detected = DataMatrixReader().decode(image("MU0001"))
        assertEquals("MU0001", detected.text)
        assertEquals(4, detected.resultPoints.size)

        // The null second argument passes no hints. The same word gives different names for its
        // UTF-8 and ISO-8859-1 bytes.
        assertEquals("UTF8", CharsetDetector.detectCharset("Grüße".toByteArray(Charsets.UTF_8), null))
        assertEquals("ISO8859_1", CharsetDetector.detectCharset("Gr\u00fc\u00dfe".toByteArray(Charsets.ISO_8859_1), null))
    }
}
