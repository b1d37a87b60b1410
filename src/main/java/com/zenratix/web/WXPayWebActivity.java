/*
 * Hosts a WebView page named by the "url" and "titlebarName" extras and lets that page call native
 * features through two JavaScript bridges, "android" and "mqApi". Most bridge calls check a
 * runtime permission, then start another activity with a request code. onActivityResult matches
 * that code, packs the result into a JSON bean and hands it back to the page through
 * WebViewUtil.toJsValue. File inputs on the page go through MyWebChromeClient, which keeps the
 * page's callback in mUploadCallbackAboveL until the camera or gallery result returns under
 * REQUEST_CODE. The shared field ocrFlag, set by the front and back bridge methods, decides how a
 * later OCR or photo result is read.
 */
package com.zenratix.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.activity.DetectFaceActivity;
import com.zenratix.activity.ExtendedWebView;
import com.zenratix.activity.TakePhotoCameraActivity;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.MyApplication;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.BXBankBean;
import com.zenratix.bean.BankBean;
import com.zenratix.bean.H5ContactinfoBean;
import com.zenratix.bean.OcrToH5Bean;
import com.zenratix.bean.People;
import com.zenratix.card_collection.util.VerifyID;
import com.zenratix.dialog.BottomDialog;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.mvpactiviyt.Civil_facelive;
import com.zenratix.utils.Base64;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.ImageUtil;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.utils.OCRUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ThreadUtil;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.WebViewUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class WXPayWebActivity extends BasicActivity {

	@BindView(R.id.about_return)
	TextView mAboutReturn;
	@BindView(R.id.titlebar_name)
	TextView mTitlebarName;
	@BindView(R.id.cancel)
	TextView mCancel;
	@BindView(R.id.my_titlebar)
	RelativeLayout mMyTitlebar;
	/**
	 * Bound by ButterKnife in onCreate and set to null in onDestroy after it is destroyed.
	 */
	@BindView(R.id.pay_webView)
	ExtendedWebView mPayWebView;
	private Intent mIntent;
	/**
	 * Output URI given to the camera by h5Media; chooseAbove falls back to it when the camera
	 * result carries no data URI.
	 */
	private Uri imageUri;
	private String photoUrl;
	/**
	 * Pending file-chooser callback stored by onShowFileChooser; chooseAbove and the
	 * permission-failure paths clear it after answering.
	 */
	private ValueCallback<Uri[]> mUploadCallbackAboveL;
	private WebChromeClient.FileChooserParams mParams;
	private MyProgressDialog mProgressDialog;
	/**
	 * Set once a BottomDialog option is picked, so the dismiss listener can tell a real choice
	 * from a plain close.
	 */
	private boolean mIsCliick;
	/**
	 * 1 means front side and 2 means back side; the bridge methods set it before the camera or
	 * gallery opens, and it is read when OCR_CAMERA_RETURN or PhotoTask results arrive.
	 */
	private int ocrFlag;
	/**
	 * Written by PhotoTask.doInBackground and read later in onPostExecute on the UI thread.
	 */
	private String  mPhotoBase64;
	private String name;
	private File    tempFile;
	/**
	 * Launch URL from the intent; onKeyDown also checks it once the page has no back history.
	 */
	private String  url;
	/**
	 * Kept in a field because the permission callback that uses it may run after downLoadImage
	 * returns.
	 */
	private String mDownLoadImage;

	/**
	 * Request codes link each started activity to its branch in onActivityResult; several branches
	 * also require resultCode to equal the same value.
	 */
	private final int CAMERA_CODE            = 995;
	private final int CONTACTS_CODE          = 997;
	private final int CONTACTS_INFO_CODE     = 998;
	private final int OCR_ONLINE_RETURN      = 990;
	private final int FACE_DETECT_CODE       = 991;
	private final int OCR_CAMERA_RETURN      = 994;
	private final int PHOTO_CODE_RETURN      = 992;
	private final int FACE_CODE_RETURN       = 993;
	private final int OCR_CODE               = 995;
	/**
	 * Used only for the camera, gallery and video launches in h5Media, which answer the page's
	 * file chooser.
	 */
	private final static int REQUEST_CODE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay_web);
		ButterKnife.bind(this);
		setWindows("#FF086cd6");
		// dealIntent must run before initWebView and loadUrl, because the WebViewClient is built
		// with url and onPageFinished checks name.
		dealIntent();
		initWebView();
		mPayWebView.loadUrl(url);
	}

	private void dealIntent() {
		mIntent = getIntent();
		url = mIntent.getStringExtra("url");
		name = mIntent.getStringExtra("titlebarName");
		mTitlebarName.setText(name);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart also runs right after onCreate, so for this title the first load is followed at
		// once by a reload, and the page reloads again each time the activity comes back into
		// view.
		if (name != null) {
			if (name.equals("金币兑换")) {
				mPayWebView.reload();
			}
		}
	}

	private void dealGuide() {
		finish();
	}

	/**
	 * Configures the WebView, installs the download, navigation and chrome handlers, and registers
	 * both JavaScript bridges.
	 */
	private void initWebView() {
		WebSettings
				settings = mPayWebView.getSettings();
		//页面内跳转 focus
		mPayWebView.requestFocusFromTouch();
		// Needed for the bridges below and for the script injected in onPageFinished.
		settings.setJavaScriptEnabled(true);
		//提高渲染的优先级
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		//设置是否允许web页面使用宽视口
		settings.setUseWideViewPort(true);
		//是否使用概述模式加载页面。设置是否允许WebView以概述模式载入页面，即缩小内容以适应屏幕宽度。
		settings.setLoadWithOverviewMode(true);
		//设置是否支持缩放
		settings.setSupportZoom(false);
		//设置是否使用其内置的缩放机制
		settings.setBuiltInZoomControls(false);
		// 缩放控制组件
		settings.setDisplayZoomControls(false);
		// 如何判断布局
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 是否支持多窗口
		settings.supportMultipleWindows();
		// 缓存模式  LOAD_Default 默认  LOAD_CACHE_ELSE_NETWORK 缓存优先 LOAD_NO_CACHE 只从网络获取 LOAD_CACHE_ONLY 只从缓存获取
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 启用或禁用WebView访问文件数据
		settings.setAllowFileAccess(true);
		settings.setAllowContentAccess(true);
		// 是否允许通过使用DOM存储API访问DOM的Web应用程序缓存
		settings.setDomStorageEnabled(true);
		// 是否需要初始焦点
		settings.setNeedInitialFocus(true);
		// 设置是否允许JavaScript在窗口打开时自动打开窗口。默认为false。这适用于JavaScript方法window.open（）
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 是否在进入网页时自动加载图片
		settings.setLoadsImagesAutomatically(true);
		// 设置编码格式
		settings.setDefaultTextEncodingName("utf-8");
		// The mixed-content setting exists only from Lollipop on, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 不允许混合内容
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		settings.setDomStorageEnabled(true);


		// Downloads are not handled in the app; the URL is handed to whatever activity can view
		// it.
		mPayWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		// 设置Web视图
		mPayWebView.setWebViewClient(new CostomWebViewClient(this, url) {
			// URLs that WebViewUtil.isSupportScheme accepts are opened by an external app; any
			// other URL falls through to CostomWebViewClient.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				 //判断url是否是特殊的url
				  if(url == null){
		            // Returning false lets the WebView handle the null case itself.
		            return false;
		        }

		        try {
		            if (WebViewUtil.isSupportScheme(url)) {
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		                startActivity(intent);
		                return true;
		            }
		        }  catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
		            LogUtils.info("webview错误:"+e.getMessage());

		            return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
		        }
		        // Ordinary links keep the behaviour of the base client.
		        return super.shouldOverrideUrlLoading(view,  url);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the load, so pages with certificate problems do not
				// display.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (name != null) {
					// For this one title, a script is run after each page load that hides the
					// page's .btn-box element.
					if (name.equals("万年历")) {
						view.loadUrl("javascript:function setTop(){document.querySelector('.btn-box').style.display=\"none\";}setTop();");
					}
				}
			}
		});
		// 设置WebChromeClient进度 console 显示
		mPayWebView.setWebChromeClient(new MyWebChromeClient());
		// The anonymous subclass adds native methods to the base interface and is exposed to page
		// scripts as window.android.
		mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView) {
			@JavascriptInterface
			public void downLoadImage(String url) {
				mDownLoadImage = url;
				AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
						new PermissionResult() {
							@Override
							public void onSuccess() {
								ImageUtil.saveImageByUrl(mDownLoadImage, WXPayWebActivity.this);
							}

							@Override
							public void onFail() {

							}
						}, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}

			@JavascriptInterface
			public void hideTitleBar(final String barColor, final boolean isDark) {
				// Bridge methods are called off the main thread, so view changes are posted to the
				// UI thread.
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						mMyTitlebar.setVisibility(View.GONE);
						setWindows(barColor);
						setAndroidNativeLightStatusBar(WXPayWebActivity.this, isDark);
					}
				});
			}

			@JavascriptInterface
			public void randerTitleBar(final String textColor, final String barColor, final String name) {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						// Color.parseColor expects strings such as "#FF086cd6" and throws on
						// anything it cannot parse.
						mAboutReturn.setTextColor(Color.parseColor(textColor));
						mTitlebarName.setTextColor(Color.parseColor(textColor));
						mMyTitlebar.setBackgroundColor(Color.parseColor(barColor));
						mTitlebarName.setText(name);
						setWindows(barColor);
						setAndroidNativeLightStatusBar(WXPayWebActivity.this, true);
					}
				});
			}

			@JavascriptInterface
			public void getContactInfo() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						readContact();
					}
				});
			}

			@JavascriptInterface
			public void startDetectFace() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										// The face result comes back under FACE_CODE_RETURN and is
										// sent to the page's startDetectFace function.
										Intent intentLiveNess = new Intent(WXPayWebActivity.this, Civil_facelive.class);
										intentLiveNess.putExtra("startDetectFace", 1);
										startActivityForResult(intentLiveNess, FACE_CODE_RETURN);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.CAMERA);
					}
				});
			}

			@JavascriptInterface
			public void startDetectFaceVB(final String json) {
				LogUtils.info("startDetectFaceVB:"+json);
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {

						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										// The JSON from the page is passed through unchanged; the
										// result returns under FACE_DETECT_CODE to
										// startDetectFaceVB.
										Intent intentLiveNess = new Intent(WXPayWebActivity.this, DetectFaceActivity.class);
										intentLiveNess.putExtra("startDetectFace", 1);
										intentLiveNess.putExtra("startDetectFaceJson", json);
										startActivityForResult(intentLiveNess, FACE_DETECT_CODE);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.CAMERA);

					}
				});
			}

			@JavascriptInterface
			public void takePhotoOcr() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {

						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										// TakePhotoCameraActivity must return the
										// OCR_ONLINE_RETURN code as its result code for the photo
										// to reach the page.
										Intent intent = new Intent(WXPayWebActivity.this, TakePhotoCameraActivity.class);
										startActivityForResult(intent, OCR_ONLINE_RETURN);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.CAMERA);
					}
				});

			}

			@JavascriptInterface
			public void openLocalOcr() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {

						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										ToastUtil.showLongToast("请拍摄身份证正面照");
										// The result comes back under OCR_CODE, where resultCode
										// 100 carries a People extra and other codes carry an
										// InfoCollection.
										OCRUtils.takeOcr(WXPayWebActivity.this, OCR_CODE);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.CAMERA);
					}
				});

			}

			@JavascriptInterface
			public void  openOcrBank() {
				AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
						new PermissionResult() {
							@Override
							public void onSuccess() {
								// The bank-card result is read in the requestCode 605 branch of
								// onActivityResult and sent to openOcrBank.
								OCR.getOCRinfo(WXPayWebActivity.this,TengineID.TIDBANK);
							}

							@Override
							public void onFail() {

							}
						}, Manifest.permission.CAMERA);

			}

			@JavascriptInterface
			public void openOcrFront() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						// Set before the permission check, so the OCR_CAMERA_RETURN branch treats
						// the scan as the front side.
						ocrFlag = 1;
						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA_RETURN);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.CAMERA);
					}
				});
			}

			@JavascriptInterface
			public void openOcrBack() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						ocrFlag = 2;
						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA_RETURN);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.CAMERA);
					}
				});
			}

			@JavascriptInterface
			public void openPhotoFront() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						// Front side; PhotoTask reads this flag when the picked image has been
						// recognized.
						ocrFlag = 1;

						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										openPhotos(PHOTO_CODE_RETURN);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
								        .permission.READ_EXTERNAL_STORAGE);


					}
				});
			}

			@JavascriptInterface
			public void openPhotoBack() {
				ThreadUtil.runOnUIThread(new Runnable() {
					@Override
					public void run() {
						ocrFlag = 2;

						AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
								new PermissionResult() {
									@Override
									public void onSuccess() {
										openPhotos(PHOTO_CODE_RETURN);
									}

									@Override
									public void onFail() {

									}
								}, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
					}
				});
			}
		}, "android");

		// A plain bridge instance on the same WebView, exposed to page scripts as window.mqApi.
		mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView), "mqApi");

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * The picked contact URI is handled in the CONTACTS_INFO_CODE branch of onActivityResult.
	 */
	private void readContact() {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, CONTACTS_INFO_CODE);
	}


	/**
	 * The return button closes the activity even when the WebView has back history.
	 */
	@OnClick(R.id.about_return)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.about_return:
				finish();
				break;
			default:
				break;
		}
	}

	public class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// WebViewUtil.askLocation receives the origin and callback so it can answer the page's
			// location request.
			WebViewUtil.askLocation(WXPayWebActivity.this, origin, callback);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}


		@Override
		//用户允许后授予网页请求的资源权限
		public void onPermissionRequest(final PermissionRequest request) {
			WXPayWebActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The dialog cannot be dismissed, so the request is always either granted for
					// all of its resources or denied.
					new AlertDialog.Builder(WXPayWebActivity.this).setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
							.setPositiveButton("允许", (d, w) -> request.grant(request.getResources()))
							.setNegativeButton("拒绝", (d, w) -> request.deny())
							.setCancelable(false).show();
				}
			});

		}

		/**
		 * These overrides defer to the WebChromeClient defaults.
		 */
		public boolean onConsoleMessage(ConsoleMessage cmsg) {
			return super.onConsoleMessage(cmsg);
		}

		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
		                          JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		//For Android  >= 4.1
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			// Only logs; no callback is stored, so this path never returns a file.
			Log.d("WebActivity", "openFileChooser 4.1");
		}

		//For Android  >= 5.0
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient
				.FileChooserParams fileChooserParams) {
			Log.d("WebActivity", "openFileChooser 5.1");
			// The callback and params are saved because the permission result and the later
			// activity result arrive asynchronously.
			mUploadCallbackAboveL = valueCallback;
			mParams = fileChooserParams;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (!(fileChooserParams.getAcceptTypes().length == 0)) {
					// The first accept type picks the route: "CallImage/bmp", "image…" or "video…"
					// go straight to one source, and other types show the three-option dialog.
					if (fileChooserParams.getAcceptTypes()[0].startsWith("CallImage/bmp") || fileChooserParams.getAcceptTypes()[0].startsWith
							("image") || fileChooserParams.getAcceptTypes()[0].startsWith("video")) {
						AppPermissionRequest.getInstanse().checkPermission
								( WXPayWebActivity.this,
										new PermissionResult() {
											@Override
											public void onSuccess() {
												nextToH5Media(mParams.getAcceptTypes()[0]);
											}
											@Override
											public void onFail() {
												mUploadCallbackAboveL.onReceiveValue(null); // 不给相机权限时告诉页面没选文件，页面才能再选
												mUploadCallbackAboveL = null;
											}
										}, Manifest.permission.CAMERA);
									} else {
						// Other accept types, for example "application/pdf", get the camera
						// permission check and then the BottomDialog.
						processAcceptType();
					}
				}
			} else {
				processAcceptType();
			}

			// Returning true tells the WebView that the app now owns the callback and will answer
			// it.
			return true;
		}

	}

	/**
	 * Shows the source-choice dialog once camera permission is granted; on refusal the page is
	 * told that nothing was chosen.
	 */
	private void processAcceptType() {
		AppPermissionRequest.getInstanse().checkPermission( WXPayWebActivity.this,
				new PermissionResult() {
					@Override
					public void onSuccess() {
						nextToH5Media();
					}

					@Override
					public void onFail() {
						mUploadCallbackAboveL.onReceiveValue(null);
						mUploadCallbackAboveL = null;
					}
				}, Manifest.permission.CAMERA);

	}

	/**
	 * Offers camera, gallery and video in a BottomDialog; the list order decides the position
	 * numbers handled in setOnClick.
	 */
	private void nextToH5Media() {
		ArrayList<String> list = new ArrayList<>();
		list.add("相机");
		list.add("图片选择");
		list.add("拍摄视频");
		//是否选择
		mIsCliick = false;
		BottomDialog bottomDialog = new BottomDialog(this, list, new BottomDialog.OnSelectClick() {

			@Override
			public void setOnClick(int position) {
				mIsCliick = true;
				switch (position) {
					case 0:
						h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
						break;
					case 1:
						// From Marshmallow on the gallery is opened with ACTION_PICK, and older
						// versions use ACTION_GET_CONTENT.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							h5Media(Intent.ACTION_PICK, ".jpg");
						} else {
							h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
						}
						break;
					case 2:
						h5Media(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
						break;
				}
			}
		});
		bottomDialog.setCancelable(false);
		bottomDialog.show();
		// Closing the dialog without a choice answers the page with null so that its file input
		// can be used again.
		bottomDialog.setOnDismissListener(d -> {
		if (!mIsCliick) {
			if (mUploadCallbackAboveL != null) {
				mUploadCallbackAboveL.onReceiveValue(null);
			}
		}
		});

	}

	/**
	 * Prefix routing, for example "image/png" goes to the camera and "CallImage/bmp" goes to the
	 * gallery; "CallImage/bmp" must be tested first, and a type matching no prefix starts nothing.
	 */
	private void nextToH5Media(String acceptTypes) {
		if (acceptTypes.startsWith("CallImage/bmp")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				h5Media(Intent.ACTION_PICK, ".jpg");
			} else {
				h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
			}
		} else if (acceptTypes.startsWith("image")) {
			h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
		} else if (acceptTypes.startsWith("video")) {
			h5Media(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
		}
	}



	/**
	 * Starts the capture or pick activity under REQUEST_CODE; for photo actions it first prepares
	 * tempFile and imageUri as the output target.
	 */
	public void h5Media(String action, String suffix) {
		Intent it = new Intent(action);
		// Video capture gets only the facing and quality extras, with no output file, so its
		// result URI comes from the returned intent.
		if (suffix.equals(".mp4")) {
			it.putExtra("android.intent.extras.CAMERA_FACING", 1);
			it.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		} else {
			// The file name follows the pattern year_month_day_hour_minute_second plus the suffix,
			// saved in the app's "kankan" external files directory.
			SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");// 格式化时间戳
			String filename = timeStampFormat.format(new Date());
			tempFile = new File(Objects.requireNonNull(MyApplication.context.
					getExternalFilesDir("kankan")).getAbsolutePath(), filename + suffix);
			//点击了相册
			if (action.equals("android.intent.action.PICK")) {
				// For a gallery pick the intent is limited to images from external media.
				it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			}
			//适配安卓7.0
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				imageUri = Uri.fromFile(tempFile);
				it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			} else {
				imageUri = FileProvider.getUriForFile(this, "com.zenratix.kankando.fileprovider", tempFile);
				it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			}
		}
		startActivityForResult(it, REQUEST_CODE);
	}

	/**
	 * True only when external storage reports MEDIA_MOUNTED.
	 */
	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Answers the page's file chooser: it prefers the URI in the returned intent, falls back to
	 * imageUri, and sends null when the user cancelled.
	 */
	private void chooseAbove(int resultCode, Intent data) {
		Log.e("WebUpload", "返回调用方法--chooseAbove");
		if (RESULT_OK == resultCode) {
			if (data != null) {
				Uri result=data.getData();
				if (result != null) {
					// A single-element array, since only one file is returned per pick.
					Uri[] results = new Uri[]{result};
					for (int i = 0; i < 1; i++) {
						Log.e("WebUpload", "系统返回URI：" + results[i].toString());
					}
					mUploadCallbackAboveL.onReceiveValue(results);

				} else {
					mUploadCallbackAboveL.onReceiveValue(imageUri == null ? null : new Uri[]{imageUri});

				}
			} else {
					// With no returned intent, the camera is taken to have written to imageUri.
					Log.e("WebUpload", "自定义结果：" + imageUri.toString());
					mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
			}
		} else {
			mUploadCallbackAboveL.onReceiveValue(null);
		}
		// Cleared so that a later stray result cannot answer the same callback twice.
		mUploadCallbackAboveL = null;
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==REQUEST_CODE){
			if (mUploadCallbackAboveL != null) {
				try {
					chooseAbove(resultCode, data);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// A REQUEST_CODE result with no pending callback only shows an error toast.
				Toast.makeText(this, "发生错误", Toast.LENGTH_LONG).show();
			}
		}

		// Reads the picked contact's display name and ID, queries its phone rows, and sends name
		// and number to the page's getContactInfo.
		if (requestCode == CONTACTS_INFO_CODE) {
			if (data != null) {
				ContentResolver contentResolver = getContentResolver();
				Cursor cursor = managedQuery(data.getData(), null, null, null, null);
				cursor.moveToFirst();
				String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
				// The contact ID is put straight into the selection string that filters phone rows
				// by CONTACT_ID.
				String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
				//得到联系人ID
				Cursor phone = contentResolver.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
				String phoneNum = "";
				// When a contact has several numbers, the last row read wins, and with none
				// phoneNum stays empty.
				while (phone.moveToNext()) {
					//得到手机号码
					phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				// Spaces are removed first, for example "138 0000 0000" becomes "13800000000"
				// before OtherUtils.dealPhoneNumber formats it.
				phoneNum = phoneNum.replaceAll(" ", "").trim();
				phoneNum = OtherUtils.dealPhoneNumber(phoneNum);
				H5ContactinfoBean bean = new H5ContactinfoBean(contactName, phoneNum);
				String beanJsonStr = GsonUtil.getBeanToJson(bean);
				WebViewUtil.toJsValue(mPayWebView, beanJsonStr, "getContactInfo");
			}
		}

		// Both codes must equal FACE_CODE_RETURN; the image at the "faceUrl" path is
		// Base64-encoded and passed to startDetectFace.
		if (requestCode == FACE_CODE_RETURN && resultCode == FACE_CODE_RETURN) {
			if (data != null) {
				String path = data.getStringExtra("faceUrl");
				String imageStr = Base64.fileToBase64(path);
				BXBankBean bxBankBean = new BXBankBean(imageStr);
				String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
				WebViewUtil.toJsValue(mPayWebView, "javascript:startDetectFace(" + beanToJson +")");
			}
		}

		// The gallery image is recognized in PhotoTask off the UI thread; the progress dialog is
		// created once and reused.
		if (resultCode == RESULT_OK && requestCode == PHOTO_CODE_RETURN && data != null) {
			if (mProgressDialog == null) {
				mProgressDialog = new MyProgressDialog(WXPayWebActivity.this, "请稍候...");
			}
			photoUrl = ImageUtil.getRealPathFromUri(this, data.getData());
			new PhotoTask().execute();
		}

		// Local ID-card OCR: VerifyID.IDCardValidate returns "0" for a valid number, and any other
		// value stops the flow with a toast.
		if (requestCode == OCR_CODE && data != null) {
			//人身份证
			if (resultCode == 100) {
				People people = (People) data.getSerializableExtra("people");
				if (people != null && !people.getName().equals("")) {
					String idCard = people.getID();

					//验证身份证号合法性
					String result = "证件号码识别错误,请重新拍摄!";
					// If validation throws, result keeps the preset error text, so the flow stops
					// with that toast.
					try {
						result = VerifyID.IDCardValidate(idCard);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (!result.equals("0")) {
						ToastUtil.showToast(result);
						return;
					}

					String userName = people.getName();
					String address = people.getAddress();
					String nation = people.getNation();
					OcrToH5Bean ocrToH5Bean = new OcrToH5Bean(idCard, userName, address, nation);
					String beanToJson = GsonUtil.getBeanToJson(ocrToH5Bean);
					WebViewUtil.toJsValue(mPayWebView, "javascript:" + "openLocalOcr(" + beanToJson + ")");
				} else {
					ToastUtil.showToast("识别失败!");
				}

			} else {

				InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");

				String idCard = infoCollection.getFieldString(TFieldID.NUM);
				//验证身份证号合法性
				String result = "0";
				// Here the default is "0", so a ParseException lets the flow continue as if the
				// number were valid.
				try {
					result = VerifyID.IDCardValidate(idCard);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (!result.equals("0")) {
					ToastUtil.showToast("证件号码识别错误,请重新拍摄!");
					return;
				}

				String userName = infoCollection.getFieldString(TFieldID.NAME);
				String address = infoCollection.getFieldString(TFieldID.ADDRESS);
				String nation = infoCollection.getFieldString(TFieldID.FOLK);
				OcrToH5Bean ocrToH5Bean = new OcrToH5Bean(idCard, userName, address, nation);
				String beanToJson = GsonUtil.getBeanToJson(ocrToH5Bean);
				WebViewUtil.toJsValue(mPayWebView, "javascript:" + "openLocalOcr(" + beanToJson + ")");
			}
		}

		// The captured photo at "ocrUrl" is Base64-encoded and passed to the page's takePhotoOcr
		// function.
		if (requestCode == OCR_ONLINE_RETURN && resultCode == OCR_ONLINE_RETURN && data != null) {
			String path = data.getStringExtra("ocrUrl");
			String imageStr = Base64.fileToBase64(path);
			BXBankBean bxBankBean = new BXBankBean(imageStr);
			String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
			WebViewUtil.toJsValue(mPayWebView, "javascript:takePhotoOcr(" + beanToJson + ")");
		}

		// Same pattern as the face branch above, but the result goes to startDetectFaceVB.
		if (requestCode == FACE_DETECT_CODE && resultCode == FACE_DETECT_CODE) {
			if (data != null) {
				String path = data.getStringExtra("faceUrl");
				String imageStr = Base64.fileToBase64(path);
				BXBankBean bxBankBean = new BXBankBean(imageStr);
				String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
				WebViewUtil.toJsValue(mPayWebView, "javascript:startDetectFaceVB(" + beanToJson +")");
			}
		}

		// 身份证正反面拍照识别
		if (requestCode == OCR_CAMERA_RETURN && resultCode == 601) {  //解析出信息
			// The result code must be 601; ocrFlag chooses between reading the front fields and
			// the back fields.
			InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");

			BXBankBean bxBankBean = null;
			if (ocrFlag == 1) {//正面

				String idCard = infoCollection.getFieldString(TFieldID.NUM);

				//验证身份证号合法性
				String result = "0";
				try {
					result = VerifyID.IDCardValidate(idCard);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (!result.equals("0")) {
					ToastUtil.showToast("证件号码识别错误,请重新拍摄!");
					return;
				}

				// The card image is read from the static CameraActivity.takeBitmap, which must be
				// set for either side to be sent.
				if (CameraActivity.takeBitmap == null) {
					ToastUtil.showToast("未获取到证件图片,请重新拍摄!");
					return;
				}
				String photoBase64 = Base64.fileToBase64(OtherUtils.saveIdCard(CameraActivity.takeBitmap));


				String userName = infoCollection.getFieldString(TFieldID.NAME);
				// A name of one character or fewer is rejected as a misread.
				if (userName == null || userName.length() <= 1) {
					ToastUtil.showToast("姓名识别错误,请重新拍摄!");
					return;
				}

				String address = infoCollection.getFieldString(TFieldID.ADDRESS);
				String nation = infoCollection.getFieldString(TFieldID.FOLK);
				bxBankBean = new BXBankBean(userName, idCard, nation, address, photoBase64);
				String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
				WebViewUtil.toJsValue(mPayWebView, beanToJson, "openOcrFront");
			} else {

				// An empty validity period means the back side was not captured, so the user is
				// asked to shoot that side.
				String timeLimit = infoCollection.getFieldString(TFieldID.PERIOD);
				if (timeLimit == null || timeLimit.equals("")) {
					ToastUtil.showToast("请拍摄证件照国徽面!");
					return;
				}

				String sign = infoCollection.getFieldString(TFieldID.ISSUE);

				if (CameraActivity.takeBitmap == null) {
					ToastUtil.showToast("未获取到证件图片,请重新拍摄!");
					return;
				}

				String photoBase64 = Base64.fileToBase64(OtherUtils.saveIdCard(CameraActivity.takeBitmap));

				bxBankBean = new BXBankBean(sign, timeLimit, photoBase64);
				String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
				WebViewUtil.toJsValue(mPayWebView, beanToJson, "openOcrBack");
			}

		}

		// Bank-card OCR result; the card number and bank name go to the page's openOcrBank.
		if (requestCode == 605) {

			if (data != null) {
				InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");
				String num = infoCollection.getFieldString(TFieldID.TBANK_NUM);
				String bankName = infoCollection.getFieldString(TFieldID.TBANK_NAME);
				BankBean bankBean = new BankBean(bankName, num);
				String beanToJson = GsonUtil.getBeanToJson(bankBean);
				WebViewUtil.toJsValue(mPayWebView, beanToJson, "openOcrBank");
				LogUtils.info(num + "/ " + bankName);
			}
		}


	}

	/**
	 * Runs OCR on the gallery image at photoUrl; photoUrl and mProgressDialog must be set before
	 * execute is called.
	 */
	class PhotoTask extends AsyncTask<String, Void, People> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}

		@Override
		protected People doInBackground(String... strings) {
			// Encodes the image before OCR starts, so mPhotoBase64 is filled by the time
			// onPostExecute reads it.
			mPhotoBase64 = Base64.fileToBase64(OtherUtils.SaveBitmapLvsetongdao(photoUrl));
			return OCRUtils.OCRFORPATH(photoUrl, WXPayWebActivity.this);
		}

		@Override
		protected void onPostExecute(People people) {
			super.onPostExecute(people);
			mProgressDialog.dismiss();
			// A null People means recognition failed, and nothing is sent to the page.
			if (people == null) {
				ToastUtil.showToast("识别失败,请更换图片!");
			} else {
				if (ocrFlag == 1) {
					String idCard = people.getID();

					//验证身份证号合法性
					String result = "0";
					try {
						result = VerifyID.IDCardValidate(idCard);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (!result.equals("0")) {
						ToastUtil.showToast("证件号码识别错误,请更换图片!");
						return;
					}

					String userName = people.getName();
					if (userName == null || userName.length() <= 1) {
						ToastUtil.showToast("姓名识别错误,请更换图片!");
						return;
					}
					// Front side: the number must pass validation and the name must be longer than
					// one character, as in the camera branch.
					String photoBase64 = mPhotoBase64;
					String address = people.getAddress();
					String nation = people.getNation();
					BXBankBean bxBankBean = new BXBankBean(userName, idCard, nation, address, photoBase64);
					String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
					WebViewUtil.toJsValue(mPayWebView, beanToJson, "openPhotoFront");//相册正面
				} else {
					// Back side is recognized by a non-empty validity period.
					String timeLimit = people.getValid();

					if (timeLimit == null || timeLimit.equals("")) {
						ToastUtil.showToast("请选择证件照国徽面!");
						return;
					}

					String sign = people.getSignOffice();
					String photoBase64 = mPhotoBase64;
					BXBankBean bxBankBean = new BXBankBean(sign, timeLimit, photoBase64);

					String beanToJson = GsonUtil.getBeanToJson(bxBankBean);
					WebViewUtil.toJsValue(mPayWebView, beanToJson, "openPhotoBack");//相册背面
				}
			}
		}
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops the picker from the task if the task is reset from
	 * the launcher.
	 */
	private void openPhotos(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivityForResult(intent, requestCode);
	}


	/**
	 * 返回键优先在网页历史中后退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mPayWebView.canGoBack()) {
			// The URL before going back is kept so that a back step which lands on the same
			// address can be detected and repeated.
			String url = mPayWebView.getUrl();
			mPayWebView.goBack();//需要在下一句前面，否则当前页面获取不到
			if (mPayWebView.getUrl().equals(url)) {
				mPayWebView.goBack();//地址未变化时再后退一次
			}
			return true;
		}

		// This url is the launch field, not the current page: with no history left, this start
		// page lets its own backToApp script handle the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && url != null && url.contains("bankactive/index.html")) {
			WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
			return true;
		}

		// If it wasn't the Back key or there's no web page history, bubble up to the default
		// system behavior (probably exit the activity)
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is set to null after destroy so that no later code uses a destroyed WebView.
		if (mPayWebView != null) {
			mPayWebView.destroy();
			mPayWebView = null;
		}
	}
}
