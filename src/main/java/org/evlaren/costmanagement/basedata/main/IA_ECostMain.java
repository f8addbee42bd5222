package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 归集
 */
public interface IA_ECostMain extends IHdVoucherMain {
	
	
}
