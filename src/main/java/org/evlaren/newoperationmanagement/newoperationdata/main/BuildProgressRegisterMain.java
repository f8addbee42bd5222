/*
 * Controller logic for a build-progress register voucher, built on a header-voucher base class.
 * When a voucher is created or initialised, the building dropdown is narrowed to buildings of the
 * voucher's project whose status is 3. Changing the project clears the area and date fields. Grid
 * JSON is rewritten to insert a subtotal row after each run of rows that share a project name.
 * Excel import either defers to the base class or loads detail lines into the parent header,
 * merging them with existing lines by an optional unique-key property path.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.newoperationmanagement.newoperationdata.vo.BuildProgressRegisterVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class BuildProgressRegisterMain extends PHdVoucherMain implements IBuildProgressRegisterMain {


	public String getExecActionResult(MAction MAction){
		return super.getExecActionResult(MAction);
	}

	
	public void onExecute(MAction MAction) throws BfpException{
		super.onExecute(MAction);
	}
	

	/**
	 * After the base project change, both areas are reset to zero and the three dates to null, so
	 * the voucher keeps no figures from the previously selected project.
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
		BuildProgressRegisterVO vo=(BuildProgressRegisterVO)getValueObject();
		vo.setBuildingArea(BigDecimal.ZERO);
		vo.setSaleArea(BigDecimal.ZERO);
		vo.setAchieveSaleDate(null);
		vo.setStartsDate(null);
		vo.setCompletionDate(null);
	}
	
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		return super.save(vo);
	}
	 
	/**
	 * A new voucher gets the current user's staff record as gestor, and its building options are
	 * filtered against the project the base class set.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BuildProgressRegisterVO vo=(BuildProgressRegisterVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		filterBuilding(vo);
		return vo;
	}
	
	/**
	 * Publishes "returnValue" as five comma-separated fields: building area, sale area, start
	 * date, join date and completion date. An example is "0,0,<start>,,<complete>" when there is
	 * no join date. If no building is selected, it publishes "false" instead.
	 */
	public void setSaleBuildArea(){
		setUiEvent(true);
		
	BuildProgressRegisterVO vo=(BuildProgressRegisterVO)getValueObject();
	if(vo.getBuilding()!=null){
		BuildingVO build=vo.getBuilding();
	    BigDecimal buArea=BigDecimal.ZERO; //临时楼栋面积总和
	    BigDecimal inArea=BigDecimal.ZERO; //临时可售面积总和
	    // A missing date becomes an empty string, so the string always keeps five fields in a
	    // fixed order.
	    String startDate=build.getStartDate()==null?"":build.getStartDate().toString();
	    String joinDate=build.getJoinDate()==null?"":build.getJoinDate().toString();
	    String completeDate=build.getCompleteDate()==null?"":build.getCompleteDate().toString();
	    String str=buArea+","+inArea+","+startDate+","+joinDate+","+completeDate;
	    addInitData("returnValue", str);
	}else{
	    addInitData("returnValue", "false");
	}

	}
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		BuildProgressRegisterVO vo=(BuildProgressRegisterVO)getValueObject();
		filterBuilding(vo);
	}
	
	/**
	 * Takes the building options already on the value stack and keeps only the nodes whose key
	 * matches an oid from the query. It replaces the "building" init data only when options exist
	 * and the voucher has a project; otherwise it publishes nothing.
	 */
	private void filterBuilding(BuildProgressRegisterVO vo) throws BfpException {
		List list=(List)findValue("model.building");
		if(list!=null&&!list.isEmpty()){
			List rs=new ArrayList();
			if(vo!=null && vo.getProject()!=null){
				String sql=new StringBuilder(" select foid from tbuilding where fproject='").append(vo.getProject().getOid()).append("' and fstatus=3 ") .toString();
				List coms=(List)InvokeCtrlService("findBySQL",sql,String.class);
				if(coms!=null){
					for(int i=0;i<coms.size();i++){
						// Each SQL result row is a list whose first column holds the building oid.
						List com1 = (List) coms.get(i);
						if(com1!=null){
							String oid=(String)com1.get(0);
							for(Iterator it=list.iterator();it.hasNext();){
								Node node=(Node)it.next();
								if(node.getKey().equals(oid)){
									rs.add(node);
								}
							}
						}
					}
				}
				// This is published even when no building matched, so a project without status-3
				// buildings shows an empty list.
				addInitData("building",rs);
			}
		}
	}
	
	/**
	 * For a "building" prompt, a custom where clause limits candidates to the current project. The
	 * voucher must already have a project, or the getOid call fails.
	 */
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		BuildProgressRegisterVO vo=(BuildProgressRegisterVO)getValueObject();
		String component=getParameter("component");
		if(component!=null&&component.equals("building")){
			String where=new StringBuilder(" and BuildingVO.project = '").append(vo.getProject().getOid()).append("' ").toString();
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
	
	/**
	 * Expects rows to arrive grouped by "project.name". For rows A1, A2, B1 the output is A1, A2,
	 * subtotal A, B1, subtotal B. Each subtotal sums both areas for its group and copies the dates
	 * of the group's last row. With no rows, "rows" becomes an empty array.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
		JSONObject jsonObject=super.getJqGridJsonData(params, dataList, page);
		JSONArray newJsonArray=new JSONArray();
		JSONArray jsonArray=(JSONArray)jsonObject.get("rows");
		
		if(jsonArray!=null&&!jsonArray.isEmpty()){
		String sameName="";
		String startsDate="";
		String achieveSaleDate="";
		String completionDate="";
		BigDecimal sumBu=BigDecimal.ZERO;
		BigDecimal sumSa=BigDecimal.ZERO;
		for(int i=0;i<jsonArray.size();i++){	
			JSONObject obj=(JSONObject)jsonArray.get(i);
			String name=(String)obj.get("project.name");
			// Every row needs a non-null "project.name"; a null value throws here.
			if(!name.equals(sameName)){
				// No subtotal is written before the first group, because nothing has been
				// accumulated yet.
				if(i!=0){
				    JSONObject newObj =new JSONObject();
				    newObj.accumulate("project.name", sameName);
				    newObj.accumulate("building.name","合计");
				    newObj.accumulate("buildingArea", sumBu);
				    newObj.accumulate("saleArea", sumSa);
				    newObj.accumulate("startsDate", startsDate);
				    newObj.accumulate("achieveSaleDate", achieveSaleDate);
				    newObj.accumulate("completionDate", completionDate);	
				    
				    newJsonArray.add(newObj);
				}
				sameName=name;
				sumBu=BigDecimal.ZERO;
				sumSa=BigDecimal.ZERO;
			}
		    // Blank or missing areas are skipped, while non-numeric text throws
		    // NumberFormatException.
		    String buildingArea=(String)obj.get("buildingArea");
		    if(!"".equals(buildingArea)&&buildingArea!=null)
		    sumBu=sumBu.add(new BigDecimal(buildingArea));
		    String saleArea=(String)obj.get("saleArea");
		    if(!"".equals(saleArea)&&saleArea!=null)
		    sumSa=sumSa.add(new BigDecimal(saleArea));
		    
		     // These values are overwritten on every row, which is why a subtotal carries the last
		     // row's dates.
		     startsDate=(String)obj.get("startsDate");
		     achieveSaleDate=(String)obj.get("achieveSaleDate");
		     completionDate=(String)obj.get("completionDate");
		    
		    newJsonArray.add(obj);
		}
		
		// The loop only writes a subtotal when the name changes, so the final group is written
		// here.
		JSONObject newObj =new JSONObject();
	    newObj.accumulate("project.name", sameName);
	    newObj.accumulate("building.name","合计");
	    newObj.accumulate("buildingArea", sumBu);
	    newObj.accumulate("saleArea", sumSa);
	    newObj.accumulate("startsDate", startsDate);
	    newObj.accumulate("achieveSaleDate", achieveSaleDate);
	    newObj.accumulate("completionDate", completionDate);
		
	    newJsonArray.add(newObj);
		}
	    
		// The old value is removed first, because accumulate on an existing key would combine
		// values rather than replace them.
		jsonObject.remove("rows");
		jsonObject.accumulate("rows", newJsonArray);
		return jsonObject;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page, String property, MActivity MActivity) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, property, MActivity);
	}
	
	/**
	 * "HDType=true" selects header import. With no "property" parameter the base import runs.
	 * Otherwise rows are imported as detail lines of that property into the parent header, and any
	 * message or exception text goes to "errLog".
	 */
	public void importDataFromExcel() {
		String HDType = getParameter("HDType");
		if ("true".equals(HDType)) {
			importDataFromExcelHD();
		} else {
			if (StringUtils.isEmpty(getParameter("property"))) {
				super.importDataFromExcel();
			} else {
				String property = getParameter("property");
				MClass detailMClass = getDetailMClass(property);
				// An unknown detail property returns without publishing any "errLog".
				if (detailMClass == null){
					return;
				}
				StringBuffer sb = new StringBuffer();
				try {
					List fileItemList = (List) getBfpActivityContext().get(
							"importDataFile");
					if (fileItemList != null && fileItemList.size() > 0) {
						String path = ServletActionContext.getRequest()
								.getSession().getServletContext()
								.getRealPath("/");
						// Uploaded files are unpacked under the web-app root in
						// tmpmodel\transfer\<activity code>\<user code>.
						String tmp = new StringBuilder(
								"tmpmodel\\transfer\\")
								.append(getMActivity().getCode()).append("\\")
								.append(getUser().getCode()).toString();
						Map ExceptMap = getExcelExceptMap();
						// Excluded columns are looked up by the main class code, not the detail
						// class code.
						String[] except = ExceptMap == null ? null
								: (String[]) ExceptMap.get(getMClass()
										.getCode());
						Map includeMap = getExcelIncludeMap();
						Map dataMap = TransferDataUtils._singleton()
								.getImportData(detailMClass, fileItemList,
										new StringBuilder(String.valueOf(path))
												.append(tmp).toString(),
										includeMap, except);
						List paramList = new ArrayList();
						ServiceParam mClassParam = new ServiceParam();
						mClassParam.setParam(detailMClass);
						mClassParam.setParamType(MClass.class);
						paramList.add(mClassParam);
						ServiceParam mapParam = new ServiceParam();
						mapParam.setParam(dataMap);
						mapParam.setParamType(Map.class);
						paramList.add(mapParam);
						IHdVO hdvo = getParentValueObject(property);
						// Element 0 of the service result is the message text, and elements 1
						// onward are the imported detail value objects.
						List question = (List) getServiceInvoker()
								.servcieInvoker(getMActivity().getCode(),
										"importDetailData", paramList);
						if (question != null && question.size() > 0) {
							sb.append(question.get(0));
							String[] propertys = StringUtils.split(property,".");
							String uniqueKey = getParameter("uniqueKey");
							// The key is only evaluated as an OGNL expression if it is a dotted
							// identifier path. Otherwise the IllegalArgumentException is caught
							// below and its message lands in "errLog".
							if (!StringUtils.isEmpty(uniqueKey) && !isPropertyPath(uniqueKey)) {
								throw new IllegalArgumentException("uniqueKey: " + uniqueKey);
							}
							for (int i = 1; i < question.size(); i++) {
								IDetailValueObject detail = (IDetailValueObject) question
										.get(i);
								Ognl.setValue("parent", detail, hdvo);
								// an existing line with the same unique key is replaced by the imported one
								search : {
									if (!StringUtils.isEmpty(uniqueKey)) {
										// Existing lines are read from the last segment of the
										// property; for example, "model.lines" reads "lines".
										Collection c = hdvo.getLine(propertys[propertys.length - 1]);
										if (c != null) {
											Object unique = Ognl.getValue(uniqueKey,detail);
											IDetailValueObject line;
											Object unique1;
											for (Iterator<IDetailValueObject> it = c.iterator(); it
													.hasNext();) {
												line = it.next();
												unique1 = Ognl.getValue(uniqueKey,line);
												// On a match the imported detail takes over the old
												// line's oid, and its status becomes 2 unless the
												// old status was 1. The old line is then removed, so
												// addLine below puts the new one in its place.
												if (unique != null && unique1 != null&& unique.equals(unique1)) {
													detail.setOid(line.getOid());
													if (line.getOprStatus() != 1) {
													    detail.setOprStatus((short) 2);
													}
													it.remove();
													break search;
												}
											}
										}
									}
								}
								// Details with no match, or with no uniqueKey given, are appended
								// as new lines.
								hdvo.addLine(propertys[propertys.length - 1],detail);
							}
						}
					} else {
						sb.append("上传的文件为空,或者上传的过程中出错！*");
					}
				} catch (Exception e) {
					e.printStackTrace();
					sb.append(e.getMessage());
				}
				// sb is never null here, so "errLog" always holds the collected text, which may be
				// empty.
				addInitData("errLog", sb == null ? "" : sb.toString());
			}
		}
	}

	/**
	 * The limit -1 keeps empty segments, so "a.", ".a" and "a..b" are rejected. "building.code"
	 * passes, while "a[0]" fails on '['.
	 */
	private static boolean isPropertyPath(String expr) {
		String[] parts = expr.split("\\.", -1);
		for (String part : parts) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

}
