/*
 * A dialog offering two choices, camera or album, that are forwarded to a PhotoCheck callback.
 * onCreate sets the layout and binds the views. The callback is supplied afterwards through
 * checkPhoto and is used only when a button is tapped, so checkPhoto must run before the user can
 * tap.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;

public class IdPhotoDialog extends Dialog {

    @BindView(R.id.id_photo_camera)
    TextView idPhotoCamera;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.cartoon_album)
    TextView cartoonAlbum;
    private final Context context;
    private PhotoCheck photocheck;

    public IdPhotoDialog(Context context) {
        super(context, R.style.dialog_orders);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idphotodialog);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_photo_camera, R.id.cartoon_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_photo_camera:
                photocheck.camera();
                break;
            case R.id.cartoon_album:
                photocheck.album();
                break;
            default:
        }
    }
    /**
     * Replaces any earlier callback, because the dialog keeps only one.
     */
    public void checkPhoto(PhotoCheck photoCheck) {
        this.photocheck =photoCheck;
    }

    public interface PhotoCheck{
        void camera();
        void album();
    }
}
