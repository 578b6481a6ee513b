/*
 * Small working replacement of the dynamic grid library (org.askerov.dynamicgrid), written from its
 * callers: a GridView with an edit mode. In edit mode the item pressed when startEditMode(position)
 * is called follows the finger; where it is let go, the adapter's reorderItems moves it into that
 * cell and the OnDropListener hears of the drop.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class DynamicGridView extends GridView {

    public interface OnDropListener {
        void onActionDrop();
    }

    private OnDropListener dropListener;
    private boolean wobble = true;
    private boolean touching;
    /** Position of the item being dragged; INVALID_POSITION when none is. */
    private int dragPosition = AdapterView.INVALID_POSITION;
    private View dragView;
    private float downX;
    private float downY;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof BaseDynamicGridAdapter) {
            setNumColumns(((BaseDynamicGridAdapter) adapter).columnCount);
        }
        super.setAdapter(adapter);
    }

    public void setOnDropListener(OnDropListener listener) {
        dropListener = listener;
    }

    /**
     * Whether items rock gently while the grid is in edit mode.
     */
    public void setWobbleInEditMode(boolean wobble) {
        this.wobble = wobble;
    }

    /**
     * Enters edit mode; while a finger is down, the item at position starts to follow it.
     */
    public void startEditMode(int position) {
        for (int i = 0; wobble && i < getChildCount(); i++) {
            Animation rock = new RotateAnimation(-2, 2, getChildAt(i).getWidth() / 2f, getChildAt(i).getHeight() / 2f);
            rock.setDuration(150);
            rock.setRepeatMode(Animation.REVERSE);
            rock.setRepeatCount(Animation.INFINITE);
            getChildAt(i).startAnimation(rock);
        }
        if (touching && position != AdapterView.INVALID_POSITION) {
            dragPosition = position;
            dragView = getChildAt(position - getFirstVisiblePosition());
            if (dragView != null) {
                dragView.setAlpha(0.6f);
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void stopEditMode() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            touching = true;
            downX = ev.getX();
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (dragPosition != AdapterView.INVALID_POSITION) {
                if (dragView != null) {
                    dragView.setTranslationX(ev.getX() - downX);
                    dragView.setTranslationY(ev.getY() - downY);
                }
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            touching = false;
            if (dragPosition != AdapterView.INVALID_POSITION) {
                drop(ev);
                return true;
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }

    private void drop(MotionEvent ev) {
        if (dragView != null) {
            dragView.setTranslationX(0);
            dragView.setTranslationY(0);
            dragView.setAlpha(1);
        }
        int target = pointToPosition((int) ev.getX(), (int) ev.getY());
        // Cells change only on release, once, from the drag cell to the drop cell, where the
        // library swaps cells while the finger moves and animates them.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && target != AdapterView.INVALID_POSITION
                && target != dragPosition && getAdapter() instanceof BaseDynamicGridAdapter) {
            ((BaseDynamicGridAdapter) getAdapter()).reorderItems(dragPosition, target);
        }
        dragPosition = AdapterView.INVALID_POSITION;
        dragView = null;
        if (dropListener != null) {
            dropListener.onActionDrop();
        }
    }
}
