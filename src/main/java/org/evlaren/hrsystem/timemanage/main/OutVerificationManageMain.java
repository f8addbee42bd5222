/*
 * Drives the edit screen of a trip verification form that is filled from a trip application.
 * Creating the form or relinking it copies the application's eligible lines into new verification
 * lines through generateVerificationInfo and generateVerificationLines. Before saving, beforeSave
 * collects day-count mismatch warnings into returnValue, and checkIsOverLap compares the form's
 * planned dates with those of other forms in the login company. When the application picker opens,
 * setQeruySchemeParam runs a native SQL query for applications the chosen verifier may still
 * verify, and passes their oids on as promptParamCustomWhere. Results reach the page through
 * addInitData, and the line grid is served by getJqGridData, which drops invalid rows.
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
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageVO;
import org.evlaren.hrsystem.timemanage.vo.OutVerificationManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.OutVerificationManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class OutVerificationManageMain extends HdVoucherMain implements
		IOutVerificationManageMain {

	/**
	 * The view grid and the edit grid both bind to the same outVerificationManageLine collection.
	 */
	public String getDetailProperty() {
		return "outVerificationManageLine";
	}

	public String getEditDetailProperty() {
		return "outVerificationManageLine";
	}

	public String getExecActionResult(MAction mAction) {

		String actionPath = null;

		// Both change actions re-render the input page, so after an application or verifier change
		// the form is reopened for editing rather than routed through the parent's default result.
		if ("changeOutAppManage".equals(mAction.getCode())
				|| "changeVerificationMan".equals(mAction.getCode())) {
			actionPath = "mntInput";
		} else if ("showInformation".equals(mAction.getCode())) {
			actionPath = "showInformation";
		} else {
			actionPath = super.getExecActionResult(mAction);
		}
		return actionPath;
	}
	
	@Override
	public void execAction(MAction mAction) throws BfpException {
		// Only these two actions need the official trip type. When no value object is loaded yet,
		// the current one is used and registered as oprValueObject before the type name is
		// published.
		if (mAction.getCode().equals("modify")
				|| mAction.getCode().equals("showInformation")) {
			OutVerificationManageVO vo = (OutVerificationManageVO) getValueObject();
			if (vo == null) {
				vo = (OutVerificationManageVO) getCurrentValueObject();
				addInitData("oprValueObject", vo);
			}

			if (vo.getOutAppManage() != null) {
				setOfficialOutType(vo.getOutAppManage().getOfficialOutType());
			}
		}
		super.execAction(mAction);
	}
	private void setOfficialOutType(short officialOutType){
		// The page receives the display name for the numeric trip type code, not the code itself.
		addInitData("officialOutType", registExceptionCon.getName(officialOutType));
	}
	public void beforeSave(){
		setUiEvent(true);
		StringBuffer returninfo = new StringBuffer("");
		OutVerificationManageVO vo = (OutVerificationManageVO)getValueObject();
		Calendar cal = Calendar.getInstance();
		Collection<OutVerificationManageLineVO> outVerificationManageLineList = vo.getOutVerificationManageLine();
		if(outVerificationManageLineList!=null && !outVerificationManageLineList.isEmpty()){
			for(Iterator iter = outVerificationManageLineList.iterator();iter.hasNext();){
				OutVerificationManageLineVO line = (OutVerificationManageLineVO)iter.next();
				// Lines flagged for deletion (oprStatus 3) are skipped, and only lines in writeoff
				// status 3 are checked. begin and end are days of the month and are used only in
				// the warning text.
				if(line.getOprStatus()!=3 && line.getWriteoffStatus()==3){
					cal.setTime((java.util.Date)line.getBeginDate());
					int begin = cal.get(Calendar.DATE);
					cal.setTime((java.util.Date)line.getWriteoffDate());
					int end = cal.get(Calendar.DATE);
					//累加实际出差天数=核销日期-起始日期+1；
					int realDays1 = DateUtil.daysRealBetween((java.util.Date)line.getBeginDate(), (java.util.Date)line.getWriteoffDate()) + 1;
					// A warning is raised only when the entered real days are at least 1 and
					// differ from the computed span. For example, with realDays 3 and a computed
					// 4, one message ending in "^" is appended.
					if(line.getRealDays().compareTo(new BigDecimal(1)) >= 0 && (new BigDecimal(realDays1)).compareTo(line.getRealDays())!= 0){
						returninfo.append(line.getYear()).append("年").append(line.getMonth()).append("月 ").append(begin).append("日开始日期 ~ ").append(end).append("日核销日期与实际出差天数不一致,是否继续?^");
					}
				}
			}
		}
		String information = returninfo.toString();
		// An empty returnValue tells the page that no confirmation is needed. Otherwise each
		// mismatch is one "^"-separated question.
		if (StringUtils.isEmpty(information)){
			addInitData("returnValue", "");
		}else{
			// 去掉末尾的分隔符"^"
			information = information.substring(0, information.length()-1);
			addInitData("returnValue", information);
		}
	}
	
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException{
		return super.save(vo);
	}

	/**
	 * 检查计划日期是否与其他核销单的计划日期重叠.
	 * 
	 * @return boolean.
	 * @throws BfpException 
	 */
	public boolean checkIsOverLap() throws BfpException {
		setUiEvent(true);
		// The check runs only when both planned dates are set and an application is linked.
		// Otherwise it returns false without publishing a returnValue.
		OutVerificationManageVO vo = (OutVerificationManageVO) getValueObject();
		if(!"".equals(vo.getPlanSetOutDate()) && vo.getPlanSetOutDate() != null && 
				!"".equals(vo.getPlanBackDate()) && vo.getPlanBackDate() != null){
			if(vo.getOutAppManage()!=null){
				// The query is limited to the login company by addCompany, then narrowed by any
				// custom condition stored for the current activity code, and it runs with no bound
				// parameters.
				String hql = " from OutVerificationManageVO OutVerificationManageVO";
				hql = addCompany("OutVerificationManageVO", hql);
				hql = addCustomWhere(hql);
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(hql);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(new Object[0]);
				param.setParamType(Object[].class);
				paramList.add(param);
				List<OutVerificationManageVO> list = (List)this.getServiceInvoker().servcieInvoker(null,"findByHQL",paramList);
				// The stored custom condition is cleared after the query so it is not applied
				// again to later lookups in this activity.
				getBfpActivityContext().put("promptParamCustomWhere",null);
				addInitData("valueObjectList",list);
				Map<Date,Date> map = new HashMap();
				if (list != null && !list.isEmpty()) {
					for (Iterator it = list.iterator(); it.hasNext();) {
						OutVerificationManageVO sivo = (OutVerificationManageVO) it.next();
						// Only other forms in status 2 or 3 that have both planned dates take
						// part. The form's own oid is excluded so it never overlaps itself.
						if (sivo.getPlanBackDate() != null && sivo.getPlanSetOutDate() != null
								&& (sivo.getStatus() == 3 || sivo.getStatus() == 2)
								&& !sivo.getOid().equals(vo.getOid())) {
							// Keyed by set-out date; forms sharing a set-out date keep the latest
							// back date, whose period covers the others.
							Date prevBack = map.get(sivo.getPlanSetOutDate());
							if (prevBack == null || prevBack.before(sivo.getPlanBackDate()))
								map.put(sivo.getPlanSetOutDate(), sivo.getPlanBackDate());
						}
					}
				}
				// Only forms with oprStatus 1 or 2 are checked against the collected periods. Any
				// other operation status reports no overlap.
				switch(vo.getOprStatus()){
				case 1:	
				case 2:
					boolean result = DateUtil.checkDateIsOverlap(vo.getPlanSetOutDate(), vo.getPlanBackDate(), map);
					addInitData("returnValue", result);
					return result;
				default:
					return false;
				}
			}else
				return false;
		}else
			return false;
	}

	/**
	 * 改变出差申请单.
	 * @throws BfpException
	 */
	public void changeOutAppManage() throws BfpException {
		// The posted form is parsed first so that the newly chosen application is on the value
		// object before its lines are regenerated.
		parseModeal();

		OutVerificationManageVO vo = (OutVerificationManageVO) getValueObject();

		// Regenerating replaces the whole line collection. The UI, action list and property map
		// are then rebuilt so the page shows the new lines.
		if (vo.getOutAppManage() != null)
			this.generateVerificationInfo(vo, vo.getOutAppManage());

		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);

		setPropertyMap(getMClass(), "oprValueObject");
		addInitData("oprValueObject", vo);

		initialData();
		initEditUI();

		setContinueSave();
	}
	
	/**
	 * 改变核销人.
	 * @throws BfpException
	 */
	public void changeVerificationMan() throws BfpException {

		OutVerificationManageVO vo = (OutVerificationManageVO) getValueObject();
		
		StaffVO verificationMan = getUser().getStaff();
				
		//更改核销人时，出差申请单、核销行的清空
		vo.setOutAppManage(null);
		//设置删除标记
		Collection<OutVerificationManageLineVO>  outVerificationManageLineList = vo.getOutVerificationManageLine();
		// Lines are first flagged with oprStatus 3 and then removed through the iterator in a
		// second pass. Removing through the iterator avoids a ConcurrentModificationException.
		if(outVerificationManageLineList!=null && !outVerificationManageLineList.isEmpty())
			for(Iterator it1 = outVerificationManageLineList.iterator();it1.hasNext();){
				OutVerificationManageLineVO line = (OutVerificationManageLineVO)it1.next();
				line.setOprStatus((short) 3);
			}
		//从集合中删除
		if(outVerificationManageLineList!=null && !outVerificationManageLineList.isEmpty())
			for(Iterator it = outVerificationManageLineList.iterator();it.hasNext();){
				OutVerificationManageLineVO del = (OutVerificationManageLineVO)it.next();
				if(del.getOprStatus() == 3)
					it.remove();
			}
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		
		initEditUI();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		OutVerificationManageVO vo = (OutVerificationManageVO) super.createNewValueObject();

		List params = new ArrayList();
		// A user without a staff record gets no verifier; one is chosen on the form.
		if (getUser().getStaff() != null) {
		params.add(new ServiceParam("StaffVO", String.class));
		params.add(new ServiceParam(getUser().getStaff().getOid(), String.class));
		// The verifier is loaded again by its primary key, so the form holds a fully loaded staff
		// record rather than the session's copy.
		StaffVO verificationMan =  (StaffVO)this.InvokeCtrlService("findByPrimaryKey", params);
		vo.setVerificationMan(verificationMan);
		}
		// The handler is always the session user's staff record, even when that record is null.
		vo.setGestor(getUser().getStaff());

		// An outAppOid request parameter opens the new form already filled from that application.
		// An unknown oid leaves the form without lines.
		String outAppOid = getParameter("outAppOid");
		if (StringUtils.isNotEmpty(outAppOid)) {
			params = new ArrayList();
			params.add(new ServiceParam("OutAppManageVO", String.class));
			params.add(new ServiceParam(outAppOid, String.class));
			OutAppManageVO outAppVO = (OutAppManageVO) InvokeCtrlService("findByPrimaryKey", params);
			if (outAppVO != null)
				this.generateVerificationInfo(vo, outAppVO);
		}
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		return vo;
	}
	
	/**
	 * 生成核销信息.
	 * @param vo
	 * @param outAppManageVO
	 */
	private void generateVerificationInfo(OutVerificationManageVO vo, OutAppManageVO outAppManageVO) throws BfpException{
		vo.setOutAppManage(outAppManageVO);
		// The form takes its company from the application, and that company is also put into the
		// activity context and enrolled, so later company-filtered lookups follow the application.
		vo.setCompany(outAppManageVO.getCompany());
		getBfpActivityContext().put("company", outAppManageVO.getCompany());
		enrollCompany(outAppManageVO.getCompany());
		setOfficialOutType(vo.getOutAppManage().getOfficialOutType());
		// The line collection is set to null when the application has no lines.
		vo.setOutVerificationManageLine(this.generateVerificationLines(vo, outAppManageVO));
		
	}
	/**
	 * 生成出差核销行.
	 * @param vo 出差核销单.
	 * @param outAppManageVO 出差申请单.
	 * @return 应核销行．
	 * @throws BfpException
	 */
	private Collection generateVerificationLines(OutVerificationManageVO vo, OutAppManageVO outAppManageVO) throws BfpException {
		// =================== 应核销数据抓取逻辑begin =====================

		Collection outAppLines = outAppManageVO.getOutAppManageLine();
		// A null result rather than an empty set is returned here, so callers receive no
		// collection at all.
		if (outAppLines == null || outAppLines.isEmpty()) {
			return null;
		}

		Collection lines = new HashSet();
		for (Iterator it = outAppLines.iterator(); it.hasNext();) {
			OutAppManageLineVO outAppLine = (OutAppManageLineVO) it.next();
			// Application lines in status 7 are never copied.
			if (outAppLine.getStatus() == 7) {
				continue;
			}
			//验证出差申请单行是否符合生成核销单行条件
			List params = new ArrayList();
			params.add(new ServiceParam(outAppLine.getOid(), String.class));
			params.add(new ServiceParam(vo.getVerificationMan() != null ? vo.getVerificationMan().getOid() : null, String.class));
			// The service decides eligibility per application line and verifier, and only writeoff
			// status 1 is copied. A null verifier oid is passed through unchanged.
			short writeoffStatus = (Short)InvokeCtrlService("queryWriteoffStatusOfOutAppLine", params);
			if (writeoffStatus != 1){
				continue;
			}
			OutVerificationManageLineVO line = new OutVerificationManageLineVO();
			// Each new line gets a freshly generated oid from the login's connection, and
			// srcVoucherLineOid ties it back to its application line.
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setCompany(outAppLine.getCompany());
			line.setCreator(getUser());
			line.setIndex(outAppLine.getIndex());
			line.setParent(vo);
			line.setYear(outAppLine.getYear());
			line.setMonth(outAppLine.getMonth());
			line.setBeginDate(outAppLine.getBeginDate());
			line.setEndDate(outAppLine.getEndDate());
			// The planned days come from the application line's real days. Real days start at zero
			// with no writeoff date and are filled in during verification.
			line.setDays(outAppLine.getRealDays());
			line.setWriteoffStatus((short) 1);
			line.setWriteoffDate(null);
			line.setRealDays(BigDecimal.ZERO);
			line.setOprStatus((short) 1);
			line.setSrcVoucherLineOid(outAppLine.getOid());
			lines.add(line);
		}
		// =================== 应核销数据抓取逻辑end =====================

		return lines;
	}

	/**
	 * 设置出差核销单查询方案参数.
	 * @throws BfpException 
	 */
	public void setQeruySchemeParam() throws BfpException {
		
		String component = this.getParameter("component");
		QueryHelper helper =null;
		String commonWhere="";
		String leftJoin="";
		String outAppSQL="";
		List outAppResult=null;
		// The verifier filter applies only when the picker is for outAppManage. For any other
		// component, the parent's scheme setup runs unchanged.
		if ("outAppManage".equals(component)) {
			OutVerificationManageVO vo = (OutVerificationManageVO) getValueObject();
			if(vo.getVerificationMan() == null)
				throw new BfpException("请选择核销人！");
			//过滤核销人
			helper = QueryHelper.instance(getLoginNo());
			commonWhere = helper.getCommonQuery(getUser(), getMClass(), "911907081525005301", null);
			// With no common query for the user, access falls back to the user's own staff oid.
			// Otherwise 1<>1 is false, so the wrapped group matches only through the conditions
			// that commonWhere supplies.
			if(StringUtils.isEmpty(commonWhere))
				commonWhere = " and (staff.toid='"+(getUser().getStaff()!=null?getUser().getStaff().getOid():"")+"')";
			else
				commonWhere = " and (1<>1 "+commonWhere+")";
			leftJoin = " left join TSYSCORESTAFF _c_staff on _c_staff.TOID = rel.fStaffOid"+
						" LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION"+
						" LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid"+
						" LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION"+
						" LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID"+
						" LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment"+
						" LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader"+
						" LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader ";
			// The quit, type and staff conditions always apply; a header then matches if it is
			// not written off or has any verification line in writeoff status 1; commonWhere is
			// appended after and binds to the whole expression.
			outAppSQL = "select out.fOid outOid from TOUTAPPMANAGE out left join TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = out.fOid "+ leftJoin
					+ "where _c_staff.FQUIT=1 and out.FOFFICIALOUTTYPE = "+6
					+ " and rel.fStaffOid = '" + escapeSqlLiteral(vo.getVerificationMan().getOid()) + "'"
					+ " and (out.fwriteoff = 0 or (select COUNT(*) from TOUTVERIFICATIONMANAGE ver, TOUTVERIFICATIONMANAGELine verline "
					+ "where ver.FOUTAPPMANAGE = out.fOid and verline.fParent = ver.fOid and verline.FWRITEOFFSTATUS = "
							+1+") > 0) ";
			// commonWhere is appended last and binds to the whole condition, as the comment above
			// notes.
			outAppResult = findBySQL(outAppSQL+commonWhere);
			String outAppWhere ="('')";
			if(outAppResult!=null && !outAppResult.isEmpty()){
				// Assuming each row prints as a one-element list, [[a], [b]] becomes ('a', 'b')
				// and [[a]] becomes ('a'). An empty result falls back to ('') so the in-clause
				// stays complete.
				outAppWhere = outAppResult.toString().replace("[[","('").replace("]]","')").replace("[","'").replace("]","'");
			}
			getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and OutAppManageVO.oid in ").append(outAppWhere).toString());
		}
		
		super.setQeruySchemeParam();
	}
	/**
	 * 重载jqgrid查询，过滤掉不符合条件的出差核销行（若存在）
	 */
	@SuppressWarnings("unchecked")
	public Map getJqGridData(String childPropertyName) throws BfpException {
		JSONObject jqgridParams = (JSONObject) getBfpActivityContext().get("jqgridParams_" + childPropertyName);
		Map data = super.getJqGridData(childPropertyName);
		// Rows are dropped only for the line grid while the value object's oprStatus is 0. Other
		// grids and states return the parent's data untouched.
		if ("outVerificationManageLine".equals(childPropertyName) && getValueObject().getOprStatus() == 0 && data != null) {
			List lines = (List) data.get("rows");
			for (Iterator it = lines.iterator(); it.hasNext();) {
				JSONObject obj = (JSONObject) it.next();
				if (obj.get("writeoffStatus").equals("--")) {// --对应枚举无效
					it.remove();
				}
			}
			return data;
		}
		return data;
	}

	
	public String addCompany(String OqlCode, String hql) throws SysException{
		boolean hasCompany = true;
		
			// A non-null alias qualifies the company column with that alias. A null alias filters
			// the bare company column by the login company alone.
			if (OqlCode != null) {
				OqlCode = OqlCode + ".";
				if(hasCompany){
					// The login number must be non-empty. The company comes from the service
					// context, or else from the logged-in user, and both must resolve or an
					// IllegalArgumentException is thrown.
					if(getLoginNo() == null || getLoginNo().length() == 0)
						throw new IllegalArgumentException("the login number must not be null!");
					CompanyVO company = ServiceContext._singleton().getCompany(this.getLoginNo());
					if(company == null) {
						company = ServiceContext._singleton().getUser(getLoginNo()) == null?
								null:ServiceContext._singleton().getUser(getLoginNo()).getCompany();
					}
					if(company == null)
						throw new IllegalArgumentException("the company must not be null!");
					String companySQL = "";
					ArrayList arCompany = new ArrayList();
					arCompany.add(company.getOid());
					try{
						// Stripping the "VO." suffix gives the class code used for the metadata
						// lookup. For example, OutVerificationManageVO. becomes
						// OutVerificationManage.
						if(OqlCode.endsWith("VO.")){
							String temp1 = OqlCode.substring(0,OqlCode.length()-3);
							MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
							MClass mClass = (MClass)mClassDomain.findAllByCode(getLoginNo(),temp1);
							// For a globally pulled class, a user outside _DefaultCompanyOId may
							// also see records of that default company.
							if(mClass != null && mClass.isGlobalPull() && !"_DefaultCompanyOId".equals(getUser().getCompany().getOid())){//若不是集团用户
								arCompany.add("_DefaultCompanyOId");
							}
						}
					}
					catch(Exception e){
						// Any lookup failure is rethrown as SysException carrying only the
						// message.
						throw new SysException(e.getMessage());
					}
					String temp = new String();
					if (!(arCompany.isEmpty())){
						for(int i = 0;i < arCompany.size(); i++){
							temp += "'"+arCompany.get(i) + "',";
						}
					}
					// With company c1 and global pull, the result is
					// "(OutVerificationManageVO.company in ('c1','_DefaultCompanyOId'))". The
					// substring removes the trailing comma.
					companySQL += "(" + OqlCode + "company in (" + temp.substring(0, temp.length()-1) + "))";
					// The clause is joined with " and " only if " where " already occurs in the
					// text. Otherwise it opens the where clause, as it does for the bare from
					// clause built in checkIsOverLap.
					if (hql.indexOf(" where ") != -1)
						hql += " and " + companySQL;
					else
						hql += " where " + companySQL;
				}
			} else {
				if(hasCompany){
					if(getLoginNo() == null || getLoginNo().length() == 0)
						throw new IllegalArgumentException("the login number must not be null!");
					CompanyVO company = ServiceContext._singleton().getCompany(this.getLoginNo());
					if(company == null) {
						company = ServiceContext._singleton().getUser(getLoginNo()) == null?
								null:ServiceContext._singleton().getUser(getLoginNo()).getCompany();
					}
					if(company == null)
						throw new IllegalArgumentException("the company must not be null!");
					ArrayList arCompany = new ArrayList();
					arCompany.add(company.getOid());
					String temp = new String();
					if (!(arCompany.isEmpty())){
						for(int i = 0;i < arCompany.size(); i++){
							temp += "'"+arCompany.get(i) + "',";
						}
					}
					String companySQL = "(company in (" + temp.substring(0, temp.length()-1) + "))";
					if (hql.indexOf(" where ") != -1)
						hql += " and " + companySQL;
					else
						hql += " where " + companySQL;
				}
			}
		
		return hql;
	}
	
	/**
	 * 转义SQL字符串常量中的单引号.
	 * @param value
	 * @return String
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubling each single quote keeps the value inside its SQL literal. For example, O'Neil
		// becomes O''Neil, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 自定义条件.
	 * @param hql
	 * @return String
	 */
	private String addCustomWhere(String hql){
		if (!StringUtils.isEmpty(getParameter("activitycode"))){
			// The condition is read from the main context entry keyed by the login number followed
			// by the activity code. It is appended verbatim, so it must begin with its own
			// connector such as " and".
			String customWhere = (String) getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).get("promptParamCustomWhere");
			if (!StringUtils.isEmpty(customWhere)){
				hql += customWhere;
			}
		}
		return hql;
	}
	
}
