/*
 * Backs the list, detail and edit screens for sales channel companies, building on the voucher
 * handling of HdVoucherMain. On the list path, getJqGridJsonData adds a freeze or cooperate link
 * and a phone rule summary to each row, and getTableTitle adds the column that shows the summary;
 * setFrozen and settingReluSave then send status or rule changes to control services. On the
 * detail path, showInformation fills the activity context with three title and row lists (roles,
 * staff accounts, project settings). Each list is found by HQL on the company's credit number or
 * name. Region dropdowns cascade from province to city to area through getComboBoxDataList, and
 * getComboBoxList writes them to the response as JSON.
 */
package org.evlaren.salemangement.channelmanagement.main;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.AppletMenuVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelCompanyVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelProjectSettingVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierRoleVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.salemangement.constant.ChannelDataPermissionCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class SaleChannelCompanyMain extends HdVoucherMain implements ISaleChannelCompanyMain {

    /**
     * Cached query helper, created on the first call of getQueryMain and reused for the life of
     * this object.
     */
    private IBfpQueryMain queryMain = null;

    /**
     * This method is used to create a query that skips user and common data permissions
     *
     * @return
     */
    public IBfpQueryMain getQueryMain() {
        // Built once; later calls return the same instance. Before the normal query runs, the
        // anonymous subclass turns off both permission flags on the query scheme of every request,
        // so those checks do not narrow the results.
        if (queryMain == null) {
            queryMain = new BfpQueryMain() {
                @Override
                public List getQueryDataList(MQueryData mQueryData) throws BfpException {
                    mQueryData.getMQueryScheme().setValue("userPermission", false);
                    mQueryData.getMQueryScheme().setValue("commonPermission", false);

                    return super.getQueryDataList(mQueryData);
                }
            };
        }
        return queryMain;
    }

    public String getDetailProperty() {
        return "saleChannelCompanyLine";
    }

    @Override
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // Each of these two codes maps to a result name equal to the code; any other code takes
        // the result chosen by the parent class.
        if ("showInformation".equals(action.getCode()))
            return "showInformation";
        if ("settingRelu".equals(action.getCode())) return "settingRelu";
        return super.getExecActionResult(action);
    }

    /**
     * This method is used to set action groups
     *
     * @param actionList
     * @param mui
     * @param property
     * @return
     */
    @Override
    protected List getActionListGroup(List actionList, MUI mui, String property) {
        return super.getActionListGroup(actionList, mui, property);
    }

    public void settingRelu() throws BfpException {
        // Reuses the detail loading of showInformation but marks the page with isShowInformation
        // false, so the same data serves the rule setting form.
        super.showInformation();
        addInitData("isShowInformation", false);
    }

    public void settingReluSave() throws BfpException {
        // Values come from request parameters; a null value object skips the save entirely.
        setUiEvent(true);
        SaleChannelCompanyVO vo = (SaleChannelCompanyVO) getValueObject();
        if (vo != null) {
            String mobileRelu = getParameter("mobileRelu");
            String frontNum = getParameter("frontNum");
            String afterNum = getParameter("afterNum");
            // Only the exact string "true" selects the default rule; anything else, including a
            // missing parameter, selects the custom rule. The custom rule requires frontNum and
            // afterNum to be integer strings, or Integer.valueOf throws NumberFormatException. The
            // default branch leaves the stored counts unchanged.
            if ("true".equals(mobileRelu)) {
                vo.setMobileRelu(true);
            } else {
                vo.setMobileRelu(false);
                vo.setFrontNum(Integer.valueOf(frontNum));
                vo.setAfterNum(Integer.valueOf(afterNum));
            }
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(vo, SaleChannelCompanyVO.class));
            // The whole value object is passed as the single argument of the settingReluSave
            // control service.
            InvokeCtrlService("settingReluSave", splist);
        }
    }

    /**
     * This method is used to get the column information in the list
     *
     * @return
     */
    @Override
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
        List titles = super.getTableTitle(queryScheme);
        TableTitle opr = null;
        // When several titles are named mobileRelu, the last one is kept.
        for (Iterator it = titles.iterator(); it.hasNext(); ) {
            TableTitle tt = (TableTitle) it.next();
            if ("mobileRelu".equals(tt.getName())) {
                opr = tt;
            }
        }
        // The new column goes in at one less than mobileRelu's position, ahead of the column just
        // before it. With mobileRelu at index 5, the new title lands at 4 and the old entries at 4
        // and 5 shift to 5 and 6. Its name addInfo.mobileRelu reads the summary that
        // getJqGridJsonData stores on each row.
        int index = titles.indexOf(opr);
        TableTitle tt = new TableTitle();
        tt.setDisplay("规则设置");
        tt.setName("addInfo.mobileRelu");
        tt.setAlign("left");
        tt.setWidth(100);
        titles.add(index - 1, tt);
        return titles;
    }

    /**
     * This method is used to model data into jqgrid JSON data
     *
     * @param params
     * @param dataList
     * @param page
     * @return
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
        // Rows are changed in place before the parent class serialises them; a null or empty
        // collection is handed on untouched.
        if (dataList == null || dataList.isEmpty())
            ;
        else {
            for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                // Every element must be a SaleChannelCompanyVO, or the cast throws
                // ClassCastException.
                SaleChannelCompanyVO vo = (SaleChannelCompanyVO) it.next();
                if (vo != null) {
                    String operation = "";
                    // Status 3 rows get a freeze link that calls setFrozen with type 1, and status
                    // 8 rows get a cooperate link with type 2; each link passes the row element
                    // id. Every other status gets an empty operation.
                    if (vo.getStatus() == 3)
                        operation = "<a href='#' onclick='setFrozen(1,this.parentNode.parentNode.id);' style='text-decoration:underline;color:blue'>冻结</a>";
                    else if (vo.getStatus() == 8)
                        operation = "<a href='#' onclick='setFrozen(2,this.parentNode.parentNode.id);' style='text-decoration:underline;color:blue'>合作</a>";
                    vo.setOperation(operation);
                    // Rows on the default rule show a fixed label; other rows show the kept digit
                    // counts, so frontNum 3 and afterNum 4 read as phone number first 3 last 4.
                    if (vo.isMobileRelu()) {
                        vo.setAddInfo("mobileRelu", "默认");
                    } else
                        vo.setAddInfo("mobileRelu", "手机号码前" + vo.getFrontNum() + "后" + vo.getAfterNum());
                }
            }
        }
        return super.getJqGridJsonData(params, dataList, page);
    }

    public void setFrozen() throws BfpException {
        setUiEvent(true);
        // A missing type becomes 0, which skips the update; a non-numeric type makes Short.valueOf
        // throw NumberFormatException.
        short type = getParameter("type") == null ? 0 : Short.valueOf(getParameter("type").toString());
        String oid = getParameter("oid");
        if (StringUtils.isNotEmpty(oid) && type != 0) {
            // The target row is looked up in the list held under queryList in the activity context
            // rather than reloaded. Nothing changes when that list is absent or when no row's oid
            // matches.
            if (getBfpActivityContext().get("queryList") != null) {
                List datalist = (List) getBfpActivityContext().get("queryList");
                for (Iterator it = datalist.iterator(); it.hasNext(); ) {
                    SaleChannelCompanyVO vo = (SaleChannelCompanyVO) it.next();
                    if (vo != null) {
                        if (StringUtils.isNotEmpty(vo.getOid()))
                            if (vo.getOid().equals(oid)) {
                                short status = vo.getStatus();
                                // Type 1 sets status 8 and type 2 sets status 3, matching the
                                // links built in getJqGridJsonData. Any other non-zero type keeps
                                // the current status but still calls the service.
                                if (type == 1)
                                    status = 8;
                                else if (type == 2)
                                    status = 3;
                                vo.setStatus(status);
                                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                                splist.add(new ServiceParam(vo, SaleChannelCompanyVO.class));
                                // The service receives both the updated row and the raw type; the
                                // loop stops at the first matching row.
                                splist.add(new ServiceParam(Short.valueOf(type), short.class));
                                InvokeCtrlService("updateoVOorProviderDirectory", splist);
                                break;
                            }
                    }
                }
            }
        }
        // Set on every path, including when no row was updated.
        addInitData("returnValue", true);
    }

    /*
       * This method is used to create a value object with the current user's staff
       * as gestor and the current date as voucher date
       *
       * @return
       * @throws BfpException
       */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SaleChannelCompanyVO vo = (SaleChannelCompanyVO) super.createNewValueObject();
        // A missing user leaves the gestor null instead of failing; the voucher date is today as a
        // java.sql.Date built from the current clock.
        vo.setGestor(getUser() == null ? null : getUser().getStaff());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        return vo;
    }

    /*
       * This method is used to initialize data when entering a form interface
       *
       * @throws BfpException
       */
    @Override
    public void create() throws BfpException {
        super.create();
    }

    /*
       * This method is used to initialize data when entering query data
       *
       * @throws BfpException
       */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        super.setQeruySchemeParam();
    }

    @Override
    public void initialData() throws BfpException {
        super.initialData();
    }

    /**
     * This method is used to obtain dropdown box data
     *
     * @param component
     * @param cascade
     * @return
     * @throws BfpException
     */
    @Override
    public List<IBfpValueObject> getComboBoxDataList(String component, String cascade) throws BfpException {
        String schemeCode = null;
        String customWhere = null;
        // Province lists have no parent filter. City and area lists need the parent oid in cascade
        // and return null when it is empty, so nothing loads until a parent is picked.
        if ("model.oprValueObject.province".equals(component)) {
            schemeCode = "CustomerProvinceQuery";
        } else if ("model.oprValueObject.city".equals(component)) {
            schemeCode = "CustomerCityQuery";
            if (StringUtils.isEmpty(cascade)) {
                return null;
            } else {
                // The parent oid is quote-escaped before it goes into the HQL fragment, so a'b
                // becomes a''b.
                customWhere = " and CustomerCityVO.province.oid='" + escapeHql(cascade) + "'";
            }
        } else if ("model.oprValueObject.area".equals(component)) {
            schemeCode = "CustomerDistrictQuery";
            if (StringUtils.isEmpty(cascade)) {
                return null;
            } else {
                customWhere = " and CustomerDistrictVO.city.oid='" + escapeHql(cascade) + "'";
            }
        }
        if (schemeCode != null) {
            // findByQueryScheme takes its arguments by position: login number, scheme code, a null
            // third argument, then the extra where clause, which stays null for provinces.
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(getLoginNo(), String.class));
            paramList.add(new ServiceParam(schemeCode, String.class));
            paramList.add(new ServiceParam(null, String.class));
            paramList.add(new ServiceParam(customWhere, String.class));
            return (List) InvokeCtrlService("findByQueryScheme", paramList);
        } else
            return super.getComboBoxDataList(component, cascade);
    }

    /**
     * This method is used to obtain dropdown boxes
     *
     * @throws BfpException
     */
    public void getComboBoxList() throws BfpException {
        String component = getParameter("component");
        String cascade = getParameter("cascade");
        String nullity = getParameter("nullity");
        List list = getComboBoxList(component, cascade);
        // Sent unchanged when the lookup yields null, so the client always receives a JSON array.
        String nodes = "[]";
        if (list != null) {
            // For the three region components, each node's src is cleared before serialising.
            if (("model.oprValueObject.province".equals(component)) || ("model.oprValueObject.city".equals(component)) || ("model.oprValueObject.area".equals(component))) {
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    Node node = (Node) it.next();
                    node.setSrc(null);
                }
            }
            // With nullity "true", a blank entry whose value is the empty string and whose label
            // asks the user to choose is put first.
            if ("true".equals(nullity)) {
                list.add(0, new Node("", "--请选择--"));
            }
            nodes = Jacksons.toJson(list);
        }
        try {

            // An IOException while writing is printed to the error stream and not rethrown, so the
            // caller sees the request as handled.
            getResponse().setCharacterEncoding("utf-8");
            getResponse().getWriter().print(nodes);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * This method is used to obtain dropdown boxes
     *
     * @param component
     * @param cascade
     * @return
     * @throws BfpException
     */
    @Override
    public List<Node> getComboBoxList(String component, String cascade) throws BfpException {
        // Returned as is; the no-argument getComboBoxList may then clear node src values and
        // insert a first entry into this same list.
        List<Node> list = super.getComboBoxList(component, cascade);
        return list;
    }

    /*
       * This method is used to switch companies
       *
       * @throws BfpException
       */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /*
       * This method is used to save the channel company, requiring an uploaded business licence
       *
       * @param bfpValueObject
       * @return
       * @throws BfpException
       */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        SaleChannelCompanyVO vo = (SaleChannelCompanyVO) bfpValueObject;
        // A null value object skips the check and goes straight to the parent save. Otherwise an
        // empty business licence picture aborts the save with a BfpException whose message asks
        // the user to check the missing licence upload.
        if (vo != null &&  StringUtils.isEmpty( vo.getCreditPic())) {
            throw new  BfpException("营业执照未上传，请核实！");
        }
        return super.save(bfpValueObject);
    }

    /*
       * This method is used to modify interface data
       *
       * @throws BfpException
       */
    @Override
    public void modify() throws BfpException {

        super.modify();
    }

    /*
       * This method is used to display the details data interface
       *
       * @throws BfpException
       */
    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        // Read after the parent call, which loads the value object; each list method returns an
        // empty list when the object is null.
        SaleChannelCompanyVO vo = (SaleChannelCompanyVO) getValueObject();
        getBfpActivityContext().put("supplierRolesTitle", getSupplierRolesTitle());
        getBfpActivityContext().put("supplierRolesList", getSupplierRolesList(vo));

        getBfpActivityContext().put("supplierStaffsTitle", getSupplierStaffsTitle());
        getBfpActivityContext().put("supplierStaffsList", getSupplierStaffsList(vo));

        getBfpActivityContext().put("saleChannelProjectSettingsTitle", getSaleChannelProjectSettingsTitle());
        getBfpActivityContext().put("saleChannelProjectSettingsList", getSaleChannelProjectSettingsList(vo));
        // By operator grouping, the remove authority alone is enough. Without it, a user is needed
        // whose code contains admin or system in any case, as in SysAdmin.
        boolean enableRemove = getActionAuthority("remove");
        if (getUser() != null && (getUser().getCode().toLowerCase().contains("admin") || getUser().getCode().toLowerCase().contains("system")) || enableRemove) {
            List actionList = new ArrayList();
            // A single view action with code supplierStaff_modify is built from a JSON literal,
            // its permission is set true again, and it is offered for the staff list.
            MActivityAction ma = Jacksons.toObj("{permission:true,hide:false,maction:{code:'supplierStaff_modify',name:'查看'}}", MActivityAction.class);
            ma.setPermission(true);
            actionList.add(ma);
            this.addInitData("supplierStaffsActionList", actionList);
        }
    }

    /**
     * 角色
     *
     * @return
     */
    public List getSupplierRolesTitle() {
        // Column names match the addInfo keys filled in getSupplierRolesList; the first column,
        // primary_oid, is marked hidden.
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.status");
        tt.setDisplay("状态");
        tt.setWidth(40);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("name");
        tt.setDisplay("名称");
        tt.setWidth(200);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.adminstr");
        tt.setDisplay("管理员");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.dataPermissionname");
        tt.setDisplay("数据权限");
        tt.setWidth(100);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.menus");
        tt.setDisplay("菜单权限");
        tt.setWidth(230);
        titleList.add(tt);
        return titleList;
    }

    /**
     * 角色
     *
     * @param vo
     * @return
     * @throws BfpException
     */
    protected List getSupplierRolesList(SaleChannelCompanyVO vo) throws BfpException {
        List result = new ArrayList();
        // The mobile number only gates the lookup; its value is read and not used. A role matches
        // when its supplier code equals the credit number or its supplier name equals the company
        // name.
        if (vo == null || StringUtils.isEmpty(vo.getCreditNo()) || StringUtils.isEmpty(vo.getMobile())) {
            return result;
        }
        String creditNo = vo.getCreditNo();
        vo.getMobile();
        // Both values are quote-escaped before being placed in the HQL literals.
        String hql = " from SupplierRoleVO SupplierRoleVO where (SupplierRoleVO.supplier.code ='" + escapeHql(creditNo) + "' or SupplierRoleVO.supplier.name ='" + escapeHql(vo.getName()) + "') ";
        List list = findByHQL(hql);
        if (list == null || list.isEmpty()) {
            return result;
        }
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            SupplierRoleVO supplierRoleVO = (SupplierRoleVO) it.next();
            supplierRoleVO.setAddInfo("status", StatusCon.getName(supplierRoleVO.getStatus()));
            supplierRoleVO.setAddInfo("adminstr", supplierRoleVO.isAdmin()?"是":"否");
            supplierRoleVO.setAddInfo("dataPermissionname", ChannelDataPermissionCon.getName(supplierRoleVO.getDataPermission()));
            String menus = "";
            // Null menu entries are skipped and the trailing comma is cut off, so menus A and B
            // give A,B. A role with no named menus gets no menus entry.
            if (supplierRoleVO.getMenus() != null && !supplierRoleVO.getMenus().isEmpty()) {
                Set<AppletMenuVO> ms = supplierRoleVO.getMenus();
                for (AppletMenuVO m : ms) {
                    if(m!=null) {
                        menus = menus + m.getName() + ",";
                    }
                }
            }
            if(org.evlaren.common.util.StringUtils.isNotEmpty(menus)){
                supplierRoleVO.setAddInfo("menus",menus.substring(0,menus.length()-1));
            }
            result.add(supplierRoleVO);
        }
        // The result is ordered by the supplier.code property of each row before it is returned.
        CollectionUtils.sort(result, "supplier.code", true);
        return result;
    }

    /**
     * 账号
     *
     * @return
     */
    public List getSupplierStaffsTitle() {
        // Column names match the addInfo keys and properties filled in getSupplierStaffsList.
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.status");
        tt.setDisplay("状态");
        tt.setWidth(50);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.mobileStr");
        tt.setDisplay("账号");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("name");
        tt.setDisplay("名称");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("mobile");
        tt.setDisplay("手机");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("certificateID");
        tt.setDisplay("身份证号");
        tt.setWidth(180);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.role");
        tt.setDisplay("角色");
        tt.setWidth(260);
        titleList.add(tt);
        return titleList;
    }

    /**
     * 业务员
     *
     * @param vo
     * @return
     * @throws BfpException
     */
    protected List getSupplierStaffsList(SaleChannelCompanyVO vo) throws BfpException {
        List result = new ArrayList();
        // Uses the same gate and matching as getSupplierRolesList: an empty list unless credit
        // number and mobile are set, then staff whose supplier code equals the credit number or
        // whose supplier name equals the company name.
        if (vo == null || StringUtils.isEmpty(vo.getCreditNo()) || StringUtils.isEmpty(vo.getMobile())) {
            return result;
        }
        String creditNo = vo.getCreditNo();
        vo.getMobile();
        String hql = " from SupplierStaffVO SupplierStaffVO where (SupplierStaffVO.supplier.code ='" + escapeHql(creditNo) + "' or SupplierStaffVO.supplier.name ='" + escapeHql(vo.getName()) + "') ";
        List list = findByHQL(hql);
        if (list == null || list.isEmpty()) {
            return result;
        }
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            SupplierStaffVO supplierStaffVO = (SupplierStaffVO) it.next();
            supplierStaffVO.setAddInfo("status", StatusCon.getName(supplierStaffVO.getStatus()));
            // The account column shows the mobile number; a staff member without a role gets an
            // empty role label.
            supplierStaffVO.setAddInfo("mobileStr", supplierStaffVO.getMobile());
            supplierStaffVO.setAddInfo("role", supplierStaffVO.getRole() == null ? "" : supplierStaffVO.getRole().getName());
            result.add(supplierStaffVO);
        }
        CollectionUtils.sort(result, "supplier.code", true);
        return result;
    }

    /**
     * 渠道&项目
     *
     * @return
     */
    public List getSaleChannelProjectSettingsTitle() {
        // Columns match getSaleChannelProjectSettingsList. The headings give hours for report
        // validity, minutes for the gap between report and visit, and days for visit validity.
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.status");
        tt.setDisplay("状态");
        tt.setWidth(50);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.project");
        tt.setDisplay("分销项目");
        tt.setWidth(200);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("reportValidity");
        tt.setDisplay("报备有效期(小时)");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("reportToTakeTime");
        tt.setDisplay("报备带看间隔(分钟)");
        tt.setWidth(200);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("takeValidity");
        tt.setDisplay("带看有效期(天)");
        tt.setWidth(150);
        titleList.add(tt);
        return titleList;
    }

    /**
     * 渠道&项目
     *
     * @param vo
     * @return
     * @throws BfpException
     */
    protected List getSaleChannelProjectSettingsList(SaleChannelCompanyVO vo) throws BfpException {
        List result = new ArrayList();
        // Uses the same gate and the same credit number or name matching as the two lists above.
        if (vo == null || StringUtils.isEmpty(vo.getCreditNo()) || StringUtils.isEmpty(vo.getMobile())) {
            return result;
        }
        String creditNo = vo.getCreditNo();
        vo.getMobile();
        String hql = " from SaleChannelProjectSettingVO SaleChannelProjectSettingVO where (SaleChannelProjectSettingVO.supplier.code ='" + escapeHql(creditNo) + "' or " + " SaleChannelProjectSettingVO.supplier.name ='" + escapeHql(vo.getName()) + "') ";
        List list = findByHQL(hql);
        if (list == null || list.isEmpty()) {
            return result;
        }
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            SaleChannelProjectSettingVO saleChannelProjectSettingVO = (SaleChannelProjectSettingVO) it.next();
            saleChannelProjectSettingVO.setAddInfo("status", StatusCon.getName(saleChannelProjectSettingVO.getStatus()));
            // The project is cast to ProjectVO; a missing project shows as an empty name.
            ProjectVO project = (ProjectVO) saleChannelProjectSettingVO.getProject();
            saleChannelProjectSettingVO.setAddInfo("project", project == null ? "" : project.getName());
            result.add(saleChannelProjectSettingVO);
        }
        CollectionUtils.sort(result, "supplier.code", true);
        return result;
    }

    /**
     * Escapes single quotes so a value can be placed inside a quoted HQL literal
     *
     * @param value
     * @return
     */
    private static String escapeHql(String value) {
        // Doubling each single quote keeps a value inside one quoted HQL literal, so x'y becomes
        // x''y; null stays null.
        return value == null ? null : value.replace("'", "''");
    }
}
