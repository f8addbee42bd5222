/*
 * Drives the user maintenance screens on top of the generic basic-data controller. It adds a
 * password confirmation check, blocks deleting the guest user, and offers an admin-only two-step
 * flow for importing domain users. Roles and projects are loaded into the user value object's
 * add-info for the edit, view and staff-switch screens and cached in the activity context under
 * "roles_<user oid>" and "projects_<staff oid>". save drops those entries so the next load
 * refetches them. Excel import rewrites query flags and role/project names into their stored
 * forms, and getAuthInfo compares users in use against the license limit.
 */
package org.evlaren.system.user.main;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.security.ad.vo.AddomainVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Encrypt;

public class UserMain extends GeneralBasicDataMain implements IUserMain {

    /**
     * Permission service, filled lazily by getPermissionDomain; read it through that method, since
     * it stays null until first use.
     */
    IPermissionDomain permissionDomain;

    /**
     * For the modify action, the password, confirmation and code fields are enrolled as editable
     * before super.initData runs, so their statuses are already registered when the base
     * initialisation uses them.
     */
    @Override
    public void initData(MAction action) throws BfpException {
        // 密码可编辑
        if (action.getCode().equals("modify")) {
            enrollComponentStatus("model.oprValueObject.password", true, true);
            enrollComponentStatus("repassword", true, true);
            enrollComponentStatus("model.oprValueObject.code", true, true);
        }
        super.initData(action);
    }

    @Override
    public void checkAction(MAction action) throws BfpException {
        // Base checks run first; the password match is checked only for the save action.
        super.checkAction(action);
        if (action.getCode().equals("save")) {
            String rePassword = getParameter("repassword");
            // A missing confirmation is treated as empty, and so is a null password below. A null
            // password with no confirmation therefore passes, while a null password with
            // confirmation "x" fails.
            rePassword = rePassword == null ? "" : rePassword;
            // The comparison applies when oprStatus is 1, or when it is 2 and the user value
            // object reports isUpdatePassword; any other status skips it.
            if (getValueObject().getOprStatus() == 1
                    || (getValueObject().getOprStatus() == 2 && ((UserVO) getValueObject())
                            .isUpdatePassword())) {
                if (!(((UserVO) getValueObject()).getPassword() == null ? "" : ((UserVO) getValueObject())
                        .getPassword()).equals(rePassword)) {
                    throw new BfpException("密码和确认密码不相同，请重新输入！");
                }
            }
        }
    }

    public void synchronize() throws BfpException {
        // Delegates synchronization to the control-layer "synchronize" service with no parameters.
        Collection userList = (Collection) InvokeCtrlService("synchronize", null);
        List users = (List) getBfpActivityContext().get("queryList");
    }

    @Override
    public void remove(List valueObjects) throws BfpException {

        // A null or empty list does nothing: neither the base remove nor the closeFK call happens.
        if (valueObjects != null && valueObjects.size() > 0) {
            // Every entry is checked before anything is removed, so a single guest user (compared
            // case-insensitively, e.g. "GUEST") aborts the whole batch.
            for (Object o : valueObjects) {
                UserVO userVO = (UserVO) o;
                if (userVO.getCode() != null &&
                        "guest".equalsIgnoreCase(userVO.getCode())) {
                    throw new BfpException("Guest用户不能删除！");
                }
            }

            super.remove(valueObjects);
            // After the base removal, the "closeFK" control service is called with the table name
            // TUSER as its only String parameter.
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("TUSER", String.class));
            InvokeCtrlService("closeFK", paramList);

        }
    }

    @Override
    protected List getCurrentMActionList(MUI mui, String property) {
        List actionList = super.getCurrentMActionList(mui, property);
        // The extra action is considered only when no UI is given and the current user is an
        // admin; otherwise the base list is returned as is.
        if (mui == null && getUser().isAdmin()) {
            
            // If the count query throws, nothing is cached and the list built by the base class is
            // returned unchanged.
            try {
                // Whether any domain with status 3 exists is computed once per activity context
                // and cached as a Boolean under "use_synADUser"; later calls reuse that value.
                if (getBfpActivityContext().get(
                        "use_synADUser") == null) {
                    List paramList = new ArrayList();
                    paramList.add(new ServiceParam(
                            "select count(vo.oid) from AddomainVO vo where vo.status=?", String.class));
                    paramList.add(new ServiceParam(new Object[] { (Object) Short.valueOf((short) 3) },
                            Object[].class));
                    List rs = (List) InvokeCtrlService("findByHQL", paramList);

                    // A null or empty query result leaves count at 0, which caches false.
                    int count = 0;
                    if (rs != null && rs.size() > 0) {
                        count = ((Number) rs.get(0)).intValue();
                    }
                    getBfpActivityContext().put("use_synADUser", (count > 0 ? true : false));
                }

                // When true, a visible, permitted "synADUser" action is appended to the same list
                // the base class returned.
                if ((Boolean) getBfpActivityContext().get("use_synADUser")) {
                    MActivityAction action = new MActivityAction();
                    MAction mAction = new MAction();
                    mAction.setCode("synADUser");
                    mAction.setName("同步域用户");
                    action.setMAction(mAction);
                    action.setPermission(true);
                    action.setHide(false);
                    actionList.add(action);
                }
            } catch (BfpException e) {
            }
        }
        return actionList;
    }

    /**
     * First step of the domain-user flow: loads every domain with status 3 and stores the list
     * under "addomainList", both in the context for saveADUsers and as init data for the UI.
     * execAction routes here, and getExecActionResult then answers "inputAdADmin".
     */
    public void synADUser() throws BfpException {
        List paramList = new ArrayList();
        paramList.add(new ServiceParam("from AddomainVO vo where vo.status=?", String.class));
        paramList.add(new ServiceParam(new Object[] { (Object) Short.valueOf((short) 3) },
                Object[].class));
        List<AddomainVO> queryList = (List<AddomainVO>) InvokeCtrlService("findByHQL", paramList);
        getBfpActivityContext().put("addomainList", queryList);

        addInitData("addomainList", queryList);
    }

    /**
     * Second step: reads the domain admin credentials and the chosen domain oid from the request
     * and passes a BfpAdUser to the "synADUser" control service. The domain is looked up in the
     * "addomainList" that synADUser stored in the context earlier.
     */
    public void saveADUsers() throws BfpException {
        String userName = getParameter("adadmin");
        String pwd = getParameter("adpwd");
        String domainOid = getParameter("domainOid");
        // A missing name or password raises the message asking for the domain administrator
        // credentials; a missing or blank domain oid is rejected as well.
        if (userName != null && pwd != null) {
            if (domainOid != null && !"".equals(domainOid.trim())) {
                List<AddomainVO> addomainList = (List<AddomainVO>) getBfpActivityContext()
                        .get("addomainList");
                List paramList = new ArrayList();
                ServiceParam param = new ServiceParam();
                try {
                    BfpAdUser user = new BfpAdUser(userName, pwd);
                    // The domain is matched by oid. If nothing matches, tempDomain stays unset,
                    // while the domain name is still set to the oid string.
                    for (AddomainVO domain : addomainList) {
                        if (domain.getOid().equals(domainOid)) {
                            user.setTempDomain(domain);
                            break;
                        }

                    }
                    user.setDomainName(domainOid);
                    param.setParam(user);
                    param.setParamType(BfpAdUser.class);
                    paramList.add(param);
                } catch (Exception e) {
                    // Any failure while building the parameter is rethrown as a BfpException
                    // carrying only the original message.
                    throw new BfpException(e.getMessage());
                }

                Collection userList = (Collection) InvokeCtrlService("synADUser", paramList);
                List users = (List) getBfpActivityContext().get("queryList");
            } else {
                throw new BfpException("");
            }
        } else {
            throw new BfpException("请首先输入AD域管理员验证信息！");
        }

    }

    @Override
    public void execAction(MAction action) throws BfpException {
        // The two domain-user steps are dispatched by action code; every other code goes to the
        // base class.
        if (action.getCode().equals("synADUser")) {
            synADUser();
        } else if (action.getCode().equals("saveADUsers")) {
            saveADUsers();
        } else
            super.execAction(action);

    }

    @Override
    public String getExecActionResult(MAction action) {
        // synADUser maps to the result "inputAdADmin"; saveADUsers and all other codes use the
        // base result.
        if (action.getCode().equals("synADUser")) {
            return "inputAdADmin";
        }

        return super.getExecActionResult(action);
    }

    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        UserVO vo = (UserVO) bfpValueObject;
        // A non-admin user of type 1 with no linked staff is rejected before anything is saved.
        if (vo.getStaff() == null && !vo.isAdmin() && vo.getType() == 1) {
            throw new BfpException("用户未关联人员");
        }
        // The "setAuthorize" add-info flag exists only while super.save runs. It is removed in
        // finally, so it is cleared even when the save throws.
        vo.setAddInfo("setAuthorize", true);
        try {
            bfpValueObject = super.save(bfpValueObject);
        } finally {
            vo.getAddInfo().remove("setAuthorize");
        }
        // Afterwards the role and project add-info and their context caches are dropped, so the
        // next loadAuthorize asks the permission domain again. Project caches are keyed by staff
        // oid, so nothing is removed when there is no staff.
        vo.setAddInfo("roles", null);
        vo.setAddInfo("projects", null);
        getBfpActivityContext().remove("roles_" + vo.getOid());
        if (vo.getStaff() != null) {
            getBfpActivityContext().remove("projects_" + vo.getStaff().getOid());
        }

        return bfpValueObject;
    }

    /**
     * 切换至人员
     */
    public void changeStaff() throws BfpException {
        // Returns "deptName^projectNames^projectOids" for the user's staff as "returnValue". For
        // example, staff in department D with no projects yields "D^^". Without a user or staff
        // the value is an empty string.
        setUiEvent(true);
        String result = "";
        String deptName = "";
        UserVO userVO = (UserVO) getValueObject();
        if (userVO != null && userVO.getStaff() != null) {
            StaffVO svo = userVO.getStaff();
            if (svo.getDepartment() != null) {
                deptName = svo.getDepartment().getName();
            } else {
                // 获得当前选择的职位，查找该职位所属的部门
                String firmPostionOid = getParameter("model.oprValueObject.staff_firmPosition");
                // When the staff has no department, the department is derived from the position
                // oid posted in the request.
                if (!StringUtils.isEmpty(firmPostionOid)) {
                    List<ServiceParam> paramList = new ArrayList<ServiceParam>();
                    ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
                    paramList.add(param);
                    param = new ServiceParam(firmPostionOid, String.class);
                    paramList.add(param);
                    FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey",
                            paramList);
                    if (firmPositionVO != null) {
                        OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
                        // Climbs through nested positions for at most 50 steps. Only a department
                        // reached that way supplies the name; anything else leaves it empty.
                        int i = 50;
                        while (org instanceof FirmPositionVO && (i--) > 0) {
                            org = ((FirmPositionVO) org).getSuperOrgUnit();
                        }
                        if (org != null && org instanceof DepartmentVO) {
                            DepartmentVO dept = (DepartmentVO) org;
                            deptName = dept.getName();
                        }
                    }
                }
            }
            // Fills the project add-info, including "projectoids", so both can be read back just
            // below.
            loadAuthorize(userVO);
            Collection projects = (Collection) userVO.getAddInfo("projects");
            String projectName = "";
            String projectOid = "";
            if (projects != null) {
                projectName = CollectionUtils.toString(projects, "name");
                projectOid = (String) userVO.getAddInfo("projectoids");
            }
            // A null department name becomes empty, so "null" never appears in the returned
            // string.
            deptName = deptName == null ? "" : deptName;
            result = deptName + "^" + projectName + "^" + projectOid;
        }
        addInitData("returnValue", result);
    }

    /**
     * 打开编辑界面
     */
    public void initEditUI() throws BfpException {
        super.initEditUI();
        // After the base edit setup, project permission is switched off and the roles and projects
        // are loaded for display.
        setProjectPermission(false);
        UserVO user = (UserVO) getValueObject();
        loadAuthorize(user);
    }

    /**
     * 打开查看界面
     */
    public void initInformationUI() throws BfpException {
        super.initInformationUI();
        UserVO user = (UserVO) getValueObject();
        loadAuthorize(user);
    }

    public void initial() throws BfpException {
        super.initial();
        List list = (List) ((Map) getModel()).get("querySchemeCondition");
        // Swaps the first two condition nodes in place in the model's list, then publishes the
        // same list object as init data, even when it is null or empty.
        if (list != null && !list.isEmpty()) {
            // 交换前两个查询条件的位置
            Node node0 = (Node) list.get(0);
            Node node1 = (Node) list.get(1);
            list.set(0, node1);
            list.set(1, node0);
        }

        addInitData("querySchemeCondition", list);
    }

    public void fresh() throws BfpException {
        super.fresh();
        List list = (List) ((Map) getModel()).get("querySchemeCondition");
        // Same swap as in initial, applied after the base refresh.
        if (list != null && !list.isEmpty()) {
            // 交换前两个查询条件的位置
            Node node0 = (Node) list.get(0);
            Node node1 = (Node) list.get(1);
            list.set(0, node1);
            list.set(1, node0);
        }
        addInitData("querySchemeCondition", list);
    }

    /**
     * 密码状态修改
     */
    public void checkStatusModified() throws BfpException {
        // Always answers this UI event with the fixed value "RANDOM".
        setUiEvent(true);
        addInitData("returnValue", "RANDOM");
    }

    /**
     * Stores roles, projects and their oid strings in the user's add-info; a null user is ignored.
     */
    private void loadAuthorize(UserVO user) throws BfpException {
        if (user == null) {
            return;
        }
        Collection roles = getRoles(user);
        user.setAddInfo("roles", roles);
        user.setAddInfo("roleoids", CollectionUtils.toString(roles, "oid"));
        Collection projects = getProjects(user.getStaff());
        user.setAddInfo("projects", projects);
        user.setAddInfo("projectoids", CollectionUtils.toString(projects, "oid"));
        // The default "0100000" follows the import encoding below: of the seven flags, only the
        // second one, mapped from 直接行政下级, is set.
        if (StringUtils.isEmpty(user.getCommonQeurys())) {
            user.setCommonQeurys("0100000");
        }
    }

    private Collection getRoles(UserVO user) throws BfpException {
        // Roles are cached per user oid in the activity context. A user without an oid gets null,
        // and nothing is cached for that user.
        if (user != null && user.getOid() != null) {
            Collection roles = (Collection) getBfpActivityContext().get("roles_" + user.getOid());
            if (roles == null) {
                roles = getPermissionDomain().getRoles(user);
                getBfpActivityContext().put("roles_" + user.getOid(), roles);
            }
            return roles;
        }
        return null;
    }

    private Collection getProjects(StaffVO staff) throws BfpException {
        // Projects are cached per staff oid as a LinkedHashSet copy, which keeps the domain's
        // order and drops duplicates.
        if (staff != null && staff.getOid() != null) {
            Collection projects = (Collection) getBfpActivityContext().get("projects_" + staff.getOid());
            if (projects == null) {
                Set set = new LinkedHashSet();
                projects = getPermissionDomain().getProjectAuthorizeByStaff(staff);
                if (projects != null) {
                    set.addAll(projects);
                }
                getBfpActivityContext().put("projects_" + staff.getOid(), set);
            }
            return projects;
        }
        return null;
    }

    private IPermissionDomain getPermissionDomain() {
        // Fetched from the bean factory and initialised with the login number once per instance;
        // later calls reuse it.
        if (permissionDomain == null) {
            permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean(
                    "permissionDomain");
            permissionDomain.initial(getLoginNo());
        }
        return permissionDomain;
    }
    
    /**
     * 获取需要Excel import/export 的字段
     */
    public Map<String, String[]> getExcelIncludeMap(){
        // Only the "User" sheet is configured, and its columns are listed in the order used for
        // Excel import and export.
        Map m = new LinkedHashMap();
        m.put("User",new String[] {"company","code","password","name","staff","forbid","validTime","locale","securityPolicyVO","remark","supplier"});
        return m;
    }
    
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
    List tts = super.getTableTitle(queryScheme);
    
    // Hides only the first column whose code is "name", taken from the metadata property or, when
    // there is none, from the property path.
    for (Iterator<TableTitle> it = tts.iterator(); it.hasNext();) {
        TableTitle tt = it.next();
        String name = tt.getMProperty() == null ? tt.getPropertyPth():tt.getMProperty().getCode();
        if ("name".equals(name)) {
            tt.setHidden(true);
            break;
        }
            
    }
    return tts;
}
    
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }
    

    /**
     * After the base handling, each parsed "User" row is rewritten in place: query flags become a
     * flag string and role and project names become oid lists.
     */
    public void handleGetImportDataMap(Map dataMap) throws BfpException {
        super.handleGetImportDataMap(dataMap);

        List rows = (List) dataMap.get("User");
        if (rows != null) {
            for (Iterator it = rows.iterator(); it.hasNext();) {
                Map item = (Map) it.next();
                String commonQeurys = (String) item.get("commonQeurys");
                if (!StringUtils.isEmpty(commonQeurys)) {
                    // The comma-separated labels become seven 0/1 characters in a fixed order:
                    // 本职位, 直接行政下级, 所有行政下级, 直接业务下级, 所有业务下级, 本部门, 所有. For example, "本部门,所有" gives
                    // "0000011". Labels must match exactly, so a space after a comma stops that
                    // label from matching.
                    String[] cs = commonQeurys.split(",");
                    List<String> cls = new ArrayList<String>();
                    Collections.addAll(cls, cs);
                    commonQeurys = (cls.contains("本职位") ? "1" : "0") + (cls.contains("直接行政下级") ? "1" : "0")
                            + (cls.contains("所有行政下级") ? "1" : "0") + (cls.contains("直接业务下级") ? "1" : "0")
                            + (cls.contains("所有业务下级") ? "1" : "0") + (cls.contains("本部门") ? "1" : "0")
                            + (cls.contains("所有") ? "1" : "0");
                } else {
                    // An empty cell gets the same "0100000" default that loadAuthorize uses.
                    commonQeurys = "0100000";
                }
                item.put("commonQeurys", commonQeurys);
                
                // Role names are turned into oids with a STUFF ... FOR XML PATH query that joins
                // ','+foid and strips the leading comma. Single quotes are doubled and each comma
                // becomes quote-comma-quote, so "A,B" becomes IN ('A','B').
                String roles = item.get("roleoids") == null ? "" : (String) item.get("roleoids");
                List lists = findBySQLMap("select stuff((select ','+foid from TROLE where FNAME in ('" + roles.replace("'", "''").replaceAll(",", "','") + "') for xml path('')),1,1,'') oids");
                // When no row comes back, an empty string is stored; otherwise the row's "oids"
                // value is stored as returned.
                if(lists.size()>0) {
                    Map itt=(Map) lists.get(0);
                    item.put("roleoids", itt.get("oids"));
                }else {
                    item.put("roleoids", "");
                }
                
                // Project names go through the same conversion as roles, against TPROJECT.
                String projects = item.get("projectoids") == null ? "" : (String) item.get("projectoids");
                lists = findBySQLMap("select stuff((select ','+foid from TPROJECT where FNAME in ('" + projects.replace("'", "''").replaceAll(",", "','") + "') for xml path('')),1,1,'') oids");
                if(lists.size()>0) {
                    Map itt=(Map) lists.get(0);
                    item.put("projectoids", itt.get("oids"));
                }else {
                    item.put("projectoids", "");
                }
            }

        }
    }

    @Override
    public void exportTemplateFile() throws BfpException {
        // With grid=true the fixed file "UserTemplate.xlsx" is offered; otherwise the base
        // template export runs.
        if("true".equals(getParameter("grid"))) {
            addInitData("exportFilePath", "UserTemplate.xlsx");
        }else {
            super.exportTemplateFile();
        }
    }
    public void getAuthInfo() throws BfpException {
        // Answers a UI event with text giving the licensed user count and the count already in
        // use.
        setUiEvent(true);
        String info = getUserNumber();
        addInitData("returnValue", info);
    }
    private String getUserNumber() throws BfpException {
        LicenseInfo li = new LicenseManager().checkLicense();
        int userNumber = li.getUserNumber();
        li.getOnline();
        String sql1="select foid,fvalidCode,fforbid,fstatus,fadmin from tuser";
        // Each row is read as a list of foid, fvalidCode, fforbid, fstatus and fadmin, in that
        // order.
        List rs=findBySQL(sql1);
        int count=0;
        for (int i = 0; i < rs.size(); i++) {
            List row=(List) rs.get(i);
            String oid=(String) row.get(0);
            String validCode=(String) row.get(1);
            boolean forbid=NumberUtils.getShort(row.get(2)).shortValue()==1;
            Short s=NumberUtils.getShort(row.get(3));
            short status=s;
            boolean admin=NumberUtils.getShort(row.get(4)).shortValue()==1;
            
            // Status 7 counts as forbidden, both for recomputing the code and for counting.
            forbid=forbid||status==7;
            String vc=getValidCode(oid, admin, forbid);
            // A row whose stored code matches the recomputed one counts only when it is neither
            // admin nor forbidden. A row whose code differs always counts, so an admin with a
            // matching code is skipped, but the same admin with an altered fvalidCode is counted.
            if(validCode.equals(vc)) {
                if(!admin&&!forbid&&status!=7) {
                    count++;
                }
            }else {
                count++;
            }
        }
        
        return "授权用户数： " + userNumber +" 已使用: "+count;
    }
    
    private String getValidCode(String oid,boolean admin,boolean forbid) {
        // The encrypted text is the oid plus ",1" or ",0" for admin, plus ",1" only when
        // forbidden. For example, a forbidden non-admin "u1" gives "u1,0,1" and an allowed admin
        // gives "u1,1".
        String s1=admin?",1":",0";
        String s2=forbid?",1":"";
        String validCode=Encrypt.encrypt(oid+s1+s2, Encrypt.getKey());
        return validCode;
    }
}
