/*
 * Finds a square or rectangular two-dimensional code in a binary image and samples it into a
 * module grid. detect takes four corners from WhiteRectangleDetector and counts black/white
 * transitions along each side. It treats the two sides with the fewest transitions as solid edges
 * meeting at one corner, derives the remaining corner, and estimates the grid size from
 * transitions toward it. The far corner is then refined with estimateAlignmentPoint or
 * estimateAlignmentPointDual, and GridSampler maps the four corners onto that grid.
 * calculateTransitions supplies every count, and isInside limits candidate points to the image.
 */
package app.qrcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class QrCodeDetector {
    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    /**
     * Throws NotFoundException when WhiteRectangleDetector rejects the image.
     */
    public QrCodeDetector(BitMatrix bitMatrix) throws NotFoundException {
        this.image = bitMatrix;
        this.rectangleDetector = new WhiteRectangleDetector(bitMatrix);
    }

    /**
     * Euclidean distance rounded to the nearest whole pixel.
     */
    public static int measureDistance(ResultPoint from, ResultPoint to) {
        return MathUtils.round(ResultPoint.distance(from, to));
    }

    /**
     * Counts how often each corner appears as a side endpoint; an absent key starts at 1.
     */
    public static void incrementCount(Map<ResultPoint, Integer> map, ResultPoint point) {
        Integer num = map.get(point);
        map.put(point, Integer.valueOf(num == null ? 1 : num.intValue() + 1));
    }

    /**
     * Maps the cell centres of a dimensionX by dimensionY grid to image points: top-left (0.5,
     * 0.5) to pointA, top-right to pointD, bottom-right to pointC and bottom-left to pointB. The
     * source points therefore go around the shape as A, D, C, B rather than in parameter order.
     */
    public static BitMatrix sampleGrid(BitMatrix bitMatrix, ResultPoint pointA, ResultPoint pointB, ResultPoint pointC, ResultPoint pointD, int dimensionX, int dimensionY) throws NotFoundException {
        return GridSampler.getInstance().sampleGrid(bitMatrix, dimensionX, dimensionY, 0.5f, 0.5f, dimensionX - 0.5f, 0.5f, dimensionX - 0.5f, dimensionY - 0.5f, 0.5f, dimensionY - 0.5f, pointA.getX(), pointA.getY(), pointD.getX(), pointD.getY(), pointC.getX(), pointC.getY(), pointB.getX(), pointB.getY());
    }

    /**
     * pointA is the corner where the solid edges meet, B and C are the ends of those edges, and D
     * is the derived fourth corner. Each candidate pushes D one module further out, either along
     * C-to-D with a module of |AB|/dimension or along B-to-D with |AC|/dimension. Returns null
     * when neither candidate lies in the image and the inside one when only one does. Otherwise it
     * returns the candidate whose counts from C and from B differ least, with ties going to
     * candidate1.
     */
    public final ResultPoint estimateAlignmentPoint(ResultPoint pointA, ResultPoint pointB, ResultPoint pointC, ResultPoint pointD, int dimension) {
        // Example: |AB| of 200 px over 20 modules gives a step of 10 px.
        float step = (float) measureDistance(pointA, pointB) / dimension;
        int distanceCD = measureDistance(pointC, pointD);
        float deltaX = pointD.getX() - pointC.getX();
        float deltaY = pointD.getY() - pointC.getY();
        float lengthCD = distanceCD;
        ResultPoint candidate1 = new ResultPoint(pointD.getX() + ((deltaX / lengthCD) * step), pointD.getY() + (step * (deltaY / lengthCD)));
        float step2 = (float) measureDistance(pointA, pointC) / dimension;
        int distanceBD = measureDistance(pointB, pointD);
        float deltaX2 = pointD.getX() - pointB.getX();
        float deltaY2 = pointD.getY() - pointB.getY();
        float lengthBD = distanceBD;
        ResultPoint candidate2 = new ResultPoint(pointD.getX() + ((deltaX2 / lengthBD) * step2), pointD.getY() + (step2 * (deltaY2 / lengthBD)));
        if (!isInside(candidate1)) {
            return isInside(candidate2) ? candidate2 : null;
        }
        if (isInside(candidate2)) {
            return Math.abs(calculateTransitions(pointC, candidate1).getTransitions() - calculateTransitions(pointB, candidate1).getTransitions()) <= Math.abs(calculateTransitions(pointC, candidate2).getTransitions() - calculateTransitions(pointB, candidate2).getTransitions()) ? candidate1 : candidate2;
        }
        return candidate1;
    }

    /**
     * Rectangular variant: the step along C-to-D uses dimensionX and the step along B-to-D uses
     * dimensionY. When both candidates are inside, the one whose counts from C and B come closest
     * in total to dimensionX and dimensionY wins, with ties going to candidate1.
     */
    public final ResultPoint estimateAlignmentPointDual(ResultPoint pointA, ResultPoint pointB, ResultPoint pointC, ResultPoint pointD, int dimensionX, int dimensionY) {
        float step = (float) measureDistance(pointA, pointB) / dimensionX;
        int distanceCD = measureDistance(pointC, pointD);
        float deltaX = pointD.getX() - pointC.getX();
        float deltaY = pointD.getY() - pointC.getY();
        float lengthCD = distanceCD;
        ResultPoint candidate1 = new ResultPoint(pointD.getX() + ((deltaX / lengthCD) * step), pointD.getY() + ((deltaY / lengthCD) * step));
        float step2 = (float) measureDistance(pointA, pointC) / dimensionY;
        int distanceBD = measureDistance(pointB, pointD);
        float deltaX2 = pointD.getX() - pointB.getX();
        float deltaY2 = pointD.getY() - pointB.getY();
        float lengthBD = distanceBD;
        ResultPoint candidate2 = new ResultPoint(pointD.getX() + ((deltaX2 / lengthBD) * step2), pointD.getY() + (step2 * (deltaY2 / lengthBD)));
        if (!isInside(candidate1)) {
            return isInside(candidate2) ? candidate2 : null;
        }
        if (isInside(candidate2)) {
            return Math.abs(dimensionX - calculateTransitions(pointC, candidate1).getTransitions()) + Math.abs(dimensionY - calculateTransitions(pointB, candidate1).getTransitions()) <= Math.abs(dimensionX - calculateTransitions(pointC, candidate2).getTransitions()) + Math.abs(dimensionY - calculateTransitions(pointB, candidate2).getTransitions()) ? candidate1 : candidate2;
        }
        return candidate1;
    }

    public DetectorResult detect() throws NotFoundException {
        // Sides are measured as A-B, A-C, B-D and C-D, so A and D, and B and C, are treated as
        // opposite corners.
        ResultPoint[] corners = this.rectangleDetector.detect();
        ResultPoint pointA = corners[0];
        ResultPoint pointB = corners[1];
        ResultPoint pointC = corners[2];
        ResultPoint pointD = corners[3];
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(calculateTransitions(pointA, pointB));
        arrayList.add(calculateTransitions(pointA, pointC));
        arrayList.add(calculateTransitions(pointB, pointD));
        arrayList.add(calculateTransitions(pointC, pointD));
        // Ascending by transition count, so the first two entries are the sides with the fewest
        // colour changes.
        Collections.sort(arrayList, new TransitionComparator());
        ResultPointPair resultPointPair = (ResultPointPair) arrayList.get(0);
        ResultPointPair resultPointPair2 = (ResultPointPair) arrayList.get(1);
        Map<ResultPoint, Integer> map = new HashMap<>();
        incrementCount(map, resultPointPair.getFrom());
        incrementCount(map, resultPointPair.getTo());
        incrementCount(map, resultPointPair2.getFrom());
        incrementCount(map, resultPointPair2.getTo());
        ResultPoint sharedCorner = null;
        ResultPoint firstOther = null;
        ResultPoint secondOther = null;
        // Two adjacent sides share one endpoint, which is counted twice and becomes sharedCorner;
        // the other two land in firstOther and secondOther. If the two lowest-count sides are
        // opposite, all four points count once, sharedCorner stays null and detection fails.
        for (Map.Entry<ResultPoint, Integer> entry : map.entrySet()) {
            ResultPoint point = entry.getKey();
            if (entry.getValue().intValue() == 2) {
                sharedCorner = point;
            } else if (firstOther == null) {
                firstOther = point;
            } else {
                secondOther = point;
            }
        }
        if (firstOther == null || sharedCorner == null || secondOther == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint[] ordered = {firstOther, sharedCorner, secondOther};
        // ResultPoint.orderBestPatterns places the point not on the longest of the three distances
        // in the middle slot and orders the outer two by the sign of their cross product, which
        // gives a fixed orientation.
        ResultPoint.orderBestPatterns(ordered);
        ResultPoint first = ordered[0];
        ResultPoint middle = ordered[1];
        ResultPoint last = ordered[2];
        // pointA is reused to hold the one corner missing from the map. Example: with A, B and D
        // in the map and C absent, the branches end at pointA = pointC; if A itself is absent, it
        // already holds the answer.
        if (map.containsKey(pointA)) {
            if (!map.containsKey(pointB)) {
                pointA = pointB;
            } else if (map.containsKey(pointC)) {
                pointA = pointD;
            } else {
                pointA = pointC;
            }
        }
        // Counts along the two sides leading to the far corner.
        int transitions = calculateTransitions(last, pointA).getTransitions();
        int transitions2 = calculateTransitions(first, pointA).getTransitions();
        // Odd counts round up to even, then 2 is added. Example: 15 transitions become 16, so
        // dimensionX is 18.
        if ((transitions & 1) == 1) {
            transitions++;
        }
        int dimensionX = transitions + 2;
        if ((transitions2 & 1) == 1) {
            transitions2++;
        }
        int dimensionY = transitions2 + 2;
        // Treats the shape as square when neither dimension reaches 7/4 of the other. Example: 18
        // and 12 pass (72 < 84 and 48 < 126); 18 and 10 fail because 72 is not below 70.
        if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {
            ResultPoint alignmentPoint = estimateAlignmentPoint(middle, first, last, pointA, Math.min(dimensionY, dimensionX));
            if (alignmentPoint != null) {
                pointA = alignmentPoint;
            }
            int transitions3 = calculateTransitions(last, pointA).getTransitions();
            int transitions4 = calculateTransitions(first, pointA).getTransitions();
            // The square case uses one size for both axes: the larger recount plus one, rounded up
            // to even, with no further +2. Example: counts of 16 and 17 give 18.
            int dimension = Math.max(transitions3, transitions4) + 1;
            if ((dimension & 1) == 1) {
                dimension++;
            }
            transitions = dimension;
            transitions2 = transitions;
        } else {
            ResultPoint alignmentPoint = estimateAlignmentPointDual(middle, first, last, pointA, dimensionX, dimensionY);
            if (alignmentPoint != null) {
                pointA = alignmentPoint;
            }
            int transitions5 = calculateTransitions(last, pointA).getTransitions();
            int transitions6 = calculateTransitions(first, pointA).getTransitions();
            // The rectangular case keeps each recount, rounded up to even, as that axis's size.
            if ((transitions5 & 1) == 1) {
                transitions5++;
            }
            if ((transitions6 & 1) == 1) {
                transitions6++;
            }
            transitions = transitions5;
            transitions2 = transitions6;
        }
        // The result points come back in the same order they were passed to sampleGrid.
        return new DetectorResult(sampleGrid(this.image, last, middle, first, pointA, transitions, transitions2), new ResultPoint[]{last, middle, first, pointA});
    }

    /**
     * x may be 0, but y must be strictly positive; both must be below the image size.
     */
    public final boolean isInside(ResultPoint point) {
        return point.getX() >= 0.0f && point.getX() < ((float) this.image.getWidth()) && point.getY() > 0.0f && point.getY() < ((float) this.image.getHeight());
    }

    // Walks the line between both points (Bresenham) and counts colour changes.
    public final ResultPointPair calculateTransitions(ResultPoint from, ResultPoint to) {
        // Endpoints are truncated to whole pixels.
        int x = (int) from.getX();
        int y = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        int distanceY = Math.abs(toY - y);
        int distanceX = Math.abs(toX - x);
        // For steep lines the axes are swapped so the loop always steps one pixel along the longer
        // axis; the get calls swap them back when reading the image.
        boolean steep = distanceY > distanceX;
        if (steep) {
            int temp = y;
            y = x;
            x = temp;
            temp = toY;
            toY = toX;
            toX = temp;
        }
        int dx = Math.abs(toX - x);
        int dy = Math.abs(toY - y);
        // The error term starts at minus half the run, so the minor axis steps near the midpoint
        // between pixel rows.
        int error = -dx / 2;
        int yStep = y < toY ? 1 : -1;
        int xStep = x < toX ? 1 : -1;
        int count = 0;
        // The start pixel's colour is the reference. The end pixel is never sampled, because the
        // loop stops once x reaches toX.
        boolean inBlack = this.image.get(steep ? y : x, steep ? x : y);
        for (; x != toX; x += xStep) {
            boolean isBlack = this.image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                count++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early if the minor axis has already reached its target.
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return new ResultPointPair(from, to, count);
    }

    /**
     * Holds a side's endpoints and its transition count; detect uses the endpoints to find which
     * corner two sides share.
     */
    public static final class ResultPointPair {
        public final ResultPoint from;
        public final ResultPoint to;
        public final int transitions;

        public ResultPointPair(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        public ResultPoint getFrom() {
            return this.from;
        }

        public ResultPoint getTo() {
            return this.to;
        }

        public int getTransitions() {
            return this.transitions;
        }

        public String toString() {
            return this.from + "/" + this.to + '/' + this.transitions;
        }
    }

    /**
     * Orders pairs by ascending transition count.
     */
    public static final class TransitionComparator implements Serializable, Comparator<ResultPointPair> {
        public TransitionComparator() {
        }

        @Override // java.util.Comparator
        public int compare(ResultPointPair resultPointPair, ResultPointPair resultPointPair2) {
            return resultPointPair.getTransitions() - resultPointPair2.getTransitions();
        }
    }
}
