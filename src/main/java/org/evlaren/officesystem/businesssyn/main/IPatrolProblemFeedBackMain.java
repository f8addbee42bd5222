package org.evlaren.officesystem.businesssyn.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
* 巡检问题
* 注： 巡检问题
*/
public interface IPatrolProblemFeedBackMain  extends IHdVoucherMain{
	
}
