/*
 * Holds the display settings for a share board popup: texts, colors, spacing, board style, layout
 * mode, column count and the share and dismiss listeners. Public setters return the same instance
 * so calls can be chained, and several derive other state: a non-empty title or cancel text
 * switches its show flag on, and an unknown style or mode falls back to a fixed value. The
 * constructor fills every setting through these same setters. The popup then calls
 * updateLayoutForOrientation to pick the column count from the style and the screen orientation,
 * and computeHeight sizes the board from that count.
 */
package com.umeng.socialize.shareboard;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareBoardConfig {
    public static int ORIENTATION_PORTRAIT = 2;
    public static int ORIENTATION_LANDSCAPE = 3;
    public static int MODE_DEFAULT = 0;
    public static int MODE_SINGLE = 1;
    public static int MODE_GRID = 2;
    /**
     * Accepted by setBoardStyle, but updateLayoutForOrientation matches neither of its branches
     * for this value, so the column count is left as it was.
     */
    static int DEFAULT_STYLE = 1;
    private static final int ANIMATION_STYLE = 5;
    private static final int DEFAULT_COLUMNS = 6;
    private static final int MIN_COLUMNS = 3;
    private static final int DEFAULT_ROWS = 4;
    static final int ROW_SPACING = 3, ITEM_SPACING = 10, LINE_WIDTH = 2, ITEM_HEIGHT = 36, ICON_MARGIN = 15, BOTTOM_PADDING = 20, TEXT_MARGIN = 5, TITLE_PADDING = 20, DIVIDER_HEIGHT = 50, ITEM_PADDING_LEFT = 20, CANCEL_HEIGHT = 20, CORNER_RADIUS = 16;
    int cancelColor;
    private PopupWindow.OnDismissListener dismissListener;
    String cancelText;
    int textColor;
    int gridSpacing;
    boolean showCancel, showIcon, showTitle;
    int iconPaddingY;
    int paddingLeft;
    int paddingTop;
    int marginLeft;
    int marginTop;
    int backgroundColor;
    int indicatorColor;
    int iconSize;
    int boardStyle;
    int maxHeight;
    private ShareBoardlistener shareListener;
    String titleText;
    /**
     * Only updateLayoutForOrientation sets this; it stays 0 on a fresh config, so computeHeight
     * then counts two rows for any positive item count.
     */
    int columnCount;
    int mode;
    int modeSubtype;

    public ShareBoardConfig() {
        initDefaults();
    }

    /**
     * Both texts passed here are non-empty, so showTitle and showCancel start true, and
     * setIconPaddingXY forces showIcon true. The mode starts as MODE_GRID with subtype 5, which
     * the popup reports as "2", and the style starts as ORIENTATION_LANDSCAPE.
     */
    private void initDefaults() {
        int textColor = Color.parseColor("#575A5C");
        int borderColor = Color.parseColor("#E9EFF2");
        setGridSpacing(borderColor);
        setBoardStyle(ORIENTATION_LANDSCAPE);
        setTitleText("选择要分享到的平台");
        setTextColor(textColor);
        setModeWithSubtype(MODE_GRID, 5);
        setMargins(Color.parseColor("#ffffff"), Color.parseColor("#22000000"));
        setIndicatorColor(Color.parseColor("#22000000"));
        setBackgroundColor(textColor);
        setCancelText("取消分享");
        setCancelColor(textColor);
        setPadding(Color.parseColor("#ffffff"), Color.parseColor("#22000000"));
        setIconPaddingXY(Color.parseColor("#C2C9CC"), Color.parseColor("#0086DC"));
    }

    void setShareListener(ShareBoardlistener shareListener) {
        this.shareListener = shareListener;
    }

    ShareBoardlistener getShareListener() {
        return this.shareListener;
    }

    /**
     * Worked table: a landscape screen gives 6 columns for the landscape style and 5 for portrait;
     * a portrait screen gives 4 and 3. Call this before the count is used, since nothing else sets
     * it.
     */
    void updateLayoutForOrientation(boolean isLandscape) {
        if (isLandscape) {
            if (this.boardStyle == ORIENTATION_LANDSCAPE) {
                this.columnCount = DEFAULT_COLUMNS;
            } else if (this.boardStyle == ORIENTATION_PORTRAIT) {
                this.columnCount = 5;
            }
        } else if (this.boardStyle == ORIENTATION_LANDSCAPE) {
            this.columnCount = 4;
        } else if (this.boardStyle == ORIENTATION_PORTRAIT) {
            this.columnCount = MIN_COLUMNS;
        }
    }

    public ShareBoardConfig setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /**
     * An empty or null title only hides the title; the earlier titleText is kept rather than
     * cleared.
     */
    public ShareBoardConfig setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            setShowTitle(false);
        } else {
            setShowTitle(true);
            this.titleText = title;
        }
        return this;
    }

    public ShareBoardConfig setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ShareBoardConfig setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    /**
     * As with the title, empty text hides the cancel entry but keeps the previous cancelText.
     */
    public ShareBoardConfig setCancelText(String cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            setShowCancel(false);
        } else {
            setShowCancel(true);
            this.cancelText = cancelText;
        }
        return this;
    }

    public ShareBoardConfig setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /**
     * The one-argument form also resets paddingTop to 0.
     */
    public ShareBoardConfig setPadding(int padding) {
        setPadding(padding, 0);
        return this;
    }

    public ShareBoardConfig setPadding(int paddingLeft, int paddingTop) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        return this;
    }

    public ShareBoardConfig setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
        return this;
    }

    public ShareBoardConfig setBoardStyle(int boardStyle) {
        // Only 1, 2 and 3 are kept; any other value, such as 7, is stored as ORIENTATION_LANDSCAPE
        // (3).
        this.boardStyle = (boardStyle != ORIENTATION_LANDSCAPE && boardStyle != ORIENTATION_PORTRAIT && boardStyle != DEFAULT_STYLE) ? ORIENTATION_LANDSCAPE : boardStyle;
        return this;
    }

    public ShareBoardConfig setMode(int mode) {
        // Subtype 0 makes a grid mode report as "3" instead of "2" in the popup's statistics.
        setModeWithSubtype(mode, 0);
        return this;
    }

    public ShareBoardConfig setModeWithSubtype(int mode, int subType) {
        // Any other mode, such as 9, becomes MODE_DEFAULT, while the subtype is stored unchanged
        // whatever the mode.
        this.mode = (mode == MODE_SINGLE || mode == MODE_GRID) ? mode : MODE_DEFAULT;
        this.modeSubtype = subType;
        return this;
    }

    public ShareBoardConfig setMarginTop(int marginTop) {
        // Keeps the current marginLeft and replaces only the top margin.
        setMargins(this.marginLeft, marginTop);
        return this;
    }

    public ShareBoardConfig setMargins(int marginLeft, int marginTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        return this;
    }

    public ShareBoardConfig setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ShareBoardConfig setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public ShareBoardConfig setIconPadding(int padding) {
        setIconPaddingXY(padding, 0);
        return this;
    }

    /**
     * Zero means leave unchanged for each value, so neither can be reset to 0 here, and
     * setIconPadding never touches iconPaddingY. The icon is shown even when both values are 0.
     */
    public ShareBoardConfig setIconPaddingXY(int padding, int paddingY) {
        if (padding != 0) {
            this.iconSize = padding;
        }
        if (paddingY != 0) {
            this.iconPaddingY = paddingY;
        }
        setShowIconFlag(true);
        return this;
    }

    public ShareBoardConfig setShowIconFlag(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public ShareBoardConfig setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    PopupWindow.OnDismissListener getDismissListener() {
        return this.dismissListener;
    }

    public ShareBoardConfig setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Example with 6 columns: 6 items give 1 row, 75 + 0 + 20 = 95; 7 or more items give 2 rows,
     * 150 + 20 + 20 = 190.
     */
    int computeHeight(int barCount) {
        int rows;
        if (barCount <= this.columnCount) {
            rows = 1;
        } else {
            // More items than fit in one row always reserve two rows.
            rows = 2;
        }
        return ((rows * 75) + ((rows - 1) * 20)) + 20;
    }
}
