/*
 * Backs the edit page of a stuff/device check voucher. It fills the voucher's detail rows from a
 * chosen purchase order, copies party B of linked contracts into the supplier and contractor
 * fields, and narrows each lookup prompt with an HQL fragment chosen by the requesting component.
 * Grid data leaves as XML text: getProductElementXMl builds it from whichever voucher, line or
 * supply object is current, and getProductLinesXMl serialises it into the ProductLinesXMl init
 * value. The model's current value object is the shared state; event handlers change it, register
 * read-only component locks, and answer the page through init data such as returnValue and
 * oprValueObject. Control-process rules ask services how far a process has been performed, either
 * throwing (checkContralProcess) or returning text flags to the page when the process or
 * engineering item changes.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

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

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Edit controller for stuff/device check (验收) vouchers: it loads order or contract lines into
 * check detail rows, renders those rows as XML for the grid, and enforces the control-process (工序)
 * execution rules.
 */
public class StuffDeviceCheckMain extends ContractBaseMain implements IStuffDeviceCheckMain
{
    /**
     * Detail TableName
     * 
     * @return
     */
    public String getEditDetailProperty()
    {
        // The returned name is the detail key used across this class: setLine and getLine, the
        // editTableActions entry, the default checkbox value and the component id prefixes all use
        // stuffDeviceCheckDetail, so renaming it means changing all of them.
        return "stuffDeviceCheckDetail";
    }

    /**
     * 重写TableAction方法.
     * 
     * @param action
     *            MAction
     * @throws BfpException
     */
    public void execAction(MAction action) throws BfpException
    {
        // The base action runs first, so the value object may already be replaced before the grid
        // data below is built.
        super.execAction(action);

        // 处理jqgrid表格相关事件
        StuffDeviceCheckVO sv = (StuffDeviceCheckVO)getValueObject();
        // On any action other than create, fall back to the current object when the model holds
        // none, so the grid can still be filled.
        if (!"create".equals(action.getCode()) && (sv == null))
        {
            sv = (StuffDeviceCheckVO)this.getCurrentValueObject();
        }

        // 初始化表格
        if ("create".equals(action.getCode())
            || (sv != null))
        {
            // Unit scale XML is only added when a check object exists; a bare create with no
            // object gets no unit data.
            if(sv!=null)
                this.addInitData("UnitScaleXMl", this.getUnitScaleXMl());
            // Product line XML needs the linked contract, so it is skipped until CompactID is set.
            if (sv != null && sv.getCompactID() != null)
            {
                this.addInitData("ProductLinesXMl", this.getProductLinesXMl(sv));
            }
        }

        // 关联合同事件
        if ("changeContractB".equals(action.getCode()))
        {
            // 处理关联乙方合同事件
            this.changeContractB();
        }

        // Both contract handlers run after the grid init data above has been added, so
        // ProductLinesXMl reflects the contract linked before this event, not any supplier or
        // contractor change the handler makes.
        if ("changeContract".equals(action.getCode()))
        {
            // 处理关联合同事件
            this.changeContract();
        }
    }

    // 导出材料验收时，直接使用固定的导出列
    public Map<String, String[]> getExcelIncludeMap()
    {
        // Both request parameters must match for the fixed column list to apply; otherwise the
        // inherited export columns are used.
        if ("materAcce".equals(this.getParameter("desc"))
            && "true".equals(this.getParameter("HDType")))
        {
            // Only these ten detail properties are exported for a material acceptance; price and
            // totalMoney, which the grid shows, are left out of the file.
            String[] except = new String[] { "index", "supplyName", "standard", "unit", "orderAmount", "checkWay", "checkResult", "checkAmount",
                "qualRate", "remark" };

            // Key is the detail class name, and the value lists the only detail columns exported,
            // in that order.
            Map map1 = new HashMap();

            // The map key must match the detail class name the exporter looks up; a different key
            // would leave the detail table on the inherited columns.
            map1.put("StuffDeviceCheckDetail", except);
            return map1;
        }

        // Any other parameter combination, including desc set to materAcce without HDType true,
        // uses the inherited column map.
        return super.getExcelIncludeMap();
    }

    /**
     * 重写返回页面时 执行方法.
     * 
     * @param action
     *            MAction
     * @return String
     */
    public String getExecActionResult(MAction action)
    {

        // 如果合同编号和采购订单号改变,则返回到编辑状态
        if ((action.getCode().equals("changeOrder")) || (action.getCode().equals("changeContract"))
            || (action.getCode().equals("changeContractB")))
        {
            // Order and contract changes re-render the input page, so the handler's changes to the
            // value object are shown without leaving edit mode.
            return "mntInput";
        }
        else if (action.getCode().equals("showInformation"))
        {
            // The flag is set before returning, so the detail page renders in view mode.
            this.getBfpActivityContext().put("detailView", "true");
            return "showInformation";
        }
        else if (action.getCode().equals("getPartB"))
        { // 直接返回编辑页面
            // getPartB, clearOrder and freshPage also return to the input page, which then shows
            // the model these handlers rebuilt.
            return "mntInput";
        }
        else if (action.getCode().equals("clearOrder"))
        {
            return "mntInput";
        }
        else if (action.getCode().equals("freshPage"))
        {
            return "mntInput";
        }
        else
            return super.getExecActionResult(action);
    }

    /**
     * 重写新增时数据加载.
     * 
     * @param action
     *            MAction
     * @throws BfpException
     */
    public void initData(MAction action) throws BfpException
    {
        // The model object is read before the base initialisation runs, so on a create it can
        // still be the voucher from an earlier request.
        StuffDeviceCheckVO sv = (StuffDeviceCheckVO)this.getValueObject();

        // A create that arrives with a leftover object drops it from both the local variable and
        // the value stack, so the new voucher starts empty.
        if ("create".equals(action.getCode()) && (sv != null))
        {
            sv = null;
            this.getOgnlValueStack().setValue("model.oprValueObject", null);
        }

        // After the reset above, sv is null on a create, so this branch runs for a create or for
        // any other action that still carries an object.
        if ("create".equals(action.getCode()) || (sv != null))
        {
            // 从表复选框默认选中
            this.addBFPTableDefaultValue("stuffDeviceCheckDetail", "contract", true);

        }

        // 当详细信息显示时，要求控制相关的行字段不能编辑
        if ("showInformation".equals(action.getCode()))
        { // 设置详细信息界面无需编辑
            // Each id pairs a detail column with a generated suffix; the text must match the
            // grid's column id exactly, or the lock is ignored.
            this.enrollComponentStatus("stuffDeviceCheckDetail.contract_D9140317153635020A", true, true);
            // Each of these ids locks a detail column in the detail view; the same orderAmount id
            // is locked again below for every action.
            this.enrollComponentStatus("stuffDeviceCheckDetail.supplyName_921304181658133709", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.standard_92130418165834500A", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.unit_92130418165952150B", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.price_92130418165985000C", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.orderAmount_92130418170009210D", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.checkAmount_92130418170032390E", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.totalMoney_92130418170049870F", true, true);
            this.enrollComponentStatus("stuffDeviceCheckDetail.remark_92130418170168880G", true, true);
        }

        // 设置应验量只读
        enrollComponentStatus("stuffDeviceCheckDetail.orderAmount_92130418170009210D", true, true);

        // Runs after the component states are registered, so the base initialisation sees them.
        super.initData(action);
    }

    /**
     * 创建一个新的ValueObject
     * 
     * @throws BfpException
     */
    protected IBfpValueObject createNewValueObject() throws BfpException
    {
        // The base class creates the empty voucher; the cast requires this controller's class to
        // produce a StuffDeviceCheckVO.
        StuffDeviceCheckVO sv = (StuffDeviceCheckVO)super.createNewValueObject();
        // Voucher date defaults to today, as a java.sql.Date built from the current time in
        // milliseconds.
        sv.setVoucherDate(new Date(System.currentTimeMillis()));
        sv.setGestor(getUser().getStaff()); // 经办人
        sv.setCheckPerson(getUser().getStaff()); // 默认填入当前用户
        // The conditional yields the department or null either way; the line assumes getStaff() is
        // non-null.
        sv.setCheckDepartment(getUser().getStaff().getDepartment() == null ? null :

        getUser().getStaff().getDepartment());
        // The new voucher has the current user's staff record as handler and checker, and that
        // staff record's department, which may be null, as check department.
        return sv;
    }

    /**
     * The base registers the table actions first; only the detail view then trims them, so edit
     * and create keep the full button set.
     */
    protected void setBFPEditTableActions() throws BfpException
    {
        super.setBFPEditTableActions();

        // 查看详细信息时,去除不必要的表格按钮.
        if ("showInformation".equals(getAction().getCode()))
        {
            // editTableActions is read from the model as a map keyed by table name; removing this
            // table's entry hides its row buttons in the detail view.
            Map actions = (Map)((Map)this.getModel()).get("editTableActions");
            actions.remove("stuffDeviceCheckDetail");
            // The trimmed map is published again as init data, so the page gets the reduced action
            // set rather than the base one.
            addInitData("editTableActions", actions);
        }
    }

    /**
     * 设置各关联字段查询的过滤条件
     *
     * @throws BfpException
     */
    public void setQeruySchemeParam() throws BfpException
    {
        setUiEvent(true);
        // 附加过滤条件

        StuffDeviceCheckVO mv = (StuffDeviceCheckVO)this.getValueObject();
        // component names the lookup field that opened the prompt. Each branch writes an HQL
        // fragment that begins with " and " so it can be appended to that lookup's where clause.
        // The contract filter goes into the session under customWhere, while the other filters go
        // into the activity context under promptParamCustomWhere.
        String component = getParameter("component");

        if ("orderID".equals(component)) // 关联订单号有项目编号参数
        {
            // Only orders with status 3 are offered, and only when a project is set; a voucher
            // without a project matches orders without one.
            this.getBfpActivityContext().put(
                "promptParamCustomWhere",
                mv.getProject() == null ? " and StuffDeviceOrderVO.project is null"
                    : " and StuffDeviceOrderVO.project.oid = '" + escapeHqlLiteral(mv.getProject().getOid()) + "' and StuffDeviceOrderVO.status=3"); // 过滤审核通过订单
        }
        else if (component != null && "compactID".equals(component)) // 关联合同编号
        {
            // Admins get no contract restriction. Others see only contracts of the voucher company
            // and project that they handle or are authorised for, that are not stopped, and that
            // have no pending stop application or settlement.
            if (!this.getUser().isAdmin())
            {
                // 根据权限控制可以查看的合同 作为约束条件
                this.getSession().put(
                    "customWhere",
                    " and ContractVO.company.oid = '" + escapeHqlLiteral(mv.getCompany().getOid()) + "'"
                        + (mv.getProject() == null ? " and ContractVO.project is null" : " and ContractVO.project.oid = '"
                            + escapeHqlLiteral(mv.getProject().getOid()) + "'") + " and (ContractVO.handler = '" + escapeHqlLiteral(getUser().getName()) + "' or "
                        + getContractAuthorization() + ")"
                        + " and ContractVO.stopContract = 0 and ContractVO.oid not in(select ContractStopApplyVO.contract.oid from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )"
                        + " and ContractVO.oid not in(select ContractSettlementVVO.contract.oid from ContractSettlementVVO ContractSettlementVVO where ContractSettlementVVO.status !=1 )");
            }
        }
        else if (component != null
            && "supplyName".equals(component)) // 关联品名,限定为合同行
        {
            // Product lookups are tied to lines whose parent is the linked contract, matched by
            // the contract oid.
            ContractVO cv = ((StuffDeviceCheckVO)this.getValueObject()).getCompactID();
            // With no contract linked, no product filter is set, so the lookup is not narrowed to
            // contract lines.
            if (cv != null)
            {
                this.getBfpActivityContext().put(
                    "promptParamCustomWhere",
                    " and ContractProductLineVO.parent='" + escapeHqlLiteral(cv.getOid()) + "'");
                // The same condition is put in both the activity context and the session, so both
                // lookup paths see it.
                this.getSession().put("customWhere", " and ContractProductLineVO.parent='" + escapeHqlLiteral(cv.getOid()) + "'");
            }
        }
        else if (component != null && "controlProcess".equals(component)) // 关联工序
        {
            // Offers processes with charge type 3, dropping non-repeatable ones unless some view
            // of them has a performance other than 1.
            String hql = " and ControlProcessVO.chargeType=3 and"
                + " ControlProcessVO.oid not in( select con.oid from ControlProcessVO con where "
                + "\tcon.repeatedly = 0  and con.oid not in( select ConProcessViewVO.controlProcess from ConProcessViewVO ConProcessViewVO where ConProcessViewVO.performance <> 1 ))";
            // For example, a non-repeatable process is left out when it has no view at all, or
            // when every view has performance 1; a repeatable process is offered whatever its
            // views say. The project condition is added after that test.
            if (mv.getProject() != null)
            {
                hql += " and ControlProcessVO.project.oid = '" + escapeHqlLiteral(mv.getProject().getOid()) + "' ";
            }
            else
            {
                hql += " and ControlProcessVO.project is null ";
            }
            this.getBfpActivityContext().put("promptParamCustomWhere", hql);
        }
        else if (component != null && "engineering".equals(component)) // 关联项目工程
        {
            // The fragment has three parts: the project match, approval status 3, and, when a
            // process is chosen, membership in that process's lines through engineeringCode.
            String hql = "";

            // 关联项目
            if (mv.getProject() != null)
            {
                hql += " and EngineeringDecomposeVO.project.oid = '" + escapeHqlLiteral(mv.getProject().getOid()) + "' ";
            }
            else
            {
                hql += " and EngineeringDecomposeVO.project is null ";
            }

            // 只取审核通过的项目工程
            hql += " and EngineeringDecomposeVO.status = 3 ";

            // 根据工序进行过滤
            if (mv.getControlProcess() != null)
            {
                // The subquery compares engineering oids with the engineeringCode of lines whose
                // parent is the chosen process, so only items listed in that process can be
                // picked.
                hql += " and EngineeringDecomposeVO.oid in (select ControlProcessLineVO.engineeringCode.oid from ControlProcessLineVO ControlProcessLineVO where "
                    + " ControlProcessLineVO.parent.oid ='"
                    + escapeHqlLiteral(mv.getControlProcess().getOid())
                    + "')";
            }

            // A voucher without a project and without a process gets only the null-project and
            // status filters.
            this.getBfpActivityContext().put("promptParamCustomWhere", hql);
        }
        else if (component != null && "contractB".equals(component)) // 关联乙方合同
        {
            // Unlike the no-project branch, the project branch also requires contract status 3.
            this.getBfpActivityContext().put(
                "promptParamCustomWhere",
                mv.getProject() == null ? " and ContractVO.project is null"
                    : " and ContractVO.project.oid = '" + escapeHqlLiteral(mv.getProject().getOid()) + "' and ContractVO.status=3");
        }
        else
        {
            // Components not named above use the inherited filters, but returnValue is still set
            // to true below.
            super.setQeruySchemeParam();
        }

        // The client reads returnValue "true" as the signal that the filter was applied.
        this.addInitData("returnValue", "true");
    }

    /**
     * 转义HQL字符串字面量中的单引号
     */
    private static String escapeHqlLiteral(String value)
    {
        // Single quotes are doubled so a value stays inside its quoted HQL literal; for example
        // the text O'Neil becomes O''Neil. A null value stays null, and concatenation then writes
        // the word null into the query.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 处理关联订单编号
     * 
     * @throws BfpException
     */
    public void changeOrder() throws BfpException
    {
        // Choosing an order replaces the voucher's detail rows with copies of the order's rows and
        // links the order's contract as the voucher contract.
        StuffDeviceCheckVO mv = (StuffDeviceCheckVO)this.getValueObject();

        StuffDeviceOrderVO ov = mv.getOrderID();

        if (ov != null)
        {
            mv.setCompactID(ov.getCompactStuffID());// 自动关联合同编号
            Collection<StuffDeviceOrderDetailVO> order_productLines = ov.getStuffDeviceOrderDetail();

            // A new list of new check rows is built, so the order's own detail objects are never
            // attached to the voucher; each field is copied one at a time.
            Collection<StuffDeviceCheckDetailVO> productLines = new ArrayList();

            // 初始化
            if (order_productLines != null && !order_productLines.isEmpty())
            {
                for (StuffDeviceOrderDetailVO orderDetail : order_productLines)
                { // 遍历
                    StuffDeviceCheckDetailVO productLine = new StuffDeviceCheckDetailVO();
                    // The contract flag is copied from the order line as stored; it is not
                    // re-derived from the contract here.
                    productLine.setContract(orderDetail.isContract());
                    productLine.setSupplyName(orderDetail.getSupplyName());
                    productLine.setStandard(orderDetail.getStandard());
                    productLine.setUnit(orderDetail.getUnit());
                    productLine.setPrice(orderDetail.getPrice());
                    // Order amount and check amount both start at the ordered amount; for example,
                    // an order line of 12 gives 12 for both.
                    productLine.setOrderAmount(orderDetail.getAmount());
                    // Check amount is preset to the ordered amount, so a full delivery needs no
                    // edit.
                    productLine.setCheckAmount(orderDetail.getAmount());
                    // The row total is the order line's stored total, not recomputed as price
                    // times check amount.
                    productLine.setTotalMoney(orderDetail.getTotal());
                    productLines.add(productLine);
                }
            }
            // An order with no details still replaces the rows with an empty list, not null.
            mv.setLine("stuffDeviceCheckDetail", productLines);
        }
        else
        {
            // Clearing the order also unlinks the contract and sets the detail rows to null.
            mv.setCompactID(null);
            mv.setLine("stuffDeviceCheckDetail", null);
        }
        // 转换明细为xml格式
        this.addInitData("ProductLinesXMl", this.getProductLinesXMl(mv));

        // The XML is built from mv after setLine, so it reflects the new rows.
        this.initEditUI();
    }

    /**
     * 处理关联乙方合同变更事件
     * 
     * @throws BfpException
     */
    public void changeContractB() throws BfpException
    {
        // Choosing a party-B contract copies that contract's party B into contractor and locks
        // both the contractor name field and its picker image. Clearing the contract empties
        // contractor and registers no lock.
        StuffDeviceCheckVO cv = (StuffDeviceCheckVO)this.getValueObject();
        ContractVO ov = cv.getContractB();

        if (ov != null)
        { // 从合同乙方中获取乙方验货人
            cv.setContractor(ov.getPartB());

            this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
            this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
        }
        else
            cv.setContractor(null);

        // The supplier lock is registered again whenever a main contract is linked, so this
        // refresh keeps the supplier read-only as well.
        if ((cv.getCompactID() != null))
        {
            // 设置供货方为只读
            this.enrollComponentStatus("model.oprValueObject.supplier.name", true, true);
            this.enrollComponentStatus("img_model.oprValueObject.supplier", true, true);
        }

        // The updated object goes back as init data so the page can redraw the contractor field
        // before initEditUI rebuilds the form.
        this.addInitData("oprValueObject", cv);

        this.initEditUI();
    }

    /**
     * 处理关联合同变更事件
     * 
     * @throws BfpException
     */
    public void changeContract() throws BfpException
    {
        // Mirrors changeContractB: the main contract's party B becomes the supplier and the
        // supplier field is locked, and the contractor lock is kept if a party-B contract is set.
        StuffDeviceCheckVO cv = (StuffDeviceCheckVO)this.getValueObject();

        ContractVO ov = cv.getCompactID();

        if (ov != null)
        { // 从乙方中获取供货方
            cv.setSupplier(ov.getPartB());

            this.enrollComponentStatus("model.oprValueObject.supplier.name", true, true);
            this.enrollComponentStatus("img_model.oprValueObject.supplier", true, true);
        }
        else
            cv.setSupplier(null);

        if ((cv.getContractB() != null))
        {
            // 设置乙方验货人为只读
            this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
            this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
        }

        // The object is published before initEditUI, matching the order used in changeContractB.
        this.addInitData("oprValueObject", cv);

        this.initEditUI();
    }

    /**
     * 处理修改项目变更 合同编号和采购订单号不根据项目带入
     * 
     * @throws BfpException
     */
    public void changeProject() throws BfpException
    {
        // Reads the project through a property lookup, then starts a brand-new voucher that
        // carries only that project. Order, contract, supplier and detail rows are therefore
        // dropped, and createNewValueObject refills the date, handler, checker and department
        // defaults.
        ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        IBfpValueObject bfpObject = createNewValueObject();
        if (project != null)
        {
            // The setter is found by the IProjectVO parameter type; both branches set the same
            // property, with null clearing it.
            BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
        }
        else
        {
            BfpBeanUtils.setValue(bfpObject, "project", null, new Class[] { IProjectVO.class });
        }

        // The new object is sent to the page and passed to enrollOprValueObject, so later events
        // work on it instead of the old voucher.
        addInitData("oprValueObject", bfpObject);
        enrollOprValueObject(bfpObject);
    }

    /**
     * 当入库明细用jqgrid展示时，清除采购订单触发事件
     * 
     * @throws BfpException
     */
    public void clearOrder() throws BfpException
    {
        // Rebuilds the edit page data (action list, constants and property map) before clearing;
        // freshPage and getPartB prepare the page with the same steps.
        this.setUiEvent(true);
        MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");

        StuffDeviceCheckVO svo = (StuffDeviceCheckVO)this.getValueObject();
        if (svo != null)
        {
            // Order, contract and detail rows are cleared together, because changeOrder fills the
            // contract and the rows from the order.
            svo.setOrderID(null);
            svo.setCompactID(null);
            svo.setStuffDeviceCheckDetail(null);
        }
        // initialData runs after the fields are cleared, so the rebuilt page starts from the
        // emptied voucher.
        initialData();
        this.initEditUI();
    }

    /**
     * 当从表用JqGrid时，toolbar刷新页面
     * 
     * @throws BfpException
     */
    public void freshPage() throws BfpException
    {
        // Runs the same rebuild as clearOrder without changing the voucher, then answers the
        // toolbar with returnValue true.
        this.setUiEvent(true);
        MUI m = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(m, null));
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");

        this.initialData();
        this.initEditUI();
        this.addInitData("returnValue", "true");
    }

    /**
     * 获取乙方后刷新编辑页面
     * 
     * @throws BfpException
     */
    public void getPartB() throws BfpException
    {
        // Same steps as freshPage; the contractor or supplier already set on the value object is
        // shown on the refreshed page.
        this.setUiEvent(true);

        MUI m = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(m, null));
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");

        this.initialData();

        this.initEditUI();
        this.addInitData("returnValue", "true");
    }

    /**
     * 根据验收人的职位或人员获取验收部门
     * 
     * @throws BfpException
     */
    public void getCheckDepartmentInfo() throws BfpException
    {
        // The reply is "name,oid" of the department that was found, "," when the chosen staff
        // member has no department, and empty when no checker is set or a position does not lead
        // to a department. For example, a department named Site with oid d1 gives Site,d1.
        this.setUiEvent(true);
        // 先查找出来该职位的上一级组织.
        String result = "";

        StuffDeviceCheckVO cv = (StuffDeviceCheckVO)this.getValueObject();
        if (cv != null)
        {
            if (cv.getCheckPerson() != null)
            {
                // When the page sends the checker's position oid, the department comes from the
                // position tree; otherwise it comes from the checker's staff record.
                String firmPostionOid = getParameter("model.oprValueObject.checkPerson_firmPosition");
                if (!StringUtils.isEmpty(firmPostionOid))
                {
                    List paramList = new ArrayList();
                    // The lookup service takes the VO type name and the oid as two String
                    // parameters, in that order.
                    ServiceParam param = new ServiceParam("FirmPositionVO", java.lang.String.class);
                    paramList.add(param);
                    param = new ServiceParam(firmPostionOid, java.lang.String.class);
                    paramList.add(param);
                    // A position that cannot be found leaves the department as it was and the
                    // result empty.
                    FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
                    if (firmPositionVO != null)
                    {
                        OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
                        // Climbs through nested positions to reach the owning unit; the limit of
                        // 50 steps stops the climb if the hierarchy loops.
                        for (int i = 50; (org instanceof FirmPositionVO) && i > 0; i--)
                        {
                            org = ((FirmPositionVO)org).getSuperOrgUnit();
                        }
                        // If the climb ends on anything other than a department, the department is
                        // left as it was and an empty result is returned.
                        if (org != null && (org instanceof DepartmentVO))
                        {
                            cv.setCheckDepartment((DepartmentVO)org);
                            // 返回部门名称和id
                            result = ((DepartmentVO)org).getName() + "," + ((DepartmentVO)org).getOid();
                        }
                    }
                }
                else
                {
                    // A staff member without a department clears the check department and replies
                    // with the bare separator, so the page can empty both the name and the id.
                    StaffVO sv = cv.getCheckPerson();
                    if (sv != null && sv.getDepartment() != null)
                    {
                        DepartmentVO formulateDepart = sv.getDepartment();
                        cv.setCheckDepartment(formulateDepart);
                        // 返回部门名称和id
                        result = formulateDepart.getName() + "," + formulateDepart.getOid();
                    }
                    else
                    {
                        cv.setCheckDepartment(null);
                        result = ",";
                    }
                }
            }
            else
            {
                // With no checker, the department is cleared and the result stays empty.
                cv.setCheckDepartment(null);
            }
        }

        this.addInitData("returnValue", result);
        // The voucher is registered again with its updated department, so the next event sees it.
        this.enrollOprValueObject(cv);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
    {
        // The checks run on the object before it is passed to super.save.
        StuffDeviceCheckVO checkVO = (StuffDeviceCheckVO)bfpValueObject;

        // The required fields are tested in the order supply way, control process, supplier; only
        // the first missing one is reported, and nothing is saved.
        if (checkVO.getSupplyWay() == null)
        {
            throw new BfpException("供货方式不能为空!");
        }
        ControlProcessVO controlProcess = checkVO.getControlProcess();
        if (controlProcess == null)
        {
            throw new BfpException("工序名称不能为空!");
        }
        if (checkVO.getSupplier() == null)
        {
            throw new BfpException("供应商不能为空!");
        }
        // The cast object is the same one that was passed in, so super.save receives the voucher
        // unchanged by these checks.
        return super.save(checkVO);
    }

    /**
     * Enforces the process rules for a voucher. A non-joint process needs an engineering item. A
     * single-run process (not repeatable) fails if already performed (performance 1). Every
     * prerequisite process must be completed.
     */
    public void checkContralProcess(StuffDeviceCheckVO devicevo) throws BfpException
    {
        if (devicevo == null)
        {
            return;
        }
        // 得到当前工序
        ControlProcessVO controlProcess = devicevo.getControlProcess();
        // 工序不为空
        if (controlProcess != null)
        {
            // This engineering check comes before the repeat test, so it applies to repeatable
            // processes as well.
            if (!controlProcess.isPerformedTogether() && devicevo.getEngineering() == null)
            {
                throw new BfpException("项目工程必填,请核实！");
            }
        }
        else
        {
            // With no process there is nothing to check.
            return;
        }
        // 是否可重复执行
        if (controlProcess.isRepeatedly())
        {
            // Repeatable processes skip both the single-run and prerequisite checks.
            return;
        }
        // 是否必须和前置工序一起执行
        if (controlProcess.isPerformedTogether())
        {
            // For a joint process, the service is given the whole voucher and returns rows of
            // performance values; one row with performance 1 rejects the voucher.
            List listParam = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(devicevo);
            param.setParamType(StuffDeviceCheckVO.class);
            listParam.add(param);
            List list = (List)InvokeCtrlService("getConProcessViewPerfom", listParam);
            if (list != null && list.size() > 0)
            {
                Iterator iterator = list.iterator();
                while (iterator.hasNext())
                {
                    // Each row is a list whose first element is the Integer performance value.
                    List li = (List)iterator.next();
                    if (li == null)
                    {
                        continue;
                    }
                    // The first element must be an Integer; rows whose list is null are skipped
                    // and do not count.
                    int performance = ((Integer)li.get(0)).intValue();
                    if (performance == 1)
                    {
                        throw new BfpException("当前工序名称为单次工序，不能重复执行!");
                    }
                }
            }
        }
        else if (!controlProcess.isPerformedTogether())
        {
            // The earlier engineering check means this branch always has an engineering item,
            // because a non-joint process without one has already thrown.
            EngineeringDecomposeVO devicecheck = devicevo.getEngineering();
            if (devicecheck != null)
            {
                List listParam = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(devicevo);
                param.setParamType(StuffDeviceCheckVO.class);
                listParam.add(param);
                // The service returns a single performance value for this voucher; 1 rejects it as
                // already performed.
                Integer performance = (Integer)InvokeCtrlService("getConProcessView", listParam);
                if (performance.intValue() == 1)
                {
                    throw new BfpException("当前工序名称为单次工序，不能重复执行!");
                }
            }
        }

        // 获得本工序的前置任务,工序
        StringBuffer buffer = new StringBuffer();
        // A process with no prerequisites passes once the single-run checks above are done.
        Set<ControlProcessVO> preTasks = controlProcess.getPreTask();
        if (preTasks != null && preTasks.size() > 0)
        {
            Iterator iterator = preTasks.iterator();
            while (iterator.hasNext())
            {
                ControlProcessVO processVO = (ControlProcessVO)iterator.next();
                if (processVO != null)
                {
                    // Builds a quoted, comma-separated oid list for an IN clause; for example, two
                    // prerequisites give 'a','b' after the trailing comma is removed.
                    buffer.append("'").append(escapeHqlLiteral(processVO.getOid())).append("',");
                }
            }
            if (buffer.length() > 0 && buffer.substring(buffer.length() - 1).equals(","))
            {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            else
            {
                // When every prerequisite was null, '' is appended so the IN list is never empty.
                buffer.append("''");
            }
            // 通过OID拿到前置工序的实例
            if (buffer != null && buffer.length() > 0)
            {
                // The whole quoted oid list goes to the service as one String parameter.
                List listParam = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(buffer.toString());
                param.setParamType(String.class);
                listParam.add(param);
                // The service returns the process views for the prerequisite oids; each view
                // carries its process and a performance value.
                List<ConProcessViewVO> list = (List<ConProcessViewVO>)InvokeCtrlService("findConProcessViewVOsByProcess", listParam);
                String oid = "";// 前置工序的oid
                List result = new ArrayList();// 记录结果集合
                if (list != null && list.size() > 0)
                {
                    Iterator iterator1 = list.iterator();
                    while (iterator1.hasNext())
                    {
                        ConProcessViewVO processViewVO = (ConProcessViewVO)iterator1.next();
                        // A view counts as unfinished when its performance is not 1; views of the
                        // current process itself are ignored.
                        if (processViewVO != null && processViewVO.getPerformance() != 1 && processViewVO.getControlProcess() != null
                            && !processViewVO.getControlProcess().getOid().equals(controlProcess.getOid()))
                        {
                            result.add(processViewVO.getControlProcess().getName());
                            oid = processViewVO.getControlProcess().getOid();
                        }
                    }
                }
                // Only the first unfinished prerequisite is reported, because the exception ends
                // the loop.
                if (result != null && result.size() > 0)
                {
                    // The null test skips processes without a name, so a prerequisite whose name
                    // is null does not block the voucher.
                    for (int i = 0; i < result.size(); i++)
                    {
                        String name = (String)result.get(i);
                        if (name != null)
                        {
                            throw new BfpException("您关联的前置任务中" + name + "未完成，或未完成合格，请核实。");
                        }
                    }
                }
            }
        }
    }

    // 转换数据为xml格式
    private Element getProductElementXMl(IBfpValueObject valueObject)
    {
        // Dispatches on the runtime type. A contract line, supply, order line or check line
        // becomes one productLine element; a contract, order or check voucher becomes a
        // productLines element holding one productLine per line; any other type, including null,
        // gives null.
        if (valueObject instanceof ContractProductLineVO)
        {
            Element productLine = new Element("productLine");

            ContractProductLineVO contractProductLine = (ContractProductLineVO)valueObject;

            // Every productLine has the same child order: contract, product, specifyBrand,
            // specification, measureUnits, checkPrice, unitPrice, orderCount, checkCount and then
            // totalPrice where one is written.
            Element contract = new Element("contract");
            // Contract lines are always marked as contract rows.
            contract.addContent(new Text(String.valueOf(true)));
            productLine.addContent(contract);

            Element product = new Element("product");
            // Assumes the contract line has a product; only the unit falls back through a null
            // check.
            product.setAttribute("code", contractProductLine.getProduct().getCode());
            product.setAttribute("name", contractProductLine.getProduct().getName());
            product.addContent(new Text(contractProductLine.getProduct().getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(contractProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(contractProductLine.getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            // Prefers the line's own unit, then the product's default unit; if neither exists,
            // empty attributes are written.
            MeasureUnitVO unit = contractProductLine.getUnit() == null ? contractProductLine.getProduct() == null ? null : contractProductLine.getProduct().getMeasureUnits() : contractProductLine.getUnit();
            measureUnits.setAttribute("code", unit == null ? "" : unit.getCode());
            measureUnits.setAttribute("name", unit == null ? "" : unit.getName());
            // String.valueOf of the conditional gives an empty string when there is no unit,
            // otherwise the unit's scale as text.
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit == null ? "" : unit.getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(contractProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String.valueOf(contractProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);

            // 订货量默认为0
            Element orderCount = new Element("orderCount");
            // Order count is 0 for lines that come from a contract, since no order exists yet.
            orderCount.addContent(new Text(String.valueOf(0)));
            productLine.addContent(orderCount);

            // 应验量取合同数量
            Element checkCount = new Element("checkCount");
            // checkCount takes the contract line's count as the amount to be checked.
            checkCount.addContent(new Text(String.valueOf(contractProductLine.getCount())));
            productLine.addContent(checkCount);

            Element totalPrice = new Element("totalPrice");
            // A missing total is written as the text 0.00, the same default the order and check
            // branches use for money.
            totalPrice.addContent(new Text(String.valueOf(contractProductLine.getTotalPrice() == null ? "0.00"
                : contractProductLine.getTotalPrice())));
            productLine.addContent(totalPrice);

            return productLine;
        }
        else if (valueObject instanceof SupplyVO)
        {
            Element productLine = new Element("productLine");
            // currentObject starts as the supply and is replaced only when a qualifying contract
            // line is found.
            SupplyVO supply = (SupplyVO)valueObject;
            IBfpValueObject currentObject = supply;
            boolean contract_value = false;
            // 判断是否在合同中
            StuffDeviceCheckVO check = (StuffDeviceCheckVO)this.getValueObject();
            // A supply that matches a contract line with delivery type 2 is rendered as that
            // contract line instead, so contract price and count are used.
            if (check.getCompactID() != null)
            {
                Collection<ContractProductLineVO> contractProductLines = check.getCompactID().getContractProductLine();
                if (contractProductLines != null && !contractProductLines.isEmpty())
                {
                    for (ContractProductLineVO lineVO : contractProductLines)
                    {
                        // The supply oid is matched against each contract line's product oid. A
                        // match with delivery type 2 ends the loop; a match with another delivery
                        // type lets the loop keep looking at later lines.
                        if (lineVO.getProduct().getOid().equals(supply.getOid()))
                        {// 在合同行中且交付类型为2
                            if (lineVO.getDeliveryType() == 2)
                            {
                                currentObject = lineVO;
                                contract_value = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (contract_value)
            {
                // The recursion goes into the ContractProductLineVO branch, so it cannot loop.
                return getProductElementXMl(currentObject);
            }
            else
            {
                Element contract = new Element("contract");
                // contract_value is false on this path, so the row is flagged as outside the
                // contract.
                contract.addContent(new Text(String.valueOf(contract_value)));
                productLine.addContent(contract);

                Element product = new Element("product");
                product.setAttribute("code", supply.getCode());
                product.setAttribute("name", supply.getName());
                product.addContent(new Text(supply.getOid()));
                productLine.addContent(product);

                Element specifyBrand = new Element("specifyBrand");
                specifyBrand.addContent(new Text(String.valueOf(supply.isSpecifyBrand())));
                productLine.addContent(specifyBrand);

                Element specification = new Element("specification");
                specification.addContent(new Text(supply.getSpecification()));
                productLine.addContent(specification);

                Element measureUnits = new Element("measureUnits");
                // Each unit attribute falls back to an empty string when the supply has no default
                // unit.
                measureUnits.setAttribute("code", supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getCode());
                measureUnits.setAttribute("name", supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getName());
                measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getScale()));
                measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getOid())));
                productLine.addContent(measureUnits);

                Element checkPrice = new Element("checkPrice");
                checkPrice.addContent(new Text(String.valueOf(supply.isCheckPrice())));
                productLine.addContent(checkPrice);

                Element unitPrice = new Element("unitPrice");
                // A missing price becomes zero. Since the check count is 1, the total equals the
                // unit price.
                BigDecimal supplyPrice = supply.getPrice() == null ? BigDecimal.ZERO : supply.getPrice();
                unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
                productLine.addContent(unitPrice);

                // 订货量默认为0
                Element orderCount = new Element("orderCount");
                orderCount.addContent(new Text(String.valueOf(0)));
                productLine.addContent(orderCount);

                // 应验量默认为1
                Element checkCount = new Element("checkCount");
                // For example, a supply priced 8.50 gives unitPrice 8.50, orderCount 0, checkCount
                // 1 and totalPrice 8.50; a supply without a price gives 0 for both money fields.
                checkCount.addContent(new Text(String.valueOf(1)));
                productLine.addContent(checkCount);

                Element totalPrice = new Element("totalPrice");
                totalPrice.addContent(new Text(String.valueOf(supplyPrice)));
                productLine.addContent(totalPrice);

                return productLine;
            }
        }
        else if (valueObject instanceof StuffDeviceOrderDetailVO)
        { // 从订单中加载的关联商品
            Element productLine = new Element("productLine");

            StuffDeviceOrderDetailVO orderProductLine = (StuffDeviceOrderDetailVO)valueObject;

            Element contract = new Element("contract");
            // The order line's contract flag is written as stored; when the whole order is
            // rendered, the StuffDeviceOrderVO branch may have updated that flag first.
            contract.addContent(new Text(String.valueOf(orderProductLine.isContract())));
            productLine.addContent(contract);

            Element product = new Element("product");
            product.setAttribute("code", orderProductLine.getSupplyName() == null ? "" : orderProductLine.getSupplyName().getCode());
            product.setAttribute("name", orderProductLine.getSupplyName() == null ? "" : orderProductLine.getSupplyName().getName());
            product.addContent(new Text(orderProductLine.getSupplyName() == null ? "" : orderProductLine.getSupplyName().getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(orderProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(orderProductLine.getStandard()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            // The unit falls back from the line's own unit to the supply's default unit. A null
            // code, name or oid becomes an empty attribute or text.
            MeasureUnitVO unit = orderProductLine.getUnit() == null ? orderProductLine.getSupplyName() == null ? null : orderProductLine.getSupplyName().getMeasureUnits()
                : orderProductLine.getUnit();
            measureUnits.setAttribute("code", unit == null || unit.getCode() == null ? "" : unit.getCode());
            measureUnits.setAttribute("name", unit == null || unit.getName() == null ? "" : unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit == null || unit.getOid() == null ? "" : unit.getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(orderProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            // A null price becomes the text 0.00; otherwise the price is printed by
            // String.valueOf.
            unitPrice.addContent(new Text(String.valueOf(orderProductLine.getPrice() == null ? "0.00" : orderProductLine.getPrice())));
            productLine.addContent(unitPrice);

            // Order and check counts both take the order amount, and the element has no
            // totalPrice.
            Element orderCount = new Element("orderCount");
            orderCount.addContent(new Text(String.valueOf(orderProductLine.getAmount() == null ? "0.00" : orderProductLine.getAmount())));
            productLine.addContent(orderCount);

            Element checkCount = new Element("checkCount");
            checkCount.addContent(new Text(String.valueOf(orderProductLine.getAmount() == null ? "0.00" : orderProductLine.getAmount())));
            productLine.addContent(checkCount);

            return productLine;
        }
        else if (valueObject instanceof StuffDeviceCheckDetailVO)
        { // 验收明细中的关联商品
            Element productLine = new Element("productLine");

            StuffDeviceCheckDetailVO checkProductLine = (StuffDeviceCheckDetailVO)valueObject;

            Element contract = new Element("contract");
            // Check lines write their stored flags; the StuffDeviceCheckVO branch below may have
            // reset those flags against the contract first.
            contract.addContent(new Text(String.valueOf(checkProductLine.isContract())));
            productLine.addContent(contract);

            Element product = new Element("product");
            product.setAttribute("code", checkProductLine.getSupplyName() == null ? "" : checkProductLine.getSupplyName().getCode());
            product.setAttribute("name", checkProductLine.getSupplyName() == null ? "" : checkProductLine.getSupplyName().getName());
            product.addContent(new Text(checkProductLine.getSupplyName() == null ? "" : checkProductLine.getSupplyName().getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(checkProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(checkProductLine.getStandard()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");

            // Same unit fallback as for order lines, except that null code or name values on an
            // existing unit are not replaced by empty strings here.
            MeasureUnitVO unit = checkProductLine.getUnit() == null ? checkProductLine.getSupplyName() == null ? null : checkProductLine.getSupplyName().getMeasureUnits()
                : checkProductLine.getUnit();
            measureUnits.setAttribute("code", unit == null ? "" : unit.getCode());
            measureUnits.setAttribute("name", unit == null ? "" : unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit == null ? "" : unit.getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(checkProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String.valueOf(checkProductLine.getPrice() == null ? "0.00" : checkProductLine.getPrice())));
            productLine.addContent(unitPrice);

            Element orderCount = new Element("orderCount");
            // orderCount and checkCount come from the row's own order and check amounts, so edits
            // made in the grid survive a re-render.
            orderCount.addContent(new Text(String.valueOf(checkProductLine.getOrderAmount() == null ? "0.00" : checkProductLine.getOrderAmount())));
            productLine.addContent(orderCount);

            Element checkCount = new Element("checkCount");
            // 取检验数量
            checkCount.addContent(new Text(String.valueOf(checkProductLine.getCheckAmount() == null ? "0.00" : checkProductLine.getCheckAmount())));
            productLine.addContent(checkCount);

            Element totalPrice = new Element("totalPrice");
            // totalPrice is the stored row total, defaulting to 0.00.
            totalPrice.addContent(new Text(String.valueOf(checkProductLine.getTotalMoney() == null ? "0.00" : checkProductLine.getTotalMoney())));
            productLine.addContent(totalPrice);

            return productLine;
        }
        else if (valueObject instanceof ContractVO)
        {
            // A contract produces one productLine per contract line. A contract with no lines
            // gives an empty productLines element.
            ContractVO contract = (ContractVO)valueObject;

            Collection<ContractProductLineVO> contractProductLines = contract.getContractProductLine();

            Element productLines = new Element("productLines");

            if (contractProductLines != null && !contractProductLines.isEmpty())
            {
                for (ContractProductLineVO line : contractProductLines)
                {
                    // Children are productLine elements under one productLines root.
                    productLines.addContent(getProductElementXMl(line));
                }
            }

            return productLines;
        }
        else if (valueObject instanceof StuffDeviceOrderVO)
        {
            StuffDeviceOrderVO order = (StuffDeviceOrderVO)valueObject;
            Collection<StuffDeviceOrderDetailVO> checkProductLines = order.getStuffDeviceOrderDetail();

            // Order lines are re-flagged only when the order has a contract and both line lists
            // are non-empty; otherwise their stored flags are rendered.
            if (order.getCompactStuffID() != null)
            {
                Collection<ContractProductLineVO> contractProductLines = order.getCompactStuffID().getContractProductLine();

                if ((checkProductLines != null && !checkProductLines.isEmpty())
                    && (contractProductLines != null && !contractProductLines.isEmpty()))
                {
                    // Before rendering, flags each order line as in or out of the contract.
                    // Contract flags come from the matching contract line, and others from the
                    // supply itself. This changes the line objects passed in.
                    for (StuffDeviceOrderDetailVO productLine : checkProductLines)
                    {
                        if (productLine.getSupplyName() != null)
                        {
                            boolean isContract = false;
                            for (ContractProductLineVO contractProductLine : contractProductLines)
                            {
                                // Matching is by supply oid against the contract product oid; the
                                // first match sets the contract, brand and price-check flags from
                                // that contract line.
                                if (productLine.getSupplyName().getOid().equals(contractProductLine.getProduct().getOid()))
                                {
                                    productLine.setContract(true);
                                    productLine.setSpecifyBrand(contractProductLine.isSpecifyBrand());
                                    productLine.setCheckPrice(contractProductLine.isCheckPrice());
                                    isContract = true;
                                    break;
                                }
                            }
                            // Lines with no contract match take the brand and price-check flags
                            // from their supply's own settings.
                            if (!isContract)
                            {
                                productLine.setContract(false);
                                productLine.setSpecifyBrand(productLine.getSupplyName().isSpecifyBrand());
                                productLine.setCheckPrice(productLine.getSupplyName().isCheckPrice());
                            }
                        }
                    }
                }
            }

            // Lines without a supply keep their flags and are still rendered, with empty product
            // attributes.
            Element productLines = new Element("productLines");

            if (checkProductLines != null && !checkProductLines.isEmpty())
            {
                for (StuffDeviceOrderDetailVO line : checkProductLines)
                {
                    productLines.addContent(getProductElementXMl(line));
                }
            }

            return productLines;
        }
        else if (valueObject instanceof StuffDeviceCheckVO)
        {
            StuffDeviceCheckVO check = (StuffDeviceCheckVO)valueObject;
            Collection<StuffDeviceCheckDetailVO> checkProductLines = check.getStuffDeviceCheckDetail();

            // Same condition as for orders: the voucher contract and both line lists must be
            // present before any flag is changed.
            if (check.getCompactID() != null)
            {
                Collection<ContractProductLineVO> contractProductLines = check.getCompactID().getContractProductLine();

                if ((checkProductLines != null && !checkProductLines.isEmpty())
                    && (contractProductLines != null && !contractProductLines.isEmpty()))
                {
                    // Same re-flagging as the order branch, applied to check lines.
                    for (StuffDeviceCheckDetailVO productLine : checkProductLines)
                    {
                        if (productLine.getSupplyName() != null)
                        {
                            boolean isContract = false;
                            for (ContractProductLineVO contractProductLine : contractProductLines)
                            {
                                if (productLine.getSupplyName().getOid().equals(contractProductLine.getProduct().getOid()))
                                {
                                    productLine.setContract(true);
                                    productLine.setSpecifyBrand(contractProductLine.isSpecifyBrand());
                                    productLine.setCheckPrice(contractProductLine.isCheckPrice());
                                    isContract = true;
                                    break;
                                }
                            }
                            if (!isContract)
                            {
                                productLine.setContract(false);
                                productLine.setSpecifyBrand(productLine.getSupplyName().isSpecifyBrand());
                                productLine.setCheckPrice(productLine.getSupplyName().isCheckPrice());
                            }
                        }
                    }
                }
            }

            // A voucher with no detail rows gives an empty productLines root, which the grid
            // receives as an empty list.
            Element productLines = new Element("productLines");

            if (checkProductLines != null && !checkProductLines.isEmpty())
            {
                for (StuffDeviceCheckDetailVO line : checkProductLines)
                {
                    productLines.addContent(getProductElementXMl(line));
                }
            }

            return productLines;
        }
        else
        {
            // Unknown types give null, and getProductLinesXMl then returns an empty productLines
            // document.
            return null;
        }
    }

    // 获取商品列表xml数据
    private Object getProductLinesXMl(IBfpValueObject valueObject)
    {
        // The result always has a productLines root. A productLines result is used as that root, a
        // single productLine is wrapped in a fresh root, and null leaves the root empty. For
        // example, a SupplyVO gives productLines containing one productLine.
        Element productLines = new Element("productLines");
        Element temp = getProductElementXMl(valueObject);
        if (temp != null)
        {
            if ("productLines".equals(temp.getName()))
            {
                productLines = temp;
            }
            else
            {
                productLines.addContent(temp);
            }
        }

        /** 将xml对象转换为String类型 */
        Format format = Format.getPrettyFormat();
        // Output is pretty-printed with tab indents, and UTF-8 is declared in the XML header.
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        XMLOutputter XMLOut = new XMLOutputter(format);
        // Returns the XML as a String; execAction and changeOrder publish it under
        // ProductLinesXMl.
        return XMLOut.outputString(productLines);
    };

    @Override
    public void parsePromptData() throws BfpException
    {
        // The selected row is fetched from the per-login prompt cache by oid. For contract rows
        // the cache holds contract lines, otherwise supplies.
        String oid = getParameter("oid");
        // comProperty names the grid column being filled; only supplyName is handled here.
        String property = getParameter("comProperty");
        String contract = this.getParameter("contract");
        if ("supplyName".equals(property))
        {
            this.setUiEvent(true);
            SupplyVO product = null;
            // contract is the row's flag sent as text; only the exact string true selects the
            // contract-line path.
            if ("true".equals(contract))
            {
                // 从合同中添加的明细
                ContractProductLineVO promptVO = (ContractProductLineVO)this.getBfpMainContext().getContext(this.getLoginNo() + "prompt").get("queryList", oid);
                if (promptVO != null)
                {
                    product = promptVO.getProduct();
                }
            }
            else
            {
                product = (SupplyVO)this.getBfpMainContext().getContext(this.getLoginNo() + "prompt").get("queryList", oid);
            }
            if (product != null)
            {
                // The picked product, its default unit and its specification fill the row's
                // supplyName, unit and standard fields.
                this.enrollPromptData(property, product);
                this.enrollPromptData("unit", product.getMeasureUnits());
                this.enrollPromptData("standard", product.getSpecification());

                // Builds grid row JSON from the supply's edit model, so the client can fill the
                // new row's cells.
                JSONObject params = getJqGridUtils().getJqGridEditModel("Supply", "");

                // The row data is built with the Supply edit model, so the field names in the JSON
                // follow that model, not the check detail model.
                JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, product);

                this.addInitData("returnValue", rowdata);
            }
        }
        else
        {
            // Other columns use the inherited prompt handling.
            super.parsePromptData();
        }

    }

    /**
     * 判断物料编码和规格型号是否重复
     * 
     * @param vo
     * @throws BfpException
     */
    private void checkProductRepeat(PVoucherWithAttachmentVO vo) throws BfpException
    {
        // 物料编码，验收明细
        Collection<StuffDeviceCheckDetailVO> productLines = vo.getLine("stuffDeviceCheckDetail");

        // No rows, or a null row list, means there is nothing to compare.
        if (productLines == null || productLines.isEmpty())
        {
            return;
        }

        // repeats holds product oids already reported, so a product appears in at most one
        // message.
        Set<String> repeats = new HashSet<String>();

        List<BfpException> exceptions = new ArrayList<BfpException>();

        for (StuffDeviceCheckDetailVO productLine : productLines)
        {
            // 跳过已删除或无品名的行
            if (productLine.getOprStatus() == 3 || productLine.getSupplyName() == null)
            {
                // Rows with status 3 or without a supply take no part in the comparison, on either
                // side of the pair.
                continue;
            }
            // The inner loop also counts the row itself, so i >= 2 means at least one other row
            // matches.
            int i = 0;
            for (StuffDeviceCheckDetailVO productLine2 : productLines)
            {
                // 跳过已删除或无品名的行
                if (productLine2.getOprStatus() == 3 || productLine2.getSupplyName() == null)
                {
                    continue;
                }
                // getStandard() must be non-null on every counted row.
                if (productLine2.getSupplyName().getOid().equals(productLine.getSupplyName().getOid()) && productLine2.getStandard().equals(productLine.getStandard()))
                { // 规格型号相等
                    // For example, rows A with spec x, A with spec x and A with spec y give counts
                    // 2, 2 and 1, so product A is reported once.
                    i++;
                }
            }

            // The repeat set is keyed by product oid only, so each product is reported once, even
            // with several duplicated specifications.
            if (i >= 2 && !repeats.contains(productLine.getSupplyName().getOid()))
            { // 失败记录,只报一次错误
                repeats.add(productLine.getSupplyName().getOid());
                exceptions.add(new BfpException("产品【" + productLine.getSupplyName().getCode() + ":" + productLine.getSupplyName().getName() + "】的规格型号重复"));
            }
        }

        // All duplicate messages are gathered first and thrown together through getBfpException,
        // so the user sees every repeated product at once.
        if (exceptions.size() != 0)
        {
            throw getBfpException(exceptions);
        }
    }

    /**
     * 处理关联工序变更事件
     * 
     * @throws BfpException
     */
    public void changeControlProcess() throws BfpException
    {
        // The reply starts with the joint flag and a comma. A joint, single-run process then
        // appends true if its first view is not at performance 1, or else the voucher's recheck
        // flag; for example "true,true" or "true,false". A non-joint process replies "false,", and
        // a joint repeatable one replies "true,".
        this.setUiEvent(true);
        String result = "";

        StuffDeviceCheckVO pvo = (StuffDeviceCheckVO)this.getValueObject();
        if (pvo != null && pvo.getControlProcess() != null)
        {
            ControlProcessVO con = pvo.getControlProcess();
            boolean performedTogethe = con.isPerformedTogether();
            boolean repeatedly = con.isRepeatedly();

            result += performedTogethe + ",";

            if (performedTogethe)
            {
                // 重置项目工程
                pvo.setEngineering(null);
                if (!repeatedly)
                { // 执行一次的验证
                    List<ServiceParam> splist = new ArrayList<ServiceParam>();
                    splist.add(new ServiceParam(pvo.getControlProcess(), ControlProcessVO.class));
                    // The engineering item was cleared just above, so the service receives null
                    // for it.
                    splist.add(new ServiceParam(pvo.getEngineering(), EngineeringDecomposeVO.class));
                    List list = (List)this.InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
                    if (list != null && !list.isEmpty())
                    {
                        // Only the first returned view is inspected; an empty result appends
                        // nothing after the comma.
                        ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);

                        if (cvo != null)
                        { // 非 执行
                            if (cvo.getPerformance() != 1)
                            {
                                result += "true";
                            }
                            else
                            { // 已经执行过一次的工序，则单据必须标识复检
                                result += pvo.isRecheck();
                            }
                        }
                    }
                }
            }
        }

        // The voucher, with any cleared engineering item, is registered again so the next event
        // sees the change.
        this.enrollOprValueObject(pvo);
        this.addInitData("returnValue", result);
    }

    /**
     * 处理关联项目工程变更事件
     * 
     * @throws BfpException
     */
    public void changeEngineering() throws BfpException
    {
        // The reply starts with true when the chosen engineering item is not among the process
        // lines (and is then cleared), or false when it is. A non-joint, single-run process then
        // appends true or the recheck flag; for example, an item that is in the lines and not yet
        // performed gives "false,true".
        this.setUiEvent(true);
        String result = "";

        StuffDeviceCheckVO pvo = (StuffDeviceCheckVO)this.getValueObject();

        if (pvo != null && pvo.getControlProcess() != null)
        {
            ControlProcessVO con = pvo.getControlProcess();
            boolean performedTogethe = con.isPerformedTogether();
            boolean repeatedly = con.isRepeatedly();

            if (pvo.getEngineering() != null)
            {
                // 检验工程是否在工序中
                boolean flag = false;
                // A process without lines leaves flag false, so any engineering item is rejected
                // and cleared.
                if (con.getControlProcessLine() != null)
                {
                    String eng_oid = pvo.getEngineering().getOid();
                    Collection<ControlProcessLineVO> con_lines = con.getControlProcessLine();

                    for (Iterator iters = con_lines.iterator(); iters.hasNext();)
                    {
                        ControlProcessLineVO conline = (ControlProcessLineVO)iters.next();
                        // Lines without an engineering item are skipped, so they can never match.
                        if (conline == null || conline.getEngineeringCode() == null)
                        {
                            continue;
                        }
                        else if (conline.getEngineeringCode().getOid().equals(eng_oid))
                        {
                            flag = true;
                            break;
                        }
                    }
                }
                if (!flag)
                {
                    pvo.setEngineering(null);
                }

                result += !flag + ",";

                // The single-run check applies only to processes that are neither joint nor
                // repeatable, the reverse of the joint case in changeControlProcess.
                if (!performedTogethe && !repeatedly)
                {
                    // 执行一次的验证
                    List<ServiceParam> splist = new ArrayList<ServiceParam>();
                    splist.add(new ServiceParam(pvo.getControlProcess(), ControlProcessVO.class));
                    // When the item was just dropped, this call gets a null engineering.
                    splist.add(new ServiceParam(pvo.getEngineering(), EngineeringDecomposeVO.class));
                    List list = (List)this.InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
                    if (list != null && !list.isEmpty())
                    {
                        // As in changeControlProcess, only the first view decides between true and
                        // the recheck flag.
                        ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);
                        if (cvo != null)
                        { // 非 执行
                            if (cvo.getPerformance() != 1)
                            {
                                result += "true";
                            }
                            else
                            { // 已经执行过一次的工序,则单据必须标识复检
                                result += pvo.isRecheck();
                            }
                        }
                    }
                }
            }
        }

        this.enrollOprValueObject(pvo);
        this.addInitData("returnValue", result);
    }

    /**
     * On an existing voucher, this restores the read-only locks the change handlers set.
     * Contractor is locked when a party-B contract and a contractor are set, supplier when a
     * contract and a supplier are set, and the engineering field for a joint single-run process
     * whose first view is not at performance 1.
     */
    @Override
    public void modify() throws BfpException
    {
        // The locks below are applied after the base modify has loaded the object.
        super.modify();
        // 只读前台数据
        StuffDeviceCheckVO vo = (StuffDeviceCheckVO)this.getValueObject();

        if (vo != null)
        {
            ContractVO contract = vo.getContractB();
            if (contract != null && vo.getContractor() != null)
            {
                // Both the name field and its picker image must be locked, or the value could
                // still be changed through the picker.
                this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
                this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);

            }

            if (vo.getCompactID() != null && vo.getSupplier() != null)
            {
                this.enrollComponentStatus("model.oprValueObject.supplier.name", true, true);
                this.enrollComponentStatus("img_model.oprValueObject.supplier", true, true);
            }
            ControlProcessVO controlProcess = vo.getControlProcess();
            EngineeringDecomposeVO engineering = vo.getEngineering();
            // 控制项目工程是否能编辑
            if (vo.getControlProcess() != null)
            {

                ControlProcessVO con = vo.getControlProcess();
                boolean performedTogethe = con.isPerformedTogether();
                boolean repeatedly = con.isRepeatedly();

                String result = performedTogethe + ",";

                if (performedTogethe)
                {
                    // 重置项目工程
                    vo.setEngineering(null);
                    if (!repeatedly)
                    { // 执行一次的验证
                        List<ServiceParam> splist = new ArrayList<ServiceParam>();
                        splist.add(new ServiceParam(vo.getControlProcess(), ControlProcessVO.class));
                        splist.add(new ServiceParam(vo.getEngineering(), EngineeringDecomposeVO.class));
                        // The engineering parameter is null, because the item was cleared just
                        // above for joint processes.
                        List list = (List)this.InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
                        if (list != null && !list.isEmpty())
                        {
                            ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);

                            if (cvo != null)
                            { // 非 执行
                                // The engineering field is locked only when the single-run process
                                // has not yet been performed.
                                if (cvo.getPerformance() != 1)
                                {
                                    // 项目工程不可以编辑
                                    this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
                                    this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);
                                }
                            }

                        }
                    }
                }
            }

        }

    }

    /**
     * 判断单次执行的工序是否已经执行过
     * 
     * @throws BfpException
     */
    public void whetherControlProcessConfrom() throws BfpException
    {
        // Reports instead of throwing, using the same single-run tests as checkContralProcess. A
        // joint process adds "true," for each row at performance 1, and a non-joint process adds
        // "true" once when already performed. An empty reply means the process may still be run,
        // for example when it is repeatable or when no process is chosen.
        this.setUiEvent(true);
        String result = "";

        StuffDeviceCheckVO vo = (StuffDeviceCheckVO)this.getValueObject();
        if (vo != null)
        {
            ControlProcessVO controlProcessVO = vo.getControlProcess();
            // 得到当前工序
            if (controlProcessVO != null)
            {
                // 不可重复执行时才需判断
                if (!controlProcessVO.isRepeatedly())
                {
                    // 是否必须和前置工序一起执行
                    if (controlProcessVO.isPerformedTogether())
                    {
                        List listParam = new ArrayList();
                        ServiceParam param = new ServiceParam();
                        param.setParam(vo);
                        param.setParamType(StuffDeviceCheckVO.class);
                        listParam.add(param);
                        // The service gets the whole voucher; each returned row is a list whose
                        // first element is the Integer performance.
                        List list = (List)InvokeCtrlService("getConProcessViewPerfom", listParam);
                        if (list != null && list.size() > 0)
                        {
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext())
                            {
                                List li = (List)iterator.next();
                                if (li == null)
                                {
                                    continue;
                                }
                                int performance = ((Integer)li.get(0)).intValue();
                                if (performance == 1)
                                {
                                    result += "true,";
                                }
                            }
                        }
                    }
                    else if (!controlProcessVO.isPerformedTogether())
                    {
                        EngineeringDecomposeVO devicecheck = vo.getEngineering();
                        if (devicecheck != null)
                        {
                            List listParam = new ArrayList();
                            ServiceParam param = new ServiceParam();
                            param.setParam(vo);
                            param.setParamType(StuffDeviceCheckVO.class);
                            listParam.add(param);
                            // This call is made only when an engineering item is set; without one
                            // the reply stays empty for a non-joint process.
                            Integer performance = (Integer)InvokeCtrlService("getConProcessView", listParam);
                            if (performance.intValue() == 1)
                            {
                                result += "true";
                            }
                        }
                    }
                }
            }

        }
        // The reply is sent as returnValue even when it is empty, so the page always gets an
        // answer.
        this.addInitData("returnValue", result);
    }
}
