// Stand-in for the support library's Fragment, under the shrunken names the app calls. It is a
// framework Fragment whose lifecycle calls the shrunken hooks: a(Context) onAttach, a(Bundle)
// onCreate, a(View, Bundle) onViewCreated, v() onResume, f() onDestroyView, c() onDetach;
// e(boolean) is setHasOptionsMenu.
package android.support.v4.app;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class i extends Fragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    public void a(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        v();
    }

    public void v() {
    }

    @Override
    public void onDestroyView() {
        f();
        super.onDestroyView();
    }

    public void f() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        c();
    }

    public void c() {
    }

    public void e(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}
