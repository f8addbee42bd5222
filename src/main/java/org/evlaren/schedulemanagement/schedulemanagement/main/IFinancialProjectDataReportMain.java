/*
 * Empty marker over IPHdVoucherMain; implementers get only the inherited contract.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IFinancialProjectDataReportMain extends IPHdVoucherMain
{

}
