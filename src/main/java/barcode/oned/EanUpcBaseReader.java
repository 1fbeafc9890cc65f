/*
 * Decodes one pixel row of an EAN/UPC barcode. It finds a start guard that has a blank quiet zone
 * before it, lets the subclass decode the digits between the guards into a reused buffer, then
 * finds the end guard and checks the quiet zone after it. The text must then pass a length check
 * and a mod-10 checksum. On success it builds a Result with the centres of both guards, adds any
 * extension found after the end guard, and adds a possible country for EAN-13 and UPC-A. Hints can
 * supply a result-point callback and limit the allowed extension lengths.
 */
package barcode.oned;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Map;

public abstract class EanUpcBaseReader extends OneDReader {
    public static final float MAX_AVG_VARIANCE = 0.48f;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;
    public static final int[] START_PATTERN = {1, 1, 1};
    public static final int[] UNIT_PATTERN_5 = {1, 1, 1, 1, 1};
    public static final int[] UNIT_PATTERN_6 = {1, 1, 1, 1, 1, 1};
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1},
            {2, 2, 2, 1},
            {2, 1, 2, 2},
            {1, 4, 1, 1},
            {1, 1, 3, 2},
            {1, 2, 3, 1},
            {1, 1, 1, 4},
            {1, 3, 1, 2},
            {1, 2, 1, 3},
            {3, 1, 1, 2}
    };
    /**
     * Indices 0–9 hold the L patterns, and indices 10–19 hold the same patterns reversed. A digit
     * match at index 10+d therefore stands for digit d in reversed form.
     */
    public static final int[][] LEFT_AND_RIGHT_PATTERNS = new int[20][];
    /**
     * One buffer per reader, cleared at the start of each decodeBarcode call.
     */
    public final StringBuilder decodeBuffer = new StringBuilder(20);
    public final UpcEanExtensionReader extensionReader = new UpcEanExtensionReader();
    public final CountryCodeReader countryCodeReader = new CountryCodeReader();

    public abstract BarcodeFormat getBarcodeFormat();

    public abstract int decodeMiddle(BitArray bitArray, int[] iArr, StringBuilder sb) throws NotFoundException;

    // The second half holds the L patterns reversed.
    static {
        System.arraycopy(L_PATTERNS, 0, LEFT_AND_RIGHT_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            // Example: index 13 takes L_PATTERNS[3] {1,4,1,1} and stores {1,1,4,1}.
            int[] iArr = L_PATTERNS[i - 10];
            int[] iArr2 = new int[iArr.length];
            for (int i2 = 0; i2 < iArr.length; i2++) {
                iArr2[i2] = iArr[(iArr.length - i2) - 1];
            }
            LEFT_AND_RIGHT_PATTERNS[i] = iArr2;
        }
    }

    @Override
    public Result decodeRow(int i, BitArray bitArray, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        // The row number i is used only as the y coordinate of result points and is passed on to
        // the extension reader.
        return decodeBarcode(i, bitArray, findStartGuard(bitArray), map);
    }

    /**
     * Every second digit counting back from the last, starting one before it, is weighted 3, and
     * the rest, including the check digit, are weighted 1. The code is valid when the total is a
     * multiple of 10. Example with "036000291452": the weighted digits 5,1,2,0,6,0 sum to 14,
     * which gives 42, and the others 2,4,9,0,0,3 add 18, for a total of 60, which is valid. Empty
     * input returns false, and a non-digit throws FormatException.
     */
    public static boolean hasValidChecksum(CharSequence str) throws FormatException {
        int length = str.length();
        if (length == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = length - 2; i2 >= 0; i2 -= 2) {
            int charAt = str.charAt(i2) - '0';
            if (charAt < 0 || charAt > 9) {
                throw FormatException.getFormatInstance();
            }
            i += charAt;
        }
        int i3 = i * 3;
        for (int i4 = length - 1; i4 >= 0; i4 -= 2) {
            int charAt2 = str.charAt(i4) - '0';
            if (charAt2 < 0 || charAt2 > 9) {
                throw FormatException.getFormatInstance();
            }
            i3 += charAt2;
        }
        return i3 % 10 == 0;
    }

    public boolean checksumValid(String s) throws FormatException {
        return hasValidChecksum(s);
    }

    public static int[] findGuardPattern(BitArray bitArray, int i, boolean z, int[] iArr) throws NotFoundException {
        // A fresh, zeroed counter array is made for each call.
        return findGuardPatternWith(bitArray, i, z, iArr, new int[iArr.length]);
    }

    // Counts runs of alternating colours and slides the window by two runs until the pattern matches.
    public static int[] findGuardPatternWith(BitArray bitArray, int i, boolean z, int[] iArr, int[] iArr2) throws NotFoundException {
        // When z is true the scan starts at the next unset (white) bit, otherwise at the next set
        // bit. The counters in iArr2 must be zero on entry.
        int size = bitArray.getSize();
        if (z) {
            i = bitArray.getNextUnset(i);
        } else {
            i = bitArray.getNextSet(i);
        }
        int length = iArr.length;
        int i2 = 0;
        int i3 = i;
        boolean z2 = z;
        while (i < size) {
            // A bit that matches the current colour extends the current run. A colour change
            // closes the run.
            if (bitArray.get(i) ^ z2) {
                iArr2[i2]++;
            } else {
                if (i2 == length - 1) {
                    // A match returns the start of the first counted run and the position where
                    // the last run ended.
                    if (patternMatchVariance(iArr2, iArr, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{i3, i};
                    }
                    // On a failed match the window drops its first two runs, so the colour at its
                    // start stays the same. The start position i3 moves past those two runs and
                    // the counters shift left by two. Example with counters {2,1,3}: i3 advances
                    // by 3 and the counters become {3,0,0}.
                    i3 += iArr2[0] + iArr2[1];
                    System.arraycopy(iArr2, 2, iArr2, 0, length - 2);
                    iArr2[length - 2] = 0;
                    iArr2[length - 1] = 0;
                    i2--;
                } else {
                    i2++;
                }
                iArr2[i2] = 1;
                z2 = !z2;
            }
            i++;
        }
        // Reached when the row ends before a match. A pattern is only tested at a colour change,
        // so one that runs right up to the last bit is not returned.
        throw NotFoundException.getNotFoundInstance();
    }

    // Looks for a start guard preceded by a quiet zone at least as wide as the guard.
    public static int[] findStartGuard(BitArray bitArray) throws NotFoundException {
        int[] iArr;
        boolean z = false;
        int[] copyOf = new int[START_PATTERN.length];
        iArr = null;
        int i = 0;
        // Each failed candidate restarts the search at its end. The helper throws
        // NotFoundException once the row has no more guards, which ends the loop.
        while (!z) {
            Arrays.fill(copyOf, 0, START_PATTERN.length, 0);
            iArr = findGuardPatternWith(bitArray, i, false, START_PATTERN, copyOf);
            int i2 = iArr[0];
            i = iArr[1];
            // The quiet zone is as wide as the guard. Example: a guard from 20 to 26 needs bits 14
            // to 20 to be unset. A guard too close to the left edge, where the zone would start
            // below 0, is skipped.
            int i3 = i2 - (i - i2);
            if (i3 >= 0) {
                z = bitArray.isRange(i3, i2, false);
            }
        }
        return iArr;
    }

    public int[] decodeEnd(BitArray bitArray, int i) throws NotFoundException {
        // The end guard uses the same pattern as the start guard and is searched from where the
        // middle digits ended, black first.
        return findGuardPattern(bitArray, i, false, START_PATTERN);
    }

    public static int decodeDigit(BitArray bitArray, int[] iArr, int i, int[][] iArr2) throws NotFoundException {
        // The counters are filled from offset i and left in iArr for the caller to read.
        recordPattern(bitArray, i, iArr);
        float f = MAX_AVG_VARIANCE;
        int i2 = -1;
        i = iArr2.length;
        for (int i3 = 0; i3 < i; i3++) {
            float patternMatchVariance = patternMatchVariance(iArr, iArr2[i3], MAX_INDIVIDUAL_VARIANCE);
            // The pattern with the lowest variance under MAX_AVG_VARIANCE wins. On a tie, the
            // earlier index is kept because the comparison is strict.
            if (patternMatchVariance < f) {
                i2 = i3;
                f = patternMatchVariance;
            }
        }
        if (i2 >= 0) {
            return i2;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public Result decodeBarcode(int i, BitArray bitArray, int[] iArr, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        ResultPointCallback resultPointCallback;
        float f;
        int i2 = 0;
        int[] allowedExtensions = null;
        if (map == null) {
            resultPointCallback = null;
        } else {
            resultPointCallback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        }
        if (resultPointCallback != null) {
            // The first reported point is the horizontal centre of the start guard on row i.
            f = ((float) (iArr[0] + iArr[1])) / 2.0f;
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(f, (float) i));
        }
        StringBuilder stringBuilder = this.decodeBuffer;
        stringBuilder.setLength(0);
        // The subclass appends the digits to the buffer and returns the offset where the middle
        // part ended. The end guard search starts from that offset.
        int decodeMiddle = decodeMiddle(bitArray, iArr, stringBuilder);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(decodeMiddle, (float) i));
        }
        int[] endRange = decodeEnd(bitArray, decodeMiddle);
        if (resultPointCallback != null) {
            f = ((float) (endRange[0] + endRange[1])) / 2.0f;
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(f, (float) i));
        }
        decodeMiddle = endRange[1];
        // The quiet zone after the end guard must be at least as wide as the guard.
        int quietEnd = (decodeMiddle + decodeMiddle) - endRange[0];
        if (quietEnd >= bitArray.getSize() || !bitArray.isRange(decodeMiddle, quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String text = stringBuilder.toString();
        // Texts shorter than 8 characters are rejected before the checksum is checked.
        if (text.length() < 8) {
            throw FormatException.getFormatInstance();
        } else if (checksumValid(text)) {
            float f2 = ((float) (iArr[1] + iArr[0])) / 2.0f;
            float f3 = ((float) (endRange[1] + endRange[0])) / 2.0f;
            BarcodeFormat barcodeFormat = getBarcodeFormat();
            float f4 = (float) i;
            Result result = new Result(text, null, new ResultPoint[]{new ResultPoint(f2, f4), new ResultPoint(f3, f4)}, barcodeFormat);
            int extensionLength = 0;
            try {
                Result extensionResult = this.extensionReader.decodeRow(i, bitArray, endRange[1]);
                result.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
                result.putAllMetadata(extensionResult.getResultMetadata());
                result.addResultPoints(extensionResult.getResultPoints());
                // A failed extension read is ignored, so extensionLength stays 0.
                extensionLength = extensionResult.getText().length();
            } catch (ReaderException e) {
            }
            if (map != null) {
                allowedExtensions = (int[]) map.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
            }
            // When the hint is present, the extension length must equal one of its entries. For
            // example, allowed {2,5} with no extension found (length 0) throws NotFoundException.
            if (allowedExtensions != null) {
                while (true) {
                    if (i2 >= allowedExtensions.length) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    if (extensionLength == allowedExtensions[i2]) {
                        break;
                    }
                    i2++;
                }
            }
            if (barcodeFormat == BarcodeFormat.EAN_13 || barcodeFormat == BarcodeFormat.UPC_A) {
                // Only EAN-13 and UPC-A results get a country lookup. A null answer adds no
                // metadata.
                String countryIdentifier = this.countryCodeReader.lookupCountryIdentifier(text);
                if (countryIdentifier != null) {
                    result.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryIdentifier);
                }
            }
            return result;
        } else {
            throw ChecksumException.getChecksumInstance();
        }
    }
}
