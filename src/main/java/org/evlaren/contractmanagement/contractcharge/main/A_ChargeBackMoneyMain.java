/*
 * Manages retention-money charge-back records. It fills defaults for new records and copies
 * payment and balance figures onto the selected contract. It checks each requested charge against
 * the remaining retention balance, and refreshes the balances shown in the query list after loads,
 * saves and deletes. Shared state lives in the activity context: "queryList" feeds
 * refreshQueryList, the per-contract "allChargeRetentionList" entry is cleared before saves and
 * deletes, and contract prompt filters travel as "viewschemeparamcontract" and
 * "promptParamCustomWhere". The Excel import registers a lookup listener, reshapes grid rows into
 * one parent block and keyed detail blocks, swaps contract numbers for titles, and hands the
 * result to the activity's importData service.
 */
package org.evlaren.contractmanagement.contractcharge.main;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractcharge.vo.ChargeBackMoneyVO;
import org.evlaren.contractmanagement.contractpayment.contractdeposit.main.RetentionMoneySuperMain;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * The contract lookups used below (getContractMarginMoneyInfo, getContractMarginMoneyInfoList,
 * getTotalOriginalAmount and the contract-based getAllChargeRetentionList) are inherited, as are
 * the save, remove and import hooks this class wraps.
 */
public class A_ChargeBackMoneyMain extends RetentionMoneySuperMain implements IA_ChargeBackMoneyMain {

    /**
     * 创建并返回一个设置了默认值的{@link IBfpValueObject}实例
     *
     * @return 返回一个设置了默认值的{@link ChargeBackMoneyVO}实例
     * @throws BfpException
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The cast depends on the base creating a ChargeBackMoneyVO for this activity's class; any
        // other type fails here with a ClassCastException.
        ChargeBackMoneyVO vo = (ChargeBackMoneyVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        // The handling date is built from the current clock as a java.sql.Date, so its text form
        // is today's yyyy-MM-dd.
        vo.setHandlDate(new Date(System.currentTimeMillis()));
        vo.setApplyChargeMoney(BigDecimal.ZERO); // 申请扣款金额默认显示0
        vo.setApplyman(getUser().getStaff()); // 申请人默认为当前用户
        vo.setApplyDepartment(getUser().getStaff().getDepartment());//申请部门默认显示当前部门
        return vo;
    }

    /**
     * Every branch runs the base action first, so the extra work sees whatever the base loaded or
     * queried. View and modify enrich the loaded record's contract. The four list actions
     * recompute the balances on the list the base just built.
     */
    public void execAction(MAction action) throws BfpException {
        // 查看、修改时初始化合同相关信息；初始化、列表查询、模糊查询、刷新时刷新列表余额
        if ("showInformation".equals(action.getCode()) || "modify".equals(action.getCode())) {
            super.execAction(action);
            // 初始化合同相关信息
            ChargeBackMoneyVO vo = getValueObject();
            if (vo.getContract() != null) {
                ContractVO contract = vo.getContract();
                // The project is copied from the contract so that the contract prompt in
                // setQeruySchemeParam filters on the contract's own project.
                vo.setProject(contract.getProject());
                // The lookup returns a separate ContractVO, and its four figures are copied onto
                // the contract the record holds. A null result leaves the record's contract
                // figures as they were.
                ContractVO _contractInfo = getContractMarginMoneyInfo(contract);
                if (_contractInfo != null) {
                    contract.setApplySumPayment(_contractInfo.getApplySumPayment());
                    contract.setPaidAmount(_contractInfo.getPaidAmount());
                    contract.setChargeSumAmount(_contractInfo.getChargeSumAmount());
                    contract.setBalance(_contractInfo.getBalance());
                }
                // The total original amount is computed only when a contract is set. Without one,
                // the page receives no totalOriginalAmount entry.
                addInitData("totalOriginalAmount", getTotalOriginalAmount(contract));
            }
            // The record is published as oprValueObject even when it has no contract, so the view
            // always has an object to bind.
            addInitData("oprValueObject", vo);
        } else if ("initial".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode()) || "fresh".equals(action.getCode())) {
            super.execAction(action);
            refreshQueryList();
        } else {
            super.execAction(action);
        }
    }

    /**
     * changeContract answers with the input view "mntInput", so the edit form is redrawn with the
     * newly chosen contract's figures. showInformation has its own view, and every other code
     * falls back to the base mapping.
     */
    public String getExecActionResult(MAction action) {
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        } else if ("changeContract".equals(action.getCode())) {
            return "mntInput";
        } else {
            return super.getExecActionResult(action);
        }
    }

    /**
     * Only the contract component gets the custom prompt filter. Every other component uses the
     * base scheme.
     */
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = getParameter("component");
        ChargeBackMoneyVO backMoneyVO = getValueObject();
        if (component != null && component.equals("contract")) {
            // The view-scheme map is read from the main context under the login number joined with
            // the activitycode parameter. The map is reused when present, so earlier entries
            // survive and only "project" is overwritten.
            Map viewSchemeParam = (Map) getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).get("viewschemeparamcontract");
            if (viewSchemeParam == null)
                viewSchemeParam = new HashMap();
            viewSchemeParam.put("project", backMoneyVO.getProject());
            getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
            String where_oid = "";
            // When editing, the record's own row is excluded from the prompt query.
            if (backMoneyVO.getOid() != null && !"".equals(backMoneyVO.getOid())) {
                where_oid = " and foid <> '" + quoteLiteral(backMoneyVO.getOid()) + "'";
            }
            // The contract prompt is limited to this company and project, and to contracts with no
            // stop application whose status is outside 1 and 7. Values are quoted by doubling
            // single quotes.
            String where_ = " and ContractVO.company.oid = '" + quoteLiteral(backMoneyVO.getCompany().getOid()) + "'" +
                    (backMoneyVO.getProject() == null ? " and ContractVO.project is null" : " and ContractVO.project.oid = '" + quoteLiteral(backMoneyVO.getProject().getOid()) + "'") +
                    " and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )";
            getBfpActivityContext().put("promptParamCustomWhere", where_);
        } else
            super.setQeruySchemeParam();
        // returnValue is set to "true" on both paths, whichever branch built the parameters.
        addInitData("returnValue", "true");
    }

    /**
     * This only narrows the inherited getter's type; callers get a ClassCastException if the base
     * holds another VO type.
     */
    protected ChargeBackMoneyVO getValueObject() {
        return (ChargeBackMoneyVO) super.getValueObject();
    }

    /**
     * Single quotes are doubled, so O'Brien becomes O''Brien. String.valueOf turns a null argument
     * into the four-letter text "null".
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * The checks run in a fixed order: contract status and cache clearing, then the voucher date,
     * then a null contract, then the amount and balance. The first failure throws, so later checks
     * and the save do not run. checkContractStatus runs only when a contract is present; the null
     * contract is rejected further down.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ChargeBackMoneyVO vo = (ChargeBackMoneyVO) bfpValueObject;
        if (vo.getContract() != null) {
            checkContractStatus(vo.getContract(), (short) 2, true);
            // Clears the per-contract cached charge list so the next read reflects this change.
            getBfpActivityContext().put(vo.getContract().getOid() + "allChargeRetentionList", null);
        }
        if (vo.getVoucherDate() != null) {
            // Both dates are normalised through their yyyy-MM-dd text so the time of day is
            // ignored. This means a voucher date of today passes.
            Date d1_temp = Date.valueOf(vo.getVoucherDate().toString());
            Date d2_temp = Date.valueOf(new Date(System.currentTimeMillis()).toString());
            if (d1_temp.before(d2_temp))
                throw new BfpException("申请扣款日期不可小于当前日期，请核实!!");
        }
        if (vo.getContract() == null)
            throw new BfpException("合同不能为空");
        // Only a null or exactly-zero amount is rejected here. The balance checks below are the
        // only other limit on the amount.
        if (vo.getApplyChargeMoney() == null || vo.getApplyChargeMoney().compareTo(BigDecimal.ZERO) == 0)
            throw new BfpException("申请扣款金额不能为空或者为0");
        else if (vo.getOprStatus() == 1) {    //新增
            // An empty "balance" parameter skips the limit check for new records. A non-numeric
            // value makes new BigDecimal throw NumberFormatException.
            if (!getParameter("balance").equals(""))
                if (vo.getApplyChargeMoney().compareTo(new BigDecimal(getParameter("balance"))) > 0)
                    throw new BfpException("申请扣款金额不能大于质保金余额");
        } else if (vo.getOprStatus() == 2) { //修改
            if (!getParameter("balance").equals(""))
                if (vo.getApplyChargeMoney().compareTo(new BigDecimal(getParameter("balance")).add(NumberUtils.getBD(getParameter("tempApplyChargeMoney")))) > 0)
                    throw new BfpException("质保金余额不足<br/>当前余额为：" + getParameter("balance") + "元");
        }
        // The list balances are refreshed after saving so the displayed remaining retention money
        // includes this charge.
        bfpValueObject = super.save(bfpValueObject);
        refreshQueryList();
        return bfpValueObject;
    }

    /**
     * The contract's cached charge list is cleared before the delete, and the list balances are
     * recomputed after it. A null record or contract only skips the cache clearing.
     */
    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        ChargeBackMoneyVO vo = (ChargeBackMoneyVO) bfpValueObject;
        if (vo != null && vo.getContract() != null) {
            getBfpActivityContext().put(vo.getContract().getOid() + "allChargeRetentionList", null);
        }
        super.remove(bfpValueObject);
        refreshQueryList();
    }

    /**
     * Each element is cast to ChargeBackMoneyVO, and the cache entry of each element's contract is
     * cleared. Several records on the same contract just clear the same key again.
     */
    public void remove(List valueObjects) throws BfpException {
        for (Object bfpValueObject : valueObjects) {
            ChargeBackMoneyVO backMoneyVO = (ChargeBackMoneyVO) bfpValueObject;
            if (backMoneyVO != null && backMoneyVO.getContract() != null) {
                getBfpActivityContext().put(backMoneyVO.getContract().getOid() + "allChargeRetentionList", null);
            }
        }
        super.remove(valueObjects);
        refreshQueryList();
    }

    /**
     * This repeats the contract enrichment from execAction for the newly chosen contract. The init
     * data is added before initEditUI rebuilds the edit form.
     */
    public void changeContract() throws BfpException {
        ChargeBackMoneyVO vo = getValueObject();
        if (vo.getContract() != null) {
            ContractVO contract = vo.getContract();
            vo.setProject(contract.getProject());
            ContractVO _contractInfo = getContractMarginMoneyInfo(contract);
            if (_contractInfo != null) {
                contract.setApplySumPayment(_contractInfo.getApplySumPayment());
                contract.setPaidAmount(_contractInfo.getPaidAmount());
                contract.setChargeSumAmount(_contractInfo.getChargeSumAmount());
                contract.setBalance(_contractInfo.getBalance());
            }
            addInitData("totalOriginalAmount", getTotalOriginalAmount(contract));
        }
        addInitData("oprValueObject", vo);
        initEditUI();
    }

    /**
     * Delegates to the inherited contract-based overload, using the contract of the record being
     * edited. That contract may be null.
     */
    public List getAllChargeRetentionList() throws BfpException {
        ChargeBackMoneyVO vo = getValueObject();
        return getAllChargeRetentionList(vo.getContract());
    }

    /**
     * Each known key formats its date as yyyy-MM-dd, and a null date gives null. A null record
     * also gives null.
     */
    public String getDateString(IBfpValueObject bfpValueObject, String key) throws BfpException {
        if (bfpValueObject == null) return null;
        ChargeBackMoneyVO vo = (ChargeBackMoneyVO) bfpValueObject;
        // Assumes the contract is present when this key is requested. Unknown keys give an empty
        // string, not null.
        if ("contract.ensureDate".equals(key)) {
            return vo.getContract().getEnsureDate() == null ? null : HDateTime.format(vo.getContract().getEnsureDate(), "yyyy-MM-dd");
        } else if ("handlDate".equals(key)) {
            return vo.getHandlDate() == null ? null : HDateTime.format(vo.getHandlDate(), "yyyy-MM-dd");
        } else if ("voucherDate".equals(key)) {
            return vo.getVoucherDate() == null ? null : HDateTime.format(vo.getVoucherDate(), "yyyy-MM-dd");
        } else
            return "";
    }

    /**
     * Runs the same checks as save, but collects every message instead of throwing on the first
     * one. An empty result means the record can be saved.
     */
    public void checkForSave() throws BfpException {
        // Unlike save, a missing contract does not stop the later checks. One call can report both
        // a missing contract and a bad amount, each message prefixed with "</br>".
        this.setUiEvent(true);
        StringBuffer err = new StringBuffer("");
        ChargeBackMoneyVO vo = getValueObject();
        if (vo.getContract() == null) {
            err.append("</br>").append("合同不能为空");
        }
        if (vo.getApplyChargeMoney() == null || vo.getApplyChargeMoney().compareTo(BigDecimal.ZERO) == 0) {
            err.append("</br>").append("申请扣款金额不能为空或者为0");
        } else if (vo.getOprStatus() == 1) {    //新增
            if (!getParameter("balance").equals(""))
                if (vo.getApplyChargeMoney().compareTo(new BigDecimal(getParameter("balance"))) > 0) {
                    err.append("</br>").append("申请扣款金额不能大于质保金余额");
                }
        } else if (vo.getOprStatus() == 2) { //修改
            if (!getParameter("balance").equals(""))
                if (vo.getApplyChargeMoney().compareTo(new BigDecimal(getParameter("balance")).add(NumberUtils.getBD(getParameter("tempApplyChargeMoney")))) > 0) {
                    err.append("</br>").append("质保金余额不足<br/>当前余额为：" + getParameter("balance") + "元");
                }
        }
        // The StringBuffer itself is published, not its String. An empty buffer means no messages
        // were collected.
        this.addInitData("returnValue", err);
    }

    /**
     * The contracts of all listed rows are looked up in one batch call. Each row is then matched
     * to its contract's figures by oid.
     */
    public void refreshQueryList() throws BfpException {
        List<ChargeBackMoneyVO> dataList = (List) getBfpActivityContext().get("queryList");
        if (dataList != null && !dataList.isEmpty()) {
            // The batch lookup gets the rows' "contract" values, so rows without a contract
            // contribute nothing to match.
            List<ContractVO> list = this.getContractMarginMoneyInfoList(CollectionUtils.fetchValues(dataList, "contract"));
            for (ChargeBackMoneyVO chargeBackMoney : dataList) {
                ContractVO contract = chargeBackMoney.getContract();
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        ContractVO _contractInfo = list.get(i);
                        // Each listed charge takes the balance of its contract from a single batch
                        // lookup. Charges with no contract, or no match, keep their existing
                        // balance.
                        if (_contractInfo != null && contract != null && _contractInfo.getOid().equals(contract.getOid())) {
                            chargeBackMoney.setBackMoneyBalance(_contractInfo.getBalance());
                            // The loop stops at the first contract with the same oid, so a
                            // repeated contract in the lookup result uses its earliest entry.
                            break;
                        }
                    }
                }
            }
        }
        // The list is published whether or not any balance changed, and even when it is null or
        // empty.
        addInitData("valueObjectList", dataList);
    }

    public void exportTemplateFile() throws BfpException {
        String fileName = "bfpweb";
        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
        topconfig.getConfigProperty("bfp.transferFileHome");
        ServletActionContext.getServletContext().getRealPath("/");
        // The "row" grid gets the fixed ChargeBackMoneyTemplate.xlsx file name. Every other grid
        // value, including a missing one, uses the base export.
        if ("row".equals(getParameter("grid"))) {
            addInitData("exportFilePath", "ChargeBackMoneyTemplate.xlsx");
        } else {
            super.exportTemplateFile();
        }
    }

    /**
     * 质保金扣款Excel导入处理，需重写导入内容由合同名变成合同编号
     */
    public void importDataFromExcelHDGridRows() {
        /*
        * 人员、部门关联查询时去掉最后的公司条件
        *
        * */
        EventEngine.instance().addEventListener(getLoginNo(), new ImportDataRelationHandler() {
            // The listener is registered under the current login number. Each relation lookup
            // during import goes through dao.findByProperties, always with null for the last three
            // arguments.
            public List on(Event event, String mClassCode, String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject vo, IBfpDao dao) {
                try {
                    // The company filter is dropped only for staff and department lookups, and
                    // only when it is the last condition. The matching value is assumed to be the
                    // last element of whereValues. SysException is printed and yields null.
                    if (wherePropertyCodes != null && whereValues != null && wherePropertyCodes[wherePropertyCodes.length - 1].equals("company.oid") && ("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode))) {
                        String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length - 1];
                        boolean hasRemove = false;
                        for (int i = 0; i < wherePropertyCodes.length; i++) {
                            if (!hasRemove && wherePropertyCodes[i].equals("company.oid")) {
                                hasRemove = true;
                                continue;
                            }
                            wherePropertyCodes_temp[i] = wherePropertyCodes[i];
                        }
                        hasRemove = false;
                        Object[] whereValues_temp = new String[whereValues.length - 1];
                        for (int i = 0; i < whereValues.length; i++) {
                            // The value dropped is the last one by position, not by matching. For
                            // example, codes [name, company.oid] with values [X, C1] become [name]
                            // and [X].
                            if (!hasRemove && (i + 1) == whereValues.length) {
                                hasRemove = true;
                                continue;
                            }
                            whereValues_temp[i] = whereValues[i];
                        }
                        return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
                    } else {
                        return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
                    }
                } catch (SysException e) {
                    // A SysException is printed, and the method then returns null instead of a
                    // result list.
                    e.printStackTrace();
                }
                return null;
            }
        });

        // The main class's code identifies this activity's entry in the uniqueKey parameter and
        // keys the parent block in the data map.
        MClass mClass = getMClass();
        Map uniqueKeys = new HashMap();
        // Without a uniqueKey parameter nothing is imported, and the page gets the errLog tip from
        // the else branch at the end.
        if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
            String[] keys = getParameter("uniqueKey").split(",");
            // Each entry is "class.property". The last dot splits the class part from the
            // property. Entries without a dot are ignored.
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].contains(".")) {
                    // Because the split is at the last dot, "a.b.c" gives class "a.b" and property
                    // "c". "ChargeBackMoney.contract^applyman" maps ChargeBackMoney to
                    // "contract^applyman".
                    int pos = keys[i].lastIndexOf(".");
                    String k = keys[i].substring(0, pos);
                    String v = keys[i].substring(pos + 1);
                    uniqueKeys.put(k, v);
                }
            }
            // alertType travels to the import service in the same map, under the reserved key
            // "_alertType_".
            uniqueKeys.put("_alertType_", getParameter("alertType"));
            // Without an entry for this class's code in the uniqueKey parameter the import stops
            // with the errLog tip. "^" in the configured key stands for a column separator.
            String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
            if (pUniqueKey == null) {
                addInitData("errLog", "请设置主表主键,请核实!");
                return;
            }
            // The caret is escaped because replaceAll takes a regex. "contract^applyman" becomes
            // "contract,applyman".
            pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
            StringBuffer sb = new StringBuffer();
            // Any exception in this block is printed and its message appended to the log, not
            // thrown. The page always gets an errLog entry.
            try {
                List fileItemList = (List) getBfpActivityContext().get("importDataFile");
                if (fileItemList != null && fileItemList.size() > 0) {
                    // The grid data map is keyed by class code. The main class's entry is a list
                    // of row maps from column header to cell value.
                    Map dm = getGridData(mClass, fileItemList);
                    List rows = (List) dm.get(mClass.getCode());
                    Map dataMap = new HashMap();
                    String editDetailProperty = getEditDetailProperty();
                    String[] linePs = {""};
                    // When no detail property is configured, linePs holds one empty prefix. It
                    // matches only headers that start with an underscore, such as "_x_1".
                    if (editDetailProperty != null)
                        linePs = editDetailProperty.split(",");
                    // When the grid has no rows for the main class, dataMap stays empty but still
                    // goes through the hook and the import service.
                    if (rows != null) {
                        Map infos = new HashMap();
                        Map parentMap = new HashMap();
                        // Column layout is read from the first row only. An empty rows list would
                        // throw here.
                        Map item = (Map) rows.get(0);
                        Set<String> keys1 = item.keySet();
                        for (String k : keys1) {
                            // For example, "Detail_amount_2" splits into Detail, amount and 2.
                            // infos["Detail"] then holds "parent", "index" and "amount" lists, and
                            // infos["DetailMax"] becomes at least 2. A header with three or more
                            // underscores falls into the parent branch, and a non-numeric third
                            // part throws NumberFormatException.
                            String[] ks = k.split("_");
                            // Headers of the form detail_property_rowIndex describe repeated
                            // detail-line columns. For each detail prefix, the highest row index
                            // seen is tracked under "<prefix>Max". Any other header is a
                            // parent-table column.
                            if (ks.length == 3) {
                                Map lm = (Map) infos.get(ks[0]);
                                if (lm == null) {
                                    lm = new HashMap();
                                    lm.put("parent", new ArrayList());
                                    lm.put("index", new ArrayList());
                                    infos.put(ks[0], lm);
                                }
                                List lps = (List) lm.get(ks[1]);
                                if (lps == null) {
                                    lm.put(ks[1], new ArrayList());
                                }
                                Integer maxC = (Integer) infos.get(ks[0] + "Max");
                                if (maxC == null) {
                                    maxC = 0;
                                }
                                if (Integer.valueOf(ks[2]) > maxC) {
                                    infos.put(ks[0] + "Max", Integer.valueOf(ks[2]));
                                }
                            } else {
                                List lps = (List) parentMap.get(k);
                                if (lps == null) {
                                    parentMap.put(k, new ArrayList());
                                }
                            }
                        }
                        // pks holds the column names whose values identify one parent record, such
                        // as contract and applyman.
                        String[] pks = pUniqueKey.split(",");
                        // From here on, pUniqueKey names the synthetic parent column rather than
                        // the configured key list. The key list has already been split into pks.
                        pUniqueKey = "addInfo.parent";
                        // The synthetic column is added to the parent map so that it too gets one
                        // value per row in the loop below.
                        parentMap.put(pUniqueKey, new ArrayList());

                        for (
                                Iterator it = rows.iterator();
                                it.hasNext(); ) {
                            item = (Map) it.next();
                            StringBuilder isb = new StringBuilder();
                            // StringBuilder.append writes "null" for a missing cell. Columns
                            // contract and applyman with values HT01 and S9 give "HT01-S9-", and
                            // the trailing dash is cut before "IMPORT" is prefixed.
                            for (String pk : pks) {
                                isb.append(item.get(pk)).append("-");
                            }
                            // The synthetic parent key is "IMPORT" plus the unique-key column
                            // values joined with "-". For example, key columns A and B with values
                            // 7 and X give "IMPORTA7-X" only if A's value is "A7"; in general 7
                            // and X give "IMPORT7-X". Detail rows reference their parent through
                            // this value.
                            item.put(pUniqueKey, "IMPORT" + isb.substring(0, isb.length() - 1));
                            // Every parent column list gains exactly one value per row. Lists stay
                            // aligned by row position, so entry n of each list belongs to row n.
                            Set<String> parentPs = parentMap.keySet();
                            String improtDataInfo = "";
                            for (String p : parentPs) {
                                List list = (List) parentMap.get(p);
                                if ("contract".equals(p)) {
                                    String contractCode = (String) item.get(p);
                                    // Both the Excel contract column and the query key are
                                    // contract voucher numbers. A match in tcontract with
                                    // fstatus=3 is swapped for that contract's title, so the
                                    // downstream import can resolve it by title. When nothing
                                    // matches, the raw cell value is passed on unchanged.
                                    if (!StringUtils.isEmpty(contractCode)) {
                                        contractCode = contractCode.trim();
                                    }
                                    // 转义单引号，防止SQL注入
                                    String safeContractCode = contractCode == null ? null : contractCode.replace("'", "''");
                                    String sql = "select ftitle title from tcontract where fvoucherid='" + safeContractCode + "' and fstatus=3";
                                    // One query runs per imported row. Results are maps keyed by
                                    // the "title" alias, and only the first match is used.
                                    List cons = findBySQLMap(sql);

                                    if (!CollectionUtils.isEmpty(cons)) {
                                        Map con = (Map) cons.get(0);
                                        String title = (String) con.get("title");
                                        list.add(title);
                                    } else {
                                        list.add(item.get(p));
                                    }
                                } else {
                                    list.add(item.get(p));
                                }

                            }
                            // Each configured detail prefix is expanded separately. A prefix with
                            // no "Max" entry, or a maximum of 0, adds nothing.
                            for (String l : linePs) {
                                Integer maxC = (Integer) infos.get((new StringBuilder(String.valueOf(l))).append("Max").toString());
                                if (maxC != null && maxC > 0) {
                                    Map psm = (Map) infos.get(l);
                                    Set<String> ps = psm.keySet();
                                    // Detail line indexes run from 1 to the max seen. A line whose
                                    // non-parent cells are all empty is skipped, so blank Excel
                                    // slots add no detail records.
                                    for (int rowIndex = 1; rowIndex <= maxC; rowIndex++) {
                                        boolean allEmpty = true;
                                        for (String p : ps) {
                                            String k = (new StringBuilder(String.valueOf(l))).append("_").append(p).append("_").append(rowIndex).toString();
                                            // "index" is also a key of the prefix block. Its cell
                                            // key such as "Detail_index_1" is looked up like any
                                            // other and does not mark the line as filled on its
                                            // own.
                                            if (!"parent".equals(p) && item.get(k) != null && !StringUtils.isEmpty(item.get(k).toString())) {
                                                allEmpty = false;
                                                break;
                                            }
                                        }

                                        if (allEmpty) {
                                            continue;
                                        }
                                        // Each list of the prefix block gets one entry for a
                                        // filled line, keeping them equal length. "index" gets the
                                        // line number, "parent" the row's synthetic key, and the
                                        // rest the cell values. With DetailMax 3 and slot 2 blank,
                                        // index becomes [1, 3].
                                        for (String p : ps) {
                                            List list = (List) psm.get(p);
                                            if ("index".equals(p)) {
                                                list.add(rowIndex);
                                                continue;
                                            }
                                            String k = (new StringBuilder(String.valueOf(l))).append("_").append(p).append("_").append(rowIndex).toString();
                                            if ("parent".equals(p)) {
                                                list.add(item.get(pUniqueKey));
                                            } else {
                                                list.add(item.get(k));
                                            }
                                        }

                                    }

                                }
                            }

                        }

                        // The parent block carries its row count and class metadata but no foreign
                        // key. Detail blocks below point back to it through pUniqueKey.
                        parentMap.put("_dataRowCount", rows.size());
                        parentMap.put("_MClassVO", mClass);
                        parentMap.put("_fkCode", null);
                        parentMap.put("_fkDataType", (short) 2);
                        parentMap.put("_fkMClass", null);
                        dataMap.put(mClass.getCode(), parentMap);
                        // Each detail block is stored under "<main code>.<detail code>". Its row
                        // count is the number of filled detail lines across all rows, taken from
                        // its "parent" list.
                        for (String l : linePs) {
                            Map psm = (Map) infos.get(l);
                            if (psm != null) {
                                MClass mcl = getMClass(l);
                                List pss = (List) psm.get("parent");
                                psm.put("_dataRowCount", pss.size());
                                psm.put("_MClassVO", mcl);
                                psm.put("_fkCode", pUniqueKey);
                                psm.put("_fkDataType", (short) 2);
                                psm.put("_fkMClass", mClass);
                                dataMap.put((new StringBuilder(String.valueOf(mClass.getCode()))).append(".").append(mcl.getCode()).toString(), psm);
                            }
                        }

                    }
                    // The hook runs before the file items and real file name are added, so it sees
                    // only the class blocks.
                    handleGetImportDataMap(dataMap);
                    String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
                    dataMap.put("importDataFile", fileItemList);
                    dataMap.put("importDataFileRealName", importDataFileRealName);
                    List paramList = new ArrayList();
                    // The service is named by the activity code and receives two Map parameters:
                    // the reshaped data and the unique-key map. The method name is passed as
                    // "importData".
                    paramList.add(new ServiceParam(dataMap, java.util.Map.class));
                    paramList.add(new ServiceParam(uniqueKeys, java.util.Map.class));
                    Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
                    // Only the "_info" entry of the result reaches the log. A null result leaves
                    // the log empty.
                    if (rs != null) {
                        sb.append(rs.get("_info"));
                    }
                } else {
                    sb.append("上传的文件为空,或者上传的过程中出错！*");
                }
            } catch (Exception e) {
                e.printStackTrace();
                sb.append(e.getMessage());
            }
            // The log text passes through convertSpecialChar before it is handed to the page as
            // errLog.
            addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));

        } else {
            addInitData("errLog", "请设置主表主键,请核实!");
        }
    }

    /**
     * The base hook runs first. Only then are the defaults below filled into the "ChargeBackMoney"
     * block; when that block is absent nothing more happens.
     */
    public void handleGetImportDataMap(Map dataMap) throws BfpException {
        super.handleGetImportDataMap(dataMap);
        if (dataMap != null) {
            Map map = (Map) dataMap.get("ChargeBackMoney");
            if (map == null) {
                return;
            }
            // Imported rows without gestor or handlDate columns take them from applyman and
            // voucherDate. This mirrors the defaults set for new records.
            if (!map.containsKey("gestor")) {
                // The gestor column reuses the applyman list object itself, so each row's handler
                // equals its applicant. When applyman is absent, gestor is stored as null.
                List lst = (List) map.get("applyman");
                map.put("gestor", lst);
            }
            if (!map.containsKey("handlDate")) {
                // handlDate likewise shares the voucherDate list, so each row's handling date
                // equals its voucher date.
                List lst = (List) map.get("voucherDate");
                map.put("handlDate", lst);
            }
        }
    }
}
