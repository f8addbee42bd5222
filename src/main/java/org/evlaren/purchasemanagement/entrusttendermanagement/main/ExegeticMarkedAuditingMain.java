/*
 * Drives the edit screen of a voucher that links a tender notice auditing to a tender agent
 * application, an agent and a blocked bidder list, leaving most actions to the inherited voucher
 * controller. New vouchers start with the current user's staff as gestor and today's date.
 * Choosing a tender notice auditing calls the findTenderInfo control service, copies the agent and
 * agent name from the returned application, and rebuilds the edit form. initData publishes a
 * subtitle and a viewAtt flag that depend on the linked purchase plan's purchase form.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.ExegeticMarkedAuditingVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;

public class ExegeticMarkedAuditingMain extends PVoucherWithAttachmentMain implements IExegeticMarkedAuditingMain{

    /**
     * Names the two detail collections, comma-separated, that the base controller works with for
     * this voucher; getEditDetailProperty returns the same string, so the two must be changed
     * together.
     */
    public String getDetailProperty() {
        return "exegeticMarkedAuditingLine,blockedBidderList";
    }

    public String getEditDetailProperty() {
        return "exegeticMarkedAuditingLine,blockedBidderList";
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // Only showInformation and changeTenderNoticeAuditing get their own result names;
        // changeTenderNoticeAuditing maps to mntInput, matching the initEditUI call it ends with,
        // and every other code goes to the base mapping.
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }else if ("changeTenderNoticeAuditing".equals(action.getCode())) {
            return "mntInput";
        }else {
            return super.getExecActionResult(action);
        }
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO)super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        // Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
        // time of day, so the voucher date holds only the calendar date in the JVM's default time
        // zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        vo.setVoucherDate(java.sql.Date.valueOf(date));
        return vo;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        String component = getParameter("component");
        // Precondition: the request carries a component parameter, since equals is called on it
        // directly.
        if (component.equals("tenderNoticeAuditing")) {
            String where_ ="";
            // Offers only tender notice auditings with status 3 that no voucher of this type with
            // status 2 or 3 already references. This means one tender notice auditing is not
            // picked by two such vouchers.
            where_ = " and TenderNoticeAuditingVO.status = 3  and TenderNoticeAuditingVO.oid not in ( select ex.tenderNoticeAuditing.oid from ExegeticMarkedAuditingVO ex where ex.status in (3,2)) ";
            // The clause begins with and, so it is joined onto the prompt query's own conditions
            // through the promptParamCustomWhere key.
            getBfpActivityContext().put("promptParamCustomWhere", where_);
        }else {
            super.setQeruySchemeParam();
        }
        super.setQeruySchemeParam();
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
    }

    @Override
    public void showInformation() throws BfpException {
        ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) getValueObject();
        super.showInformation();
    }

    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
    }

    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * 选定招标公告审核后，查出对应的招标代理申请，并带出代理机构及代理名称
     * @throws BfpException
     *
     */
    public void changeTenderNoticeAuditing() throws BfpException {
        ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) getValueObject();

        // The whole voucher goes to findTenderInfo, and its result replaces tenderAgentApp even
        // when it is null.
        if (vo.getTenderNoticeAuditing() != null) {
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(vo , ExegeticMarkedAuditingVO.class));
            TenderAgentAppVO tenderAgentApp = (TenderAgentAppVO) InvokeCtrlService("findTenderInfo", splist);
            vo.setTenderAgentApp(tenderAgentApp);
        }

        // With no tender notice auditing chosen, the earlier tenderAgentApp is kept and still
        // feeds agent and pitchProvider; when it is null both fields keep their old values.
        if (vo.getTenderAgentApp() != null) {
            vo.setAgent(vo.getTenderAgentApp().getAgent());
        }

        if (vo.getTenderAgentApp() != null) {
            vo.setPitchProvider(vo.getTenderAgentApp().getAgentName());
        }

        // Registers the updated voucher as the working object and passes it to the page as
        // oprValueObject before the edit UI is rebuilt.
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        this.initEditUI();
    }

    @Override
    public void initData(MAction action) throws BfpException {
        // On create, clears any model.oprValueObject left on the value stack from an earlier
        // record, so the new form starts empty.
        if ("create".equals(action.getCode()) && getValueObject() != null) {
            getOgnlValueStack().setValue("model.oprValueObject", null);
        }
        // The subtitle is built before super.initData runs, and getSubTitleName also sets viewAtt
        // as a side effect.
        addInitData("subTitle", getSubTitleName());
        super.initData(action);
    }

    /**
     * Chooses tab titles from the purchase form of the linked plan. For example, purchaseForm 2
     * gives "投标人列表,附件" with viewAtt false. Form 1, any other value, or a missing voucher, tender
     * notice auditing or plan gives "附件" with viewAtt true.
     */
    public String getSubTitleName() throws BfpException{
        StringBuilder titles = new StringBuilder();
        ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) getValueObject();
        if(vo==null || vo.getTenderNoticeAuditing()==null || vo.getTenderNoticeAuditing().getPurchasePlan()==null){
            addInitData("viewAtt", true);
            titles.append("附件");
        }else if(vo.getTenderNoticeAuditing().getPurchasePlan().getPurchaseForm()==1){
            addInitData("viewAtt", true);
            titles.append("附件");
        }else if(vo.getTenderNoticeAuditing().getPurchasePlan().getPurchaseForm()==2){
            addInitData("viewAtt", false);
            titles.append("投标人列表");
            titles.append(",附件");
        }else {
            addInitData("viewAtt", true);
            titles.append("附件");
        }
        return titles.toString();
    }
}
