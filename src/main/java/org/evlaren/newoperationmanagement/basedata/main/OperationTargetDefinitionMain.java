/*
 * Backs the indicator definition screens on top of the generic basic-data main class. The edit and
 * information pages both receive three option lists: time dimensions read from the enumeration
 * tables, plus fixed display-format and unit lists. Wherever a record's timeDimension, a
 * comma-separated list of enumeration ids, is shown (grid rows and the information view), it is
 * checked against ID_LIST_PATTERN and replaced by the matching names joined with commas. Before
 * removal, the current record's system flag decides the returned flag.
 */
package org.evlaren.newoperationmanagement.basedata.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.newoperationmanagement.basedata.vo.OperationTargetDefinitionVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标定义MAIN
 * -------------------------------------------------
 */
public class OperationTargetDefinitionMain extends GeneralBasicDataMain implements IOperationTargetDefinitionMain {

	//逗号分隔的数字ID列表，拼入SQL前用于校验
	private static final String ID_LIST_PATTERN = "\\s*\\d+(\\s*,\\s*\\d+)*\\s*";

	/**
	 * Runs the parent setup first, then adds the three option lists under fixed keys;
	 * initInformationUI adds the same lists under the same keys.
	 */
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		List moduleList = setupTimeDimensionList();
		addInitData("timeDimensionList", moduleList);
		addInitData("formatList", getFormatList());
		addInitData("unitList", getUnitList());
	}

	@Override
	public void initInformationUI() throws BfpException {
		super.initInformationUI();

		List moduleList = setupTimeDimensionList();
		addInitData("timeDimensionList", moduleList);
		addInitData("formatList", getFormatList());
		addInitData("unitList", getUnitList());
	}

	/**
	 * 获取时间维度的数据
	 *
	 * @throws BfpException
	 */
	private List setupTimeDimensionList() throws BfpException {
		List paramList= new ArrayList();
		List resultList= new ArrayList();
		// Each result row is itself a list: index 0 holds the literal id and index 1 its name;
		// distinct drops repeated pairs.
		String sql = "select distinct r.FID FID,r.FNAME " + "from tMEnumerationType t " +
		             "left join TMENUMERATIONLITERAL r on " + "r.FMENUMERATIONTYPE=t.FOID " +
		             "where t.FCODE='TimeDimension'";
		paramList= new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList= (List)InvokeCtrlService("findBySql",paramList);
			// A null or empty result gives an empty list, never null.
			if(remarkList!=null&&remarkList.size()>0){
				Iterator its=remarkList.iterator();
				while(its.hasNext()){
					remarkList=(List)its.next();
					Node node=new Node();
					// The id comes back as a Double and is truncated to int, so 3.0 becomes the
					// key "3", the digit-only form that ID_LIST_PATTERN expects.
					node.setKey(String.valueOf(((Double)remarkList.get(0)).intValue()));
					node.setValue((String)remarkList.get(1));
					resultList.add(node);
				}
				return resultList;
			}
		return resultList;
	}

	/**
	 * 显示类型的数据
	 */
	private List getFormatList()  {
		// Each Node pairs a number format pattern as key with its label; a new list is built on
		// every call.
		List formatList = new ArrayList();
		formatList.add(new Node("##0","整型"));
		formatList.add(new Node("###,##0","整型千分位"));
		formatList.add(new Node("##0.0","数值精度1"));
		formatList.add(new Node("##0.00","数值精度2"));
		formatList.add(new Node("###,##0.0","数值千分位精度1"));
		formatList.add(new Node("###,##0.00","数值千分位精度2"));
		return formatList;
	}

	/**
	 * 单位类型的数据
	 */
	private List getUnitList()  {
		// Keys 1 to 6 are codes; labels note scaling, such as dividing by 10000 for code 2 or
		// multiplying by 100 for code 6, which this class does not apply itself.
		List formatList = new ArrayList();
		formatList.add(new Node("1","元"));
		formatList.add(new Node("2","万元 (金额/10000)"));
		formatList.add(new Node("3","￥ (前缀)"));
		formatList.add(new Node("4","$ (前缀)"));
		formatList.add(new Node("5","个"));
		formatList.add(new Node("6","% (数值*100)"));
		return formatList;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Lets the parent build the grid JSON, then rewrites each row's timeDimension in place
		// inside the rows array.
		JSONObject data = super.getJqGridJsonData(params, dataList, page);
		String nameString = "";
		// The trailing space lets the IN clause be appended directly.
		String sql = "select r.FNAME from tMEnumerationType t left join " +
				"TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID " +
				"left join TMMENU m1 on m1.FCODE=r.FCODE where t.FCODE='TimeDimension' ";
		JSONArray jsonArray = data.getJSONArray("rows");
		for(int i=0;i<jsonArray.size();i++){
			Map row = (Map) jsonArray.get(i);
			if (row.get("timeDimension")!=null){
				String moduleConString = (String)row.get("timeDimension");
				// Reset per row so names never carry over from the previous row.
				nameString = "";
				// Only a full match such as "1, 3" reaches the SQL; blank or non-numeric values
				// leave the name empty.
				if (moduleConString.matches(ID_LIST_PATTERN)) {
					String where = "and r.FID in ("+ moduleConString +")";
					ArrayList paramList= new ArrayList();
					paramList.add(new ServiceParam(sql+where,String.class));
					List resulList= (List)InvokeCtrlService("findBySql",paramList);
					if(resulList!=null&&resulList.size()>0){
						Iterator its=resulList.iterator();
						while(its.hasNext()){
							resulList=(List)its.next();
							// Each row holds the name at index 0; with names A and B the loop
							// builds "A,B," and the next step trims the last comma to give "A,B".
							nameString += resulList.get(0)+",";
						}
						if(!StringUtils.isEmpty(nameString)){
							nameString=nameString.substring(0, nameString.lastIndexOf(","));
						}
					}
				}
				// A value that fails the pattern or matches no literal is written as an empty
				// string.
				row.put("timeDimension",nameString);
			}else{
				// A missing value also becomes an empty string, so the grid never shows null.
				row.put("timeDimension","");
			}
		}
		return data;
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		OperationTargetDefinitionVO vo=(OperationTargetDefinitionVO)getValueObject();
		// Same translation as the grid but for the single loaded record; the names go to init data
		// under timeDimension, not into the VO, so the stored ids stay unchanged.
		if (!StringUtils.isEmpty(vo.getTimeDimension())) {
			//数据字典转换数据
			String nameString = "";
			String sql = "select r.FNAME from tMEnumerationType t left join " +
					"TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID " +
					"left join TMMENU m1 on m1.FCODE=r.FCODE where t.FCODE='TimeDimension' ";
			if (vo.getTimeDimension().matches(ID_LIST_PATTERN)) {
				String where = "and r.FID in (" + vo.getTimeDimension() + ")";
				ArrayList paramList= new ArrayList();
				paramList.add(new ServiceParam(sql+where,String.class));
				List resulList= (List)InvokeCtrlService("findBySql",paramList);
				if(resulList!=null&&resulList.size()>0){
					Iterator its=resulList.iterator();
					while(its.hasNext()){
						resulList=(List)its.next();
						nameString += resulList.get(0)+",";
					}
					if(!StringUtils.isEmpty(nameString)){
						nameString=nameString.substring(0, nameString.lastIndexOf(","));
					}
				}
			}
			// Added only when the stored value is non-empty; a value that fails the pattern still
			// adds an empty name.
			addInitData("timeDimension", nameString);
		}

	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * Reads the current record and reports returnValue "false" for system indicators and "true"
	 * otherwise; it deletes nothing itself.
	 */
	public void beforeRemove() throws BfpException {
		setUiEvent(true);
		OperationTargetDefinitionVO vo = (OperationTargetDefinitionVO)getCurrentValueObject();
		if (vo.isSystem()) {
			addInitData("returnValue","false");
		} else {
			addInitData("returnValue","true");
		}
	}
}
