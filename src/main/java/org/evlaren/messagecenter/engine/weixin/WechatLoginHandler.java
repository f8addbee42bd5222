/*
 * Receives the WeChat login callbacks and keeps the engine's stored setting in step with the
 * logged-in account. A failed login clears the cached user. A successful login first checks the
 * account against the bound Uin, then saves it and works out local head-image paths. A background
 * thread then downloads the images into those paths. Each outcome also sets the Core step to
 * "fail" or "success", which reports the login result.
 */
package org.evlaren.messagecenter.engine.weixin;

import cn.zhouyafeng.itchat4j.api.WechatTools;
import cn.zhouyafeng.itchat4j.core.Core;
import cn.zhouyafeng.itchat4j.face.ILoginHandlerFace;
import cn.zhouyafeng.itchat4j.utils.SleepUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.Digits;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.systemsettings.vo.WechatSettingVO;

public class WechatLoginHandler implements ILoginHandlerFace{

	private transient Logger logger=Logger.getLogger(this.getClass());
	
	/**
	 * Drops the cached "user" entry so a failed login leaves no stale account. The step is set to
	 * "fail" even if the engine lookup throws.
	 */
	public void onFail(int status) {
		try{
			WechatSettingVO setting=MessageEngineFactory.getWechatEngine().getSetting();
			setting.getAddInfo().remove("user");
		}catch(MessageException e){
			e.printStackTrace();
		}
		Core.getInstance().setStep("fail");
	}

	public void onSuccess(int status) {
		Map user=WechatTools.getUserSelf();
		try{
			WechatEngine engine=MessageEngineFactory.getWechatEngine();
			WechatSettingVO setting=engine.getSetting();
			// A missing Uin becomes "", so it only matches a stored Uin that is also empty.
			String uin=user.get("Uin")==null ? "" : user.get("Uin").toString();
			// reject logins from an account other than the one already bound
			if(!StringUtils.isEmpty(setting.getUin()) && !uin.equals(setting.getUin())){
				String msg="非管理员用户正在登录，已拒绝";
				logger.info(msg);
				setting.setAddInfo("loginError", msg);
				setting.getAddInfo().remove("user");
				Core.getInstance().setStep("fail");
				// The engine is stopped only after the step is "fail" and the error text is
				// stored.
				engine.stop();
				return;
			}
			setting.setUin(uin);
			setting.setNickName((String)user.get("NickName"));
			setting.getAddInfo().remove("loginError");
			setting.setAddInfo("user", user);
			// The setting is saved before HeadUrl is added to the user map.
			engine.saveSetting(setting);
			
			if(!StringUtils.isEmpty((String)user.get("HeadImgUrl"))){
				// HeadUrl is the relative path that getHead later writes the downloaded file to.
				user.put("HeadUrl", getHeadUrl("@"+uin, (String)user.get("HeadImgUrl")));
			}
			for(int i=0;i<WechatTools.getGroupList().size();i++){
				Map group=(Map)WechatTools.getGroupList().get(i);
				if(!StringUtils.isEmpty((String)group.get("HeadImgUrl"))){
					// The file key is the group's NickName, or its UserName when there is no
					// nickname.
					String name=group.get("NickName")==null ? (String)group.get("UserName") : (String)group.get("NickName");
					group.put("HeadUrl", getHeadUrl(name, (String)group.get("HeadImgUrl")));
				}
			}
			// Image downloads run off the callback thread, so the "success" step is set without
			// waiting for network I/O.
			ThreadUtils.execute(new Runnable(){
				public void run() {
					Map user=WechatTools.getUserSelf();
					if(!StringUtils.isEmpty((String)user.get("HeadImgUrl"))){
						String uin=user.get("Uin")==null ? "" : user.get("Uin").toString();
						getHead("@"+uin, (String)user.get("HeadImgUrl"));
					}
					for(int i=0;i<WechatTools.getGroupList().size();i++){
						Map group=(Map)WechatTools.getGroupList().get(i);
						if(!StringUtils.isEmpty((String)group.get("HeadImgUrl"))){
							String name=group.get("NickName")==null ? (String)group.get("UserName") : (String)group.get("NickName");
							getHead(name, (String)group.get("HeadImgUrl"));
						}
					}
				}
			});
			Core.getInstance().setStep("success");
		}catch(MessageException e){
			e.printStackTrace();
			Core.getInstance().setStep("fail");
		}
	}
	
	/**
	 * Hashes the name with MD5 to form the file name and makes sure the head directory exists.
	 * Returns the path relative to the host root, for example "\attachment\wechat\image\head" plus
	 * a separator and the hash plus ".jpg".
	 */
	private String getHeadUrl(String name,String HeadImgUrl){
		name=Digits.getMD5(name);
		String dirPath="\\attachment\\wechat\\image\\head";
		String filePath=ServiceContext._singleton().getHostRealPath()+dirPath;
		File dir=new File(filePath);
		if(!dir.exists()){
			dir.mkdirs();
		}
		return dirPath+File.separator+name+".jpg";
	}

	public void getHead(String name,String HeadImgUrl) {
		String url="https://wx.qq.com"+HeadImgUrl;
		try{
			File file=new File(ServiceContext._singleton().getHostRealPath() + getHeadUrl(name, HeadImgUrl));
			// keep a cached head image for up to a week
			if(file.exists() && (System.currentTimeMillis()-file.lastModified() < 1000*60*60*24*7)){
				return;
			}
			// A null result writes no file, so the next call tries the download again.
			byte[] bytes=Core.getInstance().getMyHttpClient().doGetBytes(url, null, true, null);
			if(bytes!=null){
				OutputStream out=new FileOutputStream(file);
				try{
					out.write(bytes);
					out.flush();
				}finally{
					out.close();
				}
			}
			// Pauses 100 ms after each image that was not skipped as fresh, spacing out requests
			// across a group list.
			SleepUtils.sleep(100);
		}catch(Exception e){
			// Failures are logged per image, so one bad download does not stop the loop that calls
			// this.
			logger.error("获取头像失败: "+name, e);
		}
	}

	/**
	 * Calls remaindQR on the engine once the QR code step succeeds.
	 */
	public void onQRSuccess(int status) {
		try{
			MessageEngineFactory.getWechatEngine().remaindQR();
		}catch(MessageException e){
			e.printStackTrace();
		}
	}

}
