/*
 * Custom query result supplying its select part for a given project view id.
 */
package org.evlaren.web.main;

public interface ICustomResult {
	public String getSelect(String projectViewId);
}
