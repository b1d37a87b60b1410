/*
 * Shows a web form inside a WebView and bridges it to native image capture. onCreate binds the
 * views, reads the person's name, ID number, region names and codes from the Intent, then
 * configures the WebView and loads the page. When a page finishes loading and passes the host
 * check, those details are pushed to the page's getMsg function. The page calls back through an
 * object exposed as android: getCamera starts either bank card OCR or the system camera, and
 * goHome leaves for the model-check screen. onActivityResult encodes the captured image and
 * returns it through getImg or getBankImg, prefixed with the photoType the page last requested.
 */
package com.zenratix.highagecollection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.activity.LoginActivity;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.silentliveface.ImageProcess;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.WebViewUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.io.File;
import java.util.HashMap;

public class AdvancedAgeCollectionActivity extends BasicActivity {
	@BindView(R.id.advanceage_return)
	TextView advanceageReturn;
	@BindView(R.id.advanceage_wb)
	WebView advanceageWb;
	@BindView(R.id.adv_title)
	TextView advTitle;
	/**
	 * Read once in initData and sent to the page again on each page finish; the three codes
	 * default to 0 when their extra is absent.
	 */
	private String name;
	private String idnum;
	private String proname;
	private String cityname;
	private String countyname;
	private long countycode;
	private long cityCode;
	private long proCode;
	private String cardimg;
	/**
	 * Set by useCamera and read back when the camera returns under request code 0.
	 */
	private String photoPath;
	/**
	 * The value the page passed to getCamera, sent back as the first comma-separated part of each
	 * image result.
	 */
	private String photoType;
	private String urlend;
	private String imageBase64;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advanceagelayout);
		ButterKnife.bind(this);
		initData();
		initWebView();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		idnum = intent.getStringExtra("idnum");
		proname = intent.getStringExtra("proname");
		cityname = intent.getStringExtra("cityname");
		countyname = intent.getStringExtra("countyname");
		countycode = intent.getLongExtra("countyCode", 0);
		cityCode = intent.getLongExtra("cityCode", 0);
		proCode = intent.getLongExtra("proCode", 0);
		cardimg = intent.getStringExtra("img");
		urlend = intent.getStringExtra("urlend");
		// Only an ageType of exactly 0 picks the first title; a missing extra reads as -1 and gets
		// the second.
		if(intent.getIntExtra("ageType", -1) == 0){
			advTitle.setText("津贴申领");
		}else{
			advTitle.setText("高龄登记");
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings seting = advanceageWb.getSettings();
		seting.setJavaScriptEnabled(true);
		// 允许JS自动打开窗口
		seting.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置允许访问文件数据
		seting.setAllowFileAccess(true);
		seting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		seting.setSupportZoom(true);
		// 是否设置缩放工具
		seting.setBuiltInZoomControls(true);
		// 设置适应屏幕，兼容性
		seting.setUseWideViewPort(true);
		// 设置允许多窗口，JS可以直接开窗
		seting.setSupportMultipleWindows(true);
		// 缩小内容以适应屏幕
		seting.setLoadWithOverviewMode(true);
		// 禁用应用程序缓存API
		seting.setAppCacheEnabled(false);
		seting.setDatabaseEnabled(true);
		seting.setDomStorageEnabled(true);
		seting.setGeolocationEnabled(true);
		// 指定缓存最大值
		seting.setAppCacheMaxSize(Long.MAX_VALUE);
		seting.setDisplayZoomControls(false);
		seting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		seting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 允许网页访问内容
		seting.setAllowContentAccess(true);
		// 隐藏垂直滚动条
		advanceageWb.setVerticalScrollBarEnabled(false);
		// The same string serves as the reference for the host check in onPageFinished, so the
		// client below captures it.
		String urlfreeBoostStart = "https://h5.example/apply/dist/#/" + urlend + "?fromapp="+Constans.from_App;
		advanceageWb.loadUrl(urlfreeBoostStart);
		// Page script sees the object from getHtmlObject under the name android and can call
		// getCamera and goHome on it.
		advanceageWb.addJavascriptInterface(getHtmlObject(), "android");
		advanceageWb.setWebViewClient(new WebViewClient() {
			@SuppressLint("NewApi")
			public void onPageFinished(WebView view, String url) {
				// The API level read here decides below whether getMsg runs through a javascript:
				// URL (below JELLY_BEAN_MR2) or through evaluateJavascript. Before that,
				// backslashes in the JSON are doubled ahead of escaping quotes, because the
				// reverse order would double the backslash added before each quote: O'Brien must
				// end as O\'Brien.
				int currentapiVersion = android.os.Build.VERSION.SDK_INT;
				// 向H5发送数据的map
				HashMap<String, Object> personalData = new HashMap<String, Object>();
				personalData.put("name", name);
				personalData.put("idCard", idnum);
				// Region entries join code and name with a comma: code 110101 with name X gives
				// '110101,X', and a missing code and name give '0,null'.
				personalData.put("county", countycode + "," + countyname);
				personalData.put("city", cityCode + "," + cityname);
				personalData.put("province", proCode + "," + proname);
				personalData.put("idCardPhoto", cardimg);
				// With no logged-in user the login screen is opened and this activity finishes,
				// but the method keeps running and the map simply lacks operate_id.
				if(Constans.user == null){
					startActivity(new Intent(AdvancedAgeCollectionActivity.this,LoginActivity.class));
					AdvancedAgeCollectionActivity.this.finish();
				}else{
				personalData.put("operate_id", Constans.user.getId());
				}
				// The return happens only after the login check above, so that redirect still runs
				// for a page on another host.
				if (!WebViewUtil.isSameHost(url, urlfreeBoostStart)) {
					return; // 个人信息只传给所开地址的站点
				}
				// 转义后再放入JS单引号字符串中
				final String personalString = JSON.toJSONString(personalData)
						.replace("\\", "\\\\").replace("'", "\\'");
				// 判断API版本，执行JS语句
				if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
					// 用loadUrl去执行
					advanceageWb.loadUrl("javascript:" + "getMsg('" + personalString + "')");
				} else {
					// 用evaluateJavascript去执行
					advanceageWb.evaluateJavascript("javascript:" + "getMsg('" + personalString + "')",
							new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String s) {
								}
							});
				}
			}

			// 错误加载
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

		});
	}

	/**
	 * Only advanceage_return is bound to this handler, so finishing the activity is its only
	 * effect.
	 */
	@OnClick(R.id.advanceage_return)
	@ClickStatiscs
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.advanceage_return:
			finish();
			break;
		default:
			break;
		}
	}

	private Object getHtmlObject() {
		Object insertObj = new Object() {
			/** 通过h5调用的拍照功能 */
			@JavascriptInterface
			public void getCamera(String photoType) {
				AdvancedAgeCollectionActivity.this.photoType = photoType;
				// photoType 5 starts bank card OCR; any other value first asks for camera
				// permission and takes a photo only if it is granted, while a refusal sends
				// nothing back to the page.
				if (photoType.equals("5")) {
					// 进行银行卡OCR识别
					OCR.getOCRinfo(AdvancedAgeCollectionActivity.this, TengineID.TIDBANK);
				} else {
					AppPermissionRequest.getInstanse()
							.checkPermission(AdvancedAgeCollectionActivity.this, new PermissionResult() {
								@Override
								public void onSuccess() {
									useCamera();
								}

								@Override
								public void onFail() {

								}
							}, Manifest.permission.CAMERA);
				}
			}

			@JavascriptInterface
			public void goHome() {
				Log.d("TAG=", "采集完成");
				ToastUtil.showToast("采集完成");
				// finish only takes effect after this method returns, so the next screen is still
				// started from a live activity.
				finish();
				Intent intent = new Intent(AdvancedAgeCollectionActivity.this, AdvanceAgeModelCheckActivity.class);
				startActivityForResult(intent, 111);
			}

		};
		return insertObj;
	}

	public void useCamera() {
		// Through EXTRA_OUTPUT the camera app writes the full-size photo to photoPath, so request
		// 0 reads that file instead of data from the result Intent.
		Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 获取用于保存照片的路径
		photoPath = OtherUtils.getUseCameraPath();
		Uri photoUri;
		// From Android N a FileProvider content URI is used, because handing a file URI to another
		// app throws FileUriExposedException there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankando.fileprovider",
					new File(photoPath));
		} else {
			photoUri = Uri.fromFile(new File(photoPath));
		}
		intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent1, 0);
	}

	private void sendImg(String base64) {
		// 向H5传递图片base64字符串
		advanceageWb.loadUrl("javascript:getImg('" + base64 + "')");
	}
	/**
	 * 向H5传递个人数据
	 */
	private void sendPersonalData(String personalString) {
		advanceageWb.loadUrl("javascript:getMsg('" + personalString + "')");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// 调用系统相机的回调
			if (resultCode == Activity.RESULT_OK) {
				if (OtherUtils.isEmpty(photoPath))
					return;
				Bitmap ys_bitmap = OtherUtils.YaSuoBitmap6(photoPath); // 压缩一下照片
				// Four bytes per pixel, the size of an uncompressed ARGB image, leaves room for
				// the JPEG at quality 95; a 1000x800 bitmap gives 3,200,000 bytes. The encoder
				// returns how many bytes it wrote, and that count goes with the array into
				// Bytes2Bimap.
				byte[] buffer_ys = new byte[ys_bitmap.getWidth() * ys_bitmap.getHeight() * 4];
				int jpeg_size = ImageProcess.CompressBmp2Jpeg(ys_bitmap, buffer_ys, 95);
				buffer_ys = OtherUtils.Bytes2Bimap(buffer_ys, jpeg_size);
				String photoBase64 = OtherUtils.getString(buffer_ys);
				imageBase64 = photoBase64;
				// The page's getImg receives one string of photoType, a comma, then the encoded
				// photo, for example '3,' followed by the data.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
					// 用loadUrl去执行
					advanceageWb.loadUrl("javascript:getImg('" + photoType+","+ imageBase64 + "')");
				} else {
					// 用evaluateJavascript去执行
					advanceageWb.evaluateJavascript("javascript:getImg('" + photoType+","+ imageBase64 + "')",
							new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String s) {
								}
							});
				}
			}
			break;
		case 101:
			// Result code 100 from the launched screen closes this one as well; any other code
			// keeps it open.
			if (resultCode == 100) {
				this.finish();
			}
			break;
		case 605:
			// OCR识别回调
			// 银行卡识别回调
			if (data != null) {
				// CameraActivity holds the captured bitmap in a static field, so the image is read
				// from there, while the card number and bank name come from the InfoCollection
				// extra.
				InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");
				String bankNum = infoCollection.getFieldString(TFieldID.TBANK_NUM);
				String bankName = infoCollection.getFieldString(TFieldID.TBANK_NAME);
				Bitmap bmp = CameraActivity.takeBitmap;
				if (OtherUtils.isEmpty(bmp)) {
					ToastUtil.showToast("未识别到银行卡图片，请重新拍摄");
				} else {
					byte[] buffer_ys = new byte[bmp.getHeight() * bmp.getWidth() * 4];
					int jpeg_size = ImageProcess.CompressBmp2Jpeg(bmp, buffer_ys, 100);
					buffer_ys = OtherUtils.Bytes2Bimap(buffer_ys, jpeg_size);
					String bankImageBase64 = OtherUtils.getString(buffer_ys);
					// getBankImg receives four comma-separated parts: photoType, card number, bank
					// name and image data encoded at quality 100.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
						// 用loadUrl去执行
						advanceageWb.loadUrl("javascript:getBankImg('" + photoType+","+bankNum+","+bankName+","+bankImageBase64 + "')");
					} else {
						// 用evaluateJavascript去执行
						advanceageWb.evaluateJavascript("javascript:getBankImg('" + photoType+","+bankNum+","+bankName+","+bankImageBase64 + "')",
								new ValueCallback<String>() {
									@Override
									public void onReceiveValue(String s) {
									}
								});
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
