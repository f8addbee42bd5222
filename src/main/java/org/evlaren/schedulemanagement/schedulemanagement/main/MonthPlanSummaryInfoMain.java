/*
 * Drives the month plan summary voucher page: it builds a summary's lines from a monthly plan
 * adjustment document, renders the line table as XML and parses it back, and computes the
 * summary's score. On create or changeMonthPlanEdit, existing lines are dropped or marked deleted.
 * New lines are then copied from the adjustment's non-deleted lines, with actual dates and
 * progress filled from staff month tracking lines. getTableTitleXML and getTableDataXML emit the
 * column layout and row data the page table reads, and parseBfpTableDatas reads edited rows back;
 * both bind each row through a temporary "Temp" model entry that OGNL paths address. save and
 * importDataFromExcel score a summary as the weight-scaled sum of the final percentages of its
 * assessed lines.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanSummaryVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class MonthPlanSummaryInfoMain extends HdVoucherMain implements IMonthPlanSummaryInfoMain {
	/**
	 * Both the displayed and the editable detail property name the single line collection
	 * monthPlanSummaryLine, the key passed to getLine, the XML table methods and the request
	 * parameters.
	 */
	public String getDetailProperty() {
		return "monthPlanSummaryLine";
	}

	public String getEditDetailProperty() {
		return "monthPlanSummaryLine";
	}

	/**
	 * Actions that rebuild or refresh the line table (changeMonthPlanEdit, displayProjectPlan,
	 * refreshDetail) return to the mntInput result so the edit page is redrawn. showInformation
	 * and importPlanByExcelFile get results of their own name, and every other code falls back to
	 * the superclass mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("changeMonthPlanEdit".equals(action.getCode())) {
			return "mntInput";
		}
		if ("displayProjectPlan".equals(action.getCode())) {
			return "mntInput";
		}
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		if ("importPlanByExcelFile".equals(action.getCode())) {
			return "importPlanByExcelFile";
		}
		if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		@SuppressWarnings("unused")
		String staffOID = this.getUser().getStaff() == null ? "" : this.getUser().getStaff().getOid();
		return super.find(queryScheme);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// importPlanByExcelFile returns before the superclass runs, so this action executes
		// nothing here and only reaches its result page through getExecActionResult.
		if (action.getCode().equals("importPlanByExcelFile")) {
			return;
		}
		super.execAction(action);
	}

	/**
	 * 新建汇总单，经办人、汇总人默认为当前用户
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) super.createNewValueObject();
		// With no logged-in user, the gestor and summary man are left null.
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setSummaryMan(getUser() == null ? null : getUser().getStaff());
		vo.setSummaryDate(new java.sql.Date(System.currentTimeMillis()));
		// The oprStatustr flag is published to the page whenever the summary's status is not 3;
		// showInformation, modify and changeMonthPlanEdit repeat the same check.
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
		return vo;
	}

	/**
	 * 生成新的月计划汇总单
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		// Right after creation the lines are rebuilt from whatever adjustment document is already
		// set on the value object, or left empty if none is set.
		changeMonthPlanEdit();
	}

	public void showInformation() throws BfpException {
		// The superclass loads the voucher first, so the status read on the next line is that of
		// the shown summary.
		super.showInformation();
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) this.getValueObject();
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
	}

	/**
	 * 所有的行操作状态设为2
	 */
	public void modify() throws BfpException {
		super.modify();
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) this.getValueObject();
		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
		// The oprStatustr flag is published before this point, so a summary with a null or empty
		// line collection still gets it.
		Collection col = vo.getMonthPlanSummaryLine();
		if (col == null || col.isEmpty()) {
			return;
		}
		Iterator it = col.iterator();
		while (it.hasNext()) {
			MonthPlanSummaryLineVO line = (MonthPlanSummaryLineVO) it.next();
			line.setOprStatus((short) 2);
		}

	}

	/**
	 * 按任务编码和序号排序
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// Only the monthPlanSummaryLine table is reordered; any other property keeps the order the
		// superclass produced.
		String propertyStr = getParameter("property");
		if (propertyStr != null && !"".equals(propertyStr) && "monthPlanSummaryLine".equals(propertyStr)) {
			Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if (dataList != null) {
				// The value-stack collection is copied into a new list before sorting, so the
				// original collection is not reordered, and the sorted copy is republished under
				// detailTableData.
				List detailTableData = new ArrayList(dataList);
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object a, Object b) {
						MonthPlanSummaryLineVO line1 = (MonthPlanSummaryLineVO) a;
						MonthPlanSummaryLineVO line2 = (MonthPlanSummaryLineVO) b;
						if (line1 == null || line2 == null) {
							return 0;
						}
						int index1 = line1.getIndex();
						int index2 = line2.getIndex();
						String code1 = line1.getTaskCode() == null ? "" : line1.getTaskCode();
						String code2 = line2.getTaskCode() == null ? "" : line2.getTaskCode();
						// Sorting is by task code, then by numeric index. A null code counts as
						// "", and a null line compares as equal to everything.
						int codeCompare = code1.compareTo(code2);
						if (codeCompare != 0) {
							return codeCompare;
						}
						return index1 < index2 ? -1 : (index1 == index2 ? 0 : 1);
					}
				});
				addInitData("detailTableData", detailTableData);
			}
		}
	}

	/**
	 * 当前用户对应的组织，以此组织生成的月度计划调整单才允许作为月度计划执行情况汇总单的参照对象
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		// Only the monthPlanEdit prompt gets a custom filter; every other component keeps the
		// superclass query parameters.
		if (component.equals("monthPlanEdit")) {
			// The base filter keeps adjustments whose status is 3 and that are not already
			// referenced by a summary whose status is 3. This stops one adjustment from being
			// summarized twice by a finished summary.
			String where = " and MonthPlanAdjustVO.status = 3  and MonthPlanAdjustVO.oid not in ( select MonthPlanSummaryVO.monthPlanEdit.oid from MonthPlanSummaryVO MonthPlanSummaryVO  where MonthPlanSummaryVO.status = 3) ";
			// The department is null when the user has no staff record or the staff has no
			// department; either case takes the else branch below.
			DepartmentVO depart = this.getUser().getStaff() == null ? null : this.getUser().getStaff().getDepartment() == null ? null : this.getUser().getStaff().getDepartment();
			String responseDepartoid = depart == null || depart.getOid() == null ? "" : depart.getOid();
			if (depart != null && !StringUtils.isEmpty(responseDepartoid)) {
				where += " and ( MonthPlanAdjustVO.responseDepart.oid='" + responseDepartoid + "' ";
				// With a null struId the prefix test runs against an empty string.
				String struId = depart.getStruId() == null ? "" : depart.getStruId();
				where += " or '" + struId + "' like  MonthPlanAdjustVO.responseDepart.struId+'%' )";
			} else {
				where += " and MonthPlanAdjustVO.responsePeople.oid='" + (this.getUser().getStaff() == null ? "" : this.getUser().getStaff().getOid()) + "' ";
			}
			// The filter is handed to the prompt query through the activity context key
			// promptParamCustomWhere instead of being returned.
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		} else {
			super.setQeruySchemeParam();
		}
		// returnValue is set to "true" on both branches.
		this.addInitData("returnValue", "true");
	}

	/**
	 * 根据月度计划调整单重新生成汇总分录
	 * 
	 * @throws BfpException
	 */
	public void changeMonthPlanEdit() throws BfpException {
		// The oid parameter only decides between clearing the header and filling it; the source
		// adjustment itself is the one already bound to the value object.
		String editOid = getParameter("monthPlanEditOid");
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) getValueObject();
		removeAllDetail(vo);
		if (vo != null) {
			// The score is reset because every line is replaced; save recomputes it from the new
			// lines.
			vo.setScore(BigDecimal.ZERO);
			createNewDetails(vo, editOid);

		}

		if (vo.getStatus() != 3) {
			addInitData("oprStatustr", true);
		}
		// The rebuilt summary is registered and republished as oprValueObject before initEditUI,
		// so the edit page renders the new lines.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	// 新增的分录直接移除，其余分录标记为删除
	private void removeAllDetail(IBfpValueObject valueobject) {
		// Walks every detail collection returned by getAllDetail. Lines with oprStatus 1 are
		// removed through the iterator, which avoids a concurrent-modification failure. All other
		// lines are kept but marked 3, together with their nested lines.
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {
			Iterator it = lines.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Collection line = (Collection) entry.getValue();
				if (line != null) {
					Iterator iter = line.iterator();
					while (iter.hasNext()) {
						IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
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

	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.keySet().iterator();
			while (it.hasNext()) {
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty()) {
					Iterator iter = detail.iterator();
					while (iter.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}

	/**
	 * 根据月度计划调整单生成汇总单分录
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	private void createNewDetails(MonthPlanSummaryVO vo, String planOid) throws BfpException {
		// A missing or empty oid clears the plan department, response person, month and year. No
		// lines are built, and the ones the caller removed stay removed.
		if (planOid == null || "".equals(planOid)) {
			vo.setPlanDepart(null);
			vo.setResponsePeople(null);
			vo.setPlanMonth(0);
			vo.setPlanYear(0);
			return;
		} else {
			// The adjustment comes from the value object, not from planOid. When it is null the
			// method returns and leaves the header fields and lines unchanged.
			MonthPlanAdjustVO monthPlanAdjust = vo.getMonthPlanEdit();

			if (monthPlanAdjust == null) {
				return;
			} else {
				vo.setMonthPlanEdit(monthPlanAdjust);

				// Header fields, including weightSum, are copied from the adjustment before any
				// line is built.
				vo.setPlanDepart(monthPlanAdjust.getResponseDepart());
				vo.setResponsePeople(monthPlanAdjust.getResponsePeople());
				vo.setPlanMonth(monthPlanAdjust.getPlanMonth());
				vo.setPlanYear(monthPlanAdjust.getPlanYear());
				vo.setWeightSum(monthPlanAdjust.getWeightSum());
				MonthPlanEditVO editvo = getMonthplanEditVOByAdjustvo(monthPlanAdjust);
				// The tracking lines are fetched once for the whole adjustment and searched for
				// each adjustment line below.
				List<StaffMonthSummaryLineVO> list_staffsummarylines = getStaffMonthSummaryV(monthPlanAdjust);
				Collection<MonthPlanAdjustLineVO> col_edits = monthPlanAdjust.getMonthPlanAdjustLine();
				if (col_edits != null) {
					// New lines go into a fresh HashSet, so insertion order is lost; the index
					// copied from each adjustment line is what later sorting relies on.
					Collection<MonthPlanSummaryLineVO> col_summarys = new HashSet<MonthPlanSummaryLineVO>();
					Iterator it = col_edits.iterator();
					while (it.hasNext()) {
						MonthPlanAdjustLineVO line_edit = (MonthPlanAdjustLineVO) it.next();
						short OperationStatus = line_edit.getOperationStatus();
						// Adjustment lines whose operationStatus is 3 get no summary line.
						if (line_edit != null && OperationStatus != 3) {
							// 添加分录
							MonthPlanSummaryLineVO newline = (MonthPlanSummaryLineVO) super.createNewDetailValueObject();
							// Each new line gets a generated oid at once, so parseBfpTableDatas
							// and displayProjectPlan can match it by oid later.
							newline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							newline.setParent(vo);
							newline.setIsHost(line_edit.isIsHost());
							newline.setPlanType(line_edit.getPlanType());
							newline.setProject(line_edit.getProject());
							newline.setControlLevel(line_edit.getControlLevel());
							newline.setAttentionType(line_edit.getAttentionType());
							newline.setTaskType(line_edit.getTaskType());
							newline.setTaskCode(line_edit.getCode());
							newline.setTaskName(line_edit.getName());
							newline.setTaskResultStandard(line_edit.getStandard());
							newline.setAssess(line_edit.isAssess());
							newline.setWeight(line_edit.getWeight());
							newline.setPlanBeginDate(line_edit.getPlanBeginDate());
							newline.setPlanEndDate(line_edit.getPlanEndDate());
							newline.setExpecteEndDate(line_edit.getExpecteEndDate());
							// 指定月度计划子表行关联记录
							newline.setMonthPlanEditLineOID(line_edit.getTaskSingleOid());

							newline.setIndex(line_edit.getIndex());

							// 检查人
							Set<StaffVO> staffs = line_edit.getCheckPerson();
							Set bookStaffs = newline.getCheckPerson();
							if (bookStaffs == null) {
								bookStaffs = new HashSet<StaffVO>();
								newline.setCheckPerson(bookStaffs);
							}
							bookStaffs.clear();
							if (staffs != null && staffs.size() > 0) {
								for (StaffVO staff : staffs) {
									bookStaffs.add(staff);
								}
							}
							// 责任人
							Set<StaffVO> ResponseStaffs = line_edit.getResponsePeople();
							Set bookResponseStaffs = newline.getResponsePeople();
							if (bookResponseStaffs == null) {
								bookResponseStaffs = new HashSet<StaffVO>();
								newline.setResponsePeople(bookResponseStaffs);
							}
							bookResponseStaffs.clear();
							if (ResponseStaffs != null && ResponseStaffs.size() > 0) {
								for (StaffVO staff : ResponseStaffs) {
									bookResponseStaffs.add(staff);
								}
							}

							newline.setAssignedPerson(line_edit.getAssignedPerson());
							newline.setExpecteEndDate(line_edit.getExpecteEndDate());

							// 协助部门
							Set<DepartmentVO> coopDepts = line_edit.getCoorDepart();
							Set bookCoopDepts = newline.getCoorDepart();
							if (bookCoopDepts == null) {
								bookCoopDepts = new HashSet<DepartmentVO>();
								newline.setCoorDepart(bookCoopDepts);
							}
							bookCoopDepts.clear();
							if (coopDepts != null && coopDepts.size() > 0) {
								for (DepartmentVO staff : coopDepts) {
									bookCoopDepts.add(staff);
								}
							}

							// 在月度计划中 根据任务oid匹配明细子表
							if (editvo != null && editvo != null && !editvo.getMonthPlanEditLine().isEmpty()) {
								Collection<MonthPlanEditLineVO> month_edits = editvo.getMonthPlanEditLine();
								Iterator iterator = month_edits.iterator();
								while (iterator.hasNext()) {
									MonthPlanEditLineVO month_edit = (MonthPlanEditLineVO) iterator.next();
									if (line_edit.getTaskSingleOid().equals(month_edit.getTaskSingleOid())) {
										newline.setRealBeginDate(month_edit.getRealBeginDate());
										newline.setRealEndDate(month_edit.getRealEndDate());
										newline.setProgress(month_edit.getProgress());
										newline.setProgressStatus(month_edit.getProgressStatus());
										newline.setFinallyRemark(month_edit.getFinallyRemark());
										newline.setEditLineOid(month_edit.getOid());
										newline.setBackFeed("查看");
										break;
									}
								}
							}
							// 在月度跟踪列表中匹配关联子表
							if (list_staffsummarylines != null && !list_staffsummarylines.isEmpty()) {
								Iterator iterator = list_staffsummarylines.iterator();
								while (iterator.hasNext()) {
									StaffMonthSummaryLineVO staffMonthSummary = (StaffMonthSummaryLineVO) iterator.next();
									if (line_edit.getTaskSingleOid().equals(staffMonthSummary.getTaskSingleOid())) {
										newline.setRealBeginDate(staffMonthSummary.getRealBeginDate());
										newline.setRealEndDate(staffMonthSummary.getRealEndDate());
										newline.setProgress(staffMonthSummary.getProgress());
										newline.setFinallyPercent(staffMonthSummary.getAssessScore());
										newline.setFinallyRemark(staffMonthSummary.getFinallyRemark());
										break;
									}
								}
							}
							// 计算延期天数（期望完成日期-实际完成日期）
							java.util.Date d1 = newline.getRealEndDate();
							java.util.Date d2 = newline.getExpecteEndDate();
							long between_days = 0;
							if (d1 != null && d2 != null) {
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								try {
									// Formatting to yyyy-MM-dd and parsing back drops the time of
									// day, so the difference below counts whole calendar days. A
									// parse failure is printed and the original values are kept.
									d1 = sdf.parse(sdf.format(d1));
									d2 = sdf.parse(sdf.format(d2));
								} catch (ParseException e) {
									e.printStackTrace();
								}

								Calendar cal = Calendar.getInstance();
								cal.setTime(d1);
								long time1 = cal.getTimeInMillis();
								cal.setTime(d2);
								long time2 = cal.getTimeInMillis();
								// Delay is expected end minus real end in days. With the expected
								// end 3 days after the real end it is 3; with the real end 2 days
								// after the expected end it is -2.
								between_days = (time2 - time1) / (1000 * 3600 * 24);
							}
							// When either date is null the delay stays 0.
							newline.setDelay(Integer.valueOf(between_days + ""));
							col_summarys.add(newline);
						}
					}
					// The built set replaces the summary's line collection as a whole.
					vo.setMonthPlanSummaryLine(col_summarys);
				}
			}
		}
	}

	/**
	 * 根据OID获取月度计划调整单
	 * 
	 * @param planOid
	 * @return MonthPlanAdjustVO
	 * @throws BfpException
	 */
	public MonthPlanAdjustVO getMonthPlanEditVOByOid(String planOid) throws BfpException {
		// Loads an adjustment by primary key through the findByPrimaryKey control service, passing
		// the class name and the oid as two String parameters.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("MonthPlanAdjustVO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(planOid);
		param.setParamType(String.class);
		paramList.add(param);
		MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO) InvokeCtrlService("findByPrimaryKey", paramList);
		return monthPlanEdit;
	}

	/**
	 * 根据月度计划调整单获取月度计划，当前始终返回null
	 * 
	 * @param adjustVO
	 * @return
	 * @throws BfpException
	 */
	public MonthPlanEditVO getMonthplanEditVOByAdjustvo(MonthPlanAdjustVO adjustVO) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(adjustVO);
		param.setParamType(MonthPlanAdjustVO.class);
		paramList.add(param);
		MonthPlanEditVO monthPlanEdit = null;

		return monthPlanEdit;
	}

	/**
	 * 根据月度计划调整单获取月度计划跟踪Line
	 * 
	 * @param adjustVO
	 * @return
	 * @throws BfpException
	 */
	public List<StaffMonthSummaryLineVO> getStaffMonthSummaryV(MonthPlanAdjustVO adjustVO) throws BfpException {
		// Passes the adjustment as the only parameter, typed MonthPlanAdjustVO, to the
		// getStaffMonthSummaryV control service and casts its result to a List.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(adjustVO);
		param.setParamType(MonthPlanAdjustVO.class);
		paramList.add(param);
		return (List) InvokeCtrlService("getStaffMonthSummaryV", paramList);
	}

	/**
	 * 显示项目计划
	 * 
	 * @throws BfpException
	 */
	public void displayProjectPlan() throws BfpException {
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) getValueObject();
		// The current lines are copied into a set before parseModeal rebinds the value object from
		// the request, so the old lines survive the rebinding.
		Collection oldCollection = vo.getMonthPlanSummaryLine();
		HashSet temp = new HashSet();
		Iterator iter = oldCollection == null ? null : oldCollection.iterator();
		while (iter != null && iter.hasNext()) {
			temp.add(iter.next());
		}
		parseModeal();
		Collection newCollection = vo.getMonthPlanSummaryLine();
		Iterator iter1 = newCollection == null ? null : newCollection.iterator();
		while (iter1 != null && iter1.hasNext()) {
			MonthPlanSummaryLineVO obj = (MonthPlanSummaryLineVO) iter1.next();
			// A line whose oid is not 18 characters long, the same length test parseBfpTableDatas
			// applies, is given a freshly generated oid.
			if (obj.getOid().length() != 18) {
				obj.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			}
			// Lines parsed from the request are merged into the old set; whether a line counts as
			// already present depends on the line class's equals and hashCode.
			if (!temp.contains(obj)) {
				temp.add(obj);
			}
		}
		vo.setMonthPlanSummaryLine(temp);
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
		// The display parameter is echoed back so the page keeps its choice of whether to show
		// only assessed lines.
		this.addInitData("display", getParameter("display"));// 是否显示考核明细

	}

	@Override
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds the column definition document: one Collumn per sub-property item, each holding
		// name, hidden, headers, width, align, component, default, readOnly and hasSum children.
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		if (tableItem != null) {
			root.setAttribute("hasSum", String.valueOf(((MSubClassItem) tableItem).isHasSum()));
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			if (subPropertyItemList != null) {
				// The list is sorted by table sequence number in place, which changes the shared
				// metadata list.
				Collections.sort(subPropertyItemList, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
							return 1;
						} else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo()) {
							return -1;
						} else {
							return 0;
						}
					}
				});
			}
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				Element collumn = new Element("Collumn");
				Element name = new Element("name");
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);

				// The hidden element is always written empty.
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);

				Element headers = new Element("headers");
				Element header = new Element("header");
				// A configured label wins over the property's metadata name.
				Text txtHeader = new Text(item.getLable() == null ? item.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);

				Element align = new Element("align");
				// Right alignment applies when the primitive type code is 1 or 7.
				if (item.getMProperty().getMDataType() != null && (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				// 权重列，任务编码列，进度列，完成进度列 居中显示
				if (("weight").equals(item.getMProperty().getCode()) || ("taskCode").equals(item.getMProperty().getCode()) || ("progress").equals(item.getMProperty().getCode()) || ("completeProgress").equals(item.getMProperty().getCode())) {
					align = new Element("align");
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);

				Element component = new Element("component");
				// The UI component type picks the editor: 1 promptpicker, 2 combobox, 3 time or
				// date, 7 int, float or text, 12 check, anything else text.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					// attachment_filter is appended to the param attribute only for
					// tree-structured related classes.
					String attachment_filter = this.getBfpActivityContext().get("attachment_filter") == null ? "" : (String) this.getBfpActivityContext().get("attachment_filter");
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					String mClassCode = item.getMProperty().getMRelation().getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);
					Map opps = getBfpTableOrgPromptpicker();
					// A configured org promptpicker parameter for this column takes precedence.
					// Its "&" signs are encoded as "%26" so it can ride inside one attribute
					// value.
					if (opps != null && opps.containsKey(property + "." + item.getMProperty().getCode())) {
						String param = (String) opps.get(property + "." + item.getMProperty().getCode());
						if (!StringUtils.isEmpty(param)) {
							param = param.replaceAll("&", "%26");
							component.setAttribute("param", param + "%26isOrgUnit=true");
						}
					} else if ("Company".equals(mClassCode) || "Department".equals(mClassCode) || "FirmPosition".equals(mClassCode) || "Staff".equals(mClassCode) || "OrgUnit".equals(mClassCode)) {
						// Org-type related classes get a generated single-select parameter string,
						// and each class code maps to its own type value.
						String param = "%26property=" + item.getMProperty().getCode() + "%26component=" + item.getMProperty().getCode() + "%26multiSelect=false%26hasCompany=true";
						String type = "1";
						if ("Company".equals(mClassCode)) {
							type = "3";
						} else if ("Department".equals(mClassCode)) {
							type = "1";
						} else if ("FirmPosition".equals(mClassCode)) {
							type = "2";
						} else if ("Staff".equals(mClassCode)) {
							type = "0";
						} else if ("OrgUnit".equals(mClassCode)) {
							type = "4";
						}
						component.setAttribute("param", param + "%26isOrgUnit=true" + "%26type=" + type);
					} else if ("ProjectAccountLine".equals(mClassCode) || "CmpAndProAccountLine".equals(mClassCode)) {
						Map companySubject = getCompanySubjectPromptpicker();
						if (companySubject != null && companySubject.containsKey(property + "." + item.getMProperty().getCode())) {
							String s = (String) companySubject.get(property + "." + item.getMProperty().getCode());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("comsubject", s);
							}
						}
						Map prosubject = getProjectSubjectPromptpicker();
						if (prosubject != null && prosubject.containsKey(property + "." + item.getMProperty().getCode())) {
							String s = (String) prosubject.get(property + "." + item.getMProperty().getCode());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("prosubject", s);
							}
						}
					}
					component.setAttribute("tree", (item.getMProperty().getMRelation().getMClass().isTree() ? "1" : "0"));
					if (item.getMProperty().getMRelation().getMClass().isTree()) {
						if (component.getAttribute("param") == null) {
							component.setAttribute("param", attachment_filter.replaceAll("&", "%26"));
						} else {
							component.setAttribute("param", component.getAttribute("param") + attachment_filter.replaceAll("&", "%26"));
						}
					}
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item.getMQueryScheme().getCode());
					}
					// value names the related property shown as the cell text.
					component.setAttribute("value", item.getMProperty().getMRelation().getMProperty().getCode());

					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					// When the related class has no property list, the full class is loaded by
					// code through getClassAllByCode and stored on the relation, so later calls
					// reuse it.
					if (propertyList == null) {
						// 组件中没有设定关联对象，从数据库中加载
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass mClass = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					}
					boolean hasCode = false;
					for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
						MProperty ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					// hiddenValue is "code" when the related class has a code property, otherwise
					// the displayed property. Both branches leave the switch.
					if (hasCode) {
						component.setAttribute("hiddenValue", "code");
						break;
					} else {
						component.setAttribute("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
						break;
					}
				case 2:
					txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType().getMEnumerationType() != null && item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null) {
							// Options are "name,id" pairs joined by ";", with the trailing ";"
							// removed; two literals A with id 1 and B with id 2 give "A,1;B,2".
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
								options.append(literal.getName().trim()).append(",").append(literal.getId()).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
					} else {
						// Without a data type, the options come from the initial data list whose
						// MProperty key has this property's oid, shown as the related property's
						// value plus the object oid.
						Map initialData = (Map) this.getBfpActivityContext().get("initialData");
						List cmbDatas = null;
						if (initialData != null) {
							Iterator it = initialData.entrySet().iterator();
							while (it.hasNext()) {
								Map.Entry entry = (Map.Entry) it.next();
								if (((MProperty) entry.getKey()).getOid().equals(item.getMProperty().getOid())) {
									cmbDatas = (List) entry.getValue();
									break;
								}
							}
						}
						if (cmbDatas != null) {
							StringBuffer options = new StringBuffer();
							Iterator it = cmbDatas.iterator();
							while (it.hasNext()) {
								IBfpValueObject vo = (IBfpValueObject) it.next();
								String text = "";
								try {
									// A property read failure is swallowed, and the option text is
									// then empty.
									text = BeanUtils.getProperty(vo, item.getMProperty().getMRelation().getMProperty().getCode());
								} catch (Exception ex) {
								}
								options.append(text).append(",").append(vo.getOid()).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
					}
					break;
				case 3:
					// Data types other than 0 and 1 leave the component element empty.
					if (item.getDataType() == 0) {
						txtComponent = new Text("time");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 1) {
						txtComponent = new Text("date");
						component.addContent(txtComponent);
					}
					break;
				case 7:
					if (item.getDataType() == 1) {
						txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						txtComponent = new Text("float");
						component.addContent(txtComponent);
						component.setAttribute("scale", String.valueOf(item.getMProperty().getScale()));
					} else {
						txtComponent = new Text("text");
						component.addContent(txtComponent);
					}
					break;
				case 12:
					txtComponent = new Text("check");
					component.addContent(txtComponent);
					break;
				default:
					txtComponent = new Text("text");
					component.addContent(txtComponent);
				}
				collumn.addContent(component);

				Element defaultValue = new Element("default");
				// The column default comes from model.bfpTableDefault.<property>.<code>. Basic
				// data becomes "name,code,oid" and any other object its toString.
				Object obj = findValue("model.bfpTableDefault." + property + "." + item.getMProperty().getCode());
				if (obj != null) {
					Text defaultVal = null;
					if (obj instanceof IBasicDataVO) {
						defaultVal = new Text(((IBasicDataVO) obj).getName() + "," + ((IBasicDataVO) obj).getCode() + "," + ((IBasicDataVO) obj).getOid());

					} else if (obj instanceof IVoucherVO) {
						// For an IVoucherVO the voucher ID is used as name and code, with its oid.
						defaultVal = new Text(((IVoucherVO) obj).getVoucherID() + "," + ((IVoucherVO) obj).getVoucherID() + "," + ((IBfpValueObject) obj).getOid());

					} else {
						defaultVal = new Text(obj.toString());
					}
					defaultValue.addContent(defaultVal);
				}
				collumn.addContent(defaultValue);

				Element readOnly = new Element("readOnly");
				// The read-only flag comes from the first componentStatus key that contains the
				// property's oid, taking the first element of its list; otherwise the item's own
				// flag is used.
				HashMap componentStatus = (HashMap) findValue("model.componentStatus");
				boolean has = false;
				if (componentStatus != null) {
					Iterator it = componentStatus.keySet().iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						if (key.indexOf(item.getMProperty().getOid()) != -1) {
							List statusValues = (List) componentStatus.get(key);
							Text readOnlyTxt = new Text(String.valueOf(statusValues.get(0)));
							readOnly.addContent(readOnlyTxt);
							has = true;
							break;
						}
					}
				}
				if (!has) {
					Text readOnlyTxt = new Text(String.valueOf(item.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}
				collumn.addContent(readOnly);

				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);

				root.addContent(collumn);
			}
		}
		// The column XML is pretty-printed with tab indentation and declared as GBK, while the row
		// XML below is compact UTF-8.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("	");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	@Override
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {
		// Builds one Record per visible line, carrying the line oid and the summary oid as
		// attributes and one child element per column.
		Element root = new Element("Records");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					// 按任务编码和序号排序
					List detailDataList = new ArrayList(detailList);
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object a, Object b) {
							MonthPlanSummaryLineVO line1 = (MonthPlanSummaryLineVO) a;
							MonthPlanSummaryLineVO line2 = (MonthPlanSummaryLineVO) b;
							if (line1 != null && line2 != null) {
								String code1 = line1.getTaskCode() == null ? "" : line1.getTaskCode();
								String code2 = line2.getTaskCode() == null ? "" : line2.getTaskCode();
								int index1 = line1.getIndex();
								int index2 = line2.getIndex();
								// This is the same task code, then numeric index ordering as
								// initialDetail.
								int codeCompare = code1.compareTo(code2);
								if (codeCompare != 0) {
									return codeCompare;
								}
								return index1 < index2 ? -1 : (index1 == index2 ? 0 : 1);
							}
							return 0;
						}
					});
					String display = getParameter("display");
					Iterator it = detailDataList.iterator();
					while (it.hasNext()) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
						// Lines marked 3 are not rendered, so removed lines disappear from the
						// table while staying in the collection.
						if (detailValueObject.getOprStatus() == 3) {
							continue;
						}
						// display为none时只显示考核分录
						if ("none".equals(display) && !((MonthPlanSummaryLineVO) detailValueObject).isAssess()) {
							continue;
						}
						Element record = new Element("Record");
						record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());

						List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
						// The line is put into the model as Temp so each column value can be read
						// through a model.Temp.<code> OGNL path; it is removed again after the
						// record is built.
						this.addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
							if (item.getMProperty().getMDataType() == null) {// 一对多或关联对象

								// Multi-select relations are joined with "|". A promptpicker cell
								// writes each entry as "value,hiddenValue,oid" and any other
								// editor only the oid; parseBfpTableDatas splits on the same
								// separators.
								if (item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2) {// 一对多(多选)
									// 加载类对象
									Collection obj = (Collection) findValue("model.Temp." + item.getMProperty().getCode());
									String val = "";
									if (obj != null) {
										Iterator it1 = obj.iterator();
										while (it1.hasNext()) {
											IBfpValueObject o = (IBfpValueObject) it1.next();
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												// toString is called on the related value, so a
												// related object with a null display property
												// throws, and that failure is rethrown as a
												// BfpException.
												String value = BfpBeanUtils.getValueByProperty(o, item.getMProperty().getMRelation().getMProperty().getCode()).toString();
												String hiddenValue = "";
												boolean hasCode = false;
												List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
												for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
													MProperty ppt = (MProperty) propertyList.get(j);
													if (ppt.getCode().equals("code")) {
														hasCode = true;
														break;
													}
												}
												if (hasCode) {
													hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
												} else {
													hiddenValue = value;
												}
												if (StringUtils.isEmpty(val)) {
													val = value + "," + hiddenValue + "," + oid;
												} else {
													val += "|" + value + "," + hiddenValue + "," + oid;
												}
											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
												} else {
													val += "|" + o.getOid();
												}
											}
										}
									}
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									// A single relation uses the same "value,hiddenValue,oid" form
									// for promptpickers, or just the related oid; a null relation
									// gives an empty cell.
									Object obj = findValue("model.Temp." + item.getMProperty().getCode());
									String val = "";
									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											String oid = (String) findValue("model.Temp." + item.getMProperty().getCode() + ".oid");
											String value = (String) findValue("model.Temp." + item.getMProperty().getCode() + "." + item.getMProperty().getMRelation().getMProperty().getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
											for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList.get(j);
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode) {
												hiddenValue = (String) findValue("model.Temp." + item.getMProperty().getCode() + ".code");
											} else {
												hiddenValue = value;
											}
											val = value + "," + hiddenValue + "," + oid;
										} else {
											val = (String) findValue("model.Temp." + item.getMProperty().getCode() + ".oid");
										}
									}
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
							} else {
								// The primitive type code selects the formatting: code 4 is read
								// as java.sql.Date, 5 as Timestamp, 3 as Boolean and 7 as
								// BigDecimal. Any other code uses toString.
								switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
								default:
									Element eleItem = new Element(item.getMProperty().getCode());
									Object value = findValue("model.Temp." + item.getMProperty().getCode());
									Text txtName = new Text(value == null ? "" : value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 4:
									Date value1 = (Date) findValue("model.Temp." + item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty().getCode());
									// Dates use the property's own format pattern.
									txtName = new Text(value1 == null ? "" : new SimpleDateFormat(item.getMProperty().getFormat()).format(value1));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 5:
									Timestamp value2 = (Timestamp) findValue("model.Temp." + item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty().getCode());
									txtName = new Text(value2 == null ? "" : new SimpleDateFormat(item.getMProperty().getFormat(), Locale.CHINA).format(value2));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 3:
									Boolean value4 = (Boolean) findValue("model.Temp." + item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty().getCode());
									// A null Boolean is written as "false" rather than an empty
									// cell.
									txtName = new Text(value4 == null ? "false" : value4.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 7:
									BigDecimal value7 = (BigDecimal) findValue("model.Temp." + item.getMProperty().getCode());
									eleItem = new Element(item.getMProperty().getCode());
									// Grouping commas are stripped from the pattern, so "#,##0.00"
									// becomes "#0.00" and 1234.5 prints as "1234.50".
									txtName = new Text(value7 == null ? "" : new DecimalFormat(item.getMProperty().getFormat().replaceAll(",", "")).format(value7));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
							}
						}

						Map map = (Map) getModel();
						map.remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// Any failure is printed and passed on, so no partial XML is returned.
			ex.printStackTrace();
			// Any failure is printed and rethrown as a BfpException with the original as its
			// cause.
			throw new BfpException(ex.getMessage(), ex);
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * 保存，按考核分录计算汇总单得分
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// parseModeal runs first, so the score is computed from the values just submitted.
		parseModeal();
		MonthPlanSummaryVO summary = (MonthPlanSummaryVO) bfpValueObject;
		BigDecimal score = BigDecimal.ZERO;
		if (summary != null && summary.getMonthPlanSummaryLine() != null && !summary.getMonthPlanSummaryLine().isEmpty()) {
			Iterator it = summary.getMonthPlanSummaryLine().iterator();
			while (it.hasNext()) {
				MonthPlanSummaryLineVO line = (MonthPlanSummaryLineVO) it.next();
				// Lines that are not assessed, or that have no final percent, add nothing to the
				// score.
				if (line != null && line.isAssess() && line.getFinallyPercent() != null) {
					BigDecimal finallyPercent = line.getFinallyPercent();
					BigDecimal weigth = new BigDecimal(line.getWeight());
					// The weight becomes a fraction rounded half up to 2 decimals; weight 30 gives
					// 0.30, and a final percent of 90 then adds 27.00.
					BigDecimal weigthAmount = weigth.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);

					BigDecimal scoreAmount = finallyPercent.multiply(weigthAmount);
					score = score.add(scoreAmount);
				}
			}
		}
		// The sum is rounded to 2 decimals before the superclass saves the summary.
		summary.setScore(NumberUtils.round(score, 2));
		return super.save(summary);
	}

	/**
	 * 解析页面提交的表格数据到分录
	 */
	@SuppressWarnings("unchecked")
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		// Reads the browser's edited rows for one table from the InnerDataSrc_<property> parameter
		// and binds them onto the lines. Existing lines are matched by oid, and unmatched rows
		// become new lines.
		IBfpValueObject valueObject = getValueObject();
		if (valueObject == null) {
			return;
		}
		Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {
			Iterator it = detailList.iterator();
			while (it.hasNext()) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
				oldDetailList.add(detailValueObject);
				// Lines without an 18-character oid are taken out of the collection and marked 3.
				// They stay in oldDetailList, so their related objects can still be found below.
				if (detailValueObject.getOid() == null || detailValueObject.getOid().length() != 18) {
					it.remove();
					detailValueObject.setOprStatus((short) 3);
				}
			}
		}
		String innerDataSrcXML = getParameter("InnerDataSrc_" + tblProperty);
		// Without a submitted XML parameter, only the removal above takes effect.
		if (innerDataSrcXML == null) {
			return;
		}
		SAXBuilder builder = new SAXBuilder();
		try {
			// The parser rejects any document that contains a DOCTYPE declaration.
			builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			List recordlist = root.getChildren();
			MClass detailMClass = getDetailMClass(tblProperty);
			List retainDetailList = new ArrayList();
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
				Element record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;
				if (detailList != null) {
					Iterator it = detailList.iterator();
					while (it.hasNext()) {
						IDetailValueObject object = (IDetailValueObject) it.next();
						// A record reuses the existing line whose non-empty oid equals the
						// record's oid attribute.
						if (object.getOid() == null || object.getOid().equals("") || !object.getOid().equals(record.getAttributeValue("oid"))) {
							continue;
						}
						detailValueObject = object;
						break;
					}
				}
				if (detailValueObject == null) {
					detailValueObject = createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);
				// The row position sets the index, so the first record gets 1 and table order
				// becomes line order.
				detailValueObject.setIndex(i + 1);
				addInitData("Temp", detailValueObject);
				// The record's oid attribute overwrites the line's oid, including on newly created
				// lines.
				detailValueObject.setOid(record.getAttributeValue("oid"));

				List collumns = record.getChildren();
				for (int k = 0; collumns != null && k < collumns.size(); k++) {
					Element collumn = (Element) collumns.get(k);
					int j = 0;
					// Each column element is matched to the detail property with the same code;
					// elements with no matching property are ignored.
					while (detailMClass.getMPropertyList() != null && j < detailMClass.getMPropertyList().size()) {
						MProperty property = detailMClass.getMPropertyList().get(j);
						if (property.getCode().equals(collumn.getName())) {
							if (property.getMDataType() == null) {// 一对多 关联对象
								if (collumn.getText() != null && !collumn.getText().equals("")) {
									if (property.getMRelation().getMMultiplicityTypeCon() == 2) {// 一对多(多选)
										// Multi-select text is split on "|", and each part is
										// either "value,hidden,oid" (using the third field) or a
										// bare oid.
										String[] values = collumn.getText().split("\\|");
										Collection newList = new HashSet();
										for (int n = 0; n < values.length; n++) {
											if (values[n].indexOf(",") > -1) {
												String[] promptValues = values[n].split(",");
												// 取属性的数据源
												Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
												// For the three-field form, the prompt data source
												// for this column is tried first, then the same
												// collection property on the old lines.
												Object promptObj = promptDataSource == null ? null : (promptDataSource.get(collumn.getName()) == null ? null : (((Map) promptDataSource.get(collumn.getName())).get(promptValues[2])));
												if (promptObj == null && oldDetailList != null && oldDetailList.size() > 0) {
													Iterator it = oldDetailList.iterator();
													while (it.hasNext()) {
														IDetailValueObject detailObj = (IDetailValueObject) it.next();
														Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
														if (obj instanceof Collection) {
															Iterator it2 = ((Collection) obj).iterator();
															while (it2.hasNext()) {
																IBfpValueObject o = (IBfpValueObject) it2.next();
																if (promptValues[2].equals(o.getOid())) {
																	promptObj = o;
																	break;
																}
															}
														}
													}
												}
												// An entry that is found nowhere adds a null to the
												// collection.
												newList.add(promptObj);
											} else {
												// A bare oid is looked up in the initial data list
												// for this property first, then in the old lines,
												// and last in the prompt data source.
												String oidtext = values[n];
												Map initailData = (Map) this.getBfpActivityContext().get("initialData");
												Object oprObj = null;
												Iterator it = initailData.entrySet().iterator();
												while (it.hasNext()) {
													Map.Entry e = (Map.Entry) it.next();
													if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
														List list = (List) e.getValue();
														for (int s = 0; list != null && s < list.size(); s++) {
															String oid = BeanUtils.getProperty(list.get(s), "oid");
															if (oid.trim().equals(oidtext.trim())) {
																oprObj = list.get(s);
																break;
															}
														}
														break;
													}
												}
												if (oprObj == null && oldDetailList != null && oldDetailList.size() > 0) {
													Iterator it1 = oldDetailList.iterator();
													while (it1.hasNext()) {
														IDetailValueObject detailObj = (IDetailValueObject) it1.next();
														Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
														if (obj instanceof Collection) {
															Iterator it2 = ((Collection) obj).iterator();
															while (it2.hasNext()) {
																IBfpValueObject o = (IBfpValueObject) it2.next();
																if (oidtext.equals(o.getOid())) {
																	oprObj = o;
																	break;
																}
															}
														}
													}
												}
												if (oprObj == null) {
													Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
													oprObj = promptDataSource == null ? null : (promptDataSource.get(collumn.getName()) == null ? null : (((Map) promptDataSource.get(collumn.getName())).get(values[n])));
												}
												newList.add(oprObj);
											}
										}

										// An existing collection is cleared and refilled in place;
										// a new HashSet is created and set only when the line has
										// none.
										Collection c = (Collection) this.getOgnlValueStack().findValue("model.Temp." + property.getCode());
										if (c == null) {
											c = new HashSet();
											this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), c, false);
										} else {
											c.clear();
										}
										c.addAll(newList);
									} else {
										if (collumn.getText().indexOf(",") > -1) {
											String[] promptValues = collumn.getText().split(",");
											String oldOid = (String) this.getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
											// A single relation is replaced only when the
											// submitted oid differs from the current one, which
											// leaves an unchanged relation object untouched.
											if (!promptValues[2].equals(oldOid)) {
												// 取属性的数据源
												Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
												Object promptObj = promptDataSource == null ? null : (promptDataSource.get(collumn.getName()) == null ? null : (((Map) promptDataSource.get(collumn.getName())).get(promptValues[2])));
												if (promptObj == null && oldDetailList != null) {
													Iterator it = oldDetailList.iterator();
													while (it.hasNext()) {
														IDetailValueObject detailObj = (IDetailValueObject) it.next();
														Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
														if (obj instanceof IBfpValueObject && promptValues[2].equals(((IBfpValueObject) obj).getOid())) {
															promptObj = obj;
															break;
														}
													}
												}
												this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), promptObj, false);
											}
										} else {
											String oldOid = (String) this.getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
											if (!collumn.getText().equals(oldOid)) {
												// 先取初始化数据匹配
												Map initailData = (Map) this.getBfpActivityContext().get("initialData");
												Object oprObj = null;
												Iterator it = initailData.entrySet().iterator();
												while (it.hasNext()) {
													Map.Entry e = (Map.Entry) it.next();
													if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
														List list = (List) e.getValue();
														for (int s = 0; list != null && s < list.size(); s++) {
															String oid = BeanUtils.getProperty(list.get(s), "oid");
															if (oid.trim().equals(collumn.getText().trim())) {
																oprObj = list.get(s);
																break;
															}
														}
														break;
													}
												}
												if (oprObj == null && oldDetailList != null) {
													Iterator it1 = oldDetailList.iterator();
													while (it1.hasNext()) {
														IDetailValueObject detailObj = (IDetailValueObject) it1.next();
														Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
														if (obj instanceof IBfpValueObject && collumn.getText().equals(((IBfpValueObject) obj).getOid())) {
															oprObj = obj;
															break;
														}
													}
												}
												if (oprObj == null) {
													Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
													oprObj = promptDataSource == null ? null : (promptDataSource.get(collumn.getName()) == null ? null : (((Map) promptDataSource.get(collumn.getName())).get(collumn.getText())));
												}
												this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), oprObj, false);
											}
										}
									}
								} else {
									// Empty text clears the relation.
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), null, false);
								}
							} else {
								switch (property.getMDataType().getMPrimitiveTypeCon()) {
								case 4:
									java.sql.Date date = null;
									if (collumn.getText() != null && !collumn.getText().equals("")) {
										// Date cells must be yyyy-MM-dd; any other text makes
										// parse throw, and the whole table parse fails.
										date = new java.sql.Date(new SimpleDateFormat("yyyy-MM-dd").parse(collumn.getText()).getTime());
									}
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), date, false);
									break;
								case 5:
									java.sql.Timestamp timestamp = null;
									if (collumn.getText() != null && !collumn.getText().equals("")) {
										// ".0" is appended so "yyyy-MM-dd HH:mm:ss" text matches
										// Timestamp.valueOf's format with fractional seconds.
										timestamp = Timestamp.valueOf(collumn.getText() + ".0");
									}
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), timestamp, false);
									break;
								default:
									// Other types are set from the raw text, and conversion to the
									// property type is left to the OGNL value stack.
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), collumn.getText(), false);
								}
							}
							break;
						} else {
							j++;
						}
					}
				}
				// The parent is set through Temp before Temp is removed, and the line is then
				// added to the voucher under the table property.
				this.getOgnlValueStack().setValue("model.Temp.parent", valueObject);
				Map map = (Map) this.getModel();
				map.remove("Temp");
				IHdVO hdVO = (IHdVO) valueObject;
				hdVO.addLine(tblProperty, detailValueObject);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
	}

	/**
	 * 导出Excel，不做处理
	 */
	public void exportToExcel() throws BfpException {

	}

	/**
	 * 获取汇总单分录对象
	 * 
	 * @param col
	 * @return
	 */
	public List<MonthPlanSummaryLineVO> getPCountLines(Collection<MonthPlanSummaryLineVO> col) {
		// Returns a new list with the collection's non-null lines in iteration order; a null
		// collection gives an empty list.
		List<MonthPlanSummaryLineVO> list = new ArrayList<MonthPlanSummaryLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			MonthPlanSummaryLineVO pslvo = new MonthPlanSummaryLineVO();

			while (iters.hasNext()) {
				pslvo = (MonthPlanSummaryLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
		}
		return list;

	}

	/**
	 * 子表列不显示
	 * 
	 * @param property
	 * @return
	 * @throws BfpException
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// For the summary line table, each column's metadata item may have its width set to 0 to
		// hide it.
		MUIItem tableItem = super.getTableMUIItem(property);
		if (tableItem != null && "monthPlanSummaryLine".equals(property) && this.getValueObject() != null) {
			MonthPlanSummaryVO vo = (MonthPlanSummaryVO) this.getValueObject();
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if (item != null) {
					String valueName = item.getMProperty().getCode();
					// 未编辑才隐藏列，其他都是显示
					if (vo.getOprStatus() == 0 && (!SchedulemanagementUtils.isValueName("monthPlanSummaryInfoColumn", valueName))) {
						item.setWidth(0);
					}

				}
			}
		}
		return tableItem;
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
		// After the superclass import, the lines of the table named by the property parameter are
		// renumbered, given new oids and rescored; without that parameter or a matching detail
		// class nothing more happens.
		if (!StringUtils.isEmpty(getParameter("property"))) {
			String property = getParameter("property");
			MClass detailMClass = getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			try {
				MonthPlanSummaryVO ptv = (MonthPlanSummaryVO) this.getValueObject();
				Collection<MonthPlanSummaryLineVO> col = ptv.getMonthPlanSummaryLine();
				if (col == null) {
					col = new HashSet<MonthPlanSummaryLineVO>();
				}
				BigDecimal score = BigDecimal.ZERO;
				int index = 1;
				for (Iterator<MonthPlanSummaryLineVO> it = col.iterator(); it.hasNext();) {
					MonthPlanSummaryLineVO detail = it.next();
					// Indexes start at 1 and follow the collection's iteration order.
					detail.setIndex(index);
					detail.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					// 判断是否是手动新增到月计划调整单，手动新增的不转入
					if (!"true".equals(detail.getAddInfo("transfer_update")) && StringUtils.isEmpty(detail.getMonthPlanEditLineOID())) {
						detail.setOprStatus((short) 3);
					}
					if (detail.getOprStatus() != 3) {
						// 计算汇总单评分
						if (detail != null && detail.isAssess() && detail.getFinallyPercent() != null) {
							// Scoring follows the same rule as save: weight over 100, rounded to 2
							// decimals, times the final percent.
							BigDecimal finallyPercent = detail.getFinallyPercent();
							BigDecimal weigth = new BigDecimal(detail.getWeight());
							BigDecimal weigthAmount = weigth.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);

							BigDecimal scoreAmount = finallyPercent.multiply(weigthAmount);
							score = score.add(scoreAmount);
						}
					}
					col.add(detail);
					index++;
				}
				ptv.setScore(NumberUtils.round(score, 2));
				ptv.setMonthPlanSummaryLine(col);
				enrollOprValueObject(ptv);
			} catch (BfpException e) {
				// A BfpException is printed and not rethrown, so the import ends without the score
				// or line updates.
				e.printStackTrace();
			}
		}

	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// expecteEndDate is excluded from the Excel handling of summary lines, keyed by the class
		// name MonthPlanSummaryLine.
		String[] except = { "expecteEndDate" };
		Map map = new HashMap();
		map.put("MonthPlanSummaryLine", except);
		return map;
	}

	public Map<String, String[]> getExcelIncludeMap() {
		// These columns, in this order, are the ones included for summary lines in the Excel
		// handling.
		String[] include = { "isHost", "planType", "project", "controlLevel", "taskType", "taskCode", "taskName", "taskResultStandard", "assess", "weight",
				"planBeginDate", "planEndDate", "realBeginDate", "realEndDate", "progress", "progressStatus", "finallyRemark", "finallyPercent",
				"checkPerson", "responsePeople", "coorDepart", "remark" };
		Map map = new HashMap();
		map.put("MonthPlanSummaryLine", include);
		return map;
	}

	// 刷新分录显示
	public void refreshDetail() throws BfpException {
		// Republishes the current value object as oprValueObject and rebuilds the edit UI without
		// changing any line.
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) this.getValueObject();
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}
}
