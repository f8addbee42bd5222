package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 调查问卷类型基础数据Main
 */
public class QuestionnaireTypeMain extends GeneralBasicDataMain implements IQuestionnaireTypeMain{

}
