package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.FormationTypeCon;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;

/**
 * Controller for the project master plan voucher, holding the Excel import for plan lines and the
 * checks made against template-derived and existing plan lines.
 */
public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

	/**
	 * 从Excel导入计划数据：按计划模板和已有计划行校验导入的各行，
	 * 校验通过后把导入行挂到计划上并进行验证。
	 */
	public void importDataFromTOExcel() throws BfpException {

		// 读取所有导入的数据
		// 增加事件关联
		if (!StringUtils.isEmpty(getParameter("property"))) {
			// The listener is registered only for detail imports (a "property" parameter is
			// present). It is keyed by login number plus activity code, so it applies only to this
			// user's current activity.
			EventEngine.instance().addEventListener(
					getLoginNo() + "/"
							+ (getMActivity() == null ? "" : getMActivity().getCode()),
					new ImportDataRelationHandler() {

						// Resolves a referenced object for an imported cell. When the last
						// where-condition is "company.oid", that condition and the last value are
						// dropped, so the lookup is not limited to one company.
						public List on(Event event, String mClassCode,
								String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject aVo,
								IBfpDao dao) {
							try {
								// Only a trailing "company.oid" triggers the stripping. If the
								// code appears anywhere else, the conditions pass through
								// unchanged.
								if (wherePropertyCodes != null && whereValues != null
										&& wherePropertyCodes[wherePropertyCodes.length - 1].equals("company.oid")) {
									String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length - 1];
									int i = 0;
									boolean hasRemove = false;
									// The loop runs over the full input length. Once the trailing
									// "company.oid" is skipped, every earlier index fits in the
									// shorter array.
									for (i = 0; i < wherePropertyCodes.length; i++) {
										if (!hasRemove && wherePropertyCodes[i].equals("company.oid")) {
											hasRemove = true;
											continue;
										} else {
											wherePropertyCodes_temp[i] = wherePropertyCodes[i];
										}
									}
									hasRemove = false;

									// The last value is paired with the dropped "company.oid"
									// code, so the value at the final position is the one removed.
									Object[] whereValues_temp = new String[whereValues.length - 1];
									for (i = 0; i < whereValues.length; i++) {
										if (!hasRemove && (i + 1) == whereValues.length) {
											hasRemove = true;
											continue;
										} else {
											whereValues_temp[i] = whereValues[i];
										}
									}
									return dao.findByProperties(mClassCode, wherePropertyCodes_temp,
											whereValues_temp, null, null, null);

								} else {
									return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null,
											null, null);
								}
							} catch (SysException e) {
								// A failed lookup is printed and returned as null, so the import
								// carries on and treats the reference as not found.
								e.printStackTrace();
								return null;
							}
						}
					});
		}
		// Each message ends in '*', which acts as the separator in the displayed log.
		StringBuffer sb = new StringBuffer();// 用来接受导入错误信息
		MClass mClass = null;
		IHdVO hdvo = null;
		String curProperty = null;
		String servicecode = "importData";
		// With a "property" parameter the import fills a detail collection of the parent voucher,
		// using the "importDetailData" service. Without it, the voucher's own class is imported
		// with "importData".
		if (!StringUtils.isEmpty(getParameter("property"))) {
			String property = this.getParameter("property");
			mClass = getDetailMClass(property);
			if (mClass == null) {
				// Returns with no errLog published when the detail property does not resolve to a
				// class.
				return;
			}
			// 父对象
			hdvo = this.getParentValueObject(property);
			String[] propertys = StringUtils.split(property, ".");
			// Only the last segment of a dotted property path names the line collection on the
			// parent. For example, "a.projectPlanLine" gives "projectPlanLine".
			curProperty = propertys[propertys.length - 1];
			servicecode = "importDetailData";
		} else {
			mClass = getMClass();
		}
		// 导入数据文件
		List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
		if (fileItemList != null && fileItemList.size() > 0) {
			// 应用根目录的绝对路径
			String path = ServletActionContext.getRequest().getSession().getServletContext()
					.getRealPath("/");
			// Uploaded files are unpacked under a folder per activity and per user, so concurrent
			// imports by different users do not share files.
			String tmp = "tmpmodel\\transfer\\" + getMActivity().getCode() + "\\" + getUser().getCode();
			Map dataMap = TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList,
					path + tmp);

			// Holds the task ids of template rows imported with no plan dates and no responsible
			// person. Such rows later take their remaining fields from the template line.
			Map map_taskSingleOid = new HashMap();
			// Maps task id to a holder line carrying the imported plan dates. The dates are set
			// only when they passed the duration check.
			Map map_beDate = new HashMap();

			// Stays false unless plan type 1 or 2 has the template setting on. It also decides
			// later whether imported lines get a structure id and WBS code by default.
			boolean planTemplate = false;
			if (dataMap != null && !dataMap.isEmpty()) {
				ProjectPlanVO ppv = (ProjectPlanVO) hdvo;
				// 当前计划类型下可用的任务分类名称
				Map projectPlanTypeNames = new HashMap();
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(
						String.valueOf(this.getPlanTypeValue()), String.class));
				List list_td = (List) this.InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
				if(list_td != null && !list_td.isEmpty()){
					Iterator ita = list_td.iterator();
					while(ita.hasNext()){
						SpecializedPlanTypeVO value = (SpecializedPlanTypeVO)ita.next();
						if(value != null){
							projectPlanTypeNames.put(value.getName(), value.getOid());
						}
					}
				}
				//判断根据计划模板引入判断
				if (ppv != null
						&& (ppv.getPlanType() == 1 || ppv.getPlanType() == 2)) {

					//判断根据计划模板引入
					ProjectVO project = (ProjectVO) ppv.getProject();
					// The setting is read per company and project and cast straight to Boolean.
					planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
							"planTemplate", hdvo.getCompany(), project);
					// In template mode every imported row must match an existing template line by
					// task id. Template columns are compared as text and must not be changed.
					if (planTemplate) {
						if (!ppv.isWhetherTemplate()) {
							sb
									.append("由模板引入时，请模板引入后下载导入模板！*");
						} else {
							
							// Existing plan lines keyed by task single oid. These come from the
							// activity context, so the template must have been brought in before
							// the Excel template was downloaded.
							Map map = this.getBfpActivityContext().get("projectplanlines_coll") == null ? null
									: (Map) this.getBfpActivityContext().get("projectplanlines_coll");
							if (map == null || map.isEmpty()) {
								sb.append("由模板引入时，请模板引入后下载Excel导入模板！*");

							}else{
							// 进行检测
							Iterator it = dataMap.values().iterator();
							while (it.hasNext()) {
								Map map_v = (Map) it.next();
								// 任务Id 编号多不允许新建树上列表多余
								if (map_v.get("taskSingleOid") == null
										|| !StringUtils.isNotEmpty(map_v.get("taskSingleOid").toString())) {
									sb.append("由模板引入时，不予许新建任务行，请核实！*");
									this.getPlanTypeValue();
									continue;
								}
								List list_taskSingleOids = (List) map_v.get("taskSingleOid");
								List list_index = (List) map_v.get("index");
								List list_name = (List) map_v.get("name");
								List list_isMilestone = (List) map_v.get("isMilestone");
								List list_controlLevel = (List) map_v.get("controlLevel");
								List list_templateDuration = (List) map_v.get("templateDuration");
								List list_formationType = (List) map_v.get("formationType");
								List list_responseDepart = (List) map_v.get("responseDepart");
								List list_groupManagementNode = (List) map_v.get("groupManagementNode");
								List list_duration = (List) map_v.get("duration");
								List list_responsePeople = (List) map_v.get("responsePeople");
								// 处理后的计划日期
								List list_planBeginDatecopy = new ArrayList();
								List list_planEndDatecopy = new ArrayList();
								List list_planBeginDate = (List) map_v.get("planBeginDate");
								List list_planEndDate = (List) map_v.get("planEndDate");
								List list_standard = (List) map_v.get("standard");
								List list_projectPlanType = (List) map_v.get("projectPlanType");
								List list_coorDepart = (List) map_v
										.get("coorDepart");
								List list_checkPerson = (List) map_v.get("checkPerson");
								List list_comPlanOutlineDetails = (List) map_v
										.get("comPlanOutlineDetails");
								List list_keyPath = (List) map_v.get("keyPath");
								List list_autoPlan = (List) map_v.get("autoPlan");
								// 和输出进度相关
								List list_isLeaf = (List) map_v.get("isLeaf");
								List list_progressStatus = (List) map_v.get("progressStatus");
								List list_progress = (List) map_v.get("progress");
								List list_realBeginDate = (List) map_v.get("realBeginDate");
								List list_realEndDate = (List) map_v.get("realEndDate");
								List list_finallyRemark = (List) map_v.get("finallyRemark");
								// 处理后的实际日期
								List list_realBeginDatecopy = new ArrayList();
								List list_realEndDatecopy = new ArrayList();
								// The other column lists are read with the same row index i. Every
								// column is assumed to have at least as many entries as the task
								// id column.
								for (int i = 0; i < list_taskSingleOids.size(); i++) {
									// Blank task ids, including ones made only of spaces, are
									// skipped and give no error.
									if (list_taskSingleOids.get(i) == null
											|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString())
											|| list_taskSingleOids.get(i).toString().replace(" ", "") == null
											|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))) {
										continue;
									}
									String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");

									String index = "";
									if (CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())) {
										index = list_index.get(i) == null ? "" : list_index.get(i).toString().replace(" ", "").trim();
									}
									String name = "";
									if (CollectionUtils.isNotEmpty(list_name) && StringUtils.isNotEmpty(list_name.get(i).toString())) {
										name = list_name.get(i) == null ? "" : list_name.get(i).toString();
									}
									// 模板中已有的计划行
									ProjectPlanLineVO ptlv_o = (ProjectPlanLineVO) map.get(taskSingleOid);
									ProjectPlanLineVO bddateline = new ProjectPlanLineVO();
									if (ptlv_o != null) {
										// Template values are compared as strings. The index and
										// duration numbers are turned into text with +"" so they
										// can be compared to the cell text.
										if (!index.equals(ptlv_o.getIndex() + "")) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的序号(" + ptlv_o.getIndex()
													+ ")不允许修改，请核实！*");
										}
										if (!name.equals(ptlv_o.getName())) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的名称(" + ptlv_o.getName()
													+ ")不允许修改，请核实！*");
										}
										// 工期
										String templateDuration = "";
										if (CollectionUtils.isNotEmpty(list_templateDuration) && StringUtils.isNotEmpty(list_templateDuration.get(i).toString())) {
											templateDuration = list_templateDuration.get(i) == null ? "" : list_templateDuration.get(i).toString().replace(" ", "").trim();
										}
										if (!templateDuration.equals(ptlv_o.getTemplateDuration() + "")) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的工期(" + ptlv_o.getTemplateDuration()
													+ ")不允许修改，请核实！*");
										}
										// 管控级别
										String controlLevel = "";
										if (CollectionUtils.isNotEmpty(list_controlLevel) && StringUtils.isNotEmpty(list_controlLevel.get(i).toString())) {
											controlLevel = list_controlLevel.get(i) == null ? "" : list_controlLevel.get(i).toString().replace(" ", "").trim();
										}
										// Control level and formation type are compared by display
										// name, so the cell must hold the name rather than the
										// numeric code.
										if (!controlLevel.equals(ControlLevelCon.getName(ptlv_o
												.getControlLevel()))) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的管控级别("
													+ ControlLevelCon.getName(ptlv_o
															.getControlLevel()) + ")不允许修改，请核实！*");
										}
										// 管控节点集团
										String groupManagementNode = "";
										if (CollectionUtils.isNotEmpty(list_groupManagementNode) && StringUtils.isNotEmpty(list_groupManagementNode.get(i).toString())) {
											groupManagementNode = list_groupManagementNode.get(i) == null ? "" : list_groupManagementNode.get(i).toString().replace(" ", "").trim();
										}
										String groupManagementNodeStr = ptlv_o
												.getGroupManagementNode() == null ? "" : ptlv_o
												.getGroupManagementNode().getName();
										if (!groupManagementNode.equals(groupManagementNodeStr)) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的集团管控节点(" + groupManagementNodeStr
													+ ")不允许修改，请核实！*");
										}

										// 里程碑
										String isMilestone = "";
										if (CollectionUtils.isNotEmpty(list_isMilestone) && StringUtils.isNotEmpty(list_isMilestone.get(i).toString())) {
											isMilestone = list_isMilestone.get(i) == null ? "" : list_isMilestone.get(i).toString().replace(" ", "").trim();
										}
										// Yes/no cells must read exactly "是" or "否" to match the
										// template flag.
										String isMilestoneStr = ptlv_o.isIsMilestone() ? "是" : "否";
										if (!isMilestone.equals(isMilestoneStr+"")) {
											sb.append("由模板引入时，序号"
													+ index + "行模板的里程碑(" + isMilestoneStr
													+ ")不允许修改，请核实！*");
										}
										// 工期类型
										String formationType = "";
										if (CollectionUtils.isNotEmpty(list_formationType) && StringUtils.isNotEmpty(list_formationType.get(i).toString())) {
											formationType = list_formationType.get(i) == null ? "" : list_formationType.get(i).toString().replace(" ", "").trim();
										}
										if (!formationType.equals(FormationTypeCon.getName(ptlv_o
												.getFormationType()))) {
											sb.append("由模板引入时，序号"
													+ index
													+ "行模板的工期类型("
													+ FormationTypeCon.getName(ptlv_o
															.getFormationType()) + ")不允许修改，请核实！*");
										}
										// 任务分类
										String projectPlanType = "";
										// The category check applies whatever the task status is.
										// An empty cell is not checked.
										if (CollectionUtils.isNotEmpty(list_projectPlanType) && StringUtils.isNotEmpty(list_projectPlanType.get(i).toString())) {
											projectPlanType = list_projectPlanType.get(i) == null ? "" : list_projectPlanType.get(i).toString().replace(" ", "").trim();
											if (projectPlanTypeNames.get(projectPlanType) == null) {
												sb.append("序号"
														+ index + "行任务分类("
														+ projectPlanType + ")不为当前计划分类所用，请核实！*");
											}
										}
										// 任务已完成（提前完成,延期完成,按时完成）时，
										// 计划开始日期、计划完成日期、工期、责任部门、责任人、配合部门、
										// 检查人、指标、关键路径、自动计划、完成情况、完成进度、
										// 实际开始时间、实际结束时间不允许编辑
										//导入日期
										java.sql.Date planBeginDate = null;
										if (CollectionUtils.isNotEmpty(list_planBeginDate) && StringUtils.isNotEmpty(list_planBeginDate.get(i).toString())) {
											String list_planBeginDatestr = list_planBeginDate.get(i).toString();
											// Date cells accept '/', '-' or the 年/月/日 form. All
											// three are reduced to yyyy-m-d for
											// java.sql.Date.valueOf. For example, 2024年3月5日
											// becomes "2024-3-5". Only one of '/' or '"' is
											// handled per cell.
											if(list_planBeginDatestr.contains("/")){
												list_planBeginDatestr = list_planBeginDatestr.replace("/", "-");
											}else if(list_planBeginDatestr.contains("\"")){
												list_planBeginDatestr = list_planBeginDatestr.replace("\"", "");
											}
											list_planBeginDatestr = list_planBeginDatestr.replace("年", "-");
											list_planBeginDatestr = list_planBeginDatestr.replace("月", "-");
											list_planBeginDatestr = list_planBeginDatestr.replace("日", "");
											String [] Datestrs =  list_planBeginDatestr.split("-");
											// The only format check is that the part before the
											// first '-' is four characters long. Any other
											// malformed text reaches Date.valueOf, whose
											// IllegalArgumentException is not caught in this
											// block.
											if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
												sb.append("序号"
														+ index + "行计划开始日期格式有问题，请核实！*");
											}else{
												planBeginDate = java.sql.Date.valueOf(list_planBeginDatestr.trim());
												
												// Statuses 1, 5, 7 and 10 mark a task as finished or
												// cancelled, and its plan dates are then locked. The
												// lock does not apply when the line's completion
												// status was itself added by an earlier import. Note
												// the precedence: the || is taken before the chain
												// of && conditions.
												if (ptlv_o.isImportAddProgressStatus() || ptlv_o.getProgressStatus() != 1
														&& ptlv_o.getProgressStatus() != 5
														&& ptlv_o.getProgressStatus() != 7
														&& ptlv_o.getProgressStatus() != 10) {
													list_planBeginDatecopy.add(list_planBeginDatestr);
												} else {
													if (ptlv_o.getPlanBeginDate() == null) {
														list_planBeginDatecopy.add(list_planBeginDatestr);
													} else {
														if (ptlv_o.getPlanBeginDate().compareTo(planBeginDate) != 0) {
															sb.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，开始开始日期不允许编辑或导入，请核实！*");
														} else {
															list_planBeginDatecopy.add(list_planBeginDatestr);
														}
													}
												}
											}
										} else {
											// An empty cell keeps its raw entry, so the copied
											// list stays aligned one-to-one with the rows that
											// were processed.
											list_planBeginDatecopy.add(list_planBeginDate.get(i));
										}
										java.sql.Date planEndDate = null;
										if (CollectionUtils.isNotEmpty(list_planEndDate) && StringUtils.isNotEmpty(list_planEndDate.get(i).toString())) {
											String list_planEndDatestr = list_planEndDate.get(i).toString();
											if(list_planEndDatestr.contains("/")){
												list_planEndDatestr = list_planEndDatestr.replace("/", "-");
											}else if(list_planEndDatestr.contains("\"")){
												list_planEndDatestr = list_planEndDatestr.replace("\"", "");
											}
											list_planEndDatestr = list_planEndDatestr.replace("年", "-");
											list_planEndDatestr = list_planEndDatestr.replace("月", "-");
											list_planEndDatestr = list_planEndDatestr.replace("日", "");
											String [] Datestrs =  list_planEndDatestr.split("-");
											if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
												sb.append("序号"
														+ index + "行计划结束日期格式有问题，请核实！*");
											}else{
												planEndDate = java.sql.Date.valueOf(list_planEndDatestr.trim());
												
												if (ptlv_o.isImportAddProgressStatus() || ptlv_o.getProgressStatus() != 1
														&& ptlv_o.getProgressStatus() != 5
														&& ptlv_o.getProgressStatus() != 7
														&& ptlv_o.getProgressStatus() != 10) {
													list_planEndDatecopy.add(list_planEndDatestr);
												} else {
													if (ptlv_o.getPlanEndDate() == null) {
														list_planEndDatecopy.add(list_planEndDatestr);
													} else {
														if (ptlv_o.getPlanEndDate().compareTo(planEndDate) != 0) {
															sb.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，计划完成日期不允许编辑或导入，请核实！*");
														} else {
															list_planEndDatecopy.add(list_planEndDatestr);
														}
													}
												}
											}
										} else {
											list_planEndDatecopy.add(list_planEndDate.get(i));
										}
										
										// 记录导入的计划开始、完成日期
										map_beDate.put(taskSingleOid, bddateline);

										int duration = 0;
										if (CollectionUtils.isNotEmpty(list_duration) && StringUtils.isNotEmpty(list_duration.get(i).toString())) {
											duration = list_duration.get(i) == null ? 0 : Integer.valueOf(list_duration.get(i).toString().replace(" ", "").trim());
										}
										// A locked task must keep its duration. Otherwise a
										// non-zero duration must agree with the imported dates.
										if (!ptlv_o.isImportAddProgressStatus() && (ptlv_o.getProgressStatus() == 7
												|| ptlv_o.getProgressStatus() == 10
												|| ptlv_o.getProgressStatus() == 5
												|| ptlv_o.getProgressStatus() == 1)) {
											if (ptlv_o.getDuration() != duration) {
												sb.append("引入时，序号"
														+ index
														+ "行任务已完成（提前完成,延期完成,按时完成）时，任务工期不允许编辑或导入，请核实！*");
											}
										} else {
											if (duration != 0) {
												if(planBeginDate!=null&&planEndDate!=null){
													if (planBeginDate.getTime() > planEndDate.getTime()) {
														sb.append("序号"
																+ index + "行计划完成日期不能小于计划开始日期，请核实！*");
													} else {
														// 判断任务工期和计划开始计划结束日期是否一致
														int d = 0;
														try {
															// A ParseException leaves d at 0, so the row then
															// passes only if the duration is 1.
															d = HDateTime.dateBetween(planBeginDate, planEndDate);
														} catch (ParseException e) {
														}
														// The duration counts both end days. A begin and end
														// on the same day needs duration 1, and an end two
														// days after the begin needs 3.
														if (d + 1 != duration) {
															sb.append("序号"
																	+ index + "行计划开始日期,计划完成日期与任务工期不符，请核实！*");
														}else{
															bddateline.setPlanBeginDate(planBeginDate);
															bddateline.setPlanEndDate(planEndDate);
														}
													}
												}
												
											}else{
												// A duration of zero or an empty cell skips the
												// consistency check, and the imported dates are
												// taken as they are.
												bddateline.setPlanBeginDate(planBeginDate);
												bddateline.setPlanEndDate(planEndDate);
											}
										}
										// 计划日期都为空且责任人为空时，沿用模板中的数据
										if (planBeginDate == null && planEndDate == null) {

											String responsePeople = "";
											if (CollectionUtils.isNotEmpty(list_responsePeople) && StringUtils.isNotEmpty(list_responsePeople.get(i).toString())) {
												responsePeople = list_responsePeople.get(i) == null ? "" : list_responsePeople.get(i).toString().replace(" ", "").trim();
											}
											if (StringUtils.isEmpty(responsePeople)) {
												map_taskSingleOid.put(taskSingleOid, taskSingleOid);
											}
										}

										boolean isLeaf = false;
										if (CollectionUtils.isNotEmpty(list_isLeaf) && StringUtils.isNotEmpty(list_isLeaf.get(i).toString())) {
											String isLeafStr = list_isLeaf.get(i) == null ? "" : list_isLeaf.get(i).toString().replace(" ", "").trim();
											if(StringUtils.isNotEmpty(isLeafStr)){
												isLeaf = isLeafStr.equals("是")?true:false;
											}
											
										}

										// For a locked task every editable column must equal the
										// stored value. The status, progress, actual dates and
										// completion note must be left empty.
										if (!ptlv_o.isImportAddProgressStatus() && (ptlv_o.getProgressStatus() == 7
												|| ptlv_o.getProgressStatus() == 10
												|| ptlv_o.getProgressStatus() == 5
												|| ptlv_o.getProgressStatus() == 1)) {

											// 判断 工作标准
											// 任务分类
											// 责任部门，
											// 责任人
											// 配合部门，
											// 检查人，
											// 指标
											// 关键路径，
											// 是否自动计划，
											// 进度状态
											// 完成进度
											// 实际开始时间
											// 实际结束时间
											// 完成情况
											// 判断工作标准
											String standard = "";
											if (CollectionUtils.isNotEmpty(list_standard) && StringUtils.isNotEmpty(list_standard.get(i).toString())) {
												standard = list_standard.get(i) == null ? "" : list_standard.get(i).toString().replace(" ", "").trim();
											}
											String standardStr = ptlv_o.getStandard();
											if (!standard.equals(standardStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，工作标准不允许编辑或导入，请核实！*");
											}

											// 判断任务分类
											String projectPlanTypeStr = ptlv_o.getProjectPlanType() == null ? ""
													: ptlv_o.getProjectPlanType().getName();
											if (!projectPlanType.equals(projectPlanTypeStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，任务分类不允许编辑或导入，请核实！*");
											}

											// 判断 责任部门
											String responseDepart = "";
											if (CollectionUtils.isNotEmpty(list_responseDepart) && StringUtils.isNotEmpty(list_responseDepart.get(i).toString())) {
												responseDepart = list_responseDepart.get(i) == null ? "" : list_responseDepart.get(i).toString().replace(" ", "").trim();
											}
											String responseDepartStr = ptlv_o.getResponseDepart() == null ? ""
													: ptlv_o.getResponseDepart().getName();
											if (!responseDepart.equals(responseDepartStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，责任部门不允许编辑或导入，请核实！*");
											}
											// 判断责任人
											String responsePeople = "";
											if (CollectionUtils.isNotEmpty(list_responsePeople) && StringUtils.isNotEmpty(list_responsePeople.get(i).toString())) {
												responsePeople = list_responsePeople.get(i) == null ? "" : list_responsePeople.get(i).toString().replace(" ", "").trim();
											}
											String responsePeopleStr = "";
											List<StaffVO> responsePeopleStrs = new ArrayList<StaffVO>();
											Set<StaffVO> People = ptlv_o.getResponsePeople();
											if (People != null && !People.isEmpty()) {
												for (StaffVO staff : People) {
													responsePeopleStrs.add(staff);
												}
											}
											// Stored people, departments and KPI details are
											// sorted and comma-joined. The cell text must list
											// them in the same order, with no spaces, since spaces
											// are stripped from the cell.
											CollectionUtils.sort(responsePeopleStrs);

											for (StaffVO staff : responsePeopleStrs) {
												// Responsible people are joined by getName(), but
												// check persons, departments and KPI details are
												// joined by their toString().
												responsePeopleStr += staff.getName() + ",";
											}
											if (StringUtils.isNotEmpty(responsePeopleStr)) {
												responsePeopleStr = responsePeopleStr.substring(0, responsePeopleStr.length() - 1);
											}
											if (!responsePeople.equals(responsePeopleStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，责任人不允许编辑或导入，请核实！*");
											}

											// 判断配合部门
											String coorDepart = "";
											if (CollectionUtils.isNotEmpty(list_coorDepart) && StringUtils.isNotEmpty(list_coorDepart.get(i).toString())) {
												coorDepart = list_coorDepart.get(i) == null ? "" : list_coorDepart.get(i).toString().replace(" ", "").trim();
											}
											String coorDepartStr = "";
											List<DepartmentVO> coorDepartStrs = new ArrayList<DepartmentVO>();
											Set<DepartmentVO> coors = ptlv_o.getCoorDepart();
											if (coors != null && !coors.isEmpty()) {
												for (DepartmentVO d : coors) {
													coorDepartStrs.add(d);
												}
											}
											CollectionUtils.sort(coorDepartStrs);

											for (DepartmentVO d : coorDepartStrs) {
												coorDepartStr += d + ",";
											}
											if (StringUtils.isNotEmpty(coorDepartStr)) {
												coorDepartStr = coorDepartStr
														.substring(0, coorDepartStr.length() - 1);
											}
											if (!coorDepart.equals(coorDepartStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，配合部门不允许编辑或导入，请核实！*");
											}
											// 检查人，
											String checkPerson = "";
											if (CollectionUtils.isNotEmpty(list_checkPerson) && StringUtils.isNotEmpty(list_checkPerson.get(i).toString())) {
												checkPerson = list_checkPerson.get(i) == null ? "" : list_checkPerson.get(i).toString().replace(" ", "").trim();
											}
											String checkPersonStr = "";
											List<StaffVO> checkPersonStrs = new ArrayList<StaffVO>();
											Set<StaffVO> check = ptlv_o.getCheckPerson();
											if (check != null && !check.isEmpty()) {
												for (StaffVO staff : check) {
													checkPersonStrs.add(staff);
												}
											}
											CollectionUtils.sort(checkPersonStrs);

											for (StaffVO staff : checkPersonStrs) {
												checkPersonStr += staff + ",";
											}
											if (StringUtils.isNotEmpty(checkPersonStr)) {
												checkPersonStr = checkPersonStr.substring(0, checkPersonStr.length() - 1);
											}
											if (!checkPerson.equals(checkPersonStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，检查人不允许编辑或导入，请核实！*");
											}

											// 指标
											String comPlanOutlineDetails = "";
											if (CollectionUtils.isNotEmpty(list_comPlanOutlineDetails) && StringUtils.isNotEmpty(list_comPlanOutlineDetails.get(i).toString())) {
												comPlanOutlineDetails = list_comPlanOutlineDetails.get(i) == null ? "" : list_comPlanOutlineDetails.get(i).toString().replace(" ", "").trim();
											}
											String comPlanOutlineDetailsStr = "";
											Set<ComPlanOutlineDetailVO> complanout = ptlv_o.getComPlanOutlineDetails();
											List<ComPlanOutlineDetailVO> comPlanOutlineDetailsStrs = new ArrayList<ComPlanOutlineDetailVO>();
											if (complanout != null && !complanout.isEmpty()) {
												for (ComPlanOutlineDetailVO c : complanout) {
													comPlanOutlineDetailsStrs.add(c);
												}
											}
											CollectionUtils.sort(comPlanOutlineDetailsStrs);

											for (ComPlanOutlineDetailVO c : comPlanOutlineDetailsStrs) {
												comPlanOutlineDetailsStr += c + ",";
											}
											if (StringUtils.isNotEmpty(comPlanOutlineDetailsStr)) {
												comPlanOutlineDetailsStr = comPlanOutlineDetailsStr
														.substring(0, comPlanOutlineDetailsStr.length() - 1);
											}
											if (!comPlanOutlineDetails.equals(comPlanOutlineDetailsStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，kpi指标不允许编辑或导入，请核实！*");
											}

											// 判断关键路径
											String keyPath = "";
											if (CollectionUtils.isNotEmpty(list_keyPath) && StringUtils.isNotEmpty(list_keyPath.get(i).toString())) {
												keyPath = list_keyPath.get(i) == null ? "" : list_keyPath.get(i).toString().replace(" ", "").trim();
											}
											String keyPathStr = ptlv_o.isKeyPath()?"是":"否";
											if (!keyPath.equals(keyPathStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，关键路径不允许编辑或导入，请核实！*");
											}

											// 判断自动计划
											String autoPlan = "";
											if (CollectionUtils.isNotEmpty(list_autoPlan) && StringUtils.isNotEmpty(list_autoPlan.get(i).toString())) {
												autoPlan = list_autoPlan.get(i) == null ? "" : list_autoPlan.get(i).toString().replace(" ", "").trim();
												
											}
											String autoPlanStr = ptlv_o.isAutoPlan()?"是":"否";
											if (!autoPlan.equals(autoPlanStr)) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，自动计划不允许编辑或导入，请核实！*");
											}
											// 进度状态
											if (CollectionUtils.isNotEmpty(list_progressStatus) && StringUtils.isNotEmpty(list_progressStatus.get(i).toString())) {
												String progressStatusName = list_progressStatus.get(i) == null ? "" : list_progressStatus.get(i).toString().replace(" ", "").trim();
												if (StringUtils.isNotEmpty(progressStatusName)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，进度状态不允许编辑或导入，请核实！*");
												}
											}
											// 完成进度
											if (CollectionUtils.isNotEmpty(list_progress) && StringUtils.isNotEmpty(list_progress.get(i).toString())) {
												String progressStr = list_progress.get(i) == null ? "" : list_progress.get(i).toString().replace(" ", "").trim();
												if (StringUtils.isNotEmpty(progressStr)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，完成进度不允许编辑或导入，请核实！*");
												}
											}
											// 实际开始时间

											if (CollectionUtils.isNotEmpty(list_realBeginDate) && StringUtils.isNotEmpty(list_realBeginDate.get(i).toString())) {
												String list_realBeginDatestr = list_realBeginDate.get(i).toString();
												if (StringUtils.isNotEmpty(list_realBeginDatestr)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际开始时间不允许编辑或导入，请核实！*");
												}
											}
											// 完成日期
											if (CollectionUtils.isNotEmpty(list_realEndDate) && StringUtils.isNotEmpty(list_realEndDate.get(i).toString())) {
												String list_realEndDatestr = list_realEndDate.get(i).toString();
												if (StringUtils.isNotEmpty(list_realEndDatestr)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际结束时间不允许编辑或导入，请核实！*");
												}
											}
											// 完成情况
											if (CollectionUtils.isNotEmpty(list_finallyRemark) && StringUtils.isNotEmpty(list_finallyRemark.get(i).toString())) {
												String finallyRemark = list_finallyRemark.get(i) == null ? "" : list_finallyRemark.get(i).toString().replace(" ", "").trim();
												if (StringUtils.isNotEmpty(finallyRemark)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际结束时间不允许编辑或导入，请核实！*");
												}
											}

										} else {
											// For an editable task the status cell may only be
											// empty or one of the three completion states. Each
											// state name maps to the stored status code.
											short progressStatus = -1;
											String progressStatusName = "";
											if (CollectionUtils.isNotEmpty(list_progressStatus) && StringUtils.isNotEmpty(list_progressStatus.get(i).toString())) {
												progressStatusName = list_progressStatus.get(i) == null ? "" : list_progressStatus.get(i).toString().replace(" ", "").trim();
												if("提前完成".equals(progressStatusName)){
													progressStatus = 7;
												}else if("延期完成".equals(progressStatusName)){
													progressStatus = 5;
												}else if("按时完成".equals(progressStatusName)){
													progressStatus = 1;
												}else if("延期".equals(progressStatusName)){
													progressStatus = 6;
												}else if("预计延期".equals(progressStatusName)){
													progressStatus = 2;
												}else if("正常进行".equals(progressStatusName)){
													progressStatus = 3;
												}else if("未开始".equals(progressStatusName)){
													progressStatus = 4;
												}else if("任务取消".equals(progressStatusName)){
													progressStatus = 10;
												}
											}
											// The value -1 means the cell was empty or held an
											// unrecognised name, and no error is raised for it.
											if (progressStatus != -1 && progressStatus != 7
													&& progressStatus != 5 && progressStatus != 1) {
												sb.append("引入时，进度状态必须是（提前完成,延期完成,按时完成），"
														+ "序号" + index + "行进度状态("
														+ progressStatusName + ")，请核实！*");
											}
											BigDecimal progress = BigDecimal.ZERO;
											if (CollectionUtils.isNotEmpty(list_progress) && StringUtils.isNotEmpty(list_progress.get(i).toString())) {
												String progressStr = list_progress.get(i) == null ? "" : list_progress.get(i).toString().replace(" ", "").trim();
												try {
													//判断是否为数字
													Float.valueOf(progressStr);
												if (StringUtils.isNotEmpty(progressStr)) {
													progress = new BigDecimal(progressStr + "");
												}
												} catch (NumberFormatException e) {
												}
											}
											// A completion state requires progress exactly 100.
											// compareTo is used so that "100.0" also passes.
											if ((progressStatus == 7
													|| progressStatus == 5 || progressStatus == 1)
													&& progress.compareTo(new BigDecimal("100")) !=0) {
												sb.append("引入时，进度状态是（提前完成,延期完成,按时完成），"
														+ "序号" + index + "行进度必须是100，请核实！*");
											}
											java.sql.Date realBeginDate = null;
											// 判断时间
											if (CollectionUtils.isNotEmpty(list_realBeginDate) && StringUtils.isNotEmpty(list_realBeginDate.get(i).toString())) {
												String list_realBeginDatestr = list_realBeginDate.get(i).toString();
												if(list_realBeginDatestr.contains("/")){
													list_realBeginDatestr = list_realBeginDatestr.replace("/", "-");
												}else if(list_realBeginDatestr.contains("\"")){
													list_realBeginDatestr = list_realBeginDatestr.replace("\"", "");
												}
												list_realBeginDatestr = list_realBeginDatestr.replace("年", "-");
												list_realBeginDatestr = list_realBeginDatestr.replace("月", "-");
												list_realBeginDatestr = list_realBeginDatestr.replace("日", "");
												String [] Datestrs =  list_realBeginDatestr.split("-");
												if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
													sb.append("序号"
															+ index + "行实际开始日期格式有问题，请核实！*");
												}else{
													realBeginDate = java.sql.Date.valueOf(list_realBeginDatestr.trim());
													list_realBeginDatecopy.add(list_realBeginDatestr);
												}
											} else {
												list_realBeginDatecopy.add(list_realBeginDate.get(i));
											}
											java.sql.Date realEndDate = null;
											if (CollectionUtils.isNotEmpty(list_realEndDate) && StringUtils.isNotEmpty(list_realEndDate.get(i).toString())) {
												String list_realEndDatestr = list_realEndDate.get(i).toString();
												if(list_realEndDatestr.contains("/")){
													list_realEndDatestr = list_realEndDatestr.replace("/", "-");
												}else if(list_realEndDatestr.contains("\"")){
													list_realEndDatestr = list_realEndDatestr.replace("\"", "");
												}
												list_realEndDatestr = list_realEndDatestr.replace("年", "-");
												list_realEndDatestr = list_realEndDatestr.replace("月", "-");
												list_realEndDatestr = list_realEndDatestr.replace("日", "");
												String [] Datestrs =  list_realEndDatestr.split("-");
												if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
													sb.append("序号"
															+ index + "行实际结束日期格式有问题，请核实！*");
												}else{
													realEndDate = java.sql.Date.valueOf(list_realEndDatestr.trim());
													list_realEndDatecopy.add(list_realEndDatestr);
												}
											} else {
												list_realEndDatecopy.add(list_realEndDate.get(i));
											}

											// A completion state also requires an actual end date.
											if ((progressStatus == 7
													|| progressStatus == 5 || progressStatus == 1)
													&& realEndDate == null) {
												sb
														.append("引入时，序号"
																+ index
																+ "行任务已完成（提前完成,延期完成,按时完成）时，实际完成日期不能空，请核实！*");
											}
											 
											if (realBeginDate != null && realEndDate != null) {
												if (realEndDate.before(realBeginDate)) {
													sb
															.append("引入时，序号"
																	+ index
																	+ "行任务已完成（提前完成,延期完成,按时完成）时，实际开始日期不能大于实际完成日期，请核实！*");
												}
											}

											if (progressStatus == 7 || progressStatus == 5
													|| progressStatus == 1) {
												// Marks the template line as having its completion
												// status supplied by this import. Later this clears
												// its scores and exempts it from scoring.
												ptlv_o.setAddInfo("addProgressStatus", "true");
											}

										}
									} else {
										sb.append("由模板引入时，序号" + index
												+ "行(" + name + ")为新建行，请核实！*");
									}

								}
								// The date columns are replaced with their normalised copies
								// before the data reaches the import service.
								map_v.put("planBeginDate", list_planBeginDatecopy);
								map_v.put("planEndDate", list_planEndDatecopy);
								
								map_v.put("realBeginDate", list_realBeginDatecopy);
								map_v.put("realEndDate", list_realEndDatecopy);
								
							}
							}
						}
					}
				} else if (ppv != null && (ppv.getPlanType() == 4 || ppv.getPlanType() == 3 || ppv.getPlanType() == 9
						|| ppv.getPlanType() == 7)) {
					// 校验任务分类是否属于当前计划分类
					if(projectPlanTypeNames!=null&&!projectPlanTypeNames.isEmpty()){
						Iterator it = dataMap.values().iterator();
						
						while (it.hasNext()) {
							Map map_v = (Map) it.next();
							if (map_v.get("projectPlanType") != null
									&& StringUtils.isNotEmpty(map_v.get("projectPlanType").toString())) {
								List list_index = (List) map_v.get("index");
								List list_projectPlanType = (List) map_v.get("projectPlanType");
								for (int i = 0; i < list_projectPlanType.size(); i++) {
									if (list_projectPlanType.get(i) == null
											|| !StringUtils.isNotEmpty(list_projectPlanType.get(i).toString())
											|| list_projectPlanType.get(i).toString().replace(" ", "") == null
											|| !StringUtils.isNotEmpty(list_projectPlanType.get(i).toString().replace(" ", ""))) {
										continue;
									}
									String index = "";
									if (CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())) {
										index = list_index.get(i) == null ? "" : list_index.get(i).toString().replace(" ", "").trim();
									}
									String projectPlanType = "";
									if (CollectionUtils.isNotEmpty(list_projectPlanType) && StringUtils.isNotEmpty(list_projectPlanType.get(i).toString())) {
										projectPlanType = list_projectPlanType.get(i) == null ? "" : list_projectPlanType.get(i).toString().replace(" ", "").trim();
										if (projectPlanTypeNames.get(projectPlanType) == null) {
											sb.append("序号"
													+ index + "行任务分类("
													+ projectPlanType + ")不是当前计划分类所用，请核实！*");
										}
									}
								}
							}
						}
					}
					// 导入的数据没有任务Id时，清空原有明细
					if(ppv.getOprStatus()==1||ppv.getOprStatus()==2&&ppv.getVersionNum()==10){
					boolean flag = false;
					Iterator it = dataMap.values().iterator();
					while(it.hasNext()){
						Map map_v = (Map)it.next();
						List list_taskSingleOids = map_v==null?null:map_v.get("taskSingleOid")==null?null:(List)map_v.get("taskSingleOid");
						if(!CollectionUtils.isNotEmpty(list_taskSingleOids)||!StringUtils.isNotEmpty(list_taskSingleOids.toString())){
							continue;
						}
						for(int i=0;i<list_taskSingleOids.size();i++){
							if(list_taskSingleOids.get(i)==null||!StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString())
									||list_taskSingleOids.get(i).toString().replace(" ", "")==null
									||!StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))){
								continue;
							}
							String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
							if(StringUtils.isNotEmpty(taskSingleOid)){
								flag = true;
								break;
							}
						
						}
						
						
					}
					// When no imported row carries a task id, the plan's existing lines are all
					// cleared first, so the file replaces them instead of merging.
					if(!flag){
						this.removeAllDetail(ppv);
					}
				}
					
				}
				Map map = this.getBfpActivityContext().get("projectplanlines_coll") == null ? null
						: (Map) this.getBfpActivityContext().get("projectplanlines_coll");
				//map有的话  获取所有信息
				if(map!=null&&!map.isEmpty()){
				// 进行检测 其他信息
					Iterator it = dataMap.values().iterator();
					while (it.hasNext()) {
						Map map_v = (Map) it.next();
						if (map_v.get("taskSingleOid") == null
								|| !StringUtils.isNotEmpty(map_v.get("taskSingleOid").toString())) {
							continue;
						}
						List list_taskSingleOids = (List) map_v.get("taskSingleOid");
						List list_index = (List) map_v.get("index");
						List list_duration = (List) map_v.get("duration");
						List list_responsePeople = (List) map_v.get("responsePeople");
						//计划开始计划结束
						List list_planBeginDate = (List) map_v.get("planBeginDate");
						List list_planEndDate = (List) map_v.get("planEndDate");
						//和输出进度相关是否提前完成等
						List list_progressStatus = (List) map_v.get("progressStatus");
						//实际
						List list_realBeginDate = (List) map_v.get("realBeginDate");
						List list_realEndDate = (List) map_v.get("realEndDate");
						for (int i = 0; i < list_taskSingleOids.size(); i++) {
							if (list_taskSingleOids.get(i) == null
									|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString())
									|| list_taskSingleOids.get(i).toString().replace(" ", "") == null
									|| !StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))) {
								continue;
							}
							String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");

							String index = "";
							if (CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())) {
								index = list_index.get(i) == null ? "" : list_index.get(i).toString().replace(" ", "").trim();
							}
							// 已有的计划行
							ProjectPlanLineVO ptlv_o = (ProjectPlanLineVO) map.get(taskSingleOid);
							ProjectPlanLineVO bddateline = new ProjectPlanLineVO();
							if (ptlv_o != null) {
								
								//导入日期
								if (CollectionUtils.isNotEmpty(list_planBeginDate) && StringUtils.isNotEmpty(list_planBeginDate.get(i).toString())) {
									String list_planBeginDatestr = list_planBeginDate.get(i).toString();
									if(list_planBeginDatestr.contains("/")){
										list_planBeginDatestr = list_planBeginDatestr.replace("/", "-");
									}else if(list_planBeginDatestr.contains("\"")){
										list_planBeginDatestr = list_planBeginDatestr.replace("\"", "");
									}
									list_planBeginDatestr = list_planBeginDatestr.replace("年", "-");
									list_planBeginDatestr = list_planBeginDatestr.replace("月", "-");
									list_planBeginDatestr = list_planBeginDatestr.replace("日", "");
									String [] Datestrs =  list_planBeginDatestr.split("-");
									if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
										sb.append("序号"
												+ index + "行计划开始日期格式有问题，请核实！*");
									}
								} 
								if (CollectionUtils.isNotEmpty(list_planEndDate) && StringUtils.isNotEmpty(list_planEndDate.get(i).toString())) {
									String list_planEndDatestr = list_planEndDate.get(i).toString();
									if(list_planEndDatestr.contains("/")){
										list_planEndDatestr = list_planEndDatestr.replace("/", "-");
									}else if(list_planEndDatestr.contains("\"")){
										list_planEndDatestr = list_planEndDatestr.replace("\"", "");
									}
									list_planEndDatestr = list_planEndDatestr.replace("年", "-");
									list_planEndDatestr = list_planEndDatestr.replace("月", "-");
									list_planEndDatestr = list_planEndDatestr.replace("日", "");
									String [] Datestrs =  list_planEndDatestr.split("-");
									if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
										sb.append("序号"
												+ index + "行计划结束日期格式有问题，请核实！*");
									}
								}

								// Here the status codes are tested in a different order from the
								// first pass. The meaning is the same: the line is not locked.
								if (ptlv_o.isImportAddProgressStatus() || ptlv_o.getProgressStatus() != 7
										&& ptlv_o.getProgressStatus() != 10
										&& ptlv_o.getProgressStatus() != 5
										&& ptlv_o.getProgressStatus() != 1) {
									short progressStatus = -1;
									String progressStatusName = "";
									if (CollectionUtils.isNotEmpty(list_progressStatus) && StringUtils.isNotEmpty(list_progressStatus.get(i).toString())) {
										progressStatusName = list_progressStatus.get(i) == null ? "" : list_progressStatus.get(i).toString().replace(" ", "").trim();
										if("提前完成".equals(progressStatusName)){
											progressStatus = 7;
										}else if("延期完成".equals(progressStatusName)){
											progressStatus = 5;
										}else if("按时完成".equals(progressStatusName)){
											progressStatus = 1;
										}else if("延期".equals(progressStatusName)){
											progressStatus = 6;
										}else if("预计延期".equals(progressStatusName)){
											progressStatus = 2;
										}else if("正常进行".equals(progressStatusName)){
											progressStatus = 3;
										}else if("未开始".equals(progressStatusName)){
											progressStatus = 4;
										}else if("任务取消".equals(progressStatusName)){
											progressStatus = 10;
										}
									}
									// 判断时间
									if (CollectionUtils.isNotEmpty(list_realBeginDate) && StringUtils.isNotEmpty(list_realBeginDate.get(i).toString())) {
										String list_realBeginDatestr = list_realBeginDate.get(i).toString();
										if(list_realBeginDatestr.contains("/")){
											list_realBeginDatestr = list_realBeginDatestr.replace("/", "-");
										}else if(list_realBeginDatestr.contains("\"")){
											list_realBeginDatestr = list_realBeginDatestr.replace("\"", "");
										}
										list_realBeginDatestr = list_realBeginDatestr.replace("年", "-");
										list_realBeginDatestr = list_realBeginDatestr.replace("月", "-");
										list_realBeginDatestr = list_realBeginDatestr.replace("日", "");
										String [] Datestrs =  list_realBeginDatestr.split("-");
										if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
											sb.append("序号"
													+ index + "行实际开始日期格式有问题，请核实！*");
										}
									} 
									if (CollectionUtils.isNotEmpty(list_realEndDate) && StringUtils.isNotEmpty(list_realEndDate.get(i).toString())) {
										String list_realEndDatestr = list_realEndDate.get(i).toString();
										if(list_realEndDatestr.contains("/")){
											list_realEndDatestr = list_realEndDatestr.replace("/", "-");
										}else if(list_realEndDatestr.contains("\"")){
											list_realEndDatestr = list_realEndDatestr.replace("\"", "");
										}
										list_realEndDatestr = list_realEndDatestr.replace("年", "-");
										list_realEndDatestr = list_realEndDatestr.replace("月", "-");
										list_realEndDatestr = list_realEndDatestr.replace("日", "");
										String [] Datestrs =  list_realEndDatestr.split("-");
										if (Datestrs != null && Datestrs.length > 0&&Datestrs[0].length()!=4) {
											sb.append("序号"
													+ index + "行实际结束日期格式有问题，请核实！*");
										}
									} 

									if (progressStatus == 7 || progressStatus == 5
											|| progressStatus == 1) {
										ptlv_o.setAddInfo("addProgressStatus", "true");
									}

								}
							} 
						}
					}
				}
			}

			// An empty log means no check failed, so the import service may run.
			if (StringUtils.isEmpty(sb.toString())) {
				// 处理完数据之后
				try {

					// uniqueKey 检测重复数据
					// uniqueKey=Line.itemno,detail.size
					Map uniqueKeys = new HashMap();
					if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
						// Each entry names a class and a property, split at the last dot. For
						// example, "Line.itemno" maps "Line" to "itemno". Entries with no dot, or
						// whose tail is not a Java identifier, are ignored.
						String[] keys = getParameter("uniqueKey").split(",");
						for (int i = 0; i < keys.length; i++) {
							if (keys[i].contains(".")) {
								int pos = keys[i].lastIndexOf(".");
								String k = keys[i].substring(0, pos);
								String v = keys[i].substring(pos + 1);
								if (isPropertyName(v)) {
									uniqueKeys.put(k, v);
								}
							}
						}
						// The alert type travels inside the same map under a reserved key.
						uniqueKeys.put("_alertType_", getParameter("alertType"));
					}

					java.util.List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					if (curProperty != null) {
						paramList.add(new ServiceParam(mClass, MClass.class));
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(hdvo, IHdVO.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
					} else {
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
					}
					// 导入数据后执行预留service
					Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
							servicecode, paramList);

					if (rs != null && !rs.isEmpty()) {
						// "_info" carries the service's messages, so it is cast to StringBuffer.
						// It is removed so that the remaining keys are only class codes mapped to
						// lists of imported lines.
						sb.append((StringBuffer) rs.get("_info")).append("*");
						rs.remove("_info");
						if (hdvo != null) {
							// 排序
							List ps = new ArrayList();
							ps.addAll(rs.keySet());
							// Class codes are handled in alphabetical order, so the result does
							// not depend on HashMap iteration order.
							Collections.sort(ps, new Comparator<String>() {
								public int compare(String o1, String o2) {
									return o1.compareTo(o2);
								}
							});

							for (int n = 0; n < ps.size(); n++) {
								String classCode = (String) ps.get(n);
								// Dotted keys are skipped. Only top-level detail classes are
								// merged here.
								if (!classCode.contains(".")) {
									List question = (List) rs.get(classCode);
									Collection lines = (Collection) hdvo.getLine(curProperty);
									int index = 0;
									if (lines != null) {
										Iterator it = lines.iterator();
										// 排序找最大index
										while (it.hasNext()) {
											IDetailValueObject line = (IDetailValueObject) it.next();

											// Lines marked deleted (status 3) do not count toward
											// the highest index, so new lines continue numbering
											// after the live lines.
											if (line.getOprStatus() != 3) {
												index = index < line.getIndex() ? line.getIndex() : index;
											}
										}
									}
									for (int i = 0; i < question.size(); i++) {
										IDetailValueObject detail = (IDetailValueObject) question.get(i);

										// The parent is set before the unique key is evaluated and
										// before the line is added.
										Ognl.setValue("parent", detail, hdvo);

										// 唯一标识。根据oid,唯一key(多个)判定传入的数据的操作状态
										if (uniqueKeys != null && uniqueKeys.get(classCode) != null) {
											String uniqueKey = (String) uniqueKeys.get(classCode);

											// 存在的数据
											Collection c = (Collection) hdvo.getLine(curProperty);

											if (c == null) {
												c = new LinkedHashSet<IDetailValueObject>();
												hdvo.setLine(curProperty, c);
											}

											if (c != null) {
												// The unique key is an OGNL expression evaluated on
												// both the imported and the existing line.
												Object unique = Ognl.getValue(uniqueKey, detail);

												if (unique != null && !"".equals(unique)) {
													// 判断重复。根据uniqueKey判定
													Iterator it = c.iterator();
													while (it.hasNext()) {
														IDetailValueObject line = (IDetailValueObject) it.next();

														Object unique1 = Ognl.getValue(uniqueKey, line);

														if (unique != null && !"".equals(unique)) {
															if (unique1 != null && !"".equals(unique1)) {
																// A match takes over the existing oid and is marked
																// modified (2) unless the existing line is itself
																// new (1). The old line is removed so the import
																// replaces it instead of duplicating it.
																if (unique.equals(unique1)) {
																	detail.setOid(line.getOid());
																	if (line.getOprStatus() != 1) {
																		detail.setOprStatus((short) 2);
																	}
																	// 删除重复的
																	it.remove();
																	break;
																}
															}
														}
													}
												} else {
													// Only lines with an empty unique value get a new
													// index here. Matched lines keep whatever index the
													// import gave them.
													index = index + 1;
													detail.setIndex(index);
												}
											} else {
												// 不过滤直接放入新数据
												index = index + 1;
												detail.setIndex(index);
											}

										}
										// 返回true可添加
										boolean b = beforeImportDataFromExcelHD(hdvo, curProperty, detail);
										// The hook can veto individual lines, and a vetoed line is
										// not added.
										if (b) {
											hdvo.addLine(curProperty, detail);
										}
										
									}
								}

							}
						}
						
						// 处理引入数据添加计划评分、前置任务
						if (hdvo != null) {
							ProjectPlanVO prv = (ProjectPlanVO) hdvo;
							Collection<ProjectPlanLineVO> col = prv.getLine("projectPlanLine");
							if (col == null) {
								col = new HashSet<ProjectPlanLineVO>();
							}

							List list = new ArrayList(col);
							// 排序
							Collections.sort(list, new Comparator() {
								public int compare(Object arg0, Object arg1) {
									if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
											.getIndex()) {
										return 1;
									} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
											.getIndex()) {
										return -1;
									} else {
										return 0;
									}
								}
							});

							Map map = this.getBfpActivityContext().get("projectplanlines_coll") == null ? null
									: (Map) this.getBfpActivityContext().get("projectplanlines_coll");

							for (Iterator<ProjectPlanLineVO> it = list.iterator(); it.hasNext();) {
								ProjectPlanLineVO ptlv = it.next();

								ptlv.setAddInfo("_calPlanFinishStatus", false);
								
								// 新增时生成oid和taskSingleOid
								if (StringUtils.isEmpty(ptlv.getOid())) {
									String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
											this.getLoginNo()));
									ptlv.setOid(oid);
									ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
											.getConnection(this.getLoginNo())));
								}
								// 日期时间信息
								ProjectPlanLineVO mbedline = (ProjectPlanLineVO) map_beDate.get(ptlv.getTaskSingleOid());
								// Plan dates accepted during validation overwrite whatever the
								// import service set on the line.
								if(mbedline != null){
									ptlv.setPlanBeginDate(mbedline.getPlanBeginDate());
									ptlv.setPlanEndDate(mbedline.getPlanEndDate());
									
								}
								
								// 引入时根据计划模板行覆盖数据
								mbedline = (ProjectPlanLineVO) map.get(ptlv.getTaskSingleOid());
								if(map_taskSingleOid.get(ptlv.getTaskSingleOid())!=null&&mbedline!=null){
									ptlv.setStandard(mbedline.getStandard());
									ptlv.setDuration(mbedline.getDuration());
									ptlv.setResponseDepart(mbedline.getResponseDepart());
									ptlv.setCheckPerson(mbedline.getCheckPerson());
									ptlv.setCoorDepart(mbedline.getCoorDepart());
									ptlv.setComPlanOutlineDetails(mbedline.getComPlanOutlineDetails());
									ptlv.setKeyPath(mbedline.isKeyPath());
									ptlv.setAutoPlan(mbedline.isAutoPlan());
									
								}
								
								//导入时补录了完成状态的行，清空评分
								if(mbedline!=null&&mbedline.getAddInfo("addProgressStatus")!=null&&((String) mbedline.getAddInfo("addProgressStatus")).equals("true")){
									ptlv.setImportAddProgressStatus(true);
									ptlv.setKpiScoreValue(0);
									ptlv.setTaskScoreValue(0);
									ptlv.setKpiGetScore(0);
									ptlv.setTaskGetScore(new BigDecimal("0"));
								}
								// Lines the import service flagged as updates keep their existing
								// setup and scoring. Only lines still at operation status -1 are
								// set up here.
								if(!"true".equals(ptlv.getAddInfo("transfer_update"))){
									if (ptlv.getOperationStatus() == Short.valueOf("-1")) {

										ptlv.setParent(prv);
										// 判断计划类型
										if (getPlanTypeValue() == 1) {
											ptlv.setProject(prv.getProject());
											ptlv.setMaster(true);
										} else if (getPlanTypeValue() == 2) {
											ptlv.setProject(prv.getProject());
											ptlv.setMaster(false);
										} else if (getPlanTypeValue() == 3
												|| getPlanTypeValue() == 4
												|| getPlanTypeValue() == 9
												|| getPlanTypeValue() == 7) {// 生成struid和wbs编码
											
											if (StringUtils.isEmpty(ptlv.getStruid())) {
												String struid = ScheduleManagerHelper.genStruID(prv, null,
														"projectPlanLine");
												ptlv.setStruid(struid);
											}
											if (StringUtils.isEmpty(ptlv.getCode())) {
												String wbscode = ScheduleManagerHelper.genWBScode(prv, null,
														"projectPlanLine");
												ptlv.setCode(wbscode);
											}
											ptlv.setIsLeaf(true);
											ptlv.setBackFeed(true);

										}
										// 非模板引入时导入的行都是叶子
										if(!planTemplate){
											if (StringUtils.isEmpty(ptlv.getStruid())) {
												String struid = ScheduleManagerHelper.genStruID(prv, null,
														"projectPlanLine");
												ptlv.setStruid(struid);
											}
											if (StringUtils.isEmpty(ptlv.getCode())) {
												String wbscode = ScheduleManagerHelper.genWBScode(prv, null,
														"projectPlanLine");
												ptlv.setCode(wbscode);
											}
											ptlv.setIsLeaf(true);
											ptlv.setBackFeed(true);
										}
										ptlv.setPlanType(prv.getPlanType());
										ptlv.setSpecialClass(ptlv.getProjectPlanType() == null ? (short) -1 : ptlv.getProjectPlanType().getSpecialClass());
										
										if (StringUtils.isEmpty(ptlv.getTaskSingleOid())) {
											ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
													.getConnection(this.getLoginNo())));
										}
										ptlv.setClassCode("ProjectPlanLine");
										ptlv.setOperationStatus((short) 1);
										ptlv.setFormationType((short) 1);
										
										ptlv.setStandardPeroidEmu((short) 1);
										
										// Feedback is only for leaves. A leaf without feedback
										// cannot be a milestone or on the key path.
										if (!ptlv.isIsLeaf()) {
											ptlv.setBackFeed(false);
										} else {
											if (!ptlv.isBackFeed()) {
												ptlv.setIsMilestone(false);
												ptlv.setKeyPath(false);
											}
										}
										
										//计划评分
										short controlLevel = ptlv.getControlLevel() ;
										// Milestones are scored with control level 0 instead of
										// their own level.
										if(ptlv.isIsMilestone()){
											 controlLevel = 0;
										}
										
										// 引入时计算工作标准分
										boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance()
												.getSettingValue("evaluationKPI", prv.getCompany(), null);
										// The setting is cast to Boolean directly, so a missing
										// setting would fail the cast. KPI scores are computed
										// only for leaves not completed by import.
										if (evaluationKPI==true&&!ptlv.isImportAddProgressStatus()&&ptlv.isLeaf()) {
											int kpiScoreValue = ScheduleManagerSettingsUtil.getInstance()
													.getKpiassessmentFractionKPIvalue(prv.getCompany(), null, "fractionKPI",
															controlLevel);
											
											ptlv.setKpiScoreValue(kpiScoreValue);
											
											// 扣分比率
											int ruleKpi = ScheduleManagerSettingsUtil.getInstance()
													.getKpiassessmentFractionKPIvalue(prv.getCompany(), null, "ruleKPI",
															controlLevel);
											
											// The KPI score earned depends on the plan end, the
											// actual end, the full score and the deduction rule
											// for the control level.
											int kpiGetScore = ScheduleManagerHelper.calkpiGetScore(
													ptlv.getPlanEndDate(), ptlv.getRealEndDate(),
													kpiScoreValue, ruleKpi);
											
											ptlv.setKpiGetScore(kpiGetScore);
										}

										// 引入时计算任务分值
										boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil
												.getInstance().getSettingValue("evaluationDepartment", prv.getCompany(),
														null);
										if (evaluationDepartment==true&&!ptlv.isImportAddProgressStatus()&&ptlv.isLeaf()) {
											// The score table is chosen by the task type of the
											// plan's special plan type, not by the plan type. Type
											// 6 and unknown types score 0.
											int planType = prv.getSpecPlanType().getTaskType();
											int taskScoreValue = 0;
											if (planType == 9) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getAssignPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 8) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getBuildPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 4) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getManagementPLanMonthScoreFractionKPIvalue(prv.getCompany(),
																null, controlLevel);
											} else if (planType == 1) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getMasterPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 3) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getMeetingPlanMonthScoreFractionKPIvalue(prv.getCompany(),
																null, controlLevel);
											} else if (planType == 6) {
												// 该类型不计任务分值
											} else if (planType == 5) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getOutlinePLanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 2) {

												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getSpecialPlanMonthScoreFractionKPIvalue(prv.getCompany(), null,
																controlLevel);
											} else if (planType == 7) {
												taskScoreValue = ScheduleManagerSettingsUtil.getInstance()
														.getTemporaryPlanMonthScoreFractionKPIvalue(prv.getCompany(),
																null, controlLevel);
											} 
											ptlv.setTaskScoreValue(taskScoreValue);
										}

									}
								}
								
								// 处理前置任务
								if (ptlv.getBeforeTaxkCode() != null && !StringUtils.isEmpty(ptlv.getBeforeTaxkCode())) {
									// 先对原有前置任务行进行删除或者标记，excel引入时进行覆盖数据。
									Collection<PlanFrontTaskLineVO> coll = ptlv.getPlanFrontTaskLine();
									// Existing front task links come from the stored line with the
									// same task id. Links are dropped from a new line (status 1)
									// and marked deleted (3) on others, and the Excel list then
									// takes their place.
									if (coll != null && map != null) {
										ProjectPlanLineVO ptlv_o = (ProjectPlanLineVO) map.get(ptlv.getTaskSingleOid());
										if (ptlv_o == null) {
											coll = new HashSet<PlanFrontTaskLineVO>();
										} else {
											coll = ptlv_o.getPlanFrontTaskLine();
										}
									} else {
										coll = new HashSet<PlanFrontTaskLineVO>();
									}
									if (coll != null && !coll.isEmpty()) {
										for (Iterator itc = coll.iterator(); itc.hasNext();) {
											PlanFrontTaskLineVO line = (PlanFrontTaskLineVO) itc.next();
											if (ptlv.getOprStatus() == 1) {
												itc.remove();
											} else {
												line.setOprStatus((short) 3);
											}
										}
									}

									String beforeTaxkCode = ptlv.getBeforeTaxkCode();
									// 解析前置任务编码
									String[] beforeInfos = beforeTaxkCode.split(",");
									for (int i = 0; i < beforeInfos.length; i++) {
										String planline_indexStr = getBeforeInfoByType(beforeInfos[i].toString(), 1);
										int planline_index = Integer.valueOf(planline_indexStr);
										String frontTypeStr = getBeforeInfoByType(beforeInfos[i].toString(), 2);
										String delayTimeStr = getBeforeInfoByType(beforeInfos[i].toString(), 3);
										// The target is looked up by index in the plan's current
										// line collection.
										ProjectPlanLineVO planline_vo = getProjectPlanLineValueByIndex(col,
												planline_index);
										short frontType = TaskLinkTypeCon.getType(frontTypeStr);
										int delayTime = Integer.valueOf(delayTimeStr);
										PlanFrontTaskLineVO PlanFrontTaskLine = (PlanFrontTaskLineVO) this
												.createNewDetailValueObject(this.getMClass(new PlanFrontTaskLineVO()
														.getMClassCode()));
										PlanFrontTaskLine.setOid(ObjectIdGenerator.generateId(ServiceContext
												._singleton().getConnection(this.getLoginNo())));
										// Link indexes start at 1 in the order the entries appear
										// in the cell.
										PlanFrontTaskLine.setIndex(i + 1);
										PlanFrontTaskLine.setProjectPlanLine(planline_vo);
										PlanFrontTaskLine.setFrontType(frontType);
										PlanFrontTaskLine.setDelayTime(delayTime);

										coll.add(PlanFrontTaskLine);

									}
									ptlv.setPlanFrontTaskLine(coll);

								}

								// The line is put back into the collection that is then stored on
								// the plan.
								col.add(ptlv);
							}
							prv.setLine("projectPlanLine", col);
							paramList = new ArrayList<ServiceParam>();
							paramList.add(new ServiceParam(prv, ProjectPlanVO.class));
							// 验证
							this.InvokeCtrlService("validateHistory", paramList);
							
						}
						
						
					}
				} catch (Exception e) {
					// Any failure in the service or merge step is appended to the log, with no '*'
					// separator after it.
					e.printStackTrace();
					sb.append(e.getMessage());
				}

			}

		} else {

			sb.append("上传的文件为空,或者上传的过程中出错！*");
		}
	
		// The collected messages, or an empty string, are always published for the page.
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}

	/**
	 * True when the name is a single Java identifier, such as "itemno". Empty, null or dotted
	 * names are rejected.
	 */
	private static boolean isPropertyName(String name) {
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	
}
