/*
 * Validates annual budget edit vouchers when they are saved, written and unwritten, and builds the
 * month-by-month grid rows that an edit screen shows for them. beforeSave rejects a voucher that
 * repeats the company, year, department, project, partA and version of another one, and checks day
 * and month windows read from BudgetSettingNewUtil before the superclass runs. For revision
 * versions (version above 10), writeValidate and unWriteValidate change the source voucher; for
 * other versions, unWriteValidate zeroes the matching annual budget book rows.
 * createAnnualBudgetEditLineJson1 merges base, previous-revision, current and execution amounts,
 * divided by 10000, into one map per budget subject. checkAdjustAmountTotal compares revised
 * leaf-line totals with the base version per year, half-year, quarter or month through
 * checkAdjustByString.
 */
package org.evlaren.calculationmanagement.budgetedit.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetEditLineVO;
import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetEditVO;
import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.calculationmanagement.utils.BudgetSettingNewUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Gets its save, write and unwrite flow from BudgetSubjectBookDomain and adds the checks and line
 * handling of annual budget edit vouchers around the super calls.
 */
public class AnnualBudgetEditDomain extends BudgetSubjectBookDomain implements IAnnualBudgetEditDomain {
	/**
	 * The value equals the method name setDatasAnnualBudgetLines, so keep the two in step if
	 * either is renamed.
	 */
	public static final String SETDATASANNUALBUDGETLINES = "setDatasAnnualBudgetLines";
	/**
	 * The value equals the method name createAnnualBudgetEditLineJson.
	 */
	public static final String CREATEANNUALBUDGETEDITLINEJSON = "createAnnualBudgetEditLineJson";
	/**
	 * The value equals the method name checkAdjustAmountTotal.
	 */
	public static final String CHECKADJUSTAMOUNTTOTAL = "checkAdjustAmountTotal";
	
	/**
	 * Checks run in a fixed order: budget type against project, partA presence, duplicate key,
	 * then the time windows. Any BfpException stops the save before the line delete and before
	 * super.beforeSave.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException{
		AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) voucherVO;
		// budgetType 1 needs a project and budgetType 2 forbids one; any other budgetType skips
		// both checks.
		if(vo.getBudgetType()==1&&vo.getProject()==null){
			throw new BfpException("项目预算 则项目不能为空！");
		}else if(vo.getBudgetType()==2&&vo.getProject()!=null){
			throw new BfpException("部门预算 则项目应该为空！");
		}
		// partA must be set because the duplicate check below includes it in its key.
		if(vo.getPartA()==null){
			throw new BfpException("预算承担单位不能为空!");
		}
		CompanyVO company = vo.getCompany();
		DepartmentVO department = vo.getDepartment();
		ProjectVO project = vo.getProjectVO();
		int year = vo.getYear();
		int version = vo.getVersion();
		// The filter leaves out this voucher's own oid, so saving an existing voucher again does
		// not count as a duplicate of itself. company must be non-null here. Each oid passes
		// through escapeLiteral before it goes inside quotes.
		String where = "where fcompanyOid='" + escapeLiteral(company.getOid()) + "' and fyear=" + year +" and fversion="+version+" and foid!='"+escapeLiteral(vo.getOid())+"' ";
		// A missing department is matched with "is null", because an equality test against NULL
		// never matches in SQL. This way a voucher without a department only collides with other
		// vouchers without a department.
		if(department != null){
			where += " and fdepartment='" +escapeLiteral(department.getOid())+"'";
		}else{
			where += " and fdepartment is null ";
		}
		
		if(project != null){
			where += " and fproject='" +escapeLiteral(project.getOid())+"'";
		}else{
			where += " and fproject is null ";
		}
		
		if(vo.getPartA() != null){
			where += " and fpartA='" +escapeLiteral(vo.getPartA().getOid())+"' ";
		}else{
			where += " and fpartA is null ";
		}
		// Only vouchers whose fstatus is 2, 3 or 7 count as duplicates; vouchers in any other
		// status do not block the save.
		List list = this.getBfpDao().findBySQL("select foid from TAnnualBudgetEdit  "+where+" and fstatus in (2,3,7) ");
		if(list != null && !list.isEmpty()){
			// The message asks the user to temp-save and verify, because the combination of key
			// fields is already taken.
			throw new BfpException("公司 + 年度 + 预算部门 + 预算项目+ 预算承担单位 + 版本 不能重复,请暂存核实!");
			
		}
		
		// Versions above 10 are revisions and use the adjustment windows. Other versions use the
		// budgetAllowEditWeek month list. Version 10 is the version this class looks up as the
		// base.
		if(vo.getVersion()>10){
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			int begin = 0;
			int end = 0;
	    	// budgetAdjustClassify 1 selects the N settings and any other value selects the W
	    	// settings. The casts expect the setting values to be Integers.
	    	if(vo.getBudgetAdjustClassify()==1){
	    		begin =((Integer)BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetModifyNbeign", vo.getCompany(), vo.getProject())).intValue();
	    		end =((Integer)(BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetModifyNend", vo.getCompany(), vo.getProject()))).intValue();
	    	}else{
	    		begin =((Integer)BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetModifyWbeign", vo.getCompany(), vo.getProject())).intValue();
	    		end =((Integer)(BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetModifyWend", vo.getCompany(), vo.getProject()))).intValue();
	    	}
	    	
	    	// Calendar.DATE is the day of the month, from 1 to 31.
	    	int day =  c.get(Calendar.DATE);
    		// The day window applies only when both begin and end are non-zero. For example, with
    		// begin 5 and end 20, a save on day 3 or day 25 is rejected, and a save on days 5 to
    		// 20 inclusive passes.
    		if((begin!=0&&end!=0)&&(day<begin||day>end)){
    			if(begin != 0 && end != 0){
    				throw new BfpException("预算调整时间为每月"+begin+"日至"+end+"日，请核查！");
    			}
    			
    		}
    		
    		// Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, which is how months are
    		// written in the settings.
    		int currentMonth = c.get(Calendar.MONTH) + 1;
    		if(vo.getBudgetAdjustClassify()==1){
    			String innerMonth = (String) BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetMonthN", vo.getCompany(), vo.getProject());
    			// The setting is a comma-separated list of month numbers, such as "3,9". A save in
    			// April looks for "4", does not find it, and is rejected. A null or empty setting
    			// means no restriction. Entries must be plain numbers without spaces or leading
    			// zeros, because the match is on exact strings.
    			if(innerMonth!=null&&!"".equals(innerMonth)&&!Arrays.asList(innerMonth.split(",")).contains(currentMonth+"")){
    				throw new BfpException("年度预算修订时间为"+innerMonth+"月份，当前月份不允许修订，请核查!");
    			}
    		}else{
    			String outerMonth = (String) BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetMonthW", vo.getCompany(), vo.getProject());
    			if(outerMonth!=null&&!"".equals(outerMonth)&&!Arrays.asList(outerMonth.split(",")).contains(currentMonth+"")){
    				throw new BfpException("年度预算修订时间为"+outerMonth+"月份，当前月份不允许修订，请核查!");
    			}
    		}
		}else{
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			int currentMonth = c.get(Calendar.MONTH) + 1;
			// A base-version voucher applies the same month-list rule, using the
			// budgetAllowEditWeek setting.
			String editMonths = (String) BudgetSettingNewUtil.getInstance().getSettingValue("budgetAllowEditWeek", vo.getCompany(), vo.getProject());
			if(editMonths!=null&&!"".equals(editMonths)&&!Arrays.asList(editMonths.split(",")).contains(currentMonth+"")){
				throw new BfpException("预算编制时间为"+editMonths+"月份，当前月份不允许发起预算，请核查");
			}
		}
		// For oprStatus 2, all stored lines of this voucher are deleted first, so no earlier lines
		// for this parent remain when super.beforeSave runs.
		if(vo.getOprStatus() == 2){
			String sql = "delete from TAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getOid())+"'";
			this.getBfpDao().executeBySQL(sql, null);
		}
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Deletes every stored line of the voucher before delegating, whatever its oprStatus, and runs
	 * none of the beforeSave checks.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException{
		AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) valueObject;
		String sql = "delete from TAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getOid())+"'";
		this.getBfpDao().executeBySQL(sql, null);
		return super.tempSave(vo);
	}
	
	/**
	 * Loads the lines from the database when the voucher carries none, so that the super call and
	 * the revision logic below have lines to work on.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException{
		AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) valueObject;
		if(vo.getAnnualBudgetEditLine() == null){
			setDatasAnnualBudgetLines(vo);
		}
		super.writeValidate(vo);
		if(vo.getVersion()>10){
			// For a revision, the voucher named by srcVoucherOid is loaded and given status 7.
			AnnualBudgetEditVO  togo = (AnnualBudgetEditVO) this.findByPrimaryKey("AnnualBudgetEditVO", vo.getSrcVoucherOid());
			togo.setStatus((short) 7);
			// Selects lines of earlier versions (fversion below this one) with the same year,
			// company, partA, project and department whose fbasicVer is '1'. partA is used without
			// a null check, which relies on beforeSave requiring it.
			String where = "where 1=1 and fyear='"+vo.getYear()+"' and edit.fcompanyOid='"+escapeLiteral(vo.getCompany().getOid()) +"' ";
			where += " and fpartA='" +escapeLiteral(vo.getPartA().getOid())+"'";
			where += " and edit.fversion< "+vo.getVersion();
			if(vo.getProject() != null){
				where += " and edit.fproject='" +escapeLiteral(vo.getProject().getOid())+"'";
			}else{
				where += " and edit.fproject is null ";
			}
			
			if(vo.getDepartment() != null){
				where += " and edit.fdepartment='" +escapeLiteral(vo.getDepartment().getOid())+"'";
			}else{
				where += " and edit.fdepartment is null ";
			}
			
			where += " and line.fbasicVer='1' ";
			List list ;
			String sql = "";
			// This method only reaches here with a version above 10, so the else branch is the one
			// that runs.
			if(vo.getVersion() == 10){
			}else{
				// Only current lines whose basicVer, trimmed, equals "3" are examined and
				// re-flagged below.
				list = CollectionUtils.fetch(vo.getAnnualBudgetEditLine(),"\"3\".equals(basicVer.trim())");
				if(list != null && !list.isEmpty()){
					Iterator it = list.iterator();
					while(it.hasNext()){
						AnnualBudgetEditLineVO line = (AnnualBudgetEditLineVO)it.next();
										
						// Looks up the earlier line for the same subject and month. Only the first
						// row returned is used, read as oid and amount.
						sql = " select line.foid , line.fbudgetAmount from  tAnnualBudgetEditLine line left join tAnnualBudgetEdit edit on line.fparent=edit.foid "+
							  where+ " and line.fsubject='"+escapeLiteral(line.getBudgetSubject().getOid())+"' and line.fmonth="+line.getMonth();
						List cList = this.getBfpDao().findBySQL(sql);
						// When no earlier line exists, the current line keeps basicVer "3".
						if(cList == null ||cList.isEmpty() ||cList.get(0) == null){
							continue;
						}
						List blist = (List)cList.get(0);
						String oid = (String)blist.get(0);
						Object obj = blist.get(1);
						
						//判断版本
						if(line.getBudgetSubject().isLeaf() == false){
							line.setBasicVer("2");
							continue;
						}
						// If the earlier amount is zero, or the new amount is not above it, this
						// line becomes "1" and the earlier row drops to 2. For example, earlier
						// 500 and new 400 makes the new line "1" and sets the earlier row to 2.
						// New 600 makes the new line "2", and the earlier row keeps "1".
						if(new BigDecimal(obj.toString()).compareTo(BigDecimal.ZERO) == 0){
							line.setBasicVer("1");
							sql = "update tAnnualBudgetEditLine set fBasicVer=2 where foid='"+escapeLiteral(oid)+"'";
							this.getBfpDao().executeBySQL(sql, null);
						}else{
							if(line.getBudgetAmount().compareTo(new BigDecimal(obj.toString())) <= 0){
								line.setBasicVer("1");
								sql = "update tAnnualBudgetEditLine set fBasicVer=2 where foid='"+escapeLiteral(oid)+"'";
								this.getBfpDao().executeBySQL(sql, null);
							}else{
								line.setBasicVer("2");
								
							}
						}	
						
					}
				}
			}
		}
	}
	
	/**
	 * Mirrors writeValidate: it loads the lines if needed and calls super.unWriteValidate, then
	 * undoes the side effect for revisions or base versions.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException{
		AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) valueObject;
		if(vo.getAnnualBudgetEditLine() == null){
			setDatasAnnualBudgetLines(vo);
		}
		super.unWriteValidate(vo);
		/**
		 * 如果是修定版，就返归审批生效状态，如果是基础版，就回退到基础表里面表归零
		 */
		if(vo.getVersion()>10){												//修订版：源单据恢复为审批生效状态
			// The source voucher is set back to status 3, and super.writeValidate runs on it
			// again.
			AnnualBudgetEditVO  togo = (AnnualBudgetEditVO) this.findByPrimaryKey("AnnualBudgetEditVO", vo.getSrcVoucherOid());
			togo.setStatus((short) 3);
			super.writeValidate(togo);
		}else{
			CompanyVO company = vo.getCompany();
			DepartmentVO department = vo.getDepartment();
			ProjectVO project = vo.getProjectVO();
			int year = vo.getYear();
			// Unlike the SQL filters, this one uses HQL property names on AnnualBudgetBookVO and
			// has no version condition, so it matches every book row of the company, year,
			// department, project and partA.
			String where = "where AnnualBudgetBookVO.company='" + escapeLiteral(company.getOid()) + "' and AnnualBudgetBookVO.year=" + year ;
			if(department != null){
				where += " and AnnualBudgetBookVO.department='" +escapeLiteral(department.getOid())+"'";
			}else{
				where += " and AnnualBudgetBookVO.department is null ";
			}
			
			if(project != null){
				where += " and AnnualBudgetBookVO.project='" +escapeLiteral(project.getOid())+"'";
			}else{
				where += " and AnnualBudgetBookVO.project is null ";
			}
			
			if(vo.getPartA() != null){
				where += " and AnnualBudgetBookVO.partA='" +escapeLiteral(vo.getPartA().getOid())+"'";
			}else{
				where += " and AnnualBudgetBookVO.partA is null ";
			}
			// Each book row found gets a zero budget amount and oprStatus 2, and the list is
			// updated in one call. A null result skips the update.
			List<AnnualBudgetBookVO> list = this.getBfpDao().findByHQL(" from AnnualBudgetBookVO AnnualBudgetBookVO " +where );
			if(list != null){
				for(AnnualBudgetBookVO it:list){
					it.setBudgetAmount(BigDecimal.ZERO);
					it.setOprStatus((short) 2);
				}
				this.getBfpDao().update(list);
			}
		}
	}
	

	/**
	 * Replaces the voucher's line list with every line whose parent is this voucher's oid, and
	 * returns that same list.
	 */
	public List setDatasAnnualBudgetLines(AnnualBudgetEditVO  vo) throws BfpException{
		String hql = " from AnnualBudgetEditLineVO AnnualBudgetEditLineVO where AnnualBudgetEditLineVO.parent='"+escapeLiteral(vo.getOid())+"'";
		List list  = this.getBfpDao().findByHQL(hql);
		vo.setAnnualBudgetEditLine(list);
		return list;
	}
	
	/**
	 * Runs the subject query and then returns whatever createAnnualBudgetEditLineJson1 builds for
	 * the same conds.
	 */
	public List createAnnualBudgetEditLineJson(Map conds) throws BfpException{
		List rows = new ArrayList();
		// conds must hold the voucher under the key AnnualBudgetEditVO. property and execteType
		// may be absent, which leaves them null.
		AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) conds.get("AnnualBudgetEditVO");
		String property = (String)conds.get("property");
		String execteType =(String) conds.get("execteType");
		String queryS = "";
		/**
		 * modify true-调整版  false -基础版
		 * createMode true-是新增 false-非新增
		 * */
		boolean modify = vo.getVersion()>10?true:false;
		boolean createMode = vo.getOprStatus()==1;
		if(vo.getOprStatus() == 0 || "annualBudgetEditExcuteLine".equals(property)){
			queryS = " and foid in (  select line.fsubject from TAnnualBudgetEditLine line left join TAnnualBudgetEdit edit on edit.foid=line.fparent  where edit.foid='"+escapeLiteral(vo.getOid())+"' and line.fbudgetAmount != 0 )";
		}
		rows = this.getBfpDao().findBySQL("select foid subjectOid,fbalancePayments balancePayments,fCode subjectCode,fName subjectName,fleaf leaf,fstruid struId ,CASE len(fstruid)  WHEN  4 THEN 'par'  ELSE 'ch' END parChild " +
				" from TBudgetItems where FENABLE=1 and fbalancePayments in (1,2)  "+queryS+" order by fstruid asc ",true);
		return createAnnualBudgetEditLineJson1(conds);
	}
	
	
	/**
	 * Builds one Map per enabled subject whose fbalancePayments is 1 or 2, ordered by fstruid. It
	 * then fills amount keys such as "M3", "M3base", "M3before", "M3excu", "M3rate" and "M3diff",
	 * plus totals. Which keys are filled depends on the branch chosen from oprStatus, the version
	 * and property.
	 */
	public List createAnnualBudgetEditLineJson1(Map conds) throws BfpException{ 
		List rows = new ArrayList();
		AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) conds.get("AnnualBudgetEditVO");
		String property = (String)conds.get("property");
		String execteType =(String) conds.get("execteType");
		String queryS = "";
		/**
		 * modify true-调整版  false -基础版
		 * createMode true-是新增 false-非新增
		 * updateMode true-是修改
		 * */
		boolean modify = vo.getVersion()>10?true:false;
		boolean createMode = vo.getOprStatus()==1;
		boolean updateMode = vo.getOprStatus()==2;
		CompanyVO company = vo.getCompany();
		DepartmentVO department = vo.getDepartment();
		ProjectVO project = vo.getProjectVO();
		ProjectPartnerVO partA = vo.getPartA();
		String sql;
		String where;
		int year = vo.getYear();
		where = "where fcompanyOid='" + escapeLiteral(company.getOid()) + "' and fyear=" + year ;
		if(department != null){
			where += " and fdepartment='" +escapeLiteral(department.getOid())+"'";
		}else{
			where += " and fdepartment is null ";
		}
		if(project != null){
			where += " and fproject='" +escapeLiteral(project.getOid())+"'";
		}else{
			where += " and fproject is null ";
		}
		
		if(partA != null){
			where += " and fpartA='" +escapeLiteral(partA.getOid())+"'";
		}else{
			where += " and fpartA is null ";
		}
		
		
		// In view mode (oprStatus 0), or for the execution tab, the subjects shown are narrowed to
		// those with a non-zero line amount on this voucher.
		if(vo.getOprStatus() == 0 || "annualBudgetEditExcuteLine".equals(property)){
			queryS = " and foid in (  select line.fsubject from TAnnualBudgetEditLine line left join TAnnualBudgetEdit edit on edit.foid=line.fparent  where edit.foid='"+escapeLiteral(vo.getOid())+"' and line.fbudgetAmount != 0 )";
		}
		// parChild is 'par' when fstruid is exactly four characters long and 'ch' otherwise. For
		// example, "0101" gives par and "010101" gives ch.
		rows = this.getBfpDao().findBySQL("select foid subjectOid,fbalancePayments balancePayments,fCode subjectCode,fName subjectName,fleaf leaf,fstruid struId ,CASE len(fstruid)  WHEN  4 THEN 'par'  ELSE 'ch' END parChild " +
				" from TBudgetItems where FENABLE=1 and fbalancePayments in (1,2)  "+queryS+" order by fstruid asc ",true);

		/**
		 * 修改基础版：取当前单据的明细金额呈现，并计算合计。
		 */
		if(updateMode && !modify){
			// Stored amounts are divided by 10000 and converted to two decimals. For example, a
			// stored 1234567 shows as 123.46.
			sql = "select fsubject,fmonth,Convert(decimal(18,2),fbudgetAmount / 10000) budgetAmount "+
				  " from tAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getOid())+"'";
			List lists =this.getBfpDao().findBySQL(sql,true);
			if(rows != null){
				Iterator it =rows.iterator();
				while(it.hasNext()){
					Map item = (Map)it.next();
					// When the voucher has no lines, each row keeps only its subject columns, with
					// no M keys and no sum.
					if(lists == null || lists.size() == 0){
						continue;
					}
					BigDecimal amount = BigDecimal.ZERO;
					Iterator it1 = lists.iterator();
					while(it1.hasNext()){

						Map adItem = (Map)it1.next();
						// Each line of this subject writes "M" plus its month, so month 3 with 50
						// gives "M3" = 50. The line also adds to the subject's sum.
						if(item.get("subjectOid").equals(adItem.get("fsubject"))){
							Object month =  adItem.get("fmonth");
							BigDecimal budgetAmount =(adItem.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) adItem.get("budgetAmount"));
							String title = "M"+month.toString();
							item.put(title, budgetAmount);
							amount = amount.add(budgetAmount);
						}
					}
					item.put("sum", amount);
				}
				return rows;
			}
		/**
		 * 修订版明细：呈现基础版、上期修订版、执行数及本期金额。
		 */
		}else if(modify && "annualBudgetEditLine".equals(property)){//是修订版 的单据
			// Each total is reset at the start of its own block before it accumulates, so no row
			// inherits another row's total. When a source list is empty, its total stays zero.
			BigDecimal sum=BigDecimal.ZERO;
			BigDecimal sumbefore=BigDecimal.ZERO;
			BigDecimal sumexcu=BigDecimal.ZERO;
			BigDecimal sumbase=BigDecimal.ZERO;
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			int currentYear = calendar.get(Calendar.YEAR);
			int currentMonth = calendar.get(Calendar.MONTH) + 1;
			
			// autoUpdate is true only when the voucher's year is the current calendar year and the
			// setting holds Boolean true.
			Boolean autoUpdate = (currentYear==year) && ((Boolean)BudgetSettingNewUtil.getInstance().getSettingValue("autoUpdateMonthBudgetWhenReviseYearBudget", vo.getCompany(), vo.getProject())).booleanValue();
			
			String baseOid =null;
			if(vo.getVersion()>10){
				// The base version is the first voucher found with FVERSION 10 for the same key.
				// If there is none, baseOid stays null, and escapeLiteral returns null, which
				// string concatenation writes as null inside the quotes.
				List list = this.getBfpDao().findBySQL("select top 1 foid from TANNUALBUDGETEDIT "+where + " and FVERSION=10");
				if(list != null && !list.isEmpty()){
					list = (List)list.get(0);
					baseOid = (String)list.get(0);
				}
			}
			
			//上期基础确定版本金额信息
			sql = "select fsubject,fmonth,Convert(decimal(18,2),fbudgetAmount / 10000) budgetAmount "+
			      " from tAnnualBudgetEditLine where fparent='"+escapeLiteral(baseOid)+"'";
			List basis = this.getBfpDao().findBySQL(sql,true);
			//上期修订版本金额信息
			sql = "select fsubject,fmonth,Convert(decimal(18,2),fbudgetAmount / 10000) budgetAmount "+
			     " from tAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getSrcVoucherOid())+"'";
			List befores = this.getBfpDao().findBySQL(sql,true);
			//科目的预算实际使用信息
			sql =  " select fsubject ,fmonth,Convert(decimal(18,2),(fusingBudgetAmount+fusedBudgetAmount)/10000)  applyExecuteAmount,  Convert(decimal(18,2),FbudgetExecuteAmount/10000) paymentExecuteAmount"
				+ " from TAnnualBudgetBook " + where+" order by fmonth desc ";
			// Create mode fills the editable "M" keys from the previous revision. Edit mode,
			// further down, fills them from this voucher's own lines.
			if(createMode){ //是新增状态
				List execs  = this.getBfpDao().findBySQL(sql,true);
				if(rows != null){
					Iterator it =rows.iterator();
					while(it.hasNext()){
						Map item = (Map)it.next();
						if(basis == null || basis.size() == 0){//基础信息没有数据
						}else{//基础信息存在
							sumbase=BigDecimal.ZERO;
							Iterator it1 = basis.iterator();
							while(it1.hasNext()){
								Map basisItems = (Map)it1.next();
								// Base-version amounts go under "M<month>base", and sumbase totals
								// them for this subject.
								if(item.get("subjectOid").equals(basisItems.get("fsubject"))){
									Object month =  basisItems.get("fmonth");
									BigDecimal budgetAmount =(basisItems.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("budgetAmount"));
									String title = "M"+month.toString()+"base";
									item.put(title, budgetAmount);
									sumbase = sumbase.add(budgetAmount);
								}
							}
						}
						
						if(befores == null || befores.size() == 0){ //修订信息没有数据
						}else{//修订信息存在
							sumbefore = BigDecimal.ZERO;
							sum=BigDecimal.ZERO;
							Iterator it1 = befores.iterator();
							while(it1.hasNext()){
								Map beforeItems = (Map)it1.next();
								if(item.get("subjectOid").equals(beforeItems.get("fsubject"))){
									Object month =  beforeItems.get("fmonth");
									BigDecimal budgetAmount =(beforeItems.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) beforeItems.get("budgetAmount"));
									String title = "M"+month.toString();
									// With autoUpdate on, months up to the current month take the
									// execution figure chosen by execteType instead of the
									// previous revision's amount. For example, in May, M1 to M5
									// get execution figures and M6 to M12 keep the revision
									// amounts. The replaced value also goes into the before key
									// and both totals.
									if(autoUpdate&&Integer.valueOf(month.toString())<=currentMonth){
										if(execs != null&&execs.size() != 0){
											// The four-argument lookup returns zero when no
											// execution row matches the subject and month.
											budgetAmount = findAmountbySubject(execs,item.get("subjectOid").toString(),month.toString(),execteType);
										}
										item.put(title, budgetAmount);
									}else{
										item.put(title, budgetAmount);
									}
									item.put(title+"before", budgetAmount);
									sumbefore = sumbefore.add(budgetAmount);
									sum = sum.add(budgetAmount);
								}
							}
						}
						//实际信息有
						if(execs == null || execs.size() == 0){
						}else{
							sumexcu = BigDecimal.ZERO;
							Iterator it1 = execs.iterator();
							while(it1.hasNext()){
								Map excuItems = (Map)it1.next();
								if(item.get("subjectOid").equals(excuItems.get("fsubject"))){
									Object month =  excuItems.get("fmonth");
									// The execution column always reads applyExecuteAmount here,
									// whatever execteType is, and stores it under "M<month>excu".
									BigDecimal paymentExecuteAmount =(excuItems.get("applyExecuteAmount") ==null ?  BigDecimal.ZERO :(BigDecimal)excuItems.get("applyExecuteAmount"));
									String title = "M"+month.toString()+"excu";
									item.put(title, paymentExecuteAmount);
									sumexcu = sumexcu.add(paymentExecuteAmount);
								}
							}
						}
						// All four totals are written for every row, with zeros where a source
						// list had no matching entries.
						item.put("sum", sum);
						item.put("sumbase", sumbase);
						item.put("sumexcu", sumexcu);
						item.put("sumbefore", sumbefore);
					}
	
					return rows;
				}
			}else{//非新增状态
				sql =  " select fsubject ,fmonth,Convert(decimal(18,2),(fusingBudgetAmount+fusedBudgetAmount)/10000)  applyExecuteAmount,  Convert(decimal(18,2),FbudgetExecuteAmount/10000) paymentExecuteAmount"
					+ " from TAnnualBudgetBook " + where+" order by fmonth desc ";

				// Execution rows are read in the same way as in create mode, with the same key
				// filter.
				List execs  = this.getBfpDao().findBySQL(sql,true);
				//当前单据明细信息
				sql = "select fsubject,fmonth,Convert(decimal(18,2),fbudgetAmount / 10000) budgetAmount "+
				" from tAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getOid())+"' and fbudgetAmount !=0 ";
				// Only non-zero lines are read, so a month with zero on this voucher gets no "M"
				// key and no comparison keys.
				List currents = this.getBfpDao().findBySQL(sql,true);
				
				if(rows != null){
					Iterator it =rows.iterator();
					while(it.hasNext()){
						Map item = (Map)it.next();
						if(basis == null || basis.size() == 0){//基础信息没有数据
						}else{//基础信息存在
							sumbase=BigDecimal.ZERO;
							Iterator it1 = basis.iterator();
							while(it1.hasNext()){

								Map basisItems = (Map)it1.next();
								if(item.get("subjectOid").equals(basisItems.get("fsubject"))){
									Object month =  basisItems.get("fmonth");
									BigDecimal budgetAmount =(basisItems.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("budgetAmount"));
									String title = "M"+month.toString()+"base";
									item.put(title, budgetAmount);
									sumbase = sumbase.add(budgetAmount);
								}
							}
						}
						
						if(befores == null || befores.size() == 0){ //修订信息没有数据
						}else{//修订信息存在
							sumbefore = BigDecimal.ZERO;
							sum = BigDecimal.ZERO;
							Iterator it1 = befores.iterator();
							while(it1.hasNext()){
								Map beforeItems = (Map)it1.next();
								if(item.get("subjectOid").equals(beforeItems.get("fsubject"))){
									Object month =  beforeItems.get("fmonth");
									BigDecimal budgetAmount =(beforeItems.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) beforeItems.get("budgetAmount"));
									String title = "M"+month.toString();
									// In edit mode the previous revision only fills the before
									// keys, because the "M" keys come from this voucher's own
									// lines below.
									item.put(title+"before", budgetAmount);
									sumbefore = sumbefore.add(budgetAmount);
								}
							}
						}
						
						if(currents == null || currents.size() == 0){
						}else{
							BigDecimal amount = BigDecimal.ZERO;
							sum = BigDecimal.ZERO;
							Iterator it1 = currents.iterator();
							while(it1.hasNext()){
								Map adItem = (Map)it1.next();
								if(item.get("subjectOid").equals(adItem.get("fsubject"))){
									Object month =  adItem.get("fmonth");
									BigDecimal budgetAmount =(adItem.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) adItem.get("budgetAmount"));
									String title = "M"+month.toString();
									item.put(title, budgetAmount);
									sum = sum.add(budgetAmount);
									
									//本期与上期修订版比较，增加标红，减少标绿
									BigDecimal amountZ = findAmountbySubject(befores,item.get("subjectOid").toString(),month.toString());
									BigDecimal diff = budgetAmount.subtract(amountZ);
									if(diff.compareTo(BigDecimal.ZERO)>0){
										// A color key is set only when the amount differs from the
										// previous revision; an equal amount gets no Color key.
										item.put(title+"Color", "#F75A40");
									}else if(diff.compareTo(BigDecimal.ZERO)<0){
										item.put(title+"Color", "#81CD60");
									}
										
									//本期预算与基础版预算比较，计算调整比例
									BigDecimal amountB = findAmountbySubject(basis,item.get("subjectOid").toString(),month.toString());
									diff = budgetAmount.subtract(amountB);
									if(diff.compareTo(BigDecimal.ZERO) != 0&&amountB.compareTo(BigDecimal.ZERO)!=0){
										// rate is (current minus base) times 100 divided by base,
										// at 2 decimals with half-up rounding. For example, base
										// 80 and current 100 give 25.00. It is skipped when the
										// base is zero, which avoids division by zero, and when
										// the difference is zero.
										BigDecimal rate = diff.multiply(new BigDecimal(100)).divide(amountB,2,BigDecimal.ROUND_HALF_UP);
										item.put(title+"rate", rate);
									}
								}
							}
							item.put("sum", amount);
						}
						if(execs == null || execs.size() == 0){
						}else{
							sumexcu = BigDecimal.ZERO;
							Iterator it1 = execs.iterator();
							while(it1.hasNext()){
								Map excuItems = (Map)it1.next();
								if(item.get("subjectOid").equals(excuItems.get("fsubject"))){
									Object month =  excuItems.get("fmonth");
									BigDecimal paymentExecuteAmount =(excuItems.get("applyExecuteAmount") ==null ?  BigDecimal.ZERO :(BigDecimal)excuItems.get("applyExecuteAmount"));
									String title = "M"+month.toString()+"excu";
									item.put(title, paymentExecuteAmount);
									sumexcu = sumexcu.add(paymentExecuteAmount);
								}
							}
						}
						// sumdiff is the current total minus the previous-revision total. For
						// example, 120 and 100 give 20.
						item.put("sum", sum);
						item.put("sumbase", sumbase);
						item.put("sumexcu", sumexcu);
						item.put("sumbefore", sumbefore);
						item.put("sumdiff", sum.subtract(sumbefore));
						// sumrate uses the same formula as the monthly rate, applied to the row
						// totals. It is left out when sumbase is zero or the totals are equal.
						BigDecimal sub = sum.subtract(sumbase);
						if(sub.compareTo(BigDecimal.ZERO)!=0&&sumbase.compareTo(BigDecimal.ZERO)!=0){
							BigDecimal rate = sub.multiply(new BigDecimal(100)).divide(sumbase,2,BigDecimal.ROUND_HALF_UP);
							item.put("sumrate" , rate);
						}
					}
					return rows;
				}
				
			}
			

		}else if(createMode && !modify){
			// A new base version starts every subject at M1 to M12, each holding the string "0"
			// rather than a BigDecimal, and with no sum key.
			if(rows != null){
				Iterator it =rows.iterator();
				while(it.hasNext()){
					Map item = (Map)it.next();
					for(int i=1;i<=12;i++){
						item.put("M"+i, "0");
					}
				}
				return rows;
			}
			
		}else if(vo.getOprStatus() == 0 && "annualBudgetEditLine".equals(property) ){
			// View mode shows only this voucher's non-zero line amounts, with a per-subject sum.
			sql = "select fsubject,fmonth,Convert(decimal(18,2),fbudgetAmount / 10000) budgetAmount "+
			" from tAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getOid())+"' and fbudgetAmount !=0 ";
			List lists =this.getBfpDao().findBySQL(sql,true);
			if(rows != null){
				Iterator it =rows.iterator();
				while(it.hasNext()){
					Map item = (Map)it.next();
					if(lists == null || lists.size() == 0){
						continue;
					}
					BigDecimal amount = BigDecimal.ZERO;
					Iterator it1 = lists.iterator();
					while(it1.hasNext()){

						Map adItem = (Map)it1.next();
						if(item.get("subjectOid").equals(adItem.get("fsubject"))){
							Object month =  adItem.get("fmonth");
							BigDecimal budgetAmount =(adItem.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) adItem.get("budgetAmount"));
							String title = "M"+month.toString();
							item.put(title, budgetAmount);
							amount = amount.add(budgetAmount);
						}
					}
					item.put("sum", amount);
				}
				return rows;
			}
			
		}else if(vo.getOprStatus() == 0 && "annualBudgetEditExcuteLine".equals(property)){
			sql = "select fsubject,fmonth,Convert(decimal(18,2),fbudgetAmount / 10000) budgetAmount "+
			" from tAnnualBudgetEditLine where fparent='"+escapeLiteral(vo.getOid())+"'";
			List basis =this.getBfpDao().findBySQL(sql,true);
			sql =  " select fsubject ,fmonth,Convert(decimal(18,2),(fusingBudgetAmount+fusedBudgetAmount)/10000)  applyExecuteAmount,  Convert(decimal(18,2),FbudgetExecuteAmount/10000) paymentExecuteAmount"
				+ " from TAnnualBudgetBook " + where+" order by fmonth desc ";
			List execs  = this.getBfpDao().findBySQL(sql,true);
			if(rows != null){
				Iterator it =rows.iterator();
				while(it.hasNext()){
					Map item = (Map)it.next();
					// When the voucher has no lines, the rows get no amount keys.
					if(basis == null || basis.size() == 0){
						continue;
					}
					BigDecimal sumBudget = BigDecimal.ZERO;
					BigDecimal sumExcu = BigDecimal.ZERO;
					Iterator it1 = basis.iterator();
					while(it1.hasNext()){

						Map basisItems = (Map)it1.next();
						if(item.get("subjectOid").equals(basisItems.get("fsubject"))){
							Object month =  basisItems.get("fmonth");
							BigDecimal budgetAmount =(basisItems.get("budgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("budgetAmount"));
							String title = "M"+month.toString();
							item.put(title, budgetAmount);
							// The execution figure follows execteType: "2" selects the payment
							// amount and anything else the apply amount. A missing figure is zero,
							// so for example budget 100 with no execution gives diff 100 and excu
							// 0.
							BigDecimal execAmount = findAmountbySubject(execs,item.get("subjectOid").toString(),month.toString(),execteType);
							BigDecimal diff = budgetAmount.subtract(execAmount);
							item.put(title+"diff", diff);
							item.put(title+"excu", execAmount);
							// The rate is execution times 100 divided by budget, with 2 decimals
							// passed to NumberUtils.div. The same formula applies to the totals
							// below.
							item.put(title+"rate", NumberUtils.div( NumberUtils.mul(execAmount,new BigDecimal(100)), budgetAmount, 2));
							sumBudget = sumBudget.add(budgetAmount);
							sumExcu  = sumExcu.add(execAmount);
						}
					}
					item.put("sum", sumBudget);
					item.put("sumexcu", sumExcu);
					item.put("sumdiff", sumBudget.subtract(sumExcu));
					item.put("sumrate" , NumberUtils.div( NumberUtils.mul(sumExcu,new BigDecimal(100)), sumBudget, 2));
				}
				
			}
			return rows;
		}
		
		// Any other combination, such as a revision with a property other than
		// annualBudgetEditLine, returns the subject rows without amounts.
		return rows;
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example a'b
	 * becomes a''b. Null in gives null out.
	 */
	private static String escapeLiteral(Object value){
		return value == null ? null : value.toString().replace("'", "''");
	}
	
	/**
	 * Returns the first execution row matching the subject and month, with the month compared as
	 * the text of fmonth. execteType "2" reads paymentExecuteAmount, and any other value, null
	 * included, reads applyExecuteAmount. No match, or a null or empty list, gives zero.
	 */
	private BigDecimal findAmountbySubject(List execs,String subject,String month,String execteType){
		BigDecimal amount = BigDecimal.ZERO;
		if(execs == null || execs.size() == 0){
			return amount;
		}
		Iterator it1 = execs.iterator();
		while(it1.hasNext()){
			Map excuItems = (Map)it1.next();
			if(subject.equals(excuItems.get("fsubject"))&&month.equals(excuItems.get("fmonth").toString())){

				if(("2").equals(execteType)){
					BigDecimal paymentExecuteAmount =(excuItems.get("paymentExecuteAmount") ==null ? BigDecimal.ZERO :(BigDecimal)excuItems.get("paymentExecuteAmount"));
					return paymentExecuteAmount;
				}else{
					BigDecimal paymentExecuteAmount =(excuItems.get("applyExecuteAmount") ==null ? BigDecimal.ZERO :(BigDecimal)excuItems.get("applyExecuteAmount"));
					return paymentExecuteAmount;
				}
			}
				
		}
		return amount;
	}
	
	/**
	 * Works like the four-argument lookup but reads budgetAmount, so it serves the
	 * previous-revision and base line lists. No match gives zero.
	 */
	private BigDecimal findAmountbySubject(List execs,String subject,String month){
		BigDecimal amount = BigDecimal.ZERO;
		if(execs == null || execs.size() == 0){
			return amount;
		}
		Iterator it1 = execs.iterator();
		while(it1.hasNext()){
			Map excuItems = (Map)it1.next();
			if(subject.equals(excuItems.get("fsubject"))&&month.equals(excuItems.get("fmonth").toString())){
				BigDecimal budgetAmount =(excuItems.get("budgetAmount")==null?BigDecimal.ZERO:(BigDecimal)excuItems.get("budgetAmount"));
				return budgetAmount;
			}
				
		}
		return amount;
	}
	
	/**
	 * Returns true for input that is not an AnnualBudgetEditVO, and false for a version of 10 or
	 * below. For revisions, it returns false as soon as one period's leaf totals fail
	 * checkAdjustByString with adjustR and code, or as soon as a period with a zero base has a
	 * non-zero revised total.
	 */
	public boolean checkAdjustAmountTotal(IBfpValueObject annualBudgetEditVO,int adjustR,String code) throws BfpException{
		if(annualBudgetEditVO instanceof AnnualBudgetEditVO){
			// adjustR becomes an exact BigDecimal percentage, for example 10 becomes 10, which
			// checkAdjustByString then compares with the computed rate.
			BigDecimal adjustRate= new BigDecimal(adjustR+"");
			AnnualBudgetEditVO  vo = (AnnualBudgetEditVO) annualBudgetEditVO;
			CompanyVO company = vo.getCompany();
			ProjectVO project = vo.getProjectVO();
			DepartmentVO department = vo.getDepartment();
			ProjectPartnerVO partA = vo.getPartA();
			BigDecimal sumbase = BigDecimal.ZERO,sum = BigDecimal.ZERO;
			if(vo != null){
				if(vo.getAnnualBudgetEditLine() == null){
					setDatasAnnualBudgetLines(vo);
				}	
				int year = vo.getYear();
				String where = "where fcompanyOid='" + escapeLiteral(company.getOid()) + "' and fyear=" + year ;
				if(department != null){
					where += " and fdepartment='" +escapeLiteral(department.getOid())+"'";
				}else{
					where += " and fdepartment is null ";
				}
				if(project != null){
					where += " and fproject='" +escapeLiteral(project.getOid())+"'";
				}else{
					where += " and fproject is null ";
				}
				if(partA != null){
					where += " and fpartA='" +escapeLiteral(partA.getOid())+"'";
				}else{
					where += " and fpartA is null ";
				}
				String baseOid = "",sql="";
				
				if(vo.getVersion()>10){
					// Finds the base version in the same way as the grid builder. If none is
					// found, baseOid stays empty, the base query finds nothing matching, and every
					// sumbase below stays zero.
					List list = this.getBfpDao().findBySQL("select top 1 foid from TANNUALBUDGETEDIT "+where + " and FVERSION=10");
					if(list != null && !list.isEmpty()){
						list = (List)list.get(0);
						baseOid = (String)list.get(0);
					}
					short num = 0;
					if(vo.getBudgetAdjustClassify()==1){
						// The setting is cast to Short. 4 means yearly, 3 half-yearly, 2
						// quarterly, and any other value monthly checking.
						num = (Short)BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetWeekN", vo.getCompany(), vo.getProject());
					}else{
						num =(Short) BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetWeekW", vo.getCompany(), vo.getProject());
					}
					// The lines are copied and then sorted by subject oid and month, so the
					// running sums below walk each subject's months in order.
					List questions = sortQuestionDatas(new ArrayList(vo.getAnnualBudgetEditLine()));
					/**
					 * 基础版
					 */
					sql = "select fsubject ,fmonth ,fbudgetAmount  "
						+ " from Tannualbudgeteditline where fparent='"+escapeLiteral(baseOid)+"'  ";
					List basis =this.getBfpDao().findBySQL(sql,true);
					//按年度
					if(num==4){
						Iterator it = questions.iterator();
						while(it.hasNext()){
							AnnualBudgetEditLineVO line = (AnnualBudgetEditLineVO)it.next();
							//判断是不是明细科目
							if(line.getBudgetSubject().isLeaf()){
								sum = sum.add(line.getBudgetAmount());
								if(basis != null && basis.size() != 0){
									Iterator it1 = basis.iterator();
									while(it1.hasNext()){
										Map basisItems = (Map)it1.next();
										if(basisItems.get("fmonth").toString().equals(line.getMonth()+"")&&line.getBudgetSubject().getOid().equals(basisItems.get("fsubject").toString())){
											BigDecimal budgetAmount =(basisItems.get("fbudgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("fbudgetAmount"));
											sumbase = sumbase.add(budgetAmount);
										}
									}
								}
								
								
							}
						}
						
						if(sumbase.compareTo(BigDecimal.ZERO)!=0){
							if(!checkAdjustByString(sum,sumbase,adjustRate,code)){
								return false;
							}else{
								return true;
							}
						}else{
							if(sum.compareTo(BigDecimal.ZERO) != 0){
								return false;
							}else{
								return true;
							}
						}
					}else if(num==3){//按半年度
						Iterator it = questions.iterator();
						while(it.hasNext()){
							AnnualBudgetEditLineVO line = (AnnualBudgetEditLineVO)it.next();
							//判断是不是明细科目
							if(line.getBudgetSubject().isLeaf()){
								sum = sum.add(line.getBudgetAmount());
								if(basis != null && basis.size() != 0){
									Iterator it1 = basis.iterator();
									while(it1.hasNext()){
										Map basisItems = (Map)it1.next();
										if(basisItems.get("fmonth").toString().equals(line.getMonth()+"")&&line.getBudgetSubject().getOid().equals(basisItems.get("fsubject").toString())){
											BigDecimal budgetAmount =(basisItems.get("fbudgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("fbudgetAmount"));
											sumbase = sumbase.add(budgetAmount);
										}
									}
								}
								
								// At month 6 or 12, the sums gathered for the subject are checked
								// and then reset. For example, months 1 to 6 totalling 600 against
								// a base of 500 give a rate of 20.00, which is compared with
								// adjustRate. This relies on each subject having lines for months
								// 6 and 12; otherwise its unchecked sums carry into the next
								// subject.
								if(line.getMonth()%6==0){
									if(sumbase.compareTo(BigDecimal.ZERO)!=0){
										if(!checkAdjustByString(sum,sumbase,adjustRate,code)){
											return false;
										}else{
											
										}
									}else{
										if(sum.compareTo(BigDecimal.ZERO) != 0){
											return false;
										}else{
											
										}
									}
									sum=BigDecimal.ZERO;
									sumbase=BigDecimal.ZERO;
								}
								
							}
						}
						
						return true;
						
					}else if(num==2){//按季度
						
						Iterator it = questions.iterator();
						while(it.hasNext()){
							AnnualBudgetEditLineVO line = (AnnualBudgetEditLineVO)it.next();
							//判断是不是明细科目
							if(line.getBudgetSubject().isLeaf()){
								sum = sum.add(line.getBudgetAmount());
								if(basis != null && basis.size() != 0){
									Iterator it1 = basis.iterator();
									while(it1.hasNext()){
										Map basisItems = (Map)it1.next();
										if(basisItems.get("fmonth").toString().equals(line.getMonth()+"")&&line.getBudgetSubject().getOid().equals(basisItems.get("fsubject").toString())){
											BigDecimal budgetAmount =(basisItems.get("fbudgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("fbudgetAmount"));
											sumbase = sumbase.add(budgetAmount);
										}
									}
								}
								
								// Quarterly checking works like half-yearly checking, with the
								// check and reset at months 3, 6, 9 and 12.
								if(line.getMonth()%3==0){
									if(sumbase.compareTo(BigDecimal.ZERO)!=0){
										if(!checkAdjustByString(sum,sumbase,adjustRate,code)){
											return false;
										}else{
											
										}
									}else{
										if(sum.compareTo(BigDecimal.ZERO) != 0){
											return false;
										}else{
											
										}
									}
									sum=BigDecimal.ZERO;
									sumbase=BigDecimal.ZERO;
								}
								
							}
						}
						
						return true;
						
					}else{//按月度
						// Monthly checking happens inside the base-row match. A leaf line with no
						// base row for its subject and month is never checked on its own, and its
						// amount carries into the next matched line's sum.
						Iterator it = questions.iterator();
						while(it.hasNext()){
							AnnualBudgetEditLineVO line = (AnnualBudgetEditLineVO)it.next();
							//判断是不是明细科目
							if(line.getBudgetSubject().isLeaf()){
								sum = sum.add(line.getBudgetAmount());
								if(basis != null && basis.size() != 0){
									Iterator it1 = basis.iterator();
									while(it1.hasNext()){
										Map basisItems = (Map)it1.next();
										if(basisItems.get("fmonth").toString().equals(line.getMonth()+"")&&line.getBudgetSubject().getOid().equals(basisItems.get("fsubject").toString())){
											BigDecimal budgetAmount =(basisItems.get("fbudgetAmount") == null ? BigDecimal.ZERO :(BigDecimal) basisItems.get("fbudgetAmount"));
											sumbase = sumbase.add(budgetAmount);
											if(sumbase.compareTo(BigDecimal.ZERO)!=0){
												if(!checkAdjustByString(sum,sumbase,adjustRate,code)){
													return false;
												}else{
													
												}
											}else{
												if(sum.compareTo(BigDecimal.ZERO) != 0){
													return false;
												}else{
													
												}
											}
											sum=BigDecimal.ZERO;
											sumbase=BigDecimal.ZERO;
										}
									}
								}
								
							}
						}
						
						return true;
					}
					
				}else{
					return false;
				}
				
			}
		}
		
		return true;
	}
	
	/**
	 * The rate is the absolute value of (sum minus sumbase) times 100 divided by sumbase, at 2
	 * decimals. For example, sum 110, base 100 and adjustRate 10 give rate 10.00: ">" returns
	 * false, and "≥" and "=" return true, because compareTo ignores scale. A zero sumbase returns
	 * true.
	 */
	public boolean checkAdjustByString(BigDecimal sum,BigDecimal sumbase,BigDecimal adjustRate ,String code){
		if(sumbase.compareTo(BigDecimal.ZERO)!=0){
			BigDecimal rate = sum.subtract(sumbase).multiply(new BigDecimal(100)).divide(sumbase,2,BigDecimal.ROUND_HALF_UP).abs();
			// A null, empty or ">" code means strictly greater. Because compareTo only returns -1,
			// 0 or 1, a result of 1 or more means greater than.
			if((">".equals(code)) || "".equals(code) ||code==null){
				if(rate.compareTo(adjustRate)>=1){
					return true;
				}else{
					return false;
				}
			}else if("<".equals(code)){
				// For "<", a result of -1 or less means the rate is strictly below adjustRate.
				if(rate.compareTo(adjustRate)<=-1){
					return true;
				}else{
					return false;
				}
			}else if("=".equals(code)){
				if(rate.compareTo(adjustRate)==0){
					return true;
				}else{
					return false;
				}
			}else if("≠".equals(code)){
				if(rate.compareTo(adjustRate)!=0){
					return true;
				}else{
					return false;
				}
			}else if("≥".equals(code)){
				if(rate.compareTo(adjustRate)>=0){
					return true;
				}else{
					return false;
				}
			}else if("≤".equals(code)){
				if(rate.compareTo(adjustRate)<=0){
					return true;
				}else{
					return false;
				}
			}
		}else{
			return true;
		}
		
		// Reached only for a code that none of the branches recognize, which then fails the check.
		return false;
	}
	
	/**
	 * Sorts the given list in place and returns the same list; null input returns null. Ordering
	 * compares subject oids as strings first and then months in ascending order, for example
	 * subject A month 2 comes before A month 10, which comes before B month 1.
	 */
	protected List sortQuestionDatas(List treeDatas){
		if(treeDatas == null){
			return treeDatas;
		}
		Collections.sort(treeDatas,new Comparator(){

			public int compare(Object o1, Object o2) {
				BudgetItemsVO s1 = ((AnnualBudgetEditLineVO)o1).getBudgetSubject();
				BudgetItemsVO s2 = ((AnnualBudgetEditLineVO)o2).getBudgetSubject();
				int m1 = ((AnnualBudgetEditLineVO)o1).getMonth();
				int m2 = ((AnnualBudgetEditLineVO)o2).getMonth();
				int t = s1.getOid().compareTo(s2.getOid());
				if(t!=0){
					return (s1.getOid().compareTo(s2.getOid()));
				}
				// Months run from 1 to 12, so the subtraction cannot overflow and gives the
				// ascending order.
				return m1-m2;
	
			}
			
		});
		return treeDatas;
	
	}
	
}
