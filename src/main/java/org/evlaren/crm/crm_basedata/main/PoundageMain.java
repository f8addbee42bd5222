/*
 * Customizes list columns, new-record defaults and saving for PoundageVO records. getTableTitle
 * turns the numeric kind and useLimit columns into text labels; createNewValueObject presets kind
 * and useLimit to 1 and the minimum, maximum and rate to zero; save rebuilds code and name from
 * the card terminal before the parent saves.
 */
package org.evlaren.crm.crm_basedata.main;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.PoundageVO;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class PoundageMain extends GeneralBasicDataMain implements IPoundageMain {

	/**
	 * Takes the parent's column list and edits matching entries in place, so column order and
	 * count stay as the parent built them.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List tt = super.getTableTitle(queryScheme);
		Iterator<TableTitle> it = tt.iterator();
		while(it.hasNext()){
			TableTitle t = it.next();
			// Prefers the property path and falls back to the property's own code when the path is
			// null.
			String pt=t.getPropertyPth()!=null?t.getPropertyPth():t.getMProperty().getCode();
			
			if("kind".equals(pt)){
				// Kind 1 shows the by-ratio label; any other value, including 0, shows the
				// by-amount label.
				t.setExpression("kind==1?'按比例':'按金额'");
				try {
					// The column's property is replaced by a clone carrying type constant 2; on
					// CloneNotSupportedException only a trace is printed and the column keeps its
					// original property.
					MDataType m = new MDataType();
					m.setMPrimitiveTypeCon((short)2);
					MProperty prp = (MProperty) t.getMProperty().clone();
					prp.setMDataType(m);
					t.setMProperty(prp);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			if("useLimit".equals(pt)){
				// UseLimit 1 shows the enabled label; every other value shows the not-enabled
				// label.
				t.setExpression("useLimit==1?'启用':'不启用'");
				try {
					MDataType m = new MDataType();
					m.setMPrimitiveTypeCon((short)2);
					MProperty prp = (MProperty) t.getMProperty().clone();
					prp.setMDataType(m);
					t.setMProperty(prp);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
		return tt;
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		PoundageVO vo = (PoundageVO) super.createNewValueObject();
		vo.setKind(1);
		vo.setUseLimit(1);
		vo.setMinAmount(BigDecimal.ZERO);
		vo.setMaxAmount(BigDecimal.ZERO);
		vo.setRate(BigDecimal.ZERO);
		return vo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		PoundageVO vo = (PoundageVO) bfpValueObject;
		// Code and name are overwritten on every save: a terminal value T1 gives T1刷卡设置, and a
		// null terminal gives null刷卡设置.
		vo.setCode(vo.getCardTerminal() + "刷卡设置");
		vo.setName(vo.getCardTerminal() + "刷卡设置");
		return super.save(bfpValueObject);
	}

	
}
