// Stand-in for the support library's Fragment: a framework Fragment, whose lifecycle hooks
// (onAttach, onCreate, onViewCreated, onResume, onDestroyView, onDetach) and setHasOptionsMenu
// carry the same names.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
