/*
 * Domain logic for clarification vouchers, inheriting voucher and attachment handling from
 * PVoucherWithAttachmentDomain and adding one lookup by contract. The lookup builds a where
 * fragment for one contract and status 2 or 3. It then passes the fragment to the query-scheme
 * domain taken from the bean factory, which runs a fixed scheme for the current login.
 */
package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractprocess.vo.ContractClarificationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;

/**
 * 工程签证联系单实体域
 */
public class ContractClarificationVDomain extends PVoucherWithAttachmentDomain implements IContractClarificationVDomain{

    /**
     * Holds the same text as the lookup method's name below.
     */
    public static final String FINDALLCONTRACTCLARIFICATIONLIST =  "findAllContractClarificationList";

    public List<ContractClarificationVVO> findAllContractClarificationList(ContractVO vo) throws BfpException {
        List<ContractClarificationVVO> queryResult;
        // Keeps only vouchers whose contract oid equals the given contract's oid and whose status
        // is 2 or 3; the oid is quoted through escapeLiteral.
        String where_ = " and ContractClarificationVVO.contract.oid='" + escapeLiteral(vo.getOid()) + "' and ContractClarificationVVO.status in (2,3)";
        MQuerySchemeDomain mQuerySchemeDomain =(MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        // The scheme code and the numeric id are passed as given, with the current login number.
        queryResult = mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractClarificationGeneralQuery", "891311081839562905", where_);
        return queryResult;
    }

    /**
     * Doubles each single quote, so a'b becomes a''b and the value stays inside one quoted
     * literal; a null value becomes the text null.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
