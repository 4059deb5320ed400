/*
 * Also builds a loading dialog before init() runs, so init() can show it at once, and adds
 * startActivity shortcuts that open a screen by class with optional extras.
 */
package cn.zalvanix.kqt.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import cn.zalvanix.kqt.R;

/**
 * Base of every screen: sets the layout from bindLayout(), binds its views, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Loading dialog shown while a request runs.
     */
    protected Dialog mDialog;

    public abstract int bindLayout();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        ButterKnife.bind(this);
        // This must come before init(), because screens call mDialog.show() from init().
        mDialog = createLoadingDialog(this);
        init();
    }

    /**
     * BaseFragment uses this too; the dialog holds a bare ProgressBar, and a tap outside does not
     * close it.
     */
    static Dialog createLoadingDialog(android.content.Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
