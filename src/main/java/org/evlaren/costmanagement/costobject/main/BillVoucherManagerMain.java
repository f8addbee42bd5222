/*
 * Creates and edits bill vouchers that can be prefilled from a contract, a staff application or a
 * finance payment source, and answers small UI events by putting a result under the "returnValue"
 * init data. Running billed and paid totals come from SQL sums over records in status 2 or 3, in
 * onExecute and intoContractValueInfo, and are written into the bill's addInfo. Subject share
 * lines are first filled from source subject lines (getAccount, modifyDetail,
 * createBillVoucherManagerSharelLine). Only then are they priced by shareSubjectAmount or
 * shareSubjectAmountNew, which split an amount in proportion to source amounts. Temporarily saved
 * bills are kept in session maps keyed by source type and oid, and modify and
 * getCurrentValueObject read them back.
 */
package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerShareLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerSharelLineVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.costobject.vo.SupplyCheckLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 开票申请管理模块java控制层代码
 *
 * @包 org.evlaren.costmanagement.costobject.main
 */
public class BillVoucherManagerMain
        extends PHdVoucherMain implements IBillVoucherManagerMain {
    /**
     * 获取详实名称
     *
     * @return
     */
    public String getDetailProperty() {
        // Four detail paths, comma-separated. The dotted one names the share lines nested under
        // each invoice line. modifyDetail, saveDetail and the five-argument getJqGridJsonData
        // compare against these exact names, so a rename must be made in all of them.
        return "supplyCheckLine,billVoucherManagerLine,billVoucherManagerLine." +
                "billVoucherManagerShareLine,billVoucherManagerSharelLine";
    }

    /**
     * 获取详实名称
     *
     * @return
     */
    public String getEditDetailProperty() {
        // Edit mode uses exactly the list from getDetailProperty, so a collection added there is
        // covered in both modes.
        return getDetailProperty();
    }

    /**
     * 执行动作后计算累计开票及付款金额
     *
     * @param action
     * @throws BfpException
     */
    @Override
    public void onExecute(MAction action) throws BfpException {
        // The inherited action runs first, and everything below reads the value object as it
        // stands after that action.
        super.onExecute(action);
        BillVoucherManagerVO vo = (BillVoucherManagerVO) getValueObject();
        // The two page flags are added only when init data already holds oprValueObject.
        // enableFinancialInterface comes from the contract settings of the bill's company.
        if (this.hasInitData("oprValueObject")) {
            this.addInitData("checkSupply", vo == null ? false : vo.isCheckSupply());
            ContractSettingsVO conSet = ContractSettingsUtil.getInstance().
                    getContractSettings(vo.getCompany(), null);
            this.addInitData("enableFinancialInterface", conSet.isEnableFinancialInterface());
        }
        if (vo != null) {
            // The block from here recomputes sumAlreadyAmount, the running totals and the source
            // document's name and code on every executed action, so the page always shows figures
            // as of this call.
            BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
            // A missing link becomes an empty string, so getListSql always receives non-null oids
            // for company, project, both parties and contract.
            String coid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
            String poid = vo.getProject() == null ? "" : vo.getProject().getOid();
            String partAoid = vo.getPartA() == null ? "" : vo.getPartA().getOid();
            String partBoid = vo.getPartB() == null ? "" : vo.getPartB().getOid();
            String contractoid = vo.getContract() == null ? "" : vo.getContract().getOid();
            String voucherOid = vo.getOid();
            // This layout matches SQL Server CONVERT style 20 used in the queries below. Comparing
            // the formatted strings therefore orders records by their creation time.
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The bill's create time must be set, because it is formatted here and used as the
            // cutoff for every "earlier" comparison below.
            String time = date.format(vo.getCreateTime());
            String sql = BillVoucherManagerCon.getListSql(coid, poid, partAoid,
                    partBoid, contractoid, voucherOid, time);
            List l = this.findBySQL(sql);
            if (CollectionUtils.isNotEmpty(l)) {
                // The first cell of the first row is read through its string form, so any numeric
                // type the driver returns becomes a BigDecimal. A null row counts as zero.
                sumAlreadyAmount = l.get(0) == null ? BigDecimal.ZERO : new BigDecimal(((List) l.get(0)).get(0) + "");
            }
            vo.setSumAlreadyAmount(sumAlreadyAmount);
            // The source document's name and code are looked up by billBelong: 2 reads TStaffApply
            // and 3 reads the payment-plan table joined to the contract. Any other value leaves
            // both fields as they are.
            if (2 == vo.getBillBelong()) {
                sql = "select fVoucherId voucherId,ftitleName name  from TStaffApply where foid ='" + vo.getVoucherOid() + "' ";
                List list = this.findBySQLMap(sql);
                if (!CollectionUtils.isEmpty(list)) {
                    Map map = (Map) list.get(0);
                    String name = (String) (map.get("name") == null ? "" : map.get("name"));
                    String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                    vo.setVoucherName(name);
                    vo.setVoucherCode(voucherId);
                }
            } else if (3 == vo.getBillBelong()) {
                sql = "select pay.fVoucherId voucherId,pay.ftitleName name from TContractPaymentPlanV  " +
                        "pay left join TCONTRACT con on pay.FCONTRACT=con.fOid  where pay.foid ='" + vo.getVoucherOid() + "' ";
                List list = this.findBySQLMap(sql);
                if (!CollectionUtils.isEmpty(list)) {
                    Map map = (Map) list.get(0);
                    String name = (String) (map.get("name") == null ? "" : map.get("name"));
                    String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                    vo.setVoucherName(name);
                    vo.setVoucherCode(voucherId);
                }
            }
            Map data = new HashMap();
            String contractId = "";
            // With no company on the bill, the controller's current company is used, so the sums
            // never run without a company filter.
            String comOid = vo.getCompany() == null ? this.getCompany().getOid() : vo.getCompany().getOid();
            String sql1 = "";
            // billBelong 3 counts earlier bills on the same contract. Every other value counts
            // earlier contract-less bills between the same partA and partB, and contractId then
            // holds the source voucher oid for the payment query further down.
            if (vo.getBillBelong() == 3) {
                if (vo.getContract() != null) {
                    contractId = vo.getContract().getOid();
                }
                // The sum covers only lines of bills in status 2 or 3 in this company, excluding
                // this bill itself, and created strictly before it. isnull turns an empty sum into
                // 0.00.
                sql1 = "select isnull(sum(line.famount),0.00) amount from tBillVoucherManagerLine line left join tBillVoucherManager " +
                        "bill on line.fparent=bill.foid  where bill.fstatus in (2,3) and bill.fcompanyOid='" + comOid + "' and " +
                        "bill.fContract='" + contractId + "' and bill.foid <> '" + vo.getOid() + "' and CONVERT(varchar(100),bill.fCreateTime, 20)<'" + time + "'";
            } else {
                contractId = vo.getVoucherOid() == null ? "" : vo.getVoucherOid();
                sql1 = "select isnull(sum(line.famount),0.00) amount from tBillVoucherManagerLine line left join tBillVoucherManager " +
                        "bill on line.fparent=bill.foid  where bill.fstatus in (2,3) and bill.fcompanyOid='" + comOid + "' and " +
                        "bill.fContract is null and bill.foid <> '" + vo.getOid() + "'" +
                        " and bill.fpartA='" + partAoid + "' and  bill.fpartB='" + partBoid + "' and CONVERT(varchar(100),bill.fCreateTime, 20)<'" + time + "'";
            }
            List list = this.findBySQLMap(sql1);
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal paySum = BigDecimal.ZERO;
            BigDecimal oldPay = BigDecimal.ZERO;
            // oldPay keeps the prior bills' total on its own, so the page can show it next to the
            // grand total.
            if (!CollectionUtils.isEmpty(list)) {
                Map map = (Map) list.get(0);
                oldPay = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                sum = sum.add(oldPay);
            }
            Collection<BillVoucherManagerLineVO> coll = vo.getBillVoucherManagerLine();
            if (!CollectionUtils.isEmpty(coll)) {
                // The bill's own invoice lines are added unless their oprStatus is 3, the status
                // clearAllDetailebyProperty gives to removed rows. Example: prior total 1000 plus
                // lines of 200 and 300, and a status-3 line of 50 skipped, gives 1500.
                for (BillVoucherManagerLineVO line : coll) {
                    if (line.getOprStatus() != 3) {
                        sum = sum.add(line.getAmount());
                    }
                }
            }
            String where = "";
            // Picks which payment book entries count as paid. For 1 it is entries of any payment
            // plan of contractId, and for 2 and 3 it is entries tied directly to contractId. For
            // any other billBelong the filter stays empty and every qualifying payment line is
            // summed.
            if (1 == vo.getBillBelong()) {
                where = "  and book.fmclassNameOid in (select foid from TCONTRACTPAYMENTPLANV where fcontract='" + contractId + "')";
            } else if (2 == vo.getBillBelong()) {
                where = " and book.fmclassNameOid='" + contractId + "' ";
            } else if (3 == vo.getBillBelong()) {
                where = " and book.fmclassNameOid='" + contractId + "' ";
            }
            // Sums FnowPayment over lines of payment records in status 2 or 3, joined through the
            // service book to the filter chosen above.
            sql1 = "select isnull(SUM(line.FnowPayment),0.00) amount from TFinancePayMakeLine line  left join " +
                    "TSERVICECOMEGOBOOK book on line.fBookOid=book.FOID  left join TFinancePayMake make on line.fParent=make.fOid " +
                    "where make.fstatus in (2,3) " + where;
            list = this.findBySQLMap(sql1);
            if (!CollectionUtils.isEmpty(list)) {
                Map map = (Map) list.get(0);
                paySum = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
            }
            // The four figures are written both to the local map and to addInfo, and the page
            // reads addInfo. Example: billed 1500 and paid 900 give billDiffAmount 600.
            data.put("cumBillAmount", sum);
            data.put("cumPayAmount", paySum);
            data.put("billDiffAmount", sum.subtract(paySum));
            data.put("oldPay", oldPay);
            vo.setAddInfo("oldPay", oldPay);
            vo.setAddInfo("cumBillAmount", sum);
            vo.setAddInfo("cumPayAmount", paySum);
            vo.setAddInfo("billDiffAmount", sum.subtract(paySum));
            // Only these three actions fill the already-billed amount of each supply-check line.
            if ("modify".equals(action.getCode()) || "supplyCheck".equals(action.getCode()) ||
                    "showInformation".equals(action.getCode())) {
                Collection<SupplyCheckLineVO> coll1 = vo.getSupplyCheckLine();
                if (CollectionUtils.isNotEmpty(coll1)) {
                    for (SupplyCheckLineVO line : coll1) {
                        // Each line uses its own create time as the cutoff, so only amounts billed
                        // before that line was added are counted.
                        String createTime = date.format(line.getCreateTime());
                        String supplyMaterialsCheckId = line.getSupplyMaterialsCheck() == null ? "" :
                                line.getSupplyMaterialsCheck().getOid();
                        // Adds up line amounts for this supply check on earlier supply-checked
                        // bills in status 2 or 3 with the same project and company.
                        String sql2 = "select isnull(sum(line.famount),0) amount from tBillVoucherManager bill left join TsupplyCheckLine " +
                                "line on bill.foid = line.fparent where bill.fcheckSupply=1 and bill.fstatus in (2,3) and " +
                                "bill.fproject='" + poid + "' and  bill.fCompanyOid='" + coid + "' " +
                                "and line.fsupplyMaterialsCheck = '" + supplyMaterialsCheckId + "' " +
                                "and CONVERT(varchar(100),line.fCreateTime, 20)<'" + createTime + "'";
                        // When the bill is contract-checked, the sum is narrowed to its contract.
                        // When it is un-checked, only contract-less bills count, and with neither
                        // flag there is no contract filter.
                        if (vo.isCheckContract()) {
                            sql2 = sql2 + " and bill.FCONTRACT ='" + vo.getContract().getOid() + "' ";
                        } else if (vo.isUnCheckContract()) {
                            sql2 = sql2 + " and bill.FCONTRACT is null ";
                        }
                        List ll = this.findBySQL(sql2);
                        if (CollectionUtils.isNotEmpty(ll)) {
                            BigDecimal thisAlreadyAmount = ll.get(0) == null ? BigDecimal.ZERO : new BigDecimal(((List) ll.get(0)).get(0) + "");
                            line.setSumAmount(thisAlreadyAmount);
                        }
                    }

                    // Nothing follows the loop, so returning here behaves the same as falling
                    // through.
                    return;
                }
            }
        }
    }
    /**
     * Maps this screen's custom action codes to the names of the views to render; anything else
     * goes to the inherited mapping. Detail edit and detail view use a dedicated view only when
     * the property is billVoucherManagerLine.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if ("modifyDetail".equals(action.getCode()) || "viewDetail".equals(action.getCode())) {
            if ("billVoucherManagerLine".equals(this.getParameter("property"))) {
                return "mntDetailInitialbillVoucherManagerLine";
            }
            return "mntDetailInput";
        } else if (action.getCode().equals("billVoucherLineInit")) {
            return "billVoucherLineInit";
        } else if (action.getCode().equals("showInformation")) {
            return "showInformation";
        } else if (action.getCode().equals("changeCheckSupply")) {
            return "mntInput";
        } else if ("changePartB".equals(action.getCode())) {
            return "mntInput";
        }else if ("supplyCheck".equals(action.getCode())) {
            return "mntInputSupply";
        }else if ("changeAutoVoucherCode".equals(action.getCode())) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /**
     * Adds the list of actions that apply now, fetched with no filters, under actionList after the
     * inherited header setup.
     */
    @Override
    public void initHeaderUI() throws BfpException {
        super.initHeaderUI();
        List actionLists = this.getCurrentMActionList(null, null);
        this.addInitData("actionList", actionLists);
    }
    /**
     * Starts a new bill from the logged-in staff member and department, with zero amounts,
     * contract checking on and billBelong 3. Request parameters can then fix the oid and prefill
     * it from a source document.
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        BillVoucherManagerVO vo = (BillVoucherManagerVO) super.createNewValueObject();
        vo.setGestor(this.getUser().getStaff());
        vo.setDept(this.getUser().getStaff().getDepartment());
        vo.setSrcVoucherID("BillVoucherManager");
        vo.setSumAlreadyAmount(BigDecimal.ZERO);
        vo.setUnAmount(BigDecimal.ZERO);
        vo.setAlreadyAmount(BigDecimal.ZERO);
        vo.setCheckContract(true);
        vo.setBillBelong((short) 3);
        String conPayOid = this.getParameter("contractOid");
        String source = this.getParameter("source");
        String lockOid = this.getParameter("lockOid");
        // A lockOid parameter makes the new bill use a fixed oid instead of a generated one.
        if (!StringUtils.isEmpty(lockOid)) {
            vo.setOid(lockOid);
        }
        // Prefill happens only when both contractOid and source are given, and source then
        // replaces the bill's own srcVoucherID.
        if (!StringUtils.isEmpty(conPayOid) && !StringUtils.isEmpty(source)) {
            vo.setSrcVoucherID(source);
            String hql = "";
            String subject = this.getParameter("subject");
            // The raw subject parameter is kept in addInfo. getAccount, modifyDetail and the
            // share-pricing methods later split it into comma-separated entries of dash-separated
            // parts.
            vo.setAddInfo("subject", subject);
            if ("A_ContractPaymentPlan".equals(source)) {
                vo.setBillBelong((short) 3);
                // escapeQuotes doubles any single quote so the oid stays a single HQL string
                // literal.
                hql = "from ContractVO vo where vo.oid='" + escapeQuotes(conPayOid) + "'";
                List<ContractVO> list = this.findByHQL(hql);
                if (CollectionUtils.isNotEmpty(list)) {
                    ContractVO contract = list.get(0);
                    vo.setCompany(contract.getCompany());
                    vo.setProject(contract.getProject());
                    this.setCompany(vo.getCompany());
                    this.enrollCompany(vo.getCompany());
                    // The project drop-down is reduced to the contract's one project, labelled by
                    // its toString.
                    List projects = (List) this.findValue("model.project");
                    projects.clear();
                    projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
                    // conType 3 keeps billBelong at 3 and copies both parties from the contract.
                    // It also builds the header share lines and the running totals.
                    this.intoSourceByObject(vo, contract, (short) 3);
                }
                this.enrollComponentStatus("model.oprValueObject.contract", true, true);
            } else if ("StaffApply".equals(source) || "StaffApplyNoContract".equals(source)) {
                // A staff-application source switches the bill to billBelong 2 with contract
                // checking off.
                vo.setBillBelong((short) 2);
                vo.setCheckContract(false);
                // The apply unit is passed, and so partA is set, only when the mCode parameter is
                // StaffApplyNoContract.
                if (StringUtils.isNotEmpty(this.getParameter("mCode")) && "StaffApplyNoContract".equals(this.getParameter("mCode"))) {
                    createParameterByoid(vo, this.getParameter("company"), this.getParameter("project"), this.getParameter("provider"), this.getParameter("applyUnit"));
                } else {
                    createParameterByoid(vo, this.getParameter("company"), this.getParameter("project"), this.getParameter("provider"), null);
                }
            } else if ("FinancePayMake".equals(source)) {
                // A finance-payment source keeps billBelong 3 and stores bookOid, which
                // setQeruySchemeParam uses to restrict the contract and staff-application prompts.
                vo.setAddInfo("bookOid", this.getParameter("bookOid"));
                createParameterByoid(vo, this.getParameter("company"), this.getParameter("project"), this.getParameter("provider"), this.getParameter("applyUnit"));
            }
            // After prefill from any of the three sources, the company and project fields are
            // registered with both flags set to true.
            this.enrollComponentStatus("model.oprValueObject.company", true, true);
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
        }
        return vo;
    }

    /**
     * 根据传入参数组装单据
     *
     * @param vo
     * @param company
     * @param project
     * @param provider
     * @param applyUnit
     * @throws BfpException
     */
    public void createParameterByoid(BillVoucherManagerVO vo, String company, String project, String provider, String applyUnit) throws BfpException {
        // Loads each non-empty oid through the findByPrimaryKey control service, passing the class
        // name and key, and puts it on the bill. An empty argument leaves that field unchanged.
        if (!StringUtils.isEmpty(company)) {
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("CompanyVO", String.class));
            paramList.add(new ServiceParam(company, String.class));
            CompanyVO cus = (CompanyVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
            vo.setCompany(cus);
            // The loaded company also becomes the controller's current company, which later
            // fallbacks such as the one in intoContractValueInfo rely on.
            this.setCompany(vo.getCompany());
            this.enrollCompany(vo.getCompany());
        }
        if (!StringUtils.isEmpty(project)) {
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("ProjectVO", String.class));
            paramList.add(new ServiceParam(project, String.class));
            ProjectVO pro = (ProjectVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
            vo.setProject(pro);
            // The project drop-down is cleared and given this one project, labelled by its simple
            // name.
            List projects = (List) this.findValue("model.project");
            projects.clear();
            projects.add(new Node(vo.getProject().getOid(), pro.getSimpleName()));
        }
        if (StringUtils.isNotEmpty(provider)) {
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("ProviderDirectoryVO", String.class));
            paramList.add(new ServiceParam(provider, String.class));
            ProviderDirectoryVO partB = (ProviderDirectoryVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
            vo.setPartB(partB);
        }
        if (StringUtils.isNotEmpty(applyUnit)) {
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("ProjectPartnerVO", String.class));
            paramList.add(new ServiceParam(applyUnit, String.class));
            ProjectPartnerVO partA = (ProjectPartnerVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
            vo.setPartA(partA);
        }
    }

    /**
     * 从合同带入信息
     *
     * @param vo
     * @param obj
     * @param conType 3代表合同，其他按合同付款申请处理
     * @throws BfpException
     */
    public void intoSourceByObject(BillVoucherManagerVO vo, BfpValueObject obj, short conType) throws BfpException {
        // Copies parties from the contract onto the bill, then builds header share lines from the
        // contract's subject lines and refreshes the totals. The contract variable is filled only
        // when obj is a ContractVO.
        ContractVO contract = null;
        ContractPaymentPlanVVO conPay = null;
        if (obj instanceof ContractVO) {
            contract = (ContractVO) obj;
        } else if (obj instanceof ContractPaymentPlanVVO) {
            conPay = (ContractPaymentPlanVVO) obj;
        }
        // With conType 3 only the parties and billBelong 3 are set. Any other value also records
        // the contract's voucher ID, oid and title as the source document and sets billBelong 1.
        if (conType == 3) {
            vo.setPartA(contract.getPartA());
            vo.setBillBelong((short) 3);
            vo.setPartB(contract.getPartB());
        } else {
            vo.setVoucherCode(contract.getVoucherID());
            vo.setVoucherOid(contract.getOid());
            vo.setVoucherName(contract.getTitle());
            vo.setPartA(contract.getPartA());
            vo.setBillBelong((short) 1);
            vo.setPartB(contract.getPartB());
        }
        vo.setContract(contract);
        // The filter applies to conOid, the contract oid exposed by both halves of the union
        // below.
        String where=" where conOid='" + vo.getContract().getOid() + "'";
        // Gathers subject, tax, tax name and project name from the contract's subject lines and
        // from its alteration subject lines. isnull prefers the company subject over the project
        // subject, and the group by removes duplicate combinations.
        String sql = "select subjectOid,taxs,taxName,projectName from ( " +
                "  select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName from TSUBJECTLINE line " +
                " left join TCONTRACT con on con.fOid=line.fParent " +
                " left join tproject pro on pro.fOid=line.Fcostproject" +
                " left join TTaxs tax on line.ftaxs=tax.fOid" +
                " union all " +
                "  select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName from tContractAlterationVSubjectLine  line " +
                " left join tContractAlterationV con on con.fOid=line.fParent " +
                " left join tproject pro on pro.fOid=line.Fcostproject" +
                " left join TTaxs tax on line.ftaxs=tax.fOid" +
                " ) dd "+where+" group by subjectOid,taxs,taxName,projectName ";
        List list = this.findBySQLMap(sql);
        // New share lines are appended to any already on the bill rather than replacing them.
        Collection<BillVoucherManagerSharelLineVO> detail = vo.getBillVoucherManagerSharelLine();
        if (detail == null) {
            detail = new LinkedHashSet<BillVoucherManagerSharelLineVO>();
        }
        setIntoLineNew(vo, list, detail);
        // Refreshes totals and sumAlreadyAmount now that contract and parties are set.
        intoContractValueInfo(vo);
    }

    /**
     * 带出默认付款银行账号信息
     *
     * @throws BfpException
     */
    public void changeBankAccout() throws BfpException {
        // Answers with the account number of the bank-account row whose oid is given. When no row
        // matches, no returnValue is set.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        String sql = "select faccount account from TbankAccount where foid='" + escapeQuotes(oid) + "'";
        List list = this.findBySQLMap(sql);
        if (!CollectionUtils.isEmpty(list)) {
            Map map = (Map) list.get(0);
            String account = (String) map.get("account");
            this.addInitData("returnValue", account);
        }
    }

    @Override
    public void initialData() throws BfpException {
        // After the inherited setup, drops the option keyed "0" from the bill-type list. Removal
        // goes through the iterator so the list can change during the walk.
        super.initialData();
        List billType = (List)this.findValue("model.billType");
        if(!CollectionUtils.isEmpty(billType)){
            Iterator it = billType.iterator();
            while(it.hasNext()){
                Node node = (Node)it.next();
                if("0".equals(node.getKey())){
                    it.remove();
                }
            }
        }
    }

    /**
     * 根据税目带出税率
     *
     * @throws BfpException
     */
    public void intoLineByObject() throws BfpException {
        // Answers only when type is "2", returning the tax row's income rate as text, or "0.00"
        // when no row matches. Any other type sets no returnValue.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        String type = this.getParameter("type");
        String sql = "select fincomeRates incomeRates from tTaxs where foid='" + escapeQuotes(oid) + "'";
        if ("2".equals(type)) {
            List list = this.findBySQLMap(sql);
            if (!CollectionUtils.isEmpty(list)) {
                Map map = (Map) list.get(0);
                Object incomeRates = map.get("incomeRates");
                this.addInitData("returnValue", incomeRates.toString());
            } else {
                this.addInitData("returnValue", "0.00");
            }
        }
    }
    /**
     * Rebuilds the bill after its billBelong changes. It sets the contract flags, empties three
     * detail collections, refreshes totals and share lines unless "clear" is passed, then refills
     * parties and bank fields from the chosen source.
     */
    public void changeAutoVoucherCode() throws BfpException{
        this.parseModeal();
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        // billBelong 1 and 3 are contract-checked, and every other value is un-checked. The two
        // flags are always opposite, and the supply-check queries read them.
        if(vo.getBillBelong() == 1||vo.getBillBelong() == 3){
            vo.setCheckContract(true);
            vo.setUnCheckContract(false);
        }else{
            vo.setCheckContract(false);
            vo.setUnCheckContract(true);
        }
        // The three collections are emptied through the shared utility before anything is rebuilt,
        // so new lines never mix with lines from the previous source.
        CollectionUtils.clearAllDetailebyProperty(vo, "billVoucherManagerLine");
        CollectionUtils.clearAllDetailebyProperty(vo, "supplyCheckLine");
        CollectionUtils.clearAllDetailebyProperty(vo, "billVoucherManagerSharelLine");
        // When the request carries a clear parameter, totals and share lines are not rebuilt.
        if (this.getParameter("clear") == null) {
            this.intoContractValueInfo(vo);
            this.getAccount();
        }
        // With billBelong 3 and no contract, the parties and bank fields are blanked and the form
        // is redrawn at once.
        if(3 == vo.getBillBelong()){
            if(vo.getContract() == null){
                vo.setPartA(null);
                vo.setPartB(null);
                vo.setBankAccountK("");
                vo.setBankAccountKID("");
                vo.setBankAccountS(null);
                vo.setBankAccountSID("");
                this.addInitData("returnValue", vo);
                this.enrollOprValueObject(vo);
                initEditUI();
                return;
            }
            ContractVO con = vo.getContract();
            vo.setPartA(con.getPartA());
            vo.setPartB(con.getPartB());
        }else if(2 == vo.getBillBelong()){
            // With billBelong 2 and no source voucher, the bill is blanked the same way as a
            // contract-checked bill without a contract.
            if(StringUtils.isEmpty(vo.getVoucherOid())){
                vo.setPartA(null);
                vo.setPartB(null);
                vo.setBankAccountK("");
                vo.setBankAccountKID("");
                vo.setBankAccountS(null);
                vo.setBankAccountSID("");
                this.addInitData("returnValue", vo);
                this.enrollOprValueObject(vo);
                initEditUI();
                return;
            }
            // The staff application is loaded by primary key. Its apply unit becomes partA and its
            // provider becomes partB.
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("StaffApplyVO", String.class));
            paramList.add(new ServiceParam(vo.getVoucherOid(), String.class));
            StaffApplyVO con = (StaffApplyVO) this.InvokeCtrlService("findByPrimaryKey",paramList);
            vo.setPartA(con.getApplyUnit());
            vo.setPartB(con.getProviderDirectory());
        }
        // The receiving bank name and account are taken from partB whenever a partB is set. When
        // it is null, the bank fields keep their values.
        if(vo.getPartB()!=null){
            vo.setBankAccountK(vo.getPartB().getPaymentBank());
            vo.setBankAccountKID(vo.getPartB().getBankAccount());
        }
        this.addInitData("returnValue", vo);
        this.enrollOprValueObject(vo);
        this.initEditUI();
    }
    /**
     * 带出默认设置详细信息
     *
     * @throws BfpException
     */
    public void setDefaultAddInfo(BillVoucherManagerVO vo) throws BfpException {
        vo.getBankAccountK();
        // The paying bank account's number is copied into its ID field.
        if (vo.getBankAccountS() != null) {
            vo.setBankAccountSID(vo.getBankAccountS().getAccount());
        }
        // Totals are refreshed before the source name and code are looked up.
        this.intoContractValueInfo(vo);
        String sql = "";
        // Name and code come from the contract for 1, the staff application for 2 and the payment
        // plan for 3. Only the payment-plan lookup joins the contract table.
        if (1 == vo.getBillBelong()) {
            sql = "select fVoucherId voucherId,FTITLE name  from tcontract where foid ='" + vo.getVoucherOid() + "' ";
            List list = this.findBySQLMap(sql);
            if (!CollectionUtils.isEmpty(list)) {
                Map map = (Map) list.get(0);
                String name = (String) (map.get("name") == null ? "" : map.get("name"));
                String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                vo.setVoucherName(name);
                vo.setVoucherCode(voucherId);
            }
        } else if (2 == vo.getBillBelong()) {
            sql = "select fVoucherId voucherId,ftitleName name  from TStaffApply where foid ='" + vo.getVoucherOid() + "' ";
            List list = this.findBySQLMap(sql);
            if (!CollectionUtils.isEmpty(list)) {
                Map map = (Map) list.get(0);
                String name = (String) (map.get("name") == null ? "" : map.get("name"));
                String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                vo.setVoucherName(name);
                vo.setVoucherCode(voucherId);
            }
        } else if (3 == vo.getBillBelong()) {
            sql = "select pay.fVoucherId voucherId,pay.ftitleName name from TContractPaymentPlanV  " +
                    "pay left join TCONTRACT con on pay.FCONTRACT=con.fOid  where pay.foid ='" + vo.getVoucherOid() + "' ";
            List list = this.findBySQLMap(sql);
            if (!CollectionUtils.isEmpty(list)) {
                Map map = (Map) list.get(0);
                String name = (String) (map.get("name") == null ? "" : map.get("name"));
                String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                vo.setVoucherName(name);
                vo.setVoucherCode(voucherId);
            }
        }
    }
    /**
     * 根据合同或者关联单据带出对应累计开票/实付款
     *
     * @param vo
     * @return
     * @throws BfpException
     */
    public Map intoContractValueInfo(BillVoucherManagerVO vo) throws BfpException {
        // Recomputes billed, paid and difference totals and sumAlreadyAmount, stores them in
        // addInfo and returns the four totals. Unlike onExecute, prior bills have no time cutoff,
        // and contract-less bills are matched by source voucher oid rather than by the two
        // parties.
        Map data = new HashMap();
        String contractId = "";
        String comOid = vo.getCompany() == null ? this.getCompany().getOid() : vo.getCompany().getOid();
        String sql = "";
        // The contract branch runs only when a contract is set and billBelong is 3. Every other
        // case matches prior bills on fVoucherOid.
        if (vo.getContract() != null && vo.getBillBelong() == 3) {
            contractId = vo.getContract().getOid();
            sql = "select isnull(sum(line.famount),0.00) amount from tBillVoucherManagerLine line left join tBillVoucherManager bill " +
                    "on line.fparent=bill.foid  where bill.fstatus in (2,3) and bill.fcompanyOid='" + comOid + "' and " +
                    "bill.fContract='" + contractId + "' and bill.foid <> '" + vo.getOid() + "'";
        } else {
            contractId = vo.getVoucherOid();
            sql = "select isnull(sum(line.famount),0.00) amount from tBillVoucherManagerLine line left join tBillVoucherManager bill " +
                    "on line.fparent=bill.foid  where bill.fstatus in (2,3) and bill.fcompanyOid='" + comOid + "' and " +
                    "bill.fVoucherOid='" + contractId + "' and bill.foid <> '" + vo.getOid() + "'";
        }
        List list = this.findBySQLMap(sql);
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal paySum = BigDecimal.ZERO;
        BigDecimal oldPay = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(list)) {
            Map map = (Map) list.get(0);
            oldPay = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
            sum = sum.add(oldPay);
        }
        Collection<BillVoucherManagerLineVO> coll = vo.getBillVoucherManagerLine();
        if (!CollectionUtils.isEmpty(coll)) {
            for (BillVoucherManagerLineVO line : coll) {
                // Current lines in status 3 are left out. Example: prior 800 plus a live line of
                // 200 gives cumBillAmount 1000.
                if (line.getOprStatus() != 3) {
                    sum = sum.add(line.getAmount());
                }
            }
        }
        String where = "";
        // The same payment filters as in onExecute, keyed by contractId, which holds either the
        // contract oid or the source voucher oid.
        if (1 == vo.getBillBelong()) {
            where = "  and book.fmclassNameOid in (select foid from TCONTRACTPAYMENTPLANV where fcontract='" + contractId + "')";
        } else if (2 == vo.getBillBelong()) {
            where = " and book.fmclassNameOid='" + contractId + "' ";
        } else if (3 == vo.getBillBelong()) {
            where = " and book.fmclassNameOid='" + contractId + "' ";
        }
        sql = "select isnull(SUM(line.FnowPayment),0.00) amount from TFinancePayMakeLine line  left join " +
                "TSERVICECOMEGOBOOK book on line.fBookOid=book.FOID  left join TFinancePayMake make on line.fParent=make.fOid " +
                "where make.fstatus in (2,3) " + where;
        list = this.findBySQLMap(sql);
        if (!CollectionUtils.isEmpty(list)) {
            Map map = (Map) list.get(0);
            paySum = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
        }
        // The map and addInfo get the same four values. Callers that ignore the return value still
        // see them through addInfo.
        data.put("cumBillAmount", sum);
        data.put("cumPayAmount", paySum);
        data.put("billDiffAmount", sum.subtract(paySum));
        data.put("oldPay", oldPay);
        vo.setAddInfo("oldPay", oldPay);
        vo.setAddInfo("cumBillAmount", sum);
        vo.setAddInfo("cumPayAmount", paySum);
        vo.setAddInfo("billDiffAmount", sum.subtract(paySum));
        if (vo != null) {
            BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
            String coid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
            String poid = vo.getProject() == null ? "" : vo.getProject().getOid();
            String partAoid = vo.getPartA() == null ? "" : vo.getPartA().getOid();
            String partBoid = vo.getPartB() == null ? "" : vo.getPartB().getOid();
            String contractoid = vo.getContract() == null ? "" : vo.getContract().getOid();
            String voucherOid = vo.getOid();
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting fails without a create time, so a bill passed here must already have one.
            String time = date.format(vo.getCreateTime());
            String sql1 = BillVoucherManagerCon.getListSql(coid, poid, partAoid,
                    partBoid, contractoid, voucherOid, time);
            List l = this.findBySQL(sql1);
            if (CollectionUtils.isNotEmpty(l)) {
                sumAlreadyAmount = l.get(0) == null ? BigDecimal.ZERO : new BigDecimal(((List) l.get(0)).get(0) + "");
            }
            vo.setSumAlreadyAmount(sumAlreadyAmount);
        }
        // The map keys are cumBillAmount, cumPayAmount, billDiffAmount and oldPay.
        return data;
    }

    /**
     * 发票带出明细行
     */
    public void billVoucherLineInit() {

    }

    /**
     * 参照查询条件设置
     *
     * @throws BfpException
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Builds the extra HQL filter for the reference prompt named by the component parameter.
        // The filter goes into the activity context under promptParamCustomWhere, except for
        // supply checks, where it goes into the session under customWhere.
        this.setUiEvent(true);
        String component = this.getParameter("component");
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        String where = "";
        // Contracts are limited to the bill's project, or to contracts without a project when the
        // bill has none.
        if ("contract".equals(component)) {
            if (vo.getProject() != null) {
                where = " and ContractVO.project.oid='" + vo.getProject().getOid() + "'";
            } else {
                where = " and ContractVO.project is null ";
            }
            // When a bookOid was stored at creation, the contracts are further limited to the oids
            // returned for that book and the bill's source.
            String bookOid = (String) vo.getAddInfo("bookOid");
            String voucherOid = "";
            if (StringUtils.isNotEmpty(bookOid)) {
                List list = this.findBySQLMap(BillVoucherManagerCon.getListSqlByBookOid(vo.getSrcVoucherID(), bookOid));
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        Map map = (Map) list.get(i);
                        String oid = (String) map.get("oid");
                        // Oids are joined with a trailing comma, which is the input
                        // commaStrToSqlInValue takes.
                        voucherOid = voucherOid + oid + ",";
                    }
                }
            }
            where = where + (StringUtils.isEmpty(voucherOid) ? "" : " and ContractVO.oid in " + StringUtils.commaStrToSqlInValue(voucherOid));
            // Only contracts in status 3 of the bill's company are offered, so the bill must have
            // a company by now.
            this.getBfpActivityContext().put("promptParamCustomWhere", " and ContractVO.status=3  and ContractVO.company.oid='" + vo.getCompany().getOid() + "' " + where);
        } else if ("StaffApply".equals(component)) {
            // Staff applications get the same project and bookOid narrowing as contracts. They are
            // offered when in status 2 or 3.
            if (vo.getProject() != null) {
                where = " and StaffApplyVO.project.oid='" + vo.getProject().getOid() + "'";
            } else {
                where = " and StaffApplyVO.project is null ";
            }
            String bookOid = (String) vo.getAddInfo("bookOid");
            String voucherOid = "";
            if (StringUtils.isNotEmpty(bookOid)) {
                List list = this.findBySQLMap(BillVoucherManagerCon.getListSqlByBookOid(vo.getSrcVoucherID(), bookOid));
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        Map map = (Map) list.get(i);
                        String oid = (String) map.get("oid");
                        voucherOid = voucherOid + oid + ",";
                    }
                }
            }
            where = where + (StringUtils.isEmpty(voucherOid) ? "" : " and StaffApplyVO.oid in " + StringUtils.commaStrToSqlInValue(voucherOid));
            this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffApplyVO.status in (2,3) and StaffApplyVO.company.oid='" + vo.getCompany().getOid() + "' " + where);
        } else if ("SupplyMaterialsCheck".equals(component)) {
            // A supply-check prompt needs both company and project and throws before any query
            // when either is missing.
            if (vo == null || vo.getCompany() == null) {
                throw new BfpException("请先选择公司！");
            }
            if (vo == null || vo.getProject() == null) {
                throw new BfpException("请先选择项目！");
            }
            String oids = "";
            // Lists each supply material check in status 3 with the sum of its line check prices.
            String sql = "select   isnull(sum(smcl.fcheckPrice),0) supplyAmount ,smc.foid oid  from TSupplyMaterialsCheck smc  " +
                    "left join TSupplyMaterialsCheckLine smcl on smcl.fparent=smc.fOid  where smc.fStatus=3 group by smc.fOid ";
            List list = this.findBySQLMap(sql);
            if (!CollectionUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    String oid = (String) (map.get("oid") == null ? "" : map.get("oid"));
                    BigDecimal supplyAmount = (BigDecimal) map.get("supplyAmount");
                    // Sums what bills in status 2 or 3 with supply checking on have already billed
                    // against that check.
                    String sql1 = "select isnull(sum(line.famount),0) amount from tBillVoucherManager bill left join TsupplyCheckLine " +
                            "line on bill.foid = line.fparent where bill.fcheckSupply=1 and bill.fstatus in (2,3) and " +
                            "line.fsupplyMaterialsCheck ='" + oid + "'";
                    List list1 = this.findBySQLMap(sql1);
                    if (!CollectionUtils.isEmpty(list1)) {
                        Map map1 = (Map) list1.get(0);
                        BigDecimal amount = (BigDecimal) map1.get("amount");
                        // A check stays offered while it is unbilled or billed below its price.
                        // Example: a price of 1000 with 400 billed is kept, while 1000 billed
                        // drops it.
                        if (amount.compareTo(BigDecimal.ZERO) == 0 ||
                                (amount.compareTo(supplyAmount) < 0)) {
                            oids = oids + "'" + oid + "',";
                        }
                    }
                }
            }
            // An empty list becomes '' so the IN clause stays valid and matches nothing. Otherwise
            // the trailing comma is cut.
            if (StringUtils.isEmpty(oids)) {
                oids = "''";
            } else {
                oids = oids.substring(0, oids.length() - 1);
            }
            String oids2 = "";
            Collection<SupplyCheckLineVO> coll = vo.getSupplyCheckLine();
            if (CollectionUtils.isNotEmpty(coll)) {
                for (SupplyCheckLineVO line : coll) {
                    // Checks already on this bill's live supply lines are excluded, so none can be
                    // picked twice.
                    if (line.getOprStatus() != 3) {
                        oids2 = oids2 + "'" + line.getSupplyMaterialsCheck().getOid() + "',";
                    }
                }
            }
            if (StringUtils.isEmpty(oids2)) {
                oids2 = "''";
            } else {
                oids2 = oids2.substring(0, oids2.length() - 1);
            }
            where = " and SupplyMaterialsCheckVO.company.oid = '" + vo.getCompany().getOid() + "' " +
                    " and SupplyMaterialsCheckVO.project.oid = '" + vo.getProject().getOid() + "' " +
                    " and SupplyMaterialsCheckVO.status =" + 3 + " " +
                    " and SupplyMaterialsCheckVO.oid in(" + oids + ") " +
                    " and SupplyMaterialsCheckVO.oid not in(" + oids2 + ") "
                    + " and SupplyMaterialsCheckVO.oid in(" +
                    " select SupplyMaterialsCheckLineVO.parent from SupplyMaterialsCheckLineVO SupplyMaterialsCheckLineVO " +
                    " where SupplyMaterialsCheckLineVO.oddNumber.oid in(" +
                    " select SupplyDepositBillVO.oid from SupplyDepositBillVO SupplyDepositBillVO " +
                    " where SupplyDepositBillVO.status =" + 3 + " " +
                    " and SupplyDepositBillVO.supplyAdjustment=" + false + " ";
            // Contract-checked bills must have a contract and only see deposits under that
            // contract. Un-checked bills only see deposits without one.
            if (vo.isCheckContract()) {
                if (vo == null || vo.getContract() == null) {
                    throw new BfpException("请先选择合同！");
                }
                where += " and SupplyDepositBillVO.supplyContract.oid ='" + vo.getContract().getOid() + "' ";
            } else if (vo.isUnCheckContract()) {
                where += " and SupplyDepositBillVO.supplyContract.oid is null ";
            }
            where += ") )";
            // The closing parentheses appended just before this close the two nested subqueries.
            // The filter is stored in the session, not in the activity context used by the other
            // components.
            this.getSession().put("customWhere", where);
        } else if ("ContractPaymentPlanV".equals(component)) {
            // Payment plans in status 3 of the bill's contract are offered. With no contract,
            // "1=0" makes the prompt empty.
            if (vo.getContract() != null) {
                where = "and ContractPaymentPlanVVO.status =3 and ContractPaymentPlanVVO.contract.oid = '" + vo.getContract().getOid() + "'";
            } else {
                where = "and 1=0";
            }
            this.getBfpActivityContext().put("promptParamCustomWhere", where);
        } else if ("ProjectAccountLine".equals(component)) {
            where = "and ProjectAccountLineVO.leaf=1 and ProjectAccountLineVO.parent.status =3 and " +
                    "ProjectAccountLineVO.project ='" + vo.getProject().getOid() + "'";
            // Project subjects already on live header share lines are excluded. The trailing comma
            // is cut before use.
            Collection<BillVoucherManagerSharelLineVO> lVoList = vo.getBillVoucherManagerSharelLine();
            String poids = "";
            if (lVoList != null) {
                for (BillVoucherManagerSharelLineVO lVo : lVoList) {
                    if (lVo.getOprStatus() != 3) {
                        poids = poids + "'" + lVo.getProjectSubject().getOid() + "',";
                    }
                }
            }
            if (StringUtils.isNotEmpty(poids)) {
                where += " and ProjectAccountLineVO.oid not in (" + poids.substring(0, poids.length() - 1) + ")";
            }
            this.getBfpActivityContext().put("promptParamCustomWhere", where);
        } else if ("CmpAndProAccountLine".equals(component)) {
            where = "and CmpAndProAccountLineVO.status =3";
            Collection<BillVoucherManagerSharelLineVO> lVoList = vo.getBillVoucherManagerSharelLine();
            String poids = "";
            if (lVoList != null) {
                for (BillVoucherManagerSharelLineVO lVo : lVoList) {
                    if (lVo.getOprStatus() != 3) {
                        poids = poids + "'" + lVo.getCompanySubject().getOid() + "',";
                    }
                }
            }
            if (StringUtils.isNotEmpty(poids)) {
                where += " and CmpAndProAccountLineVO.oid not in (" + poids.substring(0, poids.length() - 1) + ")";
            }
            this.getBfpActivityContext().put("promptParamCustomWhere", where);
        } else {
            // Any other component falls back to the inherited filter logic.
            super.setQeruySchemeParam();
        }
        // The string "true" tells the page the filter is set.
        this.addInitData("returnValue", "true");
    }

    /**
     * For the header share-line table, works on a clone of the column metadata and sets four
     * columns to width zero, so the shared item returned by super is left as it is.
     */
    @Override
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem tableItem = super.getTableMUIItem(property);
        if ("billVoucherManagerSharelLine".equals(property)) {
            try {
                tableItem = (MUIItem) tableItem.clone();
                List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
                for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                    MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
                    if (item != null) {
                        String valueName = item.getMProperty().getCode();
                        if ("companySubject".equals(valueName) || "projectSubject".equals(valueName)) {
                            item.setWidth(0);
                        }
                        if ("struId".equals(valueName) || "leaf".equals(valueName)) {
                            item.setWidth(0);
                        }
                    }
                }
            } catch (CloneNotSupportedException e) {
                // If cloning fails, the unmodified inherited item is returned.
                e.printStackTrace();
            }
        }
        return tableItem;
    }

    /**
     * 根据单据来源带出科目分摊行
     *
     * @throws BfpException
     */
    public void getAccount() throws BfpException {
        // Appends header share lines built from the subject lines of the bill's source; the source
        // depends on billBelong. Callers that need a fresh set, such as changeAutoVoucherCode,
        // clear the collection first.
        this.setUiEvent(true);
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        Collection<BillVoucherManagerSharelLineVO> detail = vo.getBillVoucherManagerSharelLine();
        if (detail == null) {
            detail = new LinkedHashSet<BillVoucherManagerSharelLineVO>();
        }
        // The default filter uses the source voucher oid, which the billBelong 2 branch keeps.
        // Branches 1 and 3 replace it with the contract oid, so those need a contract.
        String where=" where conOid='" + vo.getVoucherOid() + "'";
        // billBelong 3 uses the contract's subject lines plus its alteration subject lines, the
        // same query as intoSourceByObject.
        if (3 == vo.getBillBelong()) {
            where=" where conOid='" + vo.getContract().getOid() + "'";
            String sql = "select subjectOid,taxs,taxName,projectName from ( " +
                    "  select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName from TSUBJECTLINE line " +
                    " left join TCONTRACT con on con.fOid=line.fParent " +
                    " left join tproject pro on pro.fOid=line.Fcostproject" +
                    " left join TTaxs tax on line.ftaxs=tax.fOid" +
                    " union all " +
                    "  select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName from tContractAlterationVSubjectLine  line " +
                    " left join tContractAlterationV con on con.fOid=line.fParent " +
                    " left join tproject pro on pro.fOid=line.Fcostproject" +
                    " left join TTaxs tax on line.ftaxs=tax.fOid" +
                    " ) dd "+ where +" group by subjectOid,taxs,taxName,projectName ";
            List list = this.findBySQLMap(sql);
            setIntoLineNew(vo, list, detail);
        } else if (1 == vo.getBillBelong()) {
            where=" where conOid='" + vo.getContract().getOid() + "'";
            // billBelong 1 reads payment-plan subject lines, unless the bill came from
            // A_ContractPaymentPlan with a subject parameter.
            List list = new ArrayList();;
            String sql = " select * from (select isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName  from tcontractPaymentPlanVSubjectLine  line " +
                        " left join tContractPaymentPlanV con on con.fOid=line.fParent  " +
                        " left join tproject pro on pro.fOid=line.Fcostproject" +
                        " left join TTaxs tax on line.ftaxs=tax.fOid"+
                        " ) dd "+ where;
            // Entries are comma-separated, each "subjectOid-taxOid" with possibly more
            // dash-separated parts. Example: "S1-T1,S2-T2" gives two lookups.
            if("A_ContractPaymentPlan".equals(vo.getSrcVoucherID())&&vo.getAddInfo("subject")!=null){
                String subjectOid=(String)vo.getAddInfo("subject");
                String[] data=subjectOid.split(",");
                for(int i=0;i<data.length;i++){
                    String subs=data[i];
                    String subf[]=subs.split("-");
                    // Both parts are escaped before they go into SQL. An entry without a dash has
                    // no second part.
                    String subOid=escapeQuotes(subf[0]);String tax=escapeQuotes(subf[1]);
                    if(vo.getProject()!=null){
                        // With a project, the subject is read from project account lines and shows
                        // the project's name. Without one, it is read from company account lines
                        // and the project name is empty.
                        sql="select pro.fName projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tProjectAccountLine "
                                + "line left join tproject pro on line.FPROJECT=pro.fOid where line.fOid='"+subOid+"'";
                    }else{
                        sql="select '' projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tCmpAndProAccountLine line where line.fOid='"+subOid+"'";
                    }
                    List listn=this.findBySQLMap(sql);
                    if(CollectionUtils.isNotEmpty(listn)){
                        Map map=(Map)listn.get(0);
                        // The two oids are added to the row so setIntoLineNew reads it like a SQL
                        // row with subjectOid and taxs.
                        map.put("subjectOid",subOid);
                        map.put("taxs",tax);
                        list.add(map);
                    }
                }
            }else{
                list = this.findBySQLMap(sql);
            }
            setIntoLineNew(vo, list, detail);
        } else if (2 == vo.getBillBelong()) {
            // billBelong 2 reads staff-application lines, using fsubjectC before fsubjectP, or the
            // subject parameter when the bill came from StaffApply.
            List list = new ArrayList();;
            String sql = " select * from (select  isnull(fsubjectC,fsubjectP) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName  from tStaffApplyLine  line " +
                    " left join tStaffApply con on con.fOid=line.fParent  " +
                    " left join tproject pro on pro.fOid=line.Fcostproject" +
                    " left join TTaxs tax on line.ftaxs=tax.fOid"+
                    " ) dd "+ where;
            if("StaffApply".equals(vo.getSrcVoucherID())&&vo.getAddInfo("subject")!=null){
                String subjectOid=(String)vo.getAddInfo("subject");
                String[] data=subjectOid.split(",");
                for(int i=0;i<data.length;i++){
                    String subs=data[i];
                    String subf[]=subs.split("-");
                    String subOid=escapeQuotes(subf[0]);String tax=escapeQuotes(subf[1]);
                    if(vo.getProject()!=null){
                        sql="select pro.fName projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tProjectAccountLine "
                                + "line left join tproject pro on line.FPROJECT=pro.fOid where line.fOid='"+subOid+"'";
                    }else{
                        sql="select '' projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tCmpAndProAccountLine line where line.fOid='"+subOid+"'";
                    }
                    List listn=this.findBySQLMap(sql);
                    if(CollectionUtils.isNotEmpty(listn)){
                        Map map=(Map)listn.get(0);
                        map.put("subjectOid",subOid);
                        map.put("taxs",tax);
                        list.add(map);
                    }
                }
            }else{
                list = this.findBySQLMap(sql);
            }
            setIntoLineNew(vo, list, detail);
        }
    }

    /**
     * 控制修改单据明细行单独操作
     *
     * @throws org.evlaren.core.exception.BfpException
     */
    @Override
    public void modifyDetail() throws BfpException {
        // After the inherited detail edit, fills the edited invoice line's nested share lines from
        // the bill's source. Subjects the line already carries as live leaf rows are skipped.
        this.setUiEvent(true);
        super.modifyDetail();
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        if ("billVoucherManagerLine".equals(this.getParameter("property"))) {
            // The inherited modifyDetail leaves the line being edited in the activity context
            // under oprDetailValueObject.
            BillVoucherManagerLineVO detail = (BillVoucherManagerLineVO) this.getBfpActivityContext().get("oprDetailValueObject");
            String oids = getDetailLineOid(detail);
            // Subjects already on the line are excluded by oid, so re-opening the editor does not
            // duplicate them.
            String where=" where conOid='" + vo.getVoucherOid() + "' and subjectOid not in "+StringUtils.commaStrToSqlInValue(oids);
            // Here billBelong 1 uses the contract and alteration subject lines. billBelong 3 uses
            // payment-plan subject lines or the subject parameter.
            if (1 == vo.getBillBelong()) {
                String sql = "select subjectOid,taxs,taxName,projectName from ( " +
                        "  select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName  from TSUBJECTLINE line " +
                        " left join TCONTRACT con on con.fOid=line.fParent " +
                        " left join tproject pro on pro.fOid=line.Fcostproject" +
                        " left join TTaxs tax on line.ftaxs=tax.fOid"+
                        " union all " +
                        "  select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName from tContractAlterationVSubjectLine  line " +
                        " left join tContractAlterationV con on con.fOid=line.fParent " +
                        " left join tproject pro on pro.fOid=line.Fcostproject" +
                        " left join TTaxs tax on line.ftaxs=tax.fOid" +
                        " ) dd "+where+" group by subjectOid,taxs,taxName,projectName ";

                List list = this.findBySQLMap(sql);
                // setIntoLine adds the rows to this one invoice line and re-sorts its share lines.
                setIntoLine(vo.getProject(), list, detail);
            } else if (3 == vo.getBillBelong()) {
                List list = new ArrayList();;
                String sql = " select * from (select isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName  from tcontractPaymentPlanVSubjectLine  line " +
                        " left join tContractPaymentPlanV con on con.fOid=line.fParent  " +
                        " left join tproject pro on pro.fOid=line.Fcostproject" +
                        " left join TTaxs tax on line.ftaxs=tax.fOid"+
                        " ) dd "+where;
                if("A_ContractPaymentPlan".equals(vo.getSrcVoucherID())&&vo.getAddInfo("subject")!=null){
                    String subjectOid=(String)vo.getAddInfo("subject");
                    String[] data=subjectOid.split(",");
                    for(int i=0;i<data.length;i++){
                        String subs=data[i];
                        String subf[]=subs.split("-");
                        String subOid=escapeQuotes(subf[0]);String tax=escapeQuotes(subf[1]);
                        if(vo.getProject()!=null){
                            sql="select pro.fName projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tProjectAccountLine "
                                    + "line left join tproject pro on line.FPROJECT=pro.fOid where line.fOid='"+subOid+"'";
                        }else{
                            sql="select '' projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tCmpAndProAccountLine line where line.fOid='"+subOid+"'";
                        }
                        // Subject-parameter lookups get the same exclusion, applied to the account
                        // line's oid.
                        sql+=" and line.foid not in "+StringUtils.commaStrToSqlInValue(oids);
                        List listn=this.findBySQLMap(sql);
                        if(CollectionUtils.isNotEmpty(listn)){
                            Map map=(Map)listn.get(0);
                            map.put("subjectOid",subOid);
                            map.put("taxs",tax);
                            list.add(map);
                        }
                    }
                }else{
                    list = this.findBySQLMap(sql);
                }
                setIntoLine(vo.getProject(), list, detail);
            } else if (2 == vo.getBillBelong()) {
                // billBelong 2 uses staff-application lines, or the subject parameter when the
                // source is StaffApply.
                List list = new ArrayList();;
                String sql = " select * from (select  isnull(fsubjectC,fsubjectP) subjectOid,con.foid conOid,line.ftaxs taxs,tax.fName taxName,pro.fName projectName  from tStaffApplyLine  line " +
                        " left join tStaffApply con on con.fOid=line.fParent  " +
                        " left join tproject pro on pro.fOid=line.Fcostproject" +
                        " left join TTaxs tax on line.ftaxs=tax.fOid"+
                        " ) dd "+where;
                if("StaffApply".equals(vo.getSrcVoucherID())&&vo.getAddInfo("subject")!=null){
                    String subjectOid=(String)vo.getAddInfo("subject");
                    String[] data=subjectOid.split(",");
                    for(int i=0;i<data.length;i++){
                        String subs=data[i];
                        String subf[]=subs.split("-");
                        String subOid=escapeQuotes(subf[0]);String tax=escapeQuotes(subf[1]);
                        if(vo.getProject()!=null){
                            sql="select pro.fName projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tProjectAccountLine "
                                    + "line left join tproject pro on line.FPROJECT=pro.fOid where line.fOid='"+subOid+"'";
                        }else{
                            sql="select '' projectName,taxName=isnull((select fname from TTaxs where foid='"+tax+"'),'') from tCmpAndProAccountLine line where line.fOid='"+subOid+"'";
                        }
                        sql+=" and line.foid not in "+StringUtils.commaStrToSqlInValue(oids);
                        List listn=this.findBySQLMap(sql);
                        if(CollectionUtils.isNotEmpty(listn)){
                            Map map=(Map)listn.get(0);
                            map.put("subjectOid",subOid);
                            map.put("taxs",tax);
                            list.add(map);
                        }
                    }
                }else{
                    list = this.findBySQLMap(sql);
                }
                setIntoLine(vo.getProject(), list, detail);
            }
        }
    }

    /**
     * 查看开票申请明细项
     *
     * @throws BfpException
     */
    public void viewDetail() throws BfpException {
        // Sorts the current invoice line's share lines, which also sets their tree IDs and parent
        // labels, before registering it for display.
        this.setUiEvent(true);
        BillVoucherManagerLineVO detail = (BillVoucherManagerLineVO) this.getCurrentDetailValueObject();
        this.sortLines(detail);
        this.enrollOprDetailValueObject(detail);
        this.addInitData("oprDetailValueObject", detail);
    }

    /**
     * For the nested share-line grid, adds one synthetic root row and hangs every returned row
     * under it, so the grid shows a single-level tree headed by the invoice line.
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
                                           String property, MActivity mActivity) throws BfpException {
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page, property, mActivity);
        if ("billVoucherManagerLine.billVoucherManagerShareLine".equals(property)) {
            String taxRefer = "";
            String subjectName = "";
            if (!CollectionUtils.isEmpty(dataList)) {
                List list = new ArrayList(dataList);
                // The root row's label and amount come from the first share line. They are taken
                // from its parent invoice line when that is linked, otherwise from the addInfo
                // values sortLines sets.
                BillVoucherManagerShareLineVO line = (BillVoucherManagerShareLineVO) list.get(0);
                if (StringUtils.isEmpty(subjectName) || StringUtils.isEmpty(taxRefer)) {
                    if (line.getParent() != null) {
                        subjectName = line.getParent().getProduct();
                        taxRefer = line.getParent().getAmount().toString();
                    } else {
                        subjectName = (String) (line.getAddInfo("subjectName") == null ? "" : line.getAddInfo("subjectName"));
                        taxRefer = (String) (line.getAddInfo("taxRefer") == null ? "" : line.getAddInfo("taxRefer"));
                    }
                }
            }
            JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
            // A fixed ID ties the root row and its children together on the page. It has to match
            // between the root's oid/id_field and each child's parent_id_field.
            String parentOid = "123456";
            if (jsonArray != null && !jsonArray.isEmpty()) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    // The key is removed before accumulate, because accumulating onto an existing
                    // key makes an array instead of replacing the value.
                    obj.remove("parent_id_field");
                    obj.accumulate("parent_id_field", parentOid);
                }
            }
            // The root row is flagged as an expanded, loaded, non-leaf node at level 1, with
            // struId 1001 like the parent rows in sortLines.
            JSONObject json = new JSONObject();
            json.accumulate("subjectName", subjectName);
            json.accumulate("struId", "1001");
            json.accumulate("leaf", "false");
            json.accumulate("taxRefer", taxRefer);
            json.accumulate("oid", parentOid);
            json.accumulate("index", "0");
            json.accumulate("id_field", parentOid);
            json.accumulate("leaf_field", false);
            json.accumulate("level_field", 1);
            json.accumulate("expanded_field", true);
            json.accumulate("loaded", true);
            json.accumulate("companySubject", "");
            json.accumulate("projectSubject", "");
            json.accumulate("oprStatus", "1");
            json.accumulate("parent_id_field", "");
            // The root is inserted at position 0 so it is drawn above its children.
            jsonArray.add(0, json);
        }
        return jsonObject;
    }

    @Override
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
        // Inserts a "source document no./name" column right after the voucherOid column. i counts
        // columns up to and including voucherOid.
        List list = super.getTableTitle(queryScheme);
        int i = 0;
        for (Iterator<TableTitle> it = list.iterator(); it.hasNext(); ) {
            TableTitle tt1 = it.next();
            i++;
            if ("voucherOid".equals(tt1.getName())) {
                break;
            }
        }
        TableTitle tt = new TableTitle();
        tt.setDisplay("业务单据号/名称");
        tt.setName("addInfo.voucherName");
        tt.setWidth(230);
        // Example: columns [code, voucherOid, amount] give i = 2, so the new column lands between
        // voucherOid and amount. Without a voucherOid column it is appended at the end.
        list.add(i, tt);
        return list;
    }

    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page
            page) throws BfpException {
        // Fills the new column on every list row with a link that opens the row's source document.
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                String voucherOid = (String) obj.get("voucherOid");
                String billBelong = (String) obj.get("billBelong");
                String sql = "";
                // A row may carry billBelong as its code or its display label, so both are
                // checked. Code 1 reads the contract and shows name/code, while 2 and 3 show only
                // the code.
                if ("1".equals(billBelong) || "合同付款申请".equals(billBelong)) {
                    sql = "select fVoucherId voucherId,FTITLE name  from tcontract where foid ='" + voucherOid + "' ";
                    List list = this.findBySQLMap(sql);
                    if (!CollectionUtils.isEmpty(list)) {
                        Map map = (Map) list.get(0);
                        String name = (String) (map.get("name") == null ? "" : map.get("name"));
                        String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                        // The oid is JSON-escaped for the script argument and then XML-escaped for
                        // the attribute. Name and code are XML-escaped as text.
                        obj.accumulate("addInfo.voucherName", "<a href=\"javascript:void(0);\" " +
                                "onclick=\"viewSale('" + StringUtils.escapeXMLstr(StringUtils.escapeForJson(voucherOid)) + "','" + billBelong + "');\">" + StringUtils.escapeXMLstr(name) + "/" + StringUtils.escapeXMLstr(voucherId) + "</a>");
                    }
                } else if ("2".equals(billBelong) || "非合同".equals(billBelong)) {
                    sql = "select fVoucherId voucherId  from TStaffApply where foid ='" + voucherOid + "' ";
                    List list = this.findBySQLMap(sql);
                    if (!CollectionUtils.isEmpty(list)) {
                        Map map = (Map) list.get(0);
                        String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                        obj.accumulate("addInfo.voucherName", "<a href=\"javascript:void(0);\" " +
                                "onclick=\"viewSale('" + StringUtils.escapeXMLstr(StringUtils.escapeForJson(voucherOid)) + "','" + billBelong + "');\">" + StringUtils.escapeXMLstr(voucherId) + "</a>");
                    }
                } else if ("3".equals(billBelong) || "有合同".equals(billBelong)) {
                    sql = "select fVoucherId voucherId  from TCONTRACTPAYMENTPLANV where foid ='" + voucherOid + "' ";
                    List list = this.findBySQLMap(sql);
                    if (!CollectionUtils.isEmpty(list)) {
                        Map map = (Map) list.get(0);
                        String voucherId = (String) (map.get("voucherId") == null ? "" : map.get("voucherId"));
                        obj.accumulate("addInfo.voucherName", "<a href=\"javascript:void(0);\" " +
                                "onclick=\"viewSale('" + StringUtils.escapeXMLstr(StringUtils.escapeForJson(voucherOid)) + "','" + billBelong + "');\">" + StringUtils.escapeXMLstr(voucherId) + "</a>");
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * 清除对应行对象的明细行
     *
     * @param property
     */
    public void clearAllDetailebyProperty(BillVoucherManagerLineVO vo, String property) {
        // Rows in status 2 or 3 are kept and marked 3, the status the sums and prompts in this
        // class skip. Every other row is dropped. Example: statuses {1, 2, 3} leave two rows, both
        // in status 3.
        Collection<IDetailValueObject> coll = vo.getLine(property);
        if (coll != null && !coll.isEmpty()) {
            List list = new ArrayList();
            for (IDetailValueObject line : coll) {
                if (line.getOprStatus() == 2 || line.getOprStatus() == 3) {
                    line.setOprStatus((short) 3);
                } else {
                    list.add(line);
                }
            }
            // Rows are dropped after the loop, so the collection is not changed while it is being
            // walked.
            coll.removeAll(list);
        }
    }

    /**
     * Returns the subject oids of live leaf share lines, project subject first, each followed by a
     * comma. Example: two such lines give "a,b,". With none it returns "".
     */
    public String getDetailLineOid(BillVoucherManagerLineVO detail) {
        String oid = "";
        if (detail.getBillVoucherManagerShareLine() != null) {
            Collection<BillVoucherManagerShareLineVO> colls = detail.getBillVoucherManagerShareLine();
            for (BillVoucherManagerShareLineVO lin : colls) {
                if (lin.getOprStatus() != 3 && lin.isLeaf()) {
                    oid = oid + (lin.getProjectSubject() != null ? lin.getProjectSubject().getOid() : lin.getCompanySubject().getOid()) + ",";
                }
            }
        }
        return oid;
    }

    /**
     * Doubles single quotes for use inside a SQL or HQL literal. A null value turns into the text
     * "null".
     */
    private static String escapeQuotes(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Turns a comma list into quoted SQL IN values, trimming items and dropping one pair of
     * surrounding quotes before re-escaping. Example: "a, 'b',c'd" gives 'a','b','c''d'. Null, or
     * a list with no items, gives ''.
     */
    private static String toQuotedInList(String values) {
        if (values == null) {
            return "''";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : values.split(",")) {
            String v = item.trim();
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1);
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append('\'').append(v.replace("'", "''")).append('\'');
        }
        return sb.length() == 0 ? "''" : sb.toString();
    }
    /**
     * 将选择的行信息带入行对象
     *
     * @param vo
     * @param list
     * @param detail
     * @throws BfpException
     */
    private void setIntoLineNew(BillVoucherManagerVO vo, List list, Collection<BillVoucherManagerSharelLineVO> detail) throws BfpException {
        // Creates one header share line per row, with subject, tax, tax name and project name,
        // appends all of them to detail and stores detail on the bill. Nothing is deduplicated.
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                String subjectOid = (String) (map.get("subjectOid") == null ? "" : map.get("subjectOid"));
                String taxName = (String) (map.get("taxName") == null ? "" : map.get("taxName"));
                String taxs = (String) (map.get("taxs") == null ? "" : map.get("taxs"));
                String projectName = (String) (map.get("projectName") == null ? "" : map.get("projectName"));
                BillVoucherManagerSharelLineVO dLine = new BillVoucherManagerSharelLineVO();
                // Each line gets a fresh ID drawn through the login's connection.
                dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                // The status is set to 1 unless the new line is already in status 3.
                if (dLine.getOprStatus() != 3) {
                    dLine.setOprStatus((short) 1);
                }
                // index follows the row order of the query.
                dLine.setIndex(i);
                // With a project, the first project account line for the oid is used, so a missing
                // one stops the loop. Without a project, a missing company subject just leaves the
                // subject empty.
                if (vo.getProject() != null) {
                    String hql = " from ProjectAccountLineVO where  oid='" + subjectOid + "' ";
                    List coll = this.findByHQL(hql);
                    ProjectAccountLineVO cmp = (ProjectAccountLineVO) coll.get(0);
                    dLine.setProjectSubject(cmp);
                    dLine.setSubjectName(cmp.getName() + "(" + cmp.getCode() + ")");
                } else {
                    String hql = " from CmpAndProAccountLineVO where  oid='" + subjectOid + "'";
                    List coll = this.findByHQL(hql);
                    if (!CollectionUtils.isEmpty(coll)) {
                        CmpAndProAccountLineVO cmp = (CmpAndProAccountLineVO) coll.get(0);
                        dLine.setCompanySubject(cmp);
                        dLine.setSubjectName(cmp.getName() + "(" + cmp.getCode() + ")");
                    }
                }
                if (StringUtils.isNotEmpty(taxs)) {
                    String hql = " from TaxsVO where  oid='" + taxs + "'";
                    List coll = this.findByHQL(hql);
                    if (!CollectionUtils.isEmpty(coll)) {
                        TaxsVO taxvo = (TaxsVO) coll.get(0);
                        dLine.setTaxs(taxvo);
                    }
                }
                // taxsCode holds the tax name text, while taxs holds the tax object when its oid
                // resolves.
                dLine.setTaxsCode(taxName);
                dLine.setProjectName(projectName);
                detail.add(dLine);
            }
            // The bill is given the collection only when there were rows. An empty result leaves
            // the bill unchanged.
            vo.setBillVoucherManagerSharelLine(detail);
        }
    }
    /**
     * 将选择的行信息带入行对象
     *
     * @param project
     * @param list
     * @param detail
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    private void setIntoLine(IProjectVO project, List list, BillVoucherManagerLineVO detail) throws BfpException {
        // Like setIntoLineNew but for the share lines nested under one invoice line. It builds
        // them through the metadata detail factory and finishes by sorting the line.
        if (!CollectionUtils.isEmpty(list)) {
            Set set = new LinkedHashSet();
            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                String subjectOid = (String) (map.get("subjectOid") == null ? "" : map.get("subjectOid"));
                String taxName = (String) (map.get("taxName") == null ? "" : map.get("taxName"));
                String taxs = (String) (map.get("taxs") == null ? "" : map.get("taxs"));
                String projectName = (String) (map.get("projectName") == null ? "" : map.get("projectName"));
                // Created through createNewDetailValueObject with the share line's metadata class,
                // so framework defaults apply before the fields below.
                BillVoucherManagerShareLineVO dLine = (BillVoucherManagerShareLineVO) this.createNewDetailValueObject(
                        this.getMClass(new BillVoucherManagerShareLineVO().getMClassCode()));
                dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                dLine.setOprStatus((short) 1);
                if (project != null) {
                    String hql = " from ProjectAccountLineVO where  oid='" + subjectOid + "' ";
                    List coll = this.findByHQL(hql);
                    ProjectAccountLineVO cmp = (ProjectAccountLineVO) coll.get(0);
                    dLine.setProjectSubject(cmp);
                } else {
                    String hql = " from CmpAndProAccountLineVO where  oid='" + subjectOid + "'";
                    List coll = this.findByHQL(hql);
                    if (!CollectionUtils.isEmpty(coll)) {
                        CmpAndProAccountLineVO cmp = (CmpAndProAccountLineVO) coll.get(0);
                        dLine.setCompanySubject(cmp);
                    }
                }
                if (StringUtils.isNotEmpty(taxs)) {
                    String hql = " from TaxsVO where  oid='" + taxs + "'";
                    List coll = this.findByHQL(hql);
                    if (!CollectionUtils.isEmpty(coll)) {
                        TaxsVO taxvo = (TaxsVO) coll.get(0);
                        dLine.setTaxs(taxvo);
                    }
                }
                // When the source row has no tax name and the invoice line has a tax, the line's
                // tax overrides what was found.
                if(StringUtils.isEmpty(taxName)&& detail.getTaxs() != null){
                    dLine.setTaxs(detail.getTaxs());
                }
                dLine.setTaxsCode(taxName);
                dLine.setProjectName(projectName);
                set.add(dLine);
            }
            // New rows are added to the existing set, or become the set when there is none.
            if(detail.getBillVoucherManagerShareLine() != null){
                detail.getBillVoucherManagerShareLine().addAll(set);
            }else{
                detail.setBillVoucherManagerShareLine(set);
            }
        }
        // Sorting runs even when nothing was added, so the tree fields stay current.
        this.sortLines(detail);
    }

    /**
     * 开票申请的分摊规则排序
     *
     * @param detail
     */
    public void  sortLines(BillVoucherManagerLineVO detail) throws BfpException {
        // Removes the synthetic parent rows, sets tree IDs and labels on live rows, sorts by
        // struId and stores the result in a LinkedHashSet so that order survives.
        if (detail != null && !CollectionUtils.isEmpty(detail.getBillVoucherManagerShareLine())) {
            removeParentShare(detail);
            String parStruid = "1001";
            List listn = new ArrayList();
            listn.addAll(detail.getBillVoucherManagerShareLine());
            for (int i = 0; i < listn.size(); i++) {
                BillVoucherManagerShareLineVO dline = (BillVoucherManagerShareLineVO) listn.get(i);
                if (dline.getOprStatus() != 3) {
                    // A live row with no subject becomes the non-leaf parent with struId 1001. A
                    // row with a subject becomes a leaf whose struId is derived from "10011001"
                    // and its position i.
                    if (dline.getProjectSubject() == null && dline.getCompanySubject() == null) {
                        dline.setStruId(parStruid);
                        // Both kinds carry the invoice line's product and amount in addInfo, which
                        // the nested grid uses for its root label.
                        dline.setAddInfo("subjectName", detail.getProduct());
                        dline.setAddInfo("taxRefer", detail.getAmount().toString());
                        dline.setLeaf(false);
                    } else {
                        dline.setLeaf(true);
                        dline.setStruId(StringUtils.updateStruIdValue(parStruid + "1001", i));
                        dline.setAddInfo("subjectName", detail.getProduct());
                        dline.setAddInfo("taxRefer", detail.getAmount().toString());
                    }
                }
            }
            // Status-3 rows keep their old struId and are sorted along with the rest.
            CollectionUtils.sort(listn, "struId", false);
            Set set = new LinkedHashSet();
            set.addAll(listn);
            detail.setBillVoucherManagerShareLine(set);
        }
    }
    /**
     * 开票申请的分摊规则排序
     *
     * @param vo
     */
    public void  sortLinesNew(BillVoucherManagerVO vo) throws BfpException {
        // Same steps as sortLines for the header share lines, except that only taxRefer, taken
        // from the bill amount, is set.
        if (vo != null && !CollectionUtils.isEmpty(vo.getBillVoucherManagerSharelLine())) {
            removeParentShareNew(vo.getBillVoucherManagerSharelLine());
            String parStruid = "1001";
            List listn = new ArrayList();
            listn.addAll(vo.getBillVoucherManagerSharelLine());
            for (int i = 0; i < listn.size(); i++) {
                BillVoucherManagerSharelLineVO dline = (BillVoucherManagerSharelLineVO) listn.get(i);
                if (dline.getOprStatus() != 3) {
                    if (dline.getProjectSubject() == null && dline.getCompanySubject() == null) {
                        dline.setStruId(parStruid);
                        dline.setAddInfo("taxRefer", vo.getAmount().toString());
                        dline.setLeaf(false);
                    } else {
                        dline.setLeaf(true);
                        dline.setStruId(StringUtils.updateStruIdValue(parStruid + "1001", i));
                        dline.setAddInfo("taxRefer", vo.getAmount().toString());
                    }
                }
            }
            CollectionUtils.sort(listn, "struId", false);
            Set set = new LinkedHashSet();
            set.addAll(listn);
            vo.setBillVoucherManagerSharelLine(set);
        }
    }
    /**
     * 开票申请对应科目对应金额分摊设置
     * @throws BfpException
     */
    public void shareSubjectAmount() throws BfpException {
        // Prices the current invoice line's nested share lines from its source's subject amounts,
        // then answers true.
        this.setUiEvent(true);
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        BillVoucherManagerLineVO line = (BillVoucherManagerLineVO) this.getDetailValueObject();
        if (line != null) {
            this.getContractAndAlterSubject(vo, line);
        }
        this.addInitData("returnValue", true);
    }

    /**
     * @throws BfpException
     */
    public void shareSubjectAmountNew()throws BfpException {
        // Prices the header share lines. It throws when there are none, which is why share lines
        // have to be built first.
        this.setUiEvent(true);
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        Collection<BillVoucherManagerSharelLineVO> line  = vo.getBillVoucherManagerSharelLine();
        if (line != null && line.size()>0) {
            // A staff-application bill with no source voucher is split by the amounts already
            // typed on its share lines. Every other bill is split by its source's subject amounts.
            if(vo.getBillBelong() == 2 && StringUtils.isEmpty(vo.getVoucherOid())){
                this.shareSubject(vo,line);
            }else{
                this.getContractAndAlterSubjectNew(vo, line);
            }
        }else{
            throw new BfpException("科目不能为空!");
        }
        this.addInitData("returnValue", true);
    }
    /**
     * Splits the bill amount over the lines in proportion to the amounts already on them, then
     * derives each line's tax-free amount and input tax from its income rate.
     */
    private void  shareSubject(BillVoucherManagerVO vo, Collection<BillVoucherManagerSharelLineVO> lines) throws BfpException {
        BigDecimal money =vo.getAmount() == null? BigDecimal.ZERO : vo.getAmount();
        BigDecimal sum = BigDecimal.ZERO;
        for (BillVoucherManagerSharelLineVO line : lines){
            BigDecimal amout = line.getAmount() == null ? BigDecimal.ZERO : line.getAmount();
            sum = sum.add(amout);
        }
        for (BillVoucherManagerSharelLineVO line : lines) {
            BigDecimal amout = line.getAmount() == null ? BigDecimal.ZERO : line.getAmount();
            BigDecimal taxRate = BigDecimal.ZERO;
            if(line.getTaxs() != null){
                taxRate=line.getTaxs().getIncomeRates();
            }
            // Each share is rounded to two decimals before multiplying. If all line amounts are
            // zero, every rate and amount becomes zero.
            BigDecimal rate = sum.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : NumberUtils.div(amout,sum).setScale(2,BigDecimal.ROUND_HALF_UP);
            line.setAmount(NumberUtils.mul(money, rate).setScale(2,BigDecimal.ROUND_HALF_UP));
            // The rate is a percentage. Example: a line of 300.00 with a 13 rate gives 300 / 1.13
            // = 265.49 tax-free and 34.51 input tax.
            BigDecimal noTaxAmount=NumberUtils.div(line.getAmount(),(BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100")))),2);
            line.setInputTax(line.getAmount().subtract(noTaxAmount));
            line.setNoTaxAmount(noTaxAmount);
        }
    }

    /**
     * 获取合同和补偿单科目明细金额
     *
     * @param vo
     * @param lines
     * @throws BfpException
     */
    public void getContractAndAlterSubjectNew(BillVoucherManagerVO vo,
                                              Collection<BillVoucherManagerSharelLineVO> lines) throws BfpException {
        // Prices the header share lines. The sum of the bill's invoice line amounts is split
        // across subjects in proportion to the source's subject amounts, and each line's tax split
        // follows from its tax.
        String sql;
        String conOid = "";
        if (vo.getContract() != null) {
            conOid = vo.getContract().getOid();
        }
        // When the company setting enditIncomeTax is on, a share line matches a source row only if
        // the tax oids also agree.
        boolean enditIncomeTax=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, this.getCompany(), null);
        List list = new ArrayList();
        // By default the amounts come from the contract's subject lines and alteration subject
        // lines, both in status 3, summed per subject and tax.
        sql = "select dd.subOid,SUM(dd.amount) amount,isnull(dd.tas,'') tas  from (  " +
              " select isnull(line.FPROJECTSUBJECT,line.fcompanySubject) subOid,line.famount amount,line.ftaxs tas  from tSubjectLine line left JOIN TCONTRACT con on line.fparent=con.foid" +
              " where con.fOid='" + conOid + "' and con.fStatus=3 " +
              " union all "+
              " select isnull(altLine.FPROJECTSUBJECT,altLine.fcompanySubject) subOid,altLine.fmoney amount ,altLine.ftaxs tas "+
              " from tContractAlterationVSubjectLine altLine left join  tContractAlterationV alt on altLine.fparent=alt.fOid "+
              " where alt.fcontract='" + conOid + "'  and alt.fStatus=3 "+
              " ) dd group by dd.subOid ,dd.tas ";
        // billBelong 2 uses the staff application's applied amounts, and 1 uses the payment plan's
        // applied amounts, both keyed by the source voucher oid.
        if(2 == vo.getBillBelong()){
            conOid = vo.getVoucherOid();
            sql = "select  isnull(line.fsubjectC,line.fsubjectP) subOid, sum(line.FapplyAmount) amount,tax.foid tas   from tStaffApplyLine  line" +
                    "  left join tStaffApply con on con.fOid=line.fParent  " +
                    " left join TTaxs tax on line.ftaxs=tax.fOid " +
                    " where con.foid='" + conOid + "'  group by line.fsubjectC,line.fsubjectP,tax.foid ";

        }else if(1 == vo.getBillBelong()){
            conOid = vo.getVoucherOid();
            sql = "select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subOid, sum(line.FAPPLYAMOUNT) amount,tax.foid tas   from tcontractPaymentPlanVSubjectLine  line" +
                    " left join tContractPaymentPlanV con on con.fOid=line.fParent  " +
                    " left join TTaxs tax on line.ftaxs=tax.fOid"+
                    " where con.foid='" + conOid + "'  group by line.FCOMPANYSUBJECT,line.FPROJECTSUBJECT,tax.foid ";
        }
        // For StaffApply or A_ContractPaymentPlan sources with a subject parameter, the amounts
        // come from that parameter instead of any query. Each entry is "subjectOid-taxOid-amount".
        if(("StaffApply".equals(vo.getSrcVoucherID()) || "A_ContractPaymentPlan".equals(vo.getSrcVoucherID()))
                && vo.getAddInfo("subject") != null){
            String subjectOid=(String)vo.getAddInfo("subject");
            String[] data=subjectOid.split(",");
            for(int i=0;i<data.length;i++){
                String subs=data[i];
                String subf[]=subs.split("-");
                String subOid=subf[0];
                String tax=subf[1];
                // The third dash-separated part is parsed as the amount, so each entry needs all
                // three parts.
                String amount = subf[2];
                Map map = new LinkedHashMap();
                map.put("subOid",subOid);
                map.put("tas",tax);
                map.put("amount",new BigDecimal(amount));
                list.add(map);
            }
        }else{
            list = this.findBySQLMap(sql);
        }
        BigDecimal money = BigDecimal.ZERO;
        // The bill must have invoice lines, and their non-null amounts make up the total to split.
        Collection<BillVoucherManagerLineVO> coll = vo.getBillVoucherManagerLine();
        if(CollectionUtils.isEmpty(coll)){
            throw new BfpException("请填写发票款项明细");
        }
        for(BillVoucherManagerLineVO bvo : coll){
            if(bvo.getAmount()!=null){
                money = money.add(bvo.getAmount());
            }
        }
        if (list != null && !list.isEmpty()) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                BigDecimal amout = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                sum = sum.add(amout);
            }
            BigDecimal rateSum = BigDecimal.ZERO;
            for (BillVoucherManagerSharelLineVO dline : lines) {
                BigDecimal taxRate=BigDecimal.ZERO;
                String tass="";
                if(dline.getTaxs() !=null){
                    taxRate = dline.getTaxs().getIncomeRates();
                    tass=dline.getTaxs().getOid();
                }
                // A line is matched by its project subject when set, otherwise by its company
                // subject.
                String oid = dline.getProjectSubject() == null ? dline.getCompanySubject().getOid() : dline.getProjectSubject().getOid();

                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    String subOid =(String)(map.get("subOid") == null ? "" : map.get("subOid"));
                    String tas =(String)(map.get("tas") == null ? "" : map.get("tas"));
                    // Tax oids are compared after trimming. A later matching row overwrites an
                    // earlier one on the same line.
                    if (subOid.equals(oid)&&(!enditIncomeTax ||tas.trim().equals(tass.trim()))) {
                        BigDecimal amout = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                        // Example: an amount of 5000 over source rows of 6000 and 4000 gives rates
                        // 0.60 and 0.40, so 3000.00 and 2000.00. With a rate of 6, 3000 splits
                        // into 2830.19 and 169.81.
                        BigDecimal rate = NumberUtils.div(amout, sum).setScale(2,BigDecimal.ROUND_HALF_UP);
                        dline.setAmount(NumberUtils.mul(money, rate).setScale(2,BigDecimal.ROUND_HALF_UP));
                        BigDecimal noTaxAmount=NumberUtils.div(dline.getAmount(),(BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100")))),2);
                        dline.setInputTax(dline.getAmount().subtract(noTaxAmount));
                        dline.setNoTaxAmount(noTaxAmount);
                        rateSum = rateSum.add(dline.getAmount());
                        // A line not in status 1 or 3 takes the bill's status so its change is
                        // saved.
                        if(dline.getOprStatus()!=3&&dline.getOprStatus()!=1){
                            dline.setOprStatus(vo.getOprStatus());
                        }
                    }
                }
            }

        }
    }
    /**
     * 获取合同和补偿单科目明细金额
     *
     * @param vo
     * @param detail
     * @throws BfpException
     */
    public void getContractAndAlterSubject(BillVoucherManagerVO vo, BillVoucherManagerLineVO detail) throws BfpException {
        // Prices one invoice line's nested share lines from source subject amounts. The last list
        // entry, if it is a leaf, gets the remainder so the shares add up to the line amount.
        String sql;
        String conOid = vo.getVoucherOid();
        // With no share lines there is nothing to price.
        if(CollectionUtils.isEmpty(detail.getBillVoucherManagerShareLine()))return;
        boolean enditIncomeTax=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, this.getCompany(), null);
        // A fixed list gives the share lines positions, which the remainder rule needs.
        List lineList = new ArrayList(detail.getBillVoucherManagerShareLine());
        List list = new ArrayList();
        // Every query here is keyed by the source voucher oid. billBelong 2 uses staff-application
        // lines, 3 uses payment-plan lines, and any other value uses the contract and alteration
        // subject lines.
        sql = "select dd.subOid,SUM(dd.amount) amount,isnull(dd.tas,'') tas  from (  " +
                " select isnull(line.FPROJECTSUBJECT,line.fcompanySubject) subOid,line.famount amount,line.ftaxs tas  from tSubjectLine line left JOIN TCONTRACT con on line.fparent=con.foid" +
                " where con.fOid='" + conOid + "' and con.fStatus=3 " +
                " union all "+
                " select isnull(altLine.FPROJECTSUBJECT,altLine.fcompanySubject) subOid,altLine.fmoney amount ,altLine.ftaxs tas "+
                " from tContractAlterationVSubjectLine altLine left join  tContractAlterationV alt on altLine.fparent=alt.fOid "+
                " where alt.fcontract='" + conOid + "'  and alt.fStatus=3 "+
                " ) dd group by dd.subOid ,dd.tas ";
        if(2 == vo.getBillBelong()){
            sql = "select  isnull(line.fsubjectC,line.fsubjectP) subOid, sum(line.FapplyAmount) amount,tax.foid tas   from tStaffApplyLine  line" +
                    "  left join tStaffApply con on con.fOid=line.fParent  " +
                    " left join TTaxs tax on line.ftaxs=tax.fOid " +
                    " where con.foid='" + conOid + "'  group by line.fsubjectC,line.fsubjectP,tax.foid ";

        }else if(3 == vo.getBillBelong()){
            sql = "select  isnull(FCOMPANYSUBJECT,FPROJECTSUBJECT) subOid, sum(line.FAPPLYAMOUNT) amount,tax.foid tas   from tcontractPaymentPlanVSubjectLine  line" +
                    " left join tContractPaymentPlanV con on con.fOid=line.fParent  " +
                    " left join TTaxs tax on line.ftaxs=tax.fOid"+
                    " where con.foid='" + conOid + "'  group by line.FCOMPANYSUBJECT,line.FPROJECTSUBJECT,tax.foid ";
        }
        // As in the header version, a subject parameter on these two sources supplies
        // "subjectOid-taxOid-amount" triples instead.
        if(("StaffApply".equals(vo.getSrcVoucherID()) || "A_ContractPaymentPlan".equals(vo.getSrcVoucherID()))
                && vo.getAddInfo("subject") != null){
            String subjectOid=(String)vo.getAddInfo("subject");
            String[] data=subjectOid.split(",");
            for(int i=0;i<data.length;i++){
                String subs=data[i];
                String subf[]=subs.split("-");
                String subOid=subf[0];
                String tax=subf[1];
                String amount = subf[2];
                Map map = new LinkedHashMap();
                map.put("subOid",subOid);
                map.put("tas",tax);
                map.put("amount",new BigDecimal(amount));
                list.add(map);
            }
        }else{
            list = this.findBySQLMap(sql);
        }
        BigDecimal money = detail.getAmount();
        BigDecimal taxRate=detail.getTaxs() == null ? BigDecimal.ZERO : detail.getTaxs().getIncomeRates();
        // Nothing is priced when there are no source amounts or when the line amount is zero.
        if (list != null && !list.isEmpty()&& money.compareTo(BigDecimal.ZERO)!=0) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                BigDecimal amout = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                sum = sum.add(amout);
            }
            BigDecimal rateSum = BigDecimal.ZERO;
            for (int j = 0; j < lineList.size(); j++) {
                BillVoucherManagerShareLineVO dline = (BillVoucherManagerShareLineVO) lineList.get(j);
                // Each share line's own tax rate drives its split, replacing the line-level rate
                // read above.
                taxRate=dline.getTaxsRate();
                // Non-leaf rows are the synthetic parent and get no amount.
                if(!dline.isLeaf()) continue;
                String oid = dline.getProjectSubject() == null ? dline.getCompanySubject().getOid() : dline.getProjectSubject().getOid();
                String tass=dline.getTaxs().getOid();
                // Example: a line of 100 over three equal subjects gives 0.33 each, so 33.00 and
                // 33.00, and the last gets 100 - 66 = 34.00.
                if(j==lineList.size()-1){
                    dline.setAmount(money.subtract(rateSum));
                    BigDecimal noTaxAmount=NumberUtils.div(dline.getAmount(),(BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100")))),2);
                    dline.setNoTaxAmount(noTaxAmount);
                    dline.setInputTax(dline.getAmount().subtract(dline.getNoTaxAmount()));
                }else{
                    for (int i = 0; i < list.size(); i++) {
                        Map map = (Map) list.get(i);
                        String subOid =(String)(map.get("subOid") == null ? "" : map.get("subOid"));
                        String tas =(String)(map.get("tas") == null ? "" : map.get("tas"));
                        // Unlike the header version, tax oids are compared without trimming.
                        if (subOid.equals(oid)&&(!enditIncomeTax ||tas.equals(tass))) {
                            BigDecimal amout = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                            BigDecimal rate = NumberUtils.div(amout, sum).setScale(2,BigDecimal.ROUND_HALF_UP);;
                            dline.setAmount(NumberUtils.mul(money, rate).setScale(2,BigDecimal.ROUND_HALF_UP));
                            BigDecimal noTaxAmount=NumberUtils.div(dline.getAmount(),(BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100")))),2);
                            dline.setInputTax(dline.getAmount().subtract(noTaxAmount));
                            dline.setNoTaxAmount(noTaxAmount);
                            rateSum = rateSum.add(dline.getAmount());
                        }
                    }
                }

            }

        }
    }
    /**
     * 保存开票申请明细
     *
     * @param detailValueObject
     * @throws BfpException
     */
    @Override
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        // Synthetic parent share rows are removed before an invoice line is saved, so only leaf
        // rows are stored.
        if ("billVoucherManagerLine".equals(this.getParameter("property"))) {
            BillVoucherManagerLineVO line = (BillVoucherManagerLineVO) detailValueObject;
            this.removeParentShare(line);
        }
        super.saveDetail(detailValueObject);
    }

    /**
     * 保存
     *
     * @param bfpValueObject
     * @return
     * @throws BfpException
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }

    /**
     * 中途保存
     *
     * @param valueObject
     * @return
     * @throws BfpException
     */
    @Override
    public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException {
        return super.saveInMatter(valueObject);
    }

    /**
     * Removes non-leaf share rows in place through the iterator, changing the invoice line's own
     * collection.
     */
    public void removeParentShare(BillVoucherManagerLineVO line) {
        Collection colls = line.getBillVoucherManagerShareLine();
        if (colls != null && !colls.isEmpty()) {
            Iterator it = colls.iterator();
            while (it.hasNext()) {
                BillVoucherManagerShareLineVO nline = (BillVoucherManagerShareLineVO) it.next();
                if (!nline.isLeaf()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * Same removal for any collection of header share lines, changing the collection passed in.
     */
    public void removeParentShareNew(Collection collection) {
        Collection colls = collection;
        if (colls != null && !colls.isEmpty()) {
            Iterator it = colls.iterator();
            while (it.hasNext()) {
                BillVoucherManagerSharelLineVO nline = (BillVoucherManagerSharelLineVO) it.next();
                if (!nline.isLeaf()) {
                    it.remove();
                }
            }
        }
    }
    /**
     * 获取当前单据对象
     *
     * @return
     * @throws BfpException
     */
    @Override
    protected IBfpValueObject getCurrentValueObject() throws BfpException {
        // With a type parameter, the bill is looked up first in that type's session cache. It
        // falls back to the inherited lookup when the type is missing or the oid is not cached.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        String type = this.getParameter("type");
        if (!StringUtils.isEmpty(type)) {
            BillVoucherManagerVO vo = this.getValueObjectBySession(oid, type);
            if (vo != null) {
                return vo;
            }
        }
        return super.getCurrentValueObject();
    }

    /**
     * 获取修改缓存对象
     *
     * @throws BfpException
     */
    @Override
    public void modify() throws BfpException {
        // A cached bill is opened straight from the session, with company, project and a third
        // field registered with both flags true. Otherwise the inherited modify runs.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        String type = this.getParameter("type");
        if (!StringUtils.isEmpty(type)) {
            BillVoucherManagerVO vo = this.getValueObjectBySession(oid, type);
            if (vo != null) {
                this.enrollCompany(vo.getCompany());
                this.enrollOprValueObject(vo);
                this.addInitData("oprValueObject", vo);
                // afterModify runs on the cached bill just as it would after a normal load.
                this.afterModify(vo);
                this.enrollComponentStatus("model.oprValueObject.company", true, true);
                this.enrollComponentStatus("model.oprValueObject.project", true, true);
                this.enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
                return;
            }
        }
        super.modify();
    }

    /**
     * 暂存开票申请单
     *
     * @throws BfpException
     */
    public void memorySave() throws BfpException {
        // Marks the bill as status 1. Bills started from another document are also passed to the
        // memorySaveByBillVoucher service and cached in the session, while bills from this module
        // only get the status and a true answer.
        this.setUiEvent(true);
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        vo.setStatus((short) 1);
        if (!"BillVoucherManager".equals(vo.getSrcVoucherID())) {
            this.parseModeal();
            this.checkAttachment(vo);
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(vo, BillVoucherManagerVO.class));
            try {
                this.InvokeCtrlService("memorySaveByBillVoucher", paramList);
            } catch (BfpException e) {
                e.printStackTrace();
                this.addInitData("returnValue", e.toString());
                return;
            }
            // The session holds one map per source ID, keyed by bill oid, so a later save of the
            // same bill replaces its entry.
            Map map = (Map) this.getSession().get(vo.getSrcVoucherID());
            if (map == null) {
                map = new HashMap();
            }
            map.put(vo.getOid(), vo);
            this.getSession().put(vo.getSrcVoucherID(), map);
        }
        this.addInitData("returnValue", true);
    }

    /**
     * 修改数据后刷新缓存数据
     *
     * @throws BfpException
     */
    public void updateSupplyCheck() throws BfpException {
        // Hands the current bill to the updateSupplyCheck control service and answers "true".
        this.setUiEvent(true);
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(vo, BillVoucherManagerVO.class));
        this.InvokeCtrlService("updateSupplyCheck", serviceParamList);
        this.addInitData("returnValue", "true");
    }

    /**
     * 删除暂存数据
     *
     * @throws BfpException
     */
    public void removeMemorySave() throws BfpException {
        // A cached bill in status 1 is only dropped from the cache. Any other oid is dropped if
        // cached and also recorded in the session set named type plus RemoveOid.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        String type = this.getParameter("type");
        if (!StringUtils.isEmpty(oid)) {
            Map mapData = (Map) this.getSession().get(type);
            BillVoucherManagerVO vo = this.getValueObjectBySession(oid, type);
            if (vo != null && vo.getOprStatus() == 1) {
                mapData.remove(oid);
            } else {
                if (mapData != null && mapData.containsKey(oid)) {
                    mapData.remove(oid);
                }
                Set set = (Set) this.getSession().get(type + "RemoveOid");
                if (set == null) {
                    set = new LinkedHashSet();
                }
                set.add(oid);
                this.getSession().put(type + "RemoveOid", set);
            }
        }
        this.addInitData("returnValue", true);
    }

    /**
     * 根据session 里面的对象
     *
     * @param oid
     * @return
     */
    public BillVoucherManagerVO getValueObjectBySession(String oid, String type) {
        // Scans the type's cached map for a key equal to oid, which must not be null. It returns
        // null when the map or the key is absent.
        Map mapData = (Map) this.getSession().get(type);
        if (mapData != null) {
            for (Iterator it = mapData.keySet().iterator(); it.hasNext(); ) {
                String key = (String) it.next();
                if (oid.equals(key)) {
                    BillVoucherManagerVO vo = (BillVoucherManagerVO) mapData.get(key);
                    return vo;
                }
            }
        }
        return null;
    }

    /**
     * 查看单据
     * @throws BfpException
     */
    @Override
    public void showInformation() throws BfpException{
        // After the inherited view, fills the bank ID, the totals and the source document's name
        // and code.
        super.showInformation();
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        this.setDefaultAddInfo(vo);
    }

    /**
     * Re-reads the posted form and redraws the edit form with the bill as it now stands.
     */
    public void changeCheckSupply() throws BfpException{
        this.parseModeal();
        this.addInitData("oprValueObject", this.getValueObject());
        this.enrollOprValueObject(this.getValueObject());
        this.initEditUI();
    }
    /**
     * Copies partB's bank name and account onto the bill's receiving bank fields, then redraws the
     * form.
     */
    public void changePartB() throws BfpException{
        BillVoucherManagerVO vo=(BillVoucherManagerVO)this.getValueObject();
        ProviderDirectoryVO pvo=vo.getPartB();
        if(pvo!=null){
            vo.setBankAccountK(pvo.getPaymentBank());
            vo.setBankAccountKID(pvo.getBankAccount());
        }
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.initEditUI();
    }
    /**
     * 供材实付款的提交操作
     * @throws BfpException
     */
    public void saveSupplyCheckLine() throws BfpException{
        // With a bill and an oid list, the setBillVoucherManagerLineInfo service returns the
        // updated bill. Its three amounts go back as JSON, and without oids the JSON holds an
        // empty map.
        this.setUiEvent(true);
        this.parseModeal();
        String oids = this.getParameter("oid");
        BillVoucherManagerVO vo = (BillVoucherManagerVO)this.getValueObject();
        Map map = new HashMap();
        if(vo != null && StringUtils.isNotEmpty(oids)){
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(vo, BillVoucherManagerVO.class));
            splist.add(new ServiceParam(oids, String.class));
            vo = (BillVoucherManagerVO)InvokeCtrlService("setBillVoucherManagerLineInfo", splist);
            map.put("sumAlreadyAmount", vo.getSumAlreadyAmount());
            map.put("unAmount", vo.getUnAmount());
            map.put("alreadyAmount", vo.getAlreadyAmount());
        }
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", Jacksons.toJson(map));
    }
    /**
     * Adds one header share line per subject oid in the comma-separated oid parameter, using
     * project subjects when the bill has a project and company subjects otherwise.
     */
    public void createBillVoucherManagerSharelLine()throws BfpException{
        this.setUiEvent(true);
        String subjectOid = this.getParameter("oid");
        BillVoucherManagerVO vo = (BillVoucherManagerVO) this.getValueObject();
        Collection<BillVoucherManagerSharelLineVO> detail = vo.getBillVoucherManagerSharelLine();
        if(detail == null){
            detail = new LinkedHashSet<BillVoucherManagerSharelLineVO>();
        }
        IProjectVO pvo = vo.getProject();
        if(pvo != null){
            // toQuotedInList turns the raw oid list into quoted IN values.
            String hql = " from ProjectAccountLineVO where  oid in (" + toQuotedInList(subjectOid) + ") ";
            List coll = this.findByHQL(hql);
            String projectName = "";
            // The project name shown on each new line is read from the project table and stays
            // empty when no name is found.
            String sql = "select fName name from TPROJECT where foid = '"+pvo.getOid()+"'";
            List ranks = this.findBySQLMap(sql);
            if (ranks.size() > 0) {
                Map r = (Map) ranks.get(0);
                if (r.get("name") != null){
                    projectName = r.get("name").toString();
                }
            }
            for( int i = 0; i < coll.size(); i++){
                BillVoucherManagerSharelLineVO dLine = (BillVoucherManagerSharelLineVO) this.createNewDetailValueObject(
                        this.getMClass(new BillVoucherManagerSharelLineVO().getMClassCode()));
                dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                dLine.setOprStatus((short) 1);
                ProjectAccountLineVO cmp = (ProjectAccountLineVO) coll.get(i);
                dLine.setProjectSubject(cmp);
                dLine.setSubjectName(cmp.getName() + "(" + cmp.getCode() + ")");
                dLine.setProjectName(projectName);
                detail.add(dLine);
            }
        }else{
            // Without a project, company account lines are used, and the company name is shown as
            // the project name.
            String hql = " from CmpAndProAccountLineVO where  oid in (" + toQuotedInList(subjectOid) + ") ";
            List coll = this.findByHQL(hql);
            CompanyVO cvo = vo.getCompany();
            if( !CollectionUtils.isEmpty(coll)){
                for( int i = 0; i < coll.size(); i++){
                    BillVoucherManagerSharelLineVO dLine = (BillVoucherManagerSharelLineVO) this.createNewDetailValueObject(
                            this.getMClass(new BillVoucherManagerSharelLineVO().getMClassCode()));
                    dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    dLine.setOprStatus((short) 1);
                    CmpAndProAccountLineVO cmp = (CmpAndProAccountLineVO) coll.get(i);
                    dLine.setCompanySubject(cmp);
                    dLine.setProjectName(cvo.getName());
                    dLine.setSubjectName(cmp.getName() + "(" + cmp.getCode() + ")");
                    detail.add(dLine);
                }
            }
        }
        vo.setBillVoucherManagerSharelLine(detail);
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", true);
    }
    /**
     * Opens an existing bill for supply checking only when it is in status 2 or 3 and has supply
     * checking on. Otherwise it answers false and throws. A missing bill is registered as null.
     */
    public void supplyCheck()throws BfpException{
        String oid=this.getParameter("oid");
        BillVoucherManagerVO vo=(BillVoucherManagerVO)this.findByPrimaryKey("BillVoucherManagerVO", oid);
        if(vo!=null){
            if(vo.getStatus() != 2 && vo.getStatus() != 3){
                this.addInitData("returnValue", false);
                throw new BfpException("请选择提交或有效状态的申请单！");
            }
            if(!vo.isCheckSupply()){
                this.addInitData("returnValue", false);
                throw new BfpException("请选择勾选甲供材的申请单！");
            }
        }
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.initEditUI();
    }
}
