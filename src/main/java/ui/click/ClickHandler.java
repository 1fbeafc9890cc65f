/*
 * Forwards a view click to a callback along with the integer id given at construction, so one
 * callback can serve several sources and tell them apart.
 */
package ui.click;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

  public final ClickCallback listener;
  public final int sourceId;

  public ClickHandler(final ClickCallback listener, final int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(final View view) {
    listener.onSourceClick(sourceId, view);
  }

  public interface ClickCallback {
    void onSourceClick(int sourceId, View view);
  }
}
