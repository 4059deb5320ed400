/*
 * Wires an EditMarketFragment to its layout using the same ids as the follow form: the title and
 * content fields are assigned, and save clicks reach onViewClicked through a debouncing listener.
 * unbind clears the fields, detaches the listener and throws if called a second time.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class EditMarketFragment_ViewBinding implements Unbinder {
    private EditMarketFragment target;
    private View followBtnSaveView;

    @UiThread
    public EditMarketFragment_ViewBinding(final EditMarketFragment target, View source) {
        this.target = target;

        View view;
        target.mFollowTitle = Utils.findRequiredViewAsType(source, R.id.follow_title, "field 'mFollowTitle'", EditText.class);
        target.mFollowContent = Utils.findRequiredViewAsType(source, R.id.follow_content, "field 'mFollowContent'", EditText.class);
        // The description string only labels the failure when the id is missing; the lookup throws
        // at bind time.
        view = Utils.findRequiredView(source, R.id.follow_btn_save, "method 'onViewClicked'");
        followBtnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFollowTitle = null;
        target.mFollowContent = null;

        // Removing the listener before dropping the reference stops later clicks from reaching the
        // fragment.
        followBtnSaveView.setOnClickListener(null);
        followBtnSaveView = null;
    }
}
