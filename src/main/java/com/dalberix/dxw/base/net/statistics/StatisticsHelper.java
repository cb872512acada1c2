/*
 * Sends page-view and event reports in the background through StatisticRetrofitService. Callers
 * reach a lazily created singleton through getInstance. Each report builds a new Retrofit with the
 * statistics base URL and the client from OkHttpClientUtils, creates the service and enqueues the
 * call. Results are only logged and nothing is handed back to the caller.
 */
package com.dalberix.dxw.base.net.statistics;

import com.dalberix.dxw.base.net.okhttp.OkHttpClientUtils;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.library.utils.LogUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StatisticsHelper {
    /**
     * volatile makes the fully built instance visible to other threads once getInstance's
     * double-checked lock has published it.
     */
    private volatile static StatisticsHelper instance;

    private StatisticsHelper() { }

    /**
     * Runs on every report, because createService calls it, so the base URL and client are fetched
     * again for each call.
     */
    private Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.Statistics.getBaseUrl())
                .client(OkHttpClientUtils.getInstance(false))
                .build();
    }

    private StatisticRetrofitService createService() {
        return buildRetrofit().create(StatisticRetrofitService.class);
    }

    public static StatisticsHelper getInstance() {
        // The first check avoids locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (StatisticsHelper.class) {
                if (instance == null) {
                    instance = new StatisticsHelper();
                }
            }
        }
        return instance;
    }

    public void reportPVEvent(Map<String, String> params) {
        Call<ResponseBody> call = createService().reportPV(params);
        // enqueue sends the request off the calling thread; Retrofit calls onResponse for any HTTP
        // reply, including error status codes, and onFailure when no response was obtained or an
        // unexpected exception occurred.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.d("report pv success");

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d("report pv failure");
            }
        });
    }

    public void reportEVEvent(Map<String, String> params) {
        LogUtils.d("reportEVEvent(Map<String, String> params)");
        Call<ResponseBody> call = createService().reportEV(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.d("report ev success");

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d("report ev failure");
            }
        });
    }
}
