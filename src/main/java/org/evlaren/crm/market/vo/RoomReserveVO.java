/*
 * Holds a room reservation: the reserved rooms, remark, date, applicant, follow-up staff member
 * and expiry date, plus the date and staff member of a cancellation. Its one piece of logic builds
 * roomStr, a comma-separated list of room names, from the room set when roomStr is empty.
 * getRoomStr and setRoomStr run the same loop, so the string gets filled by whichever of them is
 * called first. Once filled, the string is kept and is not rebuilt.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Iterator;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RoomReserveVO extends PHDVoucherVO {
    /**
     * 房间
     */
    public static final String ROOM = "room";
    /**
     * Raw Set. The roomStr accessors cast each non-null element to RoomVO.
     */
    private Set room;
    /**
     * 备注
     */
    public static final String RESERVEREMARK = "reserveRemark";
    private String reserveRemark;
    /**
     * 日期
     */
    public static final String RESERVEDATE = "reserveDate";
    private Date reserveDate;
    /**
     * 跟进人
     */
    public static final String FOLLOWRESERVEMAN = "followReserveMan";
    private StaffVO followReserveMan;
    /**
     *     申请人
     */
    public static final String RESERVEMAN = "reserveMan";
    private StaffVO reserveMan;
    /**
     *     保留到期日
     */
    public static final String ENDDATE = "endDate";
    /**
     * Stored as given. Nothing here checks that it falls after reserveDate.
     */
    private Date endDate;
    /**
     * 撤销日期
     */
    public static final String COUNTERMANDDATE = "countermandDate";
    private Date countermandDate;
    /**
     *     撤销跟进人
     */
    public static final String COUNTERMANDMAN = "countermandMan";
    private StaffVO countermandMan;
    /**
     * 房间
     */
    public static final String ROOMSTR = "roomStr";
    private String roomStr;
    public Set getRoom() {
        return room;
    }
    /**
     * Setting a new room set does not clear roomStr, so a string that was already built still
     * names the old rooms.
     */
    public void setRoom(Set room) {
        this.room = room;
    }
    public String getReserveRemark() {
        return reserveRemark;
    }
    public void setReserveRemark(String reserveRemark) {
        this.reserveRemark = reserveRemark;
    }
    public Date getReserveDate() {
        return reserveDate;
    }
    public void setReserveDate(Date reserveDate) {
        this.reserveDate = reserveDate;
    }
    public StaffVO getFollowReserveMan() {
        return followReserveMan;
    }
    public void setFollowReserveMan(StaffVO followReserveMan) {
        this.followReserveMan = followReserveMan;
    }
    public StaffVO getReserveMan() {
        return reserveMan;
    }
    public void setReserveMan(StaffVO reserveMan) {
        this.reserveMan = reserveMan;
    }
    public Date getEndDate() {
        return endDate;
    }
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    public Date getCountermandDate() {
        return countermandDate;
    }
    public void setCountermandDate(Date countermandDate) {
        this.countermandDate = countermandDate;
    }
    public StaffVO getCountermandMan() {
        return countermandMan;
    }
    public void setCountermandMan(StaffVO countermandMan) {
        this.countermandMan = countermandMan;
    }
    /**
     * Builds the string only when StringUtils.isEmpty reports roomStr empty and room has elements.
     * The result is then cached in the field. For example, rooms named A1 and B2 first give
     * "A1,B2,", and cutting the last character leaves "A1,B2". The order of the names follows the
     * Set's iteration order.
     */
    public String getRoomStr() {
        if(StringUtils.isEmpty(roomStr) && room != null && !room.isEmpty()){
            roomStr="";
            for(Iterator it = room.iterator();it.hasNext();){
                // Throws ClassCastException if the set holds anything other than a RoomVO.
                RoomVO r=(RoomVO)it.next();
                // Null elements are skipped. A room whose getName returns null still adds the text
                // "null", because of string concatenation.
                if(r!=null)
                    roomStr+=(r.getName()+",");
            }
            // drop the trailing comma
            if(StringUtils.isNotEmpty(roomStr))
                roomStr=roomStr.substring(0, roomStr.length() - 1);
        }
        // If room is null or empty, the field comes back unchanged. If every element is null, the
        // field is left as "" from the start of the loop.
        return roomStr;
    }
    /**
     * An empty or null argument does not clear the field while rooms exist. The argument is
     * replaced by the names built from room, so the same list as getRoomStr is stored.
     */
    public void setRoomStr(String roomStr) {
        if(StringUtils.isEmpty(roomStr) && room != null && !room.isEmpty()){
            roomStr="";
            for(Iterator it = room.iterator();it.hasNext();){
                RoomVO r=(RoomVO)it.next();
                if(r!=null)
                    roomStr+=(r.getName()+",");
            }
            // drop the trailing comma
            if(StringUtils.isNotEmpty(roomStr))
                roomStr=roomStr.substring(0, roomStr.length() - 1);
        }
        this.roomStr = roomStr;
    }
}
