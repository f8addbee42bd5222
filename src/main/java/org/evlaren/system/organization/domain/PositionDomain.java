/*
 * Positions follow the same save path as position categories: beforeSave passes oid, operation
 * status, company oid, name and code to GroupManagementUtils.filtrationCompanyAndProject, then
 * defers to the inherited beforeSave. The company must be set, because its oid is read without a
 * null check, and save simply delegates upward.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.util.GroupManagementUtils;
import org.evlaren.system.organization.vo.PositionVO;

public class PositionDomain extends GeneralBasicDataDomain implements
      IPositionDomain {

   @Override
   public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
      return super.save(valueObject);
   }
   @Override
   protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
      PositionVO VO=(PositionVO) valueObject;
      GroupManagementUtils.filtrationCompanyAndProject(VO.getOid(),VO.getOprStatus(),VO.getCompany().getOid(),null,"PositionCatVO",VO.getName(),VO.getCode());
      super.beforeSave(valueObject);
  }
}
