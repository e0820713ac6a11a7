/*
 * Exposes one scaling constant, read from KCLJNI once when the interface is initialized.
 */
package de.garlavio.sdk.headless.kcl.generated;

public interface KCLConstants {
  public final static double ACCELEROMETER_SCALING_TO_uG = KCLJNI.ACCELEROMETER_SCALING_TO_uG_get();
}
