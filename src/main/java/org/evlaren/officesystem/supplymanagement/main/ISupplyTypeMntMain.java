/*
 * Binds a tree-structured basic-data page contract and adds no operations of its own.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface ISupplyTypeMntMain extends ITreeBasicDataMain {
	
}
