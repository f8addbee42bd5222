package org.evlaren.web.action.console;

import java.io.Serializable;

/**
 * A top (super) menu entry of the console: the menu's code and name.
 */
public class XMLMenuVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;

	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
