// Stand-in for AppCompatActivity under its minified name.
package f;

import compat.CompatActivity;

public class e_2 extends CompatActivity {
}
