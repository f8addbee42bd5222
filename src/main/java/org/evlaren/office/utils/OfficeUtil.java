/*
 * Holds only an empty main method, so running it does nothing.
 */
package org.evlaren.office.utils;

public class OfficeUtil {

	public static void main(String[] args) {
	}
}
