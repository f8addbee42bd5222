/*
 * Holds the login number "guest" used for the console desktop.
 */
package org.evlaren.web.action.console;

import java.io.Serializable;

public class ConsoleCon  implements Serializable{
	/**
	 *桌面的loginNo
	 */
	public static String GUEST="guest";//桌面的loginNo
}
