package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 征地信息项目doamin
 *
 */
public class ProjectLandInformationDomain extends GeneralBasicDataDomain
		implements IProjectLandInformationDomain {
}
