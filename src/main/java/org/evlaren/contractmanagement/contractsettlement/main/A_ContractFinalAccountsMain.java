/*
 * Backs the contract final-accounts screen: it maps UI actions to result pages, recalculates
 * header amounts, and renders the alteration, payment and settlement history as HTML tables.
 * Alteration, payment and settlement lists for the chosen contract come from controller services.
 * They are cached in the activity context under the contract oid plus a suffix constant, and save
 * and remove overwrite those cache entries with null. Changing the contract rebuilds the product
 * detail lines, copies currency and exchange rate from the contract, and recomputes four totals
 * from the cached lists. Modify and single-record remove are allowed only while the current
 * record's status is 3.
 */
package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.util.HBigDecimalUtil;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAccountsVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAlterLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalPaymentLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalPenaltyLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalSettleLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementPenaltyLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;

/**
 * <p>
 * 类是合同管理子系统中的合同决算登记模块的实现类。
 * 类中实现了合同决算登记模块的接口。
 * </p>
 */
public class A_ContractFinalAccountsMain extends ContractBaseMain implements
        IA_ContractFinalAccountsMain{

    /**
     * Suffixes appended to a contract oid to form activity-context cache keys, so each contract
     * gets its own entries. For example, a contract with oid X keeps its alteration list under X +
     * "allAlterList". The three finder methods read these keys, and save and both remove overloads
     * write null to them.
     */
    final static public String ALLALTERLIST = "allAlterList";
    final static public String ALLPAYMNETLIST = "allPaymentList";
    final static public String ALLSETTLEMWNTLIST = "allSettlementList";

    /**
     * Comma-separated names of the six detail collections this header owns; the base class
     * presumably uses it to handle the header's detail tables.
     */
    public String getDetailProperty() {
        return "contractFinalAccountsFiles,contractFinalPenaltyLine,contractFinalPaymentLine,contractFinalSettleLine,contractFinalAlterLine,contractFinalProductLine";
    }

    //直接将编辑模式放到从表上
    public String getEditDetailProperty() {
    	// Only the product-line collection is listed here, so execAction("modify") and
    	// setQeruySchemeParam build and parse editable-table data for that one collection and for
    	// none of the others.
    	return "contractFinalProductLine";
    }

    /**
     * Maps an action code to a result name. Detail actions append the request parameter
     * "property": createDetail with property=contractFinalPenaltyLine yields
     * "mntDetailInputcontractFinalPenaltyLine". reload, changeCurrency, changeContract and
     * saveContractFinalProductLines all return to "mntInput". Any code not matched here falls
     * through to the base class.
     */
    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("initialDetail")) {
            return "mntDetailInitial" + getParameter("property");
        }
        if (action.getCode().equals("createDetail")) {
            return "mntDetailInput" + getParameter("property");
        }
        if (action.getCode().equals("modifyDetail")) {
            return "mntDetailInput" + getParameter("property");
        }
        if (action.getCode().equals("reload") ||
        		action.getCode().equals("changeCurrency")||
        		action.getCode().equals("changeContract")) {
            return "mntInput";
        }
        if (action.getCode().equals("removeDetail")) {
            return "mntDetailInitial" + getParameter("property");
        }
        if (action.getCode().equals("viewDetail")) {
            return "viewDetail";
        }
        if (action.getCode().equals("viewPrint")) {
            return "viewPrint";
        }
        if(action.getCode().equals("showWorkFlow")){
        	return "workflow";
        }
        if("saveContractFinalProductLines".equals(action.getCode())){
        	return "mntInput";
        }
        return super.getExecActionResult(action);
    }


    /**
     * Narrows the base class's current value object to the final-accounts type; every caller below
     * relies on this cast and checks the result for null.
     */
    private ContractFinalAccountsVVO getContractFinalAccountsVVO() throws
            BfpException {
        return (ContractFinalAccountsVVO) getValueObject();
    }

    /**
     * Handles an amount-changed UI event and sends the recalculated amounts back as one
     * caret-separated string in "returnValue", in the order
     * finalN^totalPartAN^ensureN^adjustO^adjustN. A null value becomes an empty segment, for
     * example "1100^0^0^^".
     */
    public void changeAmount() throws BfpException {
        this.setUiEvent(true);
        ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
        if (vo == null) {
            return;
        }
        StringBuffer result = new StringBuffer();

        //计算本位币金额
        calculateNaturalAmount(vo);
        result.append(vo.getFinalNAmount() == null ? "" : vo.getFinalNAmount()).append("^")
              .append(vo.getTotalPartANAmount() == null ? "" : vo.getTotalPartANAmount()).append("^")
              .append(vo.getEnsureNAmount() == null ? "" : vo.getEnsureNAmount());
        //计算调整金额
        calculateAdjustAmount(vo);
        result.append("^").append(vo.getAdjustOAmount() == null ? "" : vo.getAdjustOAmount()).append("^")
              .append(vo.getAdjustNAmount() == null ? "" : vo.getAdjustNAmount());
        this.addInitData("returnValue", result.toString());
    }

    /**
     * Adjustment = contract original effective amount + total alteration amount − final amount,
     * with each null treated as zero. Example: 1000 + 200 − 1100 = 100. With a non-natural
     * currency and rate 6.5, the natural adjustment is 650, passed through
     * getMPropertyScaleBigDecimal for "adjustNAmount". Returns without changes when there is no
     * contract.
     */
    private void calculateAdjustAmount(ContractFinalAccountsVVO vo) throws
            BfpException {
        if (vo == null || vo.getContract() == null) {
            return;
        }
        BigDecimal contractAmt = vo.getContract().getOriginalEffectiveAmount() == null ? new
                                 BigDecimal(0) : vo.getContract().
                                 getOriginalEffectiveAmount();
        BigDecimal totalAlterAmt = vo.getTotalAlterOAmount() == null ? new
                                   BigDecimal(0) :
                                   vo.getTotalAlterOAmount();
        BigDecimal finalAmt = vo.getFinalOAmount() == null ? new BigDecimal(0) :
                              vo.getFinalOAmount();
        vo.setAdjustOAmount(
                contractAmt.add(totalAlterAmt).subtract(finalAmt));
        // A missing currency is handled like the natural currency: the natural adjustment is
        // copied from the original one and the exchange rate is not used.
        if (vo.getCurrency() == null || vo.getCurrency().isNatural()) {
            vo.setAdjustNAmount(vo.getAdjustOAmount());
            //当前币别为本位币时，无币别信息的情况
        } else {
            vo.setAdjustNAmount(HBigDecimalUtil.
                                getMPropertyScaleBigDecimal(
                    vo.getAdjustOAmount().multiply(
                            vo.getExchangeRate()), vo, "adjustNAmount"));
        }
    }

    /**
     * Converts the final, Party A total and guarantee amounts from original to natural currency.
     * Each null original amount is first stored back as zero, so the multiplications never see
     * null. Conversion by exchange rate happens only when a contract is set and the currency is
     * present and not natural; otherwise each natural amount is the same object as its original
     * amount.
     */
    private void calculateNaturalAmount(ContractFinalAccountsVVO vo) throws
            BfpException {
        if (vo == null) {
            return;
        }
        if (vo.getFinalOAmount() == null) {
            vo.setFinalOAmount(new BigDecimal(0));
        }
        if (vo.getTotalPartAOAmount() == null) {
            vo.setTotalPartAOAmount(new BigDecimal(0));
        }
        if (vo.getEnsureOAmount() == null) {
            vo.setEnsureOAmount(new BigDecimal(0));
        }
        if (vo.getContract() != null && vo.getCurrency() != null &&
            !vo.getCurrency().isNatural()) {
            vo.setFinalNAmount(HBigDecimalUtil.
                               getMPropertyScaleBigDecimal(
                    vo.getFinalOAmount().multiply(
                            vo.getExchangeRate()), vo, "finalNAmount"));
            vo.setTotalPartANAmount(HBigDecimalUtil.
                                    getMPropertyScaleBigDecimal(
                    vo.getTotalPartAOAmount().multiply(
                            vo.getExchangeRate()), vo, "totalPartANAmount"));
            vo.setEnsureNAmount(HBigDecimalUtil.
                                getMPropertyScaleBigDecimal(
                    vo.getEnsureOAmount().multiply(
                            vo.getExchangeRate()), vo, "ensureNAmount"));
        } else {
            vo.setFinalNAmount(vo.getFinalOAmount());
            vo.setTotalPartANAmount(vo.getTotalPartAOAmount());
            vo.setEnsureNAmount(vo.getEnsureOAmount());
        }
    }

    /**
     * Runs contract-specific handlers for changeCurrency, changeContract and viewDetail; every
     * other code goes through the base class first. After any branch, the currency field's
     * component status is enrolled.
     */
    public void execAction(MAction action) throws
            BfpException {
    	if (action.getCode().equals("changeCurrency")){
    		changeCurrency();
    	} else if(action.getCode().equals("changeContract")){
    		changeContract();
    	} else if (action.getCode().equals("viewDetail")){
    		viewDetail();
    	} else if (action.getCode().equals("modify")){
    		// For modify, the base processing runs first so that getValueObject returns the record
    		// being edited before its table XML is produced.
    		super.execAction(action);
	        // Each editable detail collection gets a title XML and a data XML entry, keyed
	        // "tableTitle_<name>" and "tableData_<name>". With the current list this means only
	        // contractFinalProductLine.
	        String[] properties = StringUtils.split(this.getEditDetailProperty(),
		                ",");
	        if (properties != null) {
		            for (int i = 0; i < properties.length; i++) {
		                this.addInitData("tableTitle_" + properties[i],
		                                 this.getTableTitleXML(properties[i]));
		                this.addInitData("tableData_" + properties[i],
		                                 this.getTableDataXML(this.getValueObject(),
		                        properties[i]));
		           }
	        }
	        super.setBFPEditTableActions();
    	} else if (action.getCode().equals("showInformation")){
    		super.execAction(action);
    		// For showInformation, the voucher date and guarantee deadline are stored in the
    		// session as yyyy-MM-dd strings under "finalAccDate" and "finalEnsure". An empty
    		// string is stored when a date is null, so a stale value from an earlier record is
    		// overwritten.
    		ContractFinalAccountsVVO cfav = (ContractFinalAccountsVVO)getValueObject();
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    		String voucherdate = "";
    		String ensureLimit = "";
    		if (cfav.getVoucherDate() != null) {
    			voucherdate = sdf.format(cfav.getVoucherDate());
    		}
    		if (cfav.getEnsureLimit() != null) {
    			ensureLimit = sdf.format(cfav.getEnsureLimit());
    		}
    		this.getSession().put("finalAccDate", voucherdate);
    		this.getSession().put("finalEnsure", ensureLimit);
    	} else{
    		super.execAction(action);
    	}
    	this.enrollComponentStatus("model.oprValueObject.currency", true, true);
    }

    /**
     * A currency change only rebuilds the edit UI; it recalculates no amounts.
     */
    public void changeCurrency() throws BfpException{
    	this.initEditUI();
    }
    
    /**
     * Order matters: the product lines are regenerated from the new contract's product lines
     * before the UI is rebuilt. Currency and rate are then copied from the contract, and the four
     * totals are recomputed from the contract's cached or freshly fetched vouchers. With no value
     * object or no contract, only the first two steps run.
     */
    public void changeContract() throws BfpException{
    	//合同变了之后，按合同的产品明细重新生成从表“合同产品明细行”。
    	this.initProductLine(null,true);
    	this.initEditUI();    	
    	ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
    	if (vo == null || vo.getContract() == null) {
    		return;
    	}
    	//币别、汇率
        vo.setCurrency(vo.getContract().getCurrency());
        vo.setExchangeRate(vo.getContract().getExchangeRate());
        //合同变更
        calculateTotalAlterAmount(vo);
        //合同付款
        calculateTotalPaymentAmount(vo);
        //合同处罚
        calculateTotalPenaltyAmount(vo);
        //合同结算
        calculateTotalSettlementAmount(vo);
    }

    /**
     * Before the base class builds the query parameters, the submitted table data of each editable
     * detail collection is parsed, so edits in the product-line table are picked up.
     */
    public void setQeruySchemeParam() throws BfpException {
        String[] properties = StringUtils.split(this.getEditDetailProperty(),
                ",");
        if (properties != null) {
            for (int i = 0; i < properties.length; i++) {
                this.parseBfpTableDatas(properties[i]);
            }
        }
        super.setQeruySchemeParam();
    }

    /**
     * Reports true when there is no value object or no currency, so callers treat an unset
     * currency as the natural currency.
     */
    public boolean isNaturalCurreny() throws BfpException {
        ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
        vo = getContractFinalAccountsVVO();
        if (vo == null || vo.getCurrency() == null) {
            return true;
        }
        return vo.getCurrency().isNatural();
    }

    /**
     * Returns the current detail object only if it is a penalty line; other detail types and null
     * both give null, and changeDetailAmount then does nothing.
     */
    private ContractFinalPenaltyLineVO getContractFinalPenaltyLineVO() throws
            BfpException {
        IDetailValueObject detailVO = this.getDetailValueObject();
        if (detailVO == null || !(detailVO instanceof ContractFinalPenaltyLineVO)) {
            return null;
        }
        return (ContractFinalPenaltyLineVO) this.getDetailValueObject();
    }

    /**
     * Handles an amount change on a penalty line. It recalculates that line's natural amount and
     * returns it alone as "returnValue".
     */
    public void changeDetailAmount() throws BfpException {
        this.setUiEvent(true);
        ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
        ContractFinalPenaltyLineVO lineVO = getContractFinalPenaltyLineVO();
        if (vo == null || lineVO == null) {
            return;
        }
        StringBuffer result = new StringBuffer();
        //计算本位币金额
        calculateDetailNaturalAmount(vo, lineVO);
        result.append(lineVO.getPenaltyNAmount());
        this.addInitData("returnValue", result.toString());
    }

    /**
     * Same rule as the header conversion. A null original penalty amount is stored as zero. The
     * natural amount is original × header exchange rate, passed through
     * getMPropertyScaleBigDecimal for "penaltyNAmount", only when the header has a contract and a
     * non-natural currency; otherwise the original amount is copied. Example: 40 at rate 6.5 gives
     * 260.
     */
    private void calculateDetailNaturalAmount(ContractFinalAccountsVVO vo,
                                              ContractFinalPenaltyLineVO lineVO) throws
            BfpException {
        if (vo == null || lineVO == null) {
            return;
        }
        if (lineVO.getPenaltyOAmount()== null) {
            lineVO.setPenaltyOAmount(new BigDecimal(0));
        }
        if (vo.getContract() != null && vo.getCurrency() != null &&
            !vo.getCurrency().isNatural()) {
            lineVO.setPenaltyNAmount(HBigDecimalUtil.
                                     getMPropertyScaleBigDecimal(
                    lineVO.getPenaltyOAmount().multiply(vo.getExchangeRate()),
                    lineVO, "penaltyNAmount"));
        } else {
            lineVO.setPenaltyNAmount(lineVO.getPenaltyOAmount());
        }
    }

    /**
     * 计算合同的"合同变更"总金额和本位币总金额
     *
     * @param vo ContractFinalAccountsVVO
     * @throws BfpException
     */
    private void calculateTotalAlterAmount(ContractFinalAccountsVVO vo) throws
            BfpException {
        // The alteration list comes from the cache or the service; null or empty sets both totals
        // to zero. This lets the adjustment formula always find a non-null alteration total after
        // a contract change.
        if (vo == null || vo.getContract() == null) {
            return;
        }
        List<ContractAlterationVVO> alterList = findContractAlterV(vo);
        if (alterList == null || alterList.size() <= 0) {
            vo.setTotalAlterOAmount(new BigDecimal(0));
            vo.setTotalAlterNAmount(new BigDecimal(0));
            return;
        }
        // Index 0 accumulates original amounts and index 1 natural amounts; a null amount on an
        // alteration counts as zero. Example: alterations of 100 and 50 with natural 650 and 325
        // give 150 and 975.
        BigDecimal[] alterAmts = {new BigDecimal(0), new BigDecimal(0)};
        for (int i = 0; i < alterList.size(); i++) {
            ContractAlterationVVO alterVO = alterList.
                                            get(i);
            alterAmts[0] = alterAmts[0].add(alterVO.getOriginalAmount() == null
                                            ? new BigDecimal(0) : alterVO.
                                            getOriginalAmount());
            alterAmts[1] = alterAmts[1].add(alterVO.getNaturalAmount() == null
                                            ? new BigDecimal(0) : alterVO.
                                            getNaturalAmount());
        }
        vo.setTotalAlterOAmount(alterAmts[0]);
        vo.setTotalAlterNAmount(alterAmts[1]);
    }

    /**
     * 获取决算合同下所有有效的合同变更
     *
     * @param vo ContractFinalAccountsVVO
     * @throws BfpException
     * @return List
     */
    private List<ContractAlterationVVO> findContractAlterV(
            ContractFinalAccountsVVO vo) throws BfpException {
        // An empty cached list counts as a miss, so the service is called again. Whatever the
        // service returns, even null or empty, is then stored under the contract's key. A null or
        // empty result is reported to callers as null.
        if (vo == null || vo.getContract() == null) {
            return null;
        }
        List<ContractAlterationVVO> allAlterList = (List)this.
                getBfpActivityContext().get(vo.getContract().getOid() +
                                            ALLALTERLIST);
        if (allAlterList == null || allAlterList.size() <= 0) {
            // The service receives one parameter, the contract VO, declared with type ContractVO.
            List paramList = new ParamList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo.getContract());
            param.setParamType(ContractVO.class);
            paramList.add(param);
            allAlterList = (List)this.InvokeCtrlService(
                    "findAlterVByContract", paramList);
            this.getBfpActivityContext().put(vo.getContract().getOid() +
                                            ALLALTERLIST, allAlterList);
        }
        if (allAlterList == null || allAlterList.size() <= 0) {
            return null;
        }
        return allAlterList;
    }

    /**
     * 计算合同下“付款总金额”和“付款总本位币金额”
     * @param vo ContractFinalAccountsVVO
     * @throws BfpException
     */
    private void calculateTotalPaymentAmount(ContractFinalAccountsVVO vo) throws
            BfpException {
        // Mirrors the alteration total: sums original and natural payment amounts of every payment
        // voucher for the contract, counting null as zero. Both totals are set to zero when no
        // vouchers are found.
        if (vo == null || vo.getContract() == null) {
            return;
        }
        List<ContractPaymentVVO> paymentList = findContractPaymentV(vo);
        if (paymentList == null || paymentList.size() <= 0) {
            vo.setTotalPaymentOAmount(new BigDecimal(0));
            vo.setTotalPaymentNAmount(new BigDecimal(0));
            return;
        }
        BigDecimal[] paymentAmts = {new BigDecimal(0), new BigDecimal(0)};
        for (int i = 0; i < paymentList.size(); i++) {
            ContractPaymentVVO paymentVO = paymentList.get(i);
            paymentAmts[0] = paymentAmts[0].add(paymentVO.getPaymentOAmount() ==
                                                null ? new BigDecimal(0) :
                                                paymentVO.getPaymentOAmount());
            paymentAmts[1] = paymentAmts[1].add(paymentVO.getPaymentNAmount() ==
                                                null ? new BigDecimal(0) :
                                                paymentVO.getPaymentNAmount());
        }
        vo.setTotalPaymentOAmount(paymentAmts[0]);
        vo.setTotalPaymentNAmount(paymentAmts[1]);
    }

    /**
     * 获取决算合同下所有有效的合同付款
     *
     * @param vo ContractFinalAccountsVVO
     * @throws BfpException
     * @return List
     */
    private List<ContractPaymentVVO> findContractPaymentV(
            ContractFinalAccountsVVO vo) throws
            BfpException {
        // Same cache-then-service lookup as for alterations, keyed by contract oid plus
        // "allPaymentList"; a null or empty list is returned as null.
        if (vo == null || vo.getContract() == null) {
            return null;
        }
        List<ContractPaymentVVO> allPaymentList = (List)this.
                getBfpActivityContext().get(vo.getContract().getOid() +
                                            ALLPAYMNETLIST);
        if (allPaymentList == null || allPaymentList.size() <= 0) {
            List paramList = new ParamList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo.getContract());
            param.setParamType(ContractVO.class);
            paramList.add(param);
            allPaymentList = (List)this.InvokeCtrlService(
                    "findPaymentVByContract", paramList);
            this.getBfpActivityContext().put(vo.getContract().getOid() +
                                            ALLPAYMNETLIST, allPaymentList);
        }
        if (allPaymentList == null || allPaymentList.size() <= 0) {
            return null;
        }
        return allPaymentList;
    }

    private void calculateTotalPenaltyAmount(ContractFinalAccountsVVO vo) throws
            BfpException {
        if (vo == null || vo.getContract() == null) {
            return;
        }
        List<ContractSettlementVVO> settlementList = findContractSettlementV(vo);
        if (settlementList == null || settlementList.size() <= 0) {
            vo.setTotalPenaltyOAmount(new BigDecimal(0));
            vo.setTotalPenaltyNAmount(new BigDecimal(0));
            return;
        }
        BigDecimal[] settlementAmts = {new BigDecimal(0), new BigDecimal(0)};
        for (int i = 0; i < settlementList.size(); i++) {
            ContractSettlementVVO settlementVO = settlementList.get(i);
            if (settlementVO.getContractSettlementPenaltyLine() == null ||
                settlementVO.getContractSettlementPenaltyLine().isEmpty()) {
                continue;
            }
            Iterator<ContractSettlementPenaltyLineVO> it = settlementVO.
                    getContractSettlementPenaltyLine().iterator();
            while (it.hasNext()) {
                ContractSettlementPenaltyLineVO lineVO = it.next();
                settlementAmts[0] = settlementAmts[0].add(lineVO.getPenaltyOAmount() ==
                        null ? new BigDecimal(0) : lineVO.getPenaltyOAmount());
                settlementAmts[1] = settlementAmts[1].add(lineVO.getPenaltyNAmount() ==
                        null ? new BigDecimal(0) : lineVO.getPenaltyNAmount());
            }
        }
        vo.setTotalPenaltyOAmount(settlementAmts[0]);
        vo.setTotalPenaltyNAmount(settlementAmts[1]);
    }

    /**
     * 获取决算合同下所有有效的合同结算
     *
     * @param vo ContractFinalAccountsVVO
     * @throws BfpException
     * @return List
     */
    private List<ContractSettlementVVO> findContractSettlementV(
            ContractFinalAccountsVVO vo) throws
            BfpException {
        // Unlike the alteration and payment finders, a null or empty service result returns before
        // the cache is written. An empty result is therefore never stored, and each call asks the
        // service again.
        if (vo == null || vo.getContract() == null) {
            return null;
        }
        List<ContractSettlementVVO> allSettlementList = (List)this.
                getBfpActivityContext().get(vo.getContract().getOid() +
                                            ALLSETTLEMWNTLIST);
        if (allSettlementList == null || allSettlementList.size() <= 0) {
            List paramList = new ParamList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo.getContract());
            param.setParamType(ContractVO.class);
            paramList.add(param);
            allSettlementList = (List)this.InvokeCtrlService(
                    "findSettlementVByContract", paramList);
            if (allSettlementList == null || allSettlementList.size() <= 0) {
                return null;
            }
            this.getBfpActivityContext().put(vo.getContract().getOid() +
                                            ALLSETTLEMWNTLIST,
                                            allSettlementList);
        }
        if (allSettlementList == null || allSettlementList.size() <= 0) {
            return null;
        }
        return allSettlementList;
    }

    /**
     * changeContract calls this right after the penalty total. The first call may already have
     * cached the settlement list, so the second lookup for the same contract is answered from the
     * cache.
     */
    private void calculateTotalSettlementAmount(ContractFinalAccountsVVO vo) throws
            BfpException {
        if (vo == null || vo.getContract() == null) {
            return;
        }
        List<ContractSettlementVVO> settlementList = findContractSettlementV(vo);
        if (settlementList == null || settlementList.size() <= 0) {
            vo.setTotalSettlementOAmount(new BigDecimal(0));
            vo.setTotalSettlementNAmount(new BigDecimal(0));
            return;
        }
        // Sums each settlement's own original and natural settlement amounts, treating null as
        // zero.
        BigDecimal[] settlementAmts = {new BigDecimal(0), new BigDecimal(0)};
        for (int i = 0; i < settlementList.size(); i++) {
            ContractSettlementVVO settlementVO = settlementList.get(i);
            settlementAmts[0] = settlementAmts[0].add(settlementVO.getSettlementOAmount()
                    ==
                    null ? new BigDecimal(0) :
                    settlementVO.getSettlementOAmount());
            settlementAmts[1] = settlementAmts[1].add(settlementVO.getSettlementNAmount()
                    ==
                    null ? new BigDecimal(0) :
                    settlementVO.getSettlementNAmount());
        }
        vo.setTotalSettlementOAmount(settlementAmts[0]);
        vo.setTotalSettlementNAmount(settlementAmts[1]);
    }

    /**
     * 将自由文本转义后再拼入html
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    /**
     * 显示决算模式中，从表"付款行"明细
     * @return String
     * @throws BfpException
     */
    public String getPaymentLineDisplay() throws BfpException {
        ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        vo = getContractFinalAccountsVVO();
        if (vo == null) {
            return null;
        }
        StringBuffer html = new StringBuffer(); //显示内容html
        html.append(
                "<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>").
                append("<tr>");
        html.append("<td >");
        html.append(
                "<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >").
                append("<tr>");
        html.
                append(
                        "<th width=\"100\" height=\"20\">付款单号</th>");
        html.
                append(
                        "<th width=\"80\" height=\"20\">付款日期</th>");
        html.
                append(
                        "<th width=\"80\" height=\"20\">付款金额</th>");
        html.
                append(
                        "<th height=\"20\">付款说明</th>");
        html.append(" </tr>").append("</table>").append("</td>").append("</tr>")
        .append("<tr>");
        html.append("<td>");
        html.
                append(
                        "<div style=\"overflow:auto;height:200px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">");
        html.
                append(
                        "<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");
        // Stored lines take precedence over a live lookup. A saved record therefore shows the
        // payments it was saved with, and the service is only called while the record has no
        // payment lines.
        if (vo.getContractFinalPaymentLine() == null ||
            vo.getContractFinalPaymentLine().isEmpty()) {
            List<ContractPaymentVVO> allPaymentList = findContractPaymentV(vo);
            if (allPaymentList == null || allPaymentList.size() <= 0) {
                // The placeholder branch returns early, so it must append the same five closing
                // tags (table, div, td, tr, table) as the end of the method to keep the markup
                // balanced.
                for (int i = 0; i < 5; i++) {
                    html.append("<tr>");
                    html.append("<td align=\"left\" width=\"100\">&nbsp;</td>");
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                    html.append("<td align=\"left\" >&nbsp;</td>");
                    html.append("</tr>");
                }
                html.append("</table>");
                html.append("</div>");
                html.append("</td>");
                html.append("</tr>");
                html.append("</table>");
                return html.toString();
            }
            for (int i = 0; i < allPaymentList.size(); i++) {
                ContractPaymentVVO paymentVO = allPaymentList.get(i);
                html.append("<tr>");
                html.append("<td align=\"left\" width=\"100\">" +
                            paymentVO.getVoucherID() + "</td>");
                if (paymentVO.getVoucherDate() != null) {
                    html.append("<td align=\"left\" width=\"80\">" +
                                sdf.format(paymentVO.getVoucherDate()) +
                                "</td>");
                } else {
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                }
                html.append("<td align=\"right\" width=\"80\">" +
                            paymentVO.getPaymentOAmount() +
                        "</td>");
                // Only the free-text remark is escaped; voucher ID, date and amount are
                // concatenated as they are.
                html.append("<td align=\"left\" >" +
                            (paymentVO.getRemark() == null ? "&nbsp;" :
                             escapeHtml(paymentVO.getRemark())) + "</td>");
                html.append("</tr>");
            }
        } else {
            Iterator<ContractFinalPaymentLineVO> it = vo.
                    getContractFinalPaymentLine().iterator();
            while (it.hasNext()) {
                ContractFinalPaymentLineVO paymentLineVO = it.next();
                // Stored lines whose linked payment voucher is null are skipped, so the table can
                // have fewer rows than the collection has lines.
                if (paymentLineVO.getPaymentV() == null) {
                    continue;
                }
                html.append("<tr>");
                html.append("<td align=\"left\" width=\"100\">" +
                            paymentLineVO.getPaymentV().getVoucherID() +
                        "</td>");
                if (paymentLineVO.getPaymentV().getVoucherDate() != null) {
                    html.append("<td align=\"left\" width=\"80\">" +
                                sdf.format(paymentLineVO.getPaymentV().
                                           getVoucherDate()) + "</td>");
                } else {
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                }
                html.append("<td align=\"left\" width=\"80\">" +
                            paymentLineVO.getPaymentV().getPaymentOAmount() +
                        "</td>");
                html.append("<td align=\"left\" >" +
                            (paymentLineVO.getPaymentV().getRemark() == null ?
                             "&nbsp;"
                             : escapeHtml(paymentLineVO.getPaymentV().getRemark())) +
                            "</td>");
                html.append("</tr>");
            }
        }
        html.append("</table>");
        html.append("</div>");
        html.append("</td>");
        html.append("</tr>");
        html.append("</table>");
        return html.toString();
    }

    /**
     * 显示决算模式中，从表"变更行"明细
     * @return String
     * @throws BfpException
     */
    public String getAlterLineDisplay() throws BfpException {
        ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        vo = getContractFinalAccountsVVO();
        if (vo == null) {
            return null;
        }
        StringBuffer html = new StringBuffer(); //显示内容html
        html.append(
                "<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>").
                append("<tr>");
        html.append("<td >");
        html.append(
                "<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >").
                append("<tr>");
        html.
                append(
                        "<th width=\"100\" height=\"20\">变更单号</th>");
        html.
                append(
                        "<th width=\"80\" height=\"20\">变更日期</th>");
        html.
                append(
                        "<th width=\"80\" height=\"20\">变更金额</th>");
        html.
                append(
                        "<th height=\"20\">变更说明</th>");
        html.append(" </tr>").append("</table>").append("</td>").append("</tr>")
        .append("<tr>");
        html.append("<td>");
        html.
                append(
                        "<div style=\"overflow:auto;height:200px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">");
        html.
                append(
                        "<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");
        // Falls back to the contract's live alteration list only when this record has no stored
        // alteration lines.
        if (vo.getContractFinalAlterLine() == null ||
            vo.getContractFinalAlterLine().isEmpty()) {
            List<ContractAlterationVVO> allAlterList = findContractAlterV(vo);
            if (allAlterList == null || allAlterList.size() <= 0) {
                for (int i = 0; i < 5; i++) {
                    html.append("<tr>");
                    html.append("<td align=\"left\" width=\"100\">&nbsp;</td>");
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                    html.append("<td align=\"left\" >&nbsp;</td>");
                    html.append("</tr>");
                }
                html.append("</table>");
                html.append("</div>");
                html.append("</td>");
                html.append("</tr>");
                html.append("</table>");
                return html.toString();
            }
            for (int i = 0; i < allAlterList.size(); i++) {
                ContractAlterationVVO alterVO = allAlterList.get(i);
                html.append("<tr>");
                html.append("<td align=\"left\" width=\"100\">" +
                            alterVO.getVoucherID() + "</td>");
                if (alterVO.getVoucherDate() != null) {
                    html.append("<td align=\"left\" width=\"80\">" +
                                sdf.format(alterVO.getVoucherDate()) +
                                "</td>");
                } else {
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                }
                html.append("<td align=\"right\" width=\"80\">" +
                            alterVO.getOriginalAmount() +
                        "</td>");
                html.append("<td align=\"left\" >" +
                            (alterVO.getTitle() == null ? "&nbsp;" :
                             escapeHtml(alterVO.getTitle())) +
                            "</td>");
                html.append("</tr>");
            }
        } else {
            Iterator<ContractFinalAlterLineVO> it = vo.
                    getContractFinalAlterLine().iterator();
            while (it.hasNext()) {
                ContractFinalAlterLineVO alterLineVO = it.next();
                // Lines without a linked alteration voucher produce no row.
                if (alterLineVO.getAlerationV() == null) {
                    continue;
                }
                html.append("<tr>");
                html.append("<td align=\"left\" width=\"100\">" +
                            alterLineVO.getAlerationV().getVoucherID() +
                        "</td>");
                if (alterLineVO.getAlerationV().getVoucherDate() != null) {
                    html.append("<td align=\"left\" width=\"80\">" +
                                sdf.format(alterLineVO.getAlerationV().
                                           getVoucherDate()) + "</td>");
                } else {
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                }
                html.append("<td align=\"left\" width=\"80\">" +
                            alterLineVO.getAlerationV().getOriginalAmount() +
                        "</td>");
                html.append("<td align=\"left\" >" +
                            (alterLineVO.getAlerationV().getTitle() == null ?
                             "&nbsp;"
                             : escapeHtml(alterLineVO.getAlerationV().getTitle())) +
                            "</td>");
                html.append("</tr>");
            }
        }
        html.append("</table>");
        html.append("</div>");
        html.append("</td>");
        html.append("</tr>");
        html.append("</table>");
        return html.toString();
    }

    /**
     * 显示决算模式中，从表"结算行"明细
     * @return String
     * @throws BfpException
     */
    public String getSettleLineDisplay() throws BfpException {
        ContractFinalAccountsVVO vo = getContractFinalAccountsVVO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        vo = getContractFinalAccountsVVO();
        if (vo == null) {
            return null;
        }
        StringBuffer html = new StringBuffer(); //显示内容html
        html.append(
                "<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>").
                append("<tr>");
        html.append("<td >");
        html.append(
                "<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >").
                append("<tr>");
        html.
                append(
                        "<th width=\"100\" height=\"20\">结算单号</th>");
        html.
                append(
                        "<th width=\"80\" height=\"20\">结算日期</th>");
        html.
                append(
                        "<th width=\"80\" height=\"20\">结算金额</th>");
        html.
                append(
                        "<th height=\"20\">结算说明</th>");
        html.append(" </tr>").append("</table>").append("</td>").append("</tr>")
        .append("<tr>");
        html.append("<td>");
        html.
                append(
                        "<div style=\"overflow:auto;height:200px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">");
        html.
                append(
                        "<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");
        // With no stored settlement lines, the contract's settlements are fetched. Because empty
        // results are not cached, a contract without settlements calls the service each time this
        // is rendered.
        if (vo.getContractFinalSettleLine() == null ||
            vo.getContractFinalSettleLine().isEmpty()) {
            List<ContractSettlementVVO> allSettlementList = findContractSettlementV(
                    vo);
            if (allSettlementList == null || allSettlementList.size() <= 0) {
                for (int i = 0; i < 5; i++) {
                    html.append("<tr>");
                    html.append("<td align=\"left\" width=\"100\">&nbsp;</td>");
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                    html.append("<td align=\"left\" >&nbsp;</td>");
                    html.append("</tr>");
                }
                html.append("</table>");
                html.append("</div>");
                html.append("</td>");
                html.append("</tr>");
                html.append("</table>");
                return html.toString();
            }
            for (int i = 0; i < allSettlementList.size(); i++) {
                ContractSettlementVVO settlementVO = allSettlementList.get(i);
                html.append("<tr>");
                html.append("<td align=\"left\" width=\"100\">" +
                            settlementVO.getVoucherID() + "</td>");
                if (settlementVO.getVoucherDate() != null) {
                    html.append("<td align=\"left\" width=\"80\">" +
                                sdf.format(settlementVO.getVoucherDate()) +
                                "</td>");
                } else {
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                }
                html.append("<td align=\"right\" width=\"80\">" +
                            settlementVO.getSettlementOAmount() +
                        "</td>");
                html.append("<td align=\"left\" >" +
                            (settlementVO.getTitle() == null ? "&nbsp;" :
                             escapeHtml(settlementVO.getTitle())) +
                            "</td>");
                html.append("</tr>");
            }
        } else {
            Iterator<ContractFinalSettleLineVO> it = vo.
                    getContractFinalSettleLine().iterator();
            while (it.hasNext()) {
                ContractFinalSettleLineVO settlementLineVO = it.next();
                // Stored settlement lines without a linked settlement voucher are skipped.
                if (settlementLineVO.getSettlementV() == null) {
                    continue;
                }
                html.append("<tr>");
                html.append("<td align=\"left\" width=\"100\">" +
                            settlementLineVO.getSettlementV().getVoucherID() +
                        "</td>");
                if (settlementLineVO.getSettlementV().getVoucherDate() != null) {
                    html.append("<td align=\"left\" width=\"80\">" +
                                sdf.format(settlementLineVO.getSettlementV().
                                           getVoucherDate()) + "</td>");
                } else {
                    html.append("<td align=\"left\" width=\"80\">&nbsp;</td>");
                }
                html.append("<td align=\"left\" width=\"80\">" +
                            settlementLineVO.getSettlementV().
                            getSettlementOAmount() + "</td>");
                html.append("<td align=\"left\" >" +
                            (settlementLineVO.getSettlementV().getTitle() ==
                             null ? "&nbsp;"
                             : escapeHtml(settlementLineVO.getSettlementV().getTitle())) +
                            "</td>");
                html.append("</tr>");
            }
        }
        html.append("</table>");
        html.append("</div>");
        html.append("</td>");
        html.append("</tr>");
        html.append("</table>");
        return html.toString();
    }

    /**
     * 删除当前选择的合同决算内容
     *
     * @param bfpValueObject IBfpValueObject
     * @throws BfpException
     */
    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        // The three cache entries are cleared before the status check, so they are reset even when
        // the status check then throws and nothing is removed. The cast means the argument must be
        // a final-accounts VO with a contract.
        this.getBfpActivityContext().put(
                ((ContractFinalAccountsVVO) bfpValueObject).getContract().getOid()
                + ALLALTERLIST, null);//删除保存缓存
        this.getBfpActivityContext().put(
                ((ContractFinalAccountsVVO) bfpValueObject).getContract().getOid()
                + ALLPAYMNETLIST, null);//删除保存缓存
        this.getBfpActivityContext().put(
                ((ContractFinalAccountsVVO) bfpValueObject).getContract().getOid()
                + ALLSETTLEMWNTLIST, null);//删除保存缓存
        //检查数据状态
        if (this.getCurrentValueObject().getStatus() != 3) {
            throw new BfpException("已经生效的合同决算不能修改");
        }
        super.remove(bfpValueObject);
    }

    /**
     * 删除合同决算信息
     *
     * @param valueObjects nameList
     * @throws BfpException
     */
    public void remove(List valueObjects) throws BfpException {
        // The base removal runs first; only afterwards are the cache entries of each removed
        // record's contract cleared. A failure while clearing is printed and not rethrown, so the
        // removal still counts as done.
        super.remove(valueObjects);
        try {
            if (valueObjects != null && valueObjects.size() > 0) {
                for (int i = 0; i < valueObjects.size(); i++) {
                    this.getBfpActivityContext().put(
                            ((ContractFinalAccountsVVO) valueObjects.get(i)).
                            getContract().getOid()
                            + ALLALTERLIST, null);//删除保存缓存
                    this.getBfpActivityContext().put(
                            ((ContractFinalAccountsVVO) valueObjects.get(i)).
                            getContract().getOid()
                            + ALLPAYMNETLIST, null);//删除保存缓存
                    this.getBfpActivityContext().put(
                            ((ContractFinalAccountsVVO) valueObjects.get(i)).
                            getContract().getOid()
                            + ALLSETTLEMWNTLIST, null);//删除保存缓存
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存合同决算信息
     *
     * @param bfpValueObject IBfpValueObject
     * @throws BfpException
     * @return IBfpValueObject
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws
            BfpException {
        // The base save runs first, and the cache keys use the contract of the VO it returns.
        // Clearing all three entries forces the next lookup for that contract to fetch fresh
        // lists.
        ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) bfpValueObject;
        vo = (ContractFinalAccountsVVO) super.save(bfpValueObject);
        this.getBfpActivityContext().put(vo.getContract().getOid() +
                                         ALLALTERLIST, null);//删除保存缓存
        this.getBfpActivityContext().put(vo.getContract().getOid() +
                                         ALLPAYMNETLIST, null);//删除保存缓存
        this.getBfpActivityContext().put(vo.getContract().getOid() +
                                         ALLSETTLEMWNTLIST, null);//删除保存缓存
        return vo;
    }

    /**
     *  将合同的决算变更值设置为合同变更实体
     *
     * @param vo ContractFinalAccountsVVO
     * @param alterVO ContractAlterationVVO
     * @throws BfpException
     * @return ContractFinalAlterLineVO
     */
    private ContractFinalAlterLineVO createContractFinalAlterLineVO(
            ContractFinalAccountsVVO vo,
            ContractAlterationVVO alterVO) throws BfpException {
        // Builds an alteration detail line that points to the header as parent, takes the header's
        // company, links the given alteration voucher and gets operation status 1.
        ContractFinalAlterLineVO alterLineVO = new ContractFinalAlterLineVO();

        alterLineVO.setParent(vo);
        alterLineVO.setOprStatus((short) 1);
        alterLineVO.setCompany(vo.getCompany());
        alterLineVO.setAlerationV(alterVO);
        return alterLineVO;
    }

    /**
     *  将合同的决算付款值设置为合同付款实体
     *
     * @param vo ContractFinalAccountsVVO
     * @param paymentVO ContractPaymentVVO
     * @throws BfpException
     * @return ContractFinalPaymentLineVO
     */
    private ContractFinalPaymentLineVO createContractFinalPaymentLineVO(
            ContractFinalAccountsVVO vo,
            ContractPaymentVVO paymentVO) throws BfpException {
        // Builds a payment detail line the same way: parent is the header, company is copied,
        // operation status is 1, and the payment voucher is linked.
        ContractFinalPaymentLineVO paymentLineVO = new
                                                   ContractFinalPaymentLineVO();

        paymentLineVO.setParent(vo);
        paymentLineVO.setOprStatus((short) 1);
        paymentLineVO.setCompany(vo.getCompany());
        paymentLineVO.setPaymentV(paymentVO);
        return paymentLineVO;
    }

    /**
     *  将合同的决算结算值设置为合同结算实体
     *
     * @param vo ContractFinalAccountsVVO
     * @param settlementVO ContractSettlementVVO
     * @throws BfpException
     * @return ContractFinalSettleLineVO
     */
    private ContractFinalSettleLineVO createContractFinalSettleLineVO(
            ContractFinalAccountsVVO vo,
            ContractSettlementVVO settlementVO) throws BfpException {
        // Builds a settlement detail line the same way: parent is the header, company is copied,
        // operation status is 1, and the settlement voucher is linked.
        ContractFinalSettleLineVO settlementLineVO = new
                ContractFinalSettleLineVO();

        settlementLineVO.setParent(vo);
        settlementLineVO.setOprStatus((short) 1);
        settlementLineVO.setCompany(vo.getCompany());
        settlementLineVO.setSettlementV(settlementVO);
        return settlementLineVO;
    }

    /**
     * 在修改合同的决算时候检查数据状态,状态不对抛出异常
     *
     * @throws BfpException
     */
    public void modify() throws BfpException {
        // Same status rule as single-record remove: any status other than 3 throws before the base
        // modify runs. After modifying, the contract title field's component status is enrolled.
        if (this.getCurrentValueObject().getStatus() != 3) {
            throw new BfpException("已经生效的合同决算不能修改");
        }
        super.modify();
        this.enrollComponentStatus("model.oprValueObject.contract.title", true, true);
    }


    /**
     * Loads the record to display from the session, trying "detailData" first and then
     * "ContractFinalAccountsVVO". With neither present, only the edit UI is initialised.
     */
    private void viewDetail() throws BfpException {
        this.initEditUI();
        ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) this.
                                        getSession().get("detailData");
        if(vo==null)
            vo = (ContractFinalAccountsVVO) this.
            getSession().get("ContractFinalAccountsVVO");
        if (vo == null) {
            return;
        }
        // A VO without the "allInfo" marker is reloaded via findByPrimaryKey, using the class's
        // value-object code and the oid as two String parameters. Marking the reloaded VO lets a
        // later view of the same object skip the service call.
        if(vo.getAddInfo()==null || vo.getAddInfo().get("allInfo")==null){
        	List paramList = new ParamList();
            ServiceParam param1 = new ServiceParam();
            param1.setParam(new ContractFinalAccountsVVO().
                            getMClassValueObjectCode());
            param1.setParamType(String.class);
            paramList.add(param1);
            ServiceParam param2 = new ServiceParam();
            param2.setParam(vo.getOid());
            param2.setParamType(String.class);
            paramList.add(param2);
            vo = (ContractFinalAccountsVVO) this.InvokeCtrlService(
                    "findByPrimaryKey", paramList);
            vo.getAddInfo().put("allInfo", Boolean.TRUE);
        }
        // The displayed VO is given operation status 0, then enrolled with its company and exposed
        // to the page as "oprValueObject".
        vo.setOprStatus((short) 0);
        this.enrollCompany(vo.getCompany());
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
    }

    /**
     * Same loading and reload logic as viewDetail, used for the print view.
     */
    public void viewPrint() throws BfpException {
        this.initEditUI();
        ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) this.
                                        getSession().get("detailData");
        if(vo==null)
            vo = (ContractFinalAccountsVVO) this.
            getSession().get("ContractFinalAccountsVVO");
        if (vo == null) {
            return;
        }
        if(vo.getAddInfo()==null || vo.getAddInfo().get("allInfo")==null){
        	List paramList = new ParamList();
            ServiceParam param1 = new ServiceParam();
            param1.setParam(new ContractFinalAccountsVVO().
                            getMClassValueObjectCode());
            param1.setParamType(String.class);
            paramList.add(param1);
            ServiceParam param2 = new ServiceParam();
            param2.setParam(vo.getOid());
            param2.setParamType(String.class);
            paramList.add(param2);
            vo = (ContractFinalAccountsVVO) this.InvokeCtrlService(
                    "findByPrimaryKey", paramList);
            vo.getAddInfo().put("allInfo", Boolean.TRUE);
        }
        vo.setOprStatus((short) 0);
        this.enrollCompany(vo.getCompany());
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
    }

    /**
     * Requires a selected contract and throws a business exception otherwise. The contract is
     * published in the activity context under "contract" and in the XWork session under the simple
     * name "ContractVO". Its oid is returned as "returnValue".
     */
    public void viewConstract() throws BfpException {
        this.setUiEvent(true);
        ContractFinalAccountsVVO cppvo = (ContractFinalAccountsVVO)this.getValueObject();
        if(cppvo.getContract() == null){
            throw new BizException("没有选中合同");
        }
        this.getBfpActivityContext().put("contract",cppvo.getContract());
        ActionContext.getContext().getSession().put(ContractVO.class.getSimpleName(),cppvo.getContract());
        this.addInitData("returnValue",cppvo.getContract().getOid());
    }


	/**
	 * Validates penalty lines before the base save; other detail types pass straight through.
	 * Missing penalty date and missing original amount are each reported, joined by <br>. When
	 * both are missing, the second message is wrapped in <li> tags, and both go out in a single
	 * BizException.
	 */
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		// 校验。
        if (detailValueObject instanceof ContractFinalPenaltyLineVO) {
            ContractFinalPenaltyLineVO penal = (ContractFinalPenaltyLineVO) detailValueObject;
            StringBuffer buffer = new StringBuffer();
            boolean hasError = false;
            if (penal.getPenaltyDate()==null) {
                buffer.append("扣款日期为空<br>");
                hasError = true;
            }
            if (penal.getPenaltyOAmount()== null) {
            	if(hasError){
            		buffer.append("<li>扣款原币金额为空<li><br>");
            	}else {
            		buffer.append("扣款原币金额为空<br>");
            	}
            }
            if (buffer.length() > 0) {
                throw new BizException(buffer.toString());
            }
        }
		super.saveDetail(detailValueObject);
	}

	/**
	 * Recomputes the penalty total from this record's own penalty lines, skipping any line whose
	 * oprStatus is 3. The original and natural totals are summed from the lines' own amounts.
	 * The header is re-registered only when the line collection exists, but the total, zero when
	 * the collection is null, is always returned.
	 */
	public void setPenalty(){
		// Marks the request as a UI event; the result goes back through init data rather than a
		// page change.
		this.setUiEvent(true);
		//合同决算实时回写"合同决算处罚行"的合计金额
		ContractFinalAccountsVVO settlement = (ContractFinalAccountsVVO)this.getValueObject();
		Collection enaltyLines = settlement.getContractFinalPenaltyLine();
		BigDecimal total = new BigDecimal(0);
		BigDecimal totalN = new BigDecimal(0);
		if(enaltyLines != null){
			Iterator<ContractFinalPenaltyLineVO> iter = enaltyLines.iterator();
			while(iter.hasNext()){
				ContractFinalPenaltyLineVO settle = iter.next();
				if (settle.getOprStatus() != 3){
					BigDecimal penaltyOAmount = settle.getPenaltyOAmount();
					if (penaltyOAmount != null){
						total = total.add(penaltyOAmount);
					}
					BigDecimal penaltyNAmount = settle.getPenaltyNAmount();
					if (penaltyNAmount != null){
						totalN = totalN.add(penaltyNAmount);
					}
				}
			}
			// The header totals and the enrolled value object are updated only inside this branch,
			// so with no penalty collection the header keeps its previous totals.
			settlement.setTotalPenaltyOAmount(total);
			settlement.setTotalPenaltyNAmount(totalN);
			this.addInitData("oprValueObject", settlement);
			this.enrollOprValueObject(settlement);
		}
		this.addInitData("returnValue", total);
	}
	
	/**
	 * Regenerates product detail lines for the contract product lines whose oids arrive
	 * comma-separated in the "oids" parameter. The model is parsed first so the posted form state
	 * is applied. An empty parameter returns at once, without rebuilding the edit UI.
	 */
	public void saveContractFinalProductLines() throws BfpException{
		parseModeal();
		String oidsString = this.getParameter("oids");
		if(StringUtils.isEmpty(oidsString)) return;
		String[] oids = oidsString.split(",");
		initProductLine(oids,false);
		initEditUI();
	}

	/**
	 * Creates final product lines from the contract's product lines, copying fact price and total
	 * price. With all false, only lines whose oid is in oids are created and saved through
	 * saveDetail. With all true and no oids, every contract product line gets a new line added
	 * directly to the header. Nothing happens without a contract or when the contract has no
	 * product lines.
	 */
	private void initProductLine(String[] oids,boolean all) throws BfpException {
		ContractVO contract = ((ContractFinalAccountsVVO)this.getValueObject()).getContract();
		if(contract == null) return;
		Collection c = contract.getContractProductLine();
		if (c == null ||  c.size() <= 0) return ;
		Iterator it = c.iterator();
		// The counter i increments only when an oid is padded, so it acts as the padding digit of
		// successive new lines rather than as a loop index.
		for (int i = 0; it.hasNext();) {
			ContractProductLineVO cpl = (ContractProductLineVO)it.next();
			// The selective branch runs whenever oids is non-empty or all is false; only
			// changeContract reaches the else branch, passing null and true.
			if((oids != null && oids.length !=0) || !all){
				// Each contract product line is compared with the requested oids, and at most one
				// detail line is created per match; break stops after the first equal oid.
				for(String oid : oids){
					if(oid.equals(cpl.getOid())){
						ContractFinalProductLineVO pl 
								= (ContractFinalProductLineVO)this.createNewDetailValueObject();
						pl.setFactPrice(cpl.getFactPrice());
						pl.setTotalPrice(cpl.getTotalPrice());
						
						// A new oid shorter than 18 characters is padded by repeatedly appending
						// i. Example: a 13-character oid with i = 0 gets "00000" appended to reach
						// 18, and the next padded line uses 1.
						if(pl.getOid() != null && pl.getOid().length() < 18){
						    while(pl.getOid().length() < 18){
						    	pl.setOid(pl.getOid()+i);
						    }
						    i++;
						}
						// Saving goes through this class's saveDetail, which validates only
						// penalty lines, and then the base class.
						this.saveDetail(pl);
						break;
					}
				}
			} else {
				ContractFinalProductLineVO pl 
					= (ContractFinalProductLineVO)this.createNewDetailValueObject(
							this.getDetailMClass("contractFinalProductLine"));
				// The oid starts as the current time in milliseconds. Lines created in the same
				// millisecond get the same start and are told apart only by the padding digit
				// appended below.
				pl.setOid(String.valueOf(System.currentTimeMillis()));
				pl.setFactPrice(cpl.getFactPrice());
				pl.setTotalPrice(cpl.getTotalPrice());
				// Same padding as the selective branch. Example: 1712345678901 with i = 2 becomes
				// 171234567890122222.
				if(pl.getOid() != null && pl.getOid().length() < 18){
				    while(pl.getOid().length() < 18){
				    	pl.setOid(pl.getOid()+i);
				    }
				    i++;
				}
		        // Sets the parent through BeanUtils by property name. Any reflection failure is
		        // rethrown as BfpException with its message and itself as the cause.
		        IHdVO hdVO = (IHdVO)this.getValueObject();
		        try {
		            // The parent is set by property name through BeanUtils on the new detail
		            // object. Any reflection failure is rethrown as BfpException with its message
		            // and itself as the cause.
		            BeanUtils.setProperty(pl, "parent", hdVO);
		        } catch (Exception ex) {
		            throw new BfpException(ex.getMessage(), ex);
		        }
		        if (pl != null) {
		            // Any existing product line with the same oid is removed before the new one is
		            // added, so regeneration replaces a line rather than duplicating it.
		            Collection lines = hdVO.getLine(
		                    "contractFinalProductLine");
		            Iterator it1 = lines ==
		                               null ? null : lines.iterator();
		            while (it1 != null && it1.hasNext()) {
		                IDetailValueObject detailVO = (IDetailValueObject) it1.
		                        next();
		                if (detailVO.getOid().equals(pl.getOid())) {
		                    it1.remove();
		                    break;
		                }
		            }
		            hdVO.addLine("contractFinalProductLine", pl);
		        }					
			}
		}
	}
	
	/**
	 * After the base UI setup, the page is flagged with "saveContractFinalProductLines" = "true"
	 * when the "operation" parameter is saveContractFinalProductLines or changeContract, the two
	 * paths that regenerate product lines.
	 */
	public void initEditUI() throws BfpException {
		super.initEditUI();
		String operation = this.getParameter("operation");
		if(!StringUtils.isEmpty(operation) 
				&& ("saveContractFinalProductLines".equals(operation) 
				|| "changeContract".equals(operation))){
			this.addInitData("saveContractFinalProductLines", "true");
		}
	}
	/**
	 * A temporary save is refused until a contract is chosen; the base tempSave runs only when one
	 * is set.
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		if (((ContractFinalAccountsVVO) bfpValueObject).getContract() == null) {
			throw new BfpException("保存前请先选择合同!");
		}
		return super.tempSave(bfpValueObject);
	}
	
}
