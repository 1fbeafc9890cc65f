/*
 * Tries to find one barcode in an image by handing smaller crops to a wrapped reader: the four
 * quadrants in fixed order, then a centered crop of quadrant size. The first crop that decodes
 * wins, and its result points are moved from crop coordinates back into the full image's
 * coordinates before it is returned. Only a not-found failure moves on to the next crop.
 */
package barcode.multi;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * 
 * <p>Wraps a delegate {@link Reader}, dividing an image into quadrants and
 * running decoding on each individually, then on the center.</p>
 * 
 */
public final class QuadrantReader implements Reader {

  public final Reader delegate;

  /**
   * @param delegate Reader to wrap
   */
  public QuadrantReader(Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * Rewrites each entry of the given array in place with a point moved by the crop's top-left
   * corner; a null array is left alone.
   */
  public static void shiftPoints(ResultPoint[] points, int left, int top) {
    if (points != null) {
      for (int i = 0; i < points.length; i++) {
        ResultPoint point = points[i];
        points[i] = new ResultPoint(point.getX() + left, point.getY() + top);
      }
    }
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  @Override
  public Result decode(BinaryBitmap image,
                   Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    int width = image.getWidth();
    int height = image.getHeight();
    int halfWidth = width / 2;
    int halfHeight = height / 2;

    // The upper-left crop starts at the origin, so its points need no shift. Checksum and format
    // failures are not caught here or below, so they end the whole decode at once.
    try {
      // Upper left
      return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
    } catch (NotFoundException nfe) {
      // continue
    }

    try {
      // Upper right
      Result result = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
      shiftPoints(result.getResultPoints(), halfWidth, 0);
      return result;
    } catch (NotFoundException nfe) {
      // continue
    }

    try {
      // Lower left
      Result result = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
      shiftPoints(result.getResultPoints(), 0, halfHeight);
      return result;
    } catch (NotFoundException nfe) {
      // continue
    }
    
    try {
      // Lower right
      Result result = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
      shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
      return result;
    } catch (NotFoundException nfe) {
      // continue
    }

    // Center
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
    Result result = delegate.decode(center, hints);
    shiftPoints(result.getResultPoints(), quarterWidth, quarterHeight);
    return result;
  }
  
  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

}
