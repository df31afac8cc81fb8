package com.ralteno.wukongcar.widget.tooglebutton.rebound;

/**
 * Drives a BaseSpringSystem's loop while it has moving springs: the served rebound looper, which the
 * system starts when a spring moves and stops when all are at rest.
 */
public abstract class SpringLooper extends com.facebook.rebound.SpringLooper {
}
