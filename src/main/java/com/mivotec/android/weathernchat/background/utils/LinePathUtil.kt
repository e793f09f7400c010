package com.mivotec.android.weathernchat.background.utils

import android.graphics.Path
import android.graphics.PointF

/**
 * Builds a smooth curve through the given points into a path, starting at the first point and
 * ending on the last, so callers can close it down to a baseline with lineTo.
 */
object LinePathUtil {

    /**
     * Each pair of neighbours is joined by a cubic Bezier whose control points share the middle x,
     * so the curve passes through every point, leaves and enters each one level, and never swings
     * above or below its two ends.
     */
    fun createLinePath(path: Path, points: List<PointF>) {
        if (points.isEmpty()) return
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val cur = points[i]
            val midX = (prev.x + cur.x) / 2
            path.cubicTo(midX, prev.y, midX, cur.y, cur.x, cur.y)
        }
    }
}
