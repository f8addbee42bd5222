/*
 * Serves the announcement screens: it routes action codes to handlers, keeps the announcement's
 * release-range lines in step with the departments the user picks, switches the notice between
 * unpublished (1) and published (2), and records who has viewed a notice. List pages use
 * queryInScheme, which places custom HQL fragments and a single very large page in the activity
 * context, runs the query main, and then reads queryList back. Participant picking is spread over
 * several requests that share activity-context keys. selectParticipator seeds treeData, clickNode
 * adds child nodes and fills nList, aList and depmentCunits_, removeOption trims nList, and
 * submitdepartment turns depmentCunits_ into release-range lines. save always reconciles the
 * release range from request parameters before it checks the publish rules and hands over to the
 * parent save.
 */
package org.evlaren.officesystem.publicinfo.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementVO;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementViewVO;
import org.evlaren.officesystem.publicinfo.vo.NoticeTypeVO;
import org.evlaren.officesystem.publicinfo.vo.ReleRangeVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.Page;

/**
 * 公告栏Main管理类
 */
@SuppressWarnings("unchecked")
public class AnnouncementMain extends OAVoucherMain
		implements
			IAnnouncementMain {

	/**
	 * Returns the detail property codes announcementAttach, releRange and announcementView as one
	 * comma-separated string; a new detail collection of this voucher has to be appended here as
	 * well.
	 */
	public String getDetailProperty() {
		return "announcementAttach,releRange,announcementView";
	}

	/**
	 * showAnnoIndexInfo and showInfo both end in showInformation; the first also sets the request
	 * attribute annoView to true beforehand. noticeView has its own handler, and every other code
	 * is passed to the parent unchanged.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {

		if (action.getCode().equals("showAnnoIndexInfo")) {
			getRequest().setAttribute("annoView", true);
			showInformation();
		} else if (action.getCode().equals("showInfo")) {
			showInformation();
		}else if (action.getCode().equals("noticeView")){
			noticeView();
		}else {
			super.execAction(action);
		}
	}

	public void validate() {
		super.validate();
	}

	/**
	 * Stamps the current staff name into lname, or an empty string for a user with no staff
	 * record, exactly as create does. It then registers the object as the operating object and
	 * exposes it as oprValueObject before the parent's own preparation runs.
	 */
	@Override
	protected void beforeModify(IBfpValueObject bfpValueObject)
			throws BfpException {
		AnnouncementVO annvo = (AnnouncementVO) bfpValueObject;
		if (getUser().getStaff() != null) {
			annvo.setLname(getUser().getStaff().getName());
		} else {
			annvo.setLname("");
		}
		enrollOprValueObject(annvo);
		addInitData("oprValueObject", annvo);
		super.beforeModify(bfpValueObject);
	}

	/*
	 * 发布前检查公告是否已发布
	 */

	public void PreRelease() throws BfpException {

		// A missing current object returns without setting returnValue, so the client never
		// receives "true". Notice status 2 is the value Published writes, so preparing to publish
		// an already published notice raises an error instead.
		setUiEvent(true);
		AnnouncementVO nmvo = (AnnouncementVO) getCurrentValueObject();

		if (nmvo == null) {
			return;
		}
		if (nmvo.getNoticeStatus() == 2) {
			throw new BfpException("公告已发布 ！");

		}

		addInitData("returnValue", "true");

	}

	/**
	 * Reconciles the releRange lines with the department oids in model.releRange_oid, a
	 * comma-separated list such as "d1,d2". Oids are resolved against every department loaded
	 * through OrganizationMnt findAll. The name parameter is copied into releaseRange as it
	 * arrives, even when it is null. When the oid parameter is absent, no line is touched and the
	 * object is returned as it is.
	 */
	public AnnouncementVO saveOrUpdateParticipators() throws BfpException {

		String releaseRangeOid = getParameter("model.releRange_oid");
		String releaseRangeName = getParameter("model.releRange_name");

		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new DepartmentVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		List<DepartmentVO> userss = (List<DepartmentVO>) getServiceInvoker()
				.servcieInvoker("OrganizationMnt", "findAll", paramList);
		AnnouncementVO ann = (AnnouncementVO) getValueObject();
		ann.setReleaseRange(releaseRangeName);

		Collection releRange = ann.getReleRange();

		if (releaseRangeOid != null) {
			String[] it = releaseRangeOid.split(",");
			// First save with no lines yet: for each oid, one line is added if a loaded department
			// has that oid, and oids with no such department are skipped. A repeated oid, as in
			// "d1,d1", matches again on each pass and adds a second line.
			if (releRange == null || releRange.isEmpty()) {
				for (int i = 0; i < it.length; i++) {
					for (DepartmentVO user : userss) {
						if (!user.getOid().equals(it[i])) {
							continue;
						}
						ReleRangeVO apav = (ReleRangeVO) createNewObject("ReleRange");
						apav.setRanges(user);
						apav.setOprStatus((short) 1);
						apav.setParent(ann);
						ann.addLine("releRange", apav);
						break;
					}
				}
				return ann;
			}
			// Removal pass: a line whose department oid is not in the request is dropped. Lines
			// with no department always count as dropped. On a new announcement (oprStatus 1) the
			// line is taken out of the collection at once; otherwise it stays but is flagged with
			// status 3.
			Iterator<ReleRangeVO> its = releRange.iterator();

			while (its.hasNext()) {

				ReleRangeVO actor = its.next();
				DepartmentVO svo = actor.getRanges();
				boolean isDel = true;
				for (int i = 0; i < it.length; i++) {
					if (svo != null && svo.getOid().equals(it[i])) {
						isDel = false;
						break;
					}
				}
				if (isDel) {
					if (ann.getOprStatus() == 1) {
						its.remove();
					} else {
						actor.setOprStatus((short) 3);
					}
				}
			}
			// Addition pass: an oid that already has a line keeps it, and a line flagged 3 by the
			// removal pass is reset to 0. Any other non-empty oid gets a new line with status 1.
			// Example: existing lines d1 and d2 with request "d2,d3" leaves d1 removed or flagged
			// 3, keeps d2, and adds d3.
			for (int i = 0; i < it.length; i++) {

				boolean isNew = true;
				Iterator<ReleRangeVO> iterss = releRange.iterator();
				while (iterss.hasNext()) {
					ReleRangeVO actor = iterss.next();
					DepartmentVO svo = actor.getRanges();
					if (svo == null) {
						continue;
					}
					if (svo.getOid().equals(it[i])) {
						if (actor.getOprStatus() == 3) {
							actor.setOprStatus((short) 0);
						}
						isNew = false;
						break;
					}
				}

				// Empty pieces, such as the one after the trailing comma in "d1,", are skipped. An
				// oid that matches no loaded department still produces a new line, with a null
				// range.
				if (isNew && !StringUtils.isEmpty(it[i])) {
					ReleRangeVO apav = (ReleRangeVO) createNewObject("ReleRange");
					DepartmentVO tempUser = null;
					for (DepartmentVO user : userss) {
						if (user.getOid().equals(it[i])) {
							tempUser = user;
							break;
						}
					}
					apav.setRanges(tempUser);
					apav.setOprStatus((short) 1);
					apav.setParent(ann);

					ann.addLine("releRange", apav);
				}
			}
		}

		return ann;
	}

	/**
	 * Builds a detail object by reflection from the detail class's package plus ".vo." plus
	 * className plus "VO", so "ReleRange" becomes the ReleRangeVO class in that package's vo
	 * subpackage. The object is initialised through the service invoker, given an oid generated on
	 * the login's connection, and marked new (status 1). A missing class and any other failure are
	 * both wrapped in BfpException naming the detail class code.
	 */
	protected IDetailValueObject createNewObject(String className)
			throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject) Class.forName(
					getDetailMClass().getPackageName() + ".vo." + className
							+ "VO").newInstance();
			detailValueObject.setMClass(getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			detailValueObject.setOprStatus((short) 1);
			return detailValueObject;
		} catch (ClassNotFoundException ex) {
			throw new BfpException(getDetailMClass().getCode()
					+ "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(getDetailMClass().getCode()
					+ "VO class initial error!", ex);
		}
	}

	@Override
	public void create() throws BfpException {

		// createNewValueObject is overridden below, so the new announcement already has the
		// current staff as its gestor.
		AnnouncementVO annvo = (AnnouncementVO) createNewValueObject();
		if (getUser().getStaff() != null) {
			annvo.setLname(getUser().getStaff().getName());
		} else {
			annvo.setLname("");
		}
		enrollOprValueObject(annvo);
		addInitData("oprValueObject", annvo);
		enrollCompany(getUser().getCompany());
		// The new object is registered for editing and tied to the user's company before the
		// continue-save mode is switched on.
		super.setContinueSave();
	}

	/*
	 * 查询
	 */
	public void querySel() throws BfpException {
		// Runs the activity's own query scheme without the portal fragments or paging that
		// queryInScheme adds, and exposes every row as bftv.
		MActivity activity = getMActivity();
		MQueryScheme queryScheme = activity.getMQueryScheme();

		List<AnnouncementVO> bftv = find(queryScheme);
		addInitData("bftv", bftv);

	}
	

	/* 分页 */
	public void queryInPage() throws BfpException {
		// Pages the portal result in memory, 15 rows per page. A missing page parameter means page
		// 1, values of 1 or lower are raised to 1, and a non-numeric value throws
		// NumberFormatException. A page beyond the end gives an empty depAnno, because the loop's
		// start index is already past the list size.
		addInitData("ctPageAction", "Announcement");
		int page = Integer.parseInt(getParameter("page") != null
				? getParameter("page")
				: "1");
		page = page <= 1 ? 1 : page;
		addInitData("cpage", page);
		MActivity activity = getMActivity();
		List list = queryInScheme(activity);

		if (list != null && list.size() > 0) {
			addInitData("newsTotal", list.size());
			// Math.ceil returns a double whose text ends in ".0", so the text is cut at the last
			// dot. Example: 31 rows gives ceil(31/15.0) = 3.0, so tlpage becomes "3", and page 3
			// holds only index 30.
			String totalPage = Math.ceil(list.size() / 15.0) + "";
			totalPage = totalPage.substring(0, (Math.ceil(list.size() / 15.0)
					+ "").lastIndexOf("."));
			addInitData("tlpage", totalPage);
			List<AnnouncementVO> rtnList = new ArrayList<AnnouncementVO>();
			for (int i = 15 * (page - 1); i < (15 * page > list.size()
					? list.size()
					: 15 * page); i++) {
				rtnList.add((AnnouncementVO) list.get(i));
			}
			addInitData("depAnno", rtnList);
		} else {
			// With no rows, only tlpage is set, to 0; newsTotal and depAnno are not published.
			addInitData("tlpage", 0);
		}
	}

	@Override
	protected String getAuthorizeFindWhere() throws BfpException {
		return null;
	}

	/**
	 * Keeps at most the first six rows of the portal query. It stores them both in the HTTP
	 * session under depAnno and as bftv init data. A null result sets neither, so an earlier
	 * session value stays in place.
	 */
	public void queryTopSix() throws BfpException {
		MActivity activity = getMActivity();
		List<AnnouncementVO> list = queryInScheme(activity);
		if (list != null) {
			if (list.size() > 6) {
				List<AnnouncementVO> bftv = new ArrayList<AnnouncementVO>();
				for (int i = 0; i < 6; i++) {
					bftv.add(list.get(i));
				}
				this.getRequest().getSession().setAttribute("depAnno", bftv);
				addInitData("bftv", bftv);
			} else {
				this.getRequest().getSession().setAttribute("depAnno", list);
				addInitData("bftv", list);
			}
		}
	}

	/**
	 * Prepares shared query state in the activity context before calling the query main. This
	 * covers a page object, the closeDefaultMClassPermission switch, the AnnouncementPortal scheme
	 * and custom from/where fragments. It then returns the rows left under queryList, or null when
	 * none were stored.
	 */
	public List<AnnouncementVO> queryInScheme(MActivity activity)
			throws BfpException {
		parseModeal();
		Timestamp time = new Timestamp(new Date().getTime());

		StaffVO svo = this.getUser().getStaff();
		String oid = "";
		if (svo != null) {
			oid = svo.getOid();

		}

		// The page object is reused across calls. Its size of 2,000,000,000 keeps every row on
		// page 1, and the current page is reset to 1 on each call, so any paging happens in the
		// callers.
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		if (page == null) {
			page = new Page();
			page.setPageSize(2000000000);
			this.getBfpActivityContext().put("queryPage", page);
		}

		page.setCurrentPage(1);
		page.autoCalculate();

		this.getBfpActivityContext()
				.put("closeDefaultMClassPermission", true);

		MQueryScheme mQueryScheme = null;
		List schemeList = null;
		// A failure to load the scheme list is printed and not raised. The loop below then finds
		// no scheme, and querySchema is left as it was.
		try {
			schemeList = getQueryMain().getQuerySchemeList();

			this.getBfpActivityContext().put("querySchemaList", schemeList);

		} catch (BfpException e) {
			e.printStackTrace();
		}
		// Only the scheme whose code is AnnouncementPortal is placed under querySchema; the first
		// such scheme wins.
		for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
			if (queryScheme != null
					&& queryScheme.getCode().equals("AnnouncementPortal")) {
				this.getBfpActivityContext().put("querySchema", queryScheme);
				mQueryScheme = queryScheme;
				break;
			}
		}
		// The fragments join the announcement's releRanges and keep a row when openIssue and issue
		// are both 1, or when the current staff is one of its ranges. A user without staff
		// contributes an empty oid to the subquery.
		this.getBfpActivityContext()
				.put("promptParamCustomFrom",
						" left join AnnouncementVO.releRanges ranges ");
		this.getBfpActivityContext()
				.put("promptParamCustomWhere",
						" and ((AnnouncementVO.openIssue=1 and AnnouncementVO.issue=1) or (select staff from StaffVO staff where staff.oid='"
								+ oid + "') in ranges)");

		this.getQueryMain().queryData();
		List<AnnouncementVO> list = (List<AnnouncementVO>) this
				.getBfpActivityContext().get("queryList");

		if (list != null) {
			return list;

		}
		return null;

	}

	/*
	 * 关闭按钮
	 */

	public void closeinit() throws BfpException {
		// Calls findAll with the announcement class code and discards the result, then reports
		// success with returnValue "true".
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(new AnnouncementVO().getMClassValueObjectCode());
		p1.setParamType(String.class);
		paramList.add(p1);
		InvokeCtrlService("findAll", paramList);
		addInitData("returnValue", "true");

	}

	/**
	 * textRange holds comma-separated names, and the current staff name must equal one piece
	 * exactly. Example: "A,B" matches staff "B", but "A, B" does not, because of the space. A
	 * match sets returnValue "true"; no match, a null range or a user without staff sets nothing.
	 */
	public void ViewPrevious() throws BfpException {
		AnnouncementVO nmvo = (AnnouncementVO) getCurrentValueObject();

		String name = getUser().getStaff() != null ? getUser().getStaff().getName() : null;

		String range = nmvo.getTextRange();
		if (range != null) {
			String[] rs = nmvo.getTextRange().toString().split(",");

			for (int i = 0; i < rs.length; i++) {

				String ran = rs[i];
				if (ran.equals(name)) {
					addInitData("returnValue", "true");
					return;
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Uses the issue flag, not noticeStatus, to block editing or deleting an issued announcement.
	 * A missing current object returns without setting returnValue.
	 */
	public void check() throws BfpException {

		setUiEvent(true);

		AnnouncementVO nmvo = (AnnouncementVO) getCurrentValueObject();
		if (nmvo == null) {
			return;
		}
		if (nmvo.isIssue()) {
			throw new BfpException("公告已发布，不能修改或删除！");
		}
		addInitData("returnValue", "true");

	}

	/*
	 * 公告发布
	 */

	public void Published() throws BfpException {
		// Status 2 is the published value that PreRelease and DisPublish test for.
		setUiEvent(true);
		setAnnoucementStatus((short) 2);
		addInitData("returnValue", "true");

	}

	/**
	 * Shared by publish (2) and withdraw (1). It sets oprStatus 2 on the current object and sets
	 * published to today's date as java.sql.Date, whose text form shows no time. It then writes
	 * the new status and saves through the control service. The releasing staff name is recorded
	 * only when publishing, and a withdrawal keeps the earlier name.
	 */
	private void setAnnoucementStatus(short status) throws BfpException {
		AnnouncementVO nmvo = (AnnouncementVO) getCurrentValueObject();

		nmvo.setOprStatus((short) 2);
		java.sql.Date date = new java.sql.Date(new Date().getTime());
		nmvo.setPublished(date);
		nmvo.setNoticeStatus(status);
		if (getUser().getStaff() != null && status == 2) {
			nmvo.setRelease(getUser().getStaff().getName());
		}

		List paramList = new ArrayList();

		ServiceParam param = new ServiceParam();
		param.setParam(nmvo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		InvokeCtrlService("save", paramList);

	}

	/**
	 * Maps action codes to result names. clickNode reuses the selectParticipator view. viewShow,
	 * getTemp and getDoc all render mntInput, and queryTopSix renders queryTopSix only when site
	 * is mainPage, otherwise queryDepNews.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("selectParticipator")) {
			return "selectParticipator";
		} else if (action.getCode().equals("clickNode")) {
			return "selectParticipator";
		} else if (action.getCode().equals("showAnnoIndexInfo")) {
			return "showAnnoIndexInfo";
		} else if (action.getCode().equals("querySel")) {
			return "querySel";
		} else if (action.getCode().equals("showInformation")) {
			// The detailView flag set here is read and cleared by the next initialDetail result
			// below.
			this.getBfpActivityContext().put("detailView", "true");
			return "show";
		} else if (action.getCode().equals("queryInPage")) {
			return "queryDepNews";
		} else if (action.getCode().equals("queryTopSix")) {
			String site = this.getParameter("site");
			if (site != null && site.equals("mainPage")) {
				return "queryTopSix";
			} else {
				return "queryDepNews";
			}

		} else if (action.getCode().equals("viewShow")) {
			return "mntInput";
		} else if (action.getCode().equals("noticeView")) {
			return "noticeView";
		} else if (action.getCode().equals("getTemp")) {
			return "mntInput";
		} else if (action.getCode().equals("getDoc")) {
			return "mntInput";
		} else if (action.getCode().equals("viewPerson")) {
			return "viewPerson";
		} else if (action.getCode().equals("initialDetail")) {
			// The result name is built in parts. Property attachments adds "attachments", and a
			// pending detailView flag adds "View", so both together give
			// "mntDetailInitialattachmentsView". The flag is removed on every initialDetail, so
			// only the first one after showInformation picks it up.
			String result = "mntDetailInitial";
			if ("attachments".equals(this.getParameter("property"))) {
				result = result + this.getParameter("property");
			}
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result = result + "View";
			}
			this.getBfpActivityContext().remove("detailView");
			return result;
		} else if ("auditEidtFCK".equals(action.getCode())) {
			return "auditEidtFCK";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 显示公告内容编辑页面
	 * 
	 * @throws BfpException
	 */
	public void auditEidtFCK() throws BfpException {
		// Exposes the value object as oprValueObject only when one exists; otherwise the editor
		// opens without it.
		AnnouncementVO avo = (AnnouncementVO) getValueObject();
		if (avo != null) {
			addInitData("oprValueObject", avo);
		}
	}

	/**
	 * 保存公告内容
	 * 
	 * @throws BfpException
	 */
	public void submitEditFCK() throws BfpException {
		// Writes only the noticeContent column through updatePropertiesByOid. Property names and
		// values go as parallel arrays, followed by the oid. The in-memory object is then updated
		// too, so the same request and later views see the new content without a reload.
		this.setUiEvent(true);
		AnnouncementVO bvo = (AnnouncementVO) getValueObject();
		String noticeContentValue = getParameter("noticeContentValue");

		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam("AnnouncementVO", String.class));
		serviceParamList.add(new ServiceParam(
				new String[]{"noticeContent"}, String[].class));
		serviceParamList.add(new ServiceParam(
				new Object[]{noticeContentValue}, Object[].class));
		serviceParamList.add(new ServiceParam(bvo.getOid(), String.class));
		InvokeCtrlService("updatePropertiesByOid", serviceParamList);

		bvo.setNoticeContent(noticeContentValue);

		this.addInitData("returnValue", true);
	}

	/**
	 * Delegates to submitdepartment.
	 */
	public void submitParticipators() throws BfpException {

		long time = System.currentTimeMillis();
		
		this.submitdepartment();
		
	}
	
	/*    
	 * 撤销     
	 */

	public void DisPublish() throws BfpException {
		// A missing current object answers returnValue "false". Status 1 means the notice is
		// already unpublished, so an error is raised. Any other status is withdrawn through
		// setAnnoucementStatus(1), which also resets the published date.
		setUiEvent(true);

		AnnouncementVO nmvo = (AnnouncementVO) getCurrentValueObject();

		if (nmvo == null) {

			addInitData("returnValue", "false");
		} else {
			if (nmvo.getNoticeStatus() == 1) {
				throw new BfpException("公告已经是未发布状态");
			} else {
				setAnnoucementStatus((short) 1);
				addInitData("returnValue", "true");
			}

		}

	}

	

	/**
	 * 提交发送人员
	 * 
	 * @throws BfpException
	 */
	public void submitdepartment() throws BfpException {
		// selectedElement holds comma-separated department oids. The candidates come from
		// depmentCunits_, which clickNode fills. Selected candidates without a line are added,
		// lines whose participator is no longer selected are removed, and the remaining names are
		// returned. When depmentCunits_ is absent, nothing changes and result is set to "".
		setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		String paticipators = this.getParameter("selectedElement");
		AnnouncementVO message = (AnnouncementVO) getValueObject();
		if (paticipators != null && paticipators.length() > 0) {
			Set<String> selectedIds = new HashSet<String>(Arrays.asList(paticipators.split(",")));

			List<DepartmentVO> users = this.getBfpActivityContext()
					.get("depmentCunits_") == null ? null : (List<DepartmentVO>) this
					.getBfpActivityContext().get("depmentCunits_");
			if (users != null) {
				// Maps participator oid to name for the existing lines; only the presence of a key
				// is checked, so a department is not added twice.
				HashMap uservos = new HashMap();
				// 组织新的已选范围信息
				if (message.getReleRange() != null
						&& message.getReleRange().size() > 0) {
					Iterator it = message.getReleRange().iterator();
					while (it.hasNext()) {
						ReleRangeVO rvo = (ReleRangeVO) it.next();
						uservos.put(rvo.getMessageParticipator().getOid(), rvo
								.getMessageParticipator().getName());
					}
				}
				Iterator it = users.iterator();
				while (it.hasNext()) {
					DepartmentVO uservo = (DepartmentVO) it.next();
					if (selectedIds.contains(uservo.getOid())) {
						if (message.getReleRange() == null
								|| (message.getReleRange() != null && uservos
										.get(uservo.getOid()) == null)) {
							// These lines are built with new rather than createNewObject, so this
							// method assigns them no oid. They get type 1, the selected department
							// as participator and, when the user has staff, that staff's
							// department as range.
							ReleRangeVO dvo = new ReleRangeVO();
							dvo.setType(1);
							dvo.setMessageParticipator(uservo);
							dvo.setParent(message);
							if (this.getUser().getStaff() != null) {
								dvo.setRanges(this.getUser().getStaff()
										.getDepartment());
							}
							dvo.setOprStatus((short) 1);
							message.addLine("releRange", dvo);
						}
					}
				}

				// 只剩下选择的人员
				if (message.getReleRange() != null
						&& message.getReleRange().size() > 0) {
					// Each remaining line needs a participator, since its oid is read. Names are
					// appended in the collection's iteration order. Example: lines for d1 and d3
					// with selection "d1,d2" drop d3 and collect the names of d1 and d2.
					Iterator it1 = message.getReleRange().iterator();
					while (it1.hasNext()) {
						ReleRangeVO cvo = (ReleRangeVO) it1.next();
						if (!selectedIds.contains(cvo.getMessageParticipator()
								.getOid())) {
							it1.remove();
						} else {
							sb.append(cvo.getMessageParticipator().getName())
									.append(",");
						}
					}
				}
			}
		} else {
			// An empty selection replaces announcementLine with a new empty set; the releRange
			// lines are not touched on this path.
			message.setAnnouncementLine(new HashSet());
		}

		// The buffer is never null, so the check is true exactly when at least one name was
		// appended. The trailing comma is cut before the names are returned as returnValue.
		if (sb != null && sb.toString().indexOf(",") > -1) {
			this.addInitData("returnValue", sb.toString().substring(0,
					sb.toString().length() - 1));
		} else {
			this.addInitData("result", "");
		}

	}

	@SuppressWarnings("unchecked")
	public void selectParticipator() throws BfpException {

		// Clearing nList and aList starts a fresh selection; clickNode otherwise keeps adding to
		// them.
		this.getBfpActivityContext().remove("nList");
		this.getBfpActivityContext().remove("aList");
		UserVO currentUser = (UserVO) getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		// The first layer comes from an empty structure id. The second layer hangs under "0001"
		// for the default company oid, or under the user's company struId otherwise. Both end up
		// in one list, which is stored under treeData for clickNode.
		List list = this.findNextLayer("", true);
		List twoLayerList = null;
		if ("_DefaultCompanyOId".equals(currentCompany.getOid())) {
			twoLayerList = this.findNextLayer("0001", true);
			if (twoLayerList != null) {
				list.addAll(twoLayerList);
			}
		} else {
			twoLayerList = this.findNextLayer(currentCompany.getStruId(), true);
			if (twoLayerList != null) {
				list.addAll(twoLayerList);
			}
		}

		this.getBfpActivityContext().put("treeData", list);
		List treeDatas = this.getTreeDatas(list);
		this.getBfpActivityContext().put("structId", "");
		addInitData("treeDatas", treeDatas);
	}

	/**
	 * Calls the findNextLayer service with the class name OrgUnitVO, the parent structure id and
	 * the initial flag, and returns its list unchanged.
	 */
	protected List findNextLayer(String struId, boolean initial)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("OrgUnitVO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Boolean(initial));
		param.setParamType(boolean.class);
		paramList.add(param);

		List list = (List) getServiceInvoker().servcieInvoker(null,
				"findNextLayer", paramList);
		return list;

	}

	/**
	 * Shows the days left on top placement: (endTopDate − now) in milliseconds, divided by
	 * 86,400,000, truncated toward zero, plus 1. Example: an end 2.5 days ahead gives 2 + 1 = 3,
	 * and one half a day in the past gives 0 + 1 = 1. save turns the day value back into
	 * endTopDate.
	 */
	public void modify() throws BfpException {
		super.modify();

		AnnouncementVO announce = (AnnouncementVO) getCurrentValueObject();
		if (announce.getEndTopDate() != null) {

			long longs = (announce.getEndTopDate().getTime())
					- (new java.sql.Date(System.currentTimeMillis()).getTime());
			int day = (int) (longs / (1000 * 60 * 60 * 24));
			addInitData("day", day + 1);
		}

	}

	/**
	 * Structure ids grow by 4 characters per level. Ids of length 4, and null or empty ids, get
	 * parent "-1". Ids of length 8 take their first 4 characters as parent. Longer ids take their
	 * id minus the last 4 characters when that node is in the list, and otherwise attach to the
	 * 4-character root. Example: "000100020003" without "00010002" in the list gets parent "0001".
	 */
	protected List getTreeDatas(List list) {
		List treeDatas = new ArrayList();
		UserVO currentUser = (UserVO) getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData(); // 动态树json对象
			data.setId(simpleTreeVO.getStruId());
			if (struId != null && !struId.equals("")
					&& struId.length() != 4) {
				boolean ifhaveParent = false;
				for (int j = 0; list != null && j < list.size(); j++) {
					ISimpleTreeVO oprSimpleTreeVO = (ISimpleTreeVO) list.get(j);
					if (simpleTreeVO != null
							&& oprSimpleTreeVO.getStruId() != null
							&& oprSimpleTreeVO.getStruId().length() == (struId
									.length() - 4)
							&& oprSimpleTreeVO.getStruId().equals(
									struId.substring(0, struId.length() - 4))) {

						ifhaveParent = true;
						break;
					}
				}
				if ((struId.length() == 8 || ifhaveParent)) {
					data
							.setPid(struId
									.substring(0, struId.length() - 4));
				} else {
					data.setPid(struId.substring(0, 4));
				}
			} else {
				data.setPid("-1");
			}

			data.setName(simpleTreeVO.toString());

			data.setTarget("_self");
			/***
			 * 设置节点路径
			 */
			if (simpleTreeVO instanceof CompanyVO) {
				data.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=clickNode&struId="
						+ simpleTreeVO.getStruId() + "&activitycode="
						+ getMActivity().getCode() + "&type=company"
						+ "&ifReadOnly=true"
						+ "&currentStruId="
						+ currentCompany.getStruId());
			} else if (simpleTreeVO instanceof DepartmentVO) {
				data.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=clickNode&struId="
						+ simpleTreeVO.getStruId() + "&activitycode="
						+ getMActivity().getCode() + "&type=department"
						+ "&ifReadOnly=true"
						+ "&currentStruId="
						+ currentCompany.getStruId());
			} else {
				data.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=clickNode&struId="
						+ simpleTreeVO.getStruId() + "&activitycode="
						+ getMActivity().getCode() + "&type=firmPosition"
						+ "&ifReadOnly=true"
						+ "&currentStruId="
						+ currentCompany.getStruId());
			}
			data.setLeaf(simpleTreeVO.isLeaf());
			/**
			 * 设置节点icon图标
			 */
			if (!"0001".equals(simpleTreeVO.getStruId())) {
				if (simpleTreeVO instanceof CompanyVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/companynode.gif");
						data.setIconOpen("images/companynode.gif");
					} else {
						data.setIcon("images/company.gif");
						data.setIconOpen("images/company.gif");
					}
				}
				if (simpleTreeVO instanceof DepartmentVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/departmentnode.gif");
						data.setIconOpen("images/departmentnode.gif");
					} else {
						data.setIcon("images/department.gif");
						data.setIconOpen("images/department.gif");
					}
				}
				if (simpleTreeVO instanceof FirmPositionVO) {
					if (simpleTreeVO.isLeaf()) {
						data.setIcon("images/firmPositionnode.gif");
						data.setIconOpen("images/firmPositionnode.gif");
					} else {
						data.setIcon("images/firmPosition.gif");
						data.setIconOpen("images/firmPosition.gif");
					}
				}
			}
			treeDatas.add(data);
		}
		return treeDatas;
	}

	@SuppressWarnings("unchecked")
	public void clickNode() throws BfpException {
		// Opens a tree node. The clicked node is looked up in treeData by struId, and a missing
		// struId parameter is treated as "".
		setUiEvent(true);

		String struId = this.getParameter("struId");
		struId = struId == null ? "" : struId;
		this.getBfpActivityContext().put("structId", struId);

		boolean isQuery = false;
		List list = (List) this.getBfpActivityContext().get("treeData");

		ISimpleTreeVO isimpleTreeVO = null;
		for (int i = 0; list != null && i < list.size(); i++) {
			// 取得当前节点
			if (((ISimpleTreeVO) list.get(i)).getStruId().equals(struId)) {
				isimpleTreeVO = (ISimpleTreeVO) list.get(i);
				break;
			}
		}
		for (int i = 0; list != null && i < list.size(); i++) {
			// 取得当前节点的子节点
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			if (simpleTreeVO != null
					&& simpleTreeVO.getStruId() != null
					&& simpleTreeVO.getStruId().length() == struId.length()
					&& simpleTreeVO.getStruId().substring(0,
							simpleTreeVO.getStruId().length() - 4).equals(
							struId)) {
				// 子节点已经存在
				isQuery = true;
				break;
			}
		}
		if (isQuery) {
			// 子节点已经存在
			for (int i = 0; i < list.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if (simpleTreeVO != null
						&& simpleTreeVO.getStruId() != null
						&& simpleTreeVO.getStruId().length() == struId.length()
						&& simpleTreeVO.getStruId().startsWith(struId)) {
				}
			}
			if (isimpleTreeVO instanceof CompanyVO) {
				setConstantData(getMClass("company"));
				setPropertyMap(this.getMClass("company"), "oprValueObject");
				initialData();
			} else if (isimpleTreeVO instanceof DepartmentVO) {
				setConstantData(getMClass("department"));
				setPropertyMap(this.getMClass("department"), "oprValueObject");
				getPositions(isimpleTreeVO.getCompany().getOid());
			} else if (isimpleTreeVO instanceof FirmPositionVO) {
				setConstantData(getMClass("firmPosition"));
				setPropertyMap(this.getMClass("firmPosition"), "oprValueObject");
				initialData();
			}
			isimpleTreeVO.setOprStatus((short) 2);
		} else {
			// Loads the node's children with initial set to false. With no children, the clicked
			// node is marked as a leaf so the tree stops offering to expand it.
			List nodeList = this.findNextLayer(struId, false);

			if (nodeList == null || nodeList.size() == 0) {
				isimpleTreeVO.setLeaf(true);
			}

			List nList = (List) this.getBfpActivityContext().get("nList");
			if (nList == null) {
				nList = new ArrayList();
			}

			List<DepartmentVO> alist = (List<DepartmentVO>) this
					.getBfpActivityContext().get("aList");
			if (alist == null) {
				alist = new ArrayList<DepartmentVO>();
			}
			Object obj;
			// Each child is appended to treeData. Department children are also added, once per
			// oid, to nList as key/name Nodes and to aList as objects, so repeated clicks
			// accumulate without duplicates until selectParticipator clears them.
			for (int i = 0; nodeList != null && i < nodeList.size(); i++) {
				this.getBfpActivityContext()
						.addItem("treeData", nodeList.get(i));
				if (nodeList.get(i) instanceof DepartmentVO) {
					DepartmentVO dvo = (DepartmentVO) nodeList.get(i);
					boolean flag1 = false;
					for (Iterator iter = nList.iterator(); iter.hasNext();) {
						obj = iter.next();
						if (((Node) obj).getKey().equals(dvo.getOid())) {
							flag1 = true;
							break;
						}
					}
					if (!flag1) {
						nList.add(new Node(dvo.getOid(), dvo.getName()));
					}
					boolean flag2 = false;
					for (Iterator iter = alist.iterator(); iter.hasNext();) {
						obj = iter.next();
						if (((DepartmentVO) obj).getOid().equals(dvo.getOid())) {
							flag2 = true;
							break;
						}
					}
					if (!flag2) {
						alist.add(dvo);
					}
				}
			}
			this.addInitData("selectedElement", nList);
			this.getBfpActivityContext().put("nList", nList);
			this.getBfpActivityContext().put("aList", alist);
			// When nList is empty, it is refilled from aList, deduplicated by oid, and the three
			// context entries are stored again.
			if (nList.size() == 0) {
				for (DepartmentVO departmentVO : alist) {
					boolean flag = false;
					for (Iterator iter = nList.iterator(); iter.hasNext();) {
						obj = iter.next();
						if (((Node) obj).getKey().equals(
								departmentVO.getOid())) {
							flag = true;
							break;
						}
					}
					if (!flag) {
						nList.add(new Node(departmentVO.getOid(),
								departmentVO.getName()));
					}
				}
				this.addInitData("selectedElement", nList);
				this.getBfpActivityContext().put("nList", nList);
				this.getBfpActivityContext().put("aList", alist);
			}
			// depmentCunits_ is the candidate list that submitdepartment later matches
			// selectedElement against.
			this.getBfpActivityContext().put("depmentCunits_", alist);

			// Company and firm-position nodes load their class metadata and initial data, while
			// department nodes load position lists for their company through getPositions.
			if (isimpleTreeVO instanceof CompanyVO) {
				setConstantData(getMClass("company"));
				setPropertyMap(this.getMClass("company"), "oprValueObject");
				initialData();
			} else if (isimpleTreeVO instanceof DepartmentVO) {
				setConstantData(getMClass("department"));
				setPropertyMap(this.getMClass("department"), "oprValueObject");
				getPositions(isimpleTreeVO.getCompany().getOid());
			} else if (isimpleTreeVO instanceof FirmPositionVO) {
				setConstantData(getMClass("firmPosition"));
				setPropertyMap(this.getMClass("firmPosition"), "oprValueObject");
				initialData();
			}
		}

		// The whole tree is rebuilt from treeData, including the newly added children, and the
		// action list's create action is exposed through getListMenuName.
		List listTree = this.getTreeDatas((List) this.getBfpActivityContext()
				.get("treeData"));
		addInitData("treeDatas", listTree);

		getListMenuName();
	}

	/**
	 * 根据组织编码得到机构层级实体VO
	 * 
	 * @param type
	 *            组织编码
	 * @return
	 * @throws BfpException
	 */
	public MClass getMClass(String type) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		if (type != null && type != "") {
			if ("company".equals(type)) {
				param.setParam("Company");
			} else if ("department".equals(type)) {
				param.setParam("Department");
			} else if ("firmPosition".equals(type)) {
				param.setParam("FirmPosition");
			} else {
				param.setParam("Company");
			}
		}

		param.setParamType(String.class);
		paramList.add(param);
		MClass mcalss = (MClass) getServiceInvoker().servcieInvoker(null,
				"getClassAllByCode", paramList);
		return mcalss;
	}

	/**
	 * Collects property and query-scheme pairs for the getPositions service. It takes items of
	 * item type 1 with component type 2 or 14 and a relation from the first MUI of the activity,
	 * plus the property at model.property.positions with no scheme. With no pairs, the service is
	 * not called and nothing is published.
	 */
	public void getPositions(String companyOid) throws BfpException {
		Map initialData = new HashMap();
		List argumentList = new ArrayList();

		//查找岗位
		List uiList = getMActivity().getMUIMain().getMUIList();
		MUI mui = uiList == null ? null : (MUI) uiList.get(0);
		if (mui != null) {
			List uiItemList = mui.getMUIItemList();
			for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
				MUIItem item = (MUIItem) uiItemList.get(i);
				if (item.getMUIItemTypeCon() == 1) {
					if (((MPropertyItem) item).getMUIComponentTypeCon() == 2
							|| ((MPropertyItem) item).getMUIComponentTypeCon() == 14) {
						MProperty property = ((MPropertyItem) item)
								.getMProperty();
						if (property != null && property.getMRelation() != null) {
							List argument = new ArrayList(2);
							argument.add(property);
							argument.add(((MPropertyItem) item)
									.getMQueryScheme());
							argumentList.add(argument);
						}
					}
				}
			}
		}
		MProperty property = (MProperty) this
				.findValue("model.property.positions");
		if (property != null) {
			List argument = new ArrayList(2);
			argument.add(property);
			argument.add(null);
			argumentList.add(argument);
		}
		if (argumentList.size() != 0) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("PositionVO");
			param.setParamType(String.class);
			paramList.add(param);

			ServiceParam param1 = new ServiceParam();
			param1.setParam(companyOid);
			param1.setParamType(String.class);
			paramList.add(param1);

			ServiceParam param2 = new ServiceParam();
			param2.setParam(argumentList);
			param2.setParamType(List.class);
			paramList.add(param2);

			initialData = (Map) InvokeCtrlService("getPositions", paramList);
			this.getBfpActivityContext().put("initialData", initialData);
		}
		Map.Entry e;
		// The service returns a map from property to a list of values. For multiplicity 1, each
		// value becomes a Node keyed by its index, labelled with the related property's value or
		// the value itself; for example, [p0, p1] gives Nodes ("0", p0's name) and ("1", p1's
		// name). For multiplicity 2, the list is copied as it is.
		for (Iterator i = initialData.entrySet().iterator(); i.hasNext();) {
			e = (Map.Entry) i.next();
			if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 1) {
				List comboboxList = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					Object value = null;
					try {
						value = (Object) BeanUtils
								.getProperty(((List) e.getValue()).get(j),
										((MProperty) e.getKey()).getMRelation()
												.getMProperty().getCode());
					} catch (Exception ex) {
						// A failed property read is printed, and the label then falls back to the
						// element's own toString.
						ex.printStackTrace();
					}
					value = value == null ? ((List) e.getValue()).get(j)
							: value;
					Node node = new Node(j + "", value.toString());
					comboboxList.add(node);
				}
				addInitData(((MProperty) e.getKey()).getCode(), comboboxList);
			} else if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 2) {
				List checkboxList = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					checkboxList.add(((List) e.getValue()).get(j));
				}
				addInitData(((MProperty) e.getKey()).getCode(), checkboxList);
			}
		}
	}

	/**
	 * Asks getFullName for the ancestor path of the firm position's struId and appends the unit's
	 * name. Example: the path "A->B" and the name "C" give "A->B->C", and an empty path gives just
	 * "C".
	 */
	protected String getFullName(IBfpValueObject bfpValueObject)
			throws BfpException {
		String struId = ((FirmPositionVO) bfpValueObject).getStruId();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		String fullName = (String) InvokeCtrlService("getFullName", paramList);
		if (!"".equals(fullName)) {
			fullName = fullName + "->"
					+ ((OrgUnitVO) bfpValueObject).getName();
		} else {
			fullName = fullName + ((OrgUnitVO) bfpValueObject).getName();
		}
		return fullName;
	}

	/**
	 * Sends this main's class code plus "VO" and the firm position's struId to getSuperOrgUnit,
	 * and returns the unit it answers.
	 */
	protected OrgUnitVO getSuperOrgUnit(IBfpValueObject bfpValueObject)
			throws BfpException {
		String struId = ((FirmPositionVO) bfpValueObject).getStruId();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		OrgUnitVO orgUnitVO = (OrgUnitVO) InvokeCtrlService("getSuperOrgUnit",
				paramList);
		return orgUnitVO;
	}

	/**
	 * For the FirmPosition properties directLeader and businessLeader, loads candidate positions
	 * and publishes them as code/name Nodes under the property code. An object that is not new
	 * searches from its parent id, so "00010002" becomes "0001", while a new one (status 1) uses
	 * its own struId. The method returns the last service result, or an empty list.
	 */
	public List initFirmPositionPrompt(IBfpValueObject bfpValueObject)
			throws BfpException {
		MClass clazz = getMClass("firmPosition");
		List result = new ArrayList();
		if (clazz != null) {
			List mPropertyList = clazz.getMPropertyList();
			if (mPropertyList != null && mPropertyList.size() > 0) {
				for (int i = 0; i < mPropertyList.size(); i++) {
					MProperty mProperty = (MProperty) mPropertyList.get(i);
					String code = mProperty.getCode();
					if ("directLeader".equals(code)
							|| "businessLeader".equals(code)) {
						String struId = ((FirmPositionVO) bfpValueObject)
								.getStruId();
						if (bfpValueObject.getOprStatus() != 1) {
							struId = struId
									.substring(0, struId.length() - 4);
						}
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getMClass().getCode() + "VO");
						param.setParamType(String.class);
						paramList.add(param);

						param = new ServiceParam();
						param.setParam(struId);
						param.setParamType(String.class);
						paramList.add(param);

						result = (List) InvokeCtrlService(
								"initFirmPositionPrompt", paramList);
						List comboboxList = new ArrayList();
						if (result != null) {
							for (int j = 0; j < result.size(); j++) {
								FirmPositionVO firmPositionVO = (FirmPositionVO) result
										.get(j);
								Node node = new Node(firmPositionVO.getCode(),
										firmPositionVO.getName());
								comboboxList.add(node);
							}
						}
						addInitData(mProperty.getCode(), comboboxList);
					}
				}
			} else {
				return result;
			}
		} else {
			return result;
		}
		return result;
	}

	public void getListMenuName() {
		// Exposes the activity's create action as init data create; if several actions have that
		// code, the last one wins.
		for (int i = 0; i < this.getMActivity().getMActivityActionList().size(); i++) {
			if ("create".equals(((MActivityAction) this.getMActivity()
					.getMActivityActionList().get(i)).getMAction().getCode())) {
				addInitData("create", ((MActivityAction) this.getMActivity()
						.getMActivityActionList().get(i)).getMAction());
			}
		}
	}

	/**
	 * Loads the announcement named by the oid parameter. findByPrimaryKey receives the class code
	 * first and the oid second. The edit UI, its action list and the property map are prepared
	 * around it.
	 */
	public void viewShow() throws BfpException {

		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);

		setPropertyMap(getMClass(), "oprValueObject");
		String oid = this.getParameter("oid");
		List plist1 = new ArrayList();
		List<AnnouncementVO> list = new ArrayList<AnnouncementVO>();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(oid);
		p1.setParamType(String.class);
		ServiceParam p2 = new ServiceParam();
		p2.setParam(new AnnouncementVO().getMClassValueObjectCode());
		p2.setParamType(String.class);
		plist1.add(p2);
		plist1.add(p1);
		List bft = null;
		AnnouncementVO mtt = (AnnouncementVO) InvokeCtrlService(
				"findByPrimaryKey", plist1);
		addInitData("oprValueObject", mtt);
		initialData();
	}

	/**
	 * Removes from nList every Node whose key appears in the comma-separated oids, changing the
	 * list held in the context. aList and depmentCunits_ are left as they are.
	 */
	public void removeOption() {
		this.setUiEvent(true);
		String oids = this.getParameter("oids");
		if (oids != null) {
			List nList = (List) this.getBfpActivityContext().get("nList");
			if (nList != null) {
				String[] array = oids.split(",");
				for (Iterator it = nList.iterator(); it.hasNext();) {
					Node vo = (Node) it.next();
					for (int i = 0; i < array.length; i++) {
						if (vo.getKey().equals(array[i])) {
							it.remove();
						}
					}
				}
				return;
			}
		}
	}

	public void showInformation() throws BfpException {
		super.showInformation();

		AnnouncementVO avo = (AnnouncementVO) getValueObject();
		Collection colll = avo.getReleRanges();

		// 发布时间

		Timestamp publishDate = avo.getIssueDate();
		String date = "";
		if (publishDate != null) {
			// The issue date is shown as "yyyy-MM-dd HH:mm:ss", or as an empty string when there
			// is none.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.format(publishDate);
		}

		// 附件
		StringBuffer attachmentHTML = new StringBuffer();

		Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "attachments");
		if (attachments != null && attachments.size() > 0) {
			Iterator it = attachments.iterator();
			while (it.hasNext()) {
				AttachmentVO attachmentVO = (AttachmentVO) it.next();
				// Each attachment becomes a link calling attachment_review with its oid, path and
				// extension. Path and extension are JSON-escaped and then XML-escaped, because
				// they sit in a quoted script argument inside an HTML attribute. The file name is
				// only XML-escaped, as it is element text.
				attachmentHTML
						.append("<a name='")
						.append(attachmentVO.getOid())
						.append("' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\"")
						.append(" onclick=\"attachment_review('")
						.append(attachmentVO.getOid()).append("','")
						.append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(attachmentVO.getPath()))).append("','")
						.append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(attachmentVO.getFileExt()))).append("');\" >")
						.append(StringUtils.escapeXMLstr(attachmentVO.getFileName())).append("</a><br>");
			}
		}

		addInitData("attachments", attachmentHTML);
		addInitData("publishDate", date);

		// 发布人

		StaffVO issue = avo.getIssuePerson();
		addInitData("issue", issue);

		// 审核查看标记
		String audit = this.getParameter("audit");
		// Only the exact value "true" of the audit parameter turns on the audit marker.
		if (audit != null && "true".equals(audit)) {
			this.addInitData("audit", true);

		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Release-range lines are reconciled before anything else, so the range check below sees
		// the request's choice. The name is set to the current Timestamp's text, and a notice
		// status of -1 becomes 1 (unpublished).
		AnnouncementVO avo = saveOrUpdateParticipators();
		java.util.Collection coll = avo.getLine("releRange");
		avo.setCreator(getUser());
		avo.setName(new Timestamp(System.currentTimeMillis()).toString());
		if (avo.getNoticeStatus() == -1) {
			avo.setNoticeStatus((short) 1);
		}
		// A top notice stays on top for the day parameter's number of days, with 1 used when it is
		// missing, empty or "0". Non-numeric text throws NumberFormatException. Calendar is
		// lenient by default, so day-of-month overflow rolls into the next month, e.g. day 30 plus
		// 5.
		if (avo.isTop()) {
			int total = 1;
			String day = this.getParameter("model.day");

			if (day != null && !day.equals("") && !day.equals("0")) {
				total = Integer.parseInt(day);
			}
			Calendar now = Calendar.getInstance();
			now.setTime(new Date(System.currentTimeMillis()));
			now.set(Calendar.DATE, now.get(Calendar.DATE) + total);

			avo.setEndTopDate(new java.sql.Date(now.getTime().getTime()));
		}

		if (avo != null) {
			// An announcement that is not openly issued must have at least one entry in
			// releRanges, or saving fails. An open one is stored with openIssue set to true.
			if (!avo.isOpenIssue()) {
				Set<StaffVO> collection = avo.getReleRanges();
				if (collection == null || collection.size() == 0) {
					throw new BfpException("必须选择发布范围！");
				}
			} else {
				avo.setOpenIssue(true);
			}
		}

		return super.save(avo);
	}

	/**
	 * Fixed hooks for the voucher base: the handler property applyMan, authorization switched on,
	 * and this main's own class code as the voucher class.
	 */
	protected String getHandlerPropertyCode() throws BfpException {
		return "applyMan";
	}

	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	protected String getVoucherMClassCode() throws BfpException {
		return this.getMClass().getCode();
	}

	/**
	 * 查看已浏览的发布范围内的人员
	 * 
	 * @throws BfpException
	 */
	public void viewPerson() throws BfpException {
		// Lists the view records whose parent oid equals the oid parameter and exposes the current
		// object's company. A missing parameter becomes the text "null" through String.valueOf and
		// so matches no parent.
		String oid = this.getParameter("oid");
		AnnouncementVO mv = (AnnouncementVO) this.getCurrentValueObject();

		addInitData("company", mv.getCompany());
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		// 转义单引号，防止HQL注入
		String sql = "from AnnouncementViewVO where parent.oid='"
				+ String.valueOf(oid).replace("'", "''") + "'";
		List<AnnouncementViewVO> stafflist = dao.findByHQL(sql);

		addInitData("stafflist", stafflist);

	}
	
	
	/**
	 *公告退文查阅
	 */
	public void noticeView() throws BfpException {
		// Shows a notice like showInformation, but the issuer goes out as a plain name, or "" when
		// there is none.
		super.showInformation();
		AnnouncementVO avo = (AnnouncementVO) getValueObject();
		StaffVO issue = avo.getIssuePerson();
		
		String issuename = "";
		if (issue != null) {
			issuename = issue.getName();
		}
		
		// 发布时间
		Timestamp publishDate = avo.getIssueDate();
		String date = "";
		if (publishDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.format(publishDate);
		}
		// 附件
		StringBuffer attachmentHTML = new StringBuffer();

		Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "attachments");
		if (attachments != null && attachments.size() > 0) {
			Iterator it = attachments.iterator();
			while (it.hasNext()) {
				AttachmentVO attachmentVO = (AttachmentVO) it.next();
				attachmentHTML
						.append("<a name='")
						.append(attachmentVO.getOid())
						.append("' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\"")
						.append(" onclick=\"attachment_review('")
						.append(attachmentVO.getOid()).append("','")
						.append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(attachmentVO.getPath()))).append("','")
						.append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(attachmentVO.getFileExt()))).append("');\" >")
						.append(StringUtils.escapeXMLstr(attachmentVO.getFileName())).append("</a><br>");
			}
		}

		addInitData("attachments", attachmentHTML);
		addInitData("publishDate", date);
		addInitData("issue", issuename);
		
		// 当前人员未查阅过时记录查阅信息
		StaffVO svo =this.getUser().getStaff();
		String code = "";
		if(svo!=null){
			code = svo.getCode();
		}
		String mainid = avo.getOid();
		Timestamp firstdate = new Timestamp(new Date().getTime());
		List<StaffVO> staffVoLis = new ArrayList<StaffVO>();
		Collection announcementViewColl = avo.getLine("announcementView");
		// A view record is matched by the person's code; a user without staff compares with "".
		// When no record matches, one is created with a service-generated id and status 3, added
		// to the announcement, saved on its own through saveAnnouncementView, and the announcement
		// in queryList is updated so the list shows the change.
		boolean have = false;
		if(announcementViewColl!=null && announcementViewColl.size()>0){
			Iterator it = announcementViewColl.iterator();
			while(it.hasNext()){
				AnnouncementViewVO announcementView = (AnnouncementViewVO)it.next();
				if(announcementView.getPerson() != null && code.equals(announcementView.getPerson().getCode())){
					have=true;
					break;
				}
			}
		}
		if(!have){
			AnnouncementViewVO tempView = (AnnouncementViewVO)this.createNewDetailValueObject();
			tempView.setOprStatus((short)1);
			tempView.setOid(this.InvokeCtrlService("getAutoGenerateId", null).toString());
			tempView.setPerson(this.getUser().getStaff());
			tempView.setFirstViewTime(firstdate);
			tempView.setCompany(getCompany());
			tempView.setStatus((short)3);
			tempView.setParent(avo);
			avo.addLine("announcementView", tempView);
			List temp = new ArrayList();
			temp.add(new ServiceParam(tempView,IBfpValueObject.class));
			this.InvokeCtrlService("saveAnnouncementView",temp);
			getBfpActivityContext().updateItem("queryList",avo);
		}

	}

	/**
	 * Builds "BFP" plus the current time as yyyyMMddHHmmss, so two calls within the same second
	 * return the same id.
	 */
	public String getRefId() {

		Date date = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
		String refid = "BFP" + sd.format(date);
		return refid;
	}

	/**
	 * Sets releRanges on the value object to null when one is present; nothing is measured or
	 * returned.
	 */
	public void getSize() {

		this.setUiEvent(true);
		AnnouncementVO avo = (AnnouncementVO) this.getValueObject();
		if (avo != null) {
			avo.setReleRanges(null);
		}

	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Makes the current staff, when there is one, the gestor of every newly created
		// announcement.
		AnnouncementVO avo = (AnnouncementVO) super.createNewValueObject();
		if (avo != null) {
			StaffVO svo = this.getUser().getStaff();
			if (svo != null) {
				avo.setGestor(svo);
			}
		}

		return avo;
	}

	/**
	 * 暂存
	 * 
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Passes the object unchanged to the parent's temporary save.
		AnnouncementVO avo = (AnnouncementVO) bfpValueObject;
		return super.tempSave(bfpValueObject);
	}

	/**
	 * When a notice type is chosen and no template is set yet, finds that type's template by
	 * loading every NoticeTypeVO and matching the oid in memory. The template and its text are
	 * then copied into the announcement. Once noticeTemplate is set, later calls leave
	 * noticeContent as it is.
	 */
	public void getTemp() throws BfpException {
		parseModeal();
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));

		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		AnnouncementVO ov = (AnnouncementVO) this.getValueObject();

		AnnouncementVO av = (AnnouncementVO) this.getCurrentValueObject();
		if (ov != null) {
			NoticeTypeVO nvo = ov.getNoticeType();
			if (nvo != null) {
				DocumentTemplateVO dvo = null;

				String oid = nvo.getOid();

				BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
						.getBeanBfpDao("bfpDao", getLoginNo());
				String hql = "from NoticeTypeVO vo";
				List<NoticeTypeVO> list = dao.findByHQL(hql);
				if (list != null && oid != null) {
					for (NoticeTypeVO noticeType : list) {
						if (oid.equals(noticeType.getOid())) {
							dvo = noticeType.getTemplate();
							break;
						}
					}
				}

				if (dvo != null && ov.getNoticeTemplate() == null) {

					ov.setNoticeTemplate(dvo);

					String context = dvo.getTemplate();
					ov.setNoticeContent(context);

				}
			}
		}

		addInitData("returnValue", "true");

	}

	public void getDoc() throws BfpException {
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();

		// Unlike getTemp, this replaces noticeContent with the chosen template's text every time a
		// template is present.
		AnnouncementVO ov = (AnnouncementVO) this.getValueObject();
		if (ov != null) {

			DocumentTemplateVO dvo = ov.getNoticeTemplate();
			if (dvo != null) {

				String context = dvo.getTemplate();
				ov.setNoticeContent(context);
			}

		}
		this.addInitData("returnValue", "true");
	}

	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");

		// The noticeTemplate prompt is limited to document templates whose businessType is '3';
		// every other component gets the parent's parameters.
		if (component != null && component.equals("noticeTemplate")) {
			this.getBfpActivityContext().put("promptParamCustomWhere",
					" and DocumentTemplateVO.businessType = '3' ");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
		return;
	}

	public void getPublished() throws BfpException {
		String type = this.getParameter("activitycode");

		// Page size defaults to 7 and the page to 1 when the parameter is empty, and non-numeric
		// values throw NumberFormatException. The map returned by findPublished is written
		// straight to the response as UTF-8 JSON, and a write failure is only printed.
		int pageSize = StringUtils.isEmpty(this.getParameter("pageSize"))
				? 7
				: Integer.valueOf(this.getParameter("pageSize"));

		int page = StringUtils.isEmpty(this.getParameter("currentPage"))
				? 1
				: Integer.valueOf(this.getParameter("currentPage"));

		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(type, String.class));
		splist.add(new ServiceParam(pageSize, int.class));
		splist.add(new ServiceParam(page, int.class));

		Map rs = (Map) this.InvokeCtrlService("findPublished", splist);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(
					Jacksons.instance().obj2Json(rs));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
