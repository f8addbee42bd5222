package org.evlaren.projectmanagement.projectmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 文件名称:ProjectStagesDomain.java
 * 功能描述:项目阶段具体项DOMAIN实现类
 */
public class ProjectStagesDomain extends BfpDomain implements
		IProjectStagesDomain {

}
