/*
 * Locates a roughly rectangular code in a black-and-white BitMatrix and resamples it into a grid
 * of modules. WhiteRectangleDetector gives four rough corners. sortCorners and orientCorners
 * reorder them by counting black/white transitions, estimateFourthCorner replaces the last corner,
 * and expandCorners moves each corner a small step inward along its edges. Module counts along two
 * edges, rounded up to even, size the grid that GridSampler reads. A missing fourth corner or a
 * failed sampling is reported from detect as NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class QrCodeDetector {

  private final WhiteRectangleDetector patternFinder;
  /**
   * The bitmap that every transition count and bounds check reads, and the source GridSampler
   * samples from.
   */
  private final BitMatrix image;

  /**
   * Can throw NotFoundException from the WhiteRectangleDetector constructor, in which case no
   * detector is created.
   */
  public QrCodeDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    patternFinder = new WhiteRectangleDetector(image);
  }

  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] patternCorner = patternFinder.detect();
    ResultPoint[] points = orientCorners(sortCorners(patternCorner));
    // The estimate overwrites the rough fourth corner. A null result means neither candidate
    // landed inside the image.
    points[3] = estimateFourthCorner(points);
    if (points[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    points = expandCorners(points);
    ResultPoint pointA = points[0];
    ResultPoint pointB = points[1];
    ResultPoint pointC = points[2];
    ResultPoint pointD = points[3];
    // n colour changes separate n+1 runs, so each module count is the transition count plus one.
    int dimensionTop = countTransitions(pointA, pointD) + 1;
    int dimensionRight = countTransitions(pointC, pointD) + 1;
    // An odd count is bumped to the next even number, so 13 becomes 14.
    if ((dimensionTop & 0x01) == 1) {
      dimensionTop++;
    }
    if ((dimensionRight & 0x01) == 1) {
      dimensionRight++;
    }
    // nearly square: use the larger dimension for both sides
    if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
      // Nearly square means each side is under 7/4 of the other. 14 and 16 pass (56 < 112, 64 <
      // 98) and both become 16. 10 and 24 fail (96 is not below 70) and keep their own sizes.
      dimensionTop = Math.max(dimensionTop, dimensionRight);
      dimensionRight = dimensionTop;
    }
    BitMatrix bits =
        sampleGrid(image, pointA, pointB, pointC, pointD, dimensionTop, dimensionRight);
    return new DetectorResult(bits, new ResultPoint[] {pointA, pointB, pointC, pointD});
  }

  /**
   * Maps the centres of the grid's corner cells, 0.5 in from each edge, onto image points. With
   * detect's arguments, the grid's top-left goes to A, top-right to D, bottom-right to C and
   * bottom-left to B. So the width counted along A–D and the height counted along C–D match the
   * edges they sample.
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                                      ResultPoint topLeft,
                                                      ResultPoint topRight,
                                                      ResultPoint bottomLeft,
                                                      ResultPoint bottomRight,
                                                      int dimensionX,
                                                      int dimensionY) throws NotFoundException {

    BitMatrix transform =
        GridSampler.getInstance().sampleGrid(image,
            dimensionX,
            dimensionY,
            0.5f,
            0.5f,
            dimensionX - 0.5f,
            0.5f,
            dimensionX - 0.5f,
            dimensionY - 0.5f,
            0.5f,
            dimensionY - 0.5f,
            topLeft.getX(),
            topLeft.getY(),
            bottomRight.getX(),
            bottomRight.getY(),
            bottomLeft.getX(),
            bottomLeft.getY(),
            topRight.getX(),
            topRight.getY());
    return transform;
  }

  /**
   * Counts modules from points stepped in from A and C towards B and rounds both counts up to
   * even. Then it pushes every corner one pixel away from the centroid and steps each along its
   * two edges. For a count of 6, 6<<2 is 24, so each step covers 1/25 of that edge.
   */
  private ResultPoint[] expandCorners(ResultPoint[] corners) {
    ResultPoint cornerA = corners[0];
    ResultPoint cornerB = corners[1];
    ResultPoint cornerC = corners[2];
    ResultPoint cornerD = corners[3];
    int distanceTop = countTransitions(cornerA, cornerD) + 1;
    ResultPoint midTopToRight = estimatePoint(cornerA, cornerB, (countTransitions(cornerC, cornerD) + 1) << 2);
    ResultPoint midBottomToRight = estimatePoint(cornerC, cornerB, distanceTop << 2);
    int distanceToRight = countTransitions(midTopToRight, cornerD) + 1;
    int distanceToTop = countTransitions(midBottomToRight, cornerD) + 1;
    if ((distanceToRight & 0x1) == 1) {
      distanceToRight++;
    }
    if ((distanceToTop & 0x1) == 1) {
      distanceToTop++;
    }
    float centerX = (cornerA.getX() + cornerB.getX() + cornerC.getX() + cornerD.getX()) / 4.0f;
    float centerY = (cornerA.getY() + cornerB.getY() + cornerC.getY() + cornerD.getY()) / 4.0f;
    cornerA = expandPoint(cornerA, centerX, centerY);
    cornerB = expandPoint(cornerB, centerX, centerY);
    cornerC = expandPoint(cornerC, centerX, centerY);
    cornerD = expandPoint(cornerD, centerX, centerY);
    int stepTop = distanceToTop << 2;
    int stepRight = distanceToRight << 2;
    // move each corner towards the centre of its module
    ResultPoint m1 = estimatePoint(estimatePoint(cornerA, cornerB, stepTop), cornerD, stepRight);
    ResultPoint m2 = estimatePoint(estimatePoint(cornerB, cornerA, stepTop), cornerC, stepRight);
    ResultPoint m3 = estimatePoint(estimatePoint(cornerC, cornerD, stepTop), cornerB, stepRight);
    ResultPoint m4 = estimatePoint(estimatePoint(cornerD, cornerC, stepTop), cornerA, stepRight);
    return new ResultPoint[] {m1, m2, m3, m4};
  }

  /**
   * A coordinate equal to the centre's moves in the positive direction. With centre (50,50), the
   * point (20,50) becomes (19,51).
   */
  private static ResultPoint expandPoint(ResultPoint toFind, float centerX, float centerY) {
    float x = toFind.getX();
    float y = toFind.getY();
    if (x < centerX) {
      x -= 1.0f;
    } else {
      x += 1.0f;
    }
    if (y < centerY) {
      y -= 1.0f;
    } else {
      y += 1.0f;
    }
    return new ResultPoint(x, y);
  }

  /**
   * Proposes two points one module step beyond m3: m3a offsets it by the m1→m2 vector divided by a
   * module count, and m3b by the m1→m0 vector. For m1→m2 = (100,0) and 9 transitions, m3a is m3
   * plus (10,0). Candidates outside the image are dropped, and if both fall outside the method
   * returns null.
   */
  private ResultPoint estimateFourthCorner(ResultPoint[] orientedCorners) {
    ResultPoint m0 = orientedCorners[0];
    ResultPoint m1 = orientedCorners[1];
    ResultPoint m2 = orientedCorners[2];
    ResultPoint m3 = orientedCorners[3];
    int distanceBottom = countTransitions(m0, m3);
    int distanceTop = countTransitions(m1, m3) + 1;
    ResultPoint middle =
      estimatePoint(m0, m1, distanceTop << 2);
    ResultPoint middle2 =
        estimatePoint(m2, m1, distanceBottom + 1 << 2);
    int dimTop = countTransitions(middle, m3);
    int dimLeft = countTransitions(middle2, m3);
    float left = dimTop + 1;
    ResultPoint m3a = new ResultPoint(
          m3.getX() + ((m2.getX() - m1.getX()) / left),
          m3.getY() + ((m2.getY() - m1.getY()) / left));
    float bottom = dimLeft + 1;
    ResultPoint m3b = new ResultPoint(
          m3.getX() + ((m0.getX() - m1.getX()) / bottom),
          m3.getY() + ((m0.getY() - m1.getY()) / bottom));
    if (!isInImage(m3a)) {
      if (isInImage(m3b)) {
        return m3b;
      }
      return null;
    }
    if (!isInImage(m3b)) {
      return m3a;
    }
    // When both candidates are inside, the one whose lines from middle and middle2 cross more
    // changes wins; a tie keeps m3b.
    int distance1 = countTransitions(middle, m3a) + countTransitions(middle2, m3a);
    int distance2 = countTransitions(middle, m3b) + countTransitions(middle2, m3b);
    if (distance1 > distance2) {
      return m3a;
    }
    return m3b;
  }

  /**
   * x may be 0 but y must be strictly positive, so a point on row 0 counts as outside.
   */
  private boolean isInImage(ResultPoint point) {
    return point.getX() >= 0 && point.getX() < image.getWidth() && point.getY() > 0 &&
        point.getY() < image.getHeight();
  }

  /**
   * Reads the detector's points as the cycle 0–1–3–2 and rotates it so the side with the fewest
   * transitions lies between result[1] and result[2]. Because the comparisons are strict, ties
   * keep the earlier side in the order ab, bc, cd, da.
   */
  private ResultPoint[] sortCorners(ResultPoint[] patternCorners) {
    ResultPoint corner0 = patternCorners[0];
    ResultPoint corner1 = patternCorners[1];
    ResultPoint corner2 = patternCorners[2];
    ResultPoint corner3 = patternCorners[3];
    int ab = countTransitions(corner0, corner1);
    int bc = countTransitions(corner1, corner3);
    int cd = countTransitions(corner3, corner2);
    int da = countTransitions(corner2, corner0);
    // rotate so that the side with the fewest transitions comes first
    int shortest = ab;
    ResultPoint[] newCorners = new ResultPoint[] {corner2, corner0, corner1, corner3};
    if (shortest > bc) {
      newCorners = new ResultPoint[] {corner0, corner1, corner3, corner2};
      shortest = bc;
    }
    if (shortest > cd) {
      newCorners = new ResultPoint[] {corner1, corner3, corner2, corner0};
      shortest = cd;
    }
    if (shortest > da) {
      newCorners = new ResultPoint[] {corner3, corner2, corner0, corner1};
    }
    return newCorners;
  }

  /**
   * Changes and returns the same array. It steps from m1 and m2 towards each other, then counts
   * changes from those points to m0 and to m3. Fewer changes towards m0 keeps the order;
   * otherwise, ties included, old m1 moves to index 0 and old m0 to index 3.
   */
  private ResultPoint[] orientCorners(ResultPoint[] corners) {
    ResultPoint m0 = corners[0];
    ResultPoint m1 = corners[1];
    ResultPoint m2 = corners[2];
    ResultPoint m3 = corners[3];
    int dim = countTransitions(m0, m3) + 1;
    dim = dim << 2;
    ResultPoint mt = estimatePoint(m1, m2, dim);
    ResultPoint mb = estimatePoint(m2, m1, dim);
    int err0 = countTransitions(mt, m0);
    int err1 = countTransitions(mb, m3);
    if (err0 < err1) {
      corners[0] = m0;
      corners[1] = m1;
      corners[2] = m2;
      corners[3] = m3;
    } else {
      corners[0] = m1;
      corners[1] = m2;
      corners[2] = m3;
      corners[3] = m0;
    }
    return corners;
  }

  /**
   * Returns the point 1/(distance+1) of the way from start to end on both axes; callers pass four
   * times a count that is at least 1. From (0,0) to (50,10) with distance 24 this gives (2, 0.4).
   */
  private static ResultPoint estimatePoint(ResultPoint start, ResultPoint end, int distance) {
    float deltaX = end.getX() - start.getX();
    float deltaY = (end.getY() - start.getY()) / (distance + 1);
    float mx = start.getX() + (deltaX / (distance + 1));
    float my = start.getY() + deltaY;
    return new ResultPoint(mx, my);
  }

  // Bresenham walk between the two points, counting black/white changes
  private int countTransitions(ResultPoint src, ResultPoint dest) {
    // Coordinates are truncated to whole pixels, and the first pixel's colour is the baseline, so
    // black into white and back counts 2.
    int x0 = (int) src.getX();
    int y0 = (int) src.getY();
    int x1 = (int) dest.getX();
    int y1 = (int) dest.getY();
    boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
    if (steep) {
      int temp = x0;
      x0 = y0;
      y0 = temp;
      temp = x1;
      x1 = y1;
      y1 = temp;
    }
    int dx = Math.abs(x1 - x0);
    int dy = Math.abs(y1 - y0);
    int error = -dx / 2;
    int yStep = y0 < y1 ? 1 : -1;
    int xStep = x0 < x1 ? 1 : -1;
    int y = y0, x = x0, transitions = 0;
    boolean c0 = image.get(steep ? y0 : x0, steep ? x0 : y0);
    // Stops on reaching x1 without reading that pixel, so a src equal to dest returns 0.
    while (x != x1) {
      boolean c12 = image.get(steep ? y : x, steep ? x : y);
      if (c12 != c0) {
        transitions++;
        c0 = c12;
      }
      error += dy;
      if (error > 0) {
        if (y == y1) {
          break;
        }
        y += yStep;
        error -= dx;
      }
      x += xStep;
    }
    return transitions;
  }
}
