/*
 * Runs a rebound spring system on a SteppingLooper and advances it by hand in 16 ms steps.
 * Listener callbacks and values are recorded to check that a spring sent to end value 1 moves
 * there gradually, settles, and leaves the system idle. A step returning true ends the loop; after
 * that, one more step returns false.
 */
package com.ralteno.wukongcar.widget.tooglebutton.rebound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SteppingLooperTest {

    @Test
    public void stepsASpringToItsNewEndValueAndRests() {
        final List<String> events = new ArrayList<>();
        final List<Double> values = new ArrayList<>();
        SteppingLooper looper = new SteppingLooper();
        BaseSpringSystem system = new BaseSpringSystem(looper);
        system.addListener(new SpringSystemListener() {
            @Override
            public void onBeforeIntegrate(BaseSpringSystem springSystem) {
                events.add("before");
            }

            @Override
            public void onAfterIntegrate(BaseSpringSystem springSystem) {
                events.add("after");
            }
        });
        final Spring spring = new Spring(system);
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                values.add(s.getCurrentValue());
            }

            @Override
            public void onSpringActivate(Spring s) {
                events.add("activate");
            }

            @Override
            public void onSpringAtRest(Spring s) {
                events.add("rest");
            }

            @Override
            public void onSpringEndStateChange(Spring s) {
                events.add("end");
            }
        });
        assertTrue(system.getIsIdle());
        spring.setEndValue(1);
        assertFalse(system.getIsIdle());
        // steps counts the step calls, including the one that returns true; the assertion fails at
        // 200 calls, which is 3.2 s of 16 ms frames.
        int steps = 1;
        while (!looper.step(16)) {
            assertTrue("still moving after 200 steps", ++steps < 200);
        }
        // More than two steps and a first value strictly between 0 and 1 show that the spring
        // moved in stages and did not jump to the end.
        assertTrue(steps > 2);
        assertTrue(values.get(0) > 0 && values.get(0) < 1);
        // The spring must come within 0.01 of the end value.
        assertEquals(1, spring.getCurrentValue(), 0.01);
        assertTrue(spring.isAtRest() && system.getIsIdle());
        assertFalse(looper.step(16));
        // The end-state change is the first event recorded, activate comes after it, and rest
        // comes after activate.
        assertEquals("end", events.get(0));
        assertTrue(events.contains("before") && events.contains("after"));
        assertTrue(events.indexOf("activate") > 0 && events.indexOf("rest") > events.indexOf("activate"));
    }
}
