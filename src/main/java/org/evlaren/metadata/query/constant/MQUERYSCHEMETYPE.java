/*
 * Query scheme type codes ANY = 0, LIST = 1 and PROMPT = 2, held in non-final statics.
 */
package org.evlaren.metadata.query.constant;

public class MQUERYSCHEMETYPE {
	public static short ANY = 0;

	public static short LIST = 1;

	public static short PROMPT = 2;
}
