/*
 * Sets up a weather particle effect. rainingConfetti records the display density in a static field
 * and builds a ConfettiManager fed by a WeatherConfettiGenerator for the particle type. It also
 * applies that type's emission rate and paints the container with its background color. infinite()
 * must be called after the factory, because it uses the manager created there.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti;

import android.content.Context;
import android.view.ViewGroup;

import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.ParticleType;
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.WeatherConfettiGenerator;

public class CommonConfetti {
    private ConfettiManager confettiManager;
    /**
     * Shared by all instances and overwritten by each rainingConfetti call; it holds 3.0 until the
     * first call.
     */
    public static float mSystemDensity = 3.0f;

    private CommonConfetti(ViewGroup mContainerLayout) {
    }

    /**
     * rainingConfetti
     * Creates raining confetti for the given particle type
     */
    public static CommonConfetti rainingConfetti(Context context, ViewGroup container, ParticleType particleType) {
        mSystemDensity = context.getResources().getDisplayMetrics().density;
        CommonConfetti commonConfetti = new CommonConfetti(container);
        commonConfetti.configureRainingConfetti(context, container, particleType);
        return commonConfetti;
    }

    /**
     * Animate the existing configuration repeatedly
     *
     * @return the ConfettiManager returned by animate()
     */
    public ConfettiManager infinite() {
        // Sets a zero initial count and a Long.MAX_VALUE emission duration, then animate() starts
        // the effect. The manager is returned so the caller can keep and control it.
        return confettiManager
                .setNumInitialCount(0)
                .setEmissionDuration(Long.MAX_VALUE)
                .animate();
    }

    private void configureRainingConfetti(Context context, ViewGroup container, ParticleType particleType) {
        ConfettiGenerator confettiGenerator = new WeatherConfettiGenerator(particleType);

        confettiManager = new ConfettiManager(context, confettiGenerator, container);
        confettiManager.setEmissionRate(particleType.getEmissionRate());
        container.setBackgroundColor(particleType.getBackgroundColor());
    }

}
