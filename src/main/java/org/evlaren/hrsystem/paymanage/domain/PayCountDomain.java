/*
 * Builds and reads payroll tables for a company. Saving a table first checks, through
 * writeValidate, that no other status-3 table has the same company, year and month. Lookup methods
 * run SQL or HQL through the inherited getBfpDao for staff, pay system lines, tax brackets and
 * earlier pay tables. Spreadsheet import goes from getExcelDataByClassAndMapForPayCount to
 * constructMValueObjectRelation, which uses getRelationValue and getItemListByPayCount to turn
 * columns into value objects. Display goes from findPayCount to dataListToJson, which turns one
 * stored table's lines into paged rows with one set of columns per organisation level.
 */
package org.evlaren.hrsystem.paymanage.domain;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.hrsystemsetting.vo.HrSystemSettingLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountLineAmountVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.Page;

public class PayCountDomain extends HdVoucherDomain implements IPayCountDomain {
	public final static String findPayCount = "findPayCount";

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		checkPayCountUnique((PayCountVO) valueObject);
		super.writeValidate(valueObject);
	}

	/**
	 * Counts tables with the same company, year and month and status 3, leaving out the table's
	 * own oid so that re-saving an existing table does not count against itself. Any count above
	 * zero throws. A null or empty result passes. vo.getCompany() must not be null.
	 */
	private void checkPayCountUnique(PayCountVO vo) throws BfpException {
		String sql = "select count(t1.fOid) from TPAYCOUNT t1 where t1.fCompanyOid=? and t1.fyear=? and t1.fmonth=? and t1.fOid<>? and t1.fStatus=?";
		List rs = this.getBfpDao().findBySQL(sql,
				new Object[] { vo.getCompany().getOid(), vo.getYear(), vo.getMonth(), vo.getOid(), Short.valueOf((short) 3) });
		if ((rs != null) && (!rs.isEmpty())) {
			// findBySQL returns each row as a List, so the count is the first column of the first
			// row.
			int count = NumberUtils.getInt(((List) rs.get(0)).get(0));
			if (count > 0) {
				throw new BfpException("该公司在当前年月已有此工资表对应的信息,请核实!");
			}
		}
	}

	/**
	 * Passes the parallel properties and values arrays to the DAO's property lookup on the staff
	 * class, with null for the three trailing arguments.
	 */
	public List findStaffByProperties(String[] properties, Object[] values) throws BfpException {
		List result = this.getBfpDao().findByProperties(new StaffVO().getMClassValueObjectCode(), properties, values, null,
				null, null);
		return result;
	}

	public List findSystemNameByCompany(String companyOid) throws BfpException {
		// A null or empty company oid returns null, not an empty list, so callers must check for
		// null.
		if ((companyOid == null) || ("".equals(companyOid))) {
			return null;
		}

		// Each row holds systemid, systemName, countType, formula and id. Only lines whose parent
		// pay system belongs to the company and has fwhetherEffective = 1 are returned, ordered by
		// fid.
		String sql = new StringBuilder("select tpl.fsystemid ,tpl.fsystemName,tpl.fcountType,tpl.fformula,tpl.fid from tpaysystemline tpl ").append(" where tpl.fparent in (")
				.append("  select t.foid from tpaysystem t where t.fcompanyOid =?")
				.append(" and t.fwhetherEffective = 1 )").append(" order by tpl.fid ").toString();

		List<List> list = this.getBfpDao().findBySQL(sql, new Object[] { companyOid });
		return list;
	}

	/**
	 * mclasscode is used as both entity name and alias, and both arguments are pasted into the
	 * query text, so they must be valid entity and property names. For example "StaffVO", "struId"
	 * and a unit with struId "001002" give "from StaffVO StaffVO where StaffVO.struId like ?"
	 * bound to "001002%". That matches the unit itself and every unit whose struId starts with it.
	 * orgvo must not be null.
	 */
	public List findStaffByProperties(String mclasscode, String properties, OrgUnitVO orgvo) throws BfpException {
		StringBuilder tmp = new StringBuilder();
		tmp.append(" from ").append(mclasscode).append(" ").append(mclasscode).append(" where ").append(mclasscode)
				.append(".").append(properties).append(" like ?");

		List result = this.getBfpDao().findByHQL(tmp.toString(), new Object[] { orgvo.getStruId() + "%" });
		return result;
	}

	/**
	 * Returns null if any argument is null or empty. Otherwise it appends rows from the staff
	 * query, then rows from the redeploy register, to one list, one PayCountLineVO per row.
	 */
	public List<PayCountLineVO> findStaffByProperties(String companyoid, String year, String month) throws BfpException {
		if ((companyoid == null) || ("".equals(companyoid))) {
			return null;
		}

		if ((year == null) || ("".equals(year))) {
			return null;
		}

		if ((month == null) || ("".equals(month))) {
			return null;
		}

		// Parameters bind in order companyoid, month, year. Under SQL precedence the chained AND
		// conditions form one group, and the parenthesised leave month/year condition is OR-ed
		// with that group as a whole.
		String sql1 = new StringBuilder(" select tscs.toid,tscs.tDepartmentOid,tscs.tcompanyoid,tscs.tname,tscs.fpositionState,tscs.fleaveDate ")
				.append(" from TSysCoreStaff  tscs ").append(" where tscs.fpositionState<>4 ").append(" and tscs.fleaveDate is null ")
				.append("    and tscs.tcompanyoid = ?").append("    or ( Datepart(month,tscs.fleaveDate)= ?")
				.append(" ").append("         and datepart(year,tscs.fleaveDate)= ?").append(" )").append(" order by tscs.tdepartmentoid").toString();
		List<List> list1 = this.getBfpDao().findBySQL(sql1, new Object[] { companyoid, month, year });

		// This query has the same AND/OR grouping as the staff query: company plus part-time
		// salary flag 1, or flag 0 with a redeploy date in the given month and year.
		String sql2 = new StringBuilder("select t.fredployMan,t.FREDPLOYDEPARTMENT,t.FREDPLOYCOMPANY from TEMPLOYEEREDEPLOYREGISTER ")
				.append(" t  where t.fredployCompany = ?").append("     and t.FPARTTIMEEXISTSALARY = 1")
				.append("  or (  t.FPARTTIMEEXISTSALARY = 0").append("\t\tand Datepart(month,t.fredployDate)=?").append(" ")
				.append("         and datepart(year,t.fredployDate)=?").append(" )").append(" order by t.FREDPLOYDEPARTMENT ")
				.toString();
		List<List> list2 = this.getBfpDao().findBySQL(sql2, new Object[] { companyoid, month, year });
		List<PayCountLineVO> result = new ArrayList();
		// setResult appends to the list it is given, so staff rows come first and redeploy rows
		// follow.
		result = setResult(list1, result);
		result = setResult(list2, result);

		return result;
	}

	/**
	 * For each row, column 0 is loaded as a StaffVO and column 2 as a CompanyVO by primary key,
	 * one DAO call each. A row whose column 0 is null still adds an empty line object, so the
	 * result grows by exactly list.size(). list must not be null.
	 */
	public List<PayCountLineVO> setResult(List<List> list, List<PayCountLineVO> result) throws BfpException {
		if ((list.size() == 0) || (list.isEmpty())) {
			return result;
		}
		for (int i = 0; i < list.size(); i++) {
			PayCountLineVO pcvo = new PayCountLineVO();
			if (list.get(i).get(0) != null) {
				String oid = String.valueOf(list.get(i).get(0));
				if ((oid == null) || ("".equals(oid))) {
					pcvo.setEmpName(null);
				} else {
					StaffVO empName = (StaffVO) this.getBfpDao().findByPrimaryKey("StaffVO", oid);
					pcvo.setEmpName(empName);
				}

				String departoid = String.valueOf(list.get(i).get(1));
				String coid = String.valueOf(list.get(i).get(2));
				if ((coid == null) || ("".equals(coid))) {
					pcvo.setCompany(null);
				} else {
					CompanyVO com = (CompanyVO) this.getBfpDao().findByPrimaryKey("CompanyVO", coid);
					pcvo.setCompany(com);
				}
			}
			result.add(pcvo);
		}
		return result;
	}

	/**
	 * Selects the oid of the newest pay table for the company and seniority standard with payDate
	 * below the argument, using a page of one row at offset 0 over descending payDate. It then
	 * returns the systemName of the employee's line in that table, which is the "oid:amount/" text
	 * written during import. It returns "" when there is no earlier table or no line.
	 */
	public String findPaycountLineByEmp(String companyOid, String seniorityStandard, String empOid, int payDate) throws BfpException {
		String result = "";
		List<String> list = new ArrayList();
		// payDate is appended to the HQL as a literal; only the two oids are bound parameters.
		String queryPayCount = new StringBuilder("select  PayCountVO.oid").append(" from PayCountVO PayCountVO").append(" where PayCountVO.company.oid=?")
				.append(" and PayCountVO.seniorityStandard.oid=?")
				.append(" and PayCountVO.payDate < ").append(payDate).append(" order by PayCountVO.payDate desc").toString();
		List<String> payCountList = this.getBfpDao().findByHQLPage(queryPayCount, new Object[] { companyOid, seniorityStandard }, 0, 1);
		if ((payCountList != null) && (payCountList.size() > 0)) {
			String enterUpPayCount = payCountList.get(0);
			String queryPayCountLine = "select systemName from PayCountLineVO where parent.oid = ? and empName.oid=?";
			list = this.getBfpDao().findByHQL(queryPayCountLine, new Object[] { enterUpPayCount, empOid });
			if ((list != null) && (list.size() > 0)) {
				result = list.get(0);
			}
		}
		return result;
	}

	public List<HRSystemSettingVO> findHrbasetaxByCompany(String companyOid) throws BfpException {
		// No guard on companyOid; a null oid is passed straight to the query.
		String hql = "from HRSystemSettingVO hr where hr.company.oid=? ";
		List<HRSystemSettingVO> list = this.getBfpDao().findByHQL(hql, new Object[] { companyOid });
		return list;
	}

	/**
	 * Returns an empty list, not null, for an empty company oid or when no rows are found.
	 */
	public List<HrSystemSettingLineVO> findHrSettingByCoompany(String companyOid) throws BfpException {
		List<HrSystemSettingLineVO> hrsetlist = new ArrayList();
		if ((companyOid == null) || ("".equals(companyOid))) {
			return hrsetlist;
		}
		// Columns are level, low, top, tax rate and deducted, for every bracket line under the
		// company's settings, ordered by level.
		String sql = new StringBuilder("select thr.flevel,thr.flow,thr.ftop,thr.Ftaxrate,thr.fdeducted  from THRSYSTEMSETTINGline thr ")
				.append(" where thr.fparent in(").append("     select foid from THRSYSTEMSETTING where fcompanyoid =?").append(")")
				.append(" order by thr.flevel ").toString();
		List<List> list = this.getBfpDao().findBySQL(sql, new Object[] { companyOid });
		if ((list.size() == 0) || (list.isEmpty())) {
			return hrsetlist;
		}
		for (int i = 0; i < list.size(); i++) {
			HrSystemSettingLineVO hsslvo = new HrSystemSettingLineVO();
			// Null or empty columns leave that field unset. Level and tax rate go through
			// Integer.parseInt, so a non-integer text throws NumberFormatException out of the
			// method.
			if ((list.get(i).get(0) != null) && (!"".equals(list.get(i).get(0).toString()))) {
				hsslvo.setLevel(Integer.parseInt(list.get(i).get(0).toString()));
			}
			if ((list.get(i).get(1) != null) && (!"".equals(list.get(i).get(1).toString()))) {
				hsslvo.setLow(new BigDecimal(list.get(i).get(1).toString()));
			}
			if ((list.get(i).get(2) != null) && (!"".equals(list.get(i).get(2).toString()))) {
				hsslvo.setTop(new BigDecimal(list.get(i).get(2).toString()));
			}
			if ((list.get(i).get(3) != null) && (!"".equals(list.get(i).get(3).toString()))) {
				hsslvo.setTaxRate(Integer.parseInt(list.get(i).get(3).toString()));
			}
			if ((list.get(i).get(4) != null) && (!"".equals(list.get(i).get(4).toString()))) {
				hsslvo.setDeducted(new BigDecimal(list.get(i).get(4).toString()));
			}
			hrsetlist.add(hsslvo);
		}
		return hrsetlist;
	}

	/**
	 * Finds other status-3 tables with the same company, payDate and seniority standard.
	 * String.valueOf turns a null payCountOid into the text "null", so no real table is left out
	 * in that case.
	 */
	public List<PayCountVO> findPayCountByProperties(String companyOid, String seniorityStandard, int payDate, String payCountOid) throws BfpException {
		List<PayCountVO> list = new ArrayList();
		String hql = new StringBuilder(" from PayCountVO tpc where tpc.company.oid = ? ").append("and tpc.payDate=").append(payDate)
				.append(" and tpc.seniorityStandard.oid=?").append(" and tpc.status=3 and tpc.oid <> ?").toString();
		list = this.getBfpDao().findByHQL(hql, new Object[] { companyOid, seniorityStandard, String.valueOf(payCountOid) });
		return list;
	}

	/**
	 * Uses the same newest-earlier-table query as findPaycountLineByEmp, but returns all lines of
	 * that table. It returns an empty list when there is none.
	 */
	public List<PayCountLineVO> findPayCountlLineByPropertys(String companyOid, String seniorityStandard, int payDate) throws SysException {
		List<PayCountLineVO> list = new ArrayList();
		String queryPayCount = new StringBuilder("select  PayCountVO.oid").append(" from PayCountVO PayCountVO").append(" where PayCountVO.company.oid=?")
				.append(" and PayCountVO.seniorityStandard.oid=?")
				.append(" and PayCountVO.payDate < ").append(payDate).append(" order by PayCountVO.payDate desc").toString();
		List<String> payCountList = this.getBfpDao().findByHQLPage(queryPayCount, new Object[] { companyOid, seniorityStandard }, 0, 1);
		if ((payCountList != null) && (payCountList.size() > 0)) {
			String enterUpPayCount = payCountList.get(0);
			String queryPayCountLine = " from PayCountLineVO where parent.oid = ?";
			list = this.getBfpDao().findByHQL(queryPayCountLine, new Object[] { enterUpPayCount });
		}
		return list;
	}

	public Map getExcelDataByClassAndMapForPayCount(MClass mClass, Map map, PayCountVO pcv) {
		Map<String, Object> resultMap = new HashMap();
		StringBuffer sb = new StringBuffer();
		List valueObjectList = constructMValueObjectRelation(mClass, map, pcv, sb);
		// The "\\n" in the source is a backslash followed by n, not a newline. The per-row log
		// collected in sb follows the count.
		resultMap.put("message", new StringBuilder("成功导入 ").append(valueObjectList.size()).append(" 条记录!\\n").append(sb.toString()).toString());
		resultMap.put("data", valueObjectList);
		return resultMap;
	}

	/**
	 * map holds one List per column, keyed by property display name, with index i being
	 * spreadsheet row i. Each row becomes one value object, built by reflection from the metadata
	 * class. A row that throws anything other than a setter error is left out of the result and
	 * its error goes into sb.
	 */
	private List constructMValueObjectRelation(MClass mClass, Map map, PayCountVO pcv,
			StringBuffer sb) {
		List valueObjectList = new ArrayList();

		MProperty mProperty = null;
		// The row count comes from whichever column the key iterator returns first, so all columns
		// must be the same length. An empty map throws NoSuchElementException before the loop.
		int count = ((List) map.get(map.keySet().iterator().next())).size();
		for (int i = 0; i < count; i++) {
			try {
				// The class name is derived from metadata. For example, package
				// "org.evlaren.hrsystem.paymanage" and code "PayCountLine" give
				// "org.evlaren.hrsystem.paymanage.vo.PayCountLineVO". A new instance is made for
				// each row.
				Class mClassVO = Class.forName(new StringBuilder(String.valueOf(mClass.getPackageName())).append(".vo.").append(mClass.getCode()).append("VO")
						.toString());
				IBfpValueObject bfpValueObject = (IBfpValueObject) mClassVO.newInstance();

				Iterator iter = mClass.getMPropertyList().iterator();
				while (iter.hasNext()) {
					mProperty = (MProperty) iter.next();
					// Columns are looked up by getName, but the value is always set through the
					// property getCode.
					List propertyValue = (List) map.get(mProperty.getName());
					if (propertyValue == null) {
						continue;
					}

					try {
						// Derived properties and the property coded "company" are never taken from
						// the sheet.
						if ((mProperty.isDerived()) || (mProperty.getCode().trim().equals("company")))
						{
							continue;
						}

						if (mProperty.getMRelation() != null) {
							MRelation mRelation = mProperty.getMRelation();

							Object valueObject = null;
							valueObject = getRelationValue(mRelation, (String) propertyValue.get(i));
							// For a non-blank empName cell, an unknown staff code throws, and so
							// does a code already held by a row built earlier. The first
							// occurrence is kept. These BfpExceptions are not caught by the inner
							// catches, so the outer catch drops the whole row. The cast requires
							// every earlier row to be a PayCountLineVO.
							if ((!"".equals(propertyValue.get(i))) && (propertyValue.get(i) != null) && (mProperty.getCode().equals("empName")))
							{
								if (valueObject == null) {
									throw new BfpException(new StringBuilder("编码为").append(propertyValue.get(i)).append("的员工不存在！").toString());
								}
								if ((valueObjectList != null) && (valueObjectList.size() > 0))
								{
									for (int q = 0; q < valueObjectList.size(); q++) {
										PayCountLineVO pclv = (PayCountLineVO) valueObjectList.get(q);
										if ((pclv.getEmpName() != null) && (pclv.getEmpName().getCode().equals((String) propertyValue.get(i)))) {
											throw new BfpException(new StringBuilder("编码为").append(propertyValue.get(i)).append("的员工重复").toString());
										}
									}
								}
							}
							// Other relations set whatever getRelationValue returned, which is
							// null for a blank cell or no match.
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), valueObject);
							continue;

						}

						// Stores the id of the matching literal as a Short. If no literal name
						// equals the cell text, the property stays unset.
						if (mProperty.getMDataType().getMEnumerationType() != null) {
							List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
							Iterator iter1 = enumList.iterator();
							// take the first literal whose name matches the cell text
							while (iter1.hasNext()) {
								MEnumerationLiteral literal = (MEnumerationLiteral) iter1.next();

								if (literal.getName().equals((String) propertyValue.get(i))) {
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new Short(literal.getId()));
									break;
								}
							}

							continue;
						}

						// The type code picks the conversion. 1 gives a trimmed Integer, 2 and 6
						// the raw string, 3 a Boolean, 4 a java.sql.Date, 5 a Timestamp, 7 a
						// Double, and 8 the untrimmed string only when it is not blank. Blank
						// cells are skipped for 1, 4, 5, 7 and 8.
						switch (mProperty.getMDataType().getMPrimitiveTypeCon()) {
						case 1:
							String sValue = (String) propertyValue.get(i);
							if ((sValue != null) && (!sValue.trim().equals(""))) {
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Integer.valueOf(sValue.trim()));
							}

							break;
						case 2:
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String) propertyValue.get(i));

							break;
						case 3:
							// Only the trimmed text "是" gives true; any other text gives false. A
							// null cell throws here and the row is dropped.
							Boolean aBoolean = "是".equals(((String) propertyValue.get(i)).trim()) ? new Boolean(true)
									: new Boolean(false);
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
							break;
						case 4:
							sValue = (String) propertyValue.get(i);
							if ((sValue != null) && (!sValue.trim().equals(""))) {
								// Date.valueOf accepts only yyyy-[m]m-[d]d. Any other text throws
								// IllegalArgumentException, which the outer catch turns into a
								// dropped row.
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(sValue.trim()));
							}
							break;
						case 5:
							sValue = (String) propertyValue.get(i);
							if ((sValue != null) && (!sValue.trim().equals(""))) {
								// Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss[.f...]. Other
								// formats drop the row in the same way.
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(sValue.trim()));
							}
							break;
						case 6:
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String) propertyValue.get(i));

							break;
						case 7:
							sValue = (String) propertyValue.get(i);
							if ((sValue != null) && (!sValue.trim().equals(""))) {
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(sValue.trim()));
							}
							break;
						case 8:
							sValue = (String) propertyValue.get(i);
							if ((sValue != null) && (!sValue.trim().equals(""))) {
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), sValue);
							}

							break;
						default:
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String) propertyValue.get(i));
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						sb.append(new StringBuilder("在设置属性").append(mProperty.getName()).append("值时出错,请检查Excel该文件的值,原因:").append(e.getMessage()).toString());
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						sb.append(new StringBuilder("在设置属性").append(mProperty.getName()).append("值时出错,请检查Excel该文件的值,原因:").append(e.getMessage()).toString());
					}

				}

				// Each item is an [oid, column name] pair, and each matching cell must parse as a
				// double. For example, items [a, Base] and [b, Bonus] with cells "100" and "20.5"
				// give "a:100/b:20.5/". A non-numeric cell throws a BfpException that names the
				// row's staffName.
				List<String[]> itemList = getItemListByPayCount(pcv);
				String itemValue = "";
				for (String[] item : itemList) {
					// oid,name
					List value = (List) map.get(item[1]);
					if (value != null) {
						String str = value.get(i).toString();
						try {
							Double.parseDouble(str);
							itemValue = new StringBuilder(String.valueOf(itemValue)).append(item[0]).append(":").append(str).append("/").toString();
						} catch (NumberFormatException e) {
							throw new BfpException(new StringBuilder("名称为：\"").append(BeanUtils.getProperty(bfpValueObject, "staffName")).append("\"的员工，\"")
									.append(item[1]).append("\"的金额格式错误！").toString());
						}
					}
				}
				// This encoded amount string is what findPaycountLineByEmp later returns for an
				// employee.
				BeanUtils.setProperty(bfpValueObject, "systemName", itemValue);

				String listSystemName = "";
				String pageValue = itemValue;
				String[] pageValues = pageValue.split("/");
				String item= null;
				if (item != null) {
					String[] systemLines = item.split("@");
					for (int j = 0; j < systemLines.length; ++j) {
						String systemLine = systemLines[j];
						String[] systemLinePropertys = systemLine.split("/");
						String name = "";

						if ("true".equals(systemLinePropertys[1])) {
							String systemOid = systemLinePropertys[0];
							if ((pageValues != null) && (pageValues.length > 0)) {
								String[] pageValueArray = pageValues;
								int length = pageValues.length;
								for (int k = 0; k < length; ++k) {
									String value = pageValueArray[k];
									String[] valueArray = value.split(":");
									String vOid = valueArray[0];

									String vValue = "";
									if (valueArray.length < 2) {
										vValue = "";
									} else {
										vValue = valueArray[1];
									}
									if (vOid.equals(systemOid)) {
										name = new StringBuilder(String.valueOf(name)).append(vValue).append(",").toString();
										break;
									}
								}
							}

							listSystemName = new StringBuilder(String.valueOf(listSystemName)).append(name).toString();
						}

					}

				}
				BeanUtils.setProperty(bfpValueObject, "listSystemName", listSystemName);

				bfpValueObject.setOprStatus((short) 1);

				valueObjectList.add(bfpValueObject);
				// Success and error entries both end with "*", so the caller can split the log
				// into one message per row.
				sb.append(new StringBuilder("导入描述为").append(BeanUtils.getProperty(bfpValueObject, "staffName")).append("的记录成功！").append("*").toString());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();

				sb.append(new StringBuilder("在实例化数据类").append(mClass.getName()).append("时出错，原因：没有找到类,").append(e.getMessage()).append("*").toString());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				sb.append(new StringBuilder("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append(e.getMessage())
						.append(mProperty == null ? "" : new StringBuilder(",当前属性:").append(mProperty.getName()).toString()).append("*")
						.toString());
			} catch (InstantiationException e) {
				e.printStackTrace();
				sb.append(new StringBuilder("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append(e.getMessage())
						.append(mProperty == null ? "" : new StringBuilder(",当前属性:").append(mProperty.getName()).toString()).append("*")
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
				// Messages from any other exception, including the BfpExceptions for missing,
				// duplicate or badly formatted values, go through StringUtils.convertSpecialChar
				// before being logged.
				sb.append(new StringBuilder("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append(StringUtils.convertSpecialChar(e.getMessage()))
						.append("*").toString());
			}
		}
		return valueObjectList;
	}

	public List<String[]> getItemListByPayCount(PayCountVO pcv) {
		List<String[]> list = new ArrayList();
		// A null pay table gives an empty list.
		if (pcv == null) {
			return list;
		}
		String item = null;
		if (item != null) {
			// Entries are separated by "@" and their fields by "/", in the order oid, flag, name.
			// For example "a/true/Base@b/true/Base2" gives [a, Base] and [b, Base2].
			String[] systemLines = item.split("@");
			for (int i = 0; i < systemLines.length; ++i) {
				String systemLine = systemLines[i];
				String[] systemLinePropertys = systemLine.split("/");
				// systemlineoid,true,systemname
				list.add(new String[] { systemLinePropertys[0], systemLinePropertys[2] });
			}
			return list;
		}
		return list;
	}

	/**
	 * Returns null for a blank value or a relation without a target property. Otherwise it queries
	 * the target class by that property and returns the first match.
	 */
	private Object getRelationValue(MRelation mRelation, String value) throws BfpException {
		if ((value == null) || ("".equals(value.trim()))) {
			return null;
		}
		if (mRelation.getMProperty() == null) {
			return null;
		}
		String[] properties = { mRelation.getMProperty().getCode() };
		Object[] obj = { value };
		String mClassCode = mRelation.getMClass().getCode();
		// A class code is kept as is only when it starts with "M" followed by an uppercase letter;
		// any other code gets "VO" appended. For example "Staff" becomes "StaffVO".
		if ((!mClassCode.startsWith("M")) || (mClassCode.charAt(1) < 'A') || (mClassCode.charAt(1) > 'Z')) {
			mClassCode = String.valueOf(mClassCode) + "VO";
		}
		List objList = this.getBfpDao().findByProperties(mClassCode, properties, obj, null, null, null);
		if ((objList != null) && (objList.size() > 0)) {
			return objList.get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public Map findPayCount(Map<String, String> conds, int pageSize, int page) throws BfpException {
		String company = conds.get("company");
		if (StringUtils.isEmpty(company)) {
			return new LinkedHashMap();
		}
		String department = conds.get("department");
		String employee = conds.get("employee");
		String year = conds.get("year");
		String month = conds.get("month");
		List orgs = null;
		String oids = null;
		String empOids = null;

		if (StringUtils.isNotEmpty(department)) {
			// Turns comma lists into quoted text, so "d1,d2" becomes "'d1','d2'". dataListToJson
			// matches ids against this text with contains.
			oids = "'" + department.replace(",", "','") + "'";
		}
		if (StringUtils.isNotEmpty(employee)) {
			empOids = "'" + employee.replace(",", "','") + "'";
		}

		String hql1 = "from PayCountVO where company.oid = ? and " + "  year = ? and month = ?";
		List<PayCountVO> rs1 = this.getBfpDao().findByHQL(hql1, new Object[] { company, year, month });
		// Only the first table found for the company, year and month is used, whatever its status.
		PayCountVO vo = ((rs1 != null) && (!rs1.isEmpty())) ? rs1.get(0) : null;

		Collection dataList = null;
		Map data = null;
		if (vo != null) {
			dataList = vo.getPayCountLine();
			dataList = CollectionUtils.toList(dataList, true);
			int totalRows = dataList.size();

			// The organisation units come from the table's org lines, not from the company's full
			// structure.
			List orgUnits = CollectionUtils.fetchValues(vo.getPayCountOrgLine(), "orgUnit");
			data = dataListToJson(company, year, month, oids, empOids, dataList, orgUnits, page, pageSize);
		}

		return data;
	}

	/**
	 * Returns a map with rows, totalNumber and orgMap. Lines are sorted and one page is cut out
	 * before the employee and department filters run, so filtering only ever removes rows from the
	 * current page.
	 */
	protected Map dataListToJson(String companyOid, String year, String month, String deptOids, String empOids, Collection payCountLines, List<OrgUnitVO> orgUnits, int page, int pageSize) {
		Map map = new LinkedHashMap();
		int totalNumber = payCountLines.size();

		List rows = new ArrayList();

		Map orgMap = new LinkedHashMap();
		Map m = new HashMap();
		for (int i = 0; (orgUnits != null) && (i < orgUnits.size()); ++i) {
			OrgUnitVO org = orgUnits.get(i);
			m.put(org.getOid(), org);
		}

		int maxLevel = 0;
		List lines = new ArrayList(payCountLines);

		CollectionUtils.sort(lines, 80, "struId,index");
		CollectionUtils.sort(orgUnits, "struId");

		Page paget = new Page();
		paget.setCurrentPage(page);
		paget.setTotalNumber(lines.size());
		paget.setPageSize(pageSize);
		paget.autoCalculate();
		// The end index is clamped to the line count. For example, a start index of 80 with page
		// size 40 over 100 lines gives 120, clamped to 100.
		int to = paget.getStartindex() + paget.getPageSize();
		to = to > totalNumber ? totalNumber : to;
		lines = lines.subList(paget.getStartindex(), to);
		for (Iterator it = lines.iterator(); it.hasNext();) {
			PayCountLineVO line = (PayCountLineVO) it.next();
			OrgUnitVO firm = (OrgUnitVO) m.get(line.getFirmOid());
			String empId = line.getEmpName().getOid();
			// With an employee filter, lines whose staff oid does not appear in the quoted oid
			// text are skipped.
			if ((empOids != null) && (!(empOids.contains(empId)))) {
				continue;
			}

			Map row = new HashMap();
			// Every matching unit builds the same fields from the line and its firm. The row
			// therefore ends up either with the base fields, or as an empty map when a department
			// filter matches no type-2 unit.
			for (int i = 0; (orgUnits != null) && (i < orgUnits.size()); ++i) {
				OrgUnitVO org = orgUnits.get(i);
				String orgId = org.getOid();

				if ((org.getType() == 2) && (deptOids != null) && (deptOids.contains(orgId))) {
					row = CollectionUtils.map().put("index", line.getIndex()).put("oidStaff", line.getEmpName().getOid())
							.put("orgStaff", line.getEmpName().getName()).put("oidFirm", firm.getOid()).put("orgFirm", firm.getName())
							.put("struIdFirm", firm.getStruId()).get();
				} else if (deptOids == null) {
					row = CollectionUtils.map().put("index", line.getIndex()).put("oidStaff", line.getEmpName().getOid())
							.put("orgStaff", line.getEmpName().getName()).put("oidFirm", firm.getOid()).put("orgFirm", firm.getName())
							.put("struIdFirm", firm.getStruId()).get();
				}
			}
			// Every unit whose struId is a proper prefix of the firm's struId adds a numbered
			// level, in struId order. For example, firm "001002003" with units "001" and "001002"
			// gives org1/oid1 for "001" and org2/oid2 for "001002". maxLevel keeps the deepest
			// level seen across all rows.
			String struId = firm.getStruId();
			int level = 0;
			for (int i = 0; (orgUnits != null) && (i < orgUnits.size()); ++i) {
				OrgUnitVO org = orgUnits.get(i);
				String pstruId = org.getStruId();
				if (!(struId.startsWith(pstruId)))
					continue;
				if (struId.equals(pstruId))
					continue;
				maxLevel = maxLevel < ++level ? level : maxLevel;
				CollectionUtils.map(row).put(new StringBuilder("org").append(level).toString(), org.getName())
						.put(new StringBuilder("oid").append(level).toString(), org.getOid())
						.put(new StringBuilder("type").append(level).toString(), Integer.valueOf(org.getType()))
						.put(new StringBuilder("struId").append(level).toString(), org.getStruId());
				// orgMap keeps the first name seen for each level number. It flags dept{level} for
				// type-2 units and comp{level} for all other types.
				if (!(orgMap.containsKey(Integer.valueOf(level)))) {
					orgMap.put(Integer.valueOf(level), org.getName());
				}
				if (org.getType() == 2)
					orgMap.put(new StringBuilder("dept").append(level).toString(), Boolean.valueOf(true));
				else {
					orgMap.put(new StringBuilder("comp").append(level).toString(), Boolean.valueOf(true));
				}
			}

			if (line.getPayCountLineAmount() != null) {
				for (Iterator it1 = line.getPayCountLineAmount().iterator(); it1.hasNext();) {
					PayCountLineAmountVO avo = (PayCountLineAmountVO) it1.next();
					// Each amount becomes a column keyed "def_" plus its define oid, so the
					// columns vary with the amounts a line carries.
					row.put(new StringBuilder("def_").append(avo.getDefineOid()).toString(), avo.getAmount());
				}
			}
			// The department filter is applied to the level-2 unit's oid. A row without an oid2 is
			// kept only when there is no department filter.
			String orgId = row.get("oid2") != null ? row.get("oid2").toString() : "";
			if ((deptOids != null) && (deptOids.contains(orgId))) {
				rows.add(row);
			} else if (deptOids == null) {
				rows.add(row);
			}
		}

		totalNumber = paget.getTotalNumber();
		// && binds tighter than ||, so this reads as an employee filter, or a department filter on
		// page 1 with a page that does not hold 40 rows. Either case replaces the total with this
		// page's filtered row count.
		if ((40 != rows.size()) && (page == 1) && (deptOids != null) || (empOids != null)) {
			totalNumber = rows.size();
		}
		CollectionUtils.sort(rows, "index");
		Map conds = CollectionUtils.map().put("company", companyOid).put("year", year).put("page", Integer.valueOf(page))
				.put("pageSize", Integer.valueOf(pageSize)).put("year", year).put("month", month).put("hasSub", "0").put("detail", "0")
				.put("pay", "1").put("staff", "1").put("nocompany", "0").get();

		// orgMap carries the deepest level and the query conditions alongside the per-level names
		// and type flags.
		orgMap.put("maxLevel", Integer.valueOf(maxLevel));
		orgMap.put("conds", conds);
		map = CollectionUtils.map().put("rows", rows).put("totalNumber", Integer.valueOf(totalNumber)).put("orgMap", orgMap).get();

		return map;
	}
}
