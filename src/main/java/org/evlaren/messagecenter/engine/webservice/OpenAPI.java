/*
 * Exposes REST endpoints under /api, open to cross-origin calls from any origin, that return
 * property and sales data lists and stream a data dictionary file. Each list endpoint gets the
 * RIMOpenWangxiaobaoAPIDomain bean through getDomain, which first runs apiAutoLogin. That fills
 * the ServiceContext singleton with a login number, user and company before the domain is
 * initialized with that login number. Results are wrapped in R with a list payload. The dictionary
 * endpoint writes bytes straight to the servlet response, honouring a single byte Range header,
 * and deletes the generated file afterwards.
 */
package org.evlaren.messagecenter.engine.webservice;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import ognl.Ognl;

import org.apache.cxf.rs.security.cors.CrossOriginResourceSharing;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.office.utils.DictUtil;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * 应用功能的开放接口群
 */
@CrossOriginResourceSharing(allowAllOrigins = true)
@Path("/api")
@WebService
public class OpenAPI {


    /**
     * 公司列表
     * @return
     */
    @GET
    @Path("/company/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getCompanyList(){
        // Starts from R.ok() and an empty list so that every path returns a non-null data list.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        // The domain lookup and auto-login run outside the try, so an exception escaping getDomain
        // propagates to the caller instead of becoming a failed R.
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getCompanyList();
            // A null or empty result from the domain leaves ll empty rather than null.
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            // The caller receives a fresh R.failed carrying the exception message, so the code set
            // on the line above is not what is returned.
            r = R.failed(e.getMessage());
        }
        // Data is attached after the try so that both outcomes carry ll. When the domain call
        // throws, ll is still empty.
        r.setData(ll);
        return r;
    }

    /**
     * 项目列表
     * @return
     */
    @GET
    @Path("/project/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getProjectList(Map postData){
        // Same flow as getCompanyList, except the request body map is passed unchanged to the
        // domain's getProjectList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            // postData may be null when no body is sent; the domain receives it as is.
            List list = rimOpenWangxiaobaoAPIDomain.getProjectList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 楼栋列表
     * @return
     */
    @GET
    @Path("/building/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getBuildingList(Map postData){
        // Same wrap-and-catch flow as getProjectList, delegating postData to getBuildingList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getBuildingList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 户型列表
     * @return
     */
    @GET
    @Path("/roomModel/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getRoomModelList(Map postData){
        // Same flow, delegating postData to getRoomModelList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getRoomModelList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 房间信息列表
     * @return
     */
    @GET
    @Path("/room/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getRoomList(Map postData){
        // Same flow, delegating postData to getRoomList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getRoomList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 营销团队接口-获取营销人员列表
     * @return
     */
    @GET
    @Path("/saleGroupStaff/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getSaleGroupStaffList(Map postData){
        // Same flow, delegating postData to getSaleGroupStaffList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getSaleGroupStaffList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 客户认购接口-获取认购列表
     * @return
     */
    @GET
    @Path("/sub/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getSubList(Map postData){
        // Same flow, delegating postData to getSubList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getSubList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 客户签约接口-获取签约列表
     * @return
     */
    @GET
    @Path("/subContract/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getSubContractList(Map postData){
        // Same flow, delegating postData to getSubContractList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getSubContractList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 签约回款接口-获取签约回款列表
     * @return
     */
    @GET
    @Path("/rowNumber/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getRowNumberList(Map postData){
        // Same flow, delegating postData to getRowNumberList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getRowNumberList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 公积金回款接口-获取公积金列表
     * @return
     */
    @GET
    @Path("/financeCollectMake/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public R<List<Map>> getFinanceCollectMakeList(Map postData){
        // Same flow, delegating postData to getFinanceCollectMakeList.
        R r = R.ok();
        List<Map> ll = new ArrayList<>();
        RIMOpenWangxiaobaoAPIDomain rimOpenWangxiaobaoAPIDomain = (RIMOpenWangxiaobaoAPIDomain)getDomain("rimOpenWangxiaobaoAPIDomain");
        try {
            List list = rimOpenWangxiaobaoAPIDomain.getFinanceCollectMakeList(postData);
            if(CollectionUtils.isNotEmpty(list)){
                ll.addAll(list);
            }
            r.setCode(R.SUCCESS);
            r.setMsg("请求成功!");
        }catch (Exception e){
            e.printStackTrace();
            r.setCode(R.FAIL);
            r = R.failed(e.getMessage());
        }
        r.setData(ll);
        return r;
    }

    /**
     * 按属性列表从值对象中取值生成字典对象
     * @param vo 值对象
     * @param props 需要的属性数组，可写成 键:OGNL表达式
     * @return
     */
    private Map toMap(IBfpValueObject vo, String ...props){
        // LinkedHashMap keeps the keys in the order the props were given. A null props array
        // yields an empty map.
        Map<String, Object> map = new LinkedHashMap<>();
        for(int i = 0; props != null && i < props.length; i ++){
            String key = props[i];
            try {
                // An entry such as "deptName:dept.name" stores the OGNL value of dept.name on vo
                // under the key deptName. Only the text between the first and second colon is used
                // as the expression.
                if(key.contains(":")){
                    String arr[] = key.split(":");
                    map.put(arr[0], Ognl.getValue(arr[1], vo));
                }else{
                    // Without a colon the property text is both the map key and the OGNL
                    // expression.
                    map.put(key, Ognl.getValue(key, vo));
                }
            } catch (Exception e) {
                // A property whose expression fails is printed and left out of the map; the
                // remaining properties are still read.
                e.printStackTrace();
            }
        }
        return map;
    }
    public IBfpDomain getDomain(String domain){
        // The bean name is looked up in the shared bean factory and cast to IBfpDomain before it
        // is initialized.
        IBfpDomain bfpDomain = (IBfpDomain)BeanFactoryUtil._singleton().getBean(domain);
        String loginNo = null;
        try{
            // Always logs in as admin with no session id, so apiAutoLogin looks up the session for
            // a null id.
            loginNo = apiAutoLogin("admin", null);
            bfpDomain.initial(loginNo);
        }catch(Exception e){
            // If login or initial throws, the trace is printed and the bean is returned without
            // having been initialized with a login number.
            e.printStackTrace();
        }
        return bfpDomain;
    }
    /**
     * 校验api调用用户合法性
     */
    public String apiAutoLogin(String userCode, String sessionID)throws BfpException{
        // The activity code is built from the userCode argument before that argument is
        // overwritten with admin below.
        String activityCode = new StringBuilder("Virtual_WS").append(userCode).toString();
        // A null map means there is no session for this id yet, which triggers a virtual login.
        Map m = WebServiceContext.instance().getSession(sessionID);
        if(m == null){
            SystemParametersUtil.getInstance().getValue("tkey");
            // Whatever userCode was passed in, the virtual login always runs as admin.
            userCode = "admin";
            /****构造的SESSION，不存放数据库中，只用于交易流处理*****/
            String newLoginNo = new StringBuilder(String.valueOf(userCode)).append(":WSInvoker").append(StringUtils.gennerateCode()).toString();
            UserVO user = new UserVO();
            user.setCode(userCode);
            ServiceContext._singleton().setLogInNo(newLoginNo);
            // The bare UserVO must be registered under the temporary login number before
            // serviceInvoker runs, so the wsAutoLogin call has a current user.
            ServiceContext._singleton().setUser(newLoginNo, user);
            BusinessServiceController serviceController = (BusinessServiceController)BeanFactoryUtil._singleton().getBean("businessService");
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(userCode, String.class));
            /**自动登录后，设置了session id 至注销，request和session只能取到同一个值**/
            serviceController.serviceInvoker(userCode, newLoginNo, activityCode, "wsAutoLogin", paramList, null, null, null);
            sessionID = WebServiceContext.instance().getSessionID();
            // The new session id is stored on the request so that later reads in the same request
            // see the same id.
            WebServiceContext.instance().getRequest().setAttribute("sessionID", sessionID);
        }
        // Reads the logged-in user back from the session, so the code below uses the session's
        // user rather than the temporary one.
        Map userInfo = (Map)WebServiceContext.instance().getSession(sessionID).get("WS_UserInfo");
        UserVO user = (UserVO)userInfo.get("user");
        userCode = user.getCode();
        // The final login number joins the user code and session id. For user admin and session
        // abc it is "admin:abc".
        String newLoginNo = new StringBuilder(String.valueOf(userCode)).append(":").append(sessionID).toString();
        ServiceContext._singleton().setLogInNo(newLoginNo);
        ServiceContext._singleton().setUser(newLoginNo, user);
        // Company is set from the session user so downstream domain code can scope by it.
        ServiceContext._singleton().setCompany(newLoginNo, user.getCompany());//设置Company
        return newLoginNo;
    }

    /**
     * 导出数据字典清单文件
     */
    @GET
    @Path("/system/dict/file")
    @Produces(MediaType.APPLICATION_JSON)
    public R<String> getSystemDictFile(){
        // bis and file are declared outside the try so the finally block can close the stream and
        // delete the generated file.
        BufferedInputStream bis = null;
        File file = null;
        try {

            // Request and response come from the ServiceContext singleton, not from injected
            // JAX-RS context.
            HttpServletRequest request = ServiceContext._singleton().getRequest();
            HttpServletResponse response = ServiceContext._singleton().getResponse();
            file = DictUtil.getDictFile();
            String filename = file.getName();
            // Keeps the extension including its dot, and falls back to a fixed extension when the
            // name has none.
            String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf(".")) : ".xlxs";
            // The content type is probed from a dummy path with the same extension, so only the
            // extension decides it. A null result falls back to a generic binary type.
            String contentType = Files.probeContentType(Paths.get("tmp" + ext));
            contentType = (contentType == null ? "application/octet-stream" : contentType);// 二进制流
            response.setCharacterEncoding("utf-8");
            response.setContentType(contentType);
            // The download name is URL-encoded in UTF-8 so its non-ASCII characters survive in the
            // Content-Disposition header.
            filename = URLEncoder.encode("RIM-数据字典清单" + ext, "utf-8");
            long length = file.length();
            response.setHeader("Content-Disposition", "attachment; filename=" + filename);
            // The full length is set first and is overwritten below when a Range header is
            // present.
            response.setHeader("Content-Length", String.valueOf(length));
            // 处理Range请求头
            String range = request.getHeader("Range");
            // With no Range header the whole file is sent: start 0, end length minus 1.
            long start = 0;
            long end = length - 1;
            if(StringUtils.isNotEmpty(range)){
                // Start is the number between "=" and the first "-". For "bytes=200-499" start is
                // 200. Only a single range is parsed.
                start = NumberUtils.getLong(range.substring(range.indexOf("=") + 1, range.indexOf("-")));
                String endStr = range.substring(range.indexOf("-") + 1).trim();
                if(StringUtils.isNotEmpty(endStr)){
                    // End is clamped to the last byte. For a 1000-byte file and "bytes=200-", end
                    // stays 999, so Content-Range is "bytes 200-999/1000" and Content-Length is
                    // 800.
                    end = Math.min(NumberUtils.getLong(endStr), length - 1);
                }
                // Status 206 and the range headers are sent only when a Range header was given.
                response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
                response.setHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
                response.setHeader("Content-Length", String.valueOf(end - start + 1));
                response.setHeader("Accept-Ranges", "bytes");
            }
            byte b[] = new byte[1024];
            bis = new BufferedInputStream(new FileInputStream(file));
            int len = -1;
            long skipped = 0;
            // skip may move fewer bytes than asked, so the loop repeats until start is reached. It
            // stops early if skip returns zero or less.
            while(skipped < start){
                long n = bis.skip(start - skipped);
                if(n <= 0){
                    break;
                }
                skipped += n;
            }
            // remaining is the inclusive byte count of the requested span.
            long remaining = end - start + 1;
            BufferedOutputStream bos = new BufferedOutputStream(response.getOutputStream());
            // Each read is capped at the smaller of the buffer size and remaining, so no bytes
            // past end are written.
            while(remaining > 0 && (len = bis.read(b, 0, (int)Math.min(b.length, remaining))) != -1 ){
                bos.write(b,0,len);
                bos.flush();
                remaining -= len;
            }
            bos.flush();
            // Returns null because the body has already been written directly to the servlet
            // output stream.
            return null;
        } catch (Exception e) {
            // Any failure, including a missing dictionary file or an I/O error, is reported as one
            // fixed failure message.
            return R.failed("生成数据字典失败");
        }finally{
            if(bis != null){
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(file != null){
                // The dictionary file is deleted after every call, so each request generates a new
                // one.
                FileUtils.delete(file);
            }
        }
    }
}
