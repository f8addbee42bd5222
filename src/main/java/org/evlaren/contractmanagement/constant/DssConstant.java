/*
 * String names of services and of the result keys each service fills, grouped into current month,
 * current year and current project blocks, then bare service names for monthly, departmental,
 * alert and sales queries. Each service_ constant holds its own name without the service_ prefix,
 * apart from the few noted below, and each key constant's value equals its own identifier. The
 * class has no behavior; editing a value changes the string every user of the constant receives,
 * while renaming a constant changes only source references.
 */
package org.evlaren.contractmanagement.constant;

/**
 * 对应DSS的常量定义
 */
public class DssConstant {
	/**
	 * Month new-contract group: the service name is followed by a NEWQTY, a TOTALAMOUNT and an
	 * EFFICTIVEAMOUNT key, then the same three with AUDIT inserted. The key prefix
	 * CURMONTHCONTRACTINFO has no NEW, unlike the service value.
	 */
	public static final String service_getCurMonthNewContractInfo = "getCurMonthNewContractInfo";
	public static final String CURMONTHCONTRACTINFO_NEWQTY = "CURMONTHCONTRACTINFO_NEWQTY";
	public static final String CURMONTHCONTRACTINFO_TOTALAMOUNT = "CURMONTHCONTRACTINFO_TOTALAMOUNT";
	public static final String CURMONTHCONTRACTINFO_EFFICTIVEAMOUNT = "CURMONTHCONTRACTINFO_EFFICTIVEAMOUNT";
	/**
	 * These three AUDIT keys repeat the suffixes above within the same CURMONTHCONTRACTINFO
	 * prefix.
	 */
	public static final String CURMONTHCONTRACTINFO_AUDITQTY = "CURMONTHCONTRACTINFO_AUDITQTY";
	public static final String CURMONTHCONTRACTINFO_AUDITTOTALAMOUNT = "CURMONTHCONTRACTINFO_AUDITTOTALAMOUNT";
	public static final String CURMONTHCONTRACTINFO_AUDITEFFICTIVEAMOUNT = "CURMONTHCONTRACTINFO_AUDITEFFICTIVEAMOUNT";

	/**
	 * Month valid-contract group: the same three suffixes as the new-contract group, with no AUDIT
	 * set.
	 */
	public static final String service_getCurMonthValidingContractInfo = "getCurMonthValidingContractInfo";
	public static final String CURMONTHVALIDINGCONTRACTINFO_NEWQTY = "CURMONTHVALIDINGCONTRACTINFO_NEWQTY";
	public static final String CURMONTHVALIDINGCONTRACTINFO_TOTALAMOUNT = "CURMONTHVALIDINGCONTRACTINFO_TOTALAMOUNT";
	public static final String CURMONTHVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT = "CURMONTHVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT";

	/**
	 * From here to the end of the month block, each group carries only NEWQTY and TOTALAMOUNT
	 * keys, with no EFFICTIVEAMOUNT key.
	 */
	public static final String service_getCurMonthAlterationInfo = "getCurMonthAlterationInfo";
	public static final String CURMONTHALTERATIONINFO_NEWQTY = "CURMONTHALTERATIONINFO_NEWQTY";
	public static final String CURMONTHALTERATIONINFO_TOTALAMOUNT = "CURMONTHALTERATIONINFO_TOTALAMOUNT";

	/**
	 * Month payment plan group, two keys.
	 */
	public static final String service_getCurMonthPaymentPlanInfo = "getCurMonthPaymentPlanInfo";
	public static final String CURMONTHPAYMENTPLANINFO_NEWQTY = "CURMONTHPAYMENTPLANINFO_NEWQTY";
	public static final String CURMONTHPAYMENTPLANINFO_TOTALAMOUNT = "CURMONTHPAYMENTPLANINFO_TOTALAMOUNT";

	/**
	 * Month payment group, two keys.
	 */
	public static final String service_getCurMonthPaymentInfo = "getCurMonthPaymentInfo";
	public static final String CURMONTHPAYMENTINFO_NEWQTY = "CURMONTHPAYMENTINFO_NEWQTY";
	public static final String CURMONTHPAYMENTINFO_TOTALAMOUNT = "CURMONTHPAYMENTINFO_TOTALAMOUNT";

	/**
	 * The service value is spelled Settlemnt while its keys use SETTLEMENTINFO, so a text search
	 * for one spelling will not find the other.
	 */
	public static final String service_getCurMonthSettlemntInfo = "getCurMonthSettlemntInfo";
	public static final String CURMONTHSETTLEMENTINFO_NEWQTY = "CURMONTHSETTLEMENTINFO_NEWQTY";
	public static final String CURMONTHSETTLEMENTINFO_TOTALAMOUNT = "CURMONTHSETTLEMENTINFO_TOTALAMOUNT";

	/**
	 * Closes the month block; the year block below repeats it group for group with CURYEAR
	 * prefixes.
	 */
	public static final String service_getCurMonthFinalInfo = "getCurMonthFinalInfo";
	public static final String CURMONTHFINALINFO_NEWQTY = "CURMONTHFINALINFO_NEWQTY";
	public static final String CURMONTHFINALINFO_TOTALAMOUNT = "CURMONTHFINALINFO_TOTALAMOUNT";

	/**
	 * Year new-contract group has the three key suffixes but, unlike the month group, no AUDIT
	 * keys.
	 */
	public static final String service_getCurYearNewContractInfo = "getCurYearNewContractInfo";
	public static final String CURYEARCONTRACTINFO_NEWQTY = "CURYEARCONTRACTINFO_NEWQTY";
	public static final String CURYEARCONTRACTINFO_TOTALAMOUNT = "CURYEARCONTRACTINFO_TOTALAMOUNT";
	public static final String CURYEARCONTRACTINFO_EFFICTIVEAMOUNT = "CURYEARCONTRACTINFO_EFFICTIVEAMOUNT";

	/**
	 * Year valid-contract group, same three suffixes as the month version.
	 */
	public static final String service_getCurYearValidingContractInfo = "getCurYearValidingContractInfo";
	public static final String CURYEARVALIDINGCONTRACTINFO_NEWQTY = "CURYEARVALIDINGCONTRACTINFO_NEWQTY";
	public static final String CURYEARVALIDINGCONTRACTINFO_TOTALAMOUNT = "CURYEARVALIDINGCONTRACTINFO_TOTALAMOUNT";
	public static final String CURYEARVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT = "CURYEARVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT";

	/**
	 * Year alteration group, back to the two-key shape used by the remaining year groups.
	 */
	public static final String service_getCurYearAlterationInfo = "getCurYearAlterationInfo";
	public static final String CURYEARALTERATIONINFO_NEWQTY = "CURYEARALTERATIONINFO_NEWQTY";
	public static final String CURYEARALTERATIONINFO_TOTALAMOUNT = "CURYEARALTERATIONINFO_TOTALAMOUNT";

	/**
	 * Year payment plan group, two keys.
	 */
	public static final String service_getCurYearPaymentPlanInfo = "getCurYearPaymentPlanInfo";
	public static final String CURYEARPAYMENTPLANINFO_NEWQTY = "CURYEARPAYMENTPLANINFO_NEWQTY";
	public static final String CURYEARPAYMENTPLANINFO_TOTALAMOUNT = "CURYEARPAYMENTPLANINFO_TOTALAMOUNT";

	/**
	 * Year payment group, two keys.
	 */
	public static final String service_getCurYearPaymentInfo = "getCurYearPaymentInfo";
	public static final String CURYEARPAYMENTINFO_NEWQTY = "CURYEARPAYMENTINFO_NEWQTY";
	public static final String CURYEARPAYMENTINFO_TOTALAMOUNT = "CURYEARPAYMENTINFO_TOTALAMOUNT";

	/**
	 * Same Settlemnt spelling in the service value as the month version, with SETTLEMENTINFO in
	 * the keys.
	 */
	public static final String service_getCurYearSettlemntInfo = "getCurYearSettlemntInfo";
	public static final String CURYEARSETTLEMENTINFO_NEWQTY = "CURYEARSETTLEMENTINFO_NEWQTY";
	public static final String CURYEARSETTLEMENTINFO_TOTALAMOUNT = "CURYEARSETTLEMENTINFO_TOTALAMOUNT";

	/**
	 * Closes the year block.
	 */
	public static final String service_getCurYearFinalInfo = "getCurYearFinalInfo";
	public static final String CURYEARFINALINFO_NEWQTY = "CURYEARFINALINFO_NEWQTY";
	public static final String CURYEARFINALINFO_TOTALAMOUNT = "CURYEARFINALINFO_TOTALAMOUNT";

	// 当前项目

	public static final String service_getCurProjectValidingContractInfo = "getCurProjectValidingContractInfo";
	/**
	 * The project block starts at the valid-contract group; it has no new-contract service and no
	 * AUDIT keys, and keeps the three-key shape only here.
	 */
	public static final String CURPROJECTVALIDINGCONTRACTINFO_NEWQTY = "CURPROJECTVALIDINGCONTRACTINFO_NEWQTY";
	public static final String CURPROJECTVALIDINGCONTRACTINFO_TOTALAMOUNT = "CURPROJECTVALIDINGCONTRACTINFO_TOTALAMOUNT";
	public static final String CURPROJECTVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT = "CURPROJECTVALIDINGCONTRACTINFO_EFFICTIVEAMOUNT";

	/**
	 * Project alteration group, two keys, as are the groups that follow in this block.
	 */
	public static final String service_getCurProjectAlterationInfo = "getCurProjectAlterationInfo";
	public static final String CURPROJECTALTERATIONINFO_NEWQTY = "CURPROJECTALTERATIONINFO_NEWQTY";
	public static final String CURPROJECTALTERATIONINFO_TOTALAMOUNT = "CURPROJECTALTERATIONINFO_TOTALAMOUNT";

	/**
	 * Project payment plan group, two keys.
	 */
	public static final String service_getCurProjectPaymentPlanInfo = "getCurProjectPaymentPlanInfo";
	public static final String CURPROJECTPAYMENTPLANINFO_NEWQTY = "CURPROJECTPAYMENTPLANINFO_NEWQTY";
	public static final String CURPROJECTPAYMENTPLANINFO_TOTALAMOUNT = "CURPROJECTPAYMENTPLANINFO_TOTALAMOUNT";

	/**
	 * Project payment group, two keys.
	 */
	public static final String service_getCurProjectPaymentInfo = "getCurProjectPaymentInfo";
	public static final String CURPROJECTPAYMENTINFO_NEWQTY = "CURPROJECTPAYMENTINFO_NEWQTY";
	public static final String CURPROJECTPAYMENTINFO_TOTALAMOUNT = "CURPROJECTPAYMENTINFO_TOTALAMOUNT";

	/**
	 * Project settlement service, again spelled Settlemnt in its value.
	 */
	public static final String service_getCurProjectSettlemntInfo = "getCurProjectSettlemntInfo";
	public static final String CURPROJECTSETTLEMENTINFO_NEWQTY = "CURPROJECTSETTLEMENTINFO_NEWQTY";
	public static final String CURPROJECTSETTLEMENTINFO_TOTALAMOUNT = "CURPROJECTSETTLEMENTINFO_TOTALAMOUNT";

	/**
	 * Last group with key constants; every service constant after it stands alone.
	 */
	public static final String service_getCurProjectFinalInfo = "getCurProjectFinalInfo";
	public static final String CURPROJECTFINALINFO_NEWQTY = "CURPROJECTFINALINFO_NEWQTY";
	public static final String CURPROJECTFINALINFO_TOTALAMOUNT = "CURPROJECTFINALINFO_TOTALAMOUNT";
	
	
	/**
	 * Month-series amount services for contract, payment plan and payment, in that order.
	 */
	public static final String service_getContractAmountByMonth="getContractAmountByMonth";
	
	public static final String service_getPaymentPlanAmountByMonth="getPaymentPlanAmountByMonth";
	
	public static final String service_getPaymentAmountByMonth="getPaymentAmountByMonth";
	
	/**
	 * Department amount services in the same contract, payment plan, payment order.
	 */
	public static final String service_getContractDeptAmount="getContractDeptAmount";
	
	public static final String service_getPaymentPlanDeptAmount="getPaymentPlanDeptAmount";
	
	public static final String service_getPaymentDeptAmount="getPaymentDeptAmount";
	
	/**
	 * Contract category amount service for the current year.
	 */
	public static final String service_getContractCatAmountCurYear="getContractCatAmountCurYear";
	
	/**
	 * Alert service whose value matches its name minus the prefix.
	 */
	public static final String service_getAllCustomerBirthdayAlert="getAllCustomerBirthdayAlert";
	
	/**
	 * The value drops the All in the constant name, giving getExceedSubscribeAlert; the next two
	 * alert constants drop it the same way.
	 */
	public static final String service_getAllExceedSubscribeAlert="getExceedSubscribeAlert";
	
	public static final String service_getAllExceedPaymentAlert="getExceedPaymentAlert";
	
	public static final String service_getAllExceedReserveAlert="getExceedReserveAlert";
	
	/**
	 * Plan services for contact and payment info.
	 */
	public static final String service_getPlanContactInfo = "getPlanContactInfo";
	
	public static final String service_getPlanPaymentInfo = "getPlanPaymentInfo";
	
	/**
	 * Sale opportunity services, one for new and one for traced records.
	 */
	public static final String service_getNewSaleOpporunityInfo = "getNewSaleOpporunityInfo";
	
	public static final String service_getTracedSaleOpporunityInfo = "getTracedSaleOpporunityInfo";
	
	/**
	 * Voucher, subscription, sale contract, cancel and gathering info services, each value equal
	 * to the name without prefix.
	 */
	public static final String service_getBookingVoucherInfo = "getBookingVoucherInfo";
	
	public static final String service_getSubscribeVInfo = "getSubscribeVInfo";
	
	public static final String service_getSaleContractInfo = "getSaleContractInfo";
	
	public static final String service_getContractCancelVInfo = "getContractCancelVInfo";
	
	public static final String service_getContractGatheringVInfo = "getContractGatheringVInfo";
	
	/**
	 * Exceed info services, named without the All used by the alert constants above.
	 */
	public static final String service_getExceedReserveInfo = "getExceedReserveInfo";
	
	public static final String service_getExceedBookingInfo = "getExceedBookingInfo";
	
	/**
	 * The constant name is spelled Subcribe but its value reads getExceedSubscribeInfo, so source
	 * references and the string differ in spelling.
	 */
	public static final String service_getExceedSubcribeInfo = "getExceedSubscribeInfo";
	
	/**
	 * Final service name; no key constants follow it.
	 */
	public static final String service_getExceedPaymentInfo = "getExceedPaymentInfo";
}
