// Stand-in for the butterknife runtime: bind(activity) builds the binding class that butterknife's
// compiler makes for it, <Activity>_ViewBinding(target, decorView).
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        try {
            Class<?> binding = Class.forName(target.getClass().getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding for " + target.getClass().getName(), e);
        }
    }
}
