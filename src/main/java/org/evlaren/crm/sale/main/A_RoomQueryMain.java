/*
 * Serves the sales room-query pages. It lists the rooms of a building after sale-parameter
 * filtering and tells the page whether a room may start a booking, subscription, contract,
 * registration, reservation, reservation cancel, house choice or choice cancel. It also simulates
 * mortgage schedules, builds building statistics grids and fills a Word print template. Most
 * methods read request parameters, call named backend services through InvokeCtrlService or run
 * SQL through BfpDao, then hand results back through addInitData, the HTTP session or the activity
 * context. creditYear stores schedule rows under sdmx and gjjmx in the activity context, which
 * moni resets and the line-list getters read. Printing runs loadPrtParam, which lazily loads the
 * shared property mapping, before replaceFileContext substitutes the values into a temporary
 * document and streams it.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHdBasicDataVO;
import com.opensymphony.xwork.ActionContext;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.crm_basedata.vo.InterestManageVO;
import org.evlaren.crm.crm_basedata.vo.InterestTypeManageVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.InterestRateTableVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.office.utils.WordTool;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.FitmentStandardVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelLineVO;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.vo.WfAuditVO;

/**
 * Controller built on HdBasicDataMain. Its only own state is the lazily loaded print mapping in
 * property, so each request works from its parameters, the session and the activity context.
 */
public class A_RoomQueryMain extends HdBasicDataMain implements IA_RoomQueryMain {

    /**
     * Returns the fixed detail property name attachingRoomLine for the inherited detail handling.
     */
    public String getDetailProperty() {
        return "attachingRoomLine";
    }

    /**
     * Maps action codes to result names for page routing. StatisticalAnalys and changeFs share the
     * statisticalAnalys result, and unknown codes fall through to the base class. The code is
     * dereferenced first, so an action without a code throws before any comparison.
     */
    @Override
    public String getExecActionResult(MAction action) {
        String code = action.getCode();
        if (code.equals("initial")) {
            return "initialPage";
        } else if (code.equals("moni")) {
            return "moniPage";
        } else if ("roomImage".equals(code)) {
            return "none";
        } else if ("showRooms".equals(code)) {
            return "mainInitial";
        } else if ("StatisticalAnalys".equals(code)) {
            return "statisticalAnalys";
        } else if ("changeFs".equals(code)) {
            return "statisticalAnalys";
        }
        return super.getExecActionResult(action);
    }

    /**
     * Prepares the session for the query page. If either service returns nothing, it returns
     * before touching the session, so earlier selections stay. Otherwise it removes the room list,
     * filter lists and remembered project and building left by showRooms, then stores the
     * marketing projects and all buildings.
     */
    private void addData2Session() throws BfpException {
        Collection projects = (List) InvokeCtrlService("findProjectByPropertyStatus", null);
        Collection buildings = (List) InvokeCtrlService("findBuildingByProperty", null);
        // 去除待开盘项目
        if (projects == null || projects.size() <= 0) {
            return;
        } else {
            if (buildings == null || buildings.size() <= 0) {
                return;
            }
            Collection projects_ = new ArrayList();
            for (Iterator it = projects.iterator(); it.hasNext();) {
                ProjectVO p = (ProjectVO) it.next();
                // Only projects flagged as marketing are offered. The others are left out of
                // roomQuety_allProject, while buildings are stored unfiltered.
                if (p.isMarketing()) {
                    projects_.add(p);
                }
            }
            HttpServletRequest request = getRequest();
            HttpSession session = request.getSession();
            // These keys match the ones showRooms writes. Clearing them makes the page start
            // without a previous building's rooms or filter values.
            session.removeAttribute("roomsInBuilding");
            session.removeAttribute("roomQuety_roomModels");
            session.removeAttribute("roomQuety_orientations");
            session.removeAttribute("roomQuety_sights");
            session.removeAttribute("roomQuety_fses");
            session.removeAttribute("rq_param_b");
            session.removeAttribute("rq_param_p");

            session.setAttribute("roomQuety_allProject", projects_);
            session.setAttribute("roomQuety_allBuilding", buildings);
        }
    }

    /**
     * 获得权限范围内的所有数据
     *
     * @param vo
     *            IBfpValueObject
     */
    private Collection getAllDateByVO(IBfpValueObject vo) throws BfpException {
        Collection Projects = null;
        // Calls findAll with the value object's class code and the short flag 3. Parameter types
        // are given explicitly because the service is matched by them.
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo.getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        ServiceParam param2 = new ServiceParam();
        // The literal is cast to short so the boxed value matches the declared short.class
        // parameter type.
        param2.setParam((short) 3);
        param2.setParamType(short.class);
        paramList.add(param2);
        Projects = (List) InvokeCtrlService("findAll", paramList);

        return Projects;
    }

    /**
     * setScale returns a new BigDecimal, so the reassignment is what carries the rounded value.
     * Example: 12.345 with scale 2 and ROUND_HALF_UP gives 12.35.
     */
    @SuppressWarnings("deprecation")
    private BigDecimal round(BigDecimal value, int scale, int roundingMode) {
        value = value.setScale(scale, roundingMode);
        return value;
    }

    /**
     * Handles the room grid request. The project parameter is needed and then the building
     * parameter, and a missing one ends the call early with the previous room list already
     * cleared. With both present it remembers them in the session, loads the rooms, hides the
     * statuses the sale parameter forbids and derives distinct filter values from what is left. It
     * then publishes the permission flags as JSON under actionAuth.
     */
    public void showRooms() throws BfpException {
        HttpServletRequest request = getRequest();
        HttpSession session = request.getSession();
        // Cleared before any early return, so a request with a new or missing selection never
        // shows the last query's rooms or sale parameter.
        session.removeAttribute("roomsInBuilding");
        session.removeAttribute("roomQuety_psp");
        String projectOid = request.getParameter("project");
        if (projectOid == null || projectOid.length() == 0) {
            return;
        }
        session.setAttribute("rq_param_p", projectOid);
        ProjectVO prj = (ProjectVO) findVOByPK(projectOid, new ProjectVO());
        // When found, the sale parameter decides below which room statuses stay visible. Without
        // one, no room is hidden.
        ProjectSaleParameterVO psp = findParameterWithProject(prj);
        if (psp != null) {
            session.setAttribute("roomQuety_psp", psp);
        }
        String buildingOid = request.getParameter("building");
        if (buildingOid == null || buildingOid.length() == 0) {
            return;
        }
        session.setAttribute("rq_param_b", buildingOid);
        BuildingVO building = (BuildingVO) findVOByPK(buildingOid, new BuildingVO());
        Collection rooms = findRoomsInBuilding(prj, building);
        // An empty building returns here, so the filter lists and actionAuth are not set for that
        // request.
        if (rooms == null || rooms.size() == 0) {
            return;
        }
        // Collects the rooms to hide. Status 1 rooms go when isUnPubView is false, and status 3
        // rooms go when isHoldView is false.
        Collection rooms_ = new ArrayList();
        if (psp != null && rooms != null) {
            for (Iterator iters = rooms.iterator(); iters.hasNext();) {
                RoomVO room = (RoomVO) iters.next();
                if (psp.isUnPubView() == false) {
                    if (room.getRoomStatus() == 1) {
                        rooms_.add(room);
                    }
                }
                if (psp.isHoldView() == false) {
                    if (room.getRoomStatus() == 3) {
                        rooms_.add(room);
                    }
                }
            }
        }

        // removeAll edits the collection returned by the service in place, and that filtered
        // collection is what the session keeps. Example: statuses 1, 2 and 3 with both flags false
        // leave only the status 2 room.
        rooms.removeAll(rooms_); // 保存授权后的房间信息
        session.setAttribute("roomsInBuilding", rooms);
        // 遍历房间，获得所需信息
        List<RoomModelVO> roomModels = new ArrayList<RoomModelVO>();
        List<SightVO> sights = new ArrayList<SightVO>();
        List<OrientationVO> orientations = new ArrayList<OrientationVO>();
        List<FitmentStandardVO> fses = new ArrayList<FitmentStandardVO>();
        for (Iterator it = rooms.iterator(); it.hasNext();) {
            RoomVO room = (RoomVO) it.next();
            RoomModelVO rm = room.getRoomModel();
            if (roomModels.contains(rm) == false) {
                roomModels.add(rm);
            }
            SightVO s = room.getSight();
            if (sights.contains(s) == false) {
                sights.add(s);
            }
            OrientationVO o = room.getOrientation();
            if (orientations.contains(o) == false) {
                orientations.add(o);
            }
            FitmentStandardVO fs = room.getFitmentStandard();
            if (fses.contains(fs) == false) {
                fses.add(fs);
            }
        }
        getRequest().getSession().setAttribute("roomQuety_roomModels", roomModels);
        getRequest().getSession().setAttribute("roomQuety_orientations", orientations);
        getRequest().getSession().setAttribute("roomQuety_sights", sights);
        getRequest().getSession().setAttribute("roomQuety_fses", fses);

        // Every flag starts false and turns true only when the activity exists for the user and
        // CollectionUtils.contains reports a match for the action expression. The page gets the
        // map as JSON.
        Map mapAction = new HashMap();
        mapAction.put("chooseHouse", false);
        mapAction.put("cancelChooseHouse",false);
        mapAction.put("book", false);
        mapAction.put("sub", false);
        mapAction.put("sign", false);

        // The ChooseHouse activity drives two flags: selectingRoom enables chooseHouse and
        // cancelRoom enables cancelChooseHouse.
        MActivity mActivityCountermand = getMActivityByactivitycode("ChooseHouse");
        List listCountermand = null;
        // 初始化操作列表
        if (mActivityCountermand != null) {
            listCountermand = getActionListByAuthorize(mActivityCountermand);
            if (CollectionUtils.contains(listCountermand, "code.equals('selectingRoom')")) {
                mapAction.put("chooseHouse", true);
            }
            if (CollectionUtils.contains(listCountermand, "code.equals('cancelRoom')")) {
                mapAction.put("cancelChooseHouse", true);
            }
        }

        // Booking, subscription and contract each need the create action of their own activity to
        // enable book, sub and sign.
        MActivity mActivityBook = getMActivityByactivitycode("A_BookingVoucher");
        List listBook = null;
        // 初始化操作列表
        if (mActivityBook != null) {
            listBook = getActionListByAuthorize(mActivityBook);
            if (CollectionUtils.contains(listBook, "code.equals('create')")) {
                mapAction.put("book", true);
            }
        }

        MActivity mActivitySub = getMActivityByactivitycode("A_SubscribeV");
        List listSub = null;
        // 初始化操作列表
        if (mActivitySub != null) {
            listSub = getActionListByAuthorize(mActivitySub);
            if (CollectionUtils.contains(listSub, "code.equals('create')")) {
                mapAction.put("sub", true);
            }
        }

        MActivity mActivitySign = getMActivityByactivitycode("A_SaleContract");
        List listSign = null;
        // 初始化操作列表
        if (mActivitySign != null) {
            listSign = getActionListByAuthorize(mActivitySign);
            if (CollectionUtils.contains(listSign, "code.equals('create')")) {
                mapAction.put("sign", true);
            }
        }
        addInitData("actionAuth", Jacksons.toJson(mapAction));

    }

    /**
     * Returns what the findSaleParameter service yields, or null when it yields nothing.
     */
    private ProjectSaleParameterVO findParameterWithProject(ProjectVO project) throws BfpException {
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter", null);
        if (parameter != null) {
            return parameter;
        }
        return null;
    }

    /**
     * Passes project and building with explicit ProjectVO and BuildingVO types. The result is cast
     * to List, so the service must answer with a list or null.
     */
    private Collection findRoomsInBuilding(ProjectVO project, BuildingVO building) throws BfpException {
        Collection rooms = null;
        List paramList = new ArrayList();
        ServiceParam param_ = new ServiceParam();
        param_.setParam(project);
        param_.setParamType(ProjectVO.class);
        paramList.add(param_);

        ServiceParam param = new ServiceParam();
        param.setParam(building);
        param.setParamType(BuildingVO.class);
        paramList.add(param);
        rooms = (List) InvokeCtrlService("findRoomsInBuilding", paramList);

        return rooms;
    }

    /**
     * Room lookup by oid through findVOByPK.
     */
    private RoomVO findRoomByOid(String oid) throws BfpException {
        RoomVO room = null;
        room = (RoomVO) findVOByPK(oid, new RoomVO());
        return room;
    }

    /**
     * Generic primary-key lookup. The blank value object passed in only supplies its class code,
     * which findByPrimaryKey pairs with the oid string.
     */
    private IBfpValueObject findVOByPK(String oid, IBfpValueObject valueObject) throws BfpException {
        IBfpValueObject vo = null;
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param1 = new ServiceParam();
        param1.setParam(valueObject.getMClassValueObjectCode());
        param1.setParamType(String.class);
        paramList.add(param1);
        ServiceParam param2 = new ServiceParam();
        param2.setParam(oid);
        param2.setParamType(String.class);
        paramList.add(param2);
        vo = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
        return vo;
    }

    /**
     * Selects payment modes of the given project with status 3. The project oid is concatenated
     * into the HQL text.
     */
    private Collection findPaymentModels(IProjectVO prj) throws BfpException {
        List paymentModels = findByHQL(" from PaymentModeVO PaymentModeVO where PaymentModeVO.project.oid='"
                + prj.getOid() + "' and PaymentModeVO.status=3");
        return paymentModels;
    }

    private Collection findInterestRateTables() throws BfpException {
        // All interest types with status 3. moni later splits them into fund and non-fund tables.
        List tables = findByHQL(" from InterestTypeManageVO InterestTypeManageVO where InterestTypeManageVO.status=3");
        return tables;
    }
    
    private InterestRateTableVO findInterestRateById(String oid)throws BfpException{
        InterestRateTableVO irtv = null;
        // Lookup by class name string and oid, cast to InterestRateTableVO.
        irtv = (InterestRateTableVO)findByPrimaryKey("InterestRateTableVO", oid);
        return irtv;
    }

    /**
     * 获取选定房间的认购单
     * 
     * @param room
     * @return
     * @throws BfpException
     */
    private SubscribeVVO findSubscribeVVOByRoom(RoomVO room) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList.add(param);
        // Whatever findSubscribeVByRoom returns for the room. initPayPlanLine reads its discount
        // and lines.
        SubscribeVVO subscribeVO = (SubscribeVVO) InvokeCtrlService("findSubscribeVByRoom", paramList);
        return subscribeVO;
    }

    /**
     * 获取选定房间的签约信息
     * 
     * @param room
     * @return
     * @throws BfpException
     */
    private SaleContractVO findSaleContractVOByRoom(RoomVO room) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList.add(param);
        // Used by initPayPlanLine for status 6 rooms to read the contract discount and pay plan
        // lines.
        SaleContractVO salecontractVO = (SaleContractVO) InvokeCtrlService("findByRoomVO", paramList);
        return salecontractVO;
    }

    /**
     * 根据房间状态返回对应的认购或签约单据
     * 
     * @throws BfpException
     */
    public void queryPage() throws BfpException {
        this.setUiEvent(true);
        StringBuffer sb = new StringBuffer();
        // loop is the reply kind: 0 for a subscribed room (status 5), 1 for a contracted room (6
        // or 7) and 2 otherwise. The reply is kind, comma, oid, for example 0,abc or 2, with
        // nothing after the comma. The branches exclude each other, so one pair is appended.
        int loop = 0;
        String roomOid = getParameter("roomOid");
        String plan = getParameter("plan");
        if (roomOid == null || roomOid.length() == 0) {
            return;
        }
        // Precondition: roomOid must name an existing room, because the result is dereferenced
        // without a null check.
        RoomVO room = findRoomByOid(roomOid);
        if (room.getRoomStatus() == 5) {
        	// Puts isRoomquery into the XWork session before looking up the document. It stays
        	// there for later requests of the same session.
        	ActionContext.getContext().getSession().put("isRoomquery", Boolean.TRUE);
            // Only the first subscription the service returns is used. Finding none still answers
            // kind 0 with an empty oid.
            SubscribeVVO svv = getSubscribeV(room);
            if (svv != null) {
                sb.append(loop).append(",").append(svv.getOid());// 将oid添加进去
            } else {
                sb.append(loop).append(",").append("");// 将oid添加进去
            }
        } 
        if (room.getRoomStatus() == 6 || room.getRoomStatus() == 7) {
            loop = 1;
            ActionContext.getContext().getSession().put("isRoomquery", Boolean.TRUE);
            SaleContractVO scv = getSaleContract(room);
            if (scv != null) {
                sb.append(loop).append(",").append(scv.getOid());// 将oid添加进去
            } else {
                sb.append(loop).append(",").append("");// 将oid添加进去
            }    
        }
        if (room.getRoomStatus() != 5) {
            if (room.getRoomStatus() != 6 && room.getRoomStatus() != 7) {
                loop = 2;
                sb.append(loop).append(",").append("");// 将oid添加进去
            }
        }
        this.addInitData("returnValue", sb.toString());
    }

    private SaleContractVO getSaleContract(RoomVO room) throws BfpException{
        List paramList1 = new ArrayList();
        SaleContractVO scv = null;
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList1.add(param);
        // Returns the first contract of the list, so the service's ordering decides which one wins
        // when a room has several. A null or empty list gives null.
        List salelist =  (List) InvokeCtrlService("getSaleContractsOnRoom", paramList1);
        if (salelist != null && salelist.size() > 0) {
            scv = (SaleContractVO) salelist.get(0);
        } else {
            scv = null;
        }
        return scv;
    }
    private SubscribeVVO getSubscribeV(RoomVO room) throws BfpException {
        List paramList1 = new ArrayList();
        SubscribeVVO svv = null;
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList1.add(param);
        // Same as getSaleContract but for subscriptions: first element of getSubscribesOnRoom, or
        // null.
        List salelist =  (List) InvokeCtrlService("getSubscribesOnRoom", paramList1);
        if (salelist != null && salelist.size() > 0) {
            svv = (SubscribeVVO) salelist.get(0);
        } else {
            svv = null;
        }
        return svv;
    }

    /**
     * Prepares the mortgage simulator page for one room. Schedules from an earlier creditYear are
     * reset first, so the grids start empty. If the project has no approved payment mode, the
     * method stops after publishing the room, and sales and rate tables are not published either.
     * Otherwise it adds the project's sales and splits the approved interest types into fund
     * tables, where isWhetherAmass is true, and other tables.
     */
    public void moni() throws BfpException {

        int loop = 0;
        // Setting null here makes getLoanLineList and getFundLineList return null until creditYear
        // stores new rows.
        this.getBfpActivityContext().put("sdmx", null);
        this.getBfpActivityContext().put("gjjmx", null);
        String roomOid = getParameter("roomOid");
        String plan = getParameter("plan");
        Collection paymentModels = null;
        Collection sales = null;
        // 获取rooms中传递过来的房间信息
        if (roomOid == null || roomOid.length() == 0) {
            return;
        }
        RoomVO room = findRoomByOid(roomOid);
        addInitData("room", room);
        // 获取房间所在项目中已经审批过的付款方式
        paymentModels = findPaymentModels(room.getProject());
        if (paymentModels == null || paymentModels.size() <= 0) {
            return;
        }
        // 将查询到的付款方式显示到页面上
        addInitData("paymentModels", paymentModels);
        sales = findSales(room.getCompany(),room.getProject());
        addInitData("sales", sales);
        Collection tables = findInterestRateTables();
        if (tables == null || tables.size() <= 0) {
            return;
        }
        Collection funds = new ArrayList();
        Collection infunds = new ArrayList();
        for (Iterator it = tables.iterator(); it.hasNext();) {
            InterestTypeManageVO tb = (InterestTypeManageVO) it.next();
            // Interest types with isWhetherAmass set go to rateTableFund. All others go to
            // rateTableInfund.
            if (tb.isWhetherAmass()) {
                funds.add(tb);
            } else {
                infunds.add(tb);
            }
        }
        this.addInitData("rateTableFund", funds);
        this.addInitData("rateTableInfund", infunds);
    }

    public List getLoanLineList() throws BfpException {
        // Commercial loan schedule rows that creditYear stored under sdmx. The cast expects a
        // JSONArray or null.
        JSONArray rows = (JSONArray) this.getBfpActivityContext().get("sdmx");
        return rows;
    }

    public List getFundLineList() throws BfpException {
        // Fund loan schedule rows that creditYear stored under gjjmx.
        JSONArray rows = (JSONArray) this.getBfpActivityContext().get("gjjmx");
        return rows;
    }

    public List getLoanLineTitle() {
        // Both schedule grids share the same five columns.
        return this.getPreSaleLineTitle();
    }

    public List getFundLineTitle() {
        return this.getPreSaleLineTitle();
    }

    /**
     * 函数<code>getPreSaleLineTitle</code>: 获取还款明细的表头
     *
     * @return List<TableTitle>
     */
    public List getPreSaleLineTitle() {
        // Column names must equal the keys creditYear writes into each row map: fmonth, fchbx,
        // fchlx, fchbj and fsybj. Renaming either side breaks the grid binding.
        List tableTitleList = new ArrayList();
        TableTitle tableTitle = new TableTitle();
        tableTitle.setName("fmonth"); //月份
        tableTitle.setDisplay("期次(月)");
        tableTitle.setWidth(100);
        tableTitle.setAlign("center");
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("fchbx"); //偿还本息
        tableTitle.setDisplay("偿还本息(元)");
        tableTitle.setWidth(150);
        tableTitle.setFormat("#,###.00");
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("fchlx"); //偿还利息
        tableTitle.setDisplay("偿还利息(元)");
        tableTitle.setWidth(150);
        tableTitle.setFormat("#,###.00");
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("fchbj"); // 偿还本金
        tableTitle.setDisplay("偿还本金(元)");
        tableTitle.setWidth(150);
        tableTitle.setFormat("#,###.00");
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("fsybj"); // 剩余本金
        tableTitle.setDisplay("剩余本金(元)");
        tableTitle.setWidth(150);
        tableTitle.setFormat("#,###.00");
        tableTitleList.add(tableTitle);

        
        return tableTitleList;
    }

	/**
	 * Queries findsalesbyProject with the company and project typed as CompanyVO and ProjectVO.
	 * moni passes the room's own company and project.
	 */
	@SuppressWarnings("unchecked")
	public Collection findSales(CompanyVO c,IProjectVO p) throws BfpException {
		Collection col = null;
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		list.add(new ServiceParam(c,CompanyVO.class));
		list.add(new ServiceParam(p,ProjectVO.class));
		col = (Collection) InvokeCtrlService("findsalesbyProject", list);
		return col;
	}
    private PaymentModeVO getPaymentModelByPK(String pk) throws BfpException {
        PaymentModeVO pm = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(new InterestRateTableVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        ServiceParam param2 = new ServiceParam();
        param2.setParam(pk);
        param2.setParamType(String.class);
        paramList.add(param2);
        pm = (PaymentModeVO) InvokeCtrlService("findByPrimaryKey", paramList);
        return pm;
    }

    /**
     * Maps fee basis codes 1 to 6 to Chinese labels: fixed amount, contract price ratio,
     * settlement price ratio, mortgage ratio, building area ratio and inner area ratio. Any other
     * code gives an empty string.
     */
    private String statusInt2Str(short status) {
        switch (status) {
            case 1:
                return "固定金额";
            case 2:
                return "合同房款比例";
            case 3:
                return "结算房款比例";
            case 4:
                return "按揭比例";
            case 5:
                return "建筑面积比例";
            case 6:
                return "套内面积比例";
            default:
                return "";
        }
    }

    /**
     * Computes repayment schedules for a commercial loan and a housing fund loan, then returns a
     * summary JSON in returnValue. Amounts arrive in units of ten thousand and are multiplied by
     * 10000. The term picks the rate row whose years equals it, and rates are annual percentages.
     * Pay kind 1 means equal monthly installments, and any other value means equal principal. The
     * commercial rows go to sdmx and the fund rows to gjjmx.
     */
    public void creditYear() throws BfpException {
        this.setUiEvent(true);
        int i = 0;
        String year = this.getParameter("year");
        // A blank year becomes 0 so Integer.parseInt does not throw. The parameter itself must be
        // present, since equals is called on it.
        if(year.equals(""))
        {
            year="0";
        }
        // 商贷利率类型
        String fundOid = this.getParameter("fundOid");
        // 商贷还款类型
        String sdPayKind = this.getParameter("sdPayKind");
        // 商贷金额
        String ssdAmount=this.getParameter("sdAmount");
        if("".equals(ssdAmount))
        {
            ssdAmount="0";
        }
        // Decimals are accepted. For example 12.5 means 125,000 after the ×10000 scaling below.
        Double sdAmount = Double.parseDouble(ssdAmount);

        // 公积金贷款年数
        String gjjYear = this.getParameter("gjjyear");
        if(gjjYear.equals(""))
        {
            gjjYear="0";
        }
        // 公积金利率类型
        String gjjllOid = this.getParameter("gjjllOid");
        // 公积金还款类型
        String gjjPayKind = this.getParameter("gjjPayKind");
        // 公积金贷款金额
        String sgjjAmount=this.getParameter("gjjAmount");
        if("".equals(sgjjAmount))
        {
            sgjjAmount="0";
        }
        Double gjjAmount = Double.parseDouble(sgjjAmount);

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject=new JSONObject();
        StringBuilder joMsg=new StringBuilder();
        int term= Integer.parseInt(year);
        int gjjTerm=Integer.parseInt(gjjYear);
        // The commercial part is skipped when the rate type or pay kind is blank or the amount is
        // 0. sdmx then receives an empty array.
        if ("".equals(year)||"".equals(fundOid)||"".equals(sdPayKind)||sdAmount==0) {

        }
        else
        {
            List paramListType = new ArrayList();
            ServiceParam param11 = new ServiceParam();
            param11.setParam(new InterestTypeManageVO().getMClassValueObjectCode());
            param11.setParamType(String.class);

            ServiceParam param22 = new ServiceParam();
            param22.setParam(fundOid);
            param22.setParamType(String.class);

            paramListType.add(param11);
            paramListType.add(param22);

            // Loads the chosen interest type, then all its rate rows through findByProperty on
            // interestType.
            InterestTypeManageVO irtvo = (InterestTypeManageVO) InvokeCtrlService("findByPrimaryKey",
                    paramListType);

            List paramList = new ArrayList();
            ServiceParam param1 = new ServiceParam();
            param1.setParam(new InterestManageVO().getMClassValueObjectCode());
            param1.setParamType(String.class);

            ServiceParam param2 = new ServiceParam();
            param2.setParam("interestType");
            param2.setParamType(String.class);

            ServiceParam param3 = new ServiceParam();
            param3.setParam(irtvo);
            param3.setParamType(Object.class);
            paramList.add(param1);
            paramList.add(param2);
            paramList.add(param3);

            Collection<InterestManageVO> list = (Collection<InterestManageVO>) InvokeCtrlService("findByProperty",paramList);
            double sdYearRate=0.00;
            // The first row whose years equals the term supplies the rate. With no match the rate
            // stays 0, and neither schedule rows nor summary fields are produced.
            for (InterestManageVO irtl : list) {
                if (irtl.getYears()==term) {

                    sdYearRate = irtl.getYearInterestRate().doubleValue();
                    i += 1;
                    break;
                }
            }
            DecimalFormat df = new DecimalFormat("0.00");
            if (sdYearRate > 0) {

                if (sdPayKind.equals("1")) {
                    // Equal installment: with r = rate/12/100, n = term*12 and yn = (1+r)^n, the
                    // payment is P*r*yn/(yn-1). Example: amount 10 (100,000), 6% over 1 year gives
                    // r = 0.005, yn ≈ 1.061678, a payment of about 8606.64 and total interest of
                    // about 3279.7.
                    double yn = Math.pow((1.00 + sdYearRate / 12 / 100), (term * 12));
                    double interest_total = (sdAmount * (sdYearRate / 12) / 100 * (yn / (yn - 1)) * term * 12 - sdAmount) * 10000;
                    double amount1 = (sdAmount * (sdYearRate / 12) / 100) * (yn / (yn - 1)) * 10000;
                    double amount4 = amount1;
                    amount4 = sdAmount * 10000;
                    jsonObject.element("sdnll", df.format(sdYearRate));
                    jsonObject.element("sdljlx", df.format(interest_total));
                    jsonObject.element("sdyjhk",df.format(amount1));
                    jsonObject.element("totalMonth",df.format(amount1));
                    // Each month's interest is the remaining principal times r, the principal
                    // repaid is the payment minus that interest, and the remainder drops by it.
                    // Example month 1: interest 500.00, principal 8106.64, remaining 91893.36.
                    for (int k = 0; k < term * 12; k++) {
                        int fmonth = (k + 1);
                        double amount2 = amount4 * (sdYearRate / 12) / 100;
                        double amount3 = (amount1 - amount2);
                        amount4 = amount4 - amount3;
                        // The last month forces the remainder to 0, so floating-point drift never
                        // shows a small leftover balance.
                        if (fmonth == term * 12) {
                            amount4 = 0.0;
                        }
                        Map map = new HashMap();
                        map.put("fmonth", String.valueOf(fmonth));
                        map.put("fchbx", df.format(amount1));
                        map.put("fchlx", df.format(amount2));
                        map.put("fchbj", df.format(amount3));
                        map.put("fsybj", df.format(amount4));
                        jsonArray.add(JSONObject.fromObject(map));
                    }

                } else {
                    // Equal principal: yn is 1+2+…+n, computed in int and then widened, and total
                    // interest is yn*P*r/n. Example: 10, 6%, 1 year gives yn = 78 and interest
                    // 78*100000*0.005/12 = 3250.
                    double yn = (term * 12) * (1 + (term * 12)) / 2;
                    double interest_total = yn * sdAmount * (sdYearRate / 12) / 100 / (term * 12) * 10000;
                    double amount1 = 0.00;
                    double amount4 = amount1;
                    amount4 = sdAmount * 10000;
                    jsonObject.element("sdnll",df.format(sdYearRate));
                    jsonObject.element("sdljlx",df.format(interest_total));
                    for (int i1 = 0; i1 < term * 12; i1++) {
                        // Month i1 pays P/n principal plus interest on the unpaid part, P*r −
                        // P*r/n*i1. Example: month 1 is 8333.33 + 500 = 8833.33, and month 2's
                        // interest drops by 41.67 to 458.33.
                        amount1 = sdAmount * 10000 / (term * 12) + sdAmount * 10000 * (sdYearRate / 12) / 100
                                - sdAmount * 10000 * (sdYearRate / 12) / 100 / (term * 12) * i1;
                        int fmonth = (i1 + 1);
                        double amount3 = (sdAmount * 10000 / (term * 12));
                        double amount2 = amount1 - amount3;
                        amount4 = amount4 - amount3;
                        if (fmonth == term * 12) {
                            amount4 = 0.0;
                        }
                        Map map = new HashMap();
                        map.put("fmonth", String.valueOf(fmonth));
                        map.put("fchbx", df.format(amount1));
                        map.put("fchlx", df.format(amount2));
                        map.put("fchbj", df.format(amount3));
                        map.put("fsybj", df.format(amount4));
                        jsonArray.add(JSONObject.fromObject(map));

                        // Only the first, and largest, installment is reported as the monthly
                        // payment for equal principal.
                        if (i1 == 0) {
                            jsonObject.element("sdyjhk",df.format(amount1));
                            jsonObject.element("totalMonth",df.format(amount1));
                        }
                    }
                }

            }
        }
        // Stored before jsonArray is replaced below, so getLoanLineList sees the commercial rows.
        this.getBfpActivityContext().put("sdmx",jsonArray);		//存入上下文

        // A fresh array collects the fund schedule, separate from the commercial rows stored
        // above.
        jsonArray = new JSONArray();

        // Same skip rule for the fund loan: blank rate type or pay kind, or a zero amount, leaves
        // gjjmx empty.
        if ("".equals(gjjYear)||"".equals(gjjllOid)||"".equals(gjjPayKind)||gjjAmount==0) {

        }
        else
        {
            List paramListType = new ArrayList();
            ServiceParam param11 = new ServiceParam();
            param11.setParam(new InterestTypeManageVO().getMClassValueObjectCode());
            param11.setParamType(String.class);

            ServiceParam param22 = new ServiceParam();
            param22.setParam(gjjllOid);
            param22.setParamType(String.class);

            paramListType.add(param11);
            paramListType.add(param22);

            InterestTypeManageVO irtvo = (InterestTypeManageVO) InvokeCtrlService("findByPrimaryKey",
                    paramListType);

            List paramList = new ArrayList();
            ServiceParam param1 = new ServiceParam();
            param1.setParam(new InterestManageVO().getMClassValueObjectCode());
            param1.setParamType(String.class);

            ServiceParam param2 = new ServiceParam();
            param2.setParam("interestType");
            param2.setParamType(String.class);

            ServiceParam param3 = new ServiceParam();
            param3.setParam(irtvo);
            param3.setParamType(Object.class);
            paramList.add(param1);
            paramList.add(param2);
            paramList.add(param3);

            Collection<InterestManageVO> list = (Collection<InterestManageVO>) InvokeCtrlService("findByProperty",paramList);
            double sdYearRate=0.00;
            for (InterestManageVO irtl : list) {
                if (irtl.getYears()==gjjTerm) {

                    sdYearRate = irtl.getYearInterestRate().doubleValue();
                    i += 1;
                    break;
                }
            }
            DecimalFormat df = new DecimalFormat("0.00");
            if (sdYearRate > 0) {

                if (gjjPayKind.equals("1")) {
                    // Same equal installment formula as the commercial loan, using the fund term
                    // and the fund rate.
                    double yn = Math.pow((1 + sdYearRate / 12 / 100), (gjjTerm * 12));
                    double interest_total = (gjjAmount * (sdYearRate / 12) / 100 * (yn / (yn - 1)) * gjjTerm * 12 - gjjAmount) * 10000;
                    double amount1 =  (gjjAmount * (sdYearRate / 12) / 100) * (yn / (yn - 1)) * 10000;
                    double amount4 = amount1;
                    amount4 = gjjAmount * 10000;
                    jsonObject.element("gjjnll", df.format(sdYearRate));
                    jsonObject.element("gjjljlx", df.format(interest_total));
                    jsonObject.element("gjjyjhk",df.format(amount1));
                    double temp=0.0;
                    // totalMonth adds the fund payment to the commercial one when the commercial
                    // part set it. Example: 8606.64 + 2000.00 gives 10606.64. The earlier value is
                    // re-parsed from its two-decimal string.
                    if(jsonObject.get("totalMonth")!=null)
                    {
                        temp=amount1+Double.parseDouble((String) jsonObject.get("totalMonth"));
                    }
                    else
                    {
                        temp=amount1;
                    }
                    jsonObject.element("totalMonth",df.format(temp));
                    for (int k = 0; k < gjjTerm * 12; k++) {
                        int fmonth = (k + 1);
                        double amount2 = amount4 * (sdYearRate / 12) / 100;
                        double amount3 = (amount1 - amount2);
                        amount4 = amount4 - amount3;
                        if (fmonth == gjjTerm * 12) {
                            amount4 = 0.0;
                        }
                        // Looks for a row of the same month in jsonArray and adds this loan's
                        // figures into it, or appends a new row when none exists. Summed values
                        // are re-parsed from their formatted strings.
                        boolean bhave = false;
                        for (int L = 0; L < jsonArray.size(); L++) {
                            JSONObject obj = (JSONObject) jsonArray.get(L);
                            if(obj.get("fmonth").equals(String.valueOf(fmonth)))
                            {
                                double amount1_ = amount1 + Double.parseDouble((String) obj.get("fchbx"));
                                double amount2_ = amount2 + Double.parseDouble((String) obj.get("fchlx"));
                                double amount3_ = amount3 + Double.parseDouble((String) obj.get("fchbj"));
                                double amount4_ = amount4 + Double.parseDouble((String) obj.get("fsybj"));

                                obj.element("fchbx", df.format(amount1_));
                                obj.element("fchlx", df.format(amount2_));
                                obj.element("fchbj", df.format(amount3_));
                                obj.element("fsybj", df.format(amount4_));
                                bhave = true;
                                break;
                            }
                        }
                        if(!bhave)
                        {
                            Map map = new HashMap();
                            map.put("fmonth", String.valueOf(fmonth));
                            map.put("fchbx", df.format(amount1));
                            map.put("fchlx", df.format(amount2));
                            map.put("fchbj", df.format(amount3));
                            map.put("fsybj", df.format(amount4));
                            jsonArray.add(JSONObject.fromObject(map));
                        }
                    }
                } else {
                    // Same equal principal arithmetic as the commercial branch, on the fund amount
                    // and term.
                    double yn = (gjjTerm * 12) * (1 + (gjjTerm * 12)) / 2;
                    double interest_total = yn * gjjAmount * (sdYearRate / 12) / 100 / (gjjTerm * 12) * 10000;
                    double amount1 = 0.00;
                    double amount4 = amount1;
                    amount4 = gjjAmount * 10000;
                    jsonObject.element("gjjnll",df.format(sdYearRate));
                    jsonObject.element("gjjljlx",df.format(interest_total));
                    for (int i1 = 0; i1 < gjjTerm * 12; i1++) {
                        amount1 = gjjAmount * 10000 / (gjjTerm * 12) + gjjAmount * 10000 * (sdYearRate / 12) / 100
                                - gjjAmount * 10000 * (sdYearRate / 12) / 100 / (gjjTerm * 12) * i1;
                        int fmonth = (i1 + 1);
                        double amount3 = (gjjAmount * 10000 / (gjjTerm * 12));
                        double amount2 = amount1 - amount3;
                        amount4 = amount4 - amount3;
                        if (fmonth == gjjTerm * 12) {
                            amount4 = 0.0;
                        }
                        boolean bhave = false;
                        for (int L = 0; L < jsonArray.size(); L++) {
                            JSONObject obj = (JSONObject) jsonArray.get(L);
                            if(obj.get("fmonth").equals(String.valueOf(fmonth)))
                            {
                                double amount1_ = amount1 + Double.parseDouble((String) obj.get("fchbx"));
                                double amount2_ = amount2 + Double.parseDouble((String) obj.get("fchlx"));
                                double amount3_ = amount3 + Double.parseDouble((String) obj.get("fchbj"));
                                double amount4_ = amount4 + Double.parseDouble((String) obj.get("fsybj"));

                                obj.element("fchbx", df.format(amount1_));
                                obj.element("fchlx", df.format(amount2_));
                                obj.element("fchbj", df.format(amount3_));
                                obj.element("fsybj", df.format(amount4_));
                                bhave = true;
                                break;
                            }
                        }
                        if(!bhave)
                        {
                            Map map = new HashMap();
                            map.put("fmonth", String.valueOf(fmonth));
                            map.put("fchbx", df.format(amount1));
                            map.put("fchlx", df.format(amount2));
                            map.put("fchbj", df.format(amount3));
                            map.put("fsybj", df.format(amount4));
                            jsonArray.add(JSONObject.fromObject(map));
                        }

                        // Only the first installment updates totalMonth and gjjyjhk, matching the
                        // commercial equal-principal branch.
                        if (i1 == 0) {

                            double temp=0.0;
                            if(jsonObject.get("totalMonth")!=null)
                            {
                                temp=amount1+Double.parseDouble((String) jsonObject.get("totalMonth"));
                            }
                            else
                            {
                                temp=amount1;
                            }
                            jsonObject.element("totalMonth",df.format(temp));
                            jsonObject.element("gjjyjhk",df.format(amount1));
                        }
                    }
                }

            }

        }
        // Fund rows go to gjjmx for getFundLineList.
        this.getBfpActivityContext().put("gjjmx",jsonArray);		//存入上下文

        // The reply nests the fund rows under the key sdmx. The summary keys sdnll, sdljlx,
        // sdyjhk, gjjnll, gjjljlx, gjjyjhk and totalMonth sit beside them only when their branch
        // ran.
        jsonObject.element("sdmx", jsonArray);
        this.addInitData("returnValue", jsonObject.toString()); //将返回值存入上下文
    }

    /**
     * Wraps a name as an opening tag, for example room gives <room>.
     */
    private String parseStartNode(String str) {
        return "<" + str + ">";
    }

    /**
     * Closing tag counterpart, for example room gives </room>.
     */
    private String parseEndNode(String str) {
        return "</" + str + ">";
    }

    public void roomImage() throws IOException {
        RoomVO room = (RoomVO) this.getRequest().getSession().getAttribute("roomQuery_roomSelected");


    }

    /**
     * 函数<code>getPrintData</code>: 打印时获取参数
     *
     * @return Object
     * @throws BfpException
     */
    protected Object getPrintData() throws BfpException {
        // Print data is the placeholder map built by loadPrtParam.
        return loadPrtParam();
    }

    @Override
    public void printModel() throws BfpException {
        super.printModel();
    }

    /**
     * 函数<code>replaceFileContext</code>: 替换模版中的参数，并将生成的文件输出下载
     *
     * @param cpmvo
     *            ContractPrtModelVO
     */
    public synchronized void replaceFileContext(ContractPrtModelVO cpmvo) throws BfpException {
        // Only one line of the template's contractPrtModelLine set is used, and with several lines
        // the set's iteration order decides which one.
        Set prtModel = (Set) cpmvo.getLine("contractPrtModelLine");
        if (prtModel == null || prtModel.size() == 0) {
            throw new BizException("选定的模版没有上传模版文件");
        }
        ContractPrtModelLineVO contLine = (ContractPrtModelLineVO) prtModel.iterator().next();

        // The millisecond timestamp separates temporary files in the tmpmodel folder, and the
        // method is synchronized on this controller.
        String prtFileFullName = this.getTmpModelPath() + "/model" + System.currentTimeMillis() + ".doc";
        // 临时的模板文件
        OutputStream os = null;
        try {
            os = new FileOutputStream(prtFileFullName);
            os.write(contLine.getFileContent());
        } catch (IOException e) {
            throw new BizException("不能构创建模片临时文件....");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
            }
        }
        // The placeholder map is built after the template is written. Each key is then replaced in
        // the whole document selection, one key at a time.
        Map<String, String> prtParam = loadPrtParam();
        WordTool jacob = new WordTool();
        try {
            jacob.open(prtFileFullName);
            Iterator<String> it = prtParam.keySet().iterator();
            for (; it.hasNext();) {
                String key = it.next();
                jacob.replaceAll(jacob.select(), key, prtParam.get(key));
            }
            jacob.save(prtFileFullName);
        } catch (Exception e) {
            throw new BizException("不能够进行替换操作！");
        } finally {
            // quit is called even when opening or replacing fails, so the WordTool session is not
            // left open.
            jacob.quit();
        }
        File prtFile = new File(prtFileFullName);
        byte[] filecontent = new byte[(int) prtFile.length()];
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(prtFile));
            is.read(filecontent);
        } catch (Exception e) {
        }
        try {
            HttpServletResponse response = this.getResponse();
            // Sent as a download named after the temporary file.
            response.setContentType("application/x-msdownload");
            response.setHeader("Content-Disposition", "attachment; filename=" + prtFile.getName());
            response.getOutputStream().write(filecontent);
            response.flushBuffer();
        } catch (Exception ex) {
            throw new BfpException(ex.getMessage(), ex);
        } finally {
            try {
                if (is != null) {
                    is.close();
                    is = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The temporary file is removed in finally, whether the response write succeeded or
            // not.
            prtFile.delete();
            prtFile = null;
        }
    }

    /**
     * 函数<code>loadPrtParam</code>: 返回打印属性
     *
     * @return Map
     */
    protected synchronized Map loadPrtParam() throws BfpException {
        try {
            // property is loaded once and then shared. Any loading failure, including a resource
            // that cannot be found, surfaces here as BizException.
            if (property == null) {
                initPrtProperty();
            }
        } catch (Exception e) {
            throw new BizException("没有找到配置文件");
        }
        Map paramMap = new HashMap<Object, Object>();
        String projectoid = getParameter("projectoid");
        String buildingoid = getParameter("buildingoid");
        // The current value object must be a PHdBasicDataVO. Its company and project, and the room
        // found from roomOid, are put under the plain keys company, project and room beside the
        // template keys.
        PHdBasicDataVO pvwavo = (PHdBasicDataVO) getCurrentValueObject();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        paramMap.put("company", pvwavo.getCompany());
        paramMap.put("project", pvwavo.getProject());
        String roomOid = getParameter("roomOid");
        RoomVO room = (RoomVO) findByPrimaryKey("RoomVO", roomOid);
        paramMap.put("room", room);

        // Each property entry maps a field name to a template placeholder. Entries with a blank
        // name or a blank placeholder are skipped.
        for (Iterator iterator = property.keySet().iterator(); iterator.hasNext();) {
            Object propertyName = iterator.next();
            if (propertyName == null || "".equals(propertyName.toString().trim())) {// 文件中打印属性为空则不打印
                continue;
            }
            if (property.get(propertyName) == null || "".equals(property.get(propertyName).toString().trim())) {
                continue;
            }
            // Properties.load reads ISO-8859-1, so each placeholder is re-decoded as UTF-8 to get
            // its intended characters. shareArea falls back to 0 when the request lacks it.
            if("shareArea".equals(propertyName.toString().trim())){
            	
            	String shareArea = getParameter("shareArea");
            	StringBuilder value = new StringBuilder();
            	if(shareArea == null){
            		value.append(0);
            	}else
            	value.append(shareArea);
            	try {
                    paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), value.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            	continue;
            }
            // paymentModel and the two rate-table fields arrive as oids and are replaced by
            // display names via lookup.
            if("paymentModel".equals(propertyName.toString().trim())){
            	
            	String paymentModelid = getParameter("paymentModel");
            	StringBuilder value = new StringBuilder();
            	String payname = this.getCurrpaymentName(paymentModelid);
            	value.append(payname);  //获取付款方式名称
            	try {
                    paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), value.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            	continue;
            }
            if("rtInfund".equals(propertyName.toString().trim())){
            	
            	String fundid = getParameter("rtInfund");
            	StringBuilder value = new StringBuilder();
            	String fundname = this.getCurrtFundName(fundid);
            	value.append(fundname);
            	try {
                    paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), value.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            	continue;
            }
            if("rtFund".equals(propertyName.toString().trim())){
            	
            	String fundid = getParameter("rtFund");
            	StringBuilder value = new StringBuilder();
            	String fundname = this.getCurrtFundName(fundid);
            	value.append(fundname);
            	try {
                    paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), value.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            	continue;
            }
            // These fields are copied from request parameters, re-decoded from ISO-8859-1 bytes as
            // GBK. A missing parameter gives an empty value.
            String data[] = {"discount","amtDiscnt","bpDiscnt","ipDiscnt","mortgageScal","mortgageAmount","cmAmount","fundAmount",
            		"cmYears","fmYears","cmYearRate","fmYearRate","firstPayment","cmMonthAmount","fmMonthAmount","totalMonth","cmTotalInterest","fmTotalInterest","plan"};
            boolean loop = true;
            for(int i = 0;i<data.length;i++){
            	if(data[i].equals(propertyName.toString().trim())){
            		String dataname = "";
            		String planstr = "";
            		try {
            			dataname= getParameter(data[i]) == null ? "" : new String(getParameter(data[i]).getBytes("iso-8859-1"),"gbk");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The plan text separates entries by three spaces, and each entry after the
                    // first gets a trailing carriage return. Example: a, three spaces, b becomes
                    // three spaces, a, three spaces, b. That splits into an empty entry, a and b,
                    // and joins as a CR b CR.
                    if(data[i] == "plan"){
                    	 dataname = "   "+ dataname;
                    	 String datalist[] = dataname.split("   ");
                    	 for(int j = 0;j<datalist.length;j++){
                    		 if(j!=0){
                    			 datalist[j]= datalist[j] + "\r";
                    		 }
                    	 }
                    	 for(int k = 0;k<datalist.length;k++){
                    		 planstr += datalist[k];
                    	 }
                    	 dataname = planstr;
                     }
                    if(dataname==null)
                    	dataname="";
                    StringBuilder value = new StringBuilder();
                    value.append(dataname);
                    try {
                        paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), value.toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    loop = false;
                    break;
            	}
            }
            // Any other field is read with OGNL from the current value object. A null or blank
            // value adds nothing, and an evaluation error puts ---- under the placeholder instead.
            if(loop){
            	 String propertyStr = propertyName.toString();
                 try {
                	 Object value = Ognl.getValue(propertyStr, pvwavo);
                     if (value != null&&property.get(propertyName)!=null && !"".equals(value.toString().trim())&&!"".equals(property.get(propertyName))) {
                         paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), value.toString());
                     }
                 } catch (Exception e) {
                     try {
                         paramMap.put(new String(property.get(propertyName).toString().getBytes("iso-8859-1"), "utf-8"), "----");
                     } catch (UnsupportedEncodingException e1) {
                         e1.printStackTrace();
                     }
                 }
            }
        }
        return paramMap;
    }

    /**
     * Print mapping loaded by initPrtProperty. Once filled, it is reused by later calls on this
     * instance.
     */
    protected Properties property = null;

    /**
     * 函数<code>initPrtProperty</code>: 从类路径装载打印属性配置文件
     */
    protected void initPrtProperty() throws Exception {
        // Loads only when unset or empty. On an IO failure property is reset to null, so the next
        // call retries instead of using a partly loaded set.
        if (property == null || property.isEmpty()) {
            try {
                property = new Properties();
                URL settingsUrl = Thread.currentThread().getContextClassLoader()
                        .getResource("room_printdefine.properties");
                property.load(settingsUrl.openStream());
            } catch (FileNotFoundException e1) {
                property = null;
                throw new BfpException("没有找到room_printdefine.properties配置文件");
            } catch (IOException e2) {
                property = null;
                throw new BfpException("装载room_printdefine.properties文件失败");
            }
        }
    }

    /**
     * 函数<code>getCurrpaymentName</code>: 根据oid获取付款方式名称
     *
     * @param oid
     * @return
     * @throws BfpException
     *             String
     */
    public String getCurrpaymentName(String oid) throws BfpException {
        PaymentModeVO pmv = null;
        // A null oid skips the lookup, and the name falls back to the "no payment mode" text.
        if (oid != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(new PaymentModeVO().getMClassValueObjectCode());
            param.setParamType(String.class);
            paramList.add(param);
            param = new ServiceParam();
            param.setParamType(String.class);
            param.setParam(oid);
            paramList.add(param);
            pmv = (PaymentModeVO) InvokeCtrlService("findByPrimaryKey", paramList);
        }
        if (pmv == null) {
            return "无付款方式";
        } else {
            return pmv.getName();
        }
    }
    
    /**
     * Looks up an interest rate table through the A_Room service context and returns its name. A
     * null oid or no match gives the "no rate table" text.
     */
    public String getCurrtFundName(String oid) throws BfpException {
        InterestRateTableVO irt = null;
        if (oid != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(new InterestRateTableVO().getMClassValueObjectCode());
            param.setParamType(String.class);
            paramList.add(param);
            param = new ServiceParam();
            param.setParam(oid);
            param.setParamType(String.class);
            paramList.add(param);
            irt = (InterestRateTableVO)getServiceInvoker().servcieInvoker("A_Room", "findByPrimaryKey", paramList);
        }
        if (irt == null) {
            return "无利率表";
        } else {
            return irt.getName();
        }
    }

    /**
     * Returns audit records whose source oid is the current value object, or null without one. For
     * the findBySrcOid call the company is switched to the object's own company, falling back to
     * the current one. It is restored in finally, so a failing call does not leave the controller
     * on another company.
     */
    @SuppressWarnings("unchecked")
    protected List getCurrAuditList() throws BfpException {
        IBfpValueObject bfpValueObject = getCurrentValueObject();
        List<WfAuditVO> valueObjects = null;

        if (bfpValueObject != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(bfpValueObject.getOid());
            param.setParamType(String.class);
            paramList.add(param);
            CompanyVO company = this.getCompany();
            this.setCompany(bfpValueObject.getCompany() == null ? company : bfpValueObject.getCompany());
            try {
                valueObjects = (List) InvokeCtrlService("findBySrcOid", paramList);
            } finally {
                this.setCompany(company);
            }
        }
        return valueObjects;
    }

    /**
     * Returns the web root's real path plus the tmpmodel folder, creating that one folder when it
     * is missing.
     */
    private String getTmpModelPath() {
        HttpServletRequest req = this.getRequest();
        String tmppath = req.getSession().getServletContext().getRealPath("") + "\\tmpmodel";
        File tmpdir = new File(tmppath);
        if (!tmpdir.exists()) {
            tmpdir.mkdir();
        }
        tmpdir = null;
        return tmppath;
    }

    /**
     * Attachment folder under the web root. annexDir comes from the hwtweb configuration, or files
     * is used when the entry is absent, blank or unreadable. Only the last folder level is created
     * if missing.
     */
    private String getFilesDirPath() throws BfpException {
        HttpServletRequest req = this.getRequest();
        String fileDir = null;
        try {
            fileDir = new BfpPropertiesConfig("hwtweb").getConfigProperty("annexDir");
        } catch (Exception e) {
        }
        if (fileDir == null || "".equals(fileDir.trim())) {
            fileDir = "files";
        }
        String tmppath = req.getSession().getServletContext().getRealPath("") + File.separator + fileDir;
        File tmpdir = new File(tmppath);
        if (!tmpdir.exists()) {
            tmpdir.mkdir();
        }
        tmpdir = null;
        return tmppath;
    }

    public void printOffeiceDoc() {

        // Prints each audit record's result from valueObjectList in the activity context to
        // standard output. The list must be present.
        List<WfAuditVO> list = (List<WfAuditVO>) this.getBfpActivityContext().get("valueObjectList");
        for (WfAuditVO wvo : list) {
            System.out.println(wvo.getResult());
        }
    }

    /**
     * Returns state, discount, commercial amount, fund amount, mortgage total, first payment and
     * plan text, comma separated, in returnValue. state is 0 for a subscribed room (status 5), 1
     * for a contracted room (status 6) and -1 otherwise. For status 6 only the contract discount
     * is read, so the amounts stay zero.
     */
    public void initPayPlanLine()throws BfpException
    {
        this.setUiEvent(true);
        // 商贷利率类型
        String cmYearRate = this.getParameter("cmYearRate");
        String fmYearRate = this.getParameter("fmYearRate");
        String roomoid = this.getParameter("roomoid");
        RoomVO room = findRoomByOid(roomoid);
        StringBuffer sb = new StringBuffer();
        StringBuffer plan = new StringBuffer();
        // BigDecimal of 0.0 is an exact zero, so an amount never found prints as 0 in the reply.
        BigDecimal firstPayment = new BigDecimal(0.0);
        BigDecimal mortgageAmount = new BigDecimal(0.0);
        BigDecimal cmAmount = new BigDecimal(0.0);
        BigDecimal fundAmount = new BigDecimal(0.0);
        BigDecimal discount = new BigDecimal(0.0);
        int isVidate = -1;
        Collection subpayplan = null;
        // Plan lines end with the two characters backslash and n, not a newline. The page receives
        // that text as written.
        plan.append("付款日期  款项类型  付款金额   " + "\\n");
        if (room.getRoomStatus() == 5) { //已认购
            SubscribeVVO svv = findSubscribeVVOByRoom(room);
            if (svv != null) {
            	discount = svv.getDiscount();
                subpayplan = svv.getSubscribeVLine();
            }
            if (subpayplan != null&&subpayplan.size()>0) {
                for (Object obj : subpayplan) {
                    SubscribeVLineVO slv = (SubscribeVLineVO) obj;
                    if (slv != null) {
                        // Amounts are matched by money name text: 商业贷款 for commercial, 公积金款 for
                        // fund, 首付款 for first payment. A repeated name keeps the last line's
                        // amount.
                        if (slv.getMoneyName().getName().equals("商业贷款")) {
                            cmAmount = slv.getAmount();
                        }
                        if (slv.getMoneyName().getName().equals("公积金款")) {
                            fundAmount = slv.getAmount();
                        }
                        if (slv.getMoneyName().getName().equals("首付款")) {
                            firstPayment = slv.getAmount();
                        }
                        plan.append(slv.getPlanDate() + "  " + slv.getMoneyName().getName() + "  " + slv.getAmount() + "   "
                                + "\\n");
                    }
                }
            }
            isVidate = 0;
        }
        if (room.getRoomStatus() == 6) {
            SaleContractVO scv = findSaleContractVOByRoom(room);
            Collection conpayplan = null;
            if (scv != null) {
            	discount = scv.getDiscount();
                conpayplan = scv.getSaleContractPayPlanRoomLine();
            }
            if (conpayplan != null&&conpayplan.size()>0) {
                for (Object obj : conpayplan) {
                    SaleContractPayPlanRoomLineVO vo = (SaleContractPayPlanRoomLineVO) obj;
                }
            }
            isVidate = 1;
        }

        // The mortgage total is commercial plus fund, for example 300000 + 200000 = 500000.
        mortgageAmount = cmAmount.add(fundAmount);
        sb.append(isVidate).append(",").append(discount).append(",")
        .append(cmAmount)
        .append(",")
        .append(fundAmount).append(",").append(mortgageAmount).append(",").append(firstPayment).append(",")
        .append(plan.toString());
        this.addInitData("returnValue", sb.toString());
    }

    /**
     * Deletes the stored file of an attachment line from the attachment folder. Objects that are
     * not IAttachmentVO are ignored, and the cast expects an AttachmentVO. A failing folder lookup
     * ends the method without deleting.
     */
    private void deleteAnnex(IDetailValueObject object) {
        if (object instanceof IAttachmentVO) {
            String realPath = null;
            try {
                realPath = this.getFilesDirPath() + File.separator + ((AttachmentVO) object).getRealName();
            } catch (BfpException e) {
                e.printStackTrace();
                realPath = null;
            }
            if (realPath == null) {
                return;
            }
            File file = new File(realPath);
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("======================================================");
                    System.out.println("删除\t" + realPath + "\t文件成功");
                    System.out.println("======================================================");
                }
            }
        }
    }

    /**
     * Fetches the activity for the logged-in user by code and returns a clone, so callers change
     * their own copy. Service or clone errors are printed and give null, which showRooms treats as
     * no permission.
     */
    public MActivity getMActivityByactivitycode(String activitycode) {
        MActivity activity = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(getLoginNo());
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(activitycode);
        param.setParamType(String.class);
        paramList.add(param);
        MActivity activity1;
        try {
            activity1 = (MActivity) this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
            if (activity1 == null) {
                return null;
            } else {
                activity = (MActivity) activity1.clone();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return activity;

    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote as SQL string literals expect, for example a'b becomes a''b.
        // null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    // 校验房间是否可以诚意认购
    public void signBook() throws BfpException
    {
        this.setUiEvent(true);
        // errCode is the reply. Empty means the booking may be created, and 100 means the user's
        // own draft exists with its oid in resId. Other codes block, carrying errMsg. Each later
        // stage runs only while errCode is empty, so the first failing stage decides.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        // No room row skips this stage. Otherwise the status must be 2 or 4, else code 1 with an
        // empty message, and status 2 with lock flag 1 gives code 2.
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            int islock = (Integer) m.get("lock");

            if(roomStatus!=2&&roomStatus!=4)//待售和待售（是否认购中）
            {
                errCode="1";

            }
            if (roomStatus==2&&islock == 1)//锁定不能被认购
            {
                errCode="2";
                errMsg="该房屋状态已经被其他用户锁定，不可诚意认购！";
            }

        }

        // 校验是否存在未提交1和已提交2和已生效3的诚意认购单
        if(StringUtils.isEmpty(errCode)){
            // The first non-cancelled booking (status other than 7) decides: 3 gives code 3, 2
            // gives code 4, and a draft (1) is checked for ownership. Other statuses leave errCode
            // empty.
            String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor,fsales saler from tbookingvoucher where froom='"+ escapeSql(roomOid) +"' and fstatus<>7";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");
                if(status==3)
                {
                    errCode="3";
                    errMsg="该房屋已经有有效状态的诚意认购！";
                }
                else if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的诚意认购！";
                }
                if(status==1)
                {
                    // Creator is compared with the user's oid, while gestor and sales are compared
                    // with the user's staff oid. Any match gives code 100, otherwise 5.
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid())||saler.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户诚意认购！";
                    }
                }
            }
        }
        // 校验是否存在认购和签约记录
        if(StringUtils.isEmpty(errCode)){
            // Both queries run, so a non-cancelled contract (code 7) overwrites a subscription
            // (code 6).
            String sql="select foid from tsubscribev where froom='" + escapeSql(roomOid) + "' and fstatus<>7";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                errCode="6";
                errMsg="该房屋已经有认购记录，不可诚意认购！";
            }
            sql="select foid from tsalecontract where froom='" + escapeSql(roomOid) + "' and fstatus<>7";

            List listSign = bfpDao.findBySQL(sql, true);
            if (listSign.size() > 0) {
                errCode="7";
                errMsg="该房屋已经有签约记录，不可诚意认购！";
            }
        }

        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }


    // 校验房间是否可以认购
    public void signSub() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme as signBook, checked against subscriptions.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            int islock = (Integer) m.get("lock");

            // Statuses 2, 4 and 5 pass. As before, an unlocked status 2 is required.
            if(roomStatus!=2&&roomStatus!=4&&roomStatus!=5)
            {
                errCode="1";

            }
            if (roomStatus==2&&islock == 1)//锁定不能被认购
            {
                errCode="2";
                errMsg="该房屋状态已经被其他用户锁定，不可认购！";
            }

        }

        // 校验是否存在未提交1和已提交2和已生效3的认购单
        if(StringUtils.isEmpty(errCode)){
            // Draft ownership here checks creator and gestor only. The saler value read below is
            // not part of the test.
            String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor from tsubscribev where froom='"+ escapeSql(roomOid) +"' and fstatus<>7";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");
                if(status==3)
                {
                    errCode="3";
                    errMsg="该房屋已经有有效状态的认购！";
                }
                else if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的认购！";
                }
                if(status==1)
                {
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户认购！";
                    }
                }
            }
        }
        // 校验是否存在签约记录和诚意认购记录
        if(StringUtils.isEmpty(errCode)){
            // A non-cancelled contract gives 7, and a saved or submitted booking then overwrites
            // it with 8.
            String sql="select foid from tsalecontract where froom='" + escapeSql(roomOid) + "' and fstatus<>7";

            List listSign = bfpDao.findBySQL(sql, true);
            if (listSign.size() > 0) {
                errCode="7";
                errMsg="该房屋已经有签约记录，不可认购！";
            }
            // 所选房屋有保存或提交状态的诚意认购记录
            sql="select foid from tbookingvoucher where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listXD = bfpDao.findBySQL(sql, true);
            if (listXD.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的诚意认购记录，不可签约！";
            }
        }

        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }

    // 校验房间是否可以签约
    public void sign() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme, checked against sale contracts.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            int islock = (Integer) m.get("lock");

            // Statuses 2, 4, 5 and 6 pass.
            if(roomStatus!=2&&roomStatus!=4&&roomStatus!=6&&roomStatus!=5)
            {
                errCode="1";

            }
            if (roomStatus==2&&islock == 1)//锁定不能被认购
            {
                errCode="2";
                errMsg="该房屋状态已经被其他用户锁定，不可认购！";
            }

        }

        // 校验是否存在未提交1和已提交2和已生效3的签约单
        if(StringUtils.isEmpty(errCode)){
            // The first non-cancelled contract decides as in the other checks: 3, 2, own draft
            // 100, foreign draft 5.
            String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor from tsalecontract where froom='"+ escapeSql(roomOid) +"' and fstatus<>7";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");
                if(status==3)
                {
                    errCode="3";
                    errMsg="该房屋已经有有效状态的签约！";
                }
                else if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的签约！";
                }
                if(status==1)
                {
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户签约！";
                    }
                }
            }
        }
        // 校验是否存在签约、认购和诚意认购记录
        if(StringUtils.isEmpty(errCode)){
            // Later matches overwrite earlier ones: any non-cancelled contract gives 7, then a
            // saved or submitted subscription 8, then a saved or submitted booking 9.
            String sql="select foid from tsalecontract where froom='" + escapeSql(roomOid) + "' and fstatus<>7";

            List listSign = bfpDao.findBySQL(sql, true);
            if (listSign.size() > 0) {
                errCode="7";
                errMsg="该房屋已经有签约记录，不可认购！";
            }
            // 所选房屋有保存或提交状态的认购，不可签约
            sql="select foid from tsubscribev where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的认购记录，不可签约！";
            }

            // 所选房屋有保存或提交状态的诚意认购，不可签约
            sql="select foid from tbookingvoucher where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listXD = bfpDao.findBySQL(sql, true);
            if (listXD.size() > 0) {
                errCode="9";
                errMsg="该房屋有保存或提交状态的诚意认购记录，不可签约！";
            }
        }

        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }

    // 校验房间是否可以合同备案
    public void signRegis() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme for contract registration. Blocking is decided only by registration
        // records.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            int islock = (Integer) m.get("lock");

        }

        // 校验是否存在未提交1和已提交2和已生效3的合同备案单
        if(StringUtils.isEmpty(errCode)){
            // Registrations are reached through the room's contracts. The first non-cancelled one
            // decides: 3 gives 3, 2 gives 4, own draft 100 and another user's draft 5.
            String sql="select reg.foid oid,reg.fstatus status,reg.fcreator creator,reg.fgestor gestor from TCONTRACTREGISTERINFO reg,tsalecontract con  where reg.FCONTRACT=con.foid and con.froom='" + escapeSql(roomOid)
                    + "' and reg.fstatus<>7 ";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");
                if(status==3)
                {
                    errCode="3";
                    errMsg="该房屋已经有有效状态的合同备案信息！";
                }
                else if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的备案信息！";
                }
                if(status==1)
                {
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户备案！";
                    }
                }
            }
        }


        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }

    // 校验房间是否可以保留
    public void signReserve() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme for room reservation.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            int islock = (Integer) m.get("lock");

            // Only status 2 may be reserved, and a locked status 2 gives code 2.
            if(roomStatus!=2)//仅待售可保留
            {
                errCode="1";

            }
            if (roomStatus==2&&islock == 1)//锁定不能被保留
            {
                errCode="2";
                errMsg="该房屋状态已经被其他用户锁定，不可保留！";
            }

        }

        // 校验是否存在未提交1和已提交2的保留单
        if(StringUtils.isEmpty(errCode)){
            // Reservations are joined to their lines by room. Effective (3) and cancelled (7) ones
            // are excluded, so only drafts and submitted ones block.
            String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TSALEROOMRESERVE pa,TSALEROOMRESERVEline mx where pa.foid=mx.fparent and mx.froom='"+ escapeSql(roomOid) +"' and pa.fstatus not in(7,3)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");

                if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的保留单！";
                }
                if(status==1)
                {
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户保留！";
                    }
                }
            }
        }

        // 校验是否存在认购、签约和诚意认购记录
        if(StringUtils.isEmpty(errCode)){
            // Subscription and booking both report code 8. A later booking match overwrites the
            // subscription message, and a contract in between gives 7.
            String sql="select foid from tsubscribev where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的认购记录，不可保留！";
            }
            sql="select foid from tsalecontract where froom='" + escapeSql(roomOid) + "' and fstatus<>7";

            List listSign = bfpDao.findBySQL(sql, true);
            if (listSign.size() > 0) {
                errCode="7";
                errMsg="该房屋已经有签约记录，不可保留！";
            }
            sql="select foid from tbookingvoucher where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listXD = bfpDao.findBySQL(sql, true);
            if (listXD.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的诚意认购记录，不可保留！";
            }
        }


        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }

    // 校验房间是否可以撤销保留
    public void signCountermand() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme for cancelling a reservation. Only status 3 rooms pass the first
        // stage.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            if(roomStatus!=3)//已保留
            {
                errCode="1";

            }

        }


        if(StringUtils.isEmpty(errCode)){
            // Pending cancel documents are joined to their lines by room, excluding effective and
            // cancelled ones. Submitted gives 4, own draft 100, another user's draft 5.
            String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TSALEROOMCOUNTERMAND pa,TSALEROOMCOUNTERMANDLine mx where pa.foid=mx.fparent and mx.froom='"+ escapeSql(roomOid) +"' and pa.fstatus not in(3,7)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");

                if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的撤销保留单！";
                }
                if(status==1)
                {
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户撤销保留！";
                    }
                }
            }
        }


        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }
    // 校验房间是否可以选房
    public void chooseHouse() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme for house choice. An unlocked status 2 room is required.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            int islock = (Integer) m.get("lock");

            if(roomStatus!=2)//仅待售可选房
            {
                errCode="1";

            }
            if (roomStatus==2&&islock == 1)//锁定不能被选房
            {
                errCode="2";
                errMsg="该房屋状态已经被其他用户锁定，不可保留！";
            }

        }




        if(StringUtils.isEmpty(errCode)){
            // A pending choose-house document on the room, neither effective nor cancelled, blocks
            // as submitted (4) or as another user's draft (5). The user's own draft gives 100.
            String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TCHOOSEHOUSE pa  where froom='"+ escapeSql(roomOid) +"' and fstatus not in(7,3)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                Map m = (Map) listSub.get(0);
                int status=(Integer) m.get("status");
                String oid =(String) m.get("oid");
                String creator =(String) m.get("creator");
                String gestor =(String) m.get("gestor");
                String saler =(String) m.get("saler");

                if(status==2)
                {
                    errCode="4";
                    errMsg="该房屋已经有提交状态的选房单！";
                }
                if(status==1)
                {
                    if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
                    {
                        errCode="100";
                        resId=oid;
                    }
                    else
                    {
                        errCode="5";
                        errMsg="该房屋已经被其他用户保留！";
                    }
                }
            }
        }

        // A saved or submitted subscription or booking gives 8, and any non-cancelled contract
        // gives 7. The last match in query order wins.
        if(StringUtils.isEmpty(errCode)){
            String sql="select foid from tsubscribev where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的认购记录，不可选房！";
            }
            sql="select foid from tsalecontract where froom='" + escapeSql(roomOid) + "' and fstatus<>7";

            List listSign = bfpDao.findBySQL(sql, true);
            if (listSign.size() > 0) {
                errCode="7";
                errMsg="该房屋已经有签约记录，不可选房！";
            }
            sql="select foid from tbookingvoucher where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listXD = bfpDao.findBySQL(sql, true);
            if (listXD.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的诚意认购记录，不可选房！";
            }
        }


        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }
    // 校验房间是否可以取消选房
    public void cancelChooseHouse() throws BfpException
    {
        this.setUiEvent(true);
        // Same reply scheme for cancelling a house choice. It requires status 4 and no saved or
        // submitted subscription, contract or booking.
        String errCode="";
        String errMsg="";
        String resId="";
        String roomOid = this.getParameter("roomOid");
        String projectId = this.getParameter("project");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        //校验房间状态
        String sSql2 = "select froomstatus roomStatus  from troom r  where  r.foid='" + escapeSql(roomOid) + "'";
        List list = bfpDao.findBySQL(sSql2, true);
        if (list != null && list.size() > 0) {
            Map m = (Map) list.get(0);
            int roomStatus = (Integer) m.get("roomStatus");
            if(roomStatus!=4)//已选房
            {
                errCode="1";

            }

        }


        if(StringUtils.isEmpty(errCode)){
            String sql="select foid from tsubscribev where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listSub = bfpDao.findBySQL(sql, true);
            if (listSub.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的认购记录，不可选房！";
            }
            sql="select foid from tsalecontract where froom='" + escapeSql(roomOid) + "' and fstatus in(1,2)";

            List listSign = bfpDao.findBySQL(sql, true);
            if (listSign.size() > 0) {
                errCode="7";
                errMsg="该房屋已经有签约记录，不可取消选房！";
            }
            sql="select foid from tbookingvoucher where froom='" + escapeSql(roomOid) + "' and fstatus in (1,2)";

            List listXD = bfpDao.findBySQL(sql, true);
            if (listXD.size() > 0) {
                errCode="8";
                errMsg="该房屋有保存或提交状态的诚意认购记录，不可取消选房！";
            }
        }

        // Runs only when all checks passed. The effective (status 3) choose-house document must
        // exist, and its oid goes to resId. Without one the reply is code 2.
        if(StringUtils.isEmpty(errCode)){
            String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TCHOOSEHOUSE pa  where froom='"+ escapeSql(roomOid) +"' and fstatus=3";

            List res = bfpDao.findBySQL(sql, true);
            if (res!=null&&res.size() > 0) {
                Map m = (Map) res.get(0);
                resId=(String) m.get("oid");
            }else{
                errCode="2";
                errMsg="该房屋不存在有效状态的选房单，不可取消选房！";
            }
        }


        Map map = new HashMap();
        map.put("errCode", errCode);
        map.put("errMsg", errMsg);
        map.put("resId", resId);
        this.addInitData("returnValue", Jacksons.toJson(map).toString());
    }

    @SuppressWarnings("unchecked")
    protected List getActionListByAuthorize(MActivity mactivity) throws BfpException {
        // Copies the actions authorized for the activity into a new list. A null service result
        // gives an empty list, so callers can search it directly.
        List actionList = new ArrayList();
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(mactivity);
        param.setParamType(MActivity.class);
        paramList.add(param);
        Collection actions =(Collection) InvokeCtrlService("findMactionsByMactivity", paramList);
        if (actions != null) {
            actionList.addAll(actions);
        }
        return actionList;
    }

    /**
     * Builds the building's statistics grid. Any non-empty isRent parameter selects rent mode. The
     * building's project is found by SQL, and for sales a project whose sale parameter enables
     * attach amount forces isFs to true. Titles and rows go to the activity context; buildingId
     * and the enableAttachAmount flag go to the page.
     */
    public void StatisticalAnalys() throws BfpException {
        String buildingId = this.getParameter("buildingId");
        Boolean isRent = StringUtils.isEmpty(this.getParameter("isRent")) ? false : true;

        String projectId = "";
        String isFs = this.getParameter("isFs");

        String sql = "select vo.fProject as pOid from tBuilding vo where vo.fOid = '" + escapeSql(buildingId) + "'";
        List pList = this.findBySQLMap(sql);
        if (pList != null && pList.size() > 0) {
            Map map = (Map) pList.get(0);
            if (map != null) {
                projectId = map.get("pOid") != null ? map.get("pOid").toString() : "";
            }
        }

        boolean enableAttachAmount = false;
        if (StringUtils.isNotEmpty(projectId) && !isRent) {
            ProjectSaleParameterVO saleProject =SaleManagementUtils.getParameterSetting(null, projectId);
            if (saleProject != null) {
                enableAttachAmount = saleProject.isEnableAttachAmount();

                if (enableAttachAmount) {
                    isFs = "true";
                }
            }
        }

        this.getBfpActivityContext().put("StatisticalAnalysTitles", this.getStatisticalAnalysTitles(isRent));
        this.getBfpActivityContext().put("StatisticalAnalysList", this.getStatisticalAnalysList(buildingId, isFs, isRent));
        this.addInitData("buildingId", buildingId);
        this.addInitData("enableAttachAmount", enableAttachAmount);
    }

    /**
     * The sales grid has ten columns and the rent grid seven. From the fourth column on, values
     * use #,###.00, and the count column is overridden to #,##0. Only the first seven rent widths
     * are read, since the loop follows names.
     */
    public List getStatisticalAnalysTitles(Boolean isRent) throws BfpException {
        List titleList = new ArrayList();

        // 非租赁，即销售
        if (!isRent) {
            String[] names = new String[] { "primary_oid", "序号", "销售状态", "占比%", "套数", "建筑面积(㎡)", "套内面积(㎡)",
                    "建筑单价(元/㎡)", "套内单价(元/㎡)", "房屋总价(万)" };
            String[] codes = new String[] { "oid", "index", "roomStatus", "proportion",
                    "cnt", "buildArea", "innerArea", "buildPrice", "innerPrice",
                    "roomAmount" };
            int[] width = new int[] { 0, 40, 80, 60, 60, 100, 100, 100, 100, 100 };
            String[] align = new String[] { "left", "left", "left", "right", "right", "right", "right", "right",
                    "right", "right" };

            TableTitle tt = null;
            for (int i = 0; i < names.length; i++) {
                tt = new TableTitle();
                tt.setName(codes[i]);
                tt.setDisplay(names[i]);
                tt.setWidth(width[i]);
                tt.setAlign(align[i]);
                // Index 3 onward are numeric columns, and the cnt check below runs after it so the
                // count keeps whole numbers.
                if (i > 2)
                    tt.setFormat("#,###.00");
                if ("cnt".equals(codes[i]))
                    tt.setFormat("#,##0");

                titleList.add(tt);
            }

            return titleList;
        }

        // 租赁
        String[] names = new String[] { "primary_oid", "序号", "租赁状态", "占比%", "套数", "租赁面积(㎡)",
                "租金总价" };
        String[] codes = new String[] { "oid", "index", "rentStatus", "proportion", "cnt", "rentArea", "totalMoney" };
        int[] width = new int[] { 0, 60, 100, 80, 120, 120, 120, 150 };
        String[] align = new String[] { "left", "center", "center", "right", "right", "right", "right" };

        TableTitle tt = null;
        for (int i = 0; i < names.length; i++) {
            tt = new TableTitle();
            tt.setName(codes[i]);
            tt.setDisplay(names[i]);
            tt.setWidth(width[i]);
            tt.setAlign(align[i]);
            if (i > 2)
                tt.setFormat("#,###.00");
            if ("cnt".equals(codes[i]))
                tt.setFormat("#,##0");

            titleList.add(tt);
        }

        return titleList;
    }

    @SuppressWarnings("unchecked")
    public List getStatisticalAnalysList(String buildingId,String isFs, Boolean isRent) throws BfpException {
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(buildingId, String.class));
        paramList.add(new ServiceParam(isFs, String.class));
        paramList.add(new ServiceParam(isRent, Boolean.class));

        Map rs = (Map) InvokeCtrlService("queryRoomStatisticalAnalysis", paramList);
        List list = (rs == null) ? null : (List) rs.get("rows");
        return list;
    }

    /**
     * 切换是否统计多套
     */
    public void changeFs() throws BfpException {
        this.setUiEvent(true);
        String buildingId = this.getParameter("buildingId");
        String isFs = this.getParameter("isFs");
        this.getBfpActivityContext().put("StatisticalAnalysTitles", this.getStatisticalAnalysTitles(false));
        this.getBfpActivityContext().put("StatisticalAnalysList", this.getStatisticalAnalysList(buildingId, isFs, false));
        this.addInitData("buildingId", buildingId);
        this.addInitData("returnValue", true);
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        if("statisticalAnalys".equals(setting.get("name"))) {
            setting.put("footerCols", JSONArray.fromObject("[\"proportion\",\"cnt\",\"buildArea\",\"innerArea\","+
            "\"buildPrice\",\"innerPrice\",\"roomAmount\",\"rentArea\"]"));
        }
        return setting;
    }
}
