/*
 * Runs the holiday write-off voucher screen. It fills a voucher from a holiday application by
 * copying each line not yet written off, and checks the voucher's date range against the same
 * applicant's other vouchers. Before save it warns about lines whose real days disagree with the
 * written-off span, and it limits the application picker to applications the chosen handler may
 * settle. changeHolidayApp and createNewValueObject both fill the voucher through
 * generateVerificationInfo. Results go back to the page through addInitData, mostly under
 * "returnValue", and extra query filters travel under the "promptParamCustomWhere" context key.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayVerificationManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayVerificationManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class HolidayVerificationManageMain extends HdVoucherMain implements IHolidayVerificationManageMain {
	/**
	 * Both this and getEditDetailProperty name the same child collection, so viewing and editing
	 * work on one set of lines.
	 */
	public String getDetailProperty() {
		return "holidayVerificationManageLine";
	}

	public String getEditDetailProperty() {
		return "holidayVerificationManageLine";
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * changeHolidayApp sends the user back to the input page ("mntInput"); codes not matched here
	 * fall through to the template's mapping.
	 */
	public String getExecActionResult(MAction action) {

		if ("changeHolidayApp".equals(action.getCode())) {
			return "mntInput";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}

		return super.getExecActionResult(action);
	}

	/**
	 * Rebinds the posted form first, so the application picked on the page is on the value object.
	 * Picking one replaces all existing lines with lines generated from it. The edit UI, action
	 * list and value object are then rebuilt, so the page re-renders with the new lines.
	 */
	public void changeHolidayApp() throws BfpException {
		this.parseModeal();
		HolidayVerificationManageVO vo = (HolidayVerificationManageVO) this.getValueObject();

		if (vo.getHolidayApp() != null) {
			vo.setHolidayType(vo.getHolidayApp().getAppType());
			generateVerificationInfo(vo, vo.getHolidayApp());
		}

		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		this.addInitData("oprValueObject", vo);

		initialData();
		initEditUI();

		setContinueSave();
	}

	/**
	 * Does nothing and returns false unless both times and an application are set. It puts the
	 * applicant filter under "promptParamCustomWhere" and lets addCustomWhere append whatever that
	 * key holds in the main context for the current activitycode.
	 */
	public boolean checkIsOverLap() throws BfpException {
		this.setUiEvent(true);
		HolidayVerificationManageVO vo = (HolidayVerificationManageVO) this.getValueObject();

		if ((!"".equals(vo.getBeginTime())) && (vo.getBeginTime() != null) && (!"".equals(vo.getEndTime())) && (vo.getEndTime() != null) && (vo.getHolidayApp() != null)) {
			String hql = " from HolidayVerificationManageVO HolidayVerificationManageVO";
			hql = addCompany("HolidayVerificationManageVO", hql);
			this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and HolidayVerificationManageVO.holidayApp.appMan.oid = '").append(escapeLiteral(vo.getHolidayApp().getAppMan().getOid())).append("' ").toString());
			hql = addCustomWhere(hql);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(hql);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(new Object[0]); // 设置为语句的参数设置
			param.setParamType(Object[].class);
			paramList.add(param);

			List list = (List) getServiceInvoker().servcieInvoker(null, "findByHQL", paramList);
			// Cleared right after the query, so later queries in the same activity don't inherit
			// the applicant filter.
			this.getBfpActivityContext().put("promptParamCustomWhere", null);
			this.addInitData("valueObjectList", list);

			// Keyed by begin time, so two vouchers starting on the same date keep only the latest
			// end time, whose range covers the shorter one.
			Map<Date, Date> dateMap = new HashMap();
			if ((list != null) && (!list.isEmpty())) {
				for (Object aList : list) {
					HolidayVerificationManageVO sivo = (HolidayVerificationManageVO) aList;
					// Only vouchers with status 2 or 3 and both dates count, and the voucher being
					// edited is skipped so it never overlaps its own saved copy.
					if ((sivo.getBeginTime() != null) && (sivo.getEndTime() != null) && ((sivo.getStatus() == 3) || (sivo.getStatus() == 2)) && (!sivo.getOid().equals(vo.getOid()))) {
						Date prevEnd = dateMap.get(sivo.getBeginTime());
						if ((prevEnd == null) || sivo.getEndTime().after(prevEnd)) {
							dateMap.put(sivo.getBeginTime(), sivo.getEndTime());
						}
					}
				}
			}
			// Only oprStatus 1 or 2 sets "returnValue". Any other status falls through and returns
			// false with no returnValue.
			switch (vo.getOprStatus()) {
			case 1:
			case 2:
				boolean result = DateUtil.checkDateIsOverlap(vo.getBeginTime(), vo.getEndTime(), dateMap);
				this.addInitData("returnValue", Boolean.valueOf(result));
				return result;
			}
		}

		return false;
	}

	/**
	 * Builds one warning per line that is not deleted (oprStatus 3) and has writeoffStatus 3, when
	 * its real days differ from the begin-to-write-off span. An empty "returnValue" means there is
	 * nothing to confirm.
	 */
	public void beforeSave() {
		this.setUiEvent(true);
		StringBuffer info = new StringBuffer("");
		HolidayVerificationManageVO vo = (HolidayVerificationManageVO) this.getValueObject();
		int beginDay = 0;
		int endDay = 0;
		int diffDay = 0;
		Calendar calendar = Calendar.getInstance();
		Collection<HolidayVerificationManageLineVO> lines = vo.getHolidayVerificationManageLine();
		HolidayVerificationManageLineVO lineVO;
		if ((lines != null) && (!lines.isEmpty())) {
			for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
				lineVO = (HolidayVerificationManageLineVO) iterator.next();
				if ((lineVO.getOprStatus() != 3) && (lineVO.getWriteoffStatus() == 3)) {
					// Lines that reach here must carry both a begin date and a write-off date. The
					// message shows only their day of month, with year and month taken from the
					// line's own fields.
					calendar.setTime(lineVO.getBeginDate());
					beginDay = calendar.get(Calendar.DAY_OF_MONTH);
					calendar.setTime(lineVO.getWriteoffDate());
					endDay = calendar.get(Calendar.DAY_OF_MONTH);
					diffDay = DateUtil.daysRealBetween(lineVO.getBeginDate(), lineVO.getWriteoffDate()) + 1;
					// Real days below one are never questioned. compareTo ignores scale, so 3.00
					// matches a span of 3. Example: if daysRealBetween gives 2 for the 3rd to the
					// 5th, then diffDay is 3: realDays 3 passes, 2.5 warns, and 0.5 is skipped.
					if ((lineVO.getRealDays().compareTo(new BigDecimal(1)) < 0) || (new BigDecimal(diffDay).compareTo(lineVO.getRealDays()) == 0))
						continue;
					// Each message ends in '^' as a separator. The last one is cut off below so
					// the joined string has no trailing separator.
					info.append(new StringBuilder().append(lineVO.getYear()).append("年").append(lineVO.getMonth()).append("月 ").append(beginDay).append("日开始日期 ~ ").append(endDay).append("日核销日期与实际休假天数不一致,是否继续?^").toString());
				}
			}
		}
		String infoStr = info.toString();
		if (StringUtils.isEmpty(infoStr))
			this.addInitData("returnValue", "");
		else {
			infoStr = infoStr.substring(0, infoStr.length() - 1);
			this.addInitData("returnValue", infoStr);
		}
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * Handler and gestor default to the current user's staff. A "holidayOid" request parameter
	 * prefills the application and its lines, while an oid that finds nothing leaves the voucher
	 * without lines.
	 */
	public IBfpValueObject createNewValueObject() throws BfpException {
		HolidayVerificationManageVO vo = (HolidayVerificationManageVO) super.createNewValueObject();
		vo.setVeificationHandler(getUser().getStaff());
		vo.setGestor(this.getUser().getStaff());
		String holidayOid = getParameter("holidayOid");
		if (StringUtils.isNotEmpty(holidayOid)) {
			List<ServiceParam> spList = new ArrayList();
			spList.add(new ServiceParam("HolidayAppManageVO", String.class));
			spList.add(new ServiceParam(holidayOid, String.class));
			HolidayAppManageVO holidayVO = (HolidayAppManageVO) InvokeCtrlService("findByPrimaryKey", spList);
			if (holidayVO != null) {
				generateVerificationInfo(vo, holidayVO);
			}
		}
		return vo;
	}

	private void generateVerificationInfo(HolidayVerificationManageVO vo, HolidayAppManageVO holidayVO) throws BfpException {
		vo.setHolidayApp(holidayVO);
		vo.setHolidayType(holidayVO.getAppType());
		vo.setHolidayVerificationManageLine(this.generateVerificationLines(vo, holidayVO));
	}

	/**
	 * Copies each application line except those with status 7 or a writeoffStatus other than 0 or
	 * 1. Each copy gets a fresh oid, writeoffStatus 1, no write-off date, zero real days and
	 * oprStatus 1, and srcVoucherLineOid links it back to its source line. Returns null, not an
	 * empty set, when the application has no lines. A HashSet keeps no order, so the copied index
	 * field is what orders the lines.
	 */
	private Collection generateVerificationLines(HolidayVerificationManageVO vo, HolidayAppManageVO holidayVO) throws BfpException {
		Collection holidayLines = holidayVO.getHolidayAppManageLine();

		if ((holidayLines != null) && (!holidayLines.isEmpty())) {
			Collection lines = new HashSet();

			for (Iterator it = holidayLines.iterator(); it.hasNext();) {
				HolidayAppManageLineVO holidayLine = (HolidayAppManageLineVO) it.next();

				if ((holidayLine.getStatus() == 7) || ((holidayLine.getWriteoffStatus() != 1) && (holidayLine.getWriteoffStatus() != 0))) {
					continue;
				}
				HolidayVerificationManageLineVO line = new HolidayVerificationManageLineVO();
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				line.setCompany(holidayLine.getCompany());
				line.setCreator(getUser());
				line.setIndex(holidayLine.getIndex());
				line.setParent(vo);

				line.setYear(holidayLine.getYear());
				line.setMonth(holidayLine.getMonth());
				line.setBeginDate(holidayLine.getBeginDate());
				line.setEndDate(holidayLine.getEndDate());
				line.setDays(holidayLine.getDays());
				line.setWriteoffStatus((short) 1);

				line.setWriteoffDate(null);
				line.setRealDays(BigDecimal.ZERO);

				line.setOprStatus((short) 1);
				line.setSrcVoucherLineOid(holidayLine.getOid());

				lines.add(line);
			}
			return lines;
		}

		return null;
	}

	/**
	 * Only the "holidayApp" picker is narrowed, and a handler must be chosen first. It keeps
	 * applications whose appMan is the handler and whose status is 3, where the staff row has
	 * FQUIT 1, and which still have at least one line with write-off status 0 or 1.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("holidayApp".equals(component)) {
			HolidayVerificationManageVO vo = (HolidayVerificationManageVO) getValueObject();
			if (vo.getVeificationHandler() == null) {
				throw new BfpException("请选择销假人！");
			}
			QueryHelper helper = QueryHelper.instance(getLoginNo());
			String commonWhere = helper.getCommonQuery(getUser(), getMClass(), "911907081525005301", null);
			// With no common query scheme, only the current user's own staff record passes.
			// Otherwise the scheme's clause goes inside parentheses after an always-false 1<>1.
			if (StringUtils.isEmpty(commonWhere)) {
				commonWhere = new StringBuilder(" and (_c_staff.toid='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : "").append("')").toString();
			} else {
				commonWhere = new StringBuilder(" and (1<>1 ").append(commonWhere).append(")").toString();
			}

			String leftJoin = " left join TSYSCORESTAFF _c_staff on _c_staff.TOID = parent.FAPPMAN LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader ";
			String sql = new StringBuilder("select parent.fOid from THOLIDAYAPPMANAGE parent left join THOLIDAYAPPMANAGELine line on line.fParent = parent.fOid ").append(leftJoin).append("where _c_staff.FQUIT=1 and parent.fStatus = 3 and parent.FAPPMAN = '").append(escapeLiteral(vo.getVeificationHandler().getOid())).append("' and ").append("(select COUNT(fOid) from THOLIDAYAPPMANAGELine where fParent = parent.fOid and FWRITEOFFSTATUS in (0,1)) > 0").toString();
			List holidayResult = findBySQL(new StringBuilder().append(sql).append(commonWhere).toString());
			// The default "('')" keeps the IN clause valid while matching nothing when no
			// application qualifies.
			String holidayWhere = "('')";
			if ((holidayResult != null) && (!holidayResult.isEmpty())) {
				// Turns the list's printed form into an SQL list. Example: rows printing as [[a],
				// [b]] become ('a', 'b') after the four replacements.
				holidayWhere = holidayResult.toString().replace("[[", "('").replace("]]", "')").replace("[", "'").replace("]", "'");
			}

			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and HolidayAppManageVO.oid in ").append(holidayWhere).toString());
		}
		super.setQeruySchemeParam();
	}

	/**
	 * While the voucher's oprStatus is 0, detail rows whose writeoffStatus renders as "--" are
	 * removed from the grid data before it is returned.
	 */
	public Map getJqGridData(String property) throws BfpException {
		Map result = super.getJqGridData(property);
		if ("holidayVerificationManageLine".equals(property) && (getValueObject().getOprStatus() == 0) && (result != null)) {
			List rows = (List) result.get("rows");
			Iterator iterator = rows.iterator();
			while (iterator.hasNext()) {
				JSONObject object = (JSONObject) iterator.next();
				if (object.get("writeoffStatus").equals("--")) {
					iterator.remove();
				}
			}
			return result;
		}
		return result;
	}

	/**
	 * Appends a company filter, joined with " and " if the query already has " where ", else with
	 * " where ". hasCompany is fixed at true, so the else-if branch runs only when mClassCode is
	 * null, and the column is then left unqualified. Example: "HolidayVerificationManageVO" with
	 * company c1 gives "(HolidayVerificationManageVO.company in ('c1'))".
	 */
	public String addCompany(String mClassCode, String hql) throws SysException {
		boolean hasCompany = true;
		if (mClassCode != null) {
			mClassCode = new StringBuilder().append(mClassCode).append(".").toString();
			if (hasCompany) {
				if ((getLoginNo() == null) || (getLoginNo().length() == 0)) {
					throw new IllegalArgumentException("the login number must not be null!");
				}
				CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
				if (company == null) {
					company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null : ServiceContext._singleton().getUser(getLoginNo()).getCompany();
				}
				if (company == null) {
					throw new IllegalArgumentException("the company must not be null!");
				}
				String companySQL = "";

				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());

				try {
					if (mClassCode.endsWith("VO.")) {
						// Dropping the trailing "VO." turns, for example,
						// "HolidayVerificationManageVO." into "HolidayVerificationManage", the
						// code used to look up the metadata class.
						String temp1 = mClassCode.substring(0, mClassCode.length() - 3);
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
						MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(), temp1);
						// For a class marked globalPull, rows of "_DefaultCompanyOId" are also
						// allowed, unless the user already belongs to that company.
						if ((mClass != null) && (mClass.isGlobalPull()) && (!"_DefaultCompanyOId".equals(getUser().getCompany().getOid()))) {
							arCompany.add("_DefaultCompanyOId");
						}
					}
				} catch (Exception e) {
					throw new SysException(e.getMessage());
				}

				String temp = new String();
				if (!arCompany.isEmpty()) {
					for (int i = 0; i < arCompany.size(); i++) {
						temp = new StringBuilder().append(temp).append("'").append(arCompany.get(i)).append("',").toString();
					}
				}
				// temp ends in a comma, which the substring drops. The list always holds the login
				// company, so temp is never empty here.
				companySQL = new StringBuilder().append(companySQL).append("(").append(mClassCode).append("company in (").append(temp.substring(0, temp.length() - 1)).append("))").toString();
				if (hql.indexOf(" where ") != -1)
					hql = new StringBuilder().append(hql).append(" and ").append(companySQL).toString();
				else {
					hql = new StringBuilder().append(hql).append(" where ").append(companySQL).toString();
				}
			}
		} else if (hasCompany) {
			if ((getLoginNo() == null) || (getLoginNo().length() == 0)) {
				throw new IllegalArgumentException("the login number must not be null!");
			}
			CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
			if (company == null) {
				company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null : ServiceContext._singleton().getUser(getLoginNo()).getCompany();
			}
			if (company == null) {
				throw new IllegalArgumentException("the company must not be null!");
			}

			ArrayList arCompany = new ArrayList();
			arCompany.add(company.getOid());

			String temp = new String();
			if (!arCompany.isEmpty()) {
				for (int i = 0; i < arCompany.size(); i++) {
					temp = new StringBuilder().append(temp).append("'").append(arCompany.get(i)).append("',").toString();
				}
			}
			String companySQL = new StringBuilder().append("(").append("company in (").append(temp.substring(0, temp.length() - 1)).append("))").toString();
			if (hql.indexOf(" where ") != -1)
				hql = new StringBuilder().append(hql).append(" and ").append(companySQL).toString();
			else {
				hql = new StringBuilder().append(hql).append(" where ").append(companySQL).toString();
			}
		}
		return hql;
	}

	/**
	 * Doubling each single quote stops a quote inside an oid from ending the SQL or HQL literal
	 * early.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Reads "promptParamCustomWhere" from the main context stored under the login number joined
	 * with the activitycode parameter, and appends it verbatim. Without an activitycode, the query
	 * is returned unchanged.
	 */
	private String addCustomWhere(String hql) {
		if (!StringUtils.isEmpty(getParameter("activitycode"))) {
			String customWhere = (String) this.getBfpMainContext().getContext(new StringBuilder(String.valueOf(this.getLoginNo())).append(getParameter("activitycode")).toString()).get("promptParamCustomWhere");
			if (!StringUtils.isEmpty(customWhere)) {
				hql = new StringBuilder(String.valueOf(hql)).append(customWhere).toString();
			}
		}
		return hql;
	}
	
	/**
	 * Returns the configured day precision as "returnValue". If no settings are found, nothing is
	 * added and no edit data is rebuilt.
	 */
	public void  trueDayPrecision() throws BfpException{
		this.setUiEvent(true);
		HRSystemSettingVO HRvo = HRSystemSettingUtil.getInstance().getSettings(null);
		if (HRvo != null) {
			int num = HRvo.getDayPrecision();
			this.initialData();
			this.setContinueSave();
			this.addInitData("returnValue", num);
		}
	}
}
