// Stand-in for androidx.fragment's DialogFragment: only the type and getDialog(), which ImmersionBar
// checks on every fragment it is given. The project shows no DialogFragment, so it holds no dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {

    Dialog mDialog;

    public Dialog getDialog() {
        return mDialog;
    }
}
