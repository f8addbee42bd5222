package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcSettledLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;

/**
 * Rebuilds the per-person total lines of the voucher from its detail lines and its settled lines,
 * rounds them to 2 decimals, and, when inverse calculation is on, pushes rounding differences back
 * into the detail and settled lines.
 */
public class InternalCommissionCalcMain extends PHdVoucherMain implements  IInternalCommissionCalcMain {

	public void CalcTotalLine() throws BfpException
	{
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getValueObject();
		
		Collection<InternalCommissionCalcDetailLineVO> detailLines = vo.getInternalCommissionCalcDetailLine();
		Collection<InternalCommissionCalcTotalLineVO> totalLines = vo.getInternalCommissionCalcTotalLine();
		Collection<InternalCommissionCalcSettledLineVO> settledLines = vo.getInternalCommissionCalcSettledLine();
		
		// Inverse calculation is on only when the project has a building density that is present
		// and not zero.
		boolean inverseCalc=false;
		if(vo.getProject()!=null && vo.getProject().getBuildingDensity()!=null && vo.getProject().getBuildingDensity().compareTo(BigDecimal.ZERO)!=0){
			inverseCalc=true;
		}
		
		Iterator it;
		Set linesTotal;
		
		try {
			//清除合计行数据
			if (totalLines!=null && !totalLines.isEmpty())
			{
				// Unsaved total lines (oprStatus 1) are dropped outright, and every other total
				// line is marked 3.
				for (it=totalLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcTotalLineVO item=(InternalCommissionCalcTotalLineVO)it.next();
					if (item.getOprStatus()==1)
					{
						it.remove();
						continue;
					}
					item.setOprStatus((short) 3);
				}
			}
			
			// Index numbering for new total lines starts at 1 and is shared by the detail pass and
			// the settled pass, so the new lines get consecutive numbers across both passes.
			int index = 1;
			//根据明细表汇总计算数据
			if (detailLines!=null && !detailLines.isEmpty())
			{
				for (it=detailLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcDetailLineVO item=(InternalCommissionCalcDetailLineVO)it.next();
					// Lines marked 3 and closed lines (closeLine > 0) add nothing to any total,
					// and the inverse pass below skips them the same way.
					if (item.getOprStatus()==3 || item.getCloseLine()>0) continue;
					
					boolean bHave = false;
					// This is a fresh one-element set for each new line. It is used whole as the
					// total-line collection when the voucher has none yet, and otherwise its
					// content is appended to the existing collection.
					linesTotal = new LinkedHashSet();
					// The collection is re-read on each pass, so lines added for earlier detail
					// lines are found and accumulated into rather than duplicated.
					Collection<InternalCommissionCalcTotalLineVO> currentTotalLines = vo.getInternalCommissionCalcTotalLine();
					if (currentTotalLines!=null && !currentTotalLines.isEmpty())
					{
						for (Iterator it2 = currentTotalLines.iterator();it2.hasNext();)
						{
							InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
							if (item2.getOprStatus()==3) continue;
							
							// Total lines are keyed by commissionPerson through equals, which
							// needs a non-null commissionPerson on every total line still live.
							if (item2.getCommissionPerson().equals(item.getCommissionPerson()))
							{
								if (item.getControlName() != null)
								{
									// commissionTotal takes every control amount whatever its
									// condition, so it is the grand figure that payOffTotal is
									// later derived from.
									item2.setCommissionTotal(item2.getCommissionTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
									switch (item.getControlName().getCommissionCondition())
									{
										case 1:
											item2.setNetSignTotal(item2.getNetSignTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 2:
											// Condition 2 counts into both payOffTotal and
											// shouldTotal.
											item2.setPayOffTotal(item2.getPayOffTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											item2.setShouldTotal(item2.getShouldTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 3:
											item2.setDeliversHousesTotal(item2.getDeliversHousesTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 4:
											item2.setOtherTotal(item2.getOtherTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 5:
											item2.setSignYearEndTotal(item2.getSignYearEndTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 6:
											item2.setBatchSalesReachTotal(item2.getBatchSalesReachTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 7:
											item2.setYearSalesCompleteTotal(item2.getYearSalesCompleteTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 8:
											// Condition 8 counts into both the batch-sales total
											// and the check-in total, while condition 6 counts
											// into the batch-sales total only.
											item2.setBatchSalesReachTotal(item2.getBatchSalesReachTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											item2.setCheckInTotal(item2.getCheckInTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 9:
											item2.setCheckInTotal(item2.getCheckInTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 10:
											item2.setPayOffDateTotal(item2.getPayOffDateTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										default:
											break;
									}
								}
								
								if (item.getRewardControlName() != null)
								{
									// Reward amounts always use shouldCommissionValue, even under
									// inverse calculation, and go into rewardTotal and
									// shouldTotal.
									item2.setRewardTotal(item2.getRewardTotal().add(item.getShouldCommissionValue()));
									item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
								}
								
								bHave = true;
								break;
							}
							// The index is only raised from live lines passed before a match is
							// found, because the break above leaves the loop first.
							if (item2.getOprStatus() != 3 && item2.getIndex() > index)
								index = item2.getIndex();
						}
					}
					
					/** 汇总明细没有对于的合计行，新增一行 */
					if (!bHave && (item.getControlName() != null || item.getRewardControlName() != null))
					{
						InternalCommissionCalcTotalLineVO newTotalLine =
								(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(
										getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
						// The new line's id is drawn from the connection of the current login.
						newTotalLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						newTotalLine.setIndex(index ++);
						newTotalLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newTotalLine.setOprStatus((short) 1);
						newTotalLine.setStatus((short) 3);
						newTotalLine.setParent(vo);

						newTotalLine.setCommissionPerson(item.getCommissionPerson());
						newTotalLine.setMonthSaleAmount(BigDecimal.ZERO);
						newTotalLine.setMonthReturnAmount(BigDecimal.ZERO);

						if (item.getControlName() != null)
						{
							newTotalLine.setCommissionTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
							//其余金额初始化为0，防止后续累加时空指针
							newTotalLine.setRewardTotal(BigDecimal.ZERO);
							newTotalLine.setNetSignTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffTotal(BigDecimal.ZERO);
							newTotalLine.setDeliversHousesTotal(BigDecimal.ZERO);
							newTotalLine.setSignYearEndTotal(BigDecimal.ZERO);
							newTotalLine.setOtherTotal(BigDecimal.ZERO);
							newTotalLine.setBatchSalesReachTotal(BigDecimal.ZERO);
							newTotalLine.setYearSalesCompleteTotal(BigDecimal.ZERO);
							
							newTotalLine.setShouldTotal(BigDecimal.ZERO);
							newTotalLine.setCanSettleTotal(BigDecimal.ZERO);
							newTotalLine.setMonthSettleTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffSettle(BigDecimal.ZERO);
							newTotalLine.setCheckInTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffDateTotal(BigDecimal.ZERO);

							// The condition buckets here mirror the accumulation switch above, so
							// a line created here holds the same values it would have held by
							// accumulation.
							switch (item.getControlName().getCommissionCondition())
							{
								case 1:
									newTotalLine.setNetSignTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 2:
									newTotalLine.setPayOffTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									newTotalLine.setShouldTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 3:
									newTotalLine.setDeliversHousesTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 4:
									newTotalLine.setOtherTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 5:
									newTotalLine.setSignYearEndTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 6:
									newTotalLine.setBatchSalesReachTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 7:
									newTotalLine.setYearSalesCompleteTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 8:
									newTotalLine.setBatchSalesReachTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									newTotalLine.setCheckInTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 9:
									newTotalLine.setCheckInTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 10:
									newTotalLine.setPayOffDateTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								default:
									break;
							}
						}
						// When both names are set, this block runs after the control block, so its
						// zero assignments are the ones that remain.
						if (item.getRewardControlName() != null)
						{
							newTotalLine.setRewardTotal(item.getShouldCommissionValue());
							newTotalLine.setShouldTotal(item.getShouldCommissionValue());
							//其余金额初始化为0，防止后续累加时空指针
							newTotalLine.setCommissionTotal(BigDecimal.ZERO);
							newTotalLine.setNetSignTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffTotal(BigDecimal.ZERO);
							newTotalLine.setDeliversHousesTotal(BigDecimal.ZERO);
							newTotalLine.setSignYearEndTotal(BigDecimal.ZERO);
							newTotalLine.setBatchSalesReachTotal(BigDecimal.ZERO);
							newTotalLine.setYearSalesCompleteTotal(BigDecimal.ZERO);
							newTotalLine.setOtherTotal(BigDecimal.ZERO);
							
							newTotalLine.setCanSettleTotal(BigDecimal.ZERO);
							newTotalLine.setMonthSettleTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffSettle(BigDecimal.ZERO);
							newTotalLine.setCheckInTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffDateTotal(BigDecimal.ZERO);
						}
						linesTotal.add(newTotalLine);
						if (vo.getInternalCommissionCalcTotalLine() != null)
							vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
						else
							vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
			
			//根据已转回
			if (settledLines!=null && !settledLines.isEmpty())
			{
				for (it=settledLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcSettledLineVO item=(InternalCommissionCalcSettledLineVO)it.next();
					// The settled pass only feeds canSettleTotal. Other buckets of a line it
					// creates stay zero.
					if (item.getOprStatus()==3) continue;
					
					boolean bHave = false;
					linesTotal = new LinkedHashSet();
					Collection<InternalCommissionCalcTotalLineVO> currentTotalLines = vo.getInternalCommissionCalcTotalLine();
					if (currentTotalLines!=null && !currentTotalLines.isEmpty())
					{
						for (Iterator it2 = currentTotalLines.iterator();it2.hasNext();)
						{
							InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
							if (item2.getOprStatus()==3) continue;

							if (item2.getCommissionPerson().equals(item.getCommissionPerson()))
							{
								if (item.getControlName() != null)
								{
									// Without inverse calculation the settled amount is
									// shouldSettleAmount; with it, tempSettleAmount.
									item2.setCanSettleTotal(item2.getCanSettleTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldSettleAmount()));
								}
								
								bHave = true;
								break;
							}
							if (item2.getOprStatus() != 3 && item2.getIndex() > index)
								index = item2.getIndex();
						}
					}
					
					/** 汇总明细没有对于的合计行，新增一行 */
					if (!bHave && item.getControlName() != null)
					{
						InternalCommissionCalcTotalLineVO newTotalLine =
								(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(
										getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
						newTotalLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						newTotalLine.setIndex(index ++);
						newTotalLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newTotalLine.setOprStatus((short) 1);
						newTotalLine.setStatus((short) 3);
						newTotalLine.setParent(vo);

						newTotalLine.setCommissionPerson(item.getCommissionPerson());
						newTotalLine.setMonthSaleAmount(BigDecimal.ZERO);
						newTotalLine.setMonthReturnAmount(BigDecimal.ZERO);
						
						newTotalLine.setCommissionTotal(BigDecimal.ZERO);
						newTotalLine.setRewardTotal(BigDecimal.ZERO);
						newTotalLine.setNetSignTotal(BigDecimal.ZERO);
						newTotalLine.setPayOffTotal(BigDecimal.ZERO);
						newTotalLine.setDeliversHousesTotal(BigDecimal.ZERO);
						newTotalLine.setSignYearEndTotal(BigDecimal.ZERO);
						newTotalLine.setOtherTotal(BigDecimal.ZERO);
						newTotalLine.setBatchSalesReachTotal(BigDecimal.ZERO);
						newTotalLine.setYearSalesCompleteTotal(BigDecimal.ZERO);
						newTotalLine.setCheckInTotal(BigDecimal.ZERO);
						newTotalLine.setShouldTotal(BigDecimal.ZERO);
						newTotalLine.setCanSettleTotal(BigDecimal.ZERO);
						newTotalLine.setMonthSettleTotal(BigDecimal.ZERO);
						newTotalLine.setPayOffDateTotal(BigDecimal.ZERO);
						
						// This overrides the zero set just above, which exists so every field
						// holds a value before later arithmetic.
						newTotalLine.setCanSettleTotal(inverseCalc?item.getTempSettleAmount():item.getShouldSettleAmount());

						linesTotal.add(newTotalLine);
						if (vo.getInternalCommissionCalcTotalLine() != null)
							vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
						else
							vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
			
			//合计行金额按精度方式保留2位小数
			Collection<InternalCommissionCalcTotalLineVO> afterTotalLines = vo.getInternalCommissionCalcTotalLine();
			Collection<InternalCommissionCalcLineVO> lineList = vo.getInternalCommissionCalcLine();
			if (afterTotalLines!=null && !afterTotalLines.isEmpty())
			{
				InternalCommissionCalcTotalLineVO itemAfter;
				for (Iterator itAfter=afterTotalLines.iterator();itAfter.hasNext();)
				{
					itemAfter=(InternalCommissionCalcTotalLineVO)itAfter.next();
					if (itemAfter.getOprStatus()==3) continue;
					
					// Precision type 1 rounds half up and any other value truncates. Both keep 2
					// decimals.
					if (vo.getTotalPrecisionCalcType() == 1)
					{
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setBatchSalesReachTotal(itemAfter.getBatchSalesReachTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setYearSalesCompleteTotal(itemAfter.getYearSalesCompleteTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setCheckInTotal(itemAfter.getCheckInTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setPayOffDateTotal(itemAfter.getPayOffDateTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						// payOffTotal is recomputed as the rounded commissionTotal less every
						// other rounded bucket, so the buckets add up exactly to commissionTotal
						// after rounding.
						itemAfter.setPayOffTotal(itemAfter.getCommissionTotal()
								.subtract(itemAfter.getDeliversHousesTotal())
								.subtract(itemAfter.getNetSignTotal())
								.subtract(itemAfter.getSignYearEndTotal())
								.subtract(itemAfter.getOtherTotal())
								.subtract(itemAfter.getBatchSalesReachTotal())
								.subtract(itemAfter.getYearSalesCompleteTotal())
								.subtract(itemAfter.getCheckInTotal())
								.subtract(itemAfter.getPayOffDateTotal()));
						// shouldTotal is recomputed here, which replaces whatever was accumulated
						// into it above.
						itemAfter.setShouldTotal(itemAfter.getPayOffTotal().add(itemAfter.getRewardTotal()));
						
						itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						// monthSettleTotal is canSettleTotal plus shouldTotal, and payOffSettle is
						// canSettleTotal plus payOffTotal. Both are rounded again.
						itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal()
								.add(itemAfter.getShouldTotal())
								.setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setPayOffSettle(itemAfter.getCanSettleTotal()
								.add(itemAfter.getPayOffTotal())
								.setScale(2, BigDecimal.ROUND_HALF_UP));
					}else{
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setBatchSalesReachTotal(itemAfter.getBatchSalesReachTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setYearSalesCompleteTotal(itemAfter.getYearSalesCompleteTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setCheckInTotal(itemAfter.getCheckInTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffDateTotal(itemAfter.getPayOffDateTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffTotal(itemAfter.getCommissionTotal()
								.subtract(itemAfter.getDeliversHousesTotal())
								.subtract(itemAfter.getNetSignTotal())
								.subtract(itemAfter.getSignYearEndTotal())
								.subtract(itemAfter.getOtherTotal())
								.subtract(itemAfter.getBatchSalesReachTotal())
								.subtract(itemAfter.getYearSalesCompleteTotal())
								.subtract(itemAfter.getCheckInTotal())
								.subtract(itemAfter.getPayOffDateTotal()));
						itemAfter.setShouldTotal(itemAfter.getPayOffTotal().add(itemAfter.getRewardTotal()));
						itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal()
								.add(itemAfter.getShouldTotal())
								.setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffSettle(itemAfter.getCanSettleTotal()
								.add(itemAfter.getPayOffTotal())
								.setScale(2, BigDecimal.ROUND_DOWN));
					}

					// For each total line, the calc lines of the same person are read.
					for (Iterator itLine=lineList.iterator();itLine.hasNext();)
					{
						InternalCommissionCalcLineVO itemLine=(InternalCommissionCalcLineVO)itLine.next();
						if (itemLine.getOprStatus()==3) continue;

						if (itemAfter.getCommissionPerson().equals(itemLine.getCommissionPerson()))
						{
							BigDecimal monthSaleAmount = itemLine.getMonthSaleAmount()==null?BigDecimal.ZERO:itemLine.getMonthSaleAmount();
							BigDecimal monthReturnAmount = itemLine.getMonthReturnAmount()==null?BigDecimal.ZERO:itemLine.getMonthReturnAmount();
							BigDecimal monthReturnAmountA = itemAfter.getMonthReturnAmount()==null?BigDecimal.ZERO:itemAfter.getMonthReturnAmount();
							itemAfter.setMonthSaleAmount(monthSaleAmount);
							itemAfter.setMonthReturnAmount(monthReturnAmountA.add(monthReturnAmount));
						}
					}
				}
			}
			vo.setInternalCommissionCalcTotalLine(afterTotalLines);
			
			/** 反推计算*/
			InternalCommissionCalcDetailLineVO itemAll;		
			Collection<InternalCommissionCalcTotalLineVO> totalCollection = vo.getInternalCommissionCalcTotalLine();
			// Inverse pass: for each person and condition bucket, every detail line except the
			// last gets its own amount. The last line gets the rounded bucket total less the
			// others, so the detail lines sum exactly to the total.
			if(totalCollection!=null && !totalCollection.isEmpty() && detailLines!=null && !detailLines.isEmpty() && inverseCalc){
				//明细行排序
				List<InternalCommissionCalcDetailLineVO> datasLine = new ArrayList(detailLines);
				// Which line counts as last depends on this orderIndex sort.
				CollectionUtils.sort(datasLine, "orderIndex");
				
				for (Iterator itTotal=totalCollection.iterator();itTotal.hasNext();)
				{
					InternalCommissionCalcTotalLineVO itemTotal=(InternalCommissionCalcTotalLineVO)itTotal.next();
					if (itemTotal.getOprStatus()==3) continue;
					
					BigDecimal netSignSum = BigDecimal.ZERO;
					BigDecimal payOffSum = BigDecimal.ZERO;
					BigDecimal deliversSum = BigDecimal.ZERO;
					BigDecimal otherSum = BigDecimal.ZERO;
					BigDecimal signYearSum = BigDecimal.ZERO;
					BigDecimal batchSalesSum =  BigDecimal.ZERO;
					BigDecimal yearSalesSum =  BigDecimal.ZERO;
					BigDecimal checkInSum = BigDecimal.ZERO;
					BigDecimal payOffDateSum = BigDecimal.ZERO;
					
					List netSignList = null;
					List payOffList = null;
					List deliversList = null;
					List otherList = null;
					List signYearList = null;
					List batchSalesList = null;
					List yearSalesList = null;
					List checkInList = null;
					List payOffDateList = null;
					
					// These lists are used only for their sizes, to tell when the current line is
					// the last of its bucket. Their filters mirror the skip rules of the loop
					// below, including closeLine <= 0.
					netSignList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==1&&closeLine <=0");
					payOffList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
							 	+"')&&commissionCondition==2&&closeLine <=0");
					deliversList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==3&&closeLine <=0");
					otherList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==4&&closeLine <=0");
					signYearList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
							  	+"')&&commissionCondition==5&&closeLine <=0");
					// Conditions 6 and 8 form one bucket here, matched against the batch-sales
					// total.
					batchSalesList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
									+"')&&(commissionCondition==6 || commissionCondition==8)&&closeLine <=0");
					yearSalesList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
									+"')&&commissionCondition==7&&closeLine <=0");
					checkInList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==9&&closeLine <=0");
					payOffDateList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								 +"')&&commissionCondition==10&&closeLine <=0");
					
					
					// Each bucket counter starts at 1, so it equals the list size exactly when the
					// last line of that bucket is reached.
					int netSignIndex = 1;
					int payOffIndex = 1;
					int deliversIndex = 1;
					int otherIndex = 1;
					int signYearIndex = 1;
					int batchSalesIndex = 1;
					int yearSalesIndex = 1;
					int checkInIndex =1;
					int payOffDateIndex =1;
					
					//找到与汇总行提成人相同的明细行
					if (datasLine!=null)
					{
						for (Iterator itTemp=datasLine.iterator();itTemp.hasNext();)
						{
							InternalCommissionCalcDetailLineVO itemTemp=(InternalCommissionCalcDetailLineVO)itTemp.next();
							if (itemTemp.getOprStatus()==3 || itemTemp.getCloseLine()>0) continue;
							
							if(itemTemp.getCommissionPerson().equals(itemTotal.getCommissionPerson())){
								
								if(itemTemp.getCommissionCondition() == 1){
									if(netSignList!=null ){
										//判断是否是最后一个
										if(netSignIndex == netSignList.size()){
											// The last line is located again by oid in the sorted
											// list, and its shouldCommissionValue is replaced.
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行净签剩余值
													itemAll.setShouldCommissionValue(itemTotal.getNetSignTotal().subtract(netSignSum));
													break;
												}
											}
										}else{
											// Non-last lines add their current
											// shouldCommissionValue, which is not
											// tempSettleAmount, to the running sum.
											netSignSum = netSignSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									netSignIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 2){
									if(payOffList!=null){
										//判断是否是最后一个
										if(payOffIndex == payOffList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行利润提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getPayOffTotal().subtract(payOffSum));
													break;
												}
												
											}
										}else{
											payOffSum = payOffSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									payOffIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 3){
									if(deliversList!=null){
										//判断是否是最后一个
										if(deliversIndex == deliversList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行交房提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getDeliversHousesTotal().subtract(deliversSum));
													break;
												}
												
											}
										}else{
											deliversSum = deliversSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									deliversIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 4){
									if(otherList!=null){
										//判断是否是最后一个
										if(otherIndex == otherList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行其他提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getOtherTotal().subtract(otherSum));
													break;
												}
												
											}
										}else{
											otherSum = otherSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									otherIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 5){
									if(signYearList!=null){
										//判断是否是最后一个
										if(signYearIndex == signYearList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行年底签约提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getSignYearEndTotal().subtract(signYearSum));
													break;
												}
												
											}
										}else{
											signYearSum = signYearSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									signYearIndex++;
								}
								
								if((itemTemp.getCommissionCondition() == 8) || (itemTemp.getCommissionCondition() == 6)){
									if(batchSalesList!=null){
										//判断是否是最后一个
										if(batchSalesIndex == batchSalesList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行销售批量提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getBatchSalesReachTotal().subtract(batchSalesSum));
													break;
												}
												
											}
										}else{
											batchSalesSum = batchSalesSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									batchSalesIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 7){
									if(yearSalesList!=null){
										//判断是否是最后一个
										if(yearSalesIndex == yearSalesList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行全年批量提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getYearSalesCompleteTotal().subtract(yearSalesSum));
													break;
												}
												
											}
										}else{
											yearSalesSum = yearSalesSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									yearSalesIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 9){
									if(checkInList!=null){
										//判断是否是最后一个
										if(checkInIndex == checkInList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行签到提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getCheckInTotal().subtract(checkInSum));
													break;
												}
												
											}
										}else{
											checkInSum = checkInSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									checkInIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 10){
									if(payOffDateList!=null){
										//判断是否是最后一个
										if(payOffDateIndex == payOffDateList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总日期比例提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getPayOffDateTotal().subtract(payOffDateSum));
													break;
												}
												
											}
										}else{
											payOffDateSum = payOffDateSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									payOffDateIndex++;
								}
							}
						}
					}
				}
			}
			vo.setInternalCommissionCalcDetailLine(detailLines);
			
			//已转回金额重新计算
			detailLines = vo.getInternalCommissionCalcDetailLine();
			// Only under inverse calculation, and only when both detail and settled lines exist,
			// each settled line linked through calcDetailOid takes its detail line's recomputed
			// shouldCommissionValue.
			if(detailLines!=null && !detailLines.isEmpty() && settledLines!=null && !settledLines.isEmpty() && inverseCalc){
				InternalCommissionCalcSettledLineVO itemTemp;
				for (Iterator itDetail=detailLines.iterator();itDetail.hasNext();)
				{
					InternalCommissionCalcDetailLineVO itemDetail=(InternalCommissionCalcDetailLineVO)itDetail.next();
					if (itemDetail.getOprStatus()==3) continue;
					
					BigDecimal settleSum = BigDecimal.ZERO;
					if(settledLines!=null){
						for (Iterator itTemp=settledLines.iterator();itTemp.hasNext();)
						{
							itemTemp=(InternalCommissionCalcSettledLineVO)itTemp.next();
							if (itemTemp.getOprStatus()==3) continue;
							
							if(itemDetail.getOid().equals(itemTemp.getCalcDetailOid())){
								if(itemTemp.getShouldSettleAmount().compareTo(itemDetail.getShouldCommissionValue())!=0){
									itemTemp.setShouldSettleAmount(itemDetail.getShouldCommissionValue());
									// Only the first live settled line that differs is updated for
									// a given detail line. Settled lines that already match do not
									// stop the search.
									break;
								}
							}
						}
					}
				}
				vo.setInternalCommissionCalcSettledLine(settledLines);
				settledLines = vo.getInternalCommissionCalcSettledLine();
				
				
				totalLines = vo.getInternalCommissionCalcTotalLine();
				//清除合计行可结算数据
				if (totalLines!=null && !totalLines.isEmpty())
				{
					// canSettleTotal is cleared so it can be rebuilt from the adjusted settled
					// amounts.
					for (it=totalLines.iterator();it.hasNext();)
					{
						InternalCommissionCalcTotalLineVO item=(InternalCommissionCalcTotalLineVO)it.next();
						if (item.getOprStatus()!=3){
							item.setCanSettleTotal(BigDecimal.ZERO);
						}
					}
				}
	
				//根据已转回
				for (it=settledLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcSettledLineVO item=(InternalCommissionCalcSettledLineVO)it.next();
					if (item.getOprStatus()==3) continue;
					
					if (totalLines!=null && !totalLines.isEmpty())
					{
						for (Iterator it2 = totalLines.iterator();it2.hasNext();)
						{
							InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
							if (item2.getOprStatus()==3) continue;

							if (item2.getCommissionPerson().equals(item.getCommissionPerson()))
							{
								if (item.getControlName() != null)
								{
									// This rebuild always uses shouldSettleAmount, which now holds
									// the adjusted detail value.
									item2.setCanSettleTotal(item2.getCanSettleTotal().add(item.getShouldSettleAmount()));
								}
								break;
							}
						}
					}
				}
				
				//合计行金额按精度方式保留2位小数
				if (totalLines!=null && !totalLines.isEmpty())
				{
					for (Iterator it2=totalLines.iterator();it2.hasNext();)
					{
						InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
						if (item2.getOprStatus()!=3){
							// The same rounding rule as above is applied again to the settle
							// figures that depend on canSettleTotal. The other buckets keep their
							// earlier values.
							if (vo.getTotalPrecisionCalcType() == 1)
							{
								item2.setCanSettleTotal(item2.getCanSettleTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
								item2.setMonthSettleTotal(item2.getCanSettleTotal().add(item2.getShouldTotal()).setScale(2,BigDecimal.ROUND_HALF_UP));
								item2.setPayOffSettle(item2.getCanSettleTotal().add(item2.getPayOffTotal()).setScale(2, BigDecimal.ROUND_HALF_UP));
							} else {
								item2.setCanSettleTotal(item2.getCanSettleTotal().setScale(2,BigDecimal.ROUND_DOWN));
								item2.setMonthSettleTotal(item2.getCanSettleTotal().add(item2.getShouldTotal()).setScale(2,BigDecimal.ROUND_DOWN));
								item2.setPayOffSettle(item2.getCanSettleTotal().add(item2.getPayOffTotal()).setScale(2, BigDecimal.ROUND_DOWN));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
