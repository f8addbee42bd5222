/*
 * Maintains expression variables and doubles as a picker for web services. When the request has a
 * "relation" parameter and the action is initial or findByProperty, pick_service runs instead of
 * the normal action. It builds the picker columns and the list of opened services that share a
 * module with the current menu, and caches both in the activity context. initPromptData reuses
 * that list to turn a "service.prop" value into JSON for display. After normal execution,
 * onExecute adds menu choices from the menu's module when a value object is being edited.
 */
package org.evlaren.system.expression.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.expression.vo.ExpressionVariableVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ExpressionVariableMain extends GeneralBasicDataMain 
		implements IExpressionVariableMain {

    @Override
    public void execAction(MAction action) throws BfpException {
	    // The same check routes the result to the "pick_service" view, so both methods must use
	    // it.
	    if(isPickService()){
	    	pick_service();
	    }else{
	    	super.execAction(action);
	    }
    }

    @Override
    public String getExecActionResult(MAction action) {
    	if(isPickService()){
    	   return "pick_service";
    	}else{
    	   return super.getExecActionResult(action);
    	}
    }

    public boolean isPickService(){
    	MAction action = getAction();
    	if(StringUtils.isNotEmpty(this.getParameter("relation"))
    		&&("initial".equals(action.getCode()) || "findByProperty".equals((action.getCode())))){
    		return true;
    	}
    	return false;
    }
    
	@SuppressWarnings("unchecked")
    private void pick_service() throws BfpException{
		// Built once per activity context. Three hidden columns feed the prompt's oid, name and
		// code, three visible columns show code, name and remark, and props stays hidden.
		List tts = (List) this.getBfpActivityContext().get("service_titles");
		if(tts == null){
			tts = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("oid");
			tt.setPropertyPth("code");
			tt.setHidden(true);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("prompt0Hiddenname");
			tt.setPropertyPth("name");
			tt.setHidden(true);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("prompt1Hiddencode");
			tt.setPropertyPth("code");
			tt.setHidden(true);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("code");
			tt.setDisplay("编码");
			tt.setWidth(120);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("名称");
			tt.setWidth(150);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("remark");
			tt.setDisplay("说明");
			tt.setWidth(250);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("props");
			tt.setHidden(true);
			tts.add(tt);
			
			this.getBfpActivityContext().put("service_titles", tts);
		}
		
    	Map services = WebServiceConfig.instance().getOpenedServices();
    	// Cached only when the menu has a module list. Otherwise allList stays null and this
    	// lookup is repeated on every call.
    	List allList = (List) this.getBfpActivityContext().get("service_datas_all");
    	if(allList == null){
    		String moduleCon = null;
    		String menuOid = getMenuOid();
    		{
        		List paramList = new ArrayList();
        		paramList.add(new ServiceParam("MenuVO", String.class));
    			paramList.add(new ServiceParam(menuOid, String.class));
    			MenuVO menu = (MenuVO) InvokeCtrlService("findByPrimaryKey", paramList);
    			if(menu != null) moduleCon = menu.getModuleCon();
    		}
    		
    		if(StringUtils.isNotEmpty(moduleCon)){
	    		// A named service qualifies when any of its modules is in the menu's list or
	    		// equals "999999". The break adds it once. For example, menu "A,B" and service
	    		// "C,B" match on B.
	    		String[] arr1 = moduleCon.split(",");
	    		List list = Arrays.asList(arr1);
		
	    		allList = new ArrayList();
	    		Iterator it = services.entrySet().iterator();
	    		while(it.hasNext()){
	    			Map.Entry entry = (Map.Entry) it.next();
	    			Map m = (Map) entry.getValue();
	    			String module = (String) m.get("moduleCon");
	    			if(StringUtils.isEmpty(module)) continue;
	    			String[] arr2 = module.split(",");
	    			for(int i=0; i< arr2.length; i++){
	    				if(m.get("name") != null && ("999999".equals(arr2[i]) || list.contains(arr2[i]))){
	    					Map data = new HashMap();
		    				data.put("oid", entry.getKey());
		    				data.put("code", entry.getKey());
		    				data.put("name", m.get("name"));
		    				data.put("remark", m.get("remark"));
		    				data.put("props", m.get("props") == null ? "" : m.get("props"));
		    				allList.add(data);
		    				break;
	    				}
	    			}
	    		}
	    		this.getBfpActivityContext().put("service_datas_all", allList);
    		}
    	}
    	
    	// The text "null" is what the client receives when no single match is resolved.
    	this.addInitData("returnValue", "null");
    	String operation = this.getParameter("operation");
    	// Only findByProperty filters. Any other operation shows the full cached list.
    	if("findByProperty".equals(operation)){
    		String value = this.getParameter("value");
    		List dataList = new ArrayList();
    		String v1 = null;
    		String v2 = null;
			if(StringUtils.isNotEmpty(value)){
				// Splits on dots, so "svc.p" gives v1 "svc" and v2 "p", and further segments are
				// ignored. Matching on v1 is a case-sensitive substring test on code or name.
				String[] arr = value.split("\\.");
				v1 = arr[0];
				v2 = arr.length>1?arr[1]:null;
	    		
				// no services are loaded when the menu has no module
				if(allList != null){
					Iterator it = allList.iterator();
					while(it.hasNext()){
						Map data = (Map) it.next();
						String code = (String) data.get("code");
						String name = (String) data.get("name");
						if((code != null && code.indexOf(v1) != -1)
							|| (name != null && name.indexOf(v1) != -1)){
							dataList.add(data);
						}
					}
				}
			}else{
				// An empty value still sets return to true, with an empty list.
				this.addInitData("return", "true");
			}
			
			// Resolves only when exactly one service matches. Its props are split on commas or
			// semicolons into key:label pairs.
			if(dataList.size() ==1){
				Map rowdata = (Map) dataList.get(0);
				String props = (String) rowdata.get("props");
				props = StringUtils.isEmpty(props)?"":props;
				String[] arr = props.split("[,;]");
				
				String oids = (String) rowdata.get("oid");
				String values = (String) rowdata.get("name");
				String hiddenValues = (String) rowdata.get("code");

				// Takes the first pair whose key or label contains v2. For example, code "svc",
				// name "Svc", props "p:Param" and v2 "Par" give oids "svc.p" and values
				// "Svc.Param". With no matching pair, returnValue stays "null".
				if(StringUtils.isNotEmpty(v2)){
					for(int i=0;i<arr.length;i++){
						Map rs = new HashMap();

						if(arr[i].contains(":")){
							String[] kv = arr[i].split(":");
							if(kv[0].trim().contains(v2) || kv[1].trim().contains(v2)){
								oids += "." + kv[0].trim();
								values += "." + kv[1].trim();
								hiddenValues += "." + kv[0].trim();
								
								rs.put("oids", oids);
								rs.put("values", values);
								rs.put("hiddenValues", hiddenValues);
								rs.put("rowdata", rowdata);
								this.addInitData("returnValue", Jacksons.toJson(rs));
								this.addInitData("return", "true");
								break;
							}
						}
					}
				}else if(arr.length <=1){
					Map rs = new HashMap();

					if(arr[0].contains(":")){
						String[] kv = arr[0].split(":");
						oids += "." + kv[0].trim();
						values += "." + kv[1].trim();
						hiddenValues += "." + kv[0].trim();
					}

					rs.put("oids", oids);
					rs.put("values", values);
					rs.put("hiddenValues", hiddenValues);
					rs.put("rowdata", rowdata);
					this.addInitData("returnValue", Jacksons.toJson(rs));
					this.addInitData("return", "true");
				}
			}
			
			// The filtered rows become the grid data, replacing any earlier list.
			this.getBfpActivityContext().put("service_datas", dataList);
    	}else{
    		this.getBfpActivityContext().put("service_datas", allList);
    	}
    }
    
    /**
     * Calls pick_service to fill service_datas, then finds the row whose oid equals v1 exactly.
     * Unlike findByProperty, v2 must equal a prop key exactly. With no match, empty strings are
     * written.
     */
    public void initPromptData() throws BfpException {
    	String value = this.getParameter("value");
    	Map rowdata = null;
    	String v1 = null;
		String v2 = null;
    	if(!StringUtils.isEmpty(value)){
    		this.pick_service();
    		List dataList = (List) this.getBfpActivityContext().get("service_datas");
    		
    		String[] arr = value.split("\\.");
			v1 = arr[0];
			v2 = arr.length>1?arr[1]:null;
			if(dataList != null){
				Iterator it = dataList.iterator();
				while(it.hasNext()){
					Map data = (Map) it.next();
					if(v1.equals(data.get("oid"))){
						rowdata = data;
						break;
					}
				}
			}
    	}
    	
		try {
			Map rs = new HashMap();
			rs.put("oids", "");
			rs.put("values", "");
			rs.put("hiddenValues", "");
			
			if(rowdata != null){
				String oids = (String) rowdata.get("oid");
				String values = (String) rowdata.get("name");
				String hiddenValues = (String) rowdata.get("code");
				String props = (String) rowdata.get("props");
				props = StringUtils.isEmpty(props)?"":props;
				String[] arr = props.split("[,;]");

				if(StringUtils.isNotEmpty(v2)){
					for(int i=0;i<arr.length;i++){
						if(arr[i].contains(":")){
							String[] kv = arr[i].split(":");
							if(v2.equals(kv[0].trim())){
								oids += "." + kv[0].trim();
								values += "." + kv[1].trim();
								hiddenValues += "." + kv[0].trim();
								
								rs.put("oids", oids);
								rs.put("values", values);
								rs.put("hiddenValues", hiddenValues);
								rs.put("rowdata", rowdata);
								break;
							}
						}
					}
				}else if(arr.length <=1){
					if(arr[0].contains(":")){
						String[] kv = arr[0].split(":");
						oids += "." + kv[0].trim();
						values += "." + kv[1].trim();
						hiddenValues += "." + kv[0].trim();
					}

					rs.put("oids", oids);
					rs.put("values", values);
					rs.put("hiddenValues", hiddenValues);
					rs.put("rowdata", rowdata);
				}
			}
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(rs));
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Runs after the superclass so that oprValueObject is already set. The menuCon choices stay
     * empty when the menu has no module.
     */
    @Override
    public void onExecute(MAction action) throws BfpException {
	    super.onExecute(action);
	    
    	if(hasInitData("oprValueObject")){
			List resultList = new ArrayList();
			ExpressionVariableVO vo = (ExpressionVariableVO) getValueObject();

			String moduleCon = "";
    		String menuOid = getMenuOid();
    		{
        		List paramList = new ArrayList();
        		paramList.add(new ServiceParam("MenuVO", String.class));
    			paramList.add(new ServiceParam(menuOid, String.class));
    			MenuVO menu = (MenuVO) InvokeCtrlService("findByPrimaryKey", paramList);
    			if(menu != null) moduleCon = menu.getModuleCon();
    		}
    		
    		if(StringUtils.isNotEmpty(moduleCon)){
				// Visible menus of type 2 in the menu's module, ordered by structure id then
				// order, each becoming a key/name Node.
				String sql = "select foid as oid,fname as name from Tmmenu where fmenutypecon = 2 and fvisible = 1 "
						+ "and fmoduleCon = '"+escapeLiteral(moduleCon)+"' order by fstrutId,forder";
				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {

					Iterator iters = list.iterator();
					while (iters.hasNext()) {
						Map map = (Map) iters.next();
						Node node = new Node();
						node.setKey((String) map.get("oid"));
						node.setValue((String) map.get("name"));
						resultList.add(node);
					}
				}
    		}

			this.addInitData("menuCon", resultList);
		}
    }

    /**
     * Same quote doubling as in the guide page. A null value returns null.
     */
    private static String escapeLiteral(String value) {
    	return value == null ? null : value.replace("'", "''");
    }
}
