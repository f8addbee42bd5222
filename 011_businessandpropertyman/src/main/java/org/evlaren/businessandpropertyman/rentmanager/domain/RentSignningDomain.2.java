package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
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
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {
	
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RentSignningVO vo = (RentSignningVO) voucherVO;
		{

			if (vo != null) {

				if (vo.getContractType() == null)
					throw new BfpException("合同类型未选择，请核实!");

				String roomNo = "";
				BigDecimal rentArea = BigDecimal.ZERO;

				if (CollectionUtils.isEmpty(vo.getHouseDetail()))
					throw new BizException("房产明细房屋不可以为空!");
				int i = 0;
				Collection coll = vo.getHouseDetail();
				Iterator<HouseDetailVO> it = coll.iterator();

				while (it.hasNext()) {
					HouseDetailVO line = (HouseDetailVO) it.next();
					
					// Lines that are null or have status 3 are skipped here and in every later
					// loop.
					if (line == null || line.getOprStatus() == 3)
						continue;
					if (line.getHouseID() == null)
						throw new BizException("房产明细房屋不可以为空!");

					RoomVO room = (RoomVO) line.getHouseID();

					// Only rent status 2, 6 or 3 may be signed.
					if (room.getRentStatus() != 2 && room.getRentStatus() != 6 && room.getRentStatus() != 3) {
						throw new BfpException(room.getName() + "房屋的租赁状态不为未租或预租，请核实！");
					}
					// Room names are joined with ';', for example "A101;A102".
					if (i == 0)
						roomNo = room.getName();
					else
						roomNo = roomNo + ';' + room.getName();
					// A missing area counts as zero, so 50, none and 30 add up to 80.
					rentArea = rentArea.add(line.getCurrentRentArea() == null ? BigDecimal.ZERO : line.getCurrentRentArea());
					i++;
				}
				// i counts only the lines that were kept. If every line was skipped, the contract
				// has no rooms.
				if (i == 0)
					throw new BizException("房产明细不可以为空!");
				
				vo.setRoomNo(roomNo);
				vo.setSumRentArea(rentArea);
				
				boolean rentSignningMultipleRoom = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.RENTSIGNNINGMULTIPLEROOM,
						vo.getCompany(), vo.getProject());
				// size() counts every detail line, including null ones and lines with status 3.
				if (!rentSignningMultipleRoom && CollectionUtils.isNotEmpty(vo.getHouseDetail()) && vo.getHouseDetail().size() > 1) {
					throw new BfpException("未启用允许同一合同选择多套房屋时，房屋不能多选，请核实！");
				}
				
				Date availableDate = vo.getAvailableDate();
				Date inAvailableDate = vo.getInavailableDate();
				if (availableDate != null && inAvailableDate != null && availableDate.getTime() > inAvailableDate.getTime())
					throw new BfpException("起租日期不能大于结束日期，请核实！");
				String comoid = (vo.getCompany() == null) ? "" : vo.getCompany().getOid();
				String poid = (vo.getProject() == null) ? "" : vo.getProject().getOid();
				
				// Unlike the other settings, this one is read for the company only, with no
				// project.
				boolean roomRentContractEndSignning = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.ROOMRENTCONTRACTENDSIGNNING,
						vo.getCompany(), null);
				
				if(! roomRentContractEndSignning){
					String errRoomStr = "";
					Collection coll1 = vo.getHouseDetail();
					Iterator<HouseDetailVO> it1 = coll1.iterator();
					while (it1.hasNext()) {
						HouseDetailVO line = (HouseDetailVO) it1.next();
						if (line == null || line.getOprStatus() == 3)
							continue;
						RoomVO room = line.getHouseID();
						String roomoid = (room == null) ? "" : room.getOid();
	
						// A room is listed if any contract with status 2 or 3 in the same company
						// and project, containing that room, matches the date condition.
						String sql = "select foid from TRENTSIGNNING where fcompanyoid ='" + sqlLiteral(comoid) + "' and fproject ='" + sqlLiteral(poid) + "' and fstatus in (2,3)"
								+ " and foid in (select fparent from THOUSEDETAIL where fhouseID = '" + sqlLiteral(roomoid) + "' ) "
	
								+ " and (finavailableDate < '" + availableDate + "' or favailableDate > '" + inAvailableDate + "') ";
	
						List list = getBfpDao().findBySQL(sql);
						if (CollectionUtils.isNotEmpty(list)) {
							errRoomStr = errRoomStr + room.getName() + ",";
						}
					}
					// All conflicting rooms are gathered first and reported together, without the
					// trailing comma.
					if (StringUtils.isNotEmpty(errRoomStr)) {
						throw new BfpException("房屋(" + errRoomStr.substring(0, errRoomStr.length() - 1) + ")已签约，请核实！");
					}
				}
				
				//校验租赁意向信息的承租方与合同乙方是否一致
				boolean defaultSaleOppor = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.DEFAULTSALEOPPOR, vo.getCompany(),
						null);
				// The tenant compared is the sale opportunity when DEFAULTSALEOPPOR is on, and
				// party B otherwise. It must match the booking's sale opportunity.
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
					if (!opporunityOid.equals(bookingVoucher.getSaleOpporunity().getOid())) {
						throw new BfpException("房屋(" + vo.getRoomNo() + ")承租方(乙方)与租赁意向信息不一致，请核实!");
					}
				}
				
				if(CollectionUtils.isNotEmpty(vo.getFeeStandLine())){//使用优惠申请时，优惠申请的承租方须与合同乙方一致
					 Collection coll2 = vo.getFeeStandLine();
					 Iterator<FeeStandLineVO> it2 = coll2.iterator();
					 while(it2.hasNext()){
					    FeeStandLineVO line = (FeeStandLineVO)it2.next();
					    if(line == null || line.getOprStatus() == 3)
					    	continue;
					    // The same tenant rule applies to each kept fee line that carries a
					    // discount application.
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
				
				boolean MONEYPRICECHECK = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.MONEYPRICECHECK, vo.getCompany(),
						vo.getProject());
				if(MONEYPRICECHECK){
					short RentContractType =  vo.getContractType().getType(); //合同类型
					BigDecimal unitPrice;
					BigDecimal number;
					// Maps each fee line oid to {reference unit price, reference number}. It is
					// saved in addInfo and reused by the receivable-row check below.
					Map map_unitPriceOrNum = new HashMap();
					Map map_FeeStandLine = new HashMap();
					vo.getHouseDetail().size();
					if(CollectionUtils.isNotEmpty(vo.getFeeStandLine())){
						Collection coll1 = vo.getFeeStandLine();
						StringBuffer errStr = new StringBuffer();
						StringBuffer numerrStr = new StringBuffer();
						Iterator<FeeStandLineVO> it1 = coll1.iterator();
						while(it1.hasNext()){
						   FeeStandLineVO line = (FeeStandLineVO)it1.next();
						   if(line == null || line.getOprStatus() == 3)
						   	continue;
						   if(line.getFeeStandardd() != null){
						   	// Kept so the receivable check can copy the line by oid.
						   	map_FeeStandLine.put(line.getOid(), line);
								MoneyNameVO moneyName = line.getFeeStandardd().getFeeName();
								short InRentExpenseProperty = moneyName.getInExpenseProperty(); // 收费项目属性
								boolean rentMoneyNameValue = (Boolean) RentPropertyConfigUtil.getInstance().getRentMoneyNameValue(
									InRentExpenseProperty, RentContractType, vo.getCompany(), vo.getProject());
								 if(rentMoneyNameValue){
									 unitPrice = line.getUnitPrice() == null ? BigDecimal.ZERO : line.getUnitPrice();
									 BigDecimal money_unitPrice = BigDecimal.ZERO;
									 BigDecimal money_number = BigDecimal.ZERO;
									 RentMoneyDiscountAppVO RentMoneyDiscountApp = line.getRentMoneyDiscountApp();
									 if (RentMoneyDiscountApp != null) {
										 // The last argument picks the value: the result with 1 is
										 // kept as the unit price and the result with 2 as the
										 // number.
										 money_unitPrice = getMoney_unitPrice(vo, RentMoneyDiscountApp, null, 1);
										 money_number = getMoney_unitPrice(vo, RentMoneyDiscountApp, null, 2);
										 Date lastUpdtime = RentMoneyDiscountApp.getApplyDate();//卖点调价信息更新时间晚于优惠申请时间时，取卖点调价信息
										 MoenyPriceLineVO MoenyPriceLine = getMoneyMnt_Money(vo, moneyName, 1); //取卖点调价应用信息  费项
										 // When the price adjustment was updated after the
										 // discount application's apply date, the adjustment's
										 // values replace the discount values.
										 if (MoenyPriceLine != null && MoenyPriceLine.getLastUpdTime() != null && lastUpdtime != null && lastUpdtime.getTime() < MoenyPriceLine.getLastUpdTime().getTime()) {
											 money_unitPrice = getMoney_unitPrice(vo, null, MoenyPriceLine, 1);
											 money_number = getMoney_unitPrice(vo, null, MoenyPriceLine, 2);
										 }
										 map_unitPriceOrNum.put(line.getOid(),new BigDecimal[]{money_unitPrice,money_number});
										 // Only a unit price below the reference is reported. For
										 // example, 9.5 against 10 fails, while 10 or 12 passes.
										 if (unitPrice.compareTo(money_unitPrice) < 0) {
											 errStr.append("【" + line.getFeeStandardd().getName() + "】,");
										 }
										 number = line.getNumber();
										 number.compareTo(money_number);
									 } else {
										 MoenyPriceLineVO MoenyPriceLine = getMoneyMnt_Money(vo, moneyName, 1); //取卖点调价应用信息  费项
										 if (MoenyPriceLine != null) {
											 money_unitPrice = getMoney_unitPrice(vo, null, MoenyPriceLine, 1);
											 money_number = getMoney_unitPrice(vo, null, MoenyPriceLine, 2);
											 
											 map_unitPriceOrNum.put(line.getOid(),new BigDecimal[]{money_unitPrice,money_number});
											 
											 if (unitPrice.compareTo(money_unitPrice) < 0) {
												 errStr.append("【" + line.getFeeStandardd().getName() + "】,");
											 }
											 number = line.getNumber();
											 // Without a discount application, the number must
											 // equal the reference exactly. 2 against 3 fails in
											 // either direction.
											 if(number.compareTo(money_number) !=0 )
												 numerrStr.append("【" + line.getFeeStandardd().getName() + "】,");
										 }
									 }
								 }
						   }
						}
						 
						vo.setAddInfo("map_unitPriceOrNum", map_unitPriceOrNum); //收费标准明细oid为key值
						 
						// When both kinds of error exist, one message lists them joined by
						// "</br>". The substring drops the trailing comma.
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
					// The value is a list of LinkedHashMap rows, one per receivable period.
					if(vo.getAddInfo().get("receiveMoneyLineMap") != null){ //费用测算时，检查单价与收费标准明细检查是否一致 ，如果不一至，则提示
						RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(vo.getCompany(), vo.getProject());
						List c = (List) vo.getAddInfo().get("receiveMoneyLineMap");
						StringBuffer errStr = new StringBuffer();
						StringBuffer numerrStr = new StringBuffer();
						StringBuffer moneyerrStr = new StringBuffer();
						Iterator it1 = c.iterator();
						while(it1.hasNext()){
							LinkedHashMap<String,Object> temp = (LinkedHashMap<String, Object>) it1.next();
							if(temp == null||temp.isEmpty())
								continue;
							// beginDate, endDate and feeStandard must be present in every
							// non-empty row. Only fee line oid, inexP, funitPrice, fnum and
							// shouldPayment may be missing.
							String beginDate = temp.get("beginDate").toString();
							String endDate = temp.get("endDate").toString();
							String feeStandLineOid = temp.get("feeStandLineOid") == null?null:temp.get("feeStandLineOid").toString();
							String feeStandard = temp.get("feeStandard").toString();
							// A missing inexP is treated as 0 when the charge-item setting is
							// looked up.
							short InRentExpenseProperty =  (short)((temp.get("inexP") == null) ? 0 :Short.valueOf(temp.get("inexP").toString().trim())); // 收费项目属性
							boolean rentMoneyNameValue = (Boolean) RentPropertyConfigUtil.getInstance().getRentMoneyNameValue(
									InRentExpenseProperty, RentContractType, vo.getCompany(), vo.getProject());
							 if(rentMoneyNameValue){
								 unitPrice = (temp.get("funitPrice") == null) ?BigDecimal.ZERO:new BigDecimal(temp.get("funitPrice").toString()); //单价
								 BigDecimal money_unitPrice = BigDecimal.ZERO;
								 BigDecimal money_number = BigDecimal.ZERO;
								 // Rows whose fee line got no reference values in the first pass
								 // are skipped, so the receivable check covers only lines already
								 // checked there.
								 if(map_unitPriceOrNum == null || map_unitPriceOrNum.isEmpty() || map_unitPriceOrNum.get(feeStandLineOid) == null)
									 continue;
								 	BigDecimal[] obj = (BigDecimal[]) map_unitPriceOrNum.get(feeStandLineOid);
									 money_unitPrice = obj[0];
									 money_number = obj[1];
									 if (unitPrice.compareTo(money_unitPrice) < 0) {
										 errStr.append("【" + feeStandard + "/"+beginDate+"】,");
									 }
									 number = (temp.get("fnum") == null ) ?BigDecimal.ZERO:new BigDecimal(temp.get("fnum").toString());
									 if(number.compareTo(money_number) !=0 )
										 numerrStr.append("【" + feeStandard + "/"+beginDate+"】,");
									 BigDecimal rmoney = (temp.get("shouldPayment") == null)?BigDecimal.ZERO:new BigDecimal(temp.get("shouldPayment").toString()); //应收金额
									 ReceivableMoneyVO newVO = null;
									 try {
										 newVO = new ReceivableMoneyVO();
										 // Dates must be in yyyy-MM-dd form. If parsing fails, the
										 // dates stay unset and the recalculation below is
										 // skipped.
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
									 FeeStandLineVO pLine =(FeeStandLineVO) map_FeeStandLine.get(feeStandLineOid);
									 FeeStandLineVO tempLine = null;
									 try {
										// The clone lets the unit price be set to the reference
										// price for the recalculation without changing the
										// contract's own fee line. The line is always found here,
										// because the reference map only gets keys from lines that
										// were put into map_FeeStandLine.
										tempLine = (FeeStandLineVO) pLine.clone();
									 } catch (CloneNotSupportedException e) {
										 e.printStackTrace();
									 }
									 if(newVO!= null && tempLine != null && newVO.getBeginDate()!= null && newVO.getEndDate() !=null){
										 tempLine.setUnitPrice(money_unitPrice);
										 setRecMoney(tempLine,newVO,config,newVO.getBeginDate(),newVO.getEndDate());
									 }
									 // The row's receivable is reported when it is lower than the
									 // amount recalculated at the reference price for the same
									 // begin and end dates.
									 if(newVO != null && rmoney.compareTo(newVO.getRecivingMoney()) < 0){
										 moneyerrStr.append("【" + feeStandard + "/"+beginDate+"】,");
									 }
							 }
						}
						// Errors are reported in a fixed order: unit price, then number, then
						// receivable amount. Each message appends the ones after it.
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
		// The parent save step runs only after every check above has passed. Any thrown exception
		// stops the save.
		super.beforeSave(voucherVO);
	}

	/**
	 * Doubles every single quote so the value stays inside the quoted SQL literal. A null value
	 * becomes the text "null".
	 */
	private static String sqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
}
