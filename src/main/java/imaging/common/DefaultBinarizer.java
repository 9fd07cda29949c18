/*
 * Samples a grid of modules out of a black-and-white image. warpQuadrilateral builds a perspective
 * transform from two four-corner shapes and hands it to crop. crop walks the target grid row by
 * row, maps each cell's centre through the transform and copies the bit found there. A bad size or
 * an out-of-range point ends in NotFoundException rather than a partial matrix.
 */
package imaging.common;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

/**
 * The shared {@link ImageSampler}: reads each target module at its centre, mapped into the image
 * through the perspective transform.
 */
final class DefaultBinarizer extends ImageSampler {

  @Override
  public BitMatrix warpQuadrilateral(BitMatrix target, int targetWidth, int targetHeight,
                                     float srcPoly0x, float srcPoly0y, float srcPoly1x, float srcPoly1y,
                                     float srcPoly2x, float srcPoly2y, float srcPoly3x, float srcPoly3y,
                                     float dstPoly0x, float dstPoly0y, float dstPoly1x, float dstPoly1y,
                                     float dstPoly2x, float dstPoly2y, float dstPoly3x, float dstPoly3y) throws NotFoundException {
    PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(
        srcPoly0x, srcPoly0y, srcPoly1x, srcPoly1y, srcPoly2x, srcPoly2y, srcPoly3x, srcPoly3y,
        dstPoly0x, dstPoly0y, dstPoly1x, dstPoly1y, dstPoly2x, dstPoly2y, dstPoly3x, dstPoly3y);
    return crop(target, targetWidth, targetHeight, transform);
  }

  @Override
  public BitMatrix crop(BitMatrix target, int targetWidth, int targetHeight, PerspectiveTransform destRect) throws NotFoundException {
    // A zero or negative size leaves no cell to sample, so it is reported as not found.
    if (targetWidth <= 0 || targetHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix bits = new BitMatrix(targetWidth, targetHeight);
    // Holds one row as x, y pairs and is reused for every row; for example, targetWidth 3 gives 6
    // floats.
    float[] points = new float[2 * targetWidth];
    for (int y = 0; y < targetHeight; y++) {
      // Row y is sampled at y + 0.5, so row 2 is read at 2.5, the middle of the cell.
      float rowCentre = y + 0.5f;
      for (int x = 0; x < points.length; x += 2) {
        // Pair index x belongs to cell x / 2 at its centre; for example, index 4 is cell 2 at 2.5.
        points[x] = (x / 2) + 0.5f;
        points[x + 1] = rowCentre;
      }
      // Replaces the row's grid coordinates in place with the transformed coordinates that are
      // then read from target.
      destRect.transformPoints(points);
      clampPoints(target, points);
      try {
        for (int x = 0; x < points.length; x += 2) {
          // The casts truncate toward zero, so a point at 12.9 reads pixel 12.
          if (target.get((int) points[x], (int) points[x + 1])) {
            bits.set(x / 2, y);
          }
        }
      } catch (ArrayIndexOutOfBoundsException e) {
        // clampPoints checks only the ends of the row; a point inside it may still fall outside.
        throw NotFoundException.getNotFoundInstance();
      }
    }
    return bits;
  }
}
