/*
 * Handles an exchange-room voucher that has two detail lists, one for the new room's attachment
 * lines and one for the old room's. fillOldRoomAttach rebuilds the page and copies the old room's
 * subscription attachment lines onto the voucher. save swaps room statuses between the old and new
 * room before the framework saves. getPayPlan tells the page, from the new room's status, a loop
 * flag and which subscription or contract oid of the old room applies. Subscriptions and contracts
 * are fetched through controller services, and the first item returned is used.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.ExchangeRoomVOldAttachLineVO;
import org.evlaren.crm.sale.vo.ExchangeRoomVVO;
import org.evlaren.crm.sale.vo.IAttachRoomLine;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 换房单管理<br>
 */
public class A_ExchangeRoomVMain extends PHdVoucherMain implements IA_ExchangeRoomVMain {
    /**
     * Both detail collections are named in one comma-separated string, so the framework handles
     * both as detail lines of this voucher.
     */
    public String getDetailProperty() {
        return "exchangeRoomVNewAttachLine,exchangeRoomVOldAttachLine";
    }

    /**
     * 自定义ui
     */
    public String getExecActionResult(MAction action) {
        // The fillOldRoomAttach action answers with the mntInput result. Every other action keeps
        // the framework's result.
        String code = action.getCode();
        if (code.equals("fillOldRoomAttach")) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 根据认购单填充老房号的所有附属房间
     *
     * @throws BfpException
     */
    public void fillOldRoomAttach() throws BfpException {
        // The page data is rebuilt first so the page still renders when there is no room or no
        // subscription and the method returns early; the lines of an earlier fill are dropped.
        freshPage();
        ExchangeRoomVVO er = (ExchangeRoomVVO) getValueObject();
        er.removeAllLine("exchangeRoomVOldAttachLine");
        RoomVO room=er.getOldRoom();
        if (room == null) {
            return;
        }
        SubscribeVVO subscribe = this.getSubscribeVOnRoom(room);
        // Without an effective subscription, or when it has no attachment lines, the voucher is
        // left without old-room attachment lines.
        if (subscribe != null) {
            Collection lines=subscribe.getSubscribeVAttachRoomLine();
            if(lines==null){
                return;
            }
            Iterator it=lines.iterator();
            addOldRoomAttachLines(it,er);
        }
    }

    /**
     * 重新 写 jsp页面
     *
     * @throws BfpException
     */
    private void freshPage() throws BfpException {
        // Rebuilds the edit UI, action list, constants and property map, runs initialData, then
        // calls setContinueSave. fillOldRoomAttach calls it before changing any lines.
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
        setContinueSave();
    }

    /**
     * 找正常生效状态的认购单
     *
     * @throws BfpException
     */
    private SubscribeVVO getSubscribeVOnRoom(RoomVO room) throws BfpException {
        // Returns the first subscription the controller service gives for the room, or null when
        // the list is null or empty.
        Collection subscribes = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList.add(param);
        subscribes = (List) InvokeCtrlService("getSubscribesOnRoom", paramList);

        if (subscribes != null && subscribes.size() > 0) {
            for (Iterator it = subscribes.iterator(); it.hasNext();) {
                SubscribeVVO value = (SubscribeVVO) it.next();
                return value;
            }
        }
        return null;
    }

    /**
     * 找正常生效状态的销售合同
     *
     * @throws BfpException
     */
    private SaleContractVO getSaleContractOnRoom(RoomVO room) throws BfpException {
        // Returns the first sale contract the controller service gives for the room, or null when
        // the list is null or empty.
        Collection subscribes = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList.add(param);
        subscribes = (List) InvokeCtrlService("getSaleContractsOnRoom", paramList);

        if (subscribes != null && subscribes.size() > 0) {
            for (Iterator it = subscribes.iterator(); it.hasNext();) {
                SaleContractVO value = (SaleContractVO) it.next();
                return value;
            }
        }
        return null;
    }

    /**
     * 构造附加房间明细行
     */
    private ExchangeRoomVOldAttachLineVO generateLineVO(ExchangeRoomVVO er) {
        // The new line has operation status 1 and the voucher as parent. It is not added to the
        // voucher here, so callers must call addLine themselves.
        ExchangeRoomVOldAttachLineVO line = new ExchangeRoomVOldAttachLineVO();
        line.setOprStatus((short) 1);
        line.setParent(er);
        return line;
    }

    /**
     * 保存换房单
     *
     * @throws BfpException
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        // Both rooms are read without null checks, so both must be set. If the old room's status
        // is not 2, the old room takes status 2 and the new room takes the old room's former
        // status; for example, old 6 becomes old 2 and new 6. If the old room is already 2,
        // neither room changes. The rooms are set back on the voucher before the framework save.
        ExchangeRoomVVO erv=(ExchangeRoomVVO)bfpValueObject;
        RoomVO orv=erv.getOldRoom();
        RoomVO nrv=erv.getNewRoom();
        short roomStatus=orv.getRoomStatus();
        if(roomStatus!=2){
            orv.setRoomStatus((short) 2);
            nrv.setRoomStatus(roomStatus);
            erv.setOldRoom(orv);
            erv.setNewRoom(nrv);
        }
        return super.save(erv);
    }

    /**
     * 根据明细迭代器将明细项加入单据
     */
    private void addOldRoomAttachLines(Iterator<IAttachRoomLine> it, ExchangeRoomVVO er) {
        // Every field of the subscription attachment line is copied onto a new old-attachment
        // line, added to the lines the voucher already has.
        while(it.hasNext()){
            // The index, subscription date, binding flag, room, attached number, area, unit price,
            // amount, type, combine flag and remark are copied one for one.
            IAttachRoomLine line=it.next();
            int id=line.getIndex();
            Date date=line.getSubscribeDate();
            boolean bind=line.isBindingRoom();
            RoomVO attachRoom=line.getRoom();
            String attachNo=line.getAttachedNo();
            BigDecimal area=line.getArea();
            BigDecimal price=line.getUnitPrice();
            BigDecimal amount=line.getAmount();
            AttachingRoomTypeVO type=line.getAttachedType();
            boolean combine=line.isCombineContract();
            String remark=line.getRemark();
            ExchangeRoomVOldAttachLineVO newLine=this.generateLineVO(er);
            newLine.setIndex(id);
            newLine.setSubscribeDate(date);
            newLine.setBindingRoom(bind);
            newLine.setRoom(attachRoom);
            newLine.setAttachedNo(attachNo);
            newLine.setArea(area);
            newLine.setUnitPrice(price);
            newLine.setAmount(amount);
            newLine.setAttachedType(type);
            newLine.setCombineContract(combine);
            newLine.setRemark(remark);
            er.addLine("exchangeRoomVOldAttachLine",newLine);
        }
    }

    /**
     * 换房明细账单时获得要补交的账单
     *
     * @throws BfpException
     */
    public void getPayPlan() throws BfpException {
        // returnValue is "loop,oid". New room status 5 looks up the old room's subscription.
        // Status 6 looks up the old room's sale contract and sets loop to 1. Any other status
        // gives "0,". For example, status 6 with a contract whose oid is C1 gives "1,C1", and with
        // no contract it gives "1,".
        setUiEvent(true);
        ExchangeRoomVVO erv = (ExchangeRoomVVO) getCurrentValueObject();
        StringBuffer sb = new StringBuffer();
        RoomVO nrv=erv.getNewRoom();
        RoomVO orv=erv.getOldRoom();
        String oid="";
        int loop=0;
        if (nrv.getRoomStatus()==5) {
            SubscribeVVO svv=getSubscribeVOnRoom(orv);
            if(svv!=null){
                oid=svv.getOid();
            }
        }
        if (nrv.getRoomStatus()==6) {
            SaleContractVO scv=getSaleContractOnRoom(orv);
            if(scv!=null){
                oid=scv.getOid();
            }
            loop=1;
        }
        sb.append(loop).append(",").append(oid);
        addInitData("returnValue", sb.toString());
    }

}
