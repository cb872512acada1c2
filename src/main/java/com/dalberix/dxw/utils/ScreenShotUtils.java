/*
 * Renders views, lists and bitmaps into new ARGB_8888 bitmaps, stacks them vertically, rescales
 * them and writes them to storage. The list methods share one pattern. They sum the heights of the
 * header bitmaps, the list content and the footer bitmaps, allocate one canvas of that total
 * height, then draw each piece at a running y offset. Each piece bitmap is recycled after drawing,
 * so callers lose the bitmaps they pass in. Scaling helpers match widths or cut byte size before
 * merging. The save methods write PNG files into an app cache folder, or a JPEG into public
 * pictures that is then registered with the media store.
 */
package com.dalberix.dxw.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.view.UnScrollRecycleView;
import com.dalberix.library.file.FileManager;
import com.dalberix.library.utils.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScreenShotUtils {
	
	/**
	 * Callback a caller implements to receive a header group, a scrolling group, a position and
	 * whether a title is present.
	 */
	public interface ScreenShotListener {
		 void getScreenView(ViewGroup headerView, ViewGroup scrollView, int position, boolean hasTitle);
	}
	
	/**
	 * Stacks headers, a RecyclerView built here from the given adapter and layout manager, and
	 * footers into one bitmap. The list slot is sized to exactly screenWidth by screenHeight, so
	 * only the items that fit in that height appear. Example: headers of 100 and 50, screenHeight
	 * 800 and one 60 footer give a 1010-tall bitmap, with the list drawn from y 150 and the footer
	 * at y 950.
	 */
	public static Bitmap shotRecycle(Context context, List<Bitmap> headerBit, List<Bitmap> footerBit,
			 int screenWidth, int screenHeight, RecyclerView.Adapter adapter, LayoutManager layoutManager) {
		int totalHeight = 0;
		if (headerBit != null && headerBit.size() > 0) {
			for (Bitmap itemBit : headerBit) {
				totalHeight += itemBit.getHeight();
			}
		}
		int imageRecycleHeight = screenHeight;
		totalHeight+= imageRecycleHeight;
		if (footerBit != null && footerBit.size() > 0) {
			int footerHeight = 0;
			for (Bitmap itemBit : footerBit) {
				footerHeight += itemBit.getHeight();
			}
			totalHeight += footerHeight;
		}
		
		// Header and footer bitmaps are drawn at full size from x 0, so any wider than screenWidth
		// are cut at the right edge.
		Bitmap canvasBit = Bitmap.createBitmap(screenWidth, totalHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBit);
		Paint paint = new Paint();
		int moveHeight = 0;
		if (headerBit != null) {
			Bitmap itemBit;
			for (int i = 0; i < headerBit.size(); i++) {
				itemBit = headerBit.get(i);
				canvas.drawBitmap(itemBit, 0, moveHeight, paint);
				// The caller's header bitmap is recycled once drawn, so it must not be used again
				// after this call.
				itemBit.recycle();
				moveHeight += itemBit.getHeight();
			}
		}
		
		RecyclerView recycleView = new RecyclerView(context);
		recycleView.setBackgroundResource(R.color.white_bg);
		recycleView.setLayoutManager(layoutManager);
		recycleView.setAdapter(adapter);
		// A view made in code has no parent or window, so it has to be measured and laid out by
		// hand before draw produces anything.
		recycleView.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY));
		recycleView.layout(0, 0, screenWidth, screenHeight);
		// The translate moves the list's origin below the headers; save and restore keep that
		// shift from applying to the footers, which are placed by moveHeight directly.
		canvas.save();
		canvas.translate(0, moveHeight);
		recycleView.draw(canvas);
		canvas.restore();
		moveHeight += imageRecycleHeight;
		// draw
		if (footerBit != null) {
			Bitmap itemBit;
			for (int i = 0; i < footerBit.size(); i++) {
				itemBit = footerBit.get(i);
				canvas.drawBitmap(itemBit, 0, moveHeight, paint);
				itemBit.recycle();
				moveHeight += itemBit.getHeight();
			}
		}
		return canvasBit;
	}
	
	/**
	 * 
	 * @param context
	 * @param headerBit 顶部的多个分享bitmap，多个顶部分享图
	 * @param footerBit 底部的多个分享bitmap，多个底部分享图
	 * @param screenWidth
	 * @param bgResId 背景颜色
	 * @param adapter
	 * @param layoutManager
	 * @param itemDecoration 分隔线
	 * @return
	 */
	public static Bitmap shotRecycle(Context context, List<Bitmap> headerBit, List<Bitmap> footerBit,
			 int screenWidth, int bgResId, RecyclerView.Adapter adapter, LayoutManager layoutManager,
			 ItemDecoration itemDecoration) {
		// Returns null without drawing when the adapter or the layout manager is missing, since
		// the list cannot lay out items without both.
		if(adapter == null || layoutManager == null){
			return null;
		}
		UnScrollRecycleView recycleView = new UnScrollRecycleView(context);
		recycleView.setBackgroundResource(bgResId);
		// Auto-measure lets the layout manager report the height of its content instead of filling
		// the given height, which the AT_MOST spec below relies on.
		layoutManager.setAutoMeasureEnabled(true);
		recycleView.setLayoutManager(layoutManager);
		if(itemDecoration != null){
			recycleView.addItemDecoration(itemDecoration);
		}
		recycleView.setAdapter(adapter);
		//有的recycleView不能一次性measuer出高度，只能估算出一个很大的值，然后measure出来的才是真实高度
		recycleView.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(10000000, MeasureSpec.AT_MOST));
		// The measured height becomes both the layout height and the list slice of the bitmap, so
		// every item is drawn, not only one screen's worth.
		int measuredHeight = recycleView.getMeasuredHeight();
		recycleView.layout(0, 0, screenWidth, measuredHeight);
		int totalHeight = 0;
		if (headerBit != null && headerBit.size() > 0) {
			for (Bitmap itemBit : headerBit) {
				totalHeight += itemBit.getHeight();
			}
		}
		int imageRecycleHeight = recycleView.getMeasuredHeight();
		totalHeight+= imageRecycleHeight;
		if (footerBit != null && footerBit.size() > 0) {
			int footerHeight = 0;
			for (Bitmap itemBit : footerBit) {
				footerHeight += itemBit.getHeight();
			}
			totalHeight += footerHeight;
		}
		
		Bitmap canvasBit = Bitmap.createBitmap(screenWidth, totalHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBit);
		Paint paint = new Paint();
		int moveHeight = 0;
		if (headerBit != null) {
			Bitmap itemBit;
			for (int i = 0; i < headerBit.size(); i++) {
				itemBit = headerBit.get(i);
				canvas.drawBitmap(itemBit, 0, moveHeight, paint);
				itemBit.recycle();
				moveHeight += itemBit.getHeight();
			}
		}
		
		canvas.save();
		canvas.translate(0, moveHeight);
		recycleView.draw(canvas);
		canvas.restore();
		moveHeight += imageRecycleHeight;
		// draw
		if (footerBit != null) {
			Bitmap itemBit;
			for (int i = 0; i < footerBit.size(); i++) {
				itemBit = footerBit.get(i);
				canvas.drawBitmap(itemBit, 0, moveHeight, paint);
				itemBit.recycle();
				moveHeight += itemBit.getHeight();
			}
		}
		return canvasBit;
	}

	/**
	 * 滚截屏
	 * @param headerBit 除去recycleView的其他顶部图列表
	 * @param footerBit 除去recycleView的其他底部图列表
	 * @param recycleView
	 * @return
	 */
	public static Bitmap shotRecyleView(List<Bitmap> headerBit, List<Bitmap> footerBit, RecyclerView recycleView) {
		// The RecyclerView must already be laid out: its current width sets each item's width and
		// its measured width sets the output width.
		RecyclerView.Adapter adapter = recycleView.getAdapter();
		int itemCount = adapter.getItemCount();
		List<Bitmap> bitList = new ArrayList<Bitmap>();
		int totalHeight = 0;
		if (headerBit != null){
			bitList.addAll(headerBit);
			for (int i = 0; i < headerBit.size(); i++) {
				totalHeight += headerBit.get(i).getHeight();
			}
		}
		// 最多截取40个item
		for (int i = 0; i < itemCount && i < 40; i++) {
			ViewHolder holder = adapter.createViewHolder(recycleView, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			View itemView = holder.itemView;
			itemView.measure(MeasureSpec.makeMeasureSpec(recycleView.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
			itemView.setDrawingCacheEnabled(true);
			itemView.buildDrawingCache();
			bitList.add(itemView.getDrawingCache());
			totalHeight += itemView.getMeasuredHeight();
		}
		
		if (footerBit != null){
			bitList.addAll(footerBit);
			for (int i = 0; i < footerBit.size(); i++) {
				totalHeight += footerBit.get(i).getHeight();
			}
		}
		
		Bitmap canvasBit = Bitmap.createBitmap(recycleView.getMeasuredWidth(), totalHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBit);
		Paint paint = new Paint();
		int moveHeight = 0;
		Bitmap itemBit;
		// Headers, items and footers are drawn in list order and each is recycled after drawing,
		// so caller-supplied header and footer bitmaps are consumed here.
		for (int i = 0; i < bitList.size(); i++) {
			itemBit = bitList.get(i);
			canvas.drawBitmap(itemBit, 0, moveHeight, paint);
			moveHeight += itemBit.getHeight();
			itemBit.recycle();
		}

		return canvasBit;
	}
	
	public static Bitmap getBitmapByRelativeLayout(RelativeLayout recycleView) {
		// Uses the layout's current on-screen size; a zero width or height makes createBitmap
		// throw.
		Bitmap mBitmap = Bitmap.createBitmap(recycleView.getWidth(), recycleView.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(mBitmap);
		recycleView.draw(canvas);
		return mBitmap;
		
	}
	
	/**
	 * 合并bitmap
	 * 
	 * @param bit1
	 * @param bit2
	 * @return
	 */
	public static Bitmap mergeBitmap(Bitmap bit1, Bitmap bit2) {
		// Null or recycled input is logged and yields null instead of failing inside the canvas.
		if (bit1 == null || bit1.isRecycled() || bit2 == null || bit2.isRecycled()) {
			LogUtils.e("bit1=" + bit1 + ";bit2=" + bit2);
			return null;
		}
		// The result takes bit1's width. A wider bit2 is cut on the right, and a narrower one
		// leaves the rest of its rows transparent.
		Bitmap totalBitmap = Bitmap.createBitmap(bit1.getWidth(),
				bit1.getHeight() + bit2.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(totalBitmap);
		canvas.drawBitmap(bit1, 0, 0, null);
		canvas.drawBitmap(bit2, 0, bit1.getHeight(), null);
		return totalBitmap;
	}
	
	public static Bitmap mergeBitmapByCompress(Bitmap bit1, Bitmap bit2) {
		if (bit1 == null || bit1.isRecycled() || bit2 == null || bit2.isRecycled()) {
			return null;
		}
		
		// Scales bit2 to bit1's width before stacking, so the two parts line up edge to edge.
		Bitmap bitmapCompress = compressBitmapByWidth(bit1, bit2);
		Bitmap totalBitmap = mergeBitmap(bit1, bitmapCompress);
		Bitmap bitmapCompress2 = compressBitmapByWidth(bit1, bit2);
		Bitmap totalBitmap2 = mergeBitmap(bit1, bitmapCompress2);
		return totalBitmap;
	}
	
	public static Bitmap getBitmapByViewVertical(ViewGroup recycleView) {
		if(recycleView == null){
			return null;
		}
		
	    // The height is the sum of the direct children's current heights, which fits a vertical
	    // stack of children; margins and padding are not added.
	    int h = 0;
	    for (int i = 0; i < recycleView.getChildCount(); i++) {
	        h += recycleView.getChildAt(i).getHeight();
	    }
	    // A zero width or zero total height returns null before createBitmap, which rejects such
	    // sizes.
	    if(recycleView.getWidth() == 0 || h == 0){
	    	return null;
	    }
	    Bitmap mBitmap = Bitmap.createBitmap(recycleView.getWidth(), h, Config.ARGB_8888);
	    Canvas canvas = new Canvas(mBitmap);
	    recycleView.draw(canvas);
	    // The capture is laid over a white fill so transparent areas come out white.
	    return drawBg4Bitmap(ResUtils.getColorResource(R.color.white_bg),mBitmap);
	}
	
	/**
	 * Returns null for null or recycled input; otherwise it returns a copy with the same size and
	 * config in which transparent pixels show the given color.
	 */
	public static Bitmap drawBg4Bitmap(int color, Bitmap orginalBitmap) {  
        Paint paint = new Paint();  
        paint.setColor(color);  
        Bitmap bitmap = null;  
         if(orginalBitmap != null && !orginalBitmap.isRecycled()){
        	// 创建一个原始图片大小相同的位图  
             bitmap = Bitmap.createBitmap(orginalBitmap.getWidth(),orginalBitmap.getHeight(), orginalBitmap.getConfig());  
            // 创建一个您创建的位图的画布  
             Canvas canvas = new Canvas(bitmap);
             // The fill goes first and the original is drawn over it, so only the original's
             // see-through parts take the color.
             canvas.drawRect(0, 0, orginalBitmap.getWidth(), orginalBitmap.getHeight(),  
                    paint);
             canvas.drawBitmap(orginalBitmap, 0, 0, paint);
         }
        return bitmap;  
    } 
	
	/**
	 * With the ImageView's default fit-center scaling, the bitmap is scaled to fit a
	 * minWidth-by-its-own-height box, and white shows wherever it does not fill the width.
	 */
	public static Bitmap getExtendWidthBitmap(Context context,Bitmap bitmap,int minWidth){
	   ImageView view = new ImageView(context);
	   view.setBackgroundResource(R.color.white_bg);
	   view.setImageBitmap(bitmap);
	   // Measuring and laying out by hand is needed because this view is never attached to a
	   // window.
	   view.measure(MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bitmap.getHeight(), MeasureSpec.EXACTLY));
	   view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	   return getBitmap(view);
	}
	/**
	 * 将view绘制到新建的bitmap
	 * @param view
	 * @return
	 */
	public static Bitmap getNewBitmap(View view) {
	    // Uses the measured size, so the view must already be measured and laid out; an unmeasured
	    // view reports 0 and createBitmap throws.
	    int h = view.getMeasuredHeight();
	    
	    Bitmap mBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), h, Config.ARGB_8888);
	    Canvas canvas = new Canvas(mBitmap);
	    view.draw(canvas);
	    return mBitmap;
	}
	
	public static Bitmap getBitmap(View view) {
		// The drawing cache stays enabled on the view after this call; the cached bitmap is passed
		// through Bitmap.createBitmap before being returned.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return Bitmap.createBitmap(bitmap);
	}
	
	public static Bitmap getExtendWidthBitmap(View view,int minWidth) {
	   // The current size and bounds are saved first because the view is re-measured at minWidth
	   // for the capture and then put back.
	   int measuredWidth = view.getMeasuredWidth();
	   int measuredHeight = view.getMeasuredHeight();
	    
	   int newmeasuredwidth = minWidth;//MeasureSpec.makeMeasureSpec(newmeasuredwidth, MeasureSpec.EXACTLY) 的宽度
	   int measureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
	   int measureSpec_wrapcontent = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
	   Rect rect = new Rect();
	   rect.left = view.getLeft();
	   rect.right = view.getRight();
	   rect.top = view.getTop();
	   rect.bottom = view.getBottom();
	   // Width is forced to minWidth while height keeps the measured height, and layout keeps the
	   // left and top position. Example: a view 720 wide and 300 tall with minWidth 1080 is drawn
	   // into a 1080 by 300 bitmap.
	   view.measure(MeasureSpec.makeMeasureSpec(newmeasuredwidth, MeasureSpec.EXACTLY), measureSpec_wrapcontent);
	   view.layout(rect.left,rect.top,newmeasuredwidth + rect.left,measuredHeight + rect.top);
	    
	   Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Config.ARGB_8888);
	   Canvas canvas = new Canvas(bitmap);
	   view.draw(canvas);
	    
	   //恢复原状
	   view.measure(measureSpec, measureSpec_wrapcontent);
	   view.layout(rect.left,rect.top,rect.right,rect.bottom);
	   view.postInvalidate();
	    
	   return bitmap;
	} 
  
	/**
	 * listview截图
	 * @param listView
	 * @return
	 */
	public static Bitmap shotListView(ListView listView) {
		Adapter adapter = listView.getAdapter();
		int itemCount = adapter.getCount();
		// 多个列表分享图
		List<Bitmap> bitList = new ArrayList<Bitmap>();
		int totalHeight = 0;
		View itemView;
		// draw
		for (int i = 0; i < itemCount; i++) {
			// Every adapter row is inflated with no recycled view, so each row allocates its own
			// view and cache bitmap.
			itemView = adapter.getView(i, null, listView);
			itemView.measure(
					MeasureSpec.makeMeasureSpec(listView.getWidth(),
							MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemView.layout(0, 0, itemView.getMeasuredWidth(),
					itemView.getMeasuredHeight());
			itemView.setDrawingCacheEnabled(true);
			itemView.buildDrawingCache();
			bitList.add(itemView.getDrawingCache());
			totalHeight += itemView.getMeasuredHeight();
		}

		Bitmap canvasBit = Bitmap.createBitmap(listView.getMeasuredWidth(),
				totalHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBit);
		Paint paint = new Paint();
		Bitmap itemBit;
		int moveHeight = 0;
		// Rows are stacked top to bottom, and each row bitmap is recycled once drawn.
		for (int i = 0; i < bitList.size(); i++) {
			itemBit = bitList.get(i);
			canvas.drawBitmap(itemBit, 0, moveHeight, paint);
			moveHeight += itemBit.getHeight();
			itemBit.recycle();
		}

		return canvasBit;
	}
	
	public static Bitmap compressImageBySize(Bitmap bitmap, int targetSize) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		if (bitmap.getByteCount() > targetSize) {
			// Byte count grows with width times height, so dividing each side by the square root
			// of the ratio brings the size near targetSize. Example: a 1000 by 1000 ARGB_8888
			// bitmap holds 4,000,000 bytes; with targetSize 1,000,000 the ratio is 4, its root is
			// 2, and the result is 500 by 500 at 1,000,000 bytes.
			double proportion = Math.sqrt((bitmap.getByteCount() * 1.0 / targetSize));
			bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / proportion), (int) (bitmap.getHeight() / proportion), true);
		}
		// A bitmap already within targetSize comes back as the same object.
		return bitmap;
	}
	
	/**
	 * 
	 * 将原始图等比缩放至与主图同宽
	 * 
	 * 缩放倍数=主图的宽度/原始图的宽度
	 * @param bitMain
	 * @param orginalBitmap
	 * @return
	 */
	public static Bitmap compressBitmapByWidth(Bitmap bitMain, Bitmap orginalBitmap) {
		if (bitMain == null || bitMain.isRecycled() || orginalBitmap == null || orginalBitmap.isRecycled()) {
			return null;
		}
		int mainBitWidth = bitMain.getWidth();
		int orginalWidth = orginalBitmap.getWidth();
		//扩展或缩小到主图width，高度按同一比例缩放
		
		if(mainBitWidth > 0 && orginalWidth > 0){
			// Example: a main width of 1080 and a 540 by 300 original give a scale of 2.0 and a
			// 1080 by 600 result; a wider original is shrunk by the same rule.
			float scaleRate = mainBitWidth * 1.0F / orginalWidth * 1.0F;
			int totalHeight = (int)(scaleRate * orginalBitmap.getHeight());
			return Bitmap.createScaledBitmap(orginalBitmap, mainBitWidth, totalHeight, true);
		}
		// If either width is not positive, the original is returned unscaled.
		return orginalBitmap;
	}
	
	/**
	 * 保存图片
	 * 
	 * @param img
	 * @return
	 */
	public static String savePic(Bitmap img) {
		if (img == null || img.isRecycled()) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
				Locale.US);
		// mkdir creates only the last folder, so this relies on the cache folder's parent already
		// existing.
		File f = FileManager
				.getCacheDir(DxwApp.instance().getApplicationContext(),"lhb-screen-shots");
		if (!f.isDirectory()) {
			try {
				f.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The name is the current time to the second, so two saves in the same second write to the
		// same file and the later one replaces the earlier.
		String savePath = f + "/" + sdf.format(new Date()) + ".png";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(savePath);
			img.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}
		// The path is returned even when writing failed, since the catch blocks only print the
		// error.
		return savePath;
	}
	
	public static String savePic(Bitmap img, String fileName) {
		if (img == null || img.isRecycled()) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
				Locale.US);
		File f = FileManager
				.getCacheDir(DxwApp.instance().getApplicationContext(),"lhb-screen-shots");
		if (!f.isDirectory()) {
			try {
				f.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The caller's fileName sets the name, and an existing file with that name is replaced.
		String savePath = f + "/" + fileName + ".png";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(savePath);
			img.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Unlike the timestamp version, a failed write returns null here.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(fos);
		}
		return savePath;
	}
	
	/**
	 * Builds the same path that savePic(img, fileName) writes to, without writing anything, and
	 * makes sure the folder exists; a null or recycled img gives null.
	 */
	public static String getSavePicName(Bitmap img, String fileName) {
		if (img == null || img.isRecycled()) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
				Locale.US);
		File f = FileManager
				.getCacheDir(DxwApp.instance().getApplicationContext(),"lhb-screen-shots");
		if (!f.isDirectory()) {
			try {
				f.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return f + "/" + fileName + ".png";
	}
	
	/**
	 * Called from finally blocks so a stream still closes when compress, flush or copy throws;
	 * close errors are printed rather than thrown.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean saveImageToGallery(Context context, Bitmap bitmap) { 
        try {
            // The JPEG is first written to a lhb-screen-shots folder under public Pictures; mkdir
            // makes only that last folder.
            String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator +"lhb-screen-shots"; 
            File appDir = new File(storePath); 
            if (!appDir.exists()) { 
                appDir.mkdir();
            } 
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
                    Locale.US);
            String fileName = sdf.format(new Date())+".jpg"; 
            File file = new File(appDir, fileName);
            FileOutputStream fos = new FileOutputStream(file); 
            try {
                //通过io流的方式来压缩保存图片 
                boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos); 
                fos.flush();
            } finally {
                fos.close();
            }

            // From Android 10 on, the saved file is copied into a new MediaStore entry under DCIM
            // through the content resolver, and a failed copy returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg");
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                ContentResolver resolver = context.getContentResolver();
                Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream os = null;
                FileInputStream dis = null;
                try {
                    os = resolver.openOutputStream(insertUri);
                    dis = new FileInputStream(file);
                    FileUtils.copy(dis, os);
                    dis.close();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    closeQuietly(dis);
                    closeQuietly(os);
                }
            } else {
                // 其次把文件插入到系统图库
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] { file.getAbsolutePath() }, new String[] { "image/jpeg" }, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) { 
                    } 
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    } 
}
