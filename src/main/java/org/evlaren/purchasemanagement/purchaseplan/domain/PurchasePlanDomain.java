/*
 * Validates, enriches and queries purchase plan vouchers, and builds reports from the award
 * records that follow them. On save, the plan's estimate, dates, uniqueness within its company and
 * project, and two required kinds of attachment are checked. The submit and validate hooks fill
 * derived fields before handing over to the base domain, and un-validating can also remove the
 * linked purchase programme. Execution status is found by probing the downstream stage tables of a
 * plan's programme in a fixed order, latest stage first. The two report methods share one joined
 * SQL fragment and a helper that appends each filter clause and its bound value together, then
 * page the full result in memory.
 */
package org.evlaren.purchasemanagement.purchaseplan.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseSubjectLineVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.InquiryPurchasingLineVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain.PurchaseProgrammeDomain;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 *采购计划 Domain
 */
public class PurchasePlanDomain extends PSubjectVoucherWithAttachmentDomain
        implements IPurchasePlanDomain {
    /**
     * Each constant holds the name of one public method of this class, spelled exactly as the
     * method is declared.
     */
    public static final String FINDDECIDEMARKEDBYPURCHASEPLAN = "findDecideMarkedByPurchasePlan";
    public static final String FINDDIRECTPURCHASEAPPLYBYPURCHASEPLAN = "findDirectPurchaseApplyByPurchasePlan";
    public static final String COUNTPURCHASEPLANVALUE = "countPurchasePlanValue";
    public static final String FINDPURCHASEPLANSBYLIST = "findPurchasePlansByList";

    /**
     * The checks run in this order: the estimate must be present and not negative, the expected
     * entry date must not be before the bulletin time, no other plan may share the name, and both
     * required attachment types must be present. The first check that fails throws, so later
     * checks are skipped. For example, a plan with estimate 0, a unique name and one attachment of
     * each type with info passes.
     */
    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // The base class's checks run before any plan-specific check.
        super.beforeSave(voucherVO);
        // Each flag turns true once a matching attachment is seen and then stays true.
        boolean tech = false;
        boolean business = false;
        PurchasePlanVO vo = (PurchasePlanVO) voucherVO;
        // A null estimate falls through to the final else and gets the same message as a negative
        // one.
        if (vo.getGetAmount() != null) {
            if (vo.getGetAmount().compareTo(BigDecimal.ZERO) < 0) {
                throw new BfpException("预估金额应大于等于0,请核实!");
            }
            // The dates are compared only when both are set. Date.before is strict, so an entry
            // date equal to the bulletin time passes.
            if (vo.getExpectToDate() != null && vo.getBulletinTime() != null) {
                if (vo.getExpectToDate().before(vo.getBulletinTime())) {
                    throw new BfpException("要求进场日期应在定标日期之后,请核实!");
                }
            }
            // Looks for another plan, excluding this one's own oid so that re-saving an existing
            // plan does not match itself. The other plan must have status above 1 and not 7, the
            // same company, the same name and the same project. A plan without a project is
            // compared only against plans whose project is null. Single quotes in the name are
            // doubled so the literal stays closed.
            String sql = "select foid oid from TPurchasePlan where fstatus>1 and foid<>'" + escapeLiteral(vo.getOid()) + "'" + " and fcompanyOid='" + escapeLiteral(vo.getCompany().getOid()) + "' and fstatus!=7 " + " and fname='" + (vo.getName() == null ? null : vo.getName().replace("'", "''")) + "'" + (vo.getProject() == null ? " and fproject is null" : " and fproject='" + escapeLiteral(vo.getProject().getOid()) + "'");
            List lists = getBfpDao().findBySQL(sql, true);
            // Any returned row counts as a duplicate, whatever its contents.
            if (lists.size() > 0) {
                throw new BfpException("公司项目下已经存在【" + vo.getName() + "】招标申请,请核实!");
            }

            // Attachments are classified by their dynamic value documentType: "1" satisfies the
            // technical requirement and "2" satisfies the drawings requirement. An attachment
            // counts only when its info is not empty.
            Collection attas = vo.getAttachments();

            if (attas != null) {
                Iterator it = attas.iterator();
                while (it.hasNext()) {
                    AttachmentVO item = (AttachmentVO) it.next();
                    if (!tech) {
                        // For example, two type "1" attachments, the first with empty info and the
                        // second with info, set tech to true on the second one.
                        tech = (("1".equals(item.getDynamicValue("documentType"))) &&
                                (StringUtils.isNotEmpty(item.getInfo())));
                    }

                    if (!business) {
                        business = (("2".equals(item.getDynamicValue("documentType"))) &&
                                (StringUtils.isNotEmpty(item.getInfo())));
                    }
                }
            }
            // A null attachment collection leaves both flags false, so the save fails here.
            if (!tech) {
                throw new BfpException("技术要求附件必须上传,请核实!");
            }

            if (!business)
                throw new BfpException("招标图纸附件必须上传,请核实!");
        } else {
            throw new BfpException("预估金额应大于等于0,请核实!");
        }
    }

    /**
     * Builds "from <tableName> where <classCode>='<code>'" and returns every matching entity. For
     * example, tableName PurchasePlanVO, classCode code and code A'1 give: from PurchasePlanVO
     * where code='A''1'.
     */
    @Override
    public List findMyInfo(String classCode, String code, String tableName)
            throws BfpException {
        List retValue = null;
        String hql;
        // Both names go into the query text as they are, so they are checked first. Only names
        // made of identifier characters and dots get past this check.
        if (!isHqlIdentifier(tableName) || !isHqlIdentifier(classCode)) {
            throw new BfpException("查询参数不合法,请核实!");
        }
        hql = "from " + tableName + " where " + classCode + "=" + "'"
                + (code == null ? null : code.replace("'", "''"))
                + "'";
        retValue = getBfpDao().findByHQL(hql, null);

        return retValue;
    }

    /**
     * Finds the status 3 decision whose signboard belongs to this plan. It returns a partly filled
     * DecideMarkedVO holding the oid, the chosen provider's oid, name and code, and the price, or
     * null when there is none.
     */
    public DecideMarkedVO findDecideMarkedByPurchasePlan(
            PurchasePlanVO purchasePlanVO)
            throws BfpException {
        DecideMarkedVO decideMarked = null;
        // The select order fixes the indexes read below: 0 oid, 1 to 3 provider, 4 price.
        String hql = "select DecideMarkedVO.oid,DecideMarkedVO.pitchProvider.oid,DecideMarkedVO.pitchProvider.name, DecideMarkedVO.pitchProvider.code,DecideMarkedVO.pitchProviderPrice  from DecideMarkedVO DecideMarkedVO  "
                + "where DecideMarkedVO.signboard.purchasePlan.oid = ? "
                + " and DecideMarkedVO.status = 3 ";
        List<Object> rs = getBfpDao().findByHQL(hql, new Object[] { purchasePlanVO.getOid() });
        if ((rs != null) && (!(rs.isEmpty()))) {
            decideMarked = new DecideMarkedVO();
            // Only the first row is used, even when several decisions match.
            Object[] o = (Object[]) rs.get(0);
            decideMarked.setOid((String) o[0]);
            ProviderDirectoryVO provider = new ProviderDirectoryVO();
            provider.setOid((String) o[1]);
            provider.setName((String) o[2]);
            provider.setCode((String) o[3]);
            decideMarked.setPitchProvider(provider);
            decideMarked.setPitchProviderPrice((BigDecimal) o[4]);
        }
        return decideMarked;
    }

    /**
     * Finds the status 3 direct purchase apply whose purchaseApply is this plan and fills in the
     * supplier and budget cost. It then attaches the apply's subject lines and inquiry lines, and
     * returns null when no apply matches.
     */
    public DirectPurchaseApplyVO findDirectPurchaseApplyByPurchasePlan(
            PurchasePlanVO purchasePlanVO)
            throws BfpException {
        DirectPurchaseApplyVO directPurchase = null;
        String hql = "select DirectPurchaseApplyVO.oid,DirectPurchaseApplyVO.supplier.oid,DirectPurchaseApplyVO.supplier.name, "
                + "DirectPurchaseApplyVO.supplier.code,DirectPurchaseApplyVO.budgetcost  from DirectPurchaseApplyVO DirectPurchaseApplyVO  "
                + "where DirectPurchaseApplyVO.purchaseApply.oid = ? "
                + " and DirectPurchaseApplyVO.status = 3";
        List<Object> rs = getBfpDao().findByHQL(hql, new Object[] { purchasePlanVO.getOid() });
        if ((rs != null) && (!(rs.isEmpty()))) {
            directPurchase = new DirectPurchaseApplyVO();
            // Only the first matching apply is used. The indexes follow the select order: 0 oid, 1
            // to 3 supplier, 4 budget cost.
            Object[] o = (Object[]) rs.get(0);
            directPurchase.setOid((String) o[0]);
            ProviderDirectoryVO provider = new ProviderDirectoryVO();
            provider.setOid((String) o[1]);
            provider.setName((String) o[2]);
            provider.setCode((String) o[3]);
            directPurchase.setSupplier(provider);
            directPurchase.setBudgetcost((BigDecimal) o[4]);
            if (directPurchase != null) {
                String hql2 = " from DirectPurchaseSubjectLineVO DirectPurchaseSubjectLineVO "
                        + "where DirectPurchaseSubjectLineVO.parent = '"
                        + directPurchase.getOid() + "'";
                List<DirectPurchaseSubjectLineVO> rs2 = getBfpDao()
                        .findByHQL(hql2, new Object[0]);
                // Each child list is set only when it has rows, so an apply without lines keeps
                // whatever default the VO holds.
                if ((rs2 != null) && (!(rs2.isEmpty()))) {
                    directPurchase.setDirectPurchaseSubjectLine(rs2);
                }
                String hql3 = " from InquiryPurchasingLineVO InquiryPurchasingLineVO "
                        + "where InquiryPurchasingLineVO.parent = '"
                        + directPurchase.getOid() + "'";
                List<InquiryPurchasingLineVO> rs3 = getBfpDao().findByHQL(
                        hql3, new Object[0]);
                if ((rs3 != null) && (!(rs3.isEmpty())))
                    directPurchase.setInquiryPurchasingLine(rs3);
            }
        }
        return directPurchase;
    }

    /**
     * Stores "<company name>-<department name>" on the plan before the base submit runs, so that
     * step already sees it. For example, company North and department Procurement give
     * "North-Procurement". The value is an empty string when there is no purchase department or
     * the department has no company.
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        PurchasePlanVO ppvo_ = (PurchasePlanVO) valueObject;
        String companyandDept = "";

        if (ppvo_.getPurchaseDepartment() != null) {
            DepartmentVO dtvo = (DepartmentVO) findByPrimaryKey(
                    "DepartmentVO", ppvo_.getPurchaseDepartment().getOid());
            if (dtvo.getCompany() != null) {
                companyandDept = dtvo.getCompany().getName() + "-"
                        + dtvo.getName();
            }
        }
        ppvo_.setCompanyandDept(companyandDept);
        super.writeSubmit(valueObject);
    }

    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        super.unWriteSubmit(valueObject);
    }

    /**
     * Fills derived fields and then calls the base validate. The purchase form type maps to
     * purchaseStruts as follows: 4 gives 1, 3 gives 2 and any other type gives 4. When the plan
     * has no purchase form, purchaseStruts is left unchanged.
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        PurchasePlanVO ppvo = (PurchasePlanVO) valueObject;
        if ((ppvo != null) && (ppvo.getPurchaseFormD() != null)) {
            if (ppvo.getPurchaseFormD().getType() == 4)
                ppvo.setPurchaseStruts((short) 1);
            else if (ppvo.getPurchaseFormD().getType() == 3) {
                ppvo.setPurchaseStruts((short) 2);
            } else {
                ppvo.setPurchaseStruts((short) 4);
            }
        }
        // nameNo joins the voucher ID and the name with an underscore: PP001 and Pump give
        // "PP001_Pump", and a null name gives "PP001_".
        ppvo.setNameNo(ppvo.getVoucherID() + "_" + (ppvo.getName() == null ? ""
                : ppvo.getName()));
        // Execution status 1 is set here. unWriteValidate sets it to -1.
        ppvo.setExecutionStatus((short) 1);
        ((Boolean) PurchaseSettingUtil
                .getInstance().getPurchaseSettingValue(
                        PurchaseSettingUtil.PurchaseSettingEnum.REGISTERPURCHASESCHEME,
                        valueObject.getCompany(), null)).booleanValue();
        super.writeValidate(valueObject);
    }

    public void checkRelation(IBfpValueObject valueObject) throws BfpException {
    }

    /**
     * When the company's REGISTERPURCHASESCHEME setting is true, the purchase programme that
     * points at this plan is removed first. The plan's execution status is then set to -1 and the
     * base un-validate runs last.
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject)
            throws BfpException {
        boolean registerPurchseScheme = ((Boolean) PurchaseSettingUtil
                .getInstance().getPurchaseSettingValue(
                        PurchaseSettingUtil.PurchaseSettingEnum.REGISTERPURCHASESCHEME,
                        valueObject.getCompany(), null)).booleanValue();
        if (registerPurchseScheme) {
            // The programme domain is looked up by the class code of a new PurchaseProgrammeVO, so
            // the removal goes through that domain's remove rather than a direct DAO delete.
            PurchaseProgrammeDomain domain = (PurchaseProgrammeDomain) getDomain(new PurchaseProgrammeVO()
                    .getMClassCode());
            String hql = " from PurchaseProgrammeVO vo where vo.purchasePlan.oid=?";
            List list = getBfpDao().findByHQL(hql, new Object[] { valueObject.getOid() });
            if ((list != null) && (list.size() != 0)) {
                // Only the first matching programme is removed.
                PurchaseProgrammeVO purchaseProgramme = (PurchaseProgrammeVO) list
                        .get(0);
                domain.remove(purchaseProgramme);
            }
        }
        PurchasePlanVO ppvo = (PurchasePlanVO) valueObject;
        ppvo.setExecutionStatus((short) -1);
        super.unWriteValidate(valueObject);
    }

    /**
     * 判断是否是否定标<br>
     */
    public boolean checkIsDecideMarked(PurchasePlanVO vo) throws SysException {
        // Counts status 3 decisions reached through signboard and then purchasePlan. The result is
        // true as soon as the count is above zero.
        boolean exits = false;
        String hql = "select count(dm.oid) from DecideMarkedVO dm inner join dm.signboard tn inner join tn.purchasePlan pp where pp.oid=? and dm.status=?";
        List list = getBfpDao().findByHQL(hql, new Object[] { vo.getOid(),
                Short.valueOf((short) 3) });

        if ((list != null) && (!(list.isEmpty()))) {
            // The count query returns a single Number as its first element.
            int n = ((Number) list.get(0)).intValue();
            if (n > 0) {
                exits = true;
            }
        }
        return exits;
    }

    @Override
    protected void beforeRemove(IBfpValueObject valueObject)
            throws BfpException {
        super.beforeRemove(valueObject);
    }

    /**
     * 业务人员查询采购计划执行情况列表: a page of the effective purchase plans (rows: oid, voucherID,
     * name, getAmount, voucherDate; totalNumber), optionally of a project and matching a name and a
     * voucher number; countPurchasePlanValue adds the execution figures.
     */
    public Map findPurchasePlanExecuteList(String project, String name, String voucherID, int pageSize, int currentPage)
            throws BfpException {
        // One from-and-where clause serves both the page query and the count query, so totalNumber
        // always reflects the same filters as the rows. Each filter that is not empty adds one ?
        // and appends its value, so values stays in placeholder order.
        StringBuilder where = new StringBuilder(" from TPurchasePlan p where p.fstatus = 3");
        List<Object> values = new ArrayList<Object>();
        if (StringUtils.isNotEmpty(project)) {
            where.append(" and p.fproject = ?");
            values.add(project);
        }
        if (StringUtils.isNotEmpty(name)) {
            where.append(" and p.fname like ?");
            // Name and voucher number are contains-matches: Pump becomes %Pump%. A % or _ typed by
            // the user also acts as a LIKE wildcard.
            values.add("%" + name + "%");
        }
        if (StringUtils.isNotEmpty(voucherID)) {
            where.append(" and p.fvoucherId like ?");
            values.add("%" + voucherID + "%");
        }
        Map result = new HashMap();
        // The column aliases become the row keys that countPurchasePlanValue reads, such as oid
        // and getAmount. Rows are sorted by voucher date, newest first.
        result.put("rows", getBfpDao().findBySQLPage("select p.foid oid, p.fvoucherId voucherID, p.fname name,"
                + " p.fgetAmount getAmount, p.fvoucherDate voucherDate" + where, values.toArray(), "voucherDate desc", pageSize, currentPage));
        List count = getBfpDao().findBySQL("select count(*)" + where, values.toArray());
        // The SQL result is a list of row lists, so the total is the first column of the first
        // row.
        result.put("totalNumber", ((Number) ((List) count.get(0)).get(0)).intValue());
        return result;
    }

    /**
     * Enriches each row map in place and returns the same map. For every row with an oid it runs
     * findPurchasePlanValue and copies the execution status, purchase form name, opening and award
     * times, providers, awarded amount and difference into the row. A null or empty map is
     * returned unchanged.
     */
    public Map countPurchasePlanValue(Map dataList) throws BfpException {
        if ((dataList == null) || (dataList.isEmpty())) {
            return dataList;
        }
        List rs = (List) dataList.get("rows");
        if ((rs != null) && (!(rs.isEmpty()))) {
            for (Iterator iterator = rs.iterator(); iterator.hasNext();) {
                Map map = (Map) iterator
                        .next();
                String planOid = (String) map
                        .get("oid");

                // A fresh plan object is used for each row, with only its estimate set, so nothing
                // carries over from the previous row.
                PurchasePlanVO plan = new PurchasePlanVO();
                if ((planOid == null) || (StringUtils.isEmpty(planOid))) {
                    continue;
                }
                BigDecimal getAmount = null;
                // Thousands separators are stripped before parsing, so "1,250.00" becomes 1250.00.
                // A missing estimate is treated as 0.
                getAmount = map.get("getAmount") == null ? BigDecimal.ZERO : new BigDecimal(map.get("getAmount").toString().replace(",", ""));
                plan.setGetAmount(getAmount);
                plan = findPurchasePlanValue(plan, planOid);

                map.put("executionStatus", plan.getExecutionStatusStr());
                map.put("purchaseFormD", plan.getPurchaseFormD() == null ? "" : plan
                        .getPurchaseFormD().getName());
                map.put("openningTime", plan.getStartStandardTime());
                map.put("providerDate",
                        plan.getSetStandardTime());
                map.put("provider", plan.getSupplierProvider());
                map.put("providerPrice", plan.getAmount());
                map.put("differencePitchPrice",
                        plan.getDifferencePitchPrice());
            }
        }
        return dataList;
    }

    /**
     * Enriches each plan in the list in place and returns the same list. findPurchasePlanValue
     * fills the object it is given and returns that same object, so the reassignment does not
     * replace the list element. Plans without an oid are skipped.
     */
    public List findPurchasePlansByList(List dataList) throws BfpException {
        if ((dataList == null) || (dataList.isEmpty())) {
            return dataList;
        }
        for (int i = 0; i < dataList.size(); ++i) {
            PurchasePlanVO plan = (PurchasePlanVO) dataList.get(i);
            if ((plan.getOid() == null)
                    || (StringUtils.isEmpty(plan.getOid()))) {
                continue;
            }
            plan = findPurchasePlanValue(plan, plan.getOid());
        }
        return dataList;
    }

    /**
     * Derives the execution stage of a plan from its status 3 purchase programme and fills the
     * plan's fields, then returns the same plan. Pattern 3 programmes are checked against direct
     * purchase applies and pattern 4 against contracts. Any other pattern probes the tender tables
     * from the latest stage back to the earliest, and the first table with a row in status 2 or 3
     * names the stage. An award stage also fills in the providers, the awarded amount and the
     * difference from the estimate.
     */
    public PurchasePlanVO findPurchasePlanValue(PurchasePlanVO plan,
            String planOid) throws BfpException {
        if ((planOid == null) || (StringUtils.isEmpty(planOid))) {
            return plan;
        }
        boolean flag = false;
        String operationStatus = "未执行";
        PurchaseProgrammeVO PurchaseProgramme = null;
        String sql = " from PurchaseProgrammeVO  PurchaseProgrammeVO  where PurchaseProgrammeVO.purchasePlan.oid=? "
                + " and PurchaseProgrammeVO.status="
                + 3
                + " ";
        List listP = getBfpDao().findByHQL(sql, new Object[] { planOid });
        // Without a status 3 programme the status is "未执行", and none of the programme fields are
        // copied.
        if ((listP == null) || (listP.isEmpty()) || (listP.size() == 0)) {
            operationStatus = "未执行";
            plan.setExecutionStatusStr(operationStatus);
            return plan;
        }
        PurchaseProgramme = (PurchaseProgrammeVO) listP.get(0);
        plan.setChargeMan(PurchaseProgramme.getPurchaseChargeMan());
        plan.setPurchaseFormD(PurchaseProgramme.getPurchasePatternD());
        plan.setPurchaseForm(PurchaseProgramme.getPurchasePattern());

        // On this path execution status is not set, so it keeps whatever value the caller gave the
        // plan.
        if ((PurchaseProgramme == null)
                || (PurchaseProgramme.getOid() == null)
                || (StringUtils.isEmpty(PurchaseProgramme.getOid()))) {
            return plan;
        }
        String purchaseProgrammeOid = PurchaseProgramme.getOid();
        if ((purchaseProgrammeOid == null)
                || (StringUtils.isEmpty(purchaseProgrammeOid))) {
            return plan;
        }
        // Patterns 3 and 4 return here, so the tender stage tables are never consulted for them.
        // Either one reports "未执行" when no matching row is found.
        if (PurchaseProgramme.getPurchasePattern() == 3) {
            sql = "select  fOid,fStatus from tDirectPurchaseApply   where FPURCHASEPROGRAMME='"
                    + purchaseProgrammeOid + "' and fstatus in (2,3)";
            List list = getBfpDao().findBySQL(sql);
            if ((list != null) && (!(list.isEmpty()))) {
                operationStatus = "询价";
            }
            plan.setExecutionStatusStr(operationStatus);
            return plan;
        }
        if (PurchaseProgramme.getPurchasePattern() == 4) {
            sql = "select  fOid,fStatus from tcontract   where FpurchaseProgramme='"
                    + purchaseProgrammeOid + "' and fstatus in (2,3)";
            List list = getBfpDao().findBySQL(sql);
            if ((list != null) && (!(list.isEmpty()))) {
                operationStatus = "签约";
            }
            plan.setExecutionStatusStr(operationStatus);
            return plan;
        }

        // An empty string means no stage has been found yet. Each later query runs only while it
        // is still empty, so the first hit in this order wins.
        operationStatus = "";
        sql = "select  tender.fOid,tender.fStatus from tdecidemarked  tender where tender.fpurchaseProgramme='"
                + purchaseProgrammeOid + "' and tender.fstatus in (2,3)";
        List list = getBfpDao().findBySQL(sql);
        if ((list != null) && (list.size() != 0)) {
            operationStatus = "定标";
            // flag is set only for the award stage, and only then are the amounts below computed.
            flag = true;
        }
        if (StringUtils.isEmpty(operationStatus)) {
            sql = "select  tender.fOid,tender.fStatus from texegeticmarked  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "'and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                operationStatus = "评标";
            }
        }
        if (StringUtils.isEmpty(operationStatus)) {
            sql = "select  tender.fOid,tender.fStatus from tsendmarked  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "' and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                operationStatus = "回标";
            }
        }
        if (StringUtils.isEmpty(operationStatus)) {
            sql = "select  tender.fOid,tender.fStatus from toutmarkedcontorl  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "'and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                operationStatus = "发标";
            }
        }
        if (StringUtils.isEmpty(operationStatus)) {
            sql = "select  tender.fOid,tender.fStatus from tsupplierqualificationpredict  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "'and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                operationStatus = "资格预审";
            }
        }
        if (StringUtils.isEmpty(operationStatus)) {
            sql = "select  tender.fOid from tTenderFile tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "' and tender.fstatus  in (2,3) ";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                operationStatus = "招标文件";
            }
        }
        // When no stage table has a row, the status falls back to "未执行".
        plan.setExecutionStatusStr(StringUtils.isEmpty(operationStatus) ? "未执行" : operationStatus);
        if (flag) {
            String supplierProvider = "";
            BigDecimal amount = BigDecimal.ZERO;

            BigDecimal amountDifference = BigDecimal.ZERO;
            // Sums the lines marked as won (ifMarked) in status 3 decisions of this programme. The
            // stage check above also accepts status 2, so a programme whose only decision has
            // status 2 is shown at the award stage with amount 0 and a difference equal to the
            // estimate.
            String hql = "select TenderDepartmentListVO.oid,TenderDepartmentListVO.tenderProvider,TenderDepartmentListVO.tenderMoney, DecideMarkedVO.voucherDate,DecideMarkedVO.openMarkedDate from TenderDepartmentListVO TenderDepartmentListVO  "
                    + "left outer join TenderDepartmentListVO.parent DecideMarkedVO "
                    + "where TenderDepartmentListVO.ifMarked =true "
                    + " and DecideMarkedVO.status =3 "
                    + " and  DecideMarkedVO.purchaseProgramme.oid ='"
                    + purchaseProgrammeOid
                    + "' ";
            List list_decideMarked = getBfpDao().findByHQL(hql);
            if ((list_decideMarked != null)
                    && (!(list_decideMarked.isEmpty()))) {
                for (int cc = 0; cc < list_decideMarked.size(); ++cc) {
                    Object[] obj = (Object[]) list_decideMarked.get(cc);
                    // Column 1 is the provider entity, and the name is read from it. Each name is
                    // followed by a comma, which is trimmed after the loop.
                    String supplierProviderNme = obj[1] == null ? ""
                            : ((ProviderDirectoryVO) obj[1]).getName();
                    supplierProvider = supplierProvider + supplierProviderNme
                            + ",";

                    BigDecimal augend = null;
                    augend = obj[2] == null ? BigDecimal.ZERO : new BigDecimal(
                            obj[2].toString());
                    amount = amount.add(augend);

                    // The two times are overwritten on each line, so the last row returned
                    // supplies them.
                    plan.setSetStandardTime(obj[3] == null ? null : (Date) obj[3]);
                    plan.setStartStandardTime(obj[4] == null ? null : (Date) obj[4]);
                }
            }
            plan.setAmount(amount);

            // A null estimate is treated as 0 and written back at the end. With amount 300 the
            // difference is then -300. With estimate 1000 and lines of 400 and 550, the amount is
            // 950 and the difference is 50.
            BigDecimal purchasePlanAmount = plan == null ? BigDecimal.ZERO
                    : plan.getGetAmount() == null ? BigDecimal.ZERO : plan
                    .getGetAmount();

            amountDifference = purchasePlanAmount.subtract(amount);

            if (!(StringUtils.isEmpty(supplierProvider))) {
                // Drops the trailing comma, so "A,B," becomes "A,B".
                plan.setSupplierProvider(supplierProvider.substring(0,
                        supplierProvider.length() - 1));
            }
            plan.setGetAmount(purchasePlanAmount);
            plan.setDifferencePitchPrice(amountDifference);
        }
        return plan;
    }

    /**
     * Returns true when at least one purchase programme in status 2 or 3 references the plan. The
     * count comes back as the first column of the first row list.
     */
    public boolean checkIsRelationPurchaseProgramme(PurchasePlanVO vo)
            throws BfpException {
        boolean exits = false;
        String sql = "select count(*) from tPurchaseProgramme  where fpurchasePlan ='"
                + escapeLiteral(vo.getOid()) + "' and fstatus in(2,3)";
        List list = getBfpDao().findBySQL(sql);
        if ((list != null) && (!(list.isEmpty()))) {
            List temp = (List) list.get(0);
            int n = ((Number) temp.get(0)).intValue();
            if (n > 0) {
                exits = true;
            }
        }
        return exits;
    }

    /**
     * 验证采购计划是否被关联<br>
     */
    public boolean checkPurchasePlanIsRelationOther(PurchasePlanVO vo)
            throws BfpException {
        // Takes the first programme that references the plan, whatever its status, and then probes
        // the stage tables in the same order as findPurchasePlanValue. It also checks direct
        // purchase applies and contracts, and it stops at the first table that has a row.
        // Contracts count in any status; every other table needs status 2 or 3.
        boolean exits = false;
        String sql = "select  foid from TPurchaseProgramme  prog where prog.fpurchasePlan='"
                + escapeLiteral(vo.getOid()) + "'";
        List listP = getBfpDao().findBySQL(sql);
        if ((listP == null) || (listP.size() == 0)) {
            return exits;
        }
        // The first column of the first row holds the programme oid.
        String purchaseProgrammeOid = (String) ((List) listP.get(0)).get(0);
        if (StringUtils.isEmpty(purchaseProgrammeOid)) {
            return exits;
        }
        sql = "select  tender.fOid,tender.fStatus from tdecidemarked  tender where tender.fpurchaseProgramme='"
                + purchaseProgrammeOid + "' and tender.fstatus in (2,3)";
        List list = getBfpDao().findBySQL(sql);
        if ((list != null) && (list.size() != 0)) {
            exits = true;
        }
        if (!(exits)) {
            sql = "select  tender.fOid,tender.fStatus from texegeticmarked  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "'and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        if (!(exits)) {
            sql = "select  tender.fOid,tender.fStatus from tsendmarked  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "' and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        if (!(exits)) {
            sql = "select  tender.fOid,tender.fStatus from toutmarkedcontorl  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "'and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        if (!(exits)) {
            sql = "select  tender.fOid,tender.fStatus from tsupplierqualificationpredict  tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "'and tender.fstatus in (2,3)";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        if (!(exits)) {
            sql = "select  tender.fOid from tTenderFile tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "' and tender.fstatus  in (2,3) ";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        if (!(exits)) {
            sql = "select  tender.fOid from TDIRECTPURCHASEAPPLY tender where tender.fpurchaseProgramme='"
                    + purchaseProgrammeOid + "' and tender.fstatus  in (2,3) ";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        if (!(exits)) {
            sql = "select  tender.fOid from tcontract tender where tender.FpurchaseProgramme='"
                    + purchaseProgrammeOid + "'";
            list = getBfpDao().findBySQL(sql);
            if ((list != null) && (list.size() != 0)) {
                exits = true;
            }
        }
        return exits;
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal: O'Hara becomes
     * O''Hara. A null value becomes the text null through String.valueOf.
     */
    private static String escapeLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Accepts a name whose first character can start a Java identifier and whose remaining
     * characters are identifier parts or dots. For example, vo.code passes, while 1x, a b and the
     * empty string fail.
     */
    private static boolean isHqlIdentifier(String name) {
        if (name == null || name.length() == 0
                || !Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '.' && !Character.isJavaIdentifierPart(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 采购金额差异: each plan whose programme is awarded (a decision in force), its estimate, the
     * awarded amount (the final quotations of the lines marked as won) and the difference; the
     * conditions in the order PurchaseAmountDifferenceMain passes them (null: any), one page of rows.
     */
    public Map findPurchaseAmountDifference(String constructionUnit, String purchaseChargeMan, String purchasePattern, String formulateMan,
            String demandTimeS, String demandTimeE, String purchaseDepartment, String tender, String buyerCategory, String engineeringProperties,
            String pitchProviderDateS, String pitchProviderDateE, String formulateDepart, String evaluationMethod, String pitchProvider,
            String pitchProviderPriceS, String pitchProviderPriceE, int pageSize, int currentPage) throws BfpException {
        // The where clauses and the having clauses append to one shared args list. The where part
        // is built first and comes first in the SQL, so the bound values line up with the ? marks.
        // Adding a new filter must keep that order.
        List<Object> args = new ArrayList<Object>();
        // A date end filter compares with "< dateadd(day, 1, ?)", which makes the end day
        // inclusive: every time before the start of the following day matches. Date.valueOf
        // expects yyyy-mm-dd and throws IllegalArgumentException for any other format.
        String where = awardedWhere(args, constructionUnit, engineeringProperties, formulateMan, tender, buyerCategory, formulateDepart,
                pitchProviderDateS, pitchProviderDateE, evaluationMethod, pitchProvider)
                + condition(args, " and g.FPURCHASECHARGEMAN = ?", purchaseChargeMan) + condition(args, " and g.FPURCHASEPATTERN = ?", purchasePattern)
                + condition(args, " and g.FPROCUREDEPARTMENT = ?", purchaseDepartment)
                + condition(args, " and p.FDEMANDTIME >= ?", demandTimeS == null ? null : Date.valueOf(demandTimeS))
                + condition(args, " and p.FDEMANDTIME < dateadd(day, 1, ?)", demandTimeE == null ? null : Date.valueOf(demandTimeE));
        // The amount bounds apply to each plan's summed final quotations, so they go into having
        // and not into where.
        String having = condition(args, " and sum(l.FFINALQUOTATION) >= ?", pitchProviderPriceS == null ? null : new BigDecimal(pitchProviderPriceS))
                + condition(args, " and sum(l.FFINALQUOTATION) <= ?", pitchProviderPriceE == null ? null : new BigDecimal(pitchProviderPriceE));
        // The project comes from the plan, or from the programme when the plan has none. The
        // difference treats a missing estimate as 0. FVOUCHERID is grouped so the rows can be
        // ordered by it. The whole result is fetched and then paged in memory.
        String sql = "select p.FOID, c.FNAME, pr.FNAME, p.FGETAMOUNT, sum(l.FFINALQUOTATION), isnull(p.FGETAMOUNT, 0) - sum(l.FFINALQUOTATION)"
                + AWARDED + where + " group by p.FOID, c.FNAME, pr.FNAME, p.FGETAMOUNT, p.FVOUCHERID having 1 = 1" + having + " order by p.FVOUCHERID";
        // The column names map, by position, to the six selected values.
        return page(getBfpDao().findBySQL(sql, args.toArray()), new String[] { "oid", "companyName", "projectName", "getAmount", "pitchProviderPrice",
                "differencePitchPrice" }, pageSize, currentPage);
    }

    /**
     * 公开招标占比: per company and project, the awarded amount and the number of awards of open
     * tenders (purchase pattern 1) and of invited tenders (2), each with its share (%) of all the
     * awards there; the conditions in the order OpenTenderProportionAnalysisMain passes them.
     */
    public Map findOpenTenderProportionAnalysis(String constructionUnit, String engineeringProperties, String formulateMan, String tender,
            String buyerCategory, String formulateDepart, String pitchProviderDateS, String pitchProviderDateE, String evaluationMethod,
            String pitchProvider, int pageSize, int currentPage) throws BfpException {
        // SQL groups by company, project and purchase pattern. The Java code merges those groups
        // into one row per company and project, and the LinkedHashMap keeps the SQL ordering.
        List<Object> args = new ArrayList<Object>();
        String where = awardedWhere(args, constructionUnit, engineeringProperties, formulateMan, tender, buyerCategory, formulateDepart,
                pitchProviderDateS, pitchProviderDateE, evaluationMethod, pitchProvider);
        String sql = "select c.FNAME, pr.FNAME, g.FPURCHASEPATTERN, sum(l.FFINALQUOTATION), count(*)" + AWARDED + where
                + " group by c.FNAME, pr.FNAME, g.FPURCHASEPATTERN order by c.FNAME, pr.FNAME";
        Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
        for (Object o : getBfpDao().findBySQL(sql, args.toArray())) {
            List r = (List) o;
            String key = r.get(0) + "/" + r.get(1);
            Map<String, Object> row = groups.get(key);
            if (row == null) {
                row = new HashMap<String, Object>();
                row.put("companyName", r.get(0));
                row.put("projectName", r.get(1));
                row.put("amount", BigDecimal.ZERO);
                row.put("number", 0);
                groups.put(key, row);
            }
            // The totals include every purchase pattern, but only patterns 1 and 2 get their own
            // columns, so the two shares can add up to less than 100. For example, open 600 over 3
            // awards, invited 200 over 1 award and pattern 3 200 over 1 award give a total of 1000
            // over 5. The open shares are then 60.00 and 60.00, and the invited shares 20.00 and
            // 20.00.
            BigDecimal amount = r.get(3) == null ? BigDecimal.ZERO : new BigDecimal(r.get(3).toString());
            int number = ((Number) r.get(4)).intValue();
            row.put("amount", ((BigDecimal) row.get("amount")).add(amount));
            row.put("number", (Integer) row.get("number") + number);
            // String.valueOf lets the pattern match whether the column arrives as a number or as a
            // string.
            String suffix = "1".equals(String.valueOf(r.get(2))) ? "_open" : "2".equals(String.valueOf(r.get(2))) ? "_in" : null;
            if (suffix != null) {
                row.put("pitchProviderPrice" + suffix, amount);
                row.put("ProviderPriceSum" + suffix, number);
            }
        }
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> row : groups.values()) {
            // The running totals are removed so that only the published keys remain in each output
            // row.
            BigDecimal amount = (BigDecimal) row.remove("amount");
            int number = (Integer) row.remove("number");
            for (String suffix : new String[] { "_open", "_in" }) {
                // A pattern with no awards in a group reports an amount of 0 and a count of 0.
                BigDecimal part = row.containsKey("pitchProviderPrice" + suffix) ? (BigDecimal) row.get("pitchProviderPrice" + suffix) : BigDecimal.ZERO;
                int count = row.containsKey("ProviderPriceSum" + suffix) ? (Integer) row.get("ProviderPriceSum" + suffix) : 0;
                row.put("pitchProviderPrice" + suffix, part);
                row.put("ProviderPriceSum" + suffix, count);
                // Shares are percentages rounded half-up to two places. A zero total gives 0
                // instead of dividing by zero.
                row.put("ProviderPriceProportion" + suffix, amount.signum() == 0 ? BigDecimal.ZERO
                        : part.multiply(new BigDecimal(100)).divide(amount, 2, BigDecimal.ROUND_HALF_UP));
                row.put("ProviderSumProportion" + suffix, number == 0 ? BigDecimal.ZERO
                        : new BigDecimal(count * 100).divide(new BigDecimal(number), 2, BigDecimal.ROUND_HALF_UP));
            }
            rows.add(row);
        }
        // The rows are already maps, so no column names are passed.
        return page(rows, null, pageSize, currentPage);
    }

    /** The lines won in decisions in force, with their programme, plan, company and project. */
    private static final String AWARDED = " from TDECIDEMARKED d join TTENDERDEPARTMENTLIST l on l.FPARENT = d.FOID and l.FIFMARKED = 1"
            + " join TPURCHASEPROGRAMME g on g.FOID = d.FPURCHASEPROGRAMME join TPURCHASEPLAN p on p.FOID = g.FPURCHASEPLAN"
            + " left join TORGUNIT c on c.FOID = p.FCOMPANYOID left join TPROJECT pr on pr.FOID = isnull(p.FPROJECT, g.FPROJECT) where d.FSTATUS = 3";

    private String awardedWhere(List<Object> args, String constructionUnit, String engineeringProperties, String formulateMan, String tender,
            String buyerCategory, String formulateDepart, String pitchProviderDateS, String pitchProviderDateE, String evaluationMethod,
            String pitchProvider) {
        // Each filter is added only when its value is not null. An empty string still filters, for
        // example matching = ''. The tender flag is true for "1" or "true" and false for any other
        // value.
        return condition(args, " and p.FCONSTRUCTIONUNIT = ?", constructionUnit)
                + condition(args, " and p.FENGINEERINGPROPERTIES = ?", engineeringProperties) + condition(args, " and p.FFORMULATEMAN = ?", formulateMan)
                + condition(args, " and p.FTENDER = ?", tender == null ? null : Boolean.valueOf("1".equals(tender) || "true".equals(tender)))
                + condition(args, " and p.FBUYERCATEGORY = ?", buyerCategory) + condition(args, " and p.FFORMULATEDEPART = ?", formulateDepart)
                + condition(args, " and d.FDECIDETIME >= ?", pitchProviderDateS == null ? null : Date.valueOf(pitchProviderDateS))
                + condition(args, " and d.FDECIDETIME < dateadd(day, 1, ?)", pitchProviderDateE == null ? null : Date.valueOf(pitchProviderDateE))
                + condition(args, " and g.FEVALUATIONMETHOD = ?", evaluationMethod) + condition(args, " and l.FTENDERPROVIDER = ?", pitchProvider);
    }

    /**
     * The clause and its value are added together or not at all. This keeps the ? marks and the
     * args list the same length and in the same order.
     */
    private static String condition(List<Object> args, String clause, Object value) {
        if (value == null) {
            return "";
        }
        args.add(value);
        return clause;
    }

    /** One page of the rows (named by columns when they are lists) and their total, as the reports read them. */
    private static Map page(List rows, String[] columns, int pageSize, int currentPage) {
        // The page starts at index (currentPage - 1) * pageSize, clamped at 0. For example,
        // pageSize 20 and page 3 return the rows at indexes 40 to 59. A pageSize of 0 or less
        // returns every row from the start index onward.
        List<Object> page = new ArrayList<Object>();
        int from = Math.max(0, (currentPage - 1) * pageSize);
        for (int i = from; rows != null && i < rows.size() && (pageSize <= 0 || i < from + pageSize); i++) {
            Object r = rows.get(i);
            if (columns != null) {
                Map<String, Object> row = new HashMap<String, Object>();
                for (int c = 0; c < columns.length; c++) {
                    row.put(columns[c], ((List) r).get(c));
                }
                r = row;
            }
            page.add(r);
        }
        Map<String, Object> result = new HashMap<String, Object>();
        // totalNumber counts all the rows, not just the rows on this page, and is 0 when rows is
        // null.
        result.put("totalNumber", rows == null ? 0 : rows.size());
        result.put("rows", page);
        return result;
    }
}
