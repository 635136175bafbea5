/*
 * Evaluates keyframed spline curves at a time, using the keys, tangents, extrapolation modes and
 * coefficient fields held on a SplineCurve. evaluateMonotonic (and the matching
 * evaluateMonotonicAlt) answers times before the first key or after the last with an end value, or
 * passes them to evaluateClamped, which maps the time back into the key range and calls
 * evaluateMonotonic again. Inside the range it takes the key for that time and, when cacheValid is
 * set, rebuilds that segment's cubic on the curve. It then evaluates the cubic with
 * interpolateCurve when linear is set, otherwise with evaluateSegment. The curve's coef, altCoef,
 * tStart, tEnd and identity fields are state shared between these steps, so a segment's
 * coefficients must be written before the evaluators read them.
 */
package unnamed;

public class CurveMath {
    /**
     * Twice epsilon. It is assigned once, in the static initializer at the end of the class, which
     * Java allows for a static final field with no initializer.
     */
    public static final float twoEpsilon;
    /**
     * The gap between 1.0f and the next larger float (2^-23). The monotonic clamp uses it as a
     * small margin, so a control point is moved strictly inside the allowed region rather than
     * onto its edge.
     */
    public static final float epsilon = Math.ulp(1.0f);

    /**
     * Evaluates the curve's cached parametric cubic at input. Input is first turned into a
     * fraction of the segment, x(s) = fraction is solved for s, and the value polynomial is
     * evaluated at that s. It relies on evaluateMonotonic having stored tStart, tEnd, identity,
     * the x polynomial in coef0..coef3 (constant term first) and the value polynomial in
     * altCoef0..altCoef3.
     */
    static float interpolateCurve(SplineCurve curve, float input) {
        if (null == curve) return 0.0f;
        float percentage;
        // Exact endpoint matches skip the division, so the ends map to exactly 0 and 1 with no
        // rounding. Otherwise, with tStart 2 and tEnd 6, input 3 gives (3 - 2) / 4 = 0.25.
        if (curve.tStart == input) percentage = 0.0f;
        else if (input == curve.tEnd) percentage = 1.0f;
        else percentage = (input - curve.tStart) / (curve.tEnd - curve.tStart);

        float tGuess;
        // With identity set, x(s) = s, so the fraction is already the curve parameter and no root
        // solving is needed.
        if (curve.identity) tGuess = percentage;
        else {
            // Moving the fraction into the constant term turns x(s) = fraction into x(s) -
            // fraction = 0. The array runs from constant term to cubic term, the order
            // setLeftBasis stores them in.
            float[] coeffs = new float[] { curve.coef0 - percentage, curve.coef1, curve.coef2, curve.coef3 };
            float[] roots = new float[5];
            // The root is used only when the solver reports exactly one. Any other count falls
            // back to s = 0, which gives the segment's start value altCoef0.
            if (1 == CubicRootSolver.solve(coeffs, 3, 0f, true, 1f, true, roots, (byte) 1))
                tGuess = roots[0];
            else
                tGuess = 0f;
        }

        // Horner form of altCoef3*s^3 + altCoef2*s^2 + altCoef1*s + altCoef0, the value polynomial
        // setPowerBasis builds.
        return ((curve.altCoef3 * tGuess + curve.altCoef2) * tGuess + curve.altCoef1) * tGuess + curve.altCoef0;
    }

    /**
     * Returns the curve's value at time t. Null curves, curves with no keys and times with no key
     * found all give 0. Times outside the keys use the start or end extrapolation mode. Inside the
     * range, the key found for t chooses between a held value, a step, or a cubic built from this
     * key and the next.
     */
    static float evaluateMonotonic(SplineCurve curve, float t) {
        if (null == curve || curve.pointCount((byte) 97) == 0) return 0.0f;
        // A key's time is its frame field times the fixed integer factor repeated across this
        // class. Every time comparison here compares against that product, not the raw frame.
        if (t < -1245693589 * curve.keys[0].frame) {
            if (ExtrapolationMode.CONSTANT == curve.startMode) return curve.keys[0].value;
            return evaluateClamped(curve, t, true);
        }
        // After the last key, CONSTANT holds the last value. Every other end mode is handled by
        // evaluateClamped on the end side.
        if (t > curve.keys[curve.pointCount((byte) 73) - 1].frame * -1245693589) {
            if (curve.endMode == ExtrapolationMode.CONSTANT)
                return curve.keys[curve.pointCount((byte) 64) - 1].value;
            return evaluateClamped(curve, t, false);
        }
        // A curve flagged constant returns its first key's value for every time inside the range,
        // without looking up a segment.
        if (curve.isConstant) return curve.keys[0].value;
        // p is the key whose segment is evaluated. When it is null the method returns 0 at the
        // bottom.
        ControlPoint p = curve.keyframeAtIndex(t, -245972406);
        boolean constantSegment = false, lastSegment = false;
        if (null != p) {
            // Zero out-tangent in both x and y means the value is held at p.value. Both tangents
            // at Float.MAX_VALUE marks a step that jumps to the next key. A key with no successor
            // is also held.
            if (p.outX == 0.0f && p.outY == 0.0f) constantSegment = true;
            else if (Float.MAX_VALUE == p.outX && Float.MAX_VALUE == p.outY) lastSegment = true;
            else if (null == p.next) constantSegment = true;
            else {
                // The segment's coefficients are rebuilt only while cacheValid is set, and the
                // flag is cleared afterwards. Later calls reuse whatever coefficients the curve
                // already holds, even if t falls in a different segment.
                if (curve.cacheValid) {
                    // The two inner control points lie a third of each tangent away from their
                    // keys. For example, a key at time 0 with outX 3 and outY 3 gives (t1, v1) =
                    // (1, 1).
                    float t0 = p.frame * -1245693589, v0 = p.value;
                    float t1 = t0 + 0.33333334f * p.outX, v1 = v0 + 0.33333334f * p.outY;
                    float t2 = p.next.frame * -1245693589, v2 = p.next.value;
                    float t3 = t2 - p.next.inX * 0.33333334f, v3 = v2 - 0.33333334f * p.next.inY;
                    boolean needsCurve = true;
                    // The linear path builds a parametric cubic (x and value both as functions of
                    // s in [0,1]) for interpolateCurve, instead of the explicit cubic in time used
                    // below.
                    if (curve.linear) {
                        needsCurve = false;
                        float p1x = t1, p1y = v1, p2x = t3, p2y = v3;
                        if (null != curve) {
                            // A zero-length segment would divide by zero in the fractions. In that
                            // case no coefficients, tStart or tEnd are written, and the previous
                            // ones stay.
                            if (t2 != t0) {
                                // Horizontal positions of the two inner control points as
                                // fractions of the segment width: 0 is the start key and 1 is the
                                // next key.
                                float[] percents = new float[] {
                                        (p1x - t0) / (t2 - t0),
                                        (p2x - t0) / (t2 - t0)
                                };
                                // Exactly 1/3 and 2/3 make x(s) = s. identity reflects the
                                // fractions before the clamping below, so a clamped pair can never
                                // be flagged.
                                curve.identity = percents[0] == 0.33333334f && percents[1] == twoThirds;
                                float oldX1 = percents[0], oldX2 = percents[1];
                                // Keep the control points' x inside the segment so that x(t) stays monotonic
                                if (percents[0] < 0.0f) percents[0] = 0.0f;
                                if (percents[1] > 1.0f) percents[1] = 1.0f;
                                // When the first point lies past the end, or the second lies more
                                // than a full width before the start, the second fraction is
                                // mirrored (1 - x). The joint test then works on both points
                                // measured from their own ends, and the mirror is undone
                                // afterwards.
                                if (percents[0] > 1.0f || percents[1] < -1.0f) {
                                    percents[1] = 1.0f - percents[1];
                                    if (percents[0] < 0.0f) percents[0] = 0.0f;
                                    if (percents[1] < 0.0f) percents[1] = 0.0f;
                                    // The quadratic below is x1^2 + x1*x2 - 2*x1 + x2^2 - 2*x2 + 1
                                    // for the mirrored pair. When it is above -epsilon the pair
                                    // lies outside the region the code accepts, and one of the
                                    // points is pulled back to the boundary.
                                    if (percents[0] > 1.0f || percents[1] > 1.0f) {
                                        if (percents[0] * (percents[0] - 2.0f + percents[1]) +
                                                (percents[1] - 2.0f) * percents[1] +
                                                1.0f + CurveMath.epsilon > 0.0f) {
                                            // For a fixed x1 the boundary is x2^2 + (x1 - 2)*x2 +
                                            // (x1 - 1)^2 = 0, solved with the quadratic formula.
                                            // At x1 = 4/3 the discriminant (-2/3)^2 - 4*(1/3)^2 is
                                            // 0, so 4/3 is the largest x1 with a real boundary.
                                            if (percents[0] + CurveMath.epsilon < 4.0f / 3.0f) {
                                                float verticalIntercept = percents[0] - 2.0f;
                                                float slope = percents[0] - 1.0f;
                                                float rootSquared = (float) Math.sqrt(
                                                        verticalIntercept * verticalIntercept
                                                                - slope * (slope * 4));
                                                // root1 is the larger root. If x2 is above it, x2 is
                                                // pulled just below it; otherwise x2 is kept at
                                                // least epsilon above the smaller root, root2.
                                                float root1 = 0.5f * (rootSquared + -verticalIntercept);
                                                if (percents[1] + CurveMath.epsilon > root1) {
                                                    percents[1] = root1 - CurveMath.epsilon;
                                                } else {
                                                    float root2 = 0.5f * (-verticalIntercept - rootSquared);
                                                    if (percents[1] < root2 + CurveMath.epsilon) {
                                                        percents[1] = root2 + CurveMath.epsilon;
                                                    }
                                                }
                                            } else {
                                                // Beyond x1 = 4/3 there is no boundary to clamp x2
                                                // to, so both points move to just inside the single
                                                // point (4/3, 1/3) where the two roots meet.
                                                percents[0] = 4.0f / 3.0f - CurveMath.epsilon;
                                                percents[1] = 0.33333334f - CurveMath.epsilon;
                                            }
                                        }
                                    }
                                    // Undoes the mirror of the second fraction, so it is measured
                                    // from the start key again.
                                    percents[1] = 1.0f - percents[1];
                                }
                                // When the first point's x was moved, its y is rescaled along the
                                // line from the start key, which keeps the tangent direction at
                                // that key. With oldX1 0.5, a new x 0.25 and a y rise of 2, the
                                // rise becomes 0.25 * 2 / 0.5 = 1.
                                if (oldX1 != percents[0]) {
                                    p1x = t0 + (t2 - t0) * percents[0];
                                    if (0.0f != oldX1) p1y = v0 + (percents[0] * (p1y - v0) / oldX1);
                                }
                                // The same rescale for the second point, measured back from the
                                // end key, so the end tangent direction is kept. A zero offset
                                // from the end key leaves y unchanged.
                                if (percents[1] != oldX2) {
                                    p2x = t0 + (t2 - t0) * percents[1];
                                    if (1.0f != oldX2) p2y = v2 - ((1.0f - percents[1])
                                            * (v2 - p2y) / (1.0f - oldX2));
                                }

                                // These times let interpolateCurve turn an absolute input time
                                // into a fraction of this segment.
                                curve.tStart = t0;
                                curve.tEnd = t2;
                                // The x polynomial is built on the normalised segment, with ends
                                // fixed at 0 and 1 and the clamped fractions in between.
                                setLeftBasis(0f, percents[0], percents[1], 1f, curve);
                                // The value polynomial uses the key values and the possibly
                                // rescaled control-point values.
                                setPowerBasis(v0, p1y, p2y, v2, curve);
                            }
                        }
                    }
                    // Non-linear curves get an explicit cubic in u = t - t0: value v0 and slope
                    // slope1 at the start, value v2 and slope slope2 at the end. The cubic term
                    // goes in coef0 and the constant in coef3, the reverse of the linear path's
                    // order, matching evaluateSegment.
                    if (needsCurve && null != curve) {
                        curve.tStart = t0;
                        float deltaT = t2 - t0;
                        float deltaV = v2 - v0;
                        // A zero horizontal offset leaves that slope at 0, avoiding a division by
                        // zero.
                        float slope1 = 0.0f, sp1 = t1 - t0;
                        if (0.0f != sp1) slope1 = (v1 - v0) / sp1;
                        float slope2 = 0.0f, sp2 = t2 - t3;
                        if (0.0f != sp2) slope2 = (v2 - v3) / sp2;
                        float invDT2 = 1.0f / (deltaT * deltaT);
                        float scaledSlope1 = deltaT * slope1;
                        float scaledSlope2 = slope2 * deltaT;
                        // With deltaT 2, deltaV 2 and both slopes 1, coef0 = (2 + 2 - 4) / 8 = 0
                        // and coef1 = (6 - 2 - 2 - 2) / 4 = 0, leaving value = u: a straight line.
                        curve.coef0 = (invDT2 * (scaledSlope2 + scaledSlope1 - deltaV - deltaV)) / deltaT;
                        curve.coef1 = (invDT2 * (deltaV + deltaV + deltaV - scaledSlope1 - scaledSlope1 - scaledSlope2));
                        curve.coef2 = slope1;
                        curve.coef3 = v0;
                    }
                    // Cleared whichever path ran, so the next call skips the rebuild.
                    curve.cacheValid = false;
                }
            }
            // A held segment returns the key's own value for every t in it.
            if (constantSegment) return p.value;
            if (lastSegment) {
                // On a step, only t exactly at p's time gets p.value. Any later t in the segment
                // jumps to the next key's value, or keeps p.value when there is no next key.
                if (t != p.frame * -1245693589 && null != p.next) return p.next.value;
                return p.value;
            } else {
                // The linear flag picks the evaluator that matches the coefficient layout written
                // above.
                if (curve.linear) return interpolateCurve(curve, t);
                return evaluateSegment(curve, t);
            }
        } else return 0.0f;
    }

    /**
     * Same steps as evaluateMonotonic, differing only in the constant arguments passed to
     * pointCount and keyframeAtIndex. It still extrapolates through evaluateClamped and evaluates
     * through interpolateCurve or evaluateSegment, so the two methods share each curve's cached
     * coefficients.
     */
    static float evaluateMonotonicAlt(SplineCurve curve, float t) {
        if (null == curve || curve.pointCount((byte) 90) == 0) return 0.0f;
        if (t < -1245693589 * curve.keys[0].frame) {
            if (ExtrapolationMode.CONSTANT == curve.startMode) return curve.keys[0].value;
            return evaluateClamped(curve, t, true);
        }
        if (t > curve.keys[curve.pointCount((byte) 62) - 1].frame * -1245693589) {
            if (curve.endMode == ExtrapolationMode.CONSTANT)
                return curve.keys[curve.pointCount((byte) 55) - 1].value;
            return evaluateClamped(curve, t, false);
        }
        if (curve.isConstant) return curve.keys[0].value;
        ControlPoint p = curve.keyframeAtIndex(t, -725739724);
        boolean constantSegment = false, lastSegment = false;
        if (null != p) {
            if (p.outX == 0.0f && p.outY == 0.0f) constantSegment = true;
            else if (Float.MAX_VALUE == p.outX && Float.MAX_VALUE == p.outY) lastSegment = true;
            else if (null == p.next) constantSegment = true;
            else {
                // As in evaluateMonotonic, coefficients are rebuilt only while cacheValid is set
                // and are reused once it is cleared.
                if (curve.cacheValid) {
                    float t0 = p.frame * -1245693589, v0 = p.value;
                    float t1 = t0 + 0.33333334f * p.outX, v1 = v0 + 0.33333334f * p.outY;
                    float t2 = p.next.frame * -1245693589, v2 = p.next.value;
                    float t3 = t2 - p.next.inX * 0.33333334f, v3 = v2 - 0.33333334f * p.next.inY;
                    boolean needsCurve = true;
                    if (curve.linear) {
                        needsCurve = false;
                        float p1x = t1, p1y = v1, p2x = t3, p2y = v3;
                        if (null != curve) {
                            if (t2 != t0) {
                                float[] percents = new float[] {
                                        (p1x - t0) / (t2 - t0),
                                        (p2x - t0) / (t2 - t0)
                                };
                                // identity is set from the unclamped fractions, so the
                                // root-solving shortcut applies only to control points at exactly
                                // 1/3 and 2/3.
                                curve.identity = percents[0] == 0.33333334f && percents[1] == twoThirds;
                                float oldX1 = percents[0], oldX2 = percents[1];
                                // Keep the control points' x inside the segment so that x(t) stays monotonic
                                if (percents[0] < 0.0f) percents[0] = 0.0f;
                                if (percents[1] > 1.0f) percents[1] = 1.0f;
                                if (percents[0] > 1.0f || percents[1] < -1.0f) {
                                    percents[1] = 1.0f - percents[1];
                                    if (percents[0] < 0.0f) percents[0] = 0.0f;
                                    if (percents[1] < 0.0f) percents[1] = 0.0f;
                                    if (percents[0] > 1.0f || percents[1] > 1.0f) {
                                        if (percents[0] * (percents[0] - 2.0f + percents[1]) +
                                                (percents[1] - 2.0f) * percents[1] +
                                                1.0f + CurveMath.epsilon > 0.0f) {
                                            if (percents[0] + CurveMath.epsilon < 4.0f / 3.0f) {
                                                float verticalIntercept = percents[0] - 2.0f;
                                                float slope = percents[0] - 1.0f;
                                                float rootSquared = (float) Math.sqrt(
                                                        verticalIntercept * verticalIntercept
                                                                - slope * (slope * 4));
                                                float root1 = 0.5f * (rootSquared + -verticalIntercept);
                                                if (percents[1] + CurveMath.epsilon > root1) {
                                                    percents[1] = root1 - CurveMath.epsilon;
                                                } else {
                                                    float root2 = 0.5f * (-verticalIntercept - rootSquared);
                                                    if (percents[1] < root2 + CurveMath.epsilon) {
                                                        percents[1] = root2 + CurveMath.epsilon;
                                                    }
                                                }
                                            } else {
                                                percents[0] = 4.0f / 3.0f - CurveMath.epsilon;
                                                percents[1] = 0.33333334f - CurveMath.epsilon;
                                            }
                                        }
                                    }
                                    percents[1] = 1.0f - percents[1];
                                }
                                if (oldX1 != percents[0]) {
                                    p1x = t0 + (t2 - t0) * percents[0];
                                    if (0.0f != oldX1) p1y = v0 + (percents[0] * (p1y - v0) / oldX1);
                                }
                                if (percents[1] != oldX2) {
                                    p2x = t0 + (t2 - t0) * percents[1];
                                    if (1.0f != oldX2) p2y = v2 - ((1.0f - percents[1])
                                            * (v2 - p2y) / (1.0f - oldX2));
                                }

                                curve.tStart = t0;
                                curve.tEnd = t2;
                                setLeftBasis(0f, percents[0], percents[1], 1f, curve);
                                setPowerBasis(v0, p1y, p2y, v2, curve);
                            }
                        }
                    }
                    // The explicit cubic in time stores the cubic term in coef0 and the start
                    // value in coef3, as evaluateSegment expects.
                    if (needsCurve && null != curve) {
                        curve.tStart = t0;
                        float deltaT = t2 - t0;
                        float deltaV = v2 - v0;
                        float slope1 = 0.0f, sp1 = t1 - t0;
                        if (0.0f != sp1) slope1 = (v1 - v0) / sp1;
                        float slope2 = 0.0f, sp2 = t2 - t3;
                        if (0.0f != sp2) slope2 = (v2 - v3) / sp2;
                        float invDT2 = 1.0f / (deltaT * deltaT);
                        float scaledSlope1 = deltaT * slope1;
                        float scaledSlope2 = slope2 * deltaT;
                        curve.coef0 = (invDT2 * (scaledSlope2 + scaledSlope1 - deltaV - deltaV)) / deltaT;
                        curve.coef1 = (invDT2 * (deltaV + deltaV + deltaV - scaledSlope1 - scaledSlope1 - scaledSlope2));
                        curve.coef2 = slope1;
                        curve.coef3 = v0;
                    }
                    curve.cacheValid = false;
                }
            }
            if (constantSegment) return p.value;
            if (lastSegment) {
                if (t != p.frame * -1245693589 && null != p.next) return p.next.value;
                return p.value;
            } else {
                if (curve.linear) return interpolateCurve(curve, t);
                return evaluateSegment(curve, t);
            }
        } else return 0.0f;
    }

    /**
     * Converts the four Bezier control values into power-basis coefficients in altCoef0..altCoef3:
     * P0 + 3(P1 - P0)s + 3(P2 - 2P1 + P0)s^2 + (P3 - 3P2 + 3P1 - P0)s^3. For values 0, 1, 2, 3
     * this gives altCoef1 3 and the other higher terms 0, so the value is 3s.
     */
    static void setPowerBasis(float v0, float v1, float v2, float v3, SplineCurve curve) {
        float d1 = v1 - v0, d2 = v2 - v1, d3 = v3 - v2;
        float d4 = d2 - d1;
        curve.altCoef3 = d3 - d2 - d4;
        curve.altCoef2 = d4 + d4 + d4;
        curve.altCoef1 = d1 + d1 + d1;
        curve.altCoef0 = v0;
    }

    /**
     * Same Bezier-to-power conversion as setPowerBasis, but into coef0..coef3 with the constant in
     * coef0. Control xs 0, 1/3, 2/3, 1 give coef1 = 1 and the rest 0, that is x(s) = s, the case
     * identity marks.
     */
    static void setLeftBasis(float v0, float v1, float v2, float v3, SplineCurve curve) {
        float d1 = v1 - v0, d2 = v2 - v1, d3 = v3 - v2;
        float d4 = d2 - d1;
        curve.coef3 = d3 - d2 - d4;
        curve.coef2 = d4 + (d4 + d4);
        curve.coef1 = d1 + (d1 + d1);
        curve.coef0 = v0;
    }

    /**
     * Same computation as interpolateCurve: normalise input to the segment, solve x(s) = fraction,
     * evaluate the value polynomial. It reads the same curve fields.
     */
    static float interpolateSmooth(SplineCurve curve, float input) {
        if (null == curve) return 0.0f;
        float percentage;
        if (curve.tStart == input) percentage = 0.0f;
        else if (input == curve.tEnd) percentage = 1.0f;
        else percentage = (input - curve.tStart) / (curve.tEnd - curve.tStart);

        float tGuess;
        if (curve.identity) tGuess = percentage;
        else {
            float[] coeffs = new float[] { curve.coef0 - percentage, curve.coef1, curve.coef2, curve.coef3 };
            float[] roots = new float[5];
            if (1 == CubicRootSolver.solve(coeffs, 3, 0f, true, 1f, true, roots, (byte) 1))
                tGuess = roots[0];
            else
                tGuess = 0f;
        }

        return ((curve.altCoef3 * tGuess + curve.altCoef2) * tGuess + curve.altCoef1) * tGuess + curve.altCoef0;
    }

    /**
     * Evaluates the explicit cubic in time built by evaluateMonotonic's non-linear path. A null
     * curve gives 0.
     */
    static float evaluateSegment(SplineCurve curve, float value) {
        if (curve == null) return 0f;

        // The cubic was built in time measured from the segment's start key, so the input is
        // shifted by tStart before the Horner evaluation.
        value -= curve.tStart;
        return ((curve.coef0 * value + curve.coef1) * value + curve.coef2) * value + curve.coef3;
    }

    /**
     * Another copy of the interpolateCurve computation, reading the same coefficient fields.
     */
    static float interpolateBezier(SplineCurve curve, float input) {
        if (null == curve) return 0.0f;
        float percentage;
        if (curve.tStart == input) percentage = 0.0f;
        else if (input == curve.tEnd) percentage = 1.0f;
        else percentage = (input - curve.tStart) / (curve.tEnd - curve.tStart);

        float tGuess;
        if (curve.identity) tGuess = percentage;
        else {
            float[] coeffs = new float[] { curve.coef0 - percentage, curve.coef1, curve.coef2, curve.coef3 };
            float[] roots = new float[5];
            if (1 == CubicRootSolver.solve(coeffs, 3, 0f, true, 1f, true, roots, (byte) 1))
                tGuess = roots[0];
            else
                tGuess = 0f;
        }

        return ((curve.altCoef3 * tGuess + curve.altCoef2) * tGuess + curve.altCoef1) * tGuess + curve.altCoef0;
    }

    /**
     * Maps an out-of-range time back into the key range according to the start or end
     * extrapolation mode, then evaluates it with evaluateMonotonic. startSide picks which mode and
     * which end apply. LINEAR returns a straight-line extension directly. A null curve or a curve
     * with no keys gives 0.
     */
    static float evaluateClamped(SplineCurve curve, float time, boolean startSide) {
        float result = 0.0F;
        if (null != curve && 0 != curve.pointCount((byte) 91)) {
            float startTime = -1245693589 * curve.keys[0].frame, endTime = curve.keys[curve.pointCount((byte) 87) - 1].frame * -1245693589;
            float cycleTime = endTime - startTime;
            // Keys that all share one time have zero span; the first value is returned, which also
            // avoids dividing by zero below.
            if (0.0F == cycleTime) return curve.keys[0].value;
            float phase = 0.0F;
            // Phase counts spans past the end key, or spans from the start key, which is negative
            // for times before the start. With keys at 0 and 10, time 23 gives 1.3 and time -3
            // gives -0.3.
            if (time > endTime) phase = (time - endTime) / cycleTime;
            else phase = (time - startTime) / cycleTime;
            // The int cast truncates toward zero, so 1.3 gives 1 and -0.3 gives 0. phaseNumber is
            // the distance into the current span, 3 in both examples.
            float cycleNumber = (int) phase;
            float phaseNumber = Math.abs(phase - cycleNumber) * cycleTime;
            // cyclePhase is 0.5 when abs(cycleNumber + 1) is odd and 0 when it is even. CYCLE uses
            // this parity to run alternate spans backwards.
            float absCycleNumber = Math.abs(cycleNumber + 1);
            float halfCycleNumber = absCycleNumber / 2;
            float cyclePhase = halfCycleNumber - (int) halfCycleNumber;
            // Map the time back into the key range according to the extrapolation mode
            float cyclicTime;
            // With keys at 0 and 10 and time -3 (odd parity), CYCLE maps to 0 + 3 = 3, mirroring
            // the first span, while REPEAT and REVERSE map to 10 - 3 = 7. Other modes fall through
            // to phaseNumber itself.
            if (startSide) {
                if (curve.startMode == ExtrapolationMode.CYCLE) {
                    if (0.0 != cyclePhase) cyclicTime = startTime + phaseNumber;
                    else cyclicTime = endTime - phaseNumber;
                } else if (ExtrapolationMode.REPEAT == curve.startMode || ExtrapolationMode.REVERSE == curve.startMode)
                    cyclicTime = endTime - phaseNumber;
                else if (ExtrapolationMode.LINEAR == curve.startMode) {
                    // Extends the line of the first key's in-tangent backwards. With value 5, inX
                    // 2, inY 4 and time 3 before the start, the result is 5 - 4 * 3 / 2 = -1. A
                    // zero inX keeps the first value.
                    float timeFromEnd = startTime - time;
                    float controlPointOffsetX = curve.keys[0].inX, controlPointOffsetY = curve.keys[0].inY;
                    float controlY = curve.keys[0].value;
                    if (0.0f != controlPointOffsetX) controlY -= (controlPointOffsetY * timeFromEnd / controlPointOffsetX);
                    return controlY;
                } else cyclicTime = phaseNumber;
            } else if (ExtrapolationMode.CYCLE == curve.endMode) {
                // On the end side CYCLE mirrors spans with odd parity. Keys at 0 and 10 with time
                // 13 give 10 - 3 = 7, while time 23 (even) gives 0 + 3 = 3.
                if (0.0 != cyclePhase) cyclicTime = endTime - phaseNumber;
                else cyclicTime = startTime + phaseNumber;
            } else if (ExtrapolationMode.REPEAT == curve.endMode || curve.endMode == ExtrapolationMode.REVERSE)
                cyclicTime = startTime + phaseNumber;
            else if (curve.endMode == ExtrapolationMode.LINEAR) {
                // Extends the last key's out-tangent forward from its value. A zero outX keeps the
                // last value flat.
                float timeFromEnd = time - endTime;
                float controlPointOffsetX = curve.keys[curve.pointCount((byte) 50) - 1].outX, controlPointOffsetY = curve.keys[curve.pointCount((byte) 68) - 1].outY;
                float controlY = curve.keys[curve.pointCount((byte) 101) - 1].value;
                if (0.0f != controlPointOffsetX) controlY += (controlPointOffsetY * timeFromEnd / controlPointOffsetX);
                return controlY;
            } else cyclicTime = phaseNumber;

            // The mapped time is within the key range in the cases traced above, so
            // evaluateMonotonic takes the in-range path with the curve's cached coefficients.
            result = evaluateMonotonic(curve, cyclicTime);
            // REVERSE shifts the repeated shape by the first-to-last value difference once per
            // counted cycle. For values 0 and 4 and time -3 (absCycleNumber 1), 4 is subtracted.
            if (startSide && curve.startMode == ExtrapolationMode.REVERSE)
                result -= (curve.keys[curve.pointCount((byte) 71) - 1].value - curve.keys[0].value) * absCycleNumber;
            else if (!startSide && ExtrapolationMode.REVERSE == curve.endMode)
                result += (curve.keys[curve.pointCount((byte) 118) - 1].value - curve.keys[0].value) * absCycleNumber;
        }
        return result;
    }

    /**
     * Same mapping and evaluation as evaluateClamped, differing only in the constant arguments to
     * pointCount. It evaluates through evaluateMonotonic, not evaluateMonotonicAlt.
     */
    static float evaluateClampedAlt(SplineCurve curve, float time, boolean startSide) {
        float result = 0.0F;
        if (null != curve && 0 != curve.pointCount((byte) 59)) {
            float startTime = -1245693589 * curve.keys[0].frame, endTime = curve.keys[curve.pointCount((byte) 41) - 1].frame * -1245693589;
            float cycleTime = endTime - startTime;
            if (0.0F == cycleTime) return curve.keys[0].value;
            float phase = 0.0F;
            if (time > endTime) phase = (time - endTime) / cycleTime;
            else phase = (time - startTime) / cycleTime;
            float cycleNumber = (int) phase;
            float phaseNumber = Math.abs(phase - cycleNumber) * cycleTime;
            float absCycleNumber = Math.abs(cycleNumber + 1);
            float halfCycleNumber = absCycleNumber / 2;
            float cyclePhase = halfCycleNumber - (int) halfCycleNumber;
            // Map the time back into the key range according to the extrapolation mode
            float cyclicTime;
            if (startSide) {
                if (curve.startMode == ExtrapolationMode.CYCLE) {
                    if (0.0 != cyclePhase) cyclicTime = startTime + phaseNumber;
                    else cyclicTime = endTime - phaseNumber;
                } else if (ExtrapolationMode.REPEAT == curve.startMode || ExtrapolationMode.REVERSE == curve.startMode)
                    cyclicTime = endTime - phaseNumber;
                else if (ExtrapolationMode.LINEAR == curve.startMode) {
                    float timeFromEnd = startTime - time;
                    float controlPointOffsetX = curve.keys[0].inX, controlPointOffsetY = curve.keys[0].inY;
                    float controlY = curve.keys[0].value;
                    if (0.0f != controlPointOffsetX) controlY -= (controlPointOffsetY * timeFromEnd / controlPointOffsetX);
                    return controlY;
                } else cyclicTime = phaseNumber;
            } else if (ExtrapolationMode.CYCLE == curve.endMode) {
                if (0.0 != cyclePhase) cyclicTime = endTime - phaseNumber;
                else cyclicTime = startTime + phaseNumber;
            } else if (ExtrapolationMode.REPEAT == curve.endMode || curve.endMode == ExtrapolationMode.REVERSE)
                cyclicTime = startTime + phaseNumber;
            else if (curve.endMode == ExtrapolationMode.LINEAR) {
                float timeFromEnd = time - endTime;
                float controlPointOffsetX = curve.keys[curve.pointCount((byte) 76) - 1].outX, controlPointOffsetY = curve.keys[curve.pointCount((byte) 100) - 1].outY;
                float controlY = curve.keys[curve.pointCount((byte) 78) - 1].value;
                if (0.0f != controlPointOffsetX) controlY += (controlPointOffsetY * timeFromEnd / controlPointOffsetX);
                return controlY;
            } else cyclicTime = phaseNumber;

            // The mapped time goes back to evaluateMonotonic, so this copy shares that method's
            // segment lookup and cached coefficients.
            result = evaluateMonotonic(curve, cyclicTime);
            if (startSide && curve.startMode == ExtrapolationMode.REVERSE)
                result -= (curve.keys[curve.pointCount((byte) 41) - 1].value - curve.keys[0].value) * absCycleNumber;
            else if (!startSide && ExtrapolationMode.REVERSE == curve.endMode)
                result += (curve.keys[curve.pointCount((byte) 37) - 1].value - curve.keys[0].value) * absCycleNumber;
        }
        return result;
    }

    /**
     * Same conversion into coef0..coef3 as setLeftBasis, constant term first.
     */
    static void setRightBasis(float v0, float v1, float v2, float v3, SplineCurve curve) {
        float d1 = v1 - v0, d2 = v2 - v1, d3 = v3 - v2;
        float d4 = d2 - d1;
        curve.coef3 = d3 - d2 - d4;
        curve.coef2 = d4 + (d4 + d4);
        curve.coef1 = d1 + (d1 + d1);
        curve.coef0 = v0;
    }

    /**
     * Same conversion into coef0..coef3 as setLeftBasis.
     */
    static void setMiddleBasis(float v0, float v1, float v2, float v3, SplineCurve curve) {
        float d1 = v1 - v0, d2 = v2 - v1, d3 = v3 - v2;
        float d4 = d2 - d1;
        curve.coef3 = d3 - d2 - d4;
        curve.coef2 = d4 + (d4 + d4);
        curve.coef1 = d1 + (d1 + d1);
        curve.coef0 = v0;
    }

    /**
     * Same conversion into coef0..coef3 as setLeftBasis.
     */
    static void setEndBasis(float v0, float v1, float v2, float v3, SplineCurve curve) {
        float d1 = v1 - v0, d2 = v2 - v1, d3 = v3 - v2;
        float d4 = d2 - d1;
        curve.coef3 = d3 - d2 - d4;
        curve.coef2 = d4 + (d4 + d4);
        curve.coef1 = d1 + (d1 + d1);
        curve.coef0 = v0;
    }

    /**
     * Same formulas as setPowerBasis, writing altCoef0..altCoef3. The linear term multiplies d1 by
     * 3 instead of adding it three times.
     */
    static void setPowerBasisAlt(float v0, float v1, float v2, float v3, SplineCurve curve) {
        float d1 = v1 - v0, d2 = v2 - v1, d3 = v3 - v2;
        float d4 = d2 - d1;
        curve.altCoef3 = d3 - d2 - d4;
        curve.altCoef2 = d4 + d4 + d4;
        curve.altCoef1 = d1 * 3;
        curve.altCoef0 = v0;
    }

    /**
     * A third copy of the extrapolation mapping in evaluateClamped. Only the constant arguments to
     * pointCount differ, and the in-range evaluation again goes through evaluateMonotonic.
     */
    static float evaluateClampedOther(SplineCurve curve, float time, boolean startSide) {
        float result = 0.0F;
        if (null != curve && 0 != curve.pointCount((byte) 103)) {
            float startTime = -1245693589 * curve.keys[0].frame, endTime = curve.keys[curve.pointCount((byte) 51) - 1].frame * -1245693589;
            float cycleTime = endTime - startTime;
            if (0.0F == cycleTime) return curve.keys[0].value;
            float phase = 0.0F;
            if (time > endTime) phase = (time - endTime) / cycleTime;
            else phase = (time - startTime) / cycleTime;
            float cycleNumber = (int) phase;
            float phaseNumber = Math.abs(phase - cycleNumber) * cycleTime;
            float absCycleNumber = Math.abs(cycleNumber + 1);
            float halfCycleNumber = absCycleNumber / 2;
            float cyclePhase = halfCycleNumber - (int) halfCycleNumber;
            // Map the time back into the key range according to the extrapolation mode
            float cyclicTime;
            if (startSide) {
                if (curve.startMode == ExtrapolationMode.CYCLE) {
                    if (0.0 != cyclePhase) cyclicTime = startTime + phaseNumber;
                    else cyclicTime = endTime - phaseNumber;
                } else if (ExtrapolationMode.REPEAT == curve.startMode || ExtrapolationMode.REVERSE == curve.startMode)
                    cyclicTime = endTime - phaseNumber;
                else if (ExtrapolationMode.LINEAR == curve.startMode) {
                    float timeFromEnd = startTime - time;
                    float controlPointOffsetX = curve.keys[0].inX, controlPointOffsetY = curve.keys[0].inY;
                    float controlY = curve.keys[0].value;
                    if (0.0f != controlPointOffsetX) controlY -= (controlPointOffsetY * timeFromEnd / controlPointOffsetX);
                    return controlY;
                } else cyclicTime = phaseNumber;
            } else if (ExtrapolationMode.CYCLE == curve.endMode) {
                if (0.0 != cyclePhase) cyclicTime = endTime - phaseNumber;
                else cyclicTime = startTime + phaseNumber;
            } else if (ExtrapolationMode.REPEAT == curve.endMode || curve.endMode == ExtrapolationMode.REVERSE)
                cyclicTime = startTime + phaseNumber;
            else if (curve.endMode == ExtrapolationMode.LINEAR) {
                float timeFromEnd = time - endTime;
                float controlPointOffsetX = curve.keys[curve.pointCount((byte) 57) - 1].outX, controlPointOffsetY = curve.keys[curve.pointCount((byte) 42) - 1].outY;
                float controlY = curve.keys[curve.pointCount((byte) 119) - 1].value;
                if (0.0f != controlPointOffsetX) controlY += (controlPointOffsetY * timeFromEnd / controlPointOffsetX);
                return controlY;
            } else cyclicTime = phaseNumber;

            result = evaluateMonotonic(curve, cyclicTime);
            if (startSide && curve.startMode == ExtrapolationMode.REVERSE)
                result -= (curve.keys[curve.pointCount((byte) 67) - 1].value - curve.keys[0].value) * absCycleNumber;
            else if (!startSide && ExtrapolationMode.REVERSE == curve.endMode)
                result += (curve.keys[curve.pointCount((byte) 113) - 1].value - curve.keys[0].value) * absCycleNumber;
        }
        return result;
    }

    static {
        // Runs when the class is initialised, after epsilon has its value, since epsilon is
        // declared earlier in the source.
        twoEpsilon = 2.0f * CurveMath.epsilon;
    }

    /**
     * Compared against the second control-point fraction to detect the identity case. It must
     * equal the float value 2.0f / 3.0f exactly for that test to match.
     */
    static final float twoThirds = 2.0f / 3.0f;
    static final int hashPrime = 31;

    /**
     * Throws on every call, so the class cannot be instantiated; every member is static and is
     * used through the class.
     */
    CurveMath() throws Throwable { throw new Error(); }
}
