/*
 * Base controller that the charge return controller extends. It sends the showInformation action
 * to its own view with the fromAudit request parameter, turns dates and enum values into text for
 * the page, and supplies table headers for the charge and return lists. Return lists are cached in
 * the activity context under a record OID followed by a key constant. A missing or empty entry
 * triggers a control service call whose result is stored back. It also asks a control service
 * whether a record has a payment.
 */
package org.evlaren.contractmanagement.contractcharge.main;

import com.fennorex.ris.util.HCommonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * <p>Title: 合同收款父单主控</p>
 */
public class A_ContractChargeSuperMain extends ContractBaseMain implements IA_ContractChargeMain {
    private static final long serialVersionUID = 1996479269684449108L;
    /**
     * 缓存allContractChargeList(合同收款单列表）的key字符串
     */
    public static final String ALLCONTRACTCHARGELIST = "allContractChargeList";
    /**
     * 缓存allContractChargeReturnList(扣款单返还记录列表）的key字符串
     */
    public static final String ALLCONTRACTCHARGERETURNLIST = "allContractChargeReturnList";
    /**
     * 缓存allChargeReturnList(合同返还单列表）的key字符串
     */
    public static final String ALLCHARGERETURNLIST = "allChargeReturnList";

    public void execAction(MAction action) throws BfpException {
        // For showInformation, fromAudit is copied from the request into init data before the
        // parent runs the action.
        if ("showInformation".equals(action.getCode())) {
            addInitData("fromAudit", getParameter("fromAudit"));
        }
        super.execAction(action);
    }

    public String getExecActionResult(MAction action) {
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 日期转换
     *
     * @param bfpValueObject
     * @param key
     * @return
     * @throws org.evlaren.core.exception.BfpException
     */
    public String getDateString(IBfpValueObject bfpValueObject, String key) throws BfpException {
        // The base version gives null for no record and an empty string for every key. The return
        // controller overrides it with real formatting.
        if (bfpValueObject == null) {
            return null;
        }

        return "";
    }

    /**
     * 获取枚举
     */
    public String getEnumString(IBfpValueObject vo, String key) throws BfpException {
        // A null record gives null; otherwise the enum text is looked up through the shared
        // utility by key.
        if (vo == null) {
            return null;
        }
        return HCommonUtil.getEnumString(vo, key);
    }

    /**
     * 日期转换
     *
     * @param key
     * @return
     */
    public String getDateString(String key) throws BfpException {
        // Works on the current value object, so the call reaches any overriding getDateString(vo,
        // key), such as the return controller's.
        if (getValueObject() == null) {
            return null;
        }
        IBfpValueObject vo = getValueObject();
        return getDateString(vo, key);
    }

    /**
     * 枚举转换
     *
     * @param key
     * @return
     * @throws org.evlaren.core.exception.BfpException
     */
    public String getEnumString(String key) throws BfpException {
        if (getValueObject() == null) {
            return null;
        }
        IBfpValueObject vo = getValueObject();
        return getEnumString(vo, key);
    }

    /**
     * 获取合同收款单缓存列表
     *
     * @param contractVO
     * @return List dataList
     * @throws BfpException
     */
    public List getAllContractChargeList(ContractVO contractVO) throws BfpException {
        return super.getAllContractChargeList(contractVO);
    }

    /**
     * 获取扣款单返还记录缓存列表
     *
     * @param chargeVO
     * @return List dataList
     * @throws BfpException
     */
    public List getAllContractChargeReturnList(ContractChargeVO chargeVO) throws BfpException {
        // A null charge gives null. The cache key is the charge OID followed by
        // allContractChargeReturnList. A missing or empty cached list is fetched from the
        // findAllContractChargeReturnList service and stored, so an empty result is fetched again
        // on every call.
        if (chargeVO == null) {
            return null;
        }
        List allContractChargeReturnList = (List) getBfpActivityContext().get(chargeVO.getOid() + ALLCONTRACTCHARGERETURNLIST);
        if (allContractChargeReturnList == null || allContractChargeReturnList.size() <= 0) {
            List<ServiceParam> paramList = new ParamList();
            // The service takes the charge as its single parameter, typed as ContractChargeVO.
            ServiceParam param = new ServiceParam();
            param.setParam(chargeVO);
            param.setParamType(ContractChargeVO.class);
            paramList.add(param);
            allContractChargeReturnList = (List) InvokeCtrlService("findAllContractChargeReturnList", paramList);
            getBfpActivityContext().put(chargeVO.getOid() + ALLCONTRACTCHARGERETURNLIST, allContractChargeReturnList);
        }
        // An empty list is returned as null, so callers get either a non-empty list or null.
        if (allContractChargeReturnList != null && allContractChargeReturnList.size() > 0) {
            return allContractChargeReturnList;
        }
        return null;
    }

    /**
     * 获取缓存列表
     *
     * @param contractVO
     * @return List dataList
     * @throws BfpException
     */
    public List getAllChargeReturnList(ContractVO contractVO) throws BfpException {
        // The same caching as the per-charge lookup, keyed by the contract OID followed by
        // allChargeReturnList and loaded through findAllChargeReturnList. An empty result is
        // returned as null.
        if (contractVO == null) {
            return null;
        }
        List allChargeReturnList = (List) getBfpActivityContext().get(contractVO.getOid() + ALLCHARGERETURNLIST);
        if (allChargeReturnList == null || allChargeReturnList.size() <= 0) {
            List<ServiceParam> paramList = new ParamList();
            ServiceParam param = new ServiceParam();
            param.setParam(contractVO);
            param.setParamType(ContractVO.class);
            paramList.add(param);
            allChargeReturnList = (List) InvokeCtrlService("findAllChargeReturnList", paramList);
            getBfpActivityContext().put(contractVO.getOid() + ALLCHARGERETURNLIST, allChargeReturnList);
        }
        if (allChargeReturnList != null && allChargeReturnList.size() > 0) {
            return allChargeReturnList;
        }
        return null;
    }

    public BigDecimal getReturnedMoney(ContractChargeVO contractChargeVO) throws BfpException {
        return super.getReturnedMoney(contractChargeVO);
    }

    /**
     * 检查当前记录是否含有付款单
     *
     * @param vo IBfpValueObject
     * @return boolean true--存在
     * @throws BfpException
     */
    public boolean isHavePayment(IBfpValueObject vo) throws BfpException {
        // Sends the record's class code and then its OID, both typed as String, to the
        // isHavePayment service.
        List<ServiceParam> paramList = new ParamList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo.getMClassCode());
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(vo.getOid());
        param.setParamType(String.class);
        paramList.add(param);

        Boolean isHavePayment = (Boolean) InvokeCtrlService("isHavePayment", paramList);
        return isHavePayment;
    }

    /**
     *  根据公司项目自动带出相关信息
     *
     * @throws BfpException
     */
    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
        // After the parent fills project-related fields, the voucherID input's component status is
        // enrolled with both flags true.
        this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
    }

    /**
     * 获取扣款单列表表头
     * 
     * @return List titleList
     */
    public List getAllContractChargeTitle() {
        // Columns are added in display order, and the first one, primary_oid, is hidden. Money
        // columns use the ###,##0.00 pattern, so 1234.5 shows as 1,234.50.
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("voucherID");
        tt.setDisplay("扣款单号");
        tt.setWidth(180);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("chargeDate");
        tt.setDisplay("扣款日期");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("chargeName");
        tt.setDisplay("款项名称");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("chargeMan");
        tt.setDisplay("扣款人");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("chargeMoney");
        tt.setDisplay("扣款金额");
        tt.setWidth(120);
        tt.setFormat("###,##0.00");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("receivedMoney");
        tt.setDisplay("已收款金额");
        tt.setWidth(120);
        tt.setFormat("###,##0.00");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("returnedMoney");
        tt.setDisplay("已返还金额");
        tt.setWidth(120);
        tt.setFormat("###,##0.00");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("chargeReason");
        tt.setDisplay("扣款原因");
        tt.setWidth(200);
        titleList.add(tt);
        return titleList;
    }

    /**
     * 获取返还单列表表头
     * 
     * @return List titleList
     */
    public List getAllChargeReturnTitle() {
        List titleList = new ArrayList();
        // The header rows for the return list. charge.voucherID reads the charge number through
        // each return's charge, and the money column uses the same pattern as the charge list.
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("charge.voucherID");
        tt.setDisplay("扣款单号");
        tt.setWidth(180);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("voucherID");
        tt.setDisplay("返还单号");
        tt.setWidth(180);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("returnDate");
        tt.setDisplay("返还日期");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("returnMan");
        tt.setDisplay("返还人");
        tt.setWidth(120);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("returnMoney");
        tt.setDisplay("返还金额");
        tt.setWidth(120);
        tt.setFormat("###,##0.00");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("returnExplain");
        tt.setDisplay("返还原因");
        tt.setWidth(200);
        titleList.add(tt);
        return titleList;
    }
}
