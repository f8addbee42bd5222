/*
 * Follow-type value object that adds one short field, getOpportunityType, and a constant holding
 * its property name. The field stays -1 until it is set.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class FollowTypeVO extends GeneralBasicDataVO {

  public static final String GETOPPORTUNITYTYPE="getOpportunityType";
  private short getOpportunityType=-1;
  public short getGetOpportunityType() {
        return getOpportunityType;
    }
  public void setGetOpportunityType(short getOpportunityType){
    this.getOpportunityType=getOpportunityType;
  }
}
