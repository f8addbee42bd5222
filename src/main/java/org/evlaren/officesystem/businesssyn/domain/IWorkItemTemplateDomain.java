package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/** 
 * @classname: IWorkItemTemplateDomain.java
 *
 * @description: TODO(任务事项模板domain接口类)
 */
public interface IWorkItemTemplateDomain extends IHdBasicDataDomain {

}
