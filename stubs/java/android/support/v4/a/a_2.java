// Stand-in for the support library's ContextCompat, under the shrunken names the app calls:
// c(context, id) is getColor.
package android.support.v4.a;

import android.content.Context;

public class a_2 {
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
