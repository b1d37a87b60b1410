/*
 * A centred dialog sized to its content that shows an image loaded from a URL and reports a button
 * tap to the caller. AbstractDialog drives the setup through abstractSetContentView and initView,
 * and the generated binding routes the button to onClick.
 */
package com.zenratix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.zenratix.kankando.R;

public class GoldCenterWechatDialog extends AbstractDialog {
    @BindView(R.id.gold_center_image)
    ImageView mGoldCenterImage;
    private Context context;
    private String url = "";

    public interface OnClickBtnListener {
        void click();
    }
    private OnClickBtnListener mOnClickBtnListener;

    public GoldCenterWechatDialog(Context context, String url, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
        this.url = url;
    }
    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.gold_center_wechat_dialog);
    }
    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0f, 0f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The signature is the current time, so Glide treats every load as a new cache key and
        // fetches the image again. The placeholder shows until the image arrives.
        Glide.with(context).load(url).placeholder(R.drawable.gold_center_kksb).signature(new ObjectKey(System.currentTimeMillis())).into(mGoldCenterImage);
    }

    @OnClick({R.id.gold_center_button})
    public void onClick() {
        // A null listener makes the tap a no-op, and the dialog stays open.
        if(mOnClickBtnListener!=null){
            mOnClickBtnListener.click();
            dismiss();
        }
    }
}
