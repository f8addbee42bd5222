/*
 * Builds a workflow mail for a voucher and persists it together with its participant lines.
 * createTEEMSMail fills a TeemsMailVO with fixed defaults. It looks up the named activity and its
 * process item through SQL text built by findBySQL. It adds one participant for each account-group
 * row found for the activity. It then marks the mail for insert and hands it to save, which
 * dispatches on the operation status. Every query runs through the TeemsDao that getTeemsDao
 * fetches lazily.
 */
package org.evlaren.tob.teems.domain;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.template.vo.IGeneralHdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.tob.teems.dao.TeemsDao;
import org.evlaren.tob.teems.vo.TeemsMailParticipantVO;
import org.evlaren.tob.teems.vo.TeemsMailVO;

/**
 * 功能：TEEMS对外接口业务类
 * 
 */
public class TeemsWorkFlowDomain extends GeneralHdDomain implements
		ITeemsMailDomain {

	/**
	 * Cached DAO; read it through getTeemsDao, which fills it on first use.
	 */
	private TeemsDao teemsDao;

	/**
	 * 创建TEEMS邮件
	 * 
	 */
	public void createTEEMSMail(IVoucherVO voucher, String teemsActivityCode)
			throws BfpException {

		// The voucher must be non-null: its oid, company and class are read without checks, and
		// its company oid feeds both lookups.
		TeemsMailVO mailVO = new TeemsMailVO();
		mailVO.setCategory(TeemsMailVO.CATEGORYNATURAL);
		mailVO.setPriority(TeemsMailVO.PRIORITYCOMMON);
		mailVO.setBusinessDataOId(voucher.getOid());
		mailVO.setAddresser("BFP WorkFlow");
		mailVO.setReceiveTime(new Timestamp(System.currentTimeMillis()));
		mailVO.setProcessTime(null);
		mailVO.setMailBoxType(TeemsMailVO.MAILBOXCATWAITHANDLE);
		mailVO.setIsExclusive(false);
		mailVO.setChildrenNumber(0);
		mailVO.setAuditorOId(null);
		mailVO.setTempStatus(TeemsMailVO.TEMPSTATUSNATURAL);
		// VALID is the int 3; going through its string form yields the short 3 that setStatus
		// takes.
		mailVO.setStatus(Short.parseShort(String.valueOf(TeemsMailVO.VALID)));
		mailVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
		mailVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		mailVO.setCreator(this.getUser());
		mailVO.setPassResolution(false);
		mailVO.setCompany(voucher.getCompany());
		// Business data category oid is the voucher class code + "B"
		mailVO.setDataCatOId((new StringBuilder(String.valueOf(voucher
				.getMClass().getCode()))).append("B").toString());

		// Get target activity (oid, name, datacatoid) from teems
		Object teemsActivities[] = findTeemsActivity(teemsActivityCode, voucher
				.getCompany().getOid());

		mailVO.setSubject(voucher.toString());
		// When no activity with status 3 matches the code for the company, businessName and
		// processItemOId stay unset but the mail is still saved.
		if (teemsActivities != null) {
			mailVO.setBusinessName((String) teemsActivities[1]);
			// Column 0 of the activity row is its oid, which is the itemoid that the process item
			// lookup matches.
			mailVO
					.setProcessItemOId(findTeemsProcessItem((String) teemsActivities[0]));
		}

		// new mail participant for mail parent
		List mailAccountList = findTeemsAccountGroup(teemsActivityCode,
				voucher.getCompany().getOid());
		// Whether two participants for the same group collapse depends on the participant VO's
		// equality, which TeemsMailParticipantVO does not override.
		Set mailParticipant = new HashSet();
		if (mailAccountList != null) {
			for (int i = 0; i < mailAccountList.size(); i++) {
				// Column 0 of each row is the account group oid selected by findTeemsAccountGroup.
				Object accountGroupIds[] = (Object[]) mailAccountList.get(i);
				TeemsMailParticipantVO mailParticipantVo = new TeemsMailParticipantVO();
				// account group id
				// set current mail object is parent
				mailParticipantVo
						.setParticipantOId((String) accountGroupIds[0]);
				mailParticipantVo.setCategory(2);
				// Back-reference to the parent; every participant shares this same mail object.
				mailParticipantVo.setMailVO(mailVO);
				// The company comes from the domain's own context, not from the voucher as the
				// mail's company does.
				mailParticipantVo.setCompany(this.getCompany());
				mailParticipantVo.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				mailParticipantVo.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				mailParticipantVo.setCreator(this.getUser());
				// Status 1 marks the row for insert, the same status the parent gets.
				mailParticipantVo.setOprStatus((short) 1);
				mailParticipant.add(mailParticipantVo);
			}
		}
		// When no groups are found, an empty set is stored; the set is never null here.
		mailVO.setMailParticipant(mailParticipant);

		// Status 1 sends save down its insert branch, which also saves the participant lines.
		mailVO.setOprStatus((short) 1);
		save(mailVO);
	}

	
	/**
	 * Saves the header value object and, on insert or update, its line items,
	 * according to its operation status.
	 * 
	 * @param valueObject
	 *            the value object will be save
	 * @return the saved value object,the easyVO type is:<code>IBfpValueObject</code>
	 * @exception BfpException
	 *                if an exception occurred
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {

		long beginTime = System.currentTimeMillis();

		// A null argument fails with IllegalArgumentException rather than BfpException; a non-null
		// value that is not an IGeneralHdVO fails at the cast below.
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}

		IGeneralHdVO generalHdVO = (IGeneralHdVO) valueObject;

		// Both property setters run for every status, including delete and unrecognised ones,
		// before any DAO call.
		this.setSystemProperty(generalHdVO);

		this.setHdProperty(generalHdVO);

		// insert/update/delete value object
		switch (valueObject.getOprStatus()) {
		// 1 inserts, 2 updates and 3 deletes; only insert and update go on to save the lines, and
		// any other status persists nothing.
		case 1:

			this.getBfpDao().insert(valueObject);
			this.saveLine(generalHdVO);

			break;
		case 2:

			this.getBfpDao().update(valueObject);
			this.saveLine(generalHdVO);

			break;
		case 3:

			this.getBfpDao().delete(valueObject);

			break;
		default:
		}

		// The operation status is cleared even when nothing was persisted, and the returned object
		// replaces the argument.
		valueObject = clearOprStatus(generalHdVO);

		return valueObject;

	}

	/**
	 * Returns column 0 of the first tcoreprocessitem row whose itemoid equals the activity oid.
	 * There is no order by, so the database decides which row comes first. No match gives null.
	 */
	public String findTeemsProcessItem(String activityOid) throws BfpException {
		List retList = findBySQL("tcoreprocessitem", "oid", new StringBuilder(
				" itemoid='").append(escapeSql(activityOid)).append("'").toString(), null);
		if (retList != null && retList.size() > 0) {
			Object objArray[] = (Object[]) retList.get(0);
			return (String) objArray[0];
		} else {
			return null;
		}
	}

	/**
	 * Returns one Object[] row per account group authorised for the activity whose name equals
	 * activityName in the given company. Unlike findTeemsActivity, it does not filter on status 3.
	 */
	public List findTeemsAccountGroup(String activityName, String company)
			throws BfpException {
		StringBuffer b1 = new StringBuffer();
		b1
				.append("select taccountgroupoid from tsyscoreactivityauthority t1,tcoreactivity t2 where ");
		b1.append("t2.name='").append(escapeSql(activityName)).append(
				"' and t2.tcompanyoid='").append(escapeSql(company)).append(
				"' and t1.tactivityoid=t2.oid");
		String sql = b1.toString();
		return this.getTeemsDao().findBySQL(sql);
	}

	/**
	 * Returns the first oid,name,datacatoid row for an activity with this name, status 3 and this
	 * company, or null if there is none.
	 */
	public Object[] findTeemsActivity(String teemsActivityCode, String companyOid)
			throws BfpException {
		List retList = findBySQL("tcoreactivity", "oid,name,datacatoid",
				new StringBuilder(" name='").append(escapeSql(teemsActivityCode)).append(
						"' and status=3 and tcompanyoid='").append(escapeSql(companyOid))
						.append("'").toString(), null);
		if (retList != null && retList.size() > 0) {
			return (Object[]) retList.get(0);
		} else {
			return null;
		}
	}

	// Doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(String value) {
		// A null input stays null, and appending it to the query writes the word null between the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Example: table tcoreactivity, fields oid,name and where clause name='A' give select oid,name
	 * from tcoreactivity where name='A'. A null field list or a blank table name returns null
	 * without querying. A blank where or order clause is simply left out, so a blank where clause
	 * selects every row.
	 */
	private List findBySQL(String tableName, String fieldName,
			String whereCause, String orderCause) throws BfpException {
		StringBuffer sb = new StringBuffer();

		if (!(fieldName == null || tableName == null || "".equals(tableName
				.trim()))) {
			sb.append((new StringBuilder("select ").append(fieldName))
					.toString());
			sb.append((new StringBuilder(" from ").append(tableName)).toString());
			// 增加查询条件
			if (whereCause != null && !"".equals(whereCause.trim())) {
				sb
						.append((new StringBuilder(" where ").append(whereCause))
								.toString());
			}

			// 增加排序方式
			if (orderCause != null && !"".equals(orderCause.trim()))
				sb.append((new StringBuilder(" order by ").append(orderCause))
						.toString());
			// Prints the final SQL to standard output before running it.
			System.out.println(sb.toString());
			return this.getTeemsDao().findBySQL(sb.toString());
		} else {
			return null;
		}
	}

	public TeemsDao getTeemsDao() {
		// Looked up by the bean name teemsDao on the first call and reused after that.
		if (teemsDao == null) {
			teemsDao = (TeemsDao) BeanFactoryUtil._singleton().getBean(
					"teemsDao");
		}
		return teemsDao;
	}

}
