package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 借款原因接口
 */
public interface ILoanReasonMain extends IGeneralBasicDataMain {

}
