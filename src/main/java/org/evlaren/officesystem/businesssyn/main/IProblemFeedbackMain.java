package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
* 问题反馈
* 注： 问题反馈
*/
public interface IProblemFeedbackMain  extends IPHdVoucherMain{

	

}
