/*
 * Short codes 1 to 3 that name the application server platform.
 */
package org.evlaren.metadata.core.constant;

public class MAppServerTypeCon {
	public static final short WEBSPHERE = 1;	
	public static final short WEBLOGIC = 2;
	public static final short APUSIC = 3;
}
