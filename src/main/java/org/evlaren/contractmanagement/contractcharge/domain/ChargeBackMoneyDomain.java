/*
 * Reads charge-back money records for one contract in two ways. The first uses a named query
 * scheme filtered to status 2 or 3. The second uses hand-built SQL that joins each record to its
 * applicant's name and to the total paid amount booked against it. On the SQL path the contract id
 * and every status value pass through sqlLiteral or sqlLiteralList before being concatenated. That
 * path returns null rather than an empty list when nothing matches.
 */
package org.evlaren.contractmanagement.contractcharge.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractcharge.vo.ChargeBackMoneyVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;

public class ChargeBackMoneyDomain extends PVoucherWithAttachmentDomain
		implements IChargeBackMoneyDomain
{

	public static final String FINDALLCHARGERETENTIONLIST = "findAllChargeRetentionList";

	/**
	 * The filter text is appended to the query scheme's own conditions, which is why it begins
	 * with " and". Only status values 2 and 3 are kept.
	 */
	public List<ChargeBackMoneyVO> findAllChargeRetentionList(ContractVO contract) throws BfpException
	{
		StringBuilder queryString = new StringBuilder();
		queryString.append(" and ChargeBackMoneyVO.contract.oid='");
		queryString.append(contract.getOid());
		queryString.append("' and ChargeBackMoneyVO.status in (2,3)");

		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton()
				.getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(super.getLoginNo(), "ChargeBackMoneyGenaralQuery",
				"891311211012330301", queryString.toString());
	}

	/**
	 * status is a comma-separated list such as "2,3" or "'2','3'", and both forms become '2','3'.
	 * The subquery sums fhavePayment per record over TSERVICECOMEGOBOOK rows whose fmclassOid is
	 * A_ChargeBackMoney, limited to this contract's records with those statuses. It is left
	 * joined, so a record with no bookings keeps a null payment.
	 */
	public List getChargeBackByContract(ContractVO contract, String status) throws BfpException
	{
		StringBuilder sql = new StringBuilder();
		sql.append("select reduce.fVoucherId, reduce.fvoucherDate,staff.tname,reduce.fapplyChargeMoney,bill.fhavepayment ");
		sql.append("  from tChargeBackMoney reduce");
		sql.append("  left join tsyscorestaff staff on reduce.fapplyman=staff.toid");
		sql.append("  left join(select fmclassNameOid,sum(fhavePayment) fhavePayment from TSERVICECOMEGOBOOK");
		sql.append("  group by fmclassOid,fmclassNameOid having fmclassOid='A_ChargeBackMoney' and fmclassNameOid in(");
		String contractOid = sqlLiteral(contract.getOid());
		String statusList = sqlLiteralList(status);
		sql.append("select foid from tChargeBackMoney where fcontract=").append(contractOid).append( " and fstatus in(").append(statusList).append( ")");
		sql.append(")) bill on bill.fmclassNameOid=reduce.foid");
		sql.append(" where reduce.fcontract=").append(contractOid).append(" and reduce.fstatus in(").append(statusList).append(")"); 
		List list = getBfpDao().findBySQL(sql.toString());
		// Callers receive null, not an empty list, when no rows match.
		if (list == null || list.size() <= 0) {
			return null;
		} else {
			return list;
		}
	}

	/**
	 * Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
	 * 'O''Neil'. A null value becomes 'null' through String.valueOf.
	 */
	private static String sqlLiteral(String value)
	{
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Splits on commas, trims each item and strips one pair of surrounding quotes before quoting
	 * it again, so " 2,'3' " yields '2','3'. Empty items become ''.
	 */
	private static String sqlLiteralList(String values)
	{
		StringBuilder sb = new StringBuilder();
		for (String item : String.valueOf(values).split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(sqlLiteral(v));
		}
		return sb.toString();
	}

}
