// Stand-in for AndroidX's AppCompatActivity: the framework action bar does its work here.
package compat;

import androidx.fragment.app.FragmentActivity;

public class CompatActivity extends FragmentActivity {
}
