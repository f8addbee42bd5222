package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.workflow.vo.WfAuditVO;

/**
 * 合同登记信息
 *
 */
public class A_ContractRegisterMain  extends
		A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain,IPHdVoucherEditMain 
{
	/**
	 * 检查合同参数信息
	 */
	public void checkProjectParamRepeat(ContractVO vo)throws BfpException{
		BigDecimal sum = BigDecimal.ZERO;
		BigDecimal contractAmount = vo.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : vo.getOriginalEffectiveAmount(); //合同的原始生效金额
		
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO()); //判断是否使用科目单价成本
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), vo.getProjectVO());  //科目金额不等于合同金额
		boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(), vo.getProjectVO());	//产品金额不等于科目金额
		Collection<SubjectLineVO> subjectlines = vo.getSubjectLine();	//成本科目明细
		if(subjectlines!=null && subjectlines.size()>0){
			for (Iterator iterator = subjectlines.iterator(); iterator.hasNext();) {
				SubjectLineVO subjectline = (SubjectLineVO) iterator.next();
				// Lines with status 3 are skipped and do not count toward the sum.
				if (subjectline.getOprStatus() == 3) {
					continue;
				}
				BigDecimal amount = subjectline.getAmount() == null ? BigDecimal.ZERO : subjectline.getAmount();
				sum = sum.add(amount);		
			
				String subjectName = "";
				String costpname="";
				if(vo.getProject()!=null){
					subjectName = subjectline.getProjectSubject()==null?"":subjectline.getProjectSubject().getName();
					costpname =  subjectline.getCostproject()==null?"":subjectline.getCostproject().getName();
				}else{
					subjectName = subjectline.getCompanySubject()==null?"":subjectline.getCompanySubject().getName();
				}	
				BigDecimal unStanfAmount = subjectline.getUnAssianMoney()==null?BigDecimal.ZERO:subjectline.getUnAssianMoney();
				if(enableUnitpriceCost){	
					if(enableSubjectNot && enableUnitProduct){ 
						// A nonzero unassigned amount means the product split has not used up the
						// subject amount. This only blocks saving when both the
						// subject-versus-contract setting and the product-versus-subject setting
						// are on.
						if(unStanfAmount.compareTo(BigDecimal.ZERO)!=0){
							if(vo.getProject()!=null && subjectline.getProjectSubject()!=null){
								throw new BfpException(costpname+"项目 "+subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");		
							}
							if(vo.getProject()==null && subjectline.getCompanySubject()!=null){
								throw new BfpException(subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");			
							}
						}
					}
					BigDecimal unit = subjectline.getUnit()==null?BigDecimal.ZERO:subjectline.getUnit();
					if(unit.compareTo(BigDecimal.ZERO) == -1){
						throw new BfpException(costpname+"项目 "+subjectName+"科目单价应该大于等于0，请核实！");			
					}
					BigDecimal count = subjectline.getSum()==null?BigDecimal.ZERO:subjectline.getSum();
					if(count.compareTo(BigDecimal.ZERO) == -1){
						throw new BfpException(costpname+"项目 "+subjectName+"科目数量应该大于等于0，请核实！");		
					}	
					
					BigDecimal money = subjectline.getAmount()==null?BigDecimal.ZERO:subjectline.getAmount();
					if(money.compareTo(BigDecimal.ZERO) == -1){
						throw new BfpException(costpname+"项目 "+subjectName+"科目金额应该大于0，请核实！");		
					}					
					
					Collection<ContractProductAssignLineVO> product = subjectline.getContractProductAssignLine();
					if(product!=null && product.size()>0){
						for (Iterator iterator2 = product.iterator(); iterator2.hasNext();) {
							ContractProductAssignLineVO contractProductAssignLineVO = (ContractProductAssignLineVO) iterator2.next();
							if(contractProductAssignLineVO !=null){
								String productName = contractProductAssignLineVO.getProduct()==null?"":contractProductAssignLineVO.getProduct().getName();
								BigDecimal productunit = contractProductAssignLineVO.getUnit()==null?BigDecimal.ZERO:contractProductAssignLineVO.getUnit();
								if(productunit.compareTo(BigDecimal.ZERO) == -1){
									throw new BfpException(subjectName+"科目"+productName+"产品单价应该大于等于0，请核实！");			
								}
								BigDecimal productcount = contractProductAssignLineVO.getSum()==null?BigDecimal.ZERO:contractProductAssignLineVO.getSum();
								if(productcount.compareTo(BigDecimal.ZERO) == -1){
									throw new BfpException(subjectName+"科目"+productName+"产品数量应该大于等于0，请核实！");		
								}
								BigDecimal productmoney = contractProductAssignLineVO.getMoney()==null?BigDecimal.ZERO:contractProductAssignLineVO.getMoney();
								// This also rejects every product line when the subject amount is
								// zero, whatever the product's own amount is.
								if(productmoney.compareTo(BigDecimal.ZERO) == -1 || money.compareTo(BigDecimal.ZERO) == 0  ){		
									throw new BfpException(subjectName+"科目"+productName+"产品金额应该大于0，请核实！");		
								}
							}
						}
					}					
				}		
			}
			if(enableUnitpriceCost && enableSubjectNot){  //启用科目单价成本
				// The sum covers every subject line not marked with status 3, including lines that
				// have no name or no subject. The comparison uses compareTo, so 100 and 100.00
				// count as equal.
				if(contractAmount.compareTo(sum)!=0){ //检查合同实际签订最新金额是不是等于费用科目之和
					throw new BfpException("合同金额不等于科目金额合计，请核实！");
				}
			}
		}	
	}
	
	/**
	* 获取所有批注
	*/
	public void showPrint() throws BfpException{
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		addInitData("oprValueObject", bfpValueObject);
		StringBuffer sf = new StringBuffer();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		CompanyVO company = getCompany();
		// The next line sets the company back to the one held by the session, so the value
		// object's company has no lasting effect.
		setCompany(bfpValueObject.getCompany()==null?company:bfpValueObject.getCompany());
		setCompany(company);
		List valueObjects = (List) InvokeCtrlService("findBySrcOid", paramList);
		sf.append("<table width=\"100%\"  border=\"1\" bordercolor=\"black\" style=\"border-collapse: collapse\"  cellspacing=\"0\" cellpadding=\"0\">");
		sf.append("<tr><td colspan=\"2\" height=\"30\" >他人意见</td></tr>");
		if(valueObjects!=null && valueObjects.size()>0){
			for (Object obj : valueObjects) {
				sf.append("<tr height=\"30\"><td colspan=\"2\">");
				WfAuditVO wfv = (WfAuditVO) obj;
				sf.append(wfv.getHandler());
				sf.append("&nbsp;");
				// Results other than 1 and 2 print no verdict text.
				if (wfv.getResult() == 1) {
					sf.append("同意");
				}
				if (wfv.getResult() == 2) {
					sf.append("不同意");
				}
				sf.append("&nbsp;");
				sf.append(wfv.getVoucherDate());
				sf.append("</td></tr>");
			}
		}else{
			sf.append("<tr><td colspan=\"2\" height=\"30\" >&nbsp;</td></tr>");
		}
		sf.append("</table>");
		// The audit comments are stored in the session as an HTML table. With no audit records the
		// table has one empty row.
		getSession().put("otheroption", sf.toString());		
	}		
	
	//过滤选择合同规划，自动带出数据
	public void filterContractPlan() throws BfpException {
		parseModeal();
		ContractVO vo = (ContractVO) getValueObject(); // 当前值对象
		ContractPlanBookVO contractPlanVO = vo.getContractPlan(); //合同规划
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractPlanVO);
		param.setParamType(ContractPlanBookVO.class);
		listParam.add(param);
		String datas = (String) InvokeCtrlService("findContractAmountAndAlterAmount", listParam);
		BigDecimal contractAmount = BigDecimal.ZERO;
		BigDecimal alterAmount = BigDecimal.ZERO;
		BigDecimal sum = BigDecimal.ZERO;
		if(datas!=null && !datas.equals("")){
			String[] data = datas.split(",");
			if(data!=null && data.length>0){
				String amount = data[0]==null?"":data[0].toString();
				// This expects at least two comma-separated values. A value of "false" means no
				// amount and is treated as zero.
				String alter = data[1]==null?"":data[1].toString();
				if(!amount.equals("false")){
					contractAmount = new BigDecimal(amount);
				}
				if(!alter.equals("false")){
					alterAmount = new BigDecimal(alter);
				}
			}
		}
		sum = contractAmount.add(alterAmount);
		if(contractPlanVO != null){
			BigDecimal  amount = contractPlanVO.getAmount() == null ? BigDecimal.ZERO : contractPlanVO.getAmount();
			// subtract never returns null, so the blance is always the plan amount minus the
			// contract and alteration amounts.
			BigDecimal blance  = amount.subtract(sum) == null ? BigDecimal.ZERO : amount.subtract(sum);
			
			contractPlanVO.setContractAmount(contractAmount);
			contractPlanVO.setAlterationAmount(alterAmount);
			contractPlanVO.setPlanBalance(blance);
		}
		
		BigDecimal total = BigDecimal.ZERO;  //合同原始金额
		if(contractPlanVO !=null){
			boolean leaf = contractPlanVO.isLeaf();		//判断选择的合同规划是否是明细节点
			// Only a leaf node of the contract plan can be chosen. A plan that has children is
			// rejected before any lines are rebuilt.
			if(!leaf){
				throw new BfpException("只能选择明细节点的合约规划，请核实！");
			}
			setContractPlanMoney(vo);
			// The existing subject lines and product lines are cleared before new ones are built
			// from the plan, so the lines are not added twice.
			clearSubjectAndProAssignLine(vo);
			changedContractPlan(vo);
		}else if(contractPlanVO==null && vo.getPurchaseProgramme()!=null && vo.getPurchaseProgramme().getPurchasePlan()==null)	{
			clearSubjectAndProAssignLine(vo);  
		}
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("totalOriginalAmount", total);
		initEditUI();		
	}
	
	/**
	 * 设置合同规划金额:子类可以重定义.
	 */
	public ContractVO setContractPlanMoney(ContractVO vo)throws BfpException{
		return vo;
	}

	/**
	 * 根据合同规划计算。
	 * @throws BfpException
	 */	
	public void changedContractPlan(ContractVO vo)throws BfpException{
		ContractPlanBookVO contractPlanVO = vo.getContractPlan(); //合同规划
		if(contractPlanVO == null) return ;
		BigDecimal contractAmount = vo.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : vo.getOriginalEffectiveAmount(); //合同的原始生效金额
		Collection<ContractPlanBookSubjectLineVO> target = contractPlanVO.getContractPlanBookSubjectLine();//获取合约规划科目行记录
		BigDecimal total = BigDecimal.ZERO;
		
		if(target == null || target.isEmpty()) return ;
		
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO()); //判断是否使用科目单价成本
		CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), vo.getProjectVO());
		CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(), vo.getProjectVO());
		
		if(enableUnitpriceCost){
			/*占比按合同规划计算*/
			MClass mclass = getDetailMClass("subjectLine");
			int m =  1;
			BigDecimal sumSubjectMoney = BigDecimal.ZERO;
			for (Iterator<ContractPlanBookSubjectLineVO> it = target.iterator(); it.hasNext();) {
				ContractPlanBookSubjectLineVO bookSubjectLine =  it.next();
				SubjectLineVO lineVO = (SubjectLineVO) createNewDetailValueObject(mclass);
				if (bookSubjectLine != null) {
					lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					lineVO.setParent(vo);//主表
					lineVO.setProjectSubject(bookSubjectLine.getProjectAccount());//工程科目
					lineVO.setCompanySubject(bookSubjectLine.getCompanyAccount());
					lineVO.setMeasureUnit(bookSubjectLine.getUnit());  //单位
					lineVO.setSum(bookSubjectLine.getCount()); //合同数量
					
					// The proportional split runs only when both the contract amount and the plan
					// amount are nonzero. Otherwise the line keeps no amount, no unit price and no
					// unassigned money, and it is treated as zero below.
					if(contractAmount.compareTo(BigDecimal.ZERO) != 0 && contractPlanVO.getAmount()!=null && contractPlanVO.getAmount().compareTo(BigDecimal.ZERO)!=0){
						//合同金额按合同规划金额占比计算
						BigDecimal contractPlanSubMoney = bookSubjectLine.getPlanAmount() == null ? BigDecimal.ZERO : bookSubjectLine.getPlanAmount();
						BigDecimal subjectMoney = null;
						// m counts every plan subject line, null ones too, so the remainder branch
						// runs only when the last element of the collection is reached. If the
						// last element is null, no line takes the remainder.
						if(m != target.size()){
							// Every line except the last gets the contract amount times its share
							// of the plan amount, rounded half-up to 2 places, and the running
							// total is kept. For example, contract 1000, plan 3000 and plan shares
							// 1000/1000/1000 give 333.33 and 333.33 for the first two lines.
							subjectMoney = contractAmount.multiply(contractPlanSubMoney).divide(contractPlanVO.getAmount(),2,BigDecimal.ROUND_HALF_UP);
							sumSubjectMoney = sumSubjectMoney.add(subjectMoney);
						}else{
							//最后一个明细科目金额按剩余倒冲。
							subjectMoney = contractAmount.subtract(sumSubjectMoney);
						}
						lineVO.setAmount(subjectMoney);
						BigDecimal price = BigDecimal.ZERO; 
						if(bookSubjectLine.getCount() != null && bookSubjectLine.getCount().compareTo(BigDecimal.ZERO) != 0){
							price = lineVO.getAmount().divide(bookSubjectLine.getCount(),2,BigDecimal.ROUND_HALF_UP);
							lineVO.setUnit(price);
						}
						
						lineVO.setUnAssianMoney(BigDecimal.ZERO);		//未分摊产品金额
					}
					
					//计算费用科目计划剩余
					BigDecimal  planAmount = bookSubjectLine.getPlanAmount() == null ? BigDecimal.ZERO :bookSubjectLine.getPlanAmount();
					BigDecimal  amount = lineVO.getAmount() == null ? BigDecimal.ZERO  : lineVO.getAmount();
					BigDecimal  planSurplus = lineVO.getUnPlanAmount() == null ? BigDecimal.ZERO  : lineVO.getUnPlanAmount();
					lineVO.setPlanAmount(planAmount);
					
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					// This needs a project subject on every plan line. A line that has only a
					// company subject would fail here.
					param.setParam(lineVO.getProjectSubject().getOid());
					param.setParamType(String.class);
					listParam.add(param);
							
					ServiceParam param2 = new ServiceParam();
					param2.setParam(lineVO.getOid());
					param2.setParamType(String.class);
					listParam.add(param2);
					
					ServiceParam param3 = new ServiceParam();
					param3.setParam(vo.getContractPlan().getOid());
					param3.setParamType(String.class);
					listParam.add(param3);
					
					BigDecimal havePlan = (BigDecimal) InvokeCtrlService("getSubjectHavePlan", listParam);
					// The remaining plan is the plan amount minus this line's amount, minus any
					// unplanned amount, minus what the service reports as already planned for this
					// subject in the same plan.
					lineVO.setPlanSurplus(planAmount.subtract(amount).subtract(planSurplus).subtract(havePlan));		
					vo.addLine("subjectLine", lineVO);
					
					/**
					 * 占比按分摊规划计算（金额/成本数量）算单价
					 */
					Collection<ContractPlanBookProductShareLineVO> productLine = bookSubjectLine.getLine("contractPlanBookProductShareLine");
					BigDecimal productTotal = BigDecimal.ZERO;
					if(productLine!=null && productLine.size()>0){
						MClass mclass2 = getDetailMClass("subjectLine.contractProductAssignLine");
						int n = 1;
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;	
						BigDecimal subjectSum = lineVO.getAmount()==null?BigDecimal.ZERO:lineVO.getAmount();
						for (Iterator iterator = productLine.iterator(); iterator.hasNext();) {
							ContractPlanBookProductShareLineVO productShareLineVO = (ContractPlanBookProductShareLineVO) iterator.next();
							if (productShareLineVO!=null) {
								ContractProductAssignLineVO assignLineVO = (ContractProductAssignLineVO) createNewDetailValueObject(mclass2);
								assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
								assignLineVO.setProduct(productShareLineVO.getProduct());//产品
								assignLineVO.setArea(productShareLineVO.getArea());//成本分区
								assignLineVO.setSum(productShareLineVO.getCount());//数量
								assignLineVO.setParent(lineVO);
								if(contractAmount.compareTo(BigDecimal.ZERO) != 0
										&& contractPlanVO.getAmount() != null && contractPlanVO.getAmount().compareTo(BigDecimal.ZERO)!=0
										&& bookSubjectLine.getPlanAmount() != null && bookSubjectLine.getPlanAmount().compareTo(BigDecimal.ZERO)!=0){
									//合同金额按合同规划分摊产品金额占比计算
									BigDecimal assignMoney = null;
									if(n != productLine.size()){
										// Product amounts split this subject line's amount by each
										// product's plan share, rounded to 2 places. The last
										// product takes the remainder, so the products add up to
										// the subject amount.
										assignMoney = subjectSum.multiply(productShareLineVO.getAmount()==null ? BigDecimal.ZERO : productShareLineVO.getAmount()).divide(bookSubjectLine.getPlanAmount(),2,BigDecimal.ROUND_HALF_UP);
										sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);							
									}else{
										//最后一个产品金额按剩余倒冲。
										assignMoney = subjectSum.subtract(sumProduductAssignMoney);
									}											
									assignLineVO.setMoney(assignMoney);
									BigDecimal price = BigDecimal.ZERO; 
									if(productShareLineVO.getCount()!=null && productShareLineVO.getCount().compareTo(BigDecimal.ZERO)!=0){
										price = assignMoney.divide(productShareLineVO.getCount(),2,BigDecimal.ROUND_HALF_UP);
									}						
									assignLineVO.setUnit(price);
								}
								lineVO.addLine("contractProductAssignLine", assignLineVO);
							}
							// n also counts null product lines, for the same reason as m.
							n++;
						}
					}
				}
				m++;
			}
		}
	}

	/**
	 * Asks the service for the contract's alteration amount and returns it, or zero if there is
	 * none.
	 */
	public void getAlteration()throws BfpException{
		setUiEvent(true);
		ContractVO vo = (ContractVO) getValueObject();
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(ContractVO.class);
		listParam.add(param);
		BigDecimal originalAmount =(BigDecimal) InvokeCtrlService("getAlterationVAmount", listParam);
		if(originalAmount == null){
			originalAmount = BigDecimal.ZERO;
		}
		addInitData("returnValue",originalAmount);		
		
	}	
	/**
	 * Adds up the amounts of the subject lines that are not in status 3, treating null as 0.00,
	 * and returns the total as a string with two decimals.
	 */
	public void A_ContractRegister_summy() throws BfpException{
		setUiEvent(true);
		BigDecimal summy = new BigDecimal(0).setScale(2);	//科目金额合计
		ContractVO contractVO = (ContractVO) getValueObject();
		if(contractVO != null){
			Collection collection = contractVO.getLine("subjectLine");
			if(collection != null && collection.size() > 0){
				for (Iterator it = collection.iterator(); it.hasNext();) {
					SubjectLineVO object = (SubjectLineVO) it.next();
					if(object != null && object.getOprStatus() != 3){
						BigDecimal money = object.getAmount();
						summy = summy.add(money == null ? new BigDecimal(0).setScale(2) :money);
					}
				}	
			}
		}
		addInitData("returnValue",summy.toString()); 
	}
}
