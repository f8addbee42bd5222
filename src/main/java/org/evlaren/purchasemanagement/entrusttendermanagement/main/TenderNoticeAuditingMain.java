/*
 * Drives the edit screen of a tender notice auditing voucher, built on the inherited voucher
 * controller. New vouchers get the user's staff as gestor and the current time as voucher date.
 * Picking a purchase plan fetches its tender agent application through the
 * findTenderAgentAppByPlan control service and rebuilds the form. checkIsReferences checks a
 * voucher before it is voided. It throws, with a message from the page appended, unless the
 * voucher has status 3 and its purchase plan has no linked DecideMarkedVO.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderNoticeAuditingVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;

public class TenderNoticeAuditingMain extends PVoucherWithAttachmentMain implements ITenderNoticeAuditingMain{

    public String getDetailProperty() {
        return "tenderNoticeAuditingLine";
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // Only showInformation and changePurchasePlan get their own result names;
        // changePurchasePlan maps to mntInput, matching its initEditUI call.
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }else if ("changePurchasePlan".equals(action.getCode())) {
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
        TenderNoticeAuditingVO vo = (TenderNoticeAuditingVO)super.createNewValueObject();
        vo.setGestor(getUser() == null ?  null : getUser().getStaff());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        return vo;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        String component = getParameter("component");
        if (component.equals("purchasePlan")) {
 			String where_ ="";
             // Because and binds tighter than or, a plan qualifies in either of two ways. The
             // first is status 3, purchaseFormD.type 1 or 2, and executionStatus 1. The second is
             // executionStatus 3 with a tender notice auditing on that plan that has
             // calibrationisi 1 and status 2 or 3.
             where_ = " and PurchasePlanVO.status = 3 and PurchasePlanVO.purchaseFormD.type in (1,2)  and  PurchasePlanVO.executionStatus  = 1  or ( PurchasePlanVO.executionStatus  =  3 and ( PurchasePlanVO.oid in (select TenderNoticeAuditingVO.purchasePlan.oid from TenderNoticeAuditingVO TenderNoticeAuditingVO where  TenderNoticeAuditingVO.calibrationisi =1   and  TenderNoticeAuditingVO.status in (3,2) ) ) ) ";
             getBfpActivityContext().put("promptParamCustomWhere", where_);
        }else {
            super.setQeruySchemeParam();
        }
        // returnValue true is published for every component, before the base call.
        addInitData("returnValue", true);
        super.setQeruySchemeParam();
    }

    /**
     * 选定采购计划后，查出该采购计划对应的招标代理申请并带出
     * @throws BfpException
     *
     */
    public void changePurchasePlan() throws BfpException {
        TenderNoticeAuditingVO vo = (TenderNoticeAuditingVO) getValueObject();

        // Without a purchase plan the previous tenderAgentApp is kept; with one, the service
        // result replaces it, even when null.
        if (vo.getPurchasePlan() != null) {
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(vo , TenderNoticeAuditingVO.class));
            TenderAgentAppVO tenderAgentApp = (TenderAgentAppVO) InvokeCtrlService("findTenderAgentAppByPlan", splist);
            vo.setTenderAgentApp(tenderAgentApp);
        }

        // Registers the updated voucher as the working object and passes it to the page as
        // oprValueObject before the edit UI is rebuilt.
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
    }

    @Override
    public void showInformation() throws BfpException {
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

    //只有有效状态且采购计划未关联定标审批的招标公告审核才能作废，否则弹出提示信息
    public void checkIsReferences() throws BfpException {
        setUiEvent(true);
        String oid = getParameter("oid");
        String message = getParameter("message");  //页面传入的提示信息，附加在异常信息之后
        // Works on the current value object, which is the record about to be voided.
        TenderNoticeAuditingVO vo = (TenderNoticeAuditingVO) this.getCurrentValueObject();

        // Status 3 is the only status allowed; any other status throws before the reference
        // lookup, with the page message appended.
        if(vo.getStatus() != 3){
            throw new BfpException("只能作废有效状态的招标公告审核，"  + message);
        }

        if (vo != null && vo.getPurchasePlan() != null) {		//判断采购申请单信息是否存在

            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(vo.getPurchasePlan(), PurchasePlanVO.class));	 //查询该采购计划关联的定标审批
            // Only the purchase plan is sent, typed as PurchasePlanVO, and the service returns the
            // decide-marked record linked to it.
            DecideMarkedVO DecideMarked = (DecideMarkedVO)InvokeCtrlService("findDecideMarkedByPurchasePlan",splist);

            // A returned record counts as a link only if its oid is non-empty; a null result or a
            // blank oid lets the void go ahead.
            if (DecideMarked != null && !StringUtils.isEmpty(DecideMarked.getOid())) {
                throw new BfpException("该招标公告审核中的采购申请已经关联定标审批，"  + message);
            }
        }

        // Set only when neither check threw, so returnValue true tells the caller both conditions
        // passed.
        this.addInitData("returnValue", true);
    }
}
