// Stand-in for AndroidX's AlertDialog (minified b_2) and its Builder (a_2): a dialog showing one view.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class b_2 extends Dialog {

    public b_2(Context context, View content) {
        super(context);
        if (content != null) {
            setContentView(content);
        }
    }

    /** The builder's parameters: the dialog's content view. */
    public static final class Params {
        public View i;
    }

    public static class a_2 {
        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public final b_2 a() {
            return new b_2(context, a.i);
        }
    }
}
