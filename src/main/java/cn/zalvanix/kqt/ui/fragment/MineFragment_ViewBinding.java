/*
 * Binds MineFragment's layout to its fields and click handler. The constructor finds each view by
 * id in the inflated source and assigns five of them to the fragment. It attaches a debouncing
 * listener to nine views, and every one of them forwards to target.onViewClicked(View). The
 * clickable views are kept here so that unbind can later detach their listeners. The constructor
 * runs on the UI thread once the layout exists, and unbind works only once.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards; a null here is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * Each of these holds a clickable view found in the constructor, kept only so unbind can
     * remove its listener and then drop the reference.
     */
    private View mineRivView;
    private View mineIvEditView;
    private View mineRlEwmView;
    private View mineRlMpView;
    private View mineRlHyView;
    private View mineRlLxwmView;
    private View mineRlDqbbView;
    private View mineBtnSignOutView;
    private View mineRlTgView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if source has no view with this id, and
        // the description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.mine_riv, "field 'mMineRiv' and method 'onViewClicked'");
        // castView also checks the type, so this one view both fills mMineRiv and takes clicks.
        target.mMineRiv = Utils.castView(view, R.id.mine_riv, "field 'mMineRiv'", RoundedImageView.class);
        mineRivView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending. Passing v through lets one handler serve all nine views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four text views are only assigned and get no listener, so they need no saved-view
        // field.
        target.mMineTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mMineTvName'", TextView.class);
        target.mMineTvContent = Utils.findRequiredViewAsType(source, R.id.mine_tv_content, "field 'mMineTvContent'", TextView.class);
        target.mMineTvGsName = Utils.findRequiredViewAsType(source, R.id.mine_tv_gs_name, "field 'mMineTvGsName'", TextView.class);
        target.mMineTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_phone, "field 'mMineTvPhone'", TextView.class);
        // The view variable is reused for each click-only binding, so each matching field must
        // capture it before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.mine_iv_edit, "method 'onViewClicked'");
        mineIvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_rl_ewm, "method 'onViewClicked'");
        mineRlEwmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_rl_mp, "method 'onViewClicked'");
        mineRlMpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_rl_hy, "method 'onViewClicked'");
        mineRlHyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_rl_lxwm, "method 'onViewClicked'");
        mineRlLxwmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_rl_dqbb, "method 'onViewClicked'");
        mineRlDqbbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_sign_out, "method 'onViewClicked'");
        mineBtnSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_rl_tg, "method 'onViewClicked'");
        mineRlTgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the fragment's fields can still be cleared after this.target
        // is nulled.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing these lets the old view hierarchy be collected while the fragment instance
        // lives on.
        target.mMineRiv = null;
        target.mMineTvName = null;
        target.mMineTvContent = null;
        target.mMineTvGsName = null;
        target.mMineTvPhone = null;

        // Each listener is an anonymous class that holds the fragment, so it is cleared before the
        // saved view is dropped.
        mineRivView.setOnClickListener(null);
        mineRivView = null;
        mineIvEditView.setOnClickListener(null);
        mineIvEditView = null;
        mineRlEwmView.setOnClickListener(null);
        mineRlEwmView = null;
        mineRlMpView.setOnClickListener(null);
        mineRlMpView = null;
        mineRlHyView.setOnClickListener(null);
        mineRlHyView = null;
        mineRlLxwmView.setOnClickListener(null);
        mineRlLxwmView = null;
        mineRlDqbbView.setOnClickListener(null);
        mineRlDqbbView = null;
        mineBtnSignOutView.setOnClickListener(null);
        mineBtnSignOutView = null;
        mineRlTgView.setOnClickListener(null);
        mineRlTgView = null;
    }
}
