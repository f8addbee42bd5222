/*
 * Holds check result codes, with -1 meaning no result, and maps a code to its display label.
 */
package org.evlaren.engineeringmanaging.constant;

public class checkResultCon {
	public final static short kong= -1;
	public final static short quality = 1;
	public final static short disquality = 2;

	public static String getNameByKey(short key) {
		String name = null;
		switch(key)
		{
		case quality:
			name="合格";
			break;
		case disquality:
			name="不合格";
			break;
		// Any other key, including kong (-1), yields "" rather than null.
		default:
			name="";
		}
		return name;
	}
}
