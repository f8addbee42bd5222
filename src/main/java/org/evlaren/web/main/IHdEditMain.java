/*
 * Edit main that resolves the detail MClass for a given detail property name.
 */
package org.evlaren.web.main;

import org.evlaren.metadata.core.MClass;

public interface IHdEditMain extends IMntMain {
	MClass getDetailMClass(String editDetailProperty);
	String getDetailProperty();
}
