/*
 * Validates and completes entry registrations for new hires. Before a save, beforeSave checks that
 * a staffing category is set, can compare the head count for the target company, department and
 * position with this year's staffing plan, and rejects a second registration for the same
 * employment application. On writeValidate the registration is turned into an employee record with
 * education, work and family child rows, unless an employee with the same identity card and name
 * already exists. Every string value put into SQL or HQL text goes through escapeLiteral first.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployVO;
import org.evlaren.hrsystem.recruitmanage.vo.EntryEducationExperVO;
import org.evlaren.hrsystem.recruitmanage.vo.EntryWorkExperienceVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FamilyMemberVO;
import org.evlaren.system.organization.vo.TeachExperienceVO;
import org.evlaren.system.organization.vo.WorkExperienceVO;

public class ApplyEntryEmployDomain extends HdVoucherDomain implements IApplyEntryEmployDomain {

	/**
	 * Holds the name of the findApplyEntryEmploybyCardId method below, for callers that look the
	 * method up by name.
	 */
	public static final  String FINDAPPLYENTRYEMPLOYBYCARID = "findApplyEntryEmploybyCardId";
	/**
	 * Runs all checks before handing the voucher to the superclass save; any failing check throws
	 * and nothing is saved. Company, department and position must be non-null because their oids
	 * are read at once.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ApplyEntryEmployVO vo=(ApplyEntryEmployVO) voucherVO;
		// A staffing category of -1 means none was chosen.
		if(vo.getStaffEdit()==-1) throw new BfpException("编制类别不能为空,请核实!");
		String company=escapeLiteral(vo.getCompany().getOid());
		String depart=escapeLiteral(vo.getEnDepartment().getOid());
		String firmPosition=escapeLiteral(vo.getFirmPosition().getOid());
		String sql="";
		// The per-company staffMoreBudget setting must hold a Boolean; when false, the head-count
		// check is skipped entirely.
		boolean isStaffMoreBudget=((Boolean)HRSystemSettingUtil.getInstance().getSettingValue("staffMoreBudget", vo.getCompany())).booleanValue();
		if(isStaffMoreBudget){
			// Shared filter for the same company, department and position, in status 2 or 3;
			// reused in three parts of the query below.
			String where=new StringBuilder().append(" and fcompanyOid='").append(company)
					.append("' and fstatus in (2,3) and fenDepartment='").append(depart)
					.append("' and ffirmPosition='").append(firmPosition).append("'").toString();
			// Counts one row per seat already taken in this slot: applications not yet used by
			// another registration, other registrations except this voucher, and staff whose
			// position state is not 4 or 5 and who did not come from a registration in this slot.
			sql= new StringBuilder().append("select foid oid from tApplyForEmploy where  1=1 ")
			.append(where)
			.append("  and foid not in (select fapplyForEmploy from tApplyEntryEmploy where fstatus in (2,3)  and foid<>'")
			.append(escapeLiteral(vo.getOid())).append("' and fapplyForEmploy is not null)").append(" union all select foid oid from tApplyEntryEmploy where 1=1 and foid<>'").append(escapeLiteral(vo.getOid())).append("' ")
			.append(where).append(" union all select toid oid from TSysCoreStaff where 1=1 and TCOMPANYOID='").append(company)
			.append("' and tDepartmentOid='").append(depart)
			.append("' and FFIRMPOSITION='").append(firmPosition).append("'").append(" and fpositionState not in (4,5)  and (fentrantNumber is null or fentrantNumber not in (select foid from tApplyEntryEmploy where 1=1 ")
			.append(where).append("))").toString();
			// A null result is treated as zero rows.
			List list=getBfpDao().findBySQL(sql, true);
			int num=list==null?0:list.size();
			// A registration made without an application is not in the counted sets, so it
			// adds itself. For example, 4 rows and no application gives 5, and no rows gives 1.
			if(vo.getApplyForEmploy()==null)num++;
			// The plan is matched on the current calendar year at save time, not on any date in
			// the voucher.
			Calendar c=Calendar.getInstance();
			int year=c.get(Calendar.YEAR);
			// Takes the planned number from the first line of a status-3 plan for this year,
			// department and position; with no such line the check passes.
			sql=new StringBuilder().append("select top 1 fnowYearPlanNum num from TyearStaffingPlanLine line left join TyearStaffingPlan pl on pl.foid=line.fparent where pl.fstatus=3 and pl.fyear='").append(year)
			.append("' and line.fdepartment='").append(depart).append("' and line.ffirmPosition='").append(firmPosition).append("'").toString();
			List lists=getBfpDao().findBySQL(sql, true);
			if(lists!=null && !lists.isEmpty()){
				Map map=(Map)lists.get(0);
				// A null plan number counts as 0, so any applicant then fails; the column must map
				// to Integer or the cast throws. For example, 6 counted against a plan of 5
				// throws, while 5 against 5 passes.
				int nowYearPlanNum=(((Integer)(map.get("num")==null?Integer.valueOf(0):map.get("num"))).intValue());
				if(num>nowYearPlanNum){
					throw new BfpException("申请人数已经大于本年计划编制人数,请核实!");
				}
			}
		}
		// One employment application may back at most one registration in status 2 or 3 within the
		// company; this voucher is excluded so re-saving it is allowed.
		if(vo.getApplyForEmploy()!=null){
			sql=new StringBuilder().append("select foid oid from tApplyEntryEmploy where fstatus in (2,3) and fapplyForEmploy='")
					   .append(escapeLiteral(vo.getApplyForEmploy().getOid())).append("' and fcompanyOid='").append(company).append("' and foid <> '").append(escapeLiteral(vo.getOid())).append("'").toString();
			List lists=getBfpDao().findBySQL(sql, true);
			if(lists!=null && !lists.isEmpty())throw new BfpException("该录用单号已经做过入职登记,请核实!");
		}
		super.beforeSave(vo);
	}

	/**
	 * Always reports the record as unrelated to any other object.
	 */
	public boolean isRelated(IBfpValueObject valueObject)
			throws BfpException {
		return false;
	}

	/**
	 * Creates the employee record and its child rows, then runs the superclass write step; both
	 * paths end in that superclass call.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		ApplyEntryEmployVO vo=(ApplyEntryEmployVO) valueObject;
		EmployeeVO staff=null;
		// An existing employee must match both identity card and name; a match on only one still
		// creates a new record.
		String hql=new StringBuilder().append("select sf from EmployeeVO as sf where sf.identityCard='").append(escapeLiteral(vo.getCardId())).append("' and sf.name='").append(escapeLiteral(vo.getStaffName())).append("'").toString();
		List emps=getBfpDao().findByHQL(hql);
		boolean flag=false;
		if(emps!=null && !emps.isEmpty()){super.writeValidate(vo); return;}
		//生成人力资源员工档案
		staff=new EmployeeVO();
		staff.setCode(vo.getStaffVoucherId());
		staff.setName(vo.getStaffName());
		staff.setSex(vo.getSex());
		staff.setCountry(vo.getCountry());
		staff.setIdentityCard(vo.getCardId());
		staff.setFamilyPhone(vo.getPhone());
		staff.setCellphone(vo.getPhone());
		staff.setEmail(vo.getEmail());
		staff.setImNumber(vo.getImEId());
		staff.setRegisterDate(vo.getApplyDate());
		staff.setEducation(vo.getRecordStudy());
		staff.setMaryState(vo.getMarriageStatus());
		staff.setNativePlace(vo.getDomicile());
		staff.setHoseholdProperty(vo.getHouseType());
		staff.setPresentAddres(vo.getAddress());
		staff.setPostCard(vo.getPostcode());
		staff.setHeight(vo.getHeight());
		staff.setWeight(vo.getWeight());
		staff.setUrgencyLinkMan(vo.getEmerContact());
		staff.setUrgencyLinkPhone(vo.getEmerTell());
		staff.setRelationSelf(vo.getRelationship());
		staff.setFirmPosition(vo.getFirmPosition());
		staff.setPositionState(vo.getOfficeType());
		staff.setHkPlace(vo.getDomicile());
		staff.setJoinDate(vo.getEntryDate());
		staff.setSalary(vo.getPayLevel().getSalaryTotal());
		staff.setBankCardNumber(vo.getBankId());
		staff.setCompany(vo.getCompany());
		staff.setDepartment(vo.getEnDepartment());
		staff.setBelongBank(vo.getBank());
		staff.setWechatNumber(vo.getWeChat());
		staff.setAge(vo.getAge());
		staff.setNationality(vo.getNational());
		staff.setQuit((short) 1);
		staff.setBirthdate(vo.getBorn());
		staff.setStaffEdit(vo.getStaffEdit());
		staff.setProfessQual(vo.getProfessQual());
		staff.setPositionTitle(vo.getPositionTitle());
		staff.setPoliticsState(vo.getPoliticsState());
		staff.setJoinPartyDate(vo.getJoinPartyDate());
		staff.setPhoto(vo.getHeader());
		staff.setHandler(vo.getHandler());
		staff.setEntrantNumber(vo);
		staff.setCreator(vo.getCreator());
		staff.setCreateTime(vo.getCreateTime());
		staff.setLastUpdTime(vo.getLastUpdTime());
		staff.setAdress(vo.getAddress());
		staff.setStatus((short) 3);
		// Child rows are gathered first and inserted only after the employee, since each row
		// points to it as parent.
		List jxjl=new ArrayList();
		List gzjl=new ArrayList();
		List jtcy=new ArrayList();
		if(vo.getEntryEducationExper()!=null){
			Iterator it =vo.getEntryEducationExper().iterator();
			while(it.hasNext()){
				EntryEducationExperVO aEx =(EntryEducationExperVO) it.next();
				TeachExperienceVO aline=new TeachExperienceVO();
				// Each education and family row gets a fresh oid from a connection for the login
				// user, while work rows use getConnection().
				aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				aline.setStartDate(aEx.getStartDate());
				aline.setEndDate(aEx.getEndDate());
				aline.setSchoolName(aEx.getSchoolName());
				aline.setMajorName(aEx.getMajorName());
				aline.setEducation(aEx.getEducation());
				aline.setDegree(aEx.getDegree());
				aline.setRemark(aEx.getRemark());
				aline.setFullTime(aEx.isFullTime());
				aline.setOprStatus((short)1);
				aline.setParent(staff);
				jxjl.add(aline);
			}
		}
		if(vo.getEntryWorkExperience()!=null){
			Iterator it =vo.getEntryWorkExperience().iterator();
			while(it.hasNext()){
				EntryWorkExperienceVO aEx =(EntryWorkExperienceVO) it.next();
				WorkExperienceVO aline=new WorkExperienceVO();
				aline.setOid(ObjectIdGenerator.generateId(getConnection()));
				aline.setStartDate(aEx.getBeginDate());
				aline.setEndDate(aEx.getEndDate());
				aline.setWorkUnit(aEx.getWorkUnits());
				aline.setLinkManner(aEx.getLinkManner());
				aline.setCertifier(aEx.getContactCustomer());
				aline.setSalary(aEx.getSalary());
				aline.setPostPosition(aEx.getPosition());
				aline.setLeaveReason(aEx.getLeavRason());
				aline.setOprStatus((short)1);
				aline.setParent(staff);
				gzjl.add(aline);
			}
		}
		if(vo.getApplyEntryEmployLine()!=null){
			Iterator it =vo.getApplyEntryEmployLine().iterator();
			while(it.hasNext()){
				ApplyEntryEmployLineVO aEx =(ApplyEntryEmployLineVO) it.next();
				FamilyMemberVO aline=new FamilyMemberVO();
				aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				aline.setWorkUnit(aEx.getWorkUnit());
				aline.setAge(aEx.getAge());
				aline.setLinkManner(aEx.getLinkManner());
				aline.setPostPosition(aEx.getPostPosition());
				aline.setName(aEx.getName());
				aline.setRelationSelf(aEx.getRelationSelf());
				aline.setRemark(aEx.getRemark());
				aline.setOprStatus((short)1);
				aline.setParent(staff);
				jtcy.add(aline);
			}
		}
		if(flag){
			getBfpDao().update(staff);
		}else{
			// The new employee gets its own oid before insert, so child rows set earlier reference
			// the same object that is saved.
			staff.setOprStatus((short)1);
			staff.setOid(ObjectIdGenerator.generateId(getConnection()));
			getBfpDao().insert(staff);
		}
		// Empty lists are still passed to insert when the registration has no rows of a kind.
		getBfpDao().insert(jxjl);
		getBfpDao().insert(gzjl);
		getBfpDao().insert(jtcy);
		super.writeValidate(vo);
	}

	/**
	 * Adds nothing; undoing a write does not remove the employee record created in writeValidate.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}
	/**
	 * Never returns null: with no setting for the company it returns a new, empty
	 * HRSystemSettingVO.
	 */
	public HRSystemSettingVO findHrSystemSetting(String companyOid) throws BfpException{
		String hql=new StringBuilder().append("from HRSystemSettingVO vo where vo.company.oid='").append(escapeLiteral(companyOid)).append("'").toString();
		List<HRSystemSettingVO> sales=getBfpDao().findByHQL(hql);
		if(sales!=null && !sales.isEmpty()) return sales.get(0);
		return new HRSystemSettingVO();
	}
	/**
	 * Returns the first status-3 registration with the given identity card, or null when the card
	 * is empty or nothing matches.
	 */
	public ApplyEntryEmployVO findApplyEntryEmploybyCardId(String cardID)throws BfpException{
		ApplyEntryEmployVO vo=null;
		if(StringUtils.isNotEmpty(cardID)){
			String hql=new StringBuilder().append(" from ApplyEntryEmployVO vo where  status=3 and  cardId='").append(escapeLiteral(cardID)).append("'").toString();
			List list=getBfpDao().findByHQL(hql);
			if(list!=null && !list.isEmpty())vo=(ApplyEntryEmployVO) list.get(0);
		}
		return vo;
	}
	/**
	 * Doubles each single quote so a value can sit inside a quoted literal; null is passed through
	 * as null.
	 */
	private static String escapeLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}
}
