/*
 * Holds one value row of an auxiliary accounting dimension. The row can point to a project,
 * building, room, bank account, money name, department, staff member, company or project
 * accounting subject, provider or tax category, and it also keeps its own code, name, subject name
 * and line info strings. getLineInfo chooses which object to show from its parent
 * AuxiliaryAccountingSettingVO's hsBusinessObject. getSubjectName prefers the project subject over
 * the company subject. toString uses the first of project, building, room and moneyName that is
 * set. Each of these falls back to a stored string when no object applies.
 */
package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class AuxiliaryAccountingLineVO extends HdBasicDataDetailVO {
	public static final String PROJECT="project";
	private ProjectVO project;//项目VO
	
	public static final String ROOM="room";
	private RoomVO room;//房间VO
	
	public static final String BUILDING="building";
	private BuildingVO building;//楼盘VO
	
	public static final String BANK="bank";
	private BankAccountVO bank;//银行VO
	
	public static final String MONEYNAME="moneyName";
	private MoneyNameVO moneyName;//收支VO
	
	private DepartmentVO department;//部门VO
	private StaffVO staff;//员工VO
	
	public static final String CODE="code"; 
	private String code;//编码
	
	public static final String LINEINFO="lineInfo";//所属核算纬度具体信息
	private String lineInfo;
	
	public static final String COMPANYSUBJECT="companySubject";
	private CmpAndProAccountLineVO companySubject;//公司核算科目VO
	
	public static final String PROJECTSUBJECT="projectSubject";
	private ProjectAccountLineVO projectSubject;//项目核算科目VO
	
	public static final String PARTB="providerA";
	private ProviderDirectoryVO providerA;//乙方或供应商
	
	public static final String TAXS="taxs";
	private TaxsVO taxs;//税收分类
	
	public static final String SUBJECTNAME="subjectName";
	private String subjectName;
	
	public static final String NAME="name";
	private String name;//名称
	
	/**
	 * getLineInfo reads this parent link; without it the method always returns the stored
	 * lineInfo.
	 */
	private AuxiliaryAccountingSettingVO parent;

	public String getLineInfo() {
		// Any exception from the lookups is caught, its message is printed and the method goes on
		// to the stored lineInfo. One example is a NullPointerException when the object for the
		// chosen dimension was never set.
		try{
			AuxiliaryAccountingSettingVO par=this.getParent();
			if(par!=null){
				// 按父行的核算纬度取对应对象的显示信息
				if(par.getHsBusinessObject()==1){
					// Dimension 1 shows the project as "code:name", so a project with code P01 and
					// name Tower gives "P01:Tower". Dimension 4 shows the bank as
					// "account:bankSubject". Dimensions 5, 2, 3, 11 and 12 show the name of
					// moneyName, building, room, department and staff.
					return this.getProject().getCode()+":"+this.getProject().getName();
				}else if(par.getHsBusinessObject()==4){
					return this.getBank().getAccount()+":"+this.getBank().getBankSubject();
				}else if(par.getHsBusinessObject()==5){
					return this.getMoneyName().getName();
				}else if(par.getHsBusinessObject()==2){
					return this.getBuilding().getName();
				}else if(par.getHsBusinessObject()==3){
					return this.getRoom().getName();
				}else if(par.getHsBusinessObject()==11){
					return this.getDepartment().getName();
				}else if(par.getHsBusinessObject()==12){
					return this.getStaff().getName();
				}
			}
		}catch(Exception e){
			System.out.println(e.getMessage());
		}
		// Reached when there is no parent, when the dimension is none of the seven codes (the
		// default -1 included), or when a lookup threw.
		return lineInfo;
	}
	
	public StaffVO getStaff() {
		return staff;
	}

	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public void setLineInfo(String lineInfo) {
		this.lineInfo = lineInfo;
	}

	public String getSubjectName() {
		// When both subjects are set the project subject wins, shown as "code:name". The stored
		// subjectName is used only when both subject objects are null, so setSubjectName changes
		// nothing while either one is set.
		if(this.getProjectSubject()!=null){
			return this.getProjectSubject().getCode()+":"+this.getProjectSubject().getName();
		}else if(this.getCompanySubject()!=null){
			return this.getCompanySubject().getCode()+":"+this.getCompanySubject().getName();
		}else{
			return subjectName;
		}
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}

	public ProviderDirectoryVO getProviderA() {
		return providerA;
	}

	public void setProviderA(ProviderDirectoryVO providerA) {
		this.providerA = providerA;
	}

	public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public BankAccountVO getBank() {
		return bank;
	}

	public void setBank(BankAccountVO bank) {
		this.bank = bank;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AuxiliaryAccountingSettingVO getParent() {
		return parent;
	}
	
	public void setParent(AuxiliaryAccountingSettingVO parent) {
		this.parent = parent;
	}

	public String toString(){
		// Only these four objects are checked, in this order. Bank, department, staff and the
		// other objects fall through to getName, which may be null.
		if(project!=null){
			return project.toString();
		}else if(building!=null){
			return building.toString();
		}else if(room!=null){
			return room.toString();
		}else if(moneyName!=null){
			return moneyName.toString();
		}
		return this.getName();
	}
	
	
}
