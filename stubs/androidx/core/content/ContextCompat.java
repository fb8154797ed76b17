// Stand-in for androidx.core's ContextCompat, which only Google's repository serves:
// getColor, the one member the app calls.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
