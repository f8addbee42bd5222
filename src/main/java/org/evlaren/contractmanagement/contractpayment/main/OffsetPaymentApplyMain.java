/*
 * Backs an offset payment application form that has two detail collections: contract lines and
 * room lines. saveOffsetPaymentApplyLine loads the selected contracts by HQL, turns them into
 * lines on the current value object, and then calls setOffsetPaymentApplyLineInfo to compute each
 * line's amounts with inherited contract helpers. setQeruySchemeParam limits the contract prompt
 * to contracts whose partB is the chosen offset supplier. changeOffsetRoom copies room figures
 * into one room line. UI handlers report back through addInitData under "returnValue", and some
 * also under "oprValueObject".
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.OffsetPaymentApplyLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.OffsetPaymentApplyVO;
import org.evlaren.contractmanagement.contractpayment.vo.OffsetRoomPaymentApplyLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.utils.Page;

public class OffsetPaymentApplyMain extends ContractBaseMain implements IOffsetPaymentApplyMain {

    public String getDetailProperty() {
        return "offsetPaymentApplyLine,offsetRoomPaymentApplyLine";
    }

    @Override
    public String getEditDetailProperty() {
        return "offsetPaymentApplyLine,offsetRoomPaymentApplyLine";
    }

    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
    }

    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("showInformation")) {
            return "showInformation";
        } else {
            return super.getExecActionResult(action);
        }
    }

    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The cast relies on the superclass building an OffsetPaymentApplyVO. The gestor defaults
        // to the logged-in user's staff and the department follows the gestor, so with no user
        // both stay null. The voucher date is today.
        OffsetPaymentApplyVO vo = (OffsetPaymentApplyVO) super.createNewValueObject();
        vo.setGestor(getUser() == null ? null : getUser().getStaff());
        vo.setGesterDepartment(vo.getGestor() == null ? null : vo.getGestor().getDepartment());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        return vo;
    }

    public void create() throws BfpException {
        super.create();
    }

    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = getParameter("component");
        // The custom filter is built only for the selectContract prompt; every other component
        // uses the inherited query setup.
        if (StringUtils.isNotEmpty(component) && component.equals("selectContract")) {
            String where = "";
            OffsetPaymentApplyVO vo = (OffsetPaymentApplyVO) this.getValueObject();
            // Single quotes in the supplier oid are doubled so that it cannot end the SQL literal.
            if (vo != null && vo.getOffsetSupplier() != null) {
                where = new StringBuilder(" and ContractVO.status=").append(3).
                        append(" and ContractVO.partB.oid ='").append(String.valueOf(vo.getOffsetSupplier().getOid()).replace("'", "''")).append("' ")
                        .toString();
            }
            // With no supplier chosen, this code puts no custom where, so the contract prompt is
            // not narrowed here.
            if (StringUtils.isNotEmpty(where)) {
                getBfpActivityContext().put("promptParamCustomWhere", where);
            }
        } else {
            super.setQeruySchemeParam();
        }
        this.addInitData("returnValue", "true");
    }

    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    public void saveOffsetPaymentApplyLine() throws BfpException {
        this.setUiEvent(true);
        String selectOids = getParameter("selectOids");
        // With no selection the value object is neither recalculated nor re-registered, but
        // returnValue is still set to true.
        if (StringUtils.isNotEmpty(selectOids)) {
            OffsetPaymentApplyVO vo = (OffsetPaymentApplyVO) this.getValueObject();
            String coids = "";
            String[] rows = selectOids.split(",");
            for (int i = 0; i < rows.length; i++) {
                // quotes doubled so the oid stays inside the HQL string literal
                String oid = rows[i].toString().replace("'", "''");
                // Each oid is wrapped in quotes and followed by a comma, so the input "a,b" builds
                // "'a','b',".
                coids = new StringBuilder(coids).append("'").append(oid).append("',").toString();
            }
            if (StringUtils.isNotEmpty(coids)) {
                // Drops the trailing comma, so the list ends as "'a','b'" for the in() clause.
                coids = coids.substring(0, coids.length() - 1);
            }
            String hql = new StringBuilder(" from ContractVO ContractVO where ContractVO.oid in(").append(coids).append(")").toString();
            List list = this.findByHQL(hql);
            if (list != null && !list.isEmpty()) {
                // New lines are added to the existing collection, so lines added earlier are kept.
                Collection<OffsetPaymentApplyLineVO> coll = vo.getOffsetPaymentApplyLine() == null ? new HashSet<OffsetPaymentApplyLineVO>() : vo.getOffsetPaymentApplyLine();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ContractVO c = (ContractVO) it.next();
                    if (c != null) {
                        OffsetPaymentApplyLineVO line = (OffsetPaymentApplyLineVO)
                                this.createNewDetailValueObject(getDetailMClass());
                        line.setParent(vo);
                        // Each new line gets a fresh id from the generator, using the current
                        // login's connection.
                        line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                        line.setContract(c);
                        line.setProject(c.getProject() == null ? null : (ProjectVO) c.getProject());
                        line.setContractVoucherID(c.getVoucherID());
                        line.setContractTitle(c.getTitle());
                        // A null effective amount becomes zero here; for non-deleted lines,
                        // setOffsetPaymentApplyLineInfo later replaces it with the helper's
                        // figure.
                        line.setContractAmount(c.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : c.getOriginalEffectiveAmount());
                        coll.add(line);
                    }
                }
                vo.setOffsetPaymentApplyLine(coll);
            }
            // Amounts are recomputed for all lines in the collection, including those added by
            // earlier calls.
            setOffsetPaymentApplyLineInfo(vo);
            this.enrollOprValueObject(vo);
            this.addInitData("oprValueObject", vo);
        }
        this.addInitData("returnValue", true);
    }

    /**
     * 合同相关金额计算
     * @param vo 抵消付款申请
     * @throws org.evlaren.core.exception.BfpException exception
     */
    public void setOffsetPaymentApplyLineInfo(OffsetPaymentApplyVO vo) throws BfpException {
        // Empty or missing input is a no-op, so callers need not check first.
        if (vo == null || vo.getOffsetPaymentApplyLine() == null || vo.getOffsetPaymentApplyLine().isEmpty()) {
            return;
        }
        Collection<OffsetPaymentApplyLineVO> coll = vo.getOffsetPaymentApplyLine();
        Iterator it = coll.iterator();
        while (it.hasNext()) {
            OffsetPaymentApplyLineVO line = (OffsetPaymentApplyLineVO) it.next();
            if (line == null) {
                continue;
            }
            // Lines whose oprStatus is 3 keep their stored amounts and are not recalculated.
            if (line.getOprStatus() == 3) {
                continue;
            }
            ContractVO contract = line.getContract();
            if (contract == null) {
                continue;
            }
            getContractAmount(contract, (short) 1);
            getContractAmount(contract, (short) 2);
            BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
            BigDecimal setlementAmountSum = getContractSettlementsByContract(contract,"settlementMoney");//结算总金额
            // When contract settlements total zero, the progress-payment settlement total is used
            // instead. Both helpers must return non-null, because compareTo is called on the
            // result.
            if (setlementAmountSum.compareTo(BigDecimal.ZERO) == 0) {
                setlementAmountSum = getTotalProgressSettlementAmount(contract);//'进度付款相应的结算总金额'
            }
            BigDecimal setlementOffsetAmount = BigDecimal.ZERO;//结算可抵消金额 = 结算总金额 * 结算可抵消比例
            // The offsettable amount stays zero when there is no settlement total or the contract
            // has no offset rate. For example, 100000 × 0.05 gives 5000.
            if (setlementAmountSum.compareTo(BigDecimal.ZERO) != 0) {
                if (contract.getOffsetPayRate() != null) {
                    BigDecimal offsetPayRate = contract.getOffsetPayRate();//结算可抵消比例
                    setlementOffsetAmount = (setlementAmountSum.multiply(offsetPayRate));//结算可抵消金额 = 结算总金额 * 结算可抵消比例
                }
            }
            BigDecimal sumOffsetAmount = getContractAmount(contract, (short) 9);//累计抵消金额
            BigDecimal unOffsetAmount = BigDecimal.ZERO;//剩余抵消金额
            // Remaining never goes negative. With 5000 offsettable and 1200 already offset it is
            // 3800; with 6000 already offset it stays 0.
            if (setlementOffsetAmount.compareTo(BigDecimal.ZERO) > 0) {
                if (setlementOffsetAmount.compareTo(sumOffsetAmount) > 0) {
                    unOffsetAmount = setlementOffsetAmount.subtract(sumOffsetAmount);//剩余抵消金额=结算可抵消金额-累计抵消金额
                }
            }

            // Overwrites the contract amount set when the line was created with the figure from
            // getContractAmount.
            line.setContractAmount(effectiveAndAlterationAmount);
            line.setSetlementAmountSum(setlementAmountSum);
            line.setSetlementOffsetAmount(setlementOffsetAmount);
            line.setSumOffsetAmount(sumOffsetAmount);
            line.setUnOffsetAmount(unOffsetAmount);

        }
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
            return super.save(bfpValueObject);
    }

    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
        return super.tempSave(bfpValueObject);
    }

    public void modify() throws BfpException {
        super.modify();
    }

    public void showInformation() throws BfpException {
        super.showInformation();
    }

    protected MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem tableItem = super.getTableMUIItem(property);
        // The license is checked again on every call. Without module "3", the room-specific
        // columns are hidden.
        LicenseInfo li = new LicenseManager().checkLicense();
        if (!li.checkModule("3") && tableItem != null && property.equals("offsetRoomPaymentApplyLine")) {
            MUIItem muiItem1 = null;
            try {
                // Works on a clone so that the width changes do not touch the shared table
                // metadata.
                muiItem1 = (MUIItem) tableItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            List subPropertyItemList = ((MSubClassItem) muiItem1).getMSubPropertyItemList();
            for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
                if (item != null) {
                    String valueName = item.getMProperty().getCode();
                    if ("roomPrice".equals(valueName) || "offsetRoom".equals(valueName)
                            || "roomArea".equals(valueName) || "roomAmount".equals(valueName)) {
                        // A width of 0 hides the room price, room, area and amount columns in the
                        // returned copy only.
                        if (item.getWidth() != 0) {
                            item.setWidth(0);
                        }
                    }
                }
            }
            return muiItem1;
        }

        return tableItem;
    }

    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }

    public void changeOffsetRoom() throws BfpException {
        this.setUiEvent(true);
        String result = "";
        String lineOid = getParameter("lineOid");
        String roomoid = getParameter("roomoid");
        // Runs before the value object is read, so that the line lookup below sees the form's
        // current state.
        parseModeal();
        OffsetPaymentApplyVO vo = (OffsetPaymentApplyVO) this.getValueObject();
        // roomoid is only checked for presence; the room itself is taken from the matched line's
        // offsetRoom.
        if (StringUtils.isNotEmpty(lineOid) && StringUtils.isNotEmpty(roomoid) && vo != null && (vo.getOffsetRoomPaymentApplyLine() != null) && (!vo.getOffsetRoomPaymentApplyLine().isEmpty())) {
            Collection<OffsetRoomPaymentApplyLineVO> coll = vo.getOffsetRoomPaymentApplyLine();
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                OffsetRoomPaymentApplyLineVO line = (OffsetRoomPaymentApplyLineVO) it.next();
                if (line == null) {
                    continue;
                }
                if (line.getOprStatus() == 3) {
                    continue;
                }
                if (StringUtils.isNotEmpty(line.getOid()) && line.getOid().equals(lineOid)) {
                    RoomVO room = line.getOffsetRoom();
                    if (room == null) {
                        // With no room on the matched line, the search stops and the result stays
                        // empty.
                        break;
                    }
                    line.setRoomArea(room.getBuildArea());
                    line.setRoomPrice(room.getBuildPrice());
                    line.setRoomAmount(room.getAmount());
                    // The detail reads "project-room" when the room has a project, otherwise just
                    // the room name.
                    String offsetDetail = room.getProject() == null ? new StringBuilder().append(room.getName()).toString() :
                            new StringBuilder(String.valueOf(((ProjectVO) room.getProject()).getName())).append("-").append(room.getName()).toString();
                    line.setOffsetDetail(offsetDetail);
                    // The offset amount defaults to the room's full amount.
                    line.setOffsetAmount(line.getRoomAmount());
                    // Returns five comma-joined values in the order area, price, amount, detail,
                    // offset amount, for example "120,8000,960000,P1-101,960000".
                    result = new StringBuilder().append(line.getRoomArea()).append(",").append(line.getRoomPrice()).
                            append(",").append(line.getRoomAmount()).append(",").append(line.getOffsetDetail()).
                            append(",").append(line.getOffsetAmount()).toString();
                    break;
                }
            }
        }
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", result);
    }
}
