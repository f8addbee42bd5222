package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStructureVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;

public class ProjectMasterPlanMain extends PHdVoucherMain implements
		IProjectMasterPlanMain {

	public void settingTaskstatusPrompListPage() throws BfpException {

		String oid = this.getParameter("oid");

		if (StringUtils.isNotEmpty(oid)) {

			ProjectPlanVO ProjectPlan = (ProjectPlanVO) this
					.findByPrimaryKey("ProjectPlanVO", oid);

			if (ProjectPlan != null && ProjectPlan.getProjectPlanLine() != null
					&& !ProjectPlan.getProjectPlanLine().isEmpty()) {

				// Marks the loaded plan and each of its lines with operation status 2 before the
				// plan is stored for this login in the activity context.
				ProjectPlan.setOprStatus((short) 2);

				Iterator<ProjectPlanLineVO> it = ProjectPlan.getProjectPlanLine()
						.iterator();

				while (it.hasNext()) {
					ProjectPlanLineVO planline = it.next();
					if (planline != null)
						planline.setOprStatus((short) 2);
				}
			}

			// The context key is prefixed with the login number so each user's plan stays
			// separate; a missing oid stores null, which clears an earlier plan.
			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", ProjectPlan);
		} else {
			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", null);

		}

		this.addInitData("cur_oid", oid);
		this.addInitData("settingTaskstatus", this
				.getParameter("settingTaskstatus"));

	}

	public void settingOrgPrompListPage() throws BfpException {

		String oid = this.getParameter("oid");

		if (StringUtils.isNotEmpty(oid)) {

			ProjectPlanVO ProjectPlan = (ProjectPlanVO) this
					.findByPrimaryKey("ProjectPlanVO", oid);

			if (ProjectPlan != null && ProjectPlan.getProjectPlanLine() != null
					&& !ProjectPlan.getProjectPlanLine().isEmpty()) {

				ProjectPlan.setOprStatus((short) 2);

				Iterator<ProjectPlanLineVO> it = ProjectPlan.getProjectPlanLine()
						.iterator();

				while (it.hasNext()) {
					ProjectPlanLineVO planline = it.next();
					if (planline != null)
						planline.setOprStatus((short) 2);
				}
			}

			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", ProjectPlan);
		} else {
			this.getBfpActivityContext().put(
					this.getLoginNo() + "org_ProjectPlanValue", null);

		}

		this.addInitData("cur_mail_oid", oid);
		this.addInitData("type", this.getParameter("type"));

		// The stored selectType is cleared first and then replaced, so a missing selectType leaves
		// null rather than an older value.
		this.getBfpActivityContext().put(
				this.getLoginNo() + "org_ProjectPlantype", null);
		this.addInitData("selectType", this.getParameter("selectType"));

		this.getBfpActivityContext().put(
				this.getLoginNo() + "org_ProjectPlantype",
				this.getParameter("selectType"));

		// 多选
		this.addInitData("multiSelect", this.getParameter("multiSelect"));
		// 是否有法人机构(true,为用到的分公司)
		this.addInitData("hasCompany", this.getParameter("hasCompany"));
		// 是否有二级机构(true,为生产部下组的部室用到的二级机构)
		this.addInitData("hasSubCompany", this.getParameter("hasSubCompany"));
		// 机构到主体
		this.addInitData("wholeUnit", this.getParameter("wholeUnit"));

		this.addInitData("relative", this.getParameter("relative"));

		this.addInitData("setParam", this.getParameter("setParam"));

		this.addInitData("component", this.getParameter("component"));

		this.addInitData("hasQuitStaff", this.getParameter("hasQuitStaff"));

		this.addInitData("advanced", this.getParameter("advanced"));
		this.addInitData("propertyPath", this.getParameter("propertyPath"));

		this.addInitData("partTimePosition", this
				.getParameter("partTimePosition"));

		// 级联选择，是否显示岗位
		String isCasCade = this.getParameter("isCasCade");
		// Cascading selection is on by default when the parameter is absent or empty.
		this.addInitData("isCasCade",
				StringUtils.isEmpty(isCasCade) ? Boolean.valueOf(true)
						: isCasCade);

		this.addInitData("asynchronous", this.getParameter("asynchronous"));

        this.addInitData("depType", this.getParameter("depType"));
        this.addInitData("uiType", this.getParameter("uiType"));

	}

	public List getQueryTableProjectPlanLineTitle() throws BfpException {

		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("任务名称");
		tt.setWidth(415);
		titleList.add(tt);

		return titleList;

	}

	public List getQueryTableProjectPlanLineList() throws BfpException {

		List projectplanlineList = new ArrayList();

		ProjectPlanVO projectPlan = (ProjectPlanVO) this.getValueObject();

		// A plan stored for this login by a prompt page takes the place of the page's own value
		// object.
		if (this.getBfpActivityContext().get(
				this.getLoginNo() + "org_ProjectPlanValue") != null)
			projectPlan = (ProjectPlanVO) this.getBfpActivityContext().get(
					this.getLoginNo() + "org_ProjectPlanValue");

		if (projectPlan != null && projectPlan.getProjectPlanLine() != null
				&& !projectPlan.getProjectPlanLine().isEmpty()) {

			List projectPlanList = new ArrayList(projectPlan
					.getProjectPlanLine());

			if (projectPlanList != null && !projectPlanList.isEmpty()) {

				// Lines are put into tree order before filtering; the final sort by "index" runs
				// on maps that hold only oid and name.
				projectPlanList = ScheduleManagerHelper
						.sortTreeDatas(projectPlanList);

				Iterator it = projectPlanList.iterator();

				while (it.hasNext()) {
					ProjectPlanLineVO ppv = (ProjectPlanLineVO) it.next();
					// Status 3 lines are skipped, and only leaf lines are ever offered for
					// selection.
					if (ppv.getOprStatus() != 3
							&& ppv.getOperationStatus() != 3) {
						// 明细
						if (ppv.isIsLeaf()) {
							// 参与方反馈
							if (this.getParameter("orgType") != null) {

								// For participant feedback, only fed-back lines of the plan's own
								// plan type whose plan type has special class 2 are listed.
								if (projectPlan.getPlanType() == ppv
										.getPlanType()
										&& ppv.isBackFeed()
										&& ppv.getProjectPlanType() != null
										&& ppv.getProjectPlanType()
												.getSpecialClass() == 2) {

									Map d1 = new LinkedHashMap();
									d1.put("oid", ppv.getOid());
									d1.put("name", ppv.getName());
									projectplanlineList.add(d1);
								}

							} else {
								if (this.getParameter("settingTaskstatus") != null) {

									boolean flag = true;
									// For plan type 2 the line must also belong to the plan's
									// responsible department; when either department is missing
									// the line is still kept.
									if (projectPlan.getPlanType() == ppv
											.getPlanType()) {
										if (projectPlan.getPlanType() == 2) {
											if (projectPlan
													.getResponseDepart() != null
													&& ppv
															.getResponseDepart() != null) {
												if (!(ppv.getResponseDepart()
														.getOid()
														.equals(projectPlan
																.getResponseDepart()
																.getOid()))) {

													flag = false;

												}
											}
										}
									} else
										flag = false;

									if (flag) {
										if (ppv.isBackFeed()) {
											Map d1 = new LinkedHashMap();

											// Setting "1" lists only locked lines (progress status
											// 10) to unlock; setting "2" lists lines not in status
											// 10, 1, 5 or 7 to lock.
											if ("1"
													.equals(this
															.getParameter(
																	"settingTaskstatus")
															.toString())
													&& ppv.getProgressStatus() == 10) {
												d1.put("oid", ppv.getOid());
												d1.put("name", ppv.getName());
												projectplanlineList.add(d1);
											} else {
												if ("2"
														.equals(this
																.getParameter(
																		"settingTaskstatus")
																.toString())
														&& ppv
																.getProgressStatus() != 10
														&& ppv
																.getProgressStatus() != 1
														&& ppv
																.getProgressStatus() != 5
														&& ppv
																.getProgressStatus() != 7) {
													d1.put("oid", ppv.getOid());
													d1.put("name", ppv
															.getName());
													projectplanlineList
															.add(d1);
												}
											}
										}

									}

								} else {

									// 是否中心任务交办
									String org_ProjectPlantype = this
											.getBfpActivityContext().get(
													this.getLoginNo()
															+ "org_ProjectPlantype") == null ? ""
											: this
													.getBfpActivityContext()
													.get(
															this.getLoginNo()
																	+ "org_ProjectPlantype")
													.toString();

									boolean flag = true;
									if (projectPlan.getPlanType() == ppv
											.getPlanType()) {
										if (projectPlan.getPlanType() == 2) {
											if (projectPlan
													.getResponseDepart() != null
													&& ppv
															.getResponseDepart() != null) {
												if (!(ppv.getResponseDepart()
														.getOid()
														.equals(projectPlan
																.getResponseDepart()
																.getOid()))) {

													flag = false;

												}
											}
										}
									} else {
										flag = false;
										if (projectPlan.getPlanType() == 2) {
											if (projectPlan
													.getResponseDepart() != null
													&& ppv
															.getResponseDepart() != null) {
												if ((ppv.getResponseDepart()
														.getOid()
														.equals(projectPlan
																.getResponseDepart()
																.getOid()))
														&& StringUtils
																.isNotEmpty(org_ProjectPlantype)
														&& org_ProjectPlantype
																.equals("1")) {

													flag = true;

												}
											}
										}
									}

									if (flag) {

										// Lines in progress status 10, 7, 1 or 5 are never offered
										// for assignment.
										if (ppv.getProgressStatus() != 10
												&& ppv.getProgressStatus() != 7
												&& ppv.getProgressStatus() != 1
												&& ppv.getProgressStatus() != 5) {

											Map d1 = new LinkedHashMap();

											d1.put("oid", ppv.getOid());
											d1.put("name", ppv.getName());

											projectplanlineList.add(d1);
										}
									}
								}

							}

						}

					}

				}
			}
			// 按 index 排序
			CollectionUtils.sort(projectplanlineList, "index");
		}

		return projectplanlineList;

	}

	/**
	 * 设置计划明细属性值
	 */
	public void settingProjectPlanLineValue() throws BfpException {
		this.setUiEvent(true);
		String result = "";

		String soids = this.getParameter("soids") == null ? "" : this
				.getParameter("soids").toString();
		String poids = this.getParameter("poids") == null ? "" : this
				.getParameter("poids").toString();

		String cancelTaskSingleOids = "";
		if (poids != null && !StringUtils.isEmpty(poids)) {

			ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();

			if (this.getBfpActivityContext().get(
					this.getLoginNo() + "org_ProjectPlanValue") != null)
				plan = (ProjectPlanVO) this.getBfpActivityContext().get(
						this.getLoginNo() + "org_ProjectPlanValue");

			if (plan != null && plan.getProjectPlanLine() != null
					&& !plan.getProjectPlanLine().isEmpty()) {

				String type = this.getParameter("type") == null ? "" : this
						.getParameter("type").toString();

				if (type != null && !StringUtils.isEmpty(type)) {

					String snames = this.getParameter("snames") == null ? ""
							: this.getParameter("snames").toString();
					String scodes = this.getParameter("scodes") == null ? ""
							: this.getParameter("scodes").toString();

					// Lines are looked up by oid through this map, so every branch below only
					// changes lines that already belong to the plan.
					Map map = ScheduleManagerHelper.CollectionToMap(plan
							.getProjectPlanLine());

					if (type.equals("5")) {
						// 产品结构处理

						List list = (List) this.getBfpActivityContext().get(
								"queryTableProjectStructureList");

						if (list != null && !list.isEmpty()) {

							Map smap = new HashMap();

							Iterator its = list.iterator();
							while (its.hasNext()) {
								ProjectStructureVO projectStructure = (ProjectStructureVO) its
										.next();
								if (projectStructure != null) {
									smap.put(projectStructure.getOid(),
											projectStructure);
								}
							}

							// Every selected plan line gets one new product structure entry per
							// selected structure oid, indexed from 1 in the order the oids were
							// sent; an oid not in the structure list leaves a null structure.
							String[] s_oids = soids.split(",");

							String[] line_oids = poids.split(",");

							// Oids in poids that do not match a line of the plan are skipped
							// without error.
							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									// The returned collection is the line's structure collection
									// after clearing, so the new entries replace the earlier ones
									// instead of being added to them.
									Collection projectProductStructure = clearProjectProductStructures(
											plan.getOprStatus(), planline);

									int index = 1;
									for (int cc = 0; cc < s_oids.length; cc++) {
										ProjectStructureVO projectStructure = (ProjectStructureVO) smap
												.get(s_oids[cc].toString());

										ProjectProductStructureVO projectProductStructure_line = (ProjectProductStructureVO) this
												.createNewDetailValueObject(this
														.getMClass(new ProjectProductStructureVO()
																.getMClassCode()));

										projectProductStructure_line.setOid(ObjectIdGenerator
												.generateId(ServiceContext
														._singleton()
														.getConnection(
																this
																		.getLoginNo())));

										projectProductStructure_line
												.setParent(planline);

										projectProductStructure_line
												.setIndex(index);

										projectProductStructure_line
												.setProjectStructure(projectStructure);

										projectProductStructure
												.add(projectProductStructure_line);

										index++;
									}
									planline
											.setProjectProductStructure(projectProductStructure);

								}
							}

						}

					} else if (type.equals("6")) {
						// 锁定状态处理
						String settingTaskstatus = this
								.getParameter("settingTaskstatus") == null ? ""
								: this.getParameter("settingTaskstatus")
										.toString();

						if (StringUtils.isNotEmpty(settingTaskstatus)) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									if (settingTaskstatus.equals("1")) {
										planline.setAllTaskStatus(true);
										planline.setProgressStatus(planline
												.getOldprogressStatus());
									} else if (settingTaskstatus.equals("2")) {
										planline.setAllTaskStatus(false);
										// Locking saves the current progress status before forcing
										// it to 10; unlocking with "1" restores the saved value,
										// so a line must be locked before it is unlocked.
										planline.setOldprogressStatus(planline
												.getProgressStatus());
										planline
												.setProgressStatus((short) 10);
										
										// Collects the task single oids of lines being locked as a
										// comma-joined list, for example "a,b", so their month
										// plan lines can be cancelled after saving.
										cancelTaskSingleOids=StringUtils.isEmpty(cancelTaskSingleOids)?
												planline.getTaskSingleOid():cancelTaskSingleOids+","+planline.getTaskSingleOid();
									}

								}
							}
						}

					} else if (type.equals("1")) {

						// 责任人设置
						Set set = ScheduleManagerHelper.createSetObjectValue(
								type, soids, snames, scodes);

						if (set != null && !set.isEmpty()) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									ScheduleManagerHelper.setSetObjectValue(
											set, planline, "responsePeople");

								}
							}
						}

					} else if (type.equals("2")) {

						// 责任部门设置
						DepartmentVO responseDepart = new DepartmentVO();
						responseDepart.setOid(soids);
						responseDepart.setName(snames);
						responseDepart.setCode(scodes);

						String[] line_oids = poids.split(",");

						for (int i = 0; i < line_oids.length; i++) {

							if (map.get(line_oids[i].toString()) != null) {

								ProjectPlanLineVO planline = (ProjectPlanLineVO) map
										.get(line_oids[i].toString());

								planline.setResponseDepart(responseDepart);

							}

						}
					} else if (type.equals("3")) {

						// 审核人设置
						Set set = ScheduleManagerHelper.createSetObjectValue(
								type, soids, snames, scodes);

						if (set != null && !set.isEmpty()) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									ScheduleManagerHelper.setSetObjectValue(
											set, planline, "checkPerson");

								}
							}
						}

					} else if (type.equals("4")) {

						// 协作部门设置
						Set set = ScheduleManagerHelper.createSetObjectValue(
								type, soids, snames, scodes);

						if (set != null && !set.isEmpty()) {

							String[] line_oids = poids.split(",");

							for (int i = 0; i < line_oids.length; i++) {

								if (map.get(line_oids[i].toString()) != null) {

									ProjectPlanLineVO planline = (ProjectPlanLineVO) map
											.get(line_oids[i].toString());

									ScheduleManagerHelper.setSetObjectValue(
											set, planline, "coorDepart");

								}
							}
						}

					}

				}

				this.enrollOprValueObject(plan);

				this.addInitData("oprValueObject", plan);

			}

			// Saving and month plan cancellation only happen when a plan was placed in the
			// activity context by one of the prompt pages; otherwise only the registered plan is
			// returned.
			if (this.getBfpActivityContext().get(
					this.getLoginNo() + "org_ProjectPlanValue") != null) {

				plan.setAddInfo("setting", true);

				this.tempSave(plan);
				
				String settingTaskstatus = this
						.getParameter("settingTaskstatus") == null ? ""
						: this.getParameter("settingTaskstatus").toString();

				//锁定状态处理,中止月度计划的数据
				if(StringUtils.isNotEmpty(cancelTaskSingleOids)&&settingTaskstatus.equals("2")){
					SchedulemanagementUtils.cancelMonthPlanLineByCanceledOids(cancelTaskSingleOids);
				}
				
			}

		}

		this.addInitData("returnValue", true);

	}

	// 检查项目计划明细产品末级分解的维护
	public void checkProjectProductStructure() throws BfpException {

		this.setUiEvent(true);
		String result = "";

		ProjectPlanLineVO planline = (ProjectPlanLineVO) this
				.getDetailValueObject();

		// The detail line's structure collection must not be null; an absent structureoid
		// parameter throws a NullPointerException once a structure exists.
		if (planline != null
				&& !planline.getProjectProductStructure().isEmpty()) {

			ProjectProductStructureVO projectProductStruct = null;
			String structureoid = this.getParameter("structureoid");
			Iterator it = planline.getProjectProductStructure().iterator();
			while (it.hasNext()) {
				ProjectProductStructureVO p = (ProjectProductStructureVO) it
						.next();
				if (structureoid.equals(p.getOid())) {
					projectProductStruct = p;
					break;
				}
			}

			ProjectPlanLineVO structureplanline = null;

			if (projectProductStruct != null) {

				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(planline, ProjectPlanLineVO.class));
				splist.add(new ServiceParam(projectProductStruct,
						ProjectProductStructureVO.class));

				List list = (List) InvokeCtrlService(
						"findProjectplanLineByStructure", splist);

				if (list != null && !list.isEmpty()) {
					Iterator it1 = list.iterator();
					// Only the first line returned by the service is checked for month plans.
					if (it1.hasNext()) {
						structureplanline = (ProjectPlanLineVO) it1.next();
					}
				}

			}

			if (structureplanline != null) {
				// The result stays an empty string when no matching line is found, and is "true"
				// or "false" otherwise.
				result = whetherMonthplanByPlanline(structureplanline) + "";
			}

		}
		this.addInitData("returnValue", result);
	}

	public boolean whetherMonthplanByPlanline(ProjectPlanLineVO structureplanline)
			throws BfpException {

		boolean flag = false;

		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(structureplanline, ProjectPlanLineVO.class));

		List list = (List) InvokeCtrlService("whetherMonthplanByPlanline",
				splist);

		// Any non-empty result from the service counts as the line already having month plan data.
		if (list != null && !list.isEmpty()) {
			flag = true;
		}

		return flag;
	}

	/**
	 * Assigns display colors to plan lines, one color per chain of lines that starts at a line
	 * without a predecessor.
	 */
	public void calPlanColor(List lines, String[] colors) throws BfpException {

		if (lines == null || lines.isEmpty())
			return;

		// Iterates over a shallow copy of the list so the caller's list object is not reassigned;
		// the maps inside are the same objects and are still modified.
		lines = new ArrayList(lines);

		// With no colors supplied, the palette comes from the comma-separated system parameter
		// "webcolors", for example "a,b,c" gives three colors.
		if (colors == null || colors.length == 0) {

			String webcolors = SystemParametersUtil
					.getInstance().getValue("webcolors");

			colors = webcolors.split(",");
		}

		int i = 0;
		Iterator it = lines.iterator();
		while (it.hasNext()) {

			Map map = (Map) it.next();

			// Each line map must carry "planType" and a "beforeTaxkCode_" entry for that plan
			// type; a missing key throws a NullPointerException on toString.
			String planTypeCode = map.get("planType").toString();

			String beforeTaxkCode_ = map
					.get("beforeTaxkCode_" + planTypeCode).toString();

			// Only lines with an empty predecessor code start a color chain; calNextPlanColor is
			// given the whole list to color the lines that follow.
			if (beforeTaxkCode_ == null || StringUtils.isEmpty(beforeTaxkCode_)) {

				// The color at the current index is consumed first; when the started line has no
				// successor the index is stepped back so the next chain reuses the same color.
				calNextPlanColor(planTypeCode, lines, map, colors[i++]);

				boolean hasNext = map.get("hasNext_" + planTypeCode) == null ? false
						: (Boolean) map.get("hasNext_" + planTypeCode);

				if (!hasNext) {
					map.put("beforeTaxkCode_" + planTypeCode + "Color", null);
					i--;
				}

				// Wraps the color index back to the start, so with three colors the fourth chain
				// root gets colors[0] again; a step back from 0 is not guarded here.
				if (i >= colors.length) {
					i = 0;
				}
			}
		}
	}
}
