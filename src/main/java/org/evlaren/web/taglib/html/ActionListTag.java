/*
 * Renders a row of HTML action links for a form page, each calling the client-side invoker
 * function with a target, an action code, a table argument and optional dialog features. Attribute
 * values are read from the value stack, except table, which is pasted in as literal JavaScript.
 * createScript picks a branch from the type attribute and, for audit activities, from the
 * activity's function type. It filters actions by code, marks a link disabled when its permission
 * is false, and may overwrite size with dialog features built from the matching MUI's height and
 * width. release restores every attribute to its initial value.
 */
package org.evlaren.web.taglib.html;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class ActionListTag extends BfpBaseTag {
	/**
	 * Stack expression for the action list; each item is read as list[i].mAction.code,
	 * list[i].mAction.name and list[i].permission, and list.size gives the loop bound.
	 */
	private String list = null;
	/**
	 * Stack expression whose value becomes invoker's first argument; the audit branches use the
	 * literal 'AuditMain' instead.
	 */
	private String main = "model.main";
	/**
	 * Raw JavaScript text, not a stack expression, inserted as invoker's fourth argument; the
	 * default "null" yields a JS null literal.
	 */
	private String table = "null";
	/**
	 * Mode selector compared as a string: "2" renders the detail toolbar, "0", "1" and "3" choose
	 * action filters.
	 */
	private String type = "0";
	/**
	 * Dialog features string passed as invoker's last argument; createScript may overwrite it, so
	 * a value set on the tag can be replaced during rendering.
	 */
	private String size = null;

	public ActionListTag() {
		super();
		doMetaData = false;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}
	
	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	
	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Finds the MUI in the activity's UI list whose MClass oid matches the current class (type
	 * "0", via getMClass()) or the detail class (type "2", via getDetailMClass()). The first match
	 * wins; any other type, a missing list or no match gives null.
	 */
	private MUI getCurrentMUI(String type){
		MUI mui = null;
		List muiList = (List) getStack().findValue("model.mActivity.mUIMain.mUIList");
	
		if(muiList!=null&&type.equals("0")){
		MClass clazz =(MClass)getStack().findValue("getMClass()");
		for(int i=0;i<muiList.size();i++){
			if(((MUI)muiList.get(i)).getMClass().getOid().equals(clazz.getOid())){
					mui =(MUI)muiList.get(i);
					break;
			}
		    
		}
		}else if(muiList!=null&&type.equals("2")){
			MClass clazz =(MClass)getStack().findValue("getDetailMClass()");
			// A null detail class ends the loop before its first pass, leaving mui null.
			for(int i=0;clazz!=null&&i<muiList.size();i++){
				if(((MUI)muiList.get(i)).getMClass().getOid().equals(clazz.getOid())){
						mui =(MUI)muiList.get(i);
						break;
				}
			    
			}
		}
		return  mui;
	}
	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer result = new StringBuffer();
		// Detail mode ignores the list attribute and always emits the same add, modify and delete
		// links.
		if(getType()!=null&&getType().equals("2")){
			MUI mui = getCurrentMUI(getType());
			StringBuffer sFeatures = new StringBuffer();
			if (mui != null) {
				// A zero height or width falls back to 380 or 640, so height 0 and width 800 give
				// "status:no;scroll=no;dialogHeight:380px;dialogwidth:800px;".
				sFeatures.append("status:no;scroll=no;").append(
						"dialogHeight:").append(
						mui.getHeight() == 0 ? 380 : (int) mui.getHeight()).append(
						"px;dialogwidth:").append(
						mui.getWidth() == 0 ? 640 : (int) mui.getWidth()).append(
						"px;");
				// Without a matching MUI, size keeps whatever value it already had.
				setSize(sFeatures.toString());
			}
			// detailTable is written unquoted, so it names a variable in the page's script; the
			// delete link passes no dialog features.
			result.append("<table><tr><td>")
				.append("<a name='add' style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
				.append(BfpTagUtils.parseToStr(getStack().findValue(getMain())))
				.append("','createDetail',null,null,null,null,").append(getSize() == null ? "null" : "'" + getSize() + "'").append(");\">")
				.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")
				.append("增加</a></td><td>")
				
				.append("<a name='update' style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
				.append(BfpTagUtils.parseToStr(getStack().findValue(getMain())))
				.append("','modifyDetail',null,detailTable,null,null,").append(getSize() == null ? "null" : "'" + getSize() + "'").append(");\">")
				.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")
				.append("修改</a></td><td>")
				 
				.append("<a name='delete' style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
				.append(BfpTagUtils.parseToStr(getStack().findValue(getMain()))).append("','removeDetail',null,detailTable);\">")
				.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")
				.append("删除</a></td>")
				.append("<td>&nbsp;&nbsp;</td>")
				.append("</tr></table>");
			
				return result;
		
		}
		
		// The activity must be present on the stack, because its function type is read without a
		// null check.
		MActivity activity = (MActivity)getStack().findValue("model.mActivity");
		
		// function type 3: audit activity
		if(activity.getMFunctionTypeCon()==3){
			// The size value is cast to Integer in the loops below.
			Object length = getStack().findValue(this.getList() + ".size"); 
			if(length != null){
				if(getType().equals("0")){
				// Audit dialogs use a fixed 600 by 720 pixel window, replacing any size given on
				// the tag.
				StringBuffer sFeatures = new StringBuffer(
				"status:no;dialogHeight:600px;dialogwidth:720px;scroll=no;");
				setSize(sFeatures.toString());
				for(int i = 0;i<((Integer)length).intValue();i++){
					// Type "0" shows every audit action except auditSubmit, auditDetail and
					// seeOtherWfAudit, which the other audit types render.
					if(!BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
							"[" + i + "].mAction.code")).equals("auditSubmit")&&!BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
							"[" + i + "].mAction.code")).equals("auditDetail")&&!BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
							"[" + i + "].mAction.code")).equals("seeOtherWfAudit")
							){
								// Audit links always target 'AuditMain' rather than the main
								// expression.
								result.append("<a style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
										.append("AuditMain")
										.append("','")
										.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
												"[" + i + "].mAction.code")))
										.append("',null,")
										.append(getTable());
										// With size set, the call becomes invoker(target, code,
										// null, table, null, null, 'size'); without it the call
										// stops after table.
										if (this.getSize() != null) {
											result.append(",null,null,'").append(this.getSize()).append(
													"'");
										}
										// Only an explicit false permission disables the link; a
										// missing permission leaves it enabled.
										if(getStack().findValue(this.getList() +
										"[" + i + "].permission")!=null&&!((Boolean)getStack().findValue(this.getList() +
										"[" + i + "].permission"))){
											result.append(")\" disabled >");
										}else{
									
													result.append(")\" >");
										}
								
									result.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")	
								.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
								"[" + i + "].mAction.name")))
								.append("&nbsp;</a>");
								
						
							}
					
				}
				
				return result;
			}else if(getType().equals("1")){	
				StringBuffer sFeatures = new StringBuffer(
				"status:no;dialogHeight:600px;dialogwidth:720px;scroll=no;");
				setSize(sFeatures.toString());
				for(int i = 0;i<((Integer)length).intValue();i++){
				// Type "1" keeps only auditSubmit and auditDetail.
				if(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.code")).equals("auditSubmit")||BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.code")).equals("auditDetail")
				){
							result.append("<a style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
								.append("AuditMain")
								.append("','")
								.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
										"[" + i + "].mAction.code")))
								.append("',null,")
								.append(getTable());
								if (this.getSize() != null) {
									result.append(",null,null,'").append(this.getSize()).append(
											"'");
								}
								if(getStack().findValue(this.getList() +
								"[" + i + "].permission")!=null&&!((Boolean)getStack().findValue(this.getList() +
								"[" + i + "].permission"))){
									result.append(")\" disabled >");
								}else{
							
											result.append(")\" >");
								}
						
							result.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")	
						.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
						"[" + i + "].mAction.name")))
						.append("&nbsp;</a>");
		    	}
				}
				return result;
				
			}else if(getType().equals("3")){
				
				// Type "3" does not reset size, so the tag's own size value, if any, is used.
				for(int i = 0;i<((Integer)length).intValue();i++){
				if(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.code")).equals("auditSubmit")||BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.code")).equals("seeOtherWfAudit")
				){
				// seeOtherWfAudit appears only when the activity, cast to MAuditActivity, reports
				// isCanSee(); auditSubmit is always shown.
				if(!BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.code")).equals("seeOtherWfAudit")||((MAuditActivity)activity).isCanSee()){
							// The table argument is the literal null here, whatever the table
							// attribute holds.
							result.append("<a style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
								.append("AuditMain")
								.append("','")
								.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
										"[" + i + "].mAction.code")))
								.append("',null,")
								.append("null");
								if (this.getSize() != null) {
									result.append(",null,null,'").append(this.getSize()).append(
											"'");
								}
								if(getStack().findValue(this.getList() +
								"[" + i + "].permission")!=null&&!((Boolean)getStack().findValue(this.getList() +
								"[" + i + "].permission"))){
									result.append(")\" disabled >");
								}else{
							
											result.append(")\" >");
								}
						
							result.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")	
						.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
						"[" + i + "].mAction.name")))
						.append("&nbsp;</a>");
				}
		    	}
				}
				return result;
				
			}
		}
		
		}else{
			// Non-audit activities: type "0" lists every action but save, and any other type lists
			// only save.
			Object length = getStack().findValue(this.getList() + ".size");
			if(length!=null){
				if(getType().equals("0")){
					// Dialog size comes from the class's MUI using the same 380/640 fallback;
					// without a match, size is left unchanged.
					MUI mui = getCurrentMUI(getType());
					StringBuffer sFeatures = new StringBuffer();
					if (mui != null) {
						sFeatures.append("status:no;scroll=no;").append(
								"dialogHeight:").append(
								mui.getHeight() == 0 ? 380 : (int) mui.getHeight()).append(
								"px;dialogwidth:").append(
								mui.getWidth() == 0 ? 640 : (int) mui.getWidth()).append(
								"px;");
						setSize(sFeatures.toString());
					}
				for(int i = 0;i<((Integer)length).intValue();i++){
				if(!BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.code")).equals("save")){
							result.append("<a style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
								.append(BfpTagUtils.parseToStr(getStack().findValue(getMain())))
								.append("','")
								.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
										"[" + i + "].mAction.code")))
								.append("',null,")
								.append(getTable());
								if (this.getSize() != null) {
									result.append(",null,null,'").append(this.getSize()).append(
											"'");
								}
								if(getStack().findValue(this.getList() +
								"[" + i + "].permission")!=null&&!((Boolean)getStack().findValue(this.getList() +
								"[" + i + "].permission"))){
									result.append(")\" disabled >");
								}else{
							
											result.append(")\" >");
								}
						
							result.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")	
						.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
						"[" + i + "].mAction.name")))
						.append("&nbsp;</a>");
				}
		    	}
				return result;
		}else{
		// Every type other than "0" reaches this loop, including "1", "2" and "3".
		for(int i = 0;i<((Integer)length).intValue();i++){
		if(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
		"[" + i + "].mAction.code")).equals("save")
		){
					// Only the save link carries a name attribute, set to its action code.
					result.append("<a name='")
					    .append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
								"[" + i + "].mAction.code")))
					    .append("' style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:invoker('")
						.append(BfpTagUtils.parseToStr(getStack().findValue(getMain())))
						.append("','")
						.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
								"[" + i + "].mAction.code")))
						.append("',null,")
						.append(getTable());
						if (this.getSize() != null) {
							result.append(",null,null,'").append(this.getSize()).append(
									"'");
						}
						if(getStack().findValue(this.getList() +
						"[" + i + "].permission")!=null&&!((Boolean)getStack().findValue(this.getList() +
						"[" + i + "].permission"))){
							result.append(")\" disabled >");
						}else{
					
									result.append(")\" >");
						}
				
					result.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 src='images/menu_mojbutton.gif'>")	
				.append(BfpTagUtils.parseToStr(getStack().findValue(this.getList() + 
				"[" + i + "].mAction.name")))
				.append("&nbsp;</a>");
		}
    	}
		
		return result;

	}

	}
	}

		// Reached for audit activities with a null list size or a type other than "0", "1" or "3".
		return result;
	}

	/**
	 * 释放内部资源
	 * 
	 */
	@Override
	public void release() {
		// Restores the same defaults as the field initializers, including size values that
		// createScript set.
		super.release();
		list = null;
		main = "model.main";
		table = "null";
		type = "0";
		size = null;
	}
}
