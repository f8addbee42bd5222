/*
 * Enforces the rules for room reservation vouchers and keeps room sale status in step with them.
 * Before a save, the voucher must still exist, and each room must be in sale status 2, carry no
 * lock and have no open choose-house voucher. The submit and validate hooks, and their undo hooks,
 * write roomStatus 2 or 3 to each room and to its attached rooms; which value is written depends
 * on whether countermandMan is set. Save, remove and cancel run the parent first and then pass the
 * voucher to the rimCustomer domain. writeValidate also sends each changed room to the wangke
 * service when a URL is configured, and findDataListByVO fills room sets for list views.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.market.vo.RoomReserveVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomReserveDomain extends PHdVoucherDomain implements IRoomReserveDomain {


    /**
     * Holds the name of the findDataListByVO method below as a string.
     */
    public static final String FINDDATALISTBYVO = "findDataListByVO";

    @Override
    public IBfpValueObject saveInMatter(IBfpValueObject vo) throws BfpException {
		return super.saveInMatter(vo);
	}

    /**
     * Runs every check before the parent beforeSave. The first failing check throws a
     * BfpException, so nothing after it runs and the parent hook is never reached.
     */
    @Override
    protected void beforeSave(IVoucherVO vo) throws BfpException {
         RoomReserveVO  roomRerserveVO=(RoomReserveVO)vo;
         if (roomRerserveVO!=null){
            // Any voucher that has an oid and an oprStatus other than 1 is looked up again in
            // tRoomReserve. If no row comes back, the voucher was deleted meanwhile and the save
            // is refused.
            if(roomRerserveVO.getOprStatus()!=1&&StringUtils.isNotEmpty(roomRerserveVO.getOid())){
                                   
                String sql=new StringBuilder(" select foid from tRoomReserve where foid='")
                                        .append(escapeLiteral(roomRerserveVO.getOid())).append("' ")
                                        .toString();
                List list = getBfpDao().findBySQL(sql);
                 if (list==null||list.isEmpty()){
                        throw new BfpException("本单据已经被删除，请核实！");
                 }
                                 
            }
            // Room checks run only when there are rooms and countermandMan is null. A voucher with
            // a countermand man skips all three checks.
            if (roomRerserveVO.getRoom()!=null&&!roomRerserveVO.getRoom().isEmpty()){
                if (roomRerserveVO.getCountermandMan()==null){
                        Set<RoomVO> roomset= roomRerserveVO.getRoom();
                        Iterator<RoomVO> roomsetMK=roomset.iterator();

                        while(roomsetMK.hasNext()){

                               // Each room is tested in order: sale status must be exactly 2, then
                               // SaleManagementUtils.checkRoomLock must be false, then the
                               // choose-house query must return nothing. The first failure names
                               // that room in the error.
                               RoomVO room=roomsetMK.next();
                               //验证房屋的销售状态
                               if (room.getRoomStatus()!=2){
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("【").append(room.getName())
                                      .append("】的销售状态【")
                                      .append(RoomStatusCon.getName(room.getRoomStatus()))
                                      .append("】，不可以进行预留操作！");
                                     throw new BfpException(sb.toString());
                               //验证是否是锁定状态的房屋
                               }else if (SaleManagementUtils.checkRoomLock(room)){
                                         StringBuilder sb = new StringBuilder();
                                    sb.append("【").append(room.getName())
                                      .append("】存在房屋锁定记录，不可以进行预留操作！");
                                     throw new BfpException(sb.toString());
                               }else{
                                     //校验选房单
                                    List list=getBfpDao().findBySQL("select fvoucherId voucherId from TCENTRALIZEDCHOOSEHOUSE where FROOM='"+escapeLiteral(room.getOid())+"' and fStatus in (2,3)",true);
                                    // The rows come back as maps keyed by the column alias
                                    // voucherId. If several choose-house vouchers in status 2 or 3
                                    // match, only the first appears in the message.
                                    if (list.size()>0){
                                        Map map=(Map)list.get(0);
                                        throw new BfpException("【"+room.getName()+"】存在提交或有效的选房单【"+map.get("voucherId")+"】，不可以进行预留操作！");
                                    }

                               }

                        }
                 }
            }
        }
        // Reached only when every room passed, or when the room checks were skipped.
        super.beforeSave(vo);
    }

    @Override
    protected void beforeSave(IBfpValueObject vo) throws BfpException {
        super.beforeSave(vo);
    }

     /**
      * The parent save runs first, so rimCustomer receives the saved object that the parent
      * returned, not the argument.
      */
     @Override
    public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
        vo = super.save(vo);
        RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
        rimCustomerDomain.handleRoomResverChange((RoomReserveVO) vo, false);
        return vo;
    }

    /**
     * rimCustomer is told of the change only after the parent remove succeeds, and it receives the
     * same object that was removed.
     */
    @Override
    public void remove(IBfpValueObject vo) throws BfpException {
        super.remove(vo);
        RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
        rimCustomerDomain.handleRoomResverChange((RoomReserveVO) vo, false);
    }

    /**
     * As with save, the value returned by the parent cancel is what rimCustomer sees and what this
     * method returns.
     */
    @Override
    public IVoucherVO cancel(IVoucherVO vo) throws BfpException {
        vo = super.cancel(vo);
        RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
        rimCustomerDomain.handleRoomResverChange((RoomReserveVO) vo, false);
        return vo;
    }
    /**
     * With countermandMan set, each room and its attached rooms get status 2; otherwise they get
     * 3. The status writes happen before the parent writeSubmit runs. unWriteSubmit writes the
     * opposite values.
     */
    @Override
    public void writeSubmit(IBfpValueObject vo) throws BfpException {
    RoomReserveVO  roomRerserveVO=(RoomReserveVO)vo;
        if (roomRerserveVO!=null&&roomRerserveVO.getRoom()!=null&&!roomRerserveVO.getRoom().isEmpty()){

                Set<RoomVO> roomset= roomRerserveVO.getRoom();
                Iterator<RoomVO> roomsetMK=roomset.iterator();
                while(roomsetMK.hasNext()){
                       RoomVO room=roomsetMK.next();
                       if(roomRerserveVO.getCountermandMan()!=null){
                           getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)2}, room.getOid());
                           getAttachByRoom(room, false);
                       }else{

                            getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)3}, room.getOid());
                            getAttachByRoom(room, true);

                       }
                     


                    }
       }
       super.writeSubmit(vo);
    }
   //查到当前房屋下的所有附属房表的所有房
    public void getAttachByRoom(RoomVO  room,boolean type) throws SysException{
        String hql = "from RoomVO vo where vo.oid in (select line.attachingRoom from AttachingRoomLineVO line where line.parent.oid='" + escapeLiteral(room.getOid()) + "')";
        List<RoomVO> coll=getBfpDao().findByHQL(hql);
        
        if(coll!=null&&!coll.isEmpty()){
                
              if (type){
                
                   if(coll!=null&&!coll.isEmpty()){
                        for(RoomVO line:coll){

                          getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)3}, line.getOid());

                        }
                   }
                   
              }else{
                   if(coll!=null&&!coll.isEmpty()){
                        for(RoomVO line:coll){

                          getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)2}, line.getOid());

                        }
                        
                   }
              }
        }
    }

    /**
     * Mirrors writeSubmit with the values swapped: with countermandMan set the rooms go to 3,
     * otherwise to 2. The parent unWriteSubmit runs after the writes.
     */
    @Override
    public void unWriteSubmit(IBfpValueObject vo) throws BfpException {
        RoomReserveVO  roomRerserveVO=(RoomReserveVO)vo;
        if (roomRerserveVO!=null&&roomRerserveVO.getRoom()!=null&&!roomRerserveVO.getRoom().isEmpty()){

                Set<RoomVO> roomset= roomRerserveVO.getRoom();
                Iterator<RoomVO> roomsetMK=roomset.iterator();
                while(roomsetMK.hasNext()){
                   RoomVO room=roomsetMK.next();
                   if(roomRerserveVO.getCountermandMan()!=null){
                       getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)3}, room.getOid());
                       getAttachByRoom(room, true);
                   }else{

                        getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)2}, room.getOid());
                        getAttachByRoom(room, false);

                   }

                }
       }
        super.unWriteSubmit(vo);
    }

    /**
     * The parent writeValidate runs first here, unlike writeSubmit, and the status mapping is the
     * same as writeSubmit's. The wangke URL is read once, before the loop.
     */
    @Override
    public void writeValidate(IBfpValueObject vo) throws BfpException {
        super.writeValidate(vo);
        RoomReserveVO  roomRerserveVO=(RoomReserveVO)vo;
        String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url"); //获取网客url地址

        if (roomRerserveVO!=null&&roomRerserveVO.getRoom()!=null&&!roomRerserveVO.getRoom().isEmpty()){

                Set<RoomVO> roomset= roomRerserveVO.getRoom();
                Iterator<RoomVO> roomsetMK=roomset.iterator();
                while(roomsetMK.hasNext()){
                       RoomVO room=roomsetMK.next();
                       if(roomRerserveVO.getCountermandMan()!=null){
                           getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)2}, room.getOid());
                           getAttachByRoom(room, false);
                       }else{

                            getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)3}, room.getOid());
                            getAttachByRoom(room, true);

                       }
                       // Any exception from reloading or sending a room is printed and dropped.
                       // The status write for that room stays in place, and the loop goes on with
                       // the remaining rooms.
                       try{
                           //房屋状态变更后，传递网客
                            if(StringUtils.isNotEmpty(wangkeUrl)){                    
                                   if (vo != null) {
                                            // Re-reads the room by oid, so the pushed object is
                                            // the stored one after the status update. If nothing
                                            // is found, the in-memory room from the voucher is
                                            // sent instead.
                                            List roomList = getBfpDao().findByHQL(" from RoomVO where oid = '" + escapeLiteral(room.getOid()) + "'");
                                            RoomVO tempRoom = null;
                                            if (roomList != null && !roomList.isEmpty() && roomList.size() > 0) {
                                                tempRoom = (RoomVO) roomList.get(0);
                                            } else {
                                                tempRoom = room;
                                            }
                                            RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
                                            wangkeDomain.modifyRoomToWangke(tempRoom);//房屋信息发送网客
                                        }                           
                            }
                       }catch(Exception e){
                           e.printStackTrace();
                       }

             }
             
       }

    }

    /**
     * Reverses writeValidate: with countermandMan set the rooms go to 3, otherwise to 2. The
     * parent unWriteValidate runs after the writes.
     */
    @Override
    public void unWriteValidate(IBfpValueObject vo) throws BfpException {
    RoomReserveVO  roomRerserveVO=(RoomReserveVO)vo;
        if (roomRerserveVO!=null&&roomRerserveVO.getRoom()!=null&&!roomRerserveVO.getRoom().isEmpty()){

                Set<RoomVO> roomset= roomRerserveVO.getRoom();
                Iterator<RoomVO> roomsetMK=roomset.iterator();
                while(roomsetMK.hasNext()){
                   RoomVO room=roomsetMK.next();
                   if(roomRerserveVO.getCountermandMan()!=null){
                       getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)3}, room.getOid());
                       getAttachByRoom(room, true);
                   }else{

                        getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"roomStatus"}, new Object[]{(short)2}, room.getOid());
                        getAttachByRoom(room, false);

                   }

                }

       }
        super.unWriteValidate(vo);
    }

    /**
     * Fills the room set of each voucher in the list whose roomStr is empty and whose oid is
     * present, using one SQL query per voucher. The list itself is changed in place and returned,
     * and a null or empty list comes back as given.
     */
    public List findDataListByVO(List datalist) throws BfpException {
		if (CollectionUtils.isNotEmpty(datalist)){
			Iterator it = datalist.iterator();
			while(it.hasNext()){
                            RoomReserveVO vo = (RoomReserveVO)it.next();
			    if (vo !=null && StringUtils.isEmpty(vo.getRoomStr()) && StringUtils.isNotEmpty(vo.getOid())){
                                
                         // STUFF with FOR XML PATH joins the related room oids and names into
                         // comma-separated strings. Both are ordered by room.foid, so they line
                         // up, and the leading comma is removed.
                         String sql = new StringBuilder("SELECT mx.foid as foid, ")
                                 .append(" (select (stuff((select ',' +room.foid from TRoomReserveRoom rel,troom room where rel.fRoomReserveOid = mx.fOid and rel.froomOid=room.foid order by room.foid for xml path('')),1,1,''))) as roomOid,")
                                 .append(" (select (stuff((select ',' +room.fname  from TRoomReserveRoom rel,troom room where rel.fRoomReserveOid = mx.fOid and rel.froomOid=room.foid order by room.foid for xml path('')),1,1,''))) as roomName")
                                 .append(" FROM TRoomReserve mx where foid ='").append(escapeLiteral(vo.getOid())).append("'")
                                 .toString();
                                 // The query filters on one foid, so the page size of 100000 and
                                 // page 1 just fetch that single row.
                                 List maplist = getBfpDao().findBySQLPage(sql,"foid",100000,1);
                                 if (CollectionUtils.isNotEmpty(maplist)) {
                                   	  Iterator it1 = maplist.iterator();
                                   	  while (it1.hasNext()) {
                                   		  Map ptlvo = (Map) it1.next();
                                   		  // A voucher with no linked rooms yields a null roomOid
                                   		  // and keeps its current room set.
                                   		  if(ptlvo.get("roomOid")!=null){
	                                          // Entries are paired by index. For example, roomOid
	                                          // "a1,b2" and roomName "East,West" give the rooms
	                                          // (a1, East) and (b2, West); each new RoomVO carries
	                                          // only its oid and name.
	                                          String [] roomOid	= ((String)ptlvo.get("roomOid")).split(",");
	                                          String [] roomName= ((String)ptlvo.get("roomName")).split(",");
	                                          Set c= new HashSet();
	                                          for (int i=0;i<roomOid.length;i++){
	                                        	  RoomVO st=new RoomVO();
	                                              st.setOid(roomOid[i]);
	                                              st.setName(roomName[i]);
	                                              c.add(st);
	                                          }
	                                          vo.setRoom(c);
                                   		  }
                                   	  }
                              	  }
						}
			}
			return datalist;
		}
		return datalist;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL or HQL literal; for
     * example, O'Hara becomes O''Hara. A null value is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
