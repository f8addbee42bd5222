package org.evlaren.web.taglib.data;

import java.io.Serializable;

/**
 * A key/value pair for list components (combo boxes, radio and check box lists). The optional
 * src holds the object the pair was taken from.
 */
public class Node implements Serializable {
	private static final long serialVersionUID = 1L;

	private String key;

	private String value;

	private Object src;

	public Node() {
	}

	public Node(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public Node(String key, String value, Object src) {
		this(key, value);
		this.src = src;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Object getSrc() {
		return src;
	}

	public void setSrc(Object src) {
		this.src = src;
	}

	@Override
	public String toString() {
		return value;
	}
}
