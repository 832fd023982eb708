// Stand-in for the root of AndroidX's activity chain (ComponentActivity): a plain framework Activity.
package ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}
