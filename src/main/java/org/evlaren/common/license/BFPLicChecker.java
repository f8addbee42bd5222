/*
 * Reads the product license from a classpath resource, decodes it, turns its properties into a
 * BFPLicense, and checks the license held by ServiceContext before an activity runs.
 * checkLicenseInfo is the entry point. Depending on the license type, it applies a term check, a
 * match of this machine's hardware address taken from ipconfig or ifconfig output, and a check
 * that the activity's subsystem is among the licensed permissions. Activities and packages are
 * looked up through domain beans from BeanFactoryUtil, and each failed check is raised as a
 * BfpException built from an error code.
 */
package org.evlaren.common.license;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Properties;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.RSATools;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MPackageDomain;

public class BFPLicChecker {
	/*
	 * 私钥
	 */
	private static final long PRIVATEKEY = 5939;

	/*
	 * 共用钥匙
	 */
	private static final long COMMONKEY = 29813;

	/*
	 * 实例化对象
	 */
	private static BFPLicChecker _singletonInstance = null;

	/*
	 * 指定License文件地址
	 */
	private static final String LIC_FILE = "license/bfp.plic";

	/**
	 * Activity codes that are exempt from the subsystem check.
	 */
	private static final String BFP_LOGIN = "BFP_LoginIn";

	private static final String BFP_GETMENU = "BFP_GetMenu";
	
	private static final String BFP_CONSOLE = "BFP_Console";
	
	private static final String BFP_LOGOUT = "BFP_Logout";

	/**
	 * 获取本类实例化对象
	 * 
	 * @return BFPLicChecker实例
	 */
	public static final BFPLicChecker _singleton() {

		// Created lazily on the first call; later calls return the same instance.
		if (_singletonInstance == null)
			_singletonInstance = new BFPLicChecker();
		return _singletonInstance;
	}

	/**
	 * 读取License文件，对其进行解密并读取其中信息
	 * 
	 * @return BFPLicense
	 * @throws BfpException
	 */
	public BFPLicense getBFPLicense() throws BfpException {
		BFPLicense license = null;
		Properties prop = null;
		try {
			// Any failure, whether a missing resource, a decode error or a missing or malformed
			// type or date, is caught below and reported as the single fixed message, without the
			// cause.
			InputStream input = this.getClass().getClassLoader()
					.getResourceAsStream(LIC_FILE);
			byte[] message = new byte[input.available()];
			input.read(message);

			StringBuffer buffer = new StringBuffer(new String(message));

			// The whole file is turned into a string with the platform charset and decoded with
			// the two fixed key numbers before it is parsed.
			buffer = RSATools.getInstance().decode(buffer, PRIVATEKEY,
					COMMONKEY);

			prop = new Properties();
			// The decoded text is parsed as key=value properties, and each value is read under the
			// BFPLicense key names.
			prop.load(new ByteArrayInputStream(buffer.toString().getBytes()));
			if (prop != null) {
				license = new BFPLicense();
				license.setEnterprise(prop.getProperty(BFPLicense.ENTERPRISE));
				license.setTel(prop.getProperty(BFPLicense.TEL));
				license.setFax(prop.getProperty(BFPLicense.FAX));
				license.setContactman(prop.getProperty(BFPLicense.CONTACTMAN));
				license.setLicenseType(Short.parseShort(prop
						.getProperty(BFPLicense.LICENSETYPE)));
				// Start and end times use the pattern year-month-day hours:minutes:seconds on a
				// 24-hour clock.
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				license.setStartTime(format.parse(prop
						.getProperty(BFPLicense.STARTTIME)));
				license.setEndTime(format.parse(prop
						.getProperty(BFPLicense.ENDTIME)));
				// Semicolon lists become sets, so duplicates collapse and "A;B;A" gives {A, B}; if
				// split returns null the set stays empty, which checkLicenseMAC treats as no
				// restriction.
				String[] arrayCPU = StringUtils.split(prop
						.getProperty(BFPLicense.CPU), ";");
				HashSet hsCPU = new HashSet();
				if (arrayCPU != null) {
					for (int nIndex = 0; nIndex < arrayCPU.length; nIndex++) {
						hsCPU.add(arrayCPU[nIndex]);
					}
				}
				license.setHsCPU(hsCPU);

				String[] arrayMAC = StringUtils.split(prop
						.getProperty(BFPLicense.MAC), ";");
				HashSet hsMAC = new HashSet();
				if (arrayMAC != null) {
					for (int nIndex = 0; nIndex < arrayMAC.length; nIndex++) {
						hsMAC.add(arrayMAC[nIndex]);
					}
				}
				license.setHsMAC(hsMAC);

				String[] arrayHD = StringUtils.split(prop
						.getProperty(BFPLicense.HARDDISK), ";");
				HashSet hsHD = new HashSet();
				if (arrayHD != null) {
					for (int nIndex = 0; nIndex < arrayHD.length; nIndex++) {
						hsHD.add(arrayHD[nIndex]);
					}
				}
				license.setHsHardDisk(hsHD);

				String[] arrayPermission = StringUtils.split(prop
						.getProperty(BFPLicense.PERMISSION), ";");
				HashSet hsPermission = new HashSet();
				if (arrayPermission != null) {
					for (int nIndex = 0; nIndex < arrayPermission.length; nIndex++) {
						hsPermission.add(arrayPermission[nIndex]);
					}
				}
				license.setHsPermission(hsPermission);
			}
			return license;
		} catch (Exception ex) {
			throw new BfpException("读取License文件错误！");
		}
	}

	/**
	 * 判断当前License的期限是否有效
	 * 
	 * @throws BfpException
	 */
	public void checkLicenseTerm() throws BfpException {
		// The checks read the license held by ServiceContext, not a fresh read of the file.
		BFPLicense license = ServiceContext._singleton().getBfpLicense();
		if (license == null) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00001");
		}

		// 开始时间校验
		if (System.currentTimeMillis() < license.getStartTime().getTime()) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00004");
		}

		// 结束时间校验
		if (System.currentTimeMillis() > license.getEndTime().getTime()) {
			// Both bounds are inclusive, so a current time equal to the start or the end passes;
			// breaking either bound gives the same error code.
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00004");
		}
	}

	/**
	 * 得到本机的MAC地址
	 * 
	 * @return 本机的MAC地址
	 * @throws BfpException
	 */
	private String getMACAddress() throws BfpException {
		// Returns the empty string when os.name is missing or no matching line is found.
		String address = "";
		String os = System.getProperty("os.name");
		try {
			String command = null;
			Process p = null;
			BufferedReader br = null;
			if (os != null) {
				if (os.startsWith("Windows")) {
					command = "cmd.exe /c ipconfig /all";
					p = Runtime.getRuntime().exec(command);
					br = new BufferedReader(new InputStreamReader(p
							.getInputStream()));
					String line;
					while ((line = br.readLine()) != null) {
						// Takes the text two characters after the first colon on the first line
						// that mentions Physical Address, skipping the colon and the space after
						// it, so "Physical Address. . : X" gives X.
						if (line.indexOf("Physical Address") > 0) {
							int index = line.indexOf(":");
							index += 2;
							address = line.substring(index);
							break;
						}
					}
					br.close();
					return address.trim();
				} else {
					command = "ifconfig";
					p = Runtime.getRuntime().exec(command);
					br = new BufferedReader(new InputStreamReader(p
							.getInputStream()));
					String line;
					while ((line = br.readLine()) != null) {
						// On other systems, the text after the first HWaddr marker is taken from
						// the first line that has one, then trimmed.
						if (line.indexOf("HWaddr") > 0) {
							int index = line.indexOf("HWaddr") + 6;
							address = line.substring(index);
							break;
						}
					}
					br.close();
					return address.trim();
				}
			}
		} catch (IOException e) {
			// A failure to run or read the command becomes a BfpException.
			throw new BfpException("Can't find the mac address!");
		}
		return address;
	}

	/**
	 * 判断License中记录的MAC地址与系统的MAC地址否相等
	 * 
	 * @throws BfpException
	 */
	public void checkLicenseMAC() throws BfpException {
		BFPLicense license = ServiceContext._singleton().getBfpLicense();
		if (license == null) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00001");
		}

		// 没有MAC校验
		if (license.getHsMAC().size() <= 0) {
			return;
		}

		// 校验逻辑
		if (!license.getHsMAC().contains(getMACAddress())) {
			// The comparison is an exact string match, so a license entry must match the command
			// output's case and separators.
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00003");
		}
	}

	/**
	 * 函数activity如果对应了子系统，则这个子系统必须被激活，单点登录和取菜单例外
	 * 
	 * @param logInNo
	 * @param activityCode
	 * @throws BfpException
	 */
	public void checkLicenseSubSystem(String logInNo, String activityCode)
			throws BfpException {
		// Null or empty activity codes and the four exempt codes skip the check before any lookup.
		if (activityCode == null || activityCode.length() <= 0
				|| activityCode.equals(BFP_LOGIN)
				|| activityCode.equals(BFP_GETMENU)
				|| activityCode.equals(BFP_CONSOLE)
				|| activityCode.equals(BFP_LOGOUT)) // 单点登录、取菜单、控制台和注销不做子系统校验
			return;

		MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil
				._singleton().getBean("mActivityDomain");
		MActivity mActivity = (MActivity) mActivityDomain.findAllByCode(
				logInNo, activityCode);
		// 函数没有注册，不做校验
		if (mActivity == null) {
			// An activity with no registration record passes, while a registered activity with no
			// package is an error.
			return;
		}
		MPackage mPackage = mActivity.getMPackage();
		if (mPackage == null) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00001");
		}

		// The first four characters of the package's structure id select its subsystem package, so
		// "00010203" looks up "0001"; a structure id shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String subSystemStrutID = mPackage.getStrutId().substring(0, 4);
		MPackageDomain mPackageDomain = (MPackageDomain) BeanFactoryUtil
				._singleton().getBean("mPackageDomain");
		MPackage subSystem = mPackageDomain.findMPackageByStrutID(logInNo,
				subSystemStrutID);

		if (subSystem == null) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00001");
		}

		BFPLicense license = ServiceContext._singleton().getBfpLicense();

		// The subsystem's code must appear in the license's permission set, and the error message
		// gets the activity name as its argument.
		if (!license.getHsPermission().contains(subSystem.getCode())) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"B-SYS-#LIC#-00002",
					new String[] { mActivity.getName() });
		}

		return;
	}

	/**
	 * 调用之前的校验类型（永久、试用、标准），根据校验结果决定执行不执行
	 * 
	 * @param logInNo
	 * @param activitycode
	 * @throws BfpException
	 */
	public void checkLicenseInfo(String logInNo, String activitycode)
			throws BfpException {
		BFPLicense license = ServiceContext._singleton().getBfpLicense();
		// Type 1 skips every check. Any other type gets the term check, and type 2 also gets the
		// MAC and subsystem checks in that order, so an expired license fails before the hardware
		// is checked.
		if (license.getLicenseType() == 1) // 是永久版的，不作任何校验
			return;
		// 做期限校验
		checkLicenseTerm();

		if (license.getLicenseType() == 2) { // 如果是标准版，做MAC和包校验
			// 做MAC校验
			checkLicenseMAC();
			// 做子系统校验
			checkLicenseSubSystem(logInNo, activitycode);
		}

	}

}
