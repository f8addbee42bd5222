package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 费用分类设置
 */
public interface ICostsTypeMain extends ITreeBasicDataMain {

}
