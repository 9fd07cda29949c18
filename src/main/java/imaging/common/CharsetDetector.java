package imaging.common;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
  /**
   * Read once when the class loads.
   */
  private static final String defaultCharset = Charset.defaultCharset().name(); // charset string
  /**
   * When the platform default is Shift_JIS or EUC-JP, SJIS wins whenever the bytes allow it.
   */
  private static final boolean shiftJisOrEucJp = "Shift_JIS".equalsIgnoreCase(defaultCharset) || "EUC-JP".equalsIgnoreCase(defaultCharset);
  
  public static String detectCharset(byte[] bytes, Map<DecodeHintType, ?> hints) {

    // An explicit character set hint wins
    if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
      // The hint is returned as its string form, without checking it.
      return hints.get(DecodeHintType.CHARACTER_SET).toString();
    }

    // Initialize
    int length = bytes.length;
    boolean canBeISO88591 = true;
    boolean canBeShiftJIS = true;
    boolean canBeUTF8 = true;
    int utf8BytesLeft = 0;
    int utf2BytesChars = 0;
    int utf3BytesChars = 0;
    int utf4BytesChars = 0;
    int sjisBytesLeft = 0;
    int sjisKatakanaChars = 0;
    int sjisCurKatakanaWordLength = 0;
    int sjisCurDoubleBytesWordLength = 0;
    int sjisMaxKatakanaWordLength = 0;
    int sjisMaxDoubleBytesWordLength = 0;
    int isoHighChars = 0;
    int unicodeBOM = 0;
    
    // Needs more than 3 bytes, so an array holding only the three BOM bytes is not treated as
    // having one.
    if (length > 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) {
      unicodeBOM = 3;
    }

    // Walk through the byte array and rule out each encoding as soon as a byte breaks its rules.
    // Along the way count multi-byte UTF-8 characters, high ISO-8859-1 characters and
    // the longest runs of Shift_JIS katakana and double-byte characters.
    for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
      int value = bytes[i] & 0xFF;
      // UTF-8 stuff
      if (canBeUTF8) {
        // Continuation bytes are checked only for the high bit.
        if (utf8BytesLeft > 0) {
          if ((value & 0x80) == 0) {
            canBeUTF8 = false;
          } else {
            utf8BytesLeft--;
          }
        } else if ((value & 0x80) != 0) {
          // The leading 1 bits give the sequence length: 0xE3 (1110xxxx) expects 2 more bytes and
          // counts as a 3-byte character. 11111xxx rules out UTF-8.
          if ((value & 0x40) == 0) {
            canBeUTF8 = false;
          } else {
            utf8BytesLeft++;
            if ((value & 0x20) == 0) {
              utf2BytesChars++;
            } else {
              utf8BytesLeft++;
              if ((value & 0x10) == 0) {
                utf3BytesChars++;
              } else {
                utf8BytesLeft++;
                if ((value & 0x08) == 0) {
                  utf4BytesChars++;
                } else {
                  canBeUTF8 = false;
                }
              }
            }
          }
        }
      }
      // ISO-8859-1 stuff
      if (canBeISO88591) {
        // 0x80..0x9F are C1 control codes.
        if (value > 0x7F && value < 0xA0) {
          canBeISO88591 = false;
        } else if (value > 0x9F) {
          // Counts 0xA0..0xBF and the multiplication and division signs, the high bytes that are
          // not letters.
          if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
            isoHighChars++;
          }
        }
      }
      // Shift_JIS stuff
      if (canBeShiftJIS) {
        if (sjisBytesLeft > 0) {
          // Second byte of a double-byte character must be 0x40..0xFC, except 0x7F.
          if (value < 0x40 || value == 0x7F || value > 0xFC) {
            canBeShiftJIS = false;
          } else {
            sjisBytesLeft--;
          }
        } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
          canBeShiftJIS = false;
        } else if (value > 0xA0 && value < 0xE0) {
          sjisKatakanaChars++;
          sjisCurKatakanaWordLength++;
          if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
            sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
          }
          sjisCurDoubleBytesWordLength = 0;
        } else if (value > 0x7F) {
          sjisBytesLeft++;
          sjisCurDoubleBytesWordLength++;
          if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
            sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
          }
          sjisCurKatakanaWordLength = 0;
        } else {
          sjisCurDoubleBytesWordLength = 0;
          sjisCurKatakanaWordLength = 0;
        }
      }
    }

    // A multi-byte sequence cut off at the end rules the encoding out.
    if (canBeUTF8 && utf8BytesLeft > 0) {
      canBeUTF8 = false;
    }
    if (canBeShiftJIS && sjisBytesLeft > 0) {
      canBeShiftJIS = false;
    }

    // Easy -- if there is BOM or at least 1 valid not-single byte character (and no evidence it can't be UTF-8), done
    if (canBeUTF8 && (unicodeBOM != 0 || (utf2BytesChars + utf3BytesChars + utf4BytesChars) > 0)) {
      return "UTF8";
    }
    // Easy -- if assuming Shift_JIS or at least 3 valid consecutive not-ascii characters (and no evidence it can't be), done
    if (canBeShiftJIS && (shiftJisOrEucJp || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
      return "SJIS";
    }
    // Both possible: Shift_JIS if there are exactly 2 katakana in one run, or many high ISO-8859-1 characters
    if (canBeISO88591 && canBeShiftJIS) {
      if ((sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2)) {
        return "SJIS";
      }
      // at least 10% of the bytes are high ISO-8859-1 characters
      if ((isoHighChars*10) >= length) {
        return "SJIS";
      }
    }
    // Otherwise take the first encoding that is still possible
    if (canBeISO88591) {
      return "ISO8859_1";
    }
    if (canBeShiftJIS) {
      return "SJIS";
    }
    if (canBeUTF8) {
      return "UTF8";
    }
    // Otherwise, we take a wild guess with platform encoding
    return defaultCharset;
  }
}
