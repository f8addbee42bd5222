package org.evlaren.contractmanagement.contractpayment.main;

import bsh.EvalError;
import com.fennorex.ris.util.HBigDecimalUtil;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * <pre>
 *   付款申请付款计划超类
 * </pre>
 */
public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain {

	/**
	 * 用款申请取得合同金额以及已申请的金额
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getContractInfo(ContractPaymentPlanVVO vo) throws BfpException{
		// The contract is read before the null check, so vo must be non-null on entry.
		ContractVO contract = (ContractVO) vo.getContract();
		String amountstr = "";
		if(vo!=null&&contract!=null){
			StringBuffer info = new StringBuffer();
			BigDecimal conprajectamount = getContractAmount(contract, (short)1);
			BigDecimal alterationAmount=getContractAmount(contract,(short)2);
			BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short)3);
			BigDecimal marginMoneyAmount = getContractAmount(contract,(short)4);
			BigDecimal alreadyRetentionAmount = getContractAmount(contract,(short)5);
			BigDecimal notRetentionAmount = getContractAmount(contract,(short)6);
			BigDecimal notMarginMoneyAmount = getContractAmount(contract,(short)7);
			BigDecimal alreadyApplyAmount = getContractAmount(contract,(short)8);    
			ContractPaymentPlanVVO old_paymentPlanVVO= (ContractPaymentPlanVVO) this.getBfpActivityContext().get("old_paymentPlanVVO");
			if(old_paymentPlanVVO!=null){
				// When an earlier state of this plan is in the activity context, its own amount is
				// taken out of the applied total. That way editing a plan does not count it twice
				// against the contract.
				alreadyApplyAmount = subtractApplySumAmountByOperation(vo,old_paymentPlanVVO,alreadyApplyAmount);
			}
			boolean enableBill1 = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
			if(enableBill1){
				BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
				String coid = vo.getCompany()==null?"":vo.getCompany().getOid();
				String poid = vo.getProject()==null?"":vo.getProject().getOid();
				String partAoid = vo.getPartA()==null?"":vo.getPartA().getOid();
				String partBoid = vo.getPartB()==null?"":vo.getPartB().getOid();
				String contractoid = vo.getContract()==null?"":vo.getContract().getOid();
				String voucherOid = vo.getOid();
				// Each missing party or reference is passed as an empty string so the query can
				// still be built.
				String sql = BillVoucherManagerCon.getListSql(coid,poid,partAoid,partBoid,contractoid,voucherOid);
				List list = this.findBySQL(sql);
				if(CollectionUtils.isNotEmpty(list)){
					//第一行第一列为已开票合计
					sumAlreadyAmount = list.get(0)==null?BigDecimal.ZERO:new BigDecimal(String.valueOf(((List)list.get(0)).get(0)));
				}
				addInitData("sumAlreadyAmount", sumAlreadyAmount);
				addInitData("alreadyUnAmount", alreadyApplyAmount);
			}
			// The unapplied base excludes the retention amount, and the offset amount is
			// subtracted again when it is rendered.
			BigDecimal amount = effectiveAndAlterationAmount.subtract(alreadyApplyAmount).subtract(marginMoneyAmount);
			// Unlike effectiveAndAlterationAmount, this sums the original effective amount with
			// the change amount. It is the figure shown as the contract total and used as the
			// divisor for the invoice ratios.
			BigDecimal num = contract.getOriginalEffectiveAmount().add(alterationAmount);
			
			boolean isUseOffsetPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableOffsetPay, vo.getCompany(), null);
			String offsetInfo="";
		    BigDecimal applyOffsetSumAmount=BigDecimal.ZERO;
		    String applyOffsetSumAmountStr="";
		    BigDecimal applySumAmountSum=BigDecimal.ZERO;
		    //申请占原合同金额的比例
		    BigDecimal applySumAmount_B=BigDecimal.ZERO;
		    String applySumAmountStr = "";
		    String applySumAmount_BStr ="";
		    String alreadyApplyAmountStr = "0.00";
	    	// When formatting fails the error is only printed and "0.00" is kept, so the page
	    	// still renders.
	    	try {
	    		alreadyApplyAmountStr = formatToString(alreadyApplyAmount, "###,##0.00", (short) 7);
			} catch (EvalError e) {
				e.printStackTrace();
			}
			
			if(effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)!=0)
			 	 applySumAmount_B=alreadyApplyAmount.divide(effectiveAndAlterationAmount,4,4).multiply(new BigDecimal(100)).setScale(2);
		    applySumAmount_BStr="("+applySumAmount_B+"%)";
		    applySumAmountStr = alreadyApplyAmountStr+applySumAmount_BStr;
		    if(isUseOffsetPay){
		    	BigDecimal contractSettlementMoney = this.getContractSettlementsByContract(contract,"settlementMoney");
				// When there is no settlement money, the total of progress settlements is shown
				// instead.
				if(contractSettlementMoney.compareTo(BigDecimal.ZERO)==0)
					 contractSettlementMoney = this.getTotalProgressSettlementAmount(contract);
					String contractSettlementMoneystr = "0.00";
					try {
						contractSettlementMoneystr = formatToString(contractSettlementMoney, "###,##0.00", (short) 7);
					} catch (EvalError e) {
						e.printStackTrace();
					}
			    	offsetInfo="</br>已结算："+contractSettlementMoneystr;
			    	applyOffsetSumAmount = getContractAmount(contract,(short)9);
			    	applySumAmountSum=alreadyApplyAmount.add(applyOffsetSumAmount);
			    	
				    if(applySumAmountSum.compareTo(BigDecimal.ZERO)!=0)
				    	applySumAmount_B=alreadyApplyAmount.divide(applySumAmountSum,4,4).multiply(new BigDecimal(100)).setScale(2);
				    
				    applySumAmountStr = applySumAmountSum+"</br>现付："+alreadyApplyAmountStr+"("+applySumAmount_B+"%) ";
				    BigDecimal applyOffsetSumAmount_B = BigDecimal.ZERO;
				   
				    if(applySumAmountSum.compareTo(BigDecimal.ZERO)!=0)
				    	applyOffsetSumAmount_B=applyOffsetSumAmount.divide(applySumAmountSum,4,4).multiply(new BigDecimal(100)).setScale(2);
				    //抵付金额
				    applyOffsetSumAmountStr ="0.00";
				    try {
				    	applyOffsetSumAmountStr = formatToString(applyOffsetSumAmount, "###,##0.00", (short) 7);
					} catch (EvalError e) {
						e.printStackTrace();
					}
				    applyOffsetSumAmountStr = "</br>抵付："+applyOffsetSumAmountStr;
		    	
		    	applySumAmountStr = applySumAmountStr + applyOffsetSumAmountStr+"("+applyOffsetSumAmount_B+"%) ";
		   }
		    
		    	//付款金额
			   	BigDecimal paymentAmt = BigDecimal.ZERO;
				BigDecimal paymentAmt_M = BigDecimal.ZERO;
			   	BigDecimal paymentAmt_B = BigDecimal.ZERO;
			   	String paymentAmtStr ="0.00" ;
			   	BigDecimal notPaymentAmt=BigDecimal.ZERO;
				List allPaymentPlanList = this.getPaymentPlanList(contract);
				if(allPaymentPlanList!=null&&allPaymentPlanList.size()>0){
					for(int i=0;i<allPaymentPlanList.size();i++){
						ContractPaymentPlanVVO listVO=(ContractPaymentPlanVVO) allPaymentPlanList.get(i);
						
						//实际付款金额=付款原币金额
			   	  	    BigDecimal paidupAmount=listVO.getPaidupOAmount();
						MoneyNameVO moneyName=listVO.getFundName();
						// Plans whose fund expense property is 84 are summed apart into
						// paymentAmt_M. Only the other plans count toward paymentAmt.
						if(moneyName.getInExpenseProperty()==84){//质保金支付
							paymentAmt_M = paymentAmt_M.add(paidupAmount);
					   	}else{
					   		paymentAmt = paymentAmt.add(paidupAmount);
					   	}
					}
				}
		
			   	if(effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)!=0)
		    	paymentAmt_B = paymentAmt.divide(effectiveAndAlterationAmount,4,4).multiply(new BigDecimal(100)).setScale(2);

			   	String paymentStr = "0.00";
		    	try {
		    		paymentStr = formatToString(paymentAmt, "###,##0.00", (short) 7);
				} catch (EvalError e) {
					e.printStackTrace();
				}
		    	
		    	// This reuses the applied percentage, not paymentAmt_B, so the payment line shows
		    	// the share of applications.
		    	paymentAmtStr = paymentStr + "("+applySumAmount_B+"%)";
		    	
		    if(isUseOffsetPay){ //有抵付

			    if(alreadyApplyAmount.compareTo(BigDecimal.ZERO)!=0)
			    	paymentAmt_B = paymentAmt.divide(alreadyApplyAmount,4,4).multiply(new BigDecimal(100)).setScale(2);
			    
			    // The total shown is cash paid plus offset. The cash percentage here is measured
			    // against the applied amount, not the contract.
			    paymentAmtStr = paymentAmt.add(applyOffsetSumAmount)+"</br>现付："+paymentStr+"("+paymentAmt_B+"%) ";
			    BigDecimal applyOffsetSumAmount_B = BigDecimal.ZERO;
			    if(paymentAmt.add(applyOffsetSumAmount).compareTo(BigDecimal.ZERO)!=0)
			    	applyOffsetSumAmount_B=applyOffsetSumAmount.divide(paymentAmt.add(applyOffsetSumAmount),4,4).multiply(new BigDecimal(100)).setScale(2);
			    
			    paymentAmtStr = paymentAmtStr+applyOffsetSumAmountStr+"("+applyOffsetSumAmount_B+"%) ";
				
		    }
		    
			   	notPaymentAmt = alreadyApplyAmount.subtract(paymentAmt);
			   	
			   	String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
			   	boolean paymentplanShowPayment = true;
			   	// The flag is only sent to the page when the parameter is set. When it is empty
			   	// the local default of true is never published.
			   	if(!StringUtils.isEmpty(settings)){
			   		paymentplanShowPayment=Boolean.parseBoolean(settings);
			   		addInitData("paymentplanShowPayment", paymentplanShowPayment);
			   	}
			   	
				// Every row below is plain HTML appended in a fixed order, and the labels are what
				// the page displays.
				info.append("<div class=\"ui-w w-a c-max view\" style='margin-top:5px;margin-bottom:5px;border-top: 1px solid #ddd;'>");
				info.append("<div class='ui-c'>");
				info.append("<div class='label'>合同(签约+变更)</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(num)+offsetInfo+"</div>");
				info.append("</div> ");
		    	info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>累计已申请金额</div> ");
				info.append("<div class='item'>"+applySumAmountStr+"</div>");
				info.append("</div> ");		
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>未申请金额</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(amount.subtract(applyOffsetSumAmount))+"</div>");
				info.append("</div> ");		
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>质保金金额</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(marginMoneyAmount));
				info.append("("+ (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)==0 ? 0 : marginMoneyAmount.divide(effectiveAndAlterationAmount,4,4).multiply(new BigDecimal(100)).setScale(2))+"%)</div>");
				info.append("</div> ");	
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>已申请质保金</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(alreadyRetentionAmount));
				info.append("("+ (marginMoneyAmount.compareTo(BigDecimal.ZERO)==0 ? 0 : alreadyRetentionAmount.divide(marginMoneyAmount,4,4).multiply(new BigDecimal(100)).setScale(2))+"%)</div>");
				info.append("</div> ");		
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>未申请质保金</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(notMarginMoneyAmount)+"</div>");
				info.append("</div> ");
				
				// The setting is read a second time here. The invoice rows below depend on it just
				// as the init data above did.
				boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
			    if (enableBill) {
			    	Map result = this.findBillDataByPayMent(vo);
					// Missing amounts in the bill result are treated as zero so the ratios and the
					// subtraction below still work.
					BigDecimal amout = (BigDecimal) (result.get("amount")==null?BigDecimal.ZERO:result.get("amount"));
 					BigDecimal billAmount = (BigDecimal) (result.get("billAmount")==null?BigDecimal.ZERO:result.get("billAmount"));
 					BigDecimal rate = num.compareTo(BigDecimal.ZERO)==0 ? BigDecimal.ZERO : amout.divide(num,4,4).multiply(new BigDecimal(100)).setScale(2);// 占比
 					BigDecimal conRate = num.compareTo(BigDecimal.ZERO)==0 ? BigDecimal.ZERO : billAmount.divide(num,4,4).multiply(new BigDecimal(100)).setScale(2);// 占比
					info.append("<div class='ui-c'>");
					info.append("<div class='label'>累计已付款金额</div> ");
					info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(amout)+"("+rate+"%)"+"</div>");
					info.append("</div> ");		
					info.append("<div class='ui-c'> ");	
					info.append("<div class='label'>未付款金额</div> ");
					// The unpaid percentage is 100 minus the rounded paid rate, so the two always
					// sum to exactly 100.00.
					info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(num.subtract(amout))+"("+new BigDecimal("100").subtract(rate)+"%)</div>");
					info.append("</div> ");	
					info.append("<div class='ui-c'> ");	
					info.append("<div class='label'>累计已开发票金额</div> ");
					info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(billAmount)+"("+conRate+"%)</div>");
					info.append("</div> ");	
			    }
			   	
			   	info.append("</div>");
			
 return info.toString();
		} else {
			// Without a contract the method returns the empty string, not an empty panel.
			return amountstr;
		}
	}
}
