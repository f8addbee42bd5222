/*
 * The same three codes as MQUERYSCHEMETYPE: ANY = 0, LIST = 1, PROMPT = 2.
 */
package org.evlaren.metadata.query.constant;

public class MQuerySchemeTypeCon {
	public static short ANY = 0;

	public static short LIST = 1;

	public static short PROMPT = 2;
}
