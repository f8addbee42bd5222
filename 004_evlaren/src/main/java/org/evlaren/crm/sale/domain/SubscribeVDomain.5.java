package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;

public class SubscribeVDomain  extends PHdVoucherDomain implements ISubscribeVDomain {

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
		RoomVO room = vo.getRoom();
		// 获取项目销售参数
		SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// The call on the line above loads the project-level parameters and discards the result;
		// only the company-level settings read here drive the net-signing branch.
		ProjectSaleParameterVO comSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		String sql = "";   
		// With net signing enabled on the company-level parameters and voucher type 3, the room is
		// forced to status 8. Otherwise the room status is mapped from the voucher type, and the
		// attaching rooms below follow the same rule.
		if (comSale.isEnableNetSign()&&vo.getSaleVoucherType()==3) {// 启用网签时房屋状态写为8
			roomDomain.updateRoomStatus(room,(short) 8);
		} else {// 否则正常写房屋状态
			roomDomain.updateRoomStatus(vo, room, SaleVoucherTypeCon.getValueByRoom(vo.getSaleVoucherType()));
		}
		// 更新附属房屋信息
		Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
		if (coll == null || coll.isEmpty()) {
		} else {
			for (SubscribeAttachingRoomVO att : coll) {
				// Lines marked as deleted (oprStatus 3) are unbound instead of bound. Each
				// matching attaching line between the main room and this room gets status 3, and
				// the attaching room itself goes back to room status 2, then the loop skips the
				// binding code below.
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
					// The message names the main room, not the attaching room whose bind status is
					// 2. This check runs before the null test on the next line, so a null
					// attaching room throws a NullPointerException here.
					throw new BfpException(room.getName()+"房屋存在绑定的附属不可作为附属房产销售,应先解绑附属再销售,请核实");
				}
				// Only bind status 0 or 1 creates a new attaching line; the line records this
				// voucher's oid in srcVoucherOid so the reverse path can find and unbind it.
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
		// Lock lines of type 1 written by this voucher are deleted outright; every other lock type
		// is kept but set to status 7. The statements are joined with semicolons and sent in one
		// executeBySQL call, so the driver must accept a multi-statement batch.
		sql = "delete from tRoomLockLine where FlockVoucherOid='"+escapeLiteral(vo.getOid())+"' and flockType="+1;
		sql+="; update tRoomLockLine set fstatus=7 where FlockVoucherOid='"+escapeLiteral(vo.getOid())+"' and flockType<>"+1;
		// 来源为该单据类时,同时更新源单据的锁房明细状态
		if(vo.getSrcMClassOid()!=null && !"".equals(vo.getSrcMClassOid()) && "921305201407244201".equals(vo.getSrcMClassOid())){
			sql+="; update tRoomLockLine set fstatus=7 where FlockVoucherOid='"+escapeLiteral(vo.getSrcVoucherOid())+"' and flockType<>"+1;
		}
		getBfpDao().executeBySQL(sql, null);
		java.sql.Date date = new java.sql.Date(
				System.currentTimeMillis());
		// 更新来源单据的状态
		String mclassCode = vo.getSrcMClassOid();
		if (!StringUtils.isEmpty(mclassCode)) {
			// sql is cleared so that source classes handled through updatePropertiesByPrimaryKey
			// don't run a second statement at the emptiness check below.
			sql = null;
			if ("CentralizedChooseHouse".equals(mclassCode)) {
				getBfpDao().updatePropertiesByPrimaryKey(
						new CentralizedChooseHouseVO().getMClassValueObjectCode(),
						new String[] { "status" },
						new Object[] { (short) 8 },
						vo.getSrcVoucherOid());
			} else if ("RowNumber".equals(mclassCode)) {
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
			if (!StringUtils.isEmpty(sql)) {
				getBfpDao().executeBySQL(sql, null);
			}
		}
		// 去锁,更新锁房单据
		if (!StringUtils.isEmpty(vo.getSrcVoucherOid())) {
			roomDomain.removeRoomUnLock(vo.getRoom().getOid(),
					vo.getSrcVoucherOid(), (short) 3);
		}
		// 更新排号的状态
		if (vo.getRowNumberVoucherID() != null) {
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
			if(lists.size()>0){
				Map<?,?> item = (Map<?,?>)lists.get(0);
				String tradeOid = (String) item.get("tradeOid");
				vo.setTradeOid(tradeOid);
			}
		}else if (2 == vo.getSaleVoucherType() && vo.getRowNumberVoucherID() == null && StringUtils.isEmpty(vo.getTradeOid())) {
			// 新生成交易流水号
			vo.setTradeOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		}
		// This must run after the trade id is settled. The last flag is true only when a
		// transaction VO was supplied.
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
				// Rooms are skipped when either status is 3. The reverse method instead skips
				// operationStatus 1, so the two filters are not mirror images.
				if(attachingRoom.getOprStatus()!=3&&attachingRoom.getOperationStatus()!=3){
					// sum is recomputed per room rather than accumulated: contract amount equals
					// subscribe money plus amount difference, e.g. 100000 + (-2000) = 98000.
					// Either value being null throws.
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
		if (!onlyModifySaleVoucherCloseStatus) {
			// 销售单审核同时销售业务单据(锁房,认购)
			RoomDomain roomDomain = (RoomDomain) getDomain("Room");
			String mclassCode = vo.getSrcMClassOid();
			// The default room status on cancel is 2. When the source is another subscribe voucher
			// that still exists, its voucher type decides the status to restore.
			short vouT = 2;
			if (!StringUtils.isEmpty(mclassCode)) {
				if ("A_SubscribeV".equals(mclassCode)) {
					SubscribeVVO src = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
					if(src!=null){
						vouT = SaleVoucherTypeCon.getValueByRoom(src.getSaleVoucherType());
					}
				}
			}
			roomDomain.updateRoomStatus(vo.getRoom(), vouT);
			Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
			// 取消所有附属房屋信息
			if (coll == null || coll.isEmpty()) {
				// 附属房屋
				
			} else {
				for (SubscribeAttachingRoomVO line : coll) {
					if(line.getOprStatus()!=3){
						roomDomain.updateRoomStatus(line.getRoom(),vouT);	
					}
					//删除主房与附属关联关系,注意AttachingRoomLineVO中srcVoucherOid字段
					final List<?> lists =getBfpDao().findByHQL(" from AttachingRoomLineVO where srcVoucherOid='"+escapeLiteral(vo.getOid())+"'", null);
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
		// This runs even when only the close status changes, so the sale values on the room are
		// always rolled back.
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
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		if (vo.getRoom() == null) {
			throw new BfpException("房屋数据不能为空，请核实！");
		} 
		// Only one saved (status 1) voucher per room is allowed. The current voucher is excluded
		// by its own oid, so re-saving a draft passes the check.
		List<?> lists =getBfpDao().findBySQL("select fvoucherID voucherID from TSubscribeV where froom='"+escapeLiteral(vo.getRoom().getOid())+"' and fstatus=1 and foid <> '"+escapeLiteral(vo.getOid())+"' ", true);
		if (lists.size() > 0) {
			Map<?,?> item = (Map<?,?>)lists.get(0);
			throw new BfpException("【"+vo.getRoom().getName()+"】存在保存状态的销售单,请编辑或删除保存状态的单据，请核实！");
		}
		Collection<SubscribeVLineVO> colls = vo.getSubscribeVLine();
		if (colls == null || colls.isEmpty()) {
		} else {
			for (SubscribeVLineVO line : colls) {//初始化认购明细表数据
				line.setRoom(vo.getRoom());
				line.setSaleOpporunity(vo.getSaleOpporunity());
				line.setCompany(vo.getCompany());
				line.setStatus((short) 3);
				line.setProject((ProjectVO)vo.getProject());
				if(vo.getSaleVoucherType()==1){//需取应收定金
					line.setAmount(vo.getShouldPayEarnestMoney());
				}
				// Lines flagged with the edit status meaning delete are marked oprStatus 3 rather
				// than removed, leaving the deletion to the save.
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
		// Doubles each single quote so the value stays inside a SQL string literal, e.g. O'Hara
		// becomes O''Hara. String.valueOf turns null into the text "null", so a missing id matches
		// a row with that literal id instead of failing.
		return String.valueOf(value).replace("'", "''");
	}
}
