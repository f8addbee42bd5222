package org.evlaren.projectmanagement.projectmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

/**
 * 文件名称:ProjectStructureDomain.java
 * 功能描述:项目结构层次树基础信息DOMAIN实现类
 */
public class ProjectStructureDomain extends PGeneralBasicDataDomain implements
		IProjectStructureDomain {

}
