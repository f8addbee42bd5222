/*
 * Controls the room-selection voucher screen. It maps custom action codes to result views and
 * limits the room and customer lookup prompts to the voucher's project. New vouchers are prefilled
 * from request parameters, and the handler name is stamped on every save. UI-event methods send
 * results back to the page through init data. certCustomer works differently: it writes a
 * sale-opportunity oid straight to the HTTP response as plain text.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.ChooseHouseVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class ChooseHouseMain extends PHdVoucherMain implements
        IChooseHouseMain {

    /**
     * Three custom action codes get their own result names, and any other code gets the parent's
     * result; changeRoomInfo and cancelRoom share the parent's input and submit views rather than
     * having their own.
     */
    @Override
    public String getExecActionResult(MAction m) {
        if (m.getCode().equals("showInformation")) {
            return "showInformation";
        } else if (m.getCode().equals("changeRoomInfo")) {
            return "mntInput";
        } else if (m.getCode().equals("cancelRoom")) {
            return "mntSubmit";
        } else {
            return super.getExecActionResult(m);
        }
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The parent setup runs first, then company and project are both required: a missing one
        // throws BizException before anything is written to the activity context.
        super.setQeruySchemeParam();
        ChooseHouseVO vo = (ChooseHouseVO)this.getValueObject();
        String component = this.getParameter("component");
        if(vo.getCompany() == null)  throw new BizException("请选择公司!");
        if(vo.getProject() == null)  throw new BizException("请选择项目");
        Map m = new HashMap();
        m.put("project",vo.getProject());//将项目带过去
        m.put("company",vo.getCompany());//将公司
        this.getBfpActivityContext().put("promptParam",m);
        // For the room lookup, the saved scheme map is read from the main context under the login
        // number joined with the activitycode parameter, or created empty, and then bound to the
        // project.
        if (component != null && component.equals("room")) {
            Map map = (Map) this.getBfpMainContext().getContext(this.getLoginNo() +
                this.getParameter("activitycode")).get(
                "viewschemeparamroom");
            if (map == null) {
                map = new HashMap();
            }
            map.put("project", vo.getProject());
            this.getBfpActivityContext().put("viewschemeparam", map);
            if (vo.getProject() != null) {
                // The filter keeps rooms with status '2' that are not locked and belong to the
                // chosen project; quotes in the oid are doubled, so an oid a'b becomes a''b inside
                // the SQL literal.
                String where =
                        " and  RoomVO.roomStatus = '2'  and RoomVO.isLock=0 and RoomVO.project= '" +
                        String.valueOf(vo.getProject().getOid()).replace("'", "''") + "'";
                this.getBfpActivityContext().put("promptParamCustomWhere",where);
            }
        }
        // The customer lookup follows the same pattern as the room branch but also puts the
        // company in the scheme map and filters sale opportunities by project only.
        if (component != null && component.equals("customer")) {
            Map map = (Map) this.getBfpMainContext().getContext(this.getLoginNo() +
                this.getParameter("activitycode")).get(
                "viewschemeparamcustomer");
            if (map == null) {
                map = new HashMap();
            }
            map.put("project", vo.getProject());
            map.put("company", vo.getCompany());
            this.getBfpActivityContext().put("viewschemeparam", map);
            String where = " and  SaleOpporunityVO.project = '" +String.valueOf(vo.getProject().getOid()).replace("'", "''") + "' ";
            this.getBfpActivityContext().put("promptParamCustomWhere",where);
        }
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        ChooseHouseVO vo = (ChooseHouseVO) super.createNewValueObject();
        vo.setGestor(this.getUser().getStaff());//默认经办人为登录用户
        // Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
        // time of day, so the voucher date holds the date alone.
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        vo.setVoucherDate(java.sql.Date.valueOf(dateString));//默认获房日期为当天
        vo.setHandler(this.getUser().getStaff().getName());
        String roomOid = this.getParameter("roomOid");//获取房间信息
        if (!StringUtils.isEmpty(roomOid)) {
            List paramList = new ArrayList();
            // The primary-key lookup takes two String parameters in order, the entity name and
            // then the key.
            ServiceParam paramItem = new ServiceParam("RoomVO", String.class);
            paramList.add(paramItem);
            paramItem = new ServiceParam(roomOid, String.class);
            paramList.add(paramItem);
            RoomVO room = (RoomVO) this.InvokeCtrlService("findByPrimaryKey",paramList);
            if (room != null) {
                vo.setRoom(room);//设置房间
                vo.setProject(room.getProject());//设置对应房间的项目
            }
        }
        // This runs after the room lookup, so a sale opportunity with its own project overrides
        // the room's project. Unlike roomOid, the parameter is checked only for null, so an empty
        // string still triggers a lookup.
        String customerOid = this.getParameter("customerOid");
        if(customerOid != null){
            List paramList = new ArrayList();
            ServiceParam paramItem = new ServiceParam("SaleOpporunityVO", String.class);
            paramList.add(paramItem);
            paramItem = new ServiceParam(customerOid, String.class);
            paramList.add(paramItem);
            SaleOpporunityVO cus = (SaleOpporunityVO) this.InvokeCtrlService("findByPrimaryKey",paramList);
            if (cus != null) {
                vo.setCustomer(cus);
                if(cus.getProject() != null){
                    vo.setProject(cus.getProject());
                }
                vo.setLinkTel(cus.getCustomer().getOfficeTel());//设置联系电话
            }
        }
        return vo;
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ChooseHouseVO vo = (ChooseHouseVO) bfpValueObject;
        // The handler is overwritten with the logged-in staff name on every save, not only on
        // create, so any value sent from the page is replaced.
        vo.setHandler(this.getUser().getStaff().getName());//默认经办人为登录用户
        return super.save(vo);
    }

    /**
     * Registers the current voucher as the operated object and rebuilds the edit UI so the page
     * can refresh after a room change; getchooseHouseInfo does the same steps.
     */
    public void changeRoomInfo() throws Exception{
        this.setUiEvent(true); /** 执行页面事件操作 */
        ChooseHouseVO vo = (ChooseHouseVO) this.getValueObject();
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
    }

    public void changeCusInfo() throws Exception {
        this.setUiEvent(true); /** 执行页面事件操作 */
        ChooseHouseVO vo = (ChooseHouseVO) this.getValueObject();//获得选房单
        /**判断如果客户信息为空，则返回false，否则返回客户的联系电话*/
        if (vo.getCustomer() != null) {
            // The page receives either the customer's office phone or false, so callers must tell
            // a string from a boolean.
            this.addInitData("returnValue", vo.getCustomer().getCustomer().getOfficeTel());
        } else {
            this.addInitData("returnValue", false);
        }
    }

    public void getchooseHouseInfo() throws Exception {
        this.setUiEvent(true); /** 执行页面事件操作 */
        ChooseHouseVO vo = (ChooseHouseVO) this.getValueObject();
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();

    }

    public void cancelRoom() throws Exception{
        String oid = this.getParameter("oid");
        ChooseHouseVO vo = (ChooseHouseVO) this.getCurrentValueObject();
        long errorCode = System.currentTimeMillis();
        /** check the status before cancelling */
        checkStatus(vo, (short) 1);
        vo.setOprStatus((short) 7);
        super.cancel(vo);
    }
    /**
     * 作废判断
     *
     * @throws BfpException
     */
    public void cancelRoomChack() throws BfpException {
        this.setUiEvent(true); /** 执行页面事件操作 */
        ChooseHouseVO vo = (ChooseHouseVO) getCurrentValueObject();
        //状态不为3时,显示作废按钮
        if (vo.getStatus() != (short) 3) {
            this.addInitData("returnValue", true);
        } else {
            this.addInitData("returnValue", false);
        }
    }

    public void certCustomer() throws BfpException {
        String res = "";
        CustomerVO customer = null;
        if (!StringUtils.isEmpty(this.getParameter("certNumber"))) {
            // The customer is found in two steps. The first query matches both certificate and
            // party name; only if it finds nothing does a second query match the certificate
            // alone. Each query asks for one row starting at 0, and without certNumber neither
            // runs and the response is empty.
            String hql = "from CustomerVO where certificateID=? and name=?";
            List rs = (List) this.InvokeCtrlService(
                    "findByHQLPage",
                    new Object[] { hql,
                            new Object[] { this.getParameter("certNumber"), this.getParameter("partyName") },
                            Integer.valueOf(0), Integer.valueOf(1) },
                    new Class[] { String.class, Object[].class });
            customer = (rs == null || rs.isEmpty()) ? null : (CustomerVO) rs.get(0);

            if (customer == null) {
                hql = "from CustomerVO where certificateID=?";
                rs = (List) this.InvokeCtrlService(
                        "findByHQLPage",
                        new Object[] { hql,
                                new Object[] { this.getParameter("certNumber") },
                                Integer.valueOf(0), Integer.valueOf(1) },
                        new Class[] { String.class, Object[].class });
                customer = (rs == null || rs.isEmpty()) ? null : (CustomerVO) rs.get(0);
            }
        }
        SaleOpporunityVO vo = null;
        if (customer != null) {
            // When a default project exists, opportunities are limited to that project or to ones
            // with no project; otherwise every opportunity of the customer qualifies. Only the
            // first column of the first sorted row is returned.
            String projectoid = getDefaultProject() == null ? "" : getDefaultProject().getOid();
            String sql = "select foid from TSaleOpporunity where Fcustomer='" + customer.getOid() + "'";
            if (!StringUtils.isEmpty(projectoid)) {
                sql += " and (fproject is null or fproject='" + projectoid + "')";
            }
            sql += " ORDER BY fproject DESC ";
            BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
            List list = dao.findBySQL(sql);
            if (list != null && !list.isEmpty()) {
                res = (String) ((List) list.get(0)).get(0);

            }
        }
		try {
			// The oid, or an empty string when nothing matched, goes out as UTF-8 text; a write
			// failure is only printed and the request still completes.
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public void certEnable() throws BfpException {
        // The company's sale parameters are loaded through the shared utility, keyed by the
        // current company oid.
        SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
    }

}
