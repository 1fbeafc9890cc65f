/*
 * Builds and renders a rounded rectangle in which each corner is a circular arc joined to its two
 * edges by cubic Bézier curves. buildCorners, or its uniform wrappers, reads the current ratio and
 * smoothing, fits the per-corner radii to the rectangle, and has each Corner work out its arc
 * bounds, sweep and the four points of each of its two curves. The results are stored in the
 * shared ShapeState. drawShape and toPath then walk the corners clockwise from top left, adding
 * for each an arc, its curves and, where the edge has room, a straight segment. Both read shape,
 * so buildCorners must have run first, because shape stays null until then.
 */
package corner.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class SmoothRoundRect {
    /**
     * Not a pixel radius: buildCorners passes it as the ratio r to clampRatio, where it becomes a
     * corner's extent whenever the edge is long enough. The default is 0.8.
     */
    public float radius;

    /**
     * Multiplies the ratio in the edge-fit checks and scales the extra length that solveArc adds
     * to each transition curve.
     */
    public float smoothing;
    /**
     * Replaced by a new ShapeState on every buildCorners call and read by drawShape, toPath and
     * incomplete.
     */
    public ShapeState shape;


    /**
     * Maps an extent in 0..1 to an angle in 0..PI/4; for example, 0.8 gives about 0.628 rad (36°)
     * of the quarter circle for one transition curve.
     */
    public static double quarterAngle(double r) {
        return Math.PI / 4 * r;
    }
    /**
     * Returns a factor that controlLength is multiplied by to get the curve's extra reach along
     * the edge. The s == 0 guard avoids dividing by tan(0). Callers pass
     * extent*smoothing/defaultSmoothing as r, and 0.46f equals defaultSmoothing, so r*0.46f works
     * out to extent*smoothing. For extent 0.8 and s 0.628 it gives about 1.572.
     */
    public static double solveArc(double r,double s) {return s == 0.0? 0.0: ((Math.tan(s/2) + r*0.46f) * 2 * (Math.cos(s) + 1)/(3*Math.tan(s/2)) - 1);}
    /**
     * If the edge cannot hold two corners at full ratio, the extent shrinks to (edge/(2*radius) -
     * 1)/smoothing, clamped to 0..1. For example, edge 50, radius 20 and smoothing 0.46 give
     * 0.543, and edge 30 gives 0. Otherwise ratio is returned unchanged.
     */
    public static double clampRatio(float edge,float radius,double ratio,float smoothing) {
        return SmoothRoundRect.edgeFitsH(edge,radius,radius,ratio,smoothing)?Math.max(Math.min((1.0F*edge/(2.0F*radius) - 1.0F)/smoothing, 1),0):ratio;
    }
    /**
     * Length of one Bézier handle along the edge. With radius 20 and angle 0.628 this is
     * 20*3*0.3249/(2*1.809), which is about 5.39.
     */
    public static double controlLength(float radius,double angle) {return radius*3.0*Math.tan(angle/2.0)/(2*(Math.cos(angle)+1));}
    /**
     * Distance from the box corner along the edge to the first control point; radius 20 and angle
     * 0.628 give 13.50.
     */
    public static double tanOffset(float radius,double angle) {return radius*(1.0 - Math.tan(angle/2.0));}
    /**
     * The sin and cos offsets give where the arc meets a curve, measured from the box corner. With
     * radius 20 and 36°, these are 8.24 and 3.82.
     */
    public static double sinOffset(float radius,double angle) {return radius*(1.0 - Math.sin(angle));}
    public static double cosOffset(float radius,double angle) {return radius*(1.0 - Math.cos(angle));}
    public static double toDegrees(double radians) {return radians*180/Math.PI;}


    /**
     * Geometry of one corner, written by update and read by drawShape and toPath.
     */
    public static class Corner {
        public float sweepAngle; // angle of arc
        /**
         * Square of side 2*cornerRadius that holds the corner's circle, used as the oval for
         * drawArc and arcTo.
         */
        public RectF bounds;
        /**
         * Stored in path order. Index 0 is where the curve starts, 1 and 2 are its control points
         * and 3 is where it ends. Which end lies on the circle depends on the corner.
         */
        public PointF[] outerPoints = new PointF[4];
        public PointF[] innerPoints= new PointF[4];
        /**
         * Circular radius actually used, the smaller of the corner's horizontal and vertical radii
         * after fitting.
         */
        public float cornerRadius;

        public static final int CORNER_TOP_LEFT = 0;
        public static final int CORNER_TOP_RIGHT = 1;
        public static final int CORNER_BOTTOM_RIGHT = 2;
        public static final int CORNER_BOTTOM_LEFT = 3;

        /**
         * Both lie in 0..1 after clamping. A value of 0 means that side has no transition curve.
         */
        public double horizontalExtent,verticalExtent;
        /**
         * angleOffset comes from verticalExtent and startAngle from horizontalExtent. Each takes
         * up to PI/4 of the corner's quarter circle.
         */
        public double angleOffset;
        public double startAngle;

        /**
         * Fills every field for the corner chosen by corner. canvasLeft and canvasTop are added on
         * the left and top sides and subtracted on the right and bottom sides, so they move the
         * corners inward from all four sides. If corner matches none of the four constants, bounds
         * and points are left unchanged.
         */
        public void update(float radius,RectF rect,float canvasLeft,float canvasTop, double r, float smoothing, int corner) {
            cornerRadius = radius;
            float cornerWidth = rect.width();
            float cornerHeight = rect.height();
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;

            // Uses the whole rectangle's width and height, not a per-corner share, to decide how
            // far this corner's curves may reach.
            horizontalExtent = clampRatioAlt(cornerWidth, cornerRadius, r, smoothing);
            verticalExtent = clampRatio(cornerHeight, cornerRadius, r, smoothing);

            startAngle = quarterAngleAlt(horizontalExtent);
            angleOffset = quarterAngle(verticalExtent);
            // Whatever the two curves leave of 90°. With both extents at 0.8, this is 90 - 36 - 36
            // = 18 degrees; with both at 1, the arc vanishes.
            sweepAngle = (float) toDegrees(Math.PI/2  - angleOffset - startAngle);

            // Extra reach of the curve past the second handle. With extent 0.8, smoothing 0.46,
            // radius 20 and 36°, this is 1.572*5.39, about 8.47.
            double ohl0 = multiplyAlt(solveArcAlt(horizontalExtent * smoothing / defaultSmoothing,startAngle),controlLengthAlt(cornerRadius,startAngle));
            double ohc0 = cosOffsetAlt(cornerRadius,startAngle);
            double ohs0 = sinOffsetAlt(cornerRadius,startAngle);
            double ohh0 = tanOffsetAlt(cornerRadius,startAngle);
            double ohl = controlLengthAlt(cornerRadius,startAngle);

            // The same quantities for the curve on the vertical edge, built from angleOffset.
            double ovc0 = cosOffset(cornerRadius,angleOffset);
            double ovs0 = sinOffset(cornerRadius,angleOffset);
            double ovh0 = tanOffset(cornerRadius,angleOffset);
            double ovl = controlLength(cornerRadius,angleOffset);
            double ovm = multiply(solveArc(verticalExtent * smoothing / defaultSmoothing,angleOffset),controlLength(cornerRadius,angleOffset));

            // Outer points run along the horizontal edge, inner points along the vertical edge.
            if (corner == CORNER_TOP_LEFT) {
                bounds = new RectF((left + canvasLeft), (top + canvasTop), ((left + canvasLeft) + 2 * cornerRadius), ((top + canvasTop) + 2 * cornerRadius));
                // The arc's end point on the circle. Relative to the corner this is (8.24, 3.82)
                // for the example, matching 234°, where the top-left arc ends.
                outerPoints[0] = new PointF((float) (ohs0 + (left + canvasLeft)), (float) (ohc0 + (top + canvasTop)));
                outerPoints[1] = new PointF((float)(ohh0 + (left + canvasLeft)),top + canvasTop);
                outerPoints[2] = new PointF((float)(ohh0 + ohl + (left + canvasLeft)),top + canvasTop);
                // Where the top edge's straight part begins: 13.50 + 5.39 + 8.47 = 27.36 from the
                // left in the example.
                outerPoints[3] = new PointF((float)(ohh0 + ohl + ohl0 + (left + canvasLeft)),top + canvasTop);

                // Points run from the left edge down at ovh0+ovl+ovm up to the circle, since the
                // path reaches this curve last on its way back to the arc start.
                innerPoints[0] = new PointF(left + canvasLeft,(float) (ovh0 + ovl + ovm + (top + canvasTop)));
                innerPoints[1] = new PointF(left + canvasLeft,(float) (ovh0 + ovl + (top + canvasTop)));
                innerPoints[2] = new PointF(left + canvasLeft,(float) (ovh0 + (top + canvasTop)));
                // Arc start point; at 216° the circle point is (3.82, 8.24) from the corner.
                innerPoints[3] = new PointF((float) (ovc0 + (left + canvasLeft)),(float) (ovs0 + (top + canvasTop)));

             }else if (corner == CORNER_TOP_RIGHT) {
                // Mirrors the top-left corner, subtracting canvasLeft so the inset pulls this
                // corner left.
                bounds = new RectF((right - (2 * cornerRadius)) - canvasLeft,
                                    top + canvasTop,
                                    right - canvasLeft,
                                    ((top + canvasTop) + 2 * cornerRadius));

                // Reversed compared with top left, because clockwise travel reaches the edge point
                // before the circle point here.
                outerPoints[0] = new PointF((float) (right - ohh0 - ohl - ohl0 - canvasLeft), top + canvasTop);
                outerPoints[1] = new PointF((float) (right - ohh0 - ohl - canvasLeft),top + canvasTop);
                outerPoints[2] = new PointF((float) (right - ohh0 - canvasLeft),top + canvasTop);
                outerPoints[3] = new PointF((float) (right - ohs0 - canvasLeft),(float)(ohc0 + (top + canvasTop)));

                innerPoints[0] = new PointF((float) (right - ovc0 - canvasLeft),(float) (ovs0 + (top + canvasTop)));
                innerPoints[1] = new PointF(right - canvasLeft,(float) (ovh0 + (top + canvasTop)));
                innerPoints[2] = new PointF(right - canvasLeft,(float) (ovh0 + ovl + (top + canvasTop)));
                innerPoints[3] = new PointF(right - canvasLeft,(float) (ovh0 + ovl + ovm + (top + canvasTop)));
            }
            else if (corner == CORNER_BOTTOM_RIGHT) {
                 // Mirrors the top-left corner on both axes; canvasTop is subtracted so the inset
                 // pulls upward.
                 bounds = new RectF((right - 2*cornerRadius) - canvasLeft,(bottom - 2*cornerRadius) - canvasTop,(right-canvasLeft),bottom - canvasTop);

                 outerPoints[0] = new PointF((float)(right - ohs0 - canvasLeft),(float) (bottom - ohc0 - canvasTop));
                 outerPoints[1] = new PointF((float)(right - ohh0 - canvasLeft),bottom - canvasTop);
                 outerPoints[2] = new PointF((float)(right - ohh0 - ohl - canvasLeft),bottom - canvasTop);
                 outerPoints[3] = new PointF((float)(right - ohh0 - ohl - ohl0 - canvasLeft),bottom - canvasTop);

                 // The path arrives from the right edge here, so index 0 is the point farthest up
                 // the edge and index 3 is on the circle.
                 innerPoints[0] = new PointF(right - canvasLeft,(float) (bottom - ovh0 - ovl - ovm - canvasTop));
                 innerPoints[1] = new PointF(right - canvasLeft,(float) (bottom - ovh0 - ovl - canvasTop));
                 innerPoints[2] = new PointF(right - canvasLeft,(float) (bottom - ovh0 - canvasTop));
                 innerPoints[3] = new PointF((float)(right - ovc0 - canvasLeft),(float) (bottom - ovs0 - canvasTop));

            }
            else if (corner == CORNER_BOTTOM_LEFT) {
                // Mirrors top left vertically: left side plus canvasLeft, bottom minus canvasTop.
                bounds = new RectF((left+canvasLeft),(bottom - 2 * cornerRadius) - canvasTop,((left + canvasLeft) + 2 * cornerRadius),(bottom - canvasTop));

                // The path comes along the bottom edge leftward, so the edge point is index 0 and
                // the circle point is index 3.
                outerPoints[0] = new PointF((float) (ohh0 + ohl + ohl0 + (left + canvasLeft)), bottom - canvasTop);
                outerPoints[1] = new PointF((float) (ohh0 + ohl + (left + canvasLeft)),bottom - canvasTop);
                outerPoints[2] = new PointF((float) (ohh0 + (left + canvasLeft)),bottom - canvasTop);
                outerPoints[3] = new PointF((float) (ohs0 + (left + canvasLeft)),(float)(bottom - ohc0 - canvasTop));

                innerPoints[0] = new PointF((float) (ovc0 + (left + canvasLeft)),(float) (bottom - ovs0 - canvasTop));
                innerPoints[1] = new PointF(left + canvasLeft,(float) (bottom - ovh0 - canvasTop));
                innerPoints[2] = new PointF(left + canvasLeft,(float) (bottom - ovh0 - ovl - canvasTop));
                innerPoints[3] = new PointF(left + canvasLeft,(float) (bottom - ovh0 - ovl - ovm - canvasTop));

            }
        }
    }
    /**
     * Snapshot of one build: the rectangle size, the ratio and smoothing used, and the four
     * corners.
     */
    public static class ShapeState {
        public ShapeState(float width, float height, double r, float smoothValue) {
            this.width = width;
            this.height = height;
            radiusValue = r;
            smoothingValue = smoothValue;
            // The corners stay null until ensureCorners runs, which incomplete() uses to pick the
            // rectangle fallback.
            topLeft = null;
            topRight = null;
            bottomRight = null;
            bottomLeft = null;
        }
        public float width;
        public float height;
        /**
         * Kept so the edge checks in drawShape and toPath use the values the corners were built
         * with, not later setter values.
         */
        public double radiusValue;
        public float smoothingValue;
        public Corner topLeft;
        public Corner topRight;
        public Corner bottomRight;
        public Corner bottomLeft;
    }
    /**
     * Dereferences shape, so it throws NullPointerException if called before any buildCorners.
     */
    public final boolean incomplete() {
        return shape.topLeft == null || shape.topRight == null || shape.bottomRight == null || shape.bottomLeft == null;
    }

    public static final float defaultRadius = 0.8f;
    /**
     * Equals the 0.46f constant inside solveArc, so smoothing at this default leaves the extent
     * passed to solveArc unchanged.
     */
    public static final float defaultSmoothing = .46f;

    /**
     * Starts with no shape; call buildCorners before drawShape or toPath.
     */
    public SmoothRoundRect() {
        smoothing = defaultSmoothing;
        radius = defaultRadius;
        shape = null;
    }
    /**
     * Setters only store the value; the geometry changes on the next buildCorners call.
     */
    public void setSmoothing(float value) { smoothing = value; }
    public void setRadius(float value) { radius = value; }

    // True when the two corners use up the whole edge, leaving no straight segment.
    public static boolean edgeFitsH(float height,float extent,float radius,double r,float smoothing) {return height <= (extent + radius) * (r * smoothing + 1.0);}
    /**
     * Same formula as edgeFitsH. This one is used for widths, meaning the top and bottom edges,
     * and edgeFitsH for heights. For example, a width of 200 with both radii 20, r 0.8 and
     * smoothing 0.46 gives 200 <= 54.72, which is false, so a straight segment is drawn.
     */
    public static boolean edgeFitsV(float width,float extent,float radius,double r,float smoothing) {return width <= (extent + radius) * (r * smoothing + 1.0);}
    public static double multiply(double a, double b) { return a * b; }
    /**
     * Same formula as solveArc, used for the horizontal curve.
     */
    public static double solveArcAlt(double r,double s) {return s == 0.0? 0.0: ((Math.tan(s/2) + r*0.46f) * 2 * (Math.cos(s) + 1)/(3*Math.tan(s/2)) - 1);}
    /**
     * Same as quarterAngle, used for startAngle.
     */
    public static double quarterAngleAlt(double r) {
        return Math.PI / 4 * r;
    }

    public static double tanOffsetAlt(float radius,double angle) {return radius*(1.0 - Math.tan(angle/2.0));}
    public static double cosOffsetAlt(float radius,double angle) {return radius*(1.0 - Math.cos(angle));}
    public static double sinOffsetAlt(float radius,double angle) {return radius*(1.0 - Math.sin(angle));}
    /**
     * Same as clampRatio except that the fit test is edgeFitsV; update feeds it the rectangle
     * width.
     */
    public static double clampRatioAlt(float edge,float radius,double ratio,float smoothing) {
        return SmoothRoundRect.edgeFitsV(edge,radius,radius,ratio,smoothing)?Math.max(Math.min((1.0F*edge/(2.0F*radius) - 1.0F)/smoothing, 1),0):ratio;
    }
    public static double multiplyAlt(double a, double b) { return a * b; }
    public static double controlLengthAlt(float radius,double angle) {return radius*3.0*Math.tan(angle/2.0)/(2*(Math.cos(angle)+1));}
    /**
     * Builds with one radius on every corner and no inset.
     */
    public void buildUniform(RectF rect,float radii) {
        buildUniformOffset(rect,radii,0.0f,0.0f);
    }

    /**
     * Fills all eight horizontal and vertical slots with the same radius. canvasWidth and
     * canvasHeight are passed on as the inward offsets applied to each side.
     */
    public void buildUniformOffset(RectF rect,float radii, float canvasWidth, float canvasHeight) {
        float[] radiuses = new float[8];
        radiuses[0] = radii;
        radiuses[1] = radii;
        radiuses[2] = radii;
        radiuses[3] = radii;
        radiuses[4] = radii;
        radiuses[5] = radii;
        radiuses[6] = radii;
        radiuses[7] = radii;
        buildCorners(rect,radiuses,canvasWidth,canvasHeight);
    }
    public void buildCorners(RectF rect,float radii[]) {
        buildCorners(rect,radii,0.0F,0.0F);
    }
    /**
     * Each call replaces shape. The radii are read as up to eight (horizontal, vertical) pairs;
     * extra entries are ignored, missing or NaN ones count as 0.
     */
    public void buildCorners(RectF rect, float[] radii, float canvasWidth, float canvasHeight) {
        float smooth = getSmoothing();
        float r = getRadius();
        float w = rect.width(), h = rect.height();
        float[] radii0 = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        float[] radii1;

        // Created before the null check, so a null radii array still leaves a shape with no
        // corners, and drawing then falls back to the plain rectangle.
        shape = new ShapeState(w,h,(double)r,smooth);

        int i;
        if (radii == null) return;
        for(i = 0; i < Math.min(8, radii.length);++i) {
            if (!Float.isNaN(radii[i]))
                radii0[i] = radii[i];
        }
        radii1 = radii0;

        // Radii come in (horizontal, vertical) pairs, clockwise starting top left.
        float tlh = radii1[0];
        float tlv = radii1[1];
        float trh = radii1[2];
        float trv = radii1[3];
        float brh = radii1[4];
        float brv = radii1[5];
        float blh = radii1[6];
        float blv = radii1[7];

        // horizontal extent fit check
        if (tlh + trh > w) {
            // Kept in a temporary because the trh line still needs the original tlh.
            float scaledTlh = w * tlh / (tlh + trh);
            trh = w * trh / (tlh + trh);
            tlh = scaledTlh;
        }
        // vertical extent fit check
        if (trv + brv > h) {
            float scaledTrv = h * trv / (trv + brv);
            brv = h * brv / (trv + brv);
            trv = scaledTrv;
        }
        // horizontal extent fit check
        if (brh + blh > w) {
            float scaledBrh = w * brh / (brh + blh);
            blh = w * blh / (brh + blh);
            brh = scaledBrh;
        }
        // vertical extent fit check
        if (blv + tlv > h) {
            float scaledBlv = h * blv / (blv + tlv);
            tlv = h * tlv / (blv + tlv);
            blv = scaledBlv;
        }

        // top left to top right is clockwise
        ensureCorners();
        // Taking the smaller of each pair turns an elliptical corner into a circular one.
        shape.topLeft.update(Math.min(tlh,tlv), rect, canvasWidth, canvasHeight,r, smooth, Corner.CORNER_TOP_LEFT);
        shape.topRight.update(Math.min(trh,trv),rect, canvasWidth, canvasHeight,r,smooth,Corner.CORNER_TOP_RIGHT);
        shape.bottomRight.update(Math.min(brh,brv),rect, canvasWidth, canvasHeight,r,smooth,Corner.CORNER_BOTTOM_RIGHT);
        shape.bottomLeft.update(Math.min(blh,blv),rect, canvasWidth, canvasHeight,r,smooth,Corner.CORNER_BOTTOM_LEFT);
    }

    /**
     * Draws the outline piece by piece: arcs in c, Bézier curves in handleColor and straight edge
     * parts in backgroundColor, so the parts can be told apart. pen tracks the last point drawn so
     * each curve starts where the previous piece ended.
     */
    public void drawShape(Canvas canvas,Paint painter,int backgroundColor,int c,int handleColor) {
        // With no complete corners, draws the rectangle from the origin at the built size with
        // backgroundColor.
        if (incomplete()) {
            painter.setColor(backgroundColor);
            canvas.drawRect(new RectF(0,0,shape.width,shape.height),painter);
            return;
        }
        PointF pen = new PointF();
        painter.setColor(c);
        // Top-left arc, starting at 180° plus the vertical angle, which is 216° in the example.
        canvas.drawArc(shape.topLeft.bounds, (float)toDegrees(shape.topLeft.angleOffset + Math.PI), shape.topLeft.sweepAngle,false, painter);
        pen.x = shape.topLeft.outerPoints[0].x;
        pen.y = shape.topLeft.outerPoints[0].y;

        /* after every controlated draw, set the pen to the last point */
        if (shape.topLeft.horizontalExtent != 0) {
            Path horizontalBezierLeftHand = new Path();
            horizontalBezierLeftHand.moveTo(pen.x, pen.y);
            horizontalBezierLeftHand.cubicTo(shape.topLeft.outerPoints[1].x, shape.topLeft.outerPoints[1].y, shape.topLeft.outerPoints[2].x, shape.topLeft.outerPoints[2].y, shape.topLeft.outerPoints[3].x, shape.topLeft.outerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(horizontalBezierLeftHand, painter);
            pen.x = shape.topLeft.outerPoints[3].x;
            pen.y = shape.topLeft.outerPoints[3].y;
        }
        /*
            if the edge is longer than both corners need, draw its straight part
         */
        if (!edgeFitsV(shape.width,shape.topLeft.cornerRadius,shape.topRight.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            painter.setColor(backgroundColor);
            canvas.drawLine(pen.x, pen.y,shape.topRight.outerPoints[0].x, shape.topRight.outerPoints[0].y, painter);
            pen.x = shape.topRight.outerPoints[0].x;
            pen.y = shape.topRight.outerPoints[0].y;
        }
        if (shape.topRight.horizontalExtent != 0) {
            Path horizontalBezierRightHandT = new Path();
            horizontalBezierRightHandT.moveTo(pen.x, pen.y);
            horizontalBezierRightHandT.cubicTo(shape.topRight.outerPoints[1].x, shape.topRight.outerPoints[1].y, shape.topRight.outerPoints[2].x, shape.topRight.outerPoints[2].y, shape.topRight.outerPoints[3].x, shape.topRight.outerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(horizontalBezierRightHandT, painter);
            pen.x = shape.topRight.outerPoints[3].x;
            pen.y = shape.topRight.outerPoints[3].y;
        }
        painter.setColor(c);
        // Top-right arc begins at 270° plus startAngle, 306° in the example, which is
        // outerPoints[3].
        canvas.drawArc(shape.topRight.bounds, (float)toDegrees(shape.topRight.startAngle + Math.PI*3/2), shape.topRight.sweepAngle,false, painter);
        pen.x = shape.topRight.innerPoints[0].x;
        pen.y = shape.topRight.innerPoints[0].y;

        if (shape.topRight.verticalExtent != 0) {
            Path verticalBezierRightHand = new Path();
            verticalBezierRightHand.moveTo(pen.x, pen.y);
            verticalBezierRightHand.cubicTo(shape.topRight.innerPoints[1].x, shape.topRight.innerPoints[1].y, shape.topRight.innerPoints[2].x, shape.topRight.innerPoints[2].y, shape.topRight.innerPoints[3].x, shape.topRight.innerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(verticalBezierRightHand, painter);

            pen.x = shape.topRight.innerPoints[3].x;
            pen.y = shape.topRight.innerPoints[3].y;
        }

        /*
            if the edge is longer than both corners need, draw its straight part
         */
        if (!edgeFitsH(shape.height,shape.topRight.cornerRadius,shape.bottomRight.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            painter.setColor(backgroundColor);
            canvas.drawLine(pen.x, pen.y,shape.bottomRight.innerPoints[0].x, shape.bottomRight.innerPoints[0].y, painter);
            pen.x = shape.bottomRight.innerPoints[0].x;
            pen.y = shape.bottomRight.innerPoints[0].y;
        }
        if (shape.bottomRight.verticalExtent != 0) {
            Path verticalBezierRightHandB = new Path();
            verticalBezierRightHandB.moveTo(pen.x, pen.y);
            verticalBezierRightHandB.cubicTo(shape.bottomRight.innerPoints[1].x, shape.bottomRight.innerPoints[1].y, shape.bottomRight.innerPoints[2].x, shape.bottomRight.innerPoints[2].y, shape.bottomRight.innerPoints[3].x, shape.bottomRight.innerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(verticalBezierRightHandB, painter);

            pen.x = shape.bottomRight.innerPoints[3].x;
            pen.y = shape.bottomRight.innerPoints[3].y;
        }
        painter.setColor(c);
        // pure arc
        canvas.drawArc(shape.bottomRight.bounds, (float)toDegrees(shape.bottomRight.angleOffset), shape.bottomRight.sweepAngle,false, painter);
        pen.x = shape.bottomRight.outerPoints[0].x;
        pen.y = shape.bottomRight.outerPoints[0].y;

        if (shape.bottomRight.horizontalExtent != 0) {
            Path horizontalBezierLeftHandB = new Path();
            horizontalBezierLeftHandB.moveTo(pen.x, pen.y);
            horizontalBezierLeftHandB.cubicTo(shape.bottomRight.outerPoints[1].x, shape.bottomRight.outerPoints[1].y, shape.bottomRight.outerPoints[2].x, shape.bottomRight.outerPoints[2].y, shape.bottomRight.outerPoints[3].x, shape.bottomRight.outerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(horizontalBezierLeftHandB,painter);

            pen.x = shape.bottomRight.outerPoints[3].x;
            pen.y = shape.bottomRight.outerPoints[3].y;
        }
        /*
            if the edge is longer than both corners need, draw its straight part
         */
        if (!edgeFitsV(shape.width,shape.bottomRight.cornerRadius,shape.bottomLeft.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            painter.setColor(backgroundColor);
            canvas.drawLine(pen.x, pen.y,shape.bottomLeft.outerPoints[0].x, shape.bottomLeft.outerPoints[0].y, painter);
            pen.x = shape.bottomLeft.outerPoints[0].x;
            pen.y = shape.bottomLeft.outerPoints[0].y;
        }
        if (shape.bottomLeft.horizontalExtent != 0) {
            Path horizontalBezierRightHand = new Path();
            horizontalBezierRightHand.moveTo(pen.x, pen.y);
            horizontalBezierRightHand.cubicTo(shape.bottomLeft.outerPoints[1].x, shape.bottomLeft.outerPoints[1].y, shape.bottomLeft.outerPoints[2].x, shape.bottomLeft.outerPoints[2].y, shape.bottomLeft.outerPoints[3].x, shape.bottomLeft.outerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(horizontalBezierRightHand, painter);

            pen.x = shape.bottomLeft.outerPoints[3].x;
            pen.y = shape.bottomLeft.outerPoints[3].y;
        }
        /* bottom left corner */
        painter.setColor(c);
        // pure arc
        canvas.drawArc(shape.bottomLeft.bounds, (float)toDegrees(shape.bottomLeft.startAngle + Math.PI/2), shape.bottomLeft.sweepAngle,false, painter);
        pen.x = shape.bottomLeft.innerPoints[0].x;
        pen.y = shape.bottomLeft.innerPoints[0].y;

        if (shape.bottomLeft.verticalExtent != 0) {
            Path verticalBezierRightHandBL = new Path();
            verticalBezierRightHandBL.moveTo(pen.x, pen.y);
            verticalBezierRightHandBL.cubicTo(shape.bottomLeft.innerPoints[1].x, shape.bottomLeft.innerPoints[1].y, shape.bottomLeft.innerPoints[2].x, shape.bottomLeft.innerPoints[2].y, shape.bottomLeft.innerPoints[3].x, shape.bottomLeft.innerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(verticalBezierRightHandBL, painter);

            pen.x = shape.bottomLeft.innerPoints[3].x;
            pen.y = shape.bottomLeft.innerPoints[3].y;
        }
        /*
            if the edge is longer than both corners need, draw its straight part
         */
        if (!edgeFitsH(shape.height,shape.bottomLeft.cornerRadius,shape.topLeft.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            painter.setColor(backgroundColor);
            canvas.drawLine(pen.x, pen.y,shape.topLeft.innerPoints[0].x, shape.topLeft.innerPoints[0].y, painter);
            pen.x = shape.topLeft.innerPoints[0].x;
            pen.y = shape.topLeft.innerPoints[0].y;
        }
        if (shape.topLeft.verticalExtent != 0) {
            Path verticalBezierRightHandT2 = new Path();
            verticalBezierRightHandT2.moveTo(pen.x, pen.y);
            verticalBezierRightHandT2.cubicTo(shape.topLeft.innerPoints[1].x, shape.topLeft.innerPoints[1].y, shape.topLeft.innerPoints[2].x, shape.topLeft.innerPoints[2].y, shape.topLeft.innerPoints[3].x, shape.topLeft.innerPoints[3].y);
            painter.setColor(handleColor);
            canvas.drawPath(verticalBezierRightHandT2, painter);

            pen.x = shape.topLeft.innerPoints[3].x;
            pen.y = shape.topLeft.innerPoints[3].y;
        }
    }

    public float getSmoothing() {
        return smoothing;
    }
    public float getRadius() {
        return radius;
    }

    /**
     * Only fills null slots, so existing Corner objects are reused when shape is kept.
     */
    public final void ensureCorners() {
        if (shape.topLeft == null) {
            shape.topLeft = new Corner();
        }
        if (shape.topRight == null) {
            shape.topRight = new Corner();
        }
        if (shape.bottomRight == null) {
            shape.bottomRight = new Corner();
        }
        if (shape.bottomLeft == null) {
            shape.bottomLeft = new Corner();
        }
    }

    /**
     * Builds the same clockwise outline as drawShape as one closed Path. It reuses p when given,
     * or creates a new Path.
     */
    public Path toPath(Path p) {
        Path path = p;
        if (path == null) {
            path = new Path();
        }
        // Clears anything left from an earlier use of a reused path.
        path.reset();
        if (incomplete()) {
            // Same rectangle fallback as drawShape, wound counterclockwise.
            path.addRect(new RectF(0,0,shape.width,shape.height), Path.Direction.CCW);
            return path;
        }
        // Skipped when both extents are 1, which leaves a zero sweep.
        if (shape.topLeft.sweepAngle != 0f) {
            path.arcTo(shape.topLeft.bounds, (float)toDegrees(shape.topLeft.angleOffset + Math.PI), shape.topLeft.sweepAngle);
        } else {
            // Gives the path its starting point when no arc is added, so the first curve starts on
            // the corner.
            path.moveTo(shape.topLeft.outerPoints[0].x, shape.topLeft.outerPoints[0].y);
        }
        if (shape.topLeft.horizontalExtent != 0) {
            path.cubicTo(shape.topLeft.outerPoints[1].x, shape.topLeft.outerPoints[1].y, shape.topLeft.outerPoints[2].x, shape.topLeft.outerPoints[2].y, shape.topLeft.outerPoints[3].x, shape.topLeft.outerPoints[3].y);
        }
        // Each straight part is added only when the edge exceeds what its two corners need;
        // otherwise the curves meet directly.
        if (!edgeFitsV(shape.width,shape.topLeft.cornerRadius,shape.topRight.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            path.lineTo(shape.topRight.outerPoints[0].x, shape.topRight.outerPoints[0].y);
        }

        if (shape.topRight.horizontalExtent != 0) {
            path.cubicTo(shape.topRight.outerPoints[1].x, shape.topRight.outerPoints[1].y, shape.topRight.outerPoints[2].x, shape.topRight.outerPoints[2].y, shape.topRight.outerPoints[3].x, shape.topRight.outerPoints[3].y);
        }
        /* top right */
        if (shape.topRight.sweepAngle != 0f) {
            path.arcTo(shape.topRight.bounds, (float)toDegrees(shape.topRight.startAngle + Math.PI*3/2), shape.topRight.sweepAngle);
        }
        if (shape.topRight.verticalExtent != 0) {
            path.cubicTo(shape.topRight.innerPoints[1].x, shape.topRight.innerPoints[1].y, shape.topRight.innerPoints[2].x, shape.topRight.innerPoints[2].y, shape.topRight.innerPoints[3].x, shape.topRight.innerPoints[3].y);
        }
        /*
            if the edge is longer than both corners need, add its straight part
         */
        if (!edgeFitsH(shape.height,shape.topRight.cornerRadius,shape.bottomRight.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            path.lineTo(shape.bottomRight.innerPoints[0].x, shape.bottomRight.innerPoints[0].y);
        }
        if (shape.bottomRight.verticalExtent != 0) {
            path.cubicTo(shape.bottomRight.innerPoints[1].x, shape.bottomRight.innerPoints[1].y, shape.bottomRight.innerPoints[2].x, shape.bottomRight.innerPoints[2].y, shape.bottomRight.innerPoints[3].x, shape.bottomRight.innerPoints[3].y);
        }
        if (shape.bottomRight.sweepAngle != 0f) {
            path.arcTo(shape.bottomRight.bounds, (float)toDegrees(shape.bottomRight.angleOffset), shape.bottomRight.sweepAngle);
        }
        if (shape.bottomRight.horizontalExtent != 0) {
            path.cubicTo(shape.bottomRight.outerPoints[1].x, shape.bottomRight.outerPoints[1].y, shape.bottomRight.outerPoints[2].x, shape.bottomRight.outerPoints[2].y, shape.bottomRight.outerPoints[3].x, shape.bottomRight.outerPoints[3].y);
        }
        /*
            if the edge is longer than both corners need, add its straight part
         */
        if (!edgeFitsV(shape.width,shape.bottomRight.cornerRadius,shape.bottomLeft.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            path.lineTo(shape.bottomLeft.outerPoints[0].x, shape.bottomLeft.outerPoints[0].y);
        }
        if (shape.bottomLeft.horizontalExtent != 0) {
            path.cubicTo(shape.bottomLeft.outerPoints[1].x, shape.bottomLeft.outerPoints[1].y, shape.bottomLeft.outerPoints[2].x, shape.bottomLeft.outerPoints[2].y, shape.bottomLeft.outerPoints[3].x, shape.bottomLeft.outerPoints[3].y);
        }
        if (shape.bottomLeft.sweepAngle != 0f) {
            path.arcTo(shape.bottomLeft.bounds, (float)toDegrees(shape.bottomLeft.startAngle + Math.PI/2), shape.bottomLeft.sweepAngle);
        }
        if (shape.bottomLeft.verticalExtent != 0) {
            path.cubicTo(shape.bottomLeft.innerPoints[1].x, shape.bottomLeft.innerPoints[1].y, shape.bottomLeft.innerPoints[2].x, shape.bottomLeft.innerPoints[2].y, shape.bottomLeft.innerPoints[3].x, shape.bottomLeft.innerPoints[3].y);
        }
        /*
            if the edge is longer than both corners need, add its straight part
         */
        if (!edgeFitsH(shape.height,shape.bottomLeft.cornerRadius,shape.topLeft.cornerRadius,shape.radiusValue,shape.smoothingValue)) {
            path.lineTo(shape.topLeft.innerPoints[0].x, shape.topLeft.innerPoints[0].y);
        }
        if (shape.topLeft.verticalExtent != 0) {
            path.cubicTo(shape.topLeft.innerPoints[1].x, shape.topLeft.innerPoints[1].y, shape.topLeft.innerPoints[2].x, shape.topLeft.innerPoints[2].y, shape.topLeft.innerPoints[3].x, shape.topLeft.innerPoints[3].y);
        }

        // Joins the top-left curve's end back to the start of the path.
        path.close();
        return path;
    }
}
