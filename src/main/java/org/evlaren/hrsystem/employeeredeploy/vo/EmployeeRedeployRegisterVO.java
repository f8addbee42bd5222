/*
 * Header record of a staff redeploy register, holding the person moved, the date, and a before and
 * after snapshot of where they sit and what they earn. Most attributes come in pairs, a former
 * value and a redploy value, for company, department, position, salary level and salary. Pay
 * level, salary standard and insurance type pair the same way under other prefixes. Each field has
 * a public constant spelling its property name. No logic runs here beyond plain getters and
 * setters.
 */
package org.evlaren.hrsystem.employeeredeploy.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.InsuranceTypeVO;
import org.evlaren.hrsystem.basedata.vo.SalaryLevelVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.IStaffVO;
import org.evlaren.system.permission.vo.RoleVO;

/**
 * 该类是人员调转登记表
 * 
 */

public class EmployeeRedeployRegisterVO extends HdVoucherVO
{
	/**
	 * Each constant holds the exact name of the field below it, redploy spelling included, so
	 * renaming a field means changing its constant too.
	 */
	public static final String REDPLOYMAN="redployMan";
	/**
	 * Typed by the IStaffVO interface, unlike the leave register which uses StaffVO, so any
	 * implementation can be stored.
	 */
	private IStaffVO redployMan;
	public static final String REDPLOYDATE="redployDate";
	/**
	 * Declared with the full java.sql.Date name, the same type as the imported Date used by its
	 * getter and setter.
	 */
	private java.sql.Date redployDate;
	public static final String FORMERCOMPANY="formerCompany";
	private CompanyVO formerCompany;
	public static final String FORMERDEPARTMENT="formerDepartment";
	private DepartmentVO formerDepartment;
	public static final String FORMERSALARYLEVEL="formerSalaryLevel";
	private SalaryLevelVO formerSalaryLevel;
	/**
	 * New-side pay level; unlike most pairs it has no redploy prefix, and formerPayLevel below is
	 * its old-side partner.
	 */
	public static final String PAYLEVEL="payLevel";
	private PayLevelVO payLevel;
	public static final String FORMERPAYLEVEL="formerPayLevel";
	private PayLevelVO formerPayLevel;
	/**
	 * Salary standard after the move, paired with formerSalaryStandard; the BigDecimal amounts
	 * here stay null until set.
	 */
	public static final String SALARYSTANDARD="salaryStandard";
	private BigDecimal salaryStandard;
	public static final String FORMERSALARYSTANDARD="formerSalaryStandard";
	private BigDecimal formerSalaryStandard;
	public static final String FORMERPOSITION="formerPosition";
	private FirmPositionVO formerPosition;
	public static final String REDPLOYPOSITION="redployPosition";
	private FirmPositionVO redployPosition;
	public static final String FORMERSALARY="formerSalary";
	private BigDecimal formerSalary;
	public static final String REDPLOYSALARYLEVEL="redploySalaryLevel";
	private SalaryLevelVO redploySalaryLevel;
	public static final String REDPLOYCOMPANY="redployCompany";
	private CompanyVO redployCompany;
	public static final String REDPLOYDEPARTMENT="redployDepartment";
	private DepartmentVO redployDepartment;
	public static final String REDPLOYSALARY="redploySalary";
	private BigDecimal redploySalary;
	public static final String PARTTIMEEXISTSALARY="partTimeExistSalary";
	/**
	 * Primitive boolean, so it reads false until set, unlike the BigDecimal amounts which read
	 * null.
	 */
	private boolean partTimeExistSalary;
	public static final String REDPLOYREASON="redployReason";
	private String redployReason;
	public static final String CHECKOID="checkOid";
	/**
	 * Plain string with no check here on its format or presence.
	 */
	private String checkOid;
	public static final String PARTTIMESALARY="partTimeSalary";
	/**
	 * Amount paired with partTimeExistSalary; nothing here ties the two, so a salary can be set
	 * while the flag is false.
	 */
	private BigDecimal partTimeSalary;
	public static final String REDPLOYTYPE="redployType";
	/**
	 * Starts at -1, so a register never given a type reads -1 rather than the short default 0.
	 */
	private short redployType =-1;
	public static final String REDPLOYROLE="redployRole";
	private RoleVO redployRole;

	/**
	 * Insurance types before and after the move, under the old and new prefixes instead of former
	 * and redploy.
	 */
	public static final String OLDSAFETYPE="oldSafeType";
	private InsuranceTypeVO oldSafeType;
	public static final String NEWSAFETYPE="newSafeType";
	private InsuranceTypeVO newSafeType;

	
	/**
	 * Only calls the superclass constructor; every field keeps its declared default.
	 */
	public EmployeeRedeployRegisterVO()
	{
		super();
	}


	public IStaffVO getRedployMan()
	{
		return redployMan;
	}


	public void setRedployMan(IStaffVO redployMan)
	{
		this.redployMan = redployMan;
	}


	/**
	 * Returns the stored reference itself, so changes made to that Date object show through here.
	 */
	public Date getRedployDate()
	{
		return redployDate;
	}


	public void setRedployDate(Date redployDate)
	{
		this.redployDate = redployDate;
	}


	public CompanyVO getFormerCompany()
	{
		return formerCompany;
	}


	public void setFormerCompany(CompanyVO formerCompany)
	{
		this.formerCompany = formerCompany;
	}


	public DepartmentVO getFormerDepartment()
	{
		return formerDepartment;
	}


	public void setFormerDepartment(DepartmentVO formerDepartment)
	{
		this.formerDepartment = formerDepartment;
	}


	public SalaryLevelVO getFormerSalaryLevel()
	{
		return formerSalaryLevel;
	}


	public void setFormerSalaryLevel(SalaryLevelVO formerSalaryLevel)
	{
		this.formerSalaryLevel = formerSalaryLevel;
	}


	public FirmPositionVO getFormerPosition()
	{
		return formerPosition;
	}


	public void setFormerPosition(FirmPositionVO formerPosition)
	{
		this.formerPosition = formerPosition;
	}


	public FirmPositionVO getRedployPosition()
	{
		return redployPosition;
	}


	public void setRedployPosition(FirmPositionVO redployPosition)
	{
		this.redployPosition = redployPosition;
	}


	public BigDecimal getFormerSalary()
	{
		return formerSalary;
	}


	public void setFormerSalary(BigDecimal formerSalary)
	{
		this.formerSalary = formerSalary;
	}


	public SalaryLevelVO getRedploySalaryLevel()
	{
		return redploySalaryLevel;
	}


	public void setRedploySalaryLevel(SalaryLevelVO redploySalaryLevel)
	{
		this.redploySalaryLevel = redploySalaryLevel;
	}


	public CompanyVO getRedployCompany()
	{
		return redployCompany;
	}


	public void setRedployCompany(CompanyVO redployCompany)
	{
		this.redployCompany = redployCompany;
	}


	public DepartmentVO getRedployDepartment()
	{
		return redployDepartment;
	}


	public void setRedployDepartment(DepartmentVO redployDepartment)
	{
		this.redployDepartment = redployDepartment;
	}


	/**
	 * Returns whatever was last set, possibly null; nothing here derives it from
	 * redploySalaryLevel or salaryStandard.
	 */
	public BigDecimal getRedploySalary()
	{
		return redploySalary;
	}


	public void setRedploySalary(BigDecimal redploySalary)
	{
		this.redploySalary = redploySalary;
	}


	public boolean isPartTimeExistSalary()
	{
		return partTimeExistSalary;
	}


	public void setPartTimeExistSalary(boolean partTimeExistSalary)
	{
		this.partTimeExistSalary = partTimeExistSalary;
	}


	public String getRedployReason()
	{
		return redployReason;
	}


	public void setRedployReason(String redployReason)
	{
		this.redployReason = redployReason;
	}


	public BigDecimal getPartTimeSalary()
	{
		return partTimeSalary;
	}


	public void setPartTimeSalary(BigDecimal partTimeSalary)
	{
		this.partTimeSalary = partTimeSalary;
	}


	public short getRedployType()
	{
		return redployType;
	}


	public void setRedployType(short redployType)
	{
		this.redployType = redployType;
	}

	public InsuranceTypeVO getOldSafeType()
	{
		return oldSafeType;
	}

	public void setOldSafeType(InsuranceTypeVO oldSafeType)
	{
		this.oldSafeType = oldSafeType;
	}

	public InsuranceTypeVO getNewSafeType()
	{
		return newSafeType;
	}

	public void setNewSafeType(InsuranceTypeVO newSafeType)
	{
		this.newSafeType = newSafeType;
	}

	public PayLevelVO getPayLevel()
	{
		return payLevel;
	}

	public void setPayLevel(PayLevelVO payLevel)
	{
		this.payLevel = payLevel;
	}

	public PayLevelVO getFormerPayLevel()
	{
		return formerPayLevel;
	}

	public void setFormerPayLevel(PayLevelVO formerPayLevel)
	{
		this.formerPayLevel = formerPayLevel;
	}

	public BigDecimal getSalaryStandard()
	{
		return salaryStandard;
	}

	public void setSalaryStandard(BigDecimal salaryStandard)
	{
		this.salaryStandard = salaryStandard;
	}

	public BigDecimal getFormerSalaryStandard()
	{
		return formerSalaryStandard;
	}

	public void setFormerSalaryStandard(BigDecimal formerSalaryStandard)
	{
		this.formerSalaryStandard = formerSalaryStandard;
	}


	public String getCheckOid()
	{
		return checkOid;
	}


	public void setCheckOid(String checkOid)
	{
		this.checkOid = checkOid;
	}


	/**
	 * The role attached to the moved person; it has no former counterpart, so the previous role is
	 * not recorded here.
	 */
	public RoleVO getRedployRole()
	{
		return redployRole;
	}


	public void setRedployRole(RoleVO redployRole)
	{
		this.redployRole = redployRole;
	}
}
