/*
 * Animates RecyclerView item adds, removes, moves and changes with ViewPropertyAnimator and a
 * spring curve. RecyclerView first calls the animate methods, which put each view at its start
 * state and queue it in a pending list. runPendingAnimations then starts removals at once, copies
 * moves and changes into batches that wait 100 ms when removals were queued, and starts additions
 * last. Holders pass from pending lists to batch lists to running lists, and isRunning checks all
 * of them, so dispatchFinishedWhenDone reports completion only once every list is empty.
 * endAnimation and endAnimations jump items to their final state and clear them from these lists.
 */
package miuix.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleScaleItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import miuix.animation.utils.EaseManager;

public class TileItemAnimator extends SimpleScaleItemAnimator {
    public static final boolean DEBUG = false;
    public static final long MOVE_CHANGE_DELAY = 50L;
    public static final long PENDING_DELAY = 100L;
    public static final String ITEM_CANCEL_MESSAGE = "after animation is cancelled, item should not be in ";
    /**
     * The interpolator a freshly built ValueAnimator reports, which is its default; resetAnimation
     * puts it back on a view's animator.
     */
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new ValueAnimator().getInterpolator();
    /**
     * Spring curve used by every add, remove, move and change animation; its 300 ms duration
     * matches the durations set in the constructor.
     */
    public static final TimeInterpolator SPRING_INTERPOLATOR = new EaseManager.SpringInterpolator()
            .setDamping(0.9f).setResponse(0.3f).setDuration(300L);
    /**
     * Holders queued by animateRemove since the last runPendingAnimations, which drains the list
     * in one go.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Holders queued by animateAdd, already at alpha 0 so they stay hidden until their batch
     * starts.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Moves queued by animateMove, each with its view already offset back to its old position.
     */
    public ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * Batches copied out of the pending lists by runPendingAnimations; a batch stays here while
     * its start is delayed and is removed once its animations begin, so isRunning stays true
     * through the delay.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();
    /**
     * Holders whose ViewPropertyAnimator is running; each is removed in its onAnimationEnd, which
     * also runs after a cancel.
     */
    public ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    /**
     * Each kind lasts 300 ms, the same as the spring interpolator's duration.
     */
    public TileItemAnimator() {
        this.setAddDuration(300L);
        this.setRemoveDuration(300L);
        this.setMoveDuration(300L);
        this.setChangeDuration(300L);
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Ends any animation still running on the view before hiding it, so the fade-in starts
        // from a settled state.
        this.resetAnimation(holder);
        holder.itemView.setAlpha(0.0F);
        this.pendingAdditions.add(holder);
        return true;
    }

    /**
     * Starts the fade-in for one added holder; called for each holder from animateAddsList.
     */
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        // Tracked before start so isRunning counts it until onAnimationEnd removes it.
        this.addAnimations.add(holder);
        animation.setInterpolator(SPRING_INTERPOLATOR);
        animation.alpha(1.0F).setDuration(this.getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                TileItemAnimator.this.dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled fade-in leaves the view fully visible; onAnimationEnd still runs
                // afterwards and does the bookkeeping.
                view.setAlpha(1.0F);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view's animator is reused by later animations, so the listener is detached
                // before dispatching to stop it firing for them.
                animation.setListener(null);
                TileItemAnimator.this.dispatchAddFinished(holder);
                TileItemAnimator.this.addAnimations.remove(holder);
                TileItemAnimator.this.dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // A holder reused for its own change, as canReuseUpdatedViewHolder allows when there are
        // payloads, only needs to move.
        if (oldHolder == newHolder) {
            return this.animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // Translation and alpha are read before resetAnimation, since ending a running
            // animation resets them through clearChangeHolder or the cancel and end listeners.
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            this.resetAnimation(oldHolder);
            // Distance from where the old view currently appears to the new layout position.
            // Example: fromLeft 0, toLeft 100 and a carried translation of 20 give deltaX 80, so
            // the new view laid out at 100 is shifted by -80 and shows at 20, right over the old
            // view.
            int deltaX = (int) ((float) (toLeft - fromLeft) - prevTranslationX);
            int deltaY = (int) ((float) (toTop - fromTop) - prevTranslationY);
            // 保留动画起点的起始状态和透明度
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            // 新的view从旧位置的偏移处以透明状态开始，等待animation执行
            if (newHolder != null) {
                this.resetAnimation(newHolder);
                newHolder.itemView.setTranslationX(-deltaX);
                newHolder.itemView.setTranslationY(-deltaY);
                newHolder.itemView.setAlpha(0.0F);
            }

            // The record keeps the raw positions; animateChangeImpl slides the old view by toX -
            // fromX from wherever it now stands.
            this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
            return true;
        }
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY,
            int fromWidth, int toWidth, int fromHeight, int toHeight) {
        View view = holder.itemView;
        // The start counts any translation left by an interrupted animation, so the move continues
        // from where the view is seen; it must be read before resetAnimation, whose endAnimation
        // zeroes translation of a pending or running move.
        int startX = (int) view.getTranslationX() + fromX;
        int startY = (int) holder.itemView.getTranslationY() + fromY;
        this.resetAnimation(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        int deltaWidth = toWidth - fromWidth;
        int deltaHeight = toHeight - fromHeight;
        // Nothing to animate: the move is reported finished now, and false tells RecyclerView this
        // item needs no runPendingAnimations call.
        if (deltaX == 0 && deltaY == 0 && deltaWidth == 0 && deltaHeight == 0) {
            this.dispatchMoveFinished(holder);
            return false;
        }
        // 从旧尺寸缩放开始，并以中心对齐抵消尺寸变化
        if (fromWidth != toWidth && toWidth != 0) {
            // Scale starts at old/new size and is animated back to 1. Example: fromWidth 120 over
            // toWidth 100 gives scaleX 1.2. A zero new size is left unscaled, as the view rejects
            // the infinite scale that dividing by it gives.
            view.setScaleX((float) fromWidth / toWidth);
        }
        if (fromHeight != toHeight && toHeight != 0) {
            view.setScaleY((float) fromHeight / toHeight);
        }
        // The view is shifted back to its old spot and, along each axis, by half the size change.
        // Example: deltaX 40, fromWidth 120 and toWidth 100 give deltaWidth -20 and translationX
        // -40 + 10 = -30.
        view.setTranslationX(-deltaX - deltaWidth / 2.0F);
        view.setTranslationY(-deltaY - deltaHeight / 2.0F);
        // Stores startX and startY, which include the carried translation.
        this.pendingMoves.add(new MoveInfo(holder, startX, startY, toX, toY));
        return true;
    }

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        // The view's ViewPropertyAnimator is reused and keeps its last interpolator, so the
        // default is restored before endAnimation cancels and clears any queued or running work
        // for the holder.
        holder.itemView.animate().setInterpolator(DEFAULT_INTERPOLATOR);
        this.endAnimation(holder);
    }

    /**
     * Slides the view from its offset back to its layout position and scales it back to 1; called
     * per MoveInfo from animateMovesList.
     */
    public void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        this.moveAnimations.add(holder);
        animation.translationX(0.0F);
        animation.translationY(0.0F);
        animation.setInterpolator(SPRING_INTERPOLATOR);
        animation.scaleX(1.0F).scaleY(1.0F).setDuration(this.getMoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                TileItemAnimator.this.dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled move snaps to its final place and size.
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                TileItemAnimator.this.dispatchMoveFinished(holder);
                TileItemAnimator.this.moveAnimations.remove(holder);
                TileItemAnimator.this.dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // Ends any earlier animation first; the fade-out itself is queued and started by
        // runPendingAnimations.
        this.resetAnimation(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        this.removeAnimations.add(holder);
        animation.setInterpolator(SPRING_INTERPOLATOR);
        animation.setDuration(this.getRemoveDuration()).alpha(0.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                TileItemAnimator.this.dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                // Alpha is restored before dispatchRemoveFinished so the holder is visible if
                // RecyclerView reuses it.
                view.setAlpha(1.0F);
                TileItemAnimator.this.dispatchRemoveFinished(holder);
                TileItemAnimator.this.removeAnimations.remove(holder);
                TileItemAnimator.this.dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // With payloads, RecyclerView keeps the same holder for the change, which animateChange
        // then treats as a move; otherwise the superclass decides.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    public void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        // Walks backwards because each cancel runs onAnimationEnd, which removes that holder from
        // the same list.
        for (int i = viewHolders.size() - 1; i >= 0; --i) {
            ((RecyclerView.ViewHolder) viewHolders.get(i)).itemView.animate().cancel();
        }

    }

    /**
     * Tells RecyclerView everything ended only when isRunning finds every pending, batch and
     * running list empty.
     */
    public void dispatchFinishedWhenDone() {
        if (!this.isRunning()) {
            this.dispatchAnimationsFinished();
        }

    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // Cancelling first runs the end listeners of any running animation, which put the view at
        // rest and drop it from the running lists.
        view.animate().cancel();

        int i;
        // A queued move is undone by clearing translation and scale, then reported finished.
        for (i = this.pendingMoves.size() - 1; i >= 0; --i) {
            if ((this.pendingMoves.get(i)).holder == item) {
                this.resetChangeState(item);
                this.dispatchMoveFinished(item);
                this.pendingMoves.remove(i);
            }
        }

        // Clears this holder's side of each pending change; a record is dropped only when both
        // sides are gone.
        this.endChangeAnimation(this.pendingChanges, item);
        if (this.pendingRemovals.remove(item)) {
            // A queued removal was not faded yet; alpha is set back to 1 before it is reported
            // finished.
            view.setAlpha(1.0F);
            this.dispatchRemoveFinished(item);
        }

        if (this.pendingAdditions.remove(item)) {
            // A queued addition was hidden with alpha 0 by animateAdd; this makes it visible
            // again.
            this.resetRemoveState(item);
            this.dispatchAddFinished(item);
        }

        // Batches waiting on a delayed start are checked too, and an emptied batch is dropped so
        // isRunning can turn false.
        for (i = this.changesList.size() - 1; i >= 0; --i) {
            ArrayList<ChangeInfo> changes = this.changesList.get(i);
            this.endChangeAnimation(changes, item);
            if (changes.isEmpty()) {
                this.changesList.remove(i);
            }
        }

        int j;
        for (i = this.movesList.size() - 1; i >= 0; --i) {
            ArrayList<MoveInfo> moves = this.movesList.get(i);
            for (j = moves.size() - 1; j >= 0; --j) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    this.resetMoveState(item);
                    this.dispatchMoveFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesList.remove(i);
                    }
                    // Only the first match in each batch is handled before moving on to the next
                    // batch.
                    break;
                }
            }
        }

        for (i = this.additionsList.size() - 1; i >= 0; --i) {
            ArrayList<RecyclerView.ViewHolder> additions = this.additionsList.get(i);
            if (additions.remove(item)) {
                this.resetAddState(item);
                this.dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i);
                }
            }
        }

        // Drops the holder from every running list, then reports completion if nothing else
        // remains.
        this.removeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.changeAnimations.remove(item);
        this.moveAnimations.remove(item);
        this.dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        int i;
        // Pending moves, removals, additions and changes are finished first; batches and running
        // animators are handled below only while isRunning still holds.
        for (i = this.pendingMoves.size() - 1; i >= 0; --i) {
            MoveInfo moveInfo = this.pendingMoves.get(i);
            this.resetChangeState(moveInfo.holder);
            this.dispatchMoveFinished(moveInfo.holder);
            this.pendingMoves.remove(i);
        }

        for (i = this.pendingRemovals.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder remove = this.pendingRemovals.get(i);
            this.dispatchRemoveFinished(remove);
            this.pendingRemovals.remove(i);
        }

        for (i = this.pendingAdditions.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder viewHolder = this.pendingAdditions.get(i);
            this.resetRemoveState(viewHolder);
            this.dispatchAddFinished(viewHolder);
            this.pendingAdditions.remove(i);
        }

        // Each pending change has both holders reset and reported through finishChangeInfo, then
        // the list is cleared in one step.
        for (i = this.pendingChanges.size() - 1; i >= 0; --i) {
            this.finishChangeInfo(this.pendingChanges.get(i));
        }

        this.pendingChanges.clear();
        if (this.isRunning()) {
            int j;
            // Batches still waiting on a posted delay are flushed here; the posted runnable later
            // finds its list empty and starts nothing.
            for (i = this.movesList.size() - 1; i >= 0; --i) {
                ArrayList<MoveInfo> moves = this.movesList.get(i);

                for (j = moves.size() - 1; j >= 0; --j) {
                    MoveInfo moveInfo = moves.get(j);
                    this.resetMoveState(moveInfo.holder);
                    this.dispatchMoveFinished(moveInfo.holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesList.remove(moves);
                    }
                }
            }

            for (i = this.additionsList.size() - 1; i >= 0; --i) {
                ArrayList<RecyclerView.ViewHolder> additions = this.additionsList.get(i);

                for (j = additions.size() - 1; j >= 0; --j) {
                    RecyclerView.ViewHolder viewHolder = additions.get(j);
                    this.resetAddState(viewHolder);
                    this.dispatchAddFinished(viewHolder);
                    additions.remove(j);
                    if (additions.isEmpty()) {
                        this.additionsList.remove(additions);
                    }
                }
            }

            // finishChangeInfo nulls both holders of each record, so if the delayed runnable still
            // runs, animateChangeImpl finds no view to animate.
            for (i = this.changesList.size() - 1; i >= 0; --i) {
                ArrayList<ChangeInfo> changes = this.changesList.get(i);

                for (j = changes.size() - 1; j >= 0; --j) {
                    this.finishChangeInfo(changes.get(j));
                    if (changes.isEmpty()) {
                        this.changesList.remove(changes);
                    }
                }
            }

            // Cancelling runs each animator's end listener, which dispatches the finish and
            // removes the holder from its running list.
            this.cancelAll(this.removeAnimations);
            this.cancelAll(this.moveAnimations);
            this.cancelAll(this.addAnimations);
            this.cancelAll(this.changeAnimations);
            this.dispatchAnimationsFinished();
        }
    }

    /**
     * Walks backwards because records are removed during the loop; a record whose other side is
     * still set stays so that side is finished later.
     */
    public final void endChangeAnimation(List<ChangeInfo> list, RecyclerView.ViewHolder item) {
        for (int i = list.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = list.get(i);
            if (this.clearChangeHolder(changeInfo, item) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }

    }

    /**
     * Finishes whichever sides of a change are still set, leaving both holders null.
     */
    public final void finishChangeInfo(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            this.clearChangeHolder(changeInfo, changeInfo.oldHolder);
        }

        if (changeInfo.newHolder != null) {
            this.clearChangeHolder(changeInfo, changeInfo.newHolder);
        }

    }

    /**
     * newHolder is matched first, and oldItem tells dispatchChangeFinished which side ended. An
     * item found in neither slot changes nothing and returns false.
     */
    public final boolean clearChangeHolder(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        boolean oldItem = false;
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != item) {
                return false;
            }

            changeInfo.oldHolder = null;
            oldItem = true;
        }

        // The view goes back to full opacity and no offset so the holder is ready for reuse.
        item.itemView.setAlpha(1.0F);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        this.dispatchChangeFinished(item, oldItem);
        return true;
    }

    @Override
    public boolean isRunning() {
        // Counts queued, delayed and running work alike; a batch waiting on its delay keeps this
        // true between runPendingAnimations and the start.
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    @Override
    public void runPendingAnimations() {
        // Flags are taken before the lists are cleared, as they set the delays below.
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if (removalsPending || movesPending || additionsPending || changesPending) {
            // Removals start immediately.
            Iterator iterator = this.pendingRemovals.iterator();

            while (iterator.hasNext()) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
                this.animateRemoveImpl(holder);
            }

            this.pendingRemovals.clear();
            Runnable runnable;
            if (movesPending) {
                // The batch is a copy so pendingMoves can take new requests, and it is listed in
                // movesList so the delay counts as running.
                ArrayList<MoveInfo> moves = new ArrayList<>(this.pendingMoves);
                this.movesList.add(moves);
                this.pendingMoves.clear();
                runnable = () -> this.animateMovesList(moves);
                // After removals, moves wait PENDING_DELAY (100 ms) so the fade-outs lead; the
                // runnable is posted on the first moved view.
                if (removalsPending) {
                    View view = moves.get(0).holder.itemView;
                    ViewCompat.postOnAnimationDelayed(view, runnable, PENDING_DELAY);
                } else {
                    runnable.run();
                }
            }

            if (changesPending) {
                ArrayList<ChangeInfo> changes = new ArrayList<>(this.pendingChanges);
                this.changesList.add(changes);
                this.pendingChanges.clear();
                runnable = () -> this.animateChangesList(changes);
                if (removalsPending) {
                    // Every record from animateChange has an old holder, as it is dereferenced
                    // there.
                    View view = changes.get(0).oldHolder.itemView;
                    ViewCompat.postOnAnimationDelayed(view, runnable, PENDING_DELAY);
                } else {
                    runnable.run();
                }
            }

            if (additionsPending) {
                ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(this.pendingAdditions);
                this.additionsList.add(additions);
                this.pendingAdditions.clear();
                runnable = () -> this.animateAddsList(additions);
                // On their own, additions start now; otherwise they wait behind the other kinds.
                if (!removalsPending && !movesPending && !changesPending) {
                    runnable.run();
                    return;
                }

                // Example: removals and moves give 100 + 50 = 150 ms; only changes give 50 ms;
                // only removals give 100 ms.
                long totalDelay = removalsPending ? PENDING_DELAY : 0L;
                totalDelay += movesPending || changesPending ? 50L : 0L;
                View view = additions.get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, runnable, totalDelay);
            }

        }
    }

    /**
     * Starts every move of one batch, then empties the batch and drops it from movesList; from
     * then on moveAnimations keeps isRunning true.
     */
    public final void animateMovesList(ArrayList list) {
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            MoveInfo moveInfo = (MoveInfo) iterator.next();
            this.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
        }

        list.clear();
        this.movesList.remove(list);
    }

    /**
     * Starts every change of one batch, then empties it and drops it from changesList, leaving
     * changeAnimations to track the running work.
     */
    public final void animateChangesList(ArrayList list) {
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ChangeInfo changeInfo = (ChangeInfo) iterator.next();
            this.animateChangeImpl(changeInfo);
        }

        list.clear();
        this.changesList.remove(list);
    }

    /**
     * The old view slides by the layout shift and fades out while the new view returns from its
     * offset to its place and fades in; both run together for the change duration.
     */
    public void animateChangeImpl(final ChangeInfo changeInfo) {
        final RecyclerView.ViewHolder holder = changeInfo.oldHolder;
        // Either holder may have been nulled by endAnimation or endAnimations while the batch
        // waited, so each side is animated only if present.
        final View oldView = holder == null ? null : holder.itemView;
        final RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        final View newView = newHolder == null ? null : newHolder.itemView;
        if (oldView != null) {
            final ViewPropertyAnimator oldViewAnim = oldView.animate().setDuration(this.getChangeDuration());
            this.changeAnimations.add(changeInfo.oldHolder);
            oldViewAnim.setInterpolator(SPRING_INTERPOLATOR);
            // The old view is still laid out at the old position, so translating it by to - from
            // carries it to the new one.
            final float deltaX = (float) changeInfo.toX - (float) changeInfo.fromX;
            final float deltaY = (float) changeInfo.toY - (float) changeInfo.fromY;
            oldViewAnim.translationX(deltaX);
            oldViewAnim.translationY(deltaY);
            oldViewAnim.alpha(0.0F).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    TileItemAnimator.this.dispatchChangeStarting(changeInfo.oldHolder, true);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    oldViewAnim.setListener(null);
                    // Alpha and translation go back to rest before dispatching so the old holder
                    // can be reused.
                    oldView.setAlpha(1.0F);
                    oldView.setTranslationX(0.0F);
                    oldView.setTranslationY(0.0F);
                    TileItemAnimator.this.dispatchChangeFinished(changeInfo.oldHolder, true);
                    TileItemAnimator.this.changeAnimations.remove(changeInfo.oldHolder);
                    TileItemAnimator.this.dispatchFinishedWhenDone();
                }
            }).start();
        }

        if (newView != null) {
            final ViewPropertyAnimator newViewAnimation = newView.animate();
            this.changeAnimations.add(changeInfo.newHolder);
            newViewAnimation.setInterpolator(SPRING_INTERPOLATOR);
            newViewAnimation.translationX(0.0F)
                    .translationY(0.0F)
                    .setDuration(this.getChangeDuration())
                    .alpha(1.0F)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            TileItemAnimator.this.dispatchChangeStarting(changeInfo.newHolder, false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            newViewAnimation.setListener(null);
                            // The new view is left at rest in its layout position before the
                            // change is reported finished.
                            newView.setAlpha(1.0F);
                            newView.setTranslationX(0.0F);
                            newView.setTranslationY(0.0F);
                            TileItemAnimator.this.dispatchChangeFinished(changeInfo.newHolder, false);
                            TileItemAnimator.this.changeAnimations.remove(changeInfo.newHolder);
                            TileItemAnimator.this.dispatchFinishedWhenDone();

                        }
                    }).start();
        }

    }

    /**
     * Starts the fade-in of every holder in one addition batch, then empties it and drops it from
     * additionsList.
     */
    public final void animateAddsList(ArrayList list) {
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
            this.animateAddImpl(holder);
        }

        list.clear();
        this.additionsList.remove(list);
    }

    /**
     * Undoes the alpha 0 set by animateAdd.
     */
    public void resetAddState(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1.0F);
    }

    /**
     * Undoes the offset and scale set by animateMove.
     */
    public void resetMoveState(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
    }

    public void resetRemoveState(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1.0F);
    }

    /**
     * Resets the same properties as resetMoveState; endAnimation and endAnimations call it for
     * moves still pending.
     */
    public void resetChangeState(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
    }

    /**
     * One change between two holders; clearChangeHolder sets each slot to null as that side
     * finishes, and the record is done when both are null. Positions come from animateChange's
     * left and top values.
     */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + "}";
        }
    }

    /**
     * One queued move; fromX and fromY include any translation the view carried when animateMove
     * ran.
     */
    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}
