package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**返回基础单据主模板的方法
 */
public interface IBatchLoanMain extends IPHdVoucherMain{

}
