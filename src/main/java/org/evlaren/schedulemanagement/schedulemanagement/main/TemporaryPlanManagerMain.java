/*
 * Plan manager for plan type 7, built on MeetPlanManagementMain; each new plan gets that type, a
 * special type from getTaskClassValue and no project.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;

public class TemporaryPlanManagerMain
  extends MeetPlanManagementMain
  implements ITemporaryPlanManagerMain
{
  public short getPlanTypeValue()
  {
    return 7;
  }
  
  protected IBfpValueObject createNewValueObject()
    throws BfpException
  {
    ProjectPlanVO ppv = (ProjectPlanVO)super.createNewValueObject();
    // Set to the value getPlanTypeValue returns, before ppv is passed to getTaskClassValue.
    ppv.setPlanType((short)7);
    
    ppv.setSpecPlanType(getTaskClassValue(ppv));
    
    ppv.setProject(null);
    return ppv;
  }
}
