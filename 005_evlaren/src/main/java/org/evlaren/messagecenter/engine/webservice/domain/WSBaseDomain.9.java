package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;

/**
 * Web-service facade over BfpDomain: turns value objects into page maps keyed by property path and
 * back, and drives create, modify, pre-save check and save for a class code.
 */
public class WSBaseDomain extends BfpDomain {
	/**
	 * 取值
	 * 
	 * @param property
	 *            属性
	 * @param vo
	 *            对象
	 * @param propertyPath
	 *            属性路径，可以为空
	 * @param queryScheme
	 *            查询方案
	 * @return HashMap value:值 valueString:显示string schemeCode:查询方案编号
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected HashMap getValue(MProperty property, IBfpValueObject vo,
			String propertyPath, MQueryScheme queryScheme) throws BfpException {

		// An explicit propertyPath wins over the property's own code, so nested paths can be read;
		// with both null the OGNL expression is empty.
		String propertycode = propertyPath != null ? propertyPath
				: property != null ? property.getCode() : "";
		String valueString = "";
		Object value = null;
		HashMap rs = new LinkedHashMap();

		if (vo != null) {
			try {
				// OGNL read failures are swallowed, leaving value null, so a bad path yields an
				// empty value rather than an error.
				value = Ognl.getValue(propertycode, (Object) vo);
			} catch (OgnlException e) {

			}
		}

		if (property != null && property.getMRelation() != null
				&& property.getMRelation().getMClass() != null) {

			// A caller-supplied scheme is kept; otherwise the related class's default scheme is
			// used, and its code is returned so the page can open the lookup.
			queryScheme = queryScheme == null ? getMQueryScheme(property
					.getMRelation().getMClass()) : queryScheme;
			if (queryScheme != null)
				rs.put("schemeCode", queryScheme.getCode());

			if (value != null)
				try {
					// 2: 多值关联
					if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
						// Multi-valued relation: the related objects' oids and display values are
						// joined with commas in iteration order, so value and valueString line up
						// position by position, e.g. "a1,b2" with "Name A,Name B".
						String oids = "";
						String disps = "";
						for (Iterator it = ((Collection) value).iterator(); it
								.hasNext();) {
							Object o = it.next();
							String oid = (String) Ognl.getValue("oid",
									(Object) o);
							String disp = (String) Ognl.getValue(property
									.getMRelation().getMProperty().getCode(),
									(Object) o);
							// A null oid or display value still adds an empty slot, keeping both
							// lists the same length.
							oids += (oid == null ? "" : oid) + ",";
							disps += (disp == null ? "" : disp) + ",";
						}
						// Both strings end with a comma only when at least one item was seen, so
						// the last character is trimmed; an empty collection gives value "" and
						// valueString "".
						if (oids.length() > 0) {
							value = oids.substring(0, oids.length() - 1);
							valueString = disps
									.substring(0, disps.length() - 1);
						} else
							value = "";
					} else {
						String path = property.getMRelation().getMProperty()
								.getCode();

						String rmccode = property.getMRelation().getMClass()
								.getCode();

						if ("CmpAndProAccountLine".equals(rmccode)
								|| "ProjectAccountLine".equals(rmccode)) {
							// For these two classes the display is prefixed with the related
							// object's code and a colon, e.g. "1001:Cash"; a null code adds
							// nothing.
							path = "(null==code?'':(code+':'))+" + path;
						}

						if (value != null) {
							Object obj = Ognl.getValue(path, (Object) value);

							valueString = obj instanceof String ? (String) obj
									: obj == null ? "" : obj.toString();
						}

						// Single-valued relation: the returned value is the related object's oid,
						// while valueString holds its display property.
						value = Ognl.getValue("oid", (Object) value);
					}
				} catch (OgnlException e) {
				}
			// Relation values are always returned as a string, "" when nothing was found.
			rs.put("value", value == null ? "" : value.toString());
		} else if (property != null && property.getMDataType() != null) {
			if (value != null) {
				String format = property.getFormat();
				// Primitive type codes handled here: 4 date, 5 date-time, 7 decimal; other types
				// use toString. A property format overrides each default pattern.
				switch (property.getMDataType().getMPrimitiveTypeCon()) {
				case 4:
					format = format == null ? "yyyy-MM-dd" : format;
					valueString = new SimpleDateFormat(format)
							.format((java.util.Date) value);
					break;
				case 5:
					format = format == null ? "yyyy-MM-dd HH:mm:ss" : format;
					valueString = new SimpleDateFormat(format)
							.format((java.util.Date) value);
					break;
				case 7:
					format = format == null ? "###,##0.00" : format;
					// The value goes through its string form into BigDecimal so any numeric type
					// formats alike, e.g. 1234.5 becomes "1,234.50" with the default pattern.
					valueString = StringUtils.formatNumber(new BigDecimal(
							value + ""), format);
					break;
				default:
					valueString = value.toString();
					break;
				}

				if (property.getMDataType().getMEnumerationType() != null) {
					for (Iterator it = property.getMDataType()
							.getMEnumerationType()
							.getMEnumerationLiteralList().iterator(); it
							.hasNext();) {
						MEnumerationLiteral lit = (MEnumerationLiteral) it
								.next();
						// Enumerated values must be Numbers; the literal whose id equals the
						// value's short form supplies the display name.
						if (((Number) value).shortValue() == lit.getId()) {
							valueString = lit.getName();
							break;
						}
					}
					// -1 is treated as "no selection" and blanks both value and display.
					if ("-1".equals(value.toString())) {
						value = "";
						valueString = "";
					}
					rs.put("value", value.toString());
				}
			}

		} else if (value != null) {
			valueString = value.toString();
		}

		// Covers plain and non-enum typed values; value stays null when nothing was read.
		if (rs.get("value") == null)
			rs.put("value", value != null ? value.toString() : value);

		rs.put("valueString", valueString);
		return rs;
	}

	/**
	 * 设置属性值
	 * 
	 * @param property
	 *            属性
	 * @param vo
	 *            对象
	 * @param inputValue
	 *            值
	 * @throws BfpException
	 */
	protected void setValue(MProperty property, IBfpValueObject vo,
			Object inputValue) throws BfpException {
		Object value = null;
		LinkedHashMap lh = new LinkedHashMap();

		// Null or empty input leaves the property untouched rather than clearing it.
		if (vo != null && inputValue != null
				&& !StringUtils.isEmpty(inputValue.toString())) {
			if (property.getMRelation() != null
					&& property.getMRelation().getMClass() != null) {
				if (inputValue != null)
					// 2: 多值关联
					if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
						// Each comma-separated oid is looked up by primary key, then through the
						// related class's query scheme; unresolved entries are dropped and
						// duplicates collapse in the LinkedHashSet.
						String oids[] = inputValue.toString().split(",");
						Collection set = new LinkedHashSet();
						for (int i = 0; i < oids.length; i++) {
							Object o = findByPrimaryKey(property.getMRelation()
									.getMClass().getCode()
									+ "VO", oids[i]);
							if (o == null) {
								MQueryScheme scheme = getMQueryScheme(property
										.getMRelation().getMClass());
								if (scheme != null)
									o = findValueObjectByQueryScheme(scheme,
											oids[i]);
							}
							if (o != null)
								set.add(o);
						}
						value = set;
					} else {
						// A single relation is looked up the same way; if neither lookup finds it,
						// null is written to the property.
						value = findByPrimaryKey(property.getMRelation()
								.getMClass().getCode()
								+ "VO", inputValue.toString());
						if (value == null) {
							MQueryScheme scheme = getMQueryScheme(property
									.getMRelation().getMClass());
							if (scheme != null)
								value = findValueObjectByQueryScheme(scheme,
										inputValue.toString());
						}
					}

			} else if (property.getMDataType() != null) {
				String format = property.getFormat();
				switch (property.getMDataType().getMPrimitiveTypeCon()) {
				// Integer type; non-numeric text throws NumberFormatException out of this method.
				case 1:
					inputValue = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? "0"
							: inputValue.toString();
					value = new Integer((String) inputValue);
					break;
				case 4:
					format = format == null ? "yyyy-MM-dd" : format;
					try {
						Class propertyType = ClassUtils
								.getPropertyReturnType(vo.getClass(),
										property.getCode());
						// A java.sql.Date property takes the fixed yyyy-MM-dd form regardless of
						// the configured format; other date properties are parsed with that
						// format.
						if (propertyType == java.sql.Date.class) {
							value = inputValue == null
									|| StringUtils.isEmpty(inputValue
											.toString()) ? null
									: java.sql.Date.valueOf(inputValue
											.toString());
						} else {
							value = inputValue == null
									|| StringUtils.isEmpty(inputValue
											.toString()) ? null : new SimpleDateFormat(
									format).parse(inputValue.toString());
						}
					} catch (Exception e) {
					}
					break;
				case 7:
					format = format == null ? "###,##0.00" : format;
					// Thousands separators are stripped before parsing, so "1,234.50" becomes
					// 1234.50.
					inputValue = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? "0.00"
							: inputValue.toString().replaceAll(",", "");
					value = new BigDecimal((String) inputValue);
					break;
				default:
					inputValue = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? null
							: inputValue.toString();
					value = inputValue;
					break;

				// Parse failures leave value null for the timestamp as well.
				case 5:
					format = format == null ? "yyyy-MM-dd HH:mm:ss" : format;
					try {
						value = inputValue == null
								|| StringUtils.isEmpty(inputValue.toString()) ? null
								: new Timestamp(new SimpleDateFormat(format)
										.parse(inputValue.toString()).getTime());
					} catch (ParseException e) {
					}
					break;
				case 3:

					// Boolean type: only "0" and "false" count as false; any other non-empty text
					// is true.
					value = inputValue != null
							&& !StringUtils.isEmpty(inputValue.toString())
							&& !"0".equals(inputValue.toString())
							&& !"false".equals(inputValue.toString());
					break;
				}

				// Enumeration overrides the result of the switch: the input is parsed as a float
				// and truncated to a short, so "2.0" gives 2.
				if (property.getMDataType().getMEnumerationType() != null) {
					value = inputValue == null
							|| StringUtils.isEmpty(inputValue.toString()) ? ""
							: Short.valueOf(
									Float.valueOf(inputValue.toString())
											.shortValue()).shortValue();
				}

			}
			try {
				// OGNL write failures are swallowed, so a mismatched type leaves the property as
				// it was.
				Ognl.setValue(property.getCode(), (Object) vo, value);
			} catch (OgnlException e) {

			}
		}
	}

	@Override
	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @param initData 初始化对象
	 * @return Map 页面数据
	 */
	public Map createValueObject(String mClassCode,
			Map initData) throws BfpException {
				setActivity(mClassCode);
                MClass mClass = getMClass(mClassCode);
                if (mClass == null)
                    throw new BfpException(mClassCode+":数据模型不存在！");
                MQueryScheme queryScheme = getMQueryScheme(mClass);
                IBfpValueObject bfpValueObject = createNewValueObject(mClass);
                // The oid is assigned before initial data is applied, so init logic can rely on
                // it; the object is then registered as the current one.
                bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
                setInitData(bfpValueObject, queryScheme, initData);
                Map pageData = getPageInitData(bfpValueObject, queryScheme);
                updateValueObjectItem(bfpValueObject);
                return pageData;
	}
	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @param initData 初始化对象
	 * @param activityCode 活动
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map createVO(String mClassCode, Map initData, String activityCode)throws BfpException{
		setActivity(mClassCode, activityCode);
		MClass mClass = getMClass(mClassCode);
		if (mClass == null)
			throw new BfpException(mClassCode + ":数据模型不存在！");
		MActivity activity = getActivity();
		IBfpValueObject bfpValueObject = createNewValueObject(mClass);
		// A caller-supplied non-empty oid is reused; otherwise a new one is generated.
		if(initData!=null){
			String oid=(String) initData.get("oid");
			if(!StringUtils.isEmpty(oid)){
				bfpValueObject.setOid(oid);
			}else{
				bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
			}
		}else{
			bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
		}
		
		setInitData(bfpValueObject, activity, initData);
		Map vo = getPageInitData(bfpValueObject, activity);
		// oprStatus 1 marks a new object; saveVO and checkBeforeSave compare against it.
		vo.put("oprStatus", 1);
		getUIHelper().loadUISetting(mClassCode, vo, bfpValueObject);
		updateValueObjectItem(bfpValueObject);
	return vo;
	}

	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @param initData 初始化对象
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map createVO(String mClassCode, Map initData)throws BfpException{
		// The activity code may come from initData; null is passed on when absent.
		String acticityCode=null;
		if(initData!=null&&initData.get("activityCode")!=null){
			  acticityCode=(String)initData.get("activityCode");
		}
	return createVO(mClassCode, initData,acticityCode);
	}

	/**
	 * 创建新对象 
	 * @param mClassCode 对象编号
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map createVO(String mClassCode)throws BfpException{
	return	createVO(mClassCode, null);
	}
	/**
	 * 修改对象
	 * @param mClassCode 对象编号
	 * @param oid 对象id
	 * @param initData 初始化对象
	 * @return Map 页面数据
	 * @throws BfpException
	 */
	public Map modifyVO(String mClassCode,String oid,Map initData)throws BfpException{
		setActivity(mClassCode);
		IBfpValueObject valueObject = (IBfpValueObject) findByPrimaryKey(mClassCode+"VO", oid);
		try {
			if(valueObject==null)
				throw new BfpException("单据不存在！");
			// Edits work on a clone so the object from findByPrimaryKey is not changed before
			// saving.
			valueObject = (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if(initData != null && initData.size() > 0){
      		setInitData(valueObject, getActivity(), initData);
  		}
		Map vo = getPageInitData(valueObject, getActivity());
		// The check result decides the page state; every branch except the last records an error,
		// which is thrown after UI settings are loaded.
		String check=checkActivityModified(valueObject);
		Map addInfo=(Map) vo.get("addInfo");
		if(addInfo==null){
			  addInfo=new HashMap();
			  vo.put("addInfo", addInfo);
		  }
		if("ISNULL".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据不存在！");
		}else if("UNVALIDSTATUS".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据已被其他人修改！");
		}else if("CANCALLBACK".equals(check)){
			try {
			// Only objects whose status is not 1 are pulled back through the activity's service; a
			// failure there is reported as not recoverable.
			if(valueObject.getStatus()!=1){
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(valueObject);
				param1.setParamType(IBfpValueObject.class);
				paramList.add(param1);
				 valueObject = (IBfpValueObject) getServiceInvoker().servcieInvoker(
						 getActivity().getCode(), "pullBackData",
							 paramList);
				valueObject.setOprStatus((short) 2);
			 }
			}catch(Exception e){
				addInfo.put("check", check);
				addInfo.put("error", "单据不可回收修改！");
			}
		}else if("NOTCALLBACK".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据不可回收修改！");
		}else if("NOTMODIFYSTATUS".equals(check)){
			addInfo.put("check", check);
			addInfo.put("error", "单据已作废或已关闭！");
		}else{
			addInfo.put("check", check);
			// oprStatus 2 marks an edit in progress, and the object is registered as current so a
			// later save can find it.
			valueObject.setOprStatus((short) 2);
			updateValueObjectItem(valueObject);
		}
		if("SupplierContractAlterationV".equals(valueObject.getMClassCode())
			 ||"SupplierContractASettlement".equals(valueObject.getMClassCode())
			 ||"SupplierContractPaymentPlanV".equals(valueObject.getMClassCode())
				 ||"SupplierContractSettlementV".equals(valueObject.getMClassCode())){
			// For these classes each detail property is copied into the page map directly from the
			// value object.
			List lines=getDetailMClassInfo(valueObject);
			if(lines!=null&&!lines.isEmpty()){
				for(Iterator it=lines.iterator();it.hasNext();){
					Map l=(Map) it.next();
					String property=(String) l.get("property");
					try {
						vo.put(property, Ognl.getValue(property,valueObject));
					} catch (OgnlException e) {
					e.printStackTrace();
					}
				}
			}
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}else if("Customer".equals(valueObject.getMClassCode())){
			List lists= getBfpDao().findBySQL(
					"select top 1 fmenberNo memberNo,feffectivePoints effectivePoints from TMembership where foid='"+String.valueOf(getProperty("menberOid", vo)).replace("'", "''")+"'", true);
			if(lists.size()>0){
				Map item=(Map) lists.get(0);
				if(valueObject.getAddInfo()==null){
					valueObject.setAddInfo("effectivePoints", item.get("effectivePoints"));
				}else{
					valueObject.getAddInfo().putAll(item);
				}
			}
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			addInfo=(Map) vo.get("addInfo");
			// Expects initData in addInfo after loadUISetting; for the member number field a link
			// to the Membership record is attached.
			List initDatas=(List) addInfo.get("initData");
			for(Iterator it=initDatas.iterator();it.hasNext();){
				Map rs=(Map) it.next();
				if("menberNo" .equals(rs.get("propertyPath"))){
					Map classMap=new HashMap();
					classMap.put("review", true);
					classMap.put("oid", getProperty("menberOid", valueObject));
					classMap.put("classCode", "Membership");
					classMap.put("className", "会员档案");
					Map bean=(Map) rs.get("addInfo");
					bean.put("bean", classMap);
				}
			}
		}else{
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}
		if(addInfo.get("error")!=null){
			throw new BfpException(addInfo.get("error").toString());
		}
		// Attaches the most recent mail record with status 3 for this object's oid, if any.
		String sql="select Top(1)  wfbizmailv0_.foid as oid from TWfBizMail wfbizmailv0_ where wfbizmailv0_.fSrcOid='"
				+ String.valueOf(vo.get("oid")).replace("'", "''")
				+ "' and wfbizmailv0_.FStatus=3 "
				+ "order by wfbizmailv0_.fCreateTime desc";
		List res=getBfpDao().findBySQL(sql, true);
		if(res!=null&&res.size()>0){
			Map wfbiz=(Map) res.get(0);
			wfbiz.put("name","审批记录");
			vo.put("wfbiz",wfbiz);
		}		
			return vo;
		
	}

			public Map modifyVO(String mClassCode,String oid)throws BfpException{
			Map map=modifyVO(mClassCode, oid, null);
			return map;
			}
		public Map checkBeforeSave(String mClassCode, Map initData) throws BfpException {

				String activityCode = (String) initData.get("activityCode");
				setActivity(mClassCode, activityCode);
				MClass mClass = getMClass(mClassCode);
				if (mClass == null)
					throw new BfpException(mClassCode + ":数据模型不存在！");

				Object ostatus = initData.get("oprStatus");
				// A missing oprStatus counts as 1 (new).
				int oprStatus = ostatus == null ? 1 : new Integer(
						ostatus.toString()).intValue();
				String oid = (String) initData.get("oid");

				// 1.生成vo对象
				IBfpValueObject bfpValueObject = (IBfpValueObject) getCurrentValueObject(oid);
				// No current object, or one of a different class: a new object must still be
				// current, otherwise the stored record is loaded and cloned.
				if (bfpValueObject == null || !(mClassCode.equals(bfpValueObject.getMClass().getCode()))) {// 当前对象没有new的情况
					if (oprStatus == 1)
						throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
					bfpValueObject = findByPrimaryKey(mClassCode + "VO", oid);

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				} else {
					// A status mismatch means the object was already handled elsewhere, so the
					// request is rejected.
					if (oprStatus != bfpValueObject.getOprStatus()) {
						throw new BfpException(bfpValueObject.getMClassCode() + "对象已处理！");
					}

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				}
				beforeSaveValueObject(bfpValueObject);
				String warnInfo = checkBeforeSave(bfpValueObject,
						bfpValueObject.getMClassCode());

				Map result = new HashMap();
				// Warning level: "2" if the text contains 核实, else "1" if it contains 是否, else
				// "0", also for empty text.
				result.put("checkLevel",
						StringUtils.isEmpty(warnInfo) ? "0" : warnInfo.contains("核实") ? "2"
								: warnInfo.contains("是否") ? "1" : "0");
				result.put("warnInfo", warnInfo);
				return result;
			}

			public String checkBeforeSave(IBfpValueObject bfpValueObject,
					String classCode) throws BfpException {
				IBfpDomain dm = getDomain(classCode);
				return dm.checkBeforeSave(bfpValueObject);
			}

			public Map saveVO(String mClassCode, Map initData) throws BfpException {

				String activityCode = (String) initData.get("activityCode");
				// An empty activity code falls back to the class code.
				if (StringUtils.isEmpty(activityCode)) {
					activityCode = mClassCode;
				}
				setActivity(mClassCode, activityCode);
				MClass mClass = getMClass(mClassCode);
				if (mClass == null)
					throw new BfpException(mClassCode + ":数据模型不存在！");

				Object ostatus = initData.get("oprStatus");
				int oprStatus = ostatus == null ? 1 : new Integer(
						ostatus.toString()).intValue();
				String oid = (String) initData.get("oid");

				// 1.生成vo对象
				IBfpValueObject bfpValueObject = (IBfpValueObject) getCurrentValueObject(oid);
				if (bfpValueObject == null || !(mClassCode.equals(bfpValueObject.getMClass().getCode()))) {// 当前对象没有new的情况
					if (oprStatus == 1)
						throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
					bfpValueObject = (IBfpValueObject) findByPrimaryKey(mClassCode + "VO", oid);

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				} else {
					if (oprStatus != bfpValueObject.getOprStatus()) {
						throw new BfpException(bfpValueObject.getMClassCode() + "对象已处理！");
					}

					try {
						bfpValueObject = (IBfpValueObject) bfpValueObject.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					setInitData(bfpValueObject, getActivity(), initData);

				}
				beforeSaveValueObject(bfpValueObject);

				// 添加工作流参数
				if (getActivity().isInProcess()) {
					bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
					Map addInfo = (Map) initData.get("addInfo");
					if (addInfo != null) {
						String participator = (String) addInfo.get("participator");
						if (participator != null && !participator.trim().equals(""))
							bfpValueObject.setAddInfo("participator", participator);
					}
				}
				// 2.save

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(bfpValueObject, IBfpValueObject.class));
				IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
						getActivity().getCode(), "save", paramList);

				// 3.生成界面数据
				IBfpValueObject vo = valueObject;
				Map vomap = getPageInitData(vo, getActivity());
				getUIHelper().loadUISetting(mClassCode, vomap, valueObject);
				// The saved object returned by the service replaces the current one so later
				// requests see the persisted state.
				updateValueObjectItem(valueObject);
				return vomap;
			}

}
