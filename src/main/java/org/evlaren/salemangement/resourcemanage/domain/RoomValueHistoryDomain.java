/*
 * Keeps a room value history of status, areas and amount, written when area adjustments, price
 * changes, sales vouchers or room maintenance touch a room. roomValueChangeWrite schedules
 * roomValueChangeWrite2 to run later on a shared pool. roomValueChangeWrite2 picks the rooms out
 * of the voucher by its type and passes each one to createRoomValueHistory. Sales vouchers first
 * attach a remark to each room. createRoomValueHistory reads the room's current figures and either
 * updates today's latest history record for that room or creates a new one. It then saves that
 * record.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.AdjustRoomAreaLineVO;
import org.evlaren.crm.sale.vo.AdjustRoomAreaVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.crm.vo.IRoomVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.transactionTypeCon;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO;
import org.evlaren.salemangement.resourcemanage.vo.RoomValueHistoryVO;

/**
 * 房屋货值历史 领域对象
 */
public class RoomValueHistoryDomain extends GeneralVoucherDomain implements IRoomValueHistoryDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	/**
	 * Doubles single quotes for embedding in a quoted SQL literal; null becomes the text "null".
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/** 过单验证 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
	}

	/** 弃审验证 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}
	
	
	/**
	 * 房屋货值变更保存记录
	 * @param vo
	 * @throws BfpException
	 */
	public void roomValueChangeWrite(final IBfpValueObject vo)throws BfpException{
		// getName returns a fixed label used to identify this task on the pool.
		LockRunnable r =new LockRunnable(){
			@Override
			public String getName() {
				return "\u623f\u5c4b\u8d27\u503c";
			}

			@Override
			public void run() {
				// Any BfpException is only printed, so failures never reach the caller, which has
				// already returned.
				try {
					// vo is captured by reference, so the task sees the object's state when it
					// runs, not when it was scheduled.
					roomValueChangeWrite2(vo);  
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		};
		// Returns at once; history is written no earlier than 10 seconds later.
		ScheduledThreadPool.executeDelay(r,10L, TimeUnit.SECONDS);//10秒后执行
	}
	
	/**
	 * 房屋货值变更保存记录
	 * @param vo
	 * @throws BfpException
	 */
	public void roomValueChangeWrite2(IBfpValueObject vo)throws BfpException {
		// Types are tested in order, and any other voucher is cast straight to IRoomVO in the last
		// branch.
		if(vo instanceof AdjustRoomAreaVO){//房屋面积
			AdjustRoomAreaVO parent = (AdjustRoomAreaVO)vo;
			Collection lines=parent.getAdjustRoomAreaLine();
			if(lines!=null){
				
				// No remark is set here, so createRoomValueHistory chooses a default remark from
				// the line's type.
				for(Iterator it=lines.iterator();it.hasNext();){
					AdjustRoomAreaLineVO line=(AdjustRoomAreaLineVO)it.next();
					
					this.createRoomValueHistory(line);
					
				}
			}
		}else if(vo instanceof RoomPriceManagerVO){//房屋价格
			RoomPriceManagerVO parent = (RoomPriceManagerVO)vo;
			Collection lines=parent.getRoomPriceManagerLine();
			if(lines!=null){
				
				for(Iterator it=lines.iterator();it.hasNext();){
					RoomPriceManagerLineVO line=(RoomPriceManagerLineVO)it.next();
					
					this.createRoomValueHistory(line);
					
				}
			}
		}else if(vo instanceof SubscribeVVO){//新建销售单
			SubscribeVVO parent = (SubscribeVVO)vo;
			
			//主房增加货值变更记录
			parent.getRoom().setAddInfo("remark", "\u65b0\u5efa\u9500\u552e\u5355");
			this.createRoomValueHistory(parent.getRoom());
			
			//附属
			Collection lines=parent.getSubscribeAttachingRoom();
			
			if(lines!=null){
				
				for(Iterator it=lines.iterator();it.hasNext();){
					SubscribeAttachingRoomVO line=(SubscribeAttachingRoomVO)it.next();
					line.getRoom().setAddInfo("remark", "\u65b0\u5efa\u9500\u552e\u5355\u9644\u5c5e");
					this.createRoomValueHistory(line.getRoom());
					
				}
			}
			
		}else if(vo instanceof SaleTransactionVO){//其他销售单业务
			
			SaleTransactionVO parent = (SaleTransactionVO)vo;
			
			//主房增加货值变更记录
			parent.getRoom().setAddInfo("remark", "\u9500\u552e\u5355\u4e1a\u52a1\u53d8\u66f4:"+transactionTypeCon.getName(parent.getTransactionType()));
			this.createRoomValueHistory(parent.getRoom());
			
			//附属
			Collection lines=parent.getTransactionAttachingRoom();
			
			if(lines!=null){
				
				for(Iterator it=lines.iterator();it.hasNext();){
					TransactionAttachingRoomVO line=(TransactionAttachingRoomVO)it.next();
					line.getRoom().setAddInfo("remark", "\u9500\u552e\u5355\u9644\u5c5e\u4e1a\u52a1\u53d8\u66f4:"+transactionTypeCon.getName(parent.getTransactionType()));
					this.createRoomValueHistory(line.getRoom());
					
				}
			}
			
		}else{//其他单据
			
			this.createRoomValueHistory((IRoomVO)vo);
		}
	}
	
	/**
	 * 创建房间货值历史
	 * @param rvo
	 * @throws BfpException
	 */
	public void createRoomValueHistory(IRoomVO rvo)throws BfpException{
		
		// Today's date as yyyy-MM-dd is compared against fvoucherDate to find a record from the
		// same day.
		String currentDate =new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		
		// Takes the most recently created history row for this room dated today, if there is one.
		String sql="select top 1 foid oid,froomStatus roomStatus,fbuildArea buildArea,finnerArea innerArea"
				+",fAmount amount from troomvaluehistory where froom='"+sqlLiteral(rvo.getRoom().getOid())+"' and fvoucherDate='"+currentDate+"' order by fcreateTime desc";
		List historys= (List)this.getBfpDao().findBySQL(sql,true);
		
		// A status above 5 reports the contract amount instead of the list amount; for example,
		// status 6 yields fcontractAmount.
		sql="select top 1 froomStatus roomStatus,fbuildArea buildArea,finnerArea innerArea"
				+",(case when froomStatus >5 then fcontractAmount else fAmount end) amount from troom where foid='"+sqlLiteral(rvo.getRoom().getOid())+"'";
		List rooms= (List)this.getBfpDao().findBySQL(sql,true);
		
		Map newInfo=null;
		// Database values take precedence, and only a RoomVO can fall back to its own in-memory
		// figures.
		if(!rooms.isEmpty()){
			newInfo=(Map)rooms.get(0);
		}else{
			if(rvo instanceof RoomVO){
				RoomVO room=(RoomVO )rvo;
				newInfo=new HashMap();
				newInfo.put("roomStatus", room.getRoomStatus());
				newInfo.put("buildArea", room.getBuildArea());
				newInfo.put("innerArea", room.getInnerArea());
				newInfo.put("amount", room.getAmount());
			}
		}
		// Status is turned into text here and parsed back with Short.valueOf; for example, 3
		// becomes "3" and then 3.
		String roomStatus2=newInfo.get("roomStatus")+"";
		BigDecimal buildArea2=(BigDecimal)newInfo.get("buildArea");
		BigDecimal innerArea2=(BigDecimal)newInfo.get("innerArea");
		BigDecimal amount2=(BigDecimal)newInfo.get("amount");
		
		// 当天已有记录则更新，否则新增
		RoomValueHistoryVO vo=null;
		// An existing record from today is reloaded and marked 2 for update, so repeated changes
		// on one day overwrite it. Otherwise a new record gets a fresh oid and status 1.
		if(historys!=null&&!historys.isEmpty()){
			Map item=(Map)historys.get(0);
			String oid=(String)item.get("oid");
			
			vo=(RoomValueHistoryVO)this.findByPrimaryKey("RoomValueHistoryVO", oid);
			vo.setOprStatus((short)2);
		}else{
			vo= new RoomValueHistoryVO();
			vo.setOprStatus((short)1);
			vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		}
		vo.setSrcVoucherOid(rvo.getOid());
		vo.setSrcMClassOid(this.getMClass(rvo.getMClassCode()).getOid());
		
		// System properties are set first, so the date and gestor defaults below fill only what is
		// still null.
		this.setSystemProperty(vo);
		
		if(vo.getVoucherDate()==null){
			vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		}
		if(vo.getGestor() == null && vo.getCreator() != null){
			vo.setGestor(vo.getCreator().getStaff());
		}
		// Handler is the gestor's name when a gestor is set, otherwise the creator's name.
		vo.setHandler(vo.getGestor()!=null ? vo.getGestor().getName() : vo.getCreator().getName());
		vo.setRoom(rvo.getRoom());
	    vo.setBuildArea(buildArea2);
	    vo.setInnerArea(innerArea2);
	    vo.setRoomStatus(Short.valueOf(roomStatus2));
	    vo.setAmount(amount2);
	    

	    // An explicit remark always wins; otherwise a default is chosen by type, and unlisted
	    // types leave the remark as it was.
	    if(rvo.getAddInfo("remark") == null){

	    	if(rvo instanceof RoomVO){

	    		vo.setRemark("\u623f\u5c4b\u7ef4\u62a4\u623f\u5c4b\u8d27\u503c\u53d8\u52a8");
	    		
	    	}else if(rvo instanceof AdjustRoomAreaLineVO){

	    		vo.setRemark("\u623f\u5c4b\u9762\u79ef\u8c03\u6574\u623f\u5c4b\u8d27\u503c\u53d8\u52a8");
	    		
	    	}else if(rvo instanceof RoomPriceManagerLineVO){

	    		vo.setRemark("\u623f\u5c4b\u4ef7\u683c\u53d8\u52a8\u623f\u5c4b\u8d27\u503c\u53d8\u52a8");
	    		
	    	}else if(rvo instanceof SubscribeVVO){

	    		vo.setRemark("\u9500\u552e\u5355\u623f\u5c4b\u8d27\u503c\u53d8\u52a8");
	    		
	    	}else if(rvo instanceof SaleTransactionVO){

	    		vo.setRemark("\u9500\u552e\u5355\u623f\u5c4b\u8d27\u503c\u53d8\u52a8");
	    		  
	    	}
	    	
	    	
	    }else{
	    	vo.setRemark(rvo.getAddInfo("remark")+"");
	    }
	    
    	// Inserts or updates according to the oprStatus set above.
    	this.save(vo);
	}
}
