/*
 * Drives the member-parameter page, where each company has one parameter record with a
 * memberManageParamLine detail list. create loads the company's record or builds a new one with a
 * line per member level. execAction rebuilds page data after save and fresh, and calculation tests
 * the page's formulas against entered figures, returning the first matching level's name. The
 * company component is re-enrolled with false, false after most actions.
 */
package org.evlaren.membermanager.memberdata.main;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.OgnlException;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.membermanager.memberdata.domain.MemberManageParamDomain;
import org.evlaren.membermanager.memberdata.vo.MemberLevelVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamLineVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * 会员管理参数主程序
 */

public class MemberManageParamMain extends  HdBasicDataMain implements IMemberManageParamMain {

	public String getDetailProperty() {
		return "memberManageParamLine";
	}

	public String getEditDetailProperty() {
		return getDetailProperty();
	}
	
	/**
	 * Maps action codes to page results: fresh first re-runs initial, wrapping BfpException as
	 * RuntimeException because this method declares none; changeCompany, initial and fresh all go
	 * to mainInitial.
	 */
	public String getExecActionResult(MAction action) {
		enrollComponentStatus("model.oprValueObject.company", false, false);
		if(action.getCode().equals("fresh")){
			try {
				initial();
			} catch (BfpException e) {
				throw new RuntimeException(e.getMessage(), e);
			}
		}
		if (action.getCode().equals("changeCompany")
				|| action.getCode().equals("initial") || action.getCode().equals("fresh")) {
			enrollComponentStatus("model.oprValueObject.company", false, false);
			return "mainInitial";
		}else if(action.getCode().equals("toCalculation")){
			return "toCalculation";
		}
		return super.getExecActionResult(action);
	}

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		enrollComponentStatus("model.oprValueObject.company", false, false);
	}

	/**
	 * toCalculation returns here before anything else runs, even the company enrolment.
	 */
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("toCalculation")){
			return;
		}
		enrollComponentStatus("model.oprValueObject.company", false, false);
		// After saving, page data is rebuilt and create reloads the company's record, which is now
		// found, so the form shows it with oprStatus 2.
		if (action.getCode().equals("save")) {
			MemberManageParamVO vo = (MemberManageParamVO) getValueObject();
			this.save(vo);


			MUI mui = this.getCurrentEditMUI(this.getMClass());
			addInitData("actionList", this.getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.create();
			this.getBfpActivityContext().put("cuurentTag",
					this.getParameter("tag"));
		}  
		else if (action.getCode().equals("fresh")) {
			// Rebuilds page data around the current value object without reloading it.
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			addInitData("actionList", this.getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.enrollOprValueObject(this.getValueObject());
			this.addInitData("oprValueObject", this.getValueObject());
			this.initialData();
		} 
		else
			super.execAction(action);
	}

	
	@Override
	protected IDetailValueObject createNewDetailValueObject()
			throws BfpException {
		return super.createNewDetailValueObject();
		
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		create();
	}
	
	/**
	 * Looks up the record by company oid; if there is none, a new one takes the company's code and
	 * name and one line per level in code order, indexed from 1, so codes 01, 02 and 03 get
	 * indexes 1, 2 and 3.
	 */
	public void create() throws BfpException {
		MemberManageParamVO vo = null;
		 CompanyVO c = getCompany(); 
		 List lists = this.findByHQL("from MemberManageParamVO MemberManageParamVO where MemberManageParamVO.company.oid='"+ c.getOid()+"'");
		 if(lists.size()<=0){
			 super.create(); 
			 vo = (MemberManageParamVO) getValueObject();
			 vo.setCode(c.getCode());
			 vo.setName(c.getName());
			 //去获取所有的会员等级，然后分别放入到Line中。
			 List<MemberLevelVO> levels = this.findByHQL(" from MemberLevelVO MemberLevelVO where MemberLevelVO.company.oid='"+c.getOid()+"' order by MemberLevelVO.code asc");
			 Collection<MemberManageParamLineVO> lines = vo.getMemberManageParamLine();
			 // A missing line collection is replaced by a HashSet set on the record; line order is
			 // carried by index, not by the set.
			 if(lines==null){
				 lines = new HashSet<MemberManageParamLineVO>();
				 vo.setMemberManageParamLine(lines);
			 }
			 int index = 1;
			 for(MemberLevelVO level : levels){
				 MemberManageParamLineVO l = new MemberManageParamLineVO();
				 l.setOprStatus((short) 1);
				 l.setIndex(index++);
				 l.setMemberLevel(level);
				 lines.add(l);
			 }
		 }
		 else{ 
			 // If several records match, the first is used.
			 vo = (MemberManageParamVO) lists.get(0); 
			 vo.setOprStatus((short) 2); 
			 if (c != null && !getCompany().equals(c)) { 
				 setCompany(c); this.initialData(); 
			 } 
			 enrollOprValueObject(vo); 
			 addInitData("oprValueObject", vo); 
			 enrollCompany(vo.getCompany()); 
		 }
		 enrollComponentStatus("model.oprValueObject.company", false, false); }
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	
	public void modify() throws BfpException {
		super.modify();
		enrollComponentStatus("model.oprValueObject.company", false, false);
	}
	
	public void calculation() throws BfpException {
		this.setUiEvent(true);
		
		this.parseModeal();
		
		MemberManageParamVO vo = (MemberManageParamVO) this.getValueObject();
		
		// params is JSON from the request; signCnt is turned into an Integer from its text, so "3"
		// becomes 3, and it throws NumberFormatException when absent or not a whole number.
		Map map = JSON.parseObject(this.getParameter("params"), Map.class);
		
		map.put("signCnt", Integer.valueOf(""+map.get("signCnt")));
		
		Collection<MemberManageParamLineVO> lines = vo.getMemberManageParamLine();
		
		String result = "无结果";
		
		// Lines are walked in the collection's own order, not sorted by index.
		Iterator<MemberManageParamLineVO> it = lines.iterator();
		while(it.hasNext()){
			MemberManageParamLineVO l = it.next();
			if(!StringUtils.isNotEmpty(l.getCalculFormula()) || l.getMemberLevel()==null){
				continue;
			}
			
			String c = l.getCalculFormula();
			try {
				// Each formula must pass parseFormula before it is evaluated; a refused one stops
				// with an error naming its level.
				MemberManageParamDomain.parseFormula(c);
			} catch (OgnlException e) {
				throw new BfpException(l.getMemberLevel().getName()+"的自动升级规则设置公式存在问题,请核实!");
			}
			
			 Object res = expEngine().calExpression(c, map); 
			 System.out.println(res);
			 // The first line whose formula yields true supplies the level name; otherwise result
			 // keeps its default text.
			 if("true".equals(""+res)){
				 result = l.getMemberLevel().getName();
				 
				 break;
			 }
		}
		
		this.addInitData("returnValue",result);
	}
	
	/**
	 * Fetches the expressionDomain bean and sets the current login number on it before returning
	 * it.
	 */
	public ExpressionDomain expEngine(){
    	ExpressionDomain e = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
    	e.setLoginNo(getLoginNo());
    	return e;
    }

}
