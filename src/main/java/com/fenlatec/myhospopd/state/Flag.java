/*
 * Holds one boolean switch, set only at construction.
 */
package com.fenlatec.myhospopd.state;

public class Flag {
  private boolean enabled;

  public Flag(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
