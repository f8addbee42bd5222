package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * One settings row per organisation unit, held under a PlanManageSystemSetVO parent. It holds
 * three independent flags for that unit.
 */
public class PlanManageSystemSetLineVO extends HdBasicDataDetailVO {
  public static final String ORGOID = "orgOid";
  /**
   * Despite the "Oid" name, this holds the whole OrgUnitVO rather than an id string.
   */
  private OrgUnitVO orgOid;

  public static final String CANMAKEPLAN = "canMakePlan";
  private boolean canMakePlan;

  /**
   * The constant's text matches the property name, spelling included. Renaming one without the
   * other breaks lookups by name.
   */
  public static final String GRUOPCOLLECT = "gruopCollect";
  private boolean gruopCollect;

public boolean isCompanyCollect() {
	return companyCollect;
}
/**
 * @param companyCollect the companyCollect to set
 */
public void setCompanyCollect(boolean companyCollect) {
	this.companyCollect = companyCollect;
}
/**
 * Declared after its accessors. Its key string must still match the isCompanyCollect and
 * setCompanyCollect property name.
 */
public static final String COMPANYCOLLECT = "companyCollect";
private boolean companyCollect;

/**
 * @return the orgOid
 */
public OrgUnitVO getOrgOid() {
	return orgOid;
}
/**
 * @param orgOid the orgOid to set
 */
public void setOrgOid(OrgUnitVO orgOid) {
	this.orgOid = orgOid;
}
/**
 * @return the canMakePlan
 */
public boolean isCanMakePlan() {
	return canMakePlan;
}
/**
 * @param canMakePlan the canMakePlan to set
 */
public void setCanMakePlan(boolean canMakePlan) {
	this.canMakePlan = canMakePlan;
}
/**
 * @return the gruopCollect
 */
public boolean isGruopCollect() {
	return gruopCollect;
}
/**
 * @param gruopCollect the gruopCollect to set
 */
public void setGruopCollect(boolean gruopCollect) {
	this.gruopCollect = gruopCollect;
}
/**
 * @return the parent
 */
public PlanManageSystemSetVO getParent() {
	return parent;
}
/**
 * @param parent the parent to set
 */
public void setParent(PlanManageSystemSetVO parent) {
	this.parent = parent;
}
private PlanManageSystemSetVO parent;
}
