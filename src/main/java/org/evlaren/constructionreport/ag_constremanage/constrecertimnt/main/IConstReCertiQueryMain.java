package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 功能说明：建设报建任务单查询
 */
@SuppressWarnings("serial")
public interface IConstReCertiQueryMain extends IGeneralDataMain {

}
