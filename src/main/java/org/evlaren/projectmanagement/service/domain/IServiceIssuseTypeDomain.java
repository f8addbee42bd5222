package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 服务事务范畴分类
 * 
 */
public interface IServiceIssuseTypeDomain extends ITreeBasicDataDomain {

}
