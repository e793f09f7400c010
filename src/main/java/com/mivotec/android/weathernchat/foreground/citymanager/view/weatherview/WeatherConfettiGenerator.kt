/*
 * Supplies the confetti manager with raindrops, snowflakes or a mix of both according to the
 * weather type. It also tells the manager which existing particles may be reused for that type.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview

import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.AbstractConfetti
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.ConfettiGenerator

import java.util.Random

class WeatherConfettiGenerator(private val mWeatherType: ParticleType) : ConfettiGenerator {

    override fun generateConfetti(random: Random): AbstractConfetti? {
        return if (mWeatherType.isRainDay()) {
            RainConfetti(mWeatherType)
        } else if (mWeatherType.isSnowDay()) {
            SnowConfetti(mWeatherType)
        } else if (mWeatherType.isRainSnowDay()) {
            // nextFloat returns a value in [0, 1), so the % 1 leaves it unchanged and about half
            // the particles become snow.
            if (random.nextFloat() % 1 > 0.5F) SnowConfetti(mWeatherType) else RainConfetti(
                mWeatherType
            )
        } else {
            null
        }
    }

    override fun isConfettiReuseable(confetti: AbstractConfetti): Boolean {
        return when {
            mWeatherType == ParticleType.RAIN_SNOW_DAY || mWeatherType == ParticleType.RAIN_SNOW_NIGHT -> {
                confetti is RainConfetti || confetti is SnowConfetti
            }
            // Outside the mixed types, a particle is reused only if its kind matches the weather,
            // so a RainConfetti is rejected under HEAVY_SNOW_DAY.
            confetti is RainConfetti -> mWeatherType.isRainDay()
            confetti is SnowConfetti -> mWeatherType.isSnowDay()
            else -> true
        }
    }



}
