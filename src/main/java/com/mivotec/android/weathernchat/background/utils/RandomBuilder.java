/*
 * Produces random floats and ints within a range from one static generator that every instance
 * shares, so a call to setSeed reseeds them all.
 */
package com.mivotec.android.weathernchat.background.utils;

import java.util.Random;

public class RandomBuilder {

    private static final Random RANDOM = new Random(System.currentTimeMillis() * 47);

    /**
     * 获得(start, end)之间的随机数
     */
    public float getRandom(float start, float end) {
        float min = Math.min(start, end);
        // For start 5 and end 2, min is 2 and the span is 3, so results fall in [2, 5).
        return getRandom(Math.max(start, end) - min) + min;
    }

    /**
     * 获得(0, end)之间的随机数
     */
    public float getRandom(float end) {
        if (end == 0) return 0f;
        return RANDOM.nextFloat() * end;
    }

    /**
     * 获得(0, end)之间的随机数
     */
    public int getRandom(int end) {
        if (end == 0) return 0;
        return RANDOM.nextInt(end);
    }

    public void setSeed(long seed) {
        RANDOM.setSeed(seed);
    }
}
