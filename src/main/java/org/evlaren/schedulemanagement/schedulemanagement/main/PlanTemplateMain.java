/*
 * Drives the editing of a plan template and its task lines: it routes page actions and keeps the
 * whole task tree in memory on the header value object. Each line's struid adds a four-character
 * segment per level, so parent, child and sibling lookups are prefix-and-length scans over the
 * planTemplateLine collection. Lines carry an operation status of 1 for new, 2 for modified and 3
 * for deleted. Lines come from the page, an .mpp project file, Excel or another template; saving
 * one can roll dates up to its ancestors and always shifts its successor chain. Flags and caches
 * shared between requests live in the activity context.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskMode;
import net.sf.mpxj.mpp.MPPReader;
import net.sf.mpxj.reader.ProjectReader;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectForegroundtaskVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Most methods work on the header returned by getValueObject, whose planTemplateLine collection
 * holds every task line, including lines only marked deleted.
 */
public class PlanTemplateMain extends PVoucherWithAttachmentMain implements
		IPlanTemplateMain {

	// 实体明细属性名称
	public String getDetailProperty() {
		// Name of the detail collection on the header; the same literal is also written out
		// directly throughout this class, so changing it here alone would not rename the
		// collection.
		return "planTemplateLine";
	}

	// 完成与用户交互的相应方法处理
	@Override
	public void execAction(MAction action) throws BfpException {
		// 查看详细之后执行了活动中的其他动作时，清除查看标记
		if (getBfpActivityContext().get("showInfo") != null) {
			// The showInfo flag set by showInformation puts the detail page into view-only mode
			// (see initialDetail); any other action of this activity ends that mode.
			MActivity mactivty = getMActivity();
			List<MActivityAction> list = mactivty.getMActivityActionList();
			for (MActivityAction ma : list) {
				// Only codes found in this activity's action list clear the flag, so requests for
				// actions outside the list leave view-only mode in place.
				if (ma.getMAction().getCode().equals(action.getCode())
						&& !action.getCode().equals("showInformation")) {
					getBfpActivityContext().remove("showInfo");

					break;

				}
			}
		}

		if (action.getCode().equals("saveDetail")) {// 保存行项目
			IDetailValueObject detailvalueobject = getDetailValueObject();
			saveDetail(detailvalueobject);
		} else if (action.getCode().equals("initDetails")) {
			initDetails();
		} else if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("showInfo", true);
			super.showInformation();
		} else if ("create".equals(action.getCode())) {
			// The base create builds the new header first; creator, handler and a code made of
			// JHMB_ and the company code are then filled in on it.
			super.execAction(action);

			PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();
			ptv.setCreator(getUser());
			ptv.setHandler(getUser().getName());
			ptv.setCode("JHMB_" + getCompany().getCode());
		} else if (action.getCode().equals("importPlanByProjectFile")) {

		} else if ("importData".equals(action.getCode())) { // 从excel数据导入
			super.execAction(action);
		} else if (action.getCode().equals("importDataByProject")) { // 导入project文件
			// Uploaded .mpp files go through importProjectFile, which rebuilds every line of the
			// header from the file's task tree.
			importProjectFile();
		} else if ("importPlan".equals(action.getCode())) {

		} else if ("showPlanTemplateLine".equals(action.getCode())) {
			showPlanTemplateLine();
		} else if ("createDetail".equals(action.getCode())
				|| "modifyDetail".equals(action.getCode())) {
			// The base action prepares the detail object; the steps below only add page data and
			// component states for a task line.
			super.execAction(action);
			PlanTemplateLineVO obj = (PlanTemplateLineVO) getDetailValueObject();
			if ("createDetail".equals(action.getCode())) {
				// A new line starts with zero weight, so it has a weight value from the start.
				obj.setWeight(new BigDecimal(0));
			}
			// A struid of exactly four characters marks a top-level line; isGen tells the page
			// whether the line sits on the first level.
			if (obj.getStruid().length() == 4) {
				addInitData("isGen", true);
			} else {
				addInitData("isGen", false);
			}
			// Predecessor dates are sent as yyyy-MM-dd strings so the page can compare the line's
			// own dates with them.
			if (obj.getBeforeTask() != null) {
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
				addInitData("beforeTaskBeginDate", sf.format(obj
						.getBeforeTask().getPlanBeginDate()));
				addInitData("beforeTaskEndDate", sf.format(obj.getBeforeTask()
						.getPlanEndDate()));
			}
			// Component states depend on the line: feedback lines register allowSpecialModify and
			// non-leaf lines register backFeed through enrollComponentStatus.
			if(obj.isBackFeed()){
				this.enrollComponentStatus(
						"model.oprDetailValueObject.allowSpecialModify", true, false);
			}
			
			if(!obj.isLeaf()){
				this.enrollComponentStatus(
						"model.oprDetailValueObject.backFeed", true, false);
			}
			// Settings are read once per activity context (see getPlanManageSystemSetVO) and
			// decide whether weight fields and non-feedback lines are shown.
			PlanManageSystemSetVO pmss = getPlanManageSystemSetVO(this
					.getValueObject().getCompany());

			addInitData("useWeight", pmss.isUseWeight());
			addInitData("unFeedBackDisplay", pmss.isUnFeedBackDisplay());
		} else {
			super.execAction(action);
		}
	}

	/**
	 * 为项目计划模板生成工作分解结构导入Project项目计划文档
	 * 
	 */
	public void importProjectFile() throws BfpException {

		// Log entries end with an asterisk; tempsb finally puts the count summary in front of the
		// per-task messages collected in sb.
		StringBuffer sb = new StringBuffer();
		StringBuffer tempsb = new StringBuffer();

		List fileItemList = null;
		PlanTemplateVO ppv = (PlanTemplateVO) getValueObject();

		try {
			
			BfpMainContext bfpMainContext = (BfpMainContext) this.getRequest().getSession().getAttribute("mainContext");
			
			// The login number arrives decoded as ISO-8859-1; re-encoding its bytes and decoding
			// them as GB2312 recovers Chinese characters before it is used as the key into the
			// session's main context.
			String loginNo = new String(getRequest().getParameter("loginNo").getBytes("iso-8859-1"), "gb2312");
			
			// The uploaded files were stored under importDataFile in the per-login context; only
			// the first one is read below.
			fileItemList = (List) bfpMainContext.getContext(loginNo).get("importDataFile");
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		if (fileItemList != null && fileItemList.size() > 0) {// 读取上传文档并且对其遍历

			File project = null;

			if (fileItemList != null && fileItemList.size() > 0) {
				project = (File) fileItemList.get(0);
			}

			ProjectReader reader;
			try {
				// MPPReader parses the binary .mpp format; a parse failure is rethrown as a
				// BfpException with a user message.
				reader = new MPPReader();
				ProjectFile projectfile = reader.read(project.getPath());

				List projectPlan_list = new ArrayList();
				List mapData_list = new ArrayList();

				// Builds lines from the task tree into the header and fills two parallel lists:
				// projectPlan_list holds each new line and mapData_list, at the same position, the
				// custom field values read from that task.
				this.importProjectData(projectfile, sb, projectPlan_list,
						mapData_list);
				List serviceParamList = new ArrayList();
				ppv.getAddInfo().put("projectPlan_list", projectPlan_list);
				ppv.getAddInfo().put("mapData_list", mapData_list);

				// The service receives the line class and the header, whose addInfo carries both
				// lists, and returns a HashSet of lines; that set then replaces the whole
				// planTemplateLine collection.
				serviceParamList.add(new ServiceParam(
						getDetailMClass("planTemplateLine"), MClass.class));
				serviceParamList.add(new ServiceParam(ppv, IBfpValueObject.class));

				Collection set = (HashSet) InvokeCtrlService(
						"setPropertyValueByDataMapForLine", serviceParamList);

				if (set != null) {
					Iterator tempIt = set.iterator();
					int i = 0;
					while (tempIt.hasNext()) {
						PlanTemplateLineVO pplv = (PlanTemplateLineVO) tempIt
								.next();
						// Each returned line is re-attached to this header and its company before
						// the set is stored.
						pplv.setParent(ppv);
						sb.append("导入描述为：'" + pplv.getName() + "' 的任务成功!*");
						pplv.setCompany(ppv.getCompany());
					}
					ppv.setLine("planTemplateLine", set);
				}
			} catch (MPXJException e) {
				e.printStackTrace();
				throw new BfpException("Project文件解析失败!");
			}

			addInitData("isImport", true);

			Collection lines = ((PlanTemplateVO) getValueObject())
					.getLine("planTemplateLine");
			Iterator it_temp;
			PlanTemplateLineVO pplv_temp;
			int size = 0;
			// Only lines not marked deleted (status 3) are counted in the summary.
			if (lines != null && lines.size() > 0) {
				it_temp = lines.iterator();
				while (it_temp.hasNext()) {

					pplv_temp = (PlanTemplateLineVO) it_temp.next();
					if (pplv_temp.getOprStatus() != 3) {
						size++;
					}
				}
			}

			tempsb.append("成功导入" + size + "条记录!*");

			tempsb.append(sb);

			addInitData("errLog", tempsb.length() == 0 ? "" : tempsb.toString());

		} else {
			sb.append("上传的文件为空,或者上传的过程中出错!*");
			addInitData("errLog", sb.toString());
		}

	}

	private void importProjectData(ProjectFile projectfile, StringBuffer sb,
			List projectPlan_list, List mapData_list) {
		// A null file is ignored; parse and BfpException errors inside the walk are printed and
		// swallowed, so the caller continues with whatever lines were built.
		if (projectfile == null)
			return;
		try {

			listHierarchy(projectfile, sb, projectPlan_list, mapData_list);

		} catch (ParseException e) {
			e.printStackTrace();
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从最上层遍历每个父节点任务
	 * 
	 * @param file
	 * @param sb
	 * @param projectPlan_list
	 * @param mapData_list
	 * @throws BfpException
	 * @throws ParseException
	 */
	public void listHierarchy(ProjectFile file, StringBuffer sb,
			List projectPlan_list, List mapData_list) throws BfpException,
			ParseException {

		PlanTemplateVO bvobject = (PlanTemplateVO) this.getValueObject();
		// All existing lines are dropped first: unsaved ones are removed and saved ones marked
		// deleted, so an import replaces the tree instead of merging into it.
		removeAllDetail(bvobject);
		try {

			int i = 0;

			for (Task task : file.getChildTasks()) {
				PlanTemplateLineVO ppv = null;

				// The first top-level task produces no line; its child tasks are walked with a
				// null parent line, which makes them top-level lines. Every later top-level task
				// becomes a line itself and its subtree is placed under it.
				if (i != 0) {
					ppv = genarateLine(task, bvobject, null, sb,
							projectPlan_list, mapData_list, i);
					if (ppv != null) {

						bvobject.addLine("planTemplateLine", ppv);
					}
				}
				// The running index i is passed down and used as the suffix of the oids generated
				// in that subtree.
				listHierarchy(task, bvobject, ppv, sb, projectPlan_list,
						mapData_list, i);
				i++;
			}

			// The rebuilt header is put back both as page data and as the current value object;
			// any exception during the walk is only printed.
			addInitData("oprValueObject", bvobject);

			this.enrollOprValueObject(bvobject);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 设置前置任务关系
	 * */
	private void setPredecessors(PlanTemplateVO ppv, ProjectFile file)
			throws BfpException {

		// For every task with predecessors each plan line is handed to addPredecessor, which only
		// acts on the line whose code equals the task's WBS. A new header (status 1) takes every
		// line; a modified header (status 2) only when no ProjectPlanLineVO line has that WBS or
		// that line is new.
		Collection planLines = ppv.getPlanTemplateLine();

		List<Task> tasks = file.getAllTasks();

		if (tasks == null || tasks.size() <= 0) {
			return;
		}

		if (planLines == null) {
			return;
		}

		for (Task t : tasks) {
			List<Relation> list = t.getPredecessors();

			if (list == null || list.size() <= 0) {
				continue;
			}

			Iterator<PlanTemplateLineVO> iter = planLines.iterator();

			while (iter.hasNext()) {
				PlanTemplateLineVO pplv = iter.next();
				if (ppv.getOprStatus() == 1) {
					this.addPredecessor(list, t, pplv, ppv);
				} else if (ppv.getOprStatus() == 2) {
					ProjectPlanLineVO pplvo = this.getPlanLineByWBS(ppv,
							t.getWBS());
					if (pplvo == null) {
						this.addPredecessor(list, t, pplv, ppv);
						continue;
					}

					if (pplvo.getOprStatus() == 1) {
						this.addPredecessor(list, t, pplv, ppv);
					}
				}
			}
		}

	}

	/**
	 * 遍历每个父节点任务 ，生成任务行
	 * 
	 * @param tasks
	 *            指定父节点任务
	 * @param projectPlan
	 *            项目计划模板
	 * @param projectPlanLine
	 *            父节点任务行
	 * @param sb
	 *            日志
	 * @param projectPlan_list
	 *            生成的任务行集
	 * @param mapData_list
	 *            自定义数据扩展
	 * @throws BfpException
	 * @throws ParseException
	 */
	private void listHierarchy(Task tasks, PlanTemplateVO projectPlan,
			PlanTemplateLineVO projectPlanLine, StringBuffer sb,
			List projectPlan_list, List mapData_list, int i)
			throws ParseException, BfpException {

		// Children are sorted by WBS first, so lines and their oid suffixes are generated in
		// outline order.
		if (tasks.getChildTasks() != null) {
			this.sortBTaskWBS(tasks.getChildTasks());
		}

		for (Task task : tasks.getChildTasks()) {

			// Each child becomes a line and the walk continues with that line as parent, so the
			// whole subtree is attached below it.
			if (projectPlan.getOprStatus() == 1) {// 如果是新增项目计划的场合，直属及子孙任务均应视为新增
				PlanTemplateLineVO ppv = this.genarateLine(task, projectPlan,
						projectPlanLine, sb, projectPlan_list, mapData_list,
						i);
				if (ppv != null) {
					projectPlan.addLine("planTemplateLine", ppv);
				}
				listHierarchy(task, projectPlan, ppv, sb, projectPlan_list,
						mapData_list, i);

			} else { // 如果已有项目计划的话则检测导入的任务是否存在

				// For a modified header a task whose WBS matches an existing ProjectPlanLineVO
				// line is skipped together with its whole subtree; any status other than 1 or 2
				// adds nothing.
				if (projectPlan.getOprStatus() == 2) {
					ProjectPlanLineVO tempPplv = this.getPlanLineByWBS(
							projectPlan, task.getWBS());
					if (tempPplv == null) { // 不存在则设定为新增，否则不作更新
						PlanTemplateLineVO ppv = this.genarateLine(task,
								projectPlan, projectPlanLine, sb,
								projectPlan_list, mapData_list, i);
						if (ppv != null) {
							projectPlan.addLine("planTemplateLine", ppv);
						}
						listHierarchy(task, projectPlan, ppv, sb,
								projectPlan_list, mapData_list, i);
					}
				}

			}

			// i grows by one per sibling, so sibling subtrees start from different oid suffixes;
			// the same value is handed unchanged into the recursive call.
			i++;
		}
	}

	private void addPredecessor(List<Relation> list, Task t,
			PlanTemplateLineVO pplv, PlanTemplateVO ppv) throws BfpException {
		// Index and oid suffix count the relations from 1; for example a task with two
		// predecessors yields rows indexed 1 and 2, whose oids are the current millisecond time
		// followed by 1 and 2.
		int i = 0;
		// Nothing is added unless this line's code equals the task's WBS, so callers can pass
		// every line and let this check pick the match.
		if (pplv.getCode().equals(t.getWBS())) {
			for (Relation rela : list) {
				i++;
				ProjectForegroundtaskVO pfvo = this
						.createProjectForegroundtask();
				pfvo.setIndex(i);

				pfvo.setOid(String.valueOf(new Date().getTime()) + i);

				pfvo.setType(getTaskLinkType(rela.getType().toString()));

				pplv.addLine("projectForegroundtask", pfvo);
			}
		}
	}

	private short getTaskLinkType(String relationType) {
		// Maps the relation type text to its 1-based position in FF, FS, SF, SS; for example FS
		// gives 2, and any other text gives 0.
		short type = 0;

		String[] relationTypes = { "FF", "FS", "SF", "SS" };

		for (int i = 0; i < relationTypes.length; i++) {
			if (relationType.equals(relationTypes[i])) {
				type = Short.valueOf(String.valueOf((i + 1)));
				break;
			}
		}

		return type;
	}

	private ProjectForegroundtaskVO createProjectForegroundtask()
			throws BfpException {
		ProjectForegroundtaskVO pfvo = null;
		// Foreground rows are created from the projectPlanLine.projectForegroundtask detail class
		// so they carry its metadata.
		MClass ppl = this.getDetailMClass("projectPlanLine.projectForegroundtask");
		pfvo = (ProjectForegroundtaskVO) createNewDetailValueObject(ppl);

		return pfvo;
	}

	private ProjectPlanLineVO getPlanLineByWBS(PlanTemplateVO ppv, String wbs) {
		// Only ProjectPlanLineVO elements not marked deleted are compared; other element types are
		// skipped, and null is returned when nothing matches or the collection is empty.
		Collection planLines = ppv.getPlanTemplateLine();
		ProjectPlanLineVO pplv = null;

		if (planLines == null || planLines.isEmpty() == true) {
			return pplv;
		}
		Iterator iter = planLines.iterator();

		while (iter.hasNext()) {
			Object next = iter.next();
			if (!(next instanceof ProjectPlanLineVO)) {
				continue;
			}
			ProjectPlanLineVO pplvo = (ProjectPlanLineVO) next;
			if (wbs.equals(pplvo.getWbs())
					&& pplvo.getOprStatus() != 3) {
				pplv = pplvo;
				break;
			}
		}
		return pplv;
	}

	/**
	 * 生成行项目
	 * **/
	private PlanTemplateLineVO genarateLine(Task task, PlanTemplateVO ppvo,
			PlanTemplateLineVO projectPlanLine, StringBuffer sb,
			List projectPlan_list, List mapData_list, int oid_index)
			throws BfpException, ParseException {

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		MClass ppl = this
				.getDetailMClass("planTemplateLine");
		// The line is built directly rather than through createNewDetailValueObject, so its detail
		// class is set by hand.
		PlanTemplateLineVO ppv = new PlanTemplateLineVO();

		ppv.setMClass(ppl);
		// The oid is the millisecond time as text with the index appended; for example time 1700
		// and index 4 give 17004.
		ppv.setOid(String.valueOf(new Date().getTime()) + oid_index);
		// The index comes from the task's ID in the file and later orders siblings in
		// sortTreeDatas.
		ppv.setIndex(task.getID());
		ppv.setPlanType((short) 1);
		ppv.setIsMilestone(task.getMilestone());
		// struid and WBS code are derived from the parent's existing children, so each generated
		// line must already be in the header before its next sibling is generated.
		String struid = this.genStruID(projectPlanLine);
		String wbscode = this.genWBScode(projectPlanLine);

		ppv.setStruid(struid); // 层次结构,及任务树定位码
		ppv.setCode(wbscode); // WBS编码
		ppv.setName(task.getName()); // 任务名称
		if (task.getPercentageComplete() != null) {
			ppv.setSchedule(task.getPercentageComplete().intValue());

		}
		ppv.setParent(ppvo);

		// The leaf flag follows the task's own children in the file.
		if (task.getChildTasks() != null && task.getChildTasks().size() > 0) {
			ppv.setIsLeaf(false);
		} else {
			ppv.setIsLeaf(true);
		}

		// Auto-scheduled tasks take the computed duration and manually scheduled ones the manual
		// duration, both truncated to an int; other modes, including none, get 0, and a null
		// duration leaves the field unset.
		TaskMode tm = task.getTaskMode();

		if (tm == TaskMode.AUTO_SCHEDULED) { // 自动模式
			if (task.getDuration() != null) {
				ppv.setDuration((int) task.getDuration().getDuration());
			}

		} else if (tm == TaskMode.MANUALLY_SCHEDULED) { // 手动模式获得行信息计划模板工期
			if (task.getManualDuration() != null) {
				ppv.setDuration((int) task.getManualDuration().getDuration());
			}
		} else { // 无工期时的处理
			ppv.setDuration(0);
		}

		// 从Project中自定义字段中取出用户自定义字段
		String responseDepart = task.getFieldByAlias("责任部门") == null ? ""
				: task.getFieldByAlias("责任部门").toString();// 责任部门
		// Custom fields are looked up by alias names in the file; a missing field becomes an empty
		// string, while the notes taken as remark may stay null.
		String collectCoorDeparts = task.getFieldByAlias("配合部门") == null ? ""
				: task.getFieldByAlias("配合部门").toString();// 配合部门

		String weight = task.getFieldByAlias("权重") == null ? "" : task
				.getFieldByAlias("权重").toString();// 权重

		String standard = task.getFieldByAlias("交付成果标准") == null ? ""
				: task.getFieldByAlias("交付成果标准").toString();// 交付成果标准
		String refenceNote = task.getFieldByAlias("工作项内容") == null ? "" : task
				.getFieldByAlias("工作项内容").toString();// 工作项内容

		String projectPlanType = task.getFieldByAlias("计划分类") == null ? ""
				: task.getFieldByAlias("计划分类").toString();// 计划分类
		String developProcess = task.getFieldByAlias("开发工序") == null ? ""
				: task.getFieldByAlias("开发工序").toString();// 开发工序

		String controlLevel = task.getFieldByAlias("管控级别") == null ? "" : task
				.getFieldByAlias("管控级别").toString();// 管控级别

		String remark = task.getNotes();

		// The map's keys name line fields; it reaches the service through mapData_list at the same
		// position as this line in projectPlan_list.
		Map data_map = new HashMap();

		data_map.put("responseDepart", responseDepart);
		data_map.put("collectCoorDeparts", collectCoorDeparts);
		data_map.put("weight", weight);
		data_map.put("standard", standard);
		data_map.put("refenceNote", refenceNote);
		data_map.put("developProcess", developProcess);
		data_map.put("projectPlanType", projectPlanType);
		data_map.put("controlLevel", controlLevel);
		data_map.put("remark", remark);

		ppv.setOprStatus((short) 1);
		if (task.getStart() != null) {
			// Formatting to yyyy-MM-dd and parsing back drops the time of day, giving midnight of
			// that day in the default time zone before the value is stored as java.sql.Date.
			Date tempDate = (Date) df.parseObject(df.format(task.getStart()));
			java.sql.Date tempDate1 = new java.sql.Date(tempDate.getTime());
			ppv.setPlanBeginDate(tempDate1);
		}
		if (task.getFinish() != null) {
			Date tempDate = (Date) df.parseObject(df.format(task.getFinish()));
			java.sql.Date tempDate1 = new java.sql.Date(tempDate.getTime());
			ppv.setPlanEndDate(tempDate1);
		}

		if (task.getActualStart() != null) {
			Date tempDate = (Date) df.parseObject(df.format(task
					.getActualStart()));
			java.sql.Date tempDate1 = new java.sql.Date(tempDate.getTime());
			ppv.setRealBeginDate(tempDate1);
		}
		if (task.getActualFinish() != null) {
			Date tempDate = (Date) df.parseObject(df.format(task
					.getActualFinish()));
			java.sql.Date tempDate1 = new java.sql.Date(tempDate.getTime());
			ppv.setRealEndDate(tempDate1);
		}
		try {
			// The parent is set a second time through BeanUtils, which calls the setter by
			// property name; reflection failures are only printed.
			ppv.setParent(ppvo);
			BeanUtils.setProperty(ppv, "parent", ppvo);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// Both lists grow in step, so a line and its field map always share the same position.
		projectPlan_list.add(ppv);
		mapData_list.add(data_map);

		// Adding the line to the header here is what lets the next genStruID and genWBScode calls
		// count it as an existing sibling.
		ppvo.addLine("planTemplateLine", ppv);

		return ppv;

	}

	public String getDateString(String key) throws BfpException {
		// The named header property must hold a Timestamp or null; null gives an empty string,
		// otherwise the date is formatted as yyyy-MM-dd.
		String dateString = "";
		PlanTemplateVO vo = (PlanTemplateVO) getValueObject();
		getValueObject();
		Timestamp date = (Timestamp) BfpBeanUtils.getValueByProperty(vo, key);
		if (date != null) {
			dateString = DateTime.format(new Date(date.getTime()), "yyyy-MM-dd");
		}
		return dateString;
	}

	public String getDetailDateString(String key) throws BfpException {
		// Same as getDateString but read from the current detail line and accepting any
		// java.util.Date value.
		String dateString = "";
		PlanTemplateLineVO vo = (PlanTemplateLineVO) getDetailValueObject();
		getValueObject();
		Date date = (Date) BfpBeanUtils.getValueByProperty(vo, key);
		if (date != null) {
			dateString = DateTime.format(new Date(date.getTime()), "yyyy-MM-dd");
		}
		return dateString;
	}

	/**
	 * 取得非leaf节点下的工期总计、最小开始日期、最大完成日期及进度
	 * 
	 * @param planTemplateLine
	 * @return
	 */
	private List getLeafWorkByParent(PlanTemplateLineVO planTemplateLine) {
		// Only direct children (struid exactly four characters longer with this line's struid as
		// prefix) that are not deleted are aggregated. The returned list holds, in order, total
		// duration, earliest plan begin, latest plan end and weighted progress; the dates stay
		// null when no child has one.
		new MathContext(0, RoundingMode.HALF_UP);
		List list = new ArrayList();
		BigDecimal workAmount = new BigDecimal(0);
		Date date1 = null;
		Date date2 = null;
		BigDecimal schedule = new BigDecimal("0").setScale(0);
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		Collection projectPlanLine = plan.getPlanTemplateLine();
		if (projectPlanLine != null) {
			Iterator it = projectPlanLine.iterator();
			while (it.hasNext()) {
				PlanTemplateLineVO ptlv = (PlanTemplateLineVO) it.next();
				if (ptlv.getOprStatus() == 3) {
					continue;
				}
				if (ptlv.getStruid().length() - 4 == planTemplateLine
						.getStruid().length()
						&& planTemplateLine.getStruid().equals(
								ptlv.getStruid().substring(0,
										planTemplateLine.getStruid().length()))) {
					// Weight is rounded half-up to a whole number before multiplying by the
					// child's progress; a child without weight adds nothing to progress but still
					// adds duration and dates.
					if (ptlv.getWeight() != null) {
						// 计算进度权重和单位进度的乘积
						schedule = schedule.add(
								ptlv.getWeight().setScale(0, RoundingMode.HALF_UP).multiply(new BigDecimal(ptlv.getSchedule()+"").setScale(0)));

					}
					workAmount = workAmount.add(new BigDecimal(ptlv
							.getDuration()));
					Date startdate = ptlv.getPlanBeginDate();
					if (startdate != null) {
						if (date1 == null || date1.after(startdate)) {
							date1 = startdate;
						}
					}

					Date endDate = ptlv.getPlanEndDate();

					if (endDate != null) {
						if (date2 == null || date2.before(endDate)) {
							date2 = endDate;
						}
					}
				}
			}
		}
		// 进度权重总值除以100得到当前的进度%
		schedule = schedule.divide(new BigDecimal("100").setScale(0), BigDecimal.ROUND_HALF_UP);
		// Example: weights 60 and 40 with progress 50 and 100 give 60*50 + 40*100 = 7000, which
		// the half-up division by 100 turns into 70.
		list.add(workAmount);
		list.add(date1);
		list.add(date2);
		list.add(schedule);
		return list;
	}

	public void checkOne() {

	}

	public void checkPlanOne() {
		this.setUiEvent(true);
		// Always answers true to the page through returnValue.
		boolean isOne = true; // 用于返回

		addInitData("returnValue", isOne);
	}

	/**
	 * 检测明细是否有下级
	 */
	public void checkHasLines() {
		this.setUiEvent(true);
		// Answers whether the line with this oid has at least one direct child; deleted children
		// count too, and a missing oid or unknown line gives false.
		String oid = getParameter("oid");
		IHdVO hdVO = this.getParentValueObject();

		boolean isHasLines = false;
		if (oid != null) {
			Collection lines = hdVO.getLine(this.getCurrentProperty());
			Iterator it = lines == null ? null : lines.iterator();
			PlanTemplateLineVO pple = null;
			List list = new ArrayList();

			// One pass splits the lines into the target line and all the others.
			while (it != null && it.hasNext()) {
				IDetailValueObject object = (IDetailValueObject) it.next();
				PlanTemplateLineVO ppvo = (PlanTemplateLineVO) object;
				if (ppvo.getOid().equals(oid))
					pple = ppvo;
				else
					list.add(ppvo);
			}

			if (list != null && list.size() > 0 && pple != null) {
				for (Object obj : list) {
					PlanTemplateLineVO temp = (PlanTemplateLineVO) obj;
					// 直接子点
					if (temp.getStruid().length() - 4 == pple.getStruid()
							.length()
							&& pple.getStruid().equals(
									temp.getStruid().substring(0,
											pple.getStruid().length()))) {
						isHasLines = true;
						break;
					}

				}
			}
		}
		addInitData("returnValue", isHasLines);
	}

	/**
	 * 组装页面数据
	 * 
	 * @param handlers
	 * @param planTemplateLine
	 * @param struId
	 */
	private void parseLineHtml(StringBuffer handlers,
			Collection planTemplateLine, String struId) throws BfpException {
		// Rows are written depth first: each child row is followed at once by its own subtree,
		// with siblings ordered by index, so rows come out in outline order.
		List<PlanTemplateLineVO> list = findLineNextLayer(planTemplateLine,
				struId);
		list = sortTreeDatas(list);

		if (list != null && list.size() > 0) {
			for (PlanTemplateLineVO ptlv : list) {
				handlers.append(parseTreeToOpenNode(ptlv, struId));
				parseLineHtml(handlers, planTemplateLine, ptlv.getStruid());
			}
		}
	}

	/**
	 * 根据oid 获得任务行
	 * 
	 * @param oid
	 * @return
	 */
	private PlanTemplateLineVO getParentTask(String oid) {
		// A plain lookup of a line by oid in the header's lines, deleted lines included; null when
		// absent.
		IHdVO hdVO = (IHdVO) this.getValueObject();
		Collection lines = hdVO.getLine("planTemplateLine");
		PlanTemplateLineVO planTempalte = null;
		if (lines != null) {
			Iterator it = lines.iterator();

			while (it.hasNext()) {
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				if (valueObject.getOid().equals(oid)) {
					planTempalte = (PlanTemplateLineVO) valueObject;
					break;
				}
			}
		}
		return planTempalte;
	}

	public IHdVO getParentValueObject() {
		return super.getParentValueObject();
	}

	/**
	 * 根据struid 修改父节点信息
	 */
	private void parentStruid(String oid) {
		// The argument is a struid: the line whose struid is four characters shorter and a prefix
		// of it is the parent. That parent becomes a non-leaf, loses its predecessor, type and
		// delay, and is marked modified unless it is new or deleted; only the first match is
		// changed.
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		Collection planTemplateLine = plan.getPlanTemplateLine();
		if (planTemplateLine != null) {
			Iterator it = planTemplateLine.iterator();

			while (it.hasNext()) {
				PlanTemplateLineVO template = (PlanTemplateLineVO) it.next();
				if (template.getStruid().length() + 4 == oid.length()
						&& oid.substring(0, template.getStruid().length())
								.equals(template.getStruid())) {
					template.setIsLeaf(false);
					// 父节点清空前置任务
					template.setBeforeTask(null);
					template.setBeforeType((short) 0);
					template.setDelayDay(0);
					if (template.getOprStatus() == 3
							|| template.getOprStatus() == 1) {

					} else {
						template.setOprStatus((short) 2);
					}
					break;
				}
			}
		}
	}

	/**
	 * 组装页面树
	 * 
	 * @throws BfpException
	 */
	private void initTreeList() throws BfpException {

		StringBuffer handlers = new StringBuffer();

		// The header cells fix the column order that parseTreeToOpenNode must follow row by row;
		// the last, hidden column carries the oid.
		handlers.append("<thead style=\"color:#fff\">").append(
				"<th width='120'>WBS编码</th>").append(
				"<th width='120'>任务名称</th>").append(
				"<th width='120'>管控级别</th>").append(
				"<th width='120'>反馈节点</th>").append(
				"<th width='120'>计划分类</th>").append(
				"<th width='120'>工作项内容</th>").append(
				"<th width='80'>工期</th>")
				.append("<th width='80'>权重</th>").append(
						"<th width='120'>计划开始日期</th>").append(
						"<th width='120'>计划完成日期</th>")
				.append("<th width='120'>进度%</th>").append(
						"<th width='120'>责任部门</th>").append(
						"<th width='120'>交付成果标准</th>").append(
						"<th width='120'>配合部门</th>")
				.append("<th width='100'>前置任务</th>").append(
						"<th width='300'>备注</th>").append(
						"<th width='300' style=\"display:none\">oid</th></thead>");

		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();

		Collection template = plan.getPlanTemplateLine();
		// Deleted lines are filtered out first, so the tree shows only live lines, and the tbody
		// is written only when the header has a line collection.
		Collection<IDetailValueObject> tempPlan = new HashSet<IDetailValueObject>();

		if (template != null) {
			Iterator it = template.iterator();

			while (it != null && it.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) it.next();
				if (detailVO.getOprStatus() != 3) {
					tempPlan.add(detailVO);
				}
			}
			handlers.append("<tbody width='100%'>");
			this.parseLineHtml(handlers, tempPlan, "");
			handlers.append("</tbody>");
		}

		// The HTML is kept both as page data and in the activity context under the same key.
		addInitData("treeTableList", handlers.toString());

		getBfpActivityContext().put("treeTableList", handlers.toString());

	}

	/**
	 * 组装页面树的一行
	 * 
	 * @param hbdvo
	 * @param struId
	 * @return
	 * @throws BfpException
	 */
	private String parseTreeToOpenNode(BfpValueObject hbdvo, String struId)
			throws BfpException {
		StringBuilder node = new StringBuilder();
		PlanTemplateLineVO planTemplate = (PlanTemplateLineVO) hbdvo;

		SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");

		// The row id is the line's struid and the class child-<parent struid> ties the row to its
		// parent row; folder or file marks a non-leaf or leaf line.
		node.append("<tr id=\"").append(planTemplate.getStruid()).append("\"");

		if (struId != "") {
			node.append(" class=\"child-").append(struId).append("\"");
		}
		node.append("><td align='center'><span class=\"");

		if (!planTemplate.isIsLeaf()) {
			node.append("folder\">");
		} else {
			node.append("file\">");
		}

		// Codes are shown with an M prefix and passed through escapeHtml; a null code leaves the
		// cell empty.
		node.append(
				planTemplate.getCode() == null ? "" : "M"
						+ escapeHtml(planTemplate.getCode())).append("</span></td>").
				append("<td align='center'>").append(
						planTemplate.getName() == null ? "" : escapeHtml(planTemplate
								.getName())).append("</td>");

		node.append("<td align='center'>");
		// Control levels 1 to 4 get a label; any other value, including the 0 that setParentInfo
		// gives parents, leaves the cell empty.
		switch (planTemplate.getControlLevel()) {

		case 1:
			node.append("一级");
			break;
		case 2:
			node.append("二级");
			break;
		case 3:
			node.append("三级");
			break;
		case 4:
			node.append("四级");
			break;

		}
		node.append("</td>");
		// A null weight is printed as 0.00; duration and progress are printed as stored.
		node.append("<td align='center'>").append(
				planTemplate.isBackFeed() ? "是" : "否").append("</td>").append(
				"<td align='center'>").append(
				planTemplate.getProjectPlanType() == null ? " " : escapeHtml(planTemplate
						.getProjectPlanType().getName())).append("</td>")
				.append("<td align='center'>").append(
						planTemplate.getRefenceNote() == null ? " "
								: escapeHtml(planTemplate.getRefenceNote())).append("</td>")
				.append("<td align='right'>").append(planTemplate.getDuration())
				.append("</td>").append("<td align='right'>").append(
						planTemplate.getWeight() == null ? "0.00"
								: (Object) planTemplate.getWeight()).append("</td>")
				.append("<td align='center'>").append(
						planTemplate.getPlanBeginDate() == null ? ""
								: sp.format(planTemplate.getPlanBeginDate()))
				.append("</td>").append("<td align='center'>").append(
						planTemplate.getPlanEndDate() == null ? "" : sp
								.format(planTemplate.getPlanEndDate())).append(
						"</td>").append("<td align='right'>").append(
						planTemplate.getSchedule()).append("</td>").append(
						"<td align='center'>").append(
						planTemplate.getResponseDepart() == null ? ""
								: escapeHtml(planTemplate.getResponseDepart().getName()))
				.append("</td>").append("<td align='center'>").append(
						planTemplate.getStandard() == null ? "" : escapeHtml(planTemplate
								.getStandard())).append("</td>").append(
						"<td align='center'>").append(
						planTemplate.getCoorDepart() == null ? "" : escapeHtml(planTemplate
								.getCoorDepart().getName())).append("</td>")
				.append("<td align='center'>").append(
						planTemplate.getBeforeTask() == null ? "" : "M"
								+ escapeHtml(planTemplate.getBeforeTask().getCode()));

		// After the predecessor code comes the link type, where 1 to 4 read FF, FS, SF and SS, the
		// same order getTaskLinkType uses; type 0 adds no letters.
		if (planTemplate.getBeforeTask() != null) {
			if (planTemplate.getBeforeType() != 0) {
				switch (planTemplate.getBeforeType()) {
				case 1:
					node.append("FF");
					break;
				case 2:
					node.append("FS");
					break;
				case 3:
					node.append("SF");
					break;
				case 4:
					node.append("SS");
					break;
				}
			}
		}

		node.append("</td>").append("<td align='left'>").append(
				planTemplate.getRemark() == null ? "" : escapeHtml(planTemplate
						.getRemark())).append("</td>").append(
				"<td align='center' style=\"display:none\"><div id=\"tree_oid\">")
				.append(escapeHtml(planTemplate.getOid())).append("</div></td></tr>");
		return node.toString();
	}

	private static String escapeHtml(String text) {
		// Replaces the five characters that are special in HTML text and quoted attributes with
		// entities; null becomes an empty string.
		if (text == null) {
			return "";
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '&':
				out.append("&amp;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * 获得节点在未删除的任务行中的位置，未找到返回0，节点为空返回-1
	 * 
	 * @param planTemplate
	 */
	private int getLocation(PlanTemplateLineVO planTemplate) {
		// Returns the 1-based position of the line among the header's non-deleted lines sorted by
		// index, 0 when it is not among them and -1 for null. Example: indexes 2, 5 and 9 with the
		// target at 5 give 2.
		int i = 0;
		if (planTemplate != null) {

			PlanTemplateVO plan = (PlanTemplateVO) getValueObject();

			Collection template = plan.getPlanTemplateLine();
			List tasklist = new ArrayList();

			Iterator it = template == null ? null : template.iterator();
			while (it != null && it.hasNext()) {// 过滤已删除的明细
				IDetailValueObject detailVO = (IDetailValueObject) it.next();
				if (detailVO.getOprStatus() != 3) {
					tasklist.add(detailVO);
				}
			}

			boolean flag = true;
			if (tasklist != null) {
				tasklist = this.sortTreeDatas(tasklist);
				for (Object obj : tasklist) {
					i += 1; // 判断是否为第几个节点
					PlanTemplateLineVO planTemplateline = (PlanTemplateLineVO) obj;

					if (planTemplateline.getOid().equals(planTemplate.getOid())) {
						flag = false;
						break;
					}
				}
			}

			if (flag) {
				i = 0;
			}
		} else {
			i = -1;
		}
		return i;
	}

	/**
	 * 组装前置任务
	 */
	private String ForeTaskString(PlanTemplateLineVO planTemplate) {
		String foretask = "";
		return foretask == "" ? "" : foretask.substring(1, foretask.length());
	}

	/**
	 * 重写保存的方法
	 */

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The template type is set to 1 just before the check, so specPlanType is cleared on every
		// save.
		PlanTemplateVO planTemplate = (PlanTemplateVO) bfpValueObject;

		// 如果是主模板，则将类别置为null
		planTemplate.setType((short) 1);
		if (planTemplate.getType() == 1) {
			planTemplate.setSpecPlanType(null);
		}
		// Weight sums are checked only when the company's settings enable weights; each check
		// throws a BfpException listing the offending tasks, and then the base save is not
		// reached.
		PlanManageSystemSetVO planManageSystemSetVO = getPlanManageSystemSetVO(planTemplate
				.getCompany());
		/*
		 * 如果系统设置中使用权重才会检查子节点权重和等于100
		 */
		if (planManageSystemSetVO.isUseWeight()) {
			this.checkWeightSumEquals100();
		}

		// Date containment of children within their parents is always checked before the base
		// save.
		this.checkDateOfParentLine();

		return super.save(bfpValueObject);
	}

	/**
	 * 初始化一级和二级的管控级别
	 */
	public void initialData() throws BfpException {
		List nodeList = new ArrayList();
		// Only the first two control levels are offered as choices; the page reads them from
		// model.controlLevel.
		nodeList.add(new Node("1", "一级"));
		nodeList.add(new Node("2", "二级"));
		this.getOgnlValueStack().setValue("model.controlLevel", nodeList);

		super.initialData();

	}

	/**
	 * Struid the page had selected; planTemplateLine_moveNoe sets it from the request and sends it
	 * back as page data.
	 */
	private String currentStruid;

	public void createDetail() throws BfpException {
		// oid is the selected parent line. On a first request (no continueSave) it is remembered
		// in oidRecord, or the record is cleared; with continueSave the remembered parent is
		// reused, so repeated save-and-new keeps adding under the same parent.
		String oid = getParameter("oid");
		String continueSave = this.getParameter("continueSave");
		if (continueSave == null) {
			if (oid != null) {
				getBfpActivityContext().put("oidRecord", oid);
			} else {
				getBfpActivityContext().remove("oidRecord");
			}
		}
		// The property parameter is required; planTemplateLine creates a task line and any other
		// value a sub-line of an existing line.
		if (this.getParameter("property").equals("planTemplateLine")) {
			super.createDetail();

			IHdVO hdVO = (IHdVO) this.getValueObject();

			PlanTemplateLineVO planLine = (PlanTemplateLineVO) this
					.getBfpActivityContext()
					.get("oprDetailValueObject");
			PlanTemplateLineVO template = null;
			if (continueSave == null) {
				if (oid != null) {
					template = this.getPlanTemplateLine(oid);
				}
			} else {
				String oidRecord = (String) getBfpActivityContext().get("oidRecord");
				if (oidRecord != null) {
					template = this.getPlanTemplateLine(oidRecord);
				}
			}

			// The new id is one more than the largest index among non-deleted lines, with 1 as the
			// floor. Example: indexes 1, 3 and 7 give 8; an empty tree gives 2.
			int maxId = 1;
			Collection lines = hdVO.getLine(this.getParameter("property"));
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					IDetailValueObject valueObject = (IDetailValueObject) it
							.next();
					if (valueObject.getOprStatus() != 3
							&& valueObject.getIndex() > maxId)
						maxId = valueObject.getIndex();
				}
			}
			planLine.setId(maxId + 1);

			// With a null parent the line gets the next top-level struid and WBS code; otherwise
			// the next child slot of that parent, and it inherits the parent's responsible
			// department and plan type.
			String struid = this.genStruID(template);
			String wbscode = this.genWBScode(template);
			if (template != null) {
				planLine.setResponseDepart(template.getResponseDepart());
				planLine.setProjectPlanType(template.getProjectPlanType());
			}

			planLine.setStruid(struid);
			planLine.setCode(wbscode);
			planLine.setIsLeaf(true);// 新增的节点默认为叶子节点
			planLine.setPlanType((short) 1);

			List nodeList = new ArrayList();
			nodeList.add(new Node("1", "一级"));
			nodeList.add(new Node("2", "二级"));

			this.getOgnlValueStack().setValue("model.controlLevel", nodeList);
			try {
				// The parent is also set by property name; failures are only printed.
				BeanUtils.setProperty(planLine, "parent", hdVO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.enrollOprDetailValueObject(planLine);
			// backFeed is reset after the object is registered, so a new line always starts as a
			// non-feedback line.
			planLine.setBackFeed(false);
			this.addInitData("oprDetailValueObject", planLine);
		} else {
			IDetailValueObject detailValueObject = this
					.createNewDetailValueObject();

			int id = 1;
			IHdVO hdVO = (IHdVO) this.getValueObject();
			// property has the form collection.subcollection; the first part selects the lines and
			// the second the sub-lines of the line whose oid is given in the parent parameter.
			String parent = this.getParameter("parent");
			String property = this.getParameter("property");
			String[] props = StringUtils.split(property, ".");
			Collection lines = hdVO.getLine(props[0]);

			PlanTemplateLineVO planTempalte = null;
			if (lines != null) {
				Iterator it = lines.iterator();

				while (it.hasNext()) {
					IDetailValueObject valueObject = (IDetailValueObject) it
							.next();
					// The last matching line wins; planTempalte stays null when the parent oid is
					// unknown.
					if (valueObject.getOid().equals(parent))
						planTempalte = (PlanTemplateLineVO) valueObject;
				}
			}
			Collection lines1 = planTempalte.getLine(props[1]);
			if (lines1 != null) {
				Iterator it = lines1.iterator();
				while (it.hasNext()) {
					IDetailValueObject valueObject = (IDetailValueObject) it
							.next();
					// The index is 1 plus the number of sub-lines not marked deleted; for example
					// three sub-lines of which one is deleted give 3.
					if (valueObject.getOprStatus() != 3) {
						id++;
					}
				}
			}

			detailValueObject.setIndex(id);

			try {
				BeanUtils.setProperty(detailValueObject, "parent",
						planTempalte);
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.enrollOprDetailValueObject(detailValueObject);

			this.addInitData("oprDetailValueObject",
					detailValueObject);
		}
	}

	private PlanTemplateLineVO getParentPlanLine(
			IDetailValueObject detailValueObject) {
		// The parent is the line whose struid is four characters shorter and a prefix of this
		// one's; deleted lines are not skipped, and a top-level line returns null.
		PlanTemplateLineVO planLine = null;
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		PlanTemplateLineVO planT = (PlanTemplateLineVO) detailValueObject;
		Collection planTemplateLine = plan.getPlanTemplateLine();
		if (planTemplateLine != null && planTemplateLine.size() > 0) {
			Iterator it = planTemplateLine.iterator();

			while (it.hasNext()) {
				PlanTemplateLineVO planTemplate = (PlanTemplateLineVO) it
						.next();
				if (planTemplate.getStruid().length() + 4 == planT.getStruid()
						.length()
						&& planTemplate.getStruid().equals(
								planT.getStruid().substring(0,
										planTemplate.getStruid().length()))) {
					planLine = planTemplate;
					break;
				}
			}
		}
		return planLine;
	}

	/**
	 * 修改父节点树节点属性
	 * 
	 * @param detailValueObject
	 *            父节点
	 * @param leaf
	 *            叶子节点
	 * @param type
	 *            为1时将父节点标记为修改
	 */
	private void setParentTreeProperty(PlanTemplateLineVO detailValueObject,
			IDetailValueObject leaf, int type) {

		PlanTemplateLineVO planLine = null;
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		PlanTemplateLineVO planT = detailValueObject;
		Collection planTemplateLine = plan.getPlanTemplateLine();
		Iterator it = planTemplateLine.iterator();

		// Looks for any direct child of the parent other than the leaf being removed, deleted
		// children included. If none is found the parent becomes a leaf again, and with type 1 it
		// is also marked modified.
		boolean hasLeaf = true;
		while (it.hasNext()) {
			PlanTemplateLineVO planTemplate = (PlanTemplateLineVO) it.next();
			if (!leaf.getOid().equals(planTemplate.getOid())) {
				if (planTemplate.getStruid().length() - 4 == planT
						.getStruid().length()
						&& planT.getStruid().equals(
								planTemplate
										.getStruid()
										.substring(0, planT.getStruid().length()))) {
					hasLeaf = false;
					break;
				}
			}

		}
		if (hasLeaf && detailValueObject != null) {
			detailValueObject.setIsLeaf(true);

			if (type == 1) {
				detailValueObject
						.setOprStatus((short) 2);
			}
		}
	}

	/**
	 * 移除节点
	 * 
	 * @param detailValueObject
	 * @param type
	 */
	private void removeLeaf(IDetailValueObject detailValueObject, int type) {
		// Handles only direct children (struid four characters longer). Type 1 removes them from
		// the collection and type 2 marks them and their nested sub-lines deleted; either way the
		// first successor that used the child as predecessor is unlinked, with type -1 and delay
		// 0.
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		PlanTemplateLineVO planT = (PlanTemplateLineVO) detailValueObject;
		Collection planTemplateLine = plan.getPlanTemplateLine();

		if (planTemplateLine != null) {
			Iterator it = planTemplateLine.iterator();

			while (it.hasNext()) {
				PlanTemplateLineVO planTemplate = (PlanTemplateLineVO) it
						.next();
				if (planTemplate.getStruid().length() - 4 == planT.getStruid()
						.length()
						&& planT.getStruid().equals(
								planTemplate.getStruid().substring(0,
										planT.getStruid().length()))) {
					// Removal goes through the iterator, so the loop can go on over the same
					// collection.
					if (type == 1)
						it.remove();
					if (type == 2)
						this.deleteOprStatus(planTemplate);

					/**
					 * 如果刪除節點有後置任務,則將所有後置任務前置節點設置為空
					 * */
					PlanTemplateLineVO p = this
							.getBeforeTaskByPlanTemplateLine(planTemplate);
					if (p != null) {
						p.setBeforeTask(null);
						p.setBeforeType((short) -1);
						p.setDelayDay(0);
					}
				}
			}
		}

	}

	private PlanTemplateLineVO getPlanTemplateLine(String oid)
			throws BfpException {
		// Linear search by oid over all lines, deleted ones included; returns null when none
		// matches.
		PlanTemplateLineVO planLine = null;
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		Collection planTemplateLine = plan.getPlanTemplateLine();
		Iterator it = planTemplateLine.iterator();
		while (it.hasNext()) {
			PlanTemplateLineVO planTemplate = (PlanTemplateLineVO) it.next();
			if (planTemplate.getOid().equals(oid)) {
				planLine = planTemplate;
				break;
			}
		}
		return planLine;
	}

	public String getExecActionResult(MAction action) {
		// One-shot flags are checked before most action codes: planLineInit (set by initialDetail)
		// and renfenceInit are removed on first use, so the next request falls back to the code
		// mapping. Only download is decided before them.
		String property = getParameter("property");
		if (action.getCode().equals("download")) {
			return "none";
		} else if (getBfpActivityContext().get("planLineInit") != null) {
			getBfpActivityContext().remove("planLineInit");
			return "mntPlanDetailInitial";
		} else if (getBfpActivityContext().get("renfenceInit") != null) {
			getBfpActivityContext().remove("renfenceInit");
			return "mntRefenceInitial";
		} else if (action.getCode().equals("copyTemplate")) {
			return "mntImportPageList";
		} else if (action.getCode().equals("prompListPage")) {
			return "prompList";
		} else if (action.getCode().equals("initDetails")) {
			return "mntDetailsInitial";
		} else if (action.getCode().equals("createDetail")
				|| action.getCode().equals("modifyDetail")) {
			// Detail pages are named mntDetailInput followed by the property, except for
			// attachments and requests without a property.
			if (property == null || property.equals("attachments")) {
				return "mntDetailInitial";
			}
			return "mntDetailInput" + property;
		} else if ("planTemplateLine_moveNoe".equals(action.getCode())
				|| "checkFormationType".equals(action.getCode())) {
			return "mntPlanDetailInitial";
		} else if ("initNewTreeList".equals(action.getCode())) {
			return "none";
		} else if ("importPlan".equals(action.getCode())) {

			return "importPlan";
		} else if (action.getCode().equals("importPlanByProjectFile")) {
			return "importPlanByProjectFile";
		} else if ("importData".equals(action.getCode())) {
			return "saveInit";
		} else if (action.getCode().equals("importDataByProject")) {
			return "saveInitByProject";
		} else if ("showPlanTemplateLine".equals(action.getCode())) {
			return "showPlanTemplateLine";
		} else if ("showDetailInfo".equals(action.getCode())) {
			return "showDetailPage";
		}else if ("importPlanCheck".equals(action.getCode())){
			return "importPlanCheck";
		} else {
			return super.getExecActionResult(action);
		}
	}

	public void importPlanCheck() {
		PlanTemplateVO vo = (PlanTemplateVO) this.getValueObject();

	}

	public void showDetailInfo() throws BfpException {
		// Reuses the modify path to load the line, then adds the same settings flags that
		// execAction adds for createDetail and modifyDetail.
		this.modifyDetail();
		PlanManageSystemSetVO pmss = getPlanManageSystemSetVO(this
				.getValueObject().getCompany());

		addInitData("useWeight", pmss.isUseWeight());
		addInitData("unFeedBackDisplay", pmss.isUnFeedBackDisplay());
	}

	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}
		// Sorts in place by ascending index and returns the same list; null passes through
		// unchanged.
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) { // 排序规则
				int code1 = ((PlanTemplateLineVO) o1).getIndex();
				int code2 = ((PlanTemplateLineVO) o2).getIndex();
				return code1 - code2;
			}
		});
		return treeDatas;
	}

	public String getCurrentProperty() {
		return super.getCurrentProperty();
	}

	protected List sortBTaskWBS(List taskList) {
		if (taskList == null) {
			return taskList;
		}
		// Compares WBS codes as numbers after removing the dots, which orders siblings that share
		// a prefix: 3.2 and 3.10 become 32 and 310, so 3.2 sorts first. Each WBS must be numeric
		// once the dots are gone, or Double.parseDouble throws.
		Collections.sort(taskList, new Comparator() {
			public int compare(Object o1, Object o2) { // 排序规则

				Task task1 = (Task) o1;
				Task task2 = (Task) o2;

				String wbs1 = task1.getWBS();
				wbs1 = wbs1.replace(".", "");
				Double int_wbs1 = Double.parseDouble(wbs1);

				String wbs2 = task2.getWBS();
				wbs2 = wbs2.replace(".", "");
				Double int_wbs2 = Double.parseDouble(wbs2);

				return (int) (int_wbs1 - int_wbs2);

			}
		});
		return taskList;
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
		MUI mui = getCurrentEditMUI(getMClass());
		PlanManageSystemSetVO pmss = getPlanManageSystemSetVO(this
				.getValueObject().getCompany());

		addInitData("useWeight", pmss.isUseWeight());
		// With showInfo set, the actions offered for the line shrink to viewDetail alone, or to
		// none when the activity has no viewDetail action.
		if (getBfpActivityContext().get("showInfo") != null) {
			MActivityAction view = null;
			List<MActivityAction> actionList = getCurrentMActionList(mui,
					getCurrentProperty());
			for (MActivityAction activityAction : actionList) {
				if (activityAction.getMAction().getCode().equals("viewDetail")) {
					view = activityAction;
					break;
				}
			}
			if (view != null) {
				List mactionList = new ArrayList();
				mactionList.add(view);
				addInitData("actionList", mactionList);
			} else {
				addInitData("actionList", null);
			}
		} else
			addInitData("actionList",
					getCurrentMActionList(mui, getCurrentProperty()));

		// For task lines the planLineInit flag makes getExecActionResult return
		// mntPlanDetailInitial, and the tree HTML is rebuilt.
		if (this.getParameter("property").equals("planTemplateLine")) {
			getBfpActivityContext().put("planLineInit", true);
			this.initTreeList();
		}
	}

	/**
	 * 返回下一级所有节点
	 * 
	 * @param planTemplateLine
	 * @param struid
	 * @return
	 */
	protected List findLineNextLayer(Collection planTemplateLine, String struid) {
		// Returns the direct children of struid: lines whose struid is four characters longer and
		// begins with it, so an empty struid gives the top-level lines. Example: 1001 matches
		// 10011001 but not 100110011001. Deleted lines are not filtered, and a null collection
		// gives an empty list.
		List list = new ArrayList();

		if (planTemplateLine != null) {
			Iterator<PlanTemplateLineVO> it = planTemplateLine.iterator();
			if (planTemplateLine != null) {
				while (it.hasNext()) {
					PlanTemplateLineVO plantemplate = it.next();
					// 结构号为当前节点的子节点
					if (plantemplate.getStruid().length() - 4 == struid
							.length()
							&& plantemplate.getStruid()
									.substring(0, struid.length()).equals(
											struid)) {
						list.add(plantemplate);

					}
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 查询下一级
	 * */
	protected List findNextLayer(String struId) throws BfpException {

		// Asks the findTreeNextLayer service for children from storage rather than memory, passing
		// the detail class code with a VO suffix, the struid and the header oid.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getDetailMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		PlanTemplateVO plan = (PlanTemplateVO) getValueObject();
		param.setParam(plan.getOid());
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) super.InvokeCtrlService("findTreeNextLayer",
				paramList);

		return list;
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		// The line's own children must lie within its dates, or a BfpException listing them is
		// thrown before anything changes.
		this.checkLineNextLayer(detailValueObject);
		PlanTemplateLineVO planTempPlate = (PlanTemplateLineVO) detailValueObject;
		PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();
		short formationType = ptv.getFormationType();

		// A new line whose oid is not 18 characters long receives one from the getAutoGenerateId
		// service.
		if (detailValueObject.getOprStatus() == 1) {
			if (detailValueObject.getOid().length() != 18) {
				String oid = (String) getServiceInvoker().servcieInvoker(
						"ProjectMasterPlan", "getAutoGenerateId", null);
				detailValueObject.setOid(oid);
			}
		}

		// 设置前置任务
		String beforeTaskOid = this
				.getParameter("model.oprDetailValueObject.beforeTask.oid");
		// A predecessor chosen on the page is resolved among this header's lines, so the line
		// points at the in-memory object; the chain check below then throws if the chain leads
		// back to this line's code.
		if (beforeTaskOid != null && !"".equals(beforeTaskOid)) {
			PlanTemplateLineVO beforeTask = getPlanTemplateLine(beforeTaskOid);
			planTempPlate.setBeforeTask(beforeTask);
			planTempPlate.setAddInfo("allInfo", false);
		}

		this.getPlanTemplateLineByBeforeTask(planTempPlate, planTempPlate
				.getBeforeTask());

		// The next step depends on the header's formationType: 2 saves and rolls dates, duration
		// and progress up through every ancestor; 1 refuses a child that starts before or ends
		// after its parent; any other value just saves.
		PlanTemplateLineVO pptlv = this.getParentPlanLine(detailValueObject);
		// 如果有父节点
		if (pptlv != null) {

			Date pbDate = pptlv.getPlanBeginDate();
			Date peDate = pptlv.getPlanEndDate();

			Date cbDate = planTempPlate.getPlanBeginDate();
			Date ceDate = planTempPlate.getPlanEndDate();

			// 保存后刷新父节点信息
			if (formationType == 2) {
				super.saveDetail(planTempPlate);

				setParentInfo(planTempPlate);

				getOgnlValueStack().setValue(
						"model.oprDetailValueObject",
						(Object) null);
			}

			// 子节点日期不能超出父节点
			else if (formationType == 1) {

				// Begin and end dates of both the line and its parent must be set for these
				// comparisons.
				if (cbDate.getTime() < pbDate.getTime()) {
					throw new BfpException("下发方式下，下级节点开始日期不允许早于上级节点，请调整！");
				}

				if (ceDate.getTime() > peDate.getTime()) {
					throw new BfpException("下发方式下，下级节点完成日期不允许晚于上级节点，请调整！");
				}

				super.saveDetail(planTempPlate);
			} else {
				super.saveDetail(planTempPlate);
			}
		} else {
			super.saveDetail(planTempPlate);

			getOgnlValueStack().setValue(
					"model.oprDetailValueObject",
					(Object) null);
		}

		// The successor chain starting at the parent is collected, and every link in it is cleared
		// with type -1 and delay 0.
		List beforeByParentSet = new ArrayList();
		// 清除以父节点为前置任务的后续任务的前置关系
		if (pptlv != null) {
			this.getBeforeTasksByPlanTemplateLine(beforeByParentSet, pptlv);
			for (int i = 0; i < beforeByParentSet.size(); i++) {
				PlanTemplateLineVO ptlv = (PlanTemplateLineVO) beforeByParentSet
						.get(i);
				ptlv.setBeforeTask(null);
				ptlv.setBeforeType((short) -1);
				ptlv.setDelayDay(0);
			}
		}

		// The successor chain of this line is walked in order, so each successor's dates are
		// computed from its predecessor's dates as already moved earlier in the same loop.
		List beforeByCurrentSet = new ArrayList();
		// 按前置关系重新计算当前节点后续任务的日期
		this.getBeforeTasksByPlanTemplateLine(beforeByCurrentSet,
				planTempPlate);
		for (int i = 0; i < beforeByCurrentSet.size(); i++) {
			PlanTemplateLineVO ptlv = (PlanTemplateLineVO) beforeByCurrentSet
					.get(i);
			// 获得后置节点前置任务的开始，完成日期
			PlanTemplateLineVO beforeTask = ptlv.getBeforeTask();
			Date beforeTaskBeginDate = beforeTask.getPlanBeginDate();
			Date beforeTaskEndDate = beforeTask.getPlanEndDate();

			// 获得后续节点的开始完成时间
			Date currentPlanBeginDate = ptlv.getPlanBeginDate();
			Date currentPlanEndDate = ptlv.getPlanEndDate();

			short currentBeforeType = ptlv.getBeforeType();

			int currentDelayDay = ptlv.getDelayDay();
			BigDecimal currentDuration = new BigDecimal(ptlv.getDuration());

			// Types 0 and 1 anchor on the predecessor's end and type 3 on its start; other types
			// keep the current dates. Example with the predecessor ending on day 10, delay 2 and
			// duration 5: type 0 ends on day 12 and begins on day 8; type 1 begins on day 12 and
			// ends on day 16.
			if (currentBeforeType == 0) {
				currentPlanEndDate = new Date(beforeTaskEndDate.getTime()
						+ currentDelayDay * 3600L * 24L * 1000L);
				currentPlanBeginDate = new Date(currentPlanEndDate.getTime()
						- (currentDuration.longValue() - 1L) * 3600L * 24L * 1000L);
			} else if (3 == currentBeforeType) {
				currentPlanBeginDate = new Date(beforeTaskBeginDate.getTime()
						+ currentDelayDay * 3600L * 24L * 1000L);
				currentPlanEndDate = new Date(currentPlanBeginDate.getTime()
						+ (currentDuration.longValue() - 1L) * 3600L * 24L * 1000L);
			} else if (1 == currentBeforeType) {
				currentPlanBeginDate = new Date(beforeTaskEndDate.getTime()
						+ currentDelayDay * 3600L * 24L * 1000L);
				currentPlanEndDate = new Date(currentPlanBeginDate.getTime()
						+ (currentDuration.longValue() - 1L) * 3600L * 24L * 1000L);
			}

			ptlv.setPlanBeginDate(currentPlanBeginDate);
			ptlv.setPlanEndDate(currentPlanEndDate);

			// With formationType 2 each moved successor also rolls its new dates up to its
			// ancestors.
			if (formationType == 2) {
				setParentInfo(ptlv);
			}
		}

		// 更新父节点信息
		this.parentStruid(planTempPlate.getStruid());
	}

	public void checkLineNextLayer(IDetailValueObject ptlv)
			throws BfpException {
		// Every direct child, deleted ones included, must start no earlier and end no later than
		// this line; offending children are listed as code:name with HTML breaks in the exception.
		// All dates involved must be set.
		PlanTemplateLineVO pplv = (PlanTemplateLineVO) ptlv;
		PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();
		Collection col = ptv.getLine("planTemplateLine");

		String message = "";

		List<PlanTemplateLineVO> list = findLineNextLayer(col, pplv
				.getStruid());
		if (list != null && list.size() > 0) {
			for (PlanTemplateLineVO childPtlv : list) {
				if (pplv.getPlanBeginDate().getTime() > childPtlv
						.getPlanBeginDate().getTime()
						|| pplv.getPlanEndDate().getTime() < childPtlv
								.getPlanEndDate().getTime()) {
					message = message + childPtlv.getCode() + ":"
							+ childPtlv.getName() + "," + "</br>";
				}
			}
		}

		if (!message.equals("")) {
			throw new BfpException("任务：</br>" + message + "时间超出当前节点时间");
		}
	}

	public void checkAllLineNextLayer() throws BfpException {
		// Unlike checkLineNextLayer this never throws: it lists each parent that has a child
		// outside its dates, once, and returns the text, empty when all fit, through returnValue.
		this.setUiEvent(true);
		PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();
		Collection col = ptv.getLine("planTemplateLine");
		String message = "";

		if (col != null) {
			List<PlanTemplateLineVO> errorList = new ArrayList<PlanTemplateLineVO>();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				PlanTemplateLineVO child = (PlanTemplateLineVO) it.next();
				PlanTemplateLineVO father = getParentPlanLine(child);

				if (father != null) {
					if (father.getPlanBeginDate().getTime() > child
							.getPlanBeginDate().getTime()
							|| father.getPlanEndDate().getTime() < child
									.getPlanEndDate().getTime()) {

						if (!errorList.contains(father)) {
							errorList.add(father);
						}
					}
				}
			}

			for (PlanTemplateLineVO error : errorList) {
				message = message + error.getCode() + ":" + error.getName()
						+ "," + "</br>";
			}
		}

		this.addInitData("returnValue", message);
	}

	/**
	 * 设置当前计划任务信息并迭代刷新到父节点
	 * 
	 * @param ptlv
	 * @throws BfpException
	 */
	private void setParentInfo(PlanTemplateLineVO ptlv) throws BfpException {
		// Recomputes the parent from its direct children through getLeafWorkByParent and recurses
		// upward, so one call refreshes every ancestor to the top level. Duration becomes the sum
		// of the child durations and progress the weighted value when weights are enabled;
		// ancestors lose control level and predecessor.
		PlanTemplateLineVO pplv = this.getParentPlanLine(ptlv);
		PlanManageSystemSetVO planManageSystemSetVO = getPlanManageSystemSetVO(this
				.getValueObject().getCompany());
		if (pplv != null) {

			List list = getLeafWorkByParent(pplv);
			BigDecimal work = (BigDecimal) list.get(0);
			Date startdate = (Date) list.get(1);
			Date enddate = (Date) list.get(2);
			BigDecimal schedule = (BigDecimal) list.get(3);
			if (planManageSystemSetVO.isUseWeight()) {
				pplv.setSchedule(schedule.intValue());
			}
			pplv.setDuration(work.intValue());
			// Null dates from the aggregation leave the parent's dates unchanged.
			if (startdate != null) {
				java.sql.Date tempDate = new java.sql.Date(startdate.getTime());
				pplv.setPlanBeginDate(tempDate);
			}
			if (enddate != null) {
				java.sql.Date tempDate = new java.sql.Date(enddate.getTime());
				pplv.setPlanEndDate(tempDate);
			}
			pplv.setControlLevel((short) 0);
			pplv.setBeforeTask(null);
			pplv.setBeforeType((short) 0);
			pplv.setDelayDay(0);
			// 迭代刷新父节点信息
			this.setParentInfo(pplv);
		}
	}

	/**
	 * 按工期计算各节点权重
	 * 
	 * @param planTemplateList
	 * @param struId
	 * @throws BfpException
	 */
	private void praseWeight(Collection planTemplateList, String struId)
			throws BfpException {
		// Gives each child its share of the siblings' total duration, rounded half-even to two
		// decimals, then recurses into that child. Example: durations 3 and 1 give 0.75 and 0.25.
		// When the total is zero every child gets 1.00.
		List<PlanTemplateLineVO> list = findLineNextLayer(planTemplateList,
				struId);
		list = sortTreeDatas(list);

		if (list != null && list.size() > 0) {
			BigDecimal totalWork = this.getTotalWork(list);
			for (PlanTemplateLineVO ptlv : list) {
				if (totalWork
						.compareTo(new BigDecimal(0).setScale(2)) != 0) {
					BigDecimal tempweight = new BigDecimal(
							ptlv.getDuration()).divide(totalWork, 2,
							BigDecimal.ROUND_HALF_EVEN);
					ptlv.setWeight(tempweight.setScale(2));
				} else {
					ptlv.setWeight(new BigDecimal(1).setScale(2));
				}

				this.praseWeight(planTemplateList, ptlv.getStruid());
			}
		}
	}

	private BigDecimal getTotalWork(List<PlanTemplateLineVO> list) {
		// Sums the durations of the given lines and returns the total with two decimal places.
		BigDecimal work = new BigDecimal(0);
		for (PlanTemplateLineVO planTemplate : list) {
			work = work.add(new BigDecimal(planTemplate.getDuration()));
		}
		return work.setScale(2);
	}

	/**
	 * 初始化选中的任务行并设置其操作状态
	 * 
	 * @throws BfpException
	 */
	public void initDetails() throws BfpException {

		// The selected line is aligned with the header: a new header marks it new, a modified
		// header marks it modified unless it is already new. It is then kept in the activity
		// context and page data under tempObj_PlanTemplate.
		String oid = this.getParameter("oid"); // 当前节点
		PlanTemplateLineVO templateLine = this.getPlanTemplateLine(oid);
		if (this.getValueObject().getOprStatus() == 1) {
			templateLine.setOprStatus((short) 1);
		} else if (this.getValueObject().getOprStatus() == 2
				&& templateLine.getOprStatus() != 1) {
			templateLine.setOprStatus((short) 2);
		}

		this.getBfpActivityContext().put("tempObj_PlanTemplate", templateLine);
		this.addInitData("tempObj_PlanTemplate", templateLine);
	}

	public void download() throws BfpException {
		super.download();
	}

	/**
	 * 处理删除明细行
	 * 
	 * @throws BfpException
	 */

	public void removeDetail() throws BfpException {
		// Only task lines get the tree handling below; other properties use the base removal. For
		// a saved header, new lines are removed from the collection and saved ones marked deleted
		// with their sub-lines; for a new header every line is removed outright.
		String property = this.getParameter("property");
		if (property.equals("planTemplateLine")) {
			String oid = getParameter("oid");
			IHdVO hdVO = this.getParentValueObject();

			IDetailValueObject curVO = null;
			// This branch runs when the header itself is not new, so some lines may already be
			// stored.
			if (getValueObject().getOprStatus() != 1) {
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				Iterator it = lines == null ? null : lines.iterator();

				while (it != null && it.hasNext()) {
					IDetailValueObject object = (IDetailValueObject) it
							.next();
					if (object.getOid().equals(oid)) {
						curVO = object;
						// A line that was never saved is dropped from the collection, together
						// with its direct children.
						if (object.getOprStatus() == 1) {
							// 设置父节点信息
							PlanTemplateLineVO template = this
									.getParentPlanLine(object);
							if (template != null) {
								// 修改父节点属性
								this.setParentTreeProperty(template, object,
										1);
							}
							/**
							 * 如果刪除節點有後繼任務,則將後繼任務前置節點設置為空
							 * */
							PlanTemplateLineVO p = this
									.getBeforeTaskByPlanTemplateLine((PlanTemplateLineVO) object);
							if (p != null) {
								p.setBeforeTask(null);
								p.setBeforeType((short) -1);
								p.setDelayDay(0);
							}
							it.remove();

							// 移除当前节点的子节点
							this.removeLeaf(object, 1);
							// 更新序号
							Collection lines1 = object
									.getLine(this.getCurrentProperty());
							if (lines1 != null) {
								Iterator it1 = lines1.iterator();

								while (it1.hasNext()) {
									IDetailValueObject detailValueObject = (IDetailValueObject) it1
											.next();
									if (detailValueObject.getOprStatus() != 3
											&& detailValueObject.getIndex() > curVO
													.getIndex()) {
										// 标记为修改
										detailValueObject
												.setOprStatus((short) 2);
										detailValueObject
												.setIndex((detailValueObject
														.getIndex() - 1));
									}
								}
							}
							// The collection has been changed, so the loop stops right after the
							// match.
							break;
						} else {
							// A saved line stays in the collection marked deleted, as do its
							// nested sub-lines and its direct children in the tree.
							deleteOprStatus(object);

							PlanTemplateLineVO template = this
									.getParentPlanLine(object);
							if (template != null) {
								// 修改父节点属性
								this.setParentTreeProperty(template, object,
										1);
							}
							/**
							 * 如果刪除節點有後繼任務,則將後繼任務前置節點設置為空
							 * */
							PlanTemplateLineVO p = this
									.getBeforeTaskByPlanTemplateLine((PlanTemplateLineVO) object);
							if (p != null) {
								p.setBeforeTask(null);
								p.setBeforeType((short) -1);
								p.setDelayDay(0);
							}

							// 移除当前节点的子节点
							this.removeLeaf(object, 2);
							// 更新序号
							Collection lines1 = object
									.getLine(this.getCurrentProperty());
							if (lines1 != null) {
								Iterator it1 = lines1.iterator();

								while (it1.hasNext()) {
									IDetailValueObject detailValueObject = (IDetailValueObject) it1
											.next();
									if (detailValueObject.getOprStatus() != 3
											&& detailValueObject.getIndex() > curVO
													.getIndex()) {
										// 标记为修改
										detailValueObject
												.setOprStatus((short) 2);
										detailValueObject
												.setIndex((detailValueObject
														.getIndex() - 1));
									}
								}
							}
							break;
						}
					}
				}
			} else {
				if (oid != null) {
					Collection lines = hdVO.getLine(this.getCurrentProperty());
					Iterator it = lines == null ? null : lines.iterator();

					while (it != null && it.hasNext()) {
						IDetailValueObject object = (IDetailValueObject) it
								.next();
						if (object.getOid().equals(oid)) {
							curVO = object;
							// 设置父节点信息
							PlanTemplateLineVO template = this
									.getParentPlanLine(object);
							// Type 0 makes the parent a leaf again without marking it modified,
							// since the whole header is still new.
							if (template != null) {
								// 修改父节点属性
								this.setParentTreeProperty(template, object, 0);
							}
							/**
							 * 如果刪除節點有後繼任務,則將後繼任務前置節點設置為空
							 * */
							PlanTemplateLineVO p = this
									.getBeforeTaskByPlanTemplateLine((PlanTemplateLineVO) curVO);
							if (p != null) {
								p.setBeforeTask(null);
								p.setBeforeType((short) -1);
								p.setDelayDay(0);
							}
							it.remove();

							// 移除当前节点的子节点
							this.removeLeaf(object, 1);
							// The scan restarts from a fresh iterator after the removals; with the
							// oid gone, the rest of the scan finds no further match.
							it = lines.iterator();
							// 更新序号
							Collection lines1 = object
									.getLine(this.getCurrentProperty());
							if (lines1 != null) {
								Iterator it1 = lines1.iterator();

								while (it1.hasNext()) {
									IDetailValueObject detailValueObject = (IDetailValueObject) it1
											.next();
									if (detailValueObject.getOprStatus() != 3
											&& detailValueObject.getIndex() > curVO
													.getIndex()) {
										// 标记为修改
										detailValueObject
												.setOprStatus((short) 2);
										detailValueObject
												.setIndex((detailValueObject
														.getIndex() - 1));
									}
								}
								// Returns after renumbering; when the removed line has no
								// sub-lines the scan continues instead.
								return;
							}
						}
						// 明细为空时置为null
						if (hdVO.getLine(this.getCurrentProperty()) != null
								&& hdVO.getLine(this.getCurrentProperty())
										.size() == 0) {
							hdVO.setLine(this.getCurrentProperty(), null);
						}
					}
				}
			}
		} else {
			super.removeDetail();
		}

	}

	private void deleteOprStatus(IDetailValueObject valueObject) {
		// Marks the object deleted and recurses into every collection in its lines map, so a whole
		// nested detail tree is marked. It does not look at struids, so children in the task tree
		// are handled by removeLeaf.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.keySet().iterator();
			while (it.hasNext()) {
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty())
					for (Iterator iter = detail.iterator(); iter.hasNext();) {
						IDetailValueObject detailVO = (IDetailValueObject) iter
								.next();
						deleteOprStatus(detailVO);
					}
			}
		}

	}

	/**
	 * 生成StruID
	 */
	private String genStruID(PlanTemplateLineVO planTemplateVO)
			throws BfpException {

		// For a parent line, finds its child with the greatest struid in string order; for null,
		// the top-level line with the greatest struid. Deleted lines take part, so their slots are
		// not reused.
		String currentStruID = "";
		PlanTemplateLineVO o = null;
		if (planTemplateVO != null) {
			currentStruID = planTemplateVO.getStruid();

			PlanTemplateVO plan = planTemplateVO.getParent();

			Collection planTemplateLine = plan.getPlanTemplateLine();

			if (planTemplateLine != null) {
				Iterator it = planTemplateLine.iterator();
				PlanTemplateLineVO temp = null;
				int i = 0;
				while (it.hasNext()) {
					PlanTemplateLineVO template = (PlanTemplateLineVO) it.next();
					if (template.getStruid().length() - 4 == planTemplateVO
							.getStruid().length()
							&& template
									.getStruid()
									.substring(0, planTemplateVO.getStruid().length()).equals(planTemplateVO.getStruid())) {
						if (temp == null) {
							temp = template;
						} else {
							int temp_i = temp.getStruid().compareTo(
									template.getStruid());
							if (temp_i < 0) {
								temp = template;
							}
						}
						i++;
					}
				}
				o = temp;
			}
		} else {
			PlanTemplateVO plan = (PlanTemplateVO) getValueObject();

			Collection planTemplateLine = plan.getPlanTemplateLine();
			PlanTemplateLineVO temp = null;
			if (planTemplateLine != null) {
				Iterator it = planTemplateLine.iterator();
				while (it.hasNext()) {
					PlanTemplateLineVO template = (PlanTemplateLineVO) it.next();
					if (template.getStruid().length() == 4) {
						if (temp == null)
							temp = template;
						else {
							int temp_i = temp.getStruid().compareTo(template.getStruid());
							if (temp_i < 0) {
								temp = template;
							}
						}
					}
				}
			}
			o = temp;
		}

		// With no child yet the first slot is 1001, so a first top-level line gets 1001 and the
		// first child of 1001 gets 10011001.
		if (o == null) {
			currentStruID = currentStruID + "1001";
		} else {
			String last4 = "";
			if (o.getStruid().length() > 4)
				last4 = o.getStruid().substring((o.getStruid().length() - 4),
						o.getStruid().length());
			else
				last4 = o.getStruid();
			// The last four characters are read as a base-36 number and incremented. Example: 1002
			// is 1*36^3+2 = 46658; plus one is 46659, above 9999, so it is written back in base 36
			// as 1003 and appended to the parent's struid.
			int i = Integer.parseInt(last4, 36) + 1;

			// The zero-padded decimal branches apply only when the incremented value is at most
			// 9999, as for the segment 0001, which gives 0002.
			if (i >9999)
				currentStruID += Integer.toString(i, 36);
			else if (i >= 0 && i <= 9) {
				currentStruID = currentStruID + "000" + i;
			} else if (i >= 10 && i <= 99) {
				currentStruID = currentStruID + "00" + i;
			} else if (i >= 100 && i <= 999) {
				currentStruID = currentStruID + "0" + i;
			} else if (i >= 1000 && i <= 9999) {
				currentStruID = currentStruID + i;
			}
		}

		return currentStruID;
	}

	/**
	 * 生成WBSCode
	 */
	private String genWBScode(PlanTemplateLineVO planTemplateLineVO)
			throws BfpException {
		String currentStruID = "";
		// Top-level codes are the number of top-level lines plus one; a child's code is the
		// parent's code, a dot and the parent's child count plus one. Example: a parent coded 2
		// with two children gives 2.3. Deleted lines are counted, since findLineNextLayer does not
		// filter them.
		if (planTemplateLineVO == null) {
			PlanTemplateVO plan = (PlanTemplateVO) getValueObject();

			List list = findLineNextLayer(plan
					.getLine("planTemplateLine"), "");
			currentStruID = (list.size() + 1) + "";

		} else {
			PlanTemplateVO plan = (PlanTemplateVO) getValueObject();

			List list = findLineNextLayer(plan
					.getLine("planTemplateLine"), planTemplateLineVO
					.getStruid());
			currentStruID = planTemplateLineVO.getCode() + "." + (list.size() + 1);
		}

		return currentStruID;
	}

	public void queryLines() {
		this.setUiEvent(true);
		PlanTemplateVO ppv = (PlanTemplateVO) getValueObject();
		// Answers true when the header has any line at all, deleted ones included.
		boolean isHasValues = false;
		if (ppv != null) {
			Collection projectPlanLine = ppv.getPlanTemplateLine();
			if (projectPlanLine != null && !projectPlanLine.isEmpty()) {
				isHasValues = true;
			}
		}
		this.addInitData("returnValue", isHasValues);
	}

	public void copyTemplate() throws BfpException {
		// Finds the chosen query scheme for the table title, then filters all templates: without
		// type, templates other than this one of the same type, or type-1 templates when this one
		// has type -1; type 1 keeps type-1 templates and type 0 keeps type-2 templates. The result
		// is stored as tempPlanList for selectList.
		String type = this.getParameter("type");
		List schemeList = getSchemeList(); // 查询方案列表
		MQueryScheme Schememe = null; // 选中的方案对象
		for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
			// 取出方案
			MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
			if (queryScheme != null // 根据schemeCode匹配选中方案
					&& queryScheme.getCode().equals(
							this.getParameter("schemeCode"))) {
				Schememe = queryScheme; // 选中方案
				break;
			}
		}

		List list = this.getAllTemplatePlan();
		List temp = new ArrayList();

		if (type == null) {
			PlanTemplateVO ptv = (PlanTemplateVO) this.getValueObject();
			addInitData("isPlanProject", false);
			if (list != null) {
				for (Object obj : list) {
					PlanTemplateVO pt = (PlanTemplateVO) obj;
					if (ptv.getOid() == null || !ptv.getOid().equals(pt.getOid())) {
						if (ptv.getType() == -1 && pt.getType() == 1) {

							temp.add(pt);
						} else if (ptv.getType() == pt.getType()) {

							temp.add(pt);
						}

					}
				}
			}
		} else {
			addInitData("isPlanProject", true);
			// When present, type must be an integer, or Integer.parseInt throws.
			if (Integer.parseInt(type) == 1) {
				if (list != null) {
					for (Object obj : list) {
						PlanTemplateVO pt = (PlanTemplateVO) obj;
						if (pt.getType() == 1)
							temp.add(pt);
					}
				}
				addInitData("isMaster", true);

			}
			if (Integer.parseInt(type) == 0) {
				if (list != null) {
					for (Object obj : list) {
						PlanTemplateVO pt = (PlanTemplateVO) obj;
						if (pt.getType() == 2)
							temp.add(pt);
					}
				}
				addInitData("isMaster", false);
			}
		}
		addInitData("type", type);
		addInitData("tempValueObjectList", temp);
		getBfpActivityContext().put("tempPlanList", temp);
		addInitData("tempTableTitle", getTableTitle(Schememe));
	}

	private List getAllTemplatePlan() throws BfpException {
		List list = new ArrayList();
		List paramList = new ArrayList();
		// Loads every template through the findAll service, keyed by the template value object's
		// class code.
		ServiceParam param = new ServiceParam();
		param.setParam(new PlanTemplateVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);

		list = (List) InvokeCtrlService("findAll", paramList);
		return list;
	}

	public void selectList() throws CloneNotSupportedException,
			IllegalAccessException, InvocationTargetException, BfpException {
		this.setUiEvent(true);
		// Replaces this header's lines with clones of the chosen template's lines; each clone gets
		// an oid from getAutoGenerateId, the new status and this header as parent.
		String oid = this.getParameter("oid");
		PlanTemplateVO ptv = (PlanTemplateVO) getBfpActivityContext().get(
				"tempPlanList", oid);
		PlanTemplateVO temp = (PlanTemplateVO) this.getValueObject();
		temp.removeAllLine("planTemplateLine");

		Collection coll = ptv.getLine("planTemplateLine");

		if (coll != null && coll.size() > 0) {
			Iterator tempIterator = coll.iterator();
			while (tempIterator.hasNext()) {
				PlanTemplateLineVO ptlv = (PlanTemplateLineVO) tempIterator
						.next();
				PlanTemplateLineVO newLine = (PlanTemplateLineVO) ptlv.clone();
				newLine.setOid((String) InvokeCtrlService("getAutoGenerateId",
						null));
				newLine.setOprStatus((short) 1);
				newLine.setParent(temp);
				temp.addLine("planTemplateLine", newLine);
			}
		}
		// A second pass re-points predecessors: for each source line, the first non-deleted copy
		// with the same code gets as predecessor the copy whose code matches the source
		// predecessor's code, so links no longer refer to the other template's lines.
		if (coll != null && coll.size() > 0) {
			Iterator itor = coll.iterator();
			while (itor.hasNext()) {
				PlanTemplateLineVO ptlvo = (PlanTemplateLineVO) itor.next();

				Collection projectPlanLines = temp.getLine("planTemplateLine");
				Iterator it = projectPlanLines.iterator();
				while (it.hasNext()) {
					PlanTemplateLineVO pplv = (PlanTemplateLineVO) it.next();
					if (pplv.getOprStatus() == 3) {

					} else {
						if (pplv.getCode().equals(ptlvo.getCode())) {
							// 设置前置任务
							if (ptlvo.getBeforeTask() != null) {
								pplv.setBeforeTask(findPlanTemplateLineByCode(ptlvo
										.getBeforeTask().getCode()));
							} else {
								pplv.setBeforeTask(null);
							}

							break;
						}
					}
				}

			}
		}
		enrollOprValueObject(temp);

	}

	public void planTypeChanged() {
		this.setUiEvent(true);
		String planType = this.getParameter("planType");
		PlanTemplateVO ptv = (PlanTemplateVO) this.getValueObject();
		// planType must be the text of a short, or Short.valueOf throws.
		ptv.setType(Short.valueOf(planType));

		enrollOprValueObject(ptv);
	}

	private void removeAllDetail(IBfpValueObject valueobject) {
		// Clears every detail collection of the header: lines never saved (status 1) are removed
		// through the iterator, all others are marked deleted together with their nested
		// sub-lines.
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {

			Iterator it = lines.entrySet().iterator();

			while (it.hasNext()) {

				Map.Entry entry = (Map.Entry) it.next();

				Collection line = (Collection) entry.getValue();
				if (line != null) {

					Iterator iter = line.iterator();
					while (iter.hasNext()) {
						IDetailValueObject valueObject1 = (IDetailValueObject) iter
								.next();
						if (valueObject1.getOprStatus() == 1) {
							iter.remove();
						} else {
							deleteOprStatus(valueObject1);
						}

					}

				}
			}

		}
	}

	/**
	 * 克隆对象的同时，复制明细信息
	 * 
	 * @param bfpValueObject
	 * @param tempValueObject
	 */
	private void copyLine(IBfpValueObject bfpValueObject,
			IBfpValueObject tempValueObject) throws BfpException {
		try {
			// Clones every detail collection of the source into the target under the same key,
			// reusing the target's collection when it exists. Each clone gets the new status, an
			// oid of the millisecond time followed by an index that restarts at 0 per collection,
			// and the target as parent.
			if (bfpValueObject instanceof IHdVO && bfpValueObject != null) {

				Map lines = ((IHdVO) bfpValueObject).getAllDetail();
				if (lines != null) {

					Iterator it = lines.entrySet().iterator();

					while (it.hasNext()) {

						Map.Entry entry = (Map.Entry) it.next();

						Collection line = (Collection) entry.getValue();
						Collection hs = new HashSet<Object>();
						if (line != null
								&& ((IHdVO) tempValueObject).getLine((String) entry
										.getKey()) != null) {

							hs = ((IHdVO) tempValueObject)
									.getLine((String) entry.getKey());
						}
						int index = 0;
						Iterator iter = line.iterator();
						while (iter.hasNext()) {

							IDetailValueObject valueObject = (IDetailValueObject) iter
									.next();
							IDetailValueObject valueObject1 = (IDetailValueObject) valueObject
									.clone();

							valueObject1.setOid(String.valueOf(System.currentTimeMillis())
									+ index++);

							valueObject1
									.setOprStatus((short) 1);
							// The one-argument copyLine call below resolves to the
							// IDetailValueObject overload, which copies only one more level of
							// sub-lines.
							hs.add(valueObject1);
							// 递归遍历当前节点所有的明细信息
							copyLine(valueObject1);

							// 为父节点设置新克隆的明细节点
							BeanUtils.setProperty(valueObject1, "parent",
									tempValueObject);

						}
						((IHdVO) tempValueObject).setLine((String) entry
								.getKey(), hs);

					}
				}
			}

		} catch (Exception e) {
			// Any failure, including reflection errors from BeanUtils, is printed and the copy
			// stops where it was.
			e.printStackTrace();
		}
	}

	/**
	 * 克隆明细对象的同时，复制子明细信息
	 * 
	 * @param bfpValueObject
	 *            子明细对象
	 * @throws BfpException
	 */
	private void copyLine(IDetailValueObject bfpValueObject)
			throws BfpException {
		// Acts only when the detail is also an IHdVO: each of its sub-line collections is replaced
		// by clones with the new status, fresh oids and this detail as parent. It does not recurse
		// further.
		try {
			// 当对象是头信息值对象，或者是明细对象时
			if (bfpValueObject instanceof IHdVO && bfpValueObject != null) {
				// 获取子明细对象Map对象
				Map lines = ((IHdVO) bfpValueObject).getLines();
				if (lines != null) {

					Iterator it = lines.entrySet().iterator();

					while (it.hasNext()) {// 遍历子明细对象

						Map.Entry entry = (Map.Entry) it.next();

						Collection line = (Collection) entry.getValue();
						Collection hs = new HashSet<Object>();
						if (line != null) {

							int index = 0;
							// 子明细对象结果集遍历
							Iterator iter = line.iterator();
							while (iter.hasNext()) {
								IDetailValueObject valueObject = (IDetailValueObject) iter
										.next();
								IDetailValueObject valueObject1 = (IDetailValueObject) valueObject
										.clone();
								// 为子子明细设置新的ID
								valueObject1.setOid(String.valueOf(System.currentTimeMillis())
										+ index++);
								// 为子子明细设置新增状态
								valueObject1
										.setOprStatus((short) 1);
								// 向子明细结果集中添加新的对象
								hs.add(valueObject1);

								// 设置子明细为父节点
								BeanUtils.setProperty(valueObject1, "parent",
										bfpValueObject);

							}
							// 根据子明细key设置子明细结果集
							((IHdVO) bfpValueObject).setLine((String) entry
									.getKey(), hs);
						}

					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getNewPlanTemplate(PlanTemplateVO valueObject) {

	}

	/**
	 * 查找指定结构号的新增任务行
	 * 
	 * @param tempateLine
	 * @param struid
	 */
	private PlanTemplateLineVO getForTsk(Collection tempateLine, String struid) {
		// Returns the first new (status 1) line with exactly this struid; deleted and saved lines
		// are ignored, and null comes back when none matches.
		PlanTemplateLineVO ptv = null;

		if (tempateLine != null) {
			Iterator it = tempateLine.iterator();

			while (it.hasNext()) {
				PlanTemplateLineVO ftlv = (PlanTemplateLineVO) it.next();
				if (ftlv.getOprStatus() == 3) {
					continue;
				}
				if (ftlv.getOprStatus() == 1
						&& ftlv.getStruid().equals(struid)) {
					ptv = ftlv;
					break;
				}
			}
		}
		return ptv;

	}

	private void copyLine(IBfpValueObject bfpValueObject) throws BfpException {
		// Replaces in place every detail collection of the object with clones marked new and
		// parented to it; the recursive call takes the IDetailValueObject overload, so nesting is
		// copied one level below each clone.
		try {
			// 当对象是头信息值对象，或者是明细对象时
			if (bfpValueObject instanceof IHdVO && bfpValueObject != null) {
				// 获取子明细对象Map对象
				Map lines = ((IHdVO) bfpValueObject).getAllDetail();
				if (lines != null) {

					Iterator it = lines.entrySet().iterator();

					while (it.hasNext()) {// 遍历子明细对象

						Map.Entry entry = (Map.Entry) it.next();

						Collection line = (Collection) entry.getValue();
						if (line != null) {
							HashSet hs = new HashSet();

							int index = 0;
							// 子明细对象结果集遍历
							Iterator iter = line.iterator();
							while (iter.hasNext()) {
								IDetailValueObject valueObject = (IDetailValueObject) iter
										.next();
								IDetailValueObject valueObject1 = (IDetailValueObject) valueObject
										.clone();
								// 为子子明细设置新的ID
								valueObject1.setOid(String.valueOf(System.currentTimeMillis())
										+ index++);

								BeanUtils.setProperty(valueObject1, "parent",
										bfpValueObject);
								// 为子子明细设置新增状态
								valueObject1
										.setOprStatus((short) 1);

								// 向子明细结果集中添加新的对象
								hs.add(valueObject1);

								// 递归遍历当前的子明细的所有明细对象
								this.copyLine(valueObject1);

							}
							// 根据子明细key设置子明细结果集
							((IHdVO) bfpValueObject).setLine((String) entry
									.getKey(), hs);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private List getSchemeList() throws BfpException {
		// Uses a list already stored under querySchemaList when present; otherwise asks
		// getQuerySchemeByMClassCode for the PlanTemplate class with the login number. An empty
		// result becomes null.
		List querySchemeList = (List) getBfpActivityContext().get(
				"querySchemaList");
		if (querySchemeList == null) {
			querySchemeList = new ArrayList();
			// getQuerySchemeByMClassCode入参
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();

			// 参数1:loginNo
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			// 参数2:MClassCode
			param = new ServiceParam();
			param.setParamType(String.class);
			param.setParam("PlanTemplate");
			paramList.add(param);

			// 调用服务
			MValueObject[] mValueObjects = (MValueObject[]) getServiceInvoker()
					.servcieInvoker(this.getMActivity().getCode(),
							"getQuerySchemeByMClassCode", paramList);

			for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
				querySchemeList.add(mValueObjects[i]);
			}
			querySchemeList = querySchemeList.size() == 0 ? null
					: querySchemeList;
		}
		return querySchemeList;
	}

	public void prompListPage() throws BfpException {

	}

	public List getQuerySchemeList() throws BfpException {
		// Same service call for the PlanTemplateLine class, made on every call; null when no
		// scheme comes back.
		List querySchemeList = new ArrayList();
		// getQuerySchemeByMClassCode入参
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();

		// 参数1:loginNo
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		// 参数2:MClassCode
		param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam("PlanTemplateLine");
		paramList.add(param);

		// 调用服务
		MValueObject[] mValueObjects = (MValueObject[]) getServiceInvoker()
				.servcieInvoker(this.getMActivity().getCode(),
						"getQuerySchemeByMClassCode", paramList);

		for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
			querySchemeList.add(mValueObjects[i]);
		}
		querySchemeList = querySchemeList.size() == 0 ? null : querySchemeList;
		return querySchemeList;
	}

	public void select() throws IllegalAccessException,
			InvocationTargetException {

	}

	/**
	 * 计划任务重设序号（上移、下移）
	 * 
	 * @throws IOException
	 */
	public void planTemplateLine_moveNoe() throws BfpException,
			IllegalAccessException, InvocationTargetException, IOException {
		// 获得移动类型：moveUp、moveDown、levelUp、levelDown
		String moveType = this.getParameter("moveType");
		// Only moveUp and moveDown change anything; other move types only rebuild the tree.
		String oid = this.getParameter("oid");
		this.currentStruid = this.getParameter("currentStruid") == null ? ""
				: this.getParameter("currentStruid");

		this.addInitData("currentStruid", this.currentStruid);

		PlanTemplateLineVO ptlv = (PlanTemplateLineVO) this
				.getCurrentDetailValueObject();
		PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();

		String struid = ptlv.getStruid();

		PlanTemplateLineVO targetTemplateLineVO = null;

		// Siblings are the children of the struid without its last four characters, sorted by
		// index, and the current line's position among them picks the neighbour. A line with an
		// empty struid is not moved.
		if (!"".equals(struid)) {
			List list = this.findLineNextLayer(ptv
					.getLine("planTemplateLine"), struid.substring(0, struid
					.length() - 4));
			list = this.sortTreeDatas(list);

			// 获得当前节点在同级节点中的位置
			int index = list.indexOf(ptlv);

			int newId = 0;

			// 如果当前项目顺序不是同级别最后一个，且为下移操作，则执行下移功能
			if (index != list.size() - 1 && "moveDown".equals(moveType)) {
				targetTemplateLineVO = (PlanTemplateLineVO) list
						.get(index + 1);
				// Moving swaps ids: the line with the request's oid takes the neighbour's id and
				// the neighbour takes its former id.
				newId = targetTemplateLineVO.getId();
				for (Object obj : list) {
					PlanTemplateLineVO currentptlv = (PlanTemplateLineVO) obj;
					if (oid.equals(currentptlv.getOid())) {
						targetTemplateLineVO.setId(currentptlv.getId());
						currentptlv.setId(newId);
						break;
					}
				}
				// 如果当前项目顺序不是同级别第一个，且为上移操作，则执行上移功能
			} else if (index != 0 && "moveUp".equals(moveType)) {
				targetTemplateLineVO = (PlanTemplateLineVO) list
						.get(index - 1);
				newId = targetTemplateLineVO.getId();
				for (Object obj : list) {
					PlanTemplateLineVO currentptlv = (PlanTemplateLineVO) obj;
					if (oid.equals(currentptlv.getOid())) {
						targetTemplateLineVO.setId(currentptlv.getId());
						currentptlv.setId(newId);
						break;
					}
				}

			}

		}
		// The tree HTML is rebuilt afterwards through initialDetail.
		this.initialDetail();

	}

	public void checkFormationType() throws BfpException {
		PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();
		// Stores the formation type that saveDetail reads; a missing parameter gives 0, so
		// saveDetail then saves without the parent rules.
		short type = getParameter("type") == null ? 0 : Short
				.parseShort(getParameter("type"));
		ptv.setFormationType(type);

	}

	public void initNewTreeList() throws BfpException {

		// Writes the tree text straight to the response in GBK instead of returning page data; a
		// header without lines produces []. Errors while writing are only printed.
		this.setUiEvent(true);

		String code = "";

		PlanTemplateVO ptv = (PlanTemplateVO) this.getValueObject();
		ptv.getLine("planTemplateLine");
		try {

			String rs = "[]";

			PlanTemplateVO projectplan = null;

			projectplan = (PlanTemplateVO) this.getValueObject();

			if (projectplan != null) {
				Collection<PlanTemplateLineVO> planline = projectplan
						.getPlanTemplateLine();
				StringBuffer sb = new StringBuffer();
				String sbring = "";
				if (planline != null) {
					getJasonText(sb, planline, "", "");
					sbring = sb.toString();

					rs = sb.toString();
				}

				HttpServletResponse rep = getResponse();
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println(rs);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void getJasonText(StringBuffer sb,
			Collection<PlanTemplateLineVO> planline, String struId, String code) {
		// Emits the children of struId as an array of objects, each ending with children: followed
		// by its own array, so the text nests like the tree. Codes are renumbered on the line
		// objects themselves before output.
		List<PlanTemplateLineVO> list = this
				.findLineNextLayer(planline, struId);
		list = this.sortTreeDatas(list);

		this.reSetCodeOrder(list, struId, code);

		if (list != null && list.size() > 0) {
			// Each element is followed by a comma and the last one is cut by shortening the
			// buffer; for example two top-level lines, the first with one child, give
			// [{…children:[{…children:[]}]},{…children:[]}].
			sb.append("[");
			for (PlanTemplateLineVO ptlv : list) {
				sb.append("{");
				// 解析单条记录
				sb.append(this.parseJasonDataText(ptlv, struId));
				this.getJasonText(sb, planline, ptlv.getStruid(), ptlv.getCode());
				sb.append("},");
			}

			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}
	}

	private String parseJasonDataText(PlanTemplateLineVO ptlv, String struId) {
		// Builds one object's fields as single-quoted name and value pairs, ending with children:
		// so the caller can append the child array.
		StringBuilder dataStr = new StringBuilder();

		String duration = ptlv.getDuration() + "";
		dataStr.append("OID:'" + ptlv.getOid() + "',");
		dataStr.append("'isLeaf':'" + ptlv.isIsLeaf() + "',");
		dataStr.append("'planType':'" + ptlv.getPlanType() + "',");
		dataStr.append("'struid':'" + ptlv.getStruid() + "',");

		dataStr.append("'code':'" + ptlv.getCode() + "',");
		// Backslashes are escaped before quotes, so the backslash added for a quote is not
		// doubled.
		dataStr.append("'name':'" + String.valueOf(ptlv.getName()).replace("\\", "\\\\").replace("'", "\\'") + "',");
		dataStr.append("'controlLevel':'");

		switch (ptlv.getControlLevel()) {
		case 1:
			dataStr.append("一级");
			break;
		case 2:
			dataStr.append("二级");
			break;
		case 3:
			dataStr.append("三级");
			break;
		case 4:
			dataStr.append("四级");
			break;

		}
		dataStr.append("',");
		dataStr.append("'backFeed':'" + (ptlv.isBackFeed() ? "是" : "否") + "',");
		dataStr.append("'projectPlanType':'"
				+ (ptlv.getProjectPlanType() == null ? "" : ptlv
						.getProjectPlanType().getName()) + "',");
		dataStr.append("'refenceNote':'");
		if (ptlv.getRefenceNote() != null) {
			String result = ptlv.getRefenceNote();
			// Free-text fields are escaped differently from the name: quote, @, - and . get a
			// backslash, and carriage return and line feed become backslash-r and backslash-n.
			result = result.replace("'", "\\'");
			result = result.replace("@", "\\@");
			result = result.replace("-", "\\-");
			result = result.replace(".", "\\.");
			result = result.replace("\r", "\\r");
			result = result.replace("\n", "\\n");
			dataStr.append(result);
		} else {
			dataStr.append("");
		}
		dataStr.append("',");
		dataStr.append("'duration':'" + ptlv.getDuration() + "',");
		dataStr.append("'weight':'" + ptlv.getWeight() + "',");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String bDateStr = "";
		String eDateStr = "";
		if (ptlv.getPlanBeginDate() != null) {
			bDateStr = sdf.format(ptlv.getPlanBeginDate());
		}
		dataStr.append("'planBeginDate':'" + bDateStr + "',");
		if (ptlv.getPlanEndDate() != null) {
			eDateStr = sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("'planEndDate':'" + eDateStr + "',");
		dataStr.append("'schedule':'" + ptlv.getSchedule() + "',");

		dataStr.append("'responseDepart':'"
				+ (ptlv.getResponseDepart() == null ? "" : ptlv
						.getResponseDepart().getName()) + "',");

		dataStr.append("'"
				+ "':'"
				+ (ptlv.getStandard() == null ? "" : ptlv.getStandard())
				+ "',");
		dataStr.append("'standard':'");
		if (ptlv.getStandard() != null) {
			String result = ptlv.getStandard();
			result = result.replace("'", "\\'");
			result = result.replace("@", "\\@");
			result = result.replace("-", "\\-");
			result = result.replace(".", "\\.");
			result = result.replace("\r", "\\r");
			result = result.replace("\n", "\\n");
			dataStr.append(result);
		} else {
			dataStr.append("");
		}
		dataStr.append("',");

		dataStr.append("'coorDepart':'");
		Collection<DepartmentVO> dvoCon = ptlv.getCollectCoorDeparts();
		if (dvoCon != null && dvoCon.size() > 0) {
			for (DepartmentVO dvo : dvoCon) {
				dataStr.append(dvo.getName() + " ");
			}
		}
		dataStr.append("',");

		dataStr.append("'beforeTask':'");

		// No predecessor maps to -1 and adds no letters; in this output types 0 to 3 read FF, FS,
		// SF and SS.
		switch (ptlv.getBeforeTask() == null ? -1 : ptlv.getBeforeType()) {
		case 0:
			dataStr.append("FF");

			break;
		case 1:
			dataStr.append("FS");
			break;
		case 2:
			dataStr.append("SF");
			break;
		case 3:
			dataStr.append("SS");
			break;

		}
		if (ptlv.getBeforeTask() != null) {

			// The predecessor code gets an M prefix for plan type 1 and S otherwise, and a
			// non-zero delay is appended after a space.
			dataStr.append(ptlv.getPlanType() == 1 ? "M" : "S");
			dataStr
					.append(ptlv.getBeforeTask() == null ? "" : ptlv
							.getBeforeTask().getCode());
			dataStr
					.append(ptlv.getDelayDay() != 0 ? " " + ptlv.getDelayDay()
							: "");
		}
		dataStr.append("',");

		dataStr.append("'remark':'");
		if (ptlv.getRemark() != null) {
			String result = ptlv.getRemark();
			result = result.replace("'", "\\'");
			result = result.replace("@", "\\@");
			result = result.replace("-", "\\-");
			result = result.replace(".", "\\.");
			result = result.replace("\r", "\\r");
			result = result.replace("\n", "\\n");
			dataStr.append(result);
		} else {
			dataStr.append("");
		}
		dataStr.append("',");

		dataStr.append("children:");

		return dataStr.toString();
	}

	private void reSetCodeOrder(List<PlanTemplateLineVO> newList,
			String struId, String code) {
		// Rewrites the codes of the sorted siblings: level 0 gives 1, 2, 3, deeper levels the
		// parent's code, a dot and the position. Example: three children of a line coded 2 become
		// 2.1, 2.2 and 2.3. level is the struid length divided by four.
		int level = struId.length() / 4;
		for (int i = 1; i <= newList.size(); i++) {
			PlanTemplateLineVO ptlv = newList.get(i - 1);
			String newCode = "";
			if (level == 0) {
				ptlv.setCode(i + "");
			} else {
				ptlv.setCode(code + "." + i);
			}
		}

	}

	public String getTreeJson(PlanTemplateLineVO ptlv, String struId) {
		// Builds one line's fields as a single-quoted literal without escaping, adding _parentId
		// with the parent struid when struId is non-empty; here the predecessor code comes before
		// the link type.
		StringBuffer dataStr = new StringBuffer();

		dataStr.append("{'oid':'" + ptlv.getOid() + "',");
		dataStr.append("'isLeaf':'" + ptlv.isLeaf() + "',");
		dataStr.append("'planType':'" + ptlv.getPlanType() + "',");
		dataStr.append("'struid':'" + ptlv.getStruid() + "',");
		dataStr.append("'code':'" + ptlv.getCode() + "',");
		dataStr.append("'name':'" + ptlv.getName() + "',");
		dataStr.append("'controlLevel':'");
		switch (ptlv.getControlLevel()) {
		case 1:
			dataStr.append("一级");
			break;
		case 2:
			dataStr.append("二级");
			break;
		case 3:
			dataStr.append("三级");
			break;
		case 4:
			dataStr.append("四级");
			break;

		}
		dataStr.append("',");
		dataStr.append("'projectPlanType':'"
				+ (ptlv.getProjectPlanType() == null ? "" : ptlv
						.getProjectPlanType().getName()) + "',");
		dataStr.append("'refenceNote':'"
				+ (ptlv.getRefenceNote() == null ? "" : ptlv.getRefenceNote())
				+ "',");
		dataStr.append("'duration':'" + ptlv.getDuration() + "',");
		dataStr.append("'weight':'" + ptlv.getWeight() + "',");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String bDateStr = "";
		String eDateStr = "";
		if (ptlv.getPlanBeginDate() != null) {
			bDateStr = sdf.format(ptlv.getPlanBeginDate());
		}
		dataStr.append("'planBeginDate':'" + bDateStr + "',");
		if (ptlv.getPlanEndDate() != null) {
			eDateStr = sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("'planEndDate':'" + eDateStr + "',");
		dataStr.append("'schedule':'" + ptlv.getSchedule() + "',");

		dataStr.append("'responseDepart':'"
				+ (ptlv.getResponseDepart() == null ? "" : ptlv
						.getResponseDepart().getName()) + "',");

		dataStr.append("'standard':'"
				+ (ptlv.getStandard() == null ? "" : ptlv.getStandard())
				+ "',");
		dataStr.append("'coorDepart':'");
		Collection<DepartmentVO> dvoCon = ptlv.getCollectCoorDeparts();
		if (dvoCon != null && dvoCon.size() > 0) {
			for (DepartmentVO dvo : dvoCon) {
				dataStr.append(dvo.getName() + " ");
			}
		}
		dataStr.append("',");

		dataStr.append("'beforeTask':'");
		if (ptlv.getBeforeTask() != null) {

			dataStr.append(ptlv.getPlanType() == 1 ? "M" : "S");
			dataStr
					.append(ptlv.getBeforeTask() == null ? "" : ptlv
							.getBeforeTask().getCode());

			switch (ptlv.getBeforeType()) {
			case 0:
				dataStr.append("FF");

				break;
			case 1:
				dataStr.append("FS");
				break;
			case 2:
				dataStr.append("SF");
				break;
			case 3:
				dataStr.append("SS");
				break;

			}
			dataStr
					.append(ptlv.getDelayDay() != 0 ? " " + ptlv.getDelayDay()
							: "");
		}
		dataStr.append("',");

		dataStr
				.append("'remark':'"
						+ (ptlv.getRemark() == null ? "" : ptlv.getRemark())
						+ "'");
		if (!"".equals(struId)) {
			dataStr.append(",'_parentId':'" + struId + "'");
		}

		return dataStr.toString();
	}

	public void chekWeightSum() {

	}

	/**
	 * 检查计划模板子节点权重和
	 * 
	 * @return
	 * @throws BfpException
	 */
	public boolean checkWeightSumEquals100() throws BfpException {
		// For every non-leaf line not marked deleted, sums the weights of its non-deleted
		// children, skipping children without weight. A sum other than exactly 100.00 lists the
		// parent; the method throws when any parent is listed and otherwise returns true.
		StringBuffer message = new StringBuffer("");
		PlanTemplateVO ptv = (PlanTemplateVO) getValueObject();
		List<PlanTemplateLineVO> newLine = new ArrayList<PlanTemplateLineVO>();
		Collection col = ptv.getLine("planTemplateLine");
		if (col != null) {
			Iterator it = col.iterator();
			while (it.hasNext()) {
				PlanTemplateLineVO ptlv = (PlanTemplateLineVO) it.next();
				if (!ptlv.isLeaf() && ptlv.getOprStatus() != 3) {
					newLine.add(ptlv);
				}
			}

			for (PlanTemplateLineVO curptlv : newLine) {// 遍历所有非叶子节点

				BigDecimal sum = new BigDecimal(0).setScale(2);// 初始化非叶子节点的权重和

				List<PlanTemplateLineVO> childNodes = this.findLineNextLayer(
						col, curptlv.getStruid());
				// 计算子节点权重和
				for (PlanTemplateLineVO obj : childNodes) {

					if (obj.getOprStatus() == 3 || obj.getWeight() == null) {
						continue;
					}
					sum = sum.add(obj.getWeight());
				}
				System.out.println(sum.toString());
				// BigDecimal.equals also compares scale; the sum starts at scale 2, and weights
				// kept at scale 2 leave it comparable with 100.00.
				if (!sum.equals(new BigDecimal(100).setScale(2))) {
					message.append(curptlv.getCode() + "：" + curptlv.getName()
							+ "</br>");
				}
			}
		}
		if (!message.toString().equals("")) {
			throw new BfpException("任务</br>" + message.toString()
					+ "的子节点权重和不等于100!");
		}

		return true;
	}

	public void importDataFromExcel() {

		// Parses the uploaded file stored under importDataFile in the activity context into lines
		// through TransferDataUtils and the getExcelDataByClassAndMap service, then replaces the
		// header's lines with them. Any exception is printed and its message put into the errLog
		// returned to the page.
		StringBuffer sb = new StringBuffer();
		try {
			// 从bfpActivityContext中获取上传的文件
			List fileItemList = (List) getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				// 得到项目的路径
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				// 获取导入信息，并保存成文件
				Map dataMap = TransferDataUtils._singleton().getImportData(
						this.createNewDetailValueObject().getMClass(),
						fileItemList, path + "upload");
				// 为服务提供服务参数
				ServiceParam sp1 = new ServiceParam();
				ServiceParam sp2 = new ServiceParam();
				sp1.setParam(this.createNewDetailValueObject().getMClass());
				sp1.setParamType(MClass.class);
				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(sp1);
				serviceParamList.add(sp2);
				// 调用getExcelDataByClassAndMap服务获取导入信息的Map对象
				Map resultMap = (Map) InvokeCtrlService(
						"getExcelDataByClassAndMap", serviceParamList);
				// 获取明细对象
				List<PlanTemplateLineVO> list = (List<PlanTemplateLineVO>) resultMap
						.get("data");
				// 获取信息
				String message = (String) resultMap.get("message");

				PlanTemplateVO ptv = (PlanTemplateVO) this.getValueObject();
				Collection col = ptv.getLine("planTemplateLine");
				if (col == null)
					col = new HashSet();
				// Existing lines are dropped first (unsaved ones removed, saved ones marked
				// deleted), so the import replaces the tree.
				this.removeAllDetail(ptv); // 移除所有节点
				for (PlanTemplateLineVO ptlv : list) {
					// Each imported line gets an oid from the getAutoGenerateId service, the new
					// status, plan type 1 and status 3, and is attached to this header.
					String oid = (String) this.getServiceInvoker()
							.servcieInvoker("ProjectMasterPlan",
									"getAutoGenerateId", null);
					ptlv.setOid(oid);

					ptlv.setOprStatus((short) 1);
					ptlv.setPlanType((short) 1);
					// 生成状态
					ptlv.setStatus((short) 3);
					ptlv.setParent(ptv);
					col.add(ptlv);
				}
				ptv.setLine("planTemplateLine", col);

				// The query list in the activity context is refreshed after the import.
				getBfpActivityContext().put("queryList",
						this.getQueryMain().getQueryDataList(false, true));
				sb.append(message);
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		// ajax返回错误日志
		this.addInitData("errLog", sb == null ? "" : sb.toString());

	}

	public void exportTemplateFile() throws BfpException {

		// Reads the transfer folder from the bfpweb configuration under bfp.transferFileHome; an
		// existing planTemplateLine_temp.xls there is offered as is, otherwise a template file is
		// generated from the detail class and its path returned as exportFilePath.
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");// 获取配置文件中配置的路径

		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");
		String oldFilePath = realPath + templateFilePath
				+ "\\planTemplateLine_temp.xls";
		File file = new File(oldFilePath);
		if (file.exists()) {
			this.addInitData("exportFilePath", "planTemplateLine_temp.xls");
		} else {
			String filePath = TransferDataUtils._singleton().exportTemplateFile(
					this.createNewDetailValueObject().getMClass(),
					realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}

	public void selectTask() {

	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// When the prompt is for the beforeTask field, candidates are narrowed through
		// promptParamCustomWhere to leaf lines of the same header other than the line being
		// edited.
		if ("beforeTask".equals(component)) {// 如果是其中的组件查询，则组装自定义查询条件
			this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							"and PlanTemplateLineVO.parent.oid='"
									+ this.getValueObject().getOid()
									+ "' and PlanTemplateLineVO.oid <>'"
									+ this.getDetailValueObject().getOid()
									+ "' and PlanTemplateLineVO.isLeaf = 1");
		} else {
			super.setQeruySchemeParam();
		}

		super.setQeruySchemeParam();
	}

	/**
	 * 检查前置任务链中是否存在当前任务
	 * 
	 * @param curTask
	 *            当前任务
	 * @param task
	 *            前置任务
	 * @throws BfpException
	 */
	public void getPlanTemplateLineByBeforeTask(PlanTemplateLineVO curTask,
			PlanTemplateLineVO task) throws BfpException {
		// Walks the predecessor chain from task, reloading each link by oid from this header's
		// lines, and throws when a link has curTask's code. Example: with A before B and B before
		// C, choosing C as predecessor of A reaches A's code and fails.
		if (task != null) {
			task = this.getPlanTemplateLine(task.getOid());
			if (curTask.getCode().equals(task.getCode())) {
				throw new BfpException("所选前置任务的任务链中已有前置任务等于当前任务！");
			} else {
				this.getPlanTemplateLineByBeforeTask(curTask, task
						.getBeforeTask());
			}
		}
	}

	public void getBeforeTasksByPlanTemplateLine(List planList,
			PlanTemplateLineVO plan) {
		// Collects the successor chain of plan: the first line whose predecessor has plan's oid is
		// re-pointed to the plan object, added to the list, and the walk continues from it. Only
		// one successor per step is followed.
		PlanTemplateLineVO currentPlan = null;
		Collection collection = ((PlanTemplateVO) this.getValueObject())
				.getLine("planTemplateLine");
		for (Iterator it = collection.iterator(); it.hasNext();) {
			PlanTemplateLineVO p = (PlanTemplateLineVO) it.next();
			if (p.getBeforeTask() != null
					&& p.getBeforeTask().getOid().equals(plan.getOid())) {
				try {
					currentPlan = this.getPlanTemplateLine(p.getOid());
					p.setBeforeTask(plan);
				} catch (BfpException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		if (currentPlan != null) {

			planList.add(currentPlan);
			this.getBeforeTasksByPlanTemplateLine(planList, currentPlan);
		}
	}

	public PlanTemplateLineVO getBeforeTaskByPlanTemplateLine(
			PlanTemplateLineVO plan) {
		// Returns the first line whose predecessor has this oid, or null; that line's predecessor
		// is also replaced by the given object.
		PlanTemplateLineVO currentPlan = null;
		Collection collection = ((PlanTemplateVO) this.getValueObject())
				.getLine("planTemplateLine");
		for (Iterator it = collection.iterator(); it.hasNext();) {
			PlanTemplateLineVO p = (PlanTemplateLineVO) it.next();
			if (p.getBeforeTask() != null
					&& p.getBeforeTask().getOid().equals(plan.getOid())) {
				try {
					currentPlan = this.getPlanTemplateLine(p.getOid());
					p.setBeforeTask(plan);
				} catch (BfpException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		return currentPlan;

	}

	/**
	 * 检查节点时间是否包含子节点时间
	 * 
	 * @throws BfpException
	 */
	public boolean checkDateOfParentLine() throws BfpException {
		// Every non-leaf line, deleted or not, must contain each direct child: begin no earlier
		// and end no later. Children outside are listed and a BfpException is thrown; otherwise
		// true is returned. All dates involved must be set.
		StringBuffer message = new StringBuffer("");
		PlanTemplateVO ptv = (PlanTemplateVO) this.getValueObject();
		List<PlanTemplateLineVO> newLine = new ArrayList<PlanTemplateLineVO>();
		Collection col = ptv.getLine("planTemplateLine");
		if (col != null) {
			Iterator it = col.iterator();
			while (it.hasNext()) {
				PlanTemplateLineVO ptlv = (PlanTemplateLineVO) it.next();
				if (!ptlv.isLeaf()) {
					newLine.add(ptlv);
				}
			}

			for (PlanTemplateLineVO curptlv : newLine) {// 遍历所有非叶子节点

				List<PlanTemplateLineVO> childNodes = this.findLineNextLayer(
						col, curptlv.getStruid());
				for (PlanTemplateLineVO obj : childNodes) {

					if (obj.getPlanBeginDate().getTime() >= curptlv
							.getPlanBeginDate().getTime()
							&& obj.getPlanEndDate().getTime() <= curptlv
									.getPlanEndDate().getTime()) {
						// 子节点时间在父节点范围内
					} else {
						message.append(obj.getCode() + ":" + obj.getName()
								+ "</br>");
					}

				}

			}
		}
		if (!message.toString().equals("")) {
			throw new BfpException("任务</br>" + message.toString()
					+ "的时间超过上级节点。");
		}

		return true;
	}

	
	private void showPlanTemplateLine() throws BfpException {
		
	}

	/**
	 * 根据编码来查找行计划信息
	 * 
	 * @param code
	 * @return
	 */
	public PlanTemplateLineVO findPlanTemplateLineByCode(String code) {
		// Returns the first non-deleted line with this code, or null.
		PlanTemplateLineVO planTemplateLineVO = null;
		PlanTemplateVO ppv = (PlanTemplateVO) this.getValueObject();
		Collection col = ppv.getLine("planTemplateLine");

		if (col != null) {
			Iterator it = col.iterator();

			while (it.hasNext()) {
				PlanTemplateLineVO pplv = (PlanTemplateLineVO) it.next();
				// 删除的节点过滤
				if (code.equals(pplv.getCode())
						&& pplv.getOprStatus() != 3) {
					planTemplateLineVO = pplv;
					break;
				}
			}
		}

		return planTemplateLineVO;

	}
	
	public void checkLines() throws BfpException {
		this.setUiEvent(true);
		// Answers true through returnValue when at least one line is not marked deleted.
		boolean result = false;
		PlanTemplateVO ppv = (PlanTemplateVO) getValueObject();
		if(ppv != null) {
			Collection coll = ppv.getLine("planTemplateLine");
			if(coll != null && coll.size() > 0) {
				Iterator it = coll.iterator();
				while(it.hasNext()) {
					PlanTemplateLineVO pplv = (PlanTemplateLineVO) it.next();
					if(pplv.getOprStatus() != 3) {
						result = true;
						break;
					}
				}
			}
		}
		addInitData("returnValue", result);
	}
	
	/**
	 * 获得系统设置的业务逻辑
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	private PlanManageSystemSetVO getPlanManageSystemSetVO(CompanyVO company) throws BfpException{
			// Settings are loaded once and cached in the activity context under
			// planManageSystemSetSingl; later calls return the cached object, so the company
			// argument matters only on the first call.
			PlanManageSystemSetVO pmss = null;
			if(getBfpActivityContext().get("planManageSystemSetSingl") != null){
				pmss = (PlanManageSystemSetVO) getBfpActivityContext().get("planManageSystemSetSingl");
			} else {
				pmss = ScheduleManagerSettingsUtil.getInstance().getSettings(company, null);
				getBfpActivityContext().put("planManageSystemSetSingl", pmss);
			}
			return pmss;
	}
}
