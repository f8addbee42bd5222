package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.salemangement.constant.transactionTypeCon;
import org.evlaren.salemangement.resourcemanage.domain.RoomValueHistoryDomain;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {
	
	
	/**
	 * 处理销售单据及销售变更申请的历史数据
	 */
	public void handleSaleVoucherTransactionHistory(IBfpValueObject vo, boolean insert) throws BfpException{
		//清除销售管理报表同步记录
		this.getBfpDao().executeBySQL("delete from TINTERFACE_REQUEST_RESULT_LOG where ftype='syncSaleManagementReport'", null);
		
		if(vo instanceof SubscribeVVO){
			SubscribeVVO subscribe = (SubscribeVVO)vo;
			// Voucher types below 2 keep no transaction history and skip room values, customer
			// amounts and room status entirely.
			if(subscribe.getSaleVoucherType()<2){
				return;
			}
		}else if(vo instanceof SaleTransactionVO){
			SaleTransactionVO stvo = (SaleTransactionVO)vo;
			String saleVoucherOid = stvo.getSaleVoucherOid();
			SubscribeVVO subscribe = stvo.getSubscribeV();
			if(subscribe == null){
				// If the transaction does not carry its sale voucher, the voucher is loaded by its
				// oid. If it is still missing, the method returns before anything is deleted.
				subscribe = (SubscribeVVO)this.findByPrimaryKey(SubscribeVVO.class.getSimpleName(), saleVoucherOid);
			}
			if (subscribe == null || subscribe.getSaleVoucherType() < 2) {
				return;
			}
		}
		
		String saleOpporunityOid = null;
		//删除原数据
		this.getBfpDao().executeBySQL("delete from TSaleVoucherTransactionHistory where fSrcVoucherOid=?", new Object[]{vo.getOid()});
		if(insert){//新增
			if(vo instanceof SubscribeVVO){
				SubscribeVVO saleVoucher = (SubscribeVVO) vo;
				saleOpporunityOid = saleVoucher.getSaleOpporunity().getOid();
				
				//房屋信息
				BigDecimal roomAmount = saleVoucher.getSaleRoomAmount();
				//精装修信息
				BigDecimal fitAmount = saleVoucher.getFitmentTotalPrice();
				//附加协议
				BigDecimal sideAmount = saleVoucher.getSideAgreementAmount();
				//合计金额
				BigDecimal amount = roomAmount.add(fitAmount).add(sideAmount);
				String fSaleTransactionVoucherOid = "NULL";
				String changeRoom = "";
				// Only a voucher made from this exact activity/class pair counts as a room change.
				// Such a voucher gets the room-change prefix on its remark and keeps a link to its
				// source voucher.
				if ("921305201521795901".equals(saleVoucher.getSrcMActivityOid())
						&&"921305201407244201".equals(saleVoucher.getSrcMClassOid())) {
					changeRoom="换房-";
					// The source voucher id gets single quotes doubled because it is concatenated
					// into the INSERT text, not passed as a parameter.
					fSaleTransactionVoucherOid = "'" + String.valueOf(saleVoucher.getSrcVoucherOid()).replace("'", "''") + "'";
				}
				
				// This row's remark and fSaleTransactionVoucherOid are built into the SQL text
				// instead of being bound. The latter is either the literal NULL or a quoted id
				// with its single quotes doubled.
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
				if (null != attachRooms && attachRooms.size()>0) {
					Iterator it = attachRooms.iterator();
					while (it.hasNext()) {
						SubscribeAttachingRoomVO attachRoomitem = (SubscribeAttachingRoomVO)it.next();
						//跳过已删除的附属房屋
						if(attachRoomitem.getOprStatus()==3){
							continue;
						}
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
				this.saleVoucherWriteRoomValues(saleVoucher, true, false);
			}else if(vo instanceof SaleTransactionVO){
				SaleTransactionVO stvo = (SaleTransactionVO) vo;
				String saleVoucherOid = stvo.getSaleVoucherOid();
				SubscribeVVO saleVoucher = stvo.getSubscribeV();
				if(saleVoucher == null){
					// Unlike the check above, nothing here guards against a null voucher. The
					// first check already returned when no voucher was found.
					saleVoucher = (SubscribeVVO)this.findByPrimaryKey(SubscribeVVO.class.getSimpleName(), saleVoucherOid);
				}
				saleOpporunityOid = saleVoucher.getSaleOpporunity().getOid();
				
				int number = 0;
				BigDecimal roomAmountDiff = BigDecimal.ZERO;
				BigDecimal fitAmountDiff = BigDecimal.ZERO;
				BigDecimal sideAmountDiff = BigDecimal.ZERO;
				BigDecimal amountDiff = BigDecimal.ZERO;
				BigDecimal buildAreaDiff = BigDecimal.ZERO;
				BigDecimal innerAreaDiff = BigDecimal.ZERO;
				// Transaction type 3 changes the amount. Only room and side-agreement differences
				// are logged, and fitment stays at zero.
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
					// Types 1 and 2 reverse the whole original voucher. Every amount is negated,
					// so a voucher of 800,000 room plus 50,000 fitment plus 10,000 side agreement
					// gives a fAmount of -860,000.
					roomAmountDiff = BigDecimal.ZERO.subtract(saleVoucher.getSaleRoomAmount());
					fitAmountDiff = BigDecimal.ZERO.subtract(saleVoucher.getFitmentTotalPrice());
					sideAmountDiff = BigDecimal.ZERO.subtract(saleVoucher.getSideAgreementAmount());
					amountDiff = roomAmountDiff.add(fitAmountDiff).add(sideAmountDiff);
					
					// The area reversal also takes off the voucher's accumulated area difference.
					// A build area of 100 with a diff of 2 is written as -102, so the history nets
					// to zero.
					buildAreaDiff = BigDecimal.ZERO.subtract(saleVoucher.getBuildArea()).subtract(saleVoucher.getBuildAreaDiff());
					innerAreaDiff = BigDecimal.ZERO.subtract(saleVoucher.getInnerArea()).subtract(saleVoucher.getInnerAreaDiff());
					this.saleVoucherWriteRoomValues(saleVoucher, false, true);
				}else{
					return;
				}
				// Change rows hold deltas, not totals: fnumber is -1 for a cancel, 0 otherwise,
				// and fsaleVoucherCreate is 0. For example, a room amount moving from 1,000,000 to
				// 950,000 is stored as -50,000.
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
						short operationStatus = attachingRoom.getOperationStatus();
						// The counters are reset on each pass, but amountDiff, buildAreaDiff and
						// innerAreaDiff keep whatever the main row or the previous item left in
						// them. An operation status outside 1–3 still inserts a row, with number
						// 0, those carried values and an empty remark.
						number = 0;
						String remark = "";
						switch (operationStatus) {
						case 1://新增附属房屋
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
							// A price edit records only the money change. Areas and count stay at
							// zero, so a price going from 200,000 to 180,000 is logged as -20,000.
							amountDiff = attachingRoom.getSubscribeMoney().subtract(attachingRoom.getBeforeAmount());
							remark = transactionTypeCon.getName(((SaleTransactionVO)vo).getTransactionType())+"-"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"修改附属房屋价格";
							break;
						case 3://删除附属房屋
							number = -1;
							amountDiff = BigDecimal.ZERO.subtract(attachingRoom.getBeforeAmount());
							// A deleted attached room is reversed the same way as a cancelled
							// voucher: area plus its diff, negated.
							buildAreaDiff = BigDecimal.ZERO.subtract(attachingRoom.getBuildingArea()).subtract(attachingRoom.getBuildAreaDiff());
							innerAreaDiff = BigDecimal.ZERO.subtract(attachingRoom.getInnerArea()).subtract(attachingRoom.getInnerAreaDiff());
							remark = transactionTypeCon.getName(((SaleTransactionVO)vo).getTransactionType())+"-"+SaleVoucherTypeCon.getName(saleVoucher.getSaleVoucherType())+"更换删除附属房屋";
							break;
						default:
							break;
						}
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
			if(vo instanceof SubscribeVVO){
				SubscribeVVO saleVoucher = (SubscribeVVO) vo;
				// On delete, a missing sale opportunity is tolerated, unlike the insert path,
				// which dereferences it directly.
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
				if(3==stvo.getTransactionType()){
					// Undoing either kind of transaction writes room values with the same flags.
					// Type 3 and types 1 and 2 are not told apart here.
					this.saleVoucherWriteRoomValues(saleVoucher, true, true);
				}else if(1==stvo.getTransactionType()||2==stvo.getTransactionType()){
					this.saleVoucherWriteRoomValues(saleVoucher, true, true);
				}else{
					return;
				}
			}
		}
		// Room value history, customer amounts and room status are updated only after the history
		// rows are rewritten. Each reads the voucher passed in here.
		RoomValueHistoryDomain roomValueHistoryDomai = (RoomValueHistoryDomain)this.getDomain("RoomValueHistory");
		roomValueHistoryDomai.roomValueChangeWrite(vo);
		
		//销售单据修改数据同时修改客户相关金额
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		if(vo instanceof SubscribeVVO){
			rimCustomerDomain.handleSaleVoucherChange((SubscribeVVO) vo, insert);
		}else if(vo instanceof SaleTransactionVO){
			rimCustomerDomain.handleSaleVoucherTranscChange((SaleTransactionVO) vo, insert);
		}
		//修改房屋状态
		RoomDomain roomDomain = null;
		// A failure in recomputing room status is printed and swallowed, so the history and
		// customer changes above still stand.
		try {
			roomDomain = (RoomDomain)this.getDomain("Room");
			roomDomain.startDealRoomStatus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
