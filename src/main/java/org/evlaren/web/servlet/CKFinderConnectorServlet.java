/*
 * Before the connector handles a GET or POST, creates the upload folders of the current user for
 * the Init and QuickUpload commands. Paths are built under the web root as UserFiles/<user code or
 * public>/<type>/, and each folder is made only if its canonical form stays inside the user's own
 * folder.
 */
package org.evlaren.web.servlet;

import com.ckfinder.connector.ConnectorServlet;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.system.user.vo.UserVO;

public class CKFinderConnectorServlet extends ConnectorServlet {

    private static final long serialVersionUID = 1L;

    public static final String USERFILES_BASE_URL = "UserFiles/";
    
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Runs before delegating, so the folders exist before the connector handles the request.
        prepareGetResponse(request, response, false);
        super.doGet(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        prepareGetResponse(request, response, true);
        super.doPost(request, response);
    }

    private void prepareGetResponse(HttpServletRequest request, HttpServletResponse response, boolean post) {
    	String type = request.getParameter("type");
        String command = request.getParameter("command");
        String currentFolder = request.getParameter("currentFolder");
        if("Init".equals(command) || "QuickUpload".equals(command)){
	    	String rootPath=request.getSession().getServletContext().getRealPath("/");
	    	UserVO user = (UserVO) request.getSession().getAttribute("user");
			String code = user == null ? "public" : user.getCode();
	    	String userPath = org.evlaren.common.util.StringUtils.replace(rootPath,"\\","/")+ USERFILES_BASE_URL + code + "/";
	    	// For type Images and month 3, this ends in UserFiles/<code>/Images/<year>03/.
	    	String folderPath = org.evlaren.common.util.StringUtils.replace(rootPath,"\\","/")+ USERFILES_BASE_URL + code + "/" + type+"/"+getCurrTime()+"/";
	    	if(isWithin(userPath, folderPath)){
	    		FileUtils.mkdirs(folderPath);    
	    	}
	    	// A currentFolder of just "/" has length 1 and adds nothing; "/docs/" adds
	    	// UserFiles/<code>/<type>/docs// under the root.
	    	if(!StringUtils.isEmpty(currentFolder) && currentFolder.length() > 1){
	    		folderPath = org.evlaren.common.util.StringUtils.replace(rootPath,"\\","/")+ USERFILES_BASE_URL + code + "/" + type+  currentFolder+"/";
	    		if(isWithin(userPath, folderPath)){
	    			FileUtils.mkdirs(folderPath);
	    		}
	    	};
        }
    }
    
    private boolean isWithin(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Comparing canonical paths means a type or folder containing .. that resolves outside
            // the user folder gives false, and the separator check stops a sibling such as u10
            // from matching the base u1.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so no folder is made.
            return false;
        }
    }

    private String getCurrTime(){
        Calendar cal = Calendar.getInstance(); 
        // Calendar months are zero-based, so one is added and the result padded to two digits.
        String m=String.format("%02d",cal.get(Calendar.MONTH) + 1);    	        
        return cal.get(Calendar.YEAR)+m;
    }	
}
