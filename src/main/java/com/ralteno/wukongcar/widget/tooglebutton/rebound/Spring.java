/*
 * Wraps a rebound spring made by the given system. Value calls are passed straight through.
 * Listener callbacks are translated so that listeners receive this wrapper instead of the library
 * spring.
 */
package com.ralteno.wukongcar.widget.tooglebutton.rebound;

/**
 * A spring of a BaseSpringSystem: the served rebound spring (which only its own package can
 * subclass), telling this package's SpringListener about its motion.
 */
public class Spring {
  private final com.facebook.rebound.Spring mSpring;

  public Spring(BaseSpringSystem springSystem) {
    mSpring = springSystem.createSpring();
  }

  /**
   * Returns this for chaining, e.g. new Spring(system).setEndValue(1).addListener(l).
   */
  public Spring setEndValue(double endValue) {
    mSpring.setEndValue(endValue);
    return this;
  }

  public double getCurrentValue() {
    return mSpring.getCurrentValue();
  }

  public boolean isAtRest() {
    return mSpring.isAtRest();
  }

  public Spring addListener(final SpringListener listener) {
    // Each call registers a new adapter, so adding the same listener twice delivers every event
    // twice.
    mSpring.addListener(new com.facebook.rebound.SpringListener() {
      @Override
      public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        listener.onSpringUpdate(Spring.this);
      }

      @Override
      public void onSpringAtRest(com.facebook.rebound.Spring spring) {
        listener.onSpringAtRest(Spring.this);
      }

      @Override
      public void onSpringActivate(com.facebook.rebound.Spring spring) {
        listener.onSpringActivate(Spring.this);
      }

      @Override
      public void onSpringEndStateChange(com.facebook.rebound.Spring spring) {
        listener.onSpringEndStateChange(Spring.this);
      }
    });
    return this;
  }
}
