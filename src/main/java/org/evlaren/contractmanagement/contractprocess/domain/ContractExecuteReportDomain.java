/*
 * Domain logic for contract execution reports, inheriting voucher and attachment handling from
 * PVoucherWithAttachmentDomain. Its one added lookup lists the reports of one contract whose
 * status is 2 or 3. It builds a where fragment and runs it through the bean factory's query-scheme
 * domain for the current login.
 */
package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractprocess.vo.ContractExecuteReportVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;

/**
 * 工程执行报告值域对象
 */
public class ContractExecuteReportDomain extends PVoucherWithAttachmentDomain implements IContractExecuteReportDomain{

    /**
     * Holds the same text as the lookup method's name below.
     */
    public static final String FINDALLEXECUTEREPORTLIST =  "findAllExecuteReportList";

    public List<ContractExecuteReportVO> findAllExecuteReportList(ContractVO vo) throws BfpException {
        List<ContractExecuteReportVO> queryResult;
        // Filters on the report's contract oid, quoted through escapeLiteral, and on status 2 or
        // 3.
        String where_ = " and ContractExecuteReportVO.contract.oid='" + escapeLiteral(vo.getOid()) + "' and ContractExecuteReportVO.status in (2,3)";
        MQuerySchemeDomain mQuerySchemeDomain =(MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        // The scheme code and the numeric id are passed as given, with the current login number.
        queryResult = mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractExecuteReportGeneralQuery", "891311081837002904", where_);
        return queryResult;
    }

    /**
     * Doubles each single quote, so a'b becomes a''b; a null value becomes the text null.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
