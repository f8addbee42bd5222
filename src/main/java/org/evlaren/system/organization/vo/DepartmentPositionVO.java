package org.evlaren.system.organization.vo;

import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.system.user.vo.UserVO;

/**
 * @desccription 部门职位VO
 *  
 */
public class DepartmentPositionVO extends DetailValueObject {
	/**
	 * 是否主要的
	 */
	public static final String MASTER = "master";
	/**
	 * Defaults to false, so a row counts as the main position only once it is set explicitly.
	 */
	private boolean master;
	public boolean isMaster() {
		return master;
	}
	public void setMaster(boolean master) {
		this.master = master;
	}


	/**
	 * 部门职位
	 */
	public static final String FIRMPOSITION = "firmPosition";
	/**
	 * Holds the position object itself, while the line VO keeps only a String under the same
	 * FIRMPOSITION key.
	 */
	private FirmPositionVO firmPosition;
	/**
	 * @return 返回 firmPosition。
	 */
	public FirmPositionVO getFirmPosition() {
		return firmPosition;
	}
	/**
	 * @param _firmPosition 要设置的 firmPosition。
	 */
	public void setFirmPosition(FirmPositionVO _firmPosition) {
		firmPosition = _firmPosition;
	}
	
	
	/**
	 * 所属员工
	 */
	private EmployeeVO parent;

	/**
	 * @return 返回 parent。
	 */
	public EmployeeVO getParent() {
		return parent;
	}

	/**
	 * @param _parent 要设置的 parent。
	 */
	public void setParent(EmployeeVO _parent) {
		parent = _parent;
	}
	
	 /**
	  * @return 返回 创建人主键
	  */
	public String getCreatorOid(){
		// Null-safe read: returns null while no creator is attached, instead of failing on
		// getOid().
		return getCreator() == null ? null:getCreator().getOid();
	 }
	 /**
	  * @param oid  创建人主键
	  */
	 public void setCreatorOid(String oid){
		 // A bare UserVO holding only the key is created on demand, so setting the key on a fresh
		 // row also attaches a creator.
		 if (getCreator() == null)
			 setCreator(new UserVO());
		 getCreator().setOid(oid);
	 }
}
