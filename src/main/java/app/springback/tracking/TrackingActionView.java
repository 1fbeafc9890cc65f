/*
 * Drives the pull-down, pull-up and simple indicator views of a spring-back container as it is
 * dragged and as actions change state. bindActionData looks up the child views for the bound
 * action type, registers the matching listener and resolves that action's label resources, and the
 * view fields stay null until then. onSpringBackScrolled and onLayoutOffset move, scale, fade and
 * stretch those views from the indicator container heights, sharing cached progress and label
 * bounds. The listeners toggle visibility and swap labels by index as an action moves from entered
 * through triggered to completion.
 */
package app.springback.tracking;

import tracking.TriggerActions.ActionData;
import tracking.TriggerActions.IndeterminateActionData;
import tracking.TriggerActions.IndeterminateActionData.IndeterminateActionListener;
import tracking.TriggerActions.SimpleActionData;
import tracking.TriggerActions.SimpleActionData.SimpleActionListener;
import tracking.TriggerActions.UpActionData;
import tracking.TriggerActions.UpActionData.IndeterminateUpActionListener;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import miuix.springback.R;
import miuix.springback.view.SpringBackLayout;

public class TrackingActionView extends ActionViewBase {
  public ProgressBar loadingProgress;
  public View trackingProgress;
  public TextView trackingProgressLabel;

  public ViewGroup upContainer;
  public TextView trackingProgressUpLabel;
  public ProgressBar loadingProgressUp;
  public View trackingProgressUp;

  public Context context;

  /**
   * Cached layout bounds, where zero means not yet captured: onLayoutOffset fills them only while
   * they are zero or less, and onSpringBackScrolled overwrites them on every scroll while the
   * tracking view is visible.
   */
  public int trackingProgressBottom = 0;
  public int trackingLabelTop = 0;
  public int trackingLabelBottom = 0;

  public static final String DEFAULT_CUSTOM_TRIGGER = "DefaultCustomTrigger";
  /**
   * Static, so each construction reloads it from resources and all instances share the last loaded
   * value; onLayoutOffset compares it against the tracking view top.
   */
  public static int trackingProgressBgMarginTop;

  /**
   * Each Pair holds two pixel sizes. The indeterminate ones start at zero, and simpleEnterDistance
   * repeats the same dimension in both slots.
   */
  public Pair<Integer, Integer> indeterminateDistance;
  public Pair<Integer, Integer> upIndeterminateDistance;
  public Pair<Integer, Integer> simpleEnterDistance;

  public TrackingActionView(Context context) {
    super(context);
    this.context = context;
    // The listener fields below are instance initializers, which Java runs after super() returns
    // and before this body, so they are already non-null when registered here.
    setOnActionDataListener(actionDataListener);
    setOnUpActionDataListener(upActionDataListener);
    trackingProgressBgMarginTop = context.getResources()
        .getDimensionPixelSize(R.dimen.miuix_sbl_tracking_progress_bg_margintop);
    indeterminateDistance = new Pair<>(0, context.getResources().getDimensionPixelSize(
        R.dimen.miuix_sbl_action_indeterminate_distance));
    upIndeterminateDistance = new Pair<>(0, context.getResources().getDimensionPixelSize(
        R.dimen.miuix_sbl_action_upindeterminate_distance));
    simpleEnterDistance = new Pair<>(
        context.getResources().getDimensionPixelSize(R.dimen.miuix_sbl_action_simple_enter),
        context.getResources().getDimensionPixelSize(R.dimen.miuix_sbl_action_simple_enter));
  }

  @Override
  public boolean isSpringBackEnabled() {
    return super.isSpringBackEnabled();
  }


  /**
   * Uses labels[2] while triggered and labels[3] on completion, so the labels must already be
   * resolved by bindActionData.
   */
  public ActionDataListener actionDataListener = new ActionDataListener() {
    @Override
    public void onActionStart(IndeterminateActionData indeterminateActionData) {

    }

    @Override
    public void onActionComplete(IndeterminateActionData indeterminateActionData) {
      // Completion hides only the spinner. The tracking view and label stay up to show the
      // finished text.
      loadingProgress.setVisibility(View.GONE);
      if (indeterminateActionData != null) {
        trackingProgressLabel.setText(indeterminateActionData.labels[3]);
      }
    }

    @Override
    public void onActionTriggered(IndeterminateActionData indeterminateActionData) {
      loadingProgress.setVisibility(View.VISIBLE);
      trackingProgress.setVisibility(View.VISIBLE);
      trackingProgressLabel.setVisibility(View.VISIBLE);
      if (indeterminateActionData != null) {
        trackingProgressLabel.setText(indeterminateActionData.labels[2]);
      }
    }

    @Override
    public void onActionProgress(IndeterminateActionData indeterminateActionData, int i) {

    }

    @Override
    public void onActionCancel(IndeterminateActionData indeterminateActionData) {

    }

  };

  public ActionViewBase.UpActionDataListener upActionDataListener
      = new ActionViewBase.UpActionDataListener() {
    @Override
    public void onUpActionFinished(UpActionData upActionData, int count) {
      // A count below 3 picks upLabels[2] and 3 or more picks upLabels[3]; for example, count 2
      // shows upLabels[2]. Null data skips the text but still hides both progress views.
      if (upActionData != null && count < 3) {
        trackingProgressUpLabel.setText(upActionData.upLabels[2]);
      } else if (upActionData != null) {
        trackingProgressUpLabel.setText(upActionData.upLabels[3]);
      }
      loadingProgressUp.setVisibility(View.GONE);
      trackingProgressUp.setVisibility(View.GONE);
    }

    @Override
    public void onUpActionCancel(UpActionData upActionData) {

    }

    @Override
    public void onUpActionStop(UpActionData upActionData) {
      // Stopping hides both progress views and falls back to upLabels[1].
      loadingProgressUp.setVisibility(View.GONE);
      trackingProgressUp.setVisibility(View.GONE);
      if (upActionData != null) {
        trackingProgressUpLabel.setText(upActionData.upLabels[1]);
      }
    }

    @Override
    public void onUpActionStart(UpActionData upActionData) {
      // Starting shows the spinner and label with upLabels[0]; the up tracking view is not made
      // visible here.
      loadingProgressUp.setVisibility(View.VISIBLE);
      trackingProgressUpLabel.setVisibility(View.VISIBLE);
      if (upActionData != null) {
        trackingProgressUpLabel.setText(upActionData.upLabels[0]);
      }
    }

    @Override
    public void onUpActionReset(UpActionData upActionData) {

    }
  };


  /**
   * Runs on child layout changes in three steps. It first shifts the indeterminate views by each
   * indeterminate action's enterPoint, then stretches the tracking view for an over-pulled
   * indeterminate action, then places the visible simple action view.
   */
  @Override
  public void onLayoutOffset(View child, int l, int t, int r, int b, int oldl, int oldt, int oldr,
                             int oldb) {
    if (hasIndeterminateAction()) {
      for (int i = 0; i < getActions().size(); i++) {
        ActionData actionData = getActions().get(i);
        if (actionData instanceof IndeterminateActionData) {
          IndeterminateActionData idata = (IndeterminateActionData) actionData;
          // Checked per action, so several indeterminate actions each add their enterPoint as long
          // as the tracking view top has not gone past the margin.
          if (trackingProgressBgMarginTop >= trackingProgress.getTop()) {
            loadingProgress.offsetTopAndBottom(idata.enterPoint);
            trackingProgress.offsetTopAndBottom(idata.enterPoint);
            trackingProgressLabel.offsetTopAndBottom(idata.enterPoint);
          }
        }
      }
      if (trackingProgress.getVisibility() == View.VISIBLE
          && getCurrentAction() != null
          && getCurrentAction() instanceof IndeterminateActionData) {
        // Bounds are captured once here; a stored value above zero is kept.
        if (trackingProgressBottom <= 0) {
          trackingProgressBottom = trackingProgress.getBottom();
        }
        if (trackingLabelTop <= 0 || trackingLabelBottom <= 0) {
          trackingLabelTop = trackingProgressLabel.getTop();
          trackingLabelBottom = trackingProgressLabel.getBottom();
        }
        // The stretch applies only before loading starts and outside REFRESHING. For example, a
        // cached bottom of 200, container height 150 and triggerPoint 120 give a new bottom of 200
        // + 30 = 230.
        if ((loadingProgress.getVisibility() == View.GONE
            || loadingProgress.getVisibility() == View.INVISIBLE)
            && getCurrentState() != REFRESHING && getIndicatorContainer().getHeight()
            > getCurrentAction().triggerPoint) {
          trackingProgress.setBottom(trackingProgressBottom
              + (getIndicatorContainer().getHeight() - getCurrentAction().triggerPoint));
        }
      }
    }
    if (hasSimpleAction() && getSimpleActionView().getVisibility() == View.VISIBLE) {
      // Moves the simple view so that its bottom lines up with the inherited actionOffset.
      getSimpleActionView().offsetTopAndBottom(actionOffset - getSimpleActionView().getMeasuredHeight());
    }
  }

  /**
   * Recomputes indicator geometry from the current container heights on every scroll. The up
   * section runs only for a negative height; the indeterminate and simple sections run
   * independently after it.
   */
  @Override
  public void onSpringBackScrolled(SpringBackLayout target, int l, int oldl, int height) {
    if (height < 0) {
      if (hasUpAction() && getCurrentAction() != null && getCurrentAction() instanceof UpActionData) {
        // Translates the up container by how far its container exceeds the trigger point, clamped
        // at zero; for example, height 150 and triggerPoint 100 give 50, and height 80 gives 0.
        final int scrollY = Math.max(getUpIndicatorContainer().getHeight() - getUpAction().triggerPoint, 0);
        upContainer.setTranslationY(scrollY);
      }
    }
    if (hasIndeterminateAction() && (getCurrentAction() != null)
        && (getCurrentAction() instanceof IndeterminateActionData)) {
      final IndeterminateActionData idata = (IndeterminateActionData) getCurrentAction();
      if (trackingProgress.getVisibility() == View.VISIBLE) {
        trackingProgressBottom = trackingProgress.getTop() + trackingProgress.getWidth();
        trackingLabelTop = trackingProgressLabel.getTop();
        trackingLabelBottom = trackingProgressLabel.getBottom();
        final int trackingDistance = idata.triggerPoint;

        // Traced with triggerPoint 100 and container height 85. The scale is 0.85. Progress alpha
        // ramps from half the trigger point: (85-50)/50 = 0.7. Label alpha ramps over the last 30
        // percent: (85-70)/30 = 0.5, and heights from 50 to 70 give a negative value clamped to 0.
        // The label offset is minus 15 percent of the tracking view width.
        final float progressScale = Math.max(0,
            Math.min(getIndicatorContainer().getHeight() / (float)trackingDistance, 1f));
        final float progressAlpha = Math.max(0, getIndicatorContainer().getHeight() < 0.5f * trackingDistance ? 0
            : Math.min((getIndicatorContainer().getHeight() - 0.5f * trackingDistance) / (0.5f * trackingDistance), 1f));
        final float labelAlpha = Math.max(0, getIndicatorContainer().getHeight()
            < 0.5f * trackingDistance ? 0 : Math
            .min((getIndicatorContainer().getHeight() - 0.7f * trackingDistance) / (0.3f * trackingDistance), 1f));
        final float labelOffset = -trackingProgress.getWidth() * (1 - progressScale);
        trackingProgress.setAlpha(progressAlpha);
        trackingProgress.setScaleX(progressScale);
        trackingProgress.setScaleY(progressScale);
        trackingProgressLabel.setAlpha(labelAlpha);
        // Reapplies the label bounds read above, so only its translation moves it during the pull.
        trackingProgressLabel.setTop(trackingLabelTop);
        trackingProgressLabel.setBottom(trackingLabelBottom);
        if (loadingProgress.getVisibility() == View.VISIBLE) {
          loadingProgress.setAlpha(progressAlpha);
          loadingProgress.setScaleX(progressScale);
          loadingProgress.setScaleY(progressScale);
        }
        // Below the trigger point, the label follows the shrinking tracking view and PULL shows
        // labels[0]. The tracking view bottom is reset to the cached value, undoing any earlier
        // stretch.
        if (getIndicatorContainer().getHeight() < trackingDistance) {

          if (labelAlpha > 0) {
            trackingProgressLabel.setTranslationY(labelOffset);
          }
          if (getCurrentState() == PULL) {
            trackingProgressLabel.setText(idata.labels[0]);
          }
          trackingProgress.setBottom(trackingProgressBottom);
        } else if (getIndicatorContainer().getHeight() >= trackingDistance) {
          final int targetBottom = trackingProgressBottom + (getIndicatorContainer().getHeight() - trackingDistance);
          if (loadingProgress.getVisibility() == View.VISIBLE || getCurrentState() == REFRESHING) {
            trackingProgressLabel.setTranslationY(0);
          } else {
            trackingProgress.setBottom(targetBottom);
            trackingProgressLabel.setTranslationY(getIndicatorContainer().getHeight() - trackingDistance);
          }
          if (getCurrentState() == PULL) {
            trackingProgressLabel.setText(idata.labels[1]);
          }
        }
      }
    }

    // The simple view hides below the current simple action's enterPoint. It is shown and animated
    // only when it reaches enterPoint while GONE, so the call does not repeat on every scroll past
    // that point.
    if (hasSimpleAction() && getCurrentAction() != null && getCurrentAction() instanceof SimpleActionData
        && getIndicatorContainer().getHeight() < getCurrentAction().enterPoint) {
      getSimpleActionView().setVisibility(View.GONE);
    } else if (hasSimpleAction() && getCurrentAction() != null && getCurrentAction() instanceof SimpleActionData
        && getIndicatorContainer().getHeight() >= getCurrentAction().enterPoint
        && getSimpleActionView().getVisibility() == View.GONE) {
      getSimpleActionView().setVisibility(View.VISIBLE);
      playIndicatorAnim(getSimpleActionView());
    }

    if (hasSimpleAction() && getCurrentAction() != null && getSimpleActionView().getVisibility() == View.VISIBLE) {
      // Shifts the visible simple view back by the previous scroll's oldl value.
      getSimpleActionView().offsetTopAndBottom(-oldl);
    }
  }

  /**
   * Fills the public view fields that the listeners use; bindActionData calls the matching lookup.
   * findViewById returns null for an id missing from the container, which leaves that field null.
   */
  public final void initTrackingViews() {
    trackingProgress = getIndicatorContainer().findViewById(R.id.tracking_progress);
    trackingProgressLabel = getIndicatorContainer().findViewById(R.id.tracking_progress_label);
    loadingProgress = getIndicatorContainer().findViewById(R.id.loading_progress);
  }

  public final void initUpViews() {
    upContainer = getUpIndicatorContainer().findViewById(R.id.tracking_progress_up_container);
    trackingProgressUp = getUpIndicatorContainer().findViewById(R.id.tracking_progress_up);
    trackingProgressUpLabel = getUpIndicatorContainer().findViewById(R.id.tracking_progress_up_label);
    loadingProgressUp = getUpIndicatorContainer().findViewById(R.id.loading_progress_up);
  }

  public final void initSimpleViews() {
  }

  /**
   * Writes each resolved string to the same index in dstStringId, which must be at least as long
   * as resIds; a null resIds leaves dstStringId untouched.
   */
  public final void resolveStrings(Context context, int[] resIds, String[] dstStringId) {
    if (resIds != null) {
      for (int i = 0; i < resIds.length; i++) {
        dstStringId[i] = context.getResources().getString(resIds[i]);
      }
    }
  }

  /**
   * Super runs first. Then only the first matching type branch looks up its views, registers its
   * view listener and resolves its labels in place, so an action of each type must be bound before
   * that type's listener touches those views.
   */
  @Override
  public void bindActionData(ActionData data) {
    super.bindActionData(data);
    if (data instanceof UpActionData) {
      initUpViews();
      UpActionData upData = (UpActionData) data;
      setOnIndeterminateUpActionViewListener(indeterminateUpActionViewListener);
      resolveStrings(context, upData.upLabelIds, upData.upLabels);
    } else if (data instanceof IndeterminateActionData) {
      initTrackingViews();
      IndeterminateActionData indeData = (IndeterminateActionData) data;
      setOnIndeterminateActionViewListener(indeterminateActionViewListener);
      resolveStrings(context, indeData.labelIds, indeData.labels);
    } else if (data instanceof SimpleActionData) {
      initSimpleViews();
      setOnSimpleActionViewListener(simpleActionViewListener);
    }
  }

  /**
   * Makes a non-null target visible before passing it to the chained calls; a null target does
   * nothing.
   */
  public final void playIndicatorAnim(final View target) {
    if (target != null) {
      target.setVisibility(View.VISIBLE);
      final ab.a_2 p1 = new ab.a_2("start")
          .e(fb.j_2.o, 0.0).e(fb.j_2.c, -180.0);
      final ab.a_2 p2 = new ab.a_2("show").e(fb.j_2.o, 1.0)
          .e(fb.j_2.c, 25.0);
      final ab.a_2 p3 = new ab.a_2("hide").e(fb.j_2.o, 1.0)
          .e(fb.j_2.c, 0.0);
      ya.b.M(target).a().e(1L)
          .i0(p1, p2, new za.a_2().n(hb.c_2.e(4, 120f, 0.99f, 0.1f)))
          .H0(p3, new za.a_2().n(hb.c_2.e(4, 40f, 0.99f, 0.1f)));
    }
  }

  @Override
  public boolean canShowAction(ActionData actionData) {
    return super.canShowAction(actionData);
  }

  @Override
  public boolean canHandleAction(ActionData data) {
    return super.canHandleAction(data);
  }

  public SimpleActionListener simpleActionViewListener = new SimpleActionListener() {
    @Override
    public float getTriggerRatio() {
      return -1;
    }

    @Override
    public void onExit(int state) {

    }

    @Override
    public void onFinished(int state) {

    }

    @Override
    public void onTriggered(int state) {

    }

    @Override
    public void onInit(int state) {

    }

    @Override
    public void onStart(int state) {

    }

    @Override
    public void onPull(int state) {

    }

    @Override
    public void onReleased(int state) {

    }


    @Override
    public void onActivated(int state) {
      // Activating the simple action hides the indeterminate tracking view and label. The
      // indeterminate listener's onActivated hides the simple view in turn, so only one of them
      // shows at a time.
      playIndicatorAnim(getSimpleActionView());
      if (hasIndeterminateAction()) {
        trackingProgress.setVisibility(View.GONE);
        trackingProgressLabel.setVisibility(View.GONE);
      }
    }

    @Override
    public void onEntered(int state) {
      getSimpleActionView().setVisibility(View.VISIBLE);
    }
  };


  public IndeterminateActionListener indeterminateActionViewListener =
      new IndeterminateActionListener() {

        @Override
        public float getTriggerRatio() {
          return -1;
        }

        @Override
        public void onPull(int state) {

        }

        @Override
        public void onStart(int state) {

        }

        @Override
        public void onExit(int state) {

        }

        @Override
        public void onActivated(int state) {
          // Reverses the simple listener's onActivated: the tracking views come back and the
          // simple view is hidden.
          trackingProgress.setVisibility(View.VISIBLE);
          trackingProgressLabel.setVisibility(View.VISIBLE);
          if (hasSimpleAction()) {
            getSimpleActionView().setVisibility(View.GONE);
          }
        }

        @Override
        public void onFinished(int state) {

        }

        @Override
        public void onReleased(int state) {

        }

        @Override
        public void onTriggered(int state) {
          loadingProgress.setVisibility(View.VISIBLE);
          trackingProgress.setVisibility(View.VISIBLE);
          trackingProgressLabel.setVisibility(View.VISIBLE);
          IndeterminateActionData data = getIndeterminateAction();
          if (data != null) {
            trackingProgressLabel.setText(data.labels[2]);
          }
          // Loading was made visible just above, so this resets the alpha and scale that
          // onSpringBackScrolled may have shrunk during the pull.
          if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setAlpha(1);
            loadingProgress.setScaleX(1);
            loadingProgress.setScaleY(1);
          }
        }

        @Override
        public void onEntered(int state) {
          // Entering shows the tracking view without the spinner and starts at labels[0]; a null
          // action leaves the text unchanged.
          loadingProgress.setVisibility(View.GONE);
          trackingProgress.setVisibility(View.VISIBLE);
          trackingProgressLabel.setVisibility(View.VISIBLE);
          IndeterminateActionData data = getIndeterminateAction();
          if (data != null) {
            trackingProgressLabel.setText(data.labels[0]);
          }
        }

        @Override
        public void onInit(int state) {
        }
      };

  public IndeterminateUpActionListener indeterminateUpActionViewListener =
      new IndeterminateUpActionListener() {

        @Override
        public float getTriggerRatio() {
          return -1;
        }

        @Override
        public void onInit(int state) {

        }

        @Override
        public void onPull(int state) {

        }

        @Override
        public void onStart(int state) {

        }

        @Override
        public void onExit(int state) {

        }

        @Override
        public void onActivated(int state) {

        }

        @Override
        public void onFinished(int state) {

        }

        @Override
        public void onReleased(int state) {

        }

        @Override
        public void onTriggered(int state) {
        }

        @Override
        public void onEntered(int state) {
          upContainer.setVisibility(View.VISIBLE);
          UpActionData data = getUpAction();
          // A finished up action hides both progress views and shows the final label by count,
          // upLabels[2] below 3 and upLabels[3] otherwise. An unfinished one shows progress with
          // upLabels[0], and null data only makes the container visible.
          if (data != null && data.isFinished()) {
            trackingProgressUp.setVisibility(View.GONE);
            loadingProgressUp.setVisibility(View.GONE);
            if (data.getCount() < 3) {
              trackingProgressUpLabel.setText(data.upLabels[2]);
            } else {
              trackingProgressUpLabel.setText(data.upLabels[3]);
            }
          } else if (data != null) {
            trackingProgressUp.setVisibility(View.VISIBLE);
            loadingProgressUp.setVisibility(View.VISIBLE);
            trackingProgressUpLabel.setVisibility(View.VISIBLE);
            trackingProgressUpLabel.setText(data.upLabels[0]);
          }
        }
      };
}
