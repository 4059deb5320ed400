/*
 * GzzPopupWindow's constructor calls generateCustomView, which inflates the three-button layout
 * and points each button at this onClick. The caller then sets a listener and calls showBottom.
 * Camera and album clicks go to the listener without closing the popup.
 */
package cn.zalvanix.kqt.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvanix.kqt.R;

/**
 * Bottom sheet offering camera or album; the listener decides what each choice does and dismisses
 * the popup itself, while cancel only dismisses.
 */
public class PhotoPopupWindow extends GzzPopupWindow implements View.OnClickListener {

    /**
     * Null until setOnSelectListener is called; camera and album clicks before that are ignored.
     */
    private OnSelectListener mListener;

    public PhotoPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected View generateCustomView(Context context) {
        // Inflated without a root, so the layout's root size attributes are dropped and showBottom
        // sets the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_photo, null, false);
        view.findViewById(R.id.photo_camera).setOnClickListener(this);
        view.findViewById(R.id.photo_select).setOnClickListener(this);
        view.findViewById(R.id.photo_cancel).setOnClickListener(this);
        return view;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * Shows the popup across the bottom of the screen.
     */
    public void showBottom() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored on the decor view from getWindowView, which casts the context, so the popup
        // must be built from the Activity it is shown over.
        showAtLocation(getWindowView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_camera:
                if (mListener != null) {
                    mListener.onCamera();
                }
                break;
            case R.id.photo_select:
                if (mListener != null) {
                    mListener.onSelect();
                }
                break;
            case R.id.photo_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnSelectListener {
        /**
         * 拍照
         */
        void onCamera();

        /**
         * 从相册选择
         */
        void onSelect();
    }
}
