// Stand-in for the support library's FragmentManager, under the shrunken names the app calls:
// a() is beginTransaction. It works on the activity's framework FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class n {
    private final FragmentManager fragmentManager;

    public n(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public s a() {
        return new s(fragmentManager.beginTransaction());
    }
}
