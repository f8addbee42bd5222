/*
 * Pairs one service argument with the class used for overload matching, so the dispatcher can pick
 * a method by declared type even when the value is null.
 */
package org.evlaren.core.controller;

import java.io.Serializable;

public class ServiceParam implements Serializable{
	private Object param;
	private Class paramType;

	public ServiceParam(Object param, Class paramType) {
		this.param = param;
		this.paramType = paramType;
	}
	
	public ServiceParam() {
	}
	public Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}

	public Class getParamType() {
		return paramType;
	}

	public void setParamType(Class paramType) {
		this.paramType = paramType;
	}
	
	/**
	 * Renders as type:value, leaving a null side empty.
	 */
	public String toString(){
		return (getParamType()==null?"":getParamType().toString())
				+":"+(getParam()==null?"":getParam().toString());
	}

}
