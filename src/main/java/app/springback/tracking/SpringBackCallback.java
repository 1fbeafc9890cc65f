/*
 * Base callback whose offset and distance hooks do nothing, with custom triggering off unless a
 * subclass overrides it.
 */
package app.springback.tracking;

public abstract class SpringBackCallback {
  public void onOffsetChanged(int offset, int action) {
  }

  public void onDistanceChanged(int distance, int state) {
  }

  public boolean isCustomTriggerEnabled() {
    return false;
  }

}
