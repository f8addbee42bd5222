/*
 * Drives a voucher screen where staff are picked from an organisation tree and added as detail
 * lines. createDetail and clickNode build a sorted tree of all org units, which getAllOrgunit
 * caches in the activity context under ALL_ORGUNIT. loadStaffTag, routed through execAction, finds
 * the org unit that matches a posted structure id, queries its staff and writes HTML option tags
 * straight to the response. createDetailByHrOids takes a comma-separated list of staff oids and
 * looks each one up. It skips staff already on the voucher or with position state 4, and appends
 * one new detail line for each remaining staff member.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.HdVoucherMain;

public class TrainingSuperMain extends HdVoucherMain {
    @Override
    public String getExecActionResult(MAction action) {
        if ("createDetail".equals(action.getCode())) {
            return "shwoHrSelect";
        }
        if ("loadStaffTag".equals(action.getCode())) {
            return "none";
        }
        if ("clickNode".equals(action.getCode())) {
            return "shwoHrSelect";
        } else {
            return super.getExecActionResult(action);
        }
    }

    /**
     * Only the loadStaffTag code is handled here; every other action code is passed unchanged to
     * the superclass execAction.
     */
    @Override
    public void execAction(MAction action) throws BfpException {

        //按部门加载人员
        if ("loadStaffTag".equals(action.getCode())) {
            loadStaffTag();
        } else {

            super.execAction(action);
        }
    }

    /**
     * Builds the org tree for the page. It loads every org unit, sorts the units by structure id
     * so parents come before children, turns each into a TreeData node and hands the list to the
     * page as treeDatas.
     */
    @Override
    public void createDetail() throws BfpException {
        List orgList = getAllOrgunit();
        List treeDatas = getTreeDatas(sortTreeDatas(orgList));
        addInitData("treeDatas", treeDatas);
    }

    /**
     * Loads all org units once per activity context and caches them under ALL_ORGUNIT, so later
     * calls such as loadStaffTag reuse the list without another service call. The findAll call
     * gets two parameters: the OrgUnitVO class code as a String and the short 3.
     */
    public List getAllOrgunit() throws BfpException {
        List list = (List) getBfpActivityContext().get("ALL_ORGUNIT");
        if (list == null) {
            java.util.List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam((new OrgUnitVO()).getMClassValueObjectCode());
            param.setParamType(String.class);
            paramList.add(param);
            param = new ServiceParam();
            param.setParam(Short.valueOf((short) 3));
            param.setParamType(Short.TYPE);
            paramList.add(param);
            list = (List) InvokeCtrlService("findAll", paramList);

            // A null result is replaced by an empty list before caching, so callers can iterate
            // without a null check and the service is not queried again.
            if (list == null) {
                list = new ArrayList();
            }

            getBfpActivityContext().put("ALL_ORGUNIT", list);
        }
        return list;
    }

    /**
     * Converts tree VOs into TreeData nodes in the same order; a null list gives an empty result.
     */
    protected List getTreeDatas(List list) {
        List treeDatas = new ArrayList();
        for (int i = 0; list != null && i < list.size(); i += 1) {
            ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
            String struId = simpleTreeVO.getStruId();
            TreeData data = new TreeData();
            data.setId(simpleTreeVO.getStruId());
            // The last 4 characters of a structure id are treated as the node's own segment, so
            // the parent id is the id minus those characters: 00010002 gets parent 0001. A
            // 4-character, empty or null id becomes a root under 0.
            if (struId == null || struId.equals("") || struId.length() == 4) {
                data.setPid("0");
            } else {
                data.setPid(struId.substring(0, struId.length() - 4));
            }
            data.setName(simpleTreeVO.toString());
            data.setTarget("message");
            data.setUrl("#");
            data.setLeaf(simpleTreeVO.isLeaf());
            treeDatas.add(data);
        }

        return treeDatas;
    }

    /**
     * Sorts the passed list in place by structure id and returns that same list; null is returned
     * as is. String order puts a prefix first, so 0001 sorts before 00010002 and each parent comes
     * ahead of its children.
     */
    protected List sortTreeDatas(List treeDatas) {
        if (treeDatas == null) {
            return treeDatas;
        } else {
            Collections.sort(treeDatas, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
                }
            });

            return treeDatas;
        }
    }


    //按选择的部门节点输出人员下拉选项
    private void loadStaffTag() throws BfpException {
        // Flags this as a UI event, as createDetailByHrOids also does; the reply is the raw option
        // markup written below.
        setUiEvent(true);
        String rtnValue = "";
        String struId = getParameter("deptStruId");

        // Without deptStruId, nothing is written and the response body stays empty.
        if (struId == null) {
            return;
        }
        //获取所有的部门结构
        try {

            List<OrgUnitVO> orgList = getAllOrgunit();

            // Linear scan over the cached list. If no unit matches, the empty string is written;
            // if several match, the last match wins.
            for (OrgUnitVO org1 : orgList) {
                if (org1.getStruId().equals(struId)) {
                    rtnValue = parseStaffByDept(org1);
                }

            }
        } catch (Exception e1) {
            // Any failure while loading units or staff is rethrown as a BfpException before
            // anything is written.
            e1.printStackTrace();
            throw BfpException.get(e1);
        }
        PrintWriter out = null;
        try {
            HttpServletResponse rsp = getResponse();
            // The encoding must be set before getWriter, because the servlet API ignores
            // setCharacterEncoding once the writer has been obtained.
            rsp.setCharacterEncoding("utf-8");
            out = rsp.getWriter();
            out.write(rtnValue);

        } catch (IOException e) {
            // A write failure is only printed; the action itself still completes normally.
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }


    /**
     * Produces one option element per staff member of the unit, using the oid as the value and the
     * name as the text, both escaped; an empty or null staff list yields an empty string. Example:
     * oid 12 with name A&B gives <option value='12'>A&amp;B</option>.
     */
    private String parseStaffByDept(OrgUnitVO org1) throws BfpException {
        List<StaffVO> staffList = this.findStaffByDept(org1);
        StringBuilder rtn = new StringBuilder();

        if (staffList != null && staffList.size() > 0) {
            for (StaffVO staff : staffList) {
                rtn.append("<option value='").append(escapeHtml(staff.getOid())).append("'>").append(escapeHtml(staff.getName())).append("</option>");
            }
        }
        return rtn.toString();
    }

    //转义HTML特殊字符
    private static String escapeHtml(Object value) {
        // String.valueOf turns a null into the text null rather than failing.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                // Single quotes are escaped too, because parseStaffByDept wraps the value
                // attribute in single quotes.
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Picks the staff property path that matches the org unit type (department, company or firm
     * position), then passes the StaffVO class code, that path and the unit itself to the
     * findStaffByProperties service. For any other OrgUnitVO subtype the property stays null and
     * is still sent.
     */
    private List findStaffByDept(OrgUnitVO ouvo) throws BfpException {
        List rtnList = null;
        String property = null;

        if (ouvo instanceof DepartmentVO) {
            property = "department.struId";
        } else if (ouvo instanceof CompanyVO) {
            property = "company.struId";
        } else if (ouvo instanceof FirmPositionVO) {
            property = "firmPosition.struId";
        }

        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam((new StaffVO()).getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(property);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(ouvo);
        param.setParamType(OrgUnitVO.class);
        paramList.add(param);
        rtnList = (List) getServiceInvoker().servcieInvoker(null, "findStaffByProperties", paramList);

        return rtnList;
    }



    /**
     * Adds one detail line per staff oid posted in hrOids, a comma-separated list. Blank entries
     * are skipped, so a,,b yields lookups for a and b only; entries are not trimmed before lookup.
     * A staff member already on a line, or whose position state is 4, is skipped. The page always
     * receives returnValue true, even when nothing was added.
     */
    @SuppressWarnings("unchecked")
    public void createDetailByHrOids() throws BfpException {
        //这个界面获得事件是点击之后刷新分录。
        setUiEvent(true);
        String oids = getParameter("hrOids");
        System.out.println(oids);
        if (oids != null && !"".equals(oids.trim())) {
            HdVoucherVO tavo = (HdVoucherVO) getValueObject();

            String[] oidArray = oids.split(",");
            for (String oid : oidArray) {
                if (oid == null || "".equals(oid.trim())) {
                    continue;
                }

                StaffVO staff = getStaffByOid(oid);
                System.out.println(staff);
                if (staffExists(staff)) {
                    continue;//重复数据不再添加
                }
                //在职状态
                if(staff.getPositionState()==4){
                    continue;
                }
                // Each new line gets the voucher as parent, an oid built from System.nanoTime, the
                // staff reference, and copies of the staff code, name and company. Position and
                // department are stored as names, or as the empty string when the staff has none.
                IDetailValueObject talvo = createNewDetailValueObject();
                BfpBeanUtils.setValue(talvo, "parent", tavo, tavo.getClass());
                BfpBeanUtils.setValue(talvo, "oid", String.valueOf(System.nanoTime()));
                BfpBeanUtils.setValue(talvo, "staff", staff, staff.getClass());
                BfpBeanUtils.setValue(talvo, "empId", staff.getCode(), String.class);
                BfpBeanUtils.setValue(talvo, "empName", staff.getName(), String.class);
                BfpBeanUtils.setValue(talvo, "company", staff.getCompany(), CompanyVO.class);
                BfpBeanUtils.setValue(talvo, "position", staff.getFirmPosition() == null ? "" : staff.getFirmPosition().getName(), String.class);
                BfpBeanUtils.setValue(talvo, "department", staff.getDepartment() == null ? "" : staff.getDepartment().getName(), String.class);


                // addLine uses the same getDetailProperty name that staffExists reads when
                // checking for duplicates.
                tavo.addLine(getDetailProperty(), talvo);
            }
        }
        addInitData("returnValue", "true");
    }


    /**
     * Scans the voucher's current detail lines, read through the getDetailProperty name, and
     * reports whether any line's staff equals the given one; no lines means false. Equality is
     * whatever StaffVO.equals defines.
     */
    private boolean staffExists(StaffVO staff) {
        Collection<DetailValueObject> line = (Collection) BfpBeanUtils.getValueByProperty(getValueObject(), getDetailProperty());
        if (line == null) {
            return false;
        }
        for (DetailValueObject dvo : line) {
            if (staff.equals(BfpBeanUtils.getValueByProperty(dvo, "staff"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches a single StaffVO by oid through the findByPrimaryKey service; the class code is
     * given as the literal StaffVO.
     */
    private StaffVO getStaffByOid(String oid) throws BfpException {
        java.util.List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam("StaffVO");
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(oid.getClass());
        paramList.add(param);
        return (StaffVO) InvokeCtrlService("findByPrimaryKey", paramList);
    }

    //点击节点发生的事件
    public void clickNode() throws BfpException {
        // A node click rebuilds the whole tree the same way createDetail does, and both actions
        // share the shwoHrSelect result.
        createDetail();
    }
}
