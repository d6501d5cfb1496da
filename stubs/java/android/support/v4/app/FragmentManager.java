// Stand-in for the support library's FragmentManager. It works on the activity's framework
// FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fragmentManager.beginTransaction());
    }
}
