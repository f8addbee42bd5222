/*
 * Stand-in for nl.justobjects.pushlet.util.Log (Pushlet, served by no package registry): logs
 * through java.util.logging.
 */
package nl.justobjects.pushlet.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {
	private static Logger logger = Logger.getLogger("pushlet");

	public static void init() {
		logger = Logger.getLogger("pushlet");
	}

	public static void info(String msg) {
		logger.info(msg);
	}

	public static void warn(String msg) {
		logger.warning(msg);
	}

	public static void warn(String msg, Throwable t) {
		logger.log(Level.WARNING, msg, t);
	}
}
