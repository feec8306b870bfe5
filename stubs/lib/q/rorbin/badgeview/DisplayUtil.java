/*
 * Stand-in for the q.rorbin:badgeview library, which no registry here serves: only the member the
 * app calls.
 */
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
