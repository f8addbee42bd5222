package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentInvoiceLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeCostAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.constant.FinanceApiTypeCon;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.user.vo.UserVO;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements IContractPaymentPlanVDomain {

	/**
	 * 生成付款单
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void genFinancePaynMake(ContractPaymentPlanVVO valueObject)
			throws BfpException {
		Collection<ContractPaymentPlanVSubjectLineVO> lines = valueObject
				.getContractPaymentPlanVSubjectLine();
		if (lines == null || lines.isEmpty()) {
			return;
		}

		String financeHandler = "";
		// 判断用户是否点击了生成付款计划
		boolean canContinue = false;
		for (int i = 1; i <= lines.size(); i++) {
			if (valueObject.getAddInfo("userData.repaymentAmount_" + i) != null) {
				// 说明用户已生成了付款计划
				canContinue = true;
				financeHandler = (String) valueObject.getAddInfo("userData.financeHandler_"
						+ i);
				break;
			}
		}

		if (!canContinue) {
			return;
		}

		// 找到来往记录
		Map<String, ServiceComeGoBookVO> bookMap = new HashMap<String, ServiceComeGoBookVO>();
		String hql = "from ServiceComeGoBookVO v where v.mclassNameOid='"
				+ valueObject.getOid() + "'";
		List<ServiceComeGoBookVO> lst = this.getBfpDao().findByHQL(hql);
		if (!CollectionUtils.isEmpty(lst)) {
			for (ServiceComeGoBookVO book : lst) {
				bookMap.put(book.getMclassLineOid(), book);
			}
		}

		FinancePayMakeVO financePayMakeVO = new FinancePayMakeVO();
		financePayMakeVO.setOprStatus((short) 1);
		financePayMakeVO.setCompany(valueObject.getCompany());
		financePayMakeVO.setProject(valueObject.getProject());
		financePayMakeVO.setVoucherDate(valueObject.getVoucherDate());
		financePayMakeVO.setSumAmount(valueObject.getPaymentPlanOAmount());
		hql = "from StaffVO v where v.name='" + escapeHqlString(financeHandler) + "'";
		List l = this.getBfpDao().findByHQL(hql);
		if (l != null && !l.isEmpty()) {
			financePayMakeVO.setGestor((StaffVO) l.get(0));
			// 找到用户
			String hqlUser = "from UserVO v where v.staff.oid='"
					+ financePayMakeVO.getGestor().getOid() + "'";
			List lst3 = this.getBfpDao().findByHQL(hqlUser);
			if (lst3 != null && !lst3.isEmpty()) {
				financePayMakeVO.setCreator((UserVO) lst3.get(0));
			}
		}
		financePayMakeVO.setHandler(financeHandler);
		financePayMakeVO.setHandleDate(valueObject.getHandlDate());
		financePayMakeVO.setCreateTime(valueObject.getCreateTime());
		financePayMakeVO.setLastUpdTime(valueObject.getCreateTime());
		if (financePayMakeVO.getCreator() == null) {
			financePayMakeVO.setCreator(getUser());
		}
		financePayMakeVO
				.setCurrentAccountType((short) 2);// 应付
		financePayMakeVO.setCurrentAccount(valueObject.getContract()
				.getPartB());
		financePayMakeVO.setCurrentAccountName(valueObject.getContract()
				.getPartB().getName());
		financePayMakeVO.setEntityMetaValue("ProviderDirectoryVO");
		financePayMakeVO
				.setEntityOId(valueObject.getContract().getPartB().getOid());
		financePayMakeVO.setVoucherID(valueObject.getVoucherID());

		Set set = new HashSet();
		int index = 0;
		for (ContractPaymentPlanVSubjectLineVO line : lines) {
			index++;
			if (valueObject.getAddInfo("userData.repaymentAmount_" + index) == null) {
				// 说明用户未生成了付款计划
				continue;
			}

			BigDecimal repaymentAmount = NumberUtils
					.getBD(valueObject
							.getAddInfo("userData.repaymentAmount_" + index));
			String taxs = (String)valueObject.getAddInfo("userData.taxs_" + index);
			BigDecimal inputTax =  NumberUtils.getBD(valueObject.getAddInfo("userData.inputTax_" + index)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
			BigDecimal noTaxAmount =  NumberUtils.getBD(valueObject.getAddInfo("userData.noTaxAmount_" + index)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
			// 拆分金额
			BigDecimal assignMoney = line.getAssignMoney();

			// 往账记录
			ServiceComeGoBookVO book = bookMap.get(line.getOid());

			{
				FinancePayMakeLineVO payLine = new FinancePayMakeLineVO();
				payLine.setOid(ObjectIdGenerator
						.generateId(this.getConnection()));
				payLine.setParent(financePayMakeVO);
				payLine.setBookOid(book.getOid());
				payLine.setCostproject(line.getCostproject());
				payLine.setOprStatus((short) 1);
				payLine.setShouldPaySum(assignMoney);
				payLine.setHavePaySum(BigDecimal.ZERO);
				payLine.setUnPayment(assignMoney);
				payLine.setNowPayment(repaymentAmount);
				payLine.setHourseId(null);
				payLine.setMoneyName(valueObject.getFundName());
				payLine.setMoneyDepartment(valueObject.getApplyDepartment());
				payLine.setSubjectC(line.getCompanySubject());
				payLine.setSubjectP(line.getProjectSubject());
				payLine.setCompany(valueObject.getCompany());
				payLine.setShouldPayDate(valueObject.getVoucherDate());
				payLine.setComment("导入");
				payLine.setSubjectEntityMetaValue(null);
				payLine.setSubjectEntityOId(null);

				payLine.setUnbudgetLine(false);
				payLine.setIsPay(true);
				payLine.setSrcBillMclasscode("A_ContractPaymentPlan");
				payLine.setSrcBillCode(valueObject.getVoucherID());
				payLine.setFinanceHandle((short) 0);
				payLine.setCreateTime(valueObject.getCreateTime());
				payLine.setCreator(financePayMakeVO.getCreator());
				hql = " from TaxsVO vo where vo.name = '"+escapeHqlString(taxs)+"'";
				List<TaxsVO> taxsVOs = this.getBfpDao().findByHQL(hql);
				if(taxsVOs != null && ! taxsVOs.isEmpty()){
					payLine.setTaxs(taxsVOs.get(0));
				}
				payLine.setInputTax(inputTax);
				payLine.setNoTaxAmount(noTaxAmount);
				set.add(payLine);
			}

		}

		financePayMakeVO.setFinancePayMakeLine(set);

		FinancePayMakeDomain domain = (FinancePayMakeDomain) this
				.getDomain("financePayMake");
		domain.save(financePayMakeVO);
	}

	/**
	 * 转义HQL字符串常量中的单引号
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeHqlString(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 保存时向账务发送接口
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject contractPaymentPlanInsertAp(IBfpValueObject valueObject)
			throws BfpException {
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) valueObject;
		Collection<ContractPaymentInvoiceLineVO> lines = paymentPlanVVO.getContractPaymentInvoiceLine();
	
		String insertResult = "";
		String billNo = paymentPlanVVO.getCredentialsCode();
		List<String> billNos = new ArrayList<String>();
		if (!StringUtils.isEmpty(billNo) && billNo.startsWith("RIM")) {
			// 已有账单号时，先冲回原发票
			FinanceMessage message = new FinanceMessage(valueObject,
					"backFrmAp");
			String result = (String) MessageCenter.send(message);
			Collections.addAll(billNos, billNo.split(","));
		}
		
		boolean update = false;
		if (valueObject.getOprStatus() == 0) {
			update = true;
			valueObject.setOprStatus((short) 2);
		}
		
		if (MessageCenter.isFinanceEnginEnable()) {
			if (lines != null && !lines.isEmpty()) {
				
				//找到人民币币种
				CurrencyVO currency = null;
				String hql = " from CurrencyVO CurrencyVO where code='RMB' or name='RMB'";
				List list =  this.getBfpDao().findByHQL(hql);
				if(list !=null && !  list.isEmpty()){
					currency = (CurrencyVO )list.get(0);
				}
				
				valueObject.setAddInfo("Currency", currency);
				
				
				String billNOStr = "";  //可能不止一张发票。
				Map commonSubjects = new HashMap();  //按相同的科目和税率放到一张发票。科目包含普通科目和项目对象
				for (ContractPaymentInvoiceLineVO lvo : lines) {
					String so = lvo.getCompanySubject() !=null ? lvo.getCompanySubject().getOid() : lvo.getProjectSubject().getOid();
					String to = lvo.getTax().getOid();
					String key = so + "_" +to;
					List cl = (List)commonSubjects.get(key);
					if(cl == null){
						cl = new ArrayList();
						commonSubjects.put(key, cl);
					}
					cl.add(lvo);
				}
				
				List<String> keys = new ArrayList(commonSubjects.keySet()) ;
				for(int i=0;i < keys.size();i++){
					String key = keys.get(i);
					List <ContractPaymentInvoiceLineVO> cl = (List)commonSubjects.get(key);
					if(cl != null){
						
						BigDecimal noTaxAmount = BigDecimal.ZERO;
						BigDecimal inputTax = BigDecimal.ZERO;
						TaxsVO taxvo = null;
						for (ContractPaymentInvoiceLineVO lvo : cl) {
							noTaxAmount = noTaxAmount.add(lvo.getNoTaxAmount());
							inputTax = inputTax.add(lvo.getInputTax());
							taxvo = lvo.getTax();
						}
						
						if (i >= billNos.size()) {
							billNo = FinanceApiTypeCon.billNo("RIM1",
									"jindie0001", this.getConnection());
						} else {
							billNo = billNos.get(i);
						}
						
						try {
							ContractPaymentPlanVVO clonePayment = (ContractPaymentPlanVVO) valueObject.clone();
							clonePayment.setCredentialsCode(billNo);
							clonePayment.setNoTaxAmount(noTaxAmount);
							clonePayment.setInputTax(inputTax);  //进项税额
							clonePayment.setAddInfo("tax", taxvo);
							clonePayment.setAddInfo("Currency", currency);
							Collection coll = new HashSet(cl);
							clonePayment.setContractPaymentInvoiceLine(coll);
							
							FinanceMessage message = new FinanceMessage(
									clonePayment, "insertAp");
							String result = (String) MessageCenter.send(message);
							if ("success".equals(result)) {// 发送成功了，需要把账单号保存下来
								
								for (ContractPaymentInvoiceLineVO lvo : cl) {
									// 发送成功后
									lvo.setCredentialsCode(billNo);
									if (lvo.getOprStatus() != 1) {
										lvo.setOprStatus(valueObject.getOprStatus());
									}
								}
								billNOStr = billNOStr + billNo +",";
							} else {
								if (StringUtils.isEmpty(result)) {
									insertResult = "财务接口applicationContext_Engine.xml配置文件有错误,请检查!";
								} else {
									insertResult += result + ",";
								}

								// 发送失败后
								for (ContractPaymentInvoiceLineVO lvo : cl) {
									lvo.setCredentialsCode(null);
									if (lvo.getOprStatus() != 1) {
										lvo.setOprStatus(valueObject.getOprStatus());
									}
								}
							}
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						
					}
				}
				
				if(billNOStr.endsWith(",")){
					billNOStr = billNOStr.substring(0,billNOStr.lastIndexOf(","));
				}
				
				paymentPlanVVO.setCredentialsCode(billNOStr);
				
				for (ContractPaymentInvoiceLineVO lvo : lines) {
					// 保存已更新的发票明细
					if (lvo.getOprStatus() == 2) {
						this.getBfpDao().update(lvo);
					}
				}
			}
		}
		
		if (update) {
			getBfpDao().update(valueObject);
		}
		valueObject.setAddInfo("insertResult", insertResult);
		
		return valueObject;
	}
	/**
	 * 根据付款审批重建相关付款单的费用拆分及产品拆分。
	 * @param paymentPlanVVO
	 * @throws BfpException
	 * @throws SysException
	 */
	private void productAssign(ContractPaymentPlanVVO paymentPlanVVO)throws BfpException,SysException{
		/*找到与此付款审批有关的付款单*/
		String sql = "select cost.fparent cwfk from TFinancePayMakeLine cost  where cost.fbookOid in ("+
					 "  select FOID from TSERVICECOMEGOBOOK where fmclassNameOid='"+paymentPlanVVO.getOid()+"') ";
		List list = this.getBfpDao().findBySQL(sql);
		String cbOid="";
		Set set = new HashSet();
		if(list !=null && list.size() !=0){
			for(int i = 0;i< list.size();i++){
				List data = (List)list.get(i);
				String cwfk = (String)data.get(0);
				set.add(cwfk);
			}
		}
		if(set != null && set.size()!=0){
			for(Iterator it = set.iterator();it.hasNext();){
				String oid = (String)it.next();
				cbOid += "'"+oid+"',";
			}
		}
		if(cbOid != null && !"".equals(cbOid)){
			cbOid = cbOid.substring(0,cbOid.length()-1);			
			//找到付款单明细
			FinancePayMakeLineVO payMakeLine = findPayMakeLinebyPayment(paymentPlanVVO);
			
			String hql = "from FinancePayMakeVO vo where vo.oid in("+cbOid+")";
			List listFp = this.getBfpDao().findByHQL(hql);
			if(listFp != null){
				for(int i = 0; i < listFp.size();i++){
					FinancePayMakeVO finance = (FinancePayMakeVO)listFp.get(i);
					if(finance != null){
						//将费用拆分信息删除 
						String sqlC = "delete from TFINANCEPAYMAKECOSTASSIGNLINE where fparent in ('"+finance.getOid()+"')";
						
						Collection Collcost = finance.getFinancePayMakeCostAssignLine();
						
						if(Collcost != null){//将产品拆分的信息删除
							Iterator collIt = Collcost.iterator();
							while(collIt.hasNext()){
								FinancePayMakeCostAssignLineVO costAssignLine = (FinancePayMakeCostAssignLineVO)collIt.next();
								String sqlP =  "delete from TFINANCEPAYMAKEPRODUCTASSIGNLINE where fparent in ('"+costAssignLine.getOid()+"')";
								this.getBfpDao().executeBySQL(sqlP, null);
							}
						}
						this.getBfpDao().executeBySQL(sqlC, null);
						
						finance.setOprStatus((short) 2);
						
						List<FinancePayMakeCostAssignLineVO>cost_Share =new ArrayList();
						
						//将付款审批中的费用拆分信息放入其中
						Collection coll =paymentPlanVVO.getContractPaymentPlanVSubjectLine();
						if(coll != null){
							Iterator it = coll.iterator();
							while(it.hasNext()){
								ContractPaymentPlanVSubjectLineVO subvo = (ContractPaymentPlanVSubjectLineVO)it.next();
								
								FinancePayMakeCostAssignLineVO costLineVO = new FinancePayMakeCostAssignLineVO();
								costLineVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
								costLineVO.setOprStatus((short) 1);
								costLineVO.setCostProject(subvo.getProjectSubject());
								costLineVO.setRemark(subvo.getRemark());
								costLineVO.setProject(paymentPlanVVO.getProject());
								costLineVO.setCompany(paymentPlanVVO.getCompany());
								costLineVO.setParent(finance);
								costLineVO.setMoney(subvo.getAssignMoney()); //设置拆分金额
								
								if(payMakeLine != null){
									costLineVO.setPayMakeLineOid(payMakeLine.getOid());
									costLineVO.setComeGoBookOid(payMakeLine.getBookOid());
								}
								costLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
								costLineVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
								Collection collP = subvo.getContractPayProductAssignLine();
								
								if(collP != null){
									
									Collection<FinancePayMakeProductAssignLineVO>ass_Share =new HashSet();
									for(Iterator itP = collP.iterator();itP.hasNext();){
										ContractPayProductAssignLineVO proAssign = (ContractPayProductAssignLineVO)itP.next();
										FinancePayMakeProductAssignLineVO assignline = new FinancePayMakeProductAssignLineVO();
										assignline.setOid(ObjectIdGenerator.generateId(this.getConnection()));
										assignline.setRemark(proAssign.getRemark());
										assignline.setArea(proAssign.getArea());
										assignline.setOprStatus((short) 1);
										assignline.setProduct(proAssign.getProduct());
										assignline.setParent(costLineVO);
										assignline.setCreateTime(new Timestamp(System.currentTimeMillis()));
										assignline.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
										assignline.setMoney(proAssign.getMoney());
										ass_Share.add(assignline);
									}
									costLineVO.setFinancePayMakeProductAssignLine(ass_Share);
									cost_Share.add(costLineVO);
									List array = new ArrayList(ass_Share);
									this.getBfpDao().insert(array);
								}
							}
							this.getBfpDao().insert(cost_Share);
						}
					}
				}
			}
		}
	}
	/**
	 * 根据付款审批找到相应的付款单明细
	 * @param paymentPlanVVO
	 * @return
	 * @throws SysException
	 */
	private FinancePayMakeLineVO findPayMakeLinebyPayment(ContractPaymentPlanVVO paymentPlanVVO)throws SysException{
		
		String sqlBook = " from  ServiceComeGoBookVO vo where vo.mclassNameOid='"+paymentPlanVVO.getOid()+"'";
		List listServio = this.getBfpDao().findByHQL(sqlBook);
		if(listServio !=null && listServio.size() !=0){
			ServiceComeGoBookVO serviceComevo = (ServiceComeGoBookVO)listServio.get(0);
			String payLineHql = " from FinancePayMakeLineVO vo where vo.oid='"+serviceComevo.getOid()+"'";
			List listPayLine = this.getBfpDao().findByHQL(payLineHql);
			if(listPayLine !=null && listPayLine.size() !=0){
				FinancePayMakeLineVO payMakeLine = (FinancePayMakeLineVO)listPayLine.get(0);
				return payMakeLine;
			}
		}
		return null;
	}
	
}
