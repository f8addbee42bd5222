/*
 * Handles notice-register vouchers with attachments and does two jobs. initialData prepares
 * pick-list data for a form: from pairs of a metadata property and a query scheme, it builds a map
 * from each property to a list. It fills the company property from the authorizable companies and
 * any other property by running its scheme through the shared queryDomain bean. writeValidate and
 * unWriteValidate keep the linked sale contract in step: when the voucher's progress has child
 * type 3, writing sets the contract's noticeRegisterDate to the voucher's finish date, and
 * unwriting sets it back to null.
 */
package org.evlaren.crm.sale.domain;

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
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.NoticeRegisterVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;

public class NoticeRegisterDomain
        extends VoucherWithAttachmentDomain
        implements INoticeRegisterDomain {

    /**
     * Each element of argumentList is itself a list whose index 0 is the MProperty and whose index
     * 1 is the MQueryScheme. A null argumentList yields an empty map.
     */
    public Map initialData(List argumentList) throws BfpException {
        System.currentTimeMillis();
        Map map = new HashMap();
        for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
            List argument = (List) argumentList.get(i);
            MProperty property = (MProperty) argument.get(0);
            MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
            // When a property repeats, the first pair decides its value and later pairs are
            // skipped.
            if (!map.containsKey(property)) {
                if (property.getCode().equals("company")) {
                    Collection c = getAuthorizableCompany();
                    // If getAuthorizableCompany returns null, no company entry is put in the map
                    // at all.
                    if (c != null) {
                        ArrayList ar = new ArrayList();
                        // Puts the current company first when it is authorized. For example, with
                        // authorizable A, B and C and current B, the list is B, A, C.
                        if (c.contains(getCompany())) {
                            ar.add(getCompany());
                        }
                        for (Iterator it = c.iterator(); it.hasNext(); ) {
                            CompanyVO companyVO = (CompanyVO) it.next();
                            if (!companyVO.equals(getCompany())) {
                                ar.add(companyVO);
                            }
                        }
                        map.put(property, ar);
                    }

                }
                else if (queryScheme != null) {
                    MQueryData queryData = new MQueryData();
                    //用户添加的查询参数
                    Set set = new HashSet();
                    List conditonList = queryScheme.getMQueryConditionList();
                    for (int j = 0;
                                   conditonList != null && j < conditonList.size();
                                   j++) {
                        MQueryCondition mQueryCondition = (MQueryCondition)
                                conditonList.get(j);
                        // Conditions with no expression are dropped. A condition whose
                        // processComponent is 2 and whose isHasNotBlank is true is also dropped.
                        if (mQueryCondition.getExpression() != null &&
                            !"".equals(mQueryCondition.getExpression()) &&
                            (mQueryCondition.getProcessComponent() != 2 ||
                             !mQueryCondition.isHasNotBlank())
                                ) {
                            MQueryDataParam mQueryDataParam = new MQueryDataParam();
                            mQueryDataParam.setMQueryCondition(mQueryCondition);
                            mQueryDataParam.setOperator(mQueryCondition.
                                    getOperatorType());
                            mQueryDataParam.setValue(mQueryCondition.
                                                     getExpression());
                            set.add(mQueryDataParam);
                        }
                    }
                    queryData.setMQueryScheme(queryScheme);
                    queryData.setMQueryDataParams(set);

                    //只取出客量备案的进度表
                    if (property.getCode().equals("handleProgess")) {
                        // This mutates the caller's scheme itself, so customWhere and
                        // customOrderBy stay set on it after this call.
                        queryScheme.setValue("customWhere",
                                             " and ScheduleMaintainVO.type=6");
                        queryScheme.setValue("customOrderBy",
                                             " ScheduleMaintainVO.code ");
                    }

                    QueryDomain queryDomain = (QueryDomain)
                            BeanFactoryUtil._singleton().getBean("queryDomain");
                    // The query domain must be initialised with the login number before findByCond
                    // runs.
                    queryDomain.initial(this.getLoginNo());
                    List queryList = queryDomain.findByCond(queryData);
                    if (queryList != null && !queryList.isEmpty()) {
                        // The last element of a non-empty result is discarded, so five rows come
                        // back as four.
                        queryList.remove(queryList.size() - 1);
                    }

                    // The property is mapped even when the query returns null. If the scheme is
                    // null and the code is not company, the property gets no entry.
                    map.put(property, queryList);

                }
            }
        }
        return map;
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        // The parent validation runs first, so if it throws, the contract is left unchanged.
        super.writeValidate(valueObject);
        NoticeRegisterVO crivo = (NoticeRegisterVO) valueObject;
        //更新合同中的客量备案时间
        if(crivo.getSalecontract()!=null&&crivo.getHandleProgess()!=null&&crivo.getHandleProgess().getChildType()==3){//如果是提交申请

              // A fresh SaleContractVO is built only to read its class code. Only the
              // noticeRegisterDate column of the contract with that oid is written.
              getBfpDao().updatePropertiesByPrimaryKey(new SaleContractVO().getMClassValueObjectCode(),new String[]{"noticeRegisterDate"},new Object[]{crivo.getFinishDate()},crivo.getSalecontract().getOid());
        }
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws
            BfpException {
        // Uses the same test as writeValidate, so undoing the write leaves noticeRegisterDate null
        // rather than restoring an earlier value.
        super.unWriteValidate(valueObject);
                 NoticeRegisterVO crivo = (NoticeRegisterVO) valueObject;
                 //更新合同中的客量备案时间
                 if(crivo.getSalecontract()!=null&&crivo.getHandleProgess()!=null&&crivo.getHandleProgess().getChildType()==3){//如果是提交申请

                       getBfpDao().updatePropertiesByPrimaryKey(new SaleContractVO().getMClassValueObjectCode(),new String[]{"noticeRegisterDate"},new Object[]{null},crivo.getSalecontract().getOid());
                 }
    }
}
