/*
 * Holds the two authorization scope codes: directory is 1, document 2.
 */
package org.evlaren.documentmanagement.constant;

public class authorizedTypeCon {

	/**
	 * 目录授权
	 */
	public static final short directoryAuthorize = 1;
	/**
	 * 文档授权
	 */
	public final static short docAuthorize = 2;
	
}
