/*
 * Animates list item views for adds, removes, moves and changes, and keeps requests in pending
 * lists and grouped lists of lists. animateMove and animateChange first end any earlier animation
 * on the holder through prepareAnimation, then preset the view's translation and alpha and queue a
 * MoveInfo or ChangeInfo. endAnimation takes one holder out of every list, and endAnimations
 * settles all pending and grouped entries; both put views back at zero translation and full alpha
 * and call dispatchFinished for each holder. Finish listeners are told once hasPendingAnimations
 * reports nothing left.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class ViewItemAnimator extends ItemAnimatorBase {
    /**
     * One interpolator for all instances, taken lazily from a default ValueAnimator in
     * prepareAnimation.
     */
    public static TimeInterpolator sInterpolator;

    /**
     * Queued requests; animateMove fills pendingMoves and animateChange fills pendingChanges, and
     * endAnimation takes a holder out of each of these lists.
     */
    public ArrayList<ItemViewHolder> pendingRemovals;
    public ArrayList<ItemViewHolder> pendingAdditions;
    public ArrayList<MoveInfo> pendingMoves;
    public ArrayList<ChangeInfo> pendingChanges;

    /**
     * Grouped lists; endAnimation and endAnimations remove an inner list from its outer list when
     * they empty it.
     */
    public ArrayList<ArrayList<ItemViewHolder>> additionsLists;
    public ArrayList<ArrayList<MoveInfo>> movesLists;
    public ArrayList<ArrayList<ChangeInfo>> changesLists;

    /**
     * Holders whose view animators endAnimations cancels through cancelAll; endAnimation removes a
     * holder from all four lists.
     */
    public ArrayList<ItemViewHolder> pendingAlphaAnimators;
    public ArrayList<ItemViewHolder> pendingTranslateAnimators;
    public ArrayList<ItemViewHolder> pendingRemoveAnimators;
    public ArrayList<ItemViewHolder> pendingScaleAnimators;

    public boolean changesPending;

    /**
     * Cancels the view animator of each holder from the end of the list backwards and leaves the
     * list itself unchanged.
     */
    public static void cancelAll(ArrayList<ItemViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    @Override
    public final void endAnimation(ItemViewHolder holder) {
        ArrayList<ArrayList<ItemViewHolder>> additions = this.additionsLists;
        ArrayList<ArrayList<ChangeInfo>> changesList = this.changesLists;
        ArrayList<ArrayList<MoveInfo>> movesList = this.movesLists;
        // The holder might be in the middle of an animation. Check it and cancel if
        // needed.
        View view = holder.itemView;
        view.animate().cancel();
        // Try to remove the holder from the pending lists so we don't animate it
        // anymore.
        ArrayList<MoveInfo> mPendingMoves = this.pendingMoves;
        // The loop runs backwards so that remove(i) never shifts an index that is still to be
        // visited.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = mPendingMoves.get(i);
            // Every pending move of this holder is ended, not only the first one, and each match
            // resets the translation and dispatches finish.
            if (moveInfo.holder == holder) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchFinished(holder);
                mPendingMoves.remove(i);
            }
        }
        // A ChangeInfo leaves the list only after both its old and new holder have been ended.
        endAnimationsFor(pendingChanges, holder);
        // remove(Object) returns true only when the holder was present, so finish is dispatched
        // only for holders that were actually queued.
        if (pendingAdditions.remove(holder)) {
            view.setAlpha(1);
            dispatchFinished(holder);
        }
        if (pendingRemovals.remove(holder)) {
            view.setAlpha(1);
            dispatchFinished(holder);
        }

        // Check if we should remove this holder from lists.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            endAnimationsFor(changes, holder);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            // Because of the break, at most one move of this holder is ended in each inner list.
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == holder) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchFinished(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesList.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = additions.size() - 1; i >= 0; i--) {
            ArrayList<ItemViewHolder> additionList = additions.get(i);
            // remove(Object) drops a single occurrence of the holder from each inner list.
            if (additionList.remove(holder)) {
                view.setAlpha(1);
                dispatchFinished(holder);

                if (additionList.isEmpty()) {
                    additions.remove(i);
                }
            }
        }

        // The holder leaves the four animator lists without another cancel, because its view
        // animation was already cancelled at the start of this method.
        pendingTranslateAnimators.remove(holder);
        this.pendingRemoveAnimators.remove(holder);
        pendingScaleAnimators.remove(holder);
        pendingAlphaAnimators.remove(holder);
        // Listeners are told only if this removal left nothing pending anywhere.
        dispatchFinishedWhenDone();
    }

    @Override
    public final void endAnimations() {
        final ArrayList<ArrayList<MoveInfo>> movesList = movesLists;
        final ArrayList<ArrayList<ChangeInfo>> changesList = changesLists;
        final ArrayList<ArrayList<ItemViewHolder>> additionList = additionsLists;

        final ArrayList<ItemViewHolder> mPendingRemovals = this.pendingRemovals;
        final ArrayList<ItemViewHolder> mPendingAdditions = this.pendingAdditions;
        final ArrayList<MoveInfo> mPendingMoves = this.pendingMoves;
        final ArrayList<ChangeInfo> mPendingChanges = this.pendingChanges;
        // end pending
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo move = mPendingMoves.get(i);
            View view = move.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchFinished(move.holder);
            mPendingMoves.remove(i);
        }
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            ItemViewHolder holder = mPendingAdditions.get(i);
            holder.itemView.setAlpha(1);
            dispatchFinished(holder);
            mPendingAdditions.remove(i);
        }
        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            ItemViewHolder holder = mPendingRemovals.get(i);
            holder.itemView.setAlpha(1);
            dispatchFinished(holder);
            mPendingRemovals.remove(i);
        }
        // endChangeAnimation nulls each side it handles, so each holder of a change is dispatched
        // once; the list is then cleared as a whole.
        for (int i = mPendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = mPendingChanges.get(i);
            if (change.oldHolder != null) {
                endChangeAnimation(change, change.oldHolder);
            }
            if (change.newHolder != null) {
                endChangeAnimation(change, change.newHolder);
            }
        }
        mPendingChanges.clear();
        // With nothing left anywhere, the method returns here and skips the listener notification
        // at its end.
        if (!hasPendingAnimations()) {
            return;
        }
        // end moves
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchFinished(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    // The inner list is removed by object rather than by index i; once it is
                    // empty, j runs out and the inner loop ends.
                    movesList.remove(moves);
                }
            }
        }
        // end additions
        for (int i = additionList.size() - 1; i >= 0; i--) {
            ArrayList<ItemViewHolder> additions = additionList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                ItemViewHolder holder = additions.get(j);
                holder.itemView.setAlpha(1);
                dispatchFinished(holder);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionList.remove(additions);
                }
            }
        }
        // end changes
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo squiq = changes.get(j);
                if (squiq.oldHolder != null) {
                    endChangeAnimation(squiq, squiq.oldHolder);
                }
                if (squiq.newHolder != null) {
                    endChangeAnimation(squiq, squiq.newHolder);
                }
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }

        // Every holder in the four animator lists has its view animation cancelled, and the lists
        // keep their entries.
        cancelAll(pendingTranslateAnimators);
        cancelAll(pendingAlphaAnimators);
        cancelAll(pendingRemoveAnimators);
        cancelAll(pendingScaleAnimators);

        // AnimatorListeners.notifyFinished runs only when finishedListeners has entries.
        final var lst = finishedListeners;
        if (lst.size() > 0) {
            AnimatorListeners.notifyFinished();
        } else {
            lst.clear();
        }
    }

    @Override
    public final boolean hasPendingAnimations() {
        // True while any of the eleven lists has an entry: four lists of queued requests, four
        // animator lists and three grouped lists.
        return !pendingRemovals.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingAdditions.isEmpty() || !pendingAlphaAnimators.isEmpty()
                || !pendingTranslateAnimators.isEmpty() || !pendingRemoveAnimators.isEmpty() || !pendingScaleAnimators.isEmpty()
                || !movesLists.isEmpty() || !additionsLists.isEmpty() || !changesLists.isEmpty();
    }

    public final boolean animateMove(final ItemViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // The view's current translation is added to the start point, so a view that is already
        // shifted starts from where it is drawn; for example, fromX 100 with translationX -20
        // becomes 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        // prepareAnimation ends earlier work for this holder and may reset its translation, which
        // is why the translation is read before this call.
        prepareAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A move of zero distance finishes at once and returns false without queuing anything.
        if (deltaX == 0 && deltaY == 0) {
            dispatchFinished(holder);
            return false;
        }
        // The view is shifted back by the delta; for example, fromX 80 and toX 200 give deltaX 120
        // and translationX -120.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = fromX;
        moveInfo.fromY = fromY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        // The method returns true once the move is queued in pendingMoves.
        pendingMoves.add(moveInfo);
        return true;
    }

    /**
     * Notifies finish listeners only when nothing is pending anywhere and at least one listener is
     * registered.
     */
    public final void dispatchFinishedWhenDone() {
        if (!hasPendingAnimations()) {
            final var lst = finishedListeners;
            if (lst.size() > 0) {
                AnimatorListeners.notifyFinished();
            } else {
                lst.clear();
            }
        }
    }

    /**
     * Ends this holder's side of each change, walking backwards; a change whose other side is
     * still set stays in the list.
     */
    public final void endAnimationsFor(ArrayList<ChangeInfo> mPendingChanges, ItemViewHolder holder) {
        for (int i = mPendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = mPendingChanges.get(i);
            if (endChangeAnimation(change, holder)) {
                if (change.oldHolder == null && change.newHolder == null) {
                    mPendingChanges.remove(change);
                }
            }
        }
    }

    /**
     * Returns false when the holder is on neither side of the change; otherwise it nulls that
     * side, restores full alpha and zero translation, and dispatches finish. newHolder is checked
     * first, so when both sides hold the same holder one call clears only newHolder.
     */
    public final boolean endChangeAnimation(ChangeInfo changeInfo, ItemViewHolder item) {
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
        } else {
            return false;
        }
        final View view = item.itemView;
        final View other = item.itemView;
        view.setAlpha(1);
        other.setTranslationX(0);
        other.setTranslationY(0);
        dispatchFinished(item);
        return true;
    }

    /**
     * Sets the shared interpolator on the view animator, then ends any running or queued animation
     * for the holder, so a new request replaces older ones.
     */
    public final void prepareAnimation(ItemViewHolder holder) {
        if (sInterpolator == null) {
            sInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sInterpolator);
        endAnimation(holder);
    }

    @Override
    public final boolean animateChange(ItemViewHolder oldHolder, ItemViewHolder newHolder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo) {
        // The animation starts at the pre-layout corner; a new holder that is removed targets that
        // same corner, and otherwise the target is the post-layout corner.
        int fromX = preLayoutInfo.left;
        int fromY = preLayoutInfo.top;
        int toX, toY;
        if (newHolder.isRemoved()) {
            toX = preLayoutInfo.left;
            toY = preLayoutInfo.top;
        } else {
            toX = postLayoutInfo.left;
            toY = postLayoutInfo.top;
        }
        if (oldHolder == newHolder) {
            // Same holder on both sides: animate it as a move.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        final View prevView = oldHolder.itemView;
        // The old view's translation and alpha are read before prepareAnimation, because ending an
        // earlier animation may reset them.
        final float prevTranslationX = prevView.getTranslationX();
        final float prevTranslationY = prevView.getTranslationY();
        final float prevAlpha = prevView.getAlpha();
        prepareAnimation(oldHolder);
        // The delta subtracts the old view's translation, so it is measured from where the old
        // view is drawn; for example, from 0 to 100 with translationX 30 gives deltaX 70.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        // recover prev translation state after ending animation
        prevView.setTranslationX(prevTranslationX);
        prevView.setTranslationY(prevTranslationY);
        prevView.setAlpha(prevAlpha);
        final View newView = newHolder.itemView;
        prepareAnimation(newHolder);
        // The new view starts fully transparent and shifted back by the delta; with deltaX 70 and
        // toX 100 it is drawn at 30, where the old view is drawn.
        newView.setTranslationX(-deltaX);
        newView.setTranslationY(-deltaY);
        newView.setAlpha(0);
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        // The change is queued with both holders, and endChangeAnimation later clears each side on
        // its own.
        pendingChanges.add(changeInfo);
        return true;
    }
}
