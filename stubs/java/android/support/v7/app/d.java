// Stand-in for the support library's AppCompatActivity, under the shrunken name the app calls.
// The app's screens only need a plain framework Activity beneath them.
package android.support.v7.app;

import android.app.Activity;

public class d extends Activity {
}
