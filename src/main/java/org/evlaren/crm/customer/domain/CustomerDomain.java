package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 客户档案域
 *
 * Domain of the customer archive (CustomerVO, bean "customerDomain"): saving new customers, the
 * look-ups by name, telephone, mobile and certificate number, the birthday reminders, and the
 * uniqueness check of a customer that follows the group's sale parameters (customerNameDupCheck:
 * 1 name, 2 telephone, 3 certificate number, otherwise name and telephone together).
 */
public class CustomerDomain extends PHdBasicDataDomain implements ICustomerDomain {

	public CustomerDomain() {
	}

	/**
	 * The character lines of one customer whose character is defined for the given project or for
	 * no project at all.
	 */
	public List findCustomerCharacterByProject(String fCustomerOid, ProjectVO project) throws BfpException {
		if (StringUtils.isEmpty(fCustomerOid)) {
			return new ArrayList();
		}
		if (project == null) {
			return getBfpDao().findByHQL(
					" from CustomerCharacterLineVO vo where vo.parent.oid=? and vo.customerCharacter.project is null",
					new Object[] { fCustomerOid });
		}
		return getBfpDao().findByHQL(
				" from CustomerCharacterLineVO vo where vo.parent.oid=? and (vo.customerCharacter.project is null or vo.customerCharacter.project.oid=?)",
				new Object[] { fCustomerOid, project.getOid() });
	}

	/**
	 * 保存新客户: fills the system properties of a customer that has none yet and saves it.
	 */
	public CustomerVO saveNewCustomer(CustomerVO customerVO) throws BfpException {
		if (customerVO == null) {
			return null;
		}
		if (StringUtils.isEmpty(customerVO.getOid())) {
			customerVO.setOprStatus((short) 1);
			setSystemProperty(customerVO);
		}
		customerVO.spellLinkTel();
		return (CustomerVO) save(customerVO);
	}

	/**
	 * Valid customers (status 3) of the project with this name and one of their telephones equal to
	 * tel; without a project every project's customers are searched.
	 */
	public List findByNameandTel(String name, String tel, IProjectVO project) throws BfpException {
		StringBuilder hql = new StringBuilder(" from CustomerVO vo where vo.status=3 and vo.name=?")
				.append(" and (vo.officeTel=? or vo.mobile=? or vo.spareTel=? or vo.homeTel=?)");
		List params = new ArrayList();
		params.add(name);
		params.add(tel);
		params.add(tel);
		params.add(tel);
		params.add(tel);
		if (project != null && StringUtils.isNotEmpty(project.getOid())) {
			hql.append(" and vo.project.oid=?");
			params.add(project.getOid());
		}
		hql.append(" order by vo.code");
		return getBfpDao().findByHQL(hql.toString(), params.toArray());
	}

	/**
	 * 客户生日提醒: the customers of the project whose birthday falls on today.
	 */
	public List getAllCustomerBirthdayAlert(final ProjectVO project) throws BfpException {
		return getAllCustomerBirthdayAlert(project, null, null);
	}

	/**
	 * 客户生日提醒: the customers of the project whose birthday falls on startDate (yyyy-MM-dd).
	 */
	public List getAllCustomerBirthdayAlert(final ProjectVO project, final String startDate) throws BfpException {
		return getAllCustomerBirthdayAlert(project, startDate, null);
	}

	/**
	 * 客户生日提醒: the valid customers of the project whose birthday (month and day) falls between
	 * startDate and endDate (yyyy-MM-dd, both inclusive; an empty start is today, an empty end is
	 * the start). Each element is Object[]{customer oid, reminder text}; null when none is found.
	 */
	public List getAllCustomerBirthdayAlert(final ProjectVO project, final String startDate, final String endDate)
			throws BfpException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		try {
			if (StringUtils.isNotEmpty(startDate)) {
				start.setTime(format.parse(startDate));
			}
			end.setTime(StringUtils.isNotEmpty(endDate) ? format.parse(endDate) : start.getTime());
		} catch (ParseException e) {
			throw new BfpException(e.getMessage());
		}
		StringBuilder hql = new StringBuilder(
				"select vo.oid, vo.code, vo.name, vo.birthday, vo.mobile from CustomerVO vo where vo.status=3 and vo.birthday is not null");
		List params = new ArrayList();
		if (project != null) {
			hql.append(" and vo.project.oid=?");
			params.add(project.getOid());
		}
		List rows = getBfpDao().findByHQL(hql.toString(), params.toArray());
		if (rows == null || rows.isEmpty()) {
			return null;
		}
		int from = monthDay(start);
		int to = monthDay(end);
		List result = new ArrayList();
		Calendar birthday = Calendar.getInstance();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Object[] row = (Object[]) it.next();
			birthday.setTime((java.util.Date) row[3]);
			int md = monthDay(birthday);
			// A range that runs over the new year (for example 12-20 to 01-10) wraps around.
			boolean in = from <= to ? (md >= from && md <= to) : (md >= from || md <= to);
			if (!in) {
				continue;
			}
			String content = new StringBuilder("客户编码:").append(row[1]).append(",客户名称:").append(row[2])
					.append(",生日:").append(format.format((java.util.Date) row[3]))
					.append(row[4] != null ? ",手机:" + row[4] : "").toString();
			result.add(new Object[] { row[0], content });
		}
		return result.isEmpty() ? null : result;
	}

	private static int monthDay(Calendar c) {
		return (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 根据手机号 或 证件号 查询客户: type 1 searches the mobile and office telephone, 2 the
	 * certificate number; valid customers only, ordered by code.
	 */
	public List queryCustomerByVaule(String value, int type) throws BfpException {
		if (type == 2) {
			return getBfpDao().findByHQL(" from CustomerVO vo where vo.status=3 and vo.certificateID=? order by vo.code",
					new Object[] { value });
		}
		return getBfpDao().findByHQL(
				" from CustomerVO vo where vo.status=3 and (vo.mobile=? or vo.officeTel=?) order by vo.code",
				new Object[] { value, value });
	}

	/**
	 * Checks the format of a customer's mobile telephone; throws BfpException when it is not one.
	 */
	public void checkOfficeTel(String officeTel) throws BfpException {
		StringUtils.checkMobileNumber(officeTel);
	}

	/**
	 * Checks the format and the check character of an ID card number; throws BfpException when it
	 * is wrong.
	 */
	public void checkCertificateID(String certificateID) throws BfpException {
		StringUtils.checkCertificateID(certificateID);
	}

	/**
	 * 检查客户唯一性约束 for a sale customer (opporunityType 1).
	 *
	 * @see #checkCustomerBySaleParameterSet(CustomerVO, String, String, String, String, String, String, String, short)
	 */
	public Map checkCustomerBySaleParameterSet(CustomerVO customer, String companyOid, String customerOid, String name,
			String officeTel, String spareTel, String homeTel, String certificateID) throws BfpException {
		return checkCustomerBySaleParameterSet(customer, companyOid, customerOid, name, officeTel, spareTel, homeTel,
				certificateID, (short) 1);
	}

	/**
	 * 检查客户唯一性约束: looks for other valid customers of the customer's project that repeat it
	 * under the group's customerNameDupCheck rule (1 name, 2 one of the telephones, 3 certificate
	 * number, otherwise name and telephone). customerOid (the customer itself) is left out.
	 * <p>
	 * The result map holds "repeat" (Boolean), "justTip" (the group's customerCheckJustTip),
	 * "message" (the text shown to the user, empty when nothing repeats), "customers" (the oids of
	 * the repeating customers) and "opporunityType". When a customer repeats and the group does not
	 * only warn (customerCheckJustTip false), a BfpException with the message is thrown instead.
	 */
	public Map checkCustomerBySaleParameterSet(CustomerVO customer, String companyOid, String customerOid, String name,
			String officeTel, String spareTel, String homeTel, String certificateID, short opporunityType)
			throws BfpException {
		ProjectSaleParameterVO groupPs = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
		short rule = groupPs == null ? 1 : groupPs.getCustomerNameDupCheck();
		boolean justTip = groupPs == null || groupPs.isCustomerCheckJustTip();

		List tels = new ArrayList();
		if (StringUtils.isNotEmpty(officeTel)) tels.add(officeTel.trim());
		if (StringUtils.isNotEmpty(spareTel)) tels.add(spareTel.trim());
		if (StringUtils.isNotEmpty(homeTel)) tels.add(homeTel.trim());

		StringBuilder where = new StringBuilder();
		List params = new ArrayList();
		String shown;
		if (rule == 1) {
			shown = name;
			if (StringUtils.isNotEmpty(name)) {
				where.append(" and vo.name=?");
				params.add(name.trim());
			}
		} else if (rule == 2) {
			shown = StringUtils.isNotEmpty(officeTel) ? officeTel : (tels.isEmpty() ? "" : (String) tels.get(0));
			appendTelCond(where, params, tels);
		} else if (rule == 3) {
			shown = certificateID;
			if (StringUtils.isNotEmpty(certificateID)) {
				where.append(" and vo.certificateID=?");
				params.add(certificateID.trim());
			}
		} else {
			shown = new StringBuilder(String.valueOf(name)).append(" ").append(tels.isEmpty() ? "" : tels.get(0)).toString();
			if (StringUtils.isNotEmpty(name) && !tels.isEmpty()) {
				where.append(" and vo.name=?");
				params.add(name.trim());
				appendTelCond(where, params, tels);
			}
		}

		Map result = new HashMap();
		result.put("justTip", Boolean.valueOf(justTip));
		result.put("opporunityType", Short.valueOf(opporunityType));
		List oids = new ArrayList();
		if (where.length() > 0) {
			StringBuilder hql = new StringBuilder("select vo.oid from CustomerVO vo where vo.status=3").append(where);
			if (StringUtils.isNotEmpty(customerOid)) {
				hql.append(" and vo.oid<>?");
				params.add(customerOid);
			}
			IProjectVO project = customer == null ? null : customer.getProject();
			if (project != null && StringUtils.isNotEmpty(project.getOid())) {
				hql.append(" and vo.project.oid=?");
				params.add(project.getOid());
			} else if (StringUtils.isNotEmpty(companyOid)) {
				hql.append(" and vo.company.oid=?");
				params.add(companyOid);
			}
			List found = getBfpDao().findByHQL(hql.toString(), params.toArray());
			if (found != null) {
				oids.addAll(found);
			}
		}
		result.put("customers", oids);
		result.put("repeat", Boolean.valueOf(!oids.isEmpty()));
		if (oids.isEmpty()) {
			result.put("message", "");
			return result;
		}
		String message = new StringBuilder("已存在客户【").append(shown).append("】，请核实！").toString();
		result.put("message", message);
		if (!justTip) {
			throw new BfpException(message);
		}
		return result;
	}

	private static void appendTelCond(StringBuilder where, List params, List tels) {
		if (tels.isEmpty()) {
			return;
		}
		where.append(" and (");
		for (int i = 0; i < tels.size(); i++) {
			if (i > 0) {
				where.append(" or ");
			}
			where.append("vo.officeTel=? or vo.spareTel=? or vo.mobile=? or vo.homeTel=?");
			for (int j = 0; j < 4; j++) {
				params.add(tels.get(i));
			}
		}
		where.append(")");
	}
}
