/*
 * Drives the refund-application voucher screens: creating, editing, viewing, listing and printing
 * refund requests that point back to a business voucher (a RowNumberVO or a SubscribeVVO), and
 * turning a request into finance-collect data. When a business voucher is picked or set from a
 * source record, setVoucherRefundLine rebuilds the detail lines from the voucher's collected
 * payments, returned by the control service findVoucherFinanceCollectList. The control service
 * getRefundApplyVoucherInfo supplies the amount already refunded; that amount gates un-approval,
 * cancel and the refund action, and is shown in the list grid. Grid columns and display values are
 * enriched by direct SQL and by column definitions read from RefundManagementLineTitles.json. The
 * handlers share state through the value object from getValueObject, whose voucherObject,
 * voucherOid, room and saleOpporunity fields they keep in step.
 */
package org.evlaren.salemangement.refundmanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.RefundTypeCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.refundmanage.vo.IRefundApplyVoucherVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementLineVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * Voucher controller for RefundManagementVO; its overrides hook into the base create, modify,
 * view, list and print lifecycle of PHdVoucherMain.
 */
public class RefundManagementMain extends PHdVoucherMain implements IRefundManagementMain {

    /**
     * 主表 明细属性
     */
    public String getDetailProperty() {
        // This property name must match the collection behind getRefundManagementLine and the
        // "refundManagementLine" checks in the detail grid and table-metadata overrides.
        return "refundManagementLine";
    }

    /**
     * 修改时 显示的明细 动态添加数据
     */
    @Override
    public String getEditDetailProperty() {
        // Edit mode uses the same detail property, so editing loads the same line collection that
        // setVoucherRefundLine fills.
        return "refundManagementLine";
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        // The base action runs first, so the value object it loads or changes is the one inspected
        // below.
        super.execAction(action);

        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();

        //引用了业务单据但尚未加载时 根据退款类型加载业务单据
        if (vo != null && !StringUtils.isEmpty(vo.getVoucherOid()) && vo.getVoucherObject() == null) {

            // The entity class to load is chosen from the refund type through RefundTypeCon, so
            // the same voucherOid can resolve against different tables; the loaded object must
            // implement IFinanceCollectVoucherVO or the cast fails.
            IFinanceCollectVoucherVO voucher = (IFinanceCollectVoucherVO) this.findByPrimaryKey(RefundTypeCon.getClassCode(vo.getRefundType()), vo.getVoucherOid());
            vo.setVoucherObject(voucher);
        }
        // Only these three action codes run the refunded-amount guard; every other action returns
        // after the lazy voucher load.
        if ("checkActivityModified".equals(action.getCode()) || "checkStatusModified".equals(action.getCode()) || "cancel".equals(action.getCode())) {//单据反审核 作废 删除的时候 校验

            // With no opened voucher carrying an oid, the check falls back to the row currently
            // selected, e.g. in a list view.
            if (vo == null || vo.getOid() == null) {
                vo = (RefundManagementVO) this.getCurrentValueObject();
            }
            List serviceParamList = new ArrayList();
            serviceParamList.add(new ServiceParam(vo, RefundManagementVO.class));
            // The returned map must hold refundedAmount as a BigDecimal, since it is compared
            // below without a null check.
            Map res = (Map) this.InvokeCtrlService("getRefundApplyVoucherInfo", serviceParamList);

            //退款申请单的实际退款金额不等于0 不允许修改or删除or作废，请核实！
            BigDecimal refundedAmount = (BigDecimal) res.get("refundedAmount");

            // compareTo ignores scale, so 0 and 0.00 both pass; any non-zero amount, e.g. 150.00
            // or -150.00, blocks the action with an exception.
            if (refundedAmount.compareTo(BigDecimal.ZERO) != 0) {
                throw new BfpException("退款申请单的实际退款金额不等于0 不允许修改or删除or作废，请核实！");
            }

        }
    }

    @Override
    protected List getBaseActions(MUI mui, String property) {
        if (mui == null) {
            // With no UI metadata a fixed action set is offered; "refund" is the extra code that
            // oprCheck validates.
            return CollectionUtils.list("create", "modify", "remove", "view", "refund");
        }

        return super.getBaseActions(mui, property);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // The showInformation action resolves to a result of the same name; all other codes use
        // the base result.
        if (action.getCode().equals("showInformation")) {
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
    }

    /**
     * 退款类型改变事件
     */
    public void changeRefundType() throws BfpException {
        // Marks the call as a UI event; the answer goes back through addInitData rather than a
        // page reload.
        this.setUiEvent(true);

        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        String type = this.getParameter("refundType");
        // Short.valueOf throws NumberFormatException when the parameter is missing or not numeric.
        // The new type is only used for the check below and is not written to vo here.
        short refundType = Short.valueOf(type);//退款类型
        JSONObject result = new JSONObject();
        IFinanceCollectVoucherVO voucherObject = vo.getVoucherObject();
        // Clears the chosen voucher when its class no longer fits the new type: a SubscribeVVO
        // with new type 1, or a RowNumberVO with any other type. Example: a SubscribeVVO is kept
        // when switching to type 4 and cleared when switching to type 1.
        if (voucherObject != null && ((voucherObject instanceof SubscribeVVO && refundType == 1)
                || (voucherObject instanceof RowNumberVO) && refundType != 1)) { //表示类型有改变 则清空之前选择的单据
            vo.setVoucherObject(null);
            vo.setVoucherOid(null);
            vo.setRoom(null);
            vo.setSaleOpporunity(null);

        }

        // Cleared fields are sent as empty strings so the page can blank its inputs; the
        // voucherOid entry carries null after a clear.
        result.put("voucherOid", vo.getVoucherOid());
        result.put("voucherID", vo.getVoucherObject() == null ? "" : vo.getVoucherObject().getVoucherID());
        result.put("saleOpporunity", vo.getSaleOpporunity() == null ? "" : vo.getSaleOpporunity().getOid());
        result.put("customer", vo.getSaleOpporunity() == null ? "" : vo.getSaleOpporunity().getCustomer().getName());
        result.put("roomOid", (vo.getRoom() == null ? "" : vo.getRoom().getOid()));
        result.put("roomName", (vo.getRoom() == null ? "" : vo.getRoom().getName()));
        //根据业务单据生成退款申请单明细
        setVoucherRefundLine(vo, vo.getVoucherObject());

        // The JSON is stringified before being handed to the page under returnValue.
        this.addInitData("returnValue", result.toString());
    }


    /**
     * 判断是否可退款
     */
    public void oprCheck() throws BfpException {
        // Only opr "refund" is validated; any other value returns an empty JSON object.
        this.setUiEvent(true);
        JSONObject result = new JSONObject();
        String opr = this.getParameter("opr");
        if ("refund".equals(opr)) {
            // Uses the row selected in the list, not an opened form, so the status and amounts
            // come from that row.
            RefundManagementVO vo = (RefundManagementVO) this.getCurrentValueObject();
            if (vo == null) {
                throw new BfpException("选择的退款申请单不能为空，请核实！");
            }
            // Only status 3 may be refunded; any other status stops here.
            if (vo.getStatus() != 3) {
                throw new BfpException("选择的退款申请单非【有效】状态不可退款，请核实！");
            }
            List serviceParamList = new ArrayList();
            serviceParamList.add(new ServiceParam(vo, RefundManagementVO.class));
            Map res = (Map) this.InvokeCtrlService("getRefundApplyVoucherInfo", serviceParamList);

            //退款单的申请退款金额小于等于实际退款金额，不可再退款，请核实！
            BigDecimal refundedAmount = (BigDecimal) res.get("refundedAmount");
            // Requested minus refunded; the refund is allowed only when this is negative. Example:
            // requested -1000 and refunded -400 give -600, so it passes; once refunded reaches
            // -1000 the difference is 0 and it throws; with positive values such as 1000 and 400
            // the difference is 600 and it throws.
            BigDecimal s = vo.getSumShouldPayAmount().subtract(refundedAmount);
            if (s.compareTo(BigDecimal.ZERO) >= 0) {
                throw new BfpException("退款单的申请退款金额(" + vo.getSumShouldPayAmount() + ")小于等于实际退款金额(" + refundedAmount + ")不可再退款，请核实！");
            }
            result.put("result", "true");
        }
        // Unlike the other handlers, the JSONObject is passed as is rather than as a string.
        this.addInitData("returnValue", result);
    }

    /**
     * 新增单据时处理
     */
    @Override
    public void create() throws BfpException {
        // The base create builds the new value object through createNewValueObject, so the
        // defaults there apply before any source data is copied.
        super.create();
        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        String classCode = this.getParameter("classCode");
        String srcVoucher = this.getParameter("srcVoucher");
        // Prefilling from a source record happens only when both classCode and srcVoucher are
        // given; otherwise the voucher stays blank.
        if (!StringUtils.isEmpty(classCode) && !StringUtils.isEmpty(srcVoucher)) {
            // The entity name is the class code plus "VO", e.g. "SaleTransaction" becomes
            // "SaleTransactionVO"; the loaded record must implement IRefundApplyVoucherVO.
            IRefundApplyVoucherVO srcVoucherVO = (IRefundApplyVoucherVO) this.findByPrimaryKey(classCode + "VO", srcVoucher);
            // For a SaleTransactionVO the subscription voucher is loaded from its saleVoucherOid
            // and attached before getVoucherObject is read below.
            if (srcVoucherVO instanceof SaleTransactionVO) {
                SaleTransactionVO trans = (SaleTransactionVO) srcVoucherVO;
                String saleVoucheOid = trans.getSaleVoucherOid();
                SubscribeVVO saleVoucherVO = (SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", saleVoucheOid);
                trans.setSubscribeV(saleVoucherVO);
            }
            // Nothing is copied unless the source exists and exposes a business voucher; otherwise
            // the form stays as created.
            if (srcVoucherVO != null && srcVoucherVO.getVoucherObject() != null) {
                vo.setSrcVoucherOid(srcVoucherVO.getOid());
                vo.setSrcVoucherID(srcVoucherVO.getVoucherID());
                vo.setSrcMActivityOid(srcVoucherVO.getActivityOid());
                vo.setSrcMClassOid(srcVoucherVO.getMClassCode());
                IFinanceCollectVoucherVO voucherObject = srcVoucherVO.getVoucherObject();
                vo.setVoucherObject(voucherObject);
                vo.setVoucherOid(voucherObject.getOid());
                vo.setSaleOpporunity(voucherObject.getSaleOpporunity());
                vo.setRoom(voucherObject.getRoom());
                vo.setRefundType(srcVoucherVO.getRefundType());
                // Runs after saleOpporunity and room are set, because the fee query in
                // setVoucherRefundLine reads both.
                setVoucherRefundLine(vo, voucherObject);
                vo.setCompany(srcVoucherVO.getCompany());
                vo.setProject(srcVoucherVO.getProject());
                // The controller's company is switched and enrolled to the source company, so
                // company-dependent lists follow it.
                this.setCompany(vo.getCompany());
                this.enrollCompany(vo.getCompany());

                // The project choice list is replaced with a single node for the source project;
                // the source project must be non-null here.
                List projects = (List) this.findValue("model.project");
                projects.clear();
                projects.add(new Node(srcVoucherVO.getProject().getOid(), srcVoucherVO.getProject().toString()));
                // The fields inherited from the source (company, project, room, refund type,
                // customer) all get the same status flags, together with the editable marker set
                // to "0" on vo.
                this.enrollComponentStatus("model.oprValueObject.company", true, true);
                this.enrollComponentStatus("model.oprValueObject.project", true, true);
                this.enrollComponentStatus("model.oprValueObject.room.name", true, true);
                this.enrollComponentStatus("model.oprValueObject.refundType", true, true);
                vo.setAddInfo("editable", "0");

                this.enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true, true);
            }
        }
        // Runs on every create, with or without a source record, so the customer description is
        // always filled in.
        this.setSaleopporunityDescByVoucherId(vo);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        RefundManagementVO vo = (RefundManagementVO) super.createNewValueObject();
        // The voucher date defaults to the current time as a java.sql.Date.
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        vo.setGestor(this.getUser().getStaff());
        // New requests default to type 3, which selects the SubscribeVVO branch in the lookups.
        vo.setRefundType((short) 3);//默认认购退款
        // The department follows the handling staff member and is null when the user has no staff
        // record.
        vo.setDepartment(vo.getGestor() != null ? vo.getGestor().getDepartment() : null);
        return vo;
    }

    /**
     * 修改时，设置客户描述
     */
    @Override
    public void modify() throws BfpException {
        // The customer description lives only in addInfo, so it has to be set again after each
        // load.
        super.modify();
        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        this.setSaleopporunityDescByVoucherId(vo);
    }

    /**
     * 查看时，设置客户描述
     */
    @Override
    public void showInformation() throws BfpException {
        // Same refresh as in modify, for the read-only view.
        super.showInformation();
        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        this.setSaleopporunityDescByVoucherId(vo);
    }

    /**
     * 参照查询对话框时的显示窗口
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        //获取当前对象-添加查询条件
        String component = this.getParameter("component");
        // The refund type read below requires a current value object; a null vo fails here.
        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        String keyword = this.getParameter("keyword");
        if (keyword != null) {
            // Doubles single quotes so the keyword can sit inside the quoted SQL literals below,
            // e.g. a'b becomes a''b.
            keyword = keyword.replace("'", "''");
        }
        short refundType = vo.getRefundType();
        // Only the business-voucher picker gets a custom filter; other components go straight to
        // the base method.
        if ("selectVoucher".equals(component)) {
            String customWhere = "";
            //根据退款类型生成对应单据的查询条件
            if (1 == refundType) { //退房
                // With a project the filter matches that project; without one it matches the
                // company's vouchers that have no project. Status is first limited to 2, 3 or 8.
                if (vo.getProject() != null) {
                    customWhere = " and RowNumberVO.project='" + vo.getProject().getOid() + "' and RowNumberVO.status in (2,3,8)";
                } else {
                    customWhere = " and RowNumberVO.company.oid='" + vo.getCompany().getOid() + "' and RowNumberVO.project is null and RowNumberVO.status in (2,3,8)";
                }

                if (!StringUtils.isEmpty(keyword)) {
                    customWhere += " and (RowNumberVO.customer.customer.name like '%" + keyword + "%')";
                }
                // Inside this branch the type is already 1, so status is always narrowed from
                // (2,3,8) to 8.
                if (vo.getRefundType() == 1) {//退房 只查状态为8的单据
                    customWhere += "  and RowNumberVO.status=8 ";
                }
            } else { //认购
                if (vo.getProject() != null) {
                    customWhere = " and SubscribeVVO.project='" + vo.getProject().getOid() + "' and SubscribeVVO.status in (2,3,8)";
                } else {
                    customWhere = " and SubscribeVVO.company.oid='" + vo.getCompany().getOid() + "' and SubscribeVVO.project is null and SubscribeVVO.status in (2,3,8)";
                }
                if (!StringUtils.isEmpty(keyword)) {
                    customWhere += " and (SubscribeVVO.voucherID like '%" + keyword + "%' "
                            + "or SubscribeVVO.saleOpporunity.customer.name like '%" + keyword + "%' "
                            + "or SubscribeVVO.room.name like '%" + keyword + "%')";
                }
                // Types 3 and 4 need closed (status 8) subscriptions with closeType 5 or 6
                // respectively; any other type, e.g. 2 or 5, keeps only status 2 or 3.
                if (vo.getRefundType() == 3) { //转换翻牌单
                    customWhere += "  and SubscribeVVO.status=8 and SubscribeVVO.closeType=5";
                } else if (vo.getRefundType() == 4) { //转销售
                    customWhere += " and SubscribeVVO.status=8 and SubscribeVVO.closeType=6";
                } else {
                    customWhere += " and SubscribeVVO.status in (2,3) ";
                }
            }
            // The filter is stored in the activity context under promptParamCustomWhere before the
            // base call below, which runs in every case.
            this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
        }
        super.setQeruySchemeParam();
    }

    /**
     * 选择业务单据改变事件 根据业务单据生成其对应的退款申请单的明细项
     */
    public void changeVoucher() throws BfpException {
        // Responds to a voucher pick; the JSON answer below is what the page uses to refresh its
        // fields.
        this.setUiEvent(true);
        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        String voucherOid = this.getParameter("voucherOid");
        JSONObject result = new JSONObject();
        //根据退款类型 查找其对应的源单据
        result.put("saleOpporunityDesc", "");
        IFinanceCollectVoucherVO voucherObject = null;
        // Type 1 loads a RowNumberVO; every other type loads a SubscribeVVO, each paired with its
        // own fixed source activity oid.
        if (vo.getRefundType() == 1) { //退房
            voucherObject = (IFinanceCollectVoucherVO) this.findByPrimaryKey("RowNumberVO", voucherOid);
            //对应的源节点为退房处置单
            vo.setSrcMActivityOid("681704141047458201");
        } else { //认购单
            vo.setSrcMActivityOid("890807071725179302");
            voucherObject = (SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", voucherOid);
            // The oid is quote-doubled; a null oid is concatenated as the text null inside the
            // quotes.
            String sql = "select fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV where fOid='" + (voucherOid == null ? null : voucherOid.replace("'", "''")) + "'";
            List descs = this.findBySQLMap(sql);
            // Only the first row's description is used, both in the response and in vo's addInfo.
            if (!CollectionUtils.isEmpty(descs)) {
                Map mapp = (Map) descs.get(0);
                String descName = (String) mapp.get("saleOpporunityDesc");
                result.put("saleOpporunityDesc", descName);
                vo.setAddInfo("saleOpporunityDesc", descName);
            }
        }
        // On a hit, the voucher's opportunity and room are copied and its oid becomes both
        // voucherOid and srcVoucherOid.
        if (voucherObject != null) {
            vo.setSaleOpporunity(voucherObject.getSaleOpporunity());
            vo.setRoom(voucherObject.getRoom());
            vo.setVoucherOid(voucherObject.getOid());
            vo.setSrcMClassOid(voucherObject.getMClassCode());
            vo.setSrcVoucherOid(voucherObject.getOid());
            vo.setVoucherObject(voucherObject);
            result.put("saleOpporunity", vo.getSaleOpporunity().getOid());
            result.put("customerName", vo.getSaleOpporunity().getCustomer().getName());
            result.put("room", (vo.getRoom() == null ? "" : vo.getRoom().getOid()));
            result.put("roomName", (vo.getRoom() == null ? "" : vo.getRoom().getName()));
            result.put("voucherOid", vo.getVoucherOid());
            result.put("voucherID", vo.getVoucherObject().getVoucherID());
            result.put("activityCode", vo.getVoucherObject().getActivityCode());
        } else {
            result.put("saleOpporunity", "");
            result.put("customerName", "");
            result.put("room", "");
            result.put("roomName", "");
            result.put("voucherOid", "");
            result.put("voucherID", "");
            result.put("activityCode", "");
        }
        // This feeAmount is the value held before setVoucherRefundLine below recalculates it.
        result.put("feeAmount", vo.getFeeAmount());
        // The raw parameter is stored as voucherOid even when no voucher was found for it.
        vo.setVoucherOid(voucherOid);
        //根据业务单据生成退款申请单明细
        setVoucherRefundLine(vo, voucherObject);

        this.addInitData("returnValue", result.toString());
    }

    /**
     * 根据业务单据生成对应的款项退款信息（退款明细）
     */
    public void setVoucherRefundLine(RefundManagementVO vo, IFinanceCollectVoucherVO voucherObject) throws BfpException {
        // With no voucher the existing lines and fee amount are left as they are.
        if (voucherObject == null)
            return;

        //计算手续费：已交手续费大于剩余可退金额时记录差额
        List lists = this.findBySQLMap("select sum(FAMOUNT) amount from TSalePayPlan p LEFT JOIN TMONEYNAME m on m.foid=p.fmoneyName where froom='"
                + (vo.getRoom() != null ? vo.getRoom().getOid() : "") + "' and fsaleOpporunity='" + vo.getSaleOpporunity().getOid() + "' " +
                "and m.finExpenseProperty=" + 8);
        // The sum covers pay-plan amounts for this room and opportunity whose money name has
        // inExpenseProperty 8; without a room it is compared against an empty string.
        if (lists.size() > 0) {
            Map item = (Map) lists.get(0);
            BigDecimal amount = (BigDecimal) item.get("amount");
            // A fee is worked out only for a positive sum; null or zero skips to the line rebuild.
            if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) { //需要退款
                //查找收支性质等于手续费的款项名称
                List mns = this.findByHQL("from MoneyNameVO where inExpenseProperty=8 and status=3 and company.oid in('_DefaultCompanyOId','" + vo.getCompany().getOid() + "') order by createTime desc");
                // Takes the newest active (status 3) money name of that property for this company
                // or the default company; none found is an error.
                if (mns.size() == 0) {
                    throw new BfpException("款项名称中不存在收支性质=手续费的款项名称,请核实!");
                }
                List serviceParamList = new ArrayList();
                serviceParamList.add(new ServiceParam(voucherObject, BfpValueObject.class));
                serviceParamList.add(new ServiceParam(mns.get(0), MoneyNameVO.class));
                // The control service reports, for this voucher and money name, the surplusAmount
                // still refundable.
                Map moneyNameInfos = (Map) this.InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
                BigDecimal surplusAmount = (BigDecimal) moneyNameInfos.get("surplusAmount");
                // The fee is the excess over the refundable surplus. Example: paid 500 and surplus
                // 200 give a fee of 300; paid 150 with surplus 200 sets no fee and keeps any
                // earlier value.
                if (amount.compareTo(surplusAmount) > 0) {
                    vo.setFeeAmount(amount.subtract(surplusAmount));
                }
            }
        }
        // The existing collection is reused, or a new HashSet is attached, so vo always ends up
        // with a collection.
        Collection lines = vo.getRefundManagementLine();
        if (lines == null) {
            lines = new HashSet();
            vo.setRefundManagementLine(lines);
        }
        // Emptied first so a repeated pick rebuilds the lines rather than adding to them.
        lines.clear();
        // The rebuild reads vo's own voucherObject, not the argument; if that is null the lines
        // stay empty.
        if (vo == null || vo.getVoucherObject() == null) {
            return;
        }
        List serviceParamList = new ArrayList();
        IFinanceCollectVoucherVO voucherVO = vo.getVoucherObject();
        // vo is attached to the voucher under "RefundManagement" and passed with the short flag 1
        // to the collect-list service.
        voucherVO.setAddInfo("RefundManagement", vo);
        serviceParamList.add(new ServiceParam(voucherVO, IFinanceCollectVoucherVO.class));
        serviceParamList.add(new ServiceParam(Short.valueOf("1"), short.class));
        lists = (List) this.InvokeCtrlService("findVoucherFinanceCollectList", serviceParamList);
        RefundManagementLineVO line = null;
        List titles = Jacksons.FileToObj("ui_app/**/RefundManagementLineTitles.json", List.class);
        String temp = CollectionUtils.toString(titles, "code");
        temp.split(",");
        // Each map describes one collected payment, with oid, amount, surplusAmount and
        // moneyNameOid entries.
        for (Iterator it = lists.iterator(); it.hasNext(); ) {
            Map item = (Map) it.next();
            String oid = (String) item.get("oid");

            BigDecimal payment = (BigDecimal) item.get("amount");
            BigDecimal surplusAmount = (BigDecimal) item.get("surplusAmount");
            // Payments with nothing left to refund, i.e. a surplus of zero or less, get no line.
            if (surplusAmount.compareTo(BigDecimal.ZERO) <= 0) { //去掉剩余可退款金额<=0的数据
                continue;
            }
            line = (RefundManagementLineVO) this.createNewDetailValueObject(this.getMClass("RefundManagementLine"));
            // Every entry of the payment map is copied into addInfo so the grid can show the
            // source figures.
            line.getAddInfo().putAll(item);
            MoneyNameVO mn = (MoneyNameVO) this.findByPrimaryKey("MoneyNameVO", item.get("moneyNameOid").toString());
            // For type 5 only money names with inExpenseProperty 5 are kept; other payments are
            // skipped after the line object is created.
            if (vo.getRefundType() == 5 && mn.getInExpenseProperty() != 5) {
                continue;
            }
            line.setMoneyName(mn);
            line.setSrcVoucherLineOid(oid);
            // Example: a surplus of 1200 gives backMoney -1200.
            line.setBackMoney(BigDecimal.ZERO.subtract(surplusAmount)); //默认退款金额等于“剩余可退款金额的负数”
            // The index is one more than the current count, so added lines are numbered 1, 2, 3 in
            // the order they are added.
            line.setIndex(lines.size() + 1);
            lines.add(line);
        }
        //小金库款 特殊处理 只获取款项名称为小金库款的数据
        if (vo.getRefundType() == 5 && lines.isEmpty()) {
            // When type 5 found no collected payments, it falls back to negative subscription
            // lines for the same room and opportunity whose money name has property 5; a room is
            // required here.
            List list = this.findByHQL(" from SubscribeVLineVO SubscribeVLineVO where SubscribeVLineVO.amount<0 and SubscribeVLineVO.room.oid='" + vo.getRoom().getOid() + "' "
                    + "and SubscribeVLineVO.saleOpporunity.oid='" + (vo.getSaleOpporunity().getOid()) + "' "
                    + "and SubscribeVLineVO.moneyName.inExpenseProperty=" + 5);
            if (list != null && !list.isEmpty()) {
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    SubscribeVLineVO l = (SubscribeVLineVO) it.next();
                    line = (RefundManagementLineVO) this.createNewDetailValueObject(this.getMClass("RefundManagementLine"));
                    line.setMoneyName(l.getMoneyName());
                    // The refund takes the subscription line's amount as is; that amount is
                    // already negative under the query filter.
                    line.setBackMoney(l.getAmount());
                    line.setIndex(lines.size() + 1);
                    lines.add(line);
                }
            }
        }
    }

    /**
     * 修改表格属性 增加自定义的列
     */
    @Override
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
        // Adjusts the main list's columns: adds customer and owner columns where the hidden
        // customer name sits, and source-voucher and refunded-amount columns around sumAmount.
        List list = super.getTableTitle(queryScheme);
        TableTitle tt = null;
        TableTitle temp = null;
        TableTitle cus = null;
        // The loop stops at sumAmount, so the customer-name column is found only if it comes
        // before sumAmount.
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            tt = (TableTitle) it.next();

            if ("saleOpporunity.customer.name".equals(tt.getName())) {
                //隐藏字段
                tt.setWidth(0);
                cus = tt;
            }

            if ("sumAmount".equals(tt.getName())) {
                //添加自定义列的位置
                temp = tt;
                break;
            }
        }
        // cus must have been found; indexOf on a missing column gives -1 and the insert then
        // throws IndexOutOfBoundsException.
        int index = list.indexOf(cus);
        tt = new TableTitle();
        tt.setDisplay("客户");
        tt.setName("addInfo.saleOpporunityDesc");
        tt.setWidth(100);
        // The description column takes the hidden column's slot, pushing it right; the zero-width
        // owner column follows at index+1.
        list.add(index, tt);
        tt = new TableTitle();
        tt.setDisplay("权益人");
        tt.setName("addInfo.propertyOwner");
        tt.setWidth(0);
        list.add(index + 1, tt);


        // Re-read after the two inserts, since sumAmount has moved two places.
        index = list.indexOf(temp);
        tt = new TableTitle();
        tt.setDisplay("源单据");
        tt.setName("addInfo.srcVoucher");
        tt.setWidth(200);
        // Example: with sumAmount at 10, srcVoucher goes in at 8 and sumAmount moves to 11; index
        // becomes 12, so refundedAmount lands right after sumAmount.
        list.add(index - 2, tt);
        index += 2;
        tt = new TableTitle();
        tt.setDisplay("实际退款金额");
        tt.setName("addInfo.refundedAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(80);
        list.add(index, tt);

        tt = new TableTitle();
        tt.setDisplay("业务单据信息");
        tt.setName("addInfo.srcVoucherInfo");
        tt.setWidth(0);
        // A zero-width column is appended at the end to carry srcVoucherInfo into each grid row.
        list.add(tt);


        return list;
    }

    /**
     * 根据业务单据设置客户描述
     */
    public void setSaleopporunityDescByVoucherId(RefundManagementVO vo) throws BfpException {
        // Without a business voucher, or for type 1, the description is the opportunity's customer
        // name, or empty if either is missing.
        if (StringUtils.isEmpty(vo.getVoucherOid()) || vo.getRefundType() == 1) {
            vo.setAddInfo("saleOpporunityDesc", (vo.getSaleOpporunity()) != null && vo.getSaleOpporunity().getCustomer() != null ? vo.getSaleOpporunity().getCustomer().getName() : "");
            return;
        }
        // Otherwise it comes from the subscription table; if no row is found, addInfo is left
        // unchanged.
        String sql = "select fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV where fOid='" + vo.getVoucherOid().replace("'", "''") + "'";
        List descs = this.findBySQLMap(sql);
        if (!CollectionUtils.isEmpty(descs)) {
            Map mapp = (Map) descs.get(0);
            String descName = (String) mapp.get("saleOpporunityDesc");
            vo.setAddInfo("saleOpporunityDesc", descName);
        }
    }

    /**
     * 主表查询后的数据处理
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
        // Each listed request gets one control-service call and three SQL queries to fill its
        // display-only addInfo values.
        if (dataList != null) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                RefundManagementVO line = (RefundManagementVO) it.next();
                //获取退款申请单的退款信息（实际退款金额等）
                List serviceParamList = new ArrayList();
                serviceParamList.add(new ServiceParam(line, RefundManagementVO.class));
                // Merges the service result, including refundedAmount, into the row's addInfo for
                // the refunded-amount column.
                Map res = (Map) this.InvokeCtrlService("getRefundApplyVoucherInfo", serviceParamList);
                line.getAddInfo().putAll(res);
                // The customer name is the default description; it may be replaced below for
                // subscription-based sources.
                if (line.getSaleOpporunity() != null && line.getSaleOpporunity().getCustomer() != null) {
                    line.setAddInfo("saleOpporunityDesc", line.getSaleOpporunity().getCustomer().getName());
                }
                // srcVoucherInfo is the source activity code joined to the source oid with '&'.
                List lists = this.findBySQLMap("select ((select top 1 fcode from tmactivity where foid=r.fsrcMActivityOid)+'&'+fsrcVoucherOid) srcVoucherInfo,fvoucherOid voucherOid from TRefundManagement r where r.foid='" + line.getOid() + "'");
                if (lists.size() > 0) {
                    res = (Map) lists.get(0);
                    line.getAddInfo().putAll(res);
                    String srcVoucherInfo = (String) res.get("srcVoucherInfo");
                    String voucherOid = (String) res.get("voucherOid");
                    // When the activity code contains A_SubscribeV or SaleTransaction, the
                    // description is replaced from the subscription voucher named by voucherOid.
                    if (!StringUtils.isEmpty(srcVoucherInfo) && (srcVoucherInfo.indexOf("A_SubscribeV") != -1 || srcVoucherInfo.indexOf("SaleTransaction") != -1)) { //认购翻牌单
                        String sql = "select fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV where fOid='" + (voucherOid == null ? null : voucherOid.replace("'", "''")) + "'";
                        List descs = this.findBySQLMap(sql);
                        if (!CollectionUtils.isEmpty(descs)) {
                            Map mapp = (Map) descs.get(0);
                            String descName = (String) mapp.get("saleOpporunityDesc");
                            line.setAddInfo("saleOpporunityDesc", descName);
                        }
                    }
                }


                // srcVoucher is the source activity name, a space, and the voucher number from
                // whichever of four tables holds the source oid; the UNION ALL must yield at most
                // one row.
                lists = this.findBySQLMap("select (select top 1 fname from tmactivity where foid=r.fsrcMActivityOid)+' '+" +
                        "(SELECT fvoucherID from tRowNumber WHERE foid=r.fsrcVoucherOid UNION ALL " +//退房单(购房单)
                        "select fvoucherID from TSUBSCRIBEV WHERE foid=r.fsrcVoucherOid  UNION ALL " +//认购翻牌单
                        "select fvoucherID from TSALETRANSACTION WHERE foid=r.fsrcVoucherOid  UNION ALL " + //非认购转销售
                        "select fvoucherID from TBackNumber WHERE foid=r.fsrcVoucherOid  " + //换房回龙单
                        ") srcVoucher " +
                        " from TRefundManagement r where r.foid='" + line.getOid() + "'");
                if (lists.size() > 0) {
                    res = (Map) lists.get(0);
                    line.getAddInfo().putAll(res);
                }

                // Collects owner name and mobile for lines under this request's business voucher,
                // joins them with FOR XML PATH, strips the first comma with STUFF, then turns
                // commas into <br>. Example: ",A 1,B 2" becomes "A 1<br>B 2".
                String sql = "(select REPLACE(stuff(( select ','+l.fname+' '+l.fmobile from TPROPERTYOWNERLINE l where l.fparent in (select fvoucherOid from TRefundManagement where foid='" + line.getOid() + "' ) for xml path('')),1,1,''),',','<br>') propertyOwner) ";
                List list = this.findBySQLMap(sql);
                if (list != null && !list.isEmpty()) {
                    Map map = (Map) list.get(0);
                    // A null result is shown as an empty string.
                    Object propertyOwner = map.get("propertyOwner") == null ? "" : map.get("propertyOwner");
                    line.setAddInfo("propertyOwner", propertyOwner);
                } else {
                    line.setAddInfo("propertyOwner", "");
                }


            }

        }
        // The base method turns the enriched rows into the grid JSON.
        return super.getJqGridJsonData(params, dataList, page);
    }

    /**
     * 明细表查询后的数据处理
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
        RefundManagementVO vo = (RefundManagementVO) this.getValueObject();
        // Only the detail lines of an opened request with at least one line are enriched.
        if (vo != null && "refundManagementLine".equals(property) && dataList != null && dataList.size() > 0) {
            List serviceParamList = new ArrayList();
            IFinanceCollectVoucherVO voucherVO = vo.getVoucherObject();
            // vo's voucherObject must already be loaded, as execAction does; it is passed to the
            // same collect-list service as in setVoucherRefundLine.
            voucherVO.setAddInfo("RefundManagement", vo);
            serviceParamList.add(new ServiceParam(voucherVO, IFinanceCollectVoucherVO.class));
            serviceParamList.add(new ServiceParam(Short.valueOf("1"), short.class));

            List lists = (List) this.InvokeCtrlService("findVoucherFinanceCollectList", serviceParamList);

            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                RefundManagementLineVO line = (RefundManagementLineVO) it.next();
                String src = line.getSrcVoucherLineOid();
                // Finds the collected payment whose oid equals the line's srcVoucherLineOid, using
                // an expression built around the quoted oid.
                Map itemAddInfo = (Map) CollectionUtils.fetchFirst(lists, "'" + src + "'.equals(oid)");
                // On a match the current surplus and other source figures are copied onto the
                // line.
                if (itemAddInfo != null) {
                    line.setAddInfo("srcCollectLineOid", src);
                    line.setAddInfo("surplusAmountValue", itemAddInfo.get("surplusAmount"));
                    line.getAddInfo().putAll(itemAddInfo);
                } else {
                    line.setAddInfo("srcCollectLineOid", null);
                    line.setAddInfo("surplusAmount", BigDecimal.ZERO);
                    line.setAddInfo("surplusAmountValue", BigDecimal.ZERO);
                    line.setAddInfo("refundApplyAmount", BigDecimal.ZERO);
                    line.setAddInfo("amount", BigDecimal.ZERO);
                }
            }
        }
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }

    @Override
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        // For the detail table, columns are adjusted from RefundManagementLineTitles.json entries
        // keyed by code.
        MUIItem mui = super.getTableMUIItem(property);

        if (mui == null){
            return mui;
        }
        try {
            // The changes below are made on the clone; if cloning fails the stack trace is printed
            // and the item from the base method is used.
            mui = (MUIItem) mui.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if ("refundManagementLine".equals(property)) {
            List titles = Jacksons.FileToObj("ui_app/**/RefundManagementLineTitles.json", List.class);
            Map tInfos = new HashMap();
            if(titles!=null) {
                for (Iterator it = titles.iterator(); it.hasNext(); ) {
                    Map item = (Map) it.next();
                    tInfos.put(item.get("code"), item);

                }
            }
            List codes = new ArrayList();
            MSubClassItem tableItem = (MSubClassItem) mui;
            Collection childs = tableItem.getMSubPropertyItemList();
            // Existing columns whose property code appears in the JSON take its width, tableSeqNo,
            // readOnly and name; each of those keys must be present, since toString is called on
            // them.
            for (Iterator it = childs.iterator(); it.hasNext(); ) {
                MSubPropertyItem item = (MSubPropertyItem) it.next();
                String code = item.getMProperty().getCode();
                Map m = (Map) tInfos.get(code);
                if (m != null) {  //自定义的数据
                    codes.add(code);
                    item.setWidth(Integer.valueOf(m.get("width").toString()));
                    item.setTableSeqNo(Short.valueOf(m.get("tableSeqNo").toString()));
                    item.setReadOnly(Boolean.valueOf(m.get("readOnly").toString()));
                    item.getMProperty().setName(m.get("name").toString());
                }
            }
            //自行添加显示列
            Set addInfoCodes = tInfos.keySet();
            if (addInfoCodes.size() > 0) {
                Iterator itt = addInfoCodes.iterator();
                while (itt.hasNext()) {
                    String code = (String) itt.next();
                    if (codes.contains(code)) {
                        continue;
                    }
                    Map it = (Map) tInfos.get(code);


                    if (it != null) {
                        MSubPropertyItem item = Jacksons.toObj("{name:'addInfo." + it.get("code") + "',label:'" + it.get("name") + "'," +
                                "width:" + (it.get("width") == null ? 120 : it.get("width")) + ",tableSeqNo:" + it.get("tableSeqNo") + "," +
                                (it.get("readOnly") == null ? "" : "readOnly:" + it.get("readOnly") + ",") +
                                "mproperty:{oid:'" + it.get("name") + "',code:'addInfo." + it.get("code") + "'," +
                                " mdataType:{mprimitiveTypeCon:" + (it.get("mprimitiveTypeCon") == null ? (short) 2 : it.get("mprimitiveTypeCon")) + "}}}", MSubPropertyItem.class);
                        // New columns are added to the item's own child collection, so they appear
                        // with the configured ones.
                        childs.add(item);
                    }

                }
            }
        }
        return mui;
    }

    /**
     * 导出单据信息
     */
    @Override
    protected Object getPrintData() throws BfpException {
        // For printing, the business voucher is reloaded by type: type 1 as a RowNumberVO, any
        // other as a SubscribeVVO.
        RefundManagementVO vo = (RefundManagementVO) super.getPrintData();
        IFinanceCollectVoucherVO voucher = null;
        if (vo.getRefundType() == 1) {
            voucher = (RowNumberVO) this.findByPrimaryKey("RowNumberVO", vo.getVoucherOid());
        } else {
            voucher = (SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", vo.getVoucherOid());
            A_SubscribeVMain main = new A_SubscribeVMain();
            // Subscription vouchers get their payment info filled by a new A_SubscribeVMain before
            // being attached.
            main.initSaleVoucherPayInfo((SubscribeVVO) voucher);
        }
        vo.setVoucherObject(voucher);

        List serviceParamList = new ArrayList();
        IFinanceCollectVoucherVO voucherVO = vo.getVoucherObject();
        voucherVO.setAddInfo("RefundManagement", vo);
        serviceParamList.add(new ServiceParam(voucherVO, IFinanceCollectVoucherVO.class));
        serviceParamList.add(new ServiceParam(Short.valueOf("1"), short.class));

        // The lines are then merged with current collected-payment figures, the same way as in the
        // detail grid.
        List lists = (List) this.InvokeCtrlService("findVoucherFinanceCollectList", serviceParamList);
        Collection dataList = vo.getRefundManagementLine();

        // The request must have a line collection here; every line gets either the matched figures
        // or zeros.
        Iterator it = dataList.iterator();
        while (it.hasNext()) {
            RefundManagementLineVO line = (RefundManagementLineVO) it.next();
            String src = line.getSrcVoucherLineOid();
            Map itemAddInfo = (Map) CollectionUtils.fetchFirst(lists, "'" + src + "'.equals(oid)");
            if (itemAddInfo != null) {
                line.setAddInfo("srcCollectLineOid", src);
                line.setAddInfo("surplusAmountValue", itemAddInfo.get("surplusAmount"));
                line.getAddInfo().putAll(itemAddInfo);
            } else {
                line.setAddInfo("srcCollectLineOid", null);
                line.setAddInfo("surplusAmount", BigDecimal.ZERO);
                line.setAddInfo("surplusAmountValue", BigDecimal.ZERO);
                line.setAddInfo("refundApplyAmount", BigDecimal.ZERO);
                line.setAddInfo("amount", BigDecimal.ZERO);
            }
        }
        return vo;
    }


    /**
     * 根据退款申请单生成财务凭证数据
     */
    public void createCertification() throws BfpException {
        this.setUiEvent(true);
        // Loads the request named by the oid parameter, not the form's current value object.
        String refund = this.getParameter("oid");
        RefundManagementVO vo = (RefundManagementVO) this.findByPrimaryKey("RefundManagementVO", refund);

        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(vo, RefundManagementVO.class));


        // The control service builds finance-collect data from the request; its oid is returned to
        // the page.
        SaleFinanceCollectMakeVO saleFinance = (SaleFinanceCollectMakeVO) this.InvokeCtrlService("refundApplyToSaleFinanceCollectMake", serviceParamList);
        JSONObject result = new JSONObject();
        result.put("oid", saleFinance.getOid());
        // Picks the first finance-interface setting for the company that either has no project
        // links or is linked to this project.
        List lists = this.findBySQLMap("select top 1 foid oid from TFINANCEINTERFACESETTING fs where fcompanyOid='" + vo.getCompany().getOid() + "' " +
                "and ((select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=fs.foid)=0 " +
                "or (select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=fs.foid and fprojectOid='" + (vo.getProject() == null ? "" : vo.getProject().getOid()) + "')=1)");


        // If no setting matches, an exception is thrown and no returnValue is sent, even though
        // the finance data was already created above.
        if (lists.size() > 0) {
            Map item = (Map) lists.get(0);
            result.put("financeInter", item.get("oid"));
        } else {
            throw new BfpException("未找到对应的财务接口设置无法生成凭证,请核实！");
        }
        this.addInitData("returnValue", result.toString());
    }


}
