package com.ralteno.wukongcar.widget.tooglebutton.rebound;

/**
 * The served rebound spring system, run by this package's SpringLooper and telling this package's
 * SpringSystemListener about each integration pass.
 */
public class BaseSpringSystem extends com.facebook.rebound.BaseSpringSystem {

  public BaseSpringSystem(SpringLooper springLooper) {
    super(springLooper);
  }

  public void addListener(final SpringSystemListener listener) {
    super.addListener(new com.facebook.rebound.SpringSystemListener() {
      @Override
      public void onBeforeIntegrate(com.facebook.rebound.BaseSpringSystem springSystem) {
        listener.onBeforeIntegrate(BaseSpringSystem.this);
      }

      @Override
      public void onAfterIntegrate(com.facebook.rebound.BaseSpringSystem springSystem) {
        listener.onAfterIntegrate(BaseSpringSystem.this);
      }
    });
  }
}
