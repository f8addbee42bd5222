/*
 * Evaluates OGNL expressions against one target, with a default context created for it. The target
 * is the parser itself, a new instance of a named class, or a given bean. getValue and setValue
 * each have a strict form that prints an OgnlException and rethrows it as BfpException. Each also
 * has a flagged form: when the flag is false, a bad expression is only printed, and getValue
 * returns null or setValue leaves the target unchanged.
 */
package org.evlaren.common.util;

import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.core.exception.BfpException;

public class BfpOgnlParser {
	private Map context = null;
	
	private Object target = null;
	
	public BfpOgnlParser() {
		// With no argument, expressions resolve against this parser itself.
		context = Ognl.createDefaultContext(this);
		target = this;
	}
	
	public BfpOgnlParser(String className) {
		try {
			// If loading or creating the class fails, an IllegalArgumentException is thrown.
			target = Class.forName(className).newInstance();
			context = Ognl.createDefaultContext(target);
		} catch (InstantiationException e) {
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {			
			throw new IllegalArgumentException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public BfpOgnlParser(Object bean) {
		target = bean;
		context = Ognl.createDefaultContext(bean);
	}
	
	/**
	 *  throw exception when expression is not found!
	 */
	public Object getValue(String expression) throws BfpException {
		Object obj = null;
		try {
			obj = Ognl.getValue(expression, context, target);
		} catch (OgnlException e) {
			e.printStackTrace();
			throw new BfpException(e);
		}
		return obj;
	}
	
	/**
	 *  参数exception为true，表示如果属性表达式不正确，就抛出异常；
	 *  否则，表示如果属性表达式不正确，就直接返回null
	 */
	public Object getValue(String expression, boolean exception) throws BfpException {
		Object obj = null;
		// True delegates to the strict form, so a bad expression throws BfpException; false prints
		// it and returns null.
		if(exception == true) {
			obj = getValue(expression);
		}else {
			try {
				obj = Ognl.getValue(expression, context, target);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
	
	/**
	 * throw exception when expression is not found!
	 */
	public void setValue(String expression, Object value) throws BfpException {
		try {
			Ognl.setValue(expression, context, target, value);
		} catch (OgnlException e) {
			e.printStackTrace();
			throw new BfpException(e);
		}
	}
	
	public void setValue(String expression, Object value, boolean exception) throws BfpException {
		// Same rule as the flagged getValue: true throws, and false only prints and leaves the
		// target unchanged.
		if(exception) {
			setValue(expression, value);
		}else {
			try {
				Ognl.setValue(expression, context, target, value);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
	}
	
	public Object getTarget() {
		return target;
	}
}
