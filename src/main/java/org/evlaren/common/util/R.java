package org.evlaren.common.util;

import java.io.Serializable;
import java.util.Map;

/**
 * Result of the message center's web services: a code (SUCCESS, 0, when the call succeeded;
 * anything else is a failure), a message and the data. Written and read as JSON
 * {"code":0,"msg":"...","data":...}.
 */
public class R<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Code of a successful call. */
	public static final int SUCCESS = 0;

	/** Code of a failed call. */
	public static final int FAIL = 1;

	private int code = SUCCESS;

	private String msg;

	private T data;

	public R() {
	}

	public R(int code, String msg, T data) {
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	public static <T> R<T> ok() {
		return new R<T>(SUCCESS, null, null);
	}

	public static <T> R<T> ok(T data) {
		return new R<T>(SUCCESS, null, data);
	}

	public static <T> R<T> ok(T data, String msg) {
		return new R<T>(SUCCESS, msg, data);
	}

	public static <T> R<T> failed() {
		return new R<T>(FAIL, null, null);
	}

	public static <T> R<T> failed(String msg) {
		return new R<T>(FAIL, msg, null);
	}

	/** A failure with its own code (not SUCCESS). */
	public static <T> R<T> failed(String msg, int code) {
		return new R<T>(code, msg, null);
	}

	/**
	 * Reads the JSON form {"code":..,"msg":..,"data":..}; null for empty or unreadable text. A
	 * missing code counts as FAIL.
	 */
	@SuppressWarnings("unchecked")
	public static R parse(String json) {
		if (json == null || json.trim().length() == 0) return null;
		Map m;
		try {
			m = Jacksons.toMap(json.trim());
		} catch (RuntimeException e) {
			return null;
		}
		if (m == null) return null;
		R r = new R();
		Object c = m.get("code");
		r.setCode(c == null ? FAIL : NumberUtils.getInt(c).intValue());
		Object msg = m.get("msg");
		r.setMsg(msg == null ? null : msg.toString());
		r.setData(m.get("data"));
		return r;
	}

	/** The JSON form of this result. */
	public String json() {
		return Jacksons.toJson(this);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "R[code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
