/*
 * Implements sale-voucher domain logic over PHdVoucherDomain for SubscribeVVO, whose
 * saleVoucherType (1, 2 or 3 in the checks here) picks the rules that apply. tempSave and
 * beforeSave validate and fill a voucher, and save syncs its payment-plan lines before the parent
 * save. writeSubmit and writeValidate push its effects outward: room status, closed source
 * vouchers, customer contacts, contract progress, transaction history, channel calls and
 * membership. unWriteSubmit, unWriteValidate, remove, cancel and afterRemoveOrCancel undo them,
 * with addInfo flags such as removeBySub, removeAll and _fromDataTransfer carrying choices between
 * steps. The remaining methods compute discounts, prices and payment rates, and build paged report
 * rows from SQL.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.util.List;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.crm.customer.domain.ICustomerDomain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.domain.ReportCustomerChargeDomain;
import org.evlaren.salemangement.saleservice.vo.ContractServiceProgressVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.json.JSONObject;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.membermanager.memberdata.domain.MemberManageParamDomain;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.IntegralRewardTypeVO;
import org.evlaren.membermanager.memberdata.vo.MemberLevelVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.membermanager.memberpointsmanager.domain.MemberPointsAwardDomain;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsAwardVO;
import org.evlaren.membermanager.membershipmanager.domain.MembershipDomain;
import org.evlaren.membermanager.membershipmanager.vo.MembershipContactLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVhistoryLineVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.domain.SaleQrCodeDomain;
import java.sql.Date;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.crm.customer.domain.CustomerDomain;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.projectmanagement.constant.RoomLockTypeCon;
import com.fennorex.ris.util.HDateTime;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.evlaren.crm.sale.vo.SubscribeVBuyersLineOldVO;
import org.evlaren.crm.sale.vo.SubscribeVBuyersLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineOldVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import java.util.LinkedHashSet;
import java.util.Set;
import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.crm.sale.vo.RoomSMeasureHouseAreaLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.servicemanagement.salesservicemanage.domain.MeasureHouseAreaDomain;
import org.evlaren.servicemanagement.salesservicemanage.vo.MeasureHouseAreaVO;
import org.evlaren.system.organization.vo.CompanyVO;
import java.text.SimpleDateFormat;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.vo.SaleFinanceCollectPlanLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.salemangement.constant.transactionTypeCon;
import org.evlaren.salemangement.resourcemanage.domain.RoomValueHistoryDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityAdjustLevelDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityTraceDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityAdjustLevelVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.salemangement.saleservice.domain.CustomerServiceFormDomain;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.common.util.Jacksons;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;

/**
 * Domain logic for sale vouchers (subscription and contract types). On save it syncs property
 * owners into customer contacts, keeps the contract service progress record in step, and pushes
 * status to the channel and external systems.
 *
 * Pre-save validation for a sale voucher. Types 1, 2 and 3 are checked. Any failed rule throws
 * BfpException and stops the save. Some fields are filled in along the way, before the parent save
 * logic runs.
 *
 * Domain for subscription vouchers; recalculates prices, discounts, taxes and unit prices from the
 * voucher's discount lines.
 *
 * Subscription domain logic: pushes subscription contract data to the channel
 * reporting system, evaluates discount lines, and saves net-sign and
 * risk-approval changes.
 */
public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {

	/**
	 * Each constant holds the exact name of a public method of this class
	 * (whetherExistSubscribevSubmit, findMoneynameByRoomProPayMode, and so on down to
	 * saveRiskApproval). Anything that refers to a method through these strings breaks silently if
	 * the method is renamed and the constant is not changed with it.
	 */
	public static final String WHETHEREXISTSUBMIT = "whetherExistSubscribevSubmit";
	public static final String FINDMONEYNAMEBYROOMPROPAYMODE = "findMoneynameByRoomProPayMode";
	public static final String FINDHAVEPAYMENTS = "findhavePayments";
	public static final String GETSUBSCRIBEVLINES = "getSubscribevLines";
	public static final String CALSUBSCRIBEVAMOUNT = "calSubscribevAmount";
	public static final String GETCALDISCOUNTLIST = "getCalDiscountList";
	public static final String SAVESUBSCRIBESALESLINE = "saveSubscribeSalesLine";
	public static final String REMOVEVOUCHERTYPE = "removeVoucherType";
	public static final String CALCULPAYMENTLINERATE = "calculPaymentLineRate";
	public static final String ADDQUDAOSUBSCRIBEV = "addQudaoSubscribeV";
	public static final String ADDQUDAOCONTRACT = "addQudaoContract";
	public static final String SAVENETSIGN = "saveNetSign";
	public static final String SAVERISKAPPROVAL = "saveRiskApproval";

	/**
	 * 判断该房间是否存在其他已提交（status = 2）的认购单
	 */
	public boolean whetherExistSubscribevSubmit(RoomVO roomVO , String voucherOId)throws SysException{
		// rtn stays false unless the count query returns a row whose value is above zero, so a
		// null or empty result from the DAO reads as "no other submitted voucher".
		boolean rtn = false;
		// Both oids are turned into text with String.valueOf and their single quotes are doubled,
		// so each stays inside its HQL string literal; a null voucherOId becomes the text null and
		// then excludes only a voucher whose oid is that text.
		String hsql =" select count(vo.oid) from SubscribeVVO vo where vo.status = 2 " +
		" and vo.room.oid = '"+String.valueOf(roomVO.getOid()).replace("'", "''")+"' and vo.oid<>'"+String.valueOf(voucherOId).replace("'", "''")+"'";
		List<Number> ls = this.getBfpDao().findByHQL(hsql, null);
		if(ls!=null&&!ls.isEmpty()){
			// The count comes back as a Number, whose concrete class depends on the persistence
			// layer; intValue works for any of them. For example, a count of 2 gives rtn true and
			// a count of 0 leaves it false.
			int rs = ls.get(0).intValue();
			if(rs>0){
				rtn = true;
			}
		}
		
		return rtn;
	}
	
	/**
	 * 判断该房间是否存在其他已提交（status = 2）的认购单，boo 参数不参与判断
	 */
	public boolean whetherExistSubscribevSubmit(RoomVO roomVO , String voucherOId,boolean boo)throws SysException{
		// Same query, same escaping and same result as the two-argument overload; the extra flag
		// only gives callers a second signature to call.
		boolean rtn = false;
		String hsql =" select count(vo.oid) from SubscribeVVO vo where vo.status = 2 " +
		" and vo.room.oid = '"+String.valueOf(roomVO.getOid()).replace("'", "''")+"' and vo.oid<>'"+String.valueOf(voucherOId).replace("'", "''")+"'";
		List<Number> ls = this.getBfpDao().findByHQL(hsql, null);
		if(ls!=null&&!ls.isEmpty()){
			int rs = ls.get(0).intValue();
			if(rs>0){
				rtn = true;
			}
		}
		
		return rtn;
	}
	
	/**
	 * 判断该房间是否存在其他已提交（status = 2）的签约单（销售凭证类型 3），boo 参数不参与判断
	 */
	public boolean whetherExistContractSubmit(RoomVO roomVO, String voucherOId, boolean boo) throws SysException {
		// Unlike the two checks above, this one binds both oids as query parameters and adds
		// saleVoucherType = 3, so only other submitted contracts on the room are counted, never
		// subscriptions.
		List<Number> ls = this.getBfpDao().findByHQL("select count(vo.oid) from SubscribeVVO vo where vo.status = 2"
				+ " and vo.saleVoucherType = 3 and vo.room.oid = ? and vo.oid <> ?",
				new Object[] { roomVO.getOid(), String.valueOf(voucherOId) });
		// A null list, an empty list or a zero count all give false; only a first row above zero
		// gives true.
		return ls != null && !ls.isEmpty() && ls.get(0).intValue() > 0;
	}

	private ICustomerDomain getCustomerDomain()throws BfpException{
		// A throwaway CustomerVO is created only to read its class code, which is the key
		// getDomain uses to find the customer domain.
		CustomerVO customerVO = new CustomerVO();
		String mclassCode = customerVO.getMClassCode();
		return (ICustomerDomain)this.getDomain(mclassCode);
	}


	/**
	 * Runs after the parent validation and, in this order: syncs property owners into the
	 * customer's contacts, writes room and source-voucher status (writeSubOrVricd), creates or
	 * updates contract service progress for contracts, adjusts the opportunity level and sale
	 * phase, rebuilds the transaction history, and notifies the channel, report-charge, external
	 * and member logic. writeSubOrVricd runs before the history so the trade oid and room values
	 * it sets are in place when the history is written.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		/*
		 * 根据产权人信息查询客户联系人，有则修改，没有则添加
		 */
		//获取产权人列表，并按序号排序
		Collection<PropertyOwnerLineVO> owns = vo.getPropertyOwnerLine();
		// The owner collection is copied into a list because sort2 needs a List; a null collection
		// becomes an empty list, so the whole contact sync below is skipped.
		List<PropertyOwnerLineVO> listOwns = null;
		if (owns != null) {
			listOwns = new ArrayList<PropertyOwnerLineVO>(vo.getPropertyOwnerLine());
		} else {
			listOwns = new ArrayList<PropertyOwnerLineVO>();
		}
		if (listOwns != null && !listOwns.isEmpty()) {
			// Owners are sorted by their index field, so the first owner that is not deleted is
			// the one whose mobile feeds the phone update further down.
			CollectionUtils.sort2(listOwns, "index", false);
			// changeTel limits the customer phone update to one run per call, on the first owner
			// line that reaches it.
			boolean changeTel = false;
			//修改客户电话去掉*
			String shudaoModifyAsteriskTel = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("shudaoModifyAsteriskTel")) ? "" : SystemParametersUtil.getInstance()
					.getValue("shudaoModifyAsteriskTel");
			for (PropertyOwnerLineVO line : listOwns) {
				// 本行删除时则跳过不处理
				if (line.getOprStatus() == 3) {
					continue;
				}
				String certificate = line.getCertificate();
				//若未填写证件号码，不作处理
				if (!StringUtils.isEmpty(certificate)) {
					String cusOid = "";
					// cusOid stays empty when the opportunity has no customer; the opportunity
					// itself is dereferenced without a check, so a voucher with no opportunity
					// fails here.
					if (vo.getSaleOpporunity().getCustomer() != null) {
						cusOid = vo.getSaleOpporunity().getCustomer().getOid();
					}
					//根据客户OID、证件号码查询客户联系人OID(主键)
					String sql = new StringBuilder("select line.foid oid from tCustomerContactLine line left join  tcustomer cus on line.fparent=cus.foid  where cus.foid='").append(escapeLiteral(cusOid)).append(
							"' and line.fcertificate='").append(certificate.replace("'", "''")).append("'").toString();
					List cus = this.getBfpDao().findBySQLMap(sql, null);
					//若有查询结果，说明客户联系人已存在，修改客户联系人的部分字段
					if (cus != null && !cus.isEmpty()) {
						Map map = (Map) cus.get(0);
						String hql = new StringBuilder("from CustomerContactLineVO where oid='").append(escapeLiteral(String.valueOf(map.get("oid")))).append("'").toString();
						List cuLines = this.getBfpDao().findByHQL(hql);
						if (cuLines != null && !cuLines.isEmpty()) {
							CustomerContactLineVO cusLine = (CustomerContactLineVO) cuLines.get(0);
							// oprStatus 2 marks the contact as an update; the owner's personal,
							// tax and bank fields are copied over, and the parent customer is set
							// again before the company is copied from it.
							cusLine.setOprStatus((short) 2);
							cusLine.setName(line.getName());
							cusLine.setSex(line.getSex());
							cusLine.setCustomerType(line.getCustomerType());
							cusLine.setCertificate(line.getCertificate());
							cusLine.setName(line.getName());
							cusLine.setCustomerType(line.getCustomerType());
							cusLine.setCertificate(line.getCertificate());
							cusLine.setCertificateType(line.getCertificateType());
							cusLine.setMobile(line.getMobile());
							cusLine.setLinkTel(line.getLinkTel());
							cusLine.setAddress(line.getAddress());
							cusLine.setCertificateAddress(line.getCertificateAddress());
							cusLine.setArtificialPerson(line.getArtificialPerson());
							cusLine.setTaxAddressTel(line.getTaxAddressTel());
							cusLine.setBankAccount(line.getBankAccount());
							cusLine.setLicense(line.getLicense());
							cusLine.setParent(vo.getSaleOpporunity().getCustomer());
							// setSystemProperty runs before setCompany, so whatever it fills in,
							// the company stored on the contact is the parent customer's company.
							this.setSystemProperty(cusLine);
							cusLine.setCompany(cusLine.getParent().getCompany());
							this.getBfpDao().update(cusLine);
						}
					}
					//若没有查询结果，说明客户联系人未存在，需要补充至客户主数据中
					else {
						// The new contact gets a generated oid, the current time and oprStatus 1,
						// and its srcVoucherOid is this voucher's oid; unWriteValidate deletes
						// contacts by exactly that source oid, which ties their lifetime to this
						// voucher.
						CustomerContactLineVO cusLine = new CustomerContactLineVO();
						cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						cusLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						cusLine.setOprStatus((short) 1);
						cusLine.setName(line.getName());
						cusLine.setSex(line.getSex());
						cusLine.setCustomerType(line.getCustomerType());
						cusLine.setCertificate(line.getCertificate());
						cusLine.setCertificateType(line.getCertificateType());
						cusLine.setMobile(line.getMobile());
						cusLine.setLinkTel(line.getLinkTel());
						cusLine.setAddress(line.getAddress());
						cusLine.setCertificateAddress(line.getCertificateAddress());
						cusLine.setArtificialPerson(line.getArtificialPerson());
						cusLine.setTaxAddressTel(line.getTaxAddressTel());
						cusLine.setBankAccount(line.getBankAccount());
						cusLine.setLicense(line.getLicense());
						cusLine.setSrcVoucherOid(vo.getOid());
						cusLine.setParent(vo.getSaleOpporunity().getCustomer());
						this.setSystemProperty(cusLine);
						cusLine.setCompany(cusLine.getParent().getCompany());
						this.getBfpDao().insert(cusLine);
					}
				}
				// Runs once, for the first owner line not deleted: the customer's fLinkTel and
				// fOfficeTel both become that owner's mobile, but only if the stored fLinkTel
				// contains an asterisk. This expects the opportunity to have a customer.
				if (shudaoModifyAsteriskTel.equals("1") && !changeTel) {
					Object[] values = new Object[] { line.getMobile(), line.getMobile(), vo.getSaleOpporunity().getCustomer().getOid() };
					//修改客户电话去掉*
					this.getBfpDao().executeBySQL("update tcustomer set fLinkTel=?,fOfficeTel=? where foid=? and fLinkTel like '%*%'", values);
					changeTel = true;
				}
			}
		}
		// Passing null as the sale transaction makes saleVoucherWriteRoomValues take attached
		// rooms from the voucher in memory rather than reading them from the database.
		writeSubOrVricd(vo, null);
		// Only contracts (type 3) keep a contract service progress record, which is found through
		// its fsaleVoucher column.
		if (vo.getSaleVoucherType() == 3) {
			//处理合同服务进度
			String roomId = vo.getRoom() != null ? vo.getRoom().getOid() : "";
			String saleOppId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getOid() : "";
			// At most one progress row is expected per voucher; the first row's oid decides
			// between the update branch and the insert branch.
			String sqlCsp = "select csp.foid as foid from TContractServiceProgress csp where csp.fsaleVoucher='" + escapeLiteral(vo.getOid()) + "'";
			List cspList = this.getBfpDao().findBySQL(sqlCsp, true);
			if (cspList != null && !cspList.isEmpty()) {//合同服务进度已存在则更新
				Map map = (Map) cspList.get(0);
				String cspId = map.get("foid") != null ? map.get("foid").toString() : "";
				if (StringUtils.isNotEmpty(cspId)) {
					// The update branch does not load the stored record; it builds a new
					// ContractServiceProgressVO that carries the found oid with oprStatus 2 and
					// fills it from the voucher.
					ContractServiceProgressVO cspVO = new ContractServiceProgressVO();
					cspVO.setOid(cspId);
					cspVO.setOprStatus((short) 2);
					cspVO.setCompany(vo.getCompany());
					cspVO.setProject(vo.getProject());
					cspVO.setSaleVoucher(vo);
					cspVO.setRoom(vo.getRoom());
					cspVO.setSaleOpporunity(vo.getSaleOpporunity());
					BigDecimal loanAmount = BigDecimal.ZERO;
					BigDecimal loanYear = BigDecimal.ZERO;
					BigDecimal fundAmount = BigDecimal.ZERO;
					BigDecimal fundYear = BigDecimal.ZERO;
					// Loan and fund figures come from the payment lines: money names with
					// inExpenseProperty 2 add up into loanAmount and those with 3 into fundAmount.
					// For example, lines of 300000 (year 0) and 200000 (year 20, bank X) under
					// property 2 give 500000, year 20 and bank X.
					if (vo.getSubscribeVLine() != null && vo.getSubscribeVLine().size() > 0) {
						Collection<SubscribeVLineVO> col = vo.getSubscribeVLine();
						if (col != null && !col.isEmpty()) {
							for (SubscribeVLineVO subLineVO : col) {
								if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 2) {
									loanAmount = NumberUtils.add(new BigDecimal[] { loanAmount, subLineVO.getAmount() });
									// compareTo(...) == 1 means the year is above zero; the first
									// such line sets the year and later lines cannot replace it.
									// In the same way only the first line that has a bank sets the
									// bank.
									if (loanYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
										loanYear = subLineVO.getYear();
									}
									if (cspVO.getLoanBank() == null && subLineVO.getBank() != null) {
										cspVO.setLoanBank(subLineVO.getBank());
									}
								} else if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 3) {
									fundAmount = NumberUtils.add(new BigDecimal[] { fundAmount, subLineVO.getAmount() });
									if (fundYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
										fundYear = subLineVO.getYear();
									}
									if (cspVO.getFundBank() == null && subLineVO.getBank() != null) {
										cspVO.setFundBank(subLineVO.getBank());
									}
								}
							}
						}

					}

					// Payment mode type 1 clears both the loan and the fund schedule, type 2
					// clears only the fund schedule, type 3 only the loan schedule; any other
					// type, or no payment mode, leaves both as they are.
					if (vo.getPaymentMode() != null) {
						if (vo.getPaymentMode().getType() == Short.valueOf("1").shortValue()) {
							cspVO.setLoanHandleSchedule(null);
							cspVO.setFundHandleSchedule(null);
						} else if (vo.getPaymentMode().getType() == Short.valueOf("2").shortValue()) {
							cspVO.setFundHandleSchedule(null);
						} else if (vo.getPaymentMode().getType() == Short.valueOf("3").shortValue()) {
							cspVO.setLoanHandleSchedule(null);
						}
					}
					cspVO.setLoanAmount(loanAmount);
					// intValue drops any fraction, so a loan year of 20.5 is stored as 20.
					cspVO.setLoanYear(loanYear.intValue());
					cspVO.setFundAmount(fundAmount);
					cspVO.setFundYear(fundYear.intValue());
					this.getBfpDao().update(cspVO);
				}
			} else {
				// The insert branch fills in what the update branch takes from the existing row: a
				// new oid, the create time, system and voucher properties, the
				// ContractServiceProgress class, and status 3 further down.
				ContractServiceProgressVO cspVO = new ContractServiceProgressVO();
				cspVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				cspVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
				cspVO.setOprStatus((short) 1);
				cspVO.setCompany(vo.getCompany());
				cspVO.setProject(vo.getProject());
				cspVO.setSaleVoucher(vo);
				cspVO.setRoom(vo.getRoom());
				this.setSystemProperty(cspVO);
				cspVO.setMClass(this.getMClass("ContractServiceProgress"));
				this.setVoucherProperty(cspVO);
				cspVO.setSaleOpporunity(vo.getSaleOpporunity());
				// Loads the company's schedule maintenance entries of childType 1, newest first,
				// so the fetchFirst below returns the newest entry of each type.
				List lists = this.getBfpDao().findByHQL(" from ScheduleMaintainVO where childType=1 and company.oid in ('" + escapeLiteral(vo.getCompany().getOid()) + "') order by createTime desc");
				String[] ss = new String[] { "recordHandleSchedule", "noticeHandleSchedule", "loanHandleSchedule", "fundHandleSchedule", "checkInHandleSchedule", "propertyHandleSchedule" };
				int index = 1;
				//按进度类型为各办理进度设置最新的进度维护
				if (lists.size() > 0) {
					// Schedule type i (1 to 6) goes to the property at ss[i-1], so type 1 fills
					// recordHandleSchedule and type 6 fills propertyHandleSchedule; a type with no
					// entry leaves its schedule null.
					for (int i = 1; i <= ss.length; i++) {
						ScheduleMaintainVO temp = (ScheduleMaintainVO) CollectionUtils.fetchFirst(lists, new StringBuilder("type==").append(i).toString());
						if (temp != null) {
							try {
								// OGNL writes the property by name; if that fails, the stack trace
								// is printed and the schedule stays unset instead of stopping the
								// save.
								Ognl.setValue(ss[i - 1], cspVO, temp);
							} catch (OgnlException e) {
								e.printStackTrace();
							}
						}
					}

				}
				BigDecimal loanAmount = BigDecimal.ZERO;
				BigDecimal loanYear = BigDecimal.ZERO;
				BigDecimal fundAmount = BigDecimal.ZERO;
				BigDecimal fundYear = BigDecimal.ZERO;
				if (vo.getSubscribeVLine() != null && vo.getSubscribeVLine().size() > 0) {
					Collection<SubscribeVLineVO> col = vo.getSubscribeVLine();
					if (col != null && !col.isEmpty()) {
						for (SubscribeVLineVO subLineVO : col) {
							if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 2) {
								loanAmount = NumberUtils.add(new BigDecimal[] { loanAmount, subLineVO.getAmount() });
								if (loanYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
									loanYear = subLineVO.getYear();
								}
								if (cspVO.getLoanBank() == null && subLineVO.getBank() != null) {
									cspVO.setLoanBank(subLineVO.getBank());
								}
							} else if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 3) {
								fundAmount = NumberUtils.add(new BigDecimal[] { fundAmount, subLineVO.getAmount() });
								if (fundYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
									fundYear = subLineVO.getYear();
								}
								if (cspVO.getFundBank() == null && subLineVO.getBank() != null) {
									cspVO.setFundBank(subLineVO.getBank());
								}
							}
						}
					}

				}

				// This runs after the schedules are assigned, so under payment mode type 1 the
				// loan and fund schedules taken from maintenance are cleared again.
				if (vo.getPaymentMode() != null) {
					if (vo.getPaymentMode().getType() == Short.valueOf("1").shortValue()) {
						cspVO.setLoanHandleSchedule(null);
						cspVO.setFundHandleSchedule(null);
					} else if (vo.getPaymentMode().getType() == Short.valueOf("2").shortValue()) {
						cspVO.setFundHandleSchedule(null);
					} else if (vo.getPaymentMode().getType() == Short.valueOf("3").shortValue()) {
						cspVO.setLoanHandleSchedule(null);
					}
				}
				cspVO.setLoanAmount(loanAmount);
				cspVO.setLoanYear(loanYear.intValue());
				cspVO.setFundAmount(fundAmount);
				cspVO.setFundYear(fundYear.intValue());
				// A new progress record is inserted with status 3 straight away.
				cspVO.setStatus((short) 3);
				this.getBfpDao().insert(cspVO);
			}
		}
		// Runs for every voucher type; the method itself returns at once unless the type is 2 or
		// 3.
		updateContractSaleOpporunityLevel(vo, true);
		if (vo.getSaleOpporunity() != null) {
			// The opportunity's sale phase is recalculated with this voucher and the write flag
			// true; unWriteValidate makes the same call with false.
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
			saleOpporunityDomain.queryOpporunitySalePhaseCon(vo.getSaleOpporunity().getOid(), vo, true);
		}
		// Rebuilds this voucher's rows in the transaction history; for types below 2 the method
		// only clears the report log and returns.
		handleSaleVoucherTransactionHistory(vo, true);
		QuDaoEngine.updateCustomerStatus(valueObject, true);
		//调用渠道接口修改客户状态
		//获取营销全盘控制参数表设置
		String filingId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getFilingId() : "";
		// Sale parameters are read for the voucher's company and project; proSale decides whether
		// the channel filing push below runs.
		ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		// The push runs only when the opportunity has a filing id and the project parameter
		// isCannelFilingTip is on. Type 2 sends the subscription and type 3 the contract, each
		// with its status text; for other types the status is sent without a status field.
		if (!StringUtils.isEmpty(filingId)) {
			if (proSale != null && proSale.isCannelFilingTip()) {
				Map filingMap = new HashMap();
				filingMap.put("filingId", filingId);
				if (vo.getSaleVoucherType() == 2) {//认购
					addQudaoSubscribeV(vo);
					filingMap.put("status", "认购");
				} else if (vo.getSaleVoucherType() == 3) {
					addQudaoContract(vo);
					filingMap.put("status", "签约");
				}
				String filingParam = JSONObject.valueToString(filingMap);
				Map filingResult = QuDaoEngine.UpdateCustomerStatus(filingParam);
				if (filingResult != null) {
					// A reply code other than "0" is turned into an exception that is caught at
					// once, so only its stack trace, with the parameters and the reply message, is
					// printed and validation goes on.
					if (!"0".equals(filingResult.get("code"))) {
						try {
							throw new Exception("渠道报备接口输入参数：" + filingMap + "," + "渠道报备系统接口错误信息：" + filingResult.get("msg").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// A report customer charge is created for every validated voucher, whatever its type.
		ReportCustomerChargeDomain rccDomain = (ReportCustomerChargeDomain) this.getDomain("ReportCustomerCharge");
		rccDomain.createReportCustomerCharge(vo);
		// Everything in this try block (project lookup, external calls, customer message) is
		// best-effort: any exception is printed and swallowed, so handleMemberInfo below still
		// runs.
		try {
			List projectList = this.getBfpDao().findByHQL(" from ProjectVO where oid = '" + escapeLiteral(vo.getProject().getOid()) + "'");
			ProjectVO tempProject = null;
			if (projectList != null && !projectList.isEmpty() && projectList.size() > 0) {
				tempProject = (ProjectVO) projectList.get(0);
			}
			// With wangke.url set and a project that has an outID, the voucher is sent through
			// RIMOpenWangxiaobaoAPIDomain; otherwise QuDaoEngine.putCustomerInfoToFace gets the
			// voucher.
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if (StringUtils.isNotEmpty(wangkeUrl) && vo != null && tempProject != null && tempProject.getOutID() != null) {
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				// Before the voucher itself, related records are sent first: a type 2 made from a
				// RowNumber sends that row number, a type 3 made from an A_SubscribeV sends the
				// source subscription, and a type 1 sends its room, reloaded from the database or,
				// if not found, the voucher's own room.
				if (vo.getSaleVoucherType() == 2 && vo.getSrcMClassOid() != null && vo.getSrcMClassOid().equals("RowNumber") && vo.getSrcVoucherOid() != null) {
					RowNumberVO rowNumberInfo = (RowNumberVO) this.getBfpDao().findByPrimaryKey("RowNumberVO", vo.getSrcVoucherOid());
					if (rowNumberInfo != null) {
						wangkeDomain.addOrderToWangke(rowNumberInfo);
					}
				}
				if (vo.getSaleVoucherType() == 3 && vo.getSrcMClassOid() != null && vo.getSrcMClassOid().equals("A_SubscribeV") && vo.getSrcVoucherOid() != null) {
					SubscribeVVO subInfo = (SubscribeVVO) this.getBfpDao().findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
					if (subInfo != null) {
						wangkeDomain.addSubAndSignToWangke(subInfo);
					}
				}
				if (vo.getSaleVoucherType() == 1) {
					List roomList = this.getBfpDao().findByHQL(" from RoomVO where oid = '" + escapeLiteral(vo.getRoom().getOid()) + "'");
					RoomVO tempRoom = null;
					if (roomList != null && !roomList.isEmpty() && roomList.size() > 0) {
						tempRoom = (RoomVO) roomList.get(0);
					} else {
						tempRoom = vo.getRoom();
					}
					// 修改房源
					wangkeDomain.modifyRoomToWangke(tempRoom);
				}
				// The voucher itself is sent last, whatever its type.
				wangkeDomain.addSubAndSignToWangke(vo);
			} else {
				QuDaoEngine.putCustomerInfoToFace(vo);
			}
			// The opportunity carries the payment mode and the DAO in its addInfo for the
			// CustomerMessage; a voucher with no opportunity fails here and the catch below
			// swallows that.
			SaleOpporunityVO saleOpporunity = vo.getSaleOpporunity();
			saleOpporunity.setAddInfo("paymentMode", vo.getPaymentMode());
			saleOpporunity.setAddInfo("bfpDao", this.getBfpDao());
			CustomerMessage message = new CustomerMessage(saleOpporunity, "customer");
			MessageCenter.send(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Membership handling runs outside the try block, so its exceptions still stop the
		// validation.
		handleMemberInfo(vo);
	}

	private static String escapeLiteral(String value) {
		// Null stays null, so a concatenated null shows up as the text null; otherwise each single
		// quote is doubled, so O'Neil becomes O''Neil. Java picks this overload for String
		// arguments and the Object overload for the rest.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 处理会员信息
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void handleMemberInfo(SubscribeVVO vo) throws BfpException {
		
		// The company's member parameter decides whether sale vouchers make members at all.
		MemberManageParamVO param = MemberManageUtil.getMemberManageParam(vo.getCompany().getOid());
		
		if ("0".equals(param.getToMembership())) {
			return;
		}
		
		//按参数确定需要转会员的最低单据类型================
		short saleVoucherType = 3;
		// toMembership "0" turns this off, "1" lets subscriptions (type 2) and contracts make
		// members, and any other value only contracts (type 3). For example, a subscription under
		// value "2" returns at the check below.
		if ("1".equals(param.getToMembership())) {
			saleVoucherType = 2;
		}
		
		// Vouchers of a lower type than the minimum are skipped, which leaves ms null and skips
		// the points step too.
		if (vo.getSaleVoucherType() < saleVoucherType) {
			return;
		}
		
		MembershipVO ms = null;
		// Without a member oid, a member is found by the first owner's mobile or created; with
		// one, the existing member is extended (the else branch).
		if (StringUtils.isEmpty(vo.getMenberOid())) {
			//会员编号为空，那么就要看是重新签约还是重新生成会员信息===================
			
			//获取签约的会员等级===============
			MemberLevelVO level = null;
			// The level whose remark contains 签约 is preferred, then the parameter's level; with no
			// level at all, nothing is created and ms stays null.
			List<MemberLevelVO> levels = getBfpDao().findByHQL(" from MemberLevelVO MemberLevelVO where MemberLevelVO.remark like '%签约%'");
			if (levels.size() > 0) {
				level = levels.get(0);
			}
			if (level == null) {
				level = param.getMemberLevel();
			}
			
			if (level != null) {
				//查找会员是否已经存在=============
				List payers = new ArrayList(vo.getPropertyOwnerLine());
				CollectionUtils.sort(payers, "index", false);
				PropertyOwnerLineVO pline = (PropertyOwnerLineVO)payers.get(0);
				// A member with the same mobile is reused and its signCnt goes up by one;
				// otherwise a new member starts with signCnt 1 and zero points.
				List mss = getBfpDao().findByHQL(new StringBuilder(" from MembershipVO MembershipVO where MembershipVO.mobileTel='").append(String.valueOf(pline.getMobile()).replace("'", "''")).append("'").toString()); 
				if (mss.size() > 0) {
					ms = (MembershipVO)mss.get(0);
					ms.setOprStatus((short)2);
					ms.setSignCnt(ms.getSignCnt()+1);
				} else {
					// New members get oprStatus 1 with system properties, the current user as
					// handler, this voucher as source, today as voucher and member date, the level
					// found above and the customer's category.
					ms = new MembershipVO();
					ms.setOprStatus((short)1);
					setSystemProperty(ms);
					ms.setHandler(getUser().getName());
					ms.setSrcVoucherOid(vo.getOid());
					ms.setSrcVoucherID("签约");
					ms.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
					ms.setMenberDate(new java.sql.Date(System.currentTimeMillis()));
					ms.setMenberLevel(level);
					ms.setProject((ProjectVO)vo.getProject());
					ms.setCustomerCategory(vo.getSaleOpporunity().getCustomer().getCustomerCategory());
					ms.setSignCnt(1);
					ms.setJoinPoints(BigDecimal.ZERO);
					ms.setUsedPoints(BigDecimal.ZERO);
					ms.setTotalPoints(BigDecimal.ZERO);
					ms.setEffectivePoints(BigDecimal.ZERO);
				}
				
				// The first owner's personal data overwrites the member's in both cases; the
				// birthday is derived from the certificate number and stays null when none can be
				// derived.
				ms.setName(pline.getName());
				ms.setMobileTel(pline.getMobile());
				ms.setOfficeTel(pline.getLinkTel());
				ms.setCertificateType(pline.getCertificateType());
				ms.setCertificateNum(pline.getCertificate());
				ms.setCertificateAddr(pline.getCertificateAddress());
				ms.setAddress(pline.getAddress());
				Calendar c = StringUtils.getBirthDayForId(pline.getCertificate());
				ms.setBirthday(c != null ? new java.sql.Date(c.getTime().getTime()) : null);
				ms.setMemberStatus((short)1);
				//如果有多业主，需要将【业主信息】放到【联系人信息】中去===============
				if (payers.size() > 1) {
					// Owners after the first become contact lines, keyed by mobile so an owner
					// whose mobile is already a contact is not added twice.
					Collection contactLines = ms.getMembershipContactLine();
					Map cms = new HashMap();
					if (contactLines != null && contactLines.size() > 0) {
						for (Iterator it = contactLines.iterator(); it.hasNext();) {
							MembershipContactLineVO cline = (MembershipContactLineVO)it.next();
							cms.put(cline.getMobile(), cline);
						}
					} else {
						contactLines = new HashSet();
					}
					// Starts at 1 because owner 0 is the member itself. Each contact gets relation
					// 2, sex 1 and this voucher's oid as its source line.
					for (int i = 1; i < payers.size(); i++) {
						pline = (PropertyOwnerLineVO)payers.get(i);
						if (cms.get(pline.getMobile()) == null) {
							//联系人信息=========================
							MembershipContactLineVO cl = new MembershipContactLineVO();
							cl.setOprStatus((short)1);
							
							cl.setName(pline.getName());
							cl.setSex((short)1);
							cl.setRelation(Short.valueOf("2"));
							cl.setMobile(pline.getMobile());
							cl.setSpareTel(pline.getLinkTel());
							cl.setCertificateType(pline.getCertificateType());
							cl.setCertificate(pline.getCertificate());
							cl.setCertificateAddress(pline.getCertificateAddress());
							cl.setAddress(pline.getAddress());
							cl.setSrcVoucherLineOid(vo.getOid());
							cl.setParent(ms);
							c = StringUtils.getBirthDayForId(pline.getCertificate());
							cl.setBirthday(c != null ? new java.sql.Date(c.getTime().getTime()) : null);
							
							//联系人信息===================
							contactLines.add(cl);
						}
					}
					ms.setMembershipContactLine(contactLines);
				}
				// Existing room lines are indexed by room oid, so the voucher's room is added only
				// if the member has no line for it yet.
				Collection rooms = ms.getMembershipLine();
				Map rm = new HashMap();
				
				if (rooms != null) {
					for (Iterator it = rooms.iterator(); it.hasNext();) {
						MembershipLineVO rl = (MembershipLineVO)it.next();
						if (rl.getRoom() != null) {
							rm.put(rl.getRoom().getOid(), rl);
						}
					}
				} else {
					rooms = new HashSet();
				}
				
				// The new room line's index is the current line count plus one; for example, a
				// member with two room lines gets index 3.
				if (rm.get(vo.getRoom().getOid()) == null) {
					MembershipLineVO rl = new MembershipLineVO();
					rl.setOprStatus((short)1);
					
					rl.setProject((ProjectVO)vo.getRoom().getProject());
					rl.setRoom(vo.getRoom());
					rl.setIndex(rooms.size() + 1);
					rl.setParent(ms);
					rl.setSrcVoucherLineOid(vo.getOid());
					rooms.add(rl);
				}
				ms.setMembershipLine(rooms);
				
				CustomerVO cc = vo.getSaleOpporunity().getCustomer();
				if (cc != null) {
					ms.setCustomer(cc);
					ms.setCustomerCategory(cc.getCustomerCategory());
				}
				
				// The member is saved through the membership domain with status 3 and the
				// saveInMatter flag.
				MembershipDomain msDomain = (MembershipDomain)getDomain("Membership"); 
				ms.setAddInfo("saveInMatter", true);
				ms.setStatus((short)3);
				ms = (MembershipVO)msDomain.saveInMatter(ms);
				
				// The member number and oid are written back to the voucher in memory, by SQL to
				// TSubscribeV, by property update, and to the customer row when the member has a
				// customer.
				vo.setMenberNo(ms.getMenberNo());
				vo.setMenberOid(ms.getOid());

				Object[] values = new Object[]{ms.getOid(), ms.getMenberNo(), vo.getOid()};
				getBfpDao().executeBySQL("update TSubscribeV set fmenberOid=?,fmenberNo=? where foid=?", values);
				getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO", new String[]{"menberOid", "menberNo"}, new String[]{ms.getOid(), ms.getMenberNo()}, vo.getOid());
				
				//将客户信息修改一下===========
				if (ms.getCustomer() != null) {
					values = new Object[]{ms.getOid(), ms.getMenberNo(), ms.getCustomer().getOid()};
					getBfpDao().executeBySQL("update TCustomer set fmenberOid=?,fmenberNo=? where foid=?", values);
				}
			}
		} else if (StringUtils.isNotEmpty(vo.getMenberOid())) {
			//新增房间信息===========
			List payers = new ArrayList();
			// A null owner collection just gives no new contacts here.
			if (vo.getPropertyOwnerLine() != null) {
				payers.addAll(vo.getPropertyOwnerLine());
			}
			CollectionUtils.sort(payers, "index", false);
			
			MembershipDomain msDomain = (MembershipDomain)getDomain("Membership");
			
			ms = (MembershipVO)getBfpDao().findByPrimaryKey("MembershipVO", vo.getMenberOid());
			ms.setOprStatus((short)2);
			Collection contactLines = ms.getMembershipContactLine();
			Map cms = new HashMap();
			// The member's own mobile is added to the map first, so an owner with that mobile is
			// not added as a contact of the same member.
			cms.put(ms.getMobileTel(), ms);
			if (contactLines != null && contactLines.size() > 0) {
				for (Iterator it = contactLines.iterator(); it.hasNext();) {
					MembershipContactLineVO cline = (MembershipContactLineVO)it.next();
					cms.put(cline.getMobile(), cline);
				}
			} else {
				contactLines = new HashSet();
			}
			// Unlike the first branch, every owner, from index 0 on, is checked against the
			// mobiles already known.
			for (int i = 0; i < payers.size(); i++) {
				PropertyOwnerLineVO pline = (PropertyOwnerLineVO)payers.get(i);
				if (cms.get(pline.getMobile()) == null) {
					MembershipContactLineVO cl = new MembershipContactLineVO();
					cl.setOprStatus((short)1);
					
					cl.setName(pline.getName());
					cl.setSex((short)1);
					cl.setRelation(Short.valueOf("2"));
					cl.setMobile(pline.getMobile());
					cl.setSpareTel(pline.getLinkTel());
					cl.setCertificateType(pline.getCertificateType());
					cl.setCertificate(pline.getCertificate());
					cl.setCertificateAddress(pline.getCertificateAddress());
					cl.setAddress(pline.getAddress());
					cl.setSrcVoucherLineOid(vo.getOid());
					cl.setParent(ms);
					Calendar c = StringUtils.getBirthDayForId(pline.getCertificate());
					cl.setBirthday(c != null ? new java.sql.Date(c.getTime().getTime()) : null);
					
					//联系人信息===================
					contactLines.add(cl);
				}
			}
			ms.setMembershipContactLine(contactLines);
			Collection rooms = ms.getMembershipLine();
			Map rm = new HashMap();
			
			if (rooms != null) {
				for (Iterator it = rooms.iterator(); it.hasNext();) {
					MembershipLineVO rl = (MembershipLineVO)it.next();
					if (rl.getRoom() != null) {
						rm.put(rl.getRoom().getOid(), rl);
					}
				}
			} else {
				rooms = new HashSet();
			}
			
			if (rm.get(vo.getRoom().getOid()) == null) {
				MembershipLineVO rl = new MembershipLineVO();
				rl.setOprStatus((short)1);
				
				rl.setProject((ProjectVO)vo.getRoom().getProject());
				rl.setRoom(vo.getRoom());
				rl.setIndex(rooms.size() + 1);
				rl.setParent(ms);
				rl.setSrcVoucherLineOid(vo.getOid());
				rooms.add(rl);
			}
			ms.setMembershipLine(rooms);
			// Here signCnt is set to the number of room lines rather than incremented; for
			// example, a member with two rooms after this save has signCnt 2.
			ms.setSignCnt(rooms.size());
				
			ms.setAddInfo("saveInMatter", true);
			ms.setStatus((short)3);
			ms = (MembershipVO)msDomain.saveInMatter(ms);
			
			vo.setMenberNo(ms.getMenberNo());
			vo.setMenberOid(ms.getOid());
			Object[] values = new Object[]{ms.getOid(), ms.getMenberNo(), vo.getOid()};
			getBfpDao().executeBySQL("update TSubscribeV set fmenberOid=?,fmenberNo=? where foid=?", values);
			getBfpDao().updatePropertiesByPrimaryKey("SubscribeVVO", new String[]{"menberOid", "menberNo"}, new String[]{ms.getOid(), ms.getMenberNo()}, vo.getOid());
			
			//将客户信息修改一下===========
			if (ms.getCustomer() != null) {
				values = new Object[]{ms.getOid(), ms.getMenberNo(), ms.getCustomer().getOid()};
				getBfpDao().executeBySQL("update TCustomer set fmenberOid=?,fmenberNo=? where foid=?", values);
			}
		}
		
		// ms is null only when the first branch found no level; then no points are awarded.
		if (ms == null) {
			return;
		}
		
		// Points are awarded for this room's receipts and the member's level is refreshed.
		memberPoint(vo, ms);
	}

	/**
	 * 积分处理
	 * 
	 * @throws BfpException
	 */
	public void memberPoint(SubscribeVVO vo, MembershipVO ms) throws BfpException {
		
		// Points need a reward type with code SaleFinanceCollectMake; without one no award is
		// made, but the member's level is still refreshed at the end.
		List lists = getBfpDao().findByHQL(" from IntegralRewardTypeVO IntegralRewardTypeVO where IntegralRewardTypeVO.code='SaleFinanceCollectMake'");
		if (lists.size() > 0) {
			//有奖励类型配置，那么可以参与积分计算
			IntegralRewardTypeVO type = (IntegralRewardTypeVO)lists.get(0);
			// Receipts of this room and opportunity are taken only if no points award names them
			// as source, so each receipt is rewarded at most once.
			List scs = getBfpDao().findBySQL(new StringBuilder("select foid oid from TSaleFinanceCollectMake where froom='")
					.append(vo.getRoom().getOid())
					.append("' ")
					.append("and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid())
					.append("' and foid not in (select fSrcVoucherOid from TMemberPointsAward where fSrcVoucherOid is not null)")
					.toString(), 
					true);
			if (scs.size() > 0) {
				//有数据===========
				ExpressionDomain expressionDomain = (ExpressionDomain)getDomain("Expression");
				MemberPointsAwardDomain maDomain = (MemberPointsAwardDomain)getDomain("MemberPointsAward");

				// The oids are joined by commas and turned into a quoted IN list: a,b becomes
				// 'a','b'.
				String oids = CollectionUtils.toString(scs, "oid");
				List scvos = getBfpDao().findByHQL(
						new StringBuilder(" from SaleFinanceCollectMakeVO SaleFinanceCollectMakeVO where SaleFinanceCollectMakeVO.oid in ('")
							.append(oids.replaceAll(",", "','")).append("')")
							.toString()
					);
				for (Iterator it = scvos.iterator(); it.hasNext();) {
					SaleFinanceCollectMakeVO svo = (SaleFinanceCollectMakeVO)it.next();
					// Receipts whose amountSum is null or zero are skipped.
					if (svo.getAmountSum() != null && svo.getAmountSum().compareTo(BigDecimal.ZERO) != 0) {
						MemberPointsAwardVO pa = new MemberPointsAwardVO();
						pa.setOprStatus((short)1);
						setSystemProperty(pa);
						pa.setHandler(getUser().getName());
						pa.setSrcVoucherOid(svo.getOid());	//来源单据
						pa.setMembership(ms);	//业主
						pa.setAwardType(type);	//类别
						Collection lines = svo.getSaleFinanceCollectMakeLine();
						BigDecimal sum = BigDecimal.ZERO;
						// Lines of type 2 are left out of the sum. For example, lines of 100 (type
						// 1), 20 (type 2) and 50 (type 3) give 150.
						for (Iterator lit = lines.iterator(); lit.hasNext();) {
							SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO)lit.next();
							if (line.getLineType() != 2) {
								sum = sum.add(line.getAmount());
							}
						}
						// An award is saved only if that sum is non-zero.
						if (sum.compareTo(BigDecimal.ZERO) != 0) {
							// A temporary receipt that holds only amountSum is what the formula is
							// evaluated against, so the formula sees the filtered sum rather than
							// the receipt's own total.
							SaleFinanceCollectMakeVO temp = new SaleFinanceCollectMakeVO();
							temp.setAmountSum(sum);
							// With no formula the type's fixed awardPoint is used; otherwise the
							// formula's result is converted to BigDecimal whatever number type
							// comes back.
							if (StringUtils.isEmpty(type.getCalculFormula())) {
								pa.setAwardPoints(type.getAwardPoint());
							} else {
								//有计算公式============
								Object number = expressionDomain.calExpression(type
										.getCalculFormula().trim(), temp);
								// Doubles go through BigDecimal.valueOf, which takes the double's
								// shortest decimal text, so 12.5 gives 12.5.
								if (number instanceof Double) {
									pa.setAwardPoints(BigDecimal.valueOf(
											((Double) number).doubleValue()));
								} else if (number instanceof BigDecimal) {
									pa.setAwardPoints((BigDecimal) number);
								} else if (number instanceof Number) {
									Number n = (Number) number;
									pa
											.setAwardPoints(BigDecimal.valueOf(n
													.doubleValue()));
								} else {
									BigDecimal v = new BigDecimal(String
											.valueOf(number));
									pa.setAwardPoints(v);
								}
							}
							ProjectVO p = (ProjectVO)svo.getProject();
							String pr = (p != null ? p.getName() : "") + " " + (svo.getRoom() != null ? svo.getRoom().getCode() : "") + " ";
							pa.setAwardDate(svo.getVoucherDate());
							pa.setAwardExplain(pr + "【" + svo.getVoucherID()
									+ "】收款积分公式:【" + type.getCalculFormula() + "】"
									+ " 本次收款" + sum + "元,积:"
									+ pa.getAwardPoints() + "分");
							pa.setVoucherDate(svo.getVoucherDate());
							pa.setAwarder(svo.getGestor());
							pa.setAddInfo("saveInMatter", true);
							// Awards are saved with status 2 through the award domain's
							// saveInMatter.
							pa.setStatus((short)2);
							maDomain.saveInMatter(pa);
						}
					}
				}
			}
			
			
		}
		// ms is never null when called from handleMemberInfo; the level is refreshed even if no
		// award was made.
		if (ms != null) {
			//除了加分，还要刷新下会员信息===========
			MemberManageParamDomain paramDomain = (MemberManageParamDomain)getDomain("MemberManageParam");
			paramDomain.updateMemberLevel(ms.getOid());
		}
	}
		
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// The parent undo runs first.
		super.unWriteValidate(valueObject);
		
		// The stored copy of the voucher is used where there is one, so the deletions below follow
		// what was saved rather than the edited object.
		SubscribeVVO vo = (SubscribeVVO)getBfpDao().findOriginalValueObject(valueObject);
		if (vo == null) {
			vo = (SubscribeVVO)valueObject;
		}
		String sql = "";
		
		// Removes the customer contacts that writeValidate created, found by their fsrcVoucherOid;
		// contacts that were only updated there are not touched.
		if (vo.getPropertyOwnerLine() != null) {
			sql = new StringBuilder("delete  from tCustomerContactLine where fsrcVoucherOid='").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql, null);
		}
		// A contract's service progress is deleted outright.
		if (vo.getSaleVoucherType() == 3) {
			sql = new StringBuilder("delete from TContractServiceProgress where fSaleVoucher = '").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql, null);
		}
		
		// With false, an opportunity-level record that already existed is deleted, and one only
		// just built is left alone.
		this.updateContractSaleOpporunityLevel(vo,false);  //回写合同状态
		
		//增加回写销售机会===================
		if (vo.getSaleOpporunity() != null) {
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)getDomain("SaleOpporunity");
			saleOpporunityDomain.queryOpporunitySalePhaseCon(vo.getSaleOpporunity().getOid(), vo , false);
		}	
		
		//回写渠道单据状态
		QuDaoEngine.updateCustomerStatus(valueObject,false);
	}
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// Remove refuses vouchers that have receipts; the contract's service progress is deleted
		// before that check.
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if(vo.getSaleVoucherType()==3){
			String sql  = new StringBuilder("delete from TContractServiceProgress where fSaleVoucher = '").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql,null);
		}
		// Any TSALEFINANCECOLLECTMAKE row whose FVOUCHEROID is this voucher blocks removal with a
		// BfpException.
		List lists = getBfpDao().findBySQL(new StringBuilder("select foid oid from TSALEFINANCECOLLECTMAKE where FVOUCHEROID='").append(vo.getOid()).append("'").toString(), true);
		if(lists.size()>0)
			throw new BfpException("销售单存在收款记录不能删除，请核实！");
		// The parent remove runs before afterRemoveOrCancel, which restores rooms, source vouchers
		// and payment plans.
		super.remove(valueObject);
		afterRemoveOrCancel(vo);
		// The external sync mirrors writeValidate but without the project outID check; failures
		// are printed and swallowed.
		try {
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null)
			{
				// 调用网客接口，同步单据和房间。
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				
				if(vo.getSaleVoucherType()==2&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("RowNumber")&&vo.getSrcVoucherOid()!=null)
				{
					RowNumberVO rowNumberInfo  = (RowNumberVO) this.getBfpDao().findByPrimaryKey(RowNumberVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(rowNumberInfo!=null)
					{
						wangkeDomain.addOrderToWangke(rowNumberInfo);
					}
				}
				
				if(vo.getSaleVoucherType()==3&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("A_SubscribeV")&&vo.getSrcVoucherOid()!=null)
				{
					SubscribeVVO subInfo  = (SubscribeVVO) this.getBfpDao().findByPrimaryKey(SubscribeVVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(subInfo!=null)
					{
						wangkeDomain.addSubAndSignToWangke(subInfo);
					}
				}
				// Status 7 is set only on the object in memory so the external system receives the
				// voucher as closed.
				vo.setStatus((short) 7);
				Map result = wangkeDomain.addSubAndSignToWangke(vo); // 添加网客
				
				//修改房间价格
				List roomList = this.getBfpDao().findByHQL(new StringBuilder(" from RoomVO where oid = '").append(vo.getRoom().getOid()).append("'").toString());
				RoomVO tempRoom = null;
				if(roomList!=null&&!roomList.isEmpty()&&roomList.size()>0){
					tempRoom = (RoomVO) roomList.get(0);
				}else{
					tempRoom = vo.getRoom();
				}
				result = wangkeDomain.modifyRoomToWangke(tempRoom);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void afterRemoveOrCancel(SubscribeVVO vo) throws BfpException {
		// A voucher still in status 1 never wrote anything out, so there is nothing to undo.
		if(vo.getStatus()==1)
			return;
		// The room, attached-room and source-voucher writes are fully reversed (the flag false)
		// before the history rows are deleted.
		this.unWriteSubOrVricd(vo, false);
		// 删除交易记录
		this.handleSaleVoucherTransactionHistory(vo,false);
		
		// 删除意向触发产生的收款计划和删除认购的计划和删除签约触发产生的收款计划
		String sql = "";
		List list= null;
		// The addInfo flags choose what happens to the room's payment plan. A subscription made
		// from a type 1 voucher gets removeBySub and every other subscription gets removeAll;
		// every voucher that is not type 2 or 3 gets removeAll.
		if(vo.getSaleVoucherType()==2)
		{
			// 来源为一手认购类销售单据时，只删除收款计划并重新生成意向的收款计划
			sql = new StringBuilder("select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=1 and sub.foid='").append(escapeLiteral(vo.getSrcVoucherOid())).append("' ").toString();
			list = this.getBfpDao().findBySQLMap(sql,null);
			if(list!=null&&!list.isEmpty()){
				vo.setAddInfo("removeBySub", true);
			}else{
				vo.setAddInfo("removeAll", true);
			}
		}else if(vo.getSaleVoucherType()==3)
		{
			// A contract made from a subscription gets neither flag, so its payment plan stays as
			// it is. Made from a type 1 voucher it gets removeBySub, and with no such source
			// removeAll.
			Short shortype = 2;
			sql = new StringBuilder("select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=").append(shortype).append(" and sub.foid='").append(escapeLiteral(vo.getSrcVoucherOid())).append("' ").toString();
			list = this.getBfpDao().findBySQLMap(sql,null);
			if(list==null||list.isEmpty()){
				// 追溯到一手认购和签约
				shortype = 1 ;
				sql = new StringBuilder("select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=").append(shortype).append(" and sub.foid='").append(escapeLiteral(vo.getSrcVoucherOid())).append("' ").toString();
				list = this.getBfpDao().findBySQLMap(sql,null);
				if(list!=null&&!list.isEmpty()){
					vo.setAddInfo("removeBySub", true);
				}else{
					vo.setAddInfo("removeAll", true);
				}
			}
			
		}else{			
			vo.setAddInfo("removeAll", true);
		}
		// The payment plan is changed only when both room and opportunity are set.
		if(vo.getRoom()!=null&&vo.getSaleOpporunity()!=null){
			if(vo.getAddInfo("removeBySub")!=null)
			{
				// removeBySub deletes the room's open plan lines (status 3 and 7) and inserts a
				// single deposit line of shouldPayEarnestMoney, dated on the voucher date; it gets
				// the first valid money name of property 81 and type 2 if there is one.
				sql = new StringBuilder("delete from TSalePayPlan where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("' and fstatus in (3,7) ").toString();
				this.getBfpDao().executeBySQL(sql,null);
				// 将意向触发产生的收款计划重新生成
				SubscribeVLineVO line = new SubscribeVLineVO();
				line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setSaleOpporunity(vo.getSaleOpporunity());
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setIndex(1);
				line.setParent(vo);
				line.setProject((ProjectVO) vo.getProject());
				line.setRoom(vo.getRoom());
				line.setPlanDate(vo.getVoucherDate());
				line.setAmount(vo.getShouldPayEarnestMoney());
				line.setCompany(vo.getCompany());
				String hql = "from MoneyNameVO where status=3  and inExpenseType=2 and inExpenseProperty=81";
				list = this.getBfpDao().findByHQL(hql);
				if(list!=null&&!list.isEmpty()){
					MoneyNameVO mn = (MoneyNameVO) list.get(0);
					line.setMoneyName(mn);
				}
				this.getBfpDao().insert(line);
			}else if(vo.getAddInfo("removeAll")!=null){
				// removeAll deletes those plan lines and puts nothing back.
				sql = new StringBuilder("delete from TSalePayPlan where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("' and fstatus in (3,7) ").toString();
				this.getBfpDao().executeBySQL(sql,null);				
			}
		}
		
		// 修改原单据状态为已生效
		String srcMClassCode = vo.getSrcMClassOid();
		// The source voucher is reopened as status 3 and its close fields are cleared, undoing the
		// status 8 that writeSubOrVricd set when this voucher took it over.
		if("A_SubscribeV".equals(srcMClassCode))
		{
			IBfpDao  bfpDao = this.getBfpDao();
			bfpDao.updatePropertiesByPrimaryKey(SubscribeVVO.class.getSimpleName(), new String[] {"status","closeDate","closeType"}, new Object[] {(short) 3,null,Short.valueOf("0")}, vo.getSrcVoucherOid());
		}
		else if("CentralizedChooseHouse".equals(srcMClassCode)){
			this.getBfpDao().updatePropertiesByPrimaryKey("CentralizedChooseHouseVO", new String[]{"status"},new Object[]{(short) 3} , vo.getSrcVoucherOid());
		}else if("RowNumber".equals(srcMClassCode)){
			IBfpDao  bfpDao = this.getBfpDao();
			bfpDao.updatePropertiesByPrimaryKey(RowNumberVO.class.getSimpleName(), new String[] {"status","closeVoucherOid","closeType"}, new Object[] {(short) 3,null,Short.valueOf("0")}, vo.getSrcVoucherOid());
		}
	}
 
	
	/**
	 * 提交时保存签订人的客户信息。
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// The parent submit runs first; the QR code is then checked against this voucher's
		// customer and room.
		super.writeSubmit(valueObject);

			SubscribeVVO vo = (SubscribeVVO) valueObject;
			// 判断销售单是否已经生成二维码 该认购生成的是不是该房间的二维码  
			// 没有二维码和有二维码不是该房间的二维码 则会新增生成一条二维码关系//负责生成二维码的保存
			SaleQrCodeDomain qrCodeDomain = (SaleQrCodeDomain) this.getDomain("SaleQrCode");
			// The QR-code domain decides from the code, opportunity and room whether a new QR-code
			// link has to be made.
			qrCodeDomain.checkSaleQrCodeCustomerRoom(vo.getQrCode(), vo.getSaleOpporunity(), vo.getRoom(), vo);
			
			// 更新签订人的客户数据，只取第一条对应该客户的产权人行
			if (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getCustomer() != null) {
				CustomerVO customer = vo.getSaleOpporunity().getCustomer();
				Collection<PropertyOwnerLineVO> owns = vo
						.getPropertyOwnerLine();
				if (owns != null && !owns.isEmpty()) {
					for (PropertyOwnerLineVO line : owns) {
						// Only the owner line whose srcVoucherLineOid equals the customer's oid
						// updates the customer, and each non-empty field is written on its own.
						if (customer.getOid().equals(line.getSrcVoucherLineOid())) {
							if(StringUtils.isNotEmpty(line.getName())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"name"},
										new Object[]{line.getName()},
										customer.getOid());
							}
							if(StringUtils.isNotEmpty(line.getCertificate())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"certificateID"},
										new Object[]{line.getCertificate()},
										customer.getOid());
							}
							if(StringUtils.isNotEmpty(line.getAddress())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"address"},
										new Object[]{line.getAddress()},
										customer.getOid());
							}
							if(StringUtils.isNotEmpty(line.getCertificateAddress())){
								this.getBfpDao().updatePropertiesByPrimaryKey (
										new CustomerVO().getMClassValueObjectCode(),
										new String[]{"certificateAddress"},
										new Object[]{line.getCertificateAddress()},
										customer.getOid());
							}
							// Stops after the first matching owner line, so later duplicates are
							// ignored.
							break;
						}
					}
				}
			}
			// Room status and source vouchers are written on submit as well, and the history is
			// rebuilt.
			this.writeSubOrVricd(vo,null);
			// 生成交易记录
			this.handleSaleVoucherTransactionHistory(vo,true);
	}
	/**
	 * 撤销提交时取原始数据，撤销回写并删除交易记录。
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject originalValueObject)
			throws BfpException {
		// The parent undo runs first; a null argument then stops here.
		super.unWriteSubmit(originalValueObject);
		if(originalValueObject==null){
			return;
		}
		 // As in unWriteValidate, the stored copy is preferred over the given object.
		 SubscribeVVO  subscribeVVO =  (SubscribeVVO) getBfpDao().findOriginalValueObject(originalValueObject);
		 if(subscribeVVO==null){
			 subscribeVVO = (SubscribeVVO) originalValueObject;
		 }
		// 删除交易记录
		this.unWriteSubOrVricd(subscribeVVO,false);
		// Deletes this voucher's transaction-history rows and restores the room values.
		this.handleSaleVoucherTransactionHistory(subscribeVVO,false);
	}
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) voucherVO;
		// Canceling a contract deletes its service progress first.
		if(vo.getSaleVoucherType()==3){
			String sql  = new StringBuilder("delete from TContractServiceProgress where fSaleVoucher = '").append(vo.getOid()).append("'").toString();
			getBfpDao().executeBySQL(sql,null);
		}
		// History lines saved when this contract was made from a subscription (see save) hold the
		// subscription's payment plan.
		String hql = new StringBuilder("select line from SubscribeVhistoryLineVO line where line.parent.oid='").append(vo.getOid()).append("'").toString();
		List<SubscribeVhistoryLineVO> oldLists = this.getBfpDao().findByHQL(hql);
		if(!CollectionUtils.isEmpty(oldLists)){
			// If there are any, the room's open plan lines are deleted and rebuilt from them with
			// new oids.
			String sql = new StringBuilder("delete from TSalePayPlan where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("' and fstatus in (3,7) ").toString();
			this.getBfpDao().executeBySQL(sql,null);
			List set = new ArrayList();
			for(SubscribeVhistoryLineVO line : oldLists){
				SubscribeVLineVO his = new SubscribeVLineVO();
				his.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				his.setIndex(line.getIndex());
				his.setCreateTime(new Timestamp(System.currentTimeMillis()));
				his.setOprStatus((short) 1);
				his.setAreaDifferenceMark(line.isAreaDifferenceMark());
				his.setSaleOpporunity(line.getSaleOpporunity());
				his.setMorepayAmount(line.getMorepayAmount());
				his.setRoom(line.getRoom());
				his.setYear(line.getYear());
				his.setBank(line.getBank());
				his.setReplaceMoney(line.getReplaceMoney());
				his.setProject(line.getProject());
				his.setPeriods(line.getPeriods());
				his.setEditStatus(line.getEditStatus());
				his.setPlanDate(line.getPlanDate());
				his.setMoneyName(line.getMoneyName());
				his.setAmount(line.getAmount());
				his.setLatefee(line.getLatefee());
				// save fills the history table's funPayAmount column from
				// TSalePayPlan.fpayedAmount, so the paid amount is restored here from
				// getUnPayAmount.
				his.setPayedAmount(line.getUnPayAmount());
				his.setRate(line.getRate());
				his.setUnPaymentAmount(line.getUnPaymentAmount());
				his.setRemark(line.getRemark());
				his.setSubject(line.getSubject());
				set.add(his);
			}
			// The rebuilt lines are inserted in one call.
			this.getBfpDao().insert(set);
		}
		// This runs before the parent cancel, so the status-1 check in afterRemoveOrCancel sees
		// the status the voucher had before canceling.
		this.afterRemoveOrCancel(vo);
		// The parent cancel returns the voucher object that is used for the external sync.
		vo =  (SubscribeVVO) super.cancel(voucherVO);
		
		try {
			// Same best-effort sync as remove, but the status sent is whatever the parent cancel
			// left.
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null)
			{
				// 调用网客接口，同步单据和房间。
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				
				if(vo.getSaleVoucherType()==2&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("RowNumber")&&vo.getSrcVoucherOid()!=null)
				{
					RowNumberVO rowNumberInfo  = (RowNumberVO) this.getBfpDao().findByPrimaryKey(RowNumberVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(rowNumberInfo!=null)
					{
						wangkeDomain.addOrderToWangke(rowNumberInfo);
					}
				}
				
				if(vo.getSaleVoucherType()==3&&vo.getSrcMClassOid()!=null&&vo.getSrcMClassOid().equals("A_SubscribeV")&&vo.getSrcVoucherOid()!=null)
				{
					SubscribeVVO subInfo  = (SubscribeVVO) this.getBfpDao().findByPrimaryKey(SubscribeVVO.class.getSimpleName(),vo.getSrcVoucherOid());
					if(subInfo!=null)
					{
						wangkeDomain.addSubAndSignToWangke(subInfo);
					}
				}
				Map result = wangkeDomain.addSubAndSignToWangke(vo); // 添加网客
				
				//修改房间价格
				List roomList = this.getBfpDao().findByHQL(new StringBuilder(" from RoomVO where oid = '").append(vo.getRoom().getOid()).append("'").toString());
				RoomVO tempRoom = null;
				if(roomList!=null&&!roomList.isEmpty()&&roomList.size()>0){
					tempRoom = (RoomVO) roomList.get(0);
				}else{
					tempRoom = vo.getRoom();
				}
				result = wangkeDomain.modifyRoomToWangke(tempRoom);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vo;
	}
	@Override
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) voucherVO;
		// Uncancel reopens the room's payment-plan lines from status 7 to 3 before the parent
		// uncancel; the opportunity must be set when there is a room.
		if(vo.getRoom()!=null){
			// Only lines of the same room and opportunity change.
			String sql = new StringBuilder("update TSalePayPlan set fstatus=3 where froom='").append(vo.getRoom().getOid()).append("' and fsaleOpporunity='").append(vo.getSaleOpporunity().getOid()).append("'  and fstatus=7").toString();
			this.getBfpDao().executeBySQL(sql,null);
		}
		return super.unCancel(voucherVO);
	}

	/**
	 * 认购单审核的时候写销售状态(房屋,附属房屋) .
	 * 
	 * @param vo
	 * @param stvo
	 * @throws BfpException
	 */
	public void writeSubOrVricd(SubscribeVVO vo ,SaleTransactionVO stvo) throws BfpException {
		// 销售单审核同时销售业务单据(锁房,认购)
		RoomDomain roomDomain = (RoomDomain) getDomain("Room");
		// Writes the sale state for the voucher: main and attached room status, attached-room
		// links, lock lines, source vouchers, row number and trade oid, and at the end the room
		// values.
		RoomVO room = vo.getRoom();
		// 获取项目销售参数
		SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// The company-level parameter (project null) decides whether net signing sets room status
		// 8.
		ProjectSaleParameterVO comSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		String sql = "";   
		// With net signing enabled, a contract sets room status 8; otherwise the status comes from
		// the voucher type through SaleVoucherTypeCon.getValueByRoom.
		if (comSale.isEnableNetSign()&&vo.getSaleVoucherType()==3) {// 启用网签时房屋状态写为8
			roomDomain.updateRoomStatus(room,(short) 8);
		} else {// 否则正常写房屋状态
			roomDomain.updateRoomStatus(vo, room, SaleVoucherTypeCon.getValueByRoom(vo.getSaleVoucherType()));
		}
		// 更新附属房屋信息
		Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
		if (coll == null || coll.isEmpty()) {
		} else {
			// Attached rooms marked deleted (oprStatus 3) have their link to the main room closed
			// (status 3) and their own status set back to 2.
			for (SubscribeAttachingRoomVO att : coll) {
				if(att.getOprStatus()==3){
					List<?> lists =getBfpDao().findByHQL(" from AttachingRoomLineVO where parent='"+escapeLiteral(vo.getRoom().getOid())+"' and attachingRoom.oid='"+escapeLiteral(att.getRoom().getOid())+"'", null);
					if (lists.size() > 0) {
						for (final Iterator iter = lists.iterator(); iter.hasNext();) {
							final AttachingRoomLineVO attachVO = (AttachingRoomLineVO) iter.next();
							if ((attachVO.getAttachingRoom() != null) && (attachVO.getParent() != null)) {
								roomDomain.updateAttachingRoomStatus(attachVO, (short) 3);
								roomDomain.updateRoomStatus(att.getRoom(), (short) 2);
							}
						} 
					}
					continue;
				}
				RoomVO atRoom = att.getRoom();
				// 判断附属房屋是否存在绑定关系
				if(atRoom.getBindStatus()==2){
					throw new BfpException(room.getName()+"房屋存在绑定的附属不可作为附属房产销售,应先解绑附属再销售,请核实");
				}
				// Rooms with bindStatus 0 or 1 get a new link line to the main room; its
				// srcVoucherOid is this voucher, which unWriteSubOrVricd uses to find and close it
				// again.
				if ((atRoom != null)&&(atRoom.getBindStatus()<=1)) {
					// 关联附属房屋
					AttachingRoomLineVO lines = new AttachingRoomLineVO();
					lines.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					lines.setAttachingRoom(atRoom);// 附属房屋
					lines.setCombineContract(true);// 合并合同
					lines.setParent(vo.getRoom());// 主房屋
					lines.setSrcVoucherOid(vo.getOid());// 明细来源于认购单OID
					
					lines.setStatus((short) 3);
					lines.setOprStatus((short) 1);
					lines.setCompany(vo.getCompany());
					lines.setCreator(getUser());
					lines.setCreateTime(new Timestamp(System.currentTimeMillis()));
					lines.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					// The addInfo save flag goes to updateAttachingRoomStatus together with status
					// 1.
					lines.setAddInfo("save", "true");
					// 保存主房与附房的关联
					roomDomain.updateAttachingRoomStatus(lines, (short) 1);
				}
				// 启用网签时房屋状态写为8
				if (comSale.isEnableNetSign()&&vo.getSaleVoucherType()==3) {
					roomDomain.updateRoomStatus(atRoom,(short) 8);
				} else {// 否则正常写房屋状态
					roomDomain.updateRoomStatus(atRoom, SaleVoucherTypeCon.getValueByRoom(vo.getSaleVoucherType()));
				}
			}
		}
		// This voucher's lock lines of type 1 are deleted and its other lock lines closed (status
		// 7); the statements are joined with semicolons and run in one call.
		sql = "delete from tRoomLockLine where FlockVoucherOid='"+escapeLiteral(vo.getOid())+"' and flockType="+1;
		sql+="; update tRoomLockLine set fstatus=7 where FlockVoucherOid='"+escapeLiteral(vo.getOid())+"' and flockType<>"+1;
		// 来源为该单据类时,同时更新源单据的锁房明细状态
		if(vo.getSrcMClassOid()!=null && !"".equals(vo.getSrcMClassOid()) && "921305201407244201".equals(vo.getSrcMClassOid())){
			// When the source class oid has that fixed value, the source voucher's non-type-1 lock
			// lines are closed as well.
			sql+="; update tRoomLockLine set fstatus=7 where FlockVoucherOid='"+escapeLiteral(vo.getSrcVoucherOid())+"' and flockType<>"+1;
		}
		// The batch runs once, after all parts are appended.
		getBfpDao().executeBySQL(sql, null);
		java.sql.Date date = new java.sql.Date(
				System.currentTimeMillis());
		// 更新来源单据的状态
		String mclassCode = vo.getSrcMClassOid();
		// The source voucher is closed with status 8; RowNumber and A_SubscribeV also record the
		// close type from getValueByColse, this voucher as the closer, and the date.
		if (!StringUtils.isEmpty(mclassCode)) {
			sql = null;
			if ("CentralizedChooseHouse".equals(mclassCode)) {
				getBfpDao().updatePropertiesByPrimaryKey(
						new CentralizedChooseHouseVO().getMClassValueObjectCode(),
						new String[] { "status" },
						new Object[] { (short) 8 },
						vo.getSrcVoucherOid());
			} else if ("RowNumber".equals(mclassCode)) {
				// For a RowNumber source the close date is today's date, taken from date above.
				getBfpDao().updatePropertiesByPrimaryKey(
						new RowNumberVO().getMClassValueObjectCode(),
						new String[] { "status", "closeType",
								"closeVoucherOid", "closeVoucherClassCode",
								"unsubscribeDate" },
						new Object[] { (short) 8,
								SaleVoucherTypeCon.getValueByColse(vo.getSaleVoucherType()),
								vo.getOid(), "A_SubscribeV", date },
						vo.getSrcVoucherOid());
			} else if (
"A_SubscribeV".equals(mclassCode)) {
				// 关闭源认购单
				sql = " update tSubscribeV set fstatus="
						+ 8 + ",fcloseType="+
						SaleVoucherTypeCon.getValueByColse(vo.getSaleVoucherType())+", fcloseVoucherOid='"+escapeLiteral(vo.getOid()) +"',"
						+ "fcloseVoucherClassCode='A_SubscribeV',fcloseDate=getDate()"
						+ " where foid='" + escapeLiteral(vo.getSrcVoucherOid()) + "'";
			}
			// sql stays null for sources that are updated through properties, so only the
			// A_SubscribeV statement runs here.
			if (!StringUtils.isEmpty(sql)) {
				getBfpDao().executeBySQL(sql, null);
			}
		}
		// 去锁,更新锁房单据
		if (!StringUtils.isEmpty(vo.getSrcVoucherOid())) {
			// The room lock tied to the source voucher is removed with type 3.
			roomDomain.removeRoomUnLock(vo.getRoom().getOid(),
					vo.getSrcVoucherOid(), (short) 3);
		}
		// 更新排号的状态
		if (vo.getRowNumberVoucherID() != null) {
			// A linked row number is closed in the same way, whatever the source class, and its
			// trade oid becomes the voucher's.
			sql = " update tRowNumber set fstatus="
					+ 8 + " ,fcloseType="
					+ SaleVoucherTypeCon.getValueByColse(vo.getSaleVoucherType()) + " ,fcloseVoucherOid='"
					+ escapeLiteral(vo.getOid()) + "',fcloseVoucherClassCode='"
					+ "A_SubscribeV" + "',"
					+ "funsubscribeDate=getdate() where foid='"
					+ escapeLiteral(vo.getRowNumberVoucherID().getOid()) + "'";
			if (!StringUtils.isEmpty(sql)) {
				getBfpDao().executeBySQL(sql, null);
			}
			// 认购单的交易流水号来自于排号单的交易流水号
			vo.setTradeOid(vo.getRowNumberVoucherID().getTradeOid());
		}
		// 获取认购单交易流水
		if ("A_SubscribeV".equals(mclassCode)&&vo.getSaleVoucherType()==3){
			//交易流水号来自源认购单
			List<?> lists =getBfpDao().findBySQL("select FTRADEOID tradeOid from TSubscribeV where foid = '"+escapeLiteral(vo.getSrcVoucherOid())+"' ", true);
			// A contract made from a subscription takes the subscription's FTRADEOID; a
			// subscription with no row number and no trade oid gets a newly generated one. Both
			// only change vo in memory.
			if(lists.size()>0){
				Map<?,?> item = (Map<?,?>)lists.get(0);
				String tradeOid = (String) item.get("tradeOid");
				vo.setTradeOid(tradeOid);
			}
		}else if (2 == vo.getSaleVoucherType() && vo.getRowNumberVoucherID() == null && StringUtils.isEmpty(vo.getTradeOid())) {
			// 新生成交易流水号
			vo.setTradeOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		}
		// stvo is null on the validate and submit paths, so the room values are written from the
		// voucher in memory.
		this.saleVoucherWriteRoomValues(vo, true, stvo!=null);
	}

	/**
	 * 回写房屋及附属房屋的销售单OID和合同金额 . 
	 * 
	 * @param saleVoucherOid
	 * @param amount
	 * @param roomOid
	 * @param attachingRooms
	 * @throws BfpException
	 */
	public void writeSubOrVricd(String saleVoucherOid,java.math.BigDecimal amount, String roomOid ,Collection<TransactionAttachingRoomVO> attachingRooms)  throws BfpException {
		// Sets the room's current sale voucher and contract amount; an empty room oid skips this.
		if (StringUtils.isNotEmpty(roomOid)) {
			getBfpDao().updatePropertiesByPrimaryKey(
					new RoomVO().getMClassValueObjectCode(),
					new String[] { "saleVoucherOid","contractAmount" },
					new Object[] { saleVoucherOid ,amount},
					roomOid);
		}
		// Attached rooms that are not deleted (oprStatus) and not being removed (operationStatus
		// 3) get subscribeMoney plus amountDiff; for example, 200000 and -5000 give 195000.
		if (attachingRooms == null || attachingRooms.isEmpty()) {// 附属房屋
		} else {
			java.math.BigDecimal sum =java.math.BigDecimal.ZERO;
			for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
				if(attachingRoom.getOprStatus()!=3&&attachingRoom.getOperationStatus()!=3){
					// sum is reassigned for each room, not added up across rooms.
					sum = attachingRoom.getSubscribeMoney().add(attachingRoom.getAmountDiff());
					getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(),
							new String[] { "saleVoucherOid", "contractAmount" },
							new Object[] { saleVoucherOid, sum },attachingRoom.getRoom().getOid());	
				}
			}
		}
	}
	
	/**
	 * （取消）认购单审核的时候写销售状态(房屋状态从哪里来,房屋附属房屋 ,锁房,集中选房等) .
	 * 
	 * @param vo
	 * @param onlyModifySaleVoucherCloseStatus
	 * @throws BfpException
	 */
	public void unWriteSubOrVricd(SubscribeVVO vo,boolean onlyModifySaleVoucherCloseStatus) throws BfpException {
		// With the flag true only the room values are restored at the end; room status and source
		// vouchers are left as they are.
		if (!onlyModifySaleVoucherCloseStatus) {
			// 销售单审核同时销售业务单据(锁房,认购)
			RoomDomain roomDomain = (RoomDomain) getDomain("Room");
			String mclassCode = vo.getSrcMClassOid();
			// Rooms return to status 2 by default, or to the status matching the source
			// subscription's type when there is one.
			short vouT = 2;
			if (!StringUtils.isEmpty(mclassCode)) {
				if ("A_SubscribeV".equals(mclassCode)) {
					SubscribeVVO src = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
					if(src!=null){
						vouT = SaleVoucherTypeCon.getValueByRoom(src.getSaleVoucherType());
					}
				}
			}
			// The main room is reset before the attached rooms.
			roomDomain.updateRoomStatus(vo.getRoom(), vouT);
			Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
			// 取消所有附属房屋信息
			if (coll == null || coll.isEmpty()) {
				// 附属房屋
				
			} else {
				// Each attached room that is not deleted gets the restored status; the links this
				// voucher made are then closed.
				for (SubscribeAttachingRoomVO line : coll) {
					if(line.getOprStatus()!=3){
						roomDomain.updateRoomStatus(line.getRoom(),vouT);	
					}
					//删除主房与附属关联关系,注意AttachingRoomLineVO中srcVoucherOid字段
					final List<?> lists =getBfpDao().findByHQL(" from AttachingRoomLineVO where srcVoucherOid='"+escapeLiteral(vo.getOid())+"'", null);
					// The link query does not depend on the loop line, so it returns the same
					// links on every pass and closes them again each time.
					if (lists.size() > 0) {
						for (final Iterator<?> iter = lists.iterator(); iter.hasNext();) {
							final AttachingRoomLineVO attachVO = (AttachingRoomLineVO) iter.next();
							if ((attachVO.getAttachingRoom() != null) && (attachVO.getParent() != null)) {
								roomDomain.updateAttachingRoomStatus(attachVO, (short) 3);
							}
						} 
					}
				}	
			}
			String sql = "";
			// Source vouchers go back to status 3 with their close fields cleared, mirroring the
			// close in writeSubOrVricd.
			if (!StringUtils.isEmpty(mclassCode)) {
				if ("CentralizedChooseHouse".equals(mclassCode)) {
					sql = " update tCentralizedChooseHouse set fstatus="
							+ 3 + " where foid='"
							+ escapeLiteral(vo.getSrcVoucherOid()) + "'";
				} else if ("RowNumber".equals(mclassCode)) {
					sql = " update tRowNumber set fstatus="
							+ 3
							+ " ,fcloseType=0,funsubscribeDate=null "
							+ ",fcloseVoucherOid=null,fcloseVoucherClassCode=null where foid='"
							+ escapeLiteral(vo.getSrcVoucherOid()) + "'";
				} else if ("A_SubscribeV".equals(mclassCode)) {
					sql = " update tSubscribeV set fstatus="
							+ 3
							+ ",fcloseType=0 "
							+ ",fcloseVoucherOid=null,fcloseVoucherClassCode=null,fcloseDate=null"
							+ " where foid='" + escapeLiteral(vo.getSrcVoucherOid()) + "'";
				}
				if (!StringUtils.isEmpty(sql)) {
					getBfpDao().executeBySQL(sql, null);
				}
			}
			// A linked row number is reopened too, whether or not it is also the source.
			if (vo.getRowNumberVoucherID() != null) {
				sql = " update tRowNumber set fstatus="
						+ 3
						+ " ,fcloseType=0 " + ",fcloseVoucherOid=null,fcloseVoucherClassCode=null,funsubscribeDate=null"
						+ " where foid='" + escapeLiteral(vo.getRowNumberVoucherID().getOid()) + "'";
				if (!StringUtils.isEmpty(sql)) {
					getBfpDao().executeBySQL(sql, null);
				}
			}
		}
		// Room values are restored from the source voucher, or cleared when there is none.
		this.saleVoucherWriteRoomValues(vo, false, false);
	}

	/**
	 * （取消）回写房屋及附属房屋的销售单OID和合同金额 . 
	 * 
	 * @param saleVoucherOid
	 * @param amount
	 * @param roomOid
	 * @param attachingRooms
	 * @throws BfpException
	 */
	public void unWriteSubOrVricd(String saleVoucherOid,java.math.BigDecimal amount, String roomOid ,Collection<TransactionAttachingRoomVO> attachingRooms)  throws BfpException {
		// The undo counterpart of the string overload above: same writes, but rooms with
		// operationStatus 1 (added by the transaction) are skipped instead of those with 3.
		if (StringUtils.isNotEmpty(roomOid)) {
			getBfpDao().updatePropertiesByPrimaryKey(
					new RoomVO().getMClassValueObjectCode(),
					new String[] { "saleVoucherOid","contractAmount" },
					new Object[] { saleVoucherOid ,amount},
					roomOid);
		}
		if (attachingRooms == null || attachingRooms.isEmpty()) {// 附属房屋
		} else {
			java.math.BigDecimal sum =java.math.BigDecimal.ZERO;
			for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
				// For example, when a room change is undone, a room the transaction was removing
				// (3) gets its old amount back, while one it was adding (1) is left out.
				if(attachingRoom.getOprStatus()!=3&&attachingRoom.getOperationStatus()!=1){
					sum = attachingRoom.getSubscribeMoney().add(attachingRoom.getAmountDiff());
					getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(),
							new String[] { "saleVoucherOid", "contractAmount" },
							new Object[] { saleVoucherOid, sum },attachingRoom.getRoom().getOid());	
				}
			}
		}
	}


	/**
	 * 认购单暂存:校验房屋并初始化认购明细 .
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		// Temporary save needs a room and refuses when another saved (status 1) voucher exists on
		// it.
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if (vo.getRoom() == null) {
			throw new BfpException("房屋数据不能为空，请核实！");
		} 
		// The query excludes this voucher by oid and needs only one row.
		List<?> lists =getBfpDao().findBySQL("select fvoucherID voucherID from TSubscribeV where froom='"+escapeLiteral(vo.getRoom().getOid())+"' and fstatus=1 and foid <> '"+escapeLiteral(vo.getOid())+"' ", true);
		if (lists.size() > 0) {
			Map<?,?> item = (Map<?,?>)lists.get(0);
			throw new BfpException("【"+vo.getRoom().getName()+"】存在保存状态的销售单,请编辑或删除保存状态的单据，请核实！");
		}
		Collection<SubscribeVLineVO> colls = vo.getSubscribeVLine();
		if (colls == null || colls.isEmpty()) {
		} else {
			// Payment lines are aligned with the header: room, opportunity, company, status 3 and
			// project; type 1 lines take the deposit amount.
			for (SubscribeVLineVO line : colls) {//初始化认购明细表数据
				line.setRoom(vo.getRoom());
				line.setSaleOpporunity(vo.getSaleOpporunity());
				line.setCompany(vo.getCompany());
				line.setStatus((short) 3);
				line.setProject((ProjectVO)vo.getProject());
				// For type 1 every line's amount becomes shouldPayEarnestMoney.
				if(vo.getSaleVoucherType()==1){//需取应收定金
					line.setAmount(vo.getShouldPayEarnestMoney());
				}
				if ("删除".equals(line.getEditStatus())) {
					line.setOprStatus((short)3);
				}
			}
			
		}
		return super.tempSave(valueObject);
	}

	/**
	 * 转义字符串常量中的单引号 .
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeLiteral(Object value) {
		// Unlike the String overload, null turns into the text null here, so a missing oid in a
		// literal compares against 'null'.
		return String.valueOf(value).replace("'", "''");
	}
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Validates and fills the voucher before the parent beforeSave; every rule that fails
		// throws BfpException.
		SubscribeVVO vo = (SubscribeVVO) voucherVO;
		// Every type except 1 needs a payment mode; the later type-3 checks of the same field
		// therefore never throw.
		if (vo.getSaleVoucherType() != 1 && vo.getPaymentMode() == null)  // "付款方式不可为空，请核实！"
			throw new BfpException("付款方式不可为空，请核实！");
		// For data transfer (_fromDataTransfer true), the voucherId that save puts in addInfo
		// replaces the voucher number whenever it is not empty.
		if ("true".equals("" + vo.getAddInfo("_fromDataTransfer"))) {
			String voucherid = (String) vo.getAddInfo("voucherId");
			if (!StringUtils.isEmpty(voucherid))
				vo.setVoucherID(voucherid);
		}
		// 会员卡号校验并回写会员
		if(StringUtils.isNotEmpty(vo.getMenberNo())){
			// A member number must belong to a membership whose status is not 7; its oid then goes
			// into menberOid.
			List lists = this.getBfpDao().findBySQLMap("select foid oid,fMenberNo menberNo from TMembership where fMenberNo=?"
					+ " and fstatus!=7", new Object[] { vo.getMenberNo() });
			if(lists==null || lists.isEmpty()){
				throw new BfpException("会员卡号" + vo.getMenberNo() + "不存在请核实!");
			}else{
				Map map = (Map)lists.get(0);
				vo.setMenberOid((String) map.get("oid"));
			}
		}
		//排号关联
		if(vo.getRowNumberVoucherID() != null && vo.getSrcVoucherOid() != null) {
			if("RowNumber".equals(vo.getSrcMClassOid()) && vo.getSrcVoucherOid().equals(vo.getRowNumberVoucherID().getOid())){
				vo.setSrcVoucherOid(vo.getRowNumberVoucherID().getOid());
			}
		}
		//排号 有效单据状态才可以转销售单
		 if("RowNumber".equals(vo.getSrcMClassOid()) && vo.getOprStatus()==1 && 
		    vo.getRowNumberVoucherID()!=null && vo.getRowNumberVoucherID().getStatus() !=3){
		    	 // A new voucher made from a row number needs that row number to be valid (status
		    	 // 3).
		    	 throw new BfpException("【"+vo.getRowNumberVoucherID().getVoucherID()+"】排号单非有效状态不可转"+
					 SaleVoucherTypeCon.getName(vo.getSaleVoucherType())+"，请核实！");
		 }
		// 保存状态的销售单校验
		List lists = this.getBfpDao().findBySQLMap(
				"select fvoucherID voucherID from TSubscribeV where froom=? and fstatus=1 and foid <> ? ",
				new Object[] { String.valueOf(vo.getRoom().getOid()), String.valueOf(vo.getOid()) });
		// Another saved voucher on the room blocks this one, as in tempSave.
		if (lists.size() > 0) {
			Map map = (Map) lists.get(0);
			throw new BfpException("【" + vo.getRoom().getName() + "】存在保存状态的销售单, 请编辑或删除保存状态的单据，请核实！");
		}
		// 数据中心导入 校验下
		if ("true".equals("" + vo.getAddInfo("_fromDataTransfer"))) {
			// Data transfer clears all the room's payment-plan lines for this opportunity and
			// links the voucher to a valid earlier-type voucher of the same room and opportunity,
			// if there is one.
			this.getBfpDao().executeBySQL("delete from TSalePayPlan where froom=? and fsaleOpporunity=?", new String[] {
					vo.getRoom().getOid(), vo.getSaleOpporunity().getOid() });
			// fSaleVoucherType < ? picks a source of lower type; for example, a contract finds the
			// subscription.
			String sql = "select foid oid from TSubscribeV where froom=? and fsaleOpporunity=? and fstatus=3 and foid<>? and fSaleVoucherType< ?";
			lists = this.getBfpDao().findBySQLMap(
					sql,
					new Object[] { vo.getRoom().getOid(), vo.getSaleOpporunity().getOid(), vo.getOid(),
							vo.getSaleVoucherType() });
			if (lists.size() > 0) {
				Map map = (Map) lists.get(0);
				String srcVoucherOid = (String) map.get("oid");
				vo.setSrcMClassOid("A_SubscribeV");
				vo.setSrcVoucherOid(srcVoucherOid);
			}
		}
		// A missing or zero room amount is filled from the quoted amount with no side amount (data
		// transfer) or from the room's amount and side amount.
		if (vo.getRoomAmount() == null || vo.getRoomAmount().compareTo(BigDecimal.ZERO) == 0) {
			if("true".equals("" + vo.getAddInfo("_fromDataTransfer"))){ 
				vo.setRoomAmount(vo.getQuotedAmount());
				vo.setRoomSideAmount(BigDecimal.ZERO);	
			} else {
				vo.setRoomAmount(vo.getRoom().getAmount());
				vo.setRoomSideAmount(vo.getRoom().getRoomSideAmount());				
			}
		}
		// A type 1 voucher with a zero sale amount copies every sale and side price from the room.
		if (vo.getSaleVoucherType() == 1)
			if (vo.getSaleRoomAmount().compareTo(BigDecimal.ZERO) == 0) {
				RoomVO room = vo.getRoom();
				vo.setSaleRoomAmount(room.getAmount());
				vo.setSaleInnerPrice(room.getInnerPrice());
				vo.setSaleBuildPrice(room.getBuildPrice());
				vo.setSideAgreementAmount(room.getRoomSideAmount());
				vo.setSideAgreementBuildPrice(room.getBuildSidePrice());
				vo.setSideAgreementInnerPrice(room.getInnerSidePrice());
			}
		// 校验集中选房单存在的标识: 锁定
		lists = this.getBfpDao().findBySQLMap(
				"select fvoucherId voucherId from TCENTRALIZEDCHOOSEHOUSE where froom=? and fsaleOpporunity<>? and fstatus in (2,3)",
				new Object[] { String.valueOf(vo.getRoom().getOid()), String.valueOf(vo.getSaleOpporunity().getOid()) });
		// A submitted or valid house-choosing record of another customer on this room blocks the
		// save.
		if (lists.size() > 0) {
			Map map = (Map) lists.get(0);
			throw new BfpException("房屋存在提交或有效的非本客户的选房单【" + map.get("voucherId") + "】,不可进行此销售单保存,请核实!");
		}
		// 校验其它生效或提交的销售单
		lists = this.getBfpDao().findBySQLMap(
				"select fvoucherId voucherId from TSUBSCRIBEV " + "where (froom=?"
						+ " or fOid in (select p.foid from TSUBSCRIBEATTACHINGROOM l left join TSUBSCRIBEV p on p.fOid=l.fParent "
						+ "where p.fStatus in (2,3) and l.froom=? )) "
						+ "and foid<>? and fstatus in (2,3) and fsaleVoucherType>=?",
				new Object[] { String.valueOf(vo.getRoom().getOid()), String.valueOf(vo.getRoom().getOid()),
						String.valueOf(vo.getOid()), vo.getSaleVoucherType() });
		// Blocks when another submitted or valid voucher of the same or a higher type holds the
		// room as main or attached room. For example, a subscription (2) is blocked by a contract
		// (3) on the room, while a contract is not blocked here by a subscription.
		if (lists.size() > 0) {
			Map map = (Map) lists.get(0);
			throw new BfpException("【" + vo.getRoom().getName() + "】房屋存在提交或有效的销售单【" + map.get("voucherId")
					+ "】,不可进行此销售单保存,请核实!");
		}

		// 附属房产添加判断
		Collection attaatLines = vo.getSubscribeAttachingRoom();
		// The same rule is applied to each attached room.
		if (attaatLines != null) {
			for (Iterator it = attaatLines.iterator(); it.hasNext();) {
				SubscribeAttachingRoomVO lt = (SubscribeAttachingRoomVO) it.next();
				String sql = "select fvoucherId voucherId from TSUBSCRIBEV " + "where (froom=?"
						+ " or fOid in (select p.foid from TSUBSCRIBEATTACHINGROOM l left join TSUBSCRIBEV p on p.fOid=l.fParent "
						+ "where p.fStatus in (2,3) and l.froom=? )) "
						+ "and foid<>? and fstatus in (2,3) and fsaleVoucherType>=?";
				lists = this.getBfpDao().findBySQLMap(sql,
						new Object[] { String.valueOf(lt.getRoom().getOid()), String.valueOf(lt.getRoom().getOid()),
								String.valueOf(vo.getOid()), vo.getSaleVoucherType() });
				if (lists.size() > 0) {
					Map map = (Map) lists.get(0);
					throw new BfpException("附属【" + lt.getRoom().getName() + "】房屋存在提交或有效的销售单【" + map.get("voucherId")
							+ "】,不可进行此销售单保存,请核实!");
				}
			}
		}

		//关于认购书和签约业务管理设置的代码块
		ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo
				.getProject().getOid());//得到关于楼盘的设置
		// roomAmount, taken next, is the sale room amount plus the side agreement amount and is
		// what the floor-price check compares.
		ProjectSaleParameterVO comSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);//得到关于公司的设置
		BigDecimal roomAmount = vo.getSaleRoomAmount().add(vo.getSideAgreementAmount());
		String sql = "";
		//校验销售单编号不允许重复
		if (vo.getVoucherID() != null) {
			// Voucher numbers must be unique within project, company and type among vouchers in
			// status 2, 3 or 8.
			sql = "select sub.foid oid from tsubscribev sub  where sub.fvoucherId=? "
					+ "and sub.fstatus in (2,3,8)  and sub.foid<>? "
					+ "and sub.fproject=? and sub.fcompanyOid=? "
					+ "and sub.fsaleVoucherType=?";
			List vouIds = this.getBfpDao().findBySQLMap(sql, new Object[] { vo.getVoucherID(),
					String.valueOf(vo.getOid()), String.valueOf(vo.getProject().getOid()),
					String.valueOf(vo.getCompany().getOid()), String.valueOf(vo.getSaleVoucherType()) });
			if (vouIds != null && !vouIds.isEmpty()) {
				throw new BfpException("销售单编号不允许重复，请核实！");
			}
		}
		// A sales description is required.
		if (StringUtils.isEmpty(vo.getSalesDesc())) {
			throw new BfpException("置业顾问不能为空，请核实！");
		}
		// The message names the date that is missing: subscription date for type 1, signing date
		// for type 2, and hand-over date for the rest.
		if (vo.getShouldHandleDate() == null) {
			String info = "";
			if (vo.getSaleVoucherType() == 1) {
				info = "应认购日期不能为空，请核实！";
			} else if (vo.getSaleVoucherType() == 2) {
				info = "应签约日期不能为空，请核实！";
			} else {
				info = "应交房日期不能为空，请核实！";
			}
			throw new BfpException(info);
		}
		if (vo.getSaleVoucherType() == 3 && vo.getPaymentMode() == null)
			throw new BfpException("付款方式不能为空，请核实！");
		// 校验房屋的其它非此单的生效销售单的存在
		if (vo.getRoom() != null) {
			RoomVO room = vo.getRoom();
			SaleOpporunityVO sale = vo.getSaleOpporunity();
			// Room status 1 and 3 block selling; further on, a contract is also refused on a room
			// whose status is not 6, 7 or 8 unless the company allows direct contracts or the
			// voucher came from that fixed source activity.
			if (room.getRoomStatus() == 1) {
				throw new BfpException(room.getName() + "-尚未推盘，请核实！");
			}
			if (room.getRoomStatus() == 3) {
				throw new BfpException(room.getName() + "-已保留，请核实！");
			}
			
			// A submitted house-choosing record by the same customer blocks the save too.
			sql = "select foid oid from tCentralizedChooseHouse where  fsaleOpporunity=? and froom=? and fstatus=2";
			List list = this.getBfpDao().findBySQLMap(sql,
					new Object[] { String.valueOf(sale.getOid()), String.valueOf(room.getOid()) });
			if (!(list == null || list.isEmpty())) {
				throw new BfpException(room.getName() + "-正在进行选房，请核实！");
			}
			// 添加 场景 可未报价先整
			if (!proSale.isUnPricingAllowSale() && BigDecimal.ZERO.compareTo(vo.getQuotedAmount()) == 0 && !"true".equals("" + vo.getAddInfo("_fromDataTransfer")) && vo.getOutID() == null){
				// Reached only when the project disallows unpriced sale, the quoted amount is
				// zero, and the voucher is neither transferred nor external (outID).
				throw new BfpException(room.getName() + "-尚未报价，不能销售，请核实！");
			}
			// Active locks (status 3) of the room held by other vouchers are checked one by one.
			sql = "select line.foid oid,flockType lockType,flockMan lockMain,flockVoucherOid lockVouher from tRoomLockLine line " +
					" where line.fparent=? and line.fstatus=3" + " and line.flockVoucherOid<>?";
			list = this.getBfpDao().findBySQLMap(sql,
					new Object[] { String.valueOf(room.getOid()), String.valueOf(vo.getOid()) });
			if (!(list == null || list.isEmpty())) {
				for (Iterator itr = list.iterator(); itr.hasNext();) {
					Map map = (Map) itr.next();
					Integer lockType = (Integer) map.get("lockType");
					String lockMain = (String) map.get("lockMain");
					String lockVouher = (String) map.get("lockVouher");
					// A lock passes only if it is type 1, held by the current staff member, and
					// belongs to this voucher or its source, or if it is type 3 and belongs to the
					// source. For example, a type 1 lock by another staff member throws.
					if ((lockType.intValue() != 1 && lockType.intValue() != 3)
							|| (lockType.intValue() == 1 && !lockMain.equals(this.getUser().getStaff().getOid()))
							|| (lockType.intValue() == 1 && !lockVouher.equals(vo.getOid()) && !lockVouher.equals(vo
									.getSrcVoucherOid()))
							|| (lockType.intValue() == 3 && !lockVouher.equals(vo.getSrcVoucherOid()))) {
						throw new BfpException(room.getName() + "-因为"
								+ RoomLockTypeCon.getNameByKey(Short.parseShort(lockType.toString())) + "而被锁定，不能销售，请核实！");
					}

				}

			}
			// 添加 场景 可未认购签数据 签约
			if (!comSale.isEnableDirectContract() && vo.getSaleVoucherType() == 3
					&& room.getRoomStatus() != 6
					&& room.getRoomStatus() != 7
					&& room.getRoomStatus() != 8
					&& !"921305201521795901".equals(vo.getSrcMActivityOid()))
				throw new BfpException(room.getName() + "-尚未认购，不允许签约，请核实！");
			// 是否已做主房屋进行销售，或者正在销售中
			sql = "select sub.fsaleVoucherType saleVoucherType,sub.fstatus status from tsubscribev sub "
					+ "where sub.fstatus in (2,3) " + " and sub.fSrcVoucherOid<>?"
					+ "  and sub.foid<>?" + " and sub.froom=?";
			// Other valid vouchers on the room as main room are checked, leaving out this one and
			// those that share its source oid.
			list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getSrcVoucherOid()),
					String.valueOf(vo.getOid()), String.valueOf(room.getOid()) });
			if (list != null && !list.isEmpty()) {
				for (Iterator itr = list.iterator(); itr.hasNext();) {
					Map map = (Map) itr.next();
					Integer saleVoucherType = (Integer) (map.get("saleVoucherType") == null ? 0 : map.get("saleVoucherType"));
					Integer status = (Integer) (map.get("status") == null ? 0 : map.get("status"));
					// Such a voucher blocks if its type is the same or higher, or if it is lower
					// but only submitted (status 2). For example, a contract over another valid
					// subscription passes, over a submitted one it does not.
					if (saleVoucherType >= vo.getSaleVoucherType() || 
							(saleVoucherType < vo.getSaleVoucherType() && status == 2))
						throw new BfpException(room.getName() + "-已经做为主房屋进行销售或正在销售中，请核实！");

				}
			}
			// 是否有做为附属房产进行销售
			sql = "select line.foid from tSubscribeAttachingRoom line left join tsubscribev sub on line.fparent=sub.foid" +
					" where sub.fstatus in (2,3) and sub.foid<>?" + " and line.froom=?";
			// Any submitted or valid voucher holding this room as an attached room blocks the
			// save.
			list = this.getBfpDao().findBySQLMap(sql,
					new Object[] { String.valueOf(vo.getOid()), String.valueOf(room.getOid()) });
			if (list != null && !list.isEmpty()) {
				throw new BfpException(room.getName() + "-已经做为附属房产进行销售，请核实！");
			}
			// 如果其他单据转过来的则不再进行此校验
			sql = "select  foid from tSaleTransaction  where fstatus=2"
					+ " and (froom=?"
					+ " or fnewRoom=?) and foid<>?";
			// A sale transaction in status 2 on this room (as old or new room) blocks the save
			// unless it is this voucher's source.
			list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(room.getOid()),
					String.valueOf(room.getOid()), String.valueOf(vo.getSrcVoucherOid()) });
			if (list != null && !list.isEmpty()) {
				throw new BfpException(room.getName() + "-正在进行销售变更申请，不允许修改，请核实！");
			}
			//关于网签字段的校验代码
			if (!comSale.isEnableNetSign()) {
				// Without net signing, a contract cannot change a room already in status 8.
				if (room.getRoomStatus() == 8
						&& vo.getSaleVoucherType() == 3)
					throw new BfpException(room.getName() + "-已经网签，不允许修改，请核实！");
			}
			//客户服务单状态查询语句
			sql = "select stuff((select ','+ST.fname from TCustomerServiceForm cs left "
					+ "join (SELECT * from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='"
					+ "7E2001131122659301" + "') st on st.fid=cs.FSERVICESTATUS  where "
					+ "fsalevoucher='" + vo.getOid() + "' and fStatus in (2,3) GROUP BY st.fname for xml path('')),1,1,'') name ";
			//校验折扣限额/折扣比例限额
			if (vo.getSaleVoucherType() != 1) {
				// Discounts apply only to types 2 and 3; a limit of zero means no limit.
				BigDecimal maxDisAmount = proSale.getMaxDiscountAmount();
				Collection coll = vo.getAddDiscountLine();
				// The sum covers lines not deleted, and a line with a discount name but no formula
				// gets the formula from its discount definition.
				if (coll != null && !coll.isEmpty()) {
					BigDecimal sumDis = BigDecimal.ZERO;
					for (Iterator itr = coll.iterator(); itr.hasNext();) {
						AddDiscountLineVO line = (AddDiscountLineVO) itr.next();
						if(line.getOprStatus() !=3){						
							sumDis = sumDis.add(line.getDiscountAmount());
							if (line.getDiscountName() != null) {
								if (line.getCalculFormula() == null || "".equals(line.getCalculFormula())) {
									line.setCalculFormula(line.getDiscountName().getCalculFormula());
								}
							}
						}
					}
					//折扣限额不为零时校验
					if (maxDisAmount .compareTo(BigDecimal.ZERO)!=0 && sumDis.compareTo(maxDisAmount) > 0)
						throw new BfpException(room.getName() + "-折扣金额超出了折扣限额" + maxDisAmount + "，请核实！");
				}
				// discount is the share of the quoted price the buyer pays, in percent (see
				// getCalDiscountSaleVoucherVO), so a value below the limit rate is too much
				// discount. For example, with a limit of 95, a discount of 93 throws.
				BigDecimal maxDisRate = proSale.getMaxDiscountRate();
				//折扣比例上限不为零，且折扣比例不为零
				if (maxDisRate.compareTo(BigDecimal.ZERO)!=0 && BigDecimal.ZERO.compareTo(vo.getDiscount())!=0 && (vo.getDiscount().compareTo(maxDisRate) < 0))
					throw new BfpException(room.getName() + "-折扣比例超出了折扣比率" + maxDisRate + "%，请核实！");

			}
			// 校验房屋底价
			if (vo.getRoom().getSpecialOffer() != Short.valueOf("1").shortValue()
					&& vo.getSaleVoucherType() != 1
					&& proSale.isRoomFloorAmountCheck() && roomAmount.compareTo(room.getRoomLowPrice()) < 0 &&
					!"true".equals("" + vo.getAddInfo("_fromDataTransfer")) && vo.getOutID() == null) {
				// “房屋成交总价【】低于房屋底价，请核实！”
				if (vo.getSaleVoucherType() == 2
						|| (vo.getSaleVoucherType() == 3 && vo.getSrcVoucherOid() == null))
					throw new BfpException(room.getName() + "房屋成交总价【" + roomAmount + "】低于房屋底价，请核实！");
				else if (vo.getSaleVoucherType() == 3 && !StringUtils.isEmpty(vo
						.getSrcVoucherOid()))
				{
					// The floor check applies to types 2 and 3 when the room is not a special
					// offer, the project checks floors, and the voucher is not transferred or
					// external. A subscription or a contract without source that is below the
					// floor throws at once; a contract with a source throws only if the source's
					// amount met the floor.
					SubscribeVVO sub = (SubscribeVVO) this.getBfpDao().findByPrimaryKey("SubscribeVVO",
							vo.getSrcVoucherOid());
					if (sub != null && sub.getSaleRoomAmount().compareTo(room.getRoomLowPrice()) >= 0)
						throw new BfpException(room.getName() + "房屋成交总价【" + roomAmount + "】低于房屋底价，请核实！");
				}
			}
			//若成交总价大于房屋备案价，不允许
			if (vo.getSaleVoucherType() != 1 && proSale.isEnableRecordPrice() && 
					vo.getSaleRoomAmount().compareTo(room.getRoomRecordAmount())>0) {
				// When record prices are enabled, a sale room amount above the room's record
				// amount is refused for types 2 and 3.
				throw new BfpException(room.getName()+"成交总价【"+vo.getSaleRoomAmount()+"】高于房屋备案价，请核实！");
			}
			// 校验客户应付定金
			if (vo.getSaleVoucherType() == 1
					&& vo.getShouldPayEarnestMoney().compareTo(BigDecimal.ZERO) < 0) {
				// Type 1 deposits and all totals, rates and prices must not be negative.
				throw new BfpException("应付订金不能小于0，请核实！");
			}

			// 校验 房屋总价、折扣比例
			if (vo.getSaleRoomAmount().compareTo(BigDecimal.ZERO) < 0) {
				// The sale room amount, discount, side agreement amount and fitting total are
				// checked in that order.
				throw new BfpException("房屋总价不能小于0，请核实！");
			}
			if (vo.getDiscount().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("折扣比例不能小于0，请核实！");
			}
			if (vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("补充协议总价小于0，请核实！");
			}
			if (vo.getFitmentTotalPrice().compareTo(BigDecimal.ZERO) < 0) {
				throw new BfpException("装修总价小于0，请核实！");
			}

			if ((vo.getSaleVoucherType() == 3 && vo.getPaymentMode() == null)) {
				throw new BfpException("付款方式 不允许为空，请核实！");
			}
			
			// 预约单转销售单校验
			if (vo.getRowNumberVoucherID() != null) {
			// A row number may lead to vouchers on one room only: a submitted or valid voucher
			// from it on a different room blocks the save.
			sql = "select sub.foid oid ,sub.fsaleVoucherType saleType from tSubscribev sub where sub.frowNumberVoucherID=?"
					+ " and sub.fstatus in (2,3)  and sub.froom<>?"
					+ " and foid<>?";
			list = this.getBfpDao().findBySQLMap(sql, new Object[] {
					String.valueOf(vo.getRowNumberVoucherID().getOid()), String.valueOf(room.getOid()),
					String.valueOf(vo.getOid()) });
			if (list != null && !list.isEmpty()) {
				for (Iterator itr = list.iterator(); itr.hasNext();) {
					Map map = (Map) itr.next();
					if (map.get("saleType") != null) {
						Integer saleType = (Integer) map.get("saleType");
						throw new BfpException("该客户预约单号" + vo.getRowNumberVoucherID().getVoucherID() + "的预约单已经转" + room.getName()
								+ "房屋的 " + SaleVoucherTypeCon.getName(Short.parseShort(saleType.toString())) + "单，请核实！");

					}
				}
					

			}
			}
		}
		//对已有的附属房屋做校验判断(尚未进行销售，或者不是正在进行销售)
		Collection<SubscribeAttachingRoomVO> attachs = vo.getSubscribeAttachingRoom();
		List list = null;
		// Each attached room must have a room unless the line is deleted, and must not be sold
		// elsewhere as a main or attached room.
		if(attachs !=null && !attachs.isEmpty()){
			for(SubscribeAttachingRoomVO att:attachs){
				if(att.getRoom() == null && att.getOprStatus() != 3)
						throw new BfpException("该房屋附属房产 房号不能为空，请核实！");
				// Main-room use is checked like the main room's own check, leaving out vouchers
				// that share this voucher's source.
				sql = "  select sub.foid oid from  tSubscribev sub where sub.fstatus in (2,3) and sub.fSrcVoucherOid<>?"
						+ "  and sub.froom=?"
						+ " and sub.foid<>?";

				list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getSrcVoucherOid()),
						String.valueOf(att.getRoom().getOid()), String.valueOf(vo.getOid()) });
				if (list != null && !list.isEmpty()) {
					throw new BfpException(att.getRoom().getName() + "，已经做为主房屋进行销售，请核实！");
				}
				// Counts other vouchers that list this room among their attached rooms.
				sql = "select sub.foid oid,sub.fsaleVoucherType saleType,sub.fstatus status from  tSubscribev sub where sub.fstatus in "
						+ "(2,3) and sub.fSrcVoucherOid<>?"
						+ " and sub.foid<>?"
						+ " and 0"
						+ "<>(select count(line.foid) from tSubscribeAttachingRoom line where line.fparent=sub.foid "
						+ "and line.froom=?) ";
				list = this.getBfpDao().findBySQLMap(sql, new Object[] { String.valueOf(vo.getSrcVoucherOid()),
						String.valueOf(vo.getOid()), String.valueOf(att.getRoom().getOid()) });
				if(list != null && !list.isEmpty())
				{
					for(Iterator itr = list.iterator();itr.hasNext();){
						Map map = (Map)itr.next();
						Integer saleType =(Integer) map.get("saleType");
						Integer status =(Integer)  map.get("status");
						// Blocks in the same way as the main-room rule: a same or higher type, or
						// a lower type still only submitted.
						if(saleType>=vo.getSaleVoucherType() || 
								( saleType< vo.getSaleVoucherType() && status== 2 ))
							throw new BfpException("房屋"+att.getRoom().getName()+"-已经做为附属房屋进行销售，请核实！");
					}				
				}
				
				// 附属房产低价校验
				if((vo.getSaleVoucherType() == 3 &&vo.getSrcVoucherOid() == null
					|| vo.getSaleVoucherType() == 2)
					&& proSale.isEnableAttachLowPriceManage()){
						// With attached-room floor management on, a subscription or a contract
						// without source must sell each attached room at or above its low price.
						if(att.getSubscribeMoney().compareTo(att.getRoom().getRoomLowPrice()) < 0 )
							throw new BfpException("附属房屋【"
								+ att.getRoom().getName() + "】成交总价 "
								+ att.getSubscribeMoney() + "元小于底价 "
							+ att.getRoom().getRoomLowPrice() + "元，请核实！");
				}
			}
		}
		// 已有的权益人的判断
		if (vo.getSaleVoucherType() == 2 ||
				vo.getSaleVoucherType() == 3 ||
				vo.getSaleVoucherType() == 1) {
			// These types need at least one owner line that is not deleted.
			Collection<PropertyOwnerLineVO> coll = vo.getPropertyOwnerLine();
			if (coll != null && !coll.isEmpty()) {
				// flag stays true while only deleted lines have been seen; it then triggers the
				// empty-list error.
				boolean flag = true;
				Map mapId = new HashMap();
				BigDecimal sumRate=BigDecimal.ZERO;
				CustomerDomain customerDomain = (CustomerDomain)getDomain("Customer");
				for (Iterator itr = coll.iterator(); itr.hasNext();) {
					PropertyOwnerLineVO line = (PropertyOwnerLineVO) itr.next();
					if(line.getOprStatus() !=3){
						flag = false;
						// Every active owner needs a mobile, which the customer domain then
						// checks.
						if (StringUtils.isEmpty(line.getMobile())) {
							throw new BfpException("手机号不允许为空，请核实！");
						}
						customerDomain.checkOfficeTel(line.getMobile());
						// 个人权益人：签约单或系统参数不允许为空时，身份证号必填
						if (line.getCustomerType() == 1 
								&& (StringUtils.isEmpty(line.getCertificate()))
								&& (vo.getSaleVoucherType() == 3 || "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty"))))
							throw new BfpException("权益人 " + line.getName() + " 身份证号不可空，请核实！");
						// Personal owners (type 1) need a certificate on contracts, or whenever
						// the parameter subCertificateidCanEmpty is "false".
						String ID = "";
						if (!StringUtils.isEmpty(line.getCertificate())) {
							// Certificates are tracked in mapId, so a second owner with the same
							// number throws.
							ID = (String) mapId.get(line.getCertificate());
							if(!StringUtils.isEmpty(ID)){
								throw new BfpException("权益人身份证号不允许重复，请核实！");
							}
							customerDomain.checkCertificateID(line.getCertificate());
							mapId.put(line.getCertificate(), line.getCertificate());
						}
						// "权益人名称不允许为空，请核实！";
						if (StringUtils.isEmpty(line.getName())) {
							throw new BfpException("权益人名称不允许为空，请核实！");
						}
						// Certificate type is required unless the voucher is transferred or
						// external.
						if (line.getCertificateType() == null && !"true".equals("" + vo.getAddInfo("_fromDataTransfer")) && vo.getOutID() == null) {
							throw new BfpException("权益人证件类型不允许为空，请核实！");
						}
						// Company owners (type 2) need a license and a legal person.
						if (line.getCustomerType() == 2) {
							if (StringUtils.isEmpty(line.getLicense()))
								throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
							if (StringUtils.isEmpty(line.getArtificialPerson()))
								throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
						}
						// Shares add up across active owners and must total exactly 100.
						sumRate=sumRate.add(line.getRate());
					}
				}
				if(flag)
					throw new BfpException("权益人列表不能为空，请核实！");
				else{
					// For example, shares of 60 and 40 pass, while 60 and 30 throw.
					if(sumRate.compareTo(new BigDecimal("100"))!=0){
						throw new BfpException("权益人的‘所占份额%’之和应该 =100，请核实！");
					}
					// 生成机会点描述
					Collection cs=CollectionUtils.fetch(coll,"oprStatus!=3");
					List ps=new ArrayList(cs);
					CollectionUtils.sort(ps,"index",false);
					String desc = CollectionUtils.toString(ps, "name");
					vo.setSaleOpporunityDesc(desc);
				      // 付款计划校验
				    checkPaymentPlan(vo); 
		
				}	
			} else {
				throw new BfpException("权益人列表不能为空，请核实！");
			}
		}

		// 置业顾问校验
		Collection sales = vo.getSubscribeSalesLine();
		// Sales lines not deleted must share 100 percent; every line, deleted or not, needs a
		// salesperson.
		BigDecimal rate = BigDecimal.ZERO;
		if (sales != null) {
			for (Iterator itr = sales.iterator(); itr.hasNext();) {
				SubscribeSalesLineVO salesLine = (SubscribeSalesLineVO) itr.next();
				if(salesLine.getOprStatus() !=3){
					rate = rate.add(salesLine.getRate());
				}
				// The message uses the voucher number, which can still be empty on a new voucher.
				if(salesLine.getSale()==null){
					throw new BfpException("【" + vo.getVoucherID()
							+ "】的置业顾问不能为空请核实，请核实！");
				}
			}
			// For example, 50 and 50 pass, while 50 and 40 give a sum of 90 and throw.
			if (rate.compareTo(new BigDecimal(100)) != 0)
				throw new BfpException("置业顾问的分单比例之和（" + rate + "）不等于100，请核实！");
		}
		
		// 二维码生成赋值
		if (StringUtils.isEmpty(vo.getQrCode())) {
			// A missing QR code is generated from the type's code; an existing one is checked
			// against customer and room.
			vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
		} else {
		   SaleQrCodeDomain domain = (SaleQrCodeDomain) getDomain("SaleQrCode");
		   domain.checkSaleQrCodeCustomerRoom(vo.getQrCode(), vo.getSaleOpporunity(), vo.getRoom(), vo);
		}
		
		// Sale info is filled in before the parent beforeSave runs.
		vo.autoWriteSaleInfo();
		super.beforeSave(voucherVO);
		// This check runs after the parent beforeSave: no active sales line may have a zero or
		// missing rate.
		List slists = CollectionUtils.fetch(vo.getSubscribeSalesLine(),"oprStatus!=3");
		if(slists != null){
			for(Iterator it= slists.iterator(); it.hasNext();) {
				SubscribeSalesLineVO s = (SubscribeSalesLineVO) it.next();
				if(s.getRate() == null || s.getRate().compareTo(BigDecimal.ZERO)==0)
					throw new BfpException("置业顾问分单比例不允许为0,请核实!");
			}
		}
	}

    protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
        // Only delegates to the parent; remove runs its own checks before calling super.remove.
        super.beforeRemove(valueObject);

    }

    protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
        super.afterRemove(tVoucher);

    }

    /**保存修改之前的老单据line
     * @param vo
     * @throws BfpException
     */
    public void saveOldLines(SubscribeVVO vo) throws BfpException {
         // Copies the current payment lines and buyer lines into the Old tables with
         // whetherContract false, which is what findSubscribevLineOldByParent and deleteOldLines
         // look for.
         Collection subscribeVLines = vo.getLine("subscribeVLine");
         if (subscribeVLines != null && !subscribeVLines.isEmpty()) {
             Iterator it = subscribeVLines.iterator();
             while (it.hasNext()) {
                 SubscribeVLineVO subline = (SubscribeVLineVO) it.next();
                 SubscribeVLineOldVO sublineold = copySubscribeVLineVONewSubscribeVLineOldVO(subline);
                 getBfpDao().insert(sublineold);

             }
         }
         // Buyer lines are copied in the same way as payment lines.
         Collection subscribeVBuyersLines = vo.getLine("subscribeVBuyersLine");
         if (subscribeVBuyersLines != null && !subscribeVBuyersLines.isEmpty()) {
             Iterator it = subscribeVBuyersLines.iterator();
             while (it.hasNext()) {
                 SubscribeVBuyersLineVO subuyersline = (SubscribeVBuyersLineVO) it.next();
                 SubscribeVBuyersLineOldVO subuyerslineold = copySubscribeVBuyersLineVONewSubscribeVBuyersLineOldVO(subuyersline);
                 getBfpDao().insert(subuyerslineold);

             }
         }

     }

     private   SubscribeVLineOldVO copySubscribeVLineVONewSubscribeVLineOldVO(SubscribeVLineVO subLinevo) throws BfpException {
         // Each copy gets its own oid, keeps the source line's oid in srcOid and stores the parent
         // as an oid string; the line needs a money name for its expense type.
         SubscribeVLineOldVO  newVO = new SubscribeVLineOldVO();
          newVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
          newVO.setAmount(subLinevo.getAmount());
          newVO.setCompany(subLinevo.getCompany());
          newVO.setCreateTime(subLinevo.getCreateTime());
          newVO.setCreator(subLinevo.getCreator());
          newVO.setIndex(subLinevo.getIndex());
          newVO.setInExpenseTyep(subLinevo.getMoneyName().getInExpenseType());
          newVO.setMoneyName(subLinevo.getMoneyName());
          newVO.setPayedAmount(subLinevo.getPayedAmount());
          newVO.setPlanDate(subLinevo.getPlanDate());
          newVO.setRemark(subLinevo.getRemark());
          newVO.setStatus(subLinevo.getStatus());
          newVO.setSubject(subLinevo.getSubject());
          newVO.setSubjectEntityMetaValue(subLinevo.getSubjectEntityMetaValue());
          newVO.setSubjectEntityOId(subLinevo.getSubjectEntityOId());
          newVO.setUnPaymentAmount(subLinevo.getUnPaymentAmount());
         // Parent is stored as the oid string, not as the object.
         newVO.setParent(subLinevo.getParent().getOid());
         newVO.setWhetherContract(false);
         newVO.setSrcOid(subLinevo.getOid());
         return newVO;

     }

     private   SubscribeVBuyersLineOldVO copySubscribeVBuyersLineVONewSubscribeVBuyersLineOldVO(SubscribeVBuyersLineVO line) throws BfpException {
         // Every buyer and deputy field is copied one to one, with a new oid and the source line's
         // oid in srcOid.
         SubscribeVBuyersLineOldVO newBuyer = new SubscribeVBuyersLineOldVO();
         newBuyer.setBuyer(line.getBuyer());
         newBuyer.setBuyerAddress(line.getBuyerAddress());
         newBuyer.setBuyerCertificate(line.getBuyerCertificate());
         newBuyer.setBuyerCertificateAddr(line.getBuyerCertificateAddr());
         newBuyer.setBuyerCertificateType(line.getBuyerCertificateType());
         newBuyer.setBuyerCountry(line.getBuyerCountry());
         newBuyer.setBuyerEmail(line.getBuyerEmail());
         newBuyer.setBuyerFax(line.getBuyerFax());
         newBuyer.setBuyerHomeTel(line.getBuyerHomeTel());
         newBuyer.setBuyerLinkTel(line.getBuyerLinkTel());
         newBuyer.setBuyerMobile(line.getBuyerMobile());
         newBuyer.setBuyerOfficeTel(line.getBuyerOfficeTel());
         newBuyer.setBuyerSex(line.getBuyerSex());
         newBuyer.setBuyerWorkUnit(line.getBuyerWorkUnit());
         newBuyer.setBuyerZipcode(line.getBuyerZipcode());
         newBuyer.setCompany(line.getCompany());
         newBuyer.setCreateTime(line.getCreateTime());
         newBuyer.setCreator(line.getCreator());
         newBuyer.setDeputy(line.getDeputy());
         newBuyer.setDeputyAddress(line.getDeputyAddress());
         newBuyer.setDeputyCertificate(line.getDeputyCertificate());
         newBuyer.setDeputyCertificateAddr(line.getDeputyCertificateAddr());
         newBuyer.setDeputyCertificateType(line.getDeputyCertificateType());
         newBuyer.setDeputyCountry(line.getDeputyCountry());
         newBuyer.setDeputyEmail(line.getDeputyEmail());
         newBuyer.setDeputyFax(line.getDeputyFax());
         newBuyer.setDeputyHomeTel(line.getDeputyHomeTel());
         newBuyer.setDeputyLinkTel(line.getDeputyLinkTel());
         newBuyer.setDeputyMobile(line.getDeputyMobile());
         newBuyer.setDeputyOfficeTel(line.getDeputyOfficeTel());
         newBuyer.setDeputySex(line.getDeputySex());
         newBuyer.setDeputyWorkUnit(line.getDeputyWorkUnit());
         newBuyer.setDeputyZipCode(line.getDeputyZipCode());
         newBuyer.setIndex(line.getIndex());
          newBuyer.setOid(ObjectIdGenerator.generateId(this.getConnection()));
         newBuyer.setParent(line.getParent().getOid());
         newBuyer.setWhetherContract(false);
         newBuyer.setSrcOid(line.getOid());
         return newBuyer;

     }

     public void deleteOldLines(SubscribeVVO sub) throws BfpException {
         // Both finders return null rather than an empty list, so the null checks here cover the
         // no-rows case.
         List<SubscribeVLineOldVO> list_sublineold = findSubscribevLineOldByParent(sub);
         if (list_sublineold != null && !list_sublineold.isEmpty()) {
           getBfpDao().delete(list_sublineold);
         }
         List<SubscribeVBuyersLineOldVO> list_subbuylineold = findSubscribeVBuyersLineOldByParent(sub);
         if (list_subbuylineold != null && !list_subbuylineold.isEmpty()) {
              getBfpDao().delete(list_subbuylineold);
         }
     }

     public List<SubscribeVLineOldVO> findSubscribevLineOldByParent (SubscribeVVO sub) throws SysException {
         // Selects the old payment lines of the voucher that belong neither to a contract nor to a
         // transaction; the parent is a bound parameter.
         StringBuilder hql = new StringBuilder(" from ").append(
                 SubscribeVLineOldVO.class.getSimpleName()).append(" ").append(
                 SubscribeVLineOldVO.class.getSimpleName())
                 .append(
                         " where ").append(SubscribeVLineOldVO.class.getSimpleName()).append(".whetherContract=false and ").
                         append(SubscribeVLineOldVO.class.getSimpleName()).append(".whetherTransaction=false  and ").append(SubscribeVLineOldVO.class.getSimpleName()).append(".parent = ? ")
                 ;
         List<SubscribeVLineOldVO> list = getBfpDao().findByHQL(hql.toString(),
                                                             new Object[] { sub.getOid() });
          // An empty result becomes null.
          if (list == null || list.isEmpty()) return null;
          return list;
     }

     public List<SubscribeVBuyersLineOldVO> findSubscribeVBuyersLineOldByParent (SubscribeVVO sub) throws SysException {
         StringBuilder hql = new StringBuilder(" from ").append(
                 SubscribeVBuyersLineOldVO.class.getSimpleName()).append(" ").append(
                 SubscribeVBuyersLineOldVO.class.getSimpleName())
                 .append(
                         " where ").append(SubscribeVBuyersLineOldVO.class.getSimpleName()).append(".whetherContract=false and ").
                         append(SubscribeVBuyersLineOldVO.class.getSimpleName()).append(".whetherTransaction=false and ").append(SubscribeVBuyersLineOldVO.class.getSimpleName()).append(".parent = ? ")
                 ;
         List<SubscribeVBuyersLineOldVO> list = getBfpDao().findByHQL(hql.toString(),
                                                             new Object[] { sub.getOid() });
          if (list == null || list.isEmpty()) return null;
          return list;
     }

    protected void updateSubscribeStatus(SubscribeVVO vo,
            short subscribeStatus) throws BfpException {

    }

    public Collection getSubscribesOnRoom(RoomVO room) throws BfpException {
        // Returns every voucher of the room, or null if there is none.
        Collection result = getBfpDao().findByProperty( new SubscribeVVO()
        .getMClassValueObjectCode(), "room", room);
        if (result == null || result.size() <= 0) return null;
        return result;
    }

    public SubscribeVVO findByRoom(RoomVO roomVO) throws BfpException {
    	// Takes the first valid (status 3) voucher of the room, or null.
    	List result = getBfpDao().findByProperties(new SubscribeVVO()
        .getMClassValueObjectCode(), new String[]{"room","status"},
        new Object[]{roomVO, new Short((short) 3)}, null,
        null, null);
        if (result == null || result.size() <= 0) return null;
        return (SubscribeVVO)result.get(0);
    }

    /**
     * The room's sale vouchers closed by a check-out (status 8, close type 5 退房), the latest closed first, or null when
     * there is none (as getSubscribesOnRoom answers): the refund voucher takes the first.
     */
    public List findCancelVByRoom(RoomVO roomVO) throws BfpException {
        // The room oid is bound, and the newest close date comes first.
        List result = getBfpDao().findByHQL("from SubscribeVVO vo where vo.room.oid = ? and vo.status = 8 and vo.closeType = 5 order by vo.closeDate desc",
                new Object[] { roomVO.getOid() });
        return result == null || result.isEmpty() ? null : result;
    }

    public void updateSubscribeStatus(short subscribeStatus, String oid)
            throws BfpException {

    }

    public void updatePayedAmount(SubscribeVVO vo) throws BfpException {
       //1. 更新计划付款行的已付款金额
        if (vo.getSubscribeVLine() == null || vo.getSubscribeVLine().isEmpty()) return;
        // Writes each payment line's payedAmount by primary key; a voucher without lines returns
        // at once.
        Iterator it = vo.getSubscribeVLine().iterator();
        while (it.hasNext()) {
            SubscribeVLineVO planVO = (SubscribeVLineVO)it.next();
            getBfpDao().updatePropertiesByPrimaryKey(new SubscribeVLineVO()
            .getMClassValueObjectCode(), new String[]{"payedAmount"},
            new Object[]{planVO.getPayedAmount()},planVO.getOid());
        }

    }

    /**
     * 计算计划签约量
     * @param projectVO
     * @param startContractDate
     * @param endContractDate
     * @return
     * @throws BfpException
     */
    public Object[] getPlanContactInfo(ProjectVO projectVO, //
                                    Date startContractDate, //
                                    Date endContractDate //
                                    )throws BfpException {
      try {
        // Missing dates default to 1980-01-01 and 2050-12-31, which counts all contracts; a parse
        // failure becomes a BfpException.
        startContractDate = startContractDate == null ? HDateTime.parseDate(
				"1980-01-01", "yyyy-MM-dd") : startContractDate;
				endContractDate = endContractDate == null ? HDateTime.parseDate(
				"2050-12-31", "yyyy-MM-dd") : endContractDate;
    } catch (Exception e) {
        e.printStackTrace();
        throw new BfpException(e.getMessage());
    }
    List temp = null;
    StringBuffer hql = new StringBuffer(
    "select count(*) from SubscribeVVO vo where vo.project=? and vo.subscribeStatus=?");
    // Equal dates use an equality test, otherwise an inclusive range; only subscribeStatus 2
    // counts.
    if (startContractDate.equals(endContractDate)) {
        hql.append(" and vo.contractDate=?");
        temp = getBfpDao().findByHQL(hql.toString(), new Object[] { projectVO,
                new Short((short) 2),startContractDate });
    } else {
        hql.append(" and vo.contractDate>=? and vo.contractDate<=?");
		temp = getBfpDao().findByHQL(
				hql.toString(),
				new Object[] { projectVO,
                new Short((short) 2),startContractDate, endContractDate });

    }
    // The count goes into a one-element array, and 0 when nothing was found.
    Object[] result = new Object[1];
  if (temp != null && temp.size() > 0) {
	 result[0] = ((Number) temp.get(0)).intValue();
	} else {
		result[0] = 0; // 没有找到
	}
      return result;
    }

    /**
     * 计算计划指定日期的签约量
     * @param projectVO
     * @param contractDate
     * @return
     * @throws BfpException
     */
    public Object[] getPlanContactInfo(ProjectVO projectVO,Date contractDate) throws BfpException {
        return getPlanContactInfo(projectVO,contractDate,contractDate);
    }


    /**
     * 默认工程项目在系统当前日期的签约信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public Object[] getPlanContactInfo(ProjectVO projectVO)throws BfpException  {
        return getPlanContactInfo(projectVO,new Date(System.currentTimeMillis()));
    }


    /**
     * 计算认购量
     * @param projectVO
     * @param startVoucherDate
     * @param endVoucherDate
     * @return
     * @throws BfpException
     */
    public Object[] getSubscribeVInfo(ProjectVO projectVO, //
                                    Date startVoucherDate, //
                                    Date endVoucherDate //
                                    )throws BfpException {
      try {
        // Same as getPlanContactInfo, but filtering on voucherDate instead of contractDate.
        startVoucherDate = startVoucherDate == null ? HDateTime.parseDate(
				"1980-01-01", "yyyy-MM-dd") : startVoucherDate;
				endVoucherDate = endVoucherDate == null ? HDateTime.parseDate(
				"2050-12-31", "yyyy-MM-dd") : endVoucherDate;
    } catch (Exception e) {
        e.printStackTrace();
        throw new BfpException(e.getMessage());
    }
    List temp = null;
    StringBuffer hql = new StringBuffer(
    "select count(*) from SubscribeVVO vo where vo.project=? and vo.subscribeStatus=?");
    // Equal dates use an equality test, otherwise an inclusive range.
    if (startVoucherDate.equals(endVoucherDate)) {
        hql.append(" and vo.voucherDate=?");
        temp = getBfpDao().findByHQL(hql.toString(), new Object[] { projectVO,
                new Short((short) 2),startVoucherDate });
    } else {
        hql.append(" and vo.voucherDate>=? and vo.voucherDate<=?");
		temp = getBfpDao().findByHQL(
				hql.toString(),
				new Object[] { projectVO,
                new Short((short) 2),startVoucherDate, endVoucherDate });

    }
    Object[] result = new Object[1];
  if (temp != null && temp.size() > 0) {
	 result[0] = ((Number) temp.get(0)).intValue();
	} else {
		result[0] = 0; // 没有找到
	}
      return result;
    }

    /**
     * 计算认购量
     * @param projectVO
     * @param voucherDate
     * @return
     * @throws BfpException
     */
    public  Object[] getSubscribeVInfo(ProjectVO projectVO,Date voucherDate) throws BfpException {
        return getSubscribeVInfo(projectVO,voucherDate,voucherDate);

    }

    /**
     * 默认工程项目在系统当前日期的认购信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public Object[] getSubscribeVInfo(ProjectVO projectVO) throws BfpException {
        return getSubscribeVInfo(projectVO, new Date(System.currentTimeMillis()));
    }


    /**
     * 计算超过开始日期到结束日期间的签约信息
     * @param projectVO
     * @param startExceedDate
     * @param endExceedDate
     * @return
     * @throws BfpException
     */
    public Object[] getExceedSubscribeInfo(ProjectVO projectVO, //
                                    Date startExceedDate, //
                                    Date endExceedDate //
                                    )throws BfpException  {
        // Counts exactly as getPlanContactInfo does.
        return getPlanContactInfo(projectVO,startExceedDate,endExceedDate);
    }


    /**
     * 计算超过指定日期的签约信息
     * @param projectVO
     * @param exceedDate
     * @return
     * @throws BfpException
     */
    public Object[] getExceedSubscribeInfo(ProjectVO projectVO,Date exceedDate)throws BfpException  {
        // A null start becomes 1980-01-01 in the delegate, so this counts contracts up to
        // exceedDate.
        return getExceedSubscribeInfo(projectVO,null,exceedDate);
    }

    /**
     * 默认到系统当前日期的超过签约信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public Object[] getExceedSubscribeInfo(ProjectVO projectVO)throws BfpException  {
        return getExceedSubscribeInfo(projectVO,new Date(System.currentTimeMillis()));
    }

    /**
     * 获取超期签约提醒信息
     * @param projectVO
     * @param startExceedDate
     * @param endExceedDate
     * @return
     * @throws BfpException
     */
    public List getExceedSubscribeAlert(ProjectVO projectVO,Date startExceedDate,Date endExceedDate) throws BfpException {
        try {
            // Same defaults as above; each row has oid, number, two dates, room code, customer
            // name and phone.
            startExceedDate = startExceedDate == null ? HDateTime.parseDate(
                    "1980-01-01", "yyyy-MM-dd") : startExceedDate;
            endExceedDate = endExceedDate == null ? HDateTime.parseDate(
                    "2050-12-31", "yyyy-MM-dd") : endExceedDate;
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage());
        }
        List temp = null;
        StringBuffer hql = new StringBuffer(
                "select vo.oid,vo.voucherID,vo.voucherDate,vo.contractDate,vo.room.code,vo.customer.name,vo.customer.linkTel from SubscribeVVO vo where vo.project=? and vo.subscribeStatus=?");
        if (startExceedDate.equals(endExceedDate)) {
            hql.append(" and vo.contractDate=?");
            temp = getBfpDao().findByHQL(hql.toString(), new Object[] { projectVO,
                    new Short((short) 2),startExceedDate });
        } else {
            hql.append(" and vo.contractDate>=? and vo.contractDate<=?");
            temp = getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO,
                    new Short((short) 2),startExceedDate, endExceedDate });

        }
       if (temp != null && temp.size() > 0) {
           List result = new ArrayList();
           for (int i = 0; i < temp.size() ;i++) {
               Object[] values = (Object[]) temp.get(i);
               String alterContent = null;
               // Builds one alert text per voucher from columns 1 to 6; the dates are formatted as
               // yyyy-MM-dd.
               alterContent = new StringBuilder("认购单号:")
               .append(values[1])
               .append(",")
               .append("认购日期:")
               .append(HDateTime.format((Date)values[2],"yyyy-MM-dd"))
               .append(",")
               .append("计划签约日期:")
               .append(HDateTime.format((Date)values[3],"yyyy-MM-dd"))
               .append(",")
               .append("房号:")
               .append(values[4])
               .append(",")
               .append("客户:")
               .append(values[5])
               .append(",")
               .append("联系电话:")
               .append(values[6]).toString();
               // Each alert is a pair: the voucher oid and its text; no rows gives null.
               Object[] alertValue = new Object[2];
               alertValue[0] = values[0];
               alertValue[1] = alterContent;
               result.add(alertValue);
           }
    	    return result;
    	} else {
    		return null; // 没有找到
    	}

    }

    /**
     * 获取超期签约提醒信息
     * @param projectVO
     * @param exceedDate
     * @return
     * @throws BfpException
     */
    public List getExceedSubscribeAlert(ProjectVO projectVO,Date exceedDate) throws BfpException {
        return getExceedSubscribeAlert(projectVO,null,exceedDate);
    }

    /**
     * 默认工程项目到系统日期截止的超期签约提醒信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public List getExceedSubscribeAlert(ProjectVO projectVO) throws BfpException {
        return getExceedSubscribeAlert(projectVO,new Date(System.currentTimeMillis()));
    }

    public SubscribeVVO findSubscribeVByRoom(RoomVO roomVO)
				throws BfpException {
			return findByRoom(roomVO);
		}

	private SubscribeVVO setVoucherSubject(SubscribeVVO vo) {
		// Lines with a subject get its oid and the meta value ProjectAccountLineVO, so the subject
		// can be looked up by entity type and oid.
		Collection lines = vo.getLine("subscribeVLine");
		if (lines == null || lines.isEmpty())
			return vo;
		SubscribeVLineVO line;
		ProjectAccountLineVO subject;
		for (Iterator it = lines.iterator(); it.hasNext();) {
			line = (SubscribeVLineVO) it.next();
			subject = line.getSubject();
			if (subject != null) {
				// Lines without a subject are left as they are.
				line.setSubjectEntityMetaValue("ProjectAccountLineVO");
				line.setSubjectEntityOId(subject.getOid());
			}
		}
		return vo;
	}

	private ServiceComeGoBookVO constructNewServiceComeGoBookVO(ServiceComeGoBookVO vo) throws BfpException {
    	ServiceComeGoBookVO newVO = new ServiceComeGoBookVO();
  	  	// Makes a deep copy through Java serialization, so every object reachable from vo must be
  	  	// Serializable.
  	  	ByteArrayOutputStream baos = new ByteArrayOutputStream();
  	  	try {
  	        ObjectOutputStream oos = new ObjectOutputStream(baos);
  	        oos.writeObject(vo);
  	        oos.close();
  	        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
  	        ObjectInputStream ois = new ObjectInputStream(bais);
			// Any failure becomes a BfpException without a message; the stack trace is printed
			// first.
			newVO = (ServiceComeGoBookVO)ois.readObject();
			ois.close();
  	    } catch (Exception e) {
  	        e.printStackTrace();
  	        throw new BfpException();
  	    }
  	    
  	    return newVO;
    }
	
	
	public String findMoneynameByRoomProPayMode(CompanyVO company, ProjectVO project, PropertyTypeVO propertyType, PaymentModeVO paymentMode, String type) throws BfpException {
		
		
		// The property-type and payment-mode filters are added only when those arguments are
		// given; company and project always apply.
		String sql = "select sf.fmoneyName from tSaleFundItem sf inner join TSaleFundItemBuildingKindRel bk on sf.foid=bk.fSaleFundItemOid inner join TSaleFundItemPaymentModeRel pm on sf.foid=pm.fSaleFundItemOid where sf.fcompanyOid='"+sqlText(company.getOid())+"'" +
				" and sf.fproject='"+sqlText(project.getOid())+"'";
		if(propertyType!=null){
			sql +=(" and bk.fbuildingKindOid='"+sqlText(propertyType.getOid())+"'");
		}
		if(paymentMode!=null){
			sql +=(" and pm.fpaymentModeOid='"+sqlText(paymentMode.getOid())+"'");
		}
		List list = getBfpDao().findBySQL(sql);
		String oids = "";
		// Each row is a list whose first value is a money name oid.
		for(int i=0;i<list.size();i++){
			List list2 = (List)list.get(i);
			if(list2!=null &&list2.isEmpty()==false){
				String oid ="";
				oid =(String) list2.get(0);
				// Only oids whose trimmed length is 18 are kept; each is quoted and followed by a
				// comma.
				if(StringUtils.isEmpty(oid)==false && oid.trim().length()==18){
					//只保留18位的oid
					oids += "'"+oid+"',";
				}
			}
		}
		// The trailing comma is cut, so two oids give 'a','b', ready for an IN list; no match
		// gives the empty string.
		if(oids.lastIndexOf(",")>-1){//去掉最后一个逗号
			oids = oids.substring(0, oids.length()-1);
		}
		return oids;
	}
	
	/**
	 * 是否为重复认购。
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	public boolean isRepeateSubscribe(SubscribeVVO vo) throws BfpException
	{
		boolean isRepeate = false;
		CompanyVO company = vo.getCompany();
		RoomVO room = vo.getRoom();
		SaleOpporunityVO customer = vo.getSaleOpporunity();
		
		// Counts vouchers of the same company, room and opportunity in status 1, 2 or 3.
		String sql ="select count(foid) from tSubscribeV where fcompanyOid='"+sqlText(company.getOid())+"'"+
					" and froom='"+sqlText(room.getOid())+"'"+
					" and FSaleOpporunity='"+sqlText(customer.getOid())+"'"+
					" and (fstatus=1 or fstatus=2 or fstatus=3)";
		// The voucher itself is excluded only when its oid is 18 characters long.
		if(vo.getOid()!=null&&vo.getOid().trim().length()==18){
			sql +=(" and foid!='"+sqlText(vo.getOid())+"'");
		}
		List list = getBfpDao().findBySQL(sql);
		if(list!=null&&list.isEmpty() ==false)
		{
			List list2 = (List)list.get(0);
			if(list2!=null && list2.isEmpty()==false)
			{
				int tmp = ((Number)list2.get(0)).intValue();
				if(tmp >0)
				{
					isRepeate =true;
				}
			}
		}
		return isRepeate;
	}
	
	public BigDecimal getgetPaymentByLineObj(String activityCode,String mclassOid,String lineOid)throws BfpException{
		
		BigDecimal payment=BigDecimal.ZERO;
		
		// Reads fhavePayment of the first ledger row for this activity, class and line; zero when
		// none.
		String sql ="select fhavePayment from tservicecomegobook where fmclassOid='"+sqlText(activityCode)+"'"+
					" and fmclassNameOid='"+sqlText(mclassOid)+"'"+
					" and fmclassLineOid='"+sqlText(lineOid)+"'";
		List list=getBfpDao().findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			List list2 =(List)list.get(0);
			if(list2!=null&&!list2.isEmpty()){
				
				// The value is cast to BigDecimal without conversion.
				payment=(BigDecimal) list2.get(0);
			}
		}
		return payment;
	}
	public void delBillByLineObj(String activityCode,String mclassOid,String lineOid)throws SysException{
		
		// Deletes the ledger rows of that activity, class and line, with bound values.
		String sql="delete from tservicecomegobook where fmclassOid=? and fmclassNameOid=? and fmclassLineOid=?";
		
		getBfpDao().executeBySQL(sql, new Object[]{activityCode,mclassOid,lineOid});
	 }

	public List findhavePayments(List datas) throws BfpException {
		// Walks each voucher's payment lines and queries their paid amounts; the list it was given
		// is returned.
		for(int i=0;i<datas.size();i++){
		SubscribeVVO vo = (SubscribeVVO) datas.get(i);
		BigDecimal havePayedAmount=BigDecimal.ZERO;
		if(vo!=null && vo.getOid()!=null && !"".equals(vo.getOid())){
			String hql = "select vo.oid,vo.parent from SubscribeVLineVO vo where vo.parent.oid = ?";
			List list = getBfpDao().findByHQL(hql,new Object[]{vo.getOid()});
			 if(list!=null&&!list.isEmpty()){

				 for(Object o : list){
					 Object[] obj= (Object[])o;
					 if(obj[0]!=null&&!"".equals(obj[0].toString())){
					 
						 havePayedAmount=havePayedAmount.add(calPayedAmount(vo.getOid(),obj[0].toString(),"A_SubScribeV"));
					 }
				 }
			}
		}
		}
		return datas;
	}
	
	private MeasureHouseAreaDomain getMeasureHouseAreaDomain() throws BfpException {
		return (MeasureHouseAreaDomain) getDomain(new MeasureHouseAreaVO().getMClassCode());
	}

	public SubscribeVVO getSubscribevLines(SubscribeVVO vo, int type)throws BfpException{
		
		if(vo!=null){
			
			// Each payment line gets its paid and unpaid amounts; on an edited voucher (oprStatus
			// 2) lines not marked 删除 become 修改.
			Collection lines=vo.getLine("subscribeVLine");
			if(lines!=null&&!lines.isEmpty()){
				
				for(Iterator it=lines.iterator();it.hasNext();){
					
					SubscribeVLineVO line=(SubscribeVLineVO)it.next();
					// Edit marks are set only on vouchers being edited.
					if(vo.getOprStatus()==2){
						//如果是编辑状态修改明细状态
						if(!"删除".equals(line.getEditStatus())){
							
							line.setEditStatus("修改");
						}
					}
					if(line!=null&&line.getAmount()!=null){
						
						// Paid comes from calPayedAmount and unpaid is amount minus paid; for
						// example, 100000 and 30000 give 70000.
						line.setPayedAmount(calPayedAmount(vo.getOid(), line.getOid(), "A_SubScribeV"));
						line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
					}
				}
			}
			// For type 2 with a room, the measuring lines are rebuilt from the room's measurement
			// records.
			if (type == 2  && vo.getRoom() != null)
			{
				Collection roomMlines = new HashSet();
				List<MeasureHouseAreaVO> list = getMeasureHouseAreaDomain().findMeasureHouseAreaByRoom(vo.getRoom());
				if(list!=null && !list.isEmpty() && list.size()>0){
					for(MeasureHouseAreaVO measure : list){
						RoomSMeasureHouseAreaLineVO measureline= new RoomSMeasureHouseAreaLineVO();
						if(measure!=null){
							// Planned areas come from the measured room, measured areas and
							// differences from the record, with zero for missing values.
							measureline.setMeasureDate(measure.getMeasureDate()==null ? null : measure.getMeasureDate());
							measureline.setMeasureRoom(measure.getRoom()==null ? null : measure.getRoom());
							measureline.setBuildArea(measure.getRoom().getBuildArea()==null ? BigDecimal.ZERO : measure.getRoom().getBuildArea());
							measureline.setInnerArea(measure.getRoom().getInnerArea()==null ? BigDecimal.ZERO : measure.getRoom().getInnerArea());
							measureline.setMeasureBuildArea(measure.getMeasureBuildArea()==null ? BigDecimal.ZERO : measure.getMeasureBuildArea());
							// The measured inner area is set next to the measured build area.
							measureline.setMeasureInnerArea(measure.getMeasureInnerArea()==null ? BigDecimal.ZERO : measure.getMeasureInnerArea());
							measureline.setAreaError(measure.getAreaError()==null ? BigDecimal.ZERO : measure.getAreaError());
							measureline.setDifferencePrice(measure.getDifferencePrice()== null ? BigDecimal.ZERO:measure.getDifferencePrice());
							roomMlines.add(measureline);
						}
					}
				}
				vo.setRoomSMeasureHouseAreaLine(roomMlines);
			}
		}
		return vo;
	}
	
	/**
	 * 计算已收款
	 * @param oid
	 * @param lineOid
	 * @param type
	 * @return
	 * @throws BfpException
	 */
	@Override
	public BigDecimal calPayedAmount(String oid, String lineOid,String type) throws BfpException {
		BigDecimal payedAmount = BigDecimal.ZERO;
		// Empty oids give zero; oid itself is not used in the query, only type and lineOid.
		if(oid!=null && lineOid!=null && !oid.trim().equals("") && !lineOid.trim().equals("")){
			String hql = "select vo.oid,vo.havePayment from ServiceComeGoBookVO vo where vo.mclassOid=? and vo.mclassLineOid=?";

			// Ledger rows are matched by the class oid passed as type and the line oid.
			List list = getBfpDao().findByHQL(hql, new Object[] {type, lineOid});
			if (list != null && !list.isEmpty()) {
				for (Object O : list) {
					{
						Object[] obj = (Object[]) O;
					if(obj[1]!=null && !"".equals(obj[1])){
	
						// Each row overwrites the value, so the result is the last row's non-empty
						// havePayment.
						payedAmount = new BigDecimal(obj[1].toString());
					}
				}
			}
		}
	}
		return payedAmount;
	}
	/**
	 * 锁定房间
	 * @param vo
	 * @throws BfpException
	 */
	public void lockRoom(RoomVO vo) throws BfpException{
	
		// Reads the company-level sale parameter stored under the oid _DefaultCompanyOId in status
		// 3.
		String hql="from ProjectSaleParameterVO vo where vo.project is null and vo.company.oid=? and vo.status=?";
		String companyOid = "_DefaultCompanyOId";
		List list = getBfpDao().findByHQL(hql, new Object[]{companyOid,Short.valueOf((short) 3)});
		if(list!=null && list.size()>0){
			ProjectSaleParameterVO parameter=(ProjectSaleParameterVO) list.get(0);
			// Locks the room with the current time only when roomLocakTime is above zero.
			if(parameter!=null && parameter.getRoomLocakTime()>0){
				getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(), 
						new String[]{"isLock","lockTime"}, new Object[]{true,new Timestamp(System.currentTimeMillis())},
						vo.getOid());
			}
		}
	}
	public void unLockRoom(RoomVO vo) throws BfpException{
	
		// A null room is ignored.
		if(vo==null){
			return ;
		}
		String hql="from ProjectSaleParameterVO vo where vo.project is null and vo.company.oid=? and vo.status=?";
		String companyOid = "_DefaultCompanyOId";
		List list = getBfpDao().findByHQL(hql, new Object[]{companyOid,Short.valueOf((short) 3)});
		if(list!=null && list.size()>0){
			ProjectSaleParameterVO parameter=(ProjectSaleParameterVO) list.get(0);
			// The lock is cleared under the same parameter condition as lockRoom.
			if(parameter!=null && parameter.getRoomLocakTime()>0){
				getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(), 
						new String[]{"isLock","lockTime"}, new Object[]{false,null},
						vo.getOid());
			}
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		SubscribeVVO vo = (SubscribeVVO)valueObject;
		//附件保存
		if(vo.getOprStatus() == 1){
		// On new vouchers, attachments marked deleted are dropped from the collection and the rest
		// get a generated oid.
		Collection attachments = vo.getAttachments();
			if(attachments !=null){
				Iterator it= attachments.iterator();
				while(it.hasNext()){
					AttachmentVO atta =(AttachmentVO)it.next();
					if(atta.getOprStatus() ==3){
						it.remove();
					}else{
					// StringUtils.gennerateCode supplies each attachment's oid.
					atta.setOid(StringUtils.gennerateCode());
					}
				}
			}
		}
		
		//新增单据，增加历史认购金额
		if(vo.getOprStatus() == 1){
			// A new contract made from an A_SubscribeV records the source's payment plan and
			// amount.
			if(vo.getRoom()!=null&&vo.getSaleOpporunity()!=null){
				if("A_SubscribeV".equals(vo.getSrcMClassOid())){
				if(vo.getSrcVoucherOid()!=null){
					if(vo.getSaleVoucherType()==3){
						// The plan is copied only once per source: if the source already has
						// history lines, nothing is copied again.
						List lists=getBfpDao().findBySQL("select foid oid from TSubscribeVhistoryLine where fparent='"+sqlText(vo.getSrcVoucherOid())+"'");
						if(lists==null||lists.isEmpty()){
			
						try {
							// Copies the room's TSalePayPlan rows into TSubscribeVhistoryLine
							// under the source's oid, with the paid amount in funPayAmount; cancel
							// rebuilds the plan from these rows. A failure is printed and the save
							// goes on.
							getBfpDao().executeBySQL("INSERT INTO TSubscribeVhistoryLine ([fOid], [FPLANDATE], [FAMOUNT], [FLATEFEE], [fSrcVoucherLineOid], [fUsedQty], [fId], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid], [FREMARK], [fmoneyName], [fsubject], [FEDITSTATUS], [FareaDifferenceMark], [fsaleOpporunity], [froom], [fbank], [fyear], [fproject], [fperiods], [fparent],[freplaceMoney], [ffirstPay],[funPayAmount]) " +
									"select fOid, FPLANDATE, FAMOUNT, FLATEFEE, fSrcVoucherLineOid, fUsedQty, fId, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, FREMARK, fmoneyName, fsubject, FEDITSTATUS, FareaDifferenceMark, fsaleOpporunity, froom, fbank, fyear, fproject, fperiods, ?, '0','0',fpayedAmount " +
									"from TSalePayPlan where froom=? and fsaleOpporunity=?", new Object[]{vo.getSrcVoucherOid(), vo.getRoom().getOid(), vo.getSaleOpporunity().getOid()});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
						// historySubsAmount is set to the source's sale room amount.
						lists=getBfpDao().findBySQL("select FsaleRoomAmount as saleRoomAmount from TSUBSCRIBEV where fOid='"+sqlText(vo.getSrcVoucherOid())+"'");
						if(lists!=null&&!lists.isEmpty()){
							List list2=(List)lists.get(0);
							if(list2!=null&&!list2.isEmpty()){
								BigDecimal historySubsAmount=(BigDecimal) list2.get(0);
								vo.setHistorySubsAmount(historySubsAmount);
							}
						}
					}
				}
	
			}
		}
		} 	
		//房间地价
		if(vo.getRoom()!=null){
			// A missing or zero floor amount takes the room's low price, for the main room and for
			// every attached room.
			if(vo.getRoomFloorAmount()==null||vo.getRoomFloorAmount().compareTo(BigDecimal.ZERO)==0){
				vo.setRoomFloorAmount(vo.getRoom().getRoomLowPrice());
			}
		}
		//附属房间地价
		Collection lines=vo.getSubscribeAttachingRoom();
		if(lines!=null){
			Iterator it=lines.iterator();
			while(it.hasNext()){
				SubscribeAttachingRoomVO item=(SubscribeAttachingRoomVO) it.next();
				// Attached rooms that already have a non-zero floor amount keep it.
				if(item.getRoomFloorAmount()!=null&&item.getRoomFloorAmount().compareTo(BigDecimal.ZERO)!=0){
					continue;
				}else{
					item.setRoomFloorAmount(item.getRoom().getRoomLowPrice());
				}
			}
		}
		
		//同步明细行的客户、房间、公司和项目
		if(vo.getSubscribeVLine()!=null){
			// Without a description, the owner names fill it.
			if( StringUtils.isEmpty(vo.getSaleOpporunityDesc())){
				//更新客户资源业主名称
				vo.setSaleOpporunityDesc(CollectionUtils.toString(vo.getPropertyOwnerLine(), "name"));
			}
			
			Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
			for (SubscribeVLineVO line : coll) {
				// Every payment line gets the header's description, room, opportunity, company and
				// project with status 3; lines marked 删除 become deletions.
				line.setSaleOpporunityDesc(vo.getSaleOpporunityDesc());
				line.setRoom(vo.getRoom());
				line.setSaleOpporunity(vo.getSaleOpporunity());
				line.setCompany(vo.getCompany());
				line.setStatus((short) 3);
				line.setProject((ProjectVO)vo.getProject());
				if("删除".equals(line.getEditStatus())){
					line.setOprStatus((short) 3);
				}
			}
		}
		
		// A type 1 voucher has a single deposit line: existing lines are updated to the deposit
		// amount and date, or one line is created.
		if(vo.getSaleVoucherType() == 1){//订房，增加付款明细
			Collection<SubscribeVLineVO> colls=vo.getSubscribeVLine();
			if(colls!=null&&!colls.isEmpty()){
				
				//UPDATE
				for(SubscribeVLineVO line:colls){
					
					// Existing lines are forced to oprStatus 2 with the voucher date and the
					// deposit amount.
					line.setOprStatus((short) 2);
					line.setCompany(vo.getCompany());
					line.setProject((ProjectVO)vo.getProject());
					line.setPlanDate(vo.getVoucherDate());
					line.setAmount(vo.getShouldPayEarnestMoney());
					line.setSaleOpporunity(vo.getSaleOpporunity());
				}
			}else{
			// The new line has index 1, period 1 and the deposit amount, and the money name is
			// looked up below.
			Set set = new LinkedHashSet();
			SubscribeVLineVO line = new SubscribeVLineVO();
			line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			line.setOprStatus((short) 1);
			line.setStatus((short) 3);
			line.setSaleOpporunity(vo.getSaleOpporunity());
			line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			line.setIndex(1);
			line.setPeriods("1");
			line.setParent(vo);
			line.setProject((ProjectVO)vo.getProject());
			line.setRoom(vo.getRoom());
			line.setPlanDate(vo.getVoucherDate());
			line.setAmount(vo.getShouldPayEarnestMoney());
			line.setCompany(vo.getCompany());
			
			// The money name named 订金 with property 81 is preferred; failing that, any money name
			// of property 81.
			String hql = "from MoneyNameVO where status=3 and name='订金' and inExpenseType=2 and inExpenseProperty=81";
			
			List list = getBfpDao().findByHQL(hql);
			if(list == null || list.isEmpty()){
				hql = "from MoneyNameVO where status=3 and inExpenseType=2 and inExpenseProperty=81";
				list = getBfpDao().findByHQL(hql);
			}
			// With neither found the save stops with an error.
			if(list == null || list.isEmpty()){
				throw new BfpException("基础数据(款项名称)缺少收支为定金的款项名称,请核实!");
			}else{
				MoneyNameVO mn = (MoneyNameVO)list.get(0);
				line.setMoneyName(mn);
			}
			
			set.add(line);
			vo.setSubscribeVLine(set);
			}
			//业主联系人(房间维度)
			this.intoPropertyOwnerLineBySale(vo);
		}
		// The voucher number goes into addInfo before the parent save; beforeSave uses it to
		// restore the number on data transfer.
		vo.setAddInfo("voucherId",vo.getVoucherID());
		// After the parent save, TSALEPAYPLAN paid amounts are synced from TSALEPAYPLAN_VIEW
		// wherever they differ; the statement has no filter, so it touches every plan row that
		// differs.
		vo = (SubscribeVVO)super.save(valueObject);
		
		//重新刷新计划收款明细的已收款
		getBfpDao().executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and (spn.fpayedAmount<>spvn.fpayedAmount or spn.fpayedAmount is null)", null);
		
		return vo;
	}
	
	private static String sqlText(Object value) {
		// Null stays null; otherwise quotes are doubled, as in escapeLiteral.
		return value == null ? null : value.toString().replace("'", "''");
	}

    /**
     * 生成一条已缴小定订金抵款的付款计划行
     */
    
    private SubscribeVLineVO createNewSubscribeVLineVO(SubscribeVVO vo,BigDecimal amount){
      SaleFundItemVO sfVO = null;
      // A failed fund-item lookup is printed and leaves sfVO null.
      try{
      sfVO = SaleManagementUtils.findSaleFundItemByProject((ProjectVO)vo.getProject());
      }catch(Exception e){
        e.printStackTrace();
      }
      SubscribeVLineVO line = new SubscribeVLineVO();
      try{
      line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
      }catch(BfpException e){
        e.printStackTrace();
      }
      line.setOprStatus((short) 1);
      line.setAmount(amount);
      line.setCompany(vo.getCompany());
      line.setCreateTime(vo.getCreateTime());
      line.setCreator(vo.getCreator());
      // The index is past both the count of active lines and their highest index. For example,
      // active indexes 1, 2 and 5 give 6.
      int idx = 1;
      Collection lines = vo.getLine("subscribeVLine");
      if (lines != null) {
          Iterator it = lines.iterator();
          while (it.hasNext()) {
              IDetailValueObject valueObject = (IDetailValueObject) it.next();

              // 将不会被提交的value object略过
              if (valueObject.getOprStatus() != 3) {
                  idx++;
                  // Lines marked deleted are not counted.
                  if (valueObject.getIndex() >= idx) {
                      idx = valueObject.getIndex() + 1;
                  }
              }
          }
      }
      line.setIndex(idx);
      // The line is built as a new deposit-offset line with type 80, nothing paid, the whole
      // amount unpaid and edit status 新增.
      line.setInExpenseTyep((short) 80);
      line.setMoneyName(sfVO.getMoneyName());
      line.setParent(vo);
      line.setPayedAmount(BigDecimal.ZERO);
      line.setPlanDate(vo.getVoucherDate());
      line.setRemark("已缴小定订金抵款");
      line.setStatus((short) 3);
      line.setSubject(sfVO.getSubject());
      if(line.getSubject()!=null){
    	  line.setSubjectEntityMetaValue("ProjectAccountLineVO");
          line.setSubjectEntityOId(line.getSubject().getOid());
      }
      // The subject's meta fields are set as in setVoucherSubject.
      line.setEditStatus("新增");
      //未缴款金额
      line.setUnPaymentAmount(amount);
      return line;
    }
    
  @Override
  public void checkRelation(IBfpValueObject valueObject) throws BfpException {
    // Relations are checked only when deleting.
    if(valueObject.getOprStatus() ==3 ){
    super.checkRelation(valueObject);
    }
  }

  public boolean findSaleContractbySubOid(String subOid) throws BfpException{
    // True when a valid (status 3) sale contract references this subscription.
    String strSql="select * from TSALECONTRACT where FSUBSCRIBEV='"+String.valueOf(subOid).replace("'", "''")+"' and fStatus=3";
   java.util.List list=this.getBfpDao().findBySQL(strSql);
   if(list.size()==0)
   {
     return false;
   }
    
    return true;
  }
  
	public void checkOldOpporunity(SaleOpporunityVO sale,int planVoucher, String oid) throws BfpException {

		// Quotes in both oids are doubled; each query leaves out the given oid.
		String saleOid = String.valueOf(sale.getOid()).replace("'", "''");
		String excludedOid = String.valueOf(oid).replace("'", "''");
		String hql = "select foid from TsaleContract where fstatus=3 and  fsaleOpporunity="
				+ "'" + saleOid + "'" + " and foid <> '" + excludedOid + "'";
		java.util.List list = this.getBfpDao().findBySQL(hql);
		// Checks from the highest phase down and stops at the first hit: contract 6, valid voucher
		// 5, booking 4, row number 3, qualifying trace 2, otherwise 1.
		if (list != null && !list.isEmpty()) {
			sale.setOpporunitySalePhase((short) 6);
			return;
		} 
        hql="select foid from tSubscribeV where fstatus=3 and  fsaleOpporunity="+"'"+saleOid+"'"+"  and foid <> '"+excludedOid+"'" ;
        list=this.getBfpDao().findBySQL(hql);
        if(list!=null&&!list.isEmpty()){
          sale.setOpporunitySalePhase((short)5);
          return ;
        }
        hql = "select foid from tBookingVoucher where fstatus=3 and  fsaleOpporunity="
				+ "'" + saleOid + "'" + "  and foid <> '" + excludedOid + "'";
		list = this.getBfpDao().findBySQL(hql);
		if (list != null && !list.isEmpty()) {
			sale.setOpporunitySalePhase((short) 4);
			return;
		}
        hql="select foid from tRowNumber where fstatus=3 and  fcustomer="+"'"+saleOid+"'"+"  and foid <> '"+excludedOid+"'" ;
        list=this.getBfpDao().findBySQL(hql);
        if(list!=null&&!list.isEmpty()){
          sale.setOpporunitySalePhase((short)3);
          return ;
        }
        hql="select sale.foid from tSaleOpporunityTrace sale left join TFOLLOWTYPE trac on sale.ftraceTypeNew=trac.foid  where sale.fstatus=3 and sale.fsaleOpporunity="+"'"+saleOid+"'"+"  and sale.foid <> '"+excludedOid+"'" +" and trac.fgetOpportunityType=4 ";
        list=this.getBfpDao().findBySQL(hql);
        if(list!=null&&!list.isEmpty()){
          sale.setOpporunitySalePhase((short)2);
          return ;
        }
        // No record of any kind gives phase 1.
        sale.setOpporunitySalePhase((short)1);
        
    }
	
	
    //重新计算变更后款项的回款金额
    public Collection<SaleFinanceCollectPlanLineVO> calSubscribevAmount(Collection list,SubscribeVVO vo) throws BfpException {
    	// A null collection is returned unchanged.
    	if(list==null) return list;
    	
    	Collection<SaleFinanceCollectPlanLineVO> coll = list;
    	// Lines are sorted by plan date; a non-List collection is copied first, so the caller's
    	// collection keeps its order.
    	if(coll instanceof List){
    		CollectionUtils.sort((List)coll,"planDate",false);
        }else{
        	coll = new ArrayList(coll);
        	CollectionUtils.sort((List)coll,"planDate",false);
        }
    	
    	//调整期次
    	if(vo.getOprStatus()!=1){
    		// For saved vouchers, lines of one money name that has more than one line are
    		// renumbered 1, 2, … in plan-date order, directly in TSalePayPlan.
    		Map m = new HashMap();
    		for(SaleFinanceCollectPlanLineVO line : coll){
    			if(line.getMoneyName()!=null){
    				List lists = (List)m.get(line.getMoneyName().getOid());
    				if(lists==null){
    					lists = new ArrayList();
    					m.put(line.getMoneyName().getOid(), lists);
    				}
    				lists.add(line);
    			}
    		}
    		Set<String> keys = m.keySet();
    		for(String k : keys){
    			List<SaleFinanceCollectPlanLineVO> lists = (List)m.get(k);
    			if(lists.size()>1){
    				// Money names with a single line keep their period.
    				int index = 1;
    				for(SaleFinanceCollectPlanLineVO line : lists){
    					this.getBfpDao().executeBySQL("update TSalePayPlan set fperiods="
    							+ index
    							+ " where foid='"
    							+ String.valueOf(line.getOid()).replace("'", "''") + "'", null);
    					index++;
    				}
    			}
    		}
    	}
    	
    	if(coll!=null){
    		// The received amount is spread over the lines money name by money name, earliest
    		// first.
    		SaleFinanceCollectMakeDomain fcDomain = (SaleFinanceCollectMakeDomain)getDomain("SaleFinanceCollectMake");
    		Map<String,BigDecimal> moneyNameCollectAmount = new HashMap<String,BigDecimal>();
    		int index = 1;
    		for(SaleFinanceCollectPlanLineVO line : coll){
    			line.setIndex(index++);
    			if(line.getMoneyName()==null) continue;
    			
    			// haveMoney is the surplusAmount that the finance domain reports for this money
    			// name on the voucher.
    			BigDecimal haveMoney = moneyNameCollectAmount.get(line.getMoneyName().getOid());
    			if(haveMoney==null){
    				//已收款
    				Map moneyNameInfos = fcDomain.getVoucherPaymentAmountInfo(vo, line.getMoneyName());
    				haveMoney =(BigDecimal) moneyNameInfos.get("surplusAmount");
    			}
    			
    			// Other lines of the same money name are split into those before this line and
    			// those after it.
    			BigDecimal beforePlanAmount = BigDecimal.ZERO;
    			BigDecimal afterPlanAmount = BigDecimal.ZERO;
    			
    			//累计同一款项在本行之前和之后的计划金额
    			Iterator it = list.iterator();
    			while(it.hasNext()){
    				SaleFinanceCollectPlanLineVO item = (SaleFinanceCollectPlanLineVO)it.next();
    				if(item.getMoneyName()==null) continue;
    				if(item.getMoneyName().getOid().equals(line.getMoneyName().getOid())){
    					if(item.getOid().equals(line.getOid())) continue;
    					if(item.getPlanDate()==null||line.getPlanDate()==null) continue;
    					// A line counts as before if its date is earlier, or on the same date with
    					// a lower or equal index, and on an equal index if it was created no
    					// later.
    					if(item.getPlanDate().getTime()<=line.getPlanDate().getTime()&&
    							(item.getPlanDate().getTime()!=line.getPlanDate().getTime()||item.getIndex()<=line.getIndex())&&
    							(item.getIndex()!=line.getIndex()||item.getCreateTime().getTime()<=line.getCreateTime().getTime())){
    						beforePlanAmount = beforePlanAmount.add(item.getAmount());
    					}else{
    						afterPlanAmount = afterPlanAmount.add(item.getAmount());
    					}
    				}
    			}
    			
    			// When later lines exist, this line gets what is left after the earlier lines,
    			// capped at its amount, and never an overpayment; negative later lines first add
    			// their absolute value to haveMoney.
    			if(afterPlanAmount.compareTo(BigDecimal.ZERO)!=0){
    				if(afterPlanAmount.compareTo(BigDecimal.ZERO)>=0){
	    				// For example, haveMoney 150 with an earlier line of 100 leaves 50, so a
	    				// line of 80 gets paid 50 and unpaid 30.
	    				if(haveMoney.subtract(beforePlanAmount).compareTo(line.getAmount())>=0){
							line.setPayedAmount(line.getAmount());
							line.setUnPaymentAmount(BigDecimal.ZERO);
							line.setMorepayAmount(BigDecimal.ZERO);
						}else if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)>0){
							line.setPayedAmount(haveMoney.subtract(beforePlanAmount));
							line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
							line.setMorepayAmount(BigDecimal.ZERO);
						}else{
							line.setPayedAmount(BigDecimal.ZERO);
							line.setUnPaymentAmount(line.getAmount());
							line.setMorepayAmount(BigDecimal.ZERO);
						}
    				}else{
    					// The absolute value of a negative later total is added before the same
    					// capping.
    					haveMoney = haveMoney.add(afterPlanAmount.abs());
    					if(haveMoney.subtract(beforePlanAmount).compareTo(line.getAmount())>=0){
							line.setPayedAmount(line.getAmount());
							line.setUnPaymentAmount(BigDecimal.ZERO);
							line.setMorepayAmount(BigDecimal.ZERO);
						}else if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)>0){
							line.setPayedAmount(haveMoney.subtract(beforePlanAmount));
							line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
							line.setMorepayAmount(BigDecimal.ZERO);
						}else{
							line.setPayedAmount(BigDecimal.ZERO);
							line.setUnPaymentAmount(line.getAmount());
							line.setMorepayAmount(BigDecimal.ZERO);
						}
    				}
    				
    			}else{
    				// Last line of its money name: a negative amount (refund) adds its absolute
    				// value; paid is the amount when nothing is left, otherwise what is left plus
    				// the amount.
    				if(line.getAmount().compareTo(BigDecimal.ZERO)<0){
    					haveMoney = haveMoney.add(line.getAmount().abs());
    					if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)<=0){
    						line.setPayedAmount(line.getAmount());
    					}else{
    						BigDecimal temp = haveMoney.subtract(beforePlanAmount).add(line.getAmount());
    						line.setPayedAmount(temp);
    					}
    					line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
						line.setMorepayAmount(BigDecimal.ZERO);
    				}else{
						if(haveMoney.subtract(beforePlanAmount).compareTo(line.getAmount())>=0){
							line.setPayedAmount(line.getAmount());
							line.setUnPaymentAmount(BigDecimal.ZERO);
							line.setMorepayAmount(haveMoney.subtract(beforePlanAmount).subtract(line.getAmount()));
						}else if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)>0){
							line.setPayedAmount(haveMoney.subtract(beforePlanAmount));
							line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
							line.setMorepayAmount(BigDecimal.ZERO);
						}else{
							line.setPayedAmount(BigDecimal.ZERO);
							line.setUnPaymentAmount(line.getAmount());
							line.setMorepayAmount(BigDecimal.ZERO);
						}
    				}
    			}
				// The results are also kept in addInfo under payedAmount, unPayedAmount and
				// remark.
				line.setAddInfo("payedAmount", line.getPayedAmount());
				line.setAddInfo("unPayedAmount", line.getUnPaymentAmount());
				line.setAddInfo("remark", line.getRemark());
    		}
    	}
        return coll;
    }
    
	/**
	 * 检查插入条目的正确性.
	 */
    public void checkPaymentPlan(SubscribeVVO vo) throws BfpException{
    	// Checks the payment plan during beforeSave.
    	ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
        Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
        if(coll == null || coll.isEmpty()){
            // An empty plan is an error only when the project requires payment lines.
            if(proSale.isEnablePayLine()){
                throw new BfpException("付款计划不允许为空，请核实！");
            }
        }else{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Map map = new HashMap();
            boolean flag = true;
            // Deleted lines are skipped, but every line first gets the voucher's description.
            for(SubscribeVLineVO line : coll){
                line.setSaleOpporunityDesc(vo.getSaleOpporunityDesc());
                if(line.getOprStatus()==3||"删除".equals(line.getEditStatus())) continue;
                //检查正确性
                if(line.getMoneyName()==null){
                    throw new BfpException("付款计划款项名称不能为空，请核实！");
                }else if(line.getPlanDate()==null){
                    throw new BfpException("【"+line.getMoneyName()+"】付款计划应付日期不能为空，请核实！");
                }else{
                    // Duplicates are found by money name oid, plan date (yyyy-MM-dd) and remark.
                    String date = format.format(line.getPlanDate());
                    // Two lines with the same money name, date and remark throw, unless the
                    // voucher is transferred.
                    String key =line.getMoneyName().getOid() + date+line.getRemark();
                    String value = (String)map.get(key);
                    if(StringUtils.isEmpty(value)){
                    }else{
                        if(!"true".equals(vo.getAddInfo("_fromDataTransfer") + "")){
                            throw new BfpException("【"+line.getMoneyName()+"】付款计划(款项名称+应付日期)不允许重复，请核实！");
                        }
                    }
                    map.put(key, line.getMoneyName().getName());
                    // Negative amounts are allowed for properties 5 and 6, and when any
                    // _fromDataTransfer value is present.
                    if(line.getMoneyName()!=null&&line.getMoneyName().getInExpenseProperty()!=5&&line.getMoneyName().getInExpenseProperty()!=6){
                            if(vo.getAddInfo("_fromDataTransfer")==null){
                                if(line.getAmount().compareTo(BigDecimal.ZERO)<0 ){
                                    throw new BfpException("【"+line.getMoneyName()+"】付款计划应付金额小于0，请核实！");
                                }
                            }
                        
                    }
                    
                    flag = false;
                }
            }
            if(flag&&proSale.isEnablePayLine()){
                throw new BfpException("付款计划不允许为空，请核实！");
            }
        }
        //认购时只允许定金款项的付款计划
        if(vo!=null&&vo.getSaleVoucherType()==2){
          // With checkPayPlanJustDepositMoney set to "1", a subscription may only have deposit
          // lines (property 81); deleted lines are checked as well.
          String checkPayPlanJustDepositMoney=SystemParametersUtil.getInstance().getValue("checkPayPlanJustDepositMoney") ==null?"":SystemParametersUtil.getInstance().getValue("checkPayPlanJustDepositMoney");
          //如果关闭系统开关，流程继续，不进行校验
          if(!checkPayPlanJustDepositMoney.equals("1")) return;
          if(vo.getSubscribeVLine()!=null&&vo.getSubscribeVLine().size()>0){
                Collection<SubscribeVLineVO> col = vo.getSubscribeVLine();
                if(col == null || col.isEmpty()) return;
                for(SubscribeVLineVO subLineVO :col){
                    // Any line whose money name is not of property 81 throws.
                    if(subLineVO.getMoneyName().getInExpenseProperty()!=81){
                        throw new BfpException("认购时,不允许添加除定金外的付款计划，请核实！");
                    }
                }
          }

        }
    }
	
	/**
	 * 修改条目.
	 */
    public void modifyPayMentLine(SubscribeVVO vo) throws BfpException{
        //检查正确性
        checkPaymentPlan(vo);
        
        // Deleted lines are removed from the database; the rest are inserted or updated with
        // consecutive indexes.
        Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
   		if(coll == null || coll.isEmpty()){
   			return;
   		}
        int iIndex = 1;
		ProjectVO projectVO = (ProjectVO) vo.getProject();
		for(SubscribeVLineVO line: coll){
			// Lines marked by oprStatus 3 or edit status 删除 are deleted.
			if(line.getOprStatus()==3||"删除".equals(line.getEditStatus())){
				this.getBfpDao().delete(line);
				continue;
			}
            // New lines get an oid, status 3, the current time, the header's data and nothing
            // paid.
            if(line.getOprStatus()==1){
                line.setOid(ObjectIdGenerator.generateId(getConnection()));
                
                line.setOprStatus((short) 1);
                line.setStatus((short) 3);
                line.setCreateTime(new Timestamp(System.currentTimeMillis()));
                
                line.setIndex(iIndex ++);
                line.setPayedAmount(BigDecimal.ZERO);
                line.setProject(projectVO);
                line.setCompany(vo.getCompany());
                line.setRoom(vo.getRoom());
                line.setSaleOpporunity(vo.getSaleOpporunity());
                this.getBfpDao().insert(line);
            }else{
                // Existing lines are renumbered in iteration order.
                line.setIndex(iIndex ++);
                this.getBfpDao().update(line);
            }
        }
    }
	
	/**
	 * 获取项目销售参数domain并以当前登录号初始化
	 * @return ProjectSaleParameterDomain
	 * @throws BfpException 
	 */
	private ProjectSaleParameterDomain getProjectSaleParameterDomain() throws BfpException {
		// The domain is initialized with the current login number before use.
		ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) this.getDomain("ProjectSaleParameter");
		domain.initial(this.getLoginNo());
		return domain;
	}
	
	/**
	 * 计算认购单的各种价格
	 */
	public SubscribeVVO getCalDiscountSaleVoucherVO(SubscribeVVO vo)throws  BfpException {
		try {
			// Works on clone(1), so the caller's voucher stays as it was; if cloning fails, the
			// original is used.
			vo = (SubscribeVVO) vo.clone(1);
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}
	 // The company's amount precision sets the scale of the final totals.
	 ProjectSaleParameterVO  setting=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
	 int amountPrecis=dataAccuracyCon.getValueByKey(setting.getAmountPrecision());
	 dataAccuracyCon.getValueByKey(setting.getUnitPricePrecision());
	 ProjectSaleParameterVO  ps=SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
	 ps.getAmountroundingType();
		// discounts keeps the discount lines in their own order; they are put back on the voucher
		// at the end.
		List discounts = new ArrayList();
		//这里把认购单的表头上的优惠条款页加进去了
		if(vo.getAddDiscountLine()!=null){
			discounts.addAll(vo.getAddDiscountLine());
		}
		BigDecimal roomSideAmount=BigDecimal.ZERO; //车位总价
		ProjectSaleParameterVO  projectSale=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject()!=null?vo.getProject().getOid():"");
		roomSideAmount=vo.getRoomSideAmount();
		// Starting point: the sale room amount is the room amount and the side agreement is the
		// side amount; faceAmount is their sum.
		vo.setSaleRoomAmount(vo.getRoomAmount()); //认购房间总价默认等于构成房间总价
		vo.setSideAgreementAmount(roomSideAmount);//认购车位总价默认等于构成车位总价
		// For example, a room of 1000000 with a side of 50000 gives faceAmount 1050000.
		BigDecimal faceAmount=vo.getSaleRoomAmount().add(vo.getSideAgreementAmount());//认购的应收款=起始的房间总价+起始的车位总价
		List<AddDiscountLineVO> coll=null;
		if(vo.getAddDiscountLine()!=null){
			coll=new ArrayList<AddDiscountLineVO>(vo.getAddDiscountLine());
		}else{
			coll=new ArrayList<AddDiscountLineVO>();
		}
		// Lines are processed in index order.
		CollectionUtils.sort2(coll, "index",false);
		BigDecimal sum=BigDecimal.ZERO;
		if(null!=coll&&!coll.isEmpty()){
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(this.getLoginNo());
			String discountInfo="";
			for(AddDiscountLineVO line:coll){
				//计算优惠的基数
				String baseRow=line.getBaseRow();
				// A line's base row resets the sale room amount to faceAmount minus the base row's
				// running discount; base "0" resets to faceAmount; any other base leaves it
				// unchanged.
				AddDiscountLineVO baseRowLine=(AddDiscountLineVO)CollectionUtils.fetchFirst(coll, "oprStatus!=3&&index=="+baseRow);//获取基数那一行，如果在前面基数没有加入的话，这里就无法取得
				if(baseRowLine!=null){
					vo.setSaleRoomAmount(faceAmount.subtract(baseRowLine.getDiscountAmountSum()));
				}else if(baseRowLine==null&&"0".equals(baseRow)){
					vo.setSaleRoomAmount(faceAmount);
				}
				if(line.getOprStatus()!=3){
					String calcul=line.getCalculFormula();
					// Lines without a formula are skipped, except for method 6, whose formula is a
					// plain number.
					if(StringUtils.isEmpty(calcul)&&6!=line.getDiscountMethod()){
						continue;
					}
					Object obj=null;
					// The expression sees the voucher, opportunity, customer and room under these
					// names.
					Map param=CollectionUtils.map().put("subscribeVVO", vo).put("saleOpporunityVO", vo.getSaleOpporunity()).
							put("customerVO", vo.getSaleOpporunity()!=null?vo.getSaleOpporunity().getCustomer():null).put("roomVO",vo.getRoom()).get();
					if(6 ==line.getDiscountMethod()){
						// Method 6 parses the formula as a number; the parse throws for anything
						// that is not numeric.
						obj=new BigDecimal(line.getCalculFormula());
					}else{
						try {
							// A formula that fails to evaluate counts as a zero discount.
							obj=  engine.calExpression(calcul, param);
						} catch (Exception e) {
							e.printStackTrace();
							obj=BigDecimal.ZERO;
						}
					}
					if(obj instanceof BigDecimal || obj instanceof Integer||obj instanceof Number){
						// Discounts are rounded half up to 2 places and added into the running
						// sum.
						BigDecimal discountAmount=new BigDecimal(obj.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);//设置最小金额
						sum=sum.add(discountAmount);
						line.setDiscountAmount(discountAmount);
						// discountAmountSum keeps the running total up to this line.
						line.setDiscountAmountSum(sum);
						// The line rate is (quoted − sum) / quoted × 100. For example, a quote of
						// 1000000 with discounts of 20000 and 30000 gives 98.00 and then 95.00.
						BigDecimal rate = NumberUtils.mul(NumberUtils
								.div(
										NumberUtils.sub(vo.getQuotedAmount(),sum),
										vo.getQuotedAmount()), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);// 实收比率
						line.setDiscountRate(rate);//统计优惠率
						//特殊处理一下:
						if(!"手工计算(补充协议总价)".equals(line.getDiscountRemark())){//如果有车位，则优惠先计算到车位上
							// With a side amount, the discount comes off the side agreement first
							// and any remainder off the sale room amount.
							if(BigDecimal.ZERO.compareTo(roomSideAmount)!=0){//如果有车位
								if (BigDecimal.ZERO.compareTo(roomSideAmount)!=0&&vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0) {//如果有车位且补充协议总价大于0
									// For example, a side of 50000 and a discount of 80000 leave
									// −30000, so the side becomes 0 and 30000 comes off the room.
									BigDecimal subAmount=vo.getSideAgreementAmount().subtract(discountAmount);
									if(subAmount.compareTo(BigDecimal.ZERO)<0){//如果车位优惠完，车位还是不够优惠，则将多的优惠减到房间总价中
										vo.setSideAgreementAmount(BigDecimal.ZERO);
										vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
									}else{
										vo.setSideAgreementAmount(subAmount);
									}
								}else{
									// With no positive side agreement left, the whole discount
									// comes off the sale room amount.
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));
								}
							}else{
								if (BigDecimal.ZERO.compareTo(roomSideAmount)!=0&&vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0) {//如果有车位且补充协议总价大于0
									BigDecimal subAmount=vo.getSideAgreementAmount().subtract(discountAmount);
									if(subAmount.compareTo(BigDecimal.ZERO)<0){//如果车位优惠完，车位还是不够优惠，则将多的优惠减到房间总价中
										vo.setSideAgreementAmount(BigDecimal.ZERO);
										vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
									}else{
										vo.setSideAgreementAmount(subAmount);
									}
								}else{
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));
								}
							}
						}else{
							// A line whose remark is 手工计算(补充协议总价) goes to the side agreement even
							// without a side amount.
							if(BigDecimal.ZERO.compareTo(roomSideAmount)!=0){//如果有车位，我优惠到车位
								if (BigDecimal.ZERO.compareTo(roomSideAmount)!=0&&vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0) {//如果有车位且补充协议总价大于0
									BigDecimal subAmount=vo.getSideAgreementAmount().subtract(discountAmount);
									if(subAmount.compareTo(BigDecimal.ZERO)<0){//如果车位优惠完，车位还是不够优惠，则将多的优惠减到房间总价中
										vo.setSideAgreementAmount(BigDecimal.ZERO);
										vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
									}else{
										vo.setSideAgreementAmount(subAmount);
									}
								}else{
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));
								}
							}else{
								// With no side amount, the side agreement is reduced directly and
								// can go below zero.
								vo.setSideAgreementAmount(vo.getSideAgreementAmount().subtract(discountAmount));// 补充协议总价减去优惠
							}
						}
					}
					// Discount names, or the remark for method 6, are collected as name(amount)+.
					DiscountManagerVO disM=line.getDiscountName();
					if(disM!=null){//说明已经有优惠
						String discountName = disM.getDiscountName();
						discountInfo=discountInfo+discountName+"("+line.getDiscountAmount()+")+";
					}else if(6 ==line.getDiscountMethod()){//手工计算总价
						discountInfo=discountInfo+line.getDiscountRemark()+"("+line.getDiscountAmount()+")+";
					}
			}
		}
			// The trailing + is cut and =sum is added, for example
			// A(20000.00)+B(30000.00)=50000.00.
			if(!StringUtils.isEmpty(discountInfo)){
				discountInfo=discountInfo.substring(0, discountInfo.length()-1);
				// The total discount is stored as well.
				discountInfo=discountInfo+"="+sum.setScale(2, BigDecimal.ROUND_HALF_UP);
				vo.setDiscountInfo(discountInfo);
				vo.setDiscountAmount(sum);
			}
		
		}
		
		// A zero area is replaced by 1 so the divisions below cannot fail.
		BigDecimal buildArea=vo.getBuildArea();//认购房建筑面积
		if(buildArea.compareTo(BigDecimal.ZERO)==0) buildArea=new BigDecimal(1);
		BigDecimal innerArea=vo.getInnerArea();//认购房套内建面积
		if(innerArea.compareTo(BigDecimal.ZERO)==0) innerArea=new BigDecimal(1);
		//更新认购房建筑单价和套内建面单价
		vo.setSaleBuildPrice(vo.getSaleRoomAmount().divide(buildArea,2,BigDecimal.ROUND_HALF_UP));
		// Unit prices are amount / area rounded to 2 places; for example, 2000000 over 100 gives
		// 20000.00.
		vo.setSaleInnerPrice(vo.getSaleRoomAmount().divide(innerArea,2,BigDecimal.ROUND_HALF_UP));
		//设置补充协议的建筑单价和套内建面单价
		if(vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO)!=0){
			// A zero side agreement gives zero side unit prices.
			vo.setSideAgreementBuildPrice(vo.getSideAgreementAmount().divide(buildArea,2,BigDecimal.ROUND_HALF_UP));
			vo.setSideAgreementInnerPrice(vo.getSideAgreementAmount().divide(innerArea,2,BigDecimal.ROUND_HALF_UP));
		}else{
			vo.setSideAgreementBuildPrice(BigDecimal.ZERO);
			vo.setSideAgreementInnerPrice(BigDecimal.ZERO);
		}
		// The sorted lines are set here, and the line at the end replaces them again with the same
		// objects in their original order.
		vo.setAddDiscountLine(new LinkedHashSet(coll));
		ProjectSaleParameterVO companySale=null;
		
		if(vo.getCompany()!=null){
			companySale=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		
		// Both totals are rounded to the company's amount precision.
		vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		 //需要算车位税金
        if(projectSale.isEnableSidePrice()&&vo.getSideAgreementTax().compareTo(BigDecimal.ZERO)!=0){
        	// The rate percent is rounded to 2 places as a fraction, so 5.5 becomes 0.06.
        	BigDecimal taxRate = NumberUtils.div(vo.getSideAgreementTax(), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);//税率
        	// Tax is amount × rate / (1 + rate); for example, 109000 at 9 gives 9000.00.
        	BigDecimal sideAgreementTaxAmount=NumberUtils.div(vo.getSideAgreementAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate),2);//实际按税率算法算出来的税金
        	vo.setSideAgreementTaxAmount(sideAgreementTaxAmount);
        	}
		
	    // The sale room tax uses the same formula, and a zero tax rate leaves taxAmount unchanged.
	    if(vo.getTaxRate().compareTo(BigDecimal.ZERO)!=0){
      	BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);//税率
      	BigDecimal taxAmount=NumberUtils.div(vo.getSaleRoomAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate),2);//实际按税率算法算出来的税金
      	vo.setTaxAmount(taxAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
	    }
	    	// discount = (sale + side) / quoted × 100. For example, 950000 over 1000000 gives
	    	// 95.00, which beforeSave compares with the maximum discount rate.
	    	BigDecimal disRate=NumberUtils.mul(NumberUtils
	    			.div(
	    					vo.getSaleRoomAmount().add(vo.getSideAgreementAmount()),
	    					vo.getQuotedAmount()), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);// 折扣率
	    	vo.setDiscount(disRate);
		// The original lines go back in their original order, now carrying the computed amounts.
		vo.setAddDiscountLine(discounts);
		return vo;
	}
	
	public List getCalDiscountList(SubscribeVVO vo)throws BfpException{
		// Returns the discount lines computed on a copy of the voucher; the caller's voucher is
		// not changed.
		vo=getCalDiscountSaleVoucherVO(vo);
		List discounts = new ArrayList(vo.getAddDiscountLine());
		return discounts;
	}
	
	
	/**
	 * 处理销售单据及销售变更申请的历史数据
	 */
	public void handleSaleVoucherTransactionHistory(IBfpValueObject vo, boolean insert) throws BfpException{
		//清除销售管理报表同步记录
		this.getBfpDao().executeBySQL("delete from TINTERFACE_REQUEST_RESULT_LOG where ftype='syncSaleManagementReport'", null);
		
		// Every call first clears the syncSaleManagementReport log rows. Only vouchers of type 2
		// or above, or transactions on such vouchers, get history rows.
		if(vo instanceof SubscribeVVO){
			SubscribeVVO subscribe = (SubscribeVVO)vo;
			// Type 1 vouchers and below stop here.
			if(subscribe.getSaleVoucherType()<2){
				return;
			}
		}else if(vo instanceof SaleTransactionVO){
			SaleTransactionVO stvo = (SaleTransactionVO)vo;
			String saleVoucherOid = stvo.getSaleVoucherOid();
			SubscribeVVO subscribe = stvo.getSubscribeV();
			// A transaction without a loaded voucher reads it by saleVoucherOid; if none is found,
			// or its type is below 2, the method stops.
			if(subscribe == null){
				subscribe = (SubscribeVVO)this.findByPrimaryKey(SubscribeVVO.class.getSimpleName(), saleVoucherOid);
			}
			if (subscribe == null || subscribe.getSaleVoucherType() < 2) {
				return;
			}
		}
		
		// Rows for this voucher or transaction are deleted first (by fSrcVoucherOid), so each
		// write replaces the rows instead of adding to them.
		String saleOpporunityOid = null;
		//删除原数据
		this.getBfpDao().executeBySQL("delete from TSaleVoucherTransactionHistory where fSrcVoucherOid=?", new Object[]{vo.getOid()});
		if(insert){//新增
			if(vo instanceof SubscribeVVO){
				SubscribeVVO saleVoucher = (SubscribeVVO) vo;
				// A voucher writes its main room row (fattach 0, count 1) with room, fitting and
				// side amounts and their total.
				saleOpporunityOid = saleVoucher.getSaleOpporunity().getOid();
				
				//房屋信息
				BigDecimal roomAmount = saleVoucher.getSaleRoomAmount();
				//精装修信息
				BigDecimal fitAmount = saleVoucher.getFitmentTotalPrice();
				//附加协议
				BigDecimal sideAmount = saleVoucher.getSideAgreementAmount();
				//合计金额
				BigDecimal amount = roomAmount.add(fitAmount).add(sideAmount);
				// fSaleTransactionVoucherOid is a SQL literal: NULL, or the quoted source oid for
				// a room change.
				String fSaleTransactionVoucherOid = "NULL";
				String changeRoom = "";
				// Both the source activity oid and the source class oid must match for the
				// room-change marker (remark prefix 换房-).
				if ("921305201521795901".equals(saleVoucher.getSrcMActivityOid())
						&&"921305201407244201".equals(saleVoucher.getSrcMClassOid())) {
					changeRoom="换房-";
					fSaleTransactionVoucherOid = "'" + String.valueOf(saleVoucher.getSrcVoucherOid()).replace("'", "''") + "'";
				}
				
				// For example, 1000000 room, 50000 fitting and 20000 side give fAmount 1070000.
				this.getBfpDao().executeBySQL("INSERT INTO TSaleVoucherTransactionHistory ([fOid], [fSaleVoucherOid], [froom], [fattach], [fnumber], [fbuildArea], [finnerArea], [froomAmount], [ffitAmount], [fsideAmount], [fAmount], [fsaleVoucherCreate], [fSaleTransactionVoucherOid], [fHandleDate], [fSrcVoucherOid], [fSrcVoucherClassCode],[fremark]) VALUES (?, ?, ?, 0, 1, ?, ?, ?, ?, ?, ?, 1, "+fSaleTransactionVoucherOid+", ?, ?, ?,'"+changeRoom+"新建"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"单');", new Object[]{
					StringUtils.gennerateCode(),//OID
					saleVoucher.getOid(),//fSaleVoucherOid[销售单据OID]
					saleVoucher.getRoom().getOid(),//froom[房屋]
					saleVoucher.getBuildArea(),//fbuildArea[建筑面积]
					saleVoucher.getInnerArea(),//finnerArea[套内面积]
					roomAmount,//froomAmount[房屋总金额]
					fitAmount,//ffitAmount[精装修总金额]
					sideAmount,//fsideAmount[附加协议总金额]
					amount,//fAmount[合计金额]
					saleVoucher.getVoucherDate(),//fHandleDate[审核日期]
					vo.getOid(),//fSrcVoucherOid[来源单据ID]
					vo.getMClassCode(),//fSrcVoucherClassCode[来源单据类型]
				});
				//附属房屋单独添加
				Collection attachRooms = saleVoucher.getSubscribeAttachingRoom();
				// Each attached room not deleted gets its own row with fattach 1 and its
				// subscribeMoney as the amount.
				if (null != attachRooms && attachRooms.size()>0) {
					Iterator it = attachRooms.iterator();
					while (it.hasNext()) {
						SubscribeAttachingRoomVO attachRoomitem = (SubscribeAttachingRoomVO)it.next();
						//跳过已删除的附属房屋
						if(attachRoomitem.getOprStatus()==3){
							continue;
						}
						// Attached rows carry no fitting or side amounts.
						this.getBfpDao().executeBySQL("INSERT INTO TSaleVoucherTransactionHistory ([fOid], [fSaleVoucherOid], [froom], [fattach], [fnumber], [fbuildArea], [finnerArea], [froomAmount], [ffitAmount], [fsideAmount], [fAmount], [fsaleVoucherCreate], [fSaleTransactionVoucherOid], [fHandleDate], [fSrcVoucherOid], [fSrcVoucherClassCode],[fremark]) VALUES (?, ?, ?, 1, 1, ?, ?, ?, ?, ?, ?, 1, "+fSaleTransactionVoucherOid+", ?, ?, ?,'"+changeRoom+"新建"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"销售单-附属房屋');", new Object[]{
								StringUtils.gennerateCode(),//OID
								saleVoucher.getOid(),//fSaleVoucherOid[销售单据OID]
								attachRoomitem.getRoom().getOid(),//froom[房屋]
								attachRoomitem.getBuildingArea(),//fbuildArea[建筑面积]
								attachRoomitem.getInnerArea(),//finnerArea[套内面积]
								attachRoomitem.getSubscribeMoney(),//froomAmount[房屋金额]
								BigDecimal.ZERO,//ffitAmount[精装修金额]
								BigDecimal.ZERO,//fsideAmount[附加协议金额]
								attachRoomitem.getSubscribeMoney(),//fAmount[合计金额]
								saleVoucher.getVoucherDate(),//fHandleDate[审核日期]
								vo.getOid(),//fSrcVoucherOid[来源单据ID]
								vo.getMClassCode(),//fSrcVoucherClassCode[来源单据类型]
							});
					}
				}
				// The room values are then written from the voucher.
				this.saleVoucherWriteRoomValues(saleVoucher, true, false);
			}else if(vo instanceof SaleTransactionVO){
				SaleTransactionVO stvo = (SaleTransactionVO) vo;
				String saleVoucherOid = stvo.getSaleVoucherOid();
				SubscribeVVO saleVoucher = stvo.getSubscribeV();
				if(saleVoucher == null){
					saleVoucher = (SubscribeVVO)this.findByPrimaryKey(SubscribeVVO.class.getSimpleName(), saleVoucherOid);
				}
				saleOpporunityOid = saleVoucher.getSaleOpporunity().getOid();
				
				// Transactions record differences: type 3 changes amounts, types 1 and 2 reverse
				// the whole voucher, and other types stop here.
				int number = 0;
				BigDecimal roomAmountDiff = BigDecimal.ZERO;
				BigDecimal fitAmountDiff = BigDecimal.ZERO;
				BigDecimal sideAmountDiff = BigDecimal.ZERO;
				BigDecimal amountDiff = BigDecimal.ZERO;
				BigDecimal buildAreaDiff = BigDecimal.ZERO;
				BigDecimal innerAreaDiff = BigDecimal.ZERO;
				// Type 3 records new minus old for the room and side amounts; fitting is zero.
				if(3==stvo.getTransactionType()){
					//变更金额：记录新旧金额差额
					roomAmountDiff = stvo.getNewAmount().subtract(stvo.getRoomAmount());
					fitAmountDiff = BigDecimal.ZERO;
					sideAmountDiff = stvo.getNewSideAmount().subtract(stvo.getSideAmount());
					amountDiff = roomAmountDiff.add(fitAmountDiff).add(sideAmountDiff);
					this.saleVoucherWriteRoomValues(saleVoucher, true, true);
				}else if(1==stvo.getTransactionType()||2==stvo.getTransactionType()){
					//冲减原销售单据的全部金额及面积
					number = -1;
					// Types 1 and 2 reverse the voucher: count −1 and negative amounts. For
					// example, 1000000 room and 20000 side give −1020000.
					roomAmountDiff = BigDecimal.ZERO.subtract(saleVoucher.getSaleRoomAmount());
					fitAmountDiff = BigDecimal.ZERO.subtract(saleVoucher.getFitmentTotalPrice());
					sideAmountDiff = BigDecimal.ZERO.subtract(saleVoucher.getSideAgreementAmount());
					amountDiff = roomAmountDiff.add(fitAmountDiff).add(sideAmountDiff);
					
					// Areas are reversed together with their recorded differences.
					buildAreaDiff = BigDecimal.ZERO.subtract(saleVoucher.getBuildArea()).subtract(saleVoucher.getBuildAreaDiff());
					innerAreaDiff = BigDecimal.ZERO.subtract(saleVoucher.getInnerArea()).subtract(saleVoucher.getInnerAreaDiff());
					this.saleVoucherWriteRoomValues(saleVoucher, false, true);
				}else{
					return;
				}
				// The main row carries the transaction's room and its type name as remark.
				this.getBfpDao().executeBySQL("INSERT INTO TSaleVoucherTransactionHistory ([fOid], [fSaleVoucherOid], [froom], [fattach], [fnumber], [fbuildArea], [finnerArea], [froomAmount], [ffitAmount], [fsideAmount], [fAmount], [fsaleVoucherCreate], [fSaleTransactionVoucherOid], [fHandleDate], [fSrcVoucherOid], [fSrcVoucherClassCode],[fremark]) VALUES (?, ?, ?, 0, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?,?);", new Object[]{
						StringUtils.gennerateCode(),//OID
						saleVoucherOid,//fSaleVoucherOid[销售单据OID]
						stvo.getRoom().getOid(),//froom[房屋]
						number,
						buildAreaDiff,//fbuildArea[建筑面积]
						innerAreaDiff,//finnerArea[套内面积]
						roomAmountDiff,//froomAmount[房屋金额]
						fitAmountDiff,//ffitAmount[精装修金额]
						sideAmountDiff,//fsideAmount[附加协议总金额]
						amountDiff,//fAmount[合计金额]
						vo.getOid(),//fSaleTransactionVoucherOid[销售变更单据OID]
						stvo.getVoucherDate(),//fHandleDate[审核日期]
						vo.getOid(),//fSrcVoucherOid[来源单据ID]
						vo.getMClassCode(),//fSrcVoucherClassCode[来源单据类型]
						transactionTypeCon.getName(stvo.getTransactionType()),
					});
				//附属房屋单独添加
				Collection attachRooms = stvo.getTransactionAttachingRoom();
				if (null != attachRooms && attachRooms.size()>0) {
					Iterator it = attachRooms.iterator();
					while (it.hasNext()) {
						TransactionAttachingRoomVO attachingRoom = (TransactionAttachingRoomVO)it.next();
						// Attached rooms: operationStatus 1 adds a room (+1 and its full amount),
						// 2 changes its price (new − before), 3 removes it (−1, −before, negative
						// areas).
						short operationStatus = attachingRoom.getOperationStatus();
						number = 0;
						String remark = "";
						switch (operationStatus) {
						case 1://新增附属房屋
							// An added room records its area and full amount.
							number = 1;
							amountDiff = attachingRoom.getSubscribeMoney();
							buildAreaDiff = attachingRoom.getBuildingArea();
							innerAreaDiff = attachingRoom.getInnerArea();
							remark = transactionTypeCon.getName(((SaleTransactionVO)vo).getTransactionType())+"-"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"更换新增附属房屋";
							break;
						case 2://修改附属房屋价格
							number = 0;
							buildAreaDiff = BigDecimal.ZERO;
							innerAreaDiff = BigDecimal.ZERO;
							// A price change records only the amount difference.
							amountDiff = attachingRoom.getSubscribeMoney().subtract(attachingRoom.getBeforeAmount());
							remark = transactionTypeCon.getName(((SaleTransactionVO)vo).getTransactionType())+"-"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"修改附属房屋价格";
							break;
						case 3://删除附属房屋
							number = -1;
							// A removal records the negative previous amount and area.
							amountDiff = BigDecimal.ZERO.subtract(attachingRoom.getBeforeAmount());
							buildAreaDiff = BigDecimal.ZERO.subtract(attachingRoom.getBuildingArea()).subtract(attachingRoom.getBuildAreaDiff());
							innerAreaDiff = BigDecimal.ZERO.subtract(attachingRoom.getInnerArea()).subtract(attachingRoom.getInnerAreaDiff());
							remark = transactionTypeCon.getName(((SaleTransactionVO)vo).getTransactionType())+"-"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"更换删除附属房屋";
							break;
						default:
							break;
						}
						// One row per attached room, written with the transaction's oid.
						this.getBfpDao().executeBySQL("INSERT INTO TSaleVoucherTransactionHistory ([fOid], [fSaleVoucherOid], [froom], [fattach], [fnumber], [fbuildArea], [finnerArea], [froomAmount], [ffitAmount], [fsideAmount], [fAmount], [fsaleVoucherCreate], [fSaleTransactionVoucherOid], [fHandleDate], [fSrcVoucherOid], [fSrcVoucherClassCode],[fremark]) VALUES (?, ?, ?, 1, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?,?);", new Object[]{
								StringUtils.gennerateCode(),//OID
								saleVoucher.getOid(),//fSaleVoucherOid[销售单据OID]
								attachingRoom.getRoom().getOid(),//froom[房屋]
								number,
								buildAreaDiff,//fbuildArea[建筑面积]
								innerAreaDiff,//finnerArea[套内面积]
								amountDiff,//froomAmount[房屋金额]
								BigDecimal.ZERO,//ffitAmount[精装修金额]
								BigDecimal.ZERO,//fsideAmount[附加协议金额]
								amountDiff,//fAmount[合计金额]
								stvo.getOid(),//fSaleTransactionVoucherOid[销售变更单据OID]
								stvo.getVoucherDate(),//fHandleDate[审核日期]
								vo.getOid(),//fSrcVoucherOid[来源单据ID]
								vo.getMClassCode(),//fSrcVoucherClassCode[来源单据类型]
								remark,
							});
					}
				}
			}
		}else{//删除
			// On delete, a voucher restores the room values from its source.
			if(vo instanceof SubscribeVVO){
				SubscribeVVO saleVoucher = (SubscribeVVO) vo;
				saleOpporunityOid = saleVoucher.getSaleOpporunity()==null?"":saleVoucher.getSaleOpporunity().getOid();
				this.saleVoucherWriteRoomValues(saleVoucher, false, false);
			}else if(vo instanceof SaleTransactionVO){
				SaleTransactionVO stvo = (SaleTransactionVO) vo;
				String saleVoucherOid = stvo.getSaleVoucherOid();
				SubscribeVVO saleVoucher = stvo.getSubscribeV();
				if(saleVoucher == null){
					saleVoucher = (SubscribeVVO)this.findByPrimaryKey(SubscribeVVO.class.getSimpleName(), saleVoucherOid);
				}
				saleOpporunityOid = saleVoucher.getSaleOpporunity()==null?"":saleVoucher.getSaleOpporunity().getOid();
				// On delete, a transaction of type 1, 2 or 3 writes the voucher's current values
				// back onto the rooms.
				if(3==stvo.getTransactionType()){
					this.saleVoucherWriteRoomValues(saleVoucher, true, true);
				}else if(1==stvo.getTransactionType()||2==stvo.getTransactionType()){
					this.saleVoucherWriteRoomValues(saleVoucher, true, true);
				}else{
					return;
				}
			}
		}
		// Room value history, customer amounts and room status processing follow every write or
		// delete that gets this far.
		RoomValueHistoryDomain roomValueHistoryDomai = (RoomValueHistoryDomain)this.getDomain("RoomValueHistory");
		roomValueHistoryDomai.roomValueChangeWrite(vo);
		
		//销售单据修改数据同时修改客户相关金额
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		// The customer domain is given the voucher or the transaction together with the write
		// flag.
		if(vo instanceof SubscribeVVO){
			rimCustomerDomain.handleSaleVoucherChange((SubscribeVVO) vo, insert);
		}else if(vo instanceof SaleTransactionVO){
			rimCustomerDomain.handleSaleVoucherTranscChange((SaleTransactionVO) vo, insert);
		}
		//修改房屋状态
		RoomDomain roomDomain = null;
		// Room status processing is best-effort; its failure is printed.
		try {
			roomDomain = (RoomDomain)this.getDomain("Room");
			roomDomain.startDealRoomStatus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * 合同签约后更新客户的的机会级别
     *
     * @param saleVoucher
     * @param writeOrUnwrite
     * @throws BfpException
     */
    public void updateContractSaleOpporunityLevel(SubscribeVVO saleVoucher,
                                                  boolean writeOrUnwrite)
            throws BfpException {
        try {
            // Vouchers coming from a sale transaction (addInfo saleTransaction) are left alone.
            SaleTransactionVO stvo = (SaleTransactionVO) saleVoucher
                    .getAddInfo("saleTransaction");
            if (stvo != null)
                return;
            // Only subscriptions and contracts change the opportunity level.
            if (saleVoucher.getSaleVoucherType() == 3
                    || saleVoucher.getSaleVoucherType() == 2) {
                // The earliest level record linked to this voucher or its source is reused.
                List levels = getBfpDao()
                        .findByHQL(
                                new StringBuilder()
                                        .append(" from SaleOpporunityAdjustLevelVO where srcVoucherOid in('")
                                        .append(quoteLiteral(saleVoucher.getOid()))
                                        .append("','")
                                        .append(quoteLiteral(saleVoucher.getSrcVoucherOid()))
                                        .append("')")
                                        .append(" order by createTime")
                                        .toString());
                SaleOpporunityAdjustLevelDomain levelDomain = (SaleOpporunityAdjustLevelDomain)getDomain("SaleOpporunityAdjustLevel");
                SaleOpporunityAdjustLevelVO level = null;
                // A record that exists is updated; otherwise a new one is prepared from the
                // opportunity's current level.
                if (levels.size() > 0) {
                    level = (SaleOpporunityAdjustLevelVO) levels.get(0);
                    level.setOprStatus((short) 2);
                } else {
                    // The new record is filled with the current staff and today's date.
                    level = new SaleOpporunityAdjustLevelVO();
                    this.setSystemProperty(level);
                    level.setOprStatus((short) 1);
                    level.setSrcVoucherOid(saleVoucher.getOid());
                    level.setGestor(this.getUser().getStaff());
                    level.setVoucherDate(new Date(System.currentTimeMillis()));
                    level.setSaleOpporunity(saleVoucher.getSaleOpporunity());
                    level.setOldLevel(saleVoucher.getSaleOpporunity()
                            .getOpporunityLevel());
                    level.setAdjustDate(new Date(System.currentTimeMillis()));
                    level.setAdjustPeople(this.getUser().getStaff());
                    level.setCompany(saleVoucher.getCompany());
                    level.setProject(saleVoucher.getProject());
                }

                // 机会级别变更单
                if (writeOrUnwrite) {
                    // The remark names the customer, date, type, number and room.
                    String remark = "";
                    remark = saleVoucher.getSaleOpporunity().getCustomer()
                            + "-"
                            + new SimpleDateFormat("yyyy-MM-dd")
                            .format(saleVoucher.getVoucherDate())
                            + "签署【"
                            + SaleVoucherTypeCon.getName(saleVoucher
                            .getSaleVoucherType())
                            + ":"
                            + saleVoucher.getVoucherID()
                            + ":"
                            + saleVoucher.getRoom().getName() + "】销售单！";
                    // Reads the category of the opportunity's current level, with 0 when it has
                    // none.
                    String lvlsql = "select isnull(lvl.FCUSTOMERLEVELCATEGORY,0) as lvltype From TSALEOPPORUNITY sj Left join TOPPORUNITYLEVEL lvl On sj.FOPPORUNITYLEVEL = lvl.fOid Where sj.fOid = '"
                            + quoteLiteral(saleVoucher.getSaleOpporunity().getOid()) + "' ";
                    List list = getBfpDao().findBySQLMap(lvlsql, null);
                    if (list != null && !list.isEmpty()) {
                        Map map = (Map) list.get(0);
                        Integer lvltype = (Integer) map.get("lvltype");
                        // A level category other than 2 is raised to the first valid level of
                        // category 2 and saved with status 3.
                        if (lvltype != 2) {
                            list = this
                                    .getBfpDao()
                                    .findByHQL(
                                            " from OpporunityLevelVO where status=3 and customerLevelCategory=2");

                            if (list.size() > 0) {
                                level.setNewLevel((OpporunityLevelVO) list.get(0));
                                level.setRemark(remark);
                                level.setStatus((short) 3);
                                level.setAdjustRemark(level.getRemark());
                                level.setCompany(saleVoucher.getCompany());
                                level.setProject(saleVoucher.getProject());

                                level.setAddInfo("saveInMatter", true);
                                levelDomain.saveInMatter(level);
                            }
                        } else {
                            // An opportunity already at category 2 gets a trace entry instead.
                            SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this
                                    .getDomain("SaleOpporunityTrace");
                            traceDomain.insertItemTrace(
                                    saleVoucher.getSaleOpporunity(),
                                    saleVoucher, saleVoucher.getCreator(),
                                    remark);

                        }
                    }

                } else {
                    // 如果单据本身是新增的，就不改变其状态
                    if (level.getOprStatus() != 1) {
                        // On undo, only a record that already existed is deleted; one just built
                        // (oprStatus 1) is not saved.
                        level.setOprStatus((short) 3);
                        levelDomain.saveInMatter(level);
                    }
                }
            }
        } catch (Exception e) {
            // Every failure here is printed and swallowed, so level problems never stop the save.
            e.printStackTrace();
        }
    }

    /**
     * 把销售单的单据抬头信息写到房间值上去
     * <p>
     * 销售单写入房间值的时候，使用的是抬头上值
     *
     * @param saleVoucher
     * @param writeOrUnwrite 对于原子单据，则是写入到房间上的标志，对于反写则代表还原
     * @param change
     * @throws BfpException
     */
    public void saleVoucherWriteRoomValues(SubscribeVVO saleVoucher,
                                           boolean writeOrUnwrite, boolean change)
            throws BfpException {

        if (writeOrUnwrite) {
            // Writing reopens the room's payment-plan lines (status 3) for this opportunity.
            getBfpDao()
                    .executeBySQL(
                            "update TSalePayPlan set fstatus=3 where froom=? and fsaleOpporunity=?",
                            new Object[]{saleVoucher.getRoom().getOid(),
                                    saleVoucher.getSaleOpporunity().getOid()});
            if (saleVoucher.getRoom() != null) {
                BigDecimal sum;
                // The contract amount is side + fitting + sale room + area difference + side area
                // difference; for example, 1000000 + 50000 + 20000 + 3000 + 0 gives 1073000.
                sum = saleVoucher.getSideAgreementAmount()
                        .add(saleVoucher.getFitmentTotalPrice())
                        .add(saleVoucher.getSaleRoomAmount())
                        .add(saleVoucher.getAreaDiffAmount())
                        .add(saleVoucher.getSideAgreementAreaDiffAmount());

                // 房间字段改变了,不用逐个设置字段了。
                getBfpDao()
                        .updatePropertiesByPrimaryKey(
                                new RoomVO().getMClassValueObjectCode(),
                                new String[]{"saleVoucherOid", "contractAmount"},
                                new Object[]{saleVoucher.getOid(), sum},
                                saleVoucher.getRoom().getOid());
            }

            Collection attachRooms = null;

            // 从数据库读取附属房间并写入房间值
            if (change) {
                // For a transaction (change), attached rooms are read from the database and get
                // the voucher oid, amount and room status.
                String SQL = "select froom oid,fSubscribeMoney subscribeMoney,fAreaDiffAmount areaDiffAmount from TSubscribeAttachingRoom where fparent='"
                        + quoteLiteral(saleVoucher.getOid()) + "'";
                List list = getBfpDao().findBySQLMap(SQL, null);
                if (CollectionUtils.isNotEmpty(list)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Map attachRoomitem = (Map) it.next();

                        String oid = (String) attachRoomitem.get("oid");
                        // Each room's amount is subscribeMoney plus areaDiffAmount, missing values
                        // counted as zero.
                        BigDecimal sum = NumberUtils.add(new BigDecimal[]{
                                NumberUtils.getBD(attachRoomitem
                                        .get("subscribeMoney")),
                                NumberUtils.getBD(attachRoomitem
                                        .get("areaDiffAmount"))});
                        // 房间字段改变了,不用逐个设置字段了。
                        getBfpDao()
                                .updatePropertiesByPrimaryKey(
                                        new RoomVO()
                                                .getMClassValueObjectCode(),
                                        new String[]{"saleVoucherOid",
                                                "contractAmount", "roomStatus"},
                                        new Object[]{
                                                saleVoucher.getOid(),
                                                sum,
                                                SaleVoucherTypeCon
                                                        .getValueByRoom(saleVoucher
                                                                .getSaleVoucherType())},
                                        oid);
                    }
                }
                // The change path returns here, without the in-memory loop.
                return;
            } else {
                attachRooms = saleVoucher.getSubscribeAttachingRoom();
            }
            if (attachRooms != null && attachRooms.size() > 0) {

                Iterator it = attachRooms.iterator();
                while (it.hasNext()) {
                    SubscribeAttachingRoomVO attachRoomitem = (SubscribeAttachingRoomVO) it
                            .next();

                    // Otherwise the voucher's attached rooms that are not deleted get the same
                    // values.
                    if (attachRoomitem.getOprStatus() != 3) {
                        BigDecimal sum = attachRoomitem.getSubscribeMoney()
                                .add(attachRoomitem.getAreaDiffAmount());
                        // 房间字段改变了,不用逐个设置字段了。
                        getBfpDao()
                                .updatePropertiesByPrimaryKey(
                                        new RoomVO()
                                                .getMClassValueObjectCode(),
                                        new String[]{"saleVoucherOid",
                                                "contractAmount", "roomStatus"},
                                        new Object[]{
                                                saleVoucher.getOid(),
                                                sum,
                                                SaleVoucherTypeCon
                                                        .getValueByRoom(saleVoucher
                                                                .getSaleVoucherType())},
                                        attachRoomitem.getRoom().getOid());
                    }
                }
            }
        } else {
            // Undo defaults: plan status 7, room amount zero and no sale voucher, attached rooms
            // status 2.
            SubscribeVVO src = null;
            BigDecimal sum = BigDecimal.ZERO;
            short roomStatus = 2;
            String status = "7";
            String saleVoucherOid = null;

            // With an A_SubscribeV source, the source's totals, status 3, its room status and its
            // oid are restored instead.
            if ("A_SubscribeV".equals(saleVoucher.getSrcMClassOid())
                    && !StringUtils.isEmpty(saleVoucher.getSrcVoucherOid())) {
                src = (SubscribeVVO) findByPrimaryKey("SubscribeVVO",
                        saleVoucher.getSrcVoucherOid());
                sum = src.getSideAgreementAmount()
                        .add(src.getFitmentTotalPrice())
                        .add(src.getSaleRoomAmount())
                        .add(src.getAreaDiffAmount())
                        .add(src.getSideAgreementAreaDiffAmount());
                // The plan lines go back to valid (3) because the source voucher is valid again.
                status = "3";
                roomStatus = SaleVoucherTypeCon.getValueByRoom(src
                        .getSaleVoucherType());
                saleVoucherOid = src.getOid();
            }
            // The opportunity defaults to the empty string when missing.
            getBfpDao()
                    .executeBySQL(
                            "update TSalePayPlan set fstatus=" + status
                                    + " where froom=? and fsaleOpporunity=?",
                            new Object[]{
                                    saleVoucher.getRoom().getOid(),
                                    saleVoucher.getSaleOpporunity() == null ? ""
                                            : saleVoucher
                                            .getSaleOpporunity()
                                            .getOid()});
            // The main room gets the source's oid and total, or null and zero.
            if (saleVoucher.getRoom() != null) {
                // 把房间值恢复回以前的值去。
                // 以前的值是保存在来源单据中的
                getBfpDao()
                        .updatePropertiesByPrimaryKey(
                                new RoomVO().getMClassValueObjectCode(),
                                new String[]{"saleVoucherOid", "contractAmount"},
                                new Object[]{saleVoucherOid, sum},
                                saleVoucher.getRoom().getOid());

            }
            // saleVoucherOid is cleared before the attached rooms, so they keep no sale voucher
            // even when a source exists.
            saleVoucherOid = null;

            Collection attachRooms = null;
            // For a transaction, attached rooms are read from the stored voucher; otherwise from
            // the object in memory.
            if (change) {
                attachRooms = getBfpDao().findByHQL(
                        new StringBuilder(
                                " from SubscribeAttachingRoomVO where parent.oid='")
                                .append(quoteLiteral(saleVoucher.getOid()))
                                .append("'").toString());
            } else {
                attachRooms = saleVoucher.getSubscribeAttachingRoom();
            }

            if (attachRooms != null && attachRooms.size() > 0) {

                Iterator it = attachRooms.iterator();

                while (it.hasNext()) {
                    SubscribeAttachingRoomVO attachRoomitem = (SubscribeAttachingRoomVO) it
                            .next();

                    if (attachRoomitem.getOprStatus() != 3) {
                        sum = BigDecimal.ZERO;
                        // 房间值恢复回以前
                        if (src != null && src.getSubscribeAttachingRoom() != null) {
                            // The attached room's amount comes from the source's line for the same
                            // room, or zero.
                            SubscribeAttachingRoomVO srcAtta = (SubscribeAttachingRoomVO) CollectionUtils
                                    .fetchFirst(
                                            src.getSubscribeAttachingRoom(),
                                            "'"
                                                    + attachRoomitem.getRoom()
                                                    .getOid()
                                                    + "'.equals(room.oid)");
                            if (srcAtta != null) {
                                // The restored amount is the source line's subscribeMoney plus its
                                // area difference.
                                sum = srcAtta.getSubscribeMoney().add(
                                        srcAtta.getAreaDiffAmount());
                            }
                        }
                        // 房间字段改变了,不用逐个设置字段了。
                        getBfpDao()
                                .updatePropertiesByPrimaryKey(
                                        new RoomVO()
                                                .getMClassValueObjectCode(),
                                        new String[]{"saleVoucherOid",
                                                "contractAmount", "roomStatus"},
                                        new Object[]{saleVoucherOid,
                                                sum, roomStatus},
                                        attachRoomitem.getRoom().getOid());

                    }
                }

            }

        }
    }

    /**
     * 保存销售员明细
     *
     * @param vo
     * @throws BfpException
     */
    public void saveSubscribeSalesLine(SubscribeVVO vo) throws BfpException {

        // The manager (gestor) is the salesperson with the highest rate.
        Collection<SubscribeSalesLineVO> coll = vo.getSubscribeSalesLine();
        String gestor = "";
        BigDecimal v = BigDecimal.ZERO;
        if (coll != null && !coll.isEmpty()) {
            boolean hadChange = false;
            for (SubscribeSalesLineVO line : coll) {
                // The first line sets the starting value; only a strictly higher rate replaces it,
                // so with rates 40 and 60 the second wins and on a tie the earlier line stays.
                // Deleted lines count too.
                if (v.compareTo(BigDecimal.ZERO) == 0) {

                    v = line.getRate();
                    gestor = line.getSale().getOid();
                }
                // A later line with a strictly higher rate becomes the manager.
                if (v.compareTo(line.getRate()) < 0) {
                    v = line.getRate();
                    gestor = line.getSale().getOid();
                }

                // New lines are inserted, deleted lines removed, and the rest updated.
                if (line.getOprStatus() == 1) {
                    line.setOid(StringUtils.gennerateCode());
                    getBfpDao().insert(line);
                } else if (line.getOprStatus() == 3) {
                    getBfpDao().delete(line);
                } else {
                    // The stored salesperson is compared with the new one to log changes.
                    String sqltemp = "select FSALE from TSUBSCRIBESALESLINE where foid = '"
                            + quoteLiteral(line.getOid()) + "'";
                    List saleList = getBfpDao().findBySQL(sqltemp, true);

                    if (saleList != null && !saleList.isEmpty()) {
                        Map rs = (Map) saleList.get(0);
                        if (rs.get("FSALE") != null) {
                            if (!rs.get("FSALE").equals(line.getSale().getOid())) {
                                // 销售员变更，记录变更日志
                                String sqlSave = "";
                                // The first change in a call closes earlier change-log rows
                                // (status 8); each change then adds a row.
                                if (!hadChange) {
                                    String sqlUpdate = "update TSubscribeSalerChangeLog set fStatus=8 where fParent=?";
                                    getBfpDao().executeBySQL(sqlUpdate, new Object[]{vo.getOid()});
                                }
                                hadChange = true;

                                // The log row keeps the new and the old salesperson with the
                                // current time.
                                sqlSave = "Insert Into TSubscribeSalerChangeLog(fParent,fStatus,fChangeDate,fNewSaler,fOldSaler)  Values (?,3,GETDATE(),?,?)";
                                getBfpDao().executeBySQL(sqlSave, new Object[]{
                                        vo.getOid(),
                                        line.getSale().getOid(),
                                        String.valueOf(rs.get("FSALE"))});

                            }

                        }
                    }

                    getBfpDao().update(line);

                }
            }
        }
        // The header's sales and group descriptions are written as text.
        String sql = "update tSubscribeV set fsalesDesc=?,fsaleGroupDesc=? where foid=?";

        getBfpDao().executeBySQL(sql, new Object[]{String.valueOf(vo.getSalesDesc()),
                String.valueOf(vo.getSaleGroupDesc()), vo.getOid()});
        // With distributeModifyCreator "true", the manager and creator follow the top salesperson.
        String distributeModifyCreator = SystemParametersUtil.getInstance().getValue("distributeModifyCreator");
        if ("true".equals(distributeModifyCreator)) {
            // 修改派单并保存，修改合同表创建者
            getBfpDao().executeBySQL("update tSubscribeV set fgestor=?,fcreator=(select top 1 foid from tuser where fstaff=? ) where foid=?", new Object[]{gestor, gestor, vo.getOid()});
        }
    }

    private static String quoteLiteral(Object value) {
        // Null becomes the text null; quotes are doubled.
        return String.valueOf(value).replace("'", "''");
    }
    /**
     * 删除关联单据
     *
     * @param oid
     * @param type
     * @throws BfpException
     */
    public void removeVoucherType(String oid, String type) throws BfpException {
        // An empty oid does nothing.
        if (StringUtils.isEmpty(oid)) {
            return;
        }
        // SaleTransaction removes a sale transaction; any other type removes a customer service
        // form.
        if ("SaleTransaction".equals(type)) {
            SaleTransactionVO ser = (SaleTransactionVO) findByPrimaryKey(
                    "SaleTransactionVO", oid);
            SaleTransactionDomain roomValueHistoryDomain = (SaleTransactionDomain) this
                    .getDomain("SaleTransaction");
            roomValueHistoryDomain.remove(ser);
        } else {
            // Every type other than SaleTransaction is read as a customer service form.
            CustomerServiceFormVO ser = (CustomerServiceFormVO) findByPrimaryKey(
                    "CustomerServiceFormVO", oid);
            CustomerServiceFormDomain roomValueHistoryDomain = (CustomerServiceFormDomain) this
                    .getDomain("CustomerServiceForm");
            roomValueHistoryDomain.remove(ser);

        }
    }

    public Map calculPaymentLineRate(final BfpValueObject subvO, final PaymentModeVO bindInfo) {
        // No payment mode gives null.
        if (bindInfo == null) {
            return null;
        }
        final Collection<PaymentModeLineVO> collP = (Collection<PaymentModeLineVO>) bindInfo.getPaymentModeLine();
        final List<PaymentModeLineVO> pays = new ArrayList<PaymentModeLineVO>();
        List<DetailValueObject> lineRates = new ArrayList<DetailValueObject>();
        if (collP != null && !collP.isEmpty()) {
            for (final PaymentModeLineVO pay : collP) {
                // Only payment-mode lines with a positive rate, or deposit lines (property 81),
                // take part.
                if (pay.getRate().compareTo(BigDecimal.ZERO) > 0 || pay.getMoneyName().getInExpenseProperty() == 81) {
                    pays.add(pay);
                }
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        Collection<SaleFinanceCollectPlanLineVO> coll = null;
        BigDecimal bindContractAttaMoney = BigDecimal.ZERO;
        // The total is the sale amount plus bound attached rooms that are not deleted and have a
        // positive price.
        if (subvO instanceof SubscribeVVO) {
            final SubscribeVVO vo = (SubscribeVVO) subvO;
            total = vo.getSaleRoomAmount();
            coll = vo.getSubscribeVLine();
            Collection<SubscribeAttachingRoomVO> atts = vo.getSubscribeAttachingRoom();
            // Attached rooms count only if they are bound into the contract.
            if (atts != null && !atts.isEmpty()) {
                for (final SubscribeAttachingRoomVO att : atts) {
                    if (!att.isBindContract()
                            || att.getOprStatus() == 3
                            || att.getSubscribeMoney().compareTo(BigDecimal.ZERO) <= 0) {
                        continue;
                    }
                    bindContractAttaMoney = bindContractAttaMoney.add(att.getSubscribeMoney());
                }
            }
        } else if (subvO instanceof SaleTransactionVO) {
            final SaleTransactionVO transVO = (SaleTransactionVO) subvO;
            total = transVO.getNewAmount();
            coll = transVO.getSalePayPlanLine();
            Collection<TransactionAttachingRoomVO> transAtts = transVO.getTransactionAttachingRoom();
            if (transAtts != null && !transAtts.isEmpty()) {
                for (final TransactionAttachingRoomVO transAtt : transAtts) {
                    if (!transAtt.isBindContract()
                            || transAtt.getOperationStatus() == 3
                            || transAtt.getOprStatus() == 3
                            || transAtt.getSubscribeMoney().compareTo(BigDecimal.ZERO) <= 0) {
                        continue;
                    }
                    bindContractAttaMoney = bindContractAttaMoney.add(transAtt.getSubscribeMoney());
                }
            }
        }
        // For example, 1000000 plus a bound 100000 room gives a total of 1100000.
        total = total.add(bindContractAttaMoney);

        if (coll != null && !coll.isEmpty()) {
            BigDecimal djAmount = BigDecimal.ZERO;
            // Deleted lines and lines without a money name are skipped; removeEarnest is flagged
            // from the matching payment-mode line.
            for (final SaleFinanceCollectPlanLineVO line : coll) {
                if (line.getOprStatus() == 3
                        || line.getMoneyName() == null) {
                    continue;
                }
                // The matching mode line is found by money name oid.
                final PaymentModeLineVO payLine = (PaymentModeLineVO) CollectionUtils.fetchFirst((List) pays,
                        new StringBuilder().append("'").append(line.getMoneyName().getOid()).append("'.equals(moneyName.oid)").toString());
                if (payLine != null) {
                    // removeEarnest means the deposit is subtracted from this line's amount.
                    if (payLine.isRemoveEarnest()) {
                        line.setAddInfo("removeEarnest", "true");
                    }
                    // Deposit lines add up into djAmount.
                    if (payLine.getMoneyName().getInExpenseProperty() == 81) {
                        djAmount = djAmount.add(line.getAmount());
                    }
                }
                // Each line is kept once.
                if (!lineRates.contains(line)) {
                    lineRates.add(line);
                }
            }

            final Map rates = new HashMap();
            if (!lineRates.isEmpty()) {
                BigDecimal sumRate = BigDecimal.ZERO;
                // Each line gets amount × 100 / total; the last line gets 100 minus the rest, so
                // the rates add up to 100.
                for (int i = 0, len = lineRates.size(); i < len; ++i) {
                    final DetailValueObject subvoO = lineRates.get(i);
                    if (subvoO instanceof SubscribeVLineVO) {
                        final SubscribeVLineVO subvLine = (SubscribeVLineVO) subvoO;
                        BigDecimal amount = subvLine.getAmount();
                        // For example, a down payment of 300000 with removeEarnest and a deposit
                        // of 50000 counts as 250000.
                        if ("true".equals(subvoO.getAddInfo("removeEarnest"))) {
                            amount = subvLine.getAmount().subtract(djAmount);
                        }
                        // For example, lines of 50000, 250000 and 700000 on 1000000 give 5.00,
                        // 25.00 and then 70.00.
                        if (i == lineRates.size() - 1) {
                            rates.put(subvoO.getOid(), new BigDecimal("100").subtract(sumRate));
                        } else {
                            // Rates are divided to 2 places.
                            final BigDecimal rate = NumberUtils.div(amount.multiply(new BigDecimal("100")), total, 2);
                            sumRate = sumRate.add(rate);
                            rates.put(subvoO.getOid(), rate);
                        }
                    } else if (subvoO instanceof SalePayPlanLineVO) {
                        final SalePayPlanLineVO postLine = (SalePayPlanLineVO) subvoO;
                        // Plan lines of a transaction use shouldPayAmount the same way.
                        BigDecimal amount = postLine.getShouldPayAmount();
                        if ("true".equals(subvoO.getAddInfo("removeEarnest"))) {
                            amount = postLine.getShouldPayAmount().subtract(djAmount);
                        }
                        if (i == lineRates.size() - 1) {
                            rates.put(subvoO.getOid(), new BigDecimal("100").subtract(sumRate));
                        } else {
                            final BigDecimal rate = NumberUtils.div(amount.multiply(new BigDecimal("100")), total, 2);
                            sumRate = sumRate.add(rate);
                            rates.put(subvoO.getOid(), rate);
                        }
                    }
                }
            }
            return rates;
        }
        // No lines give an empty map.
        return new HashMap();
    }

    public void intoPropertyOwnerLineBySale(final SubscribeVVO vo)
            throws BfpException {
        // Only a voucher with a customer and no owner lines gets one owner line made from that
        // customer.
        if (vo.getSaleOpporunity() != null
                && vo.getSaleOpporunity().getCustomer() != null
                && (vo.getPropertyOwnerLine() == null || vo.getPropertyOwnerLine().isEmpty())) {
            final CustomerVO cus = vo.getSaleOpporunity().getCustomer();
            final PropertyOwnerLineVO line = new PropertyOwnerLineVO();
            line.setOid(ObjectIdGenerator.generateId(getConnection()));
            // The line takes index 1 and a 100 percent share.
            line.setIndex(Integer.valueOf(1));
            line.setCreateTime(new Timestamp(System.currentTimeMillis()));
            line.setOprStatus((short) 1);
            line.setName(cus.getName());
            line.setSex(line.getSex());
            line.setCustomerType(cus.getCustomerType());
            line.setCertificate(cus.getCertificateID());
            line.setCertificateType(cus.getCertificateType());
            // The owner's mobile is taken from the customer's office phone.
            line.setMobile(cus.getOfficeTel());
            line.setLinkTel(cus.getLinkTel());
            line.setAddress(cus.getAddress());
            // saleTitle marks the line as made from the customer.
            line.setAddInfo("saleTitle", Boolean.valueOf(true));
            line.setCertificateAddress(cus.getCertificateAddress());
            line.setArtificialPerson(cus.getArtificialPerson());
            line.setCustomerContactOid(cus.getOid());
            line.setRate(new BigDecimal("100"));
            line.setLicense(cus.getLicense());
            line.setParent(vo);
            if (vo.getPropertyOwnerLine() != null) {
                vo.getPropertyOwnerLine().add(line);
            } else {
                final Set set = new LinkedHashSet();
                set.add(line);
                vo.setPropertyOwnerLine(set);
            }
        }
    }

    public Collection subscribeV_filingId(Map map) throws BfpException {
        // Both ids are comma lists; each part is quoted.
        String filingId = (String) map.get("filingId");
        String projectId = (String) map.get("projectId");
        String filingIds = "";
        String projectIds = "";
        // For example, a,b becomes 'a','b'.
        if (StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(projectId)) {
            String[] f = filingId.split(",");
            String[] p = projectId.split(",");
            // single quotes are doubled so the ids stay inside the SQL literals
            for (int t = 0; t < f.length; t++) {
                filingIds = filingIds + "'" + f[t].replace("'", "''") + "',";
            }
            // The trailing comma is cut.
            filingIds = filingIds.substring(0, filingIds.length() - 1);

            for (int t = 0; t < p.length; t++) {
                projectIds = projectIds + "'" + p[t].replace("'", "''") + "',";
            }
            projectIds = projectIds.substring(0, projectIds.length() - 1);
        } else {
            // If either list is missing, both become null, so the IN test reads IN (null) and
            // matches no row.
            filingIds = null;
            projectIds = null;
        }
        // Subscriptions (type 2) that are submitted or valid, of those projects and filings,
        // newest first.
        String sql = "select project.foid as projectId,project.fname as projectName,"
                + "sub.foid as contractId,sub.fvoucherId as contractNo,CONVERT(VARCHAR (100),sub.fvoucherDate,23) as contractDate,"
                + "customer.fName as customerName,customer.FOFFICETEL as customerMobile,customer.FCERTIFICATEID as idCard,"
                + "room.foid as roomId,room.fcode as roomNo,"
                + "sub.fbuildarea as buildingArea,sub.finnerArea as innerArea,sub.froomamount as price "
                + "from TSUBSCRIBEV sub "
                + "left join TPROJECT project on sub.fproject = project.foid "
                + "left join TSALEOPPORUNITY saleOpporunity on sub.fsaleopporunity = saleOpporunity.foid "
                + "left join TCUSTOMER customer on saleOpporunity.fcustomer = customer.foid "
                + "left join TROOM room on sub.froom = room.foid "
                + "where sub.fsaleVoucherType=2 and sub.fstatus in (2,3) "
                + "and project.foid in (" + projectIds + ") "
                + "and saleOpporunity.FFILINGID in (" + filingIds + ") "
                + "order by sub.fvoucherDate desc";
        // No rows gives null.
        Collection result = getBfpDao().findBySQL(sql, true);
        if (result != null && result.size() > 0) {
            return result;
        }
        return null;
    }

    public Collection saleContract_filingId(Map map) throws BfpException {
        // Builds its ids and filters exactly as subscribeV_filingId does.
        String filingId = (String) map.get("filingId");
        String projectId = (String) map.get("projectId");
        String filingIds = "";
        String projectIds = "";
        // Quoting works the same as above.
        if (StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(projectId)) {
            String[] f = filingId.split(",");
            String[] p = projectId.split(",");
            // single quotes are doubled so the ids stay inside the SQL literals
            for (int t = 0; t < f.length; t++) {
                filingIds = filingIds + "'" + f[t].replace("'", "''") + "',";
            }
            filingIds = filingIds.substring(0, filingIds.length() - 1);

            for (int t = 0; t < p.length; t++) {
                projectIds = projectIds + "'" + p[t].replace("'", "''") + "',";
            }
            projectIds = projectIds.substring(0, projectIds.length() - 1);
        } else {
            filingIds = null;
            projectIds = null;
        }
        // The filters are the same as subscribeV_filingId's; an extra subquery column is read as
        // subScribeVDate.
        String sql = "select project.foid as projectId,project.fname as projectName,"
                + "sub.foid as contractId,sub.fvoucherId as contractNo,"
                + "(select top 1 CONVERT(VARCHAR (100),sub.fvoucherDate,23) from TSUBSCRIBEV where froom=sub.froom and fsaleOpporunity=sub.fsaleOpporunity and fsaleVoucherType=2) as subScribeVDate,"
                + "CONVERT(VARCHAR (100),sub.fvoucherDate,23) as contractDate,"
                + "customer.fName as customerName,customer.FOFFICETEL as customerMobile,customer.FCERTIFICATEID as idCard,"
                + "room.foid as roomId,room.fcode as roomNo,"
                + "sub.fbuildarea as buildingArea,sub.finnerArea as innerArea,sub.froomamount as price "
                + "from TSUBSCRIBEV sub "
                + "left join TPROJECT project on sub.fproject = project.foid "
                + "left join TSALEOPPORUNITY saleOpporunity on sub.fsaleopporunity = saleOpporunity.foid "
                + "left join TCUSTOMER customer on saleOpporunity.fcustomer = customer.foid "
                + "left join TROOM room on sub.froom = room.foid "
                + "where sub.fsaleVoucherType=2 and sub.fstatus in (2,3) "
                + "and project.foid in (" + projectIds + ") "
                + "and saleOpporunity.FFILINGID in (" + filingIds + ") "
                + "order by sub.fvoucherDate desc";
        Collection result = getBfpDao().findBySQL(sql, true);
        if (result != null && result.size() > 0) {
            return result;
        }
        return null;
    }

    public void addQudaoSubscribeV(SubscribeVVO vo) throws BfpException {
        // Sends the subscription to the channel and sets the customer's channel status to 认购.
        ProjectVO projectVO = (ProjectVO) vo.getProject();
        //判断接口用新增还是修改
        boolean isCreate = true;

        Map<String, Object> result = new HashMap<String, Object>();
        String filingId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getFilingId() : "";
        String contractId = vo.getOid();
        Map map = new HashMap();
        String contractNo = vo.getVoucherID();
        String customerName = vo.getSaleOpporunity() != null ? (vo.getSaleOpporunity().getCustomer() != null ? vo.getSaleOpporunity().getCustomer().getName() : "") : "";
        String customerMobile = vo.getSaleOpporunity().getCustomer().getOfficeTel();
        String idCard = vo.getSaleOpporunity().getCustomer().getCertificateID();
        String roomId = vo.getRoom() != null ? vo.getRoom().getOid() : "";
        BigDecimal buildingArea = vo.getBuildArea();

        BigDecimal innerArea = vo.getInnerArea();

        // The price is the agreement amount.
        BigDecimal price = vo.getAgreementAmount();

        Date SubscriptionDate = vo.getVoucherDate();

        map = new HashMap();
        // The keys are the channel's field names.
        map.put("FilingId", filingId);
        map.put("ContractId", contractId);
        map.put("ContractNo", contractNo);
        map.put("CustomerName", customerName);
        map.put("CustomerMobile", customerMobile);
        map.put("IdCard", idCard);
        map.put("RoomId", roomId);
        map.put("BuildingArea", buildingArea);
        map.put("InnerArea", innerArea);
        map.put("Price", price);
        map.put("SubscriptionDate", SubscriptionDate);
        map.put("Status", "认购");

        // PaymentRatio = paid / price to 4 places; for example, 300000 over 1000000 gives 0.3000.
        SaleFinanceCollectMakeDomain financeDomain = (SaleFinanceCollectMakeDomain) getDomain(new SaleFinanceCollectMakeVO().getMClassCode());
        Map temp = financeDomain.getVoucherPaymentAmountInfo(vo, null);
        if (temp != null) {
            // paymented comes from the finance domain's payment info.
            BigDecimal nowPayment = NumberUtils.getBD(temp.get("paymented"));
            if (nowPayment != null && nowPayment != BigDecimal.ZERO) {
                // The division is to 4 places.
                BigDecimal rate = NumberUtils.div(nowPayment, price, 4);
                map.put("PaymentRatio", rate);
            } else {
                map.put("PaymentRatio", BigDecimal.ZERO);
            }
        }

        result = new HashMap<String, Object>();
        String param = JSONObject.valueToString(map);


        //判断接口用新增(AddContract)还是修改(UpdateContract)
        Map existMap = new HashMap();
        // ExistContract is asked by contract id first.
        existMap.put("ContractId", contractId);
        String existParam = JSONObject.valueToString(existMap);
        Map existResult = QuDaoEngine.ExistContract(existParam);
        // A code other than "0" switches to UpdateContract.
        if (existResult != null && !"0".equals(existResult.get("code"))) {
            isCreate = false;
        }

        // Otherwise the contract is added.
        if (isCreate) {
            result = QuDaoEngine.AddContract(param);
        } else {
            result = QuDaoEngine.UpdateContract(param);
        }


        // The result is only printed; a missing msg throws inside the try and is printed instead.
        try {
            System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + (isCreate == true ? "AddContract" : "UpdateContract") + "渠道报备接口输入参数addQudaoSubscribeV：" + map + ",渠道报备系统接口错误信息：" + result.get("msg").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //更新客户状态为认购
        Map filingMap = new HashMap();
        // The customer status update follows, with 认购.
        filingMap.put("filingId", filingId);
        filingMap.put("status", "认购");
        String filingParam = JSONObject.valueToString(filingMap);
        Map filingResult = QuDaoEngine.UpdateCustomerStatus(filingParam);

        // Only a failing reply is printed.
        if (filingResult != null && !"0".equals(filingResult.get("code"))) {
            try {
                System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "UpdateCustomerStatus " + "渠道报备接口输入参数：" + filingMap + ",渠道报备系统接口错误信息addQudaoSubscribeV：" + filingResult.get("msg").toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void UpdateRoomStatus(String roomId) throws BfpException {
        if (StringUtils.isNotEmpty(roomId)) {
            // single quotes are doubled so the id stays inside the SQL literal
            String sql = "select vo.froomStatus as roomStatus from TRoom vo where vo.foid = '" + roomId.replace("'", "''") + "'";
            // The room's status is read and sent to the channel as its name; a missing room does
            // nothing.
            List roomList = (List) getBfpDao().findBySQL(sql, true);
            if (roomList == null || roomList.isEmpty()) {
                return;
            }
            Map rs = (Map) roomList.get(0);
            if (rs != null) {
                // RoomStatusCon turns the status number into its name.
                String roomStatus = RoomStatusCon.getName(Short.parseShort(rs.get("roomStatus").toString()));
                Map map = new HashMap();
                map.put("RoomId", roomId);
                map.put("RoomStatus", roomStatus);
                String params = JSONObject.valueToString(map);
                // A failing reply is printed.
                Map result = QuDaoEngine.UpdateRoomStatus(params);
                if (result != null && !"0".equals(result.get("code"))) {
                    try {
                        System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "渠道房屋状态更新接口输入参数：" + map + ",渠道房屋状态更新接口错误信息：" + result.get("msg").toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

	public void addQudaoContract(SubscribeVVO vo) throws BfpException {
		ProjectVO projectVO = (ProjectVO) vo.getProject();
		vo.getCompany();
		// Sends the contract; with status 成交.
		String filingId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getFilingId() : "";
		String contractId = vo.getOid();
		String contractNo = vo.getVoucherID();
		String customerName = vo.getSaleOpporunity() != null
				? (vo.getSaleOpporunity().getCustomer() != null ? vo.getSaleOpporunity().getCustomer().getName() : "")
				: "";
		String customerMobile = vo.getSaleOpporunity().getCustomer().getOfficeTel();
		String idCard = vo.getSaleOpporunity().getCustomer().getCertificateID();
		String roomId = vo.getRoom() != null ? vo.getRoom().getOid() : "";
		BigDecimal buildingArea = vo.getBuildArea();
		BigDecimal innerArea = vo.getInnerArea();
		// The price is the agreement amount.
		BigDecimal price = vo.getAgreementAmount();
		Date contractDate = vo.getVoucherDate();
		Date subscriptionDate = vo.getVoucherDate();
		// when converted from an earlier subscription, report that one's date and id
		if(!StringUtils.isEmpty(vo.getSrcVoucherOid())){
			// A contract made from a subscription reports that subscription's date and oid, so the
			// channel record that addQudaoSubscribeV created under the subscription's oid is the
			// one ExistContract finds and updates.
			String hql = "from SubscribeVVO where oid='"+escapeQuotes(vo.getSrcVoucherOid())+"'" ;
			List l = getBfpDao().findByHQL(hql) ;
			if(l != null && !l.isEmpty()){
				SubscribeVVO sub = (SubscribeVVO) l.get(0) ;
				// The source's voucher date becomes the subscription date.
				subscriptionDate = sub.getVoucherDate() ;
				contractId = sub.getOid() ;
			}
		}
		Map result = new HashMap<>();
		Map map = new HashMap<>();
		map.put("FilingId", filingId);
		map.put("ContractId", contractId);
		map.put("ContractNo", contractNo);
		map.put("CustomerName", customerName);
		map.put("CustomerMobile", customerMobile);
		map.put("IdCard", idCard);
		map.put("RoomId", roomId);
		map.put("BuildingArea", buildingArea);
		map.put("InnerArea", innerArea);
		SaleFinanceCollectMakeDomain financeDomain = (SaleFinanceCollectMakeDomain) getDomain(new SaleFinanceCollectMakeVO().getMClassCode()) ;
		Map temp = financeDomain.getVoucherPaymentAmountInfo(vo, null) ;
		if(temp != null){
			BigDecimal nowPayment = NumberUtils.getBD(temp.get("paymented")) ;
			// PaymentRatio is computed the same way as for subscriptions.
			if(nowPayment != null && nowPayment != BigDecimal.ZERO){
				BigDecimal rate = NumberUtils.div(nowPayment, price, 4) ;
				map.put("PaymentRatio", rate);
			}else{
				map.put("PaymentRatio", BigDecimal.ZERO);
			}
		}
		// Price and dates are added after the ratio.
		map.put("Price", price);
		map.put("ContractDate", contractDate);
		map.put("SubscriptionDate", subscriptionDate);
		map.put("Status", "成交");
		result = new HashMap<>();
		String param = JSONObject.valueToString(map) ;
		// ExistContract decides between add and update, as in addQudaoSubscribeV.
		boolean isCreate = true ;
		Map existMap = new HashMap<>();
		existMap.put("ContractId", contractId);
		String existParam = JSONObject.valueToString(existMap) ;
		Map existResult = QuDaoEngine.ExistContract(existParam) ;
		// A code other than "0" means update.
		if(existResult != null && !"0".equals(existResult.get("code"))){
			isCreate = false ;
		}
		if(isCreate){
			result = QuDaoEngine.AddContract(param) ;
		}else{
			result = QuDaoEngine.UpdateContract(param) ;
		}
		try{
			// The reply is printed whether it succeeded or not.
			if(result != null){
				System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
						+(isCreate ? "AddContract" : "UpdateContract")
						+"渠道报备接口输入参数addQudaoContract："+map
						+",渠道报备系统接口错误信息："+result.get("msg"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The customer status then becomes 成交.
		Map filingMap = new HashMap<>();
		filingMap.put("filingId", filingId);
		filingMap.put("status", "成交");
		String filingParam = JSONObject.valueToString(filingMap) ;
		Map filingResult = QuDaoEngine.UpdateCustomerStatus(filingParam) ;
		try{
			if(filingResult != null){
				System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
						+"UpdateCustomerStatus 渠道报备接口输入参数addQudaoContract："+filingMap
						+",渠道报备系统接口错误信息："+Jacksons.toJson(filingResult));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public boolean findSubscribeDiscountLineValue(BfpValueObject bfpValueObject, String exp, String min, String max) throws BfpException {
		// Sums the discount amounts of the discount lines that exp selects; any failure gives
		// zero.
		BigDecimal value = BigDecimal.ZERO ;
		String voucherID = null;
		try{
		if (bfpValueObject instanceof SubscribeVVO) {
			SubscribeVVO vo = (SubscribeVVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getAddDiscountLine();
	        // exp is a CollectionUtils filter expression on the lines.
	        List lists = CollectionUtils.fetch(discounts, 
	        		exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		AddDiscountLineVO al = (AddDiscountLineVO) it.next();
	        		// The amounts are added up.
	        		value =  value.add(al.getDiscountAmount()) ;
	        	}
	        }
		}else if (bfpValueObject instanceof SaleTransactionVO) {
			SaleTransactionVO vo = (SaleTransactionVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getSaleTransDiscountLine();
	        List lists = CollectionUtils.fetch(discounts, 
	        		exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		SaleTransDiscountLineVO al = (SaleTransDiscountLineVO) it.next();
	        		value =  value.add(al.getDiscountAmount()) ;
	        	}
	        }
		}
		}catch(Exception e){
			System.out.println(this.getClass().getName()+" findSubscribeDiscountLineValue异常"+e.getMessage());
			// On failure the value is zero, so the range test below fails.
			value = BigDecimal.ZERO ;
		}
		System.out.println("获取的"+exp+"折扣金额:"+value);
		// True only when min < value ≤ max; for example, min 0 and max 50000 with a value of 30000
		// give true.
		if(value.compareTo(new BigDecimal(min))>0&&
				value.compareTo(new BigDecimal(max))<=0){
			return true ;
		}else{
			return false ;
		}
	}
	public boolean judgeDiscountPointLineValueCond(IBfpValueObject bfpValueObject, String type, String exp, String min, String max) throws BfpException {
		BigDecimal value = BigDecimal.ZERO ;
		String voucherID = null;
		// An empty exp selects every line.
		if(StringUtils.isEmpty(exp)){
			exp = "1==1" ;
		}
		try{
		if (bfpValueObject instanceof SubscribeVVO) {
			SubscribeVVO vo = (SubscribeVVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getAddDiscountLine();
	        // Only lines whose discount method is 3 or 4 are considered.
	        List lists = CollectionUtils.fetch(discounts, 
	        		"discountName.discountMethod==3||discountName.discountMethod==4");
	        lists = CollectionUtils.fetch(lists, exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		AddDiscountLineVO al = (AddDiscountLineVO) it.next();
	        		BigDecimal v = BigDecimal.ZERO ;
	        		try{
	        			// The point is the number after the last * in the formula; for example,
	        			// roomAmount*0.95 gives 0.95.
	        			String [] cfs = al.getCalculFormula().split("\\*") ;
	        			v = new BigDecimal(cfs[cfs.length-1]) ;
	        		}catch(Exception e){
	        			// If that fails, method 3 uses (100 − value) / 100 (a value of 5 gives
	        			// 0.95) and method 4 uses value / 100.
	        			if(al.getDiscountName().getDiscountMethod() == 3){
	        				v = new BigDecimal(100).subtract(al.getDiscountValue()).divide(new BigDecimal(100)) ;
	        			}else{
	        				v = al.getDiscountValue().divide(new BigDecimal(100)) ;
	        			}
	        		}
	        		// min keeps the smallest point, treating 0 as unset.
	        		if("min".equals(type)){
	        			if(value.compareTo(v)>0||value.compareTo(BigDecimal.ZERO)==0){
	        				value =  v ;
	        			}
	        		}else if("max".equals(type)){
	        			// max keeps the largest.
	        			if(value.compareTo(v)<0){
	        				value =  v ;
	        			}
	        		}else{
	        			// Any other type adds the points up.
	        			value = value.add(v) ;
	        		}
	        	}
	        }
		}else if (bfpValueObject instanceof SaleTransactionVO) {
			// Transactions' discount lines go through the same steps.
			SaleTransactionVO vo = (SaleTransactionVO) bfpValueObject;
			voucherID = vo.getVoucherID() ;
			Collection discounts = vo.getSaleTransDiscountLine();
			List lists = CollectionUtils.fetch(discounts, 
	        		"discountName.discountMethod==3||discountName.discountMethod==4");
			lists = CollectionUtils.fetch(lists, exp);
	        if(lists != null){
	        	Iterator  it = lists.iterator();
	        	while(it.hasNext()){
	        		SaleTransDiscountLineVO al = (SaleTransDiscountLineVO) it.next();
	        		BigDecimal v = BigDecimal.ZERO ;
	        		try{
	        			String [] cfs = al.getCalculFormula().split("\\*") ;
	        			v = new BigDecimal(cfs[cfs.length-1]) ;
	        		}catch(Exception e){
	        			if(al.getDiscountName().getDiscountMethod() == 3){
	        				v = new BigDecimal(100).subtract(al.getDiscountValue()).divide(new BigDecimal(100)) ;
	        			}else{
	        				v = al.getDiscountValue().divide(new BigDecimal(100)) ;
	        			}
	        		}
	        		if("min".equals(type)){
	        			if(value.compareTo(v)>0||value.compareTo(BigDecimal.ZERO)==0){
	        				value =  v ;
	        			}
	        		}else if("max".equals(type)){
	        			if(value.compareTo(v)<0){
	        				value =  v ;
	        			}
	        		}else{
	        			value = value.add(v) ;
	        		}
	        	}
	        }
		}
		}catch(Exception e){
			System.out.println(this.getClass().getName()+" judgeDiscountPointLineValueCond异常"+e.getMessage());
			// On failure the value is zero.
			value = BigDecimal.ZERO ;
		}
		System.out.println("获取的"+exp+"折扣点:"+value);
		// The same range test as findSubscribeDiscountLineValue.
		if(value.compareTo(new BigDecimal(min))>0&&
				value.compareTo(new BigDecimal(max))<=0){
			return true ;
		}else{
			return false ;
		}
		
	}
	
	public void saveNetSign(IBfpValueObject valueObject) throws BfpException{
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if(vo != null){
			// Writes the net-sign fields by SQL; each value is turned into text with its quotes
			// doubled, so a null becomes the text null.
			String sql = " update tSubscribeV set fnetSignDate='"
					+escapeQuotes(vo.getNetSignDate())+"',fnetSignHandlDate='"
					+escapeQuotes(vo.getNetSignHandlDate())+"',fregistVoucherID='"
					+String.valueOf(vo.getRegistVoucherID()).replace("'", "''")+"',"
					+"fnetSignRemark='"
					+String.valueOf(vo.getNetSignRemark()).replace("'", "''")+"',fnetSignHandler='"+escapeQuotes(getUser().getStaff().getOid()) +"' " +
					" where foid = '"+escapeQuotes(vo.getOid())+"'" ;
			// A failed update is printed and the rest still runs.
			try {
				getBfpDao().executeBySQL(sql, null) ;
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if(vo.getRoom() != null){
				// The main room and every attached room get status 8, by SQL and again through the
				// room domain.
				sql = " update troom set froomStatus=8"
						+"  where foid = '"+escapeQuotes(vo.getRoom().getOid())+"';"
						+ " update troom set froomStatus="
						+8
						+"  where foid in (select froom"
						+ " from tSubscribeAttachingRoom where fparent='"+escapeQuotes(vo.getOid())+"'" +
								" and FROOM is not null)" ;
				try {
					getBfpDao().executeBySQL(sql, null) ;
				} catch (BfpException e) {
					e.printStackTrace();
				}
				try{
					// Room domain updates are printed on failure too.
					RoomDomain roomDomain = (RoomDomain) getDomain("Room") ;
					roomDomain.updateRoomStatus(vo.getRoom(), (short) 8) ;
					Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom() ;
					if(coll != null && !coll.isEmpty()){
						Iterator it = coll.iterator() ;
						while(it.hasNext()){
							SubscribeAttachingRoomVO item = (SubscribeAttachingRoomVO) it.next() ;
							roomDomain.updateRoomStatus(item.getRoom(), (short) 8) ;
						}
					}
			}catch(BfpException e){
				e.printStackTrace();
			}
			}
			// With netSignIsRecord on, a record service form is created or updated for the
			// voucher.
			ProjectSaleParameterVO comSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null) ;
			if(comSale != null && comSale.isNetSignIsRecord()){
				CustomerServiceFormVO recordvo =null ;
				// The form is found by the voucher as source.
				List lists = getBfpDao().findByHQL(" from CustomerServiceFormVO CustomerServiceFormVO where CustomerServiceFormVO.srcVoucherOid='"+escapeQuotes(vo.getOid())+"'") ;
				if( lists != null && lists.size()>0){
					recordvo =(CustomerServiceFormVO) lists.get(0) ;
					recordvo.setOprStatus((short) 2);
				}else{
					// A new form gets a generated oid.
					recordvo = new CustomerServiceFormVO();
					recordvo.setOprStatus((short) 1);
					recordvo.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(this.getLoginNo())));
				}
				recordvo.setNumber(vo.getRegistVoucherID());
				recordvo.setVoucherDate(vo.getNetSignDate());
				recordvo.setSaleVoucher(vo);
				recordvo.setRoom(vo.getRoom());
				recordvo.setSaleOpporunity(vo.getSaleOpporunity());
				recordvo.setPlanFinishDate(vo.getNetSignDate());
				recordvo.setProject(vo.getProject());
				recordvo.setCompany(vo.getCompany());
				recordvo.setGestor(getUser().getStaff());
				recordvo.setHandler(getUser().getName());
				recordvo.setCreator(getUser());
				recordvo.setServiceStatus((short) 1);
				recordvo.setCreateTime(new Timestamp(System.currentTimeMillis()));
				recordvo.setVocherSource((short)1);
				recordvo.setRemark("网签即备案自动生成");
				recordvo.setSrcVoucherOid(vo.getOid());
				recordvo.setSrcVoucherID(vo.getVoucherID());
				recordvo.setStatus((short) 3);

				// The schedule is the first valid one with type 1 and child type 3.
				String hql = " from ScheduleMaintainVO vo where vo.status = 3 and vo.type = 1 and vo.childType = 3 ";
				List list = this.getBfpDao().findByHQL(hql);
				if (list != null && !list.isEmpty()) {
					ScheduleMaintainVO tempvo = (ScheduleMaintainVO) list.get(0);
					recordvo.setSchedule(tempvo);
				}
				try{
					// The form is saved through saveNetSignIsRecord; failures are printed.
					CustomerServiceFormDomain cusDomain = (CustomerServiceFormDomain) getDomain("CustomerServiceForm") ;
					cusDomain.saveNetSignIsRecord(recordvo) ;
				}catch(BfpException e){
					e.printStackTrace();
				}
			}
		}
	}

	public void saveRiskApproval(IBfpValueObject valueObject) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if(vo != null){
			// The risk approval value goes into the SQL as it is, without quotes.
			String sql = " update tSubscribeV set FRISKAPPROVAL="
					+vo.getRiskApproval()+
					" where foid = '"+escapeQuotes(vo.getOid())+"'" ;
			try {
				getBfpDao().executeBySQL(sql, null) ;
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}

	private static String escapeQuotes(Object value) {
		// Null becomes the text null; quotes are doubled.
		return String.valueOf(value).replace("'", "''");
	}


	/**
	 * 房屋销售明细台账 (HousingSalesDetailIedgerMain): a row per sale, the valid (or submitted) contract or the subscription
	 * not yet signed, of the conditions (projects, stages, buildings, room models and salers by oid lists; sale status 5
	 * subscribed, 6 signed, 7 signed and recorded (备案: the contract's service progress has its record date)); its room,
	 * customer, buyers (the voucher's owners) and amounts; from its payment plan (by the money names' property: 2 and 3
	 * mortgage, 6 collected fees) and its receipts (those of its subscription too, submitted or valid, by line): deposit
	 * (80, 81), house money paid by the buyer (1, 4, 80, 81), mortgage, area difference (5) and fees received, and all
	 * received between finance_DY and finance_XY (本期收款). totalFooter's first map sums the amounts and areas of all rows. The
	 * customer's and buyers' work units are held by no table and left out.
	 */
	public Map findHousSalesDetailIedgerPage(String project, String levelNo, String cusName, String building, String projectStages,
			String roomModel, String propertyType, String salegroup, String saler, String payment, String subscriberDate_DY,
			String subscriberDate_XY, String signDate_DY, String signDate_XY, String customerCategory, String saleChannel, String saleStatus,
			String finance_DY, String finance_XY, int pageSize, int currentPage) throws BfpException {
		// Rows come with their plan and receipt lines, which are consumed here.
		List<Map<String, Object>> rows = sales(project, levelNo, cusName, building, projectStages, roomModel, propertyType, salegroup, saler, payment,
				subscriberDate_DY, subscriberDate_XY, signDate_DY, signDate_XY, customerCategory, saleChannel, saleStatus);
		Map<String, Object> footer = new HashMap<String, Object>();
		for (Map<String, Object> row : rows) {
			// Plans and pays are removed from each row, so they do not show in the page.
			List<Map<String, Object>> plans = (List<Map<String, Object>>) row.remove("plans");
			List<Map<String, Object>> pays = (List<Map<String, Object>>) row.remove("pays");
			// The contract price is the base for the unpaid figures.
			BigDecimal price = NumberUtils.getBD(row.get("contractprice"));
			BigDecimal roomPaid = money(pays, "1,4,80,81", null, null, null);
			BigDecimal mortgage = money(plans, "2,3", null, null, null);
			BigDecimal mortgagePaid = money(pays, "2,3", null, null, null);
			row.put("receivedPrice", money(pays, "80,81", null, null, null));
			row.put("receiveRoomPri", roomPaid);
			// Unpaid house money = price − planned mortgage − house money paid; for example,
			// 1000000 − 700000 − 300000 gives 0.
			row.put("NoreceiveRoomPri", price.subtract(mortgage).subtract(roomPaid));
			row.put("shouldReceiveMortgage", mortgage);
			row.put("receiveMortgage", mortgagePaid);
			// Receipts of any kind dated in the finance period.
			row.put("nowPayment", money(pays, null, null, finance_DY, finance_XY));
			row.put("receiveTotal", roomPaid.add(mortgagePaid));
			// Total unpaid = price − house money paid − mortgage paid.
			row.put("nonReceiveTotal", price.subtract(roomPaid).subtract(mortgagePaid));
			row.put("collectingMoney", money(plans, "6", null, null, null));
			row.put("receiveCollMoney", money(pays, "6", null, null, null));
			row.put("differenceMoneyPayed", money(pays, "5", null, null, null));
			// The mortgage banks, distinct and joined by commas.
			row.put("businessUnit", joined(plans, "bank", "2,3", null, null, null));
			for (Map.Entry<String, Object> e : row.entrySet()) {
				if (e.getValue() instanceof BigDecimal) {
					// Zero values become BigDecimal.ZERO, so 0.00 shows as 0.
					e.setValue(((BigDecimal) e.getValue()).signum() == 0 ? BigDecimal.ZERO : e.getValue());
					// Prices and rates are not summed; every other amount goes into the footer.
					if (!",quotedBuildPrice,quotedInnerPrice,buildPrice,withinPrice,discount,taxRate,".contains("," + e.getKey() + ",")) { // no sums of prices and rates
						add(footer, e.getKey(), (BigDecimal) e.getValue());
					}
				}
			}
		}
		// Paging happens after the totals, so the footer covers every row.
		Map result = SaleReportQuery.page(rows, pageSize, currentPage);
		result.put("totalFooter", java.util.Collections.singletonList(footer));
		return result;
	}

	/**
	 * 认购签约明细表 (SubscribeContractSheetMain): the sales of the project as findHousSalesDetailIedgerPage lists them (sale
	 * status from conds' saleStatus, 0 all), with their subscription, contract and amounts, and of the period Payment_DY to
	 * Payment_XY per money names' property the plan due (本期应收, by plan date), received (by receipt line date) and the
	 * receipts' bill numbers: deposit (80, 81), down payment (1), commercial loan (2), provident fund loan (3), area
	 * difference (5), and each collected fee (6) under its money name's oid.
	 */
	public Map findSubscribeContractSheetPage(String project, String roomNo, String cusName, String building, String roomModel, String salegroup,
			String saler, String payment, String subscriberDate_DY, String subscriberDate_XY, String signDate_DY, String signDate_XY,
			String Payment_DY, String Payment_XY, String customerCategory, int pageSize, int currentPage, Map conds) throws BfpException {
		// Status "0" or missing means every sale status.
		String status = conds == null || conds.get("saleStatus") == null || "0".equals(conds.get("saleStatus")) ? null : conds.get("saleStatus").toString();
		List<Map<String, Object>> rows = sales(project, roomNo, cusName, building, null, roomModel, null, salegroup, saler, payment, subscriberDate_DY,
				subscriberDate_XY, signDate_DY, signDate_XY, customerCategory, null, status);
		// The column suffix and the money-name properties for each part.
		String[][] parts = { { "dj", "80,81" }, { "First", "1" }, { "SD", "2" }, { "GJJ", "3" }, { "Diff", "5" } };
		for (Map<String, Object> row : rows) {
			List<Map<String, Object>> plans = (List<Map<String, Object>>) row.remove("plans");
			List<Map<String, Object>> pays = (List<Map<String, Object>>) row.remove("pays");
			// Copies the ledger's columns under this report's names.
			String[][] names = { { "room", "roomNo" }, { "customer", "customerName" }, { "IDCard", "certificateID" }, { "voucherId", "salvoucherID" },
					{ "contractDate", "signingDate" }, { "contractamount", "contractprice" }, { "salesDesc", "saler" }, { "diffArea", "areaDifference" } };
			for (String[] name : names) {
				row.put(name[0], row.get(name[1]));
			}
			for (String[] part : parts) {
				// Due (plan date) and received (line date) within the payment period.
				row.put("bqys" + part[0], money(plans, part[1], null, Payment_DY, Payment_XY));
				row.put("bq" + part[0], money(pays, part[1], null, Payment_DY, Payment_XY));
				if (!"Diff".equals(part[0])) {
					// Bill numbers for every part except Diff.
					row.put("bq" + part[0] + "ph", joined(pays, "bill", part[1], null, Payment_DY, Payment_XY));
				}
			}
			// Fees (property 6) get columns per money name oid, made at the first line seen.
			List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>(plans);
			lines.addAll(pays);
			for (Map<String, Object> line : lines) {
				Object fee = line.get("money");
				// containsKey makes sure each fee is computed once.
				if ("6".equals(String.valueOf(line.get("prop"))) && !row.containsKey(fee + "_dsyings")) {
					row.put(fee + "_dsyings", money(plans, null, fee, Payment_DY, Payment_XY));
					row.put(fee + "_dsyis", money(pays, null, fee, Payment_DY, Payment_XY));
					row.put(fee + "_ph", joined(pays, "bill", null, fee, Payment_DY, Payment_XY));
				}
			}
		}
		// Paged at the end.
		return SaleReportQuery.page(rows, pageSize, currentPage);
	}

	/**
	 * The sales of the sales ledgers (valid or submitted contracts, and subscriptions no such contract follows) with the
	 * conditions given (lists are comma-separated oids), their columns, and under "plans" and "pays" their payment plan's
	 * lines and their receipts' lines (money, prop: the money name's property, amount, day, bill, bank).
	 */
	private List<Map<String, Object>> sales(String project, String room, String cusName, String building, String projectStages, String roomModel,
			String propertyType, String salegroup, String saler, String payment, String subscriberDate_DY, String subscriberDate_XY, String signDate_DY,
			String signDate_XY, String customerCategory, String saleChannel, String saleStatus) throws BfpException {
		// s is the voucher, rg its subscription (the source for contracts, itself otherwise) and
		// qy the contract (only for type 3).
		StringBuilder from = new StringBuilder(" from TSUBSCRIBEV s left join TSUBSCRIBEV rg on rg.FOID = case when s.FSALEVOUCHERTYPE = 3 then s.FSRCVOUCHEROID")
				.append(" else s.FOID end left join TSUBSCRIBEV qy on qy.FOID = s.FOID and s.FSALEVOUCHERTYPE = 3 left join TPROJECT p on p.FOID = s.FPROJECT")
				.append(" left join TROOM r on r.FOID = s.FROOM left join TBUILDING b on b.FOID = r.FBUILDING left join TPROJECTSTAGES ps on ps.FOID = r.FPROJECTSTAGES")
				.append(" left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE left join TSALEOPPORUNITY o on o.FOID = s.FSALEOPPORUNITY")
				.append(" left join TCUSTOMER cus on cus.FOID = o.FCUSTOMER left join TPAYMENTMODE pm on pm.FOID = s.FPAYMENTMODE")
				.append(" where s.FSTATUS in (2, 3) and (s.FSALEVOUCHERTYPE = 3 or s.FSALEVOUCHERTYPE = 2 and not exists (select 1 from TSUBSCRIBEV c")
				.append(" where c.FSRCVOUCHEROID = s.FOID and c.FSALEVOUCHERTYPE = 3 and c.FSTATUS in (2, 3)))");
		// Parameters are collected in the order their conditions are appended.
		List<Object> ps = new ArrayList<Object>();
		SaleReportQuery.in(from, ps, "s.FPROJECT", project);
		// Name filters use LIKE %value%; other filters get null when they are empty.
		SaleReportQuery.and(from, ps, "r.FNAME like ?", StringUtils.isEmpty(room) ? null : "%" + room + "%");
		SaleReportQuery.and(from, ps, "cus.FNAME like ?", StringUtils.isEmpty(cusName) ? null : "%" + cusName + "%");
		SaleReportQuery.in(from, ps, "r.FBUILDING", building);
		SaleReportQuery.in(from, ps, "r.FPROJECTSTAGES", projectStages);
		SaleReportQuery.in(from, ps, "r.FROOMMODEL", roomModel);
		SaleReportQuery.and(from, ps, "r.FPROPERTYTYPE = ?", propertyType);
		SaleReportQuery.and(from, ps, "exists (select 1 from TSUBSCRIBESALESLINE sl where sl.FPARENT = s.FOID and sl.FSALEGROUP = ?)", salegroup);
		// Salesperson filter: the voucher has a sales line with one of the given salespeople.
		if (StringUtils.isNotEmpty(saler)) {
			from.append(" and exists (select 1 from TSUBSCRIBESALESLINE sl where sl.FPARENT = s.FOID");
			SaleReportQuery.in(from, ps, "sl.FSALE", saler);
			from.append(")");
		}
		SaleReportQuery.and(from, ps, "s.FPAYMENTMODE = ?", payment);
		SaleReportQuery.and(from, ps, "rg.FVOUCHERDATE >= ?", subscriberDate_DY);
		SaleReportQuery.and(from, ps, "rg.FVOUCHERDATE <= ?", subscriberDate_XY);
		SaleReportQuery.and(from, ps, "qy.FVOUCHERDATE >= ?", signDate_DY);
		SaleReportQuery.and(from, ps, "qy.FVOUCHERDATE <= ?", signDate_XY);
		SaleReportQuery.and(from, ps, "cus.FCUSTOMERCATEGORY = ?", customerCategory);
		SaleReportQuery.and(from, ps, "o.FSALECHANNEL = ?", saleChannel);
		// Status 5 keeps subscriptions, 6 and 7 keep contracts, and 7 also needs a record date.
		if ("5".equals(saleStatus)) {
			from.append(" and s.FSALEVOUCHERTYPE = 2");
		} else if ("6".equals(saleStatus) || "7".equals(saleStatus)) {
			from.append(" and s.FSALEVOUCHERTYPE = 3");
		}
		// 7 adds the record-date condition.
		if ("7".equals(saleStatus)) {
			from.append(" and exists (select 1 from TCONTRACTSERVICEPROGRESS csp where csp.FSALEVOUCHER = s.FOID and csp.FRECORDHANDLEDATE is not null)");
		}
		// Columns for the ledger; the appended from clause supplies the filters.
		String sql = "select s.FOID as \"saleOid\", rg.FOID as \"subOid\", qy.FOID as \"contractOid\", p.FNAME as \"projectName\", cus.FNAME as \"customerName\","
				+ " b.FNAME as \"building\", ps.FNAME as \"projectStages\", r.FNAME as \"roomNo\", (select l.FNAME from TMENUMERATIONLITERAL l join TMENUMERATIONTYPE t"
				+ " on t.FOID = l.FMENUMERATIONTYPE where t.FCODE = 'RoomStatus' and l.FID = r.FROOMSTATUS) as \"roomstatus\", pt.FNAME as \"propertyType\","
				+ " s.FQUOTEDAMOUNT as \"quotedAmout\", s.FBUILDPRICE as \"quotedBuildPrice\", s.FINNERPRICE as \"quotedInnerPrice\", rg.FSALEROOMAMOUNT as \"houseTotalprice\","
				+ " s.FSALEROOMAMOUNT as \"finishPrice\", s.FATTACHEDAMOUNT as \"affiliateSales\", s.FREMARK as \"remark\", s.FFITMENTTOTALPRICE as \"DecorTotalPrice\","
				+ " s.FCONTRACTAMOUNT as \"contractprice\", COALESCE(s.FCONTRACTAMOUNT, 0) + COALESCE(s.FAREADIFFAMOUNT, 0) as \"actualPrice\", s.FBUILDAREA as \"buildArea\","
				+ " s.FINNERAREA as \"withinArea\", s.FSALEBUILDPRICE as \"buildPrice\", s.FSALEINNERPRICE as \"withinPrice\", s.FDISCOUNT as \"discount\","
				+ " pm.FNAME as \"payment\", CONVERT(varchar(10), rg.FVOUCHERDATE, 23) as \"subscribeDate\", rg.FVOUCHERID as \"SubvoucherID\","
				+ " CONVERT(varchar(10), qy.FVOUCHERDATE, 23) as \"signingDate\", qy.FVOUCHERID as \"salvoucherID\", s.FSALESDESC as \"saler\","
				+ " s.FSALEGROUPDESC as \"salerGroup\", r.FMEASUREBUILDAREA as \"meaBuildArea\", r.FMEASUREINNERAREA as \"meaInnerinArea\","
				+ " s.FBUILDAREADIFF as \"areaDifference\", s.FAREADIFFAMOUNT as \"differenceMoney\", COALESCE(s.FCONTRACTAMOUNT, 0) - COALESCE(s.FTAXAMOUNT, 0) as \"noTaxAmount\","
				+ " s.FTAXAMOUNT as \"taxAmount\", s.FTAXRATE as \"taxRate\", COALESCE(cus.FMOBILE, cus.FOFFICETEL) as \"officeTel\", cus.FCERTIFICATEID as \"certificateID\","
				+ " cus.FCERTIFICATEADDRESS as \"certificateAddress\", cus.FADDRESS as \"address\", CONVERT(varchar(10), s.FACTUALJOINDATE, 23) as \"actualJoinDate\""
				+ from + " order by p.FCODE, r.FNAME";
		// Runs with the collected parameters.
		List<Map<String, Object>> rows = SaleReportQuery.rows(getBfpDao(), sql, ps);
		Map<Object, Map<String, Object>> byVoucher = new HashMap<Object, Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			row.put("plans", new ArrayList<Map<String, Object>>());
			row.put("pays", new ArrayList<Map<String, Object>>());
			// Rows are indexed by sale oid and by subscription oid, so lines of either voucher
			// reach the same row.
			byVoucher.put(row.get("saleOid"), row);
			if (row.get("subOid") != null) {
				byVoucher.put(row.get("subOid"), row);
			}
		}
		// Plans are read by parent; pays by receipt voucher.
		String money = " join TMONEYNAME mn on mn.FOID = ";
		String[][] lines = {
				{ "plans", "select pl.FPARENT as \"voucher\", mn.FOID as \"money\", mn.FINEXPENSEPROPERTY as \"prop\", pl.FAMOUNT as \"amount\","
						+ " CONVERT(varchar(10), pl.FPLANDATE, 23) as \"day\", bk.FNAME as \"bank\" from TSALEPAYPLAN pl" + money + "pl.FMONEYNAME"
						+ " left join TBANK bk on bk.FOID = pl.FBANK where pl.FPARENT in (select s.FOID" + from + ")" },
				{ "pays", "select m.FVOUCHEROID as \"voucher\", mn.FOID as \"money\", mn.FINEXPENSEPROPERTY as \"prop\", cl.FAMOUNT as \"amount\","
						+ " CONVERT(varchar(10), cl.FCOLLECTIONDATE, 23) as \"day\", m.FBILLNO as \"bill\" from TSALEFINANCECOLLECTMAKE m join TSALEFINANCECOLLECTMAKELINE cl"
						+ " on cl.FPARENT = m.FOID" + money + "cl.FMONEYNAME where m.FSTATUS in (2, 3) and (m.FVOUCHEROID in (select s.FOID" + from + ")"
						+ " or m.FVOUCHEROID in (select rg.FOID" + from + "))" } };
		for (String[] kind : lines) {
			List<Object> params = new ArrayList<Object>(ps);
			// The pays query uses the from clause twice, so its parameters are doubled.
			if ("pays".equals(kind[0])) {
				params.addAll(ps);
			}
			for (Map<String, Object> line : SaleReportQuery.rows(getBfpDao(), kind[1], params)) {
				Map<String, Object> row = byVoucher.get(line.get("voucher"));
				// Plans attach only to the sale voucher itself; receipts of the contract and of
				// its subscription both attach.
				if (row != null && (!"plans".equals(kind[0]) || line.get("voucher").equals(row.get("saleOid")))) {
					((List<Map<String, Object>>) row.get(kind[0])).add(line);
				}
			}
		}
		// Owners in index order.
		String owners = "select o.FPARENT as \"voucher\", o.FNAME as \"buyer\", sx.FNAME as \"buyerSex\", COALESCE(o.FMOBILE, o.FLINKTEL) as \"buyerLinkTel\","
				+ " ct.FNAME as \"buyerCertificateType\", o.FCERTIFICATE as \"buyerCertificate\", o.FADDRESS as \"buyerAddress\" from TPROPERTYOWNERLINE o"
				+ " left join TCERTIFICATETYPE ct on ct.FOID = o.FCERTIFICATETYPE left join TMENUMERATIONLITERAL sx on sx.FMENUMERATIONTYPE = 'MET_sex'"
				+ " and sx.FID = o.FSEX where o.FPARENT in (select s.FOID" + from + ") order by o.FINDEX";
		for (Map<String, Object> owner : SaleReportQuery.rows(getBfpDao(), owners, ps)) {
			Map<String, Object> row = byVoucher.get(owner.get("voucher"));
			for (String key : new String[] { "buyer", "buyerSex", "buyerLinkTel", "buyerCertificateType", "buyerCertificate", "buyerAddress" }) {
				if (owner.get(key) != null) {
					// Each field is joined by commas; empty values are skipped, so positions can
					// differ between fields.
					row.put(key, row.containsKey(key) ? row.get(key) + "," + owner.get(key) : owner.get(key));
				}
			}
		}
		return rows;
	}

	/** The sum of the lines' amounts of the money names' properties (a comma list) or of the money name, dated from..to when given. */
	private static BigDecimal money(List<Map<String, Object>> lines, String props, Object money, String from, String to) {
		// Sums the amounts of the lines that counts accepts, rounded to 2 places.
		BigDecimal sum = BigDecimal.ZERO;
		for (Map<String, Object> line : lines) {
			if (counts(line, props, money, from, to)) {
				sum = sum.add(NumberUtils.getBD(line.get("amount")));
			}
		}
		// The sum is rounded half up.
		return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/** The distinct values of key of the lines counted as money counts them, joined by commas. */
	private static String joined(List<Map<String, Object>> lines, String key, String props, Object money, String from, String to) {
		// Keeps distinct values, in order of first appearance.
		StringBuilder values = new StringBuilder();
		for (Map<String, Object> line : lines) {
			Object value = line.get(key);
			// A value is compared with commas around it, so a is not taken as part of ab.
			if (counts(line, props, money, from, to) && value != null && !("," + values + ",").contains("," + value + ",")) {
				values.append(values.length() == 0 ? "" : ",").append(value);
			}
		}
		return values.toString();
	}

	private static boolean counts(Map<String, Object> line, String props, Object money, String from, String to) {
		// day is yyyy-MM-dd text, so comparing strings orders days.
		String day = (String) line.get("day");
		// props is a comma list; for example, 80,81 accepts prop 81 but not 8. A missing day fails
		// any date bound.
		return (props == null || ("," + props + ",").contains("," + line.get("prop") + ",")) && (money == null || money.equals(line.get("money")))
				&& (StringUtils.isEmpty(from) || day != null && day.compareTo(from) >= 0) && (StringUtils.isEmpty(to) || day != null && day.compareTo(to) <= 0);
	}

	/**
	 * The sales daily's charts (销售日报表, SalesDailyMain) for a project (by its code) of the company on a
	 * day (voucherDate, yyyy-MM-dd; today when none): the valid sale vouchers subscribed up to the day and
	 * in its month per property type of their room (name, value), and the subscribed amount (by the
	 * voucher date) and signed amount (by the actual contract date) per day of the month up to the day
	 * (MM-dd) and per month of the last twelve (yyyy-MM), as xValue, subscribeAmount, contractAmount.
	 */
	public List getSalesDailyQueryData(Map conds) throws BfpException {
		// One map wrapped in a list.
		List<Map> rows = new ArrayList<Map>();
		rows.add(getSalesDailySearch(conds));
		return rows;
	}

	/** The sales daily's figures of getSalesDailyQueryData, as the page's search answers them. */
	public Map getSalesDailySearch(Map conds) throws BfpException {
		// day is parsed with java.sql.Date.valueOf, so it must be yyyy-MM-dd.
		String day = (String) conds.get("voucherDate");
		Calendar c = Calendar.getInstance();
		c.setTime(StringUtils.isEmpty(day) ? new java.util.Date() : java.sql.Date.valueOf(day));
		// end is midnight after the day; Calendar rolls past month end, so the last day of a month
		// goes to the 1st of the next.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		// end is exclusive.
		Timestamp end = new Timestamp(c.getTimeInMillis());
		c.add(Calendar.DAY_OF_MONTH, -1);
		// days is the day of the month, so the 15th gives 15 daily points from the 1st.
		int days = c.get(Calendar.DAY_OF_MONTH);
		c.set(Calendar.DAY_OF_MONTH, 1);
		Timestamp month = new Timestamp(c.getTimeInMillis());
		Map<String, Map> daily = new java.util.LinkedHashMap<String, Map>();
		// Daily keys run MM-dd from the 1st of the month to the day.
		for (int i = 0; i < days; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
			daily.put(new java.text.SimpleDateFormat("MM-dd").format(c.getTime()), trend(new java.text.SimpleDateFormat("MM-dd").format(c.getTime())));
		}
		c.setTime(month);
		// The twelve months end with the day's month.
		c.add(Calendar.MONTH, -11);
		Timestamp twelve = new Timestamp(c.getTimeInMillis());
		Map<String, Map> monthly = new java.util.LinkedHashMap<String, Map>();
		for (int i = 0; i < 12; i++, c.add(Calendar.MONTH, 1)) {
			monthly.put(new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime()), trend(new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime())));
		}
		// Valid vouchers of the project code and company.
		String where = " from TSUBSCRIBEV s join TPROJECT p on p.FOID = s.FPROJECT where s.FSTATUS = 3 and p.FCODE = ? and p.FCOMPANYOID = ?";
		// Parameters follow the order of the ? marks: project, company, then twelve and end for
		// each date.
		List<Object> params = new ArrayList<Object>(java.util.Arrays.asList(conds.get("project"), conds.get("company"), twelve, end, twelve, end));
		List<List> vouchers = getBfpDao().findBySQL("select s.FVOUCHERDATE, s.FSUBSCRIBEAMOUNT, s.FACTUALCONTRACTDATE, s.FCONTRACTAMOUNT" + where
				+ " and ((s.FVOUCHERDATE >= ? and s.FVOUCHERDATE < ?) or (s.FACTUALCONTRACTDATE >= ? and s.FACTUALCONTRACTDATE < ?))", params.toArray());
		for (List v : vouchers == null ? new ArrayList<List>() : vouchers) {
			// Pairs (voucher date, subscribe amount) and (contract date, contract amount).
			for (int k = 0; k < 4; k += 2) {
				java.util.Date on = (java.util.Date) v.get(k);
				// Only dates within the twelve months count.
				if (on != null && v.get(k + 1) != null && !on.before(twelve) && on.before(end)) {
					String amount = k == 0 ? "subscribeAmount" : "contractAmount";
					add(monthly.get(new java.text.SimpleDateFormat("yyyy-MM").format(on)), amount, (BigDecimal) v.get(k + 1));
					// Dates in the current month also count in the daily figures.
					if (!on.before(month)) {
						add(daily.get(new java.text.SimpleDateFormat("MM-dd").format(on)), amount, (BigDecimal) v.get(k + 1));
					}
				}
			}
		}
		// Property types of vouchers before end.
		String types = "select t.FNAME as \"name\", cast(count(s.FOID) as int) as \"value\"" + where.replace(" where ", " join TROOM r on r.FOID = s.FROOM"
				+ " join TPROPERTYTYPE t on t.FOID = r.FPROPERTYTYPE where ") + " and s.FVOUCHERDATE < ?";
		Map result = new java.util.LinkedHashMap();
		// The params are project, company and end.
		params = new ArrayList<Object>(java.util.Arrays.asList(conds.get("project"), conds.get("company"), end));
		result.put("totalPropertyContrast", SaleReportQuery.rows(getBfpDao(), types + " group by t.FNAME order by t.FNAME", params));
		// The month start is added for the current month's figures.
		params.add(month);
		result.put("currentMonthPropertyContrast", SaleReportQuery.rows(getBfpDao(), types + " and s.FVOUCHERDATE >= ? group by t.FNAME order by t.FNAME", params));
		result.put("currentMonthSalesTrend", new ArrayList<Map>(daily.values()));
		result.put("lastTwelveMonthSalesTrend", new ArrayList<Map>(monthly.values()));
		return result;
	}

	private static Map trend(String xValue) {
		Map point = new HashMap();
		point.put("xValue", xValue);
		return point;
	}

	/**
	 * 竣工剩余项目 (CompletedSurplusProjectMain): per building with a completion date (set by its
	 * completion register), the signed (B), the subscribed but not signed (C) and the not subscribed (D)
	 * rooms in sets, build area and amount in 10,000s, and their total (A = B + C + D). Sets, areas and
	 * amounts are read as the project reports of unsold stock read them (ContinusThreeNotSubReportMain):
	 * signed and subscribed from the sale vouchers' transaction history, not subscribed from the valid
	 * rooms below status 6; the amount composition "scheme" (1 房屋成交总价, 2 附属总价, 3 装修总价,
	 * 4 补充协议总价) picks the same amounts and attached-room filters as the composition of those reports.
	 */
	public Map findCompletedSurplusProjectPage(Map conds, int pageSize, int currentPage) throws BfpException {
		// scheme chooses which amounts and which attached rooms count.
		String scheme = conds == null ? null : (String) conds.get("scheme");
		String sub = "", bind = "", subAmount = "", roomAmount = "";
		// No scheme: total amounts, main and attached rooms, bind status 1 to 3.
		if (StringUtils.isEmpty(scheme)) {
			subAmount = "+COALESCE(h.FAMOUNT,0)";
			roomAmount = "+COALESCE(r.FAMOUNT,0)+COALESCE(r.FROOMSIDEAMOUNT,0)";
			sub = "0,1";
			bind = "1,2,3";
		} else {
			// 1 adds the room amount, main rooms only, bind 1 and 2; for example, 1,4 adds the
			// room and side amounts.
			if (scheme.indexOf("1") != -1) {
				subAmount += "+COALESCE(h.FROOMAMOUNT,0)";
				roomAmount += "+COALESCE(r.FAMOUNT,0)";
				bind = "1,2";
				sub = "0";
			}
			// 3 adds fitting.
			if (scheme.indexOf("3") != -1) {
				subAmount += "+COALESCE(h.FFITAMOUNT,0)";
				roomAmount += "+0";
			}
			if (scheme.indexOf("4") != -1) {
				subAmount += "+COALESCE(h.FSIDEAMOUNT,0)";
				roomAmount += "+COALESCE(r.FROOMSIDEAMOUNT,0)";
			}
			// 2 adds attached rooms (attach 1, bind 3).
			if (scheme.indexOf("2") != -1) {
				bind += bind.length() == 0 ? "3" : ",3";
				sub += sub.length() == 0 ? "1" : ",1";
			}
			// Exactly "2" resets to total amounts and bind 3.
			if ("2".equals(scheme)) {
				subAmount = "+COALESCE(h.FAMOUNT,0)";
				roomAmount = "+COALESCE(r.FAMOUNT,0)+COALESCE(r.FROOMSIDEAMOUNT,0)";
				bind = "3";
			}
		}
		// An empty attach list adds no filter.
		String attach = sub.length() == 0 ? "" : " AND h.FATTACH IN (" + sub + ")";
		String bound = bind.length() == 0 ? "" : " AND r.FBINDSTATUS IN (" + bind + ")";
		// The sold subquery ends with the voucher type.
		String sold = "FROM TSALEVOUCHERTRANSACTIONHISTORY h JOIN TSUBSCRIBEV s ON s.FOID = h.FSALEVOUCHEROID JOIN TROOM hr ON hr.FOID = h.FROOM"
				+ " WHERE hr.FBUILDING = b.FOID" + attach + " AND s.FSTATUS IN (2,3) AND s.FSALEVOUCHERTYPE = ";
		// Subscribed rooms are counted only where no contract exists on the room.
		String unsigned = " AND NOT EXISTS (SELECT 1 FROM TSUBSCRIBEV c WHERE c.FSALEVOUCHERTYPE = 3 AND c.FSTATUS IN (2,3) AND c.FROOM = s.FROOM)";
		// Valid rooms below status 6.
		String unsold = "FROM TROOM r WHERE r.FBUILDING = b.FOID AND r.FSTATUS = 3 AND r.FROOMSTATUS < 6" + bound;
		String sql = "SELECT b.FOID AS \"oid\", o.FNAME AS \"company\", p.FNAME AS \"project\", b.FNAME AS \"building\","
				+ " CONVERT(varchar(10), b.FCOMPLETEDATE, 23) AS \"completedDate\","
				+ " (SELECT SUM(h.FNUMBER) " + sold + "3) AS \"ycSetNum\", (SELECT SUM(h.FBUILDAREA) " + sold + "3) AS \"ycAreaNum\","
				+ " (SELECT SUM(0" + subAmount + ") " + sold + "3) AS \"ycMoneyNum\","
				+ " (SELECT SUM(h.FNUMBER) " + sold + "2" + unsigned + ") AS \"sDatecSetNum\","
				+ " (SELECT SUM(h.FBUILDAREA) " + sold + "2" + unsigned + ") AS \"sDatecAreaNum\","
				+ " (SELECT SUM(0" + subAmount + ") " + sold + "2" + unsigned + ") AS \"sDatecMoneyNum\","
				+ " (SELECT COUNT(r.FOID) " + unsold + ") AS \"unscSetNum\", (SELECT SUM(r.FBUILDAREA) " + unsold + ") AS \"unscAreaNum\","
				+ " (SELECT SUM(0" + roomAmount + ") " + unsold + ") AS \"unscMoneyNum\""
				+ " FROM TBUILDING b JOIN TPROJECT p ON p.FOID = b.FPROJECT LEFT JOIN TORGUNIT o ON o.FOID = p.FCOMPANYOID"
				+ " WHERE b.FCOMPLETEDATE IS NOT NULL ORDER BY o.FNAME, p.FNAME, b.FCODE";
		// Paged by the query.
		Map result = SaleReportQuery.page(getBfpDao(), sql, new ArrayList<Object>(), pageSize, currentPage);
		BigDecimal tenThousand = new BigDecimal(10000);
		for (Object each : (List) result.get("rows")) {
			Map row = (Map) each;
			for (String part : new String[] { "yc", "sDatec", "unsc" }) {
				// Amounts are in 10,000s; for example, 12345678 gives 1234.57.
				BigDecimal money = row.get(part + "MoneyNum") == null ? BigDecimal.ZERO : new BigDecimal(row.get(part + "MoneyNum").toString());
				row.put(part + "MoneyNum", money.divide(tenThousand, 2, BigDecimal.ROUND_HALF_UP));
			}
			// The totals add the three parts, after the scaling.
			for (String column : new String[] { "SetNum", "AreaNum", "MoneyNum" }) {
				BigDecimal sum = BigDecimal.ZERO;
				for (String part : new String[] { "yc", "sDatec", "unsc" }) {
					sum = sum.add(row.get(part + column) == null ? BigDecimal.ZERO : new BigDecimal(row.get(part + column).toString()));
				}
				row.put(column, sum);
			}
		}
		return result;
	}

	/**
	 * 销售统计表 (SaleReportMain): per project of the company (the projects chosen by code) and per analysis
	 * type (scheme 2 业态: the room's property type, 3 户型: its room model, 5 楼座: its building), the rooms
	 * subscribed (A) and signed (B) in the period (the valid sale vouchers' transactions of the rooms, by
	 * handling date, attached rooms left out, as the project reports of stock read them) and the rooms in
	 * stock now (C: valid rooms below status 6): sets (1), build area (2) and the amounts 房屋成交总价 (31),
	 * 装修总价 (32) and 补充协议总价 (33; in stock the room's amount and side amount), the money of the parts
	 * chosen (money, 1 when none; stock without 2) and its price per build area; "sum" sums them by the
	 * report's sumSql.
	 */
	public Map findSaleStatisticsTablePage(Map conds, int pageSize, int currentPage) throws BfpException {
		// Grouping: 3 room model, 5 building, otherwise property type.
		String scheme = (String) conds.get("scheme");
		// The first element is the room column, the second the table of names.
		String[] group = "3".equals(scheme) ? new String[] { "FROOMMODEL", "TROOMMODEL" } : "5".equals(scheme) ? new String[] { "FBUILDING", "TBUILDING" }
				: new String[] { "FPROPERTYTYPE", "TPROPERTYTYPE" };
		String begin = (String) conds.get("begindate"), end = (String) conds.get("enddate");
		List<Object> params = new ArrayList<Object>();
		StringBuilder inner = new StringBuilder();
		// Parts A (subscriptions) and B (contracts), each with the other's columns at zero.
		for (String part : new String[] { "A", "B" }) {
			inner.append(inner.length() == 0 ? "" : " UNION ALL ").append("SELECT r.FPROJECT pj, r.").append(group[0]).append(" gk");
			for (String other : new String[] { "A", "B" }) {
				// The own part reads history figures, the other zeros.
				String[] values = other.equals(part) ? new String[] { "h.FNUMBER", "h.FBUILDAREA", "h.FROOMAMOUNT", "h.FFITAMOUNT", "h.FSIDEAMOUNT" } : new String[] { "0", "0", "0", "0", "0" };
				String[] names = { "1", "2", "31", "32", "33" };
				for (int i = 0; i < names.length; i++) {
					inner.append(", COALESCE(").append(values[i]).append(", 0) ").append(other).append(names[i]);
				}
			}
			// Main rooms only, from vouchers that are submitted or valid.
			inner.append(", 0 C1, 0 C2, 0 C31, 0 C33 FROM TSALEVOUCHERTRANSACTIONHISTORY h JOIN TSUBSCRIBEV s ON s.FOID = h.FSALEVOUCHEROID")
					.append(" JOIN TROOM r ON r.FOID = h.FROOM WHERE h.FATTACH = 0 AND s.FSTATUS IN (2,3) AND s.FSALEVOUCHERTYPE = ").append("A".equals(part) ? 2 : 3);
			// The start date is inclusive; the end date moves to the next day and is exclusive.
			SaleReportQuery.and(inner, params, "h.FHANDLEDATE >= ?", StringUtils.isEmpty(begin) ? null : java.sql.Date.valueOf(begin.trim().substring(0, 10)));
			SaleReportQuery.and(inner, params, "h.FHANDLEDATE < ?", StringUtils.isEmpty(end) ? null
					: new java.sql.Date(java.sql.Date.valueOf(end.trim().substring(0, 10)).getTime() + 24 * 3600 * 1000L));
		}
		// Stock rows fill only the C columns.
		inner.append(" UNION ALL SELECT r.FPROJECT pj, r.").append(group[0]).append(" gk, 0 A1, 0 A2, 0 A31, 0 A32, 0 A33, 0 B1, 0 B2, 0 B31, 0 B32, 0 B33,")
				.append(" 1 C1, COALESCE(r.FBUILDAREA, 0) C2, COALESCE(r.FAMOUNT, 0) C31, COALESCE(r.FROOMSIDEAMOUNT, 0) C33 FROM TROOM r WHERE r.FSTATUS = 3 AND r.FROOMSTATUS < 6");
		// Projects are filtered by company and code after the union.
		StringBuilder from = new StringBuilder(" FROM (").append(inner).append(") t JOIN TPROJECT p ON p.FOID = t.pj LEFT JOIN ").append(group[1])
				.append(" g ON g.FOID = t.gk WHERE p.FSTATUS = 3");
		// The parameters follow the SQL order: A dates, B dates, company, codes.
		SaleReportQuery.and(from, params, "p.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(from, params, "p.FCODE", (String) conds.get("project"));
		String[] columns = { "A1", "A2", "A31", "A32", "A33", "B1", "B2", "B31", "B32", "B33", "C1", "C2", "C31", "C33" };
		StringBuilder sql = new StringBuilder("SELECT p.FOID AS \"poid\", t.gk AS \"gk\", p.FNAME AS \"project\", g.FNAME AS \"typename\"");
		for (String column : columns) {
			sql.append(", SUM(").append(column).append(") AS \"").append(column).append("\"");
		}
		sql.append(from).append(" GROUP BY p.FOID, p.FCODE, p.FNAME, t.gk, g.FNAME ORDER BY p.FCODE, g.FNAME");
		// Paged by the query.
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		// money lists the amount parts to add up; 1 when empty.
		String money = StringUtils.isEmpty((String) conds.get("money")) ? "1" : (String) conds.get("money");
		int index = 0;
		for (Object each : (List) result.get("rows")) {
			Map row = (Map) each;
			row.put("oid", row.get("poid") + "_" + row.get("gk"));
			row.put("index", Integer.valueOf(++index));
			String[][] parts = { { "A", "sub" }, { "B", "contract" }, { "C", "stock" } };
			for (String[] part : parts) {
				BigDecimal sum = BigDecimal.ZERO;
				// For example, 1,3 adds A31 and A33; missing columns such as C32 are skipped.
				for (String id : money.split(",")) {
					Object value = row.get(part[0] + "3" + id.trim());
					sum = value == null ? sum : sum.add(new BigDecimal(value.toString()));
				}
				BigDecimal area = new BigDecimal(row.get(part[0] + "2").toString());
				row.put(part[1] + "SetSum", row.get(part[0] + "1"));
				row.put(part[1] + "AreaSum", area);
				row.put(part[1] + "MoneySum", sum);
				// Price per area; zero area gives null.
				row.put(part[1] + "AreaPrice", area.signum() == 0 ? null : sum.divide(area, 2, BigDecimal.ROUND_HALF_UP));
			}
		}
		// sumSql is used as the select list over the same from clause and parameters.
		String sumSql = (String) conds.get("sumSql");
		if (StringUtils.isNotEmpty(sumSql)) {
			List<Map<String, Object>> sum = SaleReportQuery.rows(getBfpDao(), "SELECT " + sumSql + from, params);
			result.put("sum", sum.isEmpty() ? null : sum.get(0));
		}
		return result;
	}

	/**
	 * 销售汇总表 (SaleSummaryTableMain): per project of the company (the projects chosen by code) and per
	 * analysis type (scheme as findSaleStatisticsTablePage's), the transactions of the period of the rooms of
	 * subscriptions (attached rooms left out): new (no sale transaction), checked out (transaction type 1,
	 * counted positive), room changes (2: area and money difference), price changes (3: money) and net (all);
	 * the money of the parts chosen (money: 1 房屋成交总价, 2 装修总价, 3 补充协议总价; 1 when none) and its
	 * price per build area; the rooms in stock now at their amount: unsold (status 2 to 5) and not released (1).
	 */
	public Map findSaleSummaryTablePage(Map conds, int pageSize, int currentPage) throws BfpException {
		// Same grouping as findSaleStatisticsTablePage.
		String scheme = (String) conds.get("scheme");
		String[] group = "3".equals(scheme) ? new String[] { "FROOMMODEL", "TROOMMODEL" } : "5".equals(scheme) ? new String[] { "FBUILDING", "TBUILDING" }
				: new String[] { "FPROPERTYTYPE", "TPROPERTYTYPE" };
		// money picks the amounts that are summed, 1 when empty.
		String money = StringUtils.isEmpty((String) conds.get("money")) ? "1" : (String) conds.get("money");
		String amount = "0" + (money.contains("1") ? " + COALESCE(h.FROOMAMOUNT, 0)" : "") + (money.contains("2") ? " + COALESCE(h.FFITAMOUNT, 0)" : "")
				+ (money.contains("3") ? " + COALESCE(h.FSIDEAMOUNT, 0)" : "");
		String begin = (String) conds.get("begindate"), end = (String) conds.get("enddate");
		List<Object> params = new ArrayList<Object>();
		// tt is the transaction type, 0 with none; history of subscriptions, main rooms only.
		StringBuilder sql = new StringBuilder("SELECT r.FPROJECT pj, r.").append(group[0]).append(" gk, COALESCE(tr.FTRANSACTIONTYPE, 0) tt, COALESCE(h.FNUMBER, 0) n,")
				.append(" COALESCE(h.FBUILDAREA, 0) a, ").append(amount).append(" m, 0 rs FROM TSALEVOUCHERTRANSACTIONHISTORY h JOIN TSUBSCRIBEV s ON s.FOID = h.FSALEVOUCHEROID")
				.append(" JOIN TROOM r ON r.FOID = h.FROOM LEFT JOIN TSALETRANSACTION tr ON tr.FOID = h.FSALETRANSACTIONVOUCHEROID WHERE h.FATTACH = 0 AND s.FSALEVOUCHERTYPE = 2");
		SaleReportQuery.and(sql, params, "h.FHANDLEDATE >= ?", StringUtils.isEmpty(begin) ? null : java.sql.Date.valueOf(begin.trim().substring(0, 10)));
		SaleReportQuery.and(sql, params, "h.FHANDLEDATE < ?", StringUtils.isEmpty(end) ? null
				: new java.sql.Date(java.sql.Date.valueOf(end.trim().substring(0, 10)).getTime() + 24 * 3600 * 1000L));
		// Stock rows use tt −1 and carry the room status.
		sql.append(" UNION ALL SELECT r.FPROJECT, r.").append(group[0]).append(", -1, 1, COALESCE(r.FBUILDAREA, 0), COALESCE(r.FAMOUNT, 0), r.FROOMSTATUS FROM TROOM r")
				.append(" WHERE r.FSTATUS = 3 AND r.FROOMSTATUS < 6");
		// bsub is new, out is checkout (negated), h is room change, sub is all, sell is stock in
		// status 2 and above, push is stock in status 1.
		String[][] sums = { { "bsub", "t.tt = 0", "" }, { "out", "t.tt = 1", "-" }, { "h", "t.tt = 2", "" }, { "sub", "t.tt >= 0", "" },
				{ "sell", "t.tt = -1 AND t.rs >= 2", "" }, { "push", "t.tt = -1 AND t.rs = 1", "" } };
		StringBuilder select = new StringBuilder("SELECT p.FCOMPANYOID AS \"coid\", p.FOID AS \"poid\", t.gk AS \"gk\", p.FNAME AS \"project\", g.FNAME AS \"typename\"");
		for (String[] sum : sums) {
			// For h only area and money are summed, under hSetSum and hMoneySum.
			String[][] columns = "h".equals(sum[0]) ? new String[][] { { "a", "SetSum" }, { "m", "MoneySum" } } : new String[][] { { "n", "SetSum" }, { "a", "AreaSum" }, { "m", "MoneySum" } };
			for (String[] column : columns) {
				select.append(", ").append(sum[2]).append("SUM(CASE WHEN ").append(sum[1]).append(" THEN t.").append(column[0]).append(" ELSE 0 END) AS \"")
						.append(sum[0]).append(column[1]).append("\"");
			}
		}
		// Price changes (type 3) are summed as changeAmount.
		select.append(", SUM(CASE WHEN t.tt = 3 THEN t.m ELSE 0 END) AS \"changeAmount\" FROM (").append(sql).append(") t JOIN TPROJECT p ON p.FOID = t.pj LEFT JOIN ")
				.append(group[1]).append(" g ON g.FOID = t.gk WHERE p.FSTATUS = 3");
		SaleReportQuery.and(select, params, "p.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(select, params, "p.FCODE", (String) conds.get("project"));
		select.append(" GROUP BY p.FCOMPANYOID, p.FOID, p.FCODE, p.FNAME, t.gk, g.FNAME ORDER BY p.FCODE, g.FNAME");
		Map result = SaleReportQuery.page(getBfpDao(), select.toString(), params, pageSize, currentPage);
		int index = 0;
		for (Object each : (List) result.get("rows")) {
			Map row = (Map) each;
			row.put("oid", row.get("poid") + "_" + row.get("gk"));
			row.put("index", Integer.valueOf(++index));
			// Area prices for new, checkout and all; zero area gives null.
			for (String part : new String[] { "bsub", "out", "sub" }) {
				BigDecimal area = new BigDecimal(row.get(part + "AreaSum").toString());
				row.put(part + "AreaPrice", area.signum() == 0 ? null : new BigDecimal(row.get(part + "MoneySum").toString()).divide(area, 2, BigDecimal.ROUND_HALF_UP));
			}
		}
		return result;
	}

	/** The pay kinds of the sale management report (its column prefixes) and the money-name property each reads (InExpensePropertyCon). */
	private static final Object[][] MANAGEMENT_PAY_KINDS = { { "dj", 81 }, { "sffk", 1 }, { "fk", 4 }, { "fs", 107 }, { "zxk", 106 }, { "bcxyk", 105 },
			{ "sydk", 2 }, { "gjjdk", 3 }, { "mjbc", 5 }, { "fkjk", 108 }, { "dsf", 6 } };

	/** The customer services of the report (column prefixes) and the service forms each reads (ScheduleMaintainTypeCon.getServiceType). */
	private static final String[][] MANAGEMENT_SERVICES = { { "register", "f.FSERVICESTATUS = 1" }, { "notice", "f.FSERVICESTATUS = 2" },
			{ "commLoan", "f.FSERVICESTATUS = 3 AND f.FLOANTYPE = 1" }, { "accuLoan", "((f.FSERVICESTATUS = 3 AND COALESCE(f.FLOANTYPE, 0) <> 1) OR f.FSERVICESTATUS = 4)" },
			{ "check", "f.FSERVICESTATUS = 5" }, { "prop", "f.FSERVICESTATUS = 6" } };

	/**
	 * 销售管理台账 (SaleManagementReportMain): one row per sale voucher (subscription 2 or contract 3) with its
	 * subscription (rg*: itself, or the contract's source) and contract (qy*), room, customer, owners and
	 * figures: 房屋成交总价 the sale amount with the attached amount and its unit price the sale build price (as the
	 * sales ledger reads them, RIMSaleDomain.findSaleAccountReport), 认购/合同总额 the contract amount of each
	 * voucher, 补差后 with the contract's area difference amount, 穿底价 when the sale amount is below the floor
	 * amount (the room's low price on sale). Per pay kind (money-name property: 定金 81, 首付房款 1 ...): the
	 * first plan date and the planned amount of the voucher's payment plan, the amounts received and refunded
	 * (line type 3) and the bill numbers of the valid receipts of its room and opportunity, read as that ledger
	 * reads them; the subtotals as the room sale report sums them (RIMCustomizedReportDomain.findRoomSaleReport:
	 * 非贷款 dj, sffk, fk, fs, zxk, bcxyk; 贷款 sydk, gjjdk; 房款合计 both), net received with the refunds; per customer
	 * service the schedule name and date of the contract's latest form; attached rooms as A<i>* columns (as the
	 * room sale report reads them); 款清日期 (fullPayDate, fullPay 1/2) as the deal list reads it
	 * (BaohuaDealListDetailReportMain): the last collection date once the plan's paid house money covers the sale amount.
	 * Conditions are those the report's own queries read (oids); "sum" sums the rows by the report's sumSql.
	 */
	public Map findSaleManagementReport(Map conds, int pageSize, int currentPage) throws BfpException {
		// The receipt date filter goes into every receipt subquery.
		List<Object> params = new ArrayList<Object>();
		List<Object> finDates = new ArrayList<Object>();
		// finDates are reused for each subquery.
		String finDate = andDates(finDates, "mk.FVOUCHERDATE", conds.get("finBegin"), conds.get("finEnd"));
		// Receipts of the same room and opportunity, collect types 5 to 7, status 2 or 3.
		String receipts = " FROM TSALEFINANCECOLLECTMAKELINE ml JOIN TSALEFINANCECOLLECTMAKE mk ON mk.FOID = ml.FPARENT JOIN TMONEYNAME mn ON mn.FOID = ml.FMONEYNAME"
				+ " WHERE mk.FROOM = s.FROOM AND mk.FSALEOPPORUNITY = s.FSALEOPPORUNITY AND mk.FCOLLECTTYPE IN (5, 6, 7) AND mk.FSTATUS IN (2, 3) AND mk.FVOUCHERTYPE = 1" + finDate
				+ " AND mn.FINEXPENSEPROPERTY = ";
		// Received lines are type 1, or type 2 coming from a valid receipt of another room.
		StringBuilder have = new StringBuilder(" AND (ml.FLINETYPE = 1 OR (ml.FLINETYPE = 2 AND EXISTS (SELECT 1 FROM TSALEFINANCECOLLECTMAKELINE sl"
				+ " JOIN TSALEFINANCECOLLECTMAKE sk ON sk.FOID = sl.FPARENT WHERE sl.FOID = ml.FSRCVOUCHERLINEOID AND sk.FSTATUS = 3 AND sk.FROOM <> mk.FROOM)))");
		List<Object> finTypes = new ArrayList<Object>();
		// The finType filter is added to the received lines.
		SaleReportQuery.in(have, finTypes, "ml.FLINETYPE", (String) conds.get("finType"));
		String owners = " FROM TPROPERTYOWNERLINE ow WHERE ow.FPARENT = s.FOID)";
		// Unpaid means the sale amount is above the paid house money of the plan.
		String unpaid = "s.FSALEROOMAMOUNT - COALESCE((SELECT SUM(jh.FPAYEDAMOUNT) FROM TSALEPAYPLAN jh JOIN TMONEYNAME kx ON kx.FOID = jh.FMONEYNAME"
				+ " WHERE jh.FROOM = s.FROOM AND jh.FSALEOPPORUNITY = s.FSALEOPPORUNITY AND kx.FINEXPENSEPROPERTY IN (1, 2, 3, 4, 81)), 0) > 0";
		// The base row columns.
		StringBuilder sql = new StringBuilder("SELECT s.FOID AS \"oid\", s.FROOM AS \"roomOid\", rg.FOID AS \"rgoid\", o.FCUSTOMER AS \"cusOid\","
				+ " s.FSALEOPPORUNITY AS \"saleOpporOid\", qy.FOID AS \"qyoid\", s.FCOMPANYOID AS \"company\", st.FNAME AS \"statusStr\", p.FCODE AS \"pcode\","
				+ " p.FNAME AS \"projectName\", ps.FNAME AS \"stageName\", b.FCODE AS \"bcode\", b.FNAME AS \"buildingName\", r.FUNITNO AS \"unitName\","
				+ " r.FCODE AS \"roomCode\", r.FNAME AS \"roomName\", pt.FNAME AS \"propertyTypeName\","
				+ " st.FNAME || '(' || CASE WHEN s.FSALEVOUCHERTYPE = 3 THEN '签约' ELSE '认购' END || ')' AS \"statusStr2\", s.FSALEOPPORUNITYDESC AS \"cusName\","
				+ " o.FFIRSTDATE AS \"firstDate\", ch.FNAME AS \"channel\", o.FINTRODUCER AS \"introducer\","
				+ " (SELECT LISTAGG(ow.FNAME, ',') WITHIN GROUP (ORDER BY ow.FINDEX)" + owners + " AS \"ownerName\","
				+ " (SELECT LISTAGG(ow.FMOBILE, '<br>') WITHIN GROUP (ORDER BY ow.FINDEX)" + owners + " AS \"mobile\","
				+ " (SELECT LISTAGG(ow.FNAME || ' ' || COALESCE(ow.FMOBILE, ''), ',') WITHIN GROUP (ORDER BY ow.FINDEX)" + owners + " AS \"ownerNameTel\","
				+ " (SELECT LISTAGG(ow.FLINKTEL, '<br>') WITHIN GROUP (ORDER BY ow.FINDEX)" + owners + " AS \"ownerModel\","
				+ " CASE WHEN " + unpaid + " THEN '' ELSE (SELECT MAX(CONVERT(varchar(10), skmx.FCOLLECTIONDATE, 23)) FROM TSALEFINANCECOLLECTMAKE skd"
				+ " JOIN TSALEFINANCECOLLECTMAKELINE skmx ON skd.FOID = skmx.FPARENT JOIN TMONEYNAME kx ON kx.FOID = skmx.FMONEYNAME WHERE skd.FROOM = s.FROOM"
				+ " AND skd.FSALEOPPORUNITY = s.FSALEOPPORUNITY AND skd.FSTATUS IN (2, 3) AND kx.FINEXPENSEPROPERTY IN (1, 2, 3, 4, 81)) END AS \"fullPayDate\","
				+ " (SELECT LISTAGG(ow.FCERTIFICATE, '<br>') WITHIN GROUP (ORDER BY ow.FINDEX)" + owners + " AS \"ownerId\","
				+ " (SELECT LISTAGG(ow.FCERTIFICATEADDRESS, '<br>') WITHIN GROUP (ORDER BY ow.FINDEX)" + owners + " AS \"ownerAddress\","
				+ " rg.FVOUCHERID AS \"subVoucherId\", rg.FVOUCHERDATE AS \"subVoucherDate\", rg.FSHOULDHANDLEDATE AS \"shouldHandleDate\","
				+ " qy.FVOUCHERID AS \"saleVoucherId\", qy.FVOUCHERDATE AS \"saleVoucherDate\", s.FREGISTVOUCHERID AS \"netSignId\", s.FNETSIGNDATE AS \"webDate\","
				+ " pm.FNAME AS \"payType\", s.FBUILDAREA AS \"buildArea\", s.FINNERAREA AS \"innerArea\", r.FMEASUREBUILDAREA AS \"measureBuildArea\","
				+ " r.FMEASUREINNERAREA AS \"measureInnerArea\", s.FBUILDPRICE AS \"bRoomPrice\", s.FQUOTEDAMOUNT AS \"bRoomTotal\", s.FSALEBUILDPRICE AS \"roomPrice\","
				+ " COALESCE(s.FSALEROOMAMOUNT, 0) + COALESCE(s.FATTACHEDAMOUNT, 0) AS \"roomTotal\", s.FROOMFLOORAMOUNT AS \"floorAmount\","
				+ " CASE WHEN s.FSALEROOMAMOUNT < s.FROOMFLOORAMOUNT THEN '是' ELSE '否' END AS \"floorPrice\","
				+ " CASE WHEN s.FSALEROOMAMOUNT < s.FROOMFLOORAMOUNT THEN s.FROOMFLOORAMOUNT - s.FSALEROOMAMOUNT ELSE 0 END AS \"floorPriceAmount\","
				+ " s.FFITMENTTOTALPRICE AS \"fitmentTotal\", s.FATTACHEDAMOUNT AS \"attachTotal\", s.FSIDEAGREEMENTBUILDPRICE AS \"bcxyPrice\","
				+ " s.FSIDEAGREEMENTAMOUNT AS \"bcxySum\", rg.FCONTRACTAMOUNT AS \"subAmount\", qy.FCONTRACTAMOUNT AS \"saleAmount\","
				+ " qy.FCONTRACTAMOUNT + COALESCE(qy.FAREADIFFAMOUNT, 0) AS \"diffSaleAmount\", s.FDISCOUNT AS \"discount\", s.FDISCOUNTINFO AS \"discountRemark\","
				+ " s.FSALEGROUPDESC AS \"saleGroup\", s.FSALESDESC AS \"saleName\", CONVERT(varchar(10), s.FCLOSEDATE, 23) AS \"closeTime\", ct.FNAME AS \"closeWhy\", s.FREMARK AS \"remark\"");
		// Each pay kind adds its plan date, planned, received, refunded and bill columns.
		for (Object[] kind : MANAGEMENT_PAY_KINDS) {
			String plan = " FROM TSALEPAYPLAN pp JOIN TMONEYNAME pn ON pn.FOID = pp.FMONEYNAME WHERE pp.FPARENT = s.FOID AND pn.FINEXPENSEPROPERTY = " + kind[1] + ")";
			sql.append(", (SELECT MIN(pp.FPLANDATE)").append(plan).append(" AS \"").append(kind[0]).append("PayDate\"");
			sql.append(", (SELECT SUM(pp.FAMOUNT)").append(plan).append(" AS \"").append(kind[0]).append("Should\"");
			sql.append(", (SELECT SUM(ml.FAMOUNT)").append(receipts).append(kind[1]).append(have).append(") AS \"").append(kind[0]).append("Have\"");
			// The parameters go in the order of each subquery's ? marks.
			params.addAll(finDates);
			params.addAll(finTypes);
			sql.append(", (SELECT SUM(ml.FAMOUNT)").append(receipts).append(kind[1]).append(" AND ml.FLINETYPE = 3) AS \"").append(kind[0]).append("Back\"");
			params.addAll(finDates);
			sql.append(", (SELECT LISTAGG(DISTINCT mk.FBILLNO, ',') WITHIN GROUP (ORDER BY mk.FBILLNO)").append(receipts).append(kind[1])
					.append(" AND mk.FBILLTYPE = 2 AND mk.FBILLNO <> '') AS \"").append(kind[0]).append("Bill\"");
			params.addAll(finDates);
		}
		// The latest service form of each kind on the contract.
		for (String[] service : MANAGEMENT_SERVICES) {
			String form = " FROM TCUSTOMERSERVICEFORM f LEFT JOIN TSCHEDULEMAINTAIN sm ON sm.FOID = f.FSCHEDULE WHERE f.FSALEVOUCHER = qy.FOID AND f.FSTATUS IN (2, 3) AND "
					+ service[1] + " ORDER BY f.FVOUCHERDATE DESC, f.FCREATETIME DESC)";
			sql.append(", (SELECT TOP 1 sm.FNAME").append(form).append(" AS \"").append(service[0]).append("Name\"");
			sql.append(", (SELECT TOP 1 CONVERT(varchar(10), f.FVOUCHERDATE, 23)").append(form).append(" AS \"").append(service[0]).append("Date\"");
		}
		// rg is joined only when it is a subscription.
		sql.append(" FROM TSUBSCRIBEV s LEFT JOIN TSUBSCRIBEV qy ON qy.FOID = s.FOID AND s.FSALEVOUCHERTYPE = 3"
				+ " LEFT JOIN TSUBSCRIBEV rg ON rg.FOID = CASE WHEN s.FSALEVOUCHERTYPE = 3 THEN s.FSRCVOUCHEROID ELSE s.FOID END AND rg.FSALEVOUCHERTYPE = 2"
				+ " LEFT JOIN TROOM r ON r.FOID = s.FROOM LEFT JOIN TPROPERTYTYPE pt ON pt.FOID = r.FPROPERTYTYPE LEFT JOIN TPROJECT p ON p.FOID = s.FPROJECT LEFT JOIN TBUILDING b ON b.FOID = r.FBUILDING"
				+ " LEFT JOIN TPROJECTSTAGES ps ON ps.FOID = b.FPROJECTSTAGES LEFT JOIN TSALEOPPORUNITY o ON o.FOID = s.FSALEOPPORUNITY"
				+ " LEFT JOIN TSALECHANNEL ch ON ch.FOID = o.FSALECHANNEL LEFT JOIN TPAYMENTMODE pm ON pm.FOID = s.FPAYMENTMODE"
				+ " LEFT JOIN TMENUMERATIONLITERAL st ON st.FMENUMERATIONTYPE = 'MEnumType000000002' AND st.FID = s.FSTATUS"
				+ " LEFT JOIN TMENUMERATIONLITERAL ct ON ct.FMENUMERATIONTYPE = '011912170932241501' AND ct.FID = s.FCLOSETYPE WHERE s.FSALEVOUCHERTYPE IN (2, 3)");
		// Filters follow the select's subqueries, so their parameters come after.
		SaleReportQuery.and(sql, params, "s.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "s.FPROJECT", (String) conds.get("project"));
		String keyWord = (String) conds.get("keyWord");
		SaleReportQuery.and(sql, params, "(s.FSALEOPPORUNITYDESC LIKE ? OR r.FNAME LIKE ? OR r.FCODE LIKE ? OR EXISTS (SELECT 1 FROM TPROPERTYOWNERLINE ow"
				+ " WHERE ow.FPARENT = s.FOID AND (ow.FNAME LIKE ? OR ow.FCERTIFICATEADDRESS LIKE ?)))", StringUtils.isEmpty(keyWord) ? null : "%" + keyWord + "%");
		SaleReportQuery.and(sql, params, "EXISTS (SELECT 1 FROM TSUBSCRIBESALESLINE sl WHERE sl.FPARENT = s.FOID AND sl.FSALEGROUP = ?)", conds.get("salegroup"));
		// saler is a sales-group member line oid, turned into its project staff.
		SaleReportQuery.and(sql, params, "EXISTS (SELECT 1 FROM TSUBSCRIBESALESLINE sl WHERE sl.FPARENT = s.FOID"
				+ " AND sl.FSALE = (SELECT FPROJECTSTAFF FROM TSALEGROUPMEMBERLINE WHERE FOID = ? AND FPROJECTSTAFF IS NOT NULL))", conds.get("saler"));
		SaleReportQuery.in(sql, params, "o.FSALECHANNEL", (String) conds.get("saleChannel"));
		SaleReportQuery.in(sql, params, "r.FBUILDING", (String) conds.get("building"));
		SaleReportQuery.in(sql, params, "r.FPROPERTYTYPE", (String) conds.get("propertyType"));
		SaleReportQuery.in(sql, params, "r.FROOMMODEL", (String) conds.get("roomModel"));
		SaleReportQuery.in(sql, params, "b.FPROJECTSTAGES", (String) conds.get("projectStages"));
		SaleReportQuery.in(sql, params, "s.FPAYMENTMODE", (String) conds.get("paymentMode"));
		SaleReportQuery.in(sql, params, "s.FSALEVOUCHERTYPE", (String) conds.get("saleVoucherType"));
		SaleReportQuery.in(sql, params, "s.FSTATUS", (String) conds.get("status"));
		SaleReportQuery.in(sql, params, "s.FCLOSETYPE", (String) conds.get("closeType"));
		sql.append(andDates(params, "s.FCLOSEDATE", conds.get("closeBegin"), conds.get("closeEnd")));
		sql.append(andDates(params, "rg.FVOUCHERDATE", conds.get("subBegin"), conds.get("subEnd")));
		sql.append(andDates(params, "qy.FVOUCHERDATE", conds.get("saleBegin"), conds.get("saleEnd")));
		List<Object> planDates = new ArrayList<Object>();
		String planDate = andDates(planDates, "pp.FPLANDATE", conds.get("payPlanBegin"), conds.get("payPlanEnd"));
		// The payment-plan date filter is an EXISTS test.
		if (planDate.length() > 0) {
			sql.append(" AND EXISTS (SELECT 1 FROM TSALEPAYPLAN pp WHERE pp.FPARENT = s.FOID").append(planDate).append(")");
			params.addAll(planDates);
		}
		String floor = (String) conds.get("floorPrice");
		// 1 keeps below floor, 2 keeps the rest.
		sql.append("1".equals(floor) ? " AND s.FSALEROOMAMOUNT < s.FROOMFLOORAMOUNT" : "2".equals(floor) ? " AND NOT (s.FSALEROOMAMOUNT < s.FROOMFLOORAMOUNT)" : "");
		String fullPay = (String) conds.get("fullPay");
		sql.append("1".equals(fullPay) ? " AND NOT (" + unpaid + ")" : "2".equals(fullPay) ? " AND " + unpaid : "");
		String changeRoom = (String) conds.get("changeRoom");
		sql.append("1".equals(changeRoom) ? " AND s.FOLDROOM IS NULL" : "2".equals(changeRoom) ? " AND s.FOLDROOM IS NOT NULL" : "");
		// Subtotals wrap the query.
		StringBuilder rows = new StringBuilder("SELECT t.*");
		String[][] sums = { { "ffkShouldSum", "Should", "dj sffk fk fs zxk bcxyk" }, { "ffkHaveSum", "Have", "dj sffk fk fs zxk bcxyk" },
				{ "ffkBackSum", "Back", "dj sffk fk fs zxk bcxyk" }, { "dkShouldSum", "Should", "sydk gjjdk" }, { "dkHaveSum", "Have", "sydk gjjdk" },
				{ "fkhjShouldSum", "Should", "dj sffk fk fs zxk bcxyk sydk gjjdk" }, { "fkhjHaveSum", "Have", "dj sffk fk fs zxk bcxyk sydk gjjdk" },
				{ "fkhjBack", "Back", "dj sffk fk fs zxk bcxyk sydk gjjdk" } };
		// Each subtotal adds up its kinds.
		for (String[] sum : sums) {
			rows.append(", 0");
			for (String kind : sum[2].split(" ")) {
				rows.append(" + COALESCE(t.").append(kind).append(sum[1]).append(", 0)");
			}
			rows.append(" AS \"").append(sum[0]).append("\"");
		}
		// The outer query adds net received and unpaid.
		rows.insert(0, "SELECT u.*, u.fkhjHaveSum + u.fkhjBack AS \"fkhjNetHaveSum\", u.fkhjShouldSum - u.fkhjHaveSum - u.fkhjBack AS \"fkhjShouldSum-fkhjHaveSum-fkhjBack\","
				+ " COALESCE(u.fkjkShould, 0) - COALESCE(u.fkjkHave, 0) - COALESCE(u.fkjkBack, 0) AS \"fkjkShould-fkjkHave-fkjkBack\","
				+ " u.fkhjShouldSum - u.fkhjHaveSum AS \"fkhjUnHaveSum\", COALESCE(u.fkjkShould, 0) - COALESCE(u.fkjkHave, 0) AS \"fkjkUnHave\" FROM (");
		rows.append(" FROM (").append(sql).append(") t) u");
		// Ordered by project, building, room and dates.
		Map result = SaleReportQuery.page(getBfpDao(), rows + " ORDER BY u.pcode, u.bcode, u.roomCode, u.subVoucherDate, u.saleVoucherDate", params, pageSize, currentPage);
		// Attached rooms are added only to the page's rows.
		attachedRooms((List<Map<String, Object>>) result.get("rows"));
		// The sums use the same query and parameters.
		SaleReportQuery.sum(getBfpDao(), result, conds, rows.toString(), params);
		return result;
	}

	/**
	 * 销售管理台账 (new, SaleManagementNewReportMain): the same ledger with the same conditions; its other
	 * columns (statusStr2, roomName, propertyTypeName, ownerModel, fullPayDate, fkhjUnHaveSum, dsf*) are in its rows.
	 */
	public Map findSaleManagementReportNew(Map conds, int pageSize, int currentPage) throws BfpException {
		return findSaleManagementReport(conds, pageSize, currentPage);
	}

	/** " AND column >= ? AND column < ?" (the day after the end) for the dates given, their values added. */
	private static String andDates(List<Object> params, String column, Object begin, Object end) {
		// begin and end are inclusive days; end becomes an exclusive bound on the next day.
		StringBuilder where = new StringBuilder();
		// Only the first 10 characters are read, so a time part is ignored.
		SaleReportQuery.and(where, params, column + " >= ?", StringUtils.isEmpty((String) begin) ? null : java.sql.Date.valueOf(((String) begin).trim().substring(0, 10)));
		// The end day moves forward by 24 hours.
		SaleReportQuery.and(where, params, column + " < ?", StringUtils.isEmpty((String) end) ? null
				: new java.sql.Date(java.sql.Date.valueOf(((String) end).trim().substring(0, 10)).getTime() + 24 * 3600 * 1000L));
		return where.toString();
	}

	/** The attached rooms of the rows' vouchers as columns A<i>AttRoom, AttPro, AttArea, AttAmount, FloorPrice and FloorPriceAmount, in their order. */
	private void attachedRooms(List<Map<String, Object>> rows) throws BfpException {
		if (rows.isEmpty()) {
			return;
		}
		// The rows are indexed by oid.
		Map<Object, Map<String, Object>> byOid = new HashMap<Object, Map<String, Object>>();
		StringBuilder oids = new StringBuilder();
		for (Map<String, Object> row : rows) {
			byOid.put(row.get("oid"), row);
			oids.append(oids.length() == 0 ? "" : ",").append(row.get("oid"));
		}
		StringBuilder sql = new StringBuilder("SELECT a.FPARENT AS \"parent\", ar.FNAME AS \"AttRoom\", pt.FNAME AS \"AttPro\","
				+ " CASE WHEN ar.FPRICETYPE = 2 THEN a.FINNERAREA ELSE a.FBUILDINGAREA END AS \"AttArea\", a.FSUBSCRIBEMONEY AS \"AttAmount\", CASE WHEN a.FSUBSCRIBEMONEY < a.FROOMFLOORAMOUNT THEN '是' ELSE '否' END AS \"FloorPrice\","
				+ " CASE WHEN a.FSUBSCRIBEMONEY < a.FROOMFLOORAMOUNT THEN a.FROOMFLOORAMOUNT - a.FSUBSCRIBEMONEY ELSE 0 END AS \"FloorPriceAmount\""
				+ " FROM TSUBSCRIBEATTACHINGROOM a LEFT JOIN TROOM ar ON ar.FOID = a.FROOM LEFT JOIN TPROPERTYTYPE pt ON pt.FOID = ar.FPROPERTYTYPE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// Attached rooms of the page's vouchers.
		SaleReportQuery.in(sql, params, "a.FPARENT", oids.toString());
		Map<Object, Integer> counts = new HashMap<Object, Integer>();
		for (Map<String, Object> attached : SaleReportQuery.rows(getBfpDao(), sql + " ORDER BY a.FPARENT, a.FINDEX", params)) {
			Object parent = attached.remove("parent");
			// Numbered per voucher from 0 in index order.
			int i = counts.containsKey(parent) ? counts.get(parent) : 0;
			counts.put(parent, i + 1);
			for (Map.Entry<String, Object> column : attached.entrySet()) {
				// For example, the second attached room fills A1AttRoom.
				byOid.get(parent).put("A" + i + column.getKey(), column.getValue());
			}
		}
	}

	private static void add(Map point, String amount, BigDecimal value) {
		// A missing value starts the sum.
		point.put(amount, point.get(amount) == null ? value : ((BigDecimal) point.get(amount)).add(value));
	}

	/**
	 * The sale vouchers' transactions (TSALEVOUCHERTRANSACTIONHISTORY, by handling date) as the history reports
	 * part them at a period's end (the first parameter, exclusive): 认购未签约 (kind 1) the subscriptions with no
	 * contract made from them before it, 已签约 (kind 2) the contracts, as findSalePlanCompleteReport reads
	 * subscribed-not-signed and signings.
	 */
	private static String historyKind(int kind) {
		// Kind 1 adds a ? for the end date.
		return kind == 1 ? " AND s.FSALEVOUCHERTYPE = 2 AND NOT " + SIGNED_BY : " AND s.FSALEVOUCHERTYPE = 3";
	}

	/** The subscription s has a contract made from it before the date of the parameter. */
	private static final String SIGNED_BY = "EXISTS (SELECT 1 FROM TSUBSCRIBEV v WHERE v.FSRCVOUCHEROID = s.FOID AND v.FSALEVOUCHERTYPE = 3 AND v.FVOUCHERDATE < ?)";

	/**
	 * 历史销售 (SaleHistoryReportMain): per project (of the company, the codes chosen) and property type (of the
	 * rooms), for the month, the year up to the month and all up to the month's end: the count (main rooms) and
	 * amount (FAMOUNT, as the year sale rank reads 销售额) of the transactions handled in the period, 认购未签约 and
	 * 签约 as historyKind parts them at the period's end; the receipts (valid, collect types 5-7, house money) collected
	 * in the period on those subscriptions (rg) or on contracts and signed subscriptions (qy); the targets of the
	 * plan in force of the year (plan lines of the property type: 1 sales, 2 receipts; the month's, January to the
	 * month) and the completion rates (%). The cumulative block has no target (its columns are hidden).
	 */
	public Map findSaleHistoryReportList(Map conds) throws BfpException {
		// year and month come from conds; month is 1 to 12.
		int year = Integer.parseInt(String.valueOf(conds.get("year")).trim()), month = Integer.parseInt(String.valueOf(conds.get("month")).trim());
		Calendar c = Calendar.getInstance();
		c.clear();
		// Calendar months are 0-based, so month m here is the first day of the next month.
		c.set(year, month, 1);
		java.sql.Date end = new java.sql.Date(c.getTimeInMillis());
		c.set(year, month - 1, 1);
		// The month's first day.
		java.sql.Date monthStart = new java.sql.Date(c.getTimeInMillis());
		c.set(year, 0, 1);
		// Periods: month, year to date, and everything since 1900.
		Object[][] periods = { { "m", monthStart }, { "y", new java.sql.Date(c.getTimeInMillis()) }, { "s", java.sql.Date.valueOf("1900-01-01") } };
		// Company and project codes.
		StringBuilder projects = new StringBuilder(" JOIN TPROJECT p ON p.FOID = x.FPROJECT WHERE p.FCOMPANYOID = ?");
		List<Object> projectParams = new ArrayList<Object>();
		projectParams.add(conds.get("company"));
		SaleReportQuery.in(projects, projectParams, "p.FCODE", (String) conds.get("project"));
		// Receipts of house money, split by signed or not at end.
		String back = "SELECT x.FPROJECT, r.FPROPERTYTYPE, SUM(CASE WHEN s.FSALEVOUCHERTYPE = 2 AND NOT " + SIGNED_BY + " THEN l.FAMOUNT ELSE 0 END),"
				+ " SUM(CASE WHEN s.FSALEVOUCHERTYPE = 3 OR (s.FSALEVOUCHERTYPE = 2 AND " + SIGNED_BY + ") THEN l.FAMOUNT ELSE 0 END)"
				+ " FROM TSALEFINANCECOLLECTMAKELINE l JOIN TSALEFINANCECOLLECTMAKE x ON x.FOID = l.FPARENT JOIN TMONEYNAME n ON n.FOID = l.FMONEYNAME"
				+ " JOIN TSUBSCRIBEV s ON s.FOID = x.FVOUCHEROID LEFT JOIN TROOM r ON r.FOID = x.FROOM" + projects + " AND x.FSTATUS IN (2, 3) AND x.FCOLLECTTYPE IN (5, 6, 7)"
				+ " AND n.FINEXPENSEPROPERTY IN (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ") AND l.FCOLLECTIONDATE >= ? AND l.FCOLLECTIONDATE < ? GROUP BY x.FPROJECT, r.FPROPERTYTYPE";
		// A TreeMap keyed by project code, type code and key keeps the rows ordered.
		Map<String, Map<String, Object>> rows = new java.util.TreeMap<String, Map<String, Object>>();
		for (Object[] period : periods) {
			// Kinds 1 and 2 per period.
			for (int kind = 1; kind <= 2; kind++) {
				String name = period[0] + (kind == 1 ? "_rg_" : "_qy_");
				// Kind 1 needs end before the dates.
				historySums(rows, "SELECT x.FPROJECT, r.FPROPERTYTYPE, SUM(CASE WHEN h.FATTACH = 1 THEN 0 ELSE COALESCE(h.FNUMBER, 0) END), SUM(COALESCE(h.FAMOUNT, 0))"
						+ " FROM TSALEVOUCHERTRANSACTIONHISTORY h JOIN TSUBSCRIBEV s ON s.FOID = h.FSALEVOUCHEROID JOIN TSUBSCRIBEV x ON x.FOID = s.FOID"
						+ " LEFT JOIN TROOM r ON r.FOID = h.FROOM" + projects + historyKind(kind) + " AND h.FHANDLEDATE >= ? AND h.FHANDLEDATE < ? GROUP BY x.FPROJECT, r.FPROPERTYTYPE",
						projectParams, kind == 1 ? new Object[] { end, period[1], end } : new Object[] { period[1], end }, name + "cnt", name + "amount");
			}
			// The receipts query's values: end, end, start, end.
			historySums(rows, back, projectParams, new Object[] { end, end, period[1], end }, period[0] + "_rg_hk", period[0] + "_qy_hk");
		}
		StringBuilder toMonth = new StringBuilder();
		// For example, month 3 sums FM01 to FM03.
		for (int m = 1; m <= month; m++) {
			toMonth.append(m == 1 ? "" : " + ").append("COALESCE(l.FM").append(m > 9 ? "" : "0").append(m).append(", 0)");
		}
		for (int type = 1; type <= 2; type++) {
			String target = type == 1 ? "_mb_amount" : "_mb_hk";
			// The month's column and the months to date.
			historySums(rows, "SELECT x.FPROJECT, l.FPROPERTYTYPE, SUM(COALESCE(l.FM" + (month > 9 ? "" : "0") + month + ", 0)), SUM(" + toMonth + "), MAX(x.FOID)"
					+ " FROM TPROJECTSALEPLANLINE l JOIN TPROJECTSALEPLAN x ON x.FOID = l.FPARENT" + projects + " AND x.FSTATUS = 3 AND x.FYEAR = ? AND l.FSALEPLANTYPE = ?"
					+ " GROUP BY x.FPROJECT, l.FPROPERTYTYPE", projectParams, new Object[] { year, type }, "m" + target, "y" + target, "planOid");
		}
		// rg+qy totals and rates.
		for (Map<String, Object> row : rows.values()) {
			for (Object[] period : periods) {
				for (String figure : new String[] { "cnt", "amount", "hk" }) {
					String rg = period[0] + "_rg_" + figure, qy = period[0] + "_qy_" + figure;
					// The two kinds are added.
					row.put(rg + "+" + qy, ((BigDecimal) row.get(rg)).add((BigDecimal) row.get(qy)));
				}
				for (String[] rate : new String[][] { { "amount", "_mb_amount", "_mb_rate" }, { "hk", "_mb_hk", "_hk_rate" } }) {
					BigDecimal plan = (BigDecimal) row.get(period[0] + rate[1]);
					// Rates for the month and the year when the plan is not zero.
					if (!"s".equals(period[0]) && plan.signum() != 0) {
						BigDecimal done = (BigDecimal) row.get(period[0] + "_rg_" + rate[0] + "+" + period[0] + "_qy_" + rate[0]);
						// For example, 1200000 done on a plan of 1500000 gives 80.00.
						row.put(period[0] + rate[2], NumberUtils.div(done.multiply(new BigDecimal(100)), plan, 2));
					}
				}
			}
		}
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("rows", new ArrayList<Map<String, Object>>(rows.values()));
		result.put("totalNumber", Integer.valueOf(rows.size()));
		return result;
	}

	/**
	 * 历史销售明细 (SaleVoucherHistoryReportMain, the history's drill-down): the transactions handled from the start
	 * to the end date (of the rooms of the property type chosen by code), per sale voucher and the voucher that
	 * made them (srcVoucherOid, classCode: the transaction's source voucher and its class, as the history keeps
	 * them), of the kind chosen (1 认购未签约, 2 已签约, as historyKind parts them at the end), of the company's
	 * projects (codes chosen): the voucher's status, room, customer, sales, pay mode, date, handler and closing;
	 * the transactions' build area of the main room and amounts: A the main room's, B the attached rooms', C the
	 * fitting, D = A+B+C, E the side agreement, F = D+E. "sum" sums the figures of all rows.
	 */
	public Map findSaleVoucherHistoryReportList(Map conds) throws BfpException {
		// The date parameters come first.
		List<Object> params = new ArrayList<Object>();
		String dates = andDates(params, "h.FHANDLEDATE", conds.get("startDate"), conds.get("endDate"));
		// Grouped per voucher and source.
		StringBuilder sql = new StringBuilder("SELECT s.FOID AS \"oid\", g.src AS \"srcVoucherOid\", g.cls AS \"classCode\", s.FSTATUS AS \"status\", p.FNAME AS \"projectName\","
				+ " pt.FNAME AS \"propertyTypeName\", r.FNAME AS \"roomName\", s.FSALEOPPORUNITYDESC AS \"cusName\", s.FSALESDESC AS \"salesName\","
				+ " s.FSALEVOUCHERTYPE AS \"saleVoucherType\", s.FVOUCHERID AS \"voucherId\", pm.FNAME AS \"payMode\", s.FVOUCHERDATE AS \"voucherDate\","
				+ " g.area AS \"buildArea\", s.FSALEBUILDPRICE AS \"buildPrice\", g.a AS \"roomAmount\", g.b AS \"attaAmount\", g.c AS \"fitAmount\","
				+ " g.a + g.b + g.c AS \"sumAmount\", g.e AS \"sideAgressAmount\", g.a + g.b + g.c + g.e AS \"agressAmount\", s.FHANDLER AS \"gestor\","
				+ " s.FCREATETIME AS \"createTime\", s.FCLOSETYPE AS \"saleVoucherCloseType\", s.FCLOSEDATE AS \"closeDate\""
				+ " FROM (SELECT h.FSALEVOUCHEROID sv, h.FSRCVOUCHEROID src, MAX(h.FSRCVOUCHERCLASSCODE) cls,"
				+ " SUM(CASE WHEN h.FATTACH = 1 THEN 0 ELSE COALESCE(h.FBUILDAREA, 0) END) area, SUM(CASE WHEN h.FATTACH = 1 THEN 0 ELSE COALESCE(h.FROOMAMOUNT, 0) END) a,"
				+ " SUM(CASE WHEN h.FATTACH = 1 THEN COALESCE(h.FROOMAMOUNT, 0) ELSE 0 END) b, SUM(COALESCE(h.FFITAMOUNT, 0)) c, SUM(COALESCE(h.FSIDEAMOUNT, 0)) e"
				+ " FROM TSALEVOUCHERTRANSACTIONHISTORY h LEFT JOIN TROOM hr ON hr.FOID = h.FROOM LEFT JOIN TPROPERTYTYPE ht ON ht.FOID = hr.FPROPERTYTYPE WHERE 1 = 1" + dates);
		SaleReportQuery.and(sql, params, "ht.FCODE = ?", conds.get("propertyType"));
		sql.append(" GROUP BY h.FSALEVOUCHEROID, h.FSRCVOUCHEROID) g JOIN TSUBSCRIBEV s ON s.FOID = g.sv JOIN TPROJECT p ON p.FOID = s.FPROJECT LEFT JOIN TROOM r ON r.FOID = s.FROOM"
				+ " LEFT JOIN TPROPERTYTYPE pt ON pt.FOID = r.FPROPERTYTYPE LEFT JOIN TPAYMENTMODE pm ON pm.FOID = s.FPAYMENTMODE WHERE 1 = 1");
		// Kind 2 for voucherType "2", otherwise kind 1.
		sql.append(historyKind("2".equals(conds.get("voucherType")) ? 2 : 1));
		// Kind 1 needs the end date for its ? mark.
		if (!"2".equals(conds.get("voucherType"))) {
			List<Object> end = new ArrayList<Object>();
			// An empty column only adds the value; with no end date, a far-future default is used.
			andDates(end, "", null, StringUtils.isEmpty((String) conds.get("endDate")) ? "9999-12-30" : conds.get("endDate"));
			params.addAll(end);
		}
		SaleReportQuery.and(sql, params, "p.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "p.FCODE", (String) conds.get("project"));
		List<Map<String, Object>> all = SaleReportQuery.rows(getBfpDao(), sql + " ORDER BY s.FVOUCHERDATE, s.FVOUCHERID, g.src", params);
		Map<String, Object> sum = new HashMap<String, Object>();
		// Sums over every row.
		for (Map<String, Object> row : all) {
			for (String figure : new String[] { "buildArea", "roomAmount", "attaAmount", "fitAmount", "sumAmount", "sideAgressAmount", "agressAmount" }) {
				add(sum, figure, row.get(figure) == null ? BigDecimal.ZERO : new BigDecimal(row.get(figure).toString()));
			}
		}
		// pageSize 0 or less means every row.
		int pageSize = conds.get("pageSize") == null ? 0 : Integer.parseInt(conds.get("pageSize").toString());
		int currentPage = conds.get("currentPage") == null ? 1 : Integer.parseInt(conds.get("currentPage").toString());
		// For example, page 3 of 20 starts at row 40.
		int from = pageSize <= 0 || currentPage <= 1 ? 0 : Math.min(all.size(), pageSize * (currentPage - 1));
		Map<String, Object> result = new HashMap<String, Object>();
		// The page is cut in memory.
		result.put("rows", new ArrayList<Map<String, Object>>(all.subList(from, pageSize <= 0 ? all.size() : Math.min(all.size(), from + pageSize))));
		result.put("totalNumber", Integer.valueOf(all.size()));
		result.put("sum", sum);
		return result;
	}

	/**
	 * Puts the sums of sql (rows: project, property type, the figures; params before its own values) under the
	 * keys on the row of the project and property type, made (with their names and codes, zero figures) at its
	 * first sum; a key named planOid takes the value as it is.
	 */
	private void historySums(Map<String, Map<String, Object>> rows, String sql, List<Object> projectParams, Object[] values, String... keys) throws BfpException {
		// The values come first, with the project parameters inserted at the right place.
		List<Object> params = new ArrayList<Object>(java.util.Arrays.asList(values));
		int at = sql.indexOf(" JOIN TPROJECT p ");
		// Counts the ? marks before the project join; for example, 2 in the receipts query.
		int before = sql.substring(0, at).length() - sql.substring(0, at).replace("?", "").length();
		params.addAll(before, projectParams);
		List<List> found = getBfpDao().findBySQL(sql, params.toArray());
		for (List sums : found == null ? new ArrayList<List>() : found) {
			// The key is project and property type.
			String key = sums.get(0) + "|" + sums.get(1);
			Map<String, Object> row = null;
			// Scans the existing rows for the key.
			for (Map<String, Object> made : rows.values()) {
				row = key.equals(made.get("oid")) ? made : row;
			}
			// A new row is named by a query and its figures start at zero.
			if (row == null) {
				Map<String, Object> named = SaleReportQuery.rows(getBfpDao(), "SELECT p.FCODE AS \"projectCode\", p.FNAME AS \"projectName\", t.FCODE AS \"typeCode\","
						+ " t.FNAME AS \"propertyName\" FROM TPROJECT p LEFT JOIN TPROPERTYTYPE t ON t.FOID = ? WHERE p.FOID = ?", java.util.Arrays.asList(sums.get(1), sums.get(0))).get(0);
				row = new java.util.LinkedHashMap<String, Object>();
				row.put("oid", key);
				row.put("project", sums.get(0));
				row.put("propertyType", sums.get(1));
				row.putAll(named);
				for (String period : new String[] { "m", "y", "s" }) {
					for (String figure : new String[] { "_rg_cnt", "_qy_cnt", "_rg_amount", "_qy_amount", "_rg_hk", "_qy_hk", "_mb_amount", "_mb_hk" }) {
						row.put(period + figure, BigDecimal.ZERO);
					}
				}
				// Stored under code, type code and key.
				rows.put(named.get("projectCode") + "|" + named.get("typeCode") + "|" + key, row);
			}
			// Adds each value; planOid is stored as it is.
			for (int i = 0; i < keys.length; i++) {
				Object value = sums.get(i + 2);
				row.put(keys[i], "planOid".equals(keys[i]) ? value : ((BigDecimal) row.get(keys[i])).add(value == null ? BigDecimal.ZERO : new BigDecimal(value.toString())));
			}
		}
	}
}
