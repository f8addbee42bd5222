/*
 * Drives the blank bill book register screen on top of the generic voucher controller. It adds
 * three count columns to the list, and fills each new record with the current staff, today's date
 * and sequence defaults fetched from a control service. Sequence ranges are validated before
 * saving. After each initial load and refresh, the raw results in the activity context under
 * "queryList" go through the "addColumsForBillRegisterQueryList" service, and the enriched list is
 * both written back and sent to the page. Modify, delete and detail actions ask services whether
 * records with the same prefix exist or were already received, and pass the answer back as init
 * data.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.BlankBillBookRegisterVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;

public class BlankBillBookRegisterMain extends PGeneralVoucherMain implements IBlankBillBookRegisterMain{

	/**
	 * Inserts the received, verified and balance count columns at positions 8, 9 and 10 of the
	 * parent's title list, so the parent must return at least eight titles or add throws
	 * IndexOutOfBoundsException. Each insert lands right after the previous one, keeping the three
	 * columns adjacent, and afterwards all titles, the parent's included, get setColor(true).
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt = new TableTitle();
		tt.setName("receiveNum");
		tt.setDisplay("领用份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(8, tt);
	
		tt = new TableTitle();
		tt.setName("verifyNum");
		tt.setDisplay("已核销份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(9, tt);
		
		tt = new TableTitle();
		tt.setName("surpluNum");
		tt.setDisplay("结存份数");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(10, tt);
	
		for(TableTitle title:list){
			title.setColor(true);
		}
		return list;
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)super.createNewValueObject();
		StaffVO staff = this.getUser().getStaff();
		if(staff!=null){
			vo.setGestor(staff);
		}

		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		// The service returns a two-element array: the first item becomes the sequence-number
		// length and the second the begin sequence number. When a result of that shape comes back,
		// the page locks the length field via isSeqLengthEdit=false; otherwise the length stays
		// editable.
		Object res[] = findMaxEndSeqAndSeqLengthFromBill(vo);
		if(res!=null&&res.length==2){
			vo.setSequenceNoLength((Integer)res[0]);
			vo.setBeginSequenceNo((Integer)res[1]);
			addInitData("isSeqLengthEdit",false);
		}
		
		return vo;
	}

	public void initial() throws BfpException {
		super.initial();
		// The parent's initial() must run first because it leaves the raw query results in the
		// context. The enriched list replaces them, and becomes null when the raw list was null or
		// empty.
		List<BlankBillBookRegisterVO> dataList = (List)this.getBfpActivityContext().get("queryList");
		List<BlankBillBookRegisterVO> list = addColumsForBillRegisterQueryList(dataList);
		this.getBfpActivityContext().put("queryList", list);
		
		//初始化页面数据
		this.addInitData("valueObjectList", list);
	}

	public void fresh() throws BfpException {
		super.fresh();
		// Same post-processing as initial(), repeated so a refreshed list also carries the extra
		// count columns.
		List<BlankBillBookRegisterVO> dataList = (List)this.getBfpActivityContext().get("queryList");
		List<BlankBillBookRegisterVO> list = addColumsForBillRegisterQueryList(dataList);
		this.getBfpActivityContext().put("queryList", list);
		
		//初始化页面数据
		this.addInitData("valueObjectList", list);	
	}
		
	public void changeCompany() throws BfpException { 
		super.changeCompany();
	}
	
	public void changeProject() throws BfpException {
		// Project and company are read back from the same value object and set on it again. A
		// missing company falls back to the controller's current company, while a missing project
		// stays null. The object is then sent to the page and registered before the parent handler
		// runs.
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)this.getValueObject();
		
		// 加项目相关内容
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		if (project != null) {
			vo.setProject(project);
		} else {
			vo.setProject(null);
		}

		// 加公司相关内容
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "company");
		if (company != null) {
			vo.setCompany(company);
		} else {
			vo.setCompany(this.getCompany());
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		super.changeProject();
	}
	
	private List addColumsForBillRegisterQueryList(List<BlankBillBookRegisterVO> dataList)throws BfpException{
		// Only a non-empty list is sent to the service; for null or an empty list the method
		// returns null rather than an empty list.
		if(dataList!=null&&dataList.size()>0){
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
	        ServiceParam sp = new ServiceParam(dataList,List.class);
	        spList.add(sp);
	        return (List)this.InvokeCtrlService("addColumsForBillRegisterQueryList", spList);
		}		
		return null;
	}
	
	/**
	 * 票面前字改变
	 */
	public void prefixOfSeqNoChange() throws BfpException {
		this.setUiEvent(true);
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)this.getValueObject();
		// Result is the same two-element array as in createNewValueObject, returned to the page as
		// "first,second", e.g. {6, 16} becomes "6,16". Any other shape leaves no return value.
		Object[] res = this.findMaxEndSeqAndSeqLengthFromBill(vo);
		if(res!=null&&res.length==2)
			this.addInitData("returnValue", res[0]+","+res[1]);
	}
	
	/**
	 * 查询最大的结束票面号与票面号长度
	 * @param vo
	 */
	private Object[] findMaxEndSeqAndSeqLengthFromBill(BlankBillBookRegisterVO vo)throws BfpException{
		List<ServiceParam > spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(vo,BlankBillBookRegisterVO.class);
        spList.add(sp);
        return (Object[])this.InvokeCtrlService("findMaxEndSeqAndSeqLengthFromBill", spList);
	}

	public void modify() throws BfpException {
		// Length stays editable unless the "findSamePrefixRecord" service counts at least one
		// record for this value object, in which case the page locks it.
		boolean isSeqLengthEdit = true;
		super.modify();
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)this.getValueObject();
		List<ServiceParam > spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(vo,BlankBillBookRegisterVO.class);
        spList.add(sp);
        Integer count = (Integer)this.InvokeCtrlService("findSamePrefixRecord", spList);
        if(count>0)
        	isSeqLengthEdit = false;
        
        addInitData("isSeqLengthEdit",isSeqLengthEdit);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)bfpValueObject;
		// Company is checked first, then the local range rules, then the server-side
		// "checkBlankBillBookRegister" service. Any of them throwing stops the save before
		// super.save persists the record.
		if(vo.getCompany()==null)
			throw new BizException("公司不可以为空!");
		else
			checkBeginSeqAndEndSeq(vo);
		
		List<ServiceParam > spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(vo,BlankBillBookRegisterVO.class);
        spList.add(sp);
        this.InvokeCtrlService("checkBlankBillBookRegister", spList);
        return super.save(bfpValueObject);
	}
	
	private void checkBeginSeqAndEndSeq(BlankBillBookRegisterVO vo)throws BfpException{
		// Length must be 1 to 9: nine nines (999999999) still fits in an int, while ten would make
		// parseInt throw.
		int sequenceNoLength = vo.getSequenceNoLength();
		if(sequenceNoLength<=0)
			throw new BfpException("序号位数应大于等于零,请核实!");
		else if(sequenceNoLength>9)
			throw new BizException("序号位数应小于等于9");
		
		int beginSequenceNo = vo.getBeginSequenceNo();
		int endSequenceNo = vo.getEndSequenceNo();
		if(beginSequenceNo<0)
			throw new BfpException("开始序号应大于等于零,请核实!");
		else if(endSequenceNo<beginSequenceNo)
			throw new BfpException("结束序号应大于等于开始序号,请核实!");
		
		// The upper bound is the largest number with sequenceNoLength digits. Length 3 gives
		// "999", so an end number of 1000 is rejected while 999 passes.
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<sequenceNoLength;i++)
			sb.append("9");	
		int maxValue = Integer.parseInt(sb.toString());
		if(endSequenceNo>maxValue)
			throw new BfpException("结束序号溢出,请核实!");
	}

	/**
	 * 校验登记中是否存在已经领用的票据(领用表中从登记表中领用)
	 */
	public void checkHasReceiveBillApplyByRegister() throws BfpException {
		this.setUiEvent(true);
		// The "flag" parameter selects the check; an empty or unrecognised flag returns nothing to
		// the page.
		String flag = this.getParameter("flag");
		if(!StringUtils.isEmpty(flag)){
			if(flag.equals("modify")){
				// For modify, the service receives the current record's prefix, begin and end
				// numbers, company oid and project oid (an empty string when there is no project).
				// "true" is returned only for a positive count; without a company no query is made
				// and nothing is returned.
				boolean isReceive = false;
				BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)this.getCurrentValueObject();
				if(vo.getCompany()!=null){
					List<ServiceParam > spList = new ArrayList<ServiceParam>();
			        ServiceParam sp = new ServiceParam(vo.getPrefixOfSequenceNo(),String.class);
			        spList.add(sp);
			        sp = new ServiceParam(vo.getBeginSequenceNo(),Integer.TYPE);
			        spList.add(sp);
			        sp = new ServiceParam(vo.getEndSequenceNo(),Integer.TYPE);
			        spList.add(sp);
			        sp = new ServiceParam(vo.getCompany().getOid(),String.class);
			        spList.add(sp);
			        sp = new ServiceParam((vo.getProject()==null?"":vo.getProject().getOid()),String.class);
			        spList.add(sp);
					Integer count = (Integer)this.InvokeCtrlService("findReceiveBillApplyByRegister", spList);
					if(count>0)
						isReceive = true;
				}
				if(isReceive)
					addInitData("returnValue","true");	
			}else if(flag.equals("remove")){
				// For remove, all selected records go as one list to the same service name with a
				// single List parameter, which answers with a Boolean that is passed to the page
				// as is.
				List list = this.getCurrentValueObjects();
				List<ServiceParam > spList = new ArrayList<ServiceParam>();
		        ServiceParam sp = new ServiceParam(list,List.class);
		        spList.add(sp);
				boolean isReceive = (Boolean)this.InvokeCtrlService("findReceiveBillApplyByRegister", spList);
				this.addInitData("returnValue", isReceive);
			}
		}
	}
	
	public void showInformation() throws BfpException {
		super.showInformation();
		BlankBillBookRegisterVO vo = (BlankBillBookRegisterVO)this.getValueObject();
		// Without a company the status calculation is skipped and the loaded value object is shown
		// unchanged. Otherwise the object returned by "calculateFinanceBillStatusByRegister"
		// replaces it before being registered and sent to the page.
		if(vo.getCompany()!=null){
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo,BlankBillBookRegisterVO.class);
	        spList.add(sp);
	        vo = (BlankBillBookRegisterVO)this.InvokeCtrlService(
	                    "calculateFinanceBillStatusByRegister", spList);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
}
