/*
 * Adds two buttons to the camera screen: one opens the system image picker and one toggles the
 * engine mode. A picked image's Uri is resolved to a file path, and a background task passes it to
 * OCRUtils.OCRFORPATH while a progress dialog is shown. When recognition returns, the dialog is
 * dismissed, a toast appears if the result is null, and the activity finishes either way.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.zenratix.bean.People;
import com.zenratix.kankando.R;
import com.zenratix.utils.ImageUtil;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.utils.OCRUtils;
import com.zenratix.utils.ToastUtil;

public class CustomCameraMainActivity extends CameraActivity {
	private TextView btnPhoto;
	private TextView btnModeChange;
	/**
	 * Request code shared by openPhotos and onActivityResult; a result is handled only when its
	 * code equals this value.
	 */
	public static final int openPhoto = 100;
	private MyProgressDialog mProgressDialog;

	@Override
	protected void initBaseView() {
		super.initBaseView();
		btnPhoto = (TextView) findViewById(R.id.tv_custom_view_photo);
		mProgressDialog = new MyProgressDialog(this, "请稍候...");
		btnPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Switches the inherited engine to TAKE mode before opening the picker, unless it
				// is already in that mode.
				if (curMode != EngineConfig.EngingModeType.TAKE) {
					changeMode();
				}
				openPhotos(openPhoto);

			}
		});
		btnModeChange = (TextView) findViewById(R.id.tv_custom_view_mode);
		btnModeChange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The label is picked from the mode read before changeModePrepare runs: SCAN gives
				// one text, any other mode the other.
				btnModeChange.setText(curMode == EngineConfig.EngingModeType.SCAN ? "扫描"
						: "拍照");
				changeModePrepare();
			}
		});

	}

	@Override
	protected int getCustomContentView() {
		return R.layout.activity_simple_customui2_photo;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a missing Intent returns without starting recognition.
		if (null == data || RESULT_OK != resultCode) 
			return;
		if(requestCode==openPhoto){
		Uri uri = data.getData();
		String str = ImageUtil.getRealPathFromUri(this, uri);
			new PhotoTask(str).execute();
		}
	}

	private void openPhotos(int code) {
		Intent photoIntent = new Intent(Intent.ACTION_PICK);
		photoIntent.setType("image/*");
		photoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivityForResult(photoIntent, code);
	}
	class PhotoTask extends AsyncTask<String, Void, People> {
		String mPath;

		public PhotoTask(String mPath) {
			this.mPath = mPath;
		}

		@Override
		protected People doInBackground(String... strings) {

			// Runs off the UI thread and ignores the varargs, since execute() passes none and the
			// constructor stored the path.
			return OCRUtils.OCRFORPATH(mPath, CustomCameraMainActivity.this);
		}

		@Override
		protected void onPostExecute(People people) {
			super.onPostExecute(people);
			mProgressDialog.dismiss();
			if (people == null) {
				ToastUtil.showToast("识别失败,请重试!");
			}
			// Reached after both success and failure.
			finish();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}
	}

}
