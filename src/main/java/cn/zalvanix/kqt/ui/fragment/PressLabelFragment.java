/*
 * Static menu page with two rows, each of which opens a ranking activity; it loads no data, so
 * both init hooks stay empty.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.ui.activity.ArticleTopTwentyActivity;
import cn.zalvanix.kqt.ui.activity.UserTopTwentyActivity;

public class PressLabelFragment extends BaseFragment {
    @SuppressLint("StaticFieldLeak")
    public static PressLabelFragment sPressLabelFragment;

    /**
     * Lazily creates one instance in the static field and returns that same one afterwards.
     */
    public static PressLabelFragment getInstance() {
        if (sPressLabelFragment == null) {
            sPressLabelFragment = new PressLabelFragment();
        }
        return sPressLabelFragment;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_label;
    }

    /**
     * Both rows share this handler, so it branches on the clicked view's id; any other id is
     * ignored.
     */
    @OnClick({R.id.label_rl_article, R.id.label_rl_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.label_rl_article:
                //  跳转文章排行榜页面
                startActivity(ArticleTopTwentyActivity.class);
                break;
            case R.id.label_rl_user:
                //  跳转用户排行榜页面
                startActivity(UserTopTwentyActivity.class);
                break;
            default:
                break;
        }
    }
}
