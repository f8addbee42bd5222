/*
 * Backs the edit, view and validation actions of a sale room countermand voucher: a header value
 * object that holds a collection of line value objects, each tied to a room. The load and insert
 * actions copy building, unit, layer, model, areas and status from each line's room onto the line.
 * They then register the header as oprValueObject and rebuild the edit UI. The check actions set a
 * UI event, pass the lines and status values to named controller services, and hand back text
 * through returnValue, where an empty string means nothing to report. The room picker's HQL filter
 * is built in setQeruySchemeParam.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleRoomCountermandLineVO;
import org.evlaren.crm.sale.vo.SaleRoomCountermandVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;

/**
 * 类功能描述：销售退盘
 */
public class SaleRoomCountermandMain extends PHdVoucherMain implements ISaleRoomCountermandMain {

    /**
     * 取的明细属性
     */
    public String getDetailProperty() {
        // The detail property is the annex collection, which differs from the line collection
        // returned by getEditDetailProperty and used by all the line handling below.
        return "saleRoomCountermandAnnex";
    }

    public String getEditDetailProperty() {
        return "saleRoomCountermandLine";
    }

    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    public String getExecActionResult(MAction action) {
        // After a batch room insert the input page mntInput is shown again, showInformation maps
        // to its own result, and every other action code falls back to the base mapping.
        if (action.getCode().equals("saveSaleRoomCountermandLine"))
            return "mntInput";
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

    public void modify() throws BfpException {
        super.modify();
        // The refresh from the room runs after super.modify() has set up the value object, so each
        // line shows its room's current building, unit, layer, model, areas and status. Lines
        // without a room keep the values they already hold.
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomCountermandLine();
            if (col != null) {
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters.next();
                    if (line.getRoom() != null) {
                        RoomVO room = line.getRoom();
                        line.setBuilding(room.getBuilding());
                        line.setLayerNo(room.getLayerNo());
                        line.setUnitNo(room.getUnitNo());
                        line.setRoomModel(room.getRoomModel());
                        line.setBuildArea(room.getBuildArea());
                        line.setInnerArea(room.getInnerArea());
                        line.setRoomStatus(room.getRoomStatus());
                    }
                }
            }
        }
        // Registering the header and rebuilding the edit UI come after the line refresh, so the
        // page receives the copied room fields.
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }

    public void showInformation() throws BfpException {
        super.showInformation();
        // This is the same room-to-line refresh as in modify, run after the base showInformation.
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomCountermandLine();
            if (col != null) {
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters.next();
                    if (line.getRoom() != null) {
                        RoomVO room = line.getRoom();
                        line.setBuilding(room.getBuilding());
                        line.setLayerNo(room.getLayerNo());
                        line.setUnitNo(room.getUnitNo());
                        line.setRoomModel(room.getRoomModel());
                        line.setBuildArea(room.getBuildArea());
                        line.setInnerArea(room.getInnerArea());
                        line.setRoomStatus(room.getRoomStatus());
                    }
                }
            }
        }
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }

    public void changeProject() throws BfpException {
        // Changing project discards the current header and its lines. A fresh value object is
        // built, which carries the current user's staff and department from createNewValueObject,
        // and only the chosen project is copied across, with IProjectVO given as the argument
        // type.
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) createNewValueObject();
        if (project != null) {
            BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
        }
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }

    /**
     * 功能描述：设置查询参数
     *
     * @exception BfpException
     */
    public void setQeruySchemeParam() throws BfpException {
        // Only the selectRoom component gets a custom filter; any other component uses the base
        // query scheme. The filter joins three HQL fragments in order: rooms in the header's
        // project, rooms whose roomStatus is 3, and rooms not already on a line of any countermand
        // header whose status is 2. The header's project must be set, because its oid is read
        // without a null check.
        setUiEvent(true);
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        String component = getParameter("component");
        if (component.equals("selectRoom")) {
            String hql_roomStatus = " and RoomVO.roomStatus = 3";
            // Single quotes in the project oid are doubled, so an oid such as a'b is written as
            // 'a''b' inside the literal.
            String hql_p = new StringBuilder(" and RoomVO.building.project='").append(escapeHqlLiteral(((ProjectVO) vo.getProject()).getOid())).append("' ").toString();
            String hql_bu = " and RoomVO.oid not in (select SaleRoomCountermandLineVO.room.oid from SaleRoomCountermandLineVO SaleRoomCountermandLineVO where SaleRoomCountermandLineVO.parent in( select SaleRoomCountermandVO.oid from SaleRoomCountermandVO SaleRoomCountermandVO where SaleRoomCountermandVO.status = 2)) ";
            // The joined fragment begins with " and", so it is meant to follow an existing where
            // condition. It travels through the activity context under promptParamCustomWhere.
            getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(String.valueOf(hql_p)).append(hql_roomStatus).append(hql_bu).toString());
        } else {
            super.setQeruySchemeParam();
        }
        // returnValue is "true" on both branches.
        addInitData("returnValue", "true");
    }

    /**
     * String.valueOf turns null into the text "null", so a missing value becomes the literal
     * 'null' instead of failing here.
     */
    private static String escapeHqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }


    /**
     * Fills the countermand department when the countermand staff changes. If the request carries
     * a firm position oid, that position is loaded and its superior org units are climbed past
     * nested firm positions. The unit reached is used only if it is a department. Without a
     * position oid, the staff member's own department is used. The result is "oid,name" of the
     * chosen department, or empty when none is found.
     */
    public void changeCountermandMan() throws BfpException {
        setUiEvent(true);
        String result = "";
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if ((vo != null) && (vo.getCountermandMan() != null)) {
            if (vo.getCountermandMan() != null) {
                StaffVO svo = vo.getCountermandMan();
                String firmPostionOid = getParameter("model.oprValueObject.countermandMan_firmPosition");
                if (!StringUtils.isEmpty(firmPostionOid)) {
                    List<ServiceParam> paramList = new ArrayList();
                    ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
                    paramList.add(param);

                    param = new ServiceParam(firmPostionOid, String.class);
                    paramList.add(param);
                    // findByPrimaryKey takes the value-object type name and then the key, both as
                    // strings.
                    FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey", paramList);

                    if (firmPositionVO != null) {


                        OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
                        // The counter caps the climb at 50 steps, so a loop among positions still
                        // ends. If the cap is reached, orgUnit is still a FirmPositionVO, the
                        // department check below fails and the result stays empty.
                        int i = 50;
                        while (((orgUnit instanceof FirmPositionVO)) && (i > 0)) {
                            orgUnit = ((FirmPositionVO) orgUnit).getSuperOrgUnit();
                            i--;
                        }
                        if ((orgUnit != null) && ((orgUnit instanceof DepartmentVO))) {
                            DepartmentVO dept = (DepartmentVO) orgUnit;
                            vo.setCountermandDepartment(dept);
                            result = new StringBuilder(String.valueOf(result)).append(((DepartmentVO) orgUnit).getOid()).append(",").append(((DepartmentVO) orgUnit).getName()).toString();
                        }
                    }
                } else {

                    if (svo.getDepartment() != null) {
                        vo.setCountermandDepartment(svo.getDepartment());
                        result = new StringBuilder(String.valueOf(result)).append(svo.getDepartment().getOid()).append(",").append(svo.getDepartment().getName()).toString();
                    }
                }

            }
        }
        // The header is registered again even when no department was set. The client reads the
        // "oid,name" pair from returnValue.
        enrollOprValueObject(vo);
        addInitData("returnValue", result);
    }

    /**
     * 功能描述：批量插入房屋
     *
     * @exception BfpException
     */
    public void saveSaleRoomCountermandLine() throws BfpException {
        parseModeal();
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if (vo != null) {
            Collection<SaleRoomCountermandLineVO> col = vo.getSaleRoomCountermandLine();
            // A header with no line collection gets an empty HashSet, which is stored back on the
            // header at the end.
            if (col == null) {
                col = new HashSet();
            }
            // oids is a comma-separated list of room oids. An empty or missing value adds nothing,
            // but the collection is still stored back and the page refreshed. All rooms are
            // fetched in one service call. Each non-null room not already on a line gets a new
            // line filled from the room and linked to the header.
            String oids = getParameter("oids");
            if (("".equals(oids)) || (oids == null)) {
            } else {
                String[] oids_ = oids.split(",");
                List<ServiceParam> splist = new ArrayList();
                splist.add(new ServiceParam(oids_, String[].class));
                List<RoomVO> list_room = (List) InvokeCtrlService("findRoomByOidsKey", splist);

                if ((list_room != null) && (!list_room.isEmpty())) {
                    // The duplicate check reads col, which already holds the lines added earlier
                    // in this loop. So for oids "r1,r2,r2" with r1 already present, exactly one
                    // line is added, for r2.
                    for (RoomVO room : list_room)
                        if ((room != null) && (!whetherRoomRepeat(room, col))) {
                            SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) createNewDetailValueObject();
                            line.setRoom(room);
                            line.setBuilding(room.getBuilding());
                            line.setUnitNo(room.getUnitNo());
                            line.setLayerNo(room.getLayerNo());
                            line.setRoomModel(room.getRoomModel());
                            line.setBuildArea(room.getBuildArea());
                            line.setInnerArea(room.getInnerArea());
                            line.setRoomStatus(room.getRoomStatus());
                            line.setParent(vo);
                            col.add(line);
                        }
                }
            }
            vo.setSaleRoomCountermandLine(col);
        }
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }

    /**
     * 功能描述：房号重复判定
     *
     * @param  room
     *                RoomVO
     * @return boolean  
     * @exception BizException
     */
    public boolean whetherRoomRepeat(RoomVO room, Collection col) throws BizException {
        // This is a linear scan over the lines, and it returns false when either room or col is
        // null. The room passed in must have a non-null oid, since equals is called on it.
        boolean flag = false;
        if ((room != null) && (col != null)) {
            Iterator iters = col.iterator();
            while (iters.hasNext()) {
                SaleRoomCountermandLineVO qlvo = (SaleRoomCountermandLineVO) iters.next();
                // A line without a room is skipped; the loop keeps going after a match, so the
                // result only says whether at least one line holds the same room oid.
                if ((qlvo.getRoom() != null) && room.getOid().equals(qlvo.getRoom().getOid())) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * For each line, counts how many lines in the same collection share its room oid. The line
     * matches itself, so a count of 2 or more means a duplicate, and the work grows with the
     * square of the line count. The result is the room name plus a comma, e.g. "A-101,", or empty
     * when all rooms differ.
     */
    public void whetherSaleRoomCountermandLineRepeat() throws BfpException {
        parseModeal();
        setUiEvent(true);
        String result = "";
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomCountermandLine();
            if (col != null) {
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) iters.next();
                    int flag = 0;
                    if ((line != null) && (line.getRoom() != null) && (col != null)) {
                        Iterator iters_ = col.iterator();
                        while (iters_.hasNext()) {
                            SaleRoomCountermandLineVO line_ = (SaleRoomCountermandLineVO) iters_.next();
                            // Lines without a room are skipped in this comparison.
                            if ((line_ != null) && (line_.getRoom() != null) && line.getRoom().getOid().equals(line_.getRoom().getOid())) {
                                flag++;
                            }
                        }
                    }
                    // only the first duplicated room is reported
                    if (flag >= 2) {
                        result = new StringBuilder(String.valueOf(result)).append(line.getRoom().getName()).append(",").toString();
                        break;
                    }
                }
            }
        }
        addInitData("returnValue", result);
    }

    /**
     * 功能描述： 房号判定(房屋销售状态)
     */
    public void whetherRoomStatus() throws BfpException {
        // The whetherRoomCStatus service receives the lines, the operation status and the header
        // status. A non-empty reply is put in front of one of two messages.
        parseModeal();
        setUiEvent(true);
        String result = "";
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomCountermandLine();
            if (col != null) {
                List<ServiceParam> splist = new ArrayList();
                splist.add(new ServiceParam(col, Collection.class));
                splist.add(new ServiceParam(Short.valueOf(vo.getOprStatus()), Short.TYPE));

                splist.add(new ServiceParam(Short.valueOf(vo.getStatus()), Short.TYPE));
                String result_ = (String) InvokeCtrlService("whetherRoomCStatus", splist);
                // The first message applies when oprStatus is 1, or when oprStatus is 2 and the
                // header status is not 3. Every other combination, for example oprStatus 2 with
                // status 3, gets the second message.
                if ((vo.getOprStatus() == 1) || ((vo.getOprStatus() == 2) && (vo.getStatus() != 3))) {
                    if ((result_ != null) && (!"".equals(result_)))
                        result = result_ + "房屋的销售状态不为保留，请核实！";
                } else if ((result_ != null) && (!"".equals(result_)))
                    result = result_ + "房屋的销售状态不为未推、未售，请核实！";
            }
        }
        addInitData("returnValue", result);
    }

    /**
     * 功能描述：房号判定(提交判断)
     *
     */
    public void whetherRoomSubmit() throws BfpException {
        // Passes the lines and the header status to whetherRoomCSubmit and returns its text as it
        // is, with null turned into an empty string.
        parseModeal();
        setUiEvent(true);
        String result = "";
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomCountermandLine();
            if (col != null) {
                List<ServiceParam> splist = new ArrayList();
                splist.add(new ServiceParam(col, Collection.class));
                splist.add(new ServiceParam(Short.valueOf(vo.getStatus()), Short.TYPE));
                String result_ = (String) InvokeCtrlService("whetherRoomCSubmit", splist);
                if ((result_ != null) && (!"".equals(result_))) {
                    result = result_;
                }
            }
        }
        addInitData("returnValue", result);
    }

    public void checkedSaleRoomReserveline() throws BfpException {
        setUiEvent(true);
        String result = "";
        short type = 0;
        // type defaults to 0 when missing or empty. A non-numeric value, or one outside the short
        // range, makes Short.valueOf throw NumberFormatException.
        String type_ = getParameter("type");
        if ((type_ != null) && (!"".equals(type_))) {
            type = Short.valueOf(type_).shortValue();
        }
        // This reads getCurrentValueObject instead of parsing the form. beforeUpdateCCheck is
        // called only when the header status is 3; any other status returns an empty result.
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) getCurrentValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomCountermandLine();
            if ((col != null) && (vo.getStatus() == 3)) {
                List<ServiceParam> splist = new ArrayList();
                splist.add(new ServiceParam(col, Collection.class));
                splist.add(new ServiceParam(Short.valueOf(type), Short.TYPE));
                String result_ = (String) InvokeCtrlService("beforeUpdateCCheck", splist);
                if ((result_ != null) && (!"".equals(result_))) {
                    result = result_;
                }
            }
        }
        addInitData("returnValue", result);
    }

    protected IBfpValueObject createNewValueObject() throws BfpException {
        SaleRoomCountermandVO vo = (SaleRoomCountermandVO) super.createNewValueObject();

        // Every new header starts with the current user's staff as countermand man and that staff
        // member's department.
        vo.setCountermandMan(getUser().getStaff());
        vo.setCountermandDepartment(getUser().getStaff().getDepartment());

        // With a roomOid parameter naming an existing room, the header is prefilled from it. The
        // company and project come from the room, and a single line with index 1 is filled from
        // the room's fields.
        String roomOid = getParameter("roomOid");
        if (!StringUtils.isEmpty(roomOid)) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam("RoomVO", String.class);
            paramList.add(param);
            param = new ServiceParam(roomOid, String.class);
            paramList.add(param);
            RoomVO room = (RoomVO) InvokeCtrlService("findByPrimaryKey", paramList);
            if (room != null) {
                vo.setProject(room.getProject());
                SaleRoomCountermandLineVO line = (SaleRoomCountermandLineVO) createNewDetailValueObject(getDetailMClass("saleRoomCountermandLine"));
                int id = 1;
                line.setIndex(id);
                line.setParent(vo);
                line.setRoom(room);
                line.setBuilding(room.getBuilding());
                line.setUnitNo(room.getUnitNo());
                line.setLayerNo(room.getLayerNo());
                line.setRoomModel(room.getRoomModel());
                line.setBuildArea(room.getBuildArea());
                line.setInnerArea(room.getInnerArea());
                line.setRoomStatus(room.getRoomStatus());
                vo.addLine("saleRoomCountermandLine", line);

                vo.setCompany(room.getCompany());
                vo.setProject(room.getProject());

                // Clearing the list and then adding at index 0 leaves the model.project combobox
                // with exactly one entry, the room's project.
                List comboboxList = (List) findValue("model.project");
                Node node = new Node(vo.getProject().getOid(), vo.getProject().toString());
                if (comboboxList != null) {
                    comboboxList.clear();
                    comboboxList.add(0, node);
                }

                Map initialData = (Map) getBfpActivityContext().get("initialData");
                if (initialData != null) {
                    Iterator it = initialData.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Only entries whose key is an MProperty with code "project" are changed.
                        // A null value is first replaced by a new list. The contains check stops
                        // the project from being added twice, and an added project is tagged
                        // tmp_initialData.
                        if (((entry.getKey() instanceof MProperty)) && (((MProperty) entry.getKey()).getCode().equals("project"))) {
                            if (entry.getValue() == null) {
                                entry.setValue(new ArrayList());
                            }
                            if (!((List) entry.getValue()).contains(vo.getProject())) {
                                ((ProjectVO) vo.getProject()).setAddInfo("tmp_initialData", Boolean.valueOf(true));
                                ((List) entry.getValue()).add(vo.getProject());
                            }
                        }
                    }
                }
            }
        }
        return vo;
    }
}
