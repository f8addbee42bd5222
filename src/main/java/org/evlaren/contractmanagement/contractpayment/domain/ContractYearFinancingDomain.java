/*
 * Validates and maintains yearly capital financing plans, and reports how much of each plan line
 * has been used. Before a save, beforeSave checks the detail lines for duplicates and for approved
 * amounts below usage. It then rejects the plan when another submitted or effective plan of the
 * same year and scope has an equal or higher version. When a newer version becomes effective or is
 * revoked, the previous version, ten lower, is moved between status 3 and 7. The query methods
 * fill plan and line objects with current-year usage, prior-year usage, prior-year approved money
 * and remaining balance through getMoneyUsingSumValue and getMoneyLastValue, with project and
 * department filters taken from the company's contract settings.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;

public class ContractYearFinancingDomain extends PHdVoucherDomain implements IContractYearFinancingDomain{
	/**
	 * Each of the three string values equals the name of a public query method below, and the
	 * values differ from the constant names: FINDCONTRACTYEARFINANCINGLINES holds
	 * findContractYearFinancingLinesByStaffApply.
	 */
	public static final String FINDCONTRACTYEARFINANCINGSBYVO =  "findContractYearFinancingsByVO";//查询，附加累计已使用金额
	public static final String FINDCONTRACTYEARFINANCINGLINESBYVO =  "findContractYearFinancingLinesByVO";//查询，附加累计已使用、上年使用、上年核定金额和剩余额度明细行数据
	public static final String FINDCONTRACTYEARFINANCINGLINES =  "findContractYearFinancingLinesByStaffApply";//请款时候，查询成本归集及其使用和余额明细
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ContractYearFinancingVO vo = (ContractYearFinancingVO)voucherVO;
		// The rows are copied into one working list, so the outer loop and every nested duplicate
		// scan walk the same set of lines.
		List<ContractYearFinancingLineVO> ContractYearFinancingLines = new ArrayList<ContractYearFinancingLineVO>();
		ContractYearFinancingLines.addAll(vo.getContractYearFinancingLine());
		//校验成本归集行重复及核定金额
		int index = 1;
		if ( ContractYearFinancingLines != null && !ContractYearFinancingLines.isEmpty()) {
			for (ContractYearFinancingLineVO line : ContractYearFinancingLines) {
				//操作状态为3的行不参与校验
				if (line == null || line.getOprStatus() == 3 ) {
					continue;
				}
				
				// Lines with a cost project are keyed by project plus budget item; lines without
				// one are keyed by company subject alone in the else branch.
				if(line.getProject_2()!=null){
					if(line.getBudgetItem() == null)
						throw new BfpException("明细行中科目不能为空，请核实！");
					
					// A line always matches itself in the inner scan, so budSum of 2 or more means
					// at least one other live row shares this budget item and project; with two
					// such rows the exception fires while the first is checked.
					String budgetItemOid = line.getBudgetItem()==null?
							"":line.getBudgetItem().getOid();
					String parOid = line.getProject_2() == null ?
							"" : line.getProject_2().getOid();
					int budSum = 0;//存在个数
					for (ContractYearFinancingLineVO line_v : ContractYearFinancingLines) {
						if (line_v == null || line_v.getOprStatus() == 3 ) {
							continue;
						}
						String budgetItemOid_v = line_v.getBudgetItem()==null?
								"":line_v.getBudgetItem().getOid();
						String proOid = line_v.getProject_2() == null ?
								"" : line_v.getProject_2().getOid();
						if(budgetItemOid.equals(budgetItemOid_v)&&
								parOid.equals(proOid)){
							budSum++;
						}
					}
					if(budSum >= 2)
						throw new BfpException("【"+line.getBudgetItemCode()+"："+
								line.getBudgetItemName()+"】 成本归集行不能重复，请核实。");
					// Used amount above approved money fails: money 100 with used 120 gives -20
					// and throws; a null money is set to zero first, so used 30 gives -30; a null
					// used amount leaves sub at zero and passes.
					BigDecimal sub = BigDecimal.ZERO;
					if(line.getUsedAmount()!=null){
						if(line.getMoney() == null)
							line.setMoney(BigDecimal.ZERO);
						sub = line.getMoney().subtract(line.getUsedAmount());//剩余金额
					}
					if(sub.compareTo(BigDecimal.ZERO) == -1)
						throw new BfpException("【"+line.getBudgetItemCode()+"："+
								line.getBudgetItemName()+"】 成本归集行 核定金额小于年度已使用金额，请核实。");
				}else{
					
					if(line.getSubjectC() == null)
						throw new BfpException("明细行中科目不能为空，请核实！");
					
					String subjectCOid = line.getSubjectC() == null ?
							"" : line.getSubjectC().getOid();
					int budSum = 0;//存在个数
					// The inner scan compares only the subject, so any other live row with the
					// same subject counts, including a row that has a project but also carries
					// that subject.
					for (ContractYearFinancingLineVO line_v : ContractYearFinancingLines) {
						if (line_v == null || line_v.getOprStatus() == 3 ) {
							continue;
						}
						String subjectCOid_v = line_v.getSubjectC() == null ?
								"" : line_v.getSubjectC().getOid();
						if(subjectCOid.equals(subjectCOid_v)){
							budSum++;
						}
					}
					if(budSum >= 2)
						throw new BfpException("【"+line.getBudgetItemCode()+"："+
								line.getBudgetItemName()+"】 成本归集行不能重复，请核实。");
					
					BigDecimal sub = BigDecimal.ZERO;
					if(line.getUsedAmount()!=null){
						if(line.getMoney() == null)
							line.setMoney(BigDecimal.ZERO);
						sub = line.getMoney().subtract(line.getUsedAmount());//剩余金额
					}
					if(sub.compareTo(BigDecimal.ZERO) == -1)
						throw new BfpException("【"+line.getBudgetItemCode()+"："+
								line.getBudgetItemName()+"】 成本归集行 核定金额小于年度已使用金额，请核实。");
					
				}
			} 
		}
		
		
		// The query looks for another plan with status 2 or 3 for the same year and company whose
		// version is equal to or above this one; the filters appended below narrow it to the same
		// project and department scope.
		String  sql = "select foid from tContractYearFinancing where fstatus in(2,3) and fyear="+vo.getYear()+" " +
				" and fCompanyOid = '"+vo.getCompany().getOid()+"' and fversionNo>="+vo.getVersionNo();
		// Project mode decides whether plans are kept apart per project; when it is off, only
		// company-wide plans with no project are compared.
		boolean capitalFinancingProject = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject, vo.getCompany(),vo.getProject())).booleanValue();
		boolean capitalPlanModelDepart = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.capitalPlanModelDepart, vo.getCompany(),vo.getProject())).booleanValue();
		if (capitalFinancingProject) {
			if (vo.getProject() != null) {
				sql = sql + " and FPROJECT = '"+vo.getProject().getOid()+"'";
			}else{
				sql = sql + " and FPROJECT is null";
			}
		}else{//资金计划编制模式： 按公司统筹资金 
			sql = sql+" and FPROJECT is null ";
		}
		
		// departName only feeds the error message, adding the department wording when department
		// mode is on.
		String departName = "";
		if(capitalPlanModelDepart){//资金计划编制模式所属部门;
			if(vo.getVoucherDepartment()!=null){
				sql = sql + " and fvoucherDepartment = '"+vo.getVoucherDepartment().getOid()+"'";
			}else{
				sql = sql + " and fvoucherDepartment is null";
			}
			departName = "和部门";
		}
		// Leaving out the plan's own oid lets an already stored plan be saved again without
		// matching itself.
		if(vo.getOid()!=null&&!StringUtils.isEmpty(vo.getOid())){
			sql = sql +" and foid <>'"+vo.getOid()+"' ";
		}
		
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			if(capitalFinancingProject){
				throw new BfpException("此公司和项目"+departName+vo.getYear()+"年的资金计划已存在，请核实。");
			}else{
				throw new BfpException("此公司"+departName+vo.getYear()+"年的资金计划已存在，请核实。");
			}
		}
			
		// The parent's save logic runs only after every check above has passed.
		super.beforeSave(voucherVO);
	}

	@Override
	public void  writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject)  throws BfpException
	{
		super.unWriteSubmit(valueObject);
		
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ContractYearFinancingVO vo = (ContractYearFinancingVO)valueObject;
		//首个版本(10)没有旧版本需要更新
		if (vo.getVersionNo() != 10) {
			// Passing true moves the previous version from status 3 to 7.
			this.updateOldContractYearFinancingVO(vo,true);
		}
		
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.unWriteValidate(valueObject);
		ContractYearFinancingVO vo = (ContractYearFinancingVO)valueObject;
		if (vo.getVersionNo() != 10) {
			// Revoking passes false, which moves the previous version back from 7 to 3.
			this.updateOldContractYearFinancingVO(vo,false);
		}
		
	}

	
	/**
	 * 更新上一版本资金计划的状态
	 * @param vo 资金计划VO
	 * @param isValidate 是否生效
	 * @throws BfpException
	 */
	private void updateOldContractYearFinancingVO(ContractYearFinancingVO vo,boolean isValidate) throws BfpException{
		ContractYearFinancingVO oldVo = null;
		// Versions step by ten, so plan version 30 looks up version 20.
		int newVersionNum = vo.getVersionNo()-10;
		
		boolean capitalFinancingProject = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject, vo.getCompany(),vo.getProject())).booleanValue();
		
		boolean capitalPlanModelDepart = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.capitalPlanModelDepart, vo.getCompany(),vo.getProject())).booleanValue();
		String projectOid = "";
		if (capitalFinancingProject) {
			if (vo.getProject() != null) {
				projectOid = " and vo.project.oid = '"+vo.getProject().getOid()+"'";
			}else{
				projectOid = " and vo.project is null";
			}
		}else{
			projectOid = " and vo.project is null";
		}
		
		String departName = "";
		if(capitalPlanModelDepart){//资金计划编制模式所属部门;
			if(vo.getVoucherDepartment()!=null){
				departName = " and vo.voucherDepartment.oid = '"+vo.getVoucherDepartment().getOid()+"'";
			}else{
				departName = " and vo.voucherDepartment is null";
			}
		}
		// The HQL uses the same project and department scope as beforeSave and accepts status 3 or
		// 7, so both directions can find the predecessor in either state.
		String hql = "from ContractYearFinancingVO vo where vo.company='"+vo.getCompany().getOid()
		+"' and vo.year='"+vo.getYear()+"'  and vo.versionNo='"+newVersionNum+"' and vo.status in(3,7) "+projectOid+departName;
		
		List<ContractYearFinancingVO> list = (List<ContractYearFinancingVO>)this.getBfpDao().findByHQL(hql);
		if(list!=null &&list.size()>0 ){
			// Only the first match is changed; with no match the method returns without touching
			// anything.
			oldVo = list.get(0);
		}else{
			return;
		}
		if(isValidate){//生效更新成已更新;3更新成 7
			String sql = "update TCONTRACTYEARFINANCING set fstatus=? where foid=? ";
			// The status is written through SQL and also set on the loaded object, so that object
			// carries the new value as well.
			this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldVo.getOid()});
			oldVo.setStatus((short) 7);
		}else{//7更新成 3
			String sql = "update TCONTRACTYEARFINANCING set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldVo.getOid()});
			oldVo.setStatus((short) 3);
		}
	}
	
	/**
	 * 合同管理 - 付款流程管理 - 资金计划
	 * 查询，附加累计已使用金额
	 */
	public List findContractYearFinancingsByVO(List list) throws BfpException {
		// Each non-null plan in the list gets its moneyUsing set in place, and the same list is
		// returned; null or empty input comes back unchanged.
		if(list!=null && !list.isEmpty()){
			for (int i = 0; i < list.size(); i++) {
				ContractYearFinancingVO vo = (ContractYearFinancingVO)list.get(i);
				if(vo!=null){
					BigDecimal moneyUsing = getMoneyUsingValue(vo);//明细行累计使用额度 合计
					vo.setMoneyUsing(moneyUsing);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 合同管理 - 付款流程管理 - 资金计划
	 * 计算资金计划所有明细行的累计已使用额度合计
	 * @param vo 资金计划VO
	 * @return BigDecimal 累计使用额度 
	 * @throws BfpException
	 */
	public BigDecimal getMoneyUsingValue(ContractYearFinancingVO vo) throws BfpException{

		BigDecimal moneyUsing = BigDecimal.ZERO;
		// Lines are read from the database by the parent oid, not taken from the VO's own line
		// collection.
		List lines = this.getBfpDao().findByHQL(" from ContractYearFinancingLineVO ContractYearFinancingLineVO where ContractYearFinancingLineVO.parent='"+vo.getOid()+"'");
		if(lines == null){
			return moneyUsing;
		}
		for(int i=0; i < lines.size();i++){
			ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)lines.get(i);
			if(line != null){
				// Each line adds its current-year usage (type 1), so the plan total is the sum of
				// the per-line figures that findContractYearFinancingLinesByVO reports.
				moneyUsing = moneyUsing.add(getMoneyUsingSumValue(line,1));// 本年累计已使用
			}
		}
		return moneyUsing;
	}

	/**
	 * 合同管理 - 付款流程管理 - 资金计划
	 * 查询，附加累计已使用、上年使用、上年核定金额和剩余额度明细行数据
	 * @param coll
	 * @return
	 * @throws BfpException
	 */
	public List findContractYearFinancingLinesByVO(List coll) throws BfpException {
		if(coll!=null&&!coll.isEmpty()){
			for(int i=0;i<coll.size();i++){
				ContractYearFinancingLineVO line= (ContractYearFinancingLineVO)coll.get(i);
				if(line!=null){
					BigDecimal moneyUsing = getMoneyUsingSumValue(line,1);//本年累计已使用金额
					line.setMoneyUsing(moneyUsing);
					
					BigDecimal moneyUsingLast = getMoneyUsingSumValue(line,2);//上年累计使用金额
					line.setMoneyUsingLast(moneyUsingLast);
					
					BigDecimal moneyLast = getMoneyLastValue(line);//上年核定金额
					line.setMoneyLast(moneyLast);
					
					//剩余额度 = 核定金额 - 本年累计已使用金额，不小于0
					BigDecimal moneyBalance = (line.getMoney()==null?BigDecimal.ZERO:line.getMoney()).subtract(moneyUsing);
					// Example: money 100 with usage 130 gives -30, which is stored as 0; a null
					// money counts as zero.
					line.setMoneyBalance(moneyBalance.compareTo(BigDecimal.ZERO)>0?moneyBalance:BigDecimal.ZERO);
				}
				
			}
			return coll;
		}
		return coll;
	}
	/**
	 * 合同管理 - 付款流程管理 - 资金计划，获取已使用金额
	 * @param line
	 * @param type 1表示本年累计已使用额度；2表示上年累计使用额度
	 * @return BigDecimal 累计使用额度
	 * @throws BfpException
	 */
	public BigDecimal getMoneyUsingSumValue(ContractYearFinancingLineVO line,int type) throws BfpException{
		// The year comes from the parent plan, so the line must have its parent set; type 2 steps
		// back one year.
		ContractYearFinancingVO vo = line.getParent();
		int year = vo.getYear();
		if (type == 2) {
			year -=1;
		}
		//科目控制的，以请款申请金额合计作为已使用金额；上年的，为上年同公司同科目资金计划行的请款
		if(line.getSubjectC()!=null&&line.getSubjectC().getBudgetControl()==1){
			// For budget-controlled subjects, usage is the sum of apply amounts on staff apply
			// lines whose apply has status 2 or 3. Type 1 matches this line's oid; type 2 matches
			// any line of a previous-year plan with the same company and subject.
			String sql = " select sum(l.FAPPLYAMOUNT) from tstaffApplyLine  l "+
					"left join tstaffapply p on p.foid =l.fparent where  p.fstatus in (2,3) " +
					"and l.fcontractYearFinancingLineOid" + (type == 2 ? " in (select fl.foid from TContractYearFinancingLine fl " +
					"left join TContractYearFinancing f on f.foid =fl.fparent where f.fyear =? and f.fCompanyOid =? and fl.FSUBJECTC =?)" : " =?");
			Object[] values = type == 2 ? new Object[]{year, vo.getCompany()==null?"":vo.getCompany().getOid(), line.getSubjectC().getOid()}
					: new Object[]{line.getOid()};
			// SUM returns a single row; a null sum, as when no apply lines match, becomes zero.
			List list = (List)getBfpDao().findBySQL(sql, values).get(0);
			return (BigDecimal) (list.get(0) == null? BigDecimal.ZERO :list.get(0));
		}
		
		BigDecimal moneyUsing = BigDecimal.ZERO;
		// Otherwise, usage is read from monthly budget plan subject lines with status 2 or 3 for
		// the same year, company and cost project; with no company, the company filter is dropped.
		String companyWhere = (vo.getCompany()== null) ? "" :" and bpc.fcompanyOid='"+vo.getCompany().getOid()+"'";
		String projectWhere = (line.getProject_2()== null)?" and bpcl.fcostproject is null " : " and bpcl.fcostproject='"+line.getProject_2().getOid()+"'";
		// Project lines match the project subject column against the budget item oid; company
		// lines match the company subject column against the subject oid.
		String subjectCode = "fprojectSubject='"+(line.getBudgetItem() == null ? "":line.getBudgetItem().getOid())+"'";
		if(line.getProject_2() == null){
			subjectCode = "fcompanySubject='"+(line.getSubjectC()== null ? "":line.getSubjectC().getOid())+"'";
		}
		// monthFinancingTerm chooses which months count their approved review money instead of
		// actual use, as the loop below shows.
		short monthFinancingTerm = ((Short)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm, vo.getCompany(),vo.getProject())).shortValue();
		
		boolean capitalPlanModelDepart =((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.capitalPlanModelDepart, vo.getCompany(),vo.getProject())).booleanValue();
		String departCon = "";
		if(capitalPlanModelDepart){//资金计划编制模式所属部门;
			if(vo.getVoucherDepartment()!=null){
				departCon = " and line.fplanDepart = '"+vo.getVoucherDepartment().getOid()+"'";
			}else{
				departCon = " and line.fplanDepart is null";
			}
		}
		
		String sql = "SELECT bpcl.FUSINGMONEYV usingMoneyV,bpcl.FUSINGMONEYI usingMoneyI,bpcl.freviewMoney reviewMoney,bpc.fmonth month" +
				" from tbudgetPlanMCSubjectLine bpcl " +
				" left join TBudgetPlanMCLine line on line.foid=bpcl.fparent " +
				" LEFT JOIN TBudgetPlanMC bpc on bpc.foid=line.fparent " +
				" where bpc.fstatus in (2,3) and bpc.fyear =" +
						year+
						companyWhere +
						projectWhere +
						departCon +
						" and bpcl."+subjectCode;
		List list = getBfpDao().findBySQL(sql,true);
		// The current period comes from the system clock, not from the plan's year, so the same
		// period split applies to a plan of any year.
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH)+1;//0~11取得
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map item = (Map) it.next();
			BigDecimal usingMoneyV = item.get("usingMoneyV") == null ? BigDecimal.ZERO : new BigDecimal(item.get("usingMoneyV")+"");
			BigDecimal usingMoneyI = item.get("usingMoneyI") == null ? BigDecimal.ZERO : new BigDecimal(item.get("usingMoneyI")+"");
			BigDecimal reviewMoney = item.get("reviewMoney") == null ? BigDecimal.ZERO : new BigDecimal(item.get("reviewMoney")+"");
			// Previous-year usage ignores the term setting and always adds the two used amounts.
			if (type == 2) {
				moneyUsing = moneyUsing.add(usingMoneyV).add(usingMoneyI);
				continue;
			}
			int mon = Integer.valueOf(item.get("month")+"");
			//1:按月 2:按季 3:按半年 4:均取核定金额
			if (monthFinancingTerm == 1) {
				// Monthly term: only the row for the current month counts its review money. In
				// March, for example, the March row adds reviewMoney and the January row adds
				// usingMoneyV plus usingMoneyI.
				if (month == mon) {// 当前月使用核定金额
					moneyUsing = moneyUsing.add(reviewMoney);
				} else {
					// 其他月累计使用金额
					moneyUsing = moneyUsing.add(usingMoneyV).add(
							usingMoneyI);
				}

			} else if (monthFinancingTerm == 2) {
				// Quarter number 1 to 4: month 5 gives 5/3+1 = 2, month 6 gives 6/3 = 2, month 7
				// gives 7/3+1 = 3.
				int q = month % 3 == 0 ? month / 3 : month / 3 + 1;// 当前季度
				int q2 = mon % 3 == 0 ? mon / 3 : mon / 3 + 1;// 查询月的季度
				if (q == q2) {
					moneyUsing = moneyUsing.add(reviewMoney);
				} else {

					moneyUsing = moneyUsing.add(usingMoneyV).add(usingMoneyI);
				}

			} else if (monthFinancingTerm == 3) {

				// Half-year term: rows in the same half as today use review money, and rows in the
				// other half use the used amounts.
				if (month <= 6) {// 上半年
					if (mon <= 6) {
						moneyUsing = moneyUsing.add(reviewMoney);
					} else {
						moneyUsing = moneyUsing.add(usingMoneyV).add(
								usingMoneyI);
					}
				} else {
					if (mon <= 6) {
						moneyUsing = moneyUsing.add(usingMoneyV).add(
								usingMoneyI);
					} else {
						moneyUsing = moneyUsing.add(reviewMoney);
					}
				}

			} else if (monthFinancingTerm == 4) {
				// Term 4 counts review money for every row; any other term value adds nothing, so
				// the result stays zero.
				moneyUsing = moneyUsing.add(reviewMoney);
			}
		}
		
		return moneyUsing;
	}

	
	/**
	 * 合同管理 - 付款流程管理 - 资金计划，获取上年同科目已生效资金计划的核定金额
	 * @return BigDecimal
	 * @throws BfpException
	 */
	public BigDecimal  getMoneyLastValue(ContractYearFinancingLineVO line) throws BfpException{
		BigDecimal money = BigDecimal.ZERO;
		String companyOid = line.getParent()==null?"":line.getParent().getCompany().getOid();
		String projectOid = line.getProject_2()==null?"":line.getProject_2().getOid();
		int year = line.getParent()==null?0:line
		             .getParent().getYear();
		ContractYearFinancingVO vo = line.getParent();
		
		boolean capitalPlanModelDepart = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.capitalPlanModelDepart, line.getParent().getCompany(),line.getParent().getProject())).booleanValue();
		String departCon = "";
		if(capitalPlanModelDepart){//资金计划编制模式所属部门;
			if(vo.getVoucherDepartment()!=null){
				departCon = " and ContractYearFinancingVO.voucherDepartment.oid = '"+vo.getVoucherDepartment().getOid()+"'";
			}else{
				departCon = " and ContractYearFinancingVO.voucherDepartment is null";
			}
		}
		//查询上年的数据
		String hql = 
			" select ContractYearFinancingLineVO.oid,ContractYearFinancingLineVO.money from ContractYearFinancingLineVO ContractYearFinancingLineVO "+
			"	where ContractYearFinancingLineVO.parent.oid in ( "+
			"	select ContractYearFinancingVO.oid from ContractYearFinancingVO ContractYearFinancingVO where ContractYearFinancingVO.status = 3 " +
			" and ContractYearFinancingVO.company.oid ='"+companyOid+"' "+ departCon +
			" and ContractYearFinancingVO.year = "+(year-1)+" )";
		// Lines with a cost project match on project and budget item; the others match on company
		// subject among lines that have no project.
		if(projectOid!=null && !"".equals(projectOid)){
			String subjectOid = line.getBudgetItem()==null?"":line.getBudgetItem().getOid();
			hql += " and ContractYearFinancingLineVO.project.oid ='"+projectOid+"' " +
					" and ContractYearFinancingLineVO.budgetItem.oid ='"+subjectOid+"'";
		}else{
			String subjectOid = line.getSubjectC()==null?"":line.getSubjectC().getOid();
			hql += " and ContractYearFinancingLineVO.project is null "+
				" and ContractYearFinancingLineVO.subjectC.oid ='"+subjectOid+"'";
		}
		
		List list_years = getBfpDao().findByHQL(hql);
		if(list_years == null||list_years.size()<=0){
			return money;
		}else{
			for(int i =0;i<list_years.size();i++){
				Object[] data = (Object[])list_years.get(i);
				// Rows with null money count as zero, so two matching lines of 50 and null give
				// 50.
				money = money.add(data[1]==null?BigDecimal.ZERO:(BigDecimal)data[1]);
			}
		}
		return money;
	}
	

	/**
	 * 合同管理 - 付款流程管理 - 资金计划
	 * 查询同公司同年度已提交或已生效的最新资金计划的版本号
	 * @param vo  资金计划VO
	 * @return int 版本号
	 * @throws BfpException 
	 */
	public int findMeasureSchemeByDatas(ContractYearFinancingVO vo) throws BfpException{
		// Returns 0 when vo is null or no plan is found.
		int versionNo = 0;
		if(vo!=null){
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			int versionNO = vo.getVersionNo();
			
			// Plans with status 2 or 3 of the same company and year are sorted newest-created
			// first, and the first row's version is returned. The result is therefore the newest
			// plan's version, not necessarily the highest.
			String hql = "select ContractYearFinancingVO.oid,ContractYearFinancingVO.versionNo from ContractYearFinancingVO ContractYearFinancingVO " +
					"Where ContractYearFinancingVO.status in(2,3) and ContractYearFinancingVO.company.oid = '"+companyOid+"'"+
					" and ContractYearFinancingVO.year = '"+vo.getYear()+"'" +
					" order by ContractYearFinancingVO.createTime desc";
			
			List list = this.getBfpDao().findByHQL(hql);
			if(list!=null&&!list.isEmpty()){
				Object []obj =(Object[])list.get(0);
				if (obj[1]!=null) {
					versionNo = Integer.valueOf(obj[1].toString());
				}
				
			}
		}
		return versionNo;
	}

	/**
	 * 根据请款主表信息，查询对应的资金计划行数据
	 * @param vo 请款主表
	 * @param budgetItem_oid 科目oid列表
	 * @return List<ContractYearFinancingLineVO> 资金计划行
	 * @throws BfpException
	 */
	public List<ContractYearFinancingLineVO> findContractYearFinancingLinesByStaffApply(StaffApplyVO vo,String budgetItem_oid) throws BfpException{
		List<ContractYearFinancingLineVO> result = new ArrayList<ContractYearFinancingLineVO>();
		String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
		Date appDate = vo.getVoucherDate();
		Calendar car = Calendar.getInstance();
		car.setTime(appDate);
		// The plan year comes from the apply's voucher date, so that date must be set.
		int year = car.get(Calendar.YEAR);
		String applyDepartmentOid = vo.getApplyDepartment()==null?"":vo.getApplyDepartment().getOid();
		// 查询资金计划 对应行数据
		String sql = " select l.foid oid,l.FMONEY money,l.FSUBJECTC subject,"+
		" (select sum(sal.FAPPLYAMOUNT) from tstaffApplyLine  sal "+
		"left join tstaffapply sap on sap.foid =sal.fparent where  sap.fstatus in (2,3) " +
		"and sal.fcontractYearFinancingLineOid=l.foid) usingMoney "+
		" from TContractYearFinancingLine l "+
		"LEFT JOIN TContractYearFinancing p on p.foid=l.fparent "+
		"LEFT JOIN TCMPANDPROACCOUNTLINE comAcct on comAcct.foid=l.FSUBJECTC "+
		" where p.fyear= "+ year +" and p.fCompanyOid='"+vo.getCompany().getOid()+"' " +
				"and p.FPROJECT is null and comAcct.fbudgetControl=1 " +
				"and l.FSUBJECTC in ("+budgetItem_oid+"); ";
		List list = this.getBfpDao().findBySQL(sql,true);
		// A null DAO result returns null rather than an empty list, so callers must handle both
		// cases.
		if(list==null){
			return null;
		}else{
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map m = (Map) it.next();
				// Each row becomes a new line object holding only the oid, money, used amount,
				// clamped balance and subject; the subject is loaded by primary key for each row.
				ContractYearFinancingLineVO line = new ContractYearFinancingLineVO();
				BigDecimal money = (BigDecimal)(m.get("money")==null?BigDecimal.ZERO:m.get("money"));
				BigDecimal usingMoney =(BigDecimal)( m.get("usingMoney")==null?BigDecimal.ZERO:m.get("usingMoney"));
				BigDecimal mb = money.subtract(usingMoney);
				line.setOid((String) m.get("oid"));
				line.setMoney(money);
				line.setUsedAmount(usingMoney);
				line.setMoneyBalance(mb.compareTo(BigDecimal.ZERO)>0?mb:BigDecimal.ZERO);
				CmpAndProAccountLineVO subject = (CmpAndProAccountLineVO)findByPrimaryKey("CmpAndProAccountLineVO", (String) m.get("subject"));
				line.setSubjectC(subject);
				result.add(line);
			}
		}
		return result;
	}
}
