/*
 * Base exception for the platform, carrying an error code, a name, an English name, a remark and
 * its own message text alongside the usual cause. Each constructor given text passes it through
 * StringUtils.convertSpecialChar first. It then stores the converted text as both remark and
 * message, so getMessage returns that stored field rather than the superclass value. The static
 * get method reuses an existing instance or wraps any other Throwable. It unwraps
 * InvocationTargetException targets along the way. getThrowable follows the cause chain only while
 * the causes are themselves BfpException instances.
 */
package org.evlaren.core.exception;

import java.lang.reflect.InvocationTargetException;

import org.evlaren.common.util.StringUtils;

/**
 * 基础平台异常超类
 * 
 */
public class BfpException extends Exception {

	private static final long serialVersionUID = 3905242333871222835L;

	/**
	 * 异常对象标识
	 */
	private String oid;

	/**
	 * 异常代码
	 */
	private String code;

	/**
	 * 异常消息(消息参数)
	 */
	private String name;

	/**
	 * 异常消息(英文参数)
	 */
	private String englishName;

	/**
	 * 异常消息(消息参数)
	 */
	private String remark;

	/**
	 * 异常消息(捕获与封装)
	 */
	private String message;

	public BfpException() {
		super();
	}

	public BfpException(String message) {
		// Reassigning the parameter inside the super call lets the following setters receive the
		// converted text, not the raw argument.
		super(message = getCauseMessage(message));
		this.setRemark(message);
		this.setMessage(message);
	}

	public BfpException(String message, String code) {
		super(message = getCauseMessage(message));
		this.setRemark(message);
		this.setMessage(message);
		this.setCode(code);
	}

	public BfpException(String message, Throwable cause) {
		super(message = getCauseMessage(message), cause);
		// The remark is set from the converted message, matching what the superclass holds.
		this.setRemark(message);
		this.setMessage(message);
	}

	public BfpException(Throwable cause) {
		super(getCauseMessage(cause), cause);
		this.setRemark(getCauseMessage(this.getRemark()));
		// For an InvocationTargetException the message comes from its target exception, not from
		// the wrapper.
		this.setMessage(getCauseMessage(cause));
	}

	/**
	 * 获取 BfpException 异常实例
	 * 
	 * @param e 异常
	 * @return 异常实例
	 */
	public static BfpException get(Throwable e) {
		if (e instanceof BfpException) {
			return (BfpException) e;
		}

		if (e instanceof InvocationTargetException) {
			Throwable tar = ((InvocationTargetException) e).getTargetException();
			// A missing or self-referencing target would give nothing to unwrap or recurse
			// forever, so the wrapper itself is wrapped instead.
			if (tar == null || e == tar) {
				return new BfpException(e);
			}
			// Recursion peels nested wrappers: an InvocationTargetException around another one
			// around a BizException returns that same BizException.
			return get(tar);
		}

		return new BfpException(e);
	}

	/**
	 * 获取真实异常类型实例
	 * <p>
	 * 遍历异常链，返回真实异常类型的实例。
	 * </p>
	 * 
	 * @return 返回 {@code Throwable} 类型对象
	 */
	public Throwable getThrowable() {
		Throwable cause = this.getCause();
		if (cause == null || cause == this) {
			return this;
		}

		if (cause instanceof BfpException) {
			// Example: A caused by B caused by an IOException, with A and B both BfpException,
			// gives B, because B's cause is not a BfpException.
			return ((BfpException) cause).getThrowable();
		}

		return this;
	}

	/**
	 * 获得异常信息
	 * 
	 * @param cause 异常
	 * @return 返回异常信息
	 */
	private static String getCauseMessage(Throwable cause) {
		if (cause instanceof InvocationTargetException) {
			return getCauseMessage(((InvocationTargetException) cause).getTargetException().getMessage());
		}
		return getCauseMessage(cause.getMessage());
	}

	private static String getCauseMessage(String message) {
		return StringUtils.convertSpecialChar(message);
	}
	
	public String getCode() {
		return this.code;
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

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	@Override
	public String getMessage() {
		// Returns the stored field, so an instance built with the no-argument constructor reports
		// null here.
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
