// Stand-in for the support library's AppCompatDelegate. Like the real delegate, it puts the
// activity's content in a frame that takes the id android.R.id.content, inside a vertical root
// with the id action_bar_root, and tells the activity when its content changed. A Toolbar becomes
// the action bar through the framework's Activity.setActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlatec.myhospopd.R;

public class AppCompatDelegate {
    private final Activity activity;
    private ViewGroup content;
    private ActionBar actionBar;

    private AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callback is ignored in this stub; the library's delegate reports action mode starts and
     * ends to it.
     */
    public static AppCompatDelegate create(Activity activity, Object callback) {
        return new AppCompatDelegate(activity);
    }

    /** The framework's own widgets are used, so there is nothing to install. */
    public void installViewFactory() {
    }

    public void onCreate(Bundle savedInstanceState) {
        ensureContent();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onPostResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        actionBar = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void setTitle(CharSequence title) {
        activity.getWindow().setTitle(title);
    }

    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
        actionBar = activity.getActionBar() == null ? null : new ActionBar(activity.getActionBar());
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(activity);
    }

    /** A Toolbar action bar rebuilds its own menu, else the window's panel is. */
    public void invalidateOptionsMenu() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar == null || !bar.invalidateOptionsMenu()) {
            activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }

    public void setContentView(int layoutResId) {
        ViewGroup parent = ensureContent();
        parent.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResId, parent);
        activity.onContentChanged();
    }

    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup parent = ensureContent();
        parent.removeAllViews();
        parent.addView(view, params);
        activity.onContentChanged();
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        ensureContent().addView(view, params);
        activity.onContentChanged();
    }

    private ViewGroup ensureContent() {
        if (content == null) {
            ViewGroup windowContent = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
            LinearLayout root = new LinearLayout(activity);
            root.setId(R.id.action_bar_root);
            root.setOrientation(LinearLayout.VERTICAL);
            content = new FrameLayout(activity);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            windowContent.setId(View.NO_ID);
            content.setId(android.R.id.content);
            windowContent.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return content;
    }
}
