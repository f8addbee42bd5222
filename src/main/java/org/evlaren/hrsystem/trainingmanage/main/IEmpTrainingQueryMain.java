package org.evlaren.hrsystem.trainingmanage.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 員工培訓達成查詢MAIN
 */
public interface IEmpTrainingQueryMain extends IHdBasicDataMain {

}
