/*
 * Entry screen for two flows, making an ID photo and making a cartoon photo. The launching intent
 * must carry a bundle with an img path and a ver int. A non-empty img leads to a dialog offering
 * to open IdPhotoEdit with that image straight away. Each start button records photoType and opens
 * a chooser for album or camera. The picked file path or the captured file path comes back through
 * onActivityResult, which starts IdPhotoEdit when photoType is 1 and CarToonPhotoActivity
 * otherwise, passing imgtype "2", ver and imgUrl.
 */
package com.zenratix.idphoto;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.MyApplication;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.MyActivity;
import com.zenratix.dialog.IdPhotoDialog;
import com.zenratix.kankando.R;
import com.zenratix.utils.SelfDialog;
import com.zenratix.utils.permissionUtil.PermissonNeed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class IdPhotoCheck extends MyActivity {
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.start_id_photo)
    TextView startIdPhoto;
    @BindView(R.id.start_cartoonphoto)
    TextView startCartoonphoto;
    @BindView(R.id.default_photo)
    ImageView defaultPhoto;
    private ImageView defaultIdphoto;
    private File file;
    /**
     * Path the camera writes to; it is set just before the capture starts and read when the camera
     * returns.
     */
    private String cc;
    /**
     * Image path from the launching bundle, offered for a quick ID photo.
     */
    private String img;
    /**
     * Passed through unchanged to whichever screen is started next.
     */
    private int ver;
    @BindView(R.id.about_return)
    TextView aboutReturn;
    /**
     * 1 after the ID photo button and 2 after the cartoon button. It stays 0 until a button is
     * pressed, and any value other than 1 goes to the cartoon screen.
     */
    private int photoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, 0xFF086CD6);
        setContentView(R.layout.idphotochecklayout);
        ButterKnife.bind(this);
        // initIntent must run first, because initView reads the img and ver it sets.
        initIntent();
        initView();
    }




    private void initIntent() {
        Intent intent = getIntent();
        // A missing "bundle" extra, or a missing "ver" in it, throws here: the first by calling
        // get on null, the second by unboxing null to int.
        Bundle bundle = intent.getBundleExtra("bundle");
        img = (String) bundle.get("img");
        ver = (int) bundle.get("ver");
    }


    private void initView() {
        // A null or empty img shows no dialog, leaving only the two start buttons.
        if (img != null && img.length() != 0) {
            SelfDialog selfDialog = new SelfDialog(this);
            selfDialog.setTitle("快速生成证件照");
            selfDialog.setMessage("选择您的认证照片生成证件照？");
            selfDialog.setYESstr("确定");
            selfDialog.setNOstr("取消");
            selfDialog.show();
            selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    Intent intent = new Intent(IdPhotoCheck.this, IdPhotoEdit.class);
                    // Only this path sends imgtype "1"; the camera and album results send "2".
                    intent.putExtra("imgtype", "1");
                    intent.putExtra("imgUrl", img);
                    intent.putExtra("ver", ver);
                    startActivity(intent);
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
    }

    public void useCamera() {

        // Only the camera permission is checked here; if it is refused, nothing happens.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String time = format.format(new Date()) + ".jpg";
                // cc is assigned only after permission is granted, so a refused request leaves the
                // previous value in place.
                cc = Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + time;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider",
                        new File(cc)) : Uri.fromFile(new File(cc)));
                startActivityForResult(intent, 0);
            }

            @Override
            public void onFail() {
                return;
            }
        }, Manifest.permission.CAMERA);
    }


    @PermissonNeed(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void openAlbum() {
        // Picks from the shared images collection; request code 2000 routes the result to the
        // album case below.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled capture starts nothing.
                if (resultCode == RESULT_OK) {

                    // The target screen is chosen from photoType as it was when the capture began,
                    // since the field is written only by the start buttons.
                    if (cc != null && cc.length() != 0) {
                        if (photoType == 1) {
                            Intent intent = new Intent(IdPhotoCheck.this, IdPhotoEdit.class);
                            intent.putExtra("imgtype", "2");
                            intent.putExtra("ver", ver);
                            intent.putExtra("imgUrl", cc);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(IdPhotoCheck.this, CarToonPhotoActivity.class);
                            intent.putExtra("imgtype", "2");
                            intent.putExtra("ver", ver);
                            intent.putExtra("imgUrl", cc);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case 101:
                if (resultCode == 100)
                    finish();
                break;
            case 2000:
                // The pick result is read only when data is returned; a null data starts nothing.
                if (data != null) {
                    file = new File(Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath() + "/" + new Date().getTime() + ".jpg");
                    Uri uri = data.getData();
                    // The DATA column of the media store holds the file path that is passed on as
                    // imgUrl.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(uri, filePath, null, null, null);
                    // Only the first row is read. No cursor, no row or no DATA column gives no path.
                    String pathImage = null;
                    if (c != null) {
                        if (c.moveToFirst() && c.getColumnIndex(filePath[0]) >= 0) {
                            pathImage = c.getString(c.getColumnIndex(filePath[0]));
                        }
                        c.close();
                    }
                    // The picked path follows the same routing as the camera case, with the file
                    // path in place of cc.
                    if (pathImage != null && pathImage.length() != 0) {
                        if (photoType == 1) {
                            Intent intent = new Intent(IdPhotoCheck.this, IdPhotoEdit.class);
                            intent.putExtra("imgtype", "2");
                            intent.putExtra("ver", ver);
                            intent.putExtra("imgUrl", pathImage);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(IdPhotoCheck.this, CarToonPhotoActivity.class);
                            intent.putExtra("imgtype", "2");
                            intent.putExtra("ver", ver);
                            intent.putExtra("imgUrl", pathImage);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }


    @OnClick({R.id.about_return, R.id.start_cartoonphoto, R.id.start_id_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_id_photo:
                // photoType is set before the dialog opens because onActivityResult reads it only
                // after the album or camera returns.
                photoType = 1;
                IdPhotoDialog idPhotoDialog = new IdPhotoDialog(this);
                idPhotoDialog.show();
                // Each choice launches the album or the camera first and then dismisses the
                // dialog.
                idPhotoDialog.checkPhoto(new IdPhotoDialog.PhotoCheck() {
                    @Override
                    public void album() {
                        openAlbum();
                        idPhotoDialog.dismiss();
                    }

                    @Override
                    public void camera() {
                        useCamera();
                        idPhotoDialog.dismiss();
                    }
                });
                break;
            case R.id.start_cartoonphoto:
                // This is the same as the ID photo branch, except that photoType 2 makes
                // onActivityResult start CarToonPhotoActivity.
                photoType = 2;
                IdPhotoDialog idPhotoDialog1 = new IdPhotoDialog(this);
                idPhotoDialog1.show();
                idPhotoDialog1.checkPhoto(new IdPhotoDialog.PhotoCheck() {
                    @Override
                    public void album() {
                        openAlbum();
                        idPhotoDialog1.dismiss();
                    }

                    @Override
                    public void camera() {
                        useCamera();
                        idPhotoDialog1.dismiss();
                    }
                });
                break;
            case R.id.about_return:
                finish();
                break;
        }
    }
}
