/*
 * Base activity that adds share actions to its subclasses: bottom-sheet dialogs for text shares, a
 * picture-share dialog, WeChat and QQ requests through PlatformManager's SDK instances, saving a
 * picture to the gallery, and a server report after a successful share. A dialog click hands the
 * share bean or bitmap to wxShare, wxWebShare, wxWebSharePic or the doQQShare variants, which
 * build SDK requests and dispatch them. Each instance registers with ShareManager in onCreate and
 * unregisters in onDestroy. The QQ listener posts a success event to ShareManager on completion,
 * and onShareSuccess reports the page url only from the top activity. QQ results arrive through
 * onActivityResult, which forwards them to the Tencent SDK with the same listener.
 */
package com.dalberix.dxw.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.permission.PermissionWrap;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.constant.Const;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.ShareManager;
import com.dalberix.dxw.pay.PlatformManager;
import com.dalberix.dxw.utils.ClipboardUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.SimpleImageLoadListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.StrUtils;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

public abstract class BaseShareActivity extends BaseActivity implements ShareManager.ShareEvent{
	/**
	 * Holds the most recent text share dialog built by showShareAndReportDialog or
	 * showShareDialog. Each build first dismisses the previous one through dismissDialog and then
	 * overwrites this field, so only one is tracked at a time.
	 */
	private Dialog shareDialog = null;
	/**
	 * Picture share dialog from showSharePicDialog; a new one is created on each call without
	 * dismissing the previous instance first.
	 */
	private Dialog sharePictureDialog = null;

	/**
	 * Null-safe dismiss that does nothing when the dialog is null or already hidden, so click
	 * handlers can call it after the dialog is gone.
	 */
	protected void dismissDialog(Dialog dialog) {
		if(dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
	
	// WeChat version and Android N+ both needed for sharing a file uri
	private boolean supportsWxFileUri() {
		// Reads the API level supported by the registered WeChat API and compares it with a fixed
		// threshold. Both checks must pass before wxWebSharePic hands WeChat a content uri instead
		// of bitmap data.
		int wxSdkVersion = PlatformManager.getInstance().getIwxApi().getWXAppSupportAPI();
		return wxSdkVersion >= 654314752 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}

	/**
	 * Builds a per-request transaction tag from the type prefix and the current millisecond clock.
	 * For example, type "img" at 12345 ms gives "img12345", and a null type gives just "12345".
	 */
	private String buildTransaction(String type) {
		return  type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	/**
	 * QQ分享接口
	 */
	protected IUiListener qqShareListener = new IUiListener() {  
        // Cancel and error only log an empty message; no toast or event is posted for them.
        @Override  
        public void onCancel() {  
        	KLog.i("");
        }  
        @Override  
        public void onComplete(Object response) { 
        	KLog.i("");
    		// Only completion shows the success toast and posts the success event to ShareManager,
    		// the same manager this activity registers with in onCreate as a ShareEvent.
    		ToastUtils.showSingleToast(ResUtils.getStringResource(R.string.share3_success), Toast.LENGTH_LONG);
    		ShareManager.getInstance().postSuccessEvent();
        }  
        @Override  
        public void onError(UiError e) { 
        	KLog.i("");
        }  
    };  
	
	/**
	 * Text share without an icon; the four-argument overload substitutes a default image url.
	 */
	protected void doQQShare(String title, String content, String url) {
		doQQShare(title, content, url, null);
	}
	
	protected void doQQShare(String title, String content, String url, String icon) {
		final Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("targetUrl", url);
		params.putString("summary", content);
		// An empty or null icon falls back to a fixed default image url, so the QQ request always
		// carries an image.
		if(TextUtils.isEmpty(icon)) {
			icon = "http://cdn.example/share/logo.png" ;
		}
		params.putString("imageUrl", icon);
		params.putString("appName", getResources().getString(R.string.app_name));
		// req_type 1 with title, targetUrl and summary forms a link share in the QQ SDK, whereas
		// doQQSharePicture sends 5 with a local image path instead.
		params.putInt("req_type", 1);
		params.putInt("cflag", 0);	
		// The shareToQQ call is posted to the main looper so it runs on the UI thread even when
		// this method is reached from a background callback.
		new Handler(Looper.getMainLooper()).post(new Runnable(){  
            @Override  
            public void run() {  
        		PlatformManager.getInstance().getTencentApi().shareToQQ(BaseShareActivity.this, params, qqShareListener);                 
            }  
        });  
				
	}
	
	public void doQQSharePicture(Context context, String imageUrl) {
		// Without storage permission, this shows an explanation dialog, requests permission only
		// after that dialog is dismissed, and then returns. Nothing resumes the share afterwards,
		// so the user must tap share again once permission is granted.
		if(!isStoragePermissionGranted()) {
			Dialog sd = DialogUtils.showCommonDialog(mContext, "温馨提示", 
													 "QQ分享功能" + "需要文件存储权限"
													 + "\n"
													 + "拒绝或取消授权该功能将无法使用", "我知道了", null, "", null, false);
			sd.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					requestStoragePermission();
				}
			});
			return;
		}
        // Returns silently on a null context, an empty path or a null listener. The permission
        // check above runs first, so even such a call may still prompt for permission.
        if(context == null || TextUtils.isEmpty(imageUrl) || qqShareListener == null)return;
        final Bundle params = new Bundle();
        // imageLocalUrl must be a path readable on the device; showSharePicDialog passes its
        // imageUrl argument here unchanged.
        params.putString("imageLocalUrl", imageUrl);
        params.putString("appName", context.getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);
        params.putInt("cflag", 0);
        new Handler(Looper.getMainLooper()).post(new Runnable(){
            @Override
            public void run() {
                // shareToQQ needs an Activity, so context must be one; a non-Activity context
                // fails at this cast.
                PlatformManager.getInstance().getTencentApi().shareToQQ((Activity) context, params, qqShareListener);
            }
        });
	}
	
	/**
	 * Turns a file into a content uri string through the FileProvider whose authority is the
	 * package name plus ".provider", and grants the WeChat package read access to it. Returns null
	 * when the file is null or missing, so callers must accept a null image path.
	 */
	public String getFileUriForWx(Context context, File file) {
		if(file != null && file.exists()) {
			Uri uri = FileProvider.getUriForFile(
					context,
					context.getPackageName() + ".provider",
					file
			);
			context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			return uri.toString();
		}
		return null;
	}
	
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);         
		// Results with request code 10103 are routed to the Tencent SDK so that qqShareListener
		// receives the QQ share outcome. Super is called first, so the base activity's own
		// handling still runs.
		if (requestCode == 10103) {  
			Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);  
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
			data.getData();
		}
    }  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration happens before super.onCreate, so this activity stays in ShareManager's
		// list for its whole life until onDestroy removes it.
		ShareManager.getInstance().regiester(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the Tencent resources held by PlatformManager and unregisters from
		// ShareManager. The try block keeps an exception from either call from escaping onDestroy.
		try {
			PlatformManager.getInstance().releaseTecentResource();
			ShareManager.getInstance().unRegister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onShareSuccess() {
		// Every live instance is registered, so this check lets only the activity at the top of
		// ActivityStackManager report, which keeps the report on the visible page.
		if(this != ActivityStackManager.getInstance().getLast1()) return;
		String pv = getCurrentUrl();
		// Pages with no current url send nothing. Otherwise the url goes into the shared mPara map
		// under "pv" and is posted to the share report endpoint, with an empty success handler.
		if(TextUtils.isEmpty(pv))return;
		mPara.put("pv", pv);
		HttpHelper.getInstance().postShareReport(mPara, new BaseSubscriber<ResBean>(null, false) {
			@Override
			public void onSuccess(ResBean resBean) {
			}
		});
	}
	
	/**
	 * Requests write and read external storage through PermissionWrap, using the second entry of
	 * the permissions string array as the rationale. The gallery save runs only in the success
	 * callback.
	 */
	protected void savePictrue(final Bitmap bitmap) {
		
		try {
			String[] desc = getResources().getStringArray(R.array.permissions);
			
			PermissionWrap permissionWrap = new PermissionWrap(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, desc[1]);
			permissionWrap.setmListener(new SuccessOperateListener() {
				@Override
				public void onSuccess(Object o) {
					// A null bitmap and a failed gallery save both end in the failure toast.
					if(bitmap != null && ScreenShotUtils.saveImageToGallery(BaseShareActivity.this.getContext(), bitmap)){
						getContext().showBlankToast("保存图片成功");
					}else {
						getContext().showBlankToast("保存图片失败");
					}
				}
			});
			permissionWrap.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * 自定义分享（分享按钮、举报按钮）
	 */
	public void showShareAndReportDialog(final ShareTextBean shareBean, final String reportUrl) {
		// Dismisses any previous text dialog before building a new one, because shareDialog is
		// about to be overwritten and the old one would otherwise stay on screen untracked.
		dismissDialog(shareDialog);
		LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share_and_report, null);
		
        ImageView wxShare = view.findViewById(R.id.img_wx_share);
        wxShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// true sends to a WeChat chat and false to the timeline; see wxWebShare.
				wxShare(shareBean, true);
				dismissDialog(shareDialog);
			}
		});
        ImageView wxWebShare = view.findViewById(R.id.img_wx_web_share);
        wxWebShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				wxShare(shareBean, false);
				dismissDialog(shareDialog);
			}
		});
        ImageView qqShare = view.findViewById(R.id.img_qq_share);
        qqShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// These handlers read shareBean fields directly. The share area is hidden when
				// shareBean is null, so they cannot be tapped then.
				doQQShare(shareBean.title, shareBean.content, shareBean.url, shareBean.icon);
				dismissDialog(shareDialog);
			}
		});
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dismissDialog(shareDialog);
            }
        });
        View shareLayout = view.findViewById(R.id.vg_share);
        shareLayout.setVisibility(shareBean == null ? View.GONE : View.VISIBLE);
        ViewGroup reportLl = view.findViewById(R.id.vg_report);
        reportLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The report row is always shown and opens the report page with reportUrl
				// regardless of shareBean.
				ActivitySwitchCenter.toReport(reportUrl);
				dismissDialog(shareDialog);
			}
		});
        // The dialog is built on mContext and pinned with x 0, y set to the display height, full
        // width and content height, so it appears at the screen bottom with the up-down animation.
        shareDialog = new Dialog(mContext, R.style.transparentFrameWindowStyleFull);
        shareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.up_down_menu_animstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
	}
	/**
	 * Convenience overload without the copy row.
	 */
	public void showShareDialog(final ShareTextBean shareBean) {
		showShareDialog(shareBean, false);
	}
	public void showSharePicDialog(final Bitmap bitmap, final String imageUrl) {
		// Does nothing unless the activity is in the foreground and the bitmap is usable, so a
		// recycled screenshot is never previewed or shared.
		if(!isForeground() || bitmap == null || bitmap.isRecycled()) {
			LogUtils.e("Share failed. bitmap --> null");
			return;
		}
		View.OnClickListener shareClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each branch passes the same bitmap and imageUrl. Every click, including cancel,
				// ends by dismissing the dialog.
				switch (view.getId()) {
					case R.id.img_wx_share_sd:
						wxWebSharePic(true,bitmap, imageUrl);
						break;
					case R.id.img_wx_web_share_sd:
						wxWebSharePic(false,bitmap, imageUrl);
						break;
					case R.id.img_qq_share_sd:
						// The QQ branch shares the imageUrl path rather than the bitmap, so the
						// image must already exist at that path.
						doQQSharePicture(getContext(), imageUrl);
						break;
					case R.id.img_save_local_sd:
						savePictrue(bitmap);
						break;
					default:
						break;
				}
				dismissDialog(sharePictureDialog);
			}
		};
		// 初始化布局
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.dialog_share_picture, null);
		ImageView previewImg = view.findViewById(R.id.img_share_dialog_preview);
		previewImg.setImageBitmap(bitmap);

		ImageView wxShareImg = view.findViewById(R.id.img_wx_share_sd);
		wxShareImg.setOnClickListener(shareClickListener);

		ImageView wxWebShareImg = view.findViewById(R.id.img_wx_web_share_sd);
		wxWebShareImg.setOnClickListener(shareClickListener);

		ImageView sinaShareImg = view.findViewById(R.id.img_sina_share_sd);
		sinaShareImg.setOnClickListener(shareClickListener);
		LinearLayout sinaShareLayout = view.findViewById(R.id.ll_sina_share_sd);
		// The Sina row's visibility follows the Config.admitSinaShare flag.
		sinaShareLayout.setVisibility(Config.admitSinaShare ? View.VISIBLE : View.GONE);

		ImageView qqShareImg = view.findViewById(R.id.img_qq_share_sd);
		qqShareImg.setOnClickListener(shareClickListener);

		ImageView saveLocalImg = view.findViewById(R.id.img_save_local_sd);
		saveLocalImg.setOnClickListener(shareClickListener);

		Button cancelBtn = view.findViewById(R.id.btn_cancel_sd);
		cancelBtn.setOnClickListener(shareClickListener);

		// Uses MATCH_PARENT for both axes, unlike the text dialogs, so the preview layout can fill
		// the window.
		sharePictureDialog = new Dialog(getContext(), R.style.transparentFrameWindowStyleFull);
		sharePictureDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Window dialogWindow = sharePictureDialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.up_down_menu_animstyle); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.x = 0; // 新位置X坐标
		// The height comes from the system WindowManager of getContext() rather than
		// getWindowManager(), which gives the same bottom placement as the text dialogs.
		lp.y = ((WindowManager) getContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight(); // 新位置Y坐标
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		sharePictureDialog.onWindowAttributesChanged(lp);
		sharePictureDialog.setCanceledOnTouchOutside(true);
		sharePictureDialog.show();
	}
	
	public void showShareDialog(final ShareTextBean shareBean, boolean isHasCopy) {
		// A null bean shows no dialog at all. Otherwise each listener callback maps to a share
		// target built from the bean, and cancel does nothing extra.
		if(shareBean == null) return;
		showShareDialog(new ShareEventListener() {
			
			@Override
			public void onWxShare() {
				wxShare(shareBean, true);
			}
			
			@Override
			public void onWxPengYouQuanShare() {
				wxShare(shareBean, false);
			}
			
			@Override
			public void onQQShare() {
				doQQShare(shareBean.title, shareBean.content, shareBean.url, shareBean.icon);
			}

			@Override
			public void onCancle() {
				
			}

			@Override
			public void onCopy() {
				// Copies the bean's copy_content, which is a separate field from the shared
				// content, and then confirms with a toast.
				ClipboardUtils.clip(getContext(), shareBean.copy_content);
				showBlankToast("拷贝成功");
			}
		}, isHasCopy);
	}
	

	protected void wxShare(final ShareTextBean shareBean, final boolean isSession) {
		if(shareBean == null) return;
		
		// Without an icon url, the bundled share bitmap becomes the thumbnail and the share is
		// sent at once. With one, the share waits for the asynchronous download and is dropped if
		// the activity finishes or the download yields no bitmap.
		if(TextUtils.isEmpty(shareBean.icon)) {
			Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_share);
			wxWebShare(isSession, shareBean.url, shareBean.title, shareBean.content, defaultIcon);
		}else
			ImageLoaderUtil.download(getContext(), shareBean.icon, new SimpleImageLoadListener() {

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					if(getContext().isFinishing() || loadedImage == null)return;
					int w = loadedImage.getWidth();
					// Images wider than 156 pixels are passed to ViewUtils.scaleHeightTo with 156
					// before they become thumbData. For example, a 400-wide image is scaled, while
					// a 120-wide one is sent as is.
					if(w > 156) {
						loadedImage = ViewUtils.scaleHeightTo(156, loadedImage);
					}
					wxWebShare(isSession, shareBean.url, shareBean.title, shareBean.content, loadedImage);
				}
			});
	}
	
	protected void wxWebShare(boolean isSession, String url, String title, String content, Bitmap bitmap) {
		WXWebpageObject webpage = new WXWebpageObject();
		// A blank url falls back to Const.OFFICIAL, so the web page object always has a link.
		webpage.webpageUrl = StrUtils.isBlank(url) ? Const.OFFICIAL : url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = content;
		
        // Without a bitmap, the message carries no thumbnail.
        if(bitmap !=null) msg.thumbData = ViewUtils.bmpToByteArray(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        
    	// sendReq failures are printed and otherwise ignored, so callers get no signal when the
    	// share fails to start.
    	try {
    		PlatformManager.getInstance().getIwxApi().sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    public void wxWebSharePic(boolean isSession,final Bitmap bitmap, final String imagePath) {
    	// A null or recycled bitmap is ignored.
    	if(bitmap == null || bitmap.isRecycled())return;
    	
    	try {
			// One compressed copy, bounded by the larger size limit, becomes the image payload
			// when WeChat cannot take a file uri. A second copy, bounded by the much smaller
			// limit, becomes the thumbnail.
			Bitmap bthumb = ScreenShotUtils.compressImageBySize(bitmap, 7340032);
		    WXImageObject imgObj;
			if(supportsWxFileUri()){
				imgObj = new WXImageObject();
				// With file uri support, WeChat reads the image from imagePath through the
				// FileProvider uri and the compressed copy is not sent; getFileUriForWx returns
				// null for a missing file.
				imgObj.imagePath = getFileUriForWx(getContext(), new File(imagePath));
			} else {
				imgObj = new WXImageObject(bthumb);
			}
		    WXMediaMessage msg = new WXMediaMessage();
		    msg.mediaObject = imgObj;

		    Bitmap bmp = ScreenShotUtils.compressImageBySize(bitmap, 32768);


	    	// bthumb is recycled once bmp exists; when the bitmap-based WXImageObject was chosen,
	    	// it was constructed from bthumb above, before this point.
	    	bthumb.recycle();
		    msg.thumbData = ViewUtils.bmpToByteArray(bmp, false);

		    SendMessageToWX.Req req = new SendMessageToWX.Req();
		    req.transaction = buildTransaction("img");
		    req.message = msg;
		    req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		    PlatformManager.getInstance().getIwxApi().sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	/**
	 * Listener overload without the copy row.
	 */
	public void showShareDialog(final ShareEventListener shareListener) {
		showShareDialog(shareListener, false);
	}
	/**
	 * Uses the same bottom-sheet placement as showShareAndReportDialog but with dialog_share_h.
	 * Clicks go to the caller's listener, and when that listener is null the buttons only dismiss.
	 */
	public void showShareDialog(final ShareEventListener shareListener, boolean isHasCopy) {
		dismissDialog(shareDialog);
		// 初始化布局
		View.OnClickListener shareClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.img_wx_share:
					if(shareListener != null) {
						shareListener.onWxShare();
					}
					dismissDialog(shareDialog);
					break;
				case R.id.img_wx_web_share:
					if(shareListener != null) {
						shareListener.onWxPengYouQuanShare();
					}
					// Timeline and QQ clicks also report a click event tag; a WeChat chat click
					// reports none.
					reportClickEvent("fpwz_pyq");
					dismissDialog(shareDialog);
					break;
				case R.id.img_qq_share:
					
					if(shareListener != null) {
						shareListener.onQQShare();
					}
					reportClickEvent("fpwz_qq");
					dismissDialog(shareDialog);
					break;
	            case R.id.btn_cancel:
	            	if(shareListener != null) {
						shareListener.onCancle();
					}
	            	dismissDialog(shareDialog);
	                break;
				default:
					break;
				}
			}
		};
		LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share_h, null);
        ImageView wxShare = view.findViewById(R.id.img_wx_share);
        wxShare.setOnClickListener(shareClickListener);
        
        ImageView wxWebShare = view.findViewById(R.id.img_wx_web_share);
        wxWebShare.setOnClickListener(shareClickListener);
        
        ImageView qqShare = view.findViewById(R.id.img_qq_share);
        qqShare.setOnClickListener(shareClickListener);
        
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(shareClickListener);

        ViewGroup ll_copy = view.findViewById(R.id.ll_copy);
        // The copy row is shown only when isHasCopy is true, and it has its own listener outside
        // the shared switch.
        ll_copy.setVisibility(isHasCopy ? View.VISIBLE: View.GONE);
		ll_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(shareListener != null) {
					shareListener.onCopy();
				}
				dismissDialog(shareDialog);
			}
		});
        shareDialog = new Dialog(mContext, R.style.transparentFrameWindowStyleFull);
        shareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.up_down_menu_animstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
	}

	/**
	 * Callbacks for the five actions of the share dialog; each is called before the dialog is
	 * dismissed.
	 */
	public interface ShareEventListener {

		void onWxShare();
		void onWxPengYouQuanShare();
		void onQQShare();
		void onCancle();
		void onCopy();
	}
	
}
