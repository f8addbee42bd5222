/*
 * Guards, posts and reverses undo-mortgage vouchers that point at a room mortgage record. Before a
 * voucher is saved, each of its rooms is checked against other undo-mortgages whose fstatus is 2,
 * and the save stops at the first match. writeValidate moves the linked RoomMortgageVO to status 8
 * and stamps the voucher date and handler on it. unWriteValidate puts it back to status 3 and
 * clears those two fields. For list rows that arrive without a room string, findDataListByUnVO
 * rebuilds their room sets from the link table. Each of these steps ends by calling the matching
 * superclass method.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.HashMap;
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
import org.evlaren.crm.market.vo.UnRoomMortgageVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class UnRoomMortgageDomain extends PHdVoucherDomain
		implements IUnRoomMortgageDomain {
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
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The cast expects an UnRoomMortgageVO, and any other voucher type throws
		// ClassCastException. A null voucher passes the cast, skips the room check and goes
		// straight to the superclass.
		UnRoomMortgageVO vo = (UnRoomMortgageVO) voucherVO;
		if (vo != null && vo.getRoom()!= null){
			Set<RoomVO> RoomMortgageRooms = vo.getRoom();
			String sql = "";
			List list = null;
		    // Runs one query per room. The first room found on an undo-mortgage with fstatus 2
		    // throws a BfpException carrying that room's code, so super.beforeSave never runs.
		    // Example: with rooms A and B, where only B is already linked to a status-2
		    // undo-mortgage, A passes and B aborts the save.
		    for(RoomVO roomv : RoomMortgageRooms){
		    	// escapeLiteral doubles single quotes so the oid stays inside the quoted SQL
		    	// literal.
		    	sql = " select foid from tunRoomMortgage cx Inner Join TunRoomMortgageRoom room On cx.fOid = room.funRoomMortgageOid" + 
		    		  " where froomOid = '" + escapeLiteral(roomv.getOid()) +
		    		  "' and cx.fstatus in (" + 2 + ")";  
				list = getBfpDao()
						.findBySQL(sql);
				if (list != null && !list.isEmpty()) {
					throw new BfpException("[" + roomv.getCode() +
							"]已存在审批的撤销抵押,请核实!");
				}
		    }
		}
		// Reached only after every room has passed the check.
		super.beforeSave(voucherVO);
	}
	

	/**
	 * This overload has no room check of its own; that check sits in the IVoucherVO overload
	 * above.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		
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

		// The mortgage update runs only when the room set is non-empty and a mortgage is linked.
		// In every other case only the superclass step runs.
		UnRoomMortgageVO vo = (UnRoomMortgageVO) valueObject;
		if (vo != null && vo.getRoom()!= null && !vo.getRoom().isEmpty()
				 && vo.getRoomMortgage() != null) {
			// Sets the linked RoomMortgageVO to status 8 and copies the voucher date and handler
			// into unVoucherDate and unGestor. This happens before super.writeValidate.
			getBfpDao().updatePropertiesByPrimaryKey(
							"RoomMortgageVO",
							new String[] { "status", "unVoucherDate","unGestor" },
							new Object[] { (short) 8,vo.getVoucherDate(),vo.getGestor() }, vo.getRoomMortgage()
									.getOid());
		}
		super.writeValidate(valueObject);
	}
	

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		UnRoomMortgageVO vo = (UnRoomMortgageVO) valueObject;
		if (vo != null && vo.getRoom()!= null && !vo.getRoom().isEmpty()
				 && vo.getRoomMortgage() != null) {
			// Mirrors writeValidate: status goes back to 3 and unVoucherDate and unGestor become
			// null, under the same guard.
			getBfpDao().updatePropertiesByPrimaryKey(
					"RoomMortgageVO",
					new String[] { "status", "unVoucherDate","unGestor" },
					new Object[] { (short) 3,null,null }, vo.getRoomMortgage()
							.getOid());
		}

		super.unWriteValidate(valueObject);
	}
	
	/**
	 * Loads the rooms named as attachingRoom on AttachingRoomLineVO lines whose parent is the
	 * given room, then sets each one's roomStatus to 3 when type is true or 2 when false. If
	 * nothing matches, nothing is updated. Example: parent P with attached X and Y and type false
	 * gives X and Y roomStatus 2.
	 */
	public void getAttachByRoom(RoomVO room, boolean type)
			throws SysException {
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
	 * Only rows with an empty roomStr and a non-empty oid get their room set rebuilt; all other
	 * rows stay as they are. Both branches return the same list instance, so a null or empty list
	 * comes back unchanged.
	 */
	public List findDataListByUnVO(List datalist) throws BfpException{
		if (CollectionUtils.isNotEmpty(datalist)){
			for (Iterator it = datalist.iterator();it.hasNext();){
				UnRoomMortgageVO vo = (UnRoomMortgageVO)it.next();
				if (vo != null && StringUtils.isEmpty(vo.getRoomStr()) &&
					StringUtils.isNotEmpty(vo.getOid())){
					 // STUFF over FOR XML PATH joins the linked rooms' names and oids into
					 // comma-separated strings ordered by room oid. STUFF removes the leading
					 // comma. Example: rooms r1 and r2 give roomOid "r1,r2".
					 String sql = "SELECT mx.foid as foid, " +
				  		  " (select (stuff((select ',' +room.fname  from TunRoomMortgageRoom rel,troom room where rel.funRoomMortgageOid = mx.fOid and rel.froomOid=room.foid order by room.foid for xml path('')),1,1,''))) as roomName," +
				  		  " (select (stuff((select ',' +room.foid from TunRoomMortgageRoom rel,troom room where rel.funRoomMortgageOid = mx.fOid and rel.froomOid=room.foid order by room.foid for xml path('')),1,1,''))) as roomOid" +
				  		  " FROM TUnRoomMortgage mx where foid ='"+escapeLiteral(vo.getOid())+"'"; 
					 // A page size of 100000 on page 1 brings back every matching row in a single
					 // page.
					 List maplist = getBfpDao().findBySQLPage(sql, "foid", 100000, 1);
					 if (CollectionUtils.isNotEmpty(maplist)){
						 for (Iterator it1 = maplist.iterator();it1.hasNext();){
							 Map ptlvo = (Map)it1.next();
							 if (ptlvo.get("roomOid")!=null){
								 // Names are looked up by room oid, so a room name that is empty or
								 // contains a comma does not shift the pairing.
								 String[] roomOid = ((String)ptlvo.get("roomOid")).split(",");
								 // This second query binds the voucher oid as a parameter and
								 // returns one oid/name row per linked room. The rows fill
								 // roomName, keyed by oid.
								 String nameSql = "SELECT room.foid as foid, room.fname as fname FROM TunRoomMortgageRoom rel,troom room" +
								 		  " where rel.funRoomMortgageOid = ? and rel.froomOid=room.foid";
								 List nameList = getBfpDao().findBySQLMap(nameSql, vo.getOid());
								 Map roomName = new HashMap();
								 if (nameList != null){
									 for (Iterator it2 = nameList.iterator();it2.hasNext();){
										 Map nameRow = (Map)it2.next();
										 roomName.put(nameRow.get("foid"), nameRow.get("fname"));
									 }
								 }
								 // Each oid becomes a new RoomVO that carries only its oid and
								 // name. An oid with no name row gets a null name. The new set
								 // replaces the voucher's previous room set.
								 Set c = new HashSet();
								 for (int i=0;i<roomOid.length;i++){
									RoomVO st = new RoomVO();
									st.setOid(roomOid[i]); 
									st.setName((String)roomName.get(roomOid[i]));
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
		UnRoomMortgageVO vo = (UnRoomMortgageVO) super.save(valueObject);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		return vo;
	}
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		UnRoomMortgageVO vo = (UnRoomMortgageVO) super.cancel(voucherVO);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		return vo;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		UnRoomMortgageVO vo = (UnRoomMortgageVO)valueObject;
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
	}

	private static String escapeLiteral(String value) {
		// Doubles each single quote, so O'B becomes O''B, for embedding in quoted SQL or HQL
		// literals. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
