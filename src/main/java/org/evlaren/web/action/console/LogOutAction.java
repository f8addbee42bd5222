/*
 * Logout action: clears the main context, calls the BFP_LogOut service, and invalidates the HTTP
 * session only when the exit parameter is "close".
 */
package org.evlaren.web.action.console;

import org.evlaren.web.SessionMap;
import org.evlaren.web.main.context.BfpMainContext;

public class LogOutAction extends ConsoleAction {

	   public void logOut(){
		try {
			  //移除上下文
			  if(getSession().get(SessionMap.MainContext)!=null){
				  ((BfpMainContext)getSession().get(SessionMap.MainContext) ).removeAll();
			  }
			 //业务退出
			 if(getServiceInvoker()!=null){
			      // Exceptions from clearing or the service call are ignored, so logout still
			      // returns "success".
			      getServiceInvoker().servcieInvoker("BFP_LogOut", "logOut", null);
			 }
		} catch (Exception e) {
		}finally{
			 // Runs in finally, so even a failed logout ends the session when exit is "close".
			 if("close".equals(getParameter("exit")))				  
				  getRequest().getSession().invalidate(); 
		}
		 
	   }
		@Override
		public String execute() throws Exception {
			logOut();
			return "success";
		}
}
