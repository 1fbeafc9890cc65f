package common;

import android.view.Gravity;

/**
 * Picks an alignment and gravity for an item from its column count and index.
 */
public class GravityHelper {

    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_START = 1;
    public static final int ALIGN_END = 2;

    /**
     * childIndex is taken modulo the column count, so indices past the first row wrap. With 3
     * columns, index 4 gives (4+1)%3 == 2, which is the centre.
     */
    public static int getAlign(int childCount, int childIndex) {
        // Two columns
        if (childCount == 2) {
            // Second column
            if ((childIndex + 1) % 2 == 0) {
                return ALIGN_END;
            } else {
                // First column
                return ALIGN_START;
            }
        } else if (childCount == 3) {
            if ((childIndex + 1) % 3 == 0) {
                // Third column
                return ALIGN_END;
            } else if ((childIndex + 1) % 3 == 2) {
                // Second column
                return ALIGN_CENTER;
            } else {
                // First column
                return ALIGN_START;
            }
        }
        // Any other column count is centered
        return ALIGN_CENTER;
    }

    /**
     * Start and end are also vertically centred. END and START follow layout direction, so they
     * flip in right-to-left layouts.
     */
    public static int getGravity(int childCount, int childIndex) {
        final int align = getAlign(childCount, childIndex);

        if (align == ALIGN_START) {
            return Gravity.CENTER_VERTICAL | Gravity.START;
        } else if (align == ALIGN_END) {
            return Gravity.CENTER_VERTICAL | Gravity.END;
        } else {
            return Gravity.CENTER;
        }
    }
}
