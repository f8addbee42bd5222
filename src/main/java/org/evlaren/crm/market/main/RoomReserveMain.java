/*
 * Drives a room-reservation voucher screen on top of PHdVoucherMain. New vouchers are prefilled
 * from room oids passed as request parameters. In create, changeRoom and save, each chosen room is
 * expanded with the rooms linked to it through AttachingRoomLineVO lines. The UI-event checks
 * either throw a BfpException carrying a user message or put "returnValue" = "true" into the init
 * data. initial() adds a custom "queryCon" filter to the RoomReserveQuery scheme,
 * setQeruySchemeParam narrows the room prompt, and most other overrides just delegate to the base
 * class.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.RoomReserveVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.taglib.data.Node;

public class RoomReserveMain extends PHdVoucherMain implements IRoomReserveMain {
    public RoomReserveMain() {
    }

    public void onExecute(MAction mAction) throws BfpException {
        super.onExecute(mAction);
    }

    public void execAction(MAction mAction) throws BfpException {
        super.execAction(mAction);
    }

    /**
     * Maps the showInformation action code to a result of the same name so that its own view is
     * chosen. Every other action code uses the base mapping.
     */
    public String getExecActionResult(MAction mAction) {
        return "showInformation".equals(mAction.getCode()) ? ("showInformation") : super.getExecActionResult(mAction);
    }

    /**
     * Adds a "toXkb" action only when no MUI is given. Its permission is set to true directly, so
     * it is listed without a permission lookup.
     */
    protected List getCurrentMActionList(MUI mui, String path) {
        List list = super.getCurrentMActionList(mui, path);
        if(mui==null) {
            // The base list may be null here, so an empty list is created and the extra action can
            // still be added.
            list = list==null ? new ArrayList() : list;
            MActivityAction ma = new MActivityAction();
            MAction mAction = new MAction();
            mAction.setCode("toXkb");
            mAction.setName("销控图模式");
            ma.setMAction(mAction);
            ma.setPermission(true);
            // Index 0 puts this action before every action the base class returned.
            list.add(0, ma);
        }
        return list;
    }

    public void getJqGridData() throws BfpException {
        super.getJqGridData();
    }

    protected IBfpValueObject createNewValueObject() throws BfpException {
        return super.createNewValueObject();
    }

    /**
     * After the base create, both dates are stamped with the current time, and the current user's
     * staff is set as reserve man, follow-up man and gestor. Rooms are then read from the
     * "roomOids" parameter, falling back to "room".
     */
    public void create() throws BfpException {
        super.create();
        RoomReserveVO vo = (RoomReserveVO) this.getValueObject();
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        vo.setReserveDate(new Date(System.currentTimeMillis()));
        vo.setReserveMan(this.getUser().getStaff());
        vo.setFollowReserveMan(this.getUser().getStaff());
        vo.setGestor(this.getUser().getStaff());
        String roomOid=this.getParameter("roomOids");
        if(StringUtils.isEmpty(roomOid)) {
            roomOid=this.getParameter("room");
        }
        // The room lookup and the field locking below run only when some room oid was passed.
        // Otherwise the voucher keeps the base defaults.
        if(StringUtils.isNotEmpty(roomOid)) {
            String oids = "";
            String[] oid = roomOid.split(",");
            for (int i = 0; i < oid.length; i++) {
                // Each oid has its single quotes doubled and is wrapped in quotes for the IN list.
                // For example, "a,b'c" becomes 'a','b''c', once the trailing comma is dropped on
                // the next step.
                oids += "'" + oid[i].replace("'", "''") + "',";
            }
            oids = oids.substring(0, oids.length() - 1);
            String hql = " from RoomVO RoomVO where RoomVO.oid in (" + oids + ")";
            List list = this.findByHQL(hql);
            // A set is used so that a room already chosen, or attached to two chosen rooms, is
            // kept once, as far as RoomVO equality allows.
            Set<RoomVO> rooms = new HashSet<RoomVO>();
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RoomVO room = (RoomVO) it.next();

                    rooms.add(room);

                    // Finds the attachment lines whose parent is this room. Every non-null
                    // attached room joins the set, so reserving a main room also reserves its
                    // attached rooms.
                    hql = " from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='" + room.getOid() + "'";
                    List list_ = this.findByHQL(hql);
                    if (list_ != null && !list_.isEmpty()) {
                        int index = 1;
                        Iterator it_ = list_.iterator();
                        while (it_.hasNext()) {
                            AttachingRoomLineVO l = (AttachingRoomLineVO) it_.next();
                            if (l == null) {
                                continue;
                            }
                            if (l.getAttachingRoom() != null) {
                                rooms.add(l.getAttachingRoom());
                            }
                        }
                    }
                    // Company and project are overwritten by each room in turn. With several
                    // rooms, the last one the query returns decides both.
                    vo.setCompany(room.getCompany());
                    vo.setProject(room.getProject());
                }
            }
            vo.setRoom(rooms);
            // The company must be set and enrolled after the rooms are resolved, because it comes
            // from the rooms.
            setCompany(vo.getCompany());
            this.enrollCompany(vo.getCompany());
            // The project drop-down is replaced by one node for the rooms' project. It is left
            // empty when the rooms carry no project.
            List projects = (List) this.findValue("model.project");
            projects.clear();
            if (vo.getProject() != null) {
                projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
            }
            this.enrollComponentStatus("model.oprValueObject.company", true, true);
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
            this.enrollComponentStatus("model.oprValueObject.room.name", true, true);
        }
    }

    /**
     * Recomputes the room set when the selection changes, adding each room's attached rooms. res
     * lists every name with a trailing comma: room A with attached room B gives "A,B,". The order
     * follows the iteration of the voucher's room collection and the attachment lines.
     */
    public void changeRoom() throws BfpException {
        this.setUiEvent(true);
        String res = "";
        RoomReserveVO vo = (RoomReserveVO) getValueObject();
        if(vo != null) {
            if(vo.getRoom() !=null && !vo.getRoom().isEmpty()){
                Set<RoomVO> rooms = new HashSet<RoomVO>();
                Iterator it = vo.getRoom().iterator();
                while (it.hasNext()) {
                    RoomVO room = (RoomVO) it.next();
                    rooms.add(room);
                    res += room.getName() + ",";

                    String hql = " from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='" + escapeQuotes(room.getOid()) + "'";
                    List list_ = this.findByHQL(hql);
                    if (list_ != null && !list_.isEmpty()) {
                        int index = 1;
                        Iterator it_ = list_.iterator();
                        while (it_.hasNext()) {
                            AttachingRoomLineVO l = (AttachingRoomLineVO) it_.next();
                            if (l == null) {
                                continue;
                            }
                            if (l.getAttachingRoom() != null) {
                                rooms.add(l.getAttachingRoom());
                                res += l.getAttachingRoom().getName() + ",";
                            }
                        }
                    }
                }
                vo.setRoom(rooms);
            }
        }
        // This runs even when no rooms are selected, so the client always gets the current object
        // back and a name list that may be empty.
        this.enrollOprValueObject(vo);
        addInitData("oprValueObject",vo);
        addInitData("returnValue",res);
    }

    /**
     * Uses the activity's query scheme, or else the first scheme of the query main. Only the
     * scheme coded RoomReserveQuery gets the extra condition; any other scheme goes straight to
     * the base initial.
     */
    public void initial() throws BfpException {
        try {
            MQueryScheme qs = this.getMActivity().getMQueryScheme();
            if (qs == null) {
                List list2 = this.getQueryMain().getQuerySchemeList();
                qs = (MQueryScheme) list2.get(0);
            }
            if (!"RoomReserveQuery".equals(qs.getCode())) {
                super.initial();
                return;
            }
            // The clone, tagged with the "clone" add-info flag, is the one that receives the extra
            // condition and is installed below.
            qs = ( MQueryScheme ) qs.clone();
            qs.setAddInfo("clone", true);
            List cs = qs.getMQueryConditionList();
            // A null condition list is replaced by an empty one and set back on the scheme, so the
            // insert below has a list to work on.
            cs = (cs == null) ? new ArrayList() : cs;
            qs.setMQueryConditionList(cs);
            // Turns the selected option into an HQL where fragment against today's date, formatted
            // yyyy-MM-dd. Option "1" means end date before today and not countermanded. Option "2"
            // means end date today or later, or no end date, and not countermanded. Option "3"
            // means countermanded. Anything else, including "-1", yields 1=1 and matches all.
            MQueryCondition qc = new CustomCondition() {
                public String getWhere(String expression) {
                    StringBuilder where = new StringBuilder();
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
                    String nowDate = sdf.format(new java.util.Date());
                    if ("1".equals(expression)) {
                        where.append("RoomReserveVO.endDate is not null and RoomReserveVO.endDate<'" + nowDate + "'"+" and RoomReserveVO.countermandDate is null");
                    } else if ("2".equals(expression)) {
                        where.append("((RoomReserveVO.endDate is not null and RoomReserveVO.endDate>='" + nowDate + "') or RoomReserveVO.endDate is null)"+" and RoomReserveVO.countermandDate is null");
                    }else if("3".equals(expression)){
                        where.append(" RoomReserveVO.countermandDate is not null");
                    }else {
                        where.append(" 1=1 ");
                    }
                    return where.toString();
                }
                public String getFrom(String expression) {
                    return null;
                }
                public short getProcessComponent() {
                    return 2;
                }
                public short getOperatorType() {
                    return 1;
                }
                // Renders the select named queryCon. Its option values -1 to 3 match the branches
                // of getWhere, and the current expression is written into the value attribute.
                public String getHTML() {
                    StringBuffer sb = new StringBuffer();
                    sb.append("<select name='queryCon' class='sel' value='" + getExpression() + "'>")
                            .append("<option value='-1'>--</option>")
                            .append("<option value='1'>逾期未撤销</option>")
                            .append("<option value='2'>未逾期保留</option>")
                            .append("<option value='3'>已撤销预留</option>")
                            .append("</select>");
                    return sb.toString();
                }
                public String getLabel() {
                    return "类型";
                }
            };
            // The condition is bound to a property, path and oid all named "queryCon", the same
            // name as the select it renders.
            MProperty mp=new MProperty();
            mp.setCode("queryCon");
            mp.setName("类型");
            qc.setMProperty(mp);
            qc.setPropertyPath("queryCon");
            qc.setOid("queryCon");
            // The condition is inserted at position 3, so the list must already hold at least
            // three conditions. Otherwise List.add throws IndexOutOfBoundsException.
            cs.add(3, qc);
            this.getQueryMain().getCurrentScheme();
            // The clone is installed on both the activity and the query main, so both see the
            // extra condition.
            this.getMActivity().setMQueryScheme(qs);
            this.getQueryMain().setCurrentScheme(qs);
            // Replaces the matching scheme in the context list at its own position. If no entry
            // equals the clone, i ends at the list size and the clone is appended.
            List list = (List) this.getBfpActivityContext().get("querySchemaList");
            if (list != null) {
                int i = 0;
                for (Iterator it = list.iterator(); it.hasNext(); i++) {
                    MQueryScheme _qs = (MQueryScheme) it.next();
                    if (_qs.equals(qs)) {
                        it.remove();
                        break;
                    }
                }
                list.add(i, qs);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        super.initial();
    }

    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * Starts a fresh value object that carries over only the current project. Changing the project
     * therefore clears every other field, rooms included.
     */
    public void changeProject() throws BfpException {
        ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(),"project");
        RoomReserveVO vo = (RoomReserveVO)this.createNewValueObject();
        if(project!=null){
            BfpBeanUtils.setValue(vo,"project",project,new Class[]{IProjectVO.class});
        }
        this.addInitData("oprValueObject",vo);
        this.enrollOprValueObject(vo);
    }

    /**
     * For the "room" component, project and company are required, and project is checked first. A
     * where fragment is then stored under "promptParamCustomWhere", limiting the prompt to rooms
     * of that project with roomStatus 2.
     */
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        RoomReserveVO vo = (RoomReserveVO)getValueObject();
        String component = getParameter("component");
        if (StringUtils.isNotEmpty(component) && component.equals("room")) {
            if (vo.getProject() == null)
                throw new BfpException("请选择项目!");
            if (vo.getCompany() == null) {
                throw new BfpException("请选择公司!");
            }
            String hql_room = "";
            // Collects the rooms already held by any reserve voucher with fstatus 2, so they can
            // be excluded from the prompt.
            String sql = " select froomOid from TRoomReserveRoom where fRoomReserveOid in (select foid from tRoomReserve where fstatus =2) ";
            List list = findBySQL(sql);
            if (list != null && !list.isEmpty()) {
                String oids = "";
                for (Iterator it1 = list.iterator(); it1.hasNext();) {
                    // Each SQL row arrives as a List whose first column is the room oid.
                    List obj = (List)it1.next();
                    oids += "'" + obj.get(0) + "',";
                }
                if (StringUtils.isNotEmpty(oids)) {
                    hql_room = " and RoomVO.oid not in (" + oids.substring(0, oids.length() - 1) + ")";
                }
            }
            String hql_roomStatus = " and RoomVO.roomStatus = 2";
            String hql_p = " and RoomVO.building.project='" + vo.getProject().getOid() + "'";
            // Also excludes rooms on a subscription or sale contract with status 2, and rooms that
            // are the new room of a status-2 transaction with transactionType 2.
            String hql_bu = " and RoomVO.oid not in (select SubscribeVVO.room.oid from SubscribeVVO  SubscribeVVO where SubscribeVVO.status = 2) " + "and RoomVO.oid not in (select SaleContractVO.room.oid from SaleContractVO SaleContractVO where SaleContractVO.status = 2) " + " and RoomVO.oid not in (select SaleTransactionVO.newRoom.oid from SaleTransactionVO SaleTransactionVO  where SaleTransactionVO.status = 2 and SaleTransactionVO.transactionType=2) ";
            getBfpActivityContext().put("promptParamCustomWhere", hql_p + hql_roomStatus + hql_bu + hql_room);
        } else {
            super.setQeruySchemeParam();
        }
        // The client gets "true" after either branch; validation failures surface only as the
        // exceptions above.
        addInitData("returnValue", "true");
    }

    public void modify() throws BfpException {
        super.modify();
    }

    /**
     * A voucher with an oid must still exist in tRoomReserve, otherwise saving is refused. A new
     * voucher with an empty oid skips this check.
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        String sql;
        List<Object[]> list;
        RoomReserveVO vo = (RoomReserveVO)valueObject;

        if(vo != null && StringUtils.isNotEmpty(vo.getOid())){
            sql = " select foid from tRoomReserve where foid='"+escapeQuotes(vo.getOid())+"' ";
            list = this.findBySQL(sql);
            if (list == null || list.isEmpty()) {
                throw new BfpException("本单据已经被删除，请核实！");
            }
        }

        // Without rooms there is nothing to expand, so the object goes to the base save unchanged.
        if(vo == null || vo.getRoom() ==null || vo.getRoom().isEmpty()){
            return super.save(valueObject);
        }

        // Expands the rooms again with their attached rooms before saving. Attached rooms are
        // therefore stored even if the client sent only the main rooms.
        Set<RoomVO> rooms = new HashSet<RoomVO>();
        Iterator it = vo.getRoom().iterator();
        while (it.hasNext()) {
            RoomVO room = (RoomVO) it.next();

            rooms.add(room);

            String hql = " from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='" + escapeQuotes(room.getOid()) + "'";
            List list_ = this.findByHQL(hql);
            if (list_ != null && !list_.isEmpty()) {
                int index = 1;
                Iterator it_ = list_.iterator();
                while (it_.hasNext()) {
                    AttachingRoomLineVO l = (AttachingRoomLineVO) it_.next();
                    if (l == null) {
                        continue;
                    }
                    if (l.getAttachingRoom() != null) {
                        rooms.add(l.getAttachingRoom());
                    }
                }
            }
        }
        vo.setRoom(rooms);
        return super.save(valueObject);
    }

    /**
     * Doubles single quotes so that a value fits inside a quoted SQL or HQL literal; for example,
     * O'Neil becomes O''Neil. Null is returned unchanged.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * After the base view is built, the room names are joined from each room's "name" property.
     * When there are no rooms, an empty string is published.
     */
    public void showInformation() throws BfpException {
        super.showInformation();
        RoomReserveVO vo = (RoomReserveVO) this.getValueObject();
        String roomNames = "";
        if (vo != null && vo.getRoom() != null && !vo.getRoom().isEmpty()) {
            roomNames = CollectionUtils.toString(vo.getRoom(), "name");
        }
        this.addInitData("roomNames", roomNames);
    }

    /**
     * Modification is refused only when the status is 3 and a countermand man is set. Every other
     * case, including a null voucher, returns "true".
     */
    public void checkModify() throws BfpException {
        this.setUiEvent(true);
        RoomReserveVO vo = (RoomReserveVO) this.getCurrentValueObject();
        if (vo == null || vo.getStatus() != 3 || vo.getCountermandMan() == null) {
        } else {
            throw new BfpException("该预留单已经撤销，不允许修改，请核实！");
        }
        this.addInitData("returnValue", "true");
    }

    /**
     * Applies the modify rule to each selected voucher. The first voucher that matches throws, so
     * the rest are not examined.
     */
    public void canRemove() throws BfpException {
        this.setUiEvent(true);
        List<RoomReserveVO> voList = this.getCurrentValueObjects();
        if (voList != null) {
            for (RoomReserveVO vo : voList) {
                if (vo == null || vo.getStatus() != 3 || vo.getCountermandMan() == null) {
                } else {
                    throw new BfpException("该预留单已经撤销，不允许删除，请核实！");
                }
            }
        }
        this.addInitData("returnValue", "true");
    }

    /**
     * A voucher with status 3 must also pass checks on each of its rooms. Each room must have room
     * status 3 and must not be in a building flagged by SaleManagementUtils.checkBuilding. The
     * voucher itself must have no countermand man, a check made inside the loop and so only when
     * there are rooms. A null voucher passes.
     */
    public void checkUnRoomReserve() throws BfpException {
        this.setUiEvent(true);
        RoomReserveVO vo = (RoomReserveVO) this.getCurrentValueObject();
        if (vo != null) {
            //判断预留单的状态，只有通过的才可以撤销
            if (vo.getStatus() != 3) {
                String statusName = StatusCon.getName(vo.getStatus());
                throw new BfpException("该预留单的状态=" + statusName + "，不可以撤销，请核实！");
            }
            if (vo.getRoom() != null && !vo.getRoom().isEmpty()) {
                Set<RoomVO> rooms = vo.getRoom();
                for (RoomVO room : rooms) {
                    if (room.getRoomStatus() != 3) {
                        String roomstatusName = RoomStatusCon.getName(room.getRoomStatus());
                        throw new BfpException("该预留单对应房屋的销售状态=" + roomstatusName + "，不可以撤销，请核实！");
                    }
                    if (vo.getCountermandMan() != null) {
                        throw new BfpException("该预留单对应房屋已经撤销预留，请核实！");
                    }
                    if (room != null && room.getBuilding() != null) {
                        BuildingVO bulid = room.getBuilding();
                        if (SaleManagementUtils.checkBuilding(bulid)) {
                            throw new BfpException("(" + bulid.getName() + ")正在进行集中选房，不可以进行撤销预留操作！");
                        }
                    }
                }
            }

        }
        this.addInitData("returnValue", "true");
    }

    /**
     * Only acknowledges the request. Any actual change of state happens outside this method.
     */
    public void unRoomReserve() throws BfpException {
        this.setUiEvent(true);
        this.addInitData("returnValue", "true");
    }

    /**
     * Validates the rooms in "roomOids" before a reservation is made from the chart mode. The
     * request fails if any voucher with fstatus 2 or 3 and no countermand man already holds one of
     * these rooms.
     */
    public void toXkbCheckRoomReserve() throws BfpException {
        this.setUiEvent(true);
        String roomOid=this.getParameter("roomOids")==null?"":this.getParameter("roomOids");
        if(StringUtils.isNotEmpty(roomOid)){
            String oids = "";
            String[] oid = roomOid.split(",");
            for (int i = 0; i < oid.length; i++) {
                oids += "'" + oid[i].replace("'", "''") + "',";
            }
            oids = oids.substring(0, oids.length() - 1);

            String sql = " select foid from tRoomReserve where fstatus in (2,3) and fCountermandMan is null and  foid in (select fRoomReserveOid from TRoomReserveRoom where froomOid in (" + oids + ")) ";
            List<Object[]> list = this.findBySQL(sql);
            if (list != null && !list.isEmpty()) {
                throw new BfpException("所选房屋已经存在预留单，不可以重复预留，请核实！");
            }

            String hql = " from RoomVO RoomVO where RoomVO.oid in (" + oids + ")";
            list = this.findByHQL(hql);
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RoomVO room = (RoomVO) it.next();
                    if(room!=null){

                        // A room fails when its status is not 2. The lock check runs only for
                        // rooms with status 2, and both failures give the same message.
                        boolean flag=false;
                        if(room.getRoomStatus()!=2){
                            flag=true;
                        }
                        if(!flag){
                            flag= SaleManagementUtils.checkRoomLock(room);
                        }
                        if (flag){
                            throw new BfpException("(" + room.getName() + ")的状态不是未售，不可以进行预留操作！");
                        }

                        // The building check runs for every loaded room, after the status and lock
                        // checks have passed.
                        if(SaleManagementUtils.checkBuilding(room.getBuilding())){
                            throw new BfpException("(" + room.getBuilding().getName() + ")正在进行集中选房，不可以进行预留操作！");
                        }
                    }
                }
            }
        }
        this.addInitData("returnValue", "true");
    }

    /**
     * Loads each oid separately by primary key, so no quoting is needed. Oids with no room are
     * skipped. Every room found must have room status 3 and a building that passes the
     * SaleManagementUtils.checkBuilding test.
     */
    public void toXkbunRoomReserve() throws BfpException {
        this.setUiEvent(true);
        String roomOid=this.getParameter("roomOids")==null?"":this.getParameter("roomOids");
        if(StringUtils.isNotEmpty(roomOid)){
            String oids = "";
            String[] oid = roomOid.split(",");
            for (int i = 0; i < oid.length; i++) {
                RoomVO vo = (RoomVO) findByPrimaryKey(RoomVO.class.getSimpleName(),oid[i]);
                if(vo!=null){
                    if(vo.getRoomStatus()!=3){
                        String roomstatusName = RoomStatusCon.getName(vo.getRoomStatus());
                        throw new BfpException("[" + vo.getCode() + "]该房屋的销售状态=" + roomstatusName + "，不可以撤销，请核实！");
                    }
                    if(vo.getBuilding() != null){
                        BuildingVO bulid = vo.getBuilding();
                        if(SaleManagementUtils.checkBuilding(bulid)){
                            throw new BfpException("(" + bulid.getName() + ")正在进行集中选房，不可以进行撤销预留操作！");
                        }
                    }
                }
            }
        }
        this.addInitData("returnValue", "true");
    }
}
