/*
 * Retrofit service for the author screen, declaring one call that returns an RxJava Observable.
 */
package com.dalberix.dxw.community.author.net;

import com.dalberix.dxw.community.author.bean.AuthorTeamData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AuthorSevice {

	/**
	 * Sends every map entry as a query parameter and emits the parsed team response.
	 */
	@GET("/Community/topic/bigvTeam")
	Observable<ResBean<AuthorTeamData>> getAuthorTeamData(@QueryMap Map<String, String> options);
 
}
