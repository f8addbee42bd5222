/*
 * Builds the about text for the console: each property whose key starts with "_ABOUT" in the
 * resource file for the user's language, joined by "<br>". The result is cached in the console
 * context, so it is computed once per login.
 */
package org.evlaren.web.action.console;

import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpWebUtils;

/**
 * 关于信息的Action
 */
public class AboutAction extends ConsoleAction {
	
	private static final long serialVersionUID = -8661485626542425596L;

	@Override
	public void initData(MAction action)throws BfpException {
		// A non-null cached value skips reading the resource file again.
		String aboutInfo=(String)getCosoleContext().get("aboutInfo");
		if(aboutInfo==null){
			aboutInfo=analyseAboutInfo();
			getCosoleContext().put("aboutInfo", aboutInfo);
		
		}
		addInitData("aboutInfo", aboutInfo);
	}
    private String analyseAboutInfo(){
    	String fileName = "resource/resource";// 默认读取中文
		// Locale 2 selects "_en"; locale 1, any other locale, and a missing user all select "_zh".
		if(getUser()!=null && getUser().getLocale()==1){
			fileName = fileName + "_zh";
		}else if(getUser()!=null && getUser().getLocale()==2){
			fileName = fileName + "_en";
		}else{
			fileName = fileName + "_zh";
		}
    	BfpPropertiesConfig config=BfpPropertiesConfig._sigleton(fileName);
    	StringBuffer sb=new StringBuffer();
    	Iterator iter=config.listImpl();
    	String key=null;
    	// Values follow the order returned by listImpl; empty keys and keys without the "_ABOUT"
    	// prefix are skipped.
    	while(iter!=null && iter.hasNext()){
    		key=(String)iter.next();
    		if(BfpWebUtils.isEmpty(key))continue;
    		if(key.startsWith("_ABOUT"))
    		sb.append(config.getConfigProperty(key)).append("<br>");
    	}
    	return sb.toString()==null?"":sb.toString();
    }
}
