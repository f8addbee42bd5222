package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**返回通用单据普通主模板的方法
 */
public interface IA_ReserveVoucherMain extends IPGeneralVoucherMain{

}
