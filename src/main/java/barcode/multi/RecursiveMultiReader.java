/*
 * Finds several barcodes in one image by decoding it with a wrapped single-barcode reader, then
 * decoding the strips left of, above, right of and below the found code's bounding box, and so on
 * down each strip. The recursion shares one result list and carries each strip's offset, so every
 * stored result has points in the full image's coordinates. A branch stops when decoding fails,
 * when the result has no points, when a strip would be 100 pixels or narrower, or past depth four.
 */
package barcode.multi;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class attempts to decode multiple barcodes from one image by recursively
 * decoding the regions left of, above, right of and below each barcode found.
 *
 */
public final class RecursiveMultiReader implements MultipleBarcodeReader {

  /**
   * A side strip is only searched when it is more than this many pixels wide or tall.
   */
  public static final int MIN_SPLIT_SIZE = 100;
  /**
   * Depths 0 through 4 are decoded, so at most five nested levels run; depth 5 returns at once.
   */
  public static final int MAX_DEPTH = 4;

  public final Reader delegate;

  public RecursiveMultiReader(Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * Builds a copy of the result with every non-null point moved by the offset, keeping null
   * entries null and carrying over text, bytes, bit count, format, timestamp and metadata; a
   * result with no point array is returned as is.
   */
  public static Result offsetResult(Result result,
                                            int offsetX,
                                            int offsetY) {
    ResultPoint[] oldPoints = result.getResultPoints();
    ResultPoint[] newPoints = null;
    if (oldPoints != null) {
      newPoints = new ResultPoint[oldPoints.length];
      for (int i = 0; i < oldPoints.length; i++) {
        ResultPoint oldPoint = oldPoints[i];
        if (oldPoint != null) {
          newPoints[i] = new ResultPoint(oldPoint.getX() + offsetX, oldPoint.getY() + offsetY);
        }
      }
    } else {
      return result;
    }
    Result newResult = new Result(result.getText(),
                                           result.getRawBytes(),
                                           result.getNumBits(),
                                           newPoints,
                                           result.getBarcodeFormat(),
                                           result.getTimestamp());
    newResult.putAllMetadata(result.getResultMetadata());
    return newResult;
  }

  public final void collectResults(BinaryBitmap image, 
                              Map<DecodeHintType, ?> hints, 
                              List<Result> results, 
                              int xOffset, 
                              int yOffset,
                              int depth) {
    if (depth > MAX_DEPTH) {
      return;
    }
    
    Result result;
    // Any reader failure, including checksum and format errors, just ends this branch without an
    // error.
    try {
      result = delegate.decode(image, hints);
    } catch (ReaderException ignored) {
      return;
    }
    
    // Duplicates are judged by text alone. A repeat is not stored again, but its position is still
    // used to split the image further.
    boolean alreadyFound = false;
    for (Result existingResult : results) {
      if (existingResult.getText().equals(result.getText())) {
        alreadyFound = true;
        break;
      }
    }
    if (!alreadyFound) {
      results.add(offsetResult(result, xOffset, yOffset));      
    }

    ResultPoint[] resultPoints = result.getResultPoints();
    if (resultPoints == null || resultPoints.length == 0) {
      return;
    }

    int width = image.getWidth();
    int height = image.getHeight();
    // The box starts inverted so the first point sets it; null points are skipped. Coordinates
    // here are relative to this crop, not the full image.
    float minX = width;
    float minY = height;
    float maxX = 0.0f;
    float maxY = 0.0f;
    for(ResultPoint point : resultPoints) {
      if (point == null) {
        continue;
      }
      
      float x = point.getX();
      float y = point.getY();
      if (x < minX) {
        minX = x;
      }
      if (y < minY) {
        minY = y;
      }
      if (x > maxX) {
        maxX = x;
      }
      if (y > maxY) {
        maxY = y;
      }
    }

    // Decode left of barcode
    if (minX > MIN_SPLIT_SIZE) {
      // Left and above strips start at this crop's origin, so the offsets pass through unchanged.
      collectResults(image.crop(0, 0, (int) minX, height), 
                     hints, 
                     results, 
                     xOffset, 
                     yOffset, 
                     depth + 1);
    }
    // Decode above barcode
    if (minY > MIN_SPLIT_SIZE) {
      collectResults(image.crop(0, 0, width, (int) minY), 
                     hints, 
                     results, 
                     xOffset, 
                     yOffset, 
                     depth + 1);
    }
    // Decode right of barcode
    if (maxX < width - MIN_SPLIT_SIZE) {
      // Right and below strips start at the box edge, so that edge is added to the offset. For
      // example, with width 800 and maxX 650, 650 is below 700, so a 150-wide strip starting at x
      // 650 is searched with its x offset raised by 650.
      collectResults(image.crop((int) maxX, 0, width - (int) maxX, height), 
                     hints, 
                     results, 
                     xOffset + (int) maxX, 
                     yOffset, 
                     depth + 1);
    }
    // Decode below barcode
    if (maxY < height - MIN_SPLIT_SIZE) {
      collectResults(image.crop(0, (int) maxY, width, height - (int) maxY), 
                     hints, 
                     results, 
                     xOffset, 
                     yOffset + (int) maxY, 
                     depth + 1);
    }
  }
  
  @Override
  public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
    return decodeMultiple(image, null);
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image,
                                       Map<DecodeHintType, ?> hints) throws NotFoundException {
    List<Result> results = new ArrayList<>();
    collectResults(image, hints, results, 0, 0, 0);
    // An empty list means the first whole-image decode failed, since every deeper result is only
    // reached after it succeeds and adds itself.
    if (results.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results.toArray(new Result[results.size()]);
  }

}
