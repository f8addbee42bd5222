package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcSettledLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;

public class InternalCommissionCalcMain extends PHdVoucherMain implements IInternalCommissionCalcMain
{
	
	/**
	 * 把细单和奖罚行的奖罚金额汇总到合计行
	 */
	public void CalcRewardLine() throws BfpException{
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO) this.getValueObject();
		//获取细单的集合
		Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
		//获取合计的集合
		Collection<InternalCommissionCalcTotalLineVO> coll3 = vo.getInternalCommissionCalcTotalLine();
		//获取奖罚行的集合
		Collection<InternalCommissionCalcRewardLineVO> coll1 =vo.getInternalCommissionCalcRewardLine();
		//行号
		int index=1;
		//清零合计行中的奖罚金额，应结金额重置为回款金额
		if(coll3!=null&&!coll3.isEmpty()){
			// The first pass resets every live total row so the method can run again without
			// double counting. Reward total goes to zero and should-total restarts from the
			// pay-off total. Rows with oprStatus 3 are left untouched.
			java.util.Iterator it = coll3.iterator();
			for(;it.hasNext();){
				InternalCommissionCalcTotalLineVO item = (InternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus()!=3){
					item.setRewardTotal(BigDecimal.ZERO);
					item.setShouldTotal(item.getPayOffTotal());
					// This keeps the next new row number above the highest index among live total
					// rows. With live indexes 1, 2 and 5, new rows start at 6.
					if(item.getIndex()>=index){
						index = item.getIndex()+1;
					}
				}
			}
		}
		if(coll2!=null&&!coll2.isEmpty()){
			java.util.Iterator it = coll2.iterator();
			for(;it.hasNext();){
				InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()==3){
					continue;
				}
				//判断在合计行中有没有对应分组
				boolean bHave = false;
				// A fresh one-element set is built for each new row. It is either appended to the
				// existing collection or becomes the collection when there is none yet, so the
				// next detail line's lookup sees this row.
				Set linesTotal = new LinkedHashSet();
				//获取合计行的集合
				Collection<InternalCommissionCalcTotalLineVO> coll4 = vo.getInternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()){
					java.util.Iterator it2 = coll4.iterator();
					for(;it2.hasNext();){
						InternalCommissionCalcTotalLineVO item2 = (InternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3){
							continue;
						}
						//有对应组，在对应行的奖罚、应结合并累加，不用增行
						if(item2.getCommissionPerson().equals(item.getCommissionPerson())){
							//有奖罚控制名称时才累加
							if(item.getRewardControlName()!=null){
								item2.setRewardTotal(item2.getRewardTotal().add(item.getShouldCommissionValue()));
								item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
							}
							bHave = true;
							break;
						}
					}
				}
				if(bHave){
					//合计行中有对应的，继续查找下一条细单
					continue;
				}
				//合计行中无对应，需要新增行
				if(item.getRewardControlName()!=null){
					InternalCommissionCalcTotalLineVO newCsr=(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(this.getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
					// The object id is drawn using the connection bound to the current login.
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					// The index is taken from the shared counter, so rows added by the detail pass
					// and the reward pass stay in one sequence.
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					newCsr.setCommissionPerson(item.getCommissionPerson());
					newCsr.setRewardTotal(item.getShouldCommissionValue());
					newCsr.setShouldTotal(item.getShouldCommissionValue());
					// Every other total is set to zero rather than left null, because the later
					// add and setScale calls dereference these amounts.
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
					newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
					newCsr.setCheckInTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setPayOffDateTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					newCsr.setCanSettleTotal(BigDecimal.ZERO);
					newCsr.setMonthSettleTotal(BigDecimal.ZERO);
					linesTotal.add(newCsr);
					if(vo.getInternalCommissionCalcTotalLine()!=null){
						vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
					}else{
						vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
		}
		if(coll1!=null&&!coll1.isEmpty()){
			java.util.Iterator it = coll1.iterator();
			for(;it.hasNext();){
				InternalCommissionCalcRewardLineVO item = (InternalCommissionCalcRewardLineVO)it.next();
				// Reward lines with oprStatus 3 or with no reward person are skipped, because the
				// person's name is the grouping key below.
				if(item.getOprStatus()==3||item.getRewardPerson()==null){
					continue;
				}
				//判断在合计行中有没有对应分组
				boolean bHave = false;
				Set linesTotal = new LinkedHashSet();
				//获取合计行的集合
				Collection<InternalCommissionCalcTotalLineVO> coll4 = vo.getInternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()){
					java.util.Iterator it2 = coll4.iterator();
					for(;it2.hasNext();){
						InternalCommissionCalcTotalLineVO item2 = (InternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3){
							continue;
						}
						//有对应组
						if(item2.getCommissionPerson().equals(item.getRewardPerson().getName())){
							// The reward amount is added to both the reward total and the
							// should-total, just as a detail line's should-commission value is.
							item2.setRewardTotal(item2.getRewardTotal().add(item.getRewardAmount()));
							item2.setShouldTotal(item2.getShouldTotal().add(item.getRewardAmount()));
							bHave = true;
							break;
						}
					}
				}
				if(bHave){
					//合计行中有对应的，继续查找下一行奖罚
					continue;
				}
				//合计行中无对应，需要新增行
				if(item.getRewardPerson()!=null){
					InternalCommissionCalcTotalLineVO newCsr=(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(this.getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					newCsr.setCommissionPerson(item.getRewardPerson().getName());
					newCsr.setRewardTotal(item.getRewardAmount());
					newCsr.setShouldTotal(item.getRewardAmount());
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
					newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setPayOffDateTotal(BigDecimal.ZERO);
					newCsr.setCheckInTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					newCsr.setCanSettleTotal(BigDecimal.ZERO);
					newCsr.setMonthSettleTotal(BigDecimal.ZERO);
					linesTotal.add(newCsr);
					if(vo.getInternalCommissionCalcTotalLine()!=null){
						vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
					}else{
						vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
		}
		//结束循环
		//获取合计行的集合
		Collection<InternalCommissionCalcTotalLineVO> collAfter = vo.getInternalCommissionCalcTotalLine();
		//重刷序号
		index = 1;
		if(collAfter!=null&&!collAfter.isEmpty()){
			java.util.Iterator itAfter = collAfter.iterator();
			for(;itAfter.hasNext();){
				InternalCommissionCalcTotalLineVO itemAfter = (InternalCommissionCalcTotalLineVO)itAfter.next();
				if(itemAfter.getOprStatus()==3){
					continue;
				}
				itemAfter.setIndex(index++);
				// The two branches differ only in rounding mode. Type 1 rounds half up, so 12.345
				// becomes 12.35; any other type truncates, so 12.349 becomes 12.34. Month settle
				// is the sum of can-settle and should-total after both are already rounded: 100.00
				// + 12.35 = 112.35.
				if(vo.getTotalPrecisionCalcType() == 1){
					//计算方式为'四舍五入'，舍入方式采用ROUND_HALF_UP
					itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
					itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
					itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
					itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal().add(itemAfter.getShouldTotal()).setScale(2,BigDecimal.ROUND_HALF_UP));
				}else{
					//其他计算方式为'抹零'，舍入方式采用ROUND_DOWN
					itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2,BigDecimal.ROUND_DOWN));
					itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2,BigDecimal.ROUND_DOWN));
					itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2,BigDecimal.ROUND_DOWN));
					itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal().add(itemAfter.getShouldTotal()).setScale(2,BigDecimal.ROUND_DOWN));
				}
			}
		}
	}
	
	
	/**
	 * 判断是否能打印
	 */
	public void checkPrintByParameter() throws BfpException{
		// This is marked as a UI event, and the answer is returned through init data under
		// "returnValue".
		this.setUiEvent(true);
		InternalCommissionCalcVO billVO =(InternalCommissionCalcVO) this.getCurrentValueObject();
		// Printing is allowed only when a current bill exists and its status is not 3. Otherwise
		// "false" is returned.
		if (billVO!=null&&billVO.getStatus()!=3) {
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	/**
	 * 打印模板输出
	 */
	@Override
	public void printModel() throws BfpException {
				
		String exportReport = this.getParameter("exportReport");
		String printProperty=this.getParameter("printProperty");
		// Output defaults to true. Only the exact parameter value "false" turns it off.
		boolean output = !"false".equals(this.getParameter("output"));
		// Any exportReport value other than "true" falls back to the inherited template printing.
		if(!"true".equals(exportReport)){
			super.printModel();
		}else{
			
			// rs stays "false" if no print property matches or if any step throws. Exceptions are
			// only printed, so the caller sees the failure only through this value.
			String rs="false";
			try{
				//打印类型(String)
				String printType = this.getParameter("printType");
				if (printProperty.equals("line")) {
				InternalCommissionCalcLineVO cpmvo = new InternalCommissionCalcLineVO();
				AttachmentVO atta = new AttachmentVO();
				// Each print property maps to a fixed xlsx template under transferFiles in the
				// host path, attached to an empty value object of the matching line type.
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				// The prtfilename set here is the template name without its extension.
				this.addInitData("prtfilename", "InternalCommissionCalcLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_line(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("detailline")) {
				InternalCommissionCalcDetailLineVO cpmvo = new InternalCommissionCalcDetailLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcDetailLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcDetailLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_detailLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("totalline")) {
				InternalCommissionCalcTotalLineVO cpmvo = new InternalCommissionCalcTotalLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcTotalLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcTotalLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_totalLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("settleline")) {
				InternalCommissionCalcSettledLineVO cpmvo = new InternalCommissionCalcSettledLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcSettledLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcSettledLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_settleLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("rewardline")) {
				InternalCommissionCalcRewardLineVO cpmvo = new InternalCommissionCalcRewardLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcRewardLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcRewardLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_rewardLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				}
			}catch(Exception e){
				e.printStackTrace();	
			}															
			// When output is off, the result flag is written straight to the response in GBK
			// instead of producing a file.
			if(!output){
				try{
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}											
	}
	
}
