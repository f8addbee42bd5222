package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * @desccription  家庭成员信息VO
 *  
 */
public class FamilyMemberVO extends HdVoucherDetailVO {

	
	/**
	 * 姓名
	 */
	public static final String NAME = "name";
	private String name;
	
	/**
	 * 与本人关系
	 */
	public static final String RELATIONSELF = "relationSelf";
	/**
	 * Relation is a bare short code with no mapping shown here, and 0 is the unset default.
	 */
	private short relationSelf;
	
	/**
	 * 工作单位
	 */
	public static final String  WORKUNIT = "workUnit";
	private String workUnit;
	
	/**
	 * 工作单位联系方式
	 */
	public static final String LINKMANNER = "linkManner";
	private String linkManner;
	
	/**
	 * 年龄
	 */
	public static final String  AGE = "age";
	/**
	 * Age is a primitive int, so an unset age reads as 0 and can't be told apart from a real 0.
	 */
	private int age;
	
	/**
	 * 现居职务
	 */
	public static final String  POSTPOSITION = "postPosition";
	private String postPosition;
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	

	/**
	 * @return 返回 age。
	 */
	public int getAge() {
		return age;
	}
	/**
	 * @param age 要设置的 age。
	 */
	public void setAge(int age) {
		this.age = age;
	}
	/**
	 * @return 返回 name。
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name 要设置的 name。
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return 返回 relationSelf。
	 */
	public short getRelationSelf() {
		return relationSelf;
	}
	/**
	 * @param relationSelf 要设置的 relationSelf。
	 */
	public void setRelationSelf(short relationSelf) {
		this.relationSelf = relationSelf;
	}
	/**
	 * @return 返回 workUnit。
	 */
	public String getWorkUnit() {
		return workUnit;
	}
	/**
	 * @param workUnit 要设置的 workUnit。
	 */
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}
	/**
	 * @return 返回 linkManner。
	 */
	public String getLinkManner() {
		return linkManner;
	}
	/**
	 * @param linkManner 要设置的 linkManner。
	 */
	public void setLinkManner(String linkManner) {
		this.linkManner = linkManner;
	}
	/**
	 * @return 返回 postPosition。
	 */
	public String getPostPosition() {
		return postPosition;
	}
	/**
	 * @param postPosition 要设置的 postPosition。
	 */
	public void setPostPosition(String postPosition) {
		this.postPosition = postPosition;
	}
	/**
	 * @return 返回 remark。
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark 要设置的 remark。
	 */
	public void setRemark(String remark) {
		this.remark = remark;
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
		// Returns null while no creator is attached, instead of throwing.
		return getCreator() == null ? null:getCreator().getOid();
	 }
	 /**
	  * @param oid  创建人主键
	  */
	 public void setCreatorOid(String oid){
		 // Creates a bare UserVO on first use so the key can be stored even before a creator has
		 // been loaded.
		 if (getCreator() == null)
			 setCreator(new UserVO());
		 getCreator().setOid(oid);
	 }
	 
	 

}
