/*
 * Static helpers for schedule plan lines. They turn detail collections into lookup maps, and build
 * an MPXJ ProjectFile whose task tree follows the 4-character struid segments and whose links
 * follow each line's predecessor rows. They recalculate plan begin and end dates from children,
 * predecessors and calendar events, and mark the critical path. They also colour predecessor
 * chains, derive progress status and scores, generate struid and WBS codes, and annotate holidays.
 * Each line's addInfo map is shared scratch state: the entry points clear their keys first, and
 * calPlanDate must build the ProjectFile before walking it, because the walk reads the stored
 * "task" entries.
 */
package org.evlaren.schedulemanagement.utils;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.util.BeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.mpxj.Day;
import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.ProjectCalendarHours;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.RelationType;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskField;
import net.sf.mpxj.TaskMode;
import net.sf.mpxj.TimeUnit;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Index;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.StandardPeroidCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBasePlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEvent;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * 进度管理辅助类
 */
public class ScheduleManagerHelper {

	
	/**
	 * 明细转换为MAP
	 * 
	 * @param lines
	 * @return Map
	 */
	public static Map CollectionToMap(Collection<IDetailValueObject> lines) {
		// Keys each line by its oid and skips lines whose oprStatus is 3. A later line with the
		// same oid replaces an earlier one. Null or empty input gives an empty map, never null.
		Map<String, IDetailValueObject> map = new HashMap<>();
		if (lines == null || lines.isEmpty()) {
			return map;
		}
		Iterator<IDetailValueObject> it = lines.iterator();
		while (it.hasNext()) {
			IDetailValueObject line = it.next();
			if (line.getOprStatus() == 3) {
				continue;
			}
			map.put(line.getOid(), line);
		}
		return map;
	}
	
	
	/**
	 * 明细转换为MAP
	 * 
	 * @param lines 明细
	 * @param property key属性 
	 * @return Map
	 */
	public static Map CollectionToMap(Collection<IDetailValueObject> lines, String property) {
		// When property is null or empty, this works like the one-argument form. Otherwise the key
		// is the property's value as text, read through BeanUtils, and lines whose value is null
		// or empty are left out of the map.
		Map<String, IDetailValueObject> map = new HashMap<>();
		if (lines == null || lines.isEmpty()) {
			return map;
		}
		Iterator<IDetailValueObject> it = lines.iterator();
		while (it.hasNext()) {
			IDetailValueObject line = it.next();
			if (line.getOprStatus() == 3) {
				continue;
			}
			if (property == null || !StringUtils.isNotEmpty(property)) {
				map.put(line.getOid(), line);
				continue;
			}
			// The property is read twice, once for the null test and once for the text, so a
			// getter with side effects runs twice per line.
			String key = BeanUtils.getValue(line, property) == null ? "" : BeanUtils.getValue(line, property).toString();
			if (StringUtils.isNotEmpty(key)) {
				map.put(key, line);
			}
		}
		return map;
	}

	/**
	 * 集合转换为MAP
	 * 
	 * @param list
	 * @return Map
	 */
	public static Map ListToMap(List<IBfpValueObject> list) {
		// Unlike CollectionToMap, no oprStatus filter is applied here. Only null elements are
		// skipped, and duplicate oids keep the last element.
		Map<String, IBfpValueObject> map = new HashMap<>();
		if (list == null || list.isEmpty()) {
			return map;
		}
		Iterator<IBfpValueObject> it = list.iterator();
		while (it.hasNext()) {
			IBfpValueObject l = it.next();
			if (l != null) {
				map.put(l.getOid(), l);
			}
		}
		return map;
	}


	/**
	 * 
	 * @param list
	 * @param property key属性 
	 * @return Map
	 */
	public static Map ListToMap(List list, String property) {
		// Handles mixed lists. Value objects are keyed as in CollectionToMap with a property, and
		// Map elements are keyed by their own entry under property. Elements of any other type are
		// ignored.
		Map map = new HashMap<>();
		if (list == null || list.isEmpty()) {
			return map;
		}
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof IBfpValueObject) {
				IBfpValueObject line = (IBfpValueObject) o;
				if (property == null || !StringUtils.isNotEmpty(property)) {
					map.put(line.getOid(), line);
					continue;
				}
				String key = BeanUtils.getValue(line, property) == null ? "" : BeanUtils.getValue(line, property).toString();
				if (StringUtils.isNotEmpty(key)) {
					map.put(key, line);
				}
			} else if (o instanceof Map) {
				Map l = (Map) o;
				if (l != null) {
					// The key is the raw entry value, not its text. A map without that entry is
					// therefore stored under a null key, and a later one replaces it.
					map.put(l.get(property), l);
				}
			}
		}
		return map;
	}
	
	/**
	 * 计算项目计划任务明细时间
	 * 
	 * @param lines
	 * @param realPlan 是否实际计划,主要用于计算任务的前置任务时间
	 * @param baseOid 基准OID,如果不为空则根据基准OID计算日期,一般与realPlan配对使用
	 * @throws BfpException
	 * @throws ParseException
	 */
	public static void calPlanDate(Collection<BasicProjectPlanLineVO> lines, boolean realPlan, String baseOid) throws BfpException, ParseException {
		// Entry point for date recalculation. Null or empty input does nothing. Otherwise it
		// clears scratch flags on every line, status 3 included, indexes the other lines by oid
		// and marks the base line. It then builds the ProjectFile whose tasks drive the walk.
		if (lines == null || lines.isEmpty()) {
			return;
		}
		Map<String, BasicProjectPlanLineVO> lineMap = new HashMap<>();
		BasicProjectPlanLineVO baseLine = null;
		Iterator<BasicProjectPlanLineVO> it = lines.iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO line = it.next();
			// These flags guard recursion and base-line reversal. A stale "calTaskDate" from an
			// earlier run would make calTaskDate skip the line entirely.
			line.getAddInfo().remove("calTaskDate");
			line.getAddInfo().remove("calBase");
			line.getAddInfo().remove("baseLine");
			line.getAddInfo().remove("_calPlanFinishStatus");
			if (line.getOprStatus() == 3) {
				continue;
			}
			lineMap.put(line.getOid(), line);
			if (baseOid != null && baseOid.equals(line.getOid())) {
				baseLine = line;
				baseLine.setAddInfo("calBase", true);
			}
		}
		if (baseLine != null) {
			// Tags the base line's predecessor chain so that calPredecessors schedules those lines
			// backwards from the base line.
			setBaseLine(lines, baseLine);
		}
		// Tasks are built only for lines that findLineNextLayer accepts. Each Task is stored in
		// its line's addInfo under "task", and base-line reversal later reads it.
		ProjectFile pf = genarateProjectFile(null, lines);
		calPlanDate(pf, lineMap, realPlan, baseLine);
	}

	/**
	 * Walks the predecessor rows recursively. Each live predecessor line gets a "baseLine"
	 * reference to the line it directly precedes: the base line first, then each tagged line in
	 * turn for its own predecessors.
	 */
	private static void setBaseLine(Collection<BasicProjectPlanLineVO> lines, BasicProjectPlanLineVO baseLine) throws BfpException, ParseException {
		Collection planFrontTaskLine = baseLine.getPlanFrontTaskLine();
		if (planFrontTaskLine == null || planFrontTaskLine.isEmpty()) {
			return;
		}
		Iterator<PlanFrontTaskLineVO> it = planFrontTaskLine.iterator();
		while (it.hasNext()) {
			PlanFrontTaskLineVO front = it.next();
			if (front.getOprStatus() == 3) {
				continue;
			}
			BasicProjectPlanLineVO fline = front.getProjectPlanLine();
			if (fline != null) {
				// Looks the predecessor up again among the passed lines through an expression
				// string. The object tagged is then the one in this collection, and a predecessor
				// that is missing or has status 3 is skipped.
				fline = (BasicProjectPlanLineVO) CollectionUtils.fetchFirst(lines, "oid.equals('" + fline.getOid() + "') && oprStatus!=3");
				if (fline == null) {
					continue;
				}
				fline.setAddInfo("baseLine", baseLine);
				setBaseLine(lines, fline);
			}
		}
	}

	private static void calPlanDate(ProjectFile pf, Map<String, BasicProjectPlanLineVO> lineMap, boolean realPlan, BasicProjectPlanLineVO baseLine) throws BfpException, ParseException {
		// Starts only from the top-level tasks. calTaskDate reaches children, parents and
		// predecessors by recursion, and its "calTaskDate" flag keeps each line from being
		// computed twice.
		Iterator<Task> it = pf.getChildTasks().iterator();
		while (it.hasNext()) {
			Task task = it.next();
			calTaskDate(task, lineMap, realPlan);
		}
	}

	public static boolean isDownNode(Task task, Map<String, BasicProjectPlanLineVO> lineMap) {
		// A result of true means dates flow down from this task to its children, and false means
		// the task takes its span from its children. Leaves are always true. A parent with no plan
		// type, or with a duration type other than 2, is true. A duration-type-2 parent takes its
		// parent's answer, so it is false only when it and every ancestor to the top have duration
		// type 2.
		if (task.getChildTasks() == null || task.getChildTasks().isEmpty()) {
			return true;
		}
		BasicProjectPlanLineVO line = lineMap.get(task.getFieldByAlias("OID"));
		boolean down = line.getProjectPlanType() == null ? true : line.getProjectPlanType().getDurationType() != 2;
		if (!down && task.getParentTask() != null) {
			return isDownNode(task.getParentTask(), lineMap);
		}
		return down;
	}

	public static boolean isDurationReadonly(BasicProjectPlanLineVO line) {
		// The duration is fixed by the template only for template lines with a positive template
		// value. templateDuration counts unless standardPeroidEmu is 2, in which case
		// templateDurationText counts instead. Callers apply a new span only when the duration is
		// not fixed or the new span has the same length.
		boolean readonly = line.isWhetherTemplate() && line.getTemplateDuration() > 0 && line.getStandardPeroidEmu() != 2;
		boolean textReadonly = line.isWhetherTemplate() && line.getTemplateDurationText() > 0 && line.getStandardPeroidEmu() == 2;
		return (readonly || textReadonly);
	}

	private static void calTaskDate(Task task, Map<String, BasicProjectPlanLineVO> lineMap, boolean realPlan) throws ParseException {
		// The flag is set before any recursion, so loops through parents, children and
		// predecessors end here instead of recursing again.
		BasicProjectPlanLineVO line = lineMap.get(task.getFieldByAlias("OID"));
		if (line.getAddInfo("calTaskDate") != null) {
			return;
		}
		line.setAddInfo("calTaskDate", true);
		boolean leaf = task.getChildTasks() == null || task.getChildTasks().isEmpty();
		// The realPlan argument is replaced by true, so readonly below depends only on whether a
		// real end date is set.
		realPlan = true;
		boolean readonly = realPlan && line.getRealEndDate() != null; // 实际计划且实际完成日期不为空则表示已经完成,任务时间不能再修改

		// Roll-up case: every child is computed first, then the parent takes the earliest child
		// begin and the latest child end.
		if (!isDownNode(task, lineMap)) {
			Date min = null;
			Date max = null;
			Iterator<Task> it = task.getChildTasks().iterator();
			while (it.hasNext()) {
				Task child = it.next();
				calTaskDate(child, lineMap, realPlan);
				BasicProjectPlanLineVO childLine = lineMap.get(child.getFieldByAlias("OID"));
				// While min or max is still null, any child value is taken, so leading null dates
				// are passed over. After that, only an earlier begin or a later end replaces the
				// value.
				if (min == null || (childLine.getPlanBeginDate() != null && childLine.getPlanBeginDate().before(min))) {
					min = childLine.getPlanBeginDate();
				}
				if (max == null || (childLine.getPlanEndDate() != null && childLine.getPlanEndDate().after(max))) {
					max = childLine.getPlanEndDate();
				}
			}
			if (!readonly) {
				if (min != null && max != null) {
					// The span is counted with both end dates included, which matches the
					// duration-1 offsets used for relations below.
					int dur = HDateTime.dateBetweenIncludeToday(min, max);
					// When the template fixes the duration, the rolled-up span is applied only if
					// its day count equals the stored duration.
					if (!isDurationReadonly(line) || dur == line.getDuration()) {
						line.setPlanBeginDate(min);
						line.setPlanEndDate(max);
						line.setDuration(dur);
					}
				}
			}
			// Predecessors are applied after the roll-up, so a relation can still move the parent
			// away from its children's span.
			calPredecessors(task, line, lineMap, realPlan);

		} else {
			// If the parent is also a down node, it is computed first. The dates it copies to its
			// empty children are then in place before this line reads its own.
			Task ptask = task.getParentTask();
			if (ptask != null && isDownNode(ptask, lineMap)) {
				calTaskDate(ptask, lineMap, realPlan);
			}
			calPredecessors(task, line, lineMap, realPlan);
			// For period type 2, the duration is the leading digits of the duration text times the
			// layer count. For example, text starting with 3 and a layerSum of 4 gives 12.
			if (line.getStandardPeroidEmu() == 2) {
				String dur=StringUtils.fetchString(line.getDurationText(), "^\\d+");
				line.setDuration(NumberUtils.getInt(dur) * line.getLayerSum());
			}

			// Fills in whichever date is missing from the other date and a positive duration. When
			// both dates exist, a positive duration wins and the end is recomputed from the begin,
			// while a zero or negative duration is recomputed from the dates. A line with only a
			// duration keeps no dates.
			if (line.getPlanBeginDate() == null && line.getPlanEndDate() != null && line.getDuration() > 0) {
				line.setPlanBeginDate(HDateTime.addDayIncludeToday(line.getPlanEndDate(), -1 * line.getDuration()));
			} else if (line.getPlanBeginDate() != null && line.getPlanEndDate() == null && line.getDuration() > 0) {
				line.setPlanEndDate(HDateTime.addDayIncludeToday(line.getPlanBeginDate(), line.getDuration()));
			} else if (line.getPlanBeginDate() != null && line.getPlanEndDate() != null && line.getDuration() <= 0) {
				line.setDuration(HDateTime.dateBetweenIncludeToday( line.getPlanBeginDate(), line.getPlanEndDate()));
			} else if (line.getPlanBeginDate() != null && line.getPlanEndDate() != null && line.getDuration() > 0) {
				line.setPlanEndDate(HDateTime.addDayIncludeToday(line.getPlanBeginDate(), line.getDuration()));
			}

			if (!leaf) {
				// 将时间复制给子节点
				Iterator<Task> it = task.getChildTasks().iterator();
				while (it.hasNext()) {
					Task child = it.next();
					BasicProjectPlanLineVO childLine = lineMap.get(child.getFieldByAlias("OID"));
					// Only empty child dates are filled from this line, so a child's own dates are
					// kept.
					if (childLine.getPlanBeginDate() == null) {
						childLine.setPlanBeginDate(line.getPlanBeginDate());
					}
					if (childLine.getPlanEndDate() == null) {
						childLine.setPlanEndDate(line.getPlanEndDate());
					}
					int duration= childLine.getDuration();
					// For period type 2, the value tested comes from this line's duration text and
					// layer count, not from the child's stored duration.
					if (line.getStandardPeroidEmu() == 2) {
						String dur=StringUtils.fetchString(line.getDurationText(), "^\\d+");
						 duration = NumberUtils.getInt(dur) * line.getLayerSum();
					}
					// The parent's duration is copied only when the tested value is not positive
					// and the child still lacks one of its dates.
					if (duration <= 0 && (childLine.getPlanBeginDate() == null || childLine.getPlanEndDate() == null)) {
						childLine.setDuration(line.getDuration());
					}
				}
			}
		}
		// Calendar events are applied last, after predecessors and the derived fields, so they can
		// still push both dates.
		calHoliday(line);
	}

	private static void calPredecessors(Task task, BasicProjectPlanLineVO line, Map<String, BasicProjectPlanLineVO> lineMap, boolean realPlan) throws ParseException {
		// The base line anchors the reversal and keeps its own dates.
		if (Boolean.TRUE == line.getAddInfo("calBase")) {
			return;
		}

		boolean hasFront = task.getPredecessors() != null && !task.getPredecessors().isEmpty();
		realPlan = true;
		boolean readonly = realPlan && line.getRealEndDate() != null; // 实际计划且实际完成日期不为空则表示已经完成,任务时间不能再修改
		boolean hasBase = line.getAddInfo("baseLine") != null;
		// Only auto-planned lines without a real end date are moved, and only if they have
		// predecessors or a successor tagged by setBaseLine. A tagged line is scheduled from that
		// successor instead of from its predecessors.
		if (!readonly && line.isAutoPlan() && (hasFront || hasBase)) {
			Date maxEnd = null;
			Date minEnd = null;
			Map<String, Date> data = new HashMap<>();
			Task afterTask = null;
			BasicProjectPlanLineVO afterLine = null;
			// Forward case: each predecessor is computed first, then a candidate begin and end is
			// built for its relation type. The candidate with the latest end wins, and ties keep
			// the earlier candidate.
			if (!hasBase) {
				afterLine = line;
				afterTask = task;
				Iterator<Relation> it = afterTask.getPredecessors().iterator();
				while (it.hasNext()) {
					Relation relation = it.next();
					Task frontTask = null;
					BasicProjectPlanLineVO frontLine = null;
					RelationType relationType = relation.getType();
					// The lag is read as a whole number of days, since genarateProjectFile builds
					// it in days from the front row's delay time.
					int delayTime = NumberUtils.getInt(relation.getLag().getDuration());
					frontTask = relation.getTargetTask();
					frontLine = lineMap.get(frontTask.getFieldByAlias("OID"));
					if (frontLine != null) {
						calTaskDate(frontTask, lineMap, realPlan);
						// A line without a positive duration gets no candidate and keeps its
						// dates, though its predecessors are still computed.
						if (line.getDuration() <= 0) {
							continue;
						}
						Date begin = null;
						Date end = null;
						switch (relationType) {
						// Finish-finish: the end is the predecessor's end plus the lag, and the
						// begin counts back duration-1 days. For example, a predecessor ending on
						// the 10th with lag 0 and duration 3 gives the 8th to the 10th.
						case FINISH_FINISH:
							if (frontLine.getPlanEndDate() != null) {
								end = HDateTime.addDay(frontLine.getPlanEndDate(), delayTime);
								begin = HDateTime.addDay(end,-(afterLine.getDuration()-1));
								if (maxEnd != null && maxEnd.compareTo(end) >= 0) {
									continue;
								}
								maxEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						// Finish-start: the line begins the day after the predecessor ends, plus
						// the lag. For example, a predecessor ending on the 10th with lag 2 and
						// duration 5 gives the 13th to the 17th.
						case FINISH_START:
							if (frontLine.getPlanEndDate() != null) {
								begin = HDateTime.addDay(frontLine.getPlanEndDate(),  1 + delayTime);
								end = HDateTime.addDay(begin, afterLine.getDuration() - 1);
								if (maxEnd != null && maxEnd.compareTo(end) >= 0) {
									continue;
								}
								maxEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						// Start-finish: the line ends the day before the predecessor begins, plus
						// the lag, and then counts back duration-1 days.
						case START_FINISH:
							if (frontLine.getPlanBeginDate() != null) {
								end = HDateTime.addDay(frontLine.getPlanBeginDate(), - 1 + delayTime);
								begin = HDateTime.addDay(end, -(afterLine.getDuration() - 1));
								if (maxEnd != null && maxEnd.compareTo(end) >= 0) {
									continue;
								}
								maxEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						// Start-start: the line begins on the predecessor's begin plus the lag and
						// runs for duration days, with both ends counted.
						case START_START:
							if (frontLine.getPlanBeginDate() != null) {
								begin = HDateTime.addDay(frontLine.getPlanBeginDate(), delayTime);
								end = HDateTime.addDay(begin, afterLine.getDuration() - 1);
								if (maxEnd != null && maxEnd.compareTo(end) >= 0) {
									continue;
								}
								maxEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						default:
						}

					}
				}
			} else {
				// 基准线反转
				afterLine = (BasicProjectPlanLineVO) line.getAddInfo("baseLine");
				// The successor's Task comes from the "task" entry stored by genarateProjectFile,
				// so the project file must have been built in this run.
				afterTask = (Task) afterLine.getAddInfo("task");
				Iterator<Relation> it = afterTask.getPredecessors().iterator();
				while (it.hasNext()) {
					Relation relation = it.next();
					// Of the successor's relations, only the one whose predecessor is this line is
					// used.
					if (!relation.getTargetTask().getFieldByAlias("OID").equals(line.getOid())) {
						continue;
					}
					Task frontTask = null;
					BasicProjectPlanLineVO frontLine = null;
					RelationType relationType = relation.getType();
					// The roles swap: the successor becomes the reference and this line is placed
					// before it. Finish-start and start-finish are exchanged, and the lag is
					// subtracted instead of added.
					if (relationType == net.sf.mpxj.RelationType.FINISH_START) {
						relationType = net.sf.mpxj.RelationType.START_FINISH;
					} else if (relationType == net.sf.mpxj.RelationType.START_FINISH) {
						relationType = net.sf.mpxj.RelationType.FINISH_START;
					}
					int delayTime = NumberUtils.getInt(relation.getLag().getDuration());
					frontTask = afterTask;
					frontLine = afterLine;
					afterLine = line;
					if (frontLine != null) {
						calTaskDate(frontTask, lineMap, realPlan);
						if (line.getDuration() <= 0) {
							continue;
						}
						Date begin = null;
						Date end = null;
						switch (relationType) {
						case FINISH_FINISH:
							if (frontLine.getPlanEndDate() != null) {
								// Reversed finish-finish: this line ends the lag's number of days
								// before the successor ends.
								end = HDateTime.addDay(frontLine.getPlanEndDate(), -delayTime);
								begin = HDateTime.addDay(end, -(afterLine.getDuration() - 1));
								// In the reversed case the earliest end wins, so this line
								// finishes in time for its tightest successor link.
								if (minEnd != null && minEnd.compareTo(end) <= 0) {
									continue;
								}
								minEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						case FINISH_START:
							if (frontLine.getPlanEndDate() != null) {
								// Reversed finish-start: for example, a successor ending on the
								// 10th with lag 0 and duration 3 gives the 11th to the 13th.
								begin = HDateTime.addDay(frontLine.getPlanEndDate(), 1 - delayTime);
								end = HDateTime.addDay(begin, afterLine.getDuration() - 1);
								if (minEnd != null && minEnd.compareTo(end) <= 0) {
									continue;
								}
								minEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						case START_FINISH:
							if (frontLine.getPlanBeginDate() != null) {
								// Reversed start-finish: this line ends the day before the
								// successor begins, minus the lag. For example, a successor
								// beginning on the 20th with lag 2 and duration 4 gives the 14th
								// to the 17th.
								end = HDateTime.addDay(frontLine.getPlanBeginDate(), -1 - delayTime);
								begin = HDateTime.addDay(end, -(afterLine.getDuration() - 1));
								if (minEnd != null && minEnd.compareTo(end) <= 0) {
									continue;
								}
								minEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						case START_START:
							if (frontLine.getPlanBeginDate() != null) {
								begin = HDateTime.addDay(frontLine.getPlanBeginDate(), -delayTime);
								end = HDateTime.addDay(begin, afterLine.getDuration() - 1);
								if (minEnd != null && minEnd.compareTo(end) <= 0) {
									continue;
								}
								minEnd = end;
								data.put("begin", begin);
								data.put("end", end);
							}
							break;
						default:
						}

					}
				}
			}

			// The winning candidate is applied under the same template-duration rule as the
			// roll-up.
			if (data.get("begin") != null || data.get("end") != null) {
				int dur = HDateTime.dateBetweenIncludeToday(data.get("begin"),  data.get("end"));
				if (!isDurationReadonly(line) || dur == line.getDuration()) {
					line.setPlanBeginDate(data.get("begin"));
					line.setPlanEndDate(data.get("end"));
					line.setDuration(dur);
				}
			}

		}
	}

	public static void calCriticalPath(Collection<BasicProjectPlanLineVO> lines) throws BfpException, ParseException {
		if (lines == null || lines.isEmpty()) {
			return;
		}
		// Works on a copy, so status 3 lines can be removed without changing the caller's
		// collection. Every remaining line's keyPath is cleared before it is recomputed.
		lines = new ArrayList<>(lines);
		Date max = null;
		Iterator<BasicProjectPlanLineVO> it = lines.iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO line = it.next();
			if (line.getOprStatus() == 3) {
				it.remove();
				continue;
			}
			line.setKeyPath(false);
			// As in the roll-up, a null first end date is replaced by the next value. After that,
			// only later dates replace max.
			if (max == null) {
				max = line.getPlanEndDate();
			} else if (line.getPlanEndDate() != null && line.getPlanEndDate().compareTo(max) > 0) {
				max = line.getPlanEndDate();
			}
		}
		if (max == null) {
			// Thrown when no live line has a plan end date, because the critical path has no end
			// point to start from.
			throw new BfpException("请设置计划完成日期！");
		}
		// Every line ending exactly at the latest end starts a backward walk. The match is on
		// epoch milliseconds, so a line ending on the same day at another time is not matched.
		List<BasicProjectPlanLineVO> lastTasks = CollectionUtils.fetch(lines, "planEndDate.time==" + max.getTime() + "l");
		Iterator<BasicProjectPlanLineVO> it1 = lastTasks.iterator();
		while (it1.hasNext()) {
			BasicProjectPlanLineVO line = it1.next();
			line.setKeyPath(true);
			calCriticalPath(lines, line);
		}
	}

	/**
	 * A predecessor is critical when it leaves no slack before this line under its relation type.
	 * Critical predecessors are marked and then walked in the same way, back to the start of the
	 * chain.
	 */
	private static void calCriticalPath(Collection<BasicProjectPlanLineVO> lines, BasicProjectPlanLineVO line) throws BfpException, ParseException {

		Collection planFrontTaskLine = line.getPlanFrontTaskLine();
		if (planFrontTaskLine == null || planFrontTaskLine.isEmpty()) {
			return;
		}
		Iterator<PlanFrontTaskLineVO> it = planFrontTaskLine.iterator();
		while (it.hasNext()) {
			PlanFrontTaskLineVO front = it.next();
			if (front.getOprStatus() == 3) {
				continue;
			}
			BasicProjectPlanLineVO fline = front.getProjectPlanLine();
			if (fline != null) {
				// The predecessor is resolved among the passed lines, so one that is absent, or
				// has status 3, ends that branch of the walk.
				fline = (BasicProjectPlanLineVO) CollectionUtils.fetchFirst(lines, "oid.equals('" + fline.getOid() + "') && oprStatus!=3");
				if (fline == null) {
					continue;
				}
				boolean critical = false;
				int d = 0;

				Date begin = line.getPlanBeginDate();
				Date end = line.getPlanEndDate();
				Date fend = fline.getPlanEndDate();

				if (fend != null) {
					// The lag is added in whole days. If the result then falls on a Friday or
					// Saturday, it moves forward by 7-day+1 days. For example, Saturday (day 6)
					// moves 2 days and Friday (day 5) moves 3 days, both landing on Monday.
					fend = new Date(fend.getTime() + 3600 * 24 * 1000L * front.getDelayTime());
					Calendar c = Calendar.getInstance();
					c.setTime(fend);
					int day = c.get(Calendar.DAY_OF_WEEK) - 1;
					if (7 - day <= 2) {
						fend = new Date(fend.getTime() + 3600 * 24 * 1000 * (7 - day + 1));
					}
				}

				Date fbegin = fline.getPlanBeginDate();
				if (fbegin != null) {
					fbegin = new Date(fbegin.getTime() + 3600 * 24 * 1000L * front.getDelayTime());
					Calendar c = Calendar.getInstance();
					c.setTime(fbegin);
					int day = c.get(Calendar.DAY_OF_WEEK) - 1;
					if (7 - day <= 2) {
						fbegin = new Date(fbegin.getTime() + 3600 * 24 * 1000 * (7 - day + 1));
					}
				}
				// The front types map as in genarateProjectFile: 0 finish-finish, 1 finish-start,
				// 2 start-finish and 3 start-start. For example, type 1 is critical when this line
				// begins at most one day after the shifted predecessor end.
				switch (front.getFrontType()) {
				case 0:
					if (fend != null && end != null) {
						d = HDateTime.dateBetween(fend, end);
						critical = d <= 0;
					}
					break;
				case 1:
					if (fend != null && begin != null) {
						d = HDateTime.dateBetween(fend, begin);
						critical = d <= 1;
					}
					break;
				case 2:
					if (fbegin != null && end != null) {
						d = HDateTime.dateBetween(fbegin, end);
						critical = d <= -1;
					}
					break;
				case 3:
					if (fbegin != null && begin != null) {
						d = HDateTime.dateBetween(fbegin, begin);
						critical = d <= 0;
					}
					break;
				default:
				}
				if (critical) {
					fline.setKeyPath(true);
					calCriticalPath(lines, fline);
				}
			}
		}
	}

	/**
	 * @param line 任务明细数据
	 * @param c 当前时间
	 * @throws BfpException
	 */
	public static void calPlanFinishStatus(Map line, Calendar c) throws BfpException {
		// Works on a query row whose dates are Timestamps. A row missing either plan date is left
		// unchanged, and feedbackRows must be present as a Number.
		String finishStatus = line.get("finishStatus") == null ? null : line.get("finishStatus") + "";
		Timestamp realBeginDate = (Timestamp) line.get("realBeginDate");
		Timestamp planBeginDate = (Timestamp) line.get("planBeginDate");
		Timestamp realEndDate = (Timestamp) line.get("realEndDate");
		Timestamp planEndDate = (Timestamp) line.get("planEndDate");
		Timestamp expecteEndDate = (Timestamp) line.get("finishDate");
		if (planBeginDate == null || planEndDate == null) {
			return;
		}
		int feedbackRows = ((Number) line.get("feedbackRows")).intValue();
		short progressStatus = -1;
		// Truncates the caller's calendar to midnight in place, so every comparison below is made
		// against the start of that day.
		c.set(Calendar.HOUR_OF_DAY, 00);// 小时
		c.set(Calendar.MINUTE, 00);// 分钟
		c.set(Calendar.SECOND, 00);// 秒
		c.set(Calendar.MILLISECOND, 00);// 毫秒
		// A finished row compares its real end with its plan end: 5 when later, 7 when earlier and
		// 1 when equal.
		if (realEndDate != null) {
			if (realEndDate.compareTo(planEndDate) > 0) {
				progressStatus = 5; // 延期完成
			} else if (realEndDate.compareTo(planEndDate) < 0) {
				progressStatus = 7; // 提前完成
			} else {
				progressStatus = 1;// 按时完成
			}
		} else if (realEndDate == null && c.getTime().after(planEndDate)) {
			// An unfinished row whose plan end is before today is status 6.
			progressStatus = 6; // 延期
		} else if (realEndDate == null && ((feedbackRows == 0 && (planBeginDate.compareTo(c.getTime()) <= 0) && (planEndDate.compareTo(c.getTime()) >= 0)) || (feedbackRows > 0 && (planEndDate.compareTo(c.getTime()) >= 0)))) {
			progressStatus = 3; // 进行中
			// A positive numeric finishStatus replaces 3 when feedback exists.
			if (feedbackRows > 0 && !StringUtils.isEmpty(finishStatus) && Short.valueOf(finishStatus) > 0) {
				progressStatus = Short.valueOf(finishStatus);
			}
		} else if (feedbackRows == 0 && planBeginDate.compareTo(c.getTime()) > 0) {
			// Rows matching no branch keep the initial -1.
			progressStatus = 4;// 未到开始时间
		}
		line.put("progressStatus", progressStatus);
		line.put("progressStatusName", progressStatusCon.getName(progressStatus));
		if (realEndDate != null && realEndDate.compareTo(planEndDate) > 0) {

			// The delay is in whole days, truncated by integer division. For example, a real end
			// 36 hours after the plan end gives 1.
			int delay = NumberUtils.getInt((realEndDate.getTime() - planEndDate.getTime()) / (3600 * 24 * 1000));
			line.put("delay", delay);
		} else if (realEndDate == null && c.getTime().compareTo(planEndDate) > 0) {
			int delay = NumberUtils.getInt((c.getTimeInMillis() - planEndDate.getTime()) / (3600 * 24 * 1000));
			line.put("delay", delay);
		} else {
			line.put("delay", 0);
		}
		line.put("progressStatusColor", progressStatusCon.getStatusColor(progressStatusCon.getName(progressStatus)));

		// calcEndDate prefers the real end. Otherwise it takes the row's "expecteEndDate" entry,
		// or stays null when neither is set.
		if (realEndDate != null) {
			line.put("calcEndDate", realEndDate);
		} else if (line.get("expecteEndDate") != null) {
			line.put("calcEndDate", (Timestamp) line.get("expecteEndDate"));
		} else {
			line.put("calcEndDate", null);
		}
	}

	/**
	 * @param plan
	 * @param c
	 * @param feedbackRows
	 * @param feedbackStatus 反馈单状态
	 * @throws BfpException
	 */
	public static void calPlanFinishStatus(IBasePlanVO plan, Calendar c, int feedbackRows, String feedbackStatus) throws BfpException {
		Date expecteEndDate = plan.getExpecteEndDate();
		Date realBeginDate = plan.getRealBeginDate();
		Date planBeginDate = plan.getPlanBeginDate();
		Date realEndDate = plan.getRealEndDate();
		Date planEndDate = plan.getPlanEndDate();
		short progressStatus = 4;
		// A plan with status 10 is left as it is.
		if (plan.getProgressStatus() == 10) {// 挂起
			return;
		}
		// A plan without both plan dates gets status 4 only if it is a leaf. A parent without
		// dates keeps its status.
		if (planBeginDate == null || planEndDate == null) {
			if (plan.isLeaf()) {
				plan.setProgressStatus(progressStatus);
			}
			return;
		}
		// The caller's calendar is set to midnight in place, as in the map-based form.
		c.set(Calendar.HOUR_OF_DAY, 00);// 小时
		c.set(Calendar.MINUTE, 00);// 分钟
		c.set(Calendar.SECOND, 00);// 秒
		c.set(Calendar.MILLISECOND, 00);// 毫秒
		if (realEndDate != null) {
			if (realEndDate.compareTo(planEndDate) > 0) {
				progressStatus = 5; // 延期完成
			} else if (realEndDate.compareTo(planEndDate) < 0) {
				progressStatus = 7; // 提前完成
			} else {
				progressStatus = 1;// 按时完成
			}
		} else if (realEndDate == null && c.getTime().after(planEndDate)) {
			progressStatus = 6; // 延期
		} else if (realEndDate == null && (feedbackRows == 0 && (planBeginDate.compareTo(c.getTime()) <= 0) && (planEndDate.compareTo(c.getTime()) >= 0)) || (feedbackRows > 0 && (planEndDate.compareTo(c.getTime()) >= 0))) {
			progressStatus = 3; // 进行中
			// A positive numeric feedbackStatus replaces 3 when feedback rows exist.
			// feedbackStatus "10" keeps the plan's current status instead.
			if (feedbackRows > 0 && !StringUtils.isEmpty(feedbackStatus) && Short.valueOf(feedbackStatus) > 0) {
				progressStatus = Short.valueOf(feedbackStatus);
			}
			if (feedbackStatus.equals("10")) {
				progressStatus = plan.getProgressStatus();
			}

		} else if (feedbackRows == 0 && planBeginDate.compareTo(c.getTime()) > 0) {
			progressStatus = 4;// 未到开始时间
		}
		plan.setProgressStatus(progressStatus);
	}

	public static void calPlanColor(Collection<BasicProjectPlanLineVO> lines, String[] colors) throws BfpException {
		if (lines == null || lines.isEmpty()) {
			return;
		}
		// Sorts a copy by index, drops status 3 lines and clears the colour flags. lineMap keeps
		// the index order, which the successor scans in calNextPlanColor depend on.
		List datelines=new ArrayList<>(lines);
		CollectionUtils.sort(datelines, "index");
		Map<String, BasicProjectPlanLineVO> lineMap = new LinkedHashMap<>();
		Iterator<BasicProjectPlanLineVO> it = datelines.iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO line = it.next();

			if (line.getOprStatus() == 3) {
				it.remove();
				continue;
			}
			line.getAddInfo().remove("calNextPlanColor");
			line.getAddInfo().remove("beforeTaxkCodeColor");
			line.getAddInfo().remove("beforeTaxkCode2Color");
			lineMap.put(line.getOid(), line);
		}

		if (colors == null || colors.length == 0) {
			// Without a palette passed in, the comma-separated "webcolors" system parameter is
			// used.
			String webcolors = SystemParametersUtil.getInstance().getValue("webcolors");
			colors = webcolors.split(",");
		}

		int i = 0;

		Map<String, BasicProjectPlanLineVO> callineMap = new LinkedHashMap<>();
		Iterator<BasicProjectPlanLineVO> it1 = datelines.iterator();
		while (it1.hasNext()) {
			BasicProjectPlanLineVO line = it1.next();
			// A line already coloured through an earlier chain uses no new palette entry.
			if (callineMap.get(line.getOid()) != null) {
				lineMap.put(line.getOid(), line);
				continue;
			} else {
				// 先选取一个颜色- 在树上的顺列一直往下屠色:如果有进，若自己未添加，有颜色的先拿自己已经添加有颜色，没有颜色的拿右边已经添加的颜色，如果都没有就拿自己的颜色，把自己的颜色给前置任务，最后在拿一个颜色穿色自己，以后屠色其他的为自己的颜色

				String color = colors[i++];
				calNextPlanColor(lineMap, line, color, callineMap);// 如果后续有多线节点，一旦遇到打上相同的颜色后就返回
				// A line that ended up uncoloured, having no linked predecessor or successor,
				// gives its palette slot back for the next line. The index wraps to 0 after the
				// last colour.
				if (line.getAddInfo("beforeTaxkCodeColor") == null) {
					i--;
				}

				if (i >= colors.length)
					i = 0;
			}
		}
	}

	private static void calNextPlanColor(Map<String, BasicProjectPlanLineVO> lineMap, BasicProjectPlanLineVO line, String color, Map callineMap) throws BfpException {

		// Each line is visited once per colouring pass. The flag set here stops the walk from
		// going around loops between predecessors and successors.
		if (line.getAddInfo("calNextPlanColor") != null) {
			return;
		}

		line.setAddInfo("calNextPlanColor", true);

		boolean has = false;
		// First spreads the colour backwards through the predecessors, taken in index order.
		if (CollectionUtils.isNotEmpty(line.getPlanFrontTaskLine())) {
			List linef = new ArrayList<>();
			linef.addAll(line.getPlanFrontTaskLine());
			CollectionUtils.sort(linef, "index");
			Iterator<PlanFrontTaskLineVO> it1 = linef.iterator();
			while (it1.hasNext()) {
				PlanFrontTaskLineVO flvo = it1.next();
				if (flvo.getOprStatus() == 3) {
					continue;
				}
				if ( flvo.getProjectPlanLine() != null) {
					BasicProjectPlanLineVO front = lineMap.get(flvo.getProjectPlanLine().getOid());
					if (front != null) {
						has = true;
						// A predecessor that already has a colour passes it on, and that colour is
						// then used for the rest of this line's walk.
						if (front.getAddInfo("beforeTaxkCodeColor") != null) {
							color = (String) front.getAddInfo("beforeTaxkCodeColor");
						}
						calNextPlanColor(lineMap, front, color, callineMap);
					}
				}
			}
		}
		// Then scans every line for successors of this one, making one full pass over lineMap for
		// each visited line.
		Iterator<BasicProjectPlanLineVO> it = lineMap.values().iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO current = it.next();
			if (CollectionUtils.isNotEmpty(current.getPlanFrontTaskLine())) {
				List linef = new ArrayList<>();
				linef.addAll(current.getPlanFrontTaskLine());
				CollectionUtils.sort(linef, "index");
				Iterator<PlanFrontTaskLineVO> it1 = linef.iterator();
				while (it1.hasNext()) {
					PlanFrontTaskLineVO flvo = it1.next();
					if (flvo.getOprStatus() == 3) {
						continue;
					}
					if (flvo.getProjectPlanLine() != null ) {
						if (line.getOid().equals(flvo.getProjectPlanLine().getOid())) {
							has = true;
							// When this successor has no colour yet, any other successor of this
							// line that has one supplies it. The break leaves only the inner loop,
							// so the last coloured successor found wins.
							if (current.getAddInfo("beforeTaxkCodeColor") == null) {
								Iterator<BasicProjectPlanLineVO> it2 = lineMap.values().iterator();
								while (it2.hasNext()) {
									BasicProjectPlanLineVO current1 = it2.next();
									if (CollectionUtils.isNotEmpty(current1.getPlanFrontTaskLine())) {
										List linef1 = new ArrayList<>();
										linef1.addAll(current1.getPlanFrontTaskLine());
										CollectionUtils.sort(linef1, "index");
										Iterator<PlanFrontTaskLineVO> current11 = linef1.iterator();
										while (current11.hasNext()) {
											PlanFrontTaskLineVO flvo1 = current11.next();
											if (flvo1.getOprStatus() == 3) {
												continue;
											}
											if (flvo1.getProjectPlanLine() != null ) {

												if (line.getOid().equals(flvo1.getProjectPlanLine().getOid())) {

													if (current1.getAddInfo("beforeTaxkCodeColor") != null) {

														color = (String) current1.getAddInfo("beforeTaxkCodeColor");
														break;
													}
												}
											}
										}
									}
								}

							} else {

								color = (String) current.getAddInfo("beforeTaxkCodeColor");
							}
							calNextPlanColor(lineMap, current, color, callineMap);
						}
					}

				}
			}
		}
		if (has) {

			// Both keys hold the same colour. callineMap records the coloured line so that
			// calPlanColor does not start a new chain from it.
			line.setAddInfo("beforeTaxkCodeColor", color);// 前置节点的颜色
			line.setAddInfo("beforeTaxkCode2Color", color);
			callineMap.put(line.getOid(), line);
		}
	}

	/**
	 * Checks whether the edited date ("planEndDate" or "planBeginDate") disagrees with what a
	 * predecessor implies, using only the relation types that bind that date. The result reflects
	 * only the last predecessor processed, because flag is overwritten each time.
	 */
	public static boolean calCheckFrontTaskDate(Collection<BasicProjectPlanLineVO> lines, BasicProjectPlanLineVO line, String type) throws BfpException {
		boolean flag = false;
		Collection planFrontTaskLine = line.getPlanFrontTaskLine();
		if (planFrontTaskLine == null || planFrontTaskLine.isEmpty()) {
			return flag;
		}
		Iterator<PlanFrontTaskLineVO> it = planFrontTaskLine.iterator();
		while (it.hasNext()) {
			PlanFrontTaskLineVO front = it.next();
			if (front.getOprStatus() == 3) {
				continue;
			}
			BasicProjectPlanLineVO fline = front.getProjectPlanLine();
			if (fline != null) {
				fline = (BasicProjectPlanLineVO) CollectionUtils.fetchFirst(lines, "oid.equals('" + fline.getOid() + "') && oprStatus!=3");
				if (fline == null) {
					continue;
				}
				boolean critical = false;
				int d = 0;
				// The end date is checked against finish-finish (0) and start-finish (2) links,
				// and the begin date against finish-start (1) and start-start (3) links.
				if (type.equals("planEndDate")) {
					Date end = line.getPlanEndDate();
					switch (front.getFrontType()) {
					case 0:
						Date fend = fline.getPlanEndDate();
						if (fend != null) {
							fend = new Date(fend.getTime() + 3600 * 24 * 1000L * front.getDelayTime());
						}
						if (fend != null && end != null) {
							try {
								// A parse failure leaves d at 0, which counts as agreement.
								d = HDateTime.dateBetween(fend, end);
							} catch (ParseException e) {

							}
							critical = d != 0 ? true : false;
						}
						break;
					case 2:
						Date fbegin = fline.getPlanBeginDate();
						if (fbegin != null) {
							fbegin = new Date(fbegin.getTime() + 3600 * 24 * 1000L * front.getDelayTime());
						}
						if (fbegin != null && end != null) {
							try {
								d = HDateTime.dateBetween(end, fbegin);
							} catch (ParseException e) {

							}
							critical = d != 0 ? true : false;
						}
						break;
					default:
					}
				} else if (type.equals("planBeginDate")) {
					Date begin = line.getPlanBeginDate();
					switch (front.getFrontType()) {
					case 1:
						Date fend = fline.getPlanEndDate();
						if (fend != null) {
							// Finish-start expects the begin on the day after the predecessor's
							// end plus the lag, hence delay+1 days.
							fend = new Date(fend.getTime() + 3600 * 24 * 1000L * (front.getDelayTime() + 1));
						}
						if (fend != null && begin != null) {
							try {
								d = HDateTime.dateBetween(fend, begin);
							} catch (ParseException e) {

							}
							critical = d != 0 ? true : false;
						}
						break;
					case 3:
						Date fbegin = fline.getPlanBeginDate();
						if (fbegin != null) {
							fbegin = new Date(fbegin.getTime() + 3600 * 24 * 1000L * front.getDelayTime());
						}
						if (fbegin != null && begin != null) {
							try {
								d = HDateTime.dateBetween(begin, fbegin);
							} catch (ParseException e) {

							}
							critical = d != 0 ? true : false;
						}
						break;
					default:
					}
				}
				flag = critical;
			}
		}
		return flag;
	}

	/**
	 * 任务KPI得分计算
	 * @param PlanEndDate
	 * @param RealEndDate
	 * @return KPI分值
	 * @throws BfpException
	 */
	public static int calkpiGetScore(Date PlanEndDate, Date RealEndDate, int kpiScoreValue, int ruleKpi) throws BfpException {
		// Scores only when both dates exist and both the score value and the rule period are
		// positive.
		int kpiGetScore = 0;
		if (PlanEndDate != null && RealEndDate != null && kpiScoreValue > 0 && ruleKpi > 0) {
			int d = 0;
			try {
				d = HDateTime.dateBetween(RealEndDate, PlanEndDate);
			} catch (ParseException e) {
			}
			if (d < 0) {
				// d / ruleKpi is integer division before Math.round, so partial periods are
				// dropped. For example, d=-7, ruleKpi=3 and value 5 give 0-(5*-2)=10, while d=2
				// with ruleKpi 3 gives 0.
				kpiGetScore = 0 - (kpiScoreValue * Math.round(d / ruleKpi));
			} else if (d > 0) {
				kpiGetScore = (kpiScoreValue * Math.round(d / ruleKpi));
			}
		}
		return kpiGetScore;
	}

	/**
	 * 任务得分计算
	 * @return 计算后当前部门的任务得分
	 * @throws BfpException
	 */
	public static BigDecimal calTaskGetScore(Date PlanEndDate, Date RealEndDate, int TaskScoreValue, CompanyVO company) throws BfpException {
		// All four settings are cast to Integer, so each must be configured for the company.
		int departmentMonthKPI = ((Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthKPI", company, null)).intValue();
		int departmentDayKPI = ((Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", company, null)).intValue();
		int departmentTimeKPI = ((Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentTimeKPI", company, null)).intValue();
		int departmentBranchKPI = ((Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentBranchKPI", company, null)).intValue();
		Calendar now = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		// The scoring deadline falls in this month when departmentMonthKPI is 1, otherwise next
		// month. It is set to the configured day, hour and minute, with seconds taken from now.
		if (departmentMonthKPI != 1) {
			end.add(Calendar.MONTH, +1);
		}
		end.set(Calendar.DAY_OF_MONTH, departmentDayKPI);
		end.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
		end.set(Calendar.MINUTE, departmentBranchKPI);
		BigDecimal TaskGetScore = BigDecimal.ZERO;
		// After the deadline, or without both dates and a positive score value, the score is zero.
		if (now.getTime().getTime() < end.getTime().getTime() && PlanEndDate != null && RealEndDate != null && TaskScoreValue > 0) {
			TaskGetScore = new BigDecimal(TaskScoreValue);
			int d = 0;
			try {
				d = HDateTime.dateBetween(PlanEndDate, RealEndDate);
			} catch (ParseException e) {
			}
			// When d is positive, the full score is kept only if the plan end is not before the
			// real end, and is zero otherwise. When d is not positive, the full score stays.
			if (d > 0) {
				Calendar cale1 = Calendar.getInstance();
				cale1.setTime(RealEndDate);
				int mon1 = cale1.get(Calendar.MONTH) + 1;
				Calendar cale2 = Calendar.getInstance();
				cale2.setTime(PlanEndDate);
				int mon2 = cale2.get(Calendar.MONTH) + 1;
				if (PlanEndDate.getTime() >= RealEndDate.getTime()) {
					TaskGetScore = new BigDecimal(TaskScoreValue);
				} else if (PlanEndDate.getTime() < RealEndDate.getTime()) {
					TaskGetScore = BigDecimal.ZERO;
				}
			}
		}
		return TaskGetScore;
	}

	/**
	 * 获取特殊计划分类-编辑类型
	 * @param detailValueObject
	 * @param property
	 * @return
	 */
	public static short getFormationTypeValue(IDetailValueObject detailValueObject, String property) {
		if (detailValueObject != null) {
			// The property must hold a SpecializedPlanTypeVO. A null object, or a null value in
			// that property, gives -1.
			SpecializedPlanTypeVO SpecializedPlanType = (SpecializedPlanTypeVO) BeanUtils.getValue(detailValueObject, property);
			return SpecializedPlanType == null ? (short) -1 : SpecializedPlanType.getDurationType();
		}
		return -1;
	}

	/**
	 * @param objs
	 * @param detailValueObject 待设置对象
	 * @param property 属性
	 */
	public static void setSetObjectValue(Set<Object> objs, IDetailValueObject detailValueObject, String property) {
		// Replaces the contents of the set held in the property in place. If the property is
		// empty, a new HashSet is stored there first. Null or empty objs leave the set empty.
		Set LineObjs = (Set) BeanUtils.getValue(detailValueObject, property);
		if (LineObjs == null) {
			LineObjs = new HashSet<>();
			BeanUtils.setValue(detailValueObject, property, LineObjs);
		}
		LineObjs.clear();
		if (objs != null && !objs.isEmpty()) {
			for (Object obj : objs) {
				LineObjs.add(obj);
			}
		}
	}

	public static ProjectFile genarateProjectFile(String name, Collection<BasicProjectPlanLineVO> lines) throws BfpException {
		ProjectFile pf = new ProjectFile();
		pf.getProjectProperties().setName(name);
		// The base calendar makes all seven days working days, each with the default morning and
		// afternoon ranges.
		ProjectCalendar pc = pf.addDefaultBaseCalendar();
		pc.setUniqueID(1);
		pc.setName("7天");
		Day[] days = { Day.SUNDAY, Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY, Day.SATURDAY };
		for (int i = 0; i < days.length; i++) {
			pc.setWorkingDay(days[i], true);
			ProjectCalendarHours h1 = pc.addCalendarHours(days[i]);
			h1.addRange(ProjectCalendar.DEFAULT_WORKING_MORNING);
			h1.addRange(ProjectCalendar.DEFAULT_WORKING_AFTERNOON);
		}

		// The TEXT1 custom field, aliased "OID", links each Task back to its line. The date and
		// critical-path code finds lines through this alias.
		pf.getCustomFields().getCustomField(TaskField.TEXT1).setAlias("OID");

		// The remaining text fields carry display values (category, control level, people,
		// departments, flags and status) under Chinese aliases. genarateTask fills them by those
		// same aliases.
		pf.getCustomFields().getCustomField(TaskField.TEXT2).setAlias("任务分类");
		pf.getCustomFields().getCustomField(TaskField.TEXT3).setAlias("管控级别");
		pf.getCustomFields().getCustomField(TaskField.TEXT4).setAlias("责任人");
		pf.getCustomFields().getCustomField(TaskField.TEXT5).setAlias("责任部门");
		pf.getCustomFields().getCustomField(TaskField.TEXT6).setAlias("检查人");
		pf.getCustomFields().getCustomField(TaskField.TEXT7).setAlias("配合部门");
		pf.getCustomFields().getCustomField(TaskField.TEXT8).setAlias("反馈节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT9).setAlias("集团管控节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT10).setAlias("KPI指标");
		pf.getCustomFields().getCustomField(TaskField.TEXT11).setAlias("关键节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT12).setAlias("层数");
		pf.getCustomFields().getCustomField(TaskField.TEXT13).setAlias("工作标准");
		pf.getCustomFields().getCustomField(TaskField.TEXT14).setAlias("任务状态");

		if (lines != null) {
			Map<String, BasicProjectPlanLineVO> lineMap = new HashMap<>();
			Iterator<BasicProjectPlanLineVO> it = lines.iterator();
			while (it.hasNext()) {
				BasicProjectPlanLineVO line = it.next();
				lineMap.put(line.getOid(), line);
				// Removes Task references from any earlier build, so relations below link only to
				// tasks created in this run.
				line.getAddInfo().remove("task");
			}
			// Top-level lines are those whose struid is a single 4-character segment.
			List<BasicProjectPlanLineVO> children = ScheduleManagerHelper.findLineNextLayer(lines, "");

			Index id = new Index();
			Iterator<BasicProjectPlanLineVO> it1 = children.iterator();
			while (it1.hasNext()) {
				BasicProjectPlanLineVO line = it1.next();
				ScheduleManagerHelper.genarateTask(pf, line, lines, id);
			}

			// Relations are added in a second pass, after every task exists, so a predecessor
			// placed later in the tree can still be linked.
			Iterator<BasicProjectPlanLineVO> it2 = lines.iterator();
			while (it2.hasNext()) {
				BasicProjectPlanLineVO l = it2.next();
				Collection fronts = l.getPlanFrontTaskLine();
				Task task = (Task) l.getAddInfo("task");
				if (fronts == null || fronts.size() <= 0 || task == null) {
					continue;
				}
				Iterator it11 = fronts.iterator();
				while (it11.hasNext()) {
					PlanFrontTaskLineVO front = (PlanFrontTaskLineVO) it11.next();
					if (front.getOprStatus() == 3) {
						continue;
					}
					BasicProjectPlanLineVO frontline = front.getProjectPlanLine();
					if (frontline != null) {
						BasicProjectPlanLineVO line = lineMap.get(frontline.getOid());
						Task target = line == null ? null : (Task) line.getAddInfo("task");
						if (target != null) {
							// The front row's delay time becomes the relation lag in days.
							Duration dur = Duration.getInstance(front.getDelayTime(), TimeUnit.DAYS);
							RelationType rt = RelationType.FINISH_START;
							// Front type 0 maps to finish-finish, 1 to finish-start, 2 to
							// start-finish and 3 to start-start. Any other value keeps
							// finish-start.
							switch (front.getFrontType()) {
							case 0:
								rt = RelationType.FINISH_FINISH;
								break;
							case 1:
								rt = RelationType.FINISH_START;
								break;
							case 2:
								rt = RelationType.START_FINISH;
								break;
							case 3:
								rt = RelationType.START_START;
								break;
							default:
							}
							task.addPredecessor(target, rt, dur);
						}
					}
				}
			}
		}
		return pf;
	}

	private static Task genarateTask(ProjectFile pf, BasicProjectPlanLineVO line, Collection<BasicProjectPlanLineVO> lines, Index id) throws BfpException {
		Task task = pf.addTask();
		pf.getDefaultCalendar();
		// IDs follow a depth-first pre-order, so a parent always gets a smaller ID than its
		// children, and the unique ID equals the ID.
		task.setID(id.increase());
		task.setUniqueID(task.getID());
		task.setMilestone(line.isIsMilestone());
		task.setCritical(line.isKeyPath());
		task.setName(line.getName());
		task.setPercentageComplete(line.getProgress());
		task.setFieldByAlias("OID", line.getOid());
		// This stored Task is how genarateProjectFile attaches relations and how base-line
		// reversal finds a successor's task.
		line.setAddInfo("task", task);
		task.setCalendar(pf.getDefaultCalendar());
		task.setExpanded(true);
		// The outline level is the struid length divided by 4. For example, an 8-character struid
		// is level 2.
		int outlinelevel = line.getStruid().length() / 4;
		task.setOutlineLevel(outlinelevel);
		List<BasicProjectPlanLineVO> children = ScheduleManagerHelper.findLineNextLayer(lines, line.getStruid());
		Iterator<BasicProjectPlanLineVO> it = children.iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO l = it.next();
			Task child = ScheduleManagerHelper.genarateTask(pf, l, lines, id);
			task.addChildTask(child);
		}

		// The dates, duration and actual dates are copied from the line as they are, with the task
		// marked as manually scheduled.
		task.setTaskMode(TaskMode.MANUALLY_SCHEDULED);
		Duration dur = Duration.getInstance(line.getDuration(), TimeUnit.DAYS);
		task.setDuration(dur);
		task.setStart(line.getPlanBeginDate());
		task.setFinish(line.getPlanEndDate());
		task.setActualStart(line.getRealBeginDate());
		task.setActualFinish(line.getRealEndDate());
		task.setWBS(line.getCode());

		task.setNotes(line.getRemark());

		// For period type 2, the duration text is shown with its period unit name appended.
		if (line.getStandardPeroidEmu() == 2) {
			task.setDurationText(line.getDurationText() + (StandardPeroidCon.getNameValue(line.getStandardPeroidEmu())));
		}

		if (line.getLayerSum() > 0) {
			task.setFieldByAlias("层数", line.getLayerSum());
		}

		if (line.getProjectPlanType() != null) {
			task.setFieldByAlias("任务分类", line.getProjectPlanType().getName());
		}

		String cl = ControlLevelCon.getName(line.getControlLevel());
		if (!StringUtils.isEmpty(cl)) {
			task.setFieldByAlias("管控级别", cl);
		}

		if (line.getResponsePeople() != null && line.getResponsePeople().size() > 0) {
			task.setFieldByAlias("责任人", CollectionUtils.toString(line.getResponsePeople(), "name"));
		}

		if (line.getResponseDepart() != null) {
			task.setFieldByAlias("责任部门", line.getResponseDepart().getName());
		}

		if (line.getCheckPerson() != null && line.getCheckPerson().size() > 0) {
			task.setFieldByAlias("检查人", CollectionUtils.toString(line.getCheckPerson(), "name"));
		}

		if (line.getCoorDepart() != null && line.getCoorDepart().size() > 0) {
			task.setFieldByAlias("配合部门", CollectionUtils.toString(line.getCoorDepart(), "name"));
		}
		if (line.getGroupManagementNode() != null) {
			task.setFieldByAlias("集团管控节点", line.getGroupManagementNode().getName());
		}

		if (line.getComPlanOutlineDetails() != null && line.getComPlanOutlineDetails().size() > 0) {
			task.setFieldByAlias("KPI指标", CollectionUtils.toString(line.getComPlanOutlineDetails(), "targetName"));
		}

		if (!StringUtils.isEmpty(line.getStandard())) {
			task.setFieldByAlias("工作标准", line.getStandard());
		}

		// The feedback and key flags are written as the text 是 or 否 (yes or no).
		task.setFieldByAlias("反馈节点", line.isBackFeed() ? "是" : "否");
		task.setFieldByAlias("关键节点", line.isIsKey() ? "是" : "否");
		task.setFieldByAlias("任务状态", progressStatusCon.getName(line.getProgressStatus()));

		return task;
	}

	public static List<BasicProjectPlanLineVO> findLineNextLayer(Collection<BasicProjectPlanLineVO> lines, String struId) {
		// Direct children of struId are lines whose struid is exactly 4 characters longer and
		// starts with it. Lines with oprStatus 3 or status 7 are excluded. For example, parent
		// "0001" has child "00010002" but not "000100020001", and "" gives the top level.
		List<BasicProjectPlanLineVO> list = new ArrayList<>();
		if (lines == null) {
			return list;
		}
		Iterator<BasicProjectPlanLineVO> it = lines.iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO projectPlan = it.next();
			if (!StringUtils.isEmpty(projectPlan.getStruId()) && (projectPlan.getStruId().length() - 4) == struId.length() && projectPlan.getStruId().startsWith(struId) && projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7) {
				list.add(projectPlan);
			}
		}
		return list;
	}

	/**
	 * 方法:创建STRUID新值 获取最后的STRUID的值最在开始加一
	 * 
	 * 
	 * 
	 */
	public static String genStruID(HdVoucherVO vo, IDetailValueObject projectPlanVO, String property) throws BfpException {
		// Finds the sibling with the greatest struid, under projectPlanVO or at the top level when
		// it is null. The new struid is the parent part plus that sibling's last segment plus 1 in
		// base 36.
		String currentStruID = "";
		DetailValueObject o = null;
		if (projectPlanVO != null) {
			currentStruID = BeanUtils.getValue(projectPlanVO, "struid").toString();
			HdVoucherVO plan = (HdVoucherVO) BeanUtils.getValue(projectPlanVO, "parent");
			Collection projectPlanLine = plan.getLine(property);
			if (projectPlanLine != null && !projectPlanLine.isEmpty()) {
				Iterator it = projectPlanLine.iterator();
				DetailValueObject temp = null;
				int i = 0;
				while (it.hasNext()) {
					DetailValueObject template = (DetailValueObject) it.next();
					String struid = BeanUtils.getValue(template, "struid").toString(); /* 0010SDAS */
					// The substring comparison is a prefix test. Only struids exactly one segment
					// longer than the current line's count as its children.
					if ((struid.length() - 4) == currentStruID.length() && struid.substring(0, currentStruID.length()).equals(currentStruID)) {
						if (temp == null) {
							temp = template;
						} else {
							String temp_struid = BeanUtils.getValue(temp, "struid").toString(); /* 0010SDAS */
							// Struids are compared as text, so the lexically greatest one is taken
							// as the last sibling.
							if (temp_struid.compareTo(struid) < 0) {
								temp = template;
							}
						}
						i++;
					}
				}
				o = temp;
			}
		} else {
			Collection projectPlanLine = vo.getLine(property);
			DetailValueObject temp = null;
			if (projectPlanLine != null && !projectPlanLine.isEmpty()) {
				Iterator it = projectPlanLine.iterator();
				while (it.hasNext()) {
					DetailValueObject template = (DetailValueObject) it.next();
					String struid = BeanUtils.getValue(template, "struid").toString(); /* 0010SDAS */
					if (struid.length() == 4) {
						if (temp == null) {
							temp = template;
						} else {
							String temp_struid = BeanUtils.getValue(temp, "struid").toString(); /* 0010SDAS */
							if (temp_struid.compareTo(struid) < 0) {
								temp = template;
							}
						}
					}
				}
			}
			o = temp;
		}
		if (o == null) {
			currentStruID = currentStruID + "jh00";
		} else {
			String last4 = "";
			String o_struid = BeanUtils.getValue(o, "struid").toString(); /* 0010SDAS */
			if (o_struid.length() > 4) {
				last4 = o_struid.substring(o_struid.length() - 4, o_struid.length());
			} else {
				last4 = o_struid;
			}
			// For example, a last segment "0009" parses as 9 in base 36 and becomes "a". The
			// padding below applies to the whole result, which is shorter than 4 characters only
			// at the top level, so "0009" there becomes "000a".
			int i = Integer.parseInt(last4, 36) + 1;
			currentStruID = currentStruID + Integer.toString(i, 36);
			if (currentStruID.length() == 1) {
				currentStruID = "000" + currentStruID;
			} else if (currentStruID.length() == 2) {
				currentStruID = "00" + currentStruID;
			} else if (currentStruID.length() == 3) {
				currentStruID = "0" + currentStruID;
			}
		}

		return currentStruID;
	}

	/**
	 * Shifts one 4-character base-36 segment of struid by sum. Without sel_struid, the last
	 * segment moves. With it, the segment at sel_struid's last four positions moves and the tail
	 * after it is kept. For example, sel "00010002", struid "000100020003" and sum 1 give
	 * "000100030003".
	 */
	public static String updateStruIdValue(String sel_struid, String struid, int sum) {
		String beforelast4 = "";
		String last4 = "";
		String endlast = "";

		if (struid.length() > 4) {
			if (sel_struid == null || sel_struid == "") {
				beforelast4 = struid.substring(0, struid.length() - 4);
				last4 = struid.substring(struid.length() - 4, struid.length());
			} else {
				if (sel_struid.length() > 4)
					beforelast4 = struid.substring(0, sel_struid.length() - 4);
				last4 = struid.substring(sel_struid.length() - 4, sel_struid.length());
				endlast = struid.substring(sel_struid.length(), struid.length());
			}
		} else {
			last4 = struid;
		}

		String currentStruID = "";
		// A negative sum moves the segment down. Padding restores 4 characters only for results of
		// one to three digits.
		int i = Integer.parseInt(last4, 36) + sum;
		currentStruID = currentStruID + Integer.toString(i, 36);
		if (currentStruID.length() == 1) {
			currentStruID = "000" + currentStruID;
		} else if (currentStruID.length() == 2) {
			currentStruID = "00" + currentStruID;
		} else if (currentStruID.length() == 3) {
			currentStruID = "0" + currentStruID;
		}
		return beforelast4 + currentStruID + endlast;
	}

	public static String genWBScode(HdVoucherVO plan, IDetailValueObject projectPlanVO, String property) throws BfpException {
		String currentStruID = "";

		// For a new top-level line, siblings are sorted by code, and the last one's final dotted
		// number plus 1 gives the new code. Without siblings the code is the sibling count plus 1,
		// that is "1".
		if (projectPlanVO == null) {
			List list = ScheduleManagerHelper.findLineNextLayer(plan.getLine(property), "");
			String code = "";
			if (list != null && list.size() != 0) {
				ScheduleManagerHelper.sortLineByCode(list);

				IDetailValueObject line = (IDetailValueObject) list.get(list.size() - 1);

				code = ScheduleManagerHelper.updateCodeValue(null, BeanUtils.getValue(line, "code").toString(), 1);
			}

			if (code != null && !"".equals(code)) {
				currentStruID = code;
			} else {
				currentStruID = list.size() + 1 + "";
			}
		} else {
			List list = ScheduleManagerHelper.findLineNextLayer(plan.getLine(property), BeanUtils.getValue(projectPlanVO, "struid").toString());
			String code = "";
			if (list != null && list.size() != 0) {

				// Children are ordered by struid here, not by code, so the last sibling is the
				// most recently numbered one. For example, last code "2.3" gives "2.4", and no
				// children gives the parent code plus ".1".
				CollectionUtils.sort(list, "struid");

				IDetailValueObject line = (IDetailValueObject) list.get(list.size() - 1);

				code = ScheduleManagerHelper.updateCodeValue(null, BeanUtils.getValue(line, "code").toString(), 1);
			}

			if (code != null && !"".equals(code)) {
				currentStruID = code;
			} else {
				currentStruID = BeanUtils.getValue(projectPlanVO, "code").toString() + "." + (list.size() + 1);
			}
		}
		return currentStruID;
	}

	public static List sortLineByCode(List<IDetailValueObject> taskList) {
		if (taskList == null) {
			return taskList;
		}
		// Each dotted part is passed through StringUtils.prefix with width 30 and "0" before the
		// parts are joined. With parts at equal width, "2.10" sorts after "2.9" instead of before
		// it.
		Collections.sort(taskList, new Comparator<IDetailValueObject>() {
			@Override
			public int compare(IDetailValueObject o1, IDetailValueObject o2) {
				String[] wbs1 = BeanUtils.getValue(o1, "code").toString().split("\\.");
				String s1 = "";
				for (int i = 0; i < wbs1.length; i++) {
					s1 += StringUtils.prefix(wbs1[i], 30, "0");
				}
				String[] wbs2 = BeanUtils.getValue(o2, "code").toString().split("\\.");
				String s2 = "";
				for (int i = 0; i < wbs2.length; i++) {
					s2 += StringUtils.prefix(wbs2[i], 30, "0");
				}
				return s1.compareTo(s2);
			}
		});
		return taskList;
	}

	public static List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}
		// Orders lines by struid as text, right-padded to 100 characters. A parent then sorts
		// before its children, and siblings follow struid order. A null struid formats as "null".
		Collections.sort(treeDatas, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				// 任务
				BasicProjectPlanLineVO book1 = (BasicProjectPlanLineVO) o1;
				BasicProjectPlanLineVO book2 = (BasicProjectPlanLineVO) o2;

				// 左对齐补齐末尾空格后按字典序比较
				String struid1 = String.format("%-100s", book1.getStruid());

				String struid2 = String.format("%-100s", book2.getStruid());

				return struid1.compareTo(struid2);
			}
		});
		return treeDatas;
	}

	public static String updateCodeValue(String struid, String code, int sum) {
		String newCode = "";
		// Adds sum to the last dotted number only. For example, "3.2.7" with 1 gives "3.2.8" and
		// "5" gives "6". An empty code returns null, and a non-numeric last part throws
		// NumberFormatException.
		if (StringUtils.isEmpty(code))
			return null;
		if (!code.contains(".")) {

			newCode = Integer.parseInt(code) + sum + "";

		} else {
			String[] codes = code.split("\\.");
			String endCode = codes[codes.length - 1];
			newCode = code.substring(0, code.lastIndexOf(".") + 1) + (Integer.parseInt(endCode) + sum);
		}
		return newCode;
	}

	/**
	 * 方法:创建STRUID新值 获取最后的STRUID的值最在开始加一
	 * 
	 * 
	 * 
	 */
	public static String genStruID(String parentStruid, int sum) throws BfpException {
		// Numbering starts from base-36 "1001" plus sum, appended to the parent struid. For
		// example, sum 1 gives the parent plus "1002". For non-negative sums below the 4-digit
		// base-36 limit the segment is already 4 characters, so the padding branches do not apply.
		String currentStruID = "";
		String temp = "1001";
		if (parentStruid != "") {
			currentStruID = currentStruID + parentStruid;
		}

		int i = Integer.parseInt(temp, 36) + sum;
		currentStruID = currentStruID + Integer.toString(i, 36);
		if (currentStruID.length() == 1) {
			currentStruID = "000" + currentStruID;
		} else if (currentStruID.length() == 2) {
			currentStruID = "00" + currentStruID;
		} else if (currentStruID.length() == 3) {
			currentStruID = "0" + currentStruID;
		}
		return currentStruID;
	}

	/**
	 * 获取明细的行事历策略,按行事历合并开始与结束日期
	 * 
	 * @param line 明细
	 * @return Collection<Map>
	 */
	public static Collection<Map> getCalendarPolicys(BasicProjectPlanLineVO line) {
		// Merges a line's live calendar event lines into one span per calendar event oid, in
		// first-seen order, after shifting each line by its policy. Policy 1 moves the start
		// earlier by the delay, 2 moves it later, 3 moves the end earlier and 4 moves it later.
		Map<String, Map> holiday = new LinkedHashMap<>();
		if (line.getPlanCalendarEventLine() != null) {
			Iterator<ICalEventLine> it = line.getPlanCalendarEventLine().iterator();
			while (it.hasNext()) {
				IDetailValueObject detail = (IDetailValueObject) it.next();
				ICalEventLine calEventLine = (ICalEventLine) detail;
				if (calEventLine.getCalEvent() == null || detail.getOprStatus() == 3) {
					continue;
				}
				Date currstart = calEventLine.getStart();
				// 结束日期为空时取开始日期
				Date currend = calEventLine.getEnd() == null ? currstart : calEventLine.getEnd();
				switch (calEventLine.getCalendarPolicy()) {
				case 1:
					// 提前 : 开始日期往前走
					currstart = HDateTime.addDay(currstart, -1 * calEventLine.getDelay());
					break;
				case 2:
					// 延后: 开始日期往后走
					currstart = HDateTime.addDay(currstart, calEventLine.getDelay());
					break;
				case 3:
					currend = HDateTime.addDay(currend, -1 * calEventLine.getDelay()); // 结束日期提前
					break;
				case 4:
					currend = HDateTime.addDay(currend, calEventLine.getDelay()); // 结束日期延后
					break;
				default:
					break;
				}

				Map h = holiday.get(calEventLine.getCalEvent().getOid());
				h = h == null ? new HashMap<>() : h;
				Date start = (Date) h.get("start");
				// The merged span takes the earliest start and the latest end over all lines of
				// the same event.
				if (start == null || (currstart != null && start.after(currstart))) {
					start = currstart;
				}
				Date end = (Date) h.get("end");
				if (end == null || (currend != null && end.before(currend))) {
					end = currend;
				}
				// A span whose start falls after its end is not stored. The event keeps whatever
				// span it had from earlier lines, or none.
				if (start != null && end != null && start.after(end)) {
					continue;
				}
				h.put("start", start);
				h.put("end", end);
				h.put("title", calEventLine.getCalEvent().getTitle());
				holiday.put(calEventLine.getCalEvent().getOid(), h);

			}
		}
		return holiday.values();
	}

	public static void calHoliday(BasicProjectPlanLineVO line) throws ParseException {
		// For each merged span, in order, the line's dates are pushed out of it, with each span
		// seeing the dates moved by the earlier ones. Nothing happens when both plan dates are
		// null.
		if (line.getPlanBeginDate() != null || line.getPlanEndDate() != null) {
			Collection<Map> holidays = ScheduleManagerHelper.getCalendarPolicys(line);
			if (holidays != null && !holidays.isEmpty()) {
				Iterator<Map> it = holidays.iterator();
				while (it.hasNext()) {
					Map h = it.next();
					Date start = (Date) h.get("start");
					Date end = (Date) h.get("end");
					// A begin inside the span moves both dates forward by the days from begin to
					// span end, both ends counted. For example, begin on the 5th and end on the
					// 9th with a span from the 3rd to the 6th gives 2 days, so the line moves to
					// the 7th through the 11th.
					if ((line.getPlanBeginDate() != null && line.getPlanBeginDate().compareTo(start) >= 0) && line.getPlanBeginDate().compareTo(end) <= 0) {
						// 计划开始已经在中间，延期
						int days = HDateTime.dateBetweenIncludeToday(line.getPlanBeginDate(), end);
						line.setPlanBeginDate(HDateTime.addDay(line.getPlanBeginDate(), days));
						if (line.getPlanEndDate() != null) {
							line.setPlanEndDate(HDateTime.addDay(line.getPlanEndDate(), days));
						}
					} else if ((line.getPlanEndDate() != null && line.getPlanEndDate().compareTo(start) >= 0) && line.getPlanEndDate().compareTo(end) <= 0) {
						// 计划完成已经在中间，延期
						if (line.getPlanBeginDate() != null) {
							// An end inside the span, with the begin before it, is placed after
							// the span by the days the task had run into it. A line without a
							// begin date is left unchanged.
							int days = HDateTime.dateBetweenIncludeToday(start, line.getPlanEndDate());
							line.setPlanEndDate(HDateTime.addDay(end, days));
						}
					} else if ((line.getPlanBeginDate() != null && line.getPlanEndDate() != null) && (line.getPlanBeginDate().compareTo(start) < 0 && line.getPlanEndDate().compareTo(end) > 0)) {
						// 计划周期大于行事历，会导致周期变大
						int days = HDateTime.dateBetweenIncludeToday(start, end);
						line.setPlanEndDate(HDateTime.addDay(line.getPlanEndDate(), days));
					}

				}
			}
		}
	}

	/**
	 * 行事历/项目日历，自动设置到的计划明细中
	 * 
	 * @param lines
	 * @param pc 项目日历
	 */
	public static void includeHoliday(Collection<BasicProjectPlanLineVO> lines, ProjectCalendarVO pc) {
		// Annotates each live line with tooltip HTML and an icon. Calendar-policy spans take
		// precedence and use the danger icon; otherwise project calendar events the line overlaps
		// use the info icon. Lines with neither have both entries removed.
		if (lines == null) {
			return;
		}
		Collection holidays = null;
		if (pc != null && pc.getCalendarEventLine() != null) {
			holidays = new ArrayList<>();
			Iterator<ICalEvent> it1 = pc.getCalendarEventLine().iterator();
			while (it1.hasNext()) {
				ICalEvent calEvent = it1.next();
				Map h = new LinkedHashMap<>();
				h.put("start", calEvent.getStart());
				h.put("end", calEvent.getEnd());
				h.put("title", calEvent.getTitle());
				holidays.add(h);
			}
		}

		Iterator<BasicProjectPlanLineVO> it = lines.iterator();
		while (it.hasNext()) {
			BasicProjectPlanLineVO line = it.next();
			if (line.getOprStatus() == 3) {
				continue;
			}
			int include = 0;
			Collection policys = null;
			// 计划开始和计划完成为空，不计算结束
			if (!(line.getPlanBeginDate() == null && line.getPlanEndDate() == null)) {
				policys = ScheduleManagerHelper.getCalendarPolicys(line);
				include = ScheduleManagerHelper.includeHoliday(line, policys, holidays);
			}
			// When include is 2, every project calendar event is listed in the tooltip, not only
			// the ones that overlap the line.
			Collection c = include == 1 ? policys : (include == 2 ? holidays : null);
			StringBuffer html = new StringBuffer();
			if (c != null && !c.isEmpty()) {

				Iterator<Map> it1 = c.iterator();
				while (it1.hasNext()) {
					Map h = it1.next();
					// 天数包含开始日期与结束日期；只考虑分天的情况，不考虑到时分秒
					Date start = (Date) h.get("start");
					Date end = (Date) h.get("end");
					String startstr = "";
					String endstr = "";
					int days = 0;
					try {
						// A parse failure is printed and leaves zero days and empty date texts in
						// the tooltip.
						days = HDateTime.dateBetweenIncludeToday(start, end);
						startstr = HDateTime.dateFormat((Date) h.get("start"), "yyyy-MM-dd");
						// The resume date shown is the day after the span's end.
						endstr = HDateTime.dateFormat(HDateTime.addDay((Date) h.get("end"), 1L), "yyyy-MM-dd");
					} catch (ParseException e) {
						e.printStackTrace();
					}
					html.append("<div class='calendar-tip'>")
							.append("<div class='title'>日历:<span>").append(escapeHtml(h.get("title"))).append("</span></div>")
							.append("<div>停工天数:<span>").append(days).append("</span></div>")
							.append("<div>停工日期:<span>").append(startstr).append("</span></div>")
							.append("<div>复工日期:<span>").append(endstr).append("</span></div>")
							.append("</div>");

				}

			}

			if (include == 1) {

				line.setAddInfo("holidayInfo", html.toString());
				line.setAddInfo("holiday", "<i class='fa fa-calendar danger'></i>");
			} else if (include == 2) {
				line.setAddInfo("holidayInfo", html.toString());
				line.setAddInfo("holiday", "<i class='fa fa-calendar info'></i>");
			} else {
				line.getAddInfo().remove("holidayInfo");
				line.getAddInfo().remove("holiday");
			}
		}
	}

	private static String escapeHtml(Object value) {
		// String.valueOf turns a null title into "null". The five characters significant in HTML
		// text and attribute values are replaced by entities.
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			switch (ch) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * 重计算行事历,触发条件,启动日期或者,完成日期有一个不为空
	 * <ol>
	 * <li>包含下,行事历为空,返回0</li>
	 * <li>包含下,有行事历策略数据,返回1</li>
	 * <li>包含下,有常规行事历数据,返回2</li>
	 * </ol>
	 * 
	 * @param line 明细
	 * @param policys 行事历策略数据
	 * @param holidays 常规行事历数据
	 * @return int
	 */
	public static int includeHoliday(BasicProjectPlanLineVO line, Collection<Map> policys, Collection<Map> holidays) {
		// Returns 1 as soon as any policy span exists, whether or not it overlaps the line.
		// Otherwise it returns 2 when the begin or end lies inside a calendar event or the line
		// encloses one, and 0 in every other case, including both dates null.
		if (line.getPlanBeginDate() != null || line.getPlanEndDate() != null) {
			// 优先行事历策略
			if (policys != null && !policys.isEmpty()) {
				return 1;
			}
			// 判断是否包含在常规行事历中
			if (holidays != null) {
				Iterator<Map> it = holidays.iterator();
				while (it.hasNext()) {
					Map h = it.next();
					Date start = (Date) h.get("start");
					Date end = (Date) h.get("end");

					// Event start and end are compared directly, so each event in the list must
					// carry both dates.
					if ((line.getPlanBeginDate() != null && line.getPlanBeginDate().compareTo(start) >= 0) && line.getPlanBeginDate().compareTo(end) <= 0) {
						return 2;
					}
					if ((line.getPlanEndDate() != null && line.getPlanEndDate().compareTo(start) >= 0) && line.getPlanEndDate().compareTo(end) <= 0) {
						return 2;
					}
					if ((line.getPlanBeginDate() != null && line.getPlanEndDate() != null) && (line.getPlanBeginDate().compareTo(start) < 0 && line.getPlanEndDate().compareTo(end) > 0)) {
						return 2;
					}

				}
			}
		}
		return 0;
	}
	
	public static void main(String[] args) {
		Date d1;
		try {
			// Parses two fixed dates and computes the inclusive day count between them. The result
			// is neither printed nor returned.
			d1 = HDateTime.parseDate("2020-03-02","yyyy-MM-dd");
			Date d2=	HDateTime.parseDate("2020-05-10","yyyy-MM-dd");
			long l= HDateTime.dateBetweenIncludeToday(d1, d2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	public static Set<Object> createSetObjectValue(String type,String soids,String snames,String scodes) {
		// Builds staff or department objects from parallel comma-separated oid, name and code
		// lists. The name and code lists need at least as many entries as the oid list. Types "1",
		// "3", "loopPeople" and "managePeople" give StaffVO, "4" gives DepartmentVO, and any other
		// type gives an empty set.
		Set<Object> set=new HashSet<>();
		if (soids == null || StringUtils.isEmpty(soids)) {
			return set;
		}
		// split drops trailing empty entries, so a list ending in commas yields fewer elements
		// than it has separators.
		String[] s_oids = soids.split(",");
		String[] s_names = snames.split(",");
		String[] s_codes = scodes.split(",");
		for (int i = 0; i < s_oids.length; i++) {
			if (type.equals("1") || type.equals("3") || "loopPeople".equals(type) || "managePeople".equals(type)) {
				StaffVO staff = new StaffVO();
				staff.setOid(s_oids[i]);
				staff.setName(s_names[i]);
				staff.setCode(s_codes[i]);
				set.add(staff);
			} else if (type.equals("4")) {
				DepartmentVO Department = new DepartmentVO();
				Department.setOid(s_oids[i]);
				Department.setName(s_names[i]);
				Department.setCode(s_codes[i]);
				set.add(Department);
			}
		}
		return set;
	}
	
	public static String getPlanFotColor(String name)	{
		// The colour map is read from the AppUI.json UI configuration on the first call and cached
		// in the WebServiceContext. Later calls reuse the cached map.
		Map planFotColor = (Map<?,?>) WebServiceContext.instance().get("planFotColor");
		if(planFotColor==null){
		Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class); 
		 planFotColor = (Map<?, ?>) uiConfig.get("planFotColor");
		 WebServiceContext.instance().put("planFotColor",planFotColor);
		
		}
		String color="";
		// An empty name looks up the "全部" (all) entry. A missing or empty colour falls back to
		// "#FFFFFF".
		if(StringUtils.isNotEmpty(name)){
			color=(String)planFotColor.get(name);
		}else{
			color=(String)planFotColor.get("全部");
		}
		return StringUtils.isEmpty(color)?"#FFFFFF":color;
	}
	
}
