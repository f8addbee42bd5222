/*
 * Builds the detail view for a supplier record. After the inherited display logic runs, it checks
 * whether a custom Information JSP exists under a path built from the activity's packages and UI
 * code, and registers the page's init data. It then queries aptitude and performance evaluations,
 * and the distinct contracts those performance records reference, putting each list into a request
 * attribute and adding a tab title when the list is non-empty. The collected titles go into the
 * activity context, where inialMainTagTitle reads them for the "mainTagTitles" property, so
 * showInformation must run before that property is requested.
 */
package org.evlaren.purchasemanagement.statisticsanalysis.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.pck_bd_provider.main.ProviderDirectoryStickMain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.PerformEvaluateVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * <p>Title:供应商台账</p>
 */
public class SupplierLedgerMain extends ProviderDirectoryStickMain implements
        ISupplierLedgerMain {

    /**
     * Set to true only when showInformation finds the overriding Information JSP on disk; nothing
     * in this class sets it back to false.
     */
    private boolean existDetailPage = false;// 子明细视图标志

    /********************************************************************
     * Function Description :构造函数
     *********************************************************************/
    public SupplierLedgerMain() {
        super();
    }

    /**
     * Holds the contracts found for the current supplier's performance records; generateContract
     * clears it and queryContract adds to it, so it keeps state between calls on the same
     * instance.
     */
    List<ContractVO> contractList = new ArrayList();//合同集合
    /**
     * 用于存放PerformEvaluateVO业务对象的LIST,为了循环调用
     */
    List<PerformEvaluateVO> perform = new ArrayList<PerformEvaluateVO>();

    /**
     * Key under which showInformation stores the tab titles in the activity context and
     * inialMainTagTitle reads them back.
     */
    private static final String TAGTITLES = "tagTitles";

    /********************************************************************
     * Function Description :执行某个动作
     *
     * @throws BfpException
     *********************************************************************/
    public void execAction(MAction mAction) throws BfpException {
        super.execAction(mAction);
    }

    /********************************************************************
     * Function Description :显示信息
     *
     * @throws BfpException
     *********************************************************************/
    public void showInformation() throws BfpException {
        super.showInformation();
        // This object is later cast to ProviderDirectoryVO, so this view expects a supplier record
        // here.
        IBfpValueObject value = this.getCurrentValueObject();
        // 显示子明细页面
        StringBuffer buffer = new StringBuffer("jsp/");
        MActivity mActivity = this.getMActivity();
        List list = new ArrayList();
        // The activity and the login number are passed in that order to "getPacageByActivity",
        // which returns the package names used as directory segments.
        ServiceParam param = new ServiceParam();
        param.setParam(mActivity);
        param.setParamType(MActivity.class);
        list.add(param);
        param = new ServiceParam();
        param.setParam((Object) this.getLoginNo());
        param.setParamType(String.class);
        list.add(param);
        List packageList = (List) this.getServiceInvoker()
                .servcieInvoker(null, "getPacageByActivity", list);
        // Each package name is lower-cased and appended as a directory, so packages [A, B] with UI
        // code X give "jsp/a/b/XInformation.jsp"; a null result leaves only "jsp/" plus the file
        // name.
        for (int i = 0; packageList != null && i < packageList.size(); i++) {
            buffer.append((packageList.get(i).toString()).toLowerCase()).append(
                    "/");
        }
        buffer.append(mActivity.getMUIMain().getCode()).append(
                "Information.jsp");
        // The relative path is resolved against the web application's real root, so the existence
        // check looks at the deployed JSP files.
        String realPath = ServletActionContext.getServletContext().getRealPath(
                "/");
        File file = new File(realPath, buffer.toString());
        this.addInitData("isOverridedInformation", Boolean.valueOf(file.exists()));
        // Only when the custom page exists are its URI, a hidden primary_oid input holding the
        // record's oid, and the record itself (in the session under "detailData") registered.
        if (file.exists()) {
            this.existDetailPage = true;
            this.addInitData("uifile", "/" + buffer.toString());
            StringBuffer buf = new StringBuffer();
            buf.append("<input type='hidden' name='").append("primary_oid")
                    .append("' value='").append(value.getOid()).append("'>");
            this.addInitData("primary_oid", buf.toString());
            this.getSession().put("detailData", value);
        }
        this.addInitData("oprValueObject", value);
        MUI mUI = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", null);
        this.addInitData("ui", mUI);
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");
        this.initialData();
        this.enrollOprValueObject(value);
        value.setOprStatus((short) 0);

        // The first title is always added; the generate calls then append the aptitude,
        // performance and contract titles in that order, each only when its list is non-empty.
        List<String> titleStr = new ArrayList<String>();
        titleStr.add("\u4f9b\u5e94\u5546\u4fe1\u606f");
        // 生成资质评估信息
        generateAptitudEvaluate((ProviderDirectoryVO) value, titleStr);
        // 生成供应商履约评估信息
        generatePerformEvaluate((ProviderDirectoryVO) value, titleStr);
        // 生成合同信息
        generateContract(titleStr);
        // Stored in the activity context so that a later getPropertyName("mainTagTitles") call can
        // read it.
        this.getBfpActivityContext().put(TAGTITLES, titleStr);
    }

    public String getExecActionResult(MAction mAction) {
        return super.getExecActionResult(mAction);
    }

    /**
     * <p>Description:生成供应商履约信息</p>
     *
     * @param providerDirectory 参数：供应商
     * @param titleStr 参数
     * @throws BfpException
     */
    private void generatePerformEvaluate(ProviderDirectoryVO providerDirectory,
            List<String> titleStr) throws BfpException {
        PerformEvaluateVO performEvaluate = new PerformEvaluateVO();
        // The result replaces the perform field that generateContract reads next; on a null result
        // perform becomes null, no "perform" attribute is set and no contracts are looked up.
        perform = queryAllInfo("provider", providerDirectory.getOid(),
                "PerformEvaluateVO");
        if (perform == null) {
            return;
        }
        setTitleStr(perform, titleStr, "perform", "\u4f9b\u5e94\u5546\u5c65\u7ea6\u4fe1\u606f");
    }

    /**
     * 查询合同信息
     *
     * @param pactCode
     * @param titleStr
     * @throws BfpException
     */
    private void queryContract(ContractVO pactCode, List<String> titleStr)
            throws BfpException {
        // The contract's value-object code and its oid are sent in that order to
        // "findByPrimaryKey".
        List list = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam((Object) new ContractVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        list.add(param);
        ServiceParam param1 = new ServiceParam();
        param1.setParam(pactCode.getOid());
        param1.setParamType(String.class);
        list.add(param1);
        ContractVO cvo = (ContractVO) InvokeCtrlService("findByPrimaryKey", list);
        contractList.add(cvo);
        // This runs after every added contract, so two distinct contracts add the contract title
        // twice; inialMainTagTitle only tests membership, so the tab string is unaffected.
        setTitleStr(contractList, titleStr, "contract", "\u5408\u540c\u4fe1\u606f");
    }

    /**
     * <p>Description:判断和设置</p>
     *
     * @param list 参数
     * @param titleStr 参数
     * @param key 请求属性名
     * @param name 页签标题
     */
    public void setTitleStr(List list, List<String> titleStr, String key,
            String name) {
        // Null and empty lists are handled alike: the attribute is set to null and no title is
        // added.
        if (list != null && list.size() > 0) {
            this.getRequest().setAttribute(key, list);
            titleStr.add(name);
        } else {
            this.getRequest().setAttribute(key, null);
        }
    }

    /**
     * 生成合同基本信息
     *
     * @param titleStr
     * @throws BfpException
     */
    private void generateContract(List<String> titleStr) throws BfpException {
        // pactOids removes duplicates by oid, so records pointing at contracts C1, C1 and C2 cause
        // two lookups; records without a contract are skipped, and when perform is empty the
        // contract list is not cleared.
        if (perform != null && perform.size() > 0) {
            contractList.clear();
            List<String> pactOids = new ArrayList<String>();
            for (PerformEvaluateVO performVO : perform) {
                if (performVO.getPactCode() != null
                        && !pactOids.contains(performVO.getPactCode().getOid())) {
                    pactOids.add(performVO.getPactCode().getOid());
                    queryContract(performVO.getPactCode(), titleStr);
                }

            }

        }
    }

    /**
     * <p>Description:生成供应商的资质信息</p>
     *
     * @param providerDirectory 参数
     * @param titleStr 参数
     * @throws BfpException
     */
    private void generateAptitudEvaluate(ProviderDirectoryVO providerDirectory,
            List<String> titleStr) throws BfpException {
        List aptitud = new ArrayList();
        AptitudEvaluateVO aptitudEvaluate = new AptitudEvaluateVO();
        // A null result returns early without setting the "aptitud" request attribute or adding
        // its title.
        aptitud = queryAllInfo("provider", providerDirectory.getOid(),
                "AptitudEvaluateVO");
        if (aptitud == null) {
            return;
        }
        setTitleStr(aptitud, titleStr, "aptitud", "\u4f9b\u5e94\u5546\u8d44\u8d28\u4fe1\u606f");
    }

    /**
     * 根据字段名和外键值查询指定表的有关信息
     *
     * @throws BfpException
     */
    public List queryAllInfo(String fieldName, String foid, String tableName)
            throws BfpException {
        // Field name, foreign-key value and table name are sent as three string parameters in that
        // order to "findMyInfo", and the result is cast to a List.
        List list = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(fieldName);
        param.setParamType(String.class);
        list.add(param);
        ServiceParam param1 = new ServiceParam();
        param1.setParam(foid);
        param1.setParamType(String.class);
        list.add(param1);
        ServiceParam param2 = new ServiceParam();
        param2.setParam(tableName);
        param2.setParamType(String.class);
        list.add(param2);
        return (List) InvokeCtrlService("findMyInfo", list);
    }

    /********************************************************************
     * Function Description :初始化一级TAB标题
     *
     * @return String
     *********************************************************************/
    private String inialMainTagTitle() {
        // This fixed list sets the display order: only titles present in the stored list are kept,
        // in this order rather than the order they were collected.
        String tagTitle = "\u4f9b\u5e94\u5546\u4fe1\u606f,\u4f9b\u5e94\u5546\u8d44\u8d28\u4fe1\u606f,\u4f9b\u5e94\u5546\u5c65\u7ea6\u4fe1\u606f,\u5408\u540c\u4fe1\u606f";
        String[] tagTitle1 = tagTitle.split(",");
        // showInformation must have stored the list before this runs, because the result is used
        // without a null check.
        List<String> list = (List<String>) this.getBfpActivityContext().get(
                TAGTITLES);
        StringBuilder tagTitles = new StringBuilder();
        for (String str : tagTitle1) {
            if (list.contains(str)) {
                tagTitles.append(str).append(",");
            }
        }
        // Drops the trailing comma, so "A,B," becomes "A,B"; at least one title must match,
        // because substring(0, -1) throws on an empty builder.
        return tagTitles.toString().substring(0, tagTitles.length() - 1);
    }

    public String getPropertyName(String code) {
        // Only "mainTagTitles" is computed here; every other code goes to the parent's lookup.
        if ("mainTagTitles".equals(code)) {
            return inialMainTagTitle();
        }
        return super.getPropertyName(code);
    }

    /********************************************************************
     * Function Description :初始化详细信息
     *
     * @throws BfpException
     *********************************************************************/
    public void initialDetail() throws BfpException {
        super.initialDetail();
    }
}
