/*
 * Collects string key-value pairs and serializes them with the shared Gson as one JSON object.
 */
package com.ixnevo.shipin.net;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderNameValuePair {

	List<Map<String, String>> records = new ArrayList<>();
	HashMap<String, String> params = new HashMap<>();
	Gson gson = HttpUtils.getGson();

	/**
	 * -- 析构函数 使用 destroy 方法. ----- 销毁之前调用该方法.
	 */

	public void destroy() {
		// After this, the other methods meet null fields, so it must be the last call.
		try {
			params.clear();
			records.clear();
			records = null;
			params = null;
			gson = null;
		} catch (Exception e) {

		}
	}

	public void put(String key, String value) {
		params.put(key, value);
	}
	public void remove(String key, String value) {
		params.remove(key);
	}

	/**
	 * Gson writes the list as [{...}], and dropping the first and last characters leaves {...};
	 * e.g. a=1 gives {"a":"1"}.
	 */
	public String toJson() {
		records.clear();
		records.add(params);
		String json = gson.toJson(records);
		return json.substring(1, json.length() - 1);
	}
}
