/*
 * Position categories are checked before saving: the oid, operation status, company oid, name and
 * code go to GroupManagementUtils.filtrationCompanyAndProject, and only then does the inherited
 * beforeSave run. The company must be set, since its oid is read with no null check.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.system.organization.vo.PositionCatVO;

public class PositionCatDomain extends GeneralBasicDataDomain implements
      IPositionCatDomain {

   @Override
   protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
      PositionCatVO VO=(PositionCatVO) valueObject;
      GroupManagementUtils.filtrationCompanyAndProject(VO.getOid(),VO.getOprStatus(),VO.getCompany().getOid(),null,"PositionCatVO",VO.getName(),VO.getCode());
      super.beforeSave(valueObject);
  }

}
