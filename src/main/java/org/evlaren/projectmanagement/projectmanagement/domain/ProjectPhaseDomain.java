package org.evlaren.projectmanagement.projectmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 文件名称:ProjectPhaseDomain.java
 * 功能描述:项目阶段基础信息DOMAIN实现类
 */
public class ProjectPhaseDomain extends GeneralBasicDataDomain implements
		IProjectPhaseDomain {

}
