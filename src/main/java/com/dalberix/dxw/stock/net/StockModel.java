/*
 * Static entry points for stock market requests built on StockService, which is created anew from
 * HttpHelper's Retrofit instance on each call. Methods taking a Subscriber run the request on the
 * io scheduler, deliver results on the Android main thread and subscribe at once. The two methods
 * returning an Observable leave scheduling and subscription to the caller.
 */
package com.dalberix.dxw.stock.net;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.bean.FullViewData;
import com.dalberix.dxw.stock.bean.IndexChengFenStockData;
import com.dalberix.dxw.stock.detail.bean.StockDapanBean;
import com.dalberix.dxw.stock.detail.bean.StockLiangDianData;
import com.dalberix.dxw.stock.rank.bean.SearchBkData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StockModel {
	
	/**
	 * 获取Service实例
	 */
	private static StockService createStockService()
	{
       return HttpHelper.getRetrofit().create(StockService.class);
	}
	
	/**
	 * 获取大盘数据
	 */
	public static void getStockRzrq(Map<String, String> params, Subscriber<ResBean<StockDapanBean>> subscriber) {
		// subscribeOn(io) moves the network call off the main thread; observeOn(mainThread) lets
		// the subscriber update views directly.
		createStockService().getStockRzrq(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}
	
	/**
	 * 获取指数对应的数据
	 */
	public static Observable<ResBean<IndexChengFenStockData>> getChengfenStockData(Map<String, String> map) {
		// No schedulers are applied here, so the caller must add subscribeOn and observeOn before
		// touching views with the result.
		return createStockService().getChengfenStockData(map);
	}
	
	/**
	 * 获取贡献度数据
	 */
	public static Observable<ResBean<IndexChengFenStockData>> getGongXianStockData(Map<String, String> map) {
		return createStockService().getGongXianStockData(map);
	}
	
	/**
	 * 获取个股扫雷图
	 */
	public static void getStockLiangDianData(Map<String, String> params, Subscriber<ResBean<StockLiangDianData>> subscriber) {
		createStockService().getStockLiangDianData(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}
	
	/**
	 * 获取板块相关
	 */
	public static void getBkList(Map<String, String> params, Subscriber<ResBean<SearchBkData>> subscriber) {
		createStockService().getBkList(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * Same io-to-main-thread pattern as the methods above, for the baopan endpoint returning
	 * FullViewData.
	 */
	public static void getBaopanList(Map<String, String> params, Subscriber<ResBean<FullViewData>> subscriber) {
		createStockService().getBaopanList(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}
}
