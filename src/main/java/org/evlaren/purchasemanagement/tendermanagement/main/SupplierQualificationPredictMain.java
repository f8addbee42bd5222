/*
 * Manages a voucher that is tied to a purchase programme and lists tender units, each built from a
 * provider directory entry. New vouchers copy company and project from the programme. The
 * information page loads a voucher by oid, or else the newest voucher of status 1, 2 or 3 for the
 * programme, and trims the action list to what that voucher's state allows. Submitted grid rows
 * are extended with lines built from chosen providers. Further entry points answer an ajax lookup
 * of a line's provider oid, run node checks after activity or status changes, and supply the
 * columns and rows of cancelled vouchers.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.IinkManVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SupplierQualificationPredictVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderUnitListVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class SupplierQualificationPredictMain extends PVoucherWithAttachmentMain implements ISupplierQualificationPredictMain {

    /**
     * The same property name is matched in getJqGridJsonData and parseJqGridDatas, so changing it
     * here means changing it there too.
     */
    public String getEditDetailProperty() {
       return "tenderUnitList";
    }
    @Override
    public String getExecActionResult(MAction action) {
        // Only the showInformationPage action gets its own result name; every other action keeps
        // the parent's mapping.
        if ("showInformationPage".equals(action.getCode())) return "showInformationPage";
        return super.getExecActionResult(action);
    }

    @Override
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
        // The title is added only when an oprValueObject init entry already exists, as
        // showInformationPage adds one.
        if (hasInitData("oprValueObject")) addInitData("title", "入围审批");
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        String ppOid = getParameter("purchaseProgrammeOid");
        // The programme oid is checked before the parent creates the value object, so a missing
        // parameter stops creation before any object is built.
        if (StringUtils.isEmpty(ppOid)) throw new BfpException("采购方案不能为空!");
        SupplierQualificationPredictVO sqpvo = (SupplierQualificationPredictVO) super.createNewValueObject();
        PurchaseProgrammeVO p = (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", ppOid);
        // The controller's company is set from the programme before initialData runs, and the
        // voucher gets the same company below.
        setCompany(p.getCompany());
        initialData();
        sqpvo.setCompany(p.getCompany());
        sqpvo.setProject(p.getProject());
        sqpvo.setPurchaseProgramme(p);
        // The end time is cleared explicitly, so a new voucher always starts without one.
        sqpvo.setPredictEndTime(null);
        sqpvo.setGestor(getUser().getStaff());
        return sqpvo;
    }

    /**
     * Returns the newest voucher of status 1, 2 or 3 for the programme, newest by createTime. If
     * none exists, it returns an unsaved voucher with oprStatus 1 and a programme stub that holds
     * only the oid. A found voucher gets oprStatus 0 and its unread mail.
     */
    private SupplierQualificationPredictVO getSupplierQualificationPredictVO(String purchaseProgramme, boolean create) throws BfpException {
        // An empty programme oid yields null rather than a placeholder.
        if (StringUtils.isEmpty(purchaseProgramme)) return null;
        String hql = "from SupplierQualificationPredictVO where status in(1,2,3) and purchaseProgramme.oid=? order by createTime desc";
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql, String.class));
        paramList.add(new ServiceParam(new Object[] {purchaseProgramme}, Object[].class));
        // The two int parameters, 0 and 1, go to findByHQLPage as its paging arguments, and only
        // the first row of the result is used.
        paramList.add(new ServiceParam(Integer.valueOf(0), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
        List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
        // A null or empty result counts as no existing voucher.
        SupplierQualificationPredictVO vo = (rs != null && rs.size() > 0) ? (SupplierQualificationPredictVO) rs.get(0) : null;
        if (vo == null) {
            vo = new SupplierQualificationPredictVO();
            vo.setOprStatus((short)1);
            PurchaseProgrammeVO pp = new PurchaseProgrammeVO();
            pp.setOid(purchaseProgramme);
            vo.setPurchaseProgramme(pp);
        } else {
            vo.setOprStatus((short)0);
            vo.setCurUnReadMail(getCurrentValueObjectUnBizMail(vo.getOid()));
        }
        return vo;
    }

    /**
     * 显示单据操作页面
     * 获取操作单对象总入口
     */
    public void showInformationPage() throws BfpException {
        String oid = getParameter("oid");
        SupplierQualificationPredictVO vo = null;
        // With an oid, the parent loads the voucher. Without one, the programme oid is required
        // and the voucher is looked up or stubbed.
        if (! StringUtils.isEmpty(oid)) {
            super.showInformation();
            vo = (SupplierQualificationPredictVO) getValueObject();
        } else {
            String purchaseProgramme = getParameter("purchaseProgrammeOid");
            if (StringUtils.isEmpty(purchaseProgramme)) throw new BfpException("未指定招标方案！");
            vo = getSupplierQualificationPredictVO(purchaseProgramme, false);
        }
        addInitData("oprValueObject", vo);
        initInformationUI();
        enrollOprValueObject(vo);
        List actionList = getCurrentMActionList(null, null);
        // A non-empty showInformationPage parameter empties the list, so both filters below leave
        // nothing.
        if (StringUtils.isNotEmpty(getParameter("showInformationPage"))) actionList.clear();
        // With no value object, or one still at oprStatus 1, only create survives. For example,
        // [create, modify, remove] becomes [create].
        if (getValueObject() == null || getValueObject().getOprStatus() == 1) { // 未提交
            java.util.Iterator it = actionList.iterator();
            while(it.hasNext()) {
                MActivityAction ma = (MActivityAction) it.next();
                // Removal goes through the iterator, so the list can change while it is being
                // walked.
                if (! ma.getMAction().getCode().equals("create")) it.remove();
            }
        } else { // 除了修改(modify)、删除(remove)、取消(cancel)操作外,其它操作不显示
            java.util.Iterator it = actionList.iterator();
            while(it.hasNext()) {
                MActivityAction ma = (MActivityAction) it.next();
                // A voucher that already exists keeps only modify, remove and cancel. For example,
                // [create, modify, cancel] becomes [modify, cancel].
                if (ma.getMAction().getCode().equals("modify") || ma.getMAction().getCode().equals("remove") || ma.getMAction().getCode().equals("cancel")) {
                    continue;
                }
                it.remove();
            }
        }
        addInitData("actionList", actionList);
    }

    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
                                           Page page, String property, MActivity mActivity) throws BfpException {
        if ("tenderUnitList".equals(property)) {
            // Tender unit rows are sorted in place by provider code before the grid JSON is built.
            CollectionUtils.sort((List) dataList, "tenderUnit.code");
        }
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }
    /**
     * After the parent parses the submitted rows, each provider oid in the comma-separated
     * providers parameter becomes a new selected line with the provider's class and level.
     */
    protected void parseJqGridDatas(String tblProperty) throws BfpException {
        super.parseJqGridDatas(tblProperty);
        if ("tenderUnitList".equals(tblProperty)) {
            String providers = getParameter("providers");
            // If no providers were chosen, only the parsed rows remain.
            if (StringUtils.isEmpty(providers)) return;
            List<String> oids = CollectionUtils.list(providers.split(","));
            String hql = "from ProviderDirectoryVO where oid in(:alist)";
            PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();            
            // The oid list is bound to the named parameter alist of the in clause.
            List rs = helper.query().findByHQL(hql, new Object[] {new KeyValue("alist", oids)});
            SupplierQualificationPredictVO vo = (SupplierQualificationPredictVO) getValueObject();
            MClass mc = getDetailMClass("tenderUnitList");
            // The null check in the loop condition means a null result adds no lines.
            for (int i = 0; rs != null && i < rs.size(); i++) {
                ProviderDirectoryVO pdvo = (ProviderDirectoryVO) rs.get(i);
                TenderUnitListVO line = (TenderUnitListVO) createNewDetailValueObject(mc);
                line.setSelected(true);
                line.setTenderUnit(pdvo);
                line.setProviderClass(pdvo.getProviderClass());
                line.setSuppliersLevel(pdvo.getSuppliersLevel());
                if (pdvo.getIinkMan() != null) {
                    // The contacts are copied into a new list, so sorting does not reorder the
                    // provider's own collection.
                    List<IinkManVO> lines = new ArrayList(pdvo.getIinkMan());
                    // The sort key ranks contacts with register true (0) before the rest (1), then
                    // by index.
                    CollectionUtils.sort(lines, "(register?0:1) + \"_\" + index");
                    java.util.Iterator it = lines.iterator();
                    while(it.hasNext()) {
                        IinkManVO l = (IinkManVO) it.next();
                        // The first contact with a name or a phone is taken. For example, if the
                        // first registered contact is blank and the second has a name, the second
                        // contact supplies the link man and phone.
                        if (StringUtils.isNotEmpty(l.getName()) || StringUtils.isNotEmpty(l.getTelphone())) {
                            line.setLinkMan(l.getName());
                            line.setPhone(l.getTelphone());
                            break;
                        }
                    }
                }
                vo.addLine("tenderUnitList", line);
            }
        }
    }
    /**
     * Ajax call. It writes the provider oid of the line whose oid equals the rowid parameter, or
     * an empty string when there is no rowid, no matching line or no provider.
     */
    public void getProviderOid() {
        this.setAjaxEvent(true);
        String rowid = getParameter("rowid");
        SupplierQualificationPredictVO vo = (SupplierQualificationPredictVO) getValueObject();
        // compare directly instead of evaluating an expression built from the request parameter
        TenderUnitListVO line = null;
        if (vo.getTenderUnitList() != null && rowid != null) {
            for (Object item : vo.getTenderUnitList()) {
                TenderUnitListVO candidate = (TenderUnitListVO) item;
                if (candidate != null && rowid.equals(candidate.getOid())) {
                    line = candidate;
                    break;
                }
            }
        }
        write((line != null && line.getTenderUnit() != null) ? line.getTenderUnit().getOid() : "");
    }
    public void checkActivityModified() throws BfpException {
        super.checkActivityModified();
        // The node check runs only for the return values CANCALLBACK or RANDOM, and only while the
        // activity is in process.
        String returnValue = (String) findValue("model.returnValue");
        if (("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) 
              && getMActivity().isInProcess()) {
            PurchaseSettingUtil.getInstance().checkNode(getValueObject());
        }
    }
    public void checkStatusModified() throws BfpException {
        super.checkStatusModified();
        String returnValue = (String) findValue("model.returnValue");
        // Unlike checkActivityModified, this check does not depend on the activity being in
        // process.
        if ("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) {
            PurchaseSettingUtil.getInstance().checkNode(getValueObject());
        }
    }
    /**
     * Builds five columns for the cancel history grid: a hidden primary_oid, then status, gestor,
     * voucherDate and remark.
     */
    public List getCancelHistoryTitle() {
        List tts = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setHidden(true);
        tts.add(tt);
        tt = new TableTitle();
        tt.setName("status");
        tt.setDisplay("状态");
        tt.setWidth(60);
        // The status column uses data type 11 together with the status enumeration, given through
        // a bare MProperty.
        tt.setDataType((short) 11);
        try {
            MEnumerationType mt = getMEnumerationTypeByCode("status");
            MProperty mp = new MProperty();
            MDataType md = new MDataType();
            md.setMEnumerationType(mt);
            mp.setMDataType(md);
            mp.setCode("status");
            tt.setMProperty(mp);
        } catch (BfpException e) {
            // If the enumeration lookup fails, the stack trace is printed and the status column is
            // still added, but without an MProperty.
            e.printStackTrace();
        }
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
        tt.setDisplay("备注");
        tt.setWidth(580);
        tts.add(tt);
        return tts;
    }
    /**
     * Lists vouchers of status 7 that share the current voucher's purchase programme, or returns
     * null when there is no current voucher.
     */
    public List getCancelHistoryData() throws BfpException {
        SupplierQualificationPredictVO vo = (SupplierQualificationPredictVO) getValueObject();
        if (vo == null) return null;
        String hql = "from SupplierQualificationPredictVO where status=7 and purchaseProgramme.oid=?";
        return findByHQL(hql, new Object[] {vo.getPurchaseProgramme().getOid()});
    }
}
