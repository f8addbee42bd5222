/*
 * Controller for the income-tax rate table, whose brackets are the taxInstallLine detail lines.
 * create reopens the last stored table in edit mode when one exists, otherwise starts a new one,
 * and then loads table title and data XML. save checks that the brackets, taken in index order,
 * form a gapless chain of increasing ranges starting at the table's tax base, and returns
 * mainInitial after saving.
 */
package org.evlaren.hrsystem.paymanage.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.paymanage.vo.TaxInstallLineVO;
import org.evlaren.hrsystem.paymanage.vo.TaxInstallVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdVoucherWithAttachEditMain;

public class TaxInstallMain extends HdVoucherWithAttachEditMain implements ITaxInstallMain{

	public String getDetailProperty() {
		return "taxInstallLine";
	}

	/** 有条件的进入编辑状态 */
	private IBfpValueObject getTaxInstallVO() throws BfpException {
		// Calls the controller service findAll with this class code and the short 3, and takes the
		// last result. It sets oprStatus 2 between beforeModify and afterModify and enrolls it as
		// the edited object with its company. It returns null when nothing is found.
		IBfpValueObject bvo = null;
		ArrayList paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new TaxInstallVO().getMClassValueObjectCode());
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam((short) 3);
		param.setParamType(short.class);
		paramList.add(param);
		List<IBfpValueObject> list = (List<IBfpValueObject>) InvokeCtrlService("findAll", paramList);
		if (list != null && list.size() > 0) {
			bvo = list.get(list.size() - 1);
			beforeModify(bvo);
			bvo.setOprStatus((short) 2);
			enrollCompany(bvo.getCompany());
			enrollComponentStatus(
					"model.oprValueObject.company", true, true);
			enrollOprValueObject(bvo);
			addInitData("oprValueObject", bvo);
			afterModify(bvo);
		}

		return bvo;
	}

	@Override
	public void create() throws BfpException {
		IBfpValueObject bfpValueObject = getTaxInstallVO();
		if(bfpValueObject==null){
			super.create();
			bfpValueObject=getValueObject();
		}
		// getDetailProperty names one property, so one title entry and one data entry are added,
		// keyed by that name.
		String[] properties = StringUtils.split(getDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				addInitData("tableData_" + properties[i], getTableDataXML(
						bfpValueObject, properties[i]));
			}
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if("save".equals(action.getCode())){
            return "mainInitial";
		}else{
			return super.getExecActionResult(action);
		}
	}
	/** 首先计算上下限的连贯性。再保存接口*/
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		TaxInstallVO taxVo=(TaxInstallVO)getValueObject();
		// Lines are kept in a TreeSet ordered by index, so two lines with the same index count as
		// one and only the first is checked.
		Collection<TaxInstallLineVO> col=new TreeSet<TaxInstallLineVO>(new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				TaxInstallLineVO t1=(TaxInstallLineVO)o1;
				TaxInstallLineVO t2=(TaxInstallLineVO)o2;	
				return t1.getIndex()-t2.getIndex();
			}
		});
		if(taxVo.getTaxInstallLine()!=null){
			col.addAll(taxVo.getTaxInstallLine());
		}
		if(col.isEmpty()){
			throw new BfpException("个税税率表不能为空！");
		}
		Iterator<TaxInstallLineVO> boundaries=col.iterator();
		// arrLen is twice the line count, so 2 means a single line, which is saved without the
		// bracket checks.
		int arrLen=col.toArray().length*2;
		
		if(arrLen==2){
			return super.save(bfpValueObject);
		}
		
		TaxInstallLineVO taxline=null;
		BigDecimal lastData=taxVo.getTaxBase();//数组中上一个结束值
		while (boundaries.hasNext()) {
			taxline=boundaries.next();
			if(taxline.getLowerLimit().compareTo(taxline.getUpperLimit())>=0){
				throw new BfpException("下限不能高于上限区间！");
			}
			
			// Each lower limit must equal the previous upper limit, starting from the tax base.
			// Base 0 with 0 to 3000 and 3000 to 12000 passes, while 0 to 3000 followed by 3500 to
			// 12000 fails.
			if(lastData.compareTo(taxline.getLowerLimit())!=0){
				throw new BfpException("不是闭合区间或，区间有重合！！");
			}
			lastData=taxline.getUpperLimit();//记录上限值
		}
		return super.save(bfpValueObject);
	}
	
	
}
