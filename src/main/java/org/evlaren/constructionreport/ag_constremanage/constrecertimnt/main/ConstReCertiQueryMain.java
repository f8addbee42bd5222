package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import org.evlaren.web.template.main.GeneralDataMain;

/**
 * 功能说明：建设报建任务单查询
 */
public class ConstReCertiQueryMain extends GeneralDataMain implements IConstReCertiQueryMain{

}
