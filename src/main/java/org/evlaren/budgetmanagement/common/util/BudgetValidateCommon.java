/*
 * Checks the amounts on a document's account lines against budget totals stored in tBudgetCommon,
 * returning warning text or throwing when a line would exceed an account's percentage limits.
 * validateBudget is the main path: it confirms budget control is enabled for the top group company
 * and checks required properties. It then takes each active, budgeted, nonzero line dated after
 * the enable period, finds the controlling account, requires an unlocked budget row and dispatches
 * by control grade to a month, season, half-year or year routine. Those routines keep running
 * totals per department, account and period in a map shared across one call, so a document's lines
 * are summed before getValidateInfo compares them with database sums. validateForRefer does the
 * same for a document that refers to another, seeding that map with negative amounts;
 * getBudgetList and the public getCtrlAcctInfo expose the same figures for display.
 */
package org.evlaren.budgetmanagement.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Declares no fields: every query goes through the DAO inherited from BfpDomain, and the
 * running-total map lives only for one validation call.
 */
public class BudgetValidateCommon extends BfpDomain implements IBudgetValidateCommon {

	/**
	 * Settings are read from the top group company's tBudgetSet row, so a subsidiary is first
	 * resolved upward. The result is false when no row exists or the flag column is null or equals
	 * the Integer 0; any other value counts as enabled.
	 */
	public boolean isEnableBud(CompanyVO companyVO) throws BfpException {
		if (!companyVO.isGroup()) {
			companyVO = findGroupCompanyVo(companyVO);
		}
		boolean isEnableBud = false;
		String sql = "select fisEnableBud from tBudgetSet where fcompanyoid = '" + companyVO.getOid() + "'";
		List<List> list = new ArrayList<List>();
		list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size()>0){
			List budList = list.get(0);
			isEnableBud = (budList.get(0) == null || budList.get(0).equals(0)) ? false : true;
		}
		return isEnableBud;
	}
	
	/**
	 * 功能:查询并返回最顶层公司集团VO
	 * @param cmp
	 * @throws SysException 
	 */
	private CompanyVO findGroupCompanyVo(CompanyVO cmp) throws SysException {
		CompanyVO vo = null;
		// Company struIds grow by four characters per level, so dropping the last four gives the
		// parent's struId: "00010002" looks up "0001". A struId shorter than four characters makes
		// substring throw StringIndexOutOfBoundsException.
		String struId = cmp.getStruId();
		String hql = "from CompanyVO where struId=?";
		List<CompanyVO> list = this.getBfpDao().findByHQL(hql, new Object[]{struId.substring(0, struId.length()-4)});
		if (list != null && list.size() > 0) {
			vo = list.get(0);
			if (vo.isGroup()==true) {
				return vo;
			} else {
				// The recursion climbs until a company flagged as group is found; if a lookup
				// finds no parent the method returns null.
				vo = findGroupCompanyVo(vo);
			}
		}
		return vo;
	}
	
	/**
	 * Returns an empty string at once when control is disabled. Otherwise it returns all warnings
	 * joined with "<br/>" and throws one combined exception holding every prohibition; isPay
	 * narrows the used amount to actual figures (see getUsedBudget).
	 */
	public String validateBudget(IBfpValueObject valueObject,boolean isPay) throws BfpException{

		if(!isEnableBud(valueObject.getCompany())){
			return "";
		}
		StringBuffer warnMsg = new StringBuffer();
		
		IBudgetCommonVO vo = (IBudgetCommonVO)valueObject;
		Collection<IAccountLineVO> lines = vo.getAccountLine();
		ArrayList exceptions = new ArrayList();
		if (lines != null && lines.size() > 0) {
			// checkProperty throws before any budget lookup when the department, a line's account
			// or its amount is missing, so the loop below can dereference them.
			this.checkProperty(vo);
			DepartmentVO deptVo = vo.getDept();
			CompanyVO companyVo = vo.getCompany();
			String project = vo.getProjectVO()==null ? "" : vo.getProjectVO().getOid();
			
			// Running totals keyed by department oid + account id + year + period suffix. Two
			// lines of 300 in month 1 and 200 in month 2 under seasonal control share the suffix
			// "one", so the second line is checked against 500.
			Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
			short status = vo.getStatus();
			boolean isSameBud = false;
			IBudgetCommonVO oldVo = null;
			//取原vo对象,在修改状态修改预算时使用
			if(status==2 || status==3){
				// For status 2 or 3 the saved version of the document is loaded, so amounts it
				// already contributed can be taken off the new totals (see getNewAcctData).
				oldVo = (IBudgetCommonVO)this.getBfpDao().findOriginalValueObject(valueObject);
			}
			if(oldVo != null){
				int newYear = vo.getYear();
				String oldProject = oldVo.getProjectVO()==null ? "" : oldVo.getProjectVO().getOid();
				int oldYear = oldVo.getYear();
				// Both versions count against the same budget only in the same year, and then only
				// with the same non-empty project, or with no project on either side and
				// departments that isSameDeptBud maps to one budget.
				if(oldYear==newYear && ((!"".equals(oldProject) && oldProject.equals(project)) || ("".equals(oldProject) && "".equals(project) && this.isSameDeptBud(newYear, oldVo.getDept(),deptVo, companyVo)))){	
					isSameBud = true;
				}
			}
			for (IAccountLineVO line : lines) {
				// Lines with operation status 3, lines marked unbudget, and lines whose amount is
				// null or zero are never checked.
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.isUnbudget()){
					continue;
				}
				
				int year = line.getYear();
				short month = line.getMonth();
				// A null amount is treated as zero, which the next test then skips.
				BigDecimal acctData = line.getAcctData() == null ? BigDecimal.ZERO : line.getAcctData();
				
				if (acctData.compareTo(BigDecimal.ZERO)==0) {
					continue;
				}
				
				/**
				 * 如果明细期间在启用期间前面，则不控制预算
				 */
				if(this.checkPreEnablePeriod(companyVo,year,month)){
					continue;
				}
				
				String acctId = "";
				String acctName = "";
				int forbidScale = 0;
				int warnScale = 0;
				int ctrlGrade = 0;
				String struid = "";
				// Yields the controlling account as id, name, forbid %, warn %, control grade and
				// struId. When null or empty, forbidScale stays 0 and the line is skipped below.
				List acctList = getCtrlAcctInfo(project,line);
				if(acctList != null && acctList.size()>0){
					acctId = acctList.get(0).toString();
					acctName = acctList.get(1).toString();
					forbidScale = Integer.parseInt(acctList.get(2).toString());
					warnScale = Integer.parseInt(acctList.get(3).toString());
					ctrlGrade = Integer.parseInt(acctList.get(4).toString());
					struid = acctList.get(5).toString();
				}
				
				// A forbid percentage of 0 means the account is not under budget control.
				if(forbidScale==0){
					continue;
				}
				
				// Throws at once, not collected, when no budget row exists for the exact month or
				// the row is locked.
				this.isExistBudget(project,acctId,acctName,companyVo,vo.getDept(),year,month);
				
				Map<String,String> msg = new HashMap<String,String>();
				
				// Grades 1 to 4 select month, season, half-year or year control; any other grade
				// leaves msg empty, so the line passes.
				if(ctrlGrade == 1){
					msg = validateByMonth(companyVo,project,deptVo,acctId,acctName,year,month,acctData,forbidScale,warnScale,struid,dataMap,isPay,oldVo,isSameBud);	
				}else if(ctrlGrade == 2){
					msg = validateBySeason(companyVo,project,deptVo,acctId,acctName,year,month,acctData,forbidScale,warnScale,struid,dataMap,isPay,oldVo,isSameBud);	
				}else if(ctrlGrade == 3){
					msg = validateByHalfYear(companyVo,project,deptVo,acctId,acctName,year,month,acctData,forbidScale,warnScale,struid,dataMap,isPay,oldVo,isSameBud);	
				}else if(ctrlGrade == 4){
					msg = validateByYear(companyVo,project,deptVo,acctId,acctName,year,month,acctData,forbidScale,warnScale,struid,dataMap,isPay,oldVo,isSameBud);	
				}
				
				if(msg != null && msg.size()>0){
					String warn = msg.get("warn");
					String prohibit = msg.get("prohibit");
					// getValidateInfo sets at most one of the two keys, so a line yields either a
					// warning or a prohibition.
					if(warn != null && !"".equals(warn)){
						warnMsg.append(warn+"<br/>");
					}else if(prohibit != null && !"".equals(prohibit)){
						// Prohibitions are collected so every failing line is reported together
						// instead of stopping at the first.
						exceptions.add(new BfpException(prohibit));
					} 
				}
			}
		}
		
		// Thrown only after every line has been examined; warnings from the same call are then not
		// returned.
		if (exceptions != null && exceptions.size() > 0) {
			throw this.getBfpException(exceptions);
		}
		return warnMsg.toString();
	}

	/**
	 * 功能：修改单据时，若原单据与当前单据属于同一预算且在同一控制期间内，
	 * 则从金额中减去原单据中结构码以struid开头的明细金额
	 * @return
	 * @throws BfpException
	 */
	private BigDecimal getNewAcctData(String project,CompanyVO cmpVo,DepartmentVO deptVo,String struid,int year,short month,BigDecimal acctData,int ctrlGrade,IBudgetCommonVO oldVo,boolean isSameBud) throws BfpException{
		// Without a shared budget the saved version's amounts are not counted in this period, so
		// nothing is subtracted.
		if(!isSameBud){
			return acctData;
		}
		// The period comparison applies only when the line year equals the old document's year; in
		// any other year the subtraction goes ahead. Year control (grade 4) in the same year
		// always subtracts.
		int oldYear = oldVo.getYear();
		if(oldYear == year){
			// oldMonth is the month of the whole saved document, not of one of its lines; under
			// grade 1 a different month means a different period.
			int oldMonth = oldVo.getMonth();
			if(ctrlGrade==1 && oldMonth!=month){
				return acctData;
			}
			// Returns unchanged when the two months fall in different quarters: month 5 with
			// oldMonth 2 meets the clause month>3 && month<=6 && oldMonth<=3, so no subtraction.
			if(ctrlGrade==2){
				if((month<=3 && oldMonth>3) || (month>3 && month<=6 && (oldMonth<=3 || oldMonth>6)) || (month>6 && month<=9 && (oldMonth<=6 || oldMonth>9)) || (month>9 && oldMonth<=9)){
					return acctData;
				}
			}else if(ctrlGrade==3){
				if((month<=6 && oldMonth>6) || (month>6 && oldMonth<=6)){
					return acctData;
				}
			}
		}
		// Sums the saved lines whose account struId starts with the controlling struId, that is,
		// the whole subtree under the controlling account.
		BigDecimal subtratSum = BigDecimal.ZERO;
		Collection<IAccountLineVO> oldLines = oldVo.getAccountLine();
		if(oldLines!=null && oldLines.size()>0){
			for(IAccountLineVO oldLine : oldLines){
				if(oldLine.isUnbudget()){
					continue;
				}
				String oldStruid = "";
				BigDecimal oldAcctData = oldLine.getAcctData();
				// The new document's project decides whether the saved lines' project accounts or
				// company accounts are read.
				if(project != null && !"".equals(project)){
					ProjectAccountLineVO acctInfo = oldLine.getProAccount();
					oldStruid = acctInfo.getStruId();
				}else {
					CmpAndProAccountLineVO acctInfo = oldLine.getCmpAccount();
					oldStruid = acctInfo.getStruId();
				}
				// A prefix test after trimming: struid "0001" matches "00010003" but not
				// "00020001". With old lines of 100 under "00010003" and 50 under "0002…", only
				// 100 is subtracted.
				if(oldStruid.trim().indexOf(struid.trim())==0){
					subtratSum = subtratSum.add(oldAcctData);
				}
			}
			// The result can be negative when the saved version held more than the new one; the
			// validators then compare a smaller total.
			acctData = acctData.subtract(subtratSum);
			return acctData;
		}
		return acctData;
	}
	
	/**
	 * 功能：判断两部门是否属于同一个预算
	 * 
	 * 比较原vo和当前vo的部门
	 * 当两个部门结构码相同或一个是另一个的下级时，属于同一预算；
	 * 否则比较两个部门所取到的预算部门是否相同
	 * @return
	 * @throws BfpException
	 */
	public boolean isSameDeptBud(int year,DepartmentVO oldDeptVO, DepartmentVO newDeptVO,CompanyVO cmpVo) throws BfpException{
		// Departments match when the struIds are equal or one is a prefix of the other, as with
		// "0001" and "00010002"; otherwise their budget departments are looked up.
		boolean isSame = false;
		String oldStruid = oldDeptVO.getStruId();
		String newStruid = newDeptVO.getStruId();
		// The prefix checks use substring only when the other struId is longer, so substring never
		// runs past the end.
		if(oldStruid.equals(newStruid)){
			isSame = true;
		}else if(oldStruid.length()>newStruid.length() && oldStruid.substring(0, newStruid.length()).equals(newStruid)){
			isSame = true;
		}else if(newStruid.length()>oldStruid.length() && newStruid.substring(0, oldStruid.length()).equals(oldStruid)){
			isSame = true;
		}else{
			// For each department, lists the non-project budget departments of that year whose
			// duty department is the department itself, one of its ancestors from DeptNodeCommon,
			// or blank.
			String sql = "select distinct fdutydept from tbudgetcommon where fProject is null and fyear="+year
			+" and (fDutyDept='"+oldDeptVO.getOid()+"' or fDutyDept in ("+new DeptNodeCommon().getParentDeptNode(cmpVo,oldDeptVO.getStruId())+") or fDutyDept is null or fDutyDept='') "
			+" union all "
			+" select distinct fdutydept from tbudgetcommon where fProject is null and fyear="+year
			+" and (fDutyDept='"+newDeptVO.getOid()+"' or fDutyDept in ("+new DeptNodeCommon().getParentDeptNode(cmpVo,newDeptVO.getStruId())+") or fDutyDept is null or fDutyDept='') ";
			List<List> list = this.getBfpDao().findBySQL(sql);
			// Needs at least two rows: row 0 is read as the old department's budget department and
			// row 1 as the new one's, and a null becomes the empty string before comparing.
			if(list != null && list.size()>1){
				List oldDeptList = list.get(0);
				String oldDept = oldDeptList.get(0)==null ? "" : (String)oldDeptList.get(0);
				List newDeptList = list.get(1);
				String newDept = newDeptList.get(0)==null ? "" : (String)newDeptList.get(0);
				if(oldDept.equals(newDept)){
					isSame = true;
				}
			}
		}
		return isSame;
	}
	
	/**
	 * The first line for a key takes the old-version deduction through getNewAcctData; later lines
	 * for the same key add to the stored total, so the deduction is applied only once per period.
	 */
	private Map<String,String> validateByMonth(CompanyVO cmpVo,String project,DepartmentVO deptVo,String acctId,String acctName,int year,short month,BigDecimal acctData,int forbidScale,int warnScale,String struid,Map<String,BigDecimal> dataMap,boolean isPay,IBudgetCommonVO oldVo,boolean isSameBud) throws BfpException{
		String department = deptVo.getOid();
		// Example key: department "D1", account "A1", year Y and month 3 give "D1A1" + Y + "3";
		// the parts are joined with no separator.
		String field = department+acctId+year+month;
		BigDecimal oldData = dataMap.get(field);
		if(oldData != null){
			acctData = acctData.add(oldData);
		}else {
			acctData = this.getNewAcctData(project,cmpVo,deptVo,struid,year,month,acctData,1,oldVo,isSameBud);
		}
		dataMap.put(field, acctData);
		
		Map<String,String> msgMap = this.getValidateInfo(cmpVo, project, deptVo, acctName, 
				year, String.valueOf(month), acctData, forbidScale, warnScale, struid, isPay,"月度");
		return msgMap;
	}
	
	/**
	 * Month 5 gives the month list "4,5,6" for the query and the key suffix "two".
	 */
	private Map<String,String> validateBySeason(CompanyVO cmpVo,String project,DepartmentVO deptVo,String acctId,String acctName,int year,short month,BigDecimal acctData,int forbidScale,int warnScale,String struid,Map<String,BigDecimal> dataMap,boolean isPay,IBudgetCommonVO oldVo,boolean isSameBud) throws BfpException{
		String department = deptVo.getOid();
		String months = getListMonth(month,"season");
		String field = department+acctId+year+getMonthField(month,"season");
		BigDecimal oldData = dataMap.get(field);
		if(oldData != null){
			acctData = acctData.add(oldData);
		}else {
			acctData = this.getNewAcctData(project,cmpVo,deptVo,struid,year,month,acctData,2,oldVo,isSameBud);
		}
		dataMap.put(field, acctData);
		
		Map<String,String> msgMap = this.getValidateInfo(cmpVo, project, deptVo, acctName, 
				year, months, acctData, forbidScale, warnScale, struid, isPay,"季度");
		return msgMap;
	}
	
	/**
	 * Month 8 gives the month list "7,8,9,10,11,12" and the key suffix "last".
	 */
	private Map<String,String> validateByHalfYear(CompanyVO cmpVo,String project,DepartmentVO deptVo,String acctId,String acctName,int year,short month,BigDecimal acctData,int forbidScale,int warnScale,String struid,Map<String,BigDecimal> dataMap,boolean isPay,IBudgetCommonVO oldVo,boolean isSameBud) throws BfpException{
		String department = deptVo.getOid();
		String months = getListMonth(month,"halfYear");
		String field = department+acctId+year+getMonthField(month,"halfYear");
		BigDecimal oldData = dataMap.get(field);
		if(oldData != null){
			acctData = acctData.add(oldData);
		}else {
			acctData = this.getNewAcctData(project,cmpVo,deptVo,struid,year,month,acctData,3,oldVo,isSameBud);
		}
		dataMap.put(field, acctData);
		
		Map<String,String> msgMap = this.getValidateInfo(cmpVo, project, deptVo, acctName, 
				year, months, acctData, forbidScale, warnScale, struid, isPay,"半年");
		return msgMap;
	}
	
	/**
	 * The year key has no period suffix, so every line of the account in that year adds to one
	 * total.
	 */
	private Map<String,String> validateByYear(CompanyVO cmpVo,String project,DepartmentVO deptVo,String acctId,String acctName,int year,short month,BigDecimal acctData,int forbidScale,int warnScale,String struid,Map<String,BigDecimal> dataMap,boolean isPay,IBudgetCommonVO oldVo,boolean isSameBud) throws BfpException{
		String department = deptVo.getOid();
		String months = "1,2,3,4,5,6,7,8,9,10,11,12";
		String field = department+acctId+year;
		BigDecimal oldData = dataMap.get(field);
		if(oldData != null){
			acctData = acctData.add(oldData);
		}else {
			acctData = this.getNewAcctData(project,cmpVo,deptVo,struid,year,month,acctData,4,oldVo,isSameBud);
		}
		dataMap.put(field, acctData);
		
		Map<String,String> msgMap = this.getValidateInfo(cmpVo, project, deptVo, acctName, 
				year, months, acctData, forbidScale, warnScale, struid, isPay,"年度");
		return msgMap;
	}
	
	/**
	 * 功能：取出所有符合当前期间树状结构码的已使用和占用预算的值
	 * @param cmpVo
	 * @param project
	 * @param deptVo
	 * @param struid
	 * @param year
	 * @param months
	 * @return
	 * @throws BfpException
	 */
	private List getUsedBudget(CompanyVO cmpVo,String project,DepartmentVO deptVo,String struid,int year,String months,boolean isPay) throws BfpException{
		List<List> list = new ArrayList<List>();
		// Returns one row: total budget, and the used amount made of actual plus in-progress
		// actual. isnull turns a sum over no rows into 0.
		StringBuffer sql = new StringBuffer(
				"select isnull(sum(comm.fbudget),0),isnull(sum(comm.factualing),0)+isnull(sum(comm.factual),0) ");
		// Outside payments, audited and auditing amounts also count as used, which lowers the
		// remaining budget.
		if(!isPay){
			sql.append("+isnull(sum(comm.fauditing),0)+isnull(sum(comm.faudited),0) ");
		}
		sql.append(" from tbudgetcommon comm ");
		// Project documents match on project alone; the others match the department, its ancestors
		// or a blank duty department within the company.
		if(project != null && !"".equals(project)){
			sql.append(" left join tprojectaccountline acct on comm.facctoid=acct.foid ")
			.append(" where comm.fProject='"+project+"' ");
		}else{
			sql.append(" left join tcmpandproaccountline acct on comm.facctoid=acct.foid ")
			.append(" where comm.fproject is null and (comm.fDutyDept='"+deptVo.getOid()+"' or comm.fDutyDept in ("+new DeptNodeCommon().getParentDeptNode(cmpVo,deptVo.getStruId())+
			") or comm.fDutyDept is null or comm.fDutyDept='') and comm.fcompanyoid='"+cmpVo.getOid()+"' ");
		}
		// Only leaf accounts under the controlling struId are summed, so a parent's total is the
		// sum of its subtree.
		sql.append(" and acct.fleaf=1 and acct.fstruid like '"+struid+"%' ")
			.append(" and comm.FYEAR='"+year+"' and comm.FMonth in("+months+") ");
		list = this.getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size()>0){
			return list.get(0);
		}
		// When the query gives no row the empty list comes back; getValidateInfo checks its size
		// before reading.
		return list;
		
	}
	
	/**
	 * 功能：取出按季度或半年控制时的相关月份
	 * @param month
	 * @return
	 */
	private String getListMonth(short month,String identifier){
		// An identifier other than "season" or "halfYear" returns the text 1=1. Month 11 under
		// "season" returns "10,11,12".
		String months = "1=1";
		if("season".equals(identifier)){
			if(month<4){
				months = "1,2,3";
			}else if(month<7){
				months = "4,5,6";
			}else if(month<10){
				months = "7,8,9";
			}else {
				months = "10,11,12";
			}
		}else if("halfYear".equals(identifier)){
			if(month<7){
				months = "1,2,3,4,5,6";
			}else {
				months = "7,8,9,10,11,12";
			}
		}
		return months;
	}
	
	/**
	 * 功能：校验科目在该年月是否已做预算且未锁定，否则抛出异常
	 * @param cmpVo
	 * @throws BfpException 
	 */
	private void isExistBudget(String project,String acctId,String acctName,CompanyVO cmpVo,DepartmentVO deptVO,int year,short month) throws BfpException{
		// The budget row must exist for the exact month even under season, half-year or year
		// control.
		StringBuffer sql = new StringBuffer("select fstate from tBudgetCommon where fAcctOid='");
		sql.append(acctId)
			.append("' and fyear="+year+" and fmonth="+month);
		List<List> list = new ArrayList<List>();
		if(project != null && !project.equals("")){
			sql.append("and fProject='"+project+"'");
		}else{
			sql.append("and fProject is null ")
			.append(" and (fDutyDept='"+deptVO.getOid()+"' or fDutyDept in ("+new DeptNodeCommon().getParentDeptNode(cmpVo,deptVO.getStruId())+
					") or fDutyDept is null or fDutyDept='')");
		}
		list = this.getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			// Only the first row's state is read; 1 means locked.
			int state = (Integer)list.get(0).get(0);
			if(state == 1){
				throw new BfpException(acctName+"在"+year+"年"+month+"月的预算已锁定，请核实。");
			}
		}else{
			// No matching row means the account has no budget for that month, and saving is
			// refused.
			throw new BfpException(acctName+"在"+year+"年"+month+"月未做预算，请核实。");
		}
	}
	
	/**
	 * 功能：取出按季度或半年控制时的期间标识：one、two、thr、four、first、last
	 * @param month
	 * @return
	 */
	private String getMonthField(short month,String identifier){
		// The labels only distinguish map keys; an unknown identifier gives "", which makes the
		// key equal to the year key.
		String months = "";
		if("season".equals(identifier)){
			if(month<4){
				months = "one";
			}else if(month<7){
				months = "two";
			}else if(month<10){
				months = "thr";
			}else {
				months = "four";
			}
		}else if("halfYear".equals(identifier)){
			if(month<7){
				months = "first";
			}else {
				months = "last";
			}
		}
		return months;
	}
	
	/**
	 * When the two documents have different departments it falls back to validateBudget with isPay
	 * false. Otherwise it seeds the totals with negative amounts from the referred document, so
	 * amounts passed on from it are not counted twice. Messages are joined with a literal
	 * backslash-n, and all prohibitions are thrown as one exception.
	 */
	public String validateForRefer(IBfpValueObject srcObject,IBfpValueObject referObject,boolean isSrcAdd) throws BfpException{
		StringBuffer warnMsg = new StringBuffer();
		StringBuffer prohibitMsg = new StringBuffer();
		IBudgetCommonVO srcVo = (IBudgetCommonVO)srcObject;
		IBudgetCommonVO referVo = (IBudgetCommonVO)referObject;
		Collection<IAccountLineVO> srcLines = srcVo.getAccountLine();
		Collection<IAccountLineVO> referLines = referVo.getAccountLine();
		// Only the department oids are compared; projects and companies of the two documents are
		// not.
		if(srcVo.getDept().getOid().equals(referVo.getDept().getOid())){
			if (srcLines != null && srcLines.size() > 0) {
				checkProperty(srcVo);
				Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
				DepartmentVO deptVo = srcVo.getDept();
				String department = deptVo.getOid();
				CompanyVO companyVo = srcVo.getCompany();
				String project = srcVo.getProjectVO()==null ? "" : srcVo.getProjectVO().getOid();
				for (IAccountLineVO srcLine : srcLines) {
					if (srcLine.getOprStatus() == 3) continue;
					
					int srcYear = srcLine.getYear();
					short srcMonth = srcLine.getMonth();
					BigDecimal srcAcctData = srcLine.getAcctData()==null ? BigDecimal.ZERO : srcLine.getAcctData();
					
					if(srcAcctData.compareTo(BigDecimal.ZERO)==0){
						continue;
					}
					
					/**
					 * 如果明细期间在启用期间前面，则不控制预算
					 */
					if(this.checkPreEnablePeriod(companyVo,srcYear,srcMonth)){
						continue;
					}
					
					String srcAcctId = "";
					String srcAcctName = "";
					int forbidScale = 0;
					int warnScale = 0;
					int ctrlGrade = 0;
					String struid = "";
					// Unlike validateBudget, limits and grade come from the line's own account,
					// not from a controlling ancestor.
					if(project != null && !"".equals(project)){
						ProjectAccountLineVO srcAccount = srcLine.getProAccount();
						srcAcctId = srcAccount.getOid();
						srcAcctName = srcAccount.getName();
						ctrlGrade = srcAccount.getCtrlGrade();
						forbidScale = srcAccount.getBugsetForbidScale();
						warnScale = srcAccount.getBugsetWarnScale();
						struid = srcAccount.getStruId();
					}else {
						CmpAndProAccountLineVO srcAccount = srcLine.getCmpAccount();
						srcAcctId = srcAccount.getOid();
						srcAcctName = srcAccount.getName();
						ctrlGrade = srcAccount.getCtrlGrade();
						forbidScale = srcAccount.getForbidScale();
						warnScale = srcAccount.getPreWarnScale();
						struid = srcAccount.getStruId();
					}
					if(forbidScale==0){
						continue;
					}
					this.isExistBudget(project,srcAcctId,srcAcctName,companyVo,srcVo.getDept(),srcYear,srcMonth);
					
					// preField uses the same layout as the validators' keys, so seeded values land
					// where validateByMonth and the others read them.
					String preField = department+srcAcctId+srcYear;
					String field = preField+srcMonth;
					// Seeding runs only once per key; later lines in the same period add to what
					// is already there.
					if(dataMap.get(field)==null){
						this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, field, isSrcAdd, "month");
					}
					
					Map<String,String> msg = new HashMap<String,String>();
					
					if(ctrlGrade == 1){
						// With a seeded value present the validator adds the line amount to it;
						// without one, getNewAcctData with isSameBud false returns the amount
						// unchanged.
						msg = this.validateByMonth(companyVo,project,deptVo,srcAcctId,srcAcctName,srcYear,srcMonth,srcAcctData,forbidScale,warnScale,struid,dataMap,false,null,false);	
					}else if(ctrlGrade == 2){
						field = preField+getMonthField(srcMonth,"season");
						if(dataMap.get(field)==null){
							this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, field, isSrcAdd, "season");
						}
						msg = this.validateBySeason(companyVo,project,deptVo,srcAcctId,srcAcctName,srcYear,srcMonth,srcAcctData,forbidScale,warnScale,struid,dataMap,false,null,false);	
					}else if(ctrlGrade == 3){
						// Grade 3 seeds both the season and the half-year key, but
						// validateByHalfYear reads only the half-year key.
						field = preField+getMonthField(srcMonth,"season");
						if(dataMap.get(field)==null){
							this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, field, isSrcAdd, "season");
						}
						field = preField+getMonthField(srcMonth,"halfYear");
						if(dataMap.get(field)==null){
							this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, field, isSrcAdd, "halfYear");
						}
						msg = this.validateByHalfYear(companyVo,project,deptVo,srcAcctId,srcAcctName,srcYear,srcMonth,srcAcctData,forbidScale,warnScale,struid,dataMap,false,null,false);	
					}else if(ctrlGrade == 4){
						field = preField+getMonthField(srcMonth,"season");
						if(dataMap.get(field)==null){
							this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, field, isSrcAdd, "season");
						}
						field = preField+getMonthField(srcMonth,"halfYear");
						if(dataMap.get(field)==null){
							this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, field, isSrcAdd, "halfYear");
						}
						// preField alone is the year key read by validateByYear.
						if(dataMap.get(preField)==null){
							this.setReferData(srcLines, referLines, srcAcctId, srcYear, srcMonth, srcAcctData, dataMap, preField, isSrcAdd, "");
						}
						msg = this.validateByYear(companyVo,project,deptVo,srcAcctId,srcAcctName,srcYear,srcMonth,srcAcctData,forbidScale,warnScale,struid,dataMap,false,null,false);	
					}
					
					if(msg != null && msg.size()>0){
						String warn = msg.get("warn");
						String prohibit = msg.get("prohibit");
						if(warn != null && !"".equals(warn)){
							// "\\n" puts a backslash and n into the text, not a line break.
							warnMsg.append(warn+"\\n");
						}else if(prohibit != null && !"".equals(prohibit)){
							prohibitMsg.append(prohibit+"\\n");
						} 
					}
				}
			}
			if (prohibitMsg != null && !prohibitMsg.toString().equals("")) {
				throw new BfpException(prohibitMsg.toString());
			}
			return warnMsg.toString();
		}else {
			return validateBudget(srcObject, false);
		}
	}
	
	/**
	 * Subtracts from the key's total for every referred line with the same account id and year in
	 * the same period scope as the source line; the key starts from 0 when absent.
	 */
	private void setReferData(Collection<IAccountLineVO> srcLines,Collection<IAccountLineVO> referLines,String srcAcctId,int srcYear,short srcMonth,BigDecimal srcData,Map<String,BigDecimal> dataMap,String field,boolean isSrcAdd,String identifier){
		for(IAccountLineVO referLine : referLines){
			int referYear = referLine.getYear();
			short referMonth = referLine.getMonth();
			CmpAndProAccountLineVO referAccount = referLine.getCmpAccount();
			String referAcctId = referAccount.getOid();
			if(srcAcctId.equals(referAcctId) && srcYear==referYear && this.isSameScope(srcMonth,referMonth,identifier)){
				// Example with isSrcAdd false: referred lines of 200 in month 1 and 100 in month
				// 2, seeding a season key, leave −300; a source line of 500 is then checked as
				// 200.
				BigDecimal value = dataMap.get(field)==null ? new BigDecimal(0) : dataMap.get(field);
				// With isSrcAdd true, each matching referred line that a source line references
				// takes off the source amount srcData, once per such referred line.
				if(isSrcAdd){
					for(IAccountLineVO srcLine : srcLines){
						if(referLine.getOid().equals(srcLine.getReferOid())){
							dataMap.put(field,value.subtract(srcData));
							break;
						}
					}
				}else{
					// Otherwise the referred line's own amount is taken off.
					dataMap.put(field,value.subtract(referLine.getAcctData()));
				}
			}
		}
	}
	
	/**
	 * "month" needs equal months; "season" and "halfYear" compare the period labels, so months 2
	 * and 3 share "one".
	 */
	private boolean isSameScope(short srcMonth,short referMonth,String identifier){
		if(identifier.equals("month")){
			if(srcMonth==referMonth){
				return true;
			}
		}else if(identifier.equals("season") || identifier.equals("halfYear")){
			if(this.getMonthField(srcMonth, identifier).equals(this.getMonthField(referMonth, identifier))){
				return true;
			}
		}else{
			// Any other identifier, such as the empty one used for the year key, matches every
			// month.
			return true;
		}
		return false;
	}
	
	/**
	 * Returns display rows of budget label, budget, actual, actualing, audited, auditing, the
	 * remainder (alias usedBud), the used amount (alias upBud) and the percent used. Any label
	 * other than the three known ones is treated as a single month.
	 */
	public List getBudgetList(String budType,CompanyVO cmpVo, String project,DepartmentVO deptVo,String struid,int year,short month,BigDecimal acctData,boolean isPay) throws BfpException{
		List<List> list = new ArrayList<List>();
		List<List> newList = new ArrayList<List>();
		StringBuffer sql = new StringBuffer();
		String months = "";
		// The label picks the month list: whole year, the half or the quarter holding month, or
		// month itself.
		if("年度预算".equals(budType)){
			months = "1,2,3,4,5,6,7,8,9,10,11,12";
		}else if("半年预算".equals(budType)){
			months = this.getListMonth(month,"halfYear");
		}else if("季度预算".equals(budType)){
			months = this.getListMonth(month,"season");
		}else {
			months = String.valueOf(month);
		}
		sql.append("select '"+budType+"' budType,isNull(sum(comm.FBudget),0) FBudget,isNull(sum(comm.FActual),0) FActual,isNull(sum(comm.FActualing),0) FActualing,isNull(sum(comm.FAudited),0) FAudited,")
			.append("isNull(sum(FAuditing),0) FAuditing ");
		// With isPay, audited and auditing amounts are left out of both the remainder and the used
		// amount.
		if(isPay){
			sql.append(",isNull(sum(comm.FBudget),0)-isNull(sum(comm.FActual),0)-isNull(sum(comm.FActualing),0) usedBud, ")
				.append("isNull(sum(comm.FActual),0)+isNull(sum(comm.FActualing),0) upBud ");
		}else {
			sql.append(",isNull(sum(comm.FBudget),0)-isNull(sum(comm.FActual),0)-isNull(sum(comm.FActualing),0)-isNull(sum(comm.FAudited),0)-isNull(sum(comm.FAuditing),0) usedBud, ")
				.append("isNull(sum(comm.FActual),0)+isNull(sum(comm.FActualing),0)+isNull(sum(comm.FAudited),0)+isNull(sum(comm.FAuditing),0) upBud");
		}
		sql.append(" from TBUDGETCOMMON comm");
		// The string "null" is also treated as no project.
		if(project != null && !"".equals(project) && !"null".equals(project)){
			sql.append(" left join tprojectaccountline acct on comm.facctoid=acct.foid ")
			.append(" where comm.fProject='"+project+"' ");
		}else{
			sql.append(" left join tcmpandproaccountline acct on comm.facctoid=acct.foid ")
			.append(" where comm.fproject is null and (comm.fDutyDept='"+deptVo.getOid()+"' or comm.fDutyDept in ("+new DeptNodeCommon().getParentDeptNode(cmpVo,deptVo.getStruId())+
			") or comm.fDutyDept is null or comm.fDutyDept='') and comm.fcompanyoid='"+cmpVo.getOid()+"' ");
		}
		sql.append(" and acct.fleaf=1 and acct.fstruid like '"+struid+"%' ")
			.append(" and comm.FYEAR='"+year+"' and comm.FMonth in("+months+") ");
		list = this.getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size()>0){
			for(List budList : list){
				List newBudList = new ArrayList();
				newBudList.add(budList.get(0));
				newBudList.add(budList.get(1));
				// Values go through toString, so any numeric type the driver returns becomes a
				// BigDecimal.
				BigDecimal actual = new BigDecimal(budList.get(2).toString());
				BigDecimal actualing = new BigDecimal(budList.get(3).toString());
				BigDecimal adutied = new BigDecimal(budList.get(4).toString());
				BigDecimal auditing = new BigDecimal(budList.get(5).toString());
				BigDecimal usedBud = new BigDecimal(budList.get(6).toString());
				BigDecimal upBud = new BigDecimal(budList.get(7).toString());
				newBudList.add(actual);
				newBudList.add(actualing);
				newBudList.add(adutied);
				newBudList.add(auditing);
				newBudList.add(usedBud);
				newBudList.add(upBud);
				// Percent used = used × 100 / budget, rounded half up to 2 places, and 0 when the
				// budget is 0: a budget of 2000 with 500 used gives "25.00%".
				BigDecimal perUsed = new BigDecimal(budList.get(1).toString()).compareTo(BigDecimal.ZERO)==0 ? BigDecimal.ZERO : upBud.multiply(new BigDecimal(100)).divide(new BigDecimal(budList.get(1).toString()),2, BigDecimal.ROUND_HALF_UP);
				newBudList.add(perUsed+"%");
				newList.add(newBudList);
			}
			return newList;
		}
		return newList;
	}
	
	/**
	 * Does nothing when the document has no lines, so a missing department is then not reported
	 * either.
	 */
	public void checkProperty(IBudgetCommonVO vo) throws BfpException {
		Collection<IAccountLineVO> lines = vo.getAccountLine();
		if (lines != null && lines.size() > 0) {
			List exceptions = new ArrayList();
			DepartmentVO deptVo = vo.getDept();
			String project = vo.getProjectVO()==null ? "" : vo.getProjectVO().getOid();
			// A missing department is held back and attached to the first line error, or thrown on
			// its own after the loop.
			if(deptVo==null){
				exceptions.add(new BfpException("部门不能为空！"));
			}
			for (IAccountLineVO line : lines) {
				if (line.getOprStatus() == 3) continue;
				
				List expLine = new ArrayList();
				if(project != null && !"".equals(project)){
					ProjectAccountLineVO acctInfo = line.getProAccount();
					if(acctInfo==null){
						expLine.add(new BfpException("明细科目不能为空！"));
					}
				}else {
					CmpAndProAccountLineVO acctInfo = line.getCmpAccount();
					if(acctInfo==null){
						expLine.add(new BfpException("明细科目不能为空！"));
					}
				}
				BigDecimal acctData = line.getAcctData();
				if(acctData==null){
					expLine.add(new BfpException("明细科目金额不能为空！"));
				}
				// The first line with a missing account or amount stops the check, so later lines
				// are not reported.
				if (expLine != null && expLine.size() > 0) {
					expLine.addAll(exceptions);
					throw this.getBfpException(expLine);
				}
			}
			// Reached only when every line passed, so this reports the department error alone.
			if (exceptions != null && exceptions.size() > 0) {
				throw this.getBfpException(exceptions);
			}
		}
	}

	/**
	 * Returns true when the line's period lies before the start of budget control: an earlier year
	 * than the start year, or the start year and a month before the first month of the enabled
	 * period. No settings row gives false.
	 */
	public boolean checkPreEnablePeriod(CompanyVO companyVO, int year,
			int month) throws BfpException {
		boolean isExist = false;
		if (!companyVO.isGroup()) {
			companyVO = findGroupCompanyVo(companyVO);
		}
		// Settings belong to the top group company, as in isEnableBud.
		String sql = "select fbudYearC,fbudPeriodC,fenabledPeriodC from tBudgetSet where fcompanyoid = '" + companyVO.getOid() + "'";
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size()>0){
			List budList = (List)list.get(0);
			int budYearC = (Integer)budList.get(0);
			int budPeriodC = (Integer)budList.get(1);
			int enabledPeriodC = (Integer)budList.get(2);
			// Later years are never before the enable period, whatever the month.
			if(year<budYearC){
				isExist = true;
			}else if(year == budYearC){
				int minMonth = getMinMonth(budPeriodC, enabledPeriodC);
				if(month<minMonth){
					isExist = true;
				}
			}
		}
		return isExist;
	}
	
	/**
	 * Maps the period type and enabled period to a first month: type 2 gives 1 or 7, type 3 gives
	 * 1, 4, 7 or 10. Example: type 3 with period 3 gives 7, so months 1 to 6 of the start year are
	 * not controlled.
	 */
	private int getMinMonth(int budPeriodC,int enabledPeriodC){
		int minMonth = 0;
		if(budPeriodC==1){
			minMonth = 1;
		}else if(budPeriodC==2){
			if(enabledPeriodC==1){
				minMonth = 1;
			}else {
				minMonth = 7;
			}
		}else if(budPeriodC==3){
			if(enabledPeriodC==1){
				minMonth = 1;
			}else if(enabledPeriodC==2){
				minMonth = 4;
			}else if(enabledPeriodC==3){
				minMonth = 7;
			}else {
				minMonth = 10;
			}
		}else if(budPeriodC==4){
			// For type 4 the enabled period itself is the month; any unknown type gives 0, so no
			// month comes before it.
			minMonth = enabledPeriodC;
		}
		return minMonth;
	}
	
	/**
	 * Reads rows with the same fparent as the line's account that either carry control level 1 and
	 * have an ancestor struId, or carry the line's own struId. It returns only the first row after
	 * sorting by fbugsetCtrlLevel descending, or null when none matches.
	 */
	private List getCtrlAcctInfo(String project,IAccountLineVO line) throws BfpException{
		String sql = "";
		String struid = "";
		if(project != null && !"".equals(project)){
			ProjectAccountLineVO acctInfo = line.getProAccount();
			struid = acctInfo.getStruId();
			sql = "select foid,facctname,fbugsetForbidscale,fbugsetWarnScale,fctrlGrade,fstruid from tProjectAccountLine " +
					" where fparent='"+acctInfo.getParent().getOid()+"' ";
		}else {
			CmpAndProAccountLineVO acctInfo = line.getCmpAccount();
			struid = acctInfo.getStruId();
			sql = "select foid,facctname,fforbidScale,fpreWarnScale,fctrlGrade,fstruid from tcmpandproaccountline " +
					" where fparent='"+acctInfo.getParent().getOid()+"' ";
		}
		// Builds the quoted ancestor prefixes: "000100020003" gives "'00010002','0001',". The
		// trailing comma is dropped; for a struId of four characters or fewer the list is empty,
		// and '' is used so the IN clause still parses.
		StringBuffer parentStruids = getStruids(new StringBuffer(),struid);
		if(parentStruids.length()>0 && parentStruids.substring(parentStruids.length()-1).equals(",")){
			parentStruids.deleteCharAt(parentStruids.length()-1);
		}else{
			parentStruids.append("''");
		}
		// Descending order puts rows with the higher control level first, so a flagged ancestor is
		// chosen over the line's own account.
		sql += " and ((fbugsetCtrlLevel=1 and fstruid in ("+parentStruids+")) or fstruid='"+struid+"') " +
				" order by fbugsetCtrlLevel desc";
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size()>0){
			return (List)list.get(0);
		}
		return null;
	}
	
	/**
	 * Compares in hundredths to avoid dividing: the balance is budget × percent − (line total +
	 * used) × 100, and a negative balance means over the limit. The over-budget amount shown is
	 * the absolute balance / 100 to 2 places.
	 */
	private Map<String,String> getValidateInfo(CompanyVO cmpVo, String project,DepartmentVO deptVo,String acctName,int year,String months,BigDecimal acctData,int forbidScale,int warnScale,String struid,boolean isPay,String budType) throws BfpException{
		Map<String,String> msgMap = new HashMap<String,String>();
		List budList = this.getUsedBudget(cmpVo,project,deptVo,struid,year,months,isPay);
		if(budList != null && budList.size()>0){
			BigDecimal budget = (BigDecimal)budList.get(0);
			BigDecimal usedBud = (BigDecimal)budList.get(1);
			// Example: budget 1000, forbid 100, used 800, line total 300 gives 100000 − 110000 =
			// −10000, so saving is refused with 100.00 over.
			BigDecimal forbidBalance = budget.multiply(new BigDecimal(forbidScale)).subtract(acctData.add(usedBud).multiply(new BigDecimal(100)));
			if(forbidBalance.compareTo(BigDecimal.ZERO)==-1){
				BigDecimal balance = forbidBalance.abs().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
				msgMap.put("prohibit", acctName+"科目超出"+budType+"预算的"+forbidScale+"%，超预算金额为："+balance+"，不能保存！");
			}else if(warnScale!=0){
				BigDecimal warnBalance = budget.multiply(new BigDecimal(warnScale)).subtract(acctData.add(usedBud).multiply(new BigDecimal(100)));
				if(warnBalance.compareTo(BigDecimal.ZERO)==-1){
					BigDecimal balance = warnBalance.abs().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
					msgMap.put("warn", acctName+"科目超出"+budType+"预算的"+warnScale+"%，超预算金额为："+balance+"，是否继续？");
				}
			}
		}
		return msgMap;
	}

	/**
	 * Loads the account by oid, then returns every row with the same parent that matches a level-1
	 * ancestor or the account's own struId, as id, code, name, forbid %, warn %, grade and struId,
	 * ascending by control level. Returns null when no account has that oid.
	 */
	public List getCtrlAcctInfo(String project, String acctId) throws BfpException {
		String sql = "";
		String parent = null;
		String struid = null;
		boolean found = false;
		if(project != null && !"".equals(project) && !"null".equals(project)){
			List<ProjectAccountLineVO> preList = this.getBfpDao().findByHQL("from ProjectAccountLineVO where oid=?", new Object[]{acctId});
			if(preList != null && preList.size()>0){
				ProjectAccountLineVO preAcct = preList.get(0);
				parent = preAcct.getParent()==null ? null : preAcct.getParent().getOid();
				struid = preAcct.getStruId();
				found = true;
			}
			sql = "select foid,facctcode,facctname,fbugsetForbidscale,fbugsetWarnScale,fctrlGrade,fstruid  from tProjectAccountLine ";
		}else {
			List<CmpAndProAccountLineVO> preList = this.getBfpDao().findByHQL("from CmpAndProAccountLineVO where oid=?", new Object[]{acctId});
			if(preList != null && preList.size()>0){
				CmpAndProAccountLineVO preAcct = preList.get(0);
				parent = preAcct.getParent()==null ? null : preAcct.getParent().getOid();
				struid = preAcct.getStruId();
				found = true;
			}
			sql = "select foid,facctcode,facctname,fforbidScale,fpreWarnScale,fctrlGrade,fstruid  from tcmpandproaccountline ";
		}
		// found stays false when the HQL lookup is empty, and no SQL is run.
		if(found){
			StringBuffer parentStruids = getStruids(new StringBuffer(),struid);
			if(parentStruids.length()>0 && parentStruids.substring(parentStruids.length()-1).equals(",")){
				parentStruids.deleteCharAt(parentStruids.length()-1);
			}else{
				parentStruids.append("''");
			}
			// A null parent is written into the query as the text null.
			sql += " where fparent='"+parent+"' and ((fbugsetCtrlLevel=1 and fstruid in ("+parentStruids+")) or fstruid='"+struid+"') " +
					" order by fbugsetCtrlLevel ";
			List list = this.getBfpDao().findBySQL(sql);
			return list;
		}
		return null;
	}
	
	/**
	 * Each call drops the last four characters and appends the quoted prefix until no more than
	 * four remain: "000100020003" appends '00010002', and then '0001'.
	 */
	private StringBuffer getStruids(StringBuffer parentStruid,String struid){
		if(struid.length()-4>0){
			struid = struid.substring(0,struid.length()-4);
			parentStruid.append("'").append(struid).append("',");
			getStruids(parentStruid, struid);
			return parentStruid;
		}
		return parentStruid;
	}
}
