/*
 * Handles two portal requests that write text straight to the response: the portal title and
 * weather data. getExecActionResult returns "none" for both actions, leaving the base handling for
 * all others.
 */
package org.evlaren.officesystem.pakpphdtb.main;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.template.main.GeneralDataMain;
import org.evlaren.web.utils.WeatherUtil;

/**
 * 门户标题及天气信息处理
 *
 * 
 */
public class HdkhbyMain extends GeneralDataMain implements IHdkhbyMain {

	@Override
	public String getExecActionResult(MAction action) {
		if("getPortalKhby".equals(action.getCode())){
			return "none";
		}
		if("buildWeagher".equals(action.getCode()))
			return "none";
		
		return super.getExecActionResult(action);
	}

	public void getPortalKhby() throws BfpException,IOException{
		String rtn = SystemParametersUtil.getInstance().getValue("system", "portalTitle");
		// Falls back to a fixed default title only when the parameter is null; an empty stored
		// value is printed as is.
		rtn = rtn==null?"RIM房地产一体化解决方案":rtn;
		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		rep.getWriter().println(rtn);
	}
	
	public void buildWeagher() throws BfpException,Exception{
		String[] citys = new String[]{"北京","金边","新加坡","登巴萨","金边"};
		// Parallel to citys, index by index; entries 0 and 1 stay null while 2 to 4 carry second
		// names, all passed together to WeatherUtil.buildJSONWeather.
		String[] rCitys = new String[5];
		rCitys[2] = "巴淡";
		rCitys[3] = "巴厘岛";
		rCitys[4] = "西哈努克港";
		String rtnValue = WeatherUtil.buildJSONWeather(citys,rCitys);
		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		rep.getWriter().print(rtnValue);
	}
	
}
