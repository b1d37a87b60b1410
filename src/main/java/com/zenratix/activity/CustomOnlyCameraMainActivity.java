/*
 * Camera screen whose only added control is the mode toggle, with no picker button or progress
 * dialog. onActivityResult still handles request code 100 by resolving the Uri to a path and
 * running recognition in PhotoTask. PhotoTask shows a failure toast on a null result and then
 * finishes the activity.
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
import com.zenratix.utils.OCRUtils;
import com.zenratix.utils.ToastUtil;

public class CustomOnlyCameraMainActivity extends CameraActivity {
	private TextView btnModeChange;
	public static final int openPhoto = 100;

	@Override
	protected void initBaseView() {
		super.initBaseView();
		btnModeChange = (TextView) findViewById(R.id.tv_custom_view_mode);
		btnModeChange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The label is picked from the mode read before changeModePrepare is called: SCAN
				// gives one text, other modes the other.
				btnModeChange.setText(curMode == EngineConfig.EngingModeType.SCAN ? "扫描"
						: "拍照");
				changeModePrepare();
			}
		});

	}

	@Override
	protected int getCustomContentView() {
		return R.layout.activity_simple_customui2_only;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returns early when the pick was cancelled or no Intent came back.
		if (null == data || RESULT_OK != resultCode) 
			return;
		if(requestCode==openPhoto){
			Uri uri = data.getData();
		String str = ImageUtil.getRealPathFromUri(this, uri);
			new PhotoTask(str).execute();
		}
	}

	class PhotoTask extends AsyncTask<String, Void, People> {
		String mPath;

		public PhotoTask(String mPath) {
			this.mPath = mPath;
		}

		@Override
		protected People doInBackground(String... strings) {

			// Uses the path stored by the constructor, because execute() passes no arguments.
			return OCRUtils.OCRFORPATH(mPath, CustomOnlyCameraMainActivity.this);
		}

		@Override
		protected void onPostExecute(People people) {
			super.onPostExecute(people);
			if (people == null) {
				ToastUtil.showToast("识别失败,请重试!");
			}
			// Finishes after both success and failure.
			finish();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

}
