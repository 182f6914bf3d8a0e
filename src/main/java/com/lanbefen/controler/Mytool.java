/*
 * Fetches a page of app search results from a remote service and turns each entry into a
 * MyRecomendApp. postAppListF calls postJSONArray, which parses the body returned by postRequest.
 * postRequest sends word, page, pageSize and a fixed orderBy as a UTF-8 form POST and records the
 * reply status in codePost. Callers can read codePost after a call to tell a non-200 reply or
 * network failure from a search that found nothing.
 */
package com.lanbefen.controler;

import android.annotation.SuppressLint;

import com.mosoyo.wildanimals.MyRecomendApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mytool {
	// HTTP status of the last request; 404 is also set when the network fails
	public int codePost = 0;
	@SuppressLint("NewApi")
	public ArrayList<MyRecomendApp> postAppListF (String word,int page,int pageSize){
		ArrayList<MyRecomendApp> appList = new ArrayList<MyRecomendApp>();
		JSONArray list;
		try {
			list = this.postJSONArray("http://api.sample-host.example/app/search/tags",word,page,pageSize);
			appList.clear();
			for (int i = 0; i < list.length(); i++) {
				JSONObject obj = list.getJSONObject(i);
				MyRecomendApp item = new MyRecomendApp();
				item.setAppName(obj.getString("name"));
				item.setId(obj.getInt("id"));
				item.setPackageName(obj.getString("packageName"));
				item.setAppIcon(obj.getString("icon"));
				appList.add(item);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appList;
	}
	/**
	 * postRequest yields null on a non-200 status or a caught failure, which leaves no body to
	 * parse, so the error surfaces here.
	 */
	public JSONArray postJSONArray(String url, String word, int page,int pageSize) throws JSONException, Exception {
 
        return new JSONArray(postRequest(url,word,page,pageSize));
 
    }
	public String postRequest(String posturl, String word, int page,int pageSize) {
		String strResult = null;
		HttpPost httppost = new HttpPost(posturl);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();
		if (httpParams == null) {
			httpParams = new BasicHttpParams();
		}
		// Connection setup may take up to 41000 ms, but each read waits at most 4000 ms for data.
		HttpConnectionParams.setConnectionTimeout(httpParams, 41000);
		HttpConnectionParams.setSoTimeout(httpParams, 4000);
		httpClient.setParams(httpParams);

		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("word", word));
		postParams.add(new BasicNameValuePair("page", page + ""));
		postParams.add(new BasicNameValuePair("pageSize", pageSize + ""));
		postParams.add(new BasicNameValuePair("orderBy", "downloads"));

		try {
			httppost.setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
			HttpResponse response = httpClient.execute(httppost);
			codePost = response.getStatusLine().getStatusCode();
			// Only a 200 reply has its body read; any other status leaves strResult null.
			if (codePost == 200) {
				strResult = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			codePost = 404;
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("网络异常2");
			codePost = 404;
			e.printStackTrace();
		}
		// Runs after both success and caught failures, releasing the connections of the client
		// built for this call.
		httpClient.getConnectionManager().shutdown();
		return strResult;
	}
}
