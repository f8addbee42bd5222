/*
 * Backs the subscription-unsubscribe voucher page: it prefills a new voucher from a concluded
 * booking voucher (status 3), limits the booking prompt to concluded bookings, and recomputes the
 * amounts when the user picks another booking. A new voucher takes its booking from the Oid
 * request parameter or, failing that, from the newest concluded booking on the room given by the
 * room parameter. Both createNewValueObject and changeSubscription sum the booking's received
 * payments, write that sum into the booking info and the voucher, and then call setCounterAm,
 * which reads the sum back from the booking info. Excel import and export pass straight to the
 * base class, except the row-grid template.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.marketingpromotion.vo.SubscriptionUnsubscribeVO;

/**
 *
 * 认购退订Main
 */
public class SubscriptionUnsubscribeMain extends PHdVoucherMain implements ISubscriptionUnsubscribeMain {

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
		// time of day, so the voucher date is today's calendar date only.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		vo.setVoucherDate(java.sql.Date.valueOf(date));
		vo.setHandler(this.getUser().getName());
		
		//从认购单下推
		//从认购单过来的oid，如果为空说明是新增入口
		String BookingOid=this.getParameter("Oid");
		//如果认购单oid为空，按房号走
		if (StringUtils.isEmpty(BookingOid)) {
			// Fallback entry: with no booking oid the room parameter is used to find one; if both
			// are empty the voucher keeps only the defaults set above.
			String roomOid = this.getParameter("room");// 房间oid
			if (StringUtils.isNotEmpty(roomOid)) {
				// 转义单引号，防止拼接SQL被注入
				String safeRoomOid = roomOid.replace("'", "''");
				// Matches bookings whose room is the given room, or whose room is the fParent of a
				// TSUBSCRIBEATTACHINGROOM row for the given room; only status 3 rows are kept,
				// newest creation time first.
				StringBuilder sb = new StringBuilder();
				sb.append("select foid oid from TBOOKINGVOUCHER ");
				sb.append(" where foid in (select foid from TBOOKINGVOUCHER where FROOM ='");
				sb.append(safeRoomOid);
				sb.append("' or FROOM in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='");
				sb.append(safeRoomOid);
				sb.append("'))");
				// 只拿已成交
				sb.append("\tand fstatus =3 ");
				sb.append(" order by ").append(" fcreateTime desc");
				
				// 执行查询
				List lists = this.findBySQLMap(sb.toString());
				
				// Only the first row, the most recently created match, is used; with no match
				// BookingOid stays empty and no amounts are filled.
				if (CollectionUtils.isNotEmpty(lists)) {// 有查到数据
					Map item = (Map) lists.get(0);// 取第一条
					BookingOid = (String) item.get("oid");

				}
			}
		}
		


		if (StringUtils.isNotEmpty(BookingOid)) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam("BookingVoucherVO", String.class);
			paramList.add(param);
			param = new ServiceParam(BookingOid, String.class);
			paramList.add(param);

			// The control service receives the VO type name and the primary key as two String
			// parameters.
			BookingVoucherVO subscription = (BookingVoucherVO) this.InvokeCtrlService("findByPrimaryKey", paramList);

			if (subscription != null) {
				vo.setSubscription(subscription);
				vo.setProject(subscription.getProject());
			} else {
				// When the key finds no booking, the voucher is returned with its defaults only
				// and no amounts are computed.
				return vo;
			}
			
			
			// 反填已收金额
			List paramList1 = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(subscription);
			param1.setParamType(BookingVoucherVO.class);
			
			paramList1.add(param1);

			ServiceComeGoBookVO book = (ServiceComeGoBookVO) this.InvokeCtrlService("findBookingVoucherInfo", paramList1);
			// Paid stays zero if the sum query returns no rows; book rows with status 7 are left
			// out of the sum.
			BigDecimal paid = BigDecimal.ZERO;
			// 查询已收
			StringBuilder sql = new StringBuilder();
			sql.append("select sum(fhavepayment) from tServiceComeGoBook where fmclassnameoid='");
			sql.append(escapeSqlLiteral(subscription.getOid()));
			sql.append("' and fstatus<>7");
			List list = this.findBySQL(sql.toString());
			
			if (CollectionUtils.isNotEmpty(list)) {
				List l = (List) list.get(0);
				paid = NumberUtils.getBD(l.get(0));
			}
			
			// setCounterAm reads havePayment back from book, so it has to be set before that call;
			// e.g. book rows of 6000 and 4000 give paid 10000 in both places.
			book.setHavePayment(paid);// 已收金额
			vo.setPaidAmount(paid);// 退款金额默认为已收款
			
			// 计算可退款金额 : 可退款金额 = 已收款 - 审批通过的退款单的退款金额
			setCounterAm(book,vo);

		}

		return vo;
	}
	
	/**
	 * Refuses to go on until both company and project are chosen; for the subscription prompt it
	 * stores a where fragment under the activity-context key promptParamCustomWhere so only status
	 * 3 bookings are offered.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO) this.getValueObject();
		String component = getParameter("component");
		
		if (vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}

		if (vo.getProject() == null) {
			throw new BizException("请选择项目");
		}

		if (component != null && component.equals("subscription")) {
			// 查询出预约认购中已成交的单子
			String where = " and BookingVoucherVO.status = 3 ";
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}

	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		return super.save(bfpValueObject);
	}
	
	/**
	 * The changeSubscription action returns the mntInput result; every other action uses the base
	 * mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
	if ("changeSubscription".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	

	/**
	 * 获取选中的认购单信息
	 * 回填认购单关联的数据
	 * @throws Exception 
	 */
	public void changeSubscription()
			throws Exception {

		// Repeats the amount steps of createNewValueObject for the booking chosen on the page;
		// vo.getSubscription() must already be set, since its oid is read directly.
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO) this.getValueObject();
		
		enrollOprValueObject(vo);// 记录OpValueObject

		// 反填已收金额
		List paramList1 = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(vo.getSubscription());
		param1.setParamType(BookingVoucherVO.class);
		paramList1.add(param1);

		ServiceComeGoBookVO book = (ServiceComeGoBookVO) this.InvokeCtrlService("findBookingVoucherInfo", paramList1);
		
		BigDecimal paid = BigDecimal.ZERO;
		// 查询已收
		StringBuilder sql = new StringBuilder();
		sql.append("select sum(fhavepayment) from tServiceComeGoBook where fmclassnameoid='");
		sql.append(escapeSqlLiteral(vo.getSubscription().getOid()));
		sql.append("' and fstatus<>7");
		List list = this.findBySQL(sql.toString());

		if (CollectionUtils.isNotEmpty(list)) {
			List l = (List) list.get(0);
			paid = NumberUtils.getBD(l.get(0));
		}
		
		book.setHavePayment(paid);// 已收金额
		vo.setPaidAmount(paid);// 退款金额默认为已收款

		// 计算可退款金额 : 可退款金额 = 已收款 - 审批通过的退款单的退款金额
		setCounterAm(book,vo);
		
		// The updated voucher goes back to the page as oprValueObject before the edit UI is
		// initialised.
		addInitData("oprValueObject", vo);
		
		
		initEditUI();
		
	}
	
	/**
	 * 计算可退款金额
	 * @param book
	 * @param vo
	 */
	public void setCounterAm(ServiceComeGoBookVO book,SubscriptionUnsubscribeVO vo) throws BfpException {
		
		//退款单已收
		String sql = " select isnull(sum(trans.fnowMoney),0) nowMoney from TTransferMoneyLine trans " + 
							 " left join TFinanceCollectMakeLine line on trans.fparent=line.foid " + 
							 " left join tFinanceCollectMake coll on coll.foid=line.fparent" + 
							 " where coll.fstatus in (2,3) "+
							 " and trans.faccOid='"+escapeSqlLiteral(vo.getSubscription().getOid())+"'";

		// Sums fnowMoney of transfer lines booked to this subscription whose collection voucher
		// has status 2 or 3; isnull turns no match into 0.
		List list = (List) InvokeCtrlService("findBySQL", sql, String.class);
		if (list != null && !list.isEmpty()) {
			List nList = (List) list.get(0);
			if (nList != null && !nList.isEmpty()) {
				Object obj = nList.get(0);
				if (obj != null) {
					// Refundable amount is received minus that sum; e.g. received 10000 and 3000
					// already refunded give 7000. If the first row or its value is empty,
					// countermandAmount keeps its previous value.
					BigDecimal turnAmount = new BigDecimal(obj.toString());//sum
					vo.setCountermandAmount(book.getHavePayment().subtract(turnAmount));//已收金额减去sum
				}
			}
		} else {
			// With no rows at all the whole received amount counts as refundable.
			vo.setCountermandAmount(book.getHavePayment());
		}
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal; null comes back as
	 * null, which string concatenation writes as the text null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO) this.getValueObject();
		// After the base modify, the subscription field of the edited voucher has its component
		// status enrolled with both flags true.
		enrollComponentStatus("model.oprValueObject.subscription", true, true);
	}
	
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {

		return super.getExcelExceptMap();
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() {

		return super.getExcelIncludeMap();
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		// With grid=row only the exportFilePath init data is set to the fixed import template
		// name; any other value takes the base export.
		String grid = this.getParameter("grid");
		if ("row".equals(grid)) {
			addInitData("exportFilePath", "SubscriptionUnsubscribeImportTemplate.xlsx");

		} else {

			super.exportTemplateFile();
		}
	}
	
	
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}

	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}


}
