/*
 * Validates, applies and reverses room price adjustment vouchers, and builds new voucher lines
 * from a room's current prices. Before a save, every line is checked against the voucher's
 * project, any submitted area adjustments, the unit price × area totals and the room's current
 * area. All failures are gathered into one exception. Executing a voucher writes each line's
 * "after" totals and unit prices onto the room, stamps the room with the voucher oid, releases
 * related room locks, adds a market price voucher, records value history and updates interested
 * customers. Un-writing an executed voucher restores the "before" values, but only on rooms that
 * still carry this voucher's oid.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomLockLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketLineVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketVO;
import org.evlaren.salemangement.resourcemanage.domain.RoomValueHistoryDomain;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Domain logic for room price vouchers. Room prices and room lock rows are written field by field
 * through the DAO instead of saving whole room objects.
 */
public class RoomPriceManagerDomain extends PHdVoucherDomain implements
		IRoomPriceManagerDomain {
	/**
	 * Runs before the voucher is saved. Messages are appended to errLog for every failing line and
	 * thrown together at the end, so the user sees all problems at once rather than only the
	 * first.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		RoomPriceManagerVO vo = (RoomPriceManagerVO) voucherVO;
		Collection<RoomPriceManagerLineVO> lineVOs = vo.getRoomPriceManagerLine();
		String errLog = "";
		// 总价与单价x面积之间允许的容差值
		double maxDiff = 2;
		// A non-empty system parameter replaces the default tolerance of 2. It is parsed with
		// BigDecimal, so a non-numeric value throws NumberFormatException.
		String roomPriceMaxDiff = SystemParametersUtil.getInstance().getValue("roomPriceMaxDiff");
		if (StringUtils.isNotEmpty(roomPriceMaxDiff)) {
			maxDiff = (new BigDecimal(roomPriceMaxDiff)).doubleValue();
		}
		if (lineVOs != null && !lineVOs.isEmpty()) {
			for (RoomPriceManagerLineVO lineVO : lineVOs) {
				// Lines with no room are skipped by every check below.
				if (lineVO.getRoom() != null) {
					if (!vo.getProject().getOid().equals(lineVO.getRoom().getProject().getOid())) {
						ProjectVO p = (ProjectVO)vo.getProject();
						errLog += "房屋【" + lineVO.getRoom().getName() + "】非【" + p.getName()
								  + "】项目房屋,请核实!<br>";
					}
					// Looks for area adjustment lines on this room whose parent has status 2,
					// leaving out the voucher this price voucher was created from (srcVoucherOid).
					// Any hit blocks pricing the room. Both oids pass through quoteLiteral, so a
					// quote inside an oid cannot end the SQL literal early.
					List lists = getBfpDao()
							.findBySQL(
									"select al.foid oid from TAdjustRoomAreaLine al "
											+ "LEFT JOIN TADJUSTROOMAREA ap on ap.foid=al.fparent where ap.fstatus=2 "
											+ "and al.froom='"
											+ quoteLiteral(lineVO.getRoom().getOid())
											+ "' and ap.foid<>'"
											+ quoteLiteral(vo.getSrcVoucherOid()) + "'", true);
					if (lists.size() > 0) {
						errLog += "房屋【"
								+ lineVO.getRoom()
								+ "】存在提交状态的面积调整单,不可进行定价,请核实!<br>";
					}
					// The floor total may not exceed sale total plus side agreement total.
					// Example: floor 1,000,000 with sale 950,000 and side 30,000 gives 980,000,
					// which is below the floor, so this line is reported.
					if (lineVO.getAfterFloorAmount().compareTo(
							lineVO.getAfterSideAmount().add(
									lineVO.getAfterSaleAmount())) > 0) {
						errLog += "房屋【" + lineVO.getRoom() + "】的底价总价("
								+ lineVO.getAfterFloorAmount()
								+ ")应小于等于销售总价("
								+ lineVO.getAfterSaleAmount()
								+ ")+补充协议总价("
								+ lineVO.getAfterSideAmount() + ")的和("
								+ lineVO.getAfterSaleAmount().add(lineVO.getAfterSideAmount())
								+ "),请核实!<br>";
					}
					// With zero sale area the unit fields hold the totals themselves, so each
					// total must equal its unit value exactly. compareTo ignores scale, so 100.0
					// and 100.00 count as equal.
					if (lineVO.getAfterSaleArea().compareTo(BigDecimal.ZERO) == 0) {
						if (lineVO.getAfterFloorAmount().compareTo(lineVO.getAfterFloorPrice()) != 0) {
							errLog += "房屋【" + lineVO.getRoom() + "】的销售面积为0则底价总价("
									+ lineVO.getAfterFloorAmount() + ")应等于底价单价("
									+ lineVO.getAfterFloorPrice() + "),请核实!<br>";
						}
						if (lineVO.getAfterSaleAmount().compareTo(lineVO.getAfterSalePrice()) != 0) {
							errLog += "房屋【" + lineVO.getRoom() + "】的销售面积为0则销售总价("
									+ lineVO.getAfterSaleAmount() + ")应等于销售单价("
									+ lineVO.getAfterSalePrice() + "),请核实!<br>";
						}
						if (lineVO.getAfterRecordAmount().compareTo(lineVO.getAfterRecordPrice()) != 0) {
							errLog += "房屋【" + lineVO.getRoom() + "】的销售面积为0则备案总价("
									+ lineVO.getAfterRecordAmount() + ")应等于备案单价("
									+ lineVO.getAfterRecordPrice() + "),请核实!<br>";
						}
						if (lineVO.getAfterSideAmount().compareTo(lineVO.getAfterSidePrice()) != 0) {
							errLog += "房屋【" + lineVO.getRoom() + "】的销售面积为0则充协议总价("
									+ lineVO.getAfterSideAmount() + ")应等于补充协议单价("
									+ lineVO.getAfterSidePrice() + "),请核实!<br>";
						}
					}
					else {
						// The expected total is unit price × sale area rounded to 2 decimals
						// HALF_UP, and it may differ from the entered total by at most maxDiff.
						// Example: 12345.67 × 89.5 = 1104937.465, which rounds to 1104937.47. An
						// entered 1104938 differs by 0.53 and passes. The message shows the
						// unrounded product.
						BigDecimal afterFloorAmount = NumberUtils.mul(lineVO.getAfterFloorPrice(), 
								lineVO.getAfterSaleArea()).setScale(2, RoundingMode.HALF_UP);
						if (lineVO.getAfterFloorAmount().subtract(afterFloorAmount)
								.abs().doubleValue() > maxDiff) {
							errLog += "房屋【" + lineVO.getRoom() + "】的底价总价("
									+ lineVO.getAfterFloorAmount() + ")不等于底价单价x销售面积("
									+ lineVO.getAfterFloorPrice().multiply(lineVO.getAfterSaleArea()) + "),请核实!<br>";
						}
						BigDecimal afterSaleAmount = NumberUtils.mul(lineVO.getAfterSalePrice(), 
								lineVO.getAfterSaleArea()).setScale(2, RoundingMode.HALF_UP);
						if (lineVO.getAfterSaleAmount().subtract(afterSaleAmount)
								.abs().doubleValue() > maxDiff) {
							errLog += "房屋【" + lineVO.getRoom() + "】的销售总价("
									+ lineVO.getAfterSaleAmount() + ")不等于销售单价x销售面积("
									+ lineVO.getAfterSalePrice().multiply(lineVO.getAfterSaleArea()) + "),请核实!<br>";
						}
						BigDecimal afterRecordAmount = NumberUtils.mul(lineVO.getAfterRecordPrice(), 
								lineVO.getAfterSaleArea()).setScale(2, RoundingMode.HALF_UP);
						if (lineVO.getAfterRecordAmount().subtract(afterRecordAmount)
								.abs().doubleValue() > maxDiff) {
							errLog += "房屋【" + lineVO.getRoom() + "】的备案总价("
									+ lineVO.getAfterRecordAmount() + ")不等于备案单价x销售面积("
									+ lineVO.getAfterRecordPrice().multiply(lineVO.getAfterSaleArea()) + "),请核实!<br>";
						}
						BigDecimal afterSideAmount = NumberUtils.mul(lineVO.getAfterSidePrice(), 
								lineVO.getAfterSaleArea()).setScale(2, RoundingMode.HALF_UP);
						if (lineVO.getAfterSideAmount().subtract(afterSideAmount)
								.abs().doubleValue() > maxDiff) {
							errLog += "房屋【" + lineVO.getRoom() + "】的补充协议总价("
									+ lineVO.getAfterSideAmount() + ")不等于补充协议单价x销售面积("
									+ lineVO.getAfterSidePrice().multiply(lineVO.getAfterSaleArea()) + "),请核实!<br>";
						}
					}
					// Any price type other than 2 is compared with the build area, and type 2 with
					// the inner area. The imported sale area must match the room exactly, with no
					// tolerance.
					if (lineVO.getPriceType() != 2) {  // 非套内则判断建筑面积和销售面积是否相等
						if (lineVO.getRoom().getBuildArea().compareTo(lineVO
									.getAfterSaleArea()) != 0) {
							errLog += "房屋【" + lineVO.getRoom() + "】"
									+ "建筑面积:"
									+ lineVO.getRoom().getBuildArea()
									+ "和导入的面积:" + lineVO.getAfterSaleArea()
									+ "不相等, 请核实!<br>";
						}
						
					}
					if (lineVO.getPriceType() == 2) {
						if (lineVO.getRoom().getInnerArea().compareTo(lineVO
									.getAfterSaleArea()) != 0) {
							errLog += "房屋【" + lineVO.getRoom() + "】"
									+ "套内面积:"
									+ lineVO.getRoom().getInnerArea()
									+ "和导入的面积:" + lineVO.getAfterSaleArea()
									+ "不相等, 请核实!<br>";
						}
					}
					// When the voucher does not include sold rooms, a room with status 5 or higher
					// is rejected.
					if (!vo.isSaleRoomAdjust() && lineVO.getRoom().getRoomStatus() >= 5) {
						errLog += "已售房间不参与调价但"
								+ lineVO.getRoom().getName() + "房屋的销售状态为"
								+ RoomStatusCon.getName(lineVO.getRoom()
										.getRoomStatus()) + ", 请核实!<br>";
					}
				}
			}
		}
		// The collected messages are joined with <br>, so they display as separate lines in the
		// one exception.
		if (!StringUtils.isEmpty(errLog) ) {
			throw new BfpException(errLog);
		}
	}

	/**
	 * When the project's sale parameters do not enable a separate price execution step, the
	 * voucher is applied as soon as it is written. Executor and execute date are set on the
	 * voucher object here. The call passes false so executeValidate does not write those two
	 * fields again through the DAO.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		RoomPriceManagerVO vo = (RoomPriceManagerVO) valueObject;
		ProjectSaleParameterVO projectParams = SaleManagementUtils
				.getParameterSetting(null, vo.getProject().getOid());
		if (!projectParams.isEnablePriceExecute()) {
			vo.setExecutor(getUser().getStaff());
			vo.setExecuteDate(new Timestamp(new java.util.Date().getTime()));
			executeValidate(vo, false);
		}
	}
	/**
	 * 房屋实体属性配置
	 */
	static final String[] roomBuildKeys = { "buildPrice", "buildLowPrice", "buildRecordPrice",
		"buildSidePrice" };
	/**
	 * Unit price column names in the order sale, floor, record, side, which matches the
	 * four-element value arrays built from each line. roomBuildKeys above uses the same order for
	 * build-area unit prices.
	 */
	static final String[] roomInnerKeys = { "innerPrice", "innerLowPrice", "innerRecordPrice",
	        "innerSidePrice" };
	/**
	 * The first column receives the voucher oid that owns the room's current prices, followed by
	 * sale, floor, record and side totals. unWriteValidate relies on that first column to decide
	 * whether a room may be restored.
	 */
	static final String[] roomAmountKeys = { "priceTableOid", "amount", "roomLowPrice", "roomRecordAmount",
		"roomSideAmount" };

	/**
	 * Works from the stored copy of the voucher, not the passed-in object, and does nothing unless
	 * that copy has an execute date, meaning it was applied to rooms.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		RoomPriceManagerVO vo = (RoomPriceManagerVO) getBfpDao().findOriginalValueObject(valueObject);
		if(vo != null && vo.getExecuteDate() != null){
			Collection<RoomPriceManagerLineVO> lineVOs = vo.getRoomPriceManagerLine();
			// 反写房屋
			if (lineVOs != null && !lineVOs.isEmpty()) {
				for (RoomPriceManagerLineVO line : lineVOs) {
					RoomVO room = line.getRoom();
					// 房屋当前的价格调整单id与当前单据oid相同时才恢复调价前的价格
					if (vo.getOid().equals(room.getPriceTableOid())) {
						// Puts back the price table oid the room held when the line was generated,
						// together with the before totals.
						getBfpDao().updatePropertiesByPrimaryKey(
								new RoomVO().getMClassValueObjectCode(),
								roomAmountKeys,
								new Object[] {
										line.getPriceOid(), 
										line.getBeforeSaleAmount(), 
										line.getBeforeFloorAmount(),
										line.getBeforeRecordAmount(), 
										line.getBeforeSideAmount()
										}, line.getRoom().getOid());
						Object[] beforePriceValues = new Object[] {
								line.getBeforeSalePrice(), 
								line.getBeforeFloorPrice(),
								line.getBeforeRecordPrice(), 
								line.getBeforeSidePrice() };
						// Types 1 and 3 store the unit prices on the build fields. Inner unit
						// prices are derived as total ÷ inner area at 2 decimals, for example
						// 1,200,000 ÷ 80 = 15000.00. The derivation is skipped when the inner area
						// is null or zero, so the division never sees zero.
						if (line.getPriceType() == 1 || line.getPriceType() == 3) {
							getBfpDao().updatePropertiesByPrimaryKey(
									new RoomVO().getMClassValueObjectCode(),
									roomBuildKeys, beforePriceValues, room.getOid());
							if (room.getInnerArea() != null && room.getInnerArea().compareTo(BigDecimal.ZERO) != 0) {
								getBfpDao().updatePropertiesByPrimaryKey(
										new RoomVO().getMClassValueObjectCode(),
										roomInnerKeys, new Object[] {
												NumberUtils.div(line.getBeforeSaleAmount(),
														room.getInnerArea(), 2),
												NumberUtils.div(line.getBeforeFloorAmount(),
														room.getInnerArea(), 2),
												NumberUtils.div(line.getBeforeRecordAmount(),
														room.getInnerArea(), 2),
												NumberUtils.div(line.getBeforeSideAmount(),
														room.getInnerArea(), 2) }, room.getOid());
							}
						} else if (line.getPriceType() == 2) {
							// Type 2 mirrors the branch above, with inner unit prices stored
							// directly and build prices derived from the build area.
							getBfpDao().updatePropertiesByPrimaryKey(
									new RoomVO().getMClassValueObjectCode(),
									roomInnerKeys, beforePriceValues, room.getOid());
							if (room.getBuildArea() != null && room.getBuildArea().compareTo(BigDecimal.ZERO) != 0){
								getBfpDao().updatePropertiesByPrimaryKey(
										new RoomVO().getMClassValueObjectCode(),
										roomBuildKeys, new Object[] {
												NumberUtils.div(line.getBeforeSaleAmount(),
														room.getBuildArea(), 2),
												NumberUtils.div(line.getBeforeFloorAmount(),
														room.getBuildArea(), 2),
												NumberUtils.div(line.getBeforeRecordAmount(),
														room.getBuildArea(), 2),
												NumberUtils.div(line.getBeforeSideAmount(),
														room.getBuildArea(), 2) }, room.getOid());
							}
						}
						// With zero before-area, both unit price sets are overwritten with the
						// totals, replacing whatever the branch above wrote. The lock rows that
						// this voucher released (status 7) on this room are then set back to
						// status 3.
						if (line.getBeforeSaleArea().compareTo(BigDecimal.ZERO) == 0) {
							getBfpDao().updatePropertiesByPrimaryKey(
									new RoomVO().getMClassValueObjectCode(),
									roomBuildKeys, new Object[] {
											line.getBeforeSaleAmount(), 
											line.getBeforeFloorAmount(), 
											line.getBeforeRecordAmount(),
											line.getBeforeSideAmount() }, room.getOid());
							getBfpDao().updatePropertiesByPrimaryKey(
									new RoomVO().getMClassValueObjectCode(),
									roomInnerKeys, new Object[] {
											line.getBeforeSaleAmount(), 
											line.getBeforeFloorAmount(),
											line.getBeforeRecordAmount(), 
											line.getBeforeSideAmount() }, room.getOid());
						}
						// 恢复被该调价单解除的房屋锁定
							getBfpDao().updatePropertiesByProperties(
									new RoomLockLineVO().getMClassValueObjectCode(),
									new String[]{"status"},
									new String[] { "status", "unLockVoucherOid", "parent.oid" },
									new Object[] { (short) 3 }, 
									new Object[] { (short) 7,
												   vo.getOid(), // 反审核价格单id
												   room.getOid() 
												 }, 
									new short[] { 1, 1, 1 });
					}
				}
			}
			// Value history is written once for the whole voucher after all rooms have been
			// restored.
			RoomValueHistoryDomain domain = 
				(RoomValueHistoryDomain)getDomain("roomValueHistory");
			domain.roomValueChangeWrite(vo);
		}
	}
	/**
	 * These constants hold the names of the public methods below as plain strings.
	 */
	public static final String EXECUTEVALIDATE = "executeValidate";
	public static final String FINDROOMPRICEMANAGEMENTBYROOM = "findRoomPriceManagementByRoom";
	public static final String GENERATEROOMPRICEMANAGERLINEBYROOM = "generateRoomPriceManagerLineByRoom";
	/**
	 * Applies the voucher's after values to the rooms. The voucher's messages are marked read
	 * first. Executor and execute date are written through the DAO only when execute is true. Any
	 * area mismatch is raised only after all rooms have been processed, and before the market
	 * voucher, history and customer steps run.
	 */
	public void executeValidate(RoomPriceManagerVO vo, Boolean execute) throws BfpException {
		MessageDomain msg = (MessageDomain)getDomain("Message");
		msg.setMessageReadStatus(vo.getOid(), true);
		if(execute){
			// 更新定价人和定价时间
			getBfpDao().updatePropertiesByPrimaryKey(
					new RoomPriceManagerVO().getMClassValueObjectCode(),
					new String[]{"executor","executeDate"},
					new Object[]{getUser().getStaff(),new Timestamp(new java.util.Date().getTime())},
					vo.getOid());
		}
		// Collects every room that is processed, for the customer quote update at the end.
		List rooms = new ArrayList();
		Collection<RoomPriceManagerLineVO> lineVOs = vo.getRoomPriceManagerLine();
		String errLog = "";
		// 更新房屋价格
		if (lineVOs != null && !lineVOs.isEmpty()) {
			for (RoomPriceManagerLineVO line : lineVOs) {
				// 判断是否是删除行,删除行不处理
				if (line.getOprStatus() == 3) {
					continue;
				}
				RoomVO room = line.getRoom();
				rooms.add(room);
				// The room's price type is written first, so the room follows the basis (build or
				// inner) the line was priced on.
				getBfpDao().updatePropertiesByPrimaryKey(
						new RoomVO().getMClassValueObjectCode(), 
						new String[]{"priceType"},
						new Object[]{line.getPriceType()}, room.getOid());
				// Stamps the room with this voucher's oid. unWriteValidate later compares against
				// this value before restoring anything.
				getBfpDao().updatePropertiesByPrimaryKey(
						new RoomVO().getMClassValueObjectCode(), roomAmountKeys,
						new Object[] { 
								vo.getOid(), 
								line.getAfterSaleAmount(),
								line.getAfterFloorAmount(),
								line.getAfterRecordAmount(), 
								line.getAfterSideAmount() }, room.getOid());
				Object[] afterPriceValues = new Object[] {
						line.getAfterSalePrice(), line.getAfterFloorPrice(),
						line.getAfterRecordPrice(), line.getAfterSidePrice() };
				// 更新房屋上的售价、底价、备案价、套内/建筑单价
				if (line.getPriceType() == 1 || line.getPriceType() == 3) {
					// Types 1 and 3 write the line's unit prices to the build fields. Inner prices
					// are derived as total ÷ inner area at 2 decimals, and only when the inner
					// area is non-zero.
					getBfpDao().updatePropertiesByPrimaryKey(
							new RoomVO().getMClassValueObjectCode(), roomBuildKeys,
							afterPriceValues, room.getOid());
					if (room.getInnerArea() != null && room.getInnerArea().compareTo(BigDecimal.ZERO) != 0) {
						getBfpDao().updatePropertiesByPrimaryKey(
								new RoomVO().getMClassValueObjectCode(), roomInnerKeys,
								new Object[] {
										NumberUtils.div(line.getAfterSaleAmount(),
												room.getInnerArea(), 2),
										NumberUtils.div(line.getAfterFloorAmount(),
												room.getInnerArea(), 2),
										NumberUtils.div(line.getAfterRecordAmount(),
												room.getInnerArea(), 2),
										NumberUtils.div(line.getAfterSideAmount(),
												room.getInnerArea(), 2) }, room.getOid());
					}
					// The mismatch is only recorded here, after the writes, and the exception
					// comes after the loop.
					if (room.getBuildArea().compareTo(line.getAfterSaleArea()) != 0) {
						errLog += "房屋【"
								+ room.getName()
								+ "】现建筑面积:"
								+ room.getBuildArea()
								+ "与定价时面积:" + line.getAfterSaleArea()
								+ "不等,请重新定价!";
					}
				}
				else if(line.getPriceType() == 2){
					// Type 2 writes the line's unit prices to the inner fields and derives build
					// prices from the build area when that area is non-zero.
					getBfpDao().updatePropertiesByPrimaryKey(
							new RoomVO().getMClassValueObjectCode(), roomInnerKeys,
							afterPriceValues, room.getOid());
					if (room.getBuildArea() != null && room.getBuildArea().compareTo(BigDecimal.ZERO) != 0) {
						getBfpDao().updatePropertiesByPrimaryKey(
								new RoomVO().getMClassValueObjectCode(), roomBuildKeys,
								new Object[] {
										NumberUtils.div(line.getAfterSaleAmount(),
												room.getBuildArea(), 2),
										NumberUtils.div(line.getAfterFloorAmount(),
												room.getBuildArea(), 2),
										NumberUtils.div(line.getAfterRecordAmount(),
												room.getBuildArea(), 2),
										NumberUtils.div(line.getAfterSideAmount(),
												room.getBuildArea(), 2) }, room.getOid());
					}
					if (room.getInnerArea().compareTo(line.getAfterSaleArea()) != 0) {
						errLog += "房屋【"
								+ room.getName()
								+ "】现套内面积:"
								+ room.getInnerArea()
								+ "与定价时面积:" + line.getAfterSaleArea()
								+ "不等,请重新定价!";
					}
				}
				// 销售面积为0时单价直接取总价
				if (line.getAfterSaleArea().compareTo(BigDecimal.ZERO) == 0) {
					// Runs after the branch above and overwrites both unit price sets with the
					// totals. The three updates below release this room's status 3 locks of lock
					// types 2, 3 and 4, marking them 7 with this voucher's oid. For type 4, the
					// lock start time is compared with the voucher's creation time using operator
					// code 3 instead of 1.
					getBfpDao().updatePropertiesByPrimaryKey(
							new RoomVO().getMClassValueObjectCode(), roomBuildKeys,
							new BigDecimal[] { line.getAfterSaleAmount(),
									line.getAfterFloorAmount(),
									line.getAfterRecordAmount(),
									line.getAfterSideAmount() }, room.getOid());
					getBfpDao().updatePropertiesByPrimaryKey(
							new RoomVO().getMClassValueObjectCode(), roomInnerKeys,
							new BigDecimal[] { line.getAfterSaleAmount(),
									line.getAfterFloorAmount(),
									line.getAfterRecordAmount(),
									line.getAfterSideAmount() }, room.getOid());
				}
				// 释放房屋锁定在该调价单上的锁定意向
				getBfpDao().updatePropertiesByProperties(
						new RoomLockLineVO().getMClassValueObjectCode(),
						new String[]{"status","unLockVoucherOid"},
						new String[] { "status", "lockType", "parent.oid" },
						new Object[] { (short) 7,
								vo.getOid() }, 
						new Object[] { (short) 3,
								(short) 2, room.getOid() }, 
						new short[] { 1, 1, 1 });
				
				// 释放房屋锁定在该调价单上的锁定意向
				getBfpDao().updatePropertiesByProperties(
						new RoomLockLineVO().getMClassValueObjectCode(),
						new String[]{"status","unLockVoucherOid"},
						new String[] { "status", "lockType", "parent.oid" },
						new Object[] { (short) 7,
								vo.getOid() }, 
						new Object[] { (short) 3,
								(short) 3, room.getOid() }, 
						new short[] { 1, 1, 1 });
				
				// 释放房屋锁定在该调价单上的锁定意向
				getBfpDao().updatePropertiesByProperties(
						new RoomLockLineVO().getMClassValueObjectCode(),
						new String[]{"status","unLockVoucherOid"},
						new String[] { "status", "lockType","lockStartTime", "parent.oid" },
						new Object[] { (short) 7,
								vo.getOid() }, 
						new Object[] { (short) 3,
								(short) 4, vo.getCreateTime(), room.getOid() }, 
						new short[] { 1, 1, 3, 1 });
			}
		}
		// Each message ends with "请重新定价!" and no separator, so several messages run together in
		// one string.
		if (!StringUtils.isEmpty(errLog)) {
			throw new BfpException(errLog);
		}
		
		// 自动生成竞品信息单
		generateCompetitionMarket(vo);
		
		// 写入价格调整履历
		RoomValueHistoryDomain domain = 
			(RoomValueHistoryDomain)getDomain("roomValueHistory");
		domain.roomValueChangeWrite(vo);
		
		//更新意向客户报价
		RIMCustomerDomain rimCustomerDomain = 
			(RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.handleRoomChange(vo, rooms);
	}

	/**
	 * 生成竞品信息单
	 * @throws BfpException
	 */
	private void generateCompetitionMarket(RoomPriceManagerVO vo) throws BfpException {
		// The header is inserted before its lines, because each line refers to it as parent. It
		// starts with status 3 and operation status 1, has no complete product, and takes its
		// department from the current user's staff when there is one.
		CompleteProductMarketVO subVO = new CompleteProductMarketVO();
		subVO.setOid(ObjectIdGenerator.generateId(getConnection()));
		subVO.setOprStatus((short) 1);
		subVO.setStatus((short) 3);
		subVO.setCompany(vo.getCompany());
		subVO.setProject(vo.getProject());
		subVO.setGestor(vo.getGestor());
		subVO.setCreator(vo.getCreator());
		subVO.setHandler(vo.getHandler());
		setSystemProperty(subVO);
		subVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		subVO.setMarketDate(new java.sql.Date(System.currentTimeMillis()));
		subVO.setCompleteProduct(null);
		subVO.setDepartment(
				getUser().getStaff() != null ? getUser().getStaff().getDepartment() : null);
		ProjectVO project = (ProjectVO)vo.getProject();
		subVO.setRemark(vo.getName() + "自动生成" + project.getSimpleName() + "项目的" + "业态价格信息单");
		getBfpDao().insert(subVO);
		
		// One condition map is reused across all property types, and the loop mutates it for each
		// one. Company and project stay fixed throughout.
		Map<String, String> conds = CollectionUtils.<String, String>map()
				.put("company", vo.getCompany().getOid())
				.put("project", vo.getProject().getOid())
				.get();
		// 填充子表, 按照业态填充
		ProjectSaleParameterVO projectParams = SaleManagementUtils
			.getParameterSetting(null, vo.getProject().getOid());
		// Without configured project formats, the header stays inserted with no lines.
		if (projectParams == null || projectParams.getProjectFormats() == null
				|| projectParams.getProjectFormats().isEmpty()) return;
		List lines = new ArrayList();
		Collection<PropertyTypeVO> propertyTypes = projectParams.getProjectFormats();
		int index = 1;
		for (PropertyTypeVO propertyType : propertyTypes) {
			CompleteProductMarketLineVO lineVO = new CompleteProductMarketLineVO();
			lineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			lineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
			lineVO.setOprStatus((short) 1);
			lineVO.setParent(subVO);
			lineVO.setIndex(index);
			lineVO.setPropertyType(propertyType);
			
			// 最低单价
			conds.remove("roomStatus");
			// The removal above clears the roomStatus left by the previous type, so minimum,
			// maximum and average cover rooms of every status. The put then replaces the previous
			// type's oid.
			conds.put("propertyType", propertyType.getOid());
			BigDecimal minPrice = queryRoomValue("MIN(FBUILDPRICE)", conds);
			lineVO.setLowerPrice(minPrice);
			// 最高单价
			BigDecimal maxPrice = queryRoomValue("Max(FBUILDPRICE)", conds);
			lineVO.setHighPrice(maxPrice);
			// 平均单价
			BigDecimal totalAmount = queryRoomValue("SUM(FAMOUNT)", conds);
			BigDecimal totalArea = queryRoomValue("SUM(FBUILDAREA)", conds);
			// Average price is the sum of amounts ÷ the sum of build area, or zero when there is
			// no area. Example: 3,000,000 over 200 gives 15000.00.
			BigDecimal averagePrice = totalArea.compareTo(BigDecimal.ZERO) == 0  ? BigDecimal.ZERO : 
				NumberUtils.div(totalAmount,totalArea,2);
			lineVO.setAneragePrice(averagePrice);
			// 去化率
			conds.put("roomStatus", "6,7,8");
			// Sell-through rate is the build area with status 6, 7 or 8, times 100, divided by the
			// build area with status 2, 3, 5, 6, 7 or 8, at 2 decimals. Example: 300 of 1200 gives
			// 25.00.
			BigDecimal DividendTotalArea = queryRoomValue("SUM(FBUILDAREA)", conds);
			conds.put("roomStatus", "2,3,5,6,7,8");
			BigDecimal divisorTotalArea = queryRoomValue("SUM(FBUILDAREA)", conds);
			BigDecimal salesRate = 
				NumberUtils.div(DividendTotalArea.multiply(new BigDecimal(100)), divisorTotalArea, 2); 
			lineVO.setSalesRate(salesRate);
			lines.add(lineVO);
			index ++;
		}
		// All lines are inserted together after the loop, with indexes starting at 1.
		getBfpDao().insert(lines);
	}
	
	/**
	 * 查询房屋汇总数据
	 * @param fields 查询字段
	 * @param conds 查询条件
	 * @throws BfpException
	 */
	private BigDecimal queryRoomValue(String fields, Map<String, String> conds) throws BfpException {
		// Each filter is added only when its key has a non-empty value. The roomStatus value is a
		// comma list turned into an IN list by commaStrToSqlInValue. The fields argument is placed
		// into the select clause as given.
		String companyCond = StringUtils.isEmpty(conds.get("company")) ? "" :
			(" and room.fCompanyOid = '" + quoteLiteral(conds.get("company")) + "'");
		String projectCond = StringUtils.isEmpty(conds.get("project")) ? "" :
			(" and room.FPROJECT = '" + quoteLiteral(conds.get("project")) + "'");
		String propertyCond = StringUtils.isEmpty(conds.get("propertyType")) ? "" :
			(" and pro.fOid = '" + quoteLiteral(conds.get("propertyType")) + "'");
		String roomStatusCond = StringUtils.isEmpty(conds.get("roomStatus")) ? "" : 
			(" and room.froomStatus in " + StringUtils.commaStrToSqlInValue(conds.get("roomStatus")));
		// "1 = 1" lets every optional condition begin with " and". The expression is aliased
		// "value", which is the key read from the first row.
		String sql = "select " + fields + " value from TROOM room left join TPROPERTYTYPE pro "
			+ "on pro.fOid = room.fPropertyType where 1 = 1"
			+ companyCond
			+ projectCond 
			+ propertyCond 
			+ roomStatusCond;
		List result = getBfpDao().findBySQLMap(sql, null);
		// An empty result, or a null aggregate (as SQL SUM, MIN or MAX return over no rows),
		// becomes zero, so callers can do arithmetic without null checks.
		if (result == null || result.isEmpty()) return BigDecimal.ZERO;
		Map item = (Map)result.get(0);
		return item.get("value") == null ? BigDecimal.ZERO : (BigDecimal)item.get("value");
	}

	/**
	 * Counts lines for this room on other vouchers with status 2 or 3 that have not been executed
	 * yet, leaving out voucherOid. No row at all gives 0.
	 */
	public int findRoomPriceManagementByRoom(String voucherOid, String roomOid) throws BfpException{
		String sql = "select COUNT(*) count from TROOMPRICEMANAGERLINE line, TROOMPRICEMANAGER parent where " +
				"line.fparent=parent.foid and parent.fStatus in (2,3) and parent.FEXECUTEDATE is null " +
				"and line.FROOM = '"+quoteLiteral(roomOid)+"' and parent.fOid <> '"+ quoteLiteral(voucherOid) + "'";
		List result = getBfpDao().findBySQLMap(sql, null);
		if (result == null || result.isEmpty()) return 0;
		Map item = (Map)result.get(0);
		return (Integer)item.get("count");
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, for example O'Neil
	 * becomes O''Neil. Null is returned as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds an unsaved line whose before and after values are both the room's current ones, so a
	 * new line starts as "no change". priceOid keeps the room's current price table oid for
	 * unWriteValidate to restore.
	 */
	public RoomPriceManagerLineVO generateRoomPriceManagerLineByRoom(RoomPriceManagerVO parent,
			RoomVO roomVO) throws BfpException{
		RoomPriceManagerLineVO line = new RoomPriceManagerLineVO();
		line.setOid(ObjectIdGenerator.generateId(getConnection()));
		line.setRoom(roomVO);
		line.setOprStatus((short) 1);
		line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
		line.setPriceOid(roomVO.getPriceTableOid());
		line.setBeforeSaleAmount(roomVO.getAmount());
		line.setAfterSaleAmount(roomVO.getAmount());
		line.setBeforeFloorAmount(roomVO.getRoomLowPrice());
		line.setAfterFloorAmount(roomVO.getRoomLowPrice());
		line.setBeforeRecordAmount(roomVO.getRoomRecordAmount());
		line.setAfterRecordAmount(roomVO.getRoomRecordAmount());
		line.setBeforeSideAmount(roomVO.getRoomSideAmount());
		line.setAfterSideAmount(roomVO.getRoomSideAmount());
		line.setPriceType(roomVO.getPriceType());
		// 套内计价取套内面积和套内单价, 否则取建筑面积和建筑单价
		if(roomVO.getPriceType() == 2){
			// Areas and unit prices come from the inner fields. The totals above are the same for
			// both bases.
			line.setBeforeSaleArea(roomVO.getInnerArea());
			line.setAfterSaleArea(roomVO.getInnerArea());
			line.setBeforeSalePrice(roomVO.getInnerPrice());
			line.setAfterSalePrice(roomVO.getInnerPrice());
			line.setBeforeFloorPrice(roomVO.getInnerLowPrice());
			line.setAfterFloorPrice(roomVO.getInnerLowPrice());
			line.setBeforeRecordPrice(roomVO.getInnerRecordPrice());
			line.setAfterRecordPrice(roomVO.getInnerRecordPrice());
			line.setBeforeSidePrice(roomVO.getInnerSidePrice());
			line.setAfterSidePrice(roomVO.getInnerSidePrice());
		}else{
			line.setBeforeSaleArea(roomVO.getBuildArea());
			line.setAfterSaleArea(roomVO.getBuildArea());
			line.setBeforeSalePrice(roomVO.getBuildPrice());
			line.setAfterSalePrice(roomVO.getBuildPrice());
			line.setBeforeFloorPrice(roomVO.getBuildLowPrice());
			line.setAfterFloorPrice(roomVO.getBuildLowPrice());
			line.setBeforeRecordPrice(roomVO.getBuildRecordPrice());
			line.setAfterRecordPrice(roomVO.getBuildRecordPrice());
			line.setBeforeSidePrice(roomVO.getBuildSidePrice());
			line.setAfterSidePrice(roomVO.getBuildSidePrice());
		}
		// A price type of zero or below becomes 1. Such rooms already took the build branch above,
		// because only type 2 selects inner values, so the default agrees with the values already
		// copied.
		if(line.getPriceType() <= 0){
			line.setPriceType((short) 1);
		}
		return line;
	}
	
}
