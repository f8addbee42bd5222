/*
 * Stand-in for the Pushlet library (nl.justobjects.pushlet), which no package registry serves.
 */
package nl.justobjects.pushlet;

public class Version {
	public static final String SOFTWARE_VERSION = "2.0.4 (in-memory stand-in)";

	public static final String BUILD_DATE = "-";
}
