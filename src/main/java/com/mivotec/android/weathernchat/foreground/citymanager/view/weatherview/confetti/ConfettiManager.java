/*
 * Drives a particle animation in a container: animate adds the drawing view if needed, emits an
 * initial batch and starts an endless ValueAnimator whose every frame calls update with the
 * wall-clock time. update emits particles at the set rate until the emission duration has passed,
 * moves the live ones, drops those that left the bound and redraws. New particles come from the
 * recycled list first and from the generator otherwise, and terminate returns the live ones there
 * when the generator allows reuse.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.ParticleType;
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.WeatherConfettiGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Makes particles from a generator at a rate (per second) inside a bound and draws them on a view it adds to
 * the container; particles that leave the bound are reused when the generator allows it.
 */
public class ConfettiManager {
    private final Random random = new Random();
    private final ViewGroup container;
    private final ConfettiView confettiView;
    private ConfettiGenerator generator;
    private final List<AbstractConfetti> confetti = new ArrayList<>();
    private final List<AbstractConfetti> recycled = new ArrayList<>();
    /**
     * Matches the container's size at construction, which is empty if the container is not laid
     * out yet; setBound keeps the given Rect itself, so later changes to it move the bound.
     */
    private Rect bound = new Rect();
    private float emissionRate;
    private int numInitialCount;
    private long emissionDuration;
    private ValueAnimator animator;
    private long startTime;
    /**
     * Count of particles emitted since animate, not counting the initial batch.
     */
    private float emitted;

    public ConfettiManager(Context context, ConfettiGenerator generator, ViewGroup container) {
        this.generator = generator;
        this.container = container;
        this.confettiView = new ConfettiView(context);
        bound.set(0, 0, container.getWidth(), container.getHeight());
    }

    public ConfettiManager setEmissionRate(float emissionRate) {
        this.emissionRate = emissionRate;
        return this;
    }

    public ConfettiManager setNumInitialCount(int numInitialCount) {
        this.numInitialCount = numInitialCount;
        return this;
    }

    public ConfettiManager setEmissionDuration(long emissionDuration) {
        this.emissionDuration = emissionDuration;
        return this;
    }

    public ConfettiManager setBound(Rect bound) {
        this.bound = bound;
        return this;
    }

    /** Switches to the generator and rate of another particle type; particles of another kind are dropped. */
    public ConfettiManager resetParticleType(ParticleType particleType) {
        generator = new WeatherConfettiGenerator(particleType);
        emissionRate = particleType.getEmissionRate();
        container.setBackgroundColor(particleType.getBackgroundColor());
        Iterator<AbstractConfetti> it = recycled.iterator();
        while (it.hasNext()) {
            // Only recycled particles are filtered; live ones stay until they leave the bound.
            if (!generator.isConfettiReuseable(it.next())) {
                it.remove();
            }
        }
        return this;
    }

    public ConfettiManager animate() {
        cancelAnimation();
        // Moves the view out of any other parent and adds it at full size only when the container
        // does not hold it already.
        if (confettiView.getParent() != container) {
            if (confettiView.getParent() instanceof ViewGroup) {
                ((ViewGroup) confettiView.getParent()).removeView(confettiView);
            }
            container.addView(confettiView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        startTime = System.currentTimeMillis();
        emitted = 0;
        addConfetti(numInitialCount);
        // Used as a frame ticker: its value is never read, and the time comes from the clock.
        animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
        animator.addUpdateListener(animation -> update(System.currentTimeMillis()));
        animator.start();
        return this;
    }

    public void terminate() {
        cancelAnimation();
        for (AbstractConfetti c : confetti) {
            if (generator.isConfettiReuseable(c)) {
                recycled.add(c);
            }
        }
        confetti.clear();
        container.removeView(confettiView);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    void update(long now) {
        long elapsed = now - startTime;
        // After the duration no more particles are added, but the live ones keep falling.
        if (elapsed < emissionDuration) {
            // Counted from the start, not per frame, so no fraction is lost: at 30 per second
            // after 1050 ms, 31.5 are due; with 30 emitted one is added and the half waits for a
            // later frame.
            float due = emissionRate * elapsed / 1000f;
            int count = (int) (due - emitted);
            if (count > 0) {
                addConfetti(count);
                emitted += count;
            }
        }
        Iterator<AbstractConfetti> it = confetti.iterator();
        while (it.hasNext()) {
            AbstractConfetti c = it.next();
            if (!c.applyUpdate(now, bound)) {
                it.remove();
                if (generator.isConfettiReuseable(c)) {
                    recycled.add(c);
                }
            }
        }
        confettiView.invalidate();
    }

    private void addConfetti(int count) {
        for (int i = 0; i < count; i++) {
            // Reuses the oldest recycled particle before generating one; a null from the generator
            // ends the batch early.
            AbstractConfetti c = recycled.isEmpty() ? generator.generateConfetti(random) : recycled.remove(0);
            if (c == null) {
                return;
            }
            // Gives each particle a new random start, so reused ones do not resume where they
            // stopped.
            c.prepare(bound, random);
            confetti.add(c);
        }
    }

    private class ConfettiView extends View {
        ConfettiView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (AbstractConfetti c : confetti) {
                c.draw(canvas, bound);
            }
        }
    }
}
