/*
 * Business logic for house mortgage loan vouchers, built on the attachment-voucher base class.
 * Saving is refused when the same contract already has another record of the same loan type whose
 * service flow has child type 3. Validating such a record copies its year limit and finish date
 * onto the sale contract, and the year limit onto the contract's subscription; undoing validation
 * clears the date again. Helper queries join sale contracts to rooms, projects and buildings to
 * back-fill contract links, and initialData loads the reference lists for the voucher header.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseMortgageLoanVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class HouseMortgageLoanDomain extends PVoucherWithAttachmentDomain implements IHouseMortgageLoanDomain {
    // 增加逻辑检验 该合同下 是否已经有该贷款类型的已完成记录
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) voucherVO;
        // The count leaves out this record's own oid, so re-saving an existing record does not
        // collide with itself. The contract must be set, because its oid is read without a null
        // check.
        String sql = "select COUNT(*) from THOUSEMORTGAGELOAN loan left join TSCHEDULEMAINTAIN maintain on loan.FSERVICEFLOW = maintain.fOid where FCONTRACT = ? and FLOANTYPE = " + vo.getLoanType() + " and maintain.FCHILDTYPE = 3 and loan.fOid <> ?";
        List rs = getBfpDao().findBySQL(sql, new Object[]{String.valueOf(vo.getContract().getOid()), String.valueOf(vo.getOid())});
        // A COUNT query returns one row with one column, so the first cell of the first row is the
        // number of conflicting records.
        ArrayList list = (ArrayList) rs.get(0);
        if ((Integer) list.get(0) != 0) {
            throw new BizException("该合同下已经有该贷款类型的已完成记录, 请核实!");
        }
        // The parent save runs only after the check passes, so a rejected voucher never reaches
        // it.
        super.beforeSave(voucherVO);
    }

    /**
     * Runs the parent validation first. Then, for a record linked to a contract and to a service
     * flow of child type 3, it writes this record's values onto the contract.
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) valueObject;
        // 判断合约中完成日期字段
        String dateType = "";
        // 截止时间字段
        String yearLimitType = "";

        // Loan type 1 selects the business fields and loan type 2 the public fund fields. Any
        // other type leaves both names empty, so every update below is skipped.
        if (vo.getLoanType() == 1) {
            dateType = "buinessDate";
            yearLimitType = "businessYearLimit";
        } else if (vo.getLoanType() == 2) {
            dateType = "publicFundDate";
            yearLimitType = "publicFundYearLimit";
        }

        if (vo.getContract() != null && vo.getServiceFlow() != null && vo.getServiceFlow().getChildType() == 3) {
            // 更新合约中年限截止字段
            if (StringUtils.isNotEmpty(yearLimitType)) {
                // The value written is the record's business year limit for either loan type,
                // keyed by the contract's primary key; for example, loan type 2 writes
                // getBusinessYearLimit() into publicFundYearLimit.
                getBfpDao().updatePropertiesByPrimaryKey(new SaleContractVO().getMClassValueObjectCode(), new String[]{yearLimitType}, new Object[]{vo.getBusinessYearLimit()}, vo.getContract().getOid());
                // 更新认购单中年限截止字段
                if (vo.getContract().getSubscribeV() != null) {
                    SubscribeVVO sub = vo.getContract().getSubscribeV();
                    getBfpDao().updatePropertiesByPrimaryKey(new SubscribeVVO().getMClassValueObjectCode(), new String[]{yearLimitType}, new Object[]{vo.getBusinessYearLimit()}, sub.getOid());
                }
            }
            // 更新合约中完成日期字段
            if (StringUtils.isNotEmpty(dateType)) {
                // The finish date goes only to the contract, not to the subscription.
                getBfpDao().updatePropertiesByPrimaryKey(new SaleContractVO().getMClassValueObjectCode(), new String[]{dateType}, new Object[]{vo.getFinishDate()}, vo.getContract().getOid());
            }
        }
    }

    /**
     * Undoing validation clears the completion date field; the year limit fields are left as
     * they are.
     */
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) valueObject;
        // Uses the same guard as writeValidate, so only records that could have written a date
        // there are cleared here.
        if (vo.getContract() != null && vo.getServiceFlow() != null && vo.getServiceFlow().getChildType() == 3) {
            String loanType = "";

            if (vo.getLoanType() == 1) {
                loanType = "buinessDate";
            } else if (vo.getLoanType() == 2) {
                loanType = "publicFundDate";
            }
            // Proceeds only when loan type 1 or 2 chose a field name.
            if (loanType != ""&& !"".equalsIgnoreCase(loanType))
            {
                // Writes null into the chosen date column of the contract.
                getBfpDao().updatePropertiesByPrimaryKey(new SaleContractVO().getMClassValueObjectCode(), new String[]{loanType}, new Object[]{null}, vo.getContract().getOid());
            }

        }
    }

    /**
     * Submit and its undo add nothing to the parent behaviour.
     */
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        super.writeSubmit(valueObject);
    }

    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        super.unWriteSubmit(valueObject);
    }


    // 按公司和款项性质查找付款计划行的父单据oid，返回以逗号分隔的带引号列表
    public String findMortagageOid(String coid, String index) throws BfpException {
        // Lists the parent oid of each pay-plan room line of the company whose money name has the
        // given expense property.
        String sql = "select line.fparent from  tsaleContractPayPlanRoomLine line " +
                "left join TMONEYNAME tmn on tmn.fOid=line.fmoneyName where line.fCompanyOid=? " +
                "and  tmn.finExpenseProperty=? ";
        List rs = getBfpDao().findBySQL(sql, new Object[]{coid, index});
        String oids = "";
        // Each oid is quoted and joined with commas, and the last one gets no trailing comma; for
        // example, rows A and B give 'A','B'.
        for (int i = 0; i < rs.size(); i++) {
            java.util.List list = (java.util.ArrayList) rs.get(i);
            if (i == rs.size() - 1) {
                oids += "'" + list.get(0).toString() + "'";
            } else {
                oids += "'" + list.get(0).toString() + "'" + ",";
            }

        }
        // The result is never empty: zero rows give a pair of quotes, ''.
        if (oids == null || oids.equals("")) {
            oids = "''";
        }
        return oids;
    }


    /*
    根据房号、楼栋和项目简称得到合同oid
*/
    public String findSaleContractMortGage(java.util.List room, java.util.List projectL,
                                           java.util.List buildL)
            throws BfpException {
        // The three lists are read by the same index, so projectL and buildL must be at least as
        // long as room.
        for (int i = 0; i < room.size(); i++) {
            // Matches contracts with fStatus 3 by project short name, room name and building name;
            // each row holds the contract oid and then the room oid.
            String sql1 = "select  tsalecontract_.fOid,troom_.foid from TSALECONTRACT tsalecontract_ left outer join "
                    + "TROOM troom_ on troom_.fOid=tsalecontract_.FROOM left outer join tproject tproject_ on tproject_.fOid=troom_.fproject "
                    + "left outer join tbuilding tbuilding_ on tbuilding_.fOid=troom_.fbuilding where tsalecontract_.fStatus=3 and "
                    + "tproject_.FSIMPLENAME=? " + "and troom_.fName=? "
                    + " and tbuilding_.fName=? ";
            List list = getBfpDao().findBySQL(sql1,new Object[]{projectL.get(i),room.get(i),buildL.get(i)});

            // Only the first matching row is used; a name triple with no match leaves the mortgage
            // records untouched.
            if (list.size() != 0) {
                List ls = (java.util.ArrayList) list.get(0);
                //修改按揭信息表中的合同oid字段
                String updatesql = "update tHouseMortgageLoan set fcontract=?  where fhouseCode=? ";
                // Sets the contract on every mortgage loan row whose house code equals the room
                // oid that was found.
                this.getBfpDao().executeBySQL(updatesql, new Object[] {ls.get(0), ls.get(1)});
            }
        }

        // Always returns null; the work is done by the updates above.
        return null;
    }

    /**
     * 初始化单据头参照
     *
     * @return Map - 单据头参照数据
     */
    @SuppressWarnings("unchecked")
    public Map initialData(java.util.List argumentList) throws BfpException {
        System.currentTimeMillis();
        Map map = new HashMap();
        // Each argument is a list holding an MProperty at index 0 and its MQueryScheme at index 1;
        // a null argument list yields an empty map.
        for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
            java.util.List argument = (java.util.List) argumentList.get(i);
            MProperty property = (MProperty) argument.get(0);
            MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
            // A property that is already filled is skipped, so a duplicate argument does not run a
            // second query.
            if (map.containsKey(property)) {
                continue;
            }
            // The company property lists the companies the user may access, with the current
            // company first when it is among them, and the rest in the collection's iteration
            // order. For example, authorised B, A, C with current company A gives A, B, C.
            if (property.getCode().equals("company")) {
                java.util.Collection c = getAuthorizableCompany();
                // With no authorised companies, this property gets no entry.
                if (c == null) {
                    continue;
                }
                java.util.ArrayList ar = new ArrayList();
                if (c.contains(getCompany())) {
                    ar.add(getCompany());
                }
                java.util.Iterator it = c.iterator();
                while (it.hasNext()) {
                    CompanyVO companyVO = (CompanyVO) it.next();
                    if (companyVO.equals(getCompany())) {
                        continue;
                    }
                    ar.add(companyVO);
                }
                map.put(property, ar);

                continue;
            } else if (queryScheme != null) {
                MQueryData queryData = new MQueryData();
                Set set = new HashSet();
                java.util.List conditonList = queryScheme.getMQueryConditionList();
                for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
                    MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
                    // Conditions without an expression are not turned into parameters.
                    if (mQueryCondition.getExpression() == null || "".equals(mQueryCondition.getExpression())) {
                        continue;
                    }
                    // Conditions with process component 2 that are flagged as having a not-blank
                    // value are also left out.
                    if (mQueryCondition.getProcessComponent() == 2 && mQueryCondition.isHasNotBlank()) {
                        continue;
                    }
                    MQueryDataParam mQueryDataParam = new MQueryDataParam();
                    mQueryDataParam.setMQueryCondition(mQueryCondition);
                    mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
                    mQueryDataParam.setValue(mQueryCondition.getExpression());
                    set.add(mQueryDataParam);
                }
                queryData.setMQueryScheme(queryScheme);
                queryData.setMQueryDataParams(set);
                // 过滤服务流程参照
                if (property.getCode().equals("serviceFlow")) {
                    // The serviceFlow list is limited to schedule types 2 and 5 and sorted by
                    // child type descending, set on the scheme before the query runs.
                    queryScheme.setValue("customWhere", " and (ScheduleMaintainVO.type=2 or ScheduleMaintainVO.type=5)");
                    queryScheme.setValue("customOrderBy", " ScheduleMaintainVO.childType desc ");
                }
                QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
                // queryDomain is fetched from the bean factory and initialised with the login
                // number before querying.
                queryDomain.initial(getLoginNo());
                java.util.List queryList = queryDomain.findByCond(queryData);
                // 去掉最后一条汇总信息
                if (queryList != null && !queryList.isEmpty()) {
                    queryList.remove(queryList.size() - 1);
                }

                map.put(property, queryList);
            }
        }
        return map;
    }
}
