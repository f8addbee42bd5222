/*
 * Short codes for resource origin: inside the company (1), outside unit (2).
 */
package org.evlaren.engineeringmanaging.constant;

/**
 * 资源来源类型
 */
public class ResourceTypeCon {
	public final static short innerCompany=1;//公司内部
	public final static short outUnit=2;//外单位
}
