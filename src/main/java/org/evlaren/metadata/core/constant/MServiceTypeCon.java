/*
 * Short codes 1 to 3 for how a service is implemented: JavaBean, web service or EJB.
 */
package org.evlaren.metadata.core.constant;

public class MServiceTypeCon {
	public static final short JAVABEAN=1;
	public static final short WEBSERVICE=2;
	public static final short EJB=3;	
}
