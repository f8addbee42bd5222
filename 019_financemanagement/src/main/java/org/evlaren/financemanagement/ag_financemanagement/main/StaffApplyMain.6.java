package org.evlaren.financemanagement.ag_financemanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.utils.BudgetSubjectUtil;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.taglib.data.TableTitle;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements
		IStaffApplyMain,IAssignMain,IBudgetSubjectBookMain {
	@Override
	public void setLineCostAmount(StaffApplyVO vo) throws BfpException {
		// Nothing is done without a project or without lines, because cost is looked up per
		// project subject.
		if(vo==null||vo.getProject()==null||vo.getStaffApplyLine()==null||vo.getStaffApplyLine().isEmpty()||vo.getProject()==null){
			return;
		}
		RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		domain.setLoginNo(this.getLoginNo());
		Iterator it = vo.getStaffApplyLine().iterator();
		while (it.hasNext()) {
			StaffApplyLineVO line = (StaffApplyLineVO) it.next();
			// Status 3 marks a deleted line; such lines are skipped here and in every line lookup
			// below.
			if(line!=null&&line.getOprStatus()!=3){
				if(line.getSubjectP()==null) continue;
				BigDecimal costAmount = domain.findCostBySubject(vo.getProject().getOid(),null, line.getSubjectP().getOid());
				BigDecimal costAssignAmount = domain.findCostAssignAmount(line.getSubjectP().getOid(),null, null, null, null,null, vo.getOid());//已分配的金额
				BigDecimal estamiteRest = domain.findEstamiteRest(line.getSubjectP().getOid(),null, null);	//在预算中占用的金额
				BigDecimal assignMoney = line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney();	//分配金额

				// Surplus is total cost less amount already assigned, amount held by the budget,
				// and this line's own assign money. Cost 1000, assigned 300, held 200, line 100
				// gives 400.
				BigDecimal costSurplus = NumberUtils.sub(costAmount, costAssignAmount,estamiteRest,assignMoney);
		
				// A zero total cost or a negative surplus both show as zero surplus, so the line
				// never displays a negative balance.
				if(costAmount.compareTo(BigDecimal.ZERO)!=0 && costSurplus.compareTo(BigDecimal.ZERO)>=0){
					line.setCostSurplus(costSurplus);
				}else{
					line.setCostSurplus(BigDecimal.ZERO);	
				}
				
				line.setCostAmount(costAmount);//总成本
				line.setCostAssignAmount(costAssignAmount);//已分配成本

				line.setEstamiteRest(estamiteRest);;//在预算中占用的金额

			}
		}
	}
	@Override
	/**
	 * 请求参数 lineOid：行oid；subjectOids：多个成本科目
	 */
	public void changeStaffApplyLine() throws BfpException {
		// The grid rows must be parsed before the value object is read, so the lines hold the
		// edited values.
		setUiEvent(true);parseJqGridDatas();
		String result="";
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo!=null&&vo.getStaffApplyLine()!=null&&!vo.getStaffApplyLine().isEmpty()
				&&StringUtils.isNotEmpty(this.getParameter("lineOid").toString())){
			ProjectVO project = (ProjectVO)vo.getProject();
			String budgetItem = this.getParameter("subjectOids");//多个成本科目oid
			String lineOid = this.getParameter("lineOid");
			StaffApplyLineVO line = null;
			Iterator<StaffApplyLineVO> it = vo.getStaffApplyLine().iterator();
			while (it.hasNext()) {
				StaffApplyLineVO l = (StaffApplyLineVO) it.next();
				if(l!=null&&l.getOprStatus()!=3&&l.getOid().equals(lineOid)){
					line = l;break;
				}
			}
			
			boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
			
			if(line != null && budgetItem !=null && !"".equals(budgetItem)){
				String budgetItem_oids="";
				for(String oid:budgetItem.split(",")){
					// Each oid is single-quoted with embedded quotes doubled, giving a quoted list
					// such as 'a','b'. The trailing comma is cut off below.
					budgetItem_oids+="'"+oid.replace("'", "''")+"',";
				}
				if(budgetItem_oids!=null&&!"".equals(budgetItem_oids)){
					budgetItem_oids = budgetItem_oids.substring(0,budgetItem_oids.length()-1);
				}
				
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo,StaffApplyVO.class));
				splist.add(new ServiceParam(budgetItem_oids,String.class));
				BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany()==null?this.getCompany():vo.getCompany());
				
				boolean unbudgetApply = vo.isUnbudgetApply();//非预算申请
				// Only financed, budgeted applications must match a funding plan line or a
				// framework contract funding line. Otherwise just the subjects and their tax are
				// loaded.
				if(costApplyEnableFinancing && !unbudgetApply){
					List<BudgetPlanMCSubjectLineVO> list= (List<BudgetPlanMCSubjectLineVO>) InvokeCtrlService("findBudgetPlanLineByStaffApp",splist);
					List<ContractYearFinancingLineVO> contractYearFinancingLines =null;
					// Framework contract funding lines are looked up only for applications without
					// a project.
					if(vo.getProject()==null){
						splist = new ArrayList<ServiceParam>();
						splist.add(new ServiceParam(vo,StaffApplyVO.class));
						splist.add(new ServiceParam(budgetItem_oids,String.class));
						contractYearFinancingLines= (List<ContractYearFinancingLineVO>) InvokeCtrlService("findContractYearFinancingLinesByStaffApply",splist);
					}
					
					// The error is raised only when both sources come back empty.
					if( (list==null||list.isEmpty()) && (contractYearFinancingLines==null||contractYearFinancingLines.isEmpty())){
						throw new BizException("所选科目没有做资金计划,请核实");
					}
					
					if(list!=null){//资金计划
						// Each plan line overwrites the same application line, so the last one in
						// the list wins. The returned string gains one segment per line.
						for (BudgetPlanMCSubjectLineVO budgetPlanMCLine : list) {
							ProjectAccountLineVO budgetItemV = budgetPlanMCLine.getProjectSubject();
							CmpAndProAccountLineVO subjectc = budgetPlanMCLine.getCompanySubject();
							// Subjects with budget control 1 are exempt from budget control and
							// skip the plan values.
							if(subjectc!=null&&subjectc.getBudgetControl()==1)continue;//免预算控制
							String budgetMonth = budgetPlanMCLine.getParent().getParent().getYear()+"-"+budgetPlanMCLine.getParent().getParent().getMonth();
							BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyV();
							BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI()==null?BigDecimal.ZERO:budgetPlanMCLine.getUsingMoneyI();
							BigDecimal ppMoney = usingMoneyV.add(usingMoneyI);
							
							TaxsVO tax = null;
							if(project!=null){
								tax = budgetItemV.getIncomeTax();
							}else{
								tax = subjectc.getIncomeTax();
							}
							if(tax!=null){
								line.setTaxs(tax);line.setIncomeRates(tax.getIncomeRates());
								// The returned string is tilde separated. Tax is written as
								// code,name,oid,~rate.
								result += tax.getCode()+","+tax.getName()+","+tax.getOid()+","+"~"+tax.getIncomeRates();
							}
							line.setCostproject(budgetPlanMCLine.getCostProject());
							line.setBudgetMonth(budgetMonth);
							// Available plan money is the reviewed amount less the money in use, V
							// plus I. A null reviewed amount gives zero.
							line.setBudgetMoney(budgetPlanMCLine.getReviewMoney() ==null?BigDecimal.ZERO:budgetPlanMCLine.getReviewMoney().subtract(ppMoney));//资金计划
							line.setBudgetPlanMCLineOid(budgetPlanMCLine.getOid());
							result += "~"+line.getBudgetMonth()+"~"+line.getBudgetMoney()+"~"+line.getBudgetPlanMCLineOid();
						}
					}
					
					//读取框架合同资金明细行
					if(contractYearFinancingLines!=null){
						for (Iterator iterator = contractYearFinancingLines.iterator(); iterator
								.hasNext();) {
							ContractYearFinancingLineVO contractYearLine = (ContractYearFinancingLineVO) iterator.next();
							line.setBudgetMoney(contractYearLine.getMoneyBalance());//资金明细余额
							line.setContractYearFinancingLineOid(contractYearLine.getOid());
							result += "~"+line.getBudgetMoney()+"~"+line.getContractYearFinancingLineOid();
						}
					}
				}else{//无资金计划的项目
					
					//取科目
					List list_subjectPCs= (List) InvokeCtrlService("findSubjectProjectAndCompany",splist);
					if(list_subjectPCs!=null&&!list_subjectPCs.isEmpty()){
						for(int i=0;i<list_subjectPCs.size();i++){
							TaxsVO tax = null;
							if(project!=null){
								ProjectAccountLineVO budgetItemV = (ProjectAccountLineVO) list_subjectPCs.get(i);
								line.setSubjectP(budgetItemV);
								
								tax = budgetItemV.getIncomeTax();
							}else{
								CmpAndProAccountLineVO subjectc = (CmpAndProAccountLineVO) list_subjectPCs.get(i);
								line.setSubjectC(subjectc);
								tax = subjectc.getIncomeTax();
							}
							
							if(tax!=null){
								line.setTaxs(tax);line.setIncomeRates(tax.getIncomeRates());
								result += tax.getCode()+","+tax.getName()+","+tax.getOid()+","+"~"+tax.getIncomeRates();
							}
						}
					}
				}
			}
		}
		
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	@Override
	public void checkMonthBudgetPlanlineDate() throws BfpException {
		setUiEvent(true);
		String result ="";
		parseJqGridDatas();
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo!=null&&vo.getStaffApplyLine()!=null&&!vo.getStaffApplyLine().isEmpty()){
		
			// The settings are resolved per company and project. The casts expect Short and
			// Boolean values.
			short monthFinancingTerm = (Short) ContractSettingsUtil.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm,
							vo.getCompany(), vo.getProject());
			Calendar car = Calendar.getInstance();
			car.setTime(new java.util.Date());
			int year = car.get(Calendar.YEAR);
			int month = car.get(Calendar.MONTH)+1;
			
			boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(),vo.getProject());
			
			if(monthFinancingRequiredSubject){
				Collection<StaffApplyLineVO> colls = vo.getStaffApplyLine();
				for (StaffApplyLineVO staffApplyLine : colls) {
					
					//已删除且免预算控制的行不处理
					if(staffApplyLine.getSubjectC()!=null&&staffApplyLine.getOprStatus() == 3&&staffApplyLine.getSubjectC().getBudgetControl()==1) continue;
				
					// Budget month is stored as year-month. An empty value becomes month 0, which
					// never matches the current month.
					String month_  = staffApplyLine.getBudgetMonth().equals("")?"0":staffApplyLine.getBudgetMonth().split("-")[1];
					short line_month=Short.valueOf(month_);
					
					// The label uses the project subject when present, otherwise the company
					// subject.
					String SubjectC_SubjectP = staffApplyLine.getSubjectP() == null ? "":"【"+staffApplyLine.getSubjectP().getCode()+"："+staffApplyLine.getSubjectP().getName()+"】";
					if("".equals(SubjectC_SubjectP)){
						SubjectC_SubjectP="【"+staffApplyLine.getSubjectC().getCode()+"："+staffApplyLine.getSubjectC().getName()+"】";
					}
					
					// Term 1 needs the line month to equal the current month. Term 2 needs the
					// same calendar quarter. Term 3 needs the same half year. Each mismatched line
					// adds its subject label to the result.
					if(monthFinancingTerm==1){
						if(month!=line_month){
							result+=SubjectC_SubjectP;
						}
					}else if(monthFinancingTerm==2){
						if(((month==1||month==2||month==3)&&(line_month!=1&&line_month!=2&&line_month!=3))||
								(month==4||month==5||month==6)&&(line_month!=4&&line_month!=5&&line_month!=6)||
								(month==7||month==8||month==9)&&(line_month!=7&&line_month!=8&&line_month!=9)||
								(month==10||month==11||month==12)&&(line_month!=10&&line_month!=11&&line_month!=12)){
							result+=SubjectC_SubjectP;
						}
					}else if(monthFinancingTerm==3){
						if(((month==1||month==2||month==3||month==4||month==5||month==6)&&(line_month!=1&&line_month!=2&&line_month!=3&&line_month!=4&&line_month!=5&&line_month!=6))||
							((month==7||month==8||month==9||month==10||month==11||month==12)&&(line_month!=7&&line_month!=8&&line_month!=9&&line_month!=10&&line_month!=11&&line_month!=12))){
							result+=SubjectC_SubjectP;
						}
					}
				}
			}else{
				// Both values come from getMonth of the plan's parent. The result is flagged only
				// when year and month both differ.
				int year_ = vo.getBudgetPlanMCLine().getParent().getMonth();
				int month_ = vo.getBudgetPlanMCLine().getParent().getMonth();
				if(year!=year_&&month!=month_){
					result="当前单据";
				}
			}
		}
		addInitData("returnValue", result);
	}

	public void changeLineAssignMoney() throws BfpException {
		setUiEvent(true);
		String rs="";
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo.getProject()!=null){
			String oid = (String)this.getParameter("oid");
			Collection<StaffApplyLineVO> lines = vo.getStaffApplyLine();
			Iterator<StaffApplyLineVO> it = lines.iterator();
			while (it.hasNext()) {
				StaffApplyLineVO l = (StaffApplyLineVO) it.next();
				if(l!=null&&l.getOprStatus()!=3&&oid.equals(l.getOid())){
					
					// A missing or empty money parameter counts as zero. Any other text must parse
					// as a BigDecimal or the constructor throws NumberFormatException.
					BigDecimal money = new BigDecimal(this.getParameter("money") != null&&!"".equals(this.getParameter("money")) ? this.getParameter("money"):"0");
					l.setAssignMoney(money);
					BigDecimal unAssignMoney = BigDecimal.ZERO;
					if(l.getProductSubjectLines()!=null&&!l.getProductSubjectLines().isEmpty()){
						Iterator iter = l.getProductSubjectLines().iterator();
						while (iter.hasNext()) {
							StaffApplyProductAssignLineVO line = (StaffApplyProductAssignLineVO) iter.next();
							if(line!=null&&line.getMoney()!=null){
								unAssignMoney = unAssignMoney.add(line.getMoney());
							}
						}
					}
					
					// The assigned total of the product lines is overwritten with the remainder:
					// unassigned = money minus the sum of product line money. Money 500 with
					// product lines of 200 and 150 gives 150, which is both stored and returned.
					;rs = (unAssignMoney = money.subtract(unAssignMoney)).toString();l.setUnAssignMoney(unAssignMoney);
					break;
				}
			}
		}
		addInitData("returnValue", rs);
	}

	@Override
	public void changeTaxs() throws BfpException {
		setUiEvent(true);
		String rs = "";
		parseModeal();
		StaffApplyVO vo = (StaffApplyVO)getValueObject();
		if(vo!=null&&this.getParameter("rowOid")!=null&&vo.getStaffApplyLine()!=null&&!vo.getStaffApplyLine().isEmpty()){
			String rowOid = this.getParameter("rowOid").toString();
			Collection<StaffApplyLineVO> lines = vo.getStaffApplyLine();
			Iterator<StaffApplyLineVO> it = lines.iterator();
			StaffApplyLineVO line =null;
			while (it.hasNext()) {
				 line = (StaffApplyLineVO) it.next();
				if(line!=null&&line.getOprStatus()!=3&&rowOid.equals(line.getOid())){
					if(line.getTaxs()!=null){
						BigDecimal money = (line.getAssignMoney()==null?BigDecimal.ZERO:line.getAssignMoney());
						BigDecimal incomeRates = line.getTaxs().getIncomeRates();
						line.setIncomeRates(incomeRates);
						
						BigDecimal currNoTaxAmount = NumberUtils.getBD(line.getNoTaxAmount());
						BigDecimal currInputTax = NumberUtils.getBD(line.getInputTax());//原进项税
						// Net and input tax are recomputed only when the stored pair no longer
						// sums to the assign money, so a split that already matches is left as is.
						// The comparison runs on doubles, not BigDecimal.
						if(money.doubleValue()!=currNoTaxAmount.doubleValue()+currInputTax.doubleValue()){
							// Net amount backs the tax out of the gross, with the rate read as a
							// percent: 113.00 at rate 13 gives 113*100/113 = 100.00 and input tax
							// 13.00. Scale 2 with rounding mode 4 is HALF_UP.
							BigDecimal noTaxAmount = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(incomeRates),2,4);
							BigDecimal inputTax = NumberUtils.sub(money, noTaxAmount);
							line.setInputTax(inputTax);line.setNoTaxAmount(noTaxAmount);
						}
					}else{
						line.setIncomeRates(BigDecimal.ZERO);line.setInputTax(BigDecimal.ZERO);
						line.setNoTaxAmount(BigDecimal.ZERO);
					}
					rs =line.getIncomeRates()+"";
					break;
				}
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", rs);
	}

	@Override
	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	@Override
	public void productAutoShare(Object vo, String subjectOid,String productOids, BigDecimal unitPrice, BigDecimal number,
			 BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
		// The path names the nested product assign lines under each staff apply line for the
		// shared allocation logic.
		super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,"staffApplyLine.staffApplyProductAssignLine");
	}
	
	@Override
	public void checkBudgetSubject()throws BfpException {
		setUiEvent(true);
		parseModeal();
		IBudgetCostVO vo = (IBudgetCostVO)getValueObject();
		// The check result goes back to the page unchanged as returnValue.
		String result = BudgetSubjectUtil.getInstance().checkSubject(vo);
		addInitData("returnValue",result);
	}
	@Override
	public List getStaffBorrowListTitles(String property) throws BfpException {

		List titleList=new ArrayList();
		TableTitle	tt = null;

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("借款单号");
		tt.setAlign("left");
		tt.setWidth(120);
		titleList.add(tt);	
		
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("借款日期");
		tt.setWidth(70);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("borrowMoney");
		tt.setDisplay("借款金额");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("haveBorrowMoney");
		tt.setDisplay("已借金额");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("paybackMoney");
		tt.setDisplay("已还金额");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("borrowUse");
		tt.setDisplay("借款用途");
		tt.setWidth(280);
		tt.setAlign("left");
		titleList.add(tt);
		
		return titleList;
	}

}
