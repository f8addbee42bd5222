package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleFinanceCollectPlanLineVO;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.discountMethodCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain {

    public void clearAllDetailebyProperty(SaleTransactionVO vo, String property) {
        Collection<IDetailValueObject> coll = vo.getLine(property);
        if (coll == null || coll.isEmpty()) return;

        List list = new ArrayList<IDetailValueObject>();
        Iterator<IDetailValueObject> lin = coll.iterator();

        while (lin.hasNext()) {
            IDetailValueObject line = lin.next();
            // 状态 2、3 的明细标记为删除, 其余直接移除
            if (line.getOprStatus() != 2 && line.getOprStatus() != 3) {
                list.add(line);
            } else {
                line.setOprStatus((short) 3);
            }
        }
        // Removal happens after the loop so the collection is not changed while it is being
        // iterated.
        coll.removeAll(list);
    }

    /**
     * 从认购单挂房明细生成交易挂房明细
     */
    private void generateAttachingRoomLines(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException {
        if (subVO == null || subVO.getSubscribeAttachingRoom() == null) {
            return;
        }
        // The subscription lines are copied into a list and sorted by index before conversion; the
        // result is still stored in a HashSet, so the index field carries the order, not the
        // collection.
        List<SubscribeAttachingRoomVO> attachingRooms = new ArrayList<SubscribeAttachingRoomVO>(subVO.getSubscribeAttachingRoom());
        CollectionUtils.sort(attachingRooms, "index");

        Collection<TransactionAttachingRoomVO> transactionAttachs = new HashSet<TransactionAttachingRoomVO>();
        for (SubscribeAttachingRoomVO subscribeAttach : attachingRooms) {
            TransactionAttachingRoomVO transactionAttach = new TransactionAttachingRoomVO();
            transactionAttach.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            transactionAttach.setIndex(subscribeAttach.getIndex());
            transactionAttach.setBindContract(subscribeAttach.isBindContract());
            transactionAttach.setCreateTime(new Timestamp(System.currentTimeMillis()));
            transactionAttach.setOprStatus((short) 1);
            // Transaction type 3 gives copied lines operation status 2; every other type gives 3.
            if (vo.getTransactionType() == 3) {
                transactionAttach.setOperationStatus((short) 2);
            } else {
                transactionAttach.setOperationStatus((short) 3);
            }

            transactionAttach.setSrcVoucherLineOid(subscribeAttach.getOid());
            transactionAttach.setParent(vo);

            transactionAttach.setRoom(subscribeAttach.getRoom());
            transactionAttach.setBuildingArea(subscribeAttach.getBuildingArea());
            transactionAttach.setInnerArea(subscribeAttach.getInnerArea());
            transactionAttach.setBuildingUnitPrice(subscribeAttach.getBuildingUnitPrice());
            transactionAttach.setInnerUnitPrice(subscribeAttach.getInnerUnitPrice());
            transactionAttach.setStandardTotal(subscribeAttach.getStandardTotal());
            transactionAttach.setSubscribeMoney(subscribeAttach.getSubscribeMoney());
            transactionAttach.setSaleBuildPrice(subscribeAttach.getSaleBuildPrice());
            transactionAttach.setSaleInnerPrice(subscribeAttach.getSaleInnerPrice());
            // The amount before change and the discount before change both start from the
            // subscription values, so a later edit can be compared against them.
            transactionAttach.setBeforeAmount(subscribeAttach.getSubscribeMoney());
            transactionAttach.setDiscount(subscribeAttach.getDiscount());
            transactionAttach.setBeforeDiscount(subscribeAttach.getDiscount());
            transactionAttach.setDiscountAmount(subscribeAttach.getDiscountAmount());
            transactionAttachs.add(transactionAttach);
        }
        vo.setTransactionAttachingRoom(transactionAttachs);
    }

    private void generateDiscountLines(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException {
        if (subVO == null || subVO.getAddDiscountLine() == null) {
            return;
        }
        List<AddDiscountLineVO> subscribeDiscountLines = new ArrayList<AddDiscountLineVO>(subVO.getAddDiscountLine());
        CollectionUtils.sort(subscribeDiscountLines, "index");
        ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(getLoginNo());
        Collection<SaleTransDiscountLineVO> transactionAttachs = new HashSet<SaleTransDiscountLineVO>();
        for (AddDiscountLineVO subDiscount : subscribeDiscountLines) {
            SaleTransDiscountLineVO transactionDiscount = new SaleTransDiscountLineVO();
            transactionDiscount.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            transactionDiscount.setIndex(subDiscount.getIndex());
            transactionDiscount.setCreateTime(new Timestamp(System.currentTimeMillis()));
            transactionDiscount.setOprStatus((short) 1);
            transactionDiscount.setOperationStatus((short) 2);

            transactionDiscount.setSrcVoucherLineOid(subDiscount.getOid());
            transactionDiscount.setParent(vo);

            transactionDiscount.setBaseRow(subDiscount.getBaseRow());
            transactionDiscount.setDiscountName(subDiscount.getDiscountName());
            transactionDiscount.setCalculFormula(subDiscount.getCalculFormula());
            // Method, value and parameter display name are copied from the discount definition
            // only when it allows a discount amount; otherwise they stay unset.
            if (subDiscount.getDiscountName() != null && subDiscount.getDiscountName().isEnableDiscountAmount()) {
                transactionDiscount.setDiscountMethod(subDiscount.getDiscountName().getDiscountMethod());
                transactionDiscount.setDiscountValue(subDiscount.getDiscountName().getDiscountValue());
                transactionDiscount.setParameterValueDisplayName(subDiscount.getDiscountName().getCalculFormula_name());
            }
            String calcul = subDiscount.getCalculFormula();
            // Names available to the discount formula: subscribeVVO, saleOpporunityVO, customerVO
            // (null when there is no sale opportunity) and roomVO.
            Map param = CollectionUtils.map()
                    .put("subscribeVVO", subVO)
                    .put("saleOpporunityVO", vo.getSaleOpporunity())
                    .put("customerVO", vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getCustomer() : null)
                    .put("roomVO", vo.getRoom())
                    .get();
            Number obj = null;
            // 折扣方式为 6 时, 计算公式中直接存放金额
            if (6 == subDiscount.getDiscountMethod()) {
                obj = new BigDecimal(subDiscount.getCalculFormula());
            } else {
                // A formula that fails to evaluate is logged and counted as a zero discount, so
                // one bad formula does not stop the other discount lines from being built.
                try {
                    obj = (Number) engine.calExpression(calcul, param);
                } catch (Exception e) {
                    e.printStackTrace();
                    obj = BigDecimal.ZERO;
                }
            }
            // The original and the new discount amount start out equal, both taken from the
            // computed value.
            transactionDiscount.setDiscountAmount(new BigDecimal(obj.doubleValue()));
            transactionDiscount.setNewDiscountAmount(new BigDecimal(obj.doubleValue()));
            transactionDiscount.setDiscountRemark(subDiscount.getDiscountRemark());
            transactionAttachs.add(transactionDiscount);
        }
        vo.setSaleTransDiscountLine(transactionAttachs);
    }

    /**
     * Reads a comma-separated "roomOids" parameter, for example "a, b,,a," gives rooms a and b:
     * the trailing comma is dropped, blanks are skipped, unknown oids are ignored and duplicates
     * are added only once. Returns "" when no oids are given, else "true".
     */
    public void createAttachingRooms() throws BfpException {
        setUiEvent(true);
        String roomOidString = this.getParameter("roomOids");
        if (StringUtils.isEmpty(roomOidString)) {
            addInitData("returnValue", "");
            return;
        }
        SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
        if (roomOidString.endsWith(",")) {
            roomOidString = roomOidString.substring(0, roomOidString.length() - 1);
        }

        List<RoomVO> rooms = new ArrayList<RoomVO>();
        for (String roomOid : roomOidString.split(",")) {
            String oid = roomOid.trim();
            if (StringUtils.isEmpty(oid)) {
                continue;
            }
            RoomVO room = (RoomVO) findByPrimaryKey("RoomVO", oid);
            if (room != null && !rooms.contains(room)) {
                rooms.add(room);
            }
        }
        generateAttachingRoomByRoom(vo, rooms);
        addInitData("returnValue", "true");
    }

    /**
     * New lines are numbered after the existing ones, for example three existing lines make the
     * first new line index 4.
     */
    private void generateAttachingRoomByRoom(SaleTransactionVO vo, List<RoomVO> rooms) throws BfpException {
        int index = 1;
        Collection<TransactionAttachingRoomVO> existRooms = vo.getTransactionAttachingRoom();
        if (existRooms != null && !existRooms.isEmpty()) {
            index = existRooms.size() + 1;
        }
        for (int i = 0; i < rooms.size(); i++) {
            RoomVO room = rooms.get(i);
            TransactionAttachingRoomVO transactionAttach = new TransactionAttachingRoomVO();
            transactionAttach.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            transactionAttach.setIndex(index);
            transactionAttach.setCreateTime(new Timestamp(System.currentTimeMillis()));
            transactionAttach.setOprStatus((short) 1);
            transactionAttach.setOperationStatus((short) 1);

            transactionAttach.setParent(vo);

            transactionAttach.setRoom(room);
            transactionAttach.setBuildingArea(room.getBuildArea());
            transactionAttach.setInnerArea(room.getInnerArea());
            transactionAttach.setBuildingUnitPrice(room.getBuildPrice());
            transactionAttach.setInnerUnitPrice(room.getInnerPrice());
            transactionAttach.setStandardTotal(room.getAmount());
            // The subscribe money is the standard total plus the room's side amount; the sale
            // prices are that sum divided by building area and by inner area, to two decimals.
            transactionAttach.setSubscribeMoney(NumberUtils.add(new BigDecimal[]{transactionAttach.getStandardTotal(), transactionAttach.getRoom().getRoomSideAmount()}));
            transactionAttach.setSaleBuildPrice(NumberUtils.div(transactionAttach.getSubscribeMoney(), transactionAttach.getBuildingArea(), 2));
            transactionAttach.setSaleInnerPrice(NumberUtils.div(transactionAttach.getSubscribeMoney(), transactionAttach.getInnerArea(), 2));
            transactionAttach.setBeforeAmount(transactionAttach.getSubscribeMoney());
            // New rooms start at a discount of 100 with a zero discount amount, meaning no
            // discount.
            transactionAttach.setDiscount(new BigDecimal("100"));
            transactionAttach.setBeforeDiscount(transactionAttach.getDiscount());
            transactionAttach.setDiscountAmount(BigDecimal.ZERO);
            index++;
            vo.addLine("transactionAttachingRoom", transactionAttach);
        }
    }

    /**
     * 计算挂房的显示信息
     */
    private void calculateAttachingRoomLine(SaleTransactionVO vo) {
        Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();
        if (attachingRooms == null || attachingRooms.isEmpty()) return;
        for (TransactionAttachingRoomVO transactionAttach : attachingRooms) {
            if (transactionAttach.getRoom() == null) continue;
            RoomVO room = transactionAttach.getRoom();
            // Assumes every linked room has a property type.
            transactionAttach.setAddInfo("propertyType", room.getPropertyType().getName());
            transactionAttach.setAddInfo("priceType", priceTypeCon.getNameByKey(room.getPriceType()));
            transactionAttach.setAddInfo("unitAmount", NumberUtils.add(new BigDecimal[]{transactionAttach.getStandardTotal(), room.getRoomSideAmount()}));
            // Price types 1 and 3 sell by building area and price, type 2 by inner area; any other
            // type leaves the sale area and price unchanged.
            switch (room.getPriceType()) {
                case 1:
                case 3:
                    transactionAttach.setSaleArea(transactionAttach.getBuildingArea());
                    transactionAttach.setAddInfo("unitPrice", NumberUtils.add(new BigDecimal[]{transactionAttach.getBuildingUnitPrice(), room.getBuildSidePrice()}));
                    transactionAttach.setSalePrice(transactionAttach.getSaleBuildPrice());
                    break;
                case 2:
                    transactionAttach.setSaleArea(transactionAttach.getInnerArea());
                    transactionAttach.setAddInfo("unitPrice", NumberUtils.add(new BigDecimal[]{transactionAttach.getInnerUnitPrice(), room.getInnerSidePrice()}));
                    transactionAttach.setSalePrice(transactionAttach.getSaleInnerPrice());
                    break;
            }
        }
    }

    private void calculateDiscountLine(SaleTransactionVO vo) {
        Collection<SaleTransDiscountLineVO> discountLines = vo.getSaleTransDiscountLine();
        if (discountLines == null || discountLines.isEmpty()) {
            return;
        }

        for (SaleTransDiscountLineVO discountLine : discountLines) {
            DiscountManagerVO discountManager = discountLine.getDiscountName();
            if (discountManager == null) {
                // A line without a discount definition is shown as calculated by hand.
                discountLine.setAddInfo("discountMethod", "手工计算");
            } else {
                discountLine.setAddInfo("discountMethod", discountMethodCon.getName(discountManager.getDiscountMethod()));
            }
        }
    }

    @Override
    public void createDetail() throws BfpException {
        super.createDetail();
        // Property-owner lines added by hand get operation status 1, the same status used for
        // attaching rooms added by hand.
        if ("transactionPropertyOwnerLine".equals(getParameter("property"))) {
            TransactionPropertyOwnerLineVO ownerLine = (TransactionPropertyOwnerLineVO) this.getDetailValueObject();
            ownerLine.setOperationStatus((short) 1);
        }

    }

    /**
     * 修改时锁定换房的新房间, 将产权人和挂房明细标记为修改, 并重新计算折扣和付款计划
     */
    @Override
    public void modify() throws BfpException {
        super.modify();
        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
        // A room change locks the new room first, with the vo oid as source voucher; if the lock
        // check answers status "false" its info text is thrown and the rest of the modify is not
        // done.
        if (vo.getNewRoom() != null) {//换房锁房
            List serviceParamList = new ArrayList();
            RoomVO room = vo.getNewRoom();
            room.setAddInfo("srcVoucherOid", vo.getOid());
            serviceParamList.add(new ServiceParam(vo.getNewRoom(), RoomVO.class));
            serviceParamList.add(new ServiceParam(vo.getMoveRoomSubOid(), String.class));
            serviceParamList.add(new ServiceParam(Short.valueOf((short) 1), short.class));
            Map map = (Map) InvokeCtrlService("insertRoomLockCheck", serviceParamList);
            if (map != null && "false".equals(map.get("status"))) {
                String info = (String) map.get("info");
                throw new BfpException(info);
            }
            vo.setAddInfo("newRoom", vo.getNewRoom().getOid());
        }

        // Owner and attaching-room lines are all marked 2 so they are saved as modified along with
        // the header.
        Collection<TransactionPropertyOwnerLineVO> ownerLines = vo.getTransactionPropertyOwnerLine();
        if (ownerLines != null && !ownerLines.isEmpty()) {
            for (TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
                ownerLine.setOprStatus((short) 2);
            }
        }

        Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();
        if (attachingRooms != null && !attachingRooms.isEmpty()) {
            for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
                attachingRoom.setOprStatus((short) 2);
            }
        }
        // Discount info is rebuilt before the related values are recalculated, and the payment
        // plan amounts are refreshed last, after the room-change subscription has been resolved.
        vo.setDiscountInfo(dealSubscribeDiscountInfo(null, vo));
        calcDiscountRelativeValue("0", BigDecimal.ZERO, vo);
        getSubByMoveRoom(vo);
        calSalePaymentPlanAmount(vo);
    }

    /**
     * 刷新客户付款计划表
     */
    public void refreshPaymentPlan() throws BfpException {
        setUiEvent(true);

        // The page model is parsed first so the plan is recalculated from the values currently
        // being edited.
        parseModeal();
        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
        calSalePaymentPlanAmount(vo);
        addInitData("returnValue", "true");
    }


    /**
     * 刷新付款计划表的已付款, 未付款, 超付款信息
     */
    public void calSalePaymentPlanAmount(SaleTransactionVO vo) throws BfpException {
        Collection lines = vo.getSalePayPlanLine();
        // The payment service needs the subscription, so when the transaction has none loaded it
        // is fetched by the sale voucher oid and kept on the vo for later calls.
        if (vo.getSubscribeV() == null) {
            SubscribeVVO old = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
            vo.setSubscribeV(old);
        }

        if (lines != null && lines.size() > 0) {
            List listParam = new ArrayList();
            listParam.add(new ServiceParam(lines, Collection.class));
            listParam.add(new ServiceParam(vo.getSubscribeV(), SubscribeVVO.class));
            Collection subLines = (Collection) this.InvokeCtrlService("calSubscribevAmount", listParam);
            for (Iterator it = lines.iterator(); it.hasNext(); ) {
                SalePayPlanLineVO line = (SalePayPlanLineVO) it.next();
                // Each plan line is matched to its recomputed counterpart by oid, through a string
                // expression of the form 'oid'.equals(oid), so the service result must carry the
                // same oids as the plan lines passed in.
                SaleFinanceCollectPlanLineVO item = (SaleFinanceCollectPlanLineVO) CollectionUtils.fetchFirst(subLines, "'" + line.getOid() + "'.equals(oid)");
                line.setPayedAmount(item.getPayedAmount());
                line.setUnPaymentAmount(item.getUnPaymentAmount());
                line.setMorepayAmount(item.getMorepayAmount());
                line.setAddInfo("payedAmount", line.getPayedAmount());
                line.setAddInfo("unPayedAmount", line.getUnPaymentAmount());
                //房款类的款项不能设置为替代款
                line.setAddInfo("replaceMoney", item.getMoneyName() != null && !InExpensePropertyCon.getRoomMoneyNameType().contains(item.getMoneyName().getInExpenseProperty() + "") ? "1" : "");
                // Delay is the real number of days from the original due date to the new due date,
                // for example due on the 1st and moved to the 11th gives 10.
                line.setDelayDays(DateUtils.daysRealBetween(line.getShouldPayDate(), line.getNewShouldPayDate()));
                line.setAddInfo("remark", line.getRemark());
            }
        }
    }

    /**
     * 修改折扣明细时, 设置可修改的参数到从表的addInfo中
     */
    @Override
    public void modifyDetail() throws BfpException {
        super.modifyDetail();
        String property = getParameter("property");
        if ("saleTransDiscountLine".equals(property)) {
            SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
            SaleTransDiscountLineVO line = (SaleTransDiscountLineVO) getCurrentDetailValueObject();
            DiscountManagerVO dis = line.getDiscountName();
            // The discount parameter is passed to the detail editor only when the line has a
            // discount definition.
            if (dis != null) {
                line.setAddInfo("disPar", dis.getDiscountParameter());
            }

            // Room and building oids are given to the editor only when a room is set; a room with
            // no building would fail here.
            if (vo.getRoom() != null) {
                line.setAddInfo("roomOid", vo.getRoom().getOid());
                line.setAddInfo("buildingOid", vo.getRoom().getBuilding().getOid());
            }

            enrollOprDetailValueObject(line);
            addInitData("oprDetailValueObject", line);
        }
    }

}
