/*
 * Loads images downscaled to save memory: a bounds-only decode reads the size, the sample size
 * doubles until both sides fall below 600 pixels, and a second decode applies it. The Uri methods
 * open the content stream twice, once inside getImageScale and once for the real decode, because
 * the bounds pass consumes its stream.
 */
package com.dalberix.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtil {

	/**
	 * The limits are exclusive: a side of exactly 600 still forces another halving.
	 */
	static private int maxWidth = 600;
	static private int maxHeight = 600;
	
	static private int calculateInSampleSize(String filePath){
		Options opt = new Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opt);
		int inSampleSize = 1;
		// E.g. for 2000x1500 a size of 1 leaves 2000 and 2 leaves 1000, while 4 gives 500x375, so
		// 4 is returned.
		while (opt.outWidth / inSampleSize >= maxWidth
				|| opt.outHeight / inSampleSize >= maxHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
	
	static public Bitmap getBitmapFromUri(Uri pictureUri, Context activity){
		try {
			InputStream stream = activity.getContentResolver().openInputStream(pictureUri);
			Options options = new Options();
			options.inSampleSize = getImageScale(pictureUri, activity);
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			return bitmap;
		} catch (Exception e) {
		}
		
		// Any failure in opening, scaling or decoding ends here with null.
		return null;
	}
	
	static public int getImageScale(Uri pictureUri, Context activity){
		try {
			InputStream stream = activity.getContentResolver().openInputStream(pictureUri);
			Options options = new Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			
			int inSampleSize = 1;
			while (options.outWidth / inSampleSize >= maxWidth
					|| options.outHeight / inSampleSize >= maxHeight) {
				inSampleSize *= 2;
			}
			
			return inSampleSize;
		} catch (Exception e) {
			// If the bounds pass fails, a fixed sample size of 4 is used.
			return 4;
		}
	}
	
	static public byte[] resizeImage(Uri pictureUri, Context activity){
		try {
			InputStream stream = activity.getContentResolver().openInputStream(pictureUri);
			Options options = new Options();
			options.inSampleSize = getImageScale(pictureUri, activity);
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			
			// Re-encodes as JPEG at quality 100; a null bitmap throws here, and the catch turns
			// that into a null result.
			bitmap.compress(CompressFormat.JPEG, 100, os);
			return os.toByteArray();
		} catch (Exception e) {
			
		}
		return null;
	}
	
	/**
	 * 利用 BitmapFactory.Options 将图片缩小后加载，否则容易 OOM
	 * @param imageView 想要加载图片的 ImageView
	 * @param pathName 图片文件的路径
	 */
	static public void setImageSrc(ImageView imageView, String pathName){
		Options options = new Options();
		// The sample size comes from a separate bounds-only decode of the same file.
		options.inSampleSize = calculateInSampleSize(pathName);
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		imageView.setImageBitmap(bitmap);
	}
	
	static public void setLocked(ImageView imageView){
		if (imageView == null) {
			return;
		}
		ColorMatrix matrix = new ColorMatrix();
		// Zero saturation greys the image and alpha 128 makes it about half transparent;
		// setUnlocked restores both.
		matrix.setSaturation(0);
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		imageView.setColorFilter(filter);
		imageView.setAlpha(128);
	}
	
	static public void setUnlocked(ImageView imageView){
		if (imageView == null) {
			return;
		}
		imageView.setColorFilter(null);
		imageView.setAlpha(255);
	}
	
	static public void setImageSrc(ImageView imageView, Uri pictureUri, Context activity){
		try {
			InputStream stream = activity.getContentResolver().openInputStream(pictureUri);
			Options options = new Options();
			options.inSampleSize = getImageScale(pictureUri, activity);
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			
			// Failures are swallowed, leaving the ImageView as it was.
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			
		}
	}
}
