/*
 * Callback deciding whether one named column of a data row is accepted.
 */
package org.evlaren.transfer.util;

import java.util.Map;

public interface SheetColumnFilter {
	public boolean accept(Map dataRow, String columnName);
}
