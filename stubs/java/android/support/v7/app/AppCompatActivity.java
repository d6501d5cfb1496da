// Stand-in for the support library's AppCompatActivity. The app's screens only need a plain
// framework Activity beneath them.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
