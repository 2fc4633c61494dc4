// Stand-in for swipemenuexpandablelist (not served): an ExpandableListView whose swipable rows slide left under
// a finger to show the buttons the menu creator made for them; a tap on a button goes to the menu item listener
// (child position -1 for a group row), and the menu closes unless the listener returns true.
package com.swipemenuexpandablelist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

public class SwipeMenuExpandableListView extends ExpandableListView {
    private SwipeMenuExpandableCreator menuCreator;
    private OnSwipeListener onSwipeListener;
    private OnMenuItemClickListenerForExpandable onMenuItemClickListener;
    private int menuStickTo;
    private final int touchSlop;
    private Row touched;
    private Row opened;
    private int touchedPosition;
    private float downX;
    private float downY;
    private int startScroll;
    private boolean swiping;

    public SwipeMenuExpandableListView(Context context) {
        this(context, null);
    }

    public SwipeMenuExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuItemClickListenerForExpandable {
        boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index);
    }

    public void setMenuCreator(SwipeMenuExpandableCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        onSwipeListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListenerForExpandable listener) {
        onMenuItemClickListener = listener;
    }

    /** The side the menu sits on; only the right side (0) is drawn. */
    public void setmMenuStickTo(int side) {
        menuStickTo = side;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        if (adapter instanceof BaseSwipeMenuExpandableListAdapter) {
            ((BaseSwipeMenuExpandableListAdapter) adapter).list = this;
        }
        super.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            View child = touchedPosition == INVALID_POSITION ? null : getChildAt(touchedPosition - getFirstVisiblePosition());
            touched = child instanceof Row && ((Row) child).menu != null ? (Row) child : null;
            if (opened != null && opened != touched) {
                opened.scrollTo(0, 0);
                opened = null;
            }
            downX = ev.getX();
            downY = ev.getY();
            startScroll = touched == null ? 0 : touched.getScrollX();
            swiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touched != null && !swiping) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiping = true;
                if (onSwipeListener != null) {
                    onSwipeListener.onSwipeStart(touchedPosition);
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            touched.scrollTo(Math.max(0, Math.min(touched.menuWidth(), startScroll + (int) (downX - ev.getX()))), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean open = touched.getScrollX() > touched.menuWidth() / 2;
            // The row snaps straight open or shut, with no sliding animation as the library's menu
            // layout gives. It opens once dragged past half the menu width, so a drag to 120 of a
            // 200 px menu opens it.
            touched.scrollTo(open ? touched.menuWidth() : 0, 0);
            opened = open ? touched : null;
            swiping = false;
            if (onSwipeListener != null) {
                onSwipeListener.onSwipeEnd(touchedPosition);
            }
        }
        return true;
    }

    /** A list row: the adapter's content view, followed on its right by the menu buttons. */
    static class Row extends ViewGroup {
        View content;
        SwipeMenu menu;

        Row(Context context) {
            super(context);
        }

        static Row bind(final SwipeMenuExpandableListView list, Row row, ContentViewWrapper wrapper,
                        final int groupPosition, final int childPosition, boolean swipable) {
            if (row == null || !wrapper.reUsable || row.content != wrapper.view) {
                row = new Row(wrapper.view.getContext());
                row.content = wrapper.view;
                if (wrapper.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) wrapper.view.getParent()).removeView(wrapper.view);
                }
                row.addView(wrapper.view);
            }
            while (row.getChildCount() > 1) {
                row.removeViewAt(1);
            }
            row.scrollTo(0, 0);
            row.menu = null;
            if (swipable && list != null && list.menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu(row.getContext());
                if (childPosition < 0) {
                    list.menuCreator.createGroup(menu, groupPosition);
                } else {
                    list.menuCreator.createChild(menu, groupPosition, childPosition);
                }
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItem(i);
                    TextView button = new TextView(item.context);
                    button.setGravity(Gravity.CENTER);
                    button.setText(item.getTitle());
                    button.setTextColor(item.titleColor);
                    button.setTextSize(item.titleSize);
                    if (item.background != 0) {
                        // The resource is read as a color, so a drawable resource fails here,
                        // while the library's item takes any drawable resource as its background.
                        button.setBackgroundColor(ContextCompat.getColor(item.context, item.background));
                    }
                    item.view = button;
                    final int index = i;
                    final Row target = row;
                    button.setOnClickListener(v -> {
                        boolean keep = list.onMenuItemClickListener != null
                                && list.onMenuItemClickListener.onMenuItemClick(groupPosition, childPosition, menu, index);
                        if (!keep) {
                            target.scrollTo(0, 0);
                        }
                    });
                    row.addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                }
                row.menu = menu.getMenuItems().isEmpty() ? null : menu;
            }
            return row;
        }

        int menuWidth() {
            int width = 0;
            for (int i = 1; i < getChildCount(); i++) {
                width += getChildAt(i).getWidth();
            }
            return width;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight();
            for (int i = 1; i < getChildCount(); i++) {
                View button = getChildAt(i);
                button.measure(MeasureSpec.makeMeasureSpec(button.getLayoutParams().width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int left = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }
}
