package org.evlaren.web.utils;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * Tells from the User-Agent header whether a request comes from a phone or tablet browser.
 */
public class CheckMobile {
	private static final Pattern MOBILE = Pattern.compile(
			"\\b(android|iphone|ipod|ipad|windows phone|windows ce|iemobile|blackberry|bb10|symbian|series60|"
					+ "webos|opera mini|opera mobi|ucweb|ucbrowser|mqqbrowser|micromessenger|dingtalk|mobile|"
					+ "midp|wap|phone|nokia|samsung|huawei|xiaomi|redmi|oppo|vivo|meizu|kindle|silk)\\b",
			Pattern.CASE_INSENSITIVE);

	public static boolean check(HttpServletRequest request) {
		if (request == null) {
			return false;
		}
		String ua = request.getHeader("User-Agent");
		return ua != null && MOBILE.matcher(ua).find();
	}
}
