/*
 * Shows the installed version name and compares the installed versionCode with the number stored
 * as "version", offering an update dialog only when the stored number is larger.
 */
package cn.zalvanix.kqt.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.UpdateDialog;

/**
 * 当前版本: the installed version and the latest one MainActivity saved from APP_INIT ("version");
 * a newer latest version is announced in an UpdateDialog.
 */
public class CurrentVersionActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.version_tv_current)
    TextView mVersionTvCurrent;
    @BindView(R.id.version_tv_latest)
    TextView mVersionTvLatest;

    @Override
    public int bindLayout() {
        return R.layout.activity_current_version;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("当前版本");
        PackageInfo info;
        try {
            // Reads this app's own package, so the name lookup is not expected to fail; the
            // checked exception is rethrown unchecked.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        mVersionTvCurrent.setText("当前版本：V" + info.versionName);
        // 0 until APP_INIT has answered once.
        int latest = SpUtils.getInt("version");
        // Compares against versionCode, not versionName: e.g. stored 12 with versionCode 11 shows
        // 最新版本：12 and the dialog, while stored 11 shows 已是最新版本.
        if (latest > info.versionCode) {
            mVersionTvLatest.setText("最新版本：" + latest);
            // Whatever button is pressed, the callback only dismisses the dialog.
            new UpdateDialog(this, "发现新版本，请前往应用市场更新", (dialog, confirm) -> dialog.dismiss())
                    .setTitle("版本更新")
                    .setPositiveButton("知道了")
                    .show();
        } else {
            mVersionTvLatest.setText("已是最新版本");
        }
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked(View view) {
        finish();
    }
}
