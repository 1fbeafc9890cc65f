package indicator.animation;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
 * Controller {@link AnimationFactory} for creating animation for particular type.
 */
public class AnimationController {

    /**
     * Source of every setting read below; each create method reads it again, so changed settings
     * apply on the next play.
     */
    public r5.a_2 indicator;
    /**
     * Last animation configured and started, and the one endAnimation acts on. The NONE branch
     * leaves it unchanged, so it may still hold an earlier animation.
     */
    public o5.a_2 animator;

    public AnimationFactory factory;
    /**
     * The same listener is handed to the factory, so cached animations and the NONE branch report
     * to one receiver.
     */
    public AnimationFactory.ValueListener listener;

    /**
     * Read only while interactive is true; it is then passed to d instead of calling e.
     */
    public float progress;
    public boolean interactive;

    public AnimationController(@NonNull r5.a_2 indicator, @NonNull AnimationFactory.ValueListener listener) {
        // The factory is built once here, so each animation type reuses one cached instance for
        // this controller's lifetime.
        factory = new AnimationFactory(listener);
        this.listener = listener;
        this.indicator = indicator;
    }

    /**
     * After controller setup via constructor {@link AnimationController#AnimationController(r5.a_2, AnimationFactory.ValueListener)}.
     * Call this method for starting animation for particular animation type.
     */
    public final void playAnimation() {
        // A null type makes the switch throw NullPointerException.
        AnimationType type = indicator.b();

        switch (type) {
            case NONE:
                // No animation to build: the listener gets null, which its @Nullable parameter
                // allows, and animator keeps its previous value.
                listener.onValueChanged(null);
                break;

            case COLOR:
                createColorAnimation();
                break;

            case SCALE:
                createScaleAnimation();
                break;

            case WORM:
                createWormAnimation();
                break;

            case SLIDE:
                createSlideAnimation();
                break;

            case FILL:
                createFillAnimation();
                break;

            case THIN_WORM:
                createThinWormAnimation();
                break;

            case DROP:
                createDropAnimation();
                break;

            case SWAP:
                createSwapAnimation();
                break;


            case SCALE_DOWN:
                createScaleDownAnimation();
                break;
        }
    }

    public void resetAnimation() {
        // Both fields are cleared before replaying because every create method reads them;
        // otherwise an earlier interactive progress would be reused.
        this.interactive = false;
        this.progress = 0;
        playAnimation();
    }

    /**
     * This method creates and starts color animation for {@link AnimationType#COLOR}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createColorAnimation() {
        int selectedColor = indicator.p();
        int unselectedColor = indicator.t();
        long animationDuration = indicator.a();

        o5.a_2 animation = this.factory.getColorAnimation()
                .l(unselectedColor, selectedColor)
                .b(animationDuration);

        // Interactive mode feeds the stored progress to d; otherwise e is called. Every create
        // method ends with this same branch.
        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        // Assigned after starting, so endAnimation always targets the most recently configured
        // animation.
        animator = animation;
    }

    /**
     * This method creates and starts scale animation for {@link AnimationType#SCALE}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createScaleAnimation() {
        int selectedColor = indicator.p();
        int unselectedColor = indicator.t();
        int radius = indicator.m();
        float scaleFactor = indicator.o();
        long animationDuration = indicator.a();

        o5.a_2 animation = this.factory.getScaleAnimation()
                .p(unselectedColor, selectedColor, radius, scaleFactor)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts worm animation for {@link AnimationType#WORM}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createWormAnimation() {
        int selectingPosition;
        // A() picks the position pair: true compares q with r, false compares f with q. q is the
        // selecting position in one case and the last selected one in the other.
        if(indicator.A()) {
            selectingPosition = indicator.q();
        } else {
            selectingPosition = indicator.f();
        }
        int lastSelectedPosition;
        if(indicator.A()) {
            lastSelectedPosition = indicator.r();
        } else {
            lastSelectedPosition = indicator.q();
        }

        // Both widths come from u5.a_2.a, applied to the selecting and then the last selected
        // position.
        int width1 = u5.a_2.a(indicator, selectingPosition);
        int width2 = u5.a_2.a(indicator, lastSelectedPosition);
        // Equal positions give false.
        boolean isRightSide = lastSelectedPosition > selectingPosition;
        int strokeRadius = indicator.m();
        long animationDuration = indicator.a();

        o5.a_2 animation = this.factory.getWormAnimation()
                .n(width1, width2, strokeRadius, isRightSide)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts fill animation for {@link AnimationType#FILL}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createFillAnimation() {
        int selectedColor = indicator.p();
        int unselectedColor = indicator.t();
        int radius = indicator.m();
        int stroke = indicator.s();
        long animationDuration = indicator.a();

        o5.a_2 animation = this.factory.getFillAnimation()
                .q(unselectedColor, selectedColor, radius, stroke)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts thin worm animation for {@link AnimationType#THIN_WORM}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createThinWormAnimation() {
        int selectingPosition;
        // Same position selection as createWormAnimation.
        if(indicator.A()) {
            selectingPosition = indicator.q();
        } else {
            selectingPosition = indicator.f();
        }
        int lastSelectedPosition;
        if(indicator.A()) {
            lastSelectedPosition = indicator.r();
        } else {
            lastSelectedPosition = indicator.q();
        }

        int unselectedRadius = u5.a_2.a(indicator, selectingPosition);
        int selectedRadius = u5.a_2.a(indicator, lastSelectedPosition);
        boolean isRightSide = lastSelectedPosition > selectingPosition;
        int strokeRadius = indicator.m();
        long animationDuration = indicator.a();

        o5.a_2 animation = this.factory.getThinWormAnimation()
                .n(unselectedRadius, selectedRadius, strokeRadius, isRightSide)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts drop animation for {@link AnimationType#DROP}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createDropAnimation() {
        int selectingPositionDrop;
        // Same position selection as createWormAnimation.
        if(indicator.A()) {
            selectingPositionDrop = indicator.q();
        } else {
            selectingPositionDrop = indicator.f();
        }
        int lastSelectedPositionDrop;
        if(indicator.A()) {
            lastSelectedPositionDrop = indicator.r();
        } else {
            lastSelectedPositionDrop = indicator.q();
        }
        int unselectedHeight = u5.a_2.a(indicator, selectingPositionDrop);
        int selectedHeight = u5.a_2.a(indicator, lastSelectedPositionDrop);

        int strokeWidth = indicator.l();
        int strokeHeight = indicator.j();
        // For any orientation other than HORIZONTAL, the height value replaces strokeWidth in both
        // widths below.
        if (indicator.g() != Orientation.HORIZONTAL) {
            strokeWidth = strokeHeight;
        }

        int strokeRadius = indicator.m();
        // Example: strokeWidth 40 and strokeRadius 6 give unselectedWidth 58 and selectedWidth 46;
        // the two always differ by 2 * strokeRadius.
        int unselectedWidth = strokeWidth + (strokeRadius * 3);
        int selectedWidth = strokeWidth + strokeRadius;

        long animationDuration = indicator.a();


        // Here b is called before m, while the other builders call b last.
        o5.a_2 animation = this.factory.getDropAnimation()
                .b(animationDuration)
                .m(unselectedHeight, selectedHeight, unselectedWidth, selectedWidth, strokeRadius);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts slide animation for {@link AnimationType#SLIDE}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createSlideAnimation() {
        int selectingPosition;
        if(indicator.A()) {
            selectingPosition = indicator.q();
        } else {
            selectingPosition = indicator.f();
        }
        int lastSelectedPosition;
        if(indicator.A()) {
            lastSelectedPosition = indicator.r();
        } else {
            lastSelectedPosition = indicator.q();
        }
        // Despite the names, both values come from u5.a_2.a for the two positions, not from
        // separate axes.
        int coordinateX = u5.a_2.a(indicator,selectingPosition);
        int coordinateY = u5.a_2.a(indicator,lastSelectedPosition);
        long animationDuration = indicator.a();


        o5.a_2 animation = this.factory.getSlideAnimation()
                .l(coordinateX, coordinateY)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts swap animation for {@link AnimationType#SWAP}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createSwapAnimation() {
        int selectingPosition;
        if(indicator.A()) {
            selectingPosition = indicator.q();
        } else {
            selectingPosition = indicator.f();
        }
        int lastSelectedPosition;
        if(indicator.A()) {
            lastSelectedPosition = indicator.r();
        } else {
            lastSelectedPosition = indicator.q();
        }
        // Same as createSlideAnimation: both values come from u5.a_2.a for the two positions.
        int coordinateX = u5.a_2.a(indicator,selectingPosition);
        int coordinateY = u5.a_2.a(indicator,lastSelectedPosition);
        long animationDuration = indicator.a();


        o5.a_2 animation = this.factory.getSwapAnimation()
                .l(coordinateX, coordinateY)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * This method creates and starts scale down animation for {@link AnimationType#SCALE_DOWN}.
     * Do not call this method if you need to play any other animation type.
     */
    public final void createScaleDownAnimation() {
        int selectedColor = indicator.p();
        int unselectedColor = indicator.t();
        int radius = indicator.m();
        float scaleFactor = indicator.o();
        long animationDuration = indicator.a();

        o5.a_2 animation = this.factory.getScaleDownAnimation()
                .p(unselectedColor, selectedColor, radius, scaleFactor)
                .b(animationDuration);

        if (interactive) {
            animation.d(progress);
        } else {
            animation.e();
        }

        animator = animation;
    }

    /**
     * Switches to interactive mode with the given progress and plays the animation
     * for the current animation type again.
     *
     * @param progress animation progress
     */
    public void updateProgress(float progress) {
        // Set before playAnimation, since the create methods read interactive and progress while
        // building.
        interactive = true;
        this.progress = progress;
        playAnimation();
    }

    /**
     * Ends any current animation playing.
     */
    public void endAnimation() {
        // Does nothing until some animation has been created; a NONE type alone never sets
        // animator.
        if (animator != null) {
            animator.c();
        }
    }
}
