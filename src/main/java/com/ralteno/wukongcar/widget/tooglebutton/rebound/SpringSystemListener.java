/*
 * Hooks called before and after a spring system's integration step.
 */
package com.ralteno.wukongcar.widget.tooglebutton.rebound;

public interface SpringSystemListener {
  public void onBeforeIntegrate(BaseSpringSystem springSystem);
  public void onAfterIntegrate(BaseSpringSystem springSystem);
}
