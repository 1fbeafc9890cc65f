/*
 * Builds and draws rounded rectangles whose corners are circular arcs eased into the straight
 * sides by cubic Bezier curves. buildShape cleans an eight-value radius array and scales radii
 * that overflow the rectangle. It then has one Edge per corner compute its arc bounds, sweep and
 * the control points of its two blending curves, using the helper's ratioY and ratioX.
 * Edge.computePoints relies on the static math helpers, several of which are identical pairs
 * reached through one-line delegates. The finished Shape is walked clockwise from the top-left
 * arc, either painted piece by piece in separate colors by drawShape or turned into a closed Path
 * by toPath. Both fall back to a plain rectangle when a Shape lacks any corner.
 */
package corner.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances hold only the two ratios read by buildShape; all corner geometry is computed by static
 * methods and stored in the returned Shape.
 */
public class CornerShapeHelper {
    /**
     * Default for ratioY, which reaches computePoints as factor: the smoothing ratio each corner
     * aims for before the fit check shrinks it.
     */
    public static final float DEFAULT_RATIO_Y = 0.8f;
    /**
     * Default for ratioX, which reaches computePoints as factorExtend. computePoints divides by
     * this constant and computeArcControlPoint multiplies by it again, so in those two places only
     * arcRatio * factorExtend reaches the geometry.
     */
    public static final float DEFAULT_RATIO_X = 0.46f;

    /**
     * Geometry of one corner: a circular arc of radius size plus one blending curve along the
     * horizontal side (outer points) and one along the vertical side (inner points), all filled in
     * by computePoints.
     */
    public static class Edge {
        /**
         * Radius actually used, already scaled to fit and reduced to the smaller of the corner's x
         * and y radii.
         */
        public float size;

        /**
         * Smoothing ratio for the horizontal side, derived from the rectangle width; when it is
         * zero, drawShape and toPath skip the outer curve.
         */
        public double arcRatioX;

        /**
         * Smoothing ratio for the vertical side, derived from the height; when it is zero, the
         * inner curve is skipped.
         */
        public double arcRatioY;

        /**
         * Angle in radians trimmed off the arc at its horizontal-side end, pi * arcRatioX / 4.
         */
        public double quarterAngleX;

        public double quarterAngleY;

        /**
         * Square of side 2 * size that holds the corner's full circle, sitting in the corner and
         * moved inward by the offsets.
         */
        public RectF arcBounds;

        /**
         * Degrees of arc left once both quarter angles are trimmed off the 90 degree corner.
         */
        public float sweepAngle;

        /**
         * In clockwise order the outer curve runs from slot 0 to slot 3. Slot 0 lies on the arc
         * for the top-left and bottom-right corners, and slot 3 does for the other two; the
         * remaining slots lie on the edge line.
         */
        public PointF[] outerPoints = new PointF[4];

        /**
         * Same layout along the vertical side: slot 0 lies on the arc for the top-right and
         * bottom-left corners, and slot 3 does for the other two.
         */
        public PointF[] innerPoints = new PointF[4];

        /**
         * These select the corner in computePoints, and drawShape and toPath also reuse them as
         * plain slot numbers 0 to 3 into outerPoints and innerPoints, where they name no corner.
         */
        public static final int INDEX_TOP_LEFT = 0;

        public static final int INDEX_TOP_RIGHT = 1;

        public static final int INDEX_BOTTOM_RIGHT = 2;

        public static final int INDEX_BOTTOM_LEFT = 3;

        /**
         * Fills every field for the corner chosen by index; any value other than the four INDEX
         * constants leaves arcBounds and the points as they were. Width and height are the full
         * boundsRect sizes, while the offsets only shift points inward from each side.
         */
        public void computePoints(float size, RectF boundsRect, float offsetX, float offsetY, double factor, float factorExtend, int index) {
            this.size = size;
            float w = boundsRect.width();
            float h = boundsRect.height();

            float left = boundsRect.left;
            float top = boundsRect.top;
            float right = boundsRect.right;
            float bottom = boundsRect.bottom;

            // Each ratio is checked with this corner's radius at both ends of the side. Example:
            // width 100 and size 40 shrink a 0.8 ratio to about 0.543.
            arcRatioX = getArcRatioX(w, size, factor, factorExtend);
            arcRatioY = getArcRatioY(h, size, factor, factorExtend);

            // Example: a ratio of 0.8 gives 0.2 * pi radians, about 36 degrees.
            quarterAngleX = getQuarterAngle(arcRatioX);
            quarterAngleY = getQuarterAngleFromQ(arcRatioY);

            // Example: two 36 degree quarter angles leave 90 - 72 = 18 degrees of arc, while
            // ratios of 0 leave a full 90 degree quarter circle.
            sweepAngle = (float) getDegrees(Math.PI / 2 - quarterAngleY - quarterAngleX);

            // q is arcRatioX * factorExtend / DEFAULT_RATIO_X, so the q * DEFAULT_RATIO_X inside
            // computeArcOffset equals arcRatioX * factorExtend. With the identity shown at
            // computeArcControlPoint, tanInsetX + handleX + productX = size * (1 + arcRatioX *
            // factorExtend), the curve's reach from the corner. Example: size 40, ratio 0.8 and
            // 0.46 reach 54.72.
            double arcRatioXPrime = getArcOffset(arcRatioX * factorExtend / DEFAULT_RATIO_X, quarterAngleX);
            double sinInsetX = getSinInset(size, quarterAngleX);
            double cosInsetX = getCosInsetAlt(size, quarterAngleX);
            // tanInset is where the arc's tangent at its end meets the edge line, so the first
            // control point placed there makes the curve leave the arc in the same direction. The
            // handle and product then place the second control point and the end point further
            // along the edge.
            double tanInsetX = getTanInsetAlt(size, quarterAngleX);
            double handleX = getArcHandleAlt(size, quarterAngleX);
            double productX = getProductAlt(arcRatioXPrime, handleX);

            double arcRatioYPrime = getArcControl(arcRatioY * factorExtend / DEFAULT_RATIO_X, quarterAngleY);
            double cosInsetY = getCosInset(size, quarterAngleY);
            double sinInsetY = getSinInsetCopy(size, quarterAngleY);
            double tanInsetY = getTanInset(size, quarterAngleY);
            double handleY = getArcHandle(size, quarterAngleY);
            double productY = getProduct(arcRatioYPrime, handleY);

            // Top-left: the outer curve runs rightward from the arc end onto the top edge, and the
            // inner curve climbs the left edge into the arc start.
            if (index == INDEX_TOP_LEFT) {
                float x = left + offsetX;
                float y = top + offsetY;

                arcBounds = new RectF(x, y, size * 2 + x, size * 2 + y);

                // On the circle at 270 - quarterAngleX degrees in Canvas angle terms (clockwise
                // from the positive x axis), which is where the arc ends.
                outerPoints[0] = new PointF((float) (sinInsetX + x), (float) (cosInsetX + y));
                outerPoints[1] = new PointF((float) (tanInsetX + x), y);
                outerPoints[2] = new PointF((float) (tanInsetX + handleX + x), y);
                outerPoints[3] = new PointF((float) (tanInsetX + handleX + productX + x), y);

                innerPoints[0] = new PointF(x, (float) (handleY + tanInsetY + productY + y));
                innerPoints[1] = new PointF(x, (float) (handleY + tanInsetY + y));
                innerPoints[2] = new PointF(x, (float) (tanInsetY + y));
                // On the circle at 180 + quarterAngleY degrees, the arc's start, where toPath's
                // last curve ends.
                innerPoints[3] = new PointF((float) (cosInsetY + x), (float) (sinInsetY + y));
            } else if (index == INDEX_TOP_RIGHT) {
                float y = top + offsetY;
                float x = right - offsetX;

                // Left side of the square is right - 2 * size - offsetX, so it hugs the right
                // edge.
                arcBounds = new RectF(right - size * 2 - offsetX, y, x, size * 2 + y);
                outerPoints[0] = new PointF((float) (right - tanInsetX - handleX - productX - offsetX), y);
                outerPoints[1] = new PointF((float) (right - tanInsetX - handleX - offsetX), y);
                outerPoints[2] = new PointF((float) (right - tanInsetX - offsetX), y);
                outerPoints[3] = new PointF((float) (right - sinInsetX - offsetX), (float) (cosInsetX + y));

                innerPoints[0] = new PointF((float) (right - cosInsetY - offsetX), (float) (sinInsetY + y));
                innerPoints[1] = new PointF(x, (float) (tanInsetY + y));
                innerPoints[2] = new PointF(x, (float) (tanInsetY + handleY + y));
                innerPoints[3] = new PointF(x, (float) (tanInsetY + handleY + productY + y));
            } else if (index == INDEX_BOTTOM_RIGHT) {
                float x = right - offsetX;
                float y = bottom - offsetY;

                arcBounds = new RectF(right - size * 2 - offsetX, bottom - size * 2 - offsetY, x, y);
                outerPoints[0] = new PointF((float) (right - sinInsetX - offsetX), (float) (bottom - cosInsetX - offsetY));
                outerPoints[1] = new PointF((float) (right - tanInsetX - offsetX), y);
                outerPoints[2] = new PointF((float) (right - tanInsetX - handleX - offsetX), y);
                outerPoints[3] = new PointF((float) (right - tanInsetX - handleX - productX - offsetX), y);

                innerPoints[0] = new PointF(x, (float) (bottom - tanInsetY - handleY - productY - offsetY));
                innerPoints[1] = new PointF(x, (float) (bottom - tanInsetY - handleY - offsetY));
                innerPoints[2] = new PointF(x, (float) (bottom - tanInsetY - offsetY));
                innerPoints[3] = new PointF((float) (right - cosInsetY - offsetX), (float) (bottom - sinInsetY - offsetY));
            } else if (index == INDEX_BOTTOM_LEFT) {
                float x = left + offsetX;
                float y = bottom - offsetY;

                arcBounds = new RectF(x, bottom - size * 2 - offsetY, size * 2 + x, y);
                outerPoints[0] = new PointF((float) (tanInsetX + handleX + productX + x), y);
                outerPoints[1] = new PointF((float) (tanInsetX + handleX + x), y);
                outerPoints[2] = new PointF((float) (tanInsetX + x), y);
                outerPoints[3] = new PointF((float) (sinInsetX + x), (float) (bottom - cosInsetX - offsetY));

                innerPoints[0] = new PointF((float) (cosInsetY + x), (float) (bottom - sinInsetY - offsetY));
                innerPoints[1] = new PointF(x, (float) (bottom - tanInsetY - offsetY));
                innerPoints[2] = new PointF(x, (float) (bottom - tanInsetY - handleY - offsetY));
                innerPoints[3] = new PointF(x, (float) (bottom - tanInsetY - handleY - productY - offsetY));
            }
        }
    }

    /**
     * Result of buildShape: the rectangle size, the ratios used, and one Edge per corner.
     */
    public static class Shape {
        public float width;

        public float height;

        /**
         * Copy of ratioY at build time; drawShape and toPath pass it as the arcRatio of their
         * straight-segment tests.
         */
        public double cornerRatioY;

        public float cornerRatioX;

        /**
         * Null until ensureEdges runs; any null edge makes isIncomplete true.
         */
        public Edge topLeftEdge;

        public Edge topRightEdge;

        public Edge bottomRightEdge;

        public Edge bottomLeftEdge;

        public Shape(float width, float height, double cornerRatioY, float cornerRatioX) {
            this.width = width;
            this.height = height;
            this.cornerRatioY = cornerRatioY;
            this.cornerRatioX = cornerRatioX;
            this.topLeftEdge = null;
            this.topRightEdge = null;
            this.bottomRightEdge = null;
            this.bottomLeftEdge = null;
        }
    }

    /**
     * Read once per buildShape call, so later changes leave shapes that were already built as they
     * are.
     */
    public float ratioY = DEFAULT_RATIO_Y;
    public float ratioX = DEFAULT_RATIO_X;

    // True when the two corners plus their smoothing extension use up the whole dimension.
    public static boolean getArcRatioCopy(float dimension, float firstSize, float secondSize, double arcRatio, float cornerRatioX) {
        // Example: with radii 40 and 40 and ratios 0.8 and 0.46, the limit is 80 * 1.368 = 109.44,
        // so a width of 100 returns true and 120 returns false. The right side equals the combined
        // reach of both blending curves, so false means a straight segment is left between them.
        return dimension <= (firstSize + secondSize) * (1 + arcRatio * cornerRatioX);
    }

    /**
     * Same test as getArcRatioCopy. getArcRatio and the drawing code use this one for widths, and
     * the other one for heights.
     */
    public static boolean getArcRatioCopy2(float dimension, float firstSize, float secondSize, double arcRatio, float cornerRatioX) {
        return dimension <= (firstSize + secondSize) * (1 + arcRatio * cornerRatioX);
    }

    /**
     * Returns the factor that, times the arcHandleLength handle, gives the last leg of the curve
     * past its second control point. handle * (result + 1) = eta * (q * DEFAULT_RATIO_X +
     * tan(theta / 2)), so tanInset + handle + product sums to eta * (1 + q * DEFAULT_RATIO_X).
     * theta 0 returns 0 because 3 * tan(theta / 2) would be a zero divisor.
     */
    public static double computeArcControlPoint(double q, double theta) {
        if (theta == 0)
            return 0;

        double w = theta / 2;
        double tan = Math.tan(w);
        double arcLength = q * DEFAULT_RATIO_X + tan;
        double scale = 2 * (Math.cos(theta) + 1);
        double denominator = 3 * Math.tan(w);
        return arcLength * scale / denominator - 1;
    }

    /**
     * Same formula as computeArcControlPoint; the horizontal side reaches it through getArcOffset
     * and the vertical side through getArcControl.
     */
    public static double computeArcOffset(double q, double theta) {
        if (theta == 0)
            return 0;

        double w = theta / 2;
        double tan = Math.tan(w);
        double arcLength = q * DEFAULT_RATIO_X + tan;
        double scale = 2 * (Math.cos(theta) + 1);
        double denominator = 3 * Math.tan(w);
        return arcLength * scale / denominator - 1;
    }

    /**
     * eta * (1 - cos a) and eta * (1 - sin a) are how far a point on the corner circle, a radians
     * off the middle of one square side, lies from the square's two sides; computePoints adds them
     * to the corner position.
     */
    public static double cosInset(float eta, double radianAngle) {
        return eta * (1 - Math.cos(radianAngle));
    }

    public static double sinInset(float eta, double radianAngle) {
        return eta * (1 - Math.sin(radianAngle));
    }

    public static double sinInsetCopy(float eta, double radianAngle) {
        return eta * (1 - Math.sin(radianAngle));
    }

    public static double cosInsetCopy(float eta, double radianAngle) {
        return eta * (1 - Math.cos(radianAngle));
    }

    /**
     * eta * (1 - tan(a / 2)) is the distance from the corner to where the arc's tangent at that
     * point meets the edge line; it is 0 when a is pi / 2 and eta when a is 0.
     */
    public static double tanInset(float eta, double radianAngle) {
        return eta * (1 - Math.tan(radianAngle / 2));
    }

    public static double tanInsetCopy(float eta, double radianAngle) {
        return eta * (1 - Math.tan(radianAngle / 2));
    }

    /**
     * Radians to degrees, as Canvas.drawArc and Path.arcTo expect.
     */
    public static double toDegrees(double value) {
        return value * 180 / Math.PI;
    }

    // Shrinks the smoothing ratio when the corners do not leave enough room for it.
    public static double getArcRatioAlt(float dimension, float inner, double arcRatio, float cornerRatioX) {
        final double nextArcRatio;
        if (getArcRatioCopy(dimension, inner, inner, arcRatio, cornerRatioX)) {
            // Example: dimension 100, inner 40 and cornerRatioX 0.46 give ratioValue 0.25 and a
            // ratio of about 0.543, so each curve ends 40 * (1 + 0.543 * 0.46) = 50 from its
            // corner and the two meet in the middle. The clamp keeps this branch within 0 to 1,
            // while the else branch passes arcRatio through unchanged.
            float ratioValue = dimension / (inner * 2) - 1;
            nextArcRatio = Math.max(Math.min(ratioValue / cornerRatioX, 1), 0);
        } else {
            nextArcRatio = arcRatio;
        }
        return nextArcRatio;
    }

    /**
     * Same result as getArcRatioAlt; getArcRatioX reaches it with the width.
     */
    public static double getArcRatio(float dimension, float inner, double arcRatio, float cornerRatioY) {
        final double nextArcRatio;
        if (getArcRatioCopy2(dimension, inner, inner, arcRatio, cornerRatioY)) {
            float ratioValue = dimension / (inner * 2) - 1;
            nextArcRatio = Math.max(Math.min(ratioValue / cornerRatioY, 1), 0);
        } else {
            nextArcRatio = arcRatio;
        }
        return nextArcRatio;
    }

    /**
     * pi * r / 4 radians: a ratio of 0.8 gives about 0.628 radians (36 degrees), and 1 gives 45
     * degrees.
     */
    public static double quarterAngleFromQ(double cornerRatioY) {
        return (Math.PI * cornerRatioY) / 4;
    }

    public static double quarterAngle(double dimension) {
        return (Math.PI * dimension) / 4;
    }

    /**
     * eta * 1.5 * tan(a / 2) / (cos a + 1): the gap between the curve's two control points, which
     * is zero when a is 0.
     */
    public static double arcHandleLength(float eta, double arcRatio) {
        return eta * 1.5 * Math.tan(arcRatio / 2) / (Math.cos(arcRatio) + 1);
    }

    public static double arcHandleLengthCopy(float eta, double arcRatio) {
        return eta * 1.5 * Math.tan(arcRatio / 2) / (Math.cos(arcRatio) + 1);
    }

    /**
     * Scales the handle by the computeArcControlPoint factor to get the curve's last leg.
     */
    public static double multiply(double arcRatio, double cornerRatioY) {
        return arcRatio * cornerRatioY;
    }

    public static double multiplyCopy(double arcRatio, double cornerRatioY) {
        return arcRatio * cornerRatioY;
    }

    /**
     * Horizontal-side ratio. getArcRatioY reaches the same formula through getArcRatioAlt, so both
     * sides behave alike.
     */
    public static double getArcRatioX(float dimension, float inner, double arcRatio, float cornerRatioX) {
        return getArcRatio(dimension, inner, arcRatio, cornerRatioX);
    }

    public static double getArcRatioY(float dimension, float inner, double arcRatio, float cornerRatioY) {
        return getArcRatioAlt(dimension, inner, arcRatio, cornerRatioY);
    }

    /**
     * This and the other one-line get methods below only forward to their twin helpers, so each
     * side of a corner calls its own copy of the same formula.
     */
    public static double getProductAlt(double arcRatio, double cornerRatioY) {
        return multiplyCopy(arcRatio, cornerRatioY);
    }

    public static double getArcControl(double q, double theta) {
        return computeArcControlPoint(q, theta);
    }

    public static double getCosInset(float eta, double radianAngle) {
        return cosInset(eta, radianAngle);
    }

    public static double getSinInsetCopy(float eta, double radianAngle) {
        return sinInsetCopy(eta, radianAngle);
    }

    public static double getTanInset(float eta, double radianAngle) {
        return tanInset(eta, radianAngle);
    }

    public static double getArcHandle(float eta, double arcRatio) {
        return arcHandleLength(eta, arcRatio);
    }

    public static double getProduct(double arcRatio, double cornerRatioY) {
        return multiply(arcRatio, cornerRatioY);
    }

    public static double getQuarterAngle(double dimension) {
        return quarterAngle(dimension);
    }

    public static double getQuarterAngleFromQ(double cornerRatioY) {
        return quarterAngleFromQ(cornerRatioY);
    }

    public static double getDegrees(double value) {
        return toDegrees(value);
    }

    public static double getArcOffset(double q, double theta) {
        return computeArcOffset(q, theta);
    }

    public static double getSinInset(float eta, double radianAngle) {
        return sinInset(eta, radianAngle);
    }

    public static double getCosInsetAlt(float eta, double radianAngle) {
        return cosInsetCopy(eta, radianAngle);
    }

    public static double getTanInsetAlt(float eta, double radianAngle) {
        return tanInsetCopy(eta, radianAngle);
    }

    public static double getArcHandleAlt(float eta, double arcRatio) {
        return arcHandleLengthCopy(eta, arcRatio);
    }

    /**
     * True when any corner Edge is missing, as for a Shape made with its constructor alone;
     * buildShape fills all four through ensureEdges.
     */
    public final boolean isIncomplete(@NonNull Shape shape) {
        return shape.topLeftEdge == null ||
                shape.topRightEdge == null ||
                shape.bottomRightEdge == null ||
                shape.bottomLeftEdge == null;
    }

    /**
     * Takes effect on the next buildShape call, the same as setRatioY.
     */
    public void setRatioX(float ratioX) {
        this.ratioX = ratioX;
    }

    public void setRatioY(float ratioY) {
        this.ratioY = ratioY;
    }

    /**
     * Uses one radius for both axes of every corner, with no offset.
     */
    @Nullable
    public Shape createShape(RectF rect, float radius) {
        return createShapeWithOffset(rect, radius, 0, 0);
    }

    @Nullable
    public Shape createShapeWithOffset(RectF rect, float radius, float offsetX, float offsetY) {
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        return buildShape(rect, radii, offsetX, offsetY);
    }

    /**
     * radii follows the buildShape layout, and missing trailing entries count as 0.
     */
    @Nullable
    public Shape createShapeFromArray(RectF rect, float[] radii) {
        return buildShape(rect, radii, 0, 0);
    }

    /**
     * rect gives the position and size, and the offsets move each corner inward by offsetX
     * horizontally and offsetY vertically.
     */
    @Nullable
    public Shape buildShape(RectF rect, float[] radii, float offsetX, float offsetY) {
        // With a null array there is no shape, so drawShape draws nothing and toPath returns an
        // empty path.
        if (radii == null) {
            return null;
        }

        float cornerRatioX = getRatioX();
        float cornerRatioY = getRatioY();

        float width = rect.width();
        float height = rect.height();

        Shape resultShape = new Shape(width, height, cornerRatioY, cornerRatioX);

        float topLeftRadius;
        float topLeftRadiusY;
        float topRightRadius;
        float topRightRadiusY;
        float bottomRightRadius;
        float bottomRightRadiusY;
        float bottomLeftRadius;
        float bottomLeftRadiusY;

        // Zero-filled copy, so NaN entries or a short array act as radius 0 and the caller's array
        // is only read.
        float[] safeRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        // Entries past the eighth are ignored.
        int radiiCount = Math.min(safeRadii.length, radii.length);
        for (int i = 0; i < radiiCount; i++) {
            if (!Float.isNaN(radii[i])) {
                safeRadii[i] = radii[i];
            }
        }

        // Pairs per corner, clockwise from top-left: the x radius, then the y radius.
        topLeftRadius = safeRadii[0];
        topLeftRadiusY = safeRadii[1];
        topRightRadius = safeRadii[2];
        topRightRadiusY = safeRadii[3];
        bottomRightRadius = safeRadii[4];
        bottomRightRadiusY = safeRadii[5];
        bottomLeftRadius = safeRadii[6];
        bottomLeftRadiusY = safeRadii[7];

        // When two neighbouring radii exceed the side, both are scaled in proportion so they sum
        // exactly to it. Example: width 100 with x radii 80 and 40 gives a sum of 120, so they
        // become 66.67 and 33.33; sum is taken before either value changes.
        if (topLeftRadius + topRightRadius > width) {
            float sum = topLeftRadius + topRightRadius;
            topRightRadius = width * topRightRadius / sum;
            topLeftRadius = width * topLeftRadius / sum;
        }
        // Same rule for the y radii down the right side; the next two checks cover the bottom and
        // the left.
        if (topRightRadiusY + bottomRightRadiusY > height) {
            float sum = topRightRadiusY + bottomRightRadiusY;
            topRightRadiusY = height * topRightRadiusY / sum;
            bottomRightRadiusY = height * bottomRightRadiusY / sum;
        }
        if (bottomRightRadius + bottomLeftRadius > width) {
            float sum = bottomRightRadius + bottomLeftRadius;
            bottomRightRadius = width * bottomRightRadius / sum;
            bottomLeftRadius = width * bottomLeftRadius / sum;
        }
        if (bottomLeftRadiusY + topLeftRadiusY > height) {
            float sum = bottomLeftRadiusY + topLeftRadiusY;
            bottomLeftRadiusY = height * bottomLeftRadiusY / sum;
            topLeftRadiusY = height * topLeftRadiusY / sum;
        }

        // The edges must exist before computePoints is called on them below.
        ensureEdges(resultShape);

        // Each corner stays circular, using the smaller of its x and y radius (30 and 50 give 30).
        // Because the scaling ran first, the chosen sizes still fit each side.
        topLeftRadius = Math.min(topLeftRadius, topLeftRadiusY);
        // cornerRatioY goes in as the wanted smoothing ratio and cornerRatioX as its reach factor.
        resultShape.topLeftEdge.computePoints(topLeftRadius, rect, offsetX, offsetY, cornerRatioY, cornerRatioX, Edge.INDEX_TOP_LEFT);

        topRightRadius = Math.min(topRightRadius, topRightRadiusY);
        resultShape.topRightEdge.computePoints(topRightRadius, rect, offsetX, offsetY, cornerRatioY, cornerRatioX, Edge.INDEX_TOP_RIGHT);

        bottomRightRadius = Math.min(bottomRightRadius, bottomRightRadiusY);
        resultShape.bottomRightEdge.computePoints(bottomRightRadius, rect, offsetX, offsetY, cornerRatioY, cornerRatioX, Edge.INDEX_BOTTOM_RIGHT);

        bottomLeftRadius = Math.min(bottomLeftRadius, bottomLeftRadiusY);
        resultShape.bottomLeftEdge.computePoints(bottomLeftRadius, rect, offsetX, offsetY, cornerRatioY, cornerRatioX, Edge.INDEX_BOTTOM_LEFT);

        return resultShape;
    }

    /**
     * Draws each piece as its own call, so arcs, blending curves and straight segments get
     * arcColor, curveColor and lineColor. A null shape draws nothing. The paint's color is changed
     * and keeps the last color set.
     */
    public void drawShape(Canvas canvas, Paint paint, @Nullable Shape shape, int lineColor, int arcColor, int curveColor) {
        if (shape == null) {
            return;
        }

        // Without all four edges, draws a rectangle at the origin, width by height, instead of the
        // outline.
        if (isIncomplete(shape)) {
            paint.setColor(lineColor);
            RectF rect = new RectF(0, 0, shape.width, shape.height);
            canvas.drawRect(rect, paint);
            return;
        }

        // Holds where the previous piece ended, so the next curve or line starts from it.
        PointF currentPoint = new PointF();

        // Top-left arc, starting at 180 + quarterAngleY degrees and running clockwise by
        // sweepAngle to outerPoints[0].
        paint.setColor(arcColor);
        canvas.drawArc(
                shape.topLeftEdge.arcBounds,
                (float) toDegrees(shape.topLeftEdge.quarterAngleY + Math.PI),
                shape.topLeftEdge.sweepAngle,
                false,
                paint
        );

        currentPoint.x = shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_LEFT].x;
        currentPoint.y = shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_LEFT].y;

        // A zero ratio means no curve, so currentPoint stays at the arc end and the straight line
        // starts there.
        if (shape.topLeftEdge.arcRatioX != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].x;
            currentPoint.y = shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].y;
        }

        // A straight top segment is drawn only when the width exceeds both curves' reach;
        // otherwise the curves already meet, and currentPoint is left where the top-left curve
        // ended.
        if (!getArcRatioCopy2(shape.width, shape.topLeftEdge.size, shape.topRightEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            paint.setColor(lineColor);
            canvas.drawLine(currentPoint.x, currentPoint.y, shape.topRightEdge.outerPoints[0].x, shape.topRightEdge.outerPoints[0].y, paint);
            currentPoint.x = shape.topRightEdge.outerPoints[0].x;
            currentPoint.y = shape.topRightEdge.outerPoints[0].y;
        }

        if (shape.topRightEdge.arcRatioX != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.topRightEdge.outerPoints[1].x,
                    shape.topRightEdge.outerPoints[1].y,
                    shape.topRightEdge.outerPoints[2].x,
                    shape.topRightEdge.outerPoints[2].y,
                    shape.topRightEdge.outerPoints[3].x,
                    shape.topRightEdge.outerPoints[3].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.topRightEdge.outerPoints[3].x;
            currentPoint.y = shape.topRightEdge.outerPoints[3].y;
        }

        // Top-right arc; it ends at innerPoints[0], which the next step takes as the start point.
        paint.setColor(arcColor);
        canvas.drawArc(
                shape.topRightEdge.arcBounds,
                (float) toDegrees(shape.topRightEdge.quarterAngleX + 4.71238898038469),
                shape.topRightEdge.sweepAngle,
                false,
                paint
        );

        currentPoint.x = shape.topRightEdge.innerPoints[Edge.INDEX_TOP_LEFT].x;
        currentPoint.y = shape.topRightEdge.innerPoints[Edge.INDEX_TOP_LEFT].y;

        if (shape.topRightEdge.arcRatioY != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.topRightEdge.innerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.topRightEdge.innerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].x;
            currentPoint.y = shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].y;
        }

        // Same gap test for the right side, using the height.
        if (!getArcRatioCopy(shape.height, shape.topRightEdge.size, shape.bottomRightEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            paint.setColor(lineColor);
            canvas.drawLine(currentPoint.x, currentPoint.y, shape.bottomRightEdge.innerPoints[0].x, shape.bottomRightEdge.innerPoints[0].y, paint);
            currentPoint.x = shape.bottomRightEdge.innerPoints[0].x;
            currentPoint.y = shape.bottomRightEdge.innerPoints[0].y;
        }

        if (shape.bottomRightEdge.arcRatioY != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.bottomRightEdge.innerPoints[1].x,
                    shape.bottomRightEdge.innerPoints[1].y,
                    shape.bottomRightEdge.innerPoints[2].x,
                    shape.bottomRightEdge.innerPoints[2].y,
                    shape.bottomRightEdge.innerPoints[3].x,
                    shape.bottomRightEdge.innerPoints[3].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.bottomRightEdge.innerPoints[3].x;
            currentPoint.y = shape.bottomRightEdge.innerPoints[3].y;
        }

        // Bottom-right arc, starting at quarterAngleY degrees, measured clockwise from the
        // positive x axis.
        paint.setColor(arcColor);
        canvas.drawArc(
                shape.bottomRightEdge.arcBounds,
                (float) toDegrees(shape.bottomRightEdge.quarterAngleY),
                shape.bottomRightEdge.sweepAngle,
                false,
                paint
        );

        currentPoint.x = shape.bottomRightEdge.outerPoints[Edge.INDEX_TOP_LEFT].x;
        currentPoint.y = shape.bottomRightEdge.outerPoints[Edge.INDEX_TOP_LEFT].y;

        if (shape.bottomRightEdge.arcRatioX != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.bottomRightEdge.outerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].x;
            currentPoint.y = shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].y;
        }

        if (!getArcRatioCopy2(shape.width, shape.bottomRightEdge.size, shape.bottomLeftEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            paint.setColor(lineColor);
            canvas.drawLine(currentPoint.x, currentPoint.y, shape.bottomLeftEdge.outerPoints[0].x, shape.bottomLeftEdge.outerPoints[0].y, paint);
            currentPoint.x = shape.bottomLeftEdge.outerPoints[0].x;
            currentPoint.y = shape.bottomLeftEdge.outerPoints[0].y;
        }

        if (shape.bottomLeftEdge.arcRatioX != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.bottomLeftEdge.outerPoints[1].x,
                    shape.bottomLeftEdge.outerPoints[1].y,
                    shape.bottomLeftEdge.outerPoints[2].x,
                    shape.bottomLeftEdge.outerPoints[2].y,
                    shape.bottomLeftEdge.outerPoints[3].x,
                    shape.bottomLeftEdge.outerPoints[3].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.bottomLeftEdge.outerPoints[3].x;
            currentPoint.y = shape.bottomLeftEdge.outerPoints[3].y;
        }

        // Bottom-left arc, starting 90 + quarterAngleX degrees round, at that corner's
        // outerPoints[3].
        paint.setColor(arcColor);
        canvas.drawArc(
                shape.bottomLeftEdge.arcBounds,
                (float) toDegrees(shape.bottomLeftEdge.quarterAngleX + Math.PI / 2),
                shape.bottomLeftEdge.sweepAngle,
                false,
                paint
        );

        currentPoint.x = shape.bottomLeftEdge.innerPoints[Edge.INDEX_TOP_LEFT].x;
        currentPoint.y = shape.bottomLeftEdge.innerPoints[Edge.INDEX_TOP_LEFT].y;

        if (shape.bottomLeftEdge.arcRatioY != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.bottomLeftEdge.innerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].x;
            currentPoint.y = shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].y;
        }

        if (!getArcRatioCopy(shape.height, shape.bottomLeftEdge.size, shape.topLeftEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            paint.setColor(lineColor);
            canvas.drawLine(currentPoint.x, currentPoint.y, shape.topLeftEdge.innerPoints[0].x, shape.topLeftEdge.innerPoints[0].y, paint);
            currentPoint.x = shape.topLeftEdge.innerPoints[0].x;
            currentPoint.y = shape.topLeftEdge.innerPoints[0].y;
        }

        // The last curve ends on the top-left arc's start, which closes the outline without a
        // separate segment.
        if (shape.topLeftEdge.arcRatioY != 0) {
            Path curvePath = new Path();
            curvePath.moveTo(currentPoint.x, currentPoint.y);
            curvePath.cubicTo(shape.topLeftEdge.innerPoints[1].x,
                    shape.topLeftEdge.innerPoints[1].y,
                    shape.topLeftEdge.innerPoints[2].x,
                    shape.topLeftEdge.innerPoints[2].y,
                    shape.topLeftEdge.innerPoints[3].x,
                    shape.topLeftEdge.innerPoints[3].y);
            paint.setColor(curveColor);
            canvas.drawPath(curvePath, paint);
            currentPoint.x = shape.topLeftEdge.innerPoints[3].x;
            currentPoint.y = shape.topLeftEdge.innerPoints[3].y;
        }
    }

    /**
     * Creates only the missing edges; existing ones are kept and later overwritten by
     * computePoints.
     */
    public final void ensureEdges(@NonNull Shape shape) {
        if (shape.topLeftEdge == null) {
            shape.topLeftEdge = new Edge();
        }
        if (shape.topRightEdge == null) {
            shape.topRightEdge = new Edge();
        }
        if (shape.bottomRightEdge == null) {
            shape.bottomRightEdge = new Edge();
        }
        if (shape.bottomLeftEdge == null) {
            shape.bottomLeftEdge = new Edge();
        }
    }

    public float getRatioX() {
        return ratioX;
    }

    public float getRatioY() {
        return ratioY;
    }

    /**
     * Writes the outline into outputPath, making a new one when it is null, and returns it. The
     * previous contents are cleared first, and a null shape leaves the path empty.
     */
    public Path toPath(Path outputPath, @Nullable Shape shape) {
        if (outputPath == null) {
            outputPath = new Path();
        }
        outputPath.reset();

        if (shape == null) {
            return outputPath;
        }

        if (isIncomplete(shape)) {
            RectF rect = new RectF(0, 0, shape.width, shape.height);
            outputPath.addRect(rect, Path.Direction.CCW);
            return outputPath;
        }

        // With zero sweep there is no arc, so the contour starts at outerPoints[0] instead.
        if (shape.topLeftEdge.sweepAngle != 0) {
            outputPath.arcTo(
                    shape.topLeftEdge.arcBounds,
                    (float) toDegrees(shape.topLeftEdge.quarterAngleY + Math.PI),
                    shape.topLeftEdge.sweepAngle);
        } else {
            outputPath.moveTo(shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_LEFT].x, shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_LEFT].y);
        }

        if (shape.topLeftEdge.arcRatioX != 0) {
            outputPath.cubicTo(shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.topLeftEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].y
            );
        }

        // lineTo runs only when a straight top segment is left; otherwise the next cubic continues
        // from the current point.
        if (!getArcRatioCopy2(shape.width, shape.topLeftEdge.size, shape.topRightEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            outputPath.lineTo(shape.topRightEdge.outerPoints[0].x, shape.topRightEdge.outerPoints[0].y);
        }

        if (shape.topRightEdge.arcRatioX != 0) {
            outputPath.cubicTo(shape.topRightEdge.outerPoints[1].x,
                    shape.topRightEdge.outerPoints[1].y,
                    shape.topRightEdge.outerPoints[2].x,
                    shape.topRightEdge.outerPoints[2].y,
                    shape.topRightEdge.outerPoints[3].x,
                    shape.topRightEdge.outerPoints[3].y
            );
        }

        // Path.arcTo joins the arc to the current point with a straight line when they differ. It
        // is skipped at zero sweep, so the next cubic starts from the previous end.
        if (shape.topRightEdge.sweepAngle != 0) {
            outputPath.arcTo(
                    shape.topRightEdge.arcBounds,
                    (float) toDegrees(shape.topRightEdge.quarterAngleX + 4.71238898038469),
                    shape.topRightEdge.sweepAngle);
        }

        if (shape.topRightEdge.arcRatioY != 0) {
            outputPath.cubicTo(shape.topRightEdge.innerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.topRightEdge.innerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.topRightEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].y
            );
        }

        if (!getArcRatioCopy(shape.height, shape.topRightEdge.size, shape.bottomRightEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            outputPath.lineTo(shape.bottomRightEdge.innerPoints[0].x, shape.bottomRightEdge.innerPoints[0].y);
        }

        if (shape.bottomRightEdge.arcRatioY != 0) {
            outputPath.cubicTo(shape.bottomRightEdge.innerPoints[1].x,
                    shape.bottomRightEdge.innerPoints[1].y,
                    shape.bottomRightEdge.innerPoints[2].x,
                    shape.bottomRightEdge.innerPoints[2].y,
                    shape.bottomRightEdge.innerPoints[3].x,
                    shape.bottomRightEdge.innerPoints[3].y
            );
        }

        if (shape.bottomRightEdge.sweepAngle != 0) {
            outputPath.arcTo(
                    shape.bottomRightEdge.arcBounds,
                    (float) toDegrees(shape.bottomRightEdge.quarterAngleY),
                    shape.bottomRightEdge.sweepAngle);
        }

        if (shape.bottomRightEdge.arcRatioX != 0) {
            outputPath.cubicTo(shape.bottomRightEdge.outerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.bottomRightEdge.outerPoints[Edge.INDEX_BOTTOM_LEFT].y
            );
        }

        if (!getArcRatioCopy2(shape.width, shape.bottomRightEdge.size, shape.bottomLeftEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            outputPath.lineTo(shape.bottomLeftEdge.outerPoints[0].x, shape.bottomLeftEdge.outerPoints[0].y);
        }

        if (shape.bottomLeftEdge.arcRatioX != 0) {
            outputPath.cubicTo(shape.bottomLeftEdge.outerPoints[1].x,
                    shape.bottomLeftEdge.outerPoints[1].y,
                    shape.bottomLeftEdge.outerPoints[2].x,
                    shape.bottomLeftEdge.outerPoints[2].y,
                    shape.bottomLeftEdge.outerPoints[3].x,
                    shape.bottomLeftEdge.outerPoints[3].y
            );
        }

        if (shape.bottomLeftEdge.sweepAngle != 0) {
            outputPath.arcTo(
                    shape.bottomLeftEdge.arcBounds,
                    (float) toDegrees(shape.bottomLeftEdge.quarterAngleX + Math.PI / 2),
                    shape.bottomLeftEdge.sweepAngle);
        }

        if (shape.bottomLeftEdge.arcRatioY != 0) {
            outputPath.cubicTo(shape.bottomLeftEdge.innerPoints[Edge.INDEX_TOP_RIGHT].x,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_TOP_RIGHT].y,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].x,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_RIGHT].y,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].x,
                    shape.bottomLeftEdge.innerPoints[Edge.INDEX_BOTTOM_LEFT].y
            );
        }

        if (!getArcRatioCopy(shape.height, shape.bottomLeftEdge.size, shape.topLeftEdge.size, shape.cornerRatioY, shape.cornerRatioX)) {
            outputPath.lineTo(shape.topLeftEdge.innerPoints[0].x, shape.topLeftEdge.innerPoints[0].y);
        }

        if (shape.topLeftEdge.arcRatioY != 0) {
            outputPath.cubicTo(shape.topLeftEdge.innerPoints[1].x,
                    shape.topLeftEdge.innerPoints[1].y,
                    shape.topLeftEdge.innerPoints[2].x,
                    shape.topLeftEdge.innerPoints[2].y,
                    shape.topLeftEdge.innerPoints[3].x,
                    shape.topLeftEdge.innerPoints[3].y
            );
        }

        // Joins the end of the top-left inner curve back to the contour start.
        outputPath.close();

        return outputPath;
    }
}
