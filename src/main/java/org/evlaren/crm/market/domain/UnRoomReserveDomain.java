/*
 * Guards, posts and reverses undo-reserve vouchers that point at a room reserve record. Before
 * save, each room is rejected if it sits on an undo-reserve with fstatus 2 or on a room reserve
 * with fStatus 2. writeValidate sets the linked RoomReserveVO to status 8 and sets each room and
 * its attached rooms to roomStatus 2. When wangke.url is configured, it also pushes each room
 * through RIMOpenWangxiaobaoAPIDomain. unWriteValidate sets those rooms back to 3, then returns
 * the reserve to 3. After save, cancel and remove, the rimCustomer domain receives the linked
 * reserve through handleRoomResverChange, and findDataListByUnVO rebuilds room sets for list rows.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.market.vo.UnRoomReserveVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class UnRoomReserveDomain extends PGeneralVoucherDomain implements
		IUnRoomReserveDomain {
	/**
	 * Name string equal to the findDataListByUnVO method name.
	 */
	public static final String FINDDATALISTBYUNVO = "findDataListByUnVO";
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		return super.saveInMatter(valueObject);
	}
	

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// A null voucher passes the cast and skips both checks, going straight to
		// super.beforeSave.
		UnRoomReserveVO vo = (UnRoomReserveVO) valueObject;
		if (vo != null && vo.getRoom()!= null){
			Set<RoomVO> roomreserveRooms = vo.getRoom();
			String sql = "";
			List list = null;
		    // Each room gets two checks in order: first any undo-reserve with fstatus 2 that holds
		    // the room, then any room reserve with fStatus 2 that holds it. Either hit throws a
		    // BfpException with the room code, ending the save before super.beforeSave. Example: a
		    // room free of undo-reserves but on a status-2 reserve fails the second check.
		    for(RoomVO roomv : roomreserveRooms){
		    	sql = " select foid from tunRoomReserve cx Inner Join TunRoomReserveRoom room On cx.fOid = room.funRoomReserveOid" + 
		    		  " where froomOid = '" + escapeLiteral(roomv.getOid()) +
		    		  "' and cx.fstatus in (" + 2 + ")";  
				list = getBfpDao()
						.findBySQL(sql);
				if (list != null && !list.isEmpty()) {
					throw new BfpException("[" + roomv.getCode() +
							"]已存在审批的撤销保留,请核实!");
				}
				// Although the join is a LEFT JOIN, the rrp.fStatus filter only matches lines
				// whose reserve row exists with status 2.
				sql = "select rrl.froomOid from TRoomReserveRoom rrl LEFT JOIN TRoomReserve rrp on rrp.foid=rrl.fRoomReserveOid"
					+ " where rrp.fStatus="+2+" and rrl.froomOid='"+escapeLiteral(roomv.getOid())+"'";
				list = getBfpDao()
					.findBySQL(sql);
				if (list != null && !list.isEmpty()){
					throw new BfpException("["+roomv.getCode()+"]存在提交状态的保留单,不可进行撤销保留,请核实!");
				}
		    }
		}
		super.beforeSave(valueObject);
	}
	

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		UnRoomReserveVO vo = (UnRoomReserveVO) valueObject;
		// The URL is read once per call, before the room loop. When it is empty or missing, every
		// outbound room update is skipped.
		String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
		if (vo != null && vo.getRoom()!= null && !vo.getRoom().isEmpty()){
			// When a reserve is linked, it is updated to status 8 before any room status changes.
			if (vo.getRoomReserve() != null) {
				getBfpDao().updatePropertiesByPrimaryKey(
						"RoomReserveVO",
						new String[] { "status", "countermandDate",
								"countermandMan" },
						new Object[] { (short) 8,
								vo.getVoucherDate(), vo.getGestor() },
						vo.getRoomReserve().getOid());
			}
			Set<RoomVO> rooms = vo.getRoom();
			for (RoomVO room : rooms) {
				// Sets the room to roomStatus 2, then gives its attached rooms the same status
				// through getAttachByRoom with false.
				getBfpDao().updatePropertiesByPrimaryKey(
						RoomVO.class.getSimpleName(),
						new String[] { "roomStatus" }, new Object[] { new Short(
								(short) 2) }, room.getOid());
				// 同步更新附属房源状态
				getAttachByRoom(room, false);
				
				// Any exception from the outbound update is printed and swallowed. The loop goes
				// on to the next room, and super.writeValidate still runs.
				try{
					if (StringUtils.isNotEmpty(wangkeUrl) && vo != null){
						// Reloads the room by oid and sends the loaded record. If the query
						// returns no row, the in-memory room from the voucher is sent instead.
						List roomList = getBfpDao().findByHQL(" from RoomVO where oid = '" + escapeLiteral(room.getOid()) + "'");
						RoomVO tempRoom = null;
						if (roomList != null && !roomList.isEmpty() && roomList.size() > 0){
							tempRoom = (RoomVO)roomList.get(0);
						}
						else{
							tempRoom = room;
						}
						RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
						wangkeDomain.modifyRoomToWangke(tempRoom);
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}			
		}
		super.writeValidate(valueObject);
	}
	

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		UnRoomReserveVO vo = (UnRoomReserveVO) valueObject;
		if (vo != null && vo.getRoom()!= null && !vo.getRoom().isEmpty()){
			Set<RoomVO> rooms = vo.getRoom();
			// Reverses writeValidate in the opposite order. Rooms and their attached rooms go to
			// roomStatus 3 first, then the reserve returns to status 3 with countermandDate and
			// countermandMan cleared.
			for (RoomVO room : rooms) {
				getBfpDao().updatePropertiesByPrimaryKey(
						RoomVO.class.getSimpleName(),
						new String[] { "roomStatus" }, new Object[] { new Short(
								(short) 3) }, room.getOid());
				// 同步更新附属房源状态
				getAttachByRoom(room, true);
			}
			if (vo.getRoomReserve() != null) {
				getBfpDao().updatePropertiesByPrimaryKey(
						"RoomReserveVO",
						new String[] { "status", "countermandDate",
								"countermandMan" },
						new Object[] { (short) 3, null,
								null }, vo.getRoomReserve().getOid());
			}
		}

		super.unWriteValidate(valueObject);
	}
	

	/**
	 * @Title: getAttachByRoom
	 * @Description:根据房源查询其附属房源并更新其状态
	 * @param room
	 * @param type
	 * @throws SysException
	 */
	public void getAttachByRoom(RoomVO room, boolean type) throws SysException {
		// writeValidate calls this with false, giving roomStatus 2, and unWriteValidate calls it
		// with true, giving 3. An empty result changes nothing.
		String hql = "from RoomVO vo where vo.oid in (select line.attachingRoom from AttachingRoomLineVO line where line.parent.oid='"
				+ escapeLiteral(room.getOid()) + "')";
		List<RoomVO> coll = (List<RoomVO>) this.getBfpDao()
				.findByHQL(hql);
		if (coll != null && !coll.isEmpty()) {
			if (type) {// 撤销
				if (coll != null && !coll.isEmpty()) {
					for (RoomVO line : coll) {
						this.getBfpDao()
								.updatePropertiesByPrimaryKey("RoomVO",
										new String[] { "roomStatus" },
										new Object[] { new Short(
												(short) 3) },
										line.getOid());
					}
					return;
				}
			} else {// 审核
				if (coll != null && !coll.isEmpty()) {
					for (RoomVO line : coll) {
						this.getBfpDao()
								.updatePropertiesByPrimaryKey("RoomVO",
										new String[] { "roomStatus" },
										new Object[] { new Short(
												(short) 2) },
										line.getOid());
					}
					return;
				}

			}
		}
	}
	/**
	 * Same room-set filling as for undo-mortgage, reading the undo-reserve link tables; each
	 * room's name is read by its oid.
	 */
	public List findDataListByUnVO(List datalist) throws BfpException{
		if (CollectionUtils.isNotEmpty(datalist)){
			for (Iterator it = datalist.iterator();it.hasNext();){
				UnRoomReserveVO vo = (UnRoomReserveVO)it.next();
				if (vo != null && StringUtils.isEmpty(vo.getRoomStr()) &&
					StringUtils.isNotEmpty(vo.getOid())){
					 String sql = "SELECT mx.foid as foid, " +
				  		  " (select (stuff((select ',' +room.fname  from TunRoomReserveRoom rel,troom room where rel.funRoomReserveOid = mx.fOid and rel.froomOid=room.foid order by room.foid for xml path('')),1,1,''))) as roomName," +
				  		  " (select (stuff((select ',' +room.foid from TunRoomReserveRoom rel,troom room where rel.funRoomReserveOid = mx.fOid and rel.froomOid=room.foid order by room.foid for xml path('')),1,1,''))) as roomOid" +
				  		  " FROM TUnRoomReserve mx where foid ='"+escapeLiteral(vo.getOid())+"'"; 
					 // Uses a single 100000-row page, enough to fetch every matching row at once.
					 List maplist = getBfpDao().findBySQLPage(sql, "foid", 100000, 1);
					 if (CollectionUtils.isNotEmpty(maplist)){
						 for (Iterator it1 = maplist.iterator();it1.hasNext();){
							 Map ptlvo = (Map)it1.next();
							 if (ptlvo.get("roomOid")!=null){
								 // The oids are split from the STUFF/FOR XML PATH concatenation,
								 // which orders them by room oid.
								 String[] roomOid = ((String)ptlvo.get("roomOid")).split(",");

								 Set c = new HashSet();
								 for (int i=0;i<roomOid.length;i++){
									RoomVO st = new RoomVO();
									st.setOid(roomOid[i]); 
									// Runs one parameterized HQL lookup per oid, so three oids
									// cost three queries. An oid with no matching room keeps a
									// null name.
									List nameList = getBfpDao().findByHQL(" from RoomVO where oid = ?", new Object[] { roomOid[i] });
									if (nameList != null && !nameList.isEmpty()){
										st.setName(((RoomVO)nameList.get(0)).getName());
									}
									c.add(st);
								 }
								 vo.setRoom(c);
							 }
						 }
					 }
				}
			}
			return datalist;
		}else{
			return datalist;
		}
	}
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)throws BfpException {
		// After the superclass save, the linked reserve goes to the rimCustomer domain with flag
		// false. cancel and remove pass true instead.
		UnRoomReserveVO vo = (UnRoomReserveVO) super.save(valueObject);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		rimCustomerDomain.handleRoomResverChange(vo.getRoomReserve(), false);
		return vo;
	}
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		UnRoomReserveVO vo = (UnRoomReserveVO) super.cancel(voucherVO);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		rimCustomerDomain.handleRoomResverChange(vo.getRoomReserve(), true);
		return vo;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The superclass removal runs first. The notification then uses the object that was passed
		// in, not a reloaded copy.
		super.remove(valueObject);
		UnRoomReserveVO vo = (UnRoomReserveVO)valueObject;
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		rimCustomerDomain.handleRoomResverChange(vo.getRoomReserve(), true);
	}

	private static String escapeLiteral(String value) {
		// Doubles each single quote, so O'B becomes O''B, for use inside quoted literals. Null is
		// returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
