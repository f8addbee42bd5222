package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * @desccription 其他信息VO
 *  
 */
public class OtherInformationVO extends HdVoucherDetailVO {

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * @return 返回 remark。
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param _remark 要设置的 remark。
	 */
	public void setRemark(String _remark) {
		remark = _remark;
	}
	/**
	 * 所属字段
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
		// Null-safe: returns null while no creator is attached.
		return getCreator() == null ? null:getCreator().getOid();
	 }
	 /**
	  * @param oid  创建人主键
	  */
	 public void setCreatorOid(String oid){
		 // Creates a bare UserVO so the key can be set before any creator exists.
		 if (getCreator() == null)
			 setCreator(new UserVO());
		 getCreator().setOid(oid);
	 }
}
