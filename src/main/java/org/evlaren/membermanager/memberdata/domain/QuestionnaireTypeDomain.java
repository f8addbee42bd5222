package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 调查问卷类型基础数据Domain
 */
public class QuestionnaireTypeDomain extends GeneralBasicDataDomain implements IQuestionnaireTypeDomain{

}
