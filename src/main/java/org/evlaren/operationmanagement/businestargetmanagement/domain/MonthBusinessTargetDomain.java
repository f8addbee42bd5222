/*
 * Checks and persists monthly target vouchers and looks up the lines of related yearly and monthly
 * vouchers. Before save it rejects the voucher if another one in status 2 or 3 already covers the
 * same company, year, month, purpose and project (and, for purpose 3, department). On
 * write-validate it copies finish data from each month crux node line onto its linked year crux
 * node line, then runs the parent step. The find methods build HQL from year, month, purpose,
 * company and project filters, where an empty project oid means "project is null", and pass each
 * quoted value through escapeQuote.
 */
package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessTargetLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessTargetVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessTargetLineVO;
import org.evlaren.operationmanagement.constant.targetPurposeCon;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>
 * 任务:月度经营目标
 * </p>
 */
public class MonthBusinessTargetDomain extends PHdVoucherDomain implements
		IMonthBusinessTargetDomain {

	/**
	 * Both constants hold the same method name, as do the two month-line constants below, so
	 * either one selects the overloaded method; which overload runs depends only on the arguments
	 * passed.
	 */
	public static final String FINDALLTARGETDEFINITIONSBYYEAR = "findTargetDefinitionsByYear";
	public static final String FINDTARGETDEFINITIONSBYYEAR = "findTargetDefinitionsByYear";
	public static final String FINDALLMONTHBUSINESSTARGETLINESBYYEAR = "findMonthBusinessTargetLinesByYear";
	public static final String FINDMONTHBUSINESSTARGETLINESBYYEAR = "findMonthBusinessTargetLinesByYear";
	public static final String FINDYEARBUSINESSCRUXNODELINESBYYEAR = "findYearBusinessCruxNodeLinesByYear";

	/**
	 * Doubles each single quote so a value stays inside its quoted SQL or HQL literal, e.g. a'b
	 * becomes a''b; null is returned unchanged.
	 */
	private static String escapeQuote(String s) {
		return s == null ? null : s.replace("'", "''");
	}

	/**
	 * 对数据进行校验，包括单据之间,本单内的字段校验
	 * 
	 * @throws BfpException
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Parent checks run first; the duplicate query only runs if they pass.
		super.beforeSave(voucherVO);
		// 单据之间校验部分
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) voucherVO;

		// A null company, project or department becomes "", so the query builder below can test
		// for emptiness instead of null.
		String companyStr = (vo.getCompany() == null) ? "" : vo.getCompany()
				.getOid();
		String oid = vo.getOid();

		int year = vo.getYear();
		short targetP = vo.getTargetPurpose();
		String projectStr = (vo.getProject() == null) ? "" : vo.getProject()
				.getOid();
		short month = vo.getMonth();
		String gestorDepartOid = (vo.getGestorDepart() == null ? ""
				: vo.getGestorDepart().getOid());
		// The project name is read through a ProjectVO cast and used only in the error message.
		String projectName = (vo.getProject() == null ? "" : String
				.valueOf(((ProjectVO) vo.getProject()).getName()));
		// 同公司、年份、月份、指标用途、部门、项目、状态为2或3的其他单据
		String sql = "select foid from tMonthBusinessTarget where fstatus in(2,3) "
				+ " and fyear=" + year + " and fmonth=" + month;
		// Company and purpose always narrow the match, so vouchers of other companies or purposes
		// never clash.
		sql += " and ftargetpurpose=" + targetP + " and fcompanyoid='"
				+ escapeQuote(companyStr) + "' ";
		// Only purpose 3 adds the department filter; for any other purpose, vouchers of different
		// departments still count as duplicates.
		if (targetP == 3) {// 月度指标用途是部门内部,才筛选部门
			sql += " and FgestorDepart='" + escapeQuote(gestorDepartOid) + "'";
		}
		// Without a project, only vouchers with a null fproject match, so a company-level voucher
		// does not clash with project vouchers, and vice versa.
		if (!"".equals(projectStr)) {
			sql += " and fproject='" + escapeQuote(projectStr) + "'";
		} else {
			sql += " and fproject is null ";
		}
		// Excluding the voucher's own oid lets an existing voucher be saved again; a new voucher
		// without an oid skips this filter.
		if (oid != null && !"".equals(oid)) {
			sql += " and foid<>'" + escapeQuote(oid) + "' ";
		}
		// Any row returned means another voucher in status 2 or 3 already exists for this
		// combination.
		List list = this.getBfpDao().findBySQL(sql);

		if (list != null && !list.isEmpty()) {
			// The message names the year, month, purpose name and project name so the user can
			// find the existing voucher.
			throw new BfpException(
					"此公司"
							+ year
							+ "年"
							+ month
							+ "月 指标用途="
							+ targetPurposeCon.getName(targetP)
							+ "的"
							+ projectName
							+ " 月度指标填报已存在，请核实。");
		}
	}

	/**
	 * Only delegates to the parent submit write.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject)
			throws BfpException {
		super.writeSubmit(valueObject);
	}

	/**
	 * Only delegates to the parent submit rollback.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * 将月度关节点行的完成类型、完成说明、实际完成日期回写到对应的年度关节点行（操作状态为3的行除外）
	 * 
	 * @throws BfpException
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) valueObject;
		if (vo != null && vo.getMonthBusinessCruxNodeLine() != null
				&& !vo.getMonthBusinessCruxNodeLine().isEmpty()) {
			Collection<MonthBusinessCruxNodeLineVO> coll_cruxNodeLines = vo.getMonthBusinessCruxNodeLine();
			for (MonthBusinessCruxNodeLineVO line : coll_cruxNodeLines) {
				// Lines in operation status 3 are skipped, and lines with no linked year line oid
				// have no target to update.
				if (line.getOprStatus() != 3
						&& line.getYearBusinessCruxNodeLineOid() != null
						&& !StringUtils.isEmpty(line.getYearBusinessCruxNodeLineOid())) {
					// Writes finishType, finishExplain and actualEndDate onto the year line by
					// primary key, copying the values as they are, nulls included.
					this.getBfpDao().updatePropertiesByPrimaryKey("YearBusinessCruxNodeLineVO",
							new String[] { "finishType", "finishExplain", "actualEndDate" },
							new Object[] { line.getFinishType(), line.getFinishExplain(), line.getActualEndDate() },
							line.getYearBusinessCruxNodeLineOid());
				}
			}
		}
		// The parent step runs only after every line update has been issued.
		super.writeValidate(valueObject);
	}

	/**
	 * Only delegates; the year line values written in writeValidate are not restored here.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Returns lines of year target vouchers in status 2 or 3 whose month is strictly before the
	 * given month, e.g. month 5 matches months 1 to 4; this differs from the five-argument
	 * overload, which takes status 3 and the same month.
	 */
	public List<YearBusinessTargetLineVO> findTargetDefinitionsByYear(String projectOid,String companyOid,short targetpurpose,int year,short month,int type) throws BfpException{
		List<YearBusinessTargetLineVO> list=new ArrayList<YearBusinessTargetLineVO>();
		String hql= "from YearBusinessTargetLineVO YearBusinessTargetLineVO where YearBusinessTargetLineVO.parent in ( from YearBusinessTargetVO YearBusinessTargetVO where YearBusinessTargetVO.status in (2,3) ";
		hql+="	and YearBusinessTargetVO.year="+year +" and YearBusinessTargetVO.month < "+month+" and YearBusinessTargetVO.targetPurpose="+targetpurpose;
		hql+=" and YearBusinessTargetVO.company.oid='"+escapeQuote(companyOid)+"'";
		
		// An empty project oid limits the match to vouchers with no project; otherwise only that
		// project's vouchers match.
		if(!"".equals(projectOid)){
			hql+= " and YearBusinessTargetVO.project.oid='"+escapeQuote(projectOid)+"' ";
		}else{
			hql+= " and YearBusinessTargetVO.project is null ";
		}
		hql+=" )";
		
		// The query result replaces the empty list created above.
		list=this.getBfpDao().findByHQL(hql);
		return list;
	}
	/**
	 * Returns lines of year target vouchers in status 3 whose month equals the given month, for
	 * the given purpose, company and project.
	 */
	public List<YearBusinessTargetLineVO> findTargetDefinitionsByYear(String projectOid,String companyOid,short targetpurpose,int year,short month) throws BfpException{
		List<YearBusinessTargetLineVO> list=new ArrayList<YearBusinessTargetLineVO>();
		String hql= "from YearBusinessTargetLineVO YearBusinessTargetLineVO where YearBusinessTargetLineVO.parent in ( from YearBusinessTargetVO YearBusinessTargetVO where YearBusinessTargetVO.status=3 ";
		hql+="	and YearBusinessTargetVO.year="+year +" and YearBusinessTargetVO.month = "+month+" and YearBusinessTargetVO.targetPurpose="+targetpurpose;
		hql+=" and YearBusinessTargetVO.company.oid='"+escapeQuote(companyOid)+"'";
		
		if(!"".equals(projectOid)){
			hql+= " and YearBusinessTargetVO.project.oid='"+escapeQuote(projectOid)+"' ";
		}else{
			hql+= " and YearBusinessTargetVO.project is null ";
		}
		hql+=" )";
		list=this.getBfpDao().findByHQL(hql);
		return list;
	}
	/**
	 * 按年取得的月度经营目标行
	 * @param projectOid
	 * @param companyOid
	 * @param targetpurpose
	 * @param year
	 * @return
	 * @throws BfpException
	 */
	public List<MonthBusinessTargetLineVO> findMonthBusinessTargetLinesByYear(String projectOid,String companyOid,short targetpurpose,int year) throws BfpException{
		// Returns lines of month target vouchers in status 2 or 3 from any month of the year, with
		// no month or department filter.
		List<MonthBusinessTargetLineVO> list=new ArrayList<MonthBusinessTargetLineVO>();
		
		String hql="from MonthBusinessTargetLineVO MonthBusinessTargetLineVO where";
		hql+=" MonthBusinessTargetLineVO.parent in (from MonthBusinessTargetVO MonthBusinessTargetVO where MonthBusinessTargetVO.status in (2,3) ";
		hql+="	and MonthBusinessTargetVO.year="+year +" and MonthBusinessTargetVO.targetPurpose="+targetpurpose+" ";
		//公司
		hql+=" and MonthBusinessTargetVO.company.oid='"+escapeQuote(companyOid)+"' ";
		
		//项目
		if(!"".equals(projectOid)){
			hql+=" and MonthBusinessTargetVO.project.oid='"+escapeQuote(projectOid)+"' ";
		}else{
			hql+=" and MonthBusinessTargetVO.project is null ";
		}
		hql+=" )";
		
		list=this.getBfpDao().findByHQL(hql);
		return list;
	}
	/**
	 * Returns lines of month target vouchers in status 3 from earlier months of the year only,
	 * e.g. month 5 returns lines of months 1 to 4.
	 */
	public List<MonthBusinessTargetLineVO> findMonthBusinessTargetLinesByYear(String projectOid,String companyOid,short targetpurpose,int year,short month) throws BfpException{
		List<MonthBusinessTargetLineVO> list=new ArrayList<MonthBusinessTargetLineVO>();
		
		String hql="from MonthBusinessTargetLineVO MonthBusinessTargetLineVO where MonthBusinessTargetLineVO.parent in (from MonthBusinessTargetVO MonthBusinessTargetVO where MonthBusinessTargetVO.status=3 ";
		hql+="	and MonthBusinessTargetVO.year="+year +" and MonthBusinessTargetVO.month < "+month+" ";
		hql+=" and MonthBusinessTargetVO.targetPurpose="+targetpurpose+" ";
		//公司
		hql+=" and MonthBusinessTargetVO.company.oid='"+escapeQuote(companyOid)+"' ";
		
		//项目
		if(!"".equals(projectOid)){
			hql+=" and MonthBusinessTargetVO.project.oid='"+escapeQuote(projectOid)+"' ";
		}else{
			hql+=" and MonthBusinessTargetVO.project is null ";
		}
		hql+=" )";
		
		list=this.getBfpDao().findByHQL(hql);
		return list;
	}
	
	/**
	 * 取得关节点参数   （用于finishType （关节点完成状态类型））
	 * @param departOid
	 * @param projectOid
	 * @param companyOid
	 * @param targetpurpose
	 * @param year
	 * @param type 为1时排除finishType为3的关节点
	 * @return
	 * @throws BfpException
	 */
	public List<YearBusinessCruxNodeLineVO> findYearBusinessCruxNodeLinesByYear(String departOid,String projectOid,String companyOid,short targetpurpose,int year,int type) throws BfpException{
		// Returns crux node lines of year target vouchers in status 3 for the year, purpose,
		// company and project.
		List<YearBusinessCruxNodeLineVO> list=new ArrayList<YearBusinessCruxNodeLineVO>();
		//单据状态=生效
		String hql="from YearBusinessCruxNodeLineVO YearBusinessCruxNodeLineVO where YearBusinessCruxNodeLineVO.parent in ( from YearBusinessTargetVO YearBusinessTargetVO where YearBusinessTargetVO.status=3 ";
		//年度目标的年份=年度指标填报的年份
		hql+="	and YearBusinessTargetVO.year="+year +" and YearBusinessTargetVO.targetPurpose="+targetpurpose+" ";
		//公司 =公司
		hql+=" and YearBusinessTargetVO.company.oid='"+escapeQuote(companyOid)+"' ";
		//月度指标用途是部门内部,才筛选部门
		if (targetpurpose == 3) {
			// For purpose 3, an empty department oid matches only vouchers with no department;
			// other purposes ignore the department.
			if(!"".equals(departOid)){
				hql+=" and YearBusinessTargetVO.gestorDepart.oid='"+escapeQuote(departOid)+"' ";
			}else{
				hql+= " and YearBusinessTargetVO.gestorDepart is null ";
			}
		}
		//项目
		if(!"".equals(projectOid)){
			hql+=" and YearBusinessTargetVO.project.oid='"+escapeQuote(projectOid)+"' ";
		}else{
			hql+=" and YearBusinessTargetVO.project is null ";
		}
		hql+=" )";
		// This filter is added after the subquery is closed, so it tests the crux node lines
		// themselves, not their parent vouchers.
		if(type == 1){
			hql+=" and  YearBusinessCruxNodeLineVO.finishType <> 3 ";
		}
		
		list=this.getBfpDao().findByHQL(hql);
		return list;
	}
}
