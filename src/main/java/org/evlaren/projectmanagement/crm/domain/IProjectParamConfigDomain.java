/*
 * Project parameter config domain contract; no methods beyond IHdBasicDataDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IProjectParamConfigDomain extends IHdBasicDataDomain {

}
