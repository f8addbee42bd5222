/*
 * Controller for archival object vouchers whose detail lines sit under the "archivalObjectLine"
 * property. On save, checkCanSave checks the lines. getCodeBySetting then gives every line a
 * document code: it takes the code setting from getDocumentCodeSetting, which caches it in the
 * activity context, and runs the setting's ordered rules through getRuleCodeByRule. The UI-event
 * methods return results through addInitData("returnValue", ...). They fill in the staff member's
 * department and company, set filters for prompt queries and fetch generated oids. A static,
 * synchronized clock supplies distinct serial parts for the codes.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentCodeSettingVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentGenerativeRuleVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentSetCompanyCodeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentSetProjectCodeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 *
 * <p>Title: 档案流转实体管理</p>
 *
 */
public class ArchivalObjectMain extends PHdVoucherMain implements
		IArchivalObjectMain {
	public String getDetailProperty() {
		return "archivalObjectLine";
	}

	public String getEditDetailProperty() {
		return "archivalObjectLine";
	}

	/**
	 * importPlanByExcelFile is routed to its own result and refreshDetail to the "mntInput" view.
	 * Every other action uses the base mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("importPlanByExcelFile".equals(action.getCode()))
			return "importPlanByExcelFile";
		if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	public void execAction(MAction action) throws BfpException {
		// importPlanByExcelFile is never passed to the base execution. Only its result name from
		// getExecActionResult is used.
		if (!action.getCode().equals("importPlanByExcelFile")) {
			super.execAction(action);
		}
	}

	public void create() throws BfpException {
		super.create();
	}

	public void createDetail() throws BfpException {
		super.createDetail();
	}

	public void modify() throws BfpException {
		super.modify();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		IBfpValueObject obj = super.createNewValueObject();
		ArchivalObjectVO aov = (ArchivalObjectVO) obj;
		// A new voucher names the logged-in user's staff as both document manager and gestor, and
		// stamps the current time as its last update.
		aov.setDocumentManager(getUser().getStaff());
		aov.setGestor(getUser().getStaff());
		aov.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		return aov;
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
		this.getBfpActivityContext().put("attachment_filter", "&filter=filingVisual|true");
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The checks run on the controller's current value object (getValueObject), not on the
		// argument. Any failure throws before a code is generated or anything is saved.
		checkCanSave();
		ArchivalObjectVO aov = (ArchivalObjectVO) bfpValueObject;
		Collection coll = aov.getLine(getDetailProperty());
		if (coll != null && coll.size() > 0) {
			Iterator iterator = coll.iterator();
			while (iterator.hasNext()) {
				ArchivalObjectLineVO aolv = (ArchivalObjectLineVO) iterator
						.next();
				// Any existing document code on each line is overwritten, so codes are rebuilt
				// from the current settings on every save.
				aolv.setDocumentCode(getCodeBySetting(aolv));
			}
		}
		return super.save(aov);
	}

	/**
	 * 校验实体是否可以保存
	 * 
	 * @throws BfpException
	 */
	private void checkCanSave() throws BfpException {
		this.parseModeal();
		ArchivalObjectVO aov = (ArchivalObjectVO) getValueObject();
		Collection coll = aov.getLine(getDetailProperty());
		// 校验实物数量不能为空,档案名称+目录不能重复
		StringBuffer countsb = new StringBuffer("");
		// Two checks run over the lines. An objectCount of zero or below is collected for one
		// combined error, while a duplicate name and directory throws at once.
		if (coll != null && coll.size() > 0) {
			Iterator iterator = coll.iterator();
			while (iterator.hasNext()) {
				ArchivalObjectLineVO aolv = (ArchivalObjectLineVO) iterator
						.next();
				// For example, lines A with count 0, B with 2 and C with -1 give the message
				// "A,C中实物数量不能为空!".
				if (aolv.getObjectCount() <= 0) {
					if (countsb.length() > 0) {
						countsb.append("," + aolv.getFileName());
					} else {
						countsb.append(aolv.getFileName());
					}
				}
				// 档案名称+目录不允许重复
				Iterator tempIterator = coll.iterator();
				// Each line is paired with every line, itself included. Pairs where either side
				// lacks a file name or a directory are skipped.
				while (tempIterator.hasNext()) {
					ArchivalObjectLineVO tempaolv = (ArchivalObjectLineVO) tempIterator
							.next();
					String tempFileName = tempaolv.getFileName() == null ? ""
							: tempaolv.getFileName();
					String fileName = aolv.getFileName() == null ? "" : aolv
							.getFileName();
					if (tempaolv.getFileName() == null
							|| aolv.getFileName() == null) {
						continue;
					} else if (aolv.getDocumentDirectory() == null
							|| tempaolv.getDocumentDirectory() == null) {
						continue;
					} else {
						if (tempaolv.getFileName().equals(aolv.getFileName())
								&& aolv.getDocumentDirectory().getOid()
										.equals(
												tempaolv.getDocumentDirectory()
														.getOid())) {
							// A line matched against itself has the same oid, so only two
							// different lines with the same name and directory oid raise the
							// error.
							if (!aolv.getOid().equals(tempaolv.getOid())) {
								throw new BfpException("档案名称+目录不允许重复!");
							}
						}
					}
				}
			}
		}
		// 抛出校验结果
		if (!countsb.toString().equals("")) {
			// This is reached only when no duplicate was found, so a duplicate error takes
			// precedence over the count error.
			throw new BfpException(countsb.toString() + "中实物数量不能为空!");
		}
	}

	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		super.saveDetail(detailValueObject);
	}

	/**
	 * 根据系统参数设置获取档案代码
	 * 
	 * @param aolv
	 *            ArchivalObjectLineVO
	 * @return String
	 */
	public String getCodeBySetting(ArchivalObjectLineVO aolv)
			throws BfpException {
		// Stays empty when there is no code setting or it has no rules. The caller then stores an
		// empty code on the line.
		String code = "";
		// 得到档案代码生成规则设置
		DocumentCodeSettingVO dcsv = getDocumentCodeSetting();
		if (dcsv != null) {
			// 根据系统设置的代码规则生成代码
			Collection<DocumentGenerativeRuleVO> tempColl = dcsv
					.getLine("documentGenerativeRule");
			if (tempColl != null && tempColl.size() > 0) {
				List<DocumentGenerativeRuleVO> documentGenerativeRuleColl = new ArrayList(
						tempColl);
				// Rules are applied in ascending getIndex order, whatever order the setting
				// returns them in.
				Collections.sort(
						documentGenerativeRuleColl,
						new Comparator<DocumentGenerativeRuleVO>() {
							public int compare(DocumentGenerativeRuleVO o1,
									DocumentGenerativeRuleVO o2) {
								return o1.getIndex() - o2.getIndex();
							}

						});
				for (DocumentGenerativeRuleVO documentGenerativeRule : documentGenerativeRuleColl) {
					String temp = getRuleCodeByRule(documentGenerativeRule
							.getName(), aolv, dcsv);
					// Empty rule results are dropped rather than producing "__". For example, with
					// rule results "C01", "", "E" and "2345" in index order, code becomes
					// "C01_E_2345_".
					code += temp == null || temp.equals("") ? "" : temp + "_";
				}
			}
			// 去除最后一个"_"
			if (!code.equals("")) {
				// Strips the separator added after the last part, so "C01_E_2345_" becomes
				// "C01_E_2345".
				code = code.substring(0, code.length() - 1);
			}
		}
		return code;
	}

	/**
	 * 根据系统参数具体规则设置获取代码
	 * 
	 * @param rule
	 *            short
	 * @param aolv
	 *            ArchivalObjectLineVO
	 * @param dcsv
	 *            DocumentCodeSettingVO
	 * @return String
	 * @throws BfpException
	 */
	public String getRuleCodeByRule(short rule, ArchivalObjectLineVO aolv,
			DocumentCodeSettingVO dcsv) throws BfpException {
		String code = "";
		// Rules 5 to 7 read the line's directory. Without a directory they contribute nothing.
		if (rule >= 5 && rule <= 7 && aolv.getDocumentDirectory() == null) {
			return code;
		}
		switch (rule) {
		// 单位代码
		case 1:
			// Company code: the first company-code entry whose org unit oid equals the parent
			// voucher's archival company oid and that has isQuoteOrgUnitCode set supplies the
			// code.
			Collection<DocumentSetCompanyCodeVO> documentSetCompanyCodeColl = dcsv
					.getLine("documentSetCompanyCode");
			if (documentSetCompanyCodeColl != null
					&& documentSetCompanyCodeColl.size() > 0) {
				for (Iterator iterator = documentSetCompanyCodeColl.iterator(); iterator
						.hasNext();) {
					DocumentSetCompanyCodeVO documentSetCompanyCode = (DocumentSetCompanyCodeVO) iterator
							.next();
					if (documentSetCompanyCode.getOrgUnit() != null
							&& aolv
									.getParent().getArchivalCompany() != null) {
						if (aolv.getParent().getArchivalCompany()
								.getOid().equals(
										documentSetCompanyCode.getOrgUnit()
												.getOid())) {
							if (documentSetCompanyCode.isQuoteOrgUnitCode()) {
								code = documentSetCompanyCode
										.getDocumentCode();
								// This break leaves only the for loop. Entries that match but do
								// not quote keep the search going.
								break;
							}
						}
					}
				}
			}
			break;
		// 项目代码
		case 2:
			// Project code: same matching as the company code, against the parent's archival
			// project and isQuoteProjectCode.
			Collection<DocumentSetProjectCodeVO> documentSetProjectCodeColl = dcsv
					.getLine("documentSetProjectCode");
			if (documentSetProjectCodeColl != null
					&& documentSetProjectCodeColl.size() > 0) {
				for (Iterator iterator = documentSetProjectCodeColl.iterator(); iterator
						.hasNext();) {
					DocumentSetProjectCodeVO documentSetProjectCode = (DocumentSetProjectCodeVO) iterator
							.next();
					if (documentSetProjectCode.getProject() != null
							&& aolv.getParent().getArchivalProject() != null) {
						if (aolv.getParent().getArchivalProject().getOid()
								.equals(
										documentSetProjectCode.getProject()
												.getOid())) {
							if (documentSetProjectCode.isQuoteProjectCode()) {
								code = documentSetProjectCode.getDocumentCode();
								break;
							}
						}
					}
				}
			}
			break;
		// 部门代码
		case 3:
			// Department code reuses the company-code entries ("documentSetCompanyCode") but
			// matches their org unit against the parent's archival department.
			Collection<DocumentSetCompanyCodeVO> documentSetDepartCodeColl = dcsv
					.getLine("documentSetCompanyCode");
			if (documentSetDepartCodeColl != null
					&& documentSetDepartCodeColl.size() > 0) {
				for (Iterator iterator = documentSetDepartCodeColl.iterator(); iterator
						.hasNext();) {
					DocumentSetCompanyCodeVO documentSetCompanyCode = (DocumentSetCompanyCodeVO) iterator
							.next();
					if (documentSetCompanyCode.getOrgUnit() != null
							&& aolv
									.getParent().getArchivalDepartment() != null) {
						if (aolv.getParent().getArchivalDepartment()
								.getOid().equals(
										documentSetCompanyCode.getOrgUnit()
												.getOid())) {
							if (documentSetCompanyCode.isQuoteOrgUnitCode()) {
								code = documentSetCompanyCode
										.getDocumentCode();
								break;
							}
						}
					}
				}
			}
			break;
		// 实体档案代码
		case 4:
			// Entity code: a single value taken straight from the setting, the same for every
			// line.
			code = dcsv.getEntityDocument();
			break;
		// 一级目录代码
		case 5:
			// struId is read in 4-character steps. For example, with "000100020003", the
			// first-level prefix is "0001", the second "00010002" and the third the full 12
			// characters. A struId of 4 characters or fewer is itself the first level, so its own
			// code is used.
			String struId = aolv.getDocumentDirectory().getStruId();
			if (struId.length() <= 4) {
				code = aolv.getDocumentDirectory().getCode();
			} else {
				struId = struId.substring(0, 4);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam(struId, String.class));
				serviceParamList.add(new ServiceParam(getCompany(),
						CompanyVO.class));
				// Looks up the ancestor directory by struId prefix within the current company
				// through the control service, then takes its code.
				DocumentDirectoryVO ddv = (DocumentDirectoryVO) InvokeCtrlService(
						"findDirectoryByStruid", serviceParamList);
				code = ddv.getCode();
			}
			break;
		// 二级目录代码
		case 6:
			// Second-level code: a first-level directory (struId length 4 or less) contributes
			// nothing. Otherwise the 8-character prefix is looked up.
			struId = aolv.getDocumentDirectory().getStruId();
			if (struId.length() <= 4) {
				code = "";
			} else {
				struId = struId.substring(0, 8);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam(struId, String.class));
				serviceParamList.add(new ServiceParam(getCompany(),
						CompanyVO.class));
				DocumentDirectoryVO ddv = (DocumentDirectoryVO) InvokeCtrlService(
						"findDirectoryByStruid", serviceParamList);
				code = ddv.getCode();
			}
			break;
		// 三级目录代码
		case 7:
			// Third-level code: anything at level two or above (struId length 8 or less)
			// contributes nothing. Otherwise the 12-character prefix is looked up.
			struId = aolv.getDocumentDirectory().getStruId();
			if (struId.length() <= 8) {
				code = "";
			} else {
				struId = struId.substring(0, 12);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam(struId, String.class));
				serviceParamList.add(new ServiceParam(getCompany(),
						CompanyVO.class));
				DocumentDirectoryVO ddv = (DocumentDirectoryVO) InvokeCtrlService(
						"findDirectoryByStruid", serviceParamList);
				code = ddv.getCode();
			}
			break;
		// 流水号
		case 9:
			// The serial part comes from nextSerialTime, not raw system time, so calls in the same
			// millisecond still differ.
			String tempCode = nextSerialTime() + "";
			int codeLength = dcsv.getSerialLength();
			// Takes the last serialLength digits of the current millisecond time, e.g. length 4 on
			// 1700000012345 gives "2345"; a time already issued is advanced by one, so lines get distinct serials.
			code = tempCode.substring(tempCode.length() - codeLength);
			break;
		}
		// Rule numbers with no case here, such as 8, return the empty string and are dropped by
		// getCodeBySetting.
		return code;
	}

	/**
	 * 得到单条档案代码生成规则设置
	 * 
	 * @return DocumentCodeSettingVO
	 */
	public DocumentCodeSettingVO getDocumentCodeSetting() throws BfpException {
		// The setting is cached in the activity context, so one save fetches it once for all its
		// lines instead of once per line.
		DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO) getBfpActivityContext()
				.get("documentCodeSetting");
		if (dcsv == null) {
			DocumentCodeSettingVO tempSetting = (DocumentCodeSettingVO) InvokeCtrlService(
					"getSingleDocumentCodeSetting", null);
			if (tempSetting != null) {
				dcsv = tempSetting;
			}
			// If the service returns null, null is stored. The next get then misses again, so the
			// service is retried on the next call.
			this.getBfpActivityContext().put("documentCodeSetting", dcsv);

		}
		return dcsv;
	}

	public void getArchivalStaffDepartmentInfo() {
		this.setUiEvent(true);
		ArchivalObjectVO aov = (ArchivalObjectVO) getValueObject();
		String departOid = "";
		String departName = "";
		String departCode = "";
		String companyOid = "";
		String companyName = "";
		String companyCode = "";
		// With no archival people, all six parts stay empty and returnValue is "^^^^^".
		if (aov.getArchivalPeople() != null) {
			departOid = aov.getArchivalPeople().getDepartment() == null ? ""
					: aov.getArchivalPeople().getDepartment().getOid();
			departName = aov.getArchivalPeople().getDepartment() == null ? ""
					: aov.getArchivalPeople().getDepartment().getName();
			departCode = aov.getArchivalPeople().getDepartment() == null ? ""
					: aov.getArchivalPeople().getDepartment().getCode();
			companyOid = aov.getArchivalPeople().getCompany() == null ? ""
					: aov.getArchivalPeople().getCompany().getOid();
			companyName = aov.getArchivalPeople().getCompany() == null ? ""
					: aov.getArchivalPeople().getCompany().getName();
			companyCode = aov.getArchivalPeople().getCompany() == null ? ""
					: aov.getArchivalPeople().getCompany().getCode();
			// Copies the staff member's company and department onto the voucher, so later company
			// and department code rules match against them.
			aov.setArchivalCompany(aov.getArchivalPeople().getCompany());
			aov.setArchivalDepartment(aov.getArchivalPeople().getDepartment());
		}
		// The order is dept oid^dept code^dept name^company oid^company name^company code. Note
		// that the company name comes before its code, the reverse of the department. For example:
		// "d1^D01^Sales^c1^Head^C01".
		this.addInitData("returnValue", departOid + "^" + departCode + "^"
				+ departName + "^" + companyOid + "^" + companyName + "^"
				+ companyCode);
	}

	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		ArchivalObjectVO aov = (ArchivalObjectVO) getValueObject();
		// The request's "component" parameter names the field whose prompt is opening.
		if ("archivalDepartment".equals(this.getParameter("component"))) {
			if (aov.getArchivalCompany() != null) {
				// Department prompts are limited to departments of the voucher's chosen archival
				// company. With no company chosen, no filter is added.
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and DepartmentVO.company.oid = '"
								+ quoteLiteral(aov.getArchivalCompany().getOid()) + "'");
			}
		} else if ("archivalProject".equals(this.getParameter("component"))) {
			// For project prompts, closeDefaultMClassPermission is set to false.
			this.getBfpActivityContext().put("closeDefaultMClassPermission",
					Boolean.valueOf(false));
		} else {
			super.setQeruySchemeParam();
		}
		// returnValue is true on every path, including the delegated one.
		this.addInitData("returnValue", Boolean.valueOf(true));
	}

	private static String quoteLiteral(String value) {
		// Doubles each single quote so the oid stays inside the SQL string literal. For example,
		// a'b becomes a''b. Null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Static, so it is shared by all controller instances in the JVM. It holds the last
	 * millisecond value handed out for serial parts.
	 */
	private static long lastSerialTime;

	private static synchronized long nextSerialTime() {
		long now = System.currentTimeMillis();
		// Never returns the same value twice. For example, two calls within millisecond 1000
		// return 1000 and then 1001, and a later call at 1005 returns 1005.
		lastSerialTime = now > lastSerialTime ? now : lastSerialTime + 1;
		return lastSerialTime;
	}

	// 生成一个实体oid
	public void setOidForXML() throws BfpException {
		this.setUiEvent(true);
		// 生成ID
		String oid = InvokeCtrlService("getAutoGenerateId",
				new ArrayList()).toString();
		this.addInitData("returnValue", oid);
	}

	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}

	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	public void refreshDetail() throws BfpException {
		// Puts the current value object, with its edited lines, into the init data and rebuilds
		// the edit UI. getExecActionResult routes this action to "mntInput".
		addInitData("oprValueObject", getValueObject());
		initEditUI();
	}

	public Map<String, String[]> getExcelIncludeMap() {
		// Excel import and export for the detail type ArchivalObjectLine use these seven line
		// properties.
		Map map = new HashMap();
		String[] includes = { "fileName", "documentDirectory",
				"documentGrade", "stockTime", "content", "objectCount",
				"objectLocation" };
		map.put("ArchivalObjectLine", includes);
		return map;
	}

}
