/*
 * The lazy load runs only once both conditions hold: the view has been created and the pager marks
 * the page visible, whichever of onViewCreated or setUserVisibleHint comes last. Both flags are
 * reset in onDestroyView, so a page whose view is rebuilt loads again. Views bound by ButterKnife
 * are unbound when the view goes.
 */
package cn.zalvanix.kqt.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates getLayoutResId(), binds its views, then calls onInitView and
 * onInitData; fetchData() runs once, when the view exists and the page is visible.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    /**
     * Loading dialog shown while a request runs.
     */
    protected Dialog mDialog;
    private Unbinder mUnbinder;
    private boolean mViewInitiated;
    private boolean mDataInitiated;

    public abstract int getLayoutResId();

    protected abstract void onInitView(View view);

    protected abstract void onInitData();

    /**
     * Lazy load of a page; empty unless the page overrides it.
     */
    public void fetchData() {
    }

    public void initImmersionBar() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to Activity; mActivity is the context for the loading dialog and for
        // intents.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mDialog = BaseActivity.createLoadingDialog(mActivity);
        onInitView(view);
        // onInitData runs inside onCreateView, so it always comes before fetchData.
        onInitData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        mViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    private void prepareFetchData() {
        // Example: setUserVisibleHint(true) before the view exists does nothing; onViewCreated
        // then finds both conditions true and loads once.
        if (mViewInitiated && getUserVisibleHint() && !mDataInitiated) {
            mDataInitiated = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewInitiated = false;
        // Cleared so that the next view of this fragment fetches again.
        mDataInitiated = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
