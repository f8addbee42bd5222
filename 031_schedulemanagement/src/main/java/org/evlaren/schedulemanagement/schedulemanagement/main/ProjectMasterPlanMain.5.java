package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectMasterPlanMain extends PHdVoucherMain implements
		IProjectMasterPlanMain {

	
	@Override
	public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
		JSONArray detailrowjson = super.detailRowEdit(rowdata, tblProperty);
		if (detailrowjson != null && !detailrowjson.isEmpty() && tblProperty.equals("projectPlanLine"))
		{
			// The edited row's values are read from index 2 of the array returned by the
			// superclass, so that array must have at least three entries.
			JSONObject listrow = (JSONObject) detailrowjson.get(2);
			String taskSingleOid = listrow.get("taskSingleOid").toString();
			if (StringUtils.isNotEmpty(taskSingleOid))
			{
				Map collDataMap = getBfpActivityContext().get("projectplanlines_coll") == null ? null : (Map) getBfpActivityContext().get("projectplanlines_coll");
				if (collDataMap != null && !collDataMap.isEmpty())
				{
					// A task OID that is not a key of this map gives a null lineVO, and the setter
					// below then throws.
					ProjectPlanLineVO lineVO = (ProjectPlanLineVO) collDataMap.get(taskSingleOid);
					
					java.sql.Date planBeginDate = null;
					if (listrow.get("planBeginDate") != null && StringUtils.isNotEmpty(listrow.get("planBeginDate").toString()))
					{
						// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws
						// IllegalArgumentException for any other text.
						planBeginDate = java.sql.Date.valueOf(listrow.get("planBeginDate").toString());
					}
					lineVO.setPlanBeginDate(planBeginDate);
					
					java.sql.Date planEndDate = null;
					if (listrow.get("planEndDate") != null && StringUtils.isNotEmpty(listrow.get("planEndDate").toString()))
					{
						planEndDate = java.sql.Date.valueOf(listrow.get("planEndDate").toString());
					}
					lineVO.setPlanEndDate(planEndDate);
					
					// Lines whose progress status came in through import keep it; otherwise it is
					// recalculated from the latest feedback with status 3.
					if (!lineVO.isImportAddProgressStatus())
					{
						// Escaping single quotes by doubling them keeps the task OID inside the
						// string literal of this SQL text.
						String sql = new StringBuilder("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid='")
						.append(taskSingleOid.replace("'", "''"))
						.append("' and fstatus =")
						.append(3)
						.append(" ORDER BY FFEEDBACKDATE desc")
						.toString();
				
						List rs = findBySQL(sql);
						
						int feedbackRows = 0;
						String feedbackStatus = "-1";
						if (rs != null && !rs.isEmpty())
						{
							feedbackRows = 1;
							// Only the first column of the first row is read; with no feedback row
							// the status stays "-1" and the row count stays 0.
							feedbackStatus = new StringBuilder().append(((List) rs.get(0)).get(0)).toString();
						}
						Calendar calendar = Calendar.getInstance();
						ScheduleManagerHelper.calPlanFinishStatus(lineVO, calendar, feedbackRows, feedbackStatus);
						String progressStatusColorInfo = progressStatusCon.getStatusColor(progressStatusCon.getName(lineVO.getProgressStatus()));
					
						listrow.put("progressStatus", progressStatusCon.getName(lineVO.getProgressStatus()));
						listrow.put("progressStatusColor", progressStatusColorInfo);
					}
					
					//计算顺延天数
					ProjectPlanVO planVO = (ProjectPlanVO) getParentValueObject(tblProperty);
					if (planVO.isAdjustplan())
					{
						int adjustBias = 0;
						Date prevPlanEndDate = (Date) lineVO.getAddInfo("prevPlanEndDate");
						// This compares references, not dates; equal dates held in different
						// objects still count as different and are passed to dateBetween.
						if (prevPlanEndDate != null && lineVO.getPlanEndDate() != null && prevPlanEndDate != lineVO.getPlanEndDate())
						{
							try
							{
								//原计划完成时间
								adjustBias = HDateTime.dateBetween(prevPlanEndDate, lineVO.getPlanEndDate());
							}
							catch (ParseException e)
							{
							}
						}
						listrow.put("adjustBias", adjustBias);
					}
					
					//校验前置任务的计划时间
					if (CollectionUtils.isNotEmpty(lineVO.getPlanFrontTaskLine()))
					{
						Collection projectPlanLineCol = planVO.getLine(tblProperty);
					
						String planBeginDateColor = "";
						if (ScheduleManagerHelper.calCheckFrontTaskDate(projectPlanLineCol, lineVO, "planBeginDate"))
						{
							// Light red marks a plan date that calCheckFrontTaskDate reports as
							// conflicting with a predecessor task.
							planBeginDateColor = "#F08080";
						}
						String planEndDateColor = "";
						if (ScheduleManagerHelper.calCheckFrontTaskDate(projectPlanLineCol, lineVO, "planEndDate"))
						{
							planEndDateColor = "#F08080";
						}
						listrow.put("planBeginDateColor", planBeginDateColor);
						listrow.put("planEndDateColor", planEndDateColor);
					}
				}
			}
		}
		return detailrowjson;
	}	 
	
	/**
	 * 临时保存
	 * @param vo IBfpValueObject
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject vo) throws BfpException {
		ProjectPlanVO ppv = (ProjectPlanVO)vo;
		// A plan with a non-empty origin release is flagged as a template.
		ppv.setWhetherTemplate(StringUtils.isNotEmpty(ppv.getOrginRelease()));
		
		Collection col = ppv.getLine("projectPlanLine");
		if (CollectionUtils.isNotEmpty(col))
		{						
			Map map_struidCol = ScheduleManagerHelper.CollectionToMap(col, "struid");
			List list = new ArrayList();
			list.addAll(col);
			// Sorting by struid puts parents before their children, so the lines are visited in
			// tree order.
			CollectionUtils.sort(list, "struid");
			for (Iterator it = list.iterator(); it.hasNext();)
			{
				ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) it.next();
				// Only leaf lines not marked with status 3 are checked.
				if (projectPlanLine != null && projectPlanLine.getOprStatus() != 3 && projectPlanLine.getOperationStatus() != 3 && projectPlanLine.isLeaf()) 
				{
					// The parent's struid is this line's struid minus its last four characters, so
					// each tree level adds four characters; a struid shorter than four characters
					// throws here.
					ProjectPlanLineVO pptlv = (ProjectPlanLineVO) map_struidCol.get(projectPlanLine.getStruid().substring(0,projectPlanLine.getStruid().length() - 4));
					if (pptlv != null)
					{
						short formationType = pptlv.getFormationType();
						// Leaf lines whose parent has formation type 2 take over the parent's info
						// before saving.
						if (formationType == 2)
						{
							setParentInfo(projectPlanLine);
						}						
					}
				}
			}	
		}
		
		return super.tempSave(ppv);
	}
}
