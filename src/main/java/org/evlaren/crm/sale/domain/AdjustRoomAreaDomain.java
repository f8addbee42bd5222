/*
 * Validates and applies room-area adjustment vouchers, and reverses them. beforeSave checks each
 * line's room against the voucher's project, pending price vouchers, other adjustment vouchers and
 * the room's stored areas. writeValidate copies the new areas onto each room and logs the change,
 * may lock the room, and builds one price-manager voucher that reprices the rooms for their new
 * areas. unWriteValidate restores the old areas, voids the generated price voucher and lock
 * records, and deletes the change-log rows. remove and cancel are refused once an area
 * compensation points at the voucher's lines.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AdjustRoomAreaLineVO;
import org.evlaren.crm.sale.vo.AdjustRoomAreaVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.crm.vo.ChangeLogLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomLockLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.fixedpricemanagement.domain.RoomPriceManagerDomain;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO;
import org.evlaren.salemangement.resourcemanage.domain.RoomValueHistoryDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Every override below calls its superclass method first, except remove and cancel, which run
 * their compensation check first and call the superclass last.
 */
public class AdjustRoomAreaDomain extends PHdVoucherDomain implements IAdjustRoomAreaDomain{

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO)voucherVO;
		if(vo.getOprStatus()==1){
			String adjustType = vo.getAdjustType().getOid();
			String adjustTypeName = vo.getAdjustType().getName();
			// Each accumulator holds comma-separated room names, for example "A1,A2,". The
			// trailing comma is cut off just before the throw.
			String roomName = "",roomName1 = "",roomName2 = "",roomName3 = "";
			Collection<AdjustRoomAreaLineVO> line = vo.getAdjustRoomAreaLine();
			String errorInfo = "";
			for(AdjustRoomAreaLineVO lineVO : line){
				RoomVO roomVO = lineVO.getRoom();
				// Each project mismatch ends with an HTML line break, so several rooms show on
				// separate lines of one message.
				if(!vo.getProject().getOid().equals(lineVO.getRoom().getProject().getOid())){
					ProjectVO p = (ProjectVO) vo.getProject();
					errorInfo += "房屋【"+lineVO.getRoom().getName()+"】非【"+p.getName()+"】项目房屋,请核实!<br>";
				}
				// Any price-manager line for this room blocks the adjustment if its parent voucher
				// has status 2 or 3 and no execute date. Ids are passed through escapeSql before
				// being concatenated into the SQL.
				List lists = getBfpDao().findBySQL("SELECT rl.foid oid from TROOMPRICEMANAGERLINE rl LEFT JOIN TROOMPRICEMANAGER rp on rp.foid=rl.fparent "
						+ "where rp.FEXECUTEDATE is null and rp.fStatus in (2,3) and rl.FROOM='"+StringEscapeUtils.escapeSql(roomVO.getOid())+"'");
				if(lists.size()>0){
					errorInfo += roomVO.getName()+"存在提交or有效未执行的价格单,不可进行面积调整,请核实!<br>";
				}
				if (roomVO != null) {
					String roomId = lineVO.getRoom().getOid();//房屋主键
					// Finds other vouchers of the same adjustment type with status 3 that contain
					// this room. The current voucher's oid is excluded so that saving it again
					// does not match itself.
					String adjustSql = "select room.fname as roomName from TAdjustRoomArea adjustRoomArea,TAdjustRoomAreaLine adjustRoomAreaLine,TRoom room where adjustRoomArea.foid = adjustRoomAreaLine.fparent and adjustRoomAreaLine.froom = room.foid and adjustRoomArea.fstatus=3"
							+ " and adjustRoomArea.fAdjustType = '"+StringEscapeUtils.escapeSql(adjustType)+"' and adjustRoomAreaLine.froom = '"+StringEscapeUtils.escapeSql(roomId)+"' and adjustRoomArea.foid<>'"+StringEscapeUtils.escapeSql(vo.getOid())+"'";//核实该房屋是否已经进行过该类型面积调整
					List lst = getBfpDao().findBySQL(adjustSql, true);
					if(lst!=null && lst.size() > 0){
						for (Object obj : lst){
							Map map = (Map) obj;
							roomName += map.get("roomName")+",";
						}
					}
					// Finds any other voucher with status 2, or with status 3 and the same type,
					// that contains this room. Any status-3 same-type match has already filled
					// roomName, which is thrown first, so roomName1 only reaches its own message
					// through status-2 vouchers.
					adjustSql = "select room.fname as roomName from TAdjustRoomAreaLine adjustRoomAreaLine left join TAdjustRoomArea adjustRoomArea on adjustRoomArea.foid=adjustRoomAreaLine.fparent"
							+ " left join TRoom room on room.foid=adjustRoomAreaLine.froom where (adjustRoomArea.fstatus=2 or (adjustRoomArea.fstatus=3 and adjustRoomArea.fAdjustType = '"+StringEscapeUtils.escapeSql(adjustType)+"' )) "
							+ "and adjustRoomAreaLine.froom = '"+StringEscapeUtils.escapeSql(roomId)+"' and adjustRoomArea.foid<>'"+StringEscapeUtils.escapeSql(vo.getOid())+"'";
					lst = getBfpDao().findBySQL(adjustSql, true);
					if(lst!=null && lst.size() > 0){
						for (Object obj : lst){
							Map map = (Map) obj;
							roomName1 += map.get("roomName")+",";
						}
					}
					// compareTo ignores scale, so 90.0 and 90.00 count as equal. The line's old
					// area must match the room's stored area, otherwise the room is listed as a
					// mismatch.
					if (lineVO.getOldBuildArea().compareTo(roomVO.getBuildArea())!=0) {
						roomName2 += roomVO.getName()+",";
					}
					if (lineVO.getOldInnerArea().compareTo(roomVO.getInnerArea())!=0) {
						roomName3 += roomVO.getName()+",";
					}
				}
			}
			
			// This check comes first, so project and price-voucher errors win over the room-name
			// categories below.
			if(!StringUtils.isEmpty(errorInfo)){
				throw new BfpException(errorInfo);
			}
			
			if(StringUtils.isNotEmpty(roomName)){
				// The substring drops the trailing comma: "101,102," becomes "101,102".
				roomName = roomName.substring(0,roomName.length()-1);
				throw new BfpException(roomName+"房屋已经进行过"+adjustTypeName+"面积调整类型的调整,请核实!");
			}
			if(StringUtils.isNotEmpty(roomName1)){
				roomName1 = roomName1.substring(0,roomName1.length()-1);
				throw new BfpException(roomName1+"房屋存在提交或者有效的面积调整单，请核实!");
			}
			if(StringUtils.isNotEmpty(roomName2)){
				roomName2 = roomName2.substring(0,roomName2.length()-1);
				throw new BfpException(roomName2+"房屋的建筑面积与房屋信息中的房屋的建筑面积不一致，请核实!");
			}
			if(StringUtils.isNotEmpty(roomName3)){
				roomName3 = roomName3.substring(0,roomName3.length()-1);
				throw new BfpException(roomName3+"房屋的套内面积与房屋信息中的房屋的套内面积不一致，请核实!");
			}
			if(!StringUtils.isEmpty(errorInfo)){
				throw new BfpException(errorInfo + "存在提交or有效未执行的价格单,请核实!");
			}
		}
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) valueObject;
		Collection<AdjustRoomAreaLineVO> line = vo.getAdjustRoomAreaLine();// 调整数据
		// Holds every reloaded room, including null lookups, and is passed to handleRoomChange at
		// the end.
		List<RoomVO> rooms = new ArrayList<RoomVO>();
		
		if (vo != null) {
			//初始化价格管理单查看是否价格调整
			ProjectSaleParameterVO psVo = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			RoomPriceManagerVO roomPriceVO = new RoomPriceManagerVO();//生成一张房屋价格管理单
			UserVO userVO = psVo.getPriceManagePeoples();//价格管理人员作为审核人员
			// A single price voucher is shared by all lines. It is filled inside the loop and
			// persisted only if at least one line was added.
			roomPriceVO = new RoomPriceManagerVO();
			roomPriceVO.setOid(StringUtils.gennerateCode());
			roomPriceVO.setOprStatus((short) 1);
			roomPriceVO.setCompany(vo.getCompany());
			roomPriceVO.setProject(vo.getProject());
			setSystemProperty(roomPriceVO);
			// Each fallback builds on the one before: creator is the price manager if one is set,
			// otherwise the voucher's creator. Gestor is that creator's staff, otherwise the
			// voucher's gestor. Handler is the gestor's name, otherwise the voucher's handler.
			roomPriceVO.setCreator(userVO != null ? userVO : vo.getCreator());
			roomPriceVO.setGestor(roomPriceVO.getCreator() != null && roomPriceVO.getCreator().getStaff() != null?roomPriceVO.getCreator().getStaff():vo.getGestor());
			roomPriceVO.setHandler(roomPriceVO.getGestor() != null ? roomPriceVO.getGestor().getName() : vo.getHandler());
			roomPriceVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
			roomPriceVO.setDepartment(getUser().getStaff()!=null?getUser().getStaff().getDepartment():null);
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
			roomPriceVO.setName(fmt.format(date)+"面积调整价格审核单");//日期+面积调整价格审核单
			roomPriceVO.setPriceAdjustType((short) 3);
			roomPriceVO.setSaleRoomAdjust(true);
			// unWriteValidate finds this price voucher through srcVoucherOid.
			roomPriceVO.setSrcVoucherOid(vo.getOid());//面积调整单oid
			roomPriceVO.setSrcMClassOid(vo.getMClassCode());//办理单mclass
			
			ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
			dataAccuracyCon.getValueByKey(setting.getAmountPrecision());	// 金额精度
			dataAccuracyCon.getValueByKey(setting.getUnitPricePrecision());	// 价格精度
			// Rounding mode comes from the "_DefaultCompanyOId" settings, not from the voucher's
			// company. A value of 2 rounds down, 3 rounds up, and any other value rounds half up.
			ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			short amountroundingType = ps.getAmountroundingType();//舍入小数
			
			for (AdjustRoomAreaLineVO lineVO : line) {
				// Reloads the room by key so the update starts from its stored state. A null
				// result skips the whole body for that line.
				RoomVO roomVO = (RoomVO) findByPrimaryKey("RoomVO",lineVO.getRoom().getOid());//按房屋主键取得房屋
				rooms.add(roomVO);
				if (roomVO != null) {
					roomVO.setBuildArea(lineVO.getNewBuildArea());
					roomVO.setInnerArea(lineVO.getNewInnerArea());
					// 回调房屋里面积
					if(vo.getAdjustType().getRoomAreaStatus() == 3){
						roomVO.setPreBuildArea(lineVO.getNewBuildArea());
						roomVO.setPreInnerArea(lineVO.getNewInnerArea());
					}else if(vo.getAdjustType().getRoomAreaStatus() == 4){
						roomVO.setMeasureBuildArea(lineVO.getNewBuildArea());
						roomVO.setMeasureInnerArea(lineVO.getNewInnerArea());
					}
					roomVO.setAreaStatus(vo.getAdjustType().getRoomAreaStatus());
					getBfpDao().update(roomVO);
					
					//房屋变更履历行记录
					ChangeLogLineVO changeLine = new ChangeLogLineVO();
					changeLine.setParent(roomVO);
					changeLine.setOid(ObjectIdGenerator.generateId(getConnection()));
					changeLine.setCompany(roomVO.getCompany());
					changeLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
					changeLine.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					changeLine.setCreator(vo.getCreator());
					changeLine.setStatus((short) 3);
					changeLine.setOprStatus((short) 1);
					changeLine.setSrcoid(vo.getOid());
					String remark = vo.getAdjustType().getName() + "的面积调整: ";
					// Old and new values come from the line itself, not from the room. Only the
					// areas that differ are filled in and added to the remark.
					if (lineVO.getOldBuildArea().compareTo(lineVO.getNewBuildArea())!=0) {
						changeLine.setBuildArea(lineVO.getOldBuildArea());
						changeLine.setNewBuildArea(lineVO.getNewBuildArea());
						remark += "建筑面积调整,";
					}
					if (lineVO.getOldInnerArea().compareTo(lineVO.getNewInnerArea())!=0) {
						changeLine.setInnerArea(lineVO.getOldInnerArea());
						changeLine.setNewInnerArea(lineVO.getNewInnerArea());
						remark += "套内面积调整,";
					}
					// The remark ends with a comma only when some area changed. If no area
					// changed, no log row is written, so unchanged lines leave no history.
					if(remark.endsWith(",")){
						changeLine.setRemark(remark.substring(0, remark.length()-1));
						getBfpDao().insert(changeLine);
					}

					// Only rooms that carry a price table get a lock record and a price line.
					if(StringUtils.isNotEmpty(roomVO.getPriceTableOid())){
						//添加房屋锁定记录
						if(psVo.isAreaAdjustNewPrice()){//开始面积调整自动生成新的价格审核单锁定房屋
							RoomLockLineVO roomLockVO = new RoomLockLineVO();
							roomLockVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
									.getConnection(getLoginNo())));
							// Lock type 4 together with this voucher's oid is exactly what
							// unWriteValidate uses to set these locks to status 7.
							roomLockVO.setLockType((short) 4);
							roomLockVO.setCompany(roomVO.getCompany());
							roomLockVO.setLockMan(getUser().getStaff());
							roomLockVO.setLockStartTime(new Timestamp(System.currentTimeMillis()));// 系统当前时间
							roomLockVO.setLockVoucherOid(vo.getOid());
							roomLockVO.setLockTime(psVo.getRoomLocakTime());
							roomLockVO.setRemark("面积调整锁定，必须进行价格审核后才可重新销售");//备注
							roomLockVO.setParent(roomVO);
							roomLockVO.setStatus((short) 3);
							getBfpDao().insert(roomLockVO);// 添加房屋锁定信息
						}

						// Before and after values per price type. Type 1 uses build area and type
						// 2 inner area: unit prices stay the same and amount is area times price.
						// For example, areas 100 to 102 at price 10000 give amounts 1,000,000 and
						// 1,020,000.
						RoomPriceManagerLineVO roomPriceLineVO = new RoomPriceManagerLineVO();
						roomPriceLineVO.setRoom(roomVO);
						roomPriceLineVO.setOprStatus((short) 1);
						roomPriceLineVO.setOid(StringUtils.gennerateCode());
						roomPriceLineVO.setPriceOid(roomVO.getPriceTableOid());
						roomPriceLineVO.setPriceType(roomVO.getPriceType());
						if(roomVO.getPriceType() == 1){//按建筑面积
							roomPriceLineVO.setBeforeSaleArea(lineVO.getOldBuildArea());
							roomPriceLineVO.setAfterSaleArea(lineVO.getNewBuildArea());
							roomPriceLineVO.setBeforeSalePrice(roomVO.getBuildPrice());
							roomPriceLineVO.setAfterSalePrice(roomVO.getBuildPrice());
							BigDecimal beforeSaleAmount = lineVO.getOldBuildArea().multiply(roomVO.getBuildPrice());
							BigDecimal afterSaleAmount = lineVO.getNewBuildArea().multiply(roomVO.getBuildPrice());
							roomPriceLineVO.setBeforeSaleAmount(beforeSaleAmount);
							roomPriceLineVO.setAfterSaleAmount(afterSaleAmount);
							roomPriceLineVO.setBeforeFloorPrice(roomVO.getBuildLowPrice());
							roomPriceLineVO.setAfterFloorPrice(roomVO.getBuildLowPrice());
							BigDecimal beforeFloorAmount = lineVO.getOldBuildArea().multiply(roomVO.getBuildLowPrice());
							BigDecimal afterFloorAmount = lineVO.getNewBuildArea().multiply(roomVO.getBuildLowPrice());
							roomPriceLineVO.setBeforeFloorAmount(beforeFloorAmount);
							roomPriceLineVO.setAfterFloorAmount(afterFloorAmount);
							roomPriceLineVO.setBeforeRecordPrice(roomVO.getBuildRecordPrice());
							roomPriceLineVO.setAfterRecordPrice(roomVO.getBuildRecordPrice());
							BigDecimal beforeRecordAmount = lineVO.getOldBuildArea().multiply(roomVO.getBuildRecordPrice());
							BigDecimal afterRecordAmount = lineVO.getNewBuildArea().multiply(roomVO.getBuildRecordPrice());
							roomPriceLineVO.setBeforeRecordAmount(beforeRecordAmount);
							roomPriceLineVO.setAfterRecordAmount(afterRecordAmount);
							roomPriceLineVO.setBeforeSidePrice(roomVO.getBuildSidePrice());
							roomPriceLineVO.setAfterSidePrice(roomVO.getBuildSidePrice());
							BigDecimal beforeSideAmount = lineVO.getOldBuildArea().multiply(roomVO.getBuildSidePrice());
							BigDecimal afterSideAmount = lineVO.getNewBuildArea().multiply(roomVO.getBuildSidePrice());
							roomPriceLineVO.setBeforeSideAmount(beforeSideAmount);
							roomPriceLineVO.setAfterSideAmount(afterSideAmount);
						}else if(roomVO.getPriceType() == 2){//按套内面积
							roomPriceLineVO.setBeforeSaleArea(lineVO.getOldInnerArea());
							roomPriceLineVO.setAfterSaleArea(lineVO.getNewInnerArea());
							roomPriceLineVO.setBeforeSalePrice(roomVO.getInnerPrice());
							roomPriceLineVO.setAfterSalePrice(roomVO.getInnerPrice());
							BigDecimal beforeSaleAmount = lineVO.getOldInnerArea().multiply(roomVO.getInnerPrice());
							BigDecimal afterSaleAmount = lineVO.getNewInnerArea().multiply(roomVO.getInnerPrice());
							roomPriceLineVO.setBeforeSaleAmount(beforeSaleAmount);
							roomPriceLineVO.setAfterSaleAmount(afterSaleAmount);
							roomPriceLineVO.setBeforeFloorPrice(roomVO.getInnerLowPrice());
							roomPriceLineVO.setAfterFloorPrice(roomVO.getInnerLowPrice());
							BigDecimal beforeFloorAmount = lineVO.getOldInnerArea().multiply(roomVO.getInnerLowPrice());
							BigDecimal afterFloorAmount = lineVO.getNewInnerArea().multiply(roomVO.getInnerLowPrice());
							roomPriceLineVO.setBeforeFloorAmount(beforeFloorAmount);
							roomPriceLineVO.setAfterFloorAmount(afterFloorAmount);
							roomPriceLineVO.setBeforeRecordPrice(roomVO.getInnerRecordPrice());
							roomPriceLineVO.setAfterRecordPrice(roomVO.getInnerRecordPrice());
							BigDecimal beforeRecordAmount = lineVO.getOldInnerArea().multiply(roomVO.getInnerRecordPrice());
							BigDecimal afterRecordAmount = lineVO.getNewInnerArea().multiply(roomVO.getInnerRecordPrice());
							roomPriceLineVO.setBeforeRecordAmount(beforeRecordAmount);
							roomPriceLineVO.setAfterRecordAmount(afterRecordAmount);
							roomPriceLineVO.setBeforeSidePrice(roomVO.getInnerSidePrice());
							roomPriceLineVO.setAfterSidePrice(roomVO.getInnerSidePrice());
							BigDecimal beforeSideAmount = lineVO.getOldInnerArea().multiply(roomVO.getInnerSidePrice());
							BigDecimal afterSideAmount = lineVO.getNewInnerArea().multiply(roomVO.getInnerSidePrice());
							roomPriceLineVO.setBeforeSideAmount(beforeSideAmount);
							roomPriceLineVO.setAfterSideAmount(afterSideAmount);
						}else if(roomVO.getPriceType() == 3){//总价
							// Total-price rooms keep the amounts and derive unit prices as amount
							// divided by build area, rounded half up to 2 places. For example,
							// 1,000,000 over 100 gives 10000.00, and over 102 gives 9803.92. A
							// zero area makes divide throw ArithmeticException.
							roomPriceLineVO.setBeforeSaleArea(lineVO.getOldBuildArea());
							roomPriceLineVO.setAfterSaleArea(lineVO.getNewBuildArea());
							roomPriceLineVO.setBeforeSaleAmount(roomVO.getAmount());
							roomPriceLineVO.setAfterSaleAmount(roomVO.getAmount());
							BigDecimal beforeSalePrice = roomVO.getAmount().divide(lineVO.getOldBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							BigDecimal afterSalePrice = roomVO.getAmount().divide(lineVO.getNewBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							roomPriceLineVO.setBeforeSalePrice(beforeSalePrice);
							roomPriceLineVO.setAfterSalePrice(afterSalePrice);
							roomPriceLineVO.setBeforeFloorAmount(roomVO.getRoomLowPrice());
							roomPriceLineVO.setAfterFloorAmount(roomVO.getRoomLowPrice());
							BigDecimal beforeFloorPrice = roomVO.getRoomLowPrice().divide(lineVO.getOldBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							BigDecimal afterFloorPrice = roomVO.getRoomLowPrice().divide(lineVO.getNewBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							roomPriceLineVO.setBeforeFloorPrice(beforeFloorPrice);
							roomPriceLineVO.setAfterFloorPrice(afterFloorPrice);
							roomPriceLineVO.setBeforeRecordAmount(roomVO.getRoomRecordAmount());
							roomPriceLineVO.setAfterRecordAmount(roomVO.getRoomRecordAmount());
							BigDecimal beforeRecordPrice = roomVO.getRoomRecordAmount().divide(lineVO.getOldBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							BigDecimal afterRecordPrice = roomVO.getRoomRecordAmount().divide(lineVO.getNewBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							roomPriceLineVO.setBeforeRecordPrice(beforeRecordPrice);
							roomPriceLineVO.setAfterRecordPrice(afterRecordPrice);
							roomPriceLineVO.setBeforeSideAmount(roomVO.getRoomSideAmount());
							roomPriceLineVO.setAfterSideAmount(roomVO.getRoomSideAmount());
							BigDecimal beforeSidePrice = roomVO.getRoomSideAmount().divide(lineVO.getOldBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							BigDecimal afterSidePrice = roomVO.getRoomSideAmount().divide(lineVO.getNewBuildArea(),2,BigDecimal.ROUND_HALF_UP);
							roomPriceLineVO.setBeforeSidePrice(beforeSidePrice);
							roomPriceLineVO.setAfterSidePrice(afterSidePrice);
						}

						//判断系统默认值，进行舍入金额的处理
						if(roomVO.getPriceType() == 3){
							if(amountroundingType == 2){//向下舍入金额
								roomPriceLineVO.setAfterFloorPrice(roomPriceLineVO.getAfterFloorPrice().setScale(2, BigDecimal.ROUND_DOWN));
								roomPriceLineVO.setAfterRecordPrice(roomPriceLineVO.getAfterRecordPrice().setScale(2, BigDecimal.ROUND_DOWN));
								roomPriceLineVO.setAfterSalePrice(roomPriceLineVO.getAfterSalePrice().setScale(2, BigDecimal.ROUND_DOWN));
								roomPriceLineVO.setAfterSidePrice(roomPriceLineVO.getAfterSidePrice().setScale(2, BigDecimal.ROUND_DOWN));
							}else if(amountroundingType == 3){//向上舍入金额
								roomPriceLineVO.setAfterFloorPrice(roomPriceLineVO.getAfterFloorPrice().setScale(2, BigDecimal.ROUND_UP));
								roomPriceLineVO.setAfterRecordPrice(roomPriceLineVO.getAfterRecordPrice().setScale(2, BigDecimal.ROUND_UP));
								roomPriceLineVO.setAfterSalePrice(roomPriceLineVO.getAfterSalePrice().setScale(2, BigDecimal.ROUND_UP));
								roomPriceLineVO.setAfterSidePrice(roomPriceLineVO.getAfterSidePrice().setScale(2, BigDecimal.ROUND_UP));
							}else{//舍入处理
								roomPriceLineVO.setAfterFloorPrice(roomPriceLineVO.getAfterFloorPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
								roomPriceLineVO.setAfterRecordPrice(roomPriceLineVO.getAfterRecordPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
								roomPriceLineVO.setAfterSalePrice(roomPriceLineVO.getAfterSalePrice().setScale(2, BigDecimal.ROUND_HALF_UP));
								roomPriceLineVO.setAfterSidePrice(roomPriceLineVO.getAfterSidePrice().setScale(2, BigDecimal.ROUND_HALF_UP));
							}

						}else{
							if(amountroundingType == 2){//向下舍入金额
								roomPriceLineVO.setAfterFloorAmount(roomPriceLineVO.getAfterFloorAmount().setScale(2, BigDecimal.ROUND_DOWN));
								roomPriceLineVO.setAfterRecordAmount(roomPriceLineVO.getAfterRecordAmount().setScale(2, BigDecimal.ROUND_DOWN));
								roomPriceLineVO.setAfterSaleAmount(roomPriceLineVO.getAfterSaleAmount().setScale(2, BigDecimal.ROUND_DOWN));
								roomPriceLineVO.setAfterSideAmount(roomPriceLineVO.getAfterSideAmount().setScale(2, BigDecimal.ROUND_DOWN));
							}else if(amountroundingType == 3){//向上舍入金额
								roomPriceLineVO.setAfterFloorAmount(roomPriceLineVO.getAfterFloorAmount().setScale(2, BigDecimal.ROUND_UP));
								roomPriceLineVO.setAfterRecordAmount(roomPriceLineVO.getAfterRecordAmount().setScale(2, BigDecimal.ROUND_UP));
								roomPriceLineVO.setAfterSaleAmount(roomPriceLineVO.getAfterSaleAmount().setScale(2, BigDecimal.ROUND_UP));
								roomPriceLineVO.setAfterSideAmount(roomPriceLineVO.getAfterSideAmount().setScale(2, BigDecimal.ROUND_UP));
							}else{//舍入处理
								roomPriceLineVO.setAfterFloorAmount(roomPriceLineVO.getAfterFloorAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
								roomPriceLineVO.setAfterRecordAmount(roomPriceLineVO.getAfterRecordAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
								roomPriceLineVO.setAfterSaleAmount(roomPriceLineVO.getAfterSaleAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
								roomPriceLineVO.setAfterSideAmount(roomPriceLineVO.getAfterSideAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
							}
						}
						// The line set on the shared voucher is created on first use as a HashSet.
						roomPriceLineVO.setParent(roomPriceVO);
						Collection priceLines = roomPriceVO.getRoomPriceManagerLine();
						if (priceLines == null) {
							priceLines = new HashSet();
							roomPriceVO.setRoomPriceManagerLine(priceLines);
						}
						priceLines.add(roomPriceLineVO);
					}
					if(roomVO.getRoomStatus()<6){//房屋状态小于6标记为已补差,否则标记为未补差
						lineVO.setAreaCompensationStatus("已补差");
						// Status is written directly by primary key, so it persists without saving
						// the voucher again. unWriteValidate resets it to an empty string.
						getBfpDao().updatePropertiesByPrimaryKey(new AdjustRoomAreaLineVO().getMClassValueObjectCode(), new String[]{"areaCompensationStatus"}, new Object[]{"已补差"}, lineVO.getOid());
					}else{
						lineVO.setAreaCompensationStatus("未补差");
						getBfpDao().updatePropertiesByPrimaryKey(new AdjustRoomAreaLineVO().getMClassValueObjectCode(), new String[]{"areaCompensationStatus"}, new Object[]{"未补差"}, lineVO.getOid());
					}
				}
			}
			//直接生成价格审核单，并生效价格
			roomPriceVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
			// With no price lines, nothing is saved and no message is sent.
			if(roomPriceVO.getRoomPriceManagerLine()!=null&&!roomPriceVO.getRoomPriceManagerLine().isEmpty()){
				RoomPriceManagerDomain roomPriceManagerDomain = (RoomPriceManagerDomain)getDomain(new RoomPriceManagerVO().getMClassCode());
				// When the switch is on, the voucher is temp-saved with status 1 and the price
				// manager gets a message linking to it. %26 encodes & so the inner parameters stay
				// inside the nested url value. When it is off, the voucher is saved with status 3
				// and then executed at once.
				if(psVo.isAreaAdjustNewPrice()){//开始面积调整自动生成新的价格审核单锁定房屋
					roomPriceVO.setStatus((short) 1);
					roomPriceManagerDomain.tempSave(roomPriceVO);
					List<UserVO> userList = new ArrayList<UserVO>();
					userList.add(userVO);//生成面积调整价格审核单,并给价格审核人员发送消息
					String url = "mainFrame.action?url=AdjustAreaPriceCheck.action?operation=modify%26activitycode=AdjustAreaPriceCheck%26oid="+roomPriceVO.getOid();
					MessageCenter.sendBiz(getUser(),userList,"你有一条面积调整生成的价格审核单需要确认，请及时登录系统处理！",url,PushRange.RoomPriceManager,(short) 2);
				}else{
					roomPriceVO.setStatus((short) 3);
					roomPriceVO.setAddInfo("saveInMatter", true);
					roomPriceManagerDomain.save(roomPriceVO);
					roomPriceManagerDomain.executeValidate(roomPriceVO, true);
				}
			}
			
		}
		// Runs after the adjustment block, with the voucher as passed in and the rooms collected
		// above.
		RoomValueHistoryDomain domain = (RoomValueHistoryDomain)getDomain("roomValueHistory");
		domain.roomValueChangeWrite(valueObject);//记录房屋面值记录
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.handleRoomChange(vo,rooms);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		List<RoomVO> rooms = new ArrayList<RoomVO>();
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO)getBfpDao().findOriginalValueObject(valueObject);
		Collection<AdjustRoomAreaLineVO> line = vo.getAdjustRoomAreaLine();
		ProjectSaleParameterVO psVo = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		if(vo != null){
			String hql = "from RoomPriceManagerVO where fsrcVoucherOid = '"+vo.getOid()+"'";
			List list = getBfpDao().findByHQL(hql);
			RoomPriceManagerVO roomPriceVO = list!=null&&list.size()>0?(RoomPriceManagerVO)list.get(0):null;//取得生成的价格审核单，联查用
			
			for (AdjustRoomAreaLineVO lineVO : line) {	// 变更信息回复
				RoomVO roomVO = lineVO.getRoom();
				rooms.add(roomVO);
				if (roomVO != null) {
					String roomId = roomVO.getOid();//房屋主键
					// Writes back only the line's old build and inner areas, straight by primary
					// key.
					getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(),
							new String[] { "buildArea", "innerArea" },
							new Object[] { lineVO.getOldBuildArea(), lineVO.getOldInnerArea() },
							roomId);
					// Both branches set matching price vouchers (priceAdjustType 3, same
					// srcVoucherOid) to status 7. The switch-on branch also sets this voucher's
					// type-4 lock records to status 7. The criteria depend only on the voucher, so
					// each line repeats the same updates.
					if(psVo.isAreaAdjustNewPrice()){
						//修改面积调整锁定(lockType 4)的房屋锁定记录
						getBfpDao().updatePropertiesByProperties("RoomLockLineVO",
								new String[] { "status" },
								new String[] { "lockVoucherOid","lockType" },
								new Object[] { (short) 7 },
								new Object[] { vo.getOid(),(short)4 },
								new short[] { 1 });// 退回锁定信息失效
						//修改面积调整操作生成的价格审核单为已作废
						getBfpDao().updatePropertiesByProperties("RoomPriceManagerVO",
								new String[] { "status" },
								new String[] { "priceAdjustType", "srcVoucherOid" },
								new Object[] { (short) 7 },
								new Object[] { (short) 3, vo.getOid() },
								new short[] { 1 });	//生成的价格审核单状态从生效作废
					}else{
						//修改面积调整操作生成的价格审核单为已作废
						getBfpDao().updatePropertiesByProperties("RoomPriceManagerVO",
								new String[] { "status" },
								new String[] { "priceAdjustType", "srcVoucherOid" },
								new Object[] { (short) 7 },
								new Object[] { (short) 3, vo.getOid() },
								new short[] { 1 });	//生成的价格审核单状态从生效作废
					}

				}
				// Clears the compensation status on every line, including lines whose room is
				// null.
				getBfpDao().updatePropertiesByPrimaryKey(new AdjustRoomAreaLineVO().getMClassValueObjectCode(), new String[]{"areaCompensationStatus"}, new Object[]{""}, lineVO.getOid());
			}
			//如果价格审核单生效了，我们要把它作废
			if(roomPriceVO!=null&&roomPriceVO.getStatus()==3){
				RoomPriceManagerDomain roomPriceManagerDomain = (RoomPriceManagerDomain)getDomain(new RoomPriceManagerVO().getMClassCode());
				roomPriceManagerDomain.unWriteValidate(roomPriceVO);
			}
		}
		//删除面积调整修改的履历
		String sql="delete from TChangeLogLine where fsrcoid='"+vo.getOid()+"'";
		getBfpDao().executeBySQL(sql, null);
		RoomValueHistoryDomain domain = (RoomValueHistoryDomain)getDomain("roomValueHistory");
		// The value history is given the stored voucher, re-read once more.
		domain.roomValueChangeWrite(getBfpDao().findOriginalValueObject(valueObject));//记录房屋面值记录
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
		rimCustomerDomain.handleRoomChange(vo,rooms);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// Refuses removal if any area compensation line references any line of this voucher,
		// whatever the compensation's status.
		List lists = getBfpDao().findBySQL("select foid oid from TAreaCompensationLine where fareaAdjustLineOid in (select foid from TAdjustRoomAreaLine where fparent='"+StringEscapeUtils.escapeSql(valueObject.getOid())+"')", true);
		if(lists.size()>0){
			throw new BfpException("面积调整已经进行过面积补差,请核实!");
		}
		super.remove(valueObject);
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// Unlike remove, cancel counts only compensation lines whose parent compensation has
		// status 3.
		List lists = getBfpDao().findBySQL("select foid oid from TAreaCompensationLine l left join TAreaCompensation p on p.foid=l.fparent "
				+ " where p.fstatus=3 and l.fareaAdjustLineOid in (select foid from TAdjustRoomAreaLine where fparent='"+StringEscapeUtils.escapeSql(voucherVO.getOid())+"')", true);
		if(lists.size()>0){
			throw new BfpException("面积调整已经进行过面积补差,请核实!");
		}
		return super.cancel(voucherVO);
	}
	

}
