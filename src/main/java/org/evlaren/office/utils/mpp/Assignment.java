package org.evlaren.office.utils.mpp;

import com.fasterxml.jackson.databind.PropertyNamingStrategy.PascalCaseStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.office.utils.mpp.serializer.Time2Int;

/**
 * Pascal-case naming keeps JSON and XML property names identical to the MSPDI element names.
 */
@JsonNaming(PascalCaseStrategy.class)
public class Assignment {

	/**
	 * Links a task to a resource by UID. Units is the share of the resource the task uses.
	 */
	public int TaskUID;// 任务UID
	public int ResourceUID;// 资源UID
	public BigDecimal Units; // 资源任务占用系数
	public String Start;// 开始时间
	public String Finish;// 完成时间
	public int UID;// UID

	public String PercentWorkComplete;// 实际完成百分比
	public String ActualCost;// 实际成本
	public String ActualOvertimeCost;// 实际加班费用
	/**
	 * Work durations are stored as text but are written through Time2Int as integers.
	 */
	@JsonSerialize(using = Time2Int.class)
	public String ActualOvertimeWork;// 实际加班工时
	@JsonSerialize(using = Time2Int.class)
	public String ActualWork;// 实际工时
	public String ACWP;// 已完成工作实际费用
	public String Confirmed;
	public String Cost;// 计划成本
	public String CostRateTable;// 成本费率
	public String RateScale;
	public String CostVariance;// 成本偏差
	public String CV;// 成本偏差
	public String Delay;// 延迟
	public String FinishVariance;// 计划完成偏差
	public String WorkVariance;// 计划工时偏差
	public String HasFixedRateUnits;// 拥有固定费用时
	public String FixedMaterial;// 固定物料
	public String LevelingDelay;// 均衡延迟
	public String LevelingDelayFormat;// 均衡延迟格式
	public String LinkedFields;// 链接字段
	public String Milestone;// 里程碑
	public String Overallocated;// 是否过度分配
	public String OvertimeCost;// 加班费用
	@JsonSerialize(using = Time2Int.class)
	public String OvertimeWork;// 加班工时
	@JsonSerialize(using = Time2Int.class)
	public String RegularWork;// 计划工时
	public String RemainingCost;// 剩余成本
	public String RemainingOvertimeCost;// 剩余加班成本
	@JsonSerialize(using = Time2Int.class)
	public String RemainingOvertimeWork;// 剩余加班工时
	@JsonSerialize(using = Time2Int.class)
	public String RemainingWork;// 剩余工时
	public String ResponsePending;
	public String StartVariance;// 开始时间偏差
	public String UpdateNeeded;
	public String VAC;// 完工预算总成本

	@JsonSerialize(using = Time2Int.class)
	public String Work;// 工时
	public String WorkContour;// 工时轮廓

	public String BCWS;// 原计算成本
	public String BCWP;// 挣得值

	public String BookingType;
	public String CreationDate;// 创建日期
	public String BudgetCost;// 原计算成本
	@JsonSerialize(using = Time2Int.class)
	public String BudgetWork;// 原计算工时

	/**
	 * Without a wrapper, each entry becomes a repeated TimephasedData element directly inside the
	 * assignment.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JsonInclude(JsonInclude.Include.NON_EMPTY) // no empty element: MPXJ reads one as an entry
	@JacksonXmlProperty(localName = "TimephasedData")
	public List<TimephasedData> TimephasedDatas;

}
