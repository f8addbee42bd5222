/*
 * Validates an employment application before it is saved. It rejects an empty staffing category,
 * then, when the company's staffMoreBudget setting is true, counts the headcount already committed
 * to the same company, department and position and compares that count, plus this application,
 * with the approved plan for the current year. The count comes from one SQL union over
 * applications, entry registrations and current staff, and the plan number from a second query.
 * The base class's beforeSave runs only after these checks pass, and each string value spliced
 * into a query goes through escapeLiteral.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyForEmployVO;

/**
 * Employment application voucher. When the staffMoreBudget setting is on, it checks headcount
 * against the approved yearly plan before saving.
 */
public class ApplyForEmployDomain extends HdVoucherDomain implements
		IApplyForEmployDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ApplyForEmployVO vo=(ApplyForEmployVO) voucherVO;
		// A staffing category of -1 stands for an empty value and stops the save before any query
		// runs.
		if(vo.getStaffEdit()==-1) throw new BfpException("编制类别不能为空,请核实!");
		// Company, department and position must all be set, since a null reference throws here.
		String company=escapeLiteral(vo.getCompany().getOid());
		String depart=escapeLiteral(vo.getEnDepartment().getOid());
		String firmPosition=escapeLiteral(vo.getFirmPosition().getOid());
		String sql="";
		// The cast throws unless the setting value is a Boolean, and unboxing throws when it is
		// null.
		boolean isStaffMoreBudget=((Boolean)HRSystemSettingUtil.getInstance().getSettingValue("staffMoreBudget", vo.getCompany())).booleanValue();
		if(isStaffMoreBudget){
			// The shared filter (status 2 or 3, same company, department and position) is reused
			// for the registrations set and inside the staff subquery.
			String where=new StringBuilder().append(" and fcompanyOid='").append(company)
					.append("' and fstatus in (2,3) and fenDepartment='").append(depart)
					.append("'   and ffirmPosition='").append(firmPosition).append("'").toString();
			// This application is left out of the first set. Registrations with status 2 or 3 are
			// counted in full, with no exclusion.
			sql= new StringBuilder().append("select foid oid from tApplyForEmploy where  1=1 ")
			.append(where)
			.append(" and foid<>'").append(escapeLiteral(vo.getOid())).append("' and foid not in (select fapplyForEmploy from tApplyEntryEmploy where fstatus in (2,3) and fapplyForEmploy is not null)")
			.append(" union all select foid oid from tApplyEntryEmploy where 1=1 ")
			.append(where).append(" union all select toid oid from TSysCoreStaff where 1=1 and TCOMPANYOID='").append(company)
			.append("' and tDepartmentOid='").append(depart)
			.append("' and FFIRMPOSITION='").append(firmPosition).append("'")
			.append(" and fpositionState not in (4,5)  and (fentrantNumber is null or fentrantNumber not in (select foid from tApplyEntryEmploy where 1=1 ")
			.append(where).append("))").toString();
			List list=getBfpDao().findBySQL(sql, true);
			int num=0;
			// Adds 1 for the application being saved. For example, 3 rows gives 4. With no rows,
			// num is 1.
			num=(list!=null?list.size():0)+1;
			Calendar c=Calendar.getInstance();
			int year=c.get(Calendar.YEAR);
			// Only an approved (status 3) plan for the current calendar year is read, and top 1
			// keeps a single row when several lines match.
			sql=new StringBuilder().append("select top 1 fnowYearPlanNum num from TyearStaffingPlanLine line left join TyearStaffingPlan pl on pl.foid=line.fparent where pl.fstatus=3 and pl.fyear='").append(year)
			.append("' and line.fdepartment='").append(depart).append("' and line.ffirmPosition='").append(firmPosition).append("'").toString();
			List lists=getBfpDao().findBySQL(sql, true);
			// With no matching plan row, the budget check is skipped and the save goes on.
			if(lists!=null && !lists.isEmpty()){
				Map map=(Map)lists.get(0);
				// A null plan number counts as 0, and since num is at least 1, the save is then
				// rejected.
				int nowYearPlanNum=(((Integer)(map.get("num")==null?Integer.valueOf(0):map.get("num"))).intValue());
				if(num>nowYearPlanNum){
					throw new BfpException("申请人数已经大于本年计划编制人数,请核实!");
				}
			}
		}
		super.beforeSave(vo);
	}
	/**
	 * When no settings row exists, an empty settings object is returned.
	 */
	public HRSystemSettingVO findHrSystemSetting(String companyOid) throws BfpException{
		// The first settings row found for the company is returned.
		String hql=new StringBuilder().append("from HRSystemSettingVO vo where vo.company.oid='").append(escapeLiteral(companyOid)).append("'").toString();
		List<HRSystemSettingVO> sales=getBfpDao().findByHQL(hql);
		if(sales!=null && !sales.isEmpty()) return sales.get(0);
		return new HRSystemSettingVO();
	}
	/**
	 * Doubles single quotes so a value can sit inside a quoted literal, and null passes through
	 * unchanged.
	 */
	private static String escapeLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}
}
