package imaging.common;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
   Local thresholding binarizer: each 8x8 pixel block is compared with the average black point
   of the 5x5 blocks around it.
 */
public final class HybridBinarizer extends GlobalHistogramBinarizer {

  // Cached result of getBlackMatrix().
  private BitMatrix binarizedMatrix;

  public HybridBinarizer(LuminanceSource source) {
    super(source);
  }

  private static int clamp(int value, int min, int max) {
      return value < min ? min : value > max ? max : value;
  }
  
  /**
   * Builds a fresh instance, so the cached matrix is never shared with the new binarizer.
   */
  @Override
  public Binarizer createBinarizer(LuminanceSource source) {
    return new HybridBinarizer(source);
  }

  /**
   * Converts the luminance data to 1 bit data using local thresholds.
   * Images smaller than 40 pixels in either direction use the superclass instead.
   *
   * @return The 2D array of bits for the image.
   */
  @Override
  public BitMatrix getBlackMatrix() throws NotFoundException {
    // Expensive to do and unlikely to change, so this is the only result cached.
    BitMatrix matrix = binarizedMatrix;
    if (matrix != null) {
      return matrix;
    }
    LuminanceSource source = getLuminanceSource();
    int max_width = source.getWidth();
    int max_height = source.getHeight();
    
      // At least 40 pixels gives at least 5 blocks per side, so the 5x5 window in thresholdBlocks
      // always fits.
      if (max_width >= 40 && max_height >= 40) {  // at least 5 blocks of 8 pixels in each direction
      byte[] luminances = source.getMatrix();
      // Rounds up to whole blocks. Width 45 gives 5 full blocks plus 1, so 6.
      int subWidth = max_width >> 3;
      if ((max_width & 7) != 0) {
        subWidth++;
      }
      int subHeight = max_height >> 3;
      if ((max_height & 7) != 0) {
        subHeight++;
      }
      int[][] blackPoints = estimateBlackPoints(luminances, subWidth, subHeight, max_width, max_height);
      
      BitMatrix newMatrix = new BitMatrix(max_width, max_height);
      thresholdBlocks(luminances, subWidth, subHeight, max_width, max_height, blackPoints, newMatrix);
      this.binarizedMatrix = newMatrix;
    } else {
      // If the image is too small, fall back to the global histogram approach.
      this.binarizedMatrix = super.getBlackMatrix();
    }
    return this.binarizedMatrix;
  }

  private static void thresholdBlocks(byte[] luminances, int subWidth, int subHeight, int max_width, int max_height,
                                     int[][] blackPoints, BitMatrix matrix) {
    // The last partial block is shifted back to overlap the one before it. Height 45 gives offsets
    // 0, 8, ... 32, then 40 is cut to 37, covering rows 37..44.
    int yw = max_height - 8; // last block offset that stays inside the image
    int xw = max_width - 8;
    for (int y = 0, yoffset=0; y < subHeight; y++, yoffset+=8) { // blocks are 8 pixels high
      if (yoffset > yw) {
        yoffset = yw;
      }
      // centre of the 5x5 window of blocks, kept inside the block grid
      int top = clamp(y,  2, subHeight - 3);
      for (int x=0, xoffset=0; x < subWidth; x++, xoffset+=8) { // blocks are 8 pixels wide
        if (xoffset > xw) {
          xoffset = xw;
        }
        int left = clamp(x, 2, subWidth - 3);
       
        int sum = 0;
        for (int z = -2; z <= 2; z++) {
          int[] blackRow = blackPoints[top + z];
          sum += blackRow[left - 2] + 
          blackRow[left - 1] +
          blackRow[left] +
          blackRow[left + 1] +
          blackRow[left + 2];
        }
        // Integer division, so the threshold is rounded down.
        int average = sum /(5*5); // average over the 25 blocks
        fillBlock(luminances, xoffset, yoffset, average, max_width, matrix);
      }
    }
  }

  private static void fillBlock(byte[] luminances, int xoffset, int yoffset, int threshold, 
                                int stride, BitMatrix matrix) {
    for (int y = 0, offset = yoffset * stride + xoffset; y < 8; y++, offset += stride) {
      for (int x = 0; x < 8; x++) {
        // Bytes are read as unsigned 0..255; a pixel equal to the threshold counts as black.
        if ((luminances[offset + x] & 0xFF) <= threshold) {
          matrix.set(xoffset + x, yoffset + y);
        }
      }
    }
  }

  private static int[][] estimateBlackPoints(byte[] luminances, int subWidth, int subHeight, int max_width, int max_height) {

    // Indexed [block row][block column], the same layout thresholdBlocks reads.
    int[][] blackPoints = new int[subHeight][subWidth];
    int ywidth = max_height - 8; // last block offset that stays inside the image
    int xwidth = max_width - 8;
    for (int y = 0, yoffset = 0; y < subHeight; y++, yoffset += 8) { // blocks are 8 pixels high
      if (yoffset > ywidth) {
        yoffset = ywidth;
      }
      for (int x = 0, xoffset=0; x < subWidth; x++, xoffset += 8) { // blocks are 8 pixels wide
        if (xoffset > xwidth) {
          xoffset = xwidth;
        }
        
        int sum = 0;
        // Start at the extremes so the first pixel sets both min and max.
        int min = 0xFF;
        int max = 0;
          for (int yy = 0, offset = yoffset * max_width + xoffset; yy < 8; yy++, offset += max_width) {
          for (int xx = 0; xx < 8; xx++) {
            int pixel = luminances[offset + xx] & 0xFF;
            sum += pixel;
            // still looking for good contrast
            if (pixel < min) {
              min = pixel;
            }
            if (pixel > max) {
              max = pixel;
            }
          }

          // short-circuit min/max tests once dynamic range is met
          if (max - min > 24) { // minimum dynamic range
            // finish the rest of the rows quickly
            for (yy++, offset += max_width; yy < 8; yy++, offset += max_width) {
              for (int xx = 0; xx < 8; xx++) {
                sum += luminances[offset + xx] & 0xFF;
              }
            }
          }
        }

        // The default estimate is the average of the values in the block.
        int average = sum >> 6; // divide by the 64 pixels of the block
        // If the contrast is inadequate, use half the minimum, so that this block will be
        // treated as part of the white background, but won't drag down neighbours too much.
        if (max - min <= 24) { // minimum dynamic range
          average = min / 2;
          if (y > 0 && x > 0) {
            // Neighbour weights are up 1, left 2, up-left 1, over 4. Values 100, 80, 60 give (100
            // + 160 + 60) / 4 = 80. The first block row and column keep min / 2.
            int averageNeighborBlackPoint = (blackPoints[y - 1][x] +(2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
            if (min < averageNeighborBlackPoint) {
              average = averageNeighborBlackPoint;
            }
          }
        }
        blackPoints[y][x] = average;
      }
    }
    return blackPoints;
  }
}
