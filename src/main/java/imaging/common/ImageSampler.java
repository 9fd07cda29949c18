package imaging.common;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

/**
   Samples a bit matrix into a new bit matrix of given dimensions.
   The shared instance is a {@link DefaultBinarizer}.
 */
public abstract class ImageSampler {

  /**
   * Created once when the class loads; getInstance always returns this same object.
   */
  private static ImageSampler instance = new DefaultBinarizer();

  // Moves points lying just outside the image (at -1 or at the width/height) onto its border and
  // throws if a point lies further out. Points are checked from the start and from the end, each
  // pass stopping at the first point that needed no change.
  protected static void clampPoints(BitMatrix image, float[] points) throws NotFoundException {
    int width = image.getWidth();
    int height = image.getHeight();
    // Starts true so the first point is always examined; a pass stops after the first point that
    // needed no change.
    boolean twoDone = true;
    for (int v1 = 0; v1 < points.length && twoDone; v1 += 2) {
      int v2 = v1+1;
      // points holds x,y pairs. The cast truncates toward zero, so x = -1.5 becomes -1 and is
      // moved to 0, while x = -0.5 becomes 0 and is left as is.
      int x = (int) points[v1];
      int y = (int) points[v2];
      // A point two or more pixels outside the image, e.g. x = width + 1, fails the whole call.
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.getNotFoundInstance();
      }
      twoDone = false;
      if (x == -1) {
        points[v1] = 0.0f;
        twoDone = true;
      } else if (x == width) {
        // width - 1 is the last valid column.
        points[v1] = width - 1;
        twoDone = true;
      }
      if (y == -1) {
        points[v2] = 0.0f;
        twoDone = true;
      } else if (y == height) {
        points[v2] = height - 1;
        twoDone = true;
      }
    }
    twoDone = true;
    // The same check from the last pair backwards. An empty array passes both loops unchanged.
    for (int v1 = points.length - 2; v1 >= 0 && twoDone; v1 -= 2) {
      int v2 = v1+1;
      int x = (int) points[v1];
      int y = (int) points[v2];
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.getNotFoundInstance();
      }
      twoDone = false;
      if (x == -1) {
        points[v1] = 0.0f;
        twoDone = true;
      } else if (x == width) {
        points[v1] = width - 1;
        twoDone = true;
      }
      if (y == -1) {
        points[v2] = 0.0f;
        twoDone = true;
      } else if (y == height) {
        points[v2] = height - 1;
        twoDone = true;
      }
    }
  }
  
  public static ImageSampler getInstance() {
      return instance;
  }
  
  /**
   * Samples target into a new bit matrix of targetWidth x targetHeight using destRect.
   * @param target input image
   * @return the sampled image
   */
  public abstract BitMatrix crop(final BitMatrix target, final int targetWidth, 
                                 final int targetHeight, final PerspectiveTransform destRect) throws NotFoundException;
  
  /**
   * Samples target into a new bit matrix of targetWidth x targetHeight, mapping the
   * quadrilateral given by the dstPoly points onto the one given by the srcPoly points.
   * @param target input image
   * @return the sampled image
   */
  public abstract BitMatrix warpQuadrilateral (final BitMatrix target, final int targetWidth, 
                                  final int targetHeight, final float srcPoly0x, final float srcPoly0y, 
                                  final float srcPoly1x, final float srcPoly1y, final float srcPoly2x,
                                  final float srcPoly2y, final float srcPoly3x, final float srcPoly3y,
                                  final float dstPoly0x, final float dstPoly0y, final float dstPoly1x,
                                  final float dstPoly1y, final float dstPoly2x, final float dstPoly2y, 
                                  final float dstPoly3x, final float dstPoly3y) throws NotFoundException;  
    
}
