/*
 * Validates, saves, approves, reverses, closes and cancels rent contracts, and turns their fee
 * lines into receivables. beforeSave checks house lines, overlapping contracts, tenant consistency
 * and optional price limits. save, tempSave and saveRevise persist the voucher, insert receivables
 * parked in addInfo under "receiveMoneyLine" and purge rows marked for deletion. Both
 * caculateReceiveMoney overloads cut each line's charging period into cycles through the end-date,
 * receiving-date and amount helpers, inserting rows by SQL or, in temporary mode, parking them in
 * addInfo. writeValidate, unWriteValidate, cancel, close and unClose move rooms, receivables,
 * apportionments and come-go books between statuses.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import java.sql.Timestamp;
import java.util.ArrayList;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import org.evlaren.businessandpropertyman.customerhousemanager.domain.ReceivableMoneyDomain;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.constructionreport.navigation.domain.RelatedProcessDomain;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.evlaren.businessandpropertyman.basedata.domain.RentPropertyConfigDomain;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseHouseDetailVO;
import org.evlaren.core.persistence.IBfpDao;
import java.math.RoundingMode;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import com.fennorex.ris.util.HDateTime;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.common.util.DateTime;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;

/**
 * Rent signing voucher domain. Saving and attachment handling are inherited from the parent class.
 * The constants below are fixed string values.
 *
 * Domain logic for rent contracts: price lookup from price sheets, period and area checks on house
 * lines, and saving revisions with their upstream relations.
 *
 * Domain service for rent signing contracts: voucher cancellation, receivable money
 * creation, unwrite validation, closing, and several lookup and reverse-voucher helpers.
 *
 * Rental contract logic: reopening closed contracts, computing rented and rentable area per room
 * line, and checks for rooms held by other contracts.
 *
 * Domain for rent signing contracts. It generates receivables, and for periodic fee lines also
 * cashier entries, from the contract's fee standard lines.
 *
 * 租赁单据领域实现
 * 实现生成应收单据。
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {
    /**
     * 根据房间借合同查询房间信息
     * {@value}
     */
    public static final String FINDHOUSEBYRENTAREA="findHouseByRentArea";
    /**
     * 设置租赁合同数值
     * {@value}
     */
    public static final String SETHOUSEDETAILAREA="setHouseDetailArea";
    /**
     * 根据房间借合同判断房间是否生活用房
     * {@value}
     */
    public static final String ISRENTLIVING="isRentLiving";
    /**
     * 根据合同检查是否重签
     * {@value}
     */
    public static final String CHECKRENTSIGNNINGMONEY="checkRentSignningMoney";
    /**
     * 根据房间借合同查询合同信息
     * {@value}
     */
    public static final String FINDRENTCONTRACTBYROOM="findRentContractByRoom";
    /**
     * 计算合同分期
     * {@value}
     */
    public static final String caculateReceiveMoney="caculateReceiveMoney";
    /**
     * {@value}
     */
    public static final String FINDRENTSIGNREVERSE="findRentSignReverse";
    /**
     * {@value}
     */
    public static final String FINDRENTSIGNRELET="findRentSignRelet";
    /**
     * 计算合同分期
     * {@value}
     */
    public static final String caculateReceiveMoneyLiving="caculateReceiveMoney";


    // Delegates straight to the parent. Callers in this class cast to IVoucherVO, so overload
    // resolution sends them to the IVoucherVO version below, which runs the contract checks before
    // it also calls the parent.
    @Override
    protected void beforeSave(IBfpValueObject vo) throws BfpException {
            super.beforeSave(vo);
    }

	
	// Contract checks run in a fixed order and the first failure throws, so nothing is written.
	// The order is: contract type, live house lines and room rent status, the multiple-room
	// switch, date order, rooms signed elsewhere, tenant against booking and discount
	// applications, then optional price limits. The method also writes the derived roomNo and
	// sumRentArea onto the voucher and stores the price limits in addInfo. A voucher that is not a
	// RentSignningVO fails at the cast.
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RentSignningVO vo = (RentSignningVO) voucherVO;
		{

			// With a null voucher every check is passed over and only the parent's beforeSave
			// runs.
			if (vo != null) {

				// The contract type is needed later too: the price check reads its type code to
				// pick the price-controlled fees.
				if (vo.getContractType() == null)
					throw new BfpException("合同类型未选择，请核实!");

				// roomNo collects room names joined with ';' in iteration order, so rooms A and B
				// give "A;B". rentArea sums the current rent area of the same lines.
				String roomNo = "";
				BigDecimal rentArea = BigDecimal.ZERO;

				if (CollectionUtils.isEmpty(vo.getHouseDetail()))
					throw new BizException("房产明细房屋不可以为空!");
				// i counts the lines that pass the skip test below. It drives the separator
				// choice, the empty check after the loop and the multiple-room check.
				int i = 0;
				Collection coll = vo.getHouseDetail();
				Iterator<HouseDetailVO> it = coll.iterator();

				while (it.hasNext()) {
					HouseDetailVO line = it.next();
					
					// Null lines and lines with operation status 3 are skipped here and in every
					// later house-line loop of this method, so they neither add area nor trigger
					// room checks.
					if (line == null || line.getOprStatus() == 3)
						continue;
					if (line.getHouseID() == null)
						throw new BizException("房产明细房屋不可以为空!");

					RoomVO room = line.getHouseID();

					// Only rooms whose rentStatus is 2, 3 or 6 may be signed. Any other value
					// stops the save, and the message names the room.
					if (room.getRentStatus() != 2 && room.getRentStatus() != 6 && room.getRentStatus() != 3) {
						throw new BfpException(room.getName() + "房屋的租赁状态不为未租或预租，请核实！");
					}
					if (i == 0)
						roomNo = room.getName();
					else
						roomNo = roomNo + ';' + room.getName();
					// A missing current rent area adds zero, so lines of 30, none and 20 give a
					// sumRentArea of 50.
					rentArea = rentArea.add(line.getCurrentRentArea() == null ? BigDecimal.ZERO : line.getCurrentRentArea());
					i++;
				}
				// Reached when the collection was not empty but every entry was null or had status
				// 3.
				if (i == 0)
					throw new BizException("房产明细不可以为空!");
				
				// Both derived values overwrite what the client sent, so from here on they reflect
				// only the live lines.
				vo.setRoomNo(roomNo);
				vo.setSumRentArea(rentArea);
				
				// The switch is read per company and project. When it is off, more than one live
				// line is rejected.
				boolean rentSignningMultipleRoom = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.RENTSIGNNINGMULTIPLEROOM,
						vo.getCompany(), vo.getProject());
				// i counts only the kept lines, so null lines and lines with status 3 are not counted.
				if (!rentSignningMultipleRoom && CollectionUtils.isNotEmpty(vo.getHouseDetail()) && i > 1) {
					throw new BfpException("未启用允许同一合同选择多套房屋时，房屋不能多选，请核实！");
				}
				
				// Dates are compared by milliseconds, so equal start and end dates pass. When
				// either date is missing, the order check is passed over.
				Date availableDate = vo.getAvailableDate();
				Date inAvailableDate = vo.getInavailableDate();
				if (availableDate != null && inAvailableDate != null && availableDate.getTime() > inAvailableDate.getTime())
					throw new BfpException("起租日期不能大于结束日期，请核实！");
				// A missing company or project becomes an empty string, so the overlap query then
				// matches only rows stored with an empty value.
				String comoid = (vo.getCompany() == null) ? "" : vo.getCompany().getOid();
				String poid = (vo.getProject() == null) ? "" : vo.getProject().getOid();
				
				// This switch is read by company only, with the project passed as null. When it is
				// on, the overlap check below is passed over.
				boolean roomRentContractEndSignning = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.ROOMRENTCONTRACTENDSIGNNING,
						vo.getCompany(), null);
				
				// An archived copy (status 7) signs nothing, so it is not checked.
				if(! roomRentContractEndSignning && vo.getStatus() != 7){
					// Names of clashing rooms collect here with a trailing comma, which is trimmed
					// when the message is built, so "101,102," becomes "101,102".
					String errRoomStr = "";
					Collection coll1 = vo.getHouseDetail();
					Iterator<HouseDetailVO> it1 = coll1.iterator();
					while (it1.hasNext()) {
						HouseDetailVO line = it1.next();
						if (line == null || line.getOprStatus() == 3)
							continue;
						RoomVO room = line.getHouseID();
						// A line without a room queries with an empty room oid.
						String roomoid = (room == null) ? "" : room.getOid();
	
						// A room is listed if any other contract with status 2 or 3 in the same
						// company and project, containing that room, overlaps the dates. This
						// contract, its source and the contract it renews are left out.
						String sql = "select foid from TRENTSIGNNING where fcompanyoid ='" + sqlLiteral(comoid) + "' and fproject ='" + sqlLiteral(poid) + "' and fstatus in (2,3)"
								+ " and foid in (select fparent from THOUSEDETAIL where fhouseID = '" + sqlLiteral(roomoid) + "' ) "
	
								+ " and (finavailableDate >= '" + availableDate + "' and favailableDate <= '" + inAvailableDate + "') ";
	
						// The three excluded oids are bound as parameters: this contract, its
						// source voucher and the contract it renews, the last replaced by an empty
						// string when absent. The dates are inlined through Date.toString, which
						// gives yyyy-mm-dd for java.sql.Date. The date test finds any overlapping
						// period: an existing contract ending on day 20 clashes with a new one
						// starting on day 15.
						List list = getBfpDao().findBySQL(sql + " and foid not in (?,?,?)", StringUtils.cnulls(vo.getOid()), StringUtils.cnulls(vo.getSrcVoucherOid()),
								vo.getBeforeContractID() == null ? "" : vo.getBeforeContractID().getOid());
						// Every room is checked before anything is thrown, so one message lists
						// all clashing rooms.
						if (CollectionUtils.isNotEmpty(list)) {
							errRoomStr = errRoomStr + room.getName() + ",";
						}
					}
					if (StringUtils.isNotEmpty(errRoomStr)) {
						throw new BfpException("房屋(" + errRoomStr.substring(0, errRoomStr.length() - 1) + ")已签约，请核实！");
					}
				}
				
				//校验租赁意向信息的承租方与合同乙方是否一致
				boolean defaultSaleOppor = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.DEFAULTSALEOPPOR, vo.getCompany(),
						null);
				// DEFAULTSALEOPPOR decides which field holds the tenant: when on, the contract's
				// sale opportunity; when off, partB. Its oid must equal the booking voucher's sale
				// opportunity oid. A missing tenant throws before the comparison.
				if (vo.getBookingVoucher() != null) {
					BookingVoucherVO bookingVoucher = vo.getBookingVoucher();
					String opporunityOid = "";
					if (defaultSaleOppor) {
						if (vo.getSaleOpporunity() == null)
							throw new BfpException("请先选择承租方(乙方)，请核实!");
						opporunityOid = vo.getSaleOpporunity().getOid();
					} else {
						if (vo.getPartB() == null)
							throw new BfpException("请先选择承租方(乙方)，请核实!");
						opporunityOid = vo.getPartB().getOid();
					}
					// Plain string equality on the oids. The message reuses the roomNo computed
					// above.
					if (!opporunityOid.equals(bookingVoucher.getSaleOpporunity().getOid())) {
						throw new BfpException("房屋(" + vo.getRoomNo() + ")承租方(乙方)与租赁意向信息不一致，请核实!");
					}
				}
				
				// Applies the same tenant rule as for the booking voucher to every live fee line
				// that carries a discount application. Lines without one are not checked.
				if(CollectionUtils.isNotEmpty(vo.getFeeStandLine())){//使用优惠申请时，优惠申请的承租方须与合同乙方一致
					 Collection coll2 = vo.getFeeStandLine();
					 Iterator<FeeStandLineVO> it2 = coll2.iterator();
					 while(it2.hasNext()){
					    FeeStandLineVO line = it2.next();
					    if(line == null || line.getOprStatus() == 3)
					    	continue;
					    if (line.getRentMoneyDiscountApp() != null) { //优惠申请
							RentMoneyDiscountAppVO rentMoneyDiscountApp = line.getRentMoneyDiscountApp();
							//优惠申请承租方乙方SaleOpporunity
							String opporunityOid = "";
							if (defaultSaleOppor) {
								if (vo.getSaleOpporunity() == null)
									throw new BfpException("请先选择承租方(乙方)，请核实!");
								opporunityOid = vo.getSaleOpporunity().getOid();
							} else {
								if (vo.getPartB() == null)
									throw new BfpException("请先选择承租方(乙方)，请核实!");
								opporunityOid = vo.getPartB().getOid();
							}
							if (!opporunityOid.equals(rentMoneyDiscountApp.getSaleOpporunity().getOid())) {
								throw new BfpException("房屋(" + vo.getRoomNo() + ")承租方(乙方)与优惠申请信息不一致，请核实!");
							}
					    }
					 }
				}
				
				// MONEYPRICECHECK turns on a two-phase price check. Phase one checks each fee line
				// against its discount or price sheet. Phase two checks each calculated receivable
				// row in addInfo "receiveMoneyLineMap" against the limits gathered in phase one.
				boolean MONEYPRICECHECK = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.MONEYPRICECHECK, vo.getCompany(),
						vo.getProject());
				if(MONEYPRICECHECK){
					// The contract type code and each fee's income or expense property together
					// decide, through getRentMoneyNameValue, whether that fee is price-controlled.
					short RentContractType =  vo.getContractType().getType(); //合同类型
					BigDecimal unitPrice;
					BigDecimal number;
					// map_unitPriceOrNum maps a fee line oid to {allowed unit price, allowed
					// quantity}. map_FeeStandLine maps the same oid to the fee line itself, so
					// phase two can find the line a receivable row came from.
					Map map_unitPriceOrNum = new HashMap();
					Map map_FeeStandLine = new HashMap();
					vo.getHouseDetail().size();
					if(CollectionUtils.isNotEmpty(vo.getFeeStandLine())){
						Collection coll1 = vo.getFeeStandLine();
						StringBuffer errStr = new StringBuffer();
						StringBuffer numerrStr = new StringBuffer();
						Iterator<FeeStandLineVO> it1 = coll1.iterator();
						while(it1.hasNext()){
						   FeeStandLineVO line = it1.next();
						   if(line == null || line.getOprStatus() == 3)
						   	continue;
						   // Only lines with a fee standard enter map_FeeStandLine. Phase two
						   // skips rows of other lines because no limits are recorded for them.
						   if(line.getFeeStandardd() != null){
						   	map_FeeStandLine.put(line.getOid(), line);
								MoneyNameVO moneyName = line.getFeeStandardd().getFeeName();
								short InRentExpenseProperty = moneyName.getInExpenseProperty(); // 收费项目属性
								boolean rentMoneyNameValue = (Boolean) RentPropertyConfigUtil.getInstance().getRentMoneyNameValue(
									InRentExpenseProperty, RentContractType, vo.getCompany(), vo.getProject());
								 // Fees that the configuration does not control are left out of
								 // both maps.
								 if(rentMoneyNameValue){
									 // A missing unit price counts as zero, which fails against
									 // any positive allowed price.
									 unitPrice = line.getUnitPrice() == null ? BigDecimal.ZERO : line.getUnitPrice();
									 BigDecimal money_unitPrice = BigDecimal.ZERO;
									 BigDecimal money_number = BigDecimal.ZERO;
									 RentMoneyDiscountAppVO RentMoneyDiscountApp = line.getRentMoneyDiscountApp();
									 // With a discount application, the limits come from its
									 // discount price and rent measure. A price sheet line whose
									 // latest date is later than the discount's apply date wins
									 // instead: a discount applied on day 1 loses to a price sheet
									 // dated day 5.
									 if (RentMoneyDiscountApp != null) {
										 money_unitPrice = getMoney_unitPrice(vo, RentMoneyDiscountApp, null, 1);
										 money_number = getMoney_unitPrice(vo, RentMoneyDiscountApp, null, 2);
										 Date lastUpdtime = RentMoneyDiscountApp.getApplyDate();//卖点调价信息更新时间晚于优惠申请时间时，取卖点调价信息
										 MoenyPriceLineVO MoenyPriceLine = getMoneyMnt_Money(vo, moneyName, 1); //取卖点调价应用信息  费项
										 if (MoenyPriceLine != null && MoenyPriceLine.getLastUpdTime() != null && lastUpdtime != null && lastUpdtime.getTime() < MoenyPriceLine.getLastUpdTime().getTime()) {
											 money_unitPrice = getMoney_unitPrice(vo, null, MoenyPriceLine, 1);
											 money_number = getMoney_unitPrice(vo, null, MoenyPriceLine, 2);
										 }
										 map_unitPriceOrNum.put(line.getOid(),new BigDecimal[]{money_unitPrice,money_number});
										 // The entered price may equal or exceed the allowed
										 // price; only a lower one is recorded. For example, 48
										 // against an allowed 50 is listed.
										 if (unitPrice.compareTo(money_unitPrice) < 0) {
											 errStr.append("【" + line.getFeeStandardd().getName() + "】,");
										 }
										 number = line.getNumber();
										 number.compareTo(money_number);
									 } else {
										 // Without a discount, the newest approved price sheet for
										 // the contract's rooms sets the limits. When there is no
										 // sheet, the line is not checked at all.
										 MoenyPriceLineVO MoenyPriceLine = getMoneyMnt_Money(vo, moneyName, 1); //取卖点调价应用信息  费项
										 if (MoenyPriceLine != null) {
											 money_unitPrice = getMoney_unitPrice(vo, null, MoenyPriceLine, 1);
											 money_number = getMoney_unitPrice(vo, null, MoenyPriceLine, 2);
											 
											 map_unitPriceOrNum.put(line.getOid(),new BigDecimal[]{money_unitPrice,money_number});
											 
											 if (unitPrice.compareTo(money_unitPrice) < 0) {
												 errStr.append("【" + line.getFeeStandardd().getName() + "】,");
											 }
											 number = line.getNumber();
											 // Quantity must match exactly. compareTo ignores
											 // scale, so 10 and 10.00 are equal, while 10 against
											 // an allowed 12 is listed.
											 if(number.compareTo(money_number) !=0 )
												 numerrStr.append("【" + line.getFeeStandardd().getName() + "】,");
										 }
									 }
								 }
						   }
						}
						 
						// Stored in addInfo even when empty, keyed by fee line oid.
						vo.setAddInfo("map_unitPriceOrNum", map_unitPriceOrNum); //收费标准明细oid为key值
						 
						// Unit price errors take precedence and carry any quantity errors in the
						// same message, joined by an HTML line break. Quantity errors alone are
						// thrown just after. Both are thrown before phase two, so receivable rows
						// are examined only when every fee line passes.
						if (errStr != null && StringUtils.isNotEmpty(errStr.toString())) {
							String err = "启用房屋价格管理时，收费标准明细" + errStr.substring(0, errStr.length() - 1) + "的收费单价必须符合定价或优惠单价要求，请核实！";
							if (numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
								err = err + "</br>启用房屋价格管理时，收费标准明细" + numerrStr.substring(0, numerrStr.length() - 1) + "的数量必须符合定价或优惠单价要求，请核实！";
							}
							throw new BfpException(err);
						}
						 
						if (numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
							throw new BfpException("启用房屋价格管理时，收费标准明细" + numerrStr.substring(0, numerrStr.length() - 1) + "的数量必须符合定价或优惠单价要求，请核实！");
						}
					}
					// Phase two. The value is read as a List of LinkedHashMap rows, each checked
					// for unit price, quantity and amount against the phase-one limits of its fee
					// line. The company-and-project configuration is passed to setRecMoney for the
					// amount recomputation.
					if(vo.getAddInfo().get("receiveMoneyLineMap") != null){ //费用测算时，检查单价与收费标准明细检查是否一致 ，如果不一至，则提示
						RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(vo.getCompany(), vo.getProject());
						List c = (List) vo.getAddInfo().get("receiveMoneyLineMap");
						StringBuffer errStr = new StringBuffer();
						StringBuffer numerrStr = new StringBuffer();
						StringBuffer moneyerrStr = new StringBuffer();
						Iterator it1 = c.iterator();
						while(it1.hasNext()){
							// Null or empty rows are skipped. beginDate, endDate and feeStandard
							// are read with toString and so must be present.
							LinkedHashMap<String,Object> temp = (LinkedHashMap<String, Object>) it1.next();
							if(temp == null||temp.isEmpty())
								continue;
							String beginDate = temp.get("beginDate").toString();
							String endDate = temp.get("endDate").toString();
							String feeStandLineOid = temp.get("feeStandLineOid") == null?null:temp.get("feeStandLineOid").toString();
							String feeStandard = temp.get("feeStandard").toString();
							// A missing "inexP" means property 0. The value is trimmed before it
							// is parsed as a short.
							short InRentExpenseProperty =  (temp.get("inexP") == null) ? 0 :Short.valueOf(temp.get("inexP").toString().trim()); // 收费项目属性
							boolean rentMoneyNameValue = (Boolean) RentPropertyConfigUtil.getInstance().getRentMoneyNameValue(
									InRentExpenseProperty, RentContractType, vo.getCompany(), vo.getProject());
							 if(rentMoneyNameValue){
								 unitPrice = (temp.get("funitPrice") == null) ?BigDecimal.ZERO:new BigDecimal(temp.get("funitPrice").toString()); //单价
								 BigDecimal money_unitPrice = BigDecimal.ZERO;
								 BigDecimal money_number = BigDecimal.ZERO;
								 // A row whose fee line has no phase-one limits, or that has no
								 // fee line oid, is skipped.
								 if(map_unitPriceOrNum == null || map_unitPriceOrNum.isEmpty() || map_unitPriceOrNum.get(feeStandLineOid) == null)
									 continue;
								 	BigDecimal[] obj = (BigDecimal[]) map_unitPriceOrNum.get(feeStandLineOid);
									 money_unitPrice = obj[0];
									 money_number = obj[1];
									 if (unitPrice.compareTo(money_unitPrice) < 0) {
										 errStr.append("【" + feeStandard + "/"+beginDate+"】,");
									 }
									 // A missing "fnum" becomes zero, which fails unless the
									 // allowed quantity is also zero.
									 number = (temp.get("fnum") == null ) ?BigDecimal.ZERO:new BigDecimal(temp.get("fnum").toString());
									 if(number.compareTo(money_number) !=0 )
										 numerrStr.append("【" + feeStandard + "/"+beginDate+"】,");
									 // shouldPayment is the amount on the row. It is compared
									 // below with the amount recomputed at the allowed unit price.
									 BigDecimal rmoney = (temp.get("shouldPayment") == null)?BigDecimal.ZERO:new BigDecimal(temp.get("shouldPayment").toString()); //应收金额
									 ReceivableMoneyVO newVO = null;
									 // A scratch receivable gets the row's dates, parsed as
									 // yyyy-MM-dd. On a parse failure the stack trace is printed
									 // and a date stays unset, so the recomputation below passes
									 // over this row.
									 try {
										 newVO = new ReceivableMoneyVO();
										 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
										 java.util.Date bd  = sdf.parse(beginDate);
										 java.sql.Date bdate = new java.sql.Date(bd.getTime());
										 newVO.setBeginDate(bdate);
										 java.util.Date ed  = sdf.parse(endDate);
										 java.sql.Date edate = new java.sql.Date(ed.getTime());
										 newVO.setEndDate(edate);
									 } catch (ParseException e) {
									 	e.printStackTrace();
									 }
									 // The fee line is cloned before its unit price is lowered to
									 // the allowed one, so the contract's own line keeps the
									 // entered price. setRecMoney then fills the scratch
									 // receivable with the minimum amount for the row's period.
									 FeeStandLineVO pLine =(FeeStandLineVO) map_FeeStandLine.get(feeStandLineOid);
									 FeeStandLineVO tempLine = null;
									 try {
										tempLine = (FeeStandLineVO) pLine.clone();
									 } catch (CloneNotSupportedException e) {
										 e.printStackTrace();
									 }
									 if(newVO!= null && tempLine != null && newVO.getBeginDate()!= null && newVO.getEndDate() !=null){
										 tempLine.setUnitPrice(money_unitPrice);
										 setRecMoney(tempLine,newVO,config,newVO.getBeginDate(),newVO.getEndDate());
									 }
									 // An amount below the minimum is listed. For example, with an
									 // allowed price of 50 over a period worth 30 units, the
									 // minimum is 1500, so a row of 1400 is listed.
									 if(newVO != null && rmoney.compareTo(newVO.getRecivingMoney()) < 0){
										 moneyerrStr.append("【" + feeStandard + "/"+beginDate+"】,");
									 }
							 }
						}
						// Message order mirrors phase one: unit price errors first with quantity
						// and amount errors appended, else quantity errors with amount errors,
						// else amount errors alone.
						if (errStr != null && StringUtils.isNotEmpty(errStr.toString())) {
							String err = "启用房屋价格管理时，应收明细(" + errStr.substring(0, errStr.length() - 1) + ")的单价必须符合定价或优惠单价要求，请核实！";
							if (numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
								err = err + "</br>应收明细(" + numerrStr.substring(0, numerrStr.length() - 1) + ")的数量必须符合定价或优惠单价要求，请核实！";
							} 
							if (moneyerrStr != null && StringUtils.isNotEmpty(moneyerrStr.toString())) {
								err = err + "</br>应收明细(" + moneyerrStr.substring(0, moneyerrStr.length() - 1) + ")的应收金额必须符合定价或优惠单价要求，请核实！";
							}
							 
							throw new BfpException(err);
						}
						 
						if (numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
							String err = "启用房屋价格管理时，应收明细(" + numerrStr.substring(0, numerrStr.length() - 1) + ")的数量必须符合定价或优惠单价要求，请核实！";
							if (moneyerrStr != null && StringUtils.isNotEmpty(moneyerrStr.toString())) {
								err = err + "</br>应收明细(" + moneyerrStr.substring(0, moneyerrStr.length() - 1) + ")的应收金额必须符合定价或优惠单价要求，请核实！";
							} 
							throw new BfpException(err);
						}
						 
						if (moneyerrStr != null && StringUtils.isNotEmpty(moneyerrStr.toString())) {
							throw new BfpException("启用房屋价格管理时，应收明细(" + moneyerrStr.substring(0, moneyerrStr.length() - 1) + ")的应收金额必须符合定价或优惠单价要求，请核实！");
						} 
						 
					}
			}

			}
		}
		// Runs after all contract checks, and also when the voucher was null.
		super.beforeSave(voucherVO);
	}

	// Doubles single quotes so the value stays inside its quoted SQL literal. Null becomes the
	// text "null" through String.valueOf. An Object overload of the same name further down is
	// chosen for non-String arguments such as dates.
	private static String sqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 按类型获取现房收费标准的单价、面积或总价
	 */
	public BigDecimal getMoney_unitPrice(RentSignningVO vo,RentMoneyDiscountAppVO RentMoneyDiscountApp,MoenyPriceLineVO MoenyPriceLine,int type) throws BfpException
	{
		// type selects the figure: 1 unit price, 2 rent measure, 3 total. A discount application
		// takes precedence when both sources are passed. With neither source, or any other type,
		// the result is zero. A source getter that returns null passes that null through.
		BigDecimal money =BigDecimal.ZERO;
		if (RentMoneyDiscountApp!=null)
		{
			if(type==1)//单价
			{
				money =RentMoneyDiscountApp.getDiscountPrice();
			}
			else if (type==2)//面积
			{
				money =RentMoneyDiscountApp.getRentmeasure();
			}
			else if (type==3)//总价
			{
				money =RentMoneyDiscountApp.getDiscountTotalMoney();
			}
		}
		else if (MoenyPriceLine!=null)
		{
			if(type==1)//单价
			{
				money =MoenyPriceLine.getUnitPrice();
			}
			else if (type==2)//面积
			{
				money =MoenyPriceLine.getRentmeasure();
			}
			else if (type==3)//总价
			{
				money =MoenyPriceLine.getTotalMoney();
			}
		}		
		
		return money;
	}
	
	/**
	 * 获取financemanagement 现房收费标准各房屋下的单价、面积和总价
	 */
	public MoenyPriceLineVO getMoneyMnt_Money(RentSignningVO vo,MoneyNameVO moneyName,int type) throws BfpException
	{
		// Merges the newest approved price sheet lines for the contract's live rooms and the given
		// fee into one value: the lowest non-zero unit price, the summed rent measure and total,
		// and a sheet date in lastUpdTime. Returns null when no row matches.
		MoenyPriceLineVO MoenyPriceLine=null;
		
		// Oids are quote-escaped. A missing company or project compares against an empty string.
		String comoid=vo.getCompany()==null?"":escapeQuotes(vo.getCompany().getOid());
		String poid=vo.getProject()==null?"":escapeQuotes(vo.getProject().getOid());
		String roomoid="";
		// Room oids of the live lines are joined with commas and turned into an IN list by
		// commaStrToSqlInValue. Lines without a room are left out.
		if (CollectionUtils.isNotEmpty(vo.getHouseDetail())){
			HouseDetailVO detail=null;
			for(Iterator< HouseDetailVO> it=vo.getHouseDetail().iterator();it.hasNext();){
				HouseDetailVO house=it.next();
				if(house!=null&&house.getOprStatus()!=3){
					String oid=house.getHouseID()==null?"":escapeQuotes(house.getHouseID().getOid());
					if(StringUtils.isNotEmpty(oid)){
						if(StringUtils.isEmpty(roomoid)){
							roomoid=oid;
						}else{
							roomoid=roomoid+","+oid;
						}
					}
				}
			}
		}
		roomoid=StringUtils.commaStrToSqlInValue(roomoid);
		
		// Filters: approved sheets (parent status 3) of the same company and project, dated no
		// later than the contract's sign date, for the same fee and fee property. The not-exists
		// subquery compares only room and sheet date, so a room's line is dropped when any later
		// approved sheet exists for that room. Rows come newest sheet date first.
		String hql="select " +
				"MoenyPriceLineVO.oid,"+
				"MoenyPriceLineVO.unitPrice,"+
				"MoenyPriceLineVO.rentmeasure,"+
				"MoenyPriceLineVO.totalMoney,"+
				"MoenyPriceLineVO.parent.voucherDate "+
				" from MoenyPriceLineVO MoenyPriceLineVO "+
				" where MoenyPriceLineVO.parent.status =3 "+
				" and MoenyPriceLineVO.parent.company.oid ='"+comoid+"' "+
				" and MoenyPriceLineVO.parent.project.oid ='"+poid+"'"+ 
				" and MoenyPriceLineVO.room.oid in "+roomoid+" "+
				" and MoenyPriceLineVO.moneyName.oid ='"+escapeQuotes(moneyName.getOid())+"'"+
				" and MoenyPriceLineVO.moneyName.inExpenseProperty ="+moneyName.getInExpenseProperty()+" "+
				" and MoenyPriceLineVO.parent.voucherDate <= '"+vo.getSignDate()+"' "+ 
				" and not exists (select line2.oid from MoenyPriceLineVO line2 where line2.room.oid=MoenyPriceLineVO.room.oid and line2.parent.status=3 and line2.parent.voucherDate >MoenyPriceLineVO.parent.voucherDate  )"+
				" order by MoenyPriceLineVO.parent.voucherDate desc ";
		
		List list=getBfpDao().findByHQL(hql);
		if (CollectionUtils.isNotEmpty(list)) 
		{
			MoenyPriceLine = new MoenyPriceLineVO();
			// Every row folds into one object, and the oid ends up as the last row's.
			for (Iterator it = list.iterator(); it.hasNext();) 
			{
				Object[] obj = (Object[]) it.next();
				MoenyPriceLine.setOid(obj[0]==null?"":obj[0].toString());
				
				// The lowest price wins and a current value of zero counts as unset. Rows of 60,
				// 55 and 58 give 55, and a zero row is replaced by the next non-zero one.
				BigDecimal unitPrice =obj[1]==null?BigDecimal.ZERO:new BigDecimal(obj[1]+""); //优先取单价为最小
				BigDecimal preUnitPrice =NumberUtils.getBD(MoenyPriceLine.getUnitPrice());
				if(preUnitPrice.compareTo(BigDecimal.ZERO)==0){
					MoenyPriceLine.setUnitPrice(unitPrice);
				}else if(preUnitPrice.compareTo(unitPrice)>0){
					MoenyPriceLine.setUnitPrice(unitPrice);
				}
				BigDecimal rentmeasure =obj[2]==null?BigDecimal.ZERO:new BigDecimal(obj[2]+""); 
				// Areas and totals add up across rooms, so 40 and 35 give 75.
				MoenyPriceLine.setRentmeasure(NumberUtils.add(MoenyPriceLine.getRentmeasure(),rentmeasure));
				
				BigDecimal totalMoney =obj[3]==null?BigDecimal.ZERO:new BigDecimal(obj[3]+""); 
				MoenyPriceLine.setTotalMoney(NumberUtils.add(MoenyPriceLine.getTotalMoney(),totalMoney));
				
				// Rows come in descending date order and each one overwrites lastUpdTime, so the
				// value left is the earliest sheet date among the rows. beforeSave compares this
				// value with a discount's apply date.
				Date  voucherDate=obj[4]==null?null:(Date) obj[4];
				MoenyPriceLine.setLastUpdTime(new Timestamp(voucherDate.getTime()));
				
			}
		}
		return MoenyPriceLine;
	}
	
	// Like sqlLiteral, but a null input stays null and is then concatenated as the text "null".
	private static String escapeQuotes(String value) {
		return value==null?null:value.replace("'", "''");
	}
	
	// Returns oids of rooms that are fully let in the period. For each room, the current rent
	// areas of overlapping status 2 or 3 contracts are summed and compared with the room's rent
	// area, and missing areas count as zero. A room of 100 with lines of 60 and 40 is returned. An
	// empty result gives null rather than an empty list.
	public List findHouseByAreaAndValidDate(Date availableDate,Date inAvailableDate)throws BfpException {
		String sql=" select foid from (select r.foid,(case when r.frentArea is null then 0 else r.frentArea end) frentArea,(case when hd.fcurrentRentArea is null then 0 else hd.fcurrentRentArea end) fcurrentRentArea from troom r "+
		" inner join tHouseDetail hd on r.foid=hd.fhouseID inner join tRentSignning rs on rs.foid=hd.fparent "+
		" where (rs.fstatus=2 or rs.fstatus=3)  "+
		" and rs.finavailableDate>='"+availableDate+"'"+
		" and rs.favailableDate<='"+inAvailableDate+"')t1 group by foid,frentarea having sum(fcurrentrentarea)>=frentarea";	
		List list=getBfpDao().findBySQL(sql);
		if(list==null||list.isEmpty()) return null;
		
		return list;
	}
	
	// Checks each live house line in turn. On a first version there must be no overlap with the
	// room's history. The current rent area must be present and not negative, the room must have a
	// rent area, and the total with other contracts must stay within that area. Returns normally
	// when all checks pass; the first failure throws.
	public void findHouseByRentArea(RentSignningVO rentSign)throws BfpException {
		// Without house lines nothing is checked, not even the dates.
		if(rentSign.getLine("houseDetail")==null||rentSign.getLine("houseDetail").isEmpty()) return;
		
		Collection<HouseDetailVO> lines=rentSign.getLine("houseDetail");
		
		RoomVO room=null;
		String roomOid="",sql="";
		
		BigDecimal rentArea=BigDecimal.ZERO;
		BigDecimal currentRentArea=BigDecimal.ZERO;
		BigDecimal currentRentAreas=BigDecimal.ZERO;
		
		List list,list1;
		Date availableDate,inAvailableDate,sdate,edate,unRentDate;
		Object[] obj;
		
		// Both contract dates are required once lines exist, because every query below uses them.
		if(rentSign.getAvailableDate()==null) throw new BfpException("请填写起租日期!");
		if(rentSign.getInavailableDate()==null) throw new BfpException("请填写结束日期!");
		
		for(Iterator<HouseDetailVO> it=lines.iterator();it.hasNext();){
			HouseDetailVO houseLine=it.next();
			// Lines with operation status 3 are skipped.
			if(houseLine.getOprStatus()==3) continue;
			if(houseLine.getHouseID()==null) throw new BfpException("房产明细房屋不可以为空!");

			//所有房号的租赁期间不得与历史租赁期间重叠
			if(rentSign.getVersion()==1){
				// The history check runs only for version 1, so a revision may keep a period that
				// overlaps its earlier versions.
				String foid=rentSign.getOid();
				String hql=" select RentSignningVO.oid,RentSignningVO.availableDate,RentSignningVO.inavailableDate,RentSignningVO.unRentDate from RentSignningVO RentSignningVO "+ 
				" where RentSignningVO.status in (2,3) "+

				" and RentSignningVO.oid  in (select HouseDetailVO.parent from HouseDetailVO HouseDetailVO where HouseDetailVO.houseID.oid ='"+escapeQuotes(houseLine.getHouseID().getOid())+"' "+
				" )";
				// When the contract already has an oid, its own row is excluded, so re-saving does
				// not clash with itself.
				if(StringUtils.isNotEmpty(foid))
					hql+="  and RentSignningVO.oid !='"+escapeQuotes(foid)+"' ";
				
				list=getBfpDao().findByHQL(hql);
				if(list!=null&&!list.isEmpty()){
					for(Iterator rlines=list.iterator();rlines.hasNext();){
						obj=(Object[]) rlines.next();
						sdate=obj[1]==null?null:(Date) obj[1];
						edate=obj[2]==null?null:(Date) obj[2];
						unRentDate=obj[3]==null?null:(Date) obj[3];
						// An unrent date replaces the other contract's end date as the end of its
						// period.
						if(unRentDate!=null) edate=unRentDate;
						// Three overlap cases are checked in order: the other start lies in the
						// new period, the other end lies in it, or the other period covers it. A
						// new period of days 10 to 20 against days 1 to 12 fails the second test;
						// against days 1 to 30 it fails the third.
						if(sdate!=null&&(rentSign.getAvailableDate().getTime()<=sdate.getTime()&&rentSign.getInavailableDate().getTime()>=sdate.getTime()))
							throw new BfpException("合同的起租日期与房号("+houseLine.getHouseID().getName()+")历史租赁期间重叠，请核实！");
						if(edate!=null&&(rentSign.getAvailableDate().getTime()<=edate.getTime()&&rentSign.getInavailableDate().getTime()>=edate.getTime()))
							throw new BfpException("合同的结束租赁日期与房号("+houseLine.getHouseID().getName()+")历史租赁期间重叠，请核实！");
						if(sdate!=null&&edate!=null&&(sdate.getTime()<=rentSign.getAvailableDate().getTime()&&edate.getTime()>=rentSign.getInavailableDate().getTime()))
							throw new BfpException("合同的租赁期间与房号("+houseLine.getHouseID().getName()+")历史租赁期间重叠，请核实！");
					}
				}
			}
			
			// The area is required here, before the sum below adds it.
			if(houseLine.getCurrentRentArea()==null){
				throw new BfpException("房产明细"+houseLine.getHouseID().getName()+"本次租赁面积不可以为空,请核实!");
			}
			room=houseLine.getHouseID();
			
			roomOid=escapeQuotes(room.getOid());
			
			//房屋租赁面积
			rentArea=room.getRentArea();
			if(rentArea==null)
				throw new BfpException(room.getName()+"租赁面积为空,请核实!");
			//本次租赁面积
			currentRentArea=NumberUtils.getBD(houseLine.getCurrentRentArea());
			
			// Zero is allowed; only a negative area stops the save.
			if(currentRentArea.compareTo(BigDecimal.ZERO)<0)
				throw new BfpException(room.getName()+"本次租赁面积不能小于0,请核实!");
			
			//有效合同中,此房屋已租赁面积
			availableDate=rentSign.getAvailableDate();
			inAvailableDate=rentSign.getInavailableDate();
			// Sums the current rent area that other lines of status 2 or 3 contracts hold on the
			// same room in an overlapping period, ending a contract at its unrent date when one is
			// set. This line, the renewed contract and the source voucher are excluded, so a
			// renewal or change does not count against itself.
			sql=" select sum(fcurrentrentarea) from (select hd.fcurrentRentArea from trentsignning rs "+
			" inner join thousedetail hd "+
			"	on rs.foid=hd.fparent "+
			" where hd.fhouseID='"+roomOid+"'"+
			" and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+availableDate+"'" +
			" and rs.favailableDate<='"+inAvailableDate+"'"+
			" and hd.foid<>'"+escapeQuotes(houseLine.getOid())+"'"+
			(rentSign.getBeforeContractID()==null?"":"  and rs.foid<>'"+escapeQuotes(rentSign.getBeforeContractID().getOid())+"'")+
			" and rs.foid<>'"+escapeQuotes(rentSign.getSrcVoucherOid())+"'"+
			" and (rs.fstatus=2 or rs.fstatus=3)) t1";
			
			list=getBfpDao().findBySQL(sql);
			// SUM over no rows yields one row holding null, which the else branch below handles.
			// An empty result skips the area limit for this line.
			if(list==null||list.isEmpty()) continue;
			
			list1=(List) list.get(0);
			if(list1==null||list1.isEmpty()) continue;
			
			currentRentAreas=(BigDecimal) list1.get(0);
			if(currentRentAreas!=null){
				// The total may equal the room area but not exceed it. A room of 100 with 70 held
				// elsewhere accepts 30 but rejects 40.
				if(currentRentAreas.add(houseLine.getCurrentRentArea()).compareTo(rentArea)>0){
					
					//查询出合同号
					sql=" select distinct fvoucherid  from trentsignning rs "+ 
					" inner join thousedetail hd on rs.foid=hd.fparent "+
					" where hd.fhouseID='"+roomOid+"'"+

					" and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+availableDate+"'" +
					" and rs.favailableDate<='"+inAvailableDate+"'"+
					" and hd.foid<>'"+escapeQuotes(houseLine.getOid())+"'"+
					" and (rs.fstatus=2 or rs.fstatus=3)";
					// Only the first page of 100 distinct contract numbers goes into the message.
					list1=getBfpDao().findBySQLPage(sql, "fvoucherid", 100, 1);
					String voucherIDs=CollectionUtils.toString(list1, "fvoucherid");	
					
					throw new BfpException("合同有效期内房屋"+room.getName()+"本次租赁面积的合计与合同"+voucherIDs+"已租面积相加超出该房屋的面积,请核实!");
				}
			}else{
				// With nothing held elsewhere, the line alone must not exceed the room area; an
				// equal area passes.
				if(houseLine.getCurrentRentArea().compareTo(rentArea)>0)
					throw new BfpException(room.getName()+"本次租赁面积的合计应小于房屋的租赁面积,请核实!");
			}
		}
	}
	
	/**
	 * 通过上下级对账明细查询已经收款的金额
	 * @param lineOid
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal findReceivedMByLine(String lineOid)throws BfpException {
		BigDecimal reMoney = null;
		String safeLineOid=lineOid==null?null:lineOid.replace("'", "''");
		String sql="select t.fhavePayment from TSERVICECOMEGOBOOK t where t.fmclassLineOid='"+safeLineOid+"'";
		List list=getBfpDao().findBySQL(sql);
		if(list==null||list.isEmpty()) return null;
		
		List list1=(List) list.get(0);
		if(list1==null||list1.isEmpty()) return null;
		
		reMoney=(BigDecimal) list1.get(0);
		
		return reMoney;
	}
	
	//保存修订的租赁合同，并处理与上游单据的数量关联
	public IBfpValueObject saveRevise(IBfpValueObject valueObject)throws BfpException{
		// Saves a revised contract. It follows save, but the voucher number comes from
		// setReverseVoucherProperty. There is no status check, no write-before-save step and no
		// receivable handling. After an approved contract with settlement lines is saved, its
		// come-go records are posted.
		if (valueObject == null) {
			throw new IllegalArgumentException(
				"the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO=(IHdVoucherVO)valueObject;
		//把IVoucherVO的基本属性赋值
		checkProperty(hdVoucherVO);
		checkClass(hdVoucherVO);
		setSystemProperty(hdVoucherVO);
		setReverseVoucherProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);
		beforeSave((IVoucherVO)hdVoucherVO);
	 
				
		//根据对象的操作状态执行对应的操作
		switch (valueObject.getOprStatus()) {
			// Operation status 1 inserts, 2 updates after relation processing, 3 deletes. Any
			// other value writes nothing, yet afterSave still runs.
			case 1 :
				getBfpDao().insert(valueObject);
				
				saveLine(hdVoucherVO);				
				break;
			case 2 :
			// Relation processing runs only on update with a source voucher. dealQuantity computes
			// quantities and may leave "relationVOs" in addInfo. Only then are the source and
			// target classes resolved, the sources loaded, quantities judged, old relations for
			// this target removed, new ones inserted and close quantities computed.
			if(hdVoucherVO.getSrcVoucherOid()!=null){
				
				RelationDomain relationDomain=getRelationDomain();
				hdVoucherVO=(IHdVoucherVO)relationDomain.dealQuantity(hdVoucherVO);//通过关联规则同时计算上游单据的关闭数量、目标单据的数量、关闭数量
				if(hdVoucherVO.getAddInfo("relationVOs")!=null){
					MClassDomain mClassDomain=(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
					MClass srcMClass=(MClass)mClassDomain.findAllByPrimaryKey(getLoginNo(), hdVoucherVO.getSrcMClassOid());
					MClass destMClass=(MClass)mClassDomain.findAllByCode(getLoginNo(), hdVoucherVO.getMClassCode());
					IWfProcessDomain wfProcessDomain=(IWfProcessDomain)getDomain("wfProcess");
					
					WfVoucherRelation wfVoucherRelation=wfProcessDomain.getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), getActivity());	
				
					//上游单据VO
					String  srcOids=hdVoucherVO.getSrcVoucherOid();
					String[] s =StringUtils.split(srcOids, ",");
				
					ArrayList srcDataVOs=new ArrayList();//需要上游单据VO（与规则对应）的集合
					
					// Source oids come from splitting srcVoucherOid on commas. Each source is
					// loaded through the domain of the rule's source class and tagged with that
					// class.
					for (int i=0;i<s.length;i++){
						IBfpValueObject srcData=getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode()+"VO",s[i]);
						srcData.setMClass(srcMClass);
						srcDataVOs.add(srcData);						
					}
					ArrayList destDataVOs=new ArrayList();
					destDataVOs.add(hdVoucherVO);
				
					relationDomain.judgeQuantity(wfVoucherRelation,srcDataVOs, destDataVOs);//判断数量
					// The existing one-to-one relations are removed before the new ones are
					// inserted, so a repeated save does not double them.
					relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(), wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());//删除一对一关联
					
						
					Collection relationVOs=(Collection)hdVoucherVO.getAddInfo().get("relationVOs");
					if (relationVOs!=null&&relationVOs.size()!=0){
						for (Iterator it1=relationVOs.iterator();it1.hasNext();){
							RelationVO relationVO=(RelationVO)it1.next();
							relationDomain.insert(relationVO);
						
						}
					}
					// Close quantities are computed last, after the new relations exist.
					relationDomain.closeQuantity(wfVoucherRelation,srcDataVOs, destDataVOs);//计算关闭数量
				}
			}
				getBfpDao().update(valueObject);
				
				saveLine(hdVoucherVO);				
				break;
			case 3 :
				getBfpDao().delete(valueObject);
				break;
		}
		afterSave(hdVoucherVO);
		
			// Runs only for an approved contract with settlement lines; afterSave has already run
			// by this point.
			if(hdVoucherVO.getStatus()==3 &&((RentSignningVO)hdVoucherVO).getLine("rentSignningLine").size()!=0){
			
				ServiceComeGoBookDomain seDomain =(ServiceComeGoBookDomain)getDomain("ServiceComeGoBook");
				seDomain.insertComeGoAfterValidate(hdVoucherVO);
		}
		
		return clearOprStatus(hdVoucherVO);		
		
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Full submit path, in order: mark the voucher submitted, run the checks and property
		// setters and beforeSave, default originalData to the voucher's own oid, run the
		// write-before-save step with the old status, and persist. Then parked receivables are
		// inserted, rows marked for deletion purged, validation run outside a workflow process and
		// afterSave called. Finally the source voucher's money rows may be moved to this one.
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		hdVoucherVO.setSubmitStauts((short) 1);

		// Status is read before the setters below may change it, and is handed to writeBeforeSave.
		short oldStatus = valueObject.getStatus();

		checkProperty(hdVoucherVO); // 校验单据属性是否非法
		checkClass(hdVoucherVO); // 检查单据名称和单据的类是否一致

		// 判断单据状态
		checkStatus(valueObject);

		// 1.1 设置系统属性
		setSystemProperty(hdVoucherVO);

		// 1.2 设置单据属性
		setVoucherProperty(hdVoucherVO);

		// 1.3 设置单据头属性
		setHdProperty(hdVoucherVO);

		// 保存前
		beforeSave((IVoucherVO) hdVoucherVO);
		// 原始单据为空时，以本单据作为原始单据
		if (StringUtils.isEmpty(((RentSignningVO) valueObject).getOriginalData())) {
			((RentSignningVO) valueObject).setOriginalData(valueObject.getOid());
		}
		// 2、保存前校验
		writeBeforeSave(valueObject, oldStatus);

		// 3、保存到数据库
		switch (valueObject.getOprStatus()) {
			// A new contract is inserted with its lines; relation processing applies only to
			// updates.
			case 1:
				getBfpDao().insert(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 2:
				// 处理与源单据的关联
				if (hdVoucherVO.getSrcVoucherOid() != null) {
					// Same relation sequence as saveRevise: compute quantities, judge them, remove
					// old relations, insert new ones, then compute close quantities.
					RelationDomain relationDomain = getRelationDomain();
					hdVoucherVO = (IHdVoucherVO) relationDomain.dealQuantity(hdVoucherVO);

					if (hdVoucherVO.getAddInfo("relationVOs") != null) {
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean(
								"mClassDomain");
						MClass srcMClass = (MClass) (Object) mClassDomain.findAllByPrimaryKey(getLoginNo(),
								hdVoucherVO.getSrcMClassOid());
						MClass destMClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(),
								hdVoucherVO.getMClassCode());
						WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain) getDomain("wfProcess"))
								.getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), getActivity());
						String srcOids = hdVoucherVO.getSrcVoucherOid();
						String[] s = StringUtils.split(srcOids, ",");
						List srcDataVOs = new ArrayList();
						for (int i = 0; i < s.length; i++) {
							IBfpValueObject srcData = getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(
									wfVoucherRelation.getSrcClass().getCode() + "VO", s[i]);
							srcData.setMClass(srcMClass);
							srcDataVOs.add(srcData);
						}
						List destDataVOs = new ArrayList();
						destDataVOs.add(hdVoucherVO);
						relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
						relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),
								wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());
						Collection relationVOs = (Collection) hdVoucherVO.getAddInfo().get("relationVOs");
						if (relationVOs != null && relationVOs.size() != 0) {
							// The for header inserts the relation read in the body, so each
							// relation is inserted right after it is read.
							RelationVO relationVO;
							for (Iterator it1 = relationVOs.iterator(); it1.hasNext(); relationDomain
									.insert(relationVO))
								relationVO = (RelationVO) it1.next();

						}
						relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
					}
				}
				getBfpDao().update(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 3:
				getBfpDao().delete(valueObject);
				break;
		}

		// Receivables parked by a temporary calculation are inserted here. Each is linked to this
		// contract, a fixed source activity oid, and partB as customer.
		Collection c = new HashSet();

		if (valueObject.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) valueObject.getAddInfo().get("receiveMoneyLine");

			if ((c != null) && (c.size() > 0)) {
				Iterator it = c.iterator();
				ReceivableMoneyVO recVO;

				while (it.hasNext()) {
					recVO = (ReceivableMoneyVO) it.next();
					recVO.setContract(valueObject);
					recVO.setSrcMActivityOid("751305311404021801");
					recVO.setCustomer(((RentSignningVO) valueObject).getPartB());
					getBfpDao().insert(recVO);
				}
			}

		}

		// Source 2 rows that a temporary calculation marked with the pending-delete remark are
		// removed now that the contract is really saved. For each row, the apportionments of its
		// book are deleted before the book, so no apportionment is left pointing at a deleted
		// book.
		String recHQL = " from ReceivableMoneyVO vo where vo.entityOId='" + valueObject.getOid() + "'"
				+ " and vo.receivableSource=2 and vo.remark='待删除'";
		List listRec = getBfpDao().findByHQL(recHQL);

		if ((listRec != null) && (listRec.size() > 0)) {
			ReceivableMoneyVO line;
			ServiceComeGoBookVO book;

			for (int i = 0; i < listRec.size(); i++) {
				line = (ReceivableMoneyVO) listRec.get(i);
				book = line.getBill();

				if (book != null) {
					String delFT = "delete from ReceivableMoneyApportionVO ft where ft.book.oid = ?";
					getBfpDao().executeByHQL(delFT, new Object[] { book.getOid() });
					getBfpDao().delete(book);
				}

				// The bill link is cleared on the loaded row before all rows are deleted together
				// below.
				line.setBill(null);
			}
		}

		getBfpDao().delete(listRec);
		// Direct validation happens only when the activity is not inside a workflow process.
		if (!getActivity().isInProcess()) {
			validate(hdVoucherVO);
		}

		// 操作后
		afterSave(hdVoucherVO);

		// 将源单据的应收款、分摊及减免申请转到本单据
		if (hdVoucherVO.getSrcVoucherOid() != null && hdVoucherVO.getAddInfo("isUpdateMoney") != null
				&& (Boolean) hdVoucherVO.getAddInfo("isUpdateMoney")) {
			// With a source voucher and isUpdateMoney true, receivables, their apportionments and
			// reduce applications are re-pointed from the source voucher's oid to this contract's
			// oid, so they carry over to the new version.
			String hql = "update ReceivableMoneyVO set entityOId = ? where entityOId = ?";
			getBfpDao().executeByHQL(hql, new Object[] { hdVoucherVO.getOid(), hdVoucherVO.getSrcVoucherOid() });
			String hql1 = "update ReceivableMoneyApportionVO set rentSignning = ? where rentSignning = ?";
			getBfpDao().executeByHQL(hql1, new Object[] { hdVoucherVO.getOid(), hdVoucherVO.getSrcVoucherOid() });
			String hql3 = "update ReduceApplyVO set entityOId = ? where entityOId = ?";
			getBfpDao().executeByHQL(hql3, new Object[] { hdVoucherVO.getOid(), hdVoucherVO.getSrcVoucherOid() });
		}

		// Operation status is cleared on the returned object.
		hdVoucherVO = (IHdVoucherVO) clearOprStatus(hdVoucherVO);

		return hdVoucherVO;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		// Draft save. It marks the voucher unsubmitted, skips the property checks, beforeSave and
		// validation, stores status 1 on insert and update, and assigns a voucher number only when
		// none exists. Parked receivables are inserted and rows marked for deletion are purged, as
		// in save.
		long beginMilis = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}

		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		hdVoucherVO.setSubmitStauts((short) 0);

		// 判断单据状态
		checkStatus(valueObject);

		// 1.1 设置系统属性
		setSystemProperty(hdVoucherVO);

		// 1.2 设置单据属性
		setVoucherProperty(hdVoucherVO);

		// 1.3 设置单据头属性
		setHdProperty(hdVoucherVO);

		// 设置单据编号
		if (hdVoucherVO.getVoucherID() == null) {
			hdVoucherVO.setVoucherID(genVoucherID(hdVoucherVO));
		}

		// 2、保存到DB
		switch (valueObject.getOprStatus()) {
			case 1:
				// Both insert and update store the draft in status 1, whatever status it came
				// with.
				valueObject.setStatus((short) 1);
				getBfpDao().insert(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 2:
				valueObject.setStatus((short) 1);
				getBfpDao().update(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 3:
				getBfpDao().delete(valueObject);
				break;
		}
		RentSignningVO vo = (RentSignningVO) valueObject;
		Collection c = new HashSet();
		/*
		 *处理应收款项
		 */
		if (valueObject.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) valueObject.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					recVO.setContract(valueObject);
					recVO.setSrcMActivityOid("751305311404021801");
					// The room is set only when the contract has exactly one house line. With
					// several lines the receivable keeps whatever room it already had, and with
					// none the room is cleared.
					if (vo.getLine("houseDetail") != null && !vo.getLine("houseDetail").isEmpty()) {
						Iterator<HouseDetailVO> it1 = vo.getLine("houseDetail").iterator();
						if (vo.getLine("houseDetail").size() == 1) {
							while (it1.hasNext()) {
								HouseDetailVO houseLine = it1.next();
								recVO.setHouseID(houseLine.getHouseID());
							}
						}
					} else {
						recVO.setHouseID(null);
					}
					getBfpDao().insert(recVO);
				}
			}
		}
		// Same purge as in save.
		String recHQL = " from ReceivableMoneyVO vo  where vo.entityOId='" + valueObject.getOid() + "'"
				+ " and vo.receivableSource=2 and vo.remark='待删除'";
		List listRec = getBfpDao().findByHQL(recHQL);
		if (listRec != null && listRec.size() > 0) {
			for (int i = 0; i < listRec.size(); i++) {
				ReceivableMoneyVO line = (ReceivableMoneyVO) listRec.get(i);
				ServiceComeGoBookVO book = line.getBill();
				if (book != null) {
					String delFT = "delete from ReceivableMoneyApportionVO ft where ft.book.oid = ?";
					getBfpDao().executeByHQL(delFT, new Object[] { book.getOid() });
					getBfpDao().delete(book);
				}
				line.setBill(null);
			}
		}
		getBfpDao().delete(listRec);
		return clearOprStatus(hdVoucherVO);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Approval step for a contract, in order: post come-go records for settlement lines, mark
		// every house room let, close the booking voucher, approve this contract's receivables,
		// archive a source contract with its money rows, and possibly create and approve a
		// termination for the renewed contract. It then updates the sale opportunity, runs the
		// parent step and notifies the RIM customer handler.
		RentSignningVO vo = (RentSignningVO) valueObject;
		/*
		 *更新客户来往金额
		 */
		if (((RentSignningVO) valueObject).getLine("rentSignningLine") != null
				&& ((RentSignningVO) valueObject).getLine("rentSignningLine").size() != 0) {
			// Come-go records are posted only when settlement lines exist.
			ServiceComeGoBookDomain comeGoDomain = (ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook");
			comeGoDomain.insertComeGoAfterValidate(vo);
		}
		/*
		 * 更新房间状态
		 */
		Collection collection = vo.getLine("houseDetail");
		if (collection != null && !collection.isEmpty()) {
			Iterator<HouseDetailVO> it = collection.iterator();
			// Every line in the collection is visited, including lines with operation status 3,
			// and its room is set to rent status 3, so each line needs a room.
			while (it.hasNext()) {
				HouseDetailVO hLine = it.next();
				/*
				 *更改房间签约状态
				 */
				this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" },
						new Object[] { (short) 3 }, hLine.getHouseID().getOid());

			}
		}
		/*
		 * 修改意向书的状态
		 */
		if (vo.getBookingVoucher() != null) {
			// The booking voucher is set to status 8 with today's date and a fixed close reason.
			this.getBfpDao().updatePropertiesByPrimaryKey("BookingVoucherVO",
					new String[] { "status", "closeDate", "closeReason" },
					new Object[] { (short) 8, new java.sql.Date(System.currentTimeMillis()), "转签约" },
					vo.getBookingVoucher().getOid());
		}
		/*
		 *审核所有的应收款
		 */
		boolean flag = false;
		String hql = " from ReceivableMoneyVO rec where rec.entityOId='" + vo.getOid()
				+ "' and rec.receivableSource in (1,2)";
		// Receivables of source 1 or 2 are each given partB as customer and approved through
		// ReceivableMoneyDomain.
		List list = this.getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this.getDomain(new ReceivableMoneyVO()
					.getMClassCode());
			for (int i = 0; i < list.size(); i++) {
				ReceivableMoneyVO recVO = (ReceivableMoneyVO) list.get(i);
				recVO.setCustomer(vo.getPartB());
				if (recVO.getFeeName() != null && recVO.getFeeName().getInExpenseProperty() == 82) {
					flag = true;
				}
				receivableMoneyDomain.writeValidate(recVO);
			}
		}
		/*
		 *将原合同置为已完成状态
		 */
		if (vo.getSrcVoucherOid() != null) {
			// A change voucher replaces its source. The source contract goes to status 7, and the
			// same status is cascaded by SQL to its receivables, then to their apportionments and
			// come-go books through the receivable oids. unWriteValidate reverses this.
			hql = " from RentSignningVO vo where vo.oid='" + vo.getSrcVoucherOid() + "'";
			List lst = this.getBfpDao().findByHQL(hql);
			if (lst != null && !lst.isEmpty()) {
				RentSignningVO oldVO = (RentSignningVO) lst.get(0);
				oldVO.setStatus((short) 7);
				getBfpDao().update(oldVO);
				String sql = "update TRECEIVABLEMONEY set fstatus=7 where entityoid = ?";
				getBfpDao().executeBySQL(sql, new Object[] { oldVO.getOid() });
				sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=7 where FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid = ?)";
				getBfpDao().executeBySQL(sql, new Object[] { oldVO.getOid() });
				sql = "update TSERVICECOMEGOBOOK set fstatus=7 where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid = ?)";
				getBfpDao().executeBySQL(sql, new Object[] { oldVO.getOid() });
			}
		}
		/*
		 *租期续约 系统不主动生成终止，而是根据参数判断是否生成
		 */
		if (vo.getBeforeContractID() != null && vo.isRelet()) {
			// Renewal branch. When the renewed contract already has a termination in status 2 or
			// 3, nothing is created. Otherwise the company and project configuration decides
			// through isBeforeCloseContract.
			String sql = "select sto.foid from TRentSignningStorp sto where sto.fsignning='"
					+ vo.getBeforeContractID().getOid() + "' and sto.fstatus in (2,3) ";
			List stos = this.getBfpDao().findBySQL(sql);
			/*
			 *判断 此租费是否已经生成了终止，如果生成则不创建终止
			 */
			if (stos != null && !stos.isEmpty()) {

			} else {
				// findHrSystemSetting returns an empty configuration rather than null when nothing
				// is stored.
				RentPropertyConfigVO rentPro = this.findHrSystemSetting(vo.getCompany().getOid(), vo.getProject().getOid());
				/*
				 *1、优化业务流程：通过rent参数控制，续签1次后 (是否无需主动终止)
				 *2、当前合同为续签以及为了防止重复自动生成终止单 但已有人工生成的终止，而对其余情况，先生成终止
				 */
				if (vo.getBeforeContractID() != null && vo.isRelet() && rentPro.isBeforeCloseContract()) {
					// The automatic termination copies company, project, customer, handler and
					// rooms from the renewed contract. Its rent date is that contract's end date
					// and its voucher date is today. The room set drops duplicate rooms.
					RentSignningVO oldVo = vo.getBeforeContractID();
					RentSignningStorpVO stop = new RentSignningStorpVO();
					stop.setOid(ObjectIdGenerator.generateId(getConnection()));// 生成主键
					stop.setOprStatus((short) 1);// 设置操作状态
					stop.setSignning(oldVo);// 设置原合同
					stop.setOprStatus((short) 1);// 修改操作状态
					stop.setCompany(oldVo.getCompany());
					stop.setProject(oldVo.getProject());
					stop.setCustomerName(oldVo.getPartB());// 设置客户
					stop.setStopType((short) 3);
					stop.setHandler(oldVo.getGestor().getName());
					stop.setRemark("系统自动生成:到期自动终止");
					Calendar c = Calendar.getInstance();
					java.sql.Date sqlDate = new java.sql.Date(c.getTimeInMillis());
					stop.setRentDate(oldVo.getInavailableDate());
					stop.setVoucherDate(sqlDate);
					stop.setGestor(oldVo.getGestor());
					stop.setCustomerNameStr(stop.getCustomerName() == null ? "" : stop.getCustomerName().getName());
					if (oldVo.getHouseDetail() != null) {
						Set<RoomVO> roomInfo = new HashSet<RoomVO>();
						Collection<HouseDetailVO> coll = oldVo.getHouseDetail();
						for (HouseDetailVO house : coll) {
							if (house != null && house.getHouseID() != null) {
								roomInfo.add(house.getHouseID());
							}
						}
						stop.setRoomInfo(roomInfo);
					}
					/*
					 * 获取已缴租赁费
					 */
					sql = "select SUM(FhavePayment) from TSERVICECOMEGOBOOK where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='"
							+ oldVo.getOid() + "')"
							+ " and fstatus=3 and FmoneyName=(select FOID from TMONEYNAME where finExpenseProperty="
							+ (82) + ") and fInExpenseTyep= " + (2);
					// Paid rent comes from the approved come-go books of the renewed contract's
					// receivables, restricted to the fee with property 82 and type 2. A null SUM
					// becomes zero.
					List zbList = this.getBfpDao().findBySQL(sql);
					if (zbList != null) {
						List lis = (List) zbList.get(0);
						if (lis != null) {
							BigDecimal money = (BigDecimal) (lis.get(0) == null ? BigDecimal.ZERO : lis.get(0));
							stop.setQualRentMoney(money);
						}
					}
					// Each approved receivable of the renewed contract becomes one termination
					// line, numbered from 1. The unpaid amount is the receivable minus its
					// reduction, with a missing reduction counted as zero: 3000 with 500 reduced
					// gives 2500. The paid amount comes from the linked bill, or is zero.
					hql = "from ReceivableMoneyVO rmv where rmv.status=3 and rmv.entityMetaValue='RentSignningVO' and rmv.entityOId='"
							+ vo.getBeforeContractID().getOid() + "' ";
					try {
						List<ReceivableMoneyVO> oldlist = this.getBfpDao().findByHQL(hql);
						Set lines = new HashSet();
						List stopLine = new ArrayList();
						if (oldlist != null) {
							int index = 1;
							for (ReceivableMoneyVO rmv : oldlist) {
								RentSignningStorpLineVO line = new RentSignningStorpLineVO();
								line.setOid(ObjectIdGenerator.generateId(getConnection()));
								line.setIndex(index++);// 设置序号
								line.setOperationStatus("默认");// 设置操作状态 字符串，如果删除，则为删除
								line.setOprStatus((short) 1);// 设置操作状态，为数据库走持久化
								line.setBeginDate(rmv.getBeginDate());// 设置开始日期
								line.setEndDate(rmv.getEndDate());// 设置结束日期
								line.setShouldPayDate(rmv.getReceivingDate());// 设置应付日期
								line.setReducedMoney(rmv.getReduceMoney() == null ? BigDecimal.ZERO : rmv.getReduceMoney());// 设置减免金额
								BigDecimal unpay = rmv.getRecivingMoney().subtract(
										rmv.getReduceMoney() != null ? rmv.getReduceMoney() : BigDecimal.ZERO);
								line.setUnPay(unpay);// 设置未缴
								if (rmv.getBill() != null) {
									line.setHavePay(rmv.getBill().getHavePayment() == null ? BigDecimal.ZERO : rmv
											.getBill().getHavePayment());
								} else {
									line.setHavePay(BigDecimal.ZERO);
								}
								line.setFeeStandard(rmv.getFeeStandard());// 设置合同标准
								line.setShouldPayment(rmv.getRecivingMoney());// 设置应缴款项
								line.setRemark(rmv.getRecMoneyRemark());// 设置备注
								line.setMoneyName(rmv.getFeeName());// 设置费用名称
								line.setReceivableMoneyOid(rmv);
								line.setParent(stop);// 设置子项关联父项
								line.setNum(rmv.getNum());
								line.setUnitPrice(rmv.getUnitPrice());
								line.setReceivableSource(rmv.getReceivableSource());// 设置应收款来源
								lines.add(line);
								stopLine.add(line);
							}
							stop.setRentSignningStorpLine(lines);
						}
						// The termination is stored approved, its lines are inserted separately,
						// and then its own approval step runs.
						stop.setStatus((short) 3);
						getBfpDao().insert(stop);
						if (stopLine != null && !stopLine.isEmpty()) {
							getBfpDao().insert(stopLine);
						}
						RentSignningStorpDomain rentSignningStorpDomain = (RentSignningStorpDomain) this
								.getDomain(new RentSignningStorpVO().getMClassCode());
						rentSignningStorpDomain.writeValidate(stop);
					} catch (BfpException e) {
						throw e;
					}
				}

			}
		}
		// 更新销售机会的租赁阶段
		if (vo.getSaleOpporunity() != null) {
			// true marks the approval direction; unWriteValidate passes false.
			SaleOpporunityDomain domain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
			domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(), vo, true);
		}
		// Parent approval runs after all contract-specific updates; then the RIM customer handler
		// is told of the change.
		super.writeValidate(valueObject);
		/*
		 *处理合同变更对客户映射的影响
		 */
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleRentSignningChange((RentSignningVO) valueObject, true);
	}
	/**
	 * 作废合同：关联的应收金额、应收分摊及来店来电记录一并作废，再执行父类的作废处理。
	  */
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO)
			throws BfpException {
		/**
		 * 查看是否关联的应收金额
		 * 		若有，则应收金额的状态改为7
		 */
		String hql = " from ReceivableMoneyVO where entityoid=?";
		// Cancelling voids the money rows of this contract. Every receivable goes to status 7
		// through the DAO, then the apportionments and come-go books tied to those receivables are
		// set to 7 by SQL.
		List<ReceivableMoneyVO> list = getBfpDao().findByHQL(hql, new Object[]{voucherVO.getOid()});
		if(list != null){
			for(ReceivableMoneyVO rece : list){
				rece.setStatus((short)7);
				rece.setOprStatus((short)2);
				getBfpDao().update(rece);
			}
		}
		String sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=7 where FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid=?)";
		getBfpDao().executeBySQL(sql, new Object[]{voucherVO.getOid()});
		//来源于应收金额的来店来电记录需一并作废
		sql = "update TSERVICECOMEGOBOOK set fstatus=7 where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid=?)";
		getBfpDao().executeBySQL(sql, new Object[]{voucherVO.getOid()});
		// isRelated reads this flag and returns false, so the contract counts as unrelated during
		// the parent cancel.
		voucherVO.setAddInfo("isCancel","true");
		/**
		 * 调用父类的作废处理
		 */
		voucherVO = super.cancel(voucherVO);
		
		return voucherVO;
	}
	// Creates one approved receivable that reverses the paid part of rec for this contract: a
	// clone with a new oid, the contract period, source 4 and a negative amount, followed by its
	// come-go book, bill link and apportionments. When nothing was paid it returns without
	// writing. BfpException and CloneNotSupportedException are printed and not rethrown, so
	// callers see no failure.
	public void createReceIvableMoney(RentSignningVO vo,ReceivableMoneyVO rec){
		
		try {
			ReceivableMoneyVO recVO = (ReceivableMoneyVO) rec.clone();
			recVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			recVO.setOprStatus((short)1);
			recVO.setStatus((short)3);
			recVO.setBeginDate(vo.getAvailableDate());
			recVO.setEndDate(vo.getInavailableDate());
			recVO.setDealDate(new Date(System.currentTimeMillis()));
			recVO.setEntityMetaValue("RentSignningVO");
			recVO.setEntityOId(vo.getOid());
			recVO.setSrcVoucherOid(rec.getOid());
			if (vo.getBusinessDept() != null) {
				recVO.setBusiDept(vo.getBusinessDept());
			} else if (vo.getSaleMan() != null) {
				recVO.setBusiDept(vo.getSaleMan().getDepartment());
			}
			
			String hql = "from ServiceComeGoBookVO vo where vo.mclassNameOid=?" ;
			List<ServiceComeGoBookVO> books = getBfpDao().findByHQL(hql, new Object[]{rec.getOid()});
			// The paid amount comes from the first come-go book linked to rec when that amount is
			// non-zero, else from rec's bill. A payment of 1200 gives a receivable of -1200. With
			// neither, the method returns before any insert. When the query yields null, the
			// cloned amount stays.
			if(books != null){
				ServiceComeGoBookVO book = books.isEmpty() ? null : books.get(0);
				if(book != null && book.getHavePayment() != null && book.getHavePayment().compareTo(BigDecimal.ZERO) != 0){
					recVO.setRecivingMoney(book.getHavePayment().negate());
				}else{
					if(rec.getBill() != null && rec.getBill().getHavePayment().compareTo(BigDecimal.ZERO) != 0){
						recVO.setRecivingMoney(rec.getBill().getHavePayment().negate());
					}else{
						return;
					}
				}
			}
			
			recVO.setGestor(getUser().getStaff());
			recVO.setHandler(getUser().getStaff().getName());
			
			 // 单据日期
			recVO.setVoucherDate(new Date(System.currentTimeMillis()));
			recVO.setOprStatus((short)1);
			recVO.setMClass(this.getMClass("ReceivableMoney"));
			recVO.setAuto(true);
			recVO.setCreator(this.getUser());
			recVO.setSrcMActivityOid("751305311404021801");
			recVO.setReceivableSource((short)4);
			// 仅有一条房产明细时，应收金额关联该房产
			if(vo.getLine("houseDetail") != null && !vo.getLine("houseDetail").isEmpty()){
				Iterator<HouseDetailVO> it1 = vo.getLine("houseDetail").iterator();
				if(vo.getLine("houseDetail").size() == 1){
					while(it1.hasNext()){
						HouseDetailVO houseLine = it1.next();
							recVO.setHouseID(houseLine.getHouseID());
					}
				}
			}else{
				recVO.setHouseID(null);
			}
			recVO.setContract(vo);
			
			this.checkProperty(recVO);
			this.checkClass(recVO);
			this.setSystemProperty(recVO);
			this.setVoucherProperty(recVO);
			this.setHdProperty(recVO);
			// 执行插入
			String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,frecivingMoney" +
					", fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) " +
					"values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
			// The row is written by a plain insert of 37 columns with status 3 and no bill.
			// Creator, company, gestor, project, customer, fee standard and business department
			// must all be set, because their oids are read here.
			getBfpDao().executeBySQL(
			       sqlinsert,
			       new Object[] { recVO.getHandler(), recVO.getVoucherDate(), recVO.getVoucherID(), recVO.getRemark(), recVO.getSrcMActivityOid(), recVO.getSrcMClassOid(), recVO.getSrcVoucherID(), recVO.getSrcVoucherOid(), recVO.getVocherSource(), recVO.getCreateTime(), recVO.getLastUpdTime(), recVO.getCreator().getOid(), 3, recVO.getCompany().getOid(), recVO.getGestor().getOid(),
				recVO.getProject().getOid(), recVO.getType(), recVO.getReceivingDate(), recVO.getCustomer().getOid(), recVO.getFeeStandard().getOid(), recVO.getUnitPrice(), recVO.getNum(), recVO.getRecivingMoney(),
				recVO.getBeginDate(), recVO.getEndDate(), recVO.getDealDate(), recVO.getBusiDept().getOid(), recVO.getRecMoneyRemark(), recVO.getEntityMetaValue(), recVO.getEntityOId(), null, recVO.isAuto() ? 1 : 0, recVO.getReduceMoney(), recVO.getOid(),recVO.getHouseID() == null ? null : recVO.getHouseID().getOid(),
				recVO.getReceivableSource(),recVO.getCalcReduceMoney()});
			
			// The come-go book is created from the inserted receivable. The first book returned is
			// linked in both the database and the object before apportioning.
			List<ServiceComeGoBookVO> list = ( (ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).insertComeGoAfterValidate(recVO);
			if(list != null && list.size() > 0){
				ServiceComeGoBookVO bill = list.get(0);
				if(bill != null){
					String sql1 = "update TRECEIVABLEMONEY set fbill=? where foid=?";
					getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(),recVO.getOid()});
					recVO.setBill(bill);
				}
			}
			
			//分摊逻辑
			ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) getDomain(new ReceivableMoneyVO().getMClassCode());
			receivableMoneyDomain.apportionReceivableMoney(recVO);
			receivableMoneyDomain.apportionReducedMoney(recVO);
			
		} catch (BfpException e) {
			e.printStackTrace();
		} catch	(CloneNotSupportedException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * 如果租赁合同反审核,需要判断该合同下的房产是否在其他合同下,如果为否,则其相应的房产状态改为待租 
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		
		
		// Reverse of writeValidate. Come-go records are removed first. Then rooms are freed, the
		// booking voucher reopened and a source contract restored. Finally the sale opportunity is
		// updated, the parent step runs and the RIM customer handler is notified.
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
		// 反审核时，移除来店来电记录中该合同关联的记录
		serviceComeGoBookDomain.comeGoRemoveByVoucher(valueObject);
		
		RentSignningVO vo = (RentSignningVO) valueObject;
		//查找其房产明细行
		Collection collection = vo.getLine("houseDetail");
		if (collection != null && !collection.isEmpty()) {
			Iterator<HouseDetailVO> it = collection.iterator();
			while (it.hasNext()) {
				HouseDetailVO hLine = it.next();
				// A room goes back to rent status 2 only when no other approved contract on it
				// ends after this contract's start. Another contract ending later keeps the room
				// let.
				String roomOid = hLine.getHouseID().getOid();
				//查询该房产是否已关联其他生效合同
				String sql = new StringBuilder()
				.append("select count(rs.foid) from tRentSignning rs inner join tHouseDetail hd on rs.foid=hd.fparent  where hd.fhouseID='")
				.append(sqlLiteral(hLine.getHouseID().getOid())).append("'")
				.append(" and rs.fstatus=3 and rs.finavailableDate>'")
				.append(sqlLiteral(vo.getAvailableDate())).append("'")
				.append(" and rs.foid!='")
				.append(sqlLiteral(vo.getOid())+"'")
				.toString();
				int n = 0;
				List list = getBfpDao().findBySQL(sql);
				if(list != null && !list.isEmpty()){
					List list1 = (List)list.get(0);
					if(list1 != null && !list1.isEmpty()){
						n = ((Number)list1.get(0)).intValue();
						// When the count query returns nothing, the room is left unchanged.
						if(n == 0){
							getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"rentStatus"}, new Object[]{(short)2}, roomOid);
						}
					}
				}
			}
			
		}
		
		
		/**
		 * 反审核预约租赁合同时，需要处理是否该预约下的所有合同都已生效
		 */
		if(vo.getBookingVoucher() != null){
			// Only when no other contract of the same booking voucher in status 2 or 3 starts
			// later is the booking reset to status 3 with its close date and reason cleared.
			String hql = " from RentSignningVO rs where rs.bookingVoucher.oid=? and rs.availableDate>? and rs.oid<>? and rs.status in (2,3)";
			// The booking goes back to status 3, with close date and reason cleared, only when no
			// other status 2 or 3 contract of that booking starts later than this one.
			List lists = getBfpDao().findByHQL(hql, new Object[]{vo.getBookingVoucher().getOid(), vo.getAvailableDate(), vo.getOid()});
			if(CollectionUtils.isEmpty(lists)){
				getBfpDao().updatePropertiesByPrimaryKey("BookingVoucherVO", new String[]{"status","closeDate","closeReason"}, new Object[]{(short)3, null, null}, vo.getBookingVoucher().getOid());
			}
		}
		
		if(vo.getSrcVoucherOid() != null){
			//变更单据
			String hql = " from RentSignningVO vo where vo.oid=?";
			List lst = getBfpDao().findByHQL(hql, new Object[]{vo.getSrcVoucherOid()});
			if(lst != null && !lst.isEmpty()){
				// For a change voucher, the source contract goes back to status 3. Only its receivable,
				// apportionment and come-go rows that are in status 7 are returned to 3.
				RentSignningVO oldVO = (RentSignningVO)lst.get(0);
				// Restores the source contract to status 3. Unlike unClose, only rows currently in
				// status 7 are moved back.
				oldVO.setStatus((short)3);
				getBfpDao().update(oldVO);
				
				//将旧关联单据及费用单据取消作废
				String sql = "update TRECEIVABLEMONEY set fstatus=3 where entityoid=? and fstatus=7";
				getBfpDao().executeBySQL(sql, new Object[]{oldVO.getOid()});
				sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=3 where fstatus=7 and FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid=?)";
				getBfpDao().executeBySQL(sql, new Object[]{oldVO.getOid()});
				sql = "update TSERVICECOMEGOBOOK set fstatus=3 where fstatus=7 and fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid=?)";
				getBfpDao().executeBySQL(sql, new Object[]{oldVO.getOid()});
			}
		}
		//如果是签订合同由机会带入并新建，则需要做消息流转
		if(vo.getSaleOpporunity() != null){
			// false marks the reversal direction.
			SaleOpporunityDomain domain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
			domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(), vo, false);
			
			
		}
		
		// The parent step runs before the RIM customer handler, matching the order in
		// writeValidate.
		super.unWriteValidate(vo);
		
		((RIMCustomerDomain)getDomain("rimCustomer")).handleRentSignningChange(((RentSignningVO)valueObject), false);
		
	}
	
	/**
	 * 根据配置项判断，如果要求必须退租了才能签约的情况下，判断房产是否已经完成了退租，
	 * 
	 * @param rentSignning 要签约的租赁合同
	 * @throws BfpException 
	 */
	private void checkHouseDetail(RentSignningVO rentSignning) throws BfpException {
		//取配置表中的状态
		String hql = "from RentPropertyConfigVO where company.oid=? and project.oid=? order by lastUpdTime desc";
		// Reads the newest configuration for the contract's company and project, so both must be
		// set. With check-out enabled, any house room in rent status 3 blocks closing, and the
		// first such room is named in the message.
		List list = getBfpDao().findByHQL(
				hql,
				new Object[] { rentSignning.getCompany().getOid(),
						rentSignning.getProject().getOid() });
		if (list != null && !list.isEmpty()) {
			RentPropertyConfigVO rentprovo = (RentPropertyConfigVO) list.get(0);
			//启用房产退租检查
			if (rentprovo.isEnableCheckOut()) {
				Collection collection = rentSignning.getLine("houseDetail");
				if (collection != null && !collection.isEmpty()) {
					Iterator it= collection.iterator();
					HouseDetailVO hLine;
					while (it.hasNext()) {
						hLine = (HouseDetailVO) it.next();
						//房产租赁状态为3时，视为尚未办理退租
						if(hLine.getHouseID() != null && hLine.getHouseID().getRentStatus() == 3 ){
							throw new BfpException("该合同尚有房产" + hLine.getHouseID().getName() + "未办理退租,请先办理退租业务!");
						}
					}
				}
			}
		}
	}
	// Returns the most recently updated approved contract that has the customer as partB and the
	// given house on a line, or null.
	public RentSignningVO findRentContractByCusAndHouse(String cusOid, String houseOid)throws SysException {
		String hql = " from RentSignningVO rs left join rs.houseDetail line  where rs.partB.oid=? and line.houseID.oid=? and rs.status=3 order by rs.lastUpdTime desc";
		List list = getBfpDao().findByHQL(hql, new Object[]{cusOid,houseOid});
		if(list != null && list.size() >0){
			return (RentSignningVO) list.get(0);
		}
		return null;
	}

	// Reads the default lease time from the newest approved configuration of the company and
	// project, or zero when none is stored. The value is cast to Integer.
	public int findRentAdvancedNum(CompanyVO company, ProjectVO project)
			throws BfpException {
		String sql = new StringBuilder().append("select fdefaultLeaseTime from tRentPropertyConfig where fcompanyOid='")
			.append(sqlLiteral(company.getOid())).append("'")
			.append(" and fproject='")
			.append(sqlLiteral(project.getOid())).append("'")
			.append(" and fstatus=3 order by flastUpdTime desc")
			.toString();
		List list = getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List list1 = (List)list.get(0);
			if(list1 != null && !list1.isEmpty()){
				return ((Integer)list1.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}
	// Highest version among contracts sharing the given originalData. Zero when there are none or
	// the maximum is null.
	public int setlectMaxVersoinByOrgData(String orgData) throws BfpException {
		String sql = new StringBuilder().append("select max(fversion) from trentsignning where foriginalData='")
		.append(sqlLiteral(orgData)).append("'")
		.toString();
		List list = getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List list1 = (List)list.get(0);
			if(list1 != null && !list1.isEmpty() && list1.get(0) != null){
				return ((Integer)list1.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}
	/**
	 * 设置逆向单据的单据号和单据日期。
	 * <ul>
	 * <li>业务状态为新建且已提交时，重新生成单据号。
	 * <li>业务状态为修改、已提交且单据号为空时，生成单据号。
	 * <li>单据日期为空时，设置为当前系统时间。
	 * </ul>
	 * 
	 * @param voucherVO
	 *            源单。
	 * @throws IllegalArgumentException
	 *             参数 <code>voucherVO</code> 为 <code>null</code> 。
	 */
	public void setReverseVoucherProperty(IVoucherVO voucherVO)
			throws BfpException {
		if (voucherVO == null) {
			throw new IllegalArgumentException(
							"the voucher value objcet must not be null!");
		}

		switch (voucherVO.getOprStatus()) {
		case 1:
			// Submit status 0 marks a draft, so a new draft keeps whatever number it has. A new
			// submitted voucher gets a fresh number even if one is already present.
			if (voucherVO.getSubmitStauts() != 0) {
				voucherVO.setVoucherID(genVoucherID(voucherVO));
			}
			if (voucherVO.getVoucherDate() == null) {
				voucherVO.setVoucherDate(new Date(System.currentTimeMillis()));
			}
			break;
		case 2:
			if ((voucherVO.getSubmitStauts() != 0)
					&& (voucherVO.getVoucherID() == null)) {
				voucherVO.setVoucherID(genVoucherID(voucherVO));
			}
			// A missing voucher date becomes today, for both new and modified vouchers.
			if (voucherVO.getVoucherDate() == null) {
				voucherVO.setVoucherDate(new Date(System.currentTimeMillis()));
			}
			break;
		default:
			break;
		}
	}
	@Override
	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException{
		// Closes the contract, in order: check-out rule, come-go lock, close person and date. For
		// a renewal the renewed contract is closed first, and then related processes and the
		// parent close run.
		if(voucherVO != null){
			RentSignningVO rentSignning = (RentSignningVO)voucherVO;
			/**
			 *	检查是否启用退租依赖，如启用，则判断
			 */
			this.checkHouseDetail(rentSignning);
			
			// 锁定对应时间段内的来店来电登记记录
			( (ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).locking(rentSignning);
			//添加关闭人及关闭日期
			rentSignning.setClosePerson(getUser().getStaff());
			rentSignning.setCloseDate(new Date(System.currentTimeMillis()));
			//关闭续租合同同时，要关闭其之前续租的合同
			if(rentSignning.isRelet()){
				RentSignningVO previousContract = rentSignning.getBeforeContractID();
				// The recursion walks back through the renewal chain and stops at a contract that
				// is missing or no longer approved.
				if(previousContract != null && previousContract.getStatus() == 3){
					this.close(previousContract);
				}
				
			}
			
			((RelatedProcessDomain)getDomain("RelatedProcess")).updateRPStatusAfterClose((IRelatedProcessVO)voucherVO);
		}
		return super.close(voucherVO);
	}

	// Object overload of the same quoting, used for dates and other non-String values.
	// java.sql.Date renders as yyyy-mm-dd.
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	@Override
	public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
		// Reverse of close: unlock come-go records, clear close person and date, and update
		// related processes. Then the first approved termination of this contract is voided and
		// what it changed is restored.
		if(voucherVO!=null){
			RentSignningVO rentSignning=(RentSignningVO)voucherVO;
			ServiceComeGoBookDomain cdm=(ServiceComeGoBookDomain)getDomain("ServiceComeGoBook");
			cdm.unLocking(rentSignning);
			rentSignning.setClosePerson(null);
			rentSignning.setCloseDate(null);
			RelatedProcessDomain rpd = (RelatedProcessDomain) getDomain("RelatedProcess");
			rpd.updateRPStatusAfterUnClose((IRelatedProcessVO) voucherVO);
			
			String hql=" from RentSignningStorpVO RentSignningStorpVO where RentSignningStorpVO.signning.oid = ? "+
			" and RentSignningStorpVO.status = "+3;
			List<RentSignningStorpVO> list=getBfpDao().findByHQL(hql, new Object[]{rentSignning.getOid()});
			if(list!=null&&!list.isEmpty()){
				RentSignningStorpVO vo=list.get(0);
				// Only the first approved termination is voided, by setting it to status 7.
				getBfpDao().updatePropertiesByPrimaryKey("RentSignningStorpVO", new String[]{"status"}, new Object[]{Short.valueOf((short)7)}, vo.getOid());
				if(vo.getRoomInfo()!=null){
					RentPropertyConfigDomain rentPropertyConfigDomain = (RentPropertyConfigDomain) getDomain(new RentPropertyConfigVO().getMClassCode());
					String companyOid = vo.getCompany().getOid();
					String projectOid = vo.getProject().getOid();
					boolean flag=false;
					List listconfig = rentPropertyConfigDomain.findRPSettingByCompanyAndProject(companyOid, projectOid);
					if(listconfig!=null && !listconfig.isEmpty()){
						RentPropertyConfigVO config=(RentPropertyConfigVO)listconfig.get(0);
						if(config!=null)
							flag=config.isEnableCheckOut();
					}
					// Rooms return to rent status 3 only when check-out checking is off. With no
					// configuration stored the flag stays false, so the rooms are updated.
					if(!flag){
					List<RoomVO> list_rooms=new ArrayList<RoomVO>(vo.getRoomInfo());
					for(RoomVO room:list_rooms){
						getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"rentStatus"}, new Object[]{Short.valueOf((short)3)}, room.getOid());
					}
					}
					
					// Money rows of the terminated contract go to status 3 regardless of their
					// current status, in the order receivable, apportionment, come-go book.
					String  sql="update TRECEIVABLEMONEY set fstatus="+3+" where entityoid='"+sqlText(vo.getSignning().getOid())+"'";
					getBfpDao().executeBySQL(sql, null);
					sql="update TRECEIVABLEMONEYAPPORTION set fstatus="+3+" where FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid='"+sqlText(vo.getSignning().getOid())+"')";
					getBfpDao().executeBySQL(sql, null);
					sql="update TSERVICECOMEGOBOOK set fstatus="+3+" where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='"+sqlText(vo.getSignning().getOid())+"')";
					getBfpDao().executeBySQL(sql, null);
				}
			}
		}
		return super.unClose(voucherVO);
	}
	// Same quoting as sqlLiteral(Object).
	private static String sqlText(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	// Copies an object by writing it to a byte stream and reading it back, so every reachable
	// object must be serializable. A null source, or any IO or class-loading error, gives null,
	// and the error is printed.
	private Object deepClone(Object src) throws CloneNotSupportedException{
		Object o = null;
		try {
			if(src != null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
				ObjectInputStream ois = new ObjectInputStream(bais);
				o = ois.readObject();
				//Close the ObjectInputStream
				ois.close();
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		} catch (ClassNotFoundException cnf){
			cnf.printStackTrace();
		}
		return o;
	}
	/**
	 * 设置房产面积:为尚未在明细中的所选房产添加明细行
	 * 
	 * @param vo 签约合同
	 * @param oidArray 选择的房产oid集合
	 * @return 
	 * @throws BfpException
	 */
	public RentSignningVO setHouseDetailArea(RentSignningVO vo,String[] oidArray)throws BfpException{
		Collection collection=vo.getLine("houseDetail");
		// With no lines yet, every selected room gets a line.
		if(collection==null||collection.isEmpty()){
			for(int i=0;i<oidArray.length;i++){
				setHouseLineByRoom(vo,oidArray[i]);
			}
		}else{
			// n counts the lines passed before a match, and a match breaks early, so n equals the
			// collection size only when the room is absent. Lines with operation status 3 never
			// match, so a room whose only line was deleted is added again.
			for(int i=0;i<oidArray.length;i++){
				int n=0;
				for (Iterator<HouseDetailVO> iterator = collection.iterator(); iterator.hasNext();) {
					HouseDetailVO hLine = iterator.next();
					if(hLine.getOprStatus()!=3){
					if(hLine.getHouseID()!=null&&hLine.getHouseID().getOid().equals(oidArray[i])){break;}
					}
					n++;
				}
				if(n==collection.size()){
					setHouseLineByRoom(vo,oidArray[i]);
				}
			}
		}
		
		return vo;
	}
	
	/**
	 * 根据房产添加一行房产明细并计算面积
	 * 
	 * @param vo 签约合同
	 * @param roomOid 房产oid
	 * @return 
	 * @throws BfpException
	 */
	private RentSignningVO setHouseLineByRoom(RentSignningVO vo,String roomOid)throws BfpException{
		//算已经出租的总面积--根据签约状态为签约或生效以确认起租日或结束日来计算
				RoomVO room = (RoomVO) getBfpDao().findByPrimaryKey(RoomVO.class.getSimpleName(), roomOid);
				// An unknown room oid leaves the voucher unchanged. The new line's rented area is
				// what status 2 or 3 contracts hold in the period. Its renting and current rent
				// areas both start at the remainder: a room of 120 with 45 held gives 75.
				if (room != null) {
					HouseDetailVO hLine = new HouseDetailVO();
					hLine.setHouseID(room);
					hLine.setParent(vo);
					hLine.setOid(ObjectIdGenerator.generateId(getConnection()));
					hLine.setOprStatus((short)1);
					if (room.getRentArea() == null) {
						hLine.setRentArea(BigDecimal.ZERO);
					} else {
						hLine.setRentArea(room.getRentArea());
					}
					// Each date filter is added only when that contract date is set, so without
					// dates every status 2 or 3 contract on the room counts.
					String sql = "select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent   where (rs.fstatus="
							+ 2 +" or rs.fstatus="+ 3+") and hd.fhouseID='"+ sqlText(room.getOid()) + "'";
					if (vo.getAvailableDate() != null) {
						sql += " and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"
								+ vo.getAvailableDate() + "'";
					}
					if (vo.getInavailableDate() != null) {
						sql += " and rs.favailableDate<='"+ vo.getInavailableDate()+ "'";
					}
					List list1 = getBfpDao().findBySQL(sql);
					// SUM over no rows returns one null value, which is read as zero. The else
					// branch applies only when the DAO returns no row at all.
					if (list1 != null && !list1.isEmpty()) {
						List list2 = (List) list1.get(0);
						if (list2 != null && !list2.isEmpty()) {
							BigDecimal rentedArea = BigDecimal.ZERO;
							if (list2.get(0) != null) {
								rentedArea = (BigDecimal) list2.get(0);
							}
							hLine.setRentedArea(rentedArea);// 已出租面积
							hLine.setRentingArea(hLine.getRentArea().subtract(rentedArea)); // 尚可租
							hLine.setCurrentRentArea(hLine.getRentArea().	subtract(rentedArea)); // 最大可租
						}
					} else {
						hLine.setRentedArea(BigDecimal.ZERO);// 已出租面积
						hLine.setRentingArea(hLine.getRentArea()); // 尚可租
						hLine.setCurrentRentArea(hLine.getRentArea());  // 最大可租     
					}
					vo.addLine("houseDetail", hLine);
					
					
				}
				return vo;
	}
	
	
	
	
	/**
	 * 设置房产明细的面积
	 * 算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
	 * 
	 * @param vo 签约合同
	 * @return 
	 * @throws BfpException
	 */
	public RentSignningVO setHouseDetailArea(RentSignningVO vo)throws BfpException{
		   Collection collection=vo.getLine("houseDetail");
		   Iterator<HouseDetailVO> it=collection.iterator();
		   // Both contract dates are required; otherwise the lines are returned untouched.
		   // currentRentArea is never changed in this method.
		   if(vo.getAvailableDate()==null ||vo.getInavailableDate()==null ){
			   return vo;
		   }
		   while (it.hasNext()) {
			HouseDetailVO hLine = it.next();
			if(!(hLine.getOprStatus()==3)&&hLine.getHouseID()!=null){
			if(hLine.getHouseID().getRentArea()==null){
				hLine.setRentArea(BigDecimal.ZERO);
			}else{
				hLine.setRentArea(hLine.getHouseID().getRentArea());
			}
			String sql="";
			 //算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
			 Date inavailableDate=vo.getInavailableDate();
			 // An unrent date shortens this contract's period for the query.
			 if(vo.getUnRentDate()!=null){
				 inavailableDate=vo.getUnRentDate();
			 }
			// When modifying, only this contract is excluded. Otherwise its source voucher and any
			// contract whose source is this one are also excluded, so renewals do not count as
			// double letting.
			if(vo.getOprStatus()==2){
				   sql+="select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent   " +
			            "where (rs.fstatus=2 or rs.fstatus=3) " +
			            " and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+vo.getAvailableDate()+"'" +
			            " and rs.favailableDate<='"+inavailableDate+"'"+
						" and hd.fhouseID='"+sqlText(hLine.getHouseID().getOid())+"'"+
						" and rs.foid!='"+sqlText(vo.getOid())+"'";
		}else{
		   sql+="select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent   " +
		            "where (rs.fstatus=2 or rs.fstatus=3) " +
		            " and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end )>='"+vo.getAvailableDate()+"'" +
		            " and rs.favailableDate<='"+inavailableDate+"'"+
		            " and hd.fhouseID='"+sqlText(hLine.getHouseID().getOid())+"'"+
		            " and rs.foid!='"+sqlText(vo.getOid()) +"'"+
		            " and rs.foid<>'"+sqlText(vo.getSrcVoucherOid())+"'"+//续租不算重复
		            " and rs.foid not in(select foid from TRENTSIGNNING s "+ //续租不算重复 
		            " where s.FSRCVOUCHEROID='"+sqlText(vo.getOid())+"')";//续租不算重复
		    }
			// rentedArea and rentingArea are refreshed only when the query returns a row, and a
			// null sum counts as zero.
			List list1 = getBfpDao().findBySQL(sql);
				if(list1!=null&&!list1.isEmpty()){
					List list2= (List)list1.get(0);
					if(list2!=null&&!list2.isEmpty()){
					BigDecimal rentedArea=BigDecimal.ZERO;
					if(list2.get(0)!=null){rentedArea=(BigDecimal)list2.get(0);}
					hLine.setRentedArea(rentedArea);//已出租面积
					hLine.setRentingArea(hLine.getRentArea().subtract(rentedArea)); //尚可租
					}
				}
			  }
		    }
			return vo;
	}

	
	/**
	 * 设置冲销房产明细的面积
	 * 算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
	 * 
	 * @param vo 冲销单
	 * @return 
	 * @throws BfpException
	 */
	public RentSignReverseWHVO setHouseDetailArea(RentSignReverseWHVO vo)throws BfpException{
		   // Same refresh for a reverse voucher's lines, excluding its rent contract. Here the
		   // other contracts' end date is used without any unrent date, and lines are not filtered
		   // by operation status.
		   Collection collection=vo.getLine("reverseHouseDetail");
		   Iterator<ReverseHouseDetailVO> it=collection.iterator();
		   if(vo.getAvailableDate()==null ||vo.getInavailableDate()==null ){
			   return vo;
		   }
		   while (it.hasNext()) {
			ReverseHouseDetailVO hLine = it.next();
			if(hLine.getHouseID()!=null){
			if(hLine.getHouseID().getRentArea()==null){
				hLine.setRentArea(BigDecimal.ZERO);
			}else{
				hLine.setRentArea(hLine.getHouseID().getRentArea());
			}
			String sql="";
			 //算已经出租的总面积--根据合同状态为签约或生效以确认起租日或结束日来计算
		   sql+="select sum(fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent " +
            "where (rs.fstatus=2 or rs.fstatus=3)" +
            " and rs.finavailableDate>='"+vo.getAvailableDate()+"'" +
            " and rs.favailableDate<='"+vo.getInavailableDate()+"'"+
            " and hd.fhouseID='"+sqlText(hLine.getHouseID().getOid())+"'"+
            " and rs.foid!='"+sqlText(vo.getRentContract().getOid()) +"'"; 
		
			List list1 = getBfpDao().findBySQL(sql);
				if(list1!=null&&!list1.isEmpty()){
					List list2= (List)list1.get(0);
					if(list2!=null&&!list2.isEmpty()){
					BigDecimal rentedArea=BigDecimal.ZERO;
					if(list2.get(0)!=null){rentedArea=(BigDecimal)list2.get(0);}
					hLine.setRentedArea(rentedArea);//已出租面积
					hLine.setRentingArea(hLine.getRentArea().subtract(rentedArea)); //尚可租
					}
				}
			  }
		    }
			return vo;
	}
	
	/**
	 * 判断入住人员
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Boolean isRentLiving(RentSignningVO vo)throws BfpException{
		// Returns true when at least one house line has an approved customer-living record for
		// this contract. Before returning, it throws if any status 2 or 3 contract names this one
		// as its renewed contract, so only the newest renewal can be used.
		boolean isLiving=false;
		Collection collection=vo.getLine("houseDetail");
		if(collection==null||collection.isEmpty())throw new BfpException("房产明细不可以为空!");
        Iterator<HouseDetailVO> it=collection.iterator();
        int n=0;
        while (it.hasNext()) {
			HouseDetailVO hLine = it.next();
			   // Each line's room must be set, since its oid goes into the query.
			   String sql="select count(foid) from tCustomerLiving "+
				"where entityMetaValue='RentSignningVO' and entityOId='"+sqlText(vo.getOid())+"'"+
				" and fhousingID='"+sqlText(hLine.getHouseID().getOid())+"'"+
				" and fstatus=3";
			List list=getBfpDao().findBySQL(sql);
			if(list!=null&&!list.isEmpty()){
				List list1=(List)list.get(0);
				if(list1!=null&&!list1.isEmpty()){
					Integer livingNum=((Number)list1.get(0)).intValue();
					if(livingNum>0){n++;}
				}
			}
		}
        int size=collection.size();
        isLiving = n > 0;
      String sql2="select count(foid) from tRentSignning where fbeforeContractID='"+sqlText(vo.getOid())+"' and (fstatus=3 or fstatus=2)";
      List list2=getBfpDao().findBySQL(sql2);
		if(list2!=null&&!list2.isEmpty()){
			List list3=(List)list2.get(0);
			if(list3!=null&&!list3.isEmpty()){
				int livingNum=((Number)list3.get(0)).intValue();
				if(livingNum>0){throw new BfpException("该合同已经续租过,请选择最新的续租合同!");}
			}
		}
        return isLiving;
	}
	
	//查询房产是否已被其他生效合同占用
	public RentSignningVO checkRentSignningMoney(RentSignningVO vo)
			throws BfpException {
		/**
		 * 1、判断vo是否为空
		 * 2、获取前台参数
		 * 3、获取房产明细	
		 * 4、查询房产是否已被其他生效合同占用
		 */
		if(vo==null || vo.getAddInfo("roomStr")==null )return vo;
		//签约的id
		String foid = vo.getOid();
		// Returns early unless addInfo carries "roomStr". For each live room, any other approved
		// contract holding it whose source voucher ID differs from this voucher ID sets
		// overMinPrice to true. The flag is never cleared here.
		String fvoucherID = vo.getVoucherID();
		
		Collection<HouseDetailVO> lines = vo.getLine("houseDetail");
		for(HouseDetailVO detailVO:lines){
			if(detailVO==null || detailVO.getOprStatus()== 3)continue ;
			//roomoid
			String roomoid = detailVO.getHouseID()==null?"":detailVO.getHouseID().getOid();
			//根据roomoid查询相同的房产是否存在
			String sql = " select trs.fversion,trs.fSrcVoucherID from TRENTSIGNNING trs where trs.fStatus ="+3+" " +
					" and  trs.fOid  in (select line.fParent from tHouseDetail line where line.fhouseID ='"+sqlText(roomoid)+"')";
			if(StringUtils.isNotEmpty(foid))
				sql+="  and trs.fOid !='"+sqlText(foid)+"' ";
			// isnull maps a missing source voucher ID to an empty string, so such contracts still
			// take part in the comparison.
			if(StringUtils.isNotEmpty(fvoucherID))
				sql+=" and isnull(trs.fSrcVoucherID,'')  != '"+sqlText(fvoucherID)+"'  ";
			
			List list = getBfpDao().findBySQL(sql);
			if(list!=null && !list.isEmpty()){
				vo.setOverMinPrice(true);
			}
		}
		return vo;
	}

	public List findRentContractByRoom(CompanyVO company, ProjectVO project,
			RoomVO room) throws BfpException {
		// Returns approved contracts of the company and project that hold the room, newest voucher
		// date first. The entities are bound as parameters.
		String hql="select vo from RentSignningVO vo left join vo.houseDetail line where vo.company=? and vo.project=? and line.houseID=? and vo.status=? order by vo.voucherDate desc ";
		return getBfpDao().findByHQL(hql,new Object[]{company,project,room,Short.valueOf((short)3)});
	}

	public List findRentSetInfo(String comOid, String proOid) throws BfpException {
		// Returns reminder and expiration day settings from the company's approved configurations,
		// newest first, as raw rows.
		String sql = "select FREMINDERDAYS, FCONTRACTEXPIRATIONDAYS " +
				"  from tRentPropertyConfig where fcompanyOid='"+sqlText(comOid)+"' and fstatus="+3+" " +
						" order by flastUpdTime desc";
		List list =getBfpDao().findBySQL(sql);
		return list;
	}

    /**
     * 计算应收
     * 
     * @param vo       RentSignning
     * @param isoverride  是否覆盖已有应收
     * @param isAuto   是否为第一次自动生成 isLeaseContract(ture)生成的应收就是人为生成。
     * @param tempSave boolean类型，标识是否是临存方法进入->true 则不插入新应收，新应收放入addInfo
     * @return vo
     * @throws BfpException
     */
    public RentSignningVO caculateReceiveMoney(RentSignningVO vo, boolean isoverride, boolean isAuto, boolean tempSave)
            throws BfpException {
        // 查看合同周期内有未生效的费用减免申请
        String sqlT = "select count(*) from TREDUCEAPPLYLINE line,TREDUCEAPPLY app,TSERVICECOMEGOBOOK book,TRECEIVABLEMONEY rec  where line.fbill=book.foid and line.fparent=app.foid and rec.fbill=book.foid and rec.entityoid='"
                + escapeSql(vo.getOid()) + "' " + " and isnull(line.freducedMoney,0)<>0 and app.fstatus =2  ";
        // Calculation is refused while any reduce application in status 2 has a non-zero reduction
        // on a bill of this contract's receivables.
        List rs = this.getBfpDao().findBySQL(sqlT);
        int count = 0;
        if (rs != null && rs.size() > 0) {
            List tempList1 = (List) rs.get(0);
            if (tempList1 != null && !tempList1.isEmpty()) {
                count = ((Number) tempList1.get(0)).intValue();
            }
        }

        if (count > 0) {
            throw new BfpException("该合同存在提交中的费用减免申请，不允许计算应收,请核实");
        }

        RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance()
                .getRentPropertyConfig(vo.getCompany(), vo.getProject());
        // Runs for a manual call (isAuto false) or when the configuration has isLeaseContract on;
        // otherwise the voucher is returned unchanged. A contract without fee lines is also
        // returned unchanged.
        if ((config != null && config.getIsLeaseContract() && isAuto) || !isAuto) {// 手动生成或者自动生成为“是”的情况
            if (vo.getLine("feeStandLine") == null
                    || vo.getLine("feeStandLine").isEmpty()) {
                return vo;
            } else {

                // 在tempSave为true的情况下，先移除上次临存在addInfo里的自动生成应收，防止重复添加
                if (tempSave) {
                    // In temporary mode, source 2 receivables parked by an earlier call are
                    // removed from addInfo, so repeated calculations do not pile up duplicates.
                    Collection c = new HashSet<ReceivableMoneyVO>();
                    if (vo.getAddInfo().get("receiveMoneyLine") != null) {
                        c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
                        if (null != c && !c.isEmpty()) {
                            Iterator it = c.iterator();
                            while (it.hasNext()) {
                                ReceivableMoneyVO rec = (ReceivableMoneyVO) it.next();
                                if (rec.getReceivableSource() == 2) {
                                    it.remove();
                                }
                            }

                        }
                    }
                }
                // 明细先按序号排个序
                List feeStandLineList = new ArrayList(vo.getLine("feeStandLine"));
                // Lines are sorted by index on a copy, so receivables come out in line order
                // without reordering the contract's collection.
                CollectionUtils.sort(feeStandLineList, "index");
                Iterator<FeeStandLineVO> it = feeStandLineList.iterator();
                while (it.hasNext()) {
                    FeeStandLineVO hLine = it.next();
                    // totalPriceDegree is the number of decimals; a negative value means zero.
                    int degree = hLine.getFeeStandardd().getTotalPriceDegree();
                    if (degree < 0) {
                        degree = 0;
                    }
                    // Both charging dates are required.
                    if (hLine.getChargingDate() == null) {
                        throw new BfpException("收费标准中计费开始日期不能为空,请核实");
                    }
                    if (hLine.getEndDate() == null) {
                        throw new BfpException("收费标准中计费结束日期不能为空,请核实");
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // 计费开始时间
                    String beginDate = sdf.format(hLine.getChargingDate());
                    Date fStartDate = hLine.getChargingDate();
                    String endDate = sdf
                            .format((hLine.getEndDate() == null) ? vo.getInavailableDate() : hLine.getEndDate());
                    Date DateEndDate = (hLine.getEndDate() == null) ? vo.getInavailableDate() : hLine.getEndDate();

                    // 有缴费记录的不能生成和覆盖---- 无论isoverride是否都不生成
                    String sql2 = "SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.foid  where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"
                            + escapeSql(vo.getOid()) + "'" + " and ys.ffeeStandard='" + escapeSql(hLine.getFeeStandardd().getOid()) + "'"
                            + " and ((fbeginDate>='" + beginDate + "' and  fbeginDate<='" + endDate + "' ) "
                            + " or (fendDate>='" + beginDate + "' and  fendDate<='" + endDate + "'))" + " and wl.FhavePayment>0";
                    // A receivable of this fee standard whose begin or end falls inside the line's
                    // period, and whose come-go book shows a payment above zero, blocks the whole
                    // line, even when isoverride is true. This query joins books on the receivable
                    // oid; the next one joins them on the receivable's bill.
                    List list2 = this.getBfpDao().findBySQL(sql2);
                    if (list2 == null || list2.isEmpty()) {
                        // 已有应收的只在isoverride为true时覆盖
                        String sql3 = "SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"
                                + escapeSql(vo.getOid()) + "'" + " and ys.ffeeStandard='" + escapeSql(hLine.getFeeStandardd().getOid()) + "'"
                                + " and ((fbeginDate>='" + beginDate + "' and  fbeginDate<='" + endDate + "' ) "
                                + " or (fendDate>='" + beginDate + "' and  fendDate<='" + endDate + "'))";
                        List list3 = this.getBfpDao().findBySQL(sql3);
                        // The line is recalculated when it has no receivable in the period or when
                        // isoverride is true.
                        if (list3 == null || list3.isEmpty() || isoverride) {// 没有已有应收或者覆盖的时候
                            if (!tempSave) {// 非临存情况
                                // 查询应收以及应收的摊销(删除操作依次完成)
                                Object[] delParams = new Object[]{vo.getOid(), hLine.getFeeStandardd().getOid(),
                                        beginDate, endDate, beginDate, endDate};
                                // Apportionments are deleted first because they refer to the
                                // receivables deleted next. Only source 2 receivables are deleted,
                                // so receivables from other sources stay.
                                String sqldelFT = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY in ( "
                                        + "SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill "
                                        + "where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?"
                                        + " and ys.ffeeStandard=?"
                                        + " and ((fbeginDate>=? and  fbeginDate<=? ) "
                                        + " or (fendDate>=? and fendDate<=?"
                                        + "))) ";
                                this.getBfpDao().executeBySQL(sqldelFT, delParams);
                                String sqldel = "delete from TRECEIVABLEMONEY where foid in ( "
                                        + "SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?"
                                        + " and ys.ffeeStandard=?"
                                        + " and ((fbeginDate>=? and  fbeginDate<=? ) "
                                        + " or (fendDate>=? and fendDate<=?"
                                        + "))) and FRECEIVABLESOURCE=2 ";
                                this.getBfpDao().executeBySQL(sqldel, delParams);
                            } else {// 临存的情况就把应收的memo置成 待删除
                                String sqldel = "update TRECEIVABLEMONEY set fremark='待删除' where foid in ( "
                                        + "SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?"
                                        + " and ys.ffeeStandard=?"
                                        + " and ((fbeginDate>=? and  fbeginDate<=? ) "
                                        + " or (fendDate>=? and fendDate<=?"
                                        + "))) and FRECEIVABLESOURCE=2";
                                this.getBfpDao().executeBySQL(sqldel, new Object[]{vo.getOid(),
                                        hLine.getFeeStandardd().getOid(), beginDate, endDate, beginDate, endDate});
                            }

                            // Proxy lines skip the cycle loop below and produce no receivables.
                            // The loop runs while the cycle start is before the line end, so a
                            // line whose start equals its end produces nothing.
                            fStartDate = hLine.getChargingDate(); //计费开始日期
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(hLine.getChargingDate());
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                            // fRecendDate is the day before the charging start.
                            String fRecendDate = sdf.format(calendar.getTime());

                            // 寄存费用不在此生成应收
                            if (!hLine.isProxy()) {
                                // 按计费周期循环生成：计费开始日期——计费结束日期
                                while (fStartDate.compareTo(DateEndDate) < 0) {
                                    // Pay cycle 11 gives one receivable for the whole line. Its
                                    // amount is the unit price set by initNewVO, not multiplied by
                                    // quantity. Reduction mode 1 reduces the whole amount, and a
                                    // fixed-amount reduction (unit 3) reduces reducedNum, for
                                    // example 500. Setting the start to the end makes the continue
                                    // leave the loop.
                                    if (hLine.getPayCycle() == 11) {
                                        // 整个计费期间只生成一条应收
                                        beginDate = endDate;
                                        fStartDate = DateEndDate;
                                        ReceivableMoneyVO recVO = new ReceivableMoneyVO();
                                        recVO.setBeginDate(hLine.getChargingDate());
                                        recVO.setEndDate(hLine.getEndDate());
                                        this.initNewVO(recVO, vo, hLine);
                                        recVO.setRecivingMoney(recVO.getUnitPrice());
                                        recVO.setRecivingMoney(NumberUtils.round(recVO.getRecivingMoney(), degree));
                                        recVO.setReceivingDate(this.getRecDate(hLine, hLine.getChargingDate(), DateEndDate));
                                        // 减免金额
                                        BigDecimal reduceMoney = BigDecimal.ZERO;
                                        short reducedMode = hLine.getReducedMode();
                                        int reducedNum = hLine.getReducedNum();
                                        short reduceUnit = hLine.getReduceUnit();
                                        if (reducedMode == 1) {
                                            reduceMoney = recVO.getRecivingMoney();
                                        } else if (reducedMode != 1 && reducedNum > 0 && reduceUnit == 3) {
                                            reduceMoney = new BigDecimal(reducedNum);
                                        }
                                        recVO.setCalcReduceMoney(reduceMoney);
                                        recVO.setReduceMoney(reduceMoney);
                                        this.checkProperty(recVO);
                                        this.checkClass(recVO);
                                        this.setSystemProperty(recVO);
                                        this.setVoucherProperty(recVO);
                                        this.setHdProperty(recVO);
                                        if (!tempSave) {
                                            // The voucher date comes from the contract, not from
                                            // the receivable.
                                            String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
                                            IBfpDao bfpDao = this.getBfpDao();
                                            bfpDao.executeBySQL(sqlinsert, new Object[]{recVO.getHandler(), vo.getVoucherDate(),
                                                    recVO.getVoucherID(), recVO.getRemark(), recVO.getSrcMActivityOid(),
                                                    recVO.getSrcMClassOid(), recVO.getSrcVoucherID(), recVO.getSrcVoucherOid(),
                                                    recVO.getVocherSource(), recVO.getCreateTime(), recVO.getLastUpdTime(), recVO.getCreator().getOid(),
                                                    3, recVO.getCompany().getOid(), recVO.getGestor().getOid(),
                                                    recVO.getProject().getOid(), recVO.getType(), recVO.getReceivingDate(), recVO.getCustomer().getOid(),
                                                    recVO.getFeeStandard().getOid(), recVO.getUnitPrice(), recVO.getNum(),
                                                    recVO.getRecivingMoney(), recVO.getBeginDate(), recVO.getEndDate(), recVO.getDealDate(),
                                                    recVO.getBusiDept().getOid(), recVO.getRecMoneyRemark(), recVO.getEntityMetaValue(), recVO.getEntityOId(),
                                                    null, recVO.isAuto() ? 1 : 0, recVO.getReduceMoney(), recVO.getOid(),
                                                    recVO.getHouseID() == null ? null : recVO.getHouseID().getOid(), recVO.getReceivableSource(), recVO.getCalcReduceMoney()});

                                            // 摊销
                                            ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this
                                                    .getDomain(new ReceivableMoneyVO().getMClassCode());
                                            receivableMoneyDomain.apportionReceivableMoney(recVO);
                                            receivableMoneyDomain.apportionReducedMoney(recVO);
                                            // In this branch apportioning follows the insert
                                            // directly, without a come-go book.
                                            continue;
                                        }
                                        Collection c = new HashSet<ReceivableMoneyVO>();
                                        if (vo.getAddInfo().get("receiveMoneyLine") != null) {
                                            c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
                                        }
                                        c.add(recVO);
                                        vo.getAddInfo().put("receiveMoneyLine", c);
                                        continue;
                                    }
                                    beginDate = fRecendDate;
                                    // 计算结束时间，不超过计费结束日期
                                    Date fEndDate = this.getEndDate(hLine, fStartDate);
                                    // A compareTo result greater than -1 means on or after, so the
                                    // cycle end is clipped to the line end.
                                    if (fEndDate.compareTo(hLine.getEndDate()) > -1) {
                                        fEndDate = hLine.getEndDate();
                                    }
                                    // 根据到账周期计算出到账日期
                                    Date recDate = this.getRecDate(hLine, fStartDate, fEndDate);
                                    ReceivableMoneyVO newVO = new ReceivableMoneyVO();
                                    newVO.setBeginDate(fStartDate);
                                    newVO.setEndDate(fEndDate);
                                    // 付款日期
                                    newVO.setReceivingDate(recDate);
                                    // 初始化vo
                                    this.initNewVO(newVO, vo, hLine);
                                    // 是否参照收费标准
                                    if (hLine.isReferStandard()) {
                                        // 参照收费标准
                                        this.setRecMoney(hLine, newVO, config, fStartDate, fEndDate);
                                    } else {
                                        // 不参照收费标准
                                        this.setRecMoney(hLine, newVO, config, fStartDate, fEndDate);
                                    }
                                    // Both branches above make the same setRecMoney call;
                                    // referStandard acts through initNewVO and the date rules. The
                                    // amount is then rounded again to the fee standard's decimals,
                                    // after setRecMoney's own rounding.
                                    newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
                                    this.checkProperty(newVO);
                                    this.checkClass(newVO);
                                    this.setSystemProperty(newVO);
                                    this.setVoucherProperty(newVO);
                                    this.setHdProperty(newVO);
                                    if (!tempSave) {
                                        String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
                                        IBfpDao bfpDao = this.getBfpDao();
                                        bfpDao.executeBySQL(sqlinsert, new Object[]{newVO.getHandler(), vo.getVoucherDate(),
                                                newVO.getVoucherID(), newVO.getRemark(), newVO.getSrcMActivityOid(),
                                                newVO.getSrcMClassOid(), newVO.getSrcVoucherID(), newVO.getSrcVoucherOid(),
                                                newVO.getVocherSource(), newVO.getCreateTime(), newVO.getLastUpdTime(), newVO.getCreator().getOid(),
                                                3, newVO.getCompany().getOid(), newVO.getGestor().getOid(),
                                                newVO.getProject().getOid(), newVO.getType(), newVO.getReceivingDate(), newVO.getCustomer().getOid(),
                                                newVO.getFeeStandard().getOid(), newVO.getUnitPrice(), newVO.getNum(),
                                                newVO.getRecivingMoney(), newVO.getBeginDate(), newVO.getEndDate(), newVO.getDealDate(),
                                                newVO.getBusiDept().getOid(), newVO.getRecMoneyRemark(), newVO.getEntityMetaValue(), newVO.getEntityOId(),
                                                null, newVO.isAuto() ? 1 : 0, newVO.getReduceMoney(), newVO.getOid(),
                                                newVO.getHouseID() == null ? null : newVO.getHouseID().getOid(), newVO.getReceivableSource(), newVO.getCalcReduceMoney()});

                                        // 生成出纳
                                        List<ServiceComeGoBookVO> list = ((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).insertComeGoAfterValidate(newVO);
                                        // The first come-go book returned is linked to the
                                        // receivable in the database and on the object before
                                        // apportioning.
                                        if (list != null && list.size() > 0) {
                                            ServiceComeGoBookVO bill = list.get(0);
                                            if (bill != null) {
                                                // 更新应收出纳关联关系
                                                String sql1 = "update TRECEIVABLEMONEY set fbill=? where foid=?";
                                                this.getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(), newVO.getOid()});
                                                newVO.setBill(bill);
                                            }
                                        }
                                        // 摊销
                                        ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this
                                                .getDomain(new ReceivableMoneyVO().getMClassCode());
                                        receivableMoneyDomain.apportionReceivableMoney(newVO);
                                        receivableMoneyDomain.apportionReducedMoney(newVO);
                                    } else {
                                        // A parked receivable gets status 1 and joins addInfo
                                        // "receiveMoneyLine", which save or tempSave inserts
                                        // later.
                                        newVO.setStatus((short) 1);
                                        Collection c = new HashSet<ReceivableMoneyVO>();
                                        if (vo.getAddInfo().get("receiveMoneyLine") != null) {
                                            c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
                                        }
                                        c.add(newVO);
                                        vo.getAddInfo().put("receiveMoneyLine", c);
                                    }
                                    // 下一周期从本周期结束日的次日开始
                                    Calendar calendar_32 = Calendar.getInstance();
                                    calendar_32.setTime(fEndDate);
                                    calendar_32.add(Calendar.DAY_OF_YEAR, 1);
                                    fStartDate = new Date(calendar_32.getTimeInMillis());
                                }
                            }
                        }
                    }
                }

            }
        }

        return vo;
    }

    // Same quoting as sqlLiteral(Object).
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

	// Fills a fresh receivable from the contract and one fee line. The price comes from the fee
	// standard when referStandard is set, otherwise from the line. Quantity comes from the line,
	// the source is 2, the current user's staff becomes gestor, and the fee line oid is stored for
	// tracing.
	private ReceivableMoneyVO initNewVO(ReceivableMoneyVO newVO,
			RentSignningVO vo, FeeStandLineVO rentLine) throws BfpException {
		CustomerVO customer = null;
		FeeStandardDefineVO feeStand = null;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal num = BigDecimal.ZERO;
		customer = vo.getPartB();
		feeStand = rentLine.getFeeStandardd();
		if (rentLine.isReferStandard()) {
			unitPrice = feeStand.getUnitPrice();
			feeStand.getUnitTime();
		} else {
			unitPrice = rentLine.getUnitPrice();
			rentLine.getUnitTime();
		}
		num = rentLine.getNumber();
		// 租赁单据Id
		newVO.setEntityMetaValue("RentSignningVO");
		// 单据Oid
		newVO.setEntityOId(vo.getOid());
		// 公司
		newVO.setCompany(vo.getCompany());
		// 项目
		newVO.setProject(vo.getProject());
		// 单据类型
		newVO.setType((short) 2);
		// 收款客户
		newVO.setCustomer(customer);
		// 填充当前费用标准
		newVO.setFeeStandard(feeStand);
		// 单价
		newVO.setUnitPrice(unitPrice);
		// 数量
		newVO.setNum(num);
		// 业务日期
		newVO.setDealDate(new Date(System.currentTimeMillis()));
		// 商务部门：优先取租赁单据的商务部门，否则取业务员所在部门
		if (vo.getBusinessDept() != null) {
			// Business department falls back to the sales man's department. With neither it stays
			// unset, but the SQL inserts later read its oid, so one of the two must be present.
			newVO.setBusiDept(vo.getBusinessDept());
		} else if (vo.getSaleMan() != null) {
			newVO.setBusiDept(vo.getSaleMan().getDepartment());
		}
		// 经办人为当前用户
		newVO.setGestor(getUser().getStaff());
		newVO.setHandler(getUser().getStaff().getName());
		// 制单日期
		newVO.setVoucherDate(new Date(System.currentTimeMillis()));
		// 单据状态
		newVO.setOprStatus((short) 1);
		// 单据实体类
		newVO.setMClass(getMClass("ReceivableMoney"));
		// 自动生成
		newVO.setAuto(true);
		// 制单人
		newVO.setCreator(getUser());
		// 来源活动
		newVO.setSrcMActivityOid("751305311404021801");
		newVO.setReceivableSource((short) 2);
		// 单据来源房产Id
		// 合同下仅有一条房产信息时，取该房产Id
		if (vo.getLine("houseDetail") != null
				&& !vo.getLine("houseDetail")
						.isEmpty()) {
			Iterator<HouseDetailVO> it = vo.getLine(
					"houseDetail").iterator();
			// The room is copied only when the collection has exactly one entry, counting deleted
			// lines. With several entries the room stays unset.
			if (vo.getLine("houseDetail").size() == 1) {
				while (it.hasNext()) {
					HouseDetailVO houseLine = it.next();
					newVO.setHouseID(houseLine.getHouseID());
				}
			}
		} else {
			newVO.setHouseID(null);
		}
		// 属于哪一个合同
		newVO.setContract(vo);
		// 应收子表费用项标准id
		newVO.setFeeStandLineOid(rentLine.getOid());
		return newVO;
	}

	/**
	 * 获取收款日期
	 * @param pLine定义在应收子表中的收款主表数据行
	 * @param beginDate采用开始日期推算的收款日期
	 * @param endDate采用结束日期推算的收款日期
	 */
	private Date getRecDate(FeeStandLineVO pLine, Date beginDate, Date endDate) {

		// The calendar starts at the current time, so an unknown date model returns today.
		Calendar calendar = Calendar.getInstance();
		// 收款日期标准
		short feeStandardMol = 0;
		// 收款日期单位
		short feeStandardUnit = 0;
		// 时间
		int feeStandardNum = 0;

		// Pay date rules come from the line unless the line refers to its fee standard.
		if (!pLine.isReferStandard()) {
			feeStandardMol = pLine.getFeeStandardModel();
			feeStandardUnit = pLine.getFeeStandardUnit();
			feeStandardNum = pLine.getFeeStandardNum();
		} else {
			feeStandardMol = pLine.getFeeStandardd().getPayDateStandard();
			feeStandardUnit = pLine.getFeeStandardd().getPayDateUnit();
			feeStandardNum = pLine.getFeeStandardd().getPayDateNum();
		}

		// 收款日期标准类型：1,第一次收款各收款日期相对费用起始日期；2,第一次收款各收款日期相对费用结束日期
		if (feeStandardMol == 1) { // 第一次收款各收款日期相对费用起始日期推算
			// Model 1 counts back from the cycle start, model 2 forward from the cycle end; units
			// 1, 2 and 3 mean days, weeks and months. Model 1, unit 3, count 1 with a start on the
			// 10th gives the 10th of the previous month. Model 2, unit 1, count 5 with an end on
			// the 20th gives the 25th.
			calendar.setTime(beginDate);
			// 收款日期的单位
			if (feeStandardUnit == 1) {// 按天数推算
				calendar.add(Calendar.DAY_OF_YEAR, -feeStandardNum);
			} else if (feeStandardUnit == 2) {// 按周推算
				calendar.add(Calendar.DAY_OF_YEAR, ((-feeStandardNum) * 7));
			} else if (feeStandardUnit == 3) {// 按月推算
				calendar.add(Calendar.MONTH, -feeStandardNum);
			}
		} else if (feeStandardMol == 2) {
			calendar.setTime(endDate);
			// 第一次收款各收款日期相对费用结束日期推算
			if (feeStandardUnit == 1) {// 按天推算
				calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum);
			} else if (feeStandardUnit == 2) {// 按周推算
				calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum * 7);
			} else if (feeStandardUnit == 3) {// 按月推算
				calendar.add(Calendar.MONTH, feeStandardNum);
			}
		}
		return new java.sql.Date(calendar.getTimeInMillis());
	}

	/**
	 * 根据计费单位、收款周期和费用开始日期，推算首期费用结束日期
	 */
	private Date getFirstItemEndDate(FeeStandardDefineVO feeStandar,
			Date beginDate) {
		// Computes the end of the first full cycle for quarterly or yearly units, which
		// setRecMoney uses to size a cycle in days. Quarterly cycles 3, 6 or 7 of type 2 end at
		// the month end two months on, and cycles 8 to 10 at the quarter end. Yearly cycle 7 of
		// type 2 ends at the month end eleven months on, and yearly cycle 10 on the last day of
		// December. Other combinations return the start.
		int unitTime = feeStandar.getUnitTime(); // 计费单位
		int cycle = feeStandar.getDefaultPayCycle(); // 收款周期
		int cycleType = feeStandar.getCycleType();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);

		// 3,季度
		if (unitTime == 3) {
			if ((cycle == 3 || cycle == 6 || cycle == 7) && cycleType == 2) {
				// 结束日期取两个月后的月末
				calendar.add(Calendar.MONTH, 2);
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
				return new java.sql.Date(calendar.getTimeInMillis());
			} else if (cycle >= 8 && cycle <= 10) {
				// 按季、按半年和按年
				return new java.sql.Date(calEndDateByQuarter(calendar)
						.getTimeInMillis());
			}
		} else if (unitTime == 4) {
			// 年
			if (cycle == 7 && cycleType == 2) {
				// 一年代月
				calendar.add(Calendar.MONTH, 11);
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
				return new java.sql.Date(calendar.getTimeInMillis());
			} else if (cycle == 10) {
				// 按年收款
				calendar.set(Calendar.MONTH, 11);
				// Setting December and its last day, then applying the quarter end, lands on the
				// last day of December either way.
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
				return new java.sql.Date(calEndDateByQuarter(calendar)
						.getTimeInMillis());
			}
		}
		return beginDate;
	}

	/**
	 * 计费时间
	 */
	private BigDecimal calculateFeeTime(short unitTime, int num) {
		// Converts a day count into the given unit: days as they are, months by dividing by 30,
		// quarters by 90, years by 360, each to two decimals half-up, and hours by multiplying by
		// 24. For example, 45 days in months is 1.50. Other units give null.
		BigDecimal feeTime = null;
		switch (unitTime) {
		// 天数
		case 1:
			feeTime = new BigDecimal(num);
			break;
		// 月
		case 2:
			feeTime = (new BigDecimal(num)).divide(new BigDecimal(30),
					2, java.math.RoundingMode.HALF_UP);
			break;
		// 季
		case 3:
			feeTime = (new BigDecimal(num)).divide(new BigDecimal(90),
					2, java.math.RoundingMode.HALF_UP);
			break;
		// 年
		case 4:
			feeTime = (new BigDecimal(num)).divide(new BigDecimal(360),
					2, java.math.RoundingMode.HALF_UP);
			break;
		// 小时
		case 6:
			feeTime = (new BigDecimal(num)).multiply(new BigDecimal(24));
			break;
		}
		return feeTime;
	}

	/**
	 * 获取费用结束日期
	 */
	private Date getEndDate(FeeStandLineVO pLine, Date beginDate) {
		// Derives a cycle end from its start. For pay cycles 1 to 7, type 1 adds the cycle in
		// months (12 for cycle 7) and steps back one day, while type 2 adds one month fewer (11
		// for cycle 7) and goes to that month's last day. Cycle 8 ends at the quarter end, 9 at
		// the half-year end and 10 on the last day of December. Cycle 11, cycle 0 and other values
		// return the start itself.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);

		short cycleType = 0;
		short payCycle = 0;
		if (!pLine.isReferStandard()) {
			cycleType = pLine.getCycleType();
			payCycle = pLine.getPayCycle(); // 收款周期
		} else {
			cycleType = pLine.getFeeStandardd().getCycleType();
			payCycle = pLine.getFeeStandardd().getDefaultPayCycle(); // 收款周期
		}
		// 收款周期: 0,一次性收款;1,每月收款;2,两月收款;3,季度收款;4,年收款;5,代收款;6,半年收款;7,一年代月收款;8,按季收款;9,按半年收款;10,按年收款
		if (payCycle >= 1 && payCycle <= 7) { // 1每月收款 2两月收款 3季度收款
											  // 4年收款 6半年收款
			// cycleType==1：按整月推算，结束于前一天
			if (cycleType == 1) {
				// A start on the 15th with cycle 3 ends on the 14th three months later under type
				// 1, and on the last day of the second following month under type 2.
				if (payCycle != 7) {
					calendar.add(Calendar.MONTH, payCycle);
				} else {
					calendar.add(Calendar.MONTH, 12);
				}
				calendar.add(Calendar.DAY_OF_YEAR, -1);
			} else if (cycleType == 2) {
				// cycleType==2：结束于月末
				if (payCycle != 7) {
					calendar.add(Calendar.MONTH, payCycle - 1);
				} else {
					calendar.add(Calendar.MONTH, 11);
				}
				calendar.set(Calendar.DATE, calendar
						.getActualMaximum(Calendar.DATE));
			}

		}
		// 按季度收款
		if (payCycle == 8) {
			calEndDateByQuarter(calendar);
		}
		// 按半年收款
		if (payCycle == 9) {
			calEndDateByHalfYear(calendar);
		}
		// 按年收款
		if (payCycle == 10) {
			calendar.set(Calendar.MONTH, 11);
			calendar.set(Calendar.DATE, 31);
		}
		// 自定义
		if (payCycle == 11) {
			calendar.setTime(beginDate);
		}
		return new java.sql.Date(calendar.getTimeInMillis());
	}

	/**
	 * 获取所在季度的终止日期
	 */
	private Calendar calEndDateByQuarter(Calendar c) {
		// Moves the calendar in place to the last day of its quarter and returns the same object.
		int month = c.get(Calendar.MONTH) + 1;
		// 第一季度
		if (month >= 1 && month <= 3) {
			c.set(Calendar.MONTH, 2);
			c.set(Calendar.DATE, 31);
			return c;
		} else if (month >= 4 && month <= 6) {
			// 第二季度
			c.set(Calendar.MONTH, 5);
			c.set(Calendar.DATE, 30);
			return c;
		} else if (month >= 7 && month <= 9) {
			// 第三季度
			c.set(Calendar.MONTH, 8);
			c.set(Calendar.DATE, 30);
			return c;
		} else {
			// 第四季度
			c.set(Calendar.MONTH, 11);
			c.set(Calendar.DATE, 31);
			return c;
		}
	}

	/**
	 * 获取所在季度的开始日期
	 */
	private Calendar calStandarBeginDateByQuarter(Calendar c) {
		// Moves the calendar in place to the first day of its quarter.
		int month = c.get(Calendar.MONTH) + 1;
		// 第一季度
		if (month >= 1 && month <= 3) {
			c.set(Calendar.MONTH, 0);
			c.set(Calendar.DATE, 1);
		} else if (month >= 4 && month <= 6) {
			// 第二季度
			c.set(Calendar.MONTH, 3);
			c.set(Calendar.DATE, 1);
		} else if (month >= 7 && month <= 9) {
			// 第三季度
			c.set(Calendar.MONTH, 6);
			c.set(Calendar.DATE, 1);
		} else {
			// 第四季度
			c.set(Calendar.MONTH, 9);
			c.set(Calendar.DATE, 1);
		}
		return c;
	}

	/**
	 * 获取一个日期所在的季度
	 */
	private int getQuarterOfDate(Date date) {
		// Quarter number 1 to 4 from the calendar month.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int month = c.get(Calendar.MONTH) + 1;
		// 第一季度
		if (month >= 1 && month <= 3) {
			return 1;
		} else if (month >= 4 && month <= 6) {
			// 第二季度
			return 2;
		} else if (month >= 7 && month <= 9) {
			// 第三季度
			return 3;
		} else {
			// 第四季度
			return 4;
		}
	}

	/**
	 * 获取半年收款日期的终止日期
	 */
	private void calEndDateByHalfYear(Calendar c) {
		// Moves the calendar in place to the end of its half year.
		int month = c.get(Calendar.MONTH) + 1;
		// 前一个半年周期
		if (month >= 1 && month <= 6) {
			c.set(Calendar.MONTH, 5);
			c.set(Calendar.DATE, 30);
		} else {
			// 后一个半年周期
			c.set(Calendar.MONTH, 11);
			c.set(Calendar.DATE, 31);
		}
	}

	/**
	 * 字符串转为日期类型
	 * @param str需要转换的字符串
	 * @return Date
	 */
	public static Date strToDate(String str) {
		// Parses yyyy-MM-dd. An unparsable string prints its error and yields null.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = new Date(format.parse(str).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 日期按照固定格式转换字符串
	 * @param date日期
	 * @return String
	 */
	public static String dateToStr(Date date) {
		// Formats the date as yyyy-MM-dd.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * 根据费用标准明细行, 计算区间内的应收额及优惠额, 结果写入应收单据行
	 * @param pLine
	 * @param newVO
	 * @param config
	 * @param beginDate
	 * @param endDate
	 * @return 提示信息
	 */
	private String setRecMoney(FeeStandLineVO pLine, ReceivableMoneyVO newVO,RentPropertyConfigVO config,Date beginDate,Date endDate){
		
		// Computes the receivable for one cycle. It first derives the reduction window, then
		// checks whether the cycle starts on its natural boundary. If not, and partial cycles are
		// free (lessThanCycle 1), the amount is zero. An aligned cycle uses the area formula, a
		// full cycle or a prorated clipped cycle, followed by the reduction; an unaligned one is
		// prorated by days. The returned message is always empty.
		String mesg ="";
		// 获取优惠模式
		short reducedMode = pLine.getReducedMode();
		// 获取优惠期数
		int reducedNum = pLine.getReducedNum();
		// 获取优惠期单位
		short reduceUnit = pLine.getReduceUnit();
		// 计算优惠起止日期
		Date cDate = null;
		Date eDate = null;
		// Reduction mode 2 starts at the charging date and lasts reducedNum days (end = start + n
		// − 1) or reducedNum months (start + n months − 1 day). Two months from the 1st end on the
		// last day of the second month.
		if (reducedMode == 2 && reducedNum > 0) {
			cDate = pLine.getChargingDate();
			switch (reduceUnit) {
			case 1: // 按天
				Calendar c = Calendar.getInstance();
				c.setTime(cDate);
				c.add(Calendar.DATE, reducedNum - 1);
				eDate = new Date(c.getTimeInMillis());
				break;
			case 2: // 按月
				c = Calendar.getInstance();
				c.setTime(cDate);
				c.add(Calendar.MONTH, reducedNum);
				c.add(Calendar.DATE, -1);
				eDate = new Date(c.getTimeInMillis());
				break;
			}
		} else if (reducedMode == 3 && reducedNum > 0) {
			// Mode 3 ends at the line end. With a day unit, the window start is this cycle's start
			// plus reducedNum days. With a month unit, the loop steps back from the line end by
			// whole cycles, ceil(reducedNum / cycle months) times, and sets the start to this
			// cycle's end when a step lands on it. With 3-month cycles and 4 months, the line end
			// and the date three months earlier are tried.
			eDate = pLine.getEndDate();
			Calendar c = Calendar.getInstance();
			switch (reduceUnit) {
			case 1: // 按天
				int payCicleMonths = this.getStandardItem((short) 1, pLine
						.getPayCycle(), beginDate, endDate);
				int beginReduceMonth = payCicleMonths - reducedNum;
				c = Calendar.getInstance();
				c.setTime(beginDate);
				c.add(Calendar.DATE, reducedNum);
				cDate = new Date(c.getTimeInMillis());
				break;
			case 2: // 按月
				payCicleMonths = this.getStandardItem((short) 2, pLine
						.getPayCycle(), beginDate, endDate);
				beginReduceMonth = payCicleMonths - reducedNum;
				// 计算取消优惠的开始日期
				int size = reducedNum / payCicleMonths;
				if (reducedNum % payCicleMonths > 0)
					size++;
				for (int i = 1; i <= size; i++) {
					int cc = payCicleMonths * (size - i);
					c.setTime(eDate);
					c.add(Calendar.MONTH, -cc);//冲销期数向前计算
					Date bdate = new Date(c.getTimeInMillis());
					if (bdate.compareTo(endDate) == 0) {
						cDate = endDate;
						break;
					}
				}
				break;
			}
		}
		// 精度
		FeeStandardDefineVO feeStandar = pLine.getFeeStandardd();
		int degree = feeStandar.getTotalPriceDegree();
		if (degree < 0)
			degree = 0;
		// 判断是否够月
		Date standardBiginDate = getStandarBiginDate(pLine, beginDate);
		// The natural start depends on the unit, the fee standard's cycle and the cycle type. A
		// monthly type 2 cycle starting on the 15th has its natural start on the 1st, so under
		// lessThanCycle 1 it is charged zero.
		if (beginDate.compareTo(standardBiginDate) != 0 && pLine.getFeeStandardd().getLessThanCycle() == 1) {
			newVO.setRecivingMoney(BigDecimal.ZERO);
		} else {
			// Cycle length in billing units, as computed by calCaluteStandardItem.
			int standardItem = this.calCaluteStandardItem(pLine, beginDate, endDate);
			if (standardBiginDate.compareTo(beginDate) == 0) {
				// 按日单价、月租金公式计算
				if (pLine.getUnitTime() == 1 && pLine.getMeasurement() == 1
						&& config.getMonthRentFormula() == 1
						&& feeStandar.getFeeName().getInExpenseProperty() == 20) {
					// Area formula for a daily unit price: unit price × area × months × 365 / 12,
					// where months is the calendar span. If the cycle ends before its last month
					// completes, that month is dropped and its days are charged at the daily
					// price. From the 1st to the 20th of the third month, with price 3 and area
					// 100: two months give 18250.00 and 20 days give 6000, so the total is
					// 24250.00.
					Calendar c1 = Calendar.getInstance();
					Calendar c2 = Calendar.getInstance();
					Calendar c3 = Calendar.getInstance();
					c1.setTime(beginDate);
					c2.setTime(endDate);
					c3.setTime(beginDate);
					standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR))
							* 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + 1;
					c3.add(Calendar.MONTH, standardItem);
					c3.add(Calendar.DATE, -1);
					long offsetDays = 0;
					BigDecimal offsetMoney = new BigDecimal(0);
					if(c3.getTime().compareTo(c2.getTime())>0){
						standardItem -= 1;
						c1.add(Calendar.MONTH, standardItem);
						c1.add(Calendar.DATE, -1);
						offsetDays = (c2.getTimeInMillis()-c1.getTimeInMillis()) / 86400000;
						offsetMoney = pLine.getUnitPrice().multiply(pLine.getNumber())
								.multiply(new BigDecimal(offsetDays))
								.setScale(2,BigDecimal.ROUND_HALF_UP);
					}
					BigDecimal recMoney = new BigDecimal(0);
					recMoney = pLine.getUnitPrice().multiply(pLine.getNumber());
					recMoney = recMoney.multiply(new BigDecimal(standardItem));
					recMoney = recMoney.multiply(new BigDecimal(365));
					recMoney = recMoney.divide(new BigDecimal(12),10,BigDecimal.ROUND_HALF_UP);
					recMoney = recMoney.setScale(2,BigDecimal.ROUND_HALF_UP);
					newVO.setRecivingMoney(recMoney);
					newVO.setRecivingMoney(newVO.getRecivingMoney().add(offsetMoney).setScale(2,BigDecimal.ROUND_HALF_UP));
					// Rounding type 1 rounds, 2 rounds down and 3 rounds up to the fee's decimals;
					// other values keep two decimals.
					if (pLine.getFeeStandardd().getRoundingType() == Short.valueOf("1")
							.shortValue()) {
						newVO.setRecivingMoney(
								NumberUtils.round(newVO.getRecivingMoney(), degree));
					} else if (pLine.getFeeStandardd().getRoundingType() == Short
							.valueOf("2").shortValue()) {
						newVO.setRecivingMoney(NumberUtils.rounddown(newVO
								.getRecivingMoney(), degree));
					} else if (pLine.getFeeStandardd().getRoundingType() == Short
							.valueOf("3").shortValue()) {
						newVO.setRecivingMoney(NumberUtils.roundup(newVO
								.getRecivingMoney(), degree));
					}
				} else {
					// 结束日期和标准截止日期一致 按照标准单价计算
					Date newEndDate = getEndDate(pLine, beginDate);
					// A cycle that ends where a full cycle would end is charged unit price × cycle
					// units × quantity, so a three-month cycle at 1000 with quantity 1 gives 3000.
					if (newEndDate.compareTo(endDate) == 0) {
						newVO.setRecivingMoney(pLine.getUnitPrice()
						.multiply(new BigDecimal(standardItem)).multiply(pLine.getNumber()));
						if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("1").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.round(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("2").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.rounddown(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("3").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.roundup(newVO
									.getRecivingMoney(), degree));
						}
					} else {
						// 结束日期和标准截止日期不一致 不足月的天数按当月天数折算
						int itemSum = 0;
						BigDecimal standardItem2 = BigDecimal.ZERO;
						if (feeStandar.getUnitTime() == 2) {
							Calendar c1 = Calendar.getInstance();
							c1.setTime(beginDate);
							Calendar c2 = Calendar.getInstance();
							c2.setTime(endDate);
							c1.add(Calendar.MONTH, 1);
							c1.add(Calendar.DATE, -1);
							while (c1.compareTo(c2) <= 0) {
								itemSum++;
								c1.add(Calendar.MONTH, 1);
							}
							Calendar c3 = Calendar.getInstance();
							c3.setTime(beginDate);
							c3.add(Calendar.MONTH, itemSum);
							Date newDate = new Date(c3.getTimeInMillis());
							int notFullDay = 0;
							if (newDate.compareTo(endDate) < 0) {
								notFullDay = this.getIntervalDays(newDate,
										endDate) + 1;
							}
							Date lastDate = HDateTime
									.getLastDayOfCurrentMonth(endDate);
							Calendar maxDateCalendar = Calendar.getInstance();
							maxDateCalendar.setTime(lastDate);
							maxDateCalendar.set(Calendar.DATE, 1);
							// Setting the 1st and rolling back one day wraps within the month to
							// its last day, which gives the month's length.
							maxDateCalendar.roll(Calendar.DATE, -1);
							int maxDate = maxDateCalendar
									.get(Calendar.DATE);
							standardItem2 = new BigDecimal(itemSum).add(new BigDecimal(notFullDay)
									.divide(new BigDecimal(maxDate),10,BigDecimal.ROUND_HALF_UP));
						} else if (feeStandar.getUnitTime() == 1) {
							// Daily units keep the day count from calCaluteStandardItem.
							standardItem2 = new BigDecimal(standardItem);
						} else if (feeStandar.getUnitTime() == 3) {
						} else {
							feeStandar.getUnitTime();
						}
						newVO.setRecivingMoney(pLine.getUnitPrice().multiply(standardItem2).multiply(pLine.getNumber()));
						if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("1").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.round(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("2").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.rounddown(newVO
									.getRecivingMoney(), degree));
						} else if (pLine.getFeeStandardd().getRoundingType() == Short
								.valueOf("3").shortValue()) {
							newVO.setRecivingMoney(NumberUtils.roundup(newVO
									.getRecivingMoney(), degree));
						}
					}
				}
				// 按上述规则重新计算的应收额, 需要再次计算优惠部分的应收额
				if (reducedMode == 1) {
					// Mode 1 reduces the whole amount of every cycle.
					newVO.setCalcReduceMoney(newVO.getRecivingMoney());
					newVO.setReduceMoney(newVO.getRecivingMoney());
					newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
				} else if (reducedMode == 2 && reducedNum > 0 && cDate != null) {
					// 优惠 - 前期优惠
					BigDecimal reduceMoney = BigDecimal.ZERO;
					// Mode 2 applies only to the cycle that starts on the window start. With a
					// quarterly price of 9125, the daily price is 9125 × 4 / 365 = 100, so 10
					// reduced days at quantity 1 give 1000.
					if (cDate.compareTo(beginDate) == 0) {
						if (pLine.getUnitTime() == 1) { //按日计费
							if (reduceUnit == 1) {//按天优惠
								reduceMoney = new BigDecimal(reducedNum)
										.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								int dayNum = getIntervalDays(cDate, eDate)+1;
								reduceMoney = new BigDecimal(dayNum)
										.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
							}else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 2) { //按月计费
							if (reduceUnit == 1) { //按天优惠
								reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, eDate);
							} else if (reduceUnit == 2) {//按月优惠
								// When the reduced months equal the cycle length, the whole
								// receivable is reduced; otherwise calcReduceMoneyByDay prorates
								// over the window.
								if (standardItem == reducedNum) {
									reduceMoney = newVO.getRecivingMoney();
								} else {
									reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, eDate);
								}
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 3) { //按季度计费
							if(reduceUnit == 1) {//按天优惠
								BigDecimal daysOfYear = new BigDecimal(365);
								BigDecimal QuarterOfYear = new BigDecimal(4);
								BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear)
										.divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice()
										.divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 4) { //按年计费
							BigDecimal daysOfYear = new BigDecimal(365);
							BigDecimal MonthsOfYear = new BigDecimal(12);
							if (reduceUnit == 1) {//按天优惠
								BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						}
						
						// The reduction is rounded to the fee's decimals and stored in both
						// calcReduceMoney and reduceMoney.
						reduceMoney = NumberUtils.round(reduceMoney, degree);
						newVO.setCalcReduceMoney(reduceMoney);
						newVO.setReduceMoney(reduceMoney);
					}
				}
				// Mode 3 applies only to the cycle whose end equals the window start computed
				// above. The per-unit rules mirror mode 2, except that the by-day helper gets the
				// same date as start and end.
				if (reducedMode == 3 && reducedNum > 0 && cDate != null) { //期满冲销
					BigDecimal reduceMoney = BigDecimal.ZERO;
					if (cDate.compareTo(endDate) == 0) {
						if (pLine.getUnitTime() == 1) { //按日计费
							if (reduceUnit == 1) {//按天优惠
								reduceMoney = new BigDecimal(reducedNum)
										.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								// A window start equal to the cycle start reduces the whole cycle.
								if(cDate.compareTo(beginDate) == 0){
									reduceMoney = newVO.getRecivingMoney();
								}else{
									int dayNum = getIntervalDays(cDate, eDate)+1;
									reduceMoney = new BigDecimal(dayNum)
											.multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
								}
							}else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 2) { //按月计费
							if (reduceUnit == 1) { //按天优惠
								reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, cDate);
							} else if (reduceUnit == 2) {//按月优惠
								if (standardItem == reducedNum) {
									reduceMoney = newVO.getRecivingMoney();
								} else {
									reduceMoney = this.calcReduceMoneyByDay(newVO, pLine, cDate, cDate);
								}
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						} else if (pLine.getUnitTime() == 3) { //按季度计费
							if(reduceUnit == 1) {//按天优惠
								BigDecimal daysOfYear = new BigDecimal(365);
								BigDecimal QuarterOfYear = new BigDecimal(4);
								BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear)
										.divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice()
										.divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
							
						} else if (pLine.getUnitTime() == 4) { //按年计费
							BigDecimal daysOfYear = new BigDecimal(365);
							BigDecimal MonthsOfYear = new BigDecimal(12);
							if (reduceUnit == 1) {//按天优惠
								BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 2) {//按月优惠
								BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
								reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice)
										.multiply(pLine.getNumber());
							} else if (reduceUnit == 3) {//按金额优惠
								reduceMoney = new BigDecimal(reducedNum);
							}
						}
						reduceMoney = NumberUtils.round(reduceMoney, degree);
						newVO.setCalcReduceMoney(reduceMoney);
						newVO.setReduceMoney(reduceMoney);
					}
				}
			} else {
				// Unaligned start. itemSum is the cycle length in days: from the configuration
				// under lessThanCycle 2, from the calendar under 3, otherwise 1. notFullDay, the
				// days from the natural start to this start, is capped at itemSum and removed as a
				// share. The price comes from the fee standard. For a monthly cycle of 30
				// configured days starting on the 11th, 3000 × (1 − 10/30) gives 2000.00.
				int itemSum = 1;
				if (feeStandar.getLessThanCycle() == 2) {
					if (feeStandar.getUnitTime() == 2) {
						itemSum = config.getDayOfMonth();
					} else if (feeStandar.getUnitTime() == 3) {
						itemSum = config.getDayOfQuarter();
					} else if (feeStandar.getUnitTime() == 4) {
						itemSum = config.getDayOfYear();
					}
				} else if (feeStandar.getLessThanCycle() == 3) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(beginDate); 
					if (feeStandar.getUnitTime() == 2) {
						itemSum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					} else if (feeStandar.getUnitTime() == 3 || feeStandar.getUnitTime() == 4) {
						// Quarterly and yearly lengths run from the natural start to the first
						// cycle end, both days included.
						itemSum = this.getIntervalDays(standardBiginDate,
								this.getFirstItemEndDate(feeStandar, beginDate)) + 1;
					}
				}
				int notFullDay = this.getIntervalDays(standardBiginDate,
						beginDate);
				if(notFullDay > itemSum){
					notFullDay = itemSum;
				}
				
				newVO
						.setRecivingMoney(feeStandar.getUnitPrice().multiply(pLine.getNumber())
								.multiply(new BigDecimal(standardItem)
										.subtract(new BigDecimal(notFullDay)
												.divide(new BigDecimal(
														itemSum), 10,
														BigDecimal.ROUND_HALF_UP)))
								.setScale(2,BigDecimal.ROUND_HALF_UP));
				if (pLine.getFeeStandardd().getRoundingType() == Short.valueOf(
						"1").shortValue()) {
					newVO.setRecivingMoney(NumberUtils.round(newVO
							.getRecivingMoney(), degree));
				} else if (pLine.getFeeStandardd().getRoundingType() == Short
						.valueOf("2").shortValue()) {
					newVO.setRecivingMoney(NumberUtils.rounddown(newVO
							.getRecivingMoney(), degree));
				} else if (pLine.getFeeStandardd().getRoundingType() == Short
						.valueOf("3").shortValue()) {
					newVO.setRecivingMoney(NumberUtils.roundup(newVO
							.getRecivingMoney(), degree));
				}
			}
		}
		return mesg;
	}
	
	/**
	 * 计算区间相隔天数
	 * @param begin
	 * @param end
	 * @return
	 */
	private int getIntervalDays(Date begin, Date end) {
		// Counts whole days by stepping a calendar forward. The end is exclusive, and a start on
		// or after the end gives 0, so the 1st to the 10th gives 9.
		Calendar aCalendar = Calendar.getInstance();
		Calendar bCalendar = Calendar.getInstance();
		aCalendar.setTime(begin);
		bCalendar.setTime(end);
		int days = 0;
		while (aCalendar.before(bCalendar)) {
			// 日期加1
			days += 1;
			aCalendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		return days;
	}

	/**
	 * 根据配置计算款项时长
	 * @param pLine
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	private int calCaluteStandardItem(FeeStandLineVO pLine, Date beginDate, Date endDate) {
		// Cycle length in billing units. A daily unit counts days inclusively. Monthly units use
		// the cycle itself for 1 to 6, 12 for 7 and the calendar month span for 8 to 10. Quarterly
		// units use cycle / 3 for 3 and 6, 4 for 7 and the quarter span for 9 and 10. Anything
		// else counts as 1, so quarterly with cycle 6 gives 2.
		int standardItem = 1;
		short unitTime = pLine.getUnitTime();
		short cycle = pLine.getPayCycle();
		// 按天
		if (unitTime == 1) {
			standardItem = getIntervalDays(beginDate, endDate)+1;
		}
		// 按月
		if (unitTime == 2) {
			// 自定义月数
			if (cycle >= 1 && cycle <= 6) {
				standardItem = cycle;
			}
			// 年
			if (cycle == 7) {
				standardItem = 12;
			}
			// 计算自然月月数
			if (cycle >= 8 && cycle <= 10) {
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR))
						* 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH)
						+ 1;
			} 
		}
		// 按季
		if (unitTime == 3) {
			if (cycle == 3 || cycle == 6 || cycle == 7) {
				if (cycle == 7)
					standardItem = 4;
				else
					standardItem = cycle / 3;
			}
			if (cycle == 9 || cycle == 10) {
				standardItem = getQuarterOfDate(endDate)
						- getQuarterOfDate(beginDate) + 1;
			}
		}
		return standardItem;
	}

	/**
	 * 根据支付周期的频率，标准起始时间
	 */
	private Date getStandarBiginDate(final FeeStandLineVO pLine,
			final Date beginDate) {

		// Aligns a cycle start to its natural boundary. Monthly units go to the 1st of the month
		// for type 2 with cycles 1 to 7, or for any cycle 8 to 10. Quarterly units go to the 1st
		// of the month (cycles 3, 6, 7 of type 2) or of the quarter (8 to 10). Yearly units go to
		// the 1st of the month (cycle 7 of type 2) or to January 1st (cycle 10). The cycle is the
		// fee standard's default and the type is the line's.
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(beginDate);

		final short unitTime = pLine.getUnitTime();

		final short cycle = pLine.getFeeStandardd().getDefaultPayCycle();

		final short cycleType = pLine.getCycleType();

		if (unitTime == 2) {

			if (cycle >= 1 && cycle <= 7 && cycleType == 2) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

			if (cycle >= 8 && cycle <= 10) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}
		}

		if (unitTime == 3) {

			if ((cycle == 3 || cycle == 6 || cycle == 7) && cycleType == 2) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

			if (cycle >= 8 && cycle <= 10) {

				calendar = calStandarBeginDateByQuarter(calendar);

			}

		}

		if (unitTime == 4) {

			if (cycle == 7 && cycleType == 2) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

			if (cycle == 10) {

				calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH));

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

		}

		return new java.sql.Date(calendar.getTimeInMillis());

	}

	public List<RentSignningVO> findRentSignReverse(RentSignningVO contract)
			throws BfpException {
		// Runs the valid-contract query scheme restricted to the renewed contract's oid. Returns
		// null when this contract renews nothing.
		if (contract.getBeforeContractID() != null) {
			String customWhere = new StringBuilder().append(
					" and RentSignningVO.oid='").append(
					contract.getBeforeContractID().getOid()).append("'")
					.toString();
			MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
					._singleton().getBean("mQuerySchemeDomain");
			List rentlist = mQuerySchemeDomain.findByQueryScheme(getLoginNo(),
					"ValidRentSignningQuery", "751305271436441202", customWhere);
			return rentlist;
		} else
			return null;

	}

	public List<RentSignReverseWHVO> findRentSignRelet(RentSignningVO contract)
			throws BfpException {
		// Runs the reverse-voucher query scheme restricted to this contract. Returns null for a
		// null contract.
		if (contract != null) {
			String customWhere = new StringBuilder().append(
					" and RentSignReverseWHVO.rentContract='").append(
					contract.getOid()).append("'").toString();
			MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
					._singleton().getBean("mQuerySchemeDomain");
			List rentlist = mQuerySchemeDomain.findByQueryScheme(getLoginNo(),
					"RentSignReverseWHQuery", "751309210941366201",
					customWhere);
			return rentlist;
		} else
			return null;
	}

	// Builds option lists keyed by property, skipping any property seen before. The company
	// property lists the authorized companies with the current one first; other properties run
	// their query scheme.
	public Map initialData(List argumentList) throws BfpException {
		long s = System.currentTimeMillis();
		Map map = new HashMap();

		for (int i = 0; (argumentList != null) && (i < argumentList.size()); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if (map.containsKey(property)) {
				continue;
			}
			if (property.getCode().equals("company")) {
				Collection c = getAuthorizableCompany();
				if (c != null) {
					ArrayList ar = new ArrayList();
					// The current company comes first only when it is among the authorized ones.
					if (c.contains(getCompany())) {
						ar.add(getCompany());
					}
					Iterator it = c.iterator();
					while (it.hasNext()) {
						CompanyVO companyVO = (CompanyVO) it.next();
						if (!(companyVO.equals(getCompany()))) {
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
				}
			} else if (queryScheme != null) {
				MQueryData queryData = new MQueryData();
				Set mQueryDataParams = new HashSet();
				List conditons = queryScheme.getMQueryConditionList();

				for (int j = 0; (conditons != null) && (j < conditons.size()); j++) {
					MQueryCondition mQueryCondition = (MQueryCondition) conditons
							.get(j);
					// Conditions without an expression, and component-2 conditions flagged
					// not-blank, are left out. The rest become parameters carrying their operator
					// and expression.
					if ((mQueryCondition.getExpression() == null)
							|| ("".equals(mQueryCondition.getExpression()))) {
						continue;
					}
					if ((mQueryCondition.getProcessComponent() == 2)
							&& (mQueryCondition.isHasNotBlank())) {
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition
							.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());

					mQueryDataParams.add(mQueryDataParam);
				}
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(mQueryDataParams);

				// For the project property, the scheme's customWhere gets an or-clause over the
				// staff's authorized projects when the cross-project parameter is above zero, and
				// in every case ends with tenantry = 1.
				if (property.getCode().equals("project")) {
					String customWhere = "";
					int accrossProject = SaleManagementUtils
							.findProjectSaleParameter(getUser().getCompany()
									.getOid());
					if (accrossProject > 0) {
						String oids = SaleManagementUtils
								.getProjectAuthorizeOidsByStaff(getUser()
										.getStaff());
						if (!StringUtils.isEmpty(oids)) {
							customWhere = new StringBuilder().append(
									"  or ProjectVO.oid in ").append(oids)
									.toString();
						}
					}
					queryScheme.setValue("customWhere", new StringBuilder()
							.append(customWhere).append(
									" and (ProjectVO.tenantry=")
							.append(1)
							.append(")").toString());
				}

				QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil
						._singleton().getBean("queryDomain");
				queryDomain.initial(getLoginNo());
				List queryList = queryDomain.findByCond(queryData);
				// The final element of the result is dropped before storing.
				if ((queryList != null) && (!queryList.isEmpty())) {
					queryList.remove(queryList.size() - 1);
				}

				map.put(property, queryList);
			}
		}

		return map;
	}

	/**
	 * 撤销计算：把标记为待删除的应收款的备注清空
	 *
	 * @param oid 合同oid
	 * @throws BfpException
	 */
	public void cancelCalc(String oid) throws BfpException {
		// Clears the pending-delete remark on this contract's receivables, so save and tempSave no
		// longer purge them. This undoes the marking done by a temporary calculation.
		String HQL = "update ReceivableMoneyVO vo set vo.remark=null where vo.remark='待删除' and  vo.entityOId=?";
		getBfpDao().executeByHQL(HQL, new Object[] { oid });
	}

	/**
	 * 计算标准单位数
	 *
	 * @param unitTime
	 * @param cycle
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	private int getStandardItem(final short unitTime, final short cycle,
			final Date beginDate, final Date endDate) {

		// Same rules as calCaluteStandardItem, but unit and cycle are passed in. setRecMoney calls
		// it with a forced unit to size mode 3 reductions.
		int standardItem = 1;
		if (unitTime == 1) {
			standardItem = getIntervalDays(beginDate, endDate) + 1;
		}
		if (unitTime == 2) {
			if (cycle >= 1 && cycle <= 6) {
				standardItem = cycle;
			}
			if (cycle == 7) {
				standardItem = 12;
			}
			if (cycle >= 8 && cycle <= 10) {
				final Calendar c1 = Calendar.getInstance();
				final Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				standardItem = (c2.get(Calendar.YEAR) - c1
						.get(Calendar.YEAR))
						* 12 + (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH)) + 1;
			}
		}

		if (unitTime == 3) {
			if (cycle == 3 || cycle == 6 || cycle == 7) {
				if (cycle == 7) {
					standardItem = 4;
				} else {
					standardItem = cycle / 3;
				}
			}
			if (cycle == 9 || cycle == 10) {
				standardItem = getQuarterOfDate(endDate)
						- getQuarterOfDate(beginDate) + 1;
			}
		}

		return standardItem;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// Parent removal runs first, then the money rows of this contract go: bills are detached,
		// the apportionments of their come-go books deleted, then the books, then the receivables.
		// Each delete runs after the rows that refer to it are gone.
		super.remove(valueObject);
		/***
		 * 释放对应的收款单，并删除与应收款对应的分摊、凭证和应收款
		 **/
		String hqlBill = "update ReceivableMoneyVO set bill=null where entityOId=?";
		getBfpDao().executeByHQL(hqlBill, new Object[] { valueObject.getOid() });

		String Hqlbookft = "delete from ReceivableMoneyApportionVO where  book  in (select oid from ServiceComeGoBookVO where  mclassNameOid in (select oid from ReceivableMoneyVO where entityOId=?))";
		getBfpDao().executeByHQL(Hqlbookft, new Object[] { valueObject.getOid() });

		String Hqlbook = "delete from ServiceComeGoBookVO where mclassNameOid in (select oid from ReceivableMoneyVO where entityOId=?)";
		getBfpDao().executeByHQL(Hqlbook, new Object[] { valueObject.getOid() });

		String Hql = "delete from ReceivableMoneyVO where entityOId=?";
		getBfpDao().executeByHQL(Hql, new Object[] { valueObject.getOid() });
	}

	@Override
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		// Set by cancel; a "true" flag makes the contract count as unrelated.
		String isCancel = (String) valueObject.getAddInfo("isCancel");
		if (isCancel != null) {
			if ("true".equals(isCancel)) {
				return false;
			}
		}

		return super.isRelated(valueObject);
	}

	/**
	 * 租赁合同到期自动关闭，并释放不再有有效合同的房屋
	 */
	public void expirContractAutoClose() {
		// Ends approved contracts whose end date is today or earlier, when ENDDATEUPDATESIGNNING
		// is on for their company and project. Such a contract gets status 8, and each of its
		// rooms goes back to rent status 2 when no other approved contract on it ends after the
		// contract's start. A BfpException is printed and stops the run.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Calendar c = Calendar.getInstance();

		String dateStart = format.format(c.getTime());
		String endcond = new StringBuilder(" and rent.finavailableDate <= '")
				.append(dateStart).append("' ").toString();

		String sql = "  select rent.foid oid,rent.fcompanyOid companyOid,rent.fproject project  "
				+ "from tRentSignning rent where rent.fstatus=3  ";
		try {
			// Rows come back as maps keyed by the column aliases oid, companyOid and project.
			List list = getBfpDao().findBySQL(sql + endcond, true);

			System.out.println("执行时间---自动更新合同及房屋测试==" + dateStart);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					String oid = (String) map.get("oid");
					RentSignningVO vo = (RentSignningVO) getBfpDao()
							.findByPrimaryKey("RentSignningVO", oid);
					if (vo != null) {
						String companyOid = (String) map.get("companyOid");
						// Company and project are stubs carrying only the oid, which is what the
						// configuration lookup reads.
						CompanyVO company = new CompanyVO();
						company.setOid(companyOid);
						String projectoid = (String) map.get("project");
						ProjectVO project = new ProjectVO();
						project.setOid(projectoid);
						boolean endDateUpdateSignning = (Boolean) RentPropertyConfigUtil
								.getInstance().getRentPropertyConfigValue(
										RentPropertyConfigUtil.RentPropertyConfigVOEnum.ENDDATEUPDATESIGNNING,
										company, project);
						if (endDateUpdateSignning) {

							// Room checks follow the status change, and the count query excludes
							// this contract by its oid.
							updateStatus(vo, (short) 8);
							// 合同置为终止后，检查房屋是否还有其他有效合同
							Collection collection = vo
									.getLine("houseDetail");
							if (collection == null || collection.isEmpty()) {

							} else {
								Iterator<HouseDetailVO> it = collection
										.iterator();
								while (it.hasNext()) {
									HouseDetailVO hLine = it.next();
									String roomOid = hLine.getHouseID()
											.getOid();
									sql = new StringBuilder()
											.append(
													"select count(rs.foid) from tRentSignning rs inner join tHouseDetail hd on rs.foid=hd.fparent  where hd.fhouseID='")
											.append(
													hLine.getHouseID().getOid())
											.append("'").append(
													" and rs.fstatus=3 and rs.finavailableDate>'").append(
													vo.getAvailableDate()).append(
													"'").append(" and rs.foid!='")
											.append(vo.getOid()).append("'")
											.toString();
									int n = 0;
									List l = getBfpDao().findBySQL(sql);
									if (l == null || l.isEmpty()) {

									} else {
										List list1 = (List) l.get(0);
										if (list1 == null || list1.isEmpty()) {

										} else {
											n = ((Number) list1.get(0))
													.intValue();
											// When no other approved contract remains, the room is
											// freed.
											if (n == 0) {
												getBfpDao().updatePropertiesByPrimaryKey(
																"RoomVO",new String[] { "rentStatus" },
																new Object[] { Short.valueOf((short) 2)},
																roomOid);

											}
										}
									}
								}
							}
						}
					}
				}
				return;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 租赁合同到期提醒：查询三个月内到期的有效合同并发送提醒
	 */
	public void signningExpireRemind() throws BfpException {
		// Reminds about approved contracts ending between today and three months from today. With
		// SIGNNINGEXPIREREMINDDAY set to N, only contracts ending in the last N days of that
		// window are sent; with 0, all are sent. With N = 30, a contract ending next week gets no
		// reminder.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		
		Calendar c = Calendar.getInstance();
		
		String first = format.format(c.getTime());
		
		c.add(Calendar.MONTH, 3);
		String dateStart = format.format(c.getTime());// 当前时间+3月
		
		//开始时间
		String begincond = new StringBuilder(" and rent.finavailableDate >= '")
		.append(first).append("' ").toString();
		//结束时间
		String endcond = new StringBuilder(" and rent.finavailableDate <= '")
				.append(dateStart).append("' ").toString();

		String finddatecond = new StringBuilder().append(begincond).append(
				endcond).toString();

		String sql = "  select rent.foid oid,rent.fcompanyOid companyOid,rent.fproject project  "
				+ "from tRentSignning rent where rent.fstatus=3  ";
		try {
			List list = getBfpDao().findBySQL(sql + finddatecond, true);

			System.out.println("执行时间--合同到期提醒-测试==" + dateStart);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					String oid = (String) map.get("oid");
					RentSignningVO vo = (RentSignningVO) getBfpDao()
							.findByPrimaryKey("RentSignningVO", oid);
					if (vo != null) {
						String companyOid = (String) map.get("companyOid");
						CompanyVO company = new CompanyVO();
						company.setOid(companyOid);
						String projectoid = (String) map.get("project");
						ProjectVO project = new ProjectVO();
						project.setOid(projectoid);
						int signningExpireRemindDay = (Integer) RentPropertyConfigUtil
								.getInstance()
								.getRentPropertyConfigValue(
										RentPropertyConfigUtil.RentPropertyConfigVOEnum.SIGNNINGEXPIREREMINDDAY,
										company, project);
						if (signningExpireRemindDay != 0) {
							// 结束时间
							Calendar rc = (Calendar) c.clone();
							java.util.Date endate = rc.getTime();
							rc.add(Calendar.DATE, -signningExpireRemindDay);
							// 开始时间
							java.util.Date sdate = rc.getTime();
							if (vo.getInavailableDate().getTime() >= sdate
									.getTime()
									&& vo.getInavailableDate().getTime() <= endate
											.getTime()) {
								sendInstantMessage(vo);

							}
						} else {
							// 未配置提醒天数时，三个月内到期的合同都提醒
							sendInstantMessage(vo);
						}

					}

				}
				return;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 发送即时消息给经办人、部门主管与副总
	 */
	public void sendInstantMessage(RentSignningVO vo) {
		// Sends one inside message about the contract's end date to up to three users: the
		// gestor's user, the manager of the gestor's department and the department's vice
		// president. Recipients are keyed by user oid, so a person found twice is messaged once.
		// Nothing is sent without a gestor, and errors are printed.
		try {
			StaffVO staff = vo.getGestor();
			if (staff != null) {
				String content = new StringBuilder().append("租赁合同(").append(
						vo.getVoucherID()).append(")的结束日期（").append(
						vo.getInavailableDate()).append(")很快就到期了！")
						.toString();
				Map receiverByOid = new HashMap();

				// 给业务人员发
				String hql = new StringBuilder().append(
						"select u.staff.oid,u.oid from UserVO u where "
								+ "u.staff.oid ='").append(staff.getOid())
						.append("'").toString();
				List staffUserOids = getBfpDao().findByHQL(hql, new Object[0]);
				if (staffUserOids != null && !staffUserOids.isEmpty()) {
					Object[] objs = (Object[]) staffUserOids.get(0);
					// Only the first user row of each staff member is used.
					if (objs != null && objs.length == 2) {
						UserVO user = new UserVO();
						user.setOid((String) objs[1]);
						receiverByOid.put(user.getOid(), user);
					}
				}
				// 给业务主管人员发
				if (staff.getDepartment() != null) {
					DepartmentVO depart = staff.getDepartment();
					// The manager is the staff whose position belongs to the department and is
					// flagged manager = 1.
					String hql1 = new StringBuilder()
							.append(
									" select u.staff.oid,u.oid from UserVO u where "
											+ "u.staff.oid =  ( select distinct staff.oid "
											+ "from StaffVO staff where staff.firmPosition.superOrgUnit.oid = '")
							.append(depart.getOid())
							.append(
									"' and staff.firmPosition.manager = 1 ) ")
							.toString();
					staffUserOids = getBfpDao().findByHQL(hql1);
					if (staffUserOids != null && !staffUserOids.isEmpty()) {
						Object[] objs = (Object[]) staffUserOids.get(0);
						if (objs != null && objs.length == 2) {
							UserVO user = new UserVO();
							user.setOid((String) objs[1]);
							receiverByOid.put(user.getOid(), user);
						}
					}
					// 给副总人员发
					if (depart.getVicePresident() != null) {
						hql = new StringBuilder()
								.append(
										"select u.staff.oid,u.oid from UserVO u where "
												+ "u.staff.oid ='").append(
										depart.getVicePresident().getOid())
								.append("'").toString();
						staffUserOids = getBfpDao().findByHQL(hql, new Object[0]);
						if (staffUserOids != null && !staffUserOids.isEmpty()) {
							Object[] objs = (Object[]) staffUserOids.get(0);
							if (objs != null && objs.length == 2) {
								UserVO user = new UserVO();
								user.setOid((String) objs[1]);
								receiverByOid.put(user.getOid(), user);
							}
						}
					}

				}
				// 最后发信息
				if (receiverByOid != null && !receiverByOid.isEmpty()) {
					ArrayList receiverList = new ArrayList();
					Iterator ita = receiverByOid.values().iterator();
					while (ita.hasNext()) {
						UserVO user = (UserVO) ita.next();
						receiverList.add(user);
					}
					try {
						// The sender is the current user; the last two arguments select the
						// inside-message channel and type 2.
						MessageCenter.sendInstantMessage(getUser(),
								receiverList, content, null,
								PushRange.InsideMessage, (short) 2);
					} catch (BfpException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 批量生成一个项目下的所有 合同 的费用
	 *
	 * @param projectOid
	 * @throws BfpException
	 */
	public void calculateReceiveableMoneyByProject(String projectOid)
			throws BfpException {
		// Calculates receivables for approved contracts of the project that no receivable refers
		// to yet. Each contract gets a manual, non-overriding, non-temporary call.
		Date _curDate = new Date(System.currentTimeMillis());
		String hql = new StringBuilder().append(
				"from RentSignningVO r where r.project.oid=").append(
				StringUtils.fillSingleQuote(projectOid)).append(
				" and r.status=3  and r.oid not in(").append(
				"select  z.entityOId from  ReceivableMoneyVO z ").append(
				"where z.entityOId is not null)").toString();
		List<RentSignningVO> list = getBfpDao().findByHQL(hql);
		if (list != null && list.size() > 0 && !list.isEmpty()) {
			for (RentSignningVO vo : list) {
				caculateReceiveMoney(vo, false, false, false);
			}
		}
	}

	/**
	 * 生成 正确 单号
	 *
	 * @param vo 应收款
	 * @return 单号，vo为空时返回空串
	 * @throws BfpException
	 */
	public String saveVoucherIdByRece(ReceivableMoneyVO vo) throws BfpException {
		// Generates a number for the receivable through genVoucherID; a null receivable gives an
		// empty string.
		if (vo != null) {
			return genVoucherID(vo);
		}
		return "";
	}
	// 签订租赁合同按天计算减免租金
	public BigDecimal calcReduceMoneyByDay(ReceivableMoneyVO vo,FeeStandLineVO feeStandLine,
			Date cDate,Date eDate){
		// Sums the reduction over the window month by month. Each step covers a span from the
		// current start to one day before the same day next month. The span is split into its part
		// in the current calendar month and its part in the next, each priced by unit time and
		// weighted by its share of the span. When the span ends on the receivable's end date, the
		// next-month part becomes the receivable amount minus what was already summed.
		short unitTime = -1;
		BigDecimal num = BigDecimal.ONE;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal reduceMoney = BigDecimal.ZERO;
		unitTime = feeStandLine.getUnitTime();
		num = feeStandLine.getNumber();
		unitPrice = feeStandLine.getUnitPrice();
		Date beginDate = (Date)vo.getBeginDate().clone();
		// With a reduction count, the start is moved back from cDate by that many days or months;
		// otherwise it is the receivable's start.
		if(feeStandLine.getReducedNum()!=0){
			int reducednum = feeStandLine.getReducedNum();
			Calendar c = Calendar.getInstance();
			c.setTime(cDate);
			if(feeStandLine.getReduceUnit()==1){
				c.add(Calendar.DATE, -reducednum);
				beginDate = new Date(c.getTimeInMillis());
			}else if(feeStandLine.getReduceUnit()==2){
				c.add(Calendar.MONTH, -reducednum);
				beginDate = new Date(c.getTimeInMillis());
			}
		}
		Date endDate = vo.getEndDate();
		Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
		Date endOfMonth = getMonthEndDate(beginDate);
		while(beginDate.compareTo(eDate)<=0){
			// Example for a monthly price of 3000 and quantity 1. A span from the 15th of a 30-day
			// month to the 14th of the next has 30 days, 16 of them in the current month. The
			// shares 0.5333333333 and 0.4666666667 give 1599.9999999 and 1400.0000001, which sum
			// to 3000.
			int sumDays = this.getIntervalDays(beginDate, endOfMonth) + 1;
			int currentMonthDays = this.getIntervalDays(beginDate, lastDayOfCurrentMonth) + 1; //当月天数
			int nextMonthDays = 0;
			nextMonthDays = sumDays - currentMonthDays;//下月天数
			// A window ending inside the current month cuts the current part there and drops the
			// next part.
			if(eDate.compareTo(beginDate)>=0 && eDate.compareTo(lastDayOfCurrentMonth)<=0){
				currentMonthDays = this.getIntervalDays(beginDate, eDate) + 1;
				nextMonthDays = 0;
			}
			BigDecimal tempCurrentMonthRate = new BigDecimal(currentMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
			BigDecimal tempNextMonthRate = BigDecimal.ONE.subtract(tempCurrentMonthRate);
			// A window ending inside the next month takes the next part's day count from its day
			// of month.
			if(eDate.compareTo(endOfMonth)<0 && eDate.compareTo(lastDayOfCurrentMonth)>0){
				Calendar ctemp = Calendar.getInstance();
				ctemp.setTime(eDate);
				nextMonthDays = ctemp.get(Calendar.DAY_OF_MONTH);
				tempNextMonthRate = new BigDecimal(nextMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
			}
			BigDecimal currentReuduceMoney = BigDecimal.ZERO;
			//按天算减免租金
			if(unitTime==1){
				//天租金*天数
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
			}else if(unitTime==2){
				currentReuduceMoney = unitPrice.multiply(num).multiply(tempCurrentMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
			}else if(unitTime==3){
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3) , 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
			}else if(unitTime==4){
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12) , 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
			}else{
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
			}
			reduceMoney = reduceMoney.add(currentReuduceMoney);
			BigDecimal nextReduceMoney = BigDecimal.ZERO;
			if(nextMonthDays>0){
				if(unitTime==1){
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
				}else if(unitTime==2){
					nextReduceMoney = unitPrice.multiply(num).multiply(tempNextMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
				}else if(unitTime==3){
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3) , 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
				}else if(unitTime==4){
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10 ,BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
				}else{
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10,BigDecimal.ROUND_HALF_UP);
				}
				//最后一月的减免租金等于合同金额-前边月份的减免租金，亦就是多退的减免租金的调整至最后一个月份
				if(endOfMonth.compareTo(endDate)==0)
					nextReduceMoney = vo.getRecivingMoney().subtract(reduceMoney);
				
				reduceMoney = reduceMoney.add(nextReduceMoney);
			}
			// The next span starts the day after the current one ended.
			beginDate = addDay(endOfMonth);
			lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
			endOfMonth = getMonthEndDate(beginDate);
		} 
		return reduceMoney;
	}
	// One month on, minus a day. Calendar clamps the month step, so the 31st followed by a 30-day
	// month gives the 29th.
	private Date getMonthEndDate(Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		return new Date(calendar.getTimeInMillis());
	}
	
	// The next calendar day.
	private Date addDay(Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		return new Date(calendar.getTimeInMillis());
	}
	
	public RentPropertyConfigVO findHrSystemSetting(String companyOid,String projectOid) throws BfpException{
		// Returns the first configuration of the company and project, or a new empty one, never
		// null. An empty company oid drops the company filter, and an empty project oid matches
		// configurations without a project.
		String hql = "from RentPropertyConfigVO where 1=1 ";
		// quotes are doubled so the values stay inside their HQL string literals
		if(!StringUtils.isEmpty(companyOid)){
			hql = hql+" and company.oid='"+companyOid.replace("'", "''")+"'";
		}
		if(!StringUtils.isEmpty(projectOid)){
			hql = hql+" and project.oid='"+projectOid.replace("'", "''")+"'";
		}else{
			hql = hql+" and project.oid is null";
		}
		List<RentPropertyConfigVO> sales = this.getBfpDao().findByHQL(hql);
		if(sales!=null&&!sales.isEmpty())
			return sales.get(0);
		return new RentPropertyConfigVO();
	}

	// Property-fee variant for a customer-living voucher, with the same gate, checks and cycle
	// loop as the fee-line version. Results use source 7 and are parked in csVO's addInfo, and
	// deletions cover sources 2 and 7. A paid receivable skips the line, and an existing
	// receivable skips it unless isoverride is set. Returns csVO in every case.
	public CustomerLivingVO caculateReceiveMoney(RentSignningVO vo, boolean isoverride,boolean isAuto,boolean tempSave,CustomerLivingVO csVO) throws BfpException {
		//存在提交中的费用减免申请时不允许计算应收
		String sqlT="select count(*) from TREDUCEAPPLYLINE line,TREDUCEAPPLY app,TSERVICECOMEGOBOOK book,TRECEIVABLEMONEY rec  where line.fbill=book.foid and line.fparent=app.foid and rec.fbill=book.foid and rec.entityoid='"+sqlLiteral(vo.getOid())+"' "+
			" and isnull(line.freducedMoney,0)<>0 and app.fstatus =2  ";
		int count=0;
		List rs = getBfpDao().findBySQL(sqlT);
		if (rs != null && rs.size() > 0) {
			List tempList1 = (List) rs.get(0);
			if (tempList1 != null && !tempList1.isEmpty()) {
				count = ((Number) tempList1.get(0)).intValue();
			}
		}
		if(count>0){
			throw new BfpException("该合同存在提交中的费用减免申请，不允许计算应收,请核实");
		}
		RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(
					vo.getCompany(), vo.getProject());
		if( (config!=null&&config.getIsLeaseContract()&&isAuto)||!isAuto){
		if (CollectionUtils.isNotEmpty(csVO.getPropertyFeeLine())) {
			//如果是临时保存，删掉以前的代收明细
			if(tempSave){
				Collection c=new HashSet();
				if(csVO.getAddInfo().get("receiveMoneyLine")!=null){
					c=(Collection) csVO.getAddInfo().get("receiveMoneyLine");
					if(c!=null && !c.isEmpty()){
						for (Iterator it = c.iterator(); it.hasNext();) {
							ReceivableMoneyVO rec=(ReceivableMoneyVO) it.next();
							// Only parked source 7 receivables are dropped before recalculating.
							if(rec.getReceivableSource()==7){
								//删除之前的代收
								it.remove();
							}
						}
					}
				}
			}
			for(Iterator<PropertyFeeLineVO> it=csVO.getPropertyFeeLine().iterator();it.hasNext();) {
				PropertyFeeLineVO hLine = it.next();
				//没有结束日期的费用线不生成应收
				if(hLine.getEndDate()==null){
					// A line without an end date produces no receivable, where the fee-line
					// version throws.
					continue;
				}
				int degree = hLine.getFeeStandard().getTotalPriceDegree();
				if (degree < 0) {
					degree = 0;
				}
				//如果有已经收款的应收，则不再计算该费用线的应收
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String beginDate = sdf.format(hLine.getChargingDate());
				Date DateBeginDate=hLine.getChargingDate();
				String endDate = sdf.format(hLine.getEndDate()==null?vo.getInavailableDate():hLine.getEndDate());
				Date DateEndDate=hLine.getEndDate()==null?vo.getInavailableDate():hLine.getEndDate();
				//有有效开始结束时间应收收支抵消表中的收款金额》0
				String sql2="SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.foid " +
						" where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"+sqlLiteral(vo.getOid())+"'" +
						" and ys.ffeeStandard='"+sqlLiteral(hLine.getFeeStandard().getOid())+"'" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and  fendDate<='"+endDate+"'))" +
						" and wl.FhavePayment>0";
				List list2 = getBfpDao().findBySQL(sql2);
				//已经收款的应收不再重算
				boolean hasCharge=false;
				if (list2 != null && !list2.isEmpty()) {
					hasCharge=true;
					continue;
				}
				//查询应收是否存在 
				String sql3="SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"+sqlLiteral(vo.getOid())+"'" +
						" and ys.ffeeStandard='"+sqlLiteral(hLine.getFeeStandard().getOid())+"'" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and  fendDate<='"+endDate+"'))";
				List list3 = getBfpDao().findBySQL(sql3);
				boolean hasReceivemony=false;
				if (list3 != null && !list3.isEmpty()) {
					hasReceivemony=true;
					//不覆盖时跳过已有应收
					if(!isoverride)
						continue;
				}
				//先删除应收分摊的数据
				if(!tempSave){
				// Unlike the fee-line version, the dates are inlined here and only the oid and fee
				// standard are bound.
				String sqldelFT = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY in ( SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?" +
						" and ys.ffeeStandard=?" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and fendDate<='"+endDate+"'))) ";
				getBfpDao().executeBySQL(sqldelFT, new Object[] { vo.getOid(), hLine.getFeeStandard().getOid() });
				String sqldel = "delete from TRECEIVABLEMONEY where foid in ( SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?" +
						" and ys.ffeeStandard=?" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and fendDate<='"+endDate+"')))" +
						" and FRECEIVABLESOURCE in(2,7)";
				getBfpDao().executeBySQL(sqldel, new Object[] { vo.getOid(), hLine.getFeeStandard().getOid() });
				}else{
					//临时保存时只把已有应收标记为待删除
						String sqldel = "update TRECEIVABLEMONEY set fremark='待删除' where foid in ( SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?" +
								" and ys.ffeeStandard=?" +
								" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and fendDate<='"+endDate+"')))" +
								" and FRECEIVABLESOURCE in(2,7)";
						getBfpDao().executeBySQL(sqldel, new Object[] { vo.getOid(), hLine.getFeeStandard().getOid() });
				}

				Date fStartDate = hLine.getChargingDate();
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(hLine.getChargingDate());
				calendar.add(Calendar.DAY_OF_YEAR, -1);
				// Proxy lines are skipped only after their existing receivables were deleted or
				// marked.
				String fRecendDate = sdf.format(calendar.getTime());
				//将代理收款费用线排除
				if(hLine.isProxy())
					continue;
				//每个费用周期生成一条应收
				while (fStartDate.compareTo(DateEndDate) < 0) {
					// One receivable for the whole line, at the line's own unit price; break
					// leaves the loop.
					if (hLine.getPayCycle() == 11) {// 一次性
						beginDate=endDate;
						fStartDate =DateEndDate;
						ReceivableMoneyVO recVO=new ReceivableMoneyVO();
						recVO.setBeginDate(hLine.getChargingDate());
						recVO.setEndDate(hLine.getEndDate());
						// 初始化应收中的部分属性
						initNewVO2(recVO, vo, hLine);
						recVO.setRecivingMoney(hLine.getUnitPrice());
						recVO.setRecivingMoney(NumberUtils.round(recVO.getRecivingMoney(),degree));

						Date recDate = getRecDate2(hLine,hLine.getChargingDate(),DateEndDate);
						recVO.setReceivingDate(recDate);
						// 如果有减免线则生成减免金额
						BigDecimal reduceMoney=BigDecimal.ZERO;
						short reducedMode = hLine.getReducedMode();//减免方式 金额/面积		
						int reducedNum = hLine.getReducedNum();//减免数量
						short reduceUnit = hLine.getReduceUnit();//计价类型
						if (reducedMode == 1) {// 金额
							reduceMoney = recVO.getRecivingMoney();								
						}else if(reducedMode != 1 && reducedNum > 0 && reduceUnit == 3){
							reduceMoney = new BigDecimal(reducedNum);
						}
						recVO.setCalcReduceMoney(reduceMoney);
						recVO.setReduceMoney(reduceMoney);
						// 对VO进行校验
						checkProperty(recVO);
						checkClass(recVO);
						// 设置审计属性
						setSystemProperty(recVO);
						setVoucherProperty(recVO);
						setHdProperty(recVO);
						if(!tempSave){
						// This insert has a 38th column, the fee line oid.
						String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,"
								+ "frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY,ffeeStandLineOid) values"
								+ " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";
							//对应收对象保存执行sql

							getBfpDao().executeBySQL(sqlinsert, new Object[] { recVO.getHandler(), vo.getVoucherDate(),
									recVO.getVoucherID(), recVO.getRemark(), recVO.getSrcMActivityOid(),
									recVO.getSrcMClassOid(), recVO.getSrcVoucherID(), recVO.getSrcVoucherOid(),
									recVO.getVocherSource(), recVO.getCreateTime(), recVO.getLastUpdTime(),
									recVO.getCreator().getOid(), 3, recVO.getCompany().getOid(),
									recVO.getGestor().getOid(), recVO.getProject().getOid(), recVO.getType(), recVO.getReceivingDate(),
									recVO.getCustomer().getOid(), recVO.getFeeStandard().getOid(), recVO.getUnitPrice(), recVO.getNum(),
									recVO.getRecivingMoney(), recVO.getBeginDate(), recVO.getEndDate(), recVO.getDealDate(), recVO.getBusiDept().getOid(),
									recVO.getRecMoneyRemark(), recVO.getEntityMetaValue(), recVO.getEntityOId(),null,recVO.isAuto()?1:0, recVO.getReduceMoney(), recVO.getOid(),
									recVO.getHouseID()==null?null:recVO.getHouseID().getOid(),recVO.getReceivableSource(),recVO.getCalcReduceMoney(),recVO.getFeeStandLineOid()
									});
								ReceivableMoneyDomain receivableMoneyDomain = ((ReceivableMoneyDomain) getDomain(new ReceivableMoneyVO().getMClassCode()));
								receivableMoneyDomain.apportionReceivableMoney(recVO);// 根据应收归集生成归集明细
								receivableMoneyDomain.apportionReducedMoney(recVO);
						}else{
							Collection c=new HashSet();
							if(csVO.getAddInfo().get("receiveMoneyLine")!=null){
								c=(Collection) csVO.getAddInfo().get("receiveMoneyLine");
							}
							c.add(recVO);
							csVO.getAddInfo().put("receiveMoneyLine", c);
						}
						break;
					}else{
						beginDate=fRecendDate;
						// 取得一个费用周期之后的日期
						Date fEndDate = getEndDate2(hLine,fStartDate);
						// The cycle end is clipped to the line end, as in the fee-line version.
						if (fEndDate.compareTo(hLine.getEndDate())>-1) {// 真实结束日期
							fEndDate = hLine.getEndDate();
						}
						Date recDate = getRecDate2(hLine,fStartDate,fEndDate);
						ReceivableMoneyVO newVO = new ReceivableMoneyVO();
						newVO.setBeginDate(fStartDate);
						newVO.setEndDate(fEndDate);
						newVO.setReceivingDate(recDate);
						// 初始化应收中的部分属性
						initNewVO2(newVO, vo, hLine);
						if(hLine.isReferStandard()){
							setRecMoney2(hLine, newVO,config,fStartDate,fEndDate);
						}else{
							setRecMoney2(hLine, newVO,config,fStartDate,fEndDate);
						}
						newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(),degree));
						// 对VO进行校验
						checkProperty(newVO);
						checkClass(newVO);
						// 设置审计属性
						setSystemProperty(newVO);
						setVoucherProperty(newVO);
						setHdProperty(newVO);
					if(!tempSave){
							String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,"
									+ "frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY,ffeeStandLineOid) values"
									+ " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";
								//对应收对象保存执行sql

								getBfpDao().executeBySQL(sqlinsert, new Object[] { newVO.getHandler(), vo.getVoucherDate(),
										newVO.getVoucherID(), newVO.getRemark(), newVO.getSrcMActivityOid(),
										newVO.getSrcMClassOid(), newVO.getSrcVoucherID(), newVO.getSrcVoucherOid(),
										newVO.getVocherSource(), newVO.getCreateTime(), newVO.getLastUpdTime(),
										newVO.getCreator().getOid(), 3, newVO.getCompany().getOid(),
										newVO.getGestor().getOid(), newVO.getProject().getOid(), newVO.getType(), newVO.getReceivingDate(),
										newVO.getCustomer().getOid(), newVO.getFeeStandard().getOid(), newVO.getUnitPrice(), newVO.getNum(),
										newVO.getRecivingMoney(), newVO.getBeginDate(), newVO.getEndDate(), newVO.getDealDate(), newVO.getBusiDept().getOid(),
										newVO.getRecMoneyRemark(), newVO.getEntityMetaValue(), newVO.getEntityOId(),null,newVO.isAuto()?1:0, newVO.getReduceMoney(), newVO.getOid(),
										newVO.getHouseID()==null?null:newVO.getHouseID().getOid(),newVO.getReceivableSource(),newVO.getCalcReduceMoney(),newVO.getFeeStandLineOid()
										});
								String sql1="";
								//生成收支抵消表
								ServiceComeGoBookDomain scDomain=(ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook");
								List<ServiceComeGoBookVO> list=scDomain.insertComeGoAfterValidate(newVO);
								if(list!=null&&list.size()>0){
									ServiceComeGoBookVO bill=list.get(0);
									if(bill!=null){
										sql1="update TRECEIVABLEMONEY set fbill=? where foid=?";
										getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(),newVO.getOid()});
										newVO.setBill(bill);
									}
								}
								//生成正负应收归集对象
								ReceivableMoneyDomain receivableMoneyDomain = ((ReceivableMoneyDomain) getDomain(new ReceivableMoneyVO().getMClassCode()));
								receivableMoneyDomain.apportionReceivableMoney(newVO);// 根据应收归集生成归集明细
								receivableMoneyDomain.apportionReducedMoney(newVO);
									}else{
									//不保存到数据库中
										newVO.setStatus((short) 1);
										Collection c=new HashSet();
										if(csVO.getAddInfo().get("receiveMoneyLine")!=null){
											c=(Collection) csVO.getAddInfo().get("receiveMoneyLine");
										}
										c.add(newVO);
										csVO.getAddInfo().put("receiveMoneyLine", c);
									}
					// The next cycle starts the day after this one ends.
					Calendar calendar2 = Calendar.getInstance();
					calendar2.setTime(fEndDate);
					calendar2.add(Calendar.DAY_OF_YEAR, 1);
					fStartDate = new Date(calendar2.getTimeInMillis());
					}
				}
			}
			return csVO;
		}
		}
		return csVO;
	}

    /**
     * 初始化自动生成的应收对象。
     */
    private ReceivableMoneyVO initNewVO2(ReceivableMoneyVO newVO, RentSignningVO vo, PropertyFeeLineVO rentLine)
            throws BfpException {

        // Same filling as initNewVO, but with source 7. The trace oid is the line's source voucher
        // line oid when set, otherwise its own oid, so receivables point back to the line that
        // first defined the fee.
        CustomerVO customer = null;
        FeeStandardDefineVO feeStand = null;
        BigDecimal unitPrice = BigDecimal.ZERO;
        BigDecimal num = BigDecimal.ZERO;
        // 获取合同的乙方
        customer = vo.getPartB();
        // 获取其他字段 begin
        feeStand = rentLine.getFeeStandard();
        if (rentLine.isReferStandard()) { // 单价带入标准
            unitPrice = feeStand.getUnitPrice();
            feeStand.getUnitTime();
        } else {
            unitPrice = rentLine.getUnitPrice();
            rentLine.getUnitTime();
        }
        num = rentLine.getNumber();
        newVO.setEntityMetaValue("RentSignningVO");
        newVO.setEntityOId(vo.getOid());
        newVO.setCompany(vo.getCompany());
        newVO.setProject(vo.getProject());
        newVO.setType((short) 2);
        newVO.setCustomer(customer);
        newVO.setFeeStandard(feeStand);
        newVO.setUnitPrice(unitPrice);
        newVO.setNum(num);
        newVO.setDealDate(new Date(System.currentTimeMillis()));
        if (vo.getBusinessDept() != null) {
            newVO.setBusiDept(vo.getBusinessDept());
        } else if (vo.getSaleMan() != null) {
            newVO.setBusiDept(vo.getSaleMan().getDepartment());
        }
        newVO.setGestor(getUser().getStaff());
        newVO.setHandler(getUser().getStaff().getName());
        newVO.setVoucherDate(new Date(System.currentTimeMillis()));
        newVO.setOprStatus((short) 1);
        // 收租的类型
        newVO.setMClass(getMClass("ReceivableMoney"));
        newVO.setAuto(true);// 设置为自动产生标志
        newVO.setCreator(getUser());
        // 把应收的源活动设置为，收租的活动
        newVO.setSrcMActivityOid("751305311404021801");
        // 设置应收来源属性
        newVO.setReceivableSource((short) 7);
        // 得到房号(房号就一条记录,也就是一个房号,多条数据就不要房号)
        if (vo.getLine("houseDetail") != null
                && !vo.getLine("houseDetail").isEmpty()) {
            Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
            if (vo.getLine("houseDetail").size() == 1) {
                while (it.hasNext()) {
                    HouseDetailVO houseLine = it.next();
                    // 设置房号
                    newVO.setHouseID(houseLine.getHouseID());
                }
            }
        } else {
            newVO.setHouseID(null);
        }
        // 设置租金合同
        newVO.setContract(vo);
        // 以下为追迹功能:
        // 设置应收产生自费用标准产生的vo,是本次签名产生的费用标准行
        String fFeeStandLineOid = StringUtils.isEmpty(rentLine.getSrcVoucherLineOid()) ? rentLine.getOid()
                : rentLine.getSrcVoucherLineOid();
        newVO.setFeeStandLineOid(fFeeStandLineOid);
        return newVO;
    }

    private Date getRecDate2(PropertyFeeLineVO pLine, Date beginDate, Date endDate) {
        // Same pay date rules as getRecDate, read from the property fee line or its fee standard.
        Calendar calendar = Calendar.getInstance();
        short feeStandardMol = 0;// 计费日标准
        short feeStandardUnit = 0;// 计费日单位
        int feeStandardNum = 0;// 计费日数量
        if (pLine.isReferStandard() == false) {
            feeStandardMol = pLine.getFeeStandardModel();
            feeStandardUnit = pLine.getFeeStandardUnit();
            feeStandardNum = pLine.getFeeStandardNum();
        } else {
            feeStandardMol = pLine.getFeeStandard().getPayDateStandard();
            feeStandardUnit = pLine.getFeeStandard().getPayDateUnit();
            feeStandardNum = pLine.getFeeStandard().getPayDateNum();
        }
        if (feeStandardMol == 1) {// 前置
            calendar.setTime(beginDate);
            if (feeStandardUnit == 1) {
                calendar.add(Calendar.DAY_OF_YEAR, -feeStandardNum);
            } else if (feeStandardUnit == 2) {
                calendar.add(Calendar.DAY_OF_YEAR, -feeStandardNum * 7);
            } else if (feeStandardUnit == 3) {
                calendar.add(Calendar.MONTH, -feeStandardNum);
            }
        } else if (feeStandardMol == 2) {// 后置
            calendar.setTime(endDate);
            if (feeStandardUnit == 1) {
                calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum);
            } else if (feeStandardUnit == 2) {
                calendar.add(Calendar.DAY_OF_YEAR, feeStandardNum * 7);
            } else if (feeStandardUnit == 3) {
                calendar.add(Calendar.MONTH, feeStandardNum);
            }
        }
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * 计算每期结束时间
     *
     * @param pLine     费用行
     * @param beginDate 本期开始时间
     * @return 本期结束时间
     */
    private Date getEndDate2(PropertyFeeLineVO pLine, Date beginDate) {
        // Same cycle end rules as getEndDate, for a property fee line.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);

        short cycleType = 0;
        short payCycle = 0;//周期

        if (pLine.isReferStandard() == false) {
            cycleType = pLine.getCycleType();
            payCycle = pLine.getPayCycle();
        } else {
            cycleType = pLine.getFeeStandard().getCycleType();
            payCycle = pLine.getFeeStandard().getDefaultPayCycle();
        }
        if (payCycle >= 1 && payCycle <= 7) {
            if (cycleType == 1) {
                if (payCycle != 7) {
                    calendar.add(Calendar.MONTH, payCycle);
                } else {
                    calendar.add(Calendar.MONTH, 12);
                }
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            } else if (cycleType == 2) {
                if (payCycle != 7) {
                    calendar.add(Calendar.MONTH, payCycle - 1);
                } else {
                    calendar.add(Calendar.MONTH, 11);
                }
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        }
        if (payCycle == 8) { //季
            calEndDateByQuarter(calendar);
        }
        if (payCycle == 9) { //半年
            calEndDateByHalfYear(calendar);
        }
        if (payCycle == 10) { //当年年末
            calendar.set(Calendar.MONTH, 11);
            calendar.set(Calendar.DAY_OF_MONTH, 31);
        }
        if (payCycle == 11) { //开始时间
            calendar.setTime(beginDate);
        }
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * 设置应收对应的账单应收金额
     *
     * @param pLine     费用行
     * @param newVO     应收
     * @param config    租金配置
     * @param beginDate 计费起始时间
     * @param endDate   计费结束时间
     */
    public String setRecMoney2(PropertyFeeLineVO pLine, ReceivableMoneyVO newVO, RentPropertyConfigVO config,
                               Date beginDate, Date endDate) {
        // Same structure as setRecMoney, with these differences. In mode 3 the window start is the
        // cycle start plus reducedNum days, or plus reducedNum months minus one day. A free
        // partial cycle returns at once. Every amount is rounded half-up rather than by rounding
        // type. Mode 3 applies to the cycle ending on the line end.
        String mesg = "";
        // 开始时间计算从起算日期开始算，如果是结束时间，都是从计费起始时间开始算
        //减免相关计算
        short reducedMode = pLine.getReducedMode();
        int reducedNum = pLine.getReducedNum();
        short reduceUnit = pLine.getReduceUnit();
        Date cDate = null;
        Date eDate = null;
        if (reducedMode == 2 && reducedNum > 0) {
            //以计费起算日期为减免开始日期
            cDate = pLine.getChargingDate();
            switch (reduceUnit) {
                case 1:
                    Calendar c = Calendar.getInstance();
                    c.setTime(cDate);
                    c.add(Calendar.DAY_OF_MONTH, reducedNum - 1);
                    eDate = new Date(c.getTimeInMillis());
                    break;
                case 2:
                    c = Calendar.getInstance();
                    c.setTime(cDate);
                    c.add(Calendar.MONTH, reducedNum);
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    eDate = new Date(c.getTimeInMillis());
                    break;
            }

        } else if (reducedMode == 3 && reducedNum > 0) {
            //以费用行结束时间为减免结束日期
            eDate = pLine.getEndDate();
            switch (reduceUnit) {
                case 1:
                    Calendar c = Calendar.getInstance();
                    c.setTime(beginDate);
                    c.add(Calendar.DAY_OF_MONTH, reducedNum);
                    cDate = new Date(c.getTimeInMillis());
                    break;
                case 2:
                    c = Calendar.getInstance();
                    c.setTime(beginDate);
                    c.add(Calendar.MONTH, reducedNum - 1);
                    cDate = new Date(c.getTimeInMillis());
                    cDate = getMonthEndDate(cDate);
                    break;
            }
        }
        FeeStandardDefineVO feeStandar = pLine.getFeeStandard();//费用标准定义
        //总价的小数位数
        int degree = feeStandar.getTotalPriceDegree();
        if (degree < 0) {
            degree = 0;
        }

        Date standardBiginDate = getStandarBiginDate2(pLine, beginDate);
        // Partial cycles are free under lessThanCycle 1, so the amount is zero and the method
        // returns.
        if (beginDate.compareTo(standardBiginDate) != 0 && pLine.getFeeStandard().getLessThanCycle() == 1) {
            //不足周期
            newVO.setRecivingMoney(BigDecimal.ZERO);
            return mesg;
        }

        // 获取欠费数量
        int standardItem = calCaluteStandardItem2(pLine, beginDate, endDate);
        //标准计费日  and 计费起始日相等
        if (standardBiginDate.compareTo(beginDate) == 0) {

            // 按面积计租，单价按天：租金金额=单价X面积X月数X（365/12）
            if (pLine.getUnitTime() == 1
                    && pLine.getMeasurement() == 1
                    && config.getMonthRentFormula() == 1
                && feeStandar.getFeeName().getInExpenseProperty() == 20) {

                // Same area formula as setRecMoney: price × area × months × 365 / 12, plus the
                // remaining days at the daily price.
                Calendar c1 = Calendar.getInstance();
                Calendar c2 = Calendar.getInstance();
                Calendar c3 = Calendar.getInstance();
                c1.setTime(beginDate);
                c2.setTime(endDate);
                c3.setTime(beginDate);
                // 算出月数
                standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12
                        + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + 1;

                c3.add(Calendar.MONTH, standardItem);
                c3.add(Calendar.DAY_OF_MONTH, -1);
                long offsetDays = 0;
                BigDecimal offsetMoney = new BigDecimal(0);
                //c3.getTime().compareTo(c2.getTime()) 大于0   意思是   这个月实际结束时间  超出了   系统的结束时间   则此月按天折算
                if( c3.getTime().compareTo(c2.getTime()) > 0 ){
                    standardItem --;
                    c1.add(Calendar.MONTH, standardItem);
                    c1.add(Calendar.DAY_OF_MONTH, -1);
                    offsetDays = (c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000);
                    offsetMoney = pLine.getUnitPrice().multiply(pLine.getNumber()).multiply(new BigDecimal(offsetDays)).setScale(2, BigDecimal.ROUND_HALF_UP);
                }


                // 租金金额=单价X面积X月数X（365/12）
                BigDecimal recMoney = new BigDecimal(0);
                recMoney = pLine.getUnitPrice().multiply(pLine.getNumber());
                recMoney = recMoney.multiply(new BigDecimal(standardItem));
                recMoney = recMoney.multiply(new BigDecimal(365.0));
                recMoney = recMoney.divide(new BigDecimal(12.0), 10, BigDecimal.ROUND_HALF_UP);

                recMoney = recMoney.setScale(2, BigDecimal.ROUND_HALF_UP);

                newVO.setRecivingMoney(recMoney);

                //加上后面的几天折算的钱
                newVO.setRecivingMoney( newVO.getRecivingMoney().add(offsetMoney).setScale(2, BigDecimal.ROUND_HALF_UP) );


                newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));

            } else {

                // 到期时间
                Date newEndDate = getEndDate2(pLine, beginDate);

                // A full cycle is charged unit price × cycle units × quantity.
                if( newEndDate.compareTo(endDate) == 0 ){//如果费用当前周期结束时间等于计费结束时间
                    newVO.setRecivingMoney(pLine.getUnitPrice()
                            .multiply(new BigDecimal(standardItem)).multiply(pLine.getNumber()));
                    newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
                }else{//如果计费周期不相等（计费结束时间小于到期时间）则采用实际日期计费
                    //求出中间有几个整月，剩余天数按当月天数折算
                    int itemSum = 0;
                    BigDecimal standardItem2 =  BigDecimal.ZERO ;

                    // Clipped monthly cycle: whole months plus remaining days over the days of the
                    // end date's month.
                    if (feeStandar.getUnitTime() == 2) {
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(beginDate);
                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(endDate);
                        c1.add(c1.MONTH, 1); //先加一个整月
                        c1.add(Calendar.DAY_OF_MONTH, -1);
                        while(c1.compareTo(c2) <= 0){
                            itemSum++;
                            c1.add(c1.MONTH, 1); //  最后  算出完整月数
                        }

                        Calendar c3 = Calendar.getInstance();
                        c3.setTime(beginDate);
                        c3.add(Calendar.MONTH, itemSum);
                        Date newDate = new Date(c3.getTimeInMillis());
                        int notFullDay = 0;
                        if(newDate.compareTo(endDate) < 0){
                            notFullDay = getIntervalDays(newDate, endDate) + 1;
                        }

                        Date lastDate = HDateTime.getLastDayOfCurrentMonth(endDate);
                        //定义一个Calendar对象
                        Calendar a = Calendar.getInstance();
                        a.setTime(lastDate);
                        //设为当月1号
                        a.set(Calendar.DATE,1);
                        //回滚一天,得到当月最后一天
                        a.roll(Calendar.DATE, -1);
                        //获取当月的天数
                        int maxDate=a.get(Calendar.DATE);

                        standardItem2 = new BigDecimal(itemSum).add(new BigDecimal(notFullDay).divide(new BigDecimal(maxDate), 10, BigDecimal.ROUND_HALF_UP));


                    }else if (feeStandar.getUnitTime() == 1) {
                        standardItem2 = new BigDecimal(standardItem) ;
                    }else if (feeStandar.getUnitTime() == 3) {
                        // 季：期数保持为零
                    }else if (feeStandar.getUnitTime() == 4) {
                        // 年：期数保持为零
                    }
                    newVO.setRecivingMoney(pLine.getUnitPrice()
                            .multiply( standardItem2 ).multiply(
                                    pLine.getNumber()));
                    newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(), degree));
                }



            }
            // Mode 1 reduces the full amount.
            if (reducedMode == 1) {// 全额减免
                newVO.setCalcReduceMoney(newVO.getRecivingMoney());
                newVO.setReduceMoney(newVO.getRecivingMoney());
            } else if (reducedMode == 2 && reducedNum > 0) {//期初减免
                // Mode 2 applies to the cycle starting on the window start. For monthly units,
                // both day and month reductions go through calcReduceMoneyByDay2.
                BigDecimal reduceMoney = BigDecimal.ZERO;
                if (cDate.compareTo(beginDate) == 0) {
                    if (pLine.getUnitTime() == 1) {//单位是天
                        if (reduceUnit == 1) {//天
                            reduceMoney = new BigDecimal(reducedNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            //这里获取的单位是天
                            int dayNum = getIntervalDays(cDate,eDate) + 1;
                            reduceMoney = new BigDecimal(dayNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 2) { //单位是月
                        if (reduceUnit == 1) {//天
                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, eDate);
                        } else if (reduceUnit == 2) {

                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, eDate);
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 3) {//单位是季
                        if (reduceUnit == 1) {//天
                            BigDecimal daysOfYear = new BigDecimal(365);
                            BigDecimal QuarterOfYear = new BigDecimal(4);
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear).divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 4) {//单位是年
                        BigDecimal daysOfYear = new BigDecimal(365);
                        BigDecimal MonthsOfYear = new BigDecimal(12);

                        if (reduceUnit == 1) {//天
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    }
                    reduceMoney = NumberUtils.round(reduceMoney, degree);

                    newVO.setCalcReduceMoney(reduceMoney);
                    newVO.setReduceMoney(reduceMoney);
                }

            }
            if (reducedMode == 3 && reducedNum > 0) {//期末减免
                BigDecimal reduceMoney = BigDecimal.ZERO;
                // Mode 3 applies to the cycle that ends on the line end.
                if (eDate.compareTo(endDate) == 0) {//实际到期时间 与计费结束时间相等
                    if (pLine.getUnitTime() == 1) {//单位是天
                        if (reduceUnit == 1) {//天
                            reduceMoney = new BigDecimal(reducedNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            //这里获取的单位是天
                            int dayNum = getIntervalDays(cDate,eDate) + 1;
                            reduceMoney = new BigDecimal(dayNum).multiply(pLine.getUnitPrice()).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 2) { //单位是月
                        if (reduceUnit == 1) {//天
                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, cDate);
                        } else if (reduceUnit == 2) {
                            reduceMoney = calcReduceMoneyByDay2(newVO, pLine, cDate, cDate);
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 3) {//单位是季
                        if (reduceUnit == 1) {//天
                            BigDecimal daysOfYear = new BigDecimal(365);
                            BigDecimal QuarterOfYear = new BigDecimal(4);
                            //（单价*4(季度) ） / （365天） * 天数
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().multiply(QuarterOfYear).divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            // 单价/3 * 月数
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    } else if (pLine.getUnitTime() == 4) {//单位是年
                        BigDecimal daysOfYear = new BigDecimal(365);
                        BigDecimal MonthsOfYear = new BigDecimal(12);

                        if (reduceUnit == 1) {//天
                            BigDecimal dayUnitPrice = pLine.getUnitPrice().divide(daysOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(dayUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 2) {//月
                            BigDecimal monthUnitPrice = pLine.getUnitPrice().divide(MonthsOfYear, 10, BigDecimal.ROUND_HALF_UP);
                            reduceMoney = new BigDecimal(reducedNum).multiply(monthUnitPrice).multiply(pLine.getNumber());
                        } else if (reduceUnit == 3) {//金额
                            reduceMoney = new BigDecimal(reducedNum);
                        }
                    }
                    reduceMoney = NumberUtils.round(reduceMoney, degree);
                    newVO.setCalcReduceMoney(reduceMoney);
                    newVO.setReduceMoney(reduceMoney);
                }

            }
        } else {
            // An unaligned start is prorated as in setRecMoney, using the fee standard's price,
            // and the result is rounded half-up.
            int itemSum = 1;
            if (feeStandar.getLessThanCycle() == 2) { //临时周期： 周期的比率   计算
                if (feeStandar.getUnitTime() == 2) {
                    itemSum = config.getDayOfMonth();
                } else if (feeStandar.getUnitTime() == 3) {
                    itemSum = config.getDayOfQuarter();
                } else if (feeStandar.getUnitTime() == 4) {
                    itemSum = config.getDayOfYear();
                }
            } else if(feeStandar.getLessThanCycle() == 3) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                if (feeStandar.getUnitTime() == 2) {
                    itemSum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                }else if(feeStandar.getUnitTime() == 3 || feeStandar.getUnitTime() == 4){
                    //临时周期 ： 周期的比率   计算
                    itemSum = getIntervalDays(standardBiginDate, getFirstItemEndDate(feeStandar, beginDate)) + 1;
                }
            }
            int notFullDay = getIntervalDays(standardBiginDate, beginDate);
            if (notFullDay > itemSum) {
                notFullDay = itemSum;
            }

            BigDecimal recMoney = feeStandar.getUnitPrice()
                    .multiply(pLine.getNumber())
                    .multiply(
                            new BigDecimal(standardItem).subtract(new BigDecimal(notFullDay).divide(new BigDecimal(itemSum),10,BigDecimal.ROUND_HALF_UP)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            // 不足周期统一四舍五入
            recMoney = NumberUtils.round(recMoney, degree);
            newVO.setRecivingMoney(recMoney);
        }
        return mesg;
    }

	/**
	 * 按计费单位和缴费周期设置标准开始日期
	 */
	private Date getStandarBiginDate2(PropertyFeeLineVO pLine, Date beginDate) {
		// Same alignment as getStandarBiginDate, except that yearly cycle 10 is set directly to
		// January 1st.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		short unitTime = pLine.getUnitTime();
		short cycle = pLine.getFeeStandard().getDefaultPayCycle();
		short cycleType = pLine.getCycleType();
		if (unitTime == 2) {
			if (cycle >= 1 && cycle <= 7 && cycleType == 2) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
			if (cycle >= 8 && cycle <= 10) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
		}
		if (unitTime == 3) {
			if ((cycle == 3 || cycle == 6 || cycle == 7) && cycleType == 2) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}

			if (cycle >= 8 && cycle <= 10) {
				calendar = calStandarBeginDateByQuarter(calendar);
			}
		}
		if (unitTime == 4) {
			if (cycle == 7 && cycleType == 2) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
			}
			if (cycle == 10) {
				calendar.set(Calendar.MONTH, 0);
				calendar.set(Calendar.DAY_OF_MONTH, 1);
			}
		}
		return new Date(calendar.getTimeInMillis());
	}

	private int calCaluteStandardItem2(PropertyFeeLineVO pLine, Date beginDate, Date endDate) {
		// Same cycle length rules as calCaluteStandardItem.
		int standardItem = 1;
		short unitTime = pLine.getUnitTime();
		short cycle = pLine.getPayCycle();

		if (unitTime == 1) {
			standardItem = getIntervalDays(beginDate, endDate) + 1;
		}
		if (unitTime == 2) {
			if (cycle >= 1 && cycle <= 6) {
				standardItem = cycle;
			}
			if (cycle == 7) {
				standardItem = 12;
			}
			if (cycle >= 8 && cycle <= 10) { // 正好取到两个日期在月份上的差距
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				standardItem = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + 1;
			}
		}
		if (unitTime == 3) {
			if (cycle == 3 || cycle == 6 || cycle == 7) {
				if (cycle == 7) {
					standardItem = 4;
				} else {
					standardItem = cycle / 3;
				}
			}
			if (cycle == 9 || cycle == 10) {

				standardItem = this.getQuarterOfDate(endDate) - this.getQuarterOfDate(beginDate) + 1;
			}
		}
		return standardItem;
	}

	public BigDecimal calcReduceMoneyByDay2(ReceivableMoneyVO vo, PropertyFeeLineVO feeStandLine, Date cDate, Date eDate) {

		// Same month-by-month split as calcReduceMoneyByDay, but it always starts at the
		// receivable's begin date rather than stepping back from cDate.
		short unitTime = -1;
		BigDecimal num = BigDecimal.ONE;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal reduceMoney = BigDecimal.ZERO; // 最终退款金额

		unitTime = feeStandLine.getUnitTime();
		num = feeStandLine.getNumber();
		unitPrice = feeStandLine.getUnitPrice();

		Date beginDate = (java.sql.Date) vo.getBeginDate().clone();
		Date endDate = vo.getEndDate();
		Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
		Date endOfMonth = getMonthEndDate(beginDate);
		while (beginDate.compareTo(eDate) <= 0) {

			int sumDays = this.getIntervalDays(beginDate, endOfMonth) + 1;
			int currentMonthDays = this.getIntervalDays(beginDate, lastDayOfCurrentMonth) + 1;
			int nextMonthDays = 0;
			nextMonthDays = sumDays - currentMonthDays;

			if (eDate.compareTo(beginDate) >= 0 && eDate.compareTo(lastDayOfCurrentMonth) <= 0) {

				currentMonthDays = this.getIntervalDays(beginDate, eDate) + 1;
				nextMonthDays = 0;
			}

			// 当前月使用天数与总天数比
			BigDecimal tempCurrentMonthRate = new BigDecimal(currentMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);

			// 下月使用天数与总天数
			BigDecimal tempNextMonthRate = (BigDecimal.ONE).subtract(tempCurrentMonthRate);

			if (eDate.compareTo(endOfMonth) < 0 && eDate.compareTo(lastDayOfCurrentMonth) > 0) {
				Calendar ctemp = Calendar.getInstance();
				ctemp.setTime(eDate);
				nextMonthDays = ctemp.get(Calendar.DAY_OF_MONTH);
				tempNextMonthRate = new BigDecimal(nextMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
			}

			// 当前月所占租金
			BigDecimal currentReuduceMoney = BigDecimal.ZERO;

			if (unitTime == 1) {
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			} else if (unitTime == 2) {
				currentReuduceMoney = unitPrice.multiply(num).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			} else if (unitTime == 3) {// 3个月支付
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);

			} else if (unitTime == 4) {
				currentReuduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			} else {
				currentReuduceMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
			}
			reduceMoney = reduceMoney.add(currentReuduceMoney);

			// 下月所占租金
			BigDecimal nextReduceMoney = BigDecimal.ZERO;
			if (nextMonthDays > 0) {
				if (unitTime == 1) {
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				} else if (unitTime == 2) {
					nextReduceMoney = unitPrice.multiply(num).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				} else if (unitTime == 3) {// 3个月支付
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);

				} else if (unitTime == 4) {
					nextReduceMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				} else {
					nextReduceMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(10, BigDecimal.ROUND_HALF_UP);
				}

				// On the span that ends at the receivable's end date, the next-month part takes
				// the remainder of the receivable amount.
				if (endOfMonth.compareTo(endDate) == 0) {
					nextReduceMoney = vo.getRecivingMoney().subtract(reduceMoney);
				}
				reduceMoney = reduceMoney.add(nextReduceMoney);
			}

			beginDate = addDay(endOfMonth);
			lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
			endOfMonth = this.getMonthEndDate(beginDate);
		}

		return reduceMoney;
	}
}
