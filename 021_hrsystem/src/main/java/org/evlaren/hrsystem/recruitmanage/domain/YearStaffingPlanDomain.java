package org.evlaren.hrsystem.recruitmanage.domain;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

/**
 * <p>Description: 年度人员编制</p>
 */
public class YearStaffingPlanDomain extends HdVoucherDomain implements IYearStaffingPlanDomain{
	public static final String FINDBYSQLBACKMAP = "findBySqlBackMap";
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		//重复性编制申请检查
		YearStaffingPlanVO vo = (YearStaffingPlanVO)voucherVO;
		String sql="select foid from tYearStaffingPlan where fyear='"+vo.getYear()+"' and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"' " +
				"and fstatus in (2,3,7)  and foid<> '"+escapeLiteral(vo.getOid())+"' and fversionNum="+vo.getVersionNum();
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null&&!list.isEmpty()) {
			throw new BfpException("该年度编制已经存在不允许提交,请核实!");
		}
		//规划起薪不能大于规划顶薪
		if (vo.getYearStaffingPlanLine()!= null) {
			Iterator<YearStaffingPlanLineVO> its= vo.getYearStaffingPlanLine().iterator();
			while (its.hasNext()) {
				YearStaffingPlanLineVO line = its.next();
				if (line.getPlanMoneyBegin()!=null&&line.getPlanMoneyEnd()!=null) {
					BigDecimal salaryB = line.getPlanMoneyBegin().getSalaryTotal();
					BigDecimal salaryE = line.getPlanMoneyEnd().getSalaryTotal();
					if(salaryB.compareTo(salaryE)>=1){
						throw new BfpException("规划薪资(起薪)不能大于规划薪资(顶薪),请核实!");
					}
				}
			}
		}
		super.beforeSave(voucherVO);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		YearStaffingPlanVO vo =(YearStaffingPlanVO)valueObject;
		int newVersionNum = vo.getVersionNum()-10;
		String sql="select foid from tYearStaffingPlan where fyear='"+vo.getYear()+"' and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"' " +
		"and fstatus=3  and fversionNum="+newVersionNum;
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null&&!list.isEmpty()) {
			List lis = (List)list.get(0);
			String oldOid=(String)lis.get(0);
			sql="update tYearStaffingPlan set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql,new Object[]{(short) 7,oldOid});
		}
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		YearStaffingPlanVO vo =(YearStaffingPlanVO)valueObject;
		int newVersionNum=vo.getVersionNum()-10;
		String sql="select foid from tYearStaffingPlan where fyear='"+vo.getYear()+"' and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"' " +
				" and fversionNum="+newVersionNum;
				List list = this.getBfpDao().findBySQL(sql);
		if(list != null&&!list.isEmpty()){
			List lis = (List)list.get(0);
			String oldOid=(String)lis.get(0);
			sql="update tYearStaffingPlan set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql,new Object[]{(short) 3,oldOid});	
		}
		super.unWriteValidate(valueObject);
	}
	/** 年度编制：the lines of the company's effective staffing plan of the year (latest version), by org unit. */
	public List yearStaffingPlanExistsLastYear(CompanyVO company, Integer year) throws BfpException {
		return getBfpDao().findByHQL("select l from YearStaffingPlanLineVO l where l.parent.company.oid = ? and l.parent.year = ?"
				+ " and l.parent.status = 3 and l.parent.versionNum = (select max(p.versionNum) from YearStaffingPlanVO p"
				+ " where p.company.oid = ? and p.year = ? and p.status = 3) order by l.orgunit.struId",
				new Object[] { company.getOid(), year, company.getOid(), year });
	}

	/** 实在编制数：staff in service (quit 1) of the company, department and position. */
	public int yearStaffingPlanGetNowStaffNum(CompanyVO company, DepartmentVO dept, FirmPositionVO position) throws BfpException {
		List n = getBfpDao().findByHQL("select count(s.oid) from StaffVO s where s.company.oid = ? and s.department.oid = ?"
				+ " and s.firmPosition.oid = ? and s.quit = 1", new Object[] { company.getOid(), dept == null ? "" : dept.getOid(), position.getOid() });
		return ((Number) n.get(0)).intValue();
	}

	/** 增补编制数：the changes of effective staffing plan changes of the year for the department and position. */
	public int yearStaffingPlanStaffingApplyCount(CompanyVO company, DepartmentVO dept, FirmPositionVO position, int year) throws BfpException {
		List n = getBfpDao().findByHQL("select sum(l.changeNum) from StaffingPlanChangeLineVO l where l.parent.company.oid = ?"
				+ " and l.parent.applyDept.oid = ? and l.position.oid = ? and l.parent.status = 3 and year(l.parent.applyDate) = ?",
				new Object[] { company.getOid(), dept == null ? "" : dept.getOid(), position.getOid(), year });
		return n.isEmpty() || n.get(0) == null ? 0 : ((Number) n.get(0)).intValue();
	}

	public List findBySqlBackMap(String sql) throws BfpException {
		return this.getBfpDao().findBySQL(sql,true);
	}
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
