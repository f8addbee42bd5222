/*
 * Receives a multipart upload and saves each file part into WEB-INF/classes under its bare file
 * name. That directory is the web application's classpath root, so an uploaded license.dat is
 * where LicenseManager looks for it. Form fields and file inputs left empty are collected into a
 * parameter map. After all parts are written the request is forwarded to "/", and any failure goes
 * to the inherited handleException.
 */
package com.fennorex.ris.license;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.evlaren.core.exception.BfpException;
import org.evlaren.transfer.util.UploadServlet;

public class UploadLicenseServlet extends UploadServlet{

    /**
     * Stores uploaded files into WEB-INF/classes and forwards to the root page.
    */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        try{

            DiskFileUpload fu = new DiskFileUpload();
            // -1 removes the total size limit; parts above the threshold in bytes are spooled to
            // disk in the repository path instead of memory.
            fu.setSizeMax(-1);
            fu.setSizeThreshold(14096);
            // If the container returns null here, new File throws and the generic catch below
            // reports the error.
            String path = request.getSession().getServletContext().getRealPath("/WEB-INF/classes");
            File dir = new File(path);

            if(dir == null){
                throw new BfpException(new StringBuilder("file path ").append(dir.getAbsoluteFile()).append(" is error!").toString());
            }

            if(!dir.exists()){
                boolean result = dir.mkdirs();
                if(!result){
                    throw new BfpException(new StringBuilder("file path ").append(dir.getAbsoluteFile()).append(" is error!").toString());
                }
            }
            fu.setRepositoryPath(dir.getAbsolutePath());
            List fileList = fu.parseRequest(request);
            List fileItemList = new ArrayList();
            Map parameters = new HashMap();
            if(fileList != null && fileList.size() > 0){

                Iterator iter = fileList.iterator();
                while(iter.hasNext()){
                    FileItem fileItem = (FileItem) iter.next();
                    // File inputs submitted without a file have an empty name and are recorded
                    // like form fields.
                    if(fileItem.isFormField() || "".equals(fileItem.getName())){// 属性或复选框值
                        parameters.put(fileItem.getFieldName(), fileItem.getString());
                    }else{
                        String filePath = fileItem.getName();
                        // keep only the bare file name, whatever separator the client used
                        int pos = Math.max(filePath.lastIndexOf("\\"), filePath.lastIndexOf("/"));
                        // E.g. "C:\docs\license.dat" has its last backslash at index 7, giving
                        // "license.dat"; a name with no separator gives -1 and is kept whole.
                        File file = new File(new StringBuilder(dir.getAbsolutePath()).append(File.separator).append(filePath.substring(pos + 1, filePath.length())).toString());
                        if(!file.exists()){
                            file.createNewFile();
                        }
                        // A file already present under the same name gets the new content, so
                        // uploading license.dat replaces the current license.
                        fileItem.write(file);
                        fileItemList.add(file);
                    }
                }
            }

            // Forwarding happens only after every part has been written.
            String url = "/";
            getServletContext().getRequestDispatcher(url).forward(request, response);
        }catch(FileUploadException e){
            e.printStackTrace();
            this.handleException(response, e);
        }catch(Exception e){
            e.printStackTrace();
            this.handleException(response, e);
        }

    }
}
