/*
 * Uploads one picked image, given by its content Uri, to the img/uploadtoaliyun endpoint.
 * onGetImageOrVideo reads the MIME type and size from the first row the content resolver returns.
 * uploadFile then builds a file post request and reports the server's ResBean, or its error
 * message, to the listener.
 */
package com.dalberix.dxw.uc.supply.wrap;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalberix.dxw.base.converter.StringConverter;
import com.dalberix.dxw.base.net.okhttp.NetHandler;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.listener.OperateListener;
import com.socks.library.KLog;

public class ImageUploadWrap {

	private Context context;
	private NetHandler netHandler;

	public ImageUploadWrap(Context context) {
		this.context = context;
	}

	/**
	 * 选择图片或者录制视频的结果处理
	 */
	public void onGetImageOrVideo(Uri path, final OperateListener<ResBean> listener) {
		// A null path, or a query with no rows, returns without calling the listener; a null
		// cursor reports an error to it.
		if (path == null) {
			return;
		}
		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = contentResolver.query(path, null, null, null, null);
		if (cursor == null) {
			listener.onError("获取图片失败！");
			return;
		}
		if (cursor.getCount() < 1) {
			cursor.close();
			return;
		}
		cursor.moveToFirst();
		String type;
		// When the row has no MIME type column, "mime/jpg" is used, which later yields the file
		// name 1.jpg.
		type = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE) == -1 ? "mime/jpg" : cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
		int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
		// The cursor is closed before the upload starts, since only type and size are needed from
		// it.
		cursor.close();
		KLog.i(type);
		KLog.i(size+"");
		uploadFile(path, false, type, size, listener);
	}

	private void uploadFile(Uri uri, boolean isvideo, final String type, long length, final OperateListener<ResBean> listener) {
		// Base URL from UrlConfig plus the fixed upload path.
		String url  = UrlConfig.Base.getBaseUrl() + "img/uploadtoaliyun";
		RequestAttributes params = new RequestAttributes(context);
		params.setUrl(url);
		StringConverter converter = new StringConverter();
		params.setConverter(converter);

		RequestParams other = new RequestParams();
		// file_type is "1" for video and empty otherwise; onGetImageOrVideo always passes false.
		other.put("file_type", isvideo ? "1" : "");
		params.setParams(other);

		// The file name's extension comes from the MIME subtype: image/png gives 1.png, and a type
		// without exactly one slash gives "1." with no extension.
		String[] arr = type.split("/");
		OKRequestHelper.UriFileInfo info = new OKRequestHelper.UriFileInfo();
		info.key = "1";
		info.urifilename = "1."+(arr != null && arr.length == 2 ? arr[1] : "");
		info.uri = uri;
		info.length = length;
		info.mime = type;

		// The handler is kept in a field and cleared only on success.
		netHandler  = OKRequestHelper.executePostFileRequest(params, info, new QuRequestListener<ResBean>() {
			@Override
			public void onFailed(int requestId, String msg, Object extra, String requestUrl, String responseData, Throwable ex) {
				super.onFailed(requestId, msg, extra, requestUrl, responseData, ex);
				listener.onError(msg);
			}
			@Override
			public void onSuccess(int requestId, ResBean cache) {
				super.onSuccess(requestId, cache);
				// The caller reads the uploaded image's URL from this ResBean's data.
				listener.onSuccess(cache);
				netHandler = null;
			}

		});
		netHandler.startRequest();
	}

}
