package com.ralteno.wukongcar.widget.tooglebutton.rebound;

/**
 * SteppingLooper is responsible for calling the tick method of the
 * SpringSystem in fixed timestep increments. It can either be started
 * and stopped as a stand alone unit given a fixed timestep to advance the
 * SpringSystem or this function can be called directly by supplying a 
 * timestep.
 */
public class SteppingLooper extends SpringLooper {
  private boolean mStarted;
  private long mLastTime;

  public void start() {
    mStarted = true;
    // The clock restarts at zero on every start, so time counts only the steps taken since then.
    mLastTime = 0;
  }
  
  /**
   * Advances the SpringSystem by the given timestep and returns whether it is idle.
   */
  public boolean step(long timestep) {
    if (mSpringSystem != null && mStarted) {
      // The time is built up only from the timesteps given. For example, three steps of 16 after
      // start give 48.
      long currentTime = mLastTime + timestep;
      mSpringSystem.loop(currentTime);
      mLastTime = currentTime;
      return mSpringSystem.getIsIdle();
    }
    // With no system or before start, this returns false (not idle), and no time passes.
    return false;
  }

  /**
   * Halts the SpringSystem from advancing further.
   */
  public void stop() {
    mStarted = false;
  }
}
