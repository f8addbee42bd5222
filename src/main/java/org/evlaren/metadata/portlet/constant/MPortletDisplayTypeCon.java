/*
 * Display-type codes DEFAULT = 0 and LIST = 1, held in non-final static fields.
 */
package org.evlaren.metadata.portlet.constant;

public class MPortletDisplayTypeCon {
	public static short DEFAULT = 0;
	public static short LIST = 1;
}
