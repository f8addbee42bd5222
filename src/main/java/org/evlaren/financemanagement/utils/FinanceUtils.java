/*
 * Describes how business vouchers feed a ServiceComeGoBookVO ledger record. getComeGoProperty and
 * getComeGoPropertyWithmClassCodeisNull return a map for a voucher class name. Each key is a
 * property name or dotted path on that voucher, and each value is the name of a property on the
 * record. setDefaultValue then writes fixed values onto the record according to the voucher's
 * mClassCode, and it always stores the voucher's oid there. The reflection helpers build "is"
 * accessor names, test whether a method exists, and call a no-argument method, returning null on
 * any failure. No helper here reads the mapped properties; the maps only name them.
 */
package org.evlaren.financemanagement.utils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;

/**
 * Stateless holder of static helpers. It keeps no fields, so its methods can be called in any
 * order and from any thread.
 */
public class FinanceUtils {
	/**
	 * Each call builds a new raw HashMap, so a caller may change the result freely. voucherName
	 * must be the simple class name ending in VO, while setDefaultValue matches codes without that
	 * suffix. A name that is unknown or null matches no branch and yields an empty map, never
	 * null. Keys with dots, such as "contract.partB", name a property reached through nested
	 * objects of the voucher.
	 */
	public static Map<String, String> getComeGoProperty(String voucherName) {
		Map map = new HashMap();
		// For a staff borrow, the borrower becomes currentAccount, borrowAmount becomes the amount
		// due (shouldPayMent) and borrowUse becomes remark.
		if ("StaffBorrowVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("borrower", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("borrower", "currentAccount");
			map.put("voucherDate", "shouldPayMentDate");
			map.put("borrowAmount", "shouldPayMent");
			map.put("borrowUse", "remark");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
		} else if ("StaffApplyVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("moneyName", "moneyName");
			map.put("applyDepartment", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("voucherDate", "shouldPayMentDate");
			map.put("applyAmount", "shouldPayMent");
			map.put("explain", "remark");
			map.put("unbudgetApply", "unbudget");
		} else if ("FinancePayMakeVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("hourseId", "room");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("currentAccountType", "currentAccountType");
			map.put("currentAccount", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("moneyDepartment", "moneyDepartment");
			map.put("nowPayment", "havePayment");
			map.put("comment", "remark");
			map.put("balanceMode", "balanceMode");
			map.put("bankAccount", "bankAccount");
			map.put("voucherDate", "actualDate");
			map.put("unbudgetLine", "unbudget");
		} else if ("FinanceCollectMakeVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("hourseId", "room");
			map.put("currentAccountType", "currentAccountType");
			map.put("currentAccount", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("moneyDepartment", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("nowPayment", "havePayment");
			map.put("comment", "remark");
			map.put("unbudgetLine", "unbudget");
		} else if ("ContractPaymentPlanVVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("contract.partB", "currentAccount");
			map.put("fundName", "moneyName");
			map.put("fundName.inExpenseType", "inExpenseTyep");
			map.put("applyDepartment", "moneyDepartment");
			map.put("paymentPlanDate", "shouldPayMentDate");
			map.put("applyAmount", "shouldPayMent");
			map.put("unPlanPayMent", "unbudget");
			map.put("paymentRemark", "remark");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
		} else if ("ContractChargeVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("contract.partB", "currentAccount");
			map.put("chargeName", "moneyName");
			map.put("chargeName.inExpenseType", "inExpenseTyep");
			map.put("responsibleDepartment", "moneyDepartment");
			map.put("chargeDate", "shouldPayMentDate");
			map.put("chargeMoney", "shouldPayMent");
			map.put("chargeReason", "remark");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
		} else if ("ContractChargeReturnVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("charge.contract.partB", "currentAccount");
			map.put("charge.chargeName", "moneyName");
			map.put("charge.chargeName.inExpenseType", "inExpenseTyep");
			map.put("charge.responsibleDepartment", "moneyDepartment");
			map.put("returnDate", "shouldPayMentDate");
			map.put("shouldPayMent", "shouldPayMent");
			map.put("charge.chargeReason", "remark");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
		} else if ("ContractDepositVVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("contract.partB", "currentAccount");
			map.put("applyDepartment", "moneyDepartment");
			map.put("voucherDate", "shouldPayMentDate");
			map.put("applyAmount", "shouldPayMent");
			map.put("paymentExplain", "remark");
		} else if ("RentSignningVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("partB", "currentAccount");
			map.put("feeName", "moneyName");
			map.put("inExpenseTyep", "inExpenseTyep");
			map.put("businessDept", "moneyDepartment");
			map.put("subjectOid", "subjectEntityOId");
			map.put("recieveDate", "shouldPayMentDate");
			map.put("money", "shouldPayMent");
			map.put("rentSignRemark", "remark");
		} else if ("ReceivableMoneyVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("houseID", "room");
			map.put("customer", "currentAccount");
			map.put("feeName", "moneyName");
			map.put("inExpenseTyep", "inExpenseTyep");
			map.put("busiDept", "moneyDepartment");
			map.put("subjectOid", "subjectEntityOId");
			map.put("receivingDate", "shouldPayMentDate");
			map.put("recivingMoney", "shouldPayMent");
			map.put("recMoneyRemark", "remark");
		} else if ("SubscribeVVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("room", "room");
			map.put("saleOpporunity.customer", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("inExpenseTyep", "inExpenseTyep");
			map.put("saleOpporunity.sales.department", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("planDate", "shouldPayMentDate");
			map.put("amount", "shouldPayMent");
			map.put("remark", "remark");
		} else if ("CustomerReturnHouseVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("house", "room");
			map.put("customer", "currentAccount");
			map.put("feeName", "moneyName");
			map.put("inExpenseTyep", "inExpenseTyep");
			map.put("businessDept", "moneyDepartment");
			map.put("receivableDate", "shouldPayMentDate");
			map.put("recMoney", "shouldPayMent");
			map.put("remark", "remark");
		} else if ("MeasureHouseAreaVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("room", "room");
			map.put("saleOpporunity.customer", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("inExpenseTyep", "inExpenseTyep");
			map.put("measureDept", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("measureDate", "shouldPayMentDate");
			map.put("differencePrice", "shouldPayMent");
			map.put("remark", "remark");
		} else if ("RoomjoinNoticeVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("room", "room");
			map.put("saleOpporunity.customer", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("inExpenseTyep", "inExpenseTyep");
			map.put("gestorDept", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("planDate", "shouldPayMentDate");
			map.put("amount", "shouldPayMent");
			map.put("remark", "remark");
		} else if ("RowNumberVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("arrangingHouses", "room");
			map.put("customer.customer", "currentAccount");
			map.put("saleFundItem.moneyName", "moneyName");
			map.put("saleFundItem.moneyName.inExpenseType", "inExpenseTyep");
			map.put("gestor.department", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("rowNumberDate", "shouldPayMentDate");
			map.put("rowNumberFees", "shouldPayMent");
			map.put("remark", "remark");
		} else if ("BackNumberVO".equals(voucherName)) {
			map.put("rowNumber.company", "company");
			map.put("rowNumber.project", "project");
			map.put("rowNumber.arrangingHouses", "room");
			map.put("rowNumber.customer.customer", "currentAccount");
			map.put("rowNumber.saleFundItem.moneyName", "moneyName");
			map.put("rowNumber.saleFundItem.moneyName.inExpenseType", "inExpenseTyep");
			map.put("rowNumber.gestor.department", "moneyDepartment");
			map.put("rowNumber.subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("rowNumber.subjectEntityOId", "subjectEntityOId");
			map.put("voucherDate", "shouldPayMentDate");
			map.put("shouldPayMent", "shouldPayMent");
			map.put("creditNote", "creditNote");
			map.put("unsubscribeRemark", "remark");
		} else if ("BookingVoucherVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("room", "room");
			map.put("saleOpporunity.customer", "currentAccount");
			map.put("moneyName", "moneyName");
			map.put("moneyName.inExpenseType", "inExpenseTyep");
			map.put("gestor.department", "moneyDepartment");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("scheduledDate", "shouldPayMentDate");
			map.put("subscription", "shouldPayMent");
			map.put("remark", "remark");
		} else if ("SubscriptionUnsubscribeVO".equals(voucherName)) {
			map.put("subscription.company", "company");
			map.put("subscription.project", "project");
			map.put("subscription.room", "room");
			map.put("subscription.saleOpporunity.customer", "currentAccount");
			map.put("subscription.moneyName", "moneyName");
			map.put("subscription.moneyName.inExpenseType", "inExpenseTyep");
			map.put("gestor.department", "moneyDepartment");
			map.put("subscription.subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subscription.subjectEntityOId", "subjectEntityOId");
			map.put("voucherDate", "shouldPayMentDate");
			map.put("shouldPayMent", "shouldPayMent");
			map.put("creditNote", "creditNote");
			map.put("remark", "remark");
		}
		// The map is returned empty when no branch matched.
		return map;
	}

	/**
	 * Scans the public methods of obj's runtime class, including inherited ones, for a name equal
	 * to methodName. Parameters and return type are ignored, so an overload with arguments also
	 * counts. A null obj throws NullPointerException, and a null methodName gives false. To test a
	 * boolean property "active", pass getIsMethodNameByfield("active"), which is "isActive".
	 */
	public static boolean checkGetterMethodIsExist(Object obj, String methodName) {
		boolean isExist = false;
		Method[] methods = obj.getClass().getMethods();
		Method[] allMethods;
		// allMethods is the same array as methods; the length is read once for the loop.
		int length = (allMethods = methods).length;
		for (int i = 0; i < length; i++) {
			Method method = allMethods[i];

			String name = method.getName();
			// isExist is overwritten on every pass, so the break right after a match is what keeps
			// a true result.
			isExist = name.equals(methodName);
			if (isExist) {
				break;
			}
		}
		return isExist;
	}

	/**
	 * Mutates serviceComeGoBookVO in place and returns that same object. voucherVO must be
	 * non-null. Its getMClassCode() chooses the branch, and codes carry no VO suffix (e.g.
	 * "StaffApply", not "StaffApplyVO"). An unmatched or null code runs no branch; only
	 * mclassNameOid is set.
	 */
	public static ServiceComeGoBookVO setDefaultValue(IVoucherVO voucherVO, ServiceComeGoBookVO serviceComeGoBookVO) {
		String mClassCode = voucherVO.getMClassCode();
		// A staff borrow clears mclassLineOid, starts havePayment at zero and marks the record
		// unbudgeted. The account links to StaffVO with account type 3.
		if ("StaffBorrow".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 3));
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) -2));
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setMclassLineOid(null);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setEntityMetaValue("StaffVO");
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(true));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("StaffApply".equals(mClassCode)) {
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) -2));
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 3));
			serviceComeGoBookVO.setEntityMetaValue("StaffVO");
			serviceComeGoBookVO.setCreditNote(false);
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) -2));

			// The cast requires voucherVO to be a StaffApplyVO at runtime, or a ClassCastException
			// is thrown. With a provider directory, that provider becomes the account and the type
			// is 2. Otherwise the applier becomes the account and the type is 3. entityMetaValue
			// stays "StaffVO" in both cases.
			if (((StaffApplyVO) voucherVO).getProviderDirectory() != null) {
				serviceComeGoBookVO.setCurrentAccount(((StaffApplyVO) voucherVO).getProviderDirectory());
				serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 2));
			} else {
				serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 3));
				serviceComeGoBookVO.setCurrentAccount(((StaffApplyVO) voucherVO).getApplier());
			}
		} else if ("FinancePayMake".equals(mClassCode)) {
			if (voucherVO.getMClass() == null) {
				serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 1));
				serviceComeGoBookVO.setFinanceLocking(true);
				serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 3));
				serviceComeGoBookVO.setEntityMetaValue("StaffVO");
			} else {
				serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
				serviceComeGoBookVO.setFinanceLocking(false);
			}
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) -2));
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			// With no mClass, the amount due comes from a line of the voucher's
			// "financePayMakeLine" collection. The record's mclassLineOid must already be set
			// before this call, since it selects the line. Example: a matching line with
			// havePaySum 150.00 gives shouldPayMent -150.00. If no line matches, shouldPayMent
			// keeps its earlier value.
			if (voucherVO.getMClass() == null) {
				String lineOid = serviceComeGoBookVO.getMclassLineOid();
				Collection lines = null;
				// The cast requires voucherVO to be a FinancePayMakeVO whenever the code is
				// "FinancePayMake" and mClass is null.
				FinancePayMakeVO vo = (FinancePayMakeVO) voucherVO;
				lines = vo.getLine("financePayMakeLine");
				if ((lines != null) && (!lines.isEmpty())) {
					Iterator it = lines.iterator();
					while (it.hasNext()) {
						FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();

						String oid = line.getOid();

						// The line's oid is the receiver of equals, so each visited line needs a
						// non-null oid. A null lineOid matches no line.
						if (oid.equals(lineOid)) {
							// The matching line's havePaySum must be non-null, since negate() is
							// called on it.
							BigDecimal shouldPayment = line.getHavePaySum();

							serviceComeGoBookVO.setShouldPayMent(shouldPayment.negate());
							break;
						}
					}
					serviceComeGoBookVO.setMclassNameOid(voucherVO.getOid());
				}
			} else {
				// A payment that has an mClass gets an amount due of zero.
				serviceComeGoBookVO.setShouldPayMent(BigDecimal.ZERO);
			}
		} else if ("FinanceCollectMake".equals(mClassCode)) {
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) 2));
			serviceComeGoBookVO.setShouldPayMentDate(null);
			serviceComeGoBookVO.setShouldPayMent(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setRemark("");
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("ContractPaymentPlanV".equals(mClassCode)) {
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 2));
			serviceComeGoBookVO.setEntityMetaValue("ProviderDirectoryVO");
			serviceComeGoBookVO.setFinanceLocking(false);

			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("ContractCharge".equals(mClassCode)) {
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 2));
			serviceComeGoBookVO.setEntityMetaValue("ProviderDirectoryVO");
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("ContractChargeReturn".equals(mClassCode)) {
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 2));
			serviceComeGoBookVO.setEntityMetaValue("ProviderDirectoryVO");
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("ContractDepositV".equals(mClassCode)) {
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 2));
			serviceComeGoBookVO.setEntityMetaValue("ProviderDirectoryVO");
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("RentSignning".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("ReceivableMoney".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("SubscribeV".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("CustomerReturnHouse".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("MeasureHouseArea".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("RoomjoinNotice".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("RowNumber".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) 2));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("BackNumber".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) 2));
		} else if ("BookingVoucher".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) 2));
			serviceComeGoBookVO.setCreditNote(false);
		} else if ("SubscriptionUnsubscribe".equals(mClassCode)) {
			serviceComeGoBookVO.setCurrentAccountType(Short.valueOf((short) 1));
			serviceComeGoBookVO.setEntityMetaValue("CustomerVO");
			serviceComeGoBookVO.setHavePayment(BigDecimal.ZERO);
			serviceComeGoBookVO.setFinanceHandle(Short.valueOf((short) 0));
			serviceComeGoBookVO.setFinanceLocking(false);
			serviceComeGoBookVO.setUnbudget(Boolean.valueOf(false));
			serviceComeGoBookVO.setInExpenseTyep(Short.valueOf((short) 2));
		}
		// Runs after every branch and for unmatched codes too. This makes the record point back at
		// the voucher's oid.
		serviceComeGoBookVO.setMclassNameOid(voucherVO.getOid());

		return serviceComeGoBookVO;
	}

	/**
	 * An alternative map for FinancePayMakeVO only; any other name yields an empty map. Here
	 * shouldPayDate and shouldPaySum fill the due date and the amount due, where getComeGoProperty
	 * maps nowPayment to havePayment. No room, account type or bank fields are mapped.
	 */
	public static Map getComeGoPropertyWithmClassCodeisNull(String voucherName) {
		Map map = new HashMap();
		if ("FinancePayMakeVO".equals(voucherName)) {
			map.put("company", "company");
			map.put("project", "project");
			map.put("comment", "remark");
			map.put("moneyName", "moneyName");
			map.put("moneyDepartment", "moneyDepartment");
			map.put("shouldPayDate", "shouldPayMentDate");
			map.put("shouldPaySum", "shouldPayMent");
			map.put("currentAccount", "currentAccount");
			map.put("subjectEntityMetaValue", "subjectEntityMetaValue");
			map.put("subjectEntityOId", "subjectEntityOId");
			map.put("unbudgetLine", "unbudget");
		}
		return map;
	}

	/**
	 * Builds "is" plus the field with its first letter in upper case. A lowercase ASCII letter has
	 * ' ' (32) subtracted, so 'a' (97) becomes 'A' (65) and "active" gives "isActive". An
	 * uppercase first letter is kept as is, so "URL" gives "isURL". A first character that is not
	 * an ASCII letter, such as '_' or '1', drops the whole field and returns just "is". An empty
	 * field throws StringIndexOutOfBoundsException, and a null field throws NullPointerException.
	 */
	public static String getIsMethodNameByfield(String field) {
		StringBuilder methodName = new StringBuilder();

		methodName.append("is");
		char firstChar = field.charAt(0);
		if ((('A' <= firstChar) && (firstChar <= 'Z')) || (('a' <= firstChar) && (firstChar <= 'z'))) {
			if (('a' <= firstChar) && (firstChar <= 'z')) {
				String tempChar = String.valueOf((char) (firstChar - ' '));
				methodName.append(tempChar).append(field.substring(1));
			} else {
				methodName.append(field);
			}
		}
		return methodName.toString();
	}

	/**
	 * Looks up the public method methodName with no parameters and invokes it on obj. Passing null
	 * for both the parameter types and the arguments means no parameters, and a primitive result
	 * comes back boxed. Every failure is caught, printed to stderr and turned into a null return.
	 * Failures include a null obj, a missing method, an access error and an exception thrown by
	 * the method. A null result therefore cannot be told apart from a method that returned null.
	 */
	public static Object getDetailFieldValue(Object obj, String methodName) {
		Object valObj = null;
		try {
			Method method = obj.getClass().getMethod(methodName, null);
			valObj = method.invoke(obj, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valObj;
	}
}
