/*
 * Exception that carries a redirect URL and dialog size for the front end, along with its message.
 * The forms without a size default to 400 by 212.
 */
package org.evlaren.core.exception;

/**
 * 重定向异常
 * 抛给前台，并结合打开对话框窗口,通过redirect 连接的方式实现异常的重定向
 * 
 */
public class BfpRedirectException extends BfpException {

	public BfpRedirectException(String action, String operation, String params, String message) {
		this(action, operation, params, message, 400, 212);
	}

	public BfpRedirectException(String action, String operation, String params, String message, int dialogWidth, int dialogHeight) {
		super(message);
		// When action or operation is null, no URL is built and the redirect stays null.
		if (action != null && operation != null) {
			String redirect = action + ".action?operation=" + operation;
			// params is appended as given, so it must carry its own separator: action "user",
			// operation "edit", params "&id=5" gives "user.action?operation=edit&id=5".
			redirect += (params == null) ? "" : params;
			this.redirect = redirect;
		}
		this.dialogWidth = dialogWidth;
		this.dialogHeight = dialogHeight;
	}

	public BfpRedirectException(String redirect, String message) {
		this(redirect, message, 400, 212);
	}

	public BfpRedirectException(String redirect, String message, int dialogWidth, int dialogHeight) {
		super(message);
		this.redirect = redirect;
		this.dialogWidth = dialogWidth;
		this.dialogHeight = dialogHeight;
	}

	/**
	 * 重定向窗口的宽度
	 */
	private int dialogWidth = 400;

	/**
	 * 重定向窗口的高度
	 */
	private int dialogHeight = 212;

	/**
	 * 重定向的URL
	 */
	private String redirect;

	public String getRedirect() {
		return this.redirect;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}

	public int getDialogWidth() {
		return dialogWidth;
	}

	public void setDialogWidth(int dialogWidth) {
		this.dialogWidth = dialogWidth;
	}

	public int getDialogHeight() {
		return dialogHeight;
	}

	public void setDialogHeight(int dialogHeight) {
		this.dialogHeight = dialogHeight;
	}
}
