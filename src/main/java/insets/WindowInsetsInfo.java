package insets;

/** The system window insets of a view, in pixels. */
public final class WindowInsetsInfo {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowInsetsInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeftInset() {
        return left;
    }

    public int getRightInset() {
        return right;
    }

    public int getBottomInset() {
        return bottom;
    }
}
