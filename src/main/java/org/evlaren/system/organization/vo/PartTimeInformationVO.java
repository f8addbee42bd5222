package org.evlaren.system.organization.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * @desccription 人员在本公司兼职内容
 *  
 */
public class PartTimeInformationVO extends HdVoucherDetailVO {

	/**
	 * 在目标企业的职位
	 */
	public static final String PARTTIMEPOSITION = "partTimePosition";

	private FirmPositionVO partTimePosition;

	/**
	 * @return 返回 partTimePosition。
	 */
	public FirmPositionVO getPartTimePosition() {
		return partTimePosition;
	}

	/**
	 * @param _partTimePosition
	 *            要设置的 partTimePosition。
	 */
	public void setPartTimePosition(FirmPositionVO _partTimePosition) {
		partTimePosition = _partTimePosition;
	}

	/**
	 * 兼职所在公司(目前只考虑 本公司 )
	 */
	public static final String PARTTIMECOMPANY = "partTimeCompany";

	private CompanyVO partTimeCompany;

	/**
	 * @return 返回 partTimeCompany。
	 */
	public CompanyVO getPartTimeCompany() {
		return partTimeCompany;
	}

	/**
	 * @param _partTimeCompany
	 *            要设置的 partTimeCompany。
	 */
	public void setPartTimeCompany(CompanyVO _partTimeCompany) {
		partTimeCompany = _partTimeCompany;
	}

	/**
	 * 兼职部门(目前只考虑 本公司)
	 */
	public static final String PARTTIMEDEPARTMENT = "partTimeDepartment";

	private DepartmentVO partTimeDepartment;

	/**
	 * @return 返回 partTimeDepartment。
	 */
	public DepartmentVO getPartTimeDepartment() {
		return partTimeDepartment;
	}

	/**
	 * @param _partTimeDepartment
	 *            要设置的 partTimeDepartment。
	 */
	public void setPartTimeDepartment(DepartmentVO _partTimeDepartment) {
		partTimeDepartment = _partTimeDepartment;
	}

	/**
	 * 兼职是否产生工作量
	 */
	public static final String PARTTIMEEXISTSALARY = "partTimeExistSalary";

	/**
	 * Defaults to false; it is stored independently of partTimeSalary, and no link between the two
	 * is enforced here.
	 */
	private boolean partTimeExistSalary;

	/**
	 * @return 返回 partTimeExistSalary。
	 */
	public boolean isPartTimeExistSalary() {
		return partTimeExistSalary;
	}

	/**
	 * @param _partTimeExistSalary
	 *            要设置的 partTimeExistSalary。
	 */
	public void setPartTimeExistSalary(boolean _partTimeExistSalary) {
		partTimeExistSalary = _partTimeExistSalary;
	}

	/**
	 * 兼职工资
	 */
	public static final String PARTTIMESALARY = "partTimeSalary";

	/**
	 * May be null when unset; callers doing sums must guard against it.
	 */
	private BigDecimal partTimeSalary;

	/**
	 * @return 返回 partTimeSalary。
	 */
	public BigDecimal getPartTimeSalary() {
		return partTimeSalary;
	}

	/**
	 * @param _partTimeSalary
	 *            要设置的 partTimeSalary。
	 */
	public void setPartTimeSalary(BigDecimal _partTimeSalary) {
		partTimeSalary = _partTimeSalary;
	}
	/**
	 * 调动单OID
	 */
	public static final String REDPLOYOID = "redployOid";
	private String  redployOid;

	/**
	 * @return 返回 redployOid。
	 */
	public String getRedployOid() {
		return redployOid;
	}

	/**
	 * @param _redployOid 要设置的 redployOid。
	 */
	public void setRedployOid(String _redployOid) {
		redployOid = _redployOid;
	}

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
	 * @param _remark
	 *            要设置的 remark。
	 */
	public void setRemark(String _remark) {
		remark = _remark;
	}

	/**
	 * 所属员工
	 */
	private IStaffVO parent;

	/**
	 * @return 返回 parent。
	 */
	public IStaffVO getParent() {
		return parent;
	}

	/**
	 * @param _parent
	 *            要设置的 parent。
	 */
	public void setParent(IStaffVO _parent) {
		parent = _parent;
	}
	
	/**
	 * @return 返回 创建人主键
	 */
	public String getCreatorOid(){
		// Returns null while no creator is attached.
		return getCreator() == null ? null:getCreator().getOid();
	}
	/**
	 * @param oid  创建人主键
	 */
	public void setCreatorOid(String oid){
		// Attaches a bare UserVO holding only the key when no creator exists yet.
		if (getCreator() == null)
			setCreator(new UserVO());
		getCreator().setOid(oid);
	}
}
