/*
 * Builds the whole share board in code, without layout resources. The frame and the cancel entry
 * share one click listener that forwards to whichever dismiss listener is set at tap time. Item
 * clicks go to the config's share listener, which is also looked up at tap time, so either
 * listener may be set after setItems. Each call to setItems adds another board to the frame;
 * nothing removes an earlier one.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

/**
 * The share board's view: a dimmed frame over the screen, with the board at its bottom holding the
 * title, the items in rows of columnCount, and the cancel entry. A tap on the frame outside the
 * board, or on cancel, calls the dismiss listener.
 */
public class UMActionFrame extends FrameLayout {
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * A single instance serves both the frame and the cancel view. While no listener is set, a tap
     * on either does nothing.
     */
    private final OnClickListener dismissOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    };

    public UMActionFrame(Context context) {
        super(context);
        // #66000000 is black at alpha 0x66, which is 102 out of 255, or about 40 percent.
        setBackgroundColor(Color.parseColor("#66000000"));
        setOnClickListener(dismissOnClick);
    }

    /**
     * Can be called before or after setItems, because the click reads this field only when a tap
     * happens.
     */
    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The board is white: the default textColor and backgroundColor are the same grey.
     */
    public void setItems(List<ShareBoardItem> items, final ShareBoardConfig config) {
        LinearLayout board = new LinearLayout(getContext());
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(Color.WHITE);
        // Keeps taps on the board from reaching the frame.
        board.setClickable(true);
        if (config.showTitle) {
            board.addView(textView(config.titleText, config.textColor));
        }
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Rows are filled in order. A new row starts when there is none yet or the current one
        // holds columnCount items, so seven items with three columns give rows of 3, 3 and 1.
        LinearLayout row = null;
        for (final ShareBoardItem item : items) {
            if (row == null || row.getChildCount() == config.columnCount) {
                row = new LinearLayout(getContext());
                // A weight sum of columnCount keeps a short last row's items at the same width as
                // full rows; a lone item in a three-column row takes one third.
                row.setWeightSum(config.columnCount);
                // Height 0 with weight 1 makes all rows share the rows container's height equally.
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView itemView = textView(item.showWord, config.textColor);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read on each click, not captured when the view is built.
                    ShareBoardlistener listener = config.getShareListener();
                    if (listener != null) {
                        listener.onShare(item, item.platform);
                    }
                }
            });
            // Width 0 with weight 1 gives each item an equal share of the row.
            row.addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // computeHeight's result is multiplied by display density, so it is in density-independent
        // units; for example, 100 at density 2 gives 200 pixels.
        int height = (int) (config.computeHeight(items.size()) * getResources().getDisplayMetrics().density);
        board.addView(rows, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (config.showCancel) {
            TextView cancel = textView(config.cancelText, config.cancelColor);
            // Cancel reuses the frame's listener, so it reports a dismissal exactly as a tap
            // outside the board does.
            cancel.setOnClickListener(dismissOnClick);
            board.addView(cancel);
        }
        // Bottom gravity places the board at the foot of the frame; the area above it stays dimmed
        // and tappable.
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView textView(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // ITEM_SPACING is scaled by density in the same way as the rows' height.
        int padding = (int) (ShareBoardConfig.ITEM_SPACING * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
