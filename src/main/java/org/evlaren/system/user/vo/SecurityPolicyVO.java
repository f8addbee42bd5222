/*
 * Password security policy settings as a value object built on GeneralBasicDataVO, with plain
 * getters and setters. Each field is paired with a public string constant that holds that field's
 * property name.
 */
package org.evlaren.system.user.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>密码安全策略VO对象
 */
public class SecurityPolicyVO extends GeneralBasicDataVO {
	
	//复杂密码
	public static final String COMPLEX = "complex";
	private boolean complex;
	
	//最小长度
	public static final String MINLENGTH = "minLength";
	private int minLength;
	
	//最大长度
	public static final String MAXLENGTH = "maxLength";
	/**
	 * Neither setter checks the other length, so maxLength can be set below minLength.
	 */
	private int maxLength;
	
	//更改周期
	public static final String PERIOD = "period";
	private int period;
	
	//时间单位
	public static final String TIMEUNIT = "timeUnit";
	/**
	 * Starts at -1 instead of the zero a short field would otherwise get, so an unset unit differs
	 * from 0; setTimeUnit takes any short without a range check.
	 */
	private short timeUnit = -1;
	
	//密码安全等级
	public static final String PASSWORDLEVEL = "passwordLevel";
	/**
	 * Starts at -1, like timeUnit.
	 */
	private short passwordLevel = -1;
	
	//用户更改密码
	public static final String CHANGEPASSWORD = "changePassWord";
	/**
	 * The constant's value matches this field's spelling, including the capital W.
	 */
	private boolean changePassWord;

	public boolean isComplex() {
		return complex;
	}

	public void setComplex(boolean complex) {
		this.complex = complex;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public short getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(short timeUnit) {
		this.timeUnit = timeUnit;
	}

	public short getPasswordLevel() {
		return passwordLevel;
	}

	public void setPasswordLevel(short passwordLevel) {
		this.passwordLevel = passwordLevel;
	}

	public boolean isChangePassWord() {
		return changePassWord;
	}

	public void setChangePassWord(boolean changePassWord) {
		this.changePassWord = changePassWord;
	}
}
