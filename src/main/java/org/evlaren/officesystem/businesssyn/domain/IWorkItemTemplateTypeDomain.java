package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/** 
 * @classname: IWorkItemTemplateTypeDomain.java
 *
 * @description: TODO(任务事项模板类型domain接口类)
 */
public interface IWorkItemTemplateTypeDomain extends ITreeBasicDataDomain {

}
