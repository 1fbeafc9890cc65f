package barcode.multi;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Implementations of this interface attempt to read several {@link Result}s from one image.
 */
public interface MultipleBarcodeReader {

  /**
   * Locates and decodes all barcodes in an image.
   *
   * @param image image to decode
   * @return an array of {@link Result}, containing information about the barcodes
   *         it found in the image
   * @throws NotFoundException if no barcode is found in the image
   */
  Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

  /**
   * Locates and decodes all barcodes in an image.
   *
   * @param image image to decode
   * @param hints passed as a {@link Map} from {@link DecodeHintType}
   * to arbitrary data
   * @return an array of {@link Result}, containing information about the barcodes
   *         it found in the image
   * @throws NotFoundException if no barcode is found in the image
   */
  Result[] decodeMultiple(BinaryBitmap image, 
                                Map<DecodeHintType,?> hints) throws NotFoundException;

}
