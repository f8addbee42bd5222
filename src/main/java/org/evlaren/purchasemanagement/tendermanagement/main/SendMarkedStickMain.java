/*
 * Drives the tender-issue screens for one purchase programme and version. showInformationPage
 * reads the request parameters "purchaseProgrammeOid" and "version" and loads the issue record
 * through getSendMarkedVO. It then queries the issue-control and bid-opening records and fills the
 * init data with dates, hosts, the return requirement and permission-gated button lists. The two
 * block tables come from getProviderTenderList, which masks bid files and amounts until the
 * matching opening has happened, and from getTenderChangeTimeList. checkActivityCreate runs the
 * same tender lookup before a technical or business bid opening, and answers through the
 * "returnValue" init data. getJqGridJsonData reorders rows of the "outMarkedProvider" detail grid.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.constant.TenderStateCon;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProviderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SendMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderChangeTimeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderOpenningVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * <p>
 * Title: SendMarkedStickMain
 * </p>
 * <p>
 * Description:发标管理Main
 * </p>
 * 
 * @类描述: 发标管理Main
 */
public class SendMarkedStickMain extends PVoucherWithAttachmentMain implements
        ISendMarkedStickMain
{

    /**
     * Names the detail collection that this screen edits; the same "outMarkedProvider" code is
     * used by getJqGridJsonData and initOutMarkedProvider.
     */
    public String getEditDetailProperty()
    {
        return "outMarkedProvider";
    }

    @Override
    public void onExecute(MAction action) throws BfpException
    {
        super.onExecute(action);
    }

    @Override
    public void execAction(MAction action) throws BfpException
    {
        // Only "showInformationPage" is run here, so it builds the information page without going
        // through the base action handling; every other code is delegated.
        if ("showInformationPage".equals(action.getCode()))
        {
            showInformationPage();
        }
        else
        {
            super.execAction(action);
        }
    }

    @Override
    public String getExecActionResult(MAction action)
    {
        // Both information codes map to result names equal to their own codes; "showInformation"
        // gets its result here even though execAction hands that code to the base class.
        if ("showInformation".equals(action.getCode()))
        {
            return "showInformation";
        }
        if ("showInformationPage".equals(action.getCode()))
        {
            return "showInformationPage";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 信息主页
     */
    public void showInformationPage() throws BfpException
    {
        // Nothing is built when the programme oid parameter is empty, so the page then gets none
        // of the init data below.
        String purchaseProgramme = this.getParameter("purchaseProgrammeOid");
        if (StringUtils.isNotEmpty(purchaseProgramme))
        {
            //采购方案
            PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) findByPrimaryKey(
                    "PurchaseProgrammeVO", purchaseProgramme);
            SendMarkedVO vo = null;

            //选取发标管理表数据            
            vo = getSendMarkedVO(purchaseProgramme, true);

            // The record is only registered as the operated object here when its operation status
            // is not 1; it is registered again further down after the version and dates are set.
            if (vo != null && vo.getOprStatus() != 1)
            {
                this.addInitData("oprValueObject", vo);
                initInformationUI();
                enrollOprValueObject(vo);
                vo.setOprStatus((short) 0);
            }

            //采购方案版本
            List versions = PurchaseSettingUtil.getInstance().getVersions(
                    purchaseProgramme);
            this.addInitData("versions", Jacksons.toJson(versions));
            // A "version" parameter that yields 0 selects the programme's last version. For
            // example, with no parameter and last version 3, every query below uses version 3,
            // while "version=2" shows the older round.
            int currentVersion = NumberUtils.getInt(this.getParameter("version"));
            int lastVersion = PurchaseSettingUtil.getInstance()
                .getLastVersion(purchaseProgramme);
            int version = currentVersion == 0 ? lastVersion : currentVersion;

            vo.setVersion(version);

            this.addInitData("purchaseProgrammeOid", purchaseProgramme);
            this.addInitData("versionStr", version);
            this.addInitData("version", version);

            // A value of -1 matches none of the return requirements 1, 2 or 3, so no bid-opening
            // buttons are added unless an issue-control row supplies a value.
            short sendMarkedFile = -1;//回标要求 
            String realOutMarkedDate = "";//实际发标时间
            String sendMarkedTime = "";//截止时间

            //由实际发标情况取截止时间		
            String hql = new StringBuilder(
                    "select OutMarkedContorlVO.oid,OutMarkedContorlVO.version,OutMarkedContorlVO.realOutMarkedTime,OutMarkedContorlVO.sendMarkedTime,OutMarkedContorlVO.sendMarkedFile,OutMarkedContorlVO.againOutMarked,OutMarkedContorlVO.failMarked from OutMarkedContorlVO OutMarkedContorlVO where OutMarkedContorlVO.status in(3,8) ")
                .append("and OutMarkedContorlVO.purchaseProgramme.oid=? ").append(
                        "and OutMarkedContorlVO.version =").append(version)
                .toString();
            // Issue-control rows with status 3 or 8 for this programme and version; only the first
            // row is read. Column 2 is the actual issue time, 3 the return deadline, 4 the return
            // requirement and 6 the fail flag.
            List rs = this.findByHQL(hql, new Object[]
            { purchaseProgramme });
            if (CollectionUtils.isNotEmpty(rs))
            {
                Object[] row = (Object[]) rs.get(0);
                String OutMarkedContorloid = (String) row[0];
                Timestamp realOutMarkedTime = (Timestamp) row[2];
                vo.setRealOutMarkedDate(realOutMarkedTime);
                // Timestamps are shown to the minute, and a missing time becomes an empty string
                // rather than null so that the page always gets a string.
                realOutMarkedDate = realOutMarkedTime == null ? "" : DateUtils
                    .formatMin(new java.util.Date(realOutMarkedTime.getTime()));
                Timestamp sendMarkedTime1 = (Timestamp) row[3];
                vo.setCloseDate(sendMarkedTime1);
                sendMarkedTime = sendMarkedTime1 == null ? "" : DateUtils
                    .formatMin(new java.util.Date(sendMarkedTime1.getTime()));
                sendMarkedFile = (Short) row[4];
                // The failMarked column, not the againOutMarked column, is what sets the record's
                // again-issue flag.
                boolean failMarked = (Boolean) row[6];
                vo.setAgainOutMarked(failMarked);

            }

            String technologyTenderDate = "";//技术标开标日期
            String technologyTenderMan = "";//技术标主持人
            String businessTenderDate = "";//商务标开标日期
            String businessTenderMan = ""; //商务标主持人

            //由实际开标取技术、商务标开标相关信息
            hql = new StringBuilder(
                    "from TenderOpenningVO TenderOpenningVO where TenderOpenningVO.purchaseProgramme.oid=? ")
                .append("and TenderOpenningVO.version=").append(version)
                .toString();

            // Bid-opening record for the same programme and version; only the first row supplies
            // the technical and business opening times and their hosts.
            rs = this.findByHQL(hql, new Object[]
            { purchaseProgramme });
            if (CollectionUtils.isNotEmpty(rs))
            {
                TenderOpenningVO row = (TenderOpenningVO) rs.get(0);
                Timestamp techTime = row.getTechTime();
                technologyTenderDate = techTime == null ? "" : DateUtils
                    .formatMin(new java.util.Date(techTime.getTime()));
                // A missing host staff member is shown as an empty name.
                technologyTenderMan = row.getTechGestor() == null ? ""
                        : row.getTechGestor().getName();

                Timestamp bizTime = row.getBizTime();
                businessTenderDate = bizTime == null ? "" : DateUtils
                    .formatMin(new java.util.Date(bizTime.getTime()));
                businessTenderMan = row.getBizGestor() == null ? ""
                        : row.getBizGestor().getName();
            }

            // These values go to the page as plain strings, while the actual issue time and the
            // deadline are also copied onto the record itself.
            this.addInitData("realOutMarkedDate", realOutMarkedDate);
            this.addInitData("sendMarkedTime", sendMarkedTime);
            this.addInitData("technologyTenderDate", technologyTenderDate);
            this.addInitData("technologyTenderMan", technologyTenderMan);
            this.addInitData("businessTenderDate", businessTenderDate);
            this.addInitData("businessTenderMan", businessTenderMan);
            this.addInitData("sendMarkedFile", sendMarkedFile);
            // The return requirement is also stored on the record, so that it reaches the client
            // alongside the operated object.
            vo.setAddInfo("sendMarkedFile", sendMarkedFile);

            this.enrollOprValueObject(vo);
            this.addInitData("oprValueObject", vo);
            List actionList = new ArrayList();
            StaffVO s = this.getUser() == null ? null : this.getUser()
                .getStaff();
            // Being the duty person of node 5 (entering the tender issue) controls the bid-opening
            // buttons and the edit buttons of both tables below.
            boolean isNodeDutyPerson = PurchaseSettingUtil.getInstance()
                .isNodeDutyPerson(purchaseProgramme, version, s,
                        (short) 5);

            // A non-empty "showInformationPage" parameter puts the page in read-only mode: the
            // flag sent to the page becomes false and every create, modify, remove and opening
            // button is left out.
            String showInformationPageStr = (this.getParameter("showInformationPage") == null) ? ""
                    : this.getParameter("showInformationPage");

            vo.setAddInfo("showInformationPage", showInformationPageStr);

            boolean showInformationPage = true;
            if (StringUtils.isNotEmpty(showInformationPageStr))
            {
                showInformationPage = false;
            }
            this.addInitData("showInformationPage", showInformationPage);

            // The technical and business opening buttons follow the return requirement: 1 (both
            // files) adds both, 2 adds only the technical one and 3 only the business one.
            if (isNodeDutyPerson && "".equals(showInformationPageStr))
            {
                MActivityAction tech = new MActivityAction();
                tech.setPermission(true);
                MAction ma = new MAction();
                ma.setCode("technologyTender");
                ma.setName("技术标开标");
                tech.setMAction(ma);
                MActivityAction biz = new MActivityAction();
                biz.setPermission(true);
                ma = new MAction();
                ma.setCode("businessTender");
                ma.setName("商务标开标");

                biz.setMAction(ma);

                if (sendMarkedFile == 1)
                {
                    actionList.add(tech);
                    actionList.add(biz);
                }
                else if (sendMarkedFile == 2)
                {
                    actionList.add(tech);
                }
                else if (sendMarkedFile == 3)
                {
                    actionList.add(biz);
                }

            }

            this.addInitData("actionList", actionList);
            // Programmes that use the portal get no create, modify or remove buttons for provider
            // tenders, because tenders there are not entered by the buyer.
            boolean usePortal = mvo.isUsePortal();
            //是否技术开标
            boolean technologyTender = PurchaseSettingUtil.getInstance()
                .istechnologyTender(purchaseProgramme, version);
            //是否商务开标
            boolean businessTender = PurchaseSettingUtil.getInstance()
                .isbusinessTender(purchaseProgramme, version);

            // 供应商投标信息色块
            getBfpActivityContext().put("providerTenderList",
                    getProviderTenderList(purchaseProgramme, version));
            getBfpActivityContext().put("providerTenderTitle",
                    getProviderTenderTitle());
            List ProviderTenderList = new ArrayList();

            MAction ma = null;

            if ("".equals(showInformationPageStr))
            {
                // The edit buttons for provider tenders need the node duty person, no portal, and
                // neither bid opening done yet; once either opening happens the tender rows are
                // frozen.
                boolean isAction = true;

                //非采购员
                if (!isNodeDutyPerson || usePortal || technologyTender
                        || businessTender)
                {
                    isAction = false;
                }

                if (isAction)
                {
                    // "Create" is only offered while node 3 of this programme version has no duty
                    // person.
                    if (PurchaseSettingUtil.getInstance()
                        .getNodeDutyPerson(purchaseProgramme, version, (short) 3) == null)
                    {
                        MActivityAction create = new MActivityAction();
                        create.setPermission(true);
                        ma = new MAction();
                        ma.setCode("providerTender_create");
                        ma.setName("新建");
                        create.setMAction(ma);
                        ProviderTenderList.add(create);
                    }
                    MActivityAction modify = new MActivityAction();
                    modify.setPermission(true);
                    ma = new MAction();
                    ma.setCode("providerTender_modify");
                    ma.setName("修改");
                    modify.setMAction(ma);
                    ProviderTenderList.add(modify);

                    MActivityAction remove = new MActivityAction();
                    remove.setPermission(true);
                    ma = new MAction();
                    ma.setCode("providerTender_remove");
                    ma.setName("删除");
                    remove.setMAction(ma);
                    ProviderTenderList.add(remove);

                }

            }
            // "View" is added in every mode, so the provider tender table always has at least one
            // action.
            MActivityAction view = new MActivityAction();
            view.setPermission(true);
            ma = new MAction();
            ma.setCode("providerTender_view");
            ma.setName("查看");
            view.setMAction(ma);
            ProviderTenderList.add(view);

            this.addInitData("providerTenderList", ProviderTenderList);

            //回标截止时间调整前后页面权限
            getBfpActivityContext().put("tenderChangeTimeList",
                    getTenderChangeTimeList(purchaseProgramme, version));
            getBfpActivityContext().put("tenderChangeTimeTitle",
                    getTenderChangeTimeTitle());

            List TenderChangeTimeList = new ArrayList();

            // Deadline-change records can still be edited while no opening has happened, and here
            // the portal flag does not matter.
            if ("".equals(showInformationPageStr))
            {
                boolean isAction = true;

                //非采购员
                if (!isNodeDutyPerson || technologyTender || businessTender)
                {
                    isAction = false;
                }

                if (isAction)
                {
                    MActivityAction create = new MActivityAction();
                    create.setPermission(true);
                    ma = new MAction();
                    ma.setCode("tenderChangeTime_create");
                    ma.setName("新建");
                    create.setMAction(ma);
                    TenderChangeTimeList.add(create);

                    MActivityAction modify = new MActivityAction();
                    modify.setPermission(true);
                    ma = new MAction();
                    ma.setCode("tenderChangeTime_modify");
                    ma.setName("修改");
                    modify.setMAction(ma);
                    TenderChangeTimeList.add(modify);

                    MActivityAction remove = new MActivityAction();
                    remove.setPermission(true);
                    ma = new MAction();
                    ma.setCode("tenderChangeTime_remove");
                    ma.setName("删除");
                    remove.setMAction(ma);
                    TenderChangeTimeList.add(remove);

                }

            }
            // "View" and "cancel" (作废) are added regardless of role or read-only mode.
            view = new MActivityAction();
            view.setPermission(true);
            ma = new MAction();
            ma.setCode("tenderChangeTime_view");
            ma.setName("查看");
            view.setMAction(ma);
            TenderChangeTimeList.add(view);

            view = new MActivityAction();
            view.setPermission(true);
            ma = new MAction();
            ma.setCode("tenderChangeTime_cancel");
            ma.setName("作废");
            view.setMAction(ma);
            TenderChangeTimeList.add(view);

            this.addInitData("tenderChangeTimeList", TenderChangeTimeList);

        }

    }

    /**
     * Checks, before a bid opening, that the programme, its tenders and its deadline-change
     * records allow it. It throws BfpException with the reason when a check fails; otherwise it
     * puts "true" or a confirmation question into the "returnValue" init data.
     */
    public void checkActivityCreate() throws BfpException
    {
        // Marks the request as a UI event before any exception can be thrown.
        setUiEvent(true);
        String ppOid = this.getParameter("purchaseProgrammeOid");
        SendMarkedVO vo = (SendMarkedVO) this.getValueObject();
        if (StringUtils.isEmpty(ppOid))
        {
            throw new BfpException("采购方案不能为空!");
        }
        PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) this
            .findByPrimaryKey("PurchaseProgrammeVO", ppOid);

        // The control service decides from the programme and the step code "SendMarkedStick"
        // whether the issue step is still missing; a true answer blocks the opening.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(PurchaseProgramme,
                PurchaseProgrammeVO.class));
        paramList.add(new ServiceParam("SendMarkedStick", String.class));
        boolean falg = (Boolean) InvokeCtrlService("verifyPurchaseProcess",
                paramList);
        if (falg)
        {
            throw new BfpException("发标没有录入,请核实!");
        }
        //版本号
        int version = vo == null ? 1 : vo.getVersion();
        // Without a current record the check falls back to version 1. The tender list can also be
        // null when the user has no right to see it, and it is then treated as empty.
        List list = getProviderTenderList(ppOid, version);
        int issendMarkedFile1 = 0;
        int issendMarkedFile2 = 0;
        short sendMarkedFile = -1;//回标要求 
        //未上传标书文件
        if (CollectionUtils.isEmpty(list))
        {
            throw new BfpException("没有投标信息，无法开标!");
        }

        String outhql = new StringBuilder(
                "select oid,sendMarkedFile from OutMarkedContorlVO where status=3 and ")
            .append("purchaseProgramme.oid=? ").append(
                    "and version=").append(version).append(" order by version desc ")
            .toString();
        List outrs = this.findByHQL(outhql, new Object[]
        { ppOid });

        // The return requirement comes from the status-3 issue-control row of this version;
        // without one it stays -1 and no file requirement is enforced.
        if (CollectionUtils.isNotEmpty(outrs))
        {
            Object[] row = (Object[]) outrs.get(0);
            sendMarkedFile = (Short) row[1];

        }

        // Only tenders with status 3 count as valid. For example, three tenders where two have
        // status 3 and only one of those has a technical file give validSum 2, issendMarkedFile1 1
        // and issendMarkedFile2 from the business files of the same two.
        int validSum = 0;
        Iterator it = list.iterator();
        while (it.hasNext())
        {
            ProviderTenderVO ProviderTender = (ProviderTenderVO) it.next();
            if (ProviderTender.getStatus() == 3)
            {
                validSum++;

                if (StringUtils.isNotEmpty(ProviderTender.getTechnologyTender()))
                {

                    issendMarkedFile1++;
                }

                if (StringUtils.isNotEmpty(ProviderTender.getBusinessTender()))
                {

                    issendMarkedFile2++;
                }
            }

        }

        if (validSum == 0)
        {
            throw new BfpException("没有有效的投标信息，无法开标!");
        }

        // The "type" parameter names which opening is being confirmed; any other value skips the
        // file checks and goes straight to the deadline and change-record checks.
        String type = this.getParameter("type");

        //点击开标确认调用
        if (StringUtils.isNotEmpty(type) && type.equals("technologyTender"))
        {
            // The same opening cannot be run twice for one version.
            if (PurchaseSettingUtil.getInstance()
                .istechnologyTender(ppOid, version))
            {
                throw new BfpException("已技术开标，不允许该操作!");
            }
            // Requirement 1 needs at least one technical and at least one business file among the
            // valid tenders, and requirement 2 needs at least one technical file; requirement 3 is
            // not checked for a technical opening.
            if (sendMarkedFile == 1)
            {
                if (issendMarkedFile1 == 0 || issendMarkedFile2 == 0)
                {
                    throw new BfpException(
                            "回标文件要求全部上传时，没有上传技术标或商务标文件，无法开标!");
                }
            }
            else if (sendMarkedFile == 2)
            {
                if (issendMarkedFile1 == 0)
                {
                    throw new BfpException("回标文件要求上传技术标文件时，没有上传技术标文件，无法开标!");
                }

            }
        }
        else if (StringUtils.isNotEmpty(type) && type.equals("businessTender"))
        {

            if (PurchaseSettingUtil.getInstance()
                .isbusinessTender(ppOid, version))
            {
                throw new BfpException("已商务开标，不允许该操作!");
            }

            // Business opening mirrors the technical case: requirement 1 needs both kinds of file
            // and requirement 3 at least one business file.
            if (sendMarkedFile == 1)
            {
                if (issendMarkedFile1 == 0 || issendMarkedFile2 == 0)
                {
                    throw new BfpException(
                            "回标文件要求全部上传时，没有上传技术标或商务标文件，无法开标!");
                }
            }
            else if (sendMarkedFile == 3)
            {
                if (issendMarkedFile2 == 0)
                {
                    throw new BfpException("回标文件要求上传商务标文件时，没有上传商务标文件，无法开标!");
                }

            }

        }

        String ret = "";

        Calendar c = Calendar.getInstance();
        Timestamp closedateTime = vo.getCloseDate();

        // Opening before the return deadline is not refused; the caller gets a question to confirm
        // instead of "true".
        if (closedateTime != null && closedateTime.getTime() > c.getTimeInMillis())
        {
            ret = "尚未到达回标截至时间，是否确认开标!";
        }
        // 流标判断
        PurchaseSettingUtil.getInstance().checkFailMarked(vo);
        //回标时间调整记录
        list = getTenderChangeTimeList(ppOid, version);
        // Any deadline-change record with status 2 stops the opening, even when a confirmation
        // message is already prepared.
        if (CollectionUtils.isNotEmpty(list))
        {
            falg = false;
            it = list.iterator();
            while (it.hasNext())
            {
                TenderChangeTimeVO TenderChangeTime = (TenderChangeTimeVO) it
                    .next();
                if (TenderChangeTime.getStatus() == 2)
                {
                    falg = true;
                    break;
                }
            }
            if (falg)
            {
                throw new BfpException("存在尚未生效的回标时间调整记录，不允许该操作!");
            }
        }
        // An empty message means every check passed, and "true" is returned.
        if (StringUtils.isEmpty(ret))
        {
            ret = "true";
        }
        this.addInitData("returnValue", ret);

    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException
    {
        // A new-record request reuses the issue record of the programme's last version when there
        // is one, and otherwise creates one; a missing oid parameter or an unknown programme
        // raises an exception instead of returning null.
        String purchaseProgramme = this.getParameter("purchaseProgrammeOid");
        SendMarkedVO vo = null;
        if (!StringUtils.isEmpty(purchaseProgramme))
        {
            vo = getSendMarkedVO(purchaseProgramme, true);
            if (vo == null)
            {
                throw new BfpException("采购方案不存在！");
            }
            else
            {
                return vo;
            }
        }
        else
        {
            throw new BfpException("未指定采购方案！");
        }
    }

    // 发标管理数据
    private SendMarkedVO getSendMarkedVO(String purchaseProgramme,
            boolean create) throws BfpException
    {
        // Looks up the issue record of the programme's latest version, and optionally builds a new
        // one when none exists. Returns null for an empty oid, or when creation is requested and
        // the programme cannot be found.
        if (StringUtils.isEmpty(purchaseProgramme))
        {
            return null;
        }
        // The lookup always uses the last version, whatever version the caller will display.
        int lastVersion = PurchaseSettingUtil.getInstance()
            .getLastVersion(purchaseProgramme);
        String hql = new StringBuilder(
                "from SendMarkedVO where status in(1,2,3) and purchaseProgramme.oid=? and version=")
            .append(lastVersion).toString();
        // The query goes through the paged control service with arguments 0 and 1, and only the
        // first row of the result is used.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql, String.class));
        paramList.add(new ServiceParam(new Object[]
        { purchaseProgramme }, Object[].class));
        paramList.add(new ServiceParam(Integer.valueOf(0), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(1),
                int.class));
        List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
        SendMarkedVO vo = (rs != null && rs.size() > 0) ? (SendMarkedVO) rs
                .get(0) : null;

        PurchaseProgrammeVO mvo = null;

        // Without create, a missing record is returned as null, which showInformationPage then
        // dereferences.
        if (vo == null && create)
        {
            mvo = (PurchaseProgrammeVO) findByPrimaryKey(
                    "PurchaseProgrammeVO", purchaseProgramme);
            if (mvo == null)
            {
                return null;
            }
            // The programme's company is set before the base creation call is made.
            setCompany(mvo.getCompany());
            vo = (SendMarkedVO) super.createNewValueObject();

            vo.setPurchaseProgramme(mvo);

            vo.setProject(mvo.getProject());
            // The current user's staff record becomes the handler, and the voucher date is today's
            // date.
            vo.setGestor(getUser().getStaff());
            java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
            vo.setVoucherDate(d);
        }
        else if (vo != null)
        {
            // A found record is reset to operation status 0 before it is returned.
            vo.setOprStatus((short) 0);
        }
        return vo;

    }

    // 供应商投标信息色块
    public List getProviderTenderTitle()
    {
        // Column titles for the provider tender block; the names match the addInfo keys that
        // getProviderTenderList fills.
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        // "outimp", "providerDirectoryoid" and "tenderIPColor" have no display label and width 0,
        // so the rows carry these values without taking display space.
        tt = new TableTitle();
        tt.setName("addInfo.outimp");
        tt.setWidth(0);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.statusName");
        tt.setDisplay("状态");
        tt.setWidth(45);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("providerDirectory");
        tt.setDisplay("供应商");
        tt.setWidth(230);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.providerDirectoryoid");
        tt.setWidth(0);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.tenderStateName");
        tt.setDisplay("投标状态");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("backTime");
        tt.setDisplay("回标时间");
        tt.setWidth(140);
        // Return times are formatted to the minute, the same precision as the dates in
        // showInformationPage.
        tt.setFormat("yyyy-MM-dd HH:mm");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.tenderIP");
        tt.setDisplay("回标IP");
        tt.setWidth(130);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.tenderIPColor");
        tt.setWidth(0);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.amount");
        tt.setDisplay("含税总价(元)");
        tt.setWidth(130);
        tt.setAlign("right");
        titleList.add(tt);

        // The two bid-file columns and the deposit-voucher column read the "md5:fileName" lists
        // built in getProviderTenderList.
        tt = new TableTitle();
        tt.setName("addInfo.technologyTender");
        tt.setDisplay("技术标文件");
        tt.setWidth(280);
        tt.setDataType((short) 8);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("addInfo.businessTender");
        tt.setDisplay("商务标文件");
        tt.setWidth(280);
        tt.setDataType((short) 8);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("earnestMoney");
        tt.setDisplay("保证金凭证");
        tt.setWidth(200);
        tt.setDataType((short) 8);
        titleList.add(tt);
        return titleList;

    }

    // 供应商投标信息色块
    public List getProviderTenderList(String purchaseProgramme, int version)
            throws BfpException
    {
        // Returns the programme version's provider tenders decorated for display, or null when the
        // user holds none of the allowed roles. The same list feeds the page block and the checks
        // in checkActivityCreate.
        StaffVO s = this.getUser() == null ? null : this.getUser().getStaff();

        PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();

        PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) this.findByPrimaryKey(
                "PurchaseProgrammeVO", purchaseProgramme);

        // Role flags: general purchase permission, node-5 duty person, whether each opening has
        // happened, membership of the technical (1) and business (2) opening groups, and leader
        // (0).
        boolean isPerm = helper.isPurchasePerm(mvo);

        boolean isNodeDutyPerson = helper.isNodeDutyPerson(purchaseProgramme,
                version, s, (short) 5);//是否录入发标
        boolean istechnologyTender = helper.istechnologyTender(
                purchaseProgramme, version);//是否技术开标
        boolean istPurchaseProgrammeStaff = helper.isPurchaseProgrammeStaff(
                purchaseProgramme, version, s,
                1);//是否技术开标组成员
        boolean isbusinessTender = helper.isbusinessTender(purchaseProgramme,
                version);//是否商务开标
        boolean isbPurchaseProgrammeStaff = helper.isPurchaseProgrammeStaff(
                purchaseProgramme, version, s,
                2);//是否商务开标组成员
        boolean isbLeader = helper.isPurchaseProgrammeStaff(purchaseProgramme,
                version, s, 0);//是否领导

        // After an opening, a member of that opening's group may see the tenders; a leader may see
        // them after either opening.
        boolean istb = false;

        if (istechnologyTender && istPurchaseProgrammeStaff)
        {
            istb = true;
        }
        else if (isbusinessTender && isbPurchaseProgrammeStaff)
        {
            istb = true;
        }
        else if (isbusinessTender || istechnologyTender)
        {

            if (isbLeader)
            {
                istb = true;
            }

        }

        // Callers must accept a null result when the user is not the duty person, has no
        // opening-stage access and lacks general purchase permission.
        if (!isNodeDutyPerson && !istb && !isPerm)
        {
            return null;
        }

        // The parameter list for the control service is started here and gets its third argument
        // only after the local query.
        List<ServiceParam> paramList = new ParamList();
        paramList.add(new ServiceParam(purchaseProgramme, String.class));
        paramList.add(new ServiceParam(Integer.valueOf(version), int.class));

        // Locally stored tenders with status 3 for this programme and version.
        List list = findByHQL(
                "from ProviderTenderVO where status=3 and purchaseProgramme.oid=? and version=?",
                new Object[]
                { purchaseProgramme, version });

        // The extra true argument is passed to "findAllProviderTenders", whose results are merged
        // into the local list below.
        paramList.add(new ServiceParam(Boolean.valueOf(true), boolean.class));
        List rs = (List) InvokeCtrlService("findAllProviderTenders", paramList);

        if (CollectionUtils.isNotEmpty(rs))
        {
            if (CollectionUtils.isNotEmpty(list))
            {

                // Directory oids of the local tenders are collected so that service results for
                // suppliers already present are skipped.
                Map map = new HashMap();
                Iterator it = list.iterator();
                while (it.hasNext())
                {
                    ProviderTenderVO ProviderTender = (ProviderTenderVO) it
                        .next();
                    // Every local row starts with "outimp" false, even a row that is skipped for
                    // its operation status.
                    ProviderTender.setAddInfo("outimp", false);
                    // Rows with operation status 3 do not contribute their supplier, so a service
                    // result for that supplier is still added.
                    if (ProviderTender.getOprStatus() == 3)
                    {
                        continue;
                    }

                    if (ProviderTender != null
                            && ProviderTender.getProviderDirectory() != null
                            && StringUtils.isNotEmpty(ProviderTender
                                .getProviderDirectory().getOid()))
                    {

                        map
                            .put(ProviderTender.getProviderDirectory()
                                .getOid(), ProviderTender.getProviderDirectory());

                    }

                }

                it = rs.iterator();
                while (it.hasNext())
                {
                    ProviderTenderVO ProviderTender = (ProviderTenderVO) it
                        .next();
                    if (ProviderTender != null
                            && ProviderTender.getProviderDirectory() != null)
                    {

                        // Service results for suppliers without a local tender are appended and
                        // marked "outimp" true. For example, local suppliers A and B plus service
                        // suppliers B and C give the rows A, B and C, with only C marked.
                        if (map.get(ProviderTender.getProviderDirectory()
                            .getOid()) == null)
                        {
                            ProviderTender.setAddInfo("outimp", true);
                            list.add(ProviderTender);
                        }

                    }

                }

            }
            else
            {
                // With no local rows, the service result is used as is, without the "outimp" mark.
                list = rs;
            }
        }

        if (CollectionUtils.isNotEmpty(list))
        {

            // The programme's purchase-charge person gets the same unmasking rights as the other
            // roles; a missing user or a missing charge person leaves this false.
            boolean isPurchaseChargeMan = false;

            StaffVO p = mvo.getPurchaseChargeMan();

            if (!(s == null || p == null))
            {
                if (p.getOid().equals(s.getOid()))
                {
                    isPurchaseChargeMan = true;
                }

            }

            // m holds every return IP already seen, and colorm holds each IP seen at least twice.
            Map<String, String> colorm = new HashMap<String, String>();
            Map m = new HashMap();
            Iterator it = list.iterator();

            while (it.hasNext())
            {
                ProviderTenderVO ProviderTender = (ProviderTenderVO) it.next();
                if (ProviderTender == null)
                {
                    continue;
                }
                String statusName = StatusCon.getName(ProviderTender
                    .getStatus());
                ProviderTender.setAddInfo("statusName", statusName);
                String tenderStateName = TenderStateCon.getName(ProviderTender
                    .getTenderState());
                ProviderTender.setAddInfo("tenderStateName", tenderStateName);

                if (StringUtils.isNotEmpty(ProviderTender.getTenderIP()))
                {
                    ProviderTender.setAddInfo("tenderIP", ProviderTender
                        .getTenderIP());

                    // The first row with a given IP is not flagged here, only the later ones; the
                    // second loop flags the first row once colorm knows the IP is shared.
                    if (m.get(ProviderTender.getTenderIP()) == null)
                    {
                        m.put(ProviderTender.getTenderIP(), ProviderTender
                            .getTenderIP());

                    }
                    else
                    {
                        ProviderTender.setAddInfo("tenderIPColor", "ff8080");
                        colorm.put(ProviderTender.getTenderIP(), ProviderTender
                            .getTenderIP());
                    }

                }
                // Rows without a supplier get an empty directory oid rather than null.
                String providerDirectoryoid = ProviderTender
                    .getProviderDirectory() == null ? ""
                        : ProviderTender.getProviderDirectory().getOid();

                ProviderTender.setAddInfo("providerDirectoryoid",
                        providerDirectoryoid);

                // 获取附件ID
                String attsql = new StringBuilder(
                        "select att.foid oid,att.FVOUCHEROID VOUCHEROID from TATTACHMENT att where att.FVOUCHEROID ='")
                    .append(ProviderTender.getOid()).append("' ").toString();
                // Attachments are found by the tender oid as voucher oid with a plain SQL query,
                // and each one is then loaded as an AttachmentVO by its oid.
                List attlist = findBySQLMap(attsql);
                if (CollectionUtils.isNotEmpty(attlist))
                {
                    String technologyTender = "";//技术标
                    String businessTender = "";//商务标
                    String earnestMoney = "";//保证金
                    Iterator attit = attlist.iterator();
                    while (attit.hasNext())
                    {
                        Map map = (Map) attit.next();
                        if (map == null || map.get("oid") == null)
                        {
                            continue;
                        }
                        String oid = (String) map.get("oid");
                        String hql = new StringBuilder(
                                "from AttachmentVO AttachmentVO where AttachmentVO.oid ='")
                            .append(oid).append("' ").toString();
                        List atts = this.findByHQL(hql);

                        AttachmentVO attachment = (AttachmentVO) atts.get(0);
                        String fullName = attachment.getFileName();
                        String documentType = attachment.getDocumentType();
                        String md5 = attachment.getMd5();
                        // An attachment is classified by its remark text or, for technical and
                        // business bid files, by document type "1" or "2"; the technical test is
                        // tried first. The document type is set on the loaded attachment to match.
                        if ("技术标投标文件".equals(attachment.getRemark())
                                || (StringUtils.isNotEmpty(documentType) && documentType
                                    .equals("1")))
                        {
                            technologyTender += md5 + ":" + fullName + "|";
                            attachment.setDocumentType("1");

                        }
                        else if ("商务标投标文件".equals(attachment.getRemark())
                                || (StringUtils.isNotEmpty(documentType) && documentType
                                    .equals("2")))
                        {
                            businessTender += md5 + ":" + fullName + "|";
                            attachment.setDocumentType("2");
                        }
                        else if ("投标保证金凭证".equals(attachment.getRemark()))
                        {

                            // Deposit vouchers are recognised only by the remark "投标保证金凭证" (bid
                            // deposit voucher), not by document type.
                            earnestMoney += md5 + ":" + fullName + "|";
                            attachment.setDocumentType("3");

                        }

                    }

                    // Entries are appended as "md5:fileName|", so the trailing "|" is cut. For
                    // example, two technical files give "m1:a.pdf|m2:b.pdf".
                    if (StringUtils.isNotEmpty(technologyTender))
                    {
                        technologyTender = technologyTender.substring(0,
                                technologyTender.length() - 1);
                    }
                    if (StringUtils.isNotEmpty(businessTender))
                    {
                        businessTender = businessTender.substring(0,
                                businessTender.length() - 1);
                    }
                    if (StringUtils.isNotEmpty(earnestMoney))
                    {
                        earnestMoney = earnestMoney.substring(0,
                                earnestMoney.length() - 1);
                    }

                    // The built strings replace the tender's own file fields, and they are set to
                    // empty strings when no attachment matched; tenders without any attachment
                    // rows keep their existing values.
                    ProviderTender.setTechnologyTender(technologyTender);
                    ProviderTender.setBusinessTender(businessTender);
                    ProviderTender.setEarnestMoney(earnestMoney);
                }

                // A technical file list stays masked as "******" until the technical opening has
                // happened and the user is the duty person, a technical group member, a leader,
                // the charge person or has purchase permission. A tender without a technical file
                // gets an empty value.
                boolean flag = true;

                String technologyTender = "";

                if (StringUtils.isNotEmpty(ProviderTender.getTechnologyTender()))
                {
                    if (!istechnologyTender)
                    {
                        flag = true;
                    }
                    else
                    {
                        if (istechnologyTender
                                && (isNodeDutyPerson || istPurchaseProgrammeStaff
                                        || isbLeader || isPurchaseChargeMan || isPerm))
                        {
                            flag = false;
                        }
                    }
                    if (flag)
                    {
                        technologyTender = "******";
                    }
                    else
                    {
                        technologyTender = ProviderTender.getTechnologyTender();
                    }

                }

                ProviderTender.setAddInfo("technologyTender", technologyTender);

                String amount = "";
                String businessTender = "";

                // The business file rule has the same shape, with business group membership in
                // place of technical.
                flag = true;
                if (StringUtils.isNotEmpty(ProviderTender.getBusinessTender()))
                {
                    if (!isbusinessTender)
                    {
                        flag = true;
                    }
                    else
                    {

                        if (isbusinessTender
                                && (isNodeDutyPerson || isbPurchaseProgrammeStaff
                                        || isbLeader || isPurchaseChargeMan || isPerm))
                        {
                            flag = false;
                        }
                    }
                    if (flag)
                    {
                        businessTender = "******";
                    }
                    else
                    {
                        businessTender = ProviderTender.getBusinessTender();
                    }
                }

                ProviderTender.setAddInfo("businessTender", businessTender);
                // The amount reuses the business flag, and that flag was reset to true before the
                // business check. A tender without a business file therefore always shows a masked
                // amount; otherwise the amount is formatted only once the business file would be
                // shown.
                if (flag)
                {
                    amount = "******";
                }
                else
                {
                    amount = NumberUtils.formatSymbols(ProviderTender
                        .getAmount());
                }
                ProviderTender.setAddInfo("amount", amount);

            }

            // Second pass: every row whose IP is in colorm is flagged, including the first row
            // with that IP that the first pass left unflagged.
            it = list.iterator();
            while (it.hasNext())
            {
                ProviderTenderVO ProviderTender = (ProviderTenderVO) it.next();
                if (ProviderTender == null)
                {
                    continue;
                }
                if (!(!StringUtils.isNotEmpty(ProviderTender.getTenderIP())
                        || colorm.get(ProviderTender.getTenderIP()) == null || !colorm
                    .get(ProviderTender.getTenderIP()).equals(
                            ProviderTender.getTenderIP())))
                {
                    ProviderTender.setAddInfo("tenderIPColor", "ff8080");
                }

            }

        }
        // Rows are ordered by supplier code before they are returned.
        CollectionUtils.sort(list, "providerDirectory.code");

        return list;

    }

    // 投标截止时间调整记录标头 TenderChangeTime
    public List getTenderChangeTimeTitle()
    {
        // Column titles for the deadline-change block; "statusName" is filled by
        // getTenderChangeTimeList.
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("addInfo.statusName");
        tt.setDisplay("状态");
        tt.setWidth(45);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("oldtenderEndTime");
        tt.setDisplay("原回标截至时间");
        tt.setWidth(130);
        tt.setFormat("yyyy-MM-dd HH:mm");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("tenderEndTime");
        tt.setDisplay("回标截至时间");
        tt.setWidth(130);
        tt.setFormat("yyyy-MM-dd HH:mm");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("gestor");
        tt.setDisplay("经办人");
        tt.setWidth(90);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("voucherDate");
        tt.setDisplay("经办日期");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("调整原因");
        tt.setWidth(1000);
        titleList.add(tt);

        return titleList;
    }

    /**
     * Fetches the deadline-change records of the programme version through the control service and
     * adds a readable status name to each non-null row. An empty or null result is passed back
     * unchanged.
     */
    public List getTenderChangeTimeList(String purchaseProgramme, int version)
            throws BfpException
    {
        List<ServiceParam> paramList = new ParamList();
        new ServiceParam();
        paramList.add(new ServiceParam(purchaseProgramme, String.class));
        paramList.add(new ServiceParam(Integer.valueOf(version), int.class));
        List list = (List) InvokeCtrlService("findAllTenderChangeTimes",
                paramList);
        if (CollectionUtils.isNotEmpty(list))
        {
            Iterator it = list.iterator();
            while (it.hasNext())
            {
                TenderChangeTimeVO line = (TenderChangeTimeVO) it.next();
                if (line != null)
                {
                    String statusName = StatusCon.getName(line.getStatus());
                    line.setAddInfo("statusName", statusName);
                }
            }
            return list;
        }
        return list;
    }

	/**
	 * Adds one "outMarkedProvider" detail line to the record for each supplier that the control
	 * service "findSupplierByTender" returns for the programme and the "InMarkedListVO" source.
	 * Nothing happens without a programme or without suppliers.
	 */
	private void initOutMarkedProvider(SendMarkedVO vo) throws BfpException {
		PurchaseProgrammeVO mvo = vo.getPurchaseProgramme();
		if (mvo == null) {
			return;
		}
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(mvo.getOid(), String.class));
		splist.add(new ServiceParam("InMarkedListVO", String.class));
		List<ProviderDirectoryVO> list = (List<ProviderDirectoryVO>) this
				.InvokeCtrlService("findSupplierByTender", splist);
		if (list == null || list.size() <= 0)
			return;
		// Each line is created from the detail class metadata so that it gets the detail defaults,
		// and it is then linked to the record as parent.
		MClass mc = this.getDetailMClass("outMarkedProvider");
		for (ProviderDirectoryVO pdvo : list) {
			OutMarkedProviderVO imlvo = (OutMarkedProviderVO) this
					.createNewDetailValueObject(mc);
			imlvo.setParent(vo);
			imlvo.setOutMarkedProvider(pdvo);
			// The source oid and source class code come from the supplier's addInfo, which keeps a
			// link from each line to the record it was drawn from.
			imlvo.setSrcOid((String) pdvo.getAddInfo("srcOid"));
			imlvo.setSrcMClassCode((String) pdvo.getAddInfo("srcMClassCode"));
			vo.addLine("outMarkedProvider", imlvo);
		}
	}

    //是否可以增加供应商
    public boolean isSendMarkedCanAddSupplier() throws BfpException
    {
        // The company's purchase setting decides whether suppliers may be added during issue; a
        // company without a setting allows it.
        IBfpValueObject vo = this.getValueObject();
        PurchaseSettingVO setting = PurchaseSettingUtil.getInstance()
            .getPurchaseSetting(vo.getCompany(), null);
        if (setting == null)
        {
            return true;
        }
        else
        {
            return setting.isSendMarkedCanAddSupplier();
        }
    }
    
	/**
	 * Only the "outMarkedProvider" grid is reordered, and only when the base result has rows;
	 * every other grid is returned as the base built it.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity) throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		if (data != null && data.get("rows") != null && "outMarkedProvider".equals(property)) {
			List rows = (List)data.get("rows");
			Collections.sort(rows,new Comparator(){
				@Override
				public int compare(Object o1, Object o2) {
					Map row1 = (Map)o1;
					Map row2 = (Map)o2;
					// The sort key is the marked flag ("1" for "true", "2" otherwise), then the
					// technical opening date, then the padded supplier. Marked rows come first,
					// and a missing date is replaced by "9999-01-01" so that undated rows sort
					// last within their group.
					String a1 = "true".equals(row1.get("ifMarked")) ? "1" : "2";
					String a2 = "true".equals(row2.get("ifMarked")) ? "1" : "2";
					String d1 = (row1.get("technologyTenderDate") == null) ? "9999-01-01" : (String)row1.get("technologyTenderDate");
					String d2 = (row2.get("technologyTenderDate") == null) ? "9999-01-01" : (String)row2.get("technologyTenderDate");
					String p1 = (row1.get("outMarkedProvider") == null) ? ",," : (String)row1.get("outMarkedProvider");
					String p2 = (row2.get("outMarkedProvider") == null) ? ",," : (String)row2.get("outMarkedProvider");
					// Supplier text is padded to 60 characters and every space becomes "0", so
					// that keys of different length compare by position. For example, "abc"
					// becomes "abc" followed by 57 zeros.
					p1 = String.format("%-60s", p1).replace(" ", "0");
					p2 = String.format("%-60s", p2).replace(" ", "0");
					// Each side's flag and date are joined with the other side's supplier text.
					// When flags and dates are equal, the result is p2 compared with p1, which
					// orders suppliers in descending order.
					return (a1+d1+p2).compareTo(a2+d2+p1);
				}
			});
		}
		return data;
	}
	
	@Override
    public void remove(IBfpValueObject bfpValueObject) throws BfpException
    {
        // A request that carries any "uiEvent" parameter is treated as a UI event before the base
        // removal runs.
        if (getParameter("uiEvent") != null)
        {
            setUiEvent(true);
        }
        super.remove(bfpValueObject);
    }
	
	/**
	 * 作废记录历史数据标头
	 */
	public List getCancelHistoryTitle(){
		// Column titles for the history of cancelled deadline changes that getCancelHistoryData
		// returns.
		List tts = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short) 11);
		// The status column gets a metadata property carrying the "status" enumeration type; if
		// that type cannot be loaded, the stack trace is printed and the column is added without
		// the property.
		try{
			MEnumerationType mt = this.getMEnumerationTypeByCode("status");
			MProperty mp = new MProperty();
			MDataType md = new MDataType();
			md.setMEnumerationType(mt);
			mp.setMDataType(md);
			mp.setCode("status");
			tt.setMProperty(mp);
		}catch(BfpException e){
			e.printStackTrace();
		}
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("version");
		tt.setDisplay("版本号");
		// The version is shown through an expression, so version 2 is displayed as "V2.0".
		tt.setExpression("'V'+version+'.0'");
		tt.setWidth(60);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("调整原因");
		tt.setWidth(520);
		tts.add(tt);
		return tts;		
	}
	
	/**
	 * 作废记录历史数据
	 */
	public List getCancelHistoryData() throws BfpException {
		// Returns the deadline-change records with status 7 across all versions of the current
		// record's programme, or null when there is no current record.
		SendMarkedVO vo = (SendMarkedVO)this.getValueObject();
		if (vo == null)
			return null;
		String hql = "from TenderChangeTimeVO where status=7 and purchaseProgramme.oid=?";
		return this.findByHQL(hql, new Object[] {vo.getPurchaseProgramme().getOid()});
	}
}
