package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti;

import java.util.Random;

public interface ConfettiGenerator {
    /**
     * Spawns a new Confetti
     *
     * @param rand A randomizer
     * @return Confetti A new Confetti to animate
     */
    AbstractConfetti generateConfetti(Random rand);

    boolean isConfettiReuseable(AbstractConfetti confetti);
}
