package com.ralteno.wukongcar.widget.tooglebutton.rebound;

/**
 * Callbacks a Spring fires as it runs. Activate and at-rest mark the start and end of each motion,
 * with updates in between.
 */
public interface SpringListener {

  /**
   * Called whenever the spring is updated.
   */
  public void onSpringUpdate(Spring spring);

  /**
   * Called when the spring activated. This means that the Spring was
   * at rest and now has been displaced from rest.
   */
  public void onSpringActivate(Spring spring);

  /**
   * Called when the spring animation comes to rest. This means that there
   * are no further modification of the spring value being represented in
   * the model. This indicates that the Spring has stabilized at a value
   * that is meaningful to business logic.
   */
  public void onSpringAtRest(Spring spring);

  /**
   * Called when the spring animation has its end state change. The spring
   * may be animating but the difference is that the end point that the animation
   * is moving towards has changed.
   */
  public void onSpringEndStateChange(Spring spring);

}
