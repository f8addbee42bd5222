/*
 * Drives the contract charge return voucher screen on top of the shared charge controller. New
 * vouchers get the logged-in user's staff record and the current date. For display, edit and query
 * actions it works out the received, returned and remaining amounts and passes them to the page as
 * init data. When a charge is picked, changeCharge fills the voucher from that charge and
 * publishes oprValueObject, which makes onExecute load the contract's charge and return lists with
 * their table headers into the activity context. save checks the return amount against what is
 * left on the charge, and both save and remove clear that charge's cached return list.
 */
package org.evlaren.contractmanagement.contractcharge.main;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeReturnVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

/**
 * <p>Title: 合同扣款返还单主控</p>
 */
public class A_ContractChargeReturnMain extends A_ContractChargeSuperMain implements IA_ContractChargeReturnMain {
    private static final long serialVersionUID = -8690995097076862840L;

    /**
     * 创建新的返还单VO继承方法
     * 
     * @return IBfpValueObject
     * @throws org.evlaren.core.exception.BfpException
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The base class builds the voucher, and the cast expects its value-object class to be
        // ContractChargeReturnVO. The handler and the returner both default to the logged-in
        // user's staff record, and both dates default to the current time.
        ContractChargeReturnVO vo = (ContractChargeReturnVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setHandlDate(new java.sql.Date(System.currentTimeMillis()));
        vo.setReturnMan(getUser().getStaff());
        vo.setReturnDate(new java.sql.Date(System.currentTimeMillis()));
        return vo;
    }

    @SuppressWarnings("unchecked")
    public void execAction(MAction action) throws BfpException {
        // For show and modify, the amounts are added as init data before the action is handed to
        // the parent. When no charge is linked, none of them is added.
        if ("showInformation".equals(action.getCode()) || "modify".equals(action.getCode())) {
            ContractChargeReturnVO vo = (ContractChargeReturnVO) this.getCurrentValueObject();
            if (vo.getCharge() != null) {
                BigDecimal receivedMoney = this.getPaidupAmount(vo.getCharge());
                BigDecimal returnedMoney = getReturnedMoney(vo.getCharge());
                // The remaining amount is the charge money less what earlier returns already paid
                // back. For example, a charge of 1000 with 300 returned leaves 700.
                BigDecimal shouldReturnMoney = vo.getCharge().getChargeMoney().subtract(returnedMoney);
                this.addInitData("receivedMoney", receivedMoney);
                this.addInitData("returnedMoney", returnedMoney);
                this.addInitData("shouldReturnMoney", shouldReturnMoney);
                // The real amount is this voucher's return money less the received amount. For
                // example, a return of 700 with 200 received gives 500.
                this.addInitData("realShouldReturnMoney", vo.getReturnMoney().subtract(receivedMoney));
            }
            super.execAction(action);
        } else if ("initial".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode())) {
            // The parent runs first so the query result is in the activity context under
            // queryList. Each charge in that list then has its received money filled in.
            super.execAction(action);
            List<ContractChargeReturnVO> dataList = (List) getBfpActivityContext().get("queryList");
            // A null or empty list is skipped here, but it is still published as valueObjectList
            // below.
            if (dataList != null && !dataList.isEmpty()) {
                for (ContractChargeReturnVO chargeReturnVO : dataList) {
                    if (chargeReturnVO != null && chargeReturnVO.getCharge() != null) {
                        chargeReturnVO.getCharge().setReceivedMoney(this.getPaidupAmount(chargeReturnVO.getCharge()));
                    }
                }
            }
            addInitData("valueObjectList", dataList);
        } else {
            super.execAction(action);
        }
    }

    @SuppressWarnings("unchecked")
    public void onExecute(MAction action) throws BfpException {
        // The extra lists load only when an oprValueObject init entry exists, such as the one
        // changeCharge adds. The boolean flags charges and chargeReturn mark the lists as present,
        // and the lists and their titles go into the activity context.
        super.onExecute(action);
        if (hasInitData("oprValueObject")) {
            // This is null when the voucher has no charge.
            List charges = getAllContractChargeList();
            addInitData("charges", true);
            getBfpActivityContext().put("chargesList", charges);
            getBfpActivityContext().put("chargesTitle", getAllContractChargeTitle());
            List chargeReturn = getAllChargeReturnList();
            addInitData("chargeReturn", true);
            getBfpActivityContext().put("chargeReturnList", chargeReturn);
            getBfpActivityContext().put("chargeReturnTitle", getAllChargeReturnTitle());
        }
    }

    public String getExecActionResult(MAction action) {
        // The changeCharge action maps to the mntInput result, and every other action uses the
        // parent's mapping.
        if ("changeCharge".equals(action.getCode())) {
            return "mntInput";
        } else {
            return super.getExecActionResult(action);
        }
    }

    public void initial() throws BfpException {
        super.initial();
    }

    /**
     * 设置业务方法
     * 
     * @throws org.evlaren.core.exception.BfpException
     */
    @SuppressWarnings({ "unchecked" })
    @Override
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        String component = getParameter("component");
        //获取单据信息
        ContractChargeReturnVO chargeReturnVO = getValueObject();
        //判断界面来自合同收款单主控
        if (component != null && component.equals("charge")) {
            // Saved view parameters are looked up in the main context under the login number
            // followed by the activity code. A missing map is replaced by a new one, and the
            // voucher's project is added before the map is stored in the activity context.
            Object object = getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).get("viewschemeparamcharge");
            Map map = (Map) object;
            if (map == null) {
                map = new HashMap();
            }
            map.put("project", chargeReturnVO.getProject());
            getBfpActivityContext().put("viewschemeparamcharge", map);
        }
        //判断界面来自合同收款单主控
        if (component != null && component.equals("charge")) {
            //查询出尚未全部返还的扣款单OID
            String sql = "select distinct c.foid from TCONTRACTCHARGE c "
                    + "left join TCONTRACTCHARGERETURN cr on c.foid=cr.fcharge where "
                    + "(fchargemoney > (select sum(freturnmoney) from TCONTRACTCHARGERETURN where fcharge = c.foid)) or "
                    + "(select count(*) from TCONTRACTCHARGERETURN where fcharge = c.foid)=0";
            // Each row is a list whose first column holds a charge OID. The query keeps charges
            // that have no returns yet, and charges whose charge money is more than the sum
            // already returned.
            List<List> oids = (List<List>) findListBySQL(sql);
            // 拼接扣款单OID
            StringBuffer sb = new StringBuffer("");
            for (List<String> oid : oids) {
                // Each OID is escaped and quoted, building text such as 'A','B', with a trailing
                // comma.
                sb.append("'").append(escapeLiteral(oid.get(0))).append("',");
            }
            String str_oid = sb.toString();
            // The trailing comma is cut only when there was at least one row. With no rows the
            // text stays empty and is replaced by '' below, so the in() list is never empty.
            if (oids.size() > 0) {
                str_oid = sb.substring(0, (sb.length() - 1));
            }
            if ("".equals(str_oid)) {
                str_oid = "''";
            }
            // The condition limits the pick list to the listed charges with status 3 and the
            // voucher's company. It also requires the voucher's project, or no project when the
            // voucher has none, and a contract the user handles or is authorized for. The contract
            // must have stopContract 0 and no stop application whose status is outside 1 and 7.
            getSession().put(
                    "customWhere",
                    " and ContractChargeVO.oid in(" + str_oid + ") and ContractChargeVO.status = '3'"
                            + " and ContractChargeVO.contract.company.oid = '" + escapeLiteral(chargeReturnVO.getCompany().getOid()) + "'"
                            + (chargeReturnVO.getProject() == null ? " and ContractChargeVO.contract.project is null"
                                    : " and ContractChargeVO.contract.project.oid = '" + escapeLiteral(chargeReturnVO.getProject().getOid()) + "'")
                            + " and (ContractChargeVO.contract.handler = '" + escapeLiteral(getUser().getName()) + "' or " + getContractAuthorization() + ")"
                            + " and ContractChargeVO.contract.stopContract = 0"
                            +" and ContractChargeVO.contract.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )");
        } else {
            super.setQeruySchemeParam();
        }
        // returnValue is set to true whichever branch ran.
        addInitData("returnValue", "true");
    }

    /**
     * 检查提交信息是否合法，不合法时抛出异常，合法则进入保存
     * 
     * @param bfpValueObject IBfpValueObject
     * @throws org.evlaren.core.exception.BfpException
     * @return IBfpValueObject
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ContractChargeReturnVO vo = (ContractChargeReturnVO) bfpValueObject;
        // A null return amount passes this check and skips the amount checks below. Zero or a
        // negative amount is rejected.
        if (vo.getReturnMoney() != null && vo.getReturnMoney().compareTo(BigDecimal.ZERO) <= 0) {
            throw new BfpException("返还金额不能小于或等于0，请核实");
        }
        // The contract status check and the remaining-amount check run only when both a charge and
        // a return amount are set. After they pass, that charge's cached return list is cleared,
        // so the next lookup reloads it.
        if (vo.getCharge() != null && vo.getReturnMoney() != null) {
            //检查合同状态
            checkContractStatus(vo.getCharge().getContract(), (short) 2, true);
            //扣款金额
            BigDecimal chargeMoney = vo.getCharge().getChargeMoney();
            //获取已返还金额
            BigDecimal returnedMoney = this.getReturnedMoney(vo.getCharge());
            //返还金额不能大于应返还金额
            if (vo.getReturnMoney().compareTo(chargeMoney.subtract(returnedMoney)) == 1) {
                // BigDecimal.compareTo gives 1 only when the return is greater than the remaining
                // amount, so a return equal to it is accepted. For example, a charge of 1000 with
                // 300 returned allows up to 700 and rejects 700.01.
                throw new BfpException("返还金额不能大于应返还金额，请核实!");
            }
            //清除缓存的返还单列表
            getBfpActivityContext().put(vo.getCharge().getOid() + ALLCONTRACTCHARGERETURNLIST, null);
        }
        // The voucher records the OID of the activity it is saved from before the parent save
        // runs.
        vo.setSrcMActivityOid(getMActivity().getOid());
        return super.save(vo);
    }

    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        ContractChargeReturnVO vo = (ContractChargeReturnVO) bfpValueObject;
        //清除缓存的返还单列表
        if (vo.getCharge() != null) {
            // As in save, clearing this cache entry makes getAllContractChargeReturnList fetch the
            // list again on its next call for the charge.
            getBfpActivityContext().put(vo.getCharge().getOid() + ALLCONTRACTCHARGERETURNLIST, null);
        }
        super.remove(bfpValueObject);
    }

    protected ContractChargeReturnVO getValueObject() {
        // Narrows the parent's value object to the return voucher type; any other type throws
        // ClassCastException.
        return (ContractChargeReturnVO) super.getValueObject();
    }

    /**
     * 设置并获取合同收款单收款总额度
     */
    @SuppressWarnings("unchecked")
    public void changeCharge() throws BfpException {
        //返还表单VO
        ContractChargeReturnVO vo = this.getValueObject();
        //收款单
        ContractChargeVO charge = vo.getCharge();
        // With no charge selected, the voucher is only republished and the edit UI rebuilt.
        if (charge != null) {
            BigDecimal receivedMoney = this.getPaidupAmount(charge);
            BigDecimal returnedMoney = getReturnedMoney(charge);
            BigDecimal shouldReturnMoney = charge.getChargeMoney().subtract(returnedMoney);
            this.addInitData("receivedMoney", receivedMoney);
            this.addInitData("returnedMoney", returnedMoney);
            this.addInitData("shouldReturnMoney", shouldReturnMoney);
            // When a return amount is set, the real amount is worked out from it before that
            // amount is reset to the remaining amount below.
            if (vo.getReturnMoney() != null) {
                this.addInitData("realShouldReturnMoney", vo.getReturnMoney().subtract(receivedMoney));
            }
            // The return amount is reset to the full remaining amount, and the project and both
            // subjects are copied from the charge.
            vo.setReturnMoney(shouldReturnMoney);
            vo.setProject(charge.getProject());
            vo.setCompanySubject(charge.getCompanySubject());
            vo.setProjectSubject(charge.getProjectSubject());
        }
        // onExecute checks for this entry before it loads the contract's charge and return lists.
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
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
        // A null voucher gives null. The keys handlDate, chargeDate and returnDate give yyyy-MM-dd
        // text, or null when the date is unset. Any other key gives an empty string, and
        // chargeDate is read from the linked charge.
        if (bfpValueObject == null) {
            return null;
        }
        ContractChargeReturnVO vo = (ContractChargeReturnVO) bfpValueObject;
        if ("handlDate".equals(key)) {
            return vo.getHandlDate() == null ? null : HDateTime.format(vo.getHandlDate(), "yyyy-MM-dd");
        } else if ("chargeDate".equals(key)) {
            return vo.getCharge().getChargeDate() == null ? null : HDateTime.format(vo.getCharge().getChargeDate(), "yyyy-MM-dd");
        } else if ("returnDate".equals(key)) {
            return vo.getReturnDate() == null ? null : HDateTime.format(vo.getReturnDate(), "yyyy-MM-dd");
        }
        return "";
    }

    /**
     * 获取合同下的扣款单列表
     * 
     * @return List dataList
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public List getAllContractChargeList() throws BfpException {
        // Returns null when there is no voucher or no charge; otherwise it lists by the charge's
        // contract.
        ContractChargeReturnVO vo = this.getValueObject();
        if (vo != null && vo.getCharge() != null) {
            return getAllContractChargeList(vo.getCharge().getContract());
        }
        return null;
    }

    /**
     * 获取扣款单的返还记录列表
     * 
     * @return List dataList
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public List getAllContractChargeReturnList() throws BfpException {
        // Returns null when there is no voucher or no charge; otherwise it uses the cached
        // per-charge lookup.
        ContractChargeReturnVO vo = this.getValueObject();
        if (vo != null && vo.getCharge() != null) {
            return getAllContractChargeReturnList(vo.getCharge());
        }
        return null;
    }

    /**
     * 获取合同下的返还单列表
     * 
     * @return List dataList
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public List getAllChargeReturnList() throws BfpException {
        // Returns null when there is no voucher or no charge; otherwise it uses the cached
        // per-contract lookup.
        ContractChargeReturnVO vo = this.getValueObject();
        if (vo != null && vo.getCharge() != null) {
            return getAllChargeReturnList(vo.getCharge().getContract());
        }
        return null;
    }

    /**
     * 检查是否含有付款单
     * 
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public void isHavePayment() throws BfpException {
        setUiEvent(true);
        // The result reaches the page as the text true or false under returnValue.
        Boolean isHavePayment = isHavePayment(getCurrentValueObject());
        addInitData("returnValue", isHavePayment.toString());
    }

    /**
     * 获取授权范围
     */
    public String getContractAuthorization() {
        // Builds a query condition on ContractChargeVO.contract that holds when any of five tests
        // is met. They are a role line of type 4 for one of the user's roles, a user line of type
        // 5 for the user, any authorization record of type 1, the user being the creator, or the
        // user's name being the handler. The whole condition is wrapped in parentheses so it can
        // be joined with and.
        StringBuffer customWhere = new StringBuffer();
        customWhere.append("( ");
        //授权角色
        customWhere.append(" ContractChargeVO.contract.oid in ( ");
        customWhere.append("select lineVO.parent.contract.oid ");
        customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
        customWhere.append("where ");
        customWhere.append("lineVO.parent.authorizationType=4 ");
        customWhere.append("and lineVO.role in(" + getUserRoles() + ")");
        customWhere.append(") ");
        customWhere.append("or ");
        //授权人员
        customWhere.append(" ContractChargeVO.contract.oid in (");
        customWhere.append("select lineVO.parent.contract.oid ");
        customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
        customWhere.append("where ");
        customWhere.append("lineVO.parent.authorizationType=5 ");
        customWhere.append("and lineVO.user in('" + escapeLiteral(getUser().getOid()) + "') ");
        customWhere.append(") ");
        customWhere.append("or ");
        //合同授权
        customWhere.append("  ContractChargeVO.contract.oid in (");
        customWhere.append("select contractAuthorizationVO.contract.oid ");
        customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
        customWhere.append("where ");
        customWhere.append("(contractAuthorizationVO.authorizationType=1)) ");
        customWhere.append("or ");
        customWhere.append("( ContractChargeVO.contract.creator='" + escapeLiteral(getUser().getOid()) + "') ");
        customWhere.append("or ");
        customWhere.append("( ContractChargeVO.contract.handler='" + escapeLiteral(getUser().getName()) + "') ");
        customWhere.append(") ");
        return customWhere.toString();
    }

    /**
     * 转义查询字符串常量中的单引号
     */
    private static String escapeLiteral(Object value) {
        // Doubles each single quote so the value can sit inside a quoted query literal; for
        // example, a'b becomes a''b. Null is returned as null.
        return value == null ? null : value.toString().replace("'", "''");
    }
}
