// Stand-in for the support library's FragmentTransaction, under the shrunken names the app calls:
// a(containerId, fragment) is add and c() commit.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class s {
    private final FragmentTransaction transaction;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public s a(int containerViewId, i fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
