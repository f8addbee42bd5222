package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 投标管理-项目台账明细doamin
 */

public class ProjectAccountLineDomain extends BfpDomain implements
		IProjectAccountLineDomain {

}
