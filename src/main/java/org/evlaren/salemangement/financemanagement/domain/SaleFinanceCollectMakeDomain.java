/*
 * Handles sale finance receipts (财务收款单) from saving to reversal, and feeds several sale and
 * finance reports. save and beforeSave check the receipt and its lines against the linked business
 * voucher, earlier receipts, finance bills, refund applications and payment plans, then total the
 * lines and build a source remark. Submitting and validating mark the paper bill as used, post
 * counter lines onto the source receipts of transfers, refresh paid amounts through a delayed task
 * and push an electronic receipt to the cashier service over HTTP. The un-write, cancel and remove
 * paths undo those write-backs. The query methods build SQL text for line pickers, paid-amount
 * sums and paged reports run through SaleReportQuery.
 */
package org.evlaren.salemangement.financemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.billmanagement.domain.FinanceBillDomain;
import org.evlaren.financemanagement.billmanagement.vo.FinanceBillVO;
import org.evlaren.financemanagement.constant.BillStatusCon;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.membermanager.memberdata.domain.MemberManageParamDomain;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.IntegralRewardTypeVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.membermanager.memberpointsmanager.domain.MemberPointsAwardDomain;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsAwardVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCashDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.SaleQrCodeDomain;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.salemangement.constant.CollectLineTypeCon;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.salemangement.constant.CollectVoucherTypeCon;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementLineVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * A voucher domain: its public methods override hooks of PHdVoucherDomain and call the superclass
 * at a fixed point, either before their own steps (write, un-write, beforeSave) or after them
 * (cancel, remove), while save does work on both sides of super.save.
 */
public class SaleFinanceCollectMakeDomain extends PHdVoucherDomain implements ISaleFinanceCollectMakeDomain {
	
	/**
	 * Each of these string constants spells the name of a public method of this class, letter for
	 * letter.
	 */
	public static final String CREATEELECBILL="createElecBill";
	
	public static final String FINDPAYMENTLINELIST="findPaymentLineList";
	
	public static final String FINDVOUCHERFINANCECOLLECTLIST="findVoucherFinanceCollectList";
	
	/**
	 * 查询业务单据收款信息
	 */
	public static final String GETVOUCHERPAYMENTAMOUNTINFO="getVoucherPaymentAmountInfo";
	
	public static final String REVISEBILL="reviseBill";
	
	public static final String FINDPAYMENTLINELISTFROMOTHER="findPaymentLineListFromOther";
	
	
	/**
	 * Prepares and stores a receipt. It links the business voucher and checks that voucher's
	 * status when the company's sale parameters ask for it. It then validates and totals the lines
	 * and writes amountSum and the source remark before calling super.save. Afterwards it adjusts
	 * payment plans and paid amounts by SQL and passes the receipt to RIMCustomerDomain. The
	 * object returned is the one super.save gives back, not the argument.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{
		
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO) valueObject;
		// The voucher's class code comes from collectType through CollectTypeCon. The resolved
		// voucher supplies the sale opportunity and room, which the later checks and plan updates
		// rely on.
		if(!StringUtils.isEmpty(vo.getVoucherOid())){ 
			//关联业务单据
			IFinanceCollectVoucherVO voucherObject = (IFinanceCollectVoucherVO) findByPrimaryKey(CollectTypeCon.getClassCode(vo.getCollectType()), vo.getVoucherOid());
			
			// For collect type 6, a voucher not found under the mapped class is looked up again as
			// a CentralizedChooseHouseVO with the same oid.
			if(voucherObject==null&&vo.getCollectType()==6){
				voucherObject= (IFinanceCollectVoucherVO) findByPrimaryKey("CentralizedChooseHouseVO", vo.getVoucherOid());
			} 
			if(voucherObject!=null){
				vo.setVoucherObject(voucherObject);
				
				vo.setSaleOpporunity(voucherObject.getSaleOpporunity());
				vo.setRoom(voucherObject.getRoom());
				
				// A payer text holding a semicolon names several customers, so it is replaced by
				// the voucher's own payer; a single name typed on the receipt is kept.
				if(vo.getPayer()!=null&&vo.getPayer().contains(";")){//多客户直接使用单据客户信息
				    vo.setPayer(voucherObject.getPayer());
				}
			}
		}
		
		/**收款校验业务单据的状态**/
		ProjectSaleParameterVO cps=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		// Runs only when the sale parameter is on and a voucher was resolved. A voucher in status
		// 2 is refused outright, and its status name goes into the message.
		if(cps.isEnableCollectCheckVoucherStatus() && vo.getVoucherObject()!=null) { 
			//启用了业务单据校验,判断业务单据的状态
			if(vo.getVoucherObject().getStatus()==2) { 
				throw new BfpException("业务单据为【"+StatusCon.getName(vo.getVoucherObject().getStatus())+"】状态,参数设置非有效状态业务单据不可进行财务收款，请核实！");
			}
			
			// For a subscription, the check also looks for any tSaleTransaction row of that sale
			// voucher with fstatus 2; one such change voucher is enough to refuse the receipt.
			if(vo.getVoucherObject() instanceof SubscribeVVO ) { 
				List lists=this.getBfpDao().findBySQL("select foid oid from tSaleTransaction where fsalevoucherOid='"+vo.getVoucherObject().getOid()+"' and fstatus=2");
				if(lists.size()>0) { 
					throw new BfpException("业务单据存在【提交】状态的业务变更单,参数设置非有效状态业务单据不可进行财务收款，请核实！");
				}
			}
			
		}
		
		//计算合计值,插入是否源收款单换算收款标识
		Collection lines=  vo.getSaleFinanceCollectMakeLine();
		// sum totals every kept line, refunds and transfers included. sumTransfer totals only
		// transfer lines (type 2) and is the amount later added back to a payment plan.
		BigDecimal sum=BigDecimal.ZERO;
		
		BigDecimal sumTransfer=BigDecimal.ZERO;
		
		
		// Holds either the oid of a payment plan taken from a line's addInfo or the marker text
		// 换定金. The plan restore after super.save reads it to pick which plan receives the
		// transferred amount.
		String srcTempSalePayPlanOid="";
		String sources="";
		
		String srcTempMoneyname = "";
		String tempMoneyName = "";
		
		// Starts at 0 and is set only from the source money name of a transfer line that has a
		// source, so the plan restore after saving runs only when such a source has property 81.
		Short srcTempMoneyType = 0;
				
				
		// An empty line collection is refused here, before any parameter is read or the voucher is
		// saved.
		if(CollectionUtils.isEmpty(lines)){
			throw new BfpException("收款明细行不能为空,请核实!");
		}
		// The lines are copied into a list and ordered on index through CollectionUtils, so the
		// remark numbering and the plan-oid picks follow that order. The receipt's own collection
		// is left untouched.
		List sortList=new ArrayList(lines);
		CollectionUtils.sort(sortList, "index", false);
		//获取优化转定打折逻辑参数
		String optimizeChangeBillOperate = (SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate") == null ? "" : SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")) ;
		if(sortList!=null){
			for (Iterator it = sortList.iterator(); it.hasNext();) {
				SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) it.next();
				// The money name and settlement mode checks come before the skip of deleted lines,
				// so even a line marked for deletion must carry both.
				if(line.getMoneyName()==null){
					throw new BfpException("款项名称不能为空,请核实!");
				}
				if(line.getSettlementModes()==null){
					throw new BfpException("结算方式不能为空,请核实!");
				}
				// Lines with oprStatus 3 are passed over: they add nothing to the totals, the
				// remark or the plan bookkeeping.
				if(line.getOprStatus()==3){
					continue;
				}
				// Lines typed in by hand take the receipt's voucher date as their collection date;
				// automatically generated lines keep the date they were given.
				if(!line.isAutomaticWriteGenerated()){ 
					//若不是自动生成的行
					line.setCollectionDate(vo.getVoucherDate());
				}
				// A line without a source line gets its type from its sign: an amount of 0 or 500
				// becomes type 1 (collection), and -500 becomes type 3 (refund). Lines with a
				// source keep the type they already have.
				if(StringUtils.isEmpty(line.getSrcVoucherLineOid())){ 
					//设置行类型
					line.setLineType(line.getAmount().compareTo(BigDecimal.ZERO)>=0?(short)1:(short)3); 
				}
				// When tax and net no longer add up to the amount, the net is taken out of the
				// gross at the line's percentage rate and the tax is the rest. For example, 1090
				// at rate 9 gives 109000 / 109 = 1000.00 net and 90.00 tax. Likewise, 100 at rate
				// 6 gives 94.34 after HALF_UP rounding to two places, and 5.66 tax.
				if(line.getAmount().compareTo(line.getTaxAmount().add(line.getNoTaxAmount()))!=0){
					//重新计算税额信息
					BigDecimal b = new BigDecimal(100);
					BigDecimal noTax =line.getAmount().multiply(b).divide(b.add(line.getTaxRate()),2,BigDecimal.ROUND_HALF_UP);
					
					line.setNoTaxAmount(noTax );
					line.setTaxAmount(line.getAmount().subtract(line.getNoTaxAmount()));
				}
				
				sum=sum.add(line.getAmount());
				SaleFinanceCollectMakeLineVO srcLine=line.getSrcVoucherObject();
				if(line.getLineType() == 2){
					//转账 
					if(srcLine!=null){
						// A transfer with a source is described by the source receipt's payer,
						// bill type name, bill number and money name. The source money name's oid
						// and property are also kept for the plan restore, and the last such
						// transfer wins.
						sources+=line.getIndex()+".从"+srcLine.getParent().getPayer()+" "+BillTypeCon.getName(srcLine.getParent().getBillType())+" "+srcLine.getParent().getBillNo()+" "+srcLine.getMoneyName().getName()+" 转款 "+line.getMoneyName().getName()+" "+line.getAmount()+"元;";
						
						srcTempMoneyname = srcLine.getMoneyName().getOid();
						srcTempMoneyType = srcLine.getMoneyName().getInExpenseProperty();
						
					}
					// Every transfer line's amount counts toward sumTransfer, whether or not a
					// source line object is attached.
					sumTransfer = sumTransfer.add(line.getAmount());
				}else if(line.getLineType() == 3){
					//退款
					if(srcLine!=null){
						sources+=line.getIndex()+".从"+srcLine.getParent().getPayer()+" "+BillTypeCon.getName(srcLine.getParent().getBillType())+" "+srcLine.getParent().getBillNo()+" "+srcLine.getMoneyName().getName()+" 退款 "+line.getAmount()+"元;";
					}else{
						// A refund without a source line is described only by its own money name
						// and amount.
						sources+=line.getIndex()+"."+line.getMoneyName().getName()+" 退款 "+line.getAmount()+"元;";
					}
				}else{
					// Ordinary collection lines are described with their settlement mode name;
					// every entry starts with the line index and ends with a semicolon.
					sources+=line.getIndex()+"."+line.getMoneyName().getName()+" "+line.getSettlementModes().getName()+" 收款"+line.getAmount()+"元;";
				}
				
				//区分收款单保存类型
				if(!StringUtils.isEmpty((String)line.getAddInfo("srcTempSalePayPlanOid"))){
					//记录行上关联的付款计划
					srcTempSalePayPlanOid = (String)line.getAddInfo("srcTempSalePayPlanOid");
				}else{
					// A line carrying srcTempSalePayPlanOid in addInfo overwrites the recorded
					// plan oid, so the last such line wins. Otherwise, while nothing is recorded
					// yet, the first line whose source money name has property 81 stores the
					// marker 换定金 and its own money name oid as the plan's target.
					if(StringUtils.isEmpty((String)line.getAddInfo("srcTempSalePayPlanOid")) && "".equals(srcTempSalePayPlanOid) && srcLine!=null){
						if(srcLine.getMoneyName().getInExpenseProperty() == 81){
							srcTempSalePayPlanOid = "换定金";
							
							tempMoneyName = line.getMoneyName().getOid();
							
						}
					}
				}
				
			}
		}
		
		// amountSum now holds the total of kept lines. The refund-approval test in beforeSave and
		// autoMemberPoint both read its sign.
		vo.setAmountSum(sum);

		
		// The replaceAll drops each occurrence of the text null, which concatenation writes for
		// missing payers, bill numbers and the like.
		vo.setVoucherSourceRemark(sources.replaceAll("null", ""));
		
		// A voucherId passed in addInfo becomes the voucher ID before saving, and
		// setVoucherProperty keeps a non-empty ID instead of generating one.
		String voucherid = (String)vo.getAddInfo("voucherId");
		if(!StringUtils.isEmpty(voucherid)){
		    vo.setVoucherID(voucherid);
		}
		
        // Every step after this one works on the object super.save returns.
        vo = (SaleFinanceCollectMakeVO)super.save(valueObject);
		
        //优化转定打折参数启用、收款单为转账单且源款项为定金类时,还原付款计划
		if(vo.getVoucherType() == 2 && "true".equals(optimizeChangeBillOperate) && !StringUtils.isEmpty(srcTempSalePayPlanOid) && srcTempMoneyType.shortValue() == 81){
			//将转款金额加回对应的付款计划
			if(srcTempSalePayPlanOid.equals("换定金")){
				//应收
				getBfpDao().executeBySQL("UPDATE top (1) TSALEPAYPLAN Set FAMOUNT = FAMOUNT + "+sumTransfer +" Where froom = '"+vo.getRoom().getOid()+"' and fsaleOpporunity = '"+vo.getSaleOpporunity().getOid()+"' and fmoneyName = '"+tempMoneyName+"'",  null);
			}else{
				//应收
				getBfpDao().executeBySQL("UPDATE TSALEPAYPLAN Set FAMOUNT = FAMOUNT + "+sumTransfer +" Where fOid = '"+srcTempSalePayPlanOid+"'",  null);
			}
			
			//删除源款项的付款计划
			getBfpDao().executeBySQL("delete top (1) from TSALEPAYPLAN Where froom = '"+vo.getRoom().getOid()+"' and fsaleOpporunity = '"+vo.getSaleOpporunity().getOid()+"' and fmoneyName = '"+srcTempMoneyname+"' ", null);
			
		}
		
		// When the receipt has a room, the report sync log rows of type syncSaleManagementReport
		// are deleted. Then every plan row of that room copies its paid amount from
		// TSALEPAYPLAN_VIEW, or 0 where the view has none.
		if(vo.getRoom()!=null){
			//清除销售报表同步日志
			getBfpDao().executeBySQL("delete from TINTERFACE_REQUEST_RESULT_LOG where ftype='syncSaleManagementReport'", null);
			// 调用视图TSALEPAYPLAN_VIEW 更新计划表的实收金额
			getBfpDao().executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and spn.froom='"+vo.getRoom().getOid()+"'", null);
		}
		// Collect type 2 receipts belong to a row number (排号), whose fpaidAmount is refreshed from
		// TFINANCECOLLECTVOUCHER_VIEW in the same way.
		if(vo.getCollectType() == 2){
			// 调用视图TFINANCECOLLECTVOUCHER_VIEW 更新排号数据的实收金额
			getBfpDao().executeBySQL("UPDATE rn set rn.fpaidAmount=ISNULL(fc.payedAmount,0) from TRowNumber rn,TFINANCECOLLECTVOUCHER_VIEW fc where rn.foid=fc.oid and rn.foid='"+vo.getVoucherOid()+"'", null);
		}
		//调用客户回款
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		// The customer collection handler receives the saved receipt after the SQL updates above
		// have run.
		rimCustomerDomain.handlerSaleFinanceCollectionChange(vo);
		
		return vo;
	}
	
	 
	
	/**
	 * Lets the superclass fill the voucher properties, then puts back a voucher ID that was
	 * already entered. An empty ID leaves the generated one in place.
	 */
	@Override
	public  void setVoucherProperty(IVoucherVO voucherVO)  throws BfpException{
		String voucherId= voucherVO.getVoucherID();//已录入单号时保留,不用生成器生成
		super.setVoucherProperty(voucherVO);
		if(!StringUtils.isEmpty(voucherId)){
		   voucherVO.setVoucherID(voucherId);
		}
	}
	/**
	 * 重复单号检测
	 * */
	public void checkBillNo(SaleFinanceCollectMakeVO vo) throws BfpException{
		//增加校验是否存在重复的票据号
		if(StringUtils.isEmpty(vo.getElectronicReceiptUrl()) && !StringUtils.isEmpty(vo.getBillNo()) && vo.getBillType() == 2 && vo.getOprStatus() == 1){ 
			//若单据类型是票据,且录入有票据号,校验是否存在该票据号
			if ("C81902191329202801".equals(vo.getSrcMActivityOid())){
				//该业务活动不进行单号重复校验
				return;
			}
			// The duplicate bill-number check runs only for a new receipt (oprStatus 1) of bill
			// type 2 that has a bill number and no electronic receipt URL, and never for the one
			// source activity oid tested just before. A duplicate is a submitted or valid receipt
			// (status 2 or 3) of the same company and project that carries the same bill number;
			// when the receipt has no project, the duplicate must also have none.
			List lists=this.getBfpDao().findBySQL(
					"select foid from TSaleFinanceCollectMake where fstatus in (2,3) and fcompanyOid='"+vo.getCompany().getOid()+"' "+
					(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'": " and fproject is null" )+
					" and fbillNo='"+escapeSqlText(vo.getBillNo())+"'");
			
			// On a duplicate, the outcome depends on optimizeChangeBillOperate. Any value but
			// "true" refuses the save. With "true", a fresh number from
			// FinanceBillDomain.findBillNoByInfo for the company, project and gestor silently
			// replaces the bill number, and the later bill-management checks use it.
			if(lists.size()>0){
				//启用优化转定打折参数时重新获取票号,否则不允许重复
				String optimizeChangeBillOperate = (SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate") == null ? "" : SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")) ;
				if(!"true".equals(optimizeChangeBillOperate)) {
				     throw new BfpException(vo.getCompany().getName()+" "+(vo.getProject()==null?"":vo.getProject())+" "+vo.getBillNo()+" 票据号已使用,请重新刷新票据号!");
				}else {
					// 获取新票号
					try {
						// A FinanceBillDomain is built directly here instead of being taken from
						// getDomain. Any exception from the lookup is printed and rethrown as a
						// BfpException carrying its message.
						FinanceBillDomain fbDomain;
						fbDomain = new FinanceBillDomain();
						ProjectVO tempPro=(ProjectVO) vo.getProject();
						String newBillNo = fbDomain.findBillNoByInfo(vo.getCompany(), tempPro, vo.getGestor());
						
						vo.setBillNo(newBillNo);
						
					}catch (Exception e) {
						e.printStackTrace();
						throw new BfpException(e.getMessage());
					}
				}
			}
		}

	}
	
	/**
	 * Runs the superclass checks first, then refuses the save with a BfpException on the first
	 * rule broken. The rules cover a duplicate outside ID, direct refunds under refund approval, a
	 * duplicate voucher ID, bill number problems, line rules, plan ceilings and QR code
	 * requirements. Besides checking, it may set voucherID, billNo and qrCode on the receipt.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException{
		SaleFinanceCollectMakeVO vo=(SaleFinanceCollectMakeVO)voucherVO;
		super.beforeSave(voucherVO);
		//校验外部单号是否已存在
		if(vo.getOprStatus()==1 && !StringUtils.isEmpty(vo.getOutID())) { 
			//新增单据校验外部单号
			List lists =this.getBfpDao().findBySQL("select foid oid from TSaleFinanceCollectMake where foutId='"+escapeSqlText(vo.getOutID())+"' and fstatus in (2,3)",true);
			if(lists.size()>0) { 
				throw new BfpException("ERP中已存在外部单据【"+vo.getOutID()+"】的数据不可再保存,请核实!");
			}
			
		}
		//处理DT恢复单据号(若已录入,不重新生成)
		if("true".equals(""+vo.getAddInfo("_fromDataTransfer"))){
			// For data brought in by data transfer (_fromDataTransfer "true"), the voucherId from
			// addInfo is written over the voucher ID again.
			String voucherid = (String)vo.getAddInfo("voucherId");
			if(!StringUtils.isEmpty(voucherid)){
			    vo.setVoucherID(voucherid);
			}
		}
		
		//启用退款申请时,只允许通过退款申请进行退款
		ProjectSaleParameterVO cp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
        // With refund approval enabled, a negative total is allowed only when the receipt comes
        // from a refund application, meaning its srcMClassOid is one of the two values tested. For
        // example, a hand-made receipt totalling -200 is refused, while a total of 0 or more is
        // never affected.
        if(cp.isEnableRefundApproval() && vo.getAmountSum().compareTo(BigDecimal.ZERO) < 0 && !"011805151659037902".equals(vo.getSrcMClassOid()) && !"RefundManagement".equals(vo.getSrcMClassOid())){
        	throw new BfpException("【"+vo.getCompany().getName()+"】已启用退款申请不可进行直接退款，请核实！");
        }
		
		// Voucher IDs are unique per company among submitted and valid receipts. The receipt's own
		// oid is excluded so it can be saved again under its own ID.
		List lists=this.getBfpDao().findBySQL("select foid from TSaleFinanceCollectMake where fstatus in (2,3) and fcompanyOid='"+vo.getCompany().getOid()+"'"+" and foid<>'"+vo.getOid()+
				"' and fvoucherId='"+escapeSqlText(vo.getVoucherID())+"'");
		if(lists.size()>0){
			//收款单号重复
			throw new BfpException(vo.getCompany().getName()+" 已存在相同收款单号的收款单,请核实!");
		}
		//校验票据号是否重复
		synchronized (this) {
			// The lock is this domain instance, so two saves through the same instance run the
			// duplicate check and any renumbering one after the other. The insert that follows is
			// outside the lock.
			checkBillNo(vo);
		}
		// The bill-management rules apply to bill type 2 without an electronic receipt. A bill
		// number is required, and it must match a TFinanceBill issued to the same company and
		// project, or to no project when the receipt has none.
		if(vo.getBillType()==2 && StringUtils.isEmpty(vo.getElectronicReceiptUrl())) {
			ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
			if(setting.isUseBillMangement() && StringUtils.isEmpty(vo.getBillNo())){
				throw new BfpException(vo.getCompany().getName()+" 已启用票据管理,票据号不可为空,请核实!");
			}
			if(setting.isUseBillMangement()){
				//校验票据是否已领用,状态是否可用
				lists = this.getBfpDao().findBySQL("select foid from TFinanceBill where fvoucherID='"+escapeSqlText(vo.getBillNo())+"' and fcompanyOid='"+vo.getCompany().getOid()+"'"+
						(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'":"  and fproject is null")
						);
				if(lists.isEmpty()){
					throw new BfpException(vo.getCompany().getName()+" "+(vo.getProject()==null?"":vo.getProject())+" 已领用的票据中没有 "+vo.getBillNo()+"的票号,请核实!");
				}else{
					// Rows from findBySQL without the flag come back as lists of column values, so
					// the first row's first column is the bill oid.
					lists = (List) lists.get(0);
					FinanceBillVO bill = (FinanceBillVO) findByPrimaryKey(FinanceBillVO.class.getSimpleName(), lists.get(0)+"");
					// The bill must be in status 2, unless its source voucher is this very
					// receipt, as happens when an already submitted receipt is saved again.
					if(bill.getBillStatus()!=2 && !vo.getOid().equals(bill.getSrcVoucherOid())){
						throw new BfpException("票据【"+bill.getVoucherID()+"】的票据状态是【"+BillStatusCon.getName(bill.getBillStatus())+"】如需调整请在票据管理进行领用或票据核销处理，请核实！");
					}
					// A bill already tied to another receipt is refused; a source ID of 票据领用 does
					// not count as a receipt use.
					if(bill!=null && bill.getSrcVoucherOid()!=null && !"票据领用".equals(bill.getSrcVoucherID()) && !bill.getSrcVoucherOid().equals(vo.getOid())){
						throw new BfpException("票据【"+bill.getVoucherID()+"】已被【"+bill.getSrcVoucherID()+"】收款单使用，请核实！");
					}
					
				}
			}
		}
		
		// Any bill type above 0 needs a bill number, whatever the bill-management setting.
		if(vo.getBillType()>0 && StringUtils.isEmpty(vo.getBillNo())){
			throw new BfpException("票据号不可为空,请核实!");
		}
		// These settings are read for the receipt's project, whereas the earlier ones took the
		// company only; they decide the data-transfer plan check below.
		ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject()!=null?vo.getProject().getOid():null);
		Collection lines=  vo.getSaleFinanceCollectMakeLine();
		//款项合计金额
		Map<String,BigDecimal> moneyNameAmount = new HashMap();
		//是否启用回款款项金额存在于交易，校验金额不大于计划
		String moneyNameExistsAndAtMost = (SystemParametersUtil.getInstance().getValue("moneyNameExistsAndAtMost") == null ? "" : SystemParametersUtil.getInstance().getValue("moneyNameExistsAndAtMost"));
		//是否启用财务接口
		boolean enableFinancialInterface = false;
		// When the contract settings enable the financial interface, every line with a bank-type
		// settlement mode needs a bank account, whatever bankMustWrite says.
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
		if(conSet!=null){
			enableFinancialInterface = conSet.isEnableFinancialInterface();
		}
		
		//校验明细行
		if(lines!=null && lines.size()>0){
			for (Iterator it = lines.iterator(); it.hasNext();) {
				SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) it.next();
				// A refund voucher (type 3) needs a source line on every line. This check comes
				// before the skip of deleted lines, so those lines are checked too.
				if(vo.getVoucherType() == 3 && StringUtils.isEmpty(line.getSrcVoucherLineOid())){
					throw new BfpException(CollectVoucherTypeCon.getName(vo.getVoucherType())+"的第"+line.getIndex()+"行【"+line.getMoneyName().getName()+"】明细行没有关联到源财务收款行不可保存,请核实!");
				}
				if(line.getOprStatus()==3){
					continue;
				}
				
				// bankMustWrite is read again for each line. An empty value becomes the empty
				// string, and the check below needs exactly "1".
				String bankMustWrite = (StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("bankMustWrite")) ?"":SystemParametersUtil.getInstance().getValue("bankMustWrite"));
				if(enableFinancialInterface){
					//如果启用了财务接口，则必须要输入银行账户
					bankMustWrite = "1";
				}
				if(line.getSettlementModes()!=null && line.getSettlementModes().getBank()==1 && bankMustWrite.equals("1") && line.getBankAccount()==null){
					throw new BfpException("第"+line.getIndex()+"行 ,银行账号必须填写,请核实！");
				}
				/**
				 * 校验外部导入收款单的房间是否已存在该款项的付款计划,不存在不让保存
				 **/
				if(proSale.isEnablePayLine() && "true".equals(""+vo.getAddInfo("_fromDataTransfer"))){ 
					// Applies only to data-transfer receipts with pay lines enabled. A non-refund
					// line of collect type above 5 needs a payment plan row for the room, the
					// opportunity and its money name, unless the voucher is a centralized house
					// choice.
					if(line.getLineType() != 3 && vo.getCollectType()>5&& vo.getRoom()!=null &&vo.getSaleOpporunity()!=null && line.getMoneyName()!=null){
						if(!(vo.getVoucherObject() instanceof CentralizedChooseHouseVO)){
							List ls = this.getBfpDao().findBySQL("select foid from TSalePayPlan where froom='"+vo.getRoom().getOid()+"' and fsaleOpporunity='"+vo.getSaleOpporunity().getOid()+"' and fmoneyName='"+line.getMoneyName().getOid()+"'",true);
							if(ls==null || ls.isEmpty()){
								throw new BfpException("房屋【"+vo.getRoom()+"】不存在【"+line.getMoneyName().getName()+":"+line.getAmount()+"】的付款计划，请核实！");
							}
						}
					}
				}
				 
				// A source line oid of exactly 18 characters marks a transfer or refund against an
				// earlier receipt. A non-empty oid of any other length is treated like a line
				// without a source.
				if(!StringUtils.isEmpty(line.getSrcVoucherLineOid()) && line.getSrcVoucherLineOid().length() == 18){ 
					//若是退款行或转款行,判断关联源收款行的状态,若不生效,不允许退款或转款
					String sql = "select l.foid oid from TSaleFinanceCollectMakeLine l left join TSaleFinanceCollectMake p on p.foid=l.fparent where p.fstatus=3 and l.foid='"+line.getSrcVoucherLineOid()+"'";
					// The source line's receipt must be valid (status 3). Otherwise the source
					// line is loaded, if not already attached, so the message can name its bill.
					lists = this.getBfpDao().findBySQL(sql,true);
					if(lists==null || lists.isEmpty()){
						SaleFinanceCollectMakeLineVO srcLine=line.getSrcVoucherObject();
						if(srcLine == null){
							srcLine=(SaleFinanceCollectMakeLineVO)this.findByPrimaryKey("SaleFinanceCollectMakeLineVO", line.getSrcVoucherLineOid());
							line.setSrcVoucherObject(srcLine);
						}
						throw new BfpException("("+BillTypeCon.getName(srcLine.getParent().getBillType())+" "+srcLine.getParent().getBillNo()+")的财务收款单的状态非有效状态，不可进行转款或退款操作，请核实！");
					}
					
					
					// The balance left on the source line is its amount less the absolute amounts
					// of other hand-made transfer and refund lines that point at it from submitted
					// or valid receipts; this line and this receipt are left out. For example, a
					// 10000 source with a 3000 transfer and a -2000 refund elsewhere leaves 5000.
					sql = "select ISNULL(l.famount,0) amount,ISNULL(l.famount,0)-(select ISNULL(sum(ISNULL(abs(sl.famount),0)),0) from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent where sl.foid<>'"+line.getOid()+"' and sl.flineType in (2,3) and sl.fautomaticWriteGenerated=0 "+
							"and sl.fsrcVoucherLineOid=l.foid and sp.fstatus in (2,3) and sp.foid<>'"+vo.getOid()+"') surplusAmount "+
							"from TSaleFinanceCollectMakeLine l "+
							"left join TSaleFinanceCollectMake p on p.foid=l.fparent "+
							"where l.foid='"+line.getSrcVoucherLineOid()+"'";
					lists=this.getBfpDao().findBySQL(sql,true);
					// No row means the source line oid names nothing.
					if(lists.size()<=0){
						throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的收款行关联的源财务收款行数据不存在，请核实！");
					}
					// Rows fetched with the flag are maps keyed by the SQL column aliases, so
					// surplusAmount is read by name.
					Map item = (Map) lists.get(0);
					BigDecimal surplusAmount=(BigDecimal)item.get("surplusAmount");
					// For a transfer, every line of this receipt that points at the same source is
					// added up in index order, and the total may not exceed the balance. For
					// example, a balance of 5000 with lines of 3000 and 2500 gives 5500, which is
					// refused with each line listed.
					if(line.getLineType() == 2){
						//转账
						BigDecimal transAmount = BigDecimal.ZERO;
						String info = "";
						List tlines = CollectionUtils.fetch(vo.getSaleFinanceCollectMakeLine(), "'"+line.getSrcVoucherLineOid()+"'.equals(srcVoucherLineOid)");
						CollectionUtils.sort(tlines, "index", false);
						for (Iterator tit = tlines.iterator(); tit.hasNext();) {
							SaleFinanceCollectMakeLineVO l = (SaleFinanceCollectMakeLineVO) tit.next();
							transAmount = transAmount.add(l.getAmount());
							// Each listed line ends with <br>, an HTML line break inside the
							// message text.
							info+="本次收款行第"+l.getIndex()+"行【"+l.getMoneyName()+"】转款"+l.getAmount()+"元,<br>";
						}
						
						if(surplusAmount.compareTo(transAmount)<0){
							info+="共转款"+transAmount+"元 大于转款行【"+BillTypeCon.getName(line.getSrcVoucherObject().getParent().getBillType()) +" "+line.getSrcVoucherObject().getParent().getBillNo()+" "+line.getSrcVoucherObject().getMoneyName()+"】余额"+surplusAmount+",请核实!";
							throw new BfpException(info.replaceAll("null", ""));
						}else if(line.getAmount().compareTo(surplusAmount)>0 ){
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的转款行本次收款金额("+line.getAmount()+")应小于等于财务转款行的收款余额("+surplusAmount+")，请核实！");
						}
					}else if(line.getLineType() == 3){
						//退款
						if ("011805151659037902".equals(vo.getSrcMClassOid()) || "RefundManagement".equals(vo.getSrcMClassOid())) {
							//关联退款申请时,本次退款不可超过申请的余额
							sql= "select rl.fbackMoney apply,ISNULL((select sum(ISNULL(famount,0)) from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent where sp.fstatus in (2,3) and sl.flineType=3 and sp.foid<>'"+vo.getOid()+"' and sl.fsrcVoucherLineOid=rl.fsrcVoucherLineOid and sp.fsrcVoucherOid=rp.foid ),0) refunded "+
							"from TRefundManagementLine rl "+
							"left join TRefundManagement rp on rp.foid=rl.fparent "+
							"where rp.foid='"+vo.getSrcVoucherOid()+"' and rl.fsrcVoucherLineOid='"+line.getSrcVoucherLineOid()+"'" ;
							// Under a refund application, the applied amount (fbackMoney) of the
							// application line for this source line is compared with the amounts
							// refunded against it by other submitted or valid receipts of the same
							// application. The line is refused when apply - refunded - amount
							// comes out above zero.
							List rrs= this.getBfpDao().findBySQL(sql, true);
							if(rrs.size()>0){
								Map rrItem=(Map)rrs.get(0);
								BigDecimal apply = (BigDecimal) rrItem.get("apply");
								BigDecimal refunded = (BigDecimal) rrItem.get("refunded");
								if(apply.subtract(refunded).subtract(line.getAmount()).compareTo(BigDecimal.ZERO)>0){
									throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的退款行的本次退款金额("+line.getAmount()+")应小于等于"+apply.subtract(refunded)+"，请核实！");
								}
							}else{
								// When the application has no line for this source line, its line
								// with the same money name is used instead. The receipt line is
								// refused when that applied amount less the line amount falls
								// below zero.
								RefundManagementVO refund = (RefundManagementVO) findByPrimaryKey(RefundManagementVO.class.getSimpleName(), vo.getSrcVoucherOid());
								if(refund!=null){
									//判断退款行的退款余额
									RefundManagementLineVO rl = (RefundManagementLineVO) CollectionUtils.fetchFirst(refund.getRefundManagementLine(), "'"+line.getMoneyName().getOid()+"'.equals(moneyName.oid)");
									if(rl!=null){
										BigDecimal apply = rl.getBackMoney();
										if(apply.subtract(line.getAmount()).compareTo(BigDecimal.ZERO)<0){
											throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的退款行的本次退款金额("+line.getAmount()+")应小于等于"+apply+"，请核实！");
										} 
									}
								}
							}
							 
						}
						//判断退款与源款项的余额是否正确
						if(line.getAmount().abs().compareTo(surplusAmount) > 0 ){
							// Whatever the application says, a refund may not exceed the source
							// balance in absolute value and may not be positive; a zero refund
							// passes here.
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的退款行的本次退款金额("+line.getAmount()+")应小于等于财务收款行的收款余额("+surplusAmount+")，请核实！");
						}
						if(line.getAmount().compareTo(BigDecimal.ZERO)>0 ){
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的退款行的本次退款金额("+line.getAmount()+")应小于0，请核实！");
						}
					}
				}else{
					// Without a source line, a refund under an application may not exceed, in
					// absolute value, the applied amount of the application line with the same
					// money name. It must also be strictly negative, so 0 is refused.
					if(line.getLineType() == 3){
						//关联退款申请但未选择源收款行时,校验申请退款金额
						if ("011805151659037902".equals(vo.getSrcMClassOid()) || "RefundManagement".equals(vo.getSrcMClassOid())) { 
							RefundManagementVO refund =  (RefundManagementVO) findByPrimaryKey("RefundManagementVO", vo.getSrcVoucherOid());
							if(refund!=null){
								//判断退款行的退款余额
								RefundManagementLineVO rl = (RefundManagementLineVO) CollectionUtils.fetchFirst(refund.getRefundManagementLine(), "'"+line.getMoneyName().getOid()+"'.equals(moneyName.oid)");
								
								if(rl!=null){
									if(line.getAmount().abs().compareTo(rl.getBackMoney().abs())>0 ){//本次退款不可超过退款行的申请金额
										throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的退款行的本次退款金额("+line.getAmount()+")应小于等于申请退款金额"+rl.getBackMoney()+"，请核实！");
									}
								}
							}
						}
						if(line.getAmount().compareTo(BigDecimal.ZERO)>=0 ){
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的退款行本次收款金额("+line.getAmount()+")应小于0，请核实！");
						}
					}else if(line.getLineType() == 1){
						// Collection lines may not be negative, except on data-transfer receipts.
						if(line.getAmount().compareTo(BigDecimal.ZERO)<0 && !"true".equals(""+vo.getAddInfo("_fromDataTransfer"))) { 
							//数据同步引入的收款行允许负数
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的收款行本次收款金额("+line.getAmount()+")应大于等于0，请核实！");
						}
					}
				}
				//是否启用回款款项金额存在于交易，校验金额不大于计划
				if((line.getLineType()==1 || (line.getLineType()==2 && vo.getOprStatus() == 2)) && moneyNameExistsAndAtMost.equals("1")){
					// With moneyNameExistsAndAtMost set to "1", collection lines are totalled per
					// money name text, and so are transfer lines while the receipt is being edited
					// (oprStatus 2). Each line is also checked on its own against the plan.
					BigDecimal tempAmount = (moneyNameAmount.get(line.getMoneyName().getName()) == null ?BigDecimal.ZERO:moneyNameAmount.get(line.getMoneyName().getName()));
					moneyNameAmount.put(line.getMoneyName().getName(), tempAmount.add(line.getAmount()));
					// For collect types 6 and 7, the ceiling is the first payment plan row of the
					// room, opportunity and money name, and a missing plan is refused. For collect
					// type 2, the ceiling is the row number's fee. Other collect types have no
					// per-line ceiling.
					if(vo.getCollectType()==6 || vo.getCollectType()==7){
						//取计划金额
						List ls = this.getBfpDao().findBySQL("select foid,isnull(famount,0) as famount from TSalePayPlan where froom='"+vo.getRoom().getOid()+"' and fsaleOpporunity='"+vo.getSaleOpporunity().getOid()+"' and fmoneyName='"+line.getMoneyName().getOid()+"'",true);
						if(ls==null || ls.isEmpty()){
							throw new BfpException("房屋【"+vo.getRoom()+"】不存在【"+line.getMoneyName().getName()+":"+line.getAmount()+"】的付款计划，请核实！");
						}
						Map planItem=(Map)ls.get(0);
						BigDecimal planAmount=(BigDecimal)planItem.get("famount");
						if(line.getAmount().compareTo(planAmount) > 0){
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的本次收款金额("+line.getAmount()+")应小于等于"+planAmount+"，请核实！");
						}
					}else if(vo.getCollectType()==2){ 
						//取排号费用
						List ls = this.getBfpDao().findBySQL("select foid,isnull(frowNumberFees,0) as famount from tRowNumber where foid='"+vo.getVoucherOid()+"' ",true);
						if(ls==null || ls.isEmpty()){
							throw new BfpException("不存在对应的排号数据，请核实！");
						}
						Map planItem=(Map)ls.get(0);
						BigDecimal planAmount=(BigDecimal)planItem.get("famount");
						if(line.getAmount().compareTo(planAmount) > 0){
							throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的本次收款金额("+line.getAmount()+")应小于等于"+planAmount+"，请核实！");
						}
					} 
				}
			}
			
			//款项合计处理
			if(moneyNameAmount!=null && moneyNameExistsAndAtMost.equals("1")){
				// The per-name totals are checked against the sum of all plan rows whose money
				// name has that name, so plans of two money names that share one name add up.
				Set<String> ks = moneyNameAmount.keySet();
				for (String k : ks) {
					BigDecimal tempAmount = moneyNameAmount.get(k);
					
					if(vo.getCollectType()==6 || vo.getCollectType()==7){
						//取计划金额
						List ls = this.getBfpDao().findBySQL("select Sum(isnull(famount,0)) as famount from TSalePayPlan jh Inner Join TmoneyName kx On jh.FmoneyName = kx.foid where froom='"+vo.getRoom().getOid()+"' and fsaleOpporunity='"+vo.getSaleOpporunity().getOid()+"' and kx.fname='"+k+"'",true);
						if(ls!=null && !ls.isEmpty()){
							Map planItem=(Map)ls.get(0);
							BigDecimal planAmount=(BigDecimal)planItem.get("famount");
							if(tempAmount.compareTo(planAmount) > 0){
								throw new BfpException(k+"本次收款金额("+tempAmount+")应小于等于"+planAmount+"，请核实！");
							}
						}
					}else if(vo.getCollectType()==2){ 
						//取排号费用及已收金额
						List ls = this.getBfpDao().findBySQL("select isnull(frowNumberFees,0) as famount,isnull((Select Sum(skmx.FAMOUNT) as skAmount from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid Where skd.FVOUCHEROID = ph.fOid),0) as skAmount  from tRowNumber ph where foid='"+vo.getVoucherOid()+"'",true);
						// For a row number, skAmount sums every receipt line of any status
						// attached to it, including this receipt's lines already stored. The
						// second test refuses when the new amount plus earlier receipts exceeds
						// the fee. For example, a fee of 2000 with 1500 earlier and 600 now gives
						// 2100, which is refused. The first test only gives a shorter message when
						// nothing was collected before.
						if(ls!=null && !ls.isEmpty()){
							Map planItem=(Map)ls.get(0);
							BigDecimal planAmount=(BigDecimal)planItem.get("famount");
							BigDecimal skAmount=(BigDecimal)planItem.get("skAmount");
							if(skAmount.compareTo(BigDecimal.ZERO) == 0 && tempAmount.compareTo(planAmount) > 0){
								throw new BfpException(k+"本次收款金额("+tempAmount+")应小于等于"+planAmount+"，请核实！");
							}
							if(tempAmount.add(skAmount).compareTo(planAmount) > 0){
								throw new BfpException(k+"本次收款金额("+tempAmount+")及往期已收("+skAmount+")应小于等于"+planAmount+"，请核实！");
							}
						}
					} 
					
				}
			}
			/**校验收款类型-占用二维码等信息**/
			if(vo.getQrCode()==null && vo.getVoucherObject()!=null){ 
				// A missing QR code is taken from the business voucher.
				vo.setQrCode(vo.getVoucherObject().getQrCode());
			}
			// Every collect type except 1 needs a QR code, unless the voucher is a centralized
			// house choice.
			if(vo.getCollectType()!=1 && StringUtils.isEmpty(vo.getQrCode()) && !(vo.getVoucherObject() instanceof CentralizedChooseHouseVO)){//除录单收款及认筹面谈外,均需要有业务单据
				throw new BfpException("【"+CollectTypeCon.getName(vo.getCollectType())+"】财务收款不允许没有单据直接收款可通过收银台通过扫码进行收款,请核实!"); 
			}
			
			//校验二维码的客户及房间信息
			SaleQrCodeDomain saleQrCodeDomain=(SaleQrCodeDomain)this.getDomain("SaleQrCode");
			// SaleQrCodeDomain then checks the QR code's customer and room against the receipt's
			// opportunity and room.
			saleQrCodeDomain.checkSaleQrCodeCustomerRoom(vo.getQrCode(), vo.getSaleOpporunity(), vo.getRoom(), vo);
		}else{ 
			// Reached when the line collection is null or empty.
			throw new BfpException("本次收款明细行数据不能为空，请核实！");
		}
	}
	public void writeSubmit(IBfpValueObject valueObject)
			throws BfpException {
		// The superclass submit runs first, then the write-backs of submitValidWrite.
		super.writeSubmit(valueObject);
		submitValidWrite((SaleFinanceCollectMakeVO) valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Validation runs the same write-backs as submit, after the superclass, and then awards
		// member points.
		super.writeValidate(valueObject);
		submitValidWrite((SaleFinanceCollectMakeVO) valueObject);
		autoMemberPoint((SaleFinanceCollectMakeVO) valueObject);//收款审核自动会员积分
	}
	
	
	
	
	/**
	 * 作废收款时删除积分
	 * **/
	public void  cancelMemberPoint(SaleFinanceCollectMakeVO svo)  throws BfpException{
		// Removes, through MemberPointsAwardDomain, every submitted or valid points award whose
		// source voucher is this receipt; reversing validation calls it.
		List lists = getBfpDao().findByHQL("from MemberPointsAwardVO MemberPointsAwardVO where MemberPointsAwardVO.srcVoucherOid='"+svo.getOid()+"' and MemberPointsAwardVO.status in (2,3)");
		if(lists.size()>0){
			MemberPointsAwardDomain maDomain = (MemberPointsAwardDomain) getDomain("MemberPointsAward");
			for (Iterator it = lists.iterator(); it.hasNext();) {
				MemberPointsAwardVO item = (MemberPointsAwardVO) it.next();
			    maDomain.remove(item);	
			}
		}
	}

	/**
	 * 财务收款审核时满足条件自动增加会员积分
	 */
	public void autoMemberPoint(SaleFinanceCollectMakeVO svo) throws BfpException {
		
		// The member parameter toMemberPoint sets the lowest collect type that earns points: "0"
		// means none, "1" means type 6 and above, and any other value means type 7 and above. For
		// example, with "1" a type 6 receipt goes on, while with the default it returns.
		MemberManageParamVO param = MemberManageUtil.getMemberManageParam(svo.getCompany().getOid());
		if("0".equals(param.getToMemberPoint()))
		    return;
		
		short collectType = 7;
		if("1".equals(param.getToMemberPoint()))
			collectType = 6;				
				
		
		if(svo==null || svo.getCollectType()<collectType) {
			return;
		}
		// A negative receipt on a subscription whose close type is 5 earns no points.
		if(svo.getAmountSum().compareTo(BigDecimal.ZERO)<0 && svo.getVoucherObject()!=null  &&svo.getVoucherObject() instanceof SubscribeVVO) {
			//若是业务单据是认购单且为转签,只进行正常退款
			SubscribeVVO s=(SubscribeVVO)svo.getVoucherObject();
			if(s.getCloseType()==5) {
				return;
			}
			
		}
		// An award needs a reward type with code SaleFinanceCollectMake and a member on the
		// subscription the receipt points at. Without either, or when the membership can't be
		// loaded, nothing is awarded.
		List lists= this.getBfpDao().findByHQL(" from IntegralRewardTypeVO IntegralRewardTypeVO where IntegralRewardTypeVO.code='SaleFinanceCollectMake'");
		//查询会员信息
		List mss=this.getBfpDao().findBySQL("select fmenberOid menberOid from TSubscribeV where foid='"+svo.getVoucherOid()+"'",true);
		if(lists.size()>0 && mss.size()>0) {
			Map msm=(Map)mss.get(0);
			
		    MembershipVO ms = (MembershipVO) findByPrimaryKey("MembershipVO", (String) msm.get("menberOid"));
		    if(ms==null){
		    	return;
		    }
			IntegralRewardTypeVO type = (IntegralRewardTypeVO)lists.get(0);
			MemberPointsAwardDomain maDomain = (MemberPointsAwardDomain) getDomain("MemberPointsAward");
			
			// The award is new (oprStatus 1), handled by the current user and tied back to the
			// receipt by srcVoucherOid, which cancelMemberPoint later searches on.
			MemberPointsAwardVO pa = new MemberPointsAwardVO();
			pa.setOprStatus((short)1);
		    this.setSystemProperty(pa);
		    pa.setHandler(getUser().getName());
		    pa.setSrcVoucherOid(svo.getOid());
		    pa.setMembership(ms);
		    pa.setAwardType(type);
		    Collection lines = svo.getSaleFinanceCollectMakeLine();
		    BigDecimal sum = BigDecimal.ZERO;
		    // The points base is the sum of all non-transfer lines, so refunds lower it; a base of
		    // exactly 0 awards nothing.
		    for (Iterator it = lines.iterator(); it.hasNext();) {
				SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) it.next();
				if(line.getLineType() != 2){
					sum = sum.add(line.getAmount());
				}
		    }
		    if(sum.compareTo(BigDecimal.ZERO) == 0){
		    	return;
		    }
		    // A throwaway receipt carrying only amountSum is the formula's context, so the formula
		    // sees the points base as amountSum.
		    SaleFinanceCollectMakeVO temp = new SaleFinanceCollectMakeVO();
		    temp.setAmountSum(sum);
		    // Without a formula, the reward type's fixed points apply. Otherwise the formula
		    // result becomes a BigDecimal: a Double through valueOf, a BigDecimal as it is,
		    // another Number through its double value, and anything else by parsing its text.
		    if(StringUtils.isEmpty(type.getCalculFormula())){
		    	pa.setAwardPoints(type.getAwardPoint());
		    }else{
		    	ExpressionDomain expressionDomain = (ExpressionDomain) getDomain("Expression");
		    	Object number = (BigDecimal) expressionDomain.calExpression(type.getCalculFormula().trim(), temp);
				if(number instanceof Double){
					pa.setAwardPoints(BigDecimal.valueOf((Double)number));
				}else if (number instanceof BigDecimal) {
					pa.setAwardPoints((BigDecimal)number);
				}else if (number instanceof Number) {
					Number n = (Number)number;
					pa.setAwardPoints(BigDecimal.valueOf(n.doubleValue()));
				}else{
					BigDecimal v = new BigDecimal (String.valueOf(number));
					pa.setAwardPoints(v);
				}
		    }
		    ProjectVO p = (ProjectVO) svo.getProject();
		    
		    // The explanation starts with the project name and room code, each left blank when
		    // absent.
		    String pr = (p!=null?p.getName():"") + " " +(svo.getRoom() != null ? svo.getRoom().getCode() : "")+ " ";
		    
			pa.setAwardDate(svo.getVoucherDate());
			pa.setAwardExplain(pr+"【"+svo.getVoucherID()+"】收款积分公式:【" + type.getCalculFormula() + "】 " + "本次新增收款"+temp.getAmountSum()+"元,积:" +pa.getAwardPoints() + "分");
			pa.setVoucherDate(svo.getVoucherDate());
			pa.setAwarder(svo.getGestor());
		    // The award is stored already in status 2 through saveInMatter, and then the member's
		    // level is recalculated.
		    pa.setAddInfo("saveInMatter", true);
		    pa.setStatus((short)2);
		    maDomain.saveInMatter(pa);
		    MemberManageParamDomain paramDomain =  (MemberManageParamDomain) getDomain("MemberManageParam");
		    //更新会员等级
		    paramDomain.updateMemberLevel(ms.getOid());
		}
		
		
	}

	
	
	public void submitValidWrite(SaleFinanceCollectMakeVO vo) throws BfpException {
		// A bill number ties the receipt to a TFinanceBill of the same company and project. That
		// bill receives the receipt's oid, ID, gestor, payer, date, money names, total and remark,
		// with bill status 3 and original status 2.
		if(!StringUtils.isEmpty(vo.getBillNo()) ) { 
			//若存在票据,回写票据信息
			List lists = this.getBfpDao().findBySQL("select foid from TFinanceBill where fvoucherID='"+escapeSqlText(vo.getBillNo())+"' and fcompanyOid='"+vo.getCompany().getOid()+"'"+
					(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'":"  and fproject is null")
					);
			if(lists.size() > 0){
				lists =  (List) lists.get(0);
				String billOid= (String)lists.get(0);
				//回填票据的收款信息
				String moneyNames = CollectionUtils.toString(vo.getSaleFinanceCollectMakeLine(), "moneyName.name");
				this.getBfpDao().executeBySQL("update TFinanceBill set fSrcVoucherOid='"+vo.getOid()+"',fSrcVoucherID='"+escapeSqlText(vo.getVoucherID())+"',"+
						"fgestor='"+vo.getGestor().getOid()+"',fpayPerson='"+escapeSqlText(vo.getPayer())+"',fpayDate='"+vo.getVoucherDate()+"',fmoneyName='"+escapeSqlText(moneyNames)+"',fpayMoney="+vo.getAmountSum()+","+
						"fpayContent='"+(vo.getRemark()==null?"":escapeSqlText(vo.getRemark()))+"',foriginalBillStatus="+2+",fbillStatus="+3+" where foid='"+billOid+"'", null);
			}
		}
		
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		
		if(lines!=null){
			for(Iterator it = lines.iterator();it.hasNext();){
				SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				
				// For collect types 5 to 7 and a money name other than property 81, the first
				// non-deposit collection is recorded on the sale voucher. This happens only when
				// none is recorded yet or the record already points at this line, and the update
				// covers every TSUBSCRIBEV row of the same room and opportunity.
				if((vo.getCollectType()==5 || vo.getCollectType()==6 || vo.getCollectType()==7) && line.getMoneyName().getInExpenseProperty()!=81) {
					List lists = this.getBfpDao().findBySQL("select fsaleOpporunity saleOpporunity,froom room, "
							+ "FFIRSTNOEARNESTCOLLECTDATE date,FFIRSTNOEARNESTCOLLECTLINEOID lineOid from TSUBSCRIBEV "
							+ "where foid='"+vo.getVoucherOid()+"' and (FFIRSTNOEARNESTCOLLECTDATE is null or FFIRSTNOEARNESTCOLLECTLINEOID='"+line.getOid()+"')",true);
							
					if(!lists.isEmpty()){
						Map item = (Map) lists.get(0);
						this.getBfpDao().executeBySQL("update TSUBSCRIBEV set FFIRSTNOEARNESTCOLLECTDATE='"+new SimpleDateFormat("yyyy-MM-dd").format(vo.getVoucherDate())+"',FFIRSTNOEARNESTCOLLECTLINEOID='"+line.getOid()+"'"+
									" where froom='"+item.get("room")+"' and fsaleOpporunity='"+item.get("saleOpporunity")+"'",null);
							}
				}
				// Each hand-made transfer line gets an automatically generated counter line on the
				// source receipt. The counter line is found again by a srcVoucherLineOid equal to
				// this line's oid; it is updated when it exists and created otherwise.
				if(line.getLineType() == 2 && !line.isAutomaticWriteGenerated()){
					//转款行时,回填源财务收款行
					SaleFinanceCollectMakeLineVO srcLine = line.getSrcVoucherObject();
					if(srcLine == null){
						srcLine = (SaleFinanceCollectMakeLineVO) findByPrimaryKey("SaleFinanceCollectMakeLineVO", line.getSrcVoucherLineOid());
						line.setSrcVoucherObject(srcLine);
					}
					List lists = this.getBfpDao().findByHQL(" from SaleFinanceCollectMakeLineVO where srcVoucherLineOid='"+line.getOid()+"' and automaticWriteGenerated=1 ");
					SaleFinanceCollectMakeLineVO writeLine = null;
					if(lists.isEmpty()){
						//新增自动生成的冲销行
						writeLine = new SaleFinanceCollectMakeLineVO();
						writeLine.setOprStatus((short)1);
						// A new counter line gets a fresh oid and belongs to the source line's
						// receipt.
						writeLine.setOid(StringUtils.gennerateCode());
						setSystemProperty(writeLine);
						writeLine.setParent(  srcLine.getParent());
					}else{
						//已存在的自动生成行
						writeLine = (SaleFinanceCollectMakeLineVO) lists.get(0);
						writeLine.setOprStatus((short)2);
					}
					writeLine.setLineType(line.getLineType());
					// The counter line carries the negated amount under the source money name,
					// bank account and tax rate, with this line's date and settlement mode. For
					// example, a 1090 transfer at source rate 9 gives -1090, with -1000.00 net and
					// -90.00 tax.
					writeLine.setAmount(BigDecimal.ZERO.subtract(line.getAmount()));
					writeLine.setAutomaticWriteGenerated(true);
					writeLine.setSrcVoucherLineOid(line.getOid());
					writeLine.setCollectionDate(line.getCollectionDate());
					writeLine.setMoneyName(srcLine.getMoneyName());
					writeLine.setSettlementModes(line.getSettlementModes());
					writeLine.setBankAccount(srcLine.getBankAccount());
					writeLine.setTaxRate(srcLine.getTaxRate());
					//重新计算税额信息
					BigDecimal b = new BigDecimal(100);
					BigDecimal noTax =writeLine.getAmount().multiply(b).divide(b.add(writeLine.getTaxRate()),2,BigDecimal.ROUND_HALF_UP);
					writeLine.setNoTaxAmount(noTax );
					
					writeLine.setTaxAmount(writeLine.getAmount().subtract(writeLine.getNoTaxAmount()));
					// The remark records the date, the receiving bill, the money name and the
					// amount moved.
					writeLine.setRemark(new SimpleDateFormat("yyyy-MM-dd").format(line.getCollectionDate())+" 转款至 "+BillTypeCon.getName(vo.getBillType())+" "+vo.getBillNo()+" "+line.getMoneyName().getName()+" "+line.getAmount()+"元");
					// The index is one past the number of lines the source receipt holds in
					// memory.
					writeLine.setIndex(srcLine.getParent().getSaleFinanceCollectMakeLine().size() + 1);
					// The counter line is passed to insert whether it was just built or found
					// already existing.
					getBfpDao().insert(writeLine);
					
				}
				
				
			}
		}
		/**
		 * 更新业务单据对应的实收,非数据同步时交给定时任务延迟处理
		 * **/
		if(!StringUtils.isEmpty(vo.getVoucherOid())){
			// Receipts entered on screen refresh the voucher's paid amounts 500 ms later through
			// UpdateVoucherPayedAmountRunnable. Data-transfer receipts refresh at once, either for
			// the row number (collect type 2) or for the plan rows of the subscription's room.
			if(vo.getAddInfo("_fromDataTransfer") == null){
				ScheduledThreadPool.executeDelay(new UpdateVoucherPayedAmountRunnable(vo.getVoucherOid(),vo.getCollectType()),500,TimeUnit.MILLISECONDS);
			}else if(vo.getCollectType()==2){
				//  通过TFINANCECOLLECTVOUCHER_VIEW视图 更新排号数据的实收金额
				this.getBfpDao().executeBySQL("UPDATE rn set rn.fpaidAmount=ISNULL(fc.payedAmount,0) from TRowNumber rn,TFINANCECOLLECTVOUCHER_VIEW fc where rn.foid=fc.oid and rn.foid='"+vo.getVoucherOid()+"'", null);
			}else{
			    if(StringUtils.isNotEmpty(vo.getVoucherOid())) {
					getBfpDao().executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and spn.froom in (select froom from TSUBSCRIBEV where foid='"+vo.getVoucherOid()+"')", null);
			    }
				
			}
		} 
		//创建电子票据
		createElecBill(vo);
		
	}
	
	
	
	
	
	
	/**
	 * 创建电子票据
	 * */
	public void createElecBill(SaleFinanceCollectMakeVO vo) throws BfpException{
		/** 启用了电子票据且尚未生成电子票据时,推送到收银系统 **/
		String enable = PropertiesUtil.getHwtwebParameter("cash.enable");
		// Runs only when cash.enable is "true" and no electronic receipt exists yet. The cashier
		// URL and project list come from the default company's sale parameters, and the receipt's
		// project must be among the cash projects; otherwise nothing happens.
		if("true".equals(enable) && StringUtils.isEmpty(vo.getElectronicReceiptUrl())) { 
			ProjectSaleParameterVO group=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			if(StringUtils.isEmpty(group.getCashUrl()) || group.getCashProjects()==null){
				return;
			}
			List lists = CollectionUtils.fetch(group.getCashProjects(), "oid.equals('"+vo.getProject().getOid()+"')");
			
			if(lists==null || lists.size()<=0){
				return;
			}
			Map data=new HashMap();
			//获取电子票据流水号
			RIMCashDomain rimCashDomain = (RIMCashDomain) this.getDomain("rimCash");
			Map conds=new HashMap();
			conds.put("erpProjectGUID",vo.getProject().getOid());
		    // The cashier service's GetBillNum supplies the number before anything is sent. It
		    // becomes both the bill number and the electronic receipt number, with bill type 2.
		    Map b = rimCashDomain.GetBillNum(conds);
		    String billNum = (String) b.get("billNum");
		    //设置票据号为电子票据号
		    vo.setBillNo(billNum);
		    vo.setBillType((short)2);
		    vo.setElectronicReceiptBillNumber(billNum);
		    
		    /**  电子票据映射字段配置化**/
		    Map uiConfig = Jacksons.FileToObj("ui_app/**/ElecBill.json", Map.class);
		    if(uiConfig==null || uiConfig.get("keys")==null){
		    	//未配置时使用默认映射
		    	String keys[] = {"yhpayform" ,"erpProjectGUID","erpProjectName" ,"erpVoucherGUID" ,"invoiceDate", "invoNO", "receiptDate" , "receivableNames" ,"roomFullName" ,"totalAmount" ,	"payee", "feeee"};
			    String vals[] = {"settlementModesNames" ,"project.oid" ,"project.name" ,	"voucherID" ,"voucherDate" ,"electronicReceiptBillNumber", "voucherDate" , "moneyNames" ,"room.name" ,"amountSum" ,"gestor.name" , "gestor.name"};
			    for (int i = 0; i < keys.length; i++) {
					data.put(keys[i], getProperty(vals[i], vo));
				}
		    }else{
			    Map keys=(Map)uiConfig.get("keys");
			    if(keys!=null) {
			    	Set<String> ks = keys.keySet();
			    	for (String k : ks) {
			    		data.put(k, getProperty((String)keys.get(k), vo));
					}
			    }
		    }
		  
	        // A receipt without a business voucher takes its customer fields from its
	        // opportunity's customer. A receipt with one takes them from the voucher object, plus
	        // a remark from the OGNL expression the config keeps under the voucher's class code. A
	        // failing or missing expression is printed and the remark is left out.
	        if(StringUtils.isEmpty(vo.getVoucherOid())){
	        	data.put("mobile", getProperty("saleOpporunity.customer.officeTel", vo));
		        data.put("customerName", getProperty("saleOpporunity.customer.name", vo));
				data.put("customerId", getProperty("saleOpporunity.customer.certificateID", vo));
	        }else{
	        	IFinanceCollectVoucherVO fc = vo.getVoucherObject();
	        	if(fc!=null){
	        		String relu = uiConfig == null ? null : (String)uiConfig.get(fc.getMClassCode());
	        		data.put("mobile", getProperty("mobile", fc));
	        		data.put("customerName", fc.getPayer());
					data.put("customerId",fc.getPayerId());
					String info;
					try {
						info = (String)Ognl.getValue(relu, fc);
						data.put("remark", info);
					} catch (Exception e) {
						e.printStackTrace();
					}
	        	}
	        }
	        // userName is always the receipt's payer.
	        data.put("userName", getProperty("payer", vo));
	        
	        //按配置的规则再次处理参数
	        Collection ks = data.keySet();
	        // In a second pass, any field whose name also appears as a config entry is replaced by
	        // evaluating that entry as OGNL against the whole data map. A failing expression
	        // leaves the value as it was. Replacing values of existing keys does not change the
	        // key set being iterated.
	        for (Iterator it = ks.iterator(); it.hasNext();) {
				String k = (String) it.next();
				String krule = uiConfig == null ? null : (String)uiConfig.get(k);
				if(!StringUtils.isEmpty(krule)){  
					try {
						data.put(k, Ognl.getValue(krule, data));
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
			
	        
	       
			try {
				// The call is wrapped as serviceCode createElecBill, with the data as the single
				// entry of serviceParamList, and posted to the cash URL plus
				// /ws/wadl/message/cashInvoke2.
				Map postData=new HashMap();
				List serviceParamList = new ArrayList();
				postData.put("serviceCode", "createElecBill");
				serviceParamList.add(data);
				postData.put("serviceParamList", serviceParamList);
				postData.put("sessionID", "$$_hwt");
				String serviceUrl=group.getCashUrl()+"/ws/wadl/message/cashInvoke2";
				
				String res = HttpUtils.sendPost(serviceUrl, postData);
                System.out.println(res);
                Map result =Jacksons.toMap(res);
                String errcode ="" + result.get("errcode");
                // An errcode other than "0" raises a BfpException, which the catch below only
                // prints. A refused push therefore leaves the receipt without a URL, and the
                // caller goes on.
                if(!"0".equals(errcode)){
                	String errmsg = (String)result.get("errmsg");
                	throw new BfpException(errmsg);
                }
                Map content = (Map) result.get("content");
                String ReceiptGUID = (String)content.get("ReceiptGUID");
                String billNumber = (String)content.get("billNumber");
                String receiptUrl = (String)content.get("receiptUrl");
                // On success, the receipt keeps the URL, number and GUID the service returned.
                vo.setBillType((short)2);
		        vo.setElectronicReceiptUrl(receiptUrl);
		        vo.setElectronicReceiptBillNumber(billNumber);
		        vo.setYkReceiptGUID(ReceiptGUID);
                // A receipt that is not new and has an oid gets the three fields written straight
                // to the database; a new one carries them on the object.
                if(vo.getOprStatus()!=1 && StringUtils.isNotEmpty(vo.getOid())) {
                	this.getBfpDao().updatePropertiesByPrimaryKey("SaleFinanceCollectMakeVO", new String[] {"electronicReceiptUrl","electronicReceiptBillNumber","ykReceiptGUID"}, new Object[] {receiptUrl,billNumber,ReceiptGUID}, vo.getOid());
                }
			} catch (BfpException e) {
				e.printStackTrace(); 
			}
     	   //转款/退款行对应的源收款单电子票据处理
     	   List<SaleFinanceCollectMakeLineVO> tls=CollectionUtils.fetch(vo.getSaleFinanceCollectMakeLine(),"automaticWriteGenerated==false&&srcVoucherLineOid!=null");
     	   // Each hand-made line with a source line then reports a change to the source receipt's
     	   // electronic receipt. A refund reports voucher type 3 with operation 2. A transfer on a
     	   // transfer voucher (type 2) reports 4 and 3, another transfer 2 and 1, and anything
     	   // else 1 and 1. These calls are not caught, so a refusal from the service stops the
     	   // write.
     	   if(tls!=null){
     		   for (Iterator<SaleFinanceCollectMakeLineVO> it = tls.iterator(); it.hasNext();) {
     			    Map data2=new HashMap();
     			   	SaleFinanceCollectMakeLineVO line = it.next();
     			   	SaleFinanceCollectMakeLineVO src=(SaleFinanceCollectMakeLineVO)this.findByPrimaryKey("SaleFinanceCollectMakeLineVO", line.getSrcVoucherLineOid());
     			   	if(src!=null){
                  	     int voucherType = 1 ;
                  	     int operationType = 1;
                  	    	if(line.getLineType() == 3 ){
     					    	//退款
     							voucherType = 3;
     							operationType = 2;
     						}else if(line.getLineType() == 2){
     							//转账
     							if(vo.getVoucherType() == 2){
     			                  	voucherType = 4;
     			                  	operationType = 3; 
     							}else{
     								voucherType = 2;
     								operationType = 1; 
     							}
     						}else{
     							//收款单
     							voucherType = 1;
     							operationType = 1; 
     						}
                  	     
                  	     // Each change carries the source receipt's project and GUID, together
                  	     // with this receipt's voucher date.
                  	     modifyElecBill(src.getParent().getProject().getOid(), voucherType, operationType, src.getParent().getYkReceiptGUID(), vo.getVoucherDate(), group);
     			   	}
     		   }
     	   }
	       
		}
	}
	
	/**
	 *  修改电子票据(调用收银系统修改推送的票据)
	 *  @param voucherType 单据类型
	 *  @param operationType 操作类型
	 *  @param guid 电子票据GUID
	 * */
	public void modifyElecBill(String project ,int voucherType ,int operationType,String guid,Date date,ProjectSaleParameterVO  group) throws BfpException{
		// Sends one modifyElecBill call to the cashier service for a single receipt GUID, with the
		// project, date and the voucher and operation types the caller chose. Any errcode other
		// than "0" is thrown as a BfpException with the service's errmsg.
		Map data=new HashMap();
		data.put("erpProjectGUID", project);
		data.put("modifyDate", date);
		data.put("voucherType", voucherType);
		data.put("operationType", operationType);
		List guids = new ArrayList();
		guids.add(guid);
		data.put("ReceiptGUIDList", guids );
		Map postData=new HashMap();
		List serviceParamList = new ArrayList();
		postData.put("serviceCode", "modifyElecBill");
		serviceParamList.add(data);
		postData.put("serviceParamList", serviceParamList);
		postData.put("sessionID", "$$_hwt");
		String serviceUrl=group.getCashUrl()+"/ws/wadl/message/cashInvoke2";
		
		String res = HttpUtils.sendPost(serviceUrl, postData);
        System.out.println(res);
        Map result =Jacksons.toMap(res);
        String errcode ="" + result.get("errcode");
        if(!"0".equals(errcode)){
        	String errmsg = (String)result.get("errmsg");
        	throw new BfpException(errmsg);
        }
        Map map = (Map) result.get("content");
	}
	
	/**
	 * 获取property
	 * **/
	private static String escapeSqlText(Object value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal;
		// String.valueOf turns null into the text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Walks a dotted path one segment at a time, evaluating each segment with OGNL on the previous
	 * result. For example, saleOpporunity.customer.name reads the opportunity, then its customer,
	 * then the name. An OGNL failure prints the class and path, and any other throwable is
	 * swallowed; both return null.
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
        Object srcp=null;
        String[] srcPropertys = srcProperty.split("\\.");
        try {
        	try {
        		for (String srcstr : srcPropertys) {
        			srcVO = Ognl.getValue(srcstr, srcVO);
        		}
        		srcp=srcVO;
        	} catch (OgnlException e) {
        	  if(srcVO!=null) {
        		   System.out.println(this.getClass().getName() + "中getProperty方法出现异常-->" + srcVO.getClass().getName() + "--" + srcProperty);
        	  }
        		
        	} 
	    } catch (Throwable e) { 
	    	
	    }
        return srcp;
	}
	
	
	
	
	/**
	 * Reverses a submit using the stored state of the receipt rather than the edited object passed
	 * in, so the bill, counter lines and dates are found as they were written.
	 */
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);

		//取原始数据
		SaleFinanceCollectMakeVO vo =(SaleFinanceCollectMakeVO) getBfpDao().findOriginalValueObject(valueObject);
		this.unSubmitVaild(vo);
	}

	
	/**
	 * 反审核财务收款
	 * */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Reversing validation also reverses the write-backs and then removes the points awarded
		// for this receipt; a receipt with no stored state is left alone.
		super.unWriteValidate(valueObject);
		
		//取原始数据
		SaleFinanceCollectMakeVO vo =(SaleFinanceCollectMakeVO) getBfpDao().findOriginalValueObject(valueObject);
		if(vo ==null){
			return;
		}
		this.unSubmitVaild(vo);
		
		//删除该收款单产生的收款积分
		cancelMemberPoint(vo);
		 
			
	}


	/**
	 * Undoes submitValidWrite. The bill is set to status 4 with original status 3 (作废), and the
	 * first non-deposit collection mark is cleared where it points at a line of this receipt. The
	 * counter lines generated from its hand-made transfers are deleted, and a paid-amount refresh
	 * is scheduled.
	 */
	public void unSubmitVaild(SaleFinanceCollectMakeVO vo) throws BfpException {
		if(!StringUtils.isEmpty(vo.getBillNo()) ) { 
			//若存在票据,回写票据信息
			List lists = this.getBfpDao().findBySQL("select foid from TFinanceBill where fvoucherID='"+escapeSqlText(vo.getBillNo())+"' and fcompanyOid='"+vo.getCompany().getOid()+"'"+
					(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'":"  and fproject is null")
					);
			if(lists.size() > 0){
				lists =  (List) lists.get(0);
				String billOid= (String)lists.get(0);
				//作废票据
				String moneyNames = CollectionUtils.toString(vo.getSaleFinanceCollectMakeLine(), "moneyName.name");
				this.getBfpDao().executeBySQL("update TFinanceBill set fSrcVoucherOid='"+vo.getOid()+"',fSrcVoucherID='"+escapeSqlText(vo.getVoucherID())+"',"+
						"foriginalBillStatus="+3+",fbillStatus="+4+" where foid='"+billOid+"'", null);
				
			}
		}
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		if(lines!=null){
			for(Iterator it = lines.iterator();it.hasNext();){
				SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) it.next();
				// Clearing uses the receipt's room and opportunity, so collect types 5 to 7 need
				// both here.
				if((vo.getCollectType()==5 || vo.getCollectType()==6 || vo.getCollectType()==7) && line.getMoneyName().getInExpenseProperty()!=81) {
					this.getBfpDao().executeBySQL("update TSUBSCRIBEV set FFIRSTNOEARNESTCOLLECTDATE=null,FFIRSTNOEARNESTCOLLECTLINEOID=null"+
							" where froom='"+vo.getRoom().getOid()+"' and fsaleOpporunity='"+vo.getSaleOpporunity().getOid()+"' and FFIRSTNOEARNESTCOLLECTLINEOID='"+line.getOid()+"'",null);
				}
				// Only counter lines flagged as generated and pointing at this receipt's line are
				// deleted.
				if(line.getLineType() == 2 && !line.isAutomaticWriteGenerated()){
					//转款行时,删除源财务收款单上自动生成的行
					this.getBfpDao().executeBySQL("delete from TSaleFinanceCollectMakeLine where fAutomaticWriteGenerated=1 and fSrcVoucherLineOid='"+line.getOid()+"'", null);
				}
			}
		}
		if(!StringUtils.isEmpty(vo.getVoucherOid())){
			//更新单据对应的实收金额
			ScheduledThreadPool.executeDelay(new UpdateVoucherPayedAmountRunnable(vo.getVoucherOid(),vo.getCollectType()),500,TimeUnit.MILLISECONDS);
		}
	}

	
	
	
	
	
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
	}
	
	
	/**
	 * Cancelling voids the bill the same way un-submitting does. Unless addInfo CancelGetin is
	 * "true", a receipt with an electronic receipt also reports it to the cashier service as
	 * voucher type 1, operation 4, dated now, before super.cancel. A refused report throws, and
	 * the cancel does not go ahead.
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO)  throws BfpException{
		SaleFinanceCollectMakeVO vo= (SaleFinanceCollectMakeVO)voucherVO;
		if(!StringUtils.isEmpty(vo.getBillNo()) ) { 
			//若存在票据,回写票据信息
			List lists = this.getBfpDao().findBySQL("select foid from TFinanceBill where fvoucherID='"+escapeSqlText(vo.getBillNo())+"' and fcompanyOid='"+vo.getCompany().getOid()+"'"+
					(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'":"  and fproject is null")
					);
			if(lists.size() > 0){
				lists =  (List) lists.get(0);
				String billOid= (String)lists.get(0);
				//作废票据
				String moneyNames = CollectionUtils.toString(vo.getSaleFinanceCollectMakeLine(), "moneyName.name");
				this.getBfpDao().executeBySQL("update TFinanceBill set fSrcVoucherOid='"+vo.getOid()+"',fSrcVoucherID='"+escapeSqlText(vo.getVoucherID())+"',"+
						"foriginalBillStatus="+3+",fbillStatus="+4+" where foid='"+billOid+"'", null);
			}
		}
		String CancelGetin = (String)vo.getAddInfo("CancelGetin");
		if(!"true".equals(CancelGetin) && !StringUtils.isEmpty(vo.getElectronicReceiptUrl())){
			ProjectSaleParameterVO group=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			this.modifyElecBill(vo.getProject().getOid(), 1, 4, vo.getYkReceiptGUID(), new Date(System.currentTimeMillis()), group);
		}
		return super.cancel(voucherVO);
	
	}
	
	
	
	@Override
	public void remove(IBfpValueObject valueObject)  throws BfpException {
		// A receipt can't be deleted when any of its lines is the source of a refund application
		// line or of any hand-made receipt line.
		SaleFinanceCollectMakeVO vo=(SaleFinanceCollectMakeVO)valueObject;
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		//若收款行已被退款申请或其他财务收款使用,不允许直接删除财务收款单
		if(lines!=null&&lines.size()>0) {
			// The line oids, joined by commas, become a quoted IN list: oids A,B turn into
			// ('A','B').
			String oids = CollectionUtils.toString(lines, "oid");
			List lists = this.getBfpDao().findBySQL("SELECT foid oid from TRefundManagementLine where fsrcvoucherLineOid in ('"+oids.replaceAll(",","','")+"')");
			if(lists.size()>0) { 
				throw new BfpException("财务收款单存在退款申请单不可删除,请核实!");
			}
			lists = this.getBfpDao().findBySQL("SELECT foid oid from TSALEFINANCECOLLECTMAKELINE where fautomaticWriteGenerated=0 and fsrcvoucherLineOid in ('"+oids.replaceAll(",","','")+"')");
			if(lists.size()>0) { 
				throw new BfpException("财务收款单已进行过其他财务操作不可删除,请核实!");
			}
		}
		
		// Next, the bill is voided and any electronic receipt is reported as operation 5 before
		// the superclass deletes the receipt; a refusal from the service stops the removal.
		if(!StringUtils.isEmpty(vo.getBillNo()) ) { 
			//若存在票据,回写票据信息
			List lists = this.getBfpDao().findBySQL("select foid from TFinanceBill where fvoucherID='"+escapeSqlText(vo.getBillNo())+"' and fcompanyOid='"+vo.getCompany().getOid()+"'"+
					(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'":"  and fproject is null")
					);
			if(lists.size() > 0){
				lists =  (List) lists.get(0);
				String billOid= (String)lists.get(0);
				//作废票据
				String moneyNames = CollectionUtils.toString(vo.getSaleFinanceCollectMakeLine(), "moneyName.name");
				this.getBfpDao().executeBySQL("update TFinanceBill set fSrcVoucherOid='"+vo.getOid()+"',fSrcVoucherID='"+escapeSqlText(vo.getVoucherID())+"',"+
						"foriginalBillStatus="+3+",fbillStatus="+4+" where foid='"+billOid+"'", null);
			}
		}
		if(!StringUtils.isEmpty(vo.getElectronicReceiptUrl())){
			ProjectSaleParameterVO group=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			this.modifyElecBill(vo.getProject().getOid(), 1, 5, vo.getYkReceiptGUID(), new Date(System.currentTimeMillis()), group);
		}
		super.remove(valueObject);
	}
	
	public List findPaymentLineList(SaleFinanceCollectMakeVO vo,
			short type) throws BfpException {
		// Shortcut that takes the opportunity and room from the receipt, blank where missing, with
		// no extra source oids.
		String saleOpporunityOid = (vo.getSaleOpporunity()!=null?vo.getSaleOpporunity().getOid():"");
		String roomOid = (vo.getRoom() != null ? vo.getRoom().getOid() : "");
		return findPaymentLineList(vo, saleOpporunityOid, roomOid, type, null);
	}
	
	public List findPaymentLineList(SaleFinanceCollectMakeVO vo,
			short type,String srcOids) throws BfpException {
		// Same as the shortcut above, but passes the extra source oids through.
		String saleOpporunityOid = (vo.getSaleOpporunity()!=null?vo.getSaleOpporunity().getOid():"");
	    String roomOid = (vo.getRoom() != null ? vo.getRoom().getOid() : "");
		return findPaymentLineList(vo, saleOpporunityOid, roomOid, type, srcOids);
	}

	/**
	 * Lists, as rows of column maps, the earlier receipt lines this receipt may transfer or refund
	 * from. Returns null for collect type 1 or when there is no opportunity.
	 */
	public List findPaymentLineList(SaleFinanceCollectMakeVO vo, String saleOpporunityOid, String roomOid, short type, String srcOids) throws BfpException {
		String where = "";
		//无单收款不需要
		if(vo.getCollectType()==1||StringUtils.isEmpty(saleOpporunityOid)){
			return null;
		}
		// For row-number receipts (collect type 2), a transfer or refund, or addInfo refund
		// "true", sees the valid hand-made lines of this very voucher. Otherwise it sees
		// collection and transfer lines of the opportunity's valid receipts that either have no
		// voucher (collect type 1) or sit on a row number in status 7 or 8.
		if(vo.getCollectType()==2){
			//转账/退款单据只查询本业务单据的收款行
			if(vo.getVoucherType() == 2 || vo.getVoucherType() == 3 || "true".equals(vo.getAddInfo("refund"))){
				where = "where p.fstatus=3 and l.fautomaticWriteGenerated=0 and p.fvoucherOid='"+vo.getVoucherOid()+"'";
			}else{
				where = "where p.fvoucherType in (1,2) and (p.fcollectType=1 or (p.fcollectType=2 and (select count(foid) from TRowNumber where foid=p.fvoucherOid and fstatus in (7,8))=1)) and l.flineType in(1,2) and l.fautomaticWriteGenerated=0 " +
				 		"and p.fstatus=3 and s.foid='"+saleOpporunityOid+"'";
			}
			
		}else{
			// For sale receipts, a transfer or refund looks at valid hand-made lines of sale
			// collect types for the same opportunity and room, and a refund voucher only at money
			// names of property 81. A new collection may draw on other vouchers' lines: collect
			// type 1 or 2 of the opportunity, or sale types of another room that has no submitted
			// or valid subscription and a money name not of property 8.
			if(vo.getVoucherType() == 2 || vo.getVoucherType() == 3 || "true".equals(vo.getAddInfo("refund"))){
				where = "where p.fstatus=3 and l.fautomaticWriteGenerated=0 and fcollectType in("+CollectTypeCon.getSaleVoucherType()+") " +
						"and p.fsaleOpporunity='"+saleOpporunityOid+"' and p.froom='"+roomOid+"' ";
				//退款单据只查询定金类款项
				if(vo.getVoucherType()==3){
					where += " and m.finExpenseProperty=81";
				}
			}else{
				where = "where p.fvoucherType in (1,2) and (p.fvoucherOid<>'"+vo.getVoucherOid()+"' or p.fvoucherOid is null) "+
						"and ("+
						"(p.fcollectType=1 and l.flineType in(1,2) and l.fautomaticWriteGenerated=0 and p.fstatus=3 and s.foid='"+saleOpporunityOid+"')"+
						"or(p.fcollectType=2 and l.flineType in(1,2) and l.fautomaticWriteGenerated=0 and p.fstatus=3 and s.foid='"+saleOpporunityOid+"') "+
						"or(p.fcollectType in ("+CollectTypeCon.getSaleVoucherType()+") and l.flineType in(1,2) and l.fautomaticWriteGenerated=0 and p.fstatus=3 "+
						"and s.foid='"+saleOpporunityOid+"' and p.froom<>'"+roomOid+"' " +
						"and (SELECT count(foid) from TSUBSCRIBEV where fsaleopporunity=p.fsaleOpporunity and froom=p.froom and fstatus in (2,3))=0 " +//房间无存在有效预约时才可进行跨房源转款
						"and m.fInExpenseProperty<>8) "+
						")";
			}
			
		}
		//关联退款申请时,只查询申请中的收款行
		if ("011805151659037902".equals(vo.getSrcMClassOid()) || "RefundManagement".equals(vo.getSrcMClassOid())) {
			where += " and l.foid in( select fsrcVoucherLineOid from TRefundManagementLine where fparent='"+vo.getSrcVoucherOid()+"')";
		}
		// Extra source oids, comma separated, are added with OR as line oids or receipt oids, so
		// they are offered alongside whatever the conditions above select.
		if(StringUtils.isNotEmpty(srcOids)) {
			where+=" or (l.foid in ('"+escapeSqlText(srcOids).replaceAll(",","','")+"') or p.foid in ('"+escapeSqlText(srcOids).replaceAll(",","','")+"'))";
		}
		// Types 1 and 2 keep only lines with a balance above 0 and a returned amount below it in
		// absolute value.
		if(type==1||type==2){
			where +=" and l.fsurplusAmount>0 and abs(l.freturnAmount)<l.fsurplusAmount";
		}
		// Voucher type, collect type and bill type names come from enumeration literal lookups.
		// The refund columns are 0.00 unless the receipt comes from a refund application, in which
		// case they show the applied amount and what other submitted or valid receipts of it
		// refunded. The receipt's own lines are left out, and rows are ordered by creation time.
		String sql = "select l.foid oid,p.foid parent,CONVERT(varchar(100), l.fcollectionDate, 23) collectionDate,c.fname customerName,r.fname roomName,"+
					 "p.fpayer payer,m.fname moneyName,bc.faccount bankAccount,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='911912251816808101' and FID=p.fvoucherType) voucherType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE1912181638640901' and FID=p.fcollectType) collectType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890807031418902602' and FID=p.fbillType)+' '+ISNULL(p.fbillNo,'') billInfo,l.famount amount,l.fsurplusAmount surplusAmount, "+
					 //关联退款申请时带出申请退款金额及已退金额
					 (!"011805151659037902".equals(vo.getSrcMClassOid()) && !"RefundManagement".equals(vo.getSrcMClassOid()) ?
					"0.00 refundApplyAmount,0.00 refundedAmount,":
					"(select FBACKMONEY from TRefundManagementLine rl left join TRefundManagement rp on rp.foid=rl.fparent where rp.fstatus in (2,3) and rl.fsrcVoucherLineOid=l.foid and rl.fparent='"+vo.getSrcVoucherOid()+"') refundApplyAmount,"+
					"(select ISNULL(sum(ISNULL(sl.famount,0)),0) from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent "+
					"where sl.FAUTOMATICWRITEGENERATED =0 and sl.flineType=3 and sl.fsrcVoucherLineOid=l.foid and sp.fsrcVoucherOid='"+vo.getSrcVoucherOid()+"' and sp.foid<>'"+vo.getOid()+"' and sp.fstatus in (2,3)) refundedAmount,")+
					"l.fremark remark "+
					" from TSALEFINANCECOLLECTMAKELINE_VIEW l "+
					"left join TSaleFinanceCollectMake p on p.foid=l.fparent "+
					"left join TSaleOpporunity s on s.foid=p.fSaleOpporunity "+
					"left join TCustomer c on c.foid=s.fcustomer "+
					"left join TRoom r on p.froom=r.foid "+
					"left join TBANKACCOUNT bc on l.fbankAccount=bc.foid "+
					"left join TMoneyName m on m.foid=l.fmoneyName "+
					
					where+
					" and p.foid <>'"+vo.getOid()+"' order by l.fcreateTime asc";
		List lists = this.getBfpDao().findBySQL(sql,true);
		return lists;
	}

	/**
	 * Lists a business voucher's receipts from the voucher's side, returning null for collect type
	 * 1 or when the voucher has no opportunity. A row number's receipts are those linked by
	 * voucher oid; a sale voucher's are those of sale collect types for the same opportunity and
	 * room. In both cases only receipts in status 2 or 3 count.
	 */
	public List findVoucherFinanceCollectList(IFinanceCollectVoucherVO vo,
			short type) throws BfpException {
		String where = null;
		String saleOpporunityOid = (vo.getSaleOpporunity()!=null?vo.getSaleOpporunity().getOid():"");
		String roomOid = (vo.getRoom() != null ? vo.getRoom().getOid() : "");
		if(vo.getCollectType()==1||vo.getSaleOpporunity()==null){
			return null;
		}
		if(vo.getCollectType()==2){
			where ="where p.fcollectType=2 and p.fvoucherOid='"+vo.getOid()+"' and p.fstatus in (2,3) ";
		}else{
			where = "where p.fcollectType in ("+CollectTypeCon.getSaleVoucherType()+") and p.fsaleOpporunity='"+saleOpporunityOid+"' and p.froom='"+roomOid+"' and p.fstatus in (2,3) ";
		}
		

		List lists=null;
		// A RefundManagement in addInfo adds the amounts applied for by this voucher's other
		// applications and the amounts already refunded on each line.
		RefundManagementVO refundApply = (RefundManagementVO) vo.getAddInfo("RefundManagement");
		// Type 1 gives one row per line, with its money name, settlement mode and gestor; other
		// types give one row per receipt.
		if(type==1){
			//1=款项维度
			lists = this.getBfpDao().findBySQL("select l.foid oid,CONVERT(varchar(100), l.fcollectionDate, 23) collectionDate,c.fname customerName,r.fname roomName,"+
					"p.fpayer payer,m.fname moneyName,m.foid moneyNameOid,bm.fname settlementModes, bm.foid settlementModesOid,gs.tname gestor,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='911912251816808101' and FID=p.fvoucherType) voucherType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE1912181638640901' and FID=p.fcollectType) collectType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890807031418902602' and FID=p.fbillType)+' '+ISNULL(p.fbillNo,'') billInfo,l.ffee fee,l.famount amount,l.fsurplusAmount surplusAmount, "+
					 (refundApply != null ? 
					"ISNULL((select sum(ISNULL(FBACKMONEY,0)) from TRefundManagementLine rl left join TRefundManagement rp on rp.foid=rl.fparent "+
					 "where rp.fstatus in (2,3) and rl.fsrcVoucherLineOid=l.foid and rp.fvoucherOid='"+vo.getOid()+"' and rp.foid <> '"+refundApply.getOid()+"'),0) refundApplyAmount,"+ 
					"(select ISNULL(sum(ISNULL(abs(sl.famount),0)),0) from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent "+
					"where sl.FAUTOMATICWRITEGENERATED =0 and sl.flineType=3 and sl.fsrcVoucherLineOid=l.foid and sp.fstatus in (2,3)) refundedAmount,":
					"0.00 refundApplyAmount,0.00 refundedAmount,")+
					"l.fremark remark "+
					" from TSALEFINANCECOLLECTMAKELINE_VIEW l "+
					"left join TSaleFinanceCollectMake p on p.foid=l.fparent "+
					"left join TSaleOpporunity s on s.foid=p.fSaleOpporunity "+
					"left join TCustomer c on c.foid=s.fcustomer "+
					"left join TRoom r on p.froom=r.foid "+
					"left join TSYSCORESTAFF gs on p.fgestor=gs.toid "+
					"left join TBALANCEMODE bm on l.fsettlementModes=bm.foid "+
					"left join TMoneyName m on m.foid=l.fmoneyName "+
					 where+
					" order by l.fcreateTime asc",true);
			
		}else {
			//业务维度
			lists = this.getBfpDao().findBySQL("select p.foid oid,CONVERT(varchar(100), p.fvoucherDate, 23) collectionDate,c.fname customerName,r.fname roomName,"+
					"p.fpayer payer,gs.tname gestor,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='MEnumType000000002' and FID=p.fstatus) status,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='911912251816808101' and FID=p.fvoucherType) voucherType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE1912181638640901' and FID=p.fcollectType) collectType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890807031418902602' and FID=p.fbillType)+' '+ISNULL(p.fbillNo,'') billInfo,p.famountSum amount,"+
					    "isnull((Select Sum(Case When line.FLINETYPE in (1,3) then line.FAMOUNT \t\tWhen line.FLINETYPE = 2 and kx.finExpenseProperty = 81 and line.FAMOUNT > 0 and isnull(tskx.finExpenseProperty,0) <> 81 then line.FAMOUNT \t\tWhen line.FLINETYPE = 2 and kx.finExpenseProperty <> 81 and line.FAMOUNT > 0 and isnull(tskx.finExpenseProperty,0) = 81 and parentskd.FROOM <> tsskd.FROOM then line.FAMOUNT \t\telse 0 End) \tfrom TSaleFinanceCollectMakeLine line Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid Inner Join TSALEFINANCECOLLECTMAKE parentskd On line.fparent = parentskd.fOid \tLeft Join TSaleFinanceCollectMakeLine ts On line.fSrcVoucherLineOid = ts.fOid Left Join TMONEYNAME tskx On ts.FMONEYNAME = tskx.fOid Left Join TSALEFINANCECOLLECTMAKE tsskd On ts.fparent = tsskd.fOid Where line.fparent = p.fOid),0) as skAmount,"+
					"p.fremark remark "+ 
					" from TSaleFinanceCollectMake p "+
					"left join TSaleOpporunity s on s.foid=p.fSaleOpporunity "+
					"left join TCustomer c on c.foid=s.fcustomer "+
					"left join TRoom r on p.froom=r.foid "+
					"left join TSYSCORESTAFF gs on p.fgestor=gs.toid "+
					where+
					" order by p.fcreateTime asc",true);
			
			// skAmount counts collection and refund lines in full. A positive transfer line counts
			// only when it moves into a property-81 money name from a non-81 source, or into a
			// non-81 money name from a property-81 source of another room. Each receipt row is
			// then completed with the paid sums getVoucherPaymentAmountInfo returns for a bare
			// receipt holding only its oid.
			if(lists.size()>0){
				for (Iterator it = lists.iterator(); it.hasNext();) {
					Map item = (Map) it.next();
					SaleFinanceCollectMakeVO sfc = new SaleFinanceCollectMakeVO();
					sfc.setOid(item.get("oid").toString());
					Map infos = this.getVoucherPaymentAmountInfo(sfc, null);
					item.putAll(infos); 
				}
			}
		}
		return lists;
	}

	public Map getVoucherPaymentAmountInfo(BfpValueObject voucher)
			throws BfpException {
		// Paid sums of a voucher over all money names.
		return getVoucherPaymentAmountInfo(voucher, null); 
	}
	
	/**
	 * Sums the amounts (as payedAmount and paymented) and the remaining balances of the receipt
	 * lines that count for a voucher, optionally for one money name. A null voucher gives zeros.
	 */
	public Map getVoucherPaymentAmountInfo(BfpValueObject voucher, MoneyNameVO moneyName) throws BfpException {
		Map result =new HashMap();
		
		if(voucher==null){
			result.put("paymented", BigDecimal.ZERO);
			result.put("surplusAmount", 	BigDecimal.ZERO);
			return result;
		}
		BigDecimal paidAmount=BigDecimal.ZERO;
		BigDecimal surplusAmount=BigDecimal.ZERO;
		
		String baohuaLoanPayed = (SystemParametersUtil.getInstance().getValue("baohuaLoanPayed") == null ? "" : SystemParametersUtil.getInstance().getValue("baohuaLoanPayed"));
		String baohuaLoanPayedFrom = "";
		// With that loan parameter at "1", a line is also joined to the room and opportunity's
		// plan rows of property 2 or 3 when its own money name has property 2 or 3 but no plan of
		// its own. Asking for a loan money name then counts such lines as well. For example, a
		// line under a second bank-loan money name without a plan counts toward the planned
		// bank-loan money name.
		if(baohuaLoanPayed.equals("1")){
			baohuaLoanPayedFrom = " Left Join TSALEPAYPLAN loanPlan On loanPlan.froom = p.FROOM and loanPlan.fsaleOpporunity = p.FSALEOPPORUNITY"+
					" and (" +
					" ( "+
					" Select finExpenseProperty from TMONEYNAME kx Where kx.fOid = loanPlan.fmoneyName) in (2,3)"+
					" and m.finExpenseProperty in (2,3)"+
					" and not exists (Select 1 from TSalePayPlan Where froom = p.FROOM and fsaleOpporunity = p.FSALEOPPORUNITY and fmoneyName = l.fmoneyName)"+
					" )";
		}
		String sql = "select ISNULL(sum(l.famount),0) payedAmount,ISNULL(sum(l.famount),0) paymented,ISNULL(sum(l.fsurplusAmount),0) surplusAmount from TSALEFINANCECOLLECTMAKELINE_VIEW l "+
		"left join TSaleFinanceCollectMake p on p.foid=l.fparent "+
		"left join TSaleOpporunity s on s.foid=p.fSaleOpporunity "+
		"left join TCustomer c on c.foid=s.fcustomer "+
		"left join TRoom r on p.froom=r.foid " +
		"left join TMoneyName m on m.foid=l.fmoneyName " +
		baohuaLoanPayedFrom;
		
		 
		
		// A receipt counts its own hand-made lines, in status 2 or 3.
		if(voucher instanceof SaleFinanceCollectMakeVO){
			sql+=("where p.fstatus in (2,3) and l.fautomaticWriteGenerated=0 and p.foid='"+voucher.getOid()+"'");
		} else {
			IPDataVO vo =(IPDataVO) voucher;
			if(vo instanceof SubscribeVVO){ 
				SubscribeVVO saleVoucherVO=(SubscribeVVO) vo;
				// A subscription without an opportunity or room gets a condition that matches
				// nothing, so the sums come back as 0. Otherwise, sale-type receipts of the same
				// opportunity and room, or of its QR code, count.
				if(saleVoucherVO.getSaleOpporunity()==null || saleVoucherVO.getRoom()==null){
					sql+=("where 1<>1 ");
					 
				}else{
					sql+=("where p.fstatus in (2,3)  and  p.fcollectType in ("+CollectTypeCon.getSaleVoucherType()+")"+
							"and ((p.fsaleOpporunity='"+saleVoucherVO.getSaleOpporunity().getOid()+"' "+
							"and p.froom='"+saleVoucherVO.getRoom().getOid()+"') "+
							"or p.fqrCode='"+saleVoucherVO.getQrCode()+"')");
				}
			}else if(vo instanceof CentralizedChooseHouseVO){ 
				// A centralized house choice counts receipts linked by its oid, plus collect types
				// 5 to 7 of its opportunity and room when it has both.
				CentralizedChooseHouseVO chvo=(CentralizedChooseHouseVO)vo;
				sql+=("where p.fstatus in (2,3) and (p.fvoucherOid='"+vo.getOid()+"' "+
						(chvo.getSaleOpporunity()==null || chvo.getRoom()==null?")":
						" or (p.fcollectType in (5,6,7) and p.fstatus in (2,3) and p.fsaleOpporunity='"+chvo.getSaleOpporunity().getOid()+"' and p.froom='"+chvo.getRoom().getOid()+"'))"));
			}else if(vo instanceof IFinanceCollectVoucherVO){
				IFinanceCollectVoucherVO fcvo=(IFinanceCollectVoucherVO)vo;
				sql+=("where p.fstatus in (2,3)  and (p.fvoucherOid='"+vo.getOid()+"' or p.fqrCode='"+fcvo.getQrCode()+"')");
			}else{
				sql+=("where p.fstatus in (2,3)  and p.fvoucherOid='"+vo.getOid()+"'");
			}
			// Business vouchers count lines of types 1 to 3 that were not generated automatically.
			sql += "AND l.FLINETYPE in (1,2,3) AND l.FAUTOMATICWRITEGENERATED=0";
		}
		//加上款项条件
		if(moneyName != null){
			if(baohuaLoanPayed.equals("1")){
				sql +=" and (l.fmoneyName='"+moneyName.getOid()+"' Or (loanPlan.fmoneyName='"+moneyName.getOid()+"' and loanPlan.fOid is not NULL) "+")";
			}else{
				sql +=" and l.fmoneyName='"+moneyName.getOid()+"'";
			}
		}
		List list = this.getBfpDao().findBySQL(sql,true);
		// The aggregate returns its single row as the result; the zero map is only a fallback.
		if(list!=null && list.size()>0){
			Map item = (Map)list.get(0);
			return item;
		}
		result.put("paymented", BigDecimal.ZERO);
		result.put("surplusAmount", 	BigDecimal.ZERO);
		return result;
	}
	
	// 收款单修订票据号时作废原票据
	public void reviseBill(SaleFinanceCollectMakeVO vo) throws BfpException {
		// When addInfo holds oldBillNo, the old bill is voided and a note stamped with the time
		// and user is appended to its fpayContent. Then submitValidWrite marks the new bill as
		// used, and only billNo is written to the stored receipt.
		String oldBillNo = (String) vo.getAddInfo("oldBillNo");
		String newBillNo = vo.getBillNo();
		if(oldBillNo != null){
			
			List lists=this.getBfpDao().findBySQL(
					"select foid from TFinanceBill where fvoucherID='"+escapeSqlText(oldBillNo)+"' and fcompanyOid='"+vo.getCompany().getOid()+"'"+
					(vo.getProject()!=null?" and fproject='"+vo.getProject().getOid()+"'":" and fproject is null")		
					+"");
			
			if(lists.size()>0){ 
				// 作废
				lists =  (List) lists.get(0);
				String billOid= (String)lists.get(0);
				String moneyNames = CollectionUtils.toString(vo.getSaleFinanceCollectMakeLine(), "moneyName.name");
				this.getBfpDao().executeBySQL("update TFinanceBill set fpayContent=(ISNULL(fpayContent,'')+'"+(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())+" "+ escapeSqlText(getUser().getName()) +" "+ "财务收款修订票据号业务操作导致的票据作废"+"'),")+
						"foriginalBillStatus="+3+",fbillStatus="+4+" where foid='"+billOid+"'", null);

			}
		}

		
		submitValidWrite(vo);
		this.getBfpDao().updatePropertiesByPrimaryKey("SaleFinanceCollectMakeVO", new String[]{ "billNo"}, new Object[]{ vo.getBillNo()}, vo.getOid());
	}

	public List findPaymentLineListFromOther(String voucherOid, String oppOid) throws BfpException {
		// Returns the valid collection and transfer lines of row-number receipts on the given
		// voucher whose opportunity is not oppOid, with the same zero refund columns
		// findPaymentLineList gives.
		String sql = "select l.foid oid,p.foid parent,CONVERT(varchar(100), l.fcollectionDate, 23) collectionDate,c.fname customerName,r.fname roomName,p.fpayer payer,m.fname moneyName,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='911912251816808101' and FID=p.fvoucherType) voucherType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE1912181638640901' and FID=p.fcollectType) collectType,(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890807031418902602' and FID=p.fbillType)+' '+ISNULL(p.fbillNo,'') billInfo,l.famount amount,l.fsurplusAmount surplusAmount, "+
					"0.00 refundApplyAmount,0.00 refundedAmount,"+
					"l.fremark remark "+
					" from TSALEFINANCECOLLECTMAKELINE_VIEW l "+
					"left join TSaleFinanceCollectMake p on p.foid=l.fparent "+
					"left join TSaleOpporunity s on s.foid=p.fSaleOpporunity "+
					"left join TCustomer c on c.foid=s.fcustomer "+
					"left join TRoom r on p.froom=r.foid "+
					"left join TMoneyName m on m.foid=l.fmoneyName "+
					" where p.fvoucherType in (1,2) and p.fcollectType=2 and l.flineType in(1,2) and l.fautomaticWriteGenerated=0 and p.fstatus = 3 and s.foid <> '"+escapeSqlText(oppOid)+"' "+
					" and p.FVOUCHEROID = '"+escapeSqlText(voucherOid)+"' "+
					" order by l.fcreateTime asc";
		List lists = this.getBfpDao().findBySQL(sql,true); 
		return lists;
	}


	/**
	 * Delayed task that refreshes a voucher's paid amounts. getName returns the voucher oid, which
	 * is the name updateVoucherPayedAmount stops at its end. As an inner class, it calls the
	 * method on the domain that scheduled it.
	 */
	public class UpdateVoucherPayedAmountRunnable implements LockRunnable{
		private String voucherOid;
		private short collectType;
		public UpdateVoucherPayedAmountRunnable(String voucherOid,short collectType){
			this.voucherOid=voucherOid;
			this.collectType = collectType;
		}
		@Override
		public void run() {
			// A BfpException from the refresh is only printed.
			try {
				updateVoucherPayedAmount(voucherOid, collectType);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
		}
		
		public String getName(){
			return this.voucherOid;
		}
		
	}
	
	
	
	/**
	 * Copies paid amounts from the views: fpaidAmount for a row number, otherwise fpayedAmount of
	 * the plan rows of the subscription's room. It then adds missing payer rows to
	 * TFINANCECOLLECTVOUCHER_PAY_INFO and finally stops the pool entry named by the voucher oid.
	 */
	public void updateVoucherPayedAmount(String voucherOid,short collectType) throws BfpException{
		if(collectType==2){
			//更新排号实收
			getBfpDao().executeBySQL("UPDATE rn set rn.fpaidAmount=ISNULL(fc.payedAmount,0) from TRowNumber rn,TFINANCECOLLECTVOUCHER_VIEW fc where rn.foid=fc.oid and rn.foid='"+voucherOid+"'", null);
		}else{
			if(StringUtils.isNotEmpty(voucherOid)) {
				//更新交易实收
				getBfpDao().executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and spn.froom in (select froom from TSUBSCRIBEV where foid='"+voucherOid+"')", null);
			}
		}
		try {
			//补充买受人信息表
			getBfpDao().executeBySQL("INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO select oid fvoucherOid, OwnerNames fpayer,OwnerIDs fpayerId from TFINANCECOLLECTVOUCHER_VIEW where OwnerIDs not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)", null);
			// Both inserts add owners whose ID is not yet in the table, one from the voucher view
			// and one from transaction owner lines, using the new name where set. Failures are
			// printed and not rethrown.
			getBfpDao().executeBySQL("INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO select st.FSALEVOUCHEROID fvoucherOid,ISNULL(l.fnewName, l.fname) fpayer,l.fcertificateID fpayerID from TtransactionPropertyOwnerLine l LEFT JOIN tSaleTransaction st on st.foid=l.fparent where l.fcertificateID not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)", null);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ScheduledThreadPool.stopByName(voucherOid);
	}
	
	/**
	 * 销售欠款分析 (SaleArrearageReportMain): the valid sale vouchers (subscriptions and contracts) whose
	 * payment plan lines due by the date (availableDate_DY, today when empty) are not received in full
	 * by the valid receipts of the voucher; collection fees (money names of property 6) apart. oids
	 * other than "00" keep the vouchers named (comma-separated). Rows: the report's columns.
	 */
	public Map findSaleArrearageInfoPage(String company, String project, String building, String room, String cusName,
			String telNo, String saleMan, String saleGroup, String availableDate, String oids, int pageSize, int currentPage)
			throws BfpException {
		// Template for planned amounts due by the date. %s is set to <> for money names other than
		// collection fees (property 6), or to = for the fees; the paid template below does the
		// same for valid receipts.
		String due = "COALESCE((SELECT SUM(pl.FAMOUNT) FROM TSALEPAYPLAN pl JOIN TMONEYNAME pm ON pm.FOID = pl.FMONEYNAME"
				+ " WHERE pl.FPARENT = s.FOID AND pl.FPLANDATE <= ? AND pm.FINEXPENSEPROPERTY %s 6), 0)";
		String paid = "COALESCE((SELECT SUM(cl.FAMOUNT) FROM TSALEFINANCECOLLECTMAKELINE cl JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT"
				+ " JOIN TMONEYNAME cm ON cm.FOID = cl.FMONEYNAME WHERE cp.FVOUCHEROID = s.FOID AND cp.FSTATUS = 3 AND cm.FINEXPENSEPROPERTY %s 6), 0)";
		// No date means now. A plain yyyy-MM-dd gets 23:59:59 added so the whole day counts, and
		// longer text is parsed as a timestamp.
		java.sql.Timestamp date = StringUtils.isEmpty(availableDate) ? new java.sql.Timestamp(System.currentTimeMillis())
				: java.sql.Timestamp.valueOf(availableDate.trim() + (availableDate.trim().length() == 10 ? " 23:59:59" : ""));
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT s.FOID AS \"oid\", p.FNAME AS \"projectName\", b.FNAME AS \"building\",")
				.append(" r.FNAME AS \"room\", c.FNAME AS \"cusName\", COALESCE(c.FOFFICETEL, c.FMOBILE) AS \"telNo\",")
				.append(" CASE s.FSALEVOUCHERTYPE WHEN 1 THEN '认购' WHEN 2 THEN '签约' ELSE '网签' END AS \"saleStage\",")
				.append(" s.FVOUCHERDATE AS \"signDate\", s.FROOMAMOUNT AS \"contractMoney\",")
				.append(" ").append(String.format(due, "<>")).append(" - ").append(String.format(paid, "<>")).append(" AS \"arrearageMoney\",")
				.append(" s.FSALESDESC AS \"saleMan\", s.FVOUCHERID AS \"voucherNo\", pm.FNAME AS \"payMod\",")
				.append(" ").append(String.format(due, "=")).append(" AS \"dsMoney\",")
				.append(" ").append(String.format(due, "=")).append(" - ").append(String.format(paid, "=")).append(" AS \"dsUnpay\",")
				.append(" s.FOID AS \"contractid\", c.FOID AS \"cusOid\", r.FOID AS \"roomOid\",")
				.append(" s.FCOMPANYOID AS fcompany, s.FPROJECT AS fproject, r.FBUILDING AS fbuilding, s.FSALES AS fsales, o.FSALEGROUP AS fsalegroup")
				.append(" FROM TSUBSCRIBEV s LEFT JOIN TROOM r ON r.FOID = s.FROOM LEFT JOIN TBUILDING b ON b.FOID = r.FBUILDING")
				.append(" LEFT JOIN TPROJECT p ON p.FOID = s.FPROJECT LEFT JOIN TSALEOPPORUNITY o ON o.FOID = s.FSALEOPPORUNITY")
				.append(" LEFT JOIN TCUSTOMER c ON c.FOID = o.FCUSTOMER LEFT JOIN TPAYMENTMODE pm ON pm.FOID = s.FPAYMENTMODE")
				.append(" WHERE s.FSTATUS = 3) t WHERE (\"arrearageMoney\" > 0 OR \"dsUnpay\" > 0)");
		// The due template appears three times in the select list, and its placeholders come
		// before any filter, so three copies of the date open the parameter list.
		for (int i = 0; i < 3; i++) {
			params.add(date);
		}
		SaleReportQuery.and(sql, params, "fcompany = ?", company);
		SaleReportQuery.and(sql, params, "fproject IN (SELECT FOID FROM TPROJECT WHERE FCODE = ?)", project);
		SaleReportQuery.and(sql, params, "fbuilding = ?", building);
		SaleReportQuery.and(sql, params, "\"roomOid\" = ?", room);
		SaleReportQuery.and(sql, params, "\"cusName\" like ?", StringUtils.isEmpty(cusName) ? null : "%" + cusName + "%");
		SaleReportQuery.and(sql, params, "\"telNo\" like ?", StringUtils.isEmpty(telNo) ? null : "%" + telNo + "%");
		SaleReportQuery.and(sql, params, "fsales = ?", saleMan);
		SaleReportQuery.and(sql, params, "fsalegroup = ?", saleGroup);
		// oids is a comma list of sale voucher oids with quotes doubled; "00" or an empty value
		// means all vouchers.
		if (StringUtils.isNotEmpty(oids) && !"00".equals(oids)) {
			sql.append(" and \"oid\" in ('").append(oids.replace("'", "''").replace(",", "','")).append("')");
		}
		sql.append(" order by \"projectName\", \"building\", \"room\"");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 代收费用 (CollectionFeeMain): the valid contracts (sale vouchers of type 3, 签约) with their amount, their
	 * fund (公积金) and business loans, the collection fees of their payment plan (money names of property 6) and,
	 * for the SMS reminder, the customer's phone and the fees the valid receipts have not paid; the subscription a
	 * contract was made from. Conditions: company, project and building by code, the payment mode (oid: the mode
	 * has no code), room code, customer name (part of it), the contract's date from/to (yyyy-MM-dd).
	 */
	public Map findCollectionFeeInfoPage(String company, String project, String building, String payMod, String room,
			String cusName, String signDate1, String signDate2, int pageSize, int currentPage) throws BfpException {
		// Fees are the voucher's planned collection fees (property 6); arrearageMoney is those
		// fees less what valid receipts paid of them.
		String fees = "COALESCE((SELECT SUM(pl.FAMOUNT) FROM TSALEPAYPLAN pl JOIN TMONEYNAME pm ON pm.FOID = pl.FMONEYNAME"
				+ " WHERE pl.FPARENT = s.FOID AND pm.FINEXPENSEPROPERTY = 6), 0)";
		String paid = "COALESCE((SELECT SUM(cl.FAMOUNT) FROM TSALEFINANCECOLLECTMAKELINE cl JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT"
				+ " JOIN TMONEYNAME cm ON cm.FOID = cl.FMONEYNAME WHERE cp.FVOUCHEROID = s.FOID AND cp.FSTATUS = 3 AND cm.FINEXPENSEPROPERTY = 6), 0)";
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT s.FOID AS \"oid\", r.FOID AS \"roomOid\", r.FNAME AS \"room\",")
				.append(" c.FNAME AS \"cusName\", pm.FNAME AS \"payMod\", s.FCONTRACTAMOUNT AS \"contractMoney\", s.FFUNDLOANAMOUNT AS \"gjjdk\",")
				.append(" s.FBIZLOANAMOUNT AS \"sydk\", ").append(fees).append(" AS \"dsMoney\", s.FSALESDESC AS \"saleMan\",")
				.append(" s.FVOUCHERDATE AS \"signDate\", s.FPROJECT AS \"projectoid\", s.FOID AS \"contractid\",")
				.append(" CASE WHEN s.FSRCMCLASSOID = 'A_SubscribeV' THEN s.FSRCVOUCHEROID END AS \"subScribeOid\",")
				.append(" COALESCE(c.FMOBILE, c.FOFFICETEL) AS \"telNo\", ").append(fees).append(" - ").append(paid).append(" AS \"arrearageMoney\",")
				.append(" s.FCOMPANYOID AS fcompany, p.FCODE AS fproject, b.FCODE AS fbuilding, s.FPAYMENTMODE AS fpaymode, r.FCODE AS froom")
				.append(" FROM TSUBSCRIBEV s LEFT JOIN TROOM r ON r.FOID = s.FROOM LEFT JOIN TBUILDING b ON b.FOID = r.FBUILDING")
				.append(" LEFT JOIN TPROJECT p ON p.FOID = s.FPROJECT LEFT JOIN TSALEOPPORUNITY o ON o.FOID = s.FSALEOPPORUNITY")
				.append(" LEFT JOIN TCUSTOMER c ON c.FOID = o.FCUSTOMER LEFT JOIN TPAYMENTMODE pm ON pm.FOID = s.FPAYMENTMODE")
				.append(" WHERE s.FSTATUS = 3 AND s.FSALEVOUCHERTYPE = 3) t WHERE 1 = 1");
		SaleReportQuery.and(sql, params, "fcompany = ?", company);
		SaleReportQuery.and(sql, params, "fproject = ?", project);
		SaleReportQuery.and(sql, params, "fbuilding = ?", building);
		SaleReportQuery.and(sql, params, "fpaymode = ?", payMod);
		SaleReportQuery.and(sql, params, "froom = ?", room);
		SaleReportQuery.and(sql, params, "\"cusName\" like ?", StringUtils.isEmpty(cusName) ? null : "%" + cusName + "%");
		// The date bounds cover whole days, from 00:00:00 of the first to 23:59:59 of the last.
		SaleReportQuery.and(sql, params, "\"signDate\" >= ?", StringUtils.isEmpty(signDate1) ? null : java.sql.Timestamp.valueOf(signDate1.trim() + " 00:00:00"));
		SaleReportQuery.and(sql, params, "\"signDate\" <= ?", StringUtils.isEmpty(signDate2) ? null : java.sql.Timestamp.valueOf(signDate2.trim() + " 23:59:59"));
		sql.append(" order by fproject, fbuilding, \"room\"");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}
	/**
	 * 销售欠款明细 (SaleArrearageDetailMain, for a row of the arrears report: oid the sale voucher): the
	 * voucher's payment plan lines due by endDate (today when empty), each with what the voucher's valid
	 * receipts paid of its money name and the arrear left.
	 */
	public Map findSaleArrearageDetailInfoPage(String oid, String endDate, int pageSize, int currentPage) throws BfpException {
		// No end date means now, and a plain yyyy-MM-dd gets 23:59:59 added so the whole day
		// counts.
		java.sql.Timestamp date = StringUtils.isEmpty(endDate) ? new java.sql.Timestamp(System.currentTimeMillis())
				: java.sql.Timestamp.valueOf(endDate.trim() + (endDate.trim().length() == 10 ? " 23:59:59" : ""));
		String sql = "SELECT l.FOID AS \"oid\", l.FPLANDATE AS \"payDate\", m.FNAME AS \"feeName\", l.FAMOUNT AS \"shouldPay\","
				+ " COALESCE(pd.amount, 0) AS \"havePay\", l.FAMOUNT - COALESCE(pd.amount, 0) AS \"unPay\""
				+ " FROM TSALEPAYPLAN l LEFT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME"
				+ " LEFT JOIN (SELECT cl.FMONEYNAME moneyname, SUM(cl.FAMOUNT) amount FROM TSALEFINANCECOLLECTMAKELINE cl"
				+ " JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT WHERE cp.FVOUCHEROID = ? AND cp.FSTATUS = 3 GROUP BY cl.FMONEYNAME) pd"
				+ " ON pd.moneyname = l.FMONEYNAME WHERE l.FPARENT = ? AND l.FPLANDATE <= ? ORDER BY l.FPLANDATE, m.FNAME";
		// The parameters follow placeholder order: the voucher oid for the receipts, again for the
		// plan lines, then the date. Each plan line is matched with the total paid on its money
		// name, so two plan lines of one money name both show that whole total.
		List<Object> params = new ArrayList<Object>(java.util.Arrays.asList(oid, oid, date));
		return SaleReportQuery.page(getBfpDao(), sql, params, pageSize, currentPage);
	}

	/**
	 * 应收明细 (ReceiveDetailReportMain, SaleShouldPayReportMain): the payment plan lines of the valid
	 * sale vouchers, each with what the voucher's valid receipts paid of its money name, what is unpaid
	 * and the days it is overdue; conditions of the report's map (company, project, building, keywords
	 * on room or customer, bizType the voucher type, moneyName, startDate/endDate of the plan date,
	 * saler, paymentMode, payResult 1 paid up, 2 unpaid) and "sum" over the sums the report's sumSql
	 * names.
	 */
	public Map findSaleShouldPayReportInfoPage(Map conds, int pageSize, int currentPage) throws BfpException {
		// unPayAmount is the plan amount less what the voucher's valid receipts paid on that money
		// name. overDays counts the days since the plan date for an unpaid line already past due,
		// and is 0 otherwise.
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT s.FOID AS \"contractid\", c.FOID AS \"cusOid\", r.FOID AS \"roomOid\",")
				.append(" CASE s.FSTATUS WHEN 3 THEN '有效' WHEN 2 THEN '提交' ELSE '保存' END AS \"status\", r.FNAME AS \"room\", c.FNAME AS \"cusName\",")
				.append(" COALESCE(c.FOFFICETEL, c.FMOBILE) AS \"tel\", s.FSALEOPPORUNITYDESC AS \"customLinker\", ft.FNAME AS \"channel\",")
				.append(" s.FVOUCHERID AS \"voucherNo\", CASE s.FSALEVOUCHERTYPE WHEN 1 THEN '认购' WHEN 2 THEN '签约' ELSE '网签' END AS \"bizType\",")
				.append(" s.FVOUCHERDATE AS \"signDate\", pm.FNAME AS \"payment\", s.FROOMAMOUNT AS \"totalPrice\", s.FSALESDESC AS \"saler\",")
				.append(" s.FSALEGROUPDESC AS \"salerGroup\", m.FNAME AS \"moneyName\", l.FAMOUNT AS \"shouldPayAmount\",")
				.append(" l.FAMOUNT - COALESCE(pd.amount, 0) AS \"unPayAmount\", COALESCE(pd.amount, 0) AS \"payedAmount\", l.FPLANDATE AS \"shouldPayDate\",")
				.append(" CASE WHEN l.FAMOUNT > COALESCE(pd.amount, 0) AND l.FPLANDATE < CURRENT_DATE THEN DATEDIFF(day, l.FPLANDATE, CURRENT_DATE) ELSE 0 END AS \"overDays\",")
				.append(" s.FCOMPANYOID AS fcompany, s.FPROJECT AS fproject, r.FBUILDING AS fbuilding, s.FSALEVOUCHERTYPE AS fbiztype, l.FMONEYNAME AS fmoneyname,")
				.append(" s.FSALES AS fsaler, s.FPAYMENTMODE AS fpaymentmode")
				.append(" FROM TSALEPAYPLAN l JOIN TSUBSCRIBEV s ON s.FOID = l.FPARENT LEFT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME")
				.append(" LEFT JOIN TROOM r ON r.FOID = s.FROOM LEFT JOIN TSALEOPPORUNITY o ON o.FOID = s.FSALEOPPORUNITY")
				.append(" LEFT JOIN TCUSTOMER c ON c.FOID = o.FCUSTOMER LEFT JOIN TFOLLOWTYPE ft ON ft.FOID = o.FOBTAINTYPE")
				.append(" LEFT JOIN TPAYMENTMODE pm ON pm.FOID = s.FPAYMENTMODE")
				.append(" LEFT JOIN (SELECT cp.FVOUCHEROID voucher, cl.FMONEYNAME moneyname, SUM(cl.FAMOUNT) amount FROM TSALEFINANCECOLLECTMAKELINE cl")
				.append(" JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT WHERE cp.FSTATUS = 3 GROUP BY cp.FVOUCHEROID, cl.FMONEYNAME) pd")
				.append(" ON pd.voucher = s.FOID AND pd.moneyname = l.FMONEYNAME WHERE s.FSTATUS = 3) t WHERE 1 = 1");
		SaleReportQuery.and(sql, params, "fcompany = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "fproject IN (SELECT FOID FROM TPROJECT WHERE FCODE = ?)", conds.get("project"));
		SaleReportQuery.and(sql, params, "fbuilding = ?", conds.get("building"));
		String keywords = (String) conds.get("keywords");
		SaleReportQuery.and(sql, params, "(\"room\" like ? or \"cusName\" like ? or \"tel\" like ?)", StringUtils.isEmpty(keywords) ? null : "%" + keywords + "%");
		SaleReportQuery.and(sql, params, "fbiztype = ?", conds.get("bizType"));
		SaleReportQuery.and(sql, params, "fmoneyname = ?", conds.get("moneyName"));
		SaleReportQuery.and(sql, params, "\"shouldPayDate\" >= ?", conds.get("startDate"));
		SaleReportQuery.and(sql, params, "\"shouldPayDate\" <= ?", conds.get("endDate"));
		SaleReportQuery.and(sql, params, "fsaler = ?", conds.get("saler"));
		SaleReportQuery.and(sql, params, "fpaymentmode = ?", conds.get("paymentMode"));
		// payResult "1" keeps paid-up lines (nothing unpaid, overpaid included) and "2" keeps
		// unpaid ones; any other value keeps all.
		if ("1".equals(conds.get("payResult"))) {
			sql.append(" and \"unPayAmount\" <= 0");
		} else if ("2".equals(conds.get("payResult"))) {
			sql.append(" and \"unPayAmount\" > 0");
		}
		Map result = SaleReportQuery.page(getBfpDao(), sql + " order by \"room\", \"shouldPayDate\"", params, pageSize, currentPage);
		// SaleReportQuery.sum runs over the same query and parameters, without the ordering.
		SaleReportQuery.sum(getBfpDao(), result, conds, sql.toString(), params);
		return result;
	}

	/**
	 * The cashier stand (收银台): the valid sale vouchers (subscriptions and contracts) and queue numbers
	 * a receipt is made from (classCode and oid, as the receipt's create takes them), each with what it
	 * has to be paid in all (amount), what is due by today (planAmount) and what valid receipts paid.
	 */
	public Map queryCashierStand(Map conds, int pageSize, int currentPage) throws BfpException {
		List<Object> params = new ArrayList<Object>();
		String paid = " LEFT JOIN (SELECT cp.FVOUCHEROID voucher, SUM(cl.FAMOUNT) amount FROM TSALEFINANCECOLLECTMAKELINE cl"
				+ " JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT WHERE cp.FSTATUS = 3 GROUP BY cp.FVOUCHEROID) pd ON pd.voucher = v.FOID";
		// Shared join text. For row numbers, its v.FSALEOPPORUNITY is replaced with v.FCUSTOMER,
		// so the opportunity join goes through the row number's customer column.
		String customer = " LEFT JOIN TSALEOPPORUNITY o ON o.FOID = v.FSALEOPPORUNITY LEFT JOIN TCUSTOMER c ON c.FOID = o.FCUSTOMER"
				+ " LEFT JOIN TPROJECT p ON p.FOID = v.FPROJECT";
		// Subscriptions give their plan total and the part due by today. Row numbers give their
		// fee for both and no room. Paid is the total of valid receipts linked by voucher oid.
		StringBuilder sql = new StringBuilder("SELECT * FROM (")
				.append("SELECT 'SubscribeV' AS \"classCode\", v.FOID AS \"oid\", v.FSTATUS AS \"status\", p.FNAME AS \"projectName\",")
				.append(" r.FNAME AS \"roomName\", v.FSALEOPPORUNITYDESC AS \"customerNames\", v.FSALEOPPORUNITYDESC AS \"OwnerNames\",")
				.append(" CASE v.FSALEVOUCHERTYPE WHEN 1 THEN '认购' WHEN 2 THEN '签约' ELSE '网签' END AS \"voucherType\", v.FVOUCHERDATE AS \"voucherDate\",")
				.append(" v.FSALESDESC AS \"saleName\", COALESCE(pl.amount, 0) AS \"amount\", COALESCE(pl.due, 0) AS \"planAmount\",")
				.append(" COALESCE(pd.amount, 0) AS \"payedAmount\", v.FCOMPANYOID fcompany, p.FCODE fproject, c.FMOBILE fmobile, c.FCERTIFICATEID fidcard")
				.append(" FROM TSUBSCRIBEV v LEFT JOIN TROOM r ON r.FOID = v.FROOM").append(customer)
				.append(" LEFT JOIN (SELECT FPARENT, SUM(FAMOUNT) amount, SUM(CASE WHEN FPLANDATE <= CURRENT_DATE THEN FAMOUNT ELSE 0 END) due")
				.append(" FROM TSALEPAYPLAN GROUP BY FPARENT) pl ON pl.FPARENT = v.FOID").append(paid).append(" WHERE v.FSTATUS = 3")
				.append(" UNION ALL SELECT 'RowNumber', v.FOID, v.FSTATUS, p.FNAME, NULL, v.FSALEOPPORUNITYDESC, v.FSALEOPPORUNITYDESC, '排号',")
				.append(" v.FVOUCHERDATE, v.FSALEDESC, COALESCE(v.FROWNUMBERFEES, 0), COALESCE(v.FROWNUMBERFEES, 0), COALESCE(pd.amount, 0),")
				.append(" v.FCOMPANYOID, p.FCODE, c.FMOBILE, c.FCERTIFICATEID FROM TROWNUMBER v")
				.append(customer.replace("v.FSALEOPPORUNITY", "v.FCUSTOMER")).append(paid).append(" WHERE v.FSTATUS = 3) t WHERE 1 = 1");
		SaleReportQuery.and(sql, params, "fcompany = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "fproject = ?", conds.get("project"));
		String keyword = (String) conds.get("keyword");
		SaleReportQuery.and(sql, params, "(\"roomName\" like ? or \"customerNames\" like ? or fmobile like ? or fidcard like ?)",
				StringUtils.isEmpty(keyword) ? null : "%" + keyword + "%");
		return SaleReportQuery.page(getBfpDao(), sql + " order by \"projectName\", \"voucherDate\" desc", params, pageSize, currentPage);
	}

	/**
	 * Receivables by age (应收账龄分析), per project of the company: the unpaid part of the valid sale
	 * vouchers' plan lines, in ten thousands, self-paid or mortgage (bank or fund loan), not yet due
	 * (jq, by the days until due) or overdue (yq, by the days overdue), in the company's account ages
	 * (the default company's where it has none; a line of n days is in the age from its start to
	 * before its end), and their subtotals.
	 */
	public Map findReceiveAgeAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		String company = (String) conds.get("company");
		String ages = "select FSTARTDAYS, FENDDAYS from TACCOUNTAGE where FSTATUS = 3 and FCOMPANYOID = ? order by FSTARTDAYS";
		// The company's account ages, or the default company's when it has none, are ordered by
		// start days; each row is a list of start and end.
		List<List<Object>> age = getBfpDao().findBySQL(ages, new Object[] { company });
		if (age == null || age.isEmpty()) {
			age = getBfpDao().findBySQL(ages, new Object[] { "_DefaultCompanyOId" });
		}
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT p.FOID AS \"oid\", p.FNAME AS \"projectName\"");
		String[][] columns = { { "jq", "0" }, { "yq", "1" } };
		// Columns are generated for jq (not yet due) and then yq (overdue), per age, per self-paid
		// and mortgage. Each sums the unpaid amounts whose days fall in [start, end), in ten
		// thousands, and takes the age's start and end as parameters in that same order. For
		// example, the second age's overdue mortgage column is yqMortPayment1. After each group
		// come the totals over all ages.
		for (String[] when : columns) {
			for (int i = 0; age != null && i < age.size(); i++) {
				for (String[] kind : new String[][] { { "SincePayment", "0" }, { "MortPayment", "1" } }) {
					sql.append(", SUM(CASE WHEN u.overdue = ").append(when[1]).append(" AND u.mort = ").append(kind[1])
							.append(" AND u.days >= ? AND u.days < ? THEN u.unpaid ELSE 0 END) / 10000 AS \"").append(when[0]).append(kind[0]).append(i).append('"');
					params.add(age.get(i).get(0));
					params.add(age.get(i).get(1));
				}
			}
			sql.append(", SUM(CASE WHEN u.overdue = ").append(when[1]).append(" AND u.mort = 0 THEN u.unpaid ELSE 0 END) / 10000 AS \"")
					.append(when[0]).append("SincePaymentAll\", SUM(CASE WHEN u.overdue = ").append(when[1])
					.append(" AND u.mort = 1 THEN u.unpaid ELSE 0 END) / 10000 AS \"").append(when[0]).append("MortPaymentAll\"");
		}
		// days is the distance between today and the plan date, in either direction. A line due
		// today is not overdue and has 0 days. Mortgage means money names of property 2 or 3.
		sql.append(" FROM (SELECT s.FPROJECT project, s.FCOMPANYOID company, l.FAMOUNT - COALESCE(pd.amount, 0) unpaid,")
				.append(" CASE WHEN m.FINEXPENSEPROPERTY IN (2, 3) THEN 1 ELSE 0 END mort, CASE WHEN l.FPLANDATE < CURRENT_DATE THEN 1 ELSE 0 END overdue,")
				.append(" ABS(DATEDIFF(day, CURRENT_DATE, l.FPLANDATE)) days FROM TSALEPAYPLAN l JOIN TSUBSCRIBEV s ON s.FOID = l.FPARENT")
				.append(" LEFT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME")
				.append(" LEFT JOIN (SELECT cp.FVOUCHEROID voucher, cl.FMONEYNAME moneyname, SUM(cl.FAMOUNT) amount FROM TSALEFINANCECOLLECTMAKELINE cl")
				.append(" JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT WHERE cp.FSTATUS = 3 GROUP BY cp.FVOUCHEROID, cl.FMONEYNAME) pd")
				.append(" ON pd.voucher = s.FOID AND pd.moneyname = l.FMONEYNAME WHERE s.FSTATUS = 3) u JOIN TPROJECT p ON p.FOID = u.project")
				.append(" WHERE u.unpaid > 0");
		// The company parameter follows all the age parameters because its placeholder comes after
		// the select list.
		SaleReportQuery.and(sql, params, "u.company = ?", company);
		sql.append(" GROUP BY p.FOID, p.FNAME ORDER BY p.FNAME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 财务分析 (FinanceAnalysisMain), its charts' data: the one map of getFinanceAnalysisSearch. Its monthly trend of
	 * subscriptions and receipts (monthlyPaybackTrend) is not given: nothing says which months it spans.
	 */
	@SuppressWarnings("rawtypes")
	public List getFinanceAnalysisQueryData(Map conds) throws BfpException {
		List<Map> rows = new ArrayList<Map>();
		// The charts receive a one-element list holding the analysis map.
		rows.add(getFinanceAnalysisSearch(conds));
		return rows;
	}

	/**
	 * The finance analysis of a project (code) of the company as of the day (voucherDate, yyyy-MM-dd; today when none):
	 * the unpaid part of the valid sale vouchers' plan lines (as the receivables by age count it) per account age of the
	 * company (the default company's where it has none), overdue (expiredAgingAnalysisUntilCurrent, by the days overdue)
	 * and not yet due (notExpiredAgingAnalysis, by the days until due), each age as xValue with its mortgage (bank or
	 * fund loan) and selfPay amounts.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getFinanceAnalysisSearch(Map conds) throws BfpException {
		String company = (String) conds.get("company");
		String day = (String) conds.get("voucherDate");
		// The as-of day is voucherDate, or today at midnight.
		java.sql.Date asOf = StringUtils.isEmpty(day) ? java.sql.Date.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))
				: java.sql.Date.valueOf(day.trim());
		String ages = "select FNAME, FSTARTDAYS, FENDDAYS from TACCOUNTAGE where FSTATUS = 3 and FCOMPANYOID = ? order by FSTARTDAYS";
		List<List<Object>> age = getBfpDao().findBySQL(ages, new Object[] { company });
		if (age == null || age.isEmpty()) {
			age = getBfpDao().findBySQL(ages, new Object[] { "_DefaultCompanyOId" });
		}
		List<List<Object>> lines = getBfpDao().findBySQL("SELECT CASE WHEN m.FINEXPENSEPROPERTY IN (2, 3) THEN 1 ELSE 0 END, l.FPLANDATE,"
				+ " l.FAMOUNT - COALESCE((SELECT SUM(cl.FAMOUNT) FROM TSALEFINANCECOLLECTMAKELINE cl JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT"
				+ " WHERE cp.FVOUCHEROID = s.FOID AND cp.FSTATUS = 3 AND cl.FMONEYNAME = l.FMONEYNAME), 0)"
				+ " FROM TSALEPAYPLAN l JOIN TSUBSCRIBEV s ON s.FOID = l.FPARENT JOIN TPROJECT p ON p.FOID = s.FPROJECT"
				+ " LEFT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME WHERE s.FSTATUS = 3 AND l.FPLANDATE IS NOT NULL AND p.FCODE = ? AND s.FCOMPANYOID = ?",
				new Object[] { conds.get("project"), company });
		// Both charts get one point per age, in age order, with zero mortgage and selfPay, so an
		// empty age still shows.
		List<Map> overdue = new ArrayList<Map>(), notDue = new ArrayList<Map>();
		for (int i = 0; age != null && i < age.size(); i++) {
			for (List<Map> chart : new List[] { overdue, notDue }) {
				Map point = new java.util.LinkedHashMap();
				point.put("xValue", age.get(i).get(0));
				point.put("mortgage", java.math.BigDecimal.ZERO);
				point.put("selfPay", java.math.BigDecimal.ZERO);
				chart.add(point);
			}
		}
		for (List<Object> line : lines == null ? new ArrayList<List<Object>>() : lines) {
			java.math.BigDecimal unpaid = new java.math.BigDecimal(line.get(2).toString());
			if (unpaid.signum() <= 0) {
				continue;
			}
			// The first ten characters of the plan date are read as yyyy-MM-dd. days is the
			// rounded whole number of days between it and the as-of day, in either direction. A
			// line before the as-of day is overdue; otherwise it is not yet due, even on the day
			// itself.
			long planned = java.sql.Date.valueOf(line.get(1).toString().substring(0, 10)).getTime();
			long days = Math.abs(Math.round((asOf.getTime() - planned) / 86400000d));
			List<Map> chart = planned < asOf.getTime() ? overdue : notDue;
			for (int i = 0; i < chart.size(); i++) {
				if (days >= ((Number) age.get(i).get(1)).longValue() && days < ((Number) age.get(i).get(2)).longValue()) {
					String kind = ((Number) line.get(0)).intValue() == 1 ? "mortgage" : "selfPay";
					chart.get(i).put(kind, ((java.math.BigDecimal) chart.get(i).get(kind)).add(unpaid));
				}
			}
		}
		Map result = new java.util.LinkedHashMap();
		result.put("expiredAgingAnalysisUntilCurrent", overdue);
		result.put("notExpiredAgingAnalysis", notDue);
		return result;
	}

	/** The columns of the room receipts summary and the money-name property (InExpensePropertyCon) each sums. */
	private static final Object[][] RECEIVED_COLUMNS = { { "depositMoney", 81 }, { "firstPay", 1 }, { "houseMoney", 4 }, { "attachAmount", 107 }, { "fitmentBind", 106 }, { "sideAgreement", 105 }, { "areaPlusMoney", 5 }, { "businessLoan", 2 }, { "publicFundLoan", 3 }, { "replaceMoney", 6 }, { "arrangMoney", 7 }, { "preReceiveMoney", 60 }, { "serviceChargeMoney", 8 }, { "tartingMoney", 83 } };

	/**
	 * 房款收款汇总 (RoomReceivedSummaryReportMain): per project of the company (projects by code), the amounts of
	 * the lines of valid receipts (status 2 or 3) collected between the dates, of the line types chosen, summed
	 * per money-name property as the columns name them (InExpensePropertyCon: depositMoney 81, firstPay 1 ...).
	 */
	public Map findRoomReceivedSummary(Map conds, int pageSize, int currentPage) throws BfpException {
		// One row per project: each RECEIVED_COLUMNS entry becomes a sum of the line amounts whose
		// money name has that property, or 0 where there are none. Project and line type
		// conditions come through SaleReportQuery.in.
		StringBuilder sql = new StringBuilder("select p.FOID as \"oid\", max(p.FCOMPANYOID) as \"coid\", max(p.FNAME) as \"projectName\"");
		for (Object[] column : RECEIVED_COLUMNS) {
			sql.append(", isnull(sum(case when m.FINEXPENSEPROPERTY = ").append(column[1]).append(" then line.FAMOUNT end), 0) as \"").append(column[0]).append("\"");
		}
		sql.append(" from TSALEFINANCECOLLECTMAKELINE line join TSALEFINANCECOLLECTMAKE make on make.FOID = line.FPARENT"
				+ " join TPROJECT p on p.FOID = make.FPROJECT left join TMONEYNAME m on m.FOID = line.FMONEYNAME where make.FSTATUS in (2, 3)");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "make.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "p.FCODE", (String) conds.get("project"));
		SaleReportQuery.and(sql, params, "line.FCOLLECTIONDATE >= ?", conds.get("startDate"));
		SaleReportQuery.and(sql, params, "line.FCOLLECTIONDATE <= ?", conds.get("endDate"));
		SaleReportQuery.in(sql, params, "line.FLINETYPE", (String) conds.get("lineType"));
		// Grouping is by project oid, so name, company and code are read through max.
		sql.append(" group by p.FOID order by max(p.FCODE)");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 收款明细 (SalePayReportMain): the lines of valid receipts (status 2 or 3), each with its receipt (number,
	 * collect type, payer, bill, gestor), room, building, property type and customer, its own figures (type,
	 * collection date, money name, amount, what remains of it as TSALEFINANCECOLLECTMAKELINE_VIEW computes it,
	 * settlement, bank account with its bank, card terminal and type, fee, tax, remark), and the sale of the
	 * receipt's room and customer as the given room lists read it: the latest subscription (in force, or closed
	 * into a contract) and contract dates, the area, price and amount of the contract, else the subscription.
	 * Conditions of the report's map: company, project, building, property type and bank by code, money name by
	 * oid (the Main's default) or code (its prompt), key on room, customer, payer, receipt number or bill number
	 * (as the receipts' list searches its 关键字), inExpenseProperty, collectType, lineType, balanceMode,
	 * startDate/endDate of the collection date; "sum" over the sums the report's sumSql names. voucherType, type and
	 * vouType, which other screens hand on, say no rule for these rows and are left, as the receivables detail does.
	 */
	public Map findSalePayReportInfoPage(Map conds, int pageSize, int currentPage) throws BfpException {
		// The sale columns come from two subqueries. rg is the latest TSUBSCRIBEV of voucher type
		// 2 for the receipt's room and opportunity, in status 2 or 3, or in status 8 with close
		// type 4. qy is the latest of type 3 in status 2 or 3.
		String sale = "SELECT TOP 1 s.FOID FROM TSUBSCRIBEV s WHERE s.FROOM = mk.FROOM AND s.FSALEOPPORUNITY = mk.FSALEOPPORUNITY AND s.FSALEVOUCHERTYPE = ";
		// deal takes the column from qy when there is one, else from rg; %1$s is the column and
		// %2$s its alias.
		String deal = " CASE WHEN qy.FOID IS NOT NULL THEN qy.%1$s ELSE rg.%1$s END AS \"%2$s\",";
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT l.FOID AS \"oid\", p.FNAME AS \"projectName\", mk.FVOUCHERID AS \"voucherId\",")
				.append(" mk.FCOLLECTTYPE AS \"collectType\", b.FNAME AS \"BuildingName\", pt.FNAME AS \"propertyTypeName\", r.FNAME AS \"roomName\",")
				.append(" c.FNAME AS \"customerName\", rg.FVOUCHERDATE AS \"rgVoucherDate\", qy.FVOUCHERDATE AS \"qyVoucherDate\", mk.FPAYER AS \"payer\",")
				.append(" mk.FBILLTYPE AS \"billType\", mk.FBILLNO AS \"billNo\", l.FLINETYPE AS \"lineType\", l.FCOLLECTIONDATE AS \"collectionDate\",")
				.append(" st.TNAME AS \"gestor\", m.FNAME AS \"moneyName\", l.FAMOUNT AS \"amount\", v.FSURPLUSAMOUNT AS \"surplusAmount\",")
				.append(" bm.FNAME AS \"settlementModes\", bk.FNAME AS \"bank\", ba.FACCOUNT AS \"bankAccount\", ct.FNAME AS \"cardTerminal\",")
				.append(" bc.FNAME AS \"bankType\", l.FFEE AS \"fee\", l.FTAXRATE AS \"taxRate\", l.FTAXAMOUNT AS \"taxAmount\", l.FREMARK AS \"remark\",")
				.append(String.format(deal, "FBUILDAREA", "buildArea")).append(String.format(deal, "FSALEBUILDPRICE", "saleBuildPrice"))
				.append(String.format(deal, "FSALEROOMAMOUNT", "saleRoomAmount"))
				.append(" mk.FCOMPANYOID fcompany, p.FCODE fproject, b.FCODE fbuilding, pt.FCODE fpropertytype, m.FOID fmoneyname, m.FCODE fmoneycode,")
				.append(" m.FINEXPENSEPROPERTY finexpense, bk.FCODE fbank, bm.FCODE fbalancemode, l.FINDEX findex")
				.append(" FROM TSALEFINANCECOLLECTMAKELINE l JOIN TSALEFINANCECOLLECTMAKE mk ON mk.FOID = l.FPARENT")
				.append(" JOIN TSALEFINANCECOLLECTMAKELINE_VIEW v ON v.FOID = l.FOID LEFT JOIN TPROJECT p ON p.FOID = mk.FPROJECT")
				.append(" LEFT JOIN TROOM r ON r.FOID = mk.FROOM LEFT JOIN TBUILDING b ON b.FOID = r.FBUILDING LEFT JOIN TPROPERTYTYPE pt ON pt.FOID = r.FPROPERTYTYPE")
				.append(" LEFT JOIN TSALEOPPORUNITY o ON o.FOID = mk.FSALEOPPORUNITY LEFT JOIN TCUSTOMER c ON c.FOID = o.FCUSTOMER")
				.append(" LEFT JOIN TSYSCORESTAFF st ON st.TOID = mk.FGESTOR LEFT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME")
				.append(" LEFT JOIN TBALANCEMODE bm ON bm.FOID = l.FSETTLEMENTMODES LEFT JOIN TBANKACCOUNT ba ON ba.FOID = l.FBANKACCOUNT")
				.append(" LEFT JOIN TBANK bk ON bk.FOID = ba.FBANKNAME LEFT JOIN TCARDTERMINAL ct ON ct.FOID = l.FCARDTERMINAL")
				.append(" LEFT JOIN TBANKCARDCONFIG bc ON bc.FOID = l.FBANKTYPE")
				.append(" LEFT JOIN TSUBSCRIBEV rg ON rg.FOID = (").append(sale).append("2 AND (s.FSTATUS IN (2, 3) OR (s.FSTATUS = 8 AND s.FCLOSETYPE = 4)) ORDER BY s.FVOUCHERDATE DESC)")
				.append(" LEFT JOIN TSUBSCRIBEV qy ON qy.FOID = (").append(sale).append("3 AND s.FSTATUS IN (2, 3) ORDER BY s.FVOUCHERDATE DESC)")
				.append(" WHERE mk.FSTATUS IN (2, 3)) t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(sql, params, "fcompany = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "fproject", (String) conds.get("project"));
		SaleReportQuery.in(sql, params, "fbuilding", (String) conds.get("building"));
		SaleReportQuery.in(sql, params, "fpropertytype", (String) conds.get("propertytype"));
		String key = (String) conds.get("key");
		SaleReportQuery.and(sql, params, "(\"roomName\" like ? or \"customerName\" like ? or \"payer\" like ? or \"voucherId\" like ? or \"billNo\" like ?)",
				StringUtils.isEmpty(key) ? null : "%" + key + "%");
		String moneyName = (String) conds.get("moneyName");
		if (StringUtils.isNotEmpty(moneyName)) {
			// Each money name value goes in twice. The first pass writes the marks ?, ?, ... and
			// adds the values, and the second pass adds them again for the other IN list. For
			// example, "A, B" gives the marks "?, ?" and the parameters A, B, A, B, so a value
			// matches either the oid or the code.
			String[] each = moneyName.split(",");
			StringBuilder marks = new StringBuilder();
			for (int i = 0; i < 2 * each.length; i++) {
				marks.append(i >= each.length ? "" : i == 0 ? "?" : ", ?");
				params.add(each[i % each.length].trim());
			}
			sql.append(" and (fmoneyname in (").append(marks).append(") or fmoneycode in (").append(marks).append("))");
		}
		SaleReportQuery.in(sql, params, "finexpense", (String) conds.get("inExpenseProperty"));
		SaleReportQuery.in(sql, params, "\"collectType\"", (String) conds.get("collectType"));
		SaleReportQuery.in(sql, params, "\"lineType\"", (String) conds.get("lineType"));
		SaleReportQuery.in(sql, params, "fbank", (String) conds.get("bank"));
		SaleReportQuery.in(sql, params, "fbalancemode", (String) conds.get("balanceMode"));
		SaleReportQuery.and(sql, params, "\"collectionDate\" >= ?", conds.get("startDate"));
		SaleReportQuery.and(sql, params, "\"collectionDate\" <= ?", conds.get("endDate"));
		Map result = SaleReportQuery.page(getBfpDao(), sql + " order by \"collectionDate\", \"voucherId\", findex", params, pageSize, currentPage);
		// The numeric collect type, bill type and line type of each page row are replaced by their
		// names.
		for (Map<String, Object> row : (List<Map<String, Object>>) result.get("rows")) {
			row.put("collectType", CollectTypeCon.getName(shortOf(row.get("collectType"))));
			row.put("billType", BillTypeCon.getName(shortOf(row.get("billType"))));
			row.put("lineType", CollectLineTypeCon.getName(shortOf(row.get("lineType"))));
		}
		SaleReportQuery.sum(getBfpDao(), result, conds, sql.toString(), params);
		return result;
	}

	/**
	 * 应收款汇总 (ReceiveSummaryReportMain), per project of the company (projects by code): the unpaid part of the valid
	 * sale vouchers' plan lines (as the receivables by age count it), overdue (due before today) or not yet due, the
	 * latter again by when it falls due: within 1 month of today (suffix 1), 1-3 (2), 3-5 (3) and beyond 5 months, i.e.
	 * from the 6th month (4); each as 非贷款类房款 (notBankAmount: the self-paid sale money, getSelfPaySaleRoomAmountType),
	 * 贷款类房款 (bankAmount: getLoanSaleRoomAmountType), 代收费用 (collectAmount: replaceMoney) and 其他 (otherAmount:
	 * the other money names). Overdue columns have no suffix, not yet due ones the suffix 5.
	 */
	public Map findReceiveSummaryReportPage(Map conds, int pageSize, int currentPage) throws BfpException {
		java.util.Calendar day = java.util.Calendar.getInstance();
		// Today is truncated to midnight, and months holds today plus 1, 3 and 5 months.
		day.setTime(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		Date today = new Date(day.getTimeInMillis());
		Date[] months = new Date[3];
		for (int i = 0; i < 3; i++) {
			day.setTime(today);
			day.add(java.util.Calendar.MONTH, new int[] { 1, 3, 5 }[i]);
			months[i] = new Date(day.getTimeInMillis());
		}
		// Each bucket holds a column suffix, a condition on the plan date and that condition's
		// date values. No suffix means overdue, 5 all not yet due, 1 today to +1 month, 2 up to
		// +3, 3 up to +5, and 4 beyond.
		Object[][] buckets = { { "", "u.FPLANDATE < ?", today }, { "5", "u.FPLANDATE >= ?", today }, { "1", "u.FPLANDATE >= ? and u.FPLANDATE <= ?", today, months[0] },
				{ "2", "u.FPLANDATE > ? and u.FPLANDATE <= ?", months[0], months[1] }, { "3", "u.FPLANDATE > ? and u.FPLANDATE <= ?", months[1], months[2] },
				{ "4", "u.FPLANDATE > ?", months[2] } };
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT p.FOID AS \"projectoid\", p.FCOMPANYOID AS \"companyoid\", p.FNAME AS \"projectName\"");
		for (Object[] bucket : buckets) {
			for (String kind : new String[] { "notBank", "bank", "collect", "other" }) {
				sql.append(", SUM(CASE WHEN u.kind = '").append(kind).append("' AND ").append(bucket[1]).append(" THEN u.unpaid ELSE 0 END) AS \"")
						.append(kind).append("Amount").append(bucket[0]).append('"');
				// A bucket's dates are added once per kind, matching the four columns each bucket
				// writes; bucket 1, for example, adds today and +1 month four times. All 36 date
				// parameters come before the company.
				params.addAll(Arrays.asList(bucket).subList(2, bucket.length));
			}
		}
		// kind sorts a plan line's money name into self-paid sale money, loan sale money,
		// collection fees or other, using the property lists of InExpensePropertyCon.
		sql.append(" FROM (SELECT s.FPROJECT project, s.FCOMPANYOID company, l.FPLANDATE, l.FAMOUNT - COALESCE(pd.amount, 0) unpaid,")
				.append(" CASE WHEN m.FINEXPENSEPROPERTY IN (").append(InExpensePropertyCon.getSelfPaySaleRoomAmountType()).append(") THEN 'notBank'")
				.append(" WHEN m.FINEXPENSEPROPERTY IN (").append(InExpensePropertyCon.getLoanSaleRoomAmountType()).append(") THEN 'bank'")
				.append(" WHEN m.FINEXPENSEPROPERTY = ").append(InExpensePropertyCon.replaceMoney).append(" THEN 'collect' ELSE 'other' END kind")
				.append(" FROM TSALEPAYPLAN l JOIN TSUBSCRIBEV s ON s.FOID = l.FPARENT LEFT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME")
				.append(" LEFT JOIN (SELECT cp.FVOUCHEROID voucher, cl.FMONEYNAME moneyname, SUM(cl.FAMOUNT) amount FROM TSALEFINANCECOLLECTMAKELINE cl")
				.append(" JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT WHERE cp.FSTATUS = 3 GROUP BY cp.FVOUCHEROID, cl.FMONEYNAME) pd")
				.append(" ON pd.voucher = s.FOID AND pd.moneyname = l.FMONEYNAME WHERE s.FSTATUS = 3 AND l.FPLANDATE IS NOT NULL) u")
				.append(" JOIN TPROJECT p ON p.FOID = u.project WHERE u.unpaid > 0");
		SaleReportQuery.and(sql, params, "u.company = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "p.FCODE", (String) conds.get("project"));
		sql.append(" GROUP BY p.FOID, p.FCOMPANYOID, p.FNAME ORDER BY p.FNAME");
		return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
	}

	/**
	 * 应收房款情况 (ReceiveHouseSituationMain), one row per project of the company, for the month (yyyy-MM, the current
	 * one when none), in ten thousands: the unpaid house money (getSaleRoomBackAmountType, the money names the sale
	 * history counts as 回款) of the valid sale vouchers' plan lines (as the receivables by age count it) due before the
	 * year began, less what was received on them before then (lastYearBalance); the contracts' transactions handled in the
	 * month and in the year up to its end (monthSignAmount, yearSignAmount, as the sale history reads 签约); the receipts
	 * of house money (valid, collect types 5-7, as the sale history reads 回款) collected in the month and in the year
	 * (monthSaleAmount, yearSaleAmount), the year's of them on contracts signed in the year or on the subscriptions they
	 * were made from (yearNewSignAmount); and, as of the month's end (today, when earlier), the unpaid house money
	 * overdue (overdueHouseAmount) and not yet due (unToDayHouseAmount).
	 */
	public Map findReceiveHouseSituation(Map conds, int pageSize, int currentPage) throws BfpException {
		String month = (String) conds.get("monthDate");
		java.util.Calendar c = java.util.Calendar.getInstance();
		// The month is the first seven characters of monthDate, or the current month. end is the
		// next month's first day, and yearStart is January first of that year.
		c.setTime(Date.valueOf((StringUtils.isEmpty(month) ? new SimpleDateFormat("yyyy-MM").format(new java.util.Date()) : month.trim().substring(0, 7)) + "-01"));
		Date monthStart = new Date(c.getTimeInMillis());
		c.add(java.util.Calendar.MONTH, 1);
		Date end = new Date(c.getTimeInMillis());
		c.setTime(monthStart);
		c.set(java.util.Calendar.MONTH, 0);
		Date yearStart = new Date(c.getTimeInMillis());
		Date today = Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
		// Overdue and not-yet-due amounts are counted as of the earlier of today and the month's
		// end.
		Date asOf = today.before(end) ? today : end;
		String house = InExpensePropertyCon.getSaleRoomBackAmountType();
		// Unpaid per plan line never goes below 0: a line of 100000 paid 120000 counts as 0. %1$s
		// picks lastPaid (collected before the year) or paid (collected before asOf).
		String unpaid = "CASE WHEN l.FAMOUNT - COALESCE(pd.%1$s, 0) > 0 THEN l.FAMOUNT - COALESCE(pd.%1$s, 0) ELSE 0 END";
		String sql = "SELECT p.FOID AS \"oid\", p.FNAME AS \"projectName\", COALESCE(r.lastYear, 0) / 10000 AS \"lastYearBalance\","
				+ " COALESCE(g.signMonth, 0) / 10000 AS \"monthSignAmount\", COALESCE(g.signYear, 0) / 10000 AS \"yearSignAmount\","
				+ " COALESCE(b.backMonth, 0) / 10000 AS \"monthSaleAmount\", COALESCE(b.backNew, 0) / 10000 AS \"yearNewSignAmount\","
				+ " COALESCE(b.backYear, 0) / 10000 AS \"yearSaleAmount\", COALESCE(r.overdue, 0) / 10000 AS \"overdueHouseAmount\","
				+ " COALESCE(r.notDue, 0) / 10000 AS \"unToDayHouseAmount\" FROM TPROJECT p"
				+ " LEFT JOIN (SELECT s.FPROJECT project, SUM(CASE WHEN l.FPLANDATE < ? THEN " + String.format(unpaid, "lastPaid") + " ELSE 0 END) lastYear,"
				+ " SUM(CASE WHEN l.FPLANDATE < ? THEN " + String.format(unpaid, "paid") + " ELSE 0 END) overdue,"
				+ " SUM(CASE WHEN l.FPLANDATE >= ? THEN " + String.format(unpaid, "paid") + " ELSE 0 END) notDue"
				+ " FROM TSALEPAYPLAN l JOIN TSUBSCRIBEV s ON s.FOID = l.FPARENT JOIN TMONEYNAME m ON m.FOID = l.FMONEYNAME"
				+ " LEFT JOIN (SELECT cp.FVOUCHEROID voucher, cl.FMONEYNAME moneyname, SUM(CASE WHEN cl.FCOLLECTIONDATE < ? THEN cl.FAMOUNT ELSE 0 END) lastPaid,"
				+ " SUM(CASE WHEN cl.FCOLLECTIONDATE < ? THEN cl.FAMOUNT ELSE 0 END) paid FROM TSALEFINANCECOLLECTMAKELINE cl"
				+ " JOIN TSALEFINANCECOLLECTMAKE cp ON cp.FOID = cl.FPARENT WHERE cp.FSTATUS = 3 GROUP BY cp.FVOUCHEROID, cl.FMONEYNAME) pd"
				+ " ON pd.voucher = s.FOID AND pd.moneyname = l.FMONEYNAME WHERE s.FSTATUS = 3 AND l.FPLANDATE IS NOT NULL AND m.FINEXPENSEPROPERTY IN (" + house + ")"
				+ " GROUP BY s.FPROJECT) r ON r.project = p.FOID"
				+ " LEFT JOIN (SELECT s.FPROJECT project, SUM(CASE WHEN h.FHANDLEDATE >= ? THEN COALESCE(h.FAMOUNT, 0) ELSE 0 END) signMonth, SUM(COALESCE(h.FAMOUNT, 0)) signYear"
				+ " FROM TSALEVOUCHERTRANSACTIONHISTORY h JOIN TSUBSCRIBEV s ON s.FOID = h.FSALEVOUCHEROID WHERE s.FSALEVOUCHERTYPE = 3"
				+ " AND h.FHANDLEDATE >= ? AND h.FHANDLEDATE < ? GROUP BY s.FPROJECT) g ON g.project = p.FOID"
				+ " LEFT JOIN (SELECT x.FPROJECT project, SUM(CASE WHEN l.FCOLLECTIONDATE >= ? THEN l.FAMOUNT ELSE 0 END) backMonth, SUM(l.FAMOUNT) backYear,"
				+ " SUM(CASE WHEN ns.voucher IS NOT NULL THEN l.FAMOUNT ELSE 0 END) backNew FROM TSALEFINANCECOLLECTMAKELINE l"
				+ " JOIN TSALEFINANCECOLLECTMAKE x ON x.FOID = l.FPARENT JOIN TMONEYNAME n ON n.FOID = l.FMONEYNAME"
				+ " LEFT JOIN (SELECT v.FOID voucher FROM TSUBSCRIBEV v WHERE v.FSALEVOUCHERTYPE = 3 AND v.FSTATUS IN (2, 3) AND v.FVOUCHERDATE >= ? AND v.FVOUCHERDATE < ?"
				+ " UNION SELECT v.FSRCVOUCHEROID FROM TSUBSCRIBEV v WHERE v.FSALEVOUCHERTYPE = 3 AND v.FSTATUS IN (2, 3) AND v.FVOUCHERDATE >= ? AND v.FVOUCHERDATE < ?) ns"
				+ " ON ns.voucher = x.FVOUCHEROID WHERE x.FSTATUS IN (2, 3) AND x.FCOLLECTTYPE IN (5, 6, 7) AND n.FINEXPENSEPROPERTY IN (" + house + ")"
				+ " AND l.FCOLLECTIONDATE >= ? AND l.FCOLLECTIONDATE < ? GROUP BY x.FPROJECT) b ON b.project = p.FOID WHERE p.FCOMPANYOID = ? ORDER BY p.FCODE";
		// The parameters follow placeholder order. First come yearStart, asOf and asOf for the
		// plan sums, then yearStart and asOf for the paid sums, then monthStart, yearStart and end
		// for the signings. Last come monthStart and three yearStart/end pairs for the receipts,
		// followed by the company.
		List<Object> params = new ArrayList<Object>(Arrays.asList(yearStart, asOf, asOf, yearStart, asOf, monthStart, yearStart, end, monthStart,
				yearStart, end, yearStart, end, yearStart, end, conds.get("company")));
		Map result = SaleReportQuery.page(getBfpDao(), sql, params, pageSize, currentPage);
		// The sums run over the same query and parameters.
		SaleReportQuery.sum(getBfpDao(), result, conds, sql, params);
		return result;
	}

	/** A numeric column's value as a short, 0 when empty. */
	private static short shortOf(Object value) {
		// A null column reads as 0; any other value must be a Number.
		return value == null ? 0 : ((Number) value).shortValue();
	}
}
